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

// This file shows part of the class Connect360Mutation: its nested Role3 type with
// the companion code that maps Role3 to and from responses.
// Members used here, declared in other parts of the class:
//   companion object: val QUERY_DOCUMENT: String
//   companion object: val OPERATION_NAME: OperationName
//   class Data : Operation.Data
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

  data class Role3(
    val __typename: String = "Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    companion object {
      /**
       * Field order is positional: invoke and marshaller index this array by number, so reordering
       * or inserting an entry shifts every read and write; only __typename is declared
       * non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads every field in array order and returns a Role3; all fields except __typename may
       * come back null.
       */
      operator fun invoke(reader: ResponseReader): Role3 {
        // The !! relies on __typename being declared non-optional; a response missing it throws
        // here instead of producing a Role3.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast holds only because entry 1 is built with forCustomType; changing that entry's
        // factory makes this cast fail at runtime.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        // Enums arrive as plain strings; safeValueOf maps the raw text, and a null field stays
        // null rather than being converted.
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it)
        }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
            YesOrNo.safeValueOf(it)
        }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it)
        }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role3(
          __typename = __typename,
          id = id,
          name = name,
          type = type,
          defaultRole = defaultRole,
          description = description,
          status = status,
          create = create,
          update = update
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper.invoke { invoke(it) }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // Enums are written back as their rawValue, the same string safeValueOf reads, so a
      // read-then-write round trip keeps the original text; a null enum writes null.
      writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], description)
      writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[7], create)
      writer.writeInt(RESPONSE_FIELDS[8], update)
    }
  }
}
