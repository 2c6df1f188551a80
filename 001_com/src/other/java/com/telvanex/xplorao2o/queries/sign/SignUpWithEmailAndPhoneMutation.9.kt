/*
 * Converts one "File" object in a GraphQL sign-up mutation response between Apollo's response
 * reader and writer and a Kotlin data class. The nested File1 is built from a ResponseReader by
 * its companion invoke, which Mapper wraps for Apollo. It is written back out by marshaller. Both
 * directions index the same RESPONSE_FIELDS table, so field order and types stay matched. The
 * outer companion returns the operation name and query document.
 */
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
 * The same Data type serves as both the response data and the wrapped data, and the mutation takes
 * the plain Operation.Variables type.
 */
class SignUpWithEmailAndPhoneMutation : Mutation<SignUpWithEmailAndPhoneMutation.Data, SignUpWithEmailAndPhoneMutation.Data, Operation.Variables> {

    private lateinit var name: String

    /**
     * These getters only return the OPERATION_NAME and QUERY_DOCUMENT constants.
     */
    companion object {
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
    }

    /**
     * Only __typename is non-null. Its "File" default applies only when File1 is built by hand,
     * because invoke always passes the value it reads.
     */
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
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // RESPONSE_FIELDS is typed as ResponseField, so id and extra need the cast. The
                // cast throws if their entries stop using forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                writer.writeString(RESPONSE_FIELDS[5], description)
                writer.writeString(RESPONSE_FIELDS[6], ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[8], create)
                writer.writeInt(RESPONSE_FIELDS[9], update)
            }
        }

        companion object {
            // Indexes here are the ones used by marshaller() and invoke()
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
             * The !! throws a NullPointerException when the response omits __typename, which is
             * the only field declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): File1 {
                return File1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    origName = reader.readString(RESPONSE_FIELDS[3]),
                    contentType = reader.readString(RESPONSE_FIELDS[4]),
                    description = reader.readString(RESPONSE_FIELDS[5]),
                    ipaddress = reader.readString(RESPONSE_FIELDS[6]),
                    extra = reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    create = reader.readInt(RESPONSE_FIELDS[8]),
                    update = reader.readInt(RESPONSE_FIELDS[9])
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper so Apollo can call it when parsing File1.
             */
            fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }
    }
}
