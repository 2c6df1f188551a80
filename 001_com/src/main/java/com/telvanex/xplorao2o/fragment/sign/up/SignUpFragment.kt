/*
 * Runs a sign-up screen that collects email, phone number and password, checks them, and asks the
 * server through a GraphQL mutation to issue an email verification code before moving on. One text
 * watcher is shared by the three fields and enables the Next button only while all three are
 * non-empty. Pressing Next runs the phone, email and password checks in that order. If all pass,
 * it shows a progress wheel and enqueues the mutation. Navigation and results leave through
 * sendMenuClick, which packs the form's current values into a notify-data message posted to the
 * host activity. In parallel, an MSAL single-account client is created, signs out any cached
 * account once loaded, and lets the Microsoft icon start an interactive sign-in whose access token
 * is pushed onward.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalServiceException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignUpBinding
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.queries.sign.IssueEmailCodeMutation
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpFragment : RasBaseFragment() {

    lateinit var binding: FragmentSignUpBinding
    /**
     * Page position read from the arguments. notifyEvent compares it with the activity's
     * activePage, so only the visible page accepts a country selection.
     */
    var mNum = 0
    /**
     * Stays null until MSAL's asynchronous creation callback fires. Until then the safe call makes
     * a tap on the Microsoft icon do nothing.
     */
    private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Any change in any of the three fields recomputes the Next button's state from all three
     * fields, not just the one that changed.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnNext.isEnabled =
                binding.xpEmail.email.isNotEmpty() && binding.xpPhoneNumber.phoneNum.isNotEmpty() && binding.xpPassword.password.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * The setter ignores empty values and keeps the previous code. A non-empty value is formatted
     * through a string resource, stored in that formatted form and mirrored to the phone view, so
     * sendMenuClick sends the formatted form. Because it touches binding, it must only be set
     * after onCreateView.
     */
    var countryCode: String = ""
        set(value) {
            if (value.isNotEmpty()) {
                val codeStr = getString(R.string.common_country_code_format)
                field = String.format(codeStr, value)
                binding.xpPhoneNumber.country = field
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the fragment was created without arguments.
        mNum = arguments?.getInt(ARG_POSITION) ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
       (activity as MainActivity).hideKeyboard()
        super.onDestroy()

    }

    /**
     * Hides the soft keyboard as the fragment stops, as onDestroy does as well.
     */
    override fun onStop() {
        (activity as MainActivity).hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout fills the views and starts the MSAL setup before the action bar type is
        // applied.
        setupLayout()
        setActionBarOn()
    }

    private fun setupLayout() {
        setUpMicrosoftClient()
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
        // highlight suppresses the pressed-text background colour.
        binding.tvLogin.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLogin.highlightColor = Color.TRANSPARENT
        val loginClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Two menu clicks are posted in this order: first "start-view", then the login
                // tag.
                sendMenuClick("start-view")
                sendMenuClick(LoginFragment.TAG)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turns off the underline that ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }
        binding.tvLogin.text = buildSpannedString {
            append(getString(R.string.have_an_account_already))
            append(" ")
            // Both spans cover only the "log in" text, so only that part is coloured and tappable.
            inSpans(loginClickListener, ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.colorPrimaryVariant))) {
                append(getString(R.string.common_log_in))
            }
        }
        val phoneCode = AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext)
        // Assigned through the countryCode setter, so an empty device code leaves the field as ""
        // and the phone view unchanged.
        countryCode = phoneCode
        binding.xpPhoneNumber.setCountryCodeClickListener {
            (activity as MainActivity).hideKeyboard()
            sendMenuClick("select-country")
        }
        binding.btnNext.setOnClickListener {
            // The && chain short-circuits. If the phone check fails, the email and password checks
            // are not run and their help comments are not refreshed.
            if (validatePhoneNumber() && binding.xpEmail.emailValidationCheck() && validatePassword()) {
                (activity as MainActivity).hideKeyboard()
                issueEmailCode()
            }
        }
        binding.ivMicrosoft.setOnClickListener {
            val scopes = arrayOf("user.read")
            // Starts an interactive sign-in with an empty login hint and only the "user.read"
            // scope.
            mSingleAccountApp?.signIn(activity as Activity, "", scopes, getAuthInteractiveCallback())
        }

        binding.xpEmail.addTextWatcher(textWatcher)
        binding.xpPhoneNumber.addTextWatcher(textWatcher)
        binding.xpPassword.addTextWatcher(textWatcher)

        binding.xpEmail.etEmail.imeOptions = EditorInfo.IME_ACTION_DONE

    }

    /**
     * Length is checked before the regex. A 7-character password gets the help text even if the
     * regex would accept it. On success the help comment is cleared.
     */
    private fun validatePassword(): Boolean {
        val password = binding.xpPassword.password
        if (password.length < 8) {
            binding.xpPassword.helpComment = getString(R.string.alert_password_format_help)
            return false
        } else {
            var isValidPassword = RegexUtil.isValidPasswordNew(password)
            if (!isValidPassword) {
                binding.xpPassword.helpComment = getString(R.string.alert_password_format_help)
                return false
            } else {
                binding.xpPassword.helpComment = ""
            }
            return true
        }
    }

    /**
     * Returns false when the fragment has no activity. Otherwise the helper's result stands,
     * unless the helper passed and the trimmed number is longer than 13 characters. For example,
     * 14 digits is rejected with the mobile help text.
     */
    private fun validatePhoneNumber(): Boolean {
        val mainActivity = activity as MainActivity?
        if (mainActivity == null) return false
        val valid = ValidationHelper.validatePhoneNumber(mainActivity, binding.xpPhoneNumber)

        if (valid) {
            val phone = binding.xpPhoneNumber.phoneNum
            // Trimming applies to both the emptiness and length checks, so surrounding spaces are
            // not counted.
            if (phone.trim().isNotEmpty()) {
                if (phone.trim().length > 13) {
                    binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
                    return false
                }
            }
        }
        return valid
    }

    private fun getAuthInteractiveCallback(): AuthenticationCallback {
        return object : AuthenticationCallback {
            /**
             * Pushes the access token with the id "enter_sso_phone" so the next step can continue
             * with the SSO token.
             */
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                Log.d(TAG, "Successfully authenticated")
                val data = AppNotifyData()
                data.setParam("ssoToken", authenticationResult.accessToken)
                data.setParam("id", "enter_sso_phone")
                push(data)
                Log.d(TAG, "ID Token present: " + (authenticationResult.account.claims!!["id_token"] != null))
            }

            /**
             * Only logs. Both type branches are empty, so a failed sign-in leaves the screen
             * unchanged.
             */
            override fun onError(exception: MsalException) {
                /* Failed to acquireToken */
                log.d(TAG, "Authentication failed: $exception")
                if (exception is MsalClientException) {
                    /* Exception inside MSAL */
                } else if (exception is MsalServiceException) {
                    /* Exception from the service */
                }
            }

            override fun onCancel() {
                /* User cancelled the authentication */
                Log.d(TAG, "User cancelled login.")
            }
        }
    }

    private fun setUpMicrosoftClient() {
        val context = getContext() as Context
        PublicClientApplication.createSingleAccountPublicClientApplication(context,
            R.raw.auth_config_single_account,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                // The client is stored first, because loadMicroSoftAccount reads
                // mSingleAccountApp.
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    mSingleAccountApp = application
                    loadMicroSoftAccount()
                }

                override fun onError(exception: MsalException) {
                    println(exception.toString())
                }
            })
    }

    private fun loadMicroSoftAccount() {
        mSingleAccountApp?.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {
            // A cached account is signed out straight away, so a later tap on the icon starts with
            // no account signed in. The sign-out result is ignored.
            override fun onAccountLoaded(activeAccount: IAccount?) {
                if (activeAccount != null) {
                    mSingleAccountApp?.signOut(object :
                        ISingleAccountPublicClientApplication.SignOutCallback {
                        override fun onSignOut() {}
                        override fun onError(exception: MsalException) {}
                    })
                }
                println("onAccountLoaded $activeAccount")
            }

            override fun onAccountChanged(
                priorAccount: IAccount?,
                currentAccount: IAccount?,
            ) {
                println("onAccountChanged ")

            }

            override fun onError(exception: MsalException) {
                println("exception $exception")
            }
        })

    }

    /**
     * Email and phone are read before the request starts. The mutation uses the REGIST type and
     * carries only the email. The phone number travels later in the sendMenuClick message.
     */
    private fun issueEmailCode() {

        val emailAddress = binding.xpEmail.email
        val phoneNumber = binding.xpPhoneNumber.phoneNum
        prepareRequest()
        val graphQLHandler = GraphQLHandler.getInstance((context as MainActivity),)

        val mutation = IssueEmailCodeMutation(EmailAndPhoneVerificationType.REGIST,
            Input.optional(emailAddress))

        val callback = object : ApolloCall.Callback<IssueEmailCodeMutation.Data>() {
            override fun onResponse(response: Response<IssueEmailCodeMutation.Data>) {
                // Called on both the response and the failure path, so the progress wheel is
                // hidden either way.
                finishRequest()
                log.v(TAG, "issueToken:onResponse:data=" + response.data.toString())
                // Navigation happens only when the response has no GraphQL errors. With errors the
                // user stays on this screen and the data is only logged.
                if (!response.hasErrors()) {
                    // The token may be null here. It is passed on as it is.
                    val verificationToken = response.data?.issueEmailCode?.token
                    // The Apollo callback is handled off the main thread here, so navigation is
                    // moved onto Dispatchers.Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        sendMenuClick(SignUpEnterPhoneFragment.TAG, verificationToken)
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                finishRequest()
                log.v(TAG, "issueToken:onResponse:data=$e")
            }


        }
        graphQLHandler.enqueueMutation(mutation, callback)
    }

    /**
     * The returned 0 is not used by any caller in this class.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    fun prepareRequest() {
        // Launched on Main so it can be called from any thread. The visibility change is queued
        // and happens after this call returns.
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility = View.VISIBLE
        }

    }

    fun finishRequest() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    /**
     * "page-selected" re-applies the action bar type. "country-selected" is applied only when this
     * fragment's page is the active one.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        val type = data?.type
        if (type == "page-selected") {
            println("$TAG page-selected")
            setActionBarOn()
        } else if (type == "country-selected") {
            if (mNum == (activity as RasBaseFragmentActivity).activePage) {
                // data is non-null here, because type could only equal "country-selected" if
                // data?.type found a non-null data.
                val countryCode = data!!.getString("countryCode")
                this.countryCode = countryCode
            }
        }
    }

    /**
     * Every message carries the full current form: formatted country code, phone, email, password
     * and the token, whatever the id. verificationToken is null except after an email code was
     * issued. Nothing is posted if the fragment is detached.
     */
    fun sendMenuClick(id: String, verificationToken: String? = null) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("countryPhoneCode", countryCode)
        data.setParam("phoneNumber", binding.xpPhoneNumber.phoneNum)
        data.setParam("emailAddress", binding.xpEmail.email)
        data.setParam("password", binding.xpPassword.password)
        data.setParam("verificationToken", verificationToken)

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    companion object {
        val TAG = "SignUpFragment"
        private const val ARG_POSITION = "num"

        /**
         * Stores num under ARG_POSITION, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int): SignUpFragment {
            val f = SignUpFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt(ARG_POSITION, num)
            f.arguments = args

            return f
        }
    }
}
