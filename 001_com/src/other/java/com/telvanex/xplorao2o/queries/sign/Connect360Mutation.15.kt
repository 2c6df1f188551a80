package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class Connect360Mutation : Mutation<Connect360Mutation.Data, Connect360Mutation.Data, Operation.Variables> {
    @Suppress("unused")
    companion object {
        /**
         * The name here must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "connect360"
        }

        /**
         * The response alias File3 must match the field name the mapper reads under, and the
         * selected fields must stay in step with RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String =
            "mutation connect360(\$data: InputConnect360!) {\n" +
                    "  File3: connect360(data: \$data) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    name\n" +
                    "    origName\n" +
                    "    contentType\n" +
                    "    description\n" +
                    "    ipaddress\n" +
                    "    extra\n" +
                    "    create\n" +
                    "    update\n" +
                    "  }\n" +
                    "}"
    }

    /**
     * __typename defaults to "File", so hand-built instances carry the GraphQL type name that the
     * reader would otherwise supply.
     */
    data class File3(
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
        /**
         * Writes the fields back in the same order and under the same ResponseField definitions
         * that invoke() reads them with.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id and extra are custom scalars (ID and JSON), so they go through writeCustom with a
            // cast to CustomTypeField rather than writeString.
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

        companion object {
            /**
             * Entries are read and written by index, so their order must match the indices in
             * marshaller() and invoke(); inserting a field shifts every later index.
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
             * Wraps invoke() so Apollo can map each response object into a File3.
             */
            fun Mapper(): ResponseFieldMapper<File3> = ResponseFieldMapper.invoke { reader ->
                File3.invoke(reader)
            }

            /**
             * Builds a File3 from the response reader.
             */
            operator fun invoke(reader: ResponseReader): File3 {
                // Only __typename is declared non-nullable, so the !! throws if a response omits
                // it; every other field may come back null.
                return File3(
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
            }
        }
    }

}
