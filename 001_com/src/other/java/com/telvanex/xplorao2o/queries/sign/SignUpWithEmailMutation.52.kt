/*
 * Converts a GraphQL role object from a signup-by-email mutation to and from the Role3 data class.
 * The reading path (invoke, or Mapper) and the writing path (marshaller) both index the same
 * RESPONSE_FIELDS table, so each position must mean the same field in both. Enum fields are read
 * and written as raw strings, and menus are read as a list of nested Menu3 objects.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * The nested lambdas reuse the names value and reader, which shadow the outer parameters; this
 * suppression keeps those warnings quiet.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class SignUpWithEmailMutation(
  val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  data class Role3(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val menus: List<Menu3?>?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Writes each property at the same index that invoke reads it from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role3.__typename)
      // This cast holds only because index 1 is declared with forCustomType; reordering the table
      // would make it fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role3.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Role3.name)
      // Enums go out as their rawValue string, and a null enum writes null.
      writer.writeString(RESPONSE_FIELDS[3], this@Role3.type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], this@Role3.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], this@Role3.description)
      writer.writeString(RESPONSE_FIELDS[6], this@Role3.status?.rawValue)
      // Each item is written with its own marshaller, and a null item passes a null object.
      writer.writeList(RESPONSE_FIELDS[7], this@Role3.menus) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[8], this@Role3.create)
      writer.writeInt(RESPONSE_FIELDS[9], this@Role3.update)
    }

    companion object {
      /**
       * Only __typename is declared non-optional (the false flag); every other field is optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
          ResponseField.forString("description", "description", null, true, null),
          ResponseField.forEnum("status", "status", null, true, null),
          ResponseField.forList("menus", "menus", null, true, null),
          ResponseField.forInt("create", "create", null, true, null),
          ResponseField.forInt("update", "update", null, true, null)
          )

      /**
       * The !! throws if __typename is missing, which matches its non-optional declaration.
       */
      operator fun invoke(reader: ResponseReader): Role3 {
        return Role3(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            name = reader.readString(RESPONSE_FIELDS[2]),
            type = reader.readString(RESPONSE_FIELDS[3])?.let {
              // An absent or null field skips the conversion and stays null.
              RoleType.safeValueOf(it)
            },
            defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
              YesOrNo.safeValueOf(it)
            },
            description = reader.readString(RESPONSE_FIELDS[5]),
            status = reader.readString(RESPONSE_FIELDS[6])?.let {
              NormalStatus.safeValueOf(it)
            },
            menus = reader.readList(RESPONSE_FIELDS[7]) { reader ->
              reader.readObject<Menu3> { reader ->
                Menu3(reader)
              }
            },
            create = reader.readInt(RESPONSE_FIELDS[8]),
            update = reader.readInt(RESPONSE_FIELDS[9])
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so the reader can build a Role3 from a nested
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Role3> =
          ResponseFieldMapper { reader -> Role3.invoke(reader) }
    }
  }
}
