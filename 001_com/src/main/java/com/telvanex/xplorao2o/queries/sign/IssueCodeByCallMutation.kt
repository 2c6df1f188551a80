/*
 * Describes a GraphQL mutation that asks the server to issue a code by call for an optional phone
 * number and country code, and reads the reply as a nullable Boolean. The mutation value supplies
 * the query document, operation id and name, and a variables object that writes only the inputs
 * that are defined. Request bodies are built by OperationRequestBodyComposer. Replies are read by
 * SimpleOperationResponseParser, which builds Data through the Data mapper.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so an instance built with no arguments sends an empty
 * variables map rather than explicit nulls.
 */
data class IssueCodeByCallMutation(
  val phoneNumber: Input<String> = Input.absent(),
  val countryCode: Input<String> = Input.absent()
) :
    Mutation<IssueCodeByCallMutation.Data, IssueCodeByCallMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so wrapping hands the value back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every other parse overload ends up here: the ByteString forms first copy the bytes into an
   * okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Matches the three-argument form with automatic persisted queries off (false) and the full
   * query document included (true).
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The field is nullable because RESPONSE_FIELDS declares it optional (the true passed to
   * forBoolean), so a null in the reply is kept as null.
   */
  data class Data(val issueCodeByCall: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeBoolean(RESPONSE_FIELDS[0], issueCodeByCall)
    }

    companion object {
      /**
       * The arguments map binds each field argument to the operation variable of the same name, so
       * the server takes the values from the variables that are sent.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forBoolean("issueCodeByCall", "issueCodeByCall", mapOf("phoneNumber" to mapOf(
          "kind" to "Variable",
          "variableName" to "phoneNumber"
      ), "countryCode" to mapOf(
          "kind" to "Variable",
          "variableName" to "countryCode"
      )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          issueCodeByCall = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * valueMap and marshaller apply the same defined check. An Input that is defined but holds null
   * is written as an explicit null, while an absent one is left out entirely.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val __result = mutableMapOf<String, Any?>()
      phoneNumber.let { if (it.defined) __result["phoneNumber"] = it.value }
      countryCode.let { if (it.defined) __result["countryCode"] = it.value }
      return __result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      phoneNumber.let { if (it.defined) writer.writeString("phoneNumber", it.value) }
      countryCode.let { if (it.defined) writer.writeString("countryCode", it.value) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "8d87475e417841579e0ef0fa1cc705f8a530741557ec80a540478731d58cb128"

    /**
     * The backslash escapes stop Kotlin from reading $phoneNumber and $countryCode as string
     * templates. Minifying compacts the whitespace before the document is sent.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation issueCodeByCall(\$phoneNumber: String, \$countryCode: String) {\n  issueCodeByCall(phoneNumber: \$phoneNumber, countryCode: \$countryCode)\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name inside QUERY_DOCUMENT, which is issueCodeByCall.
      override fun name(): String = "issueCodeByCall"
    }
  }
}
