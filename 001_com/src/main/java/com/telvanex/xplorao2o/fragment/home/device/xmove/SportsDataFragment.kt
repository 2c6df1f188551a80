/*
 * Shows per-sport distance totals from a connected watch. When its view is ready, it loads the
 * unit preference, registers with EventBus and sends the device a sync command chosen by device
 * type. It then fills the distance views as "sports_data" events arrive on the main thread. The
 * unit is read before the labels are set or any event is converted, and registration ends in
 * onDestroyView, so events reach the handler only while the binding exists.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveSportsDataBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.SportsData
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SportsDataFragment(private val xpWatch: XPWatch = XPWatch()) : Hilt_SportsDataFragment() {
    private lateinit var binding: FragmentXmoveSportsDataBinding

    val TAG: String = "SportsDataFragment"

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    var currentDate = Date(System.currentTimeMillis())

    /**
     * Holds the items already shown for the current event, one per sport type; the duplicate check
     * in onServiceEventMainThread searches it.
     */
    private val adapterList: ArrayList<SportsData> = ArrayList()

    @Inject lateinit var prefsManager: PrefsManager

    // 0 = kilometres, anything else = miles
    private var unitType: Int = 0

    /**
     * Posts a "menu-click" record with the id plus uid and profileId from parameter as
     * NOTI_BUTTON_CLICK, only while an activity is attached; that activity must be a
     * RasBaseFragmentActivity or the cast throws.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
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
     * Sets the side menu from the configured "pg_xmove_heart_sleep_rate" string with no extra
     * data; the activity is cast without a null check, so this must run while attached, and it
     * always returns 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_xmove_heart_sleep_rate"),
            null
        )
        return 0
    }

    override fun notifyEvent(data: AppNotifyData?) {
        // Every other notification type, and a null data, is ignored.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveSportsDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * The cast needs the fragment to still be attached to a MainActivity when it is destroyed.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    private fun updateData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the labels and any event, so both use the same unit until the view is
        // recreated.
        unitType = prefsManager.getXmoveUnitType()

        // Registration makes onServiceEventMainThread receive events on the main thread; the
        // fragment unregisters when its view is destroyed.
        EventBus.getDefault().register(this)

        // For a reconnectable device the handler is called directly, with the current connection
        // state under the message "receive_data".
        if (PreferencesUtils.reconnectable(activity as MainActivity)) {
            onServiceEventMainThread(
                MessageEvent(
                    "receive_data",
                    KCTBluetoothManager.getInstance().connectState
                )
            )
        }

        // BLE devices get a sync pack built from 0x04 and the current time formatted as
        // dash-separated year to second; MTK devices get the sport index pack; any other device
        // type passes null.
        KCTBluetoothManager.getInstance().sendCommand_a2d(
            if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
                val date = Date()
                val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(date)
                BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(0x04, format)
            } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
                BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKSportIndex_pack()
            } else null)

        updateUnitTypeLabel()
    }

    /**
     * Only the five walking, running and climbing unit labels are set here; cycling and swimming
     * get no unit text.
     */
    private fun updateUnitTypeLabel() {
        if (unitType == 0) {
            binding.kmWalkingLabel.text = getString(R.string.common_km)
            binding.kmRunningLabel.text = getString(R.string.common_km)
            binding.kmIndoorWalkLabel.text = getString(R.string.common_km)
            binding.kmIndoorRunningLabel.text = getString(R.string.common_km)
            binding.kmClimbingLabel.text = getString(R.string.common_km)
        } else {
            binding.kmWalkingLabel.text = getString(R.string.common_miles)
            binding.kmRunningLabel.text = getString(R.string.common_miles)
            binding.kmIndoorWalkLabel.text = getString(R.string.common_miles)
            binding.kmIndoorRunningLabel.text = getString(R.string.common_miles)
            binding.kmClimbingLabel.text = getString(R.string.common_miles)
        }
    }

    /**
     * 数据返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        // Other messages are ignored; the object is cast unchecked, and a missing or non-Long
        // distance or calorie, or a non-Int type, makes the casts in the loop throw.
        messageEvent?.message?.takeIf { it == "sports_data" }?.let {
            // Cleared per event, so the first-per-type rule holds within one event only, and views
            // for types absent from this event keep their earlier text.
            adapterList.clear()
            (messageEvent.getObject() as ArrayList<HashMap<String, Any?>>).let { data ->
                data.forEach {
                    val item = SportsData()
                    item.sportDistance = it["sportDistance"] as Long
                    item.type = it["type"] as Int
                    item.sportCalorie = it["sportCalorie"] as Long

                    // only the first entry of each sport type is shown
                    if (adapterList.none { it.type == item.type }) {

                        // Sport distance is divided by 1000 and floored to two decimals, so 12345
                        // becomes 12.34; it is converted to miles when unitType is nonzero.
                        val km = item.sportDistance!!.toDouble()/1000.0
                        // In miles, 12345 gives 12.345 / 1.609344 ≈ 7.67 after the floor.
                        val bd = BigDecimal.valueOf(if (unitType == 0) km else km / 1.609344).setScale(2, RoundingMode.FLOOR)

                        // A type with no branch here updates no view, but it is still added to
                        // adapterList, so later entries of that type are skipped.
                        when(item.type) {
                            1 -> {
                                binding.kmWalking.text = bd.toString()
                            }
                            2 -> {
                                binding.kmRunning.text = bd.toString()
                            }
                            21 -> {
                                binding.kmIndoorWalk.text = bd.toString()
                            }
                            3 -> {
                                binding.kmIndoorRunning.text = bd.toString()
                            }
                            4 -> {
                                binding.kmClimbing.text = bd.toString()
                            }
                            11 -> {
                                // Cycling shows sportDistance divided by 1000
                                // and floored to one decimal, so 4567 becomes 4.5.
                                val bdRide = BigDecimal.valueOf(item.sportDistance!!.toDouble()/1000.0).setScale(1, RoundingMode.FLOOR)
                                binding.kmCycling.text = bdRide.toString()
                            }
                            18 -> {
                                // Swimming also reads sportDistance with the same one-decimal floor
                                // as cycling.
                                val bdSwim = BigDecimal.valueOf(item.sportDistance!!.toDouble()/1000.0).setScale(1, RoundingMode.FLOOR)
                                binding.kmSwim.text = bdSwim.toString()
                            }
                        }

                        // Added after the view update, so the none check skips later entries of
                        // the same type.
                        adapterList.add(item)
                    }

                }
            }
        }
    }
}
