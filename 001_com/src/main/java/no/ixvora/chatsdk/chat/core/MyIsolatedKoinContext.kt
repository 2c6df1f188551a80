/*
 * Holds the container DI.setup builds; reading koin before setup throws
 * UninitializedPropertyAccessException.
 */
package no.ixvora.chatsdk.chat.core

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

object MyIsolatedKoinContext : KoinComponent {
    /**
     * From Java, the accessors are named isolatedKoin instead of getKoin and setKoin, which keeps
     * the getter from clashing with the getKoin override below.
     */
    @get:JvmName("isolatedKoin")
    @set:JvmName("isolatedKoin")
    lateinit var koin: Koin

    override fun getKoin(): Koin = koin
}
