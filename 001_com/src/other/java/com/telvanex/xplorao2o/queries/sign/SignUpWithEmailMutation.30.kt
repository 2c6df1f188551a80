/*
 * Models a GraphQL sign-up mutation for the Apollo client. The four constructor strings carry the
 * caller's phone, name and email, and the nested Guardian1 type models a User object read from a
 * response. Guardian1 has one property per entry of its RESPONSE_FIELDS table, in the same order,
 * so the table and the constructor must be changed together. Each table entry gives Apollo the
 * field's response key, its schema name, its scalar kind and whether it may be null.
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
 * Holds the mutation's input values as non-null strings, so a caller must supply all four. The
 * type parameters use Data both as the raw result and the wrapped result, with Operation.Variables
 * for the variables.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * Every property except __typename is nullable, which matches the optional flag of true in
   * RESPONSE_FIELDS. Because __typename defaults to "User", building an instance by hand needs
   * only the other 33 values, and any of them may be null. gender, emailConfirm and status are
   * read as enums and map to Gender, YesOrNo and FullStatus.
   */
  data class Guardian1(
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
     * Keeps one field table shared by every Guardian1 instance, built once when the class is
     * loaded.
     */
    companion object {
      /**
       * Each entry takes the response key, the schema field name, null for arguments, the optional
       * flag and null for conditions, and forCustomType also takes a scalar mapping. For example,
       * the id entry is optional and maps to CustomType.ID, while the __typename entry passes
       * false, making it the only required field. extra maps to CustomType.JSON, so its property
       * is typed Any?.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        ),
        ResponseField.forCustomType(
          "id", "id", null, true, CustomType.ID, null
        ),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forString(
          "countryPhoneCode", "countryPhoneCode", null, true, null
        ),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forString(
          "mobilePhoneNumber", "mobilePhoneNumber", null, true, null
        ),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forInt(
          "changePasswordDate", "changePasswordDate", null, true, null
        ),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )
    }

    /**
     * Prints all 34 properties as name=value pairs in declaration order. This replaces the data
     * class's generated toString, so a new property must be added here by hand or it will not
     * appear in the output.
     */
    override fun toString(): String {
      return "Guardian1(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update)"
    }
  }

}
