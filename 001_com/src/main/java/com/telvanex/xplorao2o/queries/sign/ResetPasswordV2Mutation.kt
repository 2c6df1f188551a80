/*
 * Describes one GraphQL mutation that resets a password using a verification token plus a
 * password, with optional email or phone details, and decodes the server's reply. Apollo calls the
 * mutation object for its query text, operation id and variables when it builds the request body.
 * It then feeds the response through parse, which uses responseFieldMapper to build Data and,
 * nested inside it, ResetPasswordV2. The RESPONSE_FIELDS arrays tie each response key to an index
 * that marshalling and reading both rely on, so their order must stay in step with the read and
 * write calls.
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
 * The Input-wrapped arguments default to absent and are then left out of the request, while
 * password and verificationToken must always be supplied because the query declares them String!.
 */
data class ResetPasswordV2Mutation(
    val countryPhoneNumber: Input<String> = Input.absent(),
    val emailAddress: Input<String> = Input.absent(),
    val password: String,
    val phoneNumber: Input<String> = Input.absent(),
    val verificationToken: String
) : Mutation<ResetPasswordV2Mutation.Data, ResetPasswordV2Mutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so this overload puts the full
     * QUERY_DOCUMENT in the body rather than relying on OPERATION_ID alone.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    /**
     * Goes through the ByteString overload, which uses the default scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> {
        // Copies the bytes into an okio Buffer so the stream-based parse overload can read them
        // without a second parsing path.
        val buffer: Buffer = Buffer().write(byteString)
        return this.parse(buffer, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is both the operation's data type and its wrapped type, so the data passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * Data(responseReader) resolves to the companion's invoke operator, because the
             * constructor takes a ResetPasswordV2? and not a reader.
             */
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Optional fields are written only when defined. An Input that is defined but
                    // holds null is still written, as an explicit null, which is different from
                    // leaving the field out.
                    if (countryPhoneNumber.defined) {
                        writer.writeString("countryPhoneNumber", countryPhoneNumber.value)
                    }
                    if (emailAddress.defined) {
                        writer.writeString("emailAddress", emailAddress.value)
                    }
                    writer.writeString("password", password)
                    if (phoneNumber.defined) {
                        writer.writeString("phoneNumber", phoneNumber.value)
                    }
                    writer.writeString("verificationToken", verificationToken)
                }
            }
        }

        // Mirrors the marshaller: the map has two fixed keys plus one key for each defined
        // optional. With only an email given, it holds emailAddress, password and
        // verificationToken, which is three entries.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            if (countryPhoneNumber.defined) {
                result["countryPhoneNumber"] = countryPhoneNumber.value
            }
            if (emailAddress.defined) {
                result["emailAddress"] = emailAddress.value
            }
            result["password"] = password
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            result["verificationToken"] = verificationToken
            return result
        }
    }

    data class Data(val resetPasswordV2: ResetPasswordV2?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null resetPasswordV2 is written as a null object, and no nested marshaller
                    // is called.
                    writer.writeObject(RESPONSE_FIELDS[0], if (resetPasswordV2 != null)
                            resetPasswordV2.marshaller()
                        else
                            null)
                }
            }
        }

        companion object {
            /**
             * The argument map binds each resetPasswordV2 argument to the query variable of the
             * same name. The true flag marks the field as nullable, which matches the nullable
             * Data property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "resetPasswordV2", "resetPasswordV2", mapOf(
                        "countryPhoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryPhoneNumber"
                        ), "emailAddress" to mapOf("kind" to "Variable", "variableName" to
                                "emailAddress"), "password" to mapOf("kind" to "Variable",
                                "variableName" to "password"), "phoneNumber" to mapOf("kind"
                                to "Variable", "variableName" to "phoneNumber"),
                        "verificationToken" to mapOf("kind" to "Variable", "variableName"
                            to "verificationToken")
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject calls the lambda only when the field is present and non-null, and
                // otherwise yields null for resetPasswordV2.
                return Data(reader.readObject<ResetPasswordV2>(RESPONSE_FIELDS[0]) { reader ->
                    ResetPasswordV2.invoke(reader)
                })
            }

            /**
             * Does the same as the mutation's responseFieldMapper; both end up in the invoke
             * operator above.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Both integer fields are nullable, so callers must handle a missing alreadyRegistered or
     * resetSuccess.
     */
    data class ResetPasswordV2(
        val __typename: String = "ResetPassword",
        val alreadyRegistered: Int?,
        val resetSuccess: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Indices 0, 1 and 2 must follow the order of RESPONSE_FIELDS below, the same
                    // order that invoke reads them in.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], alreadyRegistered)
                    writer.writeInt(RESPONSE_FIELDS[2], resetSuccess)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("alreadyRegistered", "alreadyRegistered", null, true, null),
                ResponseField.forInt("resetSuccess", "resetSuccess", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ResetPasswordV2 {
                // The !! makes parsing throw a NullPointerException if __typename is missing,
                // which matches the non-null declaration in RESPONSE_FIELDS.
                return ResetPasswordV2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<ResetPasswordV2> {
                return object : ResponseFieldMapper<ResetPasswordV2> {
                    override fun map(responseReader: ResponseReader): ResetPasswordV2 {
                        return ResetPasswordV2(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Identifies this operation alongside the document when the request body is composed; it
         * is only ever returned as an opaque value.
         */
        const val OPERATION_ID: String = "1c062f795788b7013fcb7497e874a88300088f294e3323d910256c6db29c5073"
        /**
         * Minified once when the class is initialized, so every request reuses the same compact
         * text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation resetPasswordV2(\$countryPhoneNumber: String, \$emailAddress: String, \$password: String!, \$phoneNumber: String, \$verificationToken: String!) {\n  resetPasswordV2(countryPhoneNumber: \$countryPhoneNumber, emailAddress: \$emailAddress, password: \$password, phoneNumber: \$phoneNumber, verificationToken: \$verificationToken) {\n    __typename\n    alreadyRegistered\n    resetSuccess\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name inside QUERY_DOCUMENT, which is resetPasswordV2.
                return "resetPasswordV2"
            }
        }
    }
}
