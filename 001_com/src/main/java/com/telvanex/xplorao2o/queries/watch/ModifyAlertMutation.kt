/*
 * Builds and parses one Apollo GraphQL mutation that sends a uid string and a YesOrNo value and
 * reads back a single nullable Boolean named modifyAlert. The outer class supplies the operation
 * id, minified document, name and variables. The composeRequestBody overloads hand these to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * which maps the response through Data's reader. Variables come from the constructor properties,
 * so each uid and remind pair needs its own instance.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ModifyAlertMutation(
    val uid: String,
    val remind: YesOrNo
) : Mutation<ModifyAlertMutation.Data, ModifyAlertMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The operation's raw and wrapped data types are both Data, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Reads the single modifyAlert field through the companion invoke of Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The default body embeds the full query document, disables persisted queries and uses the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Only this overload lets callers turn on persisted queries or drop the document text; the
     * flags are passed through unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(
        source = source,
        operation = this,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so ByteString input takes the same BufferedSource path
     * as streamed input.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val modifyAlert: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Writes through the same field descriptor the reader uses, so marshalled data reads
            // back identically; a null value is written as null.
            it.writeBoolean(RESPONSE_FIELDS[0], modifyAlert)
        }

        override fun toString(): String = "Data(modifyAlert=$modifyAlert)"

        // Equality and hashing depend only on modifyAlert, matching the generated data class
        // fields.
        override fun equals(other: Any?): Boolean = this === other || other is Data && modifyAlert == other.modifyAlert

        override fun hashCode(): Int = modifyAlert.hashCode()

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readBoolean(RESPONSE_FIELDS[0])
            )

            // The field's arguments refer to operation variables by name, so uid and remind must
            // match the names in QUERY_DOCUMENT and valueMap; optional is true because the result
            // may be null.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean(
                    responseName = "modifyAlert",
                    fieldName = "modifyAlert",
                    arguments = mapOf(
                        "uid" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "uid"
                        ),
                        "remind" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "remind"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "modifyAlert"
        }

        /**
         * Minified once when the companion loads; the ${'$'} escapes produce literal dollar signs
         * for GraphQL variables inside the raw string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation modifyAlert(${'$'}uid: String!, ${'$'}remind: YesOrNo!) {
            |  modifyAlert(uid: ${'$'}uid, remind: ${'$'}remind)
            |}
            """.trimMargin()
        )

        const val OPERATION_ID: String = "73bb86f136cd0cd2eab2104cb119d653fc41d4115b8c66c10a682962fcb014eb"
    }

    /**
     * Marking the field transient keeps the anonymous variables object out of Java serialization
     * of the mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call and stores remind as the enum object itself, while the
        // marshaller below writes its string form.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("uid", uid)
            put("remind", remind)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("uid", uid)
            // The enum is sent as its rawValue string, since GraphQL enum values travel as strings
            // in the JSON variables.
            writer.writeString("remind", remind.rawValue)
        }
    }
}
