/*
 * Bundles the settings, style and text parts of one response into a single object; all three are
 * non-nullable.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

data class SettingsResponse(
    val settings: SettingsDataSDK,
    val style: StyleDataSDK,
    val text: TextResourcesSDK
)
