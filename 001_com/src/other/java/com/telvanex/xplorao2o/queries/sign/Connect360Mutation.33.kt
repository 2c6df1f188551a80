package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Each of the nested response types carries its own marshaller and RESPONSE_FIELDS pair, and the
 * two have to be kept in step.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  /**
   * This is the ward object as returned in the mutation response. Every field except __typename is
   * nullable because the server may leave out any of them.
   */
  data class Ward(
    val __typename: String,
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
    val contacts: List<Contact1?>?
  ) {
    /**
     * Writes this Ward back out in the same field order as RESPONSE_FIELDS, with each writer call
     * matching the kind of its field (string, int, custom, object or list).
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is declared as a CustomType.OBJECTID field, so it must go through writeCustom with
      // the cast rather than writeString, even though the Kotlin value is a String.
      writer.writeCustom(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
      // Enum fields are stored as strings in the response, so the raw value is written; a null
      // enum writes null.
      writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], birth)
      writer.writeString(RESPONSE_FIELDS[7], birthStr)
      writer.writeString(RESPONSE_FIELDS[8], weight)
      writer.writeString(RESPONSE_FIELDS[9], height)
      writer.writeString(RESPONSE_FIELDS[10], firstName)
      writer.writeString(RESPONSE_FIELDS[11], lastName)
      writer.writeString(RESPONSE_FIELDS[12], countryCode)
      writer.writeString(RESPONSE_FIELDS[13], city)
      writer.writeString(RESPONSE_FIELDS[14], address1)
      writer.writeString(RESPONSE_FIELDS[15], address2)
      writer.writeString(RESPONSE_FIELDS[16], zipCode)
      writer.writeString(RESPONSE_FIELDS[17], emailAddress)
      writer.writeString(RESPONSE_FIELDS[18], countryPhoneCode)
      writer.writeString(RESPONSE_FIELDS[19], phoneNumber)
      writer.writeString(RESPONSE_FIELDS[20], mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[21], faxNumber)
      writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], description)
      writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
      // A null file passes a null marshaller, which leaves the object field null instead of
      // writing an empty object.
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      // extra is a CustomType.OBJECT field holding Any?, so its shape is left to the custom type
      // adapter registered for that type when the value is written.
      writer.writeCustom(RESPONSE_FIELDS[29] as
          ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      // create and update are written as plain Ints, the same as the other numeric fields.
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      // A null list writes null for the field, while null items inside a non-null list are
      // skipped, so the written list can be shorter than the original. For example, [a, null, b]
      // is written as two objects.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Each field's position in this array is the index the marshaller uses, so inserting,
       * removing or reordering an entry shifts every later RESPONSE_FIELDS[n] and writes values
       * under the wrong names. Only __typename is non-nullable; every other field accepts null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forCustomType("id", "id",
          emptyMap(), true, CustomType.OBJECTID, emptyList()),
          ResponseField.forString("userId", "userId", emptyMap(), true, emptyList()),
          ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
          ResponseField.forString("nickname", "nickname", emptyMap(), true, emptyList()),
          ResponseField.forString("gender", "gender", emptyMap(), true, emptyList()),
          ResponseField.forInt("birth", "birth", emptyMap(), true, emptyList()),
          ResponseField.forString("birthStr", "birthStr", emptyMap(), true, emptyList()),
          ResponseField.forString("weight", "weight", emptyMap(), true, emptyList()),
          ResponseField.forString("height", "height", emptyMap(), true, emptyList()),
          ResponseField.forString("firstName", "firstName", emptyMap(), true, emptyList()),
          ResponseField.forString("lastName", "lastName", emptyMap(), true, emptyList()),
          ResponseField.forString("countryCode", "countryCode", emptyMap(), true, emptyList()),
          ResponseField.forString("city", "city", emptyMap(), true, emptyList()),
          ResponseField.forString("address1", "address1", emptyMap(), true, emptyList()),
          ResponseField.forString("address2", "address2", emptyMap(), true, emptyList()),
          ResponseField.forString("zipCode", "zipCode", emptyMap(), true, emptyList()),
          ResponseField.forString("emailAddress", "emailAddress", emptyMap(), true, emptyList()),
          ResponseField.forString("countryPhoneCode", "countryPhoneCode", emptyMap(), true,
          emptyList()), ResponseField.forString("phoneNumber", "phoneNumber", emptyMap(), true,
          emptyList()), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber",
          emptyMap(), true, emptyList()), ResponseField.forString("faxNumber", "faxNumber",
          emptyMap(), true, emptyList()), ResponseField.forString("emailConfirm", "emailConfirm",
          emptyMap(), true, emptyList()), ResponseField.forString("description", "description",
          emptyMap(), true, emptyList()), ResponseField.forString("status", "status", emptyMap(),
          true, emptyList()), ResponseField.forObject("file", "file", emptyMap(), true,
          emptyList()), ResponseField.forInt("lastLoginDate", "lastLoginDate", emptyMap(), true,
          emptyList()), ResponseField.forInt("changePasswordDate", "changePasswordDate",
          emptyMap(), true, emptyList()), ResponseField.forInt("loginFailCount", "loginFailCount",
          emptyMap(), true, emptyList()), ResponseField.forCustomType("extra", "extra", emptyMap(),
          true, CustomType.OBJECT, emptyList()), ResponseField.forInt("xcoin", "xcoin", emptyMap(),
          true, emptyList()), ResponseField.forInt("currentStep", "currentStep", emptyMap(), true,
          emptyList()), ResponseField.forInt("totalStep", "totalStep", emptyMap(), true,
          emptyList()), ResponseField.forInt("create", "create", emptyMap(), true, emptyList()),
          ResponseField.forInt("update", "update", emptyMap(), true, emptyList()),
          ResponseField.forList("roles", "roles", emptyMap(), true, emptyList()),
          ResponseField.forList("children", "children", emptyMap(), true, emptyList()),
          ResponseField.forList("contacts", "contacts", emptyMap(), true, emptyList()))
    }
  }
}
