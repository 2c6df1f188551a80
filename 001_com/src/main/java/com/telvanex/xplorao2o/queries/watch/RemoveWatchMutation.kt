/*
 * Defines a GraphQL mutation for the Apollo client that sends one uid variable and reads back a
 * nullable integer field. The client takes the query document, operation id and name from the
 * companion object and writes the variables through their marshaller. It then parses response
 * bytes with SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader. Data keeps one RESPONSE_FIELDS entry that both reading and writing use, so the
 * field name and its argument binding stay the same in both directions.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * This mutation removes the watch with the given uid
 */
data class RemoveWatchMutation(val uid: String) :
    Mutation<RemoveWatchMutation.Data, RemoveWatchMutation.Data, Operation.Variables> {
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?) = data

    /**
     * The variables object is built once per instance and captures uid. The annotation marks its
     * JVM backing field transient.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The "uid" key must match the $uid variable declared in QUERY_DOCUMENT, or the server
        // will not bind the argument.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["uid"] = uid
            return result
    }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same uid under the same key as valueMap. The request body composer uses
            // this writer to serialize the variables.
            return InputFieldMarshaller { writer -> writer.writeString("uid", uid) }
        }
    }

    override fun variables() = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader: ResponseReader -> Data(responseReader) }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into an okio Buffer and delegates to the BufferedSource overload. The
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The false and true arguments turn automatic persisted queries off and include the query
        // document, so the request carries the full mutation text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * removeWatch is nullable because its ResponseField is declared optional.
     */
    data class Data(val removeWatch: Int?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter -> writer.writeInt(RESPONSE_FIELDS[0], removeWatch) }
        }

        companion object {
            /**
             * The argument map tells Apollo that the field's uid argument takes its value from the
             * operation variable named uid.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forInt("removeWatch", "removeWatch", mapOf("uid" to mapOf("kind" to "Variable",
                    "variableName" to "uid")), true, null))

            /**
             * Reads field index 0 from the response and gives null when the value is absent.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val removeWatch = reader.readInt(RESPONSE_FIELDS[0])
                return Data(removeWatch)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader: ResponseReader -> Data(responseReader) }
            }
        }

        override fun toString(): String {
            return "Data(removeWatch=$removeWatch)"
        }
    }

    companion object {
        /**
         * Returned by operationId() and used as this operation's identifier.
         */
        const val OPERATION_ID = "4e78cfe83cbe73b35c7cebfdca2d2b713c05db753c5eaf97fe18bf4e13ade8a3"
        /**
         * The minified text is computed once when the companion object loads. The escaped dollar
         * signs keep Kotlin from treating $uid as string interpolation.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier
            .minify("mutation RemoveWatch(\$uid : String!) {\n" +
                "  removeWatch(uid: \$uid)\n" +
                "}")

        /**
         * The returned name matches the operation name "RemoveWatch" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RemoveWatch"
            }
        }
    }

}
