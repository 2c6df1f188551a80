package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.queries.campaign.ToStringHelper

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import org.intellij.lang.annotations.Language

/**
 * Apollo operation for the ssoMicrosoft mutation. Only accessToken is required; the other four
 * arguments default to Input.absent(), which leaves them out of the request entirely rather than
 * sending them as null.
 */
data class SsoMicrosoftMutation(
  val accessToken: String,
  val countryCode: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val verificationToken: Input<String> = Input.absent(),
  val verifyCode: Input<String> = Input.absent()
) : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    // Only inputs whose defined flag is set appear in the map. An input built as present with a
    // null value is still included, with a null entry. The server can therefore tell "not
    // supplied" apart from "explicitly null".
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accessToken"] = accessToken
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

    // The keys and the defined checks here must stay in step with valueMap() and with the variable
    // names declared in QUERY_DOCUMENT. Otherwise the JSON body and the variable map would
    // describe different requests.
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
   * Every parse overload funnels into SimpleOperationResponseParser. Overloads that take no
   * adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into a fresh okio Buffer so that it can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults are no automatic persisted query and the full query document included in the
   * body, so the server does not need to know OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * When autoPersistQueries is true and withQueryDocument is false, the body carries only the
   * operation id hash. The server must then already have the document registered under
   * OPERATION_ID.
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
   * The string includes accessToken and the verification values as they stand, so a logged
   * instance exposes those credentials.
   */
  override fun toString(): String {
   return "SsoMicrosoftMutation(accessToken=$accessToken, countryCode=$countryCode, phoneNumber=$phoneNumber, verificationToken=$verificationToken, verifyCode=$verifyCode)"
  }

  /**
   * The hash is accumulated with the constant 31 over accessToken, countryCode, phoneNumber and
   * verificationToken. verifyCode is then added without a final multiply. All five fields used by
   * equals() also feed the hash, which keeps the equals/hashCode contract intact.
   */
  override fun hashCode(): Int {
    var result = accessToken.hashCode() * 31
    // ToStringHelper.combineHash receives the Input wrapper rather than its value, matching
    // equals(), which compares the Input wrappers directly.
    result =  ToStringHelper.combineHash(countryCode, result, 31)
    result =  ToStringHelper.combineHash(phoneNumber, result, 31)
    result =  ToStringHelper.combineHash(verificationToken, result, 31)
    return verifyCode.hashCode() + result
  }

  /**
   * Equality covers all five constructor properties, compared as Input wrappers. Whether absent
   * and present-null count as equal therefore depends on Input's own equals.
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
     * OPERATION_ID identifies this exact document for persisted-query requests. Any edit to
     * QUERY_DOCUMENT must come with a matching new id, or the server will resolve the id to a
     * different or unknown document.
     */
    const val OPERATION_ID: String =
        "b25c8b7e102eb7d65f07e843034e5bebad19c3f7b039ea08fb42be22d7358c81"

    /**
     * The text is minified once, at class load, and is shared by every instance. Changing the
     * selection set also changes the shape that Data must be able to read.
     */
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
     * The name must equal the operation name inside QUERY_DOCUMENT ("ssoMicrosoft"), because it is
     * sent alongside the document as the operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ssoMicrosoft"
    }
  }
}
