/*
 * Declares a sign-up mutation type for an Apollo GraphQL client. Its constructor takes device
 * details (push key, OS, OS version, model) and contact details (phone, name, email) and keeps
 * them as private values. The nested Me class models the user record, whose fields are all
 * nullable. Me is a data class whose hand-written toString and equals list every field in
 * declaration order. Its hashCode is still generated from the same constructor properties, so
 * instances that compare equal also hash alike.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The constructor values are private and have no accessors here, so only code inside this class
 * can read them. The same nested Data type is given as both of the first two Mutation type
 * arguments.
 */
class SignUpWithEmailMutation(
    private val pushKey: String,
    private val os: String,
    private val osVersion: String,
    private val model: String,
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Every field except __typename is nullable and has no default, so each must be passed
     * explicitly, even when null. __typename falls back to "User" only when the caller omits it.
     */
    data class Me(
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
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?
    ) {
        override fun toString(): String {
            // This override replaces the generated toString, so a field added to Me must also be
            // added to this template by hand.
            return "Me(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=${status}, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update)"
        }

        /**
         * Two instances are equal only when all 34 fields match under ==, where two nulls count as
         * equal. The extra field is typed Any?, so its comparison relies on that object's own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null argument also fails this type check and yields false.
            if (other !is Me) return false
            // The first differing field short-circuits to false. Any new field has to be added
            // here too, or equals will disagree with the generated hashCode.
            if (__typename != other.__typename
                || id != other.id
                || userId != other.userId
                || name != other.name
                || nickname != other.nickname
                || gender != other.gender
                || birth != other.birth
                || birthStr != other.birthStr
                || weight != other.weight
                || height != other.height
                || firstName != other.firstName
                || lastName != other.lastName
                || countryCode != other.countryCode
                || city != other.city
                || address1 != other.address1
                || address2 != other.address2
                || zipCode != other.zipCode
                || emailAddress != other.emailAddress
                || countryPhoneCode != other.countryPhoneCode
                || phoneNumber != other.phoneNumber
                || mobilePhoneNumber != other.mobilePhoneNumber
                || faxNumber != other.faxNumber
                || emailConfirm != other.emailConfirm
                || description != other.description
                || status != other.status
                || lastLoginDate != other.lastLoginDate
                || changePasswordDate != other.changePasswordDate
                || loginFailCount != other.loginFailCount
                || extra != other.extra
                || xcoin != other.xcoin
                || currentStep != other.currentStep
                || totalStep != other.totalStep
                || create != other.create
                || update != other.update) return false
            // This line is reached only when no field comparison above differed.
            return true
        }
    }
}
