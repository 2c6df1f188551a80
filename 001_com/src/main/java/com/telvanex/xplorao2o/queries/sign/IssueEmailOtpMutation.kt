/*
 * Builds one GraphQL mutation for the Apollo client that sends a single email address and reads
 * back a success flag and a remaining-attempts count. The outer class handles the request side:
 * the variables, the minified query text, the operation name and id, and request-body composition,
 * which is delegated to OperationRequestBodyComposer. On the response side, parse hands the bytes
 * to SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * reads the nested IssueEmailOtp object. Each nested type's RESPONSE_FIELDS array is indexed by
 * position in both its reader and its marshaller, so those indices must stay aligned.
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

data class IssueEmailOtpMutation(
  val email: String
) : Mutation<IssueEmailOtpMutation.Data, IssueEmailOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
  
    // Writes the one variable matching $email: String! in the query document, under the same name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("email", email)
    }
  
    override fun valueMap(): Map<String, Any> = mutableMapOf<String,Any>(            "email" to email            
    )
  }

  /**
   * __typename has a default so callers can build an instance by hand, but invoke always sets it
   * from the response.
   */
  data class IssueEmailOtp(
    val __typename: String = "IssueEmailOtpResponse",
    val success: Boolean,
    val remainingAttempts: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
        writer.writeInt(RESPONSE_FIELDS[2], remainingAttempts)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forInt("remainingAttempts", "remainingAttempts", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): IssueEmailOtp {
        // All three fields are declared non-null, so each !! throws a NullPointerException if the
        // response returns null for that field or leaves it out.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val success: Boolean = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val remainingAttempts: Int = reader.readInt(RESPONSE_FIELDS[2])!!
        return IssueEmailOtp(
          __typename, success, remainingAttempts
        )
      }

      fun Mapper(): ResponseFieldMapper<IssueEmailOtp> = ResponseFieldMapper.invoke<IssueEmailOtp> { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class Data(
    val issueEmailOtp: IssueEmailOtp?
  ) : Operation.Data {
    /**
     * A null issueEmailOtp is written as a null object rather than being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], issueEmailOtp?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells the reader that issueEmailOtp takes email from the operation
       * variable named email, not from a literal. The true flag marks the object nullable, so
       * readObject returns null for a null value without calling the lambda.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forObject("issueEmailOtp", "issueEmailOtp", mapOf<String, Any>(
            "email" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "email"
            )
            ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val issueEmailOtp: IssueEmailOtp? = reader.readObject<IssueEmailOtp>(RESPONSE_FIELDS[0]) { reader ->
            IssueEmailOtp.invoke(reader)
            }
        return Data(
          issueEmailOtp
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b2f8af73f93bc6d409a4a33139162dd4a1e5510ab91b33141443755cc6675072"

    /**
     * Minified once, when the companion object initializes. ${'$'} emits a literal dollar sign,
     * because a bare $ would start Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation IssueEmailOtp(${'$'}email: String!) {
      |  issueEmailOtp(email: ${'$'}email) {
      |    __typename
      |    success
      |    remainingAttempts
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IssueEmailOtp"
    }
  }

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This overload and the next one send the full query document with persisted queries off; only
   * the three-argument overload lets callers change those flags.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this,false,true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,false,true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a fresh okio Buffer, so both byte-based overloads end in the BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(responseReader) resolves to the companion's invoke operator, not the constructor, because
   * the argument is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
    Data(responseReader)
  }

  override fun variables(): Operation.Variables = variables
}
