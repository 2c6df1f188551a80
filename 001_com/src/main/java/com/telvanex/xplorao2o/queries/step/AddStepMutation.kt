/*
 * Wraps the GraphQL AddStep mutation for the Apollo runtime: an optional stepCount argument goes
 * out as request variables, and the reply is parsed into a Data holding a nullable addStep
 * boolean. Request bodies are built by OperationRequestBodyComposer from the query document,
 * operation id and variables. Replies go through SimpleOperationResponseParser, which builds Data
 * through the mapper from responseFieldMapper. Every parse and composeRequestBody overload leads
 * into one of these two library calls, using ScalarTypeAdapters.DEFAULT when no adapters are
 * passed.
 */
package com.telvanex.xplorao2o.queries.step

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AddStepMutation(
  val stepCount: Input<Int> = Input.absent()
) : Mutation<AddStepMutation.Data, AddStepMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An absent stepCount leaves the map empty. A defined Input holding null still adds the key
    // with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (stepCount.defined) {
        result["stepCount"] = stepCount.value
      }

      return result
    }

    // Follows the same defined check as valueMap, so the JSON variables and valueMap always list
    // the same key.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      if (stepCount.defined) {
        it.writeInt("stepCount", stepCount.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val addStep: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], addStep)
    }

    companion object {
      /**
       * The argument map points addStep's stepCount at the operation variable, not a literal
       * value. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("addStep", "addStep", mapOf<String, Any>(
          "stepCount" to mapOf(
            "kind" to "Variable",
            "variableName" to "stepCount"
          )
        ), true, null)
      )

      /**
       * Reads index 0 of RESPONSE_FIELDS; a null reply value gives Data(addStep = null).
       */
      operator fun invoke(reader: ResponseReader): AddStepMutation.Data = Data(
        addStep = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "045701034cbb08e2fa2faeef8ce20d3b43b1ab62b775476f2ecd8da62d424268"

    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign. minify then compacts the
     * whitespace once, when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation AddStep(${'$'}stepCount: Int) {
        |  addStep(stepCount: ${'$'}stepCount)
        |}
        """.trimMargin()
    )

    /**
     * Returns "AddStep", the same name the mutation has in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddStep"
    }
  }
}
