/*
 * Broadcasts settings events to collectors through a shared flow resolved against an isolated Koin
 * context.
 */
package no.ixvora.chatsdk.chat.domain.cache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class SettingsEventsFlow : KoinComponent {
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }
    /**
     * Created with no replay or buffer, so emit waits until every current collector takes the
     * event, and events emitted with no collectors are lost.
     */
    internal val events = MutableSharedFlow<SettingsEvents>()

    suspend fun emit(event: SettingsEvents) {
        events.emit(event)
    }

    fun events(): SharedFlow<SettingsEvents> = events.asSharedFlow()
}
