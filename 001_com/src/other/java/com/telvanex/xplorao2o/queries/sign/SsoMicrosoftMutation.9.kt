package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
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

class SsoMicrosoftMutation(
  val countryCode: Input<String>,
  val phoneNumber: Input<String>
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * The server can match the operation by this hash instead of the full text. Any edit to
   * QUERY_DOCUMENT, even whitespace, changes the document the hash was computed from, so the two
   * must be regenerated together.
   */
  override fun operationId(): String = "7571895e4119a37e16d4afa1ebc145f53dd3fde560eb5e1eeec2471d70971aca"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response type and the data type are the same class, so the data passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Mapping of the top-level response is delegated to Data's own invoke().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      SsoMicrosoftMutation.Data.invoke()

  /**
   * This class mirrors the Contact fragment. Unlike Contacter, all of its fields are non-null, so
   * a response that omits any one of them cannot be mapped.
   */
  data class Contact4(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    // This writes the fields back in the same order and with the same field descriptors used for
    // reading. That keeps a marshalled contact readable by invoke() without loss.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contact4.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact4.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Contact4.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Contact4.phoneNumber)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact4.extra)
      writer.writeInt(RESPONSE_FIELDS[5], this@Contact4.listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], this@Contact4.create)
      writer.writeInt(RESPONSE_FIELDS[7], this@Contact4.update)
    }

    companion object {
      /**
       * The array order is a contract: marshaller() and invoke() address entries by index, so
       * inserting or reordering an entry here means updating every numeric index below in the same
       * way. Every entry is declared non-optional (the fourth argument is false), which is what
       * the non-null reads depend on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      /**
       * Fields are read in the same index order as they are written. Each read ends in !!, so a
       * null for any field throws a NullPointerException and aborts mapping of the whole contact
       * rather than yielding a partial object.
       */
      operator fun invoke(reader: ResponseReader): Contact4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The id arrives as the ID custom scalar and is read as String. It must be fetched through
        // the CustomTypeField cast, because the plain string reader does not apply the scalar
        // adapter.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
        // The JSON scalar is kept as Any, so its concrete runtime shape depends on the registered
        // adapter. Callers have to inspect it rather than assume a map or a string.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])!!
        val create = readInt(RESPONSE_FIELDS[6])!!
        val update = readInt(RESPONSE_FIELDS[7])!!
        Contact4(
          __typename = __typename,
          id = id,
          name = name,
          phoneNumber = phoneNumber,
          extra = extra,
          listOrder = listOrder,
          create = create,
          update = update
        )
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<Contact4> = ResponseFieldMapper { reader ->
        Contact4.invoke(reader)
      }
    }
  }

  /**
   * This holds the ssoMicrosoft result. Apart from __typename, every field may be null, so
   * consumers must handle absence for each one, including the nested file, roles, children and
   * contacts.
   */
  class Contacter(
    __typename: String,
    id: String?,
    userId: String?,
    name: String?,
    nickname: String?,
    gender: Gender?,
    birth: Int?,
    birthStr: String?,
    weight: String?,
    height: String?,
    firstName: String?,
    lastName: String?,
    countryCode: String?,
    city: String?,
    address1: String?,
    address2: String?,
    zipCode: String?,
    emailAddress: String?,
    countryPhoneCode: String?,
    phoneNumber: String?,
    mobilePhoneNumber: String?,
    faxNumber: String?,
    emailConfirm: YesOrNo?,
    description: String?,
    status: FullStatus?,
    file: File4?,
    lastLoginDate: Int?,
    changePasswordDate: Int?,
    loginFailCount: Int?,
    extra: Any?,
    xcoin: Int?,
    currentStep: Int?,
    totalStep: Int?,
    create: Int?,
    update: Int?,
    roles: List<Role4>?,
    children: List<Child4>?,
    contacts: List<Contact4>?
  ) {
    /**
     * The constructor parameters are copied into private vals, so the values are only reachable
     * from inside this class.
     */
    private val __typename: String = __typename

    private val id: String? = id

    private val userId: String? = userId

    private val name: String? = name

    private val nickname: String? = nickname

    private val gender: Gender? = gender

    private val birth: Int? = birth

    private val birthStr: String? = birthStr

    private val weight: String? = weight

    private val height: String? = height

    private val firstName: String? = firstName

    private val lastName: String? = lastName

    private val countryCode: String? = countryCode

    private val city: String? = city

    private val address1: String? = address1

    private val address2: String? = address2

    private val zipCode: String? = zipCode

    private val emailAddress: String? = emailAddress

    private val countryPhoneCode: String? = countryPhoneCode

    private val phoneNumber: String? = phoneNumber

    private val mobilePhoneNumber: String? = mobilePhoneNumber

    private val faxNumber: String? = faxNumber

    private val emailConfirm: YesOrNo? = emailConfirm

    private val description: String? = description

    private val status: FullStatus? = status

    private val file: File4? = file

    private val lastLoginDate: Int? = lastLoginDate

    private val changePasswordDate: Int? = changePasswordDate

    private val loginFailCount: Int? = loginFailCount

    private val extra: Any? = extra

    private val xcoin: Int? = xcoin

    private val currentStep: Int? = currentStep

    private val totalStep: Int? = totalStep

    private val create: Int? = create

    private val update: Int? = update

    private val roles: List<Role4>? = roles

    private val children: List<Child4>? = children

    private val contacts: List<Contact4>? = contacts

    companion object {
      /**
       * Unlike Contact4, every field except __typename is declared optional (the fourth argument
       * is true), matching the nullable constructor parameters. The entry order mirrors the
       * selection order in QUERY_DOCUMENT.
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
    }
  }

  companion object {
    /**
     * The fragments listed after the mutation are part of the same document, and each one is
     * required because the selection spreads it (...File, ...Role, ...Child, ...Contact). Removing
     * a fragment while its spread remains makes the document invalid. The Contact fragment selects
     * exactly the eight fields in Contact4's RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = "mutation ssoMicrosoft(\$countryCode: String, \$phoneNumber: String) {\n" +
        "  ssoMicrosoft(countryCode: \$countryCode, phoneNumber: \$phoneNumber) {\n" +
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
        "      ...File\n" +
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
        "      ...Role\n" +
        "    }\n" +
        "    children {\n" +
        "      __typename\n" +
        "      ...Child\n" +
        "    }\n" +
        "    contacts {\n" +
        "      __typename\n" +
        "      ...Contact\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment Role on Role {\n" +
        "  __typename\n" +
        "  id\n" +
        "  type\n" +
        "  name\n" +
        "  extra\n" +
        "  description\n" +
        "  resources\n" +
        "}\n" +
        "fragment File on File {\n" +
        "  __typename\n" +
        "  id\n" +
        "  filename\n" +
        "  size\n" +
        "  extra\n" +
        "  create\n" +
        "  duration\n" +
        "}\n" +
        "fragment Child on Child {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  birth\n" +
        "  height\n" +
        "  weight\n" +
        "  eyeColor\n" +
        "  skinColor\n" +
        "  hairColor\n" +
        "  allergies\n" +
        "  insurance\n" +
        "  bloodType\n" +
        "  deviceId\n" +
        "  sOSPhoneNumbers\n" +
        "  extra\n" +
        "  status\n" +
        "  setting\n" +
        "  create\n" +
        "  update\n" +
        "}\n" +
        "fragment Contact on Contact {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  phoneNumber\n" +
        "  extra\n" +
        "  listOrder\n" +
        "  create\n" +
        "  update\n" +
        "}"

    /**
     * This must equal the operation name in QUERY_DOCUMENT ("ssoMicrosoft"), so the two stay in
     * step.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }
}
