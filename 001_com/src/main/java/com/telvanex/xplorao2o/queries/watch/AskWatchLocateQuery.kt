/*
 * Defines one GraphQL query operation for the Apollo client that sends a single uid string and
 * reads back one nullable boolean. The query object supplies its minified document, operation id
 * and variables, which composeRequestBody serializes into a request body. The parse overloads turn
 * ByteString input into a Buffer and hand it to SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper. Data both reads and writes its value through the same ResponseField
 * definition, so reading and writing stay consistent.
 */
package com.telvanex.xplorao2o.queries.watch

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

data class AskWatchLocateQuery(val uid: String) : Query<AskWatchLocateQuery.Data, AskWatchLocateQuery.Data, Operation.Variables> {

    companion object {

        /**
         * operationId() returns this same literal separately, so the two must be changed together
         * or persisted-query lookups would use a mismatched id.
         */
        const val OPERATION_ID: String = "f1d30fdd62368b00dae9070fcd9b50c0818a8886f6b36e8ab293467935f66232"

        /**
         * The ${'$'} escapes put a literal dollar sign into the raw string, and minify collapses
         * the whitespace before the document is sent or hashed.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                """query AskWatchLocate(${'$'}uid: String!) {
                  |  askWatchLocate(uid: ${'$'}uid)
                  |}""".trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "AskWatchLocate"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mutableMapOf<String, Any?>(
                "uid" to uid
        )

        override fun marshaller() = InputFieldMarshaller {
            writer -> writer.writeString("uid", uid)
        }
    }

    override fun toString(): String = "AskWatchLocateQuery(uid=$uid)"
    override fun name(): OperationName = OPERATION_NAME
    override fun operationId(): String = "f1d30fdd62368b00dae9070fcd9b50c0818a8886f6b36e8ab293467935f66232"
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun variables(): Operation.Variables = variables
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data already serves as the wrapped result type, so it is passed through unchanged, including
     * null.
     */
    override fun wrapData(data: Data?) = data
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * Passing false and true sends the full query text without the persisted-query extension.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val askWatchLocate: Boolean?) : Operation.Data {

        override fun toString(): String = "Data(askWatchLocate=$askWatchLocate)"
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeBoolean(RESPONSE_FIELDS[0], askWatchLocate) }

        companion object {
            /**
             * The true flag marks the field as nullable, and the arguments map binds the
             * askWatchLocate argument to the $uid variable declared in the document.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forBoolean("askWatchLocate", "askWatchLocate", mapOf<String, Any>(
                                    "uid" to mapOf<String, Any>(
                                            "kind" to "Variable",
                                            "variableName" to "uid")), true, null))
            operator fun invoke(reader: ResponseReader): Data {
                // A null or missing field yields null here, which the nullable declaration above
                // permits.
                val askWatchLocateValue = reader.readBoolean(RESPONSE_FIELDS[0])
                return Data(askWatchLocateValue)
            }
            /**
             * Produces the same mapping as the query's responseFieldMapper, for callers that need
             * a mapper without a query instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }
}
