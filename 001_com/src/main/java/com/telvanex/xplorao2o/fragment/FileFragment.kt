/*
 * Maps a File GraphQL fragment to and from a Kotlin value. invoke reads __typename, id and name
 * from a ResponseReader, and marshaller writes them back in the same index order. Mapper exposes
 * invoke as a ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class FileFragment(
  val __typename: String = "File",
  val id: String?,
  val name: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField while writeCustom
    // takes a CustomTypeField. A null id is passed through unchanged.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.name)
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """
    |fragment FileFragment on File {
    |  __typename
    |  id
    |  name
    |}
    """.trimMargin()

    /**
     * Here id is marked optional, so invoke reads it without a non-null assertion. The entry order
     * must still match marshaller and invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): FileFragment {
      // Only __typename is asserted non-null, so a missing typename throws while a null id or name
      // is kept.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val name = reader.readString(RESPONSE_FIELDS[2])
      return FileFragment(
        __typename = __typename,
        id = id,
        name = name
      )
    }

    fun Mapper(): ResponseFieldMapper<FileFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
