/*
 * Base class for KoinComponents that should resolve from the SDK's own container, which must
 * already be set up.
 */
package no.ixvora.chatsdk.chat.core

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

abstract class IsolatedKoinComponent : KoinComponent {
    override fun getKoin(): Koin = MyIsolatedKoinContext.koin
}
