/*
 * Describes one GraphQL mutation for the Apollo client that changes a single alarm, selected by
 * alarmId, and reads back one nullable integer. Each optional argument is an Input, and only the
 * defined ones reach the request. The init block builds a variables object that is read through
 * valueMap and marshaller. composeRequestBody hands this operation to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser.
 * That parser reads the reply through responseFieldMapper, which builds Data from the single
 * modifyAlarm field.
 */
package com.telvanex.xplorao2o.queries.watch.alarm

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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Every argument except alarmId defaults to Input.absent(), so that key is left out of the
 * request. A defined Input whose value is null is still passed on, with a null value.
 */
data class ModifyAlarmMutation(val alarmId: String, val name: Input<String> = Input.absent(), val occurMin: Input<Int> = Input.absent(), val start: Input<Int> = Input.absent(), val end: Input<Int> = Input.absent(), val weekRepeat: Input<String> = Input.absent(), val description: Input<String> = Input.absent(), val status: Input<NormalStatus> = Input.absent(), val extra: Input<Any> = Input.absent(), val timeZone: Input<String> = Input.absent()) : Mutation<ModifyAlarmMutation.Data, ModifyAlarmMutation.Data, Operation.Variables> {
    @Transient
    private val variables : Operation.Variables

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: ModifyAlarmMutation.Data?): Data? = data

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Companion.Mapper()
    }

    /**
     * The variables property has no initializer, so this block must assign it. The anonymous
     * object reads the constructor properties on each call, and so rebuilds the map every time.
     */
    init {
        variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                val mutableMap = mutableMapOf<String, Any?>()
                // alarmId is written unconditionally because the document declares it as String!.
                mutableMap["alarmId"] = alarmId
                // Each optional key is added only when its Input is defined. For example, calling
                // ModifyAlarmMutation("a1", start = Input.fromNullable(30)) yields a map with just
                // alarmId and start.
                if(name.defined){
                    mutableMap["name"] = name.value
                }
                if(occurMin.defined){
                    mutableMap["occurMin"] = occurMin.value
                }
                if(start.defined){
                    mutableMap["start"] = start.value
                }
                if(end.defined){
                    mutableMap["end"] = end.value
                }
                if(weekRepeat.defined){
                    mutableMap["weekRepeat"] = weekRepeat.value
                }
                if(description.defined){
                    mutableMap["description"] = description.value
                }
                if(status.defined){
                    mutableMap["status"] = status.value
                }
                if(extra.defined){
                    mutableMap["extra"] = extra.value
                }
                if(timeZone.defined){
                    mutableMap["timeZone"] = timeZone.value
                }
                return mutableMap
            }

            // This marshaller must list the same keys, under the same conditions, as valueMap
            // above. Each writer call has to match the type that the document declares for its
            // variable.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeString("alarmId", alarmId)
                    if(name.defined){
                        writer.writeString("name", name.value)
                    }
                    if(occurMin.defined){
                        writer.writeInt("occurMin", occurMin.value)
                    }
                    if(start.defined){
                        writer.writeInt("start", start.value)
                    }
                    if(end.defined){
                        writer.writeInt("end", end.value)
                    }
                    if(weekRepeat.defined){
                        writer.writeString("weekRepeat", weekRepeat.value)
                    }
                    if(description.defined){
                        writer.writeString("description", description.value)
                    }
                    if(status.defined){
                        // The enum is sent as its rawValue string. A defined but null status
                        // writes null.
                        writer.writeString("status", status.value?.rawValue)
                    }
                    if(extra.defined){
                        // extra goes through the adapter registered for CustomType.JSON in the
                        // ScalarTypeAdapters given when the body is composed.
                        writer.writeCustom("extra", CustomType.JSON, extra.value)
                    }
                    if(timeZone.defined){
                        writer.writeString("timeZone", timeZone.value)
                    }
                }
            }
        }
    }

    /**
     * This overload and the ByteString ones fall back to ScalarTypeAdapters.DEFAULT, so a custom
     * JSON adapter applies only through the overloads that take adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    companion object {
        /**
         * operationId() returns this value, and the body composer can send it in place of the
         * document text when autoPersistQueries is true.
         */
        const val OPERATION_ID: String = "60eeee25948c47670f139cd1d39352bb24fd6fd93b1b37de5e5bd23e696c62d8"
        /**
         * minify collapses whitespace, so the irregular spacing after weekRepeat does not change
         * the sent text. Arguments are matched by name, so their order here is free. The variable
         * names must still match the keys written by valueMap and marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation ModifyAlarm(${'$'}alarmId: String!, ${'$'}name: String, ${'$'}occurMin: Int, ${'$'}start: Int, ${'$'}end: Int, ${'$'}weekRepeat: String, ${'$'}description: String, ${'$'}status: NormalStatus, ${'$'}extra: JSON, ${'$'}timeZone: String) {
          modifyAlarm(alarmId: ${'$'}alarmId, name: ${'$'}name, occurMin: ${'$'}occurMin, status: ${'$'}status, end: ${'$'}end, weekRepeat:     ${'$'}weekRepeat, description: ${'$'}description, start: ${'$'}start, extra: ${'$'}extra, timeZone: ${'$'}timeZone)
        }
        """.trimIndent())
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ModifyAlarm"
        }
    }

    /**
     * The parser reads the JSON response and calls responseFieldMapper() to turn the data object
     * into Data. It wraps the result, together with any errors, in Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a fresh okio Buffer so the BufferedSource path can be reused.
        return parse((Buffer()).write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // The defaults send the full document text without automatic persisted queries.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The Input wrappers are printed as they are, so absent and defined values show through
     * Input's own toString.
     */
    override fun toString(): String {
        return "ModifyAlarmMutation(alarmId=$alarmId, name=$name, occurMin=$occurMin, start=$start, end=$end, weekRepeat=$weekRepeat, description=$description, status=$status, extra=$extra, timeZone=$timeZone)"
    }

    /**
     * The result is one nullable Int. equals and hashCode depend only on modifyAlarm, so two
     * results are equal exactly when the values match, null included.
     */
    data class Data(val modifyAlarm: Int?) : Operation.Data {
        override fun equals(other: Any?): Boolean {
            if(this === other)return true
            if(other !is Data)return false
            return if(modifyAlarm != other.modifyAlarm)
                false
            else{
                true
            }
        }

        override fun hashCode(): Int {
            // A null modifyAlarm hashes to 0 through Kotlin's Any?.hashCode().
            return modifyAlarm.hashCode()
        }

        override fun marshaller(): ResponseFieldMarshaller {
            // The marshaller writes the value back under the same ResponseField that the reader
            // uses, so a round trip keeps the value unchanged.
            return ResponseFieldMarshaller { writer -> writer.writeInt(RESPONSE_FIELDS[0], modifyAlarm) }
        }

        override fun toString(): String {
            return "Data(modifyAlarm=$modifyAlarm)"
        }

        companion object {
            /**
             * The single field has the same response name and field name. Each argument refers to
             * the variable of the same name. The true flag marks the field as optional, and null
             * means no conditions apply.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt("modifyAlarm", "modifyAlarm", mapOf("alarmId" to mapOf("kind" to "Variable", "variableName" to "alarmId"), "name" to mapOf("kind" to "Variable", "variableName" to "name"), "occurMin" to mapOf("kind" to "Variable", "variableName" to "occurMin"), "status" to mapOf("kind" to "Variable", "variableName" to "status"), "end" to mapOf("kind" to "Variable", "variableName" to "end"), "weekRepeat" to mapOf("kind" to "Variable", "variableName" to "weekRepeat"), "description" to mapOf("kind" to "Variable", "variableName" to "description"), "start" to mapOf("kind" to "Variable", "variableName" to "start"), "extra" to mapOf("kind" to "Variable", "variableName" to "extra"), "timeZone" to mapOf("kind" to "Variable", "variableName" to "timeZone")), true, null))
            operator fun invoke(reader: ResponseReader): Data {
                // This yields null when the response holds null for the field.
                val readInt = reader.readInt(RESPONSE_FIELDS[0])
                return Data(readInt)
            }

            /**
             * responseFieldMapper() returns this mapper, which sends each reader to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
