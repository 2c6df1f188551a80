package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

// Apollo mutation. Contact3 and Contact4 are the contact entries of its response, each with a
// marshaller that writes it back and a mapper that reads it from a ResponseReader.
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

  /**
   * __typename defaults to "Contact", the GraphQL type name, so callers building one by hand need
   * not pass it.
   */
  data class Contact3(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        // Writes the fields in the same order and with the same descriptors as RESPONSE_FIELDS, so
        // a reader using that array can rebuild an equal Contact3.
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Contact3.__typename)
          // id goes through writeCustom, not writeString, because its field is the ID custom type;
          // the adapter for that type decides how the String is serialized.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact3.id)
          writer.writeString(RESPONSE_FIELDS[2], this@Contact3.name)
          writer.writeString(RESPONSE_FIELDS[3], this@Contact3.phoneNumber)
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact3.extra)
          writer.writeInt(RESPONSE_FIELDS[5], this@Contact3.listOrder)
          writer.writeInt(RESPONSE_FIELDS[6], this@Contact3.create)
          writer.writeInt(RESPONSE_FIELDS[7], this@Contact3.update)
        }
      }

    companion object {
            /**
             * Each entry's position is the index the marshaller and the reader use, so order
             * matters: inserting or reordering a field shifts every index below it in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Contact3 {
              // Every field is declared non-nullable (the false argument), and each read uses !!,
              // so a missing or null field in the response throws here instead of producing a
              // partial Contact3.
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              // The cast is needed because readCustomType takes a CustomTypeField; index 1 is
              // built with forCustomType, so moving entries in RESPONSE_FIELDS breaks this cast at
              // runtime.
              val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              val name = reader.readString(RESPONSE_FIELDS[2])!!
              val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
              // extra is read as Any because it maps to the JSON custom type; its runtime shape
              // depends on the custom type adapter registered with the client.
              val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
              val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
              val create = reader.readInt(RESPONSE_FIELDS[6])!!
              val update = reader.readInt(RESPONSE_FIELDS[7])!!

                return Contact3(
                  __typename = __typename,
                    id = id,
                    name = name,
                    phoneNumber = phoneNumber,
                    extra = extra,
                    listOrder = listOrder,
                    create = create,
                    update = update
                )
            }

      /**
       * Wraps the companion invoke so Apollo can use it wherever a ResponseFieldMapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<Contact3> = ResponseFieldMapper.invoke { reader ->
                Contact3.invoke(reader)
            }
    }
  }

  /**
   * Same shape, field list and null rules as Contact3; a change to one must be made to both.
   */
  data class Contact4(
    val __typename: String = "Contact",
    val id: String,
    val name: String,
    val phoneNumber: String,
    val extra: Any,
    val listOrder: Int,
    val create: Int,
    val update: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Contact4.__typename)
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contact4.id)
          writer.writeString(RESPONSE_FIELDS[2], this@Contact4.name)
          writer.writeString(RESPONSE_FIELDS[3], this@Contact4.phoneNumber)
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Contact4.extra)
          writer.writeInt(RESPONSE_FIELDS[5], this@Contact4.listOrder)
          writer.writeInt(RESPONSE_FIELDS[6], this@Contact4.create)
          writer.writeInt(RESPONSE_FIELDS[7], this@Contact4.update)
        }
      }

    companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
                ResponseField.forCustomType("extra", "extra", null, false, CustomType.JSON, null),
                ResponseField.forInt("listOrder", "listOrder", null, false, null),
                ResponseField.forInt("create", "create", null, false, null),
                ResponseField.forInt("update", "update", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Contact4 {
              val __typename = reader.readString(RESPONSE_FIELDS[0])!!
              val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              val name = reader.readString(RESPONSE_FIELDS[2])!!
              val phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!
              val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
              val listOrder = reader.readInt(RESPONSE_FIELDS[5])!!
              val create = reader.readInt(RESPONSE_FIELDS[6])!!
              val update = reader.readInt(RESPONSE_FIELDS[7])!!

                return Contact4(
                  __typename = __typename,
                    id = id,
                    name = name,
                    phoneNumber = phoneNumber,
                    extra = extra,
                    listOrder = listOrder,
                    create = create,
                    update = update
                )
            }

      fun Mapper(): ResponseFieldMapper<Contact4> = ResponseFieldMapper.invoke { reader ->
                Contact4.invoke(reader)
            }
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to and including each leading "|", leaving the one-line
     * operation text; the escaped dollar signs keep Kotlin from treating the GraphQL variables as
     * string templates.
     */
    val QUERY_DOCUMENT: String = """
    | mutation connect360(${'$'}requestId: String!, ${'$'}deviceId: ID!, ${'$'}imei: ID!, ${'$'}parentId: ID, ${'$'}type: Int!, ${'$'}contacts: [ContactsInput]!) {
    |  connect360(requestId: ${'$'}requestId, deviceId: ${'$'}deviceId, imei: ${'$'}imei, parentId: ${'$'}parentId, type: ${'$'}type, contacts: ${'$'}contacts)
    |}
    """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name in QUERY_DOCUMENT, connect360.
      override fun name(): String = "connect360"
    }
  }
}
