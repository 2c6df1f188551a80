package com.telvanex.xplorao2o.fragment.sign.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentResetEnterPasswordBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.ResetPasswordV2Mutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPasswordFragment : Hilt_NewPasswordFragment() {

    lateinit var binding: FragmentResetEnterPasswordBinding
    var mNum: Int = 0
    val log: AppLog = AppLog.getInstance()

    @Inject lateinit var appUserData: AppUserData
    @RecaptchaApi @Inject lateinit var recaptchaApi: ApolloClient
    @OpenApi @Inject lateinit var apolloClient: ApolloClient

    val mMain: AppMain = AppMain.getInstance()

    private val viewModel: ForgotViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)

        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetEnterPasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        viewModel.stopRecaptchaTimer()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        setActionBarOn()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        when(data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    private fun setupLayout() {
        binding.xpPassword.addTextWatcher(mTextWatcher)
        binding.xpPasswordConfirm.addTextWatcher(mTextWatcher)
        checkPassword()

        /* set next focus down */
        binding.xpPassword.etPassword.nextFocusDownId = binding.xpPasswordConfirm.etPassword.id

        /* next button */
        updateButton()
        binding.btnNext.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(v: View) {
        val activity = activity as MainActivity
        val context = activity.applicationContext
        val passwordField = binding.xpPassword
        val passwordConfirmField = binding.xpPasswordConfirm
        if(ValidationHelper.validatePasswordConfirm(context, passwordField, passwordConfirmField) == false) {
            return
        }
        val token = viewModel.recaptChaToken
        if (token.isNotEmpty()) {
            issueEmailOrPhoneCode()
        }
    }

    private fun issueEmailOrPhoneCode() {
        prepareRequest()
        val isEmailType = viewModel.type == UserContactType.EMAIL

        val password = binding.xpPassword.password
        viewModel.password = password

        val logTag = if (isEmailType) {
            "issueCode_email_reset"
        } else {
            "issueCode_phone_reset"
        }

        val passwordMd5 = AppUtil.getMD5(viewModel.password)
        val query: ResetPasswordV2Mutation = if (viewModel.codeSentTo == UserContactType.PHONE) {
            val phone = viewModel.phoneNumber
            val phoneInput = Input.optional(phone)
            val countryCodeInput = Input.optional(viewModel.countryCode)
            val token = viewModel.verificationToken
            ResetPasswordV2Mutation(countryPhoneNumber=countryCodeInput, password=passwordMd5!!, phoneNumber=phoneInput, verificationToken=token)
        } else {
            val email = viewModel.emailForVerify ?: viewModel.emailAddress
            val emailInput = Input.optional(email)
            val token = viewModel.verificationToken
            ResetPasswordV2Mutation(emailAddress=emailInput, password=passwordMd5!!, verificationToken=token)
        }
        recaptchaApi.mutate(query).enqueue(object: ApolloCall.Callback<ResetPasswordV2Mutation.Data>() {
            override fun onResponse(response: Response<ResetPasswordV2Mutation.Data>) {
                finishRequest()
                val activity = activity as? MainActivity ?: return
                if (response.hasErrors()) {
                    log.e(TAG, "resetPasswordV2:onResponse:error=" + response.errors)
                    AppLogger.logFailureEvent(activity, logTag, response.errors)
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                    return
                } else {
                    LogHelper.logVerboseObject("resetPasswordV2:onResponse:data=", response.data, log, TAG)
                    AppLogger.logSuccessEvent(activity, logTag)
                    CoroutineScope(Dispatchers.Main).launch {
                        sendMenuClick(PasswordUpdateCompleteFragment.TAG)
                    }

                }
            }
            override fun onFailure(e: ApolloException) {
                val activity = activity as? MainActivity ?: return
                AppLogger.logExceptionEvent(activity, logTag, e)
                finishRequest()
                activity.displayApolloException(e)
                log.e(TAG, "resetPasswordV2:onResponse:data=" + e)
            }
        })
    }

    fun sendMenuClick(id: String?) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    fun finishRequest() {
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            checkPassword()
            updateButton()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun checkPassword() {
        val password = binding.xpPassword.password
        val colorOn = activity?.getColorStateList(R.color.status_active_view_color)
        val colorOff = activity?.getColorStateList(R.color.black)
        val letterCapital = RegexUtil.hasLetterAndCapitalLetter(password)
        val special = RegexUtil.hasSpecialCharAndNumber(password)

        binding.cbPasswordSpec1.buttonTintList = if(password.length > 7) colorOn else colorOff
        binding.cbPasswordSpec2.buttonTintList = if(letterCapital) colorOn else colorOff
        binding.cbPasswordSpec3.buttonTintList = if(special) colorOn else colorOff
    }

    private fun updateButton() {
        binding.btnNext.isEnabled = binding.xpPassword.password.isNotEmpty()
    }

    private fun setActionBarOn() {
        (activity as RasBaseFragmentActivity?)?.let {
            it.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        }
    }

    companion object {
        val TAG = "NewPasswordFragment"
        fun newInstance(num: Int): NewPasswordFragment {
            val fragment = NewPasswordFragment()
            fragment.arguments = Bundle().apply {
                putInt("num", num)
            }
            return fragment
        }
    }
}
