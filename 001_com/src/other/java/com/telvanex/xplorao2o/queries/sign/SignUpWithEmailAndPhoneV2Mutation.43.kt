package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Apollo mutation whose Data type serves as both the raw response and the wrapped result. Required
 * String variables are always sent, while the Input-wrapped ones (emailConsent, firstName,
 * lastName) may be left undefined and then omitted from the request. Only the Ward response type
 * is declared inside this class, so the Data, Avatar2, Child1 and other nested types it refers to
 * must exist under this class for it to compile.
 */
class SignUpWithEmailAndPhoneV2Mutation(
  public val countryPhoneCode: String,
  public val emailAddress: String,
  public val emailConsent: Input<Int>,
  public val firstName: Input<String>,
  public val lastName: Input<String>,
  public val name: String,
  public val phoneNumber: String,
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data,
    Operation.Variables> {

  // Profile of a ward account as returned in the mutation's response.
  public data class Ward(
    public val __typename: String,
    public val address1: String?,
    public val address2: String?,
    public val avatar: Avatar2?,
    public val birth: Int?,
    public val birthStr: String?,
    public val changePasswordDate: Int?,
    public val children: List<Child1?>?,
    public val city: String?,
    public val contacts: List<Contact1?>?,
    public val countryCode: String?,
    public val countryPhoneCode: String?,
    public val create: Int?,
    public val currentStep: Int?,
    public val description: String?,
    public val emailAddress: String?,
    public val emailConfirm: YesOrNo?,
    public val emailConsent: String?,
    public val extra: Any?,
    public val faxNumber: String?,
    public val file: File2?,
    public val firstName: String?,
    public val gender: Gender?,
    public val height: String?,
    public val id: String?,
    public val lastLoginDate: Int?,
    public val lastName: String?,
    public val loginFailCount: Int?,
    public val mobilePhoneNumber: String?,
    public val mobilePhoneNumberInternational: String?,
    public val mobilePhoneNumberNational: String?,
    public val name: String?,
    public val nickname: String?,
    public val phoneNumber: String?,
    public val premiumFlags: PremiumFlags2?,
    public val roles: List<Role1?>?,
    public val status: FullStatus?,
    public val stepsInfo: StepsInfo1?,
    public val totalStep: Int?,
    public val update: Int?,
    public val userId: String?,
    public val weight: String?,
    public val xcoin: Int?,
    public val zipCode: String?,
  )
}
