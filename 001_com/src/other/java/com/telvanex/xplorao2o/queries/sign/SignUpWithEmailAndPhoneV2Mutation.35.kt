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

data class SignUpWithEmailAndPhoneV2Mutation(
    val name: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables>  {
  data class Role2(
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                // Enums are written back as their rawValue, which lets invoke read the same string
                // back through safeValueOf.
                writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], description)
                // id is declared as a custom ID type rather than a string, so both reading and
                // writing need the CustomTypeField cast; changing the field's kind at index 4
                // breaks this cast at runtime.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[8], update)
            }
            
    companion object {
      /**
       * The order of this array is the contract: marshaller and invoke address fields by index, so
       * inserting or reordering an entry here shifts every index used by both and must be mirrored
       * in each.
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
             * __typename is declared non-nullable, so the !! fails with an exception if the
             * response omits it; every other field may be absent and stays null.
             */
            fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role2 =
                SignUpWithEmailAndPhoneV2Mutation.Role2(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    create = reader.readInt(RESPONSE_FIELDS[1]),
                    defaultRole = reader.readString(RESPONSE_FIELDS[2])?.let{ YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6])?.let{ NormalStatus.safeValueOf(it) },
                    type = reader.readString(RESPONSE_FIELDS[7])?.let{ RoleType.safeValueOf(it) },
                    update = reader.readInt(RESPONSE_FIELDS[8])
                )

            /**
             * Wraps invoke so callers can pass a mapper object where a ResponseReader function is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke { invoke(it) }
        }
            }
}
