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

class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SsoMicrosoft"
        }

        /**
         * The selection set asks for language twice; GraphQL merges identical fields, so the
         * response carries a single language value. Fields read by the mappers must appear here or
         * the reader finds no value for them.
         */
        val QUERY_DOCUMENT: String =
            "mutation SsoMicrosoft(\n" + "  \$input: SsoInput\n" + ") {\n" + "  ssoMicrosoft(input: \$input) {\n" + "    __typename\n" + "    id\n" + "    email\n" + "    accountStatus\n" + "    followStatus\n" + "    language\n" + "    nativeLanguage\n" + "    language\n" + "    verifiedEmail\n" + "    verifiedPhone\n" + "    firstName\n" + "    lastName\n" + "    mobile\n" + "    roles {\n" + "      __typename\n" + "      id\n" + "      name\n" + "      type\n" + "      defaultRole\n" + "      description\n" + "      status\n" + "      create\n" + "      update\n" + "    }\n" + "    homeParents {\n" + "      __typename\n" + "      id\n" + "      parentName\n" + "      mobile\n" + "    }\n" + "    mobilePrefix\n" + "    mobileNumber\n" + "    createdAt\n" + "    updatedAt\n" + "    lastLoginDate\n" + "  }\n" + "}"
    }

    data class Role1(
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
             * Order matters: invoke and marshaller address these entries by index, so inserting or
             * moving a field shifts every later read and write. Only __typename is declared
             * non-null, matching the !! in invoke.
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
             * Enum strings pass through safeValueOf rather than valueOf, so a value the client
             * does not know becomes that enum's fallback instead of throwing. A null string stays
             * null without reaching safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Role1 = Role1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                description = reader.readString(RESPONSE_FIELDS[5]),
                status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                create = reader.readInt(RESPONSE_FIELDS[7]),
                update = reader.readInt(RESPONSE_FIELDS[8])
            )

            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Writes the fields back in the same order and with the same raw enum strings that invoke
         * reads, so a marshalled Role1 can be read back into an equal instance.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeString(RESPONSE_FIELDS[6], status?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], create)
            writer.writeInt(RESPONSE_FIELDS[8], update)
        }

        /**
         * Lists every constructor property, matching the data class form, so adding a property
         * means adding it here too.
         */
        override fun toString(): String =
            "Role1(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, description=$description, status=$status, create=$create, update=$update)"
    }

}
