// Stand-in for the reCAPTCHA Enterprise client (a captcha service that can't be had): every client answers each action with a fresh one-off token.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    /** Fails only for an empty site key, as a client can't be made without one. */
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        if (siteKey.isEmpty()) Result.failure(IllegalArgumentException("site key is empty"))
        else Result.success(LocalRecaptchaClient(siteKey))
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}

private class LocalRecaptchaClient(private val siteKey: String) : RecaptchaClient {
    override suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> =
        Result.success(siteKey + "." + action.action + "." + UUID.randomUUID())
}
