/*
 * Shows the first screen of device enrollment with three choices, and each choice becomes a
 * "menu-click" notification posted to the hosting activity: "enroll-tutorial-1" to add a device,
 * "cancel" to skip and "no-device-yet". The action bar is set from the "pg_enroll_start" config
 * entry when the view is created and again on each "page-selected" event. These notifications
 * carry only the id and the "_must" flag, with no enrollment parameters.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollStartBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollStartFragment : RasBaseFragment() {

    private val log: AppLog = AppLog.getInstance()
    /**
     * Assigned in onCreateView; the progress and button methods use it, so they need the view to
     * exist.
     */
    lateinit var binding: FragmentEnrollStartBinding
    var mNum = 0
    private val mMain: AppMain = AppMain.getInstance()
    val TAG  = "EnrollStartFragment"

    //
    // life cycle methods
    //

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnrollStartBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    //
    // UI methods
    //

    private fun startFragment() {
        setActionBarOn()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log, TAG)

        super.onCreate(savedInstanceState)
        // With arguments present, the stored "num" is used, or 0 if that key is absent; with no
        // arguments at all, mNum is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    fun getLog(): AppLog {
        return log
    }

    fun getMMain(): AppMain {
        return mMain
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Only "page-selected" is handled; every other event type is logged and otherwise ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)

        val type: String? = data?.type
        if (type == "page-selected") {
            // notify the menu type
            setActionBarOn()
        }
    }

    fun updateUI() {}

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout(savedInstanceState)
        startFragment()
    }

    private fun setupLayout(savedInstanceState : Bundle?) {
        log.v(TAG, "setupLayout:" + savedInstanceState)

        val v: View?  = view
        binding.btnAdd.setOnClickListener {
            sendMenuClick("enroll-tutorial-1")
        }
        binding.btnSkip.setOnClickListener {
            sendMenuClick("cancel")
        }
        binding.btnNotYet.setOnClickListener {
            sendMenuClick("no-device-yet")
        }
    }


    private fun setActionBarOn(): Int {
        // Takes the side menu setting from the shared AppMain config under "pg_enroll_start"; the
        // returned 0 carries no information.
        val ca: FragmentActivity? = activity
        (ca as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_enroll_start"), null)
        return 0
    }

    private fun sendMenuClick(id: String) {
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        // When the fragment is detached nothing is posted, so a click at that point is dropped.
        if (activity != null) {
            (activity as RasBaseFragmentActivity?)!!.postMessage(9904, data, 0)
        }
    }

    companion object {

        /**
         * Puts num in the arguments so onCreate sets mNum from it; for example, newInstance(2)
         * yields an mNum of 2.
         */
        fun newInstance(num: Int): EnrollStartFragment {
            val f = EnrollStartFragment()
            val args = Bundle()

            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }
}
