/*
 * Defines an Apollo mutation that holds four sign-up inputs (country phone code, phone number,
 * name and email address), plus two nested response models, Contacter1 and Contacter2, each
 * describing the same 34-field user record. Contacter1 converts between that record and Apollo's
 * reader and writer. Its companion's invoke reads each field from a ResponseReader by its index in
 * a fixed field table, then turns the enum strings into Gender, YesOrNo and FullStatus values. Its
 * marshaller writes the same indexes back, and Mapper hands invoke to Apollo as a
 * ResponseFieldMapper. The table index is the only link between a property and its GraphQL field,
 * so the table, the reads and the writes have to stay in the same order.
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
 * Typed as a Mutation whose Data and wrapped result are both Data, with plain Operation.Variables.
 * The four constructor values are private read-only properties, so they are fixed when the
 * mutation object is created and cannot be changed on it afterwards.
 */
class SignUpWithEmailMutation(
    private val countryPhoneCode: String,
    private val phoneNumber: String,
    private val name: String,
    private val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * An immutable snapshot of one user record from the response. Only __typename is non-null; any
   * other property is null when the server sends null or leaves it out. gender, emailConfirm and
   * status hold enum values decoded from strings. id is the ID custom scalar held as a String, and
   * extra is the JSON custom scalar held as Any. Because this is a data class, two instances with
   * the same 34 values are equal.
   */
  data class Contacter1 (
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
     * Writes the same 34 fields in the same index order as invoke reads them, so a parse followed
     * by a marshal round-trips the object. It shares the same field table as invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contacter1.__typename)
      // The cast holds because index 1 is built with forCustomType. If the table were reordered so
      // that a non-custom field landed at this index, writing would fail with a
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contacter1.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Contacter1.userId)
      writer.writeString(RESPONSE_FIELDS[3], this@Contacter1.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Contacter1.nickname)
      // The enum is written back as its rawValue string, which mirrors the readString call in
      // invoke. A null gender writes null instead of failing.
      writer.writeString(RESPONSE_FIELDS[5], this@Contacter1.gender?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], this@Contacter1.birth)
      writer.writeString(RESPONSE_FIELDS[7], this@Contacter1.birthStr)
      writer.writeString(RESPONSE_FIELDS[8], this@Contacter1.weight)
      writer.writeString(RESPONSE_FIELDS[9], this@Contacter1.height)
      writer.writeString(RESPONSE_FIELDS[10], this@Contacter1.firstName)
      writer.writeString(RESPONSE_FIELDS[11], this@Contacter1.lastName)
      writer.writeString(RESPONSE_FIELDS[12], this@Contacter1.countryCode)
      writer.writeString(RESPONSE_FIELDS[13], this@Contacter1.city)
      writer.writeString(RESPONSE_FIELDS[14], this@Contacter1.address1)
      writer.writeString(RESPONSE_FIELDS[15], this@Contacter1.address2)
      writer.writeString(RESPONSE_FIELDS[16], this@Contacter1.zipCode)
      writer.writeString(RESPONSE_FIELDS[17], this@Contacter1.emailAddress)
      writer.writeString(RESPONSE_FIELDS[18], this@Contacter1.countryPhoneCode)
      writer.writeString(RESPONSE_FIELDS[19], this@Contacter1.phoneNumber)
      writer.writeString(RESPONSE_FIELDS[20], this@Contacter1.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[21], this@Contacter1.faxNumber)
      // emailConfirm and status, two lines below, follow the same enum pattern as gender, so their
      // wire form is a plain string in both directions.
      writer.writeString(RESPONSE_FIELDS[22], this@Contacter1.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@Contacter1.description)
      writer.writeString(RESPONSE_FIELDS[24], this@Contacter1.status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[25], this@Contacter1.lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[26], this@Contacter1.changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[27], this@Contacter1.loginFailCount)
      // extra goes through the JSON custom-type field, so this code hands whatever Any value was
      // read straight to the writer's custom-type handling without touching it.
      writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this@Contacter1.extra)
      writer.writeInt(RESPONSE_FIELDS[29], this@Contacter1.xcoin)
      writer.writeInt(RESPONSE_FIELDS[30], this@Contacter1.currentStep)
      writer.writeInt(RESPONSE_FIELDS[31], this@Contacter1.totalStep)
      writer.writeInt(RESPONSE_FIELDS[32], this@Contacter1.create)
      writer.writeInt(RESPONSE_FIELDS[33], this@Contacter1.update)
    }

    /**
     * Holds the field table and the parsing entry points. Because invoke is an operator on the
     * companion, Contacter1(reader) reads like a constructor call.
     */
    companion object {
      /**
       * The field table is built eagerly here, with the same shape and order as the one in
       * Contacter2's companion, which is private there and cannot be shared.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
       * Builds a Contacter1 from one response object by reading fields 0 to 33 in table order and
       * then converting the three enum strings. If __typename is null or missing, the !! throws a
       * NullPointerException and parsing of the object stops. Any other absent field simply
       * becomes null.
       */
      operator fun invoke(reader: ResponseReader): Contacter1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is requested as String to match the type of the id property.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val nickname = reader.readString(RESPONSE_FIELDS[4])
        // Enum fields are first taken as raw strings and are converted only when the object is
        // built, so a null value never reaches safeValueOf.
        val gender = reader.readString(RESPONSE_FIELDS[5])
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
        val emailConfirm = reader.readString(RESPONSE_FIELDS[22])
        val description = reader.readString(RESPONSE_FIELDS[23])
        val status = reader.readString(RESPONSE_FIELDS[24])
        // Timestamps, counters and steps are read as nullable Int values with no range check, so
        // negative or zero values pass through as they are.
        val lastLoginDate = reader.readInt(RESPONSE_FIELDS[25])
        val changePasswordDate = reader.readInt(RESPONSE_FIELDS[26])
        val loginFailCount = reader.readInt(RESPONSE_FIELDS[27])
        // The JSON scalar is requested as Any, which leaves the concrete shape of extra to the
        // reader's custom-type adapter.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField)
        val xcoin = reader.readInt(RESPONSE_FIELDS[29])
        val currentStep = reader.readInt(RESPONSE_FIELDS[30])
        val totalStep = reader.readInt(RESPONSE_FIELDS[31])
        val create = reader.readInt(RESPONSE_FIELDS[32])
        val update = reader.readInt(RESPONSE_FIELDS[33])
        // Named arguments tie each local value to its property, so only the RESPONSE_FIELDS index
        // decides which field fills which property. For example, a non-null gender string goes
        // through Gender.safeValueOf, while a null gender skips that call through ?.let and stays
        // null.
        return Contacter1(
            __typename = __typename,
            id = id,
            userId = userId,
            name = name,
            nickname = nickname,
            gender = gender?.let { Gender.safeValueOf(it) },
            birth = birth,
            birthStr = birthStr,
            weight = weight,
            height = height,
            firstName = firstName,
            lastName = lastName,
            countryCode = countryCode,
            city = city,
            address1 = address1,
            address2 = address2,
            zipCode = zipCode,
            emailAddress = emailAddress,
            countryPhoneCode = countryPhoneCode,
            phoneNumber = phoneNumber,
            mobilePhoneNumber = mobilePhoneNumber,
            faxNumber = faxNumber,
            emailConfirm = emailConfirm?.let { YesOrNo.safeValueOf(it) },
            description = description,
            status = status?.let { FullStatus.safeValueOf(it) },
            lastLoginDate = lastLoginDate,
            changePasswordDate = changePasswordDate,
            loginFailCount = loginFailCount,
            extra = extra,
            xcoin = xcoin,
            currentStep = currentStep,
            totalStep = totalStep,
            create = create,
            update = update
        )
      }

      /**
       * Wraps invoke in a ResponseFieldMapper so that Apollo can call it with a reader. Each call
       * to Mapper creates a new mapper, and each map call builds a new Contacter1.
       */
      fun Mapper(): ResponseFieldMapper<Contacter1> = ResponseFieldMapper.invoke { Contacter1(it) }
    }
  }

  /**
   * Has the same 34 properties, types and nullability as Contacter1, but is a separate type. A
   * Contacter2 never equals a Contacter1 that holds identical values, and neither converts to the
   * other without copying every field.
   */
  data class Contacter2 (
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
     * Defines only the field table. Because the table is private, nothing outside this companion
     * can read it.
     */
    companion object {
      /**
       * Matches Contacter1's table entry for entry: __typename at index 0 is the only non-nullable
       * field, and the ID and JSON custom types sit at indexes 1 and 28. The two tables must
       * change together if both types are to describe the same record.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
