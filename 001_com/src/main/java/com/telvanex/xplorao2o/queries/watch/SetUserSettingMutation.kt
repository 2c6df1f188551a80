/*
 * Sends a GraphQL mutation that sets one per-user setting, chosen by uid and actionKey, to the
 * given enabled flag, and reads back a nullable Boolean result. The constructor values flow into
 * the variables object, which both lists and serializes them, and composeRequestBody pairs them
 * with the minified query document to build the request. Responses go through parse: the
 * ByteString overloads copy into a Buffer and reach SimpleOperationResponseParser, which reads the
 * payload through responseFieldMapper and Data.invoke. The variable names in the document, the
 * variables object and the argument map in Data must all agree.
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

data class SetUserSettingMutation(
    val uid: String,
    val actionKey: String,
    val enabled: Boolean
) : Mutation<SetUserSettingMutation.Data, SetUserSettingMutation.Data, Operation.Variables> {
    /**
     * The field is marked transient. The object holds no data of its own and only reads the three
     * constructor properties.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Its three keys must match the $uid, $actionKey and
        // $enabled names in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("uid", uid)
            put("actionKey", actionKey)
            put("enabled", enabled)
        }

        // Writes the same three values in typed form, two strings and one boolean, to match the
        // String! and Boolean! declarations in the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("uid", uid)
            it.writeString("actionKey", actionKey)
            it.writeBoolean("enabled", enabled)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * By default automatic persisted queries are off and the full document text is included in the
     * body.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * This overload lets the caller pick both flags. The two shorter overloads fix them to false
     * and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is its own wrapped type, so the value passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that both input kinds share the BufferedSource
     * parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    data class Data(
        val setUserSetting: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeBoolean(RESPONSE_FIELDS[0], setUserSetting)
        }

        companion object {
            /**
             * Holds the single response field. Optional is true, so a null result is accepted, and
             * each argument is bound to the operation variable of the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean("setUserSetting", "setUserSetting", mapOf<String, Any>(
                  "uid" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "uid"
                    ),
                  "actionKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "actionKey"
                    ),
                  "enabled" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "enabled"
                    )
                ), true, null)
            )

            /**
             * Reads the field at index 0. A null value gives Data(setUserSetting = null).
             */
            operator fun invoke(reader: ResponseReader): Data {
                val setUserSetting = reader.readBoolean(RESPONSE_FIELDS[0])
                return Data(
                    setUserSetting = setUserSetting
                )
            }

            /**
             * Each call returns a new mapper that delegates to invoke; responseFieldMapper uses it
             * during parsing.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "3bb4b0d028869a89de932be62e94d2d8a71aa0595367d990c696883ddf0cbddf"

        /**
         * Minified once when the companion object initializes. The $ signs are escaped so Kotlin
         * does not treat them as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation setUserSetting(\$uid: String!, \$actionKey: String!, \$enabled: Boolean!) {\n"
              + "  setUserSetting(uid: \$uid, actionKey: \$actionKey, enabled: \$enabled)\n"
              + "}"
        )

        /**
         * Matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "setUserSetting"
        }
    }
}
