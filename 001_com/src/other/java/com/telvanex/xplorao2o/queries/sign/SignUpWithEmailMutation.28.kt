/*
 * Describes a GraphQL sign-up mutation for the Apollo client. The class holds four inputs as
 * read-only properties: phone country code, phone number, name and email address. It nests
 * Guardian, a value type for a user record as the server can return it. Every Guardian field
 * except __typename is nullable, so a partly filled response can still be built. Guardian compares
 * and prints itself field by field, and its generated copy and hashCode cover the same constructor
 * properties.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The inputs are fixed at construction. The type arguments tie both data types of the operation to
 * the nested Data type, and use plain Operation.Variables for the variables.
 */
class SignUpWithEmailMutation(
        val countryPhoneCode: String,
        val phoneNumber: String,
        val name: String,
        val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Only __typename has a default ("User"), so each other property must be passed explicitly,
     * even when it is null. extra is typed Any?, so it holds whatever value is handed in, with no
     * type check.
     */
    data class Guardian(
        val __typename: String = "User",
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
        val roles: List<Role1>?,
        val children: List<Child1>?,
        val contacts: List<Contact>?
    ) {
        /**
         * Lists every property as name=value in declaration order. Nested objects and lists print
         * through their own toString, and null values print as null.
         */
        override fun toString(): String {
            return "Guardian(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, file=$file, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update, roles=$roles, children=$children, contacts=$contacts)"
        }

        /**
         * Two Guardians are equal only when other is a Guardian and each of the 38 properties
         * matches by ==. The identity check returns early when an object is compared with itself.
         * Lists compare element by element in order, so the same roles in a different order make
         * two Guardians unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is check also smart-casts other, so the lines below can read its properties
            // directly.
            if (other !is Guardian) return false
            // Each comparison is null-aware: two nulls match, and a null never matches a set
            // value.
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (userId != other.userId) return false
            if (name != other.name) return false
            if (nickname != other.nickname) return false
            if (gender != other.gender) return false
            if (birth != other.birth) return false
            if (birthStr != other.birthStr) return false
            if (weight != other.weight) return false
            if (height != other.height) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (countryCode != other.countryCode) return false
            if (city != other.city) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (zipCode != other.zipCode) return false
            if (emailAddress != other.emailAddress) return false
            if (countryPhoneCode != other.countryPhoneCode) return false
            if (phoneNumber != other.phoneNumber) return false
            if (mobilePhoneNumber != other.mobilePhoneNumber) return false
            if (faxNumber != other.faxNumber) return false
            if (emailConfirm != other.emailConfirm) return false
            if (description != other.description) return false
            if (status != other.status) return false
            if (file != other.file) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (changePasswordDate != other.changePasswordDate) return false
            if (loginFailCount != other.loginFailCount) return false
            // extra is Any?, so this comparison uses the equals of whatever runtime class the
            // stored value has.
            if (extra != other.extra) return false
            if (xcoin != other.xcoin) return false
            if (currentStep != other.currentStep) return false
            if (totalStep != other.totalStep) return false
            if (create != other.create) return false
            if (update != other.update) return false
            if (roles != other.roles) return false
            if (children != other.children) return false
            if (contacts != other.contacts) return false
            // Reached only when all 38 property checks have passed.
            return true
        }
    }
}
