/*
 * Shows a layout-bound screen whose action bar carries the blood-pressure encyclopedia title. The
 * title is set when the activity is created, and set again whenever a "page-selected" event
 * arrives through notifyEvent, so it comes back when this page is selected again. newInstance
 * stores the page number both in the argument bundle and in a companion field that every instance
 * shares. onCreate then overwrites that field from the bundle.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveBpInfoBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class XmoveBPInfoFragment : RasBaseFragment() {

    private lateinit var binding : FragmentXmoveBpInfoBinding

    companion object {
        /**
         * Every instance shares this field, so its value comes from whichever fragment was created
         * or built through newInstance last.
         */
        private var mNum = 0

        val TAG: String = "XmoveBPInfoFragment"

        fun getMNum(): Int {
            return mNum
        }

        fun setMNum(mNum: Int) {
            Companion.mNum = mNum
        }

        //noinspection unused
        fun newInstance(num: Int): XmoveBPInfoFragment {
            val f: XmoveBPInfoFragment = XmoveBPInfoFragment()

            val args = Bundle()
            args.putInt("num", num)
            setMNum(num)
            f.arguments = args

            return f
        }
    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Tags the click as "menu-click" with the given id and a "_must" flag, and adds the uid and
     * profileId from the fragment's parameters. It then posts the data to the host activity, and
     * sends nothing while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("uid", getParameter().getString("uid"))
        data.setParam("profileId", getParameter().getString("profileId"))

        if (getActivity() != null) {
            val activity: RasBaseFragmentActivity = getActivity() as RasBaseFragmentActivity
            activity.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    /**
     * Returns 0 whether the title was set or the fragment had no activity.
     */
    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity? ?: return 0

        val data = AppNotifyData().apply {
            this.setParam("title", getString(R.string.blood_pressure_encyclopedia))
        }

        activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)

        return 0
    }

    override fun notifyEvent(data: AppNotifyData?) {
        if (data?.type == "page-selected") { setActionBarOn() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setActionBarOn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a bundle exists but has no "num" key, the value is 0. If there is no bundle at all,
        // the value is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveBpInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // Hides the keyboard before the base class finishes tearing down the fragment.
        val activity = activity as MainActivity
        activity.hideKeyboard()
        super.onDestroy()
    }
}
