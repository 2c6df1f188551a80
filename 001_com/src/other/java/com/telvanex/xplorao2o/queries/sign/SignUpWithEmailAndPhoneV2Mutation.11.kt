package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The four plain String arguments are required. emailConsent, firstName and lastName default to
 * Input.absent(), which leaves the variable out of the request instead of sending an explicit
 * null.
 */
class SignUpWithEmailAndPhoneV2Mutation(
        private val countryPhoneCode: kotlin.String,
        private val emailAddress: kotlin.String,
        private val emailConsent: @JvmSuppressWildcards Input<kotlin.Int> = Input.absent(),
        private val firstName: @JvmSuppressWildcards Input<kotlin.String> = Input.absent(),
        private val lastName: @JvmSuppressWildcards Input<kotlin.String> = Input.absent(),
        private val name: kotlin.String,
        private val phoneNumber: kotlin.String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables>  {


  /**
   * The response carries only the mutation's Boolean flag. It stays null when the server returns
   * no value for it.
   */
  class Data(
    val signUpWithEmailAndPhoneV2: Boolean? = null
  ) : Operation.Data 


  /**
   * User profile information
   */
  data class Contacter(
    val __typename: kotlin.String,
    val address1: kotlin.String? = null,
    val address2: kotlin.String? = null,
    val avatar: Avatar3? = null,
    val birth: kotlin.Int? = null,
    val birthStr: kotlin.String? = null,
    val changePasswordDate: kotlin.Int? = null,
    val children: kotlin.collections.List<Child2?>? = null,
    val city: kotlin.String? = null,
    val countryCode: kotlin.String? = null,
    val countryPhoneCode: kotlin.String? = null,
    val create: kotlin.Int? = null,
    val currentStep: kotlin.Int? = null,
    val description: kotlin.String? = null,
    val emailAddress: kotlin.String? = null,
    /**
     * user email is confirmed or not
     */
    val emailConfirm: YesOrNo? = null,
    val emailConsent: kotlin.String? = null,
    val extra: kotlin.Any? = null,
    val faxNumber: kotlin.String? = null,
    val file: File3? = null,
    val firstName: kotlin.String? = null,
    val gender: Gender? = null,
    val height: kotlin.String? = null,
    /**
     * The ID of an object
     */
    val id: kotlin.String? = null,
    val lastLoginDate: kotlin.Int? = null,
    val lastName: kotlin.String? = null,
    val loginFailCount: kotlin.Int? = null,
    val mobilePhoneNumber: kotlin.String? = null,
    val mobilePhoneNumberInternational: kotlin.String? = null,
    val mobilePhoneNumberNational: kotlin.String? = null,
    val name: kotlin.String? = null,
    val nickname: kotlin.String? = null,
    val phoneNumber: kotlin.String? = null,
    /**
     * Premium info
     */
    val premiumFlags: PremiumFlags3? = null,
    val roles: kotlin.collections.List<Role2?>? = null,
    val status: FullStatus? = null,
    val stepsInfo: StepsInfo2? = null,
    val totalStep: kotlin.Int? = null,
    val update: kotlin.Int? = null,
    val userId: kotlin.String? = null,
    val weight: kotlin.String? = null,
    val xcoin: kotlin.Int? = null,
    val zipCode: kotlin.String? = null
  ) {
    // Writes fields in the same order as RESPONSE_FIELDS using hard-coded indices 0 to 42. Any
    // change to the constructor fields must be matched here and in RESPONSE_FIELDS together.
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], address1)
        writer.writeString(RESPONSE_FIELDS[2], address2)
        // Nested objects go through their own marshaller; a null reference writes a null object
        // instead of calling it.
        writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[4], birth)
        writer.writeString(RESPONSE_FIELDS[5], birthStr)
        writer.writeInt(RESPONSE_FIELDS[6], changePasswordDate)
        // A null list writes null, and a null element inside the list is written as a null object,
        // so list positions are kept.
        writer.writeList(RESPONSE_FIELDS[7], children) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[8], city)
        writer.writeString(RESPONSE_FIELDS[9], countryCode)
        writer.writeString(RESPONSE_FIELDS[10], countryPhoneCode)
        writer.writeInt(RESPONSE_FIELDS[11], create)
        writer.writeInt(RESPONSE_FIELDS[12], currentStep)
        writer.writeString(RESPONSE_FIELDS[13], description)
        writer.writeString(RESPONSE_FIELDS[14], emailAddress)
        // Enums go out as their rawValue string because the matching fields are declared with
        // forString. A null enum writes null.
        writer.writeString(RESPONSE_FIELDS[15], emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[16], emailConsent)
        // The cast is needed because writeCustom takes a CustomTypeField, and index 17 is built
        // with forCustomType as CustomType.JSON. Pointing this index at a plain field would make
        // the cast throw at runtime.
        writer.writeCustom(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField, extra)
        writer.writeString(RESPONSE_FIELDS[18], faxNumber)
        writer.writeObject(RESPONSE_FIELDS[19], file?.marshaller())
        writer.writeString(RESPONSE_FIELDS[20], firstName)
        writer.writeString(RESPONSE_FIELDS[21], gender?.rawValue)
        writer.writeString(RESPONSE_FIELDS[22], height)
        // Same cast rule as for extra: index 23 is built with forCustomType as CustomType.ID, so
        // id goes through the custom type path rather than writeString.
        writer.writeCustom(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[24], lastLoginDate)
        writer.writeString(RESPONSE_FIELDS[25], lastName)
        writer.writeInt(RESPONSE_FIELDS[26], loginFailCount)
        writer.writeString(RESPONSE_FIELDS[27], mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[28], mobilePhoneNumberInternational)
        writer.writeString(RESPONSE_FIELDS[29], mobilePhoneNumberNational)
        writer.writeString(RESPONSE_FIELDS[30], name)
        writer.writeString(RESPONSE_FIELDS[31], nickname)
        writer.writeString(RESPONSE_FIELDS[32], phoneNumber)
        writer.writeObject(RESPONSE_FIELDS[33], premiumFlags?.marshaller())
        writer.writeList(RESPONSE_FIELDS[34], roles) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[35], status?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[36], stepsInfo?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[37], totalStep)
        writer.writeInt(RESPONSE_FIELDS[38], update)
        writer.writeString(RESPONSE_FIELDS[39], userId)
        writer.writeString(RESPONSE_FIELDS[40], weight)
        writer.writeInt(RESPONSE_FIELDS[41], xcoin)
        writer.writeString(RESPONSE_FIELDS[42], zipCode)
      }
    }

    companion object {
      /**
       * Entry order is load-bearing: marshaller() addresses these fields by index, so inserting,
       * removing or reordering an entry here shifts every later field onto the wrong value. Only
       * __typename is declared non-nullable; all other fields are optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forString("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("emailConsent", "emailConsent", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("gender", "gender", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
        ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null, true, null),
        ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forString("status", "status", null, true, null),
        ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("update", "update", null, true, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null)
      )
    }
  }

  companion object {
    /**
     * Variable types here must match the constructor: the four non-null String parameters map to
     * String!, and the three Input parameters map to nullable Int and String. The selection has no
     * sub-fields, so the server result is a single nullable Boolean.
     */
    val QUERY_DOCUMENT: kotlin.String = """
        |mutation SignUpWithEmailAndPhoneV2(${'$'}countryPhoneCode: String!, ${'$'}emailAddress: String!, ${'$'}emailConsent: Int, ${'$'}firstName: String, ${'$'}lastName: String, ${'$'}name: String!, ${'$'}phoneNumber: String!) {
        |  signUpWithEmailAndPhoneV2(countryPhoneCode: ${'$'}countryPhoneCode, emailAddress: ${'$'}emailAddress, emailConsent: ${'$'}emailConsent, firstName: ${'$'}firstName, lastName: ${'$'}lastName, name: ${'$'}name, phoneNumber: ${'$'}phoneNumber)
        |}
        """.trimMargin()

    /**
     * The name returned here must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "SignUpWithEmailAndPhoneV2"
    }
  }
}
