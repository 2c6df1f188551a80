/*
 * Holds a sign-up mutation's four inputs (country phone code, phone number, name and email
 * address) along with a nested data class for a user record whose nullable fields are grouped into
 * basic, detail, manager, wallet, class and create/update sections.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four inputs are private vals, so code outside the class cannot read them back, and Data
 * fills both of the first two type arguments of Mutation.
 */
class SignUpWithEmailAndPhoneMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data,
        Operation.Variables> {

    /**
     * Only __typename has a default, "User", so every other field must be passed explicitly, even
     * when its value is null. Equality and copy are generated from all fields, so equality on
     * extra depends on that object's own equals.
     */
    data class Contacter(
        val __typename: String = "User",

        // BASIC
        val id: String?,
        val userId:String?,
        val name: String?,
        val nickname: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,


        val weight : String?,
        val height : String?,


        // DETAIL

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


        // MANAGER

        val status: FullStatus?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,

        // WALLET

        val xcoin: Int?,


        // CLASS
        val currentStep: Int?,
        val totalStep: Int?,

        // CREATE & UPDATE
        val create: Int?,
        val update: Int?
    )

}
