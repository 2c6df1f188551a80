/*
 * Declares an Apollo mutation type built from four strings (country phone code, phone number,
 * name, email address), with two nested response classes that share one 34-field shape. Guardian1
 * reads a response object through ResponseReader in its companion `invoke`, offers that as a
 * ResponseFieldMapper, and writes the same values back through `marshaller()`. Both paths index
 * the companion's RESPONSE_FIELDS array by position, so the reader, the writer and the array must
 * keep the same field order. Guardian2 repeats the field list and descriptor array but holds no
 * reader or writer of its own.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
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
 * The four constructor values are private and held only by this instance; the Mutation type
 * arguments use Data both as the operation's data type and as its wrapped result, with plain
 * Operation.Variables.
 */
class SignUpWithEmailMutation(
        private val countryPhoneCode: String,
        private val phoneNumber: String,
        private val name: String,
        private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Only `__typename` is non-null; every other property is nullable because its descriptor marks
     * the field optional, so a response may leave any of them out and the object still builds.
     */
    class Guardian1(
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
         * Turns off Kotlin's name-shadowing warning inside this companion only; it has no effect
         * at run time.
         */
        @Suppress("NAME_SHADOWING")
        companion object {

            /**
             * Each entry's fourth argument is the optional flag: false only for `__typename`, true
             * for the other 33. Position in this array is the contract: `invoke` reads index n
             * into one property and `marshaller` writes that same property to index n, so adding
             * or reordering a field means editing all three places together.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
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
             * Wraps the companion `invoke` in Apollo's ResponseFieldMapper so callers can pass a
             * mapper object rather than the function; each call parses one object from the reader
             * it is given.
             */
            fun Mapper(): ResponseFieldMapper<Guardian1> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }

            /**
             * Reads the fields in array order and passes them by name to the constructor. The `!!`
             * on `__typename` throws a NullPointerException when the reader returns null for it,
             * matching its non-optional descriptor; all other reads accept null.
             */
            operator fun invoke(reader: ResponseReader): Guardian1 {
                // The two custom-type fields, `id` (CustomType.ID) and `extra` (CustomType.JSON),
                // are read through `readCustomType`, which takes the narrower CustomTypeField,
                // hence the casts on indices 1 and 28; the factory methods for those entries are
                // forCustomType, so the casts match how they were built.
                return Guardian1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    userId = reader.readString(RESPONSE_FIELDS[2]),
                    name = reader.readString(RESPONSE_FIELDS[3]),
                    nickname = reader.readString(RESPONSE_FIELDS[4]),
                    gender = reader.readString(RESPONSE_FIELDS[5])?.let {
                        // Enum fields arrive as strings and are turned into Gender, YesOrNo or
                        // FullStatus by that enum's safeValueOf; a null string skips the
                        // conversion through `?.let` and leaves the property null.
                        Gender.safeValueOf(it)
                    },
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
            }
        }


        /**
         * Builds the hash with the usual multiply-by-31 fold over all 34 properties in constructor
         * order, so two instances whose values are all equal yield the same number.
         */
        override fun hashCode(): Int {
            // Starts from `__typename`, the one property that cannot be null, so no null fallback
            // is needed here.
            var result = __typename.hashCode()
            // Each null property adds 0 after the multiply. Example: if all 33 nullable properties
            // are null, the result is `__typename.hashCode()` times 31 raised to 33, wrapped by
            // Int overflow, since each step only multiplies by 31.
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (nickname?.hashCode() ?: 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (birth?.hashCode() ?: 0)
            result = 31 * result + (birthStr?.hashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (firstName?.hashCode() ?: 0)
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (countryCode?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (address1?.hashCode() ?: 0)
            result = 31 * result + (address2?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (emailAddress?.hashCode() ?: 0)
            result = 31 * result + (countryPhoneCode?.hashCode() ?: 0)
            result = 31 * result + (phoneNumber?.hashCode() ?: 0)
            result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
            result = 31 * result + (faxNumber?.hashCode() ?: 0)
            result = 31 * result + (emailConfirm?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
            result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
            result = 31 * result + (loginFailCount?.hashCode() ?: 0)
            // `extra` holds whatever the JSON custom type produced, so its contribution depends on
            // that value's own hashCode.
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (xcoin?.hashCode() ?: 0)
            result = 31 * result + (currentStep?.hashCode() ?: 0)
            result = 31 * result + (totalStep?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            // Int arithmetic wraps silently on overflow, so the result may be negative; that is
            // normal for this kind of fold.
            return result
        }

        /**
         * Returns a marshaller that, when run, writes this instance back into a ResponseWriter
         * field by field, the reverse of `invoke`, using the same RESPONSE_FIELDS positions;
         * values are read from the instance at write time through the labelled `this@Guardian1`.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@Guardian1.__typename)
            // Custom types go back through `writeCustom` with the same CustomTypeField cast used
            // when reading, so `id` is written under the CustomType.ID descriptor.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Guardian1.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Guardian1.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Guardian1.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Guardian1.nickname)
            // Enums are written as their `rawValue` string, and a null enum writes null, which
            // mirrors the string-then-safeValueOf read.
            writer.writeString(RESPONSE_FIELDS[5], this@Guardian1.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@Guardian1.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Guardian1.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Guardian1.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Guardian1.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Guardian1.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Guardian1.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Guardian1.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Guardian1.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Guardian1.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Guardian1.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Guardian1.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Guardian1.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Guardian1.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Guardian1.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Guardian1.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Guardian1.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@Guardian1.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Guardian1.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Guardian1.status?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[25], this@Guardian1.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[26], this@Guardian1.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Guardian1.loginFailCount)
            // `extra` is written under the CustomType.JSON descriptor at index 28, the same slot
            // `invoke` reads it from.
            writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this@Guardian1.extra)
            writer.writeInt(RESPONSE_FIELDS[29], this@Guardian1.xcoin)
            writer.writeInt(RESPONSE_FIELDS[30], this@Guardian1.currentStep)
            writer.writeInt(RESPONSE_FIELDS[31], this@Guardian1.totalStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Guardian1.create)
            writer.writeInt(RESPONSE_FIELDS[33], this@Guardian1.update)
        }
    }

    /**
     * Same 34 constructor properties and order as Guardian1, but `__typename`, `lastName` and
     * `faxNumber` are private, so code outside the class can read every field except those three.
     */
    class Guardian2(
        private val __typename: String,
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
        private val lastName: String?,
        val countryCode: String?,
        val city: String?,
        val address1: String?,
        val address2: String?,
        val zipCode: String?,
        val emailAddress: String?,
        val countryPhoneCode: String?,
        val phoneNumber: String?,
        val mobilePhoneNumber: String?,
        private val faxNumber: String?,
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
         * This companion holds only the descriptor table, with no mapper or `invoke`, so parsing
         * and writing in this file go through Guardian1.
         */
        companion object {

            /**
             * Entry for entry the same descriptors as Guardian1's array, with `__typename` the
             * only non-optional field; being private to this companion, it is a separate copy that
             * must be kept in step by hand if either class changes.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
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
