package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignupCompleteBinding
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.FragmentActionRunnable
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class SignUpCompleteFragment : RasBaseFragment() {
    val log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    lateinit var binding: FragmentSignupCompleteBinding

    companion object {
        val TAG = "SignUpCompleteFragment"
        /**
         * Shared across all instances: the last newInstance or onCreate call wins, so two live
         * instances see the same value.
         */
        var mNum = 0

        /**
         * @param num Value passed to the fragment as the "num" argument.
         * @return A new instance of fragment SignUpCompleteFragment.
         */
        fun newInstance(num: Int): SignUpCompleteFragment {
            val fragment = SignUpCompleteFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        /**
         * 로그인 시작
         */
        fun onStartClicked(fragment: SignUpCompleteFragment, v: View) {
            // Sends the login-success menu id rather than opening the next fragment directly,
            // leaving navigation to the activity's message handler.
            fragment.sendMenuClick("login-success")
        }

        /**
         * 진행 표시를 숨긴다.
         */
        @JvmStatic
        fun hideProgress(fragment: SignUpCompleteFragment) {
            fragment.binding.progressWheel.visibility = View.GONE
        }
    }

    /**
     * 다음화면 열기
     */
    private fun openNextFragment() {
        sendMenuClick(ChooseFitnessTrackerFragment.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when no arguments bundle exists; a bundle without "num" yields 0
        // from getInt.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignupCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        setupLayout()
    }

    /**
     * 사용자 상호작용을 설정한다.
     */
    private fun setupLayout() {
        binding.btnStart.setOnClickListener { onStartClicked(this, it) }
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * 화면정보를 갱신한다.
     */
    fun updateUI() {
    }

    /**
     * 요청전송을 위한 준비를 진행한다.
     */
    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        when (data?.type) {
            "page-selected" -> setActionBarOn()
        }
    }

    /**
     * 액션바 유형을 설정한다.
     */
    private fun setActionBarOn(): Int {
        // Returns 0 without changing the action bar when detached; the return value carries no
        // other result.
        val activity = activity as RasBaseFragmentActivity? ?: return 0
        activity.setSideMenu("ACTION_BAR_TYPE_NONE", null)
        return 0
    }

    /**
     * 메뉴클릭시 전송되는 메시지를 발송한다.
     */
    private fun sendMenuClick(id: String) {
        // Built before the attachment check, so a detached fragment creates the message but never
        // posts it.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        val activity = activity as RasBaseFragmentActivity? ?: return
        activity.postMessage(9904, data, 0)
    }

    /**
     * 요청이 끝나면 진행 표시를 숨긴다.
     */
    fun finishRequest() {
        // Hiding the progress wheel is marshalled to the UI thread because callers such as network
        // callbacks may run on a background thread; nothing happens once detached.
        activity?.runOnUiThread(FragmentActionRunnable(this, 3))
    }
}
