/*
 * Shows a three-tab pager of sports, heart-rate and sleep pages for one watch, with tab titles
 * matched to pages by position. Once the activity exists, the watch is looked up from the host
 * MainActivity by the "uid" parameter and handed to every page the adapter builds. The action-bar
 * title is set in that step and again on each "page-selected" event. The view binding is filled in
 * onCreateView, which runs before onActivityCreated reads it.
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

class HeartSleepRateFragment : RasBaseFragment() {

    companion object{
        val TAG = "HeartSleepRateFragment"
        /**
         * Lives in the companion, so it is shared by all instances; newInstance and onCreate both
         * overwrite it, and the last write wins.
         */
        var mNum: Int = 0

        fun newInstance(num: Int): HeartSleepRateFragment {
            val fragment = HeartSleepRateFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.setArguments(args)

            return fragment
        }

        class ScreenPagerAdapter(
            fragment: Fragment,
            private val xpWatch: XPWatch
        ) : FragmentStateAdapter(fragment){
            /**
             * Position picks the page: 0 gives sports, 1 gives heart rate, and any other value
             * (only 2, given the count of 3) gives sleep. All pages get the same watch.
             */
            override fun createFragment(position: Int): Fragment {
                return when(position){
                    0 ->{
                        SportsDataFragment(xpWatch)
                    }
                    1 -> {
                        HeartRateFragment(xpWatch)
                    }
                    else ->{
                        SleepRateFragment(xpWatch)
                    }
                }
            }

            /**
             * Must stay equal to the number of titles named in the TabLayoutMediator below.
             */
            override fun getItemCount(): Int {
                return 3
            }
        }
    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private lateinit var binding: FragmentXmoveHeartSleepRateBinding
    private lateinit var xpWatch: XPWatch

    private fun sendMenuClick(id: String){
        val notifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        notifyData.setParam("uid", parameter.getString("uid"))
        notifyData.setParam("profileId", parameter.getString("profileId"))

        activity?.let {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notifyData, 0)
        }
    }

    /**
     * Returns 0 in both cases; when detached, no title is sent.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity?
        if(act == null) return 0

        val data = AppNotifyData()
        data.setParam("title", getString(R.string.sports_data_heart_and_sleep_rate))
        act.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", data)

        return 0 
    }

    override fun notifyEvent(data: AppNotifyData?) {
        // Only "page-selected" events re-apply the title; null data or other types are ignored.
        if(data?.type == "page-selected"){
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments present: reads "num", with 0 as the fallback. No arguments: sets 1. For
        // example, newInstance(2) leads to 2.
        mNum = if(arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a MainActivity. The watch is set here, before the adapter that needs it
        // is built.
        xpWatch = (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))

        setActionBarOn()

        binding.viewPager.adapter = ScreenPagerAdapter(this, xpWatch)
        // Tab titles use the same position order as createFragment, so the two must change
        // together.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.setText(
                when(position){
                    0 -> {
                        getString(R.string.sports_data)
                    }
                    1 -> {
                        getString(R.string.heart_rate)
                    }
                    else ->{
                        getString(R.string.sleep_rate)
                    }
                }
            )
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveHeartSleepRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard through MainActivity before the normal teardown.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

}
