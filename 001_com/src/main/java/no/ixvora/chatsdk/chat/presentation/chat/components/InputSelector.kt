/*
 * Declares an enum whose only constant here is NONE.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

enum class InputSelector {
    NONE,
}
