/*
 * Declares the connect360 GraphQL mutation for Apollo, which takes no variables, along with the
 * immutable models its response is read into. A response body goes from parse to
 * SimpleOperationResponseParser, then to responseFieldMapper and Data.invoke. From there each
 * model's companion invoke reads its own fields and calls the invoke of every nested model, from
 * Connect360 down through user, app and w360. Each model keeps a private RESPONSE_FIELDS array
 * that both its invoke and its marshaller index by position, so that array, the reads and the
 * writes must change together. The only shared state is the set of immutable companion constants.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.ContacterType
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

/**
 * Implements Apollo's Mutation with Data as both the raw and the wrapped data type and with empty
 * variables. An instance holds no state of its own, so one object can be reused to compose and
 * parse any number of requests; everything it returns comes from the companion constants or from
 * the arguments passed in.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  /**
   * Returns the fixed operation id. OperationRequestBodyComposer reads it through this method when
   * it builds a persisted-query body, so this id is what stands in for the query text when
   * withQueryDocument is false.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns the minified query text built once in the companion. The request body carries this
   * exact string whenever withQueryDocument is true, which is always the case for the one- and
   * zero-argument composeRequestBody overloads.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The mutation declares no variables, so the shared EMPTY_VARIABLES instance is returned and
   * nothing is marshalled into the variables part of the request body.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Returns the companion's single OperationName object, so every call yields the same instance.
   * Its name matches the operation name written at the top of QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads all end up in this one. SimpleOperationResponseParser reads
   * the JSON from the source, builds Data through responseFieldMapper using the given scalar
   * adapters, and wraps the result in a Response together with any errors the body lists.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Delegates to the two-argument ByteString overload with ScalarTypeAdapters.DEFAULT, so custom
   * scalars such as ID and JSON are decoded only by the built-in adapters. Any custom adapter has
   * to be passed through the other overload.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, so parsing follows the
   * same streaming path as a network response. The ByteString itself is immutable and is left as
   * it was.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Convenience path for streamed input that applies ScalarTypeAdapters.DEFAULT before delegating
   * to the main parse.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the JSON request body through OperationRequestBodyComposer. When autoPersistQueries is
   * true, the body also carries the persisted-query hash from operationId. withQueryDocument
   * decides whether QUERY_DOCUMENT is included, so autoPersistQueries true with withQueryDocument
   * false sends only the hash and no query text.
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
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body always carries
   * the full query text and no hash. Only the scalar adapters are left to the caller.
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
   * Same fixed choices as the overload above, and also the default scalar adapters. A new
   * ByteString is composed on every call; nothing is cached.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The mapper the response parser applies to the top-level data object. It builds Data through
   * Data.invoke, which starts the recursive read of the whole connect360 tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The raw data is also the wrapped data, so the parsed Data passes through unchanged, and a
   * null, for a response without data, stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Companion constants that every instance shares. They are built once, the first time the
   * companion is touched, so the cost of minifying the query is paid only once.
   */
  companion object {
    /**
     * Constant returned by operationId. It is a plain literal, so editing QUERY_DOCUMENT does not
     * change it, and both have to be updated together to stay consistent.
     */
    const val OPERATION_ID: String =
        "f8a567414db8685b4dd675364e105593ab0b1c56d95e9800e4c562ecd102d097"

    /**
     * The full selection set, minified once when the companion initialises. Each model reads
     * fields by the response names in its RESPONSE_FIELDS, so any field selected here needs a
     * matching descriptor. For example, user.file selects orig and thumbnail, which only File
     * reads, while the nested file selections leave them out and match File1 to File6.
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
     * Anonymous OperationName whose name() returns connect360. name() hands out this single
     * object, and its value is what labels the operation in the composed request.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "connect360"
      }
    }
  }

  /**
   * Model for connect360.app: an app record with its icon file, read as File6, and its list of
   * versions. Every field except __typename is nullable, so an absent value reads as null instead
   * of failing the parse.
   */
  data class App (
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
     * Writes the app back in RESPONSE_FIELDS order. The enums go out as their rawValue strings, id
     * goes out as the custom ID scalar, and file and each version are written through their own
     * marshallers. A null file or a null list is handed to the writer as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom accepts only a CustomTypeField. It succeeds because
      // index 1 is built with forCustomType. Moving that descriptor to another index without
      // updating this line would turn the cast into a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], packageName)
      writer.writeString(RESPONSE_FIELDS[4], apiKey)
      writer.writeString(RESPONSE_FIELDS[5], apiSecret)
      // terminalType is written as its rawValue, the same string that invoke passes to
      // TerminalType.safeValueOf when reading, so a write followed by a read keeps the value.
      writer.writeString(RESPONSE_FIELDS[6], terminalType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], description)
      writer.writeString(RESPONSE_FIELDS[8], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], file?.marshaller())
      // Each version is handed its own marshaller. A null entry is passed to writeObject as null
      // rather than skipped, so the list keeps its length and positions.
      writer.writeList(RESPONSE_FIELDS[10], versions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[11], create)
      writer.writeInt(RESPONSE_FIELDS[12], update)
    }

    companion object {
      /**
       * Field descriptors in read/write order. The fourth argument marks a field as optional. Here
       * only __typename is required, which is why invoke applies !! to that read alone.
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
       * Reads one App from the current JSON object. If __typename is absent, the !! throws a
       * NullPointerException. Every other field may be null, and each enum is converted only when
       * its string is present.
       */
      operator fun invoke(reader: ResponseReader): App = App(
                         __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                         id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), 
                         name = reader.readString(RESPONSE_FIELDS[2]), 
                         packageName = reader.readString(RESPONSE_FIELDS[3]), 
                         apiKey = reader.readString(RESPONSE_FIELDS[4]), 
                         apiSecret = reader.readString(RESPONSE_FIELDS[5]), 
                         terminalType = reader.readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) }, 
                         description = reader.readString(RESPONSE_FIELDS[7]), 
                         status = reader.readString(RESPONSE_FIELDS[8])?.let({
                                   // NormalStatus.safeValueOf runs only for a non-null string,
                                   // because the let follows ?., so a null status stays null.
                                   NormalStatus.safeValueOf(it)}), 
                         file = reader.readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                            File6.invoke(reader)
                         },
                         versions = reader.readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                            reader.readObject<Version> { reader ->
                               Version(reader)
                            }
                         }
                         ,
                         create = reader.readInt(RESPONSE_FIELDS[11]), 
                         update = reader.readInt(RESPONSE_FIELDS[12])
             )

      /**
       * The annotation silences the function-naming check, since Mapper is capitalised. The
       * returned mapper just calls invoke for each object it is given.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper.invoke { App(it) }
    }
  }

    /**
     * Model for user.children: one link between a guardian user and a ward user, with the link's
     * flag, approval and position. Its id is non-null, unlike most ids in this tree, because that
     * descriptor is declared as required.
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
         * Produces the same text a data class would. guardian and ward print in full, with their
         * own nested lists, so the output grows with the size of both users.
         */
        override fun toString(): String = "Child(__typename=$__typename, id=$id, guardian=$guardian, ward=$ward, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

        /**
         * Compares the eight properties in declaration order and returns false at the first
         * difference. guardian and ward compare through their own equals, which recurse into their
         * lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child) return false
            val child: Child = other
            if (this.__typename != child.__typename) return false
            if (this.id != child.id) return false
            if (this.guardian != child.guardian) return false
            if (this.ward != child.ward) return false
            if (this.flag != child.flag) return false
            if (this.approval != child.approval) return false
            if (this.listOrder != child.listOrder) return false
            if (this.create != child.create) return false
            return true
        }

        /**
         * Folds each property into h with multiplier 31, in the same order as equals, so two
         * Childs that are equal hash alike, and each null contributes 0. For example, with only
         * __typename and id set, the result is (typename hash × 31 + id hash) × 31^6, because each
         * of the six later steps multiplies by 31 and adds 0.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + (guardian?.hashCode() ?: 0)
            h = h * 31 + (ward?.hashCode() ?: 0)
            h = h * 31 + (flag?.hashCode() ?: 0)
            h = h * 31 + (approval?.hashCode() ?: 0)
            h = h * 31 + (listOrder?.hashCode() ?: 0)
            h = h * 31 + (create?.hashCode() ?: 0)
            return h
        }

        companion object {
            /**
             * Both __typename and id are declared required, so invoke asserts both with !!. The
             * remaining six are optional: two nested users, two enums and two ints.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forObject("guardian", "guardian", null, true, null),
                    ResponseField.forObject("ward", "ward", null, true, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null))

            /**
             * Reads the properties in array order inside reader.run, so the reader's methods can
             * be called without a prefix. guardian and ward go through Guardian and Ward invoke,
             * and each of those reads its own file, roles, children and contacts.
             */
            operator fun invoke(reader: ResponseReader): Child = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null id stops the read here with a NullPointerException, instead of building a
                // Child without an id.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val guardian = readObject<Guardian>(RESPONSE_FIELDS[2]) { reader ->
                    Guardian(reader)
                }
                val ward = readObject<Ward>(RESPONSE_FIELDS[3]) { reader ->
                    Ward(reader)
                }
                // flag becomes a GuardianType and approval an Approval, each converted only when
                // its raw string is present.
                val flag = readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }
                val approval = readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }
                val listOrder = readInt(RESPONSE_FIELDS[6])
                val create = readInt(RESPONSE_FIELDS[7])
                Child(
                        __typename = __typename,
                        id = id,
                        guardian = guardian,
                        ward = ward,
                        flag = flag,
                        approval = approval,
                        listOrder = listOrder,
                        create = create
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that need the mapper interface
             * rather than a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { reader -> Child.invoke(reader) }
        }

        /**
         * Mirrors invoke with the same indexes. guardian and ward are written through their own
         * marshallers, or as null objects when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], listOrder)
            writer.writeInt(RESPONSE_FIELDS[7], create)
        }
    }

    /**
     * Model for guardian.children. It has the same link properties as Child but no guardian or
     * ward, because the nested selection does not request them, so the recursion of user models
     * stops here.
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
         * Data-class-style text that names the class Child1, while the __typename property still
         * defaults to Child.
         */
        override fun toString(): String = "Child1(__typename=$__typename, id=$id, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

        /**
         * Compares all six properties and stops at the first one that differs. The local val only
         * gives the smart-cast other a name.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child1) return false
            val child: Child1 = other
            if (this.__typename != child.__typename) return false
            if (this.id != child.id) return false
            if (this.flag != child.flag) return false
            if (this.approval != child.approval) return false
            if (this.listOrder != child.listOrder) return false
            if (this.create != child.create) return false
            return true
        }

        /**
         * Hash over the same six properties with multiplier 31. A null enum or Int adds 0, which
         * keeps the hash in step with equals.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + (flag?.hashCode() ?: 0)
            h = h * 31 + (approval?.hashCode() ?: 0)
            h = h * 31 + (listOrder?.hashCode() ?: 0)
            h = h * 31 + (create?.hashCode() ?: 0)
            return h
        }

        companion object {
            /**
             * The same six-field layout is used by Child2, Child3 and Child4: a required
             * __typename and id, then two optional enums and two optional ints.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null))

            /**
             * Reads the six properties. A null __typename or id throws at its !!, while the enums
             * and ints may come back null.
             */
            operator fun invoke(reader: ResponseReader): Child1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = readInt(RESPONSE_FIELDS[4])
                val create = readInt(RESPONSE_FIELDS[5])
                Child1(
                        __typename = __typename,
                        id = id,
                        flag = flag,
                        approval = approval,
                        listOrder = listOrder,
                        create = create
                )
            }

            fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper.invoke { reader -> Child1.invoke(reader) }
        }

        /**
         * Writes the six properties back. writeInt receives the nullable ints as they are, and the
         * enums are written as rawValue or null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeInt(RESPONSE_FIELDS[5], create)
        }
    }

    /**
     * Model for ward.children, with the same six properties as Child1. It does not override
     * equals, hashCode or toString, so the data class versions apply.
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
         * Returns a marshaller that writes the six properties in RESPONSE_FIELDS order. flag and
         * approval are written as their raw strings, or as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], create)
            }
        }

        companion object {
            /**
             * Descriptor order here fixes both the indexes that invoke reads and the indexes the
             * marshaller writes above.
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
             * Reads each field inside reader.run and passes it by name, so the constructor call is
             * the whole body. Only __typename and id are asserted non-null.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                return reader.run {
                    Child2(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                        approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                        listOrder = readInt(RESPONSE_FIELDS[4]),
                        create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }

            /**
             * Mapper form of invoke. Here invoke refers to the companion's own operator function.
             */
            fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Model for me.children, with the same six properties, parsing and writing as Child2.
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
         * Writes the six fields in the order of the array below, with the enums as raw values.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], create)
            }
        }

        /**
         * Descriptors for the six properties. id is declared required, to match the non-null id
         * property.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Builds Child3 from the six reads. A missing __typename or id throws, and everything
             * else may be null.
             */
            operator fun invoke(reader: ResponseReader): Child3 {
                return reader.run {
                    Child3(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                        approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                        listOrder = readInt(RESPONSE_FIELDS[4]),
                        create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }

            /**
             * Wraps the companion invoke as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Child3> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The top-level data object. Its only property is the connect360 result, which is null when
     * the response carries no value for it.
     */
    data class Data(val connect360: Connect360?) : Operation.Data {
    companion object {
      /**
       * A single object descriptor. optional is true, so invoke accepts a null connect360 and
       * keeps it as null instead of throwing.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("connect360", "connect360", mapOf<String, Any>("ssoid" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "ssoid"), 
          "user_photo" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "user_photo")), true, null)
      )
    
            /**
             * Reads connect360 through Connect360.invoke, which goes on to read the whole user,
             * app and w360 tree. This is what the operation's responseFieldMapper calls for each
             * response.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val connect360 = readObject<Connect360>(RESPONSE_FIELDS[0]) {
                    Connect360.invoke(it)
                }
                Data(connect360 = connect360)
            }
            /**
             * Mapper form of the same read.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        
}
  
        /**
         * Overrides Operation.Data.marshaller, so Apollo can write the data back starting at
         * connect360. A null connect360 is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeObject(RESPONSE_FIELDS[0], connect360?.marshaller())
        }
    
}

    /**
     * Model for the connect360 payload of type TokenSSO: a token, its issue and expiry values as
     * ints, the user it belongs to, the calling app and the w360 credentials.
     */
    data class Connect360(
        val __typename: String = "TokenSSO",
        val id: String?,
        val token: String,
        val issueDate: Int?,
        val expireDate: Int?,
        val user: User?,
        val app: App?,
        val w360: W360?
    ) {
        companion object {
            /**
             * token and __typename are the only required properties, and each throws through !!
             * when null. user, app and w360 are each read only when present; otherwise they stay
             * null.
             */
            operator fun invoke(reader: ResponseReader): Connect360 = Connect360(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                token = reader.readString(RESPONSE_FIELDS[2])!!,
                issueDate = reader.readInt(RESPONSE_FIELDS[3]),
                expireDate = reader.readInt(RESPONSE_FIELDS[4]),
                user = reader.readObject(RESPONSE_FIELDS[5]) { reader -> User(reader) },
                app = reader.readObject(RESPONSE_FIELDS[6]) { reader -> App(reader) },
                w360 = reader.readObject(RESPONSE_FIELDS[7]) { reader -> W360(reader) }
            )

            /**
             * Builds a mapper that runs the companion invoke through Connect360(it).
             */
            fun Mapper(): ResponseFieldMapper<Connect360> = ResponseFieldMapper.invoke { Connect360(it) }

            /**
             * Declared after invoke and Mapper, but both use it only when they run, and by then
             * the companion has initialised this array.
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
        }
        /**
         * Mirrors invoke. The nested objects are written by their own marshallers, or as null
         * objects when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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

    /**
     * Model for contacter.children, with the same six properties as Child1. Here the companion's
     * invoke is a single expression.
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
         * invoke and Mapper come before RESPONSE_FIELDS in this companion, but they read the array
         * only when called, after initialisation.
         */
        companion object {
            /**
             * Reads the required __typename and id with !!, then the optional flag, approval,
             * listOrder and create.
             */
            operator fun invoke(reader: ResponseReader): Child4 = Child4(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                listOrder = reader.readInt(RESPONSE_FIELDS[4]),
                create = reader.readInt(RESPONSE_FIELDS[5])
            )

            fun Mapper(): ResponseFieldMapper<Child4> = ResponseFieldMapper.invoke { Child4(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )
        }

        /**
         * Writes the six properties back with the same indexes invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeInt(RESPONSE_FIELDS[5], create)
        }
    }

  /**
   * Model for guardian.contacts. Unlike the user models, every property is required and non-null,
   * and invoke asserts each with !!. extra holds the value of the JSON custom scalar as Any.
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
     * Multiplies by 31 at each step. The three Int properties are added as their own values, since
     * an Int's hash is the Int itself. For example, with listOrder 2, create 0 and update 0, the
     * last three steps give ((r × 31 + 2) × 31 + 0) × 31 + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + extra.hashCode()
      result = 31 * result + listOrder
      result = 31 * result + create
      result = 31 * result + update
      return result
    }

    /**
     * Data-class-style text that shows all eight properties, including the extra object as printed
     * by its own toString.
     */
    override fun toString(): String {
      return "Contact(__typename=$__typename, id=$id, name=$name, phoneNumber=$phoneNumber, extra=$extra, listOrder=$listOrder, create=$create, update=$update)"
    }

    /**
     * Compares the eight properties in order. extra compares through the equals of whatever object
     * the JSON adapter produced.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contact) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (phoneNumber != other.phoneNumber) return false
      if (extra != other.extra) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * Writes the eight properties. extra goes through writeCustom, using the JSON descriptor at
     * index 4.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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
       * Reads each property in array order. A null value for any of them, including extra or one
       * of the ints, throws a NullPointerException out of this call.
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
        return Contact(__typename=__typename, id=id,
            name=name, phoneNumber=phoneNumber, extra=extra, listOrder=listOrder, create=create,
            update=update)
      }

      /**
       * extra is declared with CustomType.JSON, so its runtime type depends on the adapter
       * registered for that scalar.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update",
          "update", null, false, null))

      /**
       * Mapper that passes each reader to the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { responseReader ->
        Contact(responseReader)
      }
    }
  }

  /**
   * Model for ward.contacts. Its properties, nullability and parsing are the same as Contact.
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
     * Same 31-multiplier fold as Contact. The non-null Int properties are added directly, without
     * a null check.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + extra.hashCode()
      result = 31 * result + listOrder
      result = 31 * result + create
      result = 31 * result + update
      return result
    }

    /**
     * Data-class-style text for all eight properties under the name Contact1.
     */
    override fun toString(): String {
      return "Contact1(__typename=$__typename, id=$id, name=$name, phoneNumber=$phoneNumber, extra=$extra, listOrder=$listOrder, create=$create, update=$update)"
    }

    /**
     * Field-by-field equality over the eight non-null properties, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contact1) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (phoneNumber != other.phoneNumber) return false
      if (extra != other.extra) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * Writes every property back. All of them are non-null, so nothing here writes a null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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
       * Any null read throws through !!, so every Contact1 that is built holds all eight values.
       */
      operator fun invoke(reader: ResponseReader): Contact1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
        val create = reader.readInt(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact1(__typename=__typename, id=id,
            name=name, phoneNumber=phoneNumber, extra=extra, listOrder=listOrder, create=create,
            update=update)
      }

      /**
       * All descriptors are required, with extra as the JSON custom type at index 4.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update",
          "update", null, false, null))

      /**
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { responseReader ->
        Contact1(responseReader)
      }
    }
  }

  /**
   * Model for user.contacts: a contact entry that links the current user (me), the contacter user
   * and an attached file. me may be null, but contacter and file are required and non-null.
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
     * this@Contact2 names the model inside the writer lambda. contacter and file are non-null, so
     * their marshallers are called without a null check, while me uses ?. and may be written as
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contact2.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact2.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Contact2.me?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this@Contact2.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Contact2.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[5], this@Contact2.contacter.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Contact2.extra)
      writer.writeInt(RESPONSE_FIELDS[7], this@Contact2.listOrder)
      writer.writeObject(RESPONSE_FIELDS[8], this@Contact2.file.marshaller())
      writer.writeInt(RESPONSE_FIELDS[9], this@Contact2.create)
      writer.writeInt(RESPONSE_FIELDS[10], this@Contact2.update)
    }

    companion object {
      /**
       * Among the object fields, only me is marked optional. contacter and file are declared
       * required, which matches the !! on their reads in invoke.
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

      /**
       * Reads in array order. me goes through Me.invoke and may be null, while contacter and file
       * are asserted after readObject, so a null for either throws and no Contact2 is built.
       */
      operator fun invoke(reader: ResponseReader): Contact2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val me = readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
          Me.invoke(reader)
        }
        val name = readString(RESPONSE_FIELDS[3])!!
        val phoneNumber = readString(RESPONSE_FIELDS[4])!!
        // The !! after readObject turns a missing contacter into a NullPointerException.
        val contacter = readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
          Contacter.invoke(reader)
        }!!
        val extra = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[7])!!
        // The same assertion applies to file: the contact's file object must be present.
        val file = readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
          File5.invoke(reader)
        }!!
        val create = readInt(RESPONSE_FIELDS[9])!!
        val update = readInt(RESPONSE_FIELDS[10])!!
        Contact2(
          __typename = __typename,
          id = id,
          me = me,
          name = name,
          phoneNumber = phoneNumber,
          contacter = contacter,
          extra = extra,
          listOrder = listOrder,
          file = file,
          create = create,
          update = update
        )
      }

      fun Mapper(): ResponseFieldMapper<Contact2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Model for me.contacts, with the same eight required properties as Contact. It relies on the
   * data class equals, hashCode and toString.
   */
  data class Contact3(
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
     * Writes the eight properties in RESPONSE_FIELDS order, with this@Contact3 naming the model
     * inside the lambda.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Contact3.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact3.id)
          writer.writeString(RESPONSE_FIELDS[2], this@Contact3.name)
          writer.writeString(RESPONSE_FIELDS[3], this@Contact3.phoneNumber)
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact3.extra)
          writer.writeInt(RESPONSE_FIELDS[5], this@Contact3.listOrder)
          writer.writeInt(RESPONSE_FIELDS[6], this@Contact3.create)
          writer.writeInt(RESPONSE_FIELDS[7], this@Contact3.update)
        }
      }

    companion object {
            /**
             * Eight required descriptors; extra at index 4 is the JSON custom type.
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
             * Reads every property with !!, so the first null stops the read with a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Contact3 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              val name = reader.readString(RESPONSE_FIELDS[2])!!
              val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
              val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
              val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
              val create = reader.readInt(RESPONSE_FIELDS[6])!!
              val update = reader.readInt(RESPONSE_FIELDS[7])!!

                return Contact3(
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
       * Wraps Contact3.invoke as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Contact3> = ResponseFieldMapper.invoke { reader ->
                Contact3.invoke(reader)
            }
    }
  }

  /**
   * Model for contacter.contacts, with the same eight required properties as Contact.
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
     * Writes the properties in the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Contact4.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact4.id)
          writer.writeString(RESPONSE_FIELDS[2], this@Contact4.name)
          writer.writeString(RESPONSE_FIELDS[3], this@Contact4.phoneNumber)
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact4.extra)
          writer.writeInt(RESPONSE_FIELDS[5], this@Contact4.listOrder)
          writer.writeInt(RESPONSE_FIELDS[6], this@Contact4.create)
          writer.writeInt(RESPONSE_FIELDS[7], this@Contact4.update)
        }
      }
    companion object {
            /**
             * Same required layout as the other contact descriptors, with extra as JSON.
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
             * Reads each property and asserts it non-null; any null throws before the object is
             * built.
             */
            operator fun invoke(reader: ResponseReader): Contact4 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              val name = reader.readString(RESPONSE_FIELDS[2])!!
              val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
              val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
              val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
              val create = reader.readInt(RESPONSE_FIELDS[6])!!
              val update = reader.readInt(RESPONSE_FIELDS[7])!!

                return Contact4(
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
       * Wraps Contact4.invoke as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Contact4> = ResponseFieldMapper.invoke { reader ->
                Contact4.invoke(reader)
            }
    }
  
}

    /**
     * Model for the contacter user of a user contact. It has the same 38 user properties as Me,
     * with file, roles, children and contacts read as File4, Role4, Child4 and Contact4.
     */
    data class Contacter(val __typename: String, val id: String?, val userId: String?, val name: String?,
            val nickname: String?, val gender: Gender?, val birth: Int?, val birthStr: String?, val weight: String?,
            val height: String?, val firstName: String?, val lastName: String?, val countryCode: String?,
            val city: String?, val address1: String?, val address2: String?, val zipCode: String?, val emailAddress: String?,
            val countryPhoneCode: String?, val phoneNumber: String?, val mobilePhoneNumber: String?, val faxNumber: String?,
            val emailConfirm: YesOrNo?, val description: String?, val status: FullStatus?, val file: File4?, val lastLoginDate: Int?,
            val changePasswordDate: Int?, val loginFailCount: Int?, val extra: Any?, val xcoin: Int?, val currentStep: Int?,
            val totalStep: Int?, val create: Int?, val update: Int?, val roles: List<Role4?>?, val children: List<Child4>?, val contacts: List<Contact4>?) {
        companion object {
            /**
             * 38 descriptors in constructor order: the enums gender, emailConfirm and status sit
             * at 5, 22 and 24, file at 25, extra at 29, and the three lists at 35 to 37. extra
             * here is declared with CustomType.JSONOBJECT.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name",
                    "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forEnum("gender", "gender", null,
                    true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr",
                    null, true, null), ResponseField.forString("weight", "weight", null, true, null),
                    ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName",
                    "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true,
                    null), ResponseField.forString("countryCode", "countryCode", null, true, null),
                    ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1",
                    "address1", null, true, null), ResponseField.forString("address2", "address2", null,
                    true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress",
                    "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode",
                    null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                    ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
                    ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forEnum("emailConfirm",
                    "emailConfirm", null, true, null), ResponseField.forString("description", "description", null,
                    true, null), ResponseField.forEnum("status", "status", null, true, null), ResponseField.forObject("file",
                    "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null,
                    true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
                    ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra",
                    "extra", null, true, CustomType.JSONOBJECT, null), ResponseField.forInt("xcoin", "xcoin",
                    null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true,
                    null), ResponseField.forInt("totalStep", "totalStep", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update",
                    "update", null, true, null), ResponseField.forList("roles", "roles", null,
                    true, null), ResponseField.forList("children", "children", null, true, null),
                    ResponseField.forList("contacts", "contacts", null, true, null))

      /**
       * Reads all 38 properties by index inside reader.run. Each enum is converted only when its
       * string is present, and the nested file is read only when present.
       */
      operator fun invoke(reader: ResponseReader): Contacter = reader.run {
        // roles keeps any null entries, but children and contacts are mapped with it!!. A null
        // entry in either list therefore throws a NullPointerException, and those two lists only
        // ever hold non-null elements.
        Contacter(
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
          file = readObject<File4>(RESPONSE_FIELDS[25]) { reader ->
        File4(reader)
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
          roles = readList<Role4>(RESPONSE_FIELDS[35]) { reader ->
        reader.readObject<Role4> { reader ->
          Role4(reader)
        }
      },
          children = readList<Child4>(RESPONSE_FIELDS[36]) { reader ->
        reader.readObject<Child4> { reader ->
          Child4(reader)
        }
      }?.map { it!! },
          contacts = readList<Contact4>(RESPONSE_FIELDS[37]) { reader ->
        reader.readObject<Contact4> { reader ->
          Contact4(reader)
        }
      }?.map { it!! }
        )
      }

      /**
       * Mapper form of the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { invoke(it) }
    }
        // Writes every field in the order of RESPONSE_FIELDS
        fun marshaller(): ResponseFieldMarshaller {
            // children and contacts hold non-null elements, so their marshallers are called
            // directly, while role entries may be null and are passed to writeObject as null.
            return ResponseFieldMarshaller.invoke { writer ->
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
                // The ?. means the lambda writes no items when it is given a null roles list.
                writer.writeList(RESPONSE_FIELDS[35], roles ) { value, listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[37], contacts){ value,listItemWriter ->
                    value?.forEach{
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }
    
}

    /**
     * Model for user.file, the only file selection that also includes image info through orig and
     * thumbnail. The files nested deeper in the tree use File1 to File4 without them.
     */
    data class File(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig?,
        val thumbnail: Thumbnail?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Spells out the fully qualified Apollo types. They are the same types used elsewhere in
         * the file, so the behaviour does not change.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@File.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@File.id)
                writer.writeString(RESPONSE_FIELDS[2], this@File.name)
                writer.writeString(RESPONSE_FIELDS[3], this@File.origName)
                writer.writeString(RESPONSE_FIELDS[4], this@File.contentType)
                writer.writeObject(RESPONSE_FIELDS[5], this@File.orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], this@File.thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], this@File.description)
                writer.writeString(RESPONSE_FIELDS[8], this@File.ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[9] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@File.extra)
                writer.writeInt(RESPONSE_FIELDS[10], this@File.create)
                writer.writeInt(RESPONSE_FIELDS[11], this@File.update)
            }
        }


        companion object {
            /**
             * A plain function, not an operator, so it cannot be reached as File(reader), which
             * would mean the constructor. That is why Mapper and User.invoke call
             * File.invoke(reader) explicitly.
             */
            fun invoke(reader: ResponseReader): File {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // id is read as Any and then cast to String?. A non-string value from the ID
                // adapter would throw a ClassCastException, while null passes the cast.
                val id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField) as String?
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                // orig and thumbnail are each read only when present, through their own invoke.
                val orig = reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader ->
                    Orig.invoke(reader)
                }
                val thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                    Thumbnail.invoke(reader)
                }
                val description = reader.readString(RESPONSE_FIELDS[7])
                val ipaddress = reader.readString(RESPONSE_FIELDS[8])
                // extra is kept as whatever object the JSON adapter returns, or as null.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as com.apollographql.apollo.api.ResponseField.CustomTypeField)
                val create = reader.readInt(RESPONSE_FIELDS[10])
                val update = reader.readInt(RESPONSE_FIELDS[11])
                return File(
                    __typename = __typename,
                    id = id,
                    name = name,
                    origName = origName,
                    contentType = contentType,
                    orig = orig,
                    thumbnail = thumbnail,
                    description = description,
                    ipaddress = ipaddress,
                    extra = extra,
                    create = create,
                    update = update
                )
            }
            /**
             * Returns a mapper that calls the plain invoke by name.
             */
            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper.invoke { reader ->
                    File.invoke(reader)
                }
            }
            /**
             * Twelve descriptors: orig and thumbnail are object fields at 5 and 6, and extra is
             * the JSON custom type at 9.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.Companion.forCustomType("id", "id", null, true, CustomType.ID, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("name", "name", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("origName", "origName", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("contentType", "contentType", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forObject("orig", "orig", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forObject("thumbnail", "thumbnail", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("description", "description", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("ipaddress", "ipaddress", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                com.apollographql.apollo.api.ResponseField.Companion.forInt("create", "create", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forInt("update", "update", null, true, null)
            )
        }
    }

  /**
   * Model for guardian.file: the file properties without image info.
   */
  data class File1(
  val __typename: String = "File",
  /**
   * File Id
   */
  val id: String?,
  /**
   * File name
   */
  val name: String?,
  /**
   * Original file name
   */
  val origName: String?,
  val contentType: String?,
  val description: String?,
  /**
   * IP address
   */
  val ipaddress: String?,
  val extra: Any?,
  val create: Int?,
  val update: Int?) {
    /**
     * Writes the ten properties in RESPONSE_FIELDS order, with id and extra through writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
       * Ten descriptors, with id as the ID custom type and extra as JSON. Only __typename is
       * required.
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
       * Reads the ten properties in order. Only __typename is asserted, so a file object holding
       * just its type name is still accepted.
       */
      operator fun invoke(reader: ResponseReader): File1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val origName = reader.readString(RESPONSE_FIELDS[3])
        val contentType = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File1(
          __typename = __typename,
          id = id,
          name = name,
          origName = origName,
          contentType = contentType,
          description = description,
          ipaddress = ipaddress,
          extra = extra,
          create = create,
          update = update
        )
      }

      /**
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Model for ward.file, with the same ten properties as File1.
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
    /**
     * The writer is the lambda parameter it, so this still refers to the File2 instance whose
     * properties are written.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      it.writeString(RESPONSE_FIELDS[2], this.name)
      it.writeString(RESPONSE_FIELDS[3], this.origName)
      it.writeString(RESPONSE_FIELDS[4], this.contentType)
      it.writeString(RESPONSE_FIELDS[5], this.description)
      it.writeString(RESPONSE_FIELDS[6], this.ipaddress)
      it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this.extra)
      it.writeInt(RESPONSE_FIELDS[8], this.create)
      it.writeInt(RESPONSE_FIELDS[9], this.update)
    }

    companion object {
      /**
       * Same ten descriptors as File1, in the same order.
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
       * Builds File2 in a single expression. Only __typename is asserted non-null.
       */
      operator fun invoke(reader: ResponseReader): File2 = File2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = (reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?),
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
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * Model for me.file, with the same ten properties as File1.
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
        /**
         * Writes the ten properties back in the same order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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
             * Ten descriptors; only __typename is required.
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
             * Declared before invoke, but it calls invoke only when mapping, so the order of
             * members in the companion does not matter.
             */
            fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper.invoke { reader ->
                File3.invoke(reader)
            }

            /**
             * Builds a File3 from the response reader.
             */
            operator fun invoke(reader: ResponseReader): File3 {
                return File3(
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
            }
        }
    }

    /**
     * Model for contacter.file, with the same ten properties as File1.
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
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            // Returns an explicit anonymous ResponseFieldMarshaller. Inside marshal, this would
            // refer to that object, so this@File4 is used to reach the model's properties.
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@File4.__typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                            this@File4.id)
                    writer.writeString(RESPONSE_FIELDS[2], this@File4.name)
                    writer.writeString(RESPONSE_FIELDS[3], this@File4.origName)
                    writer.writeString(RESPONSE_FIELDS[4], this@File4.contentType)
                    writer.writeString(RESPONSE_FIELDS[5], this@File4.description)
                    writer.writeString(RESPONSE_FIELDS[6], this@File4.ipaddress)
                    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField,
                            this@File4.extra)
                    writer.writeInt(RESPONSE_FIELDS[8], this@File4.create)
                    writer.writeInt(RESPONSE_FIELDS[9], this@File4.update)
                }
            }
        }

        companion object {
            /**
             * Built by a lambda that runs at once: ten nullable slots are filled by index, then
             * requireNoNulls returns them as Array<ResponseField>. It throws
             * IllegalArgumentException if any slot is left null, for example if the size were
             * raised to 11 without a new assignment.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = {
                val fields = arrayOfNulls<ResponseField>(10)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                fields[1] = companion.forCustomType("id", "id", null, true, CustomType.ID, null)
                fields[2] = companion.forString("name", "name", null, true, null)
                fields[3] = companion.forString("origName", "origName", null, true, null)
                fields[4] = companion.forString("contentType", "contentType", null, true, null)
                fields[5] = companion.forString("description", "description", null, true, null)
                fields[6] = companion.forString("ipaddress", "ipaddress", null, true, null)
                fields[7] = companion.forCustomType("extra", "extra", null, true, CustomType.JSON, null)
                fields[8] = companion.forInt("create", "create", null, true, null)
                fields[9] = companion.forInt("update", "update", null, true, null)
                fields.requireNoNulls()
            }.invoke()

            fun Mapper(): ResponseFieldMapper<File4> {
                // Anonymous ResponseFieldMapper whose map calls the companion invoke.
                return object : ResponseFieldMapper<File4> {
                    override fun map(reader: ResponseReader): File4 {
                        return invoke(reader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): File4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Read as Any and cast to String?, which gives the same nullable string the typed
                // reads give in File1 and File2.
                val id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val ipaddress = reader.readString(RESPONSE_FIELDS[6])
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as Any?
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                // Positional constructor call, so the arguments must follow the constructor's
                // parameter order, which matches the index order of RESPONSE_FIELDS.
                return File4(__typename, id, name, origName, contentType, description, ipaddress, extra, create,
                        update)
            }
        }
    }

  /**
   * Model for user.contacts.file, with the same ten properties as File1. Contact2 requires this
   * object to be present.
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
     * this names the File5 instance, because the writer arrives as the lambda parameter.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.origName)
      writer.writeString(RESPONSE_FIELDS[4], this.contentType)
      writer.writeString(RESPONSE_FIELDS[5], this.description)
      writer.writeString(RESPONSE_FIELDS[6], this.ipaddress)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this.extra)
      writer.writeInt(RESPONSE_FIELDS[8], this.create)
      writer.writeInt(RESPONSE_FIELDS[9], this.update)
    }

    companion object {
      /**
       * Ten descriptors; id is the ID custom type and extra is JSON.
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
       * Only __typename is asserted; the other nine properties may be null.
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
       * Mapper that calls File5.invoke.
       */
      fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper { reader ->
        File5.invoke(reader)
      }
    }
  }

    /**
     * Model for app.file, with the same ten properties as File1.
     */
    data class File6(
      val __typename : String = "File",
      val id : String?,
      val name : String?,
      val origName : String?,
      val contentType : String?,
      val description : String?,
      val ipaddress : String?,
      val extra : Any?,
      val create : Int?,
      val update : Int?
    ) {
      /**
       * Writes the ten properties in RESPONSE_FIELDS order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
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
         * The !! on each factory result only asserts a non-null value. Each array position matches
         * the constructor position that invoke fills.
         */
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null)!!,
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)!!,
          ResponseField.forString("name", "name", null, true, null)!!,
          ResponseField.forString("origName", "origName", null, true, null)!!,
          ResponseField.forString("contentType", "contentType", null, true, null)!!,
          ResponseField.forString("description", "description", null, true, null)!!,
          ResponseField.forString("ipaddress", "ipaddress", null, true, null)!!,
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null)!!,
          ResponseField.forInt("create", "create", null, true, null)!!,
          ResponseField.forInt("update", "update", null, true, null)!!)

        operator fun invoke(reader: ResponseReader): Connect360Mutation.File6 {
                    // Positional construction from ten reads. Reordering either the constructor
                    // parameters or the array without the other would put values into the wrong
                    // properties, with no compile error where the types match.
                    return Connect360Mutation.File6(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[8]), reader.readInt(RESPONSE_FIELDS[9]))
                  }

        fun Mapper(): ResponseFieldMapper<Connect360Mutation.File6> {
                  // Anonymous mapper that calls the companion invoke for each object.
                  return object : ResponseFieldMapper<Connect360Mutation.File6> {
                      override fun map(reader: ResponseReader): Connect360Mutation.File6 {
                          return invoke(reader)
                      }
                  }
              }
      }
    }

    /**
     * Guardian entry of the response, including its roles, children and contacts.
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
        val roles: List<Role1?>?,
        val children: List<Child1?>?,
        val contacts: List<Contact?>?
    ) {
        /** Writes the fields in the order of RESPONSE_FIELDS. */
        fun marshaller(): ResponseFieldMarshaller {
            // Each list entry may be null. Null roles, children or contacts are passed to
            // writeObject as null, and a null list skips its forEach.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
                writer.writeCustom(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2]!!, userId)
                writer.writeString(RESPONSE_FIELDS[3]!!, name)
                writer.writeString(RESPONSE_FIELDS[4]!!, nickname)
                writer.writeString(RESPONSE_FIELDS[5]!!, gender?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[6]!!, birth)
                writer.writeString(RESPONSE_FIELDS[7]!!, birthStr)
                writer.writeString(RESPONSE_FIELDS[8]!!, weight)
                writer.writeString(RESPONSE_FIELDS[9]!!, height)
                writer.writeString(RESPONSE_FIELDS[10]!!, firstName)
                writer.writeString(RESPONSE_FIELDS[11]!!, lastName)
                writer.writeString(RESPONSE_FIELDS[12]!!, countryCode)
                writer.writeString(RESPONSE_FIELDS[13]!!, city)
                writer.writeString(RESPONSE_FIELDS[14]!!, address1)
                writer.writeString(RESPONSE_FIELDS[15]!!, address2)
                writer.writeString(RESPONSE_FIELDS[16]!!, zipCode)
                writer.writeString(RESPONSE_FIELDS[17]!!, emailAddress)
                writer.writeString(RESPONSE_FIELDS[18]!!, countryPhoneCode)
                writer.writeString(RESPONSE_FIELDS[19]!!, phoneNumber)
                writer.writeString(RESPONSE_FIELDS[20]!!, mobilePhoneNumber)
                writer.writeString(RESPONSE_FIELDS[21]!!, faxNumber)
                writer.writeString(RESPONSE_FIELDS[22]!!, emailConfirm?.rawValue)
                writer.writeString(RESPONSE_FIELDS[23]!!, description)
                writer.writeString(RESPONSE_FIELDS[24]!!, status?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[25]!!, file?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[26]!!, lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27]!!, changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28]!!, loginFailCount)
                writer.writeCustom(RESPONSE_FIELDS[29]!! as ResponseField.CustomTypeField,
                    extra)
                writer.writeInt(RESPONSE_FIELDS[30]!!, xcoin)
                writer.writeInt(RESPONSE_FIELDS[31]!!, currentStep)
                writer.writeInt(RESPONSE_FIELDS[32]!!, totalStep)
                writer.writeInt(RESPONSE_FIELDS[33]!!, create)
                writer.writeInt(RESPONSE_FIELDS[34]!!, update)
                // A null role entry becomes a null object through ?.marshaller(); the other two
                // lists are handled the same way.
                writer.writeList(RESPONSE_FIELDS[35]!!, roles) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
                writer.writeList(RESPONSE_FIELDS[36]!!, children) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
                writer.writeList(RESPONSE_FIELDS[37]!!, contacts) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
            }
        }
        companion object {
            /**
             * The layout shared by every user model: 0 __typename, 1 id, 5 gender, 22
             * emailConfirm, 24 status, 25 file, 29 extra as JSON, and 35 to 37 the roles, children
             * and contacts lists.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
             * Mapper form of the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { invoke(it) }

            /** Reads the fields in the order of RESPONSE_FIELDS. */
            operator fun invoke(reader: ResponseReader): Guardian {
                // Positional constructor call in RESPONSE_FIELDS order. List entries stay
                // nullable, so a null role, child or contact is kept as null instead of throwing
                // as it would in Contacter or Me.
                return Guardian(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])?.let{ Gender.safeValueOf(it) },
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
                    reader.readString(RESPONSE_FIELDS[22])?.let{ YesOrNo.safeValueOf(it) },
                    reader.readString(RESPONSE_FIELDS[23]),
                    reader.readString(RESPONSE_FIELDS[24])?.let{ FullStatus.safeValueOf(it) },
                    reader.readObject<File1>(RESPONSE_FIELDS[25]) { reader ->
                        File1.invoke(reader)}
                    ,
                    reader.readInt(RESPONSE_FIELDS[26]),
                    reader.readInt(RESPONSE_FIELDS[27]),
                    reader.readInt(RESPONSE_FIELDS[28]),
                    reader.readCustomType(RESPONSE_FIELDS[29]!! as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[30]),
                    reader.readInt(RESPONSE_FIELDS[31]),
                    reader.readInt(RESPONSE_FIELDS[32]),
                    reader.readInt(RESPONSE_FIELDS[33]),
                    reader.readInt(RESPONSE_FIELDS[34]),
                    reader.readList<Role1>(RESPONSE_FIELDS[35]) { reader ->
                        reader.readObject<Role1> { reader -> Role1.invoke(reader) }},
                    reader.readList<Child1>(RESPONSE_FIELDS[36]) { reader ->
                        reader.readObject<Child1> { reader -> Child1.invoke(reader) }},
                    reader.readList<Contact>(RESPONSE_FIELDS[37]) { reader ->
                        reader.readObject<Contact> { reader -> Contact.invoke(reader) }})
            }
        }
    
}

  /**
   * Model for the me user of a user contact. It is a plain class rather than a data class, so
   * equals, hashCode and toString are written out below and need updating whenever a property is
   * added.
   */
  class Me(
    val __typename : String,
    val id : String?,
    val userId : String?,
    val name : String?,
    val nickname : String?,
    val gender : Gender?,
    val birth : Int?,
    val birthStr : String?,
    val weight : String?,
    val height : String?,
    val firstName : String?,
    val lastName : String?,
    val countryCode : String?,
    val city : String?,
    val address1 : String?,
    val address2 : String?,
    val zipCode : String?,
    val emailAddress : String?,
    val countryPhoneCode : String?,
    val phoneNumber : String?,
    val mobilePhoneNumber : String?,
    val faxNumber : String?,
    val emailConfirm : YesOrNo?,
    val description : String?,
    val status : FullStatus?,
    val file : File3?,
    val lastLoginDate : Int?,
    val changePasswordDate : Int?,
    val loginFailCount : Int?,
    val extra : Any?,
    val xcoin : Int?,
    val currentStep : Int?,
    val totalStep : Int?,
    val create : Int?,
    val update : Int?,
    val roles : List<Role3>?,
    val children : List<Child3>?,
    val contacts : List<Contact3>?
  ) {
    /**
     * Compares all 38 properties in declaration order and stops at the first difference. The lists
     * compare element by element through List.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Me) return false

      if (this.__typename != other.__typename) return false

      if (this.id != other.id) return false

      if (this.userId != other.userId) return false

      if (this.name != other.name) return false

      if (this.nickname != other.nickname) return false

      if (this.gender != other.gender) return false

      if (this.birth != other.birth) return false

      if (this.birthStr != other.birthStr) return false

      if (this.weight != other.weight) return false

      if (this.height != other.height) return false

      if (this.firstName != other.firstName) return false

      if (this.lastName != other.lastName) return false

      if (this.countryCode != other.countryCode) return false

      if (this.city != other.city) return false

      if (this.address1 != other.address1) return false

      if (this.address2 != other.address2) return false

      if (this.zipCode != other.zipCode) return false

      if (this.emailAddress != other.emailAddress) return false

      if (this.countryPhoneCode != other.countryPhoneCode) return false

      if (this.phoneNumber != other.phoneNumber) return false

      if (this.mobilePhoneNumber != other.mobilePhoneNumber) return false

      if (this.faxNumber != other.faxNumber) return false

      if (this.emailConfirm != other.emailConfirm) return false

      if (this.description != other.description) return false

      if (this.status != other.status) return false

      if (this.file != other.file) return false

      if (this.lastLoginDate != other.lastLoginDate) return false

      if (this.changePasswordDate != other.changePasswordDate) return false

      if (this.loginFailCount != other.loginFailCount) return false

      if (this.extra != other.extra) return false

      if (this.xcoin != other.xcoin) return false

      if (this.currentStep != other.currentStep) return false

      if (this.totalStep != other.totalStep) return false

      if (this.create != other.create) return false

      if (this.update != other.update) return false

      if (this.roles != other.roles) return false

      if (this.children != other.children) return false

      if (this.contacts != other.contacts) return false

      return true
    }
    /**
     * Folds the same 38 properties with multiplier 31, and each null contributes 0, so any two Me
     * values that equals accepts produce the same hash.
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
     * this@Me reaches the instance properties from the lambda. The list elements are non-null
     * here, so each marshaller is called without a null check.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Me.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Me.userId)
        writer.writeString(RESPONSE_FIELDS[3], this@Me.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Me.nickname)
        writer.writeString(RESPONSE_FIELDS[5], this@Me.gender?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[6], this@Me.birth)
        writer.writeString(RESPONSE_FIELDS[7], this@Me.birthStr)
        writer.writeString(RESPONSE_FIELDS[8], this@Me.weight)
        writer.writeString(RESPONSE_FIELDS[9], this@Me.height)
        writer.writeString(RESPONSE_FIELDS[10], this@Me.firstName)
        writer.writeString(RESPONSE_FIELDS[11], this@Me.lastName)
        writer.writeString(RESPONSE_FIELDS[12], this@Me.countryCode)
        writer.writeString(RESPONSE_FIELDS[13], this@Me.city)
        writer.writeString(RESPONSE_FIELDS[14], this@Me.address1)
        writer.writeString(RESPONSE_FIELDS[15], this@Me.address2)
        writer.writeString(RESPONSE_FIELDS[16], this@Me.zipCode)
        writer.writeString(RESPONSE_FIELDS[17], this@Me.emailAddress)
        writer.writeString(RESPONSE_FIELDS[18], this@Me.countryPhoneCode)
        writer.writeString(RESPONSE_FIELDS[19], this@Me.phoneNumber)
        writer.writeString(RESPONSE_FIELDS[20], this@Me.mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[21], this@Me.faxNumber)
        writer.writeString(RESPONSE_FIELDS[22], this@Me.emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[23], this@Me.description)
        writer.writeString(RESPONSE_FIELDS[24], this@Me.status?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[25], this@Me.file?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[26], this@Me.lastLoginDate)
        writer.writeInt(RESPONSE_FIELDS[27], this@Me.changePasswordDate)
        writer.writeInt(RESPONSE_FIELDS[28], this@Me.loginFailCount)
        writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Me.extra)
        writer.writeInt(RESPONSE_FIELDS[30], this@Me.xcoin)
        writer.writeInt(RESPONSE_FIELDS[31], this@Me.currentStep)
        writer.writeInt(RESPONSE_FIELDS[32], this@Me.totalStep)
        writer.writeInt(RESPONSE_FIELDS[33], this@Me.create)
        writer.writeInt(RESPONSE_FIELDS[34], this@Me.update)
        writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[36], this@Me.children) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[37], this@Me.contacts) { values, listItemWriter ->
            values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
    }
    companion object {
      /**
       * Same 38-field layout as the other user models; the indexes here must match both invoke and
       * the marshaller.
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
       * Reads all 38 properties. roles, children and contacts are each mapped with it!!, so any
       * null entry throws. That is what lets these properties be lists of non-null items.
       */
      operator fun invoke(reader: ResponseReader): Me = reader.run {
        Me(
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
          file = readObject<File3>(RESPONSE_FIELDS[25]) { reader ->
        File3(reader)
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
          roles = readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
        reader.readObject<Role3> { reader ->
          Role3(reader)
        }
      }?.map { it!! },
          children = readList<Child3>(RESPONSE_FIELDS[36]) { reader ->
        reader.readObject<Child3> { reader ->
          Child3(reader)
        }
      }?.map { it!! },
          contacts = readList<Contact3>(RESPONSE_FIELDS[37]) { reader ->
        reader.readObject<Contact3> { reader ->
          Contact3(reader)
        }
      }?.map { it!! }
        )
      }

      /**
       * Mapper form of invoke.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }
  
    /**
     * Prints every property in data class style, nested lists included.
     */
    override fun toString(): String = "Me(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, file=$file, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update, roles=$roles, children=$children, contacts=$contacts)"
}

    /**
     * Model for an entry in a role's menu list, read only under user.roles.menus.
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
         * status and system are enums written as their rawValue strings, or as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Menu.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Menu.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Menu.menuId)
            writer.writeString(RESPONSE_FIELDS[3], this@Menu.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Menu.status?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], this@Menu.url)
            writer.writeString(RESPONSE_FIELDS[6], this@Menu.system?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], this@Menu.listOrder)
            writer.writeInt(RESPONSE_FIELDS[8], this@Menu.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@Menu.update)
        }

        companion object {
            /**
             * Ten descriptors; only __typename is required.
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
             * Reads ten properties. status goes through NormalStatus and system through YesOrNo,
             * each only when its string is present.
             */
            operator fun invoke(reader: ResponseReader): Menu {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val menuId = reader.readString(RESPONSE_FIELDS[2])
                val name = reader.readString(RESPONSE_FIELDS[3])
                val status = reader.readString(RESPONSE_FIELDS[4])?.let { NormalStatus.safeValueOf(it) }
                val url = reader.readString(RESPONSE_FIELDS[5])
                val system = reader.readString(RESPONSE_FIELDS[6])?.let { YesOrNo.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[7])
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                // Positional constructor call in declaration order, which is also the array order.
                return Menu(__typename, id, menuId, name, status, url, system, listOrder, create, update)
            }

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

  /**
   * Model of type FileInfo for the original image of user.file: a storage path, two URL paths, the
   * size and the width and height.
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
     * Data-class-style text for the seven properties.
     */
    override fun toString(): String {
      return "Orig(__typename=$__typename, path=$path, urlPath=$urlPath, urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"
    }

    /**
     * Compares the seven properties in order and stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Orig) return false
      val o = other as Orig
      if (this.__typename != o.__typename) return false
      if (this.path != o.path) return false
      if (this.urlPath != o.urlPath) return false
      if (this.urlPathS3 != o.urlPathS3) return false
      if (this.size != o.size) return false
      if (this.width != o.width) return false
      if (this.height != o.height) return false
      return true
    }

    /**
     * Hash with multiplier 31 over the seven properties. An Orig whose optional properties are all
     * null hashes to __typename.hashCode() × 31^6, because each of the six steps adds 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + (urlPath?.hashCode() ?: 0)
      result = 31 * result + (urlPathS3?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      result = 31 * result + (height?.hashCode() ?: 0)
      return result
    }

    /**
     * No custom scalars here, so every property goes through writeString or writeInt and no
     * descriptor cast is needed.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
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
       * Seven descriptors, all plain strings and ints; only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("size", "size", null, true, null), ResponseField.forInt("width",
          "width", null, true, null), ResponseField.forInt("height", "height", null, true, null))
      /**
       * Reads the seven properties in order. Only the type name is asserted non-null.
       */
      public operator fun invoke(reader: ResponseReader): Orig {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val path: String? = reader.readString(RESPONSE_FIELDS[1])
        val urlPath: String? = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3: String? = reader.readString(RESPONSE_FIELDS[3])
        val size: Int? = reader.readInt(RESPONSE_FIELDS[4])
        val width: Int? = reader.readInt(RESPONSE_FIELDS[5])
        val height: Int? = reader.readInt(RESPONSE_FIELDS[6])
        return Orig(__typename, path, urlPath, urlPathS3, size, width, height)
      }

      /**
       * Mapper that calls Orig.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Orig> {
        return ResponseFieldMapper { reader ->
          Orig.invoke(reader)
        }
      }
    }
  }

  /**
   * Model for user.roles. It is the only role model that includes the menus list.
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
     * Data-class-style text that includes the full menus list.
     */
    override fun toString(): String {
      return "Role(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, menus=$menus, create=$create, update=$update)"
    }

    /**
     * Compares the ten properties. menus compares element by element through List.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Role) return false
      val o = other as Role
      if (this.__typename != o.__typename) return false
      if (this.id != o.id) return false
      if (this.name != o.name) return false
      if (this.type != o.type) return false
      if (this.defaultRole != o.defaultRole) return false
      if (this.description != o.description) return false
      if (this.status != o.status) return false
      if (this.menus != o.menus) return false
      if (this.create != o.create) return false
      if (this.update != o.update) return false
      return true
    }

    /**
     * Multiplies by 31 at each step. menus contributes List.hashCode, which combines every menu's
     * hash, and null properties contribute 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (defaultRole?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (menus?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    /**
     * Writes the role back. Each menu is written through its own marshaller, and null entries are
     * written as null objects.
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
        writer.writeList(RESPONSE_FIELDS[7], menus) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeInt(RESPONSE_FIELDS[8], create)
        writer.writeInt(RESPONSE_FIELDS[9], update)
      }
    }

    companion object {
      /**
       * Ten descriptors; menus at index 7 is the only list.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forList("menus", "menus", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null))
      /**
       * Reads the ten properties, with each enum converted only when present. The menus list keeps
       * any null entries.
       */
      public operator fun invoke(reader: ResponseReader): Role {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val id: String? = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val name: String? = reader.readString(RESPONSE_FIELDS[2])
        val type: RoleType? = reader.readString(RESPONSE_FIELDS[3])?.let {
          RoleType.safeValueOf(it)
        }
        val defaultRole: YesOrNo? = reader.readString(RESPONSE_FIELDS[4])?.let {
          YesOrNo.safeValueOf(it)
        }
        val description: String? = reader.readString(RESPONSE_FIELDS[5])
        val status: NormalStatus? = reader.readString(RESPONSE_FIELDS[6])?.let {
          NormalStatus.safeValueOf(it)
        }
        // Each item of the list is read as a nested object through Menu.invoke.
        val menus: List<Menu?>? = reader.readList(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Menu> { reader ->
            Menu.invoke(reader)
          }
        }
        val create: Int? = reader.readInt(RESPONSE_FIELDS[8])
        val update: Int? = reader.readInt(RESPONSE_FIELDS[9])
        // Positional constructor call in declaration order.
        return Role(__typename, id, name, type, defaultRole, description, status, menus, create,
            update)
      }

      /**
       * Mapper that calls Role.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role> {
        return ResponseFieldMapper { reader ->
          Role.invoke(reader)
        }
      }
    }
  }

    /**
     * Model for guardian.roles: the role properties without menus.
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
             * Nine descriptors; only __typename is required.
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
             * Reads the nine properties by name. type, defaultRole and status are converted to
             * enums only when present.
             */
            operator fun invoke(reader: ResponseReader): Role1 {
                return Role1(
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
            }

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }

        /**
         * Writes through it, which is the writer, while the Role1 properties are reached directly.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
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
    }

    /**
     * Model for ward.roles, with the same nine properties as Role1.
     */
    data class Role2(
        val __typename: String = "Role",

        val id: String?,

        /**
         * Name of the Role
         */
        val name: String?,

        val type: RoleType?,

        val defaultRole: YesOrNo?,

        /**
         * Description of the Role
         */
        val description: String?,

        /**
         * Records status
         */
        val status: NormalStatus?,

        val create: Int?,

        val update: Int?
    ) {
        companion object {
            /**
             * Same nine descriptors as Role1, in the same order.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null), ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("type", "type", null, true, null),
                    ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null))

            /**
             * A single positional expression. Each enum's safeValueOf is passed as a function
             * reference through its Companion and applied only to a non-null string.
             */
            operator fun invoke(reader: ResponseReader): Role2 = Role2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?, reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3])?.let(RoleType.Companion::safeValueOf), reader.readString(RESPONSE_FIELDS[4])?.let(YesOrNo.Companion::safeValueOf), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6])?.let(NormalStatus.Companion::safeValueOf), reader.readInt(RESPONSE_FIELDS[7]), reader.readInt(RESPONSE_FIELDS[8]))

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke { invoke(it) }

        }

        /**
         * Writes the nine properties in RESPONSE_FIELDS order, with the enums as raw values.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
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

  /**
   * Model for me.roles, with the same nine properties as Role1.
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
    companion object {
      /**
       * Nine descriptors, matching the reads below.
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
       * Reads the nine properties one per local value, then builds the role by name.
       */
      operator fun invoke(reader: ResponseReader): Role3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it)
        }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
            YesOrNo.safeValueOf(it)
        }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it)
        }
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
       * The annotation silences the naming check for the capitalised Mapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper.invoke { invoke(it) }
    }

    /**
     * Writes the nine properties back, with the enums as rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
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

    /**
     * Model for contacter.roles, with the same nine properties as Role1. Contacter keeps null
     * entries in its roles list.
     */
    data class Role4(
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
         * Data-class-style text built from three concatenated parts.
         */
        override fun toString(): String =
            "Role4(__typename=$__typename, id=$id, name=$name, type=$type, " +
                "defaultRole=$defaultRole, description=$description, status=$status, " +
                "create=$create, update=$update)"

        /**
         * Compares the nine properties in order and returns false at the first one that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Role4) {
                return false
            }

            val that = other

            if (this.__typename != that.__typename) {
                return false
            }
            if (this.id != that.id) {
                return false
            }
            if (this.name != that.name) {
                return false
            }
            if (this.type != that.type) {
                return false
            }
            if (this.defaultRole != that.defaultRole) {
                return false
            }
            if (this.description != that.description) {
                return false
            }
            if (this.status != that.status) {
                return false
            }
            if (this.create != that.create) {
                return false
            }
            if (this.update != that.update) {
                return false
            }

            return true
        }

        /**
         * Calls hashCode on nullable properties directly. Kotlin's Any?.hashCode returns 0 for
         * null, so this matches the ?: 0 form used elsewhere.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + type.hashCode()
            result = result * 31 + defaultRole.hashCode()
            result = result * 31 + description.hashCode()
            result = result * 31 + status.hashCode()
            result = result * 31 + create.hashCode()
            result = result * 31 + update.hashCode()
            return result
        }

        /**
         * Writes the nine properties, with this@Role4 naming the model inside the lambda.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Role4.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role4.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Role4.name)
                writer.writeString(RESPONSE_FIELDS[3], this@Role4.type?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this@Role4.defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@Role4.description)
                writer.writeString(RESPONSE_FIELDS[6], this@Role4.status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[7], this@Role4.create)
                writer.writeInt(RESPONSE_FIELDS[8], this@Role4.update)
            }
        }

        companion object {
            /**
             * Nine descriptors; only __typename is required.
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
             * Reads the nine properties and builds Role4 by name. Only the type name is asserted
             * non-null.
             */
            operator fun invoke(reader: ResponseReader): Role4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = reader.readString(RESPONSE_FIELDS[2])
                val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
                val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
                    YesOrNo.safeValueOf(
                        it
                    )
                }
                val description = reader.readString(RESPONSE_FIELDS[5])
                val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
                val create = reader.readInt(RESPONSE_FIELDS[7])
                val update = reader.readInt(RESPONSE_FIELDS[8])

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
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Role4> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Model of type FileInfo for the thumbnail image of user.file, with the same seven properties
     * as Orig.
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
         * Data-class-style text for the seven properties.
         */
        override fun toString(): String =
            "Thumbnail(__typename=$__typename, path=$path, urlPath=$urlPath, " +
                "urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"

        /**
         * Compares the seven properties in declaration order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Thumbnail) {
                return false
            }

            val that = other

            if (this.__typename != that.__typename) {
                return false
            }
            if (this.path != that.path) {
                return false
            }
            if (this.urlPath != that.urlPath) {
                return false
            }
            if (this.urlPathS3 != that.urlPathS3) {
                return false
            }
            if (this.size != that.size) {
                return false
            }
            if (this.width != that.width) {
                return false
            }
            if (this.height != that.height) {
                return false
            }

            return true
        }

        /**
         * Uses the nullable hashCode extension, so null properties add 0, the same as the ?: 0
         * form in Orig.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + path.hashCode()
            result = result * 31 + urlPath.hashCode()
            result = result * 31 + urlPathS3.hashCode()
            result = result * 31 + size.hashCode()
            result = result * 31 + width.hashCode()
            result = result * 31 + height.hashCode()
            return result
        }

        /**
         * Writes the seven properties, using only writeString and writeInt.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Thumbnail.path)
                writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail.urlPath)
                writer.writeString(RESPONSE_FIELDS[3], this@Thumbnail.urlPathS3)
                writer.writeInt(RESPONSE_FIELDS[4], this@Thumbnail.size)
                writer.writeInt(RESPONSE_FIELDS[5], this@Thumbnail.width)
                writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail.height)
            }
        }

        companion object {
            /**
             * Seven descriptors, all plain strings and ints.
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
             * Reads the seven properties. Only __typename is asserted non-null.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val path = reader.readString(RESPONSE_FIELDS[1])
                val urlPath = reader.readString(RESPONSE_FIELDS[2])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
                val size = reader.readInt(RESPONSE_FIELDS[4])
                val width = reader.readInt(RESPONSE_FIELDS[5])
                val height = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail(
                    __typename = __typename,
                    path = path,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    size = size,
                    width = width,
                    height = height
                )
            }

            /**
             * Mapper form of invoke.
             */
            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

//<editor-fold desc="data">
    data class User(
        val __typename: kotlin.String ,
        val id: String?,
        val userId: String?,
        val name: kotlin.String?,
        val nickname: kotlin.String?,
        val gender: Gender?,
        val birth: kotlin.Int?,
        val birthStr: kotlin.String?,
        val weight: kotlin.String?,
        val height: kotlin.String?,
        val firstName: kotlin.String?,
        val lastName: kotlin.String?,
        val countryCode: kotlin.String?,
        val city: kotlin.String?,
        val address1: kotlin.String?,
        val address2: kotlin.String?,
        val zipCode: kotlin.String?,
        val emailAddress: kotlin.String?,
        val countryPhoneCode: kotlin.String?,
        val phoneNumber: kotlin.String?,
        val mobilePhoneNumber: kotlin.String?,
        val faxNumber: kotlin.String?,
        val emailConfirm: YesOrNo?,
        val description: kotlin.String?,
        val status: FullStatus?,
        val file: File?,
        val lastLoginDate: kotlin.Int?,
        val changePasswordDate: kotlin.Int?,
        val loginFailCount: kotlin.Int?,
        val extra: Any? ,
        val xcoin: kotlin.Int?,
        val currentStep: kotlin.Int?,
        val totalStep: kotlin.Int?,
        val create: kotlin.Int?,
        val update: kotlin.Int?,
        val roles: List<Role?>?,
        val children: List<Child?>?,
        val contacts: List<Contact2?>?
    ) {
        /**
         * Builds two 38-element lists and compares them with List.equals, which checks the pairs
         * in order. The result is the same as comparing field by field, but both lists are
         * allocated on every call.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false
            return listOf(this.__typename, this.id, this.userId, this.name, this.nickname, this.gender, this.birth, this.birthStr, this.weight, this.height, this.firstName, this.lastName, this.countryCode, this.city, this.address1, this.address2, this.zipCode, this.emailAddress, this.countryPhoneCode, this.phoneNumber, this.mobilePhoneNumber, this.faxNumber, this.emailConfirm, this.description, this.status, this.file, this.lastLoginDate, this.changePasswordDate, this.loginFailCount, this.extra, this.xcoin, this.currentStep, this.totalStep, this.create, this.update, this.roles, this.children, this.contacts) == listOf(other.__typename, other.id, other.userId, other.name, other.nickname, other.gender, other.birth, other.birthStr, other.weight, other.height, other.firstName, other.lastName, other.countryCode, other.city, other.address1, other.address2, other.zipCode, other.emailAddress, other.countryPhoneCode, other.phoneNumber, other.mobilePhoneNumber, other.faxNumber, other.emailConfirm, other.description, other.status, other.file, other.lastLoginDate, other.changePasswordDate, other.loginFailCount, other.extra, other.xcoin, other.currentStep, other.totalStep, other.create, other.update, other.roles, other.children, other.contacts)
        }
        /**
         * Folds all 38 properties with the local prime of 31, adding 0 for each null, so the hash
         * agrees with the list-based equals.
         */
        override fun hashCode(): Int {
            val prime = 31
            var result = __typename.hashCode()
            result = prime * result + (id?.hashCode() ?: 0)
            result = prime * result + (userId?.hashCode() ?: 0)
            result = prime * result + (name?.hashCode() ?: 0)
            result = prime * result + (nickname?.hashCode() ?: 0)
            result = prime * result + (gender?.hashCode() ?: 0)
            result = prime * result + (birth?.hashCode() ?: 0)
            result = prime * result + (birthStr?.hashCode() ?: 0)
            result = prime * result + (weight?.hashCode() ?: 0)
            result = prime * result + (height?.hashCode() ?: 0)
            result = prime * result + (firstName?.hashCode() ?: 0)
            result = prime * result + (lastName?.hashCode() ?: 0)
            result = prime * result + (countryCode?.hashCode() ?: 0)
            result = prime * result + (city?.hashCode() ?: 0)
            result = prime * result + (address1?.hashCode() ?: 0)
            result = prime * result + (address2?.hashCode() ?: 0)
            result = prime * result + (zipCode?.hashCode() ?: 0)
            result = prime * result + (emailAddress?.hashCode() ?: 0)
            result = prime * result + (countryPhoneCode?.hashCode() ?: 0)
            result = prime * result + (phoneNumber?.hashCode() ?: 0)
            result = prime * result + (mobilePhoneNumber?.hashCode() ?: 0)
            result = prime * result + (faxNumber?.hashCode() ?: 0)
            result = prime * result + (emailConfirm?.hashCode() ?: 0)
            result = prime * result + (description?.hashCode() ?: 0)
            result = prime * result + (status?.hashCode() ?: 0)
            result = prime * result + (file?.hashCode() ?: 0)
            result = prime * result + (lastLoginDate?.hashCode() ?: 0)
            result = prime * result + (changePasswordDate?.hashCode() ?: 0)
            result = prime * result + (loginFailCount?.hashCode() ?: 0)
            result = prime * result + (extra?.hashCode() ?: 0)
            result = prime * result + (xcoin?.hashCode() ?: 0)
            result = prime * result + (currentStep?.hashCode() ?: 0)
            result = prime * result + (totalStep?.hashCode() ?: 0)
            result = prime * result + (create?.hashCode() ?: 0)
            result = prime * result + (update?.hashCode() ?: 0)
            result = prime * result + (roles?.hashCode() ?: 0)
            result = prime * result + (children?.hashCode() ?: 0)
            result = prime * result + (contacts?.hashCode() ?: 0)
            return result
        }
        /**
         * Data-class-style text for all 38 properties, with the nested file and lists printed in
         * full.
         */
        override fun toString(): String {
            return "User(__typename=$__typename, id=$id, userId=$userId, name=$name, nickname=$nickname, gender=$gender, birth=$birth, birthStr=$birthStr, weight=$weight, height=$height, firstName=$firstName, lastName=$lastName, countryCode=$countryCode, city=$city, address1=$address1, address2=$address2, zipCode=$zipCode, emailAddress=$emailAddress, countryPhoneCode=$countryPhoneCode, phoneNumber=$phoneNumber, mobilePhoneNumber=$mobilePhoneNumber, faxNumber=$faxNumber, emailConfirm=$emailConfirm, description=$description, status=$status, file=$file, lastLoginDate=$lastLoginDate, changePasswordDate=$changePasswordDate, loginFailCount=$loginFailCount, extra=$extra, xcoin=$xcoin, currentStep=$currentStep, totalStep=$totalStep, create=$create, update=$update, roles=$roles, children=$children, contacts=$contacts)"
        }
        // Writes the fields in the same order as RESPONSE_FIELDS; enums are written by raw value
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@User.id)
            writer.writeString(RESPONSE_FIELDS[2], this@User.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@User.name)
            writer.writeString(RESPONSE_FIELDS[4], this@User.nickname)
            writer.writeString(RESPONSE_FIELDS[5], this@User.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@User.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@User.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@User.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@User.height)
            writer.writeString(RESPONSE_FIELDS[10], this@User.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@User.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@User.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@User.city)
            writer.writeString(RESPONSE_FIELDS[14], this@User.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@User.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@User.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@User.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@User.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@User.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@User.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@User.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@User.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@User.description)
            writer.writeString(RESPONSE_FIELDS[24], this@User.status?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[25], this@User.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@User.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@User.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@User.loginFailCount)
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@User.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@User.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@User.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@User.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@User.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@User.update)
            // A null list skips the forEach, and a null entry is passed to writeObject as null.
            // children and contacts below behave the same way.
            writer.writeList(RESPONSE_FIELDS[35], this@User.roles) { value, listItemWriter ->
                value?.forEach { role -> listItemWriter.writeObject(role?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@User.children) { value, listItemWriter ->
                value?.forEach { child -> listItemWriter.writeObject(child?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@User.contacts) { value, listItemWriter ->
                value?.forEach { contact -> listItemWriter.writeObject(contact?.marshaller()) }
            }
        }
        companion object {
            /**
             * Declared before invoke, but it only calls User.invoke when mapping, so the order
             * inside the companion does not matter.
             */
            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    User.invoke(reader)
                }
            }
            /**
             * Positional constructor call. file is read through File.invoke because File's invoke
             * is not an operator, and the three lists keep null entries instead of throwing.
             */
            operator fun invoke(reader: ResponseReader): User {
                return reader.run {
                    User(
                        readString(RESPONSE_FIELDS[0])!!,
                        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        readString(RESPONSE_FIELDS[2]),
                        readString(RESPONSE_FIELDS[3]),
                        readString(RESPONSE_FIELDS[4]),
                        readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) },
                        readInt(RESPONSE_FIELDS[6]),
                        readString(RESPONSE_FIELDS[7]),
                        readString(RESPONSE_FIELDS[8]),
                        readString(RESPONSE_FIELDS[9]),
                        readString(RESPONSE_FIELDS[10]),
                        readString(RESPONSE_FIELDS[11]),
                        readString(RESPONSE_FIELDS[12]),
                        readString(RESPONSE_FIELDS[13]),
                        readString(RESPONSE_FIELDS[14]),
                        readString(RESPONSE_FIELDS[15]),
                        readString(RESPONSE_FIELDS[16]),
                        readString(RESPONSE_FIELDS[17]),
                        readString(RESPONSE_FIELDS[18]),
                        readString(RESPONSE_FIELDS[19]),
                        readString(RESPONSE_FIELDS[20]),
                        readString(RESPONSE_FIELDS[21]),
                        readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) },
                        readString(RESPONSE_FIELDS[23]),
                        readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) },
                        readObject<File>(RESPONSE_FIELDS[25]) { reader ->
                            File.invoke(reader)
                        },
                        readInt(RESPONSE_FIELDS[26]),
                        readInt(RESPONSE_FIELDS[27]),
                        readInt(RESPONSE_FIELDS[28]),
                        readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                        readInt(RESPONSE_FIELDS[30]),
                        readInt(RESPONSE_FIELDS[31]),
                        readInt(RESPONSE_FIELDS[32]),
                        readInt(RESPONSE_FIELDS[33]),
                        readInt(RESPONSE_FIELDS[34]),
                        readList<Role>(RESPONSE_FIELDS[35]) { reader ->
                                        reader.readObject<Role> { reader ->
                                            Role.invoke(reader)
                                        }
                                    },
                        readList<Child>(RESPONSE_FIELDS[36]) { reader ->
                                        reader.readObject<Child> { reader ->
                                            Child.invoke(reader)
                                        }
                                    },
                        readList<Contact2>(RESPONSE_FIELDS[37]) { reader ->
                                        reader.readObject<Contact2> { reader ->
                                            Contact2.invoke(reader)
                                        }
                                    }
                    )
                }
            }
        
            /**
             * Declared at the end of the companion and used by both invoke and the marshaller. The
             * 38 positions must match the constructor order that invoke relies on.
             */
            private val RESPONSE_FIELDS = arrayOf(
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

//</editor-fold>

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
         * Data-class-style text for the eight properties.
         */
        override fun toString() = "Version(__typename=$__typename, id=$id, version=$version, requireUpdate=$requireUpdate, downloadUrl=$downloadUrl, description=$description, create=$create, update=$update)"

        /**
         * Nullable properties hash through Kotlin's Any?.hashCode, which gives 0 for null, with
         * multiplier 31 at each step.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + version.hashCode()
            result = 31 * result + requireUpdate.hashCode()
            result = 31 * result + downloadUrl.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + create.hashCode()
            result = 31 * result + update.hashCode()
            return result
        }

        /**
         * The chained && stops at the first property that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Version) return false
            return __typename == other.__typename && id == other.id && version == other.version && requireUpdate == other.requireUpdate && downloadUrl == other.downloadUrl && description == other.description && create == other.create && update == other.update
        }

        /**
         * Writes the eight properties, with requireUpdate as its rawValue string.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], version)
                writer.writeString(RESPONSE_FIELDS[3], requireUpdate?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], downloadUrl)
                writer.writeString(RESPONSE_FIELDS[5], description)
                writer.writeInt(RESPONSE_FIELDS[6], create)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            /**
             * Eight descriptors; id is the ID custom type and requireUpdate is an enum.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("version", "version", null, true, null),
                ResponseField.forEnum("requireUpdate", "requireUpdate", null, true, null),
                ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Mapper that calls Version.invoke.
             */
            fun Mapper(): ResponseFieldMapper<Version> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    Version.invoke(reader)
                }
            }

            /**
             * Reads the eight properties inside reader.run. requireUpdate becomes a YesOrNo only
             * when its string is present.
             */
            operator fun invoke(reader: ResponseReader): Version {
                return reader.run {
                    Version(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        version = readString(RESPONSE_FIELDS[2]),
                        requireUpdate = readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) },
                        downloadUrl = readString(RESPONSE_FIELDS[4]),
                        description = readString(RESPONSE_FIELDS[5]),
                        create = readInt(RESPONSE_FIELDS[6]),
                        update = readInt(RESPONSE_FIELDS[7])
                    )
                }
            }
        }
    }

    /**
     * Model of type W360Auth holding the optional token, secret and qid strings.
     */
    data class W360(
        val __typename: String = "W360Auth",
        val token: String?,
        val secret: String?,
        val qid: String?
    ) {
        /**
         * Prints all four properties.
         */
        override fun toString() = "W360(__typename=$__typename, token=$token, secret=$secret, qid=$qid)"

        /**
         * Multiplier 31 over the three strings, with 0 for each null through the nullable hashCode
         * extension.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + secret.hashCode()
            result = 31 * result + qid.hashCode()
            return result
        }

        /**
         * Equal when the type name and all three strings match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is W360) return false
            return __typename == other.__typename && token == other.token && secret == other.secret && qid == other.qid
        }

        /**
         * Writes the four strings in RESPONSE_FIELDS order. None of them is a custom scalar.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], token)
                writer.writeString(RESPONSE_FIELDS[2], secret)
                writer.writeString(RESPONSE_FIELDS[3], qid)
            }
        }

        companion object {
            /**
             * Four plain string descriptors; only __typename is required.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, true, null),
                ResponseField.forString("secret", "secret", null, true, null),
                ResponseField.forString("qid", "qid", null, true, null)
            )

            /**
             * Mapper that calls W360.invoke.
             */
            fun Mapper(): ResponseFieldMapper<W360> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    W360.invoke(reader)
                }
            }

            /**
             * Reads the four strings. Only the type name is asserted non-null.
             */
            operator fun invoke(reader: ResponseReader): W360 {
                return reader.run {
                    W360(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        token = readString(RESPONSE_FIELDS[1]),
                        secret = readString(RESPONSE_FIELDS[2]),
                        qid = readString(RESPONSE_FIELDS[3])
                    )
                }
            }
        }
    }

  /**
   * Model for child.ward, with the same 38 user properties as Guardian and with file, roles,
   * children and contacts read as File2, Role2, Child2 and Contact1.
   */
  data class Ward(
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
    val contacts: List<Contact1?>?
  ) {
    /**
     * Unlike Guardian, null list entries are skipped by the if below, so a written list can be
     * shorter than the list held in the model.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField, id)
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
      writer.writeCustom(RESPONSE_FIELDS[29] as
          ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[30], xcoin)
      writer.writeInt(RESPONSE_FIELDS[31], currentStep)
      writer.writeInt(RESPONSE_FIELDS[32], totalStep)
      writer.writeInt(RESPONSE_FIELDS[33], create)
      writer.writeInt(RESPONSE_FIELDS[34], update)
      // Only non-null roles reach writeObject. The children and contacts lists below follow the
      // same rule.
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
      writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
      writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter ->
        value?.forEach { item ->
          if (item != null) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }
        companion object {
      /**
       * Passes empty maps and lists for arguments and conditions. gender, emailConfirm and status
       * are declared with forString, while id and extra use CustomType.OBJECTID and
       * CustomType.OBJECT. invoke still turns the enum strings into values with safeValueOf.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forCustomType("id", "id",
          emptyMap(), true, CustomType.OBJECTID, emptyList()),
          ResponseField.forString("userId", "userId", emptyMap(), true, emptyList()),
          ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
          ResponseField.forString("nickname", "nickname", emptyMap(), true, emptyList()),
          ResponseField.forString("gender", "gender", emptyMap(), true, emptyList()),
          ResponseField.forInt("birth", "birth", emptyMap(), true, emptyList()),
          ResponseField.forString("birthStr", "birthStr", emptyMap(), true, emptyList()),
          ResponseField.forString("weight", "weight", emptyMap(), true, emptyList()),
          ResponseField.forString("height", "height", emptyMap(), true, emptyList()),
          ResponseField.forString("firstName", "firstName", emptyMap(), true, emptyList()),
          ResponseField.forString("lastName", "lastName", emptyMap(), true, emptyList()),
          ResponseField.forString("countryCode", "countryCode", emptyMap(), true, emptyList()),
          ResponseField.forString("city", "city", emptyMap(), true, emptyList()),
          ResponseField.forString("address1", "address1", emptyMap(), true, emptyList()),
          ResponseField.forString("address2", "address2", emptyMap(), true, emptyList()),
          ResponseField.forString("zipCode", "zipCode", emptyMap(), true, emptyList()),
          ResponseField.forString("emailAddress", "emailAddress", emptyMap(), true, emptyList()),
          ResponseField.forString("countryPhoneCode", "countryPhoneCode", emptyMap(), true,
          emptyList()), ResponseField.forString("phoneNumber", "phoneNumber", emptyMap(), true,
          emptyList()), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber",
          emptyMap(), true, emptyList()), ResponseField.forString("faxNumber", "faxNumber",
          emptyMap(), true, emptyList()), ResponseField.forString("emailConfirm", "emailConfirm",
          emptyMap(), true, emptyList()), ResponseField.forString("description", "description",
          emptyMap(), true, emptyList()), ResponseField.forString("status", "status", emptyMap(),
          true, emptyList()), ResponseField.forObject("file", "file", emptyMap(), true,
          emptyList()), ResponseField.forInt("lastLoginDate", "lastLoginDate", emptyMap(), true,
          emptyList()), ResponseField.forInt("changePasswordDate", "changePasswordDate",
          emptyMap(), true, emptyList()), ResponseField.forInt("loginFailCount", "loginFailCount",
          emptyMap(), true, emptyList()), ResponseField.forCustomType("extra", "extra", emptyMap(),
          true, CustomType.OBJECT, emptyList()), ResponseField.forInt("xcoin", "xcoin", emptyMap(),
          true, emptyList()), ResponseField.forInt("currentStep", "currentStep", emptyMap(), true,
          emptyList()), ResponseField.forInt("totalStep", "totalStep", emptyMap(), true,
          emptyList()), ResponseField.forInt("create", "create", emptyMap(), true, emptyList()),
          ResponseField.forInt("update", "update", emptyMap(), true, emptyList()),
          ResponseField.forList("roles", "roles", emptyMap(), true, emptyList()),
          ResponseField.forList("children", "children", emptyMap(), true, emptyList()),
          ResponseField.forList("contacts", "contacts", emptyMap(), true, emptyList()))
    

      /**
       * Reads the 38 properties by index. The three lists keep any null entries, and the file is
       * read through File2 only when present.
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
      }
        )
      }

      /**
       * Mapper form of the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper { invoke(it) }
    }
    
}
}
