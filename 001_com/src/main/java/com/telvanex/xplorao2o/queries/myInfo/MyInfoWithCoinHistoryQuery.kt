/*
 * Defines a GraphQL query operation for the Apollo runtime that asks the server for the
 * coinHistory field of one uid, narrowed by an optional time window, time zone, list of coin
 * history types and an offset/limit paging window. The constructor values reach the server through
 * the variables object, which composeRequestBody serializes next to the query text, and the same
 * names are referenced from the coinHistory field's argument map. A response travels from parse
 * into SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * CoinHistory, then its Fragments wrapper, whose HistoryCoinListFragment carries the paging
 * counters and entries. Every nested type also has a marshaller that writes its fields out again
 * in the same order the reader consumes them.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.telvanex.xplorao2o.fragment.HistoryCoinListFragment
import com.telvanex.xplorao2o.type.CoinHistoryType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only uid is required; every other argument is an Input that stays absent unless the caller
 * supplies it, and absent values never reach the request. Because this is a data class, equals and
 * hashCode compare the seven constructor values only.
 */
data class MyInfoWithCoinHistoryQuery (
    val uid: String,
    val start: Input<Int> = Input.absent(),
    val end: Input<Int> = Input.absent(),
    val tz: Input<String> = Input.absent(),
    val type: Input<List<CoinHistoryType?>> = Input.absent(),
    val offset: Input<Int> = Input.absent(),
    val limit: Input<Int> = Input.absent()) : Query<MyInfoWithCoinHistoryQuery.Data, MyInfoWithCoinHistoryQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed identifier from the companion; composeRequestBody can send it when
     * automatic persisted queries are enabled.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is also the wrapped type here, so the parsed value is passed back unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The runtime calls this mapper to turn the root of the response into Data through the
     * companion invoke below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
    }

    /**
     * Marking the field transient keeps the anonymous variables object out of Java serialization
     * of the query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map in declaration order. An Input created with
        // Input.fromNullable(null) is defined and so is written as an explicit null, while
        // Input.absent() leaves the key out entirely. For example, uid "u1", limit
        // Input.fromNullable(20) and offset Input.fromNullable(null) give {uid=u1, offset=null,
        // limit=20}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // uid is non-null and declared String! in the document, so it is written
            // unconditionally.
            result["uid"] = uid

                if (start.defined) {
                    result["start"] = start.value

                }

                if (end.defined) {
                    result["end"] = end.value

                }

                if (tz.defined) {
                    result["tz"] = tz.value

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

        // Writes the same variables as valueMap, but through typed writer calls, and this is what
        // ends up in the JSON request body. The two methods must stay in step, because each one
        // skips exactly the same absent Inputs.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("uid", uid)
                if (start.defined) {
                    writer.writeInt("start", start.value)

                }
                if (end.defined) {
                    writer.writeInt("end", end.value)

                }
                if (tz.defined) {
                    writer.writeString("tz", tz.value)

                }
                // A defined but null list is passed to writeList as null, so no ListWriter is
                // created.
                if (type.defined) {
                    writer.writeList("type", type.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter ->
                        list.forEach {
                            // Each enum is sent as its rawValue string, and a null element in the
                            // list is written as a null string rather than being dropped, which
                            // keeps positions intact.
                            listItemWriter.writeString(it?.let { res -> res.rawValue })
                        }
                    } })

                }
                if (offset.defined) {
                    writer.writeInt("offset", offset.value)

                }
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)

                }
            }
        }

    /**
     * With no arguments, the body holds the full query text and persisted queries are off, using
     * the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Lets the caller choose persisted-query mode and whether QUERY_DOCUMENT is included; all
     * three overloads delegate to the same composer with this operation.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Both ByteString overloads end up here: the bytes are copied into an okio Buffer and parsed
     * as a BufferedSource, and ScalarTypeAdapters.DEFAULT is used unless adapters are given.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
            = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
            return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Response data object
     *
     */
    data class Data (
        val coinHistory: CoinHistory?) : Operation.Data {
        /**
         * coinHistory is optional, so a null value is written through writeObject as a null object
         * instead of skipping the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], coinHistory?.marshaller())
        }

        companion object {
            /**
             * The single root field is nullable (the true flag), and each of its arguments is a
             * Variable reference whose variableName matches a key of the variables map, so the
             * runtime resolves argument values from that map.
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
  "tz" to mapOf<String, Any?>(
    "kind" to "Variable",
    "variableName" to "tz"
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

            operator fun invoke(reader: ResponseReader): Data = Data(
                        reader.readObject<CoinHistory>(RESPONSE_FIELDS[0]) {
                        reader ->                            CoinHistory(reader)
                        }                )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                reader: ResponseReader ->
                invoke(reader)
            }
        }
    }

    /**
     * The __typename default matches the type that HistoryCoinListFragment is declared on in the
     * document.
     */
    data class CoinHistory(
        val __typename: String = "HistoryCoinList",
        val fragments: Fragments) {
        /**
         * __typename is written first and the fragment's fields are then written into the same
         * writer, so they sit flat in one object, which mirrors how invoke reads both from one
         * reader.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)

            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                    )

            /**
             * The !! makes a missing or null __typename throw a NullPointerException while
             * parsing, since the field is declared non-null.
             */
            operator fun invoke(reader: ResponseReader): CoinHistory = CoinHistory(
                        reader.readString(RESPONSE_FIELDS[0]

                    )!!,
                          Fragments(reader)              )

            fun Mapper(): ResponseFieldMapper<CoinHistory> = ResponseFieldMapper.invoke {
                reader: ResponseReader ->
                invoke(reader)
            }
        }

        /**
         * Wraps the fragment so that the fragment's data stays separate from the fields
         * CoinHistory selects itself.
         */
        data class Fragments(
            val historyCoinListFragment: HistoryCoinListFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this.historyCoinListFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                        )

                /**
                 * The fragment is read from the same reader as its parent object, not from a
                 * nested one, because fragment fields are spread into the enclosing selection.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                            reader.readFragment<HistoryCoinListFragment>(RESPONSE_FIELDS[0]                    ) {
                            // A null result from readFragment fails here with a
                            // NullPointerException, so Fragments can never hold a missing
                            // HistoryCoinListFragment.
                            reader ->                                HistoryCoinListFragment(reader)
                            }!!                    )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
                    reader: ResponseReader ->
                    invoke(reader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "a56ad2d7a2625935a1bf6b44727f22bc4812479fa89165e019c5c9cd12b4e0f7"
        /**
         * The text is minified once when the companion is initialized. It has to hold the
         * definition of every fragment that is reached, even indirectly: HistoryCoinListFragment
         * pulls in HistoryCoinFragment, which needs UserFragment and CampaignFragment, and those
         * need the file, contact, category, multilingual text and tag fragments. The field
         * selections must match what HistoryCoinListFragment and its nested readers expect.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query MyInfoWithCoinHistory(${'$'}uid: String!, ${'$'}start: Int, ${'$'}end: Int, ${'$'}tz: String, ${'$'}type: [CoinHistoryType], ${'$'}offset: Int, ${'$'}limit: Int) {
          |  coinHistory(uid: ${'$'}uid, start: ${'$'}start, end: ${'$'}end, tz: ${'$'}tz, type: ${'$'}type, offset: ${'$'}offset, limit: ${'$'}limit) {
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
         * The name returned here has to stay equal to the operation name that appears in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "MyInfoWithCoinHistory"
        }

    }
}
