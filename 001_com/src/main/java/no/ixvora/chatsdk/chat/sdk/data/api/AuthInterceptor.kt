/*
 * Adds JSON Accept and Content-Type headers to each outgoing request. When the stored token is
 * close to expiry for a connected session whose saved state is AUTHENTICATED, it starts a forced
 * re-authentication in the background. The request proceeds at once without waiting for that
 * refresh.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.KoinAccessor
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.sdk.data.core.AuthState
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.domain.KindlyConnectionState
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    val localDataStore: LocalDataStore,
    val authGenerator: AuthGenerator
) : Interceptor {

    /**
     * This scope belongs to the interceptor, not to any request. Consecutive requests seen while
     * the state is still AUTHENTICATED can each launch their own refresh.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Default)


    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain) {
            val newRequest = request().newBuilder()
            newRequest.addHeader("Accept", "application/json")
            newRequest.addHeader("Content-Type", "application/json")

            // The session is resolved from the isolated Koin context on every request, so its
            // current connection state is read each time.
            val session = KoinAccessor.getKoin(MyIsolatedKoinContext).get<Session>()
            val jwtToken = localDataStore.jwtToken
            // Re-authenticate in the background when a connected session's token is close to expiry
            if (!jwtToken.isNullOrBlank() &&
                session.connectionState.value == KindlyConnectionState.CONNECTED &&
                authGenerator.isAboutToExpire(jwtToken) == true &&
                localDataStore.userAuthState == AuthState.AUTHENTICATED.toString()
            ) {
                coroutineScope.launch {
                    try {
                        authGenerator.authenticateWithAuthToken(true)
                    } catch (e: Exception) {
                        // A failed background refresh is ignored; a later request may start another.
                    }
                }
            }
            proceed(newRequest.build())
        }
}
