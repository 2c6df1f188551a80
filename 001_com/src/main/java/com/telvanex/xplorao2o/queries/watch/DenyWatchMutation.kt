/*
 * Defines the DenyWatch GraphQL mutation for the Apollo client. It takes a device id and a request
 * id and yields a nullable boolean. The variables object hands both strings to the request
 * marshaller and to a plain value map. composeRequestBody combines these variables with the
 * minified document. Parsing always goes through SimpleOperationResponseParser with this
 * operation, which reads the single denyWatch field described by Data's RESPONSE_FIELDS. wrapData
 * returns the parsed Data unchanged.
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

data class DenyWatchMutation(
    val deviceId: String,
    val requestId: String
) : Mutation<DenyWatchMutation.Data, DenyWatchMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        // The keys written here must match the $deviceId and $requestId names in QUERY_DOCUMENT
        // and the variableName entries in RESPONSE_FIELDS.
        override fun marshaller() = InputFieldMarshaller {
            it.writeString("deviceId", deviceId)
            it.writeString("requestId", requestId)
        }

        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "deviceId" to deviceId,
                "requestId" to requestId
            )
        }
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables() = variables
    override fun name() = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data.invoke(it)
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The ByteString form copies the bytes into a fresh okio Buffer, so every parse path ends in
     * the BufferedSource version.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
     * full document text is always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody() = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The field is declared optional (the true flag below), so a null server value gives denyWatch
     * = null rather than failing.
     */
    data class Data(val denyWatch: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeBoolean(RESPONSE_FIELDS[0], denyWatch)
        }

        companion object {
            /**
             * The arguments map points each field argument at an operation variable by name rather
             * than at a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean(
                    "denyWatch",
                    "denyWatch",
                    mapOf(
                        "deviceId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "deviceId"
                        ),
                        "requestId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "requestId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads index 0, the same entry the marshaller writes, so reading and writing stay
             * aligned on one field definition.
             */
            operator fun invoke(reader: ResponseReader) = with(reader) {
                Data(
                    denyWatch = readBoolean(RESPONSE_FIELDS[0])
                )
            }

            /**
             * Builds the same mapper as the outer responseFieldMapper.
             */
            fun Mapper() = ResponseFieldMapper {
                Data.invoke(it)
            }

        }
    }

    companion object {

        const val OPERATION_ID = "14830ecb65094b82e88f61e29a279a56b5f865320bf747f539ae614635af88c3"

        /**
         * The ${'$'} form emits a literal dollar sign, since a bare $ would start a Kotlin string
         * template. trimMargin drops the | prefixes before minifying.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |mutation DenyWatch(${'$'}deviceId: String!, ${'$'}requestId: String!) {
            |  denyWatch(deviceId: ${'$'}deviceId, requestId: ${'$'}requestId)
            |}
            """.trimMargin()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "DenyWatch"
        }
    }

}
