/*
 * Describes a GraphQL sign-up mutation that takes four string variables, and converts a
 * user-shaped object, Guardian, to and from Apollo response readers and writers. Guardian's
 * companion holds one ordered RESPONSE_FIELDS table. The reading path (Mapper, then invoke) and
 * the writing path (marshaller) both look fields up in it by position, so they agree only while
 * every index matches that table's order. Enum properties travel as raw strings: safeValueOf turns
 * them into values on read, and rawValue turns them back on write. Nested objects and list items
 * are handled by their own reader constructors and marshallers.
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
 * The four constructor properties match the four variables that QUERY_DOCUMENT declares as
 * non-null String, and all of them are non-null Kotlin Strings, so a caller must supply every one
 * before the mutation can be built.
 */
class SignUpWithEmailMutation(
  val countryPhoneCode: String,
  val phoneNumber: String,
  val name: String,
  val emailAddress: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  

  /**
   * Class defining the JSON Object of the user model 
   */
  class Guardian(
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
    val file: File1?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role1?>?,
    val children: List<Child1?>?,
    val contacts: List<Contact?>?,
  ) {
    /**
     * Folds every constructor property into the hash in declaration order, multiplying by 31 at
     * each step and counting a null as 0. For example, if only __typename is set, the 37 later
     * steps each multiply by 31 and add 0, so the result is that string's hash times 31 to the
     * 37th power, wrapped silently to Int. List properties add in whatever hash their elements
     * give.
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
     * Returns a callback rather than writing immediately. When a writer runs it, each property is
     * emitted under the RESPONSE_FIELDS entry at the index used for the same property in invoke.
     * Nulls are handed to the writer as they are, and an enum property becomes its rawValue
     * string, or null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Guardian.__typename)
        // The entry at index 1 was built with forCustomType and CustomType.ID, which is why the
        // cast succeeds. If that entry became a plain field, this cast would throw at write time.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Guardian.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Guardian.userId)
        writer.writeString(RESPONSE_FIELDS[3], this@Guardian.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Guardian.nickname)
        // Writes the enum as its rawValue string, so invoke can rebuild it from the same text
        // through Gender.safeValueOf.
        writer.writeString(RESPONSE_FIELDS[5], this@Guardian.gender?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[6], this@Guardian.birth)
        writer.writeString(RESPONSE_FIELDS[7], this@Guardian.birthStr)
        writer.writeString(RESPONSE_FIELDS[8], this@Guardian.weight)
        writer.writeString(RESPONSE_FIELDS[9], this@Guardian.height)
        writer.writeString(RESPONSE_FIELDS[10], this@Guardian.firstName)
        writer.writeString(RESPONSE_FIELDS[11], this@Guardian.lastName)
        writer.writeString(RESPONSE_FIELDS[12], this@Guardian.countryCode)
        writer.writeString(RESPONSE_FIELDS[13], this@Guardian.city)
        writer.writeString(RESPONSE_FIELDS[14], this@Guardian.address1)
        writer.writeString(RESPONSE_FIELDS[15], this@Guardian.address2)
        writer.writeString(RESPONSE_FIELDS[16], this@Guardian.zipCode)
        writer.writeString(RESPONSE_FIELDS[17], this@Guardian.emailAddress)
        writer.writeString(RESPONSE_FIELDS[18], this@Guardian.countryPhoneCode)
        writer.writeString(RESPONSE_FIELDS[19], this@Guardian.phoneNumber)
        writer.writeString(RESPONSE_FIELDS[20], this@Guardian.mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[21], this@Guardian.faxNumber)
        writer.writeString(RESPONSE_FIELDS[22], this@Guardian.emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[23], this@Guardian.description)
        writer.writeString(RESPONSE_FIELDS[24], this@Guardian.status?.rawValue)
        // The nested object writes itself through its own marshaller. A null file passes null to
        // writeObject instead of being skipped.
        writer.writeObject(RESPONSE_FIELDS[25], this@Guardian.file?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[26], this@Guardian.lastLoginDate)
        writer.writeInt(RESPONSE_FIELDS[27], this@Guardian.changePasswordDate)
        writer.writeInt(RESPONSE_FIELDS[28], this@Guardian.loginFailCount)
        // The entry at index 29 is declared with CustomType.JSON, so extra is written through the
        // custom-type path like id, not as a string.
        writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Guardian.extra)
        writer.writeInt(RESPONSE_FIELDS[30], this@Guardian.xcoin)
        writer.writeInt(RESPONSE_FIELDS[31], this@Guardian.currentStep)
        writer.writeInt(RESPONSE_FIELDS[32], this@Guardian.totalStep)
        writer.writeInt(RESPONSE_FIELDS[33], this@Guardian.create)
        writer.writeInt(RESPONSE_FIELDS[34], this@Guardian.update)
        // A null roles list skips the loop, because forEach runs only on a non-null list. A null
        // element still reaches writeObject as null rather than being dropped, so element
        // positions are kept. Children and contacts below follow the same pattern.
        writer.writeList(RESPONSE_FIELDS[35], this@Guardian.roles) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[36], this@Guardian.children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[37], this@Guardian.contacts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    /**
     * In RESPONSE_FIELDS, the fourth argument is false only for __typename. Every other entry
     * passes true, which matches the nullable Kotlin types of the properties they describe.
     */
    companion object {
      /**
       * Shared by marshaller and the reader, which address fields by index: 0 to 37, with file at
       * 25, extra at 29 and the lists roles, children and contacts at 35 to 37.
       */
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
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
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
       * Returns a mapper that Apollo can call once per response object. Guardian(reader) with a
       * single reader argument does not match the 38-argument primary constructor, so it resolves
       * to the invoke operator below.
       */
      fun Mapper(): ResponseFieldMapper<Guardian> {
        return ResponseFieldMapper.invoke { reader ->
          Guardian(reader)
        }
      }

      /**
       * Rebuilds a Guardian by reading each property from its RESPONSE_FIELDS index, mirroring
       * marshaller. __typename is forced with !!, so a response that yields null for it throws
       * NullPointerException here, and no object is built. Enum strings are converted with
       * safeValueOf only when present, so a null stays null.
       */
      operator fun invoke(reader: ResponseReader): Guardian {
        // Each list element is read as an object through a nested reader and built with that
        // element type's reader constructor. The file field uses the same nested-reader approach,
        // through readObject.
        return Guardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          userId = reader.readString(RESPONSE_FIELDS[2]),
          name = reader.readString(RESPONSE_FIELDS[3]),
          nickname = reader.readString(RESPONSE_FIELDS[4]),
          gender = reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
          birth = reader.readInt(RESPONSE_FIELDS[6]),
          birthStr = reader.readString(RESPONSE_FIELDS[7]),
          weight = reader.readString(RESPONSE_FIELDS[8]),
          height = reader.readString(RESPONSE_FIELDS[9]),
          firstName = reader.readString(RESPONSE_FIELDS[10]),
          lastName = reader.readString(RESPONSE_FIELDS[11]),
          countryCode = reader.readString(RESPONSE_FIELDS[12]),
          city = reader.readString(RESPONSE_FIELDS[13]),
          address1 = reader.readString(RESPONSE_FIELDS[14]),
          address2 = reader.readString(RESPONSE_FIELDS[15]),
          zipCode = reader.readString(RESPONSE_FIELDS[16]),
          emailAddress = reader.readString(RESPONSE_FIELDS[17]),
          countryPhoneCode = reader.readString(RESPONSE_FIELDS[18]),
          phoneNumber = reader.readString(RESPONSE_FIELDS[19]),
          mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[20]),
          faxNumber = reader.readString(RESPONSE_FIELDS[21]),
          emailConfirm = reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
          description = reader.readString(RESPONSE_FIELDS[23]),
          status = reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
          file = reader.readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
            File1(reader)
          },
          lastLoginDate = reader.readInt(RESPONSE_FIELDS[26]),
          changePasswordDate = reader.readInt(RESPONSE_FIELDS[27]),
          loginFailCount = reader.readInt(RESPONSE_FIELDS[28]),
          extra = reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
          xcoin = reader.readInt(RESPONSE_FIELDS[30]),
          currentStep = reader.readInt(RESPONSE_FIELDS[31]),
          totalStep = reader.readInt(RESPONSE_FIELDS[32]),
          create = reader.readInt(RESPONSE_FIELDS[33]),
          update = reader.readInt(RESPONSE_FIELDS[34]),
          roles = reader.readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
            reader.readObject<Role1> { reader ->
              Role1(reader)
            }
          },
          children = reader.readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
            reader.readObject<Child1> { reader ->
              Child1(reader)
            }
          },
          contacts = reader.readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
            reader.readObject<Contact> { reader ->
              Contact(reader)
            }
          }
        )
      }
    }
  }

  /**
   * Class defining the JSON Object of the user model 
   */
  class Guardian1(
    val __typename: String,
    val id: String?,
    val userId: String?,
    val name: String?,
    val nickname: String?,
    val gender: Gender?,
    val birth: Int?,
    val birthStr: String?,
    private val weight: String?,
    val height: String?,
    val firstName: String?,
    val lastName: String?,
    val countryCode: String?,
    val city: String?,
    val address1: String?,
    val address2: String?,
    private val zipCode: String?,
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
    private val xcoin: Int?,
    private val currentStep: Int?,
    private val totalStep: Int?,
    val create: Int?,
    private val update: Int?,
  ) {
    

    companion object {
      private lateinit var RESPONSE_FIELDS: Array<ResponseField>
    }
  }

  /**
   * Holds the operation's identity: its name and its query text.
   */
  companion object {
    /**
     * The returned name matches the operation name that appears in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "signUpWithEmail"
      }
    }

    /**
     * The backslashes stop Kotlin from reading $countryPhoneCode and the other variables as string
     * templates, so the text keeps the literal GraphQL variable names. Each variable name matches
     * a constructor property of the same name.
     */
    val QUERY_DOCUMENT: String = "mutation signUpWithEmail(\$countryPhoneCode: String!, \$phoneNumber: String!, \$name: String!, \$emailAddress: String!)"
  }
}
