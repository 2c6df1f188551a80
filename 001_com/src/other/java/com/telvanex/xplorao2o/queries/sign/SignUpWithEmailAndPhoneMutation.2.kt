/*
 * Describes one GraphQL sign-up mutation for the Apollo client. The constructor holds eight string
 * arguments. The variables object exposes them both as a map and through a marshaller that writes
 * them into a request. The companion holds the fixed document, its id and its name.
 * OperationRequestBodyComposer builds a request body from this operation and its variables, and
 * SimpleOperationResponseParser reads a raw response back by calling responseFieldMapper to turn
 * the reader into Data.
 */
package com.telvanex.xplorao2o.queries.sign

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Data serves as both the raw and the wrapped result type, so nothing is converted between them
 * (see wrapData). All eight parameters are non-null Strings, matching the eight String! variables
 * the document declares, so a call cannot omit one; an empty string is still passed through as a
 * value. As a data class, equals, hashCode, copy and toString use only these eight parameters, not
 * the variables property below.
 */
data class SignUpWithEmailAndPhoneMutation(
  val countryPhoneCode: String, 
  val phoneNumber: String, 
  val password: String, 
  val name: String, 
  val emailAddress: String, 
  val phoneVerificationCode: String, 
  val emailVerificationCode: String, 
  val verificationToken: String
) : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and captures the outer object, so it reflects the constructor values;
   * copy() yields a new instance with its own variables object. kotlin.jvm.Transient marks the
   * backing field transient, so JVM serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables {
    // Keys are the document's variable names without the dollar sign; for example a
    // countryPhoneCode of "82" appears as "countryPhoneCode" -> "82" and binds to
    // $countryPhoneCode. mutableMapOf keeps insertion order, so entries follow the constructor
    // order, and all eight keys are always present because no value can be null. A new map is
    // built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      this["countryPhoneCode"] = countryPhoneCode
      this["phoneNumber"] = phoneNumber
      this["password"] = password
      this["name"] = name
      this["emailAddress"] = emailAddress
      this["phoneVerificationCode"] = phoneVerificationCode
      this["emailVerificationCode"] = emailVerificationCode
      this["verificationToken"] = verificationToken
    }

    // Used when the request body is composed. Each writeString name must equal a variable declared
    // in QUERY_DOCUMENT, because every variable there is a required String!, and a required
    // variable the server does not receive is a request error under GraphQL rules.
    override fun marshaller(): InputFieldMarshaller {
      // The qualified this@SignUpWithEmailAndPhoneMutation names the outer constructor properties
      // explicitly from inside the anonymous Variables object. The writes run in the same order as
      // the valueMap entries.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("countryPhoneCode", this@SignUpWithEmailAndPhoneMutation.countryPhoneCode)
        writer.writeString("phoneNumber", this@SignUpWithEmailAndPhoneMutation.phoneNumber)
        writer.writeString("password", this@SignUpWithEmailAndPhoneMutation.password)
        writer.writeString("name", this@SignUpWithEmailAndPhoneMutation.name)
        writer.writeString("emailAddress", this@SignUpWithEmailAndPhoneMutation.emailAddress)
        writer.writeString("phoneVerificationCode", this@SignUpWithEmailAndPhoneMutation.phoneVerificationCode)
        writer.writeString("emailVerificationCode", this@SignUpWithEmailAndPhoneMutation.emailVerificationCode)
        writer.writeString("verificationToken", this@SignUpWithEmailAndPhoneMutation.verificationToken)
      }
    }
  }

  /**
   * The composer receives this id as part of the operation; with autoPersistQueries set, Apollo's
   * persisted-query mode identifies the document by this id rather than by its text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity because both result type parameters are Data; a null input gives a null output.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same object on every call, so the values it yields are always those of this
   * instance's constructor arguments.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The main parse path, into which the other three overloads funnel. The parser is handed this
   * operation so it can use responseFieldMapper to build Data, and the given adapters to read
   * custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the overload above can read them as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters use ScalarTypeAdapters.DEFAULT. Every variable here is a plain
   * String, so the request side needs no custom adapter.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The full form lets the caller choose persisted-query mode and whether the document text is
   * included. The two overloads below fix autoPersistQueries to false and withQueryDocument to
   * true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Sends the full document text together with the variables, never the id alone, and uses the
   * caller's adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Each parse builds a new Data from the response reader. This mapper is the link the parser uses
   * to reach Data, so the fields Data reads have to be ones the document below selects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  companion object {
    /**
     * Kept as a fixed constant; it is not computed at runtime from the document below.
     */
    const val OPERATION_ID: String =
        "7c8403300cc166dba47d2743655ab181b2a7248a88c38499ff27cc3a9ba7a9a5"

    /**
     * Built once when the companion is initialized. trimMargin drops the leading whitespace and
     * the '|' on each line, and QueryDocumentMinifier then collapses whitespace, so this
     * indentation never reaches the wire. Each ${'$'} yields a literal dollar sign, which Kotlin
     * would otherwise read as a string template. The selection nests children → guardian →
     * children → ward and guardian → contacts → me and contacter. Inner levels carry fewer fields:
     * their file has no orig or thumbnail, and their roles have no menus.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation signUpWithEmailAndPhone(${'$'}countryPhoneCode: String!, ${'$'}phoneNumber: String!, ${'$'}password: String!, ${'$'}name: String!, ${'$'}emailAddress: String!, ${'$'}phoneVerificationCode: String!, ${'$'}emailVerificationCode: String!, ${'$'}verificationToken: String!) {
          |  signUpWithEmailAndPhone(countryPhoneCode: ${'$'}countryPhoneCode, phoneNumber: ${'$'}phoneNumber, password: ${'$'}password, name: ${'$'}name, emailAddress: ${'$'}emailAddress, phoneVerificationCode: ${'$'}phoneVerificationCode, emailVerificationCode: ${'$'}emailVerificationCode, verificationToken: ${'$'}verificationToken) {
          |    __typename
          |    id
          |    userId
          |    name
          |    nickname
          |    gender
          |    birth
          |    birthStr
          |    weight
          |    height
          |    firstName
          |    lastName
          |    countryCode
          |    city
          |    address1
          |    address2
          |    zipCode
          |    emailAddress
          |    countryPhoneCode
          |    phoneNumber
          |    mobilePhoneNumber
          |    faxNumber
          |    emailConfirm
          |    description
          |    status
          |    file {
          |      __typename
          |      id
          |      name
          |      origName
          |      contentType
          |      orig {
          |        __typename
          |        path
          |        urlPath
          |        urlPathS3
          |        size
          |        width
          |        height
          |      }
          |      thumbnail {
          |        __typename
          |        path
          |        urlPath
          |        urlPathS3
          |        size
          |        width
          |        height
          |      }
          |      description
          |      ipaddress
          |      extra
          |      create
          |      update
          |    }
          |    lastLoginDate
          |    changePasswordDate
          |    loginFailCount
          |    extra
          |    xcoin
          |    currentStep
          |    totalStep
          |    create
          |    update
          |    roles {
          |      __typename
          |      id
          |      name
          |      type
          |      defaultRole
          |      description
          |      status
          |      menus {
          |        __typename
          |        id
          |        menuId
          |        name
          |        status
          |        url
          |        system
          |        listOrder
          |        create
          |        update
          |      }
          |      create
          |      update
          |    }
          |    children {
          |      __typename
          |      id
          |      guardian {
          |        __typename
          |        id
          |        userId
          |        name
          |        nickname
          |        gender
          |        birth
          |        birthStr
          |        weight
          |        height
          |        firstName
          |        lastName
          |        countryCode
          |        city
          |        address1
          |        address2
          |        zipCode
          |        emailAddress
          |        countryPhoneCode
          |        phoneNumber
          |        mobilePhoneNumber
          |        faxNumber
          |        emailConfirm
          |        description
          |        status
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
          |        lastLoginDate
          |        changePasswordDate
          |        loginFailCount
          |        extra
          |        xcoin
          |        currentStep
          |        totalStep
          |        create
          |        update
          |        roles {
          |          __typename
          |          id
          |          name
          |          type
          |          defaultRole
          |          description
          |          status
          |          create
          |          update
          |        }
          |        children {
          |          __typename
          |          id
          |          ward {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          flag
          |          approval
          |          listOrder
          |          create
          |        }
          |        contacts {
          |          __typename
          |          id
          |          me {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          name
          |          phoneNumber
          |          contacter {
          |            __typename
          |            id
          |            userId
          |            name
          |            nickname
          |            gender
          |            birth
          |            birthStr
          |            weight
          |            height
          |            firstName
          |            lastName
          |            countryCode
          |            city
          |            address1
          |            address2
          |            zipCode
          |            emailAddress
          |            countryPhoneCode
          |            phoneNumber
          |            mobilePhoneNumber
          |            faxNumber
          |            emailConfirm
          |            description
          |            status
          |            lastLoginDate
          |            changePasswordDate
          |            loginFailCount
          |            extra
          |            xcoin
          |            currentStep
          |            totalStep
          |            create
          |            update
          |          }
          |          extra
          |          listOrder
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
          |          create
          |          update
          |        }
          |      }
          |      flag
          |      approval
          |      listOrder
          |      create
          |    }
          |    contacts {
          |      __typename
          |      id
          |      name
          |      phoneNumber
          |      extra
          |      listOrder
          |      create
          |      update
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must match the operation name after the mutation keyword in QUERY_DOCUMENT, since the
     * composer sends it as the request's operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhone"
    }
  }
}
