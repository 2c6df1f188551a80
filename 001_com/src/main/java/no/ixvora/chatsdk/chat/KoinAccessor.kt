package no.ixvora.chatsdk.chat

import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Hands the SDK's isolated Koin container (set in DI.setup) to callers outside Koin components.
 */
object KoinAccessor {
    fun koin(context: MyIsolatedKoinContext): Koin = context.koin

    fun getKoin(context: MyIsolatedKoinContext): Koin = context.koin
}

fun MyIsolatedKoinContext.isolatedKoin(): Koin = koin

@OptIn(KoinInternalApi::class)
fun MyIsolatedKoinContext.currentScope(): Scope = koin.scopeRegistry.rootScope
