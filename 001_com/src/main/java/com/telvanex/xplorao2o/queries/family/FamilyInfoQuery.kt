/*
 * Builds and decodes one GraphQL query that fetches four root fields in a single request: a user's
 * step data, their subscribed campaigns, their contact list and their coin history. The outer
 * class holds the variables (uid, watchId, optional tz, date), exposes them through the variables
 * object, and hands parsing and request-body building to the Apollo helpers
 * SimpleOperationResponseParser and OperationRequestBodyComposer. On the response side,
 * Data.invoke reads each root field with a ResponseReader, and every wrapper class (UserSteps,
 * SubscribedCampaign, Contacts, CoinHistory) reads its __typename and then delegates the remaining
 * fields to a fragment class. The marshaller methods walk the same tree in the opposite direction,
 * writing every value back in the order the RESPONSE_FIELDS arrays define.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.telvanex.xplorao2o.fragment.ContactListFragment
import com.telvanex.xplorao2o.fragment.HistoryCoinListFragment
import com.telvanex.xplorao2o.fragment.SubscribedCampaignFragment
import com.telvanex.xplorao2o.fragment.UserStepsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.LinkedHashMap

/**
 * Because this is a data class, two queries with equal uid, watchId, tz and date are equal and
 * hash alike. The tz parameter defaults to Input.absent(), so the variable is left out of the
 * request entirely unless a caller passes Input.fromNullable or Input.optional.
 */
data class FamilyInfoQuery(
  val uid: String,
  val watchId: String,
  val tz: Input<String> = Input.absent(),
  val date: Int
) : Query<FamilyInfoQuery.Data, FamilyInfoQuery.Data, Operation.Variables> {
  /**
   * Holds the decoded result, with one property per root field of the query. Every property is
   * nullable, because RESPONSE_FIELDS declares all four fields optional (the fourth argument is
   * true), so a null from the server becomes null here instead of an exception.
   */
  data class Data(
    val userSteps: FamilyInfoQuery.UserSteps?,
    val subscribedCampaign: List<FamilyInfoQuery.SubscribedCampaign?>?,
    val contacts: FamilyInfoQuery.Contacts?,
    val coinHistory: FamilyInfoQuery.CoinHistory?
  ) : Operation.Data {
    /**
     * Writes the four fields in index order 0 to 3, matching RESPONSE_FIELDS, so that a value
     * written here can be read back by invoke in the same order.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userSteps?.marshaller())
      // A null subscribedCampaign list makes the lambda do nothing, because of values?.forEach. A
      // null element inside the list is still written, as an object with a null marshaller, so the
      // list keeps its positions.
      writer.writeList(RESPONSE_FIELDS[1], subscribedCampaign) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], contacts?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], coinHistory?.marshaller())
    }
    companion object {
      /**
       * The array index is the contract shared by invoke and marshaller: 0 is userSteps, 1 is
       * subscribedCampaign, 2 is contacts and 3 is coinHistory. Each arguments map binds a field
       * argument to a query variable by name. userSteps takes uid, tz and date; subscribedCampaign
       * takes only uid; contacts takes uid and watchId; coinHistory takes uid and tz.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("userSteps", "userSteps", mapOf<String, Map<String,
            Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"), "tz" to
            mapOf("kind" to "Variable", "variableName" to "tz"),
            "date" to mapOf("kind" to "Variable", "variableName" to "date")), true, null),
        ResponseField.forList("subscribedCampaign", "subscribedCampaign", mapOf<String, Map<String,
            Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid")), true, null),
        ResponseField.forObject("contacts", "contacts", mapOf<String, Map<String,
            Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
            "watchId" to mapOf("kind" to "Variable", "variableName" to "watchId")), true, null),
        ResponseField.forObject("coinHistory", "coinHistory", mapOf<String,
            Map<String, Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
            "tz" to mapOf("kind" to "Variable", "variableName" to "tz")), true, null)
      )
      /**
       * Reads the four root fields one after another from the same reader, each through the invoke
       * of its wrapper class. readObject returns null when the field is absent or null, which fits
       * the nullable Data properties.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val userSteps = reader.readObject<FamilyInfoQuery.UserSteps>(RESPONSE_FIELDS[0]) {
            reader: ResponseReader ->
          UserSteps.invoke(reader)
        }
        // The outer lambda runs once per list element and reads that element as an object, so a
        // null element stays null in the resulting List<SubscribedCampaign?>.
        val subscribedCampaign = reader.readList<FamilyInfoQuery.SubscribedCampaign>(RESPONSE_FIELDS[1])
                {
          it.readObject<FamilyInfoQuery.SubscribedCampaign> {
            SubscribedCampaign.invoke(it)
          }
        }

        val contacts = reader.readObject<FamilyInfoQuery.Contacts>(RESPONSE_FIELDS[2]) {
            reader: ResponseReader ->
          Contacts.invoke(reader)
        }
        val coinHistory = reader.readObject<FamilyInfoQuery.CoinHistory>(RESPONSE_FIELDS[3]) {
          reader: ResponseReader ->
          CoinHistory.invoke(reader)
        }
        return Data(userSteps, subscribedCampaign, contacts, coinHistory)
      }
      /**
       * Factory used where Apollo expects a ResponseFieldMapper. It does the same work as
       * responseFieldMapper() on the outer query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
        Data.invoke(reader)
      }
    }
  }
  /**
   * Wraps the userSteps object. It stores the concrete __typename read from the response and a
   * Fragments holder whose UserStepsFragment carries the actual step fields.
   */
  data class UserSteps(
    val __typename: String = "UserStep",
    val fragments: Fragments
  ) {
    /**
     * Fragments has no response key of its own. It reads from and writes to the same JSON object
     * as its parent, so the fragment's fields sit next to __typename instead of being nested under
     * a separate key.
     */
    data class Fragments(
      val userStepsFragment: UserStepsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userStepsFragment.marshaller())
      }
      override fun toString(): String = "Fragments(userStepsFragment=$userStepsFragment)"
      override fun hashCode(): Int = userStepsFragment.hashCode()
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (userStepsFragment != other.userStepsFragment) return false
        return true
      }
      companion object {
        /**
         * A fragment field keyed by __typename tells the reader to decode the fragment from the
         * current object. The fragment may rely on the typename to decide whether it applies.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * The !! makes the fragment mandatory. If readFragment returns null, this throws a
         * NullPointerException, and the whole response parse fails instead of producing a
         * UserSteps with no data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val userStepsFragment = reader.readFragment<UserStepsFragment>(RESPONSE_FIELDS[0]) {
              reader: ResponseReader ->
            UserStepsFragment.invoke(reader)
          }!!
          return Fragments(userStepsFragment)
        }
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader: ResponseReader ->
          Fragments.invoke(reader)
        }
      }
    }
    /**
     * Writes __typename and then marshals the fragment into the same writer. Because of that, the
     * output is one flat object containing __typename plus every UserStepsFragment field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    override fun toString(): String = "UserSteps(__typename=$__typename, fragments=$fragments)"
    /**
     * Uses the usual 31-multiplier scheme. For example, a typename hash of 2 and a fragments hash
     * of 3 give 2 * 31 + 3 = 65, and larger values simply wrap in Int arithmetic.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserSteps) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * The typename must be read before Fragments.invoke, and it must be non-null: readString
       * returning null throws at the !! operator. The constructor's default typename is bypassed
       * here, because the value always comes from the response.
       */
      operator fun invoke(reader: ResponseReader): UserSteps {
        val __returnType = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return UserSteps(__returnType, fragments)
      }
      fun Mapper(): ResponseFieldMapper<UserSteps> = ResponseFieldMapper {
          reader: ResponseReader ->
        UserSteps.invoke(reader)
      }
    }
  }
  /**
   * Represents one element of the subscribedCampaign list. Decoding follows the same two steps as
   * UserSteps: a required __typename, then a required SubscribedCampaignFragment read from the
   * same object.
   */
  data class SubscribedCampaign(
    val __typename: String = "CampaignSubscribed",
    val fragments: Fragments
  ) {
    data class Fragments(
      val subscribedCampaignFragment: SubscribedCampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(subscribedCampaignFragment.marshaller())
      }
      override fun toString(): String =
          "Fragments(subscribedCampaignFragment=$subscribedCampaignFragment)"
      override fun hashCode(): Int = subscribedCampaignFragment.hashCode()
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (subscribedCampaignFragment != other.subscribedCampaignFragment) return false
        return true
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * Throws when the fragment reader yields null, so a list element that is present but lacks
         * the fragment data fails the parse instead of being skipped.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val subscribedCampaignFragment =
              reader.readFragment<SubscribedCampaignFragment>(RESPONSE_FIELDS[0]) {
              reader: ResponseReader ->
            SubscribedCampaignFragment.invoke(reader)
          }!!
          return Fragments(subscribedCampaignFragment)
        }
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader: ResponseReader ->
          Fragments.invoke(reader)
        }
      }
    }
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    override fun toString(): String =
        "SubscribedCampaign(__typename=$__typename, fragments=$fragments)"
    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SubscribedCampaign) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * Called once per list element by the lambda in Data.invoke. Each element therefore gets its
       * own typename and fragment read from its own nested reader.
       */
      operator fun invoke(reader: ResponseReader): SubscribedCampaign {
        val __returnType = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return SubscribedCampaign(__returnType, fragments)
      }
      fun Mapper(): ResponseFieldMapper<SubscribedCampaign> = ResponseFieldMapper {
          reader: ResponseReader ->
        SubscribedCampaign.invoke(reader)
      }
    }
  }
  /**
   * Wraps the contacts root field. It is the only root field whose arguments include watchId, so
   * watchId has no effect on the other three fields.
   */
  data class Contacts(
    val __typename: String = "XPContactList",
    val fragments: Fragments
  ) {
    data class Fragments(
      val contactListFragment: ContactListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contactListFragment.marshaller())
      }
      override fun toString(): String = "Fragments(contactListFragment=$contactListFragment)"
      override fun hashCode(): Int = contactListFragment.hashCode()
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (contactListFragment != other.contactListFragment) return false
        return true
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * Decodes the contact list and any follow requests through ContactListFragment. The !!
         * turns a missing fragment into a parse failure.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val contactListFragment = reader.readFragment<ContactListFragment>(RESPONSE_FIELDS[0]) {
              reader: ResponseReader ->
            ContactListFragment.invoke(reader)
          }!!
          return Fragments(contactListFragment)
        }
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader: ResponseReader ->
          Fragments.invoke(reader)
        }
      }
    }
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    override fun toString(): String = "Contacts(__typename=$__typename, fragments=$fragments)"
    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contacts) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * The order is the same as in the other wrappers: __typename first, then the fragment from
       * the same reader. A null typename throws before the fragment is touched.
       */
      operator fun invoke(reader: ResponseReader): Contacts {
        val __returnType = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Contacts(__returnType, fragments)
      }
      fun Mapper(): ResponseFieldMapper<Contacts> = ResponseFieldMapper {
          reader: ResponseReader ->
        Contacts.invoke(reader)
      }
    }
  }
  /**
   * Wraps coinHistory. Its arguments are uid and tz but not date, so changing date alters only the
   * userSteps result.
   */
  data class CoinHistory(
    val __typename: String = "HistoryCoinList",
    val fragments: Fragments
  ) {
    data class Fragments(
      val historyCoinListFragment: HistoryCoinListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(historyCoinListFragment.marshaller())
      }
      override fun toString(): String =
          "Fragments(historyCoinListFragment=$historyCoinListFragment)"
      override fun hashCode(): Int = historyCoinListFragment.hashCode()
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (historyCoinListFragment != other.historyCoinListFragment) return false
        return true
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * Reads the paged coin list through HistoryCoinListFragment. A null result throws, which
         * keeps the fragments property non-null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val historyCoinListFragment =
              reader.readFragment<HistoryCoinListFragment>(RESPONSE_FIELDS[0]) {
              reader: ResponseReader ->
            HistoryCoinListFragment.invoke(reader)
          }!!
          return Fragments(historyCoinListFragment)
        }
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            reader: ResponseReader ->
          Fragments.invoke(reader)
        }
      }
    }
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    override fun toString(): String = "CoinHistory(__typename=$__typename, fragments=$fragments)"
    override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CoinHistory) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      /**
       * Builds a CoinHistory from the response typename and the decoded fragment, failing if
       * either one is null.
       */
      operator fun invoke(reader: ResponseReader): CoinHistory {
        val __returnType = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return CoinHistory(__returnType, fragments)
      }
      fun Mapper(): ResponseFieldMapper<CoinHistory> = ResponseFieldMapper {
          reader: ResponseReader ->
        CoinHistory.invoke(reader)
      }
    }
  }

  /**
   * Returns the single variables object created with this instance, so repeated calls return the
   * same object.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Does the same work as Data.Mapper(): it reads the root object into a Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper {Data.invoke(it) }

  /**
   * Returns the data unchanged, because this query uses the same type for both its raw and its
   * wrapped data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each parse overload funnels into the BufferedSource version, supplying
   * ScalarTypeAdapters.DEFAULT when the caller gives none. A ByteString is first copied into a new
   * okio Buffer so it can be read as a source.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * This is the one overload that actually parses. SimpleOperationResponseParser receives this
   * query so it can use responseFieldMapper() to build Data and wrapData to wrap it.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document and turns automatic persisted queries off, which is the default
   * request shape used by composeRequestBody().
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // LinkedHashMap keeps the insertion order uid, watchId, tz, date. For example, uid "a",
    // watchId "b", an absent tz and date 3 produce {uid=a, watchId=b, date=3}, with no tz key at
    // all.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map["uid"] = this@FamilyInfoQuery.uid
      map["watchId"] = this@FamilyInfoQuery.watchId
      // tz is only sent when it was explicitly set
      if (this@FamilyInfoQuery.tz.defined) {
        // A defined Input can still hold null. In that case the tz key is present with a null
        // value, which is different from leaving the key out.
        map["tz"] = this@FamilyInfoQuery.tz.value
      }
      map["date"] = this@FamilyInfoQuery.date
      return map
    }

    // Writes the same variables as valueMap, with the same conditional handling of tz. The two
    // methods must be kept in step, or the serialized request will differ from the reported
    // variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("uid", this@FamilyInfoQuery.uid)
      writer.writeString("watchId", this@FamilyInfoQuery.watchId)
      if (this@FamilyInfoQuery.tz.defined) {
        writer.writeString("tz", this@FamilyInfoQuery.tz.value)
      }
      // date is written as an Int to match the non-null Int! type that the query document declares
      // for $date.
      writer.writeInt("date", this@FamilyInfoQuery.date)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  companion object {
    /**
     * Returned by operationId(). Being a constant, it is identical for every instance regardless
     * of the variables.
     */
    const val OPERATION_ID: String =
        "0b83c5ec6d5d05534e9f94e530bc0f0297ed403ae34ef219e0631b670d33e23c"

    /**
     * Evaluated once, when the companion object is initialized. ${'$'} puts a literal dollar sign
     * into the raw string, trimMargin strips each line up to and including the '|' marker, and
     * QueryDocumentMinifier.minify then compacts the whitespace. The document declares the
     * operation plus every fragment it uses, directly or through other fragments, in a single
     * string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    |query FamilyInfo(${'$'}uid: String!, ${'$'}watchId: String!, ${'$'}tz:String, ${'$'}date:Int!) {
    |  userSteps(uid: ${'$'}uid, tz: ${'$'}tz, date: ${'$'}date) {
    |    __typename
    |    ...UserStepsFragment
    |  }
    |  subscribedCampaign(uid: ${'$'}uid) {
    |    __typename
    |    ...SubscribedCampaignFragment
    |  }
    |  contacts(uid: ${'$'}uid, watchId: ${'$'}watchId) {
    |    __typename
    |    ...ContactListFragment
    |  }
    |  coinHistory(uid: ${'$'}uid, tz: ${'$'}tz) {
    |    __typename
    |    ...HistoryCoinListFragment
    |  }
    |}
    |fragment UserStepsFragment on UserStep {
    |  __typename
    |  age
    |  user {
    |    __typename
    |    ...UserFragment
    |  }
    |  day
    |  monthSteps {
    |    __typename
    |    ...StepItemFragment
    |  }
    |  daySteps {
    |    __typename
    |    ...StepItemFragment
    |  }
    |  timeSteps {
    |    __typename
    |    ...StepItemFragment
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
    |fragment StepItemFragment on StepItem {
    |  __typename
    |  key
    |  step
    |}
    |fragment SubscribedCampaignFragment on CampaignSubscribed {
    |  __typename
    |  campaign {
    |    __typename
    |    id
    |  }
    |  user {
    |    __typename
    |    id
    |  }
    |  avatar {
    |    __typename
    |    ...FileFragment
    |  }
    |  profile {
    |    __typename
    |    ...FileFragment
    |  }
    |  name
    |  subscribedDate
    |}
    |fragment ContactListFragment on XPContactList {
    |  __typename
    |  contacts {
    |    __typename
    |    ...ContactFragment
    |  }
    |  followRequest {
    |    __typename
    |    ...FollowRequestFragment
    |  }
    |}
    |fragment ContactFragment on XPContact {
    |  __typename
    |  id
    |  ownUser {
    |    __typename
    |    ...SimpleUserFragment
    |  }
    |  name
    |  countryPhoneNumber
    |  phoneNumber
    |  contactUser {
    |    __typename
    |    ...SimpleUserFragment
    |  }
    |  extra
    |  listOrder
    |  file {
    |    __typename
    |    ...FileFragment
    |  }
    |  approval
    |  guardianType
    |  create
    |  update
    |}
    |fragment FollowRequestFragment on XPFollowRequest {
    |  __typename
    |  id
    |  qid
    |  deviceId
    |  name
    |  iconUrl
    |  phoneNumber
    |  countryCode
    |  requestTime
    |}
    |fragment HistoryCoinListFragment on HistoryCoinList {
    |  __typename
    |  offset
    |  limit
    |  total
    |  list {
    |    __typename
    |    ...HistoryCoinFragment
    |  }
    |}
    |fragment HistoryCoinFragment on HistoryCoin {
    |  __typename
    |  id
    |  user {
    |    __typename
    |    ...UserFragment
    |  }
    |  type
    |  coin
    |  totalCoin
    |  step
    |  campaign {
    |    __typename
    |    ...CampaignFragment
    |  }
    |  srcUser {
    |    __typename
    |    ...UserFragment
    |  }
    |  destUser {
    |    __typename
    |    ...UserFragment
    |  }
    |  create
    |}
    |fragment CampaignFragment on Campaign {
    |  __typename
    |  id
    |  category {
    |    __typename
    |    ...CampaignCategoryFragment
    |  }
    |  name {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  lgProfile {
    |    __typename
    |    ...FileFragment
    |  }
    |  cardProfile {
    |    __typename
    |    ...FileFragment
    |  }
    |  cardMov {
    |    __typename
    |    ...FileFragment
    |  }
    |  xcoin
    |  description {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  content {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  rewardDescription {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  tags {
    |    __typename
    |    ...CampaignTagFragmet
    |  }
    |  extra
    |  start
    |  end
    |  status
    |  new
    |  hot
    |  create
    |  update
    |}
    |fragment CampaignCategoryFragment on CampaignCategory {
    |  __typename
    |  id
    |  name {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  status
    |  create
    |  update
    |  file {
    |    __typename
    |    ...FileFragment
    |  }
    |}
    |fragment MultiLangTextFragment on MultiLangText {
    |  __typename
    |  id
    |  key
    |  langId
    |  langKey
    |  text
    |  type
    |  create
    |}
    |fragment CampaignTagFragmet on CampaignTag {
    |  __typename
    |  id
    |  name {
    |    __typename
    |    ...MultiLangTextFragment
    |  }
    |  create
    |}
    """.trimMargin())

    /**
     * The operation name "FamilyInfo" matches the name in the query document. name() returns this
     * shared instance.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "FamilyInfo"
    }
  }
}
