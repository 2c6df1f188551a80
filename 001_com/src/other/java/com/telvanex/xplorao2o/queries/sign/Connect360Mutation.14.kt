package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class Connect360Mutation(
    val ssoid: String,
    val user_photo: Upload
) : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
  data class Data(
    val connect360: Connect360?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null connect360 writes a null object instead of being left out.
      it.writeObject(RESPONSE_FIELDS[0], this.connect360?.marshaller())
    }

    companion object {
      /**
       * Both arguments are sent as variable references, so the server takes ssoid and user_photo
       * from the variables, not from literals in this field.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("connect360", "connect360", mapOf<String, Any>("ssoid" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "ssoid"), 
          "user_photo" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "user_photo")), true, null)
      )

      /**
       * Builds Data from the top-level response; connect360 is nullable, so a null result from the
       * server is kept as null.
       */
      operator fun invoke(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
        Data(
          connect360 = reader.readObject<Connect360>(RESPONSE_FIELDS[0]) { objectReader ->
            Connect360().map(objectReader)
          },
        )
      }
    }
  }

  data class Connect360(
    val __typename: String = "MutationOk",
    val notify_message: String?,
    val file: File2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.notify_message)
      // A null file is written as null, matching the nullable field declared at index 2.
      it.writeObject(RESPONSE_FIELDS[2], this.file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("notify_message", "notify_message", null, true, null),
        ResponseField.forObject("file", "file", null, true, null)
      )

      /**
       * Reads a Connect360 from the reader; file stays null when the server sends no file object.
       */
      operator fun invoke(): ResponseFieldMapper<Connect360> = ResponseFieldMapper { reader: ResponseReader ->
        Connect360(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          notify_message = reader.readString(RESPONSE_FIELDS[1]),
          file = reader.readObject<File2>(RESPONSE_FIELDS[2]) { objectReader ->
            File2(objectReader)
          }
        )
      }
    }
  }

  data class File2(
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      it.writeString(RESPONSE_FIELDS[2], this.name)
      it.writeString(RESPONSE_FIELDS[3], this.origName)
      it.writeString(RESPONSE_FIELDS[4], this.contentType)
      it.writeString(RESPONSE_FIELDS[5], this.description)
      it.writeString(RESPONSE_FIELDS[6], this.ipaddress)
      // extra is a JSON custom type, so its value goes through the adapter for CustomType.JSON and
      // not a plain string write.
      it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this.extra)
      it.writeInt(RESPONSE_FIELDS[8], this.create)
      it.writeInt(RESPONSE_FIELDS[9], this.update)
    }

    companion object {
      /**
       * Indices 1 and 7 are custom-type fields; marshaller and invoke cast them to
       * CustomTypeField, so changing either to a plain field throws a ClassCastException.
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
       * Reads File2 fields by position in RESPONSE_FIELDS, so the order here, in marshaller and in
       * the selection set of QUERY_DOCUMENT must stay aligned.
       */
      operator fun invoke(reader: ResponseReader): File2 = File2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = (reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?),
        name = reader.readString(RESPONSE_FIELDS[2]),
        origName = reader.readString(RESPONSE_FIELDS[3]),
        contentType = reader.readString(RESPONSE_FIELDS[4]),
        description = reader.readString(RESPONSE_FIELDS[5]),
        ipaddress = reader.readString(RESPONSE_FIELDS[6]),
        extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
        create = reader.readInt(RESPONSE_FIELDS[8]),
        update = reader.readInt(RESPONSE_FIELDS[9])
      )

      fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifies this operation to the server; it must change whenever QUERY_DOCUMENT changes, or
     * the server may match the wrong stored document.
     */
    const val OPERATION_ID: String = "7ba8a0c44df2b367b2b31712eb1c5695d233a528f0aa38aa78a1055d82d5 0766"

    val QUERY_DOCUMENT: String = OperationDocument(
      """
      |mutation Connect360${'$'}ssoid_user_photo(${'$'}ssoid: String!, ${'$'}user_photo: Upload!) {
      |  connect360(ssoid: ${'$'}ssoid, user_photo: ${'$'}user_photo) {
      |    __typename
      |    notify_message
      |    file {
      |      __typename
      |      id
      |      name
      |      origName
      |      contentType
      |      description
      |      ipaddress
      |      extra
      |      create
      |      update
      |    }
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Connect360"
    }
  }
}
