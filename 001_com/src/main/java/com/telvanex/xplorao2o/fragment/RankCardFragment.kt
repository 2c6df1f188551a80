/*
 * Converts a GraphQL RankCard selection between Apollo's ResponseReader/ResponseWriter and
 * immutable Kotlin data classes. The companion invoke reads __typename, an optional campaign and
 * two optional lists of rank rows, using the fixed positions in RESPONSE_FIELDS. marshaller writes
 * them back through the same array by the same indexes. Each nested type reads its own __typename,
 * then hands the same reader to a Fragments holder that reads the spread fragment, either
 * CampaignFragment or RankRowFragment. FRAGMENT_DEFINITION holds the GraphQL text that this
 * structure mirrors.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * campaign and both lists are nullable, and so is every list element, matching the optional flags
 * on the forObject and forList fields below.
 */
data class RankCardFragment(
  val __typename: String = "RankCard",
  val campaign: Campaign?,
  val topRank: List<TopRank?>?,
  val userRank: List<UserRank?>?
) : GraphqlFragment {
  /**
   * Writes fields in index order 0 to 3. A null campaign passes a null marshaller, so the object
   * is written as null rather than omitted.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], campaign?.marshaller())
    // The lambda runs only over a non-null list. Null elements are written as null objects rather
    // than skipped, so the list keeps its length and order.
    writer.writeList(RESPONSE_FIELDS[2], topRank) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeList(RESPONSE_FIELDS[3], userRank) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Pairs the campaign's own __typename with its CampaignFragment spread; the spread carries all
   * other campaign fields.
   */
  data class Campaign(
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into the same writer right after __typename, so its fields sit at
      // the campaign's level instead of in a nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(campaignFragment.marshaller())
      }

      companion object {
        /**
         * This single fragment field only serves as the key passed to readFragment.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` turns a null fragment result into a NullPointerException, so a campaign whose
          // fragment cannot be read fails the whole read.
          val campaignFragment = reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            CampaignFragment.invoke(reader)
          }!!
          return Fragments(campaignFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
            reader -> Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Campaign {
        // __typename is non-nullable here, so a missing value throws instead of falling back to
        // the "Campaign" default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not from a child object, because the spread's
        // fields share the campaign's level.
        val fragments = Campaign.Fragments.invoke(reader)
        return Campaign(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper.invoke {
          reader -> Campaign.invoke(reader)
      }
    }
  }

  /**
   * Same shape as Campaign, but the spread is RankRowFragment. Its __typename default is
   * "RankRow".
   */
  data class TopRank(
    val __typename: String = "RankRow",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val rankRowFragment: RankRowFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(rankRowFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with the campaign, a null RankRowFragment result throws through `!!` instead of
          // giving a row with no data.
          val rankRowFragment = reader.readFragment<RankRowFragment>(RESPONSE_FIELDS[0]) { reader
              ->
            RankRowFragment.invoke(reader)
          }!!
          return Fragments(rankRowFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
            reader -> Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): TopRank {
        // Must come before Fragments.invoke so the typename is read from this row's own scope.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = TopRank.Fragments.invoke(reader)
        return TopRank(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<TopRank> = ResponseFieldMapper.invoke {
          reader -> TopRank.invoke(reader)
      }
    }
  }

  /**
   * Structurally identical to TopRank. It is kept as a separate type so each list field has its
   * own row class.
   */
  data class UserRank(
    val __typename: String = "RankRow",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val rankRowFragment: RankRowFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(rankRowFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename",
            null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val rankRowFragment = reader.readFragment<RankRowFragment>(RESPONSE_FIELDS[0]) { reader
              ->
            RankRowFragment.invoke(reader)
          }!!
          return Fragments(rankRowFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
            reader -> Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): UserRank {
        // A missing __typename on any user row throws and aborts the read of the whole card.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = UserRank.Fragments.invoke(reader)
        return UserRank(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<UserRank> = ResponseFieldMapper.invoke {
          reader -> UserRank.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Positions are the contract: invoke and every marshaller index this array as 0 __typename, 1
     * campaign, 2 topRank, 3 userRank, so reordering it breaks both reading and writing.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forObject("campaign", "campaign", null, true, null),
        ResponseField.forList("topRank", "topRank", null, true, null),
        ResponseField.forList("userRank", "userRank", null, true, null))

    operator fun invoke(reader: ResponseReader): RankCardFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // When the response holds null for campaign, the read yields null and the block is not used.
      val campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[1]) { reader ->
        Campaign.invoke(reader)
      }
      // Each list item is read as its own object through TopRank.invoke. A null item stays null,
      // so a two-row response with one null entry gives a list of size two.
      val topRank = reader.readList<TopRank>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<TopRank> { reader ->
          TopRank.invoke(reader)
        }
      }
      val userRank = reader.readList<UserRank>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<UserRank> { reader ->
          UserRank.invoke(reader)
        }
      }
      // The parsed __typename replaces the "RankCard" default, so the value in the response is
      // kept as is.
      return RankCardFragment(__typename, campaign, topRank, userRank)
    }

    /**
     * Wraps invoke for Apollo calls that expect a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<RankCardFragment> = ResponseFieldMapper.invoke { reader ->
        RankCardFragment.invoke(reader) }

    /**
     * The selections here must match RESPONSE_FIELDS and the nested classes. Adding a field to one
     * without the others makes the reader and the query disagree.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment RankCardFragment on RankCard {
        |  __typename
        |  campaign {
        |    __typename
        |    ...CampaignFragment
        |  }
        |  topRank {
        |    __typename
        |    ...RankRowFragment
        |  }
        |  userRank {
        |    __typename
        |    ...RankRowFragment
        |  }
        |}""".trimMargin()
  }
}
