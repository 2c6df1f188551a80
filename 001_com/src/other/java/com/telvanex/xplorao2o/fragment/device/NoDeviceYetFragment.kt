package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper.createNotifyDataWithType
import com.telvanex.xplorao2o.activity.LogHelper.logDebugData
import com.telvanex.xplorao2o.activity.LogHelper.logVerboseBundle
import com.telvanex.xplorao2o.databinding.FragmentNoDeviceYetBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class NoDeviceYetFragment : RasBaseFragment() {

    val TAG : String = "NoDeviceYetFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    var mNum: Int = 0

    // a function to send click event to activity
    private fun sendMenuClick(id : String) {
        val data = createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // retrieve bundle arguments and assign to values
        mNum = if (arguments != null) {
            // A missing "num" key gives 0, while no arguments at all gives 1.
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
     }

    private fun setActionBarOn() : Int {
        // (1) register to enable menu and change page layout
        val menu = mMain.config.getString("pg_kotlin_basic")
        (activity as RasBaseFragmentActivity).setSideMenu(menu, null)
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:" + savedInstanceState)

        binding.btnStart.setOnClickListener {
            // Start reports "login-success" as the menu id, so the activity routes this button the
            // same way as a completed login.
            sendMenuClick("login-success")
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    fun prepareRequest() {
        // prepareRequest and finishRequest touch the binding, so they must only be called while
        // the view exists.
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun updateUI() {

    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    lateinit var binding: FragmentNoDeviceYetBinding

    companion object {
        fun newInstance(num: Int): NoDeviceYetFragment {
            return NoDeviceYetFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding is replaced on every view creation; listeners set in setupLayout target the
        // newest views.
        binding = FragmentNoDeviceYetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        // The keyboard is hidden on destroy so it does not stay open over the next screen; this
        // requires a MainActivity host.
        val activity = this.activity as MainActivity
        activity.hideKeyboard()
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
        setupLayout(savedInstanceState)
        startFragment()
    }

}
