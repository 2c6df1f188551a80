package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum YesOrNo {YES, NO}
 */
enum class YesOrNo(override val rawValue: String) : EnumValue {
  NO("NO"),
  YES("YES"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only exact "YES" or "NO" match; anything else returns UNKNOWN__, never null.
     */
    fun safeValueOf(rawValue: String): YesOrNo {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
