package com.telvanex.xplorao2o.fragment.sign.up

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.FragmentSignupEnterEmailBinding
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
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SignUpEnterEmailFragment : Hilt_SignUpEnterEmailFragment() {
    @Inject
    @OpenApi
    lateinit var apolloClient: ApolloClient

    val log: AppLog = AppLog.getInstance()
    val appMain: AppMain = AppMain.getInstance()

    private val signUpViewModel: SignUpViewModel by activityViewModels()

    lateinit var binding: FragmentSignupEnterEmailBinding

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            nextButtonChanges()
        }
        override fun afterTextChanged(s: Editable?) {        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mNum lives in the companion object, so it is shared by every instance of this fragment;
        // arguments without "num" give 0, and no arguments at all give 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupEnterEmailBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    private fun setActionBarOn() {
        val activity = activity as RasBaseFragmentActivity?
        if (activity != null) {
            activity.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        }
    }

    private fun nextButtonChanges() {
        // The button is enabled for any non-empty text; the format is only checked on click by
        // validateEmail.
        binding.btnNext.isEnabled = !binding.xpEmail.text.toString().isEmpty()
    }

    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )

        // Message 9904 carries the menu-click data to the hosting activity; nothing is sent once
        // the fragment is detached.
        activity?.let {
            (it as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    private fun setupLayout() {
        val loginSpans = arrayOf(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Posts two menu events in order, "start-view" first and then the login screen
                    // tag.
                    sendMenuClick("start-view")
                    sendMenuClick(LoginFragment.TAG)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turns off the underline a ClickableSpan draws by default; the login link is
                    // marked by colour only.
                    ds.isUnderlineText = false
                }
            },
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryVariant
                )
            )
        )

        // Without LinkMovementMethod the ClickableSpan gets no touch events and the link does
        // nothing.
        binding.tvLogin.movementMethod = LinkMovementMethod.getInstance()

        with(binding.tvLogin) {
            text = with(SpannableStringBuilder()) {
                append(getString(R.string.already_have_an_account))
                append(" ")
                val start = length
                append(getString(R.string.common_log_in))
                // Both the click span and the colour span cover the same range, from after the
                // separating space to the end of the login label.
                loginSpans.forEach { span ->
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                SpannedString(this)
            }
        }

        // Text with underline part
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the coloured box LinkMovementMethod would draw over a
        // tapped link.
        binding.tvTerms.highlightColor = Color.TRANSPARENT

        with(binding.tvTerms) {
            text = with(SpannableStringBuilder()) {
                append(getString(R.string.agree_term_of_service))
                append(" ")
                val termsSpans = arrayOf(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            sendMenuClick("terms-view")
                        }
                    },
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimaryVariant
                        )
                    )
                )
                // The range starts after the space, so the underline and click area cover only the
                // terms label.
                val termsStart = length
                append(getString(R.string.common_terms_of_service))
                setSpan(UnderlineSpan(), termsStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                termsSpans.forEach { span ->
                    setSpan(span, termsStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // The plain words that follow are appended after the spans are set, and
                // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at the end outside each span.
                append(" ")
                append(getString(R.string.common_and))
                append(" ")
                val privacySpans = arrayOf(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            sendMenuClick("privacy-policy-view")
                        }
                    },
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimaryVariant
                        )
                    )
                )
                val privacyStart = length
                append(getString(R.string.sign_up_privacy_policy))
                setSpan(UnderlineSpan(), privacyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                privacySpans.forEach { span ->
                    setSpan(span, privacyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Returns an immutable copy, so later changes to the builder cannot alter the
                // displayed text.
                SpannedString(this)
            }
        }

        binding.tiEmail.visibility = View.VISIBLE
        binding.xpEmail.addTextChangedListener(mTextWatcher)

        binding.btnNext.setOnClickListener {
            // Clears any earlier error before validating, so a stale "already exists" message does
            // not remain once the address is retried.
            binding.tiEmail.error = ""

            if (validateEmail()) {
                checkEmailOrPhoneExist()
            }
        }

        // Sets the initial button state, because the watcher fires only when the text changes.
        nextButtonChanges()
    }

    private fun startFragment() {
        setActionBarOn()

        // Resets the shared sign-up state each time this first step's view is created.
        signUpViewModel.clearAll()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)

        if (data?.type == "page-selected")
            setActionBarOn()

        if (data?.type == "page-selected")
            setActionBarOn()

    }

    private fun checkEmailOrPhoneExist() {
        val emailText = binding.xpEmail.text.toString()
        // The address and consent flag go into the activity-scoped view model before the request,
        // so later sign-up steps can read them even though this screen only checks for duplicates.
        signUpViewModel.emailAddress = emailText
        signUpViewModel.emailConsent = (
            if (binding.cbUpdates.isChecked) {
                // Consent is passed as 1 for checked and 0 for unchecked, not as a Boolean.
                1
            } else {
                0
            }
        )

        prepareRequest()
        apolloClient.query(
            CheckEmailOrPhoneExistQuery(
                UserContactType.EMAIL,
                Input.optional(emailText)
            )
        ).enqueue(object : ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // Returning here skips finishRequest, so the spinner stays as it is once the
                // fragment has no activity to show an error in.
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity, "checkEmailOrPhoneExist_email", e)
                finishRequest()

                activity.displayApolloException(e)
                LogHelper.logErrorConcat("sendIssueCode:failure:", e.message, log, TAG)
            }

            override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                finishRequest()

                // Checked after finishRequest so the spinner is always told to hide, even when the
                // fragment has already left its activity; the callback then stops without touching
                // the views.
                val activity = activity as MainActivity? ?: return

                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "checkEmailOrPhoneExist_email", response.errors)
                    // Apollo callbacks run off the main thread, so every view change below is
                    // posted back to the UI thread.
                    activity.runOnUiThread {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_email")
                    val dataResult = response.data
                    // A null response body or a null field counts as "not taken", so the flow
                    // moves on to the phone step rather than blocking the user.
                    val exists = dataResult?.checkEmailOrPhoneExist ?: false
                    activity.runOnUiThread {
                        if (exists) {
                            binding.tiEmail.error = activity.getString(R.string.email_already_exist)
                        } else {
                            sendMenuClick(SignUpEnterPhoneFragment.TAG)
                        }
                    }
                }
            }
        })
    }

    /**
     * Validate email.
     */
    private fun validateEmail(): Boolean {
        ValidationHelper.appLog
        val userEmail = binding.xpEmail.text.toString()
        return if (RegexUtil.isValidEmail(userEmail)) {
            true
        } else {
            binding.tiEmail.error = appMain.getString(R.string.email_not_valid)
            false
        }
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        // Called from Apollo's background callback; the visibility change must be posted to the UI
        // thread and is dropped when no activity is attached.
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "SignUpEnterEmailFragment"

        @JvmStatic
        fun hideProgress(fragment: SignUpEnterEmailFragment) {
            fragment.binding.progressWheel.visibility = View.GONE
        }

        var mNum = 0

        fun newInstance(num: Int) =
            SignUpEnterEmailFragment().apply {
                // Sets the shared companion field at once; the "num" argument lets onCreate
                // restore it after the fragment is recreated.
                mNum = num
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }

    }
}
