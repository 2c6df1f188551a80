/*
 * Runs the reCAPTCHA check for the password-reset pages and holds the values they enter. onInit
 * starts creating a RecaptchaClient. getRecaptchaToken executes an action with it and passes the
 * token to verifyCaptcha, which sends VerifyCaptchaMutation, stores the returned server token,
 * then calls onRecaptchaVerified or onRecaptchaError. reInitialized lets a token request made
 * before the client exists resume once creation finishes. startRecaptchaTimer repeats the
 * execute-and-verify cycle silently until stopRecaptchaTimer or onCleared cancels it.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.VerifyCaptchaMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.AppType
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shared by the forgot-password pages (ForgotPassword -> ResetVerify -> NewPassword): what the
 * user entered, where the code went, the server's verification token, and the reCAPTCHA check
 * that the code requests need.
 */
@HiltViewModel
class ForgotViewModel @Inject constructor(
    @OpenApi private val apolloClient: ApolloClient,
    private val appUserData: AppUserData,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * verifyCaptcha reads type, not codeSentTo, to choose between the email and phone fields.
     */
    var type = UserContactType.EMAIL
    var codeSentTo = UserContactType.EMAIL
    var emailAddress = ""
    var countryCode = ""
    var phoneNumber = ""
    var password = ""
    var recaptChaToken = ""
    var verificationToken = ""
    var remainingAttempts = 0
    var emailForVerify: String? = null

    /**
     * Set by the page. With the no-op defaults, results that arrive before a page sets them are
     * dropped.
     */
    var onRecaptchaVerified: () -> Unit = {}
    var onRecaptchaError: () -> Unit = {}

    /**
     * Null until Recaptcha.getClient succeeds. Both getRecaptchaToken and recaptchaTokenAgain
     * depend on it.
     */
    internal var handle: RecaptchaClient? = null
    /**
     * True once a token has been requested. It tells initializeRecaptcha to continue into
     * getRecaptchaToken, or to report an error, when creation ends.
     */
    internal var reInitialized = false
    /**
     * Holds the single renewal loop; startRecaptchaTimer cancels the old job before storing a new
     * one.
     */
    private var recaptchaJob: Job? = null

    val Log: AppLog = AppLog.getInstance()
    val TAG = "ForgotViewModel"

    private fun initializeRecaptcha(mainActivity: MainActivity) {
        viewModelScope.launch {
            Recaptcha.getClient(mainActivity.application, "YOUR_RECAPTCHA_SITE_KEY").onSuccess { client ->
                handle = client
                Log.v(TAG, "initializeRecaptcha onSuccess")
                // A client that arrives after a request re-enters getRecaptchaToken, which now
                // finds handle set and executes the action.
                if (reInitialized)
                    getRecaptchaToken(mainActivity)
            }.onFailure { exception ->
                Log.e(TAG, "initializeRecaptcha onFailure ${exception.message}")
                // A failure during a plain onInit is only logged. The page is told only if a token
                // was already asked for.
                if (reInitialized)
                    onRecaptchaError.invoke()
            }
        }
    }

    fun onInit(mainActivity: MainActivity) {
        // Reset so that a background client creation does not start a token request on its own.
        reInitialized = false
        initializeRecaptcha(mainActivity)
    }

    fun getRecaptchaToken(mainActivity: MainActivity) {
        // Set before the null check, so the pending initialization knows it must finish this
        // request.
        reInitialized = true
        val rcClient = handle
        if (rcClient == null) {
            initializeRecaptcha(mainActivity)
            return
        }
        viewModelScope.launch {
            rcClient.execute(RecaptchaAction.custom("OTHER")).onSuccess { token ->
                LogHelper.logDebug("Google captchaToken onSuccess token: ", token, Log, TAG)
                AppLogger.logGoogleRecaptchaSuccess(mainActivity, "googleRecaptcha")
                // An empty token stops here, with neither callback invoked.
                if (token.isNotEmpty())
                    verifyCaptcha(token, mainActivity, true)
            }.onFailure { exception ->
                Log.e(TAG, "Google captchaToken onFailure ${exception.message}")
                // Errors from execute reach the page through onRecaptchaError, not through
                // ErrorUtil.
                onRecaptchaError.invoke()
                AppLogger.logGoogleRecaptchaFailure(mainActivity, "googleRecaptcha", exception)
            }
        }
    }

    /**
     * Asks the server to check the captcha token. The first check (notify = true) reports to the
     * page; the timed re-checks only renew the token kept in AppUserData.
     */
    private fun verifyCaptcha(captchaToken: String, mainActivity: MainActivity, notify: Boolean) {
        // For example, type PHONE sends phoneNumber and countryCode and leaves email absent, while
        // EMAIL sends only the email.
        val isEmail = type == UserContactType.EMAIL
        val mutation = VerifyCaptchaMutation(
            captchaToken, "Android", Input.optional(AppType.TELVANEX),
            email = if (isEmail) Input.optional(emailAddress) else Input.absent(),
            phoneNumber = if (isEmail) Input.absent() else Input.optional(phoneNumber),
            countryCode = if (isEmail) Input.absent() else Input.optional(countryCode)
        )
        viewModelScope.launch {
            try {
                val response = apolloClient.mutate(mutation).await()
                if (response.hasErrors()) {
                    Log.e(TAG, "VerifyCaptcha.response ERROR ${response.errors}")
                    // Renewals (notify = false) only log errors, and the token stored earlier
                    // stays in place.
                    if (notify) {
                        AppLogger.logFailureEvent(mainActivity, "verifyCaptcha_reset", response.errors?.toMutableList())
                        onRecaptchaError.invoke()
                        ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                    }
                } else {
                    // appUserData gets null when the response has no token, while recaptChaToken
                    // falls back to an empty string.
                    appUserData.recaptchaToken = response.data?.verifyCaptcha?.token
                    recaptChaToken = response.data?.verifyCaptcha?.token ?: ""
                    if (notify) {
                        AppLogger.logRecaptchaScore(mainActivity, "verifyCaptcha_reset", response.data?.verifyCaptcha?.score ?: "empty")
                        onRecaptchaVerified.invoke()
                    }
                }
            } catch (e: Exception) {
                LogHelper.logErrorConcat("VerifyCaptcha.Exception ", e.message, Log, TAG)
                if (notify)
                    onRecaptchaError.invoke()
                // On the first check, any exception reports an error, but only an ApolloException
                // is shown to the user and logged as an event.
                if (notify && e is ApolloException) {
                    mainActivity.displayApolloException(e)
                    AppLogger.logExceptionEvent(mainActivity, "verifyCaptcha_reset", e)
                }
            }
        }
    }

    private fun recaptchaTokenAgain(mainActivity: MainActivity) {
        // With no client yet there is no renewal this round; the loop tries again after the next
        // delay.
        val rcClient = handle ?: return
        viewModelScope.launch {
            rcClient.execute(RecaptchaAction.custom("OTHER")).onSuccess { token ->
                if (token.isNotEmpty())
                    verifyCaptcha(token, mainActivity, false)
            }.onFailure { exception ->
                Log.e(TAG, "Google captchaToken again onFailure ${exception.message}")
            }
        }
    }

    /** Renews the captcha token every 10 minutes while the code and new password are entered. */
    fun startRecaptchaTimer(mainActivity: MainActivity) {
        // No timer is started for a finishing activity.
        if (mainActivity.isFinishing) return
        recaptchaJob?.cancel()
        recaptchaJob = viewModelScope.launch {
            while (true) {
                // 600000 ms is 600 s, so the first renewal comes one full delay after start, not
                // immediately.
                delay(600000L)
                // Renewal is skipped once the activity is finishing, but the loop keeps running
                // until it is cancelled.
                if (isActive && !mainActivity.isFinishing) {
                    recaptchaTokenAgain(mainActivity)
                }
            }
        }
    }

    fun stopRecaptchaTimer() {
        recaptchaJob?.cancel()
        // Cleared so that a later stop or start never touches a finished job; calling this twice
        // is harmless.
        recaptchaJob = null
    }

    override fun onCleared() {
        // Ends the renewal loop before the view model is torn down.
        stopRecaptchaTimer()
        super.onCleared()
    }
}
