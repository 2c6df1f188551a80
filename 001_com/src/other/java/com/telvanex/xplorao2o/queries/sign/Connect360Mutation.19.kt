package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Data is given as both the first and the second type argument, and the variables use the base
 * Operation.Variables type.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    /**
     * __typename defaults to "User", but every other field has no default, so each must be passed
     * at construction, even as null. The lists can be null, and so can their individual elements.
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
        val roles: List<Role1?>?,
        val children: List<Child1?>?,
        val contacts: List<Contact?>?
    )
}
