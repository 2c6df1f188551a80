/*
 * Shows and manages the alarm list for one watch, identified by the "uid" in the fragment's
 * parameter. At startup and on each "page-selected" event, it first rebuilds the list from the
 * alarms cached in MainActivity. It then runs an Apollo alarms query through PermissionHelper,
 * stores the returned JSON array back on the activity and redraws on the UI thread. Redrawing
 * sorts alarms by occurMin, hides one-time alarms whose day or time has passed, and then sends a
 * remove mutation for each of those. Toggling an item's switch sends a modify mutation carrying
 * the new status, after checkPastAlarm has moved a one-time alarm to its next date, and the list
 * is fetched again when the reply arrives.
 */
package com.telvanex.xplorao2o.fragment.home.device.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAlertListBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.adapter.AlertListAdapter
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.queries.watch.alarm.AlarmsQuery
import com.telvanex.xplorao2o.queries.watch.alarm.ModifyAlarmMutation
import com.telvanex.xplorao2o.queries.watch.alarm.RemoveAlarmMutation
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar

class AlertListFragment : RasBaseFragment() {
    val TAG: String = "AlertListFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private var mAPI: ApiHandler? = null
    /**
     * Holds every parsed alarm, expired ones included. showAlarms swaps in a new instance, so the
     * adapter sees only the filtered list passed through setData, while the add-button limit
     * counts this full list.
     */
    private var adapterList =  ArrayList<XPWatchAlarm>()
    private lateinit var mAdapter: AlertListAdapter
    /**
     * Raw JSON of the last known alarms, taken either from the activity cache (init) or from the
     * latest query response.
     */
    private var alarms = JsonArray()

    private lateinit var binding: FragmentAlertListBinding

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Records an analytics event and a screen view for this page; both casts assume the host
        // is MainActivity.
        AppLogger.eventTracking(activity as MainActivity, TAG)
        AppLogger.recordScreenView(activity as MainActivity, TAG, "Alarm Page")

        // mNum lives in the companion, so every instance shares it; with no arguments bundle it
        // becomes 1, otherwise it takes the "num" value that newInstance also wrote there.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        binding = FragmentAlertListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        // The adapter must exist before startFragment runs, because init and the query callback
        // both call showAlarms, which uses mAdapter and the binding.
        setupLayout()
        startFragment(savedInstance)
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Page selected
        if(data?.type == "page-selected")
        {
            // Re-selecting the page repeats the startup sequence: action bar, cached list, then a
            // fresh query.
            setActionBarOn()
            init()
            updateUI()
        }
    } // end of notifyEvent

    private fun init()
    {

        try
        {
            if (activity != null) {

                val uid = parameter.getString("uid")
                // The cached value is turned into a string and parsed again, which gives this
                // fragment its own JsonArray; a value that is not an array throws and is caught
                // below, leaving the old list on screen.
                alarms = JsonParser.parseString((activity as MainActivity).getUIObjectAlarms(uid).toString()).asJsonArray

                showAlarms()
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    } // end of init

    /**
     * Builds a "menu-click" notification marked "_must" = "Y" with the watch uid and profileId,
     * then posts it to the activity as NOTI_BUTTON_CLICK.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data,0)
        }
    } // end of sendMenuClick

    private fun setupLayout() {
        binding.btnAddAlarm.setOnClickListener {
            // More than 19 means 20 or more alarms, and hidden expired alarms count too; for
            // example, 20 alarms with 3 past ones still shows the limit message.
            if (adapterList.size > 19) {
                if (activity != null) {
                    (activity as MainActivity).displayMessage("", getString(R.string.you_can_add_a_maximum_of_20_alarms))
                }
            }
            else
            {
                sendMenuClick("alert-add")
            }
        }

        // The empty view starts visible and stays that way until showAlarms finds at least one
        // non-expired alarm.
        binding.alertEmptyItemView.visibility = View.VISIBLE

        mAdapter = createAlertListAdapter((activity as MainActivity).applicationContext, adapterList)

        binding.alertRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.alertRecyclerView.adapter = mAdapter
    }

    /**
     * Item taps post an "alert-update" menu click carrying the alarm id and the alarm's string
     * form, and switch changes map isChecked to ENABLE or DISABLE and go to modifyAlarm.
     */
    private fun createAlertListAdapter(context: Context, items: ArrayList<XPWatchAlarm>): AlertListAdapter =
        AlertListAdapter(context, items,
            funItemClick = { position, alarm ->
                val data = AppNotifyData("menu-click")
                data.setParam("id", "alert-update")
                data.setParam("_must", "Y")
                data.setParam("uid", parameter.getString("uid"))
                data.setParam("profileId", parameter.getString("profileId"))
                data.setParam("alarmId", alarm.id)
                data.setParam("alarm", alarm.toString())

                (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data,0)
            },
            funSwitchCheckChangeListener = { position, alarm, isChecked ->
                val status: String = if (isChecked) NormalStatus.ENABLE.toString() else NormalStatus.DISABLE.toString()
                modifyAlarm(alarm, status)
            }
        )

    /**
     * Sends one remove mutation per expired one-time alarm; neither adapterList nor the activity
     * cache is changed here, and the replies are only logged.
     */
    private fun deletePastAlarm() {
        val removeList = mutableListOf<XPWatchAlarm>()

        for(item in adapterList) {
            if (isExpiredAlarm(item)) {
                removeList.add(item)
            }
        }

        for (item in removeList) {
            removeAlarm(item.id)
        }
    }

    /**
     * Called from Apollo callbacks, so the dialog is posted to the UI thread.
     */
    private fun showFailedMessage() {
        if (activity != null) {
            (activity as MainActivity).runOnUiThread {
                (activity as MainActivity).displayMessage("", getString(R.string.alert_add_label_update_failed))
            }
        }
    }

    private fun showAlarms() {

        // A new list replaces the old one on each redraw, so alarms from an earlier load never
        // pile up.
        adapterList = ArrayList<XPWatchAlarm>()
        for (item in this.alarms) {
            val alarmOther = item.asJsonObject
            val alarm = XPWatchAlarm(alarmOther)
            adapterList.add(alarm)
        }

        if (adapterList.size > 1) {
            // occurMin is minutes past midnight, so 420 (07:00) sorts before 1290 (21:30); sortBy
            // is stable, so alarms with the same minute keep their server order.
            adapterList.sortBy { it.occurMin }
        }

        // hide past alarm items; the full list is kept for deletePastAlarm
        val filteredList = ArrayList(adapterList.filterNot { isExpiredAlarm(it) })

        // Switches between the empty placeholder and the list, depending on whether any alarm is
        // still upcoming.
        if (filteredList.size > 0) {
            binding.alertEmptyItemView.visibility = View.GONE
            binding.alertListview.visibility = View.VISIBLE
        }
        else
        {
            binding.alertEmptyItemView.visibility = View.VISIBLE
            binding.alertListview.visibility = View.GONE
        }

        mAdapter.setData(filteredList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only one-time alarms (all-zero weekRepeat) can expire; repeating ones always return false.
     * start is in epoch seconds and is compared with today's local midnight. For example, at 14:05
     * (nowTime 845) an alarm dated today with occurMin 840 is expired, while one with occurMin 900
     * is not; any start before today's midnight is expired.
     */
    private fun isExpiredAlarm(item: XPWatchAlarm): Boolean {
        if (item.weekRepeat == WEEK_REPEAT_DEFAULT) {
            val startCalendar = Calendar.getInstance()
            startCalendar.timeInMillis = item.start * 1000
            val now = Calendar.getInstance()
            // Minute of day is read before the fields below are zeroed to midnight.
            val nowTime = (now[Calendar.HOUR_OF_DAY] * 60) + now[Calendar.MINUTE]

            now[Calendar.SECOND] = 0
            now[Calendar.MILLISECOND] = 0
            now[Calendar.HOUR_OF_DAY] = 0
            now[Calendar.MINUTE] = 0

            if (startCalendar.timeInMillis < now.timeInMillis) {
                return true
            } else if (startCalendar.timeInMillis == now.timeInMillis) {
                if (nowTime >= item.occurMin) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns epoch seconds for today at the hour and minute of start. For a one-time alarm whose
     * time has already arrived, it returns tomorrow instead; for example, start 07:30 at 08:00
     * gives tomorrow 07:30. Dividing by 1000 drops any leftover milliseconds.
     */
    private fun getStartTime(item: XPWatchAlarm): Long {
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = item.start * 1000
        val startHour = startCalendar[Calendar.HOUR_OF_DAY]
        val startMin = startCalendar[Calendar.MINUTE]

        val now = Calendar.getInstance()

        if (item.weekRepeat == WEEK_REPEAT_DEFAULT) {
            if (now[Calendar.HOUR_OF_DAY] > startHour || now[Calendar.HOUR_OF_DAY] == startHour && now[Calendar.MINUTE] >= startMin) {
                now.add(Calendar.DATE, 1)
            }
        }

        now[Calendar.HOUR_OF_DAY] = startHour
        now[Calendar.MINUTE] = startMin
        now[Calendar.SECOND] = 0

        val addTomorrow = now.timeInMillis / 1000

        return addTomorrow
    }

    /**
     * Sets the side menu from the "pg_alert_list" config entry, with the alarm title and
     * profileId; it always returns 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_alert_list"),
            AppNotifyData().apply {
                setParam("title", getString(R.string.family_label_alarm))
                setParam("profileId", parameter.getString("profileId"))
            }
        )
        return 0
    }

    /**
     * The cached list is shown first so the screen is filled before the network reply replaces it.
     */
    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()

        mAPI = ApiHandler()

        init()

        updateUI()
    }

    fun updateUI() {
        // Get all the alarms list
        alarms()
    }

    /**
     * Returns at once if the fragment is detached. Otherwise it queries alarms for the parameter's
     * uid; the callback rebuilds the list on the UI thread and then deletes past alarms.
     */
    private fun alarms(){
        if (activity == null) {
            return
        }

        prepareRequest()

        val authHandler = PermissionHelper.attachActivity(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", parameter.getString("uid"))

        val callback = object : ApolloCall.Callback<AlarmsQuery.Data>()
        {
            override fun onFailure(e: ApolloException)
            {
                LogHelper.logErrorConcat("alarms:failure:", e.message, Log, TAG)
                finishRequest()

                e.printStackTrace()
            }

            override fun onResponse(response: Response<AlarmsQuery.Data>)
            {
                LogHelper.logVerboseBoolean("alarms:onResponse:hasError=", response.hasErrors(), Log, TAG)

                try {
                    if (response.data != null) {
                        // The response data is serialized to a JSON string and parsed back, so the
                        // rest of this code works with the same Gson shapes as the cached copy.
                        val oRes = JsonParser.parseString(response.data?.let {
                            it.serialize() // return a String of json data.
                        }).asJsonObject
                        val oData = oRes.get("data").asJsonObject
                        // A missing or JSON-null "alarms" field becomes an empty array, so the
                        // screen shows the empty view instead of throwing.
                        alarms = oData.get("alarms").let {
                            if (it != null && !it.isJsonNull) it.asJsonArray else JsonArray()
                        }

                        Log.v(TAG, "alarms:onResponse:json:data=" + oRes)

                        if (activity != null) {
                            (activity as MainActivity).setUIObjectAlarms(parameter.getString("uid"), alarms)

                            activity!!.runOnUiThread {
                                showAlarms()

                                // Delete past alarms
                                deletePastAlarm()
                            }
                        }
                    }

                    // Errors are checked even when data was present; the first error with code
                    // "E000004" calls tokenExpired and stops the loop.
                    if (response.hasErrors()) {
                        response.errors?.let {
                            for (error in it) {
                                val code = error.customAttributes["code"]
                                val msg = error.message
                                Log.e(TAG, "alarms:onResponse:error:code=$code")
                                Log.e(TAG, "alarms:onResponse:error=$msg")

                                if (code == "E000004") {
                                    (activity as MainActivity).tokenExpired("AlertListFragment:alarms")
                                    break
                                }
                            }
                        }
                    } else {
                        Log.v(TAG, "GOOD JOB! get alarms SUCCESS!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs on every onResponse outcome; onFailure calls finishRequest on its own,
                    // so each prepareRequest is paired with exactly one finishRequest call.
                    finishRequest()
                }
            }
        }

        authHandler?.alarms(data, callback)
    }

    // Call this before any action which needs to wait for api return
    private fun prepareRequest() {
    }

    /**
     * Paired with prepareRequest; both alarms and modifyAlarm reach it from their success and
     * failure paths.
     */
    private fun finishRequest() {
    }

    /**
     * An empty id is logged and skipped; the mutation's reply is only logged and does not trigger
     * a reload.
     */
    private fun removeAlarm(alarmId: String) {
        if(alarmId.isEmpty()) {
            Log.e(TAG, "removeAlarm:alarmId is emptyString!")
            return
        }

        if (activity == null) { return }

        val authHandler = PermissionHelper.attachActivity(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("alarmId", alarmId)

        val callback = object : ApolloCall.Callback<RemoveAlarmMutation.Data>() {
            override fun onResponse(response: Response<RemoveAlarmMutation.Data>) {
                LogHelper.logVerboseBoolean("removeAlarm:onResponse:hasError=", response.hasErrors(), Log, TAG)
            }

            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }
        }

        authHandler?.removeAlarm(data, callback)
    }

    private fun modifyAlarm(alarm: XPWatchAlarm, status: String) {
        // checkPastAlarm rewrites start and end on the alarm it is given and returns that same
        // object, so isPastAlarm is this alarm, already changed before the empty-id check below.
        val isPastAlarm = checkPastAlarm(alarm)

        Log.v(TAG, "addAlarm:BEFORE=" + alarm.start)
        if(alarm.id.isEmpty()) {
            Log.e(TAG, "modifyAlarm:alarmId is emptyString!")
            return
        }

        prepareRequest()

        if (activity == null) { return }

        val authHandler = PermissionHelper.attachActivity(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("alarmId", isPastAlarm.id)
        data.setParam("name", isPastAlarm.name)
        data.setParam("occurMin", isPastAlarm.occurMin)
        data.setParam("status", status)
        data.setParam("start", isPastAlarm.start)
        data.setParam("end", isPastAlarm.end)
        data.setParam("weekRepeat", isPastAlarm.weekRepeat)

        val callback = object : ApolloCall.Callback<ModifyAlarmMutation.Data>()
        {
            override fun onFailure(e: ApolloException)
            {
                LogHelper.logErrorConcat("modifyAlarmStatus:failure:", e.message, Log, TAG)
                finishRequest()
                showFailedMessage()

                e.printStackTrace()
            }

            override fun onResponse(response: Response<ModifyAlarmMutation.Data>)
            {
                LogHelper.logVerboseBoolean("modifyAlarmStatus:onResponse:hasError=", response.hasErrors(), Log, TAG)

                try
                {
                    // On server errors the list is fetched again, so the switches show the
                    // server's state once more, and a failure dialog is shown on the UI thread.
                    if (response.hasErrors()) {
                        updateUI()

                        response.errors?.let {
                            for (error in it) {
                                val code = error.customAttributes["code"]
                                val msg = error.message
                                Log.e(TAG, "modifyAlarmStatus:onResponse:error:code=$code")
                                Log.e(TAG, "modifyAlarmStatus:onResponse:error=$msg")
                            }
                        }
                        if (activity != null) {
                            (activity as MainActivity).runOnUiThread {
                                (activity as MainActivity).displayMessage("", getString(R.string.alert_add_label_update_failed))
                            }
                        }
                    } else {
                        val oRes = JsonParser.parseString(response.data?.let {
                            it.serialize() // return a String of json data.
                        }).asJsonObject
                        // The parsed data is not used further; success only triggers a reload.
                        val data = oRes.get("data").asJsonObject

                        updateUI()
                        Log.v(TAG, "GOOD JOB! modifyAlarmStatus SUCCESS!")
                    }
                }
                catch (e: Exception) {
                    // Any exception while handling the reply shows the same failure dialog as a
                    // server error.
                    showFailedMessage()
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        }
        authHandler?.modifyAlarm(data, callback)
    }

    /**
     * Shared across all instances of this fragment.
     */
    companion object {
        var mNum = 0
        fun newInstance(num: Int): AlertListFragment {
            val f = AlertListFragment()
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            // Writes the shared mNum as well as the bundle, so the most recent newInstance call
            // decides its value until onCreate reads the arguments.
            mNum = num
            return f
        }

        /**
         * Seven characters, one per weekday; all zeros marks an alarm that does not repeat.
         */
        val WEEK_REPEAT_DEFAULT: String = "0000000"

        /**
         * Puts a "1" at position weekday in 1..7, so weekday 3 gives "0010000". Values outside
         * 1..7 give all zeros, which equals WEEK_REPEAT_DEFAULT.
         */
        private fun getWeekRepeat(weekday: Int): String {
            var weekRepeat = ""
            for (i in 1..7) {
                weekRepeat = "$weekRepeat${if ((i) != weekday) "0" else "1"}"
            }
            return weekRepeat
        }

        /**
         * For one-time alarms, or when start equals end, sets both to the local midnight of the
         * day the alarm next rings, in epoch seconds. For example, at 22:10 (minute 1330) with
         * occurMin 420, the date moves to tomorrow; at 06:00 (minute 360) it stays today.
         * Repeating alarms with a distinct end are returned unchanged.
         */
        fun checkPastAlarm(alarm: XPWatchAlarm) : XPWatchAlarm {

            if(alarm.weekRepeat == WEEK_REPEAT_DEFAULT || alarm.start == alarm.end) {
                val start = Calendar.getInstance().run {
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)

                    val now = (get(Calendar.HOUR_OF_DAY) * 60) + get(Calendar.MINUTE)
                    if (now >= alarm.occurMin) {
                        // The day is advanced before hour and minute are cleared, so the result is
                        // the midnight of the chosen day; isExpiredAlarm relies on that exact
                        // midnight value.
                        add(Calendar.DATE, 1)
                    }

                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)

                    return@run timeInMillis / 1000
                }

                alarm.start = start
                alarm.end = alarm.start
            }

            return alarm
        }
    }
} // end of AlertListFragment
