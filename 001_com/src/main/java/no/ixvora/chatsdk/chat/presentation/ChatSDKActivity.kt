/*
 * Hosts the chat screen: it records itself in LifecycleVars, renders MainScreen in KindlyTheme,
 * and chains a crash handler onto the existing one.
 */
package no.ixvora.chatsdk.chat.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import no.ixvora.chatsdk.chat.presentation.mainscreen.MainScreen
import no.ixvora.chatsdk.chat.presentation.theme.KindlyTheme
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars

class ChatSDKActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleVars.mainActivity = this

        super.onCreate(savedInstanceState)

        setContent {
            KindlyTheme {
                MainScreen()
            }
        }

        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Finishes this activity, then passes the crash to the prior handler when one was
        // installed.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            finish()
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
