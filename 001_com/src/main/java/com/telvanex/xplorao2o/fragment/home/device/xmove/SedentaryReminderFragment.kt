/*
 * Shows and edits a Bluetooth wearable's sedentary reminder: start and end hour, interval,
 * threshold, an on/off switch, a repeat switch and seven weekday checkboxes. When the activity is
 * created it builds the pickers, registers with EventBus and, if a device is connected, sends a
 * command that asks for the current settings. A "sedentary_info" event carries the reply; it fills
 * the XmoveSedentaryReminder model and then the views. Save reads the views back into the model,
 * passes them as a map to the set-sedentary command and posts a "cancel" menu click. Both
 * directions use the same repeat string of seven day flags followed by the repeat flag.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat

import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveSedentaryRemainderBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPMinutesIntervalPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPThresholdPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPTimeHourPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveSedentaryReminder
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SedentaryReminderFragment : RasBaseFragment() {

    /**
     * Assigned in onCreateView, so every method that touches a view must run after the view
     * exists.
     */
    private lateinit var binding: FragmentXmoveSedentaryRemainderBinding
    private var mAPI: ApiHandler? = null
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Holds the last settings read from the device or saved from the pickers; it keeps its
     * defaults until a reply has a nonzero start or end.
     */
    private var sedentaryReminder = XmoveSedentaryReminder()
    /**
     * Rebuilt by init in Mon..Sun order; the index of each checkbox matches its position in the
     * repeat string.
     */
    var days: ArrayList<AppCompatCheckBox> = ArrayList<AppCompatCheckBox>()


    /**
     * Copies uid and profileId from the fragment parameters into the notification and posts it
     * through the host activity, which is cast to RasBaseFragmentActivity; nothing is posted while
     * detached.
     */
    private fun sendMenuClick(id: String) {
        var param: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        param.setParam("uid", this.parameter.getString("uid"))
        param.setParam("profileId", this.parameter.getString("profileId"))
        if (this.activity != null) {
            (this.activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, param, 0)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val type = data?.type
        // Re-selecting the page runs init again and then restores the day checkboxes before the
        // UI refresh.
        if (type == "page-selected") {
            setActionBarOn()
            // Snapshots taken before init, which resets every day to unchecked and enabled.
            val checked = days.map { it.isChecked }
            val enabled = days.map { it.isEnabled }
            init()
            days.forEachIndexed { i, cb ->
                cb.isChecked = checked.getOrElse(i) { false }
                cb.isEnabled = enabled.getOrElse(i) { true }
            }
            updateUI()
        }
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstance, Log, TAG)
        super.onActivityCreated(savedInstance)
        this.startFragment(savedInstance)
        setupLayout()

        // Registered before the direct call below, which runs the same handler.
        EventBus.getDefault().register(this)
        if (PreferencesUtils.reconnectable(this.activity)) {
            this.onServiceEventMainThread(
                MessageEvent(
                    "connect_state",
                    KCTBluetoothManager.getInstance().connectState
                )
            )
        }

        val connectState = KCTBluetoothManager.getInstance().connectState
        // Asks the device for its current settings; the reply comes back through
        // onServiceEventMainThread. For any other device type, command stays null and is passed on
        // as is.
        if (connectState == KCTBluetoothManager.STATE_CONNECTED) {
            var command: ByteArray? = null
            if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
                command = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
            } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
                command = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
            }
            KCTBluetoothManager.getInstance().sendCommand_a2d(command)
        } else {
            Toast.makeText(this.activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT).show()
        }

        binding.btnSave.setOnClickListener {
            val connectionState = KCTBluetoothManager.getInstance().connectState
            if (connectionState == 3) {
                var params = HashMap<String, Any>()

                // Only the hour before the first colon is kept, so an item "17:00" gives 17; an
                // item without a colon is parsed whole, and a non-numeric one throws
                // NumberFormatException.
                sedentaryReminder.start = binding.startTimePicker.currentItem.split(":")[0].toInt()
                sedentaryReminder.end = binding.endTimePicker.currentItem.split(":")[0].toInt()
                sedentaryReminder.time = binding.minutePicker.currentItem.toInt()
                sedentaryReminder.threshold = binding.thresholdPicker.currentItem.toInt()
                sedentaryReminder.enable = binding.swSedentaryRemainder.isChecked
                val swRepeat = if (binding.swRepeat.isChecked) 1 else 0
                val cbMon = if (binding.cbMon.isChecked) 1 else 0
                val cbTue = if (binding.cbTue.isChecked) 1 else 0
                val cbWed = if (binding.cbWed.isChecked) 1 else 0
                val cbThur = if (binding.cbThur.isChecked) 1 else 0
                val cbFri = if (binding.cbFri.isChecked) 1 else 0
                val cbSat = if (binding.cbSat.isChecked) 1 else 0
                val cbSun = if (binding.cbSun.isChecked) 1 else 0
                // Seven day flags (Mon..Sun) followed by the repeat flag
                sedentaryReminder.repeat =  "$cbMon$cbTue$cbWed$cbThur$cbFri$cbSat$cbSun$swRepeat"

                params["enable"] = sedentaryReminder.enable
                params["start"] = sedentaryReminder.start
                params["end"] = sedentaryReminder.end
                params["time"] = sedentaryReminder.time
                params["threshold"] = sedentaryReminder.threshold
                params["repeat"] = sedentaryReminder.repeat

                Log.v(TAG, "Sedentary Information $params")
                // If packing returns null nothing is sent, but the "cancel" click below is still
                // posted.
                val sedentary: ByteArray? = BLEBluetoothManager.BLE_COMMAND_a2d_setSedentary_pack(params)
                if (sedentary != null) {
                    KCTBluetoothManager.getInstance().sendCommand_a2d(sedentary)
                }
                sendMenuClick("cancel")
            } else if (activity != null) {
                (activity as MainActivity).displayMessage("", "Device Not Connected")
                Log.v(TAG, "Device Not connected")
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstance, Log, TAG)
        super.onCreate(savedInstance)
        // Takes "num" from the arguments, or 0 when that key is absent; with no arguments bundle
        // it uses 1. This writes the companion field, which is shared by every instance.
        mNum = if (this.arguments != null) {
            this.arguments?.getInt("num") ?: 0
        } else {
            1
        }
    }

    /**
     * EventBus delivers on the main thread, which this needs because it writes to views;
     * onActivityCreated also calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        val message = messageEvent?.message
        if (message != null) {
            if (message == "receive_data") {
                val msgObj = messageEvent.`object`
                LogHelper.logVerboseObject("RECEIVE_DATA : ", msgObj, Log, TAG)
            } else if (message == "sedentary_info") {
                Log.v(TAG, "RSP_INFO : " + messageEvent.`object`)

                // Unchecked casts: a missing key or a value of another type throws instead of
                // being skipped.
                val sedentary = messageEvent.`object` as HashMap<String, Any>
                val start = sedentary.get("start") as Int
                // A reply whose start and end are both 0 leaves the model as it was, and the views
                // below are still refreshed from it.
                if (start > 0 || (sedentary.get("end") as Int) > 0) {
                    sedentaryReminder.start = sedentary.get("start") as Int
                    sedentaryReminder.end = sedentary.get("end") as Int
                    sedentaryReminder.time = sedentary.get("time") as Int
                    sedentaryReminder.threshold = sedentary.get("threshold") as Int
                    sedentaryReminder.repeat = sedentary.get("repeat") as String
                    sedentaryReminder.enable = sedentary.get("enable") as Boolean
                }

                binding.startTimePicker.setValue(sedentaryReminder.start.toString())
                binding.endTimePicker.setValue(sedentaryReminder.end.toString())
                // Maps the interval to a picker position: 30→0, 60→1, 90→2, 120→3, and any other
                // value gives 0. So 90 sets "2", while the hour pickers get the hour itself.
                var selectedPos = 0
                if (sedentaryReminder.time == 30) {
                    selectedPos = 0
                } else if (sedentaryReminder.time == 60) {
                    selectedPos = 1
                } else if (sedentaryReminder.time == 90) {
                    selectedPos = 2
                } else if (sedentaryReminder.time == 120) {
                    selectedPos = 3
                }
                binding.minutePicker.setValue(selectedPos.toString())
                binding.swSedentaryRemainder.isChecked = sedentaryReminder.enable
                // The last character is the repeat flag.
                binding.swRepeat.isChecked = sedentaryReminder.repeat.endsWith("1")
                binding.thresholdPicker.setValue(sedentaryReminder.threshold.toString())

                // iRepeat is compared before it is incremented, so characters 0..length-2 go to
                // days[0..]. For "10100001", Mon and Wed are checked and the final flag is
                // skipped. A shorter string leaves the later days unchanged; a string longer than
                // eight characters indexes past the seven days and throws.
                var iRepeat = 0
                for (value in sedentaryReminder.repeat) {
                    if ((iRepeat++) < sedentaryReminder.repeat.length - 1) {
                        val valueInt = value == '1'
                        days[iRepeat - 1].isChecked = valueInt
                    }
                }
            }
        }
    }

    private fun alarms() {
        if(activity != null) {

        }
    }

    /**
     * Replaces the repeat switch listener on each call, so only one listener is active;
     * notifyEvent relies on this when it runs init again.
     */
    private fun init(){

        days = arrayListOf(
            binding.cbMon,
            binding.cbTue,
            binding.cbWed,
            binding.cbThur,
            binding.cbFri,
            binding.cbSat,
            binding.cbSun
        )

        days.forEach {
            it.isChecked = false
            it.isEnabled = true
        }

        // Turning repeat on only enables the days; turning it off disables and clears all of them.
        binding.swRepeat.setOnCheckedChangeListener { _, isChecked ->
            days.forEach {
                it.apply {
                    this.isEnabled = isChecked
                    if (!isChecked)
                        this.isChecked = false
                }
            }
        }
    }

    private fun setupLayout() {
        // !! throws if the font resource cannot be loaded.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!
        binding.startTimePicker.typeface = typeface
        binding.endTimePicker.typeface = typeface
        binding.minutePicker.typeface = typeface
        binding.thresholdPicker.typeface = typeface

        binding.startTimePicker.apply {
            setAdapter(
                WPTimeHourPickerAdapter()
            )
        }

        binding.endTimePicker.apply {
            setAdapter(
                WPTimeHourPickerAdapter()
            )
        }

        binding.minutePicker.apply {
            setAdapter(
                WPMinutesIntervalPickerAdapter()
            )
        }

        binding.thresholdPicker.apply {
            setAdapter(
                WPThresholdPickerAdapter()
            )
        }

        binding.startTimePicker.setOnScrollListener(binding.scrollView)
        binding.endTimePicker.setOnScrollListener(binding.scrollView)
        binding.minutePicker.setOnScrollListener(binding.scrollView)
        binding.thresholdPicker.setOnScrollListener(binding.scrollView)


        // Default hours shown until a device reply overwrites them.
        binding.startTimePicker.setValue("10")
        binding.endTimePicker.setValue("17")

        // Setting swRepeat here fires init's listener, so the days follow the main switch. The
        // loop then disables and clears them again when off. This listener runs only when the
        // checked state actually changes, including changes made by onServiceEventMainThread.
        binding.swSedentaryRemainder.setOnCheckedChangeListener { _, isChecked ->
            pickerEnable(isChecked)
            binding.swRepeat.isChecked = isChecked
            if (!isChecked) {
                days.forEach { it ->
                    it.isEnabled = false
                    it.isChecked = false
                }
            }
        }

        // Pickers start disabled; the reply handler enables them only by turning the main switch
        // on.
        pickerEnable(false)

    }

    private fun pickerEnable(status: Boolean) {
        binding.startTimePicker.isEnabled = status
        binding.endTimePicker.isEnabled = status
        binding.minutePicker.isEnabled = status
        binding.thresholdPicker.isEnabled = status
    }

    /**
     * Returns 0 in both branches. With no host activity the title is not set.
     */
    private fun setActionBarOn(): Int {
        val rasBaseFragmentActivity = this.activity as RasBaseFragmentActivity?
        if (rasBaseFragmentActivity == null) {
            return 0
        }
        var data = AppNotifyData()
        data.setParam("title", this.getString(R.string.sedentary_remainder_single))
        rasBaseFragmentActivity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
        return 0
    }

    /**
     * init must run here, before setupLayout's listeners and before any event handler uses days.
     */
    private fun startFragment(savedInstance: Bundle?) {
        this.setActionBarOn()
        this.mAPI = ApiHandler()
        this.init()
        this.updateUI()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        binding = FragmentXmoveSedentaryRemainderBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    /**
     * Unregisters together with the view, because the handler writes to binding; registration
     * happens in onActivityCreated.
     */
    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * Casts the host activity to MainActivity to hide the keyboard.
     */
    override fun onDestroy() {
        (this.activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    fun updateUI(){
        alarms()
    }

    companion object {
        /**
         * Shared by every instance and overwritten by both newInstance and onCreate.
         */
        var mNum: Int = 0
        val TAG: String = "SedentaryReminderFragment"

        /**
         * Stores num both in the arguments bundle, where onCreate reads it back, and in the shared
         * mNum.
         */
        fun newInstance(num: Int): SedentaryReminderFragment {
            val fragment = SedentaryReminderFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            mNum = num
            fragment.arguments = bundle
            return fragment
        }
    }
}
