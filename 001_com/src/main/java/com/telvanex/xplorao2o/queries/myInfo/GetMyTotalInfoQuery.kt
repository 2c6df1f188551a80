/*
 * Fetches in one GraphQL request the day's step summary, the subscribed campaigns and the coin
 * history of user uid. The query carries its variables and document, which Apollo's request
 * composer turns into the body. Every parse overload ends in SimpleOperationResponseParser, which
 * goes through responseFieldMapper to Data.invoke. Data.invoke hands each root field to the invoke
 * of UserSteps, SubscribedCampaign or CoinHistory; each reads __typename, then passes the same
 * reader to its Fragments, which builds the fragment class the document names. The marshaller
 * methods write the same tree back in RESPONSE_FIELDS order.
 */
package com.telvanex.xplorao2o.queries.myInfo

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
import com.telvanex.xplorao2o.fragment.HistoryCoinListFragment
import com.telvanex.xplorao2o.fragment.SubscribedCampaignFragment
import com.telvanex.xplorao2o.fragment.UserStepsFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.LinkedHashMap

/**
 * uid and date are required by the document. tz, tsStart and tsEnd default to absent, which leaves
 * them out of the variables entirely.
 */
data class GetMyTotalInfoQuery(
  val uid: String,
  val tz: Input<String> = Input.absent(),
  val date: Int,
  val tsStart: Input<Int> = Input.absent(),
  val tsEnd: Input<Int> = Input.absent()
) : Query<GetMyTotalInfoQuery.Data, GetMyTotalInfoQuery.Data, Operation.Variables> {
  /**
   * All three fields are nullable because the server may return null for any root field.
   */
  data class Data(
    val userSteps: GetMyTotalInfoQuery.UserSteps?,
    val subscribedCampaign: List<GetMyTotalInfoQuery.SubscribedCampaign?>?,
    val coinHistory: GetMyTotalInfoQuery.CoinHistory?
  ) : Operation.Data {
    /**
     * A null root field is not skipped: the safe call hands null to writeObject for that field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userSteps?.marshaller())
      // Each list item goes through its own marshaller and null entries reach writeObject as null,
      // so the list keeps its length and positions; a null list gives values?.forEach nothing to
      // do.
      writer.writeList(RESPONSE_FIELDS[1], subscribedCampaign) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[2], coinHistory?.marshaller())
    }
    companion object {
      /**
       * The entries are looked up by index in marshaller and invoke, so their order must stay
       * userSteps, subscribedCampaign, coinHistory. Each argument map ties a field
       * argument to a query variable of the same name. The true flag marks every field as
       * nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("userSteps", "userSteps", mapOf<String, Map<String,
            Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"), "tz" to
            mapOf("kind" to "Variable", "variableName" to "tz"),
            "date" to mapOf("kind" to "Variable", "variableName" to "date")), true, null),
        ResponseField.forList("subscribedCampaign", "subscribedCampaign", mapOf<String, Map<String,
            Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid")), true, null),
        ResponseField.forObject("coinHistory", "coinHistory", mapOf<String,
            Map<String, Any?>>("uid" to mapOf("kind" to "Variable", "variableName" to "uid"),
            "tz" to mapOf("kind" to "Variable", "variableName" to "tz"),
            "start" to mapOf("kind" to "Variable", "variableName" to "tsStart"),
            "end" to mapOf("kind" to "Variable", "variableName" to "tsEnd")), true, null)
      )
      /**
       * Fields are read in RESPONSE_FIELDS order; readObject only runs its lambda for an object
       * value, so a null root field stays null in Data without calling the nested invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val userSteps = reader.readObject<GetMyTotalInfoQuery.UserSteps>(RESPONSE_FIELDS[0]) {
            reader: ResponseReader ->
          UserSteps.invoke(reader)
        }
        // Each item gets its own reader; a null item stays null in the list, and an object item is
        // built by SubscribedCampaign.invoke.
        val subscribedCampaign = reader.readList<GetMyTotalInfoQuery.SubscribedCampaign>(RESPONSE_FIELDS[1])
                {
          it.readObject<GetMyTotalInfoQuery.SubscribedCampaign> {
            SubscribedCampaign.invoke(it)
          }
        }

        val coinHistory = reader.readObject<GetMyTotalInfoQuery.CoinHistory>(RESPONSE_FIELDS[2]) {
          reader: ResponseReader ->
          CoinHistory.invoke(reader)
        }
        // Argument order matches the constructor: userSteps, subscribedCampaign, coinHistory.
        return Data(userSteps, subscribedCampaign, coinHistory)
      }
      /**
       * The same reading as a ResponseFieldMapper, the shape responseFieldMapper below also
       * returns.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
        Data.invoke(reader)
      }
    }
  }
  /**
   * Wraps the userSteps object: the __typename the server sent plus the UserStepsFragment built
   * from the same object. The default "UserStep" only applies when the object is built in code,
   * since invoke passes the value read from the response.
   */
  data class UserSteps(
    val __typename: String = "UserStep",
    val fragments: Fragments
  ) {
    /**
     * Read from the same reader as the outer UserSteps, so the fragment's fields come from the
     * same JSON object as __typename, not from a nested key.
     */
    data class Fragments(
      val userStepsFragment: UserStepsFragment
    ) {
      /**
       * writeFragment hands the writer to the fragment's own marshaller, so its fields land in
       * this object beside __typename.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userStepsFragment.marshaller())
      }
      override fun toString(): String = "Fragments(userStepsFragment=$userStepsFragment)"
      /**
       * Equality and hash rest on userStepsFragment alone.
       */
      override fun hashCode(): Int = userStepsFragment.hashCode()
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (userStepsFragment != other.userStepsFragment) return false
        return true
      }
      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        /**
         * The !! makes invoke throw a NullPointerException when readFragment returns null, so the
         * whole parse fails instead of yielding a Fragments without a fragment.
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
     * Mirrors invoke: __typename is written first, then the fragment's fields into the same
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }
    override fun toString(): String = "UserSteps(__typename=$__typename, fragments=$fragments)"
    /**
     * Example: a __typename hash of 2 and a fragments hash of 5 give 2 * 31 + 5 = 67; Int overflow
     * just wraps around.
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
      operator fun invoke(reader: ResponseReader): UserSteps {
        // __typename is required: a missing or null value makes the !! throw and the parse fails.
        val __returnType = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments gets this same reader, not a nested one, which is how the fragment fields are
        // taken from this object.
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
   * Same shape and rules as UserSteps, for one entry of the subscribedCampaign list, holding a
   * SubscribedCampaignFragment and defaulting to "CampaignSubscribed" when built in code.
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
        operator fun invoke(reader: ResponseReader): Fragments {
          // As in UserSteps.Fragments, a null fragment result throws through the !! below.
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
    /**
     * Written as __typename then the fragment fields, the order invoke reads them.
     */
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
   * Same shape and rules as UserSteps for the coinHistory object, whose window the document sets
   * from tsStart and tsEnd; it holds a HistoryCoinListFragment.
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
      operator fun invoke(reader: ResponseReader): CoinHistory {
        // A missing __typename throws here too, failing the parse of the whole response.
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
   * The single variables object made with this query; it reads the query's properties each time it
   * is asked, so it reflects the values this instance was built with.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper {Data.invoke(it) }

  /**
   * Data serves as both the data and the wrapped type in the Query type arguments, so the value,
   * null included, passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end in the last one: a ByteString is written into an okio Buffer
   * first, and a call without adapters gets ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the response JSON and builds Data through responseFieldMapper, that is
   * through Data.invoke.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body carries the full document and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * With autoPersistQueries the composer adds OPERATION_ID as the persisted-query hash; with
   * withQueryDocument false it leaves QUERY_DOCUMENT out, so the server has only that hash to find
   * the operation by.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps insertion order, so variables appear as uid, tz, date, tsStart, tsEnd.
      val map = LinkedHashMap<String, Any?>()
      // uid and date are always put in: they are non-null in the constructor and required
      // (String!, Int!) in the document.
      map["uid"] = this@GetMyTotalInfoQuery.uid
      // tz is only sent when it was explicitly set
      if (this@GetMyTotalInfoQuery.tz.defined) {
        // An Input that is defined but holds null still puts "tz" in the map with a null value;
        // only an absent Input leaves the key out.
        map["tz"] = this@GetMyTotalInfoQuery.tz.value
      }
      map["date"] = this@GetMyTotalInfoQuery.date
      // Example: GetMyTotalInfoQuery(uid = "u1", date = 20, tsStart = Input.fromNullable(100))
      // yields {uid=u1, date=20, tsStart=100}, with neither tz nor tsEnd.
      if (this@GetMyTotalInfoQuery.tsStart.defined) {
        map["tsStart"] = this@GetMyTotalInfoQuery.tsStart.value
      }
      if (this@GetMyTotalInfoQuery.tsEnd.defined) {
        map["tsEnd"] = this@GetMyTotalInfoQuery.tsEnd.value
      }
      return map
    }

    // Writes the same variables with the same defined checks as valueMap; a new variable has to go
    // into both, or the map and the request body disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("uid", this@GetMyTotalInfoQuery.uid)
      if (this@GetMyTotalInfoQuery.tz.defined) {
        writer.writeString("tz", this@GetMyTotalInfoQuery.tz.value)
      }
      // The document passes tsStart and tsEnd on to coinHistory under the argument names start and
      // end, while tz goes to both userSteps and coinHistory.
      writer.writeInt("date", this@GetMyTotalInfoQuery.date)
      if (this@GetMyTotalInfoQuery.tsStart.defined) {
        writer.writeInt("tsStart", this@GetMyTotalInfoQuery.tsStart.value)
      }
      if (this@GetMyTotalInfoQuery.tsEnd.defined) {
        writer.writeInt("tsEnd", this@GetMyTotalInfoQuery.tsEnd.value)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * This minified text is what a body composed with withQueryDocument carries.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  companion object {
    /**
     * Returned by operationId() and used by the composer as the persisted-query hash when it is
     * asked to auto-persist.
     */
    const val OPERATION_ID: String =
        "fa163d6adb5c8c9b2055c70ec8beba78df4678bab4b152234f641973abafb58a"

    /**
     * trimMargin strips each line up to its '|' and QueryDocumentMinifier then squeezes the
     * whitespace; each ${'$'} puts a literal dollar sign into the Kotlin string so the GraphQL
     * variables survive string templating. Every fragment spread used, nested ones such as
     * UserFragment inside HistoryCoinFragment included, has its definition in this one document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    |query GetMyTotalInfo(${'$'}uid: String!, ${'$'}tz: String, ${'$'}date: Int!, ${'$'}tsStart: Int, ${'$'}tsEnd: Int) {
    |  userSteps(uid: ${'$'}uid, tz: ${'$'}tz, date: ${'$'}date) {
    |    __typename
    |    ...UserStepsFragment
    |  }
    |  subscribedCampaign(uid: ${'$'}uid) {
    |    __typename
    |    ...SubscribedCampaignFragment
    |  }
    |  coinHistory(uid: ${'$'}uid, tz: ${'$'}tz, start: ${'$'}tsStart, end: ${'$'}tsEnd) {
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
     * This name must stay equal to the operation name "GetMyTotalInfo" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "GetMyTotalInfo"
    }
  }
}
