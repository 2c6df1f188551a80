/*
 * Defines a GraphQL sign-up mutation: the constructor holds four String inputs, and the companion
 * holds the operation text and the operation name. The nested Ward3 type models one record of
 * profile fields that can be read from a response and written back out. Reading and writing share
 * a single RESPONSE_FIELDS array. invoke pulls each field from a ResponseReader by index to build
 * a Ward3, and marshaller pushes the same fields to a writer in the same index order. Enum fields
 * travel as raw strings, while id and extra go through custom-type adapters.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four constructor values are the inputs the operation text declares as required String
 * variables; their order here differs from the declaration order in QUERY_DOCUMENT, so anything
 * that binds them must go by name, not position.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  companion object {
    /**
     * Each ${"$"} inserts a literal dollar sign, so the text keeps GraphQL variable markers such
     * as $name instead of Kotlin trying to interpolate a variable. The mutation selects only
     * __typename, status and description from signupWithEmailOnly.
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmail(${"$"}name: String!, ${"$"}emailAddress: String!,\n        ${"$"}countryPhoneCode: String!, ${"$"}phoneNumber: String!) {\n            signupWithEmailOnly(name: ${"$"}name, emailAddress: ${"$"}emailAddress, countryPhoneCode: ${"$"}countryPhoneCode,\n            phoneNumber: ${"$"}phoneNumber) {\n                __typename\n                status\n                description\n            }\n        }"

    /**
     * The returned name must stay identical to the name after the mutation keyword in
     * QUERY_DOCUMENT, "signUpWithEmail", or the two will not refer to the same operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmail"
    }
  }

  /**
   * Every field is nullable except __typename, which matches RESPONSE_FIELDS, where only index 0
   * is created with the optional flag set to false. There are 34 fields, mapped one-to-one to
   * RESPONSE_FIELDS indexes 0 through 33.
   */
  class Ward3(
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
     * Two Ward3 values are equal when every one of the 34 fields is equal. Kotlin's == is
     * null-safe here, so two nulls compare equal. extra is compared with the equals of whatever
     * object the JSON adapter produced.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      // A subclass instance would pass this check as well, since it is an is-test rather than an
      // exact class comparison.
      if (other !is SignUpWithEmailMutation.Ward3) return false
      return __typename == other.__typename &&
          id == other.id &&
          userId == other.userId &&
          name == other.name &&
          nickname == other.nickname &&
          gender == other.gender &&
          birth == other.birth &&
          birthStr == other.birthStr &&
          weight == other.weight &&
          height == other.height &&
          firstName == other.firstName &&
          lastName == other.lastName &&
          countryCode == other.countryCode &&
          city == other.city &&
          address1 == other.address1 &&
          address2 == other.address2 &&
          zipCode == other.zipCode &&
          emailAddress == other.emailAddress &&
          countryPhoneCode == other.countryPhoneCode &&
          phoneNumber == other.phoneNumber &&
          mobilePhoneNumber == other.mobilePhoneNumber &&
          faxNumber == other.faxNumber &&
          emailConfirm == other.emailConfirm &&
          description == other.description &&
          status == other.status &&
          lastLoginDate == other.lastLoginDate &&
          changePasswordDate == other.changePasswordDate &&
          loginFailCount == other.loginFailCount &&
          extra == other.extra &&
          xcoin == other.xcoin &&
          currentStep == other.currentStep &&
          totalStep == other.totalStep &&
          create == other.create &&
          update == other.update
    }

    /**
     * Uses the same fields in the same order as equals, which keeps equal objects at equal hashes.
     * Each step multiplies by 31 and adds the next field's hash, counting null as 0. For example,
     * with __typename hash h and a null id, the result after two steps is 31 * h. Int arithmetic
     * wraps on overflow without error.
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
      result = 31 * result + (lastLoginDate?.hashCode() ?: 0)
      result = 31 * result + (changePasswordDate?.hashCode() ?: 0)
      result = 31 * result + (loginFailCount?.hashCode() ?: 0)
      result = 31 * result + (extra?.hashCode() ?: 0)
      result = 31 * result + (xcoin?.hashCode() ?: 0)
      result = 31 * result + (currentStep?.hashCode() ?: 0)
      result = 31 * result + (totalStep?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    /**
     * Returns a lambda that captures this instance, so the values are written only when the writer
     * invokes it, not when marshaller() is called. Each write uses the RESPONSE_FIELDS entry at
     * the same index that invoke reads from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Ward3.__typename)

        // The cast is needed because writeCustom takes a CustomTypeField. It succeeds only because
        // index 1 was built with forCustomType; reordering the array without matching this index
        // would throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Ward3.id)

        writer.writeString(RESPONSE_FIELDS[2], this@Ward3.userId)

        writer.writeString(RESPONSE_FIELDS[3], this@Ward3.name)

        writer.writeString(RESPONSE_FIELDS[4], this@Ward3.nickname)

        // Enums are written as their rawValue string. A null gender writes null rather than
        // failing.
        writer.writeString(RESPONSE_FIELDS[5], this@Ward3.gender?.rawValue)

        writer.writeInt(RESPONSE_FIELDS[6], this@Ward3.birth)

        writer.writeString(RESPONSE_FIELDS[7], this@Ward3.birthStr)

        writer.writeString(RESPONSE_FIELDS[8], this@Ward3.weight)

        writer.writeString(RESPONSE_FIELDS[9], this@Ward3.height)

        writer.writeString(RESPONSE_FIELDS[10], this@Ward3.firstName)

        writer.writeString(RESPONSE_FIELDS[11], this@Ward3.lastName)

        writer.writeString(RESPONSE_FIELDS[12], this@Ward3.countryCode)

        writer.writeString(RESPONSE_FIELDS[13], this@Ward3.city)

        writer.writeString(RESPONSE_FIELDS[14], this@Ward3.address1)

        writer.writeString(RESPONSE_FIELDS[15], this@Ward3.address2)

        writer.writeString(RESPONSE_FIELDS[16], this@Ward3.zipCode)

        writer.writeString(RESPONSE_FIELDS[17], this@Ward3.emailAddress)

        writer.writeString(RESPONSE_FIELDS[18], this@Ward3.countryPhoneCode)

        writer.writeString(RESPONSE_FIELDS[19], this@Ward3.phoneNumber)

        writer.writeString(RESPONSE_FIELDS[20], this@Ward3.mobilePhoneNumber)

        writer.writeString(RESPONSE_FIELDS[21], this@Ward3.faxNumber)

        writer.writeString(RESPONSE_FIELDS[22], this@Ward3.emailConfirm?.rawValue)

        writer.writeString(RESPONSE_FIELDS[23], this@Ward3.description)

        writer.writeString(RESPONSE_FIELDS[24], this@Ward3.status?.rawValue)

        writer.writeInt(RESPONSE_FIELDS[25], this@Ward3.lastLoginDate)

        writer.writeInt(RESPONSE_FIELDS[26], this@Ward3.changePasswordDate)

        writer.writeInt(RESPONSE_FIELDS[27], this@Ward3.loginFailCount)

        // extra is built with CustomType.JSON, so whichever adapter is registered for that type
        // serializes the Any? value.
        writer.writeCustom(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField, this@Ward3.extra)

        writer.writeInt(RESPONSE_FIELDS[29], this@Ward3.xcoin)

        writer.writeInt(RESPONSE_FIELDS[30], this@Ward3.currentStep)

        writer.writeInt(RESPONSE_FIELDS[31], this@Ward3.totalStep)

        writer.writeInt(RESPONSE_FIELDS[32], this@Ward3.create)

        writer.writeInt(RESPONSE_FIELDS[33], this@Ward3.update)
      }

    /**
     * The fourth argument to each factory is the optional flag. Apart from __typename, each entry
     * passes true, meaning the response may carry null for that field.
     */
    companion object {
      // Indexes here match the order used by marshaller() and invoke()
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
       * Reads fields strictly by array index into locals, then passes them to the constructor by
       * name. Adding a field therefore needs a new RESPONSE_FIELDS entry, a read here, a write in
       * marshaller, and updates to equals and hashCode.
       */
      operator fun invoke(reader: ResponseReader): SignUpWithEmailMutation.Ward3 {
        // The !! throws NullPointerException when the response lacks __typename, which is the one
        // field declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The id arrives through the CustomType.ID adapter and is read as a String.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val nickname = reader.readString(RESPONSE_FIELDS[4])
        // The enum conversion runs only for a non-null string; a missing gender stays null without
        // calling safeValueOf. emailConfirm and status below follow the same pattern with their
        // own enum types.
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
        val lastLoginDate = reader.readInt(RESPONSE_FIELDS[25])
        val changePasswordDate = reader.readInt(RESPONSE_FIELDS[26])
        val loginFailCount = reader.readInt(RESPONSE_FIELDS[27])
        // extra is read as Any because the JSON custom type can yield any shape of value; callers
        // must cast it themselves.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[28] as ResponseField.CustomTypeField)
        val xcoin = reader.readInt(RESPONSE_FIELDS[29])
        val currentStep = reader.readInt(RESPONSE_FIELDS[30])
        val totalStep = reader.readInt(RESPONSE_FIELDS[31])
        val create = reader.readInt(RESPONSE_FIELDS[32])
        val update = reader.readInt(RESPONSE_FIELDS[33])
        // Named arguments keep each local matched to its constructor parameter even though the
        // constructor has 34 parameters.
        return Ward3(
          __typename = __typename,
          id = id,
          userId = userId,
          name = name,
          nickname = nickname,
          gender = gender,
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
          emailConfirm = emailConfirm,
          description = description,
          status = status,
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
       * Wraps invoke as a ResponseFieldMapper so the reader pipeline can build a Ward3 from a
       * ResponseReader without calling the companion operator directly.
       */
      fun Mapper(): ResponseFieldMapper<Ward3> = ResponseFieldMapper { invoke(it) }
    }
  }
}
