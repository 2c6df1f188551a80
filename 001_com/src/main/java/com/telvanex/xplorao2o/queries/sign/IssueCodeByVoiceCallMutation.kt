/*
 * Defines the GraphQL mutation issueCodeByVoiceCall for Apollo. It takes a country code, phone
 * number and previous token as String variables and returns an object holding a nullable token.
 * composeRequestBody serializes the query text and the variables. parse hands the response to
 * SimpleOperationResponseParser, which builds Data through Data.Mapper, and Data in turn reads the
 * nested IssueCodeByVoiceCall. In both Data and IssueCodeByVoiceCall, the invoke reader and the
 * marshaller index the same RESPONSE_FIELDS array, so the order of that array must stay as it is.
 */
package com.telvanex.xplorao2o.queries.sign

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

data class IssueCodeByVoiceCallMutation(
  val countryCode: String,
  val phoneNumber: String,
  val previousToken: String
) : Mutation<IssueCodeByVoiceCallMutation.Data, IssueCodeByVoiceCallMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the response data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The ByteString overload and the overloads without adapters all end up here, using
   * ScalarTypeAdapters.DEFAULT when no adapters are given. The parser builds Data through
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These two overloads pass autoPersistQueries = false and withQueryDocument = true, so the full
   * query text goes into the body along with the variables.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variable names declared in QUERY_DOCUMENT. All three are String!
    // there, which the non-null Kotlin types already guarantee.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("countryCode", countryCode)
      put("phoneNumber", phoneNumber)
      put("previousToken", previousToken)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("countryCode", countryCode)
      writer.writeString("phoneNumber", phoneNumber)
      writer.writeString("previousToken", previousToken)
    }
  }

  data class Data(
    val issueCodeByVoiceCall: IssueCodeByVoiceCall?
  ) : Operation.Data {
    /**
     * writeObject receives null when issueCodeByVoiceCall is null, which fits the field being
     * declared optional below.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer
        ->
      writer.writeObject(RESPONSE_FIELDS[0], issueCodeByVoiceCall?.marshaller())
    }

    companion object {
      /**
       * Each argument entry marks the field argument as coming from the operation variable of the
       * same name. The trailing true declares the whole object nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("issueCodeByVoiceCall", "issueCodeByVoiceCall",
            mapOf<String, Any>(
        "countryCode" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "countryCode"
        ),
        "phoneNumber" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "phoneNumber"
        ),
        "previousToken" to mapOf<String, Any>(
        "kind" to "Variable",
        "variableName" to "previousToken"
        )
        ), true, null)
      )

      /**
       * readObject yields null when the response's issueCodeByVoiceCall is null, giving Data(null)
       * instead of an error.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            IssueCodeByVoiceCall.invoke(reader)
          }
          )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class IssueCodeByVoiceCall(
    val __typename: String = "EmailVerificationToken",
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("token", "token", null, true, null)
      )

      /**
       * __typename is declared non-null, so the !! throws if the response lacks it. Token may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): IssueCodeByVoiceCall {
        return IssueCodeByVoiceCall(
          reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<IssueCodeByVoiceCall> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "issueCodeByVoiceCall"
    }

    /**
     * ${'$'} puts a literal dollar sign into the string so the GraphQL variable markers are not
     * read as Kotlin templates. trimMargin strips the bars, then minify compacts the whitespace.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
      |mutation issueCodeByVoiceCall(${'$'}countryCode: String!, ${'$'}phoneNumber: String!, ${'$'}previousToken: String!) {
      |  issueCodeByVoiceCall(countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber, previousToken: ${'$'}previousToken) {
      |    __typename
      |    token
      |  }
      |}
    """.trimMargin())

    /**
     * operationId() returns this value to identify the document in the request.
     */
    const val OPERATION_ID: String = "02c96c138694ddc31dff7c5c3d2a0db3dc637c92eae4089e4a1e005e24a2f382"
  }
}
