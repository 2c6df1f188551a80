/*
 * Shows the final enrollment screen: an HTML-formatted message and a start button that hands
 * control back to the host activity. Once the view is inflated, onViewCreated fills the text,
 * wires the button and sets the action bar. The same action bar setup runs again whenever
 * notifyEvent receives a page-selected notification. Pressing the button clears the keep-screen-on
 * flag and posts a menu-click message with id cancel to the host.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentActivationCompleteBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollCompleteFragment : RasBaseFragment() {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentActivationCompleteBinding

    var mNum = 0

    companion object {
        const val TAG = "EnrollCompleteFragment"
        fun newInstance(num: Int): EnrollCompleteFragment {
            val fragment = EnrollCompleteFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * An arguments bundle that exists but holds no num key yields 0 from getInt, so mNum is 0 in
     * that case rather than 1.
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
        binding = FragmentActivationCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Switches the host's side menu to the ACTION_BAR_TYPE_NONE type with no extra data and
     * returns 0; the cast requires the fragment to be attached to a RasBaseFragmentActivity.
     */
    private fun setActionBarOn(): Int {
        var sMenu: Int
        (activity as RasBaseFragmentActivity).setSideMenu(
            "ACTION_BAR_TYPE_NONE",
            null
        )
        sMenu = 0
        return sMenu
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v("EnrollCompleteFragment", "setupLayout:$savedInstanceState")
        // The string resource is parsed as HTML, so its markup is rendered as styled text rather
        // than shown literally.
        binding.watchCompleteInfo.text = Html.fromHtml(
            getString(R.string.watch_registered_successfully_info1)
        )
        binding.btnStart.setOnClickListener { sendMenuClick("cancel") }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Like prepareRequest, this needs binding, which is assigned only in onCreateView; calling
     * either earlier throws.
     */
    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    fun updateUI() {}

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment()
    }

    /**
     * Hiding the keyboard assumes the host is a MainActivity that is still attached when the
     * fragment is destroyed.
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
        // Only page-selected events are handled; any other type, or a null notification, is logged
        // and ignored.
        if (type=="page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Clearing the keep-screen-on flag first lets the display turn off normally again; the message
     * is posted only while an activity is attached, so a click after detachment sends nothing.
     */
    private fun sendMenuClick(id: String) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val data = LogHelper.createNotifyDataWithType(
            "menu-click", "id", id, "_must", "Y"
        )
        activity?.let {
            (activity as RasBaseFragmentActivity).postMessage(
                9904,
                data,
                0
            )
        }
    }
}
