/*
 * Shows and edits a wristband's water-drinking reminder: a start and end time, an interval, an
 * on/off switch, a daily-repeat switch and seven weekday boxes. After the view is inflated,
 * onActivityCreated builds the layout, registers with EventBus and, if the band is connected,
 * sends a read command picked by device type. A "water_info" event copies the band's values into
 * waterReminder and then into the pickers and boxes. Saving reads the widgets back into a map,
 * sends it to the band and posts a "cancel" menu click to the host activity. The two switch
 * listeners decide which pickers and day boxes can be edited.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat

import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveWaterRemainderBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPMinutesIntervalPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPTimeIntervalPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWaterReminder
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaterReminderFragment : RasBaseFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentXmoveWaterRemainderBinding
    private var mAPI: ApiHandler? = null
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Holds the default reminder until the band reports values or the user saves.
     */
    private var waterReminder = XmoveWaterReminder()
    /**
     * Rebuilt by init in Monday-to-Sunday order, which is also the order of characters in the
     * repeat string.
     */
    var days = ArrayList<AppCompatCheckBox>()

    override fun notifyEvent(notifyData: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", notifyData, Log, TAG)
        // Kotlin's equals on a null String? is false against a literal, so a null notifyData is
        // ignored.
        if (notifyData?.getType().equals("page-selected")) {
            setActionBarOn()
            // Snapshot the boxes because init unchecks and enables them all; restoring afterwards
            // keeps the user's day choices when the page is shown again.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)

        // startFragment calls init, which fills days and attaches the repeat listener before
        // setupLayout and later events use them.
        startFragment(savedInstanceState)
        setupLayout()
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this)

        if (PreferencesUtils.reconnectable(activity)) {
            this.onServiceEventMainThread(MessageEvent("connect_state", KCTBluetoothManager.getInstance().connectState))
        }

        val connectState = KCTBluetoothManager.getInstance().connectState
        if (connectState == KCTBluetoothManager.STATE_CONNECTED) {
            // The read command depends on the device type; for any other type, data is null.
            val data: ByteArray? = if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE)
                BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
            else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK)
                BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
            else
                null
            KCTBluetoothManager.getInstance().sendCommand_a2d(data)
        } else {
            Toast.makeText(activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT)
                .show()
        }

        binding.btnSave.setOnClickListener { view ->
            onSaveClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // With arguments, "num" is used (0 if absent); with no arguments, mNum becomes 1.
        mNum = if ((arguments != null)) (arguments?.getInt("num") ?: 0) else 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(event: MessageEvent?) {
        if (event?.message != null) {
            val msg = event.message

            if (msg == "receive_data") {
                LogHelper.logVerboseObject("RECEIVE_DATA : ", event.`object`, Log, TAG)
            } else if (msg == "water_info") {
                Log.v(TAG,"WATER_INFO : " + event.`object`)
                // Each key read below must be present with the cast type, or the cast throws.
                val tmp: HashMap<String, Any> = event.`object` as HashMap<String, Any>

                // allZero holds only when all four time fields are zero or less. For 0:00 to 0:00,
                // the old waterReminder is kept; for 8:00 to 22:00, the values are copied.
                var allZero: Boolean = (tmp["startHour"] as Int) <= 0
                allZero =
                    allZero and ((tmp["startMin"] as Int) <= 0)
                allZero = allZero and ((tmp["endHour"] as Int) <= 0)
                allZero = allZero and ((tmp["endMin"] as Int) <= 0)

                if (!allZero) {
                    waterReminder.startHour = tmp["startHour"] as Int
                    waterReminder.startMin = tmp["startMin"] as Int

                    waterReminder.endHour = tmp["endHour"] as Int
                    waterReminder.endMin = tmp["endMin"] as Int

                    waterReminder.interval = tmp["interval"] as Int
                    waterReminder.repeat = tmp["repeat"] as String
                    waterReminder.enable = tmp["enable"] as Boolean
                }

                // Time picker rows are half-hour slots
                var tmpStart = waterReminder.startHour * 2
                // Any nonzero minute rounds up to the next half-hour row: 10:30 and 10:15 both
                // give 20 + 1 = 21.
                if (waterReminder.startMin > 0) tmpStart++

                var tmpEnd = waterReminder.endHour * 2
                if (waterReminder.endMin > 0) tmpEnd++

                binding.startTimePicker.setValue(tmpStart.toString())
                binding.endTimePicker.setValue(tmpEnd.toString())

                // Only 30, 60, 90 and 120 have their own rows; any other interval shows row 0.
                var intervalIndex = 0
                if (waterReminder.interval == 30) intervalIndex = 0
                else if (waterReminder.interval == 60) intervalIndex = 1
                else if (waterReminder.interval == 90) intervalIndex = 2
                else if (waterReminder.interval == 120) intervalIndex = 3

                binding.minutePicker.setValue(intervalIndex.toString())

                // This fires onReminderSwitchChanged when the value changes, which also sets
                // swRepeat; the next line then overrides swRepeat with the stored flag.
                binding.swWaterRemainder.isChecked = waterReminder.enable
                // The last character of repeat is the daily-repeat flag
                binding.swRepeat.isChecked = waterReminder.repeat.endsWith("1")

                // Copies every character except the last into days. For example, "10100001" checks
                // Monday and Wednesday. A repeat string longer than eight characters would index
                // past the seven boxes.
                var index = 0
                for (i in waterReminder.repeat) {
                    if (index < waterReminder.repeat.length - 1)
                        days[index++].isChecked = i == '1'
                }
            }
        }
    }

    /**
     * Posts a "menu-click" notification to the host activity, with uid and profileId copied from
     * this fragment's parameter bundle.
     */
    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        notifyData.setParam("uid", parameter.getString("uid"))
        notifyData.setParam("profileId", parameter.getString("profileId"))
        (activity as RasBaseFragmentActivity?)?.postMessage(0x26B0, notifyData, 0)
    }

    private fun alarms() {
        if (activity == null) {
            return
        }
    }

    /**
     * Resets all seven boxes to unchecked and enabled; callers restore any state they need
     * afterwards.
     */
    private fun init() {
        days = arrayListOf<AppCompatCheckBox>(
            binding.cbMon, binding.cbTue, binding.cbWed, binding.cbThur,
            binding.cbFri, binding.cbSat, binding.cbSun
        )

        for (i in days) {
            i.isChecked = false
            i.isEnabled = true
        }

        // Attached here rather than in setupLayout, so init re-attaches it whenever it runs.
        binding.swRepeat.setOnCheckedChangeListener { button, isChecked ->
            onRepeatSwitchChanged(button, isChecked)
        }
    }

    /**
     * Sets the action-bar title to the reminder name; it returns 0 whether or not an activity is
     * attached.
     */
    private fun setActionBarOn(): Int {
        val act: RasBaseFragmentActivity? = activity as RasBaseFragmentActivity?
        if (act == null) {
            return 0
        }

        val data = AppNotifyData()
        data.setParam("title", getString(R.string.water_remainder_single))
        act.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)

        return 0
    }

    private fun setupLayout() {
        // The !! throws if the font resource cannot be loaded.
        val typeFace = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!
        binding.startTimePicker.setTypeface(typeFace)
        binding.endTimePicker.setTypeface(typeFace)
        binding.minutePicker.setTypeface(typeFace)

        binding.startTimePicker.setAdapter(WPTimeIntervalPickerAdapter())
        binding.endTimePicker.setAdapter(WPTimeIntervalPickerAdapter())
        binding.minutePicker.setAdapter(WPMinutesIntervalPickerAdapter())

        // Under the half-hour row mapping, rows 20 and 34 show 10:00 to 17:00 until the band
        // reports its own times.
        binding.startTimePicker.setValue("20")
        binding.endTimePicker.setValue("34")

        binding.swWaterRemainder.setOnCheckedChangeListener { button, isChecked ->
            onReminderSwitchChanged(button, isChecked)
        }

        // Pickers stay locked until the reminder switch is turned on.
        pickerEnable(false)

        binding.startTimePicker.setOnScrollListener(binding.scrollView)
        binding.endTimePicker.setOnScrollListener(binding.scrollView)
        binding.minutePicker.setOnScrollListener(binding.scrollView)
    }

    private fun pickerEnable(enable: Boolean) {
        binding.startTimePicker.isEnabled = enable
        binding.endTimePicker.isEnabled = enable
        binding.minutePicker.isEnabled = enable
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        activity
        mAPI = ApiHandler()
        init()
        updateUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root view.
        binding = FragmentXmoveWaterRemainderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    fun updateUI() {
        alarms()
    }

    companion object {
        val TAG = "WaterReminderFragment"
        /**
         * Shared by all instances; newInstance and onCreate both overwrite it.
         */
        var mNum: Int = 0

        /**
         * Creates a new instance, providing "num" as an argument.
         */
        fun newInstance(num: Int): WaterReminderFragment {
            val f = WaterReminderFragment()
            val args = Bundle()
            args.putInt("num", num)
            // Set at once, then set again from the arguments when the fragment's onCreate runs.
            mNum = num

            f.arguments = args
            return f
        }

        @JvmStatic
        private fun WaterReminderFragment.onReminderSwitchChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            pickerEnable(isChecked)
            binding.swRepeat.isChecked = isChecked

            if (!isChecked) {
                for (i in days) {
                    i.isEnabled = false
                    i.isChecked = false
                }
            }
        }

        @JvmStatic
        private fun WaterReminderFragment.onSaveClick(v: View) {
            if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {
                // Time picker items are read as "hour:minute". For example, "08:30" gives
                // startHour 8 and startMin 30; an item without a colon makes get(1) throw.
                waterReminder.startHour = binding.startTimePicker.getCurrentItem().split(":").get(0).toInt()
                waterReminder.startMin = binding.startTimePicker.getCurrentItem().split(":").get(1).toInt()

                waterReminder.endHour = binding.endTimePicker.getCurrentItem().split(":").get(0).toInt()
                waterReminder.endMin = binding.endTimePicker.getCurrentItem().split(":").get(1).toInt()

                // The minute picker's current item must be plain digits such as "60", or toInt
                // throws.
                waterReminder.interval = binding.minutePicker.getCurrentItem().toInt()

                waterReminder.enable = binding.swWaterRemainder.isChecked

                // The repeat string is seven day bits, Monday first, followed by the daily flag.
                // Monday and Friday with repeat on gives "10001001", the same layout the
                // water_info branch reads back.
                val dailyRepeat = if (binding.swRepeat.isChecked) 1 else 0
                waterReminder.repeat = (if (binding.cbMon.isChecked) 1 else 0).toString() + (if (binding.cbTue.isChecked) 1 else 0).toString() + (if (binding.cbWed.isChecked) 1 else 0).toString() + (if (binding.cbThur.isChecked) 1 else 0).toString() + (if (binding.cbFri.isChecked) 1 else 0).toString() + (if (binding.cbSat.isChecked) 1 else 0).toString() + (if (binding.cbSun.isChecked) 1 else 0).toString() + dailyRepeat.toString()

                // The keys match those read in the water_info branch, so a saved reminder reads
                // back the same way.
                val hashMap = HashMap<String, Any>().apply {
                    put("enable", waterReminder.enable)

                    put("startHour", waterReminder.startHour)
                    put("startMin", waterReminder.startMin)

                    put("endHour", waterReminder.endHour)
                    put("endMin", waterReminder.endMin)

                    put("repeat", waterReminder.repeat)

                    put("interval", waterReminder.interval)
                }
                Log.v(TAG, "Water Information "+hashMap);
                val data = BLEBluetoothManager.BLE_COMMAND_a2d_setDrink_pack(hashMap)
                // Nothing is sent if the packing call returns null.
                if (null != data) KCTBluetoothManager.getInstance().sendCommand_a2d(data)
                // Posts "cancel" after sending, without waiting for any reply from the band.
                sendMenuClick("cancel")
            } else {
                // With no attached activity, nothing is shown or logged.
                if (activity != null) {
                    (activity as MainActivity).displayMessage("", "Device Not Connected")
                    Log.v(TAG, "Device Not connected")
                }
            }
        }

        @JvmStatic
        private fun WaterReminderFragment.onRepeatSwitchChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            for (i in days) {
                i.isEnabled = isChecked
                if (!isChecked) {
                    i.isChecked = false
                }
            }
        }
    }
}
