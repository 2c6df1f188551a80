package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.ContacterType
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data only carries signIn and may hold null when the sign-in field is absent from the response.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
    class Data(val signIn: SignIn?) : Operation.Data

    data class Contacter(val __typename: String, val id: String?, val userId: String?, val name: String?,
            val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?,
            val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?,
            val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?,
            val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?,
            val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val file: File4?, val lastLoginDate: Int?,
            val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?,
            val totalStep: Int?, val create: Int?, val update: Int?, val roles: List<Role4?>?, val children: List<Child4>?, val contacts: List<Contact4>?) {
        companion object {
            /**
             * Entry order is the contract with marshaller(): each write uses a fixed index, so
             * inserting or removing a field here shifts every later index and pairs values with
             * the wrong field name. Only __typename is declared non-null; all other fields accept
             * null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name",
                    "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forEnum("gender", "gender", null,
                    true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr",
                    null, true, null), ResponseField.forString("weight", "weight", null, true, null),
                    ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName",
                    "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true,
                    null), ResponseField.forString("countryCode", "countryCode", null, true, null),
                    ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1",
                    "address1", null, true, null), ResponseField.forString("address2", "address2", null,
                    true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress",
                    "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode",
                    null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                    ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                    ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum("emailConfirm",
                    "emailConfirm", null, true, null), ResponseField.forString("description", "description", null,
                    true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forObject("file",
                    "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null,
                    true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                    ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra",
                    "extra", null, true, CustomType.JSONOBJECT, null), ResponseField.forInt("xcoin", "xcoin",
                    null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true,
                    null), ResponseField.forInt("totalStep", "totalStep", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update",
                    "update", null, true, null), ResponseField.forList("roles", "roles", null,
                    true, null), ResponseField.forList("children", "children", null, true, null),
                    ResponseField.forList("contacts", "contacts", null, true, null))
        }

        // Writes every field in the order of RESPONSE_FIELDS
        fun marshaller(): ResponseFieldMarshaller {
            // Each index must match the field list built in RESPONSE_FIELDS, for example index 25
            // is "file" and is written through File4's own marshaller.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField, and
                // RESPONSE_FIELDS[1] was built with forCustomType as CustomType.ID; changing that
                // entry to another factory makes this cast throw ClassCastException at write time.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are declared with forEnum but written as strings through rawValue, so a
                // null gender writes null rather than failing.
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
                // A null file writes null for the object field, because file?.marshaller() yields
                // null instead of a nested marshaller.
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                // Index 29 must stay the forCustomType JSONOBJECT entry or this cast fails; extra
                // is passed as Any? and its conversion depends on the adapter registered for
                // JSONOBJECT.
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                // Roles is List<Role4?>?, so both the list and its items may be null; a null item
                // is written as a null object entry, keeping the list length.
                writer.writeList(RESPONSE_FIELDS[35], roles ) { value, listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                // Children items are non-null, so it.marshaller() is called without a safe call; a
                // null list writes nothing inside the lambda.
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
                // Contacts are written through Contact4.marshaller(), which keeps its own index
                // order separate from this class.
                writer.writeList(RESPONSE_FIELDS[37], contacts){ value,listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }
    }

    /**
     * Field order in this class must match its own RESPONSE_FIELDS; indices here are unrelated to
     * Contacter's array even where names repeat.
     */
    class Contact4(val __typename: String, val userId: String?, val emailAddress: String?, val countryPhoneCode: String?,
            val phoneNumber: String?, val firstName: String?, val lastName: String?, val countryCode: String?,
            val city: String?, val address1: String?, val zipCode: String?, val authorized: YesOrNo?, val updateTime: Int?, val type: ContacterType?,
            val emergency: YesOrNo?, val operatable: Any?) {
        companion object {
            /**
             * Sixteen entries, indices 0 to 15; __typename alone is declared non-null, so every
             * other field may arrive or be written as null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("userId", "userId", null, true,
                    null), ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                    ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber",
                    "phoneNumber", null, true, null), ResponseField.forString("firstName", "firstName", null,
                    true, null), ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city",
                    "city", null, true, null), ResponseField.forString("address1", "address1", null,
                    true, null), ResponseField.forString("zipCode", "zipCode", null, true, null),
                    ResponseField.forEnum("authorized", "authorized", null, true, null), ResponseField.forInt("updateTime",
                    "updateTime", null, true, null), ResponseField.forEnum("type", "type", null, true,
                    null), ResponseField.forEnum("emergency", "emergency", null, true, null), ResponseField.forCustomType("operatable",
                    "operatable", null, true, CustomType.JSONOBJECT, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], userId)
                writer.writeString(RESPONSE_FIELDS[2], emailAddress)
                writer.writeString(RESPONSE_FIELDS[3], countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
                writer.writeString(RESPONSE_FIELDS[5], firstName)
                writer.writeString(RESPONSE_FIELDS[6], lastName)
                writer.writeString(RESPONSE_FIELDS[7], countryCode)
                writer.writeString(RESPONSE_FIELDS[8], city)
                writer.writeString(RESPONSE_FIELDS[9], address1)
                writer.writeString(RESPONSE_FIELDS[10], zipCode)
                // Authorized, type and emergency are declared with forEnum but written as their
                // rawValue strings; a null enum writes null.
                writer.writeString(RESPONSE_FIELDS[11], authorized?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[12], updateTime)
                writer.writeString(RESPONSE_FIELDS[13], type?.rawValue)
                writer.writeString(RESPONSE_FIELDS[14], emergency?.rawValue)
                // Index 15 must remain the forCustomType JSONOBJECT entry, otherwise this cast to
                // CustomTypeField throws when writing.
                writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, operatable)
            }
        }
    }
}
