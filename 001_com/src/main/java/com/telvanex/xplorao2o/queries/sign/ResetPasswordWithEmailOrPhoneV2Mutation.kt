/*
 * Defines a GraphQL mutation that sends a verify code, a new password, a verification token and
 * optional phone or email fields, then maps the reply into typed objects. On the way out,
 * variables() hands over a private object whose value map and marshaller write the three required
 * strings plus only those optional inputs that are defined. composeRequestBody passes the whole
 * operation to OperationRequestBodyComposer. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * ResetPasswordWithEmailOrPhoneV2.invoke. Each RESPONSE_FIELDS array is read by index, so reading
 * and marshalling must keep the same order.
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
 * The three plain String parameters are required; the three Input parameters default to absent,
 * and an absent input is left out of the request entirely rather than sent as null.
 */
data class ResetPasswordWithEmailOrPhoneV2Mutation(
    val countryPhoneNumber: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val verifyCode: String,
    val password: String,
    val verificationToken: String,
    val emailAddress: Input<String> = Input.absent()
) : Mutation<ResetPasswordWithEmailOrPhoneV2Mutation.Data, ResetPasswordWithEmailOrPhoneV2Mutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Passes false for auto-persisted queries and true for including the query document, so the
     * full mutation text is sent with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The operation's data and wrapped types are both Data, so no wrapping is needed and the
     * value, null included, passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Uses the same flags as the no-argument overload but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * This overload lets the caller choose both flags instead of the fixed false/true used by the
     * other overloads.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the ByteString overloads share the
        // BufferedSource path and its single parser call.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this mapper for the root object of the response.
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Root of the response; its single field is nullable, so it is null when the server returns
     * null for the mutation.
     */
    data class Data(
        val resetPasswordWithEmailOrPhoneV2: ResetPasswordWithEmailOrPhoneV2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When the field is null, a null marshaller is passed to writeObject, so no nested
            // fields are written.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], resetPasswordWithEmailOrPhoneV2?.marshaller())
            }
        }

        companion object {
            /**
             * Each argument maps to a variable reference with the same name, so the field's
             * arguments are filled from the operation's variables. The true flag marks the field
             * as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "resetPasswordWithEmailOrPhoneV2",
                    "resetPasswordWithEmailOrPhoneV2",
                    mapOf(
                        "countryPhoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryPhoneNumber"
                        ),
                        "phoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        ),
                        "verifyCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "verifyCode"
                        ),
                        "password" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "password"
                        ),
                        "verificationToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "verificationToken"
                        ),
                        "emailAddress" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailAddress"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject invokes the lambda with a nested reader for the object's fields; its
             * result becomes the Data field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    resetPasswordWithEmailOrPhoneV2 = reader.readObject<ResetPasswordWithEmailOrPhoneV2>(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        ResetPasswordWithEmailOrPhoneV2.invoke(
                            reader
                        )
                    }
                )
            }

            /**
             * Gives the same result as responseFieldMapper(), exposed on the companion object.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
            }
        }
    }

    /**
     * __typename defaults to "ResetPassword". The two Int fields are nullable, matching their
     * response fields.
     */
    data class ResetPasswordWithEmailOrPhoneV2(
        val __typename: String = "ResetPassword",
        val alreadyRegistered: Int?,
        val resetSuccess: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes at indexes 0, 1 and 2 in the same order as RESPONSE_FIELDS below; reordering
            // either one mismatches names and values.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], alreadyRegistered)
                writer.writeInt(RESPONSE_FIELDS[2], resetSuccess)
            }
        }

        companion object {
            /**
             * __typename is declared non-nullable (false), while alreadyRegistered and
             * resetSuccess are nullable (true).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("alreadyRegistered", "alreadyRegistered", null, true, null),
                ResponseField.forInt("resetSuccess", "resetSuccess", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if the response lacks __typename, which matches
             * its non-nullable declaration.
             */
            operator fun invoke(reader: ResponseReader): ResetPasswordWithEmailOrPhoneV2 {
                return ResetPasswordWithEmailOrPhoneV2(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    alreadyRegistered = reader.readInt(RESPONSE_FIELDS[1]),
                    resetSuccess = reader.readInt(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<ResetPasswordWithEmailOrPhoneV2> {
                return ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Returned as-is from operationId().
         */
        const val OPERATION_ID =
            "d5b577af46419bd2c6160834f0ae38e86c6cc7dc83b8aa8f6d156c9fc78b4c32"
        /**
         * The dollar signs are escaped for Kotlin. The document declares verifyCode, password and
         * verificationToken as String! and the other three as nullable String, matching the
         * constructor's plain and Input types. minify compacts the text once, when the companion
         * object is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ResetPasswordWithEmailOrPhoneV2(\$countryPhoneNumber: String, \$phoneNumber: String, \$verifyCode: String!, \$password: String!, \$verificationToken: String!, \$emailAddress: String) {\n  resetPasswordWithEmailOrPhoneV2(countryPhoneNumber: \$countryPhoneNumber, phoneNumber: \$phoneNumber, verifyCode: \$verifyCode, password: \$password, verificationToken: \$verificationToken, emailAddress: \$emailAddress) {\n    __typename\n    alreadyRegistered\n    resetSuccess\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ResetPasswordWithEmailOrPhoneV2"
            }
        }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        // For example, with only emailAddress supplied, the map holds verifyCode, password,
        // verificationToken and emailAddress, and neither phone key appears. A defined input whose
        // value is null is put as an explicit null entry.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                if (countryPhoneNumber.defined) {
                    put("countryPhoneNumber", countryPhoneNumber.value)
                }
                if (phoneNumber.defined) {
                    put("phoneNumber", phoneNumber.value)
                }
                put("verifyCode", verifyCode)
                put("password", password)
                put("verificationToken", verificationToken)
                if (emailAddress.defined) {
                    put("emailAddress", emailAddress.value)
                }
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same keys under the same conditions as valueMap; a new variable must be
            // added to both, and to QUERY_DOCUMENT, to stay consistent.
            return InputFieldMarshaller { writer ->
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
    }
}
