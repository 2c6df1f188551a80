/*
 * Defines a GraphQL mutation type whose nested Role2 model converts a role object between an
 * Apollo response reader and a response writer. Both directions go through one shared
 * RESPONSE_FIELDS table and address fields by position. The mapping is symmetric: marshaller
 * writes slot N in the same way that invoke reads slot N. Mapper exposes the reading side as a
 * ResponseFieldMapper.
 */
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

/**
 * The mutation holds the single name value given at construction and declares its Data type as
 * both the raw and the wrapped result.
 */
class SignUpWithEmailMutation(
        val name: String
) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * __typename defaults to "Role" only when Role2 is built directly in code, because invoke
     * always passes the value it read.
     */
    data class Role2(val __typename: String = "Role",
                     val id: String?,
                     val name: String?,
                     val type: RoleType?,
                     val defaultRole: YesOrNo?,
                     val description: String?,
                     val status: NormalStatus?,
                     val menus: List<Menu2>?,
                     val create: Int?,
                     val update: Int?
    ) {
        /**
         * Prints all ten fields in declaration order, including the nested menus list.
         */
        override fun toString(): String {
            return "Role2(__typename=$__typename, id=$id, name=$name, type=$type, defaultRole=$defaultRole, " +
                    "description=$description, status=$status, menus=$menus, create=$create, update=$update)"
        }

        /**
         * Each write uses the same index as the matching read in invoke. If a field is moved in
         * RESPONSE_FIELDS, both of these methods must change with it.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Role2.__typename)
                // The cast works only because slot 1 is declared with forCustomType and
                // CustomType.ID. Pointing this call at any other slot would throw
                // ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role2.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Role2.name)
                // Enum values are written as their rawValue strings, and a null enum writes null.
                writer.writeString(RESPONSE_FIELDS[3], this@Role2.type?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this@Role2.defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@Role2.description)
                writer.writeString(RESPONSE_FIELDS[6], this@Role2.status?.rawValue)
                // Null entries in the list are skipped, and each non-null menu writes itself
                // through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[7], this@Role2.menus) { list, listItemWriter ->
                    list?.forEach { value -> if (value != null) listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeInt(RESPONSE_FIELDS[8], this@Role2.create)
                writer.writeInt(RESPONSE_FIELDS[9], this@Role2.update)
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Role2 {
                reader.run {
                    // __typename uses !!, so a response without it throws NullPointerException, in
                    // line with slot 0 being declared non-optional. Enum strings go through
                    // safeValueOf. Null menu items are dropped by filterNotNull, so a read list of
                    // [m, null] becomes [m].
                    return Role2(
                            __typename = readString(RESPONSE_FIELDS[0])!!,
                            id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                            name = readString(RESPONSE_FIELDS[2]),
                            type = readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) },
                            defaultRole = readString(RESPONSE_FIELDS[4])?.let { YesOrNo.safeValueOf(it) },
                            description = readString(RESPONSE_FIELDS[5]),
                            status = readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) },
                            menus = readList<Menu2>(RESPONSE_FIELDS[7]) { listItemReader ->
                                listItemReader.readObject<Menu2> { objectReader ->
                                    Menu2(objectReader)
                                }
                            }?.filterNotNull(),
                            create = readInt(RESPONSE_FIELDS[8]),
                            update = readInt(RESPONSE_FIELDS[9])
                    )
                }
            }

            /**
             * This table is the single source of names and nullability for both marshaller and
             * invoke. Every slot except __typename is declared optional.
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
             * Wraps invoke so Apollo can hand it a reader and get a Role2 back.
             */
            fun Mapper(): ResponseFieldMapper<Role2> = ResponseFieldMapper.Companion { reader -> Role2.invoke(reader) }
        }
    }
}
