package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class Connect360Mutation(
) : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  companion object {
    /**
     * Raw strings have no dollar escape, so ${'$'} writes a literal dollar sign and the server
     * sees GraphQL variables such as $deviceId. trimIndent strips the shared leading indent from
     * the document text.
     */
    val QUERY_DOCUMENT: String = """
        mutation Connect360(${'$'}deviceId: String!, ${'$'}pin: String!, ${'$'}phone: String!, ${'$'}question: String, ${'$'}answer: String, ${'$'}birthday: DateTime, ${'$'}countryCode: String, ${'$'}platformId: Int, ${'$'}timezone: String) {
          connect360(
            deviceId: ${'$'}deviceId
            pin: ${'$'}pin
            phone: ${'$'}phone
            question: ${'$'}question
            answer: ${'$'}answer
            birthday: ${'$'}birthday
            countryCode: ${'$'}countryCode
            platformId: ${'$'}platformId
            timezone: ${'$'}timezone
          ) {
            __typename
            code
            action
            data {
              __typename
              ...deviceData
            }
          }
        }
        fragment deviceData on Device {
          __typename
          token
          login
          deviceId
          remoteAccess
          features {
            __typename
            emailFix
            mobileMaps
          }
          account {
            __typename
            phone
          }
          settings {
            __typename
            trackInterval
            therapyInterval
            batteryInterval
            heartRateInterval
          }
          modem {
            __typename
            imei
          }
          info {
            __typename
            serialNumber
            type
            version
            datLogVersion
            datLogBuffer
            icon
            battery
          }
          friends {
            __typename
            id
            name
          }
          emergency {
            __typename
            phoneNumber
          }
          socialFriends
          battery {
            __typename
            level
            lastLevelData
          }
          stats {
            __typename
            lastConnection
          }
          numbers {
            __typename
            ...privateData
          }
          features {
            __typename
            emailFix
            mobileMaps
          }
          rules {
            __typename
            ...rulesData
          }
          cellInfos {
            __typename
            ...cellInfosData
          }
        }
        fragment privateData on Device_Numbers {
          __typename
          id
          number
          type
        }
        fragment rulesData on Device_Rules {
          __typename
          id
          command
          contact
          number
          extra
          isSms
          isMail
        }
        fragment cellInfosData on Device_CellInfos {
          __typename
          id
          mcc
          mnc
          lac
          cid
          rxlev
          timeOffset
          dateTime
        }
        """.trimIndent()

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = ""
    }
  }

  /**
   * Immutable model of one Contact object as read from, or written back to, a GraphQL response.
   */
  data class Contact(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    /**
     * Mixes every property, the same set equals compares, so equal objects always get equal
     * hashes. Each step multiplies by 31 and adds the next hash. For example, a running 2 followed
     * by listOrder 5 gives 31 * 2 + 5 = 67. Int overflow wraps silently and does no harm to the
     * hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + extra.hashCode()
      result = 31 * result + listOrder
      result = 31 * result + create
      result = 31 * result + update
      return result
    }

    /**
     * Prints every field, including phoneNumber and the JSON extra value.
     */
    override fun toString(): String {
      return "Contact(__typename=$__typename, id=$id, name=$name, phoneNumber=$phoneNumber, extra=$extra, listOrder=$listOrder, create=$create, update=$update)"
    }

    /**
     * Compares every property, including __typename, so a Contact never equals a Contact1 even
     * with identical values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contact) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (phoneNumber != other.phoneNumber) return false
      if (extra != other.extra) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * Writes fields in the order of RESPONSE_FIELDS. Each index must match the entry with the same
     * name and kind, or values are stored under the wrong key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and extra are custom scalars (ID and JSON). The cast only succeeds because those
      // entries were built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      /**
       * Every field is declared non-null, so !! throws NullPointerException when the response
       * lacks a value or holds null, and no Contact is built.
       */
      operator fun invoke(reader: ResponseReader): Contact {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
        // JSON is kept as Any. Its runtime shape depends on the registered custom type adapter.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
        val create = reader.readInt(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact(__typename=__typename, id=id,
            name=name, phoneNumber=phoneNumber, extra=extra, listOrder=listOrder, create=create,
            update=update)
      }

      /**
       * The index order here is the contract shared by marshaller and invoke. Reordering,
       * inserting or removing entries shifts every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update",
          "update", null, false, null))

      /**
       * Adapter that lets the response reader build a Contact from a nested object.
       */
      fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { responseReader ->
        Contact(responseReader)
      }
    }
  }

  /**
   * Same shape and field contract as Contact, but a separate type. Its __typename also defaults to
   * "Contact", and equals never matches a Contact instance.
   */
  data class Contact1(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    /**
     * Same 31-based mix as Contact.hashCode, kept consistent with equals below.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + extra.hashCode()
      result = 31 * result + listOrder
      result = 31 * result + create
      result = 31 * result + update
      return result
    }

    override fun toString(): String {
      return "Contact1(__typename=$__typename, id=$id, name=$name, phoneNumber=$phoneNumber, extra=$extra, listOrder=$listOrder, create=$create, update=$update)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Contact1) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (phoneNumber != other.phoneNumber) return false
      if (extra != other.extra) return false
      if (listOrder != other.listOrder) return false
      if (create != other.create) return false
      if (update != other.update) return false
      return true
    }

    /**
     * The index order must match RESPONSE_FIELDS in this companion, which is separate from the one
     * in Contact.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[5], listOrder)
      writer.writeInt(RESPONSE_FIELDS[6], create)
      writer.writeInt(RESPONSE_FIELDS[7], update)
    }

    companion object {
      /**
       * Any null or missing field throws through !! before construction.
       */
      operator fun invoke(reader: ResponseReader): Contact1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
        val create = reader.readInt(RESPONSE_FIELDS[6])!!
        val update = reader.readInt(RESPONSE_FIELDS[7])!!
        return Contact1(__typename=__typename, id=id,
            name=name, phoneNumber=phoneNumber, extra=extra, listOrder=listOrder, create=create,
            update=update)
      }

      /**
       * Must stay index-aligned with marshaller and invoke above. Changing one of them means
       * changing all three.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
          ResponseField.forInt("listOrder", "listOrder", null, false, null),
          ResponseField.forInt("create", "create", null, false, null), ResponseField.forInt("update",
          "update", null, false, null))

      fun Mapper(): ResponseFieldMapper<Contact1> = ResponseFieldMapper { responseReader ->
        Contact1(responseReader)
      }
    }
  }
}
