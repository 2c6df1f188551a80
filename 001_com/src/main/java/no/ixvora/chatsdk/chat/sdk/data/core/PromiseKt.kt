/*
 * Suspends on the receiver's await and returns its result to coroutine callers.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

internal suspend fun <T> Promise<T>.awaitPromise(): T =
    await()
