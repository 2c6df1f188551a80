/*
 * Defines a sign-up mutation that carries a name string, plus a nested File7 record that can be
 * read from and written back to an Apollo response. File7's marshaller and its companion's reader
 * both index the shared RESPONSE_FIELDS array, so field positions must stay aligned between them.
 * The outer companion exposes the operation's query document and operation name through getter
 * functions.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignUpWithEmailMutation(private val name: String) : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

    /**
     * Only __typename has a default value and a non-null type; every other field may be null when
     * the response omits it.
     */
    data class File7(
        val __typename: String = "File",
        val id: String?,
        val name: String?,
        val origName: String?,
        val contentType: String?,
        val orig: Orig4?,
        val thumbnail: Thumbnail4?,
        val description: String?,
        val ipaddress: String?,
        val extra: Any?,
        val create: Int?,
        val update: Int?
    ) {
        /**
         * Writes each property at the same index the reader uses. Nested orig and thumbnail
         * objects are written through their own marshallers, or as null when absent.
         */
        fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
            return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@File7.__typename)
                // The id field is declared as a custom ID type, so the cast to CustomTypeField
                // succeeds only while index 1 stays a forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File7.id)
                writer.writeString(RESPONSE_FIELDS[2], this@File7.name)
                writer.writeString(RESPONSE_FIELDS[3], this@File7.origName)
                writer.writeString(RESPONSE_FIELDS[4], this@File7.contentType)
                writer.writeObject(RESPONSE_FIELDS[5], this@File7.orig?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], this@File7.thumbnail?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], this@File7.description)
                writer.writeString(RESPONSE_FIELDS[8], this@File7.ipaddress)
                // The extra field is declared with the JSON custom type, so its value is passed
                // through as an untyped object.
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this@File7.extra)
                writer.writeInt(RESPONSE_FIELDS[10], this@File7.create)
                writer.writeInt(RESPONSE_FIELDS[11], this@File7.update)
            }
        }

        companion object {
            /**
             * Index order here is the contract for both reading and writing. Only __typename is
             * marked non-optional (false); the rest are optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forObject("orig", "orig", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * The !! on __typename throws if the response lacks it. The id value comes back as Any
             * and is cast to String?, so a non-string adapter result would throw at that cast.
             */
            operator fun invoke(reader: ResponseReader): File7 {
                return File7(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    origName = reader.readString(RESPONSE_FIELDS[3]),
                    contentType = reader.readString(RESPONSE_FIELDS[4]),
                    orig = reader.readObject<Orig4>(RESPONSE_FIELDS[5]) { objectReader -> Orig4(objectReader) },
                    thumbnail = reader.readObject<Thumbnail4>(RESPONSE_FIELDS[6]) { objectReader -> Thumbnail4(objectReader) },
                    description = reader.readString(RESPONSE_FIELDS[7]),
                    ipaddress = reader.readString(RESPONSE_FIELDS[8]),
                    extra = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    create = reader.readInt(RESPONSE_FIELDS[10]),
                    update = reader.readInt(RESPONSE_FIELDS[11])
                )
            }

            /**
             * Wraps invoke so that Apollo can map a ResponseReader to a File7 whenever this record
             * is nested in a response.
             */
            fun Mapper(): ResponseFieldMapper<File7> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Returns the companion's QUERY_DOCUMENT value as is.
         */
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }
}
