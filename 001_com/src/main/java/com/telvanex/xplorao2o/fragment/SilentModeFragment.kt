/*
 * Converts a SilentMode GraphQL selection between Apollo's field-by-field reader and writer and an
 * immutable Kotlin value. The companion's invoke reads each field in RESPONSE_FIELDS order and
 * hands the nested watch and user objects to Watch.invoke and User.invoke. Each of those reads its
 * __typename and then passes the same reader to its Fragments, which builds a WatchFragment or
 * UserFragment. The marshaller functions follow the same path outward, writing each field with the
 * descriptor at the index invoke reads from. FRAGMENT_DEFINITION lists the same fields in the same
 * order as RESPONSE_FIELDS, so the query text and both index orders must change together.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

/**
 * Holds one parsed SilentMode; only __typename and id are non-null, and every other field is
 * nullable.
 */
data class SilentModeFragment(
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
  val status: NormalStatus?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Each field is written with the RESPONSE_FIELDS entry at the same index invoke uses, so
   * reordering the array changes both directions at once.
   */
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the custom ID scalar, so it goes through writeCustom with a cast
      // descriptor even though the Kotlin value is a String.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], vendorName)
      writer.writeString(RESPONSE_FIELDS[3], vendorId)
      // Nested objects supply their own marshaller; a null watch passes null instead of calling
      // one.
      writer.writeObject(RESPONSE_FIELDS[4], watch?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], user?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[6], start)
      writer.writeInt(RESPONSE_FIELDS[7], end)
      writer.writeString(RESPONSE_FIELDS[8], weekRepeat)
      writer.writeString(RESPONSE_FIELDS[9], description)
      // extra is the JSON custom scalar kept as Any, so whatever object the reader produced is
      // handed back to writeCustom.
      writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField,
          extra)
      // The enum is written as its raw string, the same form invoke reads before converting it.
      writer.writeString(RESPONSE_FIELDS[11], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[12], create)
      writer.writeInt(RESPONSE_FIELDS[13], update)
    }
  }

  /**
   * Wraps the selected watch: its own __typename plus the WatchFragment spread, which is read from
   * the same object.
   */
  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {
    data class Fragments(
      val watchFragment: WatchFragment
    ) {
      companion object {
        /**
         * A single fragment descriptor keyed on __typename, through which readFragment hands the
         * current object to WatchFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result throw NullPointerException instead of producing a
          // Watch without its fragment data.
          val watchFragment = reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) {
            WatchFragment(it)
          }!!
          return Fragments(
            watchFragment = watchFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }

      /**
       * writeFragment lets WatchFragment write its fields into the same object that already holds
       * __typename.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(watchFragment.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): Watch {
        // __typename is required on the nested object, so a null here throws before the fragment
        // is read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a nested one, because the fragment's fields
        // sit on the watch object itself.
        val fragments = Fragments.invoke(reader)
        return Watch(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Watch> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Writes __typename first and then lets Fragments write into the same writer, mirroring the
     * read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
  }

  /**
   * Same shape and read/write path as Watch, with a UserFragment spread in place of WatchFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    data class Fragments(
      val userFragment: UserFragment
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) {
            UserFragment(it)
          }!!
          return Fragments(
            userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userFragment.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return User(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,
          null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          null),
      ResponseField.forString("vendorName", "vendorName", null, true, null),
      ResponseField.forString("vendorId", "vendorId", null, true, null),
      ResponseField.forObject("watch", "watch", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forInt("start", "start", null, true, null),
      ResponseField.forInt("end", "end", null, true, null),
      ResponseField.forString("weekRepeat", "weekRepeat", null, true, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true,
          CustomType.JSON, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * trimMargin strips everything up to each '|', so the query text keeps only its own two-space
     * indentation.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment SilentModeFragment on SilentMode {
      |  __typename
      |  id
      |  vendorName
      |  vendorId
      |  watch {
        |    __typename
        |    ...WatchFragment
        |  }
      |  user {
        |    __typename
        |    ...UserFragment
        |  }
      |  start
      |  end
      |  weekRepeat
      |  description
      |  extra
      |  status
      |  create
      |  update
      |}
    """.trimMargin()

    /**
     * Reads fields strictly in RESPONSE_FIELDS order. For example, a response with id "7", start
     * 480 and a null end yields a fragment with id = "7", start = 480 and end = null, while a null
     * id or __typename throws NullPointerException at the !! operators.
     */
    operator fun invoke(reader: ResponseReader): SilentModeFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val vendorName = reader.readString(RESPONSE_FIELDS[2])
      val vendorId = reader.readString(RESPONSE_FIELDS[3])
      // The lambda's reader is scoped to the nested watch object and shadows the outer reader.
      val watch = reader.readObject<Watch>(RESPONSE_FIELDS[4]) { reader ->
        Watch.invoke(reader)
      }
      val user = reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
        User.invoke(reader)
      }
      val start = reader.readInt(RESPONSE_FIELDS[6])
      val end = reader.readInt(RESPONSE_FIELDS[7])
      val weekRepeat = reader.readString(RESPONSE_FIELDS[8])
      val description = reader.readString(RESPONSE_FIELDS[9])
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
      // status is read as a string and mapped by NormalStatus.safeValueOf only when present; a
      // null status stays null without the call.
      val status = reader.readString(RESPONSE_FIELDS[11])?.let({ NormalStatus.safeValueOf(it) })
      val create = reader.readInt(RESPONSE_FIELDS[12])
      val update = reader.readInt(RESPONSE_FIELDS[13])
      return SilentModeFragment(
        __typename = __typename,
        id = id,
        vendorName = vendorName,
        vendorId = vendorId,
        watch = watch,
        user = user,
        start = start,
        end = end,
        weekRepeat = weekRepeat,
        description = description,
        extra = extra,
        status = status,
        create = create,
        update = update
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper for callers that need Apollo's mapper interface rather
     * than the operator.
     */
    fun Mapper(): ResponseFieldMapper<SilentModeFragment> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
