/*
 * Converts an Apollo response for a follow request, made of one required type name and eight
 * nullable strings, into an immutable value and back. invoke reads each field by its slot in
 * RESPONSE_FIELDS and passes the values in order to the constructor. Mapper hands invoke to
 * Apollo, and marshaller writes the same slots in the same order. FRAGMENT_DEFINITION holds the
 * query text that those slots mirror.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FollowRequestFragment(
  val __typename: String = "XPFollowRequest",
  val id: String?,
  val qid: String?,
  val deviceId: String?,
  val name: String?,
  val iconUrl: String?,
  val phoneNumber: String?,
  val countryCode: String?,
  val requestTime: String?
) : GraphqlFragment {
  /**
   * Every value, requestTime included, is written as a plain string, with no parsing or formatting
   * here.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], qid)
    writer.writeString(RESPONSE_FIELDS[3], deviceId)
    writer.writeString(RESPONSE_FIELDS[4], name)
    writer.writeString(RESPONSE_FIELDS[5], iconUrl)
    writer.writeString(RESPONSE_FIELDS[6], phoneNumber)
    writer.writeString(RESPONSE_FIELDS[7], countryCode)
    writer.writeString(RESPONSE_FIELDS[8], requestTime)
  }

  companion object {
    /**
     * Reading and writing share indices 0 to 8, so adding a field means changing this array, both
     * methods and the query text together.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forString("qid", "qid", null, true, null),
      ResponseField.forString("deviceId", "deviceId", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("iconUrl", "iconUrl", null, true, null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forString("requestTime", "requestTime", null, true, null)
    )

    /**
     * trimMargin removes leading whitespace up to each pipe, so "        |  id" becomes "  id" and
     * keeps a two-space indent inside the braces.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment FollowRequestFragment on XPFollowRequest {
        |  __typename
        |  id
        |  qid
        |  deviceId
        |  name
        |  iconUrl
        |  phoneNumber
        |  countryCode
        |  requestTime
        |}""".trimMargin()

    fun Mapper(): ResponseFieldMapper<FollowRequestFragment> = ResponseFieldMapper { invoke(it) }

    operator fun invoke(reader: ResponseReader): FollowRequestFragment {
      // Only the type name is asserted non-null, and the other eight values may come back null.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readString(RESPONSE_FIELDS[1])
      val qid = reader.readString(RESPONSE_FIELDS[2])
      val deviceId = reader.readString(RESPONSE_FIELDS[3])
      val name = reader.readString(RESPONSE_FIELDS[4])
      val iconUrl = reader.readString(RESPONSE_FIELDS[5])
      val phoneNumber = reader.readString(RESPONSE_FIELDS[6])
      val countryCode = reader.readString(RESPONSE_FIELDS[7])
      val requestTime = reader.readString(RESPONSE_FIELDS[8])
      // The arguments are matched by position, so they must follow the data class parameter order.
      // Swapping two string fields would still compile.
      return FollowRequestFragment(
          __typename, 
          id, 
          qid, 
          deviceId, 
          name, 
          iconUrl, 
          phoneNumber, 
          countryCode, 
          requestTime
      )
    }
  }
}
