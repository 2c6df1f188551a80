/*
 * Defines the GetReviewStatus GraphQL query for Apollo. It holds the uid argument, the minified
 * query text and the operation id, plus the logic that turns a JSON response into a nullable
 * Boolean. A client composes the request body from this object, and that body embeds the uid
 * variable. The client later hands the response bytes to parse, which goes through the response
 * field mapper to build Data.
 */
package com.telvanex.xplorao2o.queries.review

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

data class GetReviewStatusQuery(
  val uid: String
) : Query<GetReviewStatusQuery.Data, GetReviewStatusQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization leaves it out. Because it is declared in the body, it
   * is also not part of data class equality, which depends only on uid.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a fresh map holding the single uid entry.
    override fun valueMap(): Map<String, Any> {
      val map = mutableMapOf<String, Any>()
      map.put("uid", uid)
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
      }
    }
  }


  /**
   * getReviewStatus is nullable, so a null value in the response yields Data(null).
   */
  data class Data(
    val getReviewStatus: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], getReviewStatus)
    }

    companion object {
      /**
       * The single field descriptor: its response name and field name are both getReviewStatus,
       * its uid argument is bound to the query variable uid, it is marked optional and it has no
       * conditions. The marshaller and invoke both read it at index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("getReviewStatus", "getReviewStatus", mapOf<String,
          Any>("uid" to mapOf<String,
          Any>("kind" to "Variable", "variableName" to "uid")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        getReviewStatus = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      /**
       * Exposes the same parsing as invoke, wrapped as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3b1e6e76d5378ece25ed9243a58c8a32c9f53f65e9938f53ec4ea67eb0665982"

    /**
     * Each ${'$'} template puts a literal dollar sign into the raw string; the text is minified
     * once, when the companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetReviewStatus(${'$'}uid: String!) {
        |  getReviewStatus(uid: ${'$'}uid)
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetReviewStatus"
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is its own wrapped type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: GetReviewStatusQuery.Data?): GetReviewStatusQuery.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      responseReader -> Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * The ByteString is written into an okio Buffer and then parsed like any other source.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * The overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Uses the same defaults as the adapter-taking overload: no automatic persisted query, and the
   * full query document included.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Lets the caller choose persisted-query mode and whether the document text is included in the
    // body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }
}
