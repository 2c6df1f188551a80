/*
 * Wraps each NameScreen value in a singleton object, so navigation code can name a destination
 * through one sealed type.
 */
package no.ixvora.chatsdk.chat.presentation.navigation

/**
 * Each of the six objects maps to a distinct NameScreen constant, so the mapping is one-to-one.
 */
sealed class NavigationItem(val route: NameScreen) {
    object Conversation : NavigationItem(NameScreen.MainScreen)

    object SettingsScreen : NavigationItem(NameScreen.Settings)

    object ImageDetails : NavigationItem(NameScreen.ImageDetails)

    object DownloadScreen : NavigationItem(NameScreen.Download)

    object LanguageScreen : NavigationItem(NameScreen.Language)

    object WebViewScreen : NavigationItem(NameScreen.WebView)
}
