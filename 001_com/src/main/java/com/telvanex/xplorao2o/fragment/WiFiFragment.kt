/*
 * Maps a GraphQL WiFi fragment between Apollo response readers and writers and an immutable Kotlin
 * data class. The companion's RESPONSE_FIELDS array is indexed by both the reading invoke and the
 * writing marshaller, so one index stands for the same field in both directions. The nested User
 * and Watch objects each read their own __typename and then hand the same reader to a Fragments
 * holder, which builds the shared UserFragment or WatchFragment. FRAGMENT_DEFINITION carries the
 * matching query text.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.WiFiState

data class WiFiFragment(
  val __typename: String = "WiFi",
  val id: String,
  val name: String?,
  val ssid: String?,
  val password: String?,
  val state: WiFiState?,
  val create: Int?,
  val update: Int?,
  val user: User?,
  val watch: Watch?
) : GraphqlFragment {
  /**
   * Writes fields in the RESPONSE_FIELDS index order. The id goes through writeCustom because its
   * field was declared with CustomType.ID.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeString(RESPONSE_FIELDS[3], ssid)
    writer.writeString(RESPONSE_FIELDS[4], password)
    // The enum is written as its raw string. A null state writes null.
    writer.writeString(RESPONSE_FIELDS[5], state?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[6], create)
    writer.writeInt(RESPONSE_FIELDS[7], update)
    // A null user or watch passes a null marshaller, so the object is written as null.
    writer.writeObject(RESPONSE_FIELDS[8], user?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], watch?.marshaller())
  }

  companion object {
    /**
     * The fourth argument of each entry is nullability. Only __typename and id are declared
     * non-null, which matches the !! used on them in invoke. The entry order must stay aligned
     * with the constructor parameters and every index used in this file.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("ssid", "ssid", null, true, null),
      ResponseField.forString("password", "password", null, true, null),
      ResponseField.forEnum("state", "state", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forObject("watch", "watch", null, true, null)
    )

    /**
     * trimMargin removes everything up to each leading '|'. The text spreads UserFragment and
     * WatchFragment, so their definitions have to be sent together with this one.
     */
    val FRAGMENT_DEFINITION: String = """
      |fragment WiFiFragment on WiFi {
      |  __typename
      |  id
      |  name
      |  ssid
      |  password
      |  state
      |  create
      |  update
      |  user {
      |    __typename
      |    ...UserFragment
      |  }
      |  watch {
      |    __typename
      |    ...WatchFragment
      |  }
      |}
      """.trimMargin()

    fun Mapper(): ResponseFieldMapper<WiFiFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * Arguments are positional and follow the RESPONSE_FIELDS order. If __typename or id is
     * missing, !! throws NullPointerException.
     */
    operator fun invoke(reader: ResponseReader):WiFiFragment = WiFiFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readString(RESPONSE_FIELDS[2]),
      reader.readString(RESPONSE_FIELDS[3]),
      reader.readString(RESPONSE_FIELDS[4]),
      reader.readString(RESPONSE_FIELDS[5])?.let{
        // Runs only when the raw state string is non-null; otherwise state stays null.
        WiFiState.safeValueOf(it)
      },
      reader.readInt(RESPONSE_FIELDS[6]),
      reader.readInt(RESPONSE_FIELDS[7]),
      reader.readObject<User>(RESPONSE_FIELDS[8]) { reader ->
        User.invoke(reader)
      },
      reader.readObject<Watch>(RESPONSE_FIELDS[9]) { reader ->
        Watch.invoke(reader)
      }
    )
  }

  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes to the same writer right after __typename, so its fields land flat
      // inside the Watch object rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * Reads through the forFragment entry. If the fragment comes back null, !! throws, so a
         * Watch always holds a WatchFragment.
         */
        operator fun invoke(reader: ResponseReader):Fragments = Fragments(
          reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) {reader ->
            WatchFragment.invoke(reader)
          }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads __typename first and then hands the same reader to Fragments, so the WatchFragment
       * is built from the same response object.
       */
      operator fun invoke(reader: ResponseReader):Watch = Watch(
        reader.readString(RESPONSE_FIELDS[0])!!,
        Watch.Fragments.invoke(reader)
      )
    }
  }

  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in Watch, the UserFragment fields are written flat right after __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * If no UserFragment is produced, !! throws, so every User carries one.
         */
        operator fun invoke(reader: ResponseReader):Fragments = Fragments(
          reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) {reader ->
            UserFragment.invoke(reader)
          }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }

      /**
       * Reads __typename first and then passes the same reader to Fragments, so the UserFragment
       * comes from the same object.
       */
      operator fun invoke(reader: ResponseReader):User = User(
        reader.readString(RESPONSE_FIELDS[0])!!,
        User.Fragments.invoke(reader)
      )
    }
  }
}
