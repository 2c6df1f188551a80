/*
 * Builds a GraphQL mutation that sends a country code, phone number, verification code and new
 * password, and reads back a resetPassword object holding two nullable integer flags. The four
 * constructor values reach the request through the variables object, once as a map and once
 * through a marshaller. The composeRequestBody overloads pass the operation to
 * OperationRequestBodyComposer, and all the parse overloads end in SimpleOperationResponseParser.
 * That parser builds results through responseFieldMapper, then Data.invoke, then
 * ResetPassword.invoke. Each RESPONSE_FIELDS array is read by position in both reading and
 * writing, so its order must stay in step with those indices.
 */
package com.telvanex.xplorao2o.queries.utils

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

/**
 * Being a data class, two instances with the same four strings are equal.
 */
data class ResetPasswordMutation(
    val countryPhoneNumber: String,
    val phoneNumber: String,
    val verifyCode: String,
    val password: String
) : Mutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, Operation.Variables> {

    /**
     * Data is both the raw and the wrapped result type, so the value is returned unchanged.
     */
    override fun wrapData(data: ResetPasswordMutation.Data?): ResetPasswordMutation.Data? = data

    /**
     * Created once per instance, it reads the constructor properties rather than copying them. Its
     * keys must match the $-variables declared in QUERY_DOCUMENT.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, always holding exactly the four entries.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()

            result["countryPhoneNumber"] = countryPhoneNumber
            result["phoneNumber"] = phoneNumber
            result["verifyCode"] = verifyCode
            result["password"] = password

            return result
        }

        // Writes the same four keys as strings, matching the String! types declared in the
        // document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("countryPhoneNumber", countryPhoneNumber)
                writer.writeString("phoneNumber", phoneNumber)
                writer.writeString("verifyCode", verifyCode)
                writer.writeString("password", password)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Uses default settings: no auto-persisted queries, the full query text included, and the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Same as above but lets the caller supply the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Passes all three settings through to the composer unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(byteString: ByteString): Response<ResetPasswordMutation.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so that this input also reaches the BufferedSource
     * overload.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<ResetPasswordMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<ResetPasswordMutation.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here with the resolved adapters.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<ResetPasswordMutation.Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    /**
     * The parser calls this to turn the top-level response object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            ResetPasswordMutation.Data.invoke(responseReader)
        }
    }

    override fun variables(): Operation.Variables = variables

    companion object {
        /**
         * Returned by operationId() and used to identify the operation.
         */
        const val OPERATION_ID = "b7eca009aadeccc56bfc0838c9b528446e55ad3447f0d2fb548cc04aa7efe6cf"
        /**
         * Minified once, when the companion is initialised. The \$ escapes keep Kotlin from
         * treating the text as string templates, so literal $ names reach the server.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation ResetPassword(\$countryPhoneNumber : String!, \$phoneNumber : String!, \$verifyCode : String!, \$password : String!) {\n" +
            "  resetPassword(countryPhoneNumber: \$countryPhoneNumber, phoneNumber: \$phoneNumber, verifyCode: \$verifyCode, password: \$password) {\n" +
            "    __typename\n" +
            "    alreadyRegistered\n" +
            "    resetSuccess\n" +
            "  }\n" +
        "}")
        /**
         * Matches the operation name "ResetPassword" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ResetPassword"
        }
    }

    data class Data(
        val resetPassword: ResetPassword?
    ) : Operation.Data {
        /**
         * Writes resetPassword under field 0, passing a null marshaller when the object is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    resetPassword?.marshaller()
                )
            }
        }

        override fun toString(): String {
            return "Data(resetPassword=$resetPassword)"
        }

        companion object {
            /**
             * The one field takes four arguments, each bound by name to an operation variable. The
             * true marks it optional, which is why Data.resetPassword is nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "resetPassword",
                    "resetPassword",
                    mapOf(
                        Pair("countryPhoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryPhoneNumber"))),
                        Pair("phoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "phoneNumber"))),
                        Pair("verifyCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "verifyCode"))),
                        Pair("password", mapOf(Pair("kind", "Variable"), Pair("variableName", "password")))
                    ),
                    true,
                    null
                )
            )

            /**
             * Gives the same mapping as responseFieldMapper, for use where only the Data type is
             * at hand.
             */
            fun Mapper(): ResponseFieldMapper<ResetPasswordMutation.Data> =
                ResponseFieldMapper.invoke { reader ->
                    ResetPasswordMutation.Data.invoke(reader)
                }

            /**
             * Reads field 0 as a nested object and hands its reader to ResetPassword.invoke.
             */
            operator fun invoke(reader: ResponseReader): ResetPasswordMutation.Data {
                return ResetPasswordMutation.Data(
                    resetPassword = reader.readObject<ResetPasswordMutation.ResetPassword>(
                        RESPONSE_FIELDS[0]
                    ) { ResetPasswordMutation.ResetPassword.invoke(it) }
                )
            }
        }
    }

    /**
     * __typename defaults to "ResetPassword" when an instance is built directly, not from a
     * response.
     */
    data class ResetPassword(
        val __typename: String = "ResetPassword",
        val alreadyRegistered: Int?,
        val resetSuccess: Int?
    ) {
        /**
         * Writes the three fields in the same order and at the same indices as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ResetPassword.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@ResetPassword.alreadyRegistered)
                writer.writeInt(RESPONSE_FIELDS[2], this@ResetPassword.resetSuccess)
            }
        }

        companion object {
            /**
             * Index 0 is __typename, which is not optional. Indices 1 and 2 are optional integers.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("alreadyRegistered", "alreadyRegistered", null, true, null),
                ResponseField.forInt("resetSuccess", "resetSuccess", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<ResetPasswordMutation.ResetPassword> =
                ResponseFieldMapper.invoke { reader ->
                    ResetPasswordMutation.ResetPassword.invoke(reader)
                }

            /**
             * The !! throws a NullPointerException when a response has no __typename. The two
             * flags stay null when missing.
             */
            operator fun invoke(reader: ResponseReader): ResetPasswordMutation.ResetPassword {
                return ResetPasswordMutation.ResetPassword(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    alreadyRegistered = reader.readInt(RESPONSE_FIELDS[1]),
                    resetSuccess = reader.readInt(RESPONSE_FIELDS[2])
                )
            }
        }
    }
}
