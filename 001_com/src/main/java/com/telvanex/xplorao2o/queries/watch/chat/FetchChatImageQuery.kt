/*
 * Builds and parses a GraphQL query that asks the server for a chat image by message id and user
 * id, with an optional thumbnail flag. The query object gives Apollo its operation name, hashed id
 * and minified document. It serializes its variables two ways: as a map and through a marshaller.
 * Both skip thumbnail unless it is defined. Responses go through SimpleOperationResponseParser,
 * which reads the single nullable string field through Data's mapper.
 */
package com.telvanex.xplorao2o.queries.watch.chat

import com.apollographql.apollo.api.Input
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

data class FetchChatImageQuery(
  val msgId: String,
  val thumbnail: Input<Boolean> = Input.absent(),
  val uid: String
) : Query<FetchChatImageQuery.Data, FetchChatImageQuery.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous variables object out of Java serialization of the query; it
   * reads the enclosing data class's properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["msgId"] = msgId
      // Input.absent() leaves the "thumbnail" key out entirely, while a defined Input whose value
      // is null adds the key with a null value.
      if (thumbnail.defined) {
        result["thumbnail"] = thumbnail.value
      }
      result["uid"] = uid
      return result
    }

    // Writes the same keys as valueMap, with thumbnail gated the same way, so the request body and
    // the map agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("msgId", msgId)
      if (thumbnail.defined) {
        writer.writeBoolean("thumbnail", thumbnail.value)
      }
      writer.writeString("uid", uid)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The operation id is handed to the request composer and can identify the document when
   * auto-persisted queries are used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data and the wrapped data are the same type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * ByteString input is written into a Buffer so it takes the same BufferedSource parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full document text is
   * sent.
   */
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

  /**
   * fetchChatImage is nullable, so a null server value yields a Data holding null rather than a
   * parse failure.
   */
  data class Data(
    val fetchChatImage: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], fetchChatImage)
    }

    companion object {
      /**
       * Each argument maps to the variable of the same name; true marks the field nullable and
       * null means no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "fetchChatImage", "fetchChatImage", mapOf("msgId" to mapOf(
            "kind" to "Variable",
            "variableName" to "msgId"
          ), "thumbnail" to mapOf(
            "kind" to "Variable",
            "variableName" to "thumbnail"
          ), "uid" to mapOf(
            "kind" to "Variable",
            "variableName" to "uid"
          )), true, null)
      )

      /**
       * Reads index 0, the only response field, by the definition above.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          fetchChatImage = reader.readString(RESPONSE_FIELDS[0])
      )

      /**
       * Gives the same mapping as responseFieldMapper, but callers do not need a query instance to
       * use it.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "d81e8a40605a4d77ef7372360bed2ffa222eaa3376fadf78caa985d60554294c"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them; msgId and uid are required
     * while thumbnail is a nullable Boolean.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query fetchChatImage(\$msgId: String!, \$thumbnail: Boolean, \$uid: String!) {\n"
          + "  fetchChatImage(msgId: \$msgId, thumbnail: \$thumbnail, uid: \$uid)\n" + "}"
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "fetchChatImage"
    }
  }
}
