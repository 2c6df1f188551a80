/*
 * Result wrapper for Apollo calls that keeps a thrown ApolloException (Failure) apart from GraphQL
 * errors returned in a response (Errors); Clear marks an emptied state.
 */
package com.telvanex.xplorao2o.network.apolllo

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException

sealed class ApolloApiResponse<out T> {
    data class Success<out T>(val data: T) : ApolloApiResponse<T>()
    data class Failure(val exception: ApolloException) : ApolloApiResponse<Nothing>()
    data class Errors(val error: List<Error>?) : ApolloApiResponse<Nothing>()
    data class Clear(val nothing: Void? = null) : ApolloApiResponse<Nothing>()
}
