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

class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Optional inputs: a value left absent in Input is not sent, which differs from sending an
   * explicit null.
   */
  private val countryCode: Input<String>
  private val phoneNumber: Input<String>
  data class W360(
    val __typename: String = "W360Auth",
    val token: String?,
    val secret: String?,
    val qid: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes fields in the same index order as invoke reads them, so a W360 written here and
      // read back with Mapper yields equal values.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0],__typename)
        writer.writeString(RESPONSE_FIELDS[1],token)
        writer.writeString(RESPONSE_FIELDS[2],secret)
        writer.writeString(RESPONSE_FIELDS[3],qid)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): W360 = reader.run {
        // __typename is declared non-null in RESPONSE_FIELDS, so a response without it throws here
        // instead of building a W360 with a missing type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // token, secret and qid are nullable in the schema, so each may come back null and callers
        // must handle that.
        val token = readString(RESPONSE_FIELDS[1])
        val secret = readString(RESPONSE_FIELDS[2])
        val qid = readString(RESPONSE_FIELDS[3])
        W360(__typename,token,secret,qid)
      }

      /**
       * Adapter for ResponseFieldMapper callers; it only delegates to invoke, so both paths share
       * the same parsing rules.
       */
      fun Mapper(): ResponseFieldMapper<W360> = ResponseFieldMapper.invoke { reader ->
        W360.invoke(reader)
      }

      /**
       * Order matters: marshaller and invoke address fields by index, so index 0 must stay
       * __typename, followed by token, secret and qid; reordering this array silently swaps values
       * between those properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forString("token","token",null,true,null),
        ResponseField.forString("secret","secret",null,true,null),
        ResponseField.forString("qid","qid",null,true,null))
    }
  }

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
    val file: File2?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role2?>?,
    val children: List<Child2?>?,
    val contacts: List<Contact1>?
  ) {
    companion object {
      /**
       * Only __typename is non-nullable; every other Ward field is optional and may be null in a
       * response. The entries follow the constructor's property order, so any field added or
       * removed must change both in step.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forCustomType("id","id",null,true,CustomType.ID,null),
        ResponseField.forString("userId","userId",null,true,null),
        ResponseField.forString("name","name",null,true,null),
        ResponseField.forString("nickname","nickname",null,true,null),
        ResponseField.forEnum("gender","gender",null,true,null),
        ResponseField.forInt("birth","birth",null,true,null),
        ResponseField.forString("birthStr","birthStr",null,true,null),
        ResponseField.forString("weight","weight",null,true,null),
        ResponseField.forString("height","height",null,true,null),
        ResponseField.forString("firstName","firstName",null,true,null),
        ResponseField.forString("lastName","lastName",null,true,null),
        ResponseField.forString("countryCode","countryCode",null,true,null),
        ResponseField.forString("city","city",null,true,null),
        ResponseField.forString("address1","address1",null,true,null),
        ResponseField.forString("address2","address2",null,true,null),
        ResponseField.forString("zipCode","zipCode",null,true,null),
        ResponseField.forString("emailAddress","emailAddress",null,true,null),
        ResponseField.forString("countryPhoneCode","countryPhoneCode",null,true,null),
        ResponseField.forString("phoneNumber","phoneNumber",null,true,null),
        ResponseField.forString("mobilePhoneNumber","mobilePhoneNumber",null,true,null),
        ResponseField.forString("faxNumber","faxNumber",null,true,null),
        ResponseField.forEnum("emailConfirm","emailConfirm",null,true,null),
        ResponseField.forString("description","description",null,true,null),
        ResponseField.forEnum("status","status",null,true,null),
        ResponseField.forObject("file","file",null,true,null),
        ResponseField.forInt("lastLoginDate","lastLoginDate",null,true,null),
        ResponseField.forInt("changePasswordDate","changePasswordDate",null,true,null),
        ResponseField.forInt("loginFailCount","loginFailCount",null,true,null),
        ResponseField.forCustomType("extra","extra",null,true,CustomType.JSON,null),
        ResponseField.forInt("xcoin","xcoin",null,true,null),
        ResponseField.forInt("currentStep","currentStep",null,true,null),
        ResponseField.forInt("totalStep","totalStep",null,true,null),
        ResponseField.forInt("create","create",null,true,null),
        ResponseField.forInt("update","update",null,true,null),
        ResponseField.forList("roles","roles",null,true,null),
        ResponseField.forList("children","children",null,true,null),
        ResponseField.forList("contacts","contacts",null,true,null))
    }
  }
}
