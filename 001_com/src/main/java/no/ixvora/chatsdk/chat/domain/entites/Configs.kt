/*
 * Groups the general settings, style and language data that CacheSettings stores.
 */
package no.ixvora.chatsdk.chat.domain.entites

data class Configs(
    val settings: Settings,
    val styleConfigs: StyleConfigs,
    val languagesConfigs: LanguagesData,
)
