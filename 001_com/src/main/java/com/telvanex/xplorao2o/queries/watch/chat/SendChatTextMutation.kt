/*
 * Defines a GraphQL mutation that sends a chat text for a given uid and reads back one nullable
 * string result. The outer class supplies the operation document, id, name and variables to the
 * Apollo runtime. Request bodies are built by OperationRequestBodyComposer from the operation
 * itself. Every parse overload funnels into SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper.
 */
package com.telvanex.xplorao2o.queries.watch.chat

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
 * Both properties are non-null, matching the String! variable types declared in QUERY_DOCUMENT.
 */
data class SendChatTextMutation(val uid: String, val text: String) :
  Mutation<SendChatTextMutation.Data, SendChatTextMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    ResponseFieldMapper.invoke { Data(it) }

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full document text is
   * sent with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(
    false, true,
    ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    composeRequestBody(false, true, scalarTypeAdapters)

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

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
    parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so that this overload reuses the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Reads uid and text from the enclosing instance on each call. The keys written here must match
   * the $uid and $text names in QUERY_DOCUMENT, or the server would not bind them.
   */
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["uid"] = this@SendChatTextMutation.uid
      result["text"] = this@SendChatTextMutation.text
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
        inputFieldWriter ->
      inputFieldWriter.writeString("uid", this@SendChatTextMutation.uid)
      inputFieldWriter.writeString("text", this@SendChatTextMutation.text)
    }
  }

  /**
   * sendChatText is nullable because its ResponseField is marked optional, so a null value in the
   * response yields Data(null).
   */
  data class Data(val sendChatText: String?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        responseWriter ->
      responseWriter.writeString(RESPONSE_FIELDS[0], this@Data.sendChatText)
    }

    companion object {
      /**
       * Index 0 is shared by the marshaller and by invoke, so both read and write the same field.
       * Each argument is mapped to a variable by name rather than given a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        responseName = "sendChatText",
          fieldName = "sendChatText",
          arguments = mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
              "text" to mapOf("kind" to "Variable", "variableName" to "text")),
        optional = true, conditions = null
        )
      )

      /**
       * Reads the single string field; a missing or null value becomes null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readString(RESPONSE_FIELDS[0]))

      /**
       * Builds the same mapper that responseFieldMapper returns.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "781b00ca44949ee4d9abc7ada1a9d466548ad97972e41f826499ef20f1504031"

    /**
     * The ${'$'} escapes put literal dollar signs into the raw string, and trimMargin strips the
     * leading bars before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation SendChatText(${'$'}uid : String!, ${'$'}text : String!) {
        |  sendChatText(uid: ${'$'}uid, text: ${'$'}text)
        |}
        """.trimMargin())

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendChatText"
    }
  }
}
