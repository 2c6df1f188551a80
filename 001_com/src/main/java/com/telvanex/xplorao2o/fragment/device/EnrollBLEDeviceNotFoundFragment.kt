/*
 * Shows a screen inflated from the device-not-found layout binding; it wires no buttons of its
 * own. onCreateView inflates the binding, and onViewCreated then sets the action bar through the
 * hosting activity. The same setup repeats on each "page-selected" event delivered to notifyEvent.
 * The side menu gets the fixed string "ACTION_BAR_TYPE_BACK_ONLY" rather than a value looked up in
 * the config. Once the view exists, prepareRequest and finishRequest toggle the progress wheel.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollBleDeviceNotFoundBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollBLEDeviceNotFoundFragment : RasBaseFragment() {

    /**
     * lateinit and assigned only in onCreateView, so prepareRequest and finishRequest throw if
     * called before the view is created.
     */
    lateinit var binding : FragmentEnrollBleDeviceNotFoundBinding
    val Log : AppLog = AppLog.getInstance()

    val mMain        : AppMain = AppMain.getInstance()
    var mNum : Int = 0

    private fun sendMenuClick(id : String) {

        val nd : AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, nd, 0)
        }
    }

    // notify function from UI framework
    override public fun notifyEvent (nd: AppNotifyData?)
    {
        LogHelper.logDebugData("notifyEvent:", nd, Log, TAG);
        // A null notification is still logged on the line above before it is ignored.
        if (nd == null) return

        if(nd.getType() == "page-selected")
        {
            setActionBarOn()
        }
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG);
        super.onCreate(savedInstanceState)
        // Defaults to 1 when there are no arguments; otherwise it is the "num" value, or 0 if the
        // bundle lacks that key.
        mNum = 1
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        }
    }

    private fun setupLayout() {

    }

    override public fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnrollBleDeviceNotFoundBinding.inflate(inflater, container, false)

        return binding.root
    }

    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // Sets the action bar on first display, after the binding exists.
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
    /**
     * The nullable cast skips setSideMenu when the fragment has no activity. Whether the elvis
     * branch returns early or execution falls through, the result is 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity?)?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
            ?: return 0
        return 0
    }

    private fun startFragment() {
        setActionBarOn()
    }

    // life cycle
    override fun onDestroy() {
        // Logs, then hides the soft keyboard through the hosting MainActivity.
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
        /**
         * Declared const in the companion, so every instance and every log call uses this single
         * tag.
         */
        const val TAG = "EnrollBLEDeviceNotFoundFragment"

        // Creates the fragment with the given "num" argument
        fun newInstance(num: Int): EnrollBLEDeviceNotFoundFragment {
            val fragment = EnrollBLEDeviceNotFoundFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
