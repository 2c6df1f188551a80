/*
 * Lists the states a connection can be in, including NONE and FAILED.
 */
package no.ixvora.chatsdk.chat.sdk.domain

enum class KindlyConnectionState {
    NONE,
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED,
}
