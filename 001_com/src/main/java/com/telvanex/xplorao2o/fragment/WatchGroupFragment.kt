/*
 * A GraphQL fragment selecting a watch group's id, name, status, JSON extra, description and
 * create and update numbers. invoke reads a response through the shared RESPONSE_FIELDS table into
 * this class, and marshaller writes an instance back through the same table. Mapper adapts invoke
 * for callers that expect a ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class WatchGroupFragment(
  val __typename: String = "WatchGroup",
  val id: String?,
  val name: String?,
  val status: NormalStatus?,
  val extra: Any?,
  val description: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order. status goes out as its raw string, while id and extra
   * go through the custom-type adapters for ID and JSON.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.name)
    writer.writeString(RESPONSE_FIELDS[3], this.status?.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.extra)
    writer.writeString(RESPONSE_FIELDS[5], this.description)
    writer.writeInt(RESPONSE_FIELDS[6], this.create)
    writer.writeInt(RESPONSE_FIELDS[7], this.update)
  }

  companion object {
    /**
     * The indices are shared by marshaller and invoke, and the field list must match
     * FRAGMENT_DEFINITION. Only __typename is declared non-null, so adding or reordering a field
     * means changing all of them together.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
      ResponseField.forString("description", "description", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * The query text for this fragment, in the same field order as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment WatchGroupFragment on WatchGroup {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  status\n" +
        "  extra\n" +
        "  description\n" +
        "  create\n" +
        "  update\n" +
        "}"

    operator fun invoke(reader: ResponseReader): WatchGroupFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val name = reader.readString(RESPONSE_FIELDS[2])
      // A missing status stays null without calling safeValueOf.
      val status = reader.readString(RESPONSE_FIELDS[3])?.let { NormalStatus.safeValueOf(it) }
      val extra = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
      val description = reader.readString(RESPONSE_FIELDS[5])
      val create = reader.readInt(RESPONSE_FIELDS[6])
      val update = reader.readInt(RESPONSE_FIELDS[7])
      // The !! on __typename throws if the response omits it. Every other field may be null.
      return WatchGroupFragment(
        __typename = __typename!!,
        id = id,
        name = name,
        status = status,
        extra = extra,
        description = description,
        create = create,
        update = update
      )
    }

    /**
     * Delegates to invoke, for Apollo code that takes a mapper.
     */
    fun Mapper(): ResponseFieldMapper<WatchGroupFragment> = object : ResponseFieldMapper<WatchGroupFragment> {
      override fun map(reader: ResponseReader): WatchGroupFragment = WatchGroupFragment.invoke(reader)
    }
  }
}
