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

class SignUpWithEmailAndPhoneV2Mutation : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

  private val name: String

  companion object

  /**
   * Nested response object for a Role; every field except __typename is nullable.
   */
  data class Role1(
    val __typename: String = "Role",
    val create: Int?,
    val defaultRole: YesOrNo?,
    val description: String?,
    val id: String?,
    val name: String?,
    val status: NormalStatus?,
    val type: RoleType?,
    val update: Int?
  ) {
    override fun toString(): String =
        "Role1(__typename=$__typename, create=$create, defaultRole=$defaultRole, description=$description, id=$id, name=$name, status=$status, type=$type, update=$update)"

    /**
     * Writes the fields back in the same shape they were read, so a Role1 can be re-emitted as
     * response data.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Role1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Role1.create)
      // Enums are serialized by their rawValue string, mirroring how invoke parses them back; a
      // null enum writes null.
      writer.writeString(RESPONSE_FIELDS[2], this@Role1.defaultRole?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Role1.description)
      // id is declared as a CustomType.ID field, so it must be written through writeCustom with
      // the cast; writeString would not match the field's declared type.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Role1.id)
      writer.writeString(RESPONSE_FIELDS[5], this@Role1.name)
      writer.writeString(RESPONSE_FIELDS[6], this@Role1.status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], this@Role1.type?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[8], this@Role1.update)
    }

    companion object {
      /**
       * Index order here is shared by marshaller() and invoke(reader); reordering or inserting an
       * entry shifts every index and mismatches fields with values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
      )

      /**
       * Reads fields in RESPONSE_FIELDS order; only __typename is non-null, so the !! throws if a
       * response omits it. Enum strings go through safeValueOf rather than valueOf.
       */
      operator fun invoke(reader: ResponseReader): Role1 = Role1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])?.let { YesOrNo.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        reader.readString(RESPONSE_FIELDS[5]),
        reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[7])?.let { RoleType.safeValueOf(it) },
        reader.readInt(RESPONSE_FIELDS[8])
      )

      /**
       * Maps the reader's current value into a Role1.
       */
      fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }
}
