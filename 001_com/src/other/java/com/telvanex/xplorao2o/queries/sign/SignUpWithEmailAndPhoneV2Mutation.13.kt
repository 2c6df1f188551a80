package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailAndPhoneV2Mutation(
  val name: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {
  data class File(
    val __typename: String = "File",
    val contentType: String?,
    val create: Int?,
    val description: String?,
    val extra: Any?,
    val id: String?,
    val ipaddress: String?,
    val name: String?,
    val orig: Orig?,
    val origName: String?,
    val thumbnail: Thumbnail?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contentType)
      writer.writeInt(RESPONSE_FIELDS[2], create)
      writer.writeString(RESPONSE_FIELDS[3], description)
      // The cast is needed because writeCustom takes a CustomTypeField; it holds only because
      // entries 4 and 5 are built with forCustomType, so changing those builders makes this a
      // ClassCastException at write time.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
      // id is declared as the ID custom type rather than a plain string, so it goes through the
      // custom adapter even though the Kotlin property is a String.
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[6], ipaddress)
      writer.writeString(RESPONSE_FIELDS[7], name)
      // A null orig writes a null object rather than skipping the field, matching its nullable
      // declaration.
      writer.writeObject(RESPONSE_FIELDS[8], orig?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], origName)
      writer.writeObject(RESPONSE_FIELDS[10], thumbnail?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[11], update)
    }

    companion object {
      /**
       * Array order is the wire contract: marshaller and invoke both address fields by index, so
       * inserting, removing or reordering an entry here shifts every index and silently pairs
       * values with the wrong field names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true,
            CustomType.JSON, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("orig", "orig", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Constructor arguments are positional and must follow RESPONSE_FIELDS order; only
       * __typename is declared non-nullable, so it alone is forced with !!, and a response lacking
       * it throws here.
       */
      operator fun invoke(reader: ResponseReader): File = File(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readInt(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[6]),
        reader.readString(RESPONSE_FIELDS[7]),
        reader.readObject<Orig>(RESPONSE_FIELDS[8]) { reader ->
          Orig(reader)
        },
        reader.readString(RESPONSE_FIELDS[9]),
        reader.readObject<Thumbnail>(RESPONSE_FIELDS[10]) { reader ->
          Thumbnail(reader)
        },
        reader.readInt(RESPONSE_FIELDS[11])
      )

      /**
       * Wraps the companion invoke so callers can hand a reusable mapper to the response parser.
       */
      fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper.invoke {
        File(it)
      }
    }
  }
}
