package com.telvanex.xplorao2o.fragment.home.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentStepRankInfoBinding
import com.telvanex.xplorao2o.handler.StepRankHelper
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.text.NumberFormat

/**
 * Full-screen page that shows the user's current rank and the next goal tier, both derived from
 * totalStep.
 */
class StepRankInfoFragment: RasBaseFragment() {
    val TAG = "StepRankInfoFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentStepRankInfoBinding

    lateinit var uid: String
    var totalStep: Long = 0

    companion object {
        /**
         * This is shared by every instance. The most recently created or restored instance wins.
         */
        var mNum = 0

        fun newInstance(num: Int): StepRankInfoFragment {
            val f = StepRankInfoFragment()

            mNum = num

            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log, TAG)
        super.onCreate(savedInstanceState)
        // This is 1 when no arguments were attached and 0 when "num" is missing.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStepRankInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")

        // The cast throws if the host is not a MainActivity or if it has already detached.
        val main = activity as MainActivity
        main.hideKeyboard()

        super.onDestroy()
    }

    override fun onStart() {
        log.d(TAG, "onStart()")

        super.onStart()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")

        super.onResume()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")

        super.onStop()
    }

    ///////////////////////////////////////////////////////////////

    private fun setupLayout() {
        binding.btnOk.setOnClickListener { sendMenuClick("cancel") }
    }

    private fun setActionBarOn(): Int {
        val base = AppNotifyData()
        base.setParam("fullScreen", true)

        val mg = (activity as RasBaseFragmentActivity)
        mg.setSideMenu(mMain.config.getString("pg_step_rank_info"), base)

        return 0
    }

    private fun startFragment() {
        setActionBarOn()

        //user info
        uid = parameter.getString("uid")
        // The total must already be present in parameter. Every rank value shown below is derived
        // from it.
        totalStep = parameter.getLong("totalStep")
        LogHelper.logVerboseConcat("uid=", uid, log, TAG)

        init()
    }

    private fun init() {
        binding.ivRank.setImageResource(StepRankHelper.getRankBadge(totalStep))
        binding.tvRank.text = StepRankHelper.getRankTitle((activity as MainActivity).applicationContext, totalStep)

        val formatter = NumberFormat.getInstance()
        // Grouping is forced on, so for example 1234567 is shown as "1,234,567" in an English
        // locale.
        formatter.isGroupingUsed=true
        binding.tvRankStep.text = formatter.format(totalStep).toString()

        // This sets the icon for the next goal, keyed on the current total.
        binding.ivGoalRank.setImageResource(StepRankHelper.getRankIcon(totalStep))
        // This is the step count of the next tier: the upper bound of the band totalStep falls in.
        // For example, 120000 gives 250000. Negative totals and totals of 3500000 or more fall to
        // else and show 4000000.
        binding.tvGoalRankStep.text = when(totalStep) {
            in 0..49999 -> {
                50000
            }
            in 50000..99999 -> {
                100000
            }
            in 100000..249999 -> {
                250000
            }
            in 250000..499999 -> {
                500000
            }
            in 500000..999999 -> {
                1000000
            }
            in 1000000..1499999 -> {
                1500000
            }
            in 1500000..1999999 -> {
                2000000
            }
            in 2000000..2999999 -> {
                3000000
            }
            in 3000000..3499999 -> {
                3500000
            }
            else -> {
                4000000
            }
        }.toString()
        // Title of the rank matching the current step count, logged under the helper's tag
        val goalRankTitle = (activity as MainActivity).applicationContext.getString(when(totalStep) {
            in 0..49999 -> {
                R.string.rank_iron
            }
            in 50000..99999 -> {
                R.string.rank_bronze
            }
            in 100000..249999 -> {
                R.string.rank_silver
            }
            in 250000..499999 -> {
                R.string.rank_gold
            }
            in 500000..999999 -> {
                R.string.rank_platinum
            }
            in 1000000..1499999 -> {
                R.string.rank_platinum_plus
            }
            in 1500000..1999999 -> {
                R.string.rank_diamond
            }
            in 2000000..2999999 -> {
                R.string.rank_diamond_plus
            }
            in 3000000..3499999 -> {
                R.string.rank_black_diamond
            }
            in 3500000..3999999 -> {
                R.string.rank_black_diamond_plus
            }
            else -> {
                null
            }
        } ?: R.string.rank_black_diamond_plus)
        StepRankHelper.appLog.v("StepRankHandler", "getRankTitle=$goalRankTitle")
        binding.tvGoalRank.text = goalRankTitle

        // At 4E6 or more there is no further tier, so the indicator and the goal zone are hidden.
        // Note that the goal texts are still set before they are hidden.
        if(totalStep >= 4E6) {
            binding.ivIndicator.visibility = View.GONE
            binding.lvGoalZone.visibility = View.GONE
        }
    }

    private fun sendMenuClick(id: String) {
        val send = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            val ac = activity as RasBaseFragmentActivity
            // Message 9904 is posted only while the fragment has an activity. Taps after detach
            // are dropped.
            ac.postMessage(9904, send, 0)
        }
    }


    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // The action bar is reapplied whenever this page is selected again in the host.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }


    fun prepareRequest() {

    }

    fun updateUI() {

    }

    fun finishRequest() {

    }

}
