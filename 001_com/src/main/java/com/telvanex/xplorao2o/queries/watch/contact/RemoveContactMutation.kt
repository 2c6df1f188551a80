/*
 * Defines an Apollo GraphQL mutation that sends one contact id and reads back a nullable integer.
 * The data class holds the id. Its variables object turns the id into request input,
 * `composeRequestBody` builds the body from the minified document, and `parse` passes responses to
 * `SimpleOperationResponseParser`, which uses `responseFieldMapper` to build `Data`. `Data`'s
 * companion keeps the single field descriptor that both reading and writing use.
 */
package com.telvanex.xplorao2o.queries.watch.contact

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RemoveContactMutation(val contactId: String) :
    Mutation<RemoveContactMutation.Data, RemoveContactMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are the same class, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Built once per instance and marked transient so JVM serialization skips the field. Both
     * `valueMap` and the marshaller use the key "contactId", which must match the `$contactId`
     * variable declared in `QUERY_DOCUMENT`.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> =
            mapOf("contactId" to contactId)

        override fun marshaller(): InputFieldMarshaller {
            // Writes the id as a GraphQL String, matching the non-null `String!` type in the
            // document.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("contactId", contactId)
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Companion.Mapper()
    }

    /**
     * Uses the defaults: no persisted-query mode, the document text is included, and the default
     * scalar adapters are used.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
    /**
     * Unlike the two overloads above, this one lets the caller choose both flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Delegates to the two-argument overload with the default scalar adapters, so parsing logic
     * lives in one place.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio `Buffer` so that the `BufferedSource` overload does the
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * `removeContact` is null when the response field is null or absent, because the descriptor
     * marks it nullable.
     */
    data class Data(val removeContact: Int?) : Operation.Data {
        companion object {
            /**
             * The argument map tells Apollo that the field's `contactId` argument takes its value
             * from the operation variable of the same name.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt(
                    "removeContact",
                    "removeContact",
                    mapOf(
                        "contactId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "contactId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads by index 0. Adding a field means extending `RESPONSE_FIELDS` and this
             * constructor call together.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    removeContact = reader.readInt(RESPONSE_FIELDS[0])
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }

        // Writes the value back through the same descriptor, so reading and writing use the same
        // field name and type.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], removeContact)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "bb9d0a8a13d0e9f1f30d3003dbaf246ca85dcd0cf3d84db5a90fda5581119490"

        /**
         * Minified once, when the companion is initialised. The variable and field names here must
         * stay in step with `variables` and `RESPONSE_FIELDS`.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation RemoveContact(${'$'}contactId : String!) {\n" +
                "  removeContact(contactId: ${'$'}contactId)\n" +
                "}"
        )

        /**
         * Returned by `name()`, and it matches the operation name in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RemoveContact"
            }
        }
    }
}
