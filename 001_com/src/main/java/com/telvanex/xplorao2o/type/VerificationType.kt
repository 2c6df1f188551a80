package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum VerificationType {REGIST, RESET}
 */
enum class VerificationType(override val rawValue: String) : EnumValue {
  REGIST("REGIST"),
  RESET("RESET"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive; "reset" or any unlisted value returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VerificationType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
