/*
 * Lists the chat emoticon codes of the GraphQL schema as Kotlin constants for Apollo's EnumValue,
 * each rawValue identical to its name, plus UNKNOWN__ as the catch-all.
 */
package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

enum class ChatEmoticonType(override val rawValue: String) : EnumValue {
    M1001("M1001"),
    M1002("M1002"),
    M1003("M1003"),
    M1004("M1004"),
    M1005("M1005"),
    M1006("M1006"),
    M1007("M1007"),
    M1008("M1008"),
    M1009("M1009"),
    M1010("M1010"),
    M1011("M1011"),
    M1012("M1012"),
    M1013("M1013"),
    M1014("M1014"),
    M1015("M1015"),
    M1016("M1016"),
    M1017("M1017"),
    M1018("M1018"),
    M1019("M1019"),
    M1020("M1020"),
    M1021("M1021"),
    M1022("M1022"),
    M1023("M1023"),
    M1024("M1024"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Compares whole strings exactly, so "M1025" or "m1001" both return UNKNOWN__, and no
         * exception is thrown for unlisted codes.
         */
        fun safeValueOf(rawValue: String): ChatEmoticonType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
