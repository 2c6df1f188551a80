/*
 * Defines an Apollo GraphQL mutation that sends a uid string and an integer unit_setting, and
 * reads back one nullable Boolean field, userUnitSettings. The variables are exposed twice, once
 * as a map and once through a marshaller, and both write the same two names that the query
 * document declares. Request bodies are built by OperationRequestBodyComposer. Responses go
 * through SimpleOperationResponseParser, which maps them via responseFieldMapper into Data using
 * the single field descriptor in RESPONSE_FIELDS.
 */
package com.telvanex.xplorao2o.queries.watch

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

/**
 * As a data class, two mutations are equal when both uid and unit_setting match; both values are
 * non-null, which fits the String! and Int! variable types in the query document.
 */
data class UserUnitSettingsMutation(val uid: String, val unit_setting: Int) :
        Mutation<UserUnitSettingsMutation.Data, UserUnitSettingsMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A fresh map is built on every call, so a caller that changes the returned map does
            // not change this mutation.
            val result = mutableMapOf<String, Any>()
            result["uid"] = uid
            result["unit_setting"] = unit_setting
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // These keys must match the $uid and $unit_setting names in QUERY_DOCUMENT, or the
                // server would not bind the values.
                writer.writeString("uid", uid)
                writer.writeInt("unit_setting", unit_setting)
            }
        }
    }

    /**
     * With the defaults, automatic persisted queries are off and the full query text is included
     * in the body.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged, and null stays null.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Wraps the bytes in an okio Buffer so that both overloads share the source-based parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String = "UserUnitSettingsMutation(uid=$uid, unit_setting=$unit_setting)"

    /**
     * The field is nullable because its descriptor below is marked optional, so a missing or null
     * value yields null.
     */
    data class Data(val userUnitSettings: Boolean?): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writing uses the same descriptor as reading, so the marshalled output has
                    // the same shape that invoke parses.
                    writer.writeBoolean(RESPONSE_FIELDS[0], userUnitSettings)
                }
            }
        }

        override fun toString(): String = "Data(userUnitSettings=$userUnitSettings)"

        companion object {
            /**
             * The argument map ties each field argument to a variable by name, so the field's
             * cache key and value depend on the uid and unit_setting that were sent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forBoolean("userUnitSettings", "userUnitSettings", mapOf<String, Any>("uid" to mapOf<String, Any>("kind" to "Variable", "variableName" to "uid"), "unit_setting" to mapOf<String, Any>("kind" to "Variable", "variableName" to "unit_setting")), true, null)
            )

            /**
             * The operator lets callers write Data(reader); only the one boolean field is read.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
            }

            /**
             * Builds the same mapping as the outer responseFieldMapper, for use where only Data is
             * at hand.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return invoke(responseReader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "1406d6b94f94e327c53d8899816e87f6914e47b4d3ca3baa38f7f2e9aac0cb05"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a
         * Kotlin template; minify then compresses the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation UserUnitSettings(${'$'}uid: String!, ${'$'}unit_setting: Int!) {
        |  userUnitSettings(uid: ${'$'}uid, unit_setting: ${'$'}unit_setting)
        |}""".trimMargin())

        /**
         * This name must equal the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserUnitSettings"
        }
    }
}
