/*
 * Shows a blood oxygen information page whose action bar carries a title string. setActionBarOn
 * runs once when the activity is created and again on each "page-selected" notification.
 * newInstance stores the number both in the fragment's arguments and in the shared companion mNum,
 * and onCreate then sets mNum again from the arguments.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveBoInfoBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class XmoveBOInfoFragment : RasBaseFragment() {
    private lateinit var binding: FragmentXmoveBoInfoBinding

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Posts a "menu-click" record with the id plus uid and profileId from parameter as
     * NOTI_BUTTON_CLICK, only while an activity is attached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                AppDefine.NOTI_BUTTON_CLICK,
                data,
                0
            )
        }
    }

    private fun setActionBarOn(): Int {
            // Returns 0 without change when there is no activity or it is not a
            // RasBaseFragmentActivity.
            val activity = (activity as? RasBaseFragmentActivity) ?: return 0

            val data = AppNotifyData()
            data.setParam("title", getString(R.string.blood_oxygen_encyclopedia))

            (activity).setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)

        return 0
    }

    override fun notifyEvent(data: AppNotifyData?) {
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setActionBarOn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveBoInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()

    }

    companion object {
        val TAG = "XmoveBOInfoFragment"

        /**
         * Shared by every instance, so the latest newInstance call or onCreate overwrites it.
         */
        var mNum = 0

        fun newInstance(num: Int): XmoveBOInfoFragment {
            val fragment = XmoveBOInfoFragment()
            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val args = arguments

        // 전역변수의 역할을 한다.
        mNum = if (args != null) {
            // Bundle.getInt gives 0 when arguments exist without a "num" key; a fragment built
            // with no arguments gets 1.
            args.getInt("num")
        }else{
            1
        }
    }
}
