/*
 * The fragment reads the watch uid on create, inflates its view and wires each settings row to a
 * menu-click message posted to the hosting activity, which acts on it. The wake-screen switch is
 * loaded from the watch's entry in the user's children list. When the user flips the switch, the
 * new value is written back with a GraphQL mutation on a main-thread coroutine scope, and a failed
 * write flips the switch back. Remove asks for confirmation, runs the remove mutation and, on
 * success, posts a cancel menu click. The find-watch and camera rows act through Bluetooth and the
 * event bus instead.
 */
package com.telvanex.xplorao2o.fragment.home.device.watchsettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentWatchSettingsBinding
import com.telvanex.xplorao2o.fragment.device.ESIMSTORY
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.fragment.home.device.xmove.NotificationFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveFirmwareUpdateFragment
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.RemoveWatchMutation
import com.telvanex.xplorao2o.queries.watch.SetUserSettingMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Settings of one watch (parameter "uid"): each row opens the page for that setting; the
 * wake-screen switch is a user setting kept on the server, and Remove unlinks the watch.
 */
@AndroidEntryPoint
class WatchSettingsFragment : Hilt_WatchSettingsFragment() {
    /**
     * Coroutines run on the main thread, so they can set the switch on the binding directly. The
     * scope is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    val log: AppLog = AppLog.getInstance()
    private val mMain = AppMain.getInstance()
    lateinit var binding: FragmentWatchSettingsBinding
    /**
     * Set in onCreate from the fragment's parameter and used to name the watch in every mutation
     * and message. Reading it before onCreate throws.
     */
    lateinit var uid: String

    @Inject
    lateinit var apolloClient: ApolloClient

    companion object {
        const val TAG = "WatchSettingsFragment"
        const val WAKE_SCREEN_KEY = "wakeScreen"
        /**
         * Shared by all instances. Both newInstance and onCreate overwrite it, so it holds the
         * value from whichever ran last.
         */
        var mNum = 0

        fun newInstance(num: Int): WatchSettingsFragment {
            val f = WatchSettingsFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments, the stored num is used, or 0 when that key is missing. With no arguments
        // at all, it becomes 1.
        mNum = if (arguments != null) {
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
        uid = parameter.getString("uid")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWatchSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        setupLayout()
        updateUI()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        // Cancelling the scope stops any mutation still awaiting its response, so it cannot change
        // the switch or show messages after the fragment is destroyed.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        if (data == null) return
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // Only page-selected is handled; it re-applies the title bar and reloads the switch state.
        // Other types are ignored.
        when (data.type) {
            "page-selected" -> {
                setActionBarOn()
                updateUI()
            }
        }
    }

    private fun setActionBarOn(): Int {
        val parent: RasBaseFragmentActivity = (activity as RasBaseFragmentActivity?) ?: return 0
        val config = AppNotifyData()
        config.setParam("title", getString(R.string.watch_settings))
        parent.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", config)
        return 0
    }

    private fun sendMenuClick(id: String) {
        // The message carries the row id and a _must flag of Y; uid is added so the receiver knows
        // which watch is meant.
        val message = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        message.setParam("uid", uid)
        // The eSIM manager page acts only in the management story.
        if (id == "EsimManagementFragment") message.setParam("esimStory", ESIMSTORY.management.ordinal)
        // The information page shows the watch's own QR code and, for an eSIM watch, its EID.
        if (id == "WatchInformationFragment") {
            // Without a MainActivity host, the information message is dropped rather than sent
            // without its QR code.
            val watch = (activity as MainActivity?)?.getUIObjectWatch(uid) ?: return
            message.setParam("qrCode", watch.qrCode).setParam("name", watch.name)
            // Example: a watch whose groupName is X6E sends isESimWatch true, and a group outside
            // these four sends false.
            message.setParam("isESimWatch", watch.groupName in listOf(XPWatch.X6PROE, XPWatch.X6E, XPWatch.X6SE, XPWatch.WATCH_GROUP_TELVANEX_5E))
        }
        val parent: RasBaseFragmentActivity = (activity as RasBaseFragmentActivity?) ?: return
        parent.postMessage(AppDefine.NOTI_BUTTON_CLICK, message, 0)
    }

    private fun setupLayout() {
        with(binding) {
            cvWifi.setOnClickListener { sendMenuClick("set-wifi") }
            cvSIMCard.setOnClickListener { sendMenuClick("ChangeSIMCardFragment") }
            cvChangeWatchPN.setOnClickListener { sendMenuClick("change-watch-phone-number") }
            cvWatchInformation.setOnClickListener { sendMenuClick("WatchInformationFragment") }
            cvNotificationSettings.setOnClickListener { sendMenuClick("NotificationSettingsFragment") }
            cvEsimManager.setOnClickListener { sendMenuClick("EsimManagementFragment") }
            cvNotification.setOnClickListener { sendMenuClick(NotificationFragment.TAG) }
            cvHealthInformation.setOnClickListener { sendMenuClick(XmoveEnterHealthInfoFragment.TAG) }
            cvUnitInformation.setOnClickListener { sendMenuClick(XmoveEnterUnitSettingFragment.TAG) }
            cvFirmwareUpdate.setOnClickListener { sendMenuClick(XmoveFirmwareUpdateFragment.TAG) }
            // The activity opens the remote-shutter camera on this event.
            cvCamera.setOnClickListener { EventBus.getDefault().post(MessageEvent("open_camera")) }
            cvFindWatch.setOnClickListener { findWatch() }
            cvRemove.setOnClickListener { confirmRemove() }
            swOnOff.setOnCheckedChangeListener { button, isChecked ->
                if (!button.isPressed) {
                    return@setOnCheckedChangeListener
                }
                setUserSetting(isChecked)
            }
        }
    }

    /** Makes the connected band ring and vibrate; 3 is the only connected state. */
    private fun findWatch() {
        val manager = KCTBluetoothManager.getInstance()
        if (manager.connectState == KCTBluetoothManager.STATE_CONNECTED) {
            manager.sendCommand_a2d(BLEBluetoothManager.BLE_COMMAND_a2d_findDevice_pack())
        } else {
            (activity as MainActivity?)?.displayMessage("", getString(R.string.ble_disconnected_message))
        }
    }

    private fun setUserSetting(enable: Boolean) {
        coroutineScope.launch {
            val mainParent = (activity as MainActivity?) ?: return@launch
            try {
                // Sends the uid, the wakeScreen key and the new state. await suspends without
                // blocking the main thread.
                val response = apolloClient.mutate(SetUserSettingMutation(uid, WAKE_SCREEN_KEY, enable)).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(mainParent, response.errors)
                    // GraphQL errors arrive in a normal response, so the switch is reverted here
                    // as well as in the exception path. The switch is not pressed, so the listener
                    // sends nothing.
                    binding.swOnOff.isChecked = !enable
                    return@launch
                }
                mainParent.readMyInformation()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                binding.swOnOff.isChecked = !enable
                mainParent.displayException(e)
            }
        }
    }

    private fun confirmRemove() {
        val mainParent = (activity as MainActivity?) ?: return
        mainParent.displayMessage("", getString(R.string.watch_settings_remove_confirm),
            DialogInterface.OnClickListener { _, _ -> removeWatch() },
            DialogInterface.OnClickListener { _, _ -> log.v(TAG, "remove canceled") })
    }

    private fun removeWatch() {
        coroutineScope.launch {
            val mainParent = (activity as MainActivity?) ?: return@launch
            try {
                // Unlike the switch, nothing is reverted on failure, because no local state
                // changed before the request.
                val response = apolloClient.mutate(RemoveWatchMutation(uid)).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(mainParent, response.errors)
                    return@launch
                }
                mainParent.readMyInformation()
                // Sent only after the server accepted the removal and readMyInformation was
                // called. It goes through the same menu-click path with uid attached.
                sendMenuClick("cancel")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                mainParent.displayException(e)
            }
        }
    }

    fun updateUI() {
        val mainParent = (activity as MainActivity?) ?: return
        val watch = mainParent.getUIObjectWatch(uid)
        log.v(TAG, "updateUI:watch=${watch.name}")
        // A watch missing from the user's children falls back to a default XPChild.
        val child = mainParent.me?.children?.find { it.ward.id == uid } ?: XPChild()
        var enabled = false
        // The last entry whose actionKey is wakeScreen decides the state. A missing array or no
        // match leaves the switch off. Example: [{"actionKey":"wakeScreen","enabled":true}] turns
        // the switch on.
        child.ward.extra.getAsJsonArray("settings")?.forEach { setting ->
            if (setting?.asJsonObject?.get("actionKey")?.asString == WAKE_SCREEN_KEY) {
                enabled = setting.asJsonObject?.get("enabled")?.asBoolean ?: false
            }
        }
        // Setting isChecked in code is not a press, so the listener does not send the mutation
        // again.
        binding.swOnOff.isChecked = enabled
    }
}
