/*
 * Converts the GraphQL fragment on UserReview between an Apollo response and a Kotlin value: an
 * ID-typed id, a review string and three nullable integers. invoke reads each field by index from
 * RESPONSE_FIELDS, and Mapper wraps invoke for Apollo. marshaller writes the fields back at the
 * same indices. The id goes through the custom-scalar path for CustomType.ID, and the other fields
 * use the plain string and int calls.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.type.CustomType

/**
 * The __typename default equals the fragment's type condition, so a value built without it still
 * matches one read from a UserReview response.
 */
data class UserFeedbackFragment(
  val __typename: String = "UserReview",
  val id: String?,
  val selection: Int?,
  val review: String?,
  val create: Int?,
  val update: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UserFeedbackFragment.__typename)
    // The array's elements are typed as ResponseField, so the cast is needed to reach writeCustom,
    // and it throws ClassCastException if index 1 is not a custom-type descriptor.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@UserFeedbackFragment.id)
    writer.writeInt(RESPONSE_FIELDS[2], this@UserFeedbackFragment.selection)
    writer.writeString(RESPONSE_FIELDS[3], this@UserFeedbackFragment.review)
    writer.writeInt(RESPONSE_FIELDS[4], this@UserFeedbackFragment.create)
    writer.writeInt(RESPONSE_FIELDS[5], this@UserFeedbackFragment.update)
  }

  override fun toString(): String =
      "UserFeedbackFragment(__typename=$__typename, id=$id, selection=$selection, review=$review, create=$create, update=$update)"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UserFeedbackFragment) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (selection != other.selection) {
      return false
    }
    if (review != other.review) {
      return false
    }
    if (create != other.create) {
      return false
    }
    if (update != other.update) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Hashes fold in field order with 31 as the multiplier and 0 for each null, so with all five
    // nullable fields null the result is the typename hash times 31 to the fifth power.
    var result = __typename.hashCode()
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (selection?.hashCode() ?: 0)
    result = 31 * result + (review?.hashCode() ?: 0)
    result = 31 * result + (create?.hashCode() ?: 0)
    result = 31 * result + (update?.hashCode() ?: 0)
    return result
  }

  companion object {
    /**
     * Index 1 must stay the forCustomType entry, because both marshaller and invoke cast it to
     * CustomTypeField.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forInt("selection", "selection", null, true, null),
      ResponseField.forString("review", "review", null, true, null),
      ResponseField.forInt("create", "create", null, true, null),
      ResponseField.forInt("update", "update", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
        fragment UserFeedbackFragment on UserReview {
          __typename
          id
          selection
          review
          create
          update
        }""".trimIndent()

    fun Mapper(): ResponseFieldMapper<UserFeedbackFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

    /**
     * readCustomType converts the ID scalar to String through whatever adapter Apollo holds for
     * CustomType.ID, and a null __typename makes the !! throw.
     */
    operator fun invoke(reader: ResponseReader): UserFeedbackFragment = UserFeedbackFragment(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        reader.readInt(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readInt(RESPONSE_FIELDS[4]),
        reader.readInt(RESPONSE_FIELDS[5])
    )
  }
}
