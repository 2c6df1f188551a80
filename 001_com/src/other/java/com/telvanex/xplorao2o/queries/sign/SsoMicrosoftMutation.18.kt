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
 * Both variables are Apollo Inputs, so each can be left undefined rather than sent as null.
 */
class SsoMicrosoftMutation(
  private val countryCode: Input<String>,
  private val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {


  /**
   * Response model for a "File" object. The __typename default only applies when File6 is built in
   * code; invoke() always takes the value from the response.
   */
  data class File6(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ){
    companion object{

      /**
       * Index order is relied on by invoke() and marshaller(): 0 is __typename, 1 is id, and so on
       * up to 9 for update. The fourth argument marks whether the field may be null, and only
       * __typename is required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads fields by fixed index into RESPONSE_FIELDS, so any insertion or reordering in that
       * array must be mirrored here and in marshaller(). __typename is declared non-null, so the
       * !! throws if the response omits it. Every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): File6 {
        return File6(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          name = reader.readString(RESPONSE_FIELDS[2] ),
          origName = reader.readString(RESPONSE_FIELDS[3] ),
          contentType = reader.readString(RESPONSE_FIELDS[4] ),
          description = reader.readString(RESPONSE_FIELDS[5] ),
          ipaddress = reader.readString(RESPONSE_FIELDS[6] ),
          extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          create = reader.readInt(RESPONSE_FIELDS[8] ),
          update = reader.readInt(RESPONSE_FIELDS[9] )
        )
      }

      /**
       * Wraps invoke() so the object can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<File6> = ResponseFieldMapper {
        File6.invoke(it)
      }
    }

    /**
     * Prints every field, including ipaddress and extra, so logging this object exposes their
     * contents.
     */
    override fun toString(): String {
      return "File6(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
    }


    /**
     * Writes the same fields in the same index order that invoke() reads them. A value read and
     * then marshalled therefore keeps its field names and nullability.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@File6.__typename)
          // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
          // index 1 is built with forCustomType; changing that entry to another factory makes this
          // cast fail at runtime.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File6.id)
          writer.writeString(RESPONSE_FIELDS[2], this@File6.name)
          writer.writeString(RESPONSE_FIELDS[3], this@File6.origName)
          writer.writeString(RESPONSE_FIELDS[4], this@File6.contentType)
          writer.writeString(RESPONSE_FIELDS[5], this@File6.description)
          writer.writeString(RESPONSE_FIELDS[6], this@File6.ipaddress)
          // The same cast rule applies to index 7, which maps the JSON custom type.
          writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File6.extra)
          writer.writeInt(RESPONSE_FIELDS[8], this@File6.create)
          writer.writeInt(RESPONSE_FIELDS[9], this@File6.update)
        }
      }
  }

  /**
   * Holds a Guardian payload whose nested file, roles, children and contacts are typed with File1,
   * Role1, Child1 and Contact.
   */
  class Guardian(
    private val __typename: String,
    private val id: String?,
    private val userId: String?,
    private val name: String?,
    private val nickname: String?,
    private val gender: Gender?,
    private val birth: Int?,
    private val birthStr: String?,
    private val weight: String?,
    private val height: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val countryCode: String?,
    private val city: String?,
    private val address1: String?,
    private val address2: String?,
    private val zipCode: String?,
    private val emailAddress: String?,
    private val countryPhoneCode: String?,
    private val phoneNumber: String?,
    private val mobilePhoneNumber: String?,
    private val faxNumber: String?,
    private val emailConfirm: YesOrNo?,
    private val description: String?,
    private val status: FullStatus?,
    private val file: File1?,
    private val lastLoginDate: Int?,
    private val changePasswordDate: Int?,
    private val loginFailCount: Int?,
    private val extra: Any?,
    private val xcoin: Int?,
    private val currentStep: Int?,
    private val totalStep: Int?,
    private val create: Int?,
    private val update: Int?,
    private val roles: List<Role1>?,
    private val children: List<Child1>?,
    private val contacts: List<Contact>?
  ){
    companion object{

      // One entry per constructor property, in the same order
      private val RESPONSE_FIELDS = arrayOf(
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
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forList("contacts", "contacts", null, true, null)
      )
    }
  }
}
