/*
 * Defines a GraphQL mutation that signs a user up from a country phone code, phone number, name
 * and email address, and maps the account record the server returns. The class keeps the four
 * inputs along with the operation name and query text that go to the server. Ward is the returned
 * record. Its companion's Mapper and invoke build a Ward from a ResponseReader, and marshaller
 * writes one back through a ResponseWriter. Both directions share the RESPONSE_FIELDS table and
 * address it by index, so the query selection, that table, the reader's argument order and the
 * writer must all list the fields in the same order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * All four constructor values are non-null Strings. The query text still declares name and
 * emailAddress as optional variables, while countryPhoneCode and phoneNumber are declared required
 * with String!.
 */
class SignUpWithEmailAndPhoneMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * Holds one signed-up account as returned under the response alias in QUERY_DOCUMENT. It has
     * 34 properties, one for each RESPONSE_FIELDS entry and in the same order. Only __typename is
     * non-null. Every other property may be null because its field is declared optional in the
     * table.
     */
    data class Ward(
        val __typename: String,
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
         * Serialises this Ward field by field through the shared RESPONSE_FIELDS table. For
         * example, writing index 5 stores gender under the "gender" entry. Reordering the table
         * without updating these indices would write values under the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Index 1 is declared with forCustomType and CustomType.ID, so it must go through
                // writeCustom with a cast to CustomTypeField rather than through writeString.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // The three enum properties (gender, emailConfirm, status) are written as their
                // rawValue strings. Their table entries are plain string fields, and a null enum
                // writes null.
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
                // The extra property is an AWSJSON custom type held as Any?, so it goes through
                // writeCustom and is converted by whatever adapter is registered for that custom
                // type.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        companion object {
            /**
             * Describes each selected field as response name, field name, arguments, optional flag
             * and conditions. Only __typename passes false for optional. The entries follow the
             * same order as the selection in QUERY_DOCUMENT, and both invoke and marshaller depend
             * on these positions.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("gender", "gender", null, true, null),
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
                ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.AWSJSON, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds a Ward by reading each RESPONSE_FIELDS entry in table order and passing the
             * results positionally to the constructor. The argument order therefore has to match
             * the order of the properties. A null __typename makes the non-null assertion on the
             * first read throw. The enum fields are read as strings and converted with safeValueOf
             * only when they are non-null.
             */
            operator fun invoke(reader: ResponseReader): Ward {
                // The id field is read as a String custom type and extra as Any, matching the
                // CustomType.ID and CustomType.AWSJSON entries at indices 1 and 28.
                return Ward(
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
             * Wraps invoke in a ResponseFieldMapper so a caller that expects a mapper can parse a
             * Ward from a ResponseReader.
             */
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke<Ward> { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Holds the static operation metadata that stays the same for every instance of the mutation.
     */
    companion object {
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUpWithEmailAndPhone"
            }
        }

        /**
         * Selects the signUpWithEmailAndPhone result under the alias response and requests the
         * same 34 fields that RESPONSE_FIELDS describes, in the same order. Adding or removing a
         * field here requires the same change to the table, the Ward constructor, invoke and
         * marshaller. The dollar signs are escaped so that Kotlin keeps them as GraphQL variable
         * markers instead of treating them as string templates.
         */
        val QUERY_DOCUMENT: String =
            "mutation SignUpWithEmailAndPhone(\$countryPhoneCode: String!, \$phoneNumber: String!, \$name: String, \$emailAddress: String) {\n" +
            "  response: signUpWithEmailAndPhone(countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, name: \$name, emailAddress: \$emailAddress) {\n" +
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
    }
}
