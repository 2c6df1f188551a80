/*
 * Holds one watch record read from a GraphQL response and can write it back out. The companion
 * `invoke` reads every field with a `ResponseReader` in the order of `RESPONSE_FIELDS`, and
 * `marshaller` writes the fields back in that same order. `Group`, `Vendor` and `User` each read
 * their own `__typename`, then pass the same reader to an inner `Fragments` wrapper, which reads
 * one named fragment. Enum fields cross the wire as raw strings. `safeValueOf` turns them into
 * enums on read, and `rawValue` turns them back on write. `FRAGMENT_DEFINITION` is the query text
 * whose selection matches `RESPONSE_FIELDS`.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.WatchOS
import com.telvanex.xplorao2o.type.WatchOnlineStatus

/**
 * Only `__typename` is non-null; it defaults to "Watch" when the constructor is called directly,
 * but `invoke` always passes the value it read. Every other property can be null, because the
 * response may omit it or send null.
 */
data class WatchFragment(
  val __typename: String = "Watch",
  val id: String?,
  val group: Group?,
  val vendor: Vendor?,
  val user: User?,
  val name: String?,
  val swKey: String?,
  val groupName: String?,
  val os: WatchOS?,
  val osName: String?,
  val osVersion: String?,
  val brand: String?,
  val phoneNumber: String?,
  val qrCode: String?,
  val countryPhoneCode: String?,
  val onlineStatus: WatchOnlineStatus?,
  val status: NormalStatus?,
  val activated: FullStatus?,
  val extra: Any?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Each write uses the `RESPONSE_FIELDS` entry at the same index that `invoke` reads from. If you
   * add, remove or reorder a field, change the array, this block and `invoke` together, or values
   * will land under the wrong field names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@WatchFragment.__typename)
    // The `id` entry was built with `forCustomType`, so it must be cast to `CustomTypeField`
    // before `writeCustom` will accept it.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@WatchFragment.id)
    // A null `group` passes a null marshaller, so the field is written as null rather than
    // skipped.
    writer.writeObject(RESPONSE_FIELDS[2], this@WatchFragment.group?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], this@WatchFragment.vendor?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], this@WatchFragment.user?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], this@WatchFragment.name)
    writer.writeString(RESPONSE_FIELDS[6], this@WatchFragment.swKey)
    writer.writeString(RESPONSE_FIELDS[7], this@WatchFragment.groupName)
    // For enum properties, the safe call writes null when the property is null. Otherwise it
    // writes the enum's raw string, the same form that `invoke` reads.
    writer.writeString(RESPONSE_FIELDS[8], this@WatchFragment.os?.rawValue)
    writer.writeString(RESPONSE_FIELDS[9], this@WatchFragment.osName)
    writer.writeString(RESPONSE_FIELDS[10], this@WatchFragment.osVersion)
    writer.writeString(RESPONSE_FIELDS[11], this@WatchFragment.brand)
    writer.writeString(RESPONSE_FIELDS[12], this@WatchFragment.phoneNumber)
    writer.writeString(RESPONSE_FIELDS[13], this@WatchFragment.qrCode)
    writer.writeString(RESPONSE_FIELDS[14], this@WatchFragment.countryPhoneCode)
    writer.writeString(RESPONSE_FIELDS[15], this@WatchFragment.onlineStatus?.rawValue)
    writer.writeString(RESPONSE_FIELDS[16], this@WatchFragment.status?.rawValue)
    writer.writeString(RESPONSE_FIELDS[17], this@WatchFragment.activated?.rawValue)
    // `extra` is declared as a JSON custom type in `RESPONSE_FIELDS`. It is held as `Any?` and
    // handed to `writeCustom` as is.
    writer.writeCustom(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField, this@WatchFragment.extra)
    writer.writeInt(RESPONSE_FIELDS[19], this@WatchFragment.create)
    writer.writeInt(RESPONSE_FIELDS[20], this@WatchFragment.update)
  }

  /**
   * Wraps the nested group object: the type name plus the fields selected by the group fragment.
   */
  data class Group(
    val __typename: String = "WatchGroup",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Group.__typename)
      // The fragment marshaller is run on the same writer, so its fields are written into the same
      // object that holds `__typename`.
      this@Group.fragments.marshaller().marshal(writer)
    }

    /**
     * Carries the fragment data that is spread into the group selection.
     */
    data class Fragments(
      val watchGroupFragment: WatchGroupFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.watchGroupFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` throws `NullPointerException` if `readFragment` returns null, so a group that
         * is present must carry its fragment data.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              watchGroupFragment = readFragment<WatchGroupFragment>(RESPONSE_FIELDS[0]) { reader -> WatchGroupFragment.invoke(reader) }!!
          )
        }

        /**
         * Wraps `invoke` as a `ResponseFieldMapper`, the form the Apollo reader API expects.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename` first, then reuses the same reader for the fragment, because fragment
       * fields sit inside this object. A missing `__typename` throws on the `!!`.
       */
      operator fun invoke(reader: ResponseReader): Group = reader.run {
        Group(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as `Group`, but for the vendor object and its fragment.
   */
  data class Vendor(
    val __typename: String = "Vendor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Vendor.__typename)
      this@Vendor.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val vendorFragment: VendorFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.vendorFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` makes a vendor object without fragment data fail with `NullPointerException`
         * instead of yielding a null field.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              vendorFragment = readFragment<VendorFragment>(RESPONSE_FIELDS[0]) { reader -> VendorFragment.invoke(reader) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The `__typename` and the fragment are read from the same reader, in that order.
       */
      operator fun invoke(reader: ResponseReader): Vendor = reader.run {
        Vendor(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Vendor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as `Group`, but for the user object and its fragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      this@User.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The `!!` makes a user object without fragment data fail with `NullPointerException`.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              userFragment = readFragment<UserFragment>(RESPONSE_FIELDS[0]) { reader -> UserFragment.invoke(reader) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename` and then the user fragment from the same object. A null type name
       * throws on the `!!`.
       */
      operator fun invoke(reader: ResponseReader): User = reader.run {
        User(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Defines the index order shared by `invoke` and `marshaller`. Only `__typename` is marked
     * non-optional (false); every other entry is marked optional (true), which matches the
     * nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forObject("group", "group", null, true, null),
      ResponseField.forObject("vendor", "vendor", null, true, null),
      ResponseField.forObject("user", "user", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("swKey", "swKey", null, true, null),
      ResponseField.forString("groupName", "groupName", null, true, null),
      ResponseField.forEnum("os", "os", null, true, null),
      ResponseField.forString("osName", "osName", null, true, null),
      ResponseField.forString("osVersion", "osVersion", null, true, null),
      ResponseField.forString("brand", "brand", null, true, null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
      ResponseField.forString("qrCode", "qrCode", null, true, null),
      ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
      ResponseField.forEnum("onlineStatus", "onlineStatus", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forEnum("activated", "activated", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * Lists the fields in the same order as `RESPONSE_FIELDS`. Each nested object also asks for
     * `__typename`, which its `invoke` reads before handing off to the spread fragment.
     */
    val FRAGMENT_DEFINITION: String = "fragment WatchFragment on Watch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  group {\n" +
        "    __typename\n" +
        "    ...WatchGroupFragment\n" +
        "  }\n" +
        "  vendor {\n" +
        "    __typename\n" +
        "    ...VendorFragment\n" +
        "  }\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  name\n" +
        "  swKey\n" +
        "  groupName\n" +
        "  os\n" +
        "  osName\n" +
        "  osVersion\n" +
        "  brand\n" +
        "  phoneNumber\n" +
        "  qrCode\n" +
        "  countryPhoneCode\n" +
        "  onlineStatus\n" +
        "  status\n" +
        "  activated\n" +
        "  extra\n" +
        "  create\n" +
        "  update\n" +
        "}"

    /**
     * Builds a `WatchFragment` from the current response object, reading fields by the index of
     * their `RESPONSE_FIELDS` entry.
     */
    operator fun invoke(reader: ResponseReader): WatchFragment = reader.run {
      // Scalars go straight in. The `id` is read as `Any` and cast to `String?`, so a non-string
      // value would throw `ClassCastException`. Nested objects are built through their own
      // `invoke` and come back null when absent. For enums, a raw string such as `os` goes through
      // `safeValueOf` only when it is non-null, because the `let` skips null. `extra` stays `Any?`
      // with no cast.
      WatchFragment(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
          group = readObject<Group>(RESPONSE_FIELDS[2]) { reader -> Group.invoke(reader) },
          vendor = readObject<Vendor>(RESPONSE_FIELDS[3]) { reader -> Vendor.invoke(reader) },
          user = readObject<User>(RESPONSE_FIELDS[4]) { reader -> User.invoke(reader) },
          name = readString(RESPONSE_FIELDS[5]),
          swKey = readString(RESPONSE_FIELDS[6]),
          groupName = readString(RESPONSE_FIELDS[7]),
          os = readString(RESPONSE_FIELDS[8])?.let { WatchOS.safeValueOf(it) },
          osName = readString(RESPONSE_FIELDS[9]),
          osVersion = readString(RESPONSE_FIELDS[10]),
          brand = readString(RESPONSE_FIELDS[11]),
          phoneNumber = readString(RESPONSE_FIELDS[12]),
          qrCode = readString(RESPONSE_FIELDS[13]),
          countryPhoneCode = readString(RESPONSE_FIELDS[14]),
          onlineStatus = readString(RESPONSE_FIELDS[15])?.let { WatchOnlineStatus.safeValueOf(it) },
          status = readString(RESPONSE_FIELDS[16])?.let { NormalStatus.safeValueOf(it) },
          activated = readString(RESPONSE_FIELDS[17])?.let { FullStatus.safeValueOf(it) },
          extra = readCustomType<Any>(RESPONSE_FIELDS[18] as ResponseField.CustomTypeField),
          create = readInt(RESPONSE_FIELDS[19]),
          update = readInt(RESPONSE_FIELDS[20])
      )
    }

    /**
     * Gives callers a `ResponseFieldMapper` that parses a whole `WatchFragment` through `invoke`.
     */
    fun Mapper(): ResponseFieldMapper<WatchFragment> = ResponseFieldMapper { invoke(it) }
  }
}
