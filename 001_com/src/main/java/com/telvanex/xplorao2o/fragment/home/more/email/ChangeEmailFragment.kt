/*
 * Lets the signed-in member enter a new email address and start OTP verification for it. updateUI
 * reads the member from MainActivity into `me` and `prevEmailAddress`, and sets the title, the
 * current-address row and whether the input is prefilled; it runs at view creation and on each
 * "page-selected" notification. The Next button validates the trimmed input. An address equal to
 * the stored one goes straight to issueEmailOtp, unless it is already verified. Any other address
 * is first checked with CheckEmailOrPhoneExistQuery. A successful OTP request posts a "menu-click"
 * message so the activity opens VerifyEmailFragment. Each request shows the progress wheel through
 * prepareRequest, and finishRequest hides it on both the success and exception paths.
 */
package com.telvanex.xplorao2o.fragment.home.more.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.android.recaptcha.RecaptchaClient
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentMoreEmailInfoBinding
import com.telvanex.xplorao2o.databinding.LayoutReachedLimitDialogBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.CheckEmailOrPhoneExistQuery
import com.telvanex.xplorao2o.queries.sign.IssueEmailOtpMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangeEmailFragment : Hilt_ChangeEmailFragment() {

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    lateinit var binding: FragmentMoreEmailInfoBinding
    /**
     * Set in onCreate. It is 1 only when the fragment has no arguments bundle; a bundle without
     * "num" yields getInt's default of 0.
     */
    var mNum = 0

    @Inject
    lateinit var apolloClient: ApolloClient

    var handle: RecaptchaClient? = null

    /**
     * Member snapshot taken in updateUI. While it is null, isEmailAlreadyVerified and
     * isSameEmailToVerify both return false.
     */
    private var me: MemberDB? = null

    /**
     * Stored address as of the last updateUI, or "" when the member has none. onNextClick compares
     * it with the input to choose between the direct OTP path and the existence check.
     */
    private var prevEmailAddress: String = ""

    @Inject
    lateinit var appUserData: AppUserData

    /**
     * Re-evaluates the Next button on every edit of the new-email field.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateButton()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreEmailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    private fun validateEmailFields(): Boolean {
        // Clears any earlier error first, so a message from a previous attempt does not stay after
        // the input becomes valid.
        binding.xpNewEmail.helpComment = ""
        // Returns false when detached, so onNextClick starts no request.
        val activity = (activity ?: return false) as MainActivity

        // check email
        val logInValidation = ValidationHelper.appLog
        // Surrounding whitespace is ignored for validation, and the requests send the trimmed
        // text.
        var email = binding.xpNewEmail.email.trim()

        if (!RegexUtil.isValidEmail(email)) {
            binding.xpNewEmail.helpComment = activity.getString(R.string.email_not_valid)
            return false
        }
        return true
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // Only "page-selected" is handled. It reapplies the action bar and reloads member data
        // that may have changed while this page was not shown.
        if ("page-selected" == data?.type) {
            setActionBarOn()
            updateUI()
        }
    }

    private fun checkEmailOrPhoneExist() {
        val email = binding.xpNewEmail.email.trim()
        prepareRequest()
        lifecycleScope.launch {
            try {
                // Asks whether the trimmed address is already used as an EMAIL contact.
                val response = apolloClient.query(CheckEmailOrPhoneExistQuery(
                    UserContactType.EMAIL,
                    Input.optional(email),
                )).await()
                // The spinner is hidden before the detached check, which ends the coroutine
                // without any message when the fragment has no activity.
                finishRequest()
                val activity = (activity ?: return@launch) as MainActivity
                if (response.hasErrors()) {
                    Log.e(
                        TAG,
                        "CheckEmailOrPhoneExist:onResponse error " + response.errors)
                    AppLogger.logFailureEvent(activity, "checkEmailOrPhoneExist_email", response.errors)
                    // Only the first GraphQL error's message is shown to the user.
                    activity.displayMessage(null, response.errors?.first()?.message)
                    return@launch
                }
                Log.v(
                    TAG,
                    "CheckEmailOrPhoneExist:onResponse data " + response.data)
                AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_email")
                // Only an explicit true blocks the change. A null data field or a null result
                // counts as not taken and falls through to issueEmailOtp.
                if (response.data?.checkEmailOrPhoneExist == true) {
                    // found same email or phone number for other member
                    binding.xpNewEmail.helpComment = activity.getString(R.string.email_already_exist_label)
                    return@launch
                }
                // Starts its own coroutine and shows the spinner again. The mutation reads the
                // field text at that moment rather than the value checked here.
                issueEmailOtp()
            } catch (e: Exception) {
                finishRequest()
                LogHelper.logErrorConcat(
                    "CheckEmailOrPhoneExist:onFailure ApolloException ",
                    e.message, Log, TAG)
                val activity = (activity ?: return@launch) as MainActivity
                // Exceptions other than ApolloException are only logged, with no user-facing
                // message.
                if (e is ApolloException) {
                    AppLogger.logExceptionEvent(activity, "checkEmailOrPhoneExist_email", e)
                    activity.displayApolloException(e)
                }
            }
        }
    }

    private fun isEmailAlreadyVerified(): Boolean {
        // Case-insensitive, so "yes" also counts. A null member or null flag gives false.
        return me?.user?.emailConfirm.equals("YES", ignoreCase = true)
    }

    private fun isSameEmailToVerify(): Boolean {
        return me?.user?.emailAddress.equals(binding.xpNewEmail.email.trim())
    }

    fun issueEmailOtp() {
        prepareRequest()
        lifecycleScope.launch {
            try {
                val response = apolloClient.mutate(IssueEmailOtpMutation(binding.xpNewEmail.email.trim())).await()
                finishRequest()
                val activity = (activity ?: return@launch) as MainActivity
                if (response.hasErrors()) {
                    Log.e(TAG, "IssueEmailOtp:onResponse:error=" + response.errors)
                    AppLogger.logFailureEvent(activity, "issueEmailOtp", response.errors)
                    // Error code E500038 opens the reached-limit dialog. Every other error set
                    // goes to ErrorUtil.displayErrorMessage.
                    if (response.errors?.run { ErrorUtil.hasError(this, "E500038") } == true) {
                        showReachedLimitDialog()
                    } else {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    Log.v(TAG, "IssueEmailOtp.onResponse data " + response.data)
                    AppLogger.logSuccessEvent(activity, "issueEmailOtp")
                    // Reached only when the mutation returns no errors.
                    sendMenuClick("VerifyEmailFragment")
                }
            } catch (e: Exception) {
                finishRequest()
                LogHelper.logErrorConcat(
                    "issueEmailOtp.onFailure ApolloException ",
                    e.message, Log, TAG)
                val activity = (activity ?: return@launch) as MainActivity
                if (e is ApolloException) {
                    AppLogger.logExceptionEvent(activity, "issueEmailOtp", e)
                    activity.displayApolloException(e)
                }
            }
        }
    }

    private fun sendMenuClick(id: String) {
        val updateType = if (isSameEmailToVerify()) "VERIFY" else "EMAIL"
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("emailAddress", binding.xpNewEmail.email.trim())
        data.setParam("isStartUp", false)
        data.setParam("updateType", updateType)
        data.setParam("_must", "Y")
        // The hosting activity receives the notification under message id 9904. Nothing is posted
        // once the fragment is detached.
        activity?.let { (it as RasBaseFragmentActivity).postMessage(9904, data, 0) }
    }

    private fun setActionBarOn(): Int {
        // Back-only action bar titled with the update-email string.
        activity?.let { (it as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", AppNotifyData().apply { setParam("title", getString(R.string.update_email_address)) }) }
        return 0
    }

    private fun setupLayout() {
        binding.xpNewEmail.addTextWatcher(mTextWatcher)
        binding.btnNext.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        if (validateEmailFields()) {
            val activity = (activity as MainActivity)
            activity.hideKeyboard()
            // Same address: a verified one is refused with the already-exist message, and an
            // unverified one skips the existence query, since the address belongs to this member.
            if (prevEmailAddress.trim() == binding.xpNewEmail.email.trim()) {
                if (isEmailAlreadyVerified()) {
                    binding.xpNewEmail.helpComment = activity.getString(R.string.email_already_exist_label)
                } else {
                    issueEmailOtp()
                }
            } else
                checkEmailOrPhoneExist()
        }
    }

    private fun showReachedLimitDialog() {
        val activity = (activity ?: return) as MainActivity
        val dialogBinding = LayoutReachedLimitDialogBinding.inflate(layoutInflater)
        // The dialog's OK button cancels the dialog built here.
        val customDialog = activity.setDialog(dialogBinding.root).apply {
            dialogBinding.okButton.setOnClickListener {
                cancel()
            }
        }
        customDialog.show()
    }

    private fun startFragment() {
        setActionBarOn()
        updateUI()
    }

    private fun updateButton() {
        // Uses the untrimmed text, so whitespace-only input enables the button;
        // validateEmailFields then rejects it.
        binding.btnNext.isEnabled = binding.xpNewEmail.email.isNotEmpty()
    }

    fun prepareRequest() {
        // Posted to the UI thread; nothing happens when the fragment has no activity.
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    fun finishRequest() {
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.GONE
        }
    }

    fun updateUI() {
        // Casts without a null check, so it relies on being attached to MainActivity.
        me = (activity as MainActivity).user
        prevEmailAddress = me?.user?.emailAddress ?: ""

        binding.xpCurrentEmail.text = me?.user?.emailAddress ?: ""

        // A verified member sees the current address and an "update" title. An unverified member
        // gets the "verify" title and no current-address row.
        val visibility = if (isEmailAlreadyVerified()) {
            binding.tvTitle.text = getString(R.string.update_email_address)
            View.VISIBLE
        } else {
            // Prefilling with the stored address means a plain Next tap takes the same-address
            // branch and issues an OTP directly.
            binding.xpNewEmail.email = me?.user?.emailAddress ?: ""
            binding.tvTitle.text = getString(R.string.verify_email_address)
            View.GONE
        }

        // The label and the current address are shown or hidden together.
        binding.tvCurrentPhoneNumberLabel.visibility = visibility
        binding.xpCurrentEmail.visibility = visibility
    }

    companion object {
        /*
            Debugging Tag
         */
        const val TAG: String = "ChangeEmailFragment"

        /**
         * Create an instance of ChangeEmailFragment
         *
         * @param num
         * The fragment argument
         * @return A new instance of fragment ChangeEmailFragment.
         */
        fun newInstance(num: Int): ChangeEmailFragment {
            // The "num" argument set here is read back into mNum in onCreate.
            val f = ChangeEmailFragment()
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            return f
        }
    }
}
