/*
 * Sends a GraphQL mutation that removes one alarm by its id and turns the server's reply into a
 * nullable Int. The constructor's alarmId feeds the variables object. OperationRequestBodyComposer
 * uses those variables, together with the query document and operation name, to build the request
 * body. Every parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper
 * to build Data from the single removeAlarm field. Overloads without a ScalarTypeAdapters argument
 * fall back to ScalarTypeAdapters.DEFAULT.
 */
package com.telvanex.xplorao2o.queries.watch.alarm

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
 * wrapData returns its input unchanged, because Data serves as both the raw and the wrapped result
 * type.
 */
data class RemoveAlarmMutation(val alarmId: String) : Mutation<RemoveAlarmMutation.Data, RemoveAlarmMutation.Data, Operation.Variables> {
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $alarmId variable name in QUERY_DOCUMENT, and the marshaller
        // below writes the same single entry.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["alarmId"] = this@RemoveAlarmMutation.alarmId
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("alarmId", alarmId)
        }
    }

    /**
     * Uses the defaults autoPersistQueries false and withQueryDocument true, so the full query
     * text goes into the body.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    data class Data(val removeAlarm: Int?) : Operation.Data {
        companion object {
            /**
             * Describes the one field. Its response key and field name are both removeAlarm, its
             * alarmId argument is bound to the operation variable alarmId, and true marks it
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt(
                "removeAlarm",
                "removeAlarm",
                mapOf("alarmId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "alarmId"
                )),
                true,
                null
            ))
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

            /**
             * Reads index 0 of RESPONSE_FIELDS; a missing or null value gives Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data {
                val removeAlarm = reader.readInt(RESPONSE_FIELDS[0])
                return Data(removeAlarm)
            }
        }

        // Writes the same field descriptor the reader uses, so marshalled output mirrors the
        // parsed shape.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeInt(RESPONSE_FIELDS[0], removeAlarm)
        }
    }

    override fun toString(): String {
        return "RemoveAlarmMutation(alarmId=$alarmId)"
    }

    /**
     * Only alarmId is compared, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveAlarmMutation) return false

        if (alarmId != other.alarmId) return false

        return true
    }

    override fun hashCode(): Int {
        return alarmId.hashCode()
    }

    override fun name(): OperationName = Companion.OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun parse(source: BufferedSource,
                       scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the ByteString in a fresh okio Buffer and delegates to the BufferedSource overload, so
     * every parse shares one path.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    companion object {
        // The escaped \$ keeps Kotlin from interpolating, so the GraphQL variable $alarmId stays
        // literal in the text.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation RemoveAlarm(\$alarmId : String!) {\n"
                +"  removeAlarm(alarmId: \$alarmId)\n"
                +"}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RemoveAlarm"
        }

        const val OPERATION_ID: String =
                "f0850210355ab6d458a559342cbac2c88784881fc099375614c170e10f92eddf"
    }

    override fun queryDocument(): String = Companion.QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Builds a new mapper on each call, equivalent to Data.Mapper(), which delegates to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    override fun operationId(): String = Companion.OPERATION_ID
}
