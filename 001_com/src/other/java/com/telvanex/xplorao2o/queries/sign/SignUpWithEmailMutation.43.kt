/*
 * Holds the response data types for an email sign-up mutation built on Apollo's Mutation
 * interface, taking a name and an email address. Each nested data class pairs a private
 * RESPONSE_FIELDS table with a marshaller that writes its properties out and a companion invoke
 * that reads them back from a ResponseReader. Both directions address fields only by their index
 * in that table, so the table, the marshaller and invoke must stay in the same order. Enum-typed
 * properties travel as their raw string values and are turned back into enums while reading.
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
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * 회원 가입 - email
 */
class SignUpWithEmailMutation(
        val name: String,
        val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * One menu record as read from a response; every field except __typename may be null, and
     * __typename defaults to "Menu" when a Menu is built directly rather than from a reader.
     */
    data class Menu(
            val __typename: String = "Menu",
            val id: String?,
            val menuId: String?,
            val name: String?,
            val status: NormalStatus?,
            val url: String?,
            val system: YesOrNo?,
            val listOrder: Int?,
            val create: Int?,
            val update: Int?
    ) {
        /**
         * Returns a new marshaller each call; nothing is written until Apollo invokes the lambda
         * with a writer, and since all properties are vals the output is the same every time.
         */
        fun marshaller(): ResponseFieldMarshaller
        {
            // Each write uses the RESPONSE_FIELDS entry at the same index that invoke reads from,
            // so inserting or moving an entry in the table without changing both places would
            // write or read values under the wrong field names.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds only because entry 1 was built with forCustomType; if that entry
                // changes kind, this cast throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], menuId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                // Enums are written as their raw strings even though their entries are declared
                // with forEnum; a null status writes null, and reading that back skips safeValueOf
                // and leaves status null.
                writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
                // Int fields are written as nullable Ints, so a missing listOrder, create or
                // update stays null instead of becoming 0.
                writer.writeInt(RESPONSE_FIELDS[7], listOrder)
                writer.writeInt(RESPONSE_FIELDS[8], create)
                writer.writeInt(RESPONSE_FIELDS[9], update)
            }
        }

        companion object {
            /**
             * Ten entries, indices 0 to 9; the fourth argument marks the field as optional, so
             * only __typename is declared non-optional, which matches the !! in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("menuId", "menuId", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forEnum("system", "system", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds a Menu from the reader by reading each table entry in index order; this
             * operator is what lets Menu(reader) be written as if it were a constructor.
             */
            operator fun invoke(reader: ResponseReader): Menu {
                // The !! on __typename throws NullPointerException if the reader yields null for
                // it; every other field accepts null, and the two enum fields only call
                // safeValueOf when a string was actually read.
                return Menu(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        menuId = reader.readString(RESPONSE_FIELDS[2]),
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) },
                        url = reader.readString(RESPONSE_FIELDS[5]),
                        system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) },
                        listOrder = reader.readInt(RESPONSE_FIELDS[7]),
                        create = reader.readInt(RESPONSE_FIELDS[8]),
                        update = reader.readInt(RESPONSE_FIELDS[9])
                )
            }

            /**
             * Returns a mapper Apollo can call per object; any code that needs a Menu from a
             * reader should go through this or invoke.
             */
            fun Mapper(): ResponseFieldMapper<Menu> {
                return ResponseFieldMapper {
                    // "it" is the ResponseReader, so this call resolves to the companion invoke
                    // above, not the data class constructor, which takes ten values.
                    Menu(it)
                }
            }
        }
    }

    /**
     * The user record as read from a response, with 34 properties that all may be null except
     * __typename; unlike Menu, __typename has no default, so direct construction must pass it.
     */
    data class Me3(val __typename: String,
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
                   val update: Int?) {
        /**
         * Writes the 34 properties in table order, indices 0 to 33, the same order invoke reads
         * them; adding a field needs a new table entry, a write here and a read in invoke at one
         * matching index.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Entry 1 is a custom ID field, so id goes through writeCustom instead of
                // writeString, and the cast depends on that entry staying a custom type field.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Same null handling as the ?. form in Menu: a null gender writes null, otherwise
                // its raw string is written; the smart cast works because gender is a val.
                writer.writeString(RESPONSE_FIELDS[5], if (gender == null) null else gender.rawValue)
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
                // emailConfirm and status, at indices 22 and 24, follow the same raw-string scheme
                // as gender and are read back through YesOrNo and FullStatus respectively.
                writer.writeString(RESPONSE_FIELDS[22], if (emailConfirm == null) null else emailConfirm.rawValue)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], if (status == null) null else status.rawValue)
                writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
                // extra is the JSON custom type field at index 28; it is stored as Any?, so
                // whatever the reader produced is written back unchanged and callers must cast it
                // themselves to use it.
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
             * Thirty-four entries matching the marshaller and invoke index for index; entries 1
             * and 28 are the only custom type fields, and only entry 0 is non-optional.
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
             * Reads all 34 fields in index order into a new Me3; the three enum fields become null
             * when the raw string is null, and safeValueOf runs only when a string is present.
             */
            operator fun invoke(reader: ResponseReader): Me3 {
                // As in Menu, a null __typename fails here through !!, while a null in any other
                // field is kept as null.
                return Me3(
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
            }

            /**
             * Same shape as Menu.Mapper: supplies a per-object mapper that hands each
             * ResponseReader to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Me3> {
                return ResponseFieldMapper {
                    // Resolves to the companion invoke taking a ResponseReader, since the primary
                    // constructor needs all 34 values.
                    Me3(it)
                }
            }
        }
    }

}
