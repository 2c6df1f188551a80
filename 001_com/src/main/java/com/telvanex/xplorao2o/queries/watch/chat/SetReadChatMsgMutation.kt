/*
 * Builds and decodes the setReadChatMsg GraphQL mutation for Apollo, which takes a required uid
 * and two optional strings and returns a nullable integer. The caller constructs the mutation with
 * its arguments, and the variables object turns them into a value map and a marshaller.
 * composeRequestBody joins those variables with the query document. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Absent optional
 * arguments are left out of the request rather than sent as null.
 */
package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Input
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

/**
 * Because of the Input.absent() defaults, a caller passing only uid sends no msgId or id key; a
 * defined Input holding null would send an explicit null instead.
 */
data class SetReadChatMsgMutation(
    val uid: String,
    val msgId: Input<String?> = Input.absent(),
    val id: Input<String?> = Input.absent()) : Mutation<SetReadChatMsgMutation.Data, SetReadChatMsgMutation.Data, Operation.Variables> {
    /**
     * Transient keeps this anonymous object out of Java serialisation of the data class; it is
     * rebuilt from the constructor fields anyway.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, uid "u1" with msgId defined as "m7" and id absent gives the map {uid=u1,
        // msgId=m7}, with no id key at all.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["uid"] = uid
            if (msgId.defined) {
                result["msgId"] = msgId.value
            }
            if (id.defined) {
                result["id"] = id.value
            }
            return result
        }

        // The writer mirrors valueMap, with the same keys under the same defined checks, so the
        // request body and the variable map stay in agreement.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("uid", uid)
                if (msgId.defined) {
                    writer.writeString("msgId", msgId.value)
                }
                if (id.defined) {
                    writer.writeString("id", id.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> Data(reader) }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * With autoPersistQueries set to false and withQueryDocument set to true, the full document
     * text goes in every request body.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The byte string is copied into an okio Buffer, so this overload also ends in the
     * BufferedSource variant.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * setReadChatMsg is nullable because its response field is declared optional by the true
     * argument below, so a null from the server parses without error.
     */
    data class Data(val setReadChatMsg: Int?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeInt(RESPONSE_FIELDS[0], setReadChatMsg) }
        }

        companion object {
            /**
             * The argument map ties each field argument to the variable of the same name, matching
             * the argument list in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt(
                    "setReadChatMsg",
                    "setReadChatMsg",
                    mapOf(
                        Pair("uid", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "uid")
                        )),
                        Pair("msgId", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "msgId")
                        )),
                        Pair("id", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "id")
                        ))
                    ), true, null
                )
            )

            /**
             * Makes Data(reader) read one Data from a response reader, which responseFieldMapper
             * and Mapper both rely on.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val _setReadChatMsg = reader.readInt(RESPONSE_FIELDS[0])
                return Data(_setReadChatMsg)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    companion object {
        const val OPERATION_ID = "91eecb42cc54693fcd287f2418129c263ec24718a3a993bebbafb7344564e8fa"

        /**
         * The dollar signs are escaped so that Kotlin does not treat $uid and the others as string
         * templates, and minify collapses the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation setReadChatMsg(\$uid: String!, \$msgId : String, \$id : String) {\n  setReadChatMsg(uid: \$uid, msgId: \$msgId, id: \$id)\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "setReadChatMsg"
        }

    }
}
