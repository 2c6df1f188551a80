/*
 * Shows a completion screen whose OK button sends a "menu-click" message with id
 * "cancel-five-times" to the host activity. Once the activity exists, it wires the button, hides
 * the keyboard and clears the action bar. It clears the action bar again whenever a
 * "page-selected" event arrives. The host must be a MainActivity, because several methods cast to
 * it.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentPasswordCompleteBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class PasswordUpdateCompleteFragment : RasBaseFragment() {

    lateinit var binding: FragmentPasswordCompleteBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var mNum : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // With arguments, this takes the stored "num" (newInstance(3) gives 3). Without arguments
        // it is 1.
        mNum =  if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun sendMenuClick(id: String) {
        val data= LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        // The message is posted only while the fragment is attached. A detached click does
        // nothing.
        if(activity !=null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }

    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // A null event gives a null type, so it is ignored.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    private fun setActionBarOn() {
        (activity as RasBaseFragmentActivity?)?.setSideMenu("ACTION_BAR_TYPE_NONE", null)
    }

    private fun setupLayout() {
        binding.btnOk.setOnClickListener { sendMenuClick("cancel-five-times") }

        (activity as MainActivity).hideKeyboard()
    }

    fun updateUI() {

    }

    private fun startFragment() {

        setActionBarOn()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This relies on onCreateView having set the binding, which happens before
        // onActivityCreated.
        setupLayout()
        startFragment()
    }

    companion object {
        val TAG: String = "PasswordUpdateCompleteFragment"

        /**
         * The value goes into the arguments Bundle, so onCreate can read it back, including after
         * the fragment is recreated.
         */
        fun newInstance(num: Int) =
            PasswordUpdateCompleteFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

}
