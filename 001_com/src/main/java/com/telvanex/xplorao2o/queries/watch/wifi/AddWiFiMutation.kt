/*
 * Defines a GraphQL mutation, built on the Apollo runtime, that sends a uid, an ssid and an
 * optional name and password to the `addWiFi` field and turns the reply into typed objects. Every
 * `composeRequestBody` overload hands this operation to `OperationRequestBodyComposer`. Every
 * `parse` overload ends in `SimpleOperationResponseParser`, which builds the result through
 * `responseFieldMapper()`. Parsing runs `Data`, then `AddWiFi`, then `Fragments`, which holds a
 * `WiFiFragment`. The marshallers write the same tree back in that order, and the private
 * `variables` object supplies the argument values that both the request and the field arguments
 * refer to.
 */
package com.telvanex.xplorao2o.queries.watch.wifi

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.WiFiFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `name` and `password` default to `Input.absent()`, which leaves their keys out of the variables
 * entirely. A defined `Input` holding null is still written, so the server receives an explicit
 * null instead of a missing argument.
 */
data class AddWiFiMutation(
    val uid: String,
    val ssid: String,
    val name: Input<String> = Input.absent(),
    val password: Input<String> = Input.absent()
) : Mutation<AddWiFiMutation.Data, AddWiFiMutation.Data, Operation.Variables> {
  /**
   * Uses the default adapters, turns automatic persisted queries off and always embeds the full
   * query document.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Delegates to the two-argument overload with `ScalarTypeAdapters.DEFAULT`, so custom scalars
   * get no special handling on this path.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The operation data and the wrapped data are the same `Data` type, so it is returned unchanged,
   * including when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Same request body as the no-argument overload, except that the caller's adapters are used to
   * serialize variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The parser reads the JSON envelope and maps the `data` object through `responseFieldMapper()`,
   * which is `Data.Mapper()`.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
    source, this, scalarTypeAdapters)

  /**
   * Passes both flags through unchanged, so the caller decides whether the query text and
   * persisted-query data go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses the default adapters, like the `BufferedSource` overload without adapters.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio `Buffer` so that byte input follows the same
   * `BufferedSource` parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString)
      , scalarTypeAdapters)

  companion object {
    // Returned by `operationId()` as this operation's identifier.
    const val OPERATION_ID: String =
        "f4010e9f650b4d0d35117790821fe47d57dbd5b98f418e901e13c1f2d8ff5669"

    // Minified once, when the companion is initialized. The fields listed here must match what
    // `WiFiFragment` and the nested fragment classes read, or parsing will meet missing fields.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation AddWiFi(${'$'}uid : String!, ${'$'}ssid : String!, ${'$'}name : String, ${'$'}password : String) {
          |  addWiFi(uid: ${'$'}uid, ssid: ${'$'}ssid, name: ${'$'}name, password: ${'$'}password) {
          |    __typename
          |    ...WiFiFragment
          |  }
          |}
          |fragment WiFiFragment on WiFi {
          |  __typename
          |  id
          |  name
          |  ssid
          |  password
          |  state
          |  create
          |  update
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  watch {
          |    __typename
          |    ...WatchFragment
          |  }
          |}
          |fragment UserFragment on User {
          |  __typename
          |  id
          |  userId
          |  name
          |  nickname
          |  gender
          |  birth
          |  birthStr
          |  weight
          |  height
          |  countryCode
          |  emailAddress
          |  emailConsent
          |  countryPhoneCode
          |  phoneNumber
          |  mobilePhoneNumber
          |  emailConfirm
          |  status
          |  file {
          |    __typename
          |    ...FileFragment
          |  }
          |  extra
          |  xcoin
          |  currentStep
          |  totalStep
          |  create
          |  update
          |  children {
          |    __typename
          |    id
          |    guardian {
          |      __typename
          |      ...SimpleUserFragment
          |    }
          |    ward {
          |      __typename
          |      ...SimpleUserFragment
          |    }
          |  }
          |}
          |fragment FileFragment on File {
          |  __typename
          |  id
          |  name
          |}
          |fragment SimpleUserFragment on User {
          |  __typename
          |  id
          |  userId
          |  name
          |  nickname
          |  gender
          |  countryCode
          |  countryPhoneCode
          |  phoneNumber
          |  mobilePhoneNumber
          |  file {
          |    __typename
          |    ...FileFragment
          |  }
          |  xcoin
          |  currentStep
          |  totalStep
          |  extra
          |  contacts {
          |    __typename
          |    ...ContactsFragment
          |  }
          |}
          |fragment ContactsFragment on Contact {
          |  __typename
          |  id
          |  me {
          |    __typename
          |    ...ContactorFragment
          |  }
          |  contacter {
          |    __typename
          |    ...ContactorFragment
          |  }
          |  phoneNumber
          |  extra
          |  listOrder
          |  file {
          |    __typename
          |    ...FileFragment
          |  }
          |  create
          |  update
          |}
          |fragment ContactorFragment on User {
          |  __typename
          |  id
          |  userId
          |  name
          |  nickname
          |  countryCode
          |  countryPhoneCode
          |  mobilePhoneNumber
          |  phoneNumber
          |}
          |fragment WatchFragment on Watch {
          |  __typename
          |  id
          |  group {
          |    __typename
          |    ...WatchGroupFragment
          |  }
          |  vendor {
          |    __typename
          |    ...VendorFragment
          |  }
          |  user {
          |    __typename
          |    ...UserFragment
          |  }
          |  name
          |  swKey
          |  groupName
          |  os
          |  osName
          |  osVersion
          |  brand
          |  phoneNumber
          |  qrCode
          |  countryPhoneCode
          |  onlineStatus
          |  status
          |  activated
          |  extra
          |  create
          |  update
          |}
          |fragment WatchGroupFragment on WatchGroup {
          |  __typename
          |  id
          |  name
          |  status
          |  extra
          |  description
          |  create
          |  update
          |}
          |fragment VendorFragment on Vendor {
          |  __typename
          |  id
          |  name
          |  status
          |  extra
          |  description
          |  create
          |  update
          |}
          """.trimMargin()
        )

    // Must equal the operation name `AddWiFi` declared in the query document.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddWiFi"
    }
  }

  /**
   * Holds the `addWiFi` result, which is the `__typename` plus the fragment data spread at the
   * same level.
   */
  data class AddWiFi(
    val __typename: String = "WiFi",
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename`, then lets the fragment write its own fields into the same writer,
     * matching the flat JSON the spread produces.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only the first entry is read and written, for `__typename`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<AddWiFi> = ResponseFieldMapper { AddWiFi(it) }

      /**
       * The `!!` throws if `__typename` is missing. The fragment is then read from the same
       * reader, because its fields sit beside `__typename` in the same object.
       */
      operator fun invoke(reader: ResponseReader): AddWiFi = AddWiFi(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }

    data class Fragments(
      val wiFiFragment: WiFiFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(wiFiFragment.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed by `__typename` and has no type conditions, so it is read for any
         * object here.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            Fragments(it) }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a null fragment result into a `NullPointerException` instead of a
          // partly built object.
          val wiFiFragment =
              reader.readFragment<WiFiFragment>(RESPONSE_FIELDS[0]) {
            WiFiFragment(it) }!!
          return Fragments(
          wiFiFragment = wiFiFragment
          )
        }
      }
    }
  }

  /**
   * `addWiFi` is nullable because its response field is declared nullable, so a null result in the
   * reply parses as `Data(null)`.
   */
  data class Data(
    val addWiFi: AddWiFi?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addWiFi?.marshaller())
    }

    companion object {
      /**
       * Each argument is mapped as `{"kind":"Variable","variableName":...}`, which points at the
       * key of the same name in `variables().valueMap()` instead of holding a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "addWiFi", "addWiFi",
          mapOf<String, Any>("uid" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "uid"), "ssid" to mapOf<String, Any>("kind" to
          "Variable", "variableName" to "ssid"), "name" to mapOf<String, Any>("kind"
          to "Variable", "variableName" to "name"), "password" to mapOf<String, Any>("kind"
          to "Variable", "variableName" to "password")),
          true,
          null
        )
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

      /**
       * `readObject` calls the `AddWiFi` reader only when the field is non-null, so a null field
       * gives a null `addWiFi`.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        addWiFi =
      reader.readObject<AddWiFi>(RESPONSE_FIELDS[0]) {
              AddWiFi(it) }
          )
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Parsing starts here: the response parser calls this mapper on the top-level `data` object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, `AddWiFiMutation("u1", "home")` gives `{uid=u1, ssid=home}`. Adding `password =
    // Input.fromNullable("pw")` gives `{uid=u1, ssid=home, password=pw}`, and `name` is still left
    // out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      result["ssid"] = ssid
      if (name.defined) {
        result["name"] = name.value
      }
      if (password.defined) {
        result["password"] = password.value
      }
      return result
    }

    // Must apply the same `defined` checks as `valueMap`, so that the serialized request and the
    // argument map never disagree about which optional keys exist.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeString("uid", uid)
      writer.writeString("ssid", ssid)
      if (name.defined) {
        writer.writeString("name", name.value)
      }
      if (password.defined) {
        writer.writeString("password", password.value)
      }
    }
  }
}
