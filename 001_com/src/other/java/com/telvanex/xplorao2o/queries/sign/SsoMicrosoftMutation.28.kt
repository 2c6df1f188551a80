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

// This file shows part 28 of 35 of the class SsoMicrosoftMutation. It holds the nested
// Role4 data class with its field list, string form, equality, hashing, marshalling and
// mapping. Declared in other parts: Data, and the companion object with its
// OPERATION_NAME and QUERY_DOCUMENT properties.
class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

  /**
   * __typename defaults to "Role", so callers may omit it, but invoke() always passes the value
   * read from the response.
   */
  data class Role4(
    val __typename: String ="Role",
    val id: String?,
    val name: String?,
    val type: RoleType?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val status: NormalStatus?,
    val create: Int?,
    val update: Int?
  ) {
    /**
     * Lists every field in declaration order, nulls shown as "null".
     */
    override fun toString(): String {
          val __typename: String = __typename
          val id: String? = id
          val name: String? = name
          val type: RoleType? = type
          val defaultRole: YesOrNo? = defaultRole
          val description: String? = description
          val status: NormalStatus? = status
          val create: Int? = create
          val update: Int? = update
    
            return "Role4(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, create=$create, update=$update)"

    }

    /**
     * Compares all nine fields, __typename included, so hashCode() must keep covering exactly the
     * same set.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Role4) {
        return false
      }

          if(__typename != other.__typename) {
            return false
          }
          if(id != other.id) {
            return false
          }
          if(name != other.name) {
            return false
          }
          if(type != other.type) {
            return false
          }
          if(defaultRole != other.defaultRole) {
            return false
          }
          if(description != other.description) {
            return false
          }
          if(status != other.status) {
            return false
          }
          if(create != other.create) {
            return false
          }
          if(update != other.update) {
            return false
          }

      return true
    }

    /**
     * Standard 31-multiplier fold over the nine fields in declaration order; a null field adds 0,
     * so a Role4 with every optional field null hashes to __typename.hashCode() times 31 to the
     * eighth power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
          var result = __typename.hashCode()
              result =  31 * result + if(id == null) 0 else id.hashCode()
              result =  31 * result + if(name == null) 0 else name.hashCode()
              result =  31 * result + if(type == null) 0 else type.hashCode()
              result =  31 * result + if(defaultRole == null) 0 else defaultRole.hashCode()
              result =  31 * result + if(description == null) 0 else description.hashCode()
              result =  31 * result + if(status == null) 0 else status.hashCode()
              result =  31 * result + if(create == null) 0 else create.hashCode()
              result =  31 * result + if(update == null) 0 else update.hashCode()

          return result

    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.Companion{
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The id goes through the custom-type path to mirror how invoke() reads it.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], name)
      // Enums are written as their rawValue, the same string invoke() passes to safeValueOf, and a
      // null enum is written as null.
      it.writeString(RESPONSE_FIELDS[3], type?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
      it.writeString(RESPONSE_FIELDS[5], description)
      it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      // Both timestamps are plain nullable Ints, so null is written as null, not as 0.
      it.writeInt(RESPONSE_FIELDS[7], create)
      it.writeInt(RESPONSE_FIELDS[8], update)
    }

    companion object {
      /**
       * Indices 0-8 are shared by marshaller() and invoke(), so reordering, inserting or removing
       * an entry here means updating both in step or fields will be read and written under the
       * wrong names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = {
          arrayOf(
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
      }.invoke()

      operator fun invoke(reader: ResponseReader): Role4 {
        // Only __typename is declared non-nullable (the false flag above), so a missing value
        // fails here with a NullPointerException instead of yielding a partial Role4.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast to CustomTypeField holds only while index 1 is built with forCustomType
        // (CustomType.ID).
        val id: String? = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        val name: String? = reader.readString(RESPONSE_FIELDS[2])
        // A null raw string stays null; a non-null one is converted by safeValueOf.
        val type: RoleType? = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
        val defaultRole: YesOrNo? = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) }
        val description: String? = reader.readString(RESPONSE_FIELDS[5])
        val status: NormalStatus? = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
        val create: Int? = reader.readInt(RESPONSE_FIELDS[7])
        val update: Int? = reader.readInt(RESPONSE_FIELDS[8])
        return Role4(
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
       * Adapts invoke() to the mapper interface so the parent type can read nested Role4 objects.
       */
      fun Mapper(): ResponseFieldMapper<Role4> = ResponseFieldMapper { invoke(it) }
    }
  }
}
