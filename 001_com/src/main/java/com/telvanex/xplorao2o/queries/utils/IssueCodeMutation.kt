/*
 * Builds an Apollo GraphQL mutation that asks the server to issue a verification code for a phone
 * number, and turns the reply into typed objects. The constructor values feed two things: the
 * variables map and the input marshaller. composeRequestBody sends those values together with the
 * minified query document. On the way back, parse hands the response to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and, from its nested
 * object, IssueCode. The overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT,
 * and the nested types reuse their read field tables when writing themselves back out.
 */
package com.telvanex.xplorao2o.queries.utils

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

data class IssueCodeMutation(val purpose: VerificationType, val countryCode: kotlin.String, val phoneNumber: kotlin.String) : Mutation<IssueCodeMutation.Data, IssueCodeMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For purpose, this map holds the VerificationType object itself, while marshaller writes its
    // rawValue string, so the two views store that key with different types.
    override fun valueMap(): Map<kotlin.String, Any?> = mutableMapOf<kotlin.String, Any?>().apply {
      put("purpose", purpose)
      put("countryCode", countryCode)
      put("phoneNumber", phoneNumber)
    }

    // The keys written here must match the $purpose, $countryCode and $phoneNumber names declared
    // in QUERY_DOCUMENT for the server to bind them to the mutation's arguments.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("purpose", purpose.rawValue)
      writer.writeString("countryCode", countryCode)
      writer.writeString("phoneNumber", phoneNumber)
    }
  }

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer so that both input kinds go through the same
   * BufferedSource parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true here, so the full query text is
   * always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This is the only overload that lets the caller choose both flags; all three arguments go
   * straight to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): kotlin.String = OPERATION_ID

  /**
   * Data is used both as the operation's data type and as its wrapped type, so nothing needs
   * converting.
   */
  override fun wrapData(data: Data?): Data? = data

  data class IssueCode(
    val __typename: kotlin.String = "VerificationCode",
    val registered: YesOrNo,
    val sent: YesOrNo,
    val ttl: kotlin.Int
  ) {
    /**
     * Each index refers to the matching entry in RESPONSE_FIELDS. Enums are written as their
     * rawValue strings, mirroring how invoke reads them back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], registered.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], sent.rawValue)
      writer.writeInt(RESPONSE_FIELDS[3], ttl)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("registered", "registered", null, false, null),
          ResponseField.forEnum("sent", "sent", null, false, null),
          ResponseField.forInt("ttl", "ttl", null, false, null)
      )

      /**
       * Every field is declared non-null, so if the reader returns null for any of them, the !!
       * throws a NullPointerException. The enum strings are turned into values through
       * YesOrNo.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): IssueCode = IssueCode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          registered = reader.readString(RESPONSE_FIELDS[1])!!.let { YesOrNo.safeValueOf(it) },
          sent = reader.readString(RESPONSE_FIELDS[2])!!.let { YesOrNo.safeValueOf(it) },
          ttl = reader.readInt(RESPONSE_FIELDS[3])!!
      )

      fun Mapper() = object : ResponseFieldMapper<IssueCode> {
        override fun map(responseReader: ResponseReader): IssueCode = invoke(responseReader)
      }
    }
  }

  /**
   * The forObject field is flagged optional (true), so a null issueCode in the reply yields
   * Data(null) rather than a parse failure.
   */
  data class Data(val issueCode: IssueCode?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], issueCode?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that each argument of issueCode takes its value from the
       * operation variable of the same name, matching the keys in valueMap.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              "issueCode", "issueCode", mapOf<kotlin.String, Any?>(
              "purpose" to mapOf<kotlin.String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "purpose"
              ),
              "countryCode" to mapOf<kotlin.String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "countryCode"
              ),
              "phoneNumber" to mapOf<kotlin.String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "phoneNumber"
              )
          ), true, null
          )
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          issueCode = reader.readObject<IssueCode>(RESPONSE_FIELDS[0]) { IssueCode.invoke(it) }
      )

      fun Mapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "f8575c839050e8c5ad0da9b1e862933394aefd340b1aa1df1b9494da2f624cc9"

    /**
     * ${'$'} produces a literal dollar sign, which stops Kotlin from treating $purpose as a string
     * template. trimMargin strips everything up to each leading '|', and minify then compacts the
     * whitespace.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
            """
    |mutation IssueCode(${'$'}purpose: VerificationType!, ${'$'}countryCode: String!, ${'$'}phoneNumber: String!) {
    |  issueCode(purpose: ${'$'}purpose, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber) {
    |    __typename
    |    registered
    |    sent
    |    ttl
    |  }
    |}""".trimMargin()
        )

        /**
         * The returned name matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): kotlin.String = "IssueCode"
        }
  }
}
