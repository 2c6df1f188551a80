/*
 * Defines the EndTrackingWatch GraphQL query for the Apollo client, sending one required String
 * variable, uid, and reading back a single nullable Int field. Request bodies come from
 * OperationRequestBodyComposer, which reads the variables object that writes uid. Every parse
 * overload ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper
 * and the RESPONSE_FIELDS entry in Data's companion. The query text, operation name and operation
 * id are held in the outer companion object.
 */
package com.telvanex.xplorao2o.queries.watch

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

import java.util.LinkedHashMap

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class EndTrackingWatchQuery(val uid: String) : Query<EndTrackingWatchQuery.Data, EndTrackingWatchQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        // The same hex literal is stored in OPERATION_ID, but this method returns its own copy
        // rather than that constant, so the two must be edited together.
        return "2195484103bad9b79e0bfaee7b872a11b7a2586d092eb407251178a436573d85"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Both type arguments of Query are Data, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The response parser calls this mapper, which delegates to Data's companion invoke to read
     * the single field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data(
                    responseReader
            )
        }
    }

    override fun composeRequestBody(): ByteString {
        // Passing false and true means no automatic query persistence, and the full query document
        // is included in the body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // This is the general form; the other two overloads call the composer with the same fixed
        // flags.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a fresh okio Buffer, so this path and the BufferedSource path
        // share one parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * endTrackingWatch is nullable because its ResponseField is declared optional.
     */
    data class Data(val endTrackingWatch: Int?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], endTrackingWatch)
            }
        }
        companion object {

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forInt("endTrackingWatch", "endTrackingWatch", mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid")), true, null)
            )
            operator fun invoke(reader: ResponseReader): Data {

                return Data(
                        endTrackingWatch = reader.readInt(RESPONSE_FIELDS[0])
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                Data(reader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * On the JVM the field is transient, so Java serialization leaves it out; each instance builds
     * its own object bound to its uid.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("uid", this@EndTrackingWatchQuery.uid)
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order; the map has one entry.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["uid"] = this@EndTrackingWatchQuery.uid
            return result
        }
    }

    companion object {
        const val OPERATION_ID = "2195484103bad9b79e0bfaee7b872a11b7a2586d092eb407251178a436573d85"
        /**
         * The dollar signs are escaped so Kotlin does not interpolate them, and the text is
         * minified once when the companion loads.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query EndTrackingWatch(\$uid: String!) {\n" +
                    "  endTrackingWatch(uid: \$uid)\n" +
                    "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "EndTrackingWatch"
            }
        }
    }

}
