package com.telvanex.xplorao2o.queries.sign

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

// This excerpt of the Connect360Mutation class holds the nested File6 and Guardian types with their
// response field tables, and File6's reader and marshaller. It uses these members declared in other parts:
//   class Data
//   class File1
//   class Child1
//   class Contact
//   class Role1
//   companion object with val QUERY_DOCUMENT: String and val OPERATION_NAME: OperationName
 class Connect360Mutation : Mutation<Connect360Mutation.Data,Connect360Mutation.Data,Operation.Variables> {

    /**
     * This is a data class, so equality and copy cover all ten fields, including the nullable
     * create and update integers.
     */
    data class File6(
      val __typename : String = "File",
      val id : String?,
      val name : String?,
      val origName : String?,
      val contentType : String?,
      val description : String?,
      val ipaddress : String?,
      val extra : Any?,
      val create : Int?,
      val update : Int?
    ) {
      /**
       * The fields are written in the same order as RESPONSE_FIELDS, so a File6 serializes back
       * into the shape the reader expects. The default __typename of "File" is written like any
       * other value.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // The id field is declared as a CustomTypeField for CustomType.ID, so it has
                    // to be written with writeCustom through a cast. Writing it with writeString
                    // would bypass the custom type handling for ID.
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeString(RESPONSE_FIELDS[3], origName)
                    writer.writeString(RESPONSE_FIELDS[4], contentType)
                    writer.writeString(RESPONSE_FIELDS[5], description)
                    writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                    // The extra field is typed Any? because it maps to CustomType.JSON. The
                    // configured adapter for that custom type decides its runtime shape, both when
                    // it is read and when it is written back.
                    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                    writer.writeInt(RESPONSE_FIELDS[8], create)
                    writer.writeInt(RESPONSE_FIELDS[9], update)
                }

      companion object {
        /**
         * Entry i of this table pairs with constructor argument i in invoke and with write i in
         * the marshaller. Adding, removing or reordering one entry means changing all three places
         * at the same index, or values land in the wrong property.
         */
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null)!!,
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)!!,
          ResponseField.forString("name", "name", null, true, null)!!,
          ResponseField.forString("origName", "origName", null, true, null)!!,
          ResponseField.forString("contentType", "contentType", null, true, null)!!,
          ResponseField.forString("description", "description", null, true, null)!!,
          ResponseField.forString("ipaddress", "ipaddress", null, true, null)!!,
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null)!!,
          ResponseField.forInt("create", "create", null, true, null)!!,
          ResponseField.forInt("update", "update", null, true, null)!!)

        operator fun invoke(reader: ResponseReader): Connect360Mutation.File6 {
                    // Only __typename is declared non-null in the table, so it alone is forced
                    // with !!. A response missing it throws a NullPointerException here instead of
                    // building a File6 with a null type name.
                    return Connect360Mutation.File6(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[8]), reader.readInt(RESPONSE_FIELDS[9]))
                  }

        /**
         * This wraps invoke in the ResponseFieldMapper interface so code that expects a mapper can
         * build a File6. A new mapper object is created on every call.
         */
        fun Mapper(): ResponseFieldMapper<Connect360Mutation.File6> {
                  return object : ResponseFieldMapper<Connect360Mutation.File6> {
                      override fun map(reader: ResponseReader): Connect360Mutation.File6 {
                          return invoke(reader)
                      }
                  }
              }
      }
    }

    /**
     * All properties are private and this class declares no reader or marshaller, so its values
     * are reachable only through code inside Guardian itself.
     */
    class Guardian(
      private val __typename : String,
      private val id : String?,
      private val userId : String?,
      private val name : String?,
      private val nickname : String?,
      private val gender : Gender?,
      private val birth : Int?,
      private val birthStr : String?,
      private val weight : String?,
      private val height : String?,
      private val firstName : String?,
      private val lastName : String?,
      private val countryCode : String?,
      private val city : String?,
      private val address1 : String?,
      private val address2 : String?,
      private val zipCode : String?,
      private val emailAddress : String?,
      private val countryPhoneCode : String?,
      private val phoneNumber : String?,
      private val mobilePhoneNumber : String?,
      private val faxNumber : String?,
      private val emailConfirm : YesOrNo?,
      private val description : String?,
      private val status : FullStatus?,
      private val file : File1?,
      private val lastLoginDate : Int?,
      private val changePasswordDate : Int?,
      private val loginFailCount : Int?,
      private val extra : Any?,
      private val xcoin : Int?,
      private val currentStep : Int?,
      private val totalStep : Int?,
      private val create : Int?,
      private val update : Int?,
      private val roles : List<Role1>?,
      private val children : List<Child1>?,
      private val contacts : List<Contact>?
    ) {
      /**
       * As in File6, only __typename is declared non-null. Every other field may come back null
       * and is declared nullable in the constructor to match.
       */
      companion object {
        /**
         * This table has 38 entries, one for each Guardian constructor parameter in order, from
         * __typename at index 0 to contacts at index 37. The gender, emailConfirm and status
         * entries are declared with forEnum. The file entry is declared with forObject, and roles,
         * children and contacts are declared with forList, so reading any of these needs a nested
         * reader rather than a plain scalar read.
         */
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null)!!,
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)!!,
          ResponseField.forString("userId", "userId", null, true, null)!!,
          ResponseField.forString("name", "name", null, true, null)!!,
          ResponseField.forString("nickname", "nickname", null, true, null)!!,
          ResponseField.forEnum("gender", "gender", null, true, null)!!,
          ResponseField.forInt("birth", "birth", null, true, null)!!,
          ResponseField.forString("birthStr", "birthStr", null, true, null)!!,
          ResponseField.forString("weight", "weight", null, true, null)!!,
          ResponseField.forString("height", "height", null, true, null)!!,
          ResponseField.forString("firstName", "firstName", null, true, null)!!,
          ResponseField.forString("lastName", "lastName", null, true, null)!!,
          ResponseField.forString("countryCode", "countryCode", null, true, null)!!,
          ResponseField.forString("city", "city", null, true, null)!!,
          ResponseField.forString("address1", "address1", null, true, null)!!,
          ResponseField.forString("address2", "address2", null, true, null)!!,
          ResponseField.forString("zipCode", "zipCode", null, true, null)!!,
          ResponseField.forString("emailAddress", "emailAddress", null, true, null)!!,
          ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null)!!,
          ResponseField.forString("phoneNumber", "phoneNumber", null, true, null)!!,
          ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null)!!,
          ResponseField.forString("faxNumber", "faxNumber", null, true, null)!!,
          ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null)!!,
          ResponseField.forString("description", "description", null, true, null)!!,
          ResponseField.forEnum("status", "status", null, true, null)!!,
          ResponseField.forObject("file", "file", null, true, null)!!,
          ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null)!!,
          ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null)!!,
          ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null)!!,
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null)!!,
          ResponseField.forInt("xcoin", "xcoin", null, true, null)!!,
          ResponseField.forInt("currentStep", "currentStep", null, true, null)!!,
          ResponseField.forInt("totalStep", "totalStep", null, true, null)!!,
          ResponseField.forInt("create", "create", null, true, null)!!,
          ResponseField.forInt("update", "update", null, true, null)!!,
          ResponseField.forList("roles", "roles", null, true, null)!!,
          ResponseField.forList("children", "children", null, true, null)!!,
          ResponseField.forList("contacts", "contacts", null, true, null)!!)
      }
    }
}
