package com.telvanex.xplorao2o.handler

/**
 * The app's server settings, read by the code as AppConfig2, ApiConfig and Constants. The server
 * is a setting: system property "telvanex.server.url", else 127.0.0.1 at port "telvanex.backend.port".
 */
class AppConfig2 {

    val BASE_URL: String get() = serverAddress()
    val API_KEY: String get() = System.getProperty(KEY_API_KEY, "telvanex-app")
    val API_SECRET: String get() = System.getProperty(KEY_API_SECRET, "telvanex-secret")

    val baseUrl: String get() = BASE_URL
    val serverUrl: String get() = BASE_URL
    val webBaseUrl: String get() = BASE_URL
    val campaignBaseUrl: String get() = BASE_URL

    companion object {
        const val KEY_SERVER_URL = "telvanex.server.url"
        const val KEY_BACKEND_PORT = "telvanex.backend.port"
        const val KEY_API_KEY = "telvanex.api.key"
        const val KEY_API_SECRET = "telvanex.api.secret"
        const val DEFAULT_PORT = "18480"

        private val mInstance = AppConfig2()

        fun getInstance(): AppConfig2 = mInstance

        fun serverAddress(): String =
            System.getProperty(KEY_SERVER_URL)
                ?: ("http://127.0.0.1:" + System.getProperty(KEY_BACKEND_PORT, DEFAULT_PORT))

        /** OTP resend wait in ms; remote config "otp_resend_timer_android" replaces it. */
        var otpResendTimer: Long = 60_000L
        val countDownMillis: Long get() = otpResendTimer
        val resendWaitTime: Long get() = otpResendTimer
        val resendWaitMillis: Long get() = otpResendTimer
        val codeResendDelayMillis: Long get() = otpResendTimer

        val FILE_LOAD_BASE_URL: String get() = serverAddress() + "/file"
        const val PROFILE_ID_KEY: String = ":ID"
        val IMAGE_URL_FORMAT: String get() = "$FILE_LOAD_BASE_URL?id=$PROFILE_ID_KEY&thumb=false&download=false"
        const val X_PLORA_APP_STEP_COUNT_KEY = "x_plora_app_step_count"
    }
}
