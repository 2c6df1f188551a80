/*
 * Defines a GraphQL sign-up mutation that takes four string inputs, plus two nested result types
 * that share one 34-field user record. Guardian3 converts that record in both directions. Its
 * companion's invoke pulls each value from an Apollo ResponseReader, and its marshaller pushes the
 * same values into a writer. Enum fields cross the wire as strings: reading maps them to Gender,
 * YesOrNo and FullStatus, and writing sends their rawValue back. Both directions reach the private
 * RESPONSE_FIELDS table by hard-coded index, so the table order, the index used for each property
 * and the constructor parameter order must move together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four inputs are non-nullable Strings, so every instance carries all four values. Being a
 * data class, two mutations built from equal inputs compare equal and share a hash code. The Data
 * type is used both as the raw response type and as the wrapped result type.
 */
data class SignUpWithEmailMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val name: String,
    val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Apart from __typename, every property is nullable, matching the optional flag in the field
     * table. The constructor is internal, so code outside this module gets instances only through
     * the companion's invoke or Mapper.
     */
    data class Guardian3 internal constructor(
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
         * The returned lambda captures this instance and runs only when the writer side calls it.
         * It writes fields in table order, index 0 through 33. Each index here must point at the
         * table entry whose type matches the write call: writeString for string and enum entries,
         * writeInt for int entries, writeCustom for custom-type entries.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Entry 1 was built with forCustomType, and the cast exposes that type to writeCustom.
            // If that entry were ever rebuilt with forString, this cast would throw
            // ClassCastException when the marshaller runs.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], userId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], nickname)
            // An enum is written as its rawValue string because entry 5 is declared with forEnum.
            // A null gender passes null through the safe call rather than failing.
            writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
            // birth is an Int? written unchanged, so a null birth is written as null.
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
            // emailConfirm follows the same enum-to-rawValue rule as gender, here with the YesOrNo
            // type at entry 22.
            writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], description)
            // status is written as its FullStatus rawValue at entry 24, and a null status is
            // written as null.
            writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
            // extra is declared as Any? and matched to a CustomType.JSON entry, so the writer
            // receives the object exactly as the property holds it.
            writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[29], xcoin)
            writer.writeInt(RESPONSE_FIELDS[30], currentStep)
            writer.writeInt(RESPONSE_FIELDS[31], totalStep)
            writer.writeInt(RESPONSE_FIELDS[32], create)
            writer.writeInt(RESPONSE_FIELDS[33], update)
        }

        companion object {
            /**
             * Each entry lists the response name, the field name, null arguments, an optional flag
             * and null conditions. The flag is false only for __typename, which is why invoke
             * asserts it non-null. For example, entry 5 pairs the name gender with forEnum, so
             * both marshaller and invoke treat it as a string-valued enum.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
             * Wraps invoke in a ResponseFieldMapper so Apollo can build a Guardian3 from a reader
             * without calling the companion operator directly.
             */
            fun Mapper(): ResponseFieldMapper<Guardian3> = ResponseFieldMapper { invoke(it) }

            /**
             * Arguments are passed by position, so reader index n must line up with constructor
             * parameter n. For example, index 5 feeds gender and index 22 feeds emailConfirm. If
             * the reader returns null for __typename, the !! throws NullPointerException and no
             * Guardian3 is built.
             */
            operator fun invoke(reader: ResponseReader): Guardian3 = Guardian3(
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
    }

    /**
     * Me declares the same 34 properties, in the same order and with the same types and
     * nullability, as Guardian3. Its constructor is likewise internal.
     */
    data class Me internal constructor(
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
         * Me's companion holds only a field table. Unlike Guardian3's companion, it has no invoke
         * or Mapper.
         */
        companion object {
            /**
             * This table matches Guardian3's entry for entry, but it is a separate private array.
             * Editing one table leaves the other unchanged, so a field change has to be made in
             * both places to keep the two types aligned.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
