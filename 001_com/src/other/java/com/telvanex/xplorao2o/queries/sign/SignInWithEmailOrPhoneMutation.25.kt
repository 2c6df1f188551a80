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

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    data class Role1 (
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
            operator fun invoke(reader: ResponseReader): Role1 {
                return Role1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                    defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                    create = reader.readInt(RESPONSE_FIELDS[7]),
                    update = reader.readInt(RESPONSE_FIELDS[8]))
            }

            /**
             * Order matters: the reader and the marshaller index this array by position, so
             * reordering or inserting an entry shifts every mapped field.
             */
            private val RESPONSE_FIELDS = arrayOf(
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
             * Wraps invoke so Apollo can build a Role1 from each nested response object.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke { invoke(it) }
        }

        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                it.writeString(RESPONSE_FIELDS[2], name)
                // Enums are written back as their rawValue strings, mirroring how invoke reads
                // them, so a read-then-write round trip keeps the same text.
                it.writeString(RESPONSE_FIELDS[3], type?.rawValue)
                it.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
                it.writeString(RESPONSE_FIELDS[5], description)
                it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
                it.writeInt(RESPONSE_FIELDS[7], create)
                it.writeInt(RESPONSE_FIELDS[8], update)
            }
        }

    }

}
