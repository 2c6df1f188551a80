/*
 * Keeps the JWT in LocalDataStore current and uses it to authenticate the chat manager.
 * authenticateWithAuthToken calls getAuthToken. That returns the stored token, or calls
 * refreshAuthToken, which gets a new token from the configured callback and saves it. The auth
 * outcome is then written back to the store as an AuthState string.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import com.auth0.android.jwt.JWT
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.ixvora.chatsdk.chat.KindlySDKConfig
import no.ixvora.chatsdk.chat.sdk.data.core.AuthState
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import java.util.Date

class AuthGenerator(
    var chatManager: ChatManager,
    var dispatcher: CoroutineDispatcher,
    var localDataStore: LocalDataStore,
    var config: KindlySDKConfig
) :
    AuthGeneratorActor {
    override fun isAboutToExpire(): Boolean? {
        return isAboutToExpire(localDataStore.jwtToken)
    }

    /**
     * Returns true when the token has no expiry claim or expires within 30 seconds. For example, a
     * token expiring at 12:00:30 counts as expiring from 12:00:00. Returns null when the token
     * cannot be parsed.
     */
    override fun isAboutToExpire(token: String): Boolean? {
        return try {
            val jwt = JWT(token)
            val expiresAt = jwt.expiresAt ?: return true
            val bufferInMillis: Int = 30 * 1000
            val expiryDate = Date(expiresAt.time - bufferInMillis)
            Date().after(expiryDate)
        } catch (e: Exception) {
            null
        }
    }


    override suspend fun authenticateWithAuthToken(forceNew: Boolean?) {
        withContext(dispatcher){
            val token = getAuthToken(forceNew ?: false)
            // An empty token skips authentication here, and a null token (no callback configured)
            // skips it through the let below.
            if (token?.isEmpty() == true) return@withContext
            token?.let {
                val authResult = chatManager.authenticate(it)
                if (authResult.isSuccess()) {
                    storeAuthState(AuthState.AUTHENTICATED)
                } else {
                    storeAuthState(AuthState.AUTHENTICATION_FAILED)
                    // Once the token is cleared, a later non-forced getAuthToken returns the empty
                    // string unparsed and not flagged as expiring, so authentication is skipped
                    // until a forced refresh.
                    deleteAuthToken()
                }
            }

        }
    }

    override fun deleteAuthToken() {
        localDataStore.jwtToken = ""
    }

    /**
     * Returns null whenever no authTokenCallback is configured. A null expiry check, from an
     * unparseable token, is not true, so the stored token is returned unchanged.
     */
    override suspend fun getAuthToken(forceNew: Boolean): String? {
        if (config.authTokenCallback != null) {
            if (forceNew) {
                return refreshAuthToken()
            } else {
                val token = localDataStore.jwtToken
                val isAboutToExpire = isAboutToExpire(token)
                return if (isAboutToExpire == true){
                    refreshAuthToken()
                } else {
                    token
                }
            }
        }
        return null
    }

    override suspend fun refreshAuthToken(): String? {
        val callback  =
            this.config.authTokenCallback ?: return null
        // The callback gets the chat id and its result is awaited; the token is saved before it is
        // returned.
        val token = callback(localDataStore.chatId).await()
        this.saveAuthToken(token)
        return token

    }

    override fun saveAuthToken(token: String){
        this.localDataStore.jwtToken = token
    }

    fun storeAuthState(authState: AuthState) {
        localDataStore.userAuthState = authState.toString()
    }

}
