/*
 * Maps one person object from a GraphQL sign-up mutation's response between Apollo's reader and
 * writer and a Kotlin data class. The mutation is built from four string arguments: country phone
 * code, phone number, name and email address. Inside it, Contacter3's companion keeps a
 * RESPONSE_FIELDS array of field descriptors, and both the reading factory and marshaller() reach
 * every field by its index in that array, so the array, the reads and the writes must stay in the
 * same order. Nested objects and list items are read through the File7, Role4, Child4 and Contact4
 * constructors and written through their own marshaller() calls.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Holds the four sign-up inputs as private constructor values and declares itself an Apollo
 * Mutation whose two data type parameters are both the nested Data type, with plain
 * Operation.Variables.
 */
class SignUpWithEmailMutation(
  /**
   * 			Phone related
   */
  private val countryPhoneCode: String,
  private val phoneNumber: String,
  /**
   * 			Name
   */
  private val name: String,
  /**
   * 			Email address
   */
  private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {  data class Contacter3(
    val __typename: String,
    val id: String?,
    val userId: String?,
    /**
     * 			Basic Informations
     */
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
    val file: File7?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    /**
     * 			Extra parameter support
     */
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role4?>?,
    val children: List<Child4?>?,
    val contacts: List<Contact4?>?
  ) {
    /**
     * Rebuilds the response shape by writing every property, from __typename at index 0 to
     * contacts at index 37, against the same RESPONSE_FIELDS entry that invoke reads it from, so a
     * value written here is read back into the same property.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Contacter3.__typename)
        // The id descriptor is built with forCustomType, so it must be cast to CustomTypeField for
        // writeCustom; if that array entry were changed to another factory, this cast would throw
        // ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@Contacter3.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Contacter3.userId)
        writer.writeString(RESPONSE_FIELDS[3], this@Contacter3.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Contacter3.nickname)
        // Enums go out as their rawValue strings, the form that invoke later passes to
        // safeValueOf; a null gender is written as null.
        writer.writeString(RESPONSE_FIELDS[5], this@Contacter3.gender?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[6], this@Contacter3.birth)
        writer.writeString(RESPONSE_FIELDS[7], this@Contacter3.birthStr)
        writer.writeString(RESPONSE_FIELDS[8], this@Contacter3.weight)
        writer.writeString(RESPONSE_FIELDS[9], this@Contacter3.height)
        writer.writeString(RESPONSE_FIELDS[10], this@Contacter3.firstName)
        writer.writeString(RESPONSE_FIELDS[11], this@Contacter3.lastName)
        writer.writeString(RESPONSE_FIELDS[12], this@Contacter3.countryCode)
        writer.writeString(RESPONSE_FIELDS[13], this@Contacter3.city)
        writer.writeString(RESPONSE_FIELDS[14], this@Contacter3.address1)
        writer.writeString(RESPONSE_FIELDS[15], this@Contacter3.address2)
        writer.writeString(RESPONSE_FIELDS[16], this@Contacter3.zipCode)
        writer.writeString(RESPONSE_FIELDS[17], this@Contacter3.emailAddress)
        writer.writeString(RESPONSE_FIELDS[18], this@Contacter3.countryPhoneCode)
        writer.writeString(RESPONSE_FIELDS[19], this@Contacter3.phoneNumber)
        writer.writeString(RESPONSE_FIELDS[20], this@Contacter3.mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[21], this@Contacter3.faxNumber)
        writer.writeString(RESPONSE_FIELDS[22], this@Contacter3.emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[23], this@Contacter3.description)
        writer.writeString(RESPONSE_FIELDS[24], this@Contacter3.status?.rawValue)
        // A null file writes a null object rather than calling File7's marshaller.
        writer.writeObject(RESPONSE_FIELDS[25], this@Contacter3.file?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[26], this@Contacter3.lastLoginDate)
        writer.writeInt(RESPONSE_FIELDS[27], this@Contacter3.changePasswordDate)
        writer.writeInt(RESPONSE_FIELDS[28], this@Contacter3.loginFailCount)
        // extra uses the JSON custom type, so it goes through the same cast and writeCustom path
        // as id and keeps whatever structure the custom adapter produces.
        writer.writeCustom(RESPONSE_FIELDS[29] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@Contacter3.extra)
        writer.writeInt(RESPONSE_FIELDS[30], this@Contacter3.xcoin)
        writer.writeInt(RESPONSE_FIELDS[31], this@Contacter3.currentStep)
        writer.writeInt(RESPONSE_FIELDS[32], this@Contacter3.totalStep)
        writer.writeInt(RESPONSE_FIELDS[33], this@Contacter3.create)
        writer.writeInt(RESPONSE_FIELDS[34], this@Contacter3.update)
        // A null roles list reaches the lambda as null, and value?.forEach then writes no items; a
        // null element still writes a null object, so a list of one role followed by null writes
        // two entries.
        writer.writeList(RESPONSE_FIELDS[35], this@Contacter3.roles) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[36], this@Contacter3.children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[37], this@Contacter3.contacts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    /**
     * Shared by every Contacter3: the descriptors and the parsing entry points live here rather
     * than on each instance.
     */
    companion object {
      /**
       * Thirty-eight descriptors, indexes 0 to 37, in property order; for example, index 25 is
       * file and index 29 is extra. In each factory call, the first two arguments are the response
       * and field names, the next null is the field arguments, and the boolean is the optional
       * flag. Only __typename passes false. gender, emailConfirm and status use forEnum but are
       * still read and written as strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forEnum("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forObject("file", "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null), ResponseField.forList("roles", "roles", null, true, null), ResponseField.forList("children", "children", null, true, null), ResponseField.forList("contacts", "contacts", null, true, null))

      /**
       * Reads every field in index order from the reader passed in and builds a Contacter3 from
       * the results; every field except __typename may come back null.
       */
      operator fun invoke(reader: ResponseReader): Contacter3 {
        // __typename is the one required field, so a missing value makes the !! throw
        // NullPointerException instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!! 
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField) 
        val userId = reader.readString(RESPONSE_FIELDS[2]) 
        val name = reader.readString(RESPONSE_FIELDS[3]) 
        val nickname = reader.readString(RESPONSE_FIELDS[4]) 
        // A null string short-circuits the let, so safeValueOf runs only on a value that is
        // present.
        val gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) } 
        val birth = reader.readInt(RESPONSE_FIELDS[6]) 
        val birthStr = reader.readString(RESPONSE_FIELDS[7]) 
        val weight = reader.readString(RESPONSE_FIELDS[8]) 
        val height = reader.readString(RESPONSE_FIELDS[9]) 
        val firstName = reader.readString(RESPONSE_FIELDS[10]) 
        val lastName = reader.readString(RESPONSE_FIELDS[11]) 
        val countryCode = reader.readString(RESPONSE_FIELDS[12]) 
        val city = reader.readString(RESPONSE_FIELDS[13]) 
        val address1 = reader.readString(RESPONSE_FIELDS[14]) 
        val address2 = reader.readString(RESPONSE_FIELDS[15]) 
        val zipCode = reader.readString(RESPONSE_FIELDS[16]) 
        val emailAddress = reader.readString(RESPONSE_FIELDS[17]) 
        val countryPhoneCode = reader.readString(RESPONSE_FIELDS[18]) 
        val phoneNumber = reader.readString(RESPONSE_FIELDS[19]) 
        val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20]) 
        val faxNumber = reader.readString(RESPONSE_FIELDS[21]) 
        val emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) } 
        val description = reader.readString(RESPONSE_FIELDS[23]) 
        val status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) } 
        // The nested object gets its own reader, and File7's constructor parses it; a null file in
        // the response leaves this property null.
        val file = reader.readObject<File7>(RESPONSE_FIELDS[25]) { reader ->
          File7(reader)
        }
        val lastLoginDate = reader.readInt(RESPONSE_FIELDS[26]) 
        val changePasswordDate = reader.readInt(RESPONSE_FIELDS[27]) 
        val loginFailCount = reader.readInt(RESPONSE_FIELDS[28]) 
        // extra is read through the JSON custom type and typed as Any, so callers must cast it
        // themselves.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as com.apollographql.apollo.api.ResponseField.CustomTypeField) 
        val xcoin = reader.readInt(RESPONSE_FIELDS[30]) 
        val currentStep = reader.readInt(RESPONSE_FIELDS[31]) 
        val totalStep = reader.readInt(RESPONSE_FIELDS[32]) 
        val create = reader.readInt(RESPONSE_FIELDS[33]) 
        val update = reader.readInt(RESPONSE_FIELDS[34]) 
        // Each list item is read as an object with Role4's constructor; children and contacts
        // below follow the same pattern with their own types.
        val roles = reader.readList<Role4>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role4> { reader ->
            Role4(reader)
          }
        }
        val children = reader.readList<Child4>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child4> { reader ->
            Child4(reader)
          }
        }
        val contacts = reader.readList<Contact4>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact4> { reader ->
            Contact4(reader)
          }
        }
        // The arguments are positional and follow the declaration order. Many neighbours share the
        // type String? or Int?, so swapping two of them would still compile and would silently
        // store values in the wrong properties.
        return Contacter3(__typename, id, userId, name, nickname, gender, birth, birthStr, weight, height, firstName, lastName, countryCode, city, address1, address2, zipCode, emailAddress, countryPhoneCode, phoneNumber, mobilePhoneNumber, faxNumber, emailConfirm, description, status, file, lastLoginDate, changePasswordDate, loginFailCount, extra, xcoin, currentStep, totalStep, create, update, roles, children, contacts)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, so Apollo's parsing code can build Contacter3 from
       * a reader without calling the companion directly.
       */
      fun Mapper(): ResponseFieldMapper<Contacter3> = ResponseFieldMapper.invoke {
        Contacter3(it)
      }
    }
  }

}
