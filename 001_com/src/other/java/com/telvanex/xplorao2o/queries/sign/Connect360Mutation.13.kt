package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * Suppresses the warnings raised by the shadowed reader lambda parameter at line 127.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class Connect360Mutation : Mutation<Connect360Mutation.Data,
    Connect360Mutation.Data, Operation.Variables> {


  /**
   * Holds one File object from the response; every field except __typename may be null.
   */
  data class File1(
  val __typename: String = "File",
  /**
   * File Id
   */
  val id: String?,
  /**
   * File name
   */
  val name: String?,
  /**
   * Original file name
   */
  val origName: String?,
  val contentType: String?,
  val description: String?,
  /**
   * IP address
   */
  val ipaddress: String?,
  val extra: Any?,
  val create: Int?,
  val update: Int?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField; the cast fails at
      // runtime if the entry at index 1 is reordered to a non-custom field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], origName)
      writer.writeString(RESPONSE_FIELDS[4], contentType)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[8], create)
      writer.writeInt(RESPONSE_FIELDS[9], update)
    }

    companion object {
      /**
       * Marshaller and reader both address fields by index, so this order is the wire order;
       * inserting or moving an entry shifts every index used above and below.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("origName", "origName", null, true, null),
          ResponseField.forString("contentType", "contentType", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forString("ipaddress", "ipaddress", null, true, null),
          ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): File1 {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so a response without it throws
        // here rather than building a File1 with a null type name.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val origName = reader.readString(RESPONSE_FIELDS[3])
        val contentType = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        // extra is a JSON custom scalar, so its runtime type depends on the registered adapter;
        // Any keeps it untyped.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File1(
          __typename = __typename,
          id = id,
          name = name,
          origName = origName,
          contentType = contentType,
          description = description,
          ipaddress = ipaddress,
          extra = extra,
          create = create,
          update = update
        )
      }

      /**
       * Wraps invoke so callers can pass a ResponseFieldMapper where one is expected.
       */
      fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data (
   val __typename: String = "Mutation",
   val field: Field1?
) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null field writes a null object for connect360, matching the nullable flag in
      // RESPONSE_FIELDS.
      writer.writeObject(RESPONSE_FIELDS[1], field?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("field", "connect360", mapOf(
            "file" to mapOf(
              "kind" to "Variable",
              "variableName" to "file"
            ),
            "sales" to mapOf(
              "kind" to "Variable",
              "variableName" to "sales"
            ),
            "status" to mapOf(
              "kind" to "Variable",
              "variableName" to "status"
            )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null connect360 result yields field = null and the lambda is not called; otherwise
        // Field1 parses the nested object.
        val field = reader.readObject<Field1>(RESPONSE_FIELDS[1]) { reader ->
          Field1(reader)
        }
        return Data(
          __typename = __typename,
          field = field
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }
  companion object {
    /**
     * The query document to execute the operation
     */
    val QUERY_DOCUMENT: String
      get() = __QUERY_DOCUMENT

    /**
     * The operation name
     */
    val OPERATION_NAME: OperationName
      get() = __OPERATION_NAME
  }
}
