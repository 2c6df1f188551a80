/*
 * Describes one GraphQL mutation for the Apollo client. It asks the server to remove a Wi-Fi entry
 * by its id and reads back a nullable integer. The constructor's wifiId feeds the variables
 * object, which puts it in valueMap and also writes it as a string. Request bodies are built by
 * OperationRequestBodyComposer from this operation. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to turn the reader into Data. Each
 * overload without adapters falls back to ScalarTypeAdapters.DEFAULT.
 */
package com.telvanex.xplorao2o.queries.watch.wifi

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RemoveWiFiMutation (
        val wifiId: String
): Mutation<RemoveWiFiMutation.Data, RemoveWiFiMutation.Data, Operation.Variables> {

    companion object {
        /**
         * Returned by operationId() so the composer can send it as the operation's identifier.
         */
        const val OPERATION_ID: String = "cc1cdb814c3a7f3803aaf4b045bf15a5e70664b13ffdba0c5631d2a142a27845";

        /**
         * Minified once, when the companion is initialised. The dollar signs are escaped so Kotlin
         * keeps the GraphQL variable marker as literal text instead of treating it as a string
         * template.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RemoveWiFi(\$wifiId : String!) {\n" +
                        "  removeWiFi(wifiId: \$wifiId)\n" +
                        "}");

        val OPERATION_NAME = object: OperationName {
            override fun name(): String {
                return "RemoveWiFi"
            }
        }
    }

    /**
     * Built on every instance and read from wifiId at call time. As a body property it is left out
     * of the data class's equals, hashCode and copy, so two mutations with the same wifiId compare
     * equal.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> {
                val valueMap = mutableMapOf<String, Any>()
                valueMap["wifiId"] = wifiId
                return valueMap
            }

            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller {
                    writer: InputFieldWriter ->
                    writer.writeString("wifiId", wifiId)
                }
            }
        }
    override fun composeRequestBody() : ByteString {
        // Passes autoPersistQueries false and withQueryDocument true, the same order of flags as
        // the three-argument overload below. The full document text is therefore included in the
        // body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Data is its own wrapped form, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters);
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(
            byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Wraps the bytes in an okio Buffer so parsing reuses the BufferedSource path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader: ResponseReader ->
            Data(reader)
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * removeWiFi is nullable because its response field is declared with the optional flag set to
     * true.
     */
    data class Data(
            val removeWiFi: Int?
    ): Operation.Data {

        companion object {
            /**
             * Holds one entry, with the same response name and field name. Its wifiId argument is
             * a Variable reference, not a literal, so the server fills it in from the variables
             * map.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forInt("removeWiFi", "removeWiFi", mapOf(
            "wifiId" to mapOf("kind" to "Variable",
                    "variableName" to "wifiId")
                ), true, null))

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader: ResponseReader ->
                    Data(reader)
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // Reads through the same RESPONSE_FIELDS[0] entry that the marshaller writes with,
                // so a Data that is written and read back keeps the same value.
                val removeWiFi = reader.readInt(RESPONSE_FIELDS[0])
                return Data(removeWiFi)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                data: ResponseWriter ->
                data.writeInt(Data.RESPONSE_FIELDS[0], removeWiFi)
            }
        }
    }
}
