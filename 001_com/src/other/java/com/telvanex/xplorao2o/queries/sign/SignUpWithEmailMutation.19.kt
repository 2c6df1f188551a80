/*
 * Turns one file record in a GraphQL mutation response into a Kotlin value and writes it back out
 * through Apollo's response format. The companion's invoke reads each field from a ResponseReader
 * in the order given by RESPONSE_FIELDS and builds a File1. marshaller writes the same fields, by
 * the same indices, through a ResponseFieldMarshaller. The nested orig and thumbnail objects are
 * read and written by their own invoke and marshaller, while id and extra go through custom scalar
 * types. equals, hashCode and toString cover all twelve properties.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * An Apollo Mutation whose response data and parsed output both use the nested Data type, with
 * plain Operation.Variables as its variables type.
 */
class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    /**
     * Immutable value for a File object. __typename defaults to "File" and is the only property
     * that cannot be null, matching RESPONSE_FIELDS, which marks every other field optional.
     */
    data class File1(val __typename: String = "File",
               val id: String?,
               val name: String?,
               val origName: String?,
               val contentType: String?,
               val orig: Orig1?,
               val thumbnail: Thumbnail1?,
               val description: String?,
               val ipaddress: String?,
               val extra: Any?,
               val create: Int?,
               val update: Int?) {
        override fun toString(): String {
            // orig and thumbnail are rendered with their own toString, and any null property
            // prints as "null".
            return "File1(__typename=$__typename, id=$id, name=$name, origName=$origName, contentType=$contentType, orig=$orig, thumbnail=$thumbnail, " +
                    "description=$description, ipaddress=$ipaddress, extra=$extra, create=$create, update=$update)"
        }

        /**
         * Compares every property, including __typename. In Kotlin, != on nullable values treats
         * two nulls as equal and otherwise calls equals, so extra, typed Any?, compares by
         * whatever equals its runtime value provides.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is File1) {
                return false
            }
            val that: File1 = other
            if (this.__typename != that.__typename) {
                return false
            }
            if (this.id != that.id) {
                return false
            }
            if (this.name != that.name) {
                return false
            }
            if (this.origName != that.origName) {
                return false
            }
            if (this.contentType != that.contentType) {
                return false
            }
            if (this.orig != that.orig) {
                return false
            }
            if (this.thumbnail != that.thumbnail) {
                return false
            }
            if (this.description != that.description) {
                return false
            }
            if (this.ipaddress != that.ipaddress) {
                return false
            }
            if (this.extra != that.extra) {
                return false
            }
            if (this.create != that.create) {
                return false
            }
            if (this.update != that.update) {
                return false
            }
            return true
        }

        /**
         * Builds the hash with the multiply-by-31 scheme, starting at 0, with each null adding 0.
         * For example, if every nullable property is null and __typename hashes to h, the result
         * is h multiplied by 31 eleven times, wrapping on Int overflow. Equal objects get equal
         * hashes because both methods use the same properties.
         */
        override fun hashCode(): Int {
            var result: Int = 0
            result = result * 31 + __typename.hashCode()
            result = result * 31 + (id?.hashCode() ?: 0)
            result = result * 31 + (name?.hashCode() ?: 0)
            result = result * 31 + (origName?.hashCode() ?: 0)
            result = result * 31 + (contentType?.hashCode() ?: 0)
            result = result * 31 + (orig?.hashCode() ?: 0)
            result = result * 31 + (thumbnail?.hashCode() ?: 0)
            result = result * 31 + (description?.hashCode() ?: 0)
            result = result * 31 + (ipaddress?.hashCode() ?: 0)
            result = result * 31 + (extra?.hashCode() ?: 0)
            result = result * 31 + (create?.hashCode() ?: 0)
            result = result * 31 + (update?.hashCode() ?: 0)
            return result
        }

        /**
         * Returns a marshaller that writes each property under the RESPONSE_FIELDS entry at the
         * index invoke reads it from. If a field is added or reordered, both methods and the array
         * must change together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared as a custom scalar, so the entry must be cast to CustomTypeField
                // before writeCustom accepts it. extra is handled the same way below.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], origName)
                writer.writeString(RESPONSE_FIELDS[4], contentType)
                // A null nested object is written as null, and a present one delegates to its own
                // marshaller.
                writer.writeObject(RESPONSE_FIELDS[5], if ((orig != null))
                    orig.marshaller()
                else null)
                writer.writeObject(RESPONSE_FIELDS[6], if ((thumbnail != null))
                    thumbnail.marshaller()
                else null)
                writer.writeString(RESPONSE_FIELDS[7], description)
                writer.writeString(RESPONSE_FIELDS[8], ipaddress)
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, extra)
                writer.writeInt(RESPONSE_FIELDS[10], create)
                writer.writeInt(RESPONSE_FIELDS[11], update)
            }
        }

        companion object {
            /**
             * Field descriptors shared by invoke and marshaller. The fourth argument is the
             * optional flag, which is false only for __typename. id is bound to CustomType.ID and
             * extra to CustomType.JSON.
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
             * Wraps invoke as a ResponseFieldMapper so that a caller working through Apollo's
             * mapper interface can build a File1 from a reader.
             */
            fun Mapper(): ResponseFieldMapper<File1> = ResponseFieldMapper.invoke { reader -> invoke(reader) }

            operator fun invoke(reader: ResponseReader): File1 {
                // __typename is declared non-optional, so the non-null assertion throws if the
                // reader returns null instead of producing a File1 without a type name.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: String? = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name: String? = reader.readString(RESPONSE_FIELDS[2])
                val origName: String? = reader.readString(RESPONSE_FIELDS[3])
                val contentType: String? = reader.readString(RESPONSE_FIELDS[4])
                // readObject hands the nested object's reader to Orig1.invoke, and the result is
                // null when the field is absent. thumbnail below follows the same pattern.
                val orig: Orig1? = reader.readObject(RESPONSE_FIELDS[5]) { objectReader ->
                    Orig1.invoke(objectReader)
                }
                val thumbnail: Thumbnail1? = reader.readObject(RESPONSE_FIELDS[6]) { objectReader ->
                    Thumbnail1.invoke(objectReader)
                }
                val description: String? = reader.readString(RESPONSE_FIELDS[7])
                val ipaddress: String? = reader.readString(RESPONSE_FIELDS[8])
                val extra: Any? = reader.readCustomType(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val create: Int? = reader.readInt(RESPONSE_FIELDS[10])
                val update: Int? = reader.readInt(RESPONSE_FIELDS[11])
                // Arguments are positional, so their order must match the constructor's, which
                // also follows the RESPONSE_FIELDS order.
                return File1(
                        __typename,
                        id,
                        name,
                        origName,
                        contentType,
                        orig,
                        thumbnail,
                        description,
                        ipaddress,
                        extra,
                        create,
                        update
                )
            }
        }
    }
}
