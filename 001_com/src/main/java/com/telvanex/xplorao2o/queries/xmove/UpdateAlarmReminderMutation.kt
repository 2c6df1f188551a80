/*
 * Describes one GraphQL mutation that updates an alarm reminder by id for the Apollo client. It
 * holds the variables, serializes them into a request body, and turns the reply into a Data
 * holding one nullable Int. To build a request, composeRequestBody hands this object to
 * OperationRequestBodyComposer, which reads queryDocument, operationId and the variables'
 * marshaller. To read a reply, parse feeds the bytes to SimpleOperationResponseParser, which
 * builds Data through responseFieldMapper and RESPONSE_FIELDS. Optional arguments are wrapped in
 * Input, so an absent argument is left out entirely while a defined null is handed to the writer
 * as null.
 */
package com.telvanex.xplorao2o.queries.xmove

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
 * Only reminderId is required. Every other argument defaults to Input.absent(), so constructing
 * with just an id yields variables containing reminderId alone. As a data class, two instances
 * with equal arguments compare equal.
 */
data class UpdateAlarmReminderMutation(
    val reminderId: String,
    val occurMin: Input<Int?> = Input.absent(),
    val start: Input<Int?> = Input.absent(),
    val end: Input<Int?> = Input.absent(),
    val weekRepeat: Input<String?> = Input.absent(),
    val threshold: Input<Int?> = Input.absent(),
    val hour: Input<Int?> = Input.absent(),
    val minute: Input<Int?> = Input.absent(),
    val interval: Input<Int?> = Input.absent(),
    val status: Input<NormalStatus?> = Input.absent(),
    val extra: Input<Any?> = Input.absent()
) : Mutation<UpdateAlarmReminderMutation.Data, UpdateAlarmReminderMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed type and the wrapped type, so the parsed value is passed
   * through unchanged.
   */
  override fun wrapData(data: UpdateAlarmReminderMutation.Data?): UpdateAlarmReminderMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<UpdateAlarmReminderMutation.Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * This default sends the query document, does not use persisted-query mode, and uses the default
   * scalar adapters. The next overload swaps in caller-supplied adapters, and the one after it
   * exposes both flags.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<UpdateAlarmReminderMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UpdateAlarmReminderMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<UpdateAlarmReminderMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Writes the bytes into a fresh okio Buffer so the ByteString path reuses the BufferedSource
   * parser and its scalar adapters.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UpdateAlarmReminderMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val updateAlarmReminder: Int?
  ) : Operation.Data {
    // Writes the single field under the same ResponseField used for reading, so marshalled output
    // reads back into an equal Data.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], updateAlarmReminder)
    }

    companion object {
      /**
       * The argument map ties each field argument to the operation variable of the same name. The
       * true flag marks the field as optional, so a null updateAlarmReminder in the reply reads as
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forInt("updateAlarmReminder", "updateAlarmReminder", mapOf<String, Any>("reminderId"
          to mapOf("kind" to "Variable", "variableName" to "reminderId"), "occurMin" to mapOf("kind" to "Variable", "variableName" to
          "occurMin"), "start" to mapOf("kind" to "Variable", "variableName" to "start"), "end" to mapOf("kind" to "Variable",
          "variableName" to "end"), "weekRepeat" to mapOf("kind" to "Variable", "variableName" to "weekRepeat"), "threshold" to mapOf("kind"
          to "Variable", "variableName" to "threshold"), "hour" to mapOf("kind" to "Variable", "variableName" to "hour"), "minute" to
          mapOf("kind" to "Variable", "variableName" to "minute"), "interval" to mapOf("kind" to "Variable", "variableName" to "interval"),
          "status" to mapOf("kind" to "Variable", "variableName" to "status"), "extra" to mapOf("kind" to "Variable", "variableName" to
          "extra")), true, null)
      )

      fun Mapper(): ResponseFieldMapper<UpdateAlarmReminderMutation.Data> = ResponseFieldMapper.invoke { Data(it) }

      /**
       * Reads the Int at RESPONSE_FIELDS[0]; for example, a reply of {"updateAlarmReminder": 1}
       * yields Data(updateAlarmReminder = 1).
       */
      operator fun invoke(reader: ResponseReader): UpdateAlarmReminderMutation.Data = Data(
          updateAlarmReminder = reader.readInt(RESPONSE_FIELDS[0])
      )
    }
  }

  /**
   * Built once per instance from the constructor values. The marshaller and valueMap must list the
   * same variables behind the same defined checks, or the sent body and the reported map would
   * disagree.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("reminderId", reminderId)
      if(occurMin.defined) {
        writer.writeInt("occurMin", occurMin.value)
      }

      if(start.defined) {
        writer.writeInt("start", start.value)
      }

      if(end.defined) {
        writer.writeInt("end", end.value)
      }

      if(weekRepeat.defined) {
        writer.writeString("weekRepeat", weekRepeat.value)
      }

      if(threshold.defined) {
        writer.writeInt("threshold", threshold.value)
      }

      if(hour.defined) {
        writer.writeInt("hour", hour.value)
      }

      if(minute.defined) {
        writer.writeInt("minute", minute.value)
      }

      if(interval.defined) {
        writer.writeInt("interval", interval.value)
      }

      if(status.defined) {
        // Enums are sent by their rawValue, so a defined null status is written as a null string.
        writer.writeString("status", status.value?.rawValue)
      }

      if(extra.defined) {
        // The value is converted through the adapter registered for the JSON custom scalar in the
        // ScalarTypeAdapters passed to composeRequestBody.
        writer.writeCustom("extra", CustomType.JSON, extra.value)
      }
    }

    // Unlike the marshaller, this map keeps status as its NormalStatus object rather than its
    // rawValue, and keeps extra unconverted.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("reminderId", reminderId)
      if(occurMin.defined) {
        put("occurMin", occurMin.value)
      }

      if(start.defined) {
        put("start", start.value)
      }

      if(end.defined) {
        put("end", end.value)
      }

      if(weekRepeat.defined) {
        put("weekRepeat", weekRepeat.value)
      }

      if(threshold.defined) {
        put("threshold", threshold.value)
      }

      if(hour.defined) {
        put("hour", hour.value)
      }

      if(minute.defined) {
        put("minute", minute.value)
      }

      if(interval.defined) {
        put("interval", interval.value)
      }

      if(status.defined) {
        put("status", status.value)
      }

      if(extra.defined) {
        put("extra", extra.value)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and read by OperationRequestBodyComposer when composing the
     * request.
     */
    const val OPERATION_ID: String =
        "94dfb1cd8f1c5f9a09a88ea24970e9a15e52efb6d9aa52c0cafc0e25c3094523"

    /**
     * Minified once when the companion is initialized. The ${'$'} escapes stop Kotlin from
     * treating $name as a string template. The variable types declared here must match the kinds
     * the marshaller writes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation updateAlarmReminder(${'$'}reminderId: String!, ${'$'}occurMin: Int, ${'$'}start: Int, ${'$'}end: Int, ${'$'}weekRepeat: String, ${'$'}threshold: Int, ${'$'}hour: Int, ${'$'}minute: Int, ${'$'}interval: Int, ${'$'}status: NormalStatus, ${'$'}extra: JSON) {
          |  updateAlarmReminder(reminderId: ${'$'}reminderId, occurMin: ${'$'}occurMin, start: ${'$'}start, end: ${'$'}end, weekRepeat: ${'$'}weekRepeat, threshold: ${'$'}threshold, hour: ${'$'}hour, minute: ${'$'}minute, interval: ${'$'}interval, status: ${'$'}status, extra: ${'$'}extra)
          |}
          """.trimMargin()
        )

    /**
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateAlarmReminder"
    }
  }
}
