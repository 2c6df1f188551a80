/*
 * Lets the user set a schedule for automatic heart-rate measurement on a connected Bluetooth
 * wearable and sends it to the device. Once the view exists, the fragment registers on EventBus
 * and, if connected, sends a read command chosen by device type. A "heart_info" event then fills
 * heartReminder and the pickers from the map it carries. Save reads the pickers back into
 * heartReminder and packs them into a map with the same keys. It then sends the packed command and
 * posts a "cancel" menu-click. The EventBus registration made in onViewCreated is undone in
 * onDestroyView.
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
import com.telvanex.xplorao2o.databinding.FragmentXmoveHeartRateMonitorBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPIntervalPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPTimeIntervalPickerAdapter
import com.telvanex.xplorao2o.model.XmoveHeartRateMonitor
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartRateMonitorFragment : RasBaseFragment() {

    private lateinit var binding: FragmentXmoveHeartRateMonitorBinding

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Holds the schedule most recently adopted from a "heart_info" event or read from the pickers
     * on save; until then it keeps the model's defaults.
     */
    private var heartReminder = XmoveHeartRateMonitor()

    var days: ArrayList<AppCompatCheckBox> = ArrayList()

    private fun alarms() {

        var activity = activity

    }

    private fun init() {
    }

    /**
     * The three pickers are always switched together, first to false in onViewCreated and then to
     * follow the reminder switch.
     */
    private fun pickerEnable(isEnable: Boolean){

        binding.startTimePicker.setEnabled(isEnable)
        binding.endTimePicker.setEnabled(isEnable)
        binding.minutePicker.setEnabled(isEnable)
    }
    /**
     * Returns 0 on both paths; it returns early only when no activity is attached, and otherwise
     * sets the heart_rate_monitor title through the host activity.
     */
    private fun setActionBarOn() : Int {
        if (activity as RasBaseFragmentActivity? == null) return 0
        val actionBarData = AppNotifyData()
        actionBarData.setParam("title", getString(R.string.heart_rate_monitor))
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", actionBarData)
        return 0
    }

    /**
     * Needs binding, so it must run after onCreateView; picker values are strings in the adapters'
     * own format, which the "heart_info" handler later overwrites.
     */
    private fun setupLayout() {

        val typoface = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!
        binding!!.startTimePicker.setTypeface(typoface)
        binding!!.endTimePicker.setTypeface(typoface)
        binding!!.minutePicker.setTypeface(typoface)

        binding!!.startTimePicker.setAdapter(WPTimeIntervalPickerAdapter())
        binding!!.endTimePicker.setAdapter(WPTimeIntervalPickerAdapter())
        binding!!.minutePicker.setAdapter(WPIntervalPickerAdapter())

        binding!!.startTimePicker.setValue("13")
        binding!!.endTimePicker.setValue("33")
        binding!!.minutePicker.setValue("10")

        binding!!.startTimePicker.setOnScrollListener(binding!!.scrollView)
        binding!!.endTimePicker.setOnScrollListener(binding!!.scrollView)
        binding!!.minutePicker.setOnScrollListener(binding!!.scrollView)

    }
    /**
     * Same action-bar, init, updateUI sequence that notifyEvent repeats on "page-selected";
     * savedInstance is not read.
     */
    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        init()
        updateUI()
    }
    private fun sendMenuClick(idParam: String) {
        // The event also carries the fragment parameters' uid and profileId, and it is posted only
        // while an activity is attached.
        val eventData = LogHelper.createNotifyDataWithType("menu-click", "id", idParam, "_must", "Y")
        eventData.setParam("uid", getParameter().getString("uid"))
        eventData.setParam("profileId", getParameter().getString("profileId"))
        activity?.let { (activity as RasBaseFragmentActivity?)!!.postMessage(AppDefine.NOTI_BUTTON_CLICK, eventData, 0) }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Only "page-selected" triggers a refresh; other types are just logged.
        if (data?.getType()=="page-selected") {
            setActionBarOn()
            init()
            updateUI()
        }
    }

    companion object {

        val TAG = "HeartRateMonitorFragment"
        /**
         * Companion state, so one value is shared by every instance: newInstance(3) sets it to 3,
         * and each later onCreate overwrites it.
         */
        var mNum = 0

        fun newInstance(num: Int): HeartRateMonitorFragment  {
            val f = HeartRateMonitorFragment()

            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // With arguments this is the stored "num" (0 if absent); with no arguments at all it
        // becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment(savedInstanceState)

        setupLayout()

        // Registered after setupLayout so a "heart_info" event can write to pickers that already
        // have adapters.
        EventBus.getDefault().register(this)

        if (PreferencesUtils.reconnectable(activity)) {
            onServiceEventMainThread(MessageEvent("connect_state", KCTBluetoothManager.getInstance().connectState))
        }

        //Get Heart Information
        if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {
            // BLE devices get the bracelet-settings read, MTK devices the MTK config request; any
            // other type yields null, which is still passed to sendCommand_a2d.
            val command: ByteArray? = if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
                BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
            } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
                BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
            } else {
                null
            }
            KCTBluetoothManager.getInstance().sendCommand_a2d(command)
        } else {
            // When not connected no read is sent, so the pickers keep the setupLayout values.
            Toast.makeText(activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT).show()
        }

        binding!!.swHeartRemainder.setOnCheckedChangeListener { compoundButton, isEnabled ->
            pickerEnable(isEnabled)
        }

        // Pickers start disabled; they follow the switch from here on, including when the handler
        // below sets isChecked.
        pickerEnable(false)

        //Save
        binding!!.btnSave.setOnClickListener{
            // Connection is checked again at click time, since it may have dropped after the view
            // was created.
            if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {

                // Time picker items are "hour:minute" strings, e.g. "06:30" gives startHour 6 and
                // startMin 30; a non-numeric part makes toInt throw NumberFormatException.
                heartReminder.startHour = binding!!.startTimePicker!!.getCurrentItem().split(":")[0].toInt()
                heartReminder.startMin = binding!!.startTimePicker!!.getCurrentItem().split(":")[1].toInt()

                heartReminder.endHour = binding!!.endTimePicker!!.getCurrentItem().split(":")[0].toInt()
                heartReminder.endMin = binding!!.endTimePicker!!.getCurrentItem().split(":")[1].toInt()

                // The interval picker's item is a bare number string, converted straight to Int.
                heartReminder.interval = binding!!.minutePicker!!.getCurrentItem().toInt()
                heartReminder.enable = binding!!.swHeartRemainder.isChecked

                // Keys match the ones the "heart_info" handler reads, so settings saved here and
                // read back use the same names.
                val map: MutableMap<*, *> = HashMap<Any, Any>()
                (map as MutableMap<String, Any>)["enable"] = heartReminder.enable
                map["startHour"] = heartReminder.startHour
                map["startMin"] = heartReminder.startMin
                map["endHour"] = heartReminder.endHour
                map["endMin"] = heartReminder.endMin
                map["interval"] = heartReminder.interval
                Log.v(TAG, "Heart Information $map")
                val data = BLEBluetoothManager.BLE_COMMAND_a2d_setAutoHeartData_pack(map)
                if (data != null) {
                    KCTBluetoothManager.getInstance().sendCommand_a2d(data)
                }

                // Posted after a connected save whether or not a command was produced.
                sendMenuClick("cancel")
            } else {
                // The message path casts the host to MainActivity, so the host must be one.
                if (activity != null) {
                    (activity as MainActivity).displayMessage("", "Device Not Connected")
                    Log.v(TAG, "Device Not connected")
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, and every other use of it relies on this running first.
        binding = FragmentXmoveHeartRateMonitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering here matches registration in onViewCreated, so no event reaches this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        // A null event or null message is ignored.
        if (messageEvent?.message == null) {
            return
        }
        when (messageEvent.message) {
            "receive_data" -> {
                LogHelper.logVerboseObject("RECEIVE_DATA : ", messageEvent.`object`, Log, TAG)
            }
            "heart_info" -> {
                Log.v(TAG, "HEART_INFO : " + messageEvent.`object`)
                // Each value is cast directly, so a missing key or a value of another type throws
                // ClassCastException or NullPointerException.
                val map: HashMap<String, Any> = messageEvent.`object` as HashMap<String, Any>
                // Device values are adopted only if some time field is positive; 0:00 to 0:00
                // keeps the previous heartReminder, interval and enable included.
                if (map["startHour"] as Int > 0 || map["startMin"] as Int > 0 || map["endHour"] as Int > 0 || map["endMin"] as Int > 0) {
                    heartReminder.startHour = map["startHour"] as Int
                    heartReminder.startMin = map["startMin"] as Int
                    heartReminder.endHour = map["endHour"] as Int
                    heartReminder.endMin = map["endMin"] as Int
                    heartReminder.interval = map["interval"] as Int
                    heartReminder.enable = map["enable"] as Boolean
                }

                // Picker slots are half hours: two per hour, plus one when minutes are set
                var startSlot = heartReminder.startHour * 2
                // Any nonzero minute adds exactly one slot: 6:15 and 6:45 both give 6*2+1 = 13,
                // while 6:00 gives 12.
                if (heartReminder.startMin > 0) {
                    startSlot += 1
                }
                var endSlot = heartReminder.endHour * 2
                if (heartReminder.endMin > 0) {
                    endSlot += 1
                }
                binding!!.startTimePicker.setValue(startSlot.toString())
                binding!!.endTimePicker.setValue(endSlot.toString())
                binding!!.minutePicker.setValue(heartReminder.interval.toString())
                // Changing isChecked fires the switch listener, so the pickers become enabled or
                // disabled to match the device setting.
                binding!!.swHeartRemainder.isChecked = heartReminder.enable
            }
        }
    }

    fun updateUI() {
        alarms()
    }
}
