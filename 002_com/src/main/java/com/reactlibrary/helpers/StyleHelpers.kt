package com.reactlibrary.helpers

object StyleHelpers {
  /**
   * Expands shorthand first, so "#abc" becomes "#aabbcc" and parses to 0xAABBCC; invalid input
   * throws from formatColorHex.
   */
  fun convertHexToInt(hex: String): Int {
    val colorStr = formatColorHex(hex).substring(1)
    return colorStr.toInt(16)
  }

  fun checkIsValidRegex(hex: String): Boolean {
    // Accepts only "#" followed by exactly three or six hex digits, so no alpha channel.
    val regex = Regex(pattern = "^#([\\da-fA-F]{3}|[\\da-fA-F]{6})$")
    return regex.matches(hex)
  }

  fun formatColorHex(hex: String): String {
    if (!checkIsValidRegex(hex)) {
      throw IllegalArgumentException("Parameter must be a valid hex string.")
    }

    // If it's already a 7 character string return the color
    if (hex.length == 7) return hex

    // Doubles each digit after "#", so "#f0a" becomes "ff00aa".
    val formatted = hex
        .subSequence(1, hex.length)
        .map { char -> "$char$char" }
        .joinToString(separator = "")

    return "#$formatted"
  }
}
