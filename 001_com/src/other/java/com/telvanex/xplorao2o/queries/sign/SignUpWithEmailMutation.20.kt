/*
 * Holds a GraphQL mutation that sends one non-null String variable, name, to the signUpWithEmail
 * field and describes the File-typed object it returns. The minified query text and the operation
 * name live in the companion object. The nested File2 type maps the returned object in both
 * directions. Reading goes through Mapper, which hands a ResponseReader to File2's invoke, and
 * invoke pulls each field by its position in RESPONSE_FIELDS. marshaller writes the same fields
 * back out by the same positions, so the array order and both methods must stay in step.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailMutation(
  val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  companion object {
    /**
     * minify collapses the whitespace of the text built below, and ${'$'} yields a literal dollar
     * sign, so $name stays a GraphQL variable rather than being read as Kotlin string
     * interpolation.
     */
    val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
          "mutation signUpWithEmail("
            + "${'$'}name: String!) {\n"
            + "  signUpWithEmail(name: ${'$'}name) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    name\n"
            + "    origName\n"
            + "    contentType\n"
            + "    description\n"
            + "    ipaddress\n"
            + "    extra\n"
            + "    create\n"
            + "    update\n"
            + "  }\n"
            + "}"
        )

    /**
     * The returned name matches the one written after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "signUpWithEmail"
    }
  }

  /**
   * __typename defaults to File, the GraphQL type name. Every other field is nullable because its
   * ResponseField is declared optional.
   */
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and extra are custom scalars (ID and JSON), so they go through writeCustom with a cast
      // to CustomTypeField. The cast holds only while indices 1 and 7 point at forCustomType
      // entries.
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
       * The fourth argument of each entry is the optional flag. Only __typename passes false,
       * which matches the one non-null read in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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

      operator fun invoke(reader: ResponseReader): File2 {
        // The !! throws if __typename comes back null, since that field is declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val origName = reader.readString(RESPONSE_FIELDS[3])
        val contentType = reader.readString(RESPONSE_FIELDS[4])
        val description = reader.readString(RESPONSE_FIELDS[5])
        val ipaddress = reader.readString(RESPONSE_FIELDS[6])
        // extra is read as Any, so callers must check its runtime type themselves.
        val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
        val create = reader.readInt(RESPONSE_FIELDS[8])
        val update = reader.readInt(RESPONSE_FIELDS[9])
        return File2(__typename, id, name, origName, contentType, description, ipaddress, extra,
            create, update)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, so a reader positioned on the returned object can
       * build a File2.
       */
      fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper { reader ->
        File2(reader)
      }
    }
  }
}
