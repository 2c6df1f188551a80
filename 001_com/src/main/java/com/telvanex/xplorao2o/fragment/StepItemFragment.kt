/*
 * Converts the GraphQL fragment on StepItem, with its nullable key and step, between an Apollo
 * response and a Kotlin value. The companion's invoke reads the fields by index from
 * RESPONSE_FIELDS, and Mapper hands that reader to Apollo. The marshaller writes the same fields
 * back at the same indices, so that array's order binds both paths.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StepItemFragment(
  val __typename: String = "StepItem",
  val key: String?,
  val step: Int?
) : GraphqlFragment {
  /**
   * Each write uses the descriptor at the index invoke reads from, so reordering RESPONSE_FIELDS
   * must keep both sides in step.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@StepItemFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@StepItemFragment.key)
    writer.writeInt(RESPONSE_FIELDS[2], this@StepItemFragment.step)
  }

  override fun toString(): String =
      "StepItemFragment(__typename=$__typename, key=$key, step=$step)"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StepItemFragment) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (key != other.key) {
      return false
    }
    if (step != other.step) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null field adds 0, so with key and step both null the result is the typename hash times
    // 961.
    result = 31 * result + (key?.hashCode() ?: 0)
    result = 31 * result + (step?.hashCode() ?: 0)
    return result
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forInt("step", "step", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
    fragment StepItemFragment on StepItem {
      __typename
      key
      step
    }""".trimIndent()

    fun Mapper(): ResponseFieldMapper<StepItemFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

    /**
     * __typename is declared non-optional, so a missing value makes the !! throw
     * NullPointerException rather than fall back to the constructor default.
     */
    operator fun invoke(reader: ResponseReader): StepItemFragment =
        StepItemFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]),
            reader.readInt(RESPONSE_FIELDS[2])
        )
  }
}
