/*
 * Scratch routines that exercise the SDK's asynchronous APIs. The routines are kept in a companion
 * object, and its dependencies are resolved from an isolated Koin context. The callback-style
 * routine issues a settings fetch in two forms: a coroutine Deferred and a chained Promise. The
 * promise routine creates a delayed Promise and blocks until it settles. The public entry point
 * only logs whether the host application is debuggable.
 */
package no.ixvora.chatsdk.chat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import no.ixvora.chatsdk.chat.core.Logger
import no.ixvora.chatsdk.chat.core.LoggerEnum
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.core.Utils
import no.ixvora.chatsdk.chat.sdk.data.api.NetworkCalls
import no.ixvora.chatsdk.chat.sdk.data.core.Promise
import no.ixvora.chatsdk.chat.sdk.data.core.Session

class Playground {
    companion object {
        private val tag = LoggerEnum("Playground")

        /**
         * Resolved once, when the companion object is first initialized, so Koin must already hold
         * these definitions.
         */
        private val session: Session = KoinAccessor.getKoin(MyIsolatedKoinContext).get<Session>()

        private val networkCalls: NetworkCalls = KoinAccessor.getKoin(MyIsolatedKoinContext).get<NetworkCalls>()

        /**
         * Returns the Promise immediately, and a background coroutine fulfills it about 5000 ms
         * later.
         */
        private fun promiseFunc() = Promise<String>().also {
            GlobalScope.async {
                delay(5000)
                it.fulfill("Promise res")
            }
        }

        private fun testAPI() {
            val deferred = networkCalls.fetchSettingsDeferred("YOUR_BOT_ID")
            // A null throwable means the Deferred completed normally, so getCompleted cannot throw
            // here.
            deferred.invokeOnCompletion { throwable ->
                if (throwable == null) {
                    val result = deferred.getCompleted()
                    // Only the success value is logged.
                    result.onSuccess {
                        Logger.log(tag, "Settings: $it")
                    }
                } else {
                    Logger.log(tag, "Error: $throwable")
                }
            }

            // Issues the same request a second time, through the Promise-based API.
            networkCalls.fetchSettings("YOUR_BOT_ID")
                .then {
                    Logger.log(tag, "Settings promise: $it")
                }
                .catch {
                    Logger.log(tag, "Settings promise error: $it")
                }
                .always {
                    Logger.log(tag, "Settings promise always")
                }
        }

        private fun testPromise() {
            val promise = promiseFunc()
            Logger.log(tag, "Promise created")
            try {
                // Blocks the calling thread for roughly five seconds until the promise settles,
                // and any throwable from awaiting is caught below.
                runBlocking {
                    promise.await()
                    Logger.log(tag, "Promise awaited 1")
                }
                Logger.log(tag, "Promise awaited 2")
            } catch (e: Throwable) {
                Logger.log(tag, "Promise error: $e")
            }

            Logger.log(tag, "Promise then 1")
            Logger.log(tag, "Promise then 2")
        }

        fun play() {
            val isDebug = Utils.isAppDebuggable(session.application)
            Logger.log(tag, "App is in debug mode: $isDebug")
        }
    }
}
