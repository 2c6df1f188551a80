package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.telvanex.xplorao2o.databinding.FragmentSignupUpdateEmailBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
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
class SignUpUpdateEmailFragment : Hilt_SignUpUpdateEmailFragment() {

    @Inject
    @OpenApi
    lateinit var apolloClient: ApolloClient

    lateinit var binding: FragmentSignupUpdateEmailBinding

    val log = AppLog.getInstance()
    val appMain = AppMain.getInstance()

    internal val signUpViewModel: SignUpViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when no arguments or no "num" key were supplied.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSignupUpdateEmailBinding.inflate(inflater, container, false)

        return binding.root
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

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, "SignUpUpdateEmailFragment")
        if (data?.type == "page-selected") {
            setActionBarOn();
        }


        val type = data?.type ?: ""
        if (type == "page-selected") {
            setActionBarOn();
        }
    }

    private fun setActionBarOn() {
        (activity as RasBaseFragmentActivity?)?.setSideMenu(
            "ACTION_BAR_TYPE_BACK_ONLY", null
        )

    }

    private fun setupLayout() {
        // Prefills the field with the address already held by the shared sign-up view model.
        binding.xpEmail.setText(signUpViewModel.emailAddress)
        binding.tiEmail.visibility = View.VISIBLE
        binding.xpEmail.addTextChangedListener(mTextWatcher)
        binding.btnNext.setOnClickListener { onNextButtonClick(it) }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            nextButtonChanges()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun startFragment() {
        setActionBarOn()
    }

    private fun nextButtonChanges() {
        // Only emptiness enables the button; format is checked later in validateEmail on click.
        binding.btnNext.isEnabled = binding.xpEmail.text.toString().isNotEmpty()
    }

    private fun validateEmail(): Boolean {
        val appLog = ValidationHelper.appLog
        val email: String = binding.xpEmail.text.toString()
        if (!RegexUtil.isValidEmail(email)) {
            binding.tiEmail.error = appMain.getString(R.string.email_not_valid)
            return false
        }

        return true
    }

    private fun onNextButtonClick(view: View) {
        // Clears the previous message so a stale error does not stay shown after a new attempt.
        binding.tiEmail.error = ""
        if (validateEmail()) {
            checkEmailOrPhoneExist()
        }

    }

    private fun checkEmailOrPhoneExist() {
        val email = binding.xpEmail.text.toString()
        prepareRequest()


        apolloClient.query(
            CheckEmailOrPhoneExistQuery(
                UserContactType.EMAIL, Input.optional(email)
            )
        )
            .enqueue(object : ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    // The early return also skips finishRequest, so the progress wheel stays
                    // visible if the activity is gone when the call fails.
                    val activity: MainActivity =
                        this@SignUpUpdateEmailFragment.activity as MainActivity? ?: return
                    AppLogger.logExceptionEvent(
                        activity,
                        "checkEmailOrPhoneExist_email",
                        e
                    )
                    finishRequest()
                    activity.displayApolloException(e)
                    LogHelper.logErrorConcat("sendIssueCode:failure:", e.message, log, "SignUpEnterEmailFragment")
                }

                override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                    finishRequest()

                    // Progress is hidden before this check, so a detached fragment still drops the
                    // spinner; the rest is skipped once no activity is attached.
                    val activity: MainActivity =
                        this@SignUpUpdateEmailFragment.activity as MainActivity? ?: return

                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(
                            activity,
                            "checkEmailOrPhoneExist_email",
                            response.errors
                        )

                        // Apollo callbacks may arrive off the main thread, so view and dialog work
                        // is posted to the UI thread.
                        activity.runOnUiThread {
                            showResponseError(response, activity)
                        }
                    } else {
                        AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_email")
                        // The let runs even when the data or field is null; a null answer is read
                        // as "email not taken", so the flow proceeds as if the address were free.
                        response.data?.checkEmailOrPhoneExist.let {
                            val emailExist: Boolean = it ?: false
                            activity.runOnUiThread {
                                handleEmailCheckResult(
                                    emailExist,
                                    activity,
                                    email
                                )
                            }
                        }
                    }
                }
            })
    }

    private fun handleEmailCheckResult(
        emailExist: Boolean,
        activity: MainActivity,
        email: String
    ) {
        // Only a free address is stored; the view model copy and the live value are updated before
        // the "cancel" menu click posts the leave message.
        if (!emailExist) {
            signUpViewModel.emailAddress = email
            // postValue is used so observers receive the address through the main looper rather
            // than synchronously.
            signUpViewModel.liveEmail.postValue(email)
            sendMenuClick("cancel")
        } else {
            binding.tiEmail.error = activity.getString(R.string.email_already_exist)
        }
    }

    internal fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click", "id", id, "_must", "Y"
        )
        // The post is skipped when the fragment is detached; the activity is cast without a check
        // and must extend RasBaseFragmentActivity.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }


    private fun showResponseError(response: Response<*>, activity: MainActivity) {
        val errors = response.errors
        var message: String? = null
        if (errors != null) {
            // first() throws on an empty error list; hasErrors is checked by the caller before
            // this runs.
            val error = errors.first()
            message = error.message
        }
        // A null message is passed through when the response carries no error list.
        activity.displayMessage(null, message)
    }

    fun hideProgressWheel() {
        binding.progressWheel.visibility = View.GONE
    }


    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    @Suppress("WeakerAccess")
    fun finishRequest() {
        // May be called from a network callback thread, so hiding the wheel is posted to the UI
        // thread; nothing happens when detached.
        activity?.runOnUiThread(Runnable { hideProgressWheel() })
    }

    companion object {
        const val TAG: String = "SignUpUpdateEmailFragment"

        @JvmStatic
        fun hideProgressWheel(fragment: SignUpUpdateEmailFragment) {
            fragment.hideProgressWheel()
        }

        var mNum: Int = 0

        @Suppress("KDocUnresolvedReference")
        /**
         * Create a new instance of SignUpUpdateEmailFragment, providing "num" as an argument.
         */
        fun newInstance(num: Int): SignUpUpdateEmailFragment {
            val f = SignUpUpdateEmailFragment()

            // Supply num input as an argument.
            val args = Bundle()
            // mNum lives in the companion object, so it is shared by every instance and
            // overwritten by each newInstance and onCreate.
            mNum = num
            args.putInt("num", num)
            f.arguments = args

            return f
        }


    }

}
