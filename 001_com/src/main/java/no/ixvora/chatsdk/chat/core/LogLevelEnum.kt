/*
 * Severity levels that Logger maps one-to-one onto the android.util.Log priority methods.
 */
package no.ixvora.chatsdk.chat.core

enum class LogLevelEnum {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
