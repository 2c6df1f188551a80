package no.ixvora.chatsdk.chat.core

import org.koin.core.Koin

object MyIsolatedKoinContext {
    /**
     * Assigned only by DI.setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var koin: Koin
}
