package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum UserContactType {PHONE, EMAIL}
 */
enum class UserContactType(override val rawValue: String) : EnumValue {
  EMAIL("EMAIL"),
  PHONE("PHONE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Maps a raw string to its constant; any unmatched value, including an empty string, yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): UserContactType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
