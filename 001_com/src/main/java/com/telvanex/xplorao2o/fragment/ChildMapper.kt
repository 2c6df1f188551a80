/*
 * Adapts UserFragment.Child parsing to the ResponseFieldMapper interface, so code holding a mapper
 * can build a Child from a reader.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildMapper : ResponseFieldMapper<UserFragment.Child> {
  override fun map(responseReader: ResponseReader): UserFragment.Child = UserFragment.Child.invoke(responseReader)
}
