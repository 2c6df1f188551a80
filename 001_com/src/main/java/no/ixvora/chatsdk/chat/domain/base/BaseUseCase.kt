/*
 * Runs a suspending block on the given dispatcher and turns its outcome into a Result instead of a
 * thrown Exception; one helper interprets a Retrofit Response, the other wraps a plain value.
 */
package no.ixvora.chatsdk.chat.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

open class BaseUseCase(private val dispatcher: CoroutineDispatcher) {

    /**
     * Example: a 404 whose error body is "not found" gives ServerError("not found"), while a 2xx
     * with a null body gives Failure(IllegalStateException).
     */
    suspend fun <T : Any> wrapResponseResult(block: suspend () -> Response<T>): Result<T> {
        return withContext(dispatcher) {
            try {
                val data = block()
                if (data.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    data.body()?.let { Result.Success(it) }
                        ?: Result.Failure(IllegalStateException("Response body is null"))
                } else {
                    Result.ServerError(data.errorBody()?.string() ?: "Unknown error")
                }
            } catch (e: Exception) {
                Result.Failure(e)
            }
        }
    }

    suspend fun <T : Any> wrapResult(block: suspend () -> T): Result<T> {
        return withContext(dispatcher) {
            try {
                Result.Success(block())
            } catch (e: Exception) {
                // Unlike wrapResponseResult, this helper prints the stack trace before returning
                // Failure.
                e.printStackTrace()
                Result.Failure(e)
            }
        }
    }

}
