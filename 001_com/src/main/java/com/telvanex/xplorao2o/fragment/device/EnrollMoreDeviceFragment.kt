/*
 * Asks the user, after enrollment, whether to add another device and reports the choice to the
 * host activity. onViewCreated wires the Yes and No buttons and then sets the action bar, which is
 * set again on each page-selected notification. Yes posts a menu-click message with id cancel and
 * No one with id login-success, both through postMessage with code 9904. The progress wheel
 * helpers need binding, which exists only after onCreateView.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollMoreDeviceBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollMoreDeviceFragment : RasBaseFragment() {
    val TAG = "EnrollMoreDeviceFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentEnrollMoreDeviceBinding

    var mNum = 0

    companion object {
        fun newInstance(num: Int): EnrollMoreDeviceFragment {
            val fragment = EnrollMoreDeviceFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * An arguments bundle without a num key gives 0 from getInt, not the default of 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // Defaults to 1 when no arguments were supplied
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnrollMoreDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The side menu type is read from the app config under pg_enroll_more_device, so that config
     * entry decides the action bar; always returns 0.
     */
    private fun setActionBarOn(): Int {
        var sMenu: Int
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_enroll_more_device"),
            null
        )
        sMenu = 0
        return sMenu
    }

    private fun setupLayout() {
        // Yes maps to the cancel id and No to login-success, so the host activity decides where
        // each answer leads.
        binding.btnYes.setOnClickListener { sendMenuClick("cancel") }
        binding.btnNo.setOnClickListener { sendMenuClick("login-success") }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * The cast throws if a click arrives after the fragment is detached or if the host is not a
     * RasBaseFragmentActivity; the window's keep-screen-on flag is not changed here.
     */
    private fun sendMenuClick(id: String) {
        val data =
            LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    fun updateUI() {}

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    /**
     * Requires a MainActivity host that is still attached when the fragment is destroyed.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun notifyEvent(xplData: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", xplData, Log, TAG)
        val type = xplData?.type
        if (type=="page-selected") {
            setActionBarOn()
        }
    }
}
