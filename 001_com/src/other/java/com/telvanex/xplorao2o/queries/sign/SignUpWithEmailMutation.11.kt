/*
 * Defines a GraphQL sign-up mutation for the Apollo Android client. It holds the four sign-up
 * inputs, the operation text and name, and the types that map the returned contacter object. A
 * response becomes objects through Contacter's reader, which walks RESPONSE_FIELDS by index, pulls
 * each value from a ResponseReader and turns enum strings into Gender, YesOrNo or FullStatus.
 * marshaller() runs over the same index list the other way to write a Contacter back out. Both
 * directions, and the contacter selection in QUERY_DOCUMENT, share one order of thirty-four
 * fields, so a field added or moved has to change in all of them together.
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
 * The four inputs are non-null Strings, one for each String! variable declared in QUERY_DOCUMENT,
 * and are private to the instance. The class is typed as a Mutation whose two data type parameters
 * are both Data, with plain Operation.Variables for its variables.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * The operation text and name are constants shared by every instance and do not vary with the
     * inputs. The text refers to the inputs only by variable name.
     */
    companion object {
        /**
         * ${'$'} inserts a literal dollar sign, because a bare $ in a Kotlin string would start a
         * string template. So ${'$'}name becomes the GraphQL variable $name. The contacter
         * selection lists the same thirty-four fields, in the same order, as Contacter's
         * RESPONSE_FIELDS. Keep the two lists aligned when either one changes.
         */
        val QUERY_DOCUMENT: String =
            "mutation signUpWithEmail(${'$'}countryPhoneCode: String!, ${'$'}phoneNumber: String!, ${'$'}name: String!, ${'$'}emailAddress: String!) {\n" +
                "  signUpWithEmail(countryPhoneCode: ${'$'}countryPhoneCode, phoneNumber: ${'$'}phoneNumber, name: ${'$'}name, emailAddress: ${'$'}emailAddress) {\n" +
                "    __typename\n" +
                "    contacter {\n" +
                "      __typename\n" +
                "      id\n" +
                "      userId\n" +
                "      name\n" +
                "      nickname\n" +
                "      gender\n" +
                "      birth\n" +
                "      birthStr\n" +
                "      weight\n" +
                "      height\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      countryCode\n" +
                "      city\n" +
                "      address1\n" +
                "      address2\n" +
                "      zipCode\n" +
                "      emailAddress\n" +
                "      countryPhoneCode\n" +
                "      phoneNumber\n" +
                "      mobilePhoneNumber\n" +
                "      faxNumber\n" +
                "      emailConfirm\n" +
                "      description\n" +
                "      status\n" +
                "      lastLoginDate\n" +
                "      changePasswordDate\n" +
                "      loginFailCount\n" +
                "      extra\n" +
                "      xcoin\n" +
                "      currentStep\n" +
                "      totalStep\n" +
                "      create\n" +
                "      update\n" +
                "    }\n" +
                "    thirdAccount {\n" +
                "      __typename\n" +
                "      id\n" +
                "      contacterId\n" +
                "      type\n" +
                "      nickname\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      profileImg\n" +
                "      emailAddress\n" +
                "      idThirdCompany\n" +
                "      options\n" +
                "      create\n" +
                "      update\n" +
                "    }\n" +
                "    status\n" +
                "    message\n" +
                "    uniqueToken\n" +
                "    sessionId\n" +
                "    verifyPhoneNumber\n" +
                "  }\n" +
                "}"

        /**
         * Returns the same name that follows the mutation keyword in QUERY_DOCUMENT. Keep the two
         * equal if the operation is renamed.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "signUpWithEmail"
            }
        }
    }

    /**
     * Holds one contacter object from the response. Only __typename is non-null. Every other value
     * is nullable because its RESPONSE_FIELDS entry is marked optional, so a field that is null or
     * absent in the response arrives here as null. Enum-typed values are held as Gender, YesOrNo
     * and FullStatus, while their wire form is the raw string.
     */
    class Contacter(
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
         * Folds the fields in constructor order with the usual multiply-by-31 step. It starts from
         * the __typename hash, then for each nullable field multiplies by 31 and adds the field's
         * hash, or 0 when the field is null. Int arithmetic wraps on overflow. Example: with
         * __typename hash t, id hash i and every other field null, the result is t*31^33 +
         * i*31^32, wrapped to 32 bits. A null value and a value whose hash is 0 contribute the
         * same amount.
         */
        @Override
        override fun hashCode(): Int {
            // __typename is the only non-null property, so its hash seeds the result directly
            // without a null check.
            var h: Int = __typename.hashCode()
            // Multiplying before each addition makes position matter. The same string held in id
            // instead of userId gives a different result.
            h = h * 31
            h = h + (id?.hashCode() ?: 0)
            h = h * 31
            h = h + (userId?.hashCode() ?: 0)
            h = h * 31
            h = h + (name?.hashCode() ?: 0)
            h = h * 31
            h = h + (nickname?.hashCode() ?: 0)
            h = h * 31
            h = h + (gender?.hashCode() ?: 0)
            h = h * 31
            h = h + (birth?.hashCode() ?: 0)
            h = h * 31
            h = h + (birthStr?.hashCode() ?: 0)
            h = h * 31
            h = h + (weight?.hashCode() ?: 0)
            h = h * 31
            h = h + (height?.hashCode() ?: 0)
            h = h * 31
            h = h + (firstName?.hashCode() ?: 0)
            h = h * 31
            h = h + (lastName?.hashCode() ?: 0)
            h = h * 31
            h = h + (countryCode?.hashCode() ?: 0)
            h = h * 31
            h = h + (city?.hashCode() ?: 0)
            h = h * 31
            h = h + (address1?.hashCode() ?: 0)
            h = h * 31
            h = h + (address2?.hashCode() ?: 0)
            h = h * 31
            h = h + (zipCode?.hashCode() ?: 0)
            h = h * 31
            h = h + (emailAddress?.hashCode() ?: 0)
            h = h * 31
            h = h + (countryPhoneCode?.hashCode() ?: 0)
            h = h * 31
            h = h + (phoneNumber?.hashCode() ?: 0)
            h = h * 31
            h = h + (mobilePhoneNumber?.hashCode() ?: 0)
            h = h * 31
            h = h + (faxNumber?.hashCode() ?: 0)
            h = h * 31
            h = h + (emailConfirm?.hashCode() ?: 0)
            h = h * 31
            h = h + (description?.hashCode() ?: 0)
            h = h * 31
            h = h + (status?.hashCode() ?: 0)
            h = h * 31
            h = h + (lastLoginDate?.hashCode() ?: 0)
            h = h * 31
            h = h + (changePasswordDate?.hashCode() ?: 0)
            h = h * 31
            h = h + (loginFailCount?.hashCode() ?: 0)
            h = h * 31
            h = h + (extra?.hashCode() ?: 0)
            h = h * 31
            h = h + (xcoin?.hashCode() ?: 0)
            h = h * 31
            h = h + (currentStep?.hashCode() ?: 0)
            h = h * 31
            h = h + (totalStep?.hashCode() ?: 0)
            h = h * 31
            h = h + (create?.hashCode() ?: 0)
            h = h * 31
            h = h + (update?.hashCode() ?: 0)
            return h
        }

        /**
         * Writes each value at the same RESPONSE_FIELDS index that invoke() reads it from, so a
         * Contacter read by invoke() writes back the same fields in the same order. Enum values go
         * out as their rawValue strings, and a null property is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            // ResponseFieldMarshaller.invoke wraps the lambda. Nothing is written until a caller
            // runs the returned marshaller with a writer.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast succeeds only because index 1 was built with forCustomType. If a plain
                // field ended up at this index, the cast would throw ClassCastException at write
                // time. The same holds for index 28 below.
                writer.writeCustom((RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // The enum is written as its rawValue string, which is the form invoke() reads
                // before converting it back with Gender.safeValueOf.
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
                // Int properties go to writeInt as nullable values. A null lastLoginDate is passed
                // through unchanged.
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // extra is written through writeCustom with CustomType.JSON, the same custom type
                // that invoke() reads it back with.
                writer.writeCustom((RESPONSE_FIELDS[28] as ResponseField.CustomTypeField), extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        /**
         * The fourth argument of each entry marks the field optional. Only __typename is false,
         * which is why invoke() asserts non-null for that field alone. id and extra are custom
         * scalars (CustomType.ID and CustomType.JSON); gender, emailConfirm and status are enums;
         * every other entry is a plain String or Int.
         */
        companion object {
            // Indexes here are the ones used by marshaller() and invoke()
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
             * Wraps invoke() in a ResponseFieldMapper so that a parent reader can map a nested
             * contacter object with it. Each call returns a new mapper around the same companion
             * function.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }

            /**
             * Reads the fields strictly by index into locals and passes them all to the
             * constructor at the end. Enum fields are read as plain strings here and converted
             * only in that final constructor call.
             */
            operator fun invoke(reader: ResponseReader): Contacter {
                // The !! throws NullPointerException when the reader returns no __typename, the
                // one field whose entry is not optional. Every other absent field simply yields
                // null.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // id is read through its CustomType.ID entry with String as the requested type,
                // matching the String? property it fills.
                val id: String? = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId: String? = reader.readString(RESPONSE_FIELDS[2])
                val name: String? = reader.readString(RESPONSE_FIELDS[3])
                val nickname: String? = reader.readString(RESPONSE_FIELDS[4])
                // gender is read as a raw string even though its entry was built with forEnum. The
                // conversion to Gender happens in the constructor call below.
                val gender: String? = reader.readString(RESPONSE_FIELDS[5])
                val birth: Int? = reader.readInt(RESPONSE_FIELDS[6])
                val birthStr: String? = reader.readString(RESPONSE_FIELDS[7])
                val weight: String? = reader.readString(RESPONSE_FIELDS[8])
                val height: String? = reader.readString(RESPONSE_FIELDS[9])
                val firstName: String? = reader.readString(RESPONSE_FIELDS[10])
                val lastName: String? = reader.readString(RESPONSE_FIELDS[11])
                val countryCode: String? = reader.readString(RESPONSE_FIELDS[12])
                val city: String? = reader.readString(RESPONSE_FIELDS[13])
                val address1: String? = reader.readString(RESPONSE_FIELDS[14])
                val address2: String? = reader.readString(RESPONSE_FIELDS[15])
                val zipCode: String? = reader.readString(RESPONSE_FIELDS[16])
                val emailAddress: String? = reader.readString(RESPONSE_FIELDS[17])
                val countryPhoneCode: String? = reader.readString(RESPONSE_FIELDS[18])
                val phoneNumber: String? = reader.readString(RESPONSE_FIELDS[19])
                val mobilePhoneNumber: String? = reader.readString(RESPONSE_FIELDS[20])
                val faxNumber: String? = reader.readString(RESPONSE_FIELDS[21])
                val emailConfirm: String? = reader.readString(RESPONSE_FIELDS[22])
                val description: String? = reader.readString(RESPONSE_FIELDS[23])
                val status: String? = reader.readString(RESPONSE_FIELDS[24])
                val lastLoginDate: Int? = reader.readInt(RESPONSE_FIELDS[25])
                val changePasswordDate: Int? = reader.readInt(RESPONSE_FIELDS[26])
                val loginFailCount: Int? = reader.readInt(RESPONSE_FIELDS[27])
                // extra is read through CustomType.JSON into Any?, so its runtime shape depends on
                // the value the reader produces for that custom type.
                val extra: Any? = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField)
                val xcoin: Int? = reader.readInt(RESPONSE_FIELDS[29])
                val currentStep: Int? = reader.readInt(RESPONSE_FIELDS[30])
                val totalStep: Int? = reader.readInt(RESPONSE_FIELDS[31])
                val create: Int? = reader.readInt(RESPONSE_FIELDS[32])
                val update: Int? = reader.readInt(RESPONSE_FIELDS[33])
                // The arguments are positional and must follow the constructor order exactly. Two
                // neighbouring String values swapped here would still compile and land in the
                // wrong properties. Each enum string goes to safeValueOf only when it is non-null,
                // so a missing gender, emailConfirm or status becomes null without calling
                // safeValueOf.
                return Contacter(__typename, id, userId, name, nickname, if (gender != null) Gender.safeValueOf(gender) else null, birth, birthStr, weight, height, firstName, lastName, countryCode, city, address1, address2, zipCode, emailAddress, countryPhoneCode, phoneNumber, mobilePhoneNumber, faxNumber, if (emailConfirm != null) YesOrNo.safeValueOf(emailConfirm) else null, description, if (status != null) FullStatus.safeValueOf(status) else null, lastLoginDate, changePasswordDate, loginFailCount, extra, xcoin, currentStep, totalStep, create, update)
            }
        }
    }

    /**
     * Declares the same thirty-four properties as Contacter, with the same types and nullability.
     * It has no hashCode, marshaller or reader of its own, so instances can only be built through
     * its constructor.
     */
    class Contacter1(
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

        companion object {
            /**
             * Holds the same entries as Contacter's RESPONSE_FIELDS, in the same order and with
             * the same optional flags and custom types.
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
}
