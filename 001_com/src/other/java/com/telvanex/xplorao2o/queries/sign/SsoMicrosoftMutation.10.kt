package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both arguments are Apollo Input values, which can tell an argument that was never set apart from
 * one set to null. The same Data type is used as both the raw and the wrapped result.
 */
class SsoMicrosoftMutation(private val countryCode: Input<String>,
                           private val phoneNumber : Input<String>): Mutation<
        SsoMicrosoftMutation.Data,
        SsoMicrosoftMutation.Data,
        Operation.Variables> {

    /**
     * Every field except __typename is nullable and has no default, so each must be passed
     * explicitly, even as null. __typename defaults to "User", so a caller that omits it still
     * yields a User-typed record.
     */
    data class Contacter(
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
        val file: File4?,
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
        val contacts: List<Contact4>?
    )

}
