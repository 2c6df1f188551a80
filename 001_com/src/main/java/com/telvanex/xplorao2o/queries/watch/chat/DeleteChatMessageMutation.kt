/*
 * Defines an Apollo GraphQL mutation that sends a uid and msgId to the server's deleteMsg field
 * and gets back a nullable integer. To build a request, the class passes itself, its variables and
 * QUERY_DOCUMENT to OperationRequestBodyComposer. The response bytes go to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader. Data reads and writes its one field through the same RESPONSE_FIELDS entry, so
 * parsing and marshalling stay in step.
 */
package com.telvanex.xplorao2o.queries.watch.chat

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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteChatMessageMutation(
  val uid: String,
  val msgId: String
) : Mutation<DeleteChatMessageMutation.Data, DeleteChatMessageMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must use the same keys as the $uid and $msgId names in
    // QUERY_DOCUMENT, or the server receives unbound variables.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      result["msgId"] = msgId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("uid", uid)
      writer.writeString("msgId", msgId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both overloads without flags send the full query text with persisted queries off; only the
   * three-argument overload lets a caller choose.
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

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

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

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so that every parse overload ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  data class Data(
    val deleteMsg: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], deleteMsg)
    }

    companion object {
        /**
         * The argument map binds deleteMsg's uid and msgId arguments to the operation variables of
         * the same names; the true flag marks the field nullable, so a null result is read as
         * null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forInt("deleteMsg",
                "deleteMsg", mapOf<String, Any>(
                "uid" to mapOf("kind" to "Variable",
                "variableName" to "uid"),
                "msgId" to mapOf("kind" to "Variable",
                "variableName" to "msgId")
            ), true, null))


        /**
         * Reads only the first response field; responseFieldMapper and Mapper both reach this
         * through Data(it).
         */
        operator fun invoke(reader: ResponseReader): Data {
            val deleteMsg = reader.readInt(RESPONSE_FIELDS[0])
            return Data(
                deleteMsg
            )
        }
        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }

  }

  companion object {

      /**
       * operationId returns this fixed string, which is not computed from QUERY_DOCUMENT at
       * runtime, so editing the query does not change it.
       */
      const val OPERATION_ID: String = "ff38727ec63b85d4bf7cc8d5cd91a222b411116a71b8e255051f778201871f63"
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteChatMessage"
        }

  /**
   * ${'$'} yields a literal dollar sign, so Kotlin does not read $uid as string interpolation.
   */
  val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation DeleteChatMessage(${'$'}uid: String!, ${'$'}msgId: String!) {\n" +
              "  deleteMsg(uid: ${'$'}uid, msgId: ${'$'}msgId)\n" +
              "}")
  }


}
