/*
 * Converts between an Apollo GraphQL response and an immutable value holding a type name, a path
 * and a URL path. Reading goes through invoke, either directly or through Mapper, and writing goes
 * through marshaller. Both use the same RESPONSE_FIELDS slots, so the array order must match the
 * constructor arguments.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FileInfoFragment(
  val __typename: String = "FileInfo",
  val path: String?,
  val urlPath: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], path)
    writer.writeString(RESPONSE_FIELDS[2], urlPath)
  }

  companion object {
    /**
     * The fourth argument marks a field as optional, and only __typename is required here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("path", "path", null, true, null),
      ResponseField.forString("urlPath", "urlPath", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """fragment FileInfoFragment on FileInfo {
        |  __typename
        |  path
        |  urlPath
        |}""".trimMargin()

    fun Mapper(): ResponseFieldMapper<FileInfoFragment> = ResponseFieldMapper { invoke(it) }

    operator fun invoke(reader: ResponseReader): FileInfoFragment {
      // A null type name breaks the required field and throws a NullPointerException here, so no
      // partially filled object is built.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val path = reader.readString(RESPONSE_FIELDS[1])
      val urlPath = reader.readString(RESPONSE_FIELDS[2])
      return FileInfoFragment(__typename, path, urlPath)
    }
  }
}
