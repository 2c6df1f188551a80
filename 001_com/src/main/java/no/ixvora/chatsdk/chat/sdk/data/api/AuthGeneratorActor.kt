/*
 * Declares the token operations AuthGenerator implements; getAuthToken forces a new token by
 * default, and null forceNew means false there.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

interface AuthGeneratorActor {
    suspend fun authenticateWithAuthToken(forceNew: Boolean? = null)
    fun deleteAuthToken()

    suspend fun getAuthToken(forceNew: Boolean = true): String?
    suspend fun refreshAuthToken(): String?
    fun saveAuthToken(token: String)

    fun isAboutToExpire(): Boolean?

    fun isAboutToExpire(token: String): Boolean?
}
