/*
 * Runs the add-device step that starts from a QR scan: it checks that GPS is on, asks the host to
 * open the scanner, parses the scan result and routes the user according to the scanned code and
 * the server's reply. A scan result arrives through notifyEvent. A plain 12-character code goes to
 * the XMOVE check, and any other code must carry a qr value before watchState queries the server.
 * The reply's deviceType and state then pick one outcome: an alert, createWatch, the BLE search
 * screen, or the new-SIM-card screen. Navigation is never done directly but posted to the host
 * activity as "menu-click" messages. The query fields and the phone number and country code from
 * the reply are kept in fragment fields so that later requests and posted messages can reuse them.
 */
package com.telvanex.xplorao2o.fragment.device

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.provider.Settings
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
import com.telvanex.xplorao2o.databinding.FragmentEnrollTutorial2Binding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.DialogUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.CreateWatchMutation
import com.telvanex.xplorao2o.queries.watch.SetWatchInfoMutation
import com.telvanex.xplorao2o.queries.watch.WatchStateQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.regex.Pattern

/**
 * Every callback casts the host to MainActivity or RasBaseFragmentActivity, so the fragment must
 * be attached to a MainActivity. Most network callbacks return quietly once the fragment has been
 * detached.
 */
class EnrollTutorial2Fragment : RasBaseFragment() {
    /**
     * Set in setupLayout. checkGPS reads it, and checkGPS can only run from the scan button
     * listener, which is registered after this assignment.
     */
    lateinit var locationManager: LocationManager
    lateinit var binding: FragmentEnrollTutorial2Binding

    private var mAPI: ApiHandler? = null
    /**
     * Holds the "num" argument resolved in onCreate.
     */
    var mNum: Int = 0
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Full raw text of the last scan result. It is kept as-is so later messages and the BLE branch
     * can forward or split the original string.
     */
    var qrCode: String = ""
    /**
     * Value of the "qr" query key of the scanned code, or "" when absent. An empty value blocks
     * the watchState request in notifyEvent.
     */
    var qr: String = ""
    /**
     * Value of the "t" query key of the scanned code, or "" when absent.
     */
    var qrt: String = ""
    /**
     * Value of the "c" query key of the scanned code, or "" when absent.
     */
    var qrc: String = ""
    /**
     * Filled from the watchState reply's countryCode and pn fields, then passed to createWatch on
     * the CAN_FOLLOW paths.
     */
    var countryPhoneCode: String = ""
    var phoneNumber: String = ""
    /**
     * Value of the "bt" query key. The BLE branch forwards it unchanged in the "bt" message param.
     */
    var bt: String = ""

    companion object {
        /**
         * Convenience wrapper that shows text through the activity's displayMessage with an empty
         * title.
         */
        @JvmStatic
        fun showMessage(mainActivity: MainActivity, text: String) = mainActivity.displayMessage("", text)

        /**
         * Stores num under "num" in the arguments, which onCreate reads back. For example,
         * newInstance(3) gives mNum 3.
         */
        fun newInstance(num: Int): EnrollTutorial2Fragment {
            val fragment = EnrollTutorial2Fragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            fragment.arguments = bundle
            return fragment
        }

        // Device type codes reported by the watchState query
        const val X6PRO: String = "101"
        const val X6: String = "102"
        const val KIDZI: String = "103"

        const val LETSGO: String = "132"
        const val XGO3V2: String = "133"
        const val X6SE: String = "134"
        const val X6S: String = "135"
        const val XGO3G2K: String = "136"

        const val X6PROE: String = "121"
        const val X6E: String = "122"

        const val TELVANEX_3: String = "600"
        const val TELVANEX_3S: String = "601"
        const val TELVANEX_GO: String = "604"
        const val TELVANEX_4: String = "606"
        const val TELVANEX_5: String = "607"
        const val TELVANEX_5E: String = "608"
        const val XGO3: String = "609"

        const val XGO2F: String = "700"
        const val XGO2: String = "800"
        const val XMOVE: String = "900"

        /**
         * Values of the "state" field in the watchState reply. They are compared as Int, while the
         * device type codes above are compared as String.
         */
        const val CAN_ACTIVATE: Int = 1
        const val CAN_FOLLOW: Int = 2
        const val INVALID_QR: Int = 3
        const val EXCEED_LIMIT: Int = 4
        const val ALREADY_BOUND: Int = 5

        const val TAG  = "EnrollTutorial2Fragment"
    }

    /**
     * The binding is created here and later read by setupLayout from onActivityCreated, which runs
     * after this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentEnrollTutorial2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Routes dialog confirmations back into the fragment. Code 0 opens the location settings and
     * code 1 continues to the scanner. Any other code does nothing.
     */
    private class Tutorial2DialogListener(val fragment: EnrollTutorial2Fragment, val code: Int) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, id: Int) {
            when (code) {
                0 -> fragment.openGpsSettings(fragment, di, id)
                1 -> fragment.onScanDialogConfirmed(fragment, di, id)
            }
        }
    }

    /**
     * Shows one of two fixed notices when posted to the UI thread from a network callback. Code 0
     * is the create-watch failure and code 1 is the unsupported-model notice. Other codes show
     * nothing.
     */
    private class Tutorial2Runnable(
        private val actvity: MainActivity,
        private val fragment: EnrollTutorial2Fragment,
        private val code: Int
    ) : Runnable{
        override fun run() {
            when (code) {
                0 -> {
                    actvity.displayMessage("", fragment.getString(R.string.new_sim_card_label_create_watch_failed))
                }
                1 -> {
                    actvity.displayMessage("", fragment.getString(R.string.common_none_support_model_notice))
                }
            }
        }
    }


    /**
     * setupLayout must run before startFragment and before any click, because it assigns
     * locationManager and wires the scan button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, log, "EnrollTutorial2Fragment")
        super.onActivityCreated(savedInstanceState)
        setupLayout()
        startFragment()
    }

    /**
     * Records the screen view with the host cast to MainActivity, so this throws if the host is
     * any other activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log, "EnrollTutorial2Fragment")
        super.onCreate(savedInstanceState)
        AppLogger.recordScreenView(activity as MainActivity, "EnrollTutorial2Fragment", "Add Device Page")
        // An arguments bundle without "num" gives 0 from getInt. When there are no arguments at
        // all, the fallback is 1. For example, newInstance(4) gives 4, and a bare constructor
        // gives 1.
        mNum = if(arguments !=null) arguments?.getInt("num") ?: 0 else 1
    }

    /**
     * Hides the keyboard through the host before the base teardown, while the activity reference
     * is still available.
     */
    override fun onDestroy() {
        log.d("EnrollTutorial2Fragment","onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        log.d("EnrollTutorial2Fragment","onResume()")
        super.onResume()
    }

    override fun onStart() {
        log.d("EnrollTutorial2Fragment","onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d("EnrollTutorial2Fragment","onStop()")
        super.onStop()
    }

    /**
     * Returns false and shows the GPS request dialog when the GPS provider is disabled. Confirming
     * that dialog calls openGpsSettings through listener code 0. Only network location being on
     * still counts as off here.
     */
    private fun checkGPS(): Boolean {
        var ret = true
        if ( ! locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            log.e("EnrollTutorial2Fragment","GPS is turn off, move to GPS setting.")
            val listener = Tutorial2DialogListener(this, 0)
            (activity as MainActivity).displayMessage("", getString(R.string.request_gps_enable), listener)
            ret = false
        } else {
            log.v("EnrollTutorial2Fragment","GPS OK!@")
        }
        return ret
    }

    /**
     * The isAdded check keeps startActivity from being called on a fragment that left its activity
     * while the dialog was open.
     */
    private fun openGpsSettings(fragment: EnrollTutorial2Fragment, di: DialogInterface?, i: Int) {
        fragment.log.v("EnrollTutorial2Fragment","confirmed")
        if (fragment.isAdded) {
            val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            i.addCategory(Intent.CATEGORY_DEFAULT)
            fragment.startActivity(i)
        }
    }

    /**
     * Switches the host action bar to back-only mode. It returns 0 on both paths, and does nothing
     * when there is no host.
     */
    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity?
        if (activity == null) {
            return 0
        }
        activity!!.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    /**
     * Looks up the location service once and connects the scan button. Both steps need the
     * attached MainActivity.
     */
    private fun setupLayout() {

        val activity = activity as MainActivity
        locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Every tap runs the GPS check first. The scanner is only reached through the follow-up
        // dialog.
        binding.btnScanQR.setOnClickListener { v -> onScanButtonClick(this, v) }

    }

    /**
     * Only when GPS is on does it show the pre-scan notice, whose confirmation goes to
     * onScanDialogConfirmed through listener code 1. When GPS is off, checkGPS has already shown
     * its own dialog, so nothing more happens here.
     */
    private fun onScanButtonClick(fragment: EnrollTutorial2Fragment, v: View) {
        if (fragment.checkGPS()) {
            val listener = Tutorial2DialogListener(fragment, 1)
            (fragment.activity as MainActivity?)?.displayMessage("", fragment.getString(R.string.before_scanning_qr_code_msg), listener)
        }
    }

    /**
     * Records the step event and asks the host to open the scanner with "scan-qr-code". The
     * scanner's answer comes back as a "scan-qr-result" event in notifyEvent.
     */
    private fun onScanDialogConfirmed(fragment: EnrollTutorial2Fragment, di: DialogInterface?, i: Int) {
        (fragment.activity as MainActivity?)?.setEventLog("aos_esim_step1", "", "")
        fragment.sendMenuClick("scan-qr-code")
    }

    fun prepareRequest() {

    }
    fun finishRequest() {

    }
    fun updateUI() {

    }


    /**
     * Sends the create-watch request that watchState uses for the CAN_FOLLOW state. Every outcome
     * ends with a "cancel" menu click except an exception inside onResponse, which is only logged.
     * Success shows the guardian-approval notice, and failure shows the create-watch-failed
     * notice.
     */
    fun createWatch( countryCode: String, phoneNumber: String, qrCode: String, qrt: String, qrc: String ) {
        if (activity == null) {
            return
        }
        prepareRequest()
        val handler = PermissionHelper.attachActivity(activity as MainActivity)
        // The first two values are passed as key/value pairs and the QR parts are added
        // afterwards, so the request data carries five keys.
        val data = LogHelper.createNotifyData(
            "countryCode",  countryCode,
            "phoneNumber", phoneNumber )
        data.setParam("qrCode", qrCode)
        data.setParam("qrt", qrt)
        data.setParam("qrc", qrc)
        handler
            .createWatch(
                data,
                object : ApolloCall.Callback<CreateWatchMutation.Data>() {
                    // A transport failure also shows the failure notice and sends "cancel", but
                    // only while a MainActivity is still attached.
                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                        LogHelper.logErrorConcat(
                            "openLogin:failure:",
                            e.message,
                            log,
                            "EnrollTutorial2Fragment"
                        )
                        // Returns before showing anything or sending "cancel" if the fragment has
                        // already been detached.
                        val activity = activity as MainActivity? ?: return
                        activity.runOnUiThread(Tutorial2Runnable(activity, this@EnrollTutorial2Fragment, 0))
                        sendMenuClick("cancel")
                    }

                    // A reply with GraphQL errors is handled separately from a transport failure.
                    // It still shows the failure notice, then inspects each error code.
                    override fun onResponse(response: Response<CreateWatchMutation.Data>) {
                        LogHelper.logVerboseBoolean(
                            "createWatch:onResponse:hasErrors=", response.hasErrors(), log, "EnrollTutorial2Fragment")
                        try {
                            finishRequest()
                            // Once detached, neither the success notice nor the error handling
                            // runs.
                            val activity = activity as MainActivity? ?: return
                            if (!response.hasErrors()) {
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "createWatch:onResponse:data=" + response.data
                                )
                                // Re-serializes the typed reply and reads it back as JSON so
                                // fields can be pulled out by name. A missing "data" or
                                // "createWatch" object throws and lands in the catch below.
                                val data = JsonParser.parseString(
                                    response.data?.serialize()
                                ).asJsonObject
                                val gdata = data.get("data").asJsonObject
                                val createWatch = gdata.get("createWatch").asJsonObject
                                // The parsed watch is only logged. The screen change is driven by
                                // the "cancel" click below.
                                val xPWatch = XPWatch(createWatch)
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "createWatch:onResponse:data=" + gdata
                                )
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "createWatch:onResponse:createWatch:data=" + createWatch
                                )
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "createWatch:onResponse:watch=" + xPWatch
                                )
                                // showAlert switches to the UI thread itself, so it can be called
                                // from this callback directly.
                                showAlert("", getString(R.string.watch_request_guardian_agree))
                                sendMenuClick("cancel")
                            } else {
                                // The failure notice and "cancel" go out before the error list is
                                // read, so every error code leads to the same visible result.
                                activity.runOnUiThread(
                                    Tutorial2Runnable(
                                        activity,
                                        this@EnrollTutorial2Fragment,
                                        0
                                    )
                                )
                                sendMenuClick("cancel")
                                val errors: List<com.apollographql.apollo.api.Error>? =
                                    response.errors
                                if (null != errors) {
                                    for (error in errors) {
                                        val code = error.customAttributes["code"]
                                        val msg =
                                            error.message
                                        log.v(
                                            "EnrollTutorial2Fragment",
                                            "createWatch:onResponse:error:code=" + code
                                        )
                                        log.v(
                                            "EnrollTutorial2Fragment",
                                            "createWatch:onResponse:error=" + msg
                                        )
                                        // E000004 also hands off to the host's token-expired
                                        // handling. Other codes are only logged.
                                        if (code == "E000004") {
                                            log.v(
                                                "EnrollTutorial2Fragment",
                                                "auth error"
                                            )
                                            (this@EnrollTutorial2Fragment.activity as MainActivity?)?.tokenExpired("EnrollTutorial2Fragment:createWatch")
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Parsing and casting errors in the reply are logged only. No notice
                            // is shown and no "cancel" is sent on this path.
                            e.printStackTrace()
                            LogHelper.logErrorConcat(
                                "createWatch:error=",
                                e.message,
                                log,
                                "EnrollTutorial2Fragment"
                            )
                        }
                    }
                })
    }

    /**
     * Builds a "menu-click" message with the given id and "_must" set to "Y", and posts it to the
     * host. Every postMessage call in this fragment uses code 9904 and 0. Nothing is sent once the
     * fragment is detached.
     */
    fun sendMenuClick(id: String) {
        val msg = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id,
            "_must", "Y"
        )
        activity?.let {
            (it as RasBaseFragmentActivity).postMessage(
                9904,
                msg,
                0
            )
        }
    }

    /**
     * Saves a name and phone number for the scanned watch. On success it moves to the new-SIM-card
     * screen and forwards the QR values. Only name, qr, phoneNumber and countryCode go into the
     * request; qrt and qrc travel only in the follow-up message.
     */
    private fun setWatchInfo(
        name: String,
        qr: String,
        qrt: String,
        qrc: String,
        phoneNumber: String,
        countryCode: String
    ) {
        if (activity == null) {
            return
        }
        prepareRequest()
        val handler = PermissionHelper.attachActivity(activity as MainActivity)
        val data = LogHelper.createNotifyData(
            "name", name,
            "qr", qr
        )
        data.setParam("phoneNumber", phoneNumber)
        // Strips every "+" from the country code before sending. For example, "+1" becomes "1".
        data.setParam("countryCode", countryCode.replace("+", ""))
        handler
            .setWatchInfo(
                data,
                object : ApolloCall.Callback<SetWatchInfoMutation.Data>() {
                    // A transport failure is only logged, with no alert and no navigation.
                    override fun onFailure(e: ApolloException) {
                        finishRequest()
                        e.printStackTrace()
                        LogHelper.logErrorConcat(
                            "watchState:failure:",
                            e.message,
                            log,
                            "EnrollTutorial2Fragment"
                        )
                    }

                    override fun onResponse(response: Response<SetWatchInfoMutation.Data>) {
                        LogHelper.logVerboseBoolean(
                            "setWatchInfo:onResponse:hasErrors=", response.hasErrors(), log, "EnrollTutorial2Fragment"
                        )
                        // Runs before the try, so it is reached even when parsing the reply
                        // throws.
                        finishRequest()
                        try {
                            if (!response.hasErrors()) {
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "setWatchInfo:onResponse:data=" + response.data
                                )
                                val data = JsonParser.parseString(
                                    response.data?.serialize()
                                ).asJsonObject
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "setWatchInfo:onResponse:data=" + data
                                )
                                val gdata = data.get("data").asJsonObject
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "setWatchInfo:onResponse:data=" + gdata
                                )
                                // The server answers with a boolean. True navigates onward, and
                                // false shows the invalid-request alert and stays on this screen.
                                if (gdata.get("setWatchInfo").asBoolean) {
                                    log.v(
                                        "EnrollTutorial2Fragment",
                                        "setWatchInfo:SUCCESS"
                                    )
                                    // Built by hand rather than through sendMenuClick, because the
                                    // next screen also needs the QR values.
                                    val msg = AppNotifyData("menu-click")
                                    msg.setParam("id", "" + "EnrollNewSIMCardFragment")
                                    msg.setParam("_must", "Y")
                                    // Uses the qrCode field from the last scan, while qr, qrt and
                                    // qrc come from this method's parameters.
                                    msg.setParam("qrCode", "" + qrCode)
                                    msg.setParam("qr", "" + qr)
                                    msg.setParam("qrt", "" + qrt)
                                    msg.setParam("qrc", "" + qrc)
                                    activity?.let {
                                        (it as RasBaseFragmentActivity).postMessage(
                                            9904,
                                            msg,
                                            0
                                        )
                                    }
                                } else {
                                    // The first argument is not shown to the user, because
                                    // showAlert displays only the message.
                                    showAlert(
                                        "EnrollTutorial2Fragment" + "setWatchInfo:FAILED!!",
                                        getString(R.string.common_invalid_request)
                                    )
                                    log.e(
                                        "EnrollTutorial2Fragment",
                                        "setWatchInfo:FAILED!!"
                                    )
                                }
                            } else {
                                // The invalid-request alert is shown once, before the loop,
                                // whatever codes the errors carry.
                                showAlert(
                                    "EnrollTutorial2Fragment" + "setWatchInfo:onResponse:hasErrors=" + response.hasErrors(),
                                    getString(R.string.common_invalid_request)
                                )
                                val errors: List<com.apollographql.apollo.api.Error>? =
                                    response.errors
                                if (null != errors) {
                                    for (error in errors) {
                                        val code = error.customAttributes["code"]
                                        val msg =
                                            error.message
                                        log.v(
                                            "EnrollTutorial2Fragment",
                                            "setWatchInfo:onResponse:error:code=" + code
                                        )
                                        log.v(
                                            "EnrollTutorial2Fragment",
                                            "setWatchInfo:onResponse:error=" + msg
                                        )
                                        // E000004 hands off to the host's token-expired handling,
                                        // then the loop moves on to the next error.
                                        if (code == "E000004") {
                                            (activity as MainActivity).tokenExpired("EnrollTutorial2Fragment:setWatchInfo")
                                            continue
                                        }
                                        // E100000 is logged only, with no extra alert beyond the
                                        // one already shown.
                                        if (code == "E100000") {
                                            log.v(
                                                "EnrollTutorial2Fragment",
                                                "The phone number is the same as the one you want to change"
                                            )
                                            continue
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogHelper.logErrorConcat(
                                "watchState:error=",
                                e.message,
                                log,
                                "EnrollTutorial2Fragment"
                            )
                        }
                    }
                })
    }


    /**
     * Asks the server about the scanned device and branches on its deviceType and state. Reply
     * fields pn and countryCode are stored in phoneNumber and countryPhoneCode before branching,
     * so createWatch can use them.
     */
    private fun watchState(qr: String, qrt: String, qrc: String) {
        if (activity == null) {
            return
        }
        prepareRequest()
        val handler = PermissionHelper.attachActivity(activity as MainActivity)
        // The request carries the same three values under qrCode, qrt and qrc. qrCode here holds
        // the parsed qr value, not the raw scan text.
        val data = LogHelper.createNotifyData("qrCode", qr, "qrt", qrt)
        data.setParam("qrc", qrc)
        handler
            .queryWatchState(
                data,
                object : ApolloCall.Callback<WatchStateQuery.Data>() {
                    // On a transport failure the host shows the Apollo exception, but only while a
                    // MainActivity is attached.
                    override fun onFailure(e: ApolloException) {
                        val activity = activity as MainActivity? ?: return
                        activity.displayApolloException(e)
                        e.printStackTrace()
                        LogHelper.logErrorConcat(
                            "watchState:failure:",
                            e.message,
                            log,
                            "EnrollTutorial2Fragment"
                        )
                    }

                    // UI work is posted with runOnUiThread or showAlert, so it runs on the main
                    // thread whatever thread this callback arrives on.
                    override fun onResponse(response: Response<WatchStateQuery.Data>) {
                        LogHelper.logVerboseBoolean(
                            "watchState:onResponse:hasErrors=", response.hasErrors(), log, "EnrollTutorial2Fragment"
                        )
                        finishRequest()
                        // Once the fragment is detached, the reply is dropped after finishRequest
                        // without any alert or navigation.
                        val activity = activity as MainActivity? ?: return
                        try {
                            if (!response.hasErrors()) {
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "watchState:onResponse:data=" + response.data
                                )
                                // A reply that lacks any of data, watchState, state, pn,
                                // countryCode or deviceType throws while being read. The outer
                                // catch logs it, and no alert is shown.
                                val data = JsonParser.parseString(
                                    response.data?.serialize()
                                ).asJsonObject
                                log.v("EnrollTutorial2Fragment", "watchState:onResponse:data=" + data )
                                val gdata = data.get("data").asJsonObject
                                log.v("EnrollTutorial2Fragment", "watchState:onResponse:data=" + gdata)
                                val watchState = gdata.get("watchState").asJsonObject
                                val state = watchState.get("state").asInt
                                phoneNumber= watchState.get("pn").asString
                                countryPhoneCode= watchState.get("countryCode").asString
                                val deviceType = watchState.get("deviceType").asString
                                log.v("EnrollTutorial2Fragment", "watchState:state:$state")
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "watchState:pn:" + watchState.get("pn").asString
                                )
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "watchState:countryCode:" + watchState.get("countryCode").asString + "/" + countryPhoneCode
                                )
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "watchState:pn:" + watchState.get("pn").asString + "/" + phoneNumber
                                )
                                log.v(
                                    "EnrollTutorial2Fragment",
                                    "watchState:deviceType:$deviceType"
                                )
                                // deviceType is matched as a string against the two code lists.
                                // Unlisted codes fall to the unsupported-model branch.
                                when (deviceType) {
                                    // Checks for eSIM devices run in this order: ALREADY_BOUND,
                                    // INVALID_QR, EXCEED_LIMIT, CAN_FOLLOW, CAN_ACTIVATE. Only
                                    // CAN_ACTIVATE goes on to the "bt=" check below, and any other
                                    // state value shows the invalid-request alert.
                                    X6PROE, X6E, X6SE, TELVANEX_5E -> {
                                        log.v("EnrollTutorial2Fragment", "---->eSIM" )
                                        // 0. 기기가 이미 연동되어 있다
                                        if (state == ALREADY_BOUND) {
                                            showAlert("", getString(R.string.new_sim_card_label_already_bound) )
                                            return
                                        }

                                        if (state == INVALID_QR) {
                                            showAlert(
                                                "EnrollTutorial2Fragment" + "invalid qr -> alert",
                                                getString(R.string.enroll_invalid_response_scan_qr_code)
                                            )
                                            return
                                        } else if (state == EXCEED_LIMIT) {
                                            showAlert("", getString(R.string.new_sim_card_label_follower_count_exceed))
                                            return
                                        } else if ( state == CAN_FOLLOW) {
                                            log.v("EnrollTutorial2Fragment","watchState:CAN FOLLOW!")
                                            log.v("EnrollTutorial2Fragment","watchState:-->createWatch")
                                            // Following an existing eSIM watch uses the same
                                            // createWatch request as the other devices, then
                                            // stops.
                                            createWatch(countryPhoneCode, phoneNumber, qr, qrt, qrc)
                                            return
                                        }
                                        else if (state == CAN_ACTIVATE) {
                                            // No return here, so CAN_ACTIVATE goes on to the BLE
                                            // step.
                                            log.v("EnrollTutorial2Fragment","watchState:CAN ACTIVATE!")
                                        } else {
                                            // Covers any state outside 1..5, such as 0 or 6.
                                            showAlert(
                                                "EnrollTutorial2Fragment" + "unknown state",
                                                getString(R.string.common_invalid_request)
                                            )
                                            return
                                        }

                                        // Connect over BLE when the QR code carries a device address
                                        if (qrCode.contains("bt=")) {
                                            // The check is made on the raw scan text, so "bt="
                                            // anywhere in it counts, whatever the parsed bt field
                                            // holds.
                                            log.v("EnrollTutorial2Fragment","watchState:eSIM qr code contains bt.")

                                            // ".*" is greedy and runs to the end of the text, so
                                            // find() matches once and the loop body runs a single
                                            // time. For example, "...?qr=A&t=B&bt=C" matches
                                            // "bt=C".
                                            val p = Pattern.compile("bt=.*")
                                            val m = p.matcher(qrCode)
                                            while (m.find()) {
                                                // Cuts the raw text just before "&bt=". For example,
                                                // "...?qr=A&t=B&bt=C" becomes "...?qr=A&t=B", which
                                                // is kept as BleFastManager.qrCode.
                                                val trimmedQr: String = qrCode.substring(0,qrCode.indexOf("&bt=",0)) // QR code without the bt parameter
                                                BleFastManager.qrCode = trimmedQr
                                                // The stored address is the whole match, including
                                                // the "bt=" prefix. For the example above it is
                                                // "bt=C".
                                                BleFastManager.macAddress = m.group()
                                                log.v("EnrollTutorial2Fragment","watchState:qrCode="+BleFastManager.qrCode)
                                                log.v("EnrollTutorial2Fragment","watchState:macAddress="+BleFastManager.macAddress)
                                                //Goto ble activation
                                                this@EnrollTutorial2Fragment.activity?.let {
                                                    // Opens the BLE device search and forwards the raw
                                                    // scan text, the parsed QR parts, bt and the device
                                                    // type code.
                                                    val msg = AppNotifyData("menu-click")
                                                    msg.setParam("id", "" + "EnrollBLESearchDeviceFragment")
                                                    msg.setParam("_must", "Y")
                                                    msg.setParam("qrCode", "" + qrCode)
                                                    msg.setParam("qr", "" + qr)
                                                    msg.setParam("qrt", "" + qrt)
                                                    msg.setParam("qrc", "" + qrc)
                                                    msg.setParam("bt", "" + bt)
                                                    // The watch type sent is "TELVANEX_5" for every eSIM
                                                    // device type. The real type travels separately in
                                                    // watchTypeCode.
                                                    msg.setParam("watchType", "TELVANEX_5")
                                                    msg.setParam("watchTypeCode", "" + deviceType)
                                                    // Passes the enum's ordinal, not its name, so the
                                                    // receiver has to map the number back to the enum.
                                                    msg.setParam("esimStory", ESIMSTORY.initInstall.ordinal)
                                                    this@EnrollTutorial2Fragment.activity?.let {
                                                        (it as RasBaseFragmentActivity).postMessage(
                                                            9904,
                                                            msg,
                                                            0
                                                        )
                                                    }
                                                }
                                            }
                                            return
                                        }
                                        else {
                                            // An eSIM device that can activate but has no "bt=" in
                                            // its scan text gets the invalid-request alert and
                                            // goes no further.
                                            log.e("EnrollTutorial2Fragment","watchState:eSIM qr code does not contain bt.")
                                            showAlert("EnrollTutorial2Fragment"+ "watchState:eSIM qr code contains bt.", getString(R.string.common_invalid_request))
                                            return
                                        }
                                    }
                                    // Non-eSIM devices check CAN_ACTIVATE first, then CAN_FOLLOW,
                                    // INVALID_QR, EXCEED_LIMIT and ALREADY_BOUND. Each state
                                    // returns after one action, and any other value shows the
                                    // invalid-request alert.
                                    X6PRO, X6, KIDZI, LETSGO, XGO3V2, X6S, XGO3G2K, TELVANEX_3, TELVANEX_3S,
                                    TELVANEX_GO, TELVANEX_4, TELVANEX_5, XGO3, XGO2F, XGO2, XMOVE -> {
                                        log.v("EnrollTutorial2Fragment","watchState: deviceType=$deviceType, state=$state")
                                        if (state == CAN_ACTIVATE) {
                                            log.v("EnrollTutorial2Fragment","watchState:CAN ACTIVATE!")
                                            log.v("EnrollTutorial2Fragment","watchState:-->move to enter new sim card info")
                                            // CAN_ACTIVATE goes straight to the new-SIM-card
                                            // screen with the raw scan text and the QR parts, with
                                            // no BLE step.
                                            val m = AppNotifyData("menu-click")
                                            m.setParam("id", "EnrollNewSIMCardFragment")
                                            m.setParam("_must", "Y")
                                            m.setParam("qrCode", "" + qrCode)
                                            m.setParam("qr", "" + qr)
                                            m.setParam("qrt", "" + qrt)
                                            m.setParam("qrc", "" + qrc)
                                            this@EnrollTutorial2Fragment.activity?.let {
                                                (it as RasBaseFragmentActivity).postMessage(
                                                    9904,
                                                    m,
                                                    0
                                                )
                                            }
                                            return
                                        }
                                        else if ( state == CAN_FOLLOW ) {
                                            log.v("EnrollTutorial2Fragment","watchState:CAN FOLLOW!")
                                            log.v("EnrollTutorial2Fragment","watchState:-->createWatch")
                                            createWatch( countryPhoneCode, phoneNumber, qr, qrt, qrc )
                                            return
                                        }
                                        else if ( state == INVALID_QR ) {
                                            showAlert("EnrollTutorial2Fragment" + "invalid qr -> alert", getString(R.string.enroll_invalid_response_scan_qr_code) )
                                            return
                                        }
                                        else if (state == EXCEED_LIMIT) {
                                            showAlert("", getString(R.string.new_sim_card_label_follower_count_exceed) )
                                            return
                                        }
                                        else if (state == ALREADY_BOUND) {
                                            showAlert("", getString(R.string.new_sim_card_label_already_bound) )
                                            return
                                        }
                                        else {
                                            showAlert("EnrollTutorial2Fragment" + "unknown state.", getString(R.string.common_invalid_request) )
                                            return
                                        }
                                    }
                                    else -> {
                                        // 해당 컨텐츠가 지원되지 않는 디바이스입니다.
                                        activity.runOnUiThread(
                                            Tutorial2Runnable(
                                                activity,
                                                this@EnrollTutorial2Fragment,
                                                1
                                            )
                                        )
                                        // Any device type code outside both lists ends here, after
                                        // the unsupported-model notice (Tutorial2Runnable code 1)
                                        // has been queued on the UI thread.
                                        return
                                    }
                                }
                            } else {
                                // A reply with errors is handled code by code. A null error list
                                // shows nothing.
                                val errors: List<com.apollographql.apollo.api.Error>? = response.errors
                                // Keeps the full error list from showing more than once. For
                                // example, errors [E500012, X, Y] show the activation dialog once
                                // and the list once.
                                var errorListShown = false
                                if (null != errors) {
                                    for (error in errors) {
                                        val code = error.customAttributes["code"]
                                        val msg = error.message
                                        log.v("EnrollTutorial2Fragment","watchState:onResponse:error:code=" + code)
                                        log.v("EnrollTutorial2Fragment","watchState:onResponse:error=" + msg)
                                        // E000004 hands off to the host's token-expired handling
                                        // and shows no dialog for that error.
                                        if (code == "E000004") {
                                            activity.tokenExpired("EnrollTutorial2Fragment:watchState")
                                        }
                                        else if (code == "E500012") {
                                            // E500012 shows the SIM activation dialog. Any other
                                            // code shows the full error list once.
                                            activity.runOnUiThread {
                                                DialogUtil.showSimActivationMessage(activity)
                                            }
                                        }
                                        else if (!errorListShown) {
                                            errorListShown = true
                                            activity.runOnUiThread {
                                                ErrorUtil.displayErrorMessage(activity, response.errors)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LogHelper.logErrorConcat(
                                "watchState:error=",
                                e.message,
                                log,
                                "EnrollTutorial2Fragment"
                            )
                        }
                    }
                })
    }

    /**
     * Handles three message types from the host: "scan-qr-result", "permission-result-noti" and
     * "page-selected". Any other type and a null message are ignored.
     */
    override fun notifyEvent(msg: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", msg, log, "EnrollTutorial2Fragment")
        if (msg == null) {
            return
        }
        when (msg.type) {

            "scan-qr-result" -> {
                // Stored before any checks, so the raw scan text is kept even when the scan is
                // rejected.
                qrCode = msg.getString("qrCode")
                // Treats the scan text as a URL and reads its query keys. A missing key gives
                // null, which becomes "".
                val url = UrlQuerySanitizer(qrCode)
                LogHelper.logDebug("QR_CODE ", qrCode, log, "EnrollTutorial2Fragment")

                // The "t" and "c" keys are stored as qrt and qrc. Those field names are the ones
                // used in every request and message.
                qr = url.getValue("qr") ?: ""
                qrt = url.getValue("t") ?: ""
                qrc = url.getValue("c") ?: ""
                bt  = url.getValue("bt") ?: ""

                LogHelper.logVerboseConcat("qrCode=", qrCode, log, "EnrollTutorial2Fragment")
                LogHelper.logVerboseConcat("qr=", qr, log, "EnrollTutorial2Fragment")
                LogHelper.logVerboseConcat("qrt=", qrt, log, "EnrollTutorial2Fragment")
                LogHelper.logVerboseConcat("qrc=", qrc, log, "EnrollTutorial2Fragment")
                LogHelper.logVerboseConcat("bt=", bt, log, "EnrollTutorial2Fragment")

                // bt=mac address, The xmove serial number is 12-digit, not contains "qr", "qrt", "qrc" and "bt", proceed to Xmove serial QR scan result
                if ( qrCode.isNotEmpty() && qrCode.length == 12 && qr == "" && qrt == "" && qrc == "" && bt == "" ) {
                    // Both flags are filled by the loop over the signed-in user's children. They
                    // decide which of three outcomes follows.
                    var isSameSerialNumber = false
                    var hasXmoveDevice = false
                    // Only non-waiting children whose watch has the group name "XMOVE" take part
                    // in the comparison.
                    activity.run {
                        if( activity != null ) {
                            activity?.let {
                                (activity as MainActivity).me?.let { user ->
                                    val serialNumberList: ArrayList<String> = ArrayList()
                                    for( child in user.children ) {
                                        if( ! child.isWaiting ) {
                                            (activity as MainActivity).getUIObjectWatch(child.ward.id)?.let { device ->
                                                if( device.groupName.equals( "XMOVE" ) ) {
                                                    // Takes the sixth "_"-separated part (index 5) of
                                                    // the watch user id as its serial. For example,
                                                    // "a_b_c_d_e_S1" gives "S1".
                                                    LogHelper.logVerboseConcat("XMOVE device ID ", device.user.userId.split("_")[5], log, "EnrollTutorial2Fragment")
                                                    // Colons are removed from the scan text before the
                                                    // compare, so "AB:CD" matches the serial "ABCD".
                                                    if (qrCode.replace(":", "") == device.user.userId.split("_")[5]) {
                                                        isSameSerialNumber = true //Duplicate XMOVE serial number of scanned QR code
                                                    }
                                                    // Set for any XMOVE watch, whether or not its serial
                                                    // matches. So one paired XMOVE watch is enough to
                                                    // keep the user out of the scan screen.
                                                    hasXmoveDevice = true
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // With no XMOVE watch, this moves to the XMOVE scan screen with the raw code.
                    // The message has no "_must" param, unlike the other menu clicks here.
                    if( ! hasXmoveDevice ) {
                        // No XMOVE device paired yet: move on to the XMOVE serial scan
                        val m = AppNotifyData("menu-click")
                        m.setParam("id", "DeviceScanXmoveFragment")
                        m.setParam("qrCode", "" + qrCode)
                        (activity as RasBaseFragmentActivity).postMessage( 9904, m, 0)
                    }
                    else {
                        // With at least one XMOVE watch, all screens are cancelled and a message
                        // is shown: already paired when the serial matched, otherwise the
                        // new-watch message.
                        sendMenuClick("cancel-all")
                        (activity as MainActivity).displayMessage("", getString( if( isSameSerialNumber ) R.string.xmove_watch_already_paired else R.string.xmove_new_watch ))
                    }
                    // A 12-character code never goes on to watchState, even when it is not an
                    // XMOVE serial.
                    return
                }

                // Any code that is not a bare 12-character code must carry a non-empty qr value.
                // For example, "...?t=B" alone fails here with the scan-failed alert.
                if (qrCode.isEmpty() || qr.isEmpty()) {
                    val mess = getString(R.string.enroll_device_scan_qr_failed_message)
                    showAlert("", mess)
                    return
                }

                // All three values come from the scan just parsed, so watchState always works on
                // the latest result.
                watchState(qr, qrt, qrc)
            }

            "permission-result-noti" -> {
                // The request code arrives as a long and is narrowed to Int before it is compared
                // with the camera constant. Other request codes are ignored.
                val requestCode = msg.getLong("requestCode").toInt()
                val isGranted = msg.getBoolean("isGranted")
                // Camera permission requested for QR scanning
                if (requestCode == MainActivity.PERMISSION_REQUEST_CAMERA) {
                    // A granted camera permission reopens the scanner through the same
                    // "scan-qr-code" click as the dialog path. A denial only shows a notice.
                    if (isGranted) {
                        sendMenuClick("scan-qr-code")
                    } else {
                        (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_camera_denied))
                    }
                }
            }

            "page-selected" -> {
                // Reapplies the back-only action bar when this page is shown again, the same step
                // startFragment performs at creation.
                setActionBarOn()
            }
        }
    }

    /**
     * Shows msg with an empty title on the UI thread, so network callbacks can call it directly.
     * Returns without showing anything once detached.
     */
    fun showAlert(title: String, msg: String) {
        val activity = activity as MainActivity? ?: return
        activity.runOnUiThread {
            activity.displayMessage("", msg)
        }
    }

    /**
     * Run once from onActivityCreated after setupLayout. The same action-bar step also runs on
     * "page-selected".
     */
    private fun startFragment() {
        setActionBarOn()
    }
}
