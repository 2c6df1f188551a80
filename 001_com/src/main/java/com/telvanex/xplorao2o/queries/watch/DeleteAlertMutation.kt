/*
 * Defines a GraphQL mutation that sends one string variable, rid, to the deleteAlert field and
 * reads back a nullable boolean. The variables object supplies rid both as a map and through a
 * marshaller, and composeRequestBody puts these together with the query document or operation id
 * to build the request. Every parse overload ends in the BufferedSource overload. That overload
 * hands the stream to SimpleOperationResponseParser, which uses responseFieldMapper to build Data
 * from a ResponseReader.
 */
package com.telvanex.xplorao2o.queries.watch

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

data class DeleteAlertMutation(
  val rid: String
) : Mutation<DeleteAlertMutation.Data, DeleteAlertMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("rid", this@DeleteAlertMutation.rid)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("rid", this@DeleteAlertMutation.rid)
    }
  }

  /**
   * Sends the full query text without automatic persisted queries and uses the default scalar
   * adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this@DeleteAlertMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this@DeleteAlertMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Falls back to default scalar adapters; the ByteString forms are wrapped in an okio Buffer so
   * they reach the same stream parser.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun toString(): String = "DeleteAlertMutation(rid=$rid)"

  /**
   * Returns the data unchanged because this operation uses Data as both its data and wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Returned by operationId() and used to identify the operation when the query text is left
     * out.
     */
    const val OPERATION_ID: String =
        "6fa5723047c3bc63310af6a088efa6d9505f37af879039583664f03ef36a6d31"

    /**
     * Minified once, when the companion is initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation deleteAlert(${'$'}rid: String!) {
      |  deleteAlert(rid: ${'$'}rid)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "deleteAlert"
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The only overload that lets the caller choose the persisted-query and query-document flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@DeleteAlertMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Data(it) resolves to the companion invoke, which reads the one boolean field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Example:
   * ```
   * {
   *   "deleteAlert": false
   * }
   * ```
   */
  data class Data(
    val deleteAlert: Boolean?
  ) : Operation.Data {
    /**
     * Writes the value back through the same field descriptor used for reading, so serialized data
     * matches the response shape.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.deleteAlert)
    }

    companion object {
      /**
       * The field takes the rid argument bound to the $rid variable, and the true flag allows a
       * null value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("deleteAlert","deleteAlert",mapOf<String,
                Map<String,String>>("rid" to mapOf(
          "kind" to "Variable",
                "variableName" to "rid")),true,null)
      )

      /**
       * readBoolean can yield null, so a missing or null deleteAlert becomes Data(null) rather
       * than an error.
       */
      operator fun invoke(reader: ResponseReader): Data {
        Data(deleteAlert = reader.readBoolean(RESPONSE_FIELDS[0])).apply {
          return this
        }
      }

      /**
       * Gives callers a mapper equivalent to responseFieldMapper without needing a mutation
       * instance.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { invoke(it) }
    }
  }
}
