package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SsoMicrosoftMutation : Mutation<SsoMicrosoftMutation.Data, SsoMicrosoftMutation.Data, Operation.Variables> {

    companion object {
        /**
         * These getters expose the operation constants to callers that need them outside the
         * Mutation instance.
         */
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
    }

    data class File1(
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
    )
    {
        /**
         * Writes fields in RESPONSE_FIELDS order, the inverse of invoke, so a File1 written here
         * reads back field for field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The array is typed as plain ResponseField, so custom-type entries need the cast
                // to reach writeCustom; a wrong index here fails with ClassCastException.
                it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                it.writeString(RESPONSE_FIELDS[2], name)
                it.writeString(RESPONSE_FIELDS[3], origName)
                it.writeString(RESPONSE_FIELDS[4], contentType)
                it.writeString(RESPONSE_FIELDS[5], description)
                it.writeString(RESPONSE_FIELDS[6], ipaddress)
                it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                it.writeInt(RESPONSE_FIELDS[8], create)
                it.writeInt(RESPONSE_FIELDS[9], update)
            }
        }

        companion object {
            /**
             * Marshaller and invoke address fields by position, so reordering or inserting an
             * entry here shifts every index below; keep the three lists in step.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("origName", "origName", null, true, null),
                ResponseField.forString("contentType", "contentType", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("ipaddress", "ipaddress", null, true, null),
                ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Builds a File1 from one response object. __typename is declared non-nullable, so the
             * !! throws if the reader yields null; every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): File1 = File1(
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
             * Wraps invoke as a ResponseFieldMapper so a parent reader can build File1 from a
             * nested object.
             */
            fun Mapper(): ResponseFieldMapper<File1> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

}
