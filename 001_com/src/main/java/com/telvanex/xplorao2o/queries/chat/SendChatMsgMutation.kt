/*
 * Describes the SendChatMsg GraphQL mutation with nine arguments. Only type and uid are required;
 * the other seven are Input wrappers that are left out of the request when absent. On the way out,
 * the variables object turns the arguments into a value map and a marshaller, and
 * composeRequestBody passes the operation and the minified QUERY_DOCUMENT to
 * OperationRequestBodyComposer. On the way back, the parse overloads send the bytes to
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data has one
 * nullable string, sendChatMsg, read and written through its single RESPONSE_FIELDS entry.
 */
package com.telvanex.xplorao2o.queries.chat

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xplorao2o.type.ChatType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * An argument left at Input.absent() is not sent at all, while a defined Input whose value is null
 * is still sent, as null. The two cases are kept apart by the defined checks in variables.
 */
data class SendChatMsgMutation(
  val body: Input<String> = Input.absent(),
  val duration: Input<Int> = Input.absent(),
  val emoticonId: Input<ChatEmoticonType> = Input.absent(),
  val fileName: Input<String> = Input.absent(),
  val format: Input<String> = Input.absent(),
  val text: Input<String> = Input.absent(),
  val tm: Input<String> = Input.absent(),
  val type: ChatType,
  val uid: String
) : Mutation<SendChatMsgMutation.Data, SendChatMsgMutation.Data, Operation.Variables> {
  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type in the Mutation signature, so wrapping passes
   * the value through unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * This overload disables automatic persisted queries, always embeds the full query text and uses
   * the default scalar adapters.
   */
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * This is the general form that the two shorter overloads fix values for.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into a fresh okio Buffer so that it reuses the BufferedSource parsing
   * path.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun name(): OperationName = OPERATION_NAME

  public override fun operationId(): String = OPERATION_ID

  /**
   * This builds the same mapper as Data.Mapper(); both construct Data through its companion
   * invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader: ResponseReader ->
    Data(reader)
  }

  /**
   * Returns the per-instance variables object declared at the end of the class.
   */
  public override fun variables(): Operation.Variables = variables

  /**
   * sendChatMsg is nullable because its response field is declared optional.
   */
  public data class Data(
    public val sendChatMsg: String?
  ) : Operation.Data {
    /**
     * This writes the value back under the same RESPONSE_FIELDS[0] that invoke reads from, so a
     * read followed by a write round-trips the field.
     */
    public override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], this.sendChatMsg)
    }

    public companion object {
      /**
       * The array holds one field. Each of its nine arguments is a map with kind "Variable" that
       * names an operation variable, so the actual values come from variables() and are not fixed
       * here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "sendChatMsg",
            fieldName = "sendChatMsg",
            arguments = mapOf<String, Any>(
                "body" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "body"
                  ),
                "duration" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "duration"
                  ),
                "emoticonId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "emoticonId"
                  ),
                "fileName" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "fileName"
                  ),
                "format" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "format"
                  ),
                "text" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "text"
                  ),
                "tm" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "tm"
                  ),
                "type" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "type"
                  ),
                "uid" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "uid"
                  )
            ),
            optional = true,
            conditions = null
        )
      )

      public fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper.invoke { reader: ResponseReader ->
        Data(reader)
      }

      /**
       * Fields are looked up by index, so this read order must match the order of RESPONSE_FIELDS.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val sendChatMsg = reader.readString(RESPONSE_FIELDS[0])

        return Data(
            sendChatMsg = sendChatMsg
        )
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "2be80167bbf7a2a71497df9596a21466f404e87b7b90f6ea97c912742ffa51dd"

    /**
     * ${'$'} puts a literal dollar sign in the raw string, because a bare $ would start Kotlin
     * string interpolation. trimMargin strips the leading "|" margins before the minifier compacts
     * the text. The non-null ChatType! and String! match the only two constructor arguments that
     * are not Input.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SendChatMsg(${'$'}body: String, ${'$'}duration: Int, ${'$'}emoticonId: ChatEmoticonType, ${'$'}fileName: String, ${'$'}format: String, ${'$'}text: String, ${'$'}tm: String, ${'$'}type: ChatType!, ${'$'}uid: String!) {
      |  sendChatMsg(body: ${'$'}body, duration: ${'$'}duration, emoticonId: ${'$'}emoticonId, fileName: ${'$'}fileName, format: ${'$'}format, text: ${'$'}text, tm: ${'$'}tm, type: ${'$'}type, uid: ${'$'}uid)
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "SendChatMsg"
    }
  }
  @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: an instance with only text defined as "hi" yields {text="hi", type=…, uid=…}, with
    // no keys for body, duration, emoticonId, fileName, format or tm.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
        if (body.defined) {
                      result["body"] = body.value
                    }
        if (duration.defined) {
                      result["duration"] = duration.value
                    }
        if (emoticonId.defined) {
                      result["emoticonId"] = emoticonId.value
                    }
        if (fileName.defined) {
                      result["fileName"] = fileName.value
                    }
        if (format.defined) {
                      result["format"] = format.value
                    }
        if (text.defined) {
                      result["text"] = text.value
                    }
        if (tm.defined) {
                      result["tm"] = tm.value
                    }
                    // type and uid are always put in the map, since they are plain constructor
                    // parameters with no defined check.
                    result["type"] = type
                result["uid"] = uid
              return result
    }

    // This writes the same keys under the same conditions as valueMap, but serialised for the
    // wire.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
        if (body.defined) {
                      it.writeString("body", body.value)
                    }
        if (duration.defined) {
                      // duration is the only argument written as an Int; every other argument is
                      // written as a string.
                      it.writeInt("duration", duration.value)
                    }
        if (emoticonId.defined) {
                      // The enum is sent as its rawValue. The safe call writes null when
                      // emoticonId is defined with a null value.
                      it.writeString("emoticonId", emoticonId.value?.rawValue)
                    }
        if (fileName.defined) {
                      it.writeString("fileName", fileName.value)
                    }
        if (format.defined) {
                      it.writeString("format", format.value)
                    }
        if (text.defined) {
                      it.writeString("text", text.value)
                    }
        if (tm.defined) {
                      it.writeString("tm", tm.value)
                    }
                    // type is never null, so its rawValue is written directly without a safe call.
                    it.writeString("type", type.rawValue)
                it.writeString("uid", uid)
              }
  }
}
