/*
 * Sends a GraphQL mutation that asks the server to issue an email verification code for a given
 * purpose, optionally for a given email address and tied to an earlier token, and reads back a
 * token. The mutation object holds its variables, and the request composer writes them as JSON
 * through the variables marshaller. Parsing goes through SimpleOperationResponseParser, which
 * calls the response field mapper to build Data, and Data in turn reads the nested IssueEmailCode
 * object. Equality and hashing depend only on the three constructor arguments.
 */
package com.telvanex.xplorao2o.queries.sign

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class IssueEmailCodeMutation(
  val purpose: EmailAndPhoneVerificationType,
  val email: Input<String> = Input.absent(),
  val previousToken: Input<String> = Input.absent()
) : Mutation<IssueEmailCodeMutation.Data, IssueEmailCodeMutation.Data, Operation.Variables> {
  /**
   * This object captures the enclosing mutation so that it can read its current fields, and it is
   * left out of the Java-serialized form.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["purpose"] = this@IssueEmailCodeMutation.purpose
      // An absent Input leaves out its key entirely. A defined Input adds its key with whatever
      // value it holds, including null.
      if (this@IssueEmailCodeMutation.email.defined) {
        this["email"] = this@IssueEmailCodeMutation.email.value
      }
      if (this@IssueEmailCodeMutation.previousToken.defined) {
        this["previousToken"] = this@IssueEmailCodeMutation.previousToken.value
      }
    }

    // Writes the same keys under the same conditions as valueMap, so the two must change together.
    // Purpose is written as its rawValue string rather than as the enum object.
    override fun marshaller() = InputFieldMarshaller {
      writer ->
          writer.writeString("purpose", purpose.rawValue)
          if (email.defined) {
            writer.writeString("email", email.value)
          }
          if (previousToken.defined) {
            writer.writeString("previousToken", previousToken.value)
          }
    }
  }

  /**
   * Data is both the parsed type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the full document text is sent
   * along with the variables.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Wraps the bytes in an Okio Buffer so that both input forms share one parsing path.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  override fun toString(): String {
    val purpose = this.purpose
    val email = this.email
    val previousToken = this.previousToken
    return "IssueEmailCodeMutation(purpose=$purpose, email=$email, previousToken=$previousToken)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IssueEmailCodeMutation) return false
    val that = other as IssueEmailCodeMutation
    return (purpose == that.purpose) && (email == that.email) && (previousToken == that.previousToken)
  }

  override fun hashCode(): Int {
    var result = purpose.hashCode()
    result = 31 * result + email.hashCode()
    result = 31 * result + previousToken.hashCode()
    return result
  }

  companion object {
    /**
     * Fixed id returned by operationId(). When requests are composed with autoPersistQueries it
     * identifies this document, so it belongs with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "444ebc60a1d685704e2272dbd16f7a5e1a736567c51408f6bb289a371eab5baf"
    /**
     * The ${'$'} escapes produce literal dollar signs for the GraphQL variables, and trimMargin
     * strips the leading margin bars. Only purpose is non-null (!) in the document, which matches
     * email and previousToken being Input wrappers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation IssueEmailCode(${'$'}purpose: EmailAndPhoneVerificationType!, ${'$'}email: String, ${'$'}previousToken: String) {
        |  issueEmailCode(purpose: ${'$'}purpose, email: ${'$'}email, previousToken: ${'$'}previousToken) {
        |    __typename
        |    token
        |  }
        |}
        """.trimMargin())

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IssueEmailCode"
    }
  }

  /**
   * The default __typename applies only when an instance is built in code. When the object is read
   * from a response, the value comes from the server.
   */
  data class IssueEmailCode(
    val __typename: String = "EmailVerificationToken",
    val token: String?
  ) {
    /**
     * Indexes 0 and 1 refer to __typename and token, in the order given by RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], token)
    }

    override fun toString(): String = "IssueEmailCode(__typename=$__typename, token=$token)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is IssueEmailCode) return false
      val that = other as IssueEmailCode
      return (__typename == that.__typename) && (token == that.token)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null token hashes to 0 through Kotlin's nullable hashCode extension.
      result = 31 * result + token.hashCode()
      return result
    }

    companion object {
      /**
       * The fourth argument marks the field as optional: __typename is required and token may be
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null)
      )

      /**
       * The !! throws a NullPointerException when the response has no __typename or holds null for
       * it. A null token is kept as null.
       */
      operator fun invoke(reader: ResponseReader): IssueEmailCode = IssueEmailCode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<IssueEmailCode> = ResponseFieldMapper.invoke {
          IssueEmailCode(it) }
    }
  }

  /**
   * issueEmailCode is declared optional in RESPONSE_FIELDS, so a response with null for this field
   * yields Data holding null.
   */
  data class Data(
    val issueEmailCode: IssueEmailCode?
  ) : Operation.Data {
    /**
     * A null issueEmailCode passes a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
          writer.writeObject(RESPONSE_FIELDS[0], issueEmailCode?.marshaller())
    }

    override fun toString(): String = "Data(issueEmailCode=$issueEmailCode)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      val that = other as Data
      return (issueEmailCode == that.issueEmailCode)
    }

    override fun hashCode(): Int {
      var result = issueEmailCode.hashCode()
      return result
    }

    companion object {
      /**
       * The arguments map records that each field argument is taken from the variable of the same
       * name. These names must match the keys written by valueMap and the marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("issueEmailCode", "issueEmailCode",
            mapOf<String, Any?>(
              "purpose" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "purpose"),
              "email" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "email"),
              "previousToken" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "previousToken")),
            true, null)
      )

      /**
       * readObject hands the nested reader to the lambda. It gives null when the field is null in
       * the response.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          issueEmailCode = reader.readObject<IssueEmailCode>(RESPONSE_FIELDS[0]) { reader ->
                IssueEmailCode(reader) }
      )

      /**
       * Mapper gives the same result as responseFieldMapper() on the mutation, both building Data
       * from a ResponseReader.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }
}
