/*
 * Models the result side of an email sign-up GraphQL mutation using Apollo's response-field API.
 * The outer class keeps the four sign-up inputs, and two nested classes describe a guardian record
 * of 34 fields. Guardian2 is the working round trip: its companion's descriptor table drives
 * reading through invoke and Mapper, and marshaller writes the same fields back through the same
 * table. Reading and writing find fields only by array index, so the table's order, the
 * constructor's parameter order and every index used must stay in step. Guardian3 declares the
 * same fields and its own private copy of the same table.
 */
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

/**
 * The four sign-up inputs are required, non-null strings kept private to the instance. The
 * Mutation type arguments use Data for both the raw and the wrapped result, and plain
 * Operation.Variables for variables.
 */
class SignUpWithEmailMutation(
  private val countryPhoneCode: String,
  private val phoneNumber: String,
  private val name: String,
  private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * One guardian record as read from a response. Only __typename is non-null, matching the only
   * descriptor marked non-optional, so every other field may come back null when the server omits
   * or nulls it.
   */
  class Guardian2(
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
     * Folds every field into one Int with the multiply-by-31 scheme, where a null field adds 0 and
     * Int arithmetic wraps on overflow without error. For example, if __typename hashes to 65 and
     * id and userId are null, result goes 65, then 2015, then 62465 before name is folded in.
     */
    override fun hashCode(): Int {
      // Starting from __typename needs no null check, because it is the only non-null field.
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
      result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
      result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
      result = 31 * result + (loginFailCount?.hashCode() ?: 0)
      // extra is typed Any, so its contribution comes from the hashCode of whatever object the
      // JSON custom-type read produced.
      result = 31 * result + (extra?.hashCode() ?: 0)
      result = 31 * result + (xcoin?.hashCode() ?: 0)
      result = 31 * result + (currentStep?.hashCode() ?: 0)
      result = 31 * result + (totalStep?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    /**
     * Returns a writer callback that emits the fields in table order. Each write uses the
     * descriptor at the same index the reader uses, so moving a descriptor in RESPONSE_FIELDS
     * without moving its write line here would pair a value with the wrong field name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 and index 28 are the only entries built with forCustomType, which is why only they
      // are cast to CustomTypeField. Casting any other index would throw ClassCastException when
      // the lambda runs.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
      // Enum fields go out as their rawValue string, and a null enum is written as null. This
      // mirrors how invoke reads them back as strings before converting them.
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
      // From here to the end, every field except extra is written as a nullable Int with no
      // conversion.
      writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[26], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
      // extra is written through the JSON custom type, so the writer receives the same Any value
      // that invoke read into this instance.
      writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[29], xcoin)
      writer.writeInt(RESPONSE_FIELDS[30], currentStep)
      writer.writeInt(RESPONSE_FIELDS[31], totalStep)
      writer.writeInt(RESPONSE_FIELDS[32], create)
      writer.writeInt(RESPONSE_FIELDS[33], update)
    }

    /**
     * Holds the descriptor table once per class load. Because it is private, Guardian3's identical
     * table is a separate array, and the two can drift apart if only one is edited.
     */
    companion object {
      /**
       * Each descriptor is built from the response name, field name, arguments, optional flag and
       * conditions, and custom types add their scalar type before the conditions. Only __typename
       * passes false for optional. Response and field names are equal throughout, so no alias is
       * used, and no field takes arguments or conditions.
       */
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
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Builds a Guardian2 by reading each descriptor in table order and passing the values by
       * position, so the argument order here must match the constructor. The !! on __typename
       * makes a response without it fail with NullPointerException instead of yielding a partial
       * object.
       */
      operator fun invoke(reader: ResponseReader): Guardian2 = Guardian2(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readString(RESPONSE_FIELDS[4]),
        reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
        reader.readInt(RESPONSE_FIELDS[6]),
        reader.readString(RESPONSE_FIELDS[7]),
        reader.readString(RESPONSE_FIELDS[8]),
        reader.readString(RESPONSE_FIELDS[9]),
        reader.readString(RESPONSE_FIELDS[10]),
        reader.readString(RESPONSE_FIELDS[11]),
        reader.readString(RESPONSE_FIELDS[12]),
        reader.readString(RESPONSE_FIELDS[13]),
        reader.readString(RESPONSE_FIELDS[14]),
        reader.readString(RESPONSE_FIELDS[15]),
        reader.readString(RESPONSE_FIELDS[16]),
        reader.readString(RESPONSE_FIELDS[17]),
        reader.readString(RESPONSE_FIELDS[18]),
        reader.readString(RESPONSE_FIELDS[19]),
        reader.readString(RESPONSE_FIELDS[20]),
        reader.readString(RESPONSE_FIELDS[21]),
        reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[23]),
        reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
        reader.readInt(RESPONSE_FIELDS[25]),
        reader.readInt(RESPONSE_FIELDS[26]),
        reader.readInt(RESPONSE_FIELDS[27]),
        reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField),
        reader.readInt(RESPONSE_FIELDS[29]),
        reader.readInt(RESPONSE_FIELDS[30]),
        reader.readInt(RESPONSE_FIELDS[31]),
        reader.readInt(RESPONSE_FIELDS[32]),
        reader.readInt(RESPONSE_FIELDS[33])
      )

      /**
       * Wraps invoke in Apollo's mapper interface, so code holding only a ResponseReader can
       * obtain a Guardian2. Each map call builds a new instance.
       */
      fun Mapper(): ResponseFieldMapper<Guardian2> = ResponseFieldMapper { reader ->
        Guardian2(reader)
      }
    }
  }

  /**
   * Has the same 34 fields as Guardian2, with the same types and nullability. The two are separate
   * classes, so a Guardian2 and a Guardian3 holding identical values are still different types.
   */
  class Guardian3(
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
    companion object {
      /**
       * Duplicates Guardian2's table field for field. Any change to this record's fields has to be
       * made in both arrays, or the two classes will describe different shapes.
       */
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
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )
    }
  }
}
