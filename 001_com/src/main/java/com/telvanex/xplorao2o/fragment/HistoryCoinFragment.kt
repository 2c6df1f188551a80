/*
 * Holds one coin-history record from a GraphQL response and converts it in both directions. The
 * static invoke reads it from a ResponseReader, and marshaller writes it back through a
 * ResponseFieldMarshaller. Both directions go through the same RESPONSE_FIELDS array by index, so
 * read order and write order must stay aligned with that array. The user, campaign, srcUser and
 * destUser members are nested wrappers: each carries its own __typename and hands the rest of its
 * fields to a Fragments holder built from the same reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CoinHistoryType
import com.telvanex.xplorao2o.type.CustomType

/**
 * Every field except __typename is nullable, matching the optional flag true on its ResponseField
 * entry. The "HistoryCoin" default only applies when an instance is built by hand, because invoke
 * always passes the value it read.
 */
data class HistoryCoinFragment(
  val __typename: String = "HistoryCoin",
  val id: String?,
  val user: User?,
  val type: CoinHistoryType?,
  val coin: Int?,
  val totalCoin: Int?,
  val step: Int?,
  val campaign: Campaign?,
  val srcUser: SrcUser?,
  val destUser: DestUser?,
  val create: Int?
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order. Each nested object is written through its own
   * marshaller, and a null nested value is passed to writeObject as null rather than skipped.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only while index 1 stays the forCustomType entry. Reordering the array
      // would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
      // The enum is sent as its raw string, so a null type writes a null string. This mirrors
      // invoke, where a null string yields a null type.
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], coin)
      writer.writeInt(RESPONSE_FIELDS[5], totalCoin)
      writer.writeInt(RESPONSE_FIELDS[6], step)
      writer.writeObject(RESPONSE_FIELDS[7], campaign?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], srcUser?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], destUser?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[10], create)
    }
  }

  companion object {
    /**
     * The indexes are positions shared by marshaller and invoke. For example, index 4 is coin, so
     * inserting an entry before it would shift coin to index 5 and break every later index in both
     * methods. Only __typename passes false as the fourth (optional) argument.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forInt("coin", "coin", null, true, null),
      ResponseField.forInt("totalCoin", "totalCoin", null, true, null),
      ResponseField.forInt("step", "step", null, true, null),
      ResponseField.forObject("campaign", "campaign", null, true, null),
      ResponseField.forObject("srcUser", "srcUser", null, true, null),
      ResponseField.forObject("destUser", "destUser", null, true, null),
      ResponseField.forInt("create", "create", null, true, null)
    )

    /**
     * trimMargin strips each line's indentation and the | marker, leaving plain GraphQL. Because
     * the text spreads UserFragment and CampaignFragment, a document that sends it must also
     * define those fragments.
     */
    val FRAGMENT_DEFINITION: String = """fragment HistoryCoinFragment on HistoryCoin {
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
        |}""".trimMargin()

    /**
     * __typename is read with !!, so a response without it throws NullPointerException. The type
     * string reaches CoinHistoryType.safeValueOf only when it is non-null. Each readObject lambda
     * receives a reader for that nested object.
     */
    operator fun invoke(reader: ResponseReader): HistoryCoinFragment =
        HistoryCoinFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField),
      user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
        User(reader)
      },
      type = reader.readString(RESPONSE_FIELDS[3])?.let { CoinHistoryType.safeValueOf(it) },
      coin = reader.readInt(RESPONSE_FIELDS[4]),
      totalCoin = reader.readInt(RESPONSE_FIELDS[5]),
      step = reader.readInt(RESPONSE_FIELDS[6]),
      campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[7]) { reader ->
        Campaign(reader)
      },
      srcUser = reader.readObject<SrcUser>(RESPONSE_FIELDS[8]) { reader ->
        SrcUser(reader)
      },
      destUser = reader.readObject<DestUser>(RESPONSE_FIELDS[9]) { reader ->
        DestUser(reader)
      },
      create = reader.readInt(RESPONSE_FIELDS[10])
    )

    /**
     * Wraps invoke for callers that take a ResponseFieldMapper.
     */
    fun Mapper(): ResponseFieldMapper<HistoryCoinFragment> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Both __typename and the UserFragment data are read from the same nested user object.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Reuses the same writer, so the fragment's fields land in the same output object as
        // __typename rather than in a further nested one.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives this same reader, so the fragment reads its fields from the user object
       * after __typename has been taken.
       */
      operator fun invoke(reader: ResponseReader): User =
          User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds exactly one non-null fragment. A missing fragment therefore fails in invoke instead of
     * producing an empty holder.
     */
    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        // writeFragment merges the fragment's own marshaller output into the current object.
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The !! turns a null from readFragment into a NullPointerException, which aborts the
         * whole HistoryCoinFragment read.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
          userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as User, but its Fragments holder carries CampaignFragment, matching the campaign
   * spread in FRAGMENT_DEFINITION.
   */
  data class Campaign(
    val __typename: String = "Campaign",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Campaign =
          Campaign(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val campaignFragment: CampaignFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(campaignFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * As with User, a null CampaignFragment result throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
          campaignFragment = reader.readFragment<CampaignFragment>(RESPONSE_FIELDS[0]) { reader ->
            CampaignFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Structurally identical to User and also defaulting to "User". Any change to User's parsing
   * must be repeated here and in DestUser.
   */
  data class SrcUser(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SrcUser =
          SrcUser(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<SrcUser> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * Same !! rule: a srcUser object whose fragment reads as null aborts the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
          userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Mirror of SrcUser for the destUser field. The two are read independently, so either may be
   * null while the other is set.
   */
  data class DestUser(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DestUser =
          DestUser(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<DestUser> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        /**
         * A present destUser without fragment data throws here, just as in User and SrcUser.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
            Fragments(
          userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
        )

        /**
         * Entry point for reading a DestUser.Fragments holder on its own through the
         * ResponseFieldMapper interface.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
