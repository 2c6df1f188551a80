package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
  data class Role4(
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
    override fun toString(): String {
      return "Role4(__typename=$__typename, id=$id, name=$name, type=$type, " +
          "defaultRole=$defaultRole, description=$description, status=$status, create=$create, " +
          "update=$update)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Role4) {
        return false
      }
      return __typename == other.__typename && id == other.id && name == other.name &&
          type == other.type && defaultRole == other.defaultRole && description == other.description
          && status == other.status && create == other.create && update == other.update
    }

    /**
     * Combines the same nine fields equals compares, so equal instances always hash alike; a null
     * field contributes 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (defaultRole?.hashCode() ?: 0)
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      result = 31 * result + (create?.hashCode() ?: 0)
      result = 31 * result + (update?.hashCode() ?: 0)
      return result
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // Enums travel as their rawValue strings, mirroring how invoke reads them back with
        // readString and safeValueOf.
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
       * The index of each entry is the contract shared by marshaller() and invoke(); reordering,
       * inserting or removing an entry shifts every RESPONSE_FIELDS[n] lookup in both and pairs
       * values with the wrong field.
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

      operator fun invoke(reader: ResponseReader): Role4 {
        // __typename is the only field declared non-optional above, so a response lacking it fails
        // here with a NullPointerException instead of yielding a null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast relies on entry 1 being built with forCustomType; changing that entry's factory
        // makes this and the matching write throw ClassCastException.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        // Only an absent value becomes null; any string present is handed to safeValueOf, so an
        // unrecognised server value is resolved by that function rather than failing here.
        val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val create = reader.readInt(RESPONSE_FIELDS[7])
        val update = reader.readInt(RESPONSE_FIELDS[8])
        return Role4(__typename, id, name, type, defaultRole, description, status, create, update)
      }

      /**
       * Wraps invoke so the parsing logic can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Role4> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
