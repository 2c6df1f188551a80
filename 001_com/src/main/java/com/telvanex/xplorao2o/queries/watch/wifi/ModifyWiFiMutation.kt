/*
 * Defines a GraphQL mutation that changes a Wi-Fi entry, found by id, with an optional new name
 * and password, and reads back one nullable integer. The mutation object gives the Apollo runtime
 * its minified document, variables and name. composeRequestBody turns these into a request body.
 * Every parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Name and password are sent only when their Input is defined, so an absent
 * field is left out of the request rather than sent as null.
 */
package com.telvanex.xplorao2o.queries.watch.wifi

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
 * Only wifiId is required. A defined Input whose value is null is still written, as an explicit
 * null, while Input.absent() omits the field entirely.
 */
data class ModifyWiFiMutation (
    val wifiId: String,
    val name: Input<String> = Input.absent(),
    val password: Input<String> = Input.absent()
  ) : Mutation<ModifyWiFiMutation.Data, ModifyWiFiMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: ModifyWiFiMutation.Data?): ModifyWiFiMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Each parse overload falls through to the next: a ByteString is wrapped in an okio Buffer, and
   * a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString): Response<ModifyWiFiMutation.Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)

  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ModifyWiFiMutation.Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)

  }

  override fun parse(source: BufferedSource):
      Response<ModifyWiFiMutation.Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)

  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ModifyWiFiMutation.Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)

  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The default body sets no auto-persist flag and includes the full query document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables:Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller must stay in step. Both always include wifiId and add each optional
    // field only when it is defined.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("wifiId", wifiId)
        if (name.defined) {
          put("name", name.value)
        }
        if (password.defined) {
          put("password", password.value)
        }
      }
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("wifiId", wifiId)
        if (name.defined) {
          it.writeString("name", name.value)
        }
        if (password.defined) {
          it.writeString("password", password.value)
        }
      }
    }
  }

  data class Data(
      val modifyWiFi: Int?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // The value is written under the single descriptor in RESPONSE_FIELDS. A null value is
      // accepted because that descriptor is marked nullable.
      return ResponseFieldMarshaller { it.writeInt(RESPONSE_FIELDS[0], modifyWiFi) }
    }

    companion object  {
      /**
       * Each GraphQL argument points to the variable of the same name. The true argument marks the
       * result field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("modifyWiFi", "modifyWiFi", mapOf<String, Any>("wifiId" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "wifiId"), "name" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "name"), "password" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "password")), true, null)
          )

      /**
       * Reads with the same descriptor the marshaller writes with, so both must keep using index
       * 0.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          modifyWiFi = reader.readInt(RESPONSE_FIELDS[0])
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value. The request body composer can send it for persisted-query
     * lookups.
     */
    const val OPERATION_ID: String =
        "22d3509e0f37fd82e4b9c8af3ee032a59e095e5426242876094a6e3bad2b2c7c"

    /**
     * trimMargin strips the leading bars, and minify then compacts the whitespace. Each ${'$'}
     * produces a literal dollar sign for the GraphQL variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation ModifyWiFi(${'$'}wifiId : String!, ${'$'}name : String, ${'$'}password : String) {
        |  modifyWiFi(wifiId: ${'$'}wifiId, name: ${'$'}name, password: ${'$'}password)
        |}
        """.trimMargin())

    /**
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ModifyWiFi"
      }
    }
  }
}
