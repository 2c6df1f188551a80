/*
 * Defines the Retrofit request that loads chat settings as a SettingsResponse.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import no.ixvora.chatsdk.chat.sdk.data.entity.settings.SettingsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface SettingsApi {

    @GET
    suspend fun getSettings(
        @Url url: String,
        @Header("kindly-bot-key") botKey: String,
        @Header("kindly-chat-uuid") uuid: String,
        @Header("kindly-chat-client") chatClient: String = "android"
    ): SettingsResponse

}
