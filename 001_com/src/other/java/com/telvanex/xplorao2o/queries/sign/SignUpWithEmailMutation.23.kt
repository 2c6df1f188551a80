/*
 * Converts a GraphQL "File" object inside the sign-up-with-email mutation's response to and from
 * the File5 data class. Reading goes through Mapper() and invoke, which pull each field from a
 * ResponseReader. Writing goes through marshaller(), which pushes each property back to a
 * ResponseWriter. Both directions address fields by their position in the shared RESPONSE_FIELDS
 * table, so the table, the reader and the writer must stay in the same order. The nested orig and
 * thumbnail objects are handed to Orig3 and Thumbnail3 for reading and writing.
 */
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

class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    private val name: String = ""

    public companion object {
        /**
         * The getters expose the companion's operation name and query document without needing a
         * mutation instance.
         */
        public fun getOPERATION_NAME(): OperationName {
            return OPERATION_NAME
        }

        public fun getQUERY_DOCUMENT(): String {
            return QUERY_DOCUMENT
        }
    }

    /**
     * All properties except __typename are nullable, matching the nullable flags in
     * RESPONSE_FIELDS; __typename defaults to "File" only when File5 is built by hand.
     */
    public data class File5(
        public val __typename: String = "File",
        public val id: String?,
        public val name: String?,
        public val origName: String?,
        public val contentType: String?,
        public val orig: Orig3?,
        public val thumbnail: Thumbnail3?,
        public val description: String?,
        public val ipaddress: String?,
        public val extra: Any?,
        public val create: Int?,
        public val update: Int?
    ) {
        public companion object {
            /**
             * Wraps invoke as a ResponseFieldMapper, so the library can map each File object with
             * this class's own read logic.
             */
            public fun Mapper(): ResponseFieldMapper<File5> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }

            /**
             * Reads fields in table order and passes them to the constructor by position. Only
             * __typename is required: the !! throws a NullPointerException if it comes back null.
             * Every other field may be null.
             */
            public operator fun invoke(reader: ResponseReader): File5 {
                val responseField: ResponseField = RESPONSE_FIELDS[0]
                val str = reader.readString(responseField)!!
                // The cast to CustomTypeField holds only because entry 1 was built with
                // forCustomType (CustomType.ID); entry 9 (CustomType.JSON) depends on the same
                // rule.
                val customTypeField = RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                val readCustomType = reader.readCustomType<String>(customTypeField)
                val responseField2 = RESPONSE_FIELDS[2]
                val str2 = reader.readString(responseField2)
                val responseField3 = RESPONSE_FIELDS[3]
                val str3 = reader.readString(responseField3)
                val responseField4 = RESPONSE_FIELDS[4]
                val str4 = reader.readString(responseField4)
                // Nested orig and thumbnail are read by handing a sub-reader to Orig3 and
                // Thumbnail3; extra is read as Any because its JSON type has no fixed Kotlin
                // shape.
                return File5(str, readCustomType, str2, str3, str4, reader.readObject<Orig3>(RESPONSE_FIELDS[5]) { reader -> Orig3(reader) }, reader.readObject<Thumbnail3>(RESPONSE_FIELDS[6]) { reader -> Thumbnail3(reader) }, reader.readString(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[10]), reader.readInt(RESPONSE_FIELDS[11]))
            }

            /**
             * Index is the contract: 0 __typename (non-null), 1 id, 2–4 strings, 5–6 objects, 7–8
             * strings, 9 extra, 10–11 ints. Inserting an entry shifts every later index in both
             * invoke and marshal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("origName", "origName", null, true, null), ResponseField.forString("contentType", "contentType", null, true, null), ResponseField.forObject("orig", "orig", null, true, null), ResponseField.forObject("thumbnail", "thumbnail", null, true, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forString("ipaddress", "ipaddress", null, true, null), ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null), ResponseField.forInt("create", "create", null, true, null), ResponseField.forInt("update", "update", null, true, null))
        }

        /**
         * The returned marshaller captures this instance and writes its properties back using the
         * same indices that invoke reads.
         */
        public fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                public override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], this@File5.__typename)
                    val customTypeField = RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                    writer.writeCustom(customTypeField, this@File5.id)
                    writer.writeString(RESPONSE_FIELDS[2], this@File5.name)
                    writer.writeString(RESPONSE_FIELDS[3], this@File5.origName)
                    writer.writeString(RESPONSE_FIELDS[4], this@File5.contentType)
                    val responseField = RESPONSE_FIELDS[5]
                    var orig: Orig3? = this@File5.orig
                    // A null orig gives a null marshaller, so writeObject receives null for the
                    // field instead of a nested object; thumbnail below is handled the same way.
                    val responseFieldMarshaller0: ResponseFieldMarshaller? = orig?.marshaller()
                    writer.writeObject(responseField, responseFieldMarshaller0)
                    val responseField2 = RESPONSE_FIELDS[6]
                    val thumbnail = this@File5.thumbnail
                    writer.writeObject(responseField2, if (thumbnail != null) thumbnail.marshaller() else null)
                    writer.writeString(RESPONSE_FIELDS[7], this@File5.description)
                    writer.writeString(RESPONSE_FIELDS[8], this@File5.ipaddress)
                    val customTypeField2 = RESPONSE_FIELDS[9] as ResponseField.CustomTypeField
                    writer.writeCustom(customTypeField2, this@File5.extra)
                    val responseField3 = RESPONSE_FIELDS[10]
                    val intValue: Int? = this@File5.create
                    writer.writeInt(responseField3, intValue)
                    val responseField4 = RESPONSE_FIELDS[11]
                    val intValue2: Int? = this@File5.update
                    writer.writeInt(responseField4, intValue2)
                }
            }
        }
    }
}
