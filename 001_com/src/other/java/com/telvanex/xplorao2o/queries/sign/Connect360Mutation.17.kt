package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

  data class File5(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The cast is needed because writeCustom takes a CustomTypeField; it holds only while index
      // 1 stays a forCustomType entry, and the same applies to index 7.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
      writer.writeString(RESPONSE_FIELDS[3], this.origName)
      writer.writeString(RESPONSE_FIELDS[4], this.contentType)
      writer.writeString(RESPONSE_FIELDS[5], this.description)
      writer.writeString(RESPONSE_FIELDS[6], this.ipaddress)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this.extra)
      writer.writeInt(RESPONSE_FIELDS[8], this.create)
      writer.writeInt(RESPONSE_FIELDS[9], this.update)
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address fields by index, so inserting or reordering
       * an entry shifts every later read and write onto the wrong field.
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

      /**
       * Only __typename is declared non-null, so a response without it fails here on the !! while
       * every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): File5 = File5(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        name = reader.readString(RESPONSE_FIELDS[2]),
        origName = reader.readString(RESPONSE_FIELDS[3]),
        contentType = reader.readString(RESPONSE_FIELDS[4]),
        description = reader.readString(RESPONSE_FIELDS[5]),
        ipaddress = reader.readString(RESPONSE_FIELDS[6]),
        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
        create = reader.readInt(RESPONSE_FIELDS[8]),
        update = reader.readInt(RESPONSE_FIELDS[9])
      )

      /**
       * Each call builds a new mapper that delegates to invoke, so parsing stays tied to
       * RESPONSE_FIELDS.
       */
      fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper { reader ->
        File5.invoke(reader)
      }
    }
  }

  companion object {
    val QUERY_DOCUMENT: String =
        """

      """.trimIndent()

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name identifies the operation and must match the operation name in the document sent
      // to the server.
      override fun name(): String = "Connect360"
    }
  }
}
