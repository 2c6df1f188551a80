/*
 * Holds the UserReview fields of a GraphQL response and converts them in both directions through
 * Apollo. invoke reads each field from a ResponseReader into a new instance, and marshaller writes
 * the same fields back out through a writer. Both reach the fields by index in RESPONSE_FIELDS, so
 * the array order, the constructor's parameter order and the writer calls must stay aligned.
 * Mapper wraps invoke for callers that want a ResponseFieldMapper.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

data class UserReviewFragment(
  val __typename: String = "UserReview",
  val id: String?,
  val selection: Int?,
  val review: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  /**
   * Writes every property in RESPONSE_FIELDS order, and a null in a nullable property is handed to
   * the writer as null.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is declared with the custom ID scalar, so it goes through writeCustom, which takes a
    // CustomTypeField, hence the cast.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeInt(RESPONSE_FIELDS[2], selection)
    writer.writeString(RESPONSE_FIELDS[3], review)
    writer.writeInt(RESPONSE_FIELDS[4], create)
    writer.writeInt(RESPONSE_FIELDS[5], update)
  }

  companion object {
    /**
     * Entry i matches constructor parameter i; only __typename has optional set to false, so every
     * other field may be absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forInt("selection", "selection", null, true, null),
      ResponseField.forString("review", "review", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    /**
     * The raw GraphQL definition of this fragment.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment UserReviewFragment on UserReview {\n" +
            "  __typename\n" +
            "  id\n" +
            "  selection\n" +
            "  review\n" +
            "  create\n" +
            "  update\n" +
            "}"

    /**
     * The !! on __typename throws if the response lacks it, while a missing id, selection, review,
     * create or update simply becomes null.
     */
    operator fun invoke(reader: ResponseReader): UserReviewFragment = UserReviewFragment(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          reader.readInt(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3]),
          reader.readInt(RESPONSE_FIELDS[4]),
          reader.readInt(RESPONSE_FIELDS[5])
        )

    /**
     * Lets callers parse with a ResponseFieldMapper; it only delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<UserReviewFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
