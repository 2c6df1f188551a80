/*
 * Converts a campaign user profile GraphQL fragment between Apollo's ResponseReader/ResponseWriter
 * and an immutable Kotlin data class. Parsing starts at the companion invoke. It reads scalar
 * fields by their index in RESPONSE_FIELDS and hands the user, avatar and profile objects to
 * nested wrapper classes. Each wrapper reads its own __typename and then passes the same reader to
 * a Fragments holder, which parses the shared fragment type. Serialising mirrors this path through
 * the marshaller methods, so the index order of every RESPONSE_FIELDS array must agree with both
 * invoke and marshaller.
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
 * Every property except __typename is nullable, matching the optional flag (true) on its
 * RESPONSE_FIELDS entry. __typename is declared non-optional and is read with !!.
 */
data class CampaignUserProfilesFragment(
  val __typename: String = "CampaignUserProfile",
  val id: String?,
  val user: User?,
  val name: String?,
  val avatar: Avatar?,
  val profile: Profile?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Fields are written in the same index order that invoke reads them. An absent nested object
   * passes a null marshaller, so the writer records null for that field.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CampaignUserProfilesFragment.__typename)
      // writeCustom needs a CustomTypeField. The cast holds only because entry 1 is built with
      // forCustomType; building that entry with another factory would make this cast throw
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], user?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeObject(RESPONSE_FIELDS[4], avatar?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], profile?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[6], create)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }
  }

  override fun toString(): String {
    return "CampaignUserProfilesFragment(__typename=$__typename, id=$id, user=$user, name=$name, avatar=$avatar, profile=$profile, create=$create, update=$update)"
  }

  /**
   * Wraps the response's user object as its __typename plus a UserFragment parsed from that same
   * object.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        // The fragment writes into the same writer, so its fields sit beside __typename inside the
        // user object rather than under a separate key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
                ,ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        // The !! throws NullPointerException if the user object lacks __typename, which its field
        // entry declares as required.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, not a child reader, because a fragment spread
        // selects fields of the enclosing object.
        val fragments = Fragments.invoke(reader)
        return User(
            __typename = __typename,
            fragments = fragments
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface for callers that take a mapper instead
       * of calling invoke.
       */
      fun Mapper(): ResponseFieldMapper<User> {
        return object : ResponseFieldMapper<User> {
          override fun map(responseReader : ResponseReader) : User {
            return User.invoke(responseReader)
          }
        }
      }
    }

    /**
     * Holds the fragments spread into the user selection; here there is only UserFragment.
     */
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
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // If readFragment yields null, the !! throws, so a built Fragments always carries a
          // UserFragment.
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment.invoke(reader)
          }!!
          return Fragments(
              userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader : ResponseReader) : Fragments {
              return Fragments.invoke(responseReader)
            }
          }
        }
      }
    }
  }

  /**
   * Follows the same pattern as User, but the fragment it parses and writes is AvatarFragment.
   */
  data class Avatar(
    val __typename: String = "Avatar",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Avatar.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
                ,ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Avatar {
        // A missing __typename throws here, exactly as it does for User.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Avatar(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Avatar> {
        return object : ResponseFieldMapper<Avatar> {
          override fun map(responseReader : ResponseReader) : Avatar {
            return Avatar.invoke(responseReader)
          }
        }
      }
    }

    data class Fragments(
      val avatarFragment: AvatarFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(avatarFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // AvatarFragment is required: a null result from readFragment throws, so a parsed avatar
          // never lacks it.
          val avatarFragment = reader.readFragment<AvatarFragment>(RESPONSE_FIELDS[0]) { reader ->
            AvatarFragment.invoke(reader)
          }!!
          return Fragments(
              avatarFragment = avatarFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader : ResponseReader) : Fragments {
              return Fragments.invoke(responseReader)
            }
          }
        }
      }
    }
  }

  /**
   * Follows the same pattern again, with FileFragment. The default __typename is "File", not
   * "Profile", so a Profile built without an explicit typename writes "File".
   */
  data class Profile(
    val __typename: String = "File",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Profile.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
                ,ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Profile {
        // A missing __typename throws here, exactly as it does for User.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Profile(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Profile> {
        return object : ResponseFieldMapper<Profile> {
          override fun map(responseReader : ResponseReader) : Profile {
            return Profile.invoke(responseReader)
          }
        }
      }
    }

    data class Fragments(
      val fileFragment: FileFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(fileFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // FileFragment is required: a null result from readFragment throws before Fragments is
          // built.
          val fileFragment = reader.readFragment<FileFragment>(RESPONSE_FIELDS[0]) { reader ->
            FileFragment.invoke(reader)
          }!!
          return Fragments(
              fileFragment = fileFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return object : ResponseFieldMapper<Fragments> {
            override fun map(responseReader : ResponseReader) : Fragments {
              return Fragments.invoke(responseReader)
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * GraphQL text of this fragment. Its selections line up one to one with RESPONSE_FIELDS, and
     * its three nested spreads name the fragments parsed by User, Avatar and Profile. Editing the
     * text without the field table, or the reverse, makes the query and the parser disagree.
     */
    val FRAGMENT_DEFINITION: String = "fragment CampaignUserProfilesFragment on CampaignUserProfile {\n" +
      "  __typename\n" +
      "  id\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...UserFragment\n" +
      "  }\n" +
      "  name\n" +
      "  avatar {\n" +
      "    __typename\n" +
      "    ...AvatarFragment\n" +
      "  }\n" +
      "  profile {\n" +
      "    __typename\n" +
      "    ...FileFragment\n" +
      "  }\n" +
      "  create\n" +
      "  update\n" +
      "}"

    /**
     * Index table shared by invoke and marshaller. For example, index 6 is create, so both sides
     * use RESPONSE_FIELDS[6] with readInt and writeInt. Inserting an entry shifts every later
     * index on both sides.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null)
              ,ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
              ,ResponseField.forObject("user", "user", null, true, null)
              ,ResponseField.forString("name", "name", null, true, null)
              ,ResponseField.forObject("avatar", "avatar", null, true, null)
              ,ResponseField.forObject("profile", "profile", null, true, null)
              ,ResponseField.forInt("create", "create", null, true, null)
              ,ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * Reads the fields in index order. Optional fields stay null when absent, while a missing
     * __typename throws through !!.
     */
    operator fun invoke(reader: ResponseReader): CampaignUserProfilesFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The custom ID value is read as a String, matching the type of the id property.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      // The lambda builds a User from a reader scoped to the nested user object.
      val user = reader.readObject<User>(RESPONSE_FIELDS[2]) {
        user -> User.invoke(user)
      }
      val name = reader.readString(RESPONSE_FIELDS[3])
      val avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[4]) {
        avatar -> Avatar.invoke(avatar)
      }
      // Profile is parsed the same way as user and avatar, and its nested reader feeds
      // FileFragment.
      val profile = reader.readObject<Profile>(RESPONSE_FIELDS[5]) {
        profile -> Profile.invoke(profile)
      }
      val create = reader.readInt(RESPONSE_FIELDS[6])
      val update = reader.readInt(RESPONSE_FIELDS[7])
      return CampaignUserProfilesFragment(
          __typename = __typename,
          id = id,
          user = user,
          name = name,
          avatar = avatar,
          profile = profile,
          create = create,
          update = update
      )
    }

    /**
     * Adapts invoke to ResponseFieldMapper so the whole fragment can be parsed wherever a mapper
     * is expected.
     */
    fun Mapper(): ResponseFieldMapper<CampaignUserProfilesFragment> {
      return object : ResponseFieldMapper<CampaignUserProfilesFragment> {
        override fun map(responseReader : ResponseReader) : CampaignUserProfilesFragment {
          return CampaignUserProfilesFragment.invoke(responseReader)
        }
      }
    }
  }
}
