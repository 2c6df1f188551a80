package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer

/**
 * Arguments map one to one onto the SendChatVoice mutation variables; uid, duration, hash and
 * hashBody are required (non-null in the document), tm is the only optional one.
 */
data class SendChatVoiceMutation(
        val uid: String,
        val duration: Int,
        val hash: String,
        val hashBody: String,
        val tm: Input<String?> = Input.absent()) : Mutation<SendChatVoiceMutation.Data, SendChatVoiceMutation.Data, Operation.Variables> {

    override fun variables() = variables
    /**
     * Transient keeps the anonymous variables object out of Java serialization of this data class;
     * it only captures the constructor properties and can be rebuilt from them.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("uid", uid)
            put("duration", duration)
            put("hash", hash)
            put("hashBody", hashBody)
            // tm is written only when it was explicitly set, so an absent value leaves the key out
            // entirely while Input.optional(null) sends an explicit null; the server can tell
            // these apart.
            if (tm.defined) {
                put("tm", tm.value)
            }
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("uid", uid)
                writer.writeInt("duration", duration)
                writer.writeString("hash", hash)
                writer.writeString("hashBody", hashBody)
                // Must mirror the tm check in valueMap so the serialized request and the variable
                // map agree on whether tm is present.
                if (tm.defined) {
                    writer.writeString("tm", tm.value)
                }
            }
        }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Always includes the full query text and never uses automatic persisted queries, so the
     * server does not need to know OPERATION_ID in advance.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload lets the caller choose persisted-query behaviour; the two overloads above fix
     * it to a full-document request.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * sendChatVoice is nullable because the field is declared optional, so a null or missing
     * result maps to null instead of failing the parse.
     */
    data class Data(val sendChatVoice: String?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =             ResponseFieldMarshaller {
            writer -> 
            writer.writeString(RESPONSE_FIELDS[0], sendChatVoice)
        }

        companion object {
            /**
             * Every argument is bound as a variable reference to the operation variable of the
             * same name, so the response field matches the arguments in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                            responseName = "sendChatVoice",
                            fieldName = "sendChatVoice",
                            arguments = mapOf(
                                    "uid" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "uid"),
                                    "duration" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "duration"),
                                    "hash" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "hash"),
                                    "hashBody" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "hashBody"),
                                    "tm" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "tm")),
                            optional = true,
                            conditions = null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            /**
             * Reads by RESPONSE_FIELDS[0], the same field the marshaller writes, so reading and
             * writing stay symmetric.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    sendChatVoice = reader.readString(RESPONSE_FIELDS[0])
            )
        }
    }

    companion object {
        /**
         * Identifies this exact document for persisted queries; changing QUERY_DOCUMENT requires a
         * matching new id.
         */
        const val OPERATION_ID: String =
                "fe6117dd874951be016401b5624d034dc6498baadb03d38cb32c31d467e30963"

        /**
         * Minified once when the class loads; the escaped dollar signs keep Kotlin from treating
         * the GraphQL variables as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation SendChatVoice(\$uid : String!, \$duration : Int!, \$hash:String!, \$hashBody:String!, \$tm:String) {\n" +
                "  sendChatVoice(uid: \$uid, duration: \$duration, hash: \$hash, hashBody: \$hashBody, tm: \$tm)\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendChatVoice"
        }
    }
}
