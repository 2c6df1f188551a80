/*
 * Lists two formats, with lowercase constant names, so their names read html and json.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

enum class Format {
    html,
    json
}
