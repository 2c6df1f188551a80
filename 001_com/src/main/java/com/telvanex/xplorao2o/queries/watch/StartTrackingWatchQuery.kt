/*
 * Wraps one GraphQL query, StartTrackingWatch, which sends a single uid string and reads back one
 * nullable integer field. The outer class gives the Apollo runtime the query text, name, id and
 * variables, and the runtime builds the request body through OperationRequestBodyComposer.
 * Responses go from a ByteString or BufferedSource into SimpleOperationResponseParser, which calls
 * Data.Mapper to turn the reader's values into a Data. Every parse and compose overload that takes
 * no adapters uses ScalarTypeAdapters.DEFAULT.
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class StartTrackingWatchQuery(
    val uid: String
) : Query<StartTrackingWatchQuery.Data, StartTrackingWatchQuery.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization of the query object. It captures uid, so its map and
     * marshaller always report the constructor value.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // The key "uid" must match the $uid variable in QUERY_DOCUMENT and the variableName in
        // RESPONSE_FIELDS, or the argument no longer binds to the variable.
        override fun valueMap(): Map<String, Any?>  = mapOf(
            "uid" to uid
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("uid", uid)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * By default the body is not auto-persisted and carries the full query document.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false,
        true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer, so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This class is the data class for the StartTrackingWatchQuery class
     */
    data class Data(
        val startTrackingWatch: Int?
    ) : Operation.Data {
        // Writes the value under the same ResponseField used to read it, so a Data is serialized
        // in the shape that invoke expects.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], startTrackingWatch)
        }

        companion object {
            /**
             * The argument map binds the field's uid argument to the uid variable at request time
             * rather than to a literal. The true flag marks the field optional, which matches the
             * nullable Int.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("startTrackingWatch", "startTrackingWatch", mapOf<String, Any?>(
                    "uid" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "uid"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Gives null when the server returns null for startTrackingWatch.
                val startTrackingWatch = reader.readInt(RESPONSE_FIELDS[0])

                return Data(
                    startTrackingWatch = startTrackingWatch
                )
            }

            /**
             * Returns a new mapper on each call, and that mapper only delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data = Data.invoke(reader)
            }
        }
    }

    companion object {
        const val OPERATION_ID = "f94f73eba7191fd94ad031104c034b67325307ee81257982adbebed553f9d261"

        /**
         * Minify strips whitespace before the text is sent. The escaped \$ keeps Kotlin from
         * treating $uid as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StartTrackingWatch(\$uid: String!) {\n  startTrackingWatch(uid: \$uid)\n}")

        /**
         * name() returns the same operation name that is declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "StartTrackingWatch"
        }
    }
}
