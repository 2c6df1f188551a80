/*
 * Shows a watch's notification settings: a master switch plus a list of apps whose notifications
 * can be turned on for that watch. When the activity is created, the fragment finds the watch from
 * the "uid" parameter and takes the database helper from MainActivity. It then builds the rows
 * from the default dialer, the default SMS app and stored entries that pass the install check.
 * Changes from the switch and from adapter rows are stored through addOrDelete, keyed by the watch
 * id. EventBus registration starts in onActivityCreated and ends in onDestroyView.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Telephony
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveNotificationBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.NotificationAppAdapter
import com.telvanex.xplorao2o.model.NotificationAppData
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationFragment : RasBaseFragment() {
    private val adapterList = ArrayList<NotificationAppData>()
    private lateinit var binding: FragmentXmoveNotificationBinding
    private lateinit var adapter: NotificationAppAdapter
    private lateinit var xpWatch: XPWatch
    val log = AppLog.getInstance()
    val mMain = AppMain.getInstance()
    private lateinit var dbHelper: XmoveDBHelper
    companion object {
        const val TELVANEX_PACKAGE_NAME: String = "com.telvanex.xplorao2o"
        const val OTHER_APPS_PACKAGE_NAME: String = "com.telvanex.other.apps.packages"
        /**
         * Shared by every instance: newInstance sets it, then onCreate overwrites it with the
         * "num" argument, 0 if that key is absent, or 1 if there is no arguments bundle.
         */
        var mNum = 0
        val TAG = NotificationFragment::class.java.simpleName
        fun newInstance(num: Int): NotificationFragment {
            val fragment = NotificationFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            mNum = num
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adds uid and profileId from the fragment's parameter and posts the event as
     * NOTI_BUTTON_CLICK; nothing is posted while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val retParam = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        retParam.setParam("uid", parameter.getString("uid"))
        retParam.setParam("profileId", parameter.getString("profileId"))
        this.activity?.let { (it as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, retParam, 0) }
    }

    /**
     * Only enabled apps are kept as rows: enable 1 inserts the entry and any other value deletes
     * it, so the data must already carry the watch id.
     */
    private fun addOrDelete(data: NotificationAppData){
        if(data.enable==1){
            dbHelper.insertNotificationEnable(data)
        }else{
            dbHelper.deleteNotificationEnable(data)
        }
    }
    /**
     * Returns null when no default SMS app is set, so that row is left out; it reads xpWatch, so
     * it must run after xpWatch is assigned.
     */
    private fun getDefaultMessageApp(): NotificationAppData? {
        val sysPkgSms = Telephony.Sms.getDefaultSmsPackage(context)
        if (sysPkgSms != null) {
            val data = NotificationAppData()
            data.packageName = Telephony.Sms.getDefaultSmsPackage(context)
            data.appName = "SMS"
            data.watchId = xpWatch.id
            return data
        } else {
            return null
        }
    }

    /**
     * Gives the default dialer as a "Phone" row, or null when none is set; it also needs xpWatch
     * to be assigned first.
     */
    private fun getDefaultPhoneApp(): NotificationAppData? {
        val telecomManager =
            activity?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val packageName = telecomManager.defaultDialerPackage
        if (packageName != null) {

            val data = NotificationAppData()
            data.packageName = packageName
            data.appName = "Phone"
            data.watchId = xpWatch.id
            return data
        } else {
            return null
        }
    }

    private fun getOtherApps(): NotificationAppData? {
        val telecomManager =
            activity?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val packageName = telecomManager.defaultDialerPackage
        if (packageName != null) {

            val data = NotificationAppData()
            data.packageName = packageName
            data.appName = "Other Apps"
            data.watchId = xpWatch.id
            return data
        } else {
            return null
        }
    }

    /**
     * Returns the app's enabled flag, so an installed but disabled app counts as not installed; a
     * null name or an unknown package gives false.
     */
    private fun isPackageInstalled(packageName: String?): Boolean {
        if (packageName == null) return false
        return try {
            activity?.packageManager?.getApplicationInfo(packageName, 0)?.enabled ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Sets the action bar title again each time the host reports this page as selected.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        if(data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Always returns 0, and does nothing when the fragment has no activity.
     */
    private fun setActionBarOn(): Int {
        val activity = this.activity as RasBaseFragmentActivity? ?: return 0
        val mData = AppNotifyData()
        mData.setParam("title", getString(R.string.notification))
        activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", mData)
        return 0
    }

    /**
     * Step order matters: xpWatch and dbHelper must be set before the default-app lookups and the
     * list loop, which stamp xpWatch.id on rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarOn()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        EventBus.getDefault().register(this)
        // When reconnecting is allowed, the current connect state goes through the same handler
        // that bus events use.
        if (PreferencesUtils.reconnectable(activity as MainActivity)) {
            val state = KCTBluetoothManager.getInstance().getConnectState()
            val connectMsg = MessageEvent("connect_state", state)
            onServiceEventMainThread(connectMsg)
        }
        xpWatch= (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        dbHelper = (activity as MainActivity).xmoveDBHelper
        val telvanex = NotificationAppData()
        telvanex.packageName = TELVANEX_PACKAGE_NAME
        telvanex.appName = "Telvanex"
        telvanex.watchId = xpWatch.id

        // notificationEnabled is read once and handed to the adapter as its starting enabled state, matching the
        // switch.
        val notificationEnabled = dbHelper.isNotificationEnabled(telvanex)
        // The switch is checked before its listener is attached, so restoring the stored state
        // writes nothing and does not touch the adapter, which does not exist yet.
        binding.swDoNotDistrub.isChecked = dbHelper.isNotificationEnabled(telvanex)
        binding.swDoNotDistrub.setOnCheckedChangeListener { button, isChecked ->
            // Only a change made by the user is stored
            if (button.isPressed) {
                telvanex.enable = if (isChecked) 1 else 0
                addOrDelete(telvanex)
            }
            // Every switch change, including ones made in code, is passed on to the rows.
            adapter.setEnable(isChecked)
        }

        val list = dbHelper.loadInitialNotificationJSON()

        // Clearing first stops rows from being duplicated if onActivityCreated runs again while
        // this instance keeps its list.
        adapterList.clear()

        if (getDefaultPhoneApp() != null) adapterList.add(getDefaultPhoneApp()!!)
        if (getDefaultMessageApp() != null) adapterList.add(getDefaultMessageApp()!!)

        // A stored entry whose package is not installed is skipped unless its name contains
        // OTHER_APPS_PACKAGE_NAME; each entry that is kept is re-stamped with the current watch
        // id.
        for (item in list) {
            if (isPackageInstalled(item.packageName) || item.packageName.orEmpty().contains(
                    OTHER_APPS_PACKAGE_NAME
                )
            ) {
                item.watchId = xpWatch.id
                adapterList.add(item)
            }
        }
        // Each row toggle gets the current watch id before it is saved, so saved settings are tied
        // to this watch.
        adapter = NotificationAppAdapter(requireContext(), adapterList, notificationEnabled, dbHelper){
            it.watchId = xpWatch.id
            addOrDelete(it)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNum = if (arguments != null) arguments?.getInt("num")?:0 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentXmoveNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the register call in onActivityCreated, so events stop reaching a fragment
        // whose view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }
    /**
     * Called on the main thread for bus events, and directly from onActivityCreated; it checks
     * only for the "receive_data" and "blood_oxygen" actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(event: MessageEvent?) {
        if (event?.getMessage() != null) {
            val action = event.getMessage()
            if ("receive_data" == action) {
            } else if ("blood_oxygen" == action) {
            }
        }
    }

}
