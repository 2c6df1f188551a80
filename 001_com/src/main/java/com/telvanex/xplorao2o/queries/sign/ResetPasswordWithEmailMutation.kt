/*
 * Defines an Apollo GraphQL mutation that sends an email address, verify code and new password and
 * reads back a nullable result object with two nullable integer fields. The outer class carries
 * the inputs and exposes them through its variables object. It also supplies the minified query
 * document, the operation name and the id. Parsing hands the response bytes to
 * SimpleOperationResponseParser, which calls Data.invoke, which in turn builds
 * ResetPasswordWithEmail from the nested object reader.
 */
package com.telvanex.xplorao2o.queries.sign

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

data class ResetPasswordWithEmailMutation(
    val emailAddress: String,
    val verifyCode: String,
    val password: String
) : Mutation<ResetPasswordWithEmailMutation.Data, ResetPasswordWithEmailMutation.Data, Operation.Variables> {


    data class Data(
        val resetPasswordWithEmail: ResetPasswordWithEmail?
    ) : Operation.Data {
        /**
         * Writes null for the field when resetPasswordWithEmail is absent, because the safe call
         * yields no nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0], resetPasswordWithEmail?.marshaller()) }

        companion object {
            /**
             * Each argument map points at an operation variable by name, so these names must match
             * the keys written by the variables marshaller and the $-names in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "resetPasswordWithEmail",
                    "resetPasswordWithEmail",
                    mapOf(
                        "emailAddress" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailAddress"
                        ),
                        "verifyCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "verifyCode"
                        ),
                        "password" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "password"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject calls the nested lambda only when the field holds an object; the field is
             * declared optional, so a null result stays null here.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                resetPasswordWithEmail = reader.readObject<ResetPasswordWithEmail>(RESPONSE_FIELDS[0]) { objectReader -> ResetPasswordWithEmail(objectReader) }
            )

            /**
             * Builds the same mapper as responseFieldMapper() on the outer class.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes all three inputs as strings under the same keys that valueMap() uses, so both
        // views of the variables agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("emailAddress", emailAddress)
            writer.writeString("verifyCode", verifyCode)
            writer.writeString("password", password)
        }

        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["emailAddress"] = emailAddress
            it["verifyCode"] = verifyCode
            it["password"] = password
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The parsed and wrapped data types are both Data, so the parsed value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader) }

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the overloads below always put the
     * full query document in the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        // The ${"$"} templates put a literal dollar sign into the raw string. Minifying strips the
        // indentation and newlines before the document is sent. The selected fields match the
        // RESPONSE_FIELDS order of ResetPasswordWithEmail.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        mutation ResetPasswordWithEmail(${"$"}emailAddress: String!, ${"$"}verifyCode: String!, ${"$"}password: String!) {
          resetPasswordWithEmail(emailAddress: ${"$"}emailAddress, verifyCode: ${"$"}verifyCode, password: ${"$"}password) {
            __typename
            alreadyRegistered
            resetSuccess
          }
        }
        """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ResetPasswordWithEmail"
        }

        // Returned as-is by operationId().
        const val OPERATION_ID: String =
            "c2871206e319fd715c1b95d917b71f0b566b5d957bf72a067adc72a7ed31f2e8"
    }

    /**
     * __typename defaults to "ResetPassword" only when the object is built directly; values read
     * from a response take whatever string the server sends.
     */
    data class ResetPasswordWithEmail(
        val __typename: String = "ResetPassword",
        val alreadyRegistered: Int?,
        val resetSuccess: Int?
    ) {
        /**
         * Writes fields by array index, so the order here must stay aligned with RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], alreadyRegistered)
            writer.writeInt(RESPONSE_FIELDS[2], resetSuccess)
        }

        companion object {
            /**
             * __typename is declared non-optional, while both integer fields are optional and may
             * come back null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt(
                    "alreadyRegistered",
                    "alreadyRegistered",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("resetSuccess", "resetSuccess", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if the response lacks __typename. The two
             * integer fields are left null when they are missing.
             */
            operator fun invoke(reader: ResponseReader): ResetPasswordWithEmail = ResetPasswordWithEmail(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                alreadyRegistered = reader.readInt(RESPONSE_FIELDS[1]),
                resetSuccess = reader.readInt(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<ResetPasswordWithEmail> = ResponseFieldMapper.invoke { reader ->
                ResetPasswordWithEmail(reader)
            }
        }
    }
}
