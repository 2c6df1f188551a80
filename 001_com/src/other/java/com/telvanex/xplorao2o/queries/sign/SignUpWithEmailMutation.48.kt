/*
 * Converts a file-info object in an Apollo GraphQL sign-up mutation response to and from Kotlin
 * values, using two data classes with the same shape. Each class's companion holds a fixed array
 * of seven response fields. Reading goes through Mapper or invoke, which pull those fields from a
 * ResponseReader in array order. Writing goes through marshaller, which hands the same fields, by
 * the same indices, to a writer. Because the array index links each property to its field, the
 * array, the reader and the writer must be changed together.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
    companion object {
        /**
         * Both accessors return the class-level OPERATION_NAME and QUERY_DOCUMENT values, so
         * callers can reach them through the companion.
         */
        fun getOPERATION_NAME(): OperationName = SignUpWithEmailMutation.OPERATION_NAME

        fun getQUERY_DOCUMENT(): String = SignUpWithEmailMutation.QUERY_DOCUMENT
    }

    /**
     * __typename defaults to "FileInfo". Every other property is nullable, matching the nullable
     * flag set on its entry in RESPONSE_FIELDS.
     */
    data class Orig1(
        val __typename: String = "FileInfo",
        val path: String?,
        val urlPath: String?,
        val urlPathS3: String?,
        val size: Int?,
        val width: Int?,
        val height: Int?
    ) {
        override fun toString(): String {
                return "Orig1(__typename=$__typename, path=$path, urlPath=$urlPath, urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"
            }

            /**
             * The returned marshaller captures this instance and writes only when the writer runs
             * it. Index n here must be the same field as RESPONSE_FIELDS[n], or values are written
             * under the wrong names.
             */
            fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], path)
                            writer.writeString(RESPONSE_FIELDS[2], urlPath)
                            writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
                            writer.writeInt(RESPONSE_FIELDS[4], size)
                            writer.writeInt(RESPONSE_FIELDS[5], width)
                            writer.writeInt(RESPONSE_FIELDS[6], height)
                        }
            }

        companion object {
            /**
             * Each entry gives the response name, the field name, no arguments, a nullability flag
             * and no conditions. Only __typename is marked non-nullable (false); the other six
             * accept null.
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

            /**
             * Wraps invoke so the reader can build one Orig1 for each response object it meets.
             */
            fun Mapper(): ResponseFieldMapper<Orig1> = ResponseFieldMapper { reader ->
                        Orig1.invoke(reader)
                    }

            operator fun invoke(reader: ResponseReader): Orig1 = reader.run {
                // __typename is declared non-null, so the !! throws a NullPointerException if the
                // reader returns null for it.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])
                val urlPath = readString(RESPONSE_FIELDS[2])
                val urlPathS3 = readString(RESPONSE_FIELDS[3])
                // size, width and height stay null when the response has no value for them; no
                // default of zero is applied.
                val size = readInt(RESPONSE_FIELDS[4])
                val width = readInt(RESPONSE_FIELDS[5])
                val height = readInt(RESPONSE_FIELDS[6])

                    Orig1(__typename, path, urlPath, urlPathS3, size, width,
                            height)
                    }
            }
    }

    /**
     * Orig2 has its own copy of RESPONSE_FIELDS and its own mapping code. A field change made in
     * Orig1 must be repeated here to keep the two classes the same.
     */
    data class Orig2(
        val __typename: String = "FileInfo",
        val path: String?,
        val urlPath: String?,
        val urlPathS3: String?,
        val size: Int?,
        val width: Int?,
        val height: Int?
    ) {
        override fun toString(): String {
                return "Orig2(__typename=$__typename, path=$path, urlPath=$urlPath, urlPathS3=$urlPathS3, size=$size, width=$width, height=$height)"
            }

            /**
             * Uses the same index-to-field pairing as RESPONSE_FIELDS below; the seven write calls
             * must stay in that order.
             */
            fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], path)
                            writer.writeString(RESPONSE_FIELDS[2], urlPath)
                            writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
                            writer.writeInt(RESPONSE_FIELDS[4], size)
                            writer.writeInt(RESPONSE_FIELDS[5], width)
                            writer.writeInt(RESPONSE_FIELDS[6], height)
                        }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("path", "path", null, true, null),
                ResponseField.forString("urlPath", "urlPath", null, true, null),
                ResponseField.forString("urlPathS3", "urlPathS3", null, true, null),
                ResponseField.forInt("size", "size", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Orig2> = ResponseFieldMapper { reader ->
                        Orig2.invoke(reader)
                    }

            operator fun invoke(reader: ResponseReader): Orig2 = reader.run {
                // Throws if __typename is null, just as Orig1 does, because the field is declared
                // non-nullable.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val path = readString(RESPONSE_FIELDS[1])
                val urlPath = readString(RESPONSE_FIELDS[2])
                val urlPathS3 = readString(RESPONSE_FIELDS[3])
                val size = readInt(RESPONSE_FIELDS[4])
                val width = readInt(RESPONSE_FIELDS[5])
                val height = readInt(RESPONSE_FIELDS[6])

                    // The constructor is called with positional arguments, so they must follow the
                    // order of the properties in the class declaration.
                    Orig2(__typename, path, urlPath, urlPathS3, size, width,
                            height)
                    }
            }
    }
}
