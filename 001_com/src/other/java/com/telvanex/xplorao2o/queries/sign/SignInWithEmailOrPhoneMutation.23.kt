package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.FullStatus
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.YesOrNo

// This file shows part of the class SignInWithEmailOrPhoneMutation: its companion accessors and the
// nested Me and Menu types.
// Used here, declared in other parts:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OperationName
//   class Data
//   class File3
//   the list item types Role, Children and Contacts
//   the values of Me's RESPONSE_FIELDS and Me's remaining members
class SignInWithEmailOrPhoneMutation :
    Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    /**
     * Exposes the companion's private OPERATION_NAME and QUERY_DOCUMENT through plain getter
     * functions.
     */
    companion object {
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
    }

    data class Me(
        val __typename: kotlin.String,
        val id: kotlin.String?,
        val name: kotlin.String?,
        val companyName: kotlin.String?,
        val email: kotlin.String?,
        val gender: Gender?,
        val childRestriction: kotlin.Int?,
        val manager: kotlin.String?,
        val title: kotlin.String?,
        val company: kotlin.String?,
        val startDate: kotlin.String?,
        val motto: kotlin.String?,
        val website: kotlin.String?,
        val introduction: kotlin.String?,
        val signature: kotlin.String?,
        val userType: kotlin.String?,
        val avatar: kotlin.String?,
        val phone: kotlin.String?,
        val alias: kotlin.String?,
        val address: kotlin.String?,
        val note: kotlin.String?,
        val remark: kotlin.String?,
        val verified: YesOrNo?,
        val username: kotlin.String?,
        val status: FullStatus?,
        val file: File3?,
        val token: kotlin.Int?,
        val gossip: kotlin.Int?,
        val karma: kotlin.Int?,
        val contribute: kotlin.Any?,
        val level: kotlin.Int?,
        val actionDelta: kotlin.Int?,
        val contentCount: kotlin.Int?,
        val friendsCount: kotlin.Int?,
        val messageCount: kotlin.Int?,
        val roles: List<Role?>?,
        val children: List<Children?>?,
        val contacts: List<Contacts?>?,
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            /**
             * Wraps invoke so the object can be handed to code that expects a ResponseFieldMapper.
             * Each call returns a new mapper.
             */
            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { reader ->
                Me(reader)
            }

            /**
             * Reads each property by its fixed position in RESPONSE_FIELDS, so the indices must
             * match that array's order. Inserting a field means renumbering every later index
             * here. The __typename read is asserted non-null with !!, so a response without it
             * throws here. Every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): Me = Me(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                companyName = reader.readString(RESPONSE_FIELDS[3]),
                email = reader.readString(RESPONSE_FIELDS[4]),
                gender = (reader.readString(RESPONSE_FIELDS[5]))?.let { Gender.safeValueOf(it) },
                childRestriction = reader.readInt(RESPONSE_FIELDS[6]),
                manager = reader.readString(RESPONSE_FIELDS[7]),
                title = reader.readString(RESPONSE_FIELDS[8]),
                company = reader.readString(RESPONSE_FIELDS[9]),
                startDate = reader.readString(RESPONSE_FIELDS[10]),
                motto = reader.readString(RESPONSE_FIELDS[11]),
                website = reader.readString(RESPONSE_FIELDS[12]),
                introduction = reader.readString(RESPONSE_FIELDS[13]),
                signature = reader.readString(RESPONSE_FIELDS[14]),
                userType = reader.readString(RESPONSE_FIELDS[15]),
                avatar = reader.readString(RESPONSE_FIELDS[16]),
                phone = reader.readString(RESPONSE_FIELDS[17]),
                alias = reader.readString(RESPONSE_FIELDS[18]),
                address = reader.readString(RESPONSE_FIELDS[19]),
                note = reader.readString(RESPONSE_FIELDS[20]),
                remark = reader.readString(RESPONSE_FIELDS[21]),
                verified = (reader.readString(RESPONSE_FIELDS[22]))?.let { YesOrNo.safeValueOf(it) },
                username = reader.readString(RESPONSE_FIELDS[23]),
                status = (reader.readString(RESPONSE_FIELDS[24]))?.let { FullStatus.safeValueOf(it) },
                file = reader.readObject(RESPONSE_FIELDS[25]) { reader ->
                    File3(reader)
                },
                token = reader.readInt(RESPONSE_FIELDS[26]),
                gossip = reader.readInt(RESPONSE_FIELDS[27]),
                karma = reader.readInt(RESPONSE_FIELDS[28]),
                contribute = reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[29] as ResponseField.CustomTypeField),
                level = reader.readInt(RESPONSE_FIELDS[30]),
                actionDelta = reader.readInt(RESPONSE_FIELDS[31]),
                contentCount = reader.readInt(RESPONSE_FIELDS[32]),
                friendsCount = reader.readInt(RESPONSE_FIELDS[33]),
                messageCount = reader.readInt(RESPONSE_FIELDS[34]),
                roles = reader.readList(RESPONSE_FIELDS[35]) { listItemReader ->
                    listItemReader.readObject { reader -> Role(reader) }
                },
                children = reader.readList(RESPONSE_FIELDS[36]) { listItemReader ->
                    listItemReader.readObject { reader -> Children(reader) }
                },
                contacts = reader.readList(RESPONSE_FIELDS[37]) { listItemReader ->
                    listItemReader.readObject { reader -> Contacts(reader) }
                }
            )
        }
    }

    /**
     * Defaults __typename to "Menu", so callers that build one by hand need not supply it.
     * Instances read from a response take whatever value the response carries.
     */
    data class Menu(
        val __typename: kotlin.String = "Menu",
        val id: kotlin.String?,
        val menuId: kotlin.String?,
        val name: kotlin.String?,
        val status: NormalStatus?,
        val url: kotlin.String?,
        val system: YesOrNo?,
        val listOrder: kotlin.Int?,
        val create: kotlin.Int?,
        val update: kotlin.Int?,
    ) {
        /**
         * Writes back in the same order and with the same RESPONSE_FIELDS entries that invoke
         * reads. Enums are written as their rawValue strings, so a later read yields the same
         * constants through safeValueOf.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
            // index 1 stays built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], menuId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], url)
            writer.writeString(RESPONSE_FIELDS[6], system?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[7], listOrder)
            writer.writeInt(RESPONSE_FIELDS[8], create)
            writer.writeInt(RESPONSE_FIELDS[9], update)
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Menu> = ResponseFieldMapper.invoke { reader ->
                Menu(reader)
            }

            /**
             * The order of this array is the contract shared by invoke and marshaller. Only
             * __typename is declared non-optional (the fourth argument false). Every other entry
             * is optional, which matches the nullable properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("menuId", "menuId", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forEnum("system", "system", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Index order here must match RESPONSE_FIELDS above: index 0 is __typename, index 9 is
             * update. A missing __typename throws through !!. The enum fields status and system
             * are read as strings and turned into constants only when present, so a null raw value
             * stays null instead of reaching safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Menu = Menu(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                menuId = reader.readString(RESPONSE_FIELDS[2]),
                name = reader.readString(RESPONSE_FIELDS[3]),
                status = (reader.readString(RESPONSE_FIELDS[4]))?.let { NormalStatus.safeValueOf(it) },
                url = reader.readString(RESPONSE_FIELDS[5]),
                system = (reader.readString(RESPONSE_FIELDS[6]))?.let { YesOrNo.safeValueOf(it) },
                listOrder = reader.readInt(RESPONSE_FIELDS[7]),
                create = reader.readInt(RESPONSE_FIELDS[8]),
                update = reader.readInt(RESPONSE_FIELDS[9])
            )
        }
    }
}
