/*
 * Runs the login screen, where the user signs in with an email address or a phone number plus a
 * password, or with a Microsoft account through MSAL. The sign-in mutation's response is turned
 * into tokens and remembered credentials, and then LoginPresenter.connect360 runs. Its result is
 * saved, the app version is checked, and navigation is posted to the host activity as menu-click
 * messages. The binding, countryCode and the values in prefsManager and cryptoPrefsManager are
 * shared by the tab listener, validation and the success handlers. prepareRequest blocks touches
 * before each network call, and the callbacks must reach finishRequest to unblock them.
 */
package com.telvanex.xplorao2o.fragment.sign.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.underline

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.fragment.sign.LoginPresenter
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.SignInWithEmailOrPhoneMutation
import com.telvanex.xplorao2o.queries.sign.SsoMicrosoftMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.storage.UserDatabase
import com.telvanex.xplorao2o.type.ClientType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import java.util.TimeZone

import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Stays null until the MSAL creation callback in setUpMicrosoftClient fires, so a Microsoft
     * button tap before then is silently skipped by the safe call.
     */
    private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null

    @Inject
    lateinit var appCacheData: AppCacheData

    @Inject
    lateinit var userDatabase: UserDatabase

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager

    /**
     * Assigned in onCreateView; any method that touches it earlier, including the countryCode
     * setter, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls cast the host to MainActivity, so this fragment can only be hosted by that
        // activity.
        AppLogger.eventTracking(activity as MainActivity, TAG)
        AppLogger.recordScreenView(activity as MainActivity, TAG, "Login Page")
        // The fallback of 1 applies only when there are no arguments at all; a bundle without
        // "num" yields getInt's 0. mNum lives in the companion object, so every LoginFragment
        // instance sees this write.
        mNum = arguments?.getInt("num") ?: 1

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // The action is taken from the notify data's type string, and unknown types are ignored.
        data?.type?.let { action ->
            when (action) {
                "page-selected" -> {
                    setActionBarOn()
                }

                "on-password-changed" -> {
                    changeUpdatedPassword()
                }

                "country-selected" -> {
                    // The number given to this instance must match the host's active page, so a
                    // country chosen for another page does not overwrite this one.
                    if (mNum == (activity as RasBaseFragmentActivity).activePage) {
                        // Goes through the countryCode setter, which formats the code and pushes
                        // it into the phone view; a missing or empty value leaves the old code in
                        // place.
                        countryCode = data.getString("countryCode")
                    }
                }

                else -> {}
            }
        }
    }

    private fun setActionBarOn() {
        // Asks the host for a back-only action bar with the fullScreen flag set.
        val share = AppNotifyData()
        share.setParam("fullScreen", true)
        (activity as RasBaseFragmentActivity?)?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", share)
    }

    private fun setupLayout() {
        // The device's country phone code is the default, and a remembered phone login below
        // replaces it.
        val countryCode: String = AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext)
        this.countryCode = countryCode
        binding.btnRememberCheckBox.isChecked = true

        // Only "email" and "phone" prefill anything; "none" or any other value leaves the fields
        // empty on the email tab.
        when (prefsManager.rememberType) {
            "email" -> {
                binding.xpEmail.setText(prefsManager.email)
                binding.xpPassword.password = cryptoPrefsManager.password
                binding.btnRememberCheckBox.isChecked = true
            }

            "phone" -> {
                // The tab listener is only attached further down, so this selection does not fire
                // onTabSelected and does not clear the fields set next.
                binding.tabLayout.getTabAt(1)?.select()
                binding.xpPhoneNumber.phoneNum = prefsManager.phoneNumber
                this.countryCode = prefsManager.countryCode
                binding.xpPassword.password = cryptoPrefsManager.password
                binding.btnRememberCheckBox.isChecked = true
            }
        }

        // Visibility is synced by hand here for the same reason: no listener is attached yet to do
        // it.
        if (isEmailTab()) {
            binding.tiEmail.visibility = View.VISIBLE
            binding.xpPhoneNumber.visibility = View.GONE
        } else {
            binding.tiEmail.visibility = View.GONE
            binding.xpPhoneNumber.visibility = View.VISIBLE
        }
        // Sets the Next button's initial enabled state from the prefilled fields.
        checkTextField()
        binding.tvSignUp.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSignUp.highlightColor = Color.TRANSPARENT

        val signUpLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Two menu-click messages are posted in this order.
                sendMenuClick("start-view")
                sendMenuClick("SignUpEnterEmailFragment")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that ClickableSpan draws by default, leaving only the color
                // from the surrounding span.
                ds.isUnderlineText = false
            }
        }

        binding.btnForgotPassword.text = buildSpannedString {
            underline {
                append(getString(R.string.login_label_forgot_password))
            }
        }

        binding.tvSignUp.text = buildSpannedString {
            append(getString(R.string.dont_have_an_account))
            append(" ")
            color(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant)) {
                // The clickable span wraps only the sign-up word, so only that part of the text
                // reacts to taps.
                inSpans(signUpLink) {
                    append(getString(R.string.sign_up))
                }
            }
        }

        // A tab change wipes both identifiers, the password and all help texts. It then refills
        // them only if the remembered type matches the new tab.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                LogHelper.logVerboseInt("onTabSelected ", binding.tabLayout.selectedTabPosition, log, TAG)
                tab?.let {
                    binding.xpEmail.setText("")
                    binding.xpPhoneNumber.phoneNum = ""
                    binding.xpPhoneNumber.helpComment = ""
                    binding.xpPassword.password = ""
                    binding.xpPassword.helpComment = ""
                    binding.tiEmail.error = null
                    if (isEmailTab()) {
                        binding.xpPhoneNumber.visibility = View.GONE
                        binding.tiEmail.visibility = View.VISIBLE
                        if (prefsManager.rememberType == "email") {
                            binding.xpEmail.setText(prefsManager.email)
                        } else {
                            // This leaves onTabSelected early, so the password refill and checkbox
                            // below are skipped. For example, with "phone" remembered, switching
                            // to the email tab leaves email and password empty.
                            return
                        }
                    } else {
                        binding.tiEmail.visibility = View.GONE
                        binding.xpPhoneNumber.visibility = View.VISIBLE
                        if (prefsManager.rememberType == "phone") {
                            binding.xpPhoneNumber.phoneNum = prefsManager.phoneNumber
                        } else {
                            return
                        }
                    }
                    binding.xpPassword.password = cryptoPrefsManager.password
                    binding.btnRememberCheckBox.isChecked = true
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The validation checks whichever tab is active and writes its own error text. Old
        // messages are cleared only once it passes.
        binding.btnNext.setOnClickListener {
            if (validatePhoneNumber()) {
                binding.xpPhoneNumber.helpComment = ""
                binding.tiEmail.error = null
                binding.xpPassword.helpComment = ""
                signInWithEmailOrPhone()
            }
        }
        binding.xpPhoneNumber.setCountryCodeClickListener {
            (activity as MainActivity).hideKeyboard()
            sendMenuClick("select-country")
        }
        binding.xpEmail.addTextChangedListener(mTextWatcher)
        binding.xpPassword.addTextWatcher(mTextWatcher)
        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
        binding.btnForgotPassword.setOnClickListener {
            (activity as MainActivity).hideKeyboard()
            sendMenuClick("ForgotPasswordFragment")
        }
        // Lets the keyboard's next action move from the phone field to the password field.
        binding.xpPhoneNumber.etPhoneNumber.setNextFocusDownId(binding.xpPassword.id)

        binding.ivGoogle.setOnClickListener { }
        binding.ivMicrosoft.setOnClickListener {
            // The single "user.read" scope and an empty login hint are passed. The result arrives
            // in getAuthInteractiveCallback.
            val scopes = arrayOf("user.read")
            mSingleAccountApp?.signIn(activity as Activity, "", scopes, getAuthInteractiveCallback())
        }

        binding.ivApple.setOnClickListener {
            // Starts the Firebase provider flow for "apple.com" with the email and name scopes. On
            // success it requests a forced-refresh ID token.
            val provider = OAuthProvider.newBuilder("apple.com")
            provider.scopes = mutableListOf("email", "name")

            val firebaseAuth = FirebaseAuth.getInstance()
            val pendingResultTask =
                firebaseAuth.startActivityForSignInWithProvider(activity as MainActivity, provider.build())

            pendingResultTask.addOnSuccessListener { authResult ->
                val user = authResult.user
                user?.getIdToken(true)?.addOnSuccessListener { }
            }.addOnFailureListener { }
        }
    }

    /**
     * Despite its name, this routes the user after a successful login: either to the missing-email
     * screen or to the home flow.
     */
    private fun moveToLoginPage() {
        val activity = activity as MainActivity? ?: return
        val me = activity.me
        val emailAddress = activity.me?.emailAddress
        // For example, emailConfirm "NO" with an address and the cache flag true goes to
        // MissingEmailFragment. With the flag false, login-success is posted whatever the email
        // state.
        if ((me?.emailConfirm != "YES" || emailAddress == null || emailAddress.isEmpty()) && appCacheData.showEmailMissingPopup) {
            sendMenuClick("MissingEmailFragment")
            return
        }

        // change to home page
        sendMenuClick("login-success")
    }

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notify data carrying the target id and "_must" = "Y", then posts
        // it to the host with code 9904. Nothing is sent while detached.
        val share =
            LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.let {
            (activity as RasBaseFragmentActivity).postMessage(
                9904,
                share,
                0
            )
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Called after the sign-in or SSO mutation succeeds. It first stores the remember-me choice
     * and the tokens from that response, then runs connect360. The onSuccess handler of connect360
     * saves the final token and user data and navigates.
     */
    fun onLoginSuccess(
        loginResponse: JsonObject,
        countryPhoneNumber: String = "",
        phoneNumber: String,
        password: String = ""
    ) {
        val activity = activity as MainActivity? ?: return

        if (binding.btnRememberCheckBox.isChecked) {
            // The tab at success time decides what is remembered. The phone branch stores the
            // values passed in from the server response, not the typed text.
            if (isEmailTab()) {
                prefsManager.rememberType = "email"
                prefsManager.email = binding.xpEmail.text.toString()
            } else {
                prefsManager.rememberType = "phone"
                prefsManager.phoneNumber = phoneNumber
                prefsManager.countryCode = countryPhoneNumber
            }
            // On the Microsoft path the password argument is the literal "ssoLogin", so that is
            // what gets stored here when the box is checked.
            cryptoPrefsManager.setPassword(password)
        } else {
            prefsManager.rememberType = "none"
            // Unchecking the box sets the remember type to "none" and calls clearAll on the
            // encrypted store before the new tokens are written below.
            cryptoPrefsManager.clearAll()
        }
        // The token, expiry and refresh token come from the sign-in response object passed in as
        // loginResponse.
        val xpToken = XPToken(loginResponse)
        prefsManager.tokenExpireDate = xpToken.expireDate
        activity.mUser.appUserData.accesstoken = xpToken.token
        cryptoPrefsManager.setRefreshToken(xpToken.refreshToken)
        log.d("MainViewModel", "EXPIRE TIME " + xpToken.expireDate)
        val presenter = LoginPresenter.newInstance(activity)
        // The response is serialized and re-parsed with Gson to walk data.connect360. If any key
        // is absent, get returns null and the asJsonObject chain throws.
        presenter.onSuccess = { response ->
            val connect360 = JsonParser.parseString(
                response?.data?.let {
                    it.serialize()
                }
            ).asJsonObject.get("data").asJsonObject.get("connect360").asJsonObject
            saveLoginData(connect360, countryPhoneNumber, phoneNumber, password)
            finishRequest()
            val xpToken = XPToken(connect360)
            userDatabase.updateUserData(xpToken.user)
            cryptoPrefsManager.setW360(xpToken.w360.toString())
            cryptoPrefsManager.setToken(xpToken.token)
            activity.runOnUiThread {
                // Navigation happens only when checkAppVersion returns false. It runs on the UI
                // thread because presenter callbacks may arrive elsewhere.
                if (!activity.checkAppVersion(xpToken)) {
                    moveToLoginPage()
                }
            }
        }
        // Unblocks the screen first, then shows either the exception or the GraphQL errors.
        presenter.onError = { exception, errors ->
            finishRequest()
            onLoginFailure(exception, errors)
        }
        presenter.connect360()
    }

    private fun changeUpdatedPassword() {
        // The tab listener is attached by now, so switching tabs clears the fields and refills any
        // remembered phone. The lines below then set the phone, country code and password
        // explicitly anyway.
        binding.tabLayout.getTabAt(1)?.select()
        binding.xpPhoneNumber.phoneNum = prefsManager.phoneNumber
        countryCode = prefsManager.countryCode
        binding.xpPassword.password = cryptoPrefsManager.password
        binding.btnRememberCheckBox.isChecked = true
    }

    /**
     * Holds the formatted code, not the raw one. The formatted string is what
     * signInWithEmailOrPhone sends as countryPhoneNumber.
     */
    var countryCode: String = ""
        set(countryCode) {
            // An empty value is ignored, and the field keeps its previous code.
            if (countryCode.isNotEmpty()) {
                val formatted = String.format(
                    getString(R.string.common_country_code_format),
                    countryCode
                )
                field = formatted
                binding.xpPhoneNumber.country = formatted
            }
        }

    /**
     * All three inputs share this watcher, so any keystroke recomputes the Next button's state.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkTextField()
        }
    }

    private fun checkTextField() {
        // Enabled when the phone or the email is non-blank and the password is non-blank. For
        // example, email "a" with password " " stays disabled. Both identifier fields are read,
        // but a tab change clears both, so in practice only the visible one matters.
        binding.btnNext.isEnabled =
            (binding.xpPhoneNumber.phoneNum.trim().length > 0 || binding.xpEmail.text.toString().trim().length > 0) && binding.xpPassword.password
                .trim().length > 0
    }

    private fun clearEditTextFocus() {
    }

    /**
     * Both arguments default to null, and with neither given nothing is shown. Everything runs on
     * the UI thread because Apollo callbacks may arrive elsewhere.
     */
    fun onLoginFailure(exception: ApolloException? = null, errors: List<Error>? = null) {
        val activity = activity as MainActivity? ?: return
        activity.runOnUiThread {
            if (exception != null) {
                activity.displayApolloException(exception)
            } else if (errors != null) {
                val errorMessage = ErrorUtil.getErrorMessage(activity, errors)
                for (error in errors) {
                    val code = error.customAttributes["code"]
                    // If any error carries one of these four codes, the generic "details are
                    // incorrect" text wins over the ErrorUtil message and the loop stops at the
                    // first match.
                    if (code == "E000009" || code == "E000042" || code == "E000041" || code == "E000025") {
                        binding.xpPassword.helpComment = getString(R.string.login_details_are_incorrect)
                        return@runOnUiThread
                    }
                }
                isEmailTab()
                // Otherwise the combined ErrorUtil message for all errors is shown under the
                // password field.
                binding.xpPassword.helpComment = errorMessage
            }
        }
    }

    private fun prepareRequest() {
        // Must be paired with finishRequest; if that never runs, the window stays untouchable.
        activity?.runOnUiThread {
            // Block touches while the request is running
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            clearEditTextFocus()
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    private fun finishRequest() {
        // Also called from onDestroy, so the touch block is lifted if the fragment dies
        // mid-request.
        activity?.runOnUiThread {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.progressWheel.visibility = View.GONE
        }
    }

    private fun isEmailTab(): Boolean {
        // Tab 0 is email; any other position is treated as phone.
        return binding.tabLayout.selectedTabPosition == 0
    }

    /**
     * Returns true only for the active tab's identifier and writes that field's error otherwise.
     * On the phone tab the trimmed number must be non-empty and at most 13 characters: 13 passes,
     * 14 shows mobile_validation_help.
     */
    private fun validatePhoneNumber(): Boolean {
        var isValid = false
        if (!isEmailTab()) {
            val phoneNumber = binding.xpPhoneNumber.phoneNum
            if (phoneNumber.trim().isNotEmpty()) {
                if (phoneNumber.trim().length <= 13) {
                    isValid = true
                } else {
                    binding.xpPhoneNumber.helpComment = (
                        mMain.getString(R.string.mobile_validation_help)
                    )
                }
            } else {
                binding.xpPhoneNumber.helpComment = (
                    mMain.getString(R.string.alert_phone_number_format)
                )
            }
        } else {
            // RegexUtil decides the email format, and a failure sets the error on the text-input
            // layout.
            if (RegexUtil.isValidEmail(binding.xpEmail.text.toString())) {
                isValid = true
            } else {
                binding.tiEmail.error = mMain.getString(R.string.alert_email_format)
            }
        }
        return isValid
    }

    /**
     * Takes the connect360 object. It sets the in-memory and encrypted access token and replaces
     * the activity's user data with the object's "user" entry, which must be present or the call
     * throws.
     */
    private fun saveLoginData(
        issueToken: JsonObject,
        countryPhoneNumber: String = "",
        phoneNumber: String,
        password: String = ""
    ) {
        val activity = activity as MainActivity? ?: return
        val xpToken = XPToken(issueToken)
        activity.mUser.appUserData.accesstoken = xpToken.token
        cryptoPrefsManager.setToken(xpToken.token)
        activity.updateXpUserData(XPUser(issueToken.get("user").asJsonObject))
    }


    private fun signInWithEmailOrPhone() {

        // The trimmed password is used both for the hash sent to the server and for the
        // remember-me copy passed to onLoginSuccess.
        val password = binding.xpPassword.password.trim()
        val isEmail = isEmailTab()
        val email = binding.xpEmail.text.toString()
        val phoneNumber = binding.xpPhoneNumber.phoneNum
        val encryptedString = AppUtil.getMD5(password)
        val signInWithEmailOrPhoneMutation = SignInWithEmailOrPhoneMutation(
            countryPhoneNumber = if (!isEmail) Input.optional(countryCode) else Input.absent(),
            phoneNumber = if (!isEmail) Input.optional(phoneNumber) else Input.absent(),
            password = encryptedString,
            emailAddress = if (isEmail) Input.optional(email) else Input.absent(),
            client = ClientType.APP,
            timeZone = TimeZone.getDefault().id,
            userLang = XPMultiLangText.MultiLangHandler.getLocale(activity as MainActivity)
        )
        // Touches are blocked from here until a callback reaches finishRequest, either directly or
        // through the presenter callbacks in onLoginSuccess.
        prepareRequest()
        val connectGraphQl = GraphQLHandler.attachActivity(activity as MainActivity)
        connectGraphQl.mutate(signInWithEmailOrPhoneMutation,
            object : ApolloCall.Callback<SignInWithEmailOrPhoneMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    log.v(TAG, "signInWithEmailOrPhone onFailure $e")
                    finishRequest()
                    onLoginFailure(e)
                }

                override fun onResponse(response: Response<SignInWithEmailOrPhoneMutation.Data>) {
                    log.v(TAG, "signInWithEmailOrPhone $response")
                    if (response.hasErrors()) {
                        finishRequest()
                        onLoginFailure(errors = response.errors)
                    } else {
                        // The sign-in object itself becomes the loginResponse that onLoginSuccess
                        // reads tokens from.
                        val connect360 = JsonParser.parseString(
                            response.data?.let {
                                it.serialize()
                            }
                        ).asJsonObject
                            .get("data")
                            .asJsonObject
                            .get("signInWithEmailOrPhone")
                            .asJsonObject

                        response.data?.let {
                            it.signInWithEmailOrPhone?.let {
                                it?.user?.let {
                                    // The user's country code and phone number from the server,
                                    // defaulted to "", are what get remembered, not the typed
                                    // values.
                                    onLoginSuccess(
                                        connect360,
                                        it.countryPhoneCode ?: "",
                                        it.phoneNumber ?: "",
                                        password
                                    )
                                }
                            }

                        } ?: finishRequest()
                    }
                }
            })
    }

    /**
     * Called from the MSAL success callback with the Microsoft access token, which the server
     * exchanges for app tokens.
     */
    fun ssoMicrosoftLogin(accessToken: String) {
        prepareRequest()
        val connectGraphQl = GraphQLHandler.attachActivity(activity as MainActivity)
        val mutation = SsoMicrosoftMutation(accessToken = accessToken)
        connectGraphQl.mutate(mutation,
            object : ApolloCall.Callback<SsoMicrosoftMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    onLoginFailure(e)
                }

                override fun onResponse(response: Response<SsoMicrosoftMutation.Data>) {
                    // The block is lifted as soon as the response arrives, so the later connect360
                    // call runs without touches being blocked.
                    finishRequest()
                    log.v(TAG, "ssoMicrosoft:onResponse:data=" + response.data)
                    if (response.hasErrors()) {
                        onLoginFailure(errors = response.errors)
                    } else {
                        val connect360 = JsonParser.parseString(
                            response.data?.let {
                                it.serialize()
                            }
                        ).asJsonObject
                            .get("data")
                            .asJsonObject
                            .get("ssoMicrosoft")
                            .asJsonObject
                        // mobilePhoneNumber fills the countryPhoneNumber slot of onLoginSuccess,
                        // and "ssoLogin" fills the password slot.
                        val mobilePhoneNumber =
                            response.data?.ssoMicrosoft?.user?.mobilePhoneNumber ?: ""
                        val phoneNumber = response.data?.ssoMicrosoft?.user?.phoneNumber ?: ""

                        onLoginSuccess(
                            connect360,
                            mobilePhoneNumber,
                            phoneNumber,
                            "ssoLogin"
                        )
                    }
                }
            })
    }

    private fun setUpMicrosoftClient() {
        // Creation is asynchronous and reads its configuration from a raw resource. The cast of
        // context throws if the fragment is detached.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context as Context,
            R.raw.auth_config_single_account,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    // Only after this callback does the Microsoft button work. The account check
                    // then starts.
                    mSingleAccountApp = application
                    loadMicroSoftAccount()
                }

                override fun onError(exception: MsalException) {
                    println(exception.toString())
                }
            })
    }

    private fun loadMicroSoftAccount() {
        // Guards against being called before the client exists, since the safe call below would
        // otherwise just do nothing.
        if (mSingleAccountApp == null) {
            return
        }
        mSingleAccountApp?.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                // Sign-out and account results are only printed, so nothing waits for them before
                // the user taps the button.
                if (activeAccount != null) {
                    // Sign out any account left over from a previous session
                    mSingleAccountApp?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
                        override fun onSignOut() {
                        }

                        override fun onError(exception: MsalException) {
                        }
                    })
                }
                println("onAccountLoaded $activeAccount")
            }

            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {
                println("onAccountChanged ")
            }

            override fun onError(exception: MsalException) {
                println("exception $exception")
            }
        })
    }

    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            /**
             * The interactive flow's access token is handed straight to the server exchange;
             * errors and cancels are only logged.
             */
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d(TAG, "Successfully authenticated")
                ssoMicrosoftLogin(authenticationResult.accessToken)
            }

            override fun onError(exception: MsalException) {
                log.d(TAG, "Authentication failed: $exception")
                if (exception is MsalClientException) {
                } else if (exception is MsalServiceException) {
                }
            }

            override fun onCancel() {
                Log.d(TAG, "User cancelled login.")
            }
        }
    }


    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        // Clears any touch block left by an unfinished request and hides the keyboard; the cast
        // assumes the host is still MainActivity.
        finishRequest()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout needs the binding from onCreateView and must come before
        // setUpMicrosoftClient, whose callbacks may fire at any time afterwards.
        setupLayout()
        startFragment()
        setUpMicrosoftClient()
    }

    companion object {
        var mNum = 0
        /**
         * num is written to both the arguments and the shared mNum; onCreate later reads it back
         * from the arguments.
         */
        fun newInstance(num: Int): LoginFragment {
            val f = LoginFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        val TAG: String = LoginFragment::class.java.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the Google sign-in result from the returned intent. A failed sign-in makes
        // getResult throw ApiException, which is caught and printed, and a success only prints the
        // account id.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
            println("account " + account.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
