/*
 * Builds an Apollo GraphQL mutation that sends four required strings and an optional tm string,
 * and reads back one nullable string field named sendChatImage. The constructor properties feed a
 * variables object, which exposes them both as a plain map and through an InputFieldMarshaller for
 * the request body. composeRequestBody serializes the operation with the companion's query
 * document and id. Each parse overload ends in SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper and the single entry in RESPONSE_FIELDS.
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
 * tm defaults to Input.absent(), so callers may leave it out; the other four values are always
 * sent.
 */
data class SendChatImageMutation(
    val uid: String,
    val format: String,
    val hash: String,
    val hashBody: String,
    val tm: Input<String> = Input.absent()
) : Mutation<SendChatImageMutation.Data, SendChatImageMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is both the raw and the wrapped result type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data.invoke(it)
        }
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The bytes are copied into a fresh Buffer and handed to the BufferedSource overload, so all
     * four parse overloads share one parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Passing false and true means no automatic persisted-query flag and the full query text in
     * the body, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>();
            result["uid"] = uid;
            result["format"] = format;
            result["hash"] = hash;
            result["hashBody"] = hashBody;
            // An absent tm (defined is false) leaves the key out entirely, while a tm that is
            // defined but null is still written as a null value.
            if (tm.defined) {
                result["tm"] = tm.value;
            }
            return result;
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("uid", uid)
                writer.writeString("format", format)
                writer.writeString("hash", hash)
                writer.writeString("hashBody", hashBody)
                // This check must match the one in valueMap, so the map and the marshalled body
                // agree on whether tm is present.
                if (tm.defined) {
                    writer.writeString("tm", tm.value)
                }
            }
        }
    }

    /**
     * sendChatImage is nullable because its response field is declared optional in
     * RESPONSE_FIELDS.
     */
    data class Data(val sendChatImage: String?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], sendChatImage)
            }
        }

        companion object {
            /**
             * Holds a single field whose arguments bind each mutation argument to the variable of
             * the same name. The true marks the field as optional, and null means no conditions
             * apply. Both the reader and the marshaller use index 0, so any new field must keep
             * this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "sendChatImage", "sendChatImage", mapOf(
                        "uid" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "uid"
                        ), "format" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "format"
                        ), "hash" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "hash"
                        ), "hashBody" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "hashBody"
                        ), "tm" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "tm"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readString(RESPONSE_FIELDS[0]))
            }

            /**
             * Gives a mapper equal to the one from responseFieldMapper, for callers that hold only
             * the Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * Fixed id returned by operationId; it is paired with the query document below when the
         * body is composed.
         */
        const val OPERATION_ID = "616213eeea077fe65fd14807e1e917c185f5ee2bd551d1b92d0e0031158928b2"
        /**
         * The \$ escapes stop Kotlin string templates, so the GraphQL variables reach the server
         * literally; minify runs once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SendChatImage(\$uid: String!, \$format: String!, \$hash: String!, \$hashBody: String!, \$tm:String) {\n  sendChatImage(uid: \$uid, format: \$format, hash: \$hash, hashBody: \$hashBody, tm: \$tm)\n}"
        )
        /**
         * The name returned here matches the operation name inside the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendChatImage"
        }
    }
}
