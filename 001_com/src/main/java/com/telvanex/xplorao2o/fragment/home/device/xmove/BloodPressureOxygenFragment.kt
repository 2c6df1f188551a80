/*
 * Shows a watch's blood pressure and blood oxygen pages side by side in a swipeable pager with
 * tabs, under a titled action bar. newInstance puts num into the arguments and into the
 * companion's mNum, and onCreate reads it back. onCreateView must inflate the binding before
 * onActivityCreated uses it. onActivityCreated then looks up the watch by the "uid" parameter
 * through MainActivity, builds the pager adapter and links the tabs to it. notifyEvent sets the
 * action bar again whenever a "page-selected" event arrives.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveHeartSleepRateBinding
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class BloodPressureOxygenFragment : RasBaseFragment() {


    companion object {
        /**
         * Lives in the companion, so every instance shares it, and the most recent newInstance or
         * onCreate call sets its value.
         */
        var mNum: Int = 0

        val TAG: String = "BloodPressureOxygenFragment"

        fun newInstance(num: Int): BloodPressureOxygenFragment {
            val fragment = BloodPressureOxygenFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        /**
         * Gives both pages the same XPWatch that the host fragment looked up.
         */
        class ScreenPagerAdapter(fragment: Fragment, private val xpWatch: XPWatch) :
            FragmentStateAdapter(fragment) {

            /**
             * Fixed at two pages, so createFragment only receives positions 0 and 1.
             */
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) BloodPressureFragment(xpWatch) else BloodOxygenFragment(
                    xpWatch
                )
            }

        }
    }

    private lateinit var binding: com.telvanex.xplorao2o.databinding.FragmentXmoveHeartSleepRateBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private lateinit var xpWatch: XPWatch

    /**
     * Builds a "menu-click" notification with the given id, "_must" set to "Y", and the uid and
     * profileId parameters. It posts the notification only while the fragment is attached to an
     * activity.
     */
    private fun sendMenuClick(gId: String) {
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id",
            gId, "_must", "Y")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) {
            val activity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity
            activity.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    /**
     * A null activity returns 0 early, before any title is set. Both paths return 0.
     */
    private fun setActionBarOn(): Int {
        val mActivity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity? ?: return 0

        val subData = AppNotifyData()
        subData.setParam("title", getString(R.string.blood_pressure_and_oxygen))
        mActivity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", subData)
        return 0
    }

    override fun notifyEvent(notifyData: AppNotifyData?) {
        if (notifyData?.type == "page-selected") {
            setActionBarOn()
        }

    }

    /**
     * The cast requires a MainActivity host. xpWatch has to be assigned before the adapter is
     * built, because the adapter passes it to both pages.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarOn()
        val mActivity: MainActivity = activity as MainActivity
        val uid = parameter.getString("uid")
        xpWatch = mActivity.getUIObjectWatch(uid)
        binding.viewPager.adapter = ScreenPagerAdapter(this, xpWatch)
        // first tab is blood pressure, every other one blood oxygen
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.blood_pressure_single else R.string.blood_oxygen)
        }.attach()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when arguments is null. If the bundle exists but has no "num" key,
        // Bundle.getInt returns 0.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            com.telvanex.xplorao2o.databinding.FragmentXmoveHeartSleepRateBinding.inflate(
                inflater,container,false
            )
        return binding.root
    }

    override fun onDestroy() {
        // Hides the keyboard through MainActivity before the base class tears the fragment down.
        val mActivity: MainActivity = activity as MainActivity
        mActivity.hideKeyboard()
        super.onDestroy()
    }


}
