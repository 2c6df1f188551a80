// Stand-in for the reCAPTCHA Enterprise client (not served): a client per site key hands out a fresh one-time token per action.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
        val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}

interface RecaptchaClient {
    suspend fun execute(recaptchaAction: RecaptchaAction): Result<String>
}

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> {
        if (siteKey.isEmpty()) {
            return Result.failure(IllegalArgumentException("no site key"))
        }
        return Result.success(object : RecaptchaClient {
            override suspend fun execute(recaptchaAction: RecaptchaAction): Result<String> =
                Result.success(siteKey + ":" + recaptchaAction.action + ":" + UUID.randomUUID())
        })
    }
}
