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

// This file is an excerpt of the SsoMicrosoftMutation class. It covers the nested Role3 type.
// These companion members are declared elsewhere in the class:
// private val QUERY_DOCUMENT: String
// private val OPERATION_NAME: OperationName
class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast must match index 1 being built with forCustomType; reordering RESPONSE_FIELDS
        // makes this cast fail at runtime.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // Enums are written as their rawValue string, the same form invoke() reads back, so a
        // Role3 survives a write and re-read unchanged.
        writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], description)
        writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[7], create)
        writer.writeInt(RESPONSE_FIELDS[8], update)
      }
    }

    companion object {
      /**
       * The order of this array is the contract: marshaller() and invoke() both address fields by
       * index, so inserting or reordering an entry shifts every index after it. Only __typename is
       * declared non-nullable (false); the rest accept null.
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
       * Reads fields in RESPONSE_FIELDS order and rebuilds the same values marshaller() writes.
       */
      operator fun invoke(reader: ResponseReader): Role3 {
        // The !! relies on __typename being non-nullable in RESPONSE_FIELDS; a response without it
        // throws here instead of building a Role3.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        // A missing value stays null; a present string is mapped through safeValueOf, which also
        // covers values this client's RoleType does not list.
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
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

      /**
       * Wraps invoke() so a parent type can hand its nested reader to this type.
       */
      fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { reader ->
        Role3(reader)
      }
    }
  }
}
