/*
 * Lets the user give a watch a new phone number: two phone fields, each with a country code, must
 * hold the same number before a GraphQL update mutation is sent for the watch whose uid is in the
 * fragment's parameter bundle. Edits in either field re-check whether the OK button is enabled.
 * Tapping a country code posts a "select-country" menu click to the hosting activity. The chosen
 * code comes back as a "country-selected" notification through notifyEvent and is applied to both
 * fields. The binding is inflated in onCreateView, and every member that touches it, including the
 * text watcher and the countryCode setter, depends on that having run first.
 */
package com.telvanex.xplorao2o.fragment.home.device.changeWatchPhoneNumber

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChangeSimCardBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.handler.GraphQLHandler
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
 * Change Watch Mobile Number Page
 */
class ChangeWatchPNFragment : RasBaseFragment() {

    val TAG = "ChangeWatchPNFragment"
    val Log: AppLog = AppLog.getInstance()

    /* Global class pointer */
    val mMain: AppMain = AppMain.getInstance()

    /* Binding */
    lateinit var binding: FragmentChangeSimCardBinding

    /**
     * One watcher is shared by both phone fields, so typing in either field re-runs checkInput and
     * updates the OK button; the before and after hooks do nothing.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnOk.isEnabled = checkInput()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Removes old [countryCode] and inserts a new one,
     * then sets phone numbers to that country
     */
    var countryCode = ""
        set(value) {
            // An empty value is ignored, so the property and both fields keep their previous
            // country. A non-empty code is formatted with common_country_code_format and written
            // to both fields, so the two always carry the same country after a selection.
            if (value.length > 0) {
                field = String.format(
                    getString(R.string.common_country_code_format),
                    value
                )

                binding.xpPhoneNumber.country = field
                binding.xpConfirmPhoneNumber.country = field
            }
        }

    companion object {

        /**
         * Lives in the companion, so every instance shares it; the most recent newInstance call or
         * onCreate sets it. It is the page index that notifyEvent compares against the activity's
         * active page.
         */
        var mNum = 0

        /**
         * The number goes into the arguments as well as mNum, so onCreate can restore mNum from
         * the arguments when the fragment is created again.
         */
        fun newInstance(num: Int): ChangeWatchPNFragment {
            val fragment = ChangeWatchPNFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        /**
         * Nothing is shown once the fragment is detached from its activity.
         */
        private fun runShowAlert(fragment: ChangeWatchPNFragment, title: String, msg: String) {
            if (fragment.getActivity() != null) {
                (fragment.getActivity() as MainActivity).displayMessage(title, msg)
            }
        }

        /**
         * Checks run in order: the format of the first field, the format of the confirmation
         * field, then match and length through validatePhoneNumber. The first failure returns
         * without sending a request; a null activity also returns early.
         */
        private fun onConfirmClick(
            fragment: ChangeWatchPNFragment,
            v: View?
        ) {
            val activity = fragment.getActivity() as MainActivity? ?: return

            if (!ValidationHelper.validatePhoneNumberForMain(
                    activity,
                    fragment.binding.xpPhoneNumber
                )
            ) return

            if (!ValidationHelper.validatePhoneNumberForMain(
                    activity,
                    fragment.binding.xpConfirmPhoneNumber
                )
            ) return

            if (!fragment.validatePhoneNumber()) return

            //Hide keyboard
            (fragment.getActivity() as MainActivity).hideKeyboard()

            // The uid is read from the fragment's parameter bundle, not from the arguments set in
            // newInstance.
            val uid = fragment.getParameter().getString("uid")

            // The confirmation field's country and number are sent; by this point
            // validatePhoneNumber has shown its number equals the first field's.
            fragment.updateWatch(
                uid,
                fragment.binding.xpConfirmPhoneNumber.country,
                fragment.binding.xpConfirmPhoneNumber.phoneNum
            )
        }
    }

    /**
     * Handling [rx] the process.
     * @param rx    AppNotifyData
     */
    override fun notifyEvent(rx: AppNotifyData?) {
        // A null rx gives a null type, which matches neither branch, so nothing happens.
        LogHelper.logDebugData("notifyEvent:", rx, Log, TAG)
        val type = rx?.type

        if (type == "page-selected") {
            //If page is selected
            setActionBarOn()
        } else if (type == "country-selected") {
            //If country is selected
            if (mNum == (getActivity() as RasBaseFragmentActivity).getActivePage()) {
                //If active page
                countryCode = rx!!.getString("countryCode")
                // The OK button state is refreshed here as well as on each text edit through
                // mTextWatcher.
                binding.btnOk.isEnabled = checkInput()
            }
        }
    }

    /**
     * Sends data to the "menu-click" via postMessage function
     */
    private fun sendMenuClick(key: String) {
        // Builds a "menu-click" notification whose id is the key (for example "select-country" or
        // "cancel") and whose _must flag is "Y". It is posted to the activity as NOTI_BUTTON_CLICK
        // and dropped if the fragment is detached.
        val menuClickData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            key,
            "_must",
            "Y"
        )
        if (getActivity() != null) {
            (getActivity() as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK, menuClickData, 0
            )
        }
    }

    /**
     * All four values must be non-empty. A field's country stays empty when no default country
     * code was found in setupLayout and none has been selected yet.
     */
    private fun checkInput(): Boolean {
        return binding.xpPhoneNumber.phoneNum.isNotEmpty() &&
                binding.xpConfirmPhoneNumber.phoneNum.isNotEmpty() &&
                binding.xpPhoneNumber.country.isNotEmpty() &&
                binding.xpConfirmPhoneNumber.country.isNotEmpty()
    }

    /**
     * Sets the side menu title for this page
     */
    private fun setActionBarOn(): Int {
        // Always returns 0; no caller here uses the result.
        val activity = activity as RasBaseFragmentActivity
        activity.setSideMenu(mMain.config.getString("pg_change_watch_phone_number"), null)
        return 0
    }

    /**
     * Initialize the layout
     */
    private fun setupLayout() {
        val activity = getActivity() as MainActivity
        val context = activity.applicationContext
        // This local shadows the countryCode property and writes the fields directly, so the
        // property's setter is not run and the property stays empty until a country is selected.
        val countryCode = AppUtil.getCountryPhoneCode(context)
        if (countryCode!!.isNotEmpty()) {
            binding.xpPhoneNumber.country = (
                String.format(
                    getString(R.string.common_country_code_format),
                    countryCode
                )
            )

            binding.xpConfirmPhoneNumber.country = (
                String.format(
                    getString(R.string.common_country_code_format),
                    countryCode
                )
            )
        }

        /* Country code selection listener */
        binding.xpPhoneNumber.setCountryCodeClickListener {
            // Focus leaves the number input before the activity is asked to open country
            // selection.
            binding.xpPhoneNumber.clearPhoneNumberFocus(getActivity() as MainActivity)
            sendMenuClick("select-country")
        }
        binding.xpConfirmPhoneNumber.setCountryCodeClickListener {
            binding.xpConfirmPhoneNumber.clearPhoneNumberFocus(getActivity() as MainActivity)
            sendMenuClick("select-country")
        }
        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
        binding.xpConfirmPhoneNumber.addTextWatcher(mTextWatcher)
        /* On confirm click */
        binding.btnOk.setOnClickListener { v: View? ->
            onConfirmClick(
                this@ChangeWatchPNFragment,
                v
            )
        }
    }

    /**
     * Pop up alert messages.
     * @param title String
     * @param msg String
     */
    private fun showAlert(title: String, msg: String) {
        // The alert is pushed to the UI thread because showAlert is also called from the GraphQL
        // response callback.
        if (getActivity() != null) {
            val activity = getActivity() as MainActivity
            activity.runOnUiThread { runShowAlert(this@ChangeWatchPNFragment, title, msg) }
        }
    }

    /**
     * When starting the fragment, set the action bar.
     */
    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Validates that both phone numbers match and that the length is valid
     * @return Boolean
     */
    private fun validatePhoneNumber(): Boolean {
        var phoneNumber = ""
        var msg: String
        phoneNumber = binding.xpPhoneNumber.phoneNum
        // The raw strings are compared before any length check, so a mismatch always reports "does
        // not match" on both fields, whatever the lengths.
        if (phoneNumber != binding.xpConfirmPhoneNumber.phoneNum) {
            msg = mMain.getString(R.string.mobile_number_does_not_match)
            binding.xpPhoneNumber.helpComment = msg
            binding.xpConfirmPhoneNumber.helpComment = (
                mMain.getString(
                    R.string.mobile_number_does_not_match
                )
            )
            return false
        }

        //Validate phone number
        if (phoneNumber.trim().length > 0) {
            // The trimmed length must be 1 to 13. A 13-character number passes; one with 14
            // characters sets mobile_validation_help on both fields and returns false.
            if (phoneNumber.trim().length <= 13) {
                //If phone number length is 13 or less.
                return true
            }
            //If phone number is longer than 13
            binding.xpPhoneNumber.helpComment = mMain.getString(R.string.mobile_validation_help)
            msg = mMain.getString(R.string.mobile_validation_help)
            binding.xpConfirmPhoneNumber.helpComment = msg
        } else {
            //If phone number doesn't exist
            msg = mMain.getString(R.string.alert_phone_number_format)
            // An empty or blank number sets its hint only on the first field.
            binding.xpPhoneNumber.helpComment = msg
        }
        return false
    }

    /**
     * [updateWatch]
     * Called from [onConfirmClick] once the data is inserted.
     * Sends the new watch phone number through GraphQL and,
     * on success, sends a "cancel" menu click.
     */
    private fun updateWatch(uid: String, countryCode: String, phoneNumber: String) {
        // prepareRequest and finishRequest are empty hooks. finishRequest is called on every exit
        // from the callback: success, error response, exception, and failure.
        prepareRequest()
        if (getActivity() == null) return

        // Update Watch
        val requestData = LogHelper.createNotifyData(
            "uid",
            uid,
            "countryCode",
            countryCode
        )
        // The number is passed through ValidationHelper.normalizePhoneNumber before it is sent,
        // while the country code is sent as shown in the field.
        requestData.setParam(
            "phoneNumber",
            ValidationHelper.normalizePhoneNumber(phoneNumber)
        )
        GraphQLHandler.attachActivity(getActivity() as MainActivity)
            .updateWatch(
                requestData,
                object : ApolloCall.Callback<UpdateWatchMutation.Data>() {

                    override fun onResponse(response: Response<UpdateWatchMutation.Data>) {
                        LogHelper.logVerboseBoolean(
                            "updateWatch:onResponse:hasError=",
                            response.hasErrors(),
                            Log, TAG
                        )
                        // Any exception while handling the response is caught here: the request is
                        // finished and the stack trace printed, with no message to the user and no
                        // "cancel" click.
                        try {
                            if (!response.hasErrors()) {
                                // 성공
                                val resp =
                                    JsonParser.parseString(response.data?.let {
                                        it.serialize()
                                    }).asJsonObject

                                // data part
                                val data = resp["data"].asJsonObject

                                Log.v(
                                    TAG, "updateWatch:onResponse:" +
                                            "data=$resp"
                                )
                                Log.v(
                                    TAG, "updateWatch:onResponse:" +
                                            "json:data=$data"
                                )
                                Log.v(TAG, "GOOD JOB! updateWatch SUCCESS!")
                                finishRequest()
                                // On success the same menu-click path as country selection is
                                // used, with the id "cancel".
                                sendMenuClick("cancel")
                            } else {
                                //If the response has errors
                                finishRequest()

                                //Handle error
                                val errors = response.errors
                                if (errors != null) {
                                    for (error in errors) {
                                        val code = error.customAttributes["code"]
                                        val msg = error.message
                                        Log.e(TAG, "updateWatch:onResponse:error:code=$code")
                                        Log.e(TAG, "updateWatch:onResponse:error=$msg")
                                        // E000004 passes control to the activity's tokenExpired
                                        // and returns, which skips any remaining errors and the
                                        // failure message. E000005 shows an alert and the loop
                                        // goes on, so the generic failure message appears as well.
                                        // Any other code is only logged.
                                        if ("E000004" == code) {
                                            val activity = getActivity() as MainActivity
                                            activity.tokenExpired("ChangeWatchPNFragment:UpdateWatch")
                                            return
                                        } else if ("E000005" == code) {
                                            showAlert(
                                                "", getString(R.string.common_invalid_request)
                                            )
                                        }
                                    }
                                }

                                //Show failure message
                                if (getActivity() != null) {
                                    (getActivity() as MainActivity).showFailedMessage(
                                        TAG + "updateWatch:onResponse:hasError=" +
                                                response.hasErrors()
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            //Statements to be executed if handling the response fails.
                            finishRequest()
                            e.printStackTrace()
                        }
                    }

                    // A transport-level failure is logged and the request finished, but the user
                    // is shown nothing.
                    override fun onFailure(e: ApolloException) {
                        LogHelper.logErrorConcat(
                            "updateWatch:failure:", e.message, Log, TAG
                        )
                        finishRequest()
                        e.printStackTrace()
                    }
                })
    }

    fun prepareRequest() {
    }

    fun finishRequest() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the host is MainActivity; the same assumption is made in onDestroy and
        // setupLayout.
        val activity = getActivity() as MainActivity
        AppLogger.eventTracking(activity, TAG)
        // With no arguments mNum becomes 1. With arguments it is the stored "num", or 0 if that
        // read gives null.
        mNum = if (getArguments() != null) getArguments()?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here, before onViewCreated, which is why setupLayout and the listeners it
        // installs can use the binding.
        binding = FragmentChangeSimCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (getActivity() as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Sets up the layout and the action bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout, listeners and default country are set up first, then startFragment sets the
        // side menu title.
        setupLayout()
        startFragment()
    }
}
