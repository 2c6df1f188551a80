package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignInWithEmailOrPhoneMutation : Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "signInWithEmailOrPhone"
        }


        val QUERY_DOCUMENT: String = "mutation signInWithEmailOrPhone(\$emailOrMobile: String!, \$password: String!) {\n" +
                "  student(input: {emailOrMobile: \$emailOrMobile, password: \$password}) {\n" +
                "    __typename\n" +
                "    type\n" +
                "    resetPassword\n" +
                "    user {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "    data {\n" +
                "      __typename\n" +
                "      toConsult\n" +
                "    }\n" +
                "    cities {\n" +
                "      __typename\n" +
                "      id\n" +
                "    }\n" +
                "    file {\n" +
                "      __typename\n" +
                "      key\n" +
                "      bucket\n" +
                "      file {\n" +
                "        __typename\n" +
                "        id\n" +
                "      }\n" +
                "    }\n" +
                "    file_fk\n" +
                "  }\n" +
                "}"
    }

    /**
     * Every field except __typename is nullable, so an empty file object still parses.
     */
    data class File4(val __typename: kotlin.String = "File", val id: kotlin.String?, val name: kotlin.String?, val origName: kotlin.String?, val contentType: kotlin.String?, val description: kotlin.String?, val ipaddress: kotlin.String?, val extra: Any?, val create: Int?, val update: Int?) {

        /**
         * Writes every field back in the same order and under the same names as RESPONSE_FIELDS,
         * so a read followed by a write round-trips the object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@File4.__typename)
            // id is a CustomType.ID field, so it is written through the custom-type path and needs
            // the cast; writeString would not apply the ID adapter.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@File4.id)
            writer.writeString(RESPONSE_FIELDS[2], this@File4.name)
            writer.writeString(RESPONSE_FIELDS[3], this@File4.origName)
            writer.writeString(RESPONSE_FIELDS[4], this@File4.contentType)
            writer.writeString(RESPONSE_FIELDS[5], this@File4.description)
            writer.writeString(RESPONSE_FIELDS[6], this@File4.ipaddress)
            // extra is typed as Any because it maps to CustomType.JSON; its runtime shape depends
            // on the adapter registered for that type.
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@File4.extra)
            writer.writeInt(RESPONSE_FIELDS[8], this@File4.create)
            writer.writeInt(RESPONSE_FIELDS[9], this@File4.update)
        }

        companion object {
            /**
             * The order of this array is the contract shared by marshaller and invoke: both
             * address fields by index, so inserting or reordering an entry must be mirrored in
             * both, or values land in the wrong field.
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
                ResponseField.forInt("update", "update", null, true, null))

            operator fun invoke(reader: ResponseReader): File4 = reader.run {
                // __typename is declared non-null, so the reader asserts it; a response missing it
                // fails here with a NullPointerException instead of producing a File4.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = readString(RESPONSE_FIELDS[2])
                val origName = readString(RESPONSE_FIELDS[3])
                val contentType = readString(RESPONSE_FIELDS[4])
                val description = readString(RESPONSE_FIELDS[5])
                val ipaddress = readString(RESPONSE_FIELDS[6])
                // readCustomType returns whatever the JSON adapter yields; Any avoids assuming a
                // map or a string.
                val extra = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val create = readInt(RESPONSE_FIELDS[8])
                val update = readInt(RESPONSE_FIELDS[9])
                File4(__typename, id, name, origName, contentType, description, ipaddress, extra, create, update)
            }

            /**
             * Mapper keeps a capitalised factory name to match the generated mapper pattern, hence
             * the suppression.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<File4> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

}
