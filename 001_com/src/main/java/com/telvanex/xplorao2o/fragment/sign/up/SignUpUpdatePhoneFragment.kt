/*
 * Lets the user enter a new phone number and checks, through a GraphQL query, that no account
 * already uses it. A text watcher enables Next while the field is not blank. Next runs two
 * validations and then the existence query. If the number is free, it is stored with the country
 * code in the activity-scoped SignUpViewModel, and a "cancel" menu-click is posted to the host
 * activity. The country code starts from the device's value and is replaced by "country-selected"
 * notifications that arrive while this fragment's page is active.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignUpEnterPhoneBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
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

@AndroidEntryPoint
class SignUpUpdatePhoneFragment : Hilt_SignUpUpdatePhoneFragment(){
    companion object {

        val TAG = "SignUpUpdatePhoneFragment"

        /**
         * Touches binding directly, so it only works after onCreateView has inflated the layout.
         */
        @JvmStatic
        fun hideProgress(fragment: SignUpUpdatePhoneFragment) {
            fragment.binding.progressWheel.visibility = View.GONE
        }

        /**
         * Lives in the companion object, so every instance shares it. It is written both by
         * newInstance and by onCreate.
         */
        var mNum:Int = 0

        fun newInstance(pNum:Int):SignUpUpdatePhoneFragment {
            val fragment = SignUpUpdatePhoneFragment()
            val bundle = Bundle().apply {
                putInt("num", pNum)
            }
            mNum = pNum
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentSignUpEnterPhoneBinding

    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    private val signUpViewModel : SignUpViewModel by activityViewModels()

    @Inject
    @OpenApi
    lateinit var apolloClient: ApolloClient

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // activate NEXT button
            binding.apply {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so
                // input made only of spaces keeps Next disabled.
                btnNext.isEnabled = xpPhoneNumber.phoneNum.trim { it <= ' ' }.isNotEmpty()
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    private var countryCode:String = ""

    fun getCountryCode():String {
        return countryCode
    }

    fun setCountryCode(pCountryCode:String) {
        // An empty code is ignored, so the field keeps whatever country it showed before.
        if (pCountryCode.isNotEmpty()) {
            countryCode = String.format(getString(R.string.common_country_code_format), pCountryCode)
            binding.xpPhoneNumber.country = countryCode
        }
    }

    override fun notifyEvent(pNotifyData: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", pNotifyData, Log, TAG)
        when (pNotifyData?.type) {
            "page-selected" -> setActionBarOn()
        }
        // A country pick only applies when this fragment's page number equals the activity's
        // active page, so other pages that receive the same notification do not change their
        // codes.
        when (pNotifyData?.type) {
            "page-selected" -> setActionBarOn()
            "country-selected"   -> {
                // handle country code
                if (mNum == (activity as RasBaseFragmentActivity).activePage) {
                    setCountryCode(pNotifyData.getString("countryCode"))
                }
            }
        }
    }

    fun sendMenuClick(pId:String) {
        // The message carries the id plus a "_must" flag of "Y"; nothing is posted when the
        // fragment is detached.
        val notifyData = LogHelper.createNotifyDataWithType("menu-click", "id", pId, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, notifyData, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback of 1 applies only when there is no arguments bundle; a bundle without "num"
        // gives 0 from getInt.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSignUpEnterPhoneBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG,"onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    private fun checkEmailOrPhoneExist() {
        // The number is read once before the request, so the value stored on success is exactly
        // the one that was checked, even if the field is edited during the call.
        val phoneNumber = binding.xpPhoneNumber.phoneNum
        prepareRequest()

        // make query
        val query = CheckEmailOrPhoneExistQuery(
            type = UserContactType.PHONE,
            countryCode = Input.optional(countryCode),
            phoneNumber = Input.optional(phoneNumber)
        )
        // The query runs asynchronously. The callbacks change views only through runOnUiThread or
        // finishRequest.
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<CheckEmailOrPhoneExistQuery.Data>(){
            override fun onFailure(e: ApolloException) {
                // If the fragment has lost its activity, the callback returns before any UI work,
                // including hiding the progress wheel.
                val activity = activity as MainActivity? ?: return
                AppLogger.logExceptionEvent(activity,"checkEmailOrPhoneExist_phone", e)
                finishRequest()
                activity.displayApolloException(e)
                LogHelper.logErrorConcat("sendIssueCode:failure:", e.message, Log, "SignUpEnterEmailFragment")
            }

            override fun onResponse(response: Response<CheckEmailOrPhoneExistQuery.Data>) {
                // finishRequest runs before the detach check here, but it does nothing without an
                // activity because it calls runOnUiThread through activity?.
                finishRequest()
                val activity = activity as MainActivity? ?: return
                if (response.hasErrors()) {
                    AppLogger.logFailureEvent(activity, "checkEmailOrPhoneExist_phone", response.errors)
                    activity.runOnUiThread {
                        // Only the first GraphQL error's message is shown to the user.
                        val message = response.errors?.first()?.message
                        activity.displayMessage(null, message)
                    }
                } else {
                    AppLogger.logSuccessEvent(activity, "checkEmailOrPhoneExist_phone")
                    val responseData = response.data
                    // A null data object or null field is treated the same as false, so the number
                    // is accepted.
                    val exist = responseData?.checkEmailOrPhoneExist ?: false
                    activity.runOnUiThread {
                        if (exist) {
                            // A taken number only shows help text under the field; the view model
                            // is left unchanged.
                            binding.xpPhoneNumber.helpComment = activity.getString(R.string.phone_already_exist)
                        } else {
                            // add viewmodel
                            signUpViewModel.phoneNumber = phoneNumber
                            signUpViewModel.countryCode = countryCode

                            // postValue delivers the number to LiveData observers on the main
                            // thread.
                            signUpViewModel.livePhoneNumber.postValue(phoneNumber)

                            sendMenuClick("cancel")
                        }
                    }
                }
            }

        })
    }

    /**
     * Always returns 0; callers ignore the result.
     */
    private fun setActionBarOn():Int {
        (activity as RasBaseFragmentActivity)
            .setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)

        return 0
    }

    private fun setupLayout() {
        binding.apply {
            btnNext.isEnabled = false
            // updateUI pre-fills any number already held in the view model and recomputes the
            // button state, so the false set just above holds only for an empty value.
            updateUI()
            tvLogin.visibility = View.GONE
            tvTitle.text = getString(R.string.update_phone_number)

            xpPhoneNumber.etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE

            // set country code
            val cp = (activity as MainActivity).applicationContext

            // The device's country phone code seeds the field; an empty result leaves the country
            // unset.
            val count = AppUtil.getCountryPhoneCode(cp)
            setCountryCode(count)
            // The watcher is attached after updateUI has written the pre-filled number, so that
            // write does not trigger it; this is why updateUI sets the button state itself.
            xpPhoneNumber.addTextWatcher(mTextWatcher)

            xpPhoneNumber.setCountryCodeClickListener {
                (activity as MainActivity).hideKeyboard()
                sendMenuClick("select-country")
            }

            btnNext.setOnClickListener {
                val activity = activity as MainActivity? ?: return@setOnClickListener
                // The shared ValidationHelper check runs first, and the local check runs only if
                // it passes; both must pass before the network query.
                if (ValidationHelper.validatePhoneNumber(activity, xpPhoneNumber) && validatePhoneNumber()) {
                    checkEmailOrPhoneExist()
                }
            }
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    private fun validatePhoneNumber():Boolean {
        val sInput = binding.xpPhoneNumber.phoneNum
        // Blank input gets the format alert. Otherwise the trimmed length must be at most 13 and
        // the untrimmed text must match the mobile-number regex; for example, a 14-character
        // trimmed number fails without reaching the regex.
        if (sInput.trim { it <= ' ' }.isEmpty()) {
            binding.xpPhoneNumber.helpComment = mMain.getString(R.string.alert_phone_number_format)
            return false
        } else if (sInput.trim { it <= ' ' }.length <= 13) {
            if (RegexUtil.isValidMobileNumber(sInput)) {
                return true
            }
        }
        // Reached whenever the input is too long or fails the regex.
        binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
        return false
    }

    fun prepareRequest() {
        // Called on the main thread from the Next click; it is hidden again by finishRequest when
        // the query completes.
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        // Posted through runOnUiThread because it is called from the query callbacks.
        activity?.runOnUiThread {
            binding.progressWheel.visibility = View.GONE
        }
    }

    // ui
    fun updateUI() {
        // Overwrites the field with the view model's stored number, so returning to this screen
        // shows the last accepted value.
        binding.xpPhoneNumber.phoneNum = signUpViewModel.phoneNumber

        binding.btnNext.isEnabled = binding.xpPhoneNumber.phoneNum.trim { it <= ' ' }.isNotEmpty()
    }

}
