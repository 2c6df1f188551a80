/*
 * Models an operation outcome as Success carrying data, ServerError carrying the server's error
 * text, or Failure carrying an exception, with helpers that branch on the variant.
 */
package no.ixvora.chatsdk.chat.domain.base

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class ServerError(val error: String) : Result<Nothing>()
    data class Failure(val exception: Exception) : Result<Nothing>()


    /**
     * ServerError matches neither branch here, so neither callback runs; use the three-callback
     * fold to handle it.
     */
    fun fold(onSuccess: (T) -> Unit, onFailure: (Exception) -> Unit) {
        if (this is Success<T>) {
            onSuccess(data)
        } else if (this is Failure) {
            onFailure(exception)
        }
    }

    fun fold(
        onSuccess: (T) -> Unit,
        onFailure: (Exception) -> Unit,
        onServerError: (String) -> Unit
    ) {
        if (this is Success<T>) {
            onSuccess(data)
        } else if (this is Failure) {
            onFailure(exception)
        } else if (this is ServerError) {
            onServerError(error)
        }
    }

    /**
     * ServerError is neither a failure nor a success by these checks, so both return false for it.
     */
    fun isFailure() = this is Failure

    fun isSuccess() = this is Success<T>


    fun onFailure(onFailure: (Exception) -> Unit) {
        if (this is Failure) {
            onFailure(exception)
        }
    }

    fun onSuccess(onSuccess: (T) -> Unit) {
        if (this is Success<T>) {
            onSuccess(data)
        }
    }

}
