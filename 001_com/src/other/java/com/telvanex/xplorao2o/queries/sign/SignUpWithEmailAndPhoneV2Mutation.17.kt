package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  private val name: String

  public companion object {
    public val QUERY_DOCUMENT: String

    public val OPERATION_NAME: OperationName
  }

  /**
   * Every field except __typename is nullable, so a partial response still builds an instance.
   */
  data class File4(
    public val __typename: String = "File",
    public val contentType: String?,
    public val create: Int?,
    public val description: String?,
    public val extra: Any?,
    public val id: String?,
    public val ipaddress: String?,
    public val name: String?,
    public val orig: Orig1?,
    public val origName: String?,
    public val thumbnail: Thumbnail1?,
    public val update: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], contentType)
        writer.writeInt(RESPONSE_FIELDS[2], create)
        writer.writeString(RESPONSE_FIELDS[3], description)
        // Indexes 4 and 5 were built with forCustomType, so the cast holds; extra maps through
        // CustomType.JSON and id through CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
        writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[6], ipaddress)
        writer.writeString(RESPONSE_FIELDS[7], name)
        // A null orig or thumbnail writes null for the field rather than skipping it, matching the
        // nullable flag in RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
        writer.writeString(RESPONSE_FIELDS[9], origName)
        writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
        writer.writeInt(RESPONSE_FIELDS[11], update)
      }

    public companion object {
      /**
       * Entry order is positional: marshaller() and invoke() address fields by index, so inserting
       * or reordering an entry shifts every later index and pairs each value with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("contentType", "contentType", null, true, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("ipaddress", "ipaddress", null, true, null), ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("orig", "orig", null, true, null), ResponseField.forString("origName", "origName", null, true, null), ResponseField.forObject("thumbnail", "thumbnail", null, true, null), ResponseField.forInt("update", "update", null, true, null))

      public operator fun invoke(reader: ResponseReader): File4 = reader.run {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so a missing value throws here
        // instead of producing a File4 with a null type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contentType = readString(RESPONSE_FIELDS[1])
        val create = readInt(RESPONSE_FIELDS[2])
        val description = readString(RESPONSE_FIELDS[3])
        val extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val id = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
        val ipaddress = readString(RESPONSE_FIELDS[6])
        val name = readString(RESPONSE_FIELDS[7])
        // The nested reader is scoped to the orig object; Orig1 reads its own fields from it, and
        // a null field yields null without calling the block.
        val orig = readObject<Orig1>(RESPONSE_FIELDS[8]) { reader ->
          Orig1(reader)
        }
        val origName = readString(RESPONSE_FIELDS[9])
        val thumbnail = readObject<Thumbnail1>(RESPONSE_FIELDS[10]) { reader ->
          Thumbnail1(reader)
        }
        val update = readInt(RESPONSE_FIELDS[11])
        File4(__typename, contentType, create, description, extra, id, ipaddress, name, orig, origName, thumbnail, update)
      }

      /**
       * Wraps invoke() so the type can be passed where a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper { invoke(it) }
    }
  }
}
