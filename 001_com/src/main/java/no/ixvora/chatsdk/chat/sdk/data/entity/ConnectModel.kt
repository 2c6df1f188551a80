/*
 * Carries the context map sent when connecting.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars

data class ConnectModel(
    val context: Map<String, String>? = LifecycleVars.context,
)
