/*
 * Maps the server's file-type strings to enum constants; safeValueOf returns UNKNOWN__ for any
 * string that is not listed, instead of throwing.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class FileType(override val rawValue: String) : EnumValue {
  FILE("FILE"),
  IMAGE("IMAGE"),
  TEXT("TEXT"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FileType {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
