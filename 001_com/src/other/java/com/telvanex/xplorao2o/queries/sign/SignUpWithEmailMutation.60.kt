/*
 * Converts one user-profile record between a GraphQL response and typed Kotlin objects, in both
 * directions. Ward's companion table, RESPONSE_FIELDS, gives each field's response name, kind and
 * nullability. The marshaller writes values against that table by index, and invoke reads them
 * back by index, so the table, the writes and the reads must keep one shared order. Ward1 holds
 * the same scalar fields plus a nested file object and three lists. Its own 38-entry table puts
 * file at index 25, which moves every later field one place up compared with Ward.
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

// This file is an excerpt of SignUpWithEmailMutation: it holds the nested Ward and
// Ward1 types with their field tables, hashing, marshalling and reading. The members
// below, declared in other parts of the class, are used here:
//   class Data
//   class Child2
//   class Contact1
//   class File3
//   class Role2
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    /**
     * A flat profile snapshot in which every property except __typename is nullable, so a field
     * that is absent or null in the response becomes null instead of an error. gender,
     * emailConfirm and status hold parsed enum values. id and extra pass through the custom-type
     * adapters for CustomType.ID and CustomType.JSON. As a data class, its equality and hashing
     * are built from all 34 constructor properties.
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
         * Returns a marshaller that, given a ResponseWriter, writes each property against the
         * RESPONSE_FIELDS entry at the same index. Each write call must match the factory that
         * built its entry (forString, forInt, forEnum, forCustomType). If either side is reordered
         * without the other, values are paired with the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@Ward.__typename)
            // This cast works only because entry 1 was built by forCustomType. If the table is
            // reordered so that index 1 is a plain field, it throws ClassCastException when the
            // marshaller runs.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Ward.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Ward.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Ward.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Ward.nickname)
            // Enums are written as their rawValue string, the same form invoke later passes to
            // Gender.safeValueOf. A null gender writes null because of the safe call.
            writer.writeString(RESPONSE_FIELDS[5], this@Ward.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@Ward.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Ward.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Ward.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Ward.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Ward.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Ward.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Ward.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Ward.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Ward.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Ward.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Ward.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Ward.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Ward.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Ward.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Ward.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Ward.faxNumber)
            // emailConfirm here and status at index 24 are written as rawValue strings, like
            // gender.
            writer.writeString(RESPONSE_FIELDS[22], this@Ward.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Ward.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Ward.status?.rawValue)
            // From index 25 on, Ward's indices differ from Ward1's, because Ward1 inserts file at
            // 25. Code copied between the two classes must shift these indices by one.
            writer.writeInt(RESPONSE_FIELDS[25], this@Ward.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[26], this@Ward.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Ward.loginFailCount)
            // extra is typed Any and is written through the JSON custom-type adapter. The cast
            // depends on entry 28 being built by forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this@Ward.extra)
            writer.writeInt(RESPONSE_FIELDS[29], this@Ward.xcoin)
            writer.writeInt(RESPONSE_FIELDS[30], this@Ward.currentStep)
            writer.writeInt(RESPONSE_FIELDS[31], this@Ward.totalStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Ward.create)
            // Index 33 is the last of exactly 34 entries, one per constructor property. Adding a
            // property therefore needs three changes: a table entry, a write here and a read in
            // invoke.
            writer.writeInt(RESPONSE_FIELDS[33], this@Ward.update)
        }

        /**
         * Holds the field table and the read side, so every Ward marshals and parses against the
         * same array.
         */
        companion object {
            /**
             * Each entry takes responseName, fieldName, arguments, optional and conditions. Only
             * __typename has optional set to false, which matches the only non-nullable property.
             * Response names equal field names throughout, so no alias is involved. Position is
             * the contract: index i here is property i in both the marshaller and invoke.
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
             * Builds a Ward from the current response object by reading each field through its
             * table entry. __typename is forced with !!, so a response without it throws
             * NullPointerException instead of producing a partial Ward. An enum string is
             * converted only when present. For example, a null gender string gives gender = null
             * without calling Gender.safeValueOf. Ints, strings and the two custom types are
             * passed through as read.
             */
            operator fun invoke(reader: ResponseReader): Ward = Ward(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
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
                extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
                xcoin = reader.readInt(RESPONSE_FIELDS[29]),
                currentStep = reader.readInt(RESPONSE_FIELDS[30]),
                totalStep = reader.readInt(RESPONSE_FIELDS[31]),
                create = reader.readInt(RESPONSE_FIELDS[32]),
                update = reader.readInt(RESPONSE_FIELDS[33])
            )

            /**
             * Wraps invoke in a ResponseFieldMapper so that Ward parsing can be handed to Apollo
             * APIs that take a mapper instead of a function. Each call creates a new mapper around
             * the same invoke.
             */
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * An extended profile with Ward's scalar fields, plus a nullable file object of type File3 and
     * nullable lists of roles, children and contacts whose elements may also be null. Every
     * property is private, so outside code cannot read them directly. The generated equals,
     * hashCode and toString still cover all 38 of them.
     */
    data class Ward1(
        private val __typename: String,
        private val id: String?,
        private val userId: String?,
        private val name: String?,
        private val nickname: String?,
        private val gender: Gender?,
        private val birth: Int?,
        private val birthStr: String?,
        private val weight: String?,
        private val height: String?,
        private val firstName: String?,
        private val lastName: String?,
        private val countryCode: String?,
        private val city: String?,
        private val address1: String?,
        private val address2: String?,
        private val zipCode: String?,
        private val emailAddress: String?,
        private val countryPhoneCode: String?,
        private val phoneNumber: String?,
        private val mobilePhoneNumber: String?,
        private val faxNumber: String?,
        private val emailConfirm: YesOrNo?,
        private val description: String?,
        private val status: FullStatus?,

        private val file: File3?,
        private val lastLoginDate: Int?,
        private val changePasswordDate: Int?,
        private val loginFailCount: Int?,
        private val extra: Any?,
        private val xcoin: Int?,
        private val currentStep: Int?,
        private val totalStep: Int?,
        private val create: Int?,
        private val update: Int?,

        private val roles: List<Role2?>?,
        private val children: List<Child2?>?,
        private val contacts: List<Contact1?>?
    ) {
        // Keeps Ward1's field table in a single array shared by all instances.
        companion object {
            /**
             * Holds 38 entries in constructor order. Indices 0 to 24 match Ward, and file at 25 is
             * an object field. lastLoginDate through update sit at 26 to 34, each one above its
             * Ward index, and roles, children and contacts at 35 to 37 are list fields. As in
             * Ward, only __typename is non-optional. Any cast to CustomTypeField against this
             * table would apply at indices 1 and 29, not 1 and 28.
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
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null)
            )
        }
    }
}
