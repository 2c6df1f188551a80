package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Both variables are Apollo Input wrappers, so each can be left out of the request rather than
 * sent as null. The code does not require at least one of them to be set.
 */
class SignInWithEmailOrPhoneMutation(
  val phoneNumber: Input<String>,
  val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  /**
   * Every field except __typename is nullable, so a response that omits any field still builds.
   * __typename defaults to "User", the GraphQL type this object maps to.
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
  )
}
