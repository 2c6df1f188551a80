package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * enum WiFiState {CAN_CONNECT, SYNC, NOT_SYNC}
 */
enum class WiFiState(override val rawValue: String) : EnumValue {
  CAN_CONNECT("CAN_CONNECT"),
  NOT_SYNC("NOT_SYNC"),
  SYNC("SYNC"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear search over all constants; a string matching none, such as "sync", returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): WiFiState {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
