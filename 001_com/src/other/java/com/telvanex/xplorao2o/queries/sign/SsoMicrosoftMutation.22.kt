package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Mutation whose response data carries a Me profile. The countryCode and phoneNumber inputs are
 * Apollo Input wrappers, which can tell an omitted value apart from an explicit null.
 */
class SsoMicrosoftMutation(
    private val countryCode: Input<String>,
    private val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
    // Profile of the signed-in user.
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
        companion object {
            /**
             * Shared by every Me instance and read only by position in marshaller(). It must be
             * assigned before marshaller() runs, or the lateinit access throws.
             */
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }

        /**
         * Value equality over all 38 properties, including __typename. Nested objects and lists
         * compare through their own equals. A new property must be added here, in hashCode and in
         * marshaller, or equal objects could serialise differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // After this check, other is already smart-cast to Me, so the explicit cast below
            // cannot fail.
            if (other !is Me) {
                return false
            }
            val me = other as Me
            if (__typename != me.__typename) {
                return false
            }
            if (id != me.id) {
                return false
            }
            if (userId != me.userId) {
                return false
            }
            if (name != me.name) {
                return false
            }
            if (nickname != me.nickname) {
                return false
            }
            if (gender != me.gender) {
                return false
            }
            if (birth != me.birth) {
                return false
            }
            if (birthStr != me.birthStr) {
                return false
            }
            if (weight != me.weight) {
                return false
            }
            if (height != me.height) {
                return false
            }
            if (firstName != me.firstName) {
                return false
            }
            if (lastName != me.lastName) {
                return false
            }
            if (countryCode != me.countryCode) {
                return false
            }
            if (city != me.city) {
                return false
            }
            if (address1 != me.address1) {
                return false
            }
            if (address2 != me.address2) {
                return false
            }
            if (zipCode != me.zipCode) {
                return false
            }
            if (emailAddress != me.emailAddress) {
                return false
            }
            if (countryPhoneCode != me.countryPhoneCode) {
                return false
            }
            if (phoneNumber != me.phoneNumber) {
                return false
            }
            if (mobilePhoneNumber != me.mobilePhoneNumber) {
                return false
            }
            if (faxNumber != me.faxNumber) {
                return false
            }
            if (emailConfirm != me.emailConfirm) {
                return false
            }
            if (description != me.description) {
                return false
            }
            if (status != me.status) {
                return false
            }
            if (file != me.file) {
                return false
            }
            if (lastLoginDate != me.lastLoginDate) {
                return false
            }
            if (changePasswordDate != me.changePasswordDate) {
                return false
            }
            if (loginFailCount != me.loginFailCount) {
                return false
            }
            // extra is Any?, so this comparison relies on whatever equals the runtime value
            // provides.
            if (extra != me.extra) {
                return false
            }
            if (xcoin != me.xcoin) {
                return false
            }
            if (currentStep != me.currentStep) {
                return false
            }
            if (totalStep != me.totalStep) {
                return false
            }
            if (create != me.create) {
                return false
            }
            if (update != me.update) {
                return false
            }
            if (roles != me.roles) {
                return false
            }
            if (children != me.children) {
                return false
            }
            // contacts is the last property compared. Reaching this point means every earlier
            // property matched.
            return if (contacts != me.contacts) {
                false
            } else true
        }

        /**
         * Uses the usual 31-multiplier fold over the same properties and order as equals, so equal
         * objects always hash equal. Null properties add 0. For example, with only __typename "Me"
         * and id "1" set, the first two steps give 31 * "Me".hashCode() + "1".hashCode(). Int
         * arithmetic may overflow and wrap, which is harmless for hashing.
         */
        override fun hashCode(): Int {
            // __typename is non-null, so it seeds the hash without a null check.
            var result: Int = __typename.hashCode()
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
         * Writes this profile back out field by field. Each write uses RESPONSE_FIELDS by
         * position, so the array order must match the order of writes here: index 0 is __typename,
         * index 37 is contacts, 38 entries in all.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id goes through writeCustom rather than writeString, so the field at index 1
                // must be a CustomTypeField or this cast throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
                // Enums are written by their rawValue, the string the schema uses. A null gender
                // writes null rather than failing.
                writer.writeString(RESPONSE_FIELDS[5], if (gender != null) gender.rawValue else null)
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
                writer.writeString(RESPONSE_FIELDS[22], if (emailConfirm != null) emailConfirm.rawValue else null)
                writer.writeString(RESPONSE_FIELDS[23], description)
                writer.writeString(RESPONSE_FIELDS[24], if (status != null) status.rawValue else null)
                // A null file writes a null object. Otherwise File3 serialises itself through its
                // own marshaller.
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                // extra is typed Any? and is written as a custom scalar, so the field at index 29
                // must also be a CustomTypeField.
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                // A null list reaches the item writer as null values, and the safe call then
                // writes no items. The same rule holds for children and contacts below.
                writer.writeList(RESPONSE_FIELDS[35], roles) { values, listItemWriter ->
                    values?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[36], children) { values, listItemWriter ->
                    values?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[37], contacts) { values, listItemWriter ->
                    values?.forEach { listItem ->
                        listItemWriter.writeObject(listItem.marshaller())
                    }
                }
            }
        }
    }
}
