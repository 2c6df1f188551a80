/*
 * Holds the translated interface strings for one language code in a single shared map keyed by
 * ItemLanguage. initLanguageResource fills that map from LanguagesData, and getLanguage reads from
 * it. Before the first initLanguageResource call the map is empty, so every lookup returns null.
 */
package no.ixvora.chatsdk.chat.presentation.configurations

import no.ixvora.chatsdk.chat.domain.entites.LanguagesData

object LanguageConfigs {
    /**
     * Replaced as a whole on each initLanguageResource call rather than edited entry by entry.
     */
    internal var languageMap: Map<ItemLanguage, String?> = mapOf()

    /**
     * Returns null both before initialization and when the chosen language had no translation for
     * this item; callers cannot tell these cases apart.
     */
    fun getLanguage(item:ItemLanguage): String?{
        return languageMap[item]
    }

    /**
     * For each text slot, takes the string stored under the given language code in that slot's own
     * map inside languages.
     */
    fun initLanguageResource(code: String?, languages: LanguagesData?){
        // Each lookup yields null for its slot if languages is null, the slot's map is null, or
        // the map has no entry for this code.
        val placeholder = languages?.placeholder?.get(code)
        val changeLanguageButton = languages?.changeLanguageButton?.get(code)
        val startOverButton = languages?.startOverButton?.get(code)
        val downloadButton = languages?.downloadButton?.get(code)
        val downloadFormatText = languages?.downloadFormatText?.get(code)
        val deleteButton = languages?.deleteButton?.get(code)
        val deleteText = languages?.deleteText?.get(code)
        val chatDeletedHeader = languages?.chatDeletedHeader?.get(code)
        val chatDeletedText = languages?.chatDeletedText?.get(code)
        val changeLanguageText = languages?.changeLanguageText?.get(code)
        val cancelChatText = languages?.cancelChatText?.get(code)
        val cancelChatButton = languages?.cancelChatButton?.get(code)
        val confirmActionButton = languages?.confirmActionButton?.get(code)
        val chatSettings = languages?.chatSettings?.get(code)

        // All fourteen keys are written even when their values are null, so strings from a
        // previously chosen language are dropped when switching to one that lacks them.
        languageMap =
            mapOf(
                ItemLanguage.Placeholder to placeholder,
                ItemLanguage.ChangeLanguageButton to changeLanguageButton,
                ItemLanguage.StartOverButton to startOverButton,
                ItemLanguage.DownloadButton to downloadButton,
                ItemLanguage.DownloadFormatText to downloadFormatText,
                ItemLanguage.DeleteButton to deleteButton,
                ItemLanguage.DeleteText to deleteText,
                ItemLanguage.ChatDeletedHeader to chatDeletedHeader,
                ItemLanguage.ChatDeletedText to chatDeletedText,
                ItemLanguage.ChangeLanguageText to changeLanguageText,
                ItemLanguage.CancelChatText to cancelChatText,
                ItemLanguage.CancelChatButton to cancelChatButton,
                ItemLanguage.ConfirmActionButton to confirmActionButton,
                ItemLanguage.ChatSettings to chatSettings,
            )
    }
}
