/*
 * Inflates a screen with two buttons and has the host activity switch to a full-screen layout with
 * no action bar whenever it is shown. Both the button clicks and the "page-selected" event go
 * through the hosting RasBaseFragmentActivity: setActionBarOn calls its setSideMenu, and
 * sendMenuClick posts message 9904 carrying the chosen id. onViewCreated wires the buttons only
 * after onCreateView has filled binding, so binding must exist before setupLayout runs.
 */
package com.telvanex.xplorao2o.fragment.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentStartBinding
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class StartFragment : RasBaseFragment() {

    companion object {

        // Fragment Tag
        const val TAG = "StartFragment"

        /**
         * Creates a new instance with the given number
         * supplied as the "num" argument.
         */
        fun newInstance(num: Int): StartFragment {

            val fragment = StartFragment()

            // Supply number input as an argument.
            val args = Bundle()
            // onCreate reads this back into mNum. It falls back to 1 only when no argument Bundle
            // is attached at all; a Bundle without "num" gives 0.
            args.putInt("num", num)
            fragment.arguments = args

            return fragment
        }
    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentStartBinding

    var mNum: Int = 0

    override fun notifyEvent(data: AppNotifyData?) {

        // Debug
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // A null event is logged and then ignored; any type other than "page-selected" is also
        // ignored.
        if (data !== null) {

            val eventType = data.type

            if (eventType == "page-selected")
                setActionBarOn()
        }
    }

    /**
     * Returns 0 on every path, and returns early without touching the menu when the fragment has
     * no activity.
     */
    private fun setActionBarOn(): Int {

        // Get Context
        val aActivity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity? ?: return 0

        // Refresh layout
        val data = AppNotifyData()

        data.setParam("fullScreen", true)

        aActivity.setSideMenu("ACTION_BAR_TYPE_NONE", data)

        return 0
    }

    private fun setupLayout() {
        // Both buttons only post a menu-click; the id (LoginFragment.TAG or "start-tutorial") is
        // all that tells the receiver which one was pressed.
        binding.btnHaveAccount.setOnClickListener {
            // Send event
            sendMenuClick(LoginFragment.TAG)
        }
        binding.btnStart.setOnClickListener {
            // Send event
            sendMenuClick("start-tutorial")
        }
    }

    private fun startFragment() {

        setActionBarOn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Set To Number
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Create Binding
        binding = FragmentStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {

        Log.d(TAG, "onDestroy()")

        // Hide soft keyboard first
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    override fun onStart() {

        Log.d(TAG, "onStart()")

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so listeners are re-attached and the full-screen bar state
        // is re-applied each time the view is rebuilt.
        setupLayout()
        startFragment()
    }

    /**
     * StartTutorialFragment uses the same code 9904 and payload shape, so the receiver
     * distinguishes sources only by the id value.
     */
    private fun sendMenuClick(id: String) {

        // Make data
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        // Send event to activity
        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    fun updateUI() {

    }
}
