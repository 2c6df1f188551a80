package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  data class Contact2(
    val __typename: String = "Contact",
    val id: String,
    val me: Me?,
    val name: String,
    val phoneNumber: String,
    val contacter: Contacter,
    val extra: Any,
    val listOrder: Int,
    val file: File5,
    val create: Int,
    val update: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contact2.__typename)
      // The cast is required because writeCustom needs the custom-type field to pick the ID
      // adapter; it fails with ClassCastException if entry 1 stops being a forCustomType field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact2.id)
      // A null me writes a null object instead of failing, matching the nullable field declared at
      // index 2.
      writer.writeObject(RESPONSE_FIELDS[2], this@Contact2.me?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], this@Contact2.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Contact2.phoneNumber)
      writer.writeObject(RESPONSE_FIELDS[5], this@Contact2.contacter.marshaller())
      // Extra is the JSON custom type, so its value is passed as Any and its shape is left to the
      // registered adapter.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this@Contact2.extra)
      writer.writeInt(RESPONSE_FIELDS[7], this@Contact2.listOrder)
      writer.writeObject(RESPONSE_FIELDS[8], this@Contact2.file.marshaller())
      writer.writeInt(RESPONSE_FIELDS[9], this@Contact2.create)
      writer.writeInt(RESPONSE_FIELDS[10], this@Contact2.update)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address fields by index, so inserting or reordering
       * an entry shifts every index and silently pairs the wrong field with the wrong value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("me", "me", null, true, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
        ResponseField.forObject("contacter", "contacter", null, false, null),
        ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
        ResponseField.forInt("listOrder", "listOrder", null, false, null),
        ResponseField.forObject("file", "file", null, false, null),
        ResponseField.forInt("create", "create", null, false, null),
        ResponseField.forInt("update", "update", null, false, null)
      )

      /**
       * Every field except me is declared non-null, so the !! here throws NullPointerException if
       * the response omits or nulls any of them; only me may come back null.
       */
      operator fun invoke(reader: ResponseReader): Contact2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val me = readObject<Me>(RESPONSE_FIELDS[2]) { reader ->
          Me.invoke(reader)
        }
        val name = readString(RESPONSE_FIELDS[3])!!
        val phoneNumber = readString(RESPONSE_FIELDS[4])!!
        val contacter = readObject<Contacter>(RESPONSE_FIELDS[5]) { reader ->
          Contacter.invoke(reader)
        }!!
        // Reading as Any accepts whatever the JSON adapter yields; callers must check the runtime
        // type themselves.
        val extra = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
        val listOrder = readInt(RESPONSE_FIELDS[7])!!
        val file = readObject<File5>(RESPONSE_FIELDS[8]) { reader ->
          File5.invoke(reader)
        }!!
        val create = readInt(RESPONSE_FIELDS[9])!!
        val update = readInt(RESPONSE_FIELDS[10])!!
        Contact2(
          __typename = __typename,
          id = id,
          me = me,
          name = name,
          phoneNumber = phoneNumber,
          contacter = contacter,
          extra = extra,
          listOrder = listOrder,
          file = file,
          create = create,
          update = update
        )
      }

      /**
       * Wraps invoke so the Apollo runtime can parse a Contact2 from a reader.
       */
      fun Mapper(): ResponseFieldMapper<Contact2> = ResponseFieldMapper { invoke(it) }
    }
  }
}
