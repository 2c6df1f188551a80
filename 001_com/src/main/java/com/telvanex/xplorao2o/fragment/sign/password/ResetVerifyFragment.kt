/*
 * Runs the password-reset code-entry screen. The user types into a hidden field, and each
 * character is mirrored into one of six display boxes. A filled code goes out through the
 * recaptchaApi Apollo client as a verification mutation, and the reply is handled by a callback
 * object that is given this fragment. The phone, email, token and the channel the code went to
 * (codeSentTo) live in the activity-scoped ForgotViewModel. Resend requests rewrite codeSentTo,
 * and the next verify reads it. A countdown started with the view hides every resend link until
 * stopCountDown shows the ones that fit the account type, the stored email and the call flags in
 * appCacheData.
 */
package com.telvanex.xplorao2o.fragment.sign.password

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

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding
import com.telvanex.xplorao2o.databinding.LayoutCommonMessageDialogBinding
import com.telvanex.xplorao2o.databinding.LayoutReachedLimitDialogBinding
import com.telvanex.xplorao2o.databinding.LayoutSentSuccessDialogBinding
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.queries.sign.IssueCodeByCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueCodeByVoiceCallMutation
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.queries.sign.ResetPasswordWithEmailOrPhoneV2Mutation
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ResetVerifyFragment : Hilt_ResetVerifyFragment() {
    /**
     * Assigned in onCreateView, so any method touching the views must run after that point or the
     * lateinit access throws.
     */
    lateinit var binding: FragmentCodeVerificationBinding
    /**
     * Index-aligned with vUnderLineList: box i and underline i show character i of the hidden
     * field. Both hold six views only after setupLayout runs.
     */
    private lateinit var tvCodeList: ArrayList<TextView>
    private lateinit var vUnderLineList: ArrayList<View>
    lateinit var verificationToken: String
    /**
     * Comes from the "num" argument in onCreate and is 1 only when the fragment has no arguments
     * bundle.
     */
    var mNum: Int = 0

    /**
     * Becomes true only when parameter carries forceChoosePhone. It then makes the plain resend
     * link pass shouldUsePhoneNumber true, and makes stopCountDown show that single link instead
     * of the email/phone pair.
     */
    var isUserChoosePhone: Boolean = false

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager

    @RecaptchaApi
    @Inject
    lateinit var recaptchaApi: ApolloClient

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * At most one timer is live: startCountDown cancels the previous one before building the next,
     * and stopCountDown cancels it too.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Scoped to the host activity, so the same ForgotViewModel instance, with its phone, email and
     * token, is shared with the other fragments of that activity.
     */
    val viewModel by activityViewModels<ForgotViewModel>()

    @Inject
    lateinit var appCacheData: AppCacheData

    companion object {
        val TAG = "ResetVerifyFragment"
        /**
         * Stores num under the "num" key that onCreate reads back; for example, newInstance(2)
         * gives mNum 2.
         */
        fun newInstance(num: Int): ResetVerifyFragment {
            return ResetVerifyFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a tracking event named by TAG. The host must be a MainActivity or the cast throws.
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // getInt returns 0 for a missing key, so the 1 fallback applies only when arguments itself
        // is null.
        mNum = arguments?.getInt("num") ?: 1
    }

    fun updateUI() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCodeVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the recaptcha timer and the resend countdown so neither keeps ticking once the
     * fragment is destroyed. The host must be a MainActivity for the cast.
     */
    override fun onDestroy() {
        val baseActivity = activity as MainActivity
        baseActivity.hideKeyboard()
        viewModel.stopRecaptchaTimer()
        stopCountDown()
        super.onDestroy()
    }

    /**
     * setupLayout must run first because it fills the six-view lists used by clearInput and the
     * text watcher. startFragment then sets isUserChoosePhone, which the click handlers read, and
     * startCountDown hides the resend links until the wait ends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
        startCountDown()
    }

    private fun startFragment() {
        setActionBarOn()
        // parameter carries the navigation values, and both verificationToken and forceChoosePhone
        // are read from it.
        verificationToken = parameter.getString("verificationToken")
        val userNumber = viewModel.phoneNumber
        binding.tvTitle.text = getString(R.string.verify_your_account)
        // Setting isUserChoosePhone here routes later resends toward the phone. The codeSentTo
        // check below runs anyway, so when the code went to email its text replaces this one.
        if (parameter.getBoolean("forceChoosePhone")) {
            isUserChoosePhone = true
            binding.tvConfirmCode.text =
                getString(R.string.enter_verification_code_phone_help).format("${viewModel.countryCode} $userNumber")
        }
        // The helper text follows codeSentTo: the country code and number for PHONE, else a masked
        // address when emailForVerify exists, else the full email. Example: codeSentTo EMAIL with
        // emailForVerify set shows the masked form and also fires
        // notifyVerificationCodeToMaskedMail.
        if (viewModel.codeSentTo == UserContactType.PHONE) {
            binding.tvConfirmCode.text =
                getString(R.string.enter_verification_code_phone_help).format("${viewModel.countryCode} $userNumber")
        } else
            if (viewModel.emailForVerify!=null) {
                binding.tvConfirmCode.text =
                    getString(R.string.enter_verification_code_associated_help).format(
                        ValidationHelper.maskEmail(
                            this.email
                        )
                    )
                notifyVerificationCodeToMaskedMail()
            } else {
                binding.tvConfirmCode.text = getString(R.string.enter_verification_code_email_help)
                    .format(this.email)
            }
    }

    /**
     * Sets the same phone text startFragment uses, without changing isUserChoosePhone or
     * codeSentTo.
     */
    fun changeTitleToPhone() {
        val userNumber = viewModel.phoneNumber
        binding.tvConfirmCode.text =
            getString(R.string.enter_verification_code_phone_help).format("${viewModel.countryCode} $userNumber")
    }

    private fun setActionBarOn() {
        val activity = activity as RasBaseFragmentActivity?
        activity?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
    }

    /**
     * A page-selected message restores the back-only action bar, and a backPressed message opens
     * the leave confirmation dialog. Other types only get logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val type = data?.type
        if (type == "page-selected") {
            setActionBarOn()
        } else if (type == "backPressed") {
            showBackPopUpDialog()
        }
    }

    /**
     * Counts non-empty boxes and enables Next only when all six are filled. For example, five
     * filled boxes give count 5, which is not equal to 6, so Next stays disabled.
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
     * Emptying the hidden field fires the text watcher, which blanks the boxes as well. This
     * method then resets the accent colors left by wrongVerifyCode and rebinds each box and
     * underline to open the keyboard. Without an attached MainActivity it stops right after
     * emptying the field and disabling Next.
     */
    private fun clearInput() {
        binding.etPinHidden.setText("")
        binding.btnNext.isEnabled = false
        val activity = activity as MainActivity? ?: return
        for (tv in tvCodeList) {
            tv.text = ""
            tv.setTextColor(ContextCompat.getColor(activity, R.color.black))
            tv.setOnClickListener { requestEnter() }
        }
        for (v in vUnderLineList) {
            v.setBackgroundColor(ContextCompat.getColor(activity, R.color.very_light_pink))
            v.setOnClickListener { requestEnter() }
        }
    }

    /**
     * Builds the index-aligned lists, resets the input and wires every link. Each resend handler
     * hides the error row and clears the input before asking for a new code.
     */
    private fun setupLayout() {
        vUnderLineList = arrayListOf(
            binding.vUnderLine1, binding.vUnderLine2, binding.vUnderLine3,
            binding.vUnderLine4, binding.vUnderLine5, binding.vUnderLine6
        )
        tvCodeList = arrayListOf(
            binding.tvCode1, binding.tvCode2, binding.tvCode3,
            binding.tvCode4, binding.tvCode5, binding.tvCode6
        )
        clearInput()
        binding.lvEnterCode.setOnClickListener { requestEnter() }
        // The call link is hidden again below and by startCountDown, so whether it finally shows
        // is decided in stopCountDown.
        if (appCacheData.receiveCodeViaCall && appCacheData.receiveCodeViaCallForgotPassword && viewModel.type == UserContactType.PHONE) {
            binding.tvSendCall.visibility = View.VISIBLE
        }
        binding.tvResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSendCall.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvResendEmail.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvResendPhone.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvSendCall.visibility = View.GONE
        binding.tvResendEmail.visibility = View.GONE
        binding.tvResendPhone.visibility = View.GONE
        // Without a forced phone choice, an EMAIL account resends by email. A PHONE account passes
        // shouldUsePhoneNumber true only when emailForVerify is null, and otherwise takes the
        // branch that sets codeSentTo to EMAIL. A forced choice passes true, which yields a phone
        // request only when viewModel.type is PHONE.
        binding.tvResend.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            if (!isUserChoosePhone) {
                if (viewModel.type == UserContactType.EMAIL) {
                    resendIssueEmailOrPhoneCode()
                } else {
                    resendIssueEmailOrPhoneCode(viewModel.emailForVerify==null)
                }
            } else {
                resendIssueEmailOrPhoneCode(true)
            }
        }
        // The email and phone links are shown together only for PHONE accounts with an
        // emailForVerify. The email link takes the EMAIL-destination branch, and the phone link
        // sets shouldUsePhoneNumber.
        binding.tvResendEmail.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            resendIssueEmailOrPhoneCode()
        }
        binding.tvResendPhone.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            resendIssueEmailOrPhoneCode(true)
        }
        binding.btnNext.setOnClickListener {
            binding.tvErrorView.visibility = View.GONE
            verifyEmailOrPhoneCode()
        }
        binding.tvSendCall.setOnClickListener {
            showReceiveCallConfirmDialog()
        }
        // Typing reaches the six boxes only through these two listeners on the hidden field.
        binding.etPinHidden.addTextChangedListener(mTextWatcher)
        binding.etPinHidden.setOnKeyListener(mKeyListener)
    }

    /**
     * Asks for confirmation before a voice call. Continue closes the dialog, hides the error,
     * clears the boxes and requests the call code; Exit only closes.
     */
    private fun showReceiveCallConfirmDialog() {
        val activity = activity as MainActivity? ?: return
        val dBinding: LayoutCommonMessageDialogBinding =
            LayoutCommonMessageDialogBinding.inflate(layoutInflater)
        val dView = dBinding.root
        val dialog = activity.setDialog(dView)
        dBinding.alertMessage.visibility = View.GONE
        // Two strings are joined by a blank line, and the first gets "countryCode phoneNumber"
        // formatted in.
        dBinding.alertTitle.text =
            SpannableStringBuilder().append(
                getString(R.string.call_receive_message_one)
                    .format("${viewModel.countryCode} ${viewModel.phoneNumber}")
            )
                .append("\n\n")
                .append(getString(R.string.call_receive_message_two))

        dBinding.alertOk.setOnClickListener {
            dialog.cancel()
            binding.tvErrorView.visibility = View.GONE
            clearInput()
            issueCodeByVoiceCall()
        }
        dBinding.alertCancel.setOnClickListener { dialog.cancel() }
        dBinding.alertOk.text = getString(R.string.common_continue)
        dBinding.alertCancel.text = getString(R.string.common_exit)
        dialog.show()
    }

    /**
     * OK only closes the dialog and keeps the user on this screen. Cancel closes it and posts a
     * "cancel" menu click to the host.
     */
    private fun showBackPopUpDialog() {
        val activity = activity as MainActivity? ?: return
        val dialogBinding: LayoutCommonMessageDialogBinding =
            LayoutCommonMessageDialogBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val dialog = activity.setDialog(dialogView)
        dialogBinding.alertTitle.text =
            getString(R.string.back_pop_up_message_signup_verify)
        dialogBinding.alertOk.setOnClickListener {
            dialog.cancel()
        }
        dialogBinding.alertCancel.setOnClickListener {
            dialog.cancel()
            sendMenuClick("cancel")
        }
        dialog.show()
    }

    /**
     * The dialog's only button closes it. Nothing is shown when no MainActivity is attached.
     */
    fun showReachedLimitDialog() {
        val activity = activity as MainActivity? ?: return
        val dialogBinding: LayoutReachedLimitDialogBinding =
            LayoutReachedLimitDialogBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val dialog = activity.setDialog(dialogView)
        dialogBinding.okButton.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun showResentNoti() {
        ChatUtills.showCustomToast(getString(R.string.code_resent), activity)
    }

    /**
     * The title names the phone number when shouldUsePhoneNumber is true. Otherwise it names the
     * email getter's value, masked when emailForVerify exists. attemptNumber is formatted into the
     * message as text; for example, 2 gives the resend-attempts string filled with "2".
     */
    fun showResentSuccessDialog(attemptNumber: Int,shouldUsePhoneNumber:Boolean = false) {
        val activity = activity as MainActivity? ?: return
        val dBinding: LayoutSentSuccessDialogBinding =
            LayoutSentSuccessDialogBinding.inflate(layoutInflater)
        val dView = dBinding.root
        val dialog = activity.setDialog(dView)
        if (shouldUsePhoneNumber) {
            dBinding.tvTitle.text =
                getString(R.string.successfully_resent_verification).format("${viewModel.countryCode} ${viewModel.phoneNumber}")
        } else {
            if (viewModel.emailForVerify != null) {
                dBinding.tvTitle.text =
                    getString(R.string.successfully_resent_verification).format(
                        ValidationHelper.maskEmail(
                            this.email
                        )
                    )
            } else {
                dBinding.tvTitle.text =
                    getString(R.string.successfully_resent_verification).format(this.email)
            }
        }
        dBinding.tvMessage.text =
            getString(R.string.resend_attempts_info).format(attemptNumber.toString())
        dBinding.okButton.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * emailForVerify wins over emailAddress, and the result is null only when both are null.
     */
    val email: String?
        get() = if (viewModel.emailForVerify != null)
            viewModel.emailForVerify
        else
            viewModel.emailAddress

    /**
     * Launching on lifecycleScope runs the change on the main thread whichever thread calls it,
     * and it does not run once the fragment's lifecycle is destroyed.
     */
    fun prepareRequest() {
        lifecycleScope.launch { binding.progressWheel.visibility = View.VISIBLE }
    }

    fun finishRequest() {
        lifecycleScope.launch { binding.progressWheel.visibility = View.GONE }
    }

    /**
     * Posted to the UI thread. It shows the error row, shakes the code area and turns every box
     * and underline the accent color until typing or clearInput resets them.
     */
    fun wrongVerifyCode() {
        val activity = activity as MainActivity? ?: return
        activity.runOnUiThread(Runnable {
            binding.tvErrorView.visibility = View.VISIBLE
            val shake = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.vibration)
            try {
                binding.lvEnterCode.startAnimation(shake)
                for (tv in tvCodeList) {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
                for (v in vUnderLineList) {
                    v.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * The mutation follows codeSentTo, not viewModel.type, so the code is checked against the
     * channel the last resend chose. For example, a PHONE account that resent by email has
     * codeSentTo EMAIL and sends the email getter's value. loginType goes to the callback along
     * with this fragment.
     */
    private fun verifyEmailOrPhoneCode() {
        prepareRequest()
        val verificationCode = binding.etPinHidden.text.toString()
        val loginType: String =
            if (viewModel.codeSentTo == UserContactType.PHONE) "reset_password_phone" else "reset_password_email"
        val mutation = if (viewModel.codeSentTo == UserContactType.PHONE) {
            VerifyEmailOrPhoneCodeMutation(
                type = UserContactType.PHONE,
                phoneNumber = Input.optional(viewModel.phoneNumber),
                countryCode = Input.optional(viewModel.countryCode),
                verifyCode = verificationCode,
                verificationToken = viewModel.verificationToken,
            )
        } else {
            VerifyEmailOrPhoneCodeMutation(
                type = UserContactType.EMAIL,
                email = Input.optional(email),
                verifyCode = verificationCode,
                verificationToken = viewModel.verificationToken,
            )
        }
        recaptchaApi.mutate(
            mutation
        ).enqueue(
            VerifyEmailOrPhoneCodeCallback(this, loginType)
        )
    }

    /**
     * Checks the code and sets the new password in one mutation, sending the MD5 of
     * viewModel.password. It picks the phone or email fields by viewModel.type instead of
     * codeSentTo.
     */
    @Deprecated("Older Method")
    private fun verifyEmailOrPhoneCodeOld() {
        prepareRequest()
        val verificationCode = binding.etPinHidden.text.toString()
        val isEmail: Boolean = viewModel.type == UserContactType.EMAIL
        val pwMd5 = AppUtil.getMD5(viewModel.password)
        val loginType: String =
            if (isEmail) "reset_password_email" else "reset_password_phone"
        recaptchaApi.mutate(
            ResetPasswordWithEmailOrPhoneV2Mutation(
                countryPhoneNumber = if (isEmail) Input.absent() else Input.optional(
                    viewModel.countryCode
                ),
                phoneNumber = if (isEmail) Input.absent() else Input.optional(viewModel.phoneNumber),
                verifyCode = verificationCode,
                password = pwMd5!!,
                verificationToken = viewModel.verificationToken,
                emailAddress = if (isEmail) Input.optional(viewModel.emailAddress) else Input.absent()
            )
        ).enqueue(
            VerifyEmailOrPhoneCodeOldCallback(this, loginType)
        )
    }

    /**
     * Opens the keyboard on the hidden field through MainActivity. Every box, every underline and
     * the code area call this on tap.
     */
    private fun requestEnter() {
        val activity = activity as MainActivity?
        activity?.showKeyboard(binding.etPinHidden)
    }

    /**
     * Mirrors the hidden EditText into the six display boxes, one character per box by index.
     * Input longer than six characters throws an index error that is caught here, so the first six
     * boxes keep their digits. Boxes past the current length are cleared here, whether the
     * deletion came from a key event or not.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            try {
                for (i in 0 until s.length) {
                    tvCodeList[i].text = s.toString()[i].toString()
                    tvCodeList[i].setTextColor(resources.getColor(R.color.black))
                    vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.black))
                    checkDone()
                }
                for (i in s.length until tvCodeList.size) {
                    tvCodeList[i].text = ""
                    vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                }
                // This final call covers empty input, where the first loop never runs, so clearing
                // the field disables Next.
                checkDone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Runs before the EditText handles the key and returns false, so the delete itself still
     * happens. With text "123", it blanks the third box and its underline first, and the watcher
     * then sees "12".
     */
    private val mKeyListener =
        View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.etPinHidden.text.isNotEmpty()) {
                    val tmpStr = binding.etPinHidden.text.toString()
                    if (tmpStr.isEmpty()) {
                        binding.etPinHidden.setText(
                            binding.etPinHidden.text.subSequence(
                                0, binding.etPinHidden.text.length - 1
                            )
                        )
                    } else {
                        tvCodeList[tmpStr.length - 1].text = ""
                        vUnderLineList[tmpStr.length - 1].setBackgroundColor(
                            resources.getColor(
                                R.color.very_light_pink
                            )
                        )
                    }
                }
            }
            false
        }

    /**
     * Runs the masked-mail notice on lifecycleScope, so it is tied to this fragment's lifecycle.
     * Only startFragment's masked-email branch calls it.
     */
    private fun notifyVerificationCodeToMaskedMail(){
        lifecycleScope.launch {
            NotifyVerificationCodeToMaskedMail(this@ResetVerifyFragment).run()
        }
    }

    private fun issueCodeByCall() {
        prepareRequest()
        val countryCode = Input.optional(viewModel.countryCode)
        val phone = Input.optional(viewModel.phoneNumber)

        recaptchaApi.mutate(
            IssueCodeByCallMutation(phoneNumber = phone, countryCode = countryCode)
        ).enqueue(
            IssueCodeByCallCallback(this)
        )
    }

    /**
     * The arguments are positional: country code, phone number, then the token from the view
     * model. The reply goes to the callback with this fragment.
     */
    private fun issueCodeByVoiceCall() {
        prepareRequest()
        recaptchaApi.mutate(
            IssueCodeByVoiceCallMutation(
                viewModel.countryCode,
                viewModel.phoneNumber,
                viewModel.verificationToken
            )
        ).enqueue(
            IssueCodeByVoiceCallCallback(this)
        )
    }

    /**
     * The three branches set both the request and codeSentTo, and codeSentTo changes before any
     * reply arrives. PHONE with shouldUsePhoneNumber sends a phone request and sets PHONE. PHONE
     * without it sends the phone identity but sets EMAIL. Anything else sends the email getter's
     * value. For example, an EMAIL account tapping the phone link still lands in the email branch
     * because isPhone is false. The tracking key follows viewModel.type only.
     */
    private fun resendIssueEmailOrPhoneCode(shouldUsePhoneNumber: Boolean = false) {
        prepareRequest()
        val isEmail: Boolean = viewModel.type == UserContactType.EMAIL
        val isPhone: Boolean = viewModel.type == UserContactType.PHONE
        val trackingKey: String =
            if (isEmail) "issueCode_email_reset_resend" else "issueCode_phone_reset_resend"
        val mutation = if (isPhone&&shouldUsePhoneNumber) {
            viewModel.codeSentTo = UserContactType.PHONE
            IssueEmailOrPhoneCodeMutation(
                countryCode = Input.optional(viewModel.countryCode),
                email = Input.absent(),
                isNew = Input.optional(true),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                phoneNumber = Input.optional(viewModel.phoneNumber),
                previousToken = Input.optional(viewModel.verificationToken),
                purpose = EmailAndPhoneVerificationTypeV2.RESEND,
                shouldUsePhoneNumber = Input.optional(true),
                type = UserContactType.PHONE
            )
        } else if (isPhone) {
            viewModel.codeSentTo = UserContactType.EMAIL
            IssueEmailOrPhoneCodeMutation(
                countryCode = Input.optional(viewModel.countryCode),
                email = Input.absent(),
                isNew = Input.optional(true),
                purpose = EmailAndPhoneVerificationTypeV2.RESEND,
                phoneNumber = Input.optional(viewModel.phoneNumber),
                previousToken = Input.optional(viewModel.verificationToken),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                type = UserContactType.PHONE
            )
        }
        else {
            viewModel.codeSentTo = UserContactType.EMAIL
            IssueEmailOrPhoneCodeMutation(
                countryCode = Input.absent(),
                email = Input.optional(this.email),
                isNew = Input.optional(true),
                purpose = EmailAndPhoneVerificationTypeV2.RESEND,
                phoneNumber = Input.absent(),
                previousToken = Input.optional(viewModel.verificationToken),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                type = UserContactType.EMAIL
            )
        }
        recaptchaApi.mutate(
            mutation
        ).enqueue(
            ResendIssueEmailOrPhoneCodeCallback(this,trackingKey,shouldUsePhoneNumber)
        )
    }

    /**
     * Cancels any running timer first so two never tick at once, then hides all four resend links
     * and shows the try-again label. The new timer gets AppConfig2.resendWaitTime and this
     * fragment. requireContext throws if the fragment is detached.
     */
    fun startCountDown() {
        mCountDownTimer?.cancel()
        val waitTime = AppConfig2.resendWaitTime
        binding.tvResend.visibility = View.GONE
        binding.tvSendCall.visibility = View.GONE
        binding.tvResendEmail.visibility = View.GONE
        binding.tvResendPhone.visibility = View.GONE
        binding.tvTryAgainLabel.visibility = View.VISIBLE
        // The plain resend link is red whenever it reappears after a countdown.
        binding.tvResend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red
            )
        )
        mCountDownTimer =
            StartCountDownTimer(
                waitTime, this
            ).also { it.start() }
    }

    /**
     * Hides the label and shows links by case. EMAIL gets the single resend link. PHONE with
     * emailForVerify gets the email/phone pair, or, when the phone was forced, the single link
     * plus the call link if both call flags are on. PHONE without emailForVerify gets the single
     * link plus the call link under the same flags. Other types get no link.
     */
    fun stopCountDown() {
        binding.tvTryAgainLabel.visibility = View.GONE
        Log.v(TAG, "stopCountDown type : ${viewModel.type}")
        LogHelper.logVerboseBoolean(
            "stopCountDown isUserChoosePhone : ",
            isUserChoosePhone, Log, TAG
        )
        LogHelper.logVerboseConcat(
            "stopCountDown emailForVerify : ",
            viewModel.emailForVerify, Log, TAG
        )
        LogHelper.logVerboseInt(
            "stopCountDown remainingAttempts : ",
            viewModel.remainingAttempts, Log, TAG
        )

        LogHelper.logVerboseBoolean(
            "stopCountDown receiveCodeViaCall : ",
            appCacheData.receiveCodeViaCall, Log, TAG
        )
        LogHelper.logVerboseBoolean(
            "stopCountDown receiveCodeViaCallForgotPassword : ",
            appCacheData.receiveCodeViaCallForgotPassword, Log, TAG
        )
        if (viewModel.type == UserContactType.EMAIL) {
            binding.tvResend.visibility = View.VISIBLE
        } else if (viewModel.type == UserContactType.PHONE && viewModel.emailForVerify!=null) {
            if (!isUserChoosePhone) {
                binding.tvResendEmail.visibility = View.VISIBLE
                binding.tvResendPhone.visibility = View.VISIBLE
            } else {
                binding.tvResend.visibility = View.VISIBLE
                binding.tvResendEmail.visibility = View.GONE
                binding.tvResendPhone.visibility = View.GONE
                if (appCacheData.receiveCodeViaCall && appCacheData.receiveCodeViaCallForgotPassword) {
                    binding.tvSendCall.visibility = View.VISIBLE
                }
            }
        } else if (viewModel.type == UserContactType.PHONE) {
            binding.tvResend.visibility = View.VISIBLE
            if (appCacheData.receiveCodeViaCall && appCacheData.receiveCodeViaCallForgotPassword
                && viewModel.emailForVerify==null) {
                binding.tvSendCall.visibility = View.VISIBLE
            }
        }
        // Cancelling here also ends the timer when this is called before the countdown finishes,
        // as onDestroy does.
        mCountDownTimer?.cancel()
    }

    /**
     * Wraps id in a menu-click notice with _must set to Y and posts it to the host activity.
     * Nothing is sent when the fragment has no activity.
     */
    private fun sendMenuClick(id: String) {
        val notiData = LogHelper.createNotifyDataWithType(
            "menu-click", "id", id, "_must", "Y"
        )
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                9904, notiData, 0
            )
        }
    }
}
