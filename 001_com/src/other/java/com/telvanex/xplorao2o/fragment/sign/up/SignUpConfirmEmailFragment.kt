package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignUpConfirmEmailBinding
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

@AndroidEntryPoint
class SignUpConfirmEmailFragment : Hilt_SignUpConfirmEmailFragment() {
    val Log = AppLog.getInstance()
    companion object {
        const val TAG: String = "FragmentSignUpConfirmEmailBinding"
        var mNum = 0

        fun newInstance(num: Int): SignUpConfirmEmailFragment {
            val f = SignUpConfirmEmailFragment()

            // Supply num input as an argument.
            val args = Bundle()
            // mNum lives in the companion, so it is shared by every instance; onCreate overwrites
            // it from the arguments, which survive recreation.
            mNum = num
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    private val signUpViewModel: SignUpViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpConfirmEmailBinding
    @Inject
    @RecaptchaApi
    lateinit var apolloClient: ApolloClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the fragment falls back to 1, while a bundle lacking "num"
        // yields 0 from getInt.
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
        // Inflate the layout for this fragment

        binding = FragmentSignUpConfirmEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    /**
     * The keyboard is hidden when the fragment is destroyed so it does not stay open over the next
     * page.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }


    private fun startFragment(){
        setActionBarOn()
    }

    private fun setupLayout() {
        // The email text is refreshed whenever liveEmail changes, but the value shown is read from
        // emailAddress, not from the observed value.
        signUpViewModel.liveEmail.observe(viewLifecycleOwner) {
            binding.tvEmail.text = signUpViewModel.emailAddress
        }

        val tvChangeEmail = binding.tvChangeEmail
        val mSpannableString = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()
        // The span covers only the appended "change email" text, from its start offset to the
        // builder's end; EXCLUSIVE_EXCLUSIVE keeps later insertions at either edge from being
        // underlined.
        val start = mSpannableString.length
        mSpannableString.append(getString(R.string.change_email))
        mSpannableString.setSpan(
            underlineSpan, start, mSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvChangeEmail.text = SpannedString(mSpannableString)
        binding.tvChangeEmail.setOnClickListener {
            sendMenuClick("SignUpUpdateEmailFragment")
        }
        binding.tvEmail.text = signUpViewModel.emailAddress
        binding.btnNext.setOnClickListener {
            issueEmailOrPhoneCode()
        }
    }

    private fun sendMenuClick(id :String, verificationToken: String?=null) {
        // "_must" set to "Y" and message 9904 form the menu-click navigation request; id names the
        // target page.
        val messageData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
            messageData.setParam("emailAddress", "")

        // A detached fragment has no activity to post to, so the click is ignored.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, messageData, 0)
        }
    }

    private fun setActionBarOn() {
        (activity as RasBaseFragmentActivity?)?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when {
            // Re-selecting this page restores the back-only action bar.
            data?.type == "page-selected" -> setActionBarOn()
        }
        when {
            data?.type == "page-selected" -> setActionBarOn()
        }
    }


    private fun issueEmailOrPhoneCode() {
        val email = signUpViewModel.emailAddress
        prepareRequest()

        // The registration code path sends no user code, recovery flag or login code; only email,
        // language, verify type and contact type are set.
        val token = Input.absent<String>()
        val isRecoveryCode = Input.absent<Boolean>()
        val verifyType = EmailAndPhoneVerificationTypeV2.REGIST
        val type = UserContactType.EMAIL

        apolloClient.mutate(
            IssueEmailOrPhoneCodeMutation(
                previousToken = token,
                email = Input.optional(email),
                lang = Input.optional(TelvanexUtil.currentLangCode),
                isNew = isRecoveryCode,
                purpose = verifyType,
                type = type
            )
        ).enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
            override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                finishRequest()
                // The fragment may already be detached when the response arrives; with no activity
                // there is nothing to show or navigate, so the result is dropped, though the
                // progress wheel is still hidden first.
                val activity = activity as MainActivity? ?: return

                Log.v(TAG, "issueToken:onResponse:data=" + response.data)

                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "issueCode_email_signup", response.errors)
                    // Error display touches views, so it runs on the UI thread rather than the
                    // callback thread.
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                    return
                }

                AppLogger.logSuccessEvent(activity, "issueCode_email_signup")
                // A missing token is stored as an empty string, so the verify step always reads a
                // non-null value.
                signUpViewModel.emailVerificationToken = response.data?.issueEmailOrPhoneCode?.token ?:""

                // Apollo callbacks are not guaranteed to run on the main thread, so posting the
                // navigation message is moved onto the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    sendMenuClick("SignUpVerifyEmailFragment")
                }

            }

            override fun onFailure(e: ApolloException) {
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "issueCode_email_signup", e)
                finishRequest()
                activity.displayApolloException(e)

                Log.v(TAG, "issueToken:onResponse:data=$e")

            }
        })
    }

    fun prepareRequest() {
        binding.progressWheel.visibility=View.VISIBLE

    }

    fun updateUI() {

    }

    fun finishRequest() {
        // finishRequest is called from Apollo callbacks, so the view change is dispatched to the
        // main thread before touching the progress wheel.
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility=View.GONE

        }
    }


}
