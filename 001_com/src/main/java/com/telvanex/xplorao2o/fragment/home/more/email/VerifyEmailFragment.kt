/*
 * Runs a screen where the user types a six-character code sent to an email address, checks it with
 * the server, then passes the address to UpdateMyInfoV2Mutation. Keystrokes go into etPinHidden,
 * whose watcher copies each character into six visible cells and enables Next once all six are
 * filled. Next sends VerifyEmailOtpMutation, and only a true result chains into updateMyInfoV2.
 * Its success refreshes the user's info and posts a menu-click message to the activity. Resend
 * issues a new code through IssueEmailOtpMutation and restarts a countdown that hides the resend
 * link until it ends. startFragment must load emailAddress before any request runs.
 */
package com.telvanex.xplorao2o.fragment.home.more.email

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding
import com.telvanex.xplorao2o.databinding.LayoutReachedLimitDialogBinding
import com.telvanex.xplorao2o.databinding.LayoutSentSuccessDialogBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoV2Mutation
import com.telvanex.xplorao2o.queries.sign.IssueEmailOtpMutation
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOtpMutation
import com.telvanex.xplorao2o.type.UserUpdateType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifyEmailFragment : Hilt_VerifyEmailFragment() {
    var mNum: Int = 0
    val Log = AppLog.getInstance()
    /**
     * Assigned in onCreateView. Every view access below goes through it, including those in timer
     * callbacks and coroutines.
     */
    lateinit var binding: FragmentCodeVerificationBinding
    val mMain = AppMain.getInstance()
    /**
     * Filled from the "emailAddress" parameter in startFragment. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emailAddress: String
    /**
     * Only one timer is kept, because startCountDown cancels the old one before replacing it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Injected by Hilt and used for all three mutations.
     */
    @Inject
    lateinit var apolloClient: ApolloClient
    /**
     * tvCodeList and vUnderLineList are parallel: index i in each is the same code position, and
     * setupLayout builds both with six entries.
     */
    private lateinit var tvCodeList: ArrayList<TextView>
    private lateinit var vUnderLineList: ArrayList<View>
    /**
     * Attached to the hidden field in setupLayout, so key presses reach onPinKeyPressed.
     */
    private val mKeyListener =
        View.OnKeyListener { v, keyCode, event ->
            onPinKeyPressed(v, keyCode, event)
        }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Cells up to the current length are written. Cells past it are emptied here, whether the
        // deletion came from a key event or not.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            try {
                // Each character goes to the cell with the same index in black; for example, text
                // "123" fills cells 0 to 2.
                for (i in 0 until s.length) {
                    tvCodeList[i].text = s[i].toString()
                    tvCodeList[i].setTextColor(resources.getColor(R.color.black))
                    vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.black))
                    checkDone()
                }
                for (i in s.length until tvCodeList.size) {
                    tvCodeList[i].text = ""
                    vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                }
                // Runs again after the clearing loop, so Next turns off when the text gets
                // shorter.
                checkDone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * On every "page-selected" event the back-only action bar is applied again; other event types
     * are only logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // With no arguments bundle mNum is 1. Otherwise it is the "num" value, which Bundle.getInt
        // gives as 0 when the key is absent.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCodeVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cell lists are built first. The countdown then starts at once, so the resend link
        // stays hidden until the first wait ends.
        setupLayout()
        startFragment()
        startCountDown()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        // Cancels the timer so its ticks stop updating the binding once the fragment is gone.
        stopCountDown()
        super.onDestroy()
    }

    private fun sendMenuClick(id: String) {
        // The message carries the target id, a "_must" flag of "Y", and the phone number and
        // country code from the fragment parameters. It is posted to the activity as message 9904.
        val appNotifyData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id,
            "_must", "Y"
        )
        appNotifyData.setParam("phoneNumber", parameter.getString("phoneNumber"))
        appNotifyData.setParam("countryPhoneCode", parameter.getString("countryPhoneCode"))

        activity?.let { (it as RasBaseFragmentActivity).postMessage(9904, appNotifyData, 0) }
    }

    private fun showResentSuccessDialog(attempts: Int) {
        val activity = (activity as MainActivity?) ?: return
        val dialogBinding = LayoutSentSuccessDialogBinding.inflate(layoutInflater)
        val dialog = activity.setDialog(dialogBinding.root)

        dialogBinding.tvTitle.text = String.format(
            getString(R.string.successfully_resent_verification), emailAddress
        )
        // Shows the remaining attempts as the server reports them; for example, remainingAttempts
        // 2 is passed as "2".
        dialogBinding.tvMessage.text = String.format(
            getString(R.string.resend_attempts_info), attempts.toString()
        )
        dialogBinding.okButton.setOnClickListener {
            onResentSuccessDialogOkClick(dialog, it)
        }
        dialog.show()
    }

    private fun startFragment() {
        setActionBarOn()
        // Throws if the parameters hold no "emailAddress". The value feeds every request and the
        // resent dialog title.
        emailAddress = parameter.getString("emailAddress")!!
        binding.tvTitle.text = getString(R.string.verify_your_email_address)
        binding.tvConfirmCode.text = String.format(
            getString(R.string.enter_verification_code_email_help), emailAddress
        )
    }

    private fun checkDone() {
        var doneCount: Int = 0
        for (view in tvCodeList) {
            if (view.text.isNotEmpty()) {
                doneCount += 1
            }
        }
        // Next is enabled only when all six cells hold text. For example, five filled cells give 5
        // != 6 and keep it disabled.
        binding.btnNext.isEnabled = (doneCount == tvCodeList.size)
    }

    private fun clearInput() {
        // Clearing the hidden field fires the watcher with an empty text, which empties the cells;
        // the cells are also reset explicitly below.
        binding.etPinHidden.setText("")
        val activity = (this.activity as MainActivity?) ?: return

        for (view in tvCodeList) {
            view.text = ""
            view.setTextColor(ContextCompat.getColor(activity, R.color.black))
            view.setOnClickListener {
                onCodeViewClickRequestEnter(it)
            }
        }

        for (view in vUnderLineList) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.very_light_pink))
            view.setOnClickListener {
                onUnderLineClickRequestEnter(it)
            }
        }
    }

    private fun onCodeViewClickRequestEnter(v: View) {
        requestEnter()
    }

    private fun onUnderLineClickRequestEnter(v: View) {
        requestEnter()
    }

    // On backspace, clears the last filled code cell
    private fun onPinKeyPressed(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled, so each backspace press acts once rather than again on key
        // release.
        if (event.action != KeyEvent.ACTION_DOWN) return false


        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                if (binding.etPinHidden.text.isNotEmpty()) {
                    var str: String = binding.etPinHidden.text.toString()
                    if (str.length == 0) {
                        binding.etPinHidden.setText(
                            binding.etPinHidden.text.subSequence(
                                0,
                                binding.etPinHidden.text.length - 1
                            )
                        )
                    } else {
                        // Empties the cell of the last character before the field drops it; for
                        // example, text "1234" clears cell 3. Returning false below lets the field
                        // delete the character itself, after which the watcher clears the same
                        // cell again.
                        tvCodeList[str.length - 1].text = ""
                        vUnderLineList[str.length - 1].setBackgroundColor(
                            resources.getColor(R.color.very_light_pink)
                        )
                    }
                }
            }
        }
        return false
    }

    private fun requestEnter() {
        // Cells, underlines and the layout all route taps here, because typing goes into
        // etPinHidden and not into the cells.
        activity?.let { (it as MainActivity).showKeyboard(binding.etPinHidden) }
    }

    private fun resendIssueEmailOtp() {
        // prepareRequest shows the progress wheel. Both the success and failure paths below call
        // finishRequest to hide it.
        prepareRequest()

        lifecycleScope.launch {
            val mutation = IssueEmailOtpMutation(emailAddress)
            try {
                val response = apolloClient.mutate(mutation).await()
                finishRequest()

                // Stops here if the fragment is no longer attached; by then the wheel has already
                // been hidden.
                val activity = (activity as MainActivity?) ?: return@launch

                if (response.hasErrors()) {
                    Log.e(TAG, "IssueEmailOtp:onResponse:error=${response.errors}")

                    AppLogger.logFailureEvent(activity, "issueEmailOtp", response.errors)

                    // An error with code E500038 opens the reached-limit dialog instead of the
                    // generic error message.
                    if (response.errors != null && ErrorUtil.hasError(response.errors!!, "E500038")) {
                        showReachedLimitDialog()
                        return@launch
                    }
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                    return@launch
                }

                Log.v(TAG, "IssueEmailOtp.onResponse data ${response.data}")
                AppLogger.logSuccessEvent(activity, "issueEmailOtp")

                // The countdown restarts only after a successful issue, not when the response has
                // errors.
                startCountDown()

                val data = response.data
                if (data?.issueEmailOtp != null) {
                    showResentSuccessDialog(data.issueEmailOtp!!.remainingAttempts)
                }
            } catch (cause: Exception) {
                finishRequest()

                LogHelper.logErrorConcat("issueEmailOtp.onFailure ApolloException ", cause.message, Log, TAG)

                val activity = (activity as MainActivity?) ?: return@launch

                // Only an ApolloException is shown to the user; any other exception is only
                // logged.
                if (cause is ApolloException) {
                    AppLogger.logExceptionEvent(activity, "issueEmailOtp", cause)
                    activity.displayApolloException(cause)
                }
            }
        }
    }

    private fun setActionBarOn() : Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)

        return 0
    }

    private fun setupLayout() {
        vUnderLineList = arrayListOf(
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

        // clearInput walks both lists, so they must exist first. The watcher is attached only
        // later, so this first clear does not trigger it.
        clearInput()

        binding.lvEnterCode.setOnClickListener {
            onLayoutClickRequestEnter(it)
        }

        binding.tvResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSendCall.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.tvResend.setOnClickListener {
            onResendClick(it)
        }

        binding.btnNext.setOnClickListener {
            onVerifyButtonClick(it)
        }
        binding.etPinHidden.addTextChangedListener(mTextWatcher)
        binding.etPinHidden.setOnKeyListener(mKeyListener)
    }

    private fun onLayoutClickRequestEnter(v: View) {
        requestEnter()
    }

    private fun onResendClick(v: View) {
        binding.tvErrorView.visibility = View.GONE
        // Cells are emptied before the request, so a new code always starts from a blank entry.
        clearInput()
        resendIssueEmailOtp()
    }

    private fun onVerifyButtonClick(v: View) {
        binding.tvErrorView.visibility = View.GONE
        verifyEmailOtp()
    }

    private fun showReachedLimitDialog() {
        val activity = (activity as MainActivity?) ?: return
        val dialogBinding = LayoutReachedLimitDialogBinding.inflate(layoutInflater)
        val dialog = activity.setDialog(dialogBinding.root)

        dialogBinding.okButton.setOnClickListener {
            onReachedLimitDialogOkClick(dialog, it)
        }
        dialog.show()
    }

    private fun onReachedLimitDialogOkClick(dialog: Dialog, v: View) {
        dialog.cancel()
    }

    private fun onResentSuccessDialogOkClick(dialog: Dialog, v: View) {
        dialog.cancel()
    }

    private fun startCountDown() {
        // Cancelling first stops a resend from leaving two timers updating the label.
        mCountDownTimer?.cancel()
        val timerValue = AppConfig2.resendWaitMillis
        binding.tvResend.visibility = View.GONE;
        binding.tvSendCall.visibility = View.GONE
        binding.tvTryAgainLabel.visibility = View.VISIBLE
        binding.tvResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))

        // Ticks once a second for AppConfig2.resendWaitMillis milliseconds.
        mCountDownTimer = object : CountDownTimer(timerValue, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 95000 ms left gives min 1 and sec 35, shown as "01:35".
                val min: Int = (millisUntilFinished / 1000 / 60).toInt()
                val sec: Int = ((millisUntilFinished / 1000) % 60).toInt()

                Log.v(TAG, "mCountDownTimer=$millisUntilFinished / min=$min / sec=$sec")

                binding.tvTryAgainLabel.text = String.format(
                    getString(R.string.try_again_in_mins),
                    String.format("%02d:%02d", min, sec)
                )
            }

            override fun onFinish() {
                Log.v(TAG, "mCountDownTimer:onFinish!")
                // When the wait ends, the resend link comes back.
                stopCountDown()
            }
        }.start()
    }

    /**
     * Shows the resend link and hides the waiting label. The call link stays hidden in both this
     * state and the countdown state.
     */
    fun stopCountDown() {
        binding.tvTryAgainLabel.visibility = View.GONE
        binding.tvResend.visibility = View.VISIBLE
        binding.tvSendCall.visibility = View.GONE
        mCountDownTimer?.cancel()
    }

    private fun updateMyInfoV2() {
        // Throws if "updateType" is missing. The string is mapped to UserUpdateType through
        // safeValueOf.
        val strPhoneType: String = parameter.getString("updateType")!!
        val type = UserUpdateType.safeValueOf(strPhoneType)
        prepareRequest()

        // Input.optional marks the email as a supplied value for the mutation.
        val request = UpdateMyInfoV2Mutation(Input.optional(emailAddress), type)
        lifecycleScope.launch {
            try {
                val response = apolloClient.mutate(request).await()
                finishRequest()

                val activity = (activity as MainActivity?) ?: return@launch

                if (response.hasErrors()) {
                    Log.e(TAG, "updateMyInfoV2:onResponse:Error=${response.errors}")

                    AppLogger.logFailureEvent(activity, "updateMyInfoV2_email", response.errors)

                    val error = response.errors?.find { it.customAttributes["code"] == "E000001" }
                    // wrongVerifyCode returns Unit, so the elvis branch runs only when no error
                    // carries code E000001.
                    error?.let {
                        wrongVerifyCode()
                    } ?: ErrorUtil.displayErrorMessage(activity, response.errors)

                    return@launch
                }

                Log.v(TAG, "updateMyInfoV2:onResponse:data=${response.data}")
                // Asks the activity to read the user's information again before moving on.
                activity.readMyInformation()
                var id: String
                // With "isStartUp" set, the activity is sent EmailVerifiedSuccessFragment.TAG.
                // Otherwise a toast confirms the update and the id is "cancel-double".
                if (parameter.getBoolean("isStartUp")) {
                    id = EmailVerifiedSuccessFragment.TAG
                } else {
                    id = "cancel-double"
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.email_verified_and_updated),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                sendMenuClick(id)

                AppLogger.logSuccessEvent(activity, "updateMyInfoV2_email")
            } catch (cause: Exception) {
                LogHelper.logErrorConcat("updateMyInfoV2:onFailure ApolloException ", cause.message, Log, TAG)

                // In this path the wheel is hidden only after the failure is logged.
                finishRequest()

                val activity = (activity as MainActivity?) ?: return@launch

                if (cause is ApolloException) {
                    AppLogger.logExceptionEvent(activity, "updateMyInfoV2_email", cause)
                    activity.displayApolloException(cause)
                }
            }
        }
    }

    private fun verifyEmailOtp() {
        prepareRequest()
        // The code is read when the button is pressed, before the coroutine starts.
        val otp = binding.etPinHidden.text.toString()

        lifecycleScope.launch {
            val request = VerifyEmailOtpMutation(emailAddress, otp)
            try {
                val response = apolloClient.mutate(request).await()
                finishRequest()

                val activity = (activity as MainActivity?) ?: return@launch

                if (response.hasErrors()) {
                    Log.e(TAG, "VerifyEmailOtp:onResponse:Error=${response.errors}")

                    AppLogger.logFailureEvent(activity, "verify_Email_Otp", response.errors)

                    // An error with code E500037 marks the code as wrong. Since wrongVerifyCode
                    // returns Unit, the generic message appears only when no such error exists.
                    val error = response.errors?.find { it.customAttributes["code"] == "E500037" }
                    error?.let {
                            wrongVerifyCode()
                    } ?: ErrorUtil.displayErrorMessage(activity, response.errors)

                    return@launch
                }

                Log.v(TAG, "VerifyEmailOtp:onResponse:data=${response.data}")

                AppLogger.logSuccessEvent(activity, "verify_Email_Otp")

                val data = response.data
                if (data != null) {
                    // Only an explicit true moves on to updateMyInfoV2. False or null ends the
                    // flow here with no message.
                    if (data.verifyEmailOtp != null && data.verifyEmailOtp!!) {
                        updateMyInfoV2()
                    }
                }
            } catch (cause: Exception) {
                finishRequest()
                LogHelper.logErrorConcat("VerifyEmailOtp:onFailure ApolloException ", cause.message, Log, TAG)

                val activity = (activity as MainActivity?) ?: return@launch

                if (cause is ApolloException) {
                    AppLogger.logExceptionEvent(activity, "verify_Email_Otp", cause)
                    activity.displayApolloException(cause)
                }
            }
        }
    }

    private fun wrongVerifyCode() {
        val activity = (activity as MainActivity?) ?: return
        // runOnUiThread keeps the view changes on the main thread, whichever thread calls this.
        activity.runOnUiThread {
            showWrongVerifyCodeOnUi(activity)
        }
    }

    private fun showWrongVerifyCodeOnUi(activity: MainActivity) {
        // The accent colours stay until the watcher repaints filled cells black or clearInput
        // resets them.
        binding.tvErrorView.visibility = View.VISIBLE
        val wrongNumberAnim =
            AnimationUtils.loadAnimation(activity.applicationContext, R.anim.vibration)

        try {
            binding.lvEnterCode.startAnimation(wrongNumberAnim)

            for (view in tvCodeList) {
                view.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
            }

            for (view in vUnderLineList) {
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finishRequest() {
        // lifecycleScope runs on the main dispatcher, so the view change happens on the main
        // thread. It is dropped if the lifecycle is already destroyed.
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    fun prepareRequest() {
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    fun updateUI() {

    }

    companion object {
        const val TAG = "VerifyEmailFragment"
        /**
         * Stores num under "num" in the arguments, which onCreate reads back into mNum.
         */
        fun newInstance(num : Int) : VerifyEmailFragment {
            return VerifyEmailFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }
}
