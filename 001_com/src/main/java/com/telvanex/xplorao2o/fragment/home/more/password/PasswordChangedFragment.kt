/*
 * Shows a confirmation screen after a password change. Its only action is the OK button, which
 * posts a "menu-click" message with id "cancel" to the host activity under code 9904. On creation
 * it records a tracking event and reads its "num" argument. The view is inflated with view binding
 * in onCreateView. Only in onActivityCreated are the click listener wired and the action bar
 * cleared, so binding exists before setupLayout runs. Later "page-selected" notifications clear
 * the action bar again.
 */
package com.telvanex.xplorao2o.fragment.home.more.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentPasswordChangedBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class PasswordChangedFragment : RasBaseFragment()  {
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    var mNum = 0

    lateinit var binding: FragmentPasswordChangedBinding

    companion object {

        val TAG = "PasswordChangedFragment"

        /**
         * Create a new instance, providing "num"
         * as an argument.
         */
        fun newInstance(num: Int): PasswordChangedFragment {
            val f = PasswordChangedFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }

        /**
         * Kept in the companion, so it takes the fragment as a parameter; the OK button listener
         * in setupLayout routes here.
         */
        private fun onCancelClick(fragment: PasswordChangedFragment, v: View?) {
            fragment.sendMenuClick("cancel")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // With arguments present, mNum takes "num", or 0 if the lookup yields null; with no
        // arguments at all it falls back to 1. So a fragment built by newInstance(5) gets 5, while
        // one created directly gets 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPasswordChangedBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupLayout()
        startFragment()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    private fun sendMenuClick(id: String) {
        // The "_must" flag set to "Y" travels alongside the click id in the notify data.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        // Skips posting when the fragment has no activity, so a click arriving then does nothing.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // UI change after callback
        if (data?.type == "page-selected") {
            setActionBarOn()
        }

    }

    private fun setActionBarOn() {
        val act: RasBaseFragmentActivity? = activity as RasBaseFragmentActivity?
        if (act != null) {
            // Requests the ACTION_BAR_TYPE_NONE mode with no extra parameters.
            act.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        }
    }

    private fun setupLayout() {
        // ok button
        binding.btnOk.setOnClickListener { v -> onCancelClick(this, v) }

        (activity as MainActivity).hideKeyboard()
    }

    private fun startFragment() {
        // action bar setting
        setActionBarOn()
    }

    fun updateUI() {
    }
}
