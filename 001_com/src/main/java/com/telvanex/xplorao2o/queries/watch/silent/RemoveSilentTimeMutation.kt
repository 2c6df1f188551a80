/*
 * Describes a GraphQL mutation for the Apollo client that sends one string variable, silentId, to
 * the removeSilentTime field and reads back a nullable integer. The runtime takes the request from
 * variables(), queryDocument() and composeRequestBody(), then turns the reply into Data through
 * parse() and responseFieldMapper(). Every parse overload ends in SimpleOperationResponseParser;
 * ByteString input is first wrapped in an okio Buffer. Data reads and writes itself through the
 * same RESPONSE_FIELDS entry, so both directions share one field description.
 */
package com.telvanex.xplorao2o.queries.watch.silent

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

data class RemoveSilentTimeMutation(
    val silentId: String
) : Mutation<RemoveSilentTimeMutation.Data, RemoveSilentTimeMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The map holds a single entry whose key matches the $silentId variable in
            // QUERY_DOCUMENT and the name the marshaller writes.
            val result = mutableMapOf<String, Any>()
            result["silentId"] = silentId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("silentId", silentId)
            }
        }
    }

    /**
     * The flags passed are false for automatic persisted queries and true for sending the query
     * text, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun toString(): String {
        return "RemoveSilentTimeMutation(silentId=$silentId)"
    }

    /**
     * Data serves as both the raw and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): com.apollographql.apollo.api.Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): com.apollographql.apollo.api.Response<Data> {
        // Copying the bytes into a Buffer gives a BufferedSource, so ByteString input reaches the
        // same parser as stream input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * removeSilentTime can be null because the field is declared optional in RESPONSE_FIELDS, so
     * an absent or null value in the reply is accepted.
     */
    data class Data(
        val removeSilentTime: Int?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], removeSilentTime)
            }
        }


        companion object {
            /**
             * The one entry uses "removeSilentTime" as both response key and field name, binds its
             * silentId argument to the variable of that name, and marks the field optional;
             * reading and marshalling both use index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt(
                    "removeSilentTime", "removeSilentTime",
                    mapOf("silentId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "silentId"
                    )

                    ), true, null)
            )

            /**
             * Builds Data through invoke, the same result the outer responseFieldMapper gives by
             * calling the constructor with the reader.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readInt(RESPONSE_FIELDS[0]))
            }
        }
    }


    companion object {
        const val OPERATION_ID: String = "ad938dbae739c8d9834ed10f513323e40002b0442be065deeefa5a1cfe2f5668"
        /**
         * The escaped \$ stops Kotlin string interpolation so the literal GraphQL variable reaches
         * the server; minify shortens the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation RemoveSilentTime(\$silentId : String!) {\n" +
                    "  removeSilentTime(silentId: \$silentId)\n" +
                    "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RemoveSilentTime"
            }
        }
    }
}
