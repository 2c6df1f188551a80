/*
 * Describes one GraphQL mutation, updateMyInfoV2, for the Apollo client. The constructor arguments
 * become request variables, and the server's reply is read back into a nested Data and
 * UpdateMyInfoV2 object. On the way out, composeRequestBody hands this object to
 * OperationRequestBodyComposer, which takes the text from queryDocument() and the arguments from
 * the variables object's marshaller. On the way in, each parse overload leads to
 * SimpleOperationResponseParser, which uses responseFieldMapper() to build Data; Data then builds
 * UpdateMyInfoV2 field by field. Each nested type keeps a private RESPONSE_FIELDS array whose
 * order is shared by its reader, its marshaller and the selection set in QUERY_DOCUMENT, so all
 * three must be edited together.
 */
package com.telvanex.xplorao2o.queries.myInfo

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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.UserUpdateType
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the mutation's arguments. Only type is required, matching UserUpdateType! in the document.
 * The four Input fields default to absent, so they are left out of the request unless set. A
 * defined Input writes its value even when that value is null, so an absent Input and a defined
 * one holding null produce different requests.
 */
data class UpdateMyInfoV2Mutation(
    val emailAddress: Input<String> = Input.absent(),
    val type: UserUpdateType,
    val countryCode: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val emailConsent: Input<Int> = Input.absent()
): Mutation<UpdateMyInfoV2Mutation.Data, UpdateMyInfoV2Mutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type in the Mutation signature, so wrapping is the
     * identity and a null response stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the single variables object built once per instance below, not a fresh one per call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Builds a mapper that delegates to Data.invoke. It behaves the same as Data.Mapper(), so
     * either can be used to read a response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data.invoke(reader)
        }
    }

    /**
     * The other parse overloads end here. The parser reads the JSON response from source and uses
     * responseFieldMapper() to build Data, and scalarTypeAdapters decides how the custom scalars
     * id and extra are decoded.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so the overload above can read them as a
        // BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to ScalarTypeAdapters.DEFAULT, so this overload and the ByteString one below
        // do not use adapters passed in anywhere else.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes autoPersistQueries false and withQueryDocument true, so the composed body carries
        // the full query text along with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Uses the same two flags as the overload above, with ScalarTypeAdapters.DEFAULT used to
        // write the variable values.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes both flags through to the composer unchanged. The other two overloads are fixed
        // cases of this one.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes each optional argument only when its Input is defined, so an absent Input
            // leaves the key out of the request entirely. Example: UpdateMyInfoV2Mutation(type =
            // t, phoneNumber = Input.fromNullable("123")) writes type and phoneNumber and nothing
            // else.
            return InputFieldMarshaller.invoke { writer ->
                if (emailAddress.defined) {
                    writer.writeString("emailAddress", emailAddress.value)
                }
                // type is never skipped because it is not an Input and the document declares it
                // non-null. The enum's rawValue is sent, not its Kotlin name.
                writer.writeString("type", type.rawValue)
                if (countryCode.defined) {
                    writer.writeString("countryCode", countryCode.value)
                }
                if (phoneNumber.defined) {
                    writer.writeString("phoneNumber", phoneNumber.value)
                }
                if (emailConsent.defined) {
                    // emailConsent is the only Int variable, so it is written with writeInt to
                    // match the Int declared in the document.
                    writer.writeInt("emailConsent", emailConsent.value)
                }
            }
        }

        // Follows the marshaller's presence rules and returns a map holding type plus only the
        // keys whose Input is defined. Unlike the marshaller, it stores the UserUpdateType value
        // itself rather than its rawValue.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (emailAddress.defined) {
                result["emailAddress"] = emailAddress.value
            }
            result["type"] = type
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            if (phoneNumber.defined) {
                result["phoneNumber"] = phoneNumber.value
            }
            if (emailConsent.defined) {
                result["emailConsent"] = emailConsent.value
            }
            return result
        }
    }

    /**
     * Root of the response: a single nullable field, which is null when the server returns no
     * updateMyInfoV2 object.
     */
    data class Data(
        val updateMyInfoV2: UpdateMyInfoV2?
    ): Operation.Data {
        /**
         * Writes the nested object through its own marshaller. When updateMyInfoV2 is null, the
         * safe call passes null and the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updateMyInfoV2?.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                Data.invoke(reader)
            }

            /**
             * Reads the one root field and uses UpdateMyInfoV2.invoke as the nested reader. Its
             * nullable result is passed straight into Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val updateMyInfoV2 = reader.readObject<UpdateMyInfoV2>(RESPONSE_FIELDS[0]) { reader ->
                    UpdateMyInfoV2.invoke(reader)
                }
                return Data(updateMyInfoV2)
            }

            /**
             * Describes the root field. Each argument maps to a Variable reference naming the
             * operation variable of the same name, rather than to a literal value. The true marks
             * the field as optional, and the null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updateMyInfoV2",
                    "updateMyInfoV2",
                    mapOf(
                        "emailAddress" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailAddress"
                        ),
                        "type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "type"
                        ),
                        "countryCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryCode"
                        ),
                        "phoneNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        ),
                        "emailConsent" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "emailConsent"
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * Selected fields of the returned user. Every field except __typename is nullable. The
     * declaration order is the order in which invoke passes values positionally, so adding or
     * moving a field means changing this constructor, invoke, marshaller, RESPONSE_FIELDS and
     * QUERY_DOCUMENT together.
     */
    data class UpdateMyInfoV2(
        val __typename: String = "User",
        val id: String?,
        val userId: String?,
        val name: String?,
        val nickname: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,
        val weight: String?,
        val height: String?,
        val firstName: String?,
        val lastName: String?,
        val countryCode: String?,
        val city: String?,
        val address1: String?,
        val address2: String?,
        val zipCode: String?,
        val emailAddress: String?,
        val countryPhoneCode: String?,
        val phoneNumber: String?,
        val mobilePhoneNumber: String?,
        val faxNumber: String?,
        val emailConfirm: YesOrNo?,
        val description: String?,
        val status: FullStatus?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes each property back with the writer that matches its RESPONSE_FIELDS entry. Enums
         * go out as their rawValue strings, id and extra as custom scalars, and the numeric fields
         * as Ints.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeCustom takes a CustomTypeField, hence the cast. It succeeds only because
                // index 1 was built with forCustomType, so reordering RESPONSE_FIELDS without
                // updating this index would throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], birth)
                writer.writeString(RESPONSE_FIELDS[7], birthStr)
                writer.writeString(RESPONSE_FIELDS[8], weight)
                writer.writeString(RESPONSE_FIELDS[9], height)
                writer.writeString(RESPONSE_FIELDS[10], firstName)
                writer.writeString(RESPONSE_FIELDS[11], lastName)
                writer.writeString(RESPONSE_FIELDS[12], countryCode)
                writer.writeString(RESPONSE_FIELDS[13], city)
                writer.writeString(RESPONSE_FIELDS[14], address1)
                writer.writeString(RESPONSE_FIELDS[15], address2)
                writer.writeString(RESPONSE_FIELDS[16], zipCode)
                writer.writeString(RESPONSE_FIELDS[17], emailAddress)
                writer.writeString(RESPONSE_FIELDS[18], countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19], phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20], mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21], faxNumber)
                writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // Index 28 is the JSON custom scalar, so extra is held as Any? and its shape
                // depends on the scalar adapter in use.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<UpdateMyInfoV2> = ResponseFieldMapper.invoke { reader ->
                UpdateMyInfoV2.invoke(reader)
            }

            /**
             * Reads each field by its RESPONSE_FIELDS index and passes the values in constructor
             * order. Example: index 5 is gender, which is read as a string and turned into a
             * Gender by safeValueOf, while a null string stays null because of the ?.let. The !!
             * on __typename throws if the response sends it as null, which matches its
             * non-optional entry.
             */
            operator fun invoke(reader: ResponseReader): UpdateMyInfoV2 {
                return UpdateMyInfoV2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10]),
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15]),
                    reader.readString(RESPONSE_FIELDS[16]),
                    reader.readString(RESPONSE_FIELDS[17]),
                    reader.readString(RESPONSE_FIELDS[18]),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21]),
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[25]),
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[29]),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33])
                )
            }

            /**
             * The index order here fixes the meaning of every numeric index in marshaller and
             * invoke, and it matches the selection order in QUERY_DOCUMENT. Index 0, __typename,
             * is the only entry with optional set to false. Indexes 1 and 28 are the two
             * custom-type fields, tied to CustomType.ID and CustomType.JSON.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forString("height", "height", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "c02445df7e0c2b96924ff4b4ecb11ca3783bd446be458aba82bef0594960e8a2"
        /**
         * Minified once, when the companion is initialised. The backslash-dollar escapes keep the
         * GraphQL variable markers out of Kotlin string templates. The selection list must stay in
         * step with the RESPONSE_FIELDS of UpdateMyInfoV2.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation updateMyInfoV2(\$emailAddress: String, \$type: UserUpdateType!, \$countryCode: String, \$phoneNumber: String, \$emailConsent: Int) {\n" + 
                    "  updateMyInfoV2(emailAddress: \$emailAddress, type: \$type, countryCode: \$countryCode, phoneNumber: \$phoneNumber, emailConsent: \$emailConsent) {\n" + 
                    "    __typename\n" + 
                    "    id\n" + 
                    "    userId\n" + 
                    "    name\n" + 
                    "    nickname\n" + 
                    "    gender\n" + 
                    "    birth\n" + 
                    "    birthStr\n" + 
                    "    weight\n" + 
                    "    height\n" + 
                    "    firstName\n" + 
                    "    lastName\n" + 
                    "    countryCode\n" + 
                    "    city\n" + 
                    "    address1\n" + 
                    "    address2\n" + 
                    "    zipCode\n" + 
                    "    emailAddress\n" + 
                    "    countryPhoneCode\n" + 
                    "    phoneNumber\n" + 
                    "    mobilePhoneNumber\n" + 
                    "    faxNumber\n" + 
                    "    emailConfirm\n" + 
                    "    description\n" + 
                    "    status\n" + 
                    "    lastLoginDate\n" + 
                    "    changePasswordDate\n" + 
                    "    loginFailCount\n" + 
                    "    extra\n" + 
                    "    xcoin\n" + 
                    "    currentStep\n" + 
                    "    totalStep\n" + 
                    "    create\n" + 
                    "    update\n" + 
                    "  }\n" + 
                    "}"
        )
        /**
         * Reports the same name that the mutation declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "updateMyInfoV2"
            }
        }
    }
}
