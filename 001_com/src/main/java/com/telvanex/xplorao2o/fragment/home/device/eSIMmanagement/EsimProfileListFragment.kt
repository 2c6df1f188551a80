/*
 * Shows the eSIM profiles held by the hosting MainActivity in a vertical RecyclerView, with the
 * EID from the fragment's parameters shown above the list. onCreateView inflates the binding, then
 * onViewCreated runs setupLayout to read the list and build the adapter, and then startFragment to
 * set the side menu. Tapping a row posts a "menu-click" message with id "esim-profile-detail" and
 * that profile's fields to the host activity. A later "page-selected" notification resets the side
 * menu and redraws the list from the same shared list object.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEsimProfileListBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.ArrayList

class EsimProfileListFragment : RasBaseFragment() {
    /**
     * Page number from the "num" argument. It defaults to 1 only when there is no arguments bundle
     * at all, because Bundle.getInt returns 0 for a missing key.
     */
    var mNum: Int = 0

    lateinit var binding: FragmentEsimProfileListBinding
    private lateinit var mAdapter: EsimProfileListAdapter

    val TAG = "EsimProfileListFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private var mAPI : ApiHandler? = null

    /**
     * Replaced in setupLayout by the activity's own list object, so the adapter reads whatever the
     * activity later puts into it.
     */
    private var mItems: ArrayList<EuiccProfile> = ArrayList()

    //---------------------------------------------
    // Receive Instance
    //---------------------------------------------
    companion object {
        // Stores num in the arguments Bundle so it survives fragment recreation; onCreate reads it
        // back.
        fun newInstance(num: Int) =
            EsimProfileListFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
    }


    //---------------------------------------------
    // Receive Message
    //---------------------------------------------
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Other notification types are only logged. This path calls updateUI, so it needs
        // setupLayout to have run first, because mAdapter is lateinit.
        if (data?.type == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }


    //---------------------------------------------
    // App: Life Cycle for FG
    //---------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        mNum = arguments?.getInt("num") ?: 1
    }

    //----------------------------------------------
    // Support: Menu click
    //----------------------------------------------
    private fun sendMenuClick(id: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        // "uid" comes from the inherited parameter bundle. When the key is absent, the message
        // carries null.
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("_must", "Y")

        if (activity != null) {
            val act = activity as RasBaseFragmentActivity
            act?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    //---------------------------------------------
    // Support: Menu/UI
    //---------------------------------------------
    private fun setActionBarOn(): Int {
        // The cast needs an attached activity of this type; a detached fragment makes it throw
        // before the safe call is reached.
        val act = activity as RasBaseFragmentActivity
        // The side menu title is the config string "pg_esim_profile_list"; the second argument is
        // passed as null.
        act?.setSideMenu(mMain.config.getString("pg_esim_profile_list"), null)
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        val act = activity as MainActivity

        // A cast, not a copy. It throws ClassCastException if the activity's list is not an
        // ArrayList.
        mItems =  act.esimProfileList as ArrayList<EuiccProfile>

        Log.v(TAG, "mItems count =" + mItems.size)

        binding.tvEid.text = "EID:${parameter.getString("eID") }"

        // The lambda runs once per row tap. It builds the same message as sendMenuClick, plus the
        // tapped profile's provider, iccid, status and name.
        mAdapter = EsimProfileListAdapter(
            (activity as MainActivity).applicationContext,
            mItems
        ) { profile ->
            val data = AppNotifyData("menu-click")
            data.setParam("id", "esim-profile-detail")
            data.setParam("uid", parameter.getString("uid"))
            data.setParam("_must", "Y")
            data.setParam("provider", profile.provider)
            data.setParam("iccid", profile.iccid)
            data.setParam("status", profile.status)
            data.setParam("name", profile.name)

            // The tap can arrive while the fragment is detaching, so the post is skipped when
            // there is no activity.
            if (activity != null) {
                val act = activity as RasBaseFragmentActivity
                act?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
            }

        }

        binding.wifiRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.wifiRecyclerView.adapter = mAdapter
        // The list is already set on the adapter, so this forces the first bind.
        mAdapter.notifyDataSetChanged()


    }

    private fun startFragment(savedInstance: Bundle?) {

        // Setup UI
        setActionBarOn()

        mAPI = ApiHandler()
    }

    /**
     * Hides the progress wheel; the caller pairs it with prepareRequest. Both need the binding to
     * be inflated.
     */
    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    //---------------------------------------------
    // UI: View
    //---------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEsimProfileListBinding.inflate(inflater, container, false)
        var rootView = binding.root

        return rootView
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        // Calls MainActivity.hideKeyboard before teardown, which needs the activity to still be
        // attached.
        val act = activity as MainActivity
        act.hideKeyboard()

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
        // Order matters: setupLayout creates mAdapter and fills the view before startFragment sets
        // the side menu and creates the ApiHandler.
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun updateUI() {
        // Redraws every row from mItems. No new list is fetched here.
        mAdapter.notifyDataSetChanged()
    }



}
