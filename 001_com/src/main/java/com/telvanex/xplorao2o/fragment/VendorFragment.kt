/*
 * Converts a GraphQL Vendor selection to a Kotlin value object and back, using Apollo's response
 * reader and writer. The RESPONSE_FIELDS array drives both directions. invoke reads each field
 * from a ResponseReader by array index, and marshaller writes the same fields in the same index
 * order. FRAGMENT_DEFINITION holds the fragment text that lists these fields.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class VendorFragment(
  val __typename: String = "Vendor",
  val id: String,
  val name: String?,
  val status: NormalStatus?,
  val extra: Any?,
  val description: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared as a custom type with CustomType.ID, so it is written through writeCustom,
    // and the cast relies on index 1 being built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The enum goes out as its raw string, and a null status writes null.
    writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
    writer.writeString(RESPONSE_FIELDS[5], description)
    writer.writeInt(RESPONSE_FIELDS[6], create)
    writer.writeInt(RESPONSE_FIELDS[7], update)
  }

  companion object {
    /**
     * marshaller and invoke both address fields by position, so reordering or inserting entries
     * here shifts every read and write unless both are updated.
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
    |fragment VendorFragment on Vendor {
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
     * Wraps invoke so Apollo can build this fragment from a reader.
     */
    fun Mapper(): ResponseFieldMapper<VendorFragment> = ResponseFieldMapper { invoke(it) }

    operator fun invoke(reader: ResponseReader): VendorFragment = reader.run {
      // __typename and id are declared non-nullable, so a missing value makes !! throw. The other
      // fields stay null when absent, and status is converted only when a string is present.
      VendorFragment(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        name = readString(RESPONSE_FIELDS[2]),
        status = readString(RESPONSE_FIELDS[3])?.let { NormalStatus.safeValueOf(it) },
        extra = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        description = readString(RESPONSE_FIELDS[5]),
        create = readInt(RESPONSE_FIELDS[6]),
        update = readInt(RESPONSE_FIELDS[7])
      )
    }
  }
}
