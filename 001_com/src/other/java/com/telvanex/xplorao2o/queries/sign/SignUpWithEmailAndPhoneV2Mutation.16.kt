package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

/**
 * The name argument is kept as private state of the mutation.
 */
class SignUpWithEmailAndPhoneV2Mutation(private val name: String) :
    Mutation<SignUpWithEmailAndPhoneV2Mutation.Data, SignUpWithEmailAndPhoneV2Mutation.Data, Operation.Variables> {

    // A file object of the response, read from and written back through RESPONSE_FIELDS.
    data class File3(
        val __typename: String = "File",
        val contentType: String?,
        val create: Int?,
        val description: String?,
        val extra: Any?,
        val id: String?,
        val ipaddress: String?,
        val name: String?,
        val origName: String?,
        val update: Int?
    ) {
        companion object {
            /**
             * The order of this array is fixed: invoke and marshaller address fields by index, so
             * inserting or reordering an entry silently shifts every later read and write onto the
             * wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds a File3 from the reader by reading each field at its RESPONSE_FIELDS index.
             */
            operator fun invoke(reader: ResponseReader): File3 {
                return File3(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    contentType = reader.readString(RESPONSE_FIELDS[1]),
                    create = reader.readInt(RESPONSE_FIELDS[2]),
                    description = reader.readString(RESPONSE_FIELDS[3]),
                    extra = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    id = reader.readCustomType(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                    ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                    name = reader.readString(RESPONSE_FIELDS[7]),
                    origName = reader.readString(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9])
                )
            }

            /**
             * Wraps invoke so Apollo can map a nested File object while parsing the response.
             */
            fun Mapper(): ResponseFieldMapper<File3> = object : ResponseFieldMapper<File3> {
                override fun map(reader: ResponseReader): File3 {
                    return invoke(reader)
                }
            }
        }

        /**
         * Writes the fields back in the same index order they are read, so a round trip through
         * invoke and marshal keeps every value in its field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@File3.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@File3.contentType)
                    writer.writeInt(RESPONSE_FIELDS[2], this@File3.create)
                    writer.writeString(RESPONSE_FIELDS[3], this@File3.description)
                    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@File3.extra)
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@File3.id)
                    writer.writeString(RESPONSE_FIELDS[6], this@File3.ipaddress)
                    writer.writeString(RESPONSE_FIELDS[7], this@File3.name)
                    writer.writeString(RESPONSE_FIELDS[8], this@File3.origName)
                    writer.writeInt(RESPONSE_FIELDS[9], this@File3.update)
                }
            }
        }

        override fun toString(): String {
            return "File3(__typename=$__typename, contentType=$contentType, create=$create, description=$description, extra=$extra, id=$id, ipaddress=$ipaddress, name=$name, origName=$origName, update=$update)"
        }
    }
}
