/*
 * Describes one GraphQL query that fetches the rank card for a single campaign, and turns the
 * server's JSON reply into typed Kotlin objects. RanksQuery holds the campaignId variable, the
 * query text and the operation name, and it sends requests and parses responses through Apollo's
 * composer and parser. Parsing goes from Data to Ranks, then to Campaign, TopRank and UserRank.
 * Each nested type reads its own __typename and then hands the same reader to its Fragments
 * holder. Each marshaller writes the fields back in the same order as its RESPONSE_FIELDS array,
 * so reading and writing stay in step.
 */
package com.telvanex.xplorao2o.queries.campaign.rank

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
import com.telvanex.xplorao2o.fragment.CampaignFragment
import com.telvanex.xplorao2o.fragment.SimpleRankRowFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data class equality uses only campaignId, so two queries built with the same campaignId
 * compare equal and share a hash code. Data serves as both the raw and the wrapped result type.
 */
data class RanksQuery(val campaignId: String) : Query<RanksQuery.Data, RanksQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization and out of the data class equals, hashCode and toString,
   * because it is not a constructor property. The anonymous object reads campaignId from the
   * enclosing query each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order, so the single "campaignId" entry comes out in a
    // stable order when the variables are serialized.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["campaignId"] = this@RanksQuery.campaignId
    }

    // Writes campaignId as a plain string, matching the non-null String! type declared for
    // $campaignId in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("campaignId", this@RanksQuery.campaignId)
    }
  }

  /**
   * Returns the fixed identifier from the companion object. It is the same for every instance,
   * whatever the campaignId.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * SimpleOperationResponseParser uses this mapper to build Data from the top-level reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * No conversion is done: the parsed Data is handed back as the result unchanged, and null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All parse overloads end here. A ByteString is first copied into an okio Buffer, and an
   * overload with no adapters uses ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
   * full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose whether to use persisted queries and whether to
   * include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Top-level result. ranks is null when the server returns null for the field, because the field
   * is declared optional.
   */
  data class Data(
    val ranks: Ranks?
  ) : Operation.Data {
    // Writes a null object for ranks when ranks is null, so the result can be written back in the
    // same form it was read.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(
          RESPONSE_FIELDS[0],
          ranks?.marshaller())
    }

    public companion object {
      /**
       * Binds the ranks argument to the variable named campaignId instead of a literal value. This
       * mirrors ranks(campaignId: $campaignId) in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "ranks",
          fieldName = "ranks",
          arguments = mapOf(
            "campaignId" to mapOf(
              "kind" to "Variable",
              "variableName" to "campaignId"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * readObject runs the nested Ranks reader only when the field holds an object. Otherwise
       * ranks stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          ranks = reader.readObject<Ranks>(RESPONSE_FIELDS[0]) { reader2 ->
            Ranks.invoke(reader2)
          }
      )

      /**
       * Gives the same result as invoke, wrapped as a ResponseFieldMapper for code that expects a
       * mapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The default __typename applies only when an instance is built by hand. invoke always passes
   * the value it reads from the response.
   */
  data class Ranks(
    val __typename: String = "SimpleRankCard",
    val campaign: Campaign?,
    val topRank: List<TopRank?>?,
    val userRank: List<UserRank?>?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. A null campaign becomes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], campaign?.marshaller())
      // A null list is passed on as null and the lambda writes nothing. A null item inside the
      // list is written as a null object, so its position is kept.
      writer.writeList(RESPONSE_FIELDS[2], topRank) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], userRank) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "campaign",
          fieldName = "campaign",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "topRank",
          fieldName = "topRank",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "userRank",
          fieldName = "userRank",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads the four fields in the order they are declared. Any field may be missing except
       * __typename.
       */
      operator fun invoke(reader: ResponseReader): Ranks {
        // The !! throws a NullPointerException when __typename is absent or null. This matches the
        // field being marked not optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[1]) { reader2 ->
          Campaign.invoke(reader2)
        }
        // Each list item is read as a TopRank object. A null item stays null in the list, and a
        // missing list gives null.
        val topRank = reader.readList<TopRank>(RESPONSE_FIELDS[2]) { reader2 ->
          reader2.readObject<TopRank> { reader3 ->
            TopRank.invoke(reader3)
          }
        }

        val userRank = reader.readList<UserRank>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<UserRank> { reader3 ->
            UserRank.invoke(reader3)
          }
        }

        return Ranks(
          __typename = __typename,
          campaign = campaign,
          topRank = topRank,
          userRank = userRank
        )
      }

      fun Mapper(): ResponseFieldMapper<Ranks> = ResponseFieldMapper.invoke { Ranks(it) }
    }
  }

  /**
   * The campaign data is not copied into Campaign's own fields. It lives in the CampaignFragment
   * held by fragments.
   */
  data class Campaign(
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer rather than into a nested object. Its fields
      // therefore sit beside __typename, just as they were read.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Only RESPONSE_FIELDS[0] is read here. The fragment fields come through Fragments.invoke on
       * the same reader.
       */
      operator fun invoke(reader: ResponseReader): Campaign {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The reader passed on is still on the campaign object, so CampaignFragment reads its
        // fields from that same JSON object.
        val fragments = Fragments.invoke(reader)
        return Campaign(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper.invoke { Campaign(it) }
    }

    /**
     * Wraps the single fragment spread in the campaign selection, ...CampaignFragment.
     */
    data class Fragments(
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(campaignFragment.marshaller())
      }

      public companion object {
        /**
         * A fragment field with no conditions, used only as the key that readFragment is given.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
        	)
        )

        /**
         * The !! throws a NullPointerException if readFragment returns null, so every Campaign
         * built here carries a CampaignFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val campaignFragment = reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) { reader2 ->
            CampaignFragment.invoke(reader2)
          }!!
          return Fragments(
            campaignFragment = campaignFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  /**
   * One row of the topRank list. Its data lives in the SimpleRankRowFragment inside fragments.
   */
  data class TopRank(
    val __typename: String = "SimpleRankRow",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as __typename, which keeps the row flat,
      // matching how it was read.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads __typename with !!, so a row without it fails with a NullPointerException. The row's
       * fields are then read through Fragments from the same reader.
       */
      operator fun invoke(reader: ResponseReader): TopRank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return TopRank(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<TopRank> = ResponseFieldMapper.invoke { TopRank(it) }
    }

    /**
     * Holds the ...SimpleRankRowFragment spread for a topRank row.
     */
    data class Fragments(
      val simpleRankRowFragment: SimpleRankRowFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(simpleRankRowFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
        	)
        )

        /**
         * As with Campaign, the !! makes a null fragment result fail right away instead of
         * yielding a row with no data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleRankRowFragment = reader.readFragment<SimpleRankRowFragment>(RESPONSE_FIELDS[0]) { reader2 ->
            SimpleRankRowFragment.invoke(reader2)
          }!!
          return Fragments(
            simpleRankRowFragment = simpleRankRowFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  /**
   * Has the same shape as TopRank but is kept as its own type for the userRank list. Both use
   * SimpleRankRowFragment.
   */
  data class UserRank(
    val __typename: String = "SimpleRankRow",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads the row in the same order as TopRank.invoke: __typename with !!, then the fragment
       * from the same reader.
       */
      operator fun invoke(reader: ResponseReader): UserRank {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return UserRank(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<UserRank> = ResponseFieldMapper.invoke { UserRank(it) }
    }

    /**
     * Holds the ...SimpleRankRowFragment spread for a userRank row.
     */
    data class Fragments(
      val simpleRankRowFragment: SimpleRankRowFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(simpleRankRowFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
        	)
        )

        /**
         * A null fragment result throws a NullPointerException here because of the !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simpleRankRowFragment = reader.readFragment<SimpleRankRowFragment>(RESPONSE_FIELDS[0]) { reader2 ->
            SimpleRankRowFragment.invoke(reader2)
          }!!
          return Fragments(
            simpleRankRowFragment = simpleRankRowFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  /**
   * The values here are built once, when the class is first used, and are shared by every
   * RanksQuery instance.
   */
  companion object {
    const val OPERATION_ID: String =
        "8671ef1903eb56de0808fbd3edd2a0e320de22ecf53bad63053fede8fefa8e9f"

    /**
     * The raw string uses ${'$'} to put a literal dollar sign into the text. trimMargin removes
     * everything up to each leading '|', and minify collapses the whitespace before the text is
     * sent. The document defines every fragment that the query spreads, including ones reached
     * only through nested fragments, such as MultiLangTextFragment and FileFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query Ranks(${'$'}campaignId : String!) {
          |  ranks(campaignId: ${'$'}campaignId) {
          |    __typename
          |    campaign {
          |      __typename
          |      ...CampaignFragment
          |    }
          |    topRank {
          |      __typename
          |      ...SimpleRankRowFragment
          |    }
          |    userRank {
          |      __typename
          |      ...SimpleRankRowFragment
          |    }
          |  }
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
          |fragment FileFragment on File {
          |  __typename
          |  id
          |  name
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
          |fragment SimpleRankRowFragment on SimpleRankRow {
          |  __typename
          |  id
          |  userName
          |  userId
          |  score
          |  rank
          |  avatar {
          |    __typename
          |    ...FileFragment
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns "Ranks", the same name as in the query Ranks declaration in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Ranks"
    }
  }
}
