package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

// Declares the request fields and the nested Me type that describes the user returned by the server.
// Members used here but declared elsewhere in the class:
//   class Avatar4
//   class Child3
//   class Contact3
//   class File5
//   class PremiumFlags4
//   class Role3
//   class StepsInfo3
class SignUpWithEmailAndPhoneV2Mutation(
        private val countryPhoneCode: String,
        private val emailAddress: String,
        private val emailConsent: Input<Int>,
        private val firstName: Input<String>,
        private val lastName: Input<String>,
        private val name: String,
        private val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    /**
     * Every field except __typename is nullable, so a partial server response still maps into Me
     * without failing; callers must handle null for any other property.
     */
    data class Me(
        val __typename: String,
        val address1: String?,
        val address2: String?,
        val avatar: Avatar4?,
        val birth: Int?,
        val birthStr: String?,
        val changePasswordDate: Int?,
        val children: List<Child3>?,
        val city: String?,
        val contacts: List<Contact3>?,
        val countryCode: String?,
        val countryPhoneCode: String?,
        val create: Int?,
        val currentStep: Int?,
        val description: String?,
        val emailAddress: String?,
        val emailConfirm: YesOrNo?,
        val emailConsent: String?,
        val extra: Any?,
        val faxNumber: String?,
        val file: File5?,
        val firstName: String?,
        val gender: Gender?,
        val height: String?,
        val id: String?,
        val lastLoginDate: Int?,
        val lastName: String?,
        val loginFailCount: Int?,
        val mobilePhoneNumber: String?,
        val mobilePhoneNumberInternational: String?,
        val mobilePhoneNumberNational: String?,
        val name: String?,
        val nickname: String?,
        val phoneNumber: String?,
        val premiumFlags: PremiumFlags4?,
        val roles: List<Role3>?,
        val status: FullStatus?,
        val stepsInfo: StepsInfo3?,
        val totalStep: Int?,
        val update: Int?,
        val userId: String?,
        val weight: String?,
        val xcoin: Int?,
        val zipCode: String?
    ) {
        /**
         * Compares all 44 properties one by one, the same set a data class would compare, so two
         * Me values are equal only when every field from the response matches; an early return on
         * the first difference skips the remaining fields.
         */
        override fun equals(other: Any?): Boolean {
            // Identity short-circuit: the same instance is always equal to itself without walking
            // every field.
            if (this === other) return true
            // A non-Me argument, including null, is never equal, which also makes the smart cast
            // to Me safe for the field reads below.
            if (other !is Me) return false
            if (__typename != other.__typename) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (avatar != other.avatar) return false
            if (birth != other.birth) return false
            if (birthStr != other.birthStr) return false
            if (changePasswordDate != other.changePasswordDate) return false
            // List equality is structural and order-sensitive, so children, contacts and roles
            // match only with the same elements in the same order; null differs from an empty
            // list.
            if (children != other.children) return false
            if (city != other.city) return false
            if (contacts != other.contacts) return false
            if (countryCode != other.countryCode) return false
            if (countryPhoneCode != other.countryPhoneCode) return false
            if (create != other.create) return false
            if (currentStep != other.currentStep) return false
            if (description != other.description) return false
            if (emailAddress != other.emailAddress) return false
            if (emailConfirm != other.emailConfirm) return false
            if (emailConsent != other.emailConsent) return false
            // extra is typed Any?, so this comparison relies on whatever equals the runtime value
            // provides; two payloads that look alike may still compare unequal if their type uses
            // identity.
            if (extra != other.extra) return false
            if (faxNumber != other.faxNumber) return false
            if (file != other.file) return false
            if (firstName != other.firstName) return false
            if (gender != other.gender) return false
            if (height != other.height) return false
            if (id != other.id) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (lastName != other.lastName) return false
            if (loginFailCount != other.loginFailCount) return false
            if (mobilePhoneNumber != other.mobilePhoneNumber) return false
            if (mobilePhoneNumberInternational != other.mobilePhoneNumberInternational) return false
            if (mobilePhoneNumberNational != other.mobilePhoneNumberNational) return false
            if (name != other.name) return false
            if (nickname != other.nickname) return false
            if (phoneNumber != other.phoneNumber) return false
            if (premiumFlags != other.premiumFlags) return false
            if (roles != other.roles) return false
            if (status != other.status) return false
            if (stepsInfo != other.stepsInfo) return false
            if (totalStep != other.totalStep) return false
            if (update != other.update) return false
            if (userId != other.userId) return false
            if (weight != other.weight) return false
            if (xcoin != other.xcoin) return false
            if (zipCode != other.zipCode) return false
            return true
        }

        /**
         * Folds every field in equals' order as result = 31 * result + field hash, so instances
         * that are equal under equals always get the same hash; a field added to equals must be
         * folded in here too, or equal values could land in different hash buckets. Int arithmetic
         * wraps silently on overflow, which is harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // hashCode() on a nullable receiver is Kotlin's null-safe extension, which yields 0
            // for null, so absent optional fields never throw here; only __typename is non-null.
            result = 31 * result + address1.hashCode()
            result = 31 * result + address2.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + birth.hashCode()
            result = 31 * result + birthStr.hashCode()
            result = 31 * result + changePasswordDate.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + contacts.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + countryPhoneCode.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + currentStep.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + emailAddress.hashCode()
            result = 31 * result + emailConfirm.hashCode()
            result = 31 * result + emailConsent.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + faxNumber.hashCode()
            result = 31 * result + file.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + lastLoginDate.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + loginFailCount.hashCode()
            result = 31 * result + mobilePhoneNumber.hashCode()
            result = 31 * result + mobilePhoneNumberInternational.hashCode()
            result = 31 * result + mobilePhoneNumberNational.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + premiumFlags.hashCode()
            result = 31 * result + roles.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + stepsInfo.hashCode()
            result = 31 * result + totalStep.hashCode()
            result = 31 * result + update.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + xcoin.hashCode()
            result = 31 * result + zipCode.hashCode()
            return result
        }
    }
}
