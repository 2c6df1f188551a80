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
 * The variables type is Operation.Variables, and Data is used for both the raw and the wrapped
 * result type, so the parsed response is returned without further conversion.
 */
class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  /**
   * Holds one guardian object from the response; only __typename is required, and every other
   * field is nullable.
   */
  data class Guardian(
    val __typename: String,
    val address1: String?,
    val address2: String?,
    val avatar: Avatar1?,
    val birth: Int?,
    val birthStr: String?,
    val changePasswordDate: Int?,
    val city: String?,
    val contacts: List<Contact?>?,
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
    val file: File1?,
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
    val premiumFlags: PremiumFlags?,
    val roles: List<Role?>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo?,
    val totalStep: Int?,
    val update: Int?,
    val userId: String?,
    val weight: String?,
    val xcoin: Int?,
    val zipCode: String?
  ) {
    /**
     * Writes each field at the same index invoke() reads it from; enums go out as rawValue, and
     * nested objects and lists go through their own marshallers, or as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Guardian.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Guardian.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@Guardian.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@Guardian.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@Guardian.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@Guardian.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@Guardian.changePasswordDate)
      writer.writeString(RESPONSE_FIELDS[7], this@Guardian.city)
      // A null contacts list writes no items; null elements are still written so list positions
      // are kept.
      writer.writeList(RESPONSE_FIELDS[8], this@Guardian.contacts) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[9], this@Guardian.countryCode)
      writer.writeString(RESPONSE_FIELDS[10], this@Guardian.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[11], this@Guardian.create)
      writer.writeInt(RESPONSE_FIELDS[12], this@Guardian.currentStep)
      writer.writeString(RESPONSE_FIELDS[13], this@Guardian.description)
      writer.writeString(RESPONSE_FIELDS[14], this@Guardian.emailAddress)
      writer.writeString(RESPONSE_FIELDS[15], this@Guardian.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[16], this@Guardian.emailConsent)
      // This cast must match the read side so the same custom type adapter handles the value in
      // both directions.
      writer.writeCustom(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField, this@Guardian.extra)
      writer.writeString(RESPONSE_FIELDS[18], this@Guardian.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[19], this@Guardian.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[20], this@Guardian.firstName)
      writer.writeString(RESPONSE_FIELDS[21], this@Guardian.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[22], this@Guardian.height)
      writer.writeCustom(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField, this@Guardian.id)
      writer.writeInt(RESPONSE_FIELDS[24], this@Guardian.lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[25], this@Guardian.lastName)
      writer.writeInt(RESPONSE_FIELDS[26], this@Guardian.loginFailCount)
      writer.writeString(RESPONSE_FIELDS[27], this@Guardian.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[28], this@Guardian.mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[29], this@Guardian.mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[30], this@Guardian.name)
      writer.writeString(RESPONSE_FIELDS[31], this@Guardian.nickname)
      writer.writeString(RESPONSE_FIELDS[32], this@Guardian.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[33], this@Guardian.premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[34], this@Guardian.roles) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[35], this@Guardian.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[36], this@Guardian.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[37], this@Guardian.totalStep)
      writer.writeInt(RESPONSE_FIELDS[38], this@Guardian.update)
      writer.writeString(RESPONSE_FIELDS[39], this@Guardian.userId)
      writer.writeString(RESPONSE_FIELDS[40], this@Guardian.weight)
      writer.writeInt(RESPONSE_FIELDS[41], this@Guardian.xcoin)
      writer.writeString(RESPONSE_FIELDS[42], this@Guardian.zipCode)
    }

    companion object {
      /**
       * Every index used in marshaller() and invoke() must point at the entry for the same field,
       * so adding, removing or reordering a field means shifting every later index in both methods
       * together.
       */
      private lateinit var RESPONSE_FIELDS: Array<ResponseField>

      /**
       * Wraps invoke() so the library can build a Guardian from any ResponseReader positioned on a
       * guardian object.
       */
      fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke {
        Guardian(it)
      }

      /**
       * Reads fields in the same index order the Guardian marshaller writes them; every field
       * except __typename may be null.
       */
      operator fun invoke(reader: ResponseReader): Guardian = reader.run {
        // The !! throws a NullPointerException when __typename is absent; the data class declares
        // it as a non-null String.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address1 = readString(RESPONSE_FIELDS[1])
        val address2 = readString(RESPONSE_FIELDS[2])
        val avatar = readObject<Avatar1>(RESPONSE_FIELDS[3]) { reader ->
          Avatar1(reader)
        }
        val birth = readInt(RESPONSE_FIELDS[4])
        val birthStr = readString(RESPONSE_FIELDS[5])
        val changePasswordDate = readInt(RESPONSE_FIELDS[6])
        val city = readString(RESPONSE_FIELDS[7])
        // Both the list and its elements are nullable; a null element keeps its position.
        val contacts = readList<Contact>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        }
        val countryCode = readString(RESPONSE_FIELDS[9])
        val countryPhoneCode = readString(RESPONSE_FIELDS[10])
        val create = readInt(RESPONSE_FIELDS[11])
        val currentStep = readInt(RESPONSE_FIELDS[12])
        val description = readString(RESPONSE_FIELDS[13])
        val emailAddress = readString(RESPONSE_FIELDS[14])
        // A null string stays null before safeValueOf is applied; safeValueOf handles values the
        // enum does not list.
        val emailConfirm = readString(RESPONSE_FIELDS[15])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = readString(RESPONSE_FIELDS[16])
        // The cast requires entry 17 to be a custom type field; the value arrives as Any through
        // its adapter.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField)
        val faxNumber = readString(RESPONSE_FIELDS[18])
        val file = readObject<File1>(RESPONSE_FIELDS[19]) { reader ->
          File1(reader)
        }
        val firstName = readString(RESPONSE_FIELDS[20])
        val gender = readString(RESPONSE_FIELDS[21])?.let { Gender.safeValueOf(it) }
        val height = readString(RESPONSE_FIELDS[22])
        // The cast requires entry 23 to be a custom type field; the ID value is read as a String.
        val id = readCustomType<String>(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField)
        val lastLoginDate = readInt(RESPONSE_FIELDS[24])
        val lastName = readString(RESPONSE_FIELDS[25])
        val loginFailCount = readInt(RESPONSE_FIELDS[26])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[27])
        val mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberNational = readString(RESPONSE_FIELDS[29])
        val name = readString(RESPONSE_FIELDS[30])
        val nickname = readString(RESPONSE_FIELDS[31])
        val phoneNumber = readString(RESPONSE_FIELDS[32])
        val premiumFlags = readObject<PremiumFlags>(RESPONSE_FIELDS[33]) { reader ->
          PremiumFlags(reader)
        }
        val roles = readList<Role>(RESPONSE_FIELDS[34]) { reader ->
          reader.readObject<Role> { reader ->
            Role(reader)
          }
        }
        val status = readString(RESPONSE_FIELDS[35])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = readObject<StepsInfo>(RESPONSE_FIELDS[36]) { reader ->
          StepsInfo(reader)
        }
        val totalStep = readInt(RESPONSE_FIELDS[37])
        val update = readInt(RESPONSE_FIELDS[38])
        val userId = readString(RESPONSE_FIELDS[39])
        val weight = readString(RESPONSE_FIELDS[40])
        val xcoin = readInt(RESPONSE_FIELDS[41])
        val zipCode = readString(RESPONSE_FIELDS[42])
        // Argument order must follow the constructor parameter order, which matches the read order
        // above.
        Guardian(__typename, address1, address2, avatar, birth, birthStr, changePasswordDate, city,
            contacts, countryCode, countryPhoneCode, create, currentStep, description, emailAddress,
            emailConfirm, emailConsent, extra, faxNumber, file, firstName, gender, height, id,
            lastLoginDate, lastName, loginFailCount, mobilePhoneNumber, mobilePhoneNumberInternational,
            mobilePhoneNumberNational, name, nickname, phoneNumber, premiumFlags, roles, status,
            stepsInfo, totalStep, update, userId, weight, xcoin, zipCode)
      }
    }
  }

  /**
   * Same fields as Guardian plus a children list at index 7, which shifts every later index by one
   * compared with Guardian.
   */
  data class Me(
    val __typename: String,
    val address1: String?,
    val address2: String?,
    val avatar: Avatar4?,
    val birth: Int?,
    val birthStr: String?,
    val changePasswordDate: Int?,
    val children: List<Child3?>?,
    val city: String?,
    val contacts: List<Contact3?>?,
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
    val file: File5?,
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
    val premiumFlags: PremiumFlags4?,
    val roles: List<Role3?>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo3?,
    val totalStep: Int?,
    val update: Int?,
    val userId: String?,
    val weight: String?,
    val xcoin: Int?,
    val zipCode: String?
  ) {
    /**
     * Writes fields by index in the same order invoke() reads them; enums are written as their
     * rawValue, and a null nested object or list is written as null rather than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Me.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@Me.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@Me.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@Me.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@Me.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@Me.changePasswordDate)
      // When children is null the lambda writes no items; a null element is still passed to
      // writeObject, so its position in the list is kept.
      writer.writeList(RESPONSE_FIELDS[7], this@Me.children) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], this@Me.city)
      writer.writeList(RESPONSE_FIELDS[9], this@Me.contacts) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], this@Me.countryCode)
      writer.writeString(RESPONSE_FIELDS[11], this@Me.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], this@Me.create)
      writer.writeInt(RESPONSE_FIELDS[13], this@Me.currentStep)
      writer.writeString(RESPONSE_FIELDS[14], this@Me.description)
      writer.writeString(RESPONSE_FIELDS[15], this@Me.emailAddress)
      // Writing rawValue rather than the enum name keeps the output equal to the string that
      // safeValueOf accepted on read.
      writer.writeString(RESPONSE_FIELDS[16], this@Me.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], this@Me.emailConsent)
      // Must use the same CustomTypeField cast as the read side so the JSON adapter converts the
      // value back.
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, this@Me.extra)
      writer.writeString(RESPONSE_FIELDS[19], this@Me.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], this@Me.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], this@Me.firstName)
      writer.writeString(RESPONSE_FIELDS[22], this@Me.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@Me.height)
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, this@Me.id)
      writer.writeInt(RESPONSE_FIELDS[25], this@Me.lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], this@Me.lastName)
      writer.writeInt(RESPONSE_FIELDS[27], this@Me.loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], this@Me.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], this@Me.mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], this@Me.mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], this@Me.name)
      writer.writeString(RESPONSE_FIELDS[32], this@Me.nickname)
      writer.writeString(RESPONSE_FIELDS[33], this@Me.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], this@Me.premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[36], this@Me.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], this@Me.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], this@Me.totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], this@Me.update)
      writer.writeString(RESPONSE_FIELDS[40], this@Me.userId)
      writer.writeString(RESPONSE_FIELDS[41], this@Me.weight)
      writer.writeInt(RESPONSE_FIELDS[42], this@Me.xcoin)
      writer.writeString(RESPONSE_FIELDS[43], this@Me.zipCode)
    }

    companion object {
      /**
       * Entry order is the contract: index 0 is __typename, the only non-nullable field, and each
       * later index matches the same field in marshaller() and invoke(). Children sits at index 7,
       * so every field after it is one index higher than in Guardian, for example city is 8 here
       * and 7 there.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("address1", "address1", null, true, null),
          ResponseField.forString("address2", "address2", null, true, null),
          ResponseField.forObject("avatar", "avatar", null, true, null),
          ResponseField.forInt("birth", "birth", null, true, null),
          ResponseField.forString("birthStr", "birthStr", null, true, null),
          ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forString("city", "city", null, true, null),
          ResponseField.forList("contacts", "contacts", null, true, null),
          ResponseField.forString("countryCode", "countryCode", null, true, null),
          ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("currentStep", "currentStep", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("emailAddress", "emailAddress", null, true, null),
          ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
          ResponseField.forString("emailConsent", "emailConsent", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
          ResponseField.forString("faxNumber", "faxNumber", null, true, null),
          ResponseField.forObject("file", "file", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forEnum("gender", "gender", null, true, null),
          ResponseField.forString("height", "height", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
          ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
          ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
              true, null),
          ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
          ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
          ResponseField.forInt("totalStep", "totalStep", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forString("userId", "userId", null, true, null),
          ResponseField.forString("weight", "weight", null, true, null),
          ResponseField.forInt("xcoin", "xcoin", null, true, null),
          ResponseField.forString("zipCode", "zipCode", null, true, null)
          )

      /**
       * Wraps invoke() so the library can build a Me from any ResponseReader positioned on a me
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke {
        Me(it)
      }

      /**
       * Reads fields in the same index order the marshaller writes them, so a Me written by
       * marshaller() and read back gives equal field values.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        // The !! throws a NullPointerException when the response has no __typename, matching the
        // non-nullable entry at index 0; every other field may come back null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address1 = readString(RESPONSE_FIELDS[1])
        val address2 = readString(RESPONSE_FIELDS[2])
        val avatar = readObject<Avatar4>(RESPONSE_FIELDS[3]) { reader ->
          Avatar4(reader)
        }
        val birth = readInt(RESPONSE_FIELDS[4])
        val birthStr = readString(RESPONSE_FIELDS[5])
        val changePasswordDate = readInt(RESPONSE_FIELDS[6])
        // The outer list and each element are both nullable, so a missing list gives null and a
        // null element stays null at its position instead of being dropped.
        val children = readList<Child3>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Child3> { reader ->
            Child3(reader)
          }
        }
        val city = readString(RESPONSE_FIELDS[8])
        val contacts = readList<Contact3>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Contact3> { reader ->
            Contact3(reader)
          }
        }
        val countryCode = readString(RESPONSE_FIELDS[10])
        val countryPhoneCode = readString(RESPONSE_FIELDS[11])
        val create = readInt(RESPONSE_FIELDS[12])
        val currentStep = readInt(RESPONSE_FIELDS[13])
        val description = readString(RESPONSE_FIELDS[14])
        val emailAddress = readString(RESPONSE_FIELDS[15])
        // A null string stays null and is never passed to safeValueOf; any non-null string goes
        // through safeValueOf, so an unrecognised value from the server does not reach a plain
        // enum valueOf.
        val emailConfirm = readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = readString(RESPONSE_FIELDS[17])
        // The extra field is declared as CustomType.JSON, so its value comes back through the
        // custom type adapter as Any rather than a typed object; the cast works only while entry
        // 18 is built with forCustomType.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField)
        val faxNumber = readString(RESPONSE_FIELDS[19])
        val file = readObject<File5>(RESPONSE_FIELDS[20]) { reader ->
          File5(reader)
        }
        val firstName = readString(RESPONSE_FIELDS[21])
        val gender = readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) }
        val height = readString(RESPONSE_FIELDS[23])
        // The id field is declared as CustomType.ID but read as a String; the cast to
        // CustomTypeField throws if entry 24 is ever changed to a plain string field.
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
        val premiumFlags = readObject<PremiumFlags4>(RESPONSE_FIELDS[34]) { reader ->
          PremiumFlags4(reader)
        }
        val roles = readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role3> { reader ->
            Role3(reader)
          }
        }
        // An absent status stays null; a present string is mapped through safeValueOf.
        val status = readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = readObject<StepsInfo3>(RESPONSE_FIELDS[37]) { reader ->
          StepsInfo3(reader)
        }
        val totalStep = readInt(RESPONSE_FIELDS[38])
        val update = readInt(RESPONSE_FIELDS[39])
        val userId = readString(RESPONSE_FIELDS[40])
        val weight = readString(RESPONSE_FIELDS[41])
        val xcoin = readInt(RESPONSE_FIELDS[42])
        val zipCode = readString(RESPONSE_FIELDS[43])
        // Argument order must follow the constructor parameter order; children comes after
        // changePasswordDate and before city.
        Me(__typename, address1, address2, avatar, birth, birthStr, changePasswordDate, children,
            city, contacts, countryCode, countryPhoneCode, create, currentStep, description,
            emailAddress, emailConfirm, emailConsent, extra, faxNumber, file, firstName, gender,
            height, id, lastLoginDate, lastName, loginFailCount, mobilePhoneNumber,
            mobilePhoneNumberInternational, mobilePhoneNumberNational, name, nickname, phoneNumber,
            premiumFlags, roles, status, stepsInfo, totalStep, update, userId, weight, xcoin,
            zipCode)
      }
    }
  }

}
