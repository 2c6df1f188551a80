/*
 * Shows a screen that asks for the ACTIVITY_RECOGNITION permission and then reflects whether it
 * was granted. onViewCreated sets a back-only action bar, wires the Next button and, on Android Q
 * and later, fires the permission request through the host MainActivity. When notifyEvent later
 * receives "permission-result-noti", updateUI re-checks the permission and swaps the switch for a
 * done image. The Next button posts a "menu-click" notify data to the host activity as message
 * 9904, naming EnrollCreateDeviceProfileFragment with watch type "smart_phone". The view binding
 * is created in onCreateView, so every method that touches it must run after that.
 */
package com.telvanex.xplorao2o.fragment.device

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAskPhysicalActivityBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class AskPhysicalActivityFragment : RasBaseFragment() {
    private lateinit var binding: FragmentAskPhysicalActivityBinding
    companion object {
        const val TAG = "AskPhysicalActivityFragment"
        /**
         * This companion value is shared by all instances and overwritten by each newInstance
         * call; inside the class, the instance field mNum shadows it.
         */
        var mNum = 0

        fun newInstance(num: Int): AskPhysicalActivityFragment {
            val f = AskPhysicalActivityFragment()

            // Add the num to the arguments as part of the fragment's state on creation
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            mNum = num

            return f
        }
    }

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    var mNum = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the num from the fragment arguments and store it in the newly-created
        // fragment instance as part of the fragment's state.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        // This relies on binding, which onCreateView has already assigned by the time
        // onViewCreated runs.
        setUpLayout()

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val act = activity as MainActivity
        // Below Q no runtime request is made, since the permission is only checked at runtime from
        // Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                act,
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                MainActivity.PERMISSION_REQUEST_SENSOR_FRAGMENT
            )
        }
    }

    fun updateUI() {
        val act = activity as MainActivity
        // The value stays true below Q, so older devices always show the done image.
        var granted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            granted = false
        }

        if (granted) {
            // hide sw and show done image
            binding.swOnOff.visibility = View.GONE
            binding.ivDone.visibility = View.VISIBLE
        } else {
            // show sw and hide done image
            binding.swOnOff.visibility = View.VISIBLE
            binding.ivDone.visibility = View.GONE
        }
    }

    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity
        act.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        // The result is always 0 and no caller uses it.
        return 0
    }

    private fun setUpLayout() {
        binding.btnNext.setOnClickListener {
            sendMenuClick("EnrollCreateDeviceProfileFragment", "smart_phone")
        }
    }

    /**
     * The type defaults to "none"; the Next button passes "smart_phone" as the watchType
     * parameter.
     */
    private fun sendMenuClick(id: String, type: String = "none") {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        data.setParam("watchType", type)
        val act = activity
        // When the fragment is detached, the message is dropped without any error.
        if (act != null) {
            val ract = act as RasBaseFragmentActivity
            ract.postMessage(9904, data, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAskPhysicalActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun notifyEvent(data: AppNotifyData?) {
        // A null data matches neither branch, so the event is ignored.
        if (data?.type == "page-selected") {
            setActionBarOn()
        } else if (data?.type == "permission-result-noti") {
            updateUI()
        }
    }
}
