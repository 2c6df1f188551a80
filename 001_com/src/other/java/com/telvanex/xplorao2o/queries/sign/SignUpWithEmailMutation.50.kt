/*
 * Describes the SignUpWithEmail GraphQL mutation for the Apollo client and converts a returned
 * role object between typed Kotlin values and response fields. Role1's companion holds one ordered
 * field table: the marshaller writes each property to the slot at its index, and invoke reads the
 * same slots back, so both directions depend on that shared order. Enum properties travel as their
 * raw strings, and the menus list goes item by item to Menu1's own marshaller and reader. The
 * outer companion supplies the operation name and document text.
 */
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

/**
 * The name constructor property is kept on the mutation; nothing in this class reads it.
 */
class SignUpWithEmailMutation(val name: String) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    data class Role1(
        val __typename: String = "Role",
        val id: String?,
        val name: String?,
        val type: RoleType?,
        val defaultRole: YesOrNo?,
        val description: String?,
        val status: NormalStatus?,
        val menus: List<Menu1?>?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes properties in the same index order as RESPONSE_FIELDS; a null enum property
         * writes null instead of a raw string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // id is a custom scalar, so this cast relies on index 1 being built with
            // forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.name)
            writer.writeString(RESPONSE_FIELDS[3], this.type?.rawValue)
            writer.writeString(RESPONSE_FIELDS[4], this.defaultRole?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], this.description)
            writer.writeString(RESPONSE_FIELDS[6], this.status?.rawValue)
            // A null list writes null, and each null item is passed to writeObject as null.
            writer.writeList(RESPONSE_FIELDS[7], this.menus) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeInt(RESPONSE_FIELDS[8], this.create)
            writer.writeInt(RESPONSE_FIELDS[9], this.update)
        }

        companion object {
            /**
             * Index order is shared by marshaller and invoke, so inserting a field shifts every
             * later index in both. Only __typename is declared non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forList("menus", "menus", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Wraps invoke so Apollo can build a Role1 from a response reader.
             */
            fun Mapper(): ResponseFieldMapper<Role1> = ResponseFieldMapper.invoke { invoke(it) }

            operator fun invoke(reader: ResponseReader): Role1 {
                // Enum strings go through safeValueOf only when present, so a null status stays
                // null. __typename is forced with !!, so a response without it throws here.
                return Role1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                    defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                    description = reader.readString(RESPONSE_FIELDS[5]),
                    status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                    menus = reader.readList<Menu1>(RESPONSE_FIELDS[7]) { listItemReader ->
                        listItemReader.readObject<Menu1> { objectReader -> Menu1(objectReader) }
                    },
                    create = reader.readInt(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9])
                )
            }
        }
    }

    companion object {
        /**
         * The document names the operation SignUpWithEmail, the same name that OPERATION_NAME
         * returns.
         */
        val QUERY_DOCUMENT: String = "mutation SignUpWithEmail"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "SignUpWithEmail"
        }
    }
}
