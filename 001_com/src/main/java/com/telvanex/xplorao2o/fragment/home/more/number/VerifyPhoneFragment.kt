/*
 * Drives a six-digit phone verification screen: the user types a code sent to a phone number, the
 * code is checked on the server, and on success the account's phone is updated. onViewCreated runs
 * setupLayout, then startFragment, then startCountDown. A hidden EditText holds the typed digits;
 * a TextWatcher copies them into six cells and enables Next once all are filled. Next calls
 * verifyEmailOrPhoneCode, whose true result leads to updateMyInfoV2. Resend and the voice-call
 * link ask for a new code and restart the countdown. verificationToken, phoneNumber and
 * countryCode are shared by every request and must be set by startFragment first.
 */
package com.telvanex.xplorao2o.fragment.home.more.number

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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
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
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoV2Mutation
import com.telvanex.xplorao2o.queries.sign.IssueCodeByCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueCodeByVoiceCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.type.UserUpdateType
import com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt fragment with two injected Apollo clients. recaptchaApolloClient issues and verifies codes.
 * apolloClient only writes the verified number to the profile.
 */
@AndroidEntryPoint
class VerifyPhoneFragment : Hilt_VerifyPhoneFragment() {
    /**
     * Inflated in onCreateView; every view access goes through it, so nothing here may run before
     * that.
     */
    lateinit var binding: FragmentCodeVerificationBinding
    /**
     * Defaults to 1 in onCreate, then takes the "num" argument when arguments exist. getInt gives
     * 0 if the key is absent.
     */
    var mNum: Int = 0

    /**
     * Used only by updateMyInfoV2, after the code has been verified.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * Used for verifyEmailOrPhoneCode, issueCodeByCall, issueCodeByVoiceCall and
     * resendIssueEmailOrPhoneCode.
     */
    @Inject
    @RecaptchaApi
    lateinit var recaptchaApolloClient: ApolloClient

    /**
     * Its receiveCodeViaCall flag decides whether the call-me link (tvSendCall) is shown when no
     * countdown is running.
     */
    @Inject
    lateinit var appCacheData: AppCacheData
    /**
     * Set only from a resend response, falling back to 0 when the server returns none.
     */
    var remainingAttempts = 0
    /**
     * Read from the parameter object in startFragment. It is sent with verify, voice-call and
     * resend requests, and replaced by each successful resend.
     */
    lateinit var verificationToken: String
    lateinit var phoneNumber: String
    lateinit var countryCode: String

    /**
     * Scoped to the activity, so its timer outlives this fragment; the timer is cancelled after a
     * successful phone update.
     */
    internal val recaptchaViewModel: RecaptchaViewModel by activityViewModels()

    /**
     * Holds six cells; index i shows the i-th typed character. vUnderLineList is parallel to it,
     * underline i belonging to cell i.
     */
    private lateinit var tvCodeList: ArrayList<TextView>
    private lateinit var vUnderLineList: ArrayList<View>

    /**
     * Inner variables
     */
    val log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    // Delete key clears the last entered code digit
    private val mKeyListener: View.OnKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // Runs on key down, before the EditText deletes anything, so the text still holds the
            // digit being removed. With "1234", code.length - 1 is 3, so cell 3 is blanked and its
            // underline turns pink.
            if (binding.etPinHidden.text.isNotEmpty()) {
                val code = binding.etPinHidden.text.toString()
                if (code.isEmpty()) {
                    binding.etPinHidden.text = binding.etPinHidden.text.subSequence(0, binding.etPinHidden.text.length - 1) as Editable
                } else {
                    tvCodeList[code.length - 1].text = ""
                    vUnderLineList[code.length - 1].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                }
            }
        }
        // Returns false so the event is not consumed: the EditText still deletes the character,
        // and mTextWatcher redraws the cells.
        false
    }
    /**
     * Mirrors the hidden EditText into the visible cells on every change.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        // With text "12", cells 0 and 1 show "1" and "2" in black with black underlines, and cells
        // 2–5 are blanked with pink underlines. The loop covers only the six cells, so extra
        // characters are never drawn. checkDone then sets Next's enabled state.
        override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
            try {
                if (chars == null)
                    return
                val charLength = chars.length
                for (index in tvCodeList.indices) {
                    if (index >= charLength) {
                        tvCodeList[index].text = ""
                        vUnderLineList[index].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                        continue
                    }
                    tvCodeList[index].text = chars.toString()[index].toString()
                    tvCodeList[index].setTextColor(resources.getColor(R.color.black))
                    vUnderLineList[index].setBackgroundColor(resources.getColor(R.color.black))
                    checkDone()
                }
                checkDone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
    private var mCountDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Object creation
         */
        fun newInstance(num: Int): VerifyPhoneFragment {
            val frag = VerifyPhoneFragment()
            val args = Bundle()
            args.putInt("num", num)
            frag.arguments = args
            return frag
        }

        const val TAG = "VerifyPhoneFragment"
    }

    /**
     * Define overriden functions for fragment
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, this.log, TAG)

        // Only a "page-selected" event changes anything: it resets the action bar. Other event
        // types are only logged.
        if (data?.type == "page-selected")
        {
            setActionBarOn()
        }

    }

    /**
     * Switches the host's side menu to back-only mode. Always returns 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    /**
     * Casts the host to MainActivity, so the fragment must be attached to one; otherwise the cast
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)

        mNum = 1

        if (arguments != null)
        {
            mNum = requireArguments().getInt("num")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCodeVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard and stops the countdown so its callbacks stop updating views.
     * stopCountDown uses binding, so it runs before super.onDestroy().
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        stopCountDown()
        super.onDestroy()
    }

    /**
     * The order matters. setupLayout fills the cell lists that clearInput and the watcher index.
     * startFragment sets the lateinit token, phone and country fields the requests need.
     * startCountDown then hides the resend links until the delay ends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
        startCountDown()
    }

    /**
     * Wires the cells, links and buttons, and attaches the watcher and key listener to the hidden
     * EditText that receives the actual input.
     */
    private fun setupLayout() {
        vUnderLineList =
            arrayListOf(
                binding.vUnderLine1, binding.vUnderLine2, binding.vUnderLine3,
                binding.vUnderLine4, binding.vUnderLine5, binding.vUnderLine6)

        tvCodeList =
            arrayListOf(
                binding.tvCode1, binding.tvCode2, binding.tvCode3,
                binding.tvCode4, binding.tvCode5, binding.tvCode6)

        // Needs both lists built; clearing the text also fires mTextWatcher, which blanks every
        // cell.
        clearInput()

        binding.lvEnterCode.setOnClickListener (View.OnClickListener {
            requestEnter()
        })

        // Shows the call link right away; startCountDown, which runs next in onViewCreated, hides
        // it again until the timer ends.
        if (appCacheData.receiveCodeViaCall) {
            binding.tvSendCall.visibility = View.VISIBLE
        }
        binding.tvResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSendCall.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Clears the typed code and error text before asking for a new code, so stale digits are
        // never sent with the new token.
        binding.tvResend.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            resendIssueEmailOrPhoneCode()
        }

        // Next is enabled only by checkDone, so this runs only with all six cells filled.
        binding.btnNext.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            verifyEmailOrPhoneCode()
        }

        binding.tvSendCall.setOnClickListener {
            showReceiveCallConfirmDialog()
        }

        binding.etPinHidden.addTextChangedListener(mTextWatcher)
        binding.etPinHidden.setOnKeyListener(mKeyListener)

    }

    /**
     * Counts non-empty cells; Next is enabled only when the count equals the list size (six). With
     * five filled it stays disabled.
     */
    private fun checkDone() {
        var count = 0
        for (tv in tvCodeList) {
            if (tv.text.isNotEmpty()) {
                count++
            }
        }
        binding.btnNext.isEnabled = count == tvCodeList.size
    }

    /**
     * Clears the text and disables Next before the activity check. If the fragment is detached,
     * the cell colours and click listeners are left as they were.
     */
    private fun clearInput() {
        binding.etPinHidden.setText("");
        binding.btnNext.isEnabled = false
        val activity = activity as MainActivity? ?: return
        for (tv in tvCodeList) {
            tv.text = ""
            tv.setTextColor(ContextCompat.getColor(activity, R.color.black))
            // Tapping any cell or underline opens the keyboard on the hidden EditText, since the
            // cells themselves take no input.
            tv.setOnClickListener { requestEnter() }
        }
        for (view in vUnderLineList) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.very_light_pink))
            view.setOnClickListener { requestEnter() }
        }
    }

    /**
     * Shows a confirm dialog whose title contains "countryCode phoneNumber" and a second message.
     * Continue clears the input and requests a voice call; Exit only closes the dialog.
     */
    private fun showReceiveCallConfirmDialog() {
        val activity = activity as MainActivity? ?: return
        val dialogBinding = LayoutCommonMessageDialogBinding.inflate(layoutInflater)
        val dialog = activity.setDialog(dialogBinding.root)

        dialogBinding.alertMessage.visibility = View.GONE
        dialogBinding.alertTitle.text =
            SpannableStringBuilder().append(String.format(getString(R.string.call_receive_message_one), "$countryCode $phoneNumber")).append("\n\n")
                .append(getString(R.string.call_receive_message_two))

        dialogBinding.alertOk.setOnClickListener {
            dialog.cancel()
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            issueCodeByVoiceCall()
        }
        dialogBinding.alertCancel.setOnClickListener {
            dialog.cancel()
        }
        dialogBinding.alertOk.text = getString(R.string.common_continue)
        dialogBinding.alertCancel.text = getString(R.string.common_exit)
        dialog.show()
    }

    /*******Start - Sub Functions*******/
    /**
     * Prepare before request API
     */
    fun prepareRequest() {
        // Posts to the main dispatcher so the progress wheel can be toggled from the Apollo
        // callbacks, which may run off the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    /**
     * Hide progress after request API
     */
    fun finishRequest() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    /**
     * Sends the typed code for checking. Three outcomes: a true result goes on to updateMyInfoV2;
     * an error carrying custom code "E000001" marks the code as wrong; any other error is shown as
     * a message.
     */
    private fun verifyEmailOrPhoneCode() {
        prepareRequest()
        val code = binding.etPinHidden.text.toString()
        // Sends contact type PHONE with the email input absent, the phone and country code, the
        // six typed digits, and the current verificationToken.
        recaptchaApolloClient.mutate(
            VerifyEmailOrPhoneCodeMutation(UserContactType.PHONE,Input.absent(),Input.optional(phoneNumber),Input.optional(countryCode), code, verificationToken))
            .enqueue(object:ApolloCall.Callback<VerifyEmailOrPhoneCodeMutation.Data>() {
                override fun onResponse(response: Response<VerifyEmailOrPhoneCodeMutation.Data>) {
                    // If the fragment is already detached the callback stops here, leaving the
                    // progress wheel untouched.
                    val activity = activity as MainActivity? ?: return
                    log.v(TAG,"issueToken:onResponse:data=${response.data}")
                    finishRequest()
                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "verifyCode_phone_update", response.errors)
                        finishRequest()
                        // Looks for any error whose customAttributes "code" equals "E000001". A
                        // match marks the cells red through wrongVerifyCode; otherwise ErrorUtil
                        // shows the server errors on the UI thread.
                        if (response.errors?.firstOrNull { it.customAttributes["code"] == "E000001" } != null) {
                            wrongVerifyCode()
                        } else {
                            activity.runOnUiThread {
                                ErrorUtil.displayErrorMessage(activity, response.errors)
                            }
                            return
                        }
                        return
                    }

                    AppLogger.logSuccessEvent(activity, "verifyCode_phone_update")
                    // Proceeds only when the field is exactly true. False or a missing value just
                    // hides the progress wheel, with no message.
                    if (response.data?.verifyEmailOrPhoneCode == true)
                        updateMyInfoV2()
                    else {
                        finishRequest()
                    }
                }

                // Transport or parsing failures: log the exception, hide progress, and let the
                // activity display it.
                override fun onFailure(e: ApolloException) {
                    val activity = activity as MainActivity? ?: return
                    AppLogger.logExceptionEvent(activity, "verifyCode_phone_update", e)
                    finishRequest()
                    activity.displayApolloException(e)
                }
            })
    }

    fun showResentNoti() {
        ChatUtills.showCustomToast(getString(R.string.code_resent), activity)
    }

    /**
     * Shows the error text, plays the vibration animation on the code row, and colours every cell
     * and underline with colorAccent. The digits stay, and the next edit recolours filled cells
     * black through the watcher.
     */
    fun wrongVerifyCode() {
        val activity = activity as MainActivity? ?: return
        activity.runOnUiThread {
            binding.tvErrorView.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.vibration)
            try {
                binding.lvEnterCode.startAnimation(animation)
                for (tv in tvCodeList) {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
                for (view in vUnderLineList) {
                    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the verified phone and country code to the profile using update type PHONE; the other
     * inputs are absent.
     */
    fun updateMyInfoV2() {
        prepareRequest()
        apolloClient.mutate(
            UpdateMyInfoV2Mutation(Input.absent(),UserUpdateType.PHONE, Input.optional(countryCode), Input.optional(phoneNumber), Input.absent()))
            .enqueue(object : ApolloCall.Callback<UpdateMyInfoV2Mutation.Data>() {
                override fun onResponse(response: Response<UpdateMyInfoV2Mutation.Data>) {
                    finishRequest()
                    val activity = activity as MainActivity? ?: return
                    log.v(TAG, "issueToken:onResponse:data=${response.data}")
                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "updateMyInfoV2_phone", response.errors)
                        // Handles errors like the verify step: code "E000001" marks the cells as
                        // wrong, and any other error is displayed.
                        if (response.errors?.firstOrNull { it.customAttributes["code"] == "E000001" } != null) {
                            wrongVerifyCode()
                        } else {
                            activity.runOnUiThread {
                                ErrorUtil.displayErrorMessage(activity, response.errors)
                            }
                        }
                        return
                    }

                    // On success: cancel the shared recaptcha timer, then on the UI thread reload
                    // the user's information, show a toast, and post the "cancel-double" menu
                    // click.
                    recaptchaViewModel.cancelTimer()
                    activity.runOnUiThread {
                        activity.readMyInformation()
                        Toast.makeText(activity, activity.getString(R.string.phone_verified_and_updated), Toast.LENGTH_LONG).show()
                        sendMenuClick("cancel-double")
                    }
                    AppLogger.logSuccessEvent(activity, "updateMyInfoV2_phone")
                }

                override fun onFailure(e: ApolloException) {
                    val activity = activity as MainActivity? ?: return
                    AppLogger.logExceptionEvent(activity, "updateMyInfoV2_phone", e)
                    finishRequest()
                    activity.displayApolloException(e)
                }
            })
    }

    /**
     * Asks for a call to the stored number and country code, with no token. Success restarts the
     * countdown and shows a toast.
     */
    private fun issueCodeByCall() {
        prepareRequest()

        //create mutation object
        recaptchaApolloClient.mutate(
            IssueCodeByCallMutation(
                Input.optional(phoneNumber),
                Input.optional(countryCode)
            )
        )

            //create callback to receive mutation response
            .enqueue(object : ApolloCall.Callback<IssueCodeByCallMutation.Data>() {

                override fun onResponse(response: Response<IssueCodeByCallMutation.Data>) {
                    val activity = activity as MainActivity? ?: return
                    finishRequest()
                    log.v(TAG, "issueToken:onResponse:data=${response.data}")

                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
                        activity.runOnUiThread {
                            ErrorUtil.displayErrorMessage(activity, response.errors)
                        }
                        return
                    }
                    AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
                    activity.runOnUiThread {
                        startCountDown()
                        ChatUtills.showCustomToast(getString(R.string.call_initiated_you_will_receive_a_call), this@VerifyPhoneFragment.activity)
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
     * Voice-call request sends the country code, phone number and verificationToken. Success
     * restarts the countdown and toasts, like issueCodeByCall; both log under the event name
     * "issueCodeByCall_signup".
     */
    private fun issueCodeByVoiceCall() {
        prepareRequest()

        //create mutation object
        recaptchaApolloClient.mutate(
            IssueCodeByVoiceCallMutation(
                countryCode,phoneNumber,verificationToken))

            //create callback to receive mutation response
            .enqueue(object : ApolloCall.Callback<IssueCodeByVoiceCallMutation.Data>() {

                override fun onResponse(response: Response<IssueCodeByVoiceCallMutation.Data>) {
                    val activity = activity as MainActivity? ?: return
                    finishRequest()

                    log.v(TAG, "issueToken:onResponse:data=${response.data}")
                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "issueCodeByCall_signup", response.errors)
                        activity.runOnUiThread {
                            ErrorUtil.displayErrorMessage(activity, response.errors)
                        }
                        return
                    }
                    AppLogger.logSuccessEvent(activity, "issueCodeByCall_signup")
                    activity.runOnUiThread {
                        startCountDown()
                        ChatUtills.showCustomToast(getString(R.string.call_initiated_you_will_receive_a_call), this@VerifyPhoneFragment.activity)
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
     * Opens the keyboard on the hidden EditText if the fragment is attached. Used by the code row,
     * every cell and every underline.
     */
    private fun requestEnter() {
        if (activity != null) {
            (activity as MainActivity).showKeyboard(binding.etPinHidden)
        }
    }

    /**
     * Cancels any running timer first, so only one ticks. It then hides both resend links and
     * shows the label counting down to when they return.
     */
    fun startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }

        val RM_MILLIS = AppConfig2.codeResendDelayMillis
        binding.tvResend.visibility = View.GONE
        binding.tvSendCall.visibility = View.GONE
        binding.tvTryAgainLabel.visibility = View.VISIBLE
        binding.tvResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        // The delay comes from AppConfig2.codeResendDelayMillis and must be non-null here. Ticks
        // arrive every 1000 ms.
        mCountDownTimer = object : CountDownTimer(RM_MILLIS!!, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 95000 ms left: 95000 / 1000 / 60 = 1 minute and 95 % 60 = 35 seconds, shown
                // as "01:35".
                val min = (millisUntilFinished / 1000L / 60L).toInt()
                val sec = ((millisUntilFinished / 1000L) % 60L).toInt()
                log.v(TAG, "mCountDownTimer=$millisUntilFinished / min=$min / sec=$sec")
                binding.tvTryAgainLabel.text =  String.format(getString(R.string.try_again_in_mins), String.format("%02d:%02d", min, sec))
            }

            override fun onFinish() {
                log.v(TAG, "mCountDownTimer:onFinish!")
                stopCountDown()
            }
        }.start()
    }

    /**
     * Reverses startCountDown: hides the label, shows Resend, shows the call link only when
     * receiveCodeViaCall is set, and cancels the timer. Called from onFinish and onDestroy.
     */
    fun stopCountDown() {
        binding.tvTryAgainLabel.visibility = View.GONE
        binding.tvResend.visibility = View.VISIBLE
        if (appCacheData.receiveCodeViaCall) {
            binding.tvSendCall.visibility = View.VISIBLE
        }
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }
    }

    /**
     * Requests a fresh code of type RESEND for the phone, in the current language, with the
     * current token. Email and two other inputs are absent.
     */
    private fun resendIssueEmailOrPhoneCode() {
        prepareRequest()

        recaptchaApolloClient.mutate(
            IssueEmailOrPhoneCodeMutation(
                Input.optional(countryCode),
                Input.absent(),
                Input.absent(),
                Input.optional(TelvanexUtil.currentLangCode),
                Input.optional(phoneNumber),
                Input.optional(verificationToken),
                EmailAndPhoneVerificationTypeV2.RESEND,
                Input.absent(),
                UserContactType.PHONE
            )
        ).enqueue(object: ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
            override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                val activity = activity as MainActivity? ?: return
                finishRequest()
                log.v(TAG, "issueToken:onResponse:data=${response.data}")
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "issueCode_phone_update_resend", response.errors)
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                    return
                }
                AppLogger.logSuccessEvent(activity, "issueCode_phone_update_resend")
                activity.runOnUiThread {
                    startCountDown()
                    showResentNoti()
                }
                // The new token replaces the old one, so later verify, voice-call and resend
                // requests use the token from the latest resend. A missing token becomes "".
                verificationToken = response.data?.issueEmailOrPhoneCode?.token ?: ""
                remainingAttempts = response.data?.issueEmailOrPhoneCode?.remainingAttempts ?: 0

            }
            override fun onFailure(e: ApolloException) {
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCode_phone_update_resend", e)
                finishRequest()
                activity.displayApolloException(e)
            }
        })
    }

    /**
     * Sets the action bar, then fills the three lateinit fields from the parameter object. Any
     * request made before this would hit an uninitialized property.
     */
    private fun startFragment() {
        setActionBarOn()

        verificationToken = parameter.getString("verificationToken")
        phoneNumber = parameter.getString("phoneNumber")
        countryCode = parameter.getString("countryCode")

        binding.tvTitle.setText(getString(R.string.verify_your_phone_number))
        // Fills the label with "countryCode phoneNumber", the same pair used in the voice-call
        // dialog.
        binding.tvConfirmCode.setText(String.format(getString(R.string.sign_up_enter_confirmation_code_label_sent_number_phone), "$countryCode $phoneNumber"))
    }

    fun updateUI() {

    }

    /**
     * Builds a "menu-click" notify event with the given id and "_must" = "Y". It adds phoneNumber
     * and countryPhoneCode from the parameter object, then posts the event to the host with code
     * 9904 if the fragment is attached.
     */
    fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        data.setParam("phoneNumber", parameter.getString("phoneNumber"))
        data.setParam("countryPhoneCode", parameter.getString("countryPhoneCode"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }
}
