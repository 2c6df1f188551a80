/*
 * Models the input and one nested result record of a sign-up mutation that takes a country phone
 * code, phone number, name and email address. The outer class holds those four strings as
 * read-only properties and names its result and variables types through the Mutation interface.
 * Guardian is a user-shaped record whose fields are all nullable except __typename. Its
 * hand-written toString feeds every field, paired with its label, through one shared builder in
 * declaration order. Its equals compares the same fields in the same order and stops at the first
 * difference.
 */
package com.telvanex.xplorao2o.queries.sign

import androidx.compose.runtime.changelist.StringStarter
import androidx.exifinterface.media.CountryCodeClickListener
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.google.android.exoplayer2.PacketTypes
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.queries.campaign.ToStringHelper
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are fixed at creation, so a different sign-up request needs a new
 * instance.
 */
class SignUpWithEmailAndPhoneMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

  /**
   * As a data class, Guardian also gets a generated copy and componentN functions, while the
   * toString and equals below replace the generated ones. __typename defaults to "User", so
   * callers that omit it still get a value, and equals treats two records that differ only in
   * __typename as unequal.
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
    val roles: List<Role1?>?,
    val children: List<Child1?>?,
    val contacts: List<Contact?>?
  ) {
    /**
     * Fields are first copied into locals, then one builder is threaded through a chain of helper
     * calls. Each call gets the builder, the value whose label the previous call ended with, and
     * the next label and value. The labels and values line up only while the order of fields in
     * these calls matches the order of their labels.
     */
    override fun toString(): String {
      val __typename = this.__typename
      val id = this.id
      val userId = this.userId
      val name = this.name
      val nickname = this.nickname
      val gender = this@Guardian.gender
      val birth = this.birth
      val birthStr = this.birthStr
      val weight = this.weight
      val height = this.height
      val firstName = this.firstName
      val lastName = this.lastName
      val countryCode = this.countryCode
      val city = this.city
      val address1 = this.address1
      val address2 = this.address2
      val zipCode = this.zipCode
      val emailAddress = this.emailAddress
      val countryPhoneCode = this.countryPhoneCode
      val phoneNumber = this.phoneNumber
      val mobilePhoneNumber = this.mobilePhoneNumber
      val faxNumber = this.faxNumber
      val emailConfirm = this.emailConfirm
      val description = this.description
      val status = this.status
      val file = this.file
      val lastLoginDate = this.lastLoginDate
      val changePasswordDate = this.changePasswordDate
      val loginFailCount = this.loginFailCount
      val extra = this.extra
      val xcoin = this.xcoin
      val currentStep = this.currentStep
      val totalStep = this.totalStep
      val create = this.create
      val update = this.update
      val roles = this.roles
      val children = this.children
      val contacts = this.contacts
      // The first call receives the opening label "Guardian(__typename=" and ends with ",
      // userId=", so the next call must pass userId first.
      val builder = StringStarter.startBuilder(
          "Guardian(__typename=", __typename, ", id=", id, ", userId=", 
          )
      CountryCodeClickListener.appendWithString(builder, userId, ", name=", name, ", nickname=", 
          )
      LogHelper.appendWithGender(builder, nickname, ", gender=", gender, ", birth="
          )
          LogHelper.appendIntegerAndStrings(builder, birth, ", birthStr=", birthStr, ", weight=", 
          )
      CountryCodeClickListener.appendWithString(builder, weight, ", height=", height, ", firstName=", 
          )
      CountryCodeClickListener.appendWithString(builder, firstName, ", lastName=", lastName, ", countryCode=", 
          )
      CountryCodeClickListener.appendWithString(builder, countryCode, ", city=", city, ", address1=", 
          )
      CountryCodeClickListener.appendWithString(builder, address1, ", address2=", address2, ", zipCode=", 
          )
      CountryCodeClickListener.appendWithString(builder, zipCode, ", emailAddress=", emailAddress, ", countryPhoneCode=", 
          )
      CountryCodeClickListener.appendWithString(builder, countryPhoneCode, ", phoneNumber=", phoneNumber, ", mobilePhoneNumber=", 
          )
      CountryCodeClickListener.appendWithString(builder, mobilePhoneNumber, ", faxNumber=", faxNumber, ", emailConfirm=", 
          )
      ToStringHelper.appendWithEnum(builder, emailConfirm, ", description=", description, ", status=", 
          )
      // Here status, file and the labels ", file=" and ", lastLoginDate=" are appended directly
      // instead of through a helper, because ", status=" came at the end of the previous call and
      // the next call begins with lastLoginDate.
      builder.append(status)
      builder.append(", file=")
      builder.append(file)
      builder.append(", lastLoginDate=")
          PacketTypes.appendWithInteger(builder, lastLoginDate, ", changePasswordDate=", changePasswordDate, ", loginFailCount=", 
          )
      ToStringHelper.appendWithAny(builder, loginFailCount, ", extra=", extra, ", xcoin=", 
          )
      PacketTypes.appendWithInteger(builder, xcoin, ", currentStep=", currentStep, ", totalStep=", 
          )
      PacketTypes.appendWithInteger(builder, totalStep, ", create=", create, ", update=", 
          )
      ToStringHelper.appendIntegerAndList(builder, update, ", roles=", roles, ", children="
          )
      // The closing ")" is passed to the last call and its return value is the whole string.
      // Adding a field means adding it to this chain before this call, and also to equals.
      return LogHelper.buildListString(builder, children, ", contacts=", contacts, ")")
    }

    /**
     * Returns true for the same instance and false for anything that is not a Guardian. Otherwise
     * it returns true only when every field matches under Kotlin's null-aware !=, where two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
      // The identity short-cut skips all field checks.
      if (this === other) {
        return true
      }
      // The type check also smart-casts other, so the field reads below compile without a cast.
      if (other !is Guardian) {
        return false
      }
      val otherGuardian = other
      if (__typename != otherGuardian.__typename) {
        return false
      }
      if (id != otherGuardian.id) {
        return false
      }
      if (userId != otherGuardian.userId) {
        return false
      }
      if (name != otherGuardian.name) {
        return false
      }
      if (nickname != otherGuardian.nickname) {
        return false
      }
      if (gender != otherGuardian.gender) {
        return false
      }
      // For example, birth 5 against null fails here and the later fields are never read.
      if (birth != otherGuardian.birth) {
        return false
      }
      if (birthStr != otherGuardian.birthStr) {
        return false
      }
      if (weight != otherGuardian.weight) {
        return false
      }
      if (height != otherGuardian.height) {
        return false
      }
      if (firstName != otherGuardian.firstName) {
        return false
      }
      if (lastName != otherGuardian.lastName) {
        return false
      }
      if (countryCode != otherGuardian.countryCode) {
        return false
      }
      if (city != otherGuardian.city) {
        return false
      }
      if (address1 != otherGuardian.address1) {
        return false
      }
      if (address2 != otherGuardian.address2) {
        return false
      }
      if (zipCode != otherGuardian.zipCode) {
        return false
      }
      if (emailAddress != otherGuardian.emailAddress) {
        return false
      }
      if (countryPhoneCode != otherGuardian.countryPhoneCode) {
        return false
      }
      if (phoneNumber != otherGuardian.phoneNumber) {
        return false
      }
      if (mobilePhoneNumber != otherGuardian.mobilePhoneNumber) {
        return false
      }
      if (faxNumber != otherGuardian.faxNumber) {
        return false
      }
      if (emailConfirm != otherGuardian.emailConfirm) {
        return false
      }
      if (description != otherGuardian.description) {
        return false
      }
      if (status != otherGuardian.status) {
        return false
      }
      if (file != otherGuardian.file) {
        return false
      }
      if (lastLoginDate != otherGuardian.lastLoginDate) {
        return false
      }
      if (changePasswordDate != otherGuardian.changePasswordDate) {
        return false
      }
      if (loginFailCount != otherGuardian.loginFailCount) {
        return false
      }
      // extra is typed Any?, so this comparison uses whatever equals the runtime object has.
      if (extra != otherGuardian.extra) {
        return false
      }
      if (xcoin != otherGuardian.xcoin) {
        return false
      }
      if (currentStep != otherGuardian.currentStep) {
        return false
      }
      if (totalStep != otherGuardian.totalStep) {
        return false
      }
      if (create != otherGuardian.create) {
        return false
      }
      if (update != otherGuardian.update) {
        return false
      }
      // List comparison is element by element and order-sensitive: roles [a, b] against [b, a]
      // returns false here even though the elements are the same.
      if (roles != otherGuardian.roles) {
        return false
      }
      if (children != otherGuardian.children) {
        return false
      }
      if (contacts != otherGuardian.contacts) {
        return false
      }
      // Reached only when every field, from __typename through contacts, has passed.
      return true
    }

  }

}
