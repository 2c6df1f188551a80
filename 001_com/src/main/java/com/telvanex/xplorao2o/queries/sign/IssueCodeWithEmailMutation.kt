/*
 * Defines a GraphQL mutation that asks the server to issue a verification code to an email address
 * for a given purpose, and maps the reply into typed Kotlin objects through Apollo's operation
 * API. The constructor values become the request variables. composeRequestBody serialises them
 * together with the minified query document. parse hands the response bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data in turn reads
 * the nested IssueCodeWithEmail, whose enum strings are turned into YesOrNo values.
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
import com.telvanex.xplorao2o.type.VerificationType
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * purpose and emailAddress are the two required variables ($purpose: VerificationType!,
 * $emailAddress: String!) declared in QUERY_DOCUMENT.
 */
data class IssueCodeWithEmailMutation(
  val purpose: VerificationType,
  val emailAddress: String
) : Mutation<IssueCodeWithEmailMutation.Data, IssueCodeWithEmailMutation.Data, Operation.Variables> {

  /**
   * The raw Data is returned unchanged, so the operation's public result type is Data itself.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Sends the full query text and turns off automatic persisted queries, with the default scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation=this,
      autoPersistQueries=false,
      withQueryDocument=true,
      scalarTypeAdapters=ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation=this,
      autoPersistQueries=false,
      withQueryDocument=true,
      scalarTypeAdapters=scalarTypeAdapters
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation=this,
      autoPersistQueries=autoPersistQueries,
      withQueryDocument=withQueryDocument,
      scalarTypeAdapters=scalarTypeAdapters
  )

  /**
   * Each parse overload ends in the BufferedSource form. A ByteString is first copied into a fresh
   * okio Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->
    writer.writeString("purpose", this@IssueCodeWithEmailMutation.purpose.rawValue)
    writer.writeString("emailAddress", this@IssueCodeWithEmailMutation.emailAddress)
    }

    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        this["purpose"] = this@IssueCodeWithEmailMutation.purpose
        this["emailAddress"] = this@IssueCodeWithEmailMutation.emailAddress
    }
  }

  data class Data(val issueCodeWithEmail: IssueCodeWithEmail?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
    writer.writeObject(IssueCodeWithEmailMutation.Data.RESPONSE_FIELDS[0], issueCodeWithEmail?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference by name, so the field's arguments resolve against
       * variables(). The trailing true marks the object as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("issueCodeWithEmail", "issueCodeWithEmail", mapOf<String, Any>(
          "purpose" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "purpose"),
          "emailAddress" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "emailAddress")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject returns null when the server sends null for this field, which is why the Data
        // property is nullable.
        val issueCodeWithEmail=reader.readObject<IssueCodeWithEmail>(RESPONSE_FIELDS[0])
        { reader -> IssueCodeWithEmail.invoke(reader) }

        return Data(issueCodeWithEmail = issueCodeWithEmail)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to "VerificationCode", so callers building one by hand need only the three
   * payload fields.
   */
  data class IssueCodeWithEmail(
    val __typename: String = "VerificationCode",
    val registered: YesOrNo,
    val sent: YesOrNo,
    val ttl: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
    writer.writeString(IssueCodeWithEmailMutation.IssueCodeWithEmail.RESPONSE_FIELDS[0],
    __typename)
    writer.writeString(IssueCodeWithEmailMutation.IssueCodeWithEmail.RESPONSE_FIELDS[1],
    registered.rawValue)
    writer.writeString(IssueCodeWithEmailMutation.IssueCodeWithEmail.RESPONSE_FIELDS[2], sent.rawValue)
    writer.writeInt(IssueCodeWithEmailMutation.IssueCodeWithEmail.RESPONSE_FIELDS[3], ttl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("registered", "registered", null, false, null),
        ResponseField.forEnum("sent", "sent", null, false, null),
        ResponseField.forInt("ttl", "ttl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): IssueCodeWithEmail {
        // These fields are declared non-null. If the server omits one, !! throws
        // NullPointerException, and parsing this object fails.
        val __typename=reader.readString(RESPONSE_FIELDS[0])!!
        val registered=reader.readString(RESPONSE_FIELDS[1])!!
        val sent=reader.readString(RESPONSE_FIELDS[2])!!
        // readInt yields Int?. The !! check comes later, inside the constructor call.
        val ttl=reader.readInt(RESPONSE_FIELDS[3])
        return IssueCodeWithEmail(
          __typename = __typename ,
          registered = YesOrNo.safeValueOf(registered) ,
          sent = YesOrNo.safeValueOf(sent) ,
          ttl = ttl!!
        )
      }

      fun Mapper(): ResponseFieldMapper<IssueCodeWithEmail> = ResponseFieldMapper {
          IssueCodeWithEmail.invoke(it) }
    }
  }

  companion object {
    /**
     * This value is returned as-is by operationId().
     */
    const val OPERATION_ID: String =
        "9e8c1d059ca1221f79983e90c4258a54af8de8093b0557fa99971f3e118186a9"

    /**
     * ${'$'} puts a literal dollar sign into the text so Kotlin does not treat $purpose as a
     * template. trimMargin strips the leading '|' margins before the text is minified, once, when
     * the class loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """|mutation IssueCodeWithEmail(${'$'}purpose: VerificationType!, ${'$'}emailAddress: String!) {
      |  issueCodeWithEmail(purpose: ${'$'}purpose, emailAddress: ${'$'}emailAddress) {
      |    __typename
      |    registered
      |    sent
      |    ttl
      |  }
      |}""".trimMargin()
        )

    /**
     * The name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IssueCodeWithEmail"
    }
  }
}
