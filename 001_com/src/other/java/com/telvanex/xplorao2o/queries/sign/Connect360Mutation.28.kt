package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.RoleType
import com.telvanex.xplorao2o.type.YesOrNo

/**
 * Operation wrapper sending accountToken; the nested classes below map parts of its GraphQL
 * response to and from Apollo's reader and writer.
 */
class Connect360Mutation(
    val accountToken: String
) : Mutation<Data, Data, Operation.Variables> {

    /**
     * Role object as returned inside the response; __typename defaults to "Role" for objects built
     * by hand.
     */
    data class Role4(
        val __typename: String = "Role",
        val id: String?,
        val name: String?,
        val type: RoleType?,
        val defaultRole: YesOrNo?,
        val description: String?,
        val status: NormalStatus?,
        val create: Int?,
        val update: Int?
    ) {

        override fun toString(): String =
            "Role4(__typename=$__typename, id=$id, name=$name, type=$type, " +
                "defaultRole=$defaultRole, description=$description, status=$status, " +
                "create=$create, update=$update)"

        /**
         * Compares every property including __typename, so two objects with equal data but
         * different typenames are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Role4) {
                return false
            }

            val that = other

            if (this.__typename != that.__typename) {
                return false
            }
            if (this.id != that.id) {
                return false
            }
            if (this.name != that.name) {
                return false
            }
            if (this.type != that.type) {
                return false
            }
            if (this.defaultRole != that.defaultRole) {
                return false
            }
            if (this.description != that.description) {
                return false
            }
            if (this.status != that.status) {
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
         * Same 31-multiplier scheme as the generated data-class hash. A null property contributes
         * 0, since hashCode on a null receiver is 0. For example, with every nullable field null,
         * the result is __typename.hashCode() times 31 to the eighth power, with Int overflow
         * wrapping silently.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + id.hashCode()
            result = result * 31 + name.hashCode()
            result = result * 31 + type.hashCode()
            result = result * 31 + defaultRole.hashCode()
            result = result * 31 + description.hashCode()
            result = result * 31 + status.hashCode()
            result = result * 31 + create.hashCode()
            result = result * 31 + update.hashCode()
            return result
        }

        /**
         * Writes each property to the field at the same index used by invoke, so the two must
         * change together when a field is added or reordered. Enums are written back as their
         * rawValue, a null enum as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Role4.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Role4.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Role4.name)
                writer.writeString(RESPONSE_FIELDS[3], this@Role4.type?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], this@Role4.defaultRole?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], this@Role4.description)
                writer.writeString(RESPONSE_FIELDS[6], this@Role4.status?.rawValue)
                writer.writeInt(RESPONSE_FIELDS[7], this@Role4.create)
                writer.writeInt(RESPONSE_FIELDS[8], this@Role4.update)
            }
        }

        companion object {
            /**
             * Index order here is the contract for both invoke and marshaller: 0 __typename, 1 id,
             * 2 name, 3 type, 4 defaultRole, 5 description, 6 status, 7 create, 8 update. The
             * fourth argument marks nullability; only __typename is false.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forEnum("type", "type", null, true, null),
                ResponseField.forEnum("defaultRole", "defaultRole", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forInt("create", "create", null, true, null),
                ResponseField.forInt("update", "update", null, true, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order. Only __typename is non-null in the schema,
             * so a missing __typename throws on the !!; every other missing field becomes null.
             */
            operator fun invoke(reader: ResponseReader): Role4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The ID custom type is read as a String; the cast is needed because
                // readCustomType takes a CustomTypeField, and index 1 is built with forCustomType.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val name = reader.readString(RESPONSE_FIELDS[2])
                // Enum fields arrive as strings and go through safeValueOf, so a value this client
                // does not list is mapped there instead of failing the whole read. A null string
                // stays null.
                val type = reader.readString(RESPONSE_FIELDS[3])?.let { RoleType.safeValueOf(it) }
                val defaultRole = reader.readString(RESPONSE_FIELDS[4])?.let {
                    YesOrNo.safeValueOf(
                        it
                    )
                }
                val description = reader.readString(RESPONSE_FIELDS[5])
                val status = reader.readString(RESPONSE_FIELDS[6])?.let { NormalStatus.safeValueOf(it) }
                val create = reader.readInt(RESPONSE_FIELDS[7])
                val update = reader.readInt(RESPONSE_FIELDS[8])

                return Role4(
                    __typename = __typename,
                    id = id,
                    name = name,
                    type = type,
                    defaultRole = defaultRole,
                    description = description,
                    status = status,
                    create = create,
                    update = update
                )
            }

            /**
             * Adapter so Apollo can build a Role4 from a nested object reader.
             */
            fun Mapper(): ResponseFieldMapper<Role4> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * File info for a thumbnail; __typename defaults to "FileInfo". size, width and height are
     * nullable Ints and are passed through unchanged.
     */
    data class Thumbnail(
        val __typename: String = "FileInfo",
        val path: String?,
        val urlPath: String?,
        val urlPathS3: String?,
        val size: Int?,
        val width: Int?,
        val height: Int?
    ) {

        override fun toString(): String =
            "Thumbnail(__typename=$__typename, path=$path, urlPath=$urlPath, " +
                "urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Thumbnail) {
                return false
            }

            val that = other

            if (this.__typename != that.__typename) {
                return false
            }
            if (this.path != that.path) {
                return false
            }
            if (this.urlPath != that.urlPath) {
                return false
            }
            if (this.urlPathS3 != that.urlPathS3) {
                return false
            }
            if (this.size != that.size) {
                return false
            }
            if (this.width != that.width) {
                return false
            }
            if (this.height != that.height) {
                return false
            }

            return true
        }

        /**
         * A null field contributes 0 to the hash, matching equals, which treats two nulls as
         * equal.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + path.hashCode()
            result = result * 31 + urlPath.hashCode()
            result = result * 31 + urlPathS3.hashCode()
            result = result * 31 + size.hashCode()
            result = result * 31 + width.hashCode()
            result = result * 31 + height.hashCode()
            return result
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Thumbnail.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Thumbnail.path)
                writer.writeString(RESPONSE_FIELDS[2], this@Thumbnail.urlPath)
                writer.writeString(RESPONSE_FIELDS[3], this@Thumbnail.urlPathS3)
                writer.writeInt(RESPONSE_FIELDS[4], this@Thumbnail.size)
                writer.writeInt(RESPONSE_FIELDS[5], this@Thumbnail.width)
                writer.writeInt(RESPONSE_FIELDS[6], this@Thumbnail.height)
            }
        }

        companion object {
            /**
             * Index order shared with invoke and marshaller: 0 __typename, 1 path, 2 urlPath, 3
             * urlPathS3, 4 size, 5 width, 6 height.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", null, true, null),
                ResponseField.forString("urlPath", "urlPath", null, true, null),
                ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
                ResponseField.forInt("size", "size", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Thumbnail {
                // __typename is the only non-null field; a missing value throws here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val path = reader.readString(RESPONSE_FIELDS[1])
                val urlPath = reader.readString(RESPONSE_FIELDS[2])
                val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
                val size = reader.readInt(RESPONSE_FIELDS[4])
                val width = reader.readInt(RESPONSE_FIELDS[5])
                val height = reader.readInt(RESPONSE_FIELDS[6])

                return Thumbnail(
                    __typename = __typename,
                    path = path,
                    urlPath = urlPath,
                    urlPathS3 = urlPathS3,
                    size = size,
                    width = width,
                    height = height
                )
            }

            fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * User object from the response; __typename defaults to "User". birth is an Int and birthStr a
     * String, and both are kept as given.
     */
    data class User(
        val __typename: String = "User",
        val id: String?,
        val userId: String?,
        val name: String?,
        val nickname: String?,
        val gender: Gender?,
        val birth: Int?,
        val birthStr: String?,
        val weight: String?,
    )
}
