/*
 * Declares a sign-up mutation that holds four strings (country phone code, phone number, name,
 * email address) and nests Contacter2, a record of nullable user-contact fields. Contacter2 is a
 * data class, but it writes its own toString and equals, going field by field in constructor
 * order. Gender, YesOrNo and FullStatus are imported only as field types of that record.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are read-only public properties. The Mutation type arguments name
 * the nested Data type in both of its first two positions and Operation.Variables in the third.
 */
class SignUpWithEmailMutation(
    val countryPhoneCode: String,
    val phoneNumber: String,
    val name: String,
    val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables>{

    // Contact details of a user; __typename defaults to the GraphQL type "User".
    data class Contacter2(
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
        /**
         * Builds "Contacter2(" followed by name=value pairs joined by ", " in constructor order.
         * String templates print a null field as the text null, so a record holding only the
         * default typename and nulls begins "Contacter2(__typename=User, id=null, userId=null, ".
         */
        override fun toString(): String {
            return "Contacter2(" +
                    "__typename=$__typename, " +
                    "id=$id, " +
                    "userId=$userId, " +
                    "name=$name, " +
                    "nickname=$nickname, " +
                    "gender=$gender, " +
                    "birth=$birth, " +
                    "birthStr=$birthStr, " +
                    "weight=$weight, " +
                    "height=$height, " +
                    "firstName=$firstName, " +
                    "lastName=$lastName, " +
                    "countryCode=$countryCode, " +
                    "city=$city, " +
                    "address1=$address1, " +
                    "address2=$address2, " +
                    "zipCode=$zipCode, " +
                    "emailAddress=$emailAddress, " +
                    "countryPhoneCode=$countryPhoneCode, " +
                    "phoneNumber=$phoneNumber, " +
                    "mobilePhoneNumber=$mobilePhoneNumber, " +
                    "faxNumber=$faxNumber, " +
                    "emailConfirm=$emailConfirm, " +
                    "description=$description, " +
                    "status=$status, " +
                    "lastLoginDate=$lastLoginDate, " +
                    "changePasswordDate=$changePasswordDate, " +
                    "loginFailCount=$loginFailCount, " +
                    "extra=$extra, " +
                    "xcoin=$xcoin, " +
                    "currentStep=$currentStep, " +
                    "totalStep=$totalStep, " +
                    "create=$create, " +
                    "update=$update" +
                    ")"
        }

        /**
         * Compares the 34 constructor properties one by one, and the first mismatch returns false.
         * The data class still generates hashCode from the same constructor properties. A property
         * added to the constructor must also get a check here, or equals will ignore it while
         * hashCode uses it.
         */
        override fun equals(other: Any?): Boolean {
            // If both sides are the same reference, the method returns at once without reading any
            // field.
            if (this === other) return true
            // A null or foreign-typed argument fails this is-check and returns false. Past this
            // line, other is smart-cast, so the checks below can read its fields directly.
            if (other !is Contacter2) return false

            // The typename counts toward equality. Two records with identical data but different
            // __typename values are unequal.
            if (__typename != other.__typename) return false
            // != here is Kotlin's null-safe equals, so two null ids match and a null id never
            // matches a non-null one.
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
            if (lastLoginDate != other.lastLoginDate) return false
            if (changePasswordDate != other.changePasswordDate) return false
            if (loginFailCount != other.loginFailCount) return false
            // Because extra is typed Any?, this check uses the runtime object's own equals. Two
            // distinct instances whose class keeps identity equality compare unequal even with the
            // same contents.
            if (extra != other.extra) return false
            if (xcoin != other.xcoin) return false
            if (currentStep != other.currentStep) return false
            if (totalStep != other.totalStep) return false
            if (create != other.create) return false
            if (update != other.update) return false

            // Reached only after all 34 fields have matched.
            return true
        }
    }

}
