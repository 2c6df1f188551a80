package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.Approval
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.GuardianType

/**
 * Child2 and Child3 carry the same fields in the same order; a change to one field list or index
 * has to be made in both.
 */
class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        @get:JvmName("getOPERATION_NAME")
        val operationName: OperationName
            get() = OPERATION_NAME

        @get:JvmName("getQUERY_DOCUMENT")
        val queryDocument: String
            get() = QUERY_DOCUMENT
    }

    /**
     * __typename defaults to "Child", so callers building one by hand need not supply it.
     */
    data class Child2(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child2.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child2.id)
                // Enums are written back as their rawValue, so a null flag writes null instead of
                // a default value.
                writer.writeString(RESPONSE_FIELDS[2], this@Child2.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child2.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child2.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child2.create)
            }
        }

        companion object {
            /**
             * The order of this array is the contract for marshaller() and invoke(): both index
             * into it by position, so reordering or inserting an entry silently shifts every field
             * after it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            /**
             * Fields are read in array order, one per index. Only __typename and id are required;
             * the four others may come back null.
             */
            operator fun invoke(reader: ResponseReader): Child2 {
                // __typename is declared non-null here, so a response without it fails with an
                // exception rather than yielding a partial Child2.
                val __typename = reader.readString(Child2.RESPONSE_FIELDS[0])!!
                // The cast holds only while index 1 is built with forCustomType; the !! throws if
                // a response omits id, matching its non-null declaration above.
                val id = reader.readCustomType<String>(Child2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // Enum fields travel as plain strings; the conversion to GuardianType and Approval
                // happens only after a non-null value is read.
                val flag = reader.readString(Child2.RESPONSE_FIELDS[2])
                val approval = reader.readString(Child2.RESPONSE_FIELDS[3])
                val listOrder = reader.readInt(Child2.RESPONSE_FIELDS[4])
                val create = reader.readInt(Child2.RESPONSE_FIELDS[5])
                return Child2(
                    __typename = __typename,
                    id = id,
                    flag = flag?.let { GuardianType.safeValueOf(it) },
                    approval = approval?.let { Approval.safeValueOf(it) },
                    listOrder = listOrder,
                    create = create
                )
            }

            /**
             * This wraps invoke so callers can pass parsing in as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Child2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    data class Child3(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Child3.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Child3.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Child3.flag?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], this@Child3.approval?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[4], this@Child3.listOrder)
                writer.writeInt(RESPONSE_FIELDS[5], this@Child3.create)
            }
        }

        companion object {
            /**
             * This array mirrors Child2's; its index positions must stay in step with marshaller()
             * and invoke() below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("flag", "flag", null, true, null),
                ResponseField.forEnum("approval", "approval", null, true, null),
                ResponseField.forInt("listOrder", "listOrder", null, true, null),
                ResponseField.forInt("create", "create", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Child3 {
                val __typename = reader.readString(Child3.RESPONSE_FIELDS[0])!!
                // The same cast and non-null rules as Child2 apply: index 1 must stay a custom ID
                // field, and a missing id throws.
                val id = reader.readCustomType<String>(Child3.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = reader.readString(Child3.RESPONSE_FIELDS[2])
                val approval = reader.readString(Child3.RESPONSE_FIELDS[3])
                val listOrder = reader.readInt(Child3.RESPONSE_FIELDS[4])
                val create = reader.readInt(Child3.RESPONSE_FIELDS[5])
                return Child3(
                    __typename = __typename,
                    id = id,
                    flag = flag?.let { GuardianType.safeValueOf(it) },
                    approval = approval?.let { Approval.safeValueOf(it) },
                    listOrder = listOrder,
                    create = create
                )
            }

            fun Mapper(): ResponseFieldMapper<Child3> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }
}
