/*
 * Defines a GraphQL query that looks up watch records by up to three optional string arguments
 * (imei, qrCode, deviceKey) and parses the reply into typed objects. The query's variables feed
 * both the request body and the field arguments. The composeRequestBody overloads hand the query
 * to OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper, then Data.invoke, then WatchImei.invoke for each list item.
 * Each RESPONSE_FIELDS array is read and written by index, so its order must stay in step with the
 * marshaller and invoke code that uses it.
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
 * Each argument defaults to Input.absent(), which leaves it out of the request entirely. A defined
 * Input whose value is null is still sent, as an explicit null.
 */
data class WatchImeiQuery(
    val imei: Input<kotlin.String> = Input.absent(),
    val qrCode: Input<kotlin.String> = Input.absent(),
    val deviceKey: Input<kotlin.String> = Input.absent()
) : Query<WatchImeiQuery.Data, WatchImeiQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variables map from defined inputs only. For example, with only imei defined
        // as "123", the map is {imei=123}. With no input defined, the map is empty and the server
        // receives all three arguments as unset.
        override fun valueMap(): Map<kotlin.String, Any?> = mutableMapOf<String, Any?>()
            .apply {
                if (imei.defined) {
                    put("imei", imei.value)
                }
                if (qrCode.defined) {
                    put("qrCode", qrCode.value)
                }
                if (deviceKey.defined) {
                    put("deviceKey", deviceKey.value)
                }
            }

        // Writes the same keys under the same defined checks as valueMap, in the same order. Any
        // variable added here must also be added to valueMap and to the $-parameters of
        // QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (imei.defined) {
                writer.writeString("imei", imei.value)
            }
            if (qrCode.defined) {
                writer.writeString("qrCode", qrCode.value)
            }
            if (deviceKey.defined) {
                writer.writeString("deviceKey", deviceKey.value)
            }
        }
    }

    /**
     * Default body: no automatic persisted query, the full query document included, and the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags go straight through to the composer, so a caller can choose between sending the
     * document and relying on operationId.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which affects how the custom ID field is decoded.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so the source-based parse can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All parse overloads end here. The parser uses responseFieldMapper to turn the response's
     * data object into Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): kotlin.String = OPERATION_ID

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    /**
     * Returns the data unchanged, because this query's data and its wrapped data are the same
     * type.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    companion object {
        /**
         * Returned by operationId().
         */
        const val OPERATION_ID: String = "a9b2bb25fb2a04b55dee19256a95f1209283363db6c5d908b4d618f0fd11def8"

        /**
         * In the raw string, ${'$'} yields a literal $ for the GraphQL variables, and trimMargin
         * strips the leading | margins. The minifier then reduces the text to the compact form
         * that is sent.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
          """
            |query WatchImei(${'$'}imei: String, ${'$'}qrCode: String, ${'$'}deviceKey: String) {
            |  watchImei(imei: ${'$'}imei, qrCode: ${'$'}qrCode, deviceKey: ${'$'}deviceKey) {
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
            |    create
            |    update
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "WatchImei"
        }
    }

    /**
     * The result is a nullable list of nullable records. A null list and a list that contains
     * nulls are both kept as they arrive.
     */
    data class Data(
        val watchImei: List<WatchImei?>?
    ) : Operation.Data {
        /**
         * Each item is written through its own marshaller. A null item writes a null object, so
         * the list keeps its length.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS.get(0), watchImei) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The field's arguments are stored as variable references by name rather than as
             * literal values, so they are resolved against variables() when the field is read or
             * cached. The true flag marks the field optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forList("watchImei", "watchImei", mapOf<kotlin.String,
                  Any>("imei" to mapOf<kotlin.String, Any>("kind" to "Variable", "variableName" to "imei"),
                  "qrCode" to
              mapOf<kotlin.String, Any>("kind" to "Variable", "variableName" to "qrCode"), "deviceKey" to
              mapOf<kotlin.String, Any>("kind" to "Variable", "variableName" to "deviceKey")), true, null)
            )

            /**
             * Each list element is read as an object and built by WatchImei.invoke. The whole list
             * comes back null when the response field is null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val watchImei = readList<WatchImei>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<WatchImei> { reader ->
                            WatchImei.invoke(reader)
                    }
                }
                Data(watchImei = watchImei)
            }

            /**
             * A standalone mapper that does the same as responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * __typename defaults to "WatchImei" for objects built in code. When parsed, it takes the
     * value from the response.
     */
    data class WatchImei(
        val __typename: kotlin.String = "WatchImei",
        val id: kotlin.String?,
        val imei: kotlin.String?,
        val deviceKey: kotlin.String?,
        val vendorName: kotlin.String?,
        val groupName: kotlin.String?,
        val status: FullStatus?,
        val qrCode: kotlin.String?,
        val qrT: kotlin.String?,
        val qrC: kotlin.String?,
        val bt: kotlin.String?,
        val os: kotlin.String?,
        val osName: kotlin.String?,
        val osVersion: kotlin.String?,
        val eid: kotlin.String?,
        val create: kotlin.Int?,
        val update: kotlin.Int?
    ) {
        /**
         * The write order follows RESPONSE_FIELDS by index. Index 1 must stay the CustomTypeField
         * because of the cast below.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            // The cast is needed because writeCustom accepts only a CustomTypeField. It succeeds
            // only because index 1 is built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS.get(2), imei)
            writer.writeString(RESPONSE_FIELDS.get(3), deviceKey)
            writer.writeString(RESPONSE_FIELDS.get(4), vendorName)
            writer.writeString(RESPONSE_FIELDS.get(5), groupName)
            // The enum is written back as its raw string, which is how it is read in invoke.
            writer.writeString(RESPONSE_FIELDS.get(6), status?.rawValue)
            writer.writeString(RESPONSE_FIELDS.get(7), qrCode)
            writer.writeString(RESPONSE_FIELDS.get(8), qrT)
            writer.writeString(RESPONSE_FIELDS.get(9), qrC)
            writer.writeString(RESPONSE_FIELDS.get(10), bt)
            writer.writeString(RESPONSE_FIELDS.get(11), os)
            writer.writeString(RESPONSE_FIELDS.get(12), osName)
            writer.writeString(RESPONSE_FIELDS.get(13), osVersion)
            writer.writeString(RESPONSE_FIELDS.get(14), eid)
            writer.writeInt(RESPONSE_FIELDS.get(15), create)
            writer.writeInt(RESPONSE_FIELDS.get(16), update)
        }

        companion object {
            /**
             * __typename is the only field declared non-optional. Every other field is marked
             * optional and may be null.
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
              ResponseField.forInt("create", "create", null, true, null),
              ResponseField.forInt("update", "update", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): WatchImei = reader.run {
                // The !! throws a NullPointerException when __typename is missing, which fails the
                // whole parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // ID is a custom scalar. It is decoded to a String through the CustomType.ID
                // adapter from the scalar adapters passed to parse.
                val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val imei = readString(RESPONSE_FIELDS[2])
                val deviceKey = readString(RESPONSE_FIELDS[3])
                val vendorName = readString(RESPONSE_FIELDS[4])
                val groupName = readString(RESPONSE_FIELDS[5])
                // A null raw status stays null without calling safeValueOf. Only a present string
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
                // create and update are read as nullable Ints and stay null when absent.
                val create = readInt(RESPONSE_FIELDS[15])
                val update = readInt(RESPONSE_FIELDS[16])
                WatchImei(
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
                  create = create,
                  update = update
                )
            }

            /**
             * Lets callers map a single WatchImei object outside of Data.
             */
            fun Mapper(): ResponseFieldMapper<WatchImei> = ResponseFieldMapper { WatchImei.invoke(it) }
        }
    }
}
