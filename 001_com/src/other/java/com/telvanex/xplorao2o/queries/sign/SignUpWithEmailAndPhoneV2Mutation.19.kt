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

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data,
        SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
    private val name: String

    /**
     * Holds one File object as selected by this mutation. __typename defaults to "File", so a
     * value built in code without a reader still carries the type name the response would have.
     */
    data class File6(
        val __typename: String = "File",
        val contentType: String?,
        val create: Int?,
        val description: String?,
        val extra: Any?,
        val id: String?,
        val ipaddress: String?,
        val name: String?,
        val orig: Orig2?,
        val origName: String?,
        val thumbnail: Thumbnail2?,
        val update: Int?
    ) {
        /**
         * Writes the fields back out in RESPONSE_FIELDS order, the reverse of invoke, so a value
         * read and then marshalled keeps the same field to value pairing.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], contentType)
                writer.writeInt(RESPONSE_FIELDS[2], create)
                writer.writeString(RESPONSE_FIELDS[3], description)
                // The cast is required because writeCustom takes a CustomTypeField; it holds only
                // while RESPONSE_FIELDS[4] is built with forCustomType, so changing that entry to
                // another factory makes this cast throw at runtime.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                writer.writeString(RESPONSE_FIELDS[7], name)
                // A null orig writes a null object instead of calling marshaller on it; thumbnail
                // below is handled the same way.
                writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
                writer.writeString(RESPONSE_FIELDS[9], origName)
                writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            /**
             * Entry order is the contract. The marshaller and invoke both address fields by
             * position, so inserting, removing or reordering an entry here shifts every later
             * index and pairs values with the wrong field names unless both users change with it.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Wraps invoke so the object can be handed to code that expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<File6> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * Builds a File6 from one response object. The !! on index 0 throws if __typename is
             * absent, matching its non-nullable declaration; every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): File6 {
                // Arguments are positional and follow the constructor order, which matches
                // RESPONSE_FIELDS index for index; a new property must go into the constructor,
                // this call and the array at the same position.
                return File6(
                    reader.readString(this.RESPONSE_FIELDS[0])!!,
                    reader.readString(this.RESPONSE_FIELDS[1]),
                    reader.readInt(this.RESPONSE_FIELDS[2]),
                    reader.readString(this.RESPONSE_FIELDS[3]),
                    reader.readCustomType(this.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readCustomType<String>(this.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField) as String?,
                    reader.readString(this.RESPONSE_FIELDS[6]),
                    reader.readString(this.RESPONSE_FIELDS[7]),
                    reader.readObject(this.RESPONSE_FIELDS[8]) { reader1 ->
                        Orig2(reader1)
                    },
                    reader.readString(this.RESPONSE_FIELDS[9]),
                    reader.readObject(this.RESPONSE_FIELDS[10]) { reader1 ->
                        Thumbnail2(reader1)
                    },
                    reader.readInt(this.RESPONSE_FIELDS[11])
                )
            }
        }
    }

    /**
     * Guardian fields are all private with no accessors or marshaller, so a Guardian can only be
     * built and held; nothing in this type reads its values back out.
     */
    class Guardian(
        private val __typename: String, private val address1: String?,
        private val address2: String?, private val avatar: Avatar1?,
        private val birth: Int?, private val birthStr: String?,
        private val changePasswordDate: Int?, private val city: String?,
        private val contacts: List<Contact?>?, private val countryCode: String?,
        private val countryPhoneCode: String?, private val create: Int?,
        private val currentStep: Int?, private val description: String?,
        private val emailAddress: String?, private val emailConfirm: YesOrNo?,
        private val emailConsent: String?, private val extra: Any?,
        private val faxNumber: String?, private val file: File1?,
        private val firstName: String?, private val gender: Gender?,
        private val height: String?, private val id: String?,
        private val lastLoginDate: Int?, private val lastName: String?,
        private val loginFailCount: Int?, private val mobilePhoneNumber: String?,
        private val mobilePhoneNumberInternational: String?, private val mobilePhoneNumberNational: String?,
        private val name: String?, private val nickname: String?,
        private val phoneNumber: String?, private val premiumFlags: PremiumFlags?,
        private val roles: List<Role>?, private val status: FullStatus?,
        private val stepsInfo: StepsInfo?, private val totalStep: Int?,
        private val update: Int?, private val userId: String?,
        private val weight: String?, private val xcoin: Int?,
        private val zipCode: String?
    ) {
        companion object {
            /**
             * This list has 43 entries, one per constructor parameter and in the same order, from
             * __typename at 0 to zipCode at 42. Keep the two aligned when adding a field, because
             * any reader or writer built on this array would index it by position.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("address1", "address1", null, true, null),
                ResponseField.forString("address2", "address2", null, true, null),
                ResponseField.forObject("avatar", "avatar", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forString("birthStr", "birthStr", null, true, null),
                ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forList("contacts", "contacts", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, true, null),
                ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("currentStep", "currentStep", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
                ResponseField.forString("emailConsent", "emailConsent", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forString("faxNumber", "faxNumber", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forEnum("gender", "gender", null, true, null),
                ResponseField.forString("height", "height", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
                ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                ResponseField.forString(
                    "mobilePhoneNumberInternational",
                    "mobilePhoneNumberInternational",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "mobilePhoneNumberNational",
                    "mobilePhoneNumberNational",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
                ResponseField.forList("roles", "roles", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
                ResponseField.forInt("totalStep", "totalStep", null, true, null),
                ResponseField.forInt("update", "update", null, true, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("weight", "weight", null, true, null),
                ResponseField.forInt("xcoin", "xcoin", null, true, null),
                ResponseField.forString("zipCode", "zipCode", null, true, null)
            )
        }

    }

    companion object {
        /**
         * Exposes OPERATION_NAME through a getter function rather than direct property access.
         */
        fun getOPERATION_NAME(): OperationName {
            return OPERATION_NAME
        }

        /**
         * Exposes QUERY_DOCUMENT through a getter function, in the same way as getOPERATION_NAME.
         */
        fun getQUERY_DOCUMENT(): String {
            return QUERY_DOCUMENT
        }
    }

}
