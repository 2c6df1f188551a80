package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum WatchOS {IOS, ANDROID, ETC}
 */
enum class WatchOS(override val rawValue: String) : EnumValue {
  ANDROID("ANDROID"),
  ETC("ETC"),
  IOS("IOS"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unlike valueOf, never throws: a string matching no constant's rawValue returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WatchOS {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
