/*
 * Lists stages, each paired with a string value equal to its name, which fromValue maps back to a
 * stage.
 */
package no.ixvora.chatsdk.chat.sdk.domain

enum class Stage(
    val value: String,
) {
    NONE("NONE"),
    STARTED("STARTED"),
    SETTINGS_LOADED("SETTINGS_LOADED"),
    CONNECTED_TO_KINDLY("CONNECTED_TO_KINDLY"),
    CONNECTED_TO_PUSHER("CONNECTED_TO_PUSHER"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unmatched string such as "started" returns
         * NONE instead of throwing.
         */
        fun fromValue(value: String): Stage = entries.firstOrNull { it.value == value } ?: NONE
    }
}
