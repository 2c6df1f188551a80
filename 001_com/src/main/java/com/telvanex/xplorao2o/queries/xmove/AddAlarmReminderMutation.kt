/*
 * Builds the GraphQL mutation that creates a watch alarm reminder, and reads its result, through
 * the Apollo Android client. The constructor arguments become the operation variables. valueMap
 * and the marshaller both emit every required variable, and emit end and extra only when they are
 * defined. composeRequestBody gives the operation to OperationRequestBodyComposer, which pairs
 * QUERY_DOCUMENT, or OPERATION_ID for persisted queries, with those variables. The parse overloads
 * send a response through SimpleOperationResponseParser to responseFieldMapper, which builds Data,
 * then AddAlarmReminder, then Fragments holding a WatchReminderFragment. Each of these levels has
 * a marshaller that writes it back out in the same shape.
 */
package com.telvanex.xplorao2o.queries.xmove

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
import com.telvanex.xplorao2o.fragment.WatchReminderFragment
import com.telvanex.xplorao2o.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Instances hold only request inputs, so two mutations with equal arguments compare equal. end and
 * extra default to Input.absent() and are left out of the request unless the caller sets them. A
 * defined Input that holds null is still sent, as an explicit null.
 */
data class AddAlarmReminderMutation(
  val uid: String,
  val occurMin: Int,
  val start: Int,
  val end: Input<Int> = Input.absent(),
  val weekRepeat: String,
  val threshold: Int,
  val hour: Int,
  val minute: Int,
  val interval: Int,
  val extra: Input<Any?> = Input.absent()
) : Mutation<AddAlarmReminderMutation.Data, AddAlarmReminderMutation.Data, Operation.Variables> {
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names declared in QUERY_DOCUMENT. For example, with end
    // and extra absent the map has 8 entries. With end set to 30 it has 9 entries, including "end"
    // to 30.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("uid", uid)
      put("occurMin", occurMin)
      put("start", start)
      // The end check is needed because end is the only optional Int in the mutation signature.
      // Skipping it keeps an unset end out of the map entirely, instead of mapping it to null.
      if (end.defined) {
        put("end", end.value)
      }
      put("weekRepeat", weekRepeat)
      put("threshold", threshold)
      put("hour", hour)
      put("minute", minute)
      put("interval", interval)
      if (extra.defined) {
        put("extra", extra.value)
      }
    }

    // This writes the same variables in the same order as valueMap, but through typed writer
    // calls, and this is what reaches the request body. Any variable added to the constructor has
    // to be added here and in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("uid", uid)
      writer.writeInt("occurMin", occurMin)
      writer.writeInt("start", start)
      if (end.defined) {
        // end.value is Int?, so a defined-but-null end is written as null rather than skipped.
        writer.writeInt("end", end.value)
      }
      writer.writeString("weekRepeat", weekRepeat)
      writer.writeInt("threshold", threshold)
      writer.writeInt("hour", hour)
      writer.writeInt("minute", minute)
      writer.writeInt("interval", interval)
      if (extra.defined) {
        // Writing extra through CustomType.JSON hands the value to the adapter registered for that
        // scalar in the ScalarTypeAdapters in use. Any object shape is therefore accepted here and
        // checked only by that adapter.
        writer.writeCustom("extra", CustomType.JSON, extra.value)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type parameter, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * SimpleOperationResponseParser calls this mapper on the response's data object to build Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that this overload reuses the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads use ScalarTypeAdapters.DEFAULT, not the adapters configured on a client.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true turn automatic persisted queries off and include the query
   * document. As a result, the full minified QUERY_DOCUMENT is sent on every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * This holds the WatchReminder object the mutation returns: its __typename plus the fields read
   * through the fragment.
   */
  data class AddAlarmReminder(
    val __typename: String = "WatchReminder",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into the same writer, so its fields sit alongside __typename
      // instead of under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first and the fragment second, both from the same reader. If the server
       * omits __typename, the !! throws a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): AddAlarmReminder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return AddAlarmReminder(
        __typename = __typename,
        fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<AddAlarmReminder> = object :
          ResponseFieldMapper<AddAlarmReminder> {
        override fun map(responseReader: ResponseReader): AddAlarmReminder =
            AddAlarmReminder.invoke(responseReader)
      }
    }

    // Wraps the single fragment spread, ...WatchReminderFragment, selected on the returned object.
    data class Fragments(
      val watchReminderFragment: WatchReminderFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchReminderFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes parsing throw if the reader returns no fragment, so a successful
          // AddAlarmReminder always carries a WatchReminderFragment.
          val watchReminderFragment = reader.readFragment<WatchReminderFragment>(RESPONSE_FIELDS[0])
          { reader -> WatchReminderFragment.invoke(reader)
          }!!
          return Fragments(
          watchReminderFragment = watchReminderFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }
  }

  /**
   * addAlarmReminder is nullable because its ResponseField is built with the optional flag set to
   * true. A null result from the server therefore parses to Data(null) instead of failing.
   */
  data class Data(
    val addAlarmReminder: AddAlarmReminder?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addAlarmReminder?.marshaller())
    }

    companion object {
      /**
       * Each field argument is mapped to a variable reference by name, not to a literal value, so
       * readers can resolve the arguments from the operation variables. Every key here mirrors an
       * argument in the document's addAlarmReminder call.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.Companion.forObject("addAlarmReminder", "addAlarmReminder",
          mapOf("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
          "occurMin" to
          mapOf("kind" to "Variable",
          "variableName" to
          "occurMin"), "start" to
          mapOf("kind" to "Variable",
          "variableName" to
          "start"), "end" to
          mapOf("kind" to "Variable",
          "variableName" to
          "end"), "weekRepeat" to
          mapOf("kind" to "Variable",
          "variableName" to
          "weekRepeat"), "threshold" to
          mapOf("kind" to "Variable",
          "variableName" to
          "threshold"), "hour" to
          mapOf("kind" to "Variable",
          "variableName" to
          "hour"), "minute" to
          mapOf("kind" to "Variable",
          "variableName" to
          "minute"), "interval" to
          mapOf("kind" to "Variable",
          "variableName" to
          "interval"), "extra" to
          mapOf("kind" to "Variable",
          "variableName" to "extra")), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // readObject invokes the lambda only when the field holds an object, so a null field
        // yields Data(null).
        val addAlarmReminder = reader.readObject<AddAlarmReminder>(RESPONSE_FIELDS[0]) { reader ->
          AddAlarmReminder.invoke(reader)
        }
        return Data(
        addAlarmReminder = addAlarmReminder
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * This identifier stands for QUERY_DOCUMENT when a request body is composed with
     * autoPersistQueries enabled.
     */
    const val OPERATION_ID: String =
        "c33fdd0fa790331e35e8f3b61d8773081da43e727d9e8b7cdc2a3b0cdf639a1f"

    /**
     * The document must define every fragment it spreads, including nested ones such as
     * UserFragment and ContactorFragment. That is why all of them follow the mutation. trimMargin
     * strips the leading | characters, and minify collapses the whitespace. ${'$'} produces a
     * literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddAlarmReminder(${'$'}uid: String!, ${'$'}occurMin: Int!, ${'$'}start: Int!, ${'$'}end: Int, ${'$'}weekRepeat: String!, ${'$'}threshold: Int!, ${'$'}hour: Int!, ${'$'}minute: Int!, ${'$'}interval: Int!, ${'$'}extra: JSON) {
      |  addAlarmReminder(uid: ${'$'}uid, occurMin: ${'$'}occurMin, start: ${'$'}start, end: ${'$'}end, weekRepeat: ${'$'}weekRepeat, threshold: ${'$'}threshold, hour: ${'$'}hour, minute: ${'$'}minute, interval: ${'$'}interval, extra: ${'$'}extra) {
      |    __typename
      |    ...WatchReminderFragment
      |  }
      |}
      |fragment WatchReminderFragment on WatchReminder {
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
      |  start
      |  end
      |  weekRepeat
      |  occurMin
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
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddAlarmReminder"
    }
  }
}
