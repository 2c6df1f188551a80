/*
 * Models a GraphQL sign-up mutation for the Apollo client: the outer class holds the four contact
 * strings sent with the request, and the nested Ward type holds the user record that comes back.
 * Ward pairs a constructor of 34 nullable properties with a private table of response field
 * descriptors that lists the same names in the same order. Ward also replaces the data-class
 * toString and equals with explicit versions that walk every property in declaration order.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are plain non-null strings, so a caller must supply each one, even
 * if it is empty; Ward reuses several of these names as nullable response fields.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  // The ward record returned by the sign-up mutation.
  data class Ward(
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
    /**
     * Holds the response field descriptors shared by every Ward instance rather than one copy per
     * object.
     */
    companion object {
      /**
       * There is one descriptor per constructor property, 34 in all, in constructor order, so a
       * field added to Ward needs a matching entry in the same position. Each response name equals
       * its field name and takes no arguments. Only __typename is marked non-optional, which
       * matches it being the one non-null property. The id and extra fields are typed through
       * CustomType.ID and CustomType.JSON rather than as plain strings, and gender, emailConfirm
       * and status are read as enums.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forEnum("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))
    }

    /**
     * Prints every property by name in declaration order, and a null value appears as the text
     * "null"; the fields within are otherwise kept as they are.
     */
    override fun toString(): String {
      return "Ward(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update)"
    }

    /**
     * Two Wards are equal only when all 34 properties match; the first mismatch found in
     * declaration order returns false. Because hashCode is still the data-class one built from the
     * same constructor properties, equal objects keep equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
      // The reference check lets an object equal itself without running the field-by-field
      // comparison.
      if (this === other)
      {
        return true
      }
      // Rejects null and other types, and the smart cast after this check allows the other.field
      // accesses below.
      if (other !is Ward)
      {
        return false
      }
      // Compares __typename first; it defaults to "User" but a parsed response can carry another
      // value, and that alone makes two records unequal.
      if (__typename != other.__typename)
      {
        return false
      }
      if (id != other.id)
      {
        return false
      }
      if (userId != other.userId)
      {
        return false
      }
      if (name != other.name)
      {
        return false
      }
      if (nickname != other.nickname)
      {
        return false
      }
      if (gender != other.gender)
      {
        return false
      }
      if (birth != other.birth)
      {
        return false
      }
      if (birthStr != other.birthStr)
      {
        return false
      }
      if (weight != other.weight)
      {
        return false
      }
      if (height != other.height)
      {
        return false
      }
      if (firstName != other.firstName)
      {
        return false
      }
      if (lastName != other.lastName)
      {
        return false
      }
      if (countryCode != other.countryCode)
      {
        return false
      }
      if (city != other.city)
      {
        return false
      }
      if (address1 != other.address1)
      {
        return false
      }
      if (address2 != other.address2)
      {
        return false
      }
      if (zipCode != other.zipCode)
      {
        return false
      }
      if (emailAddress != other.emailAddress)
      {
        return false
      }
      if (countryPhoneCode != other.countryPhoneCode)
      {
        return false
      }
      if (phoneNumber != other.phoneNumber)
      {
        return false
      }
      if (mobilePhoneNumber != other.mobilePhoneNumber)
      {
        return false
      }
      if (faxNumber != other.faxNumber)
      {
        return false
      }
      if (emailConfirm != other.emailConfirm)
      {
        return false
      }
      if (description != other.description)
      {
        return false
      }
      if (status != other.status)
      {
        return false
      }
      if (lastLoginDate != other.lastLoginDate)
      {
        return false
      }
      if (changePasswordDate != other.changePasswordDate)
      {
        return false
      }
      if (loginFailCount != other.loginFailCount)
      {
        return false
      }
      // Because extra is typed Any?, this comparison uses the runtime equals of whatever object
      // the JSON custom type produced, so whether two decoded values match depends on that type.
      // Two nulls compare as equal.
      if (extra != other.extra)
      {
        return false
      }
      if (xcoin != other.xcoin)
      {
        return false
      }
      if (currentStep != other.currentStep)
      {
        return false
      }
      if (totalStep != other.totalStep)
      {
        return false
      }
      if (create != other.create)
      {
        return false
      }
      if (update != other.update)
      {
        return false
      }
      // This is reached only when no property differed, including when matching fields are null on
      // both sides.
      return true
    }
  }
}
