package com.telvanex.xplorao2o.queries.watchGroup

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.util.LinkedHashMap

import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RemoveWatchGroupMutation(
    val id: Input<String> = Input.absent()
) : Mutation<RemoveWatchGroupMutation.Data, RemoveWatchGroupMutation.Data, Operation.Variables> {
    /**
     * Transient keeps this anonymous object out of Java serialization of the mutation; it only
     * reads the id property, so it holds no state of its own.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // An absent id is left out of the variables entirely, so the server sees no
                    // "id" key rather than an explicit null; a present-but-null Input still writes
                    // the key with a null value.
                    if (this@RemoveWatchGroupMutation.id.defined) {
                        writer.writeString("id", this@RemoveWatchGroupMutation.id.value)
                    }
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val valueMap: MutableMap<String, Any?> =
                LinkedHashMap()
            // Must stay in step with the marshaller above: both skip an absent id, so the value
            // map and the serialized request body agree.
            if (id.defined) {
                valueMap["id"] = id.value
            }
            return valueMap
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data and the wrapped type are the same, so the data is returned as it is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into a fresh Buffer so the source-based parse can be reused unchanged.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Persisted queries are off here, so the full query document is always sent; only the
     * three-argument overload lets a caller turn that off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * removeWatchGroup is nullable because the field is declared optional (the true flag below),
     * so a null result or missing field maps to null instead of failing.
     */
    data class Data(
        val removeWatchGroup: Int?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Index 0 is the only entry in RESPONSE_FIELDS, so reads and writes both use
                    // the same descriptor.
                    writer.writeInt(RESPONSE_FIELDS[0], removeWatchGroup)
                }
            }
        }

        override fun toString(): String {
            return "Data(removeWatchGroup=$removeWatchGroup)"
        }

        companion object {
            /**
             * The arguments map binds the field's "id" argument to the operation variable named
             * "id", matching "$id" in QUERY_DOCUMENT; renaming one without the other breaks the
             * lookup.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt(
                    "removeWatchGroup",
                    "removeWatchGroup",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    removeWatchGroup = reader.readInt(RESPONSE_FIELDS[0])
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This hash identifies the operation for persisted-query requests; it must change whenever
         * the query text changes.
         */
        const val OPERATION_ID: String =
            "d1f54084391066ea4090babc2d192a87652be6b3e0d0b1933799244a8c3b5bcc"
        /**
         * The query text is minified once when the class loads, and every request body sent with
         * the document uses that minified form.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation RemoveWatchGroup(\$id: String) {\n" +
                "  removeWatchGroup(id: \$id)\n" +
                "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RemoveWatchGroup"
            }
        }
    }
}
