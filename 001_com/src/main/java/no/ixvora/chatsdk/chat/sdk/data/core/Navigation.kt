/*
 * Shows the chat SDK's screens: displayChat stores the caller's context and starts
 * ChatSDKActivity, and setup builds the NavHost, starting on the conversation route, and keeps its
 * controller for later calls. displayWebView reuses that stored controller, so setup must run
 * first, or reading the lateinit field throws UninitializedPropertyAccessException. The
 * conversation screen passes an image URL to the details screen by writing it into the back stack
 * entry's argument bundle, under the key the details route reads.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import no.ixvora.chatsdk.chat.presentation.ChatSDKActivity
import no.ixvora.chatsdk.chat.presentation.chat.components.ConversationScreen
import no.ixvora.chatsdk.chat.presentation.downloadscreen.DownloadScreen
import no.ixvora.chatsdk.chat.presentation.imagedetails.ImageDetailsScreen
import no.ixvora.chatsdk.chat.presentation.language.LanguageScreen
import no.ixvora.chatsdk.chat.presentation.navigation.NavigationItem
import no.ixvora.chatsdk.chat.presentation.settings.ScreenType
import no.ixvora.chatsdk.chat.presentation.settings.SettingsScreen

@SuppressLint("StaticFieldLeak")
object Navigation {
    /**
     * Holds the last Context given to displayChat and stays set until it is reassigned.
     */
    var context: Context? = null

    /**
     * Replaced with the current controller each time setup is composed.
     */
    private lateinit var navController: NavHostController

    fun displayChat(context: Context) {
        this.context = context
        Intent(context, ChatSDKActivity::class.java).also {
            context.startActivity(it)
        }
    }

    fun displayWebView(urlStr: String) {
        // launchSingleTop stops a second copy of this route stacking on top of an existing one.
        // popUpTo Conversation, non-inclusive, removes every entry above the conversation, so Back
        // from the web view lands there.
        navController.navigate(NavigationItem.WebViewScreen.route.name) {
            launchSingleTop = true
            restoreState = true
            popUpTo(NavigationItem.Conversation.route.name) {
                inclusive = false
            }
            navController.currentBackStackEntry?.arguments?.putString(
                "url",
                urlStr
            )
        }
    }

    @Composable
    fun setup(navController: NavHostController) {
        this.navController = navController
        NavHost(navController, startDestination = NavigationItem.Conversation.route.name, builder = {
            composable(NavigationItem.ImageDetails.route.name) { navBackStackEntry ->
                navBackStackEntry.arguments?.getString("imageUrl")?.let {
                    ImageDetailsScreen(url = it)
                }
            }
            composable(NavigationItem.SettingsScreen.route.name) {
                SettingsScreen(onNavigate = { screenType ->
                    when (screenType) {
                        is ScreenType.Language -> {
                            navController.navigate(NavigationItem.LanguageScreen.route.name)
                        }

                        is ScreenType.DownloadLog -> {
                            navController.navigate(NavigationItem.DownloadScreen.route.name)
                        }
                    }
                })
            }
            composable(NavigationItem.DownloadScreen.route.name) {
                DownloadScreen(navController, NavigationItem.SettingsScreen.route.name)
            }
            composable(NavigationItem.LanguageScreen.route.name) {
                LanguageScreen(onNavigate = {
                    navController.popBackStack(
                        NavigationItem.Conversation.route.name,
                        false,
                        false
                    )
                })
            }
            composable(NavigationItem.Conversation.route.name) {
                val view = LocalView.current
                val focusManager = LocalFocusManager.current

                // Clears focus once the soft keyboard has been hidden
                DisposableEffect(view) {
                    // Remembers the previous reading, so focus is cleared only on a
                    // visible-to-hidden change, not on every layout pass while the keyboard stays
                    // hidden.
                    var wasKeyboardVisible = false
                    val listener  = ViewTreeObserver.OnGlobalLayoutListener {
                        val insets = ViewCompat.getRootWindowInsets(view)
                        // Missing insets count as visible. For readings visible, null, hidden, the
                        // clear happens on the third pass.
                        val isKeyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true

                        if (!isKeyboardVisible && wasKeyboardVisible) {
                            focusManager.clearFocus(force = true)
                        }
                        wasKeyboardVisible = isKeyboardVisible
                    }

                    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

                    // Removes the listener when the view changes or this route leaves composition,
                    // so no listener outlives the screen.
                    onDispose {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
                ConversationScreen(onNavigateToDetailsImage = { url ->
                    navController.navigate(
                        NavigationItem.ImageDetails.route.name
                    )
                    navController.currentBackStackEntry?.arguments?.putString(
                        "imageUrl",
                        url
                    )
                })
            }
            composable(NavigationItem.WebViewScreen.route.name) {
                NavigationWebScreen(this, it)
            }
        })
    }
}
