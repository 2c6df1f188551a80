/*
 * Manages the WiFi networks stored for a device and offers nearby networks to add. On view
 * creation it builds the stored-list adapter, fetches the stored networks over GraphQL using the
 * "uid" from the fragment parameters, and starts a WiFi scan; a broadcast receiver turns the scan
 * results into a second list. Tapping an entry in either list opens a password dialog that sends
 * an add mutation. A successful add or remove triggers a refetch, which replaces establishedList
 * on the UI thread and refreshes the adapter and the empty view. The scan receiver is registered
 * in onViewCreated and unregistered in onDestroy.
 */
package com.telvanex.xplorao2o.fragment.home.device.wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSetWifiBinding
import com.telvanex.xplorao2o.databinding.LayoutSetWifiPasswordBinding
import com.telvanex.xplorao2o.fragment.home.device.adapter.SetWifiListAdapter
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.sample.SetWIFI
import com.telvanex.xplorao2o.queries.watch.wifi.AddWiFiMutation
import com.telvanex.xplorao2o.queries.watch.wifi.GetWifisQuery
import com.telvanex.xplorao2o.queries.watch.wifi.RemoveWiFiMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class SetWifiFragment : RasBaseFragment() {

    lateinit var binding: FragmentSetWifiBinding

    val TAG = "SetWifiFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Filled from the "num" argument in onCreate; within this class it is only assigned, never
     * read.
     */
    var mNum = 0
    private lateinit var mAdapter: SetWifiListAdapter
    // Initialize WiFi Manager
    private lateinit var wifiManager: WifiManager

    // WiFis already set up for the device
    var establishedList = ArrayList<SetWIFI>()
    /**
     * Rebuilt from scratch on every scan-results broadcast, so it holds only the latest scan.
     */
    private var availableList = ArrayList<SetWIFI>()

    companion object {
        // The value is read back in onCreate, so newInstance(3) gives mNum = 3.
        fun newInstance(num: Int): SetWifiFragment {
            val f = SetWifiFragment()
            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.setArguments(args)
            return f
        }
    }

    /**
     * Posted to the UI thread because Apollo callbacks may arrive on another thread; when the
     * fragment has no activity, the call does nothing.
     */
    fun prepareRequest() {
        activity?.runOnUiThread { binding.progressWheel.visibility = View.VISIBLE }
    }

    fun finishRequest() {
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    /**
     * Must run on the UI thread, since it touches the adapter and views. mAdapter is bound to
     * establishedList itself, so notifying is enough to show the current contents.
     */
    fun updateUI() {
        // Reload data
        mAdapter.notifyDataSetChanged()

        // Check empty wifi
        showEmptyWIFI(establishedList.size == 0)
    }

    /**
     * Only a "page-selected" event re-applies the title and refreshes the list; a null event or
     * any other type is ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        if (data?.getType() == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present, a missing "num" key yields 0; a fragment created without any
        // arguments gets 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetWifiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        // Pairs with the registration in getAvailableWiFis.
        activity?.unregisterReceiver(broadCastReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupLayout must run before the fetch, because updateUI uses the lateinit mAdapter that
        // setupLayout assigns.
        setupLayout()
        startFragment()

        // Fetch the WiFis paired
        fetchExistingWifis()

        // Get available Wifis
        wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // wifiManager has to be assigned first, because both this call and the receiver read it.
        // The cast above throws if the fragment has no activity.
        getAvailableWiFis()
    }

    private fun fetchExistingWifis() {
        prepareRequest()

        // The `!!` throws if the parameters hold no "uid".
        GraphQLHandler.getInstance(activity as MainActivity).getWifis(GetWifisQuery(parameter.getString("uid")!!),
            object:ApolloCall.Callback<GetWifisQuery.Data>() {
                override fun onResponse(response: Response<GetWifisQuery.Data>) {
                    // The wheel is hidden before any parsing, so it also goes away when the
                    // response carries errors or parsing throws.
                    finishRequest()
                    LogHelper.logVerboseBoolean("getWiFis:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                    try {

                        if (!response.hasErrors()) {
                            // Read answer into a new list; the adapter's list is only replaced on
                            // the UI thread, where it is notified.
                            val fetched = ArrayList<SetWIFI>()
                            response.data?.getWiFis?.forEach {
                                // Each !! throws if name, ssid or id is null; the catch below logs
                                // it, the shown list stays as it was and updateUI is not reached.
                                fetched.add(
                                    SetWIFI(it?.fragments?.wiFiFragment?.name!!,
                                            it.fragments.wiFiFragment.ssid!!,
                                    it.fragments.wiFiFragment.id!!))
                            }
                            // Cleared first so a refetch after add or delete replaces the list
                            // instead of appending to it; then update the UI.
                            activity?.runOnUiThread {
                                establishedList.clear()
                                establishedList.addAll(fetched)
                                updateUI()
                            }
                        } else {
                            response.errors?.forEach {
                                // Each GraphQL error is only logged, with its custom "code"
                                // attribute, and the shown list stays unchanged.
                                val code = it.customAttributes["code"]
                                val msg = it.message
                                log.v(TAG, "getWiFis:onResponse:error:code=$code")
                                log.v(TAG, "getWiFis:onResponse:error=$msg")
                            }
                        }
                    } catch (e: Exception) {
                        log.e(TAG,"getWiFis:fail:"+ e.message)
                        e.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    log.e(TAG,"getWiFis:fail:"+ e.message)
                    e.printStackTrace()
                    finishRequest()
                }
            })

    }

    /**
     * On success it refetches the whole list rather than inserting locally, so the shown list
     * matches the server. On GraphQL errors it only logs, and the dialog has already closed.
     */
    fun addWifi(uid: String, ssid: String, name: String, password: String) {
        // Show the progress wheel
        prepareRequest()

        (activity as? MainActivity)?.let {
            prepareRequest()
            GraphQLHandler.getInstance(it).addWifi(
                AddWiFiMutation(uid, name, Input.optional(name), Input.optional(password)),
                object: ApolloCall.Callback<AddWiFiMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    log.e(TAG,"addWifi:fail:"+e.message)
                    e.printStackTrace()
                    finishRequest()
                }

                override fun onResponse(response: Response<AddWiFiMutation.Data>) {
                    // A successful response leads to fetchExistingWifis, which shows the wheel
                    // again until the refetch finishes.
                    finishRequest()
                    LogHelper.logVerboseBoolean("addWifi:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                    try {

                        if (response.hasErrors()) {
                            response.errors?.forEach {
                                val code = it.customAttributes["code"]
                                val msg = it.message
                                log.v(TAG, "addWifi:onResponse:error:code=$code")
                                log.v(TAG, "addWifi:onResponse:error=$msg")
                            }
                        } else {
                            // Fetch the updated list of wifis
                            fetchExistingWifis()
                        }
                    } catch (e: Exception) {
                        log.e(TAG,"addWifi:fail:"+e.message)
                        e.printStackTrace()
                        finishRequest()
                    }
                }
            })
        }
    }

    /**
     * Follows the same flow as addWifi: the wheel is shown, errors are logged, and success
     * triggers a refetch of the stored list.
     */
    fun deleteWifi(wifiId: String) {
        // Show the progress wheel
        prepareRequest()

        (activity as? MainActivity)?.let {
            prepareRequest()
            GraphQLHandler.getInstance(it).removeWifi(RemoveWiFiMutation(wifiId), object: ApolloCall.Callback<RemoveWiFiMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    log.e(TAG,"addWifi:fail:"+e.message)
                    e.printStackTrace()
                    finishRequest()
                }

                override fun onResponse(response: Response<RemoveWiFiMutation.Data>) {
                    finishRequest()
                    LogHelper.logVerboseBoolean("addWifi:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                    try {

                        if (response.hasErrors()) {
                            response.errors?.forEach {
                                val code = it.customAttributes["code"]
                                val msg = it.message
                                log.v(TAG, "addWifi:onResponse:error:code=$code")
                                log.v(TAG, "addWifi:onResponse:error=$msg")
                            }
                        } else {
                            // Fetch the updated list of wifis
                            fetchExistingWifis()
                        }
                    } catch (e: Exception) {
                        log.e(TAG,"addWifi:fail:"+e.message)
                        e.printStackTrace()
                        finishRequest()
                    }
                }
            })
        }
    }

    /**
     * Both lists use this factory, so tapping any entry, stored or scanned, opens the password
     * dialog for it.
     */
    private fun createWifiListAdapter(context: Context, items: ArrayList<SetWIFI>): SetWifiListAdapter {
        return SetWifiListAdapter(context, items) { showWifiPasswordDialog(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // Each SCAN_RESULTS_AVAILABLE_ACTION broadcast reads the manager's current results, so
            // repeated scans keep refreshing the list.
            val scanResult = wifiManager.scanResults

            availableList.clear()
            for (i in scanResult) {
                // Entries with an empty SSID are dropped. Each kept entry is built from SSID and
                // BSSID and marked state "local", e.g. three results with one blank SSID give two
                // rows.
                if (i.SSID.isNotEmpty()) {
                    availableList.add(SetWIFI(i.SSID.toString(), i.BSSID.toString()).apply { this.state = "local" })
                }
            }
            contxt?.let {
                // A new adapter is set on every broadcast, with the receiver's context, instead of
                // notifying an existing one.
                binding.availableRecyclerView.adapter = createWifiListAdapter(it, availableList)
            }

        }
    }

    private fun getAvailableWiFis() {
        // isWifiEnabled comes from Java, so the comparison is written against true; WiFi is
        // switched on only when it is not already on.
        if (wifiManager.isWifiEnabled != true) {
            wifiManager.isWifiEnabled = true
        }

        // Registered before startScan, so the results broadcast of this scan is not missed.
        activity?.registerReceiver(broadCastReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        wifiManager.startScan()
    }

    /**
     * Posts a button-click message to the host activity with the menu id, the device uid and
     * "_must" = "Y", with zero delay. The cast throws if the host is not a
     * RasBaseFragmentActivity.
     */
    private fun sendMenuClick(id: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Sets the side menu to the titled action-bar type with the set-WiFi title. It does nothing
     * when the host is not a RasBaseFragmentActivity, and it always returns 0, which callers
     * ignore.
     */
    private fun setActionBarOn(): Int {
        (activity as? RasBaseFragmentActivity)?.also { activity ->
            AppNotifyData().also { event ->
                event.setParam("title", getString(R.string.actionbar_title_label_set_wifi))
                activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", event)
            }
        }

        return 0
    }

    private fun setupLayout() {
        val context = (activity as MainActivity).applicationContext

        // The adapter keeps a reference to establishedList, which is why the fetch clears and
        // refills that list in place instead of replacing it.
        mAdapter = createWifiListAdapter(context, establishedList)
        binding.wifiRecyclerView.also {
            it.layoutManager = LinearLayoutManager(this@SetWifiFragment.context, RecyclerView.VERTICAL, false)
            // Only the layout manager is set here; the available list gets its adapter from the
            // scan receiver.
            binding.availableRecyclerView.layoutManager = LinearLayoutManager(this@SetWifiFragment.context, RecyclerView.VERTICAL, false)
            it.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }

        binding.btnAddWifi.setOnClickListener { sendMenuClick("add-wifi") }
    }

    /**
     * Shows exactly one of the two views: the empty placeholder when show is true, and the
     * contents card otherwise.
     */
    private fun showEmptyWIFI(show: Boolean) {
        binding.icvEmptyWifi.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.cvContents.visibility = if (!show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showWifiPasswordDialog(wifi: SetWIFI) {
        // Returns without showing anything if the host is not a MainActivity, since the dialog
        // comes from MainActivity.setDialog.
        val activity = (activity as? MainActivity) ?: return

        val dialogBinding = LayoutSetWifiPasswordBinding.inflate(layoutInflater)
        val dialog = activity.setDialog(dialogBinding.root)

        dialog.setCancelable(true)
        dialogBinding.apply {
            tvOk.setOnClickListener {
                // The password is taken as typed, and may be empty. The dialog closes right after
                // the request is sent, whether or not the add later succeeds.
                this@SetWifiFragment.addWifi(parameter.getString("uid")!!,
                    wifi.ssid, wifi.name, etPassword.text.toString())
                dialog.cancel()
            }

            btnCancel.setOnClickListener {
                dialog.cancel()
            }
        }
        dialog.show()
    }

    /**
     * Its only step is to apply the action bar title.
     */
    private fun startFragment() {
        setActionBarOn()
    }

}
