package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

class SignInWithEmailOrPhoneMutation :
    Mutation<SignInWithEmailOrPhoneMutation.Data, SignInWithEmailOrPhoneMutation.Data, Operation.Variables> {
    
    public companion object {
        public val QUERY_DOCUMENT: String
        
        public val OPERATION_NAME: OperationName
    }
    
    /**
     * Every field except __typename is nullable, matching the optional flag set to true in
     * RESPONSE_FIELDS; a missing value reads back as null.
     */
    public data class File5(
        public val __typename: String = "File",
        public val id: String?,
        public val name: String?,
        public val origName: String?,
        public val contentType: String?,
        public val description: String?,
        public val ipaddress: String?,
        public val extra: Any?,
        public val create: Int?,
        public val update: Int?
    ) {
        /**
         * Writes the fields back in the same index order the reader uses, so a marshalled File5
         * reads back as an equal instance.
         */
        public fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The casts hold because RESPONSE_FIELDS[1] and [7] are built with forCustomType; any
            // other builder at those slots would make the cast throw.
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
        
        public companion object {
            /**
             * Marshaller and reader both address fields by index, so this order must match the
             * constructor order in both; inserting or moving an entry shifts every later index.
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
             * Wraps invoke so this type can be passed where a ResponseFieldMapper is expected.
             */
            public fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
            
            public operator fun invoke(reader: ResponseReader): File5 {
                // __typename is the only field declared non-optional, so a response without it
                // fails here with a NullPointerException rather than yielding a File5.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = reader.readString(RESPONSE_FIELDS[2])
                val origName = reader.readString(RESPONSE_FIELDS[3])
                val contentType = reader.readString(RESPONSE_FIELDS[4])
                val description = reader.readString(RESPONSE_FIELDS[5])
                val ipaddress = reader.readString(RESPONSE_FIELDS[6])
                // extra is mapped through CustomType.JSON and read as Any, so its runtime type
                // depends on the adapter registered for that custom type.
                val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val create = reader.readInt(RESPONSE_FIELDS[8])
                val update = reader.readInt(RESPONSE_FIELDS[9])
                return File5(__typename, id, name, origName, contentType, description,
                        ipaddress, extra, create, update)
            }
        }
    }

}
