/*
 * Sends the signUpWithEmailAndPhoneV2 mutation and decodes its reply through Apollo's Kotlin
 * runtime. The outer class holds the sign-up arguments and turns those that are set into request
 * variables. It then passes itself to OperationRequestBodyComposer along with the minified
 * QUERY_DOCUMENT. parse hands the reply to SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data.invoke; from there each nested invoke reads its own fields and
 * calls the invoke of every object or list element below it, while marshaller writes the same tree
 * back. Each nested class stands for one place in the selection tree, so one GraphQL type appears
 * under several numbered names. Only companion constants are shared.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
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
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FileType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.GuardianType
import com.telvanex.xplorao2o.type.Nation
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.PremiumFlagStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.StepType
import com.telvanex.xplorao2o.type.YesOrNo
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds one sign-up request. Five arguments are required strings. The other three are Input
 * wrappers that default to Input.absent(), so a caller who names only the required ones sends no
 * emailConsent, firstName or lastName at all. Both type arguments are Data because wrapData hands
 * the parsed Data back unchanged. As a data class its copy() gives a new request with one argument
 * changed. equals and hashCode below are written out over the same eight constructor properties,
 * so requests with equal arguments compare equal.
 */
data class SignUpWithEmailAndPhoneV2Mutation(
  val countryPhoneCode: String,
  val emailAddress: String,
  val emailConsent: Input<Int> = Input.absent(),
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val name: String,
  val password: String,
  val phoneNumber: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the variables as a map keyed by the $-names declared in QUERY_DOCUMENT. The five
    // required arguments are always put in. An Input argument goes in only when defined, so
    // Input.absent() leaves the key out entirely, while a defined Input holding null adds the key
    // with a null value. Example: firstName = Input.fromNullable("Ann") with the other two left
    // absent yields six keys, the five required ones plus firstName.
    override fun valueMap(): Map<String, Any?> {
      // mutableMapOf keeps insertion order, so the keys come out in the same order the variables
      // are declared in the document: required ones first, then the optional trio, then the
      // remaining required ones.
      val result = mutableMapOf<String, Any?>()
      result["countryPhoneCode"] = countryPhoneCode
      result["emailAddress"] = emailAddress
      // The argument is declared Int in QUERY_DOCUMENT, which matches the Input<Int> type here and
      // the writeInt call in marshaller. The user object in the reply carries its own emailConsent
      // field, which is read as a String; it is a separate value.
      if (emailConsent.defined) {
        result["emailConsent"] = emailConsent.value
      }
      if (firstName.defined) {
        result["firstName"] = firstName.value
      }
      if (lastName.defined) {
        result["lastName"] = lastName.value
      }
      result["name"] = name
      result["password"] = password
      result["phoneNumber"] = phoneNumber
      return result
    }

    // Writes the same variables as valueMap, in the same order and under the same defined checks,
    // into the request body's variables object. The two must be kept in step. valueMap is what the
    // Variable entries in Data's RESPONSE_FIELDS resolve against, whereas this marshaller produces
    // what is actually sent. A variable added to only one of them would be sent but not
    // resolvable, or resolvable but never sent.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("countryPhoneCode", countryPhoneCode)
      writer.writeString("emailAddress", emailAddress)
      if (emailConsent.defined) {
        // A defined emailConsent that holds null is still written, as a JSON null under its key.
        // An absent one never reaches this line.
        writer.writeInt("emailConsent", emailConsent.value)
      }
      if (firstName.defined) {
        writer.writeString("firstName", firstName.value)
      }
      if (lastName.defined) {
        writer.writeString("lastName", lastName.value)
      }
      writer.writeString("name", name)
      writer.writeString("password", password)
      writer.writeString("phoneNumber", phoneNumber)
    }
  }

  /**
   * Folds the eight argument hashes with the multiplier 31, in constructor order, so requests that
   * equals treats as equal get the same hash. Example: if the first two hashes were 1 and 2, the
   * running value would become 31*1+2 = 33, then 31*33 plus the third hash, and so on. The Int
   * arithmetic wraps silently on overflow rather than failing.
   */
  override fun hashCode(): Int {
    var result = countryPhoneCode.hashCode()
    result = 31 * result + (emailAddress.hashCode())
    result = 31 * result + (emailConsent.hashCode())
    result = 31 * result + (firstName.hashCode())
    result = 31 * result + (lastName.hashCode())
    result = 31 * result + (name.hashCode())
    result = 31 * result + (password.hashCode())
    result = 31 * result + (phoneNumber.hashCode())
    return result
  }

  /**
   * Holds the per-operation constants: the persisted-query id, the minified document and the name
   * object. They are created once, when the companion first loads, and every request instance of
   * this class shares them.
   */
  companion object {
    /**
     * A fixed hex id that stands for QUERY_DOCUMENT when a request is sent by id instead of by
     * text. operationId() below repeats this literal rather than reading the constant, so the two
     * strings have to stay identical.
     */
    const val OPERATION_ID: String =
        "938f575711dd24a0efa8787f6363469b8efd521ade46a6b47ba90af3f6aaa65d"

    /**
     * The whole mutation text, built from string pieces and passed once through
     * QueryDocumentMinifier.minify, which collapses the indentation and line breaks so requests
     * carry a compact document. Its selection set decides which fields the server returns, and
     * each nested class below reads exactly one branch of it. __typename is requested on every
     * object, which the non-null __typename reads rely on. Adding a field here means adding the
     * matching RESPONSE_FIELDS entry, constructor property, reader line and writer line in that
     * branch's class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation" +
        " signUpWithEmailAndPhoneV2(\$countryPhoneCode: String!, \$emailAddress: String!, " +
        "\$emailConsent: Int, \$firstName: String, \$lastName: String, \$name: String!, " +
        "\$password: String!, \$phoneNumber: String!) {\n" +
        "  signUpWithEmailAndPhoneV2(countryPhoneCode: \$countryPhoneCode, " +
        "emailAddress: \$emailAddress, emailConsent: \$emailConsent, " +
        "firstName: \$firstName, lastName: \$lastName, name: \$name, " +
        "password: \$password, phoneNumber: \$phoneNumber) {\n    __typename\n" +
        "    address1\n    address2\n    avatar {\n      __typename\n" +
        "      create\n      file {\n        __typename\n        contentType\n" +
        "        create\n        description\n        extra\n        id\n" +
        "        ipaddress\n        name\n        orig {\n          __typename\n" +
        "          height\n          path\n          size\n          urlPath\n" +
        "          urlPathS3\n          width\n        }\n        " +
        "origName\n        thumbnail {\n          __typename\n" +
        "          height\n          path\n          size\n          urlPath\n" +
        "          urlPathS3\n          width\n        }\n        update\n" +
        "      }\n      id\n      listOrder\n      name\n      update\n    }\n" +
        "    birth\n    birthStr\n    changePasswordDate\n    children {\n" +
        "      __typename\n      approval\n      create\n      flag\n" +
        "      guardian {\n        __typename\n        address1\n" +
        "        address2\n        avatar {\n          __typename\n" +
        "          create\n          id\n          listOrder\n" +
        "          name\n          update\n        }\n        birth\n" +
        "        birthStr\n        changePasswordDate\n        city\n" +
        "        contacts {\n          __typename\n          create\n" +
        "          extra\n          id\n          listOrder\n" +
        "          name\n          phoneNumber\n          update\n        }\n" +
        "        countryCode\n        countryPhoneCode\n        create\n" +
        "        currentStep\n        description\n        emailAddress\n" +
        "        emailConfirm\n        emailConsent\n        extra\n" +
        "        faxNumber\n        file {\n          __typename\n" +
        "          contentType\n          create\n          description\n" +
        "          extra\n          id\n          ipaddress\n          name\n" +
        "          origName\n          update\n        }\n        " +
        "firstName\n        gender\n        height\n        id\n" +
        "        lastLoginDate\n        lastName\n        loginFailCount\n" +
        "        mobilePhoneNumber\n        mobilePhoneNumberInternational\n" +
        "        mobilePhoneNumberNational\n        name\n" +
        "        nickname\n        phoneNumber\n        premiumFlags {\n" +
        "          __typename\n          canManageSubscription\n" +
        "          goLearn\n          hasMppSubscription\n" +
        "          hideMpp\n          isPodcastAvailable\n" +
        "          isPremiumAvailable\n          mppOwner\n" +
        "          oldUser\n          purchasedBy\n        }\n" +
        "        roles {\n          __typename\n          create\n" +
        "          defaultRole\n          description\n          id\n" +
        "          name\n          status\n          type\n          update\n" +
        "        }\n        status\n        stepsInfo {\n" +
        "          __typename\n          dailyStepsGoal\n          todaysSteps\n" +
        "          totalSteps\n        }\n        totalStep\n        update\n" +
        "        userId\n        weight\n        xcoin\n        zipCode\n" +
        "      }\n      id\n      listOrder\n      premiumFlags {\n" +
        "        __typename\n        canManageSubscription\n        goLearn\n" +
        "        hasMppSubscription\n        hideMpp\n        isPodcastAvailable\n" +
        "        isPremiumAvailable\n        mppOwner\n        oldUser\n" +
        "        purchasedBy\n      }\n      ward {\n        __typename\n" +
        "        address1\n        address2\n        avatar {\n" +
        "          __typename\n          create\n          id\n" +
        "          listOrder\n          name\n          update\n        }\n" +
        "        birth\n        birthStr\n        changePasswordDate\n" +
        "        children {\n          __typename\n          approval\n" +
        "          create\n          flag\n          id\n" +
        "          listOrder\n        }\n        city\n        contacts {\n" +
        "          __typename\n          create\n          extra\n" +
        "          id\n          listOrder\n          name\n" +
        "          phoneNumber\n          update\n        }\n" +
        "        countryCode\n        countryPhoneCode\n        create\n" +
        "        currentStep\n        description\n        emailAddress\n" +
        "        emailConfirm\n        emailConsent\n        extra\n" +
        "        faxNumber\n        file {\n          __typename\n" +
        "          contentType\n          create\n          description\n" +
        "          extra\n          id\n          ipaddress\n          name\n" +
        "          origName\n          update\n        }\n        " +
        "firstName\n        gender\n        height\n        id\n" +
        "        lastLoginDate\n        lastName\n        loginFailCount\n" +
        "        mobilePhoneNumber\n        mobilePhoneNumberInternational\n" +
        "        mobilePhoneNumberNational\n        name\n" +
        "        nickname\n        phoneNumber\n        premiumFlags {\n" +
        "          __typename\n          canManageSubscription\n" +
        "          goLearn\n          hasMppSubscription\n" +
        "          hideMpp\n          isPodcastAvailable\n" +
        "          isPremiumAvailable\n          mppOwner\n" +
        "          oldUser\n          purchasedBy\n        }\n" +
        "        roles {\n          __typename\n          create\n" +
        "          defaultRole\n          description\n          id\n" +
        "          name\n          status\n          type\n          update\n" +
        "        }\n        status\n        stepsInfo {\n" +
        "          __typename\n          dailyStepsGoal\n          todaysSteps\n" +
        "          totalSteps\n        }\n        totalStep\n        update\n" +
        "        userId\n        weight\n        xcoin\n        zipCode\n" +
        "      }\n    }\n    city\n    contacts {\n      __typename\n" +
        "      contacter {\n        __typename\n        address1\n" +
        "        address2\n        avatar {\n          __typename\n" +
        "          create\n          id\n          listOrder\n" +
        "          name\n          update\n        }\n        birth\n" +
        "        birthStr\n        changePasswordDate\n        children {\n" +
        "          __typename\n          approval\n          create\n" +
        "          flag\n          id\n          listOrder\n        }\n" +
        "        city\n        countryCode\n        countryPhoneCode\n" +
        "        create\n        currentStep\n        description\n" +
        "        emailAddress\n        emailConfirm\n        emailConsent\n" +
        "        extra\n        faxNumber\n        file {\n" +
        "          __typename\n          contentType\n          create\n" +
        "          description\n          extra\n          id\n" +
        "          ipaddress\n          name\n          origName\n" +
        "          update\n        }\n        firstName\n        gender\n" +
        "        height\n        id\n        lastLoginDate\n" +
        "        lastName\n        loginFailCount\n        mobilePhoneNumber\n" +
        "        mobilePhoneNumberInternational\n" +
        "        mobilePhoneNumberNational\n        name\n" +
        "        nickname\n        phoneNumber\n        premiumFlags {\n" +
        "          __typename\n          canManageSubscription\n" +
        "          goLearn\n          hasMppSubscription\n" +
        "          hideMpp\n          isPodcastAvailable\n" +
        "          isPremiumAvailable\n          mppOwner\n" +
        "          oldUser\n          purchasedBy\n        }\n" +
        "        roles {\n          __typename\n          create\n" +
        "          defaultRole\n          description\n          id\n" +
        "          name\n          status\n          type\n          update\n" +
        "        }\n        status\n        stepsInfo {\n" +
        "          __typename\n          dailyStepsGoal\n          todaysSteps\n" +
        "          totalSteps\n        }\n        totalStep\n        update\n" +
        "        userId\n        weight\n        xcoin\n        zipCode\n" +
        "      }\n      create\n      extra\n      file {\n" +
        "        __typename\n        contentType\n        create\n" +
        "        description\n        extra\n        id\n        ipaddress\n" +
        "        name\n        orig {\n          __typename\n" +
        "          height\n          path\n          size\n          urlPath\n" +
        "          urlPathS3\n          width\n        }\n        " +
        "origName\n        thumbnail {\n          __typename\n" +
        "          height\n          path\n          size\n          urlPath\n" +
        "          urlPathS3\n          width\n        }\n        update\n" +
        "      }\n      id\n      listOrder\n      me {\n        __typename\n" +
        "        address1\n        address2\n        avatar {\n" +
        "          __typename\n          create\n          id\n          listOrder\n" +
        "          name\n          update\n        }\n        birth\n" +
        "        birthStr\n        changePasswordDate\n        children {\n" +
        "          __typename\n          approval\n          create\n" +
        "          flag\n          id\n          listOrder\n        }\n" +
        "        city\n        contacts {\n          __typename\n          create\n" +
        "          extra\n          id\n          listOrder\n" +
        "          name\n          phoneNumber\n          update\n        }\n" +
        "        countryCode\n        countryPhoneCode\n        create\n" +
        "        currentStep\n        description\n        emailAddress\n" +
        "        emailConfirm\n        emailConsent\n        extra\n" +
        "        faxNumber\n        file {\n          __typename\n" +
        "          contentType\n          create\n          description\n" +
        "          extra\n          id\n          ipaddress\n" +
        "          name\n          origName\n          update\n        }\n" +
        "        firstName\n        gender\n        height\n        id\n" +
        "        lastLoginDate\n        lastName\n        loginFailCount\n" +
        "        mobilePhoneNumber\n        mobilePhoneNumberInternational\n" +
        "        mobilePhoneNumberNational\n        name\n        nickname\n" +
        "        phoneNumber\n        premiumFlags {\n          __typename\n" +
        "          canManageSubscription\n          goLearn\n" +
        "          hasMppSubscription\n          hideMpp\n" +
        "          isPodcastAvailable\n          isPremiumAvailable\n" +
        "          mppOwner\n          oldUser\n          purchasedBy\n" +
        "        }\n        roles {\n          __typename\n" +
        "          create\n          defaultRole\n          description\n" +
        "          id\n          name\n          status\n" +
        "          type\n          update\n        }\n" +
        "        status\n        stepsInfo {\n          __typename\n" +
        "          dailyStepsGoal\n          todaysSteps\n          totalSteps\n" +
        "        }\n        totalStep\n        update\n" +
        "        userId\n        weight\n        xcoin\n        zipCode\n" +
        "      }\n      name\n      phoneNumber\n      update\n    }\n" +
        "    countryCode\n    countryPhoneCode\n    create\n    currentStep\n" +
        "    description\n    emailAddress\n    emailConfirm\n    emailConsent\n" +
        "    extra\n    faxNumber\n    file {\n      __typename\n" +
        "      contentType\n      create\n      description\n" +
        "      extra\n      id\n      ipaddress\n      name\n" +
        "      orig {\n        __typename\n        height\n        path\n" +
        "        size\n        urlPath\n        urlPathS3\n        width\n" +
        "      }\n      origName\n      thumbnail {\n        __typename\n" +
        "        height\n        path\n        size\n        urlPath\n" +
        "        urlPathS3\n        width\n      }\n      update\n    }\n" +
        "    firstName\n    gender\n    height\n    id\n    lastLoginDate\n" +
        "    lastName\n    loginFailCount\n    mobilePhoneNumber\n" +
        "    mobilePhoneNumberInternational\n    mobilePhoneNumberNational\n" +
        "    name\n    nickname\n    phoneNumber\n    premiumFlags {\n" +
        "      __typename\n      canManageSubscription\n      goLearn\n" +
        "      hasMppSubscription\n      hideMpp\n      isPodcastAvailable\n" +
        "      isPremiumAvailable\n      mppOwner\n      oldUser\n      purchasedBy\n" +
        "    }\n    roles {\n      __typename\n      create\n      defaultRole\n" +
        "      description\n      id\n      menus {\n        __typename\n" +
        "        create\n        id\n        listOrder\n        menuId\n" +
        "        name\n        status\n        system\n        update\n        url\n" +
        "      }\n      name\n      status\n      type\n      update\n    }\n" +
        "    status\n    stepsInfo {\n      __typename\n      dailyStepsGoal\n" +
        "      todaysSteps\n      totalSteps\n    }\n    totalStep\n" +
        "    update\n    userId\n    weight\n    xcoin\n    zipCode\n  }\n}")

    /**
     * The name object returned by name(). It reports the same operation name that follows the
     * mutation keyword in QUERY_DOCUMENT, and a single instance serves every request.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhoneV2"
    }
  }

  /**
   * Builds the HTTP body with the default scalar adapters, automatic persisted queries off and the
   * document text included. The server therefore receives the full query plus the variables
   * written by the marshaller above. The next two overloads differ only in which of these three
   * settings the caller chooses.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Same body as the no-argument overload, but uses the caller's scalar adapters instead of
   * ScalarTypeAdapters.DEFAULT. Persisted queries stay off and the document text is always
   * included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller set both flags. With autoPersistQueries true, the body also carries the
   * operation id as the persisted-query hash. With withQueryDocument false, the document text is
   * left out, so the server has to know the query by that id alone.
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
   * Parses a reply with the default scalar adapters. All four parse overloads end in
   * SimpleOperationResponseParser, which reads the JSON and calls responseFieldMapper to build
   * Data. The CustomType.ID and CustomType.JSON fields in the nested classes are decoded by
   * whichever adapters reach that call.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies byteString into a new okio Buffer, which is itself a BufferedSource, so the reply goes
   * down the source-based path above. The ByteString is immutable and stays as it was.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun toString(): String = "SignUpWithEmailAndPhoneV2Mutation(countryPhoneCode=" +
      "$countryPhoneCode, emailAddress=$emailAddress, emailConsent=$emailConsent, " +
      "firstName=$firstName, lastName=$lastName, name=$name, password=$password, " +
      "phoneNumber=$phoneNumber)"

  /**
   * Data is both the operation's raw data type and its result type, so the parsed value passes
   * through as it is, including null when the reply held no data.
   */
  override fun wrapData(data: Data?): Data? = data

    /**
     * Compares the same eight arguments that hashCode combines, which keeps the two consistent.
     * The variables object and the companion constants play no part. Anything that is not this
     * mutation class returns false at the is-check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpWithEmailAndPhoneV2Mutation) return false

        if (countryPhoneCode != other.countryPhoneCode) return false
        if (emailAddress != other.emailAddress) return false
        if (emailConsent != other.emailConsent) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (name != other.name) return false
        if (password != other.password) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the literal equal to OPERATION_ID. composeRequestBody sends this value as the hash
     * when automatic persisted queries are switched on.
     */
    override fun operationId(): String {
        return "938f575711dd24a0efa8787f6363469b8efd521ade46a6b47ba90af3f6aaa65d"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the single variables object held by this instance; it does not build a new one per
     * call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The entry point from the parser into the nested classes. The mapper it returns calls
     * Data.invoke on the root reader, and Data reads signUpWithEmailAndPhoneV2 and everything
     * beneath it. Each call creates a new mapper object, but the mapper holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * The avatar of the newly signed-up user, the top-level avatar in the selection. Unlike the
     * other Avatar classes it carries a nested file, because only this branch of the document
     * selects avatar with file inside it. id is non-null, which matches the false optional flag of
     * its ResponseField and the !! on read.
     */
    data class Avatar(
        val __typename: String = "Avatar",
        val create: Int?,
        val file: File?,
        val id: String,
        val listOrder: Int?,
        val name: String?,
        val update: Int?
    ) {
        /**
         * Writes the fields back in RESPONSE_FIELDS order, so each index used here must point at
         * the entry for the property it writes. A null file passes a null marshaller to
         * writeObject instead of being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.create)
                writer.writeObject(RESPONSE_FIELDS[2], this.file?.marshaller())
                // id is a CustomType.ID field, so it goes through writeCustom and the scalar
                // adapters rather than writeString. The cast is needed because RESPONSE_FIELDS is
                // typed as plain ResponseField, while writeCustom takes the CustomTypeField
                // subtype that forCustomType returns.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[4], this.listOrder)
                writer.writeString(RESPONSE_FIELDS[5], this.name)
                writer.writeInt(RESPONSE_FIELDS[6], this.update)
            }
        }

        companion object {
            /**
             * The order of this array fixes every index used in marshaller and invoke: 0
             * __typename, 1 create, 2 file, 3 id, 4 listOrder, 5 name, 6 update. Each entry is
             * built from (response name, field name, arguments, optional, conditions). optional
             * true means the value may be null, and here only __typename and id are false.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forObject("file", "file", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Wraps invoke as a ResponseFieldMapper for code that wants the mapper interface. The
             * parent readers in this file call invoke directly instead.
             */
            fun Mapper(): ResponseFieldMapper<Avatar> {
                return ResponseFieldMapper.invoke { Avatar(it) }
            }

            /**
             * Reads the fields from the object reader that the parent hands over for the avatar
             * key, and builds an Avatar. __typename and id carry !!, so a null in either throws
             * NullPointerException and stops the whole parse. The nested file is built by
             * File.invoke only when a file value is present; otherwise it stays null.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                return Avatar(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readObject<File>(
                        RESPONSE_FIELDS[2]
                    ) { File(it) },
                    reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readInt(RESPONSE_FIELDS[6])
                )
            }
        }
    }

    /**
     * The avatar of a child's guardian. Its selection has no file, so compared with Avatar every
     * index after create moves down by one: id is at 2 here instead of 3, and update at 5 instead
     * of 6.
     */
    data class Avatar1(
        val __typename: String = "Avatar",
        val create: Int?,
        val id: String,
        val listOrder: Int?,
        val name: String?,
        val update: Int?
    ) {
        /**
         * Writes in the same order as the companion array. A mismatched index would write a value
         * under another field's name or with another field's type, so a change to one must be made
         * to the other.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.create)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[3], this.listOrder)
                writer.writeString(RESPONSE_FIELDS[4], this.name)
                writer.writeInt(RESPONSE_FIELDS[5], this.update)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Avatar1> {
                return ResponseFieldMapper.invoke { Avatar1(it) }
            }

            /**
             * Reads in array order and passes the values positionally. As in Avatar, a null
             * __typename or id throws NullPointerException, while create, listOrder, name and
             * update may come back null.
             */
            operator fun invoke(reader: ResponseReader): Avatar1 {
                return Avatar1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1]),
                    reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readInt(RESPONSE_FIELDS[5])
                )
            }
        }
    }

    /**
     * The avatar of a child's ward. It has the same six fields as Avatar1 and Avatar3, but this
     * class writes equals, hashCode and toString out by hand. They cover the same properties a
     * data class would use, so they behave the same as the data-class versions.
     */
    data class Avatar2(
        val __typename: String = "Avatar",
        val create: Int?,
        /**
         * The ID of the object
         */
        val id: String,
        val listOrder: Int?,
        /**
         * The avatar name
         */
        val name: String?,
        val update: Int?
    ) {
        /**
         * Starts from the __typename hash and folds in each later property as 31 times the running
         * value plus its hash, counting null as 0. id needs no null check because its type is
         * non-null. Example: with a __typename hash h and a null create, the second step gives
         * 31*h + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + id.hashCode()
            result = 31 * result + (listOrder?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        /**
         * Builds the same text a data class would print, by concatenating each property after its
         * name.
         */
        override fun toString(): String {
            var result = ""
            result += "Avatar2(__typename=" + __typename + ", create=" + create + ", id=" + id + ", listOrder=" + listOrder + ", name=" + name + ", update=" + update + ")"
            return result
        }

        /**
         * Returns true for the same instance and false for anything that is not an Avatar2, so an
         * Avatar3 with identical values is not equal. Otherwise it compares the six properties in
         * declaration order and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2) {
                return false
            }
            val avatar2 = other
            if (__typename != avatar2.__typename) {
                return false
            }
            if (create != avatar2.create) {
                return false
            }
            if (id != avatar2.id) {
                return false
            }
            if (listOrder != avatar2.listOrder) {
                return false
            }
            if (name != avatar2.name) {
                return false
            }
            if (update != avatar2.update) {
                return false
            }
            return true
        }

        /**
         * The let on the Companion only opens a scope. The return inside it leaves marshaller with
         * an anonymous ResponseFieldMarshaller whose marshal writes the six fields through the
         * fully qualified RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            ResponseFieldMarshaller.Companion.let {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[0], __typename)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[1], create)
                        writer.writeCustom(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[3], listOrder)
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[4], name)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[5], update)
                    }
                }
            }
        }

        companion object {
            /**
             * run and let only wrap the arrayOf call. The resulting order is what marshaller and
             * invoke index into: 0 __typename, 1 create, 2 id, 3 listOrder, 4 name, 5 update.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                ResponseField.Companion.let {
                    arrayOf<ResponseField>(it.forString("__typename", "__typename", null, false, null), it.forInt("create", "create", null, true, null), it.forCustomType("id", "id", null, false, CustomType.ID, null), it.forInt("listOrder", "listOrder", null, true, null), it.forString("name", "name", null, true, null), it.forInt("update", "update", null, true, null))
                }
            }

            /**
             * Reads each field into a local first and then calls the constructor positionally, so
             * the arguments must follow the property order. Only __typename and id are forced
             * non-null.
             */
            operator fun invoke(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val create = reader.readInt(RESPONSE_FIELDS[1])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[3])
                val name = reader.readString(RESPONSE_FIELDS[4])
                val update = reader.readInt(RESPONSE_FIELDS[5])
                return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2(__typename, create, id, listOrder, name, update)
            }

            /**
             * Returns an anonymous mapper whose map delegates to invoke. It does the same as the
             * lambda form used by the other classes.
             */
            fun Mapper(): ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2> {
                ResponseFieldMapper.Companion.let {
                    return object : ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2> {
                        override fun map(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2 {
                            return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * The avatar of a contact's contacter. Field for field it matches Avatar2, but it is a class
     * of its own because it is read at another place in the selection tree, and equals rejects the
     * other class.
     */
    data class Avatar3(
        val __typename: String = "Avatar",
        val create: Int?,
        /**
         * The ID of the object
         */
        val id: String,
        val listOrder: Int?,
        /**
         * The avatar name
         */
        val name: String?,
        val update: Int?
    ) {
        /**
         * Same folding as Avatar2.hashCode, so an Avatar3 and an Avatar2 with equal values get
         * equal hashes even though equals keeps them apart.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + id.hashCode()
            result = 31 * result + (listOrder?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            var result = ""
            result += "Avatar3(__typename=" + __typename + ", create=" + create + ", id=" + id + ", listOrder=" + listOrder + ", name=" + name + ", update=" + update + ")"
            return result
        }

        /**
         * Only another Avatar3 can pass the type check. Past it, the six properties are compared
         * one by one and the first mismatch returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3) {
                return false
            }
            val avatar3 = other
            if (__typename != avatar3.__typename) {
                return false
            }
            if (create != avatar3.create) {
                return false
            }
            if (id != avatar3.id) {
                return false
            }
            if (listOrder != avatar3.listOrder) {
                return false
            }
            if (name != avatar3.name) {
                return false
            }
            if (update != avatar3.update) {
                return false
            }
            return true
        }

        fun marshaller(): ResponseFieldMarshaller {
            ResponseFieldMarshaller.Companion.let {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[0], __typename)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[1], create)
                        writer.writeCustom(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[3], listOrder)
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[4], name)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[5], update)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                ResponseField.Companion.let {
                    arrayOf<ResponseField>(it.forString("__typename", "__typename", null, false, null), it.forInt("create", "create", null, true, null), it.forCustomType("id", "id", null, false, CustomType.ID, null), it.forInt("listOrder", "listOrder", null, true, null), it.forString("name", "name", null, true, null), it.forInt("update", "update", null, true, null))
                }
            }

            /**
             * Reads the fields into locals in array order. create, listOrder, name and update stay
             * null when the reply has them null, and a null __typename or id throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val create = reader.readInt(RESPONSE_FIELDS[1])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[3])
                val name = reader.readString(RESPONSE_FIELDS[4])
                val update = reader.readInt(RESPONSE_FIELDS[5])
                return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3(__typename, create, id, listOrder, name, update)
            }

            fun Mapper(): ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3> {
                ResponseFieldMapper.Companion.let {
                    return object : ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3> {
                        override fun map(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3 {
                            return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.invoke(reader)
                        }
                    }
                }
            }
        }
    }

  /**
   * The avatar of the me user inside a contact. Its indexes match Avatar1 through Avatar3, with id
   * at 2. The trailing comma after update is allowed in Kotlin parameter lists and changes
   * nothing.
   */
  data class Avatar4(
    val __typename: String = "Avatar",
    val create: Int?,
    val id: String,
    val listOrder: Int?,
    val name: String?,
    val update: Int?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], create)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[3], listOrder)
      writer.writeString(RESPONSE_FIELDS[4], name)
      writer.writeInt(RESPONSE_FIELDS[5], update)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Builds Avatar4 with named arguments, so each value lands on the property of the same name
       * even if the constructor's parameter order changes. The reads themselves still run in array
       * order.
       */
      operator fun invoke(reader: ResponseReader): Avatar4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val create = reader.readInt(RESPONSE_FIELDS[1])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[3])
        val name = reader.readString(RESPONSE_FIELDS[4])
        val update = reader.readInt(RESPONSE_FIELDS[5])
        return Avatar4(
          __typename = __typename,
          create = create,
          id = id,
          listOrder = listOrder,
          name = name,
          update = update
        )
      }

      /**
       * A mapper that delegates to invoke on the companion.
       */
      fun Mapper(): ResponseFieldMapper<Avatar4> = ResponseFieldMapper { reader ->
        Avatar4.invoke(reader)
      }
    }
  }

  /**
   * One entry of the new user's children list. Only this Child variant selects nested guardian,
   * premiumFlags and ward objects; Child1 to Child3, further down the tree, stop at scalar fields.
   * approval and flag are held as the enum types Approval and GuardianType.
   */
  data class Child(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val guardian: Guardian?,
    val id: String,
    val listOrder: Int?,
    val premiumFlags: PremiumFlags1?,
    val ward: Ward?,
  ) {
    /**
     * Writes enum fields out as strings through rawValue, the reverse of the safeValueOf call in
     * invoke; a null enum is written as null. The three nested objects are written by their own
     * marshallers, so the guardian and ward subtrees are written recursively.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], guardian?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[6], listOrder)
      writer.writeObject(RESPONSE_FIELDS[7], premiumFlags?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], ward?.marshaller())
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 approval, 2 create, 3 flag, 4 guardian, 5 id, 6 listOrder, 7
       * premiumFlags, 8 ward. approval and flag are declared with forEnum, so they are carried as
       * strings in the JSON.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forObject("guardian", "guardian", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forObject("ward", "ward", null, true, null)
      )

      /**
       * Reads the flat fields, then hands the nested readers for guardian, premiumFlags and ward
       * to Guardian.invoke, PremiumFlags1.invoke and Ward.invoke, and assembles the Child with
       * named arguments. Only __typename and id are forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Child {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The string is passed to Approval.safeValueOf only when present. A null approval in the
        // reply skips the let block and stays null without the conversion being called.
        val approval = reader.readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[2])
        val flag = reader.readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        // The nested reader given to the lambda is scoped to the guardian object, so
        // Guardian.invoke looks up its field names inside that object and not inside the child.
        val guardian = reader.readObject<Guardian>(RESPONSE_FIELDS[4]) { reader ->
          Guardian(reader)
        }
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as
            ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[6])
        val premiumFlags = reader.readObject<PremiumFlags1>(RESPONSE_FIELDS[7]) { reader ->
          PremiumFlags1(reader)
        }
        // Read like guardian: a child whose ward is null in the reply gets a null ward, and
        // Ward.invoke is not called for it.
        val ward = reader.readObject<Ward>(RESPONSE_FIELDS[8]) { reader ->
          Ward(reader)
        }
        return Child(
          __typename = __typename,
          approval = approval,
          create = create,
          flag = flag,
          guardian = guardian,
          id = id,
          listOrder = listOrder,
          premiumFlags = premiumFlags,
          ward = ward
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { reader ->
        Child.invoke(reader)
      }
    }
  }

  /**
   * One entry of a ward's children list. Child2 (a contacter's children) and Child3 (the me user's
   * children) share its shape: six fields, of which only __typename and id are required. The
   * companion stands before marshaller here; Kotlin resolves companion members by name wherever
   * they are placed.
   */
  data class Child1(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val id: String,
    val listOrder: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null)
      )

      /**
       * reader.run makes the reader the receiver, so readString and the other read calls need no
       * prefix. The last expression, the constructor call, becomes the return value.
       */
      operator fun invoke(reader: ResponseReader): Child1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[2])
        val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])
        Child1(__typename, approval, create, flag, id, listOrder)
      }

      /**
       * invoke(it) resolves to the companion's own invoke, so the mapper reuses the reading code
       * above.
       */
      fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Writes approval and flag as their raw strings and id through the ID adapter at index 4. All
     * six indexes follow the companion array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
    }
  }

  /**
   * The children of a contact's contacter. It matches Child1 in fields and indexes and is kept
   * apart only because it sits under Contacter in the selection tree.
   */
  data class Child2(
    val __typename: String = "Child",
    val approval: Approval?,
    val create: Int?,
    val flag: GuardianType?,
    val id: String,
    val listOrder: Int?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("approval", "approval", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("flag", "flag", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, true, null)
      )

      /**
       * Positional constructor call: the six locals must be passed in property order, that is
       * __typename, approval, create, flag, id, listOrder.
       */
      operator fun invoke(reader: ResponseReader): Child2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
        val create = readInt(RESPONSE_FIELDS[2])
        val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
        val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[5])
        Child2(__typename, approval, create, flag, id, listOrder)
      }

      fun Mapper(): ResponseFieldMapper<Child2> = ResponseFieldMapper { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], approval?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], flag?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
    }
  }

    /**
     * The children of the me user inside a contact, with the same six fields and indexes as Child1
     * and Child2.
     */
    data class Child3 (
        val __typename: String = "Child",
        val approval: Approval?,
        val create: Int?,
        val flag: GuardianType?,
        val id: String,
        val listOrder: Int?
    ) {
        /**
         * this@Child3 names the Child3 instance explicitly inside the lambda. It resolves to the
         * same properties the bare names would.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Child3.__typename)

            writer.writeString(RESPONSE_FIELDS[1], this@Child3.approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[2], this@Child3.create)

            writer.writeString(RESPONSE_FIELDS[3], this@Child3.flag?.rawValue)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Child3.id)
            writer.writeInt(RESPONSE_FIELDS[5], this@Child3.listOrder)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null)
                )

            /**
             * Reads in array order and builds with named arguments. An approval or flag string
             * goes to safeValueOf only when present.
             */
            operator fun invoke(reader: ResponseReader): Child3 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val approval = readString(RESPONSE_FIELDS[1])?.let { Approval.safeValueOf(it) }
                val create = readInt(RESPONSE_FIELDS[2])
                val flag = readString(RESPONSE_FIELDS[3])?.let { GuardianType.safeValueOf(it) }
                val id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val listOrder = readInt(RESPONSE_FIELDS[5])
                Child3(
                    __typename = __typename,
                    approval = approval,
                    create = create,
                    flag = flag,
                    id = id,
                    listOrder = listOrder
                )
            }

            fun Mapper(): ResponseFieldMapper<Child3> = ResponseFieldMapper { reader ->
                Child3.invoke(reader)
            }
        }
    }

    /**
     * One entry of a guardian's contacts list. Unlike most classes here, every field is non-null
     * both in the data class and through optional false in RESPONSE_FIELDS, so any null in the
     * reply makes invoke throw. extra is a JSON scalar held as Any.
     */
    data class Contact(
        val __typename: String = "Contact",
        val create: Int,
        val extra: Any,
        val id: String,
        val listOrder: Int,
        val name: String,
        val phoneNumber: String,
        val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], create)
            // extra is a CustomType.JSON scalar held as Any. How it is encoded on the way out
            // depends on the adapter registered for JSON.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeString(RESPONSE_FIELDS[5], name)
            writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
            writer.writeInt(RESPONSE_FIELDS[7], update)
        }

        companion object {
            /**
             * All eight entries pass false for optional. Index map: 0 __typename, 1 create, 2
             * extra, 3 id, 4 listOrder, 5 name, 6 phoneNumber, 7 update.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("create", "create", null, false, null),
                    ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                    ResponseField.forInt("update", "update", null, false, null)
                )

            /**
             * Every read ends in !!, so the first null met throws NullPointerException and the
             * parse of the whole reply fails; a contact whose phoneNumber is null is one example.
             * Some lines use the explicit reader. prefix inside run, and both forms call the same
             * reader.
             */
            operator fun invoke(reader: ResponseReader): Contact = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val create = reader.readInt(RESPONSE_FIELDS[1])!!
                val extra = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[4])!!
                val name = readString(RESPONSE_FIELDS[5])!!
                val phoneNumber = readString(RESPONSE_FIELDS[6])!!
                val update = reader.readInt(RESPONSE_FIELDS[7])!!
                Contact(
                    __typename = __typename,
                    create = create,
                    extra = extra,
                    id = id,
                    listOrder = listOrder,
                    name = name,
                    phoneNumber = phoneNumber,
                    update = update
                )
            }

            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { reader ->
                Contact.invoke(reader)
            }
        }
    }

    /**
     * One entry of a ward's contacts, with the same eight non-null fields and the same index order
     * as Contact.
     */
    data class Contact1(
            val __typename: String = "Contact",
            val create: Int,
            val extra: Any,
            val id: String,
            val listOrder: Int,
            val name: String,
            val phoneNumber: String,
            val update: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
                writer.writeInt(RESPONSE_FIELDS[4], listOrder)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
                writer.writeInt(RESPONSE_FIELDS[7], update)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("create", "create", null, false, null),
                    ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forInt("listOrder", "listOrder", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                    ResponseField.forInt("update", "update", null, false, null))

            /**
             * Passes the reads straight into the constructor. Kotlin evaluates arguments left to
             * right, so the reads run in argument order, which is also RESPONSE_FIELDS order.
             */
            operator fun invoke(reader: ResponseReader): Contact1 {
                return Contact1(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1])!!,
                        reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                        reader.readInt(RESPONSE_FIELDS[4])!!,
                        reader.readString(RESPONSE_FIELDS[5])!!,
                        reader.readString(RESPONSE_FIELDS[6])!!,
                        reader.readInt(RESPONSE_FIELDS[7])!!
                )
            }

            /**
             * Returns a mapper that calls Contact1.invoke for each reader it gets.
             */
            fun Mapper(): ResponseFieldMapper<Contact1> {
                return ResponseFieldMapper { reader ->
                    Contact1.invoke(reader)
                }
            }
        }
    }

    /**
     * One entry of the new user's contacts, and the only Contact variant with nested objects.
     * contacter and file are required; me is the single optional field, with a nullable type and
     * optional true. The nested values are held as Contacter, File4 and Me, each a separate branch
     * of the selection tree.
     */
    data class Contact2(
        val __typename: String = "Contact",
        val contacter: Contacter,
        val create: Int,
        val extra: Any,
        val file: File4,
        val id: String,
        val listOrder: Int,
        val me: Me?,
        val name: String,
        val phoneNumber: String,
        val update: Int
    ) {
        companion object {
            /**
             * Index map: 0 __typename, 1 contacter, 2 create, 3 extra, 4 file, 5 id, 6 listOrder,
             * 7 me, 8 name, 9 phoneNumber, 10 update. me at 7 is the only entry with optional
             * true.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("contacter", "contacter", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null ),
                ResponseField.forObject("file", "file", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null ),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forObject("me", "me", null, true, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            /**
             * readObject returns null for a null object without calling its block. The !! after
             * contacter and file therefore turns a missing required object into a
             * NullPointerException, while me passes through as null. Arguments are evaluated left
             * to right, which matches the array order.
             */
            operator fun invoke(reader: ResponseReader): Contact2 {
                return Contact2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Contacter.invoke(reader)
                    }!!,
                    reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                        File4.invoke(reader)
                    }!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[6])!!,
                    reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                        Me.invoke(reader)
                    },
                    reader.readString(RESPONSE_FIELDS[8])!!,
                    reader.readString(RESPONSE_FIELDS[9])!!,
                    reader.readInt(RESPONSE_FIELDS[10])!!
                )
            }

            /**
             * The bare invoke inside the lambda is the companion's invoke, so the mapper builds a
             * Contact2 from each reader.
             */
            fun Mapper(): ResponseFieldMapper<Contact2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        /**
         * contacter and file are written through their marshallers without a null check because
         * their types are non-null; me uses ?. so a null me becomes a null marshaller. The
         * semicolon after the lambda has no effect.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], contacter.marshaller())
                    writer.writeInt(RESPONSE_FIELDS[2], create)
                    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, extra)
                    writer.writeObject(RESPONSE_FIELDS[4], file.marshaller())
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
                    writer.writeInt(RESPONSE_FIELDS[6], listOrder)
                    writer.writeObject(RESPONSE_FIELDS[7], me?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[8], name)
                    writer.writeString(RESPONSE_FIELDS[9], phoneNumber)
                    writer.writeInt(RESPONSE_FIELDS[10], update)
                };
        }
    }

  /**
   * One entry of the contacts of the me user, with the same eight required fields as Contact and
   * Contact1.
   */
  data class Contact3(
      val __typename: String = "Contact",
      val create: Int,
      val extra: Any,
      val id: String,
      val listOrder: Int,
      val name: String,
      val phoneNumber: String,
      val update: Int,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], create)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, extra)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], listOrder)
      writer.writeString(RESPONSE_FIELDS[5], name)
      writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      /**
       * Reads every field into a local first, forcing each with !!, and then builds with named
       * arguments. The first null field throws before any object is created.
       */
      operator fun invoke(reader: ResponseReader): Contact3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val create = reader.readInt(RESPONSE_FIELDS[1])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)!!
        // id is read as Any, then forced and cast to String. A null throws NullPointerException at
        // the !!, and a value that the ID adapter returns as something other than a String throws
        // ClassCastException at the cast.
        val id = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!! as String
        val listOrder = reader.readInt(RESPONSE_FIELDS[4])!!
        val name = reader.readString(RESPONSE_FIELDS[5])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact3(
          __typename = __typename,
          create = create,
          extra = extra,
          id = id,
          listOrder = listOrder,
          name = name,
          phoneNumber = phoneNumber,
          update = update
        )
      }

      fun Mapper(): ResponseFieldMapper<Contact3> {
        // Contact3(reader) resolves to the companion's invoke operator, not the primary
        // constructor, because its one argument is a ResponseReader.
        return ResponseFieldMapper.invoke { reader -> Contact3(reader) }
      }
    }
  }

  /**
   * User profile information
   */
  data class Contacter(
    val __typename: kotlin.String,
    val address1: kotlin.String? = null,
    val address2: kotlin.String? = null,
    val avatar: Avatar3? = null,
    val birth: kotlin.Int? = null,
    val birthStr: kotlin.String? = null,
    val changePasswordDate: kotlin.Int? = null,
    val children: kotlin.collections.List<Child2?>? = null,
    val city: kotlin.String? = null,
    val countryCode: kotlin.String? = null,
    val countryPhoneCode: kotlin.String? = null,
    val create: kotlin.Int? = null,
    val currentStep: kotlin.Int? = null,
    val description: kotlin.String? = null,
    val emailAddress: kotlin.String? = null,
    /**
     * user email is confirmed or not
     */
    val emailConfirm: YesOrNo? = null,
    val emailConsent: kotlin.String? = null,
    val extra: kotlin.Any? = null,
    val faxNumber: kotlin.String? = null,
    val file: File3? = null,
    val firstName: kotlin.String? = null,
    val gender: Gender? = null,
    val height: kotlin.String? = null,
    /**
     * The ID of an object
     */
    val id: kotlin.String? = null,
    val lastLoginDate: kotlin.Int? = null,
    val lastName: kotlin.String? = null,
    val loginFailCount: kotlin.Int? = null,
    val mobilePhoneNumber: kotlin.String? = null,
    val mobilePhoneNumberInternational: kotlin.String? = null,
    val mobilePhoneNumberNational: kotlin.String? = null,
    val name: kotlin.String? = null,
    val nickname: kotlin.String? = null,
    val phoneNumber: kotlin.String? = null,
    /**
     * Premium info
     */
    val premiumFlags: PremiumFlags3? = null,
    val roles: kotlin.collections.List<Role2?>? = null,
    val status: FullStatus? = null,
    val stepsInfo: StepsInfo2? = null,
    val totalStep: kotlin.Int? = null,
    val update: kotlin.Int? = null,
    val userId: kotlin.String? = null,
    val weight: kotlin.String? = null,
    val xcoin: kotlin.Int? = null,
    val zipCode: kotlin.String? = null
  ) {
    // Writes the 43 fields of a contacter, the user on the other side of a contact, in array
    // order. The two list fields use writeList with a lambda that walks the items and writes each
    // through its own marshaller, passing a null marshaller for a null item. value?.forEach does
    // nothing when the list itself is null.
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], address1)
        writer.writeString(RESPONSE_FIELDS[2], address2)
        writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[4], birth)
        writer.writeString(RESPONSE_FIELDS[5], birthStr)
        writer.writeInt(RESPONSE_FIELDS[6], changePasswordDate)
        writer.writeList(RESPONSE_FIELDS[7], children) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[8], city)
        writer.writeString(RESPONSE_FIELDS[9], countryCode)
        writer.writeString(RESPONSE_FIELDS[10], countryPhoneCode)
        writer.writeInt(RESPONSE_FIELDS[11], create)
        writer.writeInt(RESPONSE_FIELDS[12], currentStep)
        writer.writeString(RESPONSE_FIELDS[13], description)
        writer.writeString(RESPONSE_FIELDS[14], emailAddress)
        writer.writeString(RESPONSE_FIELDS[15], emailConfirm?.rawValue)
        writer.writeString(RESPONSE_FIELDS[16], emailConsent)
        // extra is a JSON scalar, written through writeCustom with the cast to CustomTypeField.
        // Its encoding comes from the scalar adapter registered for JSON.
        writer.writeCustom(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField, extra)
        writer.writeString(RESPONSE_FIELDS[18], faxNumber)
        writer.writeObject(RESPONSE_FIELDS[19], file?.marshaller())
        writer.writeString(RESPONSE_FIELDS[20], firstName)
        writer.writeString(RESPONSE_FIELDS[21], gender?.rawValue)
        writer.writeString(RESPONSE_FIELDS[22], height)
        // The contacter's id is nullable, unlike the avatar ids; a null id is handed to
        // writeCustom as it is.
        writer.writeCustom(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[24], lastLoginDate)
        writer.writeString(RESPONSE_FIELDS[25], lastName)
        writer.writeInt(RESPONSE_FIELDS[26], loginFailCount)
        writer.writeString(RESPONSE_FIELDS[27], mobilePhoneNumber)
        writer.writeString(RESPONSE_FIELDS[28], mobilePhoneNumberInternational)
        writer.writeString(RESPONSE_FIELDS[29], mobilePhoneNumberNational)
        writer.writeString(RESPONSE_FIELDS[30], name)
        writer.writeString(RESPONSE_FIELDS[31], nickname)
        writer.writeString(RESPONSE_FIELDS[32], phoneNumber)
        writer.writeObject(RESPONSE_FIELDS[33], premiumFlags?.marshaller())
        writer.writeList(RESPONSE_FIELDS[34], roles) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[35], status?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[36], stepsInfo?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[37], totalStep)
        writer.writeInt(RESPONSE_FIELDS[38], update)
        writer.writeString(RESPONSE_FIELDS[39], userId)
        writer.writeString(RESPONSE_FIELDS[40], weight)
        writer.writeInt(RESPONSE_FIELDS[41], xcoin)
        writer.writeString(RESPONSE_FIELDS[42], zipCode)
      }
    }
    // Contacter has no contacts field, so from countryCode onward its indexes sit one lower than
    // those of SignUpWithEmailAndPhoneV2 and Me: countryCode is 9 here but 10 there, and zipCode
    // is 42 instead of 43. Only __typename is required; every other entry has optional true.
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("emailConsent", "emailConsent", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
        ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
            true, null),
        ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("update", "update", null, true, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null)
      )

      /**
       * Builds the Contacter with named arguments, each read in array order. Objects are read
       * through Avatar3, File3, PremiumFlags3 and StepsInfo2, list items through Child2 and Role2,
       * and enums through safeValueOf. Only __typename is forced non-null, so every other field
       * may be absent.
       */
      operator fun invoke(reader: ResponseReader): Contacter = reader.run {
        Contacter(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          address1 = readString(RESPONSE_FIELDS[1]),
          address2 = readString(RESPONSE_FIELDS[2]),
          avatar = readObject<Avatar3>(RESPONSE_FIELDS[3]) { reader ->
        Avatar3(reader)
      },
          birth = readInt(RESPONSE_FIELDS[4]),
          birthStr = readString(RESPONSE_FIELDS[5]),
          changePasswordDate = readInt(RESPONSE_FIELDS[6]),
          children = readList<Child2>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Child2> { reader ->
          Child2(reader)
        }
      },
          city = readString(RESPONSE_FIELDS[8]),
          countryCode = readString(RESPONSE_FIELDS[9]),
          countryPhoneCode = readString(RESPONSE_FIELDS[10]),
          create = readInt(RESPONSE_FIELDS[11]),
          currentStep = readInt(RESPONSE_FIELDS[12]),
          description = readString(RESPONSE_FIELDS[13]),
          emailAddress = readString(RESPONSE_FIELDS[14]),
          emailConfirm = readString(RESPONSE_FIELDS[15])?.let { YesOrNo.safeValueOf(it) },
          emailConsent = readString(RESPONSE_FIELDS[16]),
          extra = readCustomType<Any>(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField),
          faxNumber = readString(RESPONSE_FIELDS[18]),
          file = readObject<File3>(RESPONSE_FIELDS[19]) { reader ->
        File3(reader)
      },
          firstName = readString(RESPONSE_FIELDS[20]),
          gender = readString(RESPONSE_FIELDS[21])?.let { Gender.safeValueOf(it) },
          height = readString(RESPONSE_FIELDS[22]),
          id = readCustomType<String>(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField),
          lastLoginDate = readInt(RESPONSE_FIELDS[24]),
          lastName = readString(RESPONSE_FIELDS[25]),
          loginFailCount = readInt(RESPONSE_FIELDS[26]),
          mobilePhoneNumber = readString(RESPONSE_FIELDS[27]),
          mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[28]),
          mobilePhoneNumberNational = readString(RESPONSE_FIELDS[29]),
          name = readString(RESPONSE_FIELDS[30]),
          nickname = readString(RESPONSE_FIELDS[31]),
          phoneNumber = readString(RESPONSE_FIELDS[32]),
          premiumFlags = readObject<PremiumFlags3>(RESPONSE_FIELDS[33]) { reader ->
        PremiumFlags3(reader)
      },
          roles = readList<Role2>(RESPONSE_FIELDS[34]) { reader ->
        reader.readObject<Role2> { reader ->
          Role2(reader)
        }
      },
          status = readString(RESPONSE_FIELDS[35])?.let { FullStatus.safeValueOf(it) },
          stepsInfo = readObject<StepsInfo2>(RESPONSE_FIELDS[36]) { reader ->
        StepsInfo2(reader)
      },
          totalStep = readInt(RESPONSE_FIELDS[37]),
          update = readInt(RESPONSE_FIELDS[38]),
          userId = readString(RESPONSE_FIELDS[39]),
          weight = readString(RESPONSE_FIELDS[40]),
          xcoin = readInt(RESPONSE_FIELDS[41]),
          zipCode = readString(RESPONSE_FIELDS[42])
        )
      }

      /**
       * Delegates to invoke, so the mapper and the parent's direct call produce the same
       * Contacter.
       */
      fun Mapper(): ResponseFieldMapper<Contacter> = ResponseFieldMapper { invoke(it) }
    }
  
}

  /**
   * The root of the parsed reply and the Operation.Data this mutation produces. It has a single
   * nullable field holding the signed-up user, which is null when the server returns null for the
   * mutation.
   */
  data class Data(
    val signUpWithEmailAndPhoneV2: SignUpWithEmailAndPhoneV2?
  ) : Operation.Data {
    /**
     * Writes the root back under the mutation's field name. The nested user is written by its own
     * marshaller, which recurses through the whole tree.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], signUpWithEmailAndPhoneV2?.marshaller())
    }
    companion object {
      /**
       * The root field carries the call's arguments. Each argument maps to a Variable entry naming
       * the variable of the same name, which ties it to the keys valueMap produces. Renaming a
       * variable therefore means changing QUERY_DOCUMENT, valueMap, the variables marshaller and
       * this map together. The field is optional, so a null root is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signUpWithEmailAndPhoneV2", "signUpWithEmailAndPhoneV2", mapOf<String, Any>(
            "countryPhoneCode" to mapOf("kind" to "Variable", "variableName" to "countryPhoneCode"),
            "emailAddress" to mapOf("kind" to "Variable", "variableName" to "emailAddress"),
            "emailConsent" to mapOf("kind" to "Variable", "variableName" to "emailConsent"),
            "firstName" to mapOf("kind" to "Variable", "variableName" to "firstName"),
            "lastName" to mapOf("kind" to "Variable", "variableName" to "lastName"),
            "name" to mapOf("kind" to "Variable", "variableName" to "name"),
            "password" to mapOf("kind" to "Variable", "variableName" to "password"),
            "phoneNumber" to mapOf("kind" to "Variable", "variableName" to "phoneNumber")
          ), true, null)
      )

      /**
       * Reads the one root object and hands its reader to SignUpWithEmailAndPhoneV2.invoke. This
       * is the function that responseFieldMapper's mapper calls on every parse.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val signUpWithEmailAndPhoneV2 = reader.readObject<SignUpWithEmailAndPhoneV2>(RESPONSE_FIELDS[0]) { reader ->
          SignUpWithEmailAndPhoneV2(reader)
        }
        return Data(signUpWithEmailAndPhoneV2)
      }

      /**
       * Wraps Data.invoke as a mapper; responseFieldMapper builds its own equivalent lambda.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    }
  
}

    /**
     * The user object the mutation returns, that is, the whole selection under
     * signUpWithEmailAndPhoneV2. Its nested types are the first-level variants Avatar, Child,
     * Contact2, File6, PremiumFlags5, Role4 and StepsInfo4. Every field except __typename is
     * nullable, and Int fields such as create, update and lastLoginDate are kept exactly as read.
     */
    data class SignUpWithEmailAndPhoneV2(
        val __typename: String = "User",
        val address1: String?,
        val address2: String?,
        /** avatar情報 */
        val avatar: Avatar?,
        val birth: Int?,
        /** 生年月日 */
        val birthStr: String?,
        val changePasswordDate: Int?,
        /** 子供の情報 */
        val children: List<Child?>?,
        val city: String?,
        /** 連絡先情報 */
        val contacts: List<Contact2?>?,
        /** 国コード */
        val countryCode: String?,
        val countryPhoneCode: String?,
        val create: Int?,
        val currentStep: Int?,
        val description: String?,
        /** Eメールアドレス */
        val emailAddress: String?,
        val emailConfirm: YesOrNo?,
        val emailConsent: String?,
        val extra: Any?,
        val faxNumber: String?,
        /** ファイルなど */
        val file: File6?,
        val firstName: String?,
        /** 性別 */
        val gender: Gender?,
        /** 身長 */
        val height: String?,
        val id: String?,
        /** 最終ログイン日付 */
        val lastLoginDate: Int?,
        val lastName: String?,
        val loginFailCount: Int?,
        /** 携帯 */
        val mobilePhoneNumber: String?,
        val mobilePhoneNumberInternational: String?,
        /** 国内用携帯番号 */
        val mobilePhoneNumberNational: String?,
        val name: String?,
        val nickname: String?,
        /** 電話番号 */
        val phoneNumber: String?,
        val premiumFlags: PremiumFlags5?,
        val roles: List<Role4?>?,
        val status: FullStatus?,
        val stepsInfo: StepsInfo4?,
        val totalStep: Int?,
        val update: Int?,
        val userId: String?,
        /** 体重 */
        val weight: String?,
        val xcoin: Int?,
        val zipCode: String?
    ) {
        /**
         * Prints all 44 properties in declaration order, with nested objects and lists printed
         * through their own toString.
         */
        override fun toString(): String = "SignUpWithEmailAndPhoneV2(__typename=$__typename, address1=$address1, address2=$address2, avatar=$avatar, birth=$birth, birthStr=$birthStr, changePasswordDate=$changePasswordDate, children=$children, city=$city, contacts=$contacts, countryCode=$countryCode, countryPhoneCode=$countryPhoneCode, create=$create, currentStep=$currentStep, description=$description, emailAddress=$emailAddress, emailConfirm=$emailConfirm, emailConsent=$emailConsent, extra=$extra, faxNumber=$faxNumber, file=$file, firstName=$firstName, gender=$gender, height=$height, id=$id, lastLoginDate=$lastLoginDate, lastName=$lastName, loginFailCount=$loginFailCount, mobilePhoneNumber=$mobilePhoneNumber, mobilePhoneNumberInternational=$mobilePhoneNumberInternational, mobilePhoneNumberNational=$mobilePhoneNumberNational, name=$name, nickname=$nickname, phoneNumber=$phoneNumber, premiumFlags=$premiumFlags, roles=$roles, status=$status, stepsInfo=$stepsInfo, totalStep=$totalStep, update=$update, userId=$userId, weight=$weight, xcoin=$xcoin, zipCode=$zipCode)"
        /**
         * Compares all 44 properties in declaration order and returns false at the first
         * difference. Nested values compare through their own equals, so lists of Child, Contact2
         * and Role4 compare element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignUpWithEmailAndPhoneV2) return false

            if (__typename != other.__typename) return false
            if (address1 != other.address1) return false
            if (address2 != other.address2) return false
            if (avatar != other.avatar) return false
            if (birth != other.birth) return false
            if (birthStr != other.birthStr) return false
            if (changePasswordDate != other.changePasswordDate) return false
            if (children != other.children) return false
            if (city != other.city) return false
            if (contacts != other.contacts) return false
            if (countryCode != other.countryCode) return false
            if (countryPhoneCode != other.countryPhoneCode) return false
            if (create != other.create) return false
            if (currentStep != other.currentStep) return false
            if (description != other.description) return false
            if (emailAddress != other.emailAddress) return false
            if (emailConfirm != other.emailConfirm) return false
            if (emailConsent != other.emailConsent) return false
            if (extra != other.extra) return false
            if (faxNumber != other.faxNumber) return false
            if (file != other.file) return false
            if (firstName != other.firstName) return false
            if (gender != other.gender) return false
            if (height != other.height) return false
            if (id != other.id) return false
            if (lastLoginDate != other.lastLoginDate) return false
            if (lastName != other.lastName) return false
            if (loginFailCount != other.loginFailCount) return false
            if (mobilePhoneNumber != other.mobilePhoneNumber) return false
            if (mobilePhoneNumberInternational != other.mobilePhoneNumberInternational) return false
            if (mobilePhoneNumberNational != other.mobilePhoneNumberNational) return false
            if (name != other.name) return false
            if (nickname != other.nickname) return false
            if (phoneNumber != other.phoneNumber) return false
            if (premiumFlags != other.premiumFlags) return false
            if (roles != other.roles) return false
            if (status != other.status) return false
            if (stepsInfo != other.stepsInfo) return false
            if (totalStep != other.totalStep) return false
            if (update != other.update) return false
            if (userId != other.userId) return false
            if (weight != other.weight) return false
            if (xcoin != other.xcoin) return false
            if (zipCode != other.zipCode) return false

            return true
        }
    /**
     * Writes the 44 fields in the same order as the companion array. Nested objects and lists go
     * through their own marshallers, enums go out as rawValue, and id and extra go through
     * writeCustom.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SignUpWithEmailAndPhoneV2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SignUpWithEmailAndPhoneV2.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@SignUpWithEmailAndPhoneV2.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@SignUpWithEmailAndPhoneV2.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@SignUpWithEmailAndPhoneV2.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@SignUpWithEmailAndPhoneV2.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@SignUpWithEmailAndPhoneV2.changePasswordDate)
      // Inside the lambda the inner value shadows the outer list parameter. Each element is
      // written through Child.marshaller, or as a null object when the element is null.
      writer.writeList(RESPONSE_FIELDS[7], this@SignUpWithEmailAndPhoneV2.children) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[8], this@SignUpWithEmailAndPhoneV2.city)
      // contacts are written the same way, each entry through Contact2.marshaller, which in turn
      // writes its contacter, file and me.
      writer.writeList(RESPONSE_FIELDS[9], this@SignUpWithEmailAndPhoneV2.contacts) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[10], this@SignUpWithEmailAndPhoneV2.countryCode)
      writer.writeString(RESPONSE_FIELDS[11], this@SignUpWithEmailAndPhoneV2.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], this@SignUpWithEmailAndPhoneV2.create)
      writer.writeInt(RESPONSE_FIELDS[13], this@SignUpWithEmailAndPhoneV2.currentStep)
      writer.writeString(RESPONSE_FIELDS[14], this@SignUpWithEmailAndPhoneV2.description)
      writer.writeString(RESPONSE_FIELDS[15], this@SignUpWithEmailAndPhoneV2.emailAddress)
      writer.writeString(RESPONSE_FIELDS[16], this@SignUpWithEmailAndPhoneV2.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], this@SignUpWithEmailAndPhoneV2.emailConsent)
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, this@SignUpWithEmailAndPhoneV2.extra)
      writer.writeString(RESPONSE_FIELDS[19], this@SignUpWithEmailAndPhoneV2.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], this@SignUpWithEmailAndPhoneV2.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], this@SignUpWithEmailAndPhoneV2.firstName)
      writer.writeString(RESPONSE_FIELDS[22], this@SignUpWithEmailAndPhoneV2.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@SignUpWithEmailAndPhoneV2.height)
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, this@SignUpWithEmailAndPhoneV2.id)
      writer.writeInt(RESPONSE_FIELDS[25], this@SignUpWithEmailAndPhoneV2.lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], this@SignUpWithEmailAndPhoneV2.lastName)
      writer.writeInt(RESPONSE_FIELDS[27], this@SignUpWithEmailAndPhoneV2.loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], this@SignUpWithEmailAndPhoneV2.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], this@SignUpWithEmailAndPhoneV2.mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], this@SignUpWithEmailAndPhoneV2.mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], this@SignUpWithEmailAndPhoneV2.name)
      writer.writeString(RESPONSE_FIELDS[32], this@SignUpWithEmailAndPhoneV2.nickname)
      writer.writeString(RESPONSE_FIELDS[33], this@SignUpWithEmailAndPhoneV2.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], this@SignUpWithEmailAndPhoneV2.premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], this@SignUpWithEmailAndPhoneV2.roles) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[36], this@SignUpWithEmailAndPhoneV2.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], this@SignUpWithEmailAndPhoneV2.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], this@SignUpWithEmailAndPhoneV2.totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], this@SignUpWithEmailAndPhoneV2.update)
      writer.writeString(RESPONSE_FIELDS[40], this@SignUpWithEmailAndPhoneV2.userId)
      writer.writeString(RESPONSE_FIELDS[41], this@SignUpWithEmailAndPhoneV2.weight)
      writer.writeInt(RESPONSE_FIELDS[42], this@SignUpWithEmailAndPhoneV2.xcoin)
      writer.writeString(RESPONSE_FIELDS[43], this@SignUpWithEmailAndPhoneV2.zipCode)
    }

    companion object {
      /**
       * Index map highlights: contacts sits at 9, between city at 8 and countryCode at 10; extra
       * is 18 (JSON); id is 24 (ID, optional here unlike an avatar's id); premiumFlags is 34,
       * roles 35 and zipCode 43. Me and Ward use the same layout. Guardian, which has no children,
       * is shifted down by one from index 7, and Contacter, which has no contacts, from index 9.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("address1", "address1", null, true, null),
        ResponseField.forString("address2", "address2", null, true, null),
        ResponseField.forObject("avatar", "avatar", null, true, null),
        ResponseField.forInt("birth", "birth", null, true, null),
        ResponseField.forString("birthStr", "birthStr", null, true, null),
        ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("city", "city", null, true, null),
        ResponseField.forList("contacts", "contacts", null, true, null),
        ResponseField.forString("countryCode", "countryCode", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("currentStep", "currentStep", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("emailAddress", "emailAddress", null, true, null),
        ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
        ResponseField.forString("emailConsent", "emailConsent", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("faxNumber", "faxNumber", null, true, null),
        ResponseField.forObject("file", "file", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forEnum("gender", "gender", null, true, null),
        ResponseField.forString("height", "height", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
        ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
        ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null, true, null),
        ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
        ResponseField.forList("roles", "roles", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
        ResponseField.forInt("totalStep", "totalStep", null, true, null),
        ResponseField.forInt("update", "update", null, true, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forString("weight", "weight", null, true, null),
        ResponseField.forInt("xcoin", "xcoin", null, true, null),
        ResponseField.forString("zipCode", "zipCode", null, true, null)
      )

      /**
       * Reads each field in array order and builds the user with named arguments. Nested objects
       * are read only when present, list items go through Child, Contact2 and Role4, and the three
       * enums pass their strings to safeValueOf. Only __typename is forced with !!, so a null
       * there stops the parse with NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2 = reader.run {
        SignUpWithEmailAndPhoneV2(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          address1 = readString(RESPONSE_FIELDS[1]),
          address2 = readString(RESPONSE_FIELDS[2]),
          avatar = readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
        Avatar(reader)
      },
          birth = readInt(RESPONSE_FIELDS[4]),
          birthStr = readString(RESPONSE_FIELDS[5]),
          changePasswordDate = readInt(RESPONSE_FIELDS[6]),
          children = readList<Child>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Child> { reader ->
          Child(reader)
        }
      },
          city = readString(RESPONSE_FIELDS[8]),
          contacts = readList<Contact2>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<Contact2> { reader ->
          Contact2(reader)
        }
      },
          countryCode = readString(RESPONSE_FIELDS[10]),
          countryPhoneCode = readString(RESPONSE_FIELDS[11]),
          create = readInt(RESPONSE_FIELDS[12]),
          currentStep = readInt(RESPONSE_FIELDS[13]),
          description = readString(RESPONSE_FIELDS[14]),
          emailAddress = readString(RESPONSE_FIELDS[15]),
          emailConfirm = readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) },
          emailConsent = readString(RESPONSE_FIELDS[17]),
          extra = readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField),
          faxNumber = readString(RESPONSE_FIELDS[19]),
          file = readObject<File6>(RESPONSE_FIELDS[20]) { reader ->
        File6(reader)
      },
          firstName = readString(RESPONSE_FIELDS[21]),
          gender = readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) },
          height = readString(RESPONSE_FIELDS[23]),
          id = readCustomType<String>(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField),
          lastLoginDate = readInt(RESPONSE_FIELDS[25]),
          lastName = readString(RESPONSE_FIELDS[26]),
          loginFailCount = readInt(RESPONSE_FIELDS[27]),
          mobilePhoneNumber = readString(RESPONSE_FIELDS[28]),
          mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[29]),
          mobilePhoneNumberNational = readString(RESPONSE_FIELDS[30]),
          name = readString(RESPONSE_FIELDS[31]),
          nickname = readString(RESPONSE_FIELDS[32]),
          phoneNumber = readString(RESPONSE_FIELDS[33]),
          premiumFlags = readObject<PremiumFlags5>(RESPONSE_FIELDS[34]) { reader ->
        PremiumFlags5(reader)
      },
          roles = readList<Role4>(RESPONSE_FIELDS[35]) { reader ->
        reader.readObject<Role4> { reader ->
          Role4(reader)
        }
      },
          status = readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) },
          stepsInfo = readObject<StepsInfo4>(RESPONSE_FIELDS[37]) { reader ->
        StepsInfo4(reader)
      },
          totalStep = readInt(RESPONSE_FIELDS[38]),
          update = readInt(RESPONSE_FIELDS[39]),
          userId = readString(RESPONSE_FIELDS[40]),
          weight = readString(RESPONSE_FIELDS[41]),
          xcoin = readInt(RESPONSE_FIELDS[42]),
          zipCode = readString(RESPONSE_FIELDS[43])
        )
      }

      /**
       * Delegates to invoke on the companion.
       */
      fun Mapper(): ResponseFieldMapper<SignUpWithEmailAndPhoneV2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The file of the new user's avatar. It is one of the three File variants, with File4 and File6,
   * that also select orig and thumbnail image info. Only __typename is required; id is a nullable
   * ID scalar here.
   */
  data class File(
    val __typename: String = "File",
    val contentType: String?,
    val create: Int?,
    val description: String?,
    val extra: Any?,
    val id: String?,
    val ipaddress: String?,
    val name: String?,
    val orig: Orig?,
    val origName: String?,
    val thumbnail: Thumbnail?,
    val update: Int?
  ) {
    /**
     * Writes the twelve fields in array order. orig and thumbnail are written through their own
     * marshallers, or as null markers when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contentType)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], name)
      writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], origName)
      writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[11], update)
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 contentType, 2 create, 3 description, 4 extra (JSON), 5 id
       * (ID), 6 ipaddress, 7 name, 8 orig, 9 origName, 10 thumbnail, 11 update.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true,
            CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("orig", "orig", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Passes the reads positionally into the constructor. orig and thumbnail go through
       * Orig.invoke and Thumbnail.invoke only when present; everything except __typename may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): File = File(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readInt(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[6]),
        reader.readString(RESPONSE_FIELDS[7]),
        reader.readObject<Orig>(RESPONSE_FIELDS[8]) { reader ->
          Orig(reader)
        },
        reader.readString(RESPONSE_FIELDS[9]),
        reader.readObject<Thumbnail>(RESPONSE_FIELDS[10]) { reader ->
          Thumbnail(reader)
        },
        reader.readInt(RESPONSE_FIELDS[11])
      )

      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper.invoke {
        File(it)
      }
    }
  }

  /**
   * The file of a child's guardian. File1, File2, File3 and File5 select no orig or thumbnail, so
   * their indexes differ from File's after name: origName is 8 here but 9 in File, and update is 9
   * instead of 11.
   */
  data class File1(
    val __typename: String = "File",
    /**
     * 内容类型
     */
    val contentType: String?,
    val create: Int?,
    /**
     * 描述
     */
    val description: String?,
    val extra: Any?,
    /**
     * 文件id
     */
    val id: String?,
    /**
     * ip地址
     */
    val ipaddress: String?,
    /**
     * 文件名
     */
    val name: String?,
    /**
     * 原始文件名
     */
    val origName: String?,
    val update: Int?
  ) {
    /**
     * Writes the ten fields through this@File1, the enclosing instance, in array order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@File1.contentType)
      writer.writeInt(RESPONSE_FIELDS[2], this@File1.create)
      writer.writeString(RESPONSE_FIELDS[3], this@File1.description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File1.extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File1.id)
      writer.writeString(RESPONSE_FIELDS[6], this@File1.ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], this@File1.name)
      writer.writeString(RESPONSE_FIELDS[8], this@File1.origName)
      writer.writeInt(RESPONSE_FIELDS[9], this@File1.update)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON,
            null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Named arguments tie each read to its property. extra is read as Any and id as String, both
       * nullable.
       */
      operator fun invoke(reader: ResponseReader): File1 = File1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        contentType = reader.readString(RESPONSE_FIELDS[1]),
        create = reader.readInt(RESPONSE_FIELDS[2]),
        description = reader.readString(RESPONSE_FIELDS[3]),
        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
        ipaddress = reader.readString(RESPONSE_FIELDS[6]),
        name = reader.readString(RESPONSE_FIELDS[7]),
        origName = reader.readString(RESPONSE_FIELDS[8]),
        update = reader.readInt(RESPONSE_FIELDS[9])
      )

      fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { reader ->
        File1(reader)
      }
    }
  }

        /**
         * The file of a child's ward. It has the same ten fields as File1, but equals, hashCode
         * and toString are written out by hand.
         */
        data class File2(
                public val __typename: String = "File",
                public val contentType: String?,
                public val create: Int?,
                public val description: String?,
                public val extra: Any?,
                public val id: String?,
                public val ipaddress: String?,
                public val name: String?,
                public val origName: String?,
                public val update: Int?
        ) {
    /**
     * Builds the same text a data class prints, appending one piece per property with a
     * StringBuilder.
     */
    public override fun toString(): String = java.lang.StringBuilder().append("File2(__typename=$__typename, ").append("contentType=$contentType, ").append("create=$create, ").append("description=$description, ").append("extra=$extra, ").append("id=$id, ").append("ipaddress=$ipaddress, ").append("name=$name, ").append("origName=$origName, ").append("update=$update").append(")").toString()

    /**
     * Checks for the same reference first, then the type, then each field in declaration order.
     * extra, being Any, compares through its own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is File2) {
        return false
      }
      val _file2 = other
      if (__typename != _file2.__typename)
        return false
      if (contentType != _file2.contentType)
        return false
      if (create != _file2.create)
        return false
      if (description != _file2.description)
        return false
      if (extra != _file2.extra)
        return false
      if (id != _file2.id)
        return false
      if (ipaddress != _file2.ipaddress)
        return false
      if (name != _file2.name)
        return false
      if (origName != _file2.origName)
        return false
      if (update != _file2.update)
        return false
      return true
    }

    /**
     * Computes result*31 plus each hash, counting null as 0. Example: if contentType and every
     * later field are null, each step only multiplies by 31, so the result is the __typename hash
     * times 31 to the ninth power, wrapped to Int.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (contentType?.hashCode() ?: 0)
      result = result * 31 + (create?.hashCode() ?: 0)
      result = result * 31 + (description?.hashCode() ?: 0)
      result = result * 31 + (extra?.hashCode() ?: 0)
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + (ipaddress?.hashCode() ?: 0)
      result = result * 31 + (name?.hashCode() ?: 0)
      result = result * 31 + (origName?.hashCode() ?: 0)
      result = result * 31 + (update?.hashCode() ?: 0)
      return result
    }

    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contentType)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], name)
      writer.writeString(RESPONSE_FIELDS[8], origName)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * __typename is read as nullable and is only forced with !! at the constructor call. A null
       * __typename therefore throws after all ten fields have been read, not at the first read.
       */
      public operator fun invoke(reader: ResponseReader): File2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val contentType = readString(RESPONSE_FIELDS[1])
        val create = readInt(RESPONSE_FIELDS[2])
        val description = readString(RESPONSE_FIELDS[3])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = readString(RESPONSE_FIELDS[6])
        val name = readString(RESPONSE_FIELDS[7])
        val origName = readString(RESPONSE_FIELDS[8])
        val update = readInt(RESPONSE_FIELDS[9])
        File2(
          __typename = __typename!!,
          contentType = contentType,
          create = create,
          description = description,
          extra = extra,
          id = id,
          ipaddress = ipaddress,
          name = name,
          origName = origName,
          update = update
        )
      }

      /**
       * Delegates to the companion's invoke.
       */
      public fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper { invoke(it) }
    }
  }

    // A file object of the response, read from and written back through RESPONSE_FIELDS.
    data class File3(
        val __typename: String = "File",
        val contentType: String?,
        val create: Int?,
        val description: String?,
        val extra: Any?,
        val id: String?,
        val ipaddress: String?,
        val name: String?,
        val origName: String?,
        val update: Int?
    ) {
        /**
         * File3 is the file of a contact's contacter. Its array has the same ten-entry layout as
         * File1's, and invoke and marshaller below both index into it.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The type arguments of the two readCustomType calls are inferred from the property
             * types: Any? for extra and String? for id.
             */
            operator fun invoke(reader: ResponseReader): File3 {
                return File3(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    contentType = reader.readString(RESPONSE_FIELDS[1]),
                    create = reader.readInt(RESPONSE_FIELDS[2]),
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    extra = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    id = reader.readCustomType(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                    ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                    name = reader.readString(RESPONSE_FIELDS[7]),
                    origName = reader.readString(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9])
                )
            }

            /**
             * An anonymous mapper whose map calls the companion's invoke.
             */
            fun Mapper(): ResponseFieldMapper<File3> = object : ResponseFieldMapper<File3> {
                override fun map(reader: ResponseReader): File3 {
                    return invoke(reader)
                }
            }
        }

        /**
         * An anonymous ResponseFieldMarshaller whose marshal writes the ten fields. this@File3
         * reaches the outer instance, because inside the object expression a bare this would be
         * the marshaller itself.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@File3.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@File3.contentType)
                    writer.writeInt(RESPONSE_FIELDS[2], this@File3.create)
                    writer.writeString(RESPONSE_FIELDS[3], this@File3.description)
                    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File3.extra)
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File3.id)
                    writer.writeString(RESPONSE_FIELDS[6], this@File3.ipaddress)
                    writer.writeString(RESPONSE_FIELDS[7], this@File3.name)
                    writer.writeString(RESPONSE_FIELDS[8], this@File3.origName)
                    writer.writeInt(RESPONSE_FIELDS[9], this@File3.update)
                }
            }
        }

        override fun toString(): String {
            return "File3(__typename=$__typename, contentType=$contentType, create=$create, description=$description, extra=$extra, id=$id, ipaddress=$ipaddress, name=$name, origName=$origName, update=$update)"
        }
    }

  /**
   * The file attached to a contact entry (Contact2.file). It is one of the three File variants
   * with image info, here held as Orig1 and Thumbnail1. The explicit public modifiers change
   * nothing, since Kotlin members are public by default.
   */
  data class File4(
    public val __typename: String = "File",
    public val contentType: String?,
    public val create: Int?,
    public val description: String?,
    public val extra: Any?,
    public val id: String?,
    public val ipaddress: String?,
    public val name: String?,
    public val orig: Orig1?,
    public val origName: String?,
    public val thumbnail: Thumbnail1?,
    public val update: Int?
  ) {
    /**
     * Writes the twelve fields; a null orig or thumbnail is passed as a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], contentType)
        writer.writeInt(RESPONSE_FIELDS[2], create)
        writer.writeString(RESPONSE_FIELDS[3], description)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[6], ipaddress)
        writer.writeString(RESPONSE_FIELDS[7], name)
        writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
        writer.writeString(RESPONSE_FIELDS[9], origName)
        writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[11], update)
      }

    public companion object {
      /**
       * Same twelve-entry layout as File and File6: orig at 8, origName at 9, thumbnail at 10,
       * update at 11.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("contentType", "contentType", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("ipaddress", "ipaddress", null, true, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("orig", "orig", null, true, null), ResponseField.forString("origName", "origName", null, true, null), ResponseField.forObject("thumbnail", "thumbnail", null, true, null), ResponseField.forInt("update", "update", null, true, null))

      /**
       * Reads into locals, then calls the constructor positionally, so the twelve names in the
       * last line must stay in property order.
       */
      public operator fun invoke(reader: ResponseReader): File4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contentType = readString(RESPONSE_FIELDS[1])
        val create = readInt(RESPONSE_FIELDS[2])
        val description = readString(RESPONSE_FIELDS[3])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = readString(RESPONSE_FIELDS[6])
        val name = readString(RESPONSE_FIELDS[7])
        val orig = readObject<Orig1>(RESPONSE_FIELDS[8]) { reader ->
          Orig1(reader)
        }
        val origName = readString(RESPONSE_FIELDS[9])
        val thumbnail = readObject<Thumbnail1>(RESPONSE_FIELDS[10]) { reader ->
          Thumbnail1(reader)
        }
        val update = readInt(RESPONSE_FIELDS[11])
        File4(__typename, contentType, create, description, extra, id, ipaddress, name, orig, origName, thumbnail, update)
      }

      /**
       * Delegates to the companion's invoke.
       */
      public fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * File5 is the file of the me user inside a contact. The annotation only silences the
   * name-shadowing warning for this class and has no effect at run time.
   */
  @Suppress("NAME_SHADOWING")
  data class File5(
    val __typename: String = "File",
    val contentType: String?,
    val create: Int?,
    val description: String?,
    val extra: Any?,
    val id: String?,
    val ipaddress: String?,
    val name: String?,
    val origName: String?,
    val update: Int?
  ) {
    override fun toString(): String = "File5(__typename=$__typename, contentType=$contentType, create=$create, description=$description, extra=$extra, id=$id, ipaddress=$ipaddress, name=$name, origName=$origName, update=$update)"

    /**
     * A same-reference check first, then a type check, then the ten properties compared in order
     * through this and other.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is File5) return false
      if (this.__typename != other.__typename) return false
      if (this.contentType != other.contentType) return false
      if (this.create != other.create) return false
      if (this.description != other.description) return false
      if (this.extra != other.extra) return false
      if (this.id != other.id) return false
      if (this.ipaddress != other.ipaddress) return false
      if (this.name != other.name) return false
      if (this.origName != other.origName) return false
      if (this.update != other.update) return false
      return true
    }

    /**
     * Starts from the __typename hash and folds in the nine later properties as 31 times the
     * running value plus each hash, with 0 for null.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (contentType?.hashCode() ?: 0)
      __result = 31 * __result + (create?.hashCode() ?: 0)
      __result = 31 * __result + (description?.hashCode() ?: 0)
      __result = 31 * __result + (extra?.hashCode() ?: 0)
      __result = 31 * __result + (id?.hashCode() ?: 0)
      __result = 31 * __result + (ipaddress?.hashCode() ?: 0)
      __result = 31 * __result + (name?.hashCode() ?: 0)
      __result = 31 * __result + (origName?.hashCode() ?: 0)
      __result = 31 * __result + (update?.hashCode() ?: 0)
      return __result
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@File5.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@File5.contentType)
      writer.writeInt(RESPONSE_FIELDS[2], this@File5.create)
      writer.writeString(RESPONSE_FIELDS[3], this@File5.description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File5.extra)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File5.id)
      writer.writeString(RESPONSE_FIELDS[6], this@File5.ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], this@File5.name)
      writer.writeString(RESPONSE_FIELDS[8], this@File5.origName)
      writer.writeInt(RESPONSE_FIELDS[9], this@File5.update)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads into locals, forcing only __typename, then builds with named arguments.
       */
      operator fun invoke(reader: ResponseReader): File5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contentType = reader.readString(RESPONSE_FIELDS[1])
        val create = reader.readInt(RESPONSE_FIELDS[2])
        val description = reader.readString(RESPONSE_FIELDS[3])
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        val name = reader.readString(RESPONSE_FIELDS[7])
        val origName = reader.readString(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File5(
          __typename = __typename,
          contentType = contentType,
          create = create,
          description = description,
          extra = extra,
          id = id,
          ipaddress = ipaddress,
          name = name,
          origName = origName,
          update = update
        )
      }

      fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * The new user's own file, the last File variant with image info; it reads orig through Orig2
     * and thumbnail through Thumbnail2. Mapper is placed before invoke in the companion, which
     * makes no difference.
     */
    data class File6(
        val __typename: String = "File",
        val contentType: String?,
        val create: Int?,
        val description: String?,
        val extra: Any?,
        val id: String?,
        val ipaddress: String?,
        val name: String?,
        val orig: Orig2?,
        val origName: String?,
        val thumbnail: Thumbnail2?,
        val update: Int?
    ) {
        /**
         * Writes the twelve fields in array order, with nested orig and thumbnail through their
         * marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], contentType)
                writer.writeInt(RESPONSE_FIELDS[2], create)
                writer.writeString(RESPONSE_FIELDS[3], description)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                writer.writeString(RESPONSE_FIELDS[7], name)
                writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
                writer.writeString(RESPONSE_FIELDS[9], origName)
                writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<File6> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * this.RESPONSE_FIELDS inside the companion is the companion's own array. The
             * readObject lambdas name their parameter reader1 so that it stays distinct from the
             * outer reader.
             */
            operator fun invoke(reader: ResponseReader): File6 {
                return File6(
                    reader.readString(this.RESPONSE_FIELDS[0])!!,
                    reader.readString(this.RESPONSE_FIELDS[1]),
                    reader.readInt(this.RESPONSE_FIELDS[2]),
                    reader.readString(this.RESPONSE_FIELDS[3]),
                    reader.readCustomType(this.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    reader.readCustomType<String>(this.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField) as String?,
                    reader.readString(this.RESPONSE_FIELDS[6]),
                    reader.readString(this.RESPONSE_FIELDS[7]),
                    reader.readObject(this.RESPONSE_FIELDS[8]) { reader1 ->
                        Orig2(reader1)
                    },
                    reader.readString(this.RESPONSE_FIELDS[9]),
                    reader.readObject(this.RESPONSE_FIELDS[10]) { reader1 ->
                        Thumbnail2(reader1)
                    },
                    reader.readInt(this.RESPONSE_FIELDS[11])
                )
            }
        }
    }

  /**
   * The guardian of an entry in the new user's children list, a full user record with 43 fields.
   * It has contacts but no children, so from city onward its indexes are one below
   * SignUpWithEmailAndPhoneV2's: city is 7 here and 8 there. Its nested variants are Avatar1,
   * Contact, File1, PremiumFlags, Role and StepsInfo.
   */
  data class Guardian(
    val __typename: String,
    val address1: String?,
    val address2: String?,
    val avatar: Avatar1?,
    val birth: Int?,
    val birthStr: String?,
    val changePasswordDate: Int?,
    val city: String?,
    val contacts: List<Contact?>?,
    val countryCode: String?,
    val countryPhoneCode: String?,
    val create: Int?,
    val currentStep: Int?,
    val description: String?,
    val emailAddress: String?,
    val emailConfirm: YesOrNo?,
    val emailConsent: String?,
    val extra: Any?,
    val faxNumber: String?,
    val file: File1?,
    val firstName: String?,
    val gender: Gender?,
    val height: String?,
    val id: String?,
    val lastLoginDate: Int?,
    val lastName: String?,
    val loginFailCount: Int?,
    val mobilePhoneNumber: String?,
    val mobilePhoneNumberInternational: String?,
    val mobilePhoneNumberNational: String?,
    val name: String?,
    val nickname: String?,
    val phoneNumber: String?,
    val premiumFlags: PremiumFlags?,
    val roles: List<Role?>?,
    val status: FullStatus?,
    val stepsInfo: StepsInfo?,
    val totalStep: Int?,
    val update: Int?,
    val userId: String?,
    val weight: String?,
    val xcoin: Int?,
    val zipCode: String?
  ) {
    /**
     * Writes the 43 fields through this@Guardian in index order 0 to 42. The contacts and roles
     * lists walk their items and write each item's marshaller, or a null object for a null item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Guardian.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Guardian.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@Guardian.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@Guardian.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@Guardian.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@Guardian.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@Guardian.changePasswordDate)
      writer.writeString(RESPONSE_FIELDS[7], this@Guardian.city)
      writer.writeList(RESPONSE_FIELDS[8], this@Guardian.contacts) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[9], this@Guardian.countryCode)
      writer.writeString(RESPONSE_FIELDS[10], this@Guardian.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[11], this@Guardian.create)
      writer.writeInt(RESPONSE_FIELDS[12], this@Guardian.currentStep)
      writer.writeString(RESPONSE_FIELDS[13], this@Guardian.description)
      writer.writeString(RESPONSE_FIELDS[14], this@Guardian.emailAddress)
      writer.writeString(RESPONSE_FIELDS[15], this@Guardian.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[16], this@Guardian.emailConsent)
      writer.writeCustom(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField, this@Guardian.extra)
      writer.writeString(RESPONSE_FIELDS[18], this@Guardian.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[19], this@Guardian.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[20], this@Guardian.firstName)
      writer.writeString(RESPONSE_FIELDS[21], this@Guardian.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[22], this@Guardian.height)
      writer.writeCustom(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField, this@Guardian.id)
      writer.writeInt(RESPONSE_FIELDS[24], this@Guardian.lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[25], this@Guardian.lastName)
      writer.writeInt(RESPONSE_FIELDS[26], this@Guardian.loginFailCount)
      writer.writeString(RESPONSE_FIELDS[27], this@Guardian.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[28], this@Guardian.mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[29], this@Guardian.mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[30], this@Guardian.name)
      writer.writeString(RESPONSE_FIELDS[31], this@Guardian.nickname)
      writer.writeString(RESPONSE_FIELDS[32], this@Guardian.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[33], this@Guardian.premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[34], this@Guardian.roles) { items, listWriter ->
        items?.forEach { listItem ->
          listWriter.writeObject(listItem?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[35], this@Guardian.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[36], this@Guardian.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[37], this@Guardian.totalStep)
      writer.writeInt(RESPONSE_FIELDS[38], this@Guardian.update)
      writer.writeString(RESPONSE_FIELDS[39], this@Guardian.userId)
      writer.writeString(RESPONSE_FIELDS[40], this@Guardian.weight)
      writer.writeInt(RESPONSE_FIELDS[41], this@Guardian.xcoin)
      writer.writeString(RESPONSE_FIELDS[42], this@Guardian.zipCode)
    }
    companion object {
      private lateinit var RESPONSE_FIELDS: Array<ResponseField>

      fun Mapper(): ResponseFieldMapper<Guardian> = ResponseFieldMapper.invoke {
        Guardian(it)
      }

      /**
       * Reads the guardian's fields in index order and passes them positionally to the
       * constructor, so the 43 locals in the final call must stay in property order. Nested
       * objects go through Avatar1, File1, PremiumFlags and StepsInfo, and list items through
       * Contact and Role.
       */
      operator fun invoke(reader: ResponseReader): Guardian = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address1 = readString(RESPONSE_FIELDS[1])
        val address2 = readString(RESPONSE_FIELDS[2])
        val avatar = readObject<Avatar1>(RESPONSE_FIELDS[3]) { reader ->
          Avatar1(reader)
        }
        val birth = readInt(RESPONSE_FIELDS[4])
        val birthStr = readString(RESPONSE_FIELDS[5])
        val changePasswordDate = readInt(RESPONSE_FIELDS[6])
        val city = readString(RESPONSE_FIELDS[7])
        // Each contact goes through Contact.invoke, in which every field is required. One
        // incomplete contact therefore throws there, and the exception stops the guardian and the
        // whole parse.
        val contacts = readList<Contact>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Contact> { reader ->
            Contact(reader)
          }
        }
        val countryCode = readString(RESPONSE_FIELDS[9])
        val countryPhoneCode = readString(RESPONSE_FIELDS[10])
        val create = readInt(RESPONSE_FIELDS[11])
        val currentStep = readInt(RESPONSE_FIELDS[12])
        val description = readString(RESPONSE_FIELDS[13])
        val emailAddress = readString(RESPONSE_FIELDS[14])
        val emailConfirm = readString(RESPONSE_FIELDS[15])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = readString(RESPONSE_FIELDS[16])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[17] as ResponseField.CustomTypeField)
        val faxNumber = readString(RESPONSE_FIELDS[18])
        val file = readObject<File1>(RESPONSE_FIELDS[19]) { reader ->
          File1(reader)
        }
        val firstName = readString(RESPONSE_FIELDS[20])
        val gender = readString(RESPONSE_FIELDS[21])?.let { Gender.safeValueOf(it) }
        val height = readString(RESPONSE_FIELDS[22])
        val id = readCustomType<String>(RESPONSE_FIELDS[23] as ResponseField.CustomTypeField)
        val lastLoginDate = readInt(RESPONSE_FIELDS[24])
        val lastName = readString(RESPONSE_FIELDS[25])
        val loginFailCount = readInt(RESPONSE_FIELDS[26])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[27])
        val mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberNational = readString(RESPONSE_FIELDS[29])
        val name = readString(RESPONSE_FIELDS[30])
        val nickname = readString(RESPONSE_FIELDS[31])
        val phoneNumber = readString(RESPONSE_FIELDS[32])
        val premiumFlags = readObject<PremiumFlags>(RESPONSE_FIELDS[33]) { reader ->
          PremiumFlags(reader)
        }
        val roles = readList<Role>(RESPONSE_FIELDS[34]) { reader ->
          reader.readObject<Role> { reader ->
            Role(reader)
          }
        }
        val status = readString(RESPONSE_FIELDS[35])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = readObject<StepsInfo>(RESPONSE_FIELDS[36]) { reader ->
          StepsInfo(reader)
        }
        val totalStep = readInt(RESPONSE_FIELDS[37])
        val update = readInt(RESPONSE_FIELDS[38])
        val userId = readString(RESPONSE_FIELDS[39])
        val weight = readString(RESPONSE_FIELDS[40])
        val xcoin = readInt(RESPONSE_FIELDS[41])
        val zipCode = readString(RESPONSE_FIELDS[42])
        Guardian(__typename, address1, address2, avatar, birth, birthStr, changePasswordDate, city,
            contacts, countryCode, countryPhoneCode, create, currentStep, description, emailAddress,
            emailConfirm, emailConsent, extra, faxNumber, file, firstName, gender, height, id,
            lastLoginDate, lastName, loginFailCount, mobilePhoneNumber, mobilePhoneNumberInternational,
            mobilePhoneNumberNational, name, nickname, phoneNumber, premiumFlags, roles, status,
            stepsInfo, totalStep, update, userId, weight, xcoin, zipCode)
      }
    }
  
}

  /**
   * The user seen as me inside a contact of the new user. It is a plain class, not a data class,
   * so it has no equals, hashCode, toString, copy or component functions of its own, and two Me
   * objects are equal only when they are the same instance. Its field layout matches
   * SignUpWithEmailAndPhoneV2: 44 entries, with children at 7 and contacts at 9.
   */
  public class Me(
    public val __typename: String,
    public val address1: String?,
    public val address2: String?,
    public val avatar: Avatar4?,
    public val birth: Int?,
    public val birthStr: String?,
    public val changePasswordDate: Int?,
    public val children: List<Child3?>?,
    public val city: String?,
    public val contacts: List<Contact3?>?,
    public val countryCode: String?,
    public val countryPhoneCode: String?,
    public val create: Int?,
    public val currentStep: Int?,
    public val description: String?,
    public val emailAddress: String?,
    public val emailConfirm: YesOrNo?,
    public val emailConsent: String?,
    public val extra: Any?,
    public val faxNumber: String?,
    public val file: File5?,
    public val firstName: String?,
    public val gender: Gender?,
    public val height: String?,
    public val id: String?,
    public val lastLoginDate: Int?,
    public val lastName: String?,
    public val loginFailCount: Int?,
    public val mobilePhoneNumber: String?,
    public val mobilePhoneNumberInternational: String?,
    public val mobilePhoneNumberNational: String?,
    public val name: String?,
    public val nickname: String?,
    public val phoneNumber: String?,
    public val premiumFlags: PremiumFlags4?,
    public val roles: List<Role3?>?,
    public val status: FullStatus?,
    public val stepsInfo: StepsInfo3?,
    public val totalStep: Int?,
    public val update: Int?,
    public val userId: String?,
    public val weight: String?,
    public val xcoin: Int?,
    public val zipCode: String?
  ) {
    // Writes the 44 fields through this@Me in array order, with the list lambdas writing one
    // marshaller per element.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Me.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Me.address1)
      writer.writeString(RESPONSE_FIELDS[2], this@Me.address2)
      writer.writeObject(RESPONSE_FIELDS[3], this@Me.avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], this@Me.birth)
      writer.writeString(RESPONSE_FIELDS[5], this@Me.birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], this@Me.changePasswordDate)
      writer.writeList(RESPONSE_FIELDS[7], this@Me.children) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], this@Me.city)
      writer.writeList(RESPONSE_FIELDS[9], this@Me.contacts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], this@Me.countryCode)
      writer.writeString(RESPONSE_FIELDS[11], this@Me.countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], this@Me.create)
      writer.writeInt(RESPONSE_FIELDS[13], this@Me.currentStep)
      writer.writeString(RESPONSE_FIELDS[14], this@Me.description)
      writer.writeString(RESPONSE_FIELDS[15], this@Me.emailAddress)
      writer.writeString(RESPONSE_FIELDS[16], this@Me.emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], this@Me.emailConsent)
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, this@Me.extra)
      writer.writeString(RESPONSE_FIELDS[19], this@Me.faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], this@Me.file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], this@Me.firstName)
      writer.writeString(RESPONSE_FIELDS[22], this@Me.gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], this@Me.height)
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, this@Me.id)
      writer.writeInt(RESPONSE_FIELDS[25], this@Me.lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], this@Me.lastName)
      writer.writeInt(RESPONSE_FIELDS[27], this@Me.loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], this@Me.mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], this@Me.mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], this@Me.mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], this@Me.name)
      writer.writeString(RESPONSE_FIELDS[32], this@Me.nickname)
      writer.writeString(RESPONSE_FIELDS[33], this@Me.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], this@Me.premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], this@Me.roles) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[36], this@Me.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], this@Me.stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], this@Me.totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], this@Me.update)
      writer.writeString(RESPONSE_FIELDS[40], this@Me.userId)
      writer.writeString(RESPONSE_FIELDS[41], this@Me.weight)
      writer.writeInt(RESPONSE_FIELDS[42], this@Me.xcoin)
      writer.writeString(RESPONSE_FIELDS[43], this@Me.zipCode)
    }
    public companion object {
      /**
       * Same 44-entry layout as the new user's array; only __typename has optional false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("address1", "address1", null, true, null),
          ResponseField.forString("address2", "address2", null, true, null),
          ResponseField.forObject("avatar", "avatar", null, true, null),
          ResponseField.forInt("birth", "birth", null, true, null),
          ResponseField.forString("birthStr", "birthStr", null, true, null),
          ResponseField.forInt("changePasswordDate", "changePasswordDate", null, true, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forString("city", "city", null, true, null),
          ResponseField.forList("contacts", "contacts", null, true, null),
          ResponseField.forString("countryCode", "countryCode", null, true, null),
          ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("currentStep", "currentStep", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("emailAddress", "emailAddress", null, true, null),
          ResponseField.forEnum("emailConfirm", "emailConfirm", null, true, null),
          ResponseField.forString("emailConsent", "emailConsent", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
          ResponseField.forString("faxNumber", "faxNumber", null, true, null),
          ResponseField.forObject("file", "file", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forEnum("gender", "gender", null, true, null),
          ResponseField.forString("height", "height", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("lastLoginDate", "lastLoginDate", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forInt("loginFailCount", "loginFailCount", null, true, null),
          ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
          ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
              true, null),
          ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
          ResponseField.forObject("premiumFlags", "premiumFlags", null, true, null),
          ResponseField.forList("roles", "roles", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forObject("stepsInfo", "stepsInfo", null, true, null),
          ResponseField.forInt("totalStep", "totalStep", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forString("userId", "userId", null, true, null),
          ResponseField.forString("weight", "weight", null, true, null),
          ResponseField.forInt("xcoin", "xcoin", null, true, null),
          ResponseField.forString("zipCode", "zipCode", null, true, null)
          )
      /**
       * Reads every field into a local, then builds Me with named arguments. The nested variants
       * are Avatar4, Child3, Contact3, File5, PremiumFlags4, Role3 and StepsInfo3, each read
       * through its companion invoke.
       */
      public operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val address1 = reader.readString(RESPONSE_FIELDS[1])
        val address2 = reader.readString(RESPONSE_FIELDS[2])
        val avatar = reader.readObject<Avatar4>(RESPONSE_FIELDS[3]) { reader ->
          Avatar4.invoke(reader)
        }
        val birth = reader.readInt(RESPONSE_FIELDS[4])
        val birthStr = reader.readString(RESPONSE_FIELDS[5])
        val changePasswordDate = reader.readInt(RESPONSE_FIELDS[6])
        // The lambda parameter reuses the name reader, so inside it Child3.invoke gets the reader
        // scoped to one list element, not the Me reader.
        val children = reader.readList<Child3>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<Child3> { reader ->
              Child3.invoke(reader)
            }
          }
        val city = reader.readString(RESPONSE_FIELDS[8])
        // Every Contact3 field is required, so a single contact with a null field throws inside
        // this list read and stops the parse.
        val contacts = reader.readList<Contact3>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Contact3> { reader ->
              Contact3.invoke(reader)
            }
          }
        val countryCode = reader.readString(RESPONSE_FIELDS[10])
        val countryPhoneCode = reader.readString(RESPONSE_FIELDS[11])
        val create = reader.readInt(RESPONSE_FIELDS[12])
        val currentStep = reader.readInt(RESPONSE_FIELDS[13])
        val description = reader.readString(RESPONSE_FIELDS[14])
        val emailAddress = reader.readString(RESPONSE_FIELDS[15])
        val emailConfirm = reader.readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = reader.readString(RESPONSE_FIELDS[17])
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField)
        val faxNumber = reader.readString(RESPONSE_FIELDS[19])
        val file = reader.readObject<File5>(RESPONSE_FIELDS[20]) { reader ->
          File5.invoke(reader)
        }
        val firstName = reader.readString(RESPONSE_FIELDS[21])
        val gender = reader.readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) }
        val height = reader.readString(RESPONSE_FIELDS[23])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField)
        val lastLoginDate = reader.readInt(RESPONSE_FIELDS[25])
        val lastName = reader.readString(RESPONSE_FIELDS[26])
        val loginFailCount = reader.readInt(RESPONSE_FIELDS[27])
        val mobilePhoneNumber = reader.readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberInternational = reader.readString(RESPONSE_FIELDS[29])
        val mobilePhoneNumberNational = reader.readString(RESPONSE_FIELDS[30])
        val name = reader.readString(RESPONSE_FIELDS[31])
        val nickname = reader.readString(RESPONSE_FIELDS[32])
        val phoneNumber = reader.readString(RESPONSE_FIELDS[33])
        val premiumFlags = reader.readObject<PremiumFlags4>(RESPONSE_FIELDS[34]) { reader ->
          PremiumFlags4.invoke(reader)
        }
        val roles = reader.readList<Role3>(RESPONSE_FIELDS[35]) { reader ->
            reader.readObject<Role3> { reader ->
              Role3.invoke(reader)
            }
          }
        val status = reader.readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = reader.readObject<StepsInfo3>(RESPONSE_FIELDS[37]) { reader ->
          StepsInfo3.invoke(reader)
        }
        val totalStep = reader.readInt(RESPONSE_FIELDS[38])
        val update = reader.readInt(RESPONSE_FIELDS[39])
        val userId = reader.readString(RESPONSE_FIELDS[40])
        val weight = reader.readString(RESPONSE_FIELDS[41])
        val xcoin = reader.readInt(RESPONSE_FIELDS[42])
        val zipCode = reader.readString(RESPONSE_FIELDS[43])
        return Me(
          __typename = __typename,
          address1 = address1,
          address2 = address2,
          avatar = avatar,
          birth = birth,
          birthStr = birthStr,
          changePasswordDate = changePasswordDate,
          children = children,
          city = city,
          contacts = contacts,
          countryCode = countryCode,
          countryPhoneCode = countryPhoneCode,
          create = create,
          currentStep = currentStep,
          description = description,
          emailAddress = emailAddress,
          emailConfirm = emailConfirm,
          emailConsent = emailConsent,
          extra = extra,
          faxNumber = faxNumber,
          file = file,
          firstName = firstName,
          gender = gender,
          height = height,
          id = id,
          lastLoginDate = lastLoginDate,
          lastName = lastName,
          loginFailCount = loginFailCount,
          mobilePhoneNumber = mobilePhoneNumber,
          mobilePhoneNumberInternational = mobilePhoneNumberInternational,
          mobilePhoneNumberNational = mobilePhoneNumberNational,
          name = name,
          nickname = nickname,
          phoneNumber = phoneNumber,
          premiumFlags = premiumFlags,
          roles = roles,
          status = status,
          stepsInfo = stepsInfo,
          totalStep = totalStep,
          update = update,
          userId = userId,
          weight = weight,
          xcoin = xcoin,
          zipCode = zipCode
        )
      }
      /**
       * Delegates to the companion's invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
    
}
  
}

  /**
   * One menu of a role in the new user's roles (Role4.menus). status and system are the enums
   * NormalStatus and YesOrNo. equals, hashCode and toString are written by hand over the ten
   * properties.
   */
  data class Menu(
    val __typename: String = "Menu",
    val create: Int?,
    val id: String?,
    val listOrder: Int?,
    val menuId: String?,
    val name: String?,
    val status: NormalStatus?,
    val system: YesOrNo?,
    val update: Int?,
    val url: String?
  ) {
    /**
     * buildString appends each property after its name. A null prints as the text null, just as in
     * a data class.
     */
    override fun toString(): String = buildString {
      append("Menu(")
      append("__typename=$__typename, ")
      append("create=$create, ")
      append("id=$id, ")
      append("listOrder=$listOrder, ")
      append("menuId=$menuId, ")
      append("name=$name, ")
      append("status=$status, ")
      append("system=$system, ")
      append("update=$update, ")
      append("url=$url")
      append(")")
    }

    /**
     * Checks for the same reference first, then the type, then the ten properties in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Menu) return false
      if (__typename != other.__typename) return false
      if (create != other.create) return false
      if (id != other.id) return false
      if (listOrder != other.listOrder) return false
      if (menuId != other.menuId) return false
      if (name != other.name) return false
      if (status != other.status) return false
      if (system != other.system) return false
      if (update != other.update) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Folds the ten property hashes as 31 times the running value plus each hash, with 0 for null.
     * Example: a Menu whose fields after __typename are all null hashes to the __typename hash
     * times 31 to the ninth power, wrapped to Int.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (listOrder?.hashCode() ?: 0)
      result = 31 * result + (menuId?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (system?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }

    /**
     * Writes status and system as raw enum strings and id through the ID adapter, all in array
     * order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], create)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[3], listOrder)
        writer.writeString(RESPONSE_FIELDS[4], menuId)
        writer.writeString(RESPONSE_FIELDS[5], name)
        writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], system?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[8], update)
        writer.writeString(RESPONSE_FIELDS[9], url)
      }
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 create, 2 id, 3 listOrder, 4 menuId, 5 name, 6 status, 7
       * system, 8 update, 9 url. id is an ID scalar while menuId is a plain string, and both are
       * optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("listOrder", "listOrder", null, true, null),
          ResponseField.forString("menuId", "menuId", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forEnum("system", "system", null, true, null),
          ResponseField.forInt("update", "update", null, true, null),
          ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * Reads in array order inside reader.run. The two enum strings go to their safeValueOf only
       * when present.
       */
      operator fun invoke(reader: ResponseReader): Menu = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val create = readInt(RESPONSE_FIELDS[1])
        val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val listOrder = readInt(RESPONSE_FIELDS[3])
        val menuId = readString(RESPONSE_FIELDS[4])
        val name = readString(RESPONSE_FIELDS[5])
        val status = readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val system = readString(RESPONSE_FIELDS[7])?.let { YesOrNo.safeValueOf(it) }
        val update = readInt(RESPONSE_FIELDS[8])
        val url = readString(RESPONSE_FIELDS[9])
        Menu(
          __typename = __typename,
          create = create,
          id = id,
          listOrder = listOrder,
          menuId = menuId,
          name = name,
          status = status,
          system = system,
          update = update,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Size and location info for the original of the new user's avatar file (File.orig). Orig, Orig1
   * and Orig2 share a seven-field layout and default __typename to FileInfo; only __typename is
   * required.
   */
  data class Orig(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    override fun toString(): String = buildString {
      append("Orig(")
      append("__typename=$__typename, ")
      append("height=$height, ")
      append("path=$path, ")
      append("size=$size, ")
      append("urlPath=$urlPath, ")
      append("urlPathS3=$urlPathS3, ")
      append("width=$width")
      append(")")
    }

    /**
     * Checks for the same reference, then the type, then the seven properties in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Orig) return false
      if (__typename != other.__typename) return false
      if (height != other.height) return false
      if (path != other.path) return false
      if (size != other.size) return false
      if (urlPath != other.urlPath) return false
      if (urlPathS3 != other.urlPathS3) return false
      if (width != other.width) return false
      return true
    }

    /**
     * Folds the six later properties into the __typename hash as 31 times the running value plus
     * each hash, with 0 for null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (height?.hashCode() ?: 0)
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (urlPath?.hashCode() ?: 0)
      result = 31 * result + (urlPathS3?.hashCode() ?: 0)
      result = 31 * result + (width?.hashCode() ?: 0)
      return result
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], height)
        writer.writeString(RESPONSE_FIELDS[2], path)
        writer.writeInt(RESPONSE_FIELDS[3], size)
        writer.writeString(RESPONSE_FIELDS[4], urlPath)
        writer.writeString(RESPONSE_FIELDS[5], urlPathS3)
        writer.writeInt(RESPONSE_FIELDS[6], width)
      }
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 height, 2 path, 3 size, 4 urlPath, 5 urlPathS3, 6 width.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("path", "path", null, true, null),
          ResponseField.forInt("size", "size", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("width", "width", null, true, null)
      )

      /**
       * Reads the seven fields in array order, forcing only __typename, and builds with named
       * arguments.
       */
      operator fun invoke(reader: ResponseReader): Orig = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val height = readInt(RESPONSE_FIELDS[1])
        val path = readString(RESPONSE_FIELDS[2])
        val size = readInt(RESPONSE_FIELDS[3])
        val urlPath = readString(RESPONSE_FIELDS[4])
        val urlPathS3 = readString(RESPONSE_FIELDS[5])
        val width = readInt(RESPONSE_FIELDS[6])
        Orig(
          __typename = __typename,
          height = height,
          path = path,
          size = size,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          width = width
        )
      }

      fun Mapper(): ResponseFieldMapper<Orig> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The orig info of a contact's file (File4.orig), with the same seven fields and indexes as
   * Orig.
   */
  data class Orig1(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    /**
     * append with a nullable Int or String prints null as the text null, so the output matches a
     * data class's toString.
     */
    override fun toString(): String = buildString {
        append("Orig1(__typename=")
        append(__typename)
        append(", height=")
        append(height)
        append(", path=")
        append(path)
        append(", size=")
        append(size)
        append(", urlPath=")
        append(urlPath)
        append(", urlPathS3=")
        append(urlPathS3)
        append(", width=")
        append(width)
        append(")")
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Orig1.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig1.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Orig1.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Orig1.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Orig1.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig1.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("width", "width", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Orig1> = ResponseFieldMapper.invoke { reader ->
        Orig1.invoke(reader)
      }

      /**
       * The local is named typename, without underscores. It is passed positionally as the first
       * constructor argument, so its name has no effect.
       */
      operator fun invoke(reader: ResponseReader): Orig1 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val path = reader.readString(RESPONSE_FIELDS[2])
        val size = reader.readInt(RESPONSE_FIELDS[3])
        val urlPath = reader.readString(RESPONSE_FIELDS[4])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
        val width = reader.readInt(RESPONSE_FIELDS[6])
        return Orig1(
          typename, height, path, size, urlPath, urlPathS3, width)
      }
    }
  }

  /**
   * The orig info of the new user's own file (File6.orig). Its layout and code match Orig1.
   */
  data class Orig2(
    val __typename: String = "FileInfo",
    val height: Int?,
    val path: String?,
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    val width: Int?
  ) {
    override fun toString(): String = buildString {
        append("Orig2(__typename=")
        append(__typename)
        append(", height=")
        append(height)
        append(", path=")
        append(path)
        append(", size=")
        append(size)
        append(", urlPath=")
        append(urlPath)
        append(", urlPathS3=")
        append(urlPathS3)
        append(", width=")
        append(width)
        append(")")
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Orig2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Orig2.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Orig2.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Orig2.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Orig2.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Orig2.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Orig2.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forInt("size", "size", null, true, null),
        ResponseField.forString("urlPath", "urlPath", null, true, null),
        ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.forInt("width", "width", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Orig2> = ResponseFieldMapper.invoke { reader ->
        Orig2.invoke(reader)
      }

      /**
       * Reads the seven fields into locals, then passes them positionally in property order.
       */
      operator fun invoke(reader: ResponseReader): Orig2 {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val path = reader.readString(RESPONSE_FIELDS[2])
        val size = reader.readInt(RESPONSE_FIELDS[3])
        val urlPath = reader.readString(RESPONSE_FIELDS[4])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
        val width = reader.readInt(RESPONSE_FIELDS[6])
        return Orig2(
          typename, height, path, size, urlPath, urlPathS3, width)
      }
    }
  }

  /**
   * The premium flags of a child's guardian: six Boolean flags, plus mppOwner and purchasedBy as
   * strings, all nullable except __typename. PremiumFlags1 to PremiumFlags5 repeat this layout for
   * the child itself, the ward, the contacter, the me user and the new user.
   */
  data class PremiumFlags(
    val __typename: String = "PremiumFlags",
    val canManageSubscription: Boolean?,
    val goLearn: Boolean?,
    val hasMppSubscription: Boolean?,
    val hideMpp: Boolean?,
    val isPodcastAvailable: Boolean?,
    val isPremiumAvailable: Boolean?,
    val mppOwner: String?,
    val oldUser: Boolean?,
    val purchasedBy: String?
  ) {
    /**
     * Booleans go through writeBoolean, and a null flag is passed on as null rather than turned
     * into false.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
      writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
      writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
      writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
      writer.writeString(RESPONSE_FIELDS[7], mppOwner)
      writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
      writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 canManageSubscription, 2 goLearn, 3 hasMppSubscription, 4
       * hideMpp, 5 isPodcastAvailable, 6 isPremiumAvailable, 7 mppOwner, 8 oldUser, 9 purchasedBy.
       * Entries 7 and 9 are forString; the others after 0 are forBoolean.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true,
            null),
        ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
        ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
        ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
        ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
        ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
        ResponseField.forString("mppOwner", "mppOwner", null, true, null),
        ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
        ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
      )

      /**
       * A missing flag reads as null; nothing here substitutes false. Code that needs a plain yes
       * or no has to choose its own default.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags = PremiumFlags(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        canManageSubscription = reader.readBoolean(RESPONSE_FIELDS[1]),
        goLearn = reader.readBoolean(RESPONSE_FIELDS[2]),
        hasMppSubscription = reader.readBoolean(RESPONSE_FIELDS[3]),
        hideMpp = reader.readBoolean(RESPONSE_FIELDS[4]),
        isPodcastAvailable = reader.readBoolean(RESPONSE_FIELDS[5]),
        isPremiumAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
        mppOwner = reader.readString(RESPONSE_FIELDS[7]),
        oldUser = reader.readBoolean(RESPONSE_FIELDS[8]),
        purchasedBy = reader.readString(RESPONSE_FIELDS[9])
      )

      /**
       * Delegates to the companion's invoke.
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The premium flags of an entry in the new user's children list (Child.premiumFlags), with the
   * same ten fields and indexes as PremiumFlags.
   */
  data class PremiumFlags1(
    val __typename: String = "PremiumFlags",
    val canManageSubscription: Boolean?,
    val goLearn: Boolean?,
    val hasMppSubscription: Boolean?,
    val hideMpp: Boolean?,
    val isPodcastAvailable: Boolean?,
    val isPremiumAvailable: Boolean?,
    val mppOwner: String?,
    val oldUser: Boolean?,
    val purchasedBy: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
        writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
        writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
        writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
        writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
        writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
        writer.writeString(RESPONSE_FIELDS[7], mppOwner)
        writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
        writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true,
            null),
        ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
        ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
        ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
        ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
        ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
        ResponseField.forString("mppOwner", "mppOwner", null, true, null),
        ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
        ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
      )

      /**
       * Reads inside reader.run and builds with named arguments; only __typename is forced.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags1 = reader.run {
          PremiumFlags1(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            canManageSubscription = readBoolean(RESPONSE_FIELDS[1]),
            goLearn = readBoolean(RESPONSE_FIELDS[2]),
            hasMppSubscription = readBoolean(RESPONSE_FIELDS[3]),
            hideMpp = readBoolean(RESPONSE_FIELDS[4]),
            isPodcastAvailable = readBoolean(RESPONSE_FIELDS[5]),
            isPremiumAvailable = readBoolean(RESPONSE_FIELDS[6]),
            mppOwner = readString(RESPONSE_FIELDS[7]),
            oldUser = readBoolean(RESPONSE_FIELDS[8]),
            purchasedBy = readString(RESPONSE_FIELDS[9])
          )
        }

      /**
       * Calls invoke through the outer class name, which reaches the same companion function as a
       * bare invoke(it).
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags1> = ResponseFieldMapper.invoke {
          SignUpWithEmailAndPhoneV2Mutation.PremiumFlags1.invoke(it)
        }
    }
  }

  /**
   * The premium flags of a child's ward (Ward.premiumFlags).
   */
  data class PremiumFlags2(
    val __typename: String = "PremiumFlags",
    val canManageSubscription: Boolean?,
    val goLearn: Boolean?,
    val hasMppSubscription: Boolean?,
    val hideMpp: Boolean?,
    val isPodcastAvailable: Boolean?,
    val isPremiumAvailable: Boolean?,
    val mppOwner: String?,
    val oldUser: Boolean?,
    val purchasedBy: String?
  ) {
    /**
     * Uses the implicit it for the writer; the calls and indexes match the other PremiumFlags
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
        it.writeBoolean(RESPONSE_FIELDS[2], goLearn)
        it.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
        it.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
        it.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
        it.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
        it.writeString(RESPONSE_FIELDS[7], mppOwner)
        it.writeBoolean(RESPONSE_FIELDS[8], oldUser)
        it.writeString(RESPONSE_FIELDS[9], purchasedBy)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true, null),
        ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
        ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
        ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
        ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
        ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
        ResponseField.forString("mppOwner", "mppOwner", null, true, null),
        ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
        ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
      )

      /**
       * Passes the reads positionally, so the ten values must follow property order.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags2 {
        return PremiumFlags2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readBoolean(RESPONSE_FIELDS[2]),
          reader.readBoolean(RESPONSE_FIELDS[3]),
          reader.readBoolean(RESPONSE_FIELDS[4]),
          reader.readBoolean(RESPONSE_FIELDS[5]),
          reader.readBoolean(RESPONSE_FIELDS[6]),
          reader.readString(RESPONSE_FIELDS[7]),
          reader.readBoolean(RESPONSE_FIELDS[8]),
          reader.readString(RESPONSE_FIELDS[9])
        )
      }

      fun Mapper(): ResponseFieldMapper<PremiumFlags2> {
        return ResponseFieldMapper {
          PremiumFlags2.invoke(it)
        }
      }
    }
  }

  /**
   * The premium flags of a contact's contacter (Contacter.premiumFlags).
   */
  data class PremiumFlags3(
    val __typename: String = "PremiumFlags",
    val canManageSubscription: Boolean?,
    val goLearn: Boolean?,
    val hasMppSubscription: Boolean?,
    val hideMpp: Boolean?,
    val isPodcastAvailable: Boolean?,
    val isPremiumAvailable: Boolean?,
    val mppOwner: String?,
    val oldUser: Boolean?,
    val purchasedBy: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
      writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
      writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
      writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
      writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
      writer.writeString(RESPONSE_FIELDS[7], mppOwner)
      writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
      writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true, null), ResponseField.forBoolean("goLearn", "goLearn", null, true, null), ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null), ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null), ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null), ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null), ResponseField.forString("mppOwner", "mppOwner", null, true, null), ResponseField.forBoolean("oldUser", "oldUser", null, true, null), ResponseField.forString("purchasedBy", "purchasedBy", null, true, null))

      /**
       * Reads the ten fields into locals in array order, then builds with named arguments.
       */
      operator fun invoke(reader: ResponseReader): PremiumFlags3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val canManageSubscription = readBoolean(RESPONSE_FIELDS[1])
        val goLearn = readBoolean(RESPONSE_FIELDS[2])
        val hasMppSubscription = readBoolean(RESPONSE_FIELDS[3])
        val hideMpp = readBoolean(RESPONSE_FIELDS[4])
        val isPodcastAvailable = readBoolean(RESPONSE_FIELDS[5])
        val isPremiumAvailable = readBoolean(RESPONSE_FIELDS[6])
        val mppOwner = readString(RESPONSE_FIELDS[7])
        val oldUser = readBoolean(RESPONSE_FIELDS[8])
        val purchasedBy = readString(RESPONSE_FIELDS[9])
        PremiumFlags3(__typename = __typename, canManageSubscription = canManageSubscription, goLearn = goLearn, hasMppSubscription = hasMppSubscription, hideMpp = hideMpp, isPodcastAvailable = isPodcastAvailable, isPremiumAvailable = isPremiumAvailable, mppOwner = mppOwner, oldUser = oldUser, purchasedBy = purchasedBy)
      }

      /**
       * PremiumFlags3(it) resolves to the companion's invoke operator, because its argument is a
       * ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<PremiumFlags3> = ResponseFieldMapper { PremiumFlags3(it) }
    }
  }

    /**
     * The premium flags of the me user inside a contact (Me.premiumFlags).
     */
    data class PremiumFlags4(
        val __typename: String = "PremiumFlags",
        val canManageSubscription: Boolean?,
        val goLearn: Boolean?,
        val hasMppSubscription: Boolean?,
        val hideMpp: Boolean?,
        val isPodcastAvailable: Boolean?,
        val isPremiumAvailable: Boolean?,
        val mppOwner: String?,
        val oldUser: Boolean?,
        val purchasedBy: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
                writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
                writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
                writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
                writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
                writer.writeString(RESPONSE_FIELDS[7], mppOwner)
                writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
                writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true, null),
                ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
                ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
                ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
                ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
                ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
                ResponseField.forString("mppOwner", "mppOwner", null, true, null),
                ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
                ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
            )

            /**
             * Passes the reads positionally into the constructor, with only __typename forced
             * non-null.
             */
            operator fun invoke(reader: ResponseReader): PremiumFlags4 {
                return PremiumFlags4(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1]),
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readBoolean(RESPONSE_FIELDS[4]),
                    reader.readBoolean(RESPONSE_FIELDS[5]),
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readBoolean(RESPONSE_FIELDS[8]),
                    reader.readString(RESPONSE_FIELDS[9])
                )
            }

            fun Mapper(): ResponseFieldMapper<PremiumFlags4> {
                return ResponseFieldMapper { reader ->
                    PremiumFlags4.invoke(reader)
                }
            }
        }
    }

    /**
     * The premium flags of the new user (SignUpWithEmailAndPhoneV2.premiumFlags). Here the
     * companion comes before marshaller.
     */
    data class PremiumFlags5(
        val __typename: String = "PremiumFlags",
        val canManageSubscription: Boolean?,
        val goLearn: Boolean?,
        val hasMppSubscription: Boolean?,
        val hideMpp: Boolean?,
        val isPodcastAvailable: Boolean?,
        val isPremiumAvailable: Boolean?,
        val mppOwner: String?,
        val oldUser: Boolean?,
        val purchasedBy: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canManageSubscription", "canManageSubscription", null, true,
                        null),
                ResponseField.forBoolean("goLearn", "goLearn", null, true, null),
                ResponseField.forBoolean("hasMppSubscription", "hasMppSubscription", null, true, null),
                ResponseField.forBoolean("hideMpp", "hideMpp", null, true, null),
                ResponseField.forBoolean("isPodcastAvailable", "isPodcastAvailable", null, true, null),
                ResponseField.forBoolean("isPremiumAvailable", "isPremiumAvailable", null, true, null),
                ResponseField.forString("mppOwner", "mppOwner", null, true, null),
                ResponseField.forBoolean("oldUser", "oldUser", null, true, null),
                ResponseField.forString("purchasedBy", "purchasedBy", null, true, null)
            )

            /**
             * Builds with named arguments straight from the reads, in array order.
             */
            operator fun invoke(reader: ResponseReader): PremiumFlags5 = PremiumFlags5(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                canManageSubscription = reader.readBoolean(RESPONSE_FIELDS[1]),
                goLearn = reader.readBoolean(RESPONSE_FIELDS[2]),
                hasMppSubscription = reader.readBoolean(RESPONSE_FIELDS[3]),
                hideMpp = reader.readBoolean(RESPONSE_FIELDS[4]),
                isPodcastAvailable = reader.readBoolean(RESPONSE_FIELDS[5]),
                isPremiumAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                mppOwner = reader.readString(RESPONSE_FIELDS[7]),
                oldUser = reader.readBoolean(RESPONSE_FIELDS[8]),
                purchasedBy = reader.readString(RESPONSE_FIELDS[9])
            )

            fun Mapper(): ResponseFieldMapper<PremiumFlags5> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Writes the ten fields in array order: booleans through writeBoolean, strings through
         * writeString.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], canManageSubscription)
            writer.writeBoolean(RESPONSE_FIELDS[2], goLearn)
            writer.writeBoolean(RESPONSE_FIELDS[3], hasMppSubscription)
            writer.writeBoolean(RESPONSE_FIELDS[4], hideMpp)
            writer.writeBoolean(RESPONSE_FIELDS[5], isPodcastAvailable)
            writer.writeBoolean(RESPONSE_FIELDS[6], isPremiumAvailable)
            writer.writeString(RESPONSE_FIELDS[7], mppOwner)
            writer.writeBoolean(RESPONSE_FIELDS[8], oldUser)
            writer.writeString(RESPONSE_FIELDS[9], purchasedBy)
        }
    }

    /**
     * A role of a child's guardian. defaultRole, status and type are the enums YesOrNo,
     * NormalStatus and RoleType, carried as strings. Of the Role variants, only Role4 also selects
     * menus.
     */
    data class Role(
        val __typename: String = "Role",
        val create: Int?,
        val defaultRole: YesOrNo?,
        val description: String?,
        val id: String?,
        val name: String?,
        val status: NormalStatus?,
        val type: RoleType?,
        val update: Int?
    ) {
        /**
         * Writes each enum as its rawValue and id through the ID adapter, following the
         * companion's indexes.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], description)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[8], update)
            }
        }

        companion object {
            /**
             * Index map: 0 __typename, 1 create, 2 defaultRole, 3 description, 4 id, 5 name, 6
             * status, 7 type, 8 update.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The spaces in ?. let are only formatting. Each enum string that is present goes to
             * its safeValueOf, and a null skips the call.
             */
            operator fun invoke(reader: ResponseReader): Role {
                return Role(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    create = reader.readInt(RESPONSE_FIELDS[1]),
                    defaultRole = reader.readString(RESPONSE_FIELDS[2])?. let { YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6]) ?. let { NormalStatus.safeValueOf(it) },
                    type = reader.readString(RESPONSE_FIELDS[7]) ?. let { RoleType.safeValueOf(it) },
                    update = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper.invoke { reader -> Role(reader) }
        }
    }


  /**
   * A role of the new user, and the only Role variant that selects menus. From menus onward its
   * indexes sit one above Role's: name is 6 here and 5 there, and update is 9 instead of 8.
   */
  data class Role4(
    val __typename: String = "Role",
    val create: Int?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val id: String?,
    val menus: List<Menu?>?,
    val name: String?,
    val status: NormalStatus?,
    val type: RoleType?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role4.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Role4.create)
      writer.writeString(RESPONSE_FIELDS[2], this@Role4.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Role4.description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Role4.id)
      // Writes menus as a list, one Menu.marshaller per element, or a null object for a null
      // element.
      writer.writeList(RESPONSE_FIELDS[5], this@Role4.menus) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[6], this@Role4.name)
      writer.writeString(RESPONSE_FIELDS[7], this@Role4.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[8], this@Role4.type?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[9], this@Role4.update)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forList("menus", "menus", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * menus is read as a list of Menu objects through Menu.invoke, one per element. A null list
       * stays null.
       */
      operator fun invoke(reader: ResponseReader): Role4 = reader.run {
        Role4(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          create = readInt(RESPONSE_FIELDS[1]),
          defaultRole = readString(RESPONSE_FIELDS[2])?.let { YesOrNo.safeValueOf(it) },
          description = readString(RESPONSE_FIELDS[3]),
          id = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          menus = readList<Menu>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Menu> { reader ->
          Menu(reader)
        }
      },
          name = readString(RESPONSE_FIELDS[6]),
          status = readString(RESPONSE_FIELDS[7])?.let { NormalStatus.safeValueOf(it) },
          type = readString(RESPONSE_FIELDS[8])?.let { RoleType.safeValueOf(it) },
          update = readInt(RESPONSE_FIELDS[9])
        )
      }

      fun Mapper(): ResponseFieldMapper<Role4> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A role of a child's ward (Ward.roles), with the same nine fields as Role.
   */
  data class Role1(
    val __typename: String = "Role",
    val create: Int?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val id: String?,
    val name: String?,
    val status: NormalStatus?,
    val type: RoleType?,
    val update: Int?
  ) {
    /**
     * Prints the nine properties in declaration order, in the same format a data class uses.
     */
    override fun toString(): String =
        "Role1(__typename=$__typename, create=$create, defaultRole=$defaultRole, description=$description, id=$id, name=$name, status=$status, type=$type, update=$update)"

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Role1.create)
      writer.writeString(RESPONSE_FIELDS[2], this@Role1.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Role1.description)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Role1.id)
      writer.writeString(RESPONSE_FIELDS[5], this@Role1.name)
      writer.writeString(RESPONSE_FIELDS[6], this@Role1.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], this@Role1.type?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[8], this@Role1.update)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Passes the reads positionally, so the nine values must follow property order.
       */
      operator fun invoke(reader: ResponseReader): Role1 = Role1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])?.let { YesOrNo.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[7])?.let { RoleType.safeValueOf(it) },
        reader.readInt(RESPONSE_FIELDS[8])
      )

      /**
       * Maps the reader's current value into a Role1.
       */
      fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * A role of a contact's contacter (Contacter.roles).
   */
  data class Role2(
    val __typename: String = "Role",
    val create: Int?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val id: String?,
    val name: String?,
    val status: NormalStatus?,
    val type: RoleType?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], description)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[8], update)
            }
            
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
            )
            /**
             * Names the return type through the outer class; it builds the same Role2 a bare name
             * would.
             */
            operator fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role2 =
                SignUpWithEmailAndPhoneV2Mutation.Role2(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    create = reader.readInt(RESPONSE_FIELDS[1]),
                    defaultRole = reader.readString(RESPONSE_FIELDS[2])?.let{ YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) },
                    type = reader.readString(RESPONSE_FIELDS[7])?.let{ RoleType.safeValueOf(it) },
                    update = reader.readInt(RESPONSE_FIELDS[8])
                )

            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke { invoke(it) }
        }
            }

    /**
     * A role of the me user inside a contact (Me.roles).
     */
    data class Role3(
            val __typename: String = "Role",
            val create: Int?,
            val defaultRole: YesOrNo?,
            val description: String?,
            val id: String?,
            val name: String?,
            val status: NormalStatus?,
            val type: RoleType?,
            val update: Int?
    ) {
        /**
         * No return type is declared; it is inferred as ResponseFieldMarshaller from the
         * expression.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], create)
            writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], description)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[5], name)
            writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[8], update)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forEnum("type", "type", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The cast fixes the read type of id to String?. A non-String value from the ID
             * adapter would throw ClassCastException.
             */
            operator fun invoke(reader: ResponseReader): Role3 =
                Role3(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        create = reader.readInt(RESPONSE_FIELDS[1]),
                        defaultRole = reader.readString(RESPONSE_FIELDS[2])?.let { YesOrNo.safeValueOf(it) },
                        description = reader.readString(RESPONSE_FIELDS[3]),
                        id = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as String?,
                        name = reader.readString(RESPONSE_FIELDS[5]),
                        status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                        type = reader.readString(RESPONSE_FIELDS[7])?.let { RoleType.safeValueOf(it) },
                        update = reader.readInt(RESPONSE_FIELDS[8])
                )

            fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { invoke(it) }
        }
    }

  /**
   * The step counters of a child's guardian, three nullable Ints. StepsInfo1 to StepsInfo4 repeat
   * this for the ward, the contacter, the me user and the new user.
   */
  data class StepsInfo(
    val __typename: String = "StepsInfo",
    val dailyStepsGoal: Int?,
    val todaysSteps: Int?,
    val totalSteps: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
      writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
      writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
    }

    companion object {
      /**
       * Index map: 0 __typename, 1 dailyStepsGoal, 2 todaysSteps, 3 totalSteps.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null), ResponseField.forInt("dailyStepsGoal",
          "dailyStepsGoal", null, true, null), ResponseField.forInt("todaysSteps", "todaysSteps",
          null, true, null), ResponseField.forInt("totalSteps", "totalSteps", null,
          true, null))

      fun Mapper(): ResponseFieldMapper<StepsInfo> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      /**
       * Builds with named arguments; a missing counter stays null rather than becoming 0.
       */
      operator fun invoke(reader: ResponseReader): StepsInfo = StepsInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1]),
        todaysSteps = reader.readInt(RESPONSE_FIELDS[2]),
        totalSteps = reader.readInt(RESPONSE_FIELDS[3])
      )
    }
  }

    /**
     * The step counters of a child's ward (Ward.stepsInfo).
     */
    data class StepsInfo1(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            /**
             * Reads into locals, forcing only __typename, then builds with named arguments.
             */
            operator fun invoke(reader: ResponseReader): StepsInfo1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo1(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            fun Mapper(): ResponseFieldMapper<StepsInfo1> = ResponseFieldMapper { reader ->
                StepsInfo1.invoke(reader)
            }
        }
    }

    /**
     * The step counters of a contact's contacter (Contacter.stepsInfo).
     */
    data class StepsInfo2(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): StepsInfo2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo2(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            fun Mapper(): ResponseFieldMapper<StepsInfo2> = ResponseFieldMapper { reader ->
                StepsInfo2.invoke(reader)
            }
        }
    }

    /**
     * The step counters of the me user inside a contact (Me.stepsInfo).
     */
    data class StepsInfo3(
            val __typename: String = "StepsInfo",
            val dailyStepsGoal: Int?,
            val todaysSteps: Int?,
            val totalSteps: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], dailyStepsGoal)
            writer.writeInt(RESPONSE_FIELDS[2], todaysSteps)
            writer.writeInt(RESPONSE_FIELDS[3], totalSteps)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
                    ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
                    ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): StepsInfo3 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])
                return StepsInfo3(
                        __typename = __typename,
                        dailyStepsGoal = dailyStepsGoal,
                        todaysSteps = todaysSteps,
                        totalSteps = totalSteps
                )
            }

            fun Mapper(): ResponseFieldMapper<StepsInfo3> = ResponseFieldMapper { reader ->
                StepsInfo3.invoke(reader)
            }
        }
    }

  /**
   * The step counters of the new user (SignUpWithEmailAndPhoneV2.stepsInfo).
   */
  data class StepsInfo4(
    val __typename: String = "StepsInfo",
    /** number of steps that a user wants to set as a goal to walk in a day */
    val dailyStepsGoal: Int?,
    /** number of steps that were completed by the user for today */
    val todaysSteps: Int?,
    /** total number of steps that were completed by the user till now */
    val totalSteps: Int?
  ) {
    /**
     * Calls the invoke operator on ResponseFieldMarshaller's companion with the lambda; this is
     * the same as writing ResponseFieldMarshaller.invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StepsInfo4.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@StepsInfo4.dailyStepsGoal)
      writer.writeInt(RESPONSE_FIELDS[2], this@StepsInfo4.todaysSteps)
      writer.writeInt(RESPONSE_FIELDS[3], this@StepsInfo4.totalSteps)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("dailyStepsGoal", "dailyStepsGoal", null, true, null),
          ResponseField.forInt("todaysSteps", "todaysSteps", null, true, null),
          ResponseField.forInt("totalSteps", "totalSteps", null, true, null)
      )

      /**
       * Uses the companion invoke form as well; the bare invoke inside resolves to StepsInfo4's
       * own companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<StepsInfo4> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      operator fun invoke(reader: ResponseReader): StepsInfo4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dailyStepsGoal = reader.readInt(RESPONSE_FIELDS[1])
                val todaysSteps = reader.readInt(RESPONSE_FIELDS[2])
                val totalSteps = reader.readInt(RESPONSE_FIELDS[3])

                return StepsInfo4(
                    __typename = __typename,
                    dailyStepsGoal = dailyStepsGoal,
                    todaysSteps = todaysSteps,
                    totalSteps = totalSteps
                )
            }
    }
  }

  /**
   * Size and location of the thumbnail of the new user's avatar file (File.thumbnail). Thumbnail1
   * and Thumbnail2 serve File4 and File6. All three use the same seven fields and indexes as Orig.
   */
  data class Thumbnail(
    val __typename: String = "FileInfo",
    /** height of the image if the file is an image */
    val height: Int?,
    val path: String?,
    /** file|image size */
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    /** width of the image if the file is an image */
    val width: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Thumbnail.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Thumbnail.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Thumbnail.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Thumbnail.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("path", "path", null, true, null),
          ResponseField.forInt("size", "size", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("width", "width", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      /**
       * Reads the seven fields in array order, forcing only __typename, and builds with named
       * arguments.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val height = reader.readInt(RESPONSE_FIELDS[1])
                val path = reader.readString(RESPONSE_FIELDS[2])
                val size = reader.readInt(RESPONSE_FIELDS[3])
                val urlPath = reader.readString(RESPONSE_FIELDS[4])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
                val width = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail(
                    __typename = __typename,
                    height = height,
                    path = path,
                    size = size,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    width = width
                )
            }
    }
  }

  /**
   * The thumbnail of a contact's file (File4.thumbnail).
   */
  data class Thumbnail1(
    val __typename: String = "FileInfo",
    /** height of the image if the file is an image */
    val height: Int?,
    val path: String?,
    /** file|image size */
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    /** width of the image if the file is an image */
    val width: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Thumbnail1.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail1.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Thumbnail1.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Thumbnail1.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Thumbnail1.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail1.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("path", "path", null, true, null),
          ResponseField.forInt("size", "size", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("width", "width", null, true, null)
      )

      /**
       * Adapter that lets the Thumbnail1 reader be used as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail1> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      /**
       * Same reads as Thumbnail.invoke, producing a Thumbnail1.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val height = reader.readInt(RESPONSE_FIELDS[1])
                val path = reader.readString(RESPONSE_FIELDS[2])
                val size = reader.readInt(RESPONSE_FIELDS[3])
                val urlPath = reader.readString(RESPONSE_FIELDS[4])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
                val width = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail1(
                    __typename = __typename,
                    height = height,
                    path = path,
                    size = size,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    width = width
                )
            }
    }
  }

  /**
   * The thumbnail of the new user's own file (File6.thumbnail).
   */
  data class Thumbnail2(
    val __typename: String = "FileInfo",
    /** height of the image if the file is an image */
    val height: Int?,
    val path: String?,
    /** file|image size */
    val size: Int?,
    val urlPath: String?,
    val urlPathS3: String?,
    /** width of the image if the file is an image */
    val width: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail2.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Thumbnail2.height)
      writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail2.path)
      writer.writeInt(RESPONSE_FIELDS[3], this@Thumbnail2.size)
      writer.writeString(RESPONSE_FIELDS[4], this@Thumbnail2.urlPath)
      writer.writeString(RESPONSE_FIELDS[5], this@Thumbnail2.urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail2.width)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forString("path", "path", null, true, null),
          ResponseField.forInt("size", "size", null, true, null),
          ResponseField.forString("urlPath", "urlPath", null, true, null),
          ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
          ResponseField.forInt("width", "width", null, true, null)
      )

      /**
       * Adapter that lets the Thumbnail2 reader be used as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail2> = ResponseFieldMapper.Companion {
        invoke(it)
      }

      /**
       * Same reads as Thumbnail.invoke, producing a Thumbnail2.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val height = reader.readInt(RESPONSE_FIELDS[1])
                val path = reader.readString(RESPONSE_FIELDS[2])
                val size = reader.readInt(RESPONSE_FIELDS[3])
                val urlPath = reader.readString(RESPONSE_FIELDS[4])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[5])
                val width = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail2(
                    __typename = __typename,
                    height = height,
                    path = path,
                    size = size,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    width = width
                )
            }
    }
  }

  /**
   * The ward of an entry in the new user's children list, a 44-field user record with the same
   * index layout as SignUpWithEmailAndPhoneV2 and Me. Like Me it is a plain class, so equality is
   * by reference, and Child's data-class equals compares ward that way. Its nested variants are
   * Avatar2, Child1, Contact1, File2, PremiumFlags2, Role1 and StepsInfo1.
   */
  class Ward(
    val __typename: String,

    val address1: String?,

    val address2: String?,

    val avatar: Avatar2?,

    val birth: Int?,

    val birthStr: String?,

    val changePasswordDate: Int?,

    val children: List<Child1?>?,

    val city: String?,

    val contacts: List<Contact1?>?,

    val countryCode: String?,

    val countryPhoneCode: String?,

    val create: Int?,

    val currentStep: Int?,

    val description: String?,

    val emailAddress: String?,

    val emailConfirm: YesOrNo?,

    val emailConsent: String?,

    val extra: Any?,

    val faxNumber: String?,

    val file: File2?,

    val firstName: String?,

    val gender: Gender?,

    val height: String?,

    val id: String?,

    val lastLoginDate: Int?,

    val lastName: String?,

    val loginFailCount: Int?,

    val mobilePhoneNumber: String?,

    val mobilePhoneNumberInternational: String?,

    val mobilePhoneNumberNational: String?,

    val name: String?,

    val nickname: String?,

    val phoneNumber: String?,

    val premiumFlags: PremiumFlags2?,

    val roles: List<Role1?>?,

    val status: FullStatus?,

    val stepsInfo: StepsInfo1?,

    val totalStep: Int?,

    val update: Int?,

    val userId: String?,

    val weight: String?,

    val xcoin: Int?,

    val zipCode: String?
  ) {
    /**
     * Inside this lambda the bare __typename is the instance property, not the companion's private
     * ResponseField of the same name. The instance receiver is searched before the companion, so
     * the value written is the ward's type name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], address1)
      writer.writeString(RESPONSE_FIELDS[2], address2)
      writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[4], birth)
      writer.writeString(RESPONSE_FIELDS[5], birthStr)
      writer.writeInt(RESPONSE_FIELDS[6], changePasswordDate)
      writer.writeList(RESPONSE_FIELDS[7], children) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[8], city)
      writer.writeList(RESPONSE_FIELDS[9], contacts) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[10], countryCode)
      writer.writeString(RESPONSE_FIELDS[11], countryPhoneCode)
      writer.writeInt(RESPONSE_FIELDS[12], create)
      writer.writeInt(RESPONSE_FIELDS[13], currentStep)
      writer.writeString(RESPONSE_FIELDS[14], description)
      writer.writeString(RESPONSE_FIELDS[15], emailAddress)
      writer.writeString(RESPONSE_FIELDS[16], emailConfirm?.rawValue)
      writer.writeString(RESPONSE_FIELDS[17], emailConsent)
      writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, extra)
      writer.writeString(RESPONSE_FIELDS[19], faxNumber)
      writer.writeObject(RESPONSE_FIELDS[20], file?.marshaller())
      writer.writeString(RESPONSE_FIELDS[21], firstName)
      writer.writeString(RESPONSE_FIELDS[22], gender?.rawValue)
      writer.writeString(RESPONSE_FIELDS[23], height)
      writer.writeCustom(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[25], lastLoginDate)
      writer.writeString(RESPONSE_FIELDS[26], lastName)
      writer.writeInt(RESPONSE_FIELDS[27], loginFailCount)
      writer.writeString(RESPONSE_FIELDS[28], mobilePhoneNumber)
      writer.writeString(RESPONSE_FIELDS[29], mobilePhoneNumberInternational)
      writer.writeString(RESPONSE_FIELDS[30], mobilePhoneNumberNational)
      writer.writeString(RESPONSE_FIELDS[31], name)
      writer.writeString(RESPONSE_FIELDS[32], nickname)
      writer.writeString(RESPONSE_FIELDS[33], phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[34], premiumFlags?.marshaller())
      writer.writeList(RESPONSE_FIELDS[35], roles) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[36], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[37], stepsInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[38], totalStep)
      writer.writeInt(RESPONSE_FIELDS[39], update)
      writer.writeString(RESPONSE_FIELDS[40], userId)
      writer.writeString(RESPONSE_FIELDS[41], weight)
      writer.writeInt(RESPONSE_FIELDS[42], xcoin)
      writer.writeString(RESPONSE_FIELDS[43], zipCode)
    }
    companion object {
      /**
       * Each field descriptor here is its own named private val, and RESPONSE_FIELDS below
       * collects them. emptyList() for the conditions stands where the other classes pass null;
       * either way the field has no conditions.
       */
      private val __typename: ResponseField = ResponseField.forString("__typename", "__typename", null,
          false, emptyList())

      private val __address1: ResponseField = ResponseField.forString("address1", "address1", null, true,
          emptyList())

      private val __address2: ResponseField = ResponseField.forString("address2", "address2", null, true,
          emptyList())

      private val __avatar: ResponseField = ResponseField.forObject("avatar", "avatar", null, true, emptyList(
      ))

      private val __birth: ResponseField = ResponseField.forInt("birth", "birth", null, true, emptyList(
      ))

      private val __birthStr: ResponseField = ResponseField.forString("birthStr", "birthStr", null, true,
          emptyList())

      private val __changePasswordDate: ResponseField = ResponseField.forInt("changePasswordDate",
          "changePasswordDate", null, true, emptyList())

      private val __children: ResponseField = ResponseField.forList("children", "children", null, true,
          emptyList())

      private val __city: ResponseField = ResponseField.forString("city", "city", null, true, emptyList(
      ))

      private val __contacts: ResponseField = ResponseField.forList("contacts", "contacts", null, true,
          emptyList())

      private val __countryCode: ResponseField = ResponseField.forString("countryCode", "countryCode",
          null, true, emptyList())

      private val __countryPhoneCode: ResponseField = ResponseField.forString("countryPhoneCode",
          "countryPhoneCode", null, true, emptyList())

      private val __create: ResponseField = ResponseField.forInt("create", "create", null, true,
          emptyList())

      private val __currentStep: ResponseField = ResponseField.forInt("currentStep", "currentStep", null,
          true, emptyList())

      private val __description: ResponseField = ResponseField.forString("description", "description",
          null, true, emptyList())

      private val __emailAddress: ResponseField = ResponseField.forString("emailAddress", "emailAddress",
          null, true, emptyList())

      private val __emailConfirm: ResponseField = ResponseField.forEnum("emailConfirm", "emailConfirm",
          null, true, emptyList())

      private val __emailConsent: ResponseField = ResponseField.forString("emailConsent", "emailConsent",
          null, true, emptyList())

      private val __extra: ResponseField = ResponseField.forCustomType("extra", "extra", null, true,
          CustomType.DYNAMIC_ARRAY, emptyList())

      private val __faxNumber: ResponseField = ResponseField.forString("faxNumber", "faxNumber", null,
          true, emptyList())

      private val __file: ResponseField = ResponseField.forObject("file", "file", null, true, emptyList(
      ))

      private val __firstName: ResponseField = ResponseField.forString("firstName", "firstName", null,
          true, emptyList())

      private val __gender: ResponseField = ResponseField.forEnum("gender", "gender", null, true,
          emptyList())

      private val __height: ResponseField = ResponseField.forString("height", "height", null, true,
          emptyList())

      private val __id: ResponseField = ResponseField.forCustomType("id", "id", null, true,
          CustomType.ANY, emptyList())

      private val __lastLoginDate: ResponseField = ResponseField.forInt("lastLoginDate", "lastLoginDate",
          null, true, emptyList())

      private val __lastName: ResponseField = ResponseField.forString("lastName", "lastName", null, true,
          emptyList())

      private val __loginFailCount: ResponseField = ResponseField.forInt("loginFailCount",
          "loginFailCount", null, true, emptyList())

      private val __mobilePhoneNumber: ResponseField = ResponseField.forString("mobilePhoneNumber",
          "mobilePhoneNumber", null, true, emptyList())

      private val __mobilePhoneNumberInternational: ResponseField =
          ResponseField.forString("mobilePhoneNumberInternational", "mobilePhoneNumberInternational", null,
          true, emptyList())

      private val __mobilePhoneNumberNational: ResponseField =
          ResponseField.forString("mobilePhoneNumberNational", "mobilePhoneNumberNational", null, true,
          emptyList())

      private val __name: ResponseField = ResponseField.forString("name", "name", null, true, emptyList(
      ))

      private val __nickname: ResponseField = ResponseField.forString("nickname", "nickname", null, true,
          emptyList())

      private val __phoneNumber: ResponseField = ResponseField.forString("phoneNumber", "phoneNumber",
          null, true, emptyList())

      private val __premiumFlags: ResponseField = ResponseField.forObject("premiumFlags", "premiumFlags",
          null, true, emptyList())

      private val __roles: ResponseField = ResponseField.forList("roles", "roles", null, true,
          emptyList())

      private val __status: ResponseField = ResponseField.forEnum("status", "status", null, true,
          emptyList())

      private val __stepsInfo: ResponseField = ResponseField.forObject("stepsInfo", "stepsInfo", null,
          true, emptyList())

      private val __totalStep: ResponseField = ResponseField.forInt("totalStep", "totalStep", null, true,
          emptyList())

      private val __update: ResponseField = ResponseField.forInt("update", "update", null, true,
          emptyList())

      private val __userId: ResponseField = ResponseField.forString("userId", "userId", null, true,
          emptyList())

      private val __weight: ResponseField = ResponseField.forString("weight", "weight", null, true,
          emptyList())

      private val __xcoin: ResponseField = ResponseField.forInt("xcoin", "xcoin", null, true,
          emptyList())

      private val __zipCode: ResponseField = ResponseField.forString("zipCode", "zipCode", null, true,
          emptyList())

      /**
       * The order of this arrayOf fixes the indexes, not the order of the declarations above. It
       * matches SignUpWithEmailAndPhoneV2: children at 7, city at 8, contacts at 9, zipCode at 43.
       * Companion properties initialize from top to bottom, so every val named here is already set
       * when the array is built.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(__typename, __address1, __address2,
          __avatar, __birth, __birthStr, __changePasswordDate, __children, __city, __contacts,
          __countryCode, __countryPhoneCode, __create, __currentStep, __description, __emailAddress,
          __emailConfirm, __emailConsent, __extra, __faxNumber, __file, __firstName, __gender, __height,
          __id, __lastLoginDate, __lastName, __loginFailCount, __mobilePhoneNumber,
          __mobilePhoneNumberInternational, __mobilePhoneNumberNational, __name, __nickname, __phoneNumber,
          __premiumFlags, __roles, __status, __stepsInfo, __totalStep, __update, __userId, __weight,
          __xcoin, __zipCode)

      /**
       * Inside run, the local __typename shadows the companion's ResponseField of the same name,
       * so from that line on it means the string just read. The closing constructor call is
       * positional and must follow property order.
       */
      operator fun invoke(reader: ResponseReader): Ward = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val address1 = readString(RESPONSE_FIELDS[1])
        val address2 = readString(RESPONSE_FIELDS[2])
        val avatar = readObject<Avatar2>(RESPONSE_FIELDS[3]) { objectReader ->
          Avatar2(objectReader)
        }
        val birth = readInt(RESPONSE_FIELDS[4])
        val birthStr = readString(RESPONSE_FIELDS[5])
        val changePasswordDate = readInt(RESPONSE_FIELDS[6])
        // Each list element gets its own reader, and Child1.invoke builds one entry from it. The
        // same pattern serves contacts and roles below.
        val children = readList<Child1>(RESPONSE_FIELDS[7]) { listItemReader ->
          listItemReader.readObject<Child1> { objectReader ->
            Child1(objectReader)
          }
        }
        val city = readString(RESPONSE_FIELDS[8])
        val contacts = readList<Contact1>(RESPONSE_FIELDS[9]) { listItemReader ->
          listItemReader.readObject<Contact1> { objectReader ->
            Contact1(objectReader)
          }
        }
        val countryCode = readString(RESPONSE_FIELDS[10])
        val countryPhoneCode = readString(RESPONSE_FIELDS[11])
        val create = readInt(RESPONSE_FIELDS[12])
        val currentStep = readInt(RESPONSE_FIELDS[13])
        val description = readString(RESPONSE_FIELDS[14])
        val emailAddress = readString(RESPONSE_FIELDS[15])
        val emailConfirm = readString(RESPONSE_FIELDS[16])?.let { YesOrNo.safeValueOf(it) }
        val emailConsent = readString(RESPONSE_FIELDS[17])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField)
        val faxNumber = readString(RESPONSE_FIELDS[19])
        val file = readObject<File2>(RESPONSE_FIELDS[20]) { objectReader ->
          File2(objectReader)
        }
        val firstName = readString(RESPONSE_FIELDS[21])
        val gender = readString(RESPONSE_FIELDS[22])?.let { Gender.safeValueOf(it) }
        val height = readString(RESPONSE_FIELDS[23])
        val id = readCustomType<String>(RESPONSE_FIELDS[24] as ResponseField.CustomTypeField)
        val lastLoginDate = readInt(RESPONSE_FIELDS[25])
        val lastName = readString(RESPONSE_FIELDS[26])
        val loginFailCount = readInt(RESPONSE_FIELDS[27])
        val mobilePhoneNumber = readString(RESPONSE_FIELDS[28])
        val mobilePhoneNumberInternational = readString(RESPONSE_FIELDS[29])
        val mobilePhoneNumberNational = readString(RESPONSE_FIELDS[30])
        val name = readString(RESPONSE_FIELDS[31])
        val nickname = readString(RESPONSE_FIELDS[32])
        val phoneNumber = readString(RESPONSE_FIELDS[33])
        val premiumFlags = readObject<PremiumFlags2>(RESPONSE_FIELDS[34]) { objectReader ->
          PremiumFlags2(objectReader)
        }
        val roles = readList<Role1>(RESPONSE_FIELDS[35]) { listItemReader ->
          listItemReader.readObject<Role1> { objectReader ->
            Role1(objectReader)
          }
        }
        val status = readString(RESPONSE_FIELDS[36])?.let { FullStatus.safeValueOf(it) }
        val stepsInfo = readObject<StepsInfo1>(RESPONSE_FIELDS[37]) { objectReader ->
          StepsInfo1(objectReader)
        }
        val totalStep = readInt(RESPONSE_FIELDS[38])
        val update = readInt(RESPONSE_FIELDS[39])
        val userId = readString(RESPONSE_FIELDS[40])
        val weight = readString(RESPONSE_FIELDS[41])
        val xcoin = readInt(RESPONSE_FIELDS[42])
        val zipCode = readString(RESPONSE_FIELDS[43])
        Ward(__typename, address1, address2, avatar, birth, birthStr, changePasswordDate, children, city,
            contacts, countryCode, countryPhoneCode, create, currentStep, description, emailAddress,
            emailConfirm, emailConsent, extra, faxNumber, file, firstName, gender, height, id,
            lastLoginDate, lastName, loginFailCount, mobilePhoneNumber, mobilePhoneNumberInternational,
            mobilePhoneNumberNational, name, nickname, phoneNumber, premiumFlags, roles, status,
            stepsInfo, totalStep, update, userId, weight, xcoin, zipCode)
      }

      /**
       * Delegates to the companion's invoke.
       */
      fun Mapper(): ResponseFieldMapper<Ward> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  
}
}
