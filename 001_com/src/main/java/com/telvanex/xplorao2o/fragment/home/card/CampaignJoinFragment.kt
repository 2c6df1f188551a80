/*
 * Shows a campaign-join screen whose only wiring is to set the host activity's side menu, titled
 * from the config string "pg_campaign_join". That happens once the view is created and again
 * whenever notifyEvent receives a "page-selected" message. onCreateView inflates the lateinit
 * binding, and prepareRequest and finishRequest toggle the progress wheel through it, so neither
 * may be called before the view exists. mNum is read from the "num" argument that newInstance
 * stores.
 */
package com.telvanex.xplorao2o.fragment.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCampaignJoinBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class CampaignJoinFragment : RasBaseFragment() {
    val TAG = "CampaignJoinFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var mNum = 0
    lateinit var binding: FragmentCampaignJoinBinding

    companion object {
        /**
         * Storing num in the arguments Bundle lets onCreate read it back, including when the
         * fragment is recreated from saved state.
         */
        fun newInstance(num: Int): CampaignJoinFragment {
            val fragment = CampaignJoinFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * binding.
     */
    fun finishRequest() {
        this.binding.progressWheel.visibility = View.GONE


    }

    fun prepareRequest() {
        this.binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Builds a "menu-click" notification with id set to action and "_must" set to "Y", then posts
     * it to the host activity with code 9904; when the fragment is detached the message is
     * dropped.
     */
    private fun sendMenuClick(action: String) {
        val message = LogHelper.createNotifyDataWithType("menu-click", "id", action, "_must", "Y")

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(
                9904,
                message,
                0
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCampaignJoinBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment()
    }

    override fun notifyEvent(msg: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", msg, Log, TAG)

        // With a null msg the safe call yields null, which is unequal to "page-selected", so the
        // event is ignored.
        if(msg?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // For example, newInstance(3) gives mNum 3, while a fragment created without arguments
        // gets 1.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Reads the config string on each call, so a changed value appears on the next page selection;
     * the result is always 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_campaign_join"), null)
        return 0
    }


    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()

    }

    fun updateUI() {

    }
}
