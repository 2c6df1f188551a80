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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * This is one sign-up request. The five plain String parameters are always sent. The three Input
 * parameters default to absent, so a caller who omits them sends no key for them at all.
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
  private val variables: Operation.Variables = object : Operation.Variables {
    // This returns a new mutable map on every call, so callers may change it without affecting the
    // mutation. Required fields are always present as keys. The optional ones appear only when
    // their Input is defined.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["countryPhoneCode"] = countryPhoneCode
      result["emailAddress"] = emailAddress
      // An absent Input leaves the key out entirely, while a defined Input whose value is null
      // still puts the key in with null. The server can therefore tell "not sent" apart from "sent
      // as null", so keep these two cases distinct.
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

    // This must write the same keys, under the same conditions, as valueMap above. Otherwise the
    // serialized request body and the map view of the variables will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("countryPhoneCode", countryPhoneCode)
      writer.writeString("emailAddress", emailAddress)
      // emailConsent is declared as Int in the document, so it goes through writeInt. Every other
      // field is a String and uses writeString.
      if (emailConsent.defined) {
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
   * This folds the eight constructor properties in declaration order with multiplier 31, the same
   * set the data-class equals compares, so equal instances always hash equal. With field hashes
   * h1..h8 the result is h1*31^7 + h2*31^6 + ... + h8, wrapping on Int overflow. Reordering these
   * lines changes the value but keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    var result = countryPhoneCode.hashCode()
    result = 31 * result + (emailAddress.hashCode())
    // Input instances are hashed as whole objects, so whether an absent Input and a defined-null
    // Input hash alike depends on Input's own hashCode.
    result = 31 * result + (emailConsent.hashCode())
    result = 31 * result + (firstName.hashCode())
    result = 31 * result + (lastName.hashCode())
    result = 31 * result + (name.hashCode())
    result = 31 * result + (password.hashCode())
    result = 31 * result + (phoneNumber.hashCode())
    return result
  }

  /**
   * These members are shared by all instances. QUERY_DOCUMENT is minified once, when the companion
   * object is first initialized, not on every request.
   */
  companion object {
    /**
     * This identifies the operation for persisted-query requests. Editing QUERY_DOCUMENT does not
     * update this constant.
     */
    const val OPERATION_ID: String =
        "938f575711dd24a0efa8787f6363469b8efd521ade46a6b47ba90af3f6aaa65d"

    /**
     * The document declares eight variables: countryPhoneCode, emailAddress, name, password and
     * phoneNumber are non-null (String!), while emailConsent, firstName and lastName are nullable,
     * matching the three Input parameters. Variable names and types here must stay identical to
     * the keys and writer calls in valueMap and marshaller, or the server will reject the request.
     * minify compacts the whitespace, so the indentation in the literal does not reach the wire.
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
     * This name is reported as the operation name. It matches the operation declared in
     * QUERY_DOCUMENT, so change both together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmailAndPhoneV2"
    }
  }

  /**
   * By default the request is sent with automatic persisted queries off and the full document text
   * included, using the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This overload uses the same defaults as the one above, except the scalar adapters are supplied
   * by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * This overload lets the caller choose the persisted-query settings. With withQueryDocument
   * false, the body carries no document text, so the server must recognize the operation by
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
   * Parsing falls back to the default scalar adapters. If custom scalars were used to compose the
   * request, use the overload that takes adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * All parse overloads end here, so response handling for this operation is decided in one place.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer before parsing, so the caller's ByteString is
   * left as it was.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This lists every constructor field in declaration order, printing each Input through its own
   * toString.
   */
  override fun toString(): String = "SignUpWithEmailAndPhoneV2Mutation(countryPhoneCode=" +
      "$countryPhoneCode, emailAddress=$emailAddress, emailConsent=$emailConsent, " +
      "firstName=$firstName, lastName=$lastName, name=$name, password=$password, " +
      "phoneNumber=$phoneNumber)"

  /**
   * Data serves as both the raw and the wrapped type, so the parsed data is returned unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data
}
