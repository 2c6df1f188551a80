package com.telvanex.xplorao2o.fragment.device

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentNewSimCardBinding
import com.telvanex.xplorao2o.ext.DialogUtil
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.queries.watch.CreateWatchMutation
import com.telvanex.xplorao2o.queries.watch.SetWatchInfoMutation
import com.telvanex.xplorao2o.queries.watch.UpdateWatchMutation
import com.telvanex.xplorao2o.queries.watch.WatchStateQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Locale

class EnrollNewSIMCardFragment : RasBaseFragment() {
    val Log: AppLog = AppLog.getInstance()

    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentNewSimCardBinding

    private var countryCode: String = ""

    lateinit var dialog: Dialog

    companion object {
        const val TAG = "EnrollNewSIMCardFragment"

        /**
         * 이 fragment 의 page num. 현재 active page 와 비교하는데 사용한다.
         */
        var mNum = 0
        fun newInstance(num: Int): EnrollNewSIMCardFragment {
            val f = EnrollNewSIMCardFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            // This also writes the shared page number before the fragment is attached; onCreate
            // writes it again from the arguments.
            mNum = num
            f.arguments = args
            return f
        }
    }


    /**
     * Action bar 를 back only 모드로 설정한다.
     *
     * @return 이경우 return 값은 의미없다. 임으로 0 return.
     */
    private fun setActionBarOn(): Int {
        // Returns early when the activity is missing or is not a RasBaseFragmentActivity, so the
        // bar is left unchanged.
        val act = activity as RasBaseFragmentActivity? ?: return 0
        act.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    /**
     * FragmentActivity 으로부터 받은 메시지를 처리합니다.
     *
     * @param msg 수신된 메시지입니다.
     */
    override fun notifyEvent(msg: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", msg, Log, TAG)
        var cmd: String? = msg?.type
        // cmd is nullable, and Kotlin's String?.equals is null-safe, so a null message or type
        // matches neither branch and is ignored.
        if (cmd.equals("page-selected")) {
            setActionBarOn()
        } else if (cmd.equals("country-selected")) {
            // mNum lives in the companion object, so it is shared by every instance; the last
            // newInstance or onCreate call sets it, and only the page whose number equals the
            // activity's active page takes the selected country.
            if (mNum == (activity as RasBaseFragmentActivity?)!!.activePage ) {
                countryCode = msg!!.getString("countryCode")
                binding.xpPhoneNumber.country = String.format(getString(R.string.common_country_code_format), countryCode)
            }
        }
    }

    /**
     * Fragment event, 즉시 onCreateView() 로 진행함으로 fragment 자신의 변수, 멤버 초기화
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // Without arguments the page number falls back to 1, but with arguments and no "num" key
        // getInt returns 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    /**
     * View 의 layout 을 설정하고 Listener 설정등의 UI 설정등을 한다.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        val mainActivity: MainActivity = (activity as MainActivity?)!!

        // The default country comes from the device; when it is empty the field keeps its own
        // default until a country is picked.
        countryCode = AppUtil.getCountryPhoneCode(mainActivity.applicationContext)
        if (countryCode.isNotEmpty()) {
            binding.xpPhoneNumber.country = String.format(getString(R.string.common_country_code_format), countryCode)
        }
        binding.btnOk.setOnClickListener {
            // The number is trimmed before it is logged and sent, so leading and trailing spaces
            // never reach the server.
            val phoneNumber = binding.xpPhoneNumber.phoneNum.trim().toString()
            LogHelper.logVerboseConcat("countryCode=", countryCode, Log, TAG)
            LogHelper.logVerboseConcat("phoneNumber=", phoneNumber, Log, TAG)
            LogHelper.logVerboseConcat("qrCode=", parameter.getString("qrCode"), Log, TAG)
            LogHelper.logVerboseConcat("qr=", parameter.getString("qr"), Log, TAG)
            LogHelper.logVerboseConcat("qrt=", parameter.getString("qrt"), Log, TAG)
            Log.v(TAG, "qrc=" + parameter.getString("qrc"))
            // The flow is picked by comparing the stored int with the enum ordinal, so reordering
            // ESIMSTORY changes which value means re-install.
            if (parameter.getInt("esimStory") == ESIMSTORY.reInstall.ordinal) {
                // re-install 인 경우 기존 uid 로 watch 정보를 update 한다.
                Log.v(TAG, "RE Install uid \ucc3e\uc790. \uc788\ub098\uc694? " + parameter.getString("uid"))
                // With an empty uid the click does nothing: no request is sent and no message is
                // shown.
                if (parameter.getString("uid").isNotEmpty()) {
                    updateWatch(parameter.getString("uid"), countryCode, phoneNumber)
                }
            } else {
                if (parameter.getBoolean("isEsimProcess")) {
                    (activity as MainActivity?)!!.setEventLog("aos_esim_step7", "", "")
                }
                // Outside re-install, the button only moves on to the profile page; the entered
                // number and country reach it through the menu-click parameters.
                sendMenuClick("EnrollCreateDeviceProfileFragment")
            }
        }
        binding.xpPhoneNumber.setCountryCodeClickListener {
            sendMenuClick("select-country")
        }
        binding.xpPhoneNumber.addTextWatcher(mTextWatcher)
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Check phone number
            binding.btnOk.isEnabled = binding.xpPhoneNumber.phoneNum.length > 0
        }

        override fun afterTextChanged(s: Editable?) { }
    }

    /**
     * Fragment event.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNewSimCardBinding.inflate(inflater, container, false)

        return binding.root
    }

    /** Fragment event, View 가 생성된 다음 즉 createView후에 생성되며 layout과 view 는
     *  onCreateView() 을 통해서 그리고 setupLayout() 을 통해서 설정된다.
     *
     *  @param view Layout root view 가 들어온다.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout is set up before startFragment, so the listeners exist before any dialog opens.
        setupLayout(savedInstanceState)
        startFragment()
    }

    /**
     * Fragment event.
     */
    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    fun updateUI() {
    }

    /**
     * Fragment event.
     */
    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    /**
     * Fragment event.
     */
    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    /**
     * Fragment event, 종료 이벤트.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity?)!!.hideKeyboard()
        super.onDestroy()
    }

    /**
     * 새로운 SIM card 을 등록한다. GraphQL 을 이용하여 서버에 set wath info 를 요청한다.
     *
     * @param name
     * @param qr qr
     * @param qrt qrt
     * @param qrc qrc
     * @param pn phone number
     * @param cc country code
     */
    private fun setWatchInfo(name: String, qr: String, qrt: String, qrc: String, pn: String, cc: String) {
        prepareRequest()
        if (activity == null) return
        // setWatchInfo strips every "+" from the country code before sending it; createWatch and
        // updateWatch send it as passed.
        GraphQLHandler.attachActivity((activity as MainActivity?)!!).setWatchInfo(
            LogHelper.createNotifyData("name", name, "qr", qr).setParam("phoneNumber", pn).setParam("countryCode", cc.replace("+", "")),
            object : ApolloCall.Callback<SetWatchInfoMutation.Data>() {
                override fun onResponse(response: Response<SetWatchInfoMutation.Data>) {
                    LogHelper.logVerboseBoolean("setWatchInfo:onResponse:hasErrors=", response.hasErrors(), Log, TAG)
                    try {
                        if (!response.hasErrors()) {
                            Log.v(TAG, "setWatchInfo:onResponse:data=" + response.data)
                            // A null response.data is parsed as null, so asJsonObject throws and
                            // the catch below ends the request without an alert.
                            val data: JsonObject = JsonParser.parseString(
                                if (response.data != null) OperationDataJsonSerializer.serialize(
                                    response.data!!
                                ) else null
                            ).asJsonObject
                            Log.v(TAG, "setWatchInfo:onResponse:data=$data")
                            val json: JsonObject = data.get("data").asJsonObject
                            Log.v(TAG, "setWatchInfo:onResponse:data=$json")
                            // Only a true "setWatchInfo" moves on to createWatch; the request
                            // stays open across both calls, and finishRequest runs only on failure
                            // here or later in createWatch.
                            if (json.get("setWatchInfo").asBoolean) {
                                Log.v(TAG, "setWatchInfo:SUCCESS")
                                // createWatch 호출한다. 그리고 바로 enrollcomplete 으로 진행한다
                                /**
                                 * setWatchInfo()를 통과했으므로, createWatch를 진행함.
                                 *
                                 */
                                createWatch(cc, pn, qr, qrt, qrc)
                            } else {
                                // The eventId passed to showAlert is not displayed; only msg
                                // reaches displayMessage.
                                val msg = "EnrollNewSIMCardFragment" + "setWatchInfo:FAILED!!"
                                finishRequest()
                                showAlert(msg, getString(R.string.common_invalid_request))
                                Log.e(TAG, "setWatchInfo:FAILED!!")
                            }
                        } else {
                            finishRequest()
                            val msg = "EnrollNewSIMCardFragment" + "setWatchInfo:onResponse:hasErrors=" + response.hasErrors()
                            showAlert(msg, getString(R.string.common_invalid_request))
                            val errors = response.errors
                            if (errors != null) {
                                for (e in errors) {
                                    val code = e.customAttributes["code"]
                                    val errorMsg = e.message
                                    Log.v(TAG, "setWatchInfo:onResponse:error:code=$code")
                                    Log.v(TAG, "setWatchInfo:onResponse:error=$errorMsg")
                                    // The error loop runs after the generic alert has been queued,
                                    // so a token expiry shows both the alert and the tokenExpired
                                    // handling.
                                    if (code == "E000004") {
                                        // 세션 인증 문제
                                        (activity as MainActivity?)!!.tokenExpired("EnrollNewSIMCardFragment:setWatchInfo")
                                    } else if (code == "E100000") {
                                        Log.v(TAG, "The phone number is the same as the one you want to change")
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        finishRequest()
                        e.printStackTrace()
                        LogHelper.logErrorConcat("watchState:error=", e.message, Log, TAG)
                    }
                }
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    e.printStackTrace()
                    LogHelper.logErrorConcat("watchState:failure:", e.message, Log, TAG)
                }
            })
    }

    /**
     * 나의 새로운 watch 를 등록한다. GraphQL 을 이용하여 서버에 create watch 를 요청한다.
     *
     * @param countryCode
     * @param phoneNumber
     * @param qr qr code
     * @param qrt qrt
     * @param qrc qrc
     */
    private fun createWatch(countryCode: String, phoneNumber: String, qr: String, qrt: String, qrc: String) {
        if (activity == null) return
        prepareRequest()
        GraphQLHandler.attachActivity((activity as MainActivity?)!!).createWatch(
            LogHelper.createNotifyData("countryCode", countryCode, "phoneNumber", phoneNumber)
                .setParam("qrCode", qr).setParam("qrt", qrt).setParam("qrc", qrc),
            object : ApolloCall.Callback<CreateWatchMutation.Data>() {
                override fun onResponse(response: Response<CreateWatchMutation.Data>) {
                    LogHelper.logVerboseBoolean("createWatch:onResponse:hasErrors=", response.hasErrors(), Log, TAG)
                    try {
                        if (!response.hasErrors()) {
                            Log.v(TAG, "createWatch:onResponse:data=" + response.data)
                            val data: JsonObject = JsonParser.parseString(
                                if (response.data != null) OperationDataJsonSerializer.serialize(
                                    response.data!!
                                ) else null
                            ).asJsonObject
                            val json: JsonObject = data.get("data").asJsonObject
                            val createWatch: JsonObject = json.get("createWatch").asJsonObject
                            val watch: XPWatch = XPWatch(createWatch)
                            Log.v(TAG, "createWatch:onResponse:data=$json")
                            Log.v(TAG, "createWatch:onResponse:createWatch:data=$createWatch")
                            Log.v(TAG, "createWatch:onResponse:watch=$watch")
                            // The request is finished and the complete page is requested before
                            // the account information is reloaded.
                            finishRequest()
                            sendMenuClick("EnrollCompleteFragment")
                            (activity as MainActivity?)!!.readMyInformation()
                        } else {
                            finishRequest()
                            if (activity != null) {
                                (activity as MainActivity?)!!.runOnUiThread {
                                    if (activity != null) {
                                        (activity as MainActivity?)!!.displayMessage("", getString(R.string.new_sim_card_label_create_watch_failed))
                                    }
                                }
                            }
                            // On an error response the message is shown and the flow is cancelled
                            // even when the error list is null or empty.
                            sendMenuClick("cancel")
                            val errors = response.errors
                            if (errors != null) {
                                for (e in errors) {
                                    val code = e.customAttributes["code"]
                                    val errorMsg = e.message
                                    Log.v(TAG, "createWatch:onResponse:error:code=$code")
                                    Log.v(TAG, "createWatch:onResponse:error=$errorMsg")
                                    if (code == "E000004") {
                                        // 세션 인증 문제
                                        Log.v(TAG, "auth error")
                                        if (activity != null) {
                                            (activity as MainActivity?)!!.tokenExpired("EnrollNewSIMCardFragment:createWatch")
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        finishRequest()
                        e.printStackTrace()
                        LogHelper.logErrorConcat("createWatch:error=", e.message, Log, TAG)
                    }
                }
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    e.printStackTrace()
                    LogHelper.logErrorConcat("openLogin:failure:", e.message, Log, TAG)
                }
            })
    }


    /**
     * Enroll 화면등 에서 menu click 요구시에 해당 도 click 유닛으로 보내준다.
     * 보통은 sequential 하게 다음 유닛을 요구하게 된다.
     */
    private fun sendMenuClick(name: String) {
        val act = activity as MainActivity?
        act?.hideKeyboard()

        // 입력된 정보와 함께 상위의 FragmentActivity 으로 menu click 메시지를 보낸다.
        val d = LogHelper.createNotifyDataWithType("menu-click", "id", name, "_must", "Y")
        d.setParam("countryPhoneCode", countryCode)
        // The phone number is read from the view again at send time, so it reflects the field as
        // it is now, not when the request started.
        d.setParam("phoneNumber", binding.xpPhoneNumber.phoneNum.trim().toString())
        d.setParam("qrCode", parameter.getString("qrCode"))
        d.setParam("qr", parameter.getString("qr"))
        d.setParam("qrt", parameter.getString("qrt"))
        d.setParam("qrc", parameter.getString("qrc"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, d, 0)
        }
    }


    /** New SIM card 입장시 필요한 데이터처리 부분
     *
     */
    private fun startFragment() {
        setActionBarOn()
        LogHelper.logVerboseConcat("qrCode=", parameter.getString("qrCode"), Log, TAG)
        LogHelper.logVerboseConcat("qr=", parameter.getString("qr"), Log, TAG)
        LogHelper.logVerboseConcat("qrt=", parameter.getString("qrt"), Log, TAG)
        Log.v(TAG, "qrc=" + parameter.getString("qrc"))
        // Only the "XGO2" type shows the install dialog; pressing OK closes it and opens the
        // firmware update dialog.
        if (parameter.getString("qrt").equals("XGO2") && activity != null) {
            dialog = (activity as MainActivity?)!!.setDialog(R.layout.dialog_sim_install_info)
            val btnOk = dialog.findViewById<View>(R.id.btnDialogOk) as Button?
            btnOk?.setOnClickListener {
                dialog.cancel()
                showUpdateAlert()
            }
            dialog.show()
        }
    }

    /**
     * SIM 카드가 이미 있을 경우 카드에 연결된 전화번호로 reinstall flow 진행
     *
     * */

    private fun updateWatch(uid: String, countryCode: String, phoneNumber: String?) {
        prepareRequest()
        if (activity == null) return
        GraphQLHandler.attachActivity((activity as MainActivity?)!!).updateWatch(
            LogHelper.createNotifyData("uid", uid, "countryCode", countryCode)
                .setParam("phoneNumber", ValidationHelper.normalizePhoneNumber(phoneNumber ?: "")),
            object : ApolloCall.Callback<UpdateWatchMutation.Data>() {

                override fun onResponse(response: Response<UpdateWatchMutation.Data>) {
                    LogHelper.logVerboseBoolean("updateWatch:onResponse:hasError=", response.hasErrors(), Log, TAG)
                    try {
                        if (!response.hasErrors()) {
                            val data: JsonObject = JsonParser.parseString(
                                response.data?.let { OperationDataJsonSerializer.serialize(it) }
                            ).asJsonObject
                            val json: JsonObject = data.get("data").asJsonObject
                            Log.v(TAG, "updateWatch:onResponse:data=$data")
                            Log.v(TAG, "updateWatch:onResponse:json:data=$json")
                            Log.v(TAG, "GOOD JOB! updateWatch SUCCESS!")
                            finishRequest()
                            // re-install 이니까 여기서 작업 종료
                            sendMenuClick("cancel-all")
                        } else {
                            finishRequest()
                            val errors = response.errors

                            if (errors != null) {
                                for (error in errors) {
                                    val code = error.customAttributes["code"]
                                    val errorMsg = error.message
                                    Log.e(TAG, "updateWatch:onResponse:error:code=$code")
                                    Log.e(TAG, "updateWatch:onResponse:error=$errorMsg")
                                    if (code == "E000004") {
                                        // JWT token error
                                        (activity as MainActivity?)!!.tokenExpired("EnrollNewSIMCardFragment:updateWatch")
                                        // After a token error the loop returns at once, so later
                                        // errors are skipped and showFailedMessage is not called.
                                        return
                                    } else if (code == "E000005") {
                                        val msg = "EnrollNewSIMCardFragment" + "updateWatch:onResponse:error= code= $errorMsg" + code
                                        showAlert(msg, getString(R.string.common_invalid_request))
                                    }
                                }
                            }
                            // Any error response that is not a token error ends with the generic
                            // failure message, even after an E000005 alert.
                            if (activity != null) {
                                (activity as MainActivity?)?.showFailedMessage("EnrollNewSIMCardFragment" + "updateWatch:onResponse:hasError=" + response.hasErrors())
                            }
                        }
                    } catch (e: Exception) {
                        finishRequest()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    LogHelper.logErrorConcat("updateWatch:failure:", e.message, Log, TAG)
                    finishRequest()
                    e.printStackTrace()
                }
            })
    }

    /**
     * New SIM Card 등록시에, SIM card state를 조회한다.
     * 서버 요청을 처리한다.
     * 서버 응답을 처리한다.
     *
     * @param countryPhoneCode
     * @param phoneNumber
     * @param qrCode QR Code string
     * @param qrt QR Type string
     * @param qrc QR country code string
     */
    private fun watchState(
        countryPhoneCode: String,
        phoneNumber: String,
        qrCode: String,
        qrt: String,
        qrc: String
    ) {
        prepareRequest()
        if (activity == null) return
        GraphQLHandler.attachActivity((activity as MainActivity?)!!).queryWatchState(
            LogHelper.createNotifyData("qrCode", qrCode, "qrt", qrt).setParam("qrc", qrc),
            object : ApolloCall.Callback<WatchStateQuery.Data>() {
                override fun onResponse(response: Response<WatchStateQuery.Data>) {
                    LogHelper.logVerboseBoolean("watchState:onResponse:hasErrors=", response.hasErrors(), Log, TAG)
                    // If the fragment is detached, the response is dropped before finishRequest
                    // runs.
                    val act: MainActivity = (activity as MainActivity?) ?: return
                    try {
                        if (!response.hasErrors()) {
                            Log.v(
                                TAG,
                                "watchState:onResponse:data=" + response.data
                            )
                            // 자 이제 응답 처리다.
                            val data: JsonObject = JsonParser.parseString(
                                if (response.data != null) {
                                    OperationDataJsonSerializer.serialize(response.data!!)
                                } else {
                                    null
                                }).asJsonObject
                            Log.v(TAG, "watchState:onResponse:data=$data")
                            val json: JsonObject = data.get("data").asJsonObject
                            Log.v(TAG, "watchState:onResponse:data=$json")
                            val watchstate: JsonObject = json.get("watchState").asJsonObject
                            // Each field read throws if it is missing or JSON null, and the catch
                            // then only logs, so the user sees no message.
                            val state = watchstate.get("state").asInt
                            val pn = watchstate.get("pn").asString
                            val cc = watchstate.get("countryCode").asString
                            val deviceType = watchstate.get("deviceType").asString
                            Log.v(TAG, "watchState:state:$state")
                            Log.v(TAG, "watchState:pn:$pn")
                            Log.v(TAG, "watchState:countryCode:$cc/$countryPhoneCode")
                            Log.v(TAG, "watchState:pn:$pn/$phoneNumber")
                            Log.v(TAG, "watchState:deviceType:$deviceType")
                            // state 1 goes through setWatchInfo and then createWatch; state 2
                            // skips to createWatch with the country code returned by the server
                            // instead of the entered one.
                            when (state) {
                                1 -> {
                                    /* state 값이 1인 경우  setWatchInfo 콜한다. */
                                    Log.v(TAG, "watchState:CAN ACTIVATE!")
                                    Log.v(TAG, "watchState:-->setWatchInfo")
                                    setWatchInfo(
                                        "kidwatch",
                                        qrCode,
                                        qrt,
                                        qrc,
                                        phoneNumber,
                                        countryPhoneCode
                                    )
                                }
                                2 -> {
                                    /* 상태값이 2인 경우 createWatch 콜한다 */
                                    Log.v(TAG, "watchState:CAN FOLLOW!")
                                    Log.v(TAG, "watchState:-->createWatch")
                                    // cc comes from asString and is non-null, so the !! cannot
                                    // throw here; a missing "countryCode" already throws above.
                                    createWatch(cc!!, phoneNumber, qrCode, qrt, qrc)
                                }
                                3 -> {
                                    finishRequest()
                                    showAlert(
                                        "",
                                        getString(R.string.common_invalid_request)
                                    )
                                }
                                // States 3, 4 and 5 each close the request and show their own
                                // message; any other state value closes nothing and shows nothing.
                                5 -> {
                                    finishRequest()
                                    showAlert(
                                        "",
                                        getString(R.string.new_sim_card_label_already_bound)
                                    )
                                }
                                4 -> {
                                    finishRequest()
                                    showAlert(
                                        "",
                                        getString(R.string.new_sim_card_label_follower_count_exceed)
                                    )
                                }
                            }
                        } else {
                            finishRequest()
                            val errors = response.errors
                            if (errors != null) {
                                for (e in errors) {
                                    val code = e.customAttributes["code"]
                                    val errorMsg = e.message
                                    Log.v(TAG, "watchState:onResponse:error:code=$code")
                                    Log.v(TAG, "watchState:onResponse:error=$errorMsg")
                                    if (code == "E000004") {
                                        // 세션 인증 문제
                                        if (activity != null) {
                                            (activity as MainActivity?)!!.tokenExpired("EnrollNewSIMCardFragment:watchState")
                                        }
                                    } else if (code == "E500012") {
                                        // The activation dialog is posted to the UI thread because
                                        // Apollo callbacks may run on a background thread.
                                        act.runOnUiThread {
                                            DialogUtil.showSimActivationMessage(act)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        finishRequest()
                        e.printStackTrace()
                        LogHelper.logErrorConcat("watchState:error=", e.message, Log, TAG)
                    }
                }
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    e.printStackTrace()
                    LogHelper.logErrorConcat("watchState:failure:", e.message, Log, TAG)
                }
            })
    }

    private fun showUpdateAlert() {
        // 업데이트 방법 링크 보여주기
        val builder = SpannableStringBuilder()
        val first = getString(R.string.xgo2_new_update_more)
        val link = getString(R.string.here)

        // First 링크가 아닌 글자 부분, 스페이스, 링크 부분 | default 색상으로 넣기 위해
        builder.append(first)
        builder.append(" ")
        builder.append(link)

        val cs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // firmware update link로 연결
                val sysLang = Locale.getDefault().language
                // Only a German system language gets the German link; every other language gets
                // the English one.
                if (sysLang == "de") {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/xgo2_firmware?lang=de")))
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/xgo2_firmware?lang=en")))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn black and underlined regardless of the theme's link color.
                ds.color = Color.BLACK
                ds.isUnderlineText = true
            }
        }
        // The span starts at first.length + 1 to skip the single space appended between the two
        // strings, so only the link text is clickable; if the separator or the append order
        // changes, this offset must change with it.
        builder.setSpan(cs, first.length + 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //space 1
        if (activity != null) {
            val dialog =
                (activity as MainActivity?)!!.setDialog(R.layout.dialog_xgo2_new_update_info)
            val btnOk = dialog.findViewById<View>(R.id.btnDialogOk) as Button?
            val infoLink = dialog.findViewById<View>(R.id.infoLink) as TextView?
            infoLink?.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps the link from being tinted while pressed.
            infoLink?.highlightColor = Color.TRANSPARENT
            infoLink?.text = builder
            btnOk?.setOnClickListener { dialog.cancel() }
            dialog.show()
        }
    }

    private fun showAlert(eventId: String, msg: String) {
        if (activity != null) {
            (activity as MainActivity?)!!.runOnUiThread {
                if (activity != null) {
                    (activity as MainActivity?)!!.displayMessage("", msg)
                }
            }
        }
    }

    fun prepareRequest() {
    }

    fun finishRequest() {
    }
}
