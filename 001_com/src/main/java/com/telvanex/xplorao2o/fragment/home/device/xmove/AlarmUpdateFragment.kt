/*
 * Edits one alarm on a connected watch, chosen by the alarmPos parameter. Once the activity is
 * created, the fragment registers with EventBus and asks the watch for its settings. The
 * alarm_info reply fills alarmList and, when the list reaches alarmPos, loads that alarm into the
 * hour and minute pickers, the seven day boxes and the on/off switch. Save and delete both rebuild
 * the whole alarm list from alarmList, pack it with BLEBluetoothManager and send it through
 * KCTBluetoothManager, so neither button does anything until the reply has arrived. The EventBus
 * registration is dropped in onDestroyView.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat

import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveAlarmUpdateBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPMinutesPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWatchAlarm
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmUpdateFragment : RasBaseFragment() {
    private lateinit var binding: FragmentXmoveAlarmUpdateBinding
    /**
     * Alarms from the last alarm_info reply that have a set time, kept in the order received;
     * alarmPos indexes this filtered list, not the watch's raw slots.
     */
    private val alarmList = ArrayList<XmoveWatchAlarm>()
    /**
     * Index of the alarm being edited, read from parameter in onActivityCreated; 0 until then.
     */
    private var alarmPos = 0

    // Reference
    val mMain: AppMain = AppMain.getInstance()
    val log: AppLog = AppLog.getInstance()
    private var mAPI: ApiHandler? = null

    companion object {
        val TAG = "AlarmUpdateFragment"
        /**
         * Shared by every instance: newInstance and each onCreate overwrite it with the latest
         * num.
         */
        var mNum = 0

        /**
         * Stores num both in the arguments bundle and in mNum; onCreate reads it back from the
         * bundle.
         */
        fun newInstance(num: Int): AlarmUpdateFragment {
            val f = AlarmUpdateFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveAlarmUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wraps id in a menu-click notify data, copies uid and profileId from parameter, and posts it
     * to the hosting activity as a button click; nothing is posted once the fragment has no
     * activity.
     */
    private fun sendMenuClick(id: String) {
        val data =
            LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                data,
                0
            )
        }
    }


    /**
     * On page-selected, init runs again, which rebuilds days and replaces the switch listener with
     * one that only enables or disables the day boxes without unchecking them.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        // @override
        LogHelper.logDebugData("notifyEvent:", data, log!!, TAG)
        if (data?.getType() == "page-selected") {
            setActionBarOn()
            this.init()
            updateUI()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, log!!, TAG)
        super.onActivityCreated(savedInstanceState)
        // startFragment runs init first, so days exists before the switch listener set further
        // down, and that later listener replaces the one init installs.
        startFragment(savedInstanceState)
        setupLayout()
        log!!.v(TAG, "Modify alarm " + parameter?.getInt("alarmPos"))
        // Set before the request below goes out, so the alarm_info reply is matched against the
        // right index.
        alarmPos = parameter.getInt("alarmPos")

        EventBus.getDefault().register(this)
        // When reconnectable, the current connect state is pushed through the same handler that
        // EventBus calls.
        if (PreferencesUtils.reconnectable(activity)) {
            onServiceEventMainThread(
                MessageEvent(
                    "connect_state",
                    KCTBluetoothManager.getInstance()
                        .getConnectState()
                )
            )
        }
        // Asks the watch for its settings in the format its type needs; the reply arrives in
        // onServiceEventMainThread. For any other device type, retValue stays null.
        if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
            var retValue: ByteArray? = null
            if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_BLE) {
                retValue = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
            } else if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_MTK) {
                retValue = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
            }

            KCTBluetoothManager.getInstance().sendCommand_a2d(retValue)
        } else {
            Toast.makeText(activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT)
                .show()
        }

        // Turning the switch off disables and also unchecks every day box, while turning it on
        // only re-enables them.
        binding.swOnOff.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            for (cbDay in days) {
                cbDay.setEnabled(isChecked)
                if (!isChecked) cbDay.setChecked(false)
            }
        }

        // Only BLE watches are handled here; for any other type retValue stays null and nothing is
        // sent.
        binding.btnSave.setOnClickListener(View.OnClickListener { view: View? ->
            if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
                var retValue: ByteArray? = null
                if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_BLE) {
                    // A time of 00:00 counts as no alarm, the same rule alarm_info uses to skip
                    // empty slots, so it cannot be saved.
                    if (!(binding.hourPicker.getCurrentItem()
                            .toInt() > 0 || binding.minutePicker.getCurrentItem().toInt() > 0)
                    ) {
                        return@OnClickListener
                    }

                    val alarmSettings = ArrayList<HashMap<String, Any>>()

                    // one character per day from Monday to Sunday, then the on/off state
                    val stringBuilder = StringBuilder()
                    // Example: with Monday and Friday checked and the switch on, the string
                    // becomes "10001001".
                    stringBuilder.append(if (binding.cbMon.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbTue.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbWed.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbThur.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbFri.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbSat.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.cbSun.isChecked) 1 else "0")
                    stringBuilder.append(if (binding.swOnOff.isChecked) 1 else 0)

                    val alarmSetting = HashMap<String, Any>()
                    // enable is always true here; the on/off choice travels only as the last
                    // repeat character.
                    alarmSetting["enable"] = true
                    alarmSetting["hour"] =
                        binding.hourPicker.getCurrentItem().toInt()
                    alarmSetting["minute"] =
                        binding.minutePicker.getCurrentItem().toInt()
                    alarmSetting["repeat"] =
                        stringBuilder.toString()
                    alarmSetting["type"] = 1
                    // Drop the alarm being edited, rebuild the rest in their stored order, then
                    // put the new settings back at the same index. A tap before alarm_info has
                    // filled alarmList up to alarmPos is ignored.
                    if (alarmPos >= alarmList.size) {
                        return@OnClickListener
                    }
                    // removeAt changes alarmList itself, so it holds one entry fewer until the
                    // next alarm_info refills it.
                    alarmList.removeAt(alarmPos)
                    for (i in alarmList.indices) {
                        val legacyAlarm = alarmList[i]
                        val alarmSet = HashMap<String, Any>()
                        alarmSet["enable"] = legacyAlarm.enable
                        alarmSet["hour"] = legacyAlarm.hour
                        alarmSet["minute"] = legacyAlarm.minute
                        alarmSet["repeat"] = legacyAlarm.repeat
                        alarmSet["type"] = legacyAlarm.type
                        alarmSettings.add(alarmSet)
                    }

                    // Puts the edited alarm back at its old index; the sort below then settles its
                    // final place.
                    alarmSettings.add(alarmPos, alarmSetting)
                    // Orders alarms by time of day. Each Calendar takes the current date and only
                    // hour and minute are set, so 07:30 and 06:00 go out as 06:00 then 07:30.
                    alarmSettings.sortWith { a1, a2 ->
                        val time1 = Calendar.getInstance()
                        time1[Calendar.HOUR_OF_DAY] = a1["hour"] as Int
                        time1[Calendar.MINUTE] = a1["minute"] as Int

                        val time2 = Calendar.getInstance()
                        time2[Calendar.HOUR_OF_DAY] = a2["hour"] as Int
                        time2[Calendar.MINUTE] = a2["minute"] as Int
                        time1.compareTo(time2)
                    }

                    retValue = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(alarmSettings)
                    // Posted after the command is packed and before it is sent below.
                    sendMenuClick("cancel")
                }
                if (retValue != null) {
                    KCTBluetoothManager.getInstance().sendCommand_a2d(retValue)
                }
            } else {
                Log.v(TAG, "Device Not connected")
            }
        })
        // Uses the same guard as save: the pickers must not show 00:00, even though the time shown
        // plays no part in the removal.
        binding.btnAlarmDelete.setOnClickListener(View.OnClickListener { view: View? ->
            if (KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED) {
                var retValue: ByteArray? = null
                if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_BLE) {
                    if (!(binding.hourPicker.getCurrentItem()
                            .toInt() > 0 || binding.minutePicker.getCurrentItem().toInt() > 0)
                    ) {
                        return@OnClickListener
                    }

                    val alarmSettings = ArrayList<HashMap<String, Any>>()

                    // The remaining alarms are sent without the removed one. The watch gets the
                    // shortened list in its current order. A tap before alarm_info has filled
                    // alarmList up to alarmPos is ignored.
                    if (alarmPos >= alarmList.size) {
                        return@OnClickListener
                    }
                    alarmList.removeAt(alarmPos)
                    for (i in alarmList.indices) {
                        val legacyAlarm = alarmList[i]
                        val alarmSet = HashMap<String, Any>()
                        alarmSet["enable"] = legacyAlarm.enable
                        alarmSet["hour"] = legacyAlarm.hour
                        alarmSet["minute"] = legacyAlarm.minute
                        alarmSet["repeat"] = legacyAlarm.repeat
                        alarmSet["type"] = legacyAlarm.type
                        alarmSettings.add(alarmSet)
                    }

                    // When the deleted alarm was the only one, an empty list is packed and sent.
                    retValue = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(alarmSettings)
                    sendMenuClick("cancel")
                }
                if (retValue != null) {
                    KCTBluetoothManager.getInstance().sendCommand_a2d(retValue)
                }
            } else {
                Log.v(TAG, "Device Not connected")
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log!!, TAG)
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the fragment was created without arguments.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
    }

    /**
     * EventBus calls this on the main thread between the register in onActivityCreated and the
     * unregister in onDestroyView, and onActivityCreated also calls it once directly; messages
     * other than receive_data and alarm_info are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(event: MessageEvent?) {
        if (event == null) {
            return
        }
        val msgId = event.getMessage()

        if (msgId == null) {
            return
        }

        if (msgId == "receive_data") {
            val data = event.getObject()
            LogHelper.logVerboseObject("RECEIVE_DATA : ", data, log!!, TAG)
        } else if (msgId == "alarm_info") {
            // Each reply replaces the whole list, so a later save or delete works from the watch's
            // latest state.
            alarmList.clear()
            log!!.v(TAG, "RSP_INFO : " + event.getObject().toString())
            // The payload must be a list of maps with Int hour, minute and type, a String repeat
            // and a Boolean enable; any other shape throws at the casts below.
            val mAlamClocks = event.getObject() as ArrayList<HashMap<String, Any>>
            for (alarmSettings in mAlamClocks) {
                // Slots at 00:00 are dropped, so alarmPos counts only alarms with a set time: for
                // slots 07:00, 00:00 and 09:15, index 1 is 09:15.
                if (!(alarmSettings["hour"] as Int > 0 || alarmSettings["minute"] as Int > 0)) {
                    continue
                }
                val legacyAlarm = XmoveWatchAlarm()
                legacyAlarm.hour = alarmSettings["hour"] as Int
                legacyAlarm.minute = alarmSettings["minute"] as Int
                // A missing repeat becomes the text "null" through Kotlin's nullable toString.
                legacyAlarm.repeat = (alarmSettings["repeat"] as String?).toString()
                legacyAlarm.type = alarmSettings["type"] as Int
                legacyAlarm.enable = alarmSettings["enable"] as Boolean
                alarmList.add(legacyAlarm)
            }
            // updateAlarmData indexes by alarmPos, so it is skipped when the list is too short.
            if (alarmList.size > alarmPos) updateAlarmData()
        }
    }


    private fun alarms() {
        activity
    }

    var days = ArrayList<AppCompatCheckBox>()
    /**
     * Lists the day boxes from Monday to Sunday, the same order as the characters of repeat, so
     * days[i] matches repeat[i].
     */
    private fun init() {
        days = arrayListOf(
            binding.cbMon,
            binding.cbTue,
            binding.cbWed,
            binding.cbThur,
            binding.cbFri,
            binding.cbSat,
            binding.cbSun
        )
        binding.swOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            for (cbDay in days) {
                cbDay.isEnabled = isChecked
            }
        }
    }

    /**
     * Sets a titled action bar through the hosting activity; returns 0 both when there is no
     * activity and when the bar is set.
     */
    private fun setActionBarOn(): Int {
        val act: RasBaseFragmentActivity =
            activity as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()
        data.setParam("title", getString(R.string.family_label_alarm))
        act.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
        return 0
    }

    private fun setupLayout() {
        // The non-null assertion throws if the font resource cannot be loaded.
        val font = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!
        binding.hourPicker.setTypeface(font)
        binding.minutePicker.setTypeface(font)
        val hourPickerAdapter = WPMinutesPickerAdapter()
        binding.hourPicker.setAdapter(hourPickerAdapter)
        val minutePickerAdapter = WPMinutesPickerAdapter()
        binding.minutePicker.setAdapter(minutePickerAdapter)
        binding.column.setTypeface(Typeface.DEFAULT_BOLD)
    }


    /**
     * Runs init before anything reads days, which updateAlarmData and both switch listeners depend
     * on.
     */
    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        mAPI = ApiHandler()
        // start init array list
        this.init()
        updateUI()
    }

    /**
     * Loads alarmList[alarmPos] into the controls; callers must make sure the list is longer than
     * alarmPos.
     */
    private fun updateAlarmData() {
        val alarm = alarmList[alarmPos]
        binding.hourPicker.setValue(alarm.hour.toString())
        binding.minutePicker.setValue(alarm.minute.toString())
        var i = 0
        val repeat = alarm.repeat
        for (c in repeat) {
            // the last character is the on/off state, not a day
            if (i < alarm.repeat.length - 1) {
                // For "01000011", Tuesday, Saturday and Sunday are checked, and the final '1' is
                // skipped here.
                days[i].isChecked = c == '1'
            }
            i++
        }
        // The switch is on when any character is '1', days included, so "01000000" turns it on
        // even though its last character is 0. The days are set first, and changing the switch
        // then fires its listener.
        binding.swOnOff.isChecked = alarm.repeat.contains("1")
    }

    override fun onDestroyView() {
        // Pairs with the register in onActivityCreated; without it, EventBus would keep calling
        // into a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    fun updateUI() {
        this.alarms()
    }
}
