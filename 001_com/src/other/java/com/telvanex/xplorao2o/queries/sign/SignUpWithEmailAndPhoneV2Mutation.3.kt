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

/**
 * Only name is required. country, email and phone default to null.
 */
data class SignUpWithEmailAndPhoneV2Mutation(
    val country: String? = null,
    val email: String? = null,
    val name: String,
    val phone: String? = null
) : Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables>
{
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is passed through unchanged, so a null result stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * One avatar entry in the response. __typename defaults to "Avatar" when built in code. The id
     * is required, and the other fields may be null.
     */
    data class Avatar2(
        val __typename: String = "Avatar",
        val create: Int?,
        /**
         * The ID of the object
         */
        val id: String,
        val listOrder: Int?,
        /**
         * The avatar name
         */
        val name: String?,
        val update: Int?
    ) {
        /**
         * Combines fields in declaration order with the usual 31 multiplier, counting a null as 0.
         * Equal objects under equals() therefore get equal hashes. Overflow simply wraps, as with
         * any Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + id.hashCode()
            result = 31 * result + (listOrder?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            var result = ""
            result += "Avatar2(__typename=" + __typename + ", create=" + create + ", id=" + id + ", listOrder=" + listOrder + ", name=" + name + ", update=" + update + ")"
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Only another Avatar2 can compare equal. Every field, including __typename, must
            // match, in the same set that hashCode() combines.
            if (other !is com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2) {
                return false
            }
            val avatar2 = other
            if (__typename != avatar2.__typename) {
                return false
            }
            if (create != avatar2.create) {
                return false
            }
            if (id != avatar2.id) {
                return false
            }
            if (listOrder != avatar2.listOrder) {
                return false
            }
            if (name != avatar2.name) {
                return false
            }
            if (update != avatar2.update) {
                return false
            }
            return true
        }

        /**
         * Writes fields back in the same positions invoke() reads them. Nullable Ints are written
         * as given, including null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            ResponseFieldMarshaller.Companion.let {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[0], __typename)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[1], create)
                        writer.writeCustom(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[3], listOrder)
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[4], name)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.RESPONSE_FIELDS[5], update)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                ResponseField.Companion.let {
                    // Field order here is the contract for marshaller() and invoke(). Index 0 is
                    // __typename, 1 create, 2 id, 3 listOrder, 4 name, 5 update. Inserting or
                    // reordering an entry shifts every index used below. The boolean argument
                    // marks whether the field may be null: only __typename and id are declared
                    // non-null.
                    arrayOf<ResponseField>(it.forString("__typename", "__typename", null, false, null), it.forInt("create", "create", null, true, null), it.forCustomType("id", "id", null, false, CustomType.ID, null), it.forInt("listOrder", "listOrder", null, true, null), it.forString("name", "name", null, true, null), it.forInt("update", "update", null, true, null))
                }
            }

            /**
             * Builds an Avatar2 from one response object. Reads go field by field against
             * RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2 {
                // __typename and id are declared non-null in RESPONSE_FIELDS, so a response
                // missing either fails here with a NullPointerException from !! instead of
                // building an Avatar2 with a null id.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // create, listOrder, name and update may be absent, and then stay null in the
                // object.
                val create = reader.readInt(RESPONSE_FIELDS[1])
                // id is read as a custom scalar (CustomType.ID), so the cast to CustomTypeField
                // must stay in step with the forCustomType entry at index 2.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[3])
                val name = reader.readString(RESPONSE_FIELDS[4])
                val update = reader.readInt(RESPONSE_FIELDS[5])
                return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2(__typename, create, id, listOrder, name, update)
            }

            /**
             * Each call returns a new mapper object. It only delegates to invoke(reader).
             */
            fun Mapper(): ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2> {
                ResponseFieldMapper.Companion.let {
                    return object : ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2> {
                        override fun map(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2 {
                            return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar2.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same shape as Avatar2, kept as a separate class, so instances of the two are never
     * interchangeable or equal.
     */
    data class Avatar3(
        val __typename: String = "Avatar",
        val create: Int?,
        /**
         * The ID of the object
         */
        val id: String,
        val listOrder: Int?,
        /**
         * The avatar name
         */
        val name: String?,
        val update: Int?
    ) {
        /**
         * Same scheme as Avatar2: a 31-based fold over all six fields, with null counted as 0,
         * consistent with equals().
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + id.hashCode()
            result = 31 * result + (listOrder?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            var result = ""
            result += "Avatar3(__typename=" + __typename + ", create=" + create + ", id=" + id + ", listOrder=" + listOrder + ", name=" + name + ", update=" + update + ")"
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The check is on the exact class. An Avatar3 never equals an Avatar2 with identical
            // values, even though the fields match.
            if (other !is com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3) {
                return false
            }
            val avatar3 = other
            if (__typename != avatar3.__typename) {
                return false
            }
            if (create != avatar3.create) {
                return false
            }
            if (id != avatar3.id) {
                return false
            }
            if (listOrder != avatar3.listOrder) {
                return false
            }
            if (name != avatar3.name) {
                return false
            }
            if (update != avatar3.update) {
                return false
            }
            return true
        }

        /**
         * Mirrors invoke(): each write uses the RESPONSE_FIELDS entry at the position the reader
         * uses for that field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            ResponseFieldMarshaller.Companion.let {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[0], __typename)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[1], create)
                        writer.writeCustom(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[3], listOrder)
                        writer.writeString(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[4], name)
                        writer.writeInt(com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.RESPONSE_FIELDS[5], update)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = run {
                ResponseField.Companion.let {
                    // Same field table and order as Avatar2. The marshaller and invoke() of this
                    // class index into it by position, so both must change with it.
                    arrayOf<ResponseField>(it.forString("__typename", "__typename", null, false, null), it.forInt("create", "create", null, true, null), it.forCustomType("id", "id", null, false, CustomType.ID, null), it.forInt("listOrder", "listOrder", null, true, null), it.forString("name", "name", null, true, null), it.forInt("update", "update", null, true, null))
                }
            }

            /**
             * Builds an Avatar3 from one response object, with the same nullability rules as
             * Avatar2.
             */
            operator fun invoke(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3 {
                // A missing __typename or id throws here through !!, since both are declared
                // non-null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val create = reader.readInt(RESPONSE_FIELDS[1])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val listOrder = reader.readInt(RESPONSE_FIELDS[3])
                val name = reader.readString(RESPONSE_FIELDS[4])
                val update = reader.readInt(RESPONSE_FIELDS[5])
                return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3(__typename, create, id, listOrder, name, update)
            }

            /**
             * Returns a fresh mapper that delegates to invoke(reader).
             */
            fun Mapper(): ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3> {
                ResponseFieldMapper.Companion.let {
                    return object : ResponseFieldMapper<com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3> {
                        override fun map(reader: ResponseReader): com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3 {
                            return com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Avatar3.invoke(reader)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The operation name reported for this mutation is "SignUpWithEmailAndPhoneV2". This is
         * the same single instance on every name() call.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SignUpWithEmailAndPhoneV2"
            }
        }
    }
}
