/*
 * Maps a SafeZone object in a GraphQL response to and from a Kotlin value using the Apollo
 * runtime. The companion's invoke reads each field from a ResponseReader by its position in
 * RESPONSE_FIELDS, and marshaller writes the same fields back using the same positions, so the
 * array, the reader and the writer must keep one field order. The nested Watch, User and Group
 * types each read their __typename and then hand the same reader to a Fragments holder. That
 * holder builds a WatchFragment, UserFragment or SafeZoneGroupFragment from the reader. Only
 * __typename and id are required, and every other field may be null.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * Immutable value of one SafeZone. The __typename default applies only when the value is built in
 * code, because invoke always passes the value read from the response.
 */
data class SafeZoneFragment(
  val __typename: String = "SafeZone",
  val id: String,
  val vendorName: String?,
  val vendorId: String?,
  val groupName: String?,
  val watch: Watch?,
  val user: User?,
  val group: Group?,
  val name: String?,
  val lat: String?,
  val lng: String?,
  val rad: Int?,
  val address: String?,
  val description: String?,
  val extra: Any?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes the fields in the order of RESPONSE_FIELDS. Each index here must name the field of the
   * matching property, or a value is written under the wrong response name.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because the array is typed as plain ResponseField. Index 1 is built by
    // forCustomType, so the cast succeeds, but putting a string field at index 1 would make it
    // throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], vendorName)
    writer.writeString(RESPONSE_FIELDS[3], vendorId)
    writer.writeString(RESPONSE_FIELDS[4], groupName)
    // A null watch passes a null marshaller, so the field is written as null instead of as an
    // object.
    writer.writeObject(RESPONSE_FIELDS[5], watch?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], user?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[7], group?.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], name)
    writer.writeString(RESPONSE_FIELDS[9], lat)
    writer.writeString(RESPONSE_FIELDS[10], lng)
    writer.writeInt(RESPONSE_FIELDS[11], rad)
    writer.writeString(RESPONSE_FIELDS[12], address)
    writer.writeString(RESPONSE_FIELDS[13], description)
    // extra is declared with CustomType.JSON, so its value goes through the custom-type path
    // rather than being written as a string.
    writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[15], create)
    writer.writeInt(RESPONSE_FIELDS[16], update)
  }

  /**
   * Wrapper for the group object. Its only own field is __typename, and everything else comes from
   * the SafeZoneGroupFragment it holds.
   */
  data class Group(
    val __typename: String = "SafeZoneGroup",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the inner fragment write into the same writer, which
     * mirrors how invoke reads both from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val safeZoneGroupFragment: SafeZoneGroupFragment
    ) {
      /**
       * writeFragment hands the same writer to the fragment's marshaller, so the fragment's fields
       * land in the current object rather than in a nested one.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(safeZoneGroupFragment.marshaller())
      }

      companion object {
        /**
         * A single fragment entry with null conditions, so there is no type condition to check
         * before the fragment is read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result fail with NullPointerException, so every Group
          // carries a SafeZoneGroupFragment.
          val safeZoneGroupFragment = reader.readFragment<SafeZoneGroupFragment>(RESPONSE_FIELDS[0]) { reader ->
            SafeZoneGroupFragment(reader)
          }!!
          return Fragments(safeZoneGroupFragment = safeZoneGroupFragment)
        }

        /**
         * Wraps invoke as a ResponseFieldMapper so the runtime can build Fragments from a reader.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then passes the same reader to Fragments, so the fragment sees
       * the fields of this same group object.
       */
      operator fun invoke(reader: ResponseReader): Group {
        // The field at index 0 is declared required, and the !! turns a missing typename into a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Group(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape as Group but wraps a UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Fails with NullPointerException when the reader yields no UserFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
          return Fragments(userFragment = userFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return User(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape as Group but wraps a WatchFragment.
   */
  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Fails with NullPointerException when the reader yields no WatchFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val watchFragment = reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) { reader ->
            WatchFragment(reader)
          }!!
          return Fragments(watchFragment = watchFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Watch {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Watch(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Field descriptors that both marshaller and invoke index into. The fourth argument is the
     * optional flag, which is false only for __typename and id. For example, index 11 is rad,
     * which is read with readInt and written with writeInt.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("vendorName", "vendorName", null, true, null),
      ResponseField.forString("vendorId", "vendorId", null, true, null),
      ResponseField.forString("groupName", "groupName", null, true, null),
      ResponseField.forObject("watch", "watch", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forObject("group", "group", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("lat", "lat", null, true, null),
      ResponseField.forString("lng", "lng", null, true, null),
      ResponseField.forInt("rad", "rad", null, true, null),
      ResponseField.forString("address", "address", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * GraphQL text of this fragment, with its selections in the same order as RESPONSE_FIELDS.
     * Each nested object asks for __typename plus a fragment spread, and those are exactly what
     * Watch, User and Group read.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment SafeZoneFragment on SafeZone {\n" +
        "  __typename\n" +
        "  id\n" +
        "  vendorName\n" +
        "  vendorId\n" +
        "  groupName\n" +
        "  watch {\n" +
        "    __typename\n" +
        "    ...WatchFragment\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  group {\n" +
        "    __typename\n" +
        "    ...SafeZoneGroupFragment\n" +
        "  }\n" +
        "  name\n" +
        "  lat\n" +
        "  lng\n" +
        "  rad\n" +
        "  address\n" +
        "  description\n" +
        "  extra\n" +
        "  create\n" +
        "  update\n" +
        "}"

    /**
     * Builds a SafeZoneFragment by reading all seventeen fields in index order. Nullable fields
     * stay null when the response has no value for them.
     */
    operator fun invoke(reader: ResponseReader): SafeZoneFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // id has the custom ID type and is read as a String. The !! makes a response without an id
      // fail with NullPointerException.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)!!
      val vendorName = reader.readString(RESPONSE_FIELDS[2])
      val vendorId = reader.readString(RESPONSE_FIELDS[3])
      val groupName = reader.readString(RESPONSE_FIELDS[4])
      // readObject calls the block with a reader for the watch object and returns null when the
      // field is null. Because of this, watch, user and group can each be null on their own.
      val watch = reader.readObject<Watch>(RESPONSE_FIELDS[5]) { reader ->
        Watch(reader)
      }
      val user = reader.readObject<User>(RESPONSE_FIELDS[6]) { reader ->
        User(reader)
      }
      val group = reader.readObject<Group>(RESPONSE_FIELDS[7]) { reader ->
        Group(reader)
      }
      val name = reader.readString(RESPONSE_FIELDS[8])
      val lat = reader.readString(RESPONSE_FIELDS[9])
      val lng = reader.readString(RESPONSE_FIELDS[10])
      val rad = reader.readInt(RESPONSE_FIELDS[11])
      val address = reader.readString(RESPONSE_FIELDS[12])
      val description = reader.readString(RESPONSE_FIELDS[13])
      // extra is read as Any, and whatever the JSON custom-type read yields is stored unchanged.
      val extra = reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[14] as
          ResponseField.CustomTypeField)
      val create = reader.readInt(RESPONSE_FIELDS[15])
      val update = reader.readInt(RESPONSE_FIELDS[16])
      return SafeZoneFragment(
        __typename = __typename,
        id = id,
        vendorName = vendorName,
        vendorId = vendorId,
        groupName = groupName,
        watch = watch,
        user = user,
        group = group,
        name = name,
        lat = lat,
        lng = lng,
        rad = rad,
        address = address,
        description = description,
        extra = extra,
        create = create,
        update = update
      )
    }

    /**
     * Entry point for the runtime to parse this fragment; it delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<SafeZoneFragment> = ResponseFieldMapper { invoke(it) }
  }
}
