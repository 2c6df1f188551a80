package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * Only the nested File2 model and its mapping are defined here; the operation takes no variables.
 */
class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables>{

    companion object Companion {
        // Both are assigned together with the operation's definition.
        val OPERATION_NAME: OperationName

        val QUERY_DOCUMENT: String

    }

    /**
     * The default "File" for __typename is overwritten by the reader, so it only matters when
     * building an instance by hand.
     */
    data class File2(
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

        companion object {
            /**
             * Field order is the contract with invoke and marshaller, which address entries by
             * index (0 to 9); inserting or reordering an entry silently shifts every later read
             * and write.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("origName", "origName", null, true, null), ResponseField.forString("contentType", "contentType", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("ipaddress", "ipaddress", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))

            public fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { invoke(it) }

            /**
             * "__typename" is the only field declared non-nullable, so the !! fails only if the
             * response omits it; every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): File2 {                return File2(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]), reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[8]), reader.readInt(RESPONSE_FIELDS[9]))
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File2.__typename)
            // id and extra are custom scalars, so they go through writeCustom with the matching
            // CustomType instead of a plain string writer; the cast holds because entries 1 and 7
            // are built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File2.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File2.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File2.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File2.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File2.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File2.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File2.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File2.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File2.update)
        }
    }

}
