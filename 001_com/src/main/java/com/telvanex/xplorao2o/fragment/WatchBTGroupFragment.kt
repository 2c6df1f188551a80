/*
 * Maps a WatchGroup selection in a GraphQL response to and from a Kotlin data class through
 * Apollo's reader and writer APIs. The companion's RESPONSE_FIELDS array is the one list of field
 * descriptors: the marshaller writes and invoke reads by the same index. The array order, both
 * index sequences and the FRAGMENT_DEFINITION selection must therefore stay aligned. Mapper wraps
 * invoke for Apollo's mapper interface.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class WatchBTGroupFragment(
  val __typename: String = "WatchGroup",
  val id: String,
  val name: String?,
  val status: NormalStatus?,
  val extra: Any?,
  val description: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes each property through the descriptor at its matching index; for example, name goes
   * through RESPONSE_FIELDS[2].
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id and extra are built with forCustomType, so their descriptors are cast to CustomTypeField
    // to reach writeCustom; the cast fails if the entry at that index is built by another factory.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The enum is written as its rawValue string, and invoke turns it back with
    // NormalStatus.safeValueOf.
    writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
    writer.writeString(RESPONSE_FIELDS[5], description)
    writer.writeInt(RESPONSE_FIELDS[6], create)
    writer.writeInt(RESPONSE_FIELDS[7], update)
  }

  companion object {
    /**
     * Only __typename and id are marked non-optional here, matching the two non-null constructor
     * parameters.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forCustomType("extra", "extra", null, true, CustomType.JSON, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forInt("create", "create", null, true, null),
        ResponseField.forInt("update", "update", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        |fragment WatchBTGroupFragment on WatchGroup {
        |  __typename
        |  id
        |  name
        |  status
        |  extra
        |  description
        |  create
        |  update
        |}
        """.trimMargin()

    /**
     * Reads in the same index order as the marshaller. The !! on __typename and id throws a
     * NullPointerException if the reader returns null for either, while the other fields stay
     * null.
     */
    operator fun invoke(reader: ResponseReader): WatchBTGroupFragment =
      WatchBTGroupFragment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])?.let({ NormalStatus.safeValueOf(it) }),
                reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readInt(RESPONSE_FIELDS[6]),
                reader.readInt(RESPONSE_FIELDS[7])
            )

    /**
     * The annotation silences the naming lint for this capitalised factory function.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<WatchBTGroupFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
