/*
 * Defines a GraphQL mutation that sends a silent id and a status and reads back one nullable
 * integer result. The variables object turns the two constructor values into request input, and
 * OperationRequestBodyComposer builds the request body from those variables, the query text and
 * the operation id. On reply, SimpleOperationResponseParser walks the JSON and hands a reader to
 * responseFieldMapper, which builds Data from its single response field. The companion constants
 * supply the name, id and minified query text that the overrides return.
 */
package com.telvanex.xplorao2o.queries.watch.silent

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.NormalStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class SetEnableSlientTimeMutation(
    val silentId: String,
    val status: NormalStatus
) : Mutation<SetEnableSlientTimeMutation.Data, SetEnableSlientTimeMutation.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("silentId", silentId)
                    // The enum goes out as its rawValue string, which is the form the
                    // NormalStatus! variable expects.
                    writer.writeString("status", status.rawValue)
                }
            }
        }

        // Unlike the marshaller, this map holds the enum object itself rather than its rawValue.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
            put("silentId", silentId)
            put("status", status)
        }
    }

    /**
     * Passing false and true means the body always carries the full query text and never relies on
     * a persisted-query id alone.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
        ScalarTypeAdapters.DEFAULT
    )

    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT
    )

    /**
     * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT
    )

    /**
     * An okio Buffer is a BufferedSource, so the bytes reuse the stream-based parse path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    override fun variables(): Operation.Variables = variables

    data class Data(
        val setEnableSilentTime: Int?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], setEnableSilentTime)
        }

        companion object {
            /**
             * Each argument is bound to the variable of the same name. true marks the field as
             * nullable, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("setEnableSilentTime", "setEnableSilentTime", mutableMapOf<String, Any?>(
                    Pair("silentId", mutableMapOf<String, Any?>(
                        Pair("kind", "Variable"),
                        Pair("variableName", "silentId")
                    )),
                    Pair("status", mutableMapOf<String, Any?>(
                        Pair("kind", "Variable"),
                        Pair("variableName", "status")
                    ))
                ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * If the server returns null for the field, readInt yields null and Data holds null.
             */
            operator fun invoke(reader: ResponseReader): Data  = Data(
                setEnableSilentTime = reader.readInt(RESPONSE_FIELDS[0])
            )
        }
    }

    companion object {
        /**
         * Fixed id returned by operationId(). The composer sends it with the request, and it takes
         * the place of the query text only when auto-persisted queries are requested.
         */
        const val OPERATION_ID: String = "8a5cf8d96639ff5d1b0bca67a027d862acb6544da8e3229f68dec1f14c3ca637"
        /**
         * The \$ escapes stop Kotlin string templating, so a literal $ reaches GraphQL. minify
         * compacts the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SetEnableSlientTime(\$silentId : String!, \$status: NormalStatus!) {\n" +
                "  setEnableSilentTime(silentId: \$silentId, status: \$status)\n" +
                "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetEnableSlientTime"
        }
    }
}
