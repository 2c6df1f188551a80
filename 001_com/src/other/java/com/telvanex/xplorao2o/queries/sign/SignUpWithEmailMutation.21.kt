/*
 * Declares a GraphQL mutation built on the Apollo Kotlin API, taking a name string and typed over
 * Data with plain Operation.Variables. Its nested File3 class converts one response object to
 * Kotlin values and back. The companion's invoke reads each field by index from RESPONSE_FIELDS,
 * and marshaller writes them back in that same index order. The nested orig and thumbnail objects
 * are read and written by Orig2 and Thumbnail2.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailMutation(
    val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * All fields but __typename are nullable, matching the optional flags in RESPONSE_FIELDS.
   * __typename defaults to "File" when a caller constructs the class directly.
   */
  data class File3(
    val __typename: String = "File",
    val id: String?,
    val name: String?,
    val origName: String?,
    val contentType: String?,
    val orig: Orig2?,
    val thumbnail: Thumbnail2?,
    val description: String?,
    val ipaddress: String?,
    val extra: Any?,
    val create: Int?,
    val update: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      // The id goes through the CustomType.ID adapter, and invoke casts the read value back to
      // String?.
      writer.writeCustom(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2]!!, name)
      writer.writeString(RESPONSE_FIELDS[3]!!, origName)
      writer.writeString(RESPONSE_FIELDS[4]!!, contentType)
      writer.writeObject(RESPONSE_FIELDS[5]!!, orig?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6]!!, thumbnail?.marshaller())
      writer.writeString(RESPONSE_FIELDS[7]!!, description)
      writer.writeString(RESPONSE_FIELDS[8]!!, ipaddress)
      // extra is written through the CustomType.JSON adapter and stays untyped as Any?.
      writer.writeCustom(RESPONSE_FIELDS[9]!! as ResponseField.CustomTypeField, extra)
      writer.writeInt(RESPONSE_FIELDS[10]!!, create)
      writer.writeInt(RESPONSE_FIELDS[11]!!, update)
    }

    companion object {
      /**
       * The indices used in marshaller and invoke depend on this order, so inserting or reordering
       * an entry shifts every later index on both sides. Only __typename is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("origName", "origName", null, true, null),
        ResponseField.forString("contentType", "contentType", null, true, null),
        ResponseField.forObject("orig", "orig", null, true, null),
        ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("ipaddress", "ipaddress", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * The readers fill File3's constructor by position. The !! on __typename throws if the
       * response lacks it, while a missing orig or thumbnail simply yields null.
       */
      operator fun invoke(reader: ResponseReader): File3 = reader.run {
        File3(
          readString(RESPONSE_FIELDS[0]!!)!!,
          readCustomType(RESPONSE_FIELDS[1]!! as ResponseField.CustomTypeField) as String?,
          readString(RESPONSE_FIELDS[2]!!),
          readString(RESPONSE_FIELDS[3]!!),
          readString(RESPONSE_FIELDS[4]!!),
          readObject<Orig2>(RESPONSE_FIELDS[5]!!) { reader ->
            Orig2(reader)
          },
          readObject<Thumbnail2>(RESPONSE_FIELDS[6]!!) { reader ->
            Thumbnail2(reader)
          },
          readString(RESPONSE_FIELDS[7]!!),
          readString(RESPONSE_FIELDS[8]!!),
          readCustomType(RESPONSE_FIELDS[9]!! as ResponseField.CustomTypeField),
          readInt(RESPONSE_FIELDS[10]!!),
          readInt(RESPONSE_FIELDS[11]!!)
        )
      }

      /**
       * Wraps invoke so Apollo can use File3 through the ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper.invoke {
        File3(it)
      }
    }
  }
}
