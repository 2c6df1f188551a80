/*
 * Shows and edits a wearable's do-not-disturb window with two half-hour time pickers, an enable
 * switch and a save button. On activity creation it sets the action bar, prepares the pickers and
 * registers with EventBus. If the Bluetooth link is connected, it also sends a packet chosen by
 * device type. A "disturb_info" event delivered to onServiceEventMainThread is copied into
 * doNotDisturb and then into the views. The save button reads the views back into doNotDisturb,
 * packs and sends them, then posts a "cancel" menu click.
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
import com.telvanex.xplorao2o.databinding.FragmentXmoveDoNotDistrubBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPTimeIntervalPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveDoNotDisturb
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DoNotDistrubFragment: RasBaseFragment() {
        val Log: AppLog = AppLog.getInstance()
        val mMain: AppMain = AppMain.getInstance()
        private lateinit var binding: FragmentXmoveDoNotDistrubBinding
        /**
         * Written by both the "disturb_info" handler and the save button, so it always holds
         * whichever of the two ran last.
         */
        private var doNotDisturb = XmoveDoNotDisturb()

        private var mAPI: ApiHandler? = null
        var days: ArrayList<AppCompatCheckBox> = ArrayList()

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                // binding is lateinit, so any access before this line throws
                // UninitializedPropertyAccessException.
                binding = FragmentXmoveDoNotDistrubBinding.inflate(inflater, container, false)
                return binding.root
        }

        override fun onActivityCreated(savedInstanceState: Bundle?) {
                LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
                super.onActivityCreated(savedInstanceState)
                startFragment(savedInstanceState)
                // setupLayout runs before registration and before the manual handler call below,
                // so the pickers already have their adapters when values are pushed into them.
                setupLayout()

                // Registration happens here, and the matching unregister is in onDestroyView.
                EventBus.getDefault().register(this)

                if (PreferencesUtils.reconnectable(activity) ) {
                        // Feeds the current connection state through the same handler used for
                        // EventBus messages, under the "connect_state" key.
                        val msg = MessageEvent("connect_state", KCTBluetoothManager.getInstance().connectState)
                        onServiceEventMainThread(msg)
                }
                val connectState = KCTBluetoothManager.getInstance().connectState
                // 3 = connected
                if (connectState == KCTBluetoothManager.STATE_CONNECTED) {
                        var bytes: ByteArray? = null
                        if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE)  {
                                bytes = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
                        } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
                                bytes = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
                        }
                        KCTBluetoothManager.getInstance().sendCommand_a2d(bytes)
                } else {
                        // The pickers keep the defaults set in setupLayout when the device is not
                        // connected.
                        Toast.makeText(activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT).show()
                }

                binding.btnDoNotDistrub.setOnClickListener {
                        // The connection is checked again at click time because the state seen in
                        // onActivityCreated may no longer hold.
                        if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {
                                doNotDisturb.apply {
                                        // currentItem must read as "H:MM"; for example, "22:30"
                                        // gives 22 and 30. Text without ":" or with non-digits
                                        // throws here.
                                        startHour = binding.startTimePicker.currentItem.split(":")[0].toInt()
                                        startMin = binding.startTimePicker.currentItem.split(":")[1].toInt()
                                        endHour = binding.endTimePicker.currentItem.split(":")[0].toInt()
                                        endMin = binding.endTimePicker.currentItem.split(":")[1].toInt()
                                        enable = binding.swDoNotDistrub.isChecked
                                }

                                // These keys match the names that the "disturb_info" handler reads
                                // back from the device map.
                                val map: HashMap<String, Any> = hashMapOf("enable" to doNotDisturb.enable,
                                        "startHour" to doNotDisturb.startHour,
                                        "startMin" to doNotDisturb.startMin,
                                        "endHour" to doNotDisturb.endHour,
                                        "endMin" to doNotDisturb.endMin
                                )
                                Log.v(TAG, "doNotDisturbMap Information $map")

                                // If packing returns null, nothing is sent, but the "cancel" menu
                                // click below is still posted.
                                val bytes: ByteArray? = BLEBluetoothManager.BLE_COMMAND_a2d_setDisturb_pack(map)
                                if (bytes != null) {
                                        KCTBluetoothManager.getInstance().sendCommand_a2d(bytes)
                                }

                                sendMenuClick("cancel")
                        } else {
                                if (activity != null) {
                                        (activity as MainActivity?)!!.displayMessage("", "Device Not Connected")
                                        Log.v(TAG, "Device Not connected")
                                }
                        }
                }
        }

        private fun setActionBarOn(): Int {
                // Only a null activity returns early; a non-null activity of another type throws
                // ClassCastException. The result is always 0.
                val activity = activity as RasBaseFragmentActivity? ?: return 0
                val data = AppNotifyData()
                data.setParam("title", getString(R.string.do_not_distrub_single))
                activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)
                return 0
        }

        private fun init() {}
        private fun alarms() {
                activity
        }

        private fun setupLayout() {
                // The !! throws if the font resource cannot be loaded.
                val font = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!
                binding.apply {
                        startTimePicker.apply {
                                setTypeface(font)
                                setAdapter(WPTimeIntervalPickerAdapter())
                        }
                        endTimePicker.apply {
                                setTypeface(font)
                                setAdapter(WPTimeIntervalPickerAdapter())
                        }

                        // Picker values are half-hour slot indexes as strings, computed as hour *
                        // 2 plus one for a non-zero minute, the same formula used in
                        // onServiceEventMainThread.
                        startTimePicker.setValue("20") // 10:00
                        endTimePicker.setValue("34")  // 17:00

                        // Toggling the switch enables or disables both pickers, so the window can
                        // only be edited while the switch is on.
                        swDoNotDistrub.setOnCheckedChangeListener { _, isChecked ->
                                pickerEnable(isChecked)
                        }

                }

                // The pickers start disabled because the switch starts unchecked.
                pickerEnable(false)
        }

        private fun pickerEnable(enable: Boolean) {
                binding.apply {
                       startTimePicker.isEnabled = enable
                       endTimePicker.isEnabled = enable
                }
        }

        fun updateUI() {
                alarms()
        }

        private fun startFragment(savedInstance: Bundle?) {
                // Runs in the same order as notifyEvent's "page-selected" branch, so a page switch
                // rebuilds the same state.
                setActionBarOn()
                activity
                mAPI = ApiHandler()
                init()
                updateUI()
        }

        override fun notifyEvent(msg: AppNotifyData?) {
                LogHelper.logDebugData("notifyEvent:", msg, Log, TAG)
                // For a null msg, the type is null, and the nullable equals then returns false, so
                // nothing happens.
                if (msg?.type.equals("page-selected")) {
                        setActionBarOn()
                        init()
                        updateUI()
                }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
                super.onCreate(savedInstanceState)
                // mNum lives in the companion object and is shared by every instance. No arguments
                // give 1; arguments without "num" give getInt's default of 0.
                mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
        }

        override fun onDestroyView() {
                // This call pairs with the register in onActivityCreated; without it, a destroyed
                // view would keep receiving events and touching a stale binding.
                EventBus.getDefault().unregister(this)
                super.onDestroyView()
        }

        /**
         * Throws if the fragment is detached or hosted by an activity other than MainActivity.
         */
        override fun onDestroy() {
                (activity as MainActivity).hideKeyboard()
                super.onDestroy()
        }

        /**
         * ThreadMode.MAIN delivers on the UI thread, so the handler writes to the views directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onServiceEventMainThread(msg: MessageEvent?) {
                if (msg?.message != null) {

                        if (msg.message == "receive_data") {
                                LogHelper.logVerboseObject("RECEIVE_DATA : ", msg.`object`, Log, TAG)
                        } else if (msg.message == "disturb_info") {
                                Log.v(TAG, "RSP_INFO : " + msg.`object`)
                                // These casts are unchecked. A missing key or a value that is not
                                // Int (Boolean for "enable") throws instead of being skipped.
                                val doNotDisturbMap = msg.`object` as HashMap<String, Any>
                                val startHour = doNotDisturbMap["startHour"] as Int
                                val startMin = doNotDisturbMap["startMin"] as Int
                                val endHour = doNotDisturbMap["endHour"] as Int
                                val endMin = doNotDisturbMap["endMin"] as Int

                                // An all-zero window is treated as not set. doNotDisturb then
                                // keeps its earlier values, including enable, and those are what
                                // the views show.
                                if (startHour > 0 || startMin > 0 || endHour > 0 || endMin > 0) {
                                        doNotDisturb.startHour = startHour
                                        doNotDisturb.startMin = startMin
                                        doNotDisturb.endHour = endHour
                                        doNotDisturb.endMin = endMin
                                        doNotDisturb.enable = doNotDisturbMap["enable"] as Boolean
                                }
                                // For example, 22:30 gives 44 + 1 = 45. 22:15 also gives 45,
                                // because any non-zero minute adds exactly one slot.
                                var startTime = doNotDisturb.startHour * 2 // 10 * 2 = 20
                                if (doNotDisturb.startMin > 0) startTime++
                                var endTime = doNotDisturb.endHour * 2 // 17 * 2 = 34
                                if (doNotDisturb.endMin > 0) endTime++
                                binding.apply {
                                        startTimePicker.setValue(startTime.toString())
                                        endTimePicker.setValue(endTime.toString())
                                        // Setting isChecked fires the switch listener only if the
                                        // value changes, which is what enables or disables the
                                        // pickers here.
                                        swDoNotDistrub.isChecked = doNotDisturb.enable
                                }
                        }
                }
        }

        private fun sendMenuClick(id: String) {
                // The notification carries id and "_must" = "Y", and the lines below add uid and
                // profileId taken from parameter.
                val msg = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
                msg.setParam("uid", parameter.getString("uid"))
                msg.setParam("profileId", parameter.getString("profileId"))
                val activity = activity
                // Posting is skipped when the fragment has no activity. A non-null activity that
                // is not a RasBaseFragmentActivity throws.
                if (activity != null) {
                        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, msg, 0)
                }
        }

        companion object {
                val TAG: String = "DoNotDistrubFragment"
                var mNum = 0

                /**
                 * Sets the shared mNum at once and also stores num in the arguments, so onCreate
                 * reads it back for the new instance.
                 */
                fun newInstance(num: Int): DoNotDistrubFragment {
                        val doNotDisturbFragment = DoNotDistrubFragment()
                        val args = Bundle()
                        args.putInt("num", num)
                        mNum = num
                        doNotDisturbFragment.arguments = args
                        return doNotDisturbFragment
                }
        }
}
