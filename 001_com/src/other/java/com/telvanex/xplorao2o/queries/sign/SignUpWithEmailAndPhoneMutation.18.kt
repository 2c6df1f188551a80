/*
 * Describes a sign-up mutation built from a phone code, phone number, name and email address, and
 * the user record it can return. The four inputs are kept as private constructor values on the
 * mutation. SignUpWithEmailAndPhone is the returned user's shape, and its equals decides when two
 * such records count as the same.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both result type parameters are Data, and the variables type is the plain Operation.Variables
 * interface.
 */
class SignUpWithEmailAndPhoneMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String

) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    /**
     * Every property except __typename is nullable and has no default, so a caller must pass each
     * one explicitly, using null for any value the response lacks.
     */
    data class SignUpWithEmailAndPhone(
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
        val file: File?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role>?,
        val children: List<Child>?,
        val contacts: List<Contact1>?
    ) {
        /**
         * Compares the records field by field in declaration order and returns false at the first
         * mismatch, so later fields are not checked once one differs.
         */
        override fun equals(other: Any?): Boolean {
            // Comparing an instance with itself returns true at once, before any field is read.
            if (this === other) return true
            // The is check also smart-casts other, which lets the lines below read its fields
            // directly.
            if (other !is SignUpWithEmailAndPhone) return false

            // __typename is part of equality, so two records with identical data but different
            // type names are unequal.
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
            // Nested values are compared with their own equals; for roles, children and contacts
            // that means list equality, which checks element by element in order.
            if (file != other.file) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (changePasswordDate != other.changePasswordDate) return false
            if (loginFailCount != other.loginFailCount) return false
            // extra is typed Any?, so whether two values match depends on the equals of whatever
            // object is stored there at runtime.
            if (extra != other.extra) return false
            if (xcoin != other.xcoin) return false
            if (currentStep != other.currentStep) return false
            if (totalStep != other.totalStep) return false
            if (create != other.create) return false
            if (update != other.update) return false
            if (roles != other.roles) return false
            if (children != other.children) return false
            if (contacts != other.contacts) return false

            // This is reached only when all compared fields are equal.
            return true
        }

    }

}
