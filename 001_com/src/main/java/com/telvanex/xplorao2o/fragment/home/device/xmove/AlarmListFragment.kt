/*
 * Shows the alarms stored on a connected watch and lets the user open an editor for one alarm or
 * add a new one, with adding capped at five. When the activity is created, and again each time the
 * page is selected, it starts a GraphQL alarm query that hands the result to MainActivity. It also
 * sends the Bluetooth manager a settings command chosen by device type. The visible list is
 * rebuilt only when an "alarm_info" message arrives on EventBus, which refills alarmList, switches
 * between the list and empty views, and refreshes the adapter. Registration with EventBus happens
 * after setupLayout has created the adapter, and unregistration happens in onDestroyView.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveAlarmListBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.XmoveAlarmListAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWatchAlarm
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.queries.xmove.RemindersQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmListFragment : RasBaseFragment() {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    companion object {
        val TAG = AlarmListFragment::class.java.simpleName
        // Lives in the companion, so one value is shared by all instances; both newInstance and
        // onCreate overwrite it, and the last write wins.
        var mNum = 0
        fun newInstance(num: Int): AlarmListFragment {
            val f = AlarmListFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.setArguments(args)
            return f
        }
    }

    lateinit var binding: FragmentXmoveAlarmListBinding

    /**
     * Holds the max-alarm bottom sheet built in setMaxAlarmReachedDialog; it is lateinit, so it
     * must be set before the add button's listener runs.
     */
    private lateinit var bluetoothOnDialog: BottomSheetDialog

    /**
     * Raw alarm array from the GraphQL response; each response replaces it, and a missing or
     * JSON-null "alarms" field yields an empty array.
     */
    internal var alarms = JsonArray()

    /**
     * The same list instance is passed to the adapter and is cleared and refilled in place by the
     * "alarm_info" handler.
     */
    private var alarmList = arrayListOf<XmoveWatchAlarm>()

    private lateinit var adapter: XmoveAlarmListAdapter

    /**
     * The first lambda handles a row click by posting a menu-click that opens AlarmUpdateFragment;
     * the second lambda does nothing.
     */
    private fun createAlertListAdapter(context: Context, alarmList: ArrayList<XmoveWatchAlarm>) : XmoveAlarmListAdapter {
        return XmoveAlarmListAdapter(context, alarmList, { position, alarm ->
            // Open the editor for the clicked alarm
            val data = AppNotifyData("menu-click")
            data.setParam("id", AlarmUpdateFragment.TAG)
            data.setParam("_must", "Y")
            data.setParam("uid", getParameter().getString("uid"))
            data.setParam("profileId", getParameter().getString("profileId"))
            // The position indexes alarmList, which holds only entries with a nonzero hour or
            // minute. If the watch reports 00:00, 07:30, the 07:30 alarm is sent as position 0.
            data.setParam("alarmPos", position)
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)

        }, { position, alarm ->

        })

    }

    private fun setActionBarOn() : Int {
        // Returns 0 whether or not an activity is attached; without one the action bar is left
        // untouched.
        val act = activity as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()
        data.setParam("title", getString(R.string.family_label_alarm))
        act.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveAlarmListBinding.inflate(inflater,container,false)
        return binding.root
    }

    @SuppressLint("ShowToast")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)

        // startFragment launches the query before setupLayout creates the adapter; the query
        // callback does not touch the adapter, so this order is harmless.
        startFragment()
        setupLayout()

        // Must run before the add button listener below can call bluetoothOnDialog.show().
        setMaxAlarmReachedDialog()

        // Registered only after setupLayout, because the "alarm_info" handler calls adapter, which
        // is lateinit.
        EventBus.getDefault().register(this)

        // When reconnection is allowed, the current connection state is delivered straight to the
        // handler as a "connect_state" message without going through the bus.
        if(PreferencesUtils.reconnectable(activity)) {
            var messageOne = MessageEvent(
                "connect_state",
                KCTBluetoothManager.getInstance().connectState
            )
            onServiceEventMainThread(messageOne)
        }

        binding.btnAddNewAlarm.setOnClickListener {
            // With 4 alarms listed the add screen opens; with 5 the max-alarm dialog is shown
            // instead.
            if (alarmList.size < 5)
                sendMenuClick(AlarmAddFragment.TAG)
            else
                bluetoothOnDialog.show()
        }

        // BLE devices get the getBraceletSet packet, MTK devices get the MTK config packet, and
        // any other type passes null to sendCommand_a2d.
        if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED)
        {
            var sendData: ByteArray?
            if(KCTBluetoothManager.getInstance().deviceType== KCTBluetoothManager.DEVICE_BLE)
            {
                sendData = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
            }
            else if(KCTBluetoothManager.getInstance().deviceType== KCTBluetoothManager.DEVICE_MTK)
            {
                sendData = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
            }
            else
                sendData = null

            KCTBluetoothManager.getInstance().sendCommand_a2d(sendData)
        }
        else
        {
            // When not connected, only a toast is shown and the list keeps its current contents.
            Toast.makeText(activity, getString(R.string.device_not_connect),Toast.LENGTH_SHORT)
                .show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // With arguments present, "num" is read and defaults to 0; with no arguments mNum becomes
        // 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onDestroyView() {
        // Unregistering here keeps bus events from reaching binding after the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        // A null event or message is ignored; messages other than "receive_data" and "alarm_info"
        // also fall through with no effect.
        if (messageEvent?.getMessage() == null) {
            return
        }
        if (messageEvent.getMessage() == "receive_data") {
            LogHelper.logVerboseObject("RECEIVE_DATA : ", messageEvent.getObject(), Log, TAG)
        }
        else if (messageEvent.getMessage() == "alarm_info")
        {
            // Clearing first makes each "alarm_info" message replace the list rather than append
            // to it.
            alarmList.clear()
            Log.v(TAG,"RSP_INFO : "+messageEvent.getObject())
            // Each map must carry Int "hour", "minute" and "type" and Boolean "enable"; otherwise
            // the casts throw.
            var datas = messageEvent.getObject() as ArrayList<HashMap<String, Any>>
            for (i in 0 until datas.size)
            {
                var data= datas.get(i)
                // An entry at hour 0 and minute 0 is dropped, while 0:30 or 6:00 is kept.
                if (data.get("hour") as Int > 0 || data.get("minute") as Int > 0)
                {
                    var alarm = XmoveWatchAlarm()

                    alarm.hour = data.get("hour") as Int
                    alarm.minute = data.get("minute") as Int
                    // Calling toString on a nullable String turns a missing repeat value into the
                    // text "null".
                    alarm.repeat = (data.get("repeat") as String?).toString()
                    alarm.type = data.get("type") as Int
                    alarm.enable = data.get("enable") as Boolean

                    alarmList.add(alarm)
                }
            }

            if(alarmList.size>0)
            {
                binding.alarmRecyclerView.visibility = View.VISIBLE
                binding.tvClickInfo.visibility = View.VISIBLE
                binding.alarmEmptyItemView.visibility = View.GONE
            }
            else
            {
                binding.alarmRecyclerView.visibility = View.GONE
                binding.tvClickInfo.visibility = View.GONE
                binding.alarmEmptyItemView.visibility = View.VISIBLE
            }

            // notifyDataSetChanged redraws every row, since individual changes are not tracked.
            adapter.setData(alarmList)
            adapter.notifyDataSetChanged()

        }
    }
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Only "page-selected" is handled; it refreshes the title, reruns the query and resends
        // the device command each time the page is shown.
        if (data?.getType() == "page-selected")
        {
            setActionBarOn()
            updateUI()

            if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED)
            {
                var sendData: ByteArray?
                if(KCTBluetoothManager.getInstance().deviceType== KCTBluetoothManager.DEVICE_BLE)
                {
                    sendData = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
                }
                else if(KCTBluetoothManager.getInstance().deviceType== KCTBluetoothManager.DEVICE_MTK)
                {
                    sendData = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
                }
                else
                    sendData = null

                KCTBluetoothManager.getInstance().sendCommand_a2d(sendData)
            }
            else
            {
                Toast.makeText(activity, getString(R.string.device_not_connect),Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Loads the alarm list using GraphQL.
     */
    private fun reminders() {
        // Does nothing when the fragment is detached.
        val act = activity ?: return

        val params = AppNotifyData()
        params.setParam(
            "uid",
            getParameter().getString("uid")
        )
        // The query is keyed by the "uid" parameter only.
        PermissionHelper.attachActivity(act as MainActivity).queryAlarms(
            params,
            object : ApolloCall.Callback<RemindersQuery.Data>() {
                override fun onResponse(response: Response<RemindersQuery.Data>) {
                    LogHelper.logVerboseBoolean("reminders:onResponse:hasError=", response.hasErrors(), Log, TAG)
                    try {
                        val data = response.data
                        val s = if (data != null) data.serialize() else null
                        // Data is serialized and then parsed back into Gson so alarms can be kept
                        // as a raw JsonArray. If data is null, parsing is skipped and only the
                        // errors are handled.
                        if (s != null) {
                            // The serialized text must be an object with a "data" object; if it is
                            // not, the exception is caught below.
                            val json = JsonParser.parseString(s).asJsonObject
                            val d = json["data"].asJsonObject
                            val v = d["alarms"]
                            alarms = if (v != null && !v.isJsonNull) v.asJsonArray else JsonArray()
                            Log.v(TAG, "reminders:onResponse:json:data=$json")
                            Log.v(TAG, "reminders:onResponse:alarms=$alarms")
                            Log.v(TAG, "reminders:onResponse:alarms.size=" + alarms.size())
                            // Passes the array to MainActivity keyed by uid.
                            activity?.let {
                                (it as MainActivity).setUIObjectAlarms(getParameter().getString("uid"), alarms)
                                it.runOnUiThread { }
                            }
                        }
                        // Errors are checked after any data is stored, so partial data is kept
                        // even when errors are present.
                        if (response.hasErrors()) {
                            val errors = response.errors
                            if (errors != null) {
                                for (error in errors) {
                                    val code = error.customAttributes["code"]
                                    val msg = error.message
                                    Log.e(TAG, "reminders:onResponse:error:code=$code")
                                    Log.e(TAG, "reminders:onResponse:error=$msg")
                                    when (code) {
                                        "E000004" -> {       // EXPIRED TOKEN
                                            (act as MainActivity).tokenExpired("AlertListFragment:reminders")
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            Log.v(TAG, "GOOD JOB! get alarms SUCCESS!")
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network or protocol failures are logged, and no state changes.
                override fun onFailure(e: ApolloException) {
                    Log.e(TAG, "reminders:failure:" + e.message)
                    e.printStackTrace()
                }
            })
    }

    private fun setupLayout() {

        binding.alarmRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)

        val serviceObj = (activity as MainActivity)

        // The adapter receives the application context rather than the activity.
        adapter = createAlertListAdapter(serviceObj.applicationContext, alarmList)

        binding.alarmRecyclerView.adapter = adapter
        // These defaults are then overridden by the size check below, so the final visibility
        // depends only on whether alarmList is empty.
        binding.alarmRecyclerView.visibility = View.VISIBLE
        binding.alarmEmptyItemView.visibility = View.GONE
        binding.progressWheel.visibility = View.GONE

        if(alarmList.size>0)
        {
            binding.alarmRecyclerView.visibility = View.VISIBLE
            binding.tvClickInfo.visibility = View.VISIBLE
            binding.alarmEmptyItemView.visibility = View.GONE
        }
        else
        {
            binding.alarmRecyclerView.visibility = View.GONE
            binding.tvClickInfo.visibility = View.GONE
            binding.alarmEmptyItemView.visibility = View.VISIBLE
        }
    }

    private fun setMaxAlarmReachedDialog() {

        val maxAlarmDialogView = (activity as MainActivity)
            .setBottomAlertDialog(R.layout.layout_max_alarm_reached)

        bluetoothOnDialog = maxAlarmDialogView

        // If the layout has no btnGotIt, no dismiss listener is attached.
        maxAlarmDialogView.findViewById<Button>(R.id.btnGotIt)?.setOnClickListener {
            bluetoothOnDialog.dismiss()
        }

    }
    private fun startFragment() {

        setActionBarOn()

        updateUI()
    }

    /**
     * Posts a menu-click for the given fragment id with the uid and profileId parameters and
     * alarmList as its toString text.
     */
    private fun sendMenuClick(id: String) {

        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id, "_must", "Y")

        data.setParam("uid",getParameter().getString("uid"))
        data.setParam("profileId",getParameter().getString("profileId"))

        data.setParam("alarmList",alarmList.toString())

        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Public entry point that only reruns the GraphQL query; the Bluetooth list is not touched
     * here.
     */
    fun updateUI() {

        reminders()

    }
}
