/*
 * Declares a one-method callback whose Koin lookups go through MyIsolatedKoinContext instead of
 * the global context.
 */
package no.ixvora.chatsdk.chat.common

import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface CallbackHandover: KoinComponent {
  fun callHandover()

  override fun getKoin(): Koin {
    return MyIsolatedKoinContext.getKoin()
  }
}
