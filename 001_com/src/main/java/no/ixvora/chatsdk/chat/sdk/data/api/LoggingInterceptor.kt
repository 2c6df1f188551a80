/*
 * Delegates to OkHttp's HttpLoggingInterceptor, logging request and response lines at BASIC level
 * when isDebug is true, and nothing otherwise.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor(isDebug : Boolean) : Interceptor {
    private val interceptor = HttpLoggingInterceptor()
        .setLevel(if (isDebug) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE)

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
