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

class SignInWithEmailOrPhoneMutation :
    Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignInWithEmailOrPhone"
        }

        /**
         * The sign selection must request exactly the fields listed in File2.RESPONSE_FIELDS;
         * adding a field here without a matching entry leaves it unread.
         */
        val QUERY_DOCUMENT: String = "mutation SignInWithEmailOrPhone(\$email: String, \$country: String!, \$phone: String, \$countryCode: String, \$phoneCode: String) {\n  sign(user: {email: \$email, country: \$country, phone: \$phone, countryCode: \$countryCode, phoneCode: \$phoneCode}) {\n    __typename\n    id\n    name\n    origName\n    contentType\n    description\n    ipaddress\n    extra\n    create\n    update\n  }\n}"
    }

    /**
     * __typename defaults to "File", but invoke() always passes the value read from the response,
     * so the default only applies when building File2 by hand.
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
        override fun toString(): String = "File2(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id and extra are custom scalars (CustomType.ID and CustomType.JSON), so they go
            // through writeCustom and need the cast to CustomTypeField; writeString would not
            // accept that field type.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], origName)
            writer.writeString(RESPONSE_FIELDS[4], contentType)
            writer.writeString(RESPONSE_FIELDS[5], description)
            writer.writeString(RESPONSE_FIELDS[6], ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, extra)
            // create and update are nullable Int, so a missing timestamp is written as null rather
            // than zero.
            writer.writeInt(RESPONSE_FIELDS[8], create)
            writer.writeInt(RESPONSE_FIELDS[9], update)
        }

        companion object {
            /**
             * Index positions here are shared by marshaller() and invoke(); reordering or
             * inserting an entry shifts every RESPONSE_FIELDS[n] lookup, so all three must change
             * together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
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
             * Reads fields in RESPONSE_FIELDS order; only __typename is declared non-nullable, so
             * the !! fails fast if the server omits it, while every other field may come back
             * null.
             */
            fun invoke(reader: ResponseReader): File2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val ipaddress = reader.readString(RESPONSE_FIELDS[6])
                // extra is read as Any because a JSON scalar may decode to a map, list or
                // primitive depending on the registered adapter.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                return File2(`__typename`, id, name, origName, contentType, description, ipaddress, extra, create,
                    update)
            }

            /**
             * Wraps invoke() so callers can hand a ResponseFieldMapper to the client without
             * touching the reader directly.
             */
            fun Mapper(): ResponseFieldMapper<File2> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }
}
