package no.ixvora.chatsdk.chat.sdk.data.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import no.ixvora.chatsdk.chat.presentation.chat.components.WebScreen

/**
 * Navigation destination that shows the "url" argument of the back stack entry in a web screen.
 */
@Composable
fun NavigationWebScreen(
    animatedContentScope: AnimatedContentScope,
    storeEntry: NavBackStackEntry,
) {
    // With no "url" argument the screen shows nothing.
    val url = storeEntry.arguments?.getString("url") ?: return
    WebScreen(url)
}
