package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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
 * Both arguments are Input wrappers, so a caller can leave a variable unset as well as pass a
 * value for it.
 */
class SsoMicrosoftMutation(
  val countryCode: Input<String>,
  val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Returns the shared companion constant, so the same instance is reused across calls.
   */
  override fun operationName(): OperationName = OPERATION_NAME

  companion object {
    /**
     * Raw string that is sent as the operation text. Inside a raw string a bare dollar sign would
     * start a Kotlin template, so each variable marker is written as ${'$'} to emit a literal
     * dollar sign. trimIndent strips the common leading indent so the source layout does not
     * change the text sent. Every field selected here has a matching entry in a RESPONSE_FIELDS
     * array, so adding or removing a selection means changing both places.
     */
    val QUERY_DOCUMENT: String = """
    mutation SsoMicrosoft${'$'}countryCode:String,${'$'}phoneNumber:String{
        ssoMicrosoft(cc:${'$'}countryCode,phone:${'$'}phoneNumber){
          code
          message
          extra
          guardian{
            ...GuardianFragment
          }
          me{
            ...MeFragment
          }
        }
      }
    fragment GuardianFragment on Guardian{
        id
        userId
        name
        nickname
        gender
        birth
        birthStr
        weight
        height
        firstName
        lastName
        countryCode
        city
        address1
        address2
        zipCode
        emailAddress
        countryPhoneCode
        phoneNumber
        mobilePhoneNumber
        faxNumber
        emailConfirm
        description
        status
        file{
          ...FileFragment
        }
        lastLoginDate
        changePasswordDate
        loginFailCount
        extra
        xcoin
        currentStep
        totalStep
        create
        update
        roles{
          ...RoleFragment
        }
        children{
          ...ChildFragment
        }
        contacts{
          ...ContactFragment
        }
      }
    fragment FileFragment on File{
        id
        filename
        originalName
        previewPath
        mediumPath
        thumbnailPath
        path
        metadataPath
        previewDubious
        mediumDubious
        thumbnailDubious
      }
    fragment RoleFragment on Role{
        id
        parentId
        type
        name
        icon
        value
        greenStep
        orangeStep
        redStep
        greenHr
        orangeHr
        redHr
        greenKcal
        orangeKcal
        redKcal
        create
        update
      }
    fragment ChildFragment on Child{
        id
        userId
        firstName
        lastName
        file{
          ...FileFragment
        }
        gender
        weight
        height
        birthday
        emergencyCall
        type
        chest
        capacity{
          ...CapacityFragment
        }
        allergies{
          ...AllergyFragment
        }
        create
        update
      }
    fragment CapacityFragment on UserCapacity{
        drawFresco
        drawMandela
        present
        singTogether
        leisure
      }
    fragment AllergyFragment on Allergy{
        id
        title
        allergy
        remark
        create
        update
        status
      }
    fragment ContactFragment on Contact{
        id
        userId
        fullName
        status
        title
        extensionNumber
        emailAddress
        cellPhone
        phoneNumber
        workContent
        website
        company
        passport
        identifyNumber
        facebook
        wechat
        line
        wechatQrcode
        facebookQrcode
        lineQrcode
        remark
        business
        type
        hierarchy
        contactRole{
          ...ContactRoleFragment
        }
        file{
          ...FileFragment
        }
        groups{
          ...GroupFragment
        }
        jobTitle{
          ...JobTitleFragment
        }
        companyFile{
          ...FileFragment
        }
        isFavorite
        isRegistered
        messageId
        messageCreate
        create
        update
      }
    fragment ContactRoleFragment on ContactRole{
        id
        userId
        name
        showRole
        title
        color
        number
        create
        update
      }
    fragment GroupFragment on Group{
        id
        userId
        name
        status
        create
        update
        groupUserIds{
          ...GroupUserFragment
        }
      }
    fragment GroupUserFragment on GroupUser{
        id
        userId
        contactUserId
        groupId
        confirm
        role
        status
        create
        update
      }
    fragment JobTitleFragment on JobTitle{
        id
        title
        userId
        status
        create
        update
      }
    fragment MeFragment on Guardian{
        id
        userId
        name
        nickname
        gender
        birth
        birthStr
        weight
        height
        firstName
        lastName
        countryCode
        city
        address1
        address2
        zipCode
        emailAddress
        countryPhoneCode
        phoneNumber
        mobilePhoneNumber
        faxNumber
        emailConfirm
        description
        status
        file{
          ...FileFragment
        }
        lastLoginDate
        changePasswordDate
        loginFailCount
        extra
        xcoin
        currentStep
        totalStep
        create
        update
        roles{
          ...RoleFragment
        }
        children{
          ...ChildFragment
        }
        contacts{
          ...ContactFragment
        }
      }
    """.trimIndent()

    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SsoMicrosoft"
    }
  }

  /**
   * Typed result for the guardian selection. Its fields match GuardianFragment one for one, and
   * its nested types are File1, Role1, Child1 and Contact.
   */
  data class Guardian(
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
    val roles: List<Role1>?,
    val children: List<Child1>?,
    val contacts: List<Contact>?
  ) {
    /**
     * Serialises the object back through the same field table used for reading. Each write uses
     * the index of its matching read in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // This cast must match the forCustomType entry at index 1. If that entry is changed to a
      // plain string field, the cast fails at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
      // Enums are written back as their rawValue strings, mirroring the string read in invoke. A
      // null enum writes null.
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
      // A null file writes null, because the safe call passes a null marshaller instead of calling
      // one on a missing object.
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      // Index 29 must stay a custom type entry for this cast to hold.
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      // Each role marshals itself in list order. A null list is handed to writeList as null, and
      // the lambda then covers only the non-null list.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * The order of this array is the contract for the whole class. The marshaller writes by
       * index and invoke reads by index, so entry 25 must stay "file", entry 29 must stay "extra",
       * and so on. Inserting a field in the middle shifts every later index, and both functions
       * must be renumbered together or values land in the wrong properties. Only __typename is
       * declared non-nullable; every other entry is optional.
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
       * Reads every field by index, then builds the data class with named arguments, so the
       * constructor's parameter order does not matter here.
       */
      operator fun invoke(reader: ResponseReader): Guardian = reader.run {
        // __typename is the only field declared non-nullable, and the !! turns a missing value
        // into a NullPointerException. That aborts the whole parse rather than yielding a partly
        // built Guardian.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The id entry is built with forCustomType and CustomType.ID, so it has to be cast to
        // CustomTypeField before readCustomType will accept it. It is read back as a String, which
        // matches the id property's type.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val nickname = readString(RESPONSE_FIELDS[4])
        // A null string stays null through ?.let, so safeValueOf only sees non-null input. Mapping
        // unknown strings is left to Gender.safeValueOf.
        val gender = readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
        val birth = readInt(RESPONSE_FIELDS[6])
        val birthStr = readString(RESPONSE_FIELDS[7])
        val weight = readString(RESPONSE_FIELDS[8])
        val height = readString(RESPONSE_FIELDS[9])
        val firstName = readString(RESPONSE_FIELDS[10])
        val lastName = readString(RESPONSE_FIELDS[11])
        val countryCode = readString(RESPONSE_FIELDS[12])
        val city = readString(RESPONSE_FIELDS[13])
        val address1 = readString(RESPONSE_FIELDS[14])
        val address2 = readString(RESPONSE_FIELDS[15])
        val zipCode = readString(RESPONSE_FIELDS[16])
        val emailAddress = readString(RESPONSE_FIELDS[17])
        val countryPhoneCode = readString(RESPONSE_FIELDS[18])
        val phoneNumber = readString(RESPONSE_FIELDS[19])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[20])
        val faxNumber = readString(RESPONSE_FIELDS[21])
        // Same pattern for YesOrNo: absent stays null, and any present string goes through
        // safeValueOf.
        val emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[23])
        // Same pattern for FullStatus.
        val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
        // The nested object is parsed by File1's own reader. Guardian and Me each use their own
        // File type, so the two are not interchangeable.
        val file = readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
          File1(reader)
        }
        val lastLoginDate = readInt(RESPONSE_FIELDS[26])
        val changePasswordDate = readInt(RESPONSE_FIELDS[27])
        val loginFailCount = readInt(RESPONSE_FIELDS[28])
        // extra is declared as CustomType.JSON and read as Any, because its shape is not fixed by
        // this class. Whatever the registered adapter for that type returns is stored as is.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
        val xcoin = readInt(RESPONSE_FIELDS[30])
        val currentStep = readInt(RESPONSE_FIELDS[31])
        val totalStep = readInt(RESPONSE_FIELDS[32])
        val create = readInt(RESPONSE_FIELDS[33])
        val update = readInt(RESPONSE_FIELDS[34])
        // Each list item is read as a nested object through Role1's reader, and the list order
        // follows the response.
        val roles = readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role1> { reader ->
            Role1(reader)
          }
        }
        // Children are parsed as nested objects through Child1.
        val children = readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child1> { reader ->
            Child1(reader)
          }
        }
        // Contacts are parsed as nested objects through Contact.
        val contacts = readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        }
        Guardian(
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
          file = file,
          lastLoginDate = lastLoginDate,
          changePasswordDate = changePasswordDate,
          loginFailCount = loginFailCount,
          extra = extra,
          xcoin = xcoin,
          currentStep = currentStep,
          totalStep = totalStep,
          create = create,
          update = update,
          roles = roles,
          children = children,
          contacts = contacts
        )
      }

      /**
       * Wraps invoke so callers that expect a ResponseFieldMapper can parse a Guardian.
       */
      fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { Guardian(it) }
    }
  }

  /**
   * Typed result for the me selection. MeFragment selects the same fields on Guardian as
   * GuardianFragment does, but this class keeps its own nested types (File3, Role3, Child3,
   * Contact3) and its own field table.
   */
  data class Me(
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
    val file: File3?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role3>?,
    val children: List<Child3>?,
    val contacts: List<Contact3>?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
      // Enums are serialised through rawValue, the counterpart of the safeValueOf parsing in
      // invoke.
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
      // A null file writes null through the safe call.
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      // Index 29 must stay a custom type entry for this cast to hold.
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      // Roles are written one object per item, in the order they are held.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Same layout and index contract as Guardian.RESPONSE_FIELDS. The two arrays are kept
       * separate, so a change to one does not reach the other and must be repeated by hand if the
       * shapes are meant to stay equal.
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
       * Reads every field by index, then builds Me with named arguments.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        // As in Guardian, a missing __typename throws here and stops the parse of Me.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val nickname = readString(RESPONSE_FIELDS[4])
        // Absent gender stays null, and present strings go through Gender.safeValueOf.
        val gender = readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }
        val birth = readInt(RESPONSE_FIELDS[6])
        val birthStr = readString(RESPONSE_FIELDS[7])
        val weight = readString(RESPONSE_FIELDS[8])
        val height = readString(RESPONSE_FIELDS[9])
        val firstName = readString(RESPONSE_FIELDS[10])
        val lastName = readString(RESPONSE_FIELDS[11])
        val countryCode = readString(RESPONSE_FIELDS[12])
        val city = readString(RESPONSE_FIELDS[13])
        val address1 = readString(RESPONSE_FIELDS[14])
        val address2 = readString(RESPONSE_FIELDS[15])
        val zipCode = readString(RESPONSE_FIELDS[16])
        val emailAddress = readString(RESPONSE_FIELDS[17])
        val countryPhoneCode = readString(RESPONSE_FIELDS[18])
        val phoneNumber = readString(RESPONSE_FIELDS[19])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[20])
        val faxNumber = readString(RESPONSE_FIELDS[21])
        // Absent emailConfirm stays null, and present strings go through YesOrNo.safeValueOf.
        val emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[23])
        // Absent status stays null, and present strings go through FullStatus.safeValueOf.
        val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
        // File3 is the nested type used by Me, separate from Guardian's File1.
        val file = readObject<File3>(RESPONSE_FIELDS[25]) { reader ->
          File3(reader)
        }
        val lastLoginDate = readInt(RESPONSE_FIELDS[26])
        val changePasswordDate = readInt(RESPONSE_FIELDS[27])
        val loginFailCount = readInt(RESPONSE_FIELDS[28])
        // Same JSON custom type handling as Guardian.extra, with the value kept as Any.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
        val xcoin = readInt(RESPONSE_FIELDS[30])
        val currentStep = readInt(RESPONSE_FIELDS[31])
        val totalStep = readInt(RESPONSE_FIELDS[32])
        val create = readInt(RESPONSE_FIELDS[33])
        val update = readInt(RESPONSE_FIELDS[34])
        // List items are parsed through Role3's reader, in response order.
        val roles = readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role3> { reader ->
            Role3(reader)
          }
        }
        // Children are parsed as nested objects through Child3.
        val children = readList<Child3>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child3> { reader ->
            Child3(reader)
          }
        }
        // Contacts are parsed as nested objects through Contact3.
        val contacts = readList<Contact3>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact3> { reader ->
            Contact3(reader)
          }
        }
        Me(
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
          file = file,
          lastLoginDate = lastLoginDate,
          changePasswordDate = changePasswordDate,
          loginFailCount = loginFailCount,
          extra = extra,
          xcoin = xcoin,
          currentStep = currentStep,
          totalStep = totalStep,
          create = create,
          update = update,
          roles = roles,
          children = children,
          contacts = contacts
        )
      }
    }
  }
}
