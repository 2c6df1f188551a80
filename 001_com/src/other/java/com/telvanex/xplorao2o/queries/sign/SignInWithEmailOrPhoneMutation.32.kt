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
 * The two inputs are both Input<String>, which lets either the phone number or the email address
 * be left undefined rather than sent as null. The result type appears twice because Data is used
 * both as the raw response and as the wrapped result.
 */
data class SignInWithEmailOrPhoneMutation(private val phoneNumber: Input<String>, private val emailAddress: Input<String>): Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

  /**
   * This class mirrors the selection set of the returned user. Only __typename is required, and
   * every other property is nullable because the server may omit it.
   */
  data class User(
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
    val file: File?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role?>?,
    val children: List<Child?>?,
    val contacts: List<Contact2?>?
  ) {
    /**
     * This hashCode combines all 38 properties in declaration order with the usual multiplier of
     * 31, treating a null property as 0. Two Users that are equal under the generated data-class
     * equals, which compares the same properties, therefore also hash alike. A property added to
     * the constructor must be added here too, or equal objects may still hash alike but the hash
     * ignores that property.
     */
    override fun hashCode(): Int {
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
     * This writes fields back in RESPONSE_FIELDS order so that a User can be serialized, for
     * example into a cache, with the same keys it was read from. Nested objects delegate to their
     * own marshaller, and a null nested object is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The id field is declared with CustomType.ID, so it must go through writeCustom, not
        // writeString, even though the Kotlin type is String. The cast is needed because the array
        // element is typed as the base ResponseField.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], userId)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], nickname)
        // Enum fields travel as their rawValue string, matching the forString declarations for
        // gender, emailConfirm and status, so a null enum is written as null.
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
        writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
        writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
        writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
        // The extra field is a CustomType.MAPOBJECT, typed here only as Any?, so its shape is left
        // to whatever adapter handles that custom type.
        writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
        writer.writeInt(RESPONSE_FIELDS[30], xcoin)
        writer.writeInt(RESPONSE_FIELDS[31], currentStep)
        writer.writeInt(RESPONSE_FIELDS[32], totalStep)
        writer.writeInt(RESPONSE_FIELDS[33], create)
        writer.writeInt(RESPONSE_FIELDS[34], update)
        // A null list is passed through as null, and a null element inside a list is written as a
        // null object. The forEach is skipped on null and it?.marshaller() yields null for that
        // element, which matches the List<Role?>? shape read back in invoke.
        writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      }
    }

    companion object {
      /**
       * Each position in this array is the shared index used by both invoke and marshaller. For
       * example, index 25 is "file" in all three places, and a shift by one would make each field
       * read or write its neighbour's key.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("userId", "userId", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("gender", "gender", null, true, null),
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
          ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forObject("file", "file", null, true, null),
          ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
          ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
          ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.MAPOBJECT, null),
          ResponseField.forInt("xcoin", "xcoin", null, true, null),
          ResponseField.forInt("currentStep", "currentStep", null, true, null),
          ResponseField.forInt("totalStep", "totalStep", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forList("contacts", "contacts", null, true, null)
          )

      /**
       * This wraps invoke so the User can be handed to code that expects a ResponseFieldMapper.
       * Both paths produce the same object.
       */
      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): User {
        // Every argument is read by index in the same order as RESPONSE_FIELDS and the constructor
        // parameters, so inserting or reordering a field means changing all three together. Only
        // __typename is forced with !!, which matches the only field declared non-nullable (the
        // false flag) in RESPONSE_FIELDS. A missing __typename therefore throws a
        // NullPointerException here, while any other absent field simply becomes null.
        return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }, reader.readInt(RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readString(RESPONSE_FIELDS[9]), reader.readString(RESPONSE_FIELDS[10]), reader.readString(RESPONSE_FIELDS[11]), reader.readString(RESPONSE_FIELDS[12]), reader.readString(RESPONSE_FIELDS[13]), reader.readString(RESPONSE_FIELDS[14]), reader.readString(RESPONSE_FIELDS[15]), reader.readString(RESPONSE_FIELDS[16]), reader.readString(RESPONSE_FIELDS[17]), reader.readString(RESPONSE_FIELDS[18]), reader.readString(RESPONSE_FIELDS[19]), reader.readString(RESPONSE_FIELDS[20]), reader.readString(RESPONSE_FIELDS[21]), reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[23]), reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }, reader.readObject<File>(RESPONSE_FIELDS[25], object : ResponseReader.ObjectReader<File> {
          override fun read(reader: ResponseReader): File {
            return File.invoke(reader)
          }
        }), reader.readInt(RESPONSE_FIELDS[26]), reader.readInt(RESPONSE_FIELDS[27]), reader.readInt(RESPONSE_FIELDS[28]), reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[30]), reader.readInt(RESPONSE_FIELDS[31]), reader.readInt(RESPONSE_FIELDS[32]), reader.readInt(RESPONSE_FIELDS[33]), reader.readInt(RESPONSE_FIELDS[34]), reader.readList<Role>(RESPONSE_FIELDS[35], object : ResponseReader.ListReader<Role> {
          // Each list item is read as a nested object via its own type's invoke. Items are built
          // the same way whether they appear alone or inside roles, children or contacts.
          override fun read(reader: ResponseReader.ListItemReader): Role {
            return reader.readObject(object : ResponseReader.ObjectReader<Role> {
              override fun read(reader: ResponseReader): Role {
                return Role.invoke(reader)
              }
            })
          }
        }), reader.readList<Child>(RESPONSE_FIELDS[36], object : ResponseReader.ListReader<Child> {
          override fun read(reader: ResponseReader.ListItemReader): Child {
            return reader.readObject(object : ResponseReader.ObjectReader<Child> {
              override fun read(reader: ResponseReader): Child {
                return Child.invoke(reader)
              }
            })
          }
        }), reader.readList<Contact2>(RESPONSE_FIELDS[37], object : ResponseReader.ListReader<Contact2> {
          override fun read(reader: ResponseReader.ListItemReader): Contact2 {
            return reader.readObject(object : ResponseReader.ObjectReader<Contact2> {
              override fun read(reader: ResponseReader): Contact2 {
                return Contact2.invoke(reader)
              }
            })
          }
        }))
      }
    }
  }

}
