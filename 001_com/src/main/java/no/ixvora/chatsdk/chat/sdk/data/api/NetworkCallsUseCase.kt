/*
 * Runs a suspending block on the injected dispatcher and turns its outcome into a Result. Any
 * thrown Exception is printed and returned as a failure instead of propagating.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

open  class NetworkCallsUseCase (private val dispatcher: CoroutineDispatcher) {

    suspend fun <T> wrapResult(block: suspend () -> T): Result<T> {
        return withContext(dispatcher) {
            try {
                Result.success(block())
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
    }



}
