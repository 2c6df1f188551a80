/*
 * Holds process-wide mutable state in a companion object: the chat activity, an interaction
 * callback, the Koin container and pending greeting parameters; koin must be assigned before any
 * read.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

import no.ixvora.chatsdk.chat.common.KindlySDKInteraction
import no.ixvora.chatsdk.chat.presentation.ChatSDKActivity
import org.koin.core.Koin

class LifecycleVars {
    companion object {
        var mainActivity: ChatSDKActivity? = null
        var kindlyInterface: KindlySDKInteraction? = null
        lateinit var koin: Koin
        var triggerDialogueSlug: String? = null
        var includeGreetings: Boolean? = null
        var shouldGreet: Boolean? = null
        var context: Map<String, String>? = null

        /**
         * Whether a greeting dialogue trigger is currently set.
         */
        val hasGreetingParams: Boolean
            get() = triggerDialogueSlug != null

        fun clear() {
        }

        /**
         * Clears the greeting parameters if a greeting dialogue trigger is set.
         */
        fun resetGreetings() {
            // Only the slug gates the reset, so greeting flags set without a slug stay untouched.
            if (!hasGreetingParams) return

            triggerDialogueSlug = null
            includeGreetings = null
            shouldGreet = null
        }
    }
}
