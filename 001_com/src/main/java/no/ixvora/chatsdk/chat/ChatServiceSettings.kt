package no.ixvora.chatsdk.chat

/**
 * Where the chat service is, read when the SDK builds its clients: system property "chatsdk.server.url", else
 * 127.0.0.1 at port "chatsdk.server.port"; its realtime channel at "chatsdk.pusher.host" and "chatsdk.pusher.port"
 * ("chatsdk.pusher.tls" true for wss).
 */
object ChatServiceSettings {
    const val KEY_SERVER_URL = "chatsdk.server.url"
    const val KEY_SERVER_PORT = "chatsdk.server.port"
    const val KEY_PUSHER_HOST = "chatsdk.pusher.host"
    const val KEY_PUSHER_PORT = "chatsdk.pusher.port"
    const val KEY_PUSHER_TLS = "chatsdk.pusher.tls"

    val serverUrl: String
        get() = System.getProperty(KEY_SERVER_URL)
            ?: ("http://127.0.0.1:" + System.getProperty(KEY_SERVER_PORT, "8790"))

    /** Base of the chat bubble API, with the trailing slash Retrofit needs. */
    val apiUrl: String get() = "$serverUrl/chatbubble/v2/"

    val settingsUrl: String get() = "$serverUrl/settings/"

    val pusherHost: String get() = System.getProperty(KEY_PUSHER_HOST, "127.0.0.1")
    val pusherPort: Int get() = System.getProperty(KEY_PUSHER_PORT, "8791").toInt()
    val pusherTls: Boolean get() = System.getProperty(KEY_PUSHER_TLS, "false").toBoolean()
}
