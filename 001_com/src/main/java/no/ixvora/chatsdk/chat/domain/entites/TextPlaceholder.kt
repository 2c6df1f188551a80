/*
 * Holds one nullable text for each of the codes en, nb, nn and sv.
 */
package no.ixvora.chatsdk.chat.domain.entites

data class TextPlaceholder(
    val en: String?,
    val nb: String?,
    val nn: String?,
    val sv: String?
)
