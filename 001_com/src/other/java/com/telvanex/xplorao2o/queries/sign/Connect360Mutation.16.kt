package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    data class File4(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes every field, including nulls, in RESPONSE_FIELDS order so the output
                    // round-trips through invoke().
                    writer.writeString(RESPONSE_FIELDS[0], this@File4.__typename)
                    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                            this@File4.id)
                    writer.writeString(RESPONSE_FIELDS[2], this@File4.name)
                    writer.writeString(RESPONSE_FIELDS[3], this@File4.origName)
                    writer.writeString(RESPONSE_FIELDS[4], this@File4.contentType)
                    writer.writeString(RESPONSE_FIELDS[5], this@File4.description)
                    writer.writeString(RESPONSE_FIELDS[6], this@File4.ipaddress)
                    writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField,
                            this@File4.extra)
                    writer.writeInt(RESPONSE_FIELDS[8], this@File4.create)
                    writer.writeInt(RESPONSE_FIELDS[9], this@File4.update)
                }
            }
        }

        companion object {
            /**
             * The order of this array is the contract shared by marshaller() and invoke(). Index 1
             * and 7 must stay custom-type fields because both sides cast them to CustomTypeField.
             * Reordering or inserting an entry without updating both sides misreads values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = {
                val fields = arrayOfNulls<ResponseField>(10)
                val companion = ResponseField.Companion
                fields[0] = companion.forString("__typename", "__typename", null, false, null)
                fields[1] = companion.forCustomType("id", "id", null, true, CustomType.ID, null)
                fields[2] = companion.forString("name", "name", null, true, null)
                fields[3] = companion.forString("origName", "origName", null, true, null)
                fields[4] = companion.forString("contentType", "contentType", null, true, null)
                fields[5] = companion.forString("description", "description", null, true, null)
                fields[6] = companion.forString("ipaddress", "ipaddress", null, true, null)
                fields[7] = companion.forCustomType("extra", "extra", null, true, CustomType.JSON, null)
                fields[8] = companion.forInt("create", "create", null, true, null)
                fields[9] = companion.forInt("update", "update", null, true, null)
                fields.requireNoNulls()
            }.invoke()

            /**
             * Wraps invoke() so callers can pass a File4 reader where the library expects a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<File4> {
                return object : ResponseFieldMapper<File4> {
                    override fun map(reader: ResponseReader): File4 {
                        return invoke(reader)
                    }
                }
            }

            /**
             * Reads fields in the same index order as RESPONSE_FIELDS. Only __typename is declared
             * non-optional there, so a missing value throws on the !! instead of building a File4
             * with a null type name.
             */
            operator fun invoke(reader: ResponseReader): File4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The ID scalar is read as Any and cast to String?, so the adapter registered for
                // CustomType.ID must produce a String or null. Any other type throws a
                // ClassCastException here.
                val id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val ipaddress = reader.readString(RESPONSE_FIELDS[6])
                // JSON is kept untyped. Whatever the registered adapter returns is stored as-is
                // and written back unchanged by marshaller().
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as Any?
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                return File4(__typename, id, name, origName, contentType, description, ipaddress, extra, create,
                        update)
            }
        }
    }
}
