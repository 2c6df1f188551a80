/*
 * Builds the OkHttp clients and Retrofit instances behind Api and SettingsApi. Both clients share
 * 30-second connect, read and write timeouts and basic request logging. One client adds
 * AuthInterceptor and the other does not, and either can back provideRetrofit.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import com.google.gson.GsonBuilder
import no.ixvora.chatsdk.chat.ChatServiceSettings
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private const val TIMEOUT = 30L

fun clientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)

fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

/**
 * AuthInterceptor runs as an application interceptor and logging as a network interceptor, so the
 * log shows each request after the auth interceptor has run.
 */
fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BASIC

    return clientBuilder()
        .addInterceptor(authInterceptor)
        .addNetworkInterceptor(interceptor)
        .build()
}

fun provideOkHttpClientWithoutInterceptor(): OkHttpClient {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BASIC

    return clientBuilder().addNetworkInterceptor(interceptor).build()
}

/**
 * Retrofit rejects a base URL whose path does not end in "/", and relative paths such as "connect"
 * resolve against it.
 */
fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
    .baseUrl(ChatServiceSettings.apiUrl)
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    .build()

fun provideSettingsApi(retrofit: Retrofit): SettingsApi = retrofit.create(SettingsApi::class.java)
