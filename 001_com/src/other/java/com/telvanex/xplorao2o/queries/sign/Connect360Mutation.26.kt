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

/**
 * This mutation takes no arguments, so it is typed with plain Operation.Variables.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = OperationName { "connect360" }

        /**
         * The selection set must name the same fields that Role2.RESPONSE_FIELDS reads, or reading
         * the response will find no value for those fields.
         */
        val QUERY_DOCUMENT: String = "mutation connect360 {\n" + "  connect360 {\n" + "    __typename\n" + "    id\n" + "    name\n" + "    userId\n" + "    org_id\n" + "    role_id\n" + "    role2 {\n" + "      __typename\n" + "      id\n" + "      name\n" + "      type\n" + "      defaultRole\n" + "      description\n" + "      status\n" + "      create\n" + "      update\n" + "    }\n" + "    status\n" + "    create\n" + "    update\n" + "  }\n" + "}"
    }

    data class Role2(
        val __typename: String = "Role",

        val id: String?,

        /**
         * Name of the Role
         */
        val name: String?,

        val type: RoleType?,

        val defaultRole: YesOrNo?,

        /**
         * Description of the Role
         */
        val description: String?,

        /**
         * Records status
         */
        val status: NormalStatus?,

        val create: Int?,

        val update: Int?
    ) {
        companion object {
            /**
             * Field order here is shared by the reader and the marshaller through fixed indexes,
             * so adding or reordering an entry means updating both. Every field but __typename is
             * declared nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null), ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forEnum("type", "type", null, true, null),
                    ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forEnum("status", "status", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null),
                    ResponseField.forInt("update", "update", null, true, null))

            /**
             * Arguments follow RESPONSE_FIELDS order, so index 3 must stay "type" and index 6
             * "status". Only __typename is asserted non-null; a missing one throws. Enum strings
             * pass through safeValueOf rather than a plain lookup, and a null raw value stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): Role2 = Role2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?, reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3])?.let(RoleType.Companion::safeValueOf), reader.readString(RESPONSE_FIELDS[4])?.let(YesOrNo.Companion::safeValueOf), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6])?.let(NormalStatus.Companion::safeValueOf), reader.readInt(RESPONSE_FIELDS[7]), reader.readInt(RESPONSE_FIELDS[8]))

            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.invoke { invoke(it) }

        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
            // built at index 1.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // Enums are written back as their rawValue strings, mirroring how the reader parses
            // them with safeValueOf, so a marshalled Role2 reads back to equal values.
            writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], create)
            writer.writeInt(RESPONSE_FIELDS[8], update)
        }
    }

}
