/*
 * Converts a GraphQL SimpleChat fragment between Apollo's response reader and writer and a Kotlin
 * data class. Reading enters through the companion invoke(reader), which fetches each field by its
 * index in RESPONSE_FIELDS and hands the nested sender and receiver objects to their own companion
 * invoke. The marshaller writes the same nine fields back in the same index order. Each
 * RESPONSE_FIELDS array, its invoke and its marshaller must stay aligned index by index, and
 * FRAGMENT_DEFINITION must request the same fields.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.ChatType
import com.telvanex.xplorao2o.type.CustomType

data class SimpleChatFragment(
  val __typename: String = "SimpleChat",
  val id: String?,
  val msgId: String?,
  val readFlag: Int?,
  val type: ChatType?,
  val sender: Sender?,
  val receiver: Receiver?,
  val `data`: Any?,
  val create: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], msgId)
    writer.writeInt(RESPONSE_FIELDS[3], readFlag)
    // The enum is written as its rawValue, so a null type writes null.
    writer.writeString(RESPONSE_FIELDS[4], type?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[5], sender?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[6], receiver?.marshaller())
    // writeCustom needs a CustomTypeField; index 7 is built with forCustomType, so this cast holds
    // only while the array keeps that order.
    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, `data`)
    writer.writeInt(RESPONSE_FIELDS[8], create)
  }

  data class Sender(
    val __typename: String = "User",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Unlike the top-level id, which is declared with forString, this id is the ID custom type
      // and goes through writeCustom.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      /**
       * __typename is declared non-optional (false) and id optional (true), which matches the !!
       * on read and the nullable id property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      /**
       * The !! throws if the response has no __typename for this object.
       */
      operator fun invoke(reader: ResponseReader): Sender = Sender(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Sender> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape and field table as Sender but is kept as a separate type.
   */
  data class Receiver(
    val __typename: String = "User",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Receiver = Receiver(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Receiver> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The position of each entry is the index used by both invoke and marshaller, so reordering
     * entries shifts every read and write.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("msgId", "msgId", null, true, null),
      ResponseField.forInt("readFlag", "readFlag", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forObject("sender", "sender", null, true, null),
      ResponseField.forObject("receiver", "receiver", null, true, null),
      ResponseField.forCustomType("data", "data", null, true, CustomType.JSON, null),
      ResponseField.forInt("create", "create", null, true, null)
    )

    /**
     * Query text that selects the fields in RESPONSE_FIELDS, including __typename and id for each
     * nested user.
     */
    val FRAGMENT_DEFINITION: String = "fragment SimpleChatFragment on SimpleChat {\n" +
        "  __typename\n" +
        "  id\n" +
        "  msgId\n" +
        "  readFlag\n" +
        "  type\n" +
        "  sender {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  receiver {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  data\n" +
        "  create\n" +
        "}"

    operator fun invoke(reader: ResponseReader): SimpleChatFragment = SimpleChatFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readString(RESPONSE_FIELDS[1]),
      msgId = reader.readString(RESPONSE_FIELDS[2]),
      readFlag = reader.readInt(RESPONSE_FIELDS[3]),
      type = reader.readString(RESPONSE_FIELDS[4])?.let { ChatType.safeValueOf(it) },
      sender = reader.readObject<Sender>(RESPONSE_FIELDS[5]) { reader ->
        Sender(reader)
      },
      receiver = reader.readObject<Receiver>(RESPONSE_FIELDS[6]) { reader ->
        Receiver(reader)
      },
      `data` = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
      create = reader.readInt(RESPONSE_FIELDS[8])
    )

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<SimpleChatFragment> = ResponseFieldMapper { invoke(it) }
  }
}
