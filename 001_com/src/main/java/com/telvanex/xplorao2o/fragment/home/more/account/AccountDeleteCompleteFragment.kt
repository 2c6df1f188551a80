/*
 * Shows the screen that follows an account deletion, where both its single start button and a
 * "backPressed" event hand control to MainActivity.resetUser. The host's side menu is set to
 * "ACTION_BAR_TYPE_NONE" when the view is created and again on each "page-selected" event.
 * newInstance writes the page number into the arguments bundle and into a companion field, and
 * onCreate later overwrites that field from the arguments.
 */
package com.telvanex.xplorao2o.fragment.home.more.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountCompleteBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class AccountDeleteCompleteFragment : RasBaseFragment() {

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentDeleteAccountCompleteBinding

    companion object {
        const val TAG = "AccountDeleteCompleteFragment"
        /**
         * The number goes into the bundle under "num" and also into the companion mNum, which all
         * instances share, so the most recent call wins until an onCreate reads it back.
         */
        fun newInstance(num: Int): AccountDeleteCompleteFragment {
            val f = AccountDeleteCompleteFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        /**
         * This sits at companion level, so one value serves every instance of this fragment.
         */
        var mNum = 0
    }

    private fun sendMenuClick(id: String) {
        val params = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )

        val act = activity as RasBaseFragmentActivity?
            ?: return

        act.postMessage(9904, params, 0)

    }

    /**
     * A null param or any other type falls through after the debug log. "backPressed" does nothing
     * when no MainActivity is attached.
     */
    override fun notifyEvent(param: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", param, Log, TAG)
        
        when(param?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
            "backPressed" -> {
                (activity as MainActivity?)?.resetUser() ?: return
            }
        }
    }

    /**
     * This returns 0 both when no activity is attached and after the menu is set, so the result
     * carries no status.
     */
    private fun setActionBarOn(): Int {

        val act = activity as RasBaseFragmentActivity?
            ?: return 0
        act.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    private fun setupLayout() {
        binding.btnStart.setOnClickListener {
            (activity as? MainActivity)?.resetUser() ?: return@setOnClickListener
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the page number defaults to 1
        mNum = if (arguments != null) {
            // If arguments exist but lack "num", getInt yields 0, not the default of 1.
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * setupLayout must run after onCreateView, because binding is lateinit and would throw if it
     * were read before inflation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        setupLayout()
    }
}
