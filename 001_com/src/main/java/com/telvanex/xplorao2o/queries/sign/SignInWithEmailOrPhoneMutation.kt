/*
 * Sends a GraphQL sign-in mutation that carries a password plus either an email address or a
 * country code and phone number, and turns the JSON reply into a tree of Kotlin objects. A
 * SignInWithEmailOrPhoneMutation instance supplies its variables, the minified query text, a fixed
 * operation id and its name. OperationRequestBodyComposer turns these into the request body, and
 * parse hands the reply to SimpleOperationResponseParser, which enters the tree through
 * responseFieldMapper and Data.invoke. From Data the reads go into the token object, then its
 * user, app and w360 blocks, and from the user into roles, children, contacts and their nested
 * users, each read by a numbered variant such as Role1 or File4 that mirrors one selection block
 * of the query. Apart from Signin, each nested type keeps a private RESPONSE_FIELDS array whose
 * indices its invoke reads and its marshaller writes, so an entry's position ties all three
 * together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.ClientType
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
 * Holds the mutation's inputs as constructor properties. password, client, userLang and timeZone
 * are required, while countryPhoneNumber, phoneNumber and emailAddress default to Input.absent(),
 * so a caller can supply only the email or only the phone pair. Because this is a data class, two
 * mutations built from equal inputs compare equal; the variables property is declared in the body,
 * not the constructor, so it plays no part in that comparison. The type arguments name Data as
 * both the parsed and the wrapped result, which is why wrapData can hand back its argument
 * unchanged.
 */
data class SignInWithEmailOrPhoneMutation(
  val countryPhoneNumber: Input<String> = Input.absent(),
  val phoneNumber: Input<String> = Input.absent(),
  val password: String,
  val emailAddress: Input<String> = Input.absent(),
  val client: ClientType,
  val userLang: String,
  val timeZone: String
) : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  // Built once per instance; optional inputs are only sent when defined
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh mutable map on each call, filled in declaration order because mutableMapOf
    // keeps insertion order. Worked case: an email sign-in that sets only emailAddress among the
    // three Input values yields five keys: password, emailAddress, client, userLang and timeZone.
    // The two phone keys are missing from the map entirely, which is not the same as being present
    // with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // defined decides whether the key is present, not whether the value is null: a defined Input
      // whose value is null still puts the key with null, and only an absent Input leaves the key
      // out.
      if (countryPhoneNumber.defined) {
        result["countryPhoneNumber"] = countryPhoneNumber.value
      }
      if (phoneNumber.defined) {
        result["phoneNumber"] = phoneNumber.value
      }
      // The required inputs have no Input wrapper, so they are put on every call whatever the
      // optional ones hold.
      result["password"] = password
      if (emailAddress.defined) {
        result["emailAddress"] = emailAddress.value
      }
      // The ClientType enum object itself goes into this map, whereas the marshaller below sends
      // client.rawValue, so code that reads valueMap sees the enum and not its string form.
      result["client"] = client
      result["userLang"] = userLang
      result["timeZone"] = timeZone
      return result
    }

    // Writes the variables that the request body actually carries, following the same presence
    // checks and key order as valueMap. A new input has to be added to both methods, or the two
    // views of the variables disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (countryPhoneNumber.defined) {
        writer.writeString("countryPhoneNumber", countryPhoneNumber.value)
      }
      if (phoneNumber.defined) {
        writer.writeString("phoneNumber", phoneNumber.value)
      }
      // Required inputs are written without a check, placed between the optional ones so that key
      // order in the body follows the constructor order.
      writer.writeString("password", password)
      if (emailAddress.defined) {
        writer.writeString("emailAddress", emailAddress.value)
      }
      // The enum is passed through writeString as its rawValue text, so any ClientType constant is
      // sent as whatever rawValue it declares.
      writer.writeString("client", client.rawValue)
      writer.writeString("userLang", userLang)
      writer.writeString("timeZone", timeZone)
    }
  }

  /**
   * Returns the same OPERATION_ID constant for every instance whatever its inputs. The request
   * composer puts it into the body only on the persisted-query path, which the no-argument
   * composeRequestBody leaves off.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the query text minified once in the companion, so repeated calls do not run
   * QueryDocumentMinifier again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the shared OPERATION_NAME object, whose name equals the operation name written inside
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the single Variables object held by this instance; its valueMap and marshaller read
   * the constructor properties each time they are called.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Reads the response JSON from source and builds a Response whose data comes from
   * responseFieldMapper. The given ScalarTypeAdapters decide how the CustomType.ID,
   * CustomType.JSON and CustomType.ANY fields in the tree become Kotlin values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that this overload reuses the BufferedSource path
   * instead of parsing bytes on its own.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars get only the default adapters unless the
   * caller goes through the two-argument overload with its own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains through the ByteString overload above and then into the BufferedSource one, both with
   * the default adapters.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the body with the full query text and without the persisted-query option. The
   * no-argument overload below produces the same form, using the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as calling the overload above with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller set both flags. With withQueryDocument false the query text is left out of the
   * body, and with autoPersistQueries true the persisted-query form is used. These two choices are
   * the only ways the output can differ from the fixed defaults above.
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
   * Entry point of every parse. The mapper calls Data.invoke through Data(it), which reads the one
   * top-level field and from there calls each nested type's invoke down the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Identity: the operation's raw data and wrapped data are both Data, so there is nothing to
   * unwrap.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Fixed constant returned by operationId. Nothing in the shown code computes it from
     * QUERY_DOCUMENT, so editing the query text leaves this value as it is.
     */
    const val OPERATION_ID: String = "5386ebeef723fe17ac2ce7a7cc6cd15be6a0567ba4f82b15522fec30d29d7665"

    /**
     * Minified when the companion is first initialized. This text fixes what the server sends
     * back, and each nested RESPONSE_FIELDS array lists fields selected in the matching block. For
     * example, the user's roles select menus while the roles under guardian, ward, me and
     * contacter do not, which is why Role carries a menus list and Role1 to Role4 do not.
     * Likewise, only the user's file selects orig and thumbnail, so only File holds those objects.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation signInWithEmailOrPhone(\$countryPhoneNumber: String, \$phoneNumber: String, \$password: String!, \$emailAddress: String, \$client: ClientType!, \$userLang: String!, \$timeZone: String!) {\n  signInWithEmailOrPhone(countryPhoneNumber: \$countryPhoneNumber, phoneNumber: \$phoneNumber, password: \$password, emailAddress: \$emailAddress, client: \$client, userLang: \$userLang, timeZone: \$timeZone) {\n    __typename\n    id\n    token\n    refreshToken\n    issueDate\n    expireDate\n    user {\n      __typename\n      id\n      userId\n      name\n      nickname\n      gender\n      birth\n      birthStr\n      weight\n      height\n      firstName\n      lastName\n      countryCode\n      city\n      address1\n      address2\n      zipCode\n      emailAddress\n      countryPhoneCode\n      phoneNumber\n      mobilePhoneNumber\n      faxNumber\n      emailConfirm\n      description\n      status\n      file {\n        __typename\n        id\n        name\n        origName\n        contentType\n        orig {\n          __typename\n          path\n          urlPath\n          urlPathS3\n          size\n          width\n          height\n        }\n        thumbnail {\n          __typename\n          path\n          urlPath\n          urlPathS3\n          size\n          width\n          height\n        }\n        description\n        ipaddress\n        extra\n        create\n        update\n      }\n      lastLoginDate\n      changePasswordDate\n      loginFailCount\n      extra\n      xcoin\n      currentStep\n      totalStep\n      create\n      update\n      roles {\n        __typename\n        id\n        name\n        type\n        defaultRole\n        description\n        status\n        menus {\n          __typename\n          id\n          menuId\n          name\n          status\n          url\n          system\n          listOrder\n          create\n          update\n        }\n        create\n        update\n      }\n      children {\n        __typename\n        id\n        guardian {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        ward {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        flag\n        approval\n        listOrder\n        create\n      }\n      contacts {\n        __typename\n        id\n        me {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        name\n        phoneNumber\n        contacter {\n          __typename\n          id\n          userId\n          name\n          nickname\n          gender\n          birth\n          birthStr\n          weight\n          height\n          firstName\n          lastName\n          countryCode\n          city\n          address1\n          address2\n          zipCode\n          emailAddress\n          countryPhoneCode\n          phoneNumber\n          mobilePhoneNumber\n          faxNumber\n          emailConfirm\n          description\n          status\n          file {\n            __typename\n            id\n            name\n            origName\n            contentType\n            description\n            ipaddress\n            extra\n            create\n            update\n          }\n          lastLoginDate\n          changePasswordDate\n          loginFailCount\n          extra\n          xcoin\n          currentStep\n          totalStep\n          create\n          update\n          roles {\n            __typename\n            id\n            name\n            type\n            defaultRole\n            description\n            status\n            create\n            update\n          }\n          children {\n            __typename\n            id\n            flag\n            approval\n            listOrder\n            create\n          }\n          contacts {\n            __typename\n            id\n            name\n            phoneNumber\n            extra\n            listOrder\n            create\n            update\n          }\n        }\n        extra\n        listOrder\n        file {\n          __typename\n          id\n          name\n          origName\n          contentType\n          description\n          ipaddress\n          extra\n          create\n          update\n        }\n        create\n        update\n      }\n    }\n    app {\n      __typename\n      id\n      name\n      packageName\n      apiKey\n      apiSecret\n      terminalType\n      description\n      status\n      file {\n        __typename\n        id\n        name\n        origName\n        contentType\n        description\n        ipaddress\n        extra\n        create\n        update\n      }\n      versions {\n        __typename\n        id\n        version\n        requireUpdate\n        downloadUrl\n        description\n        create\n        update\n      }\n      create\n      update\n    }\n    valid\n    w360 {\n      __typename\n      token\n      secret\n      qid\n    }\n  }\n}"
      )

    /**
     * Anonymous OperationName shared by every instance; the returned string matches the operation
     * name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signInWithEmailOrPhone"
    }
  }

    /**
     * The app block of the token reply, matching the query's app selection: identity strings, two
     * enums, a File6 and a list of Version entries. Every property except __typename is nullable,
     * mirroring optional = true on those entries in RESPONSE_FIELDS. versions is declared with
     * non-null items, which is why invoke asserts each element.
     */
    data class App(
            val __typename:String = "App",
            val id:String?,
            val name:String?,
            val packageName:String?,
            val apiKey:String?,
            val apiSecret:String?,
            val terminalType:TerminalType?,
            val description:String?,
            val status:NormalStatus?,
            val file:File6?,
            val versions:List<Version>?,
            val create:Int?,
            val update:Int?
    ) {

        /**
         * Writes each property under the RESPONSE_FIELDS entry at the same index that invoke reads
         * it from. Reordering the array without matching both methods would misplace values on
         * both paths. The library calls this when it needs the parsed response written back out
         * through a ResponseWriter.
         */
        public fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@App.__typename)
                // id is a CustomType.ID field, so it goes through writeCustom and the scalar
                // adapter rather than writeString. The cast holds only because index 1 was built
                // with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@App.id)
                writer.writeString(RESPONSE_FIELDS[2], this@App.name)
                writer.writeString(RESPONSE_FIELDS[3], this@App.packageName)
                writer.writeString(RESPONSE_FIELDS[4], this@App.apiKey)
                writer.writeString(RESPONSE_FIELDS[5], this@App.apiSecret)
                // Enums are written as their rawValue string; a null enum gives a null argument,
                // and the field is written as null.
                writer.writeString(RESPONSE_FIELDS[6], this@App.terminalType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], this@App.description)
                writer.writeString(RESPONSE_FIELDS[8], this@App.status?.rawValue)
                // A null file passes a null marshaller, so the field is written as null rather
                // than as an empty object.
                writer.writeObject(RESPONSE_FIELDS[9], this@App.file?.marshaller())
                // The lambda writes each Version as a nested object through listItemWriter;
                // value?.forEach skips the loop when the list is null.
                writer.writeList(RESPONSE_FIELDS[10], this@App.versions) { value, listItemWriter ->
                    value?.forEach { version ->
                        listItemWriter.writeObject(version.marshaller())
                    }
                }
                writer.writeInt(RESPONSE_FIELDS[11], this@App.create)
                writer.writeInt(RESPONSE_FIELDS[12], this@App.update)
            }
        }


        companion object {

            /**
             * Thirteen entries, at indices 0 to 12, in the order that invoke and marshaller both
             * rely on. Only __typename is built with optional = false, and it is the one value
             * invoke asserts with !!.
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
                    ResponseField.forInt("update", "update", null, true, null))

            /**
             * Reads the fields in index order inside reader.run, so the read calls use the reader
             * as receiver, and then builds the App from the locals.
             */
            operator fun invoke(reader: ResponseReader): App = reader.run {
                // __typename is non-optional, so a missing value throws a NullPointerException
                // here instead of yielding an App. The constructor default of "App" is never used
                // on this path, because the value read is always passed explicitly.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = readString(RESPONSE_FIELDS[2])
                val packageName = readString(RESPONSE_FIELDS[3])
                val apiKey = readString(RESPONSE_FIELDS[4])
                val apiSecret = readString(RESPONSE_FIELDS[5])
                // Null stays null, and a present string is mapped through
                // TerminalType.safeValueOf. status two lines below follows the same pattern with
                // NormalStatus.
                val terminalType = readString(RESPONSE_FIELDS[6])?.let { TerminalType.safeValueOf(it) }
                val description = readString(RESPONSE_FIELDS[7])
                val status = readString(RESPONSE_FIELDS[8])?.let { NormalStatus.safeValueOf(it) }
                // readObject passes a reader placed on the nested file object to the lambda. It
                // gives null without building a File6 when the field is null.
                val file = readObject<File6>(RESPONSE_FIELDS[9]) { reader ->
                    File6(reader)
                }
                // readList calls the lambda once per element, reading each element as a nested
                // Version object. The result is a List<Version?>? that the constructor call below
                // narrows.
                val versions = readList<Version>(RESPONSE_FIELDS[10]) { reader ->
                    reader.readObject<Version> { reader ->
                        Version(reader)
                    }
                }
                val create = readInt(RESPONSE_FIELDS[11])
                val update = readInt(RESPONSE_FIELDS[12])
                // versions?.map { it!! } keeps a null list as null but throws a
                // NullPointerException if any element inside it is null, because App declares
                // List<Version> with non-null items.
                App(
                        __typename = __typename,
                        id = id,
                        name = name,
                        packageName = packageName,
                        apiKey = apiKey,
                        apiSecret = apiSecret,
                        terminalType = terminalType,
                        description = description,
                        status = status,
                        file = file,
                        versions = versions?.map { it!! },
                        create = create,
                        update = update
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface for code that takes a mapper
             * object; reading through it or through invoke gives the same App.
             */
            fun Mapper(): ResponseFieldMapper<App> = ResponseFieldMapper { invoke(it) }
        }

    }

  /**
   * One entry of the top-level user's children list: a link record with an id, an optional
   * guardian and ward, GuardianType and Approval enums, and two ints. Unlike Child1 to Child4, it
   * carries the guardian and ward objects, matching the user-level children block of the query, so
   * reading one Child reads two further user subtrees.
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
    companion object {
      /**
       * Builds the __typename field first and hands it to arrayOf through let. The result is the
       * same eight entries, at indices 0 to 7, that a plain arrayOf would give.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = ResponseField.forString("__typename", "__typename",
          null, false, null).let {
        arrayOf(
          it,
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.ID, null),
          ResponseField.forObject("guardian", "guardian", null, true, null), 
          ResponseField.forObject("ward", "ward", null, true, null), 
          ResponseField.forEnum("flag", "flag", null, true, null), 
          ResponseField.forEnum("approval", "approval", null, true, null), 
          ResponseField.forInt("listOrder", "listOrder", null, true, null), 
          ResponseField.forInt("create", "create", null, true, null)
        )
      }

      /**
       * Reads in index order. Both __typename and id are non-optional and asserted with !!, so a
       * child without an id throws a NullPointerException. guardian and ward are optional and
       * become null when absent; otherwise a full Guardian or Ward is read, each with its own
       * roles, children and contacts.
       */
      operator fun invoke(reader: ResponseReader): Child = Child(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[2]) { listItemReader ->
            Guardian(listItemReader)
        }  , 
        ward = reader.readObject<Ward>(RESPONSE_FIELDS[3]) { listItemReader ->
            Ward(listItemReader)
        }  , 
        flag = reader.readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }, 
        approval = reader.readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }, 
        listOrder = reader.readInt(RESPONSE_FIELDS[6]), 
        create = reader.readInt(RESPONSE_FIELDS[7])
      )

      /**
       * Mapper form of invoke; gives the same Child as calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper {
        invoke(it) }

    }

    /**
     * Mirrors invoke index for index. guardian and ward delegate to their own marshallers, so
     * writing a Child also writes the whole guardian and ward subtrees, or null where one is
     * absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
      // flag and approval are written as rawValue strings, and as null when the enum is null.
      writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeInt(RESPONSE_FIELDS[7], create)
    }
  }

  /**
   * Child entry nested inside a Guardian. It has the same id, flag, approval, listOrder and create
   * fields as Child but no guardian or ward, matching the guardian's children block, so the
   * nesting stops at this level.
   */
  data class Child1(
    val __typename: String = "Child",
    val id: String,
    val flag: GuardianType?,
    val approval: Approval?,
    val listOrder: Int?,
    val create: Int?
  ) {
    companion object {
      /**
       * Six entries at indices 0 to 5; id is built with optional = false, so invoke asserts it
       * along with __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = ResponseField.forString("__typename", "__typename",
          null, false, null).let {
        arrayOf(
          it,
          ResponseField.forCustomType("id", "id", null, false,
              CustomType.ID, null),
          ResponseField.forEnum("flag", "flag", null, true, null), 
          ResponseField.forEnum("approval", "approval", null, true, null), 
          ResponseField.forInt("listOrder", "listOrder", null, true, null), 
          ResponseField.forInt("create", "create", null, true, null)
        )
      }

      /**
       * A null id or __typename throws through !!. flag and approval map null to null and
       * otherwise pass through GuardianType.safeValueOf and Approval.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Child1 = Child1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }, 
        approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }, 
        listOrder = reader.readInt(RESPONSE_FIELDS[4]), 
        create = reader.readInt(RESPONSE_FIELDS[5])
      )

      /**
       * Mapper form of invoke. Guardian itself reads its children through Child1.Companion.invoke
       * rather than through this mapper.
       */
      fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper {
        invoke(it) }

    }

    /**
     * Writes the six fields back at the same indices that invoke reads them from, with enums as
     * rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], listOrder)
      writer.writeInt(RESPONSE_FIELDS[5], create)
    }
  }

    // Response data for a child record, with its reader and writer.
    data class Child2(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        /**
         * this@Child2 names the outer instance inside the lambda. The six writes follow
         * RESPONSE_FIELDS order, with flag and approval sent as rawValue strings or null.
         */
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0],this@Child2.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,this@Child2.id)
                writer.writeString(RESPONSE_FIELDS[2],this@Child2.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3],this@Child2.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4],this@Child2.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5],this@Child2.create)
            }
        }

        companion object {
            /**
             * Same six-entry layout as Child1 and Child3. The trailing commas inside each call are
             * allowed by Kotlin and change nothing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null,),
                            ResponseField.forCustomType("id","id",null,false,CustomType.ID,null,),
                            ResponseField.forEnum("flag","flag",null,true,null,),
                            ResponseField.forEnum("approval","approval",null,true,null,),
                            ResponseField.forInt("listOrder","listOrder",null,true,null,),
                            ResponseField.forInt("create","create",null,true,null,)
                    )

            /**
             * Reads into locals and then passes them to the constructor by position, so the
             * argument order has to follow the declaration order: __typename, id, flag, approval,
             * listOrder, create.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child2(__typename, id, flag, approval, listOrder, create)
            }

            /**
             * Ward reads its children through this mapper with Mapper().map, which ends in invoke,
             * so both paths give the same Child2.
             */
            fun Mapper(): ResponseFieldMapper<Child2> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }

    }

    // Response data for a child record, with its reader and writer.
    data class Child3(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        /**
         * Me's marshaller writes its children through this method. Each call writes the same six
         * fields in index order, with the enums as rawValue strings.
         */
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0],this@Child3.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,this@Child3.id)
                writer.writeString(RESPONSE_FIELDS[2],this@Child3.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3],this@Child3.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4],this@Child3.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5],this@Child3.create)
            }
        }

        companion object {
            /**
             * Six entries matching the fields selected under me's children in the query text: no
             * guardian or ward objects at this depth.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename","__typename",null,false,null,),
                            ResponseField.forCustomType("id","id",null,false,CustomType.ID,null,),
                            ResponseField.forEnum("flag","flag",null,true,null,),
                            ResponseField.forEnum("approval","approval",null,true,null,),
                            ResponseField.forInt("listOrder","listOrder",null,true,null,),
                            ResponseField.forInt("create","create",null,true,null,)
                    )

            /**
             * Me calls this through Child3(reader) for each list item. A null id or __typename
             * throws here, and Me then also asserts that the item itself is non-null.
             */
            operator fun invoke(reader: ResponseReader): Child3 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = reader.readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])
                val create = reader.readInt(RESPONSE_FIELDS[5])
                return Child3(__typename, id, flag, approval, listOrder, create)
            }

            /**
             * Mapper form of invoke; gives the same Child3.
             */
            fun Mapper(): ResponseFieldMapper<Child3> {
                return ResponseFieldMapper {
                    reader -> invoke(reader)
                }
            }
        }

    }

    /**
     * Child entry inside a Contacter, with the same six fields as Child1 to Child3. Its companion
     * declares Mapper and invoke before the marshaller, an order that has no effect on behavior.
     */
    data class Child4(
            val __typename: String = "Child",
            val id: String,
            val flag: GuardianType?,
            val approval: Approval?,
            val listOrder: Int?,
            val create: Int?
    ) {
        companion object {
            /**
             * Written on one line but holds the same six fields as the other child variants, at
             * indices 0 to 5; the array type is inferred as Array<ResponseField>.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forEnum("flag", "flag", null, true, null), ResponseField.forEnum("approval", "approval", null, true, null), ResponseField.forInt("listOrder", "listOrder", null, true, null), ResponseField.forInt("create", "create", null, true, null))

            /**
             * Declared above invoke, which causes no problem: the lambda only calls invoke when
             * the mapper runs, after the companion is initialized.
             */
            fun Mapper(): ResponseFieldMapper<Child4> = ResponseFieldMapper { reader -> invoke(reader) }

            /**
             * Builds the Child4 with named arguments inside reader.run. Named arguments are
             * evaluated in the order written, so reads happen in index order here.
             */
            operator fun invoke(reader: ResponseReader): Child4 {
                return reader.run {
                    Child4(
                            __typename = readString(RESPONSE_FIELDS[0])!!,
                            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) },
                            approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) },
                            listOrder = readInt(RESPONSE_FIELDS[4]),
                            create = readInt(RESPONSE_FIELDS[5])
                    )
                }
            }
        }

        /**
         * writer.run makes the writer the receiver, so the write calls need no prefix. The
         * property names still resolve to this Child4, because ResponseWriter has no members by
         * those names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.run {
                    writeString(RESPONSE_FIELDS[0], __typename)
                    writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writeString(RESPONSE_FIELDS[2], flag?.rawValue)
                    writeString(RESPONSE_FIELDS[3], approval?.rawValue)
                    writeInt(RESPONSE_FIELDS[4], listOrder)
                    writeInt(RESPONSE_FIELDS[5], create)
                }
            }
        }
    }

    /**
     * Contact entry read from a Guardian's contacts list. All eight fields are non-null, matching
     * optional = false on every entry, so invoke asserts each read with !!. A contact missing any
     * field stops the parse of the enclosing Guardian with a NullPointerException.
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
        companion object {
            /**
             * Eight entries on one line, all built with optional = false. extra is a
             * CustomType.JSON field, read and written as Any through the JSON scalar adapter.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("phoneNumber", "phoneNumber", null, false, null), ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null), ResponseField.forInt("listOrder", "listOrder", null, false, null), ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update", "update", null, false, null))

            /**
             * Every read is asserted with !!, so a null listOrder, create or update throws just as
             * a null id would. Nothing in this type holds a partially filled contact.
             */
            operator fun invoke(reader: ResponseReader): Contact {
                return reader.run {
                    Contact(
                            __typename = readString(RESPONSE_FIELDS[0])!!,
                            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            name = readString(RESPONSE_FIELDS[2])!!,
                            phoneNumber = readString(RESPONSE_FIELDS[3])!!,
                            extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                            listOrder = readInt(RESPONSE_FIELDS[5])!!,
                            create = readInt(RESPONSE_FIELDS[6])!!,
                            update = readInt(RESPONSE_FIELDS[7])!!
                    )
                }
            }

            /**
             * Mapper form of invoke; gives the same Contact.
             */
            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        /**
         * Writes the eight non-null values back in index order. extra goes through writeCustom, so
         * the JSON adapter encodes it.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.run {
                    writeString(RESPONSE_FIELDS[0], __typename)
                    writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                    writeString(RESPONSE_FIELDS[2], name)
                    writeString(RESPONSE_FIELDS[3], phoneNumber)
                    writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                    writeInt(RESPONSE_FIELDS[5], listOrder)
                    writeInt(RESPONSE_FIELDS[6], create)
                    writeInt(RESPONSE_FIELDS[7], update)
                }
            }
        }
    }

    /**
     * Contact entry inside a Ward, with the same eight non-null fields and the same !! rule as
     * Contact, matching the ward's contacts block in the query.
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
         * Writes back at the indices invoke reads from. extra uses writeCustom because index 4 is
         * a CustomType.JSON field.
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
             * Eight entries, all non-optional, at indices 0 to 7.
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
             * Reads inside reader.run and asserts every value, so a null in any field throws
             * before a Contact1 exists.
             */
            operator fun invoke(reader: ResponseReader): Contact1 = reader.run {
                Contact1(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = readString(RESPONSE_FIELDS[2])!!,
                    phoneNumber = readString(RESPONSE_FIELDS[3])!!,
                    extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    listOrder = readInt(RESPONSE_FIELDS[5])!!,
                    create = readInt(RESPONSE_FIELDS[6])!!,
                    update = readInt(RESPONSE_FIELDS[7])!!
                )
            }

            /**
             * Ward reads its contacts through this mapper and its map call, which ends in invoke.
             */
            fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { reader ->
                Contact1.invoke(reader)
            }
        }
    }

    /**
     * Contact entry of the top-level user. Beyond the base contact fields it carries an optional
     * me user, a required contacter user and a required file. Reading one Contact2 therefore reads
     * two further user subtrees, each with its own roles, children and contacts.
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
        companion object {
            /**
             * Eleven entries. me is the only optional object, while contacter and file are built
             * with optional = false, so invoke asserts both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
             * Reads each field into a local before building. The three object fields read nested
             * Me, Contacter and File5 values through their own invoke.
             */
            operator fun invoke(reader: ResponseReader): Contact2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // me is optional: a null field gives null without calling Me(reader).
                val me = reader.readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
                    Me(reader)
                }
                // name and phoneNumber are required strings; a null for either throws through !!.
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val phoneNumber = reader.readString(RESPONSE_FIELDS[4])!!
                // contacter is required: readObject gives null for a null field, and the trailing
                // !! turns that into a NullPointerException.
                val contacter = reader.readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
                    Contacter(reader)
                }!!
                // extra is a required JSON scalar read as Any; its concrete runtime type depends
                // on the adapter registered for CustomType.JSON.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[7])!!
                // file is required, like contacter, and is asserted the same way.
                val file = reader.readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
                    File5(reader)
                }!!
                val create = reader.readInt(RESPONSE_FIELDS[9])!!
                val update = reader.readInt(RESPONSE_FIELDS[10])!!
                return Contact2(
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

            /**
             * The return type is inferred as ResponseFieldMapper<Contact2>. Contact2(it) resolves
             * to the companion invoke, not the constructor, because the constructor takes eleven
             * arguments.
             */
            fun Mapper() = ResponseFieldMapper<Contact2> {
                Contact2(it)
            }
        }

        /**
         * with(it) makes the writer the receiver. this@Contact2 names the outer instance
         * explicitly, since inside with the bare this is the writer.
         */
        fun marshaller() = ResponseFieldMarshaller {
            with(it) {
                writeString(RESPONSE_FIELDS[0], this@Contact2.__typename)
                writeCustom((RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), this@Contact2.id)
                // me is nullable, so a null me writes the field as null. contacter and file below
                // are non-null and always write a nested object.
                writeObject(RESPONSE_FIELDS[2], this@Contact2.me?.marshaller())
                writeString(RESPONSE_FIELDS[3], this@Contact2.name)
                writeString(RESPONSE_FIELDS[4], this@Contact2.phoneNumber)
                writeObject(RESPONSE_FIELDS[5], this@Contact2.contacter.marshaller())
                writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Contact2.extra)
                writeInt(RESPONSE_FIELDS[7], this@Contact2.listOrder)
                writeObject(RESPONSE_FIELDS[8], this@Contact2.file.marshaller())
                writeInt(RESPONSE_FIELDS[9], this@Contact2.create)
                writeInt(RESPONSE_FIELDS[10], this@Contact2.update)
            }
        }
    }

  /**
   * Contact entry inside a Me user: the same eight non-null fields as Contact and Contact1,
   * matching the me block's contacts selection.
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
     * Writes back at the indices invoke reads from; this@Contact3 names the outer instance inside
     * the lambda.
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
       * ResponseField.Companion.forString is the same call as ResponseField.forString, written
       * with the companion spelled out. Eight non-optional entries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null),
          ResponseField.Companion.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.Companion.forString("name", "name", null, false, null),
          ResponseField.Companion.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.Companion.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.Companion.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.Companion.forInt("create", "create", null, false, null),
          ResponseField.Companion.forInt("update", "update", null, false, null)
      )

      /**
       * Reads into locals inside reader.run, asserting each with !!, then builds the Contact3 by
       * position in declaration order.
       */
      operator fun invoke(reader: ResponseReader): Contact3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = readString(RESPONSE_FIELDS[3])!!
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])!!
        val create = readInt(RESPONSE_FIELDS[6])!!
        val update = readInt(RESPONSE_FIELDS[7])!!
        Contact3(__typename, id, name, phoneNumber, extra, listOrder, create, update)
      }

      /**
       * Mapper form of invoke. Me reads its contacts through Contact3(reader), which calls invoke
       * directly.
       */
      fun Mapper(): ResponseFieldMapper<Contact3> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

    /**
     * Contact entry inside a Contacter, the deepest contact level in this reply; same eight
     * non-null fields as the other plain contact variants.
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
         * The writer parameter is typed explicitly as ResponseWriter; the write order follows
         * RESPONSE_FIELDS indices 0 to 7.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[5], listOrder)
                writer.writeInt(RESPONSE_FIELDS[6], create)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            /**
             * Eight non-optional entries; extra at index 4 is a CustomType.JSON field.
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
             * Passes the reads to the constructor by position, so argument order has to match the
             * declaration order. Each value is asserted, and any null throws.
             */
            operator fun invoke(reader: ResponseReader): Contact4 {
                return Contact4(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[5])!!,
                    reader.readInt(RESPONSE_FIELDS[6])!!,
                    reader.readInt(RESPONSE_FIELDS[7])!!
                )
            }

            // Mapper to create instance of Contact4 object from ResponseReader
            fun Mapper(): ResponseFieldMapper<Contact4> {
                // The reader parameter is typed explicitly; the call resolves to the companion
                // invoke above.
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * The contacter user of a Contact2. It has the same profile fields as User but nests more
     * lightly: File4 has no orig or thumbnail, Role4 has no menus, and Child4 and Contact4 nest
     * nothing further. Only __typename is non-null, and unlike the small types it has no default
     * value.
     */
    data class Contacter(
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
        /**
         * Writes all 38 fields at the indices invoke reads from. The nested file and list items
         * write through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Contacter.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contacter.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Contacter.userId)
            writer.writeString(RESPONSE_FIELDS[3], this@Contacter.name)
            writer.writeString(RESPONSE_FIELDS[4], this@Contacter.nickname)
            // gender, emailConfirm and status are written as rawValue strings, or null when unset.
            writer.writeString(RESPONSE_FIELDS[5], this@Contacter.gender?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], this@Contacter.birth)
            writer.writeString(RESPONSE_FIELDS[7], this@Contacter.birthStr)
            writer.writeString(RESPONSE_FIELDS[8], this@Contacter.weight)
            writer.writeString(RESPONSE_FIELDS[9], this@Contacter.height)
            writer.writeString(RESPONSE_FIELDS[10], this@Contacter.firstName)
            writer.writeString(RESPONSE_FIELDS[11], this@Contacter.lastName)
            writer.writeString(RESPONSE_FIELDS[12], this@Contacter.countryCode)
            writer.writeString(RESPONSE_FIELDS[13], this@Contacter.city)
            writer.writeString(RESPONSE_FIELDS[14], this@Contacter.address1)
            writer.writeString(RESPONSE_FIELDS[15], this@Contacter.address2)
            writer.writeString(RESPONSE_FIELDS[16], this@Contacter.zipCode)
            writer.writeString(RESPONSE_FIELDS[17], this@Contacter.emailAddress)
            writer.writeString(RESPONSE_FIELDS[18], this@Contacter.countryPhoneCode)
            writer.writeString(RESPONSE_FIELDS[19], this@Contacter.phoneNumber)
            writer.writeString(RESPONSE_FIELDS[20], this@Contacter.mobilePhoneNumber)
            writer.writeString(RESPONSE_FIELDS[21], this@Contacter.faxNumber)
            writer.writeString(RESPONSE_FIELDS[22], this@Contacter.emailConfirm?.rawValue)
            writer.writeString(RESPONSE_FIELDS[23], this@Contacter.description)
            writer.writeString(RESPONSE_FIELDS[24], this@Contacter.status?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[25], this@Contacter.file?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[26], this@Contacter.lastLoginDate)
            writer.writeInt(RESPONSE_FIELDS[27], this@Contacter.changePasswordDate)
            writer.writeInt(RESPONSE_FIELDS[28], this@Contacter.loginFailCount)
            writer.writeCustom(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Contacter.extra)
            writer.writeInt(RESPONSE_FIELDS[30], this@Contacter.xcoin)
            writer.writeInt(RESPONSE_FIELDS[31], this@Contacter.currentStep)
            writer.writeInt(RESPONSE_FIELDS[32], this@Contacter.totalStep)
            writer.writeInt(RESPONSE_FIELDS[33], this@Contacter.create)
            writer.writeInt(RESPONSE_FIELDS[34], this@Contacter.update)
            // List items are nullable here: a null role passes a null marshaller to writeObject,
            // so the item is written as null rather than dropped.
            writer.writeList(RESPONSE_FIELDS[35], this@Contacter.roles) { value, listItemWriter ->
                value?.forEach { role ->
                    listItemWriter.writeObject(role?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@Contacter.children) { value, listItemWriter ->
                value?.forEach { child ->
                    listItemWriter.writeObject(child?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@Contacter.contacts) { value, listItemWriter ->
                value?.forEach { contact ->
                    listItemWriter.writeObject(contact?.marshaller())
                }
            }
        }
        /**
         * The field array uses named arguments, with emptyMap for arguments and emptyList for
         * conditions. Its 38 entries, indices 0 to 37, line up with the constructor order.
         */
        companion object {
            // Field order matches the indices used by marshaller() and invoke().
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                            responseName = "id",
                            fieldName = "id",
                            arguments = emptyMap(),
                            optional = true,
                            scalarType = CustomType.ID,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "userId",
                            fieldName = "userId",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "name",
                            fieldName = "name",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "nickname",
                            fieldName = "nickname",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "gender",
                            fieldName = "gender",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "birth",
                            fieldName = "birth",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "birthStr",
                            fieldName = "birthStr",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "weight",
                            fieldName = "weight",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "height",
                            fieldName = "height",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "firstName",
                            fieldName = "firstName",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "lastName",
                            fieldName = "lastName",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "countryCode",
                            fieldName = "countryCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "city",
                            fieldName = "city",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "address1",
                            fieldName = "address1",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "address2",
                            fieldName = "address2",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "zipCode",
                            fieldName = "zipCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "emailAddress",
                            fieldName = "emailAddress",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "countryPhoneCode",
                            fieldName = "countryPhoneCode",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "phoneNumber",
                            fieldName = "phoneNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "mobilePhoneNumber",
                            fieldName = "mobilePhoneNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "faxNumber",
                            fieldName = "faxNumber",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "emailConfirm",
                            fieldName = "emailConfirm",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forString(
                            responseName = "description",
                            fieldName = "description",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forEnum(
                            responseName = "status",
                            fieldName = "status",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forObject(
                            responseName = "file",
                            fieldName = "file",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "lastLoginDate",
                            fieldName = "lastLoginDate",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "changePasswordDate",
                            fieldName = "changePasswordDate",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "loginFailCount",
                            fieldName = "loginFailCount",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                            responseName = "extra",
                            fieldName = "extra",
                            arguments = emptyMap(),
                            optional = true,
                            scalarType = CustomType.ANY,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "xcoin",
                            fieldName = "xcoin",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "currentStep",
                            fieldName = "currentStep",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "totalStep",
                            fieldName = "totalStep",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "create",
                            fieldName = "create",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forInt(
                            responseName = "update",
                            fieldName = "update",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "roles",
                            fieldName = "roles",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "children",
                            fieldName = "children",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    ),
                    ResponseField.forList(
                            responseName = "contacts",
                            fieldName = "contacts",
                            arguments = emptyMap(),
                            optional = true,
                            conditions = emptyList()
                    )
            )

            /**
             * Reads the 38 fields in index order inside reader.run and builds the Contacter with
             * named arguments.
             */
            operator fun invoke(reader: ResponseReader): Contacter = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // id is declared as CustomType.ID and read as String, so the configured adapter
                // for that scalar decides how the value is turned into text; changing the generic
                // type here without changing the adapter breaks the read.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = readString(RESPONSE_FIELDS[2])
                val name = readString(RESPONSE_FIELDS[3])
                val nickname = readString(RESPONSE_FIELDS[4])
                // A null string stays null; otherwise the value is mapped by Gender.safeValueOf.
                // emailConfirm and status below follow the same pattern.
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
                // Gives null when the file field is null; otherwise a File4 is read from the
                // nested object.
                val file = readObject<File4>(RESPONSE_FIELDS[25]) { reader ->
                    File4(reader)
                }
                val lastLoginDate = readInt(RESPONSE_FIELDS[26])
                val changePasswordDate = readInt(RESPONSE_FIELDS[27])
                val loginFailCount = readInt(RESPONSE_FIELDS[28])
                // extra is read through the adapter registered for CustomType.ANY, the scalar type
                // given at index 29 of this array.
                val extra = readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = readInt(RESPONSE_FIELDS[30])
                val currentStep = readInt(RESPONSE_FIELDS[31])
                val totalStep = readInt(RESPONSE_FIELDS[32])
                val create = readInt(RESPONSE_FIELDS[33])
                val update = readInt(RESPONSE_FIELDS[34])
                // readList calls the lambda per element and reads each element as a Role4 object;
                // the result keeps its nullable element type.
                val roles = readList<Role4>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role4> { reader ->
                        Role4(reader)
                    }
                }
                val children = readList<Child4>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child4> { reader ->
                        Child4(reader)
                    }
                }
                val contacts = readList<Contact4>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact4> { reader ->
                        Contact4(reader)
                    }
                }
                // The three lists are passed as read, so they may hold null elements. That differs
                // from Me, whose invoke asserts each element with !!.
                Contacter(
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
             * Mapper form of invoke; gives the same Contacter.
             */
            fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    
}

    /**
     * Root of the parsed reply, holding the single signInWithEmailOrPhone field. It is null when
     * the server returns null for that field, and also when the field is absent. Implementing
     * Operation.Data lets the library call marshaller on it.
     */
    data class Data(
        val signInWithEmailOrPhone: SignInWithEmailOrPhone?
    ) : Operation.Data {
        companion object {
            /**
             * One object field whose arguments map pairs each argument name with a kind of
             * Variable and a variableName. The library resolves each argument from the operation's
             * variables by that name. Seven entries, one per mutation variable, whether or not the
             * caller defined the optional ones.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "signInWithEmailOrPhone", "signInWithEmailOrPhone",
                    mapOf(Pair("countryPhoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "countryPhoneNumber"))), Pair("phoneNumber", mapOf(Pair("kind", "Variable"), Pair("variableName", "phoneNumber"))), Pair("password", mapOf(Pair("kind", "Variable"), Pair("variableName", "password"))), Pair("emailAddress", mapOf(Pair("kind", "Variable"), Pair("variableName", "emailAddress"))), Pair("client", mapOf(Pair("kind", "Variable"), Pair("variableName", "client"))), Pair("userLang", mapOf(Pair("kind", "Variable"), Pair("variableName", "userLang"))), Pair("timeZone", mapOf(Pair("kind", "Variable"), Pair("variableName", "timeZone")))),
                    true, null
                )
            )

            /**
             * Mapper form of invoke, matching the one used by the operation's responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { Data(it) }
            }

            /**
             * Reads the one top-level object. readObject gives null for a null field without
             * calling SignInWithEmailOrPhone(reader).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<SignInWithEmailOrPhone>(RESPONSE_FIELDS[0]) { reader ->
                        SignInWithEmailOrPhone(reader)
                    })
            }
        }
        /**
         * Returns an anonymous ResponseFieldMarshaller. A null signInWithEmailOrPhone passes a
         * null marshaller, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], signInWithEmailOrPhone?.marshaller())
                }
            }
        }

    
}

    /**
     * The top-level user's file, the only file type that selects orig and thumbnail. Twelve
     * fields, all nullable except __typename.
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
         * Writes the twelve fields back in index order; orig and thumbnail delegate to their own
         * marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                // Null orig or thumbnail objects are written as null fields.
                writer.writeObject(RESPONSE_FIELDS[5], orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], description)
                writer.writeString(RESPONSE_FIELDS[8], ipaddress)
                // extra goes through writeCustom because index 9 is a CustomType.JSON field.
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[10], create)
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            /**
             * Twelve entries at indices 0 to 11; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
             * Mapper form of invoke; File(it) resolves to the companion invoke because the
             * constructor takes twelve arguments.
             */
            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper.invoke { File(it) }
            }

            /**
             * Passes the reads to the constructor by position, so they have to stay in declaration
             * order. orig and thumbnail are read as nested objects, or null when absent.
             */
            operator fun invoke(reader: ResponseReader): File {
                return File(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader ->
                        Orig(reader)
                    },
                    reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                        Thumbnail(reader)
                    },
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[10]),
                    reader.readInt(RESPONSE_FIELDS[11])
                )
            }
        }
    }

    /**
     * A Guardian's file, without orig and thumbnail. It overrides toString, equals and hashCode by
     * hand over all ten properties, giving the same behavior a data class would generate.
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
    ) {
        /**
         * Lists every property as name=value, with null shown as null.
         */
        override fun toString(): String = "File1(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        /**
         * Compares the ten properties in declaration order and returns false at the first
         * difference. Kotlin's != is null-safe, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is check also smart-casts other to File1 for the property reads below.
            if (other !is File1) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (origName != other.origName) return false
            if (contentType != other.contentType) return false
            if (description != other.description) return false
            if (ipaddress != other.ipaddress) return false
            if (extra != other.extra) return false
            if (create != other.create) return false
            // The last comparison decides the result directly once all earlier ones match.
            return update == other.update
        }

        /**
         * Starts from the __typename hash, then for each later property multiplies by 31 and adds
         * that property's hash, or 0 when it is null. Worked case: with __typename hashing to h
         * and the other nine properties null, the result is h times 31 to the ninth power, wrapped
         * by Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (origName?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (ipaddress?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        /**
         * Writes the ten fields in index order, with extra going through writeCustom for the JSON
         * scalar.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@File1.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File1.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File1.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File1.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File1.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File1.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File1.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File1.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File1.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File1.update)
        }

        companion object {
            /**
             * Ten entries at indices 0 to 9; only __typename is non-optional.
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
             * Builds with named arguments read in index order; only __typename is asserted, so the
             * other nine may be null.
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
             * Mapper form of invoke; gives the same File1.
             */
            fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * A Ward's file, without orig and thumbnail. It overrides only toString, so equals and
     * hashCode stay the generated ones over all ten properties.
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
         * Lists every property as name=value in declaration order, with null shown as null.
         */
        override fun toString(): String = "File2(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        /**
         * Writes the ten fields in index order, with extra going through writeCustom for the JSON
         * scalar.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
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
             * Ten entries at indices 0 to 9; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
             * Reads into locals, then builds by position; only __typename is asserted.
             */
            operator fun invoke(reader: ResponseReader): File2 {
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
                // The backticked __typename is the same identifier as the local above; the
                // arguments are passed in declaration order.
                return File2(`__typename`, id, name, origName, contentType, description, ipaddress, extra, create,
                    update)
            }

            /**
             * Ward reads its file through this mapper with map, which ends in invoke.
             */
            fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

  /**
   * The file of a Me user, without orig and thumbnail. Me's equals and hashCode call into this
   * type's overrides, so changing them changes how Me instances compare.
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
     * Writes the ten fields in index order, with extra through writeCustom for the JSON scalar.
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

    /**
     * Lists every property as name=value, with null shown as null.
     */
    override fun toString(): String {
      return "File3(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
    }

    /**
     * Compares the ten properties one by one and returns false at the first difference; != on
     * nullable values treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is File3) return false
      // other is already smart-cast by the is check; the named local is only used for the
      // comparisons below.
      val file1 = other as File3
      if (__typename != file1.__typename) return false
      if (id != file1.id) return false
      if (name != file1.name) return false
      if (origName != file1.origName) return false
      if (contentType != file1.contentType) return false
      if (description != file1.description) return false
      if (ipaddress != file1.ipaddress) return false
      if (extra != file1.extra) return false
      if (create != file1.create) return false
      if (update != file1.update) return false
      return true
    }

    /**
     * Starting from 0 gives the same result as File1's scheme, since 0 times 31 plus h is h.
     * Worked case: __typename "File" hashes to 2189724, so result holds 2189724 after the next
     * line, and each null property then multiplies it by 31 and adds 0.
     */
    override fun hashCode(): Int {
      var result = 0
      result = result * 31 + __typename.hashCode()
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + (name?.hashCode() ?: 0)
      result = result * 31 + (origName?.hashCode() ?: 0)
      result = result * 31 + (contentType?.hashCode() ?: 0)
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + (ipaddress?.hashCode() ?: 0)
      result = result * 31 + (extra?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      result = result * 31 + (update?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * Ten entries at indices 0 to 9; only __typename is non-optional.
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
       * Declared before invoke; the lambda only calls invoke when the mapper runs.
       */
      fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads __typename into a local named typename and asserts it; the other nine reads may give
       * null.
       */
      operator fun invoke(reader: ResponseReader): File3 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val origName = reader.readString(RESPONSE_FIELDS[3])
        val contentType = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        // Named arguments map the local typename back onto the __typename property.
        return File3(
            __typename = typename,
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
    }
  }

    /**
     * A Contacter's file, without orig and thumbnail. kotlin.String is written out in full but is
     * the same type as String elsewhere in this file.
     */
    data class File4(val __typename: kotlin.String = "File", val id: kotlin.String?, val name: kotlin.String?, val origName: kotlin.String?, val contentType: kotlin.String?, val description: kotlin.String?, val ipaddress: kotlin.String?, val extra: Any?, val create: Int?, val update: Int?) {

        /**
         * Writes the ten fields in index order; this@File4 names the outer instance inside the
         * lambda.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File4.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File4.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File4.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File4.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File4.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File4.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File4.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File4.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File4.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File4.update)
        }

        companion object {
            /**
             * Ten entries at indices 0 to 9; only __typename is non-optional.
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
                ResponseField.forInt("update", "update", null, true, null))

            /**
             * Reads into locals inside reader.run and builds by position in declaration order.
             */
            operator fun invoke(reader: ResponseReader): File4 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = readString(RESPONSE_FIELDS[2])
                val origName = readString(RESPONSE_FIELDS[3])
                val contentType = readString(RESPONSE_FIELDS[4])
                val description = readString(RESPONSE_FIELDS[5])
                val ipaddress = readString(RESPONSE_FIELDS[6])
                val extra = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val create = readInt(RESPONSE_FIELDS[8])
                val update = readInt(RESPONSE_FIELDS[9])
                File4(__typename, id, name, origName, contentType, description, ipaddress, extra, create, update)
            }

            /**
             * Suppress keeps lint quiet about a function name starting with a capital letter; the
             * mapper itself only calls invoke.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

    /**
     * The file of a Contact2. The explicit public modifiers match Kotlin's default visibility and
     * change nothing. Contact2 requires this object, but every field inside it apart from
     * __typename may be null.
     */
    public data class File5(
        public val __typename: String = "File",
        public val id: String?,
        public val name: String?,
        public val origName: String?,
        public val contentType: String?,
        public val description: String?,
        public val ipaddress: String?,
        public val extra: Any?,
        public val create: Int?,
        public val update: Int?
    ) {
        /**
         * Writes the ten fields in index order, with extra through writeCustom for the JSON
         * scalar.
         */
        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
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
        
        public companion object {
            /**
             * Ten entries at indices 0 to 9; only __typename is non-optional.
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
             * Mapper form of invoke; Contact2 calls File5(reader) directly instead.
             */
            public fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
            
            /**
             * Reads into locals and builds by position; only __typename is asserted.
             */
            public operator fun invoke(reader: ResponseReader): File5 {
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
                return File5(__typename, id, name, origName, contentType, description,
                        ipaddress, extra, create, update)
            }
        }
    }

    /**
     * A Child's guardian user. It has the same profile fields as User, nesting File1, Role1,
     * Child1 and Contact. Only __typename is non-null, and the list elements may be null. It
     * overrides hashCode while equals stays generated over the same 38 properties, so equal
     * instances still hash alike.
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
        /**
         * Starts from the __typename hash, then for each later property multiplies by 31 and adds
         * that property's hash, or 0 for null. The lists contribute their element-wise List hash.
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
        // Writes each field in the same order as RESPONSE_FIELDS; enums are written by their raw value.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(Guardian.RESPONSE_FIELDS[0], this@Guardian.__typename)
            writer.writeCustom(Guardian.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Guardian.id)
            writer.writeString(Guardian.RESPONSE_FIELDS[2], this@Guardian.userId)
            writer.writeString(Guardian.RESPONSE_FIELDS[3], this@Guardian.name)
            writer.writeString(Guardian.RESPONSE_FIELDS[4], this@Guardian.nickname)
            writer.writeString(Guardian.RESPONSE_FIELDS[5], this@Guardian.gender?.rawValue)
            writer.writeInt(Guardian.RESPONSE_FIELDS[6], this@Guardian.birth)
            writer.writeString(Guardian.RESPONSE_FIELDS[7], this@Guardian.birthStr)
            writer.writeString(Guardian.RESPONSE_FIELDS[8], this@Guardian.weight)
            writer.writeString(Guardian.RESPONSE_FIELDS[9], this@Guardian.height)
            writer.writeString(Guardian.RESPONSE_FIELDS[10], this@Guardian.firstName)
            writer.writeString(Guardian.RESPONSE_FIELDS[11], this@Guardian.lastName)
            writer.writeString(Guardian.RESPONSE_FIELDS[12], this@Guardian.countryCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[13], this@Guardian.city)
            writer.writeString(Guardian.RESPONSE_FIELDS[14], this@Guardian.address1)
            writer.writeString(Guardian.RESPONSE_FIELDS[15], this@Guardian.address2)
            writer.writeString(Guardian.RESPONSE_FIELDS[16], this@Guardian.zipCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[17], this@Guardian.emailAddress)
            writer.writeString(Guardian.RESPONSE_FIELDS[18], this@Guardian.countryPhoneCode)
            writer.writeString(Guardian.RESPONSE_FIELDS[19], this@Guardian.phoneNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[20], this@Guardian.mobilePhoneNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[21], this@Guardian.faxNumber)
            writer.writeString(Guardian.RESPONSE_FIELDS[22], this@Guardian.emailConfirm?.rawValue)
            writer.writeString(Guardian.RESPONSE_FIELDS[23], this@Guardian.description)
            writer.writeString(Guardian.RESPONSE_FIELDS[24], this@Guardian.status?.rawValue)
            writer.writeObject(Guardian.RESPONSE_FIELDS[25], this@Guardian.file?.marshaller())
            writer.writeInt(Guardian.RESPONSE_FIELDS[26], this@Guardian.lastLoginDate)
            writer.writeInt(Guardian.RESPONSE_FIELDS[27], this@Guardian.changePasswordDate)
            writer.writeInt(Guardian.RESPONSE_FIELDS[28], this@Guardian.loginFailCount)
            writer.writeCustom(Guardian.RESPONSE_FIELDS[29] as ResponseField.CustomTypeField, this@Guardian.extra)
            writer.writeInt(Guardian.RESPONSE_FIELDS[30], this@Guardian.xcoin)
            writer.writeInt(Guardian.RESPONSE_FIELDS[31], this@Guardian.currentStep)
            writer.writeInt(Guardian.RESPONSE_FIELDS[32], this@Guardian.totalStep)
            writer.writeInt(Guardian.RESPONSE_FIELDS[33], this@Guardian.create)
            writer.writeInt(Guardian.RESPONSE_FIELDS[34], this@Guardian.update)
            writer.writeList(Guardian.RESPONSE_FIELDS[35], this@Guardian.roles) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(Guardian.RESPONSE_FIELDS[36], this@Guardian.children) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(Guardian.RESPONSE_FIELDS[37], this@Guardian.contacts) { values, listItemWriter ->
                values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }
        companion object {
            /**
             * Index map: 0 __typename, 1 id, 5 gender, 22 emailConfirm, 24 status, 25 file, 29
             * extra, 35 to 37 roles, children and contacts. gender, emailConfirm and status are
             * declared with forString, and invoke reads them as strings before mapping them to
             * enums.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("userId", "userId", null, true, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("nickname", "nickname", null, true, null), ResponseField.forString("gender", "gender", null, true, null), ResponseField.forInt("birth", "birth", null, true, null), ResponseField.forString("birthStr", "birthStr", null, true, null), ResponseField.forString("weight", "weight", null, true, null), ResponseField.forString("height", "height", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("lastName", "lastName", null, true, null), ResponseField.forString("countryCode", "countryCode", null, true, null), ResponseField.forString("city", "city", null, true, null), ResponseField.forString("address1", "address1", null, true, null), ResponseField.forString("address2", "address2", null, true, null), ResponseField.forString("zipCode", "zipCode", null, true, null), ResponseField.forString("emailAddress", "emailAddress", null, true, null), ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null), ResponseField.forString("phoneNumber", "phoneNumber", null, true, null), ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null), ResponseField.forString("faxNumber", "faxNumber", null, true, null), ResponseField.forString("emailConfirm", "emailConfirm", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("status", "status", null, true, null), ResponseField.forObject("file", "file", null, true, null), ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null), ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null), ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("xcoin", "xcoin", null, true, null), ResponseField.forInt("currentStep", "currentStep", null, true, null), ResponseField.forInt("totalStep", "totalStep", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null), ResponseField.forList("roles", "roles", null, true, null), ResponseField.forList("children", "children", null, true, null), ResponseField.forList("contacts", "contacts", null, true, null))

            /**
             * Mapper form of invoke; Child reads guardians through Guardian(listItemReader), which
             * calls invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

            /**
             * Reads the 38 fields in index order, using the fully qualified
             * Guardian.RESPONSE_FIELDS, then builds the Guardian by position.
             */
            operator fun invoke(reader: ResponseReader): Guardian {
                val __typename = reader.readString(Guardian.RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(Guardian.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val userId = reader.readString(Guardian.RESPONSE_FIELDS[2])
                val name = reader.readString(Guardian.RESPONSE_FIELDS[3])
                val nickname = reader.readString(Guardian.RESPONSE_FIELDS[4])
                // Reads the raw gender string first; the next line maps it through
                // Gender.safeValueOf only when it is non-null, the same two-step pattern used for
                // emailConfirm and status.
                val tmpgender = reader.readString(Guardian.RESPONSE_FIELDS[5])
                val gender = if (tmpgender != null) Gender.safeValueOf(tmpgender) else null
                val birth = reader.readInt(Guardian.RESPONSE_FIELDS[6])
                val birthStr = reader.readString(Guardian.RESPONSE_FIELDS[7])
                val weight = reader.readString(Guardian.RESPONSE_FIELDS[8])
                val height = reader.readString(Guardian.RESPONSE_FIELDS[9])
                val firstName = reader.readString(Guardian.RESPONSE_FIELDS[10])
                val lastName = reader.readString(Guardian.RESPONSE_FIELDS[11])
                val countryCode = reader.readString(Guardian.RESPONSE_FIELDS[12])
                val city = reader.readString(Guardian.RESPONSE_FIELDS[13])
                val address1 = reader.readString(Guardian.RESPONSE_FIELDS[14])
                val address2 = reader.readString(Guardian.RESPONSE_FIELDS[15])
                val zipCode = reader.readString(Guardian.RESPONSE_FIELDS[16])
                val emailAddress = reader.readString(Guardian.RESPONSE_FIELDS[17])
                val countryPhoneCode = reader.readString(Guardian.RESPONSE_FIELDS[18])
                val phoneNumber = reader.readString(Guardian.RESPONSE_FIELDS[19])
                val mobilePhoneNumber = reader.readString(Guardian.RESPONSE_FIELDS[20])
                val faxNumber = reader.readString(Guardian.RESPONSE_FIELDS[21])
                val tmpemailConfirm = reader.readString(Guardian.RESPONSE_FIELDS[22])
                val emailConfirm = if (tmpemailConfirm != null) YesOrNo.safeValueOf(tmpemailConfirm) else null
                val description = reader.readString(Guardian.RESPONSE_FIELDS[23])
                val tmpstatus = reader.readString(Guardian.RESPONSE_FIELDS[24])
                val status = if (tmpstatus != null) FullStatus.safeValueOf(tmpstatus) else null
                // Gives null for a null file field; otherwise reads a File1 through its companion
                // invoke.
                val file = reader.readObject<File1>(Guardian.RESPONSE_FIELDS[25]) { reader ->
                    File1.Companion.invoke(reader)
                }
                val lastLoginDate = reader.readInt(Guardian.RESPONSE_FIELDS[26])
                val changePasswordDate = reader.readInt(Guardian.RESPONSE_FIELDS[27])
                val loginFailCount = reader.readInt(Guardian.RESPONSE_FIELDS[28])
                // extra is read as Any through the adapter registered for CustomType.JSON, the
                // type given at index 29.
                val extra = reader.readCustomType<Any>(Guardian.RESPONSE_FIELDS[29] as ResponseField.CustomTypeField)
                val xcoin = reader.readInt(Guardian.RESPONSE_FIELDS[30])
                val currentStep = reader.readInt(Guardian.RESPONSE_FIELDS[31])
                val totalStep = reader.readInt(Guardian.RESPONSE_FIELDS[32])
                val create = reader.readInt(Guardian.RESPONSE_FIELDS[33])
                val update = reader.readInt(Guardian.RESPONSE_FIELDS[34])
                // Each list element is read as a Role1 object. The list keeps nullable elements,
                // matching the declared List<Role1?>?.
                val roles = reader.readList<Role1>(Guardian.RESPONSE_FIELDS[35]) { listItemReader ->
                    listItemReader.readObject<Role1> { reader ->
                        Role1.Companion.invoke(reader)
                    }
                }
                val children = reader.readList<Child1>(Guardian.RESPONSE_FIELDS[36]) { listItemReader ->
                    listItemReader.readObject<Child1> { reader ->
                        Child1.Companion.invoke(reader)
                    }
                }
                val contacts = reader.readList<Contact>(Guardian.RESPONSE_FIELDS[37]) { listItemReader ->
                    listItemReader.readObject<Contact> { reader ->
                        Contact.Companion.invoke(reader)
                    }
                }
                // Passes all 38 values by position, so their order has to follow the constructor's
                // declaration order exactly. A swap between two same-typed properties would
                // compile and misplace data.
                return Guardian(__typename, id, userId, name, nickname, gender, birth, birthStr, weight, height, firstName, lastName, countryCode, city, address1, address2, zipCode, emailAddress, countryPhoneCode, phoneNumber, mobilePhoneNumber, faxNumber, emailConfirm, description, status, file, lastLoginDate, changePasswordDate, loginFailCount, extra, xcoin, currentStep, totalStep, create, update, roles, children, contacts)
            }
        }
    
}

    /**
     * The app's file, without orig and thumbnail; ten fields, all nullable except __typename.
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
    ) {
        /**
         * RESPONSE_FIELDS.get(n) is the same access as RESPONSE_FIELDS[n]; the writes follow index
         * order 0 to 9.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS.get(0), this.__typename)
                // id goes through writeCustom for the CustomType.ID scalar; the cast depends on
                // index 1 being built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS.get(2), this.name)
                writer.writeString(RESPONSE_FIELDS.get(3), this.origName)
                writer.writeString(RESPONSE_FIELDS.get(4), this.contentType)
                writer.writeString(RESPONSE_FIELDS.get(5), this.description)
                writer.writeString(RESPONSE_FIELDS.get(6), this.ipaddress)
                writer.writeCustom(RESPONSE_FIELDS.get(7) as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS.get(8), create)
                writer.writeInt(RESPONSE_FIELDS.get(9), update)
            }
        }

        companion object {
            /**
             * Ten entries at indices 0 to 9; the array type is inferred as Array<ResponseField>.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString( "__typename", "__typename", null, false,null),
                    ResponseField.forCustomType("id",	"id", null, true, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("origName", "origName", null, true, null),
                    ResponseField.forString("contentType", "contentType", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                    ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null) )

            /**
             * Builds by position from reads in index order; only __typename is asserted.
             */
            operator fun invoke(reader: ResponseReader): File6 {
                return File6(reader.readString( RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[8]),
                    reader.readInt(RESPONSE_FIELDS[9]))
            }

            /**
             * Mapper form of invoke; App reads its file through File6(reader) instead.
             */
            fun Mapper(): ResponseFieldMapper<File6> = ResponseFieldMapper.invoke { reader -> File6.invoke(reader) }
        }
    }

    /**
     * The me user of a Contact2. It is a plain class rather than a data class, so it has no copy
     * or componentN functions, and its equals, hashCode and toString are written by hand below.
     * Its lists are declared with non-null elements, which invoke enforces.
     */
    class Me(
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
        companion object {
            /**
             * Thirty-eight entries at indices 0 to 37. gender, emailConfirm and status are
             * declared with forEnum, and extra is a CustomType.JSON field.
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
       * Builds the Me with named arguments inside reader.run, in index order. Each list is
       * narrowed with ?.map { it!! }: a null list stays null, but a null element inside one throws
       * a NullPointerException.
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
       * Mapper form of invoke; Contact2 reads me through Me(reader), which calls invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    }
    
        /**
         * Compares all 38 properties in declaration order and returns false at the first
         * difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The is check already smart-casts other; the cast below names it that for the
            // comparisons.
            if (other !is Me) return false
            val that = other as Me
            if (this.__typename != that.__typename) {
                return false
            }
            // When this.id is set this is this.id != that.id, and when it is null it is that.id !=
            // null; since Kotlin's != is null-safe, both come to this.id != that.id. Worked case:
            // this.id null and that.id set gives true, so equals returns false.
            if (if (this.id != null) this.id != that.id else that.id != null) {
                return false
            }
            if (if (this.userId != null) this.userId != that.userId else that.userId != null) {
                return false
            }
            if (if (this.name != null) this.name != that.name else that.name != null) {
                return false
            }
            if (if (this.nickname != null) this.nickname != that.nickname else that.nickname != null) {
                return false
            }
            if (if (this.gender != null) this.gender != that.gender else that.gender != null) {
                return false
            }
            if (if (this.birth != null) this.birth != that.birth else that.birth != null) {
                return false
            }
            if (if (this.birthStr != null) this.birthStr != that.birthStr else that.birthStr != null) {
                return false
            }
            if (if (this.weight != null) this.weight != that.weight else that.weight != null) {
                return false
            }
            if (if (this.height != null) this.height != that.height else that.height != null) {
                return false
            }
            if (if (this.firstName != null) this.firstName != that.firstName else that.firstName != null) {
                return false
            }
            if (if (this.lastName != null) this.lastName != that.lastName else that.lastName != null) {
                return false
            }
            if (if (this.countryCode != null) this.countryCode != that.countryCode else that.countryCode != null) {
                return false
            }
            if (if (this.city != null) this.city != that.city else that.city != null) {
                return false
            }
            if (if (this.address1 != null) this.address1 != that.address1 else that.address1 != null) {
                return false
            }
            if (if (this.address2 != null) this.address2 != that.address2 else that.address2 != null) {
                return false
            }
            if (if (this.zipCode != null) this.zipCode != that.zipCode else that.zipCode != null) {
                return false
            }
            if (if (this.emailAddress != null) this.emailAddress != that.emailAddress else that.emailAddress != null) {
                return false
            }
            if (if (this.countryPhoneCode != null) this.countryPhoneCode != that.countryPhoneCode else that.countryPhoneCode != null) {
                return false
            }
            if (if (this.phoneNumber != null) this.phoneNumber != that.phoneNumber else that.phoneNumber != null) {
                return false
            }
            if (if (this.mobilePhoneNumber != null) this.mobilePhoneNumber != that.mobilePhoneNumber else that.mobilePhoneNumber != null) {
                return false
            }
            if (if (this.faxNumber != null) this.faxNumber != that.faxNumber else that.faxNumber != null) {
                return false
            }
            if (if (this.emailConfirm != null) this.emailConfirm != that.emailConfirm else that.emailConfirm != null) {
                return false
            }
            if (if (this.description != null) this.description != that.description else that.description != null) {
                return false
            }
            if (if (this.status != null) this.status != that.status else that.status != null) {
                return false
            }
            // file comparison calls File3's own equals, so two Me values with equal files compare
            // equal even when the File3 instances differ.
            if (if (this.file != null) this.file != that.file else that.file != null) {
                return false
            }
            if (if (this.lastLoginDate != null) this.lastLoginDate != that.lastLoginDate else that.lastLoginDate != null) {
                return false
            }
            if (if (this.changePasswordDate != null) this.changePasswordDate != that.changePasswordDate else that.changePasswordDate != null) {
                return false
            }
            if (if (this.loginFailCount != null) this.loginFailCount != that.loginFailCount else that.loginFailCount != null) {
                return false
            }
            if (if (this.extra != null) this.extra != that.extra else that.extra != null) {
                return false
            }
            if (if (this.xcoin != null) this.xcoin != that.xcoin else that.xcoin != null) {
                return false
            }
            if (if (this.currentStep != null) this.currentStep != that.currentStep else that.currentStep != null) {
                return false
            }
            if (if (this.totalStep != null) this.totalStep != that.totalStep else that.totalStep != null) {
                return false
            }
            if (if (this.create != null) this.create != that.create else that.create != null) {
                return false
            }
            if (if (this.update != null) this.update != that.update else that.update != null) {
                return false
            }
            // List comparison is element-wise, through Role3's equals; the same holds for children
            // and contacts below.
            if (if (this.roles != null) this.roles != that.roles else that.roles != null) {
                return false
            }
            if (if (this.children != null) this.children != that.children else that.children != null) {
                return false
            }
            if (if (this.contacts != null) this.contacts != that.contacts else that.contacts != null) {
                return false
            }
            // Reached only when all 38 properties match.
            return true
        }
        /**
         * Uses the same scheme as the data classes in this file, starting from the __typename hash
         * and folding in each property with multiply-by-31, with 0 for null. Instances that are
         * equal under the equals above get equal hashes.
         */
        override fun hashCode(): Int {
            var result =
                this.__typename.hashCode()
            result =
                result * 31 + if (this.id == null) 0 else this.id.hashCode()
            result =
                result * 31 + if (this.userId == null) 0 else this.userId.hashCode()
            result =
                result * 31 + if (this.name == null) 0 else this.name.hashCode()
            result =
                result * 31 + if (this.nickname == null) 0 else this.nickname.hashCode()
            result =
                result * 31 + if (this.gender == null) 0 else this.gender.hashCode()
            result =
                result * 31 + if (this.birth == null) 0 else this.birth.hashCode()
            result =
                result * 31 + if (this.birthStr == null) 0 else this.birthStr.hashCode()
            result =
                result * 31 + if (this.weight == null) 0 else this.weight.hashCode()
            result =
                result * 31 + if (this.height == null) 0 else this.height.hashCode()
            result =
                result * 31 + if (this.firstName == null) 0 else this.firstName.hashCode()
            result =
                result * 31 + if (this.lastName == null) 0 else this.lastName.hashCode()
            result =
                result * 31 + if (this.countryCode == null) 0 else this.countryCode.hashCode()
            result =
                result * 31 + if (this.city == null) 0 else this.city.hashCode()
            result =
                result * 31 + if (this.address1 == null) 0 else this.address1.hashCode()
            result =
                result * 31 + if (this.address2 == null) 0 else this.address2.hashCode()
            result =
                result * 31 + if (this.zipCode == null) 0 else this.zipCode.hashCode()
            result =
                result * 31 + if (this.emailAddress == null) 0 else this.emailAddress.hashCode()
            result =
                result * 31 + if (this.countryPhoneCode == null) 0 else this.countryPhoneCode.hashCode()
            result =
                result * 31 + if (this.phoneNumber == null) 0 else this.phoneNumber.hashCode()
            result =
                result * 31 + if (this.mobilePhoneNumber == null) 0 else this.mobilePhoneNumber.hashCode()
            result =
                result * 31 + if (this.faxNumber == null) 0 else this.faxNumber.hashCode()
            result =
                result * 31 + if (this.emailConfirm == null) 0 else this.emailConfirm.hashCode()
            result =
                result * 31 + if (this.description == null) 0 else this.description.hashCode()
            result =
                result * 31 + if (this.status == null) 0 else this.status.hashCode()
            result =
                result * 31 + if (this.file == null) 0 else this.file.hashCode()
            result =
                result * 31 + if (this.lastLoginDate == null) 0 else this.lastLoginDate.hashCode()
            result =
                result * 31 + if (this.changePasswordDate == null) 0 else this.changePasswordDate.hashCode()
            result =
                result * 31 + if (this.loginFailCount == null) 0 else this.loginFailCount.hashCode()
            result =
                result * 31 + if (this.extra == null) 0 else this.extra.hashCode()
            result =
                result * 31 + if (this.xcoin == null) 0 else this.xcoin.hashCode()
            result =
                result * 31 + if (this.currentStep == null) 0 else this.currentStep.hashCode()
            result =
                result * 31 + if (this.totalStep == null) 0 else this.totalStep.hashCode()
            result =
                result * 31 + if (this.create == null) 0 else this.create.hashCode()
            result =
                result * 31 + if (this.update == null) 0 else this.update.hashCode()
            result =
                result * 31 + if (this.roles == null) 0 else this.roles.hashCode()
            result =
                result * 31 + if (this.children == null) 0 else this.children.hashCode()
            // The final fold covers contacts, the last property, so all 38 properties feed the
            // hash.
            result = result * 31 + if (this.contacts == null) 0 else this.contacts.hashCode()
            return result
        }
        /**
         * Writes the 38 fields in index order; this@Me names the outer instance inside the lambda.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    this@Me.id
                )
                writer.writeString(RESPONSE_FIELDS[2], this@Me.userId)
                writer.writeString(RESPONSE_FIELDS[3], this@Me.name)
                writer.writeString(RESPONSE_FIELDS[4], this@Me.nickname)
                // The if form writes gender.rawValue when set and null otherwise, the same result
                // as gender?.rawValue elsewhere.
                writer.writeString(
                    RESPONSE_FIELDS[5],
                    if (this@Me.gender != null) this@Me.gender.rawValue else null
                )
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
                writer.writeString(
                    RESPONSE_FIELDS[22],
                    if (this@Me.emailConfirm != null) this@Me.emailConfirm.rawValue else null
                )
                writer.writeString(RESPONSE_FIELDS[23], this@Me.description)
                writer.writeString(
                    RESPONSE_FIELDS[24],
                    if (this@Me.status != null) this@Me.status.rawValue else null
                )
                writer.writeObject(
                    RESPONSE_FIELDS[25],
                    this@Me.file?.marshaller()
                )
                writer.writeInt(RESPONSE_FIELDS[26], this@Me.lastLoginDate)
                writer.writeInt(RESPONSE_FIELDS[27], this@Me.changePasswordDate)
                writer.writeInt(RESPONSE_FIELDS[28], this@Me.loginFailCount)
                writer.writeCustom(
                    RESPONSE_FIELDS[29] as ResponseField.CustomTypeField,
                    this@Me.extra
                )
                writer.writeInt(RESPONSE_FIELDS[30], this@Me.xcoin)
                writer.writeInt(RESPONSE_FIELDS[31], this@Me.currentStep)
                writer.writeInt(RESPONSE_FIELDS[32], this@Me.totalStep)
                writer.writeInt(RESPONSE_FIELDS[33], this@Me.create)
                writer.writeInt(RESPONSE_FIELDS[34], this@Me.update)
                // Items are non-null here, so each writes a nested object without a null check;
                // only the list itself may be null.
                writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[36], this@Me.children) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[37], this@Me.contacts) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
    
        /**
         * Builds the text with a StringBuilder in declaration order, in the form
         * Me(__typename=..., id=..., ...); null properties append as the text null.
         */
        override fun toString(): kotlin.String {
            val `$ret` = StringBuilder("Me(" + "__typename=")
            `$ret`.append(__typename)
            `$ret`.append(", id=")
            `$ret`.append(id)
            `$ret`.append(", userId=")
            `$ret`.append(userId)
            `$ret`.append(", name=")
            `$ret`.append(name)
            `$ret`.append(", nickname=")
            `$ret`.append(nickname)
            `$ret`.append(", gender=")
            `$ret`.append(gender)
            `$ret`.append(", birth=")
            `$ret`.append(birth)
            `$ret`.append(", birthStr=")
            `$ret`.append(birthStr)
            `$ret`.append(", weight=")
            `$ret`.append(weight)
            `$ret`.append(", height=")
            `$ret`.append(height)
            `$ret`.append(", firstName=")
            `$ret`.append(firstName)
            `$ret`.append(", lastName=")
            `$ret`.append(lastName)
            `$ret`.append(", countryCode=")
            `$ret`.append(countryCode)
            `$ret`.append(", city=")
            `$ret`.append(city)
            `$ret`.append(", address1=")
            `$ret`.append(address1)
            `$ret`.append(", address2=")
            `$ret`.append(address2)
            `$ret`.append(", zipCode=")
            `$ret`.append(zipCode)
            `$ret`.append(", emailAddress=")
            `$ret`.append(emailAddress)
            `$ret`.append(", countryPhoneCode=")
            `$ret`.append(countryPhoneCode)
            `$ret`.append(", phoneNumber=")
            `$ret`.append(phoneNumber)
            `$ret`.append(", mobilePhoneNumber=")
            `$ret`.append(mobilePhoneNumber)
            `$ret`.append(", faxNumber=")
            `$ret`.append(faxNumber)
            `$ret`.append(", emailConfirm=")
            `$ret`.append(emailConfirm)
            `$ret`.append(", description=")
            `$ret`.append(description)
            `$ret`.append(", status=")
            `$ret`.append(status)
            `$ret`.append(", file=")
            `$ret`.append(file)
            `$ret`.append(", lastLoginDate=")
            `$ret`.append(lastLoginDate)
            `$ret`.append(", changePasswordDate=")
            `$ret`.append(changePasswordDate)
            `$ret`.append(", loginFailCount=")
            `$ret`.append(loginFailCount)
            `$ret`.append(", extra=")
            `$ret`.append(extra)
            `$ret`.append(", xcoin=")
            `$ret`.append(xcoin)
            `$ret`.append(", currentStep=")
            `$ret`.append(currentStep)
            `$ret`.append(", totalStep=")
            `$ret`.append(totalStep)
            `$ret`.append(", create=")
            `$ret`.append(create)
            `$ret`.append(", update=")
            `$ret`.append(update)
            `$ret`.append(", roles=")
            `$ret`.append(roles)
            `$ret`.append(", children=")
            `$ret`.append(children)
            `$ret`.append(", contacts=")
            `$ret`.append(contacts)
            // Closes the parenthesis opened in the StringBuilder's first piece.
            `$ret`.append(")")
            return `$ret`.toString()
        }
}

    /**
     * One menu under a top-level user's role. It is the only type here with a trailing comma after
     * its last constructor property, which Kotlin allows. Ten fields, all nullable except
     * __typename.
     */
    data class Menu(
        val __typename: kotlin.String = "Menu",
        val id: kotlin.String?,
        val menuId: kotlin.String?,
        val name: kotlin.String?,
        val status: NormalStatus?,
        val url: kotlin.String?,
        val system: YesOrNo?,
        val listOrder: kotlin.Int?,
        val create: kotlin.Int?,
        val update: kotlin.Int?,
    ) {
        /**
         * Writes the ten fields in index order; status and system are written as rawValue strings
         * or null.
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
             * Declared before RESPONSE_FIELDS; that order is harmless because the array is only
             * read when the mapper runs, after the companion is initialized.
             */
            fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke { reader ->
                Menu(reader)
            }

            /**
             * Ten entries at indices 0 to 9; status and system are enum fields.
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
             * Builds with named arguments in index order. status goes through
             * NormalStatus.safeValueOf and system through YesOrNo.safeValueOf, each only when the
             * string is non-null.
             */
            operator fun invoke(reader: ResponseReader): Menu = Menu(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                menuId = reader.readString(RESPONSE_FIELDS[2]),
                name = reader.readString(RESPONSE_FIELDS[3]),
                status = (reader.readString(RESPONSE_FIELDS[4]))?.let { NormalStatus.safeValueOf(it) },
                url = reader.readString(RESPONSE_FIELDS[5]),
                system = (reader.readString(RESPONSE_FIELDS[6]))?.let { YesOrNo.safeValueOf(it) },
                listOrder = reader.readInt(RESPONSE_FIELDS[7]),
                create = reader.readInt(RESPONSE_FIELDS[8]),
                update = reader.readInt(RESPONSE_FIELDS[9])
            )
        }
    }

  /**
   * Details of a file's original, typed FileInfo; it has no id field, so no custom scalar is
   * involved. It only appears under the top-level user's File.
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
     * Writes the seven fields in index order using plain string and int writes.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.path)
      writer.writeString(RESPONSE_FIELDS[2], this.urlPath)
      writer.writeString(RESPONSE_FIELDS[3], this.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], this.size)
      writer.writeInt(RESPONSE_FIELDS[5], this.width)
      writer.writeInt(RESPONSE_FIELDS[6], this.height)
    }

    companion object {
      /**
       * Seven entries at indices 0 to 6; only __typename is non-optional.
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
       * Builds with named arguments in index order; only __typename is asserted, and size, width
       * and height may be null.
       */
      operator fun invoke(reader: ResponseReader): Orig = Orig(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,  path = reader.readString(RESPONSE_FIELDS[1]),  urlPath = reader.readString(RESPONSE_FIELDS[2]),  urlPathS3 = reader.readString(RESPONSE_FIELDS[3]),  size = reader.readInt(RESPONSE_FIELDS[4]),  width = reader.readInt(RESPONSE_FIELDS[5]),  height = reader.readInt(RESPONSE_FIELDS[6])	  
      )

      /**
       * The return type is inferred as ResponseFieldMapper<Orig> from the lambda's call to invoke.
       */
      fun Mapper() = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A role of the top-level user, the only role type that carries a menus list, matching the user
   * roles block of the query. Menus may be null, and so may any of their elements.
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
     * Writes the ten fields in index order; the three enums are written as rawValue strings or
     * null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this.description)
      writer.writeString(RESPONSE_FIELDS[6], this.status?.rawValue)
      // each menu is written as a nested object
      writer.writeList(RESPONSE_FIELDS[7], this.menus) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[8], this.create)
      writer.writeInt(RESPONSE_FIELDS[9], this.update)
    }
    companion object {
      /**
       * Ten entries at indices 0 to 9, with menus at 7 as a list field.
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
       * Builds with named arguments in index order. Each menu element is read as a nested Menu
       * through Menu.invoke, and the list keeps nullable elements.
       */
      operator fun invoke(reader: ResponseReader): Role = Role(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,  id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),  name = reader.readString(RESPONSE_FIELDS[2]),  type = reader.readString(RESPONSE_FIELDS[3])?.let {
            RoleType.safeValueOf(it)
          },  defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
            YesOrNo.safeValueOf(it)
          },  description = reader.readString(RESPONSE_FIELDS[5]),  status = reader.readString(RESPONSE_FIELDS[6])?.let {
            NormalStatus.safeValueOf(it)
          },  menus = reader.readList<Menu>(RESPONSE_FIELDS[7]) { listItemReader ->
            listItemReader.readObject<Menu> { objectReader ->
              Menu.invoke(objectReader)
            }
          },  create = reader.readInt(RESPONSE_FIELDS[8]),  update = reader.readInt(RESPONSE_FIELDS[9])	  
      )

      /**
       * The return type is inferred as ResponseFieldMapper<Role>; User reads its roles through
       * Role.invoke instead.
       */
      fun Mapper() = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  
}

    /**
     * A Guardian's role, without menus; nine fields, all nullable except __typename.
     */
    data class Role1 (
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
             * Declared before RESPONSE_FIELDS; it only reads the array when called, after the
             * companion is initialized. Builds with named arguments in index order.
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
                    update = reader.readInt(RESPONSE_FIELDS[8]))
            }

            /**
             * Nine entries at indices 0 to 8; type, defaultRole and status are enum fields.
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
             * Mapper form of invoke; Guardian reads roles through Role1.Companion.invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Writes the nine fields in index order using the lambda's implicit it as the writer.
         */
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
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

    }

  /**
   * Holds an account id, optional name and org id, a non-null token and a Role with menus. Unlike
   * the other nested types it has no RESPONSE_FIELDS, invoke or marshaller, so a Signin is built
   * only through its constructor.
   */
  data class Signin(
    /**
     * the accountId
     */
    val accountId: String,
    /**
     * display name
     */
    val name: String?,
    /**
     * the org id
     */
    val orgId: String?,
    /**
     * token, cant be null
     */
    val token: String,
    /**
     * role,cant be null
     */
    val role: Role
  )

  /**
   * A Ward's role, without menus; nine fields, all nullable except __typename.
   */
  data class Role2(
    val __typename: String = "Role",
    /**
     * role id
     */
    val id: String?,
    /**
     * role name
     */
    val name: String?,
    /**
     * role type
     */
    val type: RoleType?,
    /**
     * default or not
     */
    val defaultRole: YesOrNo?,
    /**
     * description
     */
    val description: String?,
    /**
     * status
     */
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes the nine fields in index order; enums are written as rawValue strings or null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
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
       * Nine entries at indices 0 to 8, wrapped across lines.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null), ResponseField.forInt("create",
          "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))

      /**
       * Reads into locals inside reader.run and builds the Role2 by position in declaration order.
       */
      operator fun invoke(reader: ResponseReader): Role2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = readString(RESPONSE_FIELDS[2])
        val type = readString(RESPONSE_FIELDS[3])?.let{ RoleType.safeValueOf(it) }
        val defaultRole = readString(RESPONSE_FIELDS[4])?.let{ YesOrNo.safeValueOf(it) }
        val description = readString(RESPONSE_FIELDS[5])
        val status = readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[7])
        val update = readInt(RESPONSE_FIELDS[8])
        Role2(__typename, id, name, type, defaultRole, description, status, create, update)
      }

      /**
       * Ward reads its roles through this mapper with map, which ends in invoke.
       */
      fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  /**
   * A Me user's role, without menus. Me's list type declares its elements non-null, and its invoke
   * asserts each one.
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
     * Writes the nine fields in index order; enums are written as rawValue strings or null.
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
       * Nine entries at indices 0 to 8; only __typename is non-optional.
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
       * Declared before invoke; the lambda only calls invoke when the mapper runs.
       */
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      /**
       * Passes the reads by position, so their order has to follow the declaration order. The
       * three enums go through safeValueOf only when non-null.
       */
      operator fun invoke(reader: ResponseReader): Role3 = Role3(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])?.let {
          RoleType.safeValueOf(
            it
          )
        },
        reader.readString(RESPONSE_FIELDS[4])?.let {
          YesOrNo.safeValueOf(
            it
          )
        },
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readString(RESPONSE_FIELDS[6])?.let {
          NormalStatus.safeValueOf(
            it
          )
        },
        reader.readInt(RESPONSE_FIELDS[7]),
        reader.readInt(RESPONSE_FIELDS[8])
      )
    }
  }

  /**
   * A Contacter's role, without menus. It overrides toString, equals and hashCode by hand over its
   * nine properties, matching what a data class would generate.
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
     * Lists every property as name=value in declaration order, with null shown as null.
     */
    override fun toString(): String {
      return "Role4(__typename=$__typename, id=$id, name=$name, type=$type, " +
          "defaultRole=$defaultRole, description=$description, status=$status, create=$create, " +
          "update=$update)"
    }

    /**
     * Compares the nine properties with null-safe ==, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Role4) {
        return false
      }
      // The && chain stops at the first mismatch, so later properties are not compared once one
      // differs.
      return __typename == other.__typename && id == other.id && name == other.name &&
          type == other.type && defaultRole == other.defaultRole && description == other.description
          && status == other.status && create == other.create && update == other.update
    }

    /**
     * Worked case: __typename "Role" hashes to 2552982. With id null the next step gives 31 times
     * 2552982 plus 0, which is 79142442. With name null the step after gives 2453415702, which
     * wraps to -1841551594 in Int arithmetic, so negative hashes are normal here.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (defaultRole?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    /**
     * Writes the nine fields in index order; enums are written as rawValue strings or null.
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
       * Nine entries at indices 0 to 8; only __typename is non-optional.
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
       * Reads into locals and builds by position; only __typename is asserted.
       */
      operator fun invoke(reader: ResponseReader): Role4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role4(__typename, id, name, type, defaultRole, description, status, create, update)
      }

      /**
       * Mapper form of invoke; Contacter reads roles through Role4(reader), which calls invoke
       * directly.
       */
      fun Mapper(): ResponseFieldMapper<Role4> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

    /**
     * The token object at the root of the reply. Its __typename defaults to "Token", and token is
     * the one non-null field besides __typename. It links the user, app and w360 subtrees, any of
     * which may be null.
     */
    data class SignInWithEmailOrPhone(
        val __typename: String = "Token",
        val id: String?,
        val token: String,
        val refreshToken: String?,
        val issueDate: Int?,
        val expireDate: Int?,
        val user: User?,
        val app: App?,
        val valid: Boolean?,
        val w360: W360?
    ) {
        /**
         * Writes the ten fields in index order. user, app and w360 delegate to their own
         * marshallers, writing null where an object is absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@SignInWithEmailOrPhone.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@SignInWithEmailOrPhone.id)
                writer.writeString(RESPONSE_FIELDS[2], this@SignInWithEmailOrPhone.token)
                writer.writeString(RESPONSE_FIELDS[3], this@SignInWithEmailOrPhone.refreshToken)
                writer.writeInt(RESPONSE_FIELDS[4], this@SignInWithEmailOrPhone.issueDate)
                writer.writeInt(RESPONSE_FIELDS[5], this@SignInWithEmailOrPhone.expireDate)
                writer.writeObject(RESPONSE_FIELDS[6], this@SignInWithEmailOrPhone.user?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], this@SignInWithEmailOrPhone.app?.marshaller())
                // valid goes through writeBoolean; a null value is written as null.
                writer.writeBoolean(RESPONSE_FIELDS[8], this@SignInWithEmailOrPhone.valid)
                writer.writeObject(RESPONSE_FIELDS[9], this@SignInWithEmailOrPhone.w360?.marshaller())
            }
        }

        companion object {
            /**
             * Ten entries at indices 0 to 9. __typename and token are the two built with optional
             * = false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, true, null),
                ResponseField.forInt("issueDate", "issueDate", null, true, null),
                ResponseField.forInt("expireDate", "expireDate", null, true, null),
                ResponseField.forObject("user", "user", null, true, null),
                ResponseField.forObject("app", "app", null, true, null),
                ResponseField.forBoolean("valid", "valid", null, true, null),
                ResponseField.forObject("w360", "w360", null, true, null)
            )

            /**
             * Builds with named arguments in index order. A null token throws through !!, so a
             * reply without a token yields no Data at all rather than a token object without one.
             */
            operator fun invoke(reader: ResponseReader): SignInWithEmailOrPhone {
                return SignInWithEmailOrPhone(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    token = reader.readString(RESPONSE_FIELDS[2])!!,
                    refreshToken = reader.readString(RESPONSE_FIELDS[3]),
                    issueDate = reader.readInt(RESPONSE_FIELDS[4]),
                    expireDate = reader.readInt(RESPONSE_FIELDS[5]),
                    user = reader.readObject<User>(RESPONSE_FIELDS[6]) { reader -> User(reader) },
                    app = reader.readObject<App>(RESPONSE_FIELDS[7]) { reader -> App(reader) },
                    valid = reader.readBoolean(RESPONSE_FIELDS[8]),
                    w360 = reader.readObject<W360>(RESPONSE_FIELDS[9]) { reader -> W360(reader) }
                )
            }

            /**
             * Mapper form of invoke; Data reads this object through
             * SignInWithEmailOrPhone(reader), which calls invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<SignInWithEmailOrPhone> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Details of a file's thumbnail, typed FileInfo, with the same seven fields as Orig; it only
     * appears under the top-level user's File.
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
        companion object {
            /**
             * Seven entries at indices 0 to 6; only __typename is non-optional.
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
             * Thumbnail(it) resolves to the companion invoke, because the constructor takes seven
             * arguments.
             */
            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper {
               Thumbnail(it)
            }

            /**
             * Builds with named arguments in index order; only __typename is asserted.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail {
                return Thumbnail(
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

        /**
         * Writes the seven fields in index order using the lambda's implicit it as the writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], path)
                it.writeString(RESPONSE_FIELDS[2], urlPath)
                it.writeString(RESPONSE_FIELDS[3], urlPathS3)
                it.writeInt(RESPONSE_FIELDS[4], size)
                it.writeInt(RESPONSE_FIELDS[5], width)
                it.writeInt(RESPONSE_FIELDS[6], height)
            }
        }
    }

  /**
   * The signed-in user, the largest subtree of the reply. Its file is a File with orig and
   * thumbnail, its roles carry menus, its children carry guardian and ward users, and its contacts
   * are Contact2 with me and contacter users. Only __typename is non-null, and list elements may
   * be null.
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
    val roles: List<Role?>?,
    val children: List<Child?>?,
    val contacts: List<Contact2?>?
  ) {
    /**
     * Starts from the __typename hash, then for each later property multiplies by 31 and adds that
     * property's hash, or 0 for null. The generated equals covers the same 38 properties, so equal
     * users hash alike.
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
     * Writes the 38 fields in index order; nested objects and list items write through their own
     * marshallers.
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
        // Each list item writes as a nested object, or as null when the item is null; a null list
        // skips the loop.
        writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[36], children) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[37], contacts) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      }
    }
    companion object {
            /**
             * Thirty-eight entries at indices 0 to 37, the same layout as Ward, Me and Contacter,
             * with CustomType.JSON for extra at 29.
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
       * Mapper form of invoke; Data's tree reaches users through SignInWithEmailOrPhone.invoke,
       * which calls User(reader) directly.
       */
      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }
      /**
       * Builds the User by position in one expression, so the 38 reads have to stay in declaration
       * order; a swap between two same-typed properties would compile and misplace data. Only
       * __typename is asserted, and the nested readers below are written as anonymous objects
       * rather than lambdas, with the same effect.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5])?.let { Gender.safeValueOf(it) }, reader.readInt(RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readString(RESPONSE_FIELDS[9]), reader.readString(RESPONSE_FIELDS[10]), reader.readString(RESPONSE_FIELDS[11]), reader.readString(RESPONSE_FIELDS[12]), reader.readString(RESPONSE_FIELDS[13]), reader.readString(RESPONSE_FIELDS[14]), reader.readString(RESPONSE_FIELDS[15]), reader.readString(RESPONSE_FIELDS[16]), reader.readString(RESPONSE_FIELDS[17]), reader.readString(RESPONSE_FIELDS[18]), reader.readString(RESPONSE_FIELDS[19]), reader.readString(RESPONSE_FIELDS[20]), reader.readString(RESPONSE_FIELDS[21]), reader.readString(RESPONSE_FIELDS[22])?.let { YesOrNo.safeValueOf(it) }, reader.readString(RESPONSE_FIELDS[23]), reader.readString(RESPONSE_FIELDS[24])?.let { FullStatus.safeValueOf(it) }, reader.readObject<File>(RESPONSE_FIELDS[25], object : ResponseReader.ObjectReader<File> {
          // Reads the nested file through File.invoke; readObject skips this when the field is
          // null.
          override fun read(reader: ResponseReader): File {
            return File.invoke(reader)
          }
        }), reader.readInt(RESPONSE_FIELDS[26]), reader.readInt(RESPONSE_FIELDS[27]), reader.readInt(RESPONSE_FIELDS[28]), reader.readCustomType<Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[30]), reader.readInt(RESPONSE_FIELDS[31]), reader.readInt(RESPONSE_FIELDS[32]), reader.readInt(RESPONSE_FIELDS[33]), reader.readInt(RESPONSE_FIELDS[34]), reader.readList<Role>(RESPONSE_FIELDS[35], object : ResponseReader.ListReader<Role> {
          // Each list element is read as a Role object through Role.invoke. The list keeps
          // nullable elements, matching List<Role?>?.
          override fun read(reader: ResponseReader.ListItemReader): Role {
            return reader.readObject(object : ResponseReader.ObjectReader<Role> {
              override fun read(reader: ResponseReader): Role {
                return Role.invoke(reader)
              }
            })
          }
        }), reader.readList<Child>(RESPONSE_FIELDS[36], object : ResponseReader.ListReader<Child> {
          // Each child element is read through Child.invoke, which in turn reads that child's
          // guardian and ward users.
          override fun read(reader: ResponseReader.ListItemReader): Child {
            return reader.readObject(object : ResponseReader.ObjectReader<Child> {
              override fun read(reader: ResponseReader): Child {
                return Child.invoke(reader)
              }
            })
          }
        }), reader.readList<Contact2>(RESPONSE_FIELDS[37], object : ResponseReader.ListReader<Contact2> {
          // Each contact element is read through Contact2.invoke, which asserts that contacter and
          // file are present.
          override fun read(reader: ResponseReader.ListItemReader): Contact2 {
            return reader.readObject(object : ResponseReader.ObjectReader<Contact2> {
              override fun read(reader: ResponseReader): Contact2 {
                return Contact2.invoke(reader)
              }
            })
          }
        }))
      }
    
}
  
}

    /**
     * One entry of the app's versions list. The trailing comments name the scalar type of each
     * property; every value apart from __typename may be null.
     */
    data class Version(
        val __typename: String = "AppVersion", //"AppVersion"
        val id: String?, //"ID"
        val version: String?, //"String"
        val requireUpdate: YesOrNo?, //"Enum"
        val downloadUrl: String?, //"String"
        val description: String?, //"String"
        val create: Int?, //"Int"
        val update: Int? //"Int"
    ) {
        /**
         * Writes the eight fields in index order; requireUpdate is written as its rawValue string
         * or null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], version)
            writer.writeString(RESPONSE_FIELDS[3], requireUpdate?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], downloadUrl)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeInt(RESPONSE_FIELDS[6], create)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * Reads into locals inside reader.run; requireUpdate goes through YesOrNo.safeValueOf
             * only when non-null.
             */
            operator fun invoke(reader: ResponseReader): Version = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val version = readString(RESPONSE_FIELDS[2])
                val requireUpdate = readString(RESPONSE_FIELDS[3])?.let { YesOrNo.safeValueOf(it) }
                val downloadUrl = readString(RESPONSE_FIELDS[4])
                val description = readString(RESPONSE_FIELDS[5])
                val create = readInt(RESPONSE_FIELDS[6])
                val update = readInt(RESPONSE_FIELDS[7])
                // The fully qualified name points at the same nested Version type; the arguments
                // are passed by position in declaration order.
                SignInWithEmailOrPhoneMutation.Version(__typename, id, version, requireUpdate, downloadUrl, description, create, update)
            }

            /**
             * Eight entries at indices 0 to 7. It is declared after invoke, which only reads it
             * when called.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
             * Version(it) resolves to the companion invoke because the constructor takes eight
             * arguments.
             */
            fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { Version(it) }
        }
    }

    /**
     * The w360 block of the token reply, holding three optional strings. It is written and read
     * with plain string calls, since it has no id or enum fields.
     */
    data class W360(
        val __typename: String = "W360Auth", //"W360Auth"
        val token: String?, //"String"
        val secret: String?, //"String"
        val qid: String? //"String"
    ) {
        /**
         * Writes the four fields in index order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], token)
            writer.writeString(RESPONSE_FIELDS[2], secret)
            writer.writeString(RESPONSE_FIELDS[3], qid)
        }

        companion object {
            /**
             * Reads the four strings inside reader.run; only __typename is asserted.
             */
            operator fun invoke(reader: ResponseReader): W360 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val token = readString(RESPONSE_FIELDS[1])
                val secret = readString(RESPONSE_FIELDS[2])
                val qid = readString(RESPONSE_FIELDS[3])
                // The qualified name points at the same nested W360 type; arguments go by
                // position.
                SignInWithEmailOrPhoneMutation.W360(__typename, token, secret, qid)
            }

            /**
             * Four entries at indices 0 to 3, all strings; only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("token", "token", null, true, null), ResponseField.forString("secret", "secret", null, true, null), ResponseField.forString("qid", "qid", null, true, null))

            /**
             * W360(it) resolves to the companion invoke because the constructor takes four
             * arguments.
             */
            fun Mapper(): ResponseFieldMapper<W360> = ResponseFieldMapper { W360(it) }
        }
    }

    /**
     * A Child's ward user. It has the same profile fields as User, nesting File2, Role2, Child2
     * and Contact1. Only __typename is non-null, and list elements may be null.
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
         * Starts from the __typename hash, then for each later property multiplies by 31 and adds
         * that property's hash, or 0 for null. The generated equals covers the same properties, so
         * equal wards hash alike.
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
         * Writes the 38 fields in index order; this@Ward names the outer instance inside the
         * lambda.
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
            // Null list items write as null objects, and a null list skips the loop; children and
            // contacts below follow the same pattern.
            writer.writeList(RESPONSE_FIELDS[35], this@Ward.roles) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[36], this@Ward.children) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[37], this@Ward.contacts) { value, listItemWriter ->
                value?.forEach { it ->
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }
        companion object {
            /**
             * Thirty-eight entries at indices 0 to 37, the same layout as User, Me and Contacter.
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
             * Mapper form of invoke; Child reads wards through Ward(listItemReader), which calls
             * invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper { invoke(it) }
            /**
             * Builds with named arguments in index order. The nested file, roles, children and
             * contacts are read through each type's Mapper().map rather than invoke; both give the
             * same object, though the mapper path creates a mapper per item.
             */
            operator fun invoke(reader: ResponseReader): Ward = Ward(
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
                file = reader.readObject<File2>(RESPONSE_FIELDS[25]) { reader ->
                    File2.Mapper().map(reader)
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
                roles = reader.readList<Role2>(RESPONSE_FIELDS[35]) { reader ->
                    reader.readObject<Role2> { reader ->
                        Role2.Mapper().map(reader)
                    }
                },
                children = reader.readList<Child2>(RESPONSE_FIELDS[36]) { reader ->
                    reader.readObject<Child2> { reader ->
                        Child2.Mapper().map(reader)
                    }
                },
                contacts = reader.readList<Contact1>(RESPONSE_FIELDS[37]) { reader ->
                    reader.readObject<Contact1> { reader ->
                        Contact1.Mapper().map(reader)
                    }
                }
            )
        
}
    
}
}
