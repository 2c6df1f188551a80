/*
 * Defines an Apollo GraphQL mutation that sends an emoticon for a given uid and reads back one
 * optional string. The caller builds it with uid and emoticonId. Apollo then asks variables() to
 * marshal them, and composeRequestBody pairs them with the minified QUERY_DOCUMENT. Response bytes
 * go through parse into SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data reads and writes its one field through the shared RESPONSE_FIELDS
 * definition.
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
import com.telvanex.xplorao2o.type.ChatEmoticonType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

data class SendChatEmoticonMutation(
  val uid: String,
  val emoticonId: ChatEmoticonType
) : Mutation<SendChatEmoticonMutation.Data, SendChatEmoticonMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous variables object is left out of Java serialization of the
   * mutation; it reads uid and emoticonId from the enclosing instance on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("uid", this@SendChatEmoticonMutation.uid)
      // The enum is sent as its rawValue string, so the request carries the GraphQL enum name
      // rather than the Kotlin constant.
      writer.writeString("emoticonId", this@SendChatEmoticonMutation.emoticonId.rawValue)
    }

    // Unlike the marshaller, this map holds the enum object itself, not its rawValue.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("uid", uid)
      put("emoticonId", emoticonId)
    }
  }

  /**
   * Default body: the full query text is included, automatic persisted queries are off, and the
   * default scalar adapters are used.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Data is passed through unchanged, since the wrapped and raw data types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same literal as OPERATION_ID in the companion, so both must change together if the
   * query document changes.
   */
  override fun operationId(): String =
      "de72cce499f7e2461c2c0c4b01ed6e5ec2eeebeba24dae11cd34eb88ce754260"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val sendChatEmoticon: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      // Writes null when sendChatEmoticon is null, which matches optional = true on the field.
      it.writeString(RESPONSE_FIELDS[0], this@Data.sendChatEmoticon)
    }

    companion object {
      /**
       * The arguments refer to operation variables by name, so "uid" and "emoticonId" must match
       * the keys written by the variables marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString(
          responseName = "sendChatEmoticon",
          fieldName = "sendChatEmoticon",
          arguments = mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
          "emoticonId" to mapOf("kind" to "Variable", "variableName" to "emoticonId")),
          optional = true,
          conditions = null
      ))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }

      /**
       * Lets Data(reader) be called like a constructor; because the field is optional, a null
       * value leaves sendChatEmoticon null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          sendChatEmoticon = reader.readString(RESPONSE_FIELDS[0])
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "de72cce499f7e2461c2c0c4b01ed6e5ec2eeebeba24dae11cd34eb88ce754260"

    /**
     * ${'$'} inserts a literal dollar sign, since a plain $ would start Kotlin string
     * interpolation; trimMargin strips the | margins before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
          |mutation SendChatEmoticon(${'$'}uid : String!, ${'$'}emoticonId : ChatEmoticonType!) {
          |  sendChatEmoticon(uid: ${'$'}uid, emoticonId: ${'$'}emoticonId)
          |}
        """.trimMargin()
    )

    /**
     * name() must match the operation name declared in QUERY_DOCUMENT, here SendChatEmoticon.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendChatEmoticon"
    }
  }
}
