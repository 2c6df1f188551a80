package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

class SignUpWithEmailAndPhoneV2Mutation(
    val name: String
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    /**
     * Every field except __typename is nullable, mirroring the optional flags in RESPONSE_FIELDS.
     */
    data class Role(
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], create)
                // Enums travel as their raw string values; a null enum writes null, matching the
                // nullable field.
                writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], description)
                // id is declared as CustomType.ID, so it goes through the custom type adapter
                // rather than writeString; the cast must match the forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[5], name)
                writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[8], update)
            }
        }

        companion object {
            /**
             * Order matters: marshaller and invoke address fields by index, so inserting or moving
             * an entry shifts every later index on both sides.
             */
            private val RESPONSE_FIELDS = arrayOf(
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

            operator fun invoke(reader: ResponseReader): Role {
                return Role(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    create = reader.readInt(RESPONSE_FIELDS[1]),
                    defaultRole = reader.readString(RESPONSE_FIELDS[2])?. let { YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6]) ?. let { NormalStatus.safeValueOf(it) },
                    type = reader.readString(RESPONSE_FIELDS[7]) ?. let { RoleType.safeValueOf(it) },
                    update = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Wraps invoke so Apollo can build a Role from each response object.
             */
            fun Mapper(): ResponseFieldMapper<Role> = ResponseFieldMapper.invoke { reader -> Role(reader) }
        }
    }

    companion object {
        val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String = "SignUpWithEmailAndPhoneV2"
        }

        /**
         * The mutation body is empty, so it selects no fields and declares no variables; name is
         * not sent anywhere by this document.
         */
        val QUERY_DOCUMENT : String =
            """mutation SignUpWithEmailAndPhoneV2 {

            }""".trimMargin()
    }

}
