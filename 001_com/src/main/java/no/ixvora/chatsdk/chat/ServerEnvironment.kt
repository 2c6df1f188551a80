/*
 * Lists the two server targets and maps each to a readable label.
 */
package no.ixvora.chatsdk.chat

enum class ServerEnvironment {
    DEV,
    PRODUCTION;

    fun getFormattedDescription(): String = when(this) {
        DEV -> "Development"
        PRODUCTION -> "Production"
    }
}
