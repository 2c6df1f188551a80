/*
 * Defines one GraphQL query for the Apollo client: it sends a uid and a msgId and gets back a
 * single nullable string, fetchChatMp3. Outgoing, the variables object gives both values to
 * OperationRequestBodyComposer, which builds the request body along with the minified
 * QUERY_DOCUMENT and OPERATION_ID. Incoming, every parse overload ends in
 * SimpleOperationResponseParser. That parser uses Data.Mapper, which reads the one field described
 * in RESPONSE_FIELDS.
 */
package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchChatMp3Query(
  val uid: String,
  val msgId: String
) : Query<FetchChatMp3Query.Data, FetchChatMp3Query.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. It stores nothing itself and reads uid and msgId from the
   * enclosing query each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("uid" to uid, "msgId" to msgId)

    // The written names must match the $uid and $msgId declared in QUERY_DOCUMENT, or the server
    // cannot bind them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
      writer.writeString("uid", this@FetchChatMp3Query.uid)
      writer.writeString("msgId", this@FetchChatMp3Query.msgId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Default body: no persisted-query mode, full query text included, default scalar adapters. This
   * matches the flags passed by the overload further down.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The bytes are written into an okio Buffer so that both input forms share the BufferedSource
   * parse path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  data class Data(
    val fetchChatMp3: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], fetchChatMp3) }

    companion object {
      /**
       * Each argument is a Variable reference looked up by name in valueMap. The true flag marks
       * the field as nullable, and null means it carries no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("fetchChatMp3", "fetchChatMp3", mapOf<String, Any>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"), "msgId" to mapOf("kind" to "Variable", "variableName" to "msgId")), true, null)
      )

      /**
       * Reads only this one field. If the response has null or lacks the value, the result is
       * Data(fetchChatMp3 = null).
       */
      operator fun invoke(reader: ResponseReader): Data {
          return Data(
            fetchChatMp3 = reader.readString(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a3fbd30618f68d1e3e5f4a957f0a63593fcf031ea079fa496a8e8356f8ac1fd3"

    /**
     * Minified once when the class loads, and reused as-is in every request body.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query FetchChatMp3(${'$'}uid : String!, ${'$'}msgId : String!) {\n" +
          "  fetchChatMp3(uid: ${'$'}uid, msgId: ${'$'}msgId)\n" +
          "}"
    )

    /**
     * Gives the operation the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchChatMp3"
    }
  }
}
