/*
 * Sends a GraphQL password-reset mutation through Apollo and turns its reply into typed Kotlin
 * objects. The code always sends the verification code, the new password and the verification
 * token, and sends the country phone number, phone number and email address only when they are
 * defined. The parse overloads all lead to SimpleOperationResponseParser, which uses Data.Mapper
 * to build a Data holding a nullable ResetPasswordWithEmailOrPhone with two nullable Int results.
 * The request body is composed from the companion's operation ID, minified query document and
 * operation name, together with the variables object.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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
 * An Input left at Input.absent() is skipped by both the marshaller and valueMap, so the argument
 * is simply missing from the request. Only the three plain String parameters are sent every time.
 */
data class ResetPasswordWithEmailOrPhoneMutation(
	val countryPhoneNumber: Input<String> = Input.absent(),
	val phoneNumber: Input<String> = Input.absent(),
	val verifyCode: String,
	val password: String,
	val verificationToken: String,
	val emailAddress: Input<String> = Input.absent()
) : Mutation<ResetPasswordWithEmailOrPhoneMutation.Data, ResetPasswordWithEmailOrPhoneMutation.Data, Operation.Variables> {
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = variables
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The other three overloads end up here: a ByteString is first wrapped in a Buffer, and the
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * A fresh okio Buffer turns the bytes into a BufferedSource, so both input types share one
     * parsing path.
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
        // The arguments false and true mean automatic persisted queries are off and the full query
        // text is included in the body. The next overload does the same with DEFAULT adapters.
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

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // A defined Input can still carry a null value, and writeString receives that null as
            // it is. The field order here follows the variable order in QUERY_DOCUMENT.
            return InputFieldMarshaller.invoke { writer ->
                if (countryPhoneNumber.defined) {
                    writer.writeString("countryPhoneNumber", countryPhoneNumber.value)
                }
                if (phoneNumber.defined) {
                    writer.writeString("phoneNumber", phoneNumber.value)
                }
                writer.writeString("verifyCode", verifyCode)
                writer.writeString("password", password)
                writer.writeString("verificationToken", verificationToken)
                if (emailAddress.defined) {
                    writer.writeString("emailAddress", emailAddress.value)
                }
            }
        }

        // This must use the same keys and the same defined checks as the marshaller. For example,
        // if only emailAddress is defined, the map holds four keys: verifyCode, password,
        // verificationToken and emailAddress.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (countryPhoneNumber.defined) {
                result["countryPhoneNumber"] = countryPhoneNumber.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            result["verifyCode"] = verifyCode
            result["password"] = password
            result["verificationToken"] = verificationToken
            if (emailAddress.defined) {
                result["emailAddress"] = emailAddress.value
            }
            return result
        }
    }

    /**
     * The field is nullable because RESPONSE_FIELDS declares it optional, so a null reply object
     * produces Data(null) and not an error.
     */
    data class Data(val resetPasswordWithEmailOrPhone: ResetPasswordWithEmailOrPhone?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    resetPasswordWithEmailOrPhone?.marshaller()
                )
            }
        }

        companion object {
            /**
             * Each argument entry links a field argument to the operation variable of the same
             * name, so the field's arguments follow the values passed into the constructor.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
					ResponseField.forObject(
						"resetPasswordWithEmailOrPhone",
						"resetPasswordWithEmailOrPhone",
						mapOf(
							"countryPhoneNumber" to mapOf("kind" to "Variable", "variableName" to "countryPhoneNumber"),
							"phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber"),
							"verifyCode" to mapOf("kind" to "Variable", "variableName" to "verifyCode"),
							"password" to mapOf("kind" to "Variable", "variableName" to "password"),
							"verificationToken" to mapOf("kind" to "Variable", "variableName" to "verificationToken"),
							"emailAddress" to mapOf("kind" to "Variable", "variableName" to "emailAddress")), true, null)
				)

            /**
             * readObject runs the lambda on a nested reader only when the object is present, and
             * returns null otherwise.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    resetPasswordWithEmailOrPhone = reader.readObject<ResetPasswordWithEmailOrPhone>(RESPONSE_FIELDS[0]) { reader ->
                        ResetPasswordWithEmailOrPhone(reader)
                    })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    Data(it)
                }
            }
        }
    }

    /**
     * Result of resetting a password with an email address or phone number.
     */
    data class ResetPasswordWithEmailOrPhone(
        val __typename: String = "ResetPassword",
        val alreadyRegistered: Int?,
        val resetSuccess: Int?
    ) {
        /**
         * The writes use the same RESPONSE_FIELDS indices as invoke below, so marshalling and
         * reading stay aligned field by field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], alreadyRegistered)
                writer.writeInt(RESPONSE_FIELDS[2], resetSuccess)
            }
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("alreadyRegistered", "alreadyRegistered", null, true, null),
					ResponseField.forInt("resetSuccess", "resetSuccess", null, true, null)
				)

            operator fun invoke(reader: ResponseReader): ResetPasswordWithEmailOrPhone {
                // __typename is declared non-optional, so the !! throws NullPointerException if
                // the reply leaves it out. This is unlike the two Int fields that follow.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both Int fields are declared optional and stay null when missing. The code gives
                // them no further meaning.
                val alreadyRegistered = reader.readInt(RESPONSE_FIELDS[1])
                val resetSuccess = reader.readInt(RESPONSE_FIELDS[2])
                return ResetPasswordWithEmailOrPhone(
                    __typename = __typename,
                    alreadyRegistered = alreadyRegistered,
                    resetSuccess = resetSuccess
                )
            }

            fun Mapper(): ResponseFieldMapper<ResetPasswordWithEmailOrPhone> {
                return ResponseFieldMapper {
                    ResetPasswordWithEmailOrPhone(it)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "97226a9f06405f4411350dcb3016a3d59f4912f4ff7e1cd6ca3f24d16f3d3ac5"

        /**
         * Minification runs once, when the companion object is initialized. ${"$"} produces a
         * literal dollar sign, because a raw string cannot escape it and a bare $ would start a
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
			"""
				mutation resetPasswordWithEmailOrPhone(${"$"}countryPhoneNumber: String, ${"$"}phoneNumber: String, ${"$"}verifyCode: String!, ${"$"}password: String!, ${"$"}verificationToken: String!, ${"$"}emailAddress: String) {
				  resetPasswordWithEmailOrPhone(countryPhoneNumber: ${"$"}countryPhoneNumber, phoneNumber: ${"$"}phoneNumber, verifyCode: ${"$"}verifyCode, password: ${"$"}password, verificationToken: ${"$"}verificationToken, emailAddress: ${"$"}emailAddress) {
				    __typename
				    alreadyRegistered
				    resetSuccess
				  }
				}
				""".trimIndent()
        )

        /**
         * The returned name must match the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "resetPasswordWithEmailOrPhone"
            }
        }
    }
}
