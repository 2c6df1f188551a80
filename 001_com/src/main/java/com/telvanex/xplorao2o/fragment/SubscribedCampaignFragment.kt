/*
 * Converts the GraphQL fragment on CampaignSubscribed between Apollo response readers and writers
 * and immutable Kotlin data classes. The top-level invoke reads the fields in the order of its
 * RESPONSE_FIELDS table and hands each nested object to the matching reader in Campaign, User,
 * Avatar or Profile. Each marshaller writes the same fields back using the same table indices.
 * Avatar and Profile read their own __typename, then pass the same reader to Fragments, which
 * builds a FileFragment from it. Each reader and marshaller must keep to its own table's index
 * order.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * Only __typename is non-null; the other properties are nullable, matching the true optional flag
 * on their RESPONSE_FIELDS entries.
 */
data class SubscribedCampaignFragment(
  val __typename: String = "CampaignSubscribed",
  val campaign: Campaign?,
  val user: User?,
  val avatar: Avatar?,
  val profile: Profile?,
  val name: String?,
  val subscribedDate: Int?
) : GraphqlFragment {
  /**
   * A null nested object gives null to writeObject because the safe call skips its marshaller, so
   * the writer records an explicit null for that field.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], campaign?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], avatar?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], profile?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], name)
    writer.writeInt(RESPONSE_FIELDS[6], subscribedDate)
  }

  data class Campaign(
    val __typename: String = "Campaign",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom scalar CustomType.ID, so the field must be cast to
      // CustomTypeField before writeCustom can be used; the cast throws ClassCastException if
      // entry 1 ever becomes a plain field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Campaign {
        // __typename is declared non-optional, so a missing value throws NullPointerException here
        // instead of producing a partial Campaign.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        return Campaign(__typename, id)
      }

      /**
       * Wraps invoke so the reader can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Campaign> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class User(
    val __typename: String = "User",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Same custom-scalar cast as in Campaign; entry 1 must stay a forCustomType field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // A null __typename throws NullPointerException, as in Campaign.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        return User(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Avatar(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into the same writer rather than as a nested object, because
      // FileFragment's fields sit at the same level as __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field is keyed on __typename; this entry only supplies the descriptor that
         * readFragment needs.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result throws NullPointerException, so every avatar object read here
          // is expected to carry FileFragment's fields.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
              FileFragment(reader)
          }!!
          return Fragments(fileFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not from a nested object, so FileFragment's fields
        // come from the same JSON object as __typename.
        val fragments = Fragments(reader)
        return Avatar(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Avatar> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Profile mirrors Avatar: a __typename plus FileFragment fields spread into the same object.
   */
  data class Profile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(fileFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result throws NullPointerException, as it does for Avatar.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
              FileFragment(reader)
          }!!
          return Fragments(fileFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Profile {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Shares the reader with Profile's own fields, as Avatar does.
        val fragments = Fragments(reader)
        return Profile(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Profile> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Indices 0 to 6 are shared by invoke and marshaller; the fourth argument true marks a field
     * that may be null or absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("campaign", "campaign", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forObject("avatar", "avatar", null, true, null),
      ResponseField.forObject("profile", "profile", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forInt("subscribedDate", "subscribedDate", null, true, null)
    )

    /**
     * trimMargin strips each line up to and including the leading '|'; the text spreads
     * FileFragment, whose definition must also be present in any GraphQL document that uses this
     * fragment.
     */
    val FRAGMENT_DEFINITION: String = """fragment SubscribedCampaignFragment on CampaignSubscribed {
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
        |}""".trimMargin()

    /**
     * For input {"__typename":"CampaignSubscribed","campaign":null,"name":"A","subscribedDate":5},
     * campaign becomes null, name becomes "A" and subscribedDate becomes 5, because each nested
     * reader lambda runs only for an object value.
     */
    operator fun invoke(reader: ResponseReader): SubscribedCampaignFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[1]) { reader ->
          Campaign(reader)
      }
      val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
          User(reader)
      }
      val avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[3]) { reader ->
          Avatar(reader)
      }
      val profile = reader.readObject<Profile>(RESPONSE_FIELDS[4]) { reader ->
          Profile(reader)
      }
      val name = reader.readString(RESPONSE_FIELDS[5])
      // readInt returns Int?, so a null or absent subscribedDate stays null.
      val subscribedDate = reader.readInt(RESPONSE_FIELDS[6])
      return SubscribedCampaignFragment(__typename, campaign, user, avatar, profile, name,
          subscribedDate)
    }

    /**
     * Lets callers obtain a mapper that builds the whole fragment through invoke.
     */
    fun Mapper(): ResponseFieldMapper<SubscribedCampaignFragment> = ResponseFieldMapper { invoke(it)
        }
  }
}
