/*
 * Fixed logging categories held as companion instances. toString returns the raw value that Logger
 * uses as the tag. This is not a data class, so equality compares references.
 */
package no.ixvora.chatsdk.chat.core

class LoggerEnum(val value: String) {
    companion object {
        val all: LoggerEnum = LoggerEnum("ALL")
        val viewCycle: LoggerEnum = LoggerEnum("VIEW_CYCLE")
        val networking: LoggerEnum = LoggerEnum("NETWORKING")
        val statistics: LoggerEnum = LoggerEnum("STATISTICS")
        val system: LoggerEnum = LoggerEnum("SYSTEM")
        val misc: LoggerEnum = LoggerEnum("MISC")
    }

    override fun toString(): String {
        return this.value
    }
}
