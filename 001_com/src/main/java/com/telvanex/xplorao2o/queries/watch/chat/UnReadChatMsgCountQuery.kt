package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

data class UnReadChatMsgCountQuery(
    val uid: String
) : Query<UnReadChatMsgCountQuery.Data, UnReadChatMsgCountQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("uid", uid)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("uid", uid)
        }
    }

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = UnReadChatMsgCountQuery.OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val unReadChatMsgCount: Int?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], unReadChatMsgCount)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forInt("unReadChatMsgCount", "unReadChatMsgCount", mapOf<String, Any>(
                            "uid" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "uid")), true, null)
            )

            operator fun invoke(reader: ResponseReader): UnReadChatMsgCountQuery.Data {
                val unReadChatMsgCount = reader.readInt(RESPONSE_FIELDS[0])
                return Data(unReadChatMsgCount)
            }

            fun Mapper() = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "ee9cccb40ba832af5d4418dbd1bb74d5a9afa427ac3b855ec0aa0b38640c6c93"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query UnReadChatMsgCount(\$uid: String!) {\n" +
                        "  unReadChatMsgCount(uid: \$uid)\n" +
                        "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "UnReadChatMsgCount"
        }
    }
}
