/*
 * Defines a GraphQL mutation that sends one non-null string id to the server's removeAvatar field
 * and reads back a nullable integer. The outer class gives Apollo the query text, name, operation
 * id and variables. composeRequestBody serializes them into a request body. Each parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper to build Data from a
 * ResponseReader.
 */
package com.telvanex.xplorao2o.queries.campaign.avatar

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

data class RemoveAvatarMutation(
  val id: String
) : Mutation<RemoveAvatarMutation.Data, RemoveAvatarMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so the result passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $id variable declared in QUERY_DOCUMENT, or the server gets no
      // value for it.
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("id", id)
    }
  }

  data class Data(
    val removeAvatar: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 must stay in step with RESPONSE_FIELDS and with the read in invoke, so writing and
      // reading use the same field.
      it.writeInt(RESPONSE_FIELDS[0], removeAvatar)
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the $id variable; true marks the field
       * optional, matching the nullable Int, and null means no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("removeAvatar", "removeAvatar", mapOf<String, Any>("id" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        removeAvatar = reader.readInt(RESPONSE_FIELDS[0])
      )

      /**
       * Builds Data the same way as responseFieldMapper, through invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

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

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "bf051bd82237398323aa49779320d0dbe62fce0d266b34085b4e84e6b0016bc4"

    // Extra whitespace in the text is collapsed before it is stored and sent.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation RemoveAvatar(\$id: String!) {\n" +
          "  removeAvatar(id: \$id)\n" +
          "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAvatar"
    }
  }
}
