package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * emailConsent, firstName and lastName are wrapped in Input, so each one can be left undefined,
 * which is a different state from being sent as null. The other four variables are plain, non-null
 * Strings and must always be supplied.
 */
data class SignUpWithEmailAndPhoneV2Mutation(
    val countryPhoneCode: String,
    val emailAddress: String,
    val emailConsent: Input<Int>,
    val firstName: Input<String>,
    val lastName: Input<String>,
    val name: String,
    val phoneNumber: String,
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  /**
   * Contact3 is the non-null shape of a Contact object. Its __typename defaults to "Contact", so
   * building one by hand still writes the right typename when it is marshalled.
   */
  data class Contact3(
      val __typename: String = "Contact",
      val create: Int,
      val extra: Any,
      val id: String,
      val listOrder: Int,
      val name: String,
      val phoneNumber: String,
      val update: Int,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], create)
      // extra is declared as a custom JSON field, so it goes through writeCustom and the field has
      // to be cast to CustomTypeField first. A plain writeString would lose the custom type
      // handling.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], listOrder)
      writer.writeString(RESPONSE_FIELDS[5], name)
      writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      /**
       * Both the marshaller and invoke reach these fields by index, so the order here must match
       * theirs: index 0 is __typename and index 7 is update. Adding or reordering an entry means
       * every index in both places has to change with it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Contact3 {
        // Every field in Contact3 is declared non-nullable, so each read is asserted with !!. A
        // response that leaves out or nulls any of these fields fails with NullPointerException
        // rather than giving a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val create = reader.readInt(RESPONSE_FIELDS[1])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        // The ID custom type comes back as Any and is then cast to String. If the custom type
        // adapter maps ID to anything other than String, this cast throws ClassCastException.
        val id = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!! as String
        val listOrder = reader.readInt(RESPONSE_FIELDS[4])!!
        val name = reader.readString(RESPONSE_FIELDS[5])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact3(
          __typename = __typename,
          create = create,
          extra = extra,
          id = id,
          listOrder = listOrder,
          name = name,
          phoneNumber = phoneNumber,
          update = update
        )
      }

      /**
       * This wraps invoke as a ResponseFieldMapper, so callers that expect a mapper can parse a
       * Contact3 without calling the companion operator directly.
       */
      fun Mapper(): ResponseFieldMapper<Contact3> {
        return ResponseFieldMapper.invoke { reader -> Contact3(reader) }
      }
    }
  }

  /**
   * Contacter takes every property as nullable and private. Apart from __typename, every entry in
   * its RESPONSE_FIELDS is marked optional, so a missing field is accepted instead of failing.
   */
  class Contacter(
      private val __typename: String,
      private val address1: String?,
      private val address2: String?,
      private val avatar: Avatar3?,
      private val birth: Int?,
      private val birthStr: String?,
      private val changePasswordDate: Int?,
      private val children: List<Child2?>?,
      private val city: String?,
      private val countryCode: String?,
      private val countryPhoneCode: String?,
      private val create: Int?,
      private val currentStep: Int?,
      private val description: String?,
      private val emailAddress: String?,
      private val emailConfirm: YesOrNo?,
      private val emailConsent: String?,
      private val extra: Any?,
      private val faxNumber: String?,
      private val file: File3?,
      private val firstName: String?,
      private val gender: Gender?,
      private val height: String?,
      private val id: String?,
      private val lastLoginDate: Int?,
      private val lastName: String?,
      private val loginFailCount: Int?,
      private val mobilePhoneNumber: String?,
      private val mobilePhoneNumberInternational: String?,
      private val mobilePhoneNumberNational: String?,
      private val name: String?,
      private val nickname: String?,
      private val phoneNumber: String?,
      private val premiumFlags: PremiumFlags3?,
      private val roles: List<Role2?>?,
      private val status: FullStatus?,
      private val stepsInfo: StepsInfo2?,
      private val totalStep: Int?,
      private val update: Int?,
      private val userId: String?,
      private val weight: String?,
      private val xcoin: Int?,
      private val zipCode: String?,
  ) {
    companion object {
      /**
       * Index 0, __typename, is the only entry flagged non-optional. Object fields such as avatar,
       * file, premiumFlags and stepsInfo, and list fields such as children and roles, each need a
       * nested reader when they are parsed. The entries for extra and id carry the JSON and ID
       * custom types, which matches how Contact3 declares them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("emailConsent", "emailConsent", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
        ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
            true, null),
        ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("update", "update", null, true, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null)
      )
    }
  }
}
