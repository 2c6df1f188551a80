/*
 * Shows the email-verified success screen and hides the keyboard. Five seconds after its activity
 * is created, it posts a "login-success" menu-click message to the host activity. The pending post
 * sits on a main-looper Handler and is removed in onDestroyView, so it cannot fire once the view
 * is gone. Start-up and each "page-selected" notification clear the action bar through
 * setSideMenu.
 */
package com.telvanex.xplorao2o.fragment.sign.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEmailVerifiedSuccessBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 *  Use the [EmailVerifiedSuccessFragment.newInstance] factory method to create an instance of this fragment.
 */
class EmailVerifiedSuccessFragment : RasBaseFragment() {

    var mNum = 0

    val log = AppLog.getInstance()

    val mMain = AppMain.getInstance()

    lateinit var binding: FragmentEmailVerifiedSuccessBinding

    /**
     * Bound to the main looper, so the runnable runs on the UI thread, where the activity may be
     * touched.
     */
    private val loginSuccessHandler = Handler(Looper.getMainLooper())

    /**
     * Kept as one instance so that removeCallbacks matches and cancels the exact post made in
     * setupLayout.
     */
    private val loginSuccessRunnable = Runnable { sendMenuClick("login-success") }

    /*
     *  각 페이지 선택 콜백
     */
    override fun notifyEvent(data: AppNotifyData?) {

        LogHelper.logDebugData("notifyEvent:", data, log, TAG)

        val type = data?.type

        if (type == "page-selected") {

            setActionBarOn()
        }
    }

    private fun setActionBarOn() {

        // A nullable cast: when the fragment is detached, activity is null and nothing changes.
        val atv = activity as RasBaseFragmentActivity?
        atv?.setSideMenu("ACTION_BAR_TYPE_NONE", null)

    }

    /**
     * hideKeyboard casts activity without a null check, so this needs an attached MainActivity
     * host.
     */
    private fun setupLayout() {

        (activity as MainActivity).hideKeyboard()

        // Five seconds after layout, posts a "login-success" menu click; the delay is cancelled
        // when the view is destroyed.
        loginSuccessHandler.postDelayed(loginSuccessRunnable, 5000)

    }

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification with the given id and "_must" set to "Y". It is then
        // posted with code 9904; let skips it when detached.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.let { (activity as RasBaseFragmentActivity).postMessage(9904, data, 0) }

    }
    private fun startFragment() {

        setActionBarOn()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        setupLayout()

        startFragment()

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)

        // For example, newInstance(3) gives 3. A fragment with no arguments gets 1, while
        // arguments lacking "num" give 0 from getInt.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1

    }
    fun updateUI(){

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEmailVerifiedSuccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {

        // Removed before super, so a click still pending when the view goes away is never sent.
        loginSuccessHandler.removeCallbacks(loginSuccessRunnable)

        super.onDestroyView()

    }

    override fun onDestroy() {

        (activity as MainActivity).hideKeyboard()

        super.onDestroy()

    }



    companion object {

        val TAG = "EmailVerifiedSuccessFragment"

        /**
         * Stores num in the arguments Bundle, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int) =
            EmailVerifiedSuccessFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }

    }
}
