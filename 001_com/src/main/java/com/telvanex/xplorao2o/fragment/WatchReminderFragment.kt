/*
 * Converts a GraphQL WatchReminder object between Apollo's response reader and writer and a Kotlin
 * data class. Reading starts at the companion invoke, which pulls each field by its index in
 * RESPONSE_FIELDS. The nested watch and user objects are built by their own invoke: it reads
 * __typename and then hands the same reader to a Fragments wrapper that parses WatchFragment or
 * UserFragment. marshaller writes the fields back in the same index order, and nested objects
 * write their typename and then their fragment. The RESPONSE_FIELDS entries, the reader calls and
 * the writer calls must stay aligned index by index.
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
 * Only __typename and id are non-null, matching the two entries in RESPONSE_FIELDS whose optional
 * flag is false; every other property may be null when the response omits it.
 */
data class WatchReminderFragment(
  val __typename: String = "WatchReminder",
  val id: String,
  val vendorName: String?,
  val vendorId: String?,
  val watch: Watch?,
  val user: User?,
  val start: Int?,
  val end: Int?,
  val weekRepeat: String?,
  val occurMin: Int?,
  val extra: Any?,
  val create: Int?,
  val update: Int?,
  val status: NormalStatus?
) : GraphqlFragment {

  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // id is declared as CustomType.ID, so it goes through writeCustom; the cast is needed because
    // the array is typed as plain ResponseField, and it would throw ClassCastException if index 1
    // stopped being a custom-type field.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], vendorName)
    writer.writeString(RESPONSE_FIELDS[3], vendorId)
    // A null watch passes null to writeObject, so the field is written as null rather than
    // skipped.
    writer.writeObject(RESPONSE_FIELDS[4], this.watch?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], this.user?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[6], this.start)
    writer.writeInt(RESPONSE_FIELDS[7], this.end)
    writer.writeString(RESPONSE_FIELDS[8], this.weekRepeat)
    writer.writeInt(RESPONSE_FIELDS[9], this.occurMin)
    // extra is a JSON custom type, so any value the custom adapter accepts can be stored here.
    writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, this.extra)
    writer.writeInt(RESPONSE_FIELDS[11], this.create)
    writer.writeInt(RESPONSE_FIELDS[12], this.update)
    // The enum is written as its rawValue string, and a null status writes null.
    writer.writeString(RESPONSE_FIELDS[13], this.status?.rawValue)
  }

  companion object {
    /**
     * The fifth argument of each factory is the optional flag; index positions here are what the
     * marshaller and invoke refer to, so inserting an entry shifts every later index.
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
      ResponseField.forInt("occurMin", "occurMin", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null)
    )
    /**
     * The selection text requests __typename plus a fragment spread inside watch and user, which
     * is the shape the Watch and User readers below expect.
     */
    val FRAGMENT_DEFINITION: String = "fragment WatchReminderFragment on WatchReminder {\n" +
        "  __typename\n" +
        "  id\n" +
        "  vendorName\n" +
        "  vendorId\n" +
        "  watch {\n" +
        "    __typename\n" +
        "    ...WatchFragment\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  start\n" +
        "  end\n" +
        "  weekRepeat\n" +
        "  occurMin\n" +
        "  extra\n" +
        "  start\n" +
        "  create\n" +
        "  update\n" +
        "  status\n" +
        "}"
    operator fun invoke(reader: ResponseReader): WatchReminderFragment {
      // The !! makes parsing throw NullPointerException when __typename or id is missing,
      // consistent with their non-optional declarations.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val vendorName = reader.readString(RESPONSE_FIELDS[2])
      val vendorId = reader.readString(RESPONSE_FIELDS[3])
      // The lambda receives a reader scoped to the nested watch object; readObject yields null
      // when the field is null, leaving watch null.
      val watch = reader.readObject<Watch>(RESPONSE_FIELDS[4]) { reader ->
        Watch(reader)
      }
      val user = reader.readObject<User>(RESPONSE_FIELDS[5]) { reader ->
        User(reader)
      }
      val start = reader.readInt(RESPONSE_FIELDS[6])
      val end = reader.readInt(RESPONSE_FIELDS[7])
      val weekRepeat = reader.readString(RESPONSE_FIELDS[8])
      val occurMin = reader.readInt(RESPONSE_FIELDS[9])
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
      val create = reader.readInt(RESPONSE_FIELDS[11])
      val update = reader.readInt(RESPONSE_FIELDS[12])
      // The status arrives as a string and is converted only when present, so a null string gives
      // a null status.
      val status = reader.readString(RESPONSE_FIELDS[13])?.let{ NormalStatus.safeValueOf(it) }
      return WatchReminderFragment(
          __typename = __typename,
          id = id,
          vendorName = vendorName,
          vendorId = vendorId,
          watch = watch,
          user = user,
          start = start,
          end = end,
          weekRepeat = weekRepeat,
          occurMin = occurMin,
          extra = extra,
          create = create,
          update = update,
          status = status
      )
    }

    /**
     * Wraps invoke so callers that need a ResponseFieldMapper can parse this fragment.
     */
    fun Mapper(): ResponseFieldMapper<WatchReminderFragment> = ResponseFieldMapper { invoke(
        it)
    }
  }

  /**
   * Holds the nested watch object as its typename plus the parsed WatchFragment.
   */
  data class Watch(
    val __typename: String = "Watch",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The fragment marshaller writes into the same writer, so its fields sit beside __typename
      // on the watch object rather than one level deeper.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Watch {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the fragment's fields live directly on the
        // watch object.
        val fragments = Fragments(reader)
        return Watch(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Watch> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val watchFragment: WatchFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.watchFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, which Apollo uses to decide whether the
         * spread applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws if readFragment returns null, so a watch whose fragment cannot be read
          // fails the whole parse.
          val watchFragment = reader.readFragment<WatchFragment>(RESPONSE_FIELDS[0]) { reader ->
            WatchFragment(reader)
          }!!
          return Fragments(
              watchFragment = watchFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Mirrors Watch for the nested user object, carrying its typename and the parsed UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // As with Watch, the fragment's fields are written flat into the user object's writer.
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is reused so UserFragment parses fields of the user object itself.
        val fragments = Fragments(reader)
        return User(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result from readFragment throws here, failing the parse of the enclosing
          // reminder.
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
          return Fragments(
              userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
