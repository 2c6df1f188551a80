/*
 * Defines an Apollo GraphQL mutation that removes one safe zone, identified by the zoneId it is
 * built with. The variables object exposes zoneId both as a value map and through a marshaller,
 * and OperationRequestBodyComposer uses it when building request bodies. Every parse overload ends
 * in SimpleOperationResponseParser, which builds Data through responseFieldMapper by reading the
 * single nullable int field removeSafeZone.
 */
package com.telvanex.xplorao2o.queries.watch.sZone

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

data class RemoveSafeZoneMutation(
  val zoneId: String
) : Mutation<RemoveSafeZoneMutation.Data, RemoveSafeZoneMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The defaults send the full query document (withQueryDocument true) and no automatic
   * persisted-query hash (autoPersistQueries false).
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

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

  override fun parse(byteString: ByteString): Response<RemoveSafeZoneMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Writing the bytes into an okio Buffer sends this overload on to the BufferedSource version, so
   * every parse path shares one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RemoveSafeZoneMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RemoveSafeZoneMutation.Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Data is returned unchanged because the operation's raw and wrapped data types are the same
   * class.
   */
  override fun wrapData(data: RemoveSafeZoneMutation.Data?): RemoveSafeZoneMutation.Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
        "zoneId" to zoneId
    )

    // The key "zoneId" must match the $zoneId variable declared in QUERY_DOCUMENT, or the server
    // cannot bind the argument.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("zoneId", zoneId)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<RemoveSafeZoneMutation.Data> =
    ResponseFieldMapper { RemoveSafeZoneMutation.Data(it) }

  data class Data(
    val removeSafeZone: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], removeSafeZone)
    }

    companion object {
      /**
       * The argument map ties the field's zoneId argument to the zoneId variable; the true flag
       * marks the field optional, so readInt may return null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("removeSafeZone", "removeSafeZone", mapOf(
              "zoneId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "zoneId"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): RemoveSafeZoneMutation.Data = reader.run {
        val removeSafeZone = readInt(RESPONSE_FIELDS[0])
        RemoveSafeZoneMutation.Data(removeSafeZone)
      }

      /**
       * Builds the same mapper that responseFieldMapper returns, since both delegate to invoke.
       */
      fun Mapper(): ResponseFieldMapper<RemoveSafeZoneMutation.Data> = ResponseFieldMapper {
        RemoveSafeZoneMutation.Data.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); this identifier can stand in for the document when the request
     * body is composed with autoPersistQueries set.
     */
    const val OPERATION_ID: String =
        "891f1b74e552e26767e7a7d6b80b21d38cdb3a5987dcaf3dc901abcfabe3579a"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading pipes,
     * and minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation RemoveSafeZone(${'$'}zoneId : String!) {
          |  removeSafeZone(zoneId: ${'$'}zoneId)
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name RemoveSafeZone declared in the document.
      override fun name(): String = "RemoveSafeZone"
    }
  }
}
