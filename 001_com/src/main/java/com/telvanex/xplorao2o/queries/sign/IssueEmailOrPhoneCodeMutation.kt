/*
 * Builds a GraphQL mutation that asks the server to issue a verification code for an email or
 * phone contact, and turns the JSON reply into typed objects. The outer class holds the mutation
 * arguments, and its variables object turns them into both a map and a series of marshaller
 * writes. Any optional argument whose Input is absent is skipped, while purpose and type are
 * always included. Request bodies come from OperationRequestBodyComposer with this operation as
 * the source. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data reads the nested IssueEmailOrPhoneCode through its
 * RESPONSE_FIELDS table.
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
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each optional argument defaults to Input.absent(), which leaves it out of the variables
 * entirely, whereas a defined Input is sent even when its value is null. purpose and type have no
 * default and are non-null, matching the ! on their declarations in QUERY_DOCUMENT.
 */
data class IssueEmailOrPhoneCodeMutation(

    val countryCode: Input<String> = Input.absent(),

    val email: Input<String> = Input.absent(),

    val isNew: Input<Boolean> = Input.absent(),

    val lang: Input<String> = Input.absent(),

    val phoneNumber: Input<String> = Input.absent(),

    val previousToken: Input<String> = Input.absent(),

    val purpose: EmailAndPhoneVerificationTypeV2,

    val shouldUsePhoneNumber: Input<Boolean> = Input.absent(),

    val type: UserContactType
) : Mutation<IssueEmailOrPhoneCodeMutation.Data, IssueEmailOrPhoneCodeMutation.Data, Operation.Variables> {

    /**
     * Returns the same constant for every instance, whatever the argument values.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * The defaults send the full query document, with automatic persisted queries off and the
     * default scalar adapters.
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
     * Lets a caller turn on automatic persisted queries or leave the query document out of the
     * body; every other overload forwards fixed values to the same composer call.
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

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The parser calls this with a reader positioned on the response data object, and the mapper
     * delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * The wrapped type and the data type are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            if (email.defined) {
                result["email"] = email.value
            }
            if (isNew.defined) {
                result["isNew"] = isNew.value
            }
            if (lang.defined) {
                result["lang"] = lang.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            if (previousToken.defined) {
                result["previousToken"] = previousToken.value
            }
            result["purpose"] = purpose
            if (shouldUsePhoneNumber.defined) {
                result["shouldUsePhoneNumber"] = shouldUsePhoneNumber.value
            }
            result["type"] = type
            return result
        }

        // Writes the same fields in the same order as valueMap. Enums are written through
        // rawValue, because the JSON request carries the schema string rather than the Kotlin
        // enum.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            if (countryCode.defined) {
                it.writeString("countryCode", countryCode.value)
            }
            if (email.defined) {
                it.writeString("email", email.value)
            }
            if (isNew.defined) {
                it.writeBoolean("isNew", isNew.value)
            }
            if (lang.defined) {
                it.writeString("lang", lang.value)
            }
            if (phoneNumber.defined) {
                it.writeString("phoneNumber", phoneNumber.value)
            }
            if (previousToken.defined) {
                it.writeString("previousToken", previousToken.value)
            }
            it.writeString("purpose", purpose.rawValue)
            if (shouldUsePhoneNumber.defined) {
                it.writeBoolean("shouldUsePhoneNumber", shouldUsePhoneNumber.value)
            }
            it.writeString("type", type.rawValue)
        }
    }

    /**
     * issueEmailOrPhoneCode is nullable because its response field is declared nullable in
     * RESPONSE_FIELDS.
     */
    data class Data(
        val issueEmailOrPhoneCode: IssueEmailOrPhoneCode?
    ) : Operation.Data {
        /**
         * When issueEmailOrPhoneCode is null, the marshaller passed is null and the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], issueEmailOrPhoneCode?.marshaller())
            Unit
        }

        companion object {
            /**
             * Each argument entry points by variableName at the operation variable of the same
             * name, so the server fills it from the variables map. The true marks the field as
             * nullable, and the null means there are no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "issueEmailOrPhoneCode",
                    "issueEmailOrPhoneCode",
                    mapOf(
                        "countryCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryCode"
                        ),
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email"
                        ),
                        "isNew" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "isNew"
                        ),
                        "lang" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "lang"
                        ),
                        "phoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        ),
                        "previousToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "previousToken"
                        ),
                        "purpose" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "purpose"
                        ),
                        "shouldUsePhoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shouldUsePhoneNumber"
                        ),
                        "type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "type"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject only runs the block when the field holds an object; a null field leaves
             * issueEmailOrPhoneCode null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                issueEmailOrPhoneCode = reader.readObject(RESPONSE_FIELDS[0]) {
                    IssueEmailOrPhoneCode(it)
                }
            )

            /**
             * Exposes the same reading as a ResponseFieldMapper for callers that need the mapper
             * form.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * email may be null, while __typename, remainingAttempts and token are required. __typename
     * defaults to "IssueOtp" only when the constructor is called directly; parsing always takes it
     * from the reply.
     */
    data class IssueEmailOrPhoneCode(
        val __typename: String = "IssueOtp",
        val email: String?,
        val remainingAttempts: Int,
        val token: String
    ) {
        /**
         * Indexes into RESPONSE_FIELDS must match the array order: 0 is __typename, 1 is email, 2
         * is remainingAttempts and 3 is token. Reordering the array without changing these indexes
         * would write values under the wrong names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], email)
            it.writeInt(RESPONSE_FIELDS[2], remainingAttempts)
            it.writeString(RESPONSE_FIELDS[3], token)
            Unit
        }

        companion object {
            /**
             * The fourth argument of each entry is nullability, and only email is true, matching
             * the one nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "email",
                    "email",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "remainingAttempts",
                    "remainingAttempts",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "token",
                    "token",
                    null,
                    false,
                    null
                )
            )

            /**
             * The !! on the required fields means a reply with a null or missing __typename,
             * remainingAttempts or token throws a NullPointerException during parsing. A null
             * email passes through as null.
             */
            operator fun invoke(reader: ResponseReader): IssueEmailOrPhoneCode = IssueEmailOrPhoneCode(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                email = reader.readString(RESPONSE_FIELDS[1]),
                remainingAttempts = reader.readInt(RESPONSE_FIELDS[2])!!,
                token = reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<IssueEmailOrPhoneCode> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and stored as a literal, so it is not computed from
         * QUERY_DOCUMENT at runtime.
         */
        const val OPERATION_ID: String =
            "5b23880be7dad35d6a63008dfa329acbddaf97c5b64e963e3e6ac17550cce6c4"

        /**
         * In Kotlin, ${'$'} yields a literal dollar sign, since a bare $ would start a string
         * template; GraphQL needs the dollar sign for variable names. trimMargin strips everything
         * up to each | and minify then shrinks whitespace in the body. The selection set must list
         * the same four fields as IssueEmailOrPhoneCode's RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation issueEmailOrPhoneCode(${'$'}countryCode: String, ${'$'}email: String, ${'$'}isNew: Boolean, ${'$'}lang: String, ${'$'}phoneNumber: String, ${'$'}previousToken: String, ${'$'}purpose: EmailAndPhoneVerificationTypeV2!, ${'$'}shouldUsePhoneNumber: Boolean, ${'$'}type: UserContactType!) {
              |  issueEmailOrPhoneCode(countryCode: ${'$'}countryCode, email: ${'$'}email, isNew: ${'$'}isNew, lang: ${'$'}lang, phoneNumber: ${'$'}phoneNumber, previousToken: ${'$'}previousToken, purpose: ${'$'}purpose, shouldUsePhoneNumber: ${'$'}shouldUsePhoneNumber, type: ${'$'}type) {
                |    __typename
                |    email
                |    remainingAttempts
                |    token
                |  }
                |}
            """.trimMargin()
        )

        /**
         * The string must equal the operation name written in QUERY_DOCUMENT; name() returns this
         * object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "issueEmailOrPhoneCode"
        }
    }
}
