package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forInt
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

  data class File3(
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
    companion object {
      /**
       * The index of each field here is the index the reader and the marshaller use, so adding,
       * removing or reordering an entry shifts every RESPONSE_FIELDS[n] below and must be matched
       * in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, true, CustomType.ID, null),
        forString("name", "name", null, true, null),
        forString("origName", "origName", null, true, null),
        forString("contentType", "contentType", null, true, null),
        forString("description", "description", null, true, null),
        forString("ipaddress", "ipaddress", null, true, null),
        forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        forInt("create", "create", null, true, null),
        forInt("update", "update", null, true, null)
      )

      /**
       * Only __typename is declared non-nullable, so its read is forced with !! and a response
       * missing it throws instead of building a File3; every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): File3 {
        return File3(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField),
          name = reader.readString(RESPONSE_FIELDS[2]),
          origName = reader.readString(RESPONSE_FIELDS[3]),
          contentType = reader.readString(RESPONSE_FIELDS[4]),
          description = reader.readString(RESPONSE_FIELDS[5]),
          ipaddress = reader.readString(RESPONSE_FIELDS[6]),
          extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as
              ResponseField.CustomTypeField),
          create = reader.readInt(RESPONSE_FIELDS[8]),
          update = reader.readInt(RESPONSE_FIELDS[9])
        )
      }

      /**
       * Wraps invoke so callers that expect a ResponseFieldMapper can build File3 from a reader.
       */
      fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper { reader ->
        File3(reader)
      }
    }

    /**
     * Writes the fields in the same order as RESPONSE_FIELDS so the written object can be read
     * back by the same mapper.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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
  }
}
