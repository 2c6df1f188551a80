/*
 * Maps a GraphQL "File" response object, nested in a sign-up mutation, to and from a Kotlin
 * record. The companion's RESPONSE_FIELDS array describes every field. The marshaller writes each
 * property by array index, and invoke reads them back by the same indices, so the array order, the
 * writer calls and the reader calls must stay in step. Mapper wraps invoke for Apollo's response
 * parsing.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailMutation
(val name: String, email: String, password: String, password_confirm: String) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  // One property per RESPONSE_FIELDS entry. Only __typename is required, and it defaults to
  // "File". A response may leave any other field out, and it then becomes null.
  data class File8(val __typename: String = "File",val id: String?, val name: String?, val origName: String?, val contentType: String?,
              val description: String?, val ipaddress: String?, val extra: Any?, val create: Int?,
              val update: Int?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast works only because entry 1 was built with forCustomType. Reordering the array
        // would make it fail with ClassCastException; the same holds for entry 7.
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
    companion object {
      /**
       * The fourth argument is the optional flag, so only __typename (false) must be present in a
       * response.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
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
       * The !! throws NullPointerException when a response lacks __typename. Every other read
       * passes null through unchanged.
       */
      operator fun invoke(reader: ResponseReader): File8 {
        return File8(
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
      }

      /**
       * The suppression permits the capitalised function name Mapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<File8> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

}
