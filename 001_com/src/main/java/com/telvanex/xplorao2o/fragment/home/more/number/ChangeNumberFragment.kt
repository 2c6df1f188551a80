/*
 * Lets a signed-in user replace the phone number on their account by typing a number, ticking a
 * reCAPTCHA checkbox and tapping Next. Ticking the box gets a reCAPTCHA token, creating the
 * RecaptchaClient first if there is none yet. The token goes to the server in
 * VerifyCaptchaMutation, and the token returned is kept in AppUserData. Next checks the input
 * locally, asks the server whether the number is already registered, and if it is not, issues a
 * verification code through the second Apollo client. It then posts a "menu-click" message with
 * the code token to the host activity. countryCode is shared by every request; it is set from the
 * device at layout time and replaced by "country-selected" notifications, and UI changes made from
 * network callbacks go through runOnUiThread.
 */
package com.telvanex.xplorao2o.fragment.home.more.number

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloClient
import com.google.android.gms.common.api.ApiException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.telvanex.core.networkX.isConnectedToInternet
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.FragmentMorePhoneInfoBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.sign.CheckEmailOrPhoneExistQuery
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.queries.sign.VerifyCaptchaMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.type.AppType
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.RecaptchaViewModel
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
class ChangeNumberFragment : Hilt_ChangeNumberFragment() {

    companion object {
        val TAG = "ChangeNumberFragment"

        /**
         * Stores num under "num"; onCreate copies it into mNum, which notifyEvent compares with
         * the activity's active page.
         */
        fun newInstance(num:Int) =
            ChangeNumberFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
    }

    @Inject @OpenApi lateinit var apolloClient: ApolloClient
    @Inject @RecaptchaApi lateinit var recaptchaApolloClient: ApolloClient
    @Inject lateinit var appUserData: AppUserData
    /**
     * Set by updateUI from MainActivity.user; stays null until the view is created.
     */
    private var me: MemberDB? = null
    private val recaptchaViewModel: RecaptchaViewModel by activityViewModels()

    var mNum = 0
    lateinit var binding: FragmentMorePhoneInfoBinding
    /**
     * Null until initializeRecaptcha succeeds; getRecaptchaToken checks it to decide whether to
     * run the client or create it first.
     */
    var handle: RecaptchaClient? = null

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Set by the first getRecaptchaToken call; after that, a successful initializeRecaptcha calls
     * getRecaptchaToken again and a failed one shows the reCAPTCHA error.
     */
    var reInitialized = false


    /**
     * Number already on the account; validateFields rejects input equal to it.
     */
    private var prevPhoneNumber:String = ""
    var countryCode = ""
        set(value) {
            // Empty values are ignored and the previous code stays; for example, a device with no
            // phone code keeps the initial "". The setter writes to binding, so it only works
            // after onCreateView.
            if (value.isNotEmpty()) {
                field = String.format(getString(R.string.common_country_code_format), value)
                binding.xpPhoneNumber.country = field
            }
        }

    /**
     * Notifications from the host activity. "page-selected" refreshes the current number and the
     * action bar.
     */
    override fun notifyEvent(notiData: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:$notiData")
        when (notiData?.type) {
            "page-selected" -> {
                updateUI()
                setActionBarOn()
            }

            "country-selected" -> {
                // Several page fragments may receive the same broadcast; only the one whose mNum
                // equals the activity's active page takes the chosen country.
                if (mNum != (activity as RasBaseFragmentActivity).activePage) {
                    return
                }
                val data = notiData as AppNotifyData
                countryCode = data.getString("countryCode")
            }
        }
    }

    /**
     * Shows a back-only action bar titled with the phone-number string; it always returns 0, and
     * nothing happens when the fragment is detached.
     */
    private fun setActionBarOn(): Int {
        if (null != activity) {
            (activity as RasBaseFragmentActivity).setSideMenu(
                "ACTION_BAR_TYPE_BACK_ONLY",
                AppNotifyData().apply {
                    setParam("title", getString(R.string.common_phone_number))
                } as AppNotifyData?,
            )
        }
        return 0
    }

    private fun setupLayout() {
        // Every toggle recomputes Next; only ticking starts the token fetch, so unticking leaves
        // any stored token as it is.
        binding.cbNotRobot.setOnCheckedChangeListener { buttonView, isChecked ->
            updateButton()

            if (isChecked) {
                getRecaptchaToken()
            }
        }

        binding.xpPhoneNumber.setCountryCodeClickListener({
            (activity as MainActivity).hideKeyboard()
            sendMenuClick("select-country")
        })
        // Gives a starting country code from the device; a "country-selected" notification can
        // replace it later.
        countryCode = AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext)
        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
        binding.btnNext.setOnClickListener(this::onNextClicked)
    }

    /**
     * The existence check runs only after all local checks pass.
     */
    private fun onNextClicked(view: View) {
        if (validateFields()) {
            checkEmailOrPhoneExist()
        }
    }

    private fun validateFields() : Boolean {

        // Clears the help text so only a message from this run is left.
        binding.xpPhoneNumber.helpComment = "";
            //only allows not sending to server for alert message display when editing the same even phone number
        val mainActivity = activity as? MainActivity ?: return false
        // Returns false when either check fails or the input equals the number already on the
        // account; otherwise returns true.
        if(!ValidationHelper.validatePhoneNumber(mainActivity, binding.xpPhoneNumber) ||
            !validatePhoneNumber()
        ){
            return false
        }else if(binding.xpPhoneNumber.phoneNum == prevPhoneNumber){
            binding.xpPhoneNumber.helpComment = mainActivity.getString(R.string.phone_already_exist_label)
            return false
        }else{
            return true
        }

    }

    /**
     * An empty or blank input gets the format alert. A trimmed length over 13, or a regex failure,
     * gets the mobile help text. For example, a 14-character number fails on length alone. The
     * length check uses the trimmed text, but the regex sees the raw text.
     */
    private fun validatePhoneNumber() : Boolean {

        var phoneNumber = binding.xpPhoneNumber.phoneNum;

        if(phoneNumber.trim().toString().length > 0){
            if(phoneNumber.trim().toString().length > 13 || !RegexUtil.isValidMobileNumber(phoneNumber)){
                binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
                return false
            }
        }else{
            binding.xpPhoneNumber.helpComment = mMain.getString(R.string.alert_phone_number_format)
            return false
        }

        return true

    }

    private fun startFragment() {
        setActionBarOn()
        updateUI()
    }

    /**
     * Reads the user from MainActivity, so it must run while attached. With no user it shows just
     * "+ " and clears prevPhoneNumber, so no input is rejected as unchanged.
     */
    fun updateUI() {
        me = (activity as MainActivity).user

        prevPhoneNumber = me?.user?.phoneNumber ?: ""

        binding.xpCurrentPhoneNumber.text = "+" + (me?.user?.countryPhoneCode ?: "") + " " + (me?.user?.phoneNumber ?: "")
    }

    /**
     * Builds the message that carries the issued code token, the entered number and the formatted
     * country code. "_must" is set to "Y" as well. Nothing is posted when the fragment is
     * detached.
     */
    internal fun sendMenuClick(id: String , token: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id,"verificationToken",token)
        data.setParam("phoneNumber", binding.xpPhoneNumber.phoneNum)
        data.setParam("countryCode", countryCode)
        data.setParam("_must", "Y")
        if (null != activity) {
            (requireActivity() as RasBaseFragmentActivity).postMessage(
                9904,
                data,
                0,
            )
        }
    }

    /**
     * Same message type with only an id, used for the country picker; it carries no phone data.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (null != activity) {
            (requireActivity() as RasBaseFragmentActivity).postMessage(
                9904,
                data,
                0,
            )
        }
    }

    /**
     * A missing arguments bundle gives mNum 1, while a bundle without "num" gives 0 from getInt.
     * The cast assumes the host is MainActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)

        mNum = if (arguments != null) {
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMorePhoneInfoBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The timer lives in an activity-scoped view model, so it would keep running after this page
     * is gone unless it is cancelled here.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        recaptchaViewModel.cancelTimer()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * setupLayout must run first: it sets the device country code, and startFragment then loads
     * prevPhoneNumber, which validateFields needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Typing recomputes Next through updateButton, which also requires the checkbox.
            updateButton()
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }


    /**
     * Next is enabled only when there is input and the box is ticked. For example, typed digits
     * with the box unticked leave it disabled.
     */
    private fun updateButton() {
        binding.btnNext.isEnabled = (binding.xpPhoneNumber.phoneNum.isNotEmpty() && binding.cbNotRobot.isChecked)
    }


    /**
     * Shows progress, then asks the server whether the entered number and country code already
     * exist.
     */
    private fun checkEmailOrPhoneExist() {
        val phoneNumber = binding.xpPhoneNumber.phoneNum
        prepareRequest()
        apolloClient.query(
            CheckEmailOrPhoneExistQuery(
                type = UserContactType.PHONE,
                phoneNumber = Input.optional(phoneNumber),
                countryCode = Input.optional(countryCode)
            )
        ).enqueue(object : ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                AppLogger.logExceptionEvent(activity, "checkEmailOrPhoneExist_phone", e)
                finishRequest()
                activity.displayApolloException(e)
                Log.d("SignUpEnterEmailFragment", "sendIssueCode:failure:" + e.message)
            }

            override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                // Hides the progress wheel before the activity check, so it is cleared even when
                // the UI update is skipped.
                finishRequest() // Hide progress
                val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                if(response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "checkEmailOrPhoneExist_phone", response.errors)
                    activity.runOnUiThread {
                        // Only the first GraphQL error message is shown.
                        activity.displayMessage(null, response.errors?.first()?.message)
                    }
                } else {
                    AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_phone")
                    val data = response.data
                    // Missing data counts as false, so the flow goes on to issue a code.
                    val emailExists = data?.checkEmailOrPhoneExist ?: false

                    activity.runOnUiThread {
                        if (emailExists) {
                            binding.xpPhoneNumber.helpComment = activity.getString(R.string.phone_already_exist_label)
                        } else {
                            issueEmailOrPhoneCode()
                        }
                    }
                }
            }
        })
    }

    /**
     * Hides any earlier error first. With no client, it starts initialization and returns; the
     * success branch there calls this method again because reInitialized is now true.
     */
    fun getRecaptchaToken() {
        binding.tvRecaptchaError.visibility = View.GONE
        val activity = activity as? MainActivity ?: return
        reInitialized = true
        val handle = this.handle
        if(handle == null) {
            initializeRecaptcha()
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            handle.execute(RecaptchaAction.custom("OTHER"))
                .onSuccess {
                    AppLogger.logGoogleRecaptchaSuccess(activity, "googleRecaptcha")
                    // An empty token is dropped without an error, leaving the box ticked.
                    if (it.isNotEmpty()) {
                        verifyCaptcha(it)
                    }
                }
                .onFailure {
                    // Unticking fires the checkbox listener, which disables Next through
                    // updateButton.
                    binding.cbNotRobot.isChecked = false
                    AppLogger.logGoogleRecaptchaFailure(requireContext(), "googleRecaptcha", it)
                    // The error label is shown only when a connection exists.
                    if (requireContext().isConnectedToInternet()) binding.tvRecaptchaError.visibility = View.VISIBLE
                }
        }
    }

    /**
     * Creates the reCAPTCHA client with the application context inside a main-thread coroutine and
     * stores it in handle.
     */
    private fun initializeRecaptcha() {
        val activity = activity as? MainActivity ?: return
        // Initialize reCAPTCHA client asynchronously
        CoroutineScope(Dispatchers.Main).launch {
            // Get the reCAPTCHA client.
            val initializationResult = Recaptcha.getClient(
                application = activity.application,
                siteKey = "YOUR_RECAPTCHA_SITE_KEY"
            )

            // Handle Recaptcha client initialization success or failure
            initializationResult.onSuccess { recaptchaClient ->
                // Recaptcha client is successfully initialized
                handle = recaptchaClient
                // reInitialized is already true when this is reached through getRecaptchaToken, so
                // the token request continues without a second tap.
                if (reInitialized) getRecaptchaToken()
            }.onFailure { exception ->
                // Recaptcha client initialization failed
                if (reInitialized) binding.tvRecaptchaError.visibility = View.VISIBLE
                if (exception is ApiException) {
                    exception.statusCode
                }
            }
        }
    }

    /**
     * Sends the reCAPTCHA token with the entered number and country code through the main Apollo
     * client. Any failure unticks the box, which disables Next.
     */
    fun verifyCaptcha(token: String) {
        val email = me?.user?.emailAddress
        apolloClient.mutate(
            VerifyCaptchaMutation(
                token,
                "Android",
                Input.optional(AppType.TELVANEX),
                phoneNumber = Input.optional(binding.xpPhoneNumber.phoneNum),
                countryCode = Input.optional(countryCode)
            )
        ).enqueue(object : ApolloCall.Callback<VerifyCaptchaMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // This runs before the activity check, so the box is unticked even when the rest
                // of the handling returns early.
                activity?.runOnUiThread {
                    binding.cbNotRobot.isChecked = false
                }
                val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                AppLogger.logExceptionEvent(activity, "verifyCaptcha", e)
                finishRequest()
                activity.displayApolloException(e)
                Log.d("SignUpEnterEmailFragment", "sendIssueCode:failure:" + e.message)
            }

            override fun onResponse(response: Response<VerifyCaptchaMutation.Data>) {
                finishRequest() // Hide progress
                val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "verifyCaptcha", response.errors)
                    activity.runOnUiThread {
                        binding.cbNotRobot.isChecked = false
                        binding.tvRecaptchaError.visibility = View.VISIBLE
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    // Logs the score, or "empty" when the response has none.
                    AppLogger.logRecaptchaScore(activity, "verifyCaptcha", response.data?.verifyCaptcha?.score ?: "empty")
                    // Keeps the token from the server, which may be null, for later requests.
                    appUserData.recaptchaToken = response.data?.verifyCaptcha?.token
                    // Restarts the activity-scoped timer that onDestroy cancels.
                    recaptchaViewModel.resetTimer((activity as? MainActivity)!!)
                }
            }
        })
    }

    /**
     * Both progress helpers post to the UI thread, so the network callbacks can call them; when
     * detached they do nothing.
     */
    fun prepareRequest() {
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.VISIBLE
        }
    }

    fun finishRequest() {
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.GONE
        }
    }

    /**
     * Asks the server, through recaptchaApolloClient, to send an UPDATE-purpose code to the
     * entered number, in the current app language.
     */
    fun issueEmailOrPhoneCode() {
        prepareRequest()
            val phoneNumber = binding.xpPhoneNumber.phoneNum

            // This call runs only after checkEmailOrPhoneExist reports the number as free.
            recaptchaApolloClient.mutate(
                IssueEmailOrPhoneCodeMutation(
                    countryCode = Input.optional(countryCode),
                    phoneNumber = Input.optional(phoneNumber),
                    lang = Input.optional(TelvanexUtil.currentLangCode),
                    purpose = EmailAndPhoneVerificationTypeV2.UPDATE,
                    type = UserContactType.PHONE
                )
            ).enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                    AppLogger.logExceptionEvent(activity, "issueCode_phone_update", e)
                    finishRequest()
                    activity.displayApolloException(e)
                    Log.v(TAG, "issueToken:onResponse:data=$e")
                }

                override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
                    finishRequest() // Hide progress
                    val activity = this@ChangeNumberFragment.activity as? MainActivity ?: return
                    Log.v(TAG, "issueToken:onResponse:data=" + response.data)
                    if (response.hasErrors()) {
                        AppLogger.logFailureEvent(activity, "issueCode_phone_update", response.errors)
                        activity.runOnUiThread {
                            ErrorUtil.displayErrorMessage(activity, response.errors)
                        }
                        // Errors end the flow here; the user stays on this page with the message
                        // shown.
                        return
                    } else {
                        AppLogger.logSuccessEvent(activity, "issueCode_phone_update")
                        // A missing token becomes "", and the navigation message is still posted
                        // with it.
                        val token:String = response.data?.issueEmailOrPhoneCode?.token ?: ""
                        CoroutineScope(Dispatchers.Main).launch {
                            sendMenuClick("VerifyPhoneFragment" , token)
                        }
                    }

                }
            })
    }
}
