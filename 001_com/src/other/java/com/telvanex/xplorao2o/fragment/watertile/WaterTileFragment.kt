package com.telvanex.xplorao2o.fragment.watertile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.FragmentWaterTileBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class WaterTileFragment : RasBaseFragment() {
    val TAG: String = "WaterTileFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var binding : FragmentWaterTileBinding

    companion object {
        var mNum = 0

        /**
         * The number is stored both in the arguments and in the shared mNum.
         */
        fun newInstance(num: Int): WaterTileFragment {
            val f = WaterTileFragment()

            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args

            return f
        }
    }

    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        // Nothing is posted when the fragment is detached. The cast throws if the host is not a
        // RasBaseFragmentActivity.
        activity?.let {
            val rasBaseFragmentActivity = it as RasBaseFragmentActivity
            rasBaseFragmentActivity.postMessage(9904, data, 0)
        }
    }

    override fun notifyEvent(data : AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        // Each time this page is selected, the full-screen side menu is applied again.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    private fun init() {

    }


    private fun setActionBarOn(): Int
    {
        // Set Page Layout
        val data = AppNotifyData()
        data.setParam("fullScreen", true)
        // Unlike sendMenuClick, this cast is unguarded and throws when called while detached.
        val rasBaseFragmentActivity = activity as RasBaseFragmentActivity
        rasBaseFragmentActivity.setSideMenu(mMain.config.getString("pg_step_rank_info"), data)
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener {
            // Only the OK button clears the water tile setting. "Remind later" sends the same
            // cancel click but leaves the setting on.
            PrefsManager(activity as MainActivity).waterTile = false
            sendMenuClick("cancel")
        }

        binding.tvRemindLater.setOnClickListener {
            sendMenuClick("cancel")
        }

        binding.infoLink.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", "https://vendor.example/x5info")
            startActivity(intent)
        }
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        init()
    }

    fun prepareRequest() {

    }

    fun updateUI() {

    }

    fun finishRequest() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // do whatever that needs re-initialized in every activity creation
        setupLayout(savedInstanceState)

        startFragment(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // do whatever that needs initialized only in first fragment creation
        mNum = if (arguments != null) (arguments?.getInt("num") ?: 0) else 1

        // Raised on creation and lowered in onDestroy, so the flag is true only while this
        // fragment exists.
        PrefsManager(activity as MainActivity).waterTileFlag = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaterTileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        // Runs before super.onDestroy() while the activity is still reachable. The cast throws if
        // the host is not a MainActivity.
        PrefsManager(activity as MainActivity).waterTileFlag = false
        super.onDestroy()
    }
}
