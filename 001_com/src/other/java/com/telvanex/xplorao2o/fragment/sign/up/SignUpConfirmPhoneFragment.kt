package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignUpConfirmPhoneBinding
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.disturb.FragmentActionRunnable
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sign-up step after the e-mail is verified: shows the phone number entered earlier, lets the
 * user change it, and on Next has a code sent to it before the phone verification page opens.
 */
@AndroidEntryPoint
class SignUpConfirmPhoneFragment : Hilt_SignUpConfirmPhoneFragment() {
    val Log = AppLog.getInstance()

    companion object {
        const val TAG: String = "SignUpConfirmPhoneFragment"
        var mNum = 0

        fun newInstance(num: Int): SignUpConfirmPhoneFragment {
            val f = SignUpConfirmPhoneFragment()
            val args = Bundle()
            mNum = num
            args.putInt("num", num)
            f.arguments = args
            return f
        }

        @JvmStatic
        fun onChangePhoneClick(fragment: SignUpConfirmPhoneFragment, view: View) {
            fragment.sendMenuClick(SignUpUpdatePhoneFragment.TAG)
        }

        @JvmStatic
        fun onNextClick(fragment: SignUpConfirmPhoneFragment, view: View) {
            fragment.issueEmailOrPhoneCode()
        }

        @JvmStatic
        fun openVerifyPhoneScreen(fragment: SignUpConfirmPhoneFragment) {
            fragment.sendMenuClick("SignUpVerifyPhoneFragment")
        }
    }

    private val signUpViewModel: SignUpViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpConfirmPhoneBinding

    @Inject
    @RecaptchaApi
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var appCacheData: AppCacheData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNum = when {
            arguments != null -> arguments?.getInt("num") ?: 0
            else -> 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpConfirmPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        setActionBarOn()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    private fun phoneText() = signUpViewModel.countryCode + " " + signUpViewModel.phoneNumber

    private fun setupLayout() {
        // SignUpUpdatePhoneFragment posts the new number here when the user changes it.
        signUpViewModel.livePhoneNumber.observe(viewLifecycleOwner) {
            binding.tvPhoneNumber.text = phoneText()
        }
        val text = SpannableStringBuilder()
        text.append(getString(R.string.change_phone_number))
        text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvChangePhone.text = SpannedString(text)
        binding.tvPhoneNumber.text = phoneText()
        binding.tvChangePhone.setOnClickListener(SignUpConfirmPhoneListener(this, 0))
        binding.btnNext.setOnClickListener(SignUpConfirmPhoneListener(this, 1))
    }

    fun sendMenuClick(id: String) {
        val messageData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, messageData, 0)
        }
    }

    private fun setActionBarOn() {
        (activity as RasBaseFragmentActivity?)?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        if (data == null) return
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data.type == "page-selected") setActionBarOn()
    }

    private fun issueEmailOrPhoneCode() {
        prepareRequest()
        apolloClient.mutate(
            IssueEmailOrPhoneCodeMutation(
                countryCode = Input.optional(signUpViewModel.countryCode),
                phoneNumber = Input.optional(signUpViewModel.phoneNumber),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                purpose = EmailAndPhoneVerificationTypeV2.REGIST,
                type = UserContactType.PHONE
            )
        ).enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
            override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                finishRequest()
                val activity = activity as MainActivity? ?: return
                Log.v(TAG, "issueToken:onResponse:data=" + response.data)
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "issueCode_phone_signup", response.errors?.toMutableList())
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                    return
                }
                AppLogger.logSuccessEvent(activity, "issueCode_phone_signup")
                signUpViewModel.phoneVerificationToken = response.data?.issueEmailOrPhoneCode?.token ?: ""
                activity.runOnUiThread(FragmentActionRunnable(this@SignUpConfirmPhoneFragment, 4))
            }

            override fun onFailure(e: ApolloException) {
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCode_phone_signup", e)
                finishRequest()
                activity.displayApolloException(e)
                Log.v(TAG, "issueToken:onResponse:data=$e")
            }
        })
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility = View.GONE
        }
    }
}
