/*
 * Defines a GraphQL sign-up mutation for the Apollo client. It sends four required string
 * variables (country phone code, phone number, name, email address) and turns the server's
 * signUpWithEmail object into a typed SignUpWithEmail instance. One shared RESPONSE_FIELDS table
 * drives both directions: invoke reads each field by index through a ResponseReader, and
 * marshaller writes the same indices back through a writer. Nested file, roles, children and
 * contacts values are built and written by their own types' reader constructors and marshaller()
 * calls. The table order, the reader, the writer and the QUERY_DOCUMENT selection must all be
 * changed together.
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
 * The four constructor values are private and non-null, matching the four String! variables
 * declared in QUERY_DOCUMENT. Data serves as both the raw result type and the wrapped result type
 * of the Mutation.
 */
class SignUpWithEmailMutation(
  private val countryPhoneCode: String,
  private val phoneNumber: String,
  private val name: String,
  private val emailAddress: String
) : Mutation<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Data, com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * Holds one signUpWithEmail response object with 38 properties, indexed 0 to 37 in
   * RESPONSE_FIELDS. Only __typename is non-null, because it is the only entry built with the
   * optional flag false. Every other property may be null when the server omits it or returns
   * null.
   */
  public class SignUpWithEmail(
    public val __typename: String,
    public val id: String?,
    public val userId: String?,
    public val name: String?,
    public val nickname: String?,
    public val gender: Gender?,
    public val birth: Int?,
    public val birthStr: String?,
    public val weight: String?,
    public val height: String?,
    public val firstName: String?,
    public val lastName: String?,
    public val countryCode: String?,
    public val city: String?,
    public val address1: String?,
    public val address2: String?,
    public val zipCode: String?,
    public val emailAddress: String?,
    public val countryPhoneCode: String?,
    public val phoneNumber: String?,
    public val mobilePhoneNumber: String?,
    public val faxNumber: String?,
    public val emailConfirm: YesOrNo?,
    public val description: String?,
    public val status: FullStatus?,
    public val file: File?,
    public val lastLoginDate: Int?,
    public val changePasswordDate: Int?,
    public val loginFailCount: Int?,
    public val extra: Any?,
    public val xcoin: Int?,
    public val currentStep: Int?,
    public val totalStep: Int?,
    public val create: Int?,
    public val update: Int?,
    public val roles: List<Role?>?,
    public val children: List<Child?>?,
    public val contacts: List<Contact2?>?
  ) {
    /**
     * Folds all 38 properties into one Int in declaration order, using the usual 31-multiplier
     * scheme, and counts each null property as 0. Int overflow wraps silently, which is expected.
     * For example, with __typename hash h and every other property null, the result is h times 31
     * to the 37th power, wrapped to 32 bits. The lists are hashed by their contents.
     */
    public open override fun hashCode(): Int {
      var __result = __typename.hashCode()
      // If id is null, this step only shifts the running value: h becomes 31 * h + 0.
      __result = 31 * __result + (id?.hashCode() ?: 0)
      __result = 31 * __result + (userId?.hashCode() ?: 0)
      __result = 31 * __result + (name?.hashCode() ?: 0)
      __result = 31 * __result + (nickname?.hashCode() ?: 0)
      __result = 31 * __result + (gender?.hashCode() ?: 0)
      __result = 31 * __result + (birth?.hashCode() ?: 0)
      __result = 31 * __result + (birthStr?.hashCode() ?: 0)
      __result = 31 * __result + (weight?.hashCode() ?: 0)
      __result = 31 * __result + (height?.hashCode() ?: 0)
      __result = 31 * __result + (firstName?.hashCode() ?: 0)
      __result = 31 * __result + (lastName?.hashCode() ?: 0)
      __result = 31 * __result + (countryCode?.hashCode() ?: 0)
      __result = 31 * __result + (city?.hashCode() ?: 0)
      __result = 31 * __result + (address1?.hashCode() ?: 0)
      __result = 31 * __result + (address2?.hashCode() ?: 0)
      __result = 31 * __result + (zipCode?.hashCode() ?: 0)
      __result = 31 * __result + (emailAddress?.hashCode() ?: 0)
      __result = 31 * __result + (countryPhoneCode?.hashCode() ?: 0)
      __result = 31 * __result + (phoneNumber?.hashCode() ?: 0)
      __result = 31 * __result + (mobilePhoneNumber?.hashCode() ?: 0)
      __result = 31 * __result + (faxNumber?.hashCode() ?: 0)
      __result = 31 * __result + (emailConfirm?.hashCode() ?: 0)
      __result = 31 * __result + (description?.hashCode() ?: 0)
      __result = 31 * __result + (status?.hashCode() ?: 0)
      __result = 31 * __result + (file?.hashCode() ?: 0)
      __result = 31 * __result + (lastLoginDate?.hashCode() ?: 0)
      __result = 31 * __result + (changePasswordDate?.hashCode() ?: 0)
      __result = 31 * __result + (loginFailCount?.hashCode() ?: 0)
      __result = 31 * __result + (extra?.hashCode() ?: 0)
      __result = 31 * __result + (xcoin?.hashCode() ?: 0)
      __result = 31 * __result + (currentStep?.hashCode() ?: 0)
      __result = 31 * __result + (totalStep?.hashCode() ?: 0)
      __result = 31 * __result + (create?.hashCode() ?: 0)
      __result = 31 * __result + (update?.hashCode() ?: 0)
      __result = 31 * __result + (roles?.hashCode() ?: 0)
      __result = 31 * __result + (children?.hashCode() ?: 0)
      __result = 31 * __result + (contacts?.hashCode() ?: 0)
      return __result
    }

    /**
     * Returns a lambda rather than writing at once, so fields are emitted only when Apollo hands
     * it a writer. Each write uses the same RESPONSE_FIELDS index that invoke reads from. A
     * property moved in the table without updating both places would be written under the wrong
     * field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id entry was built with forCustomType, so this cast succeeds. If index 1 ever holds a
      // different field kind, the cast throws ClassCastException at write time.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
      // Enums go out as their rawValue string, and a null gender writes null. This mirrors invoke,
      // which reads a string and converts it back through Gender.safeValueOf.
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
      // Same enum-to-rawValue rule, applied to emailConfirm.
      writer.writeString(RESPONSE_FIELDS[22], emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], description)
      writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
      // A null file gives a null marshaller here, so writeObject receives null instead of a nested
      // object.
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      // extra sits at index 29, built with CustomType.JSON, so the same custom-field cast rule as
      // for id applies.
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      // If the value handed to the lambda is null, the safe call skips the loop and nothing is
      // written. A null element inside the list is passed to writeObject as null, so list
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
          value?.forEach { value_ ->
              listItemWriter.writeObject(value_?.marshaller())
          }
      }
      // Same list handling as roles, applied to children at index 36.
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
          value?.forEach { value_ ->
              listItemWriter.writeObject(value_?.marshaller())
          }
      }
      // Same list handling for contacts at index 37, whose elements are Contact2 objects.
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
          value?.forEach { value_ ->
              listItemWriter.writeObject(value_?.marshaller())
          }
      }
    }

    /**
     * Shares the field table and the reading entry points between marshaller, Mapper and direct
     * SignUpWithEmail(reader) calls.
     */
    public companion object {
      /**
       * Each entry gives the response name, the field name, no arguments, the optional flag and no
       * conditions. An entry's position is the index both invoke and marshaller use. Adding a
       * field means appending an entry here, a property, a read, a write and a line in
       * QUERY_DOCUMENT. Inserting in the middle shifts every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null),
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
          ResponseField.forCustomType("extra", "extra", null, true,
          CustomType.JSON, null),
          ResponseField.forInt("xcoin", "xcoin", null, true, null),
          ResponseField.forInt("currentStep", "currentStep", null, true, null),
          ResponseField.forInt("totalStep", "totalStep", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forList("contacts", "contacts", null, true, null))

      /**
       * Wraps invoke in the ResponseFieldMapper interface. Callers that need a mapper and callers
       * that pass a reader directly therefore go through one parsing path.
       */
      public fun Mapper(): ResponseFieldMapper<SignUpWithEmail> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * reader.run makes the read calls below resolve on this reader. __typename is forced with
       * !!, so a response lacking it throws NullPointerException instead of producing an object.
       * All other fields accept null.
       */
      public operator fun invoke(reader: ResponseReader): SignUpWithEmail = reader.run {
        // Named arguments tie each property to its table index, so the constructor's parameter
        // order does not have to match the read order.
        SignUpWithEmail(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          userId = readString(RESPONSE_FIELDS[2]),
          name = readString(RESPONSE_FIELDS[3]),
          nickname = readString(RESPONSE_FIELDS[4]),
          gender = readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
          birth = readInt(RESPONSE_FIELDS[6]),
          birthStr = readString(RESPONSE_FIELDS[7]),
          weight = readString(RESPONSE_FIELDS[8]),
          height = readString(RESPONSE_FIELDS[9]),
          firstName = readString(RESPONSE_FIELDS[10]),
          lastName = readString(RESPONSE_FIELDS[11]),
          countryCode = readString(RESPONSE_FIELDS[12]),
          city = readString(RESPONSE_FIELDS[13]),
          address1 = readString(RESPONSE_FIELDS[14]),
          address2 = readString(RESPONSE_FIELDS[15]),
          zipCode = readString(RESPONSE_FIELDS[16]),
          emailAddress = readString(RESPONSE_FIELDS[17]),
          countryPhoneCode = readString(RESPONSE_FIELDS[18]),
          phoneNumber = readString(RESPONSE_FIELDS[19]),
          mobilePhoneNumber = readString(RESPONSE_FIELDS[20]),
          faxNumber = readString(RESPONSE_FIELDS[21]),
          emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
          description = readString(RESPONSE_FIELDS[23]),
          status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
          file = readObject<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.File>(RESPONSE_FIELDS[25]) { reader ->
            com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.File(reader)
          },
          lastLoginDate = readInt(RESPONSE_FIELDS[26]),
          changePasswordDate = readInt(RESPONSE_FIELDS[27]),
          loginFailCount = readInt(RESPONSE_FIELDS[28]),
          extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
          xcoin = readInt(RESPONSE_FIELDS[30]),
          currentStep = readInt(RESPONSE_FIELDS[31]),
          totalStep = readInt(RESPONSE_FIELDS[32]),
          create = readInt(RESPONSE_FIELDS[33]),
          update = readInt(RESPONSE_FIELDS[34]),
          roles = readList<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role>(RESPONSE_FIELDS[35]) { reader ->
              reader.readObject<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role> { reader ->
                com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Role(reader) } },
          children = readList<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child>(RESPONSE_FIELDS[36]) { reader ->
              reader.readObject<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child> { reader ->
                com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Child(reader) } },
          contacts = readList<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact2>(RESPONSE_FIELDS[37]) { reader ->
              reader.readObject<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact2> { reader ->
                com.telvanex.xplorao2o.queries.sign.SignUpWithEmailMutation.Contact2(reader) }
              }
        )
      }
    }
  }

  /**
   * QUERY_DOCUMENT uses ${'$'} to emit a literal dollar sign, so Kotlin does not treat the
   * variables as string templates: ${'$'}name becomes $name in the sent text. Its top-level
   * selection lists the same 38 fields in RESPONSE_FIELDS order. The nested blocks for file,
   * roles, children and contacts select the fields that File, Role, Child and Contact2 read.
   */
  public companion object {
    /**
     * The GraphQL query string to execute.
     */
    public val QUERY_DOCUMENT: String = "mutation SignUpWithEmail(${'$'}countryPhoneCode: String!, ${'$'}phoneNumber: String!, ${'$'}name: String!, ${'$'}emailAddress: String!) {\n" +
        "  signUpWithEmail(input: {countryPhoneCode: ${'$'}countryPhoneCode, phoneNumber: ${'$'}phoneNumber, name: ${'$'}name, emailAddress: ${'$'}emailAddress}) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    userId\n" +
        "    name\n" +
        "    nickname\n" +
        "    gender\n" +
        "    birth\n" +
        "    birthStr\n" +
        "    weight\n" +
        "    height\n" +
        "    firstName\n" +
        "    lastName\n" +
        "    countryCode\n" +
        "    city\n" +
        "    address1\n" +
        "    address2\n" +
        "    zipCode\n" +
        "    emailAddress\n" +
        "    countryPhoneCode\n" +
        "    phoneNumber\n" +
        "    mobilePhoneNumber\n" +
        "    faxNumber\n" +
        "    emailConfirm\n" +
        "    description\n" +
        "    status\n" +
        "    file {\n" +
        "      __typename\n" +
        "      id\n" +
        "      thumbnail\n" +
        "    }\n" +
        "    lastLoginDate\n" +
        "    changePasswordDate\n" +
        "    loginFailCount\n" +
        "    extra\n" +
        "    xcoin\n" +
        "    currentStep\n" +
        "    totalStep\n" +
        "    create\n" +
        "    update\n" +
        "    roles {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      url\n" +
        "      description\n" +
        "      sort\n" +
        "      level\n" +
        "      status\n" +
        "    }\n" +
        "    children {\n" +
        "      __typename\n" +
        "      id\n" +
        "      familyId\n" +
        "      name\n" +
        "      nickname\n" +
        "      gender\n" +
        "    }\n" +
        "    contacts {\n" +
        "      __typename\n" +
        "      id\n" +
        "      familyId\n" +
        "      name\n" +
        "      nickname\n" +
        "      gender\n" +
        "      countryCode\n" +
        "      countryPhoneCode\n" +
        "      phoneNumber\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The returned name must equal the operation name after "mutation" in QUERY_DOCUMENT, which is
     * SignUpWithEmail.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "SignUpWithEmail"
    }
  }
}
