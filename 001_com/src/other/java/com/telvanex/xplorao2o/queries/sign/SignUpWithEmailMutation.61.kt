/*
 * Declares an Apollo GraphQL sign-up mutation whose four string arguments are country phone code,
 * phone number, name and email address, and a nested record of nullable user fields.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * As a data class, two instances with equal argument values compare equal and share a hash code;
 * Data fills both result type slots.
 */
data class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String,
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * Every field but __typename is nullable with no default, so each must be passed at
   * construction, even as null; __typename defaults to "User" but can be overridden.
   */
  public data class Ward1(
    public val __typename: String = "User",
    public val id: String?,
    public val userId: String?,
    public val name: String?,
    public val nickname: String?,
    public val gender: Gender?,
    public val birth: Int?,
    public val birthStr: String?,
    public val weight: String?,
    public val height: String?,
    public val firstName: String?,
    public val lastName: String?,
    public val countryCode: String?,
    public val city: String?,
    public val address1: String?,
    public val address2: String?,
    public val zipCode: String?,
    public val emailAddress: String?,
    public val countryPhoneCode: String?,
    public val phoneNumber: String?,
    public val mobilePhoneNumber: String?,
    public val faxNumber: String?,
    public val emailConfirm: YesOrNo?,
    public val description: String?,
    public val status: FullStatus?,
    public val file: File3?,
    public val lastLoginDate: Int?,
    public val changePasswordDate: Int?,
    public val loginFailCount: Int?,
    public val extra: Any?,
    public val xcoin: Int?,
    public val currentStep: Int?,
    public val totalStep: Int?,
    public val create: Int?,
    public val update: Int?,
    public val roles: List<Role2>?,
    public val children: List<Child2>?,
    public val contacts: List<Contact1>?,
  )

}
