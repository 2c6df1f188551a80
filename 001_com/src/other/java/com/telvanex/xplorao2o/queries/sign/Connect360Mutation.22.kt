package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The operation has no variables of its own. The Data type is used both as the raw and the wrapped
 * result.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

  companion object {
    /**
     * The query text is held in this constant and is sent as it stands, with no processing in this
     * file.
     */
    val QUERY_DOCUMENT : String = ""

    /**
     * The name is the fixed string "Connect360" and is returned the same for every instance.
     */
    val OPERATION_NAME : OperationName = object : OperationName {
        override fun name() : String = "Connect360"
    }
  }

  /**
   * This is the selection set for the me object in the Connect360 response. Only __typename is
   * required; every other property may be null when the server omits it.
   */
  class Me(
    val __typename : String,
    val id : String?,
    val userId : String?,
    val name : String?,
    val nickname : String?,
    val gender : Gender?,
    val birth : Int?,
    val birthStr : String?,
    val weight : String?,
    val height : String?,
    val firstName : String?,
    val lastName : String?,
    val countryCode : String?,
    val city : String?,
    val address1 : String?,
    val address2 : String?,
    val zipCode : String?,
    val emailAddress : String?,
    val countryPhoneCode : String?,
    val phoneNumber : String?,
    val mobilePhoneNumber : String?,
    val faxNumber : String?,
    val emailConfirm : YesOrNo?,
    val description : String?,
    val status : FullStatus?,
    val file : File3?,
    val lastLoginDate : Int?,
    val changePasswordDate : Int?,
    val loginFailCount : Int?,
    val extra : Any?,
    val xcoin : Int?,
    val currentStep : Int?,
    val totalStep : Int?,
    val create : Int?,
    val update : Int?,
    val roles : List<Role3>?,
    val children : List<Child3>?,
    val contacts : List<Contact3>?
  ) {
    /**
     * Equality is by value over every constructor property, in declaration order. The lists
     * compare element by element, so two Me objects with equal but separately built roles lists
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Me) return false

      if (this.__typename != other.__typename) return false

      if (this.id != other.id) return false

      if (this.userId != other.userId) return false

      if (this.name != other.name) return false

      if (this.nickname != other.nickname) return false

      if (this.gender != other.gender) return false

      if (this.birth != other.birth) return false

      if (this.birthStr != other.birthStr) return false

      if (this.weight != other.weight) return false

      if (this.height != other.height) return false

      if (this.firstName != other.firstName) return false

      if (this.lastName != other.lastName) return false

      if (this.countryCode != other.countryCode) return false

      if (this.city != other.city) return false

      if (this.address1 != other.address1) return false

      if (this.address2 != other.address2) return false

      if (this.zipCode != other.zipCode) return false

      if (this.emailAddress != other.emailAddress) return false

      if (this.countryPhoneCode != other.countryPhoneCode) return false

      if (this.phoneNumber != other.phoneNumber) return false

      if (this.mobilePhoneNumber != other.mobilePhoneNumber) return false

      if (this.faxNumber != other.faxNumber) return false

      if (this.emailConfirm != other.emailConfirm) return false

      if (this.description != other.description) return false

      if (this.status != other.status) return false

      if (this.file != other.file) return false

      if (this.lastLoginDate != other.lastLoginDate) return false

      if (this.changePasswordDate != other.changePasswordDate) return false

      if (this.loginFailCount != other.loginFailCount) return false

      // extra is typed Any?, so this comparison relies on whatever equals the JSON value's runtime
      // class provides.
      if (this.extra != other.extra) return false

      if (this.xcoin != other.xcoin) return false

      if (this.currentStep != other.currentStep) return false

      if (this.totalStep != other.totalStep) return false

      if (this.create != other.create) return false

      if (this.update != other.update) return false

      if (this.roles != other.roles) return false

      if (this.children != other.children) return false

      if (this.contacts != other.contacts) return false

      return true
    }

    /**
     * This must stay consistent with equals: every property compared there is folded in here, with
     * null counting as 0. Adding a property to one method without the other breaks its use in
     * hash-based collections.
     */
    override fun hashCode(): Int {
      // The usual 31-multiplier fold. Int arithmetic wraps silently on overflow, which is harmless
      // for a hash.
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
      result = 31 * result + (file?.hashCode() ?: 0)
      result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
      result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
      result = 31 * result + (loginFailCount?.hashCode() ?: 0)
      result = 31 * result + (extra?.hashCode() ?: 0)
      result = 31 * result + (xcoin?.hashCode() ?: 0)
      result = 31 * result + (currentStep?.hashCode() ?: 0)
      result = 31 * result + (totalStep?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      result = 31 * result + (roles?.hashCode() ?: 0)
      result = 31 * result + (children?.hashCode() ?: 0)
      result = 31 * result + (contacts?.hashCode() ?: 0)
      return result
    }

    /**
     * The result serialises this object back into response form through RESPONSE_FIELDS. Each
     * write must use the writer method that matches its descriptor's kind, for example writeInt
     * for forInt entries and writeList for forList entries.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField. Entry 1 is built with
        // forCustomType, so reordering the array so that a plain field lands here would throw
        // ClassCastException at write time.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Me.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Me.userId)
        writer.writeString(RESPONSE_FIELDS[3], this@Me.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Me.nickname)
        // Enums are written by their rawValue, the wire string, so a null gender writes null
        // rather than failing. The same rule holds for emailConfirm and status below.
        writer.writeString(RESPONSE_FIELDS[5], this@Me.gender?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[6], this@Me.birth)
        writer.writeString(RESPONSE_FIELDS[7], this@Me.birthStr)
        writer.writeString(RESPONSE_FIELDS[8], this@Me.weight)
        writer.writeString(RESPONSE_FIELDS[9], this@Me.height)
        writer.writeString(RESPONSE_FIELDS[10], this@Me.firstName)
        writer.writeString(RESPONSE_FIELDS[11], this@Me.lastName)
        writer.writeString(RESPONSE_FIELDS[12], this@Me.countryCode)
        writer.writeString(RESPONSE_FIELDS[13], this@Me.city)
        writer.writeString(RESPONSE_FIELDS[14], this@Me.address1)
        writer.writeString(RESPONSE_FIELDS[15], this@Me.address2)
        writer.writeString(RESPONSE_FIELDS[16], this@Me.zipCode)
        writer.writeString(RESPONSE_FIELDS[17], this@Me.emailAddress)
        writer.writeString(RESPONSE_FIELDS[18], this@Me.countryPhoneCode)
        writer.writeString(RESPONSE_FIELDS[19], this@Me.phoneNumber)
        writer.writeString(RESPONSE_FIELDS[20], this@Me.mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[21], this@Me.faxNumber)
        writer.writeString(RESPONSE_FIELDS[22], this@Me.emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[23], this@Me.description)
        writer.writeString(RESPONSE_FIELDS[24], this@Me.status?.rawValue)
        // The marshaller of the nested File3 is only taken when file is non-null; otherwise null
        // is written for the whole object.
        writer.writeObject(RESPONSE_FIELDS[25], this@Me.file?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[26], this@Me.lastLoginDate)
        writer.writeInt(RESPONSE_FIELDS[27], this@Me.changePasswordDate)
        writer.writeInt(RESPONSE_FIELDS[28], this@Me.loginFailCount)
        // Entry 29 is declared with CustomType.JSON, so this write needs an adapter for that
        // custom type; the value is typed Any? and is passed through without any check here.
        writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Me.extra)
        writer.writeInt(RESPONSE_FIELDS[30], this@Me.xcoin)
        writer.writeInt(RESPONSE_FIELDS[31], this@Me.currentStep)
        writer.writeInt(RESPONSE_FIELDS[32], this@Me.totalStep)
        writer.writeInt(RESPONSE_FIELDS[33], this@Me.create)
        writer.writeInt(RESPONSE_FIELDS[34], this@Me.update)
        // The lambda also receives a possibly null list, so the safe call keeps a null roles field
        // from throwing. Each element is written through its own marshaller, in list order.
        writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[36], this@Me.children) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[37], this@Me.contacts) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
    }

    companion object {
      // Field descriptors, indexed in the order the marshaller writes them.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
