/*
 * Defines an Apollo GraphQL query that sends a uid and msgId and reads back one nullable string
 * field, fetchChatShortVideo. The query carries its own variables, which are exposed both as a map
 * and through an input marshaller when the request body is composed. SimpleOperationResponseParser
 * turns a response into Data, using the mapper from responseFieldMapper and the one-entry
 * RESPONSE_FIELDS array. The parse and composeRequestBody overloads without an adapters argument
 * delegate with ScalarTypeAdapters.DEFAULT.
 */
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

data class FetchChatShortVideoQuery(
    val uid: String, val msgId: String
) : Query<FetchChatShortVideoQuery.Data, FetchChatShortVideoQuery.Data, Operation.Variables>{
    companion object {
        const val OPERATION_ID: String =
            "fc731b6b9ce18edb7c84e37ba7f9b50fce6bc2cfb46b2e06d2570666ffcdfefb"

        /**
         * Minified once, when the companion is first used. The $uid and $msgId names must match
         * the keys written by the variables object, and the selected field must match
         * RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query FetchChatShortVideo(\$uid : String!, \$msgId : String!) {\n" +
                    "  fetchChatShortVideo(uid: \$uid, msgId: \$msgId)\n" +
                    "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FetchChatShortVideo"
            }
        }
    }



    data class Data(val fetchChatShortVideo: String?) : Operation.Data {

        companion object {
            /**
             * The arguments map binds the field's uid and msgId arguments to the query variables
             * of the same names. The true flag marks the field optional, so a missing or null
             * value yields a null fetchChatShortVideo.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "fetchChatShortVideo",
                    "fetchChatShortVideo",
                    mapOf(
                        "uid" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "uid"
                        ),
                        "msgId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "msgId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Index 0 is the only entry, so Data holds just this one string.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readString(RESPONSE_FIELDS[0])
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }
        }

        /**
         * Writes the string back under the same ResponseField that invoke reads, so reading and
         * writing use one field definition.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], fetchChatShortVideo)
            }
        }
    }

    /**
     * Data is used as both the operation data and the wrapped type, so it passes through
     * unchanged, including null.
     */
    override fun wrapData(data: Data?):Data? {
        return data
    }

    /**
     * Copies the bytes into an okio Buffer so both byte and stream input go through the
     * BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }   override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("uid", uid)
                put("msgId", msgId)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("uid",uid)
                writer.writeString("msgId",msgId)

            }

        }

    }

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the composed body
     * includes the full QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):ByteString {
        return OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)
    }
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }
    override fun  queryDocument(): String {
        return QUERY_DOCUMENT
    }
    /**
     * Creates a new mapper on each call, doing the same work as Data.Mapper().
     */
    override fun responseFieldMapper():  ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Returns the same variables instance on every call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }
}
