/*
 * Shows a device's do-not-disturb (silent time) list for the uid passed in the fragment
 * parameters, and lets the user add, edit or switch entries. When the view is created, the
 * RecyclerView and adapter are built first. startFragment then sets the action bar, reads uid,
 * starts a GraphQL silent-times query and shows the list MainActivity already holds. Query results
 * are stored in MainActivity with setUIObjectSilentTimes and read back with
 * getUIObjectSilentTimes, so that per-uid store is the data both requests share. Switching a row
 * sends an enable mutation, patches that store and queries again, while add and edit taps are
 * posted to the host activity as menu-click notifications.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDoNotDisturbListBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.adapter.DoNotDisturbListAdapter
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPSilentMode
import com.telvanex.xplorao2o.queries.watch.silent.SetEnableSlientTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.SlientTimesQuery
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class DoNotDisturbListFragment : RasBaseFragment() {
    lateinit var binding: FragmentDoNotDisturbListBinding

    val TAG: String = "DoNotDisturbListFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var mAdapter: DoNotDisturbListAdapter
    /**
     * Backing list for the adapter. It is replaced, not mutated, on every refresh, so each
     * replacement must be handed to mAdapter.setData and followed by checkItemsEmpty.
     */
    private var mSilentTimes = ArrayList<XPSilentMode>()
    /**
     * Stays empty until startFragment copies it from the parameters, and silentTimes sends no
     * query while it is empty.
     */
    private var uid = ""

    /**
     * The limit test is size > 14, so 14 entries still allow an add (making 15), while 15 entries
     * show the maximum message instead of posting the click.
     */
    private fun onAddButtonClick(view: View) {

        // at most 15 entries can be added
        if (mSilentTimes.size > 14) {
            activity?.let {
                (it as MainActivity).displayMessage("", getString(R.string.you_can_add_a_maximum_of_15_school_mode))
            }
        } else {
            // The click goes to the host activity as a NOTI_BUTTON_CLICK message carrying uid and
            // profileId from this fragment's parameters.
            val data =
                LogHelper.createNotifyDataWithType("menu-click", "id", "do-not-disturb-add", "_must", "Y")
            data.setParam("uid", parameter.getString("uid"))
            data.setParam("profileId", parameter.getString("profileId"))
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    private fun onNoOpClick(view: View) {}

    /**
     * Posts a bare menu-click with the given id and no uid or profileId.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Row taps post a do-not-disturb-update click with the entry's id and its toString form, and
     * switch changes go straight to the server through setEnableSilentTime.
     */
    private fun createDoNotDisturbListAdapter(context: Context, items: ArrayList<XPSilentMode>): DoNotDisturbListAdapter {
        val onItemClick: (position: Int, silentMode: XPSilentMode) -> Unit = { position, silentMode ->
            val data = AppNotifyData("menu-click")
            data.setParam("id", "do-not-disturb-update")
            data.setParam("_must", "Y")
            data.setParam("uid", parameter.getString("uid"))
            data.setParam("profileId", parameter.getString("profileId"))
            data.setParam("silentId", silentMode.id)
            data.setParam("silent", silentMode.toString())
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
        // A checked switch maps to ENABLE and an unchecked one to DISABLE, and the enum's toString
        // is passed on as the status string.
        val onSwitchChanged: (position: Int, silentMode: XPSilentMode, isChecked: Boolean) -> Unit = { position, silentMode, isChecked ->
            val status = if (isChecked) NormalStatus.ENABLE else NormalStatus.DISABLE
            setEnableSilentTime(silentMode.id, status.toString())
        }

        return (DoNotDisturbListAdapter(context, items, onItemClick, onSwitchChanged)
                )
    }

    /**
     * Must run after mSilentTimes is replaced; otherwise the empty placeholder and the list can
     * disagree with the data.
     */
    private fun checkItemsEmpty() {
        if (mSilentTimes.size > 0) {
            binding.lvSilentEmpty.visibility = View.GONE
            binding.schoolModeListview.visibility = View.VISIBLE
        } else {
            binding.lvSilentEmpty.visibility = View.VISIBLE
            binding.schoolModeListview.visibility = View.GONE
        }
    }

    /**
     * A null event is logged and ignored, and only "page-selected" re-applies the action bar and
     * starts a fresh query.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        AppLogger.recordScreenView(activity as MainActivity, TAG, "School Mode Page")
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // mNum lives in the companion object, so this overwrites the value for every instance, and
        // it falls back to 1 when no "num" argument was given.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is only valid from here on, and setupLayout and checkItemsEmpty
        // both depend on it.
        binding = FragmentDoNotDisturbListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout must run before startFragment, because startFragment reaches init, which
        // uses the lateinit mAdapter.
        setupLayout()
        startFragment()
    }

    /**
     * Shows whatever MainActivity already holds for uid while the query from updateUI is still
     * pending. Any exception here is printed and the current list is kept.
     */
    private fun init() {
        try {
            mSilentTimes = (activity as MainActivity).getUIObjectSilentTimes(uid)
            Log.v(TAG, "init:mSilentTimes=$mSilentTimes")
            checkItemsEmpty()
            mAdapter.setData(mSilentTimes)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun prepareRequest() {
    }

    fun finishRequest() {
    }

    private fun setupLayout() {
        // The adapter starts with the current mSilentTimes instance, and later lists reach it only
        // through setData.
        mAdapter = createDoNotDisturbListAdapter((activity as MainActivity).applicationContext, mSilentTimes)
        binding.doNotDisturbRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.doNotDisturbRecyclerView.adapter = mAdapter
    }

    /**
     * Runs again on every page-selected event, so the side menu and both click listeners are
     * re-set each time, and it always returns 0.
     */
    private fun setActionBarOn(): Int {
        val title = getString(R.string.family_label_do_not_disturb_label)
        val pageId = mMain.config.getString("pg_do_not_disturb_list")
        val data = AppNotifyData()
        data.setParam("title", title)
        data.setParam("profileId", parameter.getString("profileId"))
        (activity as RasBaseFragmentActivity).setSideMenu(pageId, data)

        (activity as MainActivity).findViewById<ImageView>(R.id.ivAddBlack).setOnClickListener { view ->
            onNoOpClick(view)
        }

        binding.btnSchoolMode.setOnClickListener { view ->
            onAddButtonClick(view)
        }

        return 0
    }

    fun updateUI() {
        silentTimes()
    }


    /**
     * Queries the server for uid's silent times, stores the array in MainActivity and then redraws
     * the list from that store on the UI thread.
     */
    private fun silentTimes() {
        prepareRequest()
        if (activity == null) {
            return
        }
        val client = (PermissionHelper.attachActivity(activity as MainActivity))

        // uid goes into an AppNotifyData here and is read back before the query is sent.
        val data = AppNotifyData()
        data.setParam("uid", uid)

        val callback = object : ApolloCall.Callback<SlientTimesQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                Log.e(TAG, "silentTimes:failure:" + e.message)
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<SlientTimesQuery.Data>) {
                Log.v(TAG, "silentTimes:onResponse:hasError=" + response.hasErrors())
                try {
                    if (response.data != null) {
                        // The response is serialized to JSON, and its data.silentTimes array is
                        // saved as a string under uid, so both this query and the enable mutation
                        // read the same store.
                        val responseJson = JsonParser.parseString(response.data?.serialize()).asJsonObject
                        val data = responseJson.get("data").asJsonObject
                        val silentTimes = data.get("silentTimes").asJsonArray
                        val mainActivity = activity as MainActivity
                        mainActivity.setUIObjectSilentTimes(uid, silentTimes.toString())
                        // The list, the adapter data, the list-visibility toggle and the refresh
                        // are all handled on the UI thread below.
                        mainActivity.runOnUiThread {
                            // Reads the store back and sorts by start, so the list order comes
                            // from start and not from the server order.
                            mSilentTimes = mainActivity.getUIObjectSilentTimes(uid)
                            mSilentTimes.sortBy { it.start }
                            mAdapter.setData(mSilentTimes)
                            checkItemsEmpty()
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    // Errors are checked even when data was present, so partial data can be shown
                    // and still lead to tokenExpired.
                    if (response.hasErrors()) {
                        response.errors?.forEach { it ->
                            val code = it.customAttributes["code"]
                            val message = it.message
                            Log.e(TAG, "silentTimes:onResponse:error:code=$code")
                            Log.e(TAG, "silentTimes:onResponse:error=$message")
                            // forEach is inline, so this return leaves onResponse itself after the
                            // first E000004 error, and the finally block still calls
                            // finishRequest.
                            if (code == "E000004") {
                                (activity as MainActivity).tokenExpired("DoNotDisturbListFragment:silentTimes")
                                return
                            }
                        }
                    } else {
                        Log.v(TAG, "GOOD JOB! get silentTimes SUCCESS!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        }

        // These checks run after the callback is built but before enqueue, so an early return here
        // means neither callback method runs.
        if (!client.hasAccessToken()) {
            client.log.e(client.TAG, "silentTimes: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = data.getString("uid")
        if (uid.isEmpty()) {
            client.log.e(client.TAG, "uid is emptyString!")
            return
        }

        client.createClient(false).query(SlientTimesQuery(uid)).enqueue(callback)
    }

    /**
     * Sends the enable or disable mutation for one entry. On success it patches that entry's
     * status in the store and then calls updateUI to query the full list again.
     */
    private fun setEnableSilentTime(silentId: String, status: String) {
        prepareRequest()
        if (activity == null) {
            return
        }
        val client = (PermissionHelper.attachActivity(activity as MainActivity))
        val data = LogHelper.createNotifyData("silentId", silentId, "status", status)

        val callback = object : ApolloCall.Callback<SetEnableSlientTimeMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                Log.e(TAG, "setEnableSilentTime:failure:" + e.message)
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<SetEnableSlientTimeMutation.Data>) {
                Log.v(TAG, "setEnableSilentTime:onResponse:hasError=" + response.hasErrors())
                try {
                    if (response.hasErrors()) {
                        response.errors?.forEach { it ->
                            val code = it.customAttributes["code"]
                            val message = it.message
                            Log.e(TAG, "setEnableSilentTime:onResponse:error:code=$code")
                            Log.e(TAG, "setEnableSilentTime:onResponse:error=$message")
                            // This loop has no return, so every error carrying this code calls
                            // tokenExpired, and the activity is cast as nullable first.
                            if (code == "E000004") {
                                (activity as MainActivity?)?.tokenExpired("DoNotDisturbListFragment:setEnableSilentTime")
                            }
                        }
                    } else {
                        // The mutation's own data is parsed but not used; the cached list is
                        // edited instead.
                        val responseJson = JsonParser.parseString(response.data?.serialize()).asJsonObject
                        val data = responseJson.get("data").asJsonObject
                        val silentTimes = JsonParser.parseString((activity as MainActivity).getUIObjectSilentTimes(uid).toString()).asJsonArray
                        // Only the first entry whose id equals silentId is changed. If none
                        // matches, the cache is written back unchanged.
                        for ((index, silentTime) in silentTimes.withIndex()) {
                            val silentTimeO = silentTime.asJsonObject
                            val mode = XPSilentMode(silentTimeO)
                            if (silentId == mode.id) {
                                silentTimeO.addProperty("status", status)
                                silentTimes.set(index, silentTimeO)
                                break
                            }
                        }
                        (activity as MainActivity).setUIObjectSilentTimes(uid, silentTimes.toString())
                        Log.v(TAG, "DEBUG=" + (activity as MainActivity).getUIObjectSilentTimes(uid))
                        updateUI()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        }

        if (!client.hasAccessToken()) {
            client.log.e(client.TAG, "setEnableSilentTime: ACCESS_TOKEN is empty string!")
            return
        }

        val _silentId = data.getString("silentId")
        val _status = data.getString("status")
        // Any status string other than DISABLE's toString, including an unexpected one, is sent as
        // ENABLE.
        val status = if (_status == NormalStatus.DISABLE.toString()) {
            NormalStatus.DISABLE
        } else {
            NormalStatus.ENABLE
        }
        client.log.v(client.TAG, "setEnableSilentTime:silentId=$_silentId")
        client.log.v(client.TAG, "setEnableSilentTime:status=$status")
        // The !! throws if the silentId parameter was null, while an empty id just stops before
        // the mutation is sent.
        if (_silentId!!.isEmpty()) {
            client.log.v(client.TAG, "setEnableSilentTime:silentId is emptyString!")
            return
        }

        val payload = SetEnableSlientTimeMutation(_silentId, status)
        client.createClient(false).mutate(payload).enqueue(callback)
    }

    /**
     * uid must be set before updateUI, because silentTimes reads it. init runs after the query has
     * only been enqueued, so the cached list appears first and the server result replaces it
     * later.
     */
    private fun startFragment() {
        setActionBarOn()
        uid = parameter.getString("uid")
        updateUI()
        init()
    }


    companion object {
        /**
         * Shared by every instance and set both by newInstance and by onCreate.
         */
        var mNum = 0
        fun newInstance(num: Int): DoNotDisturbListFragment {
            val fragment = DoNotDisturbListFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun refreshAdapter(fragment: DoNotDisturbListFragment) {
            fragment.checkItemsEmpty()
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
