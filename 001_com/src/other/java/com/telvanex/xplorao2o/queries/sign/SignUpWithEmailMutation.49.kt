/*
 * Maps a GraphQL object of typename "FileInfo" to and from Apollo's response reader and writer, in
 * two identically shaped nested data classes, Orig3 and Orig4. Each class reads itself through its
 * companion invoke (wrapped by Mapper) and writes itself through marshaller. Both directions look
 * fields up by index in the class's own RESPONSE_FIELDS array, so that array's order binds reading
 * and writing together. Only __typename must be present; the other six fields may be null.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {

  /**
   * Holds one FileInfo object; the "FileInfo" default for __typename applies only when the class
   * is built by hand, since invoke always passes the value read from the response.
   */
  data class Orig3(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Writes each property under the RESPONSE_FIELDS entry with the same index (0 for __typename
     * through 6 for height), so reordering that array without changing these lines would write
     * values under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
      writer.writeString(RESPONSE_FIELDS[2], urlPath)
      writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
      // A null size, width or height is handed to the writer as null rather than replaced by a
      // default such as 0.
      writer.writeInt(RESPONSE_FIELDS[4], size)
      writer.writeInt(RESPONSE_FIELDS[5], width)
      writer.writeInt(RESPONSE_FIELDS[6], height)
    }

    companion object {
      /**
       * Each entry passes the same response and field name, no arguments and no conditions; only
       * __typename has its optional flag set to false.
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
       * Declared as a companion operator, so Orig3(reader) reads a full instance from the
       * response.
       */
      operator fun invoke(reader: ResponseReader): Orig3 {
        // The !! throws NullPointerException when the response holds no __typename, matching its
        // non-optional entry.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        // readInt yields null for an absent or null value, which the nullable Int properties
        // accept.
        val size = reader.readInt(RESPONSE_FIELDS[4])
        val width = reader.readInt(RESPONSE_FIELDS[5])
        val height = reader.readInt(RESPONSE_FIELDS[6])
        return Orig3(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }

      // Maps each response through invoke above
      fun Mapper(): ResponseFieldMapper<Orig3> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Same fields and field list as Orig3 but a separate type, so a change to one is not carried
   * over to the other.
   */
  data class Orig4(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    /**
     * Uses the same index-to-property pairing as Orig3's marshaller, against Orig4's own
     * RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
      writer.writeString(RESPONSE_FIELDS[2], urlPath)
      writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], size)
      writer.writeInt(RESPONSE_FIELDS[5], width)
      writer.writeInt(RESPONSE_FIELDS[6], height)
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

      operator fun invoke(reader: ResponseReader): Orig4 {
        // Throws here if __typename is missing, while the remaining reads may return null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        val size = reader.readInt(RESPONSE_FIELDS[4])
        val width = reader.readInt(RESPONSE_FIELDS[5])
        val height = reader.readInt(RESPONSE_FIELDS[6])
        return Orig4(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }

      // Maps each response through invoke above
      fun Mapper(): ResponseFieldMapper<Orig4> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
