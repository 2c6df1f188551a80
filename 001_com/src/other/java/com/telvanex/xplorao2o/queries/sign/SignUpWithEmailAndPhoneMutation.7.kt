/*
 * Defines a GraphQL sign-up mutation that sends a country phone code, a phone number, a password,
 * a name, an email address, two verification codes and a verification token as eight required
 * string variables, and selects a flat list of profile fields from the result. The companion
 * object holds the query text and the operation name. Contacter turns a ResponseReader into a data
 * class and writes it back through a ResponseFieldMarshaller. Both directions index one
 * RESPONSE_FIELDS array, so its positions must stay aligned with the writes and the reads. Data
 * wraps the single top-level field: Data.Mapper() starts parsing and hands a nested reader to
 * SignUpWithEmailAndPhone.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data fills both the first and second type arguments, and the variables argument is the base
 * Operation.Variables type rather than a class with typed properties.
 */
class SignUpWithEmailAndPhoneMutation : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Every variable is declared String!, so the server must receive all eight. The escaped \$
         * stops Kotlin from reading $countryPhoneCode and the others as string templates. The 34
         * selected fields, __typename through update, appear in the same order as
         * Contacter.RESPONSE_FIELDS, indices 0 to 33; adding or removing one here means changing
         * that array, the marshaller and invoke together.
         */
        val QUERY_DOCUMENT: String =
            "mutation SignUpWithEmailAndPhone(\$countryPhoneCode: String!, \$phoneNumber: String!, \$password: String!, \$name: String!, \$emailAddress: String!, \$phoneVerificationCode: String!, \$emailVerificationCode: String!, \$verificationToken: String!) {\n"+"  signUpWithEmailAndPhone(countryPhoneCode: \$countryPhoneCode, phoneNumber: \$phoneNumber, password: \$password, name: \$name, emailAddress: \$emailAddress, phoneVerificationCode: \$phoneVerificationCode, emailVerificationCode: \$emailVerificationCode, verificationToken: \$verificationToken) {\n"+"    __typename\n"+
                "    id\n"+
                "    userId\n"+
                "    name\n"+
                "    nickname\n"+
                "    gender\n"+
                "    birth\n"+
                "    birthStr\n"+
                "    weight\n"+
                "    height\n"+
                "    firstName\n"+
                "    lastName\n"+
                "    countryCode\n"+
                "    city\n"+
                "    address1\n"+
                "    address2\n"+
                "    zipCode\n"+
                "    emailAddress\n"+
                "    countryPhoneCode\n"+
                "    phoneNumber\n"+
                "    mobilePhoneNumber\n"+
                "    faxNumber\n"+
                "    emailConfirm\n"+
                "    description\n"+
                "    status\n"+
                "    lastLoginDate\n"+
                "    changePasswordDate\n"+
                "    loginFailCount\n"+
                "    extra\n"+
                "    xcoin\n"+
                "    currentStep\n"+
                "    totalStep\n"+
                "    create\n"+
                "    update\n"+
                "  }\n"+
                "}"

        /**
         * The returned name must match the operation name written in QUERY_DOCUMENT,
         * "SignUpWithEmailAndPhone".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUpWithEmailAndPhone"
            }
        }

    }

    /**
     * Every property except __typename defaults to null, so Contacter() builds with no arguments.
     * __typename defaults to "Contacter", and invoke always passes the value it reads.
     */
    data class Contacter(
        val __typename: String = "Contacter",
        val id: String? = null,
        val userId: String? = null,
        val name: String? = null,
        val nickname: String? = null,
        val gender: Gender? = null,
        val birth: Int? = null,
        val birthStr: String? = null,
        val weight: String? = null,
        val height: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val countryCode: String? = null,
        val city: String? = null,
        val address1: String? = null,
        val address2: String? = null,
        val zipCode: String? = null,
        val emailAddress: String? = null,
        val countryPhoneCode: String? = null,
        val phoneNumber: String? = null,
        val mobilePhoneNumber: String? = null,
        val faxNumber: String? = null,
        val emailConfirm: YesOrNo? = null,
        val description: String? = null,
        val status: FullStatus? = null,
        val lastLoginDate: Int? = null,
        val changePasswordDate: Int? = null,
        val loginFailCount: Int? = null,
        val extra: Any? = null,
        val xcoin: Int? = null,
        val currentStep: Int? = null,
        val totalStep: Int? = null,
        val create: Int? = null,
        val update: Int? = null
    ) {
        /**
         * The lambda writes each property to the RESPONSE_FIELDS entry with the same index as the
         * read in invoke. For example, index 6 is birth, written with writeInt, and index 7 is
         * birthStr, written with writeString. Shifting an index here without shifting it in invoke
         * would write a value under the wrong field name.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The cast to CustomTypeField holds only because entry 1 is built with
                // forCustomType and CustomType.ID. If that entry became forString, this line would
                // throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.userId)
                writer.writeString(RESPONSE_FIELDS[3], this.name)
                writer.writeString(RESPONSE_FIELDS[4], this.nickname)
                // Enums travel as their rawValue string, and a null gender writes null. invoke
                // reverses this by passing the string to Gender.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[5], this.gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], this.birth)
                writer.writeString(RESPONSE_FIELDS[7], this.birthStr)
                writer.writeString(RESPONSE_FIELDS[8], this.weight)
                writer.writeString(RESPONSE_FIELDS[9], this.height)
                writer.writeString(RESPONSE_FIELDS[10], this.firstName)
                writer.writeString(RESPONSE_FIELDS[11], this.lastName)
                writer.writeString(RESPONSE_FIELDS[12], this.countryCode)
                writer.writeString(RESPONSE_FIELDS[13], this.city)
                writer.writeString(RESPONSE_FIELDS[14], this.address1)
                writer.writeString(RESPONSE_FIELDS[15], this.address2)
                writer.writeString(RESPONSE_FIELDS[16], this.zipCode)
                writer.writeString(RESPONSE_FIELDS[17], this.emailAddress)
                writer.writeString(RESPONSE_FIELDS[18], this.countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19], this.phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20], this.mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21], this.faxNumber)
                // emailConfirm is written as a string through its rawValue, matching the forEnum
                // entry at index 22.
                writer.writeString(RESPONSE_FIELDS[22], this.emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], this.description)
                // status follows the same rawValue rule as gender, paired with the forEnum entry
                // at index 24.
                writer.writeString(RESPONSE_FIELDS[24], this.status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], this.lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], this.changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], this.loginFailCount)
                // extra is written as the JSON custom type from entry 28. Its type is Any? because
                // its shape is not fixed by this class.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this.extra)
                writer.writeInt(RESPONSE_FIELDS[29], this.xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], this.currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], this.totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], this.create)
                // update is the last entry, index 33. Any field added to the query must go after
                // it or renumber every later index.
                writer.writeInt(RESPONSE_FIELDS[33], this.update)
            }
        }

        /**
         * RESPONSE_FIELDS is private to this companion and shared by marshaller and invoke. Every
         * entry except __typename passes true for the optional flag, matching the nullable
         * properties.
         */
        companion object {
            // One entry per selected field, in the order of the query document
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

            /**
             * Reads run in array order. __typename uses !!, so a null value for it throws
             * NullPointerException and the whole Contacter fails to build. Enum fields call
             * safeValueOf only when the string is non-null, so a missing gender, emailConfirm or
             * status stays null. id and extra are read as custom types and then cast to String?
             * and Any?.
             */
            operator fun invoke(reader: ResponseReader): Contacter {
                return Contacter(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    userId = reader.readString(RESPONSE_FIELDS[2]),
                    name = reader.readString(RESPONSE_FIELDS[3]),
                    nickname = reader.readString(RESPONSE_FIELDS[4]),
                    gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    birth = reader.readInt(RESPONSE_FIELDS[6]),
                    birthStr = reader.readString(RESPONSE_FIELDS[7]),
                    weight = reader.readString(RESPONSE_FIELDS[8]),
                    height = reader.readString(RESPONSE_FIELDS[9]),
                    firstName = reader.readString(RESPONSE_FIELDS[10]),
                    lastName = reader.readString(RESPONSE_FIELDS[11]),
                    countryCode = reader.readString(RESPONSE_FIELDS[12]),
                    city = reader.readString(RESPONSE_FIELDS[13]),
                    address1 = reader.readString(RESPONSE_FIELDS[14]),
                    address2 = reader.readString(RESPONSE_FIELDS[15]),
                    zipCode = reader.readString(RESPONSE_FIELDS[16]),
                    emailAddress = reader.readString(RESPONSE_FIELDS[17]),
                    countryPhoneCode = reader.readString(RESPONSE_FIELDS[18]),
                    phoneNumber = reader.readString(RESPONSE_FIELDS[19]),
                    mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20]),
                    faxNumber = reader.readString(RESPONSE_FIELDS[21]),
                    emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[23]),
                    status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    lastLoginDate = reader.readInt(RESPONSE_FIELDS[25]),
                    changePasswordDate = reader.readInt(RESPONSE_FIELDS[26]),
                    loginFailCount = reader.readInt(RESPONSE_FIELDS[27]),
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField) as Any?,
                    xcoin = reader.readInt(RESPONSE_FIELDS[29]),
                    currentStep = reader.readInt(RESPONSE_FIELDS[30]),
                    totalStep = reader.readInt(RESPONSE_FIELDS[31]),
                    create = reader.readInt(RESPONSE_FIELDS[32]),
                    update = reader.readInt(RESPONSE_FIELDS[33])
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so a reader can be handed in wherever a mapper
             * is expected. It builds a new mapper object on each call.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { reader ->
                Contacter.invoke(reader)
            }
        }
    }

    /**
     * The single nullable property is null when the response carries no signUpWithEmailAndPhone
     * object.
     */
    data class Data(
        val signUpWithEmailAndPhone: SignUpWithEmailAndPhone?
    ) : Operation.Data {
        /**
         * Writes the nested object through its own marshaller. When the property is null, the safe
         * call passes null and the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.signUpWithEmailAndPhone?.marshaller())
            }
        }

        companion object {
            /**
             * Each argument entry maps to kind "Variable" and a variableName, so its value is
             * taken from the operation variable of that name when the request is built. The eight
             * argument names match the eight $-variables in QUERY_DOCUMENT one for one. The true
             * after the map marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signUpWithEmailAndPhone", "signUpWithEmailAndPhone", mapOf<String, Any>(
                    "countryPhoneCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "countryPhoneCode"),
                    "phoneNumber" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "phoneNumber"),
                    "password" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "password"),
                    "name" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "name"),
                    "emailAddress" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "emailAddress"),
                    "phoneVerificationCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "phoneVerificationCode"),
                    "emailVerificationCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "emailVerificationCode"),
                    "verificationToken" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "verificationToken")), true, null)
            )

            /**
             * readObject hands a reader scoped to the nested object to the lambda, which builds
             * SignUpWithEmailAndPhone from it. The result, which may be null, goes straight into
             * Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val signUpWithEmailAndPhone = reader.readObject<SignUpWithEmailAndPhone>(RESPONSE_FIELDS[0]) { objectReader ->
                    SignUpWithEmailAndPhone(objectReader)
                }
                return Data(signUpWithEmailAndPhone)
            }

            /**
             * This is the entry point for parsing a response: it delegates to invoke, which in
             * turn reads the nested object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data.invoke(reader)
            }
        }
    }

}
