/*
 * Enumerates the destinations that the chat screens can navigate between.
 */
package no.ixvora.chatsdk.chat.presentation.navigation

enum class NameScreen { MainScreen, Settings, ImageDetails, Download, Language, WebView }
