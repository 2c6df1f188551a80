/*
 * Defines a GraphQL mutation for the Apollo client that sends a uid and a refresh token and reads
 * back one token object. The variables object exposes both constructor values as a map and through
 * a marshaller, and the request-body overloads all funnel into OperationRequestBodyComposer. Every
 * parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data, and Data in turn builds the nested RefreshToken. Readers and marshallers address fields by
 * their index in each RESPONSE_FIELDS array, so those indices are shared state that must stay
 * aligned.
 */
package com.telvanex.xplorao2o.queries.sign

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RefreshTokenMutation(
        val uid: String,
        val refreshToken: String
) : Mutation<RefreshTokenMutation.Data, RefreshTokenMutation.Data, Operation.Variables> {

    /**
     * The anonymous object reads uid and refreshToken from the enclosing instance, so both
     * valueMap and the marshaller always report this instance's constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, keyed by the variable names used in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["uid"] = uid
            result["refreshToken"] = refreshToken
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
                object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // Both values are written as strings, matching the String! declarations in
                        // the mutation.
                        writer.writeString("uid", uid)
                        writer.writeString("refreshToken", refreshToken)
                    }
                }
    }

    /**
     * Data is both the response and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Defaults to no auto-persisted query and includes the full minified QUERY_DOCUMENT, with the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Wraps the bytes in a new okio Buffer so the BufferedSource overload can do the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Builds Data the same way Data.Mapper() does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    override fun variables(): Operation.Variables = variables

    @Suppress("NAME_SHADOWING")
    data class Data(val refreshToken: RefreshToken?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], refreshToken?.marshaller())
        }

        companion object {
            /**
             * Each argument of refreshToken refers to a same-named operation variable, so the
             * values from valueMap are substituted. The true flag marks the field as nullable,
             * which is why Data holds RefreshToken?.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("refreshToken", "refreshToken", mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid"), "refreshToken" to mapOf("kind" to "Variable", "variableName" to "refreshToken")), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                Data(responseReader)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // The block runs only to build a present object, and the result is nullable like
                // the field.
                val refreshToken = reader.readObject<RefreshToken>(RESPONSE_FIELDS[0]) { responseReader ->
                    RefreshToken(responseReader)
                }
                return Data(refreshToken)
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    data class RefreshToken(
        val __typename: String = "Token",
        val id: String?,
        val token: String,
        val refreshToken: String?,
        val clientId: String?,
        val issueDate: Int?,
        val expireDate: Int?,
        val valid: Boolean?
    ) {
        /**
         * Each write uses the same index that invoke reads. Reordering RESPONSE_FIELDS without
         * updating both methods would pair values with the wrong fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast succeeds only because the entry at index 1 is built with forCustomType for
            // CustomType.ID.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], token)
            writer.writeString(RESPONSE_FIELDS[3], refreshToken)
            writer.writeString(RESPONSE_FIELDS[4], clientId)
            writer.writeInt(RESPONSE_FIELDS[5], issueDate)
            writer.writeInt(RESPONSE_FIELDS[6], expireDate)
            writer.writeBoolean(RESPONSE_FIELDS[7], valid)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, true, null),
                ResponseField.forString("clientId", "clientId", null, true, null),
                ResponseField.forInt("issueDate", "issueDate", null, true, null),
                ResponseField.forInt("expireDate", "expireDate", null, true, null),
                ResponseField.forBoolean("valid", "valid", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<RefreshToken> = ResponseFieldMapper.invoke { responseReader ->
                RefreshToken(responseReader)
            }

            operator fun invoke(reader: ResponseReader): RefreshToken {
                    // __typename and token are declared non-nullable, so a null from the reader
                    // throws a NullPointerException here rather than producing an object with a
                    // null required field.
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    
                    // The id is converted through the scalar adapter registered for CustomType.ID
                    // and read as a String.
                    val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                    
                    val token = reader.readString(RESPONSE_FIELDS[2])!!
                    
                    val refreshToken = reader.readString(RESPONSE_FIELDS[3])
                    
                    val clientId = reader.readString(RESPONSE_FIELDS[4])
                    
                    val issueDate = reader.readInt(RESPONSE_FIELDS[5])
                    
                    val expireDate = reader.readInt(RESPONSE_FIELDS[6])
                    
                    val valid = reader.readBoolean(RESPONSE_FIELDS[7])
                    
                return RefreshToken(__typename, id, token, refreshToken, clientId, issueDate, expireDate, valid)
            }
        }
    }
    companion object {
        /**
         * A fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String =
                "b2de8b58d48549e2a79ffe760659279e2d7e93b93b4f58729ff1b59edb32f25f"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
         * Kotlin template. trimMargin removes everything up to each '|', and minify then compacts
         * the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation RefreshToken(${'$'}uid: String!, ${'$'}refreshToken: String!) {
          |  refreshToken(uid: ${'$'}uid, refreshToken: ${'$'}refreshToken) {
          |    __typename
          |    id
          |    token
          |    refreshToken
          |    clientId
          |    issueDate
          |    expireDate
          |    valid
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RefreshToken"
        }
    }
}
