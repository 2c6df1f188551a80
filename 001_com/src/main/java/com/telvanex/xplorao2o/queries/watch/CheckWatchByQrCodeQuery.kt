/*
 * Defines a GraphQL query for the Apollo client that sends an optional qrCode variable and turns
 * the response into a nullable list of watch records. The outer class supplies the document, name
 * and variables. Every parse overload ends in SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper, and Data reads each list item through CheckWatchByQrCode.invoke.
 * The marshallers go the other way and write the same fields. Each RESPONSE_FIELDS array is read
 * by index, so the array, the reader and the writer must keep the same positions.
 */
package com.telvanex.xplorao2o.queries.watch

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * qrCode defaults to Input.absent(), which leaves the variable out of both valueMap and the
 * request body. A defined Input whose value is null is still sent. Only qrCode takes part in
 * data-class equality and copy, because operationVariables is not a constructor property.
 */
data class CheckWatchByQrCodeQuery(
  val qrCode: Input<String> = Input.absent()
) : Query<CheckWatchByQrCodeQuery.Data, CheckWatchByQrCodeQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = operationVariables

  /**
   * Uses the default scalar adapters; callers that need custom scalar mapping pass their own to
   * the two-argument overload.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Always sends the full document text and never auto-persisted queries. Use the three-argument
   * overload to change either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every other parse overload ends here, passing this operation so the parser can reach
   * responseFieldMapper.
   */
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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * One entry of the result list. The __typename default applies only when the class is built by
   * hand, because invoke always passes the value read from the response. Every other property is
   * nullable, matching the true nullability flag in RESPONSE_FIELDS.
   */
  data class CheckWatchByQrCode(
    val __typename: String = "WatchImei",
    val id: String?,
    val imei: String?,
    val deviceKey: String?,
    val vendorName: String?,
    val groupName: String?,
    val status: FullStatus?,
    val qrCode: String?,
    val qrT: String?,
    val qrC: String?,
    val bt: String?,
    val os: String?,
    val osName: String?,
    val osVersion: String?,
    val eid: String?,
    val serviceName: String?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes the fields in array order. status is written as its rawValue string, so a null status
     * is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom ID scalar, so it goes through writeCustom, and the cast to
      // CustomTypeField is needed to reach that overload.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], imei)
      writer.writeString(RESPONSE_FIELDS[3], deviceKey)
      writer.writeString(RESPONSE_FIELDS[4], vendorName)
      writer.writeString(RESPONSE_FIELDS[5], groupName)
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], qrCode)
      writer.writeString(RESPONSE_FIELDS[8], qrT)
      writer.writeString(RESPONSE_FIELDS[9], qrC)
      writer.writeString(RESPONSE_FIELDS[10], bt)
      writer.writeString(RESPONSE_FIELDS[11], os)
      writer.writeString(RESPONSE_FIELDS[12], osName)
      writer.writeString(RESPONSE_FIELDS[13], osVersion)
      writer.writeString(RESPONSE_FIELDS[14], eid)
      writer.writeString(RESPONSE_FIELDS[15], serviceName)
      writer.writeInt(RESPONSE_FIELDS[16], create)
      writer.writeInt(RESPONSE_FIELDS[17], update)
    }

    companion object {
      /**
       * Each entry gives the response name, field name, no arguments, nullability and no
       * conditions. Only __typename is non-nullable, and id is the only custom-scalar field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("imei", "imei", null, true, null),
        ResponseField.forString("deviceKey", "deviceKey", null, true, null),
        ResponseField.forString("vendorName", "vendorName", null, true, null),
        ResponseField.forString("groupName", "groupName", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("qrCode", "qrCode", null, true, null),
        ResponseField.forString("qrT", "qrT", null, true, null),
        ResponseField.forString("qrC", "qrC", null, true, null),
        ResponseField.forString("bt", "bt", null, true, null),
        ResponseField.forString("os", "os", null, true, null),
        ResponseField.forString("osName", "osName", null, true, null),
        ResponseField.forString("osVersion", "osVersion", null, true, null),
        ResponseField.forString("eid", "eid", null, true, null),
        ResponseField.forString("serviceName", "serviceName", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CheckWatchByQrCode = reader.run {
        // The !! throws if __typename is missing, so a response entry without it fails to parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val imei = readString(RESPONSE_FIELDS[2])
        val deviceKey = readString(RESPONSE_FIELDS[3])
        val vendorName = readString(RESPONSE_FIELDS[4])
        val groupName = readString(RESPONSE_FIELDS[5])
        // A null or missing status stays null without calling safeValueOf; only a present string
        // is converted to FullStatus.
        val status = readString(RESPONSE_FIELDS[6])?.let { FullStatus.safeValueOf(it) }
        val qrCode = readString(RESPONSE_FIELDS[7])
        val qrT = readString(RESPONSE_FIELDS[8])
        val qrC = readString(RESPONSE_FIELDS[9])
        val bt = readString(RESPONSE_FIELDS[10])
        val os = readString(RESPONSE_FIELDS[11])
        val osName = readString(RESPONSE_FIELDS[12])
        val osVersion = readString(RESPONSE_FIELDS[13])
        val eid = readString(RESPONSE_FIELDS[14])
        val serviceName = readString(RESPONSE_FIELDS[15])
        val create = readInt(RESPONSE_FIELDS[16])
        val update = readInt(RESPONSE_FIELDS[17])
        CheckWatchByQrCode(
          __typename = __typename,
          id = id,
          imei = imei,
          deviceKey = deviceKey,
          vendorName = vendorName,
          groupName = groupName,
          status = status,
          qrCode = qrCode,
          qrT = qrT,
          qrC = qrC,
          bt = bt,
          os = os,
          osName = osName,
          osVersion = osVersion,
          eid = eid,
          serviceName = serviceName,
          create = create,
          update = update
        )
      }

      /**
       * Exposes invoke as a ResponseFieldMapper for callers that map a single entry on its own.
       */
      fun Mapper(): ResponseFieldMapper<CheckWatchByQrCode> = ResponseFieldMapper.invoke { responseReader ->
        CheckWatchByQrCode.invoke(responseReader)
      }
    }
  }

  /**
   * Both the list and each of its elements may be null, so an absent result and an empty list stay
   * distinct.
   */
  data class Data(
    val checkWatchByQrCode: List<CheckWatchByQrCode?>?
  ) : Operation.Data {
    /**
     * writeList gets a possibly null list, and a null element is written as writeObject(null).
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], checkWatchByQrCode, { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      })
    }

    companion object {
      /**
       * The arguments map declares that the field's qrCode argument comes from the operation
       * variable named qrCode, matching the argument in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("checkWatchByQrCode", "checkWatchByQrCode", mapOf<String, Any>(
          "qrCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "qrCode")),
        true,
        null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readList calls the lambda once per element, and each element is read as a nested object
        // through CheckWatchByQrCode.invoke.
        val checkWatchByQrCode = readList<CheckWatchByQrCode>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<CheckWatchByQrCode> { reader ->
            CheckWatchByQrCode.invoke(reader)
          }
        }
        Data(
          checkWatchByQrCode = checkWatchByQrCode
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d9008153e259093af01a35d11c2dc734dc6e0075dbbe37a83c631ffc556ef687"

    /**
     * Minified once, when the companion is initialised. The selection set must name every field
     * that CheckWatchByQrCode reads, so a new field means updating this text, RESPONSE_FIELDS,
     * invoke and marshaller together. ${'$'} puts a literal dollar sign into the raw string, where
     * a bare $ would start a template, and trimMargin removes everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CheckWatchByQrCode(${'$'}qrCode: String) {
          |  checkWatchByQrCode(qrCode: ${'$'}qrCode) {
          |    __typename
          |    id
          |    imei
          |    deviceKey
          |    vendorName
          |    groupName
          |    status
          |    qrCode
          |    qrT
          |    qrC
          |    bt
          |    os
          |    osName
          |    osVersion
          |    eid
          |    serviceName
          |    create
          |    update
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name(). The string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CheckWatchByQrCode"
    }
  }

  /**
   * kotlin.jvm.Transient keeps this computed view of qrCode out of Java serialization.
   */
  @Transient
  private val operationVariables: Operation.Variables = object : Operation.Variables() {
    // Example: an absent input gives an empty map, a defined "abc" gives qrCode mapped to "abc",
    // and a defined null gives qrCode mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (qrCode.defined) {
        result["qrCode"] = qrCode.value
      }
      return result
    }

    // Uses the same defined check as valueMap, so the written request variables always agree with
    // the map.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (qrCode.defined) {
          writer.writeString("qrCode", qrCode.value)
        }
      }
    }
  }
}
