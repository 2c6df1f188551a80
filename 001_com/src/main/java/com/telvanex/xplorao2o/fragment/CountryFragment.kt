/*
 * Maps a Country GraphQL fragment to and from a Kotlin value. invoke reads each selected field
 * from a ResponseReader into a CountryFragment, and marshaller writes the same fields back through
 * a writer. Mapper wraps invoke as a ResponseFieldMapper. Both directions index the shared
 * RESPONSE_FIELDS array, so its order is what links them.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType
import com.telvanex.xplorao2o.type.NormalStatus

data class CountryFragment(
  val __typename: String = "Country",
  val id: String,
  val code: String?,
  val name: String?,
  val status: NormalStatus?,
  val listOrder: Int?,
  val create: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.code)
    writer.writeString(RESPONSE_FIELDS[3], this.name)
    // The enum is written as its raw string, which mirrors invoke: there status is read as a
    // string and turned back into a NormalStatus with safeValueOf.
    writer.writeString(RESPONSE_FIELDS[4], this.status?.rawValue)
    writer.writeInt(RESPONSE_FIELDS[5], this.listOrder)
    writer.writeInt(RESPONSE_FIELDS[6], this.create)
  }

  companion object {
    /**
     * This is the query text for the fragment. Its selection lists the same seven fields as
     * RESPONSE_FIELDS, in the same order.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment CountryFragment on Country {
    |  __typename
    |  id
    |  code
    |  name
    |  status
    |  listOrder
    |  create
    |}
    """.trimMargin()

    /**
     * marshaller and invoke both rely on these index positions, so adding or reordering an entry
     * means updating both. Only __typename and id are marked non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("code", "code", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forEnum("status", "status", null, true, null),
      ResponseField.forInt("listOrder", "listOrder", null, true, null),
      ResponseField.forInt("create", "create", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): CountryFragment {
      // The !! on __typename and id throws if the reader yields null for these required fields,
      // while the other fields stay nullable.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val code = reader.readString(RESPONSE_FIELDS[2])
      val name = reader.readString(RESPONSE_FIELDS[3])
      val status = reader.readString(RESPONSE_FIELDS[4])
      val listOrder = reader.readInt(RESPONSE_FIELDS[5])
      val create = reader.readInt(RESPONSE_FIELDS[6])
      return CountryFragment(
        __typename = __typename,
        id = id,
        code = code,
        name = name,
        status = status?.let{ NormalStatus.safeValueOf(it) },
        listOrder = listOrder,
        create = create
      )
    }

    fun Mapper(): ResponseFieldMapper<CountryFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
