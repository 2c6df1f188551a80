/*
 * Builds an Apollo GraphQL mutation that updates the silent-time entry named by silentId, sending
 * only the optional fields the caller set. The variables object turns the constructor values into
 * the request's variable map and input writer, and skips any Input that is absent. Every
 * composeRequestBody overload hands this operation to OperationRequestBodyComposer, which can
 * include QUERY_DOCUMENT. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data from the single nullable Int field modifySilentTime.
 */
package com.telvanex.xplorao2o.queries.watch.silent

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * silentId is always sent. Each Input defaults to absent, which leaves that field out of the
 * request entirely. A defined Input is sent with its value, even when that value is null.
 */
data class ModifySilentTimeMutation(val silentId: String, val start: Input<Int> = Input.absent(), val end: Input<Int> = Input.absent(), val weekRepeat: Input<String> = Input.absent(), val description: Input<String> = Input.absent(), val extra: Input<Any> = Input.absent()) : Mutation<ModifySilentTimeMutation.Data, ModifySilentTimeMutation.Data, Operation.Variables> {
   /**
    * The default form uses the default scalar adapters and sends the full query document without
    * persisted queries.
    */
   override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
   )

   override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

   /**
    * The operation's data type and the wrapped type are the same, so the value, including null,
    * passes through unchanged.
    */
   override fun wrapData(data: Data?): Data? = data

   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
   )

   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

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
   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * The ByteString overloads copy the bytes into an okio Buffer and reuse the BufferedSource
    * path. The overloads without adapters supply ScalarTypeAdapters.DEFAULT.
    */
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * modifySilentTime is null when the reply has no value for the field.
   */
  data class Data(val modifySilentTime: Int?) : Operation.Data {
    // Writes through the same RESPONSE_FIELDS[0] descriptor that invoke reads, so the field name
    // stays the same in both directions.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], modifySilentTime)
    }

    companion object {
      /**
       * Each argument is recorded as a Variable reference with the same name as in QUERY_DOCUMENT.
       * The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("modifySilentTime", "modifySilentTime", mapOf(
            "silentId" to mapOf(
                "kind" to "Variable",
                "variableName" to "silentId"
            ),
            "start" to mapOf(
                "kind" to "Variable",
                "variableName" to "start"
            ),
            "end" to mapOf(
                "kind" to "Variable",
                "variableName" to "end"
            ),
            "weekRepeat" to mapOf(
                "kind" to "Variable",
                "variableName" to "weekRepeat"
            ),
            "description" to mapOf(
                "kind" to "Variable",
                "variableName" to "description"
            ),
            "extra" to mapOf(
                "kind" to "Variable",
                "variableName" to "extra"
            )
        ), true, null)
      )


      operator fun invoke(reader: ResponseReader): Data  {
        val modifySilentTime: Int? = reader.readInt(RESPONSE_FIELDS[0])
        return Data(modifySilentTime)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface that responseFieldMapper returns to the
       * parser.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: ModifySilentTimeMutation("s1", start = Input.fromNullable(480)) yields
    // {silentId=s1, start=480}. The other keys are missing, not null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["silentId"] = silentId
      if (start.defined) {
        result["start"] = start.value
      }
      if (end.defined) {
        result["end"] = end.value
      }
      if (weekRepeat.defined) {
        result["weekRepeat"] = weekRepeat.value
      }
      if (description.defined) {
        result["description"] = description.value
      }
      if (extra.defined) {
        result["extra"] = extra.value
      }
      return result
    }

    // Follows the same defined checks as valueMap. extra goes through writeCustom with
    // CustomType.JSON, so the scalar adapters decide how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeString("silentId", silentId)
      if (start.defined) {
        writer.writeInt("start", start.value)
      }
      if (end.defined) {
        writer.writeInt("end", end.value)
      }
      if (weekRepeat.defined) {
        writer.writeString("weekRepeat", weekRepeat.value)
      }
      if (description.defined) {
        writer.writeString("description", description.value)
      }
      if (extra.defined) {
        writer.writeCustom("extra", CustomType.JSON, extra.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  companion object {
    /**
     * Goes out as the operation id when a request is composed with autoPersistQueries enabled.
     */
    const val OPERATION_ID: String = "5f1d67e5e2ebebc760f1789e239e9e8d86308483bb56d5179a71c2f780a66df1"

    /**
     * The escaped \$ stops Kotlin from interpolating the GraphQL variable names. minify compacts
     * the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation ModifySilentTime(\$silentId: String!, \$start: Int, \$end: Int, \$weekRepeat: String, \$description: String, \$extra: JSON) {\n"
            + "  modifySilentTime(silentId: \$silentId, start: \$start, end: \$end, weekRepeat: \$weekRepeat, description: "
            + "\$description, extra: \$extra)\n"
            + "}"
    )
    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ModifySilentTime"
    }
  }
}
