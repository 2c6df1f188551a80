package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Apollo mutation for signing up with name, phone and email; only emailConsent, firstName and
 * lastName are optional inputs, and firstName and lastName default to Input.absent() so they can
 * be left out of the request.
 */
class SignUpWithEmailAndPhoneV2Mutation(
  private val name: String,
  private val phoneNumber: String,
  private val emailAddress: String,
  private val countryPhoneCode: String,
  private val emailConsent: Input<Int>,
  private val firstName: Input<String> = Input.absent(),
  private val lastName: Input<String> = Input.absent()
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  /**
   * Every field except __typename is nullable, so callers must handle any of them being absent.
   * emailConsent comes back as a String here even though it is sent as an Int.
   */
  data class Me(
    val __typename: String = "User",
    val address1: String?,
    val address2: String?,
    val avatar: Avatar4?,
    val birth: Int?,
    val birthStr: String?,
    val changePasswordDate: Int?,
    val children: List<Child3>?,
    val city: String?,
    val contacts: List<Contact3>?,
    val countryCode: String?,
    val countryPhoneCode: String?,
    val create: Int?,
    val currentStep: Int?,
    val description: String?,
    val emailAddress: String?,
    val emailConfirm: YesOrNo?,
    val emailConsent: String?,
    val extra: Any?,
    val faxNumber: String?,
    val file: File5?,
    val firstName: String?,
    val gender: Gender?,
    val height: String?,
    val id: String?,
    val lastLoginDate: Int?,
    val lastName: String?,
    val loginFailCount: Int?,
    val mobilePhoneNumber: String?,
    val mobilePhoneNumberInternational: String?,
    val mobilePhoneNumberNational: String?,
    val name: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val premiumFlags: PremiumFlags4?,
    val roles: List<Role3>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo3?,
    val totalStep: Int?,
    val update: Int?,
    val userId: String?,
    val weight: String?,
    val xcoin: Int?,
    val zipCode: String?
  )
}
