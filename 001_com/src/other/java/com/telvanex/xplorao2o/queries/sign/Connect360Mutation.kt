package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation with no variables whose raw data type and wrapped data type are both Data, so no
 * conversion happens between the parsed response and what callers receive.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The document declares no arguments, so the shared empty variables object is returned and the
   * request body carries an empty variables map.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here. The shared parser reads the JSON from the source and
   * builds Data through responseFieldMapper, using the given adapters for custom scalars.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Uses the default adapters, so any custom scalar without a built-in adapter cannot be mapped
   * through this overload.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh Buffer so the source-based parser can consume them. The caller's
   * ByteString is left untouched.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Same as the adapter overload, but with the default scalar adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries set, the body carries the persisted-query hash. When withQueryDocument
   * is false the document text is left out, and the server must already know OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Always sends the full document and never asks for persisted-query handling. It is the fallback
   * when the server does not know the id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Same body as the overload above, with default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The mapper is called for the top-level data object of a successful response. Data is built
   * straight from the response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Identity because the data type and the wrapped type are the same. Null passes through
   * unchanged when the response has no data.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Identifier sent for this operation when persisted queries are used. It stands for the text
     * in QUERY_DOCUMENT, so an edit to the document needs a matching new id, or the server may
     * resolve a different or unknown query.
     */
    const val OPERATION_ID: String =
        "f8a567414db8685b4dd675364e105593ab0b1c56d95e9800e4c562ecd102d097"

    /**
     * The document is minified once, when the companion is initialised, so every request sends the
     * same compact text. Each selection asks for __typename because the response parser in Apollo
     * expects it on every object level.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation connect360 {\n" +
          "  connect360 {\n" +
          "    __typename\n" +
          "    id\n" +
          "    token\n" +
          "    issueDate\n" +
          "    expireDate\n" +
          "    user {\n" +
          "      __typename\n" +
          "      id\n" +
          "      userId\n" +
          "      name\n" +
          "      nickname\n" +
          "      gender\n" +
          "      birth\n" +
          "      birthStr\n" +
          "      weight\n" +
          "      height\n" +
          "      firstName\n" +
          "      lastName\n" +
          "      countryCode\n" +
          "      city\n" +
          "      address1\n" +
          "      address2\n" +
          "      zipCode\n" +
          "      emailAddress\n" +
          "      countryPhoneCode\n" +
          "      phoneNumber\n" +
          "      mobilePhoneNumber\n" +
          "      faxNumber\n" +
          "      emailConfirm\n" +
          "      description\n" +
          "      status\n" +
          "      file {\n" +
          "        __typename\n" +
          "        id\n" +
          "        name\n" +
          "        origName\n" +
          "        contentType\n" +
          "        orig {\n" +
          "          __typename\n" +
          "          path\n" +
          "          urlPath\n" +
          "          urlPathS3\n" +
          "          size\n" +
          "          width\n" +
          "          height\n" +
          "        }\n" +
          "        thumbnail {\n" +
          "          __typename\n" +
          "          path\n" +
          "          urlPath\n" +
          "          urlPathS3\n" +
          "          size\n" +
          "          width\n" +
          "          height\n" +
          "        }\n" +
          "        description\n" +
          "        ipaddress\n" +
          "        extra\n" +
          "        create\n" +
          "        update\n" +
          "      }\n" +
          "      lastLoginDate\n" +
          "      changePasswordDate\n" +
          "      loginFailCount\n" +
          "      extra\n" +
          "      xcoin\n" +
          "      currentStep\n" +
          "      totalStep\n" +
          "      create\n" +
          "      update\n" +
          "      roles {\n" +
          "        __typename\n" +
          "        id\n" +
          "        name\n" +
          "        type\n" +
          "        defaultRole\n" +
          "        description\n" +
          "        status\n" +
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
          "        create\n" +
          "        update\n" +
          "      }\n" +
          "      children {\n" +
          "        __typename\n" +
          "        id\n" +
          "        guardian {\n" +
          "          __typename\n" +
          "          id\n" +
          "          userId\n" +
          "          name\n" +
          "          nickname\n" +
          "          gender\n" +
          "          birth\n" +
          "          birthStr\n" +
          "          weight\n" +
          "          height\n" +
          "          firstName\n" +
          "          lastName\n" +
          "          countryCode\n" +
          "          city\n" +
          "          address1\n" +
          "          address2\n" +
          "          zipCode\n" +
          "          emailAddress\n" +
          "          countryPhoneCode\n" +
          "          phoneNumber\n" +
          "          mobilePhoneNumber\n" +
          "          faxNumber\n" +
          "          emailConfirm\n" +
          "          description\n" +
          "          status\n" +
          "          file {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            origName\n" +
          "            contentType\n" +
          "            description\n" +
          "            ipaddress\n" +
          "            extra\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          lastLoginDate\n" +
          "          changePasswordDate\n" +
          "          loginFailCount\n" +
          "          extra\n" +
          "          xcoin\n" +
          "          currentStep\n" +
          "          totalStep\n" +
          "          create\n" +
          "          update\n" +
          "          roles {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            type\n" +
          "            defaultRole\n" +
          "            description\n" +
          "            status\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          children {\n" +
          "            __typename\n" +
          "            id\n" +
          "            flag\n" +
          "            approval\n" +
          "            listOrder\n" +
          "            create\n" +
          "          }\n" +
          "          contacts {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            phoneNumber\n" +
          "            extra\n" +
          "            listOrder\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "        }\n" +
          "        ward {\n" +
          "          __typename\n" +
          "          id\n" +
          "          userId\n" +
          "          name\n" +
          "          nickname\n" +
          "          gender\n" +
          "          birth\n" +
          "          birthStr\n" +
          "          weight\n" +
          "          height\n" +
          "          firstName\n" +
          "          lastName\n" +
          "          countryCode\n" +
          "          city\n" +
          "          address1\n" +
          "          address2\n" +
          "          zipCode\n" +
          "          emailAddress\n" +
          "          countryPhoneCode\n" +
          "          phoneNumber\n" +
          "          mobilePhoneNumber\n" +
          "          faxNumber\n" +
          "          emailConfirm\n" +
          "          description\n" +
          "          status\n" +
          "          file {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            origName\n" +
          "            contentType\n" +
          "            description\n" +
          "            ipaddress\n" +
          "            extra\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          lastLoginDate\n" +
          "          changePasswordDate\n" +
          "          loginFailCount\n" +
          "          extra\n" +
          "          xcoin\n" +
          "          currentStep\n" +
          "          totalStep\n" +
          "          create\n" +
          "          update\n" +
          "          roles {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            type\n" +
          "            defaultRole\n" +
          "            description\n" +
          "            status\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          children {\n" +
          "            __typename\n" +
          "            id\n" +
          "            flag\n" +
          "            approval\n" +
          "            listOrder\n" +
          "            create\n" +
          "          }\n" +
          "          contacts {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            phoneNumber\n" +
          "            extra\n" +
          "            listOrder\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "        }\n" +
          "        flag\n" +
          "        approval\n" +
          "        listOrder\n" +
          "        create\n" +
          "      }\n" +
          "      contacts {\n" +
          "        __typename\n" +
          "        id\n" +
          "        me {\n" +
          "          __typename\n" +
          "          id\n" +
          "          userId\n" +
          "          name\n" +
          "          nickname\n" +
          "          gender\n" +
          "          birth\n" +
          "          birthStr\n" +
          "          weight\n" +
          "          height\n" +
          "          firstName\n" +
          "          lastName\n" +
          "          countryCode\n" +
          "          city\n" +
          "          address1\n" +
          "          address2\n" +
          "          zipCode\n" +
          "          emailAddress\n" +
          "          countryPhoneCode\n" +
          "          phoneNumber\n" +
          "          mobilePhoneNumber\n" +
          "          faxNumber\n" +
          "          emailConfirm\n" +
          "          description\n" +
          "          status\n" +
          "          file {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            origName\n" +
          "            contentType\n" +
          "            description\n" +
          "            ipaddress\n" +
          "            extra\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          lastLoginDate\n" +
          "          changePasswordDate\n" +
          "          loginFailCount\n" +
          "          extra\n" +
          "          xcoin\n" +
          "          currentStep\n" +
          "          totalStep\n" +
          "          create\n" +
          "          update\n" +
          "          roles {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            type\n" +
          "            defaultRole\n" +
          "            description\n" +
          "            status\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          children {\n" +
          "            __typename\n" +
          "            id\n" +
          "            flag\n" +
          "            approval\n" +
          "            listOrder\n" +
          "            create\n" +
          "          }\n" +
          "          contacts {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            phoneNumber\n" +
          "            extra\n" +
          "            listOrder\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "        }\n" +
          "        name\n" +
          "        phoneNumber\n" +
          "        contacter {\n" +
          "          __typename\n" +
          "          id\n" +
          "          userId\n" +
          "          name\n" +
          "          nickname\n" +
          "          gender\n" +
          "          birth\n" +
          "          birthStr\n" +
          "          weight\n" +
          "          height\n" +
          "          firstName\n" +
          "          lastName\n" +
          "          countryCode\n" +
          "          city\n" +
          "          address1\n" +
          "          address2\n" +
          "          zipCode\n" +
          "          emailAddress\n" +
          "          countryPhoneCode\n" +
          "          phoneNumber\n" +
          "          mobilePhoneNumber\n" +
          "          faxNumber\n" +
          "          emailConfirm\n" +
          "          description\n" +
          "          status\n" +
          "          file {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            origName\n" +
          "            contentType\n" +
          "            description\n" +
          "            ipaddress\n" +
          "            extra\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          lastLoginDate\n" +
          "          changePasswordDate\n" +
          "          loginFailCount\n" +
          "          extra\n" +
          "          xcoin\n" +
          "          currentStep\n" +
          "          totalStep\n" +
          "          create\n" +
          "          update\n" +
          "          roles {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            type\n" +
          "            defaultRole\n" +
          "            description\n" +
          "            status\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "          children {\n" +
          "            __typename\n" +
          "            id\n" +
          "            flag\n" +
          "            approval\n" +
          "            listOrder\n" +
          "            create\n" +
          "          }\n" +
          "          contacts {\n" +
          "            __typename\n" +
          "            id\n" +
          "            name\n" +
          "            phoneNumber\n" +
          "            extra\n" +
          "            listOrder\n" +
          "            create\n" +
          "            update\n" +
          "          }\n" +
          "        }\n" +
          "        extra\n" +
          "        listOrder\n" +
          "        file {\n" +
          "          __typename\n" +
          "          id\n" +
          "          name\n" +
          "          origName\n" +
          "          contentType\n" +
          "          description\n" +
          "          ipaddress\n" +
          "          extra\n" +
          "          create\n" +
          "          update\n" +
          "        }\n" +
          "        create\n" +
          "        update\n" +
          "      }\n" +
          "    }\n" +
          "    app {\n" +
          "      __typename\n" +
          "      id\n" +
          "      name\n" +
          "      packageName\n" +
          "      apiKey\n" +
          "      apiSecret\n" +
          "      terminalType\n" +
          "      description\n" +
          "      status\n" +
          "      file {\n" +
          "        __typename\n" +
          "        id\n" +
          "        name\n" +
          "        origName\n" +
          "        contentType\n" +
          "        description\n" +
          "        ipaddress\n" +
          "        extra\n" +
          "        create\n" +
          "        update\n" +
          "      }\n" +
          "      versions {\n" +
          "        __typename\n" +
          "        id\n" +
          "        version\n" +
          "        requireUpdate\n" +
          "        downloadUrl\n" +
          "        description\n" +
          "        create\n" +
          "        update\n" +
          "      }\n" +
          "      create\n" +
          "      update\n" +
          "    }\n" +
          "    w360 {\n" +
          "      __typename\n" +
          "      token\n" +
          "      secret\n" +
          "      qid\n" +
          "    }\n" +
          "  }\n" +
          "}"
    )

    /**
     * Must equal the operation name written in QUERY_DOCUMENT ("mutation connect360"). Servers may
     * match the two, and Apollo uses this name to label the request.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "connect360"
      }
    }
  }
}
