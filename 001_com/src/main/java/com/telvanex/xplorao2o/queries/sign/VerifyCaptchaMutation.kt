/*
 * Describes the verifyCaptcha GraphQL mutation for the Apollo runtime. The constructor arguments
 * become the operation's variables, QUERY_DOCUMENT and OPERATION_NAME identify the operation, and
 * OperationRequestBodyComposer builds the request body from all three. Responses travel the other
 * way: SimpleOperationResponseParser reads the JSON with the mapper from responseFieldMapper,
 * which builds Data and then its nested VerifyCaptcha. Each nested class reads and writes its
 * fields by index into its own RESPONSE_FIELDS array, so the array order and the read and write
 * code must stay in step.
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
import com.telvanex.xplorao2o.type.AppType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two non-null strings are always sent. The four Input wrappers default to absent, which
 * leaves their keys out of the variables entirely. An Input that is defined but holds null still
 * sends its key, with a null value.
 */
data class VerifyCaptchaMutation(
  val captchaString: String,
  val type: String,
  val app: Input<AppType> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val countryCode: Input<String> = Input.absent()
) : Mutation<VerifyCaptchaMutation.Data, VerifyCaptchaMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds raw Kotlin values, so app appears as the AppType enum itself, while the
    // marshaller writes its rawValue string. For example, with only email defined the map has
    // three keys: captchaString, type and email.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("captchaString", captchaString)
      put("type", type)
      if (app.defined) {
        put("app", app.value)
      }
      if (email.defined) {
        put("email", email.value)
      }
      if (phoneNumber.defined) {
        put("phoneNumber", phoneNumber.value)
      }
      if (countryCode.defined) {
        put("countryCode", countryCode.value)
      }
    }

    // Uses the same defined checks as valueMap, so both views of the variables carry the same set
    // of keys.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("captchaString", captchaString)
      writer.writeString("type", type)
      if (app.defined) {
        // The safe call means a defined app holding null writes a null value rather than throwing.
        writer.writeString("app", app.value?.rawValue)
      }
      if (email.defined) {
        writer.writeString("email", email.value as String?)
      }
      if (phoneNumber.defined) {
        writer.writeString("phoneNumber", phoneNumber.value as String?)
      }
      if (countryCode.defined) {
        writer.writeString("countryCode", countryCode.value as String?)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    Data.Mapper()

  /**
   * This overload and the next fix autoPersistQueries to false and withQueryDocument to true, so
   * the full document text is always in the body. Only the three-argument overload lets a caller
   * change either flag.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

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

  /**
   * Every parse overload funnels into the last one. A ByteString is first written into a fresh
   * okio Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * verifyCaptcha is nullable and its field is declared optional (the true argument to forObject),
   * so a null verifyCaptcha in the response parses to Data(null).
   */
  data class Data(
    val verifyCaptcha: VerifyCaptcha?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyCaptcha?.marshaller())
    }

    companion object {
      /**
       * Each argument refers to the variable of the same name rather than to a literal value,
       * mirroring the argument list in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("verifyCaptcha", "verifyCaptcha", mapOf<String, Any?>(
          "captchaString" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "captchaString"
          ),
          "type" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "type"
          ),
          "app" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "app"
          ),
          "email" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "email"
          ),
          "phoneNumber" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "phoneNumber"
          ),
          "countryCode" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "countryCode"
          )
        ), true, null)
      )

      /**
       * The reader passed into the lambda is scoped to the verifyCaptcha object, and
       * VerifyCaptcha(reader) resolves to that class's companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          verifyCaptcha = reader.readObject<VerifyCaptcha>(RESPONSE_FIELDS[0]) { reader ->
            VerifyCaptcha(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The "CaptchaVerify" default applies only to direct construction; a parsed object takes
   * whatever __typename the server sent.
   */
  data class VerifyCaptcha(
    val __typename: String = "CaptchaVerify",
    val token: String?,
    val score: String?
  ) {
    /**
     * Index 1 is token and index 2 is score, matching RESPONSE_FIELDS; reordering that array
     * without changing these writes and the reads would swap the two values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeString(RESPONSE_FIELDS[2], score)
    }

    companion object {
      /**
       * __typename is declared non-optional (false) while token and score are optional, which
       * matches the !! applied on read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forString("score", "score", null, true, null)
      )

      /**
       * A missing or null __typename makes the !! throw NullPointerException instead of yielding a
       * VerifyCaptcha.
       */
      operator fun invoke(reader: ResponseReader): VerifyCaptcha {
        return VerifyCaptcha(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          token = reader.readString(RESPONSE_FIELDS[1]),
          score = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<VerifyCaptcha> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * A fixed hex string returned by operationId(); nothing recomputes it when QUERY_DOCUMENT is
     * edited.
     */
    const val OPERATION_ID: String =
        "d5342a68cfa5787ae021c7a99cf2b9a4800b1d8e932f80cbb69ac6e91f6bc1d1"

    /**
     * trimMargin strips each line up to its leading |, and ${'$'} yields a literal dollar sign so
     * the GraphQL variable names are not read as Kotlin templates. The result is minified once,
     * when the companion object initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |mutation verifyCaptcha(${'$'}captchaString: String!, ${'$'}type: String!, ${'$'}app: AppType, ${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}countryCode: String) {
      |  verifyCaptcha(captchaString: ${'$'}captchaString, type: ${'$'}type, app: ${'$'}app, email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, countryCode: ${'$'}countryCode) {
      |    __typename
      |    token
      |    score
      |  }
      |}
      """.trimMargin()
        )

    /**
     * Returns "verifyCaptcha", matching the mutation's name in QUERY_DOCUMENT rather than the
     * Kotlin class name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyCaptcha"
    }
  }
}
