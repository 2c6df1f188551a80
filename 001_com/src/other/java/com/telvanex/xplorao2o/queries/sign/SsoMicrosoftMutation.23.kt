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
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * GraphQL mutation that sends `code` as the `$code` variable to `ssoMicrosoft`. Because `code` is
 * an `Input`, it can distinguish an explicitly supplied value from an absent one.
 */
class SsoMicrosoftMutation(
  private val code: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Fixed identifier for this operation. It is returned as-is and is not derived from
   * `queryDocument()` at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The `!!` turns a null data payload into a `NullPointerException`, so callers only ever receive
   * a non-null `Data`.
   */
  override fun wrapData(data: SsoMicrosoftMutation.Data?): SsoMicrosoftMutation.Data = data!!

  /**
   * Parses the top-level response into `Data`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<SsoMicrosoftMutation.Data> =
      ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * User record returned by the mutation. Every field except `__typename` is nullable, and
   * `__typename` defaults to "User".
   */
  data class Me(
    val __typename: String = "User",
    val id: String?,
    val nickName: String?,
    val nation: String?,
    val city: String?,
    val gender: Gender?,
    val usesCount: Int?,
    val openid: String?,
    val avatar: String?,
    val birthday: String?,
    val phone: String?,
    val email: String?,
    val username: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val os: String?,
    val country: String?,
    val browser: String?,
    val ip: String?,
    val address: String?,
    val remark: String?,
    val confirmed: YesOrNo?,
    val title: String?,
    val status: FullStatus?,
    val file: File3?,
    val agreeType: Int?,
    val points: Int?,
    val firstPrompt: Int?,
    val expDate: Any?,
    val lastLogin: Int?,
    val lastChangePass: Int?,
    val hasPass: Int?,
    val loginCount: Int?,
    val level: Int?,
    val roles: List<Role?>?,
    val children: List<Child?>?,
    val contacts: List<Contact?>?
  ) {
    /**
     * Writes the fields back in the same index order that `invoke` reads them, so a value read and
     * then re-marshalled keeps the same field-to-value pairing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `id` and `expDate` are written through the custom-type path, so they are serialized by
      // whatever adapters are registered for `CustomType.ID` and `CustomType.STRINGDATETIME`, not
      // as plain strings.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], nickName)
      writer.writeString(RESPONSE_FIELDS[3], nation)
      writer.writeString(RESPONSE_FIELDS[4], city)
      // Enum values are written back as their `rawValue` strings, matching the string form that
      // `invoke` reads and passes to `safeValueOf`.
      writer.writeString(RESPONSE_FIELDS[5], gender?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], usesCount)
      writer.writeString(RESPONSE_FIELDS[7], openid)
      writer.writeString(RESPONSE_FIELDS[8], avatar)
      writer.writeString(RESPONSE_FIELDS[9], birthday)
      writer.writeString(RESPONSE_FIELDS[10], phone)
      writer.writeString(RESPONSE_FIELDS[11], email)
      writer.writeString(RESPONSE_FIELDS[12], username)
      writer.writeString(RESPONSE_FIELDS[13], fullName)
      writer.writeString(RESPONSE_FIELDS[14], firstName)
      writer.writeString(RESPONSE_FIELDS[15], lastName)
      writer.writeString(RESPONSE_FIELDS[16], os)
      writer.writeString(RESPONSE_FIELDS[17], country)
      writer.writeString(RESPONSE_FIELDS[18], browser)
      writer.writeString(RESPONSE_FIELDS[19], ip)
      writer.writeString(RESPONSE_FIELDS[20], address)
      writer.writeString(RESPONSE_FIELDS[21], remark)
      writer.writeString(RESPONSE_FIELDS[22], confirmed?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], title)
      writer.writeString(RESPONSE_FIELDS[24], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], agreeType)
      writer.writeInt(RESPONSE_FIELDS[27], points)
      writer.writeInt(RESPONSE_FIELDS[28], firstPrompt)
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, expDate)
      writer.writeInt(RESPONSE_FIELDS[30], lastLogin)
      writer.writeInt(RESPONSE_FIELDS[31], lastChangePass)
      writer.writeInt(RESPONSE_FIELDS[32], hasPass)
      writer.writeInt(RESPONSE_FIELDS[33], loginCount)
      writer.writeInt(RESPONSE_FIELDS[34], level)
      // Null list elements are kept as nulls, because `value?.marshaller()` yields null for them.
      // The same applies to `children` and `contacts` below.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }

    companion object {
      /**
       * Each index in this array is addressed by position from both `marshaller()` and `invoke`,
       * so inserting, removing or reordering an entry shifts every later index and makes the
       * reader and writer use the wrong field. The fourth argument is the optional flag:
       * `__typename` is declared non-null here (false), and every other entry is nullable (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("nickName", "nickName", null, true, null),
        ResponseField.forString("nation", "nation", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forInt("usesCount", "usesCount", null, true, null),
        ResponseField.forString("openid", "openid", null, true, null),
        ResponseField.forString("avatar", "avatar", null, true, null),
        ResponseField.forString("birthday", "birthday", null, true, null),
        ResponseField.forString("phone", "phone", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("username", "username", null, true, null),
        ResponseField.forString("fullName", "fullName", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("os", "os", null, true, null),
        ResponseField.forString("country", "country", null, true, null),
        ResponseField.forString("browser", "browser", null, true, null),
        ResponseField.forString("ip", "ip", null, true, null),
        ResponseField.forString("address", "address", null, true, null),
        ResponseField.forString("remark", "remark", null, true, null),
        ResponseField.forEnum("confirmed", "confirmed", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forInt("agreeType", "agreeType", null, true, null),
        ResponseField.forInt("points", "points", null, true, null),
        ResponseField.forInt("firstPrompt", "firstPrompt", null, true, null),
        ResponseField.forCustomType("expDate", "expDate", null, true, CustomType.STRINGDATETIME,
            null),
        ResponseField.forInt("lastLogin", "lastLogin", null, true, null),
        ResponseField.forInt("lastChangePass", "lastChangePass", null, true, null),
        ResponseField.forInt("hasPass", "hasPass", null, true, null),
        ResponseField.forInt("loginCount", "loginCount", null, true, null),
        ResponseField.forInt("level", "level", null, true, null),
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forList("contacts", "contacts", null, true, null)
      )

      /**
       * Rebuilds `Me` from a response reader. The reads follow the `RESPONSE_FIELDS` order, and
       * every field except `__typename` may come back null.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        // `__typename` is declared non-null in `RESPONSE_FIELDS`, and the `!!` throws if the
        // response omits it, rather than falling back to the constructor default of "User".
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val nickName = readString(RESPONSE_FIELDS[2])
        val nation = readString(RESPONSE_FIELDS[3])
        val city = readString(RESPONSE_FIELDS[4])
        // Enums arrive as raw strings and go through `safeValueOf` instead of `valueOf`. A JSON
        // null stays null, and the conversion only runs when a string is present.
        val gender = readString(RESPONSE_FIELDS[5])?.let{ Gender.safeValueOf(it) }
        val usesCount = readInt(RESPONSE_FIELDS[6])
        val openid = readString(RESPONSE_FIELDS[7])
        val avatar = readString(RESPONSE_FIELDS[8])
        val birthday = readString(RESPONSE_FIELDS[9])
        val phone = readString(RESPONSE_FIELDS[10])
        val email = readString(RESPONSE_FIELDS[11])
        val username = readString(RESPONSE_FIELDS[12])
        val fullName = readString(RESPONSE_FIELDS[13])
        val firstName = readString(RESPONSE_FIELDS[14])
        val lastName = readString(RESPONSE_FIELDS[15])
        val os = readString(RESPONSE_FIELDS[16])
        val country = readString(RESPONSE_FIELDS[17])
        val browser = readString(RESPONSE_FIELDS[18])
        val ip = readString(RESPONSE_FIELDS[19])
        val address = readString(RESPONSE_FIELDS[20])
        val remark = readString(RESPONSE_FIELDS[21])
        val confirmed = readString(RESPONSE_FIELDS[22])?.let{ YesOrNo.safeValueOf(it) }
        val title = readString(RESPONSE_FIELDS[23])
        val status = readString(RESPONSE_FIELDS[24])?.let{ FullStatus.safeValueOf(it) }
        // A null `file` object yields null instead of building `File3`.
        val file =
            readObject<File3>(RESPONSE_FIELDS[25]) { reader ->
          File3(reader)
        }

        val agreeType = readInt(RESPONSE_FIELDS[26])
        val points = readInt(RESPONSE_FIELDS[27])
        val firstPrompt = readInt(RESPONSE_FIELDS[28])
        // `expDate` is read as `Any?` because its Kotlin type depends on the adapter mapped to
        // `CustomType.STRINGDATETIME`.
        val expDate = readCustomType<Any?>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
        val lastLogin = readInt(RESPONSE_FIELDS[30])
        val lastChangePass = readInt(RESPONSE_FIELDS[31])
        val hasPass = readInt(RESPONSE_FIELDS[32])
        val loginCount = readInt(RESPONSE_FIELDS[33])
        val level = readInt(RESPONSE_FIELDS[34])
        // Each list element is read as a nested object. Both the list and its elements may be
        // null, which matches the `List<Role?>?` type.
        val roles = readList<Role?>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role> { reader ->
            Role(reader)
          }
        }

        val children = readList<Child?>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child> { reader ->
            Child(reader)
          }
        }

        val contacts = readList<Contact?>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        }

        Me(
          __typename = __typename,
          id = id,
          nickName = nickName,
          nation = nation,
          city = city,
          gender = gender,
          usesCount = usesCount,
          openid = openid,
          avatar = avatar,
          birthday = birthday,
          phone = phone,
          email = email,
          username = username,
          fullName = fullName,
          firstName = firstName,
          lastName = lastName,
          os = os,
          country = country,
          browser = browser,
          ip = ip,
          address = address,
          remark = remark,
          confirmed = confirmed,
          title = title,
          status = status,
          file = file,
          agreeType = agreeType,
          points = points,
          firstPrompt = firstPrompt,
          expDate = expDate,
          lastLogin = lastLogin,
          lastChangePass = lastChangePass,
          hasPass = hasPass,
          loginCount = loginCount,
          level = level,
          roles = roles,
          children = children,
          contacts = contacts
        )
      }

      /**
       * Wraps `invoke` so `Me` can be used wherever a `ResponseFieldMapper` is expected.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke {
        Me(it)
      }
    }
  }

  /**
   * Menu entry type. Every field except `__typename` is nullable, and `__typename` defaults to
   * "Menu".
   */
  data class Menu(
    val __typename: String = "Menu",
    val id: String?,
    val menuId: String?,
    val name: String?,
    val status: NormalStatus?,
    val url: String?,
    val system: YesOrNo?,
    val listOrder: Int?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes `Menu` fields in the same order used by `invoke`.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], menuId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], listOrder)
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    companion object {
      /**
       * Same positional contract as the `Me` fields: indices 0 to 9 here must line up one-for-one
       * with the writes in `marshaller()` and the reads in `invoke`. In this type `id` is nullable
       * (true), unlike `Me`, where it is declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("menuId", "menuId", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forEnum("system", "system", null, true, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Rebuilds `Menu` from a response reader. The reads follow the `RESPONSE_FIELDS` order, and
       * every field except `__typename` may come back null.
       */
      operator fun invoke(reader: ResponseReader): Menu = reader.run {
        // As in `Me`, a missing `__typename` throws here instead of taking the "Menu" default.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val menuId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val status = readString(RESPONSE_FIELDS[4])?.let{ NormalStatus.safeValueOf(it) }
        val url = readString(RESPONSE_FIELDS[5])
        val system = readString(RESPONSE_FIELDS[6])?.let{ YesOrNo.safeValueOf(it) }
        val listOrder = readInt(RESPONSE_FIELDS[7])
        val create = readInt(RESPONSE_FIELDS[8])
        val update = readInt(RESPONSE_FIELDS[9])
        Menu(
          __typename = __typename,
          id = id,
          menuId = menuId,
          name = name,
          status = status,
          url = url,
          system = system,
          listOrder = listOrder,
          create = create,
          update = update
        )
      }

      /**
       * Wraps `invoke` so `Menu` can be used wherever a `ResponseFieldMapper` is expected.
       */
      fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke {
        Menu(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "289c6b8eafd4cb14d34f6e1d41dc7be33564260cb552c130631a8899fe9d9508"

    /**
     * The `${'$'}` escapes emit a literal dollar sign, so the server receives `$code` as the
     * GraphQL variable reference rather than Kotlin interpolating a local value into the text.
     */
    val QUERY_DOCUMENT: String = "mutation SsoMicrosoft(${'$'}code: String) {\n" +
        "  ssoMicrosoft(code: ${'$'}code) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    nickName\n" +
        "    nation\n" +
        "    city\n" +
        "    gender\n" +
        "    usesCount\n" +
        "    openid\n" +
        "    avatar\n" +
        "    birthday\n" +
        "    phone\n" +
        "    email\n" +
        "    username\n" +
        "    fullName\n" +
        "    firstName\n" +
        "    lastName\n" +
        "    os\n" +
        "    country\n" +
        "    browser\n" +
        "    ip\n" +
        "    address\n" +
        "    confirmed\n" +
        "    title\n" +
        "    status\n" +
        "    campaignInfo {\n" +
        "      __typename\n" +
        "      sn\n" +
        "      appId\n" +
        "      name\n" +
        "      gender\n" +
        "      pid\n" +
        "      classNo\n" +
        "      className\n" +
        "      grade\n" +
        "      schoolName\n" +
        "      verified\n" +
        "      proof\n" +
        "      qrcode\n" +
        "    }\n" +
        "    agreeType\n" +
        "    points\n" +
        "    firstPrompt\n" +
        "    avatarFrameId\n" +
        "    avatarHeadId\n" +
        "    avatarBackgroundId\n" +
        "    expDate\n" +
        "    lastLogin\n" +
        "    lastChangePass\n" +
        "    hasPass\n" +
        "    roles: roleList {\n" +
        "      __typename\n" +
        "      id\n" +
        "      roleId\n" +
        "      grantDate\n" +
        "      expiryDate\n" +
        "      role {\n" +
        "        __typename\n" +
        "        id\n" +
        "        roleId\n" +
        "        name\n" +
        "        type\n" +
        "        userLimit\n" +
        "        status\n" +
        "        openReg\n" +
        "        permissions {\n" +
        "          __typename\n" +
        "          id\n" +
        "          permissionName\n" +
        "          allow\n" +
        "          roleId\n" +
        "        }\n" +
        "        menus {\n" +
        "          __typename\n" +
        "          id\n" +
        "          menuId\n" +
        "          name\n" +
        "          status\n" +
        "          url\n" +
        "          system\n" +
        "          listOrder\n" +
        "          create\n" +
        "          update\n" +
        "        }\n" +
        "        menuShow\n" +
        "        permShow\n" +
        "      }\n" +
        "    }\n" +
        "    children {\n" +
        "      __typename\n" +
        "      ...PairInfo\n" +
        "    }\n" +
        "    contacts {\n" +
        "      __typename\n" +
        "      phone\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The name reported for this operation. It matches the operation name "SsoMicrosoft" declared
     * in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SsoMicrosoft"
    }
  }
}
