package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * The mutation takes no variables and its Data type is used both as the raw and the wrapped
 * result.
 */
class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {

    companion object {

        /**
         * The raw GraphQL document.
         */
        fun getQUERY_DOCUMENT(): String {
            return Companion.QUERY_DOCUMENT
        }
        fun getOPERATION_NAME(): OperationName {
            return OPERATION_NAME
        }

    }

    data class File(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig?,
        val thumbnail: Thumbnail?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@File.__typename)
                // Custom-type fields must be written through writeCustom with the CustomTypeField
                // cast, matching how invoke reads them; writing them with writeString would bypass
                // the registered adapter.
                writer.writeCustom(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@File.id)
                writer.writeString(RESPONSE_FIELDS[2], this@File.name)
                writer.writeString(RESPONSE_FIELDS[3], this@File.origName)
                writer.writeString(RESPONSE_FIELDS[4], this@File.contentType)
                // A null orig or thumbnail passes a null marshaller, so the nested object is
                // written as null instead of being skipped.
                writer.writeObject(RESPONSE_FIELDS[5], this@File.orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], this@File.thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], this@File.description)
                writer.writeString(RESPONSE_FIELDS[8], this@File.ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[9] as com.apollographql.apollo.api.ResponseField.CustomTypeField, this@File.extra)
                writer.writeInt(RESPONSE_FIELDS[10], this@File.create)
                writer.writeInt(RESPONSE_FIELDS[11], this@File.update)
            }
        }


        companion object {
            fun invoke(reader: ResponseReader): File {
                // The "__typename" field is declared non-nullable, so the !! fails fast on a
                // response that omits it rather than building a File with a null type name.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // "id" is declared with CustomType.ID and read as Any, then cast to String?; a
                // custom adapter that returns a non-string value makes this cast throw.
                val id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as com.apollographql.apollo.api.ResponseField.CustomTypeField) as String?
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                // Nested objects are parsed by their own invoke on a child reader; a null field
                // yields null without calling the lambda.
                val orig = reader.readObject<Orig>(RESPONSE_FIELDS[5]) { reader ->
                    Orig.invoke(reader)
                }
                val thumbnail = reader.readObject<Thumbnail>(RESPONSE_FIELDS[6]) { reader ->
                    Thumbnail.invoke(reader)
                }
                val description = reader.readString(RESPONSE_FIELDS[7])
                val ipaddress = reader.readString(RESPONSE_FIELDS[8])
                // "extra" is a JSON custom type and stays Any?, so callers must check its runtime
                // shape themselves.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as com.apollographql.apollo.api.ResponseField.CustomTypeField)
                // create and update are read as Int, so values beyond the 32-bit range cannot be
                // held here.
                val create = reader.readInt(RESPONSE_FIELDS[10])
                val update = reader.readInt(RESPONSE_FIELDS[11])
                return File(
                    __typename = __typename,
                    id = id,
                    name = name,
                    origName = origName,
                    contentType = contentType,
                    orig = orig,
                    thumbnail = thumbnail,
                    description = description,
                    ipaddress = ipaddress,
                    extra = extra,
                    create = create,
                    update = update
                )
            }
            /**
             * Mapper wraps invoke so File can be parsed wherever a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<File> {
                return ResponseFieldMapper.invoke { reader ->
                    File.invoke(reader)
                }
            }
            /**
             * Each field's position in this array is its index in both marshaller and invoke, so
             * reordering or inserting an entry shifts every RESPONSE_FIELDS[n] lookup and pairs
             * values with the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.Companion.forCustomType("id", "id", null, true, CustomType.ID, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("name", "name", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("origName", "origName", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("contentType", "contentType", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forObject("orig", "orig", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forObject("thumbnail", "thumbnail", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("description", "description", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forString("ipaddress", "ipaddress", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                com.apollographql.apollo.api.ResponseField.Companion.forInt("create", "create", null, true, null),
                com.apollographql.apollo.api.ResponseField.Companion.forInt("update", "update", null, true, null)
            )
        }
    }
}
