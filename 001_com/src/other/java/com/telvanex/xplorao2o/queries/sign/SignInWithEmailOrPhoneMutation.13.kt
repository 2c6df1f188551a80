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

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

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
        override fun toString(): String = "File1(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"

        /**
         * Compares all ten fields, including __typename, so the same file reached under a
         * different typename is not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is File1) return false

            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (origName != other.origName) return false
            if (contentType != other.contentType) return false
            if (description != other.description) return false
            if (ipaddress != other.ipaddress) return false
            if (extra != other.extra) return false
            if (create != other.create) return false
            return update == other.update
        }

        /**
         * Mirrors equals field by field with the usual 31 multiplier; a null field contributes 0,
         * so two instances that differ only by null versus absent hash alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (origName?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (ipaddress?.hashCode() ?: 0)
            result = 31 * result + (extra?.hashCode() ?: 0)
            result = 31 * result + (create?.hashCode() ?: 0)
            result = 31 * result + (update?.hashCode() ?: 0)
            return result
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], this@File1.__typename)
            // id and extra are custom scalars (ID and JSON), so they go through writeCustom with a
            // cast to CustomTypeField; writeString would skip the custom adapter.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File1.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File1.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File1.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File1.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File1.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File1.ipaddress)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File1.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File1.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File1.update)
        }

        companion object {
            /**
             * Order matters: marshaller and invoke index this array by position, so inserting or
             * reordering an entry shifts every later index and pairs values with the wrong field.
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
             * __typename is declared non-null in RESPONSE_FIELDS, so the !! throws if a response
             * lacks it; every other field is nullable and reads back as null.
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
             * Wraps invoke so File1 can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Data is used both as the raw and the wrapped type, so the data passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * The document spreads fileFields into profilePic, but the fragment's definition is not
         * part of this string; the server must receive it appended or the request fails
         * validation.
         */
        val QUERY_DOCUMENT: String = "mutation signInWithEmailOrPhone(\$phone: String, \$password: String!, \$email: String, \$deviceId: String!, \$osversion: String!, \$appversion: String!, \$os: String!, \$height: Int!, \$width: Int!, \$devicetype: String!) {\n  signInWithEmailOrPhone(email: \$email, password: \$password, phone: \$phone, deviceId: \$deviceId, osversion: \$osversion, appversion: \$appversion, os: \$os, height: \$height, width: \$width, devicetype: \$devicetype) {\n    __typename\n    id\n    name\n    email\n    phone\n    surname\n    birthday\n    address\n    image\n    coverImage\n    unreadMessages\n    unreadSupportMessages\n    xplorerDetails {\n      __typename\n      profilePic {\n        __typename\n        ...fileFields\n      }\n    }\n    sponsorDetails {\n      __typename\n      profilePic {\n        __typename\n        ...fileFields\n      }\n    }\n  }\n}"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name inside QUERY_DOCUMENT.
            override fun name(): String = "signInWithEmailOrPhone"
        }
    }
}
