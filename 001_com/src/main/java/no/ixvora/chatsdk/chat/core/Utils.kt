/*
 * Stateless helpers in a companion object for display size, debug-state checks and URL syntax
 * checks.
 */
package no.ixvora.chatsdk.chat.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.util.DisplayMetrics
import android.view.WindowManager
import java.net.URL

class Utils {
    companion object {
        @Suppress("DEPRECATION")
        fun getScreenSize(context: Context): Pair<Int, Int> {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val display = wm.defaultDisplay
            val metrics =  DisplayMetrics()
            display.getMetrics(metrics)
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            return Pair(width, height)
        }

        fun isAppDebuggable(context: Context): Boolean {
            // Bit test: for example, if the flags include FLAG_DEBUGGABLE, the AND is nonzero and
            // the result is true.
            return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        fun isAppInReleaseMode(context: Context): Boolean {
            return !isAppDebuggable(context)
        }

        fun isDebuggerConnected(): Boolean {
            // This is true both while a debugger is attached and while the process is still
            // waiting for one to attach.
            return Debug.isDebuggerConnected() || Debug.waitingForDebugger()
        }

        /**
         * This only checks whether java.net.URL accepts the string, so a protocol is required; a
         * bare host name without a scheme fails. No network access happens.
         */
        fun isValidURL(urlString: String): Boolean {
            var rv = true
            try {
                URL(urlString)
            } catch (e: Exception) {
                rv = false
            }
            return rv
        }

    }
}
