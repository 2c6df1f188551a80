package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Holds the inputs for the sign-up mutation. countryPhoneCode, emailAddress, name and phoneNumber
 * are required, while emailConsent, firstName and lastName are wrapped in Input so they can be
 * left unset instead of being sent as null.
 */
class SignUpWithEmailAndPhoneV2Mutation(
  public val countryPhoneCode: String,
  public val emailAddress: String,
  public val emailConsent: Input<kotlin.Int>,
  public val firstName: Input<String>,
  public val lastName: Input<String>,
  public val name: String,
  public val phoneNumber: String,
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data,
    Operation.Variables> {

  /**
   * Contacter based on User
   */
  data class Contacter(
    val __typename: String = "User",
    val address1: String?,
    val address2: String?,
    val avatar: Avatar3?,
    val birth: Int?,
    val birthStr: String?,
    val changePasswordDate: Int?,
    val children: List<Child2>?,
    val city: String?,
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
    val file: File3?,
    val firstName: String?,
    val gender: Gender?,
    val height: String?,
    val id: String?,
    val lastLoginDate: Int?,
    /**
     * User Last Name
     */
    val lastName: String?,
    val loginFailCount: Int?,
    val mobilePhoneNumber: String?,
    val mobilePhoneNumberInternational: String?,
    val mobilePhoneNumberNational: String?,
    val name: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val premiumFlags: PremiumFlags3?,
    val roles: List<Role2>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo2?,
    val totalStep: Int?,
    val update: Int?,
    val userId: String?,
    val weight: String?,
    val xcoin: Int?,
    val zipCode: String?,
  ) {
    /**
     * Overrides the data-class toString with the same field list and order as the constructor. A
     * property added to the constructor must also be added here, or it will not appear in logs.
     */
    override fun toString(): String = """Contacter(__typename=$__typename, address1=$address1, address2=$address2, avatar=$avatar, birth=$birth, birthStr=$birthStr, changePasswordDate=$changePasswordDate, children=$children, city=$city, countryCode=$countryCode, countryPhoneCode=$countryPhoneCode, create=$create, currentStep=$currentStep, description=$description, emailAddress=$emailAddress, emailConfirm=$emailConfirm, emailConsent=$emailConsent, extra=$extra, faxNumber=$faxNumber, file=$file, firstName=$firstName, gender=$gender, height=$height, id=$id, lastLoginDate=$lastLoginDate, lastName=$lastName, loginFailCount=$loginFailCount, mobilePhoneNumber=$mobilePhoneNumber, mobilePhoneNumberInternational=$mobilePhoneNumberInternational, mobilePhoneNumberNational=$mobilePhoneNumberNational, name=$name, nickname=$nickname, phoneNumber=$phoneNumber, premiumFlags=$premiumFlags, roles=$roles, status=$status, stepsInfo=$stepsInfo, totalStep=$totalStep, update=$update, userId=$userId, weight=$weight, xcoin=$xcoin, zipCode=$zipCode)"""

    /**
     * Compares every constructor property in declaration order, so the result matches the equality
     * a data class would generate. A new property needs its own check here, otherwise two
     * Contacters that differ only in that property compare equal. Because hashCode is generated
     * from all properties, leaving one out here would also break the rule that equal objects share
     * a hash code.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Rejects null and any other type before the field checks, so the casts below never fail.
      if (other !is Contacter) {
        return false
      }
      val o = other
      // __typename defaults to "User", so two Contacters built without an explicit typename pass
      // this check.
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.address1 != o.address1) {
        return false
      }
      if (this.address2 != o.address2) {
        return false
      }
      if (this.avatar != o.avatar) {
        return false
      }
      if (this.birth != o.birth) {
        return false
      }
      if (this.birthStr != o.birthStr) {
        return false
      }
      if (this.changePasswordDate != o.changePasswordDate) {
        return false
      }
      // Lists compare element by element, so equality also depends on Child2 having a value-based
      // equals. A null list never equals an empty list.
      if (this.children != o.children) {
        return false
      }
      if (this.city != o.city) {
        return false
      }
      if (this.countryCode != o.countryCode) {
        return false
      }
      if (this.countryPhoneCode != o.countryPhoneCode) {
        return false
      }
      if (this.create != o.create) {
        return false
      }
      if (this.currentStep != o.currentStep) {
        return false
      }
      if (this.description != o.description) {
        return false
      }
      if (this.emailAddress != o.emailAddress) {
        return false
      }
      if (this.emailConfirm != o.emailConfirm) {
        return false
      }
      if (this.emailConsent != o.emailConsent) {
        return false
      }
      // extra is typed Any?, so this check relies on the runtime type's own equals. Maps or lists
      // decoded from JSON compare by content, while other objects may compare by identity.
      if (this.extra != o.extra) {
        return false
      }
      if (this.faxNumber != o.faxNumber) {
        return false
      }
      if (this.file != o.file) {
        return false
      }
      if (this.firstName != o.firstName) {
        return false
      }
      if (this.gender != o.gender) {
        return false
      }
      if (this.height != o.height) {
        return false
      }
      if (this.id != o.id) {
        return false
      }
      if (this.lastLoginDate != o.lastLoginDate) {
        return false
      }
      if (this.lastName != o.lastName) {
        return false
      }
      if (this.loginFailCount != o.loginFailCount) {
        return false
      }
      if (this.mobilePhoneNumber != o.mobilePhoneNumber) {
        return false
      }
      if (this.mobilePhoneNumberInternational != o.mobilePhoneNumberInternational) {
        return false
      }
      if (this.mobilePhoneNumberNational != o.mobilePhoneNumberNational) {
        return false
      }
      if (this.name != o.name) {
        return false
      }
      if (this.nickname != o.nickname) {
        return false
      }
      if (this.phoneNumber != o.phoneNumber) {
        return false
      }
      if (this.premiumFlags != o.premiumFlags) {
        return false
      }
      if (this.roles != o.roles) {
        return false
      }
      if (this.status != o.status) {
        return false
      }
      if (this.stepsInfo != o.stepsInfo) {
        return false
      }
      if (this.totalStep != o.totalStep) {
        return false
      }
      if (this.update != o.update) {
        return false
      }
      if (this.userId != o.userId) {
        return false
      }
      if (this.weight != o.weight) {
        return false
      }
      if (this.xcoin != o.xcoin) {
        return false
      }
      if (this.zipCode != o.zipCode) {
        return false
      }
      return true
    }
  }

}
