/*
 * Converts a file-info object in a GraphQL response to and from Kotlin values for the sign-up
 * mutation. Each of the two nested data classes holds a typename plus nullable path, URL and size
 * fields. Its companion reads them through a ResponseReader into a new instance, Mapper hands that
 * reader to the Apollo runtime, and marshaller writes the same values back. Reader and writer both
 * look fields up by position in the companion's RESPONSE_FIELDS table, so each index must mean the
 * same field in all three places.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class SignUpWithEmailMutation : Mutation<SignUpWithEmailMutation.Data, SignUpWithEmailMutation.Data, Operation.Variables> {
  /**
   * The "FileInfo" default applies only when code builds an instance directly; invoke always
   * passes the typename read from the response.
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
    /**
     * Writes the fields in table order, 0 through 6; null path, URL or dimension values are passed
     * through as they are.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
      writer.writeString(RESPONSE_FIELDS[2], urlPath)
      writer.writeString(RESPONSE_FIELDS[3], urlPathS3)
      writer.writeInt(RESPONSE_FIELDS[4], size)
      writer.writeInt(RESPONSE_FIELDS[5], width)
      writer.writeInt(RESPONSE_FIELDS[6], height)
    }

    companion object {
      /**
       * The fourth argument of each entry is Apollo's optional flag: only __typename is false, so
       * it is the one field the response must carry.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("path", "path", null, true, null),
        ResponseField.Companion.forString("urlPath", "urlPath", null, true, null),
        ResponseField.Companion.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.Companion.forInt("size", "size", null, true, null),
        ResponseField.Companion.forInt("width", "width", null, true, null),
        ResponseField.Companion.forInt("height", "height", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Thumbnail {
        // The non-null assertion throws if the response lacks __typename, which matches its
        // non-optional table entry; the other reads may return null.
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

      /**
       * Returns a mapper that calls invoke on each reader it is given, so Thumbnail(it) runs the
       * companion's operator rather than the constructor.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail> = ResponseFieldMapper {
        Thumbnail(it)
      }
    }
  }

  /**
   * Thumbnail1 has the same fields and table as Thumbnail but is a separate type with its own
   * companion, so a change to one does not carry over to the other.
   */
  data class Thumbnail1(
    val __typename: String = "FileInfo",
    val path: String?,
    val urlPath: String?,
    val urlPathS3: String?,
    val size: Int?,
    val width: Int?,
    val height: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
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
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("path", "path", null, true, null),
        ResponseField.Companion.forString("urlPath", "urlPath", null, true, null),
        ResponseField.Companion.forString("urlPathS3", "urlPathS3", null, true, null),
        ResponseField.Companion.forInt("size", "size", null, true, null),
        ResponseField.Companion.forInt("width", "width", null, true, null),
        ResponseField.Companion.forInt("height", "height", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Thumbnail1 {
        // Throws on a missing __typename, as in Thumbnail; all later fields are nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])
        val urlPath = reader.readString(RESPONSE_FIELDS[2])
        val urlPathS3 = reader.readString(RESPONSE_FIELDS[3])
        val size = reader.readInt(RESPONSE_FIELDS[4])
        val width = reader.readInt(RESPONSE_FIELDS[5])
        val height = reader.readInt(RESPONSE_FIELDS[6])
        return Thumbnail1(
          __typename = __typename,
          path = path,
          urlPath = urlPath,
          urlPathS3 = urlPathS3,
          size = size,
          width = width,
          height = height
        )
      }

      /**
       * Like Thumbnail's Mapper, this delegates to the companion invoke and builds a Thumbnail1
       * from the reader's current object.
       */
      fun Mapper(): ResponseFieldMapper<Thumbnail1> = ResponseFieldMapper {
        Thumbnail1(it)
      }
    }
  }
}
