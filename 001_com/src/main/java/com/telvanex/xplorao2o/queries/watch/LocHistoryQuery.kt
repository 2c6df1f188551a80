/*
 * Builds an Apollo GraphQL query that fetches location history for a uid, with an optional date
 * and timezone and a required limit, and parses the reply into nested immutable models.
 * OperationRequestBodyComposer turns the query's variables, document text and id into a request
 * body. SimpleOperationResponseParser then reads the reply through responseFieldMapper, which
 * descends from Data to LocHistory, then to each List item and its Fragments. Each model reads its
 * fields by index from its own RESPONSE_FIELDS array and writes them back the same way in its
 * marshaller, so the arrays, the readers, the writers and QUERY_DOCUMENT must change together.
 */
package com.telvanex.xplorao2o.queries.watch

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
import com.telvanex.xplorao2o.fragment.SimepleLocation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The default values for date and tz are Input.absent(), so a caller that passes only uid and
 * limit sends neither key. equals and hashCode both use all four properties, so two queries with
 * the same arguments compare equal.
 */
data class LocHistoryQuery(
        val uid: String,
        val date: Input<Int> = Input.absent(),
        val tz: Input<String> = Input.absent(),
        val limit: Int
) : Query<LocHistoryQuery.Data, LocHistoryQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
          writer.writeString("uid", uid)
          // An absent Input leaves the key out of the request. A defined Input writes its value
          // even when that value is null, which sends an explicit null to the server.
          if (date.defined) {
            writer.writeInt("date", date.value)
          }
          if (tz.defined) {
            writer.writeString("tz", tz.value)
          }
          writer.writeInt("limit", limit)
        }

    // This applies the same presence rules as the marshaller above. The Variable arguments in
    // Data's RESPONSE_FIELDS are resolved by name against these keys, so the two methods must keep
    // the same keys.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("uid", uid)
      if (date.defined) {
        put("date", date.value)
      }
      if (tz.defined) {
        put("tz", tz.value)
      }
      put("limit", limit)
    }
  }

  /**
   * This is the same companion constant for every instance, whatever the variables are.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the wrapped type, so the value is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the parsing entry point. It hands the reader for the root object to Data.invoke, which
   * reads downward from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * The value mixes the four fields that equals compares with the usual 31 multiplier. For
   * example, two queries with uid "a" and limit 10, and both inputs absent, get equal hashes.
   */
  override fun hashCode(): Int {
    var _hash = 0
    _hash = _hash * 31 + uid.hashCode()
    _hash = _hash * 31 + date.hashCode()
    _hash = _hash * 31 + tz.hashCode()
    _hash = _hash * 31 + limit.hashCode()
    return _hash
  }

  /**
   * This request body always includes the full query text and does not use automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * This overload lets the caller choose whether to use persisted-query mode and whether to
   * include the document text.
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
   * It delegates to the one-argument overload with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer, so every parse overload ends in the BufferedSource
   * version below.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * After the is-check, the cast and the !! cannot fail. They only give o a non-null type.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LocHistoryQuery) {
      return false
    }
    val o = other as LocHistoryQuery?
    return (this.uid == o!!.uid) &&
        (this.date == o.date) &&
        (this.tz == o.tz) &&
        (this.limit == o.limit)
  }

  override fun toString(): String = "LocHistoryQuery(uid=$uid, date=$date, tz=$tz, limit=$limit)"

  /**
   * locHistory can be null because its ResponseField is declared nullable.
   */
  data class Data(
    val locHistory: LocHistory?
  ) : Operation.Data {
    /**
     * When locHistory is null, the writer is given a null marshaller and writes the field as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], locHistory?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val o = other as Data?
      return (this.locHistory == o!!.locHistory)
    }

    /**
     * A null locHistory hashes to 0.
     */
    override fun hashCode(): Int = locHistory?.hashCode() ?: 0

    override fun toString(): String = "Data(locHistory=$locHistory)"

    companion object {
      /**
       * Each argument of locHistory is bound to the query variable of the same name, not to a
       * literal, and resolution happens against valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("locHistory", "locHistory", mapOf<String, Any>(
              "uid" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "uid"
          ),
              "date" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "date"
          ),
              "tz" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "tz"
          ),
              "limit" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "limit"
          )
          ), true, null)
      )

      /**
       * readObject calls the LocHistory reader only when the field holds an object. A null field
       * leaves locHistory null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            locHistory = readObject<LocHistory>(RESPONSE_FIELDS[0]) { reader ->
              LocHistory.invoke(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper.invoke { reader ->
            Data.invoke(reader)
          }
    }
  }

  /**
   * offset, limit and list may all be null, and so may each element of list. __typename falls back
   * to "HistoryLocList" only when it is built by hand, because invoke always reads it.
   */
  data class LocHistory(
    val __typename: String = "HistoryLocList",
    val offset: Int?,
    val limit: Int?,
    val list: kotlin.collections.List<LocHistoryQuery.List?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], offset)
      writer.writeInt(RESPONSE_FIELDS[2], limit)
      // A null list is written as null. Inside the list, a null item is written as a null object,
      // so positions are kept.
      writer.writeList(RESPONSE_FIELDS[3], list) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LocHistory) {
        return false
      }
      val o = other as LocHistory?
      return (this.__typename == o!!.__typename) &&
          (this.offset == o.offset) &&
          (this.limit == o.limit) &&
          (this.list == o.list)
    }

    override fun hashCode(): Int {
      var _hash = 0
      _hash = _hash * 31 + __typename.hashCode()
      // offset, limit and list are nullable, and a null value contributes 0 through Kotlin's
      // nullable hashCode.
      _hash = _hash * 31 + offset.hashCode()
      _hash = _hash * 31 + limit.hashCode()
      _hash = _hash * 31 + list.hashCode()
      return _hash
    }

    override fun toString(): String =
        "LocHistory(__typename=$__typename, offset=$offset, limit=$limit, list=$list)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("offset", "offset", null, true, null),
          ResponseField.forInt("limit", "limit", null, true, null),
          ResponseField.forList("list", "list", null, true, null)
      )

      /**
       * __typename is declared non-null in RESPONSE_FIELDS, and the !! turns a null value in the
       * reply into a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): LocHistory = reader.run {
        LocHistory(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            offset = readInt(RESPONSE_FIELDS[1]),
            limit = readInt(RESPONSE_FIELDS[2]),
            list = readList<LocHistoryQuery.List>(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject<LocHistoryQuery.List> { reader ->
                LocHistoryQuery.List.invoke(reader)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<LocHistory> =
          ResponseFieldMapper.invoke { reader ->
            LocHistory.invoke(reader)
          }
    }
  }

  /**
   * Inside LocHistoryQuery this class hides kotlin.collections.List, which is why LocHistory
   * spells out the full collection name.
   */
  data class List(
    val __typename: String = "SimpleLocation",
    val fragments: LocHistoryQuery.List.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so the fragment fields land in this
      // object beside __typename rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is List) {
        return false
      }
      val o = other as List?
      return (this.__typename == o!!.__typename) &&
          (this.fragments == o.fragments)
    }

    override fun hashCode(): Int {
      var _hash = 0
      _hash = _hash * 31 + __typename.hashCode()
      _hash = _hash * 31 + fragments.hashCode()
      return _hash
    }

    override fun toString(): String = "List(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader goes to Fragments, so the fragment fields are read from the same JSON
       * object as __typename.
       */
      operator fun invoke(reader: ResponseReader): List = reader.run {
        List(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = LocHistoryQuery.List.Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<List> = ResponseFieldMapper.invoke { reader ->
        List.invoke(reader)
      }
    }

    /**
     * This wraps the one SimepleLocation fragment spread into each list item by the query text.
     */
    data class Fragments(
      val simepleLocation: SimepleLocation
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(simepleLocation.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val o = other as Fragments?
        return (this.simepleLocation == o!!.simepleLocation)
      }

      override fun hashCode(): Int = simepleLocation.hashCode()

      override fun toString(): String = "Fragments(simepleLocation=$simepleLocation)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment parses the fragment fields through SimepleLocation.invoke. The !! throws if
         * it returns null, so every list item needs those fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              simepleLocation = readFragment<SimepleLocation>(RESPONSE_FIELDS[0]) { reader ->
                SimepleLocation.invoke(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> =
            ResponseFieldMapper.invoke { reader ->
              Fragments.invoke(reader)
            }
      }
    }
  }

  companion object {
    /**
     * The server matches this fixed identifier to the document. It is the same for every instance
     * of the query.
     */
    const val OPERATION_ID: String =
        "defb3b0b335c795d74b492578cf922ddb1dc2905bce7d051bfd7d1b74fb5faeb"

    /**
     * The text is minified once, when the companion is initialized. ${'$'} yields a literal dollar
     * sign, and trimMargin strips the leading bars. The ! marks on uid and limit match their plain
     * Kotlin types, while date and tz are nullable like their Input wrappers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query LocHistory(${'$'}uid : String!, ${'$'}date: Int, ${'$'}tz: String, ${'$'}limit: Int!) {
        |  locHistory(uid: ${'$'}uid, date: ${'$'}date, tz: ${'$'}tz, limit: ${'$'}limit) {
        |    __typename
        |    offset
        |    limit
        |    list {
        |      __typename
        |      ...SimepleLocation
        |    }
        |  }
        |}
        |fragment SimepleLocation on SimpleLocation {
        |  __typename
        |  type
        |  tm
        |  lat
        |  lng
        |  rad
        |  country
        |  countryAbbr
        |  province
        |  city
        |  addr
        |  poi
        |  locateType
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the name after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LocHistory"
    }
  }
}
