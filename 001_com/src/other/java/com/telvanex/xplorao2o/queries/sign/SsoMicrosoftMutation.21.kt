package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The same Data type is used for both the response and the wrapped result, so no conversion step
 * sits between parsing and the caller.
 */
class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Input distinguishes a value that is left out from one sent as null, so an unset country code
   * can be omitted from the request.
   */
  val countryCode: Input<String>
  val phoneNumber: Input<String>

  /**
   * Shape of the user returned by this mutation. Every property except __typename is nullable,
   * matching the optional flags in RESPONSE_FIELDS, so callers must handle a missing value for
   * each one.
   */
  data class Me(
    val __typename: String="User",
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
    val file: File3?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role3>?,
    val children: List<Child3>?,
    val contacts: List<Contact3>?
  ) {
	// The field list lives in the companion object, so one array is shared by every Me instance.
	companion object {
	    /**
	     * Each entry maps a response key to a Me property, in the same order as the constructor
	     * parameters. Reordering one list without the other will misalign fields on read. Only
	     * __typename is declared non-null; every other field may come back null.
	     */
	    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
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
	      ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
	      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
	      ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
	      ResponseField.forString("faxNumber", "faxNumber", null, true, null),
	      ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
	      ResponseField.forString("description", "description", null, true, null),
	      ResponseField.forEnum("status", "status", null, true, null),
	      ResponseField.forObject("file", "file", null, true, null),
	      ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
	      ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
	      ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
	      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
	      ResponseField.forInt("xcoin", "xcoin", null, true, null),
	      ResponseField.forInt("currentStep", "currentStep", null, true, null),
	      ResponseField.forInt("totalStep", "totalStep", null, true, null),
	      ResponseField.forInt("create", "create", null, true, null),
	      ResponseField.forInt("update", "update", null, true, null),
	      ResponseField.forList(
	        "roles",
	        "roles",
	        null,
	        true,
	        null
	      ),
	      ResponseField.forList(
	        "children",
	        "children",
	        null,
	        true,
	        null
	      ),
	      ResponseField.forList(
	        "contacts",
	        "contacts",
	        null,
	        true,
	        null
	      )
	    )
	  }
  }
}
