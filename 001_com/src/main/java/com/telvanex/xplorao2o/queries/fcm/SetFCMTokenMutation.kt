/*
 * Defines a GraphQL mutation that sends a client id, an FCM token, a user language and optional
 * device details to the server, and reads back a nullable Boolean. The operation supplies a fixed
 * id, a minified query document and a name. OperationRequestBodyComposer builds request bodies
 * from this object, and SimpleOperationResponseParser turns responses into Data through
 * responseFieldMapper. Variables come from the private variables object, which always writes the
 * required fields and writes each optional Input only when it is defined. terminalType and
 * isAndroid are literals in the document, not variables.
 */
package com.telvanex.xplorao2o.queries.fcm

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * clientId, fcmToken and userLang are non-null to match the String! declarations in the document.
 * The other inputs default to Input.absent(), which leaves them out of the request entirely; a
 * defined Input holding null is still written, as an explicit null.
 */
data class SetFCMTokenMutation(val clientId: String, val fcmToken: String, val manufacturer: Input<String> = Input.absent(), val brand: Input<String> = Input.absent(), val model: Input<String> = Input.absent(), val osVer: Input<String> = Input.absent(), val userLang: String, val timeZone: Input<String> = Input.absent()) : Mutation<SetFCMTokenMutation.Data, SetFCMTokenMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Wraps the bytes in an okio Buffer so that parsing goes through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Passing false and true means automatic persisted queries are off and the full query document
    // goes into the body; composeRequestBody() below uses the same flags with default scalar
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * setFCMToken is nullable because RESPONSE_FIELDS declares the field optional, so a null from
   * the server reads back as null.
   */
  data class Data(val setFCMToken: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], setFCMToken)
    }

    companion object {
      /**
       * Holds one field. Its argument map mirrors the document: each variable appears as a
       * Variable reference, while terminalType and isAndroid are fixed values. The trailing true
       * marks the field as optional, and null means no conditions apply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean("setFCMToken", "setFCMToken", mapOf<String, Any>("clientId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "clientId"), "fcmToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "fcmToken"), "terminalType" to "ANDROID", "manufacturer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "manufacturer"), "brand" to mapOf<String, Any>("kind" to "Variable", "variableName" to "brand"), "model" to mapOf<String, Any>("kind" to "Variable", "variableName" to "model"), "osVer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "osVer"), "userLang" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userLang"), "timeZone" to mapOf<String, Any>("kind" to "Variable", "variableName" to "timeZone"), "isAndroid" to "true"),true, null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      /**
       * Reads by RESPONSE_FIELDS[0], the same entry that marshaller writes, so the read and the
       * write stay on the same field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it belongs to QUERY_DOCUMENT, so editing the document without
     * this id leaves the two out of step.
     */
    const val OPERATION_ID: String = "f8f9457be0b77decac59b6506249fd72d8319f37844b7ec5dd0d302a9600a8e4"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips everything up to
     * each leading bar, and minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation setFCMToken(${'$'}clientId: String!, ${'$'}fcmToken: String!, ${'$'}manufacturer: String, ${'$'}brand: String, ${'$'}model: String, ${'$'}osVer: String, ${'$'}userLang: String!, ${'$'}timeZone: String) {
        |  setFCMToken(clientId: ${'$'}clientId, fcmToken: ${'$'}fcmToken, terminalType: ANDROID, manufacturer: ${'$'}manufacturer, brand: ${'$'}brand, model: ${'$'}model, osVer: ${'$'}osVer, userLang: ${'$'}userLang, timeZone: ${'$'}timeZone, isAndroid: true)
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "setFCMToken"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional keys are added only when defined. For example, with manufacturer = Input.absent()
    // the map has no "manufacturer" key, while Input.optional(null) would put a null entry under
    // that key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["clientId"] = this@SetFCMTokenMutation.clientId
      this["fcmToken"] = this@SetFCMTokenMutation.fcmToken
      if (this@SetFCMTokenMutation.manufacturer.defined) {
        this["manufacturer"] = this@SetFCMTokenMutation.manufacturer.value
      }
      if (this@SetFCMTokenMutation.brand.defined) {
        this["brand"] = this@SetFCMTokenMutation.brand.value
      }
      if (this@SetFCMTokenMutation.model.defined) {
        this["model"] = this@SetFCMTokenMutation.model.value
      }
      if (this@SetFCMTokenMutation.osVer.defined) {
        this["osVer"] = this@SetFCMTokenMutation.osVer.value
      }
      this["userLang"] = this@SetFCMTokenMutation.userLang
      if (this@SetFCMTokenMutation.timeZone.defined) {
        this["timeZone"] = this@SetFCMTokenMutation.timeZone.value
      }
    }

    // Writes the same keys in the same order and under the same defined checks as valueMap. A
    // variable that is added or removed must be changed in both places, and in QUERY_DOCUMENT and
    // RESPONSE_FIELDS as well.
    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("clientId", clientId)
                writer.writeString("fcmToken", fcmToken)
                if (this@SetFCMTokenMutation.manufacturer.defined) {
                    writer.writeString("manufacturer", this@SetFCMTokenMutation.manufacturer.value)
                }
                if (this@SetFCMTokenMutation.brand.defined) {
                    writer.writeString("brand", this@SetFCMTokenMutation.brand.value)
                }
                if (this@SetFCMTokenMutation.model.defined) {
                    writer.writeString("model", this@SetFCMTokenMutation.model.value)
                }
                if (this@SetFCMTokenMutation.osVer.defined) {
                    writer.writeString("osVer", this@SetFCMTokenMutation.osVer.value)
                }
                writer.writeString("userLang", userLang)
                if (this@SetFCMTokenMutation.timeZone.defined) {
                    writer.writeString("timeZone", this@SetFCMTokenMutation.timeZone.value)
                }
            }
        }
    }
  }
}
