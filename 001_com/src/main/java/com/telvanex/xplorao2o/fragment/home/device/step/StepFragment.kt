/*
 * Shows one user's step data. When the activity is created, it sets the side menu title from the
 * "pg_step" config string, creates an ApiHandler, reads "uid" from parameter and fetches that
 * user's XPUserStep object from the hosting MainActivity, logging its day, month and time steps.
 * The host must be a RasBaseFragmentActivity, and a MainActivity for startFragment and onDestroy.
 * A "page-selected" notification applies the side menu again. prepareRequest and finishRequest
 * show and hide the progress wheel, so onCreateView must run before them.
 */
package com.telvanex.xplorao2o.fragment.home.device.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentStepBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class StepFragment : RasBaseFragment() {

    /**
     * Set in onCreateView. Because it is lateinit, reading it before that throws.
     */
    lateinit var binding: FragmentStepBinding

    private var mAPI: ApiHandler? = null
    private lateinit var userSteps: XPUserStep
    val TAG = "StepFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private var uid = ""

    companion object {
        /**
         * Lives in the companion object, so all instances share it. Both newInstance and onCreate
         * overwrite it, so it keeps the value of the most recently created fragment.
         */
        var mNum = 0

        /**
         * Create a new instance of StepFragment, providing "num"
         * as an argument.
         */
        fun newInstance(num: Int): StepFragment {
            val f = StepFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args

            return f
        }
    }

    /**
     *  Menu click
     */
    private fun sendMenuClick(id: String) {
        // Builds "menu-click" notify data carrying the id and "_must" = "Y", then posts it to the
        // host activity as NOTI_BUTTON_CLICK with 0 as the last argument. Nothing is posted when
        // the fragment is detached.
        var dat = LogHelper.createNotifyDataWithType("menu-click", "id", id,"_must","Y")
        if(getActivity()!=null) {
            (getActivity() as RasBaseFragmentActivity)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, dat, 0)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:",data, Log,TAG)
        if (data != null) {
            if (data.type == "page-selected") {
                setActionBarOn()
            }
        }
    }

    fun updateUI() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log,TAG)
        super.onActivityCreated(savedInstanceState)
        setupLayout(savedInstanceState)
        // startFragment runs after the super call, so the activity is attached when it is cast.
        startFragment(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log,TAG)
        super.onCreate(savedInstanceState)
        // With no arguments mNum becomes 1. With arguments but no "num" key, getInt returns 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_step"),null)
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:" + savedInstanceState)
        getView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        mAPI = ApiHandler()
        // Both !! operators throw if parameter is null or holds no "uid" string.
        uid = parameter!!.getString("uid")!!
        // The step object comes from MainActivity for this uid.
        userSteps = (activity as MainActivity).getUIObjectUserSteps(uid)
        Log.v(TAG, "[" + uid + "]userSteps=" + userSteps)
        Log.v(TAG, "[" + uid + "]userSteps:daySteps=" + userSteps?.daySteps)
        Log.v(TAG, "[" + uid + "]userSteps:monthSteps=" + userSteps?.monthSteps)
        Log.v(TAG, "[" + uid + "]userSteps:timeSteps=" + userSteps?.timeSteps)

    }

    fun finishRequest(){
        // Touches binding, so this must be called after onCreateView.
        binding.progressWheel.visibility = View.GONE
    }

    fun prepareRequest(){
        binding.progressWheel.visibility = View.VISIBLE
    }
}
