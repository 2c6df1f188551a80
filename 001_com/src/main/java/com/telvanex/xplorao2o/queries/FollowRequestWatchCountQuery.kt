/*
 * Defines a GraphQL query without variables that asks the server for one nullable integer,
 * followRequestWatchCount, and turns the reply into a Data value. Request bodies come from the
 * Apollo composer, which is given this operation. Responses arrive as okio sources or byte strings
 * and go to SimpleOperationResponseParser, which builds Data through responseFieldMapper and a
 * ResponseReader. Data writes itself back out through its marshaller, using the same field
 * descriptor that is used for reading.
 */
package com.telvanex.xplorao2o.queries

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class FollowRequestWatchCountQuery : Query<FollowRequestWatchCountQuery.Data, FollowRequestWatchCountQuery.Data, Operation.Variables> {
    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = FollowRequestWatchCountQuery.OPERATION_NAME

    override fun variables() = Operation.EMPTY_VARIABLES

    /**
     * The operation's data type and wrapped type are both Data, so the parsed value is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Uses no automatic persisted query, includes the full query document and uses the default
     * scalar adapters.
     */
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

    /**
     * The ByteString is written into a new Buffer, so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(
        val followRequestWatchCount: Int?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], followRequestWatchCount)
        }

        companion object {
            /**
             * One descriptor is shared by invoke and marshaller, and index 0 is its only entry.
             * The true argument marks the field as optional, which matches the Int? property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forInt("followRequestWatchCount", "followRequestWatchCount", null, true, null)
            )

            /**
             * A null or absent count in the reply becomes Data(null).
             */
            operator fun invoke(reader: ResponseReader): FollowRequestWatchCountQuery.Data {
                val followRequestWatchCount = reader.readInt(RESPONSE_FIELDS[0])
                return Data(followRequestWatchCount)
            }

            /**
             * Builds a mapper that does the same mapping as the query's responseFieldMapper.
             */
            fun Mapper() = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "4e8863861a17b022cc3e1bcc7a3f6b9d68f85ee2ed8d576e60231505f537d619"

        /**
         * Minified once, when the companion is initialised. The composer sends this text whenever
         * withQueryDocument is true.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query FollowRequestWatchCount {\n" +
                        "  followRequestWatchCount\n" +
                        "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared in QUERY_DOCUMENT.
            override fun name() = "FollowRequestWatchCount"
        }
    }
}
