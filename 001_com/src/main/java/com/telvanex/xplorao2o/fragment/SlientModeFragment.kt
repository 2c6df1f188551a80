/*
 * Maps a GraphQL `SilentMode` response object to an immutable Kotlin value and back, using the
 * Apollo runtime's reader and writer callbacks. The companion's `RESPONSE_FIELDS` array fixes each
 * field's position, and `invoke(reader)` and `marshaller()` both address fields by those same
 * indices. The nested `watch` and `user` objects each read their own `__typename` and then hand
 * the rest of the same object to `WatchFragment` or `UserFragment` through a `Fragments` wrapper.
 * Each `Mapper()` wraps the matching `invoke` so Apollo can parse that level on demand.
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
 * Only `__typename` and `id` are non-null, matching the two entries declared non-optional in
 * `RESPONSE_FIELDS`; every other property stays null when the response omits it or sends null.
 */
data class SlientModeFragment(
  val __typename: String = "SilentMode",
  val id: String,
  val vendorName: String?,
  val vendorId: String?,
  val watch: Watch?,
  val user: User?,
  val start: Int?,
  val end: Int?,
  val weekRepeat: String?,
  val description: String?,
  val extra: Any?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes fields in array order, so index 6 writes `start` and index 7 writes `end`, the same
   * slots `invoke` reads them from.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because index 1 is built with `forCustomType` and `CustomType.ID`; if
    // that entry's kind changed, this cast would throw at write time.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], vendorName)
    writer.writeString(RESPONSE_FIELDS[3], vendorId)
    // A null `watch` gives a null marshaller, so the writer records the object field as null.
    writer.writeObject(RESPONSE_FIELDS[4], watch?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[6], start)
    writer.writeInt(RESPONSE_FIELDS[7], end)
    writer.writeString(RESPONSE_FIELDS[8], weekRepeat)
    writer.writeString(RESPONSE_FIELDS[9], description)
    // `extra` is an untyped JSON custom scalar, so any value is passed through without conversion.
    writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[11], create)
    writer.writeInt(RESPONSE_FIELDS[12], update)
  }

  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    /**
     * Holds the spread fragment whose fields sit at the same object level as `__typename`, not
     * under a separate key.
     */
    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry doesn't name a nested key; it tells the reader to parse the current
         * object with the fragment's own mapper.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The `!!` makes parsing throw a NullPointerException if the reader yields no
          // `WatchFragment` for this object.
          return Fragments(reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) { WatchFragment.invoke(it) }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * `__typename` and the fragment's fields go into the same writer, so they come out as one flat
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is used for both `__typename` and `Fragments`, so the fragment parses
       * fields of this very object.
       */
      operator fun invoke(reader: ResponseReader): Watch {
        return Watch(
            reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Works like `Watch`, but delegates the object's fields to `UserFragment`.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Throws if the reader yields no `UserFragment` for this object, just as the `Watch`
          // path does.
          return Fragments(reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { UserFragment.invoke(it) }!!)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User {
        return User(
            reader.readString(RESPONSE_FIELDS[0])!!,
            Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The order here is the contract between reading and writing. For example, index 10 is
     * `extra`, declared as a nullable JSON custom type.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("vendorName", "vendorName", null, true, null),
      ResponseField.forString("vendorId", "vendorId", null, true, null),
      ResponseField.forObject("watch", "watch", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forInt("start", "start", null, true, null),
      ResponseField.forInt("end", "end", null, true, null),
      ResponseField.forString("weekRepeat", "weekRepeat", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * The text asks for `__typename` inside `watch` and `user` because their nested `invoke`
     * methods read it before the fragment spread.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment SlientModeFragment on SilentMode {\n  __typename\n  id\n  vendorName\n  vendorId\n  watch {\n    __typename\n    ...WatchFragment\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  start\n  end\n  weekRepeat\n  description\n  extra\n  start\n  create\n  update\n}"

    /**
     * Constructor arguments are positional and follow the array indices; a missing `__typename` or
     * `id` throws through `!!`.
     */
    operator fun invoke(reader: ResponseReader): SlientModeFragment {
      return SlientModeFragment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readObject<Watch>(RESPONSE_FIELDS[4]) { reader ->
            Watch.invoke(reader)
          },
          reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
            User.invoke(reader)
          },
          reader.readInt(RESPONSE_FIELDS[6]),
          reader.readInt(RESPONSE_FIELDS[7]),
          reader.readString(RESPONSE_FIELDS[8]),
          reader.readString(RESPONSE_FIELDS[9]),
          reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[11]),
          reader.readInt(RESPONSE_FIELDS[12])
      )
    }

    /**
     * Gives Apollo a mapper that builds a complete `SlientModeFragment` from a reader positioned
     * on a `SilentMode` object.
     */
    fun Mapper(): ResponseFieldMapper<SlientModeFragment> = ResponseFieldMapper { invoke(it) }
  }
}
