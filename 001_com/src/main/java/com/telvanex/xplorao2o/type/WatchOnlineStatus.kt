package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum WatchOnlineStatus {ONLINE, OFFLINE, UNKNOWN}
 */
enum class WatchOnlineStatus(override val rawValue: String) : EnumValue {
  OFFLINE("OFFLINE"),
  ONLINE("ONLINE"),
  /**
   * UNKNOWN is a real schema value, distinct from UNKNOWN__, which only marks unrecognised
   * strings.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * "UNKNOWN" maps to UNKNOWN; any unmatched string maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WatchOnlineStatus {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
