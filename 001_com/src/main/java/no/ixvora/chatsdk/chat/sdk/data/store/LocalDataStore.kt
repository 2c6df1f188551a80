/*
 * Keeps chat session values (tokens, agent picture, user auth state, chat id and typing delay) as
 * properties. Each property reads and writes through preference delegates backed by one private
 * SharedPreferences file.
 */
package no.ixvora.chatsdk.chat.sdk.data.store

import android.content.Context
import android.content.SharedPreferences

import no.ixvora.chatsdk.chat.sdk.common.delegate.LongPreference
import no.ixvora.chatsdk.chat.sdk.common.delegate.StringPreference

/**
 * Data store class for encapsulate SharedPreference properties management
 */
class LocalDataStore(
    context: Context
) {
    /**
     * Every property uses this one file, so LocalDataStore instances created from any Context of
     * the app see the same stored values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences("no.ixvora.sdk", Context.MODE_PRIVATE)

    /**
     * Storage keys. Changing one leaves values already saved under the old key unreadable through
     * these properties.
     */
    private companion object {
        const val ID_TOKEN = "IdToken"

        const val AGENT_PIC = "AgentPic"

        const val AUTH_ID = "authId"

        const val USER_AUTH_STATE = "userAuth"

        const val CHAT_ID = "chatId"

        const val TYPING_DELAY = "typingDelay"
    }

    var kindlyToken by StringPreference(preferences, ID_TOKEN)

    var agentPic by StringPreference(preferences, AGENT_PIC)

    var jwtToken by StringPreference(preferences, AUTH_ID)

    var userAuthState by StringPreference(preferences, USER_AUTH_STATE)

    var chatId by StringPreference(preferences, CHAT_ID)

    /**
     * The only non-string value, stored through LongPreference under its own key.
     */
    var typingDelay by LongPreference(preferences, TYPING_DELAY)
}
