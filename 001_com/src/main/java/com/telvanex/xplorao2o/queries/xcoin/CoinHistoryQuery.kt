/*
 * Builds a GraphQL query for a user's coin history and turns the server's JSON reply into typed
 * Kotlin objects through the Apollo runtime. The caller fills the constructor. The variables
 * object exposes those values as a map and writes them into the request, while composeRequestBody
 * pairs them with the query text held in the companion. On the way back, parse hands the bytes to
 * the Apollo parser, which uses the mapper from responseFieldMapper to build Data, then
 * CoinHistory, then Fragments, each reading from the same ResponseReader. The marshaller methods
 * walk the same tree in reverse to write a response back out.
 */
package com.telvanex.xplorao2o.queries.xcoin

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.HistoryCoinListFragment
import com.telvanex.xplorao2o.type.CoinHistoryType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * uid is required, and the five others default to Input.absent(), so a query built with only a uid
 * sends no start, end, type, offset or limit. Because this is a data class, two queries with equal
 * arguments compare equal.
 */
data class CoinHistoryQuery(
  val uid: String,
  val start: Input<Int> = Input.absent(),
  val end: Input<Int> = Input.absent(),
  val type: Input<List<CoinHistoryType?>> = Input.absent(),
  val offset: Input<Int> = Input.absent(),
  val limit: Input<Int> = Input.absent()
) : Query<CoinHistoryQuery.Data, CoinHistoryQuery.Data, Operation.Variables> {
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call and adds an optional key only when its Input is defined.
    // Example: CoinHistoryQuery("u1", limit = Input.fromNullable(20)) gives {uid=u1, limit=20}. An
    // Input that is defined but holds null still adds its key with a null value, which is not the
    // same as leaving the key out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // uid needs no defined check because it is a non-null constructor parameter and the query
      // declares it as String!.
      result["uid"] = uid
           if (start.defined) {
        result["start"] = start.value
      }
     if (end.defined) {
        result["end"] = end.value
      }
     if (type.defined) {
        result["type"] = type.value
      }
     if (offset.defined) {
        result["offset"] = offset.value
      }
     if (limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }

    // Writes the same keys as valueMap, under the same presence rules, into the request's
    // variables JSON. Typed writers keep the ints as numbers and uid as a string.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("uid", uid)
        if (start.defined) {
          writer.writeInt("start", start.value)
        }
        if (end.defined) {
          writer.writeInt("end", end.value)
        }
        if (type.defined) {
          // Each CoinHistoryType is written as its rawValue string, and a null element becomes a
          // null item. If the list itself is null, writeList receives null rather than a
          // ListWriter.
          writer.writeList("type", type.value?.let { list ->
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                list.forEach { item ->
                  listItemWriter.writeString(item?.rawValue)
                }
              }
            }
          })
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value)
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
      }
    }
  }

	/**
	 * Data serves as both the raw and the wrapped result type, so nothing needs converting here.
	 */
	override fun wrapData(data: Data?): Data? = data

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full query
   * text along with the variables.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,false,true,ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters)

  /**
   * Lets a caller pick persisted-query behaviour. With withQueryDocument false, the body leaves
   * out the query text and relies on operationId() to name the query.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is copied into a new okio Buffer, so both parse paths end in the BufferedSource
   * overload and the same parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Root of the response, holding the single coinHistory field. That field is null when the server
   * returns null for it.
   */
  data class Data(
    val coinHistory: CoinHistory?
  ) : Operation.Data {
    // Writes coinHistory back under its response key. A null coinHistory passes a null marshaller,
    // so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0],coinHistory?.marshaller())
    }

	override fun toString(): String = "Data(coinHistory=$coinHistory)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (coinHistory != other.coinHistory) return false
      return true
    }

    override fun hashCode(): Int {
      var result = coinHistory?.hashCode() ?: 0
      return result
    }

    companion object {
      /**
       * Describes the one root field. Each argument entry points at a query variable by name, so
       * the argument values come from the variables object. The true marks the field as nullable,
       * which matches CoinHistory? in Data.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("coinHistory", "coinHistory", mapOf<String, Any?>(
          "uid" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "uid"
          ),
          "start" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "start"
          ),
          "end" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "end"
          ),
          "type" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "type"
          ),
          "offset" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "offset"
          ),
          "limit" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "limit"
          )
        ), true, null)
      )

      /**
       * Reads the coinHistory object and builds a CoinHistory from the nested reader only when the
       * object is present. Inside the lambda the outer reader is shadowed by the nested one.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          val coinHistory = readObject<CoinHistory>(RESPONSE_FIELDS[0]) { reader ->
            CoinHistory.invoke(reader)
          }
          Data(coinHistory =  coinHistory )
        }
      }

      /**
       * Wraps invoke in a ResponseFieldMapper, the form that responseFieldMapper hands to the
       * parser.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        reader->
        invoke(reader)
      }
    }
  }

  /**
   * A non-null coinHistory object: its GraphQL type name plus the fields gathered by the
   * HistoryCoinListFragment spread. __typename defaults to "HistoryCoinList", the type that
   * fragment is declared on.
   */
  data class CoinHistory(
    val __typename: String = "HistoryCoinList",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets Fragments write its fields into the same writer, so the
     * output is one flat object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

	override fun toString(): String {
	  return "CoinHistory(__typename=$__typename, fragments=$fragments)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CoinHistory) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31* result +fragments.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then the fragment fields from the same reader, because the fragment's
       * fields sit directly on the coinHistory object.
       */
      operator fun invoke(reader: ResponseReader): CoinHistory {
        return reader.run {
          // The !! throws NullPointerException when the reply has no __typename.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments.invoke(reader)
          CoinHistory(__typename =  __typename ,fragments =  fragments )
        }
      }

      fun Mapper(): ResponseFieldMapper<CoinHistory> = ResponseFieldMapper {
        reader->
        invoke(reader)
      }
    }

    /**
     * Holds the parsed HistoryCoinListFragment. The field is non-null, so a CoinHistory exists
     * only once the fragment has been read.
     */
    data class Fragments(
      val historyCoinListFragment: HistoryCoinListFragment
    ) {
      /**
       * The fragment's own marshaller is passed to writeFragment, which adds its fields to the
       * current object instead of placing them under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer->
        val historyCoinListFragment = historyCoinListFragment.marshaller()
        writer.writeFragment(historyCoinListFragment)
      }

			override fun toString(): String {
	      return "Fragments(historyCoinListFragment=$historyCoinListFragment)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (historyCoinListFragment != other.historyCoinListFragment) return false
        return true
      }

      override fun hashCode(): Int {
        var result = historyCoinListFragment.hashCode()
        return result
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return reader.run {
            // readFragment is keyed on __typename. The !! throws NullPointerException when it
            // returns null instead of a fragment.
            val fragment = readFragment<HistoryCoinListFragment>(RESPONSE_FIELDS[0]) { reader ->
              HistoryCoinListFragment.invoke(reader)
            }!!
            Fragments(
              historyCoinListFragment = fragment
            )
          }
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          reader->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Returns the one minified text shared by every instance; only the variables differ between
   * queries.
   */
  override fun queryDocument(): String = Companion.QUERY_DOCUMENT

  companion object {
	  /**
	   * Returned by operationId() as this operation's identifier, which a request composed without
	   * the query document relies on.
	   */
	  const val OPERATION_ID: String =
        "7a0e35cf85412050eb17481621836b646fa99c062c72f695a68e4942a3faf7b2"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, and trimMargin strips each line up to
     * its leading |. The minifier then squeezes out whitespace, so the request carries one compact
     * string. The text lists every fragment it spreads, down to nested ones such as UserFragment
     * and CampaignFragment, so the server can resolve each spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    |query CoinHistory(${'$'}uid: String!, ${'$'}start: Int, ${'$'}end: Int, ${'$'}type: [CoinHistoryType], ${'$'}offset: Int, ${'$'}limit: Int) {
    |  coinHistory(uid: ${'$'}uid, start: ${'$'}start, end: ${'$'}end, type: ${'$'}type, offset: ${'$'}offset, limit: ${'$'}limit) {
    |    __typename
    |    ...HistoryCoinListFragment
    |  }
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
    """.trimMargin()
    )

    /**
     * The name "CoinHistory" matches the operation name written in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CoinHistory"
	}}

  override fun name(): OperationName = Companion.OPERATION_NAME

  override fun operationId(): String = Companion.OPERATION_ID

  /**
   * Parsing always starts from Data, the root of the response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Returns the same variables object on every call, while its valueMap builds a new map each
   * time.
   */
  override fun variables(): Operation.Variables = variables

}
