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
import com.telvanex.xplorao2o.type.ClientType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Sign-in by either email or phone: all three contact fields are optional, so a caller can set
 * only the email or only the phone pair. The shown code never checks that one of them is set;
 * leaving all three absent still sends a request.
 */
data class SignInWithEmailOrPhoneMutation(
  val countryPhoneNumber: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val password: String,
  val emailAddress: Input<String> = Input.absent(),
  val client: ClientType,
  val userLang: String,
  val timeZone: String
) : Mutation<Data, Data, Operation.Variables> {
  // Built once per instance; optional inputs are only sent when defined
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Inputs left at Input.absent() are left out of the map entirely; Input.fromNullable(null)
      // is defined and is sent as an explicit null, which the server may treat differently from an
      // absent key.
      if (countryPhoneNumber.defined) {
        result["countryPhoneNumber"] = countryPhoneNumber.value
      }
      if (phoneNumber.defined) {
        result["phoneNumber"] = phoneNumber.value
      }
      // Declared non-null (String!) in the document, so it is written with no defined check; the
      // same holds for client, userLang and timeZone.
      result["password"] = password
      if (emailAddress.defined) {
        result["emailAddress"] = emailAddress.value
      }
      result["client"] = client
      result["userLang"] = userLang
      result["timeZone"] = timeZone
      return result
    }

    // Has to write the same keys under the same defined checks as valueMap, or the request body
    // will disagree with what valueMap reports.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (countryPhoneNumber.defined) {
        writer.writeString("countryPhoneNumber", countryPhoneNumber.value)
      }
      if (phoneNumber.defined) {
        writer.writeString("phoneNumber", phoneNumber.value)
      }
      writer.writeString("password", password)
      if (emailAddress.defined) {
        writer.writeString("emailAddress", emailAddress.value)
      }
      // The enum goes on the wire as its rawValue string, while valueMap holds the ClientType
      // object itself.
      writer.writeString("client", client.rawValue)
      writer.writeString("userLang", userLang)
      writer.writeString("timeZone", timeZone)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so both overloads share one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalar adapters are used only when passed
   * in.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never uses automatic persisted queries; the overload
   * below lets a caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * With withQueryDocument false the server gets only the operation id, so it has to already know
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
   * Maps the response root into Data; what fields Data reads is set by its own mapper, which must
   * match the selection set above.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data and wrapped data are the same type here, so no conversion is done.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Sent as the operation id; it has to name the same operation as QUERY_DOCUMENT, so edit both
     * together or the server may resolve a different document.
     */
    const val OPERATION_ID: String = "5386ebeef723fe17ac2ce7a7cc6cd15be6a0567ba4f82b15522fec30d29d7665"

    /**
     * Minified once when the companion object is loaded and shared by every instance; the
     * selection set fixes which fields the parsed Data can hold, so a field dropped here cannot be
     * read from a response.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation signInWithEmailOrPhone(\$countryPhoneNumber: String, \$phoneNumber: String, \$password: String!, \$emailAddress: String, \$client: ClientType!, \$userLang: String!, \$timeZone: String!) {\n  signInWithEmailOrPhone(countryPhoneNumber: \$countryPhoneNumber, phoneNumber: \$phoneNumber, password: \$password, emailAddress: \$emailAddress, client: \$client, userLang: \$userLang, timeZone: \$timeZone) {\n    __typename\n    id\n    token\n    refreshToken\n    issueDate\n    expireDate\n    user {\n      __typename\n      id\n      userId\n      name\n      nickname\n      gender\n      birth\n      birthStr\n      weight\n      height\n      firstName\n      lastName\n      countryCode\n      city\n      address1\n      address2\n      zipCode\n      emailAddress\n      countryPhoneCode\n      phoneNumber\n      mobilePhoneNumber\n      faxNumber\n      emailConfirm\n      description\n      status\n      file {\n        __typename\n        id\n        name\n        origName\n        contentType\n        orig {\n          __typename\n          path\n          urlPath\n          urlPathS3\n          size\n          width\n          height\n        }\n        thumbnail {\n          __typename\n          path\n          urlPath\n          urlPathS3\n          size\n          width\n          height\n        }\n        description\n        ipaddress\n        extra\n        create\n        update\n      }\n      lastLoginDate\n      changePasswordDate\n      loginFailCount\n      extra\n      xcoin\n      currentStep\n      totalStep\n      create\n      update\n      roles {\n        __typename\n        id\n        name\n        type\n        defaultRole\n        description\n        status\n        menus {\n          __typename\n          id\n          menuId\n          name\n          status\n          url\n          system\n          listOrder\n          create\n          update\n        }\n        create\n        update\n      }\n      children {\n        __typename\n        id\n        guardian {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        ward {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        flag\n        approval\n        listOrder\n        create\n      }\n      contacts {\n        __typename\n        id\n        me {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        name\n        phoneNumber\n        contacter {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        extra\n        listOrder\n        file {\n          __typename\n          id\n          name\n          origName\n          contentType\n          description\n          ipaddress\n          extra\n          create\n          update\n        }\n        create\n        update\n      }\n    }\n    app {\n      __typename\n      id\n      name\n      packageName\n      apiKey\n      apiSecret\n      terminalType\n      description\n      status\n      file {\n        __typename\n        id\n        name\n        origName\n        contentType\n        description\n        ipaddress\n        extra\n        create\n        update\n      }\n      versions {\n        __typename\n        id\n        version\n        requireUpdate\n        downloadUrl\n        description\n        create\n        update\n      }\n      create\n      update\n    }\n    valid\n    w360 {\n      __typename\n      token\n      secret\n      qid\n    }\n  }\n}"
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name in QUERY_DOCUMENT; it is what the request names the
      // mutation.
      override fun name(): String = "signInWithEmailOrPhone"
    }
  }

}
