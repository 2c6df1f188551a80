package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.telvanex.xplorao2o.type.CustomType

// The nested File4 type of SsoMicrosoftMutation: its fields, its string form, its marshaller and its reader.
class SsoMicrosoftMutation : Mutation<Data, Data, Operation.Variables> {

    /**
     * __typename defaults to "File", but the reader always overwrites it with the value the server
     * sent.
     */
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
    )  {
        override fun toString() = "File4(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        companion object {
            /**
             * Order is load-bearing: the reader, the marshaller and the casts at indices 1 and 7
             * all address entries by position. Only __typename is declared non-nullable; every
             * other field may be absent or null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename",null,false,null)
                , ResponseField.forCustomType("id", "id",null,true, CustomType.ID, null)
                , ResponseField.forString("name", "name",null,true,null)
                , ResponseField.forString("origName", "origName",null,true,null)
                , ResponseField.forString("contentType", "contentType",null,true,null)
                , ResponseField.forString("description", "description",null,true,null)
                , ResponseField.forString("ipaddress", "ipaddress",null,true,null)
                , ResponseField.forCustomType("extra", "extra",null,true, CustomType.JSON, null)
                , ResponseField.forInt("create", "create",null,true,null)
                , ResponseField.forInt("update", "update",null,true,null)
            )

            /**
             * Each field is read by its fixed index into RESPONSE_FIELDS, so inserting or
             * reordering entries there shifts every index and silently reads the wrong field. The
             * !! on __typename matches its non-nullable declaration (false) and throws if the
             * response lacks it.
             */
            operator fun invoke(reader: ResponseReader): File4 = File4(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                name = reader.readString(RESPONSE_FIELDS[2]),
                origName = reader.readString(RESPONSE_FIELDS[3]),
                contentType = reader.readString(RESPONSE_FIELDS[4]),
                description = reader.readString(RESPONSE_FIELDS[5]),
                ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                create = reader.readInt(RESPONSE_FIELDS[8]),
                update = reader.readInt(RESPONSE_FIELDS[9])
            )

            /**
             * Wraps the companion invoke so callers that expect a ResponseFieldMapper can parse a
             * File4.
             */
            fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper.Companion { reader : ResponseReader ->
                File4.Companion(reader)
            }
        }

        /**
         * Writes fields in the same order and with the same types as they are read, so writing
         * then reading returns an equal File4.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion.invoke({ writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField; it fails if the
                // entry at index 1 is ever built with forString instead of forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                writer.writeString(RESPONSE_FIELDS[5], description)
                writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[8], create)
                writer.writeInt(RESPONSE_FIELDS[9], update)
            })
        }
    }

}
