package com.telvanex.xplorao2o.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue strings mirror the server enum and are matched exactly by safeValueOf.
 */
enum class CoinHistoryType(override val rawValue: String) : EnumValue {
    CAMPAIGN_REWARD("CAMPAIGN_REWARD"),
    COIN_ADDED_BY_ADMIN("COIN_ADDED_BY_ADMIN"),
    COIN_DELETED_BY_ADMIN("COIN_DELETED_BY_ADMIN"),
    COIN_RECV("COIN_RECV"),
    COIN_SEND("COIN_SEND"),
    CONV_STEP_TO_COIN("CONV_STEP_TO_COIN"),
    EXEC_CAMPAIGN("EXEC_CAMPAIGN"),
    ORDER_PRODUCT("ORDER_PRODUCT"),
    USED_VOUCHER_REDEEM("USED_VOUCHER_REDEEM"),
    USE_COIN_IN_CAMPAIGN("USE_COIN_IN_CAMPAIGN"),
    /**
     * Fallback enum value in case schema returns a new one that you didn't migrate to yet.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Unknown history types map to UNKNOWN__, so new server entries do not break parsing.
         */
        fun safeValueOf(rawValue: String): CoinHistoryType =
            values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
