package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.ScalarType

/**
 * Maps each GraphQL scalar name to the Kotlin class its values are read as.
 */
enum class CustomType: ScalarType {
  ID {
    override fun typeName() = "ID"

    override fun className() = "kotlin.String"
  },
  JSON {
    override fun typeName() = "JSON"

    // JSON values are typed as kotlin.Any, so callers must cast them themselves.
    override fun className() = "kotlin.Any"
  }
}
