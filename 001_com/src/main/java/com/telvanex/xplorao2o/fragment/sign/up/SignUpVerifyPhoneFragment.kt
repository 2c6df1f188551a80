/*
 * Drives the phone-code step of sign-up: a six-slot code entry backed by one hidden EditText, a
 * resend countdown, and GraphQL mutations that resend the code, request a voice call and verify
 * the entered code. Typed characters flow from etPinHidden through mTextWatcher into tvCodeList
 * and vUnderLineList, and checkDone enables Next only when every slot holds a character. Next
 * sends the code with the view model's phoneVerificationToken. A true result calls
 * signUpViewModel.signUp, whose outcome comes back through the signUpResponse observer; that
 * observer stores the user and tokens and posts menu-click messages to the activity. onViewCreated
 * must run setupLayout before startFragment and the countdown, because the slot lists, the watcher
 * and the resend views are set up there.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding
import com.telvanex.xplorao2o.databinding.LayoutCommonMessageDialogBinding
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.network.apolllo.ApolloApiResponse
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.IssueCodeByCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueCodeByVoiceCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.storage.UserDatabase
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Fragment for verifying phone number.
 */
@AndroidEntryPoint
class SignUpVerifyPhoneFragment : Hilt_SignUpVerifyPhoneFragment() {
    /**
     * Scoped to the activity, so this is the same instance any other fragment of that activity
     * gets from activityViewModels; phone number, country code and tokens are read from it.
     */
    internal val signUpViewModel: SignUpViewModel by activityViewModels()

    /**
     * Receives the user from the sign-up token in the signUpResponse observer.
     */
    @Inject
    lateinit var userDatabase: UserDatabase

    @Inject
    @RecaptchaApi
    lateinit var apolloClient: ApolloClient

    /**
     * Supplies the temporary-code flags and texts and the receiveCodeViaCall flag that decides
     * whether the call option is ever shown.
     */
    @Inject
    lateinit var appCacheData: AppCacheData

    /**
     * Takes the w360 and token values once sign-up succeeds.
     */
    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager

    /**
     * Holds at most one resend timer: startCountDown cancels the previous one before replacing it,
     * and stopCountDown and onDestroy cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Built in setupLayout; the watcher, key listener, checkDone, clearInput and wrongVerifyCode
     * all index into these lists, so setupLayout must run before any text reaches etPinHidden.
     */
    private lateinit var vUnderLineList: ArrayList<View>
    /**
     * Its size, six, is the code length checkDone requires before Next is enabled.
     */
    private lateinit var tvCodeList: ArrayList<TextView>
    /**
     * Read from the "num" argument in onCreate and 1 when that argument is absent; newInstance is
     * what sets it.
     */
    var mNum = 0
    lateinit var binding: FragmentCodeVerificationBinding
    /**
     * Set from the fragment's parameter in startFragment and sent by sendMenuClick, which throws
     * if it runs before startFragment has assigned it.
     */
    lateinit var verificationToken: String

    /**
     * Reacts only to the Delete key going down. It returns false so the EditText still removes the
     * last character itself, after which mTextWatcher redraws every slot from the shorter text.
     */
    private val mKeyListener =
        View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (binding.etPinHidden.text.isNotEmpty()) {
                        val character: String =
                            binding.etPinHidden.text.toString()
                        if (character.isEmpty()) {
                            binding.etPinHidden.setText(
                                binding.etPinHidden.text.subSequence(
                                    0,
                                    binding.etPinHidden.text.length - 1
                                )
                            )
                        } else {
                            // Clears the slot that holds the last character before the deletion
                            // happens; e.g. with "1234" entered, slot index 3 is emptied and its
                            // underline turns pale.
                            tvCodeList[character.length - 1].text = ""
                            vUnderLineList[character.length - 1].setBackgroundColor(
                                resources.getColor(
                                    R.color.very_light_pink
                                )
                            )
                        }
                    }
                }
            }
            false
        }

    /**
     * Mirrors etPinHidden into the six visible slots; it is registered in setupLayout only after
     * clearInput has run.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // This fills slots 0 until s.length and blanks the slots after them, whether the deletion
        // came from a key event or not. An index beyond the six slots throws and is caught below.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // insert text.
            try {
                s?.let {
                    // Example: s = "123" fills slots 0 to 2 in black, the second loop blanks slots
                    // 3 to 5, and checkDone leaves Next disabled.
                    for (i in 0 until it.length) {
                        tvCodeList[i].text = it[i].toString()
                        tvCodeList[i].setTextColor(resources.getColor(R.color.black))
                        vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.black))
                        checkDone()
                    }
                    for (i in it.length until tvCodeList.size) {
                        tvCodeList[i].text = ""
                        vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                    }
                    checkDone()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Bundles the sign-up fields from the fragment's parameter, the code currently in etPinHidden
     * and verificationToken into a menu-click notification with the given id, then posts it to the
     * host activity. Nothing is posted while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        val param = parameter
        data.setParam("phoneNumber", param.getString("phoneNumber"))
        data.setParam("countryPhoneCode", param.getString("countryPhoneCode"))
        data.setParam("emailAddress", param.getString("emailAddress"))
        val phoneNumberVerificationCode = binding.etPinHidden.text.toString()
        data.setParam("phoneVerificationCode", phoneNumberVerificationCode)
        data.setParam("password", param.getString("password"))
        data.setParam("verificationToken", verificationToken)
        data.setParam("userName", param.getString("userName"))

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    fun updateUI() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics
        AppLogger.eventTracking(activity as MainActivity, "SignUpVerifyPhoneFragment")

        mNum = arguments?.getInt("num") ?: 1
        // Only whether a token is present is logged, never its value.
        val token = signUpViewModel.phoneVerificationToken
        Log.v(
            TAG,
            "IssueEmailOrPhone:phoneVerificationToken=${if (token.isNullOrEmpty()) "none" else "set"}"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding
        binding = FragmentCodeVerificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Counts the filled slots; e.g. four filled out of six leaves Next disabled, and six enables
     * it.
     */
    private fun checkDone() {
        var cnt = 0
        for (tvCode in tvCodeList) {
            if (tvCode.text.isNotEmpty()) {
                cnt += 1
            }
        }
        binding.btnNext.isEnabled = (cnt == tvCodeList.size)
    }

    /**
     * Function for clearing input string
     */
    private fun clearInput() {
        // Setting empty text triggers mTextWatcher with an empty sequence, which blanks every slot.
        // The slots are also reset explicitly below.
        binding.etPinHidden.setText("")
        // Without an activity the hidden field is still emptied, but slot colours and click
        // listeners are left as they were.
        val activity = activity as MainActivity? ?: return
        for (tvCode in tvCodeList) {
            tvCode.text = ""
            tvCode.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black
                )
            )
            // Tapping any slot or underline reopens the keyboard on the hidden field, since the
            // slot views take no input themselves.
            tvCode.setOnClickListener {
                requestEnter()
            }
        }
        for (vUnderLine in vUnderLineList) {
            vUnderLine.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.very_light_pink
                )
            )
            vUnderLine.setOnClickListener {
                requestEnter()
            }
        }
    }

    /**
     * Builds the slot lists, resets them, shows any temporary code from appCacheData, and wires
     * the resend, next, call and input listeners. The watcher and key listener are attached last.
     */
    private fun setupLayout() {
        // underlines
        vUnderLineList =
            arrayListOf(
                binding.vUnderLine1,
                binding.vUnderLine2,
                binding.vUnderLine3,
                binding.vUnderLine4,
                binding.vUnderLine5,
                binding.vUnderLine6
            )
        tvCodeList = arrayListOf(
            binding.tvCode1,
            binding.tvCode2,
            binding.tvCode3,
            binding.tvCode4,
            binding.tvCode5,
            binding.tvCode6
        )
        // Runs before mTextWatcher is attached, so here it is the explicit slot reset in
        // clearInput that clears the slots.
        clearInput()
        try {
            // The temporary code text is shown only when the tempSmsPhoneCode flag is set; any
            // exception leaves tvTempCode as the layout defines it.
            if (appCacheData.tempSmsPhoneCode) {
                binding.tvTempCode.text = appCacheData.tempSmsPhoneCodeStr
                binding.tvTempCode.visibility = View.VISIBLE
            } else {
                binding.tvTempCode.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        /// Temp Code popup
        try {
            val activity = activity as MainActivity? ?: return
            // When the popup flag is set, tempSmsPhoneCodePopupString is shown in a message dialog
            // on the UI thread.
            if (appCacheData.tempSmsPhoneCodePopup) {
                activity.runOnUiThread {
                    activity.displayMessage("", appCacheData.tempSmsPhoneCodePopupString)
                }
            }
        } catch (e: Exception) {
            /// Ignore
        }

        binding.lvEnterCode.setOnClickListener {
            requestEnter()
        }
        // The call option starts visible only when receiveCodeViaCall is set; startCountDown hides
        // it again and stopCountDown restores it under the same flag.
        if (appCacheData.receiveCodeViaCall) {
            binding.tvSendCall.visibility = View.VISIBLE
        }
        binding.tvResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSendCall.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Resend hides the error, empties the slots and then issues a new code, sending the
        // current token as previousToken.
        binding.tvResend.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            resendIssueEmailOrPhoneCode()
        }

        // Next only becomes enabled through checkDone, so verification normally starts with all
        // six characters entered.
        binding.btnNext.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            verifyEmailOrPhoneCode()
        }
        binding.tvSendCall.setOnClickListener {
            showReceiveCallConfirmDialog()
        }

        // The key listener only handles deletions; everything typed reaches the slots through the
        // watcher.
        binding.etPinHidden.addTextChangedListener(mTextWatcher)
        binding.etPinHidden.setOnKeyListener(mKeyListener)
    }

    /**
     * Sets the back-only action bar, reads verificationToken, fills the title and the sent-to
     * label, and subscribes to the sign-up result that follows a successful verification.
     */
    private fun startFragment() {
        setActionBarOn()
        verificationToken = this.parameter.getString("verificationToken")
        binding.tvTitle.text = getString(R.string.verify_your_phone_number)
        binding.tvConfirmCode.text =
            String.format(
                getString(R.string.sign_up_enter_confirmation_code_label_sent_number_phone),
                signUpViewModel.countryCode + " " + signUpViewModel.phoneNumber
            )
        // Observed with viewLifecycleOwner so the observer goes away with the view; each result
        // first hides the progress wheel.
        signUpViewModel.signUpResponse.observe(viewLifecycleOwner, { dataStatus ->
            val activity = activity as MainActivity? ?: return@observe
            finishRequest()
            when (dataStatus) {
                is ApolloApiResponse.Success -> {
                    val responseJson = JsonParser.parseString(
                        (dataStatus.data as Operation.Data).serialize()
                    ).asJsonObject
                    // The serialized response is expected to hold data.connect360 as an object; a
                    // missing member or a non-object there throws inside this observer.
                    val issueToken = responseJson.get("data").asJsonObject.get("connect360").asJsonObject

                    // saveLoginData uses only the user object inside connect360 and passes it to
                    // the activity.
                    saveLoginData(issueToken, signUpViewModel.phoneNumber, signUpViewModel.password)
                    finishRequest()

                    // The same connect360 object gives the token: its user goes to the local
                    // database, and its w360 and token values go to cryptoPrefsManager.
                    val token = XPToken(issueToken.asJsonObject)
                    userDatabase.updateUserData(token.user)
                    cryptoPrefsManager.setW360(token.w360.toString())
                    cryptoPrefsManager.setToken(token.token)
                    activity.runOnUiThread {
                        // Only when checkAppVersion returns false is a login-success message
                        // posted, the recaptcha timer in the view model stopped, and a second
                        // message carrying SignUpCompleteFragment.TAG posted.
                        if (!activity.checkAppVersion(token)) {
                            sendMenuClick("login-success")
                            signUpViewModel.stopRecaptchaTimer()
                            sendMenuClick(SignUpCompleteFragment.TAG)
                        }
                    }
                }
                is ApolloApiResponse.Errors -> {
                    // Server errors and transport failures are each shown through the activity;
                    // Clear does nothing beyond the wheel already hidden above.
                    ErrorUtil.displayErrorMessage(activity, dataStatus.error)
                }
                is ApolloApiResponse.Failure -> {
                    activity.displayApolloException(dataStatus.exception)
                }
                is ApolloApiResponse.Clear -> {}
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
        // Init resend & call options
        if (parameter.getBoolean("showCallOption")) {
            // With showCallOption the resend and call options appear at once; otherwise they stay
            // hidden until the countdown ends.
            stopCountDown()
        } else {
            startCountDown()
        }
    }

    override fun onDestroy() {
        // Hides the keyboard and cancels the timer; the cast assumes the fragment is still
        // attached to a MainActivity at this point.
        val activityMain = activity as MainActivity
        activityMain.hideKeyboard()
        stopCountDown()
        super.onDestroy()
    }

    /**
     * Reacts only to page-selected, which restores the back-only action bar, and to backPressed,
     * which asks for confirmation; a null event or any other type is ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, "SignUpVerifyEmailFragment")
        val type: String = data?.type ?: ""
        if (type == "page-selected") {
            setActionBarOn()
        } else if (type == "backPressed") {
            showBackPopUpDialog()
        }
    }

    /**
     * Back confirmation: OK only closes the dialog and keeps the user on this screen, while Cancel
     * closes it and posts a cancel menu-click. The local binding shadows the fragment's binding
     * inside this method.
     */
    private fun showBackPopUpDialog() {
        val activity = activity as MainActivity? ?: return
        val v: View?
        val binding = LayoutCommonMessageDialogBinding.inflate(this.layoutInflater)
        v = binding.root
        val d = activity.setDialog(v)
        binding.alertTitle.text = getString(R.string.back_pop_up_message_signup_verify)

        binding.alertOk.setOnClickListener {
            d.cancel()
        }

        binding.alertCancel.setOnClickListener {
            d.cancel()
            this.sendMenuClick("cancel")
        }

        d.show()
    }

    /**
     * Always returns 0.
     */
    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity
        activity.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    /**
     * Asks before a voice call, showing the number as country code followed by phone number; OK
     * hides the error, empties the slots and requests the call.
     */
    private fun showReceiveCallConfirmDialog() {
        val activity = activity as MainActivity? ?: return
        val v: View?
        val binding = LayoutCommonMessageDialogBinding.inflate(this.layoutInflater)
        v = binding.root
        val d = activity.setDialog(v)
        binding.alertMessage.visibility = View.GONE
        binding.alertTitle.text =
            SpannableStringBuilder()
                .append(
                    String.format(
                        getString(R.string.call_receive_message_one),
                        signUpViewModel.countryCode + " " + signUpViewModel.phoneNumber
                    )
                )
                .append("\n\n")
                .append(getString(R.string.call_receive_message_two))

        binding.alertOk.setOnClickListener {
            d.cancel()
            // The qualified this reaches the fragment's binding, which the dialog's local binding
            // shadows here.
            this@SignUpVerifyPhoneFragment.binding.tvErrorView.visibility = View.GONE
            clearInput()
            issueCodeByVoiceCall()
        }

        binding.alertCancel.setOnClickListener {
            d.cancel()
        }

        binding.alertOk.text = getString(R.string.common_continue)
        binding.alertCancel.text = getString(R.string.common_exit)

        d.show()
    }

    /**
     * Function for issuing code by call
     */
    private fun issueCodeByCall() {
        // Requests the code by call with optional phone and country code inputs. The callbacks
        // hide the progress wheel; on success they restart the countdown and show a toast on the
        // UI thread.
        prepareRequest()
        apolloClient.mutate(
            IssueCodeByCallMutation(
                Input.optional(signUpViewModel.phoneNumber),
                Input.optional(signUpViewModel.countryCode)
            )
        ).enqueue(object : ApolloCall.Callback<IssueCodeByCallMutation.Data>() {
            override fun onResponse(response: Response<IssueCodeByCallMutation.Data>) {
                // Apollo callbacks may arrive off the main thread, so UI work is posted with
                // runOnUiThread. If the fragment is detached, the response is dropped and the
                // progress wheel is not hidden.
                val activity = activity as MainActivity? ?: return
                finishRequest()
                Log.v("SignUpVerifyEmailFragment", "issueToken:onResponse:data=${response.data}")
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
                    activity.runOnUiThread {
                        startCountDown()
                        ChatUtills.showCustomToast(
                            getString(R.string.call_initiated_you_will_receive_a_call),
                            this@SignUpVerifyPhoneFragment.activity
                        )
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCodeByCall_signup", e)
                finishRequest()
                activity.displayApolloException(e)
            }
        })
    }

    /**
     * Function for issuing code by voice call
     */
    private fun issueCodeByVoiceCall() {
        // Unlike issueCodeByCall, this also passes emailVerificationToken alongside country code
        // and phone number; its events are logged under the same issueCodeByCall_signup name.
        prepareRequest()
        apolloClient.mutate(
            IssueCodeByVoiceCallMutation(
                signUpViewModel.countryCode,
                signUpViewModel.phoneNumber,
                signUpViewModel.emailVerificationToken
            )
        ).enqueue(object : ApolloCall.Callback<IssueCodeByVoiceCallMutation.Data>() {

            override fun onResponse(response: Response<IssueCodeByVoiceCallMutation.Data>) {
                val activity = activity as MainActivity? ?: return
                finishRequest()
                Log.v("SignUpVerifyEmailFragment", "issueToken:onResponse:data=${response.data}")
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
                    activity.runOnUiThread {
                        // A successful call request restarts the countdown, which hides the resend
                        // and call options again.
                        startCountDown()
                        ChatUtills.showCustomToast(
                            getString(R.string.call_initiated_you_will_receive_a_call),
                            this@SignUpVerifyPhoneFragment.activity
                        )
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCodeByCall_signup", e)
                finishRequest()
                activity.displayApolloException(e)
            }
        })
    }

    /**
     * Shows the keyboard for the hidden field; does nothing when detached.
     */
    private fun requestEnter() {
        activity?.let {
            (it as MainActivity).showKeyboard(binding.etPinHidden)
        }
    }

    /**
     * Function for resending issue code
     */
    private fun resendIssueEmailOrPhoneCode() {
        // Sends the current phoneVerificationToken as previousToken, with purpose RESEND and no
        // email.
        prepareRequest()
        apolloClient.mutate(
            IssueEmailOrPhoneCodeMutation(
                countryCode = Input.optional(signUpViewModel.countryCode),
                email = Input.absent(),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                phoneNumber = Input.optional(signUpViewModel.phoneNumber),
                previousToken = Input.optional(signUpViewModel.phoneVerificationToken),
                purpose = EmailAndPhoneVerificationTypeV2.RESEND,
                type = UserContactType.PHONE
            )
        ).enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat(
                    "IssueEmailOrPhone.onFailure:Exception ",
                    e.message,
                    Log,
                    TAG
                )
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCode_phone_signup_resend", e)
                finishRequest()
                activity.displayApolloException(e)
            }

            override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                val activity = activity as MainActivity? ?: return
                finishRequest()
                if (response.hasErrors()) {
                    Log.e(TAG, "IssueEmailOrPhone:onResponse:error=${response.errors}")
                    AppLogger.logFailureEvent(activity, "issueCode_phone_signup_resend", response.errors)
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    LogHelper.logVerboseObject(
                        "IssueEmailOrPhone:onResponse:data=",
                        response.data,
                        Log,
                        TAG
                    )
                    AppLogger.logSuccessEvent(activity, "issueCode_phone_signup_resend")
                    activity.runOnUiThread {
                        startCountDown()
                        showResentNoti()
                    }
                    // The new token replaces the old one, so the next verifyEmailOrPhoneCode sends
                    // it. A missing token becomes an empty string and missing attempts become 0.
                    // This runs on the callback thread, not inside runOnUiThread.
                    signUpViewModel.phoneVerificationToken =
                        response.data?.issueEmailOrPhoneCode?.token ?: ""
                    signUpViewModel.remainingAttempts =
                        response.data?.issueEmailOrPhoneCode?.remainingAttempts ?: 0
                }
            }
        })
    }

    /**
     * Update user information
     */
    private fun saveLoginData(
        issueToken: JsonObject,
        countryPhoneNumber: String = "",
        phoneNumber: String,
        password: String = ""
    ) {
        // Builds an XPUser from the user member of issueToken and hands it to the activity; it
        // returns early when detached.
        val activity = activity as MainActivity? ?: return
        activity.updateXpUserData(XPUser(issueToken.get("user").asJsonObject))
    }

    companion object {
        const val TAG = "SignUpVerifyPhoneFragment"
        /**
         * The num argument set here is read back as mNum in onCreate.
         */
        fun newInstance(num: Int) =
            SignUpVerifyPhoneFragment().apply {
                arguments = Bundle().apply { putInt("num", num) }
            }
    }

    /**
     * Show code resent notification
     */
    internal fun showResentNoti() {
        ChatUtills.showCustomToast(getString(R.string.code_resent), activity)
    }

    /**
     * Start Counter
     */
    internal fun startCountDown() {
        // Cancelling first keeps a single timer running when a resend or a call request restarts
        // the countdown.
        mCountDownTimer?.cancel()

        // countDownMillis is forced non-null below, so a null value throws before any timer
        // starts.
        val endTime = AppConfig2.countDownMillis
        binding.tvResend.visibility = View.GONE
        binding.tvSendCall.visibility = View.GONE
        binding.tvTryAgainLabel.visibility = View.VISIBLE
        binding.tvResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))

        // Ticks once per second until endTime runs out.
        mCountDownTimer = object : CountDownTimer(endTime!!, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms remaining gives time 125, mins 2 and seconds 5, so the label
                // shows 02:05.
                val time = millisUntilFinished / 1000
                val mins = (time / 60).toInt()
                val seconds = (time % 60).toInt()
                binding.tvTryAgainLabel.text =
                    String.format(
                        getString(R.string.try_again_in_mins),
                        String.format("%02d:%02d", mins, seconds)
                    )
            }

            // On finish the label hides, and resend comes back, along with the call option when it
            // is enabled.
            override fun onFinish() {
                Log.v(TAG, "mCountDownTimer:onFinish!")
                stopCountDown()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Stop Counter
     */
    internal fun stopCountDown() {
        // Also used with no timer running, e.g. from onViewCreated with showCallOption, where the
        // cancel does nothing.
        binding.tvTryAgainLabel.visibility = View.GONE
        binding.tvResend.visibility = View.VISIBLE
        if (appCacheData.receiveCodeViaCall) {
            binding.tvSendCall.visibility = View.VISIBLE
        }
        mCountDownTimer?.cancel()
    }

    /**
     * Verify code
     */
    private fun verifyEmailOrPhoneCode() {
        prepareRequest()

        // The code is the hidden field's full text, not the text of the slot views.
        val code = binding.etPinHidden.text.toString()

        val token = signUpViewModel.phoneVerificationToken
        Log.v(TAG, "VerifyEmailOrPhoneCode:onResponse:Init verificationToken = ${if (token.isNullOrEmpty()) "none" else "set"}")
        // Uses the view model's phoneVerificationToken, which a successful resend replaces.
        apolloClient.mutate(
            VerifyEmailOrPhoneCodeMutation(
                type = UserContactType.PHONE,
                email = Input.absent(),
                phoneNumber = Input.optional(signUpViewModel.phoneNumber),
                countryCode = Input.optional(signUpViewModel.countryCode),
                verifyCode = code,
                verificationToken = signUpViewModel.phoneVerificationToken
            )
        ).enqueue(object : ApolloCall.Callback<VerifyEmailOrPhoneCodeMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat(
                    "VerifyEmailOrPhoneCode.onFailure:Exception ",
                    e.message,
                    Log,
                    TAG
                )
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "verifyEmailOrPhoneCode_phone", e)
                finishRequest()
                activity.displayApolloException(e)
            }

            override fun onResponse(response: Response<VerifyEmailOrPhoneCodeMutation.Data>) {
                val activity = activity as MainActivity? ?: return
                if (response.hasErrors()) {
                    Log.e(TAG, "VerifyEmailOrPhoneCode:onResponse:error=${response.errors}")
                    AppLogger.logFailureEvent(activity, "verifyEmailOrPhoneCode_phone", response.errors)
                    finishRequest()

                    // check whether the server rejected the entered code
                    val error = response.errors?.firstOrNull { it.customAttributes["code"] == "E000001" }
                    // Only the first matching error matters; without one, all errors go to
                    // ErrorUtil on the UI thread.
                    if (error != null) {
                        wrongVerifyCode()
                    } else {
                        activity.runOnUiThread {
                            ErrorUtil.displayErrorMessage(activity, response.errors)
                        }
                    }
                } else {
                    LogHelper.logVerboseObject(
                        "VerifyEmailOrPhoneCode:onResponse:success=",
                        response.data,
                        Log,
                        TAG
                    )
                    AppLogger.logSuccessEvent(activity, "verifyEmailOrPhoneCode_phone")

                    // True starts the sign-up, and the wheel stays visible until the
                    // signUpResponse observer hides it. False or missing data only hides the wheel
                    // and shows no message.
                    if (response.data?.verifyEmailOrPhoneCode == true) {
                        // do actual sign-up
                        signUpViewModel.signUp()
                    } else {
                        finishRequest()
                    }
                }
            }
        })
    }

    /**
     * Show the wrong code state on the input fields
     */
    internal fun wrongVerifyCode() {
        // Shows the error text, shakes the code row and colours every slot and underline with the
        // accent colour. Typing then recolours filled slots black and empty underlines pale
        // through mTextWatcher, and clearInput resets all colours.
        val activity = activity as MainActivity? ?: return
        activity.runOnUiThread {
            binding.tvErrorView.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.vibration)
            try {
                binding.lvEnterCode.startAnimation(animation)
                for (tvCode in tvCodeList) {
                    tvCode.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
                for (vUnderLine in vUnderLineList) {
                    vUnderLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Finish requesting data from server
     */
    fun finishRequest() {
        // lifecycleScope runs the block on the main thread, so this may be called from Apollo
        // callback threads; once the lifecycle is destroyed, the block does not run.
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    /**
     * Prepare requesting data to server
     */
    fun prepareRequest() {
        // Paired with finishRequest; each request method in this fragment calls this before it
        // sends its mutation.
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }
}
