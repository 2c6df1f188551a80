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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * uid is sent as the non-null String! variable, so it must not be empty when the server requires
 * an identifier.
 */
data class TrackWatchQuery ( val uid: String ) : Query< TrackWatchQuery.Data, TrackWatchQuery.Data, Operation.Variables> {
    /**
     * The variables object captures uid from the enclosing instance and is excluded from Java
     * serialization; it is rebuilt from uid when a deserialized instance is constructed again.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any >()
            result["uid"] = uid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer -> writer.writeString("uid", uid)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and the wrapped type are the same class, so the parsed value passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(source: BufferedSource): Response< Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The bytes are copied into a fresh Buffer so that both parse paths share the single
     * BufferedSource parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response< Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response< Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Only this overload lets the caller choose automatic persisted queries and whether the query
     * text is sent; the one-argument overload always sends the full document without persisting.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    @Suppress ("UNCHECKED_CAST")
    override fun responseFieldMapper(): ResponseFieldMapper< Data> {
        return ResponseFieldMapper.invoke {
            Data.invoke(it)
        }
    }

    /**
     * trackWatch is null when the server returns null for the field.
     */
    data class Data ( val trackWatch: Int? ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], trackWatch)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readInt(RESPONSE_FIELDS[0])
                )
            }

            fun Mapper(): ResponseFieldMapper< Data> {
                return ResponseFieldMapper.invoke {
                    Data.invoke(it)
                }
            }

            /**
             * The argument map binds the field's uid argument to the operation variable named uid,
             * so valueMap and the marshaller must keep using that exact key. The true flag marks
             * the field as nullable, matching the Int? in Data.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt("trackWatch",
                    "trackWatch",
                    mapOf("uid" to mapOf("kind" to "Variable","variableName" to "uid")),
                    true,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * This identifier is sent in place of the query text when persisted queries are used, so
         * it must change whenever QUERY_DOCUMENT changes or the server will resolve a different
         * query.
         */
        const val OPERATION_ID: String = "8c78223d557dddf7dcdf27956cf6901aba1b4f0e8290bc5f2e6df817d5bfc546"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TrackWatch(\$uid: String!) {\n" +
            "  trackWatch(uid: \$uid)\n" +
            "}")

        val OPERATION_NAME: OperationName = object:OperationName {
            override fun name(): String {
                return "TrackWatch"
            }
        }

    }
}
