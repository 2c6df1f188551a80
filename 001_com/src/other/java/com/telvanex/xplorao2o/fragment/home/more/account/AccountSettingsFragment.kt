package com.telvanex.xplorao2o.fragment.home.more.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAccountSettingsBinding
import com.telvanex.xplorao2o.databinding.LayoutDeleteAccountDialogBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSettingsFragment : Hilt_AccountSettingsFragment() {

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    @Inject
    lateinit var prefsManager: PrefsManager

    lateinit var binding: FragmentAccountSettingsBinding

    companion object {
        const val TAG = "AccountSettingsFragment"
        fun newInstance() = AccountSettingsFragment()
    }

    private fun sendMenuClick(id: String) {
        val params = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )

        // A detached fragment has no activity, so the click is dropped instead of posted.
        val act = activity as RasBaseFragmentActivity? ?: return

        // Menu clicks go to the host activity as message 9904 with "_must" set to "Y"; the
        // activity decides what each id opens.
        act.postMessage(9904, params, 0)
    }

    override fun notifyEvent(param: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", param, Log, TAG)
        when (param?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
    }

    /**
     * Always returns 0, including when no activity is attached; callers ignore the value.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity? ?: return 0

        val param = AppNotifyData()
        param.setParam("title", getString(R.string.account_settings))
        act.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", param)

        return 0
    }

    private fun showAccountWarningPopUp() {
        // The dialog needs MainActivity.setDialog, so hosts of any other type show nothing.
        val act = (activity as? MainActivity) ?: return;

        val bind = LayoutDeleteAccountDialogBinding.inflate(layoutInflater);
        val contentView = bind.root;

        // The only button cancels the dialog, so this popup blocks deletion and offers no way
        // through.
        val dialog = act.setDialog(contentView)
        bind.okBack.setOnClickListener { dialog.cancel() }

        dialog.show()
    }

    private fun startFragment() {
        setActionBarOn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment()

        binding.run {
            lvTerms.setOnClickListener {
                sendMenuClick("terms-view")
            }

            lvPrivacyPolicy.setOnClickListener {
                sendMenuClick("privacy-policy-view")
            }

            /** go to delete-account*/
            lvDeleteAccount.setOnClickListener {

                (activity as MainActivity?)?.run {
                    // Deletion is offered only with no children; with one or more, the warning
                    // popup is shown instead.
                    if(this.children.size > 0) {
                        this@AccountSettingsFragment.showAccountWarningPopUp()
                    } else {
                        this@AccountSettingsFragment.sendMenuClick("DeleteAccountFragment")
                    }

                }
            }
        }
    }
}
