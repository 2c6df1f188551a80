package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Optional phone fields default to Input.absent(), so unless a caller passes Input.fromNullable or
 * Input.optional they stay out of the variables entirely instead of being sent as null.
 */
class SsoMicrosoftMutation(
  private val accessToken: String,
  private val displayName: String,
  private val countryCode: Input<String> = Input.absent(),
  private val phoneNumber: Input<String> = Input.absent(),
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Every field except __typename is nullable with no default, so each one must be passed
   * explicitly; __typename defaults to "User" for rows built locally rather than parsed from a
   * response.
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
