/*
 * Generic result wrapper: Success carries data, Failure an exception, and Loading and Clear mark
 * states without a payload.
 */
package com.telvanex.xplorao2o.network.apolllo

sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Failure(val exception: Exception) : ApiResponse<Nothing>()
    data class Loading(val nothing: Void? = null) : ApiResponse<Nothing>()
    data class Clear(val nothing: Void? = null) : ApiResponse<Nothing>()
}
