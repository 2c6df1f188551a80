/*
 * Lists three authentication states: none, authenticated and failed.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

enum class AuthState {
    NONE,
    AUTHENTICATED,
    AUTHENTICATION_FAILED
}
