/*
 * Defines one GraphQL mutation for the Apollo Android runtime: it sends four string arguments and
 * reads back one nullable boolean. The constructor values feed the variables object, which exposes
 * them both as a map and through a marshaller that OperationRequestBodyComposer uses to build the
 * request body. On reply, SimpleOperationResponseParser drives responseFieldMapper, which reads
 * the single boolean field into Data. Data's marshaller writes that field back out using the same
 * field definition. Every parse overload ends in the BufferedSource one, with the default scalar
 * adapters unless others are passed.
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SubmitIncorrectLocationDataMutation (
    val uid: String,
    val lat: String,
    val lng: String,
    val timestamp: String
) : Mutation<SubmitIncorrectLocationDataMutation.Data, SubmitIncorrectLocationDataMutation.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID = "58cf1abc30496f2d86d8c04cecea5ee737cca5c45e933679e38f59c0167cdd14"
        /**
         * The dollar signs are escaped so Kotlin keeps them as literal GraphQL variable markers
         * rather than string templates. The variable names here must match the keys written by the
         * variables object.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation SubmitIncorrectLocationData(\$uid: String!, \$lat: String!, \$lng: String!, \$timestamp: String!) {\n  submitIncorrectLocationData(uid: \$uid, lat: \$lat, lng: \$lng, timestamp : \$timestamp)\n}")
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name() = "SubmitIncorrectLocationData"
        }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        // The keys mirror the $ names in QUERY_DOCUMENT, so renaming one would leave a required
        // argument unset.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
            result["uid"] = uid
            result["lat"] = lat
            result["lng"] = lng
            result["timestamp"] = timestamp
        }

        // All four values are written as strings, matching the String! types declared in the
        // query.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            it.writeString("uid", uid)
            it.writeString("lat", lat)
            it.writeString("lng", lng)
            it.writeString("timestamp", timestamp)
        }
    }

    /**
     * submitIncorrectLocationData is null when the response sends null or omits the field. The
     * field is declared optional through the true flag, so either case is not an error.
     */
    data class Data(val submitIncorrectLocationData: Boolean?) : Operation.Data {
        companion object {
            /**
             * The argument map records that each argument of the field is bound to the variable of
             * the same name rather than to a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean("submitIncorrectLocationData", "submitIncorrectLocationData", mapOf(
                    "uid" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "uid"
                    ),
                    "lat" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "lat"
                    ),
                    "lng" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "lng"
                    ),
                    "timestamp" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "timestamp"
                    )
                ), true, null)
            )

            /**
             * Reads by position, because index 0 is the only entry in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readBoolean(RESPONSE_FIELDS[0])
                )
            }

            /**
             * Mapper and responseFieldMapper both go through invoke, so they build the same Data.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
                writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.submitIncorrectLocationData)
            }
        }
    }

    override fun variables() = variables
    /**
     * Data serves as both the operation data and the wrapped result, so it is returned unchanged.
     */
    override fun wrapData(data: Data?) = data
    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT
    override fun name() = OPERATION_NAME
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }
    /**
     * This overload and the scalar-adapter one turn automatic query persistence off and include
     * the query document.
     */
    override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * The bytes are copied into a new okio Buffer so the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

}
