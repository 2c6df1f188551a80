/*
 * Describes the verifyEmailOrPhoneCode GraphQL mutation for Apollo: it holds the six variables,
 * supplies the minified query document, operation id and name, and turns a server response into
 * Data with one nullable Boolean. The variables reach the request through two paths, valueMap for
 * a plain map and marshaller for the request body, and both include email, phoneNumber and
 * countryCode only when defined. The composeRequestBody and parse overloads forward to
 * OperationRequestBodyComposer and SimpleOperationResponseParser, using ScalarTypeAdapters.DEFAULT
 * when no adapters are given. Parsing reads the result through responseFieldMapper, which relies
 * on the field list in Data's companion.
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
import com.telvanex.xplorao2o.type.UserContactType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, its equals and hashCode cover only the six constructor values, not the
 * variables object built in the body.
 */
data class VerifyEmailOrPhoneCodeMutation(
    /**
     * The type of user contact.
     */
    val type: UserContactType,
    /**
     * Optional email of user contact.
     */
    val email: Input<String> = Input.absent(),
    /**
     * Optional phone number of user contact.
     */
    val phoneNumber: Input<String> = Input.absent(),
    /**
     * Optional country code of user contact.
     */
    val countryCode: Input<String> = Input.absent(),
    /**
     * The verify code.
     */
    val verifyCode: String,
    /**
     * The request's verification token.
     */
    val verificationToken: String
): Mutation<VerifyEmailOrPhoneCodeMutation.Data, VerifyEmailOrPhoneCodeMutation.Data, Operation.Variables> {
    /**
     * Transient keeps the anonymous variables object, which only reads the constructor values, out
     * of Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call; with only email defined, it holds four keys: type,
        // email, verifyCode and verificationToken.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The enum itself goes into the map, while marshaller writes its rawValue string.
            result["type"] = type
            // The defined flag separates an omitted value from an explicit null, which is still
            // stored under its key.
            if (email.defined) {
                result["email"] = email.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            result["verifyCode"] = verifyCode
            result["verificationToken"] = verificationToken
            return result
        }

        // Writes in the same order as the variables are declared in the query document, with the
        // enum sent as its raw string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("type", type.rawValue)
                if (email.defined) {
                    writer.writeString("email", email.value as String?)
                }
                if (phoneNumber.defined) {
                    writer.writeString("phoneNumber", phoneNumber.value as String?)
                }
                if (countryCode.defined) {
                    writer.writeString("countryCode", countryCode.value as String?)
                }
                // Both of these are non-null in the document, so they are written unconditionally.
                writer.writeString("verifyCode", verifyCode)
                writer.writeString("verificationToken", verificationToken)
            }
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
     * Data is both the raw and the wrapped type, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Data(it) calls the companion's invoke operator, which reads the single response field.
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * With no adapters given, the full query text is included and query auto-persisting is off.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The caller's flags are passed through unchanged.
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
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source = source,
            operation = this,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a new okio Buffer so that both input kinds share the
        // BufferedSource overload.
        Buffer().let {
            it.write(byteString)
            return parse(it, scalarTypeAdapters)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The verify code result.
     */
    data class Data(
        val verifyEmailOrPhoneCode: Boolean?
    ) : Operation.Data {
        /**
         * Writes the one Boolean under RESPONSE_FIELDS[0], and a null value is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer -> writer.writeBoolean(RESPONSE_FIELDS[0], verifyEmailOrPhoneCode) }
        }

        companion object {
            /**
             * There is one field, and each of its arguments points to the variable of the same
             * name. The true flag marks it optional, and the null conditions mean no directives
             * apply.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean("verifyEmailOrPhoneCode", "verifyEmailOrPhoneCode", mapOf(
                    "type" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "type"
                    ),
                    "email" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "email"
                    ),
                    "phoneNumber" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "phoneNumber"
                    ),
                    "countryCode" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "countryCode"
                    ),
                    "verifyCode" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "verifyCode"
                    ),
                    "verificationToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "verificationToken"
                    )
                ), true, null)
            )

            /**
             * readBoolean can yield null, which Data's nullable property accepts.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    verifyEmailOrPhoneCode = reader.readBoolean(RESPONSE_FIELDS[0])
                )
            }

            /**
             * This is a second factory that gives the same mapping as responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String = "a84a383fa090c704a43c199dfe83bd45724ef9207e164913daf7dbaedfbbc2a1"

        /**
         * ${'$'} yields a literal dollar sign because Kotlin would otherwise read $ as a string
         * template. The document is minified once, when the companion is initialised. Only the
         * three optional variables lack the ! marker, which matches their Input types.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation verifyEmailOrPhoneCode(${'$'}type: UserContactType!, ${'$'}email: String, ${'$'}phoneNumber: String, ${'$'}countryCode: String, ${'$'}verifyCode: String!, ${'$'}verificationToken: String!) {\n" +
                "  verifyEmailOrPhoneCode(type: ${'$'}type, email: ${'$'}email, phoneNumber: ${'$'}phoneNumber, countryCode: ${'$'}countryCode, verifyCode: ${'$'}verifyCode, verificationToken: ${'$'}verificationToken)\n" +
                "}"
        )

        /**
         * This name must match the mutation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "verifyEmailOrPhoneCode"
        }
    }

}
