/*
 * Groups fourteen nullable String-to-String maps, one for each label or button text, into a single
 * data class value with generated equals and copy.
 */
package no.ixvora.chatsdk.chat.domain.entites

/**
 * Callers must handle both a null map and an absent key.
 */
data class LanguagesData(
    val placeholder: Map<String, String>?,
    val changeLanguageButton: Map<String, String>?,
    val startOverButton: Map<String, String>?,
    val downloadButton: Map<String, String>?,
    val downloadFormatText: Map<String, String>?,
    val deleteButton: Map<String, String>?,
    val deleteText: Map<String, String>?,
    val chatDeletedHeader: Map<String, String>?,
    val chatDeletedText: Map<String, String>?,
    val changeLanguageText: Map<String, String>?,
    val cancelChatText: Map<String, String>?,
    val cancelChatButton: Map<String, String>?,
    val confirmActionButton: Map<String, String>?,
    val chatSettings: Map<String, String>?
)
