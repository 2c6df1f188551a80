/*
 * Collects a new phone number typed twice, each with a country prefix, and submits it for a watch
 * through UpdateWatchMutation. setupLayout prefills both prefixes from the device, wires the
 * country pickers, and adds one shared text watcher that enables OK only when all four values are
 * filled. An OK tap runs onOkClicked's checks, then updateWatch sends uid, prefix and normalized
 * number and handles error codes, exceptions or success. Country picks arrive later through
 * notifyEvent, and the companion's mNum decides which page's instance takes them.
 */
package com.telvanex.xplorao2o.fragment.home.device.sim_card

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChangeSimCardBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.queries.watch.UpdateWatchMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * A [RasBaseFragment] subclass to change mobile number.
 */
class ChangeSIMCardFragment() : RasBaseFragment() {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    lateinit var binding: FragmentChangeSimCardBinding
    /**
     * An empty value is ignored, so both the stored field and the widgets keep their previous
     * prefix; a non-empty one is formatted with the country code format string and pushed to both
     * phone widgets.
     */
    var countryCode = ""
        set(value) {
            if (value.isNotEmpty()) {
                field = getString(R.string.common_country_code_format).format(value)

                binding.xpPhoneNumber.country = field
                binding.xpConfirmPhoneNumber.country = field
            }
        }

    companion object {
        const val TAG = "ChangeSIMCardFragment"
        /**
         * Held in the companion, so one value is shared by every instance; whichever of
         * newInstance or onCreate ran last sets the page number all instances compare against
         * activePage.
         */
        var mNum: Int = 0

        /**
         * Shows the message with an empty title, and does nothing once the fragment is detached.
         */
        private fun showMessage(fragment: ChangeSIMCardFragment, message: String) {
            if (fragment.activity != null) {
                val activity: MainActivity = fragment.activity as MainActivity
                activity.displayMessage("", message)
            }
        }

        /**
         * Checks run in order and stop at the first failure: each field through ValidationHelper,
         * then validatePhoneNumber for match and length; only then is the keyboard hidden and the
         * request sent with the uid from the fragment's parameter.
         */
        private fun onOkClicked(fragment: ChangeSIMCardFragment, view: View) {
            val activity: MainActivity = fragment.activity as MainActivity? ?: return
            if (!ValidationHelper.validatePhoneNumberForMain(activity, fragment.binding.xpPhoneNumber))
                return

            if (!ValidationHelper.validatePhoneNumberForMain(activity, fragment.binding.xpConfirmPhoneNumber))
                return

            if (!fragment.validatePhoneNumber())
                return

            (fragment.activity as MainActivity).hideKeyboard()
            val uid: String = fragment.parameter.getString("uid")

            // Both values come from the confirm field; its number equals the first field's after
            // validatePhoneNumber, while the two prefixes are never compared.
            fragment.updateWatch(uid, fragment.binding.xpConfirmPhoneNumber.country, fragment.binding.xpConfirmPhoneNumber.phoneNum)
        }

        /**
         * Stores num both in the arguments bundle, where onCreate reads it back, and directly in
         * the shared mNum.
         */
        fun newInstance(num: Int): ChangeSIMCardFragment {
            val myFragment = ChangeSIMCardFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            myFragment.arguments = args
            return myFragment
        }
    }
    /**
     * Wraps id in a "menu-click" notify data with "_must" set to "Y" and posts it to the host
     * activity as a button click; without an activity nothing is sent.
     */
    private fun sendMenuClick(id: String?) {
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }
    fun prepareRequest() {

    }
    fun finishRequest() {

    }

    /**
     * Builds the request data as uid, countryCode and the normalized phoneNumber, then hands it to
     * the GraphQL handler; the outcome is handled only in the callback below.
     */
    private fun updateWatch(uid: String, countryCode: String, phoneNumber: String) {
        prepareRequest()
        if (activity == null) {
            return
        }
        val handler: GraphQLHandler = PermissionHelper.attachActivity(activity as MainActivity)
        val data: AppNotifyData = LogHelper.createNotifyData("uid", uid, "countryCode", countryCode)
        data.setParam("phoneNumber", ValidationHelper.normalizePhoneNumber(phoneNumber))
        handler.updateWatch(data, object : ApolloCall.Callback<UpdateWatchMutation.Data>() {
            override fun onResponse(response: Response<UpdateWatchMutation.Data>) {
                LogHelper.logVerboseBoolean("updateWatch:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    // GraphQL errors can arrive in a normal response, so each error's "code"
                    // attribute is checked before the generic failure message.
                    if (response.hasErrors()) {
                        finishRequest()
                        val errors: List<Error>? = response.errors
                        if (errors != null) {
                            for (error in errors) {
                                val code = error.customAttributes["code"]
                                val message = error.message
                                Log!!.e(TAG, "updateWatch:onResponse:error:code=$code")
                                Log!!.e(TAG, "updateWatch:onResponse:error=$message")
                                // An expired token ends handling here, so neither the failure
                                // message nor any later error in the list is processed.
                                if (code == "E000004") {
                                    val activity: MainActivity = getActivity() as MainActivity
                                    activity.tokenExpired("$TAG:updateWatch")
                                    return
                                }
                                // This code shows an alert but the loop goes on, so the user also
                                // sees the generic failure message after the loop.
                                if (code == "E000005") {
                                    val msg: String = getString(R.string.common_invalid_request)
                                    showAlert(TAG + "E000005", msg)
                                }
                            }
                        }
                        // Reached for every error code except E000004, including when the errors
                        // list is null.
                        if (activity != null) {
                            val activity: MainActivity = getActivity() as MainActivity
                            activity.showFailedMessage(TAG + "updateWatch:onResponse:hasError=" + response.hasErrors())
                        }
                    } else {
                        val data = response.data
                        // A null data serializes to null here; the parse then throws and lands in
                        // the catch, which calls finishRequest, shows the failure message and prints the trace.
                        val json: JsonObject = JsonParser.parseString(data?.serialize()).asJsonObject
                        // If the serialized object has no "data" key, get returns null and
                        // asJsonObject throws, which also ends in the catch below.
                        val jsonData: JsonObject = json.get("data").asJsonObject
                        Log!!.v(TAG, "updateWatch:onResponse:data=$json")
                        Log!!.v(TAG, "updateWatch:onResponse:json:data=$jsonData")
                        Log!!.v(TAG, "GOOD JOB! updateWatch SUCCESS!")
                        finishRequest()
                        // The only success step is posting a "cancel" menu click to the activity.
                        sendMenuClick("cancel")
                    }
                } catch (e: Exception) {
                    finishRequest()
                    (activity as MainActivity?)?.showFailedMessage(TAG + "updateWatch:onResponse:exception")
                    e.printStackTrace()
                }
            }

            // Transport failures are logged and the failure message is shown.
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("updateWatch:failure:", e.message, Log, TAG)
                finishRequest()
                (activity as MainActivity?)?.showFailedMessage(TAG + "updateWatch:onFailure")
                e.printStackTrace()
            }
        })
    }

    /**
     * "page-selected" always refreshes the action bar; "country-selected" is applied only when the
     * active page equals mNum, for example mNum 2 with activePage 2, so the picked country reaches
     * just the visible instance.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val id = data?.getType()
        if (id == "page-selected") {
            setActionBarOn()
        } else if (id == "country-selected" && mNum == (activity as RasBaseFragmentActivity).activePage) {
            countryCode = data!!.getString("countryCode")
            checkInput()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // A fragment built without arguments gets page 1; with arguments, a missing "num" yields
        // 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeSimCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard before the base class tears the fragment down, while the activity is
     * still reachable.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()

        startFragment()
    }

    /**
     * True only when both numbers and both prefixes are non-empty; for example number "0123" with
     * an empty confirm number gives false and keeps OK disabled.
     */
    private fun checkInput(): Boolean {
        return  (binding.xpPhoneNumber.phoneNum.isNotEmpty() &&
            binding.xpConfirmPhoneNumber.phoneNum.isNotEmpty() &&
            binding.xpPhoneNumber.country.isNotEmpty() &&
            binding.xpConfirmPhoneNumber.country.isNotEmpty())
    }

    /**
     * Must run after binding is inflated, since every step writes to the bound views.
     */
    private fun setupLayout() {
        val countryCode = AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext)
        // Writes the formatted device code straight to the widgets, bypassing the countryCode
        // setter, so the countryCode property stays empty until a country is picked.
        if (countryCode!!.isNotEmpty()) {
            binding.xpPhoneNumber.country = getString(R.string.common_country_code_format).format(countryCode)
            binding.xpConfirmPhoneNumber.country = getString(R.string.common_country_code_format).format(countryCode)
        }

        binding.xpPhoneNumber.setCountryCodeClickListener {
            binding.xpPhoneNumber.clearPhoneNumberFocus((activity as MainActivity))
            sendMenuClick("select-country")
        }
        binding.xpConfirmPhoneNumber.setCountryCodeClickListener {
            binding.xpConfirmPhoneNumber.clearPhoneNumberFocus((activity as MainActivity))
            sendMenuClick("select-country")
        }

        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
        binding.xpConfirmPhoneNumber.addTextWatcher(mTextWatcher)
        binding.btnOk.setOnClickListener {
            onOkClicked(this, it)
        }
    }

    /**
     * Shared by both phone widgets; every keystroke in either one recomputes whether OK is
     * enabled.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnOk.isEnabled = checkInput()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * The title argument is not shown; the message is posted to the UI thread so it is displayed
     * there whatever thread the response callback runs on.
     */
    private fun showAlert(title: String, message: String) {
        if (activity != null) {
            (activity as MainActivity).runOnUiThread { showMessage(this@ChangeSIMCardFragment, message) }
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Sets a title-style action bar with the change-phone-number title; returns 0 whether or not
     * an activity is attached.
     */
    private fun setActionBarOn(): Int {
        val activity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()

        data.setParam("title", getString(R.string.change_phone_number_1))
        activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
        return 0
    }

    private fun validatePhoneNumber():Boolean {
        val newPhone = binding.xpPhoneNumber.phoneNum
        val confirmPhone = binding.xpConfirmPhoneNumber.phoneNum
        // Compared before trimming, so "0123 " and "0123" count as a mismatch and both fields get
        // the mismatch hint.
        if (newPhone != confirmPhone) {
            binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_number_does_not_match)
            binding.xpConfirmPhoneNumber.helpComment = mMain.getString(R.string.mobile_number_does_not_match)
            return false
        }
        if (newPhone.trim().isNotEmpty()) {
            // Length is counted after trimming: 14 characters fail, 13 pass.
            if (newPhone.trim().length > 13) {
                binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
                binding.xpConfirmPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
                return false
            }
        } else {
            // Only the first field gets the format hint, since both numbers are already known to
            // be equal here.
            binding.xpPhoneNumber.helpComment = mMain.getString(R.string.alert_phone_number_format)
            return false
        }
        return true
    }
}
