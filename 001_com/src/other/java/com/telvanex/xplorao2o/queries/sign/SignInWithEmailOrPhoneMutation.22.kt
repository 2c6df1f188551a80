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
 * Apollo mutation with phoneNumber and emailAddress as Input wrappers, so each variable can be
 * left undefined rather than sent as null. Data is both the raw and the wrapped result type.
 */
class SignInWithEmailOrPhoneMutation(
    private val phoneNumber: Input<String>,
    private val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data,
        SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    /**
     * Response model for the signed-in user. Only __typename is non-null; every other field may be
     * absent from the response and is kept as null.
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
        companion object {
            /**
             * The marshaller indexes this array by position 0 through 37, so it must hold the
             * fields in exactly the order Me declares them. Because it is lateinit, reading it
             * before assignment throws UninitializedPropertyAccessException.
             */
            private lateinit var RESPONSE_FIELDS: Array<ResponseField>
        }

        /**
         * Field-by-field value equality over all 38 properties, so two Me objects from separate
         * responses compare equal when every value matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The is check already smart-casts other, so the cast on the next line cannot fail.
            if (other !is Me) return false
            val that = other as Me
            if (this.__typename != that.__typename) {
                return false
            }
            // Two nulls count as equal; a null against a non-null counts as different. Every
            // nullable field below follows the same rule.
            if (if (this.id != null) this.id != that.id else that.id != null) {
                return false
            }
            if (if (this.userId != null) this.userId != that.userId else that.userId != null) {
                return false
            }
            if (if (this.name != null) this.name != that.name else that.name != null) {
                return false
            }
            if (if (this.nickname != null) this.nickname != that.nickname else that.nickname != null) {
                return false
            }
            if (if (this.gender != null) this.gender != that.gender else that.gender != null) {
                return false
            }
            if (if (this.birth != null) this.birth != that.birth else that.birth != null) {
                return false
            }
            if (if (this.birthStr != null) this.birthStr != that.birthStr else that.birthStr != null) {
                return false
            }
            if (if (this.weight != null) this.weight != that.weight else that.weight != null) {
                return false
            }
            if (if (this.height != null) this.height != that.height else that.height != null) {
                return false
            }
            if (if (this.firstName != null) this.firstName != that.firstName else that.firstName != null) {
                return false
            }
            if (if (this.lastName != null) this.lastName != that.lastName else that.lastName != null) {
                return false
            }
            if (if (this.countryCode != null) this.countryCode != that.countryCode else that.countryCode != null) {
                return false
            }
            if (if (this.city != null) this.city != that.city else that.city != null) {
                return false
            }
            if (if (this.address1 != null) this.address1 != that.address1 else that.address1 != null) {
                return false
            }
            if (if (this.address2 != null) this.address2 != that.address2 else that.address2 != null) {
                return false
            }
            if (if (this.zipCode != null) this.zipCode != that.zipCode else that.zipCode != null) {
                return false
            }
            if (if (this.emailAddress != null) this.emailAddress != that.emailAddress else that.emailAddress != null) {
                return false
            }
            if (if (this.countryPhoneCode != null) this.countryPhoneCode != that.countryPhoneCode else that.countryPhoneCode != null) {
                return false
            }
            if (if (this.phoneNumber != null) this.phoneNumber != that.phoneNumber else that.phoneNumber != null) {
                return false
            }
            if (if (this.mobilePhoneNumber != null) this.mobilePhoneNumber != that.mobilePhoneNumber else that.mobilePhoneNumber != null) {
                return false
            }
            if (if (this.faxNumber != null) this.faxNumber != that.faxNumber else that.faxNumber != null) {
                return false
            }
            if (if (this.emailConfirm != null) this.emailConfirm != that.emailConfirm else that.emailConfirm != null) {
                return false
            }
            if (if (this.description != null) this.description != that.description else that.description != null) {
                return false
            }
            if (if (this.status != null) this.status != that.status else that.status != null) {
                return false
            }
            // file, roles, children and contacts compare through their own equals, so equality
            // here is only as deep as File3, Role3, Child3 and Contact3 make it.
            if (if (this.file != null) this.file != that.file else that.file != null) {
                return false
            }
            if (if (this.lastLoginDate != null) this.lastLoginDate != that.lastLoginDate else that.lastLoginDate != null) {
                return false
            }
            if (if (this.changePasswordDate != null) this.changePasswordDate != that.changePasswordDate else that.changePasswordDate != null) {
                return false
            }
            if (if (this.loginFailCount != null) this.loginFailCount != that.loginFailCount else that.loginFailCount != null) {
                return false
            }
            // extra is typed Any?, so the result depends on the equals of whatever runtime object
            // the custom type adapter produced.
            if (if (this.extra != null) this.extra != that.extra else that.extra != null) {
                return false
            }
            if (if (this.xcoin != null) this.xcoin != that.xcoin else that.xcoin != null) {
                return false
            }
            if (if (this.currentStep != null) this.currentStep != that.currentStep else that.currentStep != null) {
                return false
            }
            if (if (this.totalStep != null) this.totalStep != that.totalStep else that.totalStep != null) {
                return false
            }
            if (if (this.create != null) this.create != that.create else that.create != null) {
                return false
            }
            if (if (this.update != null) this.update != that.update else that.update != null) {
                return false
            }
            if (if (this.roles != null) this.roles != that.roles else that.roles != null) {
                return false
            }
            if (if (this.children != null) this.children != that.children else that.children != null) {
                return false
            }
            if (if (this.contacts != null) this.contacts != that.contacts else that.contacts != null) {
                return false
            }
            // Reached only when all 38 fields matched.
            return true
        }

        /**
         * Must combine the same fields equals compares, so equal objects give equal hashes. Adding
         * a field to one method without the other breaks hashed collections.
         */
        override fun hashCode(): Int {
            // Starts from __typename, the only field that is never null.
            var result =
                this.__typename.hashCode()
            // Each step multiplies by 31 and adds the field hash, with null adding 0. For example,
            // if the typename hash is 5 and id hashes to 2, the result is 5 * 31 + 2 = 157. Int
            // overflow wraps silently, which is expected.
            result =
                result * 31 + if (this.id == null) 0 else this.id.hashCode()
            result =
                result * 31 + if (this.userId == null) 0 else this.userId.hashCode()
            result =
                result * 31 + if (this.name == null) 0 else this.name.hashCode()
            result =
                result * 31 + if (this.nickname == null) 0 else this.nickname.hashCode()
            result =
                result * 31 + if (this.gender == null) 0 else this.gender.hashCode()
            result =
                result * 31 + if (this.birth == null) 0 else this.birth.hashCode()
            result =
                result * 31 + if (this.birthStr == null) 0 else this.birthStr.hashCode()
            result =
                result * 31 + if (this.weight == null) 0 else this.weight.hashCode()
            result =
                result * 31 + if (this.height == null) 0 else this.height.hashCode()
            result =
                result * 31 + if (this.firstName == null) 0 else this.firstName.hashCode()
            result =
                result * 31 + if (this.lastName == null) 0 else this.lastName.hashCode()
            result =
                result * 31 + if (this.countryCode == null) 0 else this.countryCode.hashCode()
            result =
                result * 31 + if (this.city == null) 0 else this.city.hashCode()
            result =
                result * 31 + if (this.address1 == null) 0 else this.address1.hashCode()
            result =
                result * 31 + if (this.address2 == null) 0 else this.address2.hashCode()
            result =
                result * 31 + if (this.zipCode == null) 0 else this.zipCode.hashCode()
            result =
                result * 31 + if (this.emailAddress == null) 0 else this.emailAddress.hashCode()
            result =
                result * 31 + if (this.countryPhoneCode == null) 0 else this.countryPhoneCode.hashCode()
            result =
                result * 31 + if (this.phoneNumber == null) 0 else this.phoneNumber.hashCode()
            result =
                result * 31 + if (this.mobilePhoneNumber == null) 0 else this.mobilePhoneNumber.hashCode()
            result =
                result * 31 + if (this.faxNumber == null) 0 else this.faxNumber.hashCode()
            result =
                result * 31 + if (this.emailConfirm == null) 0 else this.emailConfirm.hashCode()
            result =
                result * 31 + if (this.description == null) 0 else this.description.hashCode()
            result =
                result * 31 + if (this.status == null) 0 else this.status.hashCode()
            result =
                result * 31 + if (this.file == null) 0 else this.file.hashCode()
            result =
                result * 31 + if (this.lastLoginDate == null) 0 else this.lastLoginDate.hashCode()
            result =
                result * 31 + if (this.changePasswordDate == null) 0 else this.changePasswordDate.hashCode()
            result =
                result * 31 + if (this.loginFailCount == null) 0 else this.loginFailCount.hashCode()
            result =
                result * 31 + if (this.extra == null) 0 else this.extra.hashCode()
            result =
                result * 31 + if (this.xcoin == null) 0 else this.xcoin.hashCode()
            result =
                result * 31 + if (this.currentStep == null) 0 else this.currentStep.hashCode()
            result =
                result * 31 + if (this.totalStep == null) 0 else this.totalStep.hashCode()
            result =
                result * 31 + if (this.create == null) 0 else this.create.hashCode()
            result =
                result * 31 + if (this.update == null) 0 else this.update.hashCode()
            result =
                result * 31 + if (this.roles == null) 0 else this.roles.hashCode()
            result =
                result * 31 + if (this.children == null) 0 else this.children.hashCode()
            // The final step adds contacts, matching the last check in equals.
            result = result * 31 + if (this.contacts == null) 0 else this.contacts.hashCode()
            return result
        }

        /**
         * Returns a writer that serialises this object back into response form, one write per
         * entry in RESPONSE_FIELDS, using the index of the matching field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
                // id goes through writeCustom rather than writeString, so its field must be a
                // CustomTypeField. Otherwise the cast throws ClassCastException.
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    this@Me.id
                )
                writer.writeString(RESPONSE_FIELDS[2], this@Me.userId)
                writer.writeString(RESPONSE_FIELDS[3], this@Me.name)
                writer.writeString(RESPONSE_FIELDS[4], this@Me.nickname)
                // Enums are written as their rawValue string, and a null enum is written as a null
                // string.
                writer.writeString(
                    RESPONSE_FIELDS[5],
                    if (this@Me.gender != null) this@Me.gender.rawValue else null
                )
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
                writer.writeString(
                    RESPONSE_FIELDS[22],
                    if (this@Me.emailConfirm != null) this@Me.emailConfirm.rawValue else null
                )
                writer.writeString(RESPONSE_FIELDS[23], this@Me.description)
                writer.writeString(
                    RESPONSE_FIELDS[24],
                    if (this@Me.status != null) this@Me.status.rawValue else null
                )
                // The safe call passes null when file is absent, so no nested object is written.
                writer.writeObject(
                    RESPONSE_FIELDS[25],
                    this@Me.file?.marshaller()
                )
                writer.writeInt(RESPONSE_FIELDS[26], this@Me.lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], this@Me.changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], this@Me.loginFailCount)
                // extra at index 29 is a custom scalar as well, so it goes through the custom type
                // adapter rather than a plain string write.
                writer.writeCustom(
                    RESPONSE_FIELDS[29] as ResponseField.CustomTypeField,
                    this@Me.extra
                )
                writer.writeInt(RESPONSE_FIELDS[30], this@Me.xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], this@Me.currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], this@Me.totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], this@Me.create)
                writer.writeInt(RESPONSE_FIELDS[34], this@Me.update)
                // When the list is null, values is null and forEach is skipped. Each element
                // writes itself through its own marshaller, in list order.
                writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[36], this@Me.children) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                // Index 37 is the last entry, so RESPONSE_FIELDS must have at least 38 elements or
                // this throws ArrayIndexOutOfBoundsException.
                writer.writeList(RESPONSE_FIELDS[37], this@Me.contacts) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
    }
}
