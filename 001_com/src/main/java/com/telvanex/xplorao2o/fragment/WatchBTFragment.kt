/*
 * Maps the GraphQL fragment "WatchBTFragment" on type Watch to a Kotlin data class and back, using
 * the Apollo runtime's reader and writer interfaces. The companion's invoke reads each field in
 * RESPONSE_FIELDS order, and marshaller writes them back in the same index order. The nested
 * Group, Vendor and User objects each read their own __typename and then hand the same reader to a
 * Fragments wrapper, which reads a whole nested fragment from that object. RESPONSE_FIELDS,
 * FRAGMENT_DEFINITION, invoke and marshaller must list the fields in one consistent order, because
 * every read and write addresses a field by array index.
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
import com.telvanex.xplorao2o.type.WatchOS
import com.telvanex.xplorao2o.type.WatchOnlineStatus

/**
 * Only __typename is non-nullable here, defaulting to "Watch"; every other property can be null,
 * matching the nullable flags set in RESPONSE_FIELDS.
 */
data class WatchBTFragment(
  val __typename: String = "Watch",
  val id: String?,
  val group: Group?,
  val vendor: Vendor?,
  val user: User?,
  val name: String?,
  val os: WatchOS?,
  val osName: String?,
  val osVersion: String?,
  val brand: String?,
  val phoneNumber: String?,
  val qrCode: String?,
  val countryPhoneCode: String?,
  val onlineStatus: WatchOnlineStatus?,
  val status: NormalStatus?,
  val extra: Any?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes fields in the same index order that invoke reads them, so a marshalled object can be
   * read back into an equal instance.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 is built with forCustomType; building that entry with
    // another factory would make this line throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeObject(RESPONSE_FIELDS[2], group?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], vendor?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], user?.marshaller())
    writer.writeString(RESPONSE_FIELDS[5], name)
    // Enums are written as their rawValue string, and a null enum writes null through the safe
    // call.
    writer.writeString(RESPONSE_FIELDS[6], os?.rawValue)
    writer.writeString(RESPONSE_FIELDS[7], osName)
    writer.writeString(RESPONSE_FIELDS[8], osVersion)
    writer.writeString(RESPONSE_FIELDS[9], brand)
    writer.writeString(RESPONSE_FIELDS[10], phoneNumber)
    writer.writeString(RESPONSE_FIELDS[11], qrCode)
    writer.writeString(RESPONSE_FIELDS[12], countryPhoneCode)
    writer.writeString(RESPONSE_FIELDS[13], onlineStatus?.rawValue)
    writer.writeString(RESPONSE_FIELDS[14], status?.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, extra)
    writer.writeInt(RESPONSE_FIELDS[16], create)
    writer.writeInt(RESPONSE_FIELDS[17], update)
  }

  /**
   * Wraps the nested "group" object, whose fields come from the WatchBTGroupFragment selection.
   */
  data class Group(
    val __typename: String = "WatchGroup",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go to the same writer, so they are written flat beside __typename
      // rather than as a further nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read or written by this class's own code.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Group {
        // The !! makes a missing or null __typename throw NullPointerException instead of building
        // a Group.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the nested fragment's fields are taken from
        // this same "group" object.
        val fragments = Fragments.invoke(reader)
        return Group(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val watchBTGroupFragment: WatchBTGroupFragment
    ) {
      /**
       * Delegates writing entirely to the nested fragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(watchBTGroupFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field keyed on "__typename" with no type conditions, used only to call
         * readFragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
          "__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result from readFragment hits !! and throws, so a Fragments instance always
          // holds a fragment object.
          val watchBTGroupFragment = reader.readFragment<WatchBTGroupFragment>(RESPONSE_FIELDS[0]) {
            WatchBTGroupFragment.invoke(it)
          }!!
          return Fragments(
            watchBTGroupFragment = watchBTGroupFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same read and write pattern as Group, but for the "vendor" object with the VendorBTFragment
   * selection.
   */
  data class Vendor(
    val __typename: String = "Vendor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Vendor {
        // A null __typename throws here, as it does in Group.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Vendor(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Vendor> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val vendorBTFragment: VendorBTFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(vendorBTFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
          "__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // As in Group.Fragments, a null fragment result throws through !!.
          val vendorBTFragment = reader.readFragment<VendorBTFragment>(RESPONSE_FIELDS[0]) {
            VendorBTFragment.invoke(it)
          }!!
          return Fragments(
            vendorBTFragment = vendorBTFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same pattern again for the "user" object, delegating to UserFragment.
   */
  data class User(
    val __typename: String = "User",
    val fragments: Fragments
  ) {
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
        // A null __typename throws here, as it does in Group and Vendor.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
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
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
          "__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment result throws through !!, so userFragment is never null.
          val userFragment = reader.readFragment<UserFragment>(RESPONSE_FIELDS[0]) {
            UserFragment.invoke(it)
          }!!
          return Fragments(
            userFragment = userFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Index positions are the contract shared by invoke and marshaller: for example, index 6 is
     * "os" and index 13 is "onlineStatus". Only __typename is declared non-nullable, and id and
     * extra use the ID and JSON custom scalar types.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forObject("group", "group", null, true, null),
        ResponseField.forObject("vendor", "vendor", null, true, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("os", "os", null, true, null),
        ResponseField.forString("osName", "osName", null, true, null),
        ResponseField.forString("osVersion", "osVersion", null, true, null),
        ResponseField.forString("brand", "brand", null, true, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
        ResponseField.forString("qrCode", "qrCode", null, true, null),
        ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
        ResponseField.forEnum("onlineStatus", "onlineStatus", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * trimMargin strips everything up to and including each leading "|", leaving the plain GraphQL
     * text; its field list must stay in step with RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment WatchBTFragment on Watch {
        |  __typename
        |  id
        |  group {
        |    __typename
        |    ...WatchBTGroupFragment
        |  }
        |  vendor {
        |    __typename
        |    ...VendorBTFragment
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  name
        |  os
        |  osName
        |  osVersion
        |  brand
        |  phoneNumber
        |  qrCode
        |  countryPhoneCode
        |  onlineStatus
        |  status
        |  extra
        |  create
        |  update
        |}
        """.trimMargin()

    /**
     * Reads the fields strictly by index from RESPONSE_FIELDS and builds the data class; only a
     * null __typename aborts the read.
     */
    operator fun invoke(reader: ResponseReader): WatchBTFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The id scalar is read as a String through whatever adapter is registered for
      // CustomType.ID.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField)
      // The nested reader is passed to Group.invoke, which reads __typename and the
      // WatchBTGroupFragment fields from the group object.
      val group = reader.readObject<Group>(RESPONSE_FIELDS[2]) { reader ->
        Group.invoke(reader)
      }
      val vendor = reader.readObject<Vendor>(RESPONSE_FIELDS[3]) { reader ->
        Vendor.invoke(reader)
      }
      val user = reader.readObject<User>(RESPONSE_FIELDS[4]) { reader ->
        User.invoke(reader)
      }
      val name = reader.readString(RESPONSE_FIELDS[5])
      // safeValueOf is called only on a non-null string, so a null "os" stays null rather than
      // being converted.
      val os = reader.readString(RESPONSE_FIELDS[6])?.let {
          WatchOS.safeValueOf(it)
      }
      val osName = reader.readString(RESPONSE_FIELDS[7])
      val osVersion = reader.readString(RESPONSE_FIELDS[8])
      val brand = reader.readString(RESPONSE_FIELDS[9])
      val phoneNumber = reader.readString(RESPONSE_FIELDS[10])
      val qrCode = reader.readString(RESPONSE_FIELDS[11])
      val countryPhoneCode = reader.readString(RESPONSE_FIELDS[12])
      // Same null-guarded enum conversion as os, here for WatchOnlineStatus; status below follows
      // the same pattern.
      val onlineStatus = reader.readString(RESPONSE_FIELDS[13])?.let {
          WatchOnlineStatus.safeValueOf(it)
      }
      val status = reader.readString(RESPONSE_FIELDS[14])?.let {
          NormalStatus.safeValueOf(it)
      }
      // extra is a JSON custom scalar, read as Any, so its runtime shape depends on the registered
      // JSON adapter.
      val extra =
          reader.readCustomType<Any>(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField)
      // create and update are nullable Ints; a null in the response stays null.
      val create = reader.readInt(RESPONSE_FIELDS[16])
      val update = reader.readInt(RESPONSE_FIELDS[17])
      return WatchBTFragment(
        __typename = __typename,
        id = id,
        group = group,
        vendor = vendor,
        user = user,
        name = name,
        os = os,
        osName = osName,
        osVersion = osVersion,
        brand = brand,
        phoneNumber = phoneNumber,
        qrCode = qrCode,
        countryPhoneCode = countryPhoneCode,
        onlineStatus = onlineStatus,
        status = status,
        extra = extra,
        create = create,
        update = update
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper so callers can pass the mapper wherever the Apollo
     * runtime expects one.
     */
    fun Mapper(): ResponseFieldMapper<WatchBTFragment> = ResponseFieldMapper { invoke(it) }
  }
}
