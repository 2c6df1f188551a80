/*
 * Maps a GraphQL fragment on User, holding identity, name and phone fields, between Apollo
 * response data and a Kotlin value. One shared RESPONSE_FIELDS array describes each field. The
 * companion's invoke reads those fields from a ResponseReader to build an instance, and marshaller
 * writes the same fields back in the same order. FRAGMENT_DEFINITION holds the GraphQL text these
 * fields mirror, and Mapper exposes invoke as a ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class ContactorFragment(
  val __typename: String = "User",
  val id: String?,
  val userId: String?,
  val name: String?,
  val nickname: String?,
  val countryCode: String?,
  val countryPhoneCode: String?,
  val mobilePhoneNumber: String?,
  val phoneNumber: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared as a custom ID scalar, so it needs the CustomTypeField cast and writeCustom
    // rather than writeString.
    it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    it.writeString(RESPONSE_FIELDS[2], userId)
    it.writeString(RESPONSE_FIELDS[3], name)
    it.writeString(RESPONSE_FIELDS[4], nickname)
    it.writeString(RESPONSE_FIELDS[5], countryCode)
    it.writeString(RESPONSE_FIELDS[6], countryPhoneCode)
    it.writeString(RESPONSE_FIELDS[7], mobilePhoneNumber)
    it.writeString(RESPONSE_FIELDS[8], phoneNumber)
  }

  companion object {
    /**
     * marshaller and invoke both address entries by index, so inserting or reordering an entry
     * shifts every read and write after it. Only __typename is marked non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true,
          CustomType.ID, null),
      ResponseField.forString("userId", "userId", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("nickname", "nickname", null, true, null),
      ResponseField.forString("countryCode", "countryCode", null, true, null),
      ResponseField.forString("countryPhoneCode", "countryPhoneCode", null, true, null),
      ResponseField.forString("mobilePhoneNumber", "mobilePhoneNumber", null, true, null),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, null)
    )

    /**
     * The !! throws if the reader returns null for __typename; every other field passes through as
     * nullable.
     */
    operator fun invoke(reader: ResponseReader): ContactorFragment = ContactorFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as
          ResponseField.CustomTypeField),
      reader.readString(RESPONSE_FIELDS[2]),
      reader.readString(RESPONSE_FIELDS[3]),
      reader.readString(RESPONSE_FIELDS[4]),
      reader.readString(RESPONSE_FIELDS[5]),
      reader.readString(RESPONSE_FIELDS[6]),
      reader.readString(RESPONSE_FIELDS[7]),
      reader.readString(RESPONSE_FIELDS[8])
    )

    /**
     * trimMargin removes each line's leading whitespace up to and including the | margin, keeping
     * the spaces after it as indentation.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment ContactorFragment on User {
  |  __typename
  |  id
  |  userId
  |  name
  |  nickname
  |  countryCode
  |  countryPhoneCode
  |  mobilePhoneNumber
  |  phoneNumber
  |}""".trimMargin()

    fun Mapper(): ResponseFieldMapper<ContactorFragment> = ResponseFieldMapper { invoke(it) }
  }
}
