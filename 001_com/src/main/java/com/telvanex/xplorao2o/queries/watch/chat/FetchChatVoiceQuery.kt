/*
 * Defines a GraphQL query that sends two string variables, uid and msgId, and reads back one
 * nullable string, fetchChatVoice. The variables object supplies those values both as a map and
 * through a writer, and the key names must match the $-variables in QUERY_DOCUMENT. Responses go
 * through SimpleOperationResponseParser, which uses Data.Mapper to read the single declared field.
 * Every overload of composeRequestBody and parse ends in one of two calls, with the query text
 * included and default scalar adapters unless the caller supplies others.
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

data class FetchChatVoiceQuery(
  val uid: String,
  val msgId: String
) : Query<FetchChatVoiceQuery.Data, FetchChatVoiceQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must equal the variable names in QUERY_DOCUMENT and the "variableName" entries in
    // RESPONSE_FIELDS, or the server gets no value for them.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["uid"] = uid
      result["msgId"] = msgId
      return result
    }

    // Writes the same two values as valueMap, both as plain strings, into the request body's
    // variables.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("uid", uid)
        writer.writeString("msgId", msgId)
      }
    }
  }

  /**
   * The result type and the raw Data are the same type, so data is passed through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?) = data

  override fun variables(): Operation.Variables = variables

  data class Data(
    val fetchChatVoice: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], fetchChatVoice)
      }
    }

    companion object {
      /**
       * Index 0 is the only entry and is shared by the marshaller and invoke. The argument map
       * ties the field to the uid and msgId variables, and the true flag marks it optional, so a
       * null value is accepted.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("fetchChatVoice", "fetchChatVoice",
                mapOf(
                        "uid" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "uid"
                        ),
                        "msgId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "msgId"
                        )
                ), true, null)
      )

      /**
       * Builds Data by reading that one field; a missing or null value gives fetchChatVoice =
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          fetchChatVoice = reader.readString(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "778587f1ec48753d3b9c816433a24e901b1417cf2cdacb683549aa1707a77b58"

    /**
     * ${'$'} writes a literal dollar sign so that Kotlin does not read $uid as a string template;
     * the text is minified once, when the companion is loaded.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FetchChatVoice(${'$'}uid : String!, ${'$'}msgId : String!) {
          |  fetchChatVoice(uid: ${'$'}uid, msgId: ${'$'}msgId)
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchChatVoice"
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Default body: query text included, automatic persisted queries off, default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Keeps the same defaults as the no-argument overload but uses the adapters the caller passes.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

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
   * Copies the bytes into a fresh Buffer so that parsing follows the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)
}
