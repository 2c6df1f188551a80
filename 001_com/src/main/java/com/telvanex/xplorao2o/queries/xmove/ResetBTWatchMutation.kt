/*
 * Defines an Apollo GraphQL mutation that sends one string `uid` to the server's `resetBTWatch`
 * field and reads back a nullable boolean. The outer class supplies the operation id, the minified
 * query text and the name, and builds request bodies through `OperationRequestBodyComposer`. Every
 * `parse` overload ends in `SimpleOperationResponseParser`, which builds `Data` through
 * `responseFieldMapper`. The variables object writes the `uid` value under the same key that the
 * query declares. `Data` reads and writes its single field through one shared `ResponseField`
 * definition.
 */
package com.telvanex.xplorao2o.queries.xmove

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

data class ResetBTWatchMutation(
  val uid: String
) : Mutation<ResetBTWatchMutation.Data, ResetBTWatchMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses the default scalar adapters and never enables automatic persisted queries, so the full
   * query document is always embedded.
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

  /**
   * Unlike the two fixed overloads above, this one passes the caller's persisted-query and
   * query-document flags straight through.
   */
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

  override fun parse(byteString: ByteString): Response<Data> = parse(
      byteString = byteString,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Copies the bytes into an okio `Buffer`, so byte-string input takes the same streaming path as
   * a `BufferedSource`.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(
      source = Buffer().write(byteString),
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun parse(source: BufferedSource): Response<Data> = parse(
      source = source,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * `Data` needs no wrapping, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper, which delegates to `Data`'s `invoke` operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.Companion.invoke { responseReader ->
    Data(responseReader)
  }

  override fun toString() = "ResetBTWatchMutation(uid=$uid)"

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both `valueMap` and `marshaller` must use the key `uid` to match `$uid` in the query
    // document.
    override fun valueMap(): Map<String, Any> = mapOf("uid" to uid)

    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.Companion.invoke { writer ->
      writer.writeString("uid", uid)
    }
  }

  data class Data(
    val resetBTWatch: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.Companion.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], resetBTWatch)
    }

    override fun toString() = "Data(resetBTWatch=$resetBTWatch)"

    companion object {
      /**
       * The arguments map binds the field's `uid` argument to the operation variable `uid`; `true`
       * marks the field optional, and `null` means no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	  ResponseField.forBoolean("resetBTWatch", "resetBTWatch", mapOf(
	      "uid" to mapOf(
		  "kind" to "Variable",
		  "variableName" to "uid"
	      )
	  ), true, null)
      )

      /**
       * Index 0 is the only declared field, and `readBoolean` may yield null when the server
       * returns a null value.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          resetBTWatch = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      /**
       * Gives the same mapping as `responseFieldMapper` without needing a mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.Companion.invoke { responseReader
	  ->
	invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
	"68725ae0517e12a5dcd465fcd1f1f5192d839ff1fe13da35be5f1a626ca41e06"

    /**
     * `${'$'}` emits a literal dollar sign so Kotlin does not interpolate `uid`; `trimMargin`
     * strips the bars and indentation before minifying.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
           """
        |mutation ResetBTWatch(${'$'}uid: String!) {
        |  resetBTWatch(uid: ${'$'}uid)
        |}
        """.trimMargin()
    )

    /**
     * This name must match the operation name written in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ResetBTWatch"
    }
  }
}
