/*
 * Converts the GraphQL fragment on UnpurchaseProduct, holding a nullable product id and name,
 * between an Apollo response and a Kotlin value. invoke reads the three strings by index from
 * RESPONSE_FIELDS, Mapper wraps invoke for Apollo, and marshaller writes them back at the same
 * indices. equals and hashCode compare all three fields, __typename included.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UnpurchaseProductFragment(
  val __typename: String = "UnpurchaseProduct",
  val productId: String?,
  val productName: String?
) : GraphqlFragment {
  /**
   * Field values are written in the RESPONSE_FIELDS order, and each value must sit at the index of
   * its own descriptor.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@UnpurchaseProductFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@UnpurchaseProductFragment.productId)
    writer.writeString(RESPONSE_FIELDS[2], this@UnpurchaseProductFragment.productName)
  }

  override fun toString(): String =
      "UnpurchaseProductFragment(__typename=$__typename, productId=$productId, productName=$productName)"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnpurchaseProductFragment) {
      return false
    }
    if (__typename != other.__typename) {
      return false
    }
    if (productId != other.productId) {
      return false
    }
    if (productName != other.productName) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // The 31 multiplier makes field order count, so productId "a" with productName "b" and the
    // swapped pair usually hash differently.
    result = 31 * result + (productId?.hashCode() ?: 0)
    result = 31 * result + (productName?.hashCode() ?: 0)
    return result
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("productId", "productId", null, true, null),
      ResponseField.forString("productName", "productName", null, true, null)
    )

    /**
     * trimIndent drops the blank first line after the opening quotes and the shared leading
     * spaces, leaving the fragment text flush left.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment UnpurchaseProductFragment on UnpurchaseProduct {
          __typename
          productId
          productName
        }""".trimIndent()

    fun Mapper(): ResponseFieldMapper<UnpurchaseProductFragment> = ResponseFieldMapper { reader ->
      invoke(reader)
    }

    /**
     * A null __typename makes the !! throw NullPointerException, while the two product fields may
     * come back null.
     */
    operator fun invoke(reader: ResponseReader): UnpurchaseProductFragment =
        UnpurchaseProductFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])
        )
  }
}
