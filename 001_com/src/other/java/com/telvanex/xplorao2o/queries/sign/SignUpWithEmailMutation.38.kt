/*
 * Declares a sign-up mutation that carries an email address, name, phone number and country phone
 * code as constructor values, and nests a user record type, Me1. Me1 holds profile fields, all
 * nullable except __typename. It replaces the data-class toString, equals and hashCode with
 * hand-written versions that walk the fields in one shared declaration order. Instances of both
 * types are immutable values, with no shared state and no required call order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are read-only and non-null, so every instance carries all of them.
 * The type arguments bind both result positions to the nested Data type and use the generic
 * Operation.Variables for variables.
 */
class SignUpWithEmailMutation(
  val emailAddress: String,
  val name: String,
  val phoneNumber: String,
  val countryPhoneCode: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * __typename comes first and has a default, while no later parameter does, so a caller relying
   * on that default must pass the remaining fields by name. Every other field is nullable with no
   * default and must be given explicitly, even when the value is null.
   */
  data class Me1(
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
    public val lastLoginDate: Int?,
    public val changePasswordDate: Int?,
    public val loginFailCount: Int?,
    public val extra: Any?,
    public val xcoin: Int?,
    public val currentStep: Int?,
    public val totalStep: Int?,
    public val create: Int?,
    public val update: Int?
  ) {
    /**
     * Builds one string with each field as name=value, separated by commas, in declaration order.
     * A null field prints as the text null, and extra prints through its own toString.
     */
    override fun toString(): String = buildString {
      append("Me1(")
      append("__typename=$__typename, ")
      append("id=$id, ")
      append("userId=$userId, ")
      append("name=$name, ")
      append("nickname=$nickname, ")
      append("gender=$gender, ")
      append("birth=$birth, ")
      append("birthStr=$birthStr, ")
      append("weight=$weight, ")
      append("height=$height, ")
      append("firstName=$firstName, ")
      append("lastName=$lastName, ")
      append("countryCode=$countryCode, ")
      append("city=$city, ")
      append("address1=$address1, ")
      append("address2=$address2, ")
      append("zipCode=$zipCode, ")
      append("emailAddress=$emailAddress, ")
      append("countryPhoneCode=$countryPhoneCode, ")
      append("phoneNumber=$phoneNumber, ")
      append("mobilePhoneNumber=$mobilePhoneNumber, ")
      append("faxNumber=$faxNumber, ")
      append("emailConfirm=$emailConfirm, ")
      append("description=$description, ")
      append("status=$status, ")
      append("lastLoginDate=$lastLoginDate, ")
      append("changePasswordDate=$changePasswordDate, ")
      append("loginFailCount=$loginFailCount, ")
      append("extra=$extra, ")
      append("xcoin=$xcoin, ")
      append("currentStep=$currentStep, ")
      append("totalStep=$totalStep, ")
      append("create=$create, ")
      append("update=$update")
      append(")")
    }

    /**
     * Two records are equal only when every field matches under ==. Fields are checked in
     * declaration order, and the method returns false at the first difference. A null matches only
     * a null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Me1) return false
      // __typename takes part in equality, so two records with identical data but different type
      // names are not equal.
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (userId != other.userId) return false
      if (name != other.name) return false
      if (nickname != other.nickname) return false
      if (gender != other.gender) return false
      if (birth != other.birth) return false
      if (birthStr != other.birthStr) return false
      if (weight != other.weight) return false
      if (height != other.height) return false
      if (firstName != other.firstName) return false
      if (lastName != other.lastName) return false
      if (countryCode != other.countryCode) return false
      if (city != other.city) return false
      if (address1 != other.address1) return false
      if (address2 != other.address2) return false
      if (zipCode != other.zipCode) return false
      if (emailAddress != other.emailAddress) return false
      if (countryPhoneCode != other.countryPhoneCode) return false
      if (phoneNumber != other.phoneNumber) return false
      if (mobilePhoneNumber != other.mobilePhoneNumber) return false
      if (faxNumber != other.faxNumber) return false
      if (emailConfirm != other.emailConfirm) return false
      if (description != other.description) return false
      if (status != other.status) return false
      if (lastLoginDate != other.lastLoginDate) return false
      if (changePasswordDate != other.changePasswordDate) return false
      if (loginFailCount != other.loginFailCount) return false
      // extra is typed Any?, so this comparison uses the equals of whatever runtime object it
      // holds.
      if (extra != other.extra) return false
      if (xcoin != other.xcoin) return false
      if (currentStep != other.currentStep) return false
      if (totalStep != other.totalStep) return false
      if (create != other.create) return false
      if (update != other.update) return false

      return true
    }

    /**
     * Folds the fields in the same order as equals, using the multiply-by-31 scheme, so equal
     * records get equal hashes. Int arithmetic wraps silently on overflow. For example, with
     * __typename hashing to h and id null, the result after the second step is 31 * h + 0.
     */
    override fun hashCode(): Int {
      // __typename is non-null, so it is hashed directly. Each later nullable field adds 0 when it
      // is null.
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (userId?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (nickname?.hashCode() ?: 0)
      result = 31 * result + (gender?.hashCode() ?: 0)
      result = 31 * result + (birth?.hashCode() ?: 0)
      result = 31 * result + (birthStr?.hashCode() ?: 0)
      result = 31 * result + (weight?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (firstName?.hashCode() ?: 0)
      result = 31 * result + (lastName?.hashCode() ?: 0)
      result = 31 * result + (countryCode?.hashCode() ?: 0)
      result = 31 * result + (city?.hashCode() ?: 0)
      result = 31 * result + (address1?.hashCode() ?: 0)
      result = 31 * result + (address2?.hashCode() ?: 0)
      result = 31 * result + (zipCode?.hashCode() ?: 0)
      result = 31 * result + (emailAddress?.hashCode() ?: 0)
      result = 31 * result + (countryPhoneCode?.hashCode() ?: 0)
      result = 31 * result + (phoneNumber?.hashCode() ?: 0)
      result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
      result = 31 * result + (faxNumber?.hashCode() ?: 0)
      result = 31 * result + (emailConfirm?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
      result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
      result = 31 * result + (loginFailCount?.hashCode() ?: 0)
      // For extra, the hash comes from the runtime object it holds, so agreement with equals
      // depends on that object's own equals and hashCode agreeing.
      result = 31 * result + (extra?.hashCode() ?: 0)
      result = 31 * result + (xcoin?.hashCode() ?: 0)
      result = 31 * result + (currentStep?.hashCode() ?: 0)
      result = 31 * result + (totalStep?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      // A new field must be added here and also in equals and toString. Leaving a field out of
      // hashCode while equals still compares it keeps the contract. Comparing fewer fields in
      // equals than are hashed here breaks it.
      return result
    }
  }
}
