/*
 * Holds a chatbot key plus a language code and SDK configs, both replaceable after construction,
 * and resolves Koin dependencies from an isolated context.
 */
package no.ixvora.chatsdk.chat.domain.cache

import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.entites.Configs
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class CacheSettings(val chatBotKey : String, langCode : String) : KoinComponent {
    internal var configs: Configs? = null
    internal var langCode: String = langCode

    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }

    /**
     * Stays null until initSettings runs; each later call replaces it.
     */
    val settings get() = configs

    val languageCode get() = langCode

    fun initLanguage(languageCode: String) {
        this.langCode = languageCode
    }

    fun initSettings(sdkConfigs: Configs) {
        configs = sdkConfigs
    }
}
