/*
 * Shows and edits the unit system for Xmove, keeping it as an int where 0 means metric and 1
 * imperial. On view creation, and again on each "page-selected" event, the action bar title is
 * set, the row's click listener is attached and the labels are refreshed from unitType; only view
 * creation reloads unitType from prefsManager. Confirming the bottom dialog updates unitType, the
 * labels and the stored preference, then sends the value to the server through a GraphQL mutation
 * and to the watch as a Bluetooth command. Server errors and failures are shown as messages on the
 * UI thread.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.DialogUnitPickerBinding
import com.telvanex.xplorao2o.databinding.FragmentXmoveEnterUnitSettingBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.UnitPickerAdapter
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.watch.UserUnitSettingsMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class XmoveEnterUnitSettingFragment : Hilt_XmoveEnterUnitSettingFragment() {
    /**
     * Assigned in onCreateView; any use before that, such as a "page-selected" event arriving
     * earlier, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentXmoveEnterUnitSettingBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * updateUI treats any nonzero value as imperial, while the dialog only ever writes 0 or 1.
     */
    private var unitType: Int = 0

    companion object {
        val TAG = "XmoveEnterUnitSettingFragment"
        /**
         * Lives in the companion, so every instance shares one value and the last write from
         * newInstance or onCreate wins.
         */
        var mNum = 0
        fun newInstance(num: Int): XmoveEnterUnitSettingFragment {
            val fragment = XmoveEnterUnitSettingFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var prefsManager: PrefsManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when there are no arguments; a bundle without "num" gives 0 from
        // getInt.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveEnterUnitSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment()
        setupLayout()
    }

    /**
     * Tags the "menu-click" notification with uid and profileId taken from getParameter(), and
     * posts it only while the fragment is attached.
     */
    private fun sendMenuClick(strId: String) {
        val notiData = LogHelper.createNotifyDataWithType("menu-click", "id", strId, "_must", "Y")
        notiData.setParam("uid", getParameter().getString("uid"))
        notiData.setParam("profileId", getParameter().getString("profileId"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                notiData,
                0
            )
        }
    }


    /**
     * Only "page-selected" is handled; null data and other types are ignored. It does not reread
     * the preference, so the labels show the in-memory unitType.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
                init()
                updateUI()
            }
        }
    }

    private fun init() {
        binding.lvUnitSetting.setOnClickListener {
            showUnitDialog()
        }
    }

    private fun setupLayout() {}

    private fun startFragment() {
        setActionBarOn()
        unitType = prefsManager.getXmoveUnitType()
        init()
        updateUI()
    }

    private fun setActionBarOn() {
        // Leaves the title unchanged when the fragment is detached.
        val raFragmentActivity = (activity as RasBaseFragmentActivity?) ?: return
        val noti = AppNotifyData()
        noti.setParam("title", getString(R.string.unit_settings))
        raFragmentActivity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", noti)
    }

    /**
     * For example, unitType 0 shows the metric string with km and kg, and unitType 1 shows
     * imperial with miles and lb.
     */
    private fun updateUI() {
        if (unitType == 0) {
            binding.tvUnitType.text = getString(R.string.meteric)
            binding.tvLengthUnitType.text = getString(R.string.common_km)
            binding.tvWeightUnitType.text = getString(R.string.common_kg)
        } else {
            binding.tvUnitType.text = getString(R.string.imperial)
            binding.tvLengthUnitType.text = getString(R.string.common_miles)
            binding.tvWeightUnitType.text = getString(R.string.common_lb)
        }
    }

    private fun showUnitDialog() {
        val mainActivity: MainActivity = activity as MainActivity? ?: return
        val binding = DialogUnitPickerBinding.inflate(layoutInflater)
        val dialog = Dialog(mainActivity, R.style.TelvanexBottomPopupTheme)
        binding.unitPicker.typeface = Typeface.DEFAULT_BOLD
        binding.unitPicker.setAdapter(UnitPickerAdapter())
        // Preselects by display string, so the adapter's values must match these string resources.
        binding.unitPicker.setValue(mainActivity.getString(if (unitType == 0) R.string.meteric else R.string.imperial))
        binding.btnDone.setOnClickListener {
            // 0 = metric, anything else = imperial
            unitType = if (binding.unitPicker.getCurrentItem() == mainActivity.getString(R.string.meteric)) 0 else 1
            updateUI()
            // The labels and the preference change before anything is sent, so the local choice
            // remains even if the server or watch update fails.
            prefsManager.setXmovetUnitType(unitType)
            updateWatch()
            dialog.cancel()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun updateWatch() {
        userUnitSettings()
        // The same value is passed for both pack parameters; when packing returns null no
        // Bluetooth command goes out, though the server mutation has already been sent.
        val cmdData = BLEBluetoothManager.BLE_COMMAND_a2d_setUnit_pack(unitType, unitType) ?: return
        KCTBluetoothManager.getInstance().sendCommand_a2d(cmdData)
    }

    private fun userUnitSettings() {
        // When detached, the server is not updated at all.
        if (activity == null) return
        GraphQLHandler.attachActivity(activity as MainActivity)
            .updateUserUnitSettings(
                UserUnitSettingsMutation(getParameter().getString("uid"), unitType),
                object : ApolloCall.Callback<UserUnitSettingsMutation.Data>() {
                    override fun onResponse(response: Response<UserUnitSettingsMutation.Data>) {
                        // The response can come after the fragment has detached, so a null
                        // activity ends the callback quietly; the message is then posted to the UI
                        // thread.
                        val mainActivity = activity as MainActivity? ?: return
                        mainActivity.runOnUiThread {
                            if (response.hasErrors()) {
                                // Only the first error's message is shown.
                                mainActivity.displayMessage(null, response.errors?.first()?.message)
                            }
                        }
                    }

                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                        // On failure the exception text is shown to the user, again only while an
                        // activity is attached.
                        val mainActivity = activity as MainActivity? ?: return
                        mainActivity.runOnUiThread {
                            mainActivity.displayMessage(null, e.message)
                        }
                    }
                })
    }
}
