/*
 * Builds the GraphQL mutation SendChatMp3 for the Apollo client and reads its reply. The data
 * class holds the six arguments, and its variables object exposes them both as a map and through a
 * marshaller. The composeRequestBody overloads hand the whole operation to
 * OperationRequestBodyComposer to produce the request bytes. Replies come back through parse,
 * which runs SimpleOperationResponseParser with responseFieldMapper, so Data.invoke reads the
 * single nullable string sendChatMp3. Required arguments are always sent, while Input-typed ones
 * are sent only when defined.
 */
package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * uid, fileName and hashBody are non-null and match the String! variables in QUERY_DOCUMENT; the
 * Input arguments default to absent, so callers may leave them out.
 */
data class SendChatMp3Mutation(
  val uid: String,
  val fileName: String,
  val duration: Input<Int> = Input.absent(),
  val hash: Input<String> = Input.absent(),
  val hashBody: String,
  val tm: Input<String> = Input.absent()
) : Mutation<SendChatMp3Mutation.Data, SendChatMp3Mutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      result["fileName"] = fileName
      // An absent Input adds no key at all, so an argument never set is omitted rather than sent
      // as an explicit null; a defined Input whose value is null still gets a key.
      if (duration.defined) { result["duration"] = duration.value }
      if (hash.defined) { result["hash"] = hash.value }
      result["hashBody"] = hashBody
      if (tm.defined) { result["tm"] = tm.value }
      return result
    }

    // The marshaller writes the same fields under the same defined checks as valueMap, so both
    // views of the variables stay in step.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("uid", uid)
        writer.writeString("fileName", fileName)
        if (this@SendChatMp3Mutation.duration.defined) {
          writer.writeInt("duration", this@SendChatMp3Mutation.duration.value)
        }
        if (this@SendChatMp3Mutation.hash.defined) {
          writer.writeString("hash", this@SendChatMp3Mutation.hash.value)
        }
        writer.writeString("hashBody", hashBody)
        if (this@SendChatMp3Mutation.tm.defined) {
          writer.writeString("tm", this@SendChatMp3Mutation.tm.value)
        }
      }
    }
  }
  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query
   * text, and ScalarTypeAdapters.DEFAULT is used for scalar conversion.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this, 
          autoPersistQueries = false, 
          withQueryDocument = true, 
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )
  /**
   * Only this overload lets the caller choose persisted-query mode or leave out the document text.
   */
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
  /**
   * The other parse overloads all end up here: the ByteString forms are written into a Buffer
   * first, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * The operation's data and wrapped types are both Data, so there is nothing to wrap and the
   * value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data.invoke(it) }
  override fun variables(): Operation.Variables = variables
  override fun name(): OperationName = OPERATION_NAME
  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * sendChatMp3 is nullable because its ResponseField is declared with optional = true.
   */
  data class Data(
    val sendChatMp3: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], sendChatMp3)
    }

    companion object {
      /**
       * The single entry at index 0 maps each server argument to the variable of the same name,
       * matching the argument list in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                responseName = "sendChatMp3",
                fieldName = "sendChatMp3",
                arguments = mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
                    "fileName" to mapOf("kind" to "Variable", "variableName" to "fileName"),
                    "duration" to mapOf("kind" to "Variable", "variableName" to "duration"),
                    "hash" to mapOf("kind" to "Variable", "variableName" to "hash"),
                    "hashBody" to mapOf("kind" to "Variable", "variableName" to "hashBody"),
                    "tm" to mapOf("kind" to "Variable", "variableName" to "tm")),
                optional = true,
                conditions = null
            )
          )
      /**
       * Called by responseFieldMapper for each parsed reply; a missing field gives a Data whose
       * sendChatMp3 is null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val sendChatMp3 = reader.readString(RESPONSE_FIELDS[0])
        return Data(
          sendChatMp3 = sendChatMp3
        )
      }

      /**
       * Builds the same mapper as responseFieldMapper, because Data(it) resolves to the
       * companion's invoke operator.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data(it)
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendChatMp3"
    }

    /**
     * ${'$'} puts a literal dollar sign before each GraphQL variable name, trimMargin strips the
     * leading margin bars, and minify compacts the text before queryDocument returns it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SendChatMp3(${'$'}uid: String!, ${'$'}fileName: String!, ${'$'}duration: Int, ${'$'}hash: String, ${'$'}hashBody: String!, ${'$'}tm: String) {
      |  sendChatMp3(uid: ${'$'}uid, fileName: ${'$'}fileName, duration: ${'$'}duration, hash: ${'$'}hash, hashBody: ${'$'}hashBody, tm: ${'$'}tm)
      |}
      """.trimMargin()
    )

    /**
     * operationId() returns this constant unchanged.
     */
    const val OPERATION_ID: String =
        "de808b0c121f2929ce4bb54d53f30001830157ae921ac6158a93ba5531cb7dcd"
  }

}
