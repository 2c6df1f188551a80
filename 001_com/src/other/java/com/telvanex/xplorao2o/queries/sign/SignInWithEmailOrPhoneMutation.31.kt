package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Sign-in mutation that takes a phone number or an email address. The nested User data holder
 * bundles a user's profile fields.
 */
class SignInWithEmailOrPhoneMutation(
  val phoneNumber: Input<String>,
  val emailAddress: Input<String>
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  /**
   * Only __typename has a default, so every other field must be passed explicitly, even when it is
   * null; all of them are nullable so a response that leaves out any profile field can still be
   * held. Being a data class, two User values are equal only when all fields match, including the
   * roles, children and contacts lists.
   */
  data class User(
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
    val contacts: List<Contact2>?
  )
}
