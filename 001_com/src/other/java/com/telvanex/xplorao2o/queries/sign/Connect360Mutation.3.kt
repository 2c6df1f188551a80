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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
    companion object {
        val QUERY_DOCUMENT: String

        val OPERATION_NAME: OperationName
    }

    /**
     * Response object carrying the linked guardian and ward; __typename defaults to "Child" so it
     * can be built without a reader.
     */
    data class Child(
        val __typename: String = "Child",
        val id: String,
        val guardian: Guardian?,
        val ward: Ward?,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        override fun toString(): String = "Child(__typename=$__typename, id=$id, guardian=$guardian, ward=$ward, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

        /**
         * Compares every field including __typename, so two objects with the same id but different
         * nested guardian or ward are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child) return false
            val child: Child = other
            if (this.__typename != child.__typename) return false
            if (this.id != child.id) return false
            if (this.guardian != child.guardian) return false
            if (this.ward != child.ward) return false
            if (this.flag != child.flag) return false
            if (this.approval != child.approval) return false
            if (this.listOrder != child.listOrder) return false
            if (this.create != child.create) return false
            return true
        }

        /**
         * Uses the 31 multiplier in field order, matching equals, so equal instances hash equally;
         * a null field contributes 0.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + (guardian?.hashCode() ?: 0)
            h = h * 31 + (ward?.hashCode() ?: 0)
            h = h * 31 + (flag?.hashCode() ?: 0)
            h = h * 31 + (approval?.hashCode() ?: 0)
            h = h * 31 + (listOrder?.hashCode() ?: 0)
            h = h * 31 + (create?.hashCode() ?: 0)
            return h
        }

        companion object {
            /**
             * Indices into this array are positional: invoke and marshaller both read by index, so
             * reordering or inserting an entry here shifts every field and must be mirrored in
             * both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forObject("guardian", "guardian", null, true, null),
                    ResponseField.forObject("ward", "ward", null, true, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null))

            operator fun invoke(reader: ResponseReader): Child = reader.run {
                // Non-null fields use !! so a response missing __typename or id fails here instead
                // of building a Child with an invalid key.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The cast is needed because writeCustom and readCustomType take a
                // CustomTypeField; index 1 must stay the forCustomType entry or this throws
                // ClassCastException at runtime.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // The inner lambda parameter shadows the outer reader; the NAME_SHADOWING
                // suppression on the class covers this.
                val guardian = readObject<Guardian>(RESPONSE_FIELDS[2]) { reader ->
                    Guardian(reader)
                }
                val ward = readObject<Ward>(RESPONSE_FIELDS[3]) { reader ->
                    Ward(reader)
                }
                // Enums arrive as raw strings; safeValueOf maps them, and a null field stays null
                // rather than reaching safeValueOf.
                val flag = readString(RESPONSE_FIELDS[4])?.let { GuardianType.safeValueOf(it) }
                val approval = readString(RESPONSE_FIELDS[5])?.let { Approval.safeValueOf(it) }
                val listOrder = readInt(RESPONSE_FIELDS[6])
                val create = readInt(RESPONSE_FIELDS[7])
                Child(
                        __typename = __typename,
                        id = id,
                        guardian = guardian,
                        ward = ward,
                        flag = flag,
                        approval = approval,
                        listOrder = listOrder,
                        create = create
                )
            }

            /**
             * Wraps invoke so the library can build a Child from any ResponseReader it supplies.
             */
            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { reader -> Child.invoke(reader) }
        }

        /**
         * Writes fields in RESPONSE_FIELDS order; nested objects are written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], guardian?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], ward?.marshaller())
            // The enum is written back as its rawValue string, the same form invoke reads, so a
            // marshalled Child reads back equal.
            writer.writeString(RESPONSE_FIELDS[4], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[6], listOrder)
            writer.writeInt(RESPONSE_FIELDS[7], create)
        }
    }

    /**
     * Same fields as Child minus guardian and ward; its __typename default is also "Child", so the
     * two differ only in which fields they hold.
     */
    data class Child1(
        val __typename: String = "Child",
        val id: String,
        val flag: GuardianType?,
        val approval: Approval?,
        val listOrder: Int?,
        val create: Int?
    ) {
        override fun toString(): String = "Child1(__typename=$__typename, id=$id, flag=$flag, approval=$approval, listOrder=$listOrder, create=$create)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child1) return false
            val child: Child1 = other
            if (this.__typename != child.__typename) return false
            if (this.id != child.id) return false
            if (this.flag != child.flag) return false
            if (this.approval != child.approval) return false
            if (this.listOrder != child.listOrder) return false
            if (this.create != child.create) return false
            return true
        }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + (flag?.hashCode() ?: 0)
            h = h * 31 + (approval?.hashCode() ?: 0)
            h = h * 31 + (listOrder?.hashCode() ?: 0)
            h = h * 31 + (create?.hashCode() ?: 0)
            return h
        }

        companion object {
            /**
             * Same positional rule as in Child, but with guardian and ward absent the enum and int
             * fields sit at indices 2 to 5, not 4 to 7.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forEnum("flag", "flag", null, true, null),
                    ResponseField.forEnum("approval", "approval", null, true, null),
                    ResponseField.forInt("listOrder", "listOrder", null, true, null),
                    ResponseField.forInt("create", "create", null, true, null))

            /**
             * Reads fields in the same order as RESPONSE_FIELDS; __typename and id are mandatory,
             * the rest may be null.
             */
            operator fun invoke(reader: ResponseReader): Child1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val flag = readString(RESPONSE_FIELDS[2])?.let { GuardianType.safeValueOf(it) }
                val approval = readString(RESPONSE_FIELDS[3])?.let { Approval.safeValueOf(it) }
                val listOrder = readInt(RESPONSE_FIELDS[4])
                val create = readInt(RESPONSE_FIELDS[5])
                Child1(
                        __typename = __typename,
                        id = id,
                        flag = flag,
                        approval = approval,
                        listOrder = listOrder,
                        create = create
                )
            }

            fun Mapper(): ResponseFieldMapper<Child1> = ResponseFieldMapper.invoke { reader -> Child1.invoke(reader) }
        }

        /**
         * Mirror of invoke: each index here must name the same field that invoke reads at that
         * index.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], flag?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], approval?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[4], listOrder)
            writer.writeInt(RESPONSE_FIELDS[5], create)
        }
    }
}
