/*
 * Describes one GraphQL mutation that sends a single uid argument and reads back one nullable
 * boolean field, built on Apollo's runtime helpers. To build a request,
 * OperationRequestBodyComposer reads this object's name, id, minified document and variables. To
 * read a response, SimpleOperationResponseParser passes the reader to responseFieldMapper, which
 * builds Data from the field declared in Data.RESPONSE_FIELDS. The variables object reads uid each
 * time it is called, so the value map and the marshalled input both reflect the constructor
 * argument.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ResetWatchMutation(
    val uid: String
) : Mutation<ResetWatchMutation.Data, ResetWatchMutation.Data, Operation.Variables> {
    /**
     * Uses the defaults: no persisted-query mode, the full document text included, and the default
     * scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Unlike the other two overloads, this one lets the caller choose persisted-query mode and
     * whether the document text goes into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * The ByteString overloads and this one all end up in the BufferedSource version with explicit
     * adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Wraps the bytes in a fresh okio Buffer, so one source-based parser handles both input kinds.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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

    /**
     * Data is both the raw type and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Does the same as Data.Mapper(): each mapping builds Data through the companion invoke.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return com.apollographql.apollo.api.internal.ResponseFieldMapper.invoke { Data(it) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    data class Data(
        val resetWatch: Boolean?
    ) : Operation.Data {
        /**
         * Writes resetWatch under the same ResponseField that invoke reads, so the written form
         * matches what is parsed back; a null value is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeBoolean(Data.RESPONSE_FIELDS[0], resetWatch)
            }
        }

        companion object {
            /**
             * optional = true matches the nullable Boolean, and the argument map binds the field's
             * uid to the operation variable named uid rather than to a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean(responseName = "resetWatch", fieldName = "resetWatch", arguments = mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid")), optional = true, conditions = null)
            )

            /**
             * A missing or null field gives resetWatch = null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(resetWatch = reader.readBoolean(RESPONSE_FIELDS[0]))
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { Data(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "a7f15574270d495552b871821df104719fcdf69b566283fb35eb61d003454b2e"

        /**
         * Minified once when the class loads; the escaped dollar signs keep Kotlin from
         * interpolating, so $uid stays a GraphQL variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ResetWatch(\$uid: String!) {\n  resetWatch(uid: \$uid)\n}")

        /**
         * The returned name must match the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ResetWatch"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call; the "uid" key must match $uid in the document.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["uid"] = uid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The document declares uid as String!, and the non-null Kotlin type ensures a value
            // is always written.
            return InputFieldMarshaller.invoke {
                writer ->
                writer.writeString("uid", uid)
            }
        }
    }
}
