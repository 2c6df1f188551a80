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
 * Response model for this mutation. Each nested type writes and reads its fields through one
 * shared RESPONSE_FIELDS array, so a field's index must match in the array, the marshaller and the
 * reader.
 */
public class SignUpWithEmailAndPhoneV2Mutation :
    Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  public class Me(
    public val __typename: String,
    public val address1: String?,
    public val address2: String?,
    public val avatar: Avatar4?,
    public val birth: Int?,
    public val birthStr: String?,
    public val changePasswordDate: Int?,
    public val children: List<Child3?>?,
    public val city: String?,
    public val contacts: List<Contact3?>?,
    public val countryCode: String?,
    public val countryPhoneCode: String?,
    public val create: Int?,
    public val currentStep: Int?,
    public val description: String?,
    public val emailAddress: String?,
    public val emailConfirm: YesOrNo?,
    public val emailConsent: String?,
    public val extra: Any?,
    public val faxNumber: String?,
    public val file: File5?,
    public val firstName: String?,
    public val gender: Gender?,
    public val height: String?,
    public val id: String?,
    public val lastLoginDate: Int?,
    public val lastName: String?,
    public val loginFailCount: Int?,
    public val mobilePhoneNumber: String?,
    public val mobilePhoneNumberInternational: String?,
    public val mobilePhoneNumberNational: String?,
    public val name: String?,
    public val nickname: String?,
    public val phoneNumber: String?,
    public val premiumFlags: PremiumFlags4?,
    public val roles: List<Role3?>?,
    public val status: FullStatus?,
    public val stepsInfo: StepsInfo3?,
    public val totalStep: Int?,
    public val update: Int?,
    public val userId: String?,
    public val weight: String?,
    public val xcoin: Int?,
    public val zipCode: String?
  ) {
    // Writes the fields back in the same index order used by invoke(). A nested object that is
    // null is written as a null object, because ?.marshaller() yields null rather than skipping
    // the field.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Me.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@Me.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@Me.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@Me.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@Me.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@Me.changePasswordDate)
      // When the list is null, the lambda iterates nothing. Null elements are passed to
      // writeObject as null, so their positions in the list are kept.
      writer.writeList(RESPONSE_FIELDS[7], this@Me.children) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], this@Me.city)
      writer.writeList(RESPONSE_FIELDS[9], this@Me.contacts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], this@Me.countryCode)
      writer.writeString(RESPONSE_FIELDS[11], this@Me.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], this@Me.create)
      writer.writeInt(RESPONSE_FIELDS[13], this@Me.currentStep)
      writer.writeString(RESPONSE_FIELDS[14], this@Me.description)
      writer.writeString(RESPONSE_FIELDS[15], this@Me.emailAddress)
      // Enums are written as their rawValue strings, matching how invoke() reads them as strings
      // before safeValueOf. The same applies to gender and status.
      writer.writeString(RESPONSE_FIELDS[16], this@Me.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], this@Me.emailConsent)
      // The same JSON custom-type field as index 18 in invoke(). The extra value, typed Any?, goes
      // to writeCustom unchanged.
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, this@Me.extra)
      writer.writeString(RESPONSE_FIELDS[19], this@Me.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], this@Me.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], this@Me.firstName)
      writer.writeString(RESPONSE_FIELDS[22], this@Me.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@Me.height)
      // The id is written as a custom ID field, matching its declaration, not as a plain string.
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
      writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The status field is written back as its raw string value, mirroring the string read in
      // invoke().
      writer.writeString(RESPONSE_FIELDS[36], this@Me.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], this@Me.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], this@Me.totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], this@Me.update)
      writer.writeString(RESPONSE_FIELDS[40], this@Me.userId)
      writer.writeString(RESPONSE_FIELDS[41], this@Me.weight)
      writer.writeInt(RESPONSE_FIELDS[42], this@Me.xcoin)
      writer.writeString(RESPONSE_FIELDS[43], this@Me.zipCode)
    }

    public companion object {
      /**
       * Order matters here. Index N is the field written by marshaller() and read by invoke() as
       * RESPONSE_FIELDS[N]. Inserting an entry shifts every later index, so all three places must
       * change together. Only __typename is declared non-nullable (false); every other field is
       * nullable (true).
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
        ResponseField.forString("mobilePhoneNumberInternational",
            "mobilePhoneNumberInternational", null, true, null),
        ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null,
            true, null),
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
       * Builds a Me from one response object by reading all 44 fields, indices 0 to 43, in array
       * order.
       */
      public operator fun invoke(reader: ResponseReader): Me {
        // The only non-null assertion. __typename is declared non-nullable, so a response without
        // it throws here instead of producing a Me.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val address1 = reader.readString(RESPONSE_FIELDS[1])
        val address2 = reader.readString(RESPONSE_FIELDS[2])
        val avatar = reader.readObject<Avatar4>(RESPONSE_FIELDS[3]) { reader ->
          Avatar4.invoke(reader)
        }
        val birth = reader.readInt(RESPONSE_FIELDS[4])
        val birthStr = reader.readString(RESPONSE_FIELDS[5])
        val changePasswordDate = reader.readInt(RESPONSE_FIELDS[6])
        // A missing list gives null. Each element is read as a nested object, so the list type
        // allows null elements as well as a null list. The contacts and roles lists are read the
        // same way.
        val children = reader.readList<Child3>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<Child3> { reader ->
              Child3.invoke(reader)
            }
          }
        val city = reader.readString(RESPONSE_FIELDS[8])
        val contacts = reader.readList<Contact3>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Contact3> { reader ->
              Contact3.invoke(reader)
            }
          }
        val countryCode = reader.readString(RESPONSE_FIELDS[10])
        val countryPhoneCode = reader.readString(RESPONSE_FIELDS[11])
        val create = reader.readInt(RESPONSE_FIELDS[12])
        val currentStep = reader.readInt(RESPONSE_FIELDS[13])
        val description = reader.readString(RESPONSE_FIELDS[14])
        val emailAddress = reader.readString(RESPONSE_FIELDS[15])
        // Enum fields arrive as raw strings. A null string stays null, and any other string is
        // mapped through safeValueOf instead of valueOf. The same pattern is used for gender and
        // status.
        val emailConfirm = reader.readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = reader.readString(RESPONSE_FIELDS[17])
        // Index 18 is declared with forCustomType and CustomType.JSON, so the cast to
        // CustomTypeField holds. If the entry is changed to another factory, this cast fails at
        // runtime, and so does the matching cast in marshaller().
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField)
        val faxNumber = reader.readString(RESPONSE_FIELDS[19])
        val file = reader.readObject<File5>(RESPONSE_FIELDS[20]) { reader ->
          File5.invoke(reader)
        }
        val firstName = reader.readString(RESPONSE_FIELDS[21])
        val gender = reader.readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) }
        val height = reader.readString(RESPONSE_FIELDS[23])
        // Index 24 is declared as CustomType.ID but is read here as a String. The cast relies on
        // that entry staying a custom-type field.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField)
        val lastLoginDate = reader.readInt(RESPONSE_FIELDS[25])
        val lastName = reader.readString(RESPONSE_FIELDS[26])
        val loginFailCount = reader.readInt(RESPONSE_FIELDS[27])
        val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberInternational = reader.readString(RESPONSE_FIELDS[29])
        val mobilePhoneNumberNational = reader.readString(RESPONSE_FIELDS[30])
        val name = reader.readString(RESPONSE_FIELDS[31])
        val nickname = reader.readString(RESPONSE_FIELDS[32])
        val phoneNumber = reader.readString(RESPONSE_FIELDS[33])
        val premiumFlags = reader.readObject<PremiumFlags4>(RESPONSE_FIELDS[34]) { reader ->
          PremiumFlags4.invoke(reader)
        }
        val roles = reader.readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
            reader.readObject<Role3> { reader ->
              Role3.invoke(reader)
            }
          }
        val status = reader.readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = reader.readObject<StepsInfo3>(RESPONSE_FIELDS[37]) { reader ->
          StepsInfo3.invoke(reader)
        }
        val totalStep = reader.readInt(RESPONSE_FIELDS[38])
        val update = reader.readInt(RESPONSE_FIELDS[39])
        val userId = reader.readString(RESPONSE_FIELDS[40])
        val weight = reader.readString(RESPONSE_FIELDS[41])
        val xcoin = reader.readInt(RESPONSE_FIELDS[42])
        val zipCode = reader.readString(RESPONSE_FIELDS[43])
        return Me(
          __typename = __typename,
          address1 = address1,
          address2 = address2,
          avatar = avatar,
          birth = birth,
          birthStr = birthStr,
          changePasswordDate = changePasswordDate,
          children = children,
          city = city,
          contacts = contacts,
          countryCode = countryCode,
          countryPhoneCode = countryPhoneCode,
          create = create,
          currentStep = currentStep,
          description = description,
          emailAddress = emailAddress,
          emailConfirm = emailConfirm,
          emailConsent = emailConsent,
          extra = extra,
          faxNumber = faxNumber,
          file = file,
          firstName = firstName,
          gender = gender,
          height = height,
          id = id,
          lastLoginDate = lastLoginDate,
          lastName = lastName,
          loginFailCount = loginFailCount,
          mobilePhoneNumber = mobilePhoneNumber,
          mobilePhoneNumberInternational = mobilePhoneNumberInternational,
          mobilePhoneNumberNational = mobilePhoneNumberNational,
          name = name,
          nickname = nickname,
          phoneNumber = phoneNumber,
          premiumFlags = premiumFlags,
          roles = roles,
          status = status,
          stepsInfo = stepsInfo,
          totalStep = totalStep,
          update = update,
          userId = userId,
          weight = weight,
          xcoin = xcoin,
          zipCode = zipCode
        )
      }

      /**
       * Adapter so Apollo can map a response object into Me by delegating to invoke(reader).
       */
      public fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }
  }
}
