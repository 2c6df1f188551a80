/*
 * Declares an Apollo GraphQL sign-up mutation that takes a country phone code, phone number, name
 * and email address as constructor values. It also nests a Contacter record that holds user
 * fields. Contacter's text form and equality are written out by hand over its properties, so when
 * a constructor property is added or removed, toString and equals must be updated to match.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are non-null strings. Typing the class as a Mutation with Data for
 * both result parameters and Operation.Variables for the variables ties it to Apollo's operation
 * API.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * Every property except __typename is nullable and has no default, so callers must pass each
   * one, even if only as null. __typename falls back to "User" when it is omitted.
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
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?
  ) {
    override fun toString(): String {
      // Properties are printed in constructor order. A null value prints as "null", and extra is
      // printed through its own runtime toString.
      return "Contacter(__typename=$__typename, id=$id, userId=$userId, name=$name, " +
          "nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, " +
          "weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, " +
          "countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, " +
          "zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, " +
          "phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, " +
          "emailConfirm=$emailConfirm, description=$description, status=$status, " +
          "lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, " +
          "loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, " +
          "currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update)"
    }

    override fun equals(other: Any?): Boolean {
      // Returns early for the same instance, so no property comparisons run.
      if (this === other) return true
      // Rejects null and objects of any other type, which lets the comparisons below read other's
      // properties through a smart cast.
      if (other !is Contacter) return false
      // Properties are compared in declaration order, and the check stops at the first mismatch.
      // For nullable properties, two nulls count as equal, while a null against a value counts as
      // unequal. extra is compared through its runtime equals.
      return __typename == other.__typename &&
          id == other.id &&
          userId == other.userId &&
          name == other.name &&
          nickname == other.nickname &&
          gender == other.gender &&
          birth == other.birth &&
          birthStr == other.birthStr &&
          weight == other.weight &&
          height == other.height &&
          firstName == other.firstName &&
          lastName == other.lastName &&
          countryCode == other.countryCode &&
          city == other.city &&
          address1 == other.address1 &&
          address2 == other.address2 &&
          zipCode == other.zipCode &&
          emailAddress == other.emailAddress &&
          countryPhoneCode == other.countryPhoneCode &&
          phoneNumber == other.phoneNumber &&
          mobilePhoneNumber == other.mobilePhoneNumber &&
          faxNumber == other.faxNumber &&
          emailConfirm == other.emailConfirm &&
          description == other.description &&
          status == other.status &&
          lastLoginDate == other.lastLoginDate &&
          changePasswordDate == other.changePasswordDate &&
          loginFailCount == other.loginFailCount &&
          extra == other.extra &&
          xcoin == other.xcoin &&
          currentStep == other.currentStep &&
          totalStep == other.totalStep &&
          create == other.create &&
          update == other.update
    }
  }

}
