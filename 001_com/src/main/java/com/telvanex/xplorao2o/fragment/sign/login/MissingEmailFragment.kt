/*
 * Lets a signed-in user enter or confirm an email address and have a verification code sent to it.
 * Tapping Next checks the format, then does one of two things. If the address differs from the one
 * on record, it first asks the server whether the address is taken and then issues the code. If
 * the address is the same, it issues the code directly. After a successful issue it posts a
 * menu-click message so the activity opens the verification page. prepareRequest and finishRequest
 * wrap each network call, toggling isRequesting and the progress wheel. updateUI refills the field
 * and title from the activity's user, both when the view is created and on every "page-selected"
 * notification.
 */
package com.telvanex.xplorao2o.fragment.sign.login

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
import com.telvanex.xplorao2o.databinding.FragmentMissingEmailBinding
import com.telvanex.xplorao2o.databinding.LayoutReachedLimitDialogBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.CheckEmailOrPhoneExistQuery
import com.telvanex.xplorao2o.queries.sign.ExpireTokenMutation
import com.telvanex.xplorao2o.queries.sign.IssueEmailOtpMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MissingEmailFragment : Hilt_MissingEmailFragment() {

    companion object {
        const val TAG = "MissingEmailFragment"

        /**
         * The value is stored under "num" and read back into mNum by onCreate.
         */
        fun newInstance(num: Int): MissingEmailFragment {
            val fragment = MissingEmailFragment()

            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }

    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    lateinit var binding: FragmentMissingEmailBinding
    /**
     * This is 1 when the fragment was created without an arguments bundle, otherwise the stored
     * "num" value (0 if that key is absent).
     */
    var mNum = 0

    /**
     * The cached user, replaced in each updateUI call and read by hasEmailAlready and
     * isSameEmailToVerify.
     */
    private var me: MemberDB? = null
    /**
     * Re-evaluates the Next button on every text change, so its enabled state follows the field as
     * the user types.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateButton()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var appUserData: AppUserData

    var handle: RecaptchaClient? = null
    /**
     * The address on record at the last updateUI, or "" if there is none. The Next handler
     * compares it with the field to decide whether the existence check can be skipped.
     */
    private var prevEmailAddress = ""
    /**
     * Set by prepareRequest and cleared by finishRequest. While it is true, Next taps are ignored.
     */
    private var isRequesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a MainActivity. Otherwise this cast, like the others in this class,
        // throws.
        AppLogger.eventTracking(activity as MainActivity, TAG)
        mNum = if (arguments != null) {
            arguments?.getInt("num") ?: 0
        } else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMissingEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard before the fragment goes away, while the activity is still reachable.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    /**
     * Only "page-selected" refreshes the action bar and the field. Any other event type is just
     * logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    private fun setupLayout() {
        binding.xpNewEmail.addTextWatcher(mTextWatcher)
        // Order matters: validation runs first, then the keyboard is hidden, then one of the two
        // requests starts. A second tap does not start another request while one is
        // in flight; taps are ignored while one is running.
        binding.btnNext.setOnClickListener {
            if (isRequesting) return@setOnClickListener
            if (validateEmailFields()) {
                (activity as MainActivity).hideKeyboard()
                // an unchanged address only needs a new code, otherwise check that it is free first
                if (prevEmailAddress.trim() == binding.xpNewEmail.email.trim()) {
                    issueEmailOtp()
                } else {
                    checkEmailOrPhoneExist()
                }
            }
        }
        binding.btnLogout.setOnClickListener { expireToken() }
    }

    private fun startFragment() {
        setActionBarOn()
        updateUI()
    }

    /**
     * A field holding only spaces still enables the button. Such input is then rejected by
     * validateEmailFields on tap.
     */
    private fun updateButton() {
        binding.btnNext.setEnabled(binding.xpNewEmail.email.isNotEmpty())
    }

    /**
     * The flag is set at once on the calling thread, while the progress wheel change is posted to
     * the UI thread.
     */
    fun prepareRequest() {
        // update UI
        val activity = activity
        isRequesting = true
        activity?.runOnUiThread { binding.progressWheel.visibility = View.VISIBLE }
    }

    fun finishRequest() {
        val activity = activity
        isRequesting = false
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    private fun validateEmailFields(): Boolean {
        // Clears any earlier error text, so a message shown after a failed attempt disappears once
        // a valid address is submitted.
        binding.xpNewEmail.helpComment = "";
        val main = activity as MainActivity?
        if (main != null) {
            val rs = ValidationHelper.appLog
            // validate email field
            val emailString = binding.xpNewEmail.email.trim()
            if (!RegexUtil.isValidEmail(emailString)) {
                binding.xpNewEmail.helpComment = main.getString(R.string.email_not_valid)
                return false
            }
            return true
        }
        // With no host activity, validation fails and no request is started.
        return false
    }

    /**
     * Check the email already exists
     */
    private fun checkEmailOrPhoneExist() {

        // The trimmed address is captured before the request, so edits made while it runs do not
        // change what is queried.
        val emailAddress: String = binding.xpNewEmail.email.trim()
        prepareRequest()

        lifecycleScope.launch {
            try {
                val response = apolloClient
                    .query(CheckEmailOrPhoneExistQuery(UserContactType.EMAIL, Input.optional(emailAddress)))
                    .await()
                // The request state is released before the response is inspected, so every branch
                // below leaves the button usable again. issueEmailOtp sets it again if it is
                // reached.
                finishRequest()
                val main = activity as MainActivity?
                if (main != null) {
                    if (response.hasErrors()) {
                        Log.e(TAG, "CheckEmailOrPhoneExist:onResponse error " + response.errors)
                        AppLogger.logFailureEvent(main, "checkEmailOrPhoneExist_email", response.errors)
                        // Only the first error's message is shown to the user. The full list goes
                        // to the log.
                        val errorMsg = if (response.errors != null) response.errors!!.first().message else null
                        main.displayMessage(null, errorMsg)
                        return@launch
                    }
                    Log.v(TAG, "CheckEmailOrPhoneExist:onResponse data " + response.data)
                    AppLogger.logSuccessEvent(main, "checkEmailOrPhoneExist_email")

                    // check before issueEmailOtp
                    response.data?.checkEmailOrPhoneExist.let {
                        if (it == true) {
                            // error
                            binding.xpNewEmail.helpComment = main.getString(R.string.email_already_exist_label)
                            return@launch
                        }
                    };

                    // send issueEmailOtp
                    issueEmailOtp()
                }
            } catch (e: Exception) {
                // Non-Apollo exceptions are only logged, and the user sees no message for them.
                finishRequest()
                LogHelper.logErrorConcat("CheckEmailOrPhoneExist:onFailure ApolloException ", e.message, Log, TAG)
                val main = activity as MainActivity?
                if (main != null) {
                    if (e is ApolloException) {
                        AppLogger.logExceptionEvent(main, "checkEmailOrPhoneExist_email", e)
                        main.displayApolloException(e)
                    }
                }
            }
        }
    }

    /**
     * Issue the email otp to send the verification code to user's email
     */
    fun issueEmailOtp() {
        prepareRequest()
        lifecycleScope.launch {
            // Built inside the coroutine, so the field is read when the coroutine runs rather than
            // when issueEmailOtp was called.
            val mutation = IssueEmailOtpMutation(binding.xpNewEmail.email.trim())
            try {
                val response = apolloClient
                    .mutate(mutation)
                    .await()
                finishRequest()

                val main = activity as MainActivity?
                if (main != null) {
                    if (response.hasErrors()) {
                        Log.e(TAG, "IssueEmailOtp:onResponse:error=" + response.errors)
                        AppLogger.logFailureEvent(main, "issueEmailOtp", response.errors)

                        // If ErrorUtil.hasError finds this code among the errors, the
                        // reached-limit dialog replaces the generic error display.
                        val isOver = response.errors?.let { ErrorUtil.hasError(it, "E500038") }
                        if (isOver == true) {
                            showReachedLimitDialog();
                            return@launch
                        }
                        ErrorUtil.displayErrorMessage(main, response.errors)
                        return@launch
                    }
                    Log.v(TAG, "IssueEmailOtp.onResponse data " + response.data)
                    AppLogger.logSuccessEvent(main, "issueEmailOtp")

                    // Navigation happens only after a response without errors.
                    sendMenuClick("VerifyEmailFragment")
                }
            } catch (e: Exception) {
                finishRequest()
                LogHelper.logErrorConcat("issueEmailOtp.onFailure ApolloException ", e.message, Log, TAG)
                val main = activity as MainActivity?
                if (main != null) {
                    if (e is ApolloException) {
                        AppLogger.logExceptionEvent(main, "issueEmailOtp", e)
                        main.displayApolloException(e)
                    }
                }
            }
        }
    }

    /**
     * Expire Token to log out
     */
    private fun expireToken() {
        lifecycleScope.launch {
            try {
                // The response is not inspected. Only an exception is handled, and it is just
                // printed.
                val response = apolloClient
                    .mutate(ExpireTokenMutation())
                    .await()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The local logout steps run after the call whether it succeeded or threw, as long as
            // the fragment is still attached.
            val main = activity as MainActivity?
            if (main != null) {
                main.updateEventLog("expireToken", "")
                main.resetUser()
                PreferencesUtils.logout(main.applicationContext)
            }
        }
    }

    /**
     * True only when the stored user has a non-empty address. A null user or null address counts
     * as no email.
     */
    private fun hasEmailAlready() : Boolean {
        me?.user?.emailAddress?.let {
            if (it.isNotEmpty()) return true
        }
         return false
    }
    private fun isSameEmailToVerify() : Boolean {
        var emailAddress = me?.user?.emailAddress
        // Compares the trimmed field text, so surrounding spaces do not change the result.
        if (emailAddress?.trim() == binding.xpNewEmail.email.trim()) {
            return true
        }
        return false
    }
    /**
     * Send menu click to update the menu
     *
     * @param menuId id of the page to open
     */
    private fun sendMenuClick(menuId: String) {
        val updateType = if (isSameEmailToVerify()) "VERIFY" else "EMAIL"
        val data = AppNotifyData("menu-click")
        data.setParam("id", menuId)
        data.setParam("emailAddress", binding.xpNewEmail.email.trim())
        data.setParam("isStartUp", true)
        data.setParam("updateType", updateType)
        data.setParam("_must", "Y")
        val main = activity as MainActivity?
        if (main != null) {
            // The message is dropped if the fragment has already detached.
            main.postMessage(9904, data, 0)
        }
    }

    /**
     * The host must be a RasBaseFragmentActivity for the cast to succeed. Without a host, nothing
     * is changed and 0 is still returned.
     */
    private fun setActionBarOn(): Int {
        if (activity != null) {
            val frag = activity as RasBaseFragmentActivity
            val data = AppNotifyData()
            data.setParam("title", getString(R.string.update_email_address))
            frag.setSideMenu("ACTION_BAR_TYPE_NONE", data)
        }
        return 0
    }

    private fun showReachedLimitDialog() {
        val activity = activity as MainActivity?
        activity?.let {
            // The dialog is built by the activity's setDialog from the inflated layout, and OK
            // cancels it.
            val dlgBinding = LayoutReachedLimitDialogBinding.inflate(layoutInflater);
            val alertDialog = it.setDialog(dlgBinding.root)

            dlgBinding.okButton.setOnClickListener { alertDialog.cancel() }
            alertDialog.show()
        }
    }

    fun updateUI() {
        // This throws if the fragment is detached when it is called, because the cast is non-null.
        me = (activity as MainActivity).user

        prevEmailAddress = me?.user?.emailAddress ?: ""
        // This overwrites whatever the user typed with the stored address, so a "page-selected"
        // event discards unsaved edits.
        binding.xpNewEmail.email = me?.user?.emailAddress ?: ""

        // The title asks the user to verify when an address is on record, and to add one when it
        // is missing.
        if (hasEmailAlready()) {
            binding.tvTitle.setText(getString(R.string.verify_your_email_address))
        } else {
            binding.tvTitle.setText(getString(R.string.missing_your_email_address))
        }
    }

}
