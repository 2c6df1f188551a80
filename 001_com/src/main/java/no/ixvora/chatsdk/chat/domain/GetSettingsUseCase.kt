/*
 * Holds ChatManager, CacheSettings and a dispatcher for settings work but adds no methods, so its
 * only behaviour comes from BaseUseCase and its Koin override.
 */
package no.ixvora.chatsdk.chat.domain

import kotlinx.coroutines.CoroutineDispatcher
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.base.BaseUseCase
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class GetSettingsUseCase(private val chatManager: ChatManager,private val cacheSettings: CacheSettings,private val dispatcher: CoroutineDispatcher) : BaseUseCase(dispatcher), KoinComponent {

    /**
     * Koin lookups resolve in MyIsolatedKoinContext instead of the global context.
     */
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }
}
