/*
 * Describes the GraphQL mutation ShutDown, which sends one uid string and reads back a single
 * nullable Boolean field, shutDown. The request side takes the document, the operation id and the
 * variables from this instance and passes them to OperationRequestBodyComposer. The response side
 * passes every parse overload to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper and the shared RESPONSE_FIELDS descriptor.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ShutDownMutation(val uid: String) : Mutation<ShutDownMutation.Data, ShutDownMutation.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID = "66de11c0176ec7fc4a64c1d14305b80d27805cdcb12a171d56dfeed0dd922d25"
        /**
         * The dollar signs are escaped so Kotlin does not treat $uid as string interpolation.
         * Minifying strips the newlines and indentation before the document is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ShutDown(\$uid: String!) {\n  shutDown(uid: \$uid)\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "ShutDown"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $uid variable declared in QUERY_DOCUMENT, and the
            // variableName referenced in RESPONSE_FIELDS.
            result["uid"] = uid
            return result
        }
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer -> writer.writeString("uid", uid)
            }
        }
    }

    override fun name() = OPERATION_NAME
    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    override fun variables() = variables
    /**
     * Data serves as both the raw and the wrapped type, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?) = data
    /**
     * The defaults turn off auto-persisted queries and include the full query document in the
     * body.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * A ByteString is copied into a fresh Buffer so that parsing goes through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
            val shutDown: Boolean?
    ) : Operation.Data {

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forBoolean("shutDown", "shutDown", mapOf<String, Any?>("uid" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "uid")), true, null)
            )
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        shutDown = reader.readBoolean(RESPONSE_FIELDS[0])
                )
            }
        }

        // Writes shutDown back under the same descriptor it was read from, so serializing mirrors
        // parsing.
        override fun marshaller() = ResponseFieldMarshaller {
            writer -> writer.writeBoolean(RESPONSE_FIELDS[0], shutDown)
        }
    }
}
