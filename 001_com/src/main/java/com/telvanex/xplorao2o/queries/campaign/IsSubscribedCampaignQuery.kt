/*
 * Defines a GraphQL query for the Apollo client that sends two string variables, id and uid, and
 * reads back the single nullable Boolean field isSubscribedCampaign. The same two constructor
 * values feed both directions: the variables object exposes them as a map and writes them as
 * string inputs when the request body is composed, while the response field definition binds its
 * arguments to those variable names. Every parse overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data from that one field. Because wrapData returns its
 * input unchanged, the query's data type and result type are both Data.
 */
package com.telvanex.xplorao2o.queries.campaign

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

data class IsSubscribedCampaignQuery(val id: String, val uid: String) : Query<IsSubscribedCampaignQuery.Data, IsSubscribedCampaignQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so id always precedes uid when the map is
            // iterated.
            val builder: MutableMap<String, Any?> = LinkedHashMap()
            builder["id"] = this@IsSubscribedCampaignQuery.id
            builder["uid"] = this@IsSubscribedCampaignQuery.uid
            return builder
        }

        override fun marshaller(): InputFieldMarshaller {
            // Both values are written as strings, matching the String! types of $id and $uid in
            // QUERY_DOCUMENT, and the names must match those variables exactly.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("id", this@IsSubscribedCampaignQuery.id)
                writer.writeString("uid", this@IsSubscribedCampaignQuery.uid)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * ByteString input is copied into a Buffer, and overloads without adapters fall back to
     * ScalarTypeAdapters.DEFAULT, so each of these three overloads reaches the BufferedSource
     * parse above.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(
            byteString,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(
            Buffer().write(byteString),
            scalarTypeAdapters
        )
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(
            source,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(): ByteString {
        // Going by the parameter names of the three-argument overload, false turns off automatic
        // persisted queries and true includes the full query document in the body.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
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

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    companion object {
        const val OPERATION_ID = "1fe81df4f261d27dca6c5f04c78bef599407c8f5e89f2ee6d75381886dd891fe"
        /**
         * The backslash before each dollar sign stops Kotlin from treating $id and $uid as string
         * templates, so the GraphQL variable names reach the minifier intact.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query IsSubscribedCampaign(\$id: String!, \$uid: String!) {\n  isSubscribedCampaign(uid: \$uid, id: \$id)\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "IsSubscribedCampaign"
            }
        }
    }

    data class Data(val isSubscribedCampaign: Boolean?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.isSubscribedCampaign)
            }
        }

        companion object {
            /**
             * The argument map ties the field's uid and id arguments to the query variables of the
             * same names; the true flag marks the field as optional, so a missing value is
             * allowed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean(
                    "isSubscribedCampaign",
                    "isSubscribedCampaign",
                    mapOf(
                        "uid" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "uid"
                        ),
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // A null from the server produces Data(null), not false, so callers must handle
                // three states.
                return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }
}
