/*
 * Reads and writes the Vendor fields of a GraphQL response through Apollo. invoke builds an
 * instance from a ResponseReader and marshaller writes each property back, both addressing
 * RESPONSE_FIELDS by position, so their order must match the constructor. Unlike the other fields,
 * id is required, and reading throws when it is absent. status travels as its raw string and is
 * turned into NormalStatus on read. extra uses the JSON custom scalar and is held as Any.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class VendorBTFragment(
  val __typename: String = "Vendor",
  val id: String,
  val name: String?,
  val status: NormalStatus?,
  val extra: Any?,
  val description: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes the properties in the same positional order that invoke reads them.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The enum goes out as its rawValue string, and a null status writes null; this mirrors the
    // readString and safeValueOf path in invoke.
    writer.writeString(RESPONSE_FIELDS[3], status?.rawValue)
    // extra is declared with the JSON custom scalar, so it is written with writeCustom rather than
    // a typed writer, and needs the CustomTypeField cast.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, extra)
    writer.writeString(RESPONSE_FIELDS[5], description)
    writer.writeInt(RESPONSE_FIELDS[6], create)
    writer.writeInt(RESPONSE_FIELDS[7], update)
  }

  companion object {
    /**
     * __typename and id are the only entries with optional set to false. status is declared with
     * forEnum, yet both directions move it as a plain string.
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

    /**
     * The raw GraphQL definition of this fragment.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment VendorBTFragment on Vendor {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  status\n" +
            "  extra\n" +
            "  description\n" +
            "  create\n" +
            "  update\n" +
            "}"

    /**
     * The !! on __typename and id throws a NullPointerException when either is missing. A null
     * status string stays null without calling safeValueOf, and only a non-null raw value is
     * passed to it.
     */
    operator fun invoke(reader: ResponseReader): VendorBTFragment = VendorBTFragment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])?.let { rawValue -> NormalStatus.safeValueOf(rawValue) },
          reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[5]),
          reader.readInt(RESPONSE_FIELDS[6]),
          reader.readInt(RESPONSE_FIELDS[7])
        )

    /**
     * Exposes invoke as a ResponseFieldMapper for parsing code that expects one.
     */
    fun Mapper(): ResponseFieldMapper<VendorBTFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
