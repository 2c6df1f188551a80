/*
 * Declares a sign-up GraphQL mutation that keeps the four contact values passed to its
 * constructor, plus a nested value type for a user record. The constructor arguments are copied
 * into private read-only fields, so the values are fixed once the object is built. Contacter3
 * carries every user field as nullable. Its hand-written equals and toString cover the same fields
 * in the same order as its constructor, so two records compare equal only when every field
 * matches.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The type arguments use Data for both result positions and Operation.Variables for the variables.
 * All four parameters are non-null Strings, so a caller cannot pass null for any of them.
 */
class SignUpWithEmailMutation(
    countryPhoneCode: String,
    phoneNumber: String,
    name: String,
    emailAddress: String,
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Each constructor value is stored unchanged in a private val, so later reads see exactly what
     * the caller passed and nothing can reassign it.
     */
    private val countryPhoneCode: String = countryPhoneCode
    private val phoneNumber: String = phoneNumber
    private val name: String = name
    private val emailAddress: String = emailAddress

    /**
     * Every field except __typename is nullable and has no default, so callers must pass each one,
     * even if only as null. __typename falls back to "User" when omitted. equals is declared here
     * but hashCode is not, so the data-class hashCode is still generated over all constructor
     * properties. It stays consistent with equals because both use the same fields.
     */
    data class Contacter3(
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
        val file: File7?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role4>?,
        val children: List<Child4>?,
        val contacts: List<Contact4>?,
    ) {
        /**
         * Prints every constructor property as name=value, with nested objects and lists rendered
         * by their own toString. A null field prints as the text null.
         */
        override fun toString(): String =
            "Contacter3(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, file=$file, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update, roles=$roles, children=$children, contacts=$contacts)"

        override fun equals(other: Any?): Boolean {
            // Returns early when both references point to the same object, skipping the
            // field-by-field walk.
            if (this === other) return true
            // A null or differently typed argument fails this check, so equals returns false
            // instead of throwing.
            if (other !is Contacter3) return false
            val contacter: Contacter3 = other
            // Compares fields with ==, which treats two nulls as equal and otherwise calls the
            // left value's equals. The && chain stops at the first mismatch, so two records that
            // differ only in city return false at the city comparison. Lists such as roles match
            // only when they have the same size and equal elements in the same order.
            return (__typename == contacter.__typename) &&
                    (id == contacter.id) &&
                    (userId == contacter.userId) &&
                    (name == contacter.name) &&
                    (nickname == contacter.nickname) &&
                    (gender == contacter.gender) &&
                    (birth == contacter.birth) &&
                    (birthStr == contacter.birthStr) &&
                    (weight == contacter.weight) &&
                    (height == contacter.height) &&
                    (firstName == contacter.firstName) &&
                    (lastName == contacter.lastName) &&
                    (countryCode == contacter.countryCode) &&
                    (city == contacter.city) &&
                    (address1 == contacter.address1) &&
                    (address2 == contacter.address2) &&
                    (zipCode == contacter.zipCode) &&
                    (emailAddress == contacter.emailAddress) &&
                    (countryPhoneCode == contacter.countryPhoneCode) &&
                    (phoneNumber == contacter.phoneNumber) &&
                    (mobilePhoneNumber == contacter.mobilePhoneNumber) &&
                    (faxNumber == contacter.faxNumber) &&
                    (emailConfirm == contacter.emailConfirm) &&
                    (description == contacter.description) &&
                    (status == contacter.status) &&
                    (file == contacter.file) &&
                    (lastLoginDate == contacter.lastLoginDate) &&
                    (changePasswordDate == contacter.changePasswordDate) &&
                    (loginFailCount == contacter.loginFailCount) &&
                    (extra == contacter.extra) &&
                    (xcoin == contacter.xcoin) &&
                    (currentStep == contacter.currentStep) &&
                    (totalStep == contacter.totalStep) &&
                    (create == contacter.create) &&
                    (update == contacter.update) &&
                    (roles == contacter.roles) &&
                    (children == contacter.children) &&
                    (contacts == contacter.contacts)
        }

    }

}
