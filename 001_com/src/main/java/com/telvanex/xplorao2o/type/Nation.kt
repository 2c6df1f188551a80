package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class Nation(override val rawValue: String) : EnumValue {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Nation {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
