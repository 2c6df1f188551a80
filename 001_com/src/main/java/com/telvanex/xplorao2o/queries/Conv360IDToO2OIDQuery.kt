/*
 * Defines a GraphQL query operation for the Apollo client that sends two optional string inputs,
 * qid and deviceId, to the conv360IDToO2OID field and turns the reply into nested immutable data
 * classes. On the way out, the variables object writes only the inputs that are defined, and
 * composeRequestBody packs them with QUERY_DOCUMENT. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, which reads
 * Conv360IDToO2OID, which in turn reads Qid and DeviceId. Each response class keeps a private
 * RESPONSE_FIELDS array, and its marshaller and invoke must use the same index order.
 */
package com.telvanex.xplorao2o.queries

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

/**
 * Both inputs default to Input.absent(), so a caller who leaves one out sends no key for it at
 * all; a defined Input whose value is null is still passed to the writer, as a null.
 */
data class Conv360IDToO2OIDQuery(val qid: Input<String> = Input.absent(),val deviceId: Input<String> = Input.absent()): Query<Conv360IDToO2OIDQuery.Data, Conv360IDToO2OIDQuery.Data, Operation.Variables> {
    /**
     * The default body uses autoPersistQueries false and withQueryDocument true, so the full
     * QUERY_DOCUMENT text goes with each request.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Delegates to the two-argument parse with the default scalar adapters.
     */
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Same flags as the no-argument overload, but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)

    /**
     * All parse paths end here; the parser reads the response and builds Data through
     * responseFieldMapper().
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Writes the ByteString into a fresh okio Buffer so that byte input takes the same
     * BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name() = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Each call returns a new mapper that builds Data from the root reader through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs enter the map; for example, qid defined as "A1" with deviceId absent
        // gives {"qid": "A1"}.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
                if (qid.defined)
                    put("qid", qid.value)
                if (deviceId.defined)
                    put("deviceId", deviceId.value)
            }

        // Mirrors valueMap; the keys must match the $qid and $deviceId variable names in
        // QUERY_DOCUMENT and the argument map in Data.RESPONSE_FIELDS.
        override fun marshaller() = InputFieldMarshaller{
                writer ->
                if (qid.defined)
                    writer.writeString("qid", qid.value as String?)
                if (deviceId.defined)
                    writer.writeString("deviceId", deviceId.value as String?)
            }
    }

    override fun variables(): Operation.Variables = variables

    // response class for field conv360IDToO2OID, type 'ConvertID'
    data class Conv360IDToO2OID(val __typename: String = "ConvertID", val qid: Qid?, val deviceId: DeviceId?){
        // returns marshaller that handles writing value of field Conv360IDToO2OID to the response writer
        fun marshaller() = ResponseFieldMarshaller {
                // Writes the fields in RESPONSE_FIELDS order; a null qid or deviceId passes a null
                // marshaller, so that object is written as null.
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], qid?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], deviceId?.marshaller())
            }
    
        // holds the response fields and the mapper of this class
        companion object {
            /**
             * Indexes 0 to 2 are shared by marshaller and invoke; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.Companion.forObject(responseName = "qid", fieldName = "qid", arguments = null, optional = true, conditions = null),
                ResponseField.Companion.forObject(responseName = "deviceId", fieldName = "deviceId", arguments = null, optional = true, conditions = null)
                )
    
            /**
             * Wraps invoke so this type can be mapped from any ResponseReader positioned on a
             * ConvertID object.
             */
            fun Mapper(): ResponseFieldMapper<Conv360IDToO2OID> =
                // maps response fields to a Conv360IDToO2OID instance
                ResponseFieldMapper {
                    Conv360IDToO2OID(it)
                }
    
            /**
             * A missing __typename makes the !! throw a NullPointerException; qid and deviceId
             * come back null when the response holds null there, and otherwise the nested lambdas
             * build them.
             */
            operator fun invoke(reader: ResponseReader) = with(reader) {
                    Conv360IDToO2OID(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        qid = readObject(RESPONSE_FIELDS[1]) {
                                reader ->
                                Qid(reader)
                            },
                        deviceId = readObject(RESPONSE_FIELDS[2]) {
                                reader ->
                                DeviceId(reader)
                            }
                        )
                }
    
        }
    }
    
    // response class for field qid, type 'ConvertIDIn'
    data class Qid(val __typename: String = "ConvertIDIn", val ori: String?, val o2oId: String?){
        // returns marshaller that handles writing value of field Qid to the response writer
        fun marshaller() = ResponseFieldMarshaller {
                // ori and o2oId may be null, and both are written as they are.
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], ori)
                writer.writeString(RESPONSE_FIELDS[2], o2oId)
            }
    
        // holds the response fields and the mapper of this class
        companion object {
            /**
             * Same layout as DeviceId's array, since both map the ConvertIDIn type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.Companion.forString(responseName = "ori", fieldName = "ori", arguments = null, optional = true, conditions = null),
                ResponseField.Companion.forString(responseName = "o2oId", fieldName = "o2oId", arguments = null, optional = true, conditions = null)
                )
    
            fun Mapper(): ResponseFieldMapper<Qid> =
                // maps response fields to a Qid instance
                ResponseFieldMapper {
                    Qid(it)
                }
    
            /**
             * ori and o2oId are read without !!, so missing values become null; only a missing
             * __typename throws.
             */
            operator fun invoke(reader: ResponseReader) = with(reader) {
                    Qid(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        ori = readString(RESPONSE_FIELDS[1]),
                        o2oId = readString(RESPONSE_FIELDS[2])
                        )
                }
    
        }
    }
    
    // response class for field deviceId, type 'ConvertIDIn'
    data class DeviceId(val __typename: String = "ConvertIDIn", val ori: String?, val o2oId: String?){
        // returns marshaller that handles writing value of field DeviceId to the response writer
        fun marshaller() = ResponseFieldMarshaller {
                // Same write order as the read order in invoke below.
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], ori)
                writer.writeString(RESPONSE_FIELDS[2], o2oId)
            }
    
        // holds the response fields and the mapper of this class
        companion object {
            /**
             * Index 0 is non-optional, and indexes 1 and 2 are optional strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.Companion.forString(responseName = "ori", fieldName = "ori", arguments = null, optional = true, conditions = null),
                ResponseField.Companion.forString(responseName = "o2oId", fieldName = "o2oId", arguments = null, optional = true, conditions = null)
                )
    
            fun Mapper(): ResponseFieldMapper<DeviceId> =
                // maps response fields to a DeviceId instance
                ResponseFieldMapper {
                    DeviceId(it)
                }
    
            /**
             * Built the same way as Qid; a missing __typename throws, and the other fields may be
             * null.
             */
            operator fun invoke(reader: ResponseReader) = with(reader) {
                    DeviceId(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        ori = readString(RESPONSE_FIELDS[1]),
                        o2oId = readString(RESPONSE_FIELDS[2])
                        )
                }
    
        }
    }

    /**
     * Root of the response; conv360IDToO2OID is null when the server returns null for that field.
     */
    data class Data(val conv360IDToO2OID: Conv360IDToO2OID?): Operation.Data {
        // returns marshaller that handles writing value of field Data to the response writer
        override fun marshaller() = ResponseFieldMarshaller {
                // A null root field passes a null marshaller, so the field is written as null.
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], conv360IDToO2OID?.marshaller())
            }
    
        // holds the response fields and the mapper of this class
        companion object {
            /**
             * The arguments map binds the field's qid and deviceId arguments to the operation
             * variables of the same names, so their values come from variables() when the request
             * is built.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forObject(responseName = "conv360IDToO2OID", fieldName = "conv360IDToO2OID", arguments = mapOf(
                        "qid" to mapOf("kind" to "Variable", "variableName" to "qid"), "deviceId" to mapOf("kind" to "Variable", "variableName" to "deviceId")), optional = true, conditions = null
                    )
                )
    
            fun Mapper(): ResponseFieldMapper<Data> =
                // maps response fields to a Data instance
                ResponseFieldMapper {
                    Data(it)
                }
    
            /**
             * Entry point used by responseFieldMapper(); it reads the single root object and hands
             * its reader to Conv360IDToO2OID.
             */
            operator fun invoke(reader: ResponseReader) = with(reader) {
                    Data(
                        conv360IDToO2OID = readObject(RESPONSE_FIELDS[0]) {
                                reader ->
                                Conv360IDToO2OID(reader)
                            }
                        )
                }
    
        }
    }
    
    // object that holds documents metadata
    companion object {
        /**
         * Returned by operationId(); it is a fixed literal, not computed from QUERY_DOCUMENT here,
         * so editing the document leaves it unchanged.
         */
        const val OPERATION_ID: String = "8109ae7441caa1d5c5a03ad87b85268a4521ae0068bdfb85df5d287d539e7e10"
    
        /**
         * The ${'$'} escapes put a literal dollar sign into the raw string where $ would otherwise
         * start a template, trimMargin strips the leading pipes, and the minifier then compacts
         * the text once, when the class is loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query Conv360IDToO2OID(${'$'}qid : String, ${'$'}deviceId: String) {
            |  conv360IDToO2OID(qid: ${'$'}qid, deviceId: ${'$'}deviceId) {
            |    __typename
            |    qid {
            |      __typename
            |      ori
            |      o2oId
            |    }
            |    deviceId {
            |      __typename
            |      ori
            |      o2oId
            |    }
            |  }
            |}
            """.trimMargin()
        )
    
        /**
         * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Conv360IDToO2OID"
        }
    
    }
}
