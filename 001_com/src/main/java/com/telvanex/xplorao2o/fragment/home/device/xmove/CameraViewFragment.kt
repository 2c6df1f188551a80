/*
 * Shows a live camera preview with a shutter button and switches the host's action bar to a
 * full-screen menu. The preview runs only between onResume and onPause. onActivityCreated sets the
 * action bar, registers CameraViewFragmentCallback and connects the shutter button to takePicture.
 * The callback receives the camera's open, close and picture events. mNum sits in the companion
 * and is shared by all instances, like in the sibling fragments.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.cameraview.CameraView
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCameraViewBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

@Suppress("DEPRECATION")
class CameraViewFragment : RasBaseFragment() {

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: com.telvanex.xplorao2o.databinding.FragmentCameraViewBinding

    /**
     * Created with a reference to this fragment so the callback can log through its Log. It is
     * only registered later, in onActivityCreated.
     */
    private val mCallback: CameraView.Callback = CameraViewFragmentCallback(this)

    companion object {

        var mNum: Int = 0

        fun newInstance(num: Int): CameraViewFragment {
            val fragment = CameraViewFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

    }


    override fun notifyEvent(notifyData: AppNotifyData?) {
        if (notifyData?.type == "page-selected") {
            setActionBarOn()
        }
    }

    private fun setActionBarOn(): Int {
        val subData = AppNotifyData()
        subData.setParam("fullScreen", true)
        // The cast requires the fragment to be attached to a RasBaseFragmentActivity.
        val mActivity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity
        // The menu type comes from the app config key "pg_xmove_camera". The "fullScreen" flag is
        // sent with it.
        mActivity.setSideMenu(mMain.config.getString("pg_xmove_camera"),subData)
        return 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarOn()

        binding.camera.addCallback(mCallback)
        // The captured image does not come back here. CameraView delivers it later to mCallback's
        // onPictureTaken.
        binding.cameraButton.setOnClickListener { binding.camera.takePicture() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores this class's own mNum from the fragment arguments.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentCameraViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        val mActivity: MainActivity = activity as MainActivity
        mActivity.hideKeyboard()
        super.onDestroy()
    }

    override fun onPause() {
        // Stopping before super.onPause matches the start in onResume, so the camera is held only
        // while the fragment is resumed.
        binding.camera.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.camera.start()
    }
}
