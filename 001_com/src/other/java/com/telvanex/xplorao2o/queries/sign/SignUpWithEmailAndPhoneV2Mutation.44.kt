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

// The nested Ward type marshals itself to and parses itself from a response.
class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  companion object {
    /**
     * Operation name must equal the name in QUERY_DOCUMENT, "SignUpWithEmailAndPhoneV2".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignUpWithEmailAndPhoneV2"
    }

    /**
     * The selection set here must list the same fields as RESPONSE_FIELDS. A field added here but
     * not in the array is never read, and a field in the array but not selected always reads as
     * null. $device is declared as a variable but never passed to the signUpWithEmailAndPhoneV2
     * field.
     */
    val QUERY_DOCUMENT: String =
        "mutation SignUpWithEmailAndPhoneV2(${'$'}signUpWithEmailAndPhoneRequestDto: SignUpWithEmailAndPhoneRequestDto!, ${'$'}mobileNumber: Boolean, ${'$'}device: String!) {\n" +
        "  signUpWithEmailAndPhoneV2(signUpWithEmailAndPhoneRequestDto: ${'$'}signUpWithEmailAndPhoneRequestDto, mobileNumber: ${'$'}mobileNumber) {\n" +
        "    __typename\n" +
        "    address1\n" +
        "    address2\n" +
        "    avatar {\n" +
        "      __typename\n" +
        "      userId\n" +
        "      id\n" +
        "      fileUrl\n" +
        "      filePath\n" +
        "      contentType\n" +
        "      imageDescription\n" +
        "      description\n" +
        "    }\n" +
        "    birth\n" +
        "    birthStr\n" +
        "    changePasswordDate\n" +
        "    children {\n" +
        "      __typename\n" +
        "      name\n" +
        "      birth\n" +
        "      birthStr\n" +
        "      gender\n" +
        "      height\n" +
        "      weight\n" +
        "      description\n" +
        "      userId\n" +
        "      stateId\n" +
        "      personId\n" +
        "      status\n" +
        "    }\n" +
        "    city\n" +
        "    contacts {\n" +
        "      __typename\n" +
        "      id\n" +
        "      userId\n" +
        "      name\n" +
        "      yearOfBirth\n" +
        "      image\n" +
        "      modificationDate\n" +
        "      email\n" +
        "      phoneNumber\n" +
        "      postalAddress\n" +
        "      currentCity\n" +
        "      category\n" +
        "      description\n" +
        "      extra\n" +
        "      status\n" +
        "    }\n" +
        "    countryCode\n" +
        "    countryPhoneCode\n" +
        "    create\n" +
        "    currentStep\n" +
        "    description\n" +
        "    emailAddress\n" +
        "    emailConfirm\n" +
        "    emailConsent\n" +
        "    extra\n" +
        "    faxNumber\n" +
        "    file {\n" +
        "      __typename\n" +
        "      id\n" +
        "      category\n" +
        "      subCategory\n" +
        "      fileName\n" +
        "      fileUrl\n" +
        "      filePath\n" +
        "      contentType\n" +
        "      imageDescription\n" +
        "      description\n" +
        "    }\n" +
        "    firstName\n" +
        "    gender\n" +
        "    height\n" +
        "    id\n" +
        "    lastLoginDate\n" +
        "    lastName\n" +
        "    loginFailCount\n" +
        "    mobilePhoneNumber\n" +
        "    mobilePhoneNumberInternational\n" +
        "    mobilePhoneNumberNational\n" +
        "    name\n" +
        "    nickname\n" +
        "    phoneNumber\n" +
        "    premiumFlags {\n" +
        "      __typename\n" +
        "      premiumUser\n" +
        "      xCoinEnabled\n" +
        "    }\n" +
        "    roles {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      description\n" +
        "    }\n" +
        "    status\n" +
        "    stepsInfo {\n" +
        "      __typename\n" +
        "      plan {\n" +
        "        __typename\n" +
        "        currentStep\n" +
        "        currentStream\n" +
        "        desc\n" +
        "        lat\n" +
        "        lng\n" +
        "        incident\n" +
        "        establishments\n" +
        "        airport\n" +
        "        diglib\n" +
        "        street\n" +
        "        external\n" +
        "        rotationDegree\n" +
        "        radius\n" +
        "        x\n" +
        "        y\n" +
        "        z\n" +
        "        nextLat\n" +
        "        nextLng\n" +
        "        linkedTo\n" +
        "      }\n" +
        "      totalStep\n" +
        "      userId\n" +
        "      userProfileId\n" +
        "      create\n" +
        "      update\n" +
        "      id\n" +
        "    }\n" +
        "    totalStep\n" +
        "    update\n" +
        "    userId\n" +
        "    weight\n" +
        "    xcoin\n" +
        "    zipCode\n" +
        "  }\n" +
        "}"
  }

  /**
   * One signed-up user record from the signUpWithEmailAndPhoneV2 result. Constructor parameter
   * order matches the RESPONSE_FIELDS indices, and invoke passes arguments positionally.
   */
  class Ward(
    val __typename: String,

    val address1: String?,

    val address2: String?,

    val avatar: Avatar2?,

    val birth: Int?,

    val birthStr: String?,

    val changePasswordDate: Int?,

    val children: List<Child1?>?,

    val city: String?,

    val contacts: List<Contact1?>?,

    val countryCode: String?,

    val countryPhoneCode: String?,

    val create: Int?,

    val currentStep: Int?,

    val description: String?,

    val emailAddress: String?,

    val emailConfirm: YesOrNo?,

    val emailConsent: String?,

    val extra: Any?,

    val faxNumber: String?,

    val file: File2?,

    val firstName: String?,

    val gender: Gender?,

    val height: String?,

    val id: String?,

    val lastLoginDate: Int?,

    val lastName: String?,

    val loginFailCount: Int?,

    val mobilePhoneNumber: String?,

    val mobilePhoneNumberInternational: String?,

    val mobilePhoneNumberNational: String?,

    val name: String?,

    val nickname: String?,

    val phoneNumber: String?,

    val premiumFlags: PremiumFlags2?,

    val roles: List<Role1?>?,

    val status: FullStatus?,

    val stepsInfo: StepsInfo1?,

    val totalStep: Int?,

    val update: Int?,

    val userId: String?,

    val weight: String?,

    val xcoin: Int?,

    val zipCode: String?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, so a Ward written here and
     * read back yields the same values. Null nested objects are passed as null marshallers, and
     * enums are written by rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], address1)
      writer.writeString(RESPONSE_FIELDS[2], address2)
      writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], birth)
      writer.writeString(RESPONSE_FIELDS[5], birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], changePasswordDate)
      // A null children list reaches the lambda as null and writes nothing through forEach. A null
      // element inside the list is written as a null object rather than dropped, which keeps list
      // positions intact.
      writer.writeList(RESPONSE_FIELDS[7], children) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], city)
      writer.writeList(RESPONSE_FIELDS[9], contacts) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], countryCode)
      writer.writeString(RESPONSE_FIELDS[11], countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], create)
      writer.writeInt(RESPONSE_FIELDS[13], currentStep)
      writer.writeString(RESPONSE_FIELDS[14], description)
      writer.writeString(RESPONSE_FIELDS[15], emailAddress)
      // Enums go out as their rawValue string, the same form invoke reads back, and a null enum
      // writes null.
      writer.writeString(RESPONSE_FIELDS[16], emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], emailConsent)
      // The cast mirrors the one in invoke; index 18 must stay a forCustomType field.
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, extra)
      writer.writeString(RESPONSE_FIELDS[19], faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], firstName)
      writer.writeString(RESPONSE_FIELDS[22], gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], height)
      // Index 24 must likewise stay a custom-type field or this cast fails.
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], lastName)
      writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], name)
      writer.writeString(RESPONSE_FIELDS[32], nickname)
      writer.writeString(RESPONSE_FIELDS[33], phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[36], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], update)
      writer.writeString(RESPONSE_FIELDS[40], userId)
      writer.writeString(RESPONSE_FIELDS[41], weight)
      writer.writeInt(RESPONSE_FIELDS[42], xcoin)
      writer.writeString(RESPONSE_FIELDS[43], zipCode)
    }

    /**
     * Field descriptors are shared by every Ward instance. Their names match the response keys
     * exactly, with no aliases and no arguments.
     */
    companion object {
      /**
       * The only field declared non-nullable, which is the flag false. Every other field passes
       * true.
       */
      private val __typename: ResponseField = ResponseField.forString("__typename", "__typename", null,
          false, emptyList())

      private val __address1: ResponseField = ResponseField.forString("address1", "address1", null, true,
          emptyList())

      private val __address2: ResponseField = ResponseField.forString("address2", "address2", null, true,
          emptyList())

      private val __avatar: ResponseField = ResponseField.forObject("avatar", "avatar", null, true, emptyList(
      ))

      private val __birth: ResponseField = ResponseField.forInt("birth", "birth", null, true, emptyList(
      ))

      private val __birthStr: ResponseField = ResponseField.forString("birthStr", "birthStr", null, true,
          emptyList())

      private val __changePasswordDate: ResponseField = ResponseField.forInt("changePasswordDate",
          "changePasswordDate", null, true, emptyList())

      private val __children: ResponseField = ResponseField.forList("children", "children", null, true,
          emptyList())

      private val __city: ResponseField = ResponseField.forString("city", "city", null, true, emptyList(
      ))

      private val __contacts: ResponseField = ResponseField.forList("contacts", "contacts", null, true,
          emptyList())

      private val __countryCode: ResponseField = ResponseField.forString("countryCode", "countryCode",
          null, true, emptyList())

      private val __countryPhoneCode: ResponseField = ResponseField.forString("countryPhoneCode",
          "countryPhoneCode", null, true, emptyList())

      private val __create: ResponseField = ResponseField.forInt("create", "create", null, true,
          emptyList())

      private val __currentStep: ResponseField = ResponseField.forInt("currentStep", "currentStep", null,
          true, emptyList())

      private val __description: ResponseField = ResponseField.forString("description", "description",
          null, true, emptyList())

      private val __emailAddress: ResponseField = ResponseField.forString("emailAddress", "emailAddress",
          null, true, emptyList())

      private val __emailConfirm: ResponseField = ResponseField.forEnum("emailConfirm", "emailConfirm",
          null, true, emptyList())

      private val __emailConsent: ResponseField = ResponseField.forString("emailConsent", "emailConsent",
          null, true, emptyList())

      /**
       * extra is bound to CustomType.DYNAMIC_ARRAY. Whatever adapter is registered for that type
       * decides what Any value comes out in invoke.
       */
      private val __extra: ResponseField = ResponseField.forCustomType("extra", "extra", null, true,
          CustomType.DYNAMIC_ARRAY, emptyList())

      private val __faxNumber: ResponseField = ResponseField.forString("faxNumber", "faxNumber", null,
          true, emptyList())

      private val __file: ResponseField = ResponseField.forObject("file", "file", null, true, emptyList(
      ))

      private val __firstName: ResponseField = ResponseField.forString("firstName", "firstName", null,
          true, emptyList())

      private val __gender: ResponseField = ResponseField.forEnum("gender", "gender", null, true,
          emptyList())

      private val __height: ResponseField = ResponseField.forString("height", "height", null, true,
          emptyList())

      /**
       * id uses CustomType.ANY, although invoke treats the value as String.
       */
      private val __id: ResponseField = ResponseField.forCustomType("id", "id", null, true,
          CustomType.ANY, emptyList())

      private val __lastLoginDate: ResponseField = ResponseField.forInt("lastLoginDate", "lastLoginDate",
          null, true, emptyList())

      private val __lastName: ResponseField = ResponseField.forString("lastName", "lastName", null, true,
          emptyList())

      private val __loginFailCount: ResponseField = ResponseField.forInt("loginFailCount",
          "loginFailCount", null, true, emptyList())

      private val __mobilePhoneNumber: ResponseField = ResponseField.forString("mobilePhoneNumber",
          "mobilePhoneNumber", null, true, emptyList())

      private val __mobilePhoneNumberInternational: ResponseField =
          ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
          true, emptyList())

      private val __mobilePhoneNumberNational: ResponseField =
          ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true,
          emptyList())

      private val __name: ResponseField = ResponseField.forString("name", "name", null, true, emptyList(
      ))

      private val __nickname: ResponseField = ResponseField.forString("nickname", "nickname", null, true,
          emptyList())

      private val __phoneNumber: ResponseField = ResponseField.forString("phoneNumber", "phoneNumber",
          null, true, emptyList())

      private val __premiumFlags: ResponseField = ResponseField.forObject("premiumFlags", "premiumFlags",
          null, true, emptyList())

      private val __roles: ResponseField = ResponseField.forList("roles", "roles", null, true,
          emptyList())

      private val __status: ResponseField = ResponseField.forEnum("status", "status", null, true,
          emptyList())

      private val __stepsInfo: ResponseField = ResponseField.forObject("stepsInfo", "stepsInfo", null,
          true, emptyList())

      private val __totalStep: ResponseField = ResponseField.forInt("totalStep", "totalStep", null, true,
          emptyList())

      private val __update: ResponseField = ResponseField.forInt("update", "update", null, true,
          emptyList())

      private val __userId: ResponseField = ResponseField.forString("userId", "userId", null, true,
          emptyList())

      private val __weight: ResponseField = ResponseField.forString("weight", "weight", null, true,
          emptyList())

      private val __xcoin: ResponseField = ResponseField.forInt("xcoin", "xcoin", null, true,
          emptyList())

      private val __zipCode: ResponseField = ResponseField.forString("zipCode", "zipCode", null, true,
          emptyList())

      /**
       * Order is the wire contract: marshaller writes and invoke reads by index, so index 0 is
       * __typename and 43 is zipCode. Inserting, removing or reordering an entry shifts every
       * later index and silently pairs fields with the wrong values in both directions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(__typename, __address1, __address2,
          __avatar, __birth, __birthStr, __changePasswordDate, __children, __city, __contacts,
          __countryCode, __countryPhoneCode, __create, __currentStep, __description, __emailAddress,
          __emailConfirm, __emailConsent, __extra, __faxNumber, __file, __firstName, __gender, __height,
          __id, __lastLoginDate, __lastName, __loginFailCount, __mobilePhoneNumber,
          __mobilePhoneNumberInternational, __mobilePhoneNumberNational, __name, __nickname, __phoneNumber,
          __premiumFlags, __roles, __status, __stepsInfo, __totalStep, __update, __userId, __weight,
          __xcoin, __zipCode)

      /**
       * Builds a Ward from one response object. Only __typename is non-null; every other field
       * reads as null when the response omits it or sends null. Nested objects and lists are built
       * through their own reader constructors.
       */
      operator fun invoke(reader: ResponseReader): Ward = reader.run {
        // The !! throws if __typename is missing, matching the non-nullable forString declaration
        // above; every other read tolerates null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address1 = readString(RESPONSE_FIELDS[1])
        val address2 = readString(RESPONSE_FIELDS[2])
        val avatar = readObject<Avatar2>(RESPONSE_FIELDS[3]) { objectReader ->
          Avatar2(objectReader)
        }
        val birth = readInt(RESPONSE_FIELDS[4])
        val birthStr = readString(RESPONSE_FIELDS[5])
        val changePasswordDate = readInt(RESPONSE_FIELDS[6])
        // readList yields null for a missing list. Each item goes through readObject, so a null
        // entry inside the list stays null, which is why the type is List<Child1?>?.
        val children = readList<Child1>(RESPONSE_FIELDS[7]) { listItemReader ->
          listItemReader.readObject<Child1> { objectReader ->
            Child1(objectReader)
          }
        }
        val city = readString(RESPONSE_FIELDS[8])
        val contacts = readList<Contact1>(RESPONSE_FIELDS[9]) { listItemReader ->
          listItemReader.readObject<Contact1> { objectReader ->
            Contact1(objectReader)
          }
        }
        val countryCode = readString(RESPONSE_FIELDS[10])
        val countryPhoneCode = readString(RESPONSE_FIELDS[11])
        val create = readInt(RESPONSE_FIELDS[12])
        val currentStep = readInt(RESPONSE_FIELDS[13])
        val description = readString(RESPONSE_FIELDS[14])
        val emailAddress = readString(RESPONSE_FIELDS[15])
        // A null string skips the enum lookup, so emailConfirm stays null. A non-null string goes
        // through YesOrNo.safeValueOf, so a value this client does not know is handled there and
        // never reaches valueOf.
        val emailConfirm = readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = readString(RESPONSE_FIELDS[17])
        // The field must be cast to CustomTypeField because RESPONSE_FIELDS is typed as the base
        // ResponseField. The cast only holds because index 18 was built with forCustomType; moving
        // it breaks with a ClassCastException at read time.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField)
        val faxNumber = readString(RESPONSE_FIELDS[19])
        val file = readObject<File2>(RESPONSE_FIELDS[20]) { objectReader ->
          File2(objectReader)
        }
        val firstName = readString(RESPONSE_FIELDS[21])
        // Same pattern as emailConfirm: a null string gives a null gender, and any string is
        // mapped through Gender.safeValueOf.
        val gender = readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) }
        val height = readString(RESPONSE_FIELDS[23])
        // id is declared as CustomType.ANY but read here as String, while marshaller writes it
        // back with writeCustom. Both sides must agree on index 24 staying a custom-type field.
        val id = readCustomType<String>(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField)
        val lastLoginDate = readInt(RESPONSE_FIELDS[25])
        val lastName = readString(RESPONSE_FIELDS[26])
        val loginFailCount = readInt(RESPONSE_FIELDS[27])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[29])
        val mobilePhoneNumberNational = readString(RESPONSE_FIELDS[30])
        val name = readString(RESPONSE_FIELDS[31])
        val nickname = readString(RESPONSE_FIELDS[32])
        val phoneNumber = readString(RESPONSE_FIELDS[33])
        val premiumFlags = readObject<PremiumFlags2>(RESPONSE_FIELDS[34]) { objectReader ->
          PremiumFlags2(objectReader)
        }
        val roles = readList<Role1>(RESPONSE_FIELDS[35]) { listItemReader ->
          listItemReader.readObject<Role1> { objectReader ->
            Role1(objectReader)
          }
        }
        // Same pattern for status through FullStatus.safeValueOf.
        val status = readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = readObject<StepsInfo1>(RESPONSE_FIELDS[37]) { objectReader ->
          StepsInfo1(objectReader)
        }
        val totalStep = readInt(RESPONSE_FIELDS[38])
        val update = readInt(RESPONSE_FIELDS[39])
        val userId = readString(RESPONSE_FIELDS[40])
        val weight = readString(RESPONSE_FIELDS[41])
        val xcoin = readInt(RESPONSE_FIELDS[42])
        val zipCode = readString(RESPONSE_FIELDS[43])
        // Arguments are positional and must follow the constructor order. Swapping two values of
        // the same type, such as two Strings, would compile and assign the wrong data.
        Ward(__typename, address1, address2, avatar, birth, birthStr, changePasswordDate, children, city,
            contacts, countryCode, countryPhoneCode, create, currentStep, description, emailAddress,
            emailConfirm, emailConsent, extra, faxNumber, file, firstName, gender, height, id,
            lastLoginDate, lastName, loginFailCount, mobilePhoneNumber, mobilePhoneNumberInternational,
            mobilePhoneNumberNational, name, nickname, phoneNumber, premiumFlags, roles, status,
            stepsInfo, totalStep, update, userId, weight, xcoin, zipCode)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so callers can parse a Ward without calling the
       * companion operator directly.
       */
      fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
