/*
 * Sends a GraphQL mutation that creates an alarm from the constructor values and reads the created
 * alarm back as a WatchAlarmFragment. On the way out, the variables object exposes those values
 * both as a map and through a typed marshaller, and composeRequestBody packs them with
 * QUERY_DOCUMENT or OPERATION_ID. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper. The nested Data, AddAlarm and
 * Fragments readers then build the result from the outside in. Optional arguments use Input, so an
 * absent one is left out of the request.
 */
package com.telvanex.xplorao2o.queries.watch.alarm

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
import com.telvanex.xplorao2o.fragment.WatchAlarmFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The non-null GraphQL variables (uid, occurMin, start, weekRepeat) are plain parameters. The
 * nullable ones are Input and default to absent. An Input that is defined but holds null is still
 * sent, as an explicit null, because valueMap and marshaller only test defined.
 */
data class AddAlarmMutation(
  val uid: String,
  val name: Input<String> = Input.absent(),
  val occurMin: Int,
  val start: Int,
  val end: Input<Int> = Input.absent(),
  val weekRepeat: String,
  val description: Input<String> = Input.absent(),
  val extra: Input<Any> = Input.absent(),
  val timeZone: Input<String> = Input.absent()
) : Mutation<AddAlarmMutation.Data, AddAlarmMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used both as the parsed type and as the wrapped type, so no conversion is needed and a
   * null result stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing starts here. The mapper hands the root reader to Data's invoke operator, which reads
   * addAlarm and the nested objects below it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  /**
   * Every other parse overload ends here. The adapters decide how custom scalars such as the JSON
   * extra field are decoded.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets byte input share the BufferedSource path above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters that a caller would pass to the
   * two-argument overload are not used here.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false for autoPersistQueries and true for withQueryDocument puts the full minified
   * document and the variables in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The caller picks the mode. With persisted queries on and the document left out, the server has
   * only OPERATION_ID to find the operation by.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variables declared in QUERY_DOCUMENT. Example: with only uid,
    // occurMin, start and weekRepeat given, the map has exactly those four entries, and no name,
    // end, description, extra or timeZone keys.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["uid"] = uid
      if (name.defined) {
        result["name"] = name.value
      }
      result["occurMin"] = occurMin
      result["start"] = start
      if (end.defined) {
        result["end"] = end.value
      }
      result["weekRepeat"] = weekRepeat
      if (description.defined) {
        result["description"] = description.value
      }
      if (extra.defined) {
        result["extra"] = extra.value
      }
      if (timeZone.defined) {
        result["timeZone"] = timeZone.value
      }
      return result
    }

    // Writes the same fields in the same order as valueMap, but through typed writers, so each
    // value is encoded as the GraphQL type the document declares.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller {
          it.writeString("uid", uid)
          if (name.defined) {
            it.writeString("name", name.value)
          }
          it.writeInt("occurMin", occurMin)
          it.writeInt("start", start)
          if (end.defined) {
            it.writeInt("end", end.value)
          }
          it.writeString("weekRepeat", weekRepeat)
          if (description.defined) {
            it.writeString("description", description.value)
          }
          if (extra.defined) {
            // extra goes through CustomType.JSON, so its encoding depends on the scalar adapter
            // set for JSON rather than on a built-in writer.
            it.writeCustom("extra", CustomType.JSON, extra.value)
          }
          if (timeZone.defined) {
            it.writeString("timeZone", timeZone.value)
          }
        }
  }

  /**
   * addAlarm is nullable, matching the optional flag in RESPONSE_FIELDS. A null field in the
   * response yields Data with addAlarm null rather than a failure.
   */
  data class Data(
    val addAlarm: AddAlarm?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Writes null for the object when addAlarm is null, and otherwise delegates to AddAlarm's
      // marshaller.
      it.writeObject(RESPONSE_FIELDS[0], addAlarm?.marshaller())
    }

    companion object {
      /**
       * The single entry describes the addAlarm field. Each argument maps to a Variable reference
       * by name, so the arguments resolve against the values in valueMap. The true flag marks the
       * field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("addAlarm", "addAlarm", mapOf<String, Any>(
                      "uid" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "uid"),
                      "name" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "name"),
                      "occurMin" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "occurMin"),
                      "start" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "start"),
                      "end" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "end"),
                      "weekRepeat" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "weekRepeat"),
                      "description" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "description"),
                      "extra" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "extra"),
                      "timeZone" to mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "timeZone")), true, null)
              )

      /**
       * Reads addAlarm as a nested object. The inner reader is scoped to that object, and AddAlarm
       * reads its own fields from it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
              addAlarm = reader.readObject<AddAlarm>(RESPONSE_FIELDS[0]) { reader ->
                AddAlarm(reader)
              }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The __typename default only applies when AddAlarm is built by hand. When parsed, the value
   * comes from the response.
   */
  data class AddAlarm(
    val __typename: String = "WatchAlarm",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's fields into the same writer, because in the
     * response the fragment fields sit beside __typename in one flat object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val watchAlarmFragment: WatchAlarmFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(watchAlarmFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! means a missing fragment in the response throws a NullPointerException instead of
         * returning a Fragments with no alarm.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                watchAlarmFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                  WatchAlarmFragment(reader)
                }!!)

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read and written. It declares __typename as a required string with no
       * arguments or conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
              )

      /**
       * Reads __typename first and then passes the same reader to Fragments, since the fragment
       * fields are at the same level. A missing __typename throws at the !! operator.
       */
      operator fun invoke(reader: ResponseReader): AddAlarm = AddAlarm(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments.invoke(reader))

      fun Mapper(): ResponseFieldMapper<AddAlarm> = ResponseFieldMapper { AddAlarm.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c18710f2de1d0399b5908b00c7de27133ec7bd7787b4cacefe3527a7be8b6970"

    /**
     * trimMargin removes each line's leading "|" margin, and each ${'$'} yields a literal $ for
     * the GraphQL variables. The document has to include every fragment reachable from
     * WatchAlarmFragment, so the server can resolve each spread. Arguments declared without "!"
     * correspond to the Input parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation AddAlarm(${'$'}uid: String!, ${'$'}name: String, ${'$'}occurMin: Int!, ${'$'}start: Int!, ${'$'}end: Int, ${'$'}weekRepeat: String!, ${'$'}description: String, ${'$'}extra: JSON, ${'$'}timeZone: String) {
        |  addAlarm(uid: ${'$'}uid, name: ${'$'}name, occurMin: ${'$'}occurMin, start: ${'$'}start, end: ${'$'}end, weekRepeat: ${'$'}weekRepeat, description: ${'$'}description, extra: ${'$'}extra, timeZone: ${'$'}timeZone) {
        |    __typename
        |    ...WatchAlarmFragment
        |  }
        |}
        |fragment WatchAlarmFragment on WatchAlarm {
        |  __typename
        |  id
        |  vendorName
        |  vendorId
        |  watch {
        |    __typename
        |    ...WatchFragment
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  name
        |  start
        |  end
        |  weekRepeat
        |  occurMin
        |  description
        |  extra
        |  start
        |  create
        |  update
        |  status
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
        """.trimMargin())

    /**
     * The name returned here matches the operation name "AddAlarm" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddAlarm"
    }
  }
}
