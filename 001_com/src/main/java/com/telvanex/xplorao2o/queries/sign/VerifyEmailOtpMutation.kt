/*
 * Defines a GraphQL mutation for the Apollo client that sends an email and a verification code and
 * reads back a single nullable Boolean. The variables object supplies both arguments when a
 * request body is built, and every composeRequestBody overload hands the operation to
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data from a ResponseReader. Data reads and writes its one
 * field through the same RESPONSE_FIELDS entry, so that entry fixes the JSON key for both
 * directions.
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

data class VerifyEmailOtpMutation(
    val email: String,
    val verifyCode: String) : Mutation<VerifyEmailOtpMutation.Data, VerifyEmailOtpMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; it holds no state of its own and reads email and verifyCode
   * from the enclosing instance on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys written here must match the $email and $verifyCode names declared in
    // QUERY_DOCUMENT, or the server receives unbound variables.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("email", this@VerifyEmailOtpMutation.email)
      writer.writeString("verifyCode", this@VerifyEmailOtpMutation.verifyCode)
    }

    public override fun valueMap(): Map<String, Any> = mapOf(
      "email" to this@VerifyEmailOtpMutation.email,
      "verifyCode" to this@VerifyEmailOtpMutation.verifyCode
    )
  }

  /**
   * Uses the defaults for this operation: the full query text is sent, persisted queries are off,
   * and the default scalar adapters apply.
   */
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Only this overload lets the caller choose whether to send the query text or use persisted
   * queries; both flags pass through unchanged.
   */
  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so the byte-string overloads share the BufferedSource
   * path below.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The parser calls this with a reader positioned on the response data object.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { it
      ->
    Data(it)
  }

  /**
   * The operation's data type and its wrapped type are both Data, so no conversion is needed.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public data class Data(
    public val verifyEmailOtp: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeBoolean(RESPONSE_FIELDS[0], verifyEmailOtp)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared optional, so a missing or null value gives a Data whose
        // verifyEmailOtp is null.
        val verifyEmailOtp = readBoolean(RESPONSE_FIELDS[0])
        Data(
          verifyEmailOtp = verifyEmailOtp
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { it -> invoke(it) }

      /**
       * Each argument refers to a variable by name, so the actual values come from variables()
       * when the request is built.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
          responseName = "verifyEmailOtp",
          fieldName = "verifyEmailOtp",
          arguments = mapOf(
              "email" to mapOf(
                "kind" to "Variable",
                "variableName" to "email"
              ),
              "verifyCode" to mapOf(
                "kind" to "Variable",
                "variableName" to "verifyCode"
              )
            ),
          optional = true,
          conditions = null
        )
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9630aa95ba90a6f2162ffc54bd14679b7c93fbc598fc173436eb5e3de992b3ec"

    /**
     * Minified once, when the companion is initialized. ${'$'} produces a literal dollar sign
     * inside the Kotlin string.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation VerifyEmailOtp(${'$'}email: String!, ${'$'}verifyCode: String!) {
            verifyEmailOtp(email: ${'$'}email, verifyCode: ${'$'}verifyCode)
          }
          """.trimIndent()
        )

    /**
     * Returns the same name that the mutation declares in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "VerifyEmailOtp"
    }
  }
}
