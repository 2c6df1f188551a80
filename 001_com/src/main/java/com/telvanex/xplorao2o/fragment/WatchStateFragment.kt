/*
 * A GraphQL fragment selecting a watch's state number, pn, country code and device type. invoke
 * builds an instance from a ResponseReader and marshaller writes it back, both through the same
 * RESPONSE_FIELDS table. Mapper wraps invoke for callers needing a ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class WatchStateFragment(
  val __typename: String = "WatchState",
  val state: Int?,
  val pn: String?,
  val countryCode: String?,
  val deviceType: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this.state)
    writer.writeString(RESPONSE_FIELDS[2], this.pn)
    writer.writeString(RESPONSE_FIELDS[3], this.countryCode)
    writer.writeString(RESPONSE_FIELDS[4], this.deviceType)
  }

  companion object {
    /**
     * Read and written by index, in the order of FRAGMENT_DEFINITION. Only __typename is declared
     * non-null, and every other field may come back null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("state", "state", null, true, null),
      ResponseField.forString("pn", "pn", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forString("deviceType", "deviceType", null, true, null)
    )

    val FRAGMENT_DEFINITION: String =
        "fragment WatchStateFragment on WatchState {\n" +
        "  __typename\n" +
        "  state\n" +
        "  pn\n" +
        "  countryCode\n" +
        "  deviceType\n" +
        "}"

    /**
     * Reads the fields in table order. A response without __typename throws at the !! below.
     */
    operator fun invoke(reader: ResponseReader): WatchStateFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val state = reader.readInt(RESPONSE_FIELDS[1])
      val pn = reader.readString(RESPONSE_FIELDS[2])
      val countryCode = reader.readString(RESPONSE_FIELDS[3])
      val deviceType = reader.readString(RESPONSE_FIELDS[4])
      return WatchStateFragment(
        __typename = __typename!!,
        state = state,
        pn = pn,
        countryCode = countryCode,
        deviceType = deviceType
      )
    }

    /**
     * Delegates to invoke, for Apollo code that takes a mapper.
     */
    fun Mapper(): ResponseFieldMapper<WatchStateFragment> = object : ResponseFieldMapper<WatchStateFragment> {
      override fun map(reader: ResponseReader): WatchStateFragment = WatchStateFragment.invoke(reader)
    }
  }
}
