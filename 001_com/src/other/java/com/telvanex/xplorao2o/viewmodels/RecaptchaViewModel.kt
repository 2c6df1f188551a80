package com.telvanex.xplorao2o.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.queries.sign.VerifyCaptchaMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.AppType
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the reCAPTCHA token of the change-phone pages fresh: after a successful check the timer
 * renews the token in AppUserData every 10 minutes until the pages cancel it.
 */
@HiltViewModel
class RecaptchaViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val appUserData: AppUserData,
    @OpenApi private val apolloClient: ApolloClient
) : ViewModel() {
    val Log: AppLog = AppLog.getInstance()
    val TAG = "RecaptchaViewModel"

    internal var handle: RecaptchaClient? = null
    private var timerJob: Job? = null

    /** Starts the renewal timer again from now. */
    fun resetTimer(mainActivity: MainActivity) {
        cancelTimer()
        if (mainActivity.isFinishing) return
        timerJob = viewModelScope.launch {
            while (true) {
                delay(600000L)
                if (isActive && !mainActivity.isFinishing) {
                    renewToken(mainActivity)
                }
            }
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    private suspend fun renewToken(mainActivity: MainActivity) {
        val client = handle ?: Recaptcha.getClient(mainActivity.application, "YOUR_RECAPTCHA_SITE_KEY")
            .onFailure { Log.e(TAG, "initializeRecaptcha onFailure ${it.message}") }
            .getOrNull()?.also { handle = it } ?: return
        client.execute(RecaptchaAction.custom("OTHER")).onSuccess { token ->
            if (token.isNotEmpty()) verifyCaptcha(token)
        }.onFailure { exception ->
            Log.e(TAG, "Google captchaToken again onFailure ${exception.message}")
        }
    }

    private suspend fun verifyCaptcha(captchaToken: String) {
        try {
            val response = apolloClient.mutate(
                VerifyCaptchaMutation(captchaToken, "Android", Input.optional(AppType.TELVANEX))
            ).await()
            if (response.hasErrors()) {
                Log.e(TAG, "VerifyCaptchaAgain.response ERROR ${response.errors}")
            } else {
                appUserData.recaptchaToken = response.data?.verifyCaptcha?.token
            }
        } catch (e: Exception) {
            LogHelper.logErrorConcat("VerifyCaptchaAgain.Exception ", e.message, Log, TAG)
        }
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }
}
