/*
 * Shows a form for an SSID and password and sends them as an add-WiFi GraphQL mutation. The
 * fragment inflates its binding in onCreateView, and onViewCreated then wires the shared text
 * watcher and save button and sets the action bar title. Pressing save calls addWifi. addWifi
 * shows the progress wheel, checks the access token and uid, and enqueues the mutation. Its
 * callback hides the wheel again and only logs the result or the errors, without changing any
 * other UI. The binding must be inflated before setupLayout runs, because the watcher and the
 * click listener both read it.
 */
package com.telvanex.xplorao2o.fragment.home.device.wifi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAddWifiBinding
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.watch.wifi.AddWiFiMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class AddWifiFragment : RasBaseFragment() {
    val TAG = "AddWifiFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var mNum = 0

    lateinit var binding: FragmentAddWifiBinding

    companion object {
        fun newInstance(num: Int) =
            AddWifiFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, mNum falls back to 1; a bundle without the "num" key yields 0
        // from getInt instead.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        val activity = activity as MainActivity
        // The soft keyboard is hidden before the base class tears the fragment down.
        activity.hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    private fun sendMenuClick(vid: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", vid, "_must", "Y")
        activity?.let {
            (it as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                data,
                0
            )
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // The title is reapplied each time this page becomes selected, so it is restored when the
        // user navigates back to this page.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity
        activity.setSideMenu(mMain.config.getString("pg_add_wifi"), null)
        return 0
    }

    private fun setupLayout() {
        binding.xpSSID.addTextChangedListener(mTextWatcher)
        binding.xpPassword.addTextWatcher(mTextWatcher)
        binding.btnSave.setOnClickListener {
            val ssid = binding.xpSSID.text.toString()
            // The SSID is sent both as the ssid and as the display name. A missing uid becomes an
            // empty string, which addWifi rejects before sending anything.
            addWifi(parameter.getString("uid") ?: "", ssid, ssid, binding.xpPassword.password)
        }
    }

    /**
     * One watcher serves both fields, so an edit in either field re-evaluates both. For example,
     * SSID "home" with an empty password leaves save disabled, and typing any password enables it.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val isOk = binding.xpSSID.text.toString().isNotEmpty() && binding.xpPassword.password.isNotEmpty()
            binding.btnSave.isEnabled = isOk
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun startFragment() {
        this.setActionBarOn()
    }

    fun addWifi(uid: String, ssid: String, name: String, password: String) {
        // The wheel is shown first, so each exit path below calls finishRequest to hide it again.
        prepareRequest()
        val mainActivity = activity as MainActivity? ?: return
        val handler = GraphQLHandler.attachActivity(mainActivity)
        // The arguments are packed into notify data and read back below before the mutation is
        // built.
        val data = LogHelper.createNotifyData("uid", uid, "ssid", ssid).apply {
            setParam("name", name)
            setParam("password", password)
        }

        val apolloCallback = object : ApolloCall.Callback<AddWiFiMutation.Data>() {
            override fun onResponse(response: Response<AddWiFiMutation.Data>) {
                // The wheel is hidden on every response, with or without GraphQL errors.
                finishRequest()
                LogHelper.logVerboseBoolean("addWifi:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                try {
                    if (!response.hasErrors())
                    {
                        log.v(TAG, "addWifi:onResponse:data="+response.data.toString())
                        // The data is serialized and parsed only to log its "data" object; nothing
                        // is shown to the user.
                        val dataJson = response.data?.let { OperationDataJsonSerializer.serialize(it) }
                        val gsonObj = JsonParser.parseString(dataJson).asJsonObject
                        log.v(TAG, "addWifi:onResponse:obj="+gsonObj)
                        val result = gsonObj["data"].asJsonObject
                        log.v(TAG, "addWifi:onResponse:obj:data="+result)
                    }
                    else
                    {
                        response.errors?.forEach {
                            // The server's error code is read from the "code" custom attribute of
                            // each GraphQL error.
                            val errCode = it.customAttributes["code"]
                            val errMsg  = it.message
                            log.v(TAG, "addWifi:onResponse:error:code=$errCode")
                            log.v(TAG, "addWifi:onResponse:error=$errMsg")
                        }
                    }
                } catch (ex: Exception) {
                    log.e(TAG, "addWifi:fail:${ex.message}")
                    ex.printStackTrace()
                    finishRequest()
                }
            }

            // This runs on transport or parsing failures, where no response object exists.
            override fun onFailure(ex: ApolloException) {
                finishRequest()
                log.e(TAG, "addWifi:fail:${ex.message}")
                ex.printStackTrace()
            }
        }

        // The mutation is only sent with an access token and a non-empty uid
        if (!handler.hasAccessToken()) {
            handler.log.e(handler.tag, "addWifi: ACCESS_TOKEN is empty string!")
            finishRequest()
            return
        }
        val uidParam = data.getString("uid")
        val ssidParam = data.getString("ssid")
        val nameParam = data.getString("name")
        val passwordParam = data.getString("password")
        // An empty uid stops the request here, because the mutation needs a uid.
        if (uidParam!!.isEmpty()) {
            handler.log.e(handler.tag, "addWifi:uid is emptyString!")
            finishRequest()
            return
        }
        // uid and ssid go in as required values, while name and password are wrapped as optional
        // inputs.
        val mutation = AddWiFiMutation(
            uidParam,
            ssidParam!!,
            Input.optional(nameParam),
            Input.optional(passwordParam)
        )
        // The call is asynchronous, and its callbacks may arrive off the main thread.
        handler.getApolloClient(false).mutate(mutation).enqueue(apolloCallback)
    }

    fun prepareRequest() {
        // Posting to the UI thread lets the callbacks toggle the wheel from any thread. When the
        // fragment is detached, activity is null and nothing happens.
        activity?.runOnUiThread { binding.progressWheel.visibility = View.VISIBLE }
    }

    fun finishRequest() {
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }
}
