/*
 * Shows a pairing screen with a ripple animation and an OK button that asks the hosting activity
 * to open the BLE install screen. onCreateView inflates the binding. onViewCreated then wires the
 * button, starts the animation and sets the action bar title from this page's config key.
 * onDestroyView stops the animation, tying the start in setupLayout to the view's lifetime.
 * Navigation works by posting a "menu-click" notification to the activity, and "page-selected"
 * events re-apply the title.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnrollBleDeviceParingBinding
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollBLEDeviceParingFragment : RasBaseFragment() {
    lateinit var binding: FragmentEnrollBleDeviceParingBinding
    val TAG : String = "EnrollBLEDeviceParingFragment"
    val Log : com.telvanex.xpushapi.common.AppLog = com.telvanex.xpushapi.common.AppLog.getInstance()

    val mMain        : com.telvanex.xpushapi.core.AppMain = com.telvanex.xpushapi.core.AppMain.getInstance()
    var mNum : Int = 0

    private fun sendMenuClick(id : String) {

        // The id names the target screen, and "_must" is sent along with it as "Y". Nothing is
        // posted while the fragment is detached.
        val nd : AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, nd, 0)
        }
    }

    // notify function from UI framework
    public override fun notifyEvent (nd: com.telvanex.xpushapi.core.AppNotifyData?)
    {
        LogHelper.logDebugData("notifyEvent:", nd, Log, TAG);
        if (nd == null) return

        if(nd.getType() == "page-selected")
        {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG);
        super.onCreate(savedInstanceState)
        // mNum is 1 with no arguments, otherwise the "num" value, or 0 if the bundle lacks that
        // key.
        mNum = 1
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        }
    }

    private fun setupLayout() {
        binding.btnOk.setOnClickListener { sendMenuClick("EnrollBLEInstallFragment") }

        // Started only once the binding exists; it keeps running until onDestroyView stops it.
        binding.rippleAnim.startRippleAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnrollBleDeviceParingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the binding from onCreateView, so they cannot move into onCreate.
        setupLayout()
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
        // The title text comes from this page's config key, not from a literal.
        val menuTitle = mMain.config.getString("pg_enroll_ble_paring_device");
        (activity as RasBaseFragmentActivity).setSideMenu(menuTitle, null)
        return 0
    }

    private fun startFragment() {
        setActionBarOn()
    }

    // life cycle
    override fun onDestroyView() {
        // Runs before super.onDestroyView, so the animation is halted while its view is still held
        // by the binding.
        binding.rippleAnim.stopRippleAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Logs, then hides the soft keyboard through the hosting MainActivity before the base
        // class is destroyed.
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
        fun newInstance(num: Int): EnrollBLEDeviceParingFragment {
            // Stores num under "num" so that onCreate can read it back into mNum.
            val fragment = EnrollBLEDeviceParingFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
