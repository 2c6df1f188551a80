/*
 * Apollo enum whose seven-character raw strings are all ones or all zeros.
 */
package com.telvanex.xplorao2o.ext

import com.apollographql.apollo.api.EnumValue

enum class WeekRepeat(override val rawValue: String) : EnumValue {
    All_DAY_ON("1111111"),
    All_DAY_OFF("0000000");
}
