/*
 * Shows the details of one step rank: the rank's badge or lock icon, its step range and its title,
 * compared against the user's total step count. Once the view exists, onViewCreated wires the OK
 * button and then startFragment, which requests the full-screen side menu, reads uid, totalStep,
 * rankStep and rankStepEnd from the base class's parameter, and calls init to fill the views. The
 * OK button posts a "menu-click" cancel message to the host activity, and every "page-selected"
 * event re-applies the side menu setting.
 */
package com.telvanex.xplorao2o.fragment.home.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentStepInfoBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.StepRankHelper
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.text.NumberFormat

class StepInfoFragment: RasBaseFragment() {
    val TAG = "StepInfoFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private var mAPI: ApiHandler? = null

    lateinit var binding: FragmentStepInfoBinding

    lateinit var uid: String
    var totalStep: Long = 0
    var rankStep = 0
    var rankStepEnd = 0

    companion object {
        /**
         * Lives in the companion, so every instance shares one value; newInstance and onCreate
         * each overwrite it.
         */
        var mNum = 0

        fun newInstance(num: Int): StepInfoFragment {
            val f = StepInfoFragment()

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
        // With an arguments bundle this reads "num" (0 when the key is absent); with no bundle it
        // becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentStepInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is assigned in onCreateView, which runs before this method, so
        // both calls can touch the views.
        setupLayout()
        startFragment(savedInstanceState)
    }

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")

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

    /**
     * Asks the host for a full-screen side menu titled from the config key "pg_step_rank_info";
     * the return value is always 0.
     */
    private fun setActionBarOn(): Int {
        val base = AppNotifyData()
        base.setParam("fullScreen", true)

        val mg = (activity as RasBaseFragmentActivity)
        mg.setSideMenu(mMain.config.getString("pg_step_rank_info"), base)

        return 0
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()

        mAPI = ApiHandler()

        //user info
        uid = parameter.getString("uid")
        // rankStep is the lower step bound of the rank shown here and rankStepEnd its upper bound.
        totalStep = parameter.getLong("totalStep")
        rankStep = parameter.getInt("rankStep")
        rankStepEnd = parameter.getInt("rankStepEnd")
        LogHelper.logVerboseConcat("uid=", uid, log, TAG)
        LogHelper.logVerboseInt("totalStep=", rankStep, log, TAG)
        LogHelper.logVerboseInt("totalStep=", rankStepEnd, log, TAG)


        init()
    }

    private fun init() {
        // Shows the badge once the total reaches the rank's lower bound, otherwise the lock icon;
        // for example, totalStep 120000 with rankStep 250000 gives the lock icon.
        if(totalStep >= rankStep) {
            binding.ivGoalRank.setImageResource(StepRankHelper.getRankBadge(rankStep.toLong()))
        } else {
            binding.ivGoalRank.setImageResource(StepRankHelper.getRankLockIcon(rankStep.toLong()))
        }
        // The rank starting at 4,000,000 has no upper bound, so it shows an open range such as
        // "4,000,000 - ~" (grouping follows the default locale).
        if (rankStep == 4000000) {
            val nfRankStep = NumberFormat.getNumberInstance().format(rankStep)
            binding.tvGoalRankStep.text = "$nfRankStep - ~"
        } else {
            val nfRankStep = NumberFormat.getNumberInstance().format(rankStep)
            val nfRankStepEnd = NumberFormat.getNumberInstance().format(rankStepEnd)
            binding.tvGoalRankStep.text = "$nfRankStep - $nfRankStepEnd"
        }
        binding.tvGoalRank.text = StepRankHelper.getRankTitle((activity as MainActivity).applicationContext, rankStep.toLong())

        // The Long total is compared with the Double 4E6; at 4,000,000 steps or more the rank info
        // zone is hidden.
        if(totalStep >= 4E6) {
            binding.lvRankInfoZone.visibility = View.GONE
        }
    }

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification carrying the id and "_must"="Y"; it is posted with
        // code 9904 only while the fragment is attached to an activity.
        val send = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            val ac = activity as RasBaseFragmentActivity
            ac.postMessage(9904, send, 0)
        }
    }


    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // Other event types are only logged.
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
