/*
 * Shows the screen that follows BLE activation in an enrollment flow, with a Next button that asks
 * the hosting activity to open the eSIM profile request screen. onCreateView inflates the binding,
 * and onViewCreated then wires the button and sets the action bar title from this page's config
 * key. The fragment does not navigate itself: it posts a "menu-click" notification and leaves the
 * choice of screen to the activity. The title setup runs again on each "page-selected" event. Once
 * the view exists, prepareRequest and finishRequest show and hide a progress wheel.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollBleActivationCompleteBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollBLEActiviationCompleteFragment : RasBaseFragment() {
    /**
     * Assigned only in onCreateView; because it is lateinit, reading it earlier throws, and that
     * includes setupLayout, prepareRequest and finishRequest.
     */
    lateinit var binding: FragmentEnrollBleActivationCompleteBinding
    val TAG : String = "EnrollBLEActiviationCompleteFragment"
    val Log : AppLog = AppLog.getInstance()

    val mMain        : AppMain = AppMain.getInstance()
    var mNum : Int = 0

    /**
     * Wraps the target screen id in a "menu-click" notification with "_must" set to "Y" and posts
     * it to the hosting activity; if the fragment is detached, the click is dropped.
     */
    private fun sendMenuClick(id : String) {

        val nd : AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, nd, 0)
        }
    }

    // notify function from UI framework
    public override fun notifyEvent (nd: AppNotifyData?)
    {
        LogHelper.logDebugData("notifyEvent:", nd, Log, TAG);
        if (nd == null) return

        // Re-applies the title when this page is selected, so the action bar matches again after
        // another page was shown.
        if(nd.getType() == "page-selected")
        {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG);
        super.onCreate(savedInstanceState)
        // Without arguments mNum stays 1; with arguments it takes the stored "num". A bundle
        // lacking that key gives 0, because Bundle.getInt returns 0 for a missing key. For
        // example, newInstance(3) ends with mNum 3.
        mNum = 1
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        }
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:" + savedInstanceState);
        binding.btnNext.setOnClickListener { sendMenuClick("EnrollRequestESIMProfileFragment") }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEnrollBleActivationCompleteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set binding, since setupLayout reads binding.btnNext.
        setupLayout(savedInstanceState)
        startFragment();
    }
    fun finishRequest() {
        binding.progressWheel.setVisibility(View.GONE) // hide progress wheel
    }
    fun updateUI() {

    }
    fun prepareRequest() {
        binding.progressWheel.setVisibility(View.VISIBLE) // show progress wheel
    }
    private fun setActionBarOn(): Int {
        val menuTitle = mMain.config.getString("pg_enroll_ble_activation_complete");
        (activity as RasBaseFragmentActivity).setSideMenu(menuTitle, null)
        // The returned value is always 0.
        return 0
    }

    private fun startFragment() {
        setActionBarOn()
    }

    // life cycle
    override fun onDestroy() {
        // Logs, then dismisses the soft keyboard through the hosting MainActivity before the base
        // class finishes destruction.
        Log.d(TAG, "onDestroy()");
        (activity as MainActivity).hideKeyboard();
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()");
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()");
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()");
        super.onStop()
    }

    companion object {

        // Creates the fragment with the given "num" argument
        fun newInstance(num: Int): EnrollBLEActiviationCompleteFragment {
            val fragment = EnrollBLEActiviationCompleteFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
