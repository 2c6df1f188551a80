/*
 * Each public method builds one client in two steps: GraphQLHandler.makeHttpClient makes an
 * OkHttpClient from a mode and a token lambda over AppUserData, and that client is wrapped in
 * either Apollo or Retrofit. Both kinds of client use the same server base URL, and Apollo is
 * pointed at its api path under it.
 */
package com.telvanex.xplorao2o.network

import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.JsonService
import com.telvanex.xplorao2o.storage.AppUserData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Hilt-provided clients: the default Apollo client (user token), the open one (API key,
 * before sign-in), the reCAPTCHA one (user token once there is one), and the Retrofit services.
 * All carry the headers GraphQLHandler signs requests with.
 */
object RetrofitBuilder {

    /**
     * This is read on every build, so each client gets the base URL configured at the time it is
     * made.
     */
    private fun serverUrl(): String = AppConfig2.getInstance().BASE_URL

    /**
     * The Apollo endpoint is the base URL plus "/api/". JsonService's relative "api/" resolves to
     * the same URL against the Retrofit base URL plus "/".
     */
    private fun apollo(client: OkHttpClient): ApolloClient =
        ApolloClient.builder()
            .serverUrl(serverUrl() + "/api/")
            .okHttpClient(client)
            .build()

    private fun retrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(serverUrl() + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * A null access token is passed on as an empty string.
     */
    fun getApolloClient(appUserData: AppUserData): ApolloClient =
        apollo(GraphQLHandler.makeHttpClient(false) { appUserData.accesstoken ?: "" })

    fun getOpenApolloClient(): ApolloClient =
        apollo(GraphQLHandler.makeHttpClient(true) { "" })

    fun getRecaptchaApolloClient(appUserData: AppUserData): ApolloClient =
        apollo(userOrOpenClient(appUserData))

    fun getRetrofitClient(appUserData: AppUserData): JsonService =
        retrofit(GraphQLHandler.makeHttpClient(false) { appUserData.accesstoken ?: "" })
            .create(JsonService::class.java)

    fun getApiService(appUserData: AppUserData): ApiService =
        retrofit(userOrOpenClient(appUserData)).create(ApiService::class.java)

    /**
     * Here the mode is a check rather than a fixed flag. It is true while the stored token is null
     * or empty.
     */
    private fun userOrOpenClient(appUserData: AppUserData): OkHttpClient =
        GraphQLHandler.makeHttpClient({ appUserData.accesstoken.isNullOrEmpty() }) { appUserData.accesstoken ?: "" }
}
