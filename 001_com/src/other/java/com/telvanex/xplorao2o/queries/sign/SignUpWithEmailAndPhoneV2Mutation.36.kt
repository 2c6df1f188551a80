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

    private lateinit var name: String

    data class Role3(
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
        /**
         * Writes fields in the same positions the reader uses, turning enums back into their raw
         * string values so a round trip yields the same Role3.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], create)
            writer.writeString(RESPONSE_FIELDS[2], defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], description)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[5], name)
            writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
            writer.writeString(RESPONSE_FIELDS[7], type?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[8], update)
        }

        companion object {
            /**
             * Field order is the contract between the marshaller and the reader: both index this
             * array by position, so inserting or reordering an entry must update every index in
             * both.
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

            /**
             * Only __typename is non-null in the schema, so a response missing it fails here with
             * a NullPointerException; every other field may be null and stays null.
             */
            operator fun invoke(reader: ResponseReader): Role3 =
                Role3(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        create = reader.readInt(RESPONSE_FIELDS[1]),
                        defaultRole = reader.readString(RESPONSE_FIELDS[2])?.let { YesOrNo.safeValueOf(it) },
                        description = reader.readString(RESPONSE_FIELDS[3]),
                        id = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField) as String?,
                        name = reader.readString(RESPONSE_FIELDS[5]),
                        status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                        type = reader.readString(RESPONSE_FIELDS[7])?.let { RoleType.safeValueOf(it) },
                        update = reader.readInt(RESPONSE_FIELDS[8])
                )

            /**
             * Lets Apollo's mapper API build a Role3 through the companion invoke above.
             */
            fun Mapper(): ResponseFieldMapper<Role3> = ResponseFieldMapper { invoke(it) }
        }
    }
}
