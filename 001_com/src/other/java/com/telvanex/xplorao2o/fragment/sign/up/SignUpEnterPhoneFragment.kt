package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignUpEnterPhoneBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.CheckEmailOrPhoneExistQuery
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint()
class SignUpEnterPhoneFragment : Hilt_SignUpEnterPhoneFragment() {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    // Stored already formatted with the country code format string
    var countryCode: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                // The value is stored already wrapped in the country code format string, and that
                // formatted text is what reaches the view. An empty value is ignored, so the
                // previous code is kept. The setter touches binding, so it must not run before
                // onCreateView has inflated it.
                field = String.format(getString(R.string.common_country_code_format), value)
                binding.xpPhoneNumber.country = field
            }
        }

    @Inject
    @OpenApi
    lateinit var apolloClient: ApolloClient

    lateinit var binding: FragmentSignUpEnterPhoneBinding

    private val signUpViewModel: SignUpViewModel by activityViewModels()

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Next is enabled whenever the trimmed number is non-empty. Full validation waits for
            // the click.
            binding.btnNext.isEnabled = binding.xpPhoneNumber.phoneNum.trim().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun sendMenuClick(id: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")
        // Navigation is requested by posting a "menu-click" message to the host activity. "_must"
        // is set to "Y" on every such message here.
        activity?.let { it as RasBaseFragmentActivity }?.postMessage(9904, data, 0)
    }

    override fun notifyEvent(pNotifyData: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:$pNotifyData")

        if (pNotifyData?.type == "page-selected") {
            setActionBarOn()
        }

        if (pNotifyData?.type == "page-selected") {
            setActionBarOn()
        } else if (pNotifyData?.type == "country-selected") {
            // The country choice is broadcast to every page, so only the page the host activity
            // currently shows takes the code.
            if (mNum == (activity as RasBaseFragmentActivity).activePage) {
                // The value is formatted again by the setter on every assignment.
                countryCode = pNotifyData!!.getString("countryCode")
            }
        }
    }

    private fun setupLayout() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Two navigation messages are sent in this order: back to the start view first,
                // then on to login.
                sendMenuClick("start-view")
                sendMenuClick(LoginFragment.TAG)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is removed, so only the ForegroundColorSpan colour marks the link.
                ds.isUnderlineText = false
            }
        }

        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.tvLogin.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLogin.text = buildSpannedString {
            append(getString(R.string.already_have_an_account))
            append(" ")
            inSpans(
                    clickableSpan,
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant))
            ) {
                append(getString(R.string.common_log_in))
            }
        }

        // Next starts disabled. updateUI then re-enables it if the view model already holds a
        // number.
        binding.btnNext.isEnabled = false
        updateUI()

        // The keyboard shows a Done action instead of Next.
        binding.xpPhoneNumber.etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE

        val code = AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext)
        countryCode = code

        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)

        binding.xpPhoneNumber.setCountryCodeClickListener {
            (activity as MainActivity).hideKeyboard()
            sendMenuClick("select-country")
        }

        binding.btnNext.setOnClickListener {
            (activity as MainActivity?)?.let {
                // The helper validation runs first, and its result alone can stop the click. The
                // local length and regex check runs only after it passes.
                if (!ValidationHelper.validatePhoneNumber(it, binding.xpPhoneNumber)) return@let
                if (validatePhoneNumber()) {
                    checkEmailOrPhoneExist()
                }
            }
        }
    }

    fun finishRequest() {
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.GONE
        }
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    private fun checkEmailOrPhoneExist() {
        val phoneNumber = binding.xpPhoneNumber.phoneNum
        // The number and code are written to the shared view model before the request, so updateUI
        // can restore the number when the view is recreated.
        signUpViewModel.phoneNumber = phoneNumber
        signUpViewModel.countryCode = countryCode
        prepareRequest()

        apolloClient.query(
                CheckEmailOrPhoneExistQuery(
                        type = UserContactType.PHONE,
                        phoneNumber = Input.optional(phoneNumber),
                        countryCode = Input.optional(countryCode)
                )
        ).enqueue(object : ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                (activity as MainActivity?)?.let {
                    AppLogger.logExceptionEvent(it, "checkEmailOrPhoneExist_phone", e)
                    finishRequest()
                    it.displayApolloException(e)
                    Log.e("SignUpEnterEmailFragment", "sendIssueCode:failure:" + e.message)
                }
            }

            override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                // ApolloCall callbacks do not run on the main thread, which is why finishRequest
                // and the UI work below post through runOnUiThread.
                finishRequest()
                (activity as MainActivity?)?.let { activity ->
                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "checkEmailOrPhoneExist_phone", response.errors)
                        activity.runOnUiThread {
                            ErrorUtil.displayErrorMessage(activity, response.errors)
                        }
                    } else {
                        AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_phone")
                        // Missing data counts as "not existing", so the flow moves on to the
                        // profile page.
                        val checkEmailOrPhoneExist = response.data?.checkEmailOrPhoneExist ?: false
                        activity.runOnUiThread {
                            if (checkEmailOrPhoneExist) {
                                // A known number stays on this page and shows a hint under the
                                // field.
                                binding.xpPhoneNumber.helpComment = activity.getString(R.string.phone_already_exist)
                            } else {
                                val data = AppNotifyData("menu-click").apply {
                                    setParam("id", SignUpEnterProfileFragment.TAG)
                                    // The email comes from this page's own parameters, so it is
                                    // carried forward alongside the phone data.
                                    setParam("emailAddress", parameter.getString("emailAddress"))
                                    setParam("phoneNumber", phoneNumber)
                                    setParam("countryCode", countryCode)
                                    setParam("_must", "Y")
                                }

                                activity.postMessage(9904, data, 0)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the page index falls back to 1.
            mNum = it.getInt("num")
        } ?: run {
            mNum = 1
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpEnterPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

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

    private fun startFragment() {
        setActionBarOn()
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        // The return value is 0 on every path.
        return 0
    }

    private fun validatePhoneNumber(): Boolean {
        val phoneNumber = binding.xpPhoneNumber.phoneNum

        when {
            phoneNumber.trim().isEmpty() -> {
                binding.xpPhoneNumber.helpComment = mMain.getString(R.string.alert_phone_number_format)
                return false
            }

            // The number is rejected if it is longer than 13 characters after trimming, or if the
            // regex check fails. For example, "12345678901234" has 14 characters and fails.
            phoneNumber.trim().length > 13 || RegexUtil.isValidMobileNumber(phoneNumber) == false -> {
                binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
                return false
            }

            else -> return true
        }
    }

    fun updateUI() {
        binding.xpPhoneNumber.phoneNum = signUpViewModel.phoneNumber
        binding.btnNext.isEnabled = binding.xpPhoneNumber.phoneNum.trim().isNotEmpty()
    }

    companion object {
        val TAG = "SignUpEnterPhoneFragment"

        @JvmStatic
        fun hideProgressWheel(fragment: SignUpEnterPhoneFragment) {
            fragment.binding.progressWheel.visibility = View.GONE
        }

        // Page index of this fragment in the host activity
        var mNum = 0

        fun newInstance(num: Int): SignUpEnterPhoneFragment = SignUpEnterPhoneFragment().apply {
            mNum = num
            // The index is also put in the arguments, so onCreate can restore it after the
            // fragment is recreated.
            arguments = Bundle().apply {
                putInt("num", num)
            }
        }
    }
}
