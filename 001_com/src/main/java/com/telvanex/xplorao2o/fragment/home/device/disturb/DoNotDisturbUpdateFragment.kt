/*
 * Lets the user edit or delete one existing do-not-disturb time window and sends the change to the
 * server as a GraphQL mutation. When the view is created, setupLayout wires up seven day
 * checkboxes and two time pickers, and then startFragment parses the "silent" JSON parameter to
 * fill them in. setupLayout must run first, because init indexes mRepeatArr and triggers its
 * listeners. Changes to the pickers and checkboxes keep mRepeat and the save button's enabled
 * state in step. Save turns both times into minutes since midnight and calls modifySilentTime,
 * delete asks for confirmation before calling removeSilentTime, and when either succeeds a
 * "cancel" menu click is posted to the host activity.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDoNotDisturbUpdateBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.EventListener
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPSilentMode
import com.telvanex.xplorao2o.queries.watch.silent.ModifySilentTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.RemoveSilentTimeMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * Every lifecycle hook and request path casts activity to MainActivity or RasBaseFragmentActivity,
 * so the fragment only works inside a host of that type.
 */
class DoNotDisturbUpdateFragment : RasBaseFragment() {
    /*— GLOBAL VARIABLES —*/
    val TAG = "DoNotDisturbUpdateFragment"
    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    lateinit var binding: FragmentDoNotDisturbUpdateBinding
    private lateinit var mRepeatArr: ArrayList<AppCompatCheckBox>
    /**
     * Holds one character per day in the order of mRepeatArr, starting with Sunday, with '1' for a
     * checked box; for example, Monday and Friday checked gives "0100010".
     */
    private var mRepeat = "0000000"
    /**
     * The all-zero pattern means no day is chosen, and checkSaveEnable disables the save button
     * while mRepeat equals it.
     */
    private val WEEK_REPEAT_DEFAULT = "0000000"

    /*— FUNCTION —*/
    companion object {
        /**
         * This companion field is shared by every instance; newInstance and onCreate both write
         * it, and onCreate falls back to 1 only when arguments is null.
         */
        var mNum = 0
        /**
         * The number is also put in the arguments bundle, so onCreate can read it back from there.
         */
        fun newInstance(num: Int) = DoNotDisturbUpdateFragment().apply {
            arguments = Bundle().apply {
                putInt("num", num)
            }
            mNum = num
        }
    }

    /**
     * The parameters pass through an AppNotifyData and are read back before the mutation is built.
     * The request goes out only when the handler has an access token and silentId is not empty;
     * otherwise the method just logs and no callback ever runs. Success posts a cancel click, and
     * a transport failure, server errors or a parse exception show the failure message.
     */
    private fun modifySilentTime(silentId: String, start: Long, end: Long, weekRepeat: String) {
        prepareRequest()

        // A detached fragment returns here, before a handler is attached or anything is sent.
        if (activity == null) {
            return
        }


        // The handler is bound to the host activity, so this cast requires a MainActivity host.
        val handler = GraphQLHandler.attachActivity(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("silentId", silentId)
        data.setParam("start", start)
        data.setParam("end", end)
        data.setParam("weekRepeat", weekRepeat)
        // showFailedMessage moves to the UI thread itself, which is why both branches of this
        // callback can call it directly.
        val callback = object : ApolloCall.Callback<ModifySilentTimeMutation.Data>() {
            override fun onFailure(e: ApolloException) {

                Log.e(TAG, "modifySilentTime:failure:" + e.message)
                finishRequest()
                showFailedMessage()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<ModifySilentTimeMutation.Data>) {

                Log.v(TAG, "modifySilentTime:onResponse:hasError=" + response.hasErrors())
                try {
                    if (!response.hasErrors()) {

                        //get request's return values
                        val data = response.data

                        // The typed response is serialized to a JSON string and parsed again only
                        // for logging. If the "data" key is missing, the exception goes to the
                        // catch below and the user sees the failure message.
                        val jsonObject = JsonParser.parseString( data?.let {
                            OperationDataJsonSerializer.serialize(
                                it
                            )
                        }).asJsonObject
                        val dataObj = jsonObject["data"].asJsonObject
                        Log.v(TAG, "modifySilentTime:onResponse:data=$jsonObject")
                        Log.v(TAG, "modifySilentTime:onResponse:json:data=$dataObj")

                        Log.v(TAG, "GOOD JOB! modifySilentTime SUCCESS!")
                        // No field of the result is checked; any response without errors counts as
                        // success and closes the page.
                        sendMenuClick("cancel")
                    } else {
                        // received some server specific error
                        finishRequest()
                        showFailedMessage()
                        //log error details
                        val errors = response.errors
                        if (errors != null) {
                            for (e in errors) {
                                // The server's error code is read from the custom attributes and
                                // only logged in this method.
                                val code = e.customAttributes["code"]
                                val message = e.message
                                Log.e(TAG, "modifySilentTime:onResponse:error:code=$code")
                                Log.e(TAG, "modifySilentTime:onResponse:error=$message")
                            }
                        }
                    }
                } catch (e: Exception) {
                    finishRequest()
                    showFailedMessage()
                    e.printStackTrace()
                }
            }
        }

        if (!handler.hasAccessToken()) {
            handler.log.e(handler.tag, "modifySilentTime: ACCESS_TOKEN is empty string!")
        } else {
            val silentId = data.getString("silentId")
            // Start and end were stored as Long and are narrowed to Int for the mutation; values
            // from save stay below 1440 (23:59 gives 23*60+59 = 1439), so they fit.
            val start = data.getLong("start").toInt()
            val end = data.getLong("end").toInt()
            val weekRepeat = data.getString("weekRepeat")
            handler.log.v(handler.tag, "modifySilentTime:silentId=$silentId")
            handler.log.v(handler.tag, "modifySilentTime:start=$start")
            handler.log.v(handler.tag, "modifySilentTime:end=$end")
            handler.log.v(handler.tag, "modifySilentTime:weekRepeat=$weekRepeat")

            if (silentId.isEmpty()) {
                handler.log.v(handler.tag, "addSilentTime:silentId is emptyString!")
            } else {
                // Start, end and the repeat pattern are wrapped with Input.optional so they go out
                // as set fields, while silentId is passed as a plain argument.
                val startInput: Input<Int> = Input.optional(start)
                val endInput: Input<Int> = Input.optional(end)
                val weekRepeatInput: Input<String> = Input.optional(weekRepeat)

                //create mutate
                val mutation = ModifySilentTimeMutation(silentId, startInput, endInput, weekRepeatInput)

                //create client
                val client = handler.createClient(bAuth = false);

                //execute request
                client.mutate(mutation).enqueue(callback);
            }
        }
    }

    /**
     * The empty-id guard comes before prepareRequest, so nothing is started for an empty id. The
     * server's integer result only decides whether a success line is logged; the cancel click is
     * posted for any response without errors.
     */
    private fun removeSilentTime(silentId: String) {

        if (silentId.isEmpty()) {
            Log.e(TAG, "removeSilentTime:silentId is emptyString!")
            return
        }

        if (activity == null) {
            return
        }

        prepareRequest()
        val handler = GraphQLHandler.attachActivity(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("silentId", silentId)
        val callback = object : ApolloCall.Callback<RemoveSilentTimeMutation.Data>() {
            override fun onFailure(e: ApolloException) {

                Log.e(TAG, "removeSilentTime:failure:" + e.message)
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<RemoveSilentTimeMutation.Data>) {
                Log.v(TAG, "removeAlarm:onResponse:hasError=" + response.hasErrors())
                try {
                    if (!response.hasErrors()) {

                        //get request's return values
                        val data = response.data

                        val jsonObject = JsonParser.parseString( data?.let {
                            OperationDataJsonSerializer.serialize(
                                it
                            )
                        }).asJsonObject
                        val dataObj = jsonObject["data"].asJsonObject
                        // A missing or non-numeric removeSilentTime field throws here; the catch
                        // then ends the request without posting the cancel click.
                        val result =
                            dataObj["removeSilentTime"].asInt
                        Log.v(TAG, "removeSilentTime:onResponse:data=$jsonObject")
                        Log.v(TAG, "removeSilentTime:onResponse:json:data=$dataObj")

                        if (result == 1) {
                            Log.v(TAG, "GOOD JOB! removeSilentTime SUCCESS!")
                        }
                        sendMenuClick("cancel")
                    } else {
                        finishRequest()
                        // received some server specific error
                        //log error details
                        val errors = response.errors
                        if (errors != null) {
                            for (e in errors) {
                                val code = e.customAttributes["code"]
                                val message = e.message
                                // Only the code E000004 is passed on to tokenExpired, together
                                // with a label naming this caller; every code is still logged
                                // below.
                                if (code == "E000004") {
                                    (activity as MainActivity).tokenExpired("DoNotDisturbUpdateFragment:removeSilentTime")
                                }
                                Log.e(TAG, "removeSilentTime:onResponse:error:code=$code")
                                Log.e(TAG, "removeSilentTime:onResponse:error=$message")
                            }
                        }
                    }
                } catch (e: Exception) {
                    finishRequest()
                    e.printStackTrace()
                }
            }
        }

        if (!handler.hasAccessToken()) {
            handler.log.e(handler.tag, "removeSilentTime: ACCESS_TOKEN is empty string!")
        } else {
            val silentId = data.getString("silentId")

            if (silentId.isEmpty()) {
                handler.log.v(handler.tag, "removeSilentTime:silentId is emptyString!")
            } else {
                handler.log.v(handler.tag, "removeSilentTime:silentId=$silentId")

                //create mutate
                val mutation = RemoveSilentTimeMutation(silentId)

                //create client
                val client = handler.createClient(bAuth = false);

                //execute request
                client.mutate(mutation).enqueue(callback);
            }
        }
    }

    /**
     * Both pickers expose their time through mStartTimeHour and mStartTimeMin, which are turned
     * into minutes since midnight; for example, 22:30 gives 1350 and 07:00 gives 420. Because
     * start must be smaller than end, a window that crosses midnight, such as 22:30 to 07:00 (1350
     * >= 420), is rejected with a message. An empty uid returns without any message, and silentId
     * is checked later inside modifySilentTime.
     */
    private fun save() {

        val startHour = binding.vwStartSchoolMode.mStartTimeHour
        val startMin = binding.vwStartSchoolMode.mStartTimeMin
        val endHour = binding.vwEndSchoolMode.mStartTimeHour
        val endMin = binding.vwEndSchoolMode.mStartTimeMin
        val start = startHour * 60 + startMin
        val end = endHour * 60 + endMin
        val weekRepeat = mRepeat
        val uid = getParameter().getString("uid")
        val silentId = getParameter().getString("silentId")

        if (start >= end) {
            Log.v(TAG, "wrong date")
            (activity as MainActivity).displayMessage("", getString(R.string.common_wrong_date_selection))
        } else {
            if (uid.isEmpty()) {
                Log.e(TAG, "uid is emptyString!")
                return
            }



            LogHelper.logVerboseConcat("save:uid=", uid, Log, TAG)
            LogHelper.logVerboseInt("save:uid=", start, Log, TAG)
            LogHelper.logVerboseInt("save:uid=", end, Log, TAG)
            Log.v(TAG, "save:weekRepeat=$weekRepeat")

            modifySilentTime(silentId, start.toLong(), end.toLong(), weekRepeat)
        }

    }

    /**
     * The notify data has type "menu-click", with id set to the given value and "_must" set to
     * "Y", and it is posted to the host activity as NOTI_BUTTON_CLICK.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }


    /**
     * The listener ignores both the index and the new state and rebuilds the whole string from
     * every box in mRepeatArr, so mRepeat always has one character per box, here seven.
     */
    private fun setRepeatDateCheckedChangeLister(index: Int, cb: AppCompatCheckBox) {
        cb.setOnCheckedChangeListener { _, _ ->
            mRepeat = ""
            for (v in mRepeatArr) {
                mRepeat += if (v.isChecked) "1" else "0"
            }

            checkSaveEnable()

        }
    }

    /**
     * The action bar is set and the parameters are logged before init fills the form from the
     * "silent" parameter.
     */
    private fun startFragment() {
        setActionBarOn()
        LogHelper.logVerboseConcat("startFragment:uid=", getParameter().getString("uid"), Log, TAG)
        LogHelper.logVerboseConcat("startFragment:profileId=", getParameter().getString("profileId"), Log, TAG)
        LogHelper.logVerboseConcat("startFragment:silent=", getParameter().getString("silent"), Log, TAG)
        init()
    }

    /*— LIFECYCLE —*/
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // Event tracking is recorded with TAG, which needs a MainActivity host already at
        // onCreate.
        AppLogger.eventTracking(activity as MainActivity, TAG)
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and every later method uses it, so touching it before this point
        // throws.
        binding = FragmentDoNotDisturbUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order is required: setupLayout creates mRepeatArr and its listeners, which init
        // then indexes and triggers.
        setupLayout()
        startFragment()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /*— METHOD —*/
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Only the "page-selected" type has an effect here, applying the action bar again; other
        // events are just logged.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Uses the same minute arithmetic as save, and enables saving only when end is strictly after
     * start and at least one day is checked; for example, 09:00 to 09:00 gives 540 against 540, so
     * the button is disabled.
     */
    private fun checkSaveEnable() {
        val startHour = binding.vwStartSchoolMode.mStartTimeHour
        val startMin = binding.vwStartSchoolMode.mStartTimeMin
        val endHour = binding.vwEndSchoolMode.mStartTimeHour
        val endMin = binding.vwEndSchoolMode.mStartTimeMin
        val start = startHour * 60 + startMin
        val end = endHour * 60 + endMin

        val noRepeat = mRepeat == WEEK_REPEAT_DEFAULT

        binding.btnSave.isEnabled = end > start && !noRepeat

    }

    private fun init() {
        try {

            // Any parse error or missing field in the "silent" JSON is caught below and only
            // printed, leaving the form at its defaults.
            val silentObj = JsonParser.parseString(getParameter().getString("silent")).asJsonObject
            val silent = XPSilentMode(silentObj)

            // repeat
            mRepeat = silent.weekRepeat
            // Setting isChecked fires the listener above, which rebuilds mRepeat from all boxes,
            // so the days are read from the stored pattern, not from mRepeat.
            for (i in silent.weekRepeat.indices) {
                // A stored pattern longer than mRepeatArr throws here and lands in the catch,
                // while a shorter one leaves the remaining boxes as they were.
                mRepeatArr[i].isChecked = silent.weekRepeat[i] == '1'
            }

            // start,end
            binding.vwStartSchoolMode.setTime(silent.start)
            // updateTimeUi is called explicitly afterwards so that the labels show the loaded
            // times.
            binding.vwEndSchoolMode.setTime(silent.end)

            updateTimeUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The positive action reads silentId from the parameters at the moment of confirmation and
     * removes that window; the negative action only logs.
     */
    private fun removeConfirm() {
        (activity as MainActivity).displayMessage(
            "",
            this.getString(R.string.common_delete_confirmation_phrase_school_mode),
            { _, _ ->
                Log.v(TAG, "confirmed")
                val silentId = getParameter().getString("silentId")
                removeSilentTime(silentId)
            }) { _, _ ->
            Log.v(TAG, "canceled")
        }
    }

    /**
     * The side menu page is looked up under the key "pg_do_not_disturb_update" in the AppMain
     * config and shown with the current profileId; the method always returns 0.
     */
    private fun setActionBarOn(): Int {
        val mainActivity = (activity as RasBaseFragmentActivity)

        val str = mMain.config.getString("pg_do_not_disturb_update")
        val data = AppNotifyData()
        data.setParam("profileId", getParameter().getString("profileId"))
        mainActivity.setSideMenu(str, data)
        return 0
    }

    private fun setupLayout() {
        // Repeat day checkboxes
        binding.cvDayZone.run {
            // This order, Sunday through Saturday, fixes the character positions in mRepeat and in
            // the stored weekRepeat pattern.
            mRepeatArr = arrayListOf(
                cbSun,
                cbMon,
                cbTue,
                cbWeb,
                cbThur,
                cbFri,
                cbSat
            )
            mRepeatArr.forEachIndexed { index, appCompatCheckBox ->
                setRepeatDateCheckedChangeLister(
                    index,
                    appCompatCheckBox
                )
            }
        }
        val startTimeView = binding.vwStartSchoolMode
        val endTimeView = binding.vwEndSchoolMode
        // Tapping the start row toggles the start picker and hides the end picker and its
        // separator, so at most one picker is open at a time.
        binding.cvStartTime.setOnClickListener {
            startTimeView.visibility = if (startTimeView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            endTimeView.visibility = View.GONE
            binding.vwEndSeparatorSchool.visibility = View.GONE
        }

        // This mirrors the start row: it toggles the end picker and hides the start picker and the
        // other separator.
        binding.cvEndTime.setOnClickListener {
            endTimeView.visibility = if (endTimeView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            startTimeView.visibility = View.GONE
            binding.vwSeparatorSchool.visibility = View.GONE
        }

        binding.btnSave.setOnClickListener {
            save()
        }

        binding.btnDelete.setOnClickListener {
            removeConfirm()
        }

        startTimeView.setScrollView(binding.scrollView)
        endTimeView.setScrollView(binding.scrollView)

        // Any event from either picker refreshes the time labels and re-checks whether saving is
        // allowed.
        binding.vwStartSchoolMode.eventListener = object : EventListener {
            override fun onEvent(event: Any?) {
                updateTimeUi()
                checkSaveEnable()
            }
        }

        binding.vwEndSchoolMode.eventListener = object : EventListener {
            override fun onEvent(event: Any?) {
                updateTimeUi()
                checkSaveEnable()
            }
        }
    }

    private fun updateTimeUi() {
        // Each label shows its picker's localFormatTime, so the labels follow whatever the picker
        // currently holds.
        binding.tvStartTime.text = binding.vwStartSchoolMode.localFormatTime
        binding.tvEndTime.text = binding.vwEndSchoolMode.localFormatTime

    }

    fun prepareRequest() {
    }

    fun finishRequest() {

    }

    fun updateUI() {

    }

    /**
     * Called from the network callbacks, this returns if the fragment is detached and otherwise
     * posts the message to the UI thread.
     */
    fun showFailedMessage() {
        if (activity == null) {
            return
        }

        (activity as MainActivity).runOnUiThread(Runnable {
            (activity as MainActivity).displayMessage("", getString(R.string.silent_add_label_update_failed))
        });
    }
}
