/*
 * Defines an Apollo GraphQL query that sends a message's uid and msgId and receives a single
 * nullable string. The two constructor values are exposed by variables() as a map and written as
 * strings into the request body. Every composeRequestBody overload hands the query to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser.
 * That parser builds Data from the reader through responseFieldMapper.
 */
package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

data class FetchChatShortVideoCoverQuery(
  val uid: String,
  val msgId: String
) : Query<FetchChatShortVideoCoverQuery.Data, FetchChatShortVideoCoverQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The no-argument form sends the full minified document with persisted queries off and the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a fresh okio Buffer so that this overload and the plain
   * ByteString one reach the same BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data is used as both the operation data and the wrapped type, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Marked transient so JVM serialization skips this anonymous object, which reads uid and msgId
   * from the enclosing query whenever it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, and its keys match the $uid and $msgId variable names in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("uid", this@FetchChatShortVideoCoverQuery.uid)
      put("msgId", this@FetchChatShortVideoCoverQuery.msgId)
    }

    // Both values are non-null Kotlin strings, which satisfies the String! declarations in the
    // document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("uid", this@FetchChatShortVideoCoverQuery.uid)
      writer.writeString("msgId", this@FetchChatShortVideoCoverQuery.msgId)
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cd61d5d45490563527d562c297fccc96c03bbff62d956f7b06aa56f64ec70fce"

    /**
     * Minified once when the companion object initialises, and ${'$'} produces a literal dollar
     * sign so the GraphQL variables are not read as Kotlin templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FetchChatShortVideoCover(${'$'}uid : String!, ${'$'}msgId : String!) {
      |  fetchChatShortVideoCover(uid: ${'$'}uid, msgId: ${'$'}msgId)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchChatShortVideoCover"
    }
  }

  /**
   * The field is null when the server returns null for it, because its descriptor is optional.
   */
  data class Data(
    val fetchChatShortVideoCover: String?
  ) : Operation.Data {
    /**
     * Writes the value back out under the same descriptor that reading uses.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data.fetchChatShortVideoCover)
    }

    companion object {
      /**
       * The arguments map records that uid and msgId are bound to the query variables rather than
       * to literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "fetchChatShortVideoCover",
          fieldName = "fetchChatShortVideoCover",
          arguments = mapOf(
            "uid" to mapOf(
              "kind" to "Variable", 
              "variableName" to "uid"),
            "msgId" to mapOf(
              "kind" to "Variable", 
              "variableName" to "msgId")),
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads the descriptor at index 0, so the array and this constructor must keep the same
       * field order.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          fetchChatShortVideoCover = readString(RESPONSE_FIELDS[0])
        )
      }

      /**
       * Returns the same mapping as responseFieldMapper on the query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }
}
