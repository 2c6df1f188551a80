/*
 * Describes a GraphQL sign-up mutation for the Apollo client, built from a name, an email address,
 * a country phone code and a phone number. variables() turns those four constructor values into
 * the operation's variable map. The nested Me class holds the user profile returned in the
 * response. One index-ordered field table in Me's companion drives both reading the profile
 * (invoke and Mapper) and writing it back (marshaller), so that table, the constructor parameters
 * and the marshaller's indices must stay in the same order.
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
import java.util.Collections

/**
 * The four constructor values are non-null Strings and are read again each time variables() is
 * called. Response and data types are both the nested Data type, and the variables are the
 * anonymous Operation.Variables built below.
 */
class SignUpWithEmailAndPhoneMutation(val countryPhoneCode: String, val phoneNumber: String, val name: String, val emailAddress: String) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * Every field except __typename is nullable, matching the optional flag set on each entry of
     * RESPONSE_FIELDS. Enum fields hold the parsed enum values, not the raw strings.
     */
    class Me(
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
             * Entry i describes constructor parameter i, and both invoke and marshaller address
             * entries by literal index. Inserting or removing a field shifts every later index, so
             * all three places must be edited together. The arguments are response name, field
             * name, arguments (none), optional flag and conditions (none). Only __typename is
             * marked not optional. The entries at index 1 (ID) and 28 (JSON) are custom-type
             * fields, which is why those two are later cast to CustomTypeField.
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

            /**
             * Builds a Me from a reader by reading each field at its table index, in parameter
             * order. Inside run, the read calls are made on the reader.
             */
            operator fun invoke(reader: ResponseReader): Me = reader.run {
                // Arguments are positional, so their order must match both the constructor and
                // RESPONSE_FIELDS. __typename is forced with !!, so a response without it throws.
                // Enum fields are read as strings and converted with safeValueOf only when
                // present, so a null stays null. id is read as a String custom value and extra as
                // Any.
                Me(
                        readString(RESPONSE_FIELDS[0])!!,
                        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        readString(RESPONSE_FIELDS[2]),
                        readString(RESPONSE_FIELDS[3]),
                        readString(RESPONSE_FIELDS[4]),
                        readString(RESPONSE_FIELDS[5])?.let {Gender.safeValueOf(it)},
                        readInt(RESPONSE_FIELDS[6]),
                        readString(RESPONSE_FIELDS[7]),
                        readString(RESPONSE_FIELDS[8]),
                        readString(RESPONSE_FIELDS[9]),
                        readString(RESPONSE_FIELDS[10]),
                        readString(RESPONSE_FIELDS[11]),
                        readString(RESPONSE_FIELDS[12]),
                        readString(RESPONSE_FIELDS[13]),
                        readString(RESPONSE_FIELDS[14]),
                        readString(RESPONSE_FIELDS[15]),
                        readString(RESPONSE_FIELDS[16]),
                        readString(RESPONSE_FIELDS[17]),
                        readString(RESPONSE_FIELDS[18]),
                        readString(RESPONSE_FIELDS[19]),
                        readString(RESPONSE_FIELDS[20]),
                        readString(RESPONSE_FIELDS[21]),
                        readString(RESPONSE_FIELDS[22])?.let {YesOrNo.safeValueOf(it)},
                        readString(RESPONSE_FIELDS[23]),
                        readString(RESPONSE_FIELDS[24])?.let {FullStatus.safeValueOf(it)},
                        readInt(RESPONSE_FIELDS[25]),
                        readInt(RESPONSE_FIELDS[26]),
                        readInt(RESPONSE_FIELDS[27]),
                        readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
                        readInt(RESPONSE_FIELDS[29]),
                        readInt(RESPONSE_FIELDS[30]),
                        readInt(RESPONSE_FIELDS[31]),
                        readInt(RESPONSE_FIELDS[32]),
                        readInt(RESPONSE_FIELDS[33])
                )
            }

            /**
             * Each call returns a new mapper object that holds no state. Its map simply forwards
             * the reader to the companion's invoke, so parsing logic lives in one place.
             */
            public fun Mapper(): ResponseFieldMapper<Me> {
                return object : ResponseFieldMapper<Me> {
                    /**
                     * Companion is named explicitly so that invoke resolves to the companion's
                     * operator rather than to anything on the anonymous mapper.
                     */
                    public override fun map(reader: ResponseReader): Me = Companion.invoke(reader)
                }
            }
        }

        /**
         * Combines the fields in declaration order with the usual multiply-by-31 scheme, and a
         * null field contributes 0. Int arithmetic wraps on overflow rather than failing. For
         * example, a __typename whose hash is 65 followed by a null id gives 65 * 31 + 0 = 2015. A
         * null userId then gives 2015 * 31 = 62465.
         */
        override fun hashCode(): Int {
            // __typename is non-null, so it seeds the hash without a null check.
            var result = this.__typename.hashCode()
            // result * 31 and 31 * result give the same value, so this line follows the same
            // scheme as the rest.
            result = result * 31 + if (id != null) id.hashCode() else 0
            result = 31 * result + if (userId != null) userId.hashCode() else 0
            result = 31 * result + if (name != null) name.hashCode() else 0
            result = 31 * result + if (nickname != null) nickname.hashCode() else 0
            // Enum fields hash the enum constant itself, not its raw string.
            result = 31 * result + if (gender != null) gender.hashCode() else 0
            result = 31 * result + if (birth != null) birth.hashCode() else 0
            result = 31 * result + if (birthStr != null) birthStr.hashCode() else 0
            result = 31 * result + if (weight != null) weight.hashCode() else 0
            result = 31 * result + if (height != null) height.hashCode() else 0
            result = 31 * result + if (firstName != null) firstName.hashCode() else 0
            result = 31 * result + if (lastName != null) lastName.hashCode() else 0
            result = 31 * result + if (countryCode != null) countryCode.hashCode() else 0
            result = 31 * result + if (city != null) city.hashCode() else 0
            result = 31 * result + if (address1 != null) address1.hashCode() else 0
            result = 31 * result + if (address2 != null) address2.hashCode() else 0
            result = 31 * result + if (zipCode != null) zipCode.hashCode() else 0
            result = 31 * result + if (emailAddress != null) emailAddress.hashCode() else 0
            result = 31 * result + if (countryPhoneCode != null) countryPhoneCode.hashCode() else 0
            result = 31 * result + if (phoneNumber != null) phoneNumber.hashCode() else 0
            result = 31 * result + if (mobilePhoneNumber != null) mobilePhoneNumber.hashCode() else 0
            result = 31 * result + if (faxNumber != null) faxNumber.hashCode() else 0
            result = 31 * result + if (emailConfirm != null) emailConfirm.hashCode() else 0
            result = 31 * result + if (description != null) description.hashCode() else 0
            result = 31 * result + if (status != null) status.hashCode() else 0
            result = 31 * result + if (lastLoginDate != null) lastLoginDate.hashCode() else 0
            result = 31 * result + if (changePasswordDate != null) changePasswordDate.hashCode() else 0
            result = 31 * result + if (loginFailCount != null) loginFailCount.hashCode() else 0
            // extra holds whatever object the JSON custom adapter produced, so its contribution
            // depends on that object's own hashCode.
            result = 31 * result + if (extra != null) extra.hashCode() else 0
            result = 31 * result + if (xcoin != null) xcoin.hashCode() else 0
            result = 31 * result + if (currentStep != null) currentStep.hashCode() else 0
            result = 31 * result + if (totalStep != null) totalStep.hashCode() else 0
            result = 31 * result + if (create != null) create.hashCode() else 0
            result = 31 * result + if (update != null) update.hashCode() else 0
            // Reordering the fields above changes the resulting hash value for the same data.
            return result
        }

        /**
         * Writes the fields back in the same index order used for reading. Each call returns a new
         * marshaller that reads this instance's current values when it runs.
         */
        public fun marshaller(): ResponseFieldMarshaller {
            // ResponseFieldMarshaller.invoke wraps the lambda as a marshaller. Inside the lambda,
            // this@Me names the enclosing Me instance.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
                // The cast relies on entry 1 having been created with forCustomType. If the table
                // is reordered so that this index holds a plain field, the cast throws
                // ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Me.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Me.userId)
                writer.writeString(RESPONSE_FIELDS[3], this@Me.name)
                writer.writeString(RESPONSE_FIELDS[4], this@Me.nickname)
                // Enums are written as their rawValue strings, mirroring safeValueOf on the read
                // side. A null enum writes null.
                writer.writeString(RESPONSE_FIELDS[5], this@Me.gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], this@Me.birth)
                writer.writeString(RESPONSE_FIELDS[7], this@Me.birthStr)
                writer.writeString(RESPONSE_FIELDS[8], this@Me.weight)
                writer.writeString(RESPONSE_FIELDS[9], this@Me.height)
                writer.writeString(RESPONSE_FIELDS[10], this@Me.firstName)
                writer.writeString(RESPONSE_FIELDS[11], this@Me.lastName)
                writer.writeString(RESPONSE_FIELDS[12], this@Me.countryCode)
                writer.writeString(RESPONSE_FIELDS[13], this@Me.city)
                writer.writeString(RESPONSE_FIELDS[14], this@Me.address1)
                writer.writeString(RESPONSE_FIELDS[15], this@Me.address2)
                writer.writeString(RESPONSE_FIELDS[16], this@Me.zipCode)
                writer.writeString(RESPONSE_FIELDS[17], this@Me.emailAddress)
                writer.writeString(RESPONSE_FIELDS[18], this@Me.countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19], this@Me.phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20], this@Me.mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21], this@Me.faxNumber)
                writer.writeString(RESPONSE_FIELDS[22], this@Me.emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], this@Me.description)
                writer.writeString(RESPONSE_FIELDS[24], this@Me.status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], this@Me.lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], this@Me.changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], this@Me.loginFailCount)
                // Entry 28 is the JSON custom field. The same cast rule as for id applies here.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this@Me.extra)
                writer.writeInt(RESPONSE_FIELDS[29], this@Me.xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], this@Me.currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], this@Me.totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], this@Me.create)
                // The last index, 33, matches the table's 34 entries. A new field needs a new
                // write line here as well as a table entry and a read.
                writer.writeInt(RESPONSE_FIELDS[33], this@Me.update)
            }
        }
    }

    /**
     * A new anonymous Variables object is returned on each call. Its map is rebuilt from the
     * constructor values every time valueMap is called.
     */
    override fun variables(): Operation.Variables {
        return object : Operation.Variables {
            /**
             * Keys are the GraphQL variable names, and each maps straight to the matching
             * constructor argument. All four are non-null Strings, so the Map<String, Any> type
             * needs no null handling.
             */
            public override fun valueMap(): Map<String, Any> {
                // mutableMapOf keeps insertion order, so the variables come out as name,
                // emailAddress, countryPhoneCode and phoneNumber.
                val result = mutableMapOf<String, Any>()
                result.put("name", name)
                result.put("emailAddress", emailAddress)
                result.put("countryPhoneCode", countryPhoneCode)
                result.put("phoneNumber", phoneNumber)
                // Callers receive a read-only view, and any attempt to modify it throws
                // UnsupportedOperationException.
                return Collections.unmodifiableMap(result)
            }

        }
    }
}
