/*
 * Stores the bot key, language and auth token callback set once through setup, and answers Koin
 * lookups with the Koin instance it was built with.
 */
package no.ixvora.chatsdk.chat

import kotlinx.coroutines.Deferred

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class KindlySDKConfig(private val koin: Koin) : KoinComponent {

    private val environment: ServerEnvironment = ServerEnvironment.PRODUCTION

    /**
     * Reading botKey before setup runs throws, since it is lateinit.
     */
    internal lateinit var botKey: String
    internal val pusherKey: String = "PUSHER_APP_KEY"
    internal val cluster: String = "eu"
    internal var languageCode: String = "en"
    internal var authTokenCallback: ((String) -> Deferred<String>)? = null

    /**
     * A null languageCode keeps the current value ("en" by default), while authTokenCallback is
     * always replaced, so passing null clears an earlier callback.
     */
    internal fun setup(botKey: String, languageCode: String? = null, authTokenCallback: ((String) -> Deferred<String>)? = null) {
        this.botKey = botKey
        languageCode?.let {
            this.languageCode = it
        }
        this.authTokenCallback = authTokenCallback
    }

    override fun getKoin(): Koin {

        return koin
    }

}
