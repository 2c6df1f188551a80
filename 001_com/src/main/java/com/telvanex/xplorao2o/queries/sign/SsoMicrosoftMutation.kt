package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.queries.campaign.ToStringHelper
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.GuardianType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.TerminalType
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import org.intellij.lang.annotations.Language

/**
 * The operation value itself: accessToken is required, and the four Input values default to
 * absent, so a caller that passes only a token sends exactly one variable. Although this is a data
 * class, toString, hashCode and equals are written out below, and they cover exactly these five
 * constructor properties.
 */
data class SsoMicrosoftMutation(
  val accessToken: String,
  val countryCode: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val verificationToken: Input<String> = Input.absent(),
  val verifyCode: Input<String> = Input.absent()
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion object. The result does not depend on the
   * variables, so every instance of this mutation reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document minified once in the companion, so all instances share one string.
   * Variable values never go into this text; they travel separately through variables().
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the shared name object, whose name() is "ssoMicrosoft" and matches the operation name
   * written in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped type in this Mutation's type parameters. No
   * conversion is needed, so the parsed value, null included, is passed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one Variables object created with this instance. Its methods read the constructor
   * properties each time they run, and because those properties are vals, repeated calls give the
   * same result.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper for the top level of the reply. Each use builds a Data through
   * Data.invoke, which reads ssoMicrosoft and, through it, every nested object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. accessToken is always put in. Each Input is added only when
    // its defined flag is set, so an absent Input leaves no key at all, while a defined Input
    // holding null adds its key with a null value. Example: SsoMicrosoftMutation("tok",
    // phoneNumber = Input.fromNullable("123")) yields {accessToken=tok, phoneNumber=123}, and
    // countryCode, verificationToken and verifyCode do not appear.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accessToken"] = accessToken
      // The defined flag, not the value, decides whether the key is added. This keeps "not sent"
      // distinct from an explicit null in the outgoing variables.
      if (countryCode.defined) {
        result["countryCode"] = countryCode.value
      }
      if (phoneNumber.defined) {
        result["phoneNumber"] = phoneNumber.value
      }
      if (verificationToken.defined) {
        result["verificationToken"] = verificationToken.value
      }
      if (verifyCode.defined) {
        result["verifyCode"] = verifyCode.value
      }
      return result
    }

    // Writes the same keys as valueMap(), in the same order and under the same defined checks,
    // directly into the request's input writer. The two methods must change together, or the
    // composed body and the variables map will disagree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("accessToken", accessToken)
        if (countryCode.defined) {
          writer.writeString("countryCode", countryCode.value)
        }
        if (phoneNumber.defined) {
          writer.writeString("phoneNumber", phoneNumber.value)
        }
        if (verificationToken.defined) {
          writer.writeString("verificationToken", verificationToken.value)
        }
        if (verifyCode.defined) {
          writer.writeString("verifyCode", verifyCode.value)
        }
      }
    }
  }

  /**
   * Parses raw bytes with ScalarTypeAdapters.DEFAULT by delegating to the two-argument ByteString
   * overload.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, so the BufferedSource
   * overload can do the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses an already open source with the default adapters. The adapters control how custom
   * scalars such as the ID and JSON fields are converted.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON, calls
   * responseFieldMapper() on this operation to build Data, and returns the result wrapped in a
   * Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Builds the default request body with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Sets autoPersistQueries to false and withQueryDocument to true, so the default body carries
   * the full QUERY_DOCUMENT text. A caller that wants different flags must call the three-argument
   * overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Passes this operation and the flags to OperationRequestBodyComposer, which reads the name,
   * document and variables through the methods above. Changing any of those methods therefore
   * changes the body built here.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Hand-written text form listing all five properties. Each Input prints through its own
   * toString, so absent and defined inputs can show differently.
   */
  override fun toString(): String {
   return "SsoMicrosoftMutation(accessToken=$accessToken, countryCode=$countryCode, phoneNumber=$phoneNumber, verificationToken=$verificationToken, verifyCode=$verifyCode)"
  }

  /**
   * Starts from accessToken's hash times 31. It then folds in countryCode, phoneNumber and
   * verificationToken one after another through ToStringHelper.combineHash with 31 as the factor,
   * and finally adds verifyCode's hash without a further multiply. Every property that equals
   * compares must stay in this chain, so that equal operations produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = accessToken.hashCode() * 31
    result =  ToStringHelper.combineHash(countryCode, result, 31)
    result =  ToStringHelper.combineHash(phoneNumber, result, 31)
    result =  ToStringHelper.combineHash(verificationToken, result, 31)
    return verifyCode.hashCode() + result
  }

  /**
   * Checks identity first, then type, so any argument that is not an SsoMicrosoftMutation, null
   * included, returns false. It then compares the five constructor properties in declaration order
   * and returns false at the first one that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SsoMicrosoftMutation) {
      return false
    }
    if (accessToken != other.accessToken) {
      return false
    }
    if (countryCode != other.countryCode) {
      return false
    }
    if (phoneNumber != other.phoneNumber) {
      return false
    }
    if (verificationToken != other.verificationToken) {
      return false
    }
    if (verifyCode != other.verifyCode) {
      return false
    }
    return true
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It belongs to the operation as a whole and is
     * the same for every set of variables.
     */
    const val OPERATION_ID: String =
        "b25c8b7e102eb7d65f07e843034e5bebad19c3f7b039ea08fb42be22d7358c81"

    @Language("GraphQL")
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ssoMicrosoft(${'$'}accessToken: String!, ${'$'}countryCode: String, ${'$'}phoneNumber: String, ${'$'}verificationToken: String, ${'$'}verifyCode: String) {
          |  ssoMicrosoft(accessToken: ${'$'}accessToken, countryCode: ${'$'}countryCode, phoneNumber: ${'$'}phoneNumber, verificationToken: ${'$'}verificationToken, verifyCode: ${'$'}verifyCode) {
          |    __typename
          |    id
          |    token
          |    issueDate
          |    expireDate
          |    user {
          |      __typename
          |      id
          |      userId
          |      name
          |      nickname
          |      gender
          |      birth
          |      birthStr
          |      weight
          |      height
          |      firstName
          |      lastName
          |      countryCode
          |      city
          |      address1
          |      address2
          |      zipCode
          |      emailAddress
          |      countryPhoneCode
          |      phoneNumber
          |      mobilePhoneNumber
          |      faxNumber
          |      emailConfirm
          |      description
          |      status
          |      file {
          |        __typename
          |        id
          |        name
          |        origName
          |        contentType
          |        orig {
          |          __typename
          |          path
          |          urlPath
          |          urlPathS3
          |          size
          |          width
          |          height
          |        }
          |        thumbnail {
          |          __typename
          |          path
          |          urlPath
          |          urlPathS3
          |          size
          |          width
          |          height
          |        }
          |        description
          |        ipaddress
          |        extra
          |        create
          |        update
          |      }
          |      lastLoginDate
          |      changePasswordDate
          |      loginFailCount
          |      extra
          |      xcoin
          |      currentStep
          |      totalStep
          |      create
          |      update
          |      roles {
          |        __typename
          |        id
          |        name
          |        type
          |        defaultRole
          |        description
          |        status
          |        menus {
          |          __typename
          |          id
          |          menuId
          |          name
          |          status
          |          url
          |          system
          |          listOrder
          |          create
          |          update
          |        }
          |        create
          |        update
          |      }
          |      children {
          |        __typename
          |        id
          |        guardian {
          |          __typename
          |          id
          |          userId
          |          name
          |          nickname
          |          gender
          |          birth
          |          birthStr
          |          weight
          |          height
          |          firstName
          |          lastName
          |          countryCode
          |          city
          |          address1
          |          address2
          |          zipCode
          |          emailAddress
          |          countryPhoneCode
          |          phoneNumber
          |          mobilePhoneNumber
          |          faxNumber
          |          emailConfirm
          |          description
          |          status
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          lastLoginDate
          |          changePasswordDate
          |          loginFailCount
          |          extra
          |          xcoin
          |          currentStep
          |          totalStep
          |          create
          |          update
          |          roles {
          |            __typename
          |            id
          |            name
          |            type
          |            defaultRole
          |            description
          |            status
          |            create
          |            update
          |          }
          |          children {
          |            __typename
          |            id
          |            flag
          |            approval
          |            listOrder
          |            create
          |          }
          |          contacts {
          |            __typename
          |            id
          |            name
          |            phoneNumber
          |            extra
          |            listOrder
          |            create
          |            update
          |          }
          |        }
          |        ward {
          |          __typename
          |          id
          |          userId
          |          name
          |          nickname
          |          gender
          |          birth
          |          birthStr
          |          weight
          |          height
          |          firstName
          |          lastName
          |          countryCode
          |          city
          |          address1
          |          address2
          |          zipCode
          |          emailAddress
          |          countryPhoneCode
          |          phoneNumber
          |          mobilePhoneNumber
          |          faxNumber
          |          emailConfirm
          |          description
          |          status
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          lastLoginDate
          |          changePasswordDate
          |          loginFailCount
          |          extra
          |          xcoin
          |          currentStep
          |          totalStep
          |          create
          |          update
          |          roles {
          |            __typename
          |            id
          |            name
          |            type
          |            defaultRole
          |            description
          |            status
          |            create
          |            update
          |          }
          |          children {
          |            __typename
          |            id
          |            flag
          |            approval
          |            listOrder
          |            create
          |          }
          |          contacts {
          |            __typename
          |            id
          |            name
          |            phoneNumber
          |            extra
          |            listOrder
          |            create
          |            update
          |          }
          |        }
          |        flag
          |        approval
          |        listOrder
          |        create
          |      }
          |      contacts {
          |        __typename
          |        id
          |        me {
          |          __typename
          |          id
          |          userId
          |          name
          |          nickname
          |          gender
          |          birth
          |          birthStr
          |          weight
          |          height
          |          firstName
          |          lastName
          |          countryCode
          |          city
          |          address1
          |          address2
          |          zipCode
          |          emailAddress
          |          countryPhoneCode
          |          phoneNumber
          |          mobilePhoneNumber
          |          faxNumber
          |          emailConfirm
          |          description
          |          status
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          lastLoginDate
          |          changePasswordDate
          |          loginFailCount
          |          extra
          |          xcoin
          |          currentStep
          |          totalStep
          |          create
          |          update
          |          roles {
          |            __typename
          |            id
          |            name
          |            type
          |            defaultRole
          |            description
          |            status
          |            create
          |            update
          |          }
          |          children {
          |            __typename
          |            id
          |            flag
          |            approval
          |            listOrder
          |            create
          |          }
          |          contacts {
          |            __typename
          |            id
          |            name
          |            phoneNumber
          |            extra
          |            listOrder
          |            create
          |            update
          |          }
          |        }
          |        name
          |        phoneNumber
          |        contacter {
          |          __typename
          |          id
          |          userId
          |          name
          |          nickname
          |          gender
          |          birth
          |          birthStr
          |          weight
          |          height
          |          firstName
          |          lastName
          |          countryCode
          |          city
          |          address1
          |          address2
          |          zipCode
          |          emailAddress
          |          countryPhoneCode
          |          phoneNumber
          |          mobilePhoneNumber
          |          faxNumber
          |          emailConfirm
          |          description
          |          status
          |          file {
          |            __typename
          |            id
          |            name
          |            origName
          |            contentType
          |            description
          |            ipaddress
          |            extra
          |            create
          |            update
          |          }
          |          lastLoginDate
          |          changePasswordDate
          |          loginFailCount
          |          extra
          |          xcoin
          |          currentStep
          |          totalStep
          |          create
          |          update
          |          roles {
          |            __typename
          |            id
          |            name
          |            type
          |            defaultRole
          |            description
          |            status
          |            create
          |            update
          |          }
          |          children {
          |            __typename
          |            id
          |            flag
          |            approval
          |            listOrder
          |            create
          |          }
          |          contacts {
          |            __typename
          |            id
          |            name
          |            phoneNumber
          |            extra
          |            listOrder
          |            create
          |            update
          |          }
          |        }
          |        extra
          |        listOrder
          |        file {
          |          __typename
          |          id
          |          name
          |          origName
          |          contentType
          |          description
          |          ipaddress
          |          extra
          |          create
          |          update
          |        }
          |        create
          |        update
          |      }
          |    }
          |    app {
          |      __typename
          |      id
          |      name
          |      packageName
          |      apiKey
          |      apiSecret
          |      terminalType
          |      description
          |      status
          |      file {
          |        __typename
          |        id
          |        name
          |        origName
          |        contentType
          |        description
          |        ipaddress
          |        extra
          |        create
          |        update
          |      }
          |      versions {
          |        __typename
          |        id
          |        version
          |        requireUpdate
          |        downloadUrl
          |        description
          |        create
          |        update
          |      }
          |      create
          |      update
          |    }
          |    w360 {
          |      __typename
          |      token
          |      secret
          |      qid
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Name object shared by all instances. Its string must match the operation name written after
     * the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }

    /**
     * Holds the ssoMicrosoft.app object of the reply. Every field except __typename may be null.
     * file uses the ten-field File6 shape, and versions is a list whose items may themselves be
     * null.
     */
    data class App(
        val __typename: String = "App",
        val id: String?,
        val name: String?,
        val packageName: String?,
        val apiKey: String?,
        val apiSecret: String?,
        val terminalType: TerminalType?,
        val description: String?,
        val status: NormalStatus?,
        val file: File6?,
        val versions: List<Version?>?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes the thirteen fields in RESPONSE_FIELDS order. terminalType and status go out as
         * their rawValue, or null when unset. file goes through File6's marshaller. Each versions
         * item goes through its own marshaller, and a null item passes a null marshaller.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], packageName)
            writer.writeString(RESPONSE_FIELDS[4], apiKey)
            writer.writeString(RESPONSE_FIELDS[5], apiSecret)
            writer.writeString(RESPONSE_FIELDS[6], terminalType?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], description)
            writer.writeString(RESPONSE_FIELDS[8], status?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[9], file?.marshaller())
            writer.writeList(RESPONSE_FIELDS[10], versions) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
            writer.writeInt(RESPONSE_FIELDS[11], create)
            writer.writeInt(RESPONSE_FIELDS[12], update)
        }

        companion object {
            /**
             * Positional table shared by invoke and marshaller. Index 1 is the ID custom scalar, 6
             * and 8 are enums read as strings, 9 is the nested file object and 10 the versions
             * list. Only __typename is declared non-optional, which matches the single !! in
             * invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("packageName", "packageName", null, true, null),
                ResponseField.forString("apiKey", "apiKey", null, true, null),
                ResponseField.forString("apiSecret", "apiSecret", null, true, null),
                ResponseField.forEnum("terminalType", "terminalType", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forList("versions", "versions", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds one App from the reader at the app position. The required __typename is
             * forced with !!, so a reply without it throws. The enum strings become TerminalType
             * and NormalStatus through safeValueOf only when present; a null string leaves the
             * field null.
             */
            operator fun invoke(
                reader: ResponseReader
            ): App {
                return App(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    packageName = reader.readString(RESPONSE_FIELDS[3]),
                    apiKey = reader.readString(RESPONSE_FIELDS[4]),
                    apiSecret = reader.readString(RESPONSE_FIELDS[5]),
                    terminalType = reader.readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[7]),
                    status = reader.readString(RESPONSE_FIELDS[8])?.let { NormalStatus.safeValueOf(it) },
                    file = reader.readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                        File6.invoke(reader)
                    },
                    versions = reader.readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                        reader.readObject<Version> { reader ->
                            Version.invoke(reader)
                        }
                    },
                    create = reader.readInt(RESPONSE_FIELDS[11]),
                    update = reader.readInt(RESPONSE_FIELDS[12])
                )
            }

            /**
             * Wraps invoke for code that expects a ResponseFieldMapper; both produce the same App.
             */
            fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper.invoke { responseReader ->
                App(responseReader)
            }
        }
    }

    /**
     * One entry of the top-level user's children list. Of the Child types, this is the one that
     * carries the nested guardian and ward users, read through Guardian and Ward. id is
     * non-nullable, unlike in most of the other objects here.
     */
    data class Child(
        val __typename: String = "Child",
        val id: String,
        val guardian: Guardian?,
        val ward: Ward?,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        /**
         * Writes the eight fields in table order. guardian and ward go through their own
         * marshallers, and a null guardian or ward passes a null marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child.id)
                writer.writeObject(RESPONSE_FIELDS[2], this@Child.guardian?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this@Child.ward?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this@Child.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@Child.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6], this@Child.listOrder)
                writer.writeInt(RESPONSE_FIELDS[7], this@Child.create)
            }
        }
        companion object {
            /**
             * __typename and id are the two non-optional entries here, matching the two values
             * invoke forces with !!. guardian, ward, the two enums and the two ints are optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("guardian", "guardian", null, true, null),
                ResponseField.forObject("ward", "ward", null, true, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Reads in table order. The two required strings come first and throw if absent.
             * guardian and ward are then built by Guardian.invoke and Ward.invoke. flag and
             * approval are converted to GuardianType and Approval through safeValueOf only when
             * their string is present.
             */
            operator fun invoke(reader: ResponseReader): Child {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { guardianReader ->
                    Guardian(guardianReader)
                }
                val ward = reader.readObject<Ward>(RESPONSE_FIELDS[3]) { wardReader ->
                    Ward(wardReader)
                }
                val flag = reader.readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[6])
                val create = reader.readInt(RESPONSE_FIELDS[7])
                return Child(__typename, id, guardian, ward, flag, approval, listOrder, create)
            }

            /**
             * Wraps invoke for callers that expect a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper.invoke { reader ->
                    Child(reader)
                }
            }
        }
    
}

    /**
     * A children entry at the depth under a guardian. Child1 through Child4 have identical fields,
     * and this one is used by Guardian's children list. No nested users are selected at this
     * depth, so there are no guardian or ward fields.
     */
    data class Child1(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {

        /**
         * Writes all six fields in table order. flag and approval go out as their rawValue, or
         * null when unset.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child1.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child1.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Child1.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child1.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child1.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child1.create)
            }
        }

        companion object {
            /**
             * Six entries. Indices 0 and 1 are non-optional and the rest optional, which matches
             * the two values invoke forces with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * A reply without __typename or id throws at the !!. listOrder, create and the two
             * enum fields may be null. The enums are converted from their strings only when
             * present.
             */
            operator fun invoke(reader: ResponseReader): Child1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child1(__typename, id, flag, approval, listOrder, create)
            }

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Child1> {
                return ResponseFieldMapper.invoke { reader ->
                    Child1(reader)
                }
            }
        }
    }

    /**
     * A children entry at the depth under a ward, with the same six fields as Child1. Ward reads
     * its children list into this type.
     */
    data class Child2(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        /**
         * Writes the six fields in table order, with the enums as raw strings.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child2.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child2.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Child2.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child2.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child2.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child2.create)
            }
        }
        companion object {
            /**
             * Same six-entry layout as Child1. The index order is what ties this table to invoke
             * and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Reads all six raw values first, then converts flag and approval while building the
             * object; the result is the same as converting them inline. A missing __typename or id
             * throws.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                val __typename = reader.readString(Child2.RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(Child2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(Child2.RESPONSE_FIELDS[2])
                val approval = reader.readString(Child2.RESPONSE_FIELDS[3])
                val listOrder = reader.readInt(Child2.RESPONSE_FIELDS[4])
                val create = reader.readInt(Child2.RESPONSE_FIELDS[5])
                return Child2(
                    __typename = __typename,
                    id = id,
                    flag = flag?.let { GuardianType.safeValueOf(it) },
                    approval = approval?.let { Approval.safeValueOf(it) },
                    listOrder = listOrder,
                    create = create
                )
            }

            /**
             * Mapper that calls this companion's invoke.
             */
            fun Mapper(): ResponseFieldMapper<Child2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    
}

    /**
     * A children entry at the depth under a contact's me user, with the Child1 field set. Me reads
     * its children list into this type.
     */
    data class Child3(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        /**
         * Writes the six fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child3.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child3.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Child3.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child3.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child3.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child3.create)
            }
        }
        companion object {
            /**
             * Same layout as Child2's table; only __typename and id are required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Reads the raw values, then converts the enum strings. A missing __typename or id
             * throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Child3 {
                val __typename = reader.readString(Child3.RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(Child3.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(Child3.RESPONSE_FIELDS[2])
                val approval = reader.readString(Child3.RESPONSE_FIELDS[3])
                val listOrder = reader.readInt(Child3.RESPONSE_FIELDS[4])
                val create = reader.readInt(Child3.RESPONSE_FIELDS[5])
                return Child3(
                    __typename = __typename,
                    id = id,
                    flag = flag?.let { GuardianType.safeValueOf(it) },
                    approval = approval?.let { Approval.safeValueOf(it) },
                    listOrder = listOrder,
                    create = create
                )
            }

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Child3> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    
}

    /**
     * Root of the parsed reply. It holds one optional ssoMicrosoft object, which is null when the
     * reply's ssoMicrosoft field is null.
     */
    data class Data (
         val ssoMicrosoft: SsoMicrosoft?
    ) : Operation.Data {
        /**
         * Writes ssoMicrosoft through its own marshaller, or passes null when it is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],ssoMicrosoft?.let{ it.marshaller() }) }
        companion object {
            /**
             * The single root field carries an argument map. Each of the five arguments is a
             * Variable entry naming the operation variable of the same name, in the map shape the
             * library uses for variable arguments. This tells the library to take the argument
             * values from variables() instead of storing literals here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
                ResponseField.forObject("ssoMicrosoft", "ssoMicrosoft", mapOf<String, Any>(
                    "accessToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accessToken"), 
                    "countryCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "countryCode"), 
                    "phoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumber"), 
                    "verificationToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "verificationToken"), 
                    "verifyCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "verifyCode")), 
                true, null)
            )

            /**
             * Reads the ssoMicrosoft object and hands its reader to SsoMicrosoft.invoke, which
             * builds the whole nested tree.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject(RESPONSE_FIELDS[0])  { 
                        SsoMicrosoft.Companion.invoke(it) }
                )

            /**
             * Mapper that delegates to invoke; responseFieldMapper() at the top builds Data the
             * same way.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    
}

  /**
   * Holds a single required weekDay string, read and written through a one-entry table.
   */
  data class Flag2(
    val weekDay: String
  ) {
    /**
     * Loops over RESPONSE_FIELDS and chooses the write call for each entry with when. An entry
     * that has no matching branch is silently not written, so a new field needs both a table entry
     * and a branch here.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Flag2.weekDay
            )
          }
        }
      }
    }

    companion object {
      /**
       * One non-optional string entry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("weekDay",
          "weekDay", null, false, null))

      /**
       * weekDay is forced with !!, so a reply without it throws.
       */
      operator fun invoke(reader: ResponseReader): Flag2 {
        val weekDay = reader.readString(RESPONSE_FIELDS[0])!!
        return Flag2(weekDay)
      }
    }
  }

  /**
   * The me user inside each entry of the top-level user's contacts. It has the same field list as
   * User but uses File3, Role3, Child3 and Contact3 for the nested parts. Its three lists hold
   * non-null items. Only __typename is non-nullable.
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
     * Writes all 38 fields in table order. Enums go out as rawValue. The file and each list item
     * go through their own marshallers, and because list items are non-null here, each item's
     * marshaller is called directly.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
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
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
    companion object {
	    /**
	     * 38-entry table shared by invoke and marshaller; unlike most tables here it is public.
	     * Indices 5, 22 and 24 are the gender, emailConfirm and status enums, 25 is the nested
	     * file, 29 is the JSON extra, and 35 to 37 are the roles, children and contacts lists.
	     */
	    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
	      ResponseField.forList(
	        "roles",
	        "roles",
	        null,
	        true,
	        null
	      ),
	      ResponseField.forList(
	        "children",
	        "children",
	        null,
	        true,
	        null
	      ),
	      ResponseField.forList(
	        "contacts",
	        "contacts",
	        null,
	        true,
	        null
	      )
	    )
	  
      /**
       * Reads every field in table order inside reader.run, so the bare read calls go to reader.
       * The three lists are read with nullable items and narrowed in the constructor call at the
       * end.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val nickname = readString(RESPONSE_FIELDS[4])
        // The raw gender string is converted to Gender only when present; a null string leaves
        // gender null.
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
        val emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[23])
        val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
        // Parses the nested file object with File3, the ten-field File shape selected under me.
        val file = readObject<File3>(RESPONSE_FIELDS[25]) { reader ->
          File3(reader)
        }
        val lastLoginDate = readInt(RESPONSE_FIELDS[26])
        val changePasswordDate = readInt(RESPONSE_FIELDS[27])
        val loginFailCount = readInt(RESPONSE_FIELDS[28])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
        val xcoin = readInt(RESPONSE_FIELDS[30])
        val currentStep = readInt(RESPONSE_FIELDS[31])
        val totalStep = readInt(RESPONSE_FIELDS[32])
        val create = readInt(RESPONSE_FIELDS[33])
        val update = readInt(RESPONSE_FIELDS[34])
        // Builds each roles element as a Role3 object. Null elements stay in the list here; they
        // are rejected only when the list is mapped below.
        val roles = readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role3> { reader ->
            Role3(reader)
          }
        }
        val children = readList<Child3>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child3> { reader ->
            Child3(reader)
          }
        }
        val contacts = readList<Contact3>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact3> { reader ->
            Contact3(reader)
          }
        }
        // Passes every local by name. The three lists are narrowed with map { it!! }, which throws
        // if the reply has a null element inside a list; a null list stays null.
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
          roles = roles?.map { it!! },
          children = children?.map { it!! },
          contacts = contacts?.map { it!! }
        )
      }
    
}
  
        /**
         * After the identity and type checks, compares the 38 properties in declaration order and
         * returns false at the first mismatch. Two Me values are equal only when every field
         * matches, including the nested file and the three lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Me) {
                return false
            }
            val me = other as Me
            if (__typename != me.__typename) {
                return false
            }
            if (id != me.id) {
                return false
            }
            if (userId != me.userId) {
                return false
            }
            if (name != me.name) {
                return false
            }
            if (nickname != me.nickname) {
                return false
            }
            if (gender != me.gender) {
                return false
            }
            if (birth != me.birth) {
                return false
            }
            if (birthStr != me.birthStr) {
                return false
            }
            if (weight != me.weight) {
                return false
            }
            if (height != me.height) {
                return false
            }
            if (firstName != me.firstName) {
                return false
            }
            if (lastName != me.lastName) {
                return false
            }
            if (countryCode != me.countryCode) {
                return false
            }
            if (city != me.city) {
                return false
            }
            if (address1 != me.address1) {
                return false
            }
            if (address2 != me.address2) {
                return false
            }
            if (zipCode != me.zipCode) {
                return false
            }
            if (emailAddress != me.emailAddress) {
                return false
            }
            if (countryPhoneCode != me.countryPhoneCode) {
                return false
            }
            if (phoneNumber != me.phoneNumber) {
                return false
            }
            if (mobilePhoneNumber != me.mobilePhoneNumber) {
                return false
            }
            if (faxNumber != me.faxNumber) {
                return false
            }
            if (emailConfirm != me.emailConfirm) {
                return false
            }
            if (description != me.description) {
                return false
            }
            if (status != me.status) {
                return false
            }
            if (file != me.file) {
                return false
            }
            if (lastLoginDate != me.lastLoginDate) {
                return false
            }
            if (changePasswordDate != me.changePasswordDate) {
                return false
            }
            if (loginFailCount != me.loginFailCount) {
                return false
            }
            if (extra != me.extra) {
                return false
            }
            if (xcoin != me.xcoin) {
                return false
            }
            if (currentStep != me.currentStep) {
                return false
            }
            if (totalStep != me.totalStep) {
                return false
            }
            if (create != me.create) {
                return false
            }
            if (update != me.update) {
                return false
            }
            if (roles != me.roles) {
                return false
            }
            if (children != me.children) {
                return false
            }
            return if (contacts != me.contacts) {
                false
            } else true
        }
        /**
         * Starts from __typename's hash. For each of the 37 other properties it multiplies by 31
         * and adds that property's hash, or 0 when the property is null. With every nullable
         * property null, the result is __typename.hashCode() times 31 to the 37th power, computed
         * in wrapping Int arithmetic.
         */
        override fun hashCode(): Int {
            var result: Int = __typename.hashCode()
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
}

  /**
   * Holds a required achievementId and an optional completed flag, read and written through the
   * same positional table.
   */
  data class Achievement(
    val achievementId: String,
    val completed: Boolean?
  ) {
    /**
     * Matches each table entry to a write call inside the loop. Both entries have a branch; an
     * entry without one would not be written.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Achievement.achievementId
            )
            RESPONSE_FIELDS[1] -> writer.writeBoolean(
              it,
              this@Achievement.completed
            )
          }
        }
      }
    }

    companion object {
      /**
       * Index 0 is a non-optional string and index 1 an optional Boolean.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("achievementId", "achievementId", null, false, null),
          ResponseField.Companion.forBoolean("completed", "completed", null, true, null))

      /**
       * achievementId is forced with !!, so a reply without it throws. completed stays null when
       * the reply has no value for it.
       */
      operator fun invoke(reader: ResponseReader): Achievement {
        val achievementId = reader.readString(RESPONSE_FIELDS[0])!!
        val completed = reader.readBoolean(RESPONSE_FIELDS[1])
        return Achievement(achievementId, completed)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Achievement> {
        return ResponseFieldMapper {
          Achievement(it)
        }
      }
    }
  }

  /**
   * Holds one optional list of Achievement objects.
   */
  data class Approval2(
    val achievements: List<Achievement>?
  ) {
    /**
     * Writes the list item by item through each Achievement's marshaller. A null list is passed to
     * writeList unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeList(it,
                this@Approval2.achievements) { listItem, listItemWriter ->
              listItem?.forEach {
                listItemWriter.writeObject(it?.marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("achievements",
          "achievements", null, true, null))

      /**
       * Reads each achievements element as an Achievement object, then narrows the list with map {
       * it!! }. That call throws if any element is null; a null list yields null.
       */
      operator fun invoke(reader: ResponseReader): Approval2 {
        val achievements = reader.readList<Achievement>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Achievement> {
            Achievement(it)
          }
        }?.map { it!! }
        return Approval2(achievements)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Approval2> {
        return ResponseFieldMapper {
          Approval2(it)
        }
      }
    }
  }

  /**
   * A children entry at the depth under a contacter, with the same six fields as Child1. Contacter
   * reads its children list into this type.
   */
  data class Child4(
    val __typename: String = "Child",
    val id: String,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    /**
     * Uses the same loop-with-when pattern as Flag2. All six entries have a branch, so every field
     * is written.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Child4.__typename
            )
            RESPONSE_FIELDS[1] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Child4.id
            )
            RESPONSE_FIELDS[2] -> writer.writeString(it, this@Child4.flag?.rawValue)
            RESPONSE_FIELDS[3] -> writer.writeString(it, this@Child4.approval?.rawValue)
            RESPONSE_FIELDS[4] -> writer.writeInt(it, this@Child4.listOrder)
            RESPONSE_FIELDS[5] -> writer.writeInt(it, this@Child4.create)
          }
        }
      }
    }

    companion object {
      /**
       * The same six-entry layout as the other Child variants, spelled with the
       * Companion-qualified factory calls.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null,
          false, null), ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.Companion.forEnum("flag", "flag", null, true, null),
          ResponseField.Companion.forEnum("approval", "approval", null, true, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, true, null),
          ResponseField.Companion.forInt("create", "create", null, true, null))

      /**
       * A missing __typename or id throws at the !!. GuardianType and Approval are reached through
       * their Companion, which calls the same safeValueOf used elsewhere.
       */
      operator fun invoke(reader: ResponseReader): Child4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.Companion.safeValueOf(it) }
        val approval = reader.readString(RESPONSE_FIELDS[3])?.let {
          Approval.Companion.safeValueOf(it) }
        val listOrder = reader.readInt(RESPONSE_FIELDS[4])
        val create = reader.readInt(RESPONSE_FIELDS[5])
        return Child4(__typename, id, flag, approval, listOrder, create)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Child4> {
        return ResponseFieldMapper {
          Child4(it)
        }
      }
    }
  }

  /**
   * An entry of a guardian's contacts list. Every field is non-nullable, so a reply that holds
   * null for any of them throws while this object is read.
   */
  data class Contact(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    /**
     * Writes all eight entries with the loop-with-when pattern. id and extra go through
     * writeCustom so that their custom scalar types are applied.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        RESPONSE_FIELDS.forEach {
          when (it) {
            RESPONSE_FIELDS[0] -> writer.writeString(
              it,
              this@Contact.__typename
            )
            RESPONSE_FIELDS[1] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Contact.id
            )
            RESPONSE_FIELDS[2] -> writer.writeString(
              it,
              this@Contact.name
            )
            RESPONSE_FIELDS[3] -> writer.writeString(
              it,
              this@Contact.phoneNumber
            )
            RESPONSE_FIELDS[4] -> writer.writeCustom(
              it as ResponseField.CustomTypeField,
              this@Contact.extra
            )
            RESPONSE_FIELDS[5] -> writer.writeInt(
              it,
              this@Contact.listOrder
            )
            RESPONSE_FIELDS[6] -> writer.writeInt(
              it,
              this@Contact.create
            )
            RESPONSE_FIELDS[7] -> writer.writeInt(
              it,
              this@Contact.update
            )
          }
        }
      }
    }

    companion object {
      /**
       * All eight entries are non-optional. extra is the JSON custom type and id the ID type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename", "__typename", null,
          false, null), ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID,
          null), ResponseField.Companion.forString("name", "name", null, false, null),
          ResponseField.Companion.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.Companion.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.Companion.forInt("create", "create", null, false, null),
          ResponseField.Companion.forInt("update", "update", null, false, null))

      /**
       * Every read is forced with !!, so a null anywhere in a contact throws.
       */
      operator fun invoke(reader: ResponseReader): Contact {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
        val create = reader.readInt(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact(__typename, id, name, phoneNumber, extra, listOrder, create, update)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contact> {
        return ResponseFieldMapper {
          Contact(it)
        }
      }
    }
  }

  /**
   * An entry of a ward's contacts list, with the same eight non-nullable fields as Contact.
   */
  data class Contact1(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    /**
     * Writes the eight fields in order. CustomTypeField is imported directly, so the casts are
     * written without the ResponseField prefix.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
      writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      /**
       * Eight non-optional entries, in the same order as Contact's table.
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
       * Reads inside reader.run and forces every value with !!, so any null in the reply throws.
       */
      operator fun invoke(reader: ResponseReader): Contact1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])!!
        val create = readInt(RESPONSE_FIELDS[6])!!
        val update = readInt(RESPONSE_FIELDS[7])!!
        Contact1(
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

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * An entry of the top-level user's contacts list. Besides the plain contact fields it holds an
   * optional me user, a required contacter user and a required file. Every field except me is
   * non-nullable.
   */
  data class Contact2(
    val __typename: String = "Contact",
    val id: String,
    val me: Me?,
    val name: String,
    val phoneNumber: String,
    val contacter: Contacter,
    val extra: Any,
    val listOrder: Int,
    val file: File5,
    val create: Int,
    val update: Int
  ) {
    /**
     * Writes the eleven fields in table order. me may be null and then passes a null marshaller.
     * contacter and file are non-null properties, so their marshallers are called directly.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeObject(RESPONSE_FIELDS[2], me?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], phoneNumber)
        writer.writeObject(RESPONSE_FIELDS[5], contacter.marshaller())
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, extra)
        writer.writeInt(RESPONSE_FIELDS[7], listOrder)
        writer.writeObject(RESPONSE_FIELDS[8], file.marshaller())
        writer.writeInt(RESPONSE_FIELDS[9], create)
        writer.writeInt(RESPONSE_FIELDS[10], update)
      }
    }

    companion object {
      /**
       * me is the only optional entry. contacter and file are object fields that invoke forces to
       * be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("me", "me", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forObject("contacter", "contacter", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forObject("file", "file", null, false, null),
          ResponseField.forInt("create", "create", null, false, null),
          ResponseField.forInt("update", "update", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Contact2 {
        // Builds the object with one positional call in declaration order: __typename, id, me,
        // name, phoneNumber, contacter, extra, listOrder, file, create, update. Every value except
        // me is forced with !!, including the contacter and file objects, so a null for either
        // throws.
        return Contact2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
              Me.invoke(reader)
            }, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
              Contacter.invoke(reader)
            }!!, reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!, reader.readInt(RESPONSE_FIELDS[7])!!, reader.readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
              File5.invoke(reader)
            }!!, reader.readInt(RESPONSE_FIELDS[9])!!, reader.readInt(RESPONSE_FIELDS[10])!!)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contact2> {
        return ResponseFieldMapper { reader ->
          Contact2.invoke(reader)
        }
      }
    }
  }

    /**
     * An entry of the contacts list under a contact's me user, with the same eight required fields
     * as Contact.
     */
    data class Contact3(
      val `__typename`: String = "Contact",
      val id: String,
      val name: String,
      val phoneNumber: String,
      val extra: Any,
      val listOrder: Int,
      val create: Int,
      val update: Int
    ) {
        /**
         * Writes the eight fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Contact3.`__typename`)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[5], listOrder)
            writer.writeInt(RESPONSE_FIELDS[6], create)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * Eight non-optional entries.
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
             * Forces every value with !!, so a null in the reply throws.
             */
            operator fun invoke(reader: ResponseReader): Contact3 {
                val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
                val create = reader.readInt(RESPONSE_FIELDS[6])!!
                val update = reader.readInt(RESPONSE_FIELDS[7])!!
                return Contact3(`__typename`, id, name, phoneNumber, extra, listOrder, create, update)
            }

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contact3> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }

  /**
   * An entry of a contacter's contacts list, with eight required fields.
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
    /**
     * Writes the eight fields in table order.
     */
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
       * Eight non-optional entries.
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
       * reader.run lets the reads use reader implicitly. Every value is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Contact4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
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
     * The contacter user inside each entry of the top-level user's contacts. It is a plain class
     * rather than a data class. Its nested parts use File4, Role4, Child4 and Contact4, and its
     * three lists may hold null items.
     */
    class Contacter(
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
        val file: File4?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role4?>?,
        val children: List<Child4?>?,
        val contacts: List<Contact4?>?
    ) {
        // Null-safe: a null property contributes 0
        override fun hashCode(): Int {
            // Folds each property in with the multiply-by-31 pattern. With every nullable property
            // null, the result is __typename.hashCode() times 31 to the 37th power, wrapping on
            // overflow.
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + nickname.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + birth.hashCode()
            result = 31 * result + birthStr.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + height.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + city.hashCode()
            result = 31 * result + address1.hashCode()
            result = 31 * result + address2.hashCode()
            result = 31 * result + zipCode.hashCode()
            result = 31 * result + emailAddress.hashCode()
            result = 31 * result + countryPhoneCode.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + mobilePhoneNumber.hashCode()
            result = 31 * result + faxNumber.hashCode()
            result = 31 * result + emailConfirm.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + file.hashCode()
            result = 31 * result + lastLoginDate.hashCode()
            result = 31 * result + changePasswordDate.hashCode()
            result = 31 * result + loginFailCount.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + xcoin.hashCode()
            result = 31 * result + currentStep.hashCode()
            result = 31 * result + totalStep.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + update.hashCode()
            result = 31 * result + roles.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + contacts.hashCode()
            return result
        }
        /**
         * Writes the 38 fields in table order. Null list items are written by passing a null
         * marshaller through it?.marshaller().
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], userId)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], nickname)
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
                writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
                writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[30], xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], create)
                writer.writeInt(RESPONSE_FIELDS[34], update)
                writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
            }
        }
        companion object {
            /**
             * Mapper that delegates to invoke. It is declared before invoke, but declaration order
             * inside the companion does not affect calls.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { invoke(it) }
            // Reads a Contacter field by field, in RESPONSE_FIELDS order
            operator fun invoke(reader: ResponseReader): Contacter {
                // Passes the values positionally in constructor order, so the argument order must
                // follow the property list. RESPONSE_FIELDS is declared after this method, but the
                // companion's properties are initialized before any of its methods can run.
                return Contacter(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                    reader.readInt(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9]),
                    reader.readString(RESPONSE_FIELDS[10]),
                    reader.readString(RESPONSE_FIELDS[11]),
                    reader.readString(RESPONSE_FIELDS[12]),
                    reader.readString(RESPONSE_FIELDS[13]),
                    reader.readString(RESPONSE_FIELDS[14]),
                    reader.readString(RESPONSE_FIELDS[15]),
                    reader.readString(RESPONSE_FIELDS[16]),
                    reader.readString(RESPONSE_FIELDS[17]),
                    reader.readString(RESPONSE_FIELDS[18]),
                    reader.readString(RESPONSE_FIELDS[19]),
                    reader.readString(RESPONSE_FIELDS[20]),
                    reader.readString(RESPONSE_FIELDS[21]),
                    reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                    reader.readObject(RESPONSE_FIELDS[25], object : ResponseReader.ObjectReader<File4> {
                        // This explicit ObjectReader works like the lambda form used elsewhere: it
                        // maps the file object through File4.Mapper().
                        override fun read(it: ResponseReader) = File4.Mapper().map(it)
                    }),
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList(RESPONSE_FIELDS[35], object : ResponseReader.ListReader<Role4> {
                        // Builds each roles element as an object through Role4's mapper. Null
                        // elements are kept, which matches the List<Role4?> property type.
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Role4> {
                            override fun read(it: ResponseReader) = Role4.Mapper().map(it)
                        })
                    }),
                    reader.readList(RESPONSE_FIELDS[36], object : ResponseReader.ListReader<Child4> {
                        // Builds each children element through Child4's mapper; null elements are
                        // kept.
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Child4> {
                            override fun read(it: ResponseReader) = Child4.Mapper().map(it)
                        })
                    }),
                    reader.readList(RESPONSE_FIELDS[37], object : ResponseReader.ListReader<Contact4> {
                        // Builds each contacts element through Contact4's mapper; null elements
                        // are kept.
                        override fun read(it: ResponseReader.ListItemReader) = it.readObject(object : ResponseReader.ObjectReader<Contact4> {
                            override fun read(it: ResponseReader) = Contact4.Mapper().map(it)
                        })
                    })
                )
            }
      /**
       * 38 entries in the same order as User's table. Only __typename is non-optional.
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

    /**
     * The file object under the top-level user. It is the only File variant that also selects the
     * orig and thumbnail objects. Only __typename is non-nullable.
     */
    data class File(
        val __typename: kotlin.String = "File", 
        val id: kotlin.String?, 
        val name: kotlin.String?, 
        val origName: kotlin.String?, 
        val contentType: kotlin.String?, 
        val orig: Orig?, 
        val thumbnail: Thumbnail?, 
        val description: kotlin.String?, 
        val ipaddress: kotlin.String?, 
        val extra: kotlin.Any?, 
        val create: kotlin.Int?, 
        val update: kotlin.Int?
    ) {
        /**
         * Writes the twelve fields in table order. orig and thumbnail go through their own
         * marshallers, or pass null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.name)
            writer.writeString(RESPONSE_FIELDS[3], this.origName)
            writer.writeString(RESPONSE_FIELDS[4], this.contentType)
            writer.writeObject(RESPONSE_FIELDS[5],orig?.let{ it.marshaller() })
            writer.writeObject(RESPONSE_FIELDS[6],thumbnail?.let{ it.marshaller() })
            writer.writeString(RESPONSE_FIELDS[7], this.description)
            writer.writeString(RESPONSE_FIELDS[8], this.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.extra)
            writer.writeInt(RESPONSE_FIELDS[10], this.create)
            writer.writeInt(RESPONSE_FIELDS[11], this.update)
        }

        companion object {
            /**
             * Twelve entries. Indices 5 and 6 are the orig and thumbnail objects, and 9 is the
             * JSON extra.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>  = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds the object positionally in declaration order. The orig and thumbnail readers
             * run through the Orig and Thumbnail companions.
             */
            operator fun invoke(reader: ResponseReader): File =
                File(
                    reader.readString(RESPONSE_FIELDS[0])!!, 
                    reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), 
                    reader.readString(RESPONSE_FIELDS[2]), 
                    reader.readString(RESPONSE_FIELDS[3]), 
                    reader.readString(RESPONSE_FIELDS[4]), 
                    reader.readObject(RESPONSE_FIELDS[5])  { 
                        Orig.Companion.invoke(it) }, 
                    reader.readObject(RESPONSE_FIELDS[6])  { 
                        Thumbnail.Companion.invoke(it) }, 
                    reader.readString(RESPONSE_FIELDS[7]), 
                    reader.readString(RESPONSE_FIELDS[8]), 
                    reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField), 
                    reader.readInt(RESPONSE_FIELDS[10]), 
                    reader.readInt(RESPONSE_FIELDS[11])
                )

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The file under a guardian. It has the ten-field File shape, without orig and thumbnail.
     */
    data class File1(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    )
    {
        /**
         * Writes the ten fields in table order through the writer passed in as it.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                it.writeString(RESPONSE_FIELDS[2], name)
                it.writeString(RESPONSE_FIELDS[3], origName)
                it.writeString(RESPONSE_FIELDS[4], contentType)
                it.writeString(RESPONSE_FIELDS[5], description)
                it.writeString(RESPONSE_FIELDS[6], ipaddress)
                it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                it.writeInt(RESPONSE_FIELDS[8], create)
                it.writeInt(RESPONSE_FIELDS[9], update)
            }
        }

        companion object {
            /**
             * Ten entries; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * __typename is forced with !!; every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): File1 = File1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                origName = reader.readString(RESPONSE_FIELDS[3]),
                contentType = reader.readString(RESPONSE_FIELDS[4]),
                description = reader.readString(RESPONSE_FIELDS[5]),
                ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                create = reader.readInt(RESPONSE_FIELDS[8]),
                update = reader.readInt(RESPONSE_FIELDS[9])
            )

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<File1> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The file under a ward, with the same ten fields as File1.
     */
    data class File2(
            val __typename: String = "File",
            val id: String?,
            val name: String?,
            val origName: String?,
            val contentType: String?,
            val description: String?,
            val ipaddress: String?,
            val extra: Any?,
            val create: Int?,
            val update: Int?
    ) {

        companion object {
            /**
             * Ten entries on one line, in the same layout as File1's table.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("origName", "origName", null, true, null), ResponseField.forString("contentType", "contentType", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("ipaddress", "ipaddress", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))

            /**
             * Mapper that delegates to invoke.
             */
            public fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * Builds the object positionally in declaration order; only __typename is forced.
             */
            operator fun invoke(reader: ResponseReader): File2 {                return File2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[8]), reader.readInt(RESPONSE_FIELDS[9]))
            }
        }

        /**
         * Writes the ten fields in table order. It can see the companion's private table because
         * it is a member of the same class.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File2.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File2.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File2.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File2.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File2.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File2.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File2.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File2.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File2.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File2.update)
        }
    }

  /**
   * The file under a contact's me user.
   */
  data class File3(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ) {
    companion object {
      /**
       * Uses the statically imported forString, forCustomType and forInt. The entries are the same
       * as those built through the ResponseField-qualified calls elsewhere.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, true, CustomType.ID, null),
        forString("name", "name", null, true, null),
        forString("origName", "origName", null, true, null),
        forString("contentType", "contentType", null, true, null),
        forString("description", "description", null, true, null),
        forString("ipaddress", "ipaddress", null, true, null),
        forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        forInt("create", "create", null, true, null),
        forInt("update", "update", null, true, null)
      )

      /**
       * __typename is forced with !!; the rest may be null.
       */
      operator fun invoke(reader: ResponseReader): File3 {
        return File3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField),
          name = reader.readString(RESPONSE_FIELDS[2]),
          origName = reader.readString(RESPONSE_FIELDS[3]),
          contentType = reader.readString(RESPONSE_FIELDS[4]),
          description = reader.readString(RESPONSE_FIELDS[5]),
          ipaddress = reader.readString(RESPONSE_FIELDS[6]),
          extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as
              ResponseField.CustomTypeField),
          create = reader.readInt(RESPONSE_FIELDS[8]),
          update = reader.readInt(RESPONSE_FIELDS[9])
        )
      }

      /**
       * Mapper that calls invoke through the companion.
       */
      fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper { reader ->
        File3(reader)
      }
    }

    /**
     * Writes the ten fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], origName)
      writer.writeString(RESPONSE_FIELDS[4], contentType)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }
  }

    /**
     * The file under a contacter.
     */
    data class File4(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    )  {
        /**
         * Hand-written text form in the same layout a data class would produce.
         */
        override fun toString() = "File4(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        companion object {
            /**
             * Ten entries; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename",null,false,null)
                , ResponseField.forCustomType("id", "id",null,true, CustomType.ID, null)
                , ResponseField.forString("name", "name",null,true,null)
                , ResponseField.forString("origName", "origName",null,true,null)
                , ResponseField.forString("contentType", "contentType",null,true,null)
                , ResponseField.forString("description", "description",null,true,null)
                , ResponseField.forString("ipaddress", "ipaddress",null,true,null)
                , ResponseField.forCustomType("extra", "extra",null,true, CustomType.JSON, null)
                , ResponseField.forInt("create", "create",null,true,null)
                , ResponseField.forInt("update", "update",null,true,null)
            )

            /**
             * __typename is forced with !!; every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): File4 = File4(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                origName = reader.readString(RESPONSE_FIELDS[3]),
                contentType = reader.readString(RESPONSE_FIELDS[4]),
                description = reader.readString(RESPONSE_FIELDS[5]),
                ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                create = reader.readInt(RESPONSE_FIELDS[8]),
                update = reader.readInt(RESPONSE_FIELDS[9])
            )

            /**
             * Calls invoke on the ResponseFieldMapper and File4 companions explicitly; this has
             * the same effect as the lambda shorthand used elsewhere.
             */
            fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper.Companion { reader : ResponseReader ->
                File4.Companion(reader)
            }
        }

        /**
         * Writes the ten fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion.invoke({ writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                writer.writeString(RESPONSE_FIELDS[5], description)
                writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[8], create)
                writer.writeInt(RESPONSE_FIELDS[9], update)
            })
        }
    }

    /**
     * The file of each top-level contacts entry. Contact2 requires this object, but inside it
     * every field except __typename may be null.
     */
    data class File5(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes the ten fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], origName)
            writer.writeString(RESPONSE_FIELDS[4], contentType)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeString(RESPONSE_FIELDS[6], ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[8], create)
            writer.writeInt(RESPONSE_FIELDS[9], update)
        }

        companion object {
            /**
             * Ten entries; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =  arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("origName", "origName", null, true, null),
          ResponseField.forString("contentType", "contentType", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("ipaddress", "ipaddress", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null)
        )
            /**
             * __typename is forced with !!; every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): File5 = File5(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    origName = reader.readString(RESPONSE_FIELDS[3]),
                    contentType = reader.readString(RESPONSE_FIELDS[4]),
                    description = reader.readString(RESPONSE_FIELDS[5]),
                    ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    create = reader.readInt(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9])
            )

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper { invoke(it) }
        }
    }

  /**
   * The file under the app.
   */
  data class File6(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ){
    companion object{

      /**
       * Ten entries; the array type is inferred.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * __typename is forced with !!; every other field may be null.
       */
      operator fun invoke(reader: ResponseReader): File6 {
        return File6(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          name = reader.readString(RESPONSE_FIELDS[2] ),
          origName = reader.readString(RESPONSE_FIELDS[3] ),
          contentType = reader.readString(RESPONSE_FIELDS[4] ),
          description = reader.readString(RESPONSE_FIELDS[5] ),
          ipaddress = reader.readString(RESPONSE_FIELDS[6] ),
          extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          create = reader.readInt(RESPONSE_FIELDS[8] ),
          update = reader.readInt(RESPONSE_FIELDS[9] )
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<File6> = ResponseFieldMapper {
        File6.invoke(it)
      }
    }

    /**
     * Hand-written text form listing the ten properties.
     */
    override fun toString(): String {
      return "File6(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
    }


    /**
     * Writes the ten fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@File6.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File6.id)
          writer.writeString(RESPONSE_FIELDS[2], this@File6.name)
          writer.writeString(RESPONSE_FIELDS[3], this@File6.origName)
          writer.writeString(RESPONSE_FIELDS[4], this@File6.contentType)
          writer.writeString(RESPONSE_FIELDS[5], this@File6.description)
          writer.writeString(RESPONSE_FIELDS[6], this@File6.ipaddress)
          writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File6.extra)
          writer.writeInt(RESPONSE_FIELDS[8], this@File6.create)
          writer.writeInt(RESPONSE_FIELDS[9], this@File6.update)
        }
      }
  }

  /**
   * The guardian user of a top-level children entry. Its nested parts use File1, Role1, Child1 and
   * Contact, and its three lists hold non-null items. Only __typename is non-nullable.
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
     * Writes the 38 fields in table order. Because list items are non-null, each item's marshaller
     * is called directly.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], userId)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], nickname)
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
      writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
    companion object {
      /**
       * 38 entries. Only __typename is non-optional; the gender, emailConfirm and status entries
       * are read with readString in invoke.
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
       * Reads every field in table order inside reader.run.
       */
      operator fun invoke(reader: ResponseReader): Guardian = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val userId = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val nickname = readString(RESPONSE_FIELDS[4])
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
        val emailConfirm = readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[23])
        val status = readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }
        // Parses the nested file object with File1, the ten-field shape selected under guardian.
        val file = readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
          File1(reader)
        }
        val lastLoginDate = readInt(RESPONSE_FIELDS[26])
        val changePasswordDate = readInt(RESPONSE_FIELDS[27])
        val loginFailCount = readInt(RESPONSE_FIELDS[28])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
        val xcoin = readInt(RESPONSE_FIELDS[30])
        val currentStep = readInt(RESPONSE_FIELDS[31])
        val totalStep = readInt(RESPONSE_FIELDS[32])
        val create = readInt(RESPONSE_FIELDS[33])
        val update = readInt(RESPONSE_FIELDS[34])
        val roles = readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
          reader.readObject<Role1> { reader ->
            Role1(reader)
          }
        }
        val children = readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
          reader.readObject<Child1> { reader ->
            Child1(reader)
          }
        }
        val contacts = readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        }
        // The three lists are narrowed with map { it!! }, which throws if a null element appears;
        // a null list stays null.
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
          roles = roles?.map { it!! },
          children = children?.map { it!! },
          contacts = contacts?.map { it!! }
        )
      }
      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { Guardian(it) }
    
}
  
}

  /**
   * An item of a Role's menus list. Only __typename is non-nullable.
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
     * Writes the ten fields in table order. status goes out as NormalStatus's raw value and system
     * as YesOrNo's, or null when unset.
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
       * Ten entries; indices 4 and 6 are the two enums.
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
       * __typename is forced with !!. status and system are converted through safeValueOf only
       * when their strings are present.
       */
      operator fun invoke(reader: ResponseReader): Menu = reader.run {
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
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke {
        Menu(it)
      }
    }
  }

  /**
   * The orig FileInfo object under File. Every field except __typename is optional.
   */
  data class Orig(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes the seven fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Orig.path)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig.urlPath)
      writer.writeString(RESPONSE_FIELDS[3], this@Orig.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], this@Orig.size)
      writer.writeInt(RESPONSE_FIELDS[5], this@Orig.width)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig.height)
    }

    companion object {
      /**
       * Seven entries with no custom scalar types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * Mapper that delegates to invoke, declared before it in the companion.
       */
      fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * __typename is forced with !!; the path strings and the three ints may be null.
       */
      operator fun invoke(reader: ResponseReader): Orig {
        return Orig(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            path = reader.readString(RESPONSE_FIELDS[1]),
            urlPath = reader.readString(RESPONSE_FIELDS[2]),
            urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),
            size = reader.readInt(RESPONSE_FIELDS[4]),
            width = reader.readInt(RESPONSE_FIELDS[5]),
            height = reader.readInt(RESPONSE_FIELDS[6])
        )
      }
    }
  }

  /**
   * A role of the top-level user. It is the only Role variant that carries menus, and its menu
   * list may hold null items.
   */
  data class Role(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val menus: List<Menu?>?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes the ten fields in table order. Each menu item goes through its own marshaller, or
     * passes null for a null item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Role.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Role.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this@Role.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@Role.description)
      writer.writeString(RESPONSE_FIELDS[6], this@Role.status?.rawValue)
      writer.writeList(RESPONSE_FIELDS[7], this@Role.menus) { value, listItemWriter ->
        value?.forEach { menu ->
          listItemWriter.writeObject(menu?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[8], this@Role.create)
      writer.writeInt(RESPONSE_FIELDS[9], this@Role.update)
    }

    companion object {
      /**
       * Ten entries. Indices 3, 4 and 6 are enums, and 7 is the menus list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forList("menus", "menus", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Converts the enum strings only when present. menus is read item by item through
       * Menu.Mapper(), and null elements are kept.
       */
      operator fun invoke(reader: ResponseReader): Role {
        return Role(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField),
            name = reader.readString(RESPONSE_FIELDS[2]),
            type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
            defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it)
                },
            description = reader.readString(RESPONSE_FIELDS[5]),
            status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
            menus = reader.readList<Menu>(RESPONSE_FIELDS[7]) { reader ->
              reader.readObject<Menu> {
                Menu.Mapper().map(it)
              }
            },
            create = reader.readInt(RESPONSE_FIELDS[8]),
            update = reader.readInt(RESPONSE_FIELDS[9])
        )
      }
    }
  }

    /**
     * A role under a guardian, with nine fields and no menus.
     */
    data class Role1(
        val __typename: String = "Role",
        val id: String?,
        val name: String?,
        val type: RoleType?,
        val defaultRole: YesOrNo?,
        val description: String?,
        val status: NormalStatus?,
        val create: Int?,
        val update: Int?
    ) {
        companion object {
            /**
             * Nine entries; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * __typename is forced with !!. type, defaultRole and status are converted through
             * safeValueOf only when present.
             */
            operator fun invoke(reader: ResponseReader): Role1 = Role1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                description = reader.readString(RESPONSE_FIELDS[5]),
                status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                create = reader.readInt(RESPONSE_FIELDS[7]),
                update = reader.readInt(RESPONSE_FIELDS[8])
            )

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Writes the nine fields in table order, with the enums as raw values.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], create)
            writer.writeInt(RESPONSE_FIELDS[8], update)
        }

        /**
         * Hand-written text form listing the nine properties.
         */
        override fun toString(): String =
            "Role1(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, create=$create, update=$update)"
    }

  /**
   * A role under a ward, with the nine fields of Role1.
   */
  data class Role2(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes the nine fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], create)
      writer.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Nine entries with an inferred array type; only __typename is required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads into locals and converts the three enums only when present. A missing __typename
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Role2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])?.let{ RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let{ YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role2(
          __typename = __typename,
          id = id,
          name = name,
          type = type,
          defaultRole = defaultRole,
          description = description,
          status = status,
          create = create,
          update = update
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke {
        Role2(it)
      }
    }
  }

  /**
   * A role under a contact's me user, with the nine fields of Role1.
   */
  data class Role3(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes the nine fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], description)
        writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[7], create)
        writer.writeInt(RESPONSE_FIELDS[8], update)
      }
    }

    companion object {
      /**
       * Nine entries; only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * A missing __typename throws at the !!. The enum strings are converted only when present.
       */
      operator fun invoke(reader: ResponseReader): Role3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role3(
          __typename = __typename,
          id = id,
          name = name,
          type = type,
          defaultRole = defaultRole,
          description = description,
          status = status,
          create = create,
          update = update
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { reader ->
        Role3(reader)
      }
    }
  }

  /**
   * A role under a contacter, with nine fields and hand-written toString, equals and hashCode.
   */
  data class Role4(
    val __typename: String ="Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Copies each property into a local of the same name and then interpolates; the output is the
     * same as interpolating the properties directly.
     */
    override fun toString(): String {
          val __typename: String = __typename
          val id: String? = id
          val name: String? = name
          val type: RoleType? = type
          val defaultRole: YesOrNo? = defaultRole
          val description: String? = description
          val status: NormalStatus? = status
          val create: Int? = create
          val update: Int? = update
    
            return "Role4(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, create=$create, update=$update)"

    }

    /**
     * After the identity and type checks, compares the nine properties in declaration order and
     * returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Role4) {
        return false
      }

          if(__typename != other.__typename) {
            return false
          }
          if(id != other.id) {
            return false
          }
          if(name != other.name) {
            return false
          }
          if(type != other.type) {
            return false
          }
          if(defaultRole != other.defaultRole) {
            return false
          }
          if(description != other.description) {
            return false
          }
          if(status != other.status) {
            return false
          }
          if(create != other.create) {
            return false
          }
          if(update != other.update) {
            return false
          }

      return true
    }

    /**
     * Uses the multiply-by-31 pattern, where a null property adds 0. With all eight nullable
     * properties null, the result is __typename.hashCode() times 31 to the 8th power, in wrapping
     * Int arithmetic.
     */
    override fun hashCode(): Int {
          var result = __typename.hashCode()
              result =  31 * result + if(id == null) 0 else id.hashCode()
              result =  31 * result + if(name == null) 0 else name.hashCode()
              result =  31 * result + if(type == null) 0 else type.hashCode()
              result =  31 * result + if(defaultRole == null) 0 else defaultRole.hashCode()
              result =  31 * result + if(description == null) 0 else description.hashCode()
              result =  31 * result + if(status == null) 0 else status.hashCode()
              result =  31 * result + if(create == null) 0 else create.hashCode()
              result =  31 * result + if(update == null) 0 else update.hashCode()

          return result

    }

    /**
     * ResponseFieldMarshaller.Companion followed by a lambda calls the companion's invoke. The
     * nine fields are written in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion{
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      it.writeString(RESPONSE_FIELDS[5], description)
      it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      it.writeInt(RESPONSE_FIELDS[7], create)
      it.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Builds the array inside a lambda and invokes it at once. The result is the same as calling
       * arrayOf directly, and it is evaluated once when the companion is initialized.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = {
          arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forEnum("type", "type", null, true, null),
            ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forEnum("status", "status", null, true, null),
            ResponseField.forInt("create", "create", null, true, null),
            ResponseField.forInt("update", "update", null, true, null)
          )
      }.invoke()

      /**
       * A missing __typename throws. The three enums are converted only when their strings are
       * present.
       */
      operator fun invoke(reader: ResponseReader): Role4 {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: String? = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val name: String? = reader.readString(RESPONSE_FIELDS[2])
        val type: RoleType? = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole: YesOrNo? = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description: String? = reader.readString(RESPONSE_FIELDS[5])
        val status: NormalStatus? = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val create: Int? = reader.readInt(RESPONSE_FIELDS[7])
        val update: Int? = reader.readInt(RESPONSE_FIELDS[8])
        return Role4(
          __typename = __typename,
          id = id,
          name = name,
          type = type,
          defaultRole = defaultRole,
          description = description,
          status = status,
          create = create,
          update = update
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role4> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The ssoMicrosoft result object. token is the only non-nullable field besides __typename. user,
   * app and w360 hold the nested objects, or null.
   */
  data class SsoMicrosoft(
    val __typename: String = "TokenSSO",
    val id: String?,
    val token: String,
    val issueDate: Int?,
    val expireDate: Int?,
    val user: User?,
    val app: App?,
    val w360: W360?
  ) {
    /**
     * Writes the eight fields in table order. The three nested objects go through their own
     * marshallers, or pass null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], token)
        writer.writeInt(RESPONSE_FIELDS[3], issueDate)
        writer.writeInt(RESPONSE_FIELDS[4], expireDate)
        writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], app?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[7], w360?.marshaller())
      }
    }

    companion object {
      /**
       * Eight entries; __typename and token are the non-optional ones.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forInt("issueDate", "issueDate", null, true, null),
        ResponseField.forInt("expireDate", "expireDate", null, true, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("app", "app", null, true, null),
        ResponseField.forObject("w360", "w360", null, true, null)
      )

      /**
       * Mapper that builds the object through invoke.
       */
      fun Mapper(): ResponseFieldMapper<SsoMicrosoft> = ResponseFieldMapper.invoke { reader ->
        SsoMicrosoft(reader)
      }

      /**
       * token is forced with !!, so a reply without it throws. user, app and w360 are built by
       * their own invoke functions.
       */
      operator fun invoke(reader: ResponseReader): SsoMicrosoft = reader.run {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val token: String = reader.readString(RESPONSE_FIELDS[2])!!
        val issueDate: Int? = reader.readInt(RESPONSE_FIELDS[3])
        val expireDate: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val user: User? = reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
          User(reader)
        }
        val app: App? = reader.readObject<App>(RESPONSE_FIELDS[6]) { reader ->
          App(reader)
        }
        val w360: W360? = reader.readObject<W360>(RESPONSE_FIELDS[7]) { reader ->
          W360(reader)
        }
        SsoMicrosoft(
          __typename = __typename,
          id = id,
          token = token,
          issueDate = issueDate,
          expireDate = expireDate,
          user = user,
          app = app,
          w360 = w360
        )
      }
    }
  }

  /**
   * The thumbnail FileInfo object under File. It has the same seven fields as Orig.
   */
  data class Thumbnail(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes the seven fields in table order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
        writer.writeString(RESPONSE_FIELDS[2], urlPath)
        writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
        writer.writeInt(RESPONSE_FIELDS[4], size)
        writer.writeInt(RESPONSE_FIELDS[5], width)
        writer.writeInt(RESPONSE_FIELDS[6], height)
      }
    }

    companion object {
      /**
       * Seven entries; only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forInt("height", "height", null, true, null)
      )

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.invoke { reader ->
        Thumbnail(reader)
      }

      /**
       * __typename is forced with !!; the other six may be null.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail = reader.run {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        val size: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val width: Int? = reader.readInt(RESPONSE_FIELDS[5])
        val height: Int? = reader.readInt(RESPONSE_FIELDS[6])
        Thumbnail(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }
    }
  }

    /**
     * The top-level user of the reply. It uses File, with orig and thumbnail, and Role, with
     * menus. Its children list holds the full Child entries with guardian and ward, and its
     * contacts list holds Contact2 entries with me and contacter. Its lists hold non-null items.
     */
    data class User(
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
        val file: File?,
        val lastLoginDate: Int?,
        val changePasswordDate: Int?,
        val loginFailCount: Int?,
        val extra: Any?,
        val xcoin: Int?,
        val currentStep: Int?,
        val totalStep: Int?,
        val create: Int?,
        val update: Int?,
        val roles: List<Role>?,
        val children: List<Child>?,
        val contacts: List<Contact2>?
    ) {
        /**
         * Writes the 38 fields in table order. Because list items are non-null, each item's
         * marshaller is called directly.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], userId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], nickname)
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
            writer.writeObject(RESPONSE_FIELDS[25], file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], loginFailCount)
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, extra)
            writer.writeInt(RESPONSE_FIELDS[30], xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], create)
            writer.writeInt(RESPONSE_FIELDS[34], update)
            writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
            writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } }
        }
        companion object {
            /**
             * Public 38-entry table. Only __typename is non-optional, and indices 35 to 37 are the
             * three lists.
             */
            val RESPONSE_FIELDS = arrayOf(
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
       * Reads all fields by name inside reader.run. Each list is narrowed with map { it!! } right
       * after it is read, which throws on a null element; a null list stays null.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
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
          file = readObject<File>(RESPONSE_FIELDS[25]) { reader ->
        File(reader)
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
          roles = readList<Role>(RESPONSE_FIELDS[35]) { reader ->
        reader.readObject<Role> { reader ->
          Role(reader)
        }
      }?.map { it!! },
          children = readList<Child>(RESPONSE_FIELDS[36]) { reader ->
        reader.readObject<Child> { reader ->
          Child(reader)
        }
      }?.map { it!! },
          contacts = readList<Contact2>(RESPONSE_FIELDS[37]) { reader ->
        reader.readObject<Contact2> { reader ->
          Contact2(reader)
        }
      }?.map { it!! }
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
    
}

    /**
     * An item of the app's versions list. Only __typename is non-nullable, and requireUpdate is a
     * YesOrNo enum.
     */
    data class Version(
        val __typename: String = "AppVersion",
        val id: String?,
        val version: String?,
        val requireUpdate: YesOrNo?,
        val downloadUrl: String?,
        val description: String?,
        val create: Int?,
        val update: Int?

    ) {
        /**
         * Writes the eight fields in table order, with requireUpdate as its raw value.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke {
                it.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                it.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    this@Version.id
                )
                it.writeString(
                    RESPONSE_FIELDS[2],
                    version
                )
                it.writeString(
                    RESPONSE_FIELDS[3],
                    requireUpdate?.rawValue
                )
                it.writeString(
                    RESPONSE_FIELDS[4],
                    downloadUrl
                )
                it.writeString(
                    RESPONSE_FIELDS[5],
                    description
                )
                it.writeInt(
                    RESPONSE_FIELDS[6],
                    create
                )
                it.writeInt(
                    RESPONSE_FIELDS[7],
                    update
                )
            }

        companion object {

            /**
             * Mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper.invoke {
                Version(it)
            }

            /**
             * __typename is forced with !!. requireUpdate is converted only when its string is
             * present.
             */
            operator fun invoke(reader: ResponseReader
            ): Version {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val version = reader.readString(RESPONSE_FIELDS[2])
                val requireUpdate =
                    reader.readString(RESPONSE_FIELDS[3])?.let{ YesOrNo.safeValueOf(it) }
                val downloadUrl = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val create = reader.readInt(RESPONSE_FIELDS[6])
                val update = reader.readInt(RESPONSE_FIELDS[7])
                return Version(
                    __typename = __typename,
                    id = id,
                    version = version,
                    requireUpdate = requireUpdate,
                    downloadUrl = downloadUrl,
                    description = description,
                    create = create,
                    update = update
                )
            }

            /**
             * Eight entries. The table is declared after invoke but is initialized with the
             * companion, before any read runs.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString(
                    "version",
                    "version",
                    null,
                    true,
                    null
                ),
                ResponseField.forEnum(
                    "requireUpdate",
                    "requireUpdate",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "downloadUrl",
                    "downloadUrl",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "description",
                    "description",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "create",
                    "create",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "update",
                    "update",
                    null,
                    true,
                    null
                )
            )

        }

    }

  /**
   * The w360 object of the reply, holding three optional strings besides __typename.
   */
  data class W360(
    val __typename: String = "W360Auth",
    val token: String?,
    val secret: String?,
    val qid: String?
  ) {
    /**
     * Writes the four strings in table order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0],__typename)
        writer.writeString(RESPONSE_FIELDS[1],token)
        writer.writeString(RESPONSE_FIELDS[2],secret)
        writer.writeString(RESPONSE_FIELDS[3],qid)
      }
    }

    companion object {
      /**
       * __typename is forced with !!; token, secret and qid may be null.
       */
      operator fun invoke(reader: ResponseReader): W360 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])
        val secret = readString(RESPONSE_FIELDS[2])
        val qid = readString(RESPONSE_FIELDS[3])
        W360(__typename,token,secret,qid)
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<W360> = ResponseFieldMapper.invoke { reader ->
        W360.invoke(reader)
      }

      /**
       * Four entries. Only __typename is non-optional, and the table is declared after the
       * functions that use it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forString("token","token",null,true,null),
        ResponseField.forString("secret","secret",null,true,null),
        ResponseField.forString("qid","qid",null,true,null))
    }
  }

  /**
   * The ward user of a top-level children entry. Unlike Guardian, its __typename has a default of
   * "User", which applies only when it is constructed directly. Its roles and children lists may
   * hold null items, while its contacts list is narrowed to non-null items.
   */
  data class Ward(
    val __typename: String = "User",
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
    val file: File2?,
    val lastLoginDate: Int?,
    val changePasswordDate: Int?,
    val loginFailCount: Int?,
    val extra: Any?,
    val xcoin: Int?,
    val currentStep: Int?,
    val totalStep: Int?,
    val create: Int?,
    val update: Int?,
    val roles: List<Role2?>?,
    val children: List<Child2?>?,
    val contacts: List<Contact1>?
  ) {
    /**
     * Writes the 38 fields in table order. Null roles and children items pass a null marshaller,
     * while contacts items are non-null and are written directly.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Ward.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Ward.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Ward.userId)
      writer.writeString(RESPONSE_FIELDS[3], this@Ward.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Ward.nickname)
      writer.writeString(RESPONSE_FIELDS[5], this@Ward.gender?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], this@Ward.birth)
      writer.writeString(RESPONSE_FIELDS[7], this@Ward.birthStr)
      writer.writeString(RESPONSE_FIELDS[8], this@Ward.weight)
      writer.writeString(RESPONSE_FIELDS[9], this@Ward.height)
      writer.writeString(RESPONSE_FIELDS[10], this@Ward.firstName)
      writer.writeString(RESPONSE_FIELDS[11], this@Ward.lastName)
      writer.writeString(RESPONSE_FIELDS[12], this@Ward.countryCode)
      writer.writeString(RESPONSE_FIELDS[13], this@Ward.city)
      writer.writeString(RESPONSE_FIELDS[14], this@Ward.address1)
      writer.writeString(RESPONSE_FIELDS[15], this@Ward.address2)
      writer.writeString(RESPONSE_FIELDS[16], this@Ward.zipCode)
      writer.writeString(RESPONSE_FIELDS[17], this@Ward.emailAddress)
      writer.writeString(RESPONSE_FIELDS[18], this@Ward.countryPhoneCode)
      writer.writeString(RESPONSE_FIELDS[19], this@Ward.phoneNumber)
      writer.writeString(RESPONSE_FIELDS[20], this@Ward.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[21], this@Ward.faxNumber)
      writer.writeString(RESPONSE_FIELDS[22], this@Ward.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@Ward.description)
      writer.writeString(RESPONSE_FIELDS[24], this@Ward.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[25], this@Ward.file?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[26], this@Ward.lastLoginDate)
      writer.writeInt(RESPONSE_FIELDS[27], this@Ward.changePasswordDate)
      writer.writeInt(RESPONSE_FIELDS[28], this@Ward.loginFailCount)
      writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Ward.extra)
      writer.writeInt(RESPONSE_FIELDS[30], this@Ward.xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], this@Ward.currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], this@Ward.totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], this@Ward.create)
      writer.writeInt(RESPONSE_FIELDS[34], this@Ward.update)
      writer.writeList(RESPONSE_FIELDS[35], this@Ward.roles) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[36], this@Ward.children) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[37], this@Ward.contacts) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
    }
    companion object {
      /**
       * 38 entries; only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forCustomType("id","id",null,true,CustomType.ID,null),
        ResponseField.forString("userId","userId",null,true,null),
        ResponseField.forString("name","name",null,true,null),
        ResponseField.forString("nickname","nickname",null,true,null),
        ResponseField.forEnum("gender","gender",null,true,null),
        ResponseField.forInt("birth","birth",null,true,null),
        ResponseField.forString("birthStr","birthStr",null,true,null),
        ResponseField.forString("weight","weight",null,true,null),
        ResponseField.forString("height","height",null,true,null),
        ResponseField.forString("firstName","firstName",null,true,null),
        ResponseField.forString("lastName","lastName",null,true,null),
        ResponseField.forString("countryCode","countryCode",null,true,null),
        ResponseField.forString("city","city",null,true,null),
        ResponseField.forString("address1","address1",null,true,null),
        ResponseField.forString("address2","address2",null,true,null),
        ResponseField.forString("zipCode","zipCode",null,true,null),
        ResponseField.forString("emailAddress","emailAddress",null,true,null),
        ResponseField.forString("countryPhoneCode","countryPhoneCode",null,true,null),
        ResponseField.forString("phoneNumber","phoneNumber",null,true,null),
        ResponseField.forString("mobilePhoneNumber","mobilePhoneNumber",null,true,null),
        ResponseField.forString("faxNumber","faxNumber",null,true,null),
        ResponseField.forEnum("emailConfirm","emailConfirm",null,true,null),
        ResponseField.forString("description","description",null,true,null),
        ResponseField.forEnum("status","status",null,true,null),
        ResponseField.forObject("file","file",null,true,null),
        ResponseField.forInt("lastLoginDate","lastLoginDate",null,true,null),
        ResponseField.forInt("changePasswordDate","changePasswordDate",null,true,null),
        ResponseField.forInt("loginFailCount","loginFailCount",null,true,null),
        ResponseField.forCustomType("extra","extra",null,true,CustomType.JSON,null),
        ResponseField.forInt("xcoin","xcoin",null,true,null),
        ResponseField.forInt("currentStep","currentStep",null,true,null),
        ResponseField.forInt("totalStep","totalStep",null,true,null),
        ResponseField.forInt("create","create",null,true,null),
        ResponseField.forInt("update","update",null,true,null),
        ResponseField.forList("roles","roles",null,true,null),
        ResponseField.forList("children","children",null,true,null),
        ResponseField.forList("contacts","contacts",null,true,null))

      /**
       * Reads every field by name inside reader.run, using File2, Role2, Child2 and Contact1 for
       * the nested parts.
       */
      operator fun invoke(reader: ResponseReader): Ward = reader.run {
        Ward(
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
          file = readObject<File2>(RESPONSE_FIELDS[25]) { reader ->
        File2(reader)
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
          roles = readList<Role2>(RESPONSE_FIELDS[35]) { reader ->
        reader.readObject<Role2> { reader ->
          Role2(reader)
        }
      },
          children = readList<Child2>(RESPONSE_FIELDS[36]) { reader ->
        reader.readObject<Child2> { reader ->
          Child2(reader)
        }
      },
          contacts = readList<Contact1>(RESPONSE_FIELDS[37]) { reader ->
        reader.readObject<Contact1> { reader ->
          Contact1(reader)
        }
      }?.map { it!! }
        )
      }

      /**
       * Mapper that delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper { invoke(it) }
    }
  
}
}
