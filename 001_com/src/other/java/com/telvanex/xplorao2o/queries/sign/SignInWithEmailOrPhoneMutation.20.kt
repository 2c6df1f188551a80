package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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
 * Mutation that signs in with a phone number or an email address, each passed as an Apollo Input
 * so it can be left unset. Its response types declare every field nullable except __typename.
 */
class SignInWithEmailOrPhoneMutation(
    phoneNumber: Input<String>, emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    /**
     * Both inputs are only held privately here; nothing in this class reads them.
     */
    private val phoneNumber: Input<String> = phoneNumber
    private val emailAddress: Input<String> = emailAddress

    /**
     * Response object for a guardian. The constructor order must match RESPONSE_FIELDS, the
     * marshaller and invoke(), because all three are walked by position.
     */
    class Guardian(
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
        val file: File1?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role1?>?,
        val children: List<Child1?>?,
        val contacts: List<Contact?>?
    ) {
        
        /**
         * Folds every field into the hash in constructor order with multiplier 31, and a null
         * field contributes 0. For example, with __typename hash h and id null, the first step
         * gives 31*h + 0. Int overflow wraps silently, which is expected for hash codes. Any field
         * added to the constructor must also be added here, or equal-looking objects can hash
         * differently only by chance.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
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
            result = 31 * result + (file?.hashCode() ?: 0)
            result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
            result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
            result = 31 * result + (loginFailCount?.hashCode() ?: 0)
            // extra is a JSON custom type typed as Any, so its hash depends on whatever object the
            // custom adapter produced.
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (xcoin?.hashCode() ?: 0)
            result = 31 * result + (currentStep?.hashCode() ?: 0)
            result = 31 * result + (totalStep?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            // List hashes depend on element order and element hashCode. Two lists with the same
            // items in a different order usually hash differently.
            result = 31 * result + (roles?.hashCode() ?: 0)
            result = 31 * result + (children?.hashCode() ?: 0)
            result = 31 * result + (contacts?.hashCode() ?: 0)
            return result
        }

        // Writes each field in the same order as RESPONSE_FIELDS; enums are written by their raw value.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(Guardian.RESPONSE_FIELDS[0], this@Guardian.__typename)
            // This cast holds only while RESPONSE_FIELDS[1] is built with forCustomType. Otherwise
            // it fails with ClassCastException when the marshaller runs.
            writer.writeCustom(Guardian.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Guardian.id)
            writer.writeString(Guardian.RESPONSE_FIELDS[2], this@Guardian.userId)
            writer.writeString(Guardian.RESPONSE_FIELDS[3], this@Guardian.name)
            writer.writeString(Guardian.RESPONSE_FIELDS[4], this@Guardian.nickname)
            // Enums go back out as their rawValue string, the reverse of safeValueOf on read. A
            // null enum writes null.
            writer.writeString(Guardian.RESPONSE_FIELDS[5], this@Guardian.gender?.rawValue)
            writer.writeInt(Guardian.RESPONSE_FIELDS[6], this@Guardian.birth)
            writer.writeString(Guardian.RESPONSE_FIELDS[7], this@Guardian.birthStr)
            writer.writeString(Guardian.RESPONSE_FIELDS[8], this@Guardian.weight)
            writer.writeString(Guardian.RESPONSE_FIELDS[9], this@Guardian.height)
            writer.writeString(Guardian.RESPONSE_FIELDS[10], this@Guardian.firstName)
            writer.writeString(Guardian.RESPONSE_FIELDS[11], this@Guardian.lastName)
            writer.writeString(Guardian.RESPONSE_FIELDS[12], this@Guardian.countryCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[13], this@Guardian.city)
            writer.writeString(Guardian.RESPONSE_FIELDS[14], this@Guardian.address1)
            writer.writeString(Guardian.RESPONSE_FIELDS[15], this@Guardian.address2)
            writer.writeString(Guardian.RESPONSE_FIELDS[16], this@Guardian.zipCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[17], this@Guardian.emailAddress)
            writer.writeString(Guardian.RESPONSE_FIELDS[18], this@Guardian.countryPhoneCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[19], this@Guardian.phoneNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[20], this@Guardian.mobilePhoneNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[21], this@Guardian.faxNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[22], this@Guardian.emailConfirm?.rawValue)
            writer.writeString(Guardian.RESPONSE_FIELDS[23], this@Guardian.description)
            writer.writeString(Guardian.RESPONSE_FIELDS[24], this@Guardian.status?.rawValue)
            // A null file passes a null marshaller, so the field is written as null rather than
            // skipped.
            writer.writeObject(Guardian.RESPONSE_FIELDS[25], this@Guardian.file?.marshaller())
            writer.writeInt(Guardian.RESPONSE_FIELDS[26], this@Guardian.lastLoginDate)
            writer.writeInt(Guardian.RESPONSE_FIELDS[27], this@Guardian.changePasswordDate)
            writer.writeInt(Guardian.RESPONSE_FIELDS[28], this@Guardian.loginFailCount)
            // Same cast rule as for id: RESPONSE_FIELDS[29] must remain a JSON custom type field.
            writer.writeCustom(Guardian.RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Guardian.extra)
            writer.writeInt(Guardian.RESPONSE_FIELDS[30], this@Guardian.xcoin)
            writer.writeInt(Guardian.RESPONSE_FIELDS[31], this@Guardian.currentStep)
            writer.writeInt(Guardian.RESPONSE_FIELDS[32], this@Guardian.totalStep)
            writer.writeInt(Guardian.RESPONSE_FIELDS[33], this@Guardian.create)
            writer.writeInt(Guardian.RESPONSE_FIELDS[34], this@Guardian.update)
            // A null list hands null values to the lambda, and the ?. makes it write no items. A
            // null element inside the list is written as a null object, so list length and
            // positions are kept.
            writer.writeList(Guardian.RESPONSE_FIELDS[35], this@Guardian.roles) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(Guardian.RESPONSE_FIELDS[36], this@Guardian.children) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(Guardian.RESPONSE_FIELDS[37], this@Guardian.contacts) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index positions here are the contract for the marshaller and invoke(). Inserting or
             * reordering an entry shifts every later index, so all three places must change
             * together. Entries 1 (id) and 29 (extra) must stay forCustomType, because both
             * callers cast them to CustomTypeField.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forString("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forString("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("status", "status", null, true, null), ResponseField.forObject("file", "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null), ResponseField.forList("roles", "roles", null, true, null), ResponseField.forList("children", "children", null, true, null), ResponseField.forList("contacts", "contacts", null, true, null))

            /**
             * Adapter so Apollo can obtain a ResponseFieldMapper; it delegates straight to
             * invoke().
             */
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

            fun invoke(reader: ResponseReader): Guardian {
                // __typename is the only field declared non-nullable in RESPONSE_FIELDS. The !!
                // makes parsing throw instead of building a Guardian without a type name.
                val __typename = reader.readString(Guardian.RESPONSE_FIELDS[0])!!
                // id is declared as a custom ID type, so it is read through the custom-type path
                // rather than readString. userId is a plain string in this object.
                val id = reader.readCustomType<String>(Guardian.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = reader.readString(Guardian.RESPONSE_FIELDS[2])
                val name = reader.readString(Guardian.RESPONSE_FIELDS[3])
                val nickname = reader.readString(Guardian.RESPONSE_FIELDS[4])
                val tmpgender = reader.readString(Guardian.RESPONSE_FIELDS[5])
                // A null gender string stays null without calling safeValueOf. Any non-null string
                // is mapped by Gender.safeValueOf, so the enum decides how unrecognised values are
                // handled.
                val gender = if (tmpgender != null) Gender.safeValueOf(tmpgender) else null
                val birth = reader.readInt(Guardian.RESPONSE_FIELDS[6])
                val birthStr = reader.readString(Guardian.RESPONSE_FIELDS[7])
                val weight = reader.readString(Guardian.RESPONSE_FIELDS[8])
                val height = reader.readString(Guardian.RESPONSE_FIELDS[9])
                val firstName = reader.readString(Guardian.RESPONSE_FIELDS[10])
                val lastName = reader.readString(Guardian.RESPONSE_FIELDS[11])
                val countryCode = reader.readString(Guardian.RESPONSE_FIELDS[12])
                val city = reader.readString(Guardian.RESPONSE_FIELDS[13])
                val address1 = reader.readString(Guardian.RESPONSE_FIELDS[14])
                val address2 = reader.readString(Guardian.RESPONSE_FIELDS[15])
                val zipCode = reader.readString(Guardian.RESPONSE_FIELDS[16])
                val emailAddress = reader.readString(Guardian.RESPONSE_FIELDS[17])
                val countryPhoneCode = reader.readString(Guardian.RESPONSE_FIELDS[18])
                val phoneNumber = reader.readString(Guardian.RESPONSE_FIELDS[19])
                val mobilePhoneNumber = reader.readString(Guardian.RESPONSE_FIELDS[20])
                val faxNumber = reader.readString(Guardian.RESPONSE_FIELDS[21])
                val tmpemailConfirm = reader.readString(Guardian.RESPONSE_FIELDS[22])
                // Same null guard as gender, using YesOrNo.safeValueOf.
                val emailConfirm = if (tmpemailConfirm != null) YesOrNo.safeValueOf(tmpemailConfirm) else null
                val description = reader.readString(Guardian.RESPONSE_FIELDS[23])
                val tmpstatus = reader.readString(Guardian.RESPONSE_FIELDS[24])
                // Same null guard as gender, using FullStatus.safeValueOf.
                val status = if (tmpstatus != null) FullStatus.safeValueOf(tmpstatus) else null
                // The nested file object is parsed by File1's own companion invoke against the
                // nested reader.
                val file = reader.readObject<File1>(Guardian.RESPONSE_FIELDS[25]) { reader ->
                    File1.Companion.invoke(reader)
                }
                val lastLoginDate = reader.readInt(Guardian.RESPONSE_FIELDS[26])
                val changePasswordDate = reader.readInt(Guardian.RESPONSE_FIELDS[27])
                val loginFailCount = reader.readInt(Guardian.RESPONSE_FIELDS[28])
                val extra = reader.readCustomType<Any>(Guardian.RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = reader.readInt(Guardian.RESPONSE_FIELDS[30])
                val currentStep = reader.readInt(Guardian.RESPONSE_FIELDS[31])
                val totalStep = reader.readInt(Guardian.RESPONSE_FIELDS[32])
                val create = reader.readInt(Guardian.RESPONSE_FIELDS[33])
                val update = reader.readInt(Guardian.RESPONSE_FIELDS[34])
                // Each list element is parsed as an object by Role1's companion. The children and
                // contacts lists below follow the same pattern with their own types.
                val roles = reader.readList<Role1>(Guardian.RESPONSE_FIELDS[35]) { listItemReader ->
                    listItemReader.readObject<Role1> { reader ->
                        Role1.Companion.invoke(reader)
                    }
                }
                val children = reader.readList<Child1>(Guardian.RESPONSE_FIELDS[36]) { listItemReader ->
                    listItemReader.readObject<Child1> { reader ->
                        Child1.Companion.invoke(reader)
                    }
                }
                val contacts = reader.readList<Contact>(Guardian.RESPONSE_FIELDS[37]) { listItemReader ->
                    listItemReader.readObject<Contact> { reader ->
                        Contact.Companion.invoke(reader)
                    }
                }
                // Arguments are positional and must follow the constructor order exactly.
                // Neighbouring fields of the same type, such as firstName and lastName, would swap
                // silently if misordered.
                return Guardian(__typename, id, userId, name, nickname, gender, birth, birthStr, weight, height, firstName, lastName, countryCode, city, address1, address2, zipCode, emailAddress, countryPhoneCode, phoneNumber, mobilePhoneNumber, faxNumber, emailConfirm, description, status, file, lastLoginDate, changePasswordDate, loginFailCount, extra, xcoin, currentStep, totalStep, create, update, roles, children, contacts)
            }
        }
    }

    /**
     * Response object for the signed-in user. Its fields mirror Guardian, but the roles, children
     * and contacts lists are typed with non-null elements, and the nested types are File3, Role3,
     * Child3 and Contact3.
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
        val file: File3?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role3>?,
        val children: List<Child3>?,
        val contacts: List<Contact3>?
    ) {
        
        /**
         * Same 31-multiplier fold as Guardian.hashCode, in this class's constructor order. A null
         * field contributes 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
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
            result = 31 * result + (file?.hashCode() ?: 0)
            result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
            result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
            result = 31 * result + (loginFailCount?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (xcoin?.hashCode() ?: 0)
            result = 31 * result + (currentStep?.hashCode() ?: 0)
            result = 31 * result + (totalStep?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            result = 31 * result + (roles?.hashCode() ?: 0)
            result = 31 * result + (children?.hashCode() ?: 0)
            result = 31 * result + (contacts?.hashCode() ?: 0)
            return result
        }

        /**
         * Holds the field descriptors for Me. Their index order is the positional contract for
         * anything that reads or writes this object.
         */
        companion object {
            /**
             * Same positional layout as Guardian's RESPONSE_FIELDS, except userId at index 2 is a
             * custom ID type instead of a plain string. Code reading or writing index 2 here must
             * use the custom-type path and cast.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forString("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forString("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("status", "status", null, true, null), ResponseField.forObject("file", "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null), ResponseField.forList("roles", "roles", null, true, null), ResponseField.forList("children", "children", null, true, null), ResponseField.forList("contacts", "contacts", null, true, null))
        }
    }
}
