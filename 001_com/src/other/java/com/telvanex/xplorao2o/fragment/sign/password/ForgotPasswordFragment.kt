package com.telvanex.xplorao2o.fragment.sign.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentForgotPasswordBinding
import com.telvanex.xplorao2o.databinding.LayoutReachedLimitDialogBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.CheckEmailOrPhoneExistQuery
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.storage.AppUserData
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
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    val Log: AppLog = AppLog.getInstance()
    val appMain: AppMain = AppMain.getInstance()

    // ViewBinding
    lateinit var binding: FragmentForgotPasswordBinding

    // for passing data among sibling fragments
    internal val viewModel: ForgotViewModel by activityViewModels()

    @Inject
    @OpenApi
    lateinit var apolloClient: ApolloClient

    @Inject
    @RecaptchaApi
    lateinit var recaptchaApi: ApolloClient

    @Inject
    lateinit var appUserData: AppUserData

    override fun notifyEvent(md: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", md, Log, TAG)
        if (md?.type == "page-selected") {
            setActionBarOn()
        }
        when (md?.type) {
            "page-selected" -> setActionBarOn()
            "country-selected" -> if (mNum == (activity as RasBaseFragmentActivity?)!!.activePage) {
                // Every page receives the broadcast, but only the page whose mNum matches the
                // activity's active page takes the selected country.
                countryCode = md!!.getString("countryCode")
            }
        }
    }

    var countryCode = ""
        set(value) {
            // An empty value is ignored and the previous formatted code is kept. The setter writes
            // into binding, so it must only be assigned after onCreateView has inflated the view.
            if (value.isNotEmpty()) {
                field = String.format(getString(R.string.common_country_code_format), value)
                binding.xpPhoneNumber.country = field
            }
        }


    private fun validatePhoneNumber(): Boolean {
        var result = true
        // Tab 0 is email and tab 1 is phone. Any other position fails validation.
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                val email: String = binding.xpEmail.text.toString()
                if (!RegexUtil.isValidEmail(email)) {
                    binding.tiEmail.error = appMain.getString(R.string.email_not_valid)
                    result = false
                }
            }

            1 -> {
                val number: String = binding.xpPhoneNumber.phoneNum
                // trim { it <= ' ' } removes spaces and control characters at both ends. A number
                // longer than 13 characters after trimming fails; for example, 14 digits is
                // rejected before the regex check runs.
                if (number.trim { it <= ' ' }.isEmpty() ||
                    number.trim { it <= ' ' }.length > 13 ||
                    !RegexUtil.isValidMobileNumber(number)
                ) {
                    binding.xpPhoneNumber.helpComment = appMain.getString(R.string.mobile_validation_help)
                    result = false
                }
            }

            else -> result = false
        }
        return result
    }

    private fun checkEmailOrPhoneExist() {
        val email: String = binding.xpEmail.text.toString()
        // Errors from the previous attempt are cleared before the new check, so a stale message
        // doesn't stay visible while the request runs.
        binding.tiEmail.error = ""
        binding.xpPhoneNumber.helpComment = ""
        // The email is stored in the view model even when the phone tab is active.
        viewModel.emailAddress = email
        prepareRequest()
        // The tab position is captured when the request starts. The response handler uses this
        // captured value, not the live tab, to decide which field shows the "not exist" error.
        val position: Int = binding.tabLayout.selectedTabPosition
        val query =
            if (position == 0) CheckEmailOrPhoneExistQuery(
                type = UserContactType.EMAIL,
                email = Input.optional(email),
            ) else CheckEmailOrPhoneExistQuery(
                type = UserContactType.PHONE,
                countryCode = Input.optional(countryCode),
                phoneNumber = Input.optional(binding.xpPhoneNumber.phoneNum)
            )
        apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>() {
            override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                finishRequest()
                // finishRequest runs before the activity check, so the progress wheel is hidden
                // even when the fragment has already left its activity.
                val mainActivity: MainActivity = activity as MainActivity? ?: return
                if (response.hasErrors()) {
                    Log.e(TAG, "CheckEmailOrPhoneExist.response ERROR " + response.errors)
                    // Apollo callbacks may run off the main thread, so view and dialog work is
                    // posted with runOnUiThread.
                    mainActivity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                    }
                } else {
                    Log.d(TAG, "CheckEmailOrPhoneExist.response data " + response.data)
                    // Missing data is treated the same as "does not exist", so the user sees the
                    // not-exist error and no recaptcha is started.
                    val emailOrPhoneExist = response.data?.checkEmailOrPhoneExist ?: false
                    mainActivity.runOnUiThread {
                        if (!emailOrPhoneExist) {
                            if (position == 0) {
                                binding.tiEmail.error =
                                    mainActivity.getString(R.string.email_not_exist)
                            } else {
                                binding.xpPhoneNumber.helpComment = mainActivity.getString(R.string.phone_not_exist)
                            }
                        } else {
                            // The flow is: check that the account exists, then fetch a recaptcha
                            // token, then onRecaptchaVerified calls issueEmailOrPhoneCode.
                            getRecaptchaToken()
                        }
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("CheckEmailOrPhoneExist.response exception ", e.message, Log, TAG)

                finishRequest()
                (activity as MainActivity?)?.displayApolloException(e)
            }
        })
    }


    /**
     * This is the fallback used after a phone request hits E500038. It always sends
     * forceChoosePhone = true and leaves customerEmail absent. On success it navigates with
     * forceChoosePhone = true so the verify page can tell which path led there.
     */
    fun forceEmailOrPhoneCode() {
        prepareRequest()
        val isEmail = viewModel.type == UserContactType.EMAIL
        val logTag = if (isEmail) "issueCode_email_reset" else "issueCode_phone_reset"
        val emailOrPhoneVerificationType = EmailAndPhoneVerificationTypeV2.RESET
        recaptchaApi
            .mutate(
                IssueEmailOrPhoneCodeMutation(
                    countryCode = Input.optional(viewModel.countryCode),
                    email = Input.absent(),
                    isNew = Input.optional(true),
                    lang = Input.optional(TelvanexUtil.currentLangCode),
                    phoneNumber = Input.optional(viewModel.phoneNumber),
                    purpose = emailOrPhoneVerificationType,
                    shouldUsePhoneNumber = Input.optional(true),
                    type = viewModel.type
                )
            )
            .enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
                override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                    finishRequest()
                    // If the activity is gone, the response is dropped after the spinner is
                    // hidden, so the view model and navigation are left unchanged.
                    val mainActivity: MainActivity = activity as MainActivity? ?: return
                    if (response.hasErrors()) {
                        Log.v(
                            TAG,
                            "forceEmailOrPhoneCode:onError:error=" + response.errors
                        )
                        AppLogger.logFailureEvent(mainActivity, logTag, response.errors)

                        mainActivity.runOnUiThread {
                            val errors = response.errors
                            // E500038: reach limit
                            if (errors != null && ErrorUtil.hasError(errors, "E500038")) {
                                showReachedLimitDialog()
                            } else {
                                ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                            }
                        }
                    } else {
                        Log.v(
                            TAG,
                            "forceEmailOrPhoneCode:onResponse:data=" + response.data
                        )
                        // A response with no errors but no issueEmailOrPhoneCode result leaves the
                        // screen as it is, with no navigation and no message.
                        response.data?.issueEmailOrPhoneCode?.let {
                            AppLogger.logSuccessEvent(mainActivity, logTag)
                            viewModel.verificationToken = it.token
                            viewModel.remainingAttempts = it.remainingAttempts
                            viewModel.emailForVerify = it.email
                            // If the server returns an email, the code is recorded as sent by
                            // email even when the request was for a phone.
                            viewModel.codeSentTo =
                                if (it.email != null || isEmail) UserContactType.EMAIL else UserContactType.PHONE
                            // The recaptcha timer is started before switching to
                            // ResetVerifyFragment, so the timer state already exists when that
                            // page opens.
                            lifecycleScope.launch {
                                viewModel.startRecaptchaTimer(mainActivity)
                                sendMenuClick(ResetVerifyFragment.TAG, true)
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // This returns before finishRequest when the activity is gone, so the spinner
                    // is not hidden on that path.
                    val mainActivity: MainActivity = activity as MainActivity? ?: return
                    AppLogger.logExceptionEvent(mainActivity, logTag, e)
                    finishRequest()
                    mainActivity.displayApolloException(e)
                    Log.e(
                        TAG,
                        "forceEmailOrPhoneCode:onFailure:ApolloException=$e"
                    )
                }
            })
    }

    internal fun getRecaptchaToken() {
        // The previous recaptcha error is hidden before a new token is requested.
        binding.tvRecaptchaError.visibility = View.GONE
        val ma = activity as MainActivity? ?: return
        viewModel.getRecaptchaToken(ma)
    }

    private fun issueEmailOrPhoneCode() {
        prepareRequest()
        val isEmail = viewModel.type == UserContactType.EMAIL
        val logTag = if (isEmail) "issueCode_email_reset" else "issueCode_phone_reset"
        val emailOrPhoneVerificationType = EmailAndPhoneVerificationTypeV2.RESET

        recaptchaApi
            .mutate(
                IssueEmailOrPhoneCodeMutation(
                    countryCode = if (isEmail) Input.absent() else Input.optional(
                        viewModel.countryCode
                    ),
                    email = if (isEmail) Input.optional(viewModel.emailAddress) else Input.absent(),
                    isNew = Input.optional(true),
                    lang = Input.optional(TelvanexUtil.currentLangCode),
                    phoneNumber = if (isEmail) Input.absent() else Input.optional(viewModel.phoneNumber),
                    purpose = emailOrPhoneVerificationType,
                    shouldUsePhoneNumber = Input.absent(),
                    type = viewModel.type
                )
            )
            .enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
                override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                    finishRequest()
                    val mainActivity: MainActivity = activity as MainActivity? ?: return
                    if (response.hasErrors()) {
                        Log.v(TAG, "IssueEmailOrPhoneCode:onError:error=" + response.errors)
                        AppLogger.logFailureEvent(mainActivity, logTag, response.errors)

                        val errors = response.errors
                        // A null errors list means the response is not treated as reaching the
                        // limit.
                        val isReachLimit =
                            if (errors != null) ErrorUtil.hasError(errors, "E500038") else false

                        // if attempts exhausted, force send to phone
                        if (!isEmail && isReachLimit) {
                            // For a phone request that hit the limit, the code is sent again
                            // through forceEmailOrPhoneCode instead of showing the dialog. An
                            // email request that hits the limit only gets the dialog.
                            forceEmailOrPhoneCode()
                        } else {
                            mainActivity.runOnUiThread {
                                if (isReachLimit) {
                                    showReachedLimitDialog()
                                } else {
                                    ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                                }
                            }
                        }
                    } else {
                        Log.v(TAG, "IssueEmailOrPhoneCode:onResponse:data=" + response.data)
                        response.data?.issueEmailOrPhoneCode?.let {
                            AppLogger.logSuccessEvent(mainActivity, logTag)
                            viewModel.verificationToken = it.token
                            viewModel.remainingAttempts = it.remainingAttempts
                            viewModel.emailForVerify = it.email
                            // This follows the same rule as the forced path: a returned email, or
                            // an email request, means the code went to email.
                            viewModel.codeSentTo =
                                if (it.email != null || isEmail) UserContactType.EMAIL else UserContactType.PHONE
                            lifecycleScope.launch {
                                viewModel.startRecaptchaTimer(mainActivity)
                                sendMenuClick(ResetVerifyFragment.TAG)
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    val mainActivity: MainActivity = activity as MainActivity? ?: return
                    AppLogger.logExceptionEvent(mainActivity, logTag, e)
                    finishRequest()
                    mainActivity.displayApolloException(e)
                    Log.e(TAG, "IssueEmailOrPhoneCode:onFailure:ApolloException=$e")
                }
            })
    }

    internal fun sendMenuClick(id: String?, forceChoosePhone: Boolean = false) {
        val md = AppNotifyData("menu-click")
        md.setParam("id", id)
        // The flag always goes with the message; its default false marks the normal, non-forced
        // path.
        md.setParam("forceChoosePhone", forceChoosePhone)
        // postMessage code 9904 and the "_must" flag are passed through unchanged to the
        // activity's message handling.
        md.setParam("_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity?)!!.postMessage(9904, md, 0)
        }
    }


    private fun setActionBarOn() {
        val ma: RasBaseFragmentActivity? = activity as RasBaseFragmentActivity?
        ma?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // Without arguments the page number falls back to 1. With arguments, "num" is read, which
        // defaults to 0 if missing.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateButton()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onDestroy() {
        // The recaptcha timer is stopped when this fragment is destroyed, even though the view
        // model outlives it at activity scope.
        viewModel.stopRecaptchaTimer()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment()

        val ma: MainActivity = activity as MainActivity? ?: return
        viewModel.onInit(ma)
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        binding.tiEmail.visibility = View.VISIBLE
        binding.xpPhoneNumber.visibility = View.GONE
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Switching tabs clears both inputs. That fires the text watcher, so the Next
                    // button is disabled until the new field is filled.
                    binding.xpEmail.setText("")
                    binding.xpPhoneNumber.phoneNum = ""
                    if (tab.position == 1) {
                        binding.tvHelp.text =
                            getText(R.string.forgot_password_label_enter_number)
                        binding.tiEmail.visibility = View.GONE
                        binding.xpPhoneNumber.visibility = View.VISIBLE
                    } else {
                        binding.tvHelp.text =
                            getText(R.string.forgot_password_label_enter_email_address)
                        binding.xpPhoneNumber.visibility = View.GONE
                        binding.tiEmail.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 設定預設國碼
        val context = activity as MainActivity?
        val countryPhoneCode =
            AppUtil.getCountryPhoneCode(context!!.applicationContext)
        // The default country comes from the device. It goes through the setter, so it is
        // formatted and pushed to the phone field.
        countryCode = countryPhoneCode
        binding.xpPhoneNumber.setCountryCodeClickListener {
            (activity as MainActivity?)!!.hideKeyboard()
            sendMenuClick("select-country")
        }
        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
        binding.xpEmail.addTextChangedListener(mTextWatcher)
        // IME_ACTION_DONE makes the keyboard show a done action on the phone field; no editor
        // action listener is attached here.
        binding.xpPhoneNumber.etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE
        updateButton()
        // Ticking or unticking the checkbox re-evaluates the button, because Next needs both a
        // non-empty field and the checkbox.
        binding.cbNotRobot.setOnCheckedChangeListener { _, _ ->
            updateButton()
        }
        binding.btnNext.setOnClickListener {
            if (validatePhoneNumber()) {
                if (binding.tabLayout.selectedTabPosition == 0) {
                    val email: String = binding.xpEmail.text.toString()
                    viewModel.type = UserContactType.EMAIL
                    viewModel.emailAddress = email
                } else {
                    val number: String = binding.xpPhoneNumber.phoneNum
                    viewModel.type = UserContactType.PHONE
                    viewModel.countryCode = countryCode
                    viewModel.phoneNumber = number
                }
                checkEmailOrPhoneExist()
            }
        }
        // A recaptcha failure unticks the checkbox and shows the error. Unticking keeps Next
        // disabled until the user ticks it again.
        viewModel.onRecaptchaError = {
            binding.cbNotRobot.isChecked = false
            binding.tvRecaptchaError.visibility = View.VISIBLE
        }
        // Issuing the code happens only after recaptcha succeeds, not directly from the Next
        // button.
        viewModel.onRecaptchaVerified = {
            issueEmailOrPhoneCode()
        }
    }

    internal fun showReachedLimitDialog() {
        val ma = activity as MainActivity? ?: return
        // This local binding shadows the fragment's binding and belongs only to the dialog layout.
        val binding = LayoutReachedLimitDialogBinding.inflate(layoutInflater)
        val dialog = ma.setDialog(binding.root)

        binding.okButton.setOnClickListener {
            dialog.cancel()
        }

        dialog.show()
    }

    private fun startFragment() {
        setActionBarOn()
    }

    private fun updateButton() {
        var isPhone = true
        if (binding.tabLayout.selectedTabPosition == 0) { // Email
            isPhone = false
        }
        // Only the field on the active tab counts. Text in the hidden field does not enable the
        // button.
        val isEnabled = isPhone && (binding.xpPhoneNumber.phoneNum.isNotEmpty())
                || !isPhone && (binding.xpEmail.text.toString().isNotEmpty())
        binding.btnNext.isEnabled = (isEnabled && binding.cbNotRobot.isChecked) || false
    }

    companion object {
        const val TAG = "ForgotPasswordFragment"

        var mNum = 0
        fun newInstance(num: Int): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val args = Bundle()
            // The page number is stored both in the companion and in the arguments. onCreate later
            // overwrites the companion value from the arguments.
            mNum = num
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
    }

    fun updateUI() {
    }

    /**
     * lifecycleScope launches on the main dispatcher, so this can be called from Apollo callback
     * threads. The launch is dropped once the lifecycle is destroyed.
     */
    fun prepareRequest() {
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    fun finishRequest() {
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.GONE
        }
    }
}
