/*
 * Represents one MultiLangText object selected by a GraphQL fragment, and converts it to and from
 * Apollo response data. A single RESPONSE_FIELDS array describes the eight fields. invoke reads
 * them through a ResponseReader and marshaller writes them through a writer, both by array
 * position, so the array, the reader and the writer must list the fields in the same order.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.TextType

data class MultiLangTextFragment(
  val __typename: String = "MultiLangText",
  val id: String?,
  val key: String?,
  val langId: String?,
  val langKey: String?,
  val text: String?,
  val type: TextType?,
  val create: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is a custom ID scalar, so it is cast to CustomTypeField and written with writeCustom
    // rather than as a plain string.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], key)
    writer.writeString(RESPONSE_FIELDS[3], langId)
    writer.writeString(RESPONSE_FIELDS[4], langKey)
    writer.writeString(RESPONSE_FIELDS[5], text)
    // The enum goes out as its raw string value, and a null type writes null.
    writer.writeString(RESPONSE_FIELDS[6], type?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[7], create)
  }

  companion object {
    /**
     * Only __typename is marked non-optional (the false flag), so every other field may be absent
     * from a response.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("key", "key", null, true, null),
        ResponseField.forString("langId", "langId", null, true, null),
        ResponseField.forString("langKey", "langKey", null, true, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forInt("create", "create", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment MultiLangTextFragment on MultiLangText {\n" +
        "  __typename\n" +
        "  id\n" +
        "  key\n" +
        "  langId\n" +
        "  langKey\n" +
        "  text\n" +
        "  type\n" +
        "  create\n" +
        "}"

    operator fun invoke(reader: ResponseReader): MultiLangTextFragment = with(reader) {
      // The non-null assertion throws if the response lacks __typename.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val key = readString(RESPONSE_FIELDS[2])
      val langId = readString(RESPONSE_FIELDS[3])
      val langKey = readString(RESPONSE_FIELDS[4])
      val text = readString(RESPONSE_FIELDS[5])
      // The string is mapped to TextType only when it is present, so a missing type stays null.
      val type = readString(RESPONSE_FIELDS[6])?.let {
        TextType.safeValueOf(it)
      }
      val create = readInt(RESPONSE_FIELDS[7])
      MultiLangTextFragment(
          __typename = __typename,
          id = id,
          key = key,
          langId = langId,
          langKey = langKey,
          text = text,
          type = type,
          create = create
      )
    }

    /**
     * Gives Apollo a mapper that builds the fragment by calling invoke on the reader.
     */
    fun Mapper(): ResponseFieldMapper<MultiLangTextFragment> = ResponseFieldMapper { reader ->
      MultiLangTextFragment.invoke(reader)
    }
  }
}
