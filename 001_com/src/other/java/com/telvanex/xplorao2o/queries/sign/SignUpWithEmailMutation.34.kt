/*
 * Declares an Apollo GraphQL mutation whose country phone code, phone number, name and email
 * address are held as private constructor values. It also nests Guardian3, a record for a user
 * object in which every field is nullable.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data fills both the operation's data slot and its wrapped result slot, and variables use the
 * plain Operation.Variables type; the four strings are private, so only this class can read them.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name:String,
    private val emailAddress:String
    ):Mutation<SignUpWithEmailMutation.Data,SignUpWithEmailMutation.Data,Operation.Variables>{

    /**
     * Only __typename has a default, "User", so every other field must be passed, even if just as
     * null. Being a data class, equality and copy cover all listed fields.
     */
    data class Guardian3(
        val __typename: String="User",
        val id: String?,
        val userId: String?,
        val name: String?,
        val nickname: String?,
        val gender:  Gender?,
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
        )
}
