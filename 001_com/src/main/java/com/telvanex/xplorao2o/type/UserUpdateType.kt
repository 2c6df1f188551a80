package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum UserUpdateType {PHONE, EMAIL, VERIFY}
 */
enum class UserUpdateType(override val rawValue: String) : EnumValue {
  EMAIL("EMAIL"),
  PHONE("PHONE"),
  VERIFY("VERIFY"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns UNKNOWN__ for any string matching no rawValue, so new server values never throw
     * here.
     */
    fun safeValueOf(rawValue: String): UserUpdateType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
