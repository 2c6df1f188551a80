/*
 * Runs the sign-up screen. It holds the form fields, gets a reCAPTCHA token from Google's client,
 * trades it with the server through VerifyCaptchaMutation, and refreshes it every ten minutes
 * while the timer job runs. A successful signUp() calls login(), which stores the access and
 * refresh tokens and then calls connect360(). Errors and failures from all three calls are posted
 * to signUpResponse, but only connect360 posts Success, so one observer follows the whole chain.
 * Captcha results go out through onRecaptchaVerified and onRecaptchaError instead, so the activity
 * should assign both before calling onInit or getRecaptchaToken.
 */
package com.telvanex.xplorao2o.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.network.apolllo.ApolloApiResponse
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.Connect360Mutation
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation
import com.telvanex.xplorao2o.queries.sign.VerifyCaptchaMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.type.AppType
import com.telvanex.xplorao2o.type.ClientType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Three ApolloClients are injected. openApolloClient serves the captcha checks and login,
 * recaptchaClient serves signUp only, and apolloClient serves connect360 only.
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val appUserData: AppUserData,
    private val apolloClient: ApolloClient,
    private val application: Application,
    private val cryptoPrefsManager: CryptoPrefsManager,
    @OpenApi private val openApolloClient: ApolloClient,
    @RecaptchaApi private val recaptchaClient: ApolloClient
) : ViewModel() {
    /**
     * Form values read when each mutation is built, so they must hold the user's input before
     * verifyCaptcha, signUp or login runs. emailAddress is restored from saved state in init, and
     * clearAll resets this group.
     */
    var emailAddress = ""
    var countryCode = ""
    var phoneNumber = ""
    var password = ""
    var userName = ""
    var emailConsent = 0
    /**
     * Set only by a successful verifyCaptcha; the ten-minute refresh updates
     * appUserData.recaptchaToken but leaves this field at its first value.
     */
    var recaptChaToken = ""
    var phoneVerificationToken = ""
    var emailVerificationToken = ""
    /**
     * clearAll does not reset this field.
     */
    var remainingAttempts = 0
    /**
     * Carries Clear, Errors, Failure or Success; the network callbacks run off the main thread, so
     * every write uses postValue.
     */
    var signUpResponse = MutableLiveData<ApolloApiResponse<Connect360Mutation.Data>>()

    /**
     * Null until initializeRecaptcha succeeds. getRecaptchaToken treats null as a cue to
     * initialize first, while recaptchaTokenAgain just returns.
     */
    internal var handle: RecaptchaClient? = null
    /**
     * Seeded from the same saved-state key as emailAddress, but later changes to emailAddress do
     * not reach it.
     */
    val liveEmail = MutableLiveData(savedStateHandle.get<String>("emailAddress") ?: "")
    /**
     * Takes phoneNumber's value at construction; later assignments to phoneNumber do not update
     * it.
     */
    val livePhoneNumber = MutableLiveData(phoneNumber)

    val Log: AppLog = AppLog.getInstance()
    val TAG = "SignUpViewModel"
    /**
     * At most one refresh loop is kept, because startRecaptchaTimer cancels the old job before
     * storing a new one.
     */
    private var recaptchaJob: Job? = null
    /**
     * False after onInit, so initialization only prepares the client; true after
     * getRecaptchaToken, so initialization goes straight on to fetch a token or report the error.
     */
    internal var reInitialized = false

    init {
        emailAddress = savedStateHandle["emailAddress"] ?: ""
    }

    /**
     * getClient returns a Result. On success the stored handle lets the repeated getRecaptchaToken
     * call take its fetch path instead of coming back here.
     */
    private fun initializeRecaptcha(mainActivity: MainActivity) {
        viewModelScope.launch {
            Recaptcha.getClient(mainActivity.application, "YOUR_RECAPTCHA_SITE_KEY").onSuccess { client ->
                handle = client
                Log.v(TAG, "initializeRecaptcha onSuccess")
                if (reInitialized)
                    getRecaptchaToken(mainActivity)
            }.onFailure { exception ->
                Log.e(TAG, "initializeRecaptcha onFailure ${exception.message}")
                if (reInitialized)
                    // A failed warm-up from onInit stays silent; only a user-requested token
                    // reports the error.
                    onRecaptchaError.invoke() // Notify error to activity
            }
        }
    }

    /**
     * Timer-driven refresh. Its token goes to verifyCaptchaAgain, which neither notifies success
     * nor restarts the timer, yet a fetch failure still calls onRecaptchaError.
     */
    private fun recaptchaTokenAgain(mainActivity: MainActivity) {
        val rcClient = handle ?: return
        Log.v(TAG, "Google Fetching Recaptcha")
        viewModelScope.launch {
            rcClient.execute(RecaptchaAction.custom("OTHER")).onSuccess { token ->
                LogHelper.logDebug("Google captchaToken again onSuccess token: ", token, Log, TAG)
                AppLogger.logGoogleRecaptchaSuccess(mainActivity, "googleRecaptcha")
                if (token.isNotEmpty())
                    verifyCaptchaAgain(token)
            }.onFailure { exception ->
                Log.e(TAG, "Google captchaToken again onFailure ${exception.message}")
                onRecaptchaError.invoke() // Notify error to activity
                AppLogger.logGoogleRecaptchaFailure(mainActivity, "googleRecaptcha", exception)
            }
        }
    }

    /**
     * A finishing activity gets no loop. After a successful verification the loop waits 600000 ms
     * (10 × 60 × 1000, ten minutes) per round and ends only when its job is cancelled, through
     * stopRecaptchaTimer, onCleared or a restart here.
     */
    private fun startRecaptchaTimer(mainActivity: MainActivity) {
        if (mainActivity.isFinishing) return
        recaptchaJob?.cancel() // Cancel any existing job
        recaptchaJob = viewModelScope.launch {
            Log.v(TAG, "RecaptchaTimerStarted")
            while (true) {
                // Refresh the token every 10 minutes
                delay(600000L)
                // A finishing activity skips this round's refresh without ending the loop.
                if (isActive && !mainActivity.isFinishing) { // Check for cancellation
                    Log.v(TAG, "Calling recaptchaTokenAgain")
                    recaptchaTokenAgain(mainActivity)
                }
                Log.v(TAG, "RecaptchaTimerStarted")
            }
        }
    }

    /**
     * Sends the Google token with the current email, phone and country code. Any error or
     * exception calls onRecaptchaError; only ApolloException is also shown and logged as an event.
     */
    internal fun verifyCaptcha(captchaToken: String, mainActivity: MainActivity) {
        val captchaInput = Input.optional(AppType.TELVANEX)
        val email = Input.optional(emailAddress)
        val phone = Input.optional(phoneNumber)
        val code = Input.optional(countryCode)

        val mutation = VerifyCaptchaMutation(captchaToken, "Android", captchaInput, email, phone, code)
        viewModelScope.launch {
            try {
                val response =
                    openApolloClient.mutate(mutation).await()

                if (response.hasErrors()) {
                    Log.e(TAG, "VerifyCaptcha.response ERROR ${response.errors}")
                    AppLogger.logFailureEvent(mainActivity, "verifyCaptcha_reset", response.errors)
                    onRecaptchaError.invoke() // Notify error to activity
                    ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                } else {
                    Log.d(TAG, "VerifyCaptcha.response Data ${response.data}")
                    // The literal "empty" is logged when the server returns no score.
                    AppLogger.logRecaptchaScore(mainActivity, "verifyCaptcha_reset", response.data?.verifyCaptcha?.score ?: "empty")
                    appUserData.recaptchaToken = response.data?.verifyCaptcha?.token
                    // A success with no token still counts as verified, leaving recaptChaToken
                    // empty.
                    recaptChaToken = response.data?.verifyCaptcha?.token ?: ""
                    onRecaptchaVerified.invoke() // Notify success to activity
                    // Starts, or restarts, the ten-minute refresh only after the first
                    // verification succeeds.
                    startRecaptchaTimer(mainActivity)
                }
            } catch (e: Exception) {
                LogHelper.logErrorConcat("VerifyCaptcha.Exception ", e.message, Log, TAG)
                onRecaptchaError.invoke() // Notify error to activity
                if (e is ApolloException) {
                    mainActivity.displayApolloException(e)
                    AppLogger.logExceptionEvent(mainActivity, "verifyCaptcha_reset", e)
                }
            }
        }
    }

    /**
     * Default to no-ops. They are invoked from viewModelScope coroutines, which run on the main
     * thread, so handlers may update the UI.
     */
    var onRecaptchaVerified: () -> Unit = {}
    var onRecaptchaError: () -> Unit = {}

    /**
     * Quiet version used by the refresh loop. It updates only appUserData.recaptchaToken and calls
     * no callback, so a failed refresh is only logged.
     */
    internal fun verifyCaptchaAgain(captchaToken: String) {
        val captchaInput = Input.optional(AppType.TELVANEX)
        val email = Input.optional(emailAddress)
        val phone = Input.optional(phoneNumber)
        val code = Input.optional(countryCode)
        val mutation = VerifyCaptchaMutation(captchaToken, "Android", captchaInput, email, phone, code)
        viewModelScope.launch {
            try {
                val response =
                    openApolloClient.mutate(mutation).await()

                if (response.hasErrors()) {
                    Log.e(TAG, "VerifyCaptchaAgain.response ERROR ${response.errors}")
                } else {
                    Log.v(TAG, "VerifyCaptchaAgain.response Data ${response.data}")
                    appUserData.recaptchaToken = response.data?.verifyCaptcha?.token
                }
            } catch (e: Exception) {
                LogHelper.logErrorConcat("VerifyCaptchaAgain.Exception ", e.message, Log, TAG)
            }
        }
    }

    /**
     * Posting Clear tells the observer to drop the last result. The captcha handle, the timer,
     * remainingAttempts and saved state are left as they are.
     */
    fun clearAll() {
        emailAddress = ""
        countryCode = ""
        phoneNumber = ""
        userName = ""
        recaptChaToken = ""
        phoneVerificationToken = ""
        emailVerificationToken = ""
        password = ""
        emailConsent = 0
        signUpResponse.postValue(ApolloApiResponse.Clear())
    }

    /**
     * Last step of the chain, run through apolloClient. A success with null data posts nothing, so
     * the observer gets no result.
     */
    fun connect360() {
        apolloClient.mutate(Connect360Mutation()).enqueue(object : ApolloCall.Callback<Connect360Mutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("Connect360.onFailure:Exception ", e.message, Log, TAG)
                AppLogger.logExceptionEvent(application, "connect360", e)
                signUpResponse.postValue(ApolloApiResponse.Failure(e))
            }

            override fun onResponse(response: Response<Connect360Mutation.Data>) {
                if (response.hasErrors()) {
                    Log.d(TAG, "Connect360.onResponse:Error ${response.errors}")
                    AppLogger.logFailureEvent(application, "connect360", response.errors)
                    signUpResponse.postValue(ApolloApiResponse.Errors(response.errors))
                } else {
                    Log.d(TAG, "Connect360.onResponse:Success")
                    AppLogger.logSuccessEvent(application, "connect360")
                    response.data?.let {
                        // Replaces the access token that login stored with the one connect360
                        // returns, even if that one is null.
                        appUserData.accesstoken = it.connect360?.token
                        signUpResponse.postValue(ApolloApiResponse.Success(it))
                    }
                }
            }
        })
    }

    /**
     * Entry point for a user-requested token. When handle is null the call initializes the client
     * and returns; initializeRecaptcha then calls back here, now with a handle, and runs the
     * fetch.
     */
    fun getRecaptchaToken(mainActivity: MainActivity) {
        reInitialized = true
        val rcClient = this.handle
        if (rcClient == null) {
            initializeRecaptcha(mainActivity)
            return
        }
        Log.v(TAG, "Google Fetching Recaptcha")
        viewModelScope.launch {
            rcClient.execute(RecaptchaAction.custom("OTHER")).onSuccess { token ->
                LogHelper.logDebug("Google captchaToken onSuccess token: ", token, Log, TAG)
                AppLogger.logGoogleRecaptchaSuccess(mainActivity, "googleRecaptcha")
                // An empty token calls neither callback, so the activity is left waiting.
                if (token.isNotEmpty())
                    verifyCaptcha(token, mainActivity)
            }.onFailure { exception ->
                Log.e(TAG, "Google captchaToken onFailure ${exception.message}")
                onRecaptchaError.invoke() // Notify error to activity
                AppLogger.logGoogleRecaptchaFailure(mainActivity, "googleRecaptcha", exception)
            }
        }
    }

    /**
     * Signs in with the email only, the phone inputs being absent. The password is hashed with the
     * same AppUtil.getMD5 call as signUp, so the server can match them.
     */
    fun login() {
        val signInMutation =
            SignInWithEmailOrPhoneMutation( phoneNumber = Input.absent(),
                countryPhoneNumber = Input.absent(), password = AppUtil.getMD5(password), emailAddress = Input.optional(emailAddress),
                client = ClientType.APP, timeZone = TimeZone.getDefault().id, userLang = Locale.getDefault().language)

        openApolloClient.mutate(signInMutation).enqueue(object : ApolloCall.Callback<SignInWithEmailOrPhoneMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("SignUpWithEmailAndPhoneV2.onFailure:Exception ", e.message, Log, TAG)
                AppLogger.logExceptionEvent(application, "signInWithEmailOrPhone", e)
                signUpResponse.postValue(ApolloApiResponse.Failure(e))
            }

            override fun onResponse(response: Response<SignInWithEmailOrPhoneMutation.Data>) {
                if (response.hasErrors()) {
                    Log.e(TAG, "SignInWithEmailOrPhone.onResponse:Error ${response.errors}")
                    AppLogger.logFailureEvent(application, "signInWithEmailOrPhone", response.errors)
                    signUpResponse.postValue(ApolloApiResponse.Errors(response.errors))
                } else {
                    Log.d(TAG, "SignInWithEmailOrPhone.onResponse:Success")
                    AppLogger.logSuccessEvent(application, "signInWithEmailOrPhone")
                    val accessToken = response.data?.signInWithEmailOrPhone?.token
                    // If the response lacks either token, nothing is posted and connect360 is not
                    // called, so the observer gets no result.
                    if (accessToken != null) {
                        val refreshToken = response.data?.signInWithEmailOrPhone?.refreshToken
                        if (refreshToken != null) {
                            appUserData.accesstoken = accessToken
                            cryptoPrefsManager.refreshToken = refreshToken
                            connect360()
                        }
                    }
                }
            }
        })
    }

    /**
     * Cancels the refresh job before the scope is torn down.
     */
    override fun onCleared() {
        stopRecaptchaTimer()
        super.onCleared()
    }

    /**
     * Prepares the reCAPTCHA client without fetching a token; reInitialized is reset so a late
     * success does not start a fetch.
     */
    fun onInit(mainActivity: MainActivity) {
        reInitialized = false
        initializeRecaptcha(mainActivity)
    }

    /**
     * Only the email is kept in savedStateHandle; every other field is lost on process death.
     */
    fun saveState() {
        savedStateHandle["emailAddress"] = emailAddress
    }

    /**
     * Runs through recaptchaClient. Success posts nothing and hands off to login, which reads the
     * same fields, so they must not be cleared in between.
     */
    fun signUp() {
        val signUpMutation =
            SignUpWithEmailAndPhoneV2Mutation(password = AppUtil.getMD5(password), phoneNumber = phoneNumber,
                countryPhoneCode = countryCode, emailAddress = emailAddress, name = userName,
                emailConsent = Input.optional(emailConsent))
        recaptchaClient.mutate(signUpMutation).enqueue(object : ApolloCall.Callback<SignUpWithEmailAndPhoneV2Mutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("SignUpWithEmailAndPhoneV2.onFailure:Exception ", e.message, Log, TAG)
                AppLogger.logExceptionEvent(application, "signUpWithEmailAndPhoneV2", e)
                signUpResponse.postValue(ApolloApiResponse.Failure(e))
            }

            override fun onResponse(response: Response<SignUpWithEmailAndPhoneV2Mutation.Data>) {
                if (response.hasErrors()) {
                    Log.e(TAG, "SignUpWithEmailAndPhoneV2.onResponse:Error ${response.errors}")
                    AppLogger.logFailureEvent(application, "signUpWithEmailAndPhoneV2", response.errors)
                    signUpResponse.postValue(ApolloApiResponse.Errors(response.errors))
                } else {
                    Log.d(TAG, "SignUpWithEmailAndPhoneV2.onResponse:Success ${response.data}")
                    AppLogger.logSuccessEvent(application, "signUpWithEmailAndPhoneV2")
                    login()
                }
            }
        })
    }

    /**
     * Safe to call repeatedly; clearing the reference lets startRecaptchaTimer start fresh.
     */
    fun stopRecaptchaTimer() {
        recaptchaJob?.cancel()
        recaptchaJob = null
    }
}
