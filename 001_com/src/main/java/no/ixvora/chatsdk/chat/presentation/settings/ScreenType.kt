/*
 * Tells apart the two settings subscreens, download log and language, as singleton cases.
 */
package no.ixvora.chatsdk.chat.presentation.settings

sealed class ScreenType {

    object DownloadLog : ScreenType()

    object Language : ScreenType()
}
