/*
 * Defines a GraphQL sign-up mutation for the Apollo Android runtime. The outer class holds the
 * four input strings, and the nested Me type models the user record returned in the response. Me
 * converts between the wire format and objects through one shared, index-ordered RESPONSE_FIELDS
 * table: invoke reads each field from a ResponseReader in table order to build an instance, and
 * marshaller writes the same properties back out in the same order. Mapper wraps invoke so the
 * runtime can call it on a response. Me1 holds the same 34 properties privately, with its own copy
 * of the field table.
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
 * The four constructor values are stored privately and no member here exposes them. The type
 * arguments name Data as both the raw and the wrapped result, and use plain Operation.Variables
 * for inputs.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * One user record as returned in the response. Only __typename is non-null, matching the
     * single entry in RESPONSE_FIELDS whose optional flag is false. Every other property is
     * nullable, matching optional = true in its table entry. invoke passes values by position, so
     * parameter n is filled from RESPONSE_FIELDS[n]. The parameter order must therefore stay
     * aligned with the table.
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

        /**
         * Folds all 34 properties into one Int in declaration order, multiplying by 31 at each
         * step. Int arithmetic wraps on overflow, so large intermediate values simply roll over.
         * Null properties contribute 0, because Kotlin's hashCode on a nullable receiver returns 0
         * for null. Example: with __typename "A" (hash 65) and id null, result after the id step
         * is 31 * 65 + 0 = 2015.
         */
        override fun hashCode(): Int {
            // __typename is non-null, so it seeds the hash directly with no null handling.
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + birth.hashCode()
            result = 31 * result + birthStr.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + address1.hashCode()
            result = 31 * result + address2.hashCode()
            result = 31 * result + zipCode.hashCode()
            result = 31 * result + emailAddress.hashCode()
            result = 31 * result + countryPhoneCode.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + mobilePhoneNumber.hashCode()
            result = 31 * result + faxNumber.hashCode()
            result = 31 * result + emailConfirm.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + lastLoginDate.hashCode()
            result = 31 * result + changePasswordDate.hashCode()
            result = 31 * result + loginFailCount.hashCode()
            // extra is typed Any?, so its contribution depends on whatever object readCustomType
            // produced for the JSON scalar.
            result = 31 * result + extra.hashCode()
            result = 31 * result + xcoin.hashCode()
            result = 31 * result + currentStep.hashCode()
            result = 31 * result + totalStep.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + update.hashCode()
            return result
        }

        /**
         * Returns a writer callback rather than writing immediately. The callback captures this
         * instance and runs only when the runtime invokes it with a writer. Each property goes to
         * the table entry at the same index that invoke reads it from. The two methods stay
         * symmetric only while both follow the table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            // The lambda is converted to the ResponseFieldMarshaller interface, so its body is the
            // single write method.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Entry 1 was built with forCustomType and CustomType.ID, so it must be cast to
                // CustomTypeField for writeCustom. Since forCustomType created that entry, the
                // cast holds.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enum values are written as their rawValue string. A null gender stays null
                // through the safe call rather than throwing. The same pattern applies to
                // emailConfirm and status further down.
                writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
                // Int properties go through writeInt, and a null value is passed on as null.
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
                // Entry 28 was declared with CustomType.JSON, so extra is handed to writeCustom
                // for that scalar instead of being written as a string.
                writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[29], xcoin)
                writer.writeInt(RESPONSE_FIELDS[30], currentStep)
                writer.writeInt(RESPONSE_FIELDS[31], totalStep)
                writer.writeInt(RESPONSE_FIELDS[32], create)
                // This is the last of 34 writes. Adding a property means adding a table entry, a
                // write here and a read in invoke, all at the same index.
                writer.writeInt(RESPONSE_FIELDS[33], update)
            }
        }

        /**
         * The companion holds what all instances share: the field table and the reading side that
         * builds instances from a response.
         */
        companion object {
            /**
             * Each entry gives, in order, the response name, the field name, the arguments (none
             * here), an optional flag and the conditions (none). Only __typename has optional set
             * to false; the other 33 are true. The two forCustomType entries also name their
             * scalar: CustomType.ID for id at index 1 and CustomType.JSON for extra at index 28.
             * The forEnum entries (gender, emailConfirm, status) travel as strings. marshaller and
             * invoke address entries by index 0 to 33. Reordering entries would pair values with
             * the wrong properties or field kinds.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString(
                "userId",
                "userId",
                null,
                true,
                null
            ), ResponseField.forString("name", "name", null, true, null), ResponseField.forString(
                "nickname",
                "nickname",
                null,
                true,
                null
            ), ResponseField.forEnum("gender", "gender", null, true, null), ResponseField.forInt(
                "birth",
                "birth",
                null,
                true,
                null
            ), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString(
                "weight",
                "weight",
                null,
                true,
                null
            ), ResponseField.forString("height", "height", null, true, null), ResponseField.forString(
                "firstName",
                "firstName",
                null,
                true,
                null
            ), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString(
                "countryCode",
                "countryCode",
                null,
                true,
                null
            ), ResponseField.forString("city", "city", null, true, null), ResponseField.forString(
                "address1",
                "address1",
                null,
                true,
                null
            ), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString(
                "zipCode",
                "zipCode",
                null,
                true,
                null
            ), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString(
                "countryPhoneCode",
                "countryPhoneCode",
                null,
                true,
                null
            ), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString(
                "mobilePhoneNumber",
                "mobilePhoneNumber",
                null,
                true,
                null
            ), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum(
                "emailConfirm",
                "emailConfirm",
                null,
                true,
                null
            ), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum(
                "status",
                "status",
                null,
                true,
                null
            ), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt(
                "changePasswordDate",
                "changePasswordDate",
                null,
                true,
                null
            ), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType(
                "extra",
                "extra",
                null,
                true,
                CustomType.JSON,
                null
            ), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt(
                "currentStep",
                "currentStep",
                null,
                true,
                null
            ), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt(
                "create",
                "create",
                null,
                true,
                null
            ), ResponseField.forInt("update", "update", null, true, null))

            /**
             * Builds a Me by reading every table entry in index order and passing the results by
             * position to the constructor. Because this is an operator invoke, callers can write
             * Me(reader) as if calling a constructor.
             */
            operator fun invoke(reader: ResponseReader): Me {
                // __typename is forced with !!, so a reader that returns null for it ends in a
                // NullPointerException instead of producing a Me. Enum fields are read as strings
                // and mapped through each enum's safeValueOf only when non-null; null stays null.
                // id is read with an explicit String type argument. extra's type argument is
                // inferred from its Any? constructor parameter.
                return Me(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(
                        RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                    ),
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
                    reader.readCustomType(
                        RESPONSE_FIELDS[28] as ResponseField.CustomTypeField
                    ),
                    reader.readInt(RESPONSE_FIELDS[29]),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33])
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface, so Me can be supplied wherever
             * the runtime expects a mapper. The mapper only forwards the reader it receives to
             * invoke.
             */
            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Holds the same 34 properties as Me, in the same order and with the same nullability. All of
     * them are private, and the class defines no reader, writer, hashCode or accessors. Its values
     * can therefore only be supplied through the constructor and are not readable from outside.
     */
    class Me1(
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
        private val lastLoginDate: Int?,
        private val changePasswordDate: Int?,
        private val loginFailCount: Int?,
        private val extra: Any?,
        private val xcoin: Int?,
        private val currentStep: Int?,
        private val totalStep: Int?,
        private val create: Int?,
        private val update: Int?
    ) {
        companion object {
            /**
             * This is a separate private copy of Me's 34-entry field table, with identical
             * entries. The two tables are not shared, so an edit to one does not reach the other;
             * both must be changed together to stay in step.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString(
                "userId",
                "userId",
                null,
                true,
                null
            ), ResponseField.forString("name", "name", null, true, null), ResponseField.forString(
                "nickname",
                "nickname",
                null,
                true,
                null
            ), ResponseField.forEnum("gender", "gender", null, true, null), ResponseField.forInt(
                "birth",
                "birth",
                null,
                true,
                null
            ), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString(
                "weight",
                "weight",
                null,
                true,
                null
            ), ResponseField.forString("height", "height", null, true, null), ResponseField.forString(
                "firstName",
                "firstName",
                null,
                true,
                null
            ), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString(
                "countryCode",
                "countryCode",
                null,
                true,
                null
            ), ResponseField.forString("city", "city", null, true, null), ResponseField.forString(
                "address1",
                "address1",
                null,
                true,
                null
            ), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString(
                "zipCode",
                "zipCode",
                null,
                true,
                null
            ), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString(
                "countryPhoneCode",
                "countryPhoneCode",
                null,
                true,
                null
            ), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString(
                "mobilePhoneNumber",
                "mobilePhoneNumber",
                null,
                true,
                null
            ), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum(
                "emailConfirm",
                "emailConfirm",
                null,
                true,
                null
            ), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum(
                "status",
                "status",
                null,
                true,
                null
            ), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt(
                "changePasswordDate",
                "changePasswordDate",
                null,
                true,
                null
            ), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType(
                "extra",
                "extra",
                null,
                true,
                CustomType.JSON,
                null
            ), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt(
                "currentStep",
                "currentStep",
                null,
                true,
                null
            ), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt(
                "create",
                "create",
                null,
                true,
                null
            ), ResponseField.forInt("update", "update", null, true, null))
        }
    }

}
