/*
 * Sends messages to android.util.Log, using the category string as the log tag and choosing the
 * Log method by level. Every overload ends up in the String-category version. When a level is
 * omitted it is DEBUG, and when a category is omitted it is MISC.
 */
package no.ixvora.chatsdk.chat.core

import android.util.Log

object Logger {
    private val loggers: MutableMap<LoggerEnum, org.slf4j.Logger> = mutableMapOf()
    fun log(message: String) {
        log(LogLevelEnum.DEBUG, LoggerEnum.misc, message)
    }

    fun log(level: LogLevelEnum, category: String, message: String) {
        when (level) {
            LogLevelEnum.VERBOSE -> Log.v(category, message)
            LogLevelEnum.DEBUG -> Log.d(category, message)
            LogLevelEnum.INFO -> Log.i(category, message)
            LogLevelEnum.WARNING -> Log.w(category, message)
            LogLevelEnum.ERROR -> Log.e(category, message)
        }
    }

    fun log(level: LogLevelEnum, category: LoggerEnum, message: String) {
        // The category's toString, which returns its value such as "NETWORKING", becomes the
        // Android log tag.
        return this.log(level, category.toString(), message)
    }

    fun log(category: LoggerEnum, message: String) {
        return this.log(LogLevelEnum.DEBUG, category, message)
    }
}
