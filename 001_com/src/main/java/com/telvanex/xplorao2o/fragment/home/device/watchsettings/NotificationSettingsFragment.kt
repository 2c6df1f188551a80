/*
 * Shows one child's unknownCallNotification setting as a toggle and lets the user change it.
 * onCreate reads uid; onViewCreated then sets the back-only action bar, wires the toggle listener
 * and fills the toggle from the profile that MainActivity holds. A user tap sends
 * SetUserSettingMutation through Apollo on a main-thread coroutine scope. On failure the toggle
 * flips back; on success MainActivity rereads its information. The scope is cancelled in
 * onDestroy.
 */
package com.telvanex.xplorao2o.fragment.home.device.watchsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentNotificationSettingsBinding
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.SetUserSettingMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    /**
     * Runs on Dispatchers.Main, so code after await can touch the binding directly; onDestroy
     * cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    val log: AppLog = AppLog.getInstance()
    private val mMain = AppMain.getInstance()
    lateinit var binding: FragmentNotificationSettingsBinding
    lateinit var uid: String

    fun getMMain(): AppMain {
        return mMain
    }

    @Inject
    lateinit var apolloClient: ApolloClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mNum lives in the companion, so every instance shares it. With arguments but no "num" it
        // becomes 0; with no arguments at all it becomes 1.
        mNum = if (arguments != null) {
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
        // uid is lateinit, so updateUI and setUserSetting must not run before this line, or they
        // throw.
        uid = parameter.getString("uid")

    }
    companion object {
        const val TAG = "NotificationSettingsFragment"
        var mNum = 0

        fun newInstance(num: Int): NotificationSettingsFragment {
            val f = NotificationSettingsFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            // Also writes the shared companion value, so the most recently created instance sets
            // mNum until some onCreate overwrites it.
            mNum = num
            f.arguments = args
            return f
        }
    }
    fun finishRequest() {
    }

    fun prepareRequest() {
    }
    private fun sendMenuClick(id: String) {
        val message = LogHelper.createNotifyDataWithType("menu-click","id",id,"_must","Y")
        val parent: RasBaseFragmentActivity = (activity as RasBaseFragmentActivity?) ?: return
        parent.postMessage(AppDefine.NOTI_BUTTON_CLICK, message, 0)
    }
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        // Only "page-selected" is handled; any other type, or null data, does nothing.
        when (data?.type) {
            "page-selected" -> setActionBarOn()
        }
    }

    /**
     * Returns 0 on both paths, including when no parent activity is attached.
     */
    private fun setActionBarOn(): Int {
        val parent: RasBaseFragmentActivity = (activity as RasBaseFragmentActivity?) ?: return 0
        val config = AppNotifyData()
        config.setParam("title",getString(R.string.notifications_settings))

        parent.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", config)
        return 0
    }
    private fun setUserSetting(enable:Boolean){

        coroutineScope.launch {
            // If the fragment is no longer attached when the coroutine starts, no mutation is
            // sent.
            val mainParent = (activity as MainActivity?) ?: return@launch
            try {
                val response = apolloClient.mutate(SetUserSettingMutation(
                    uid,
                    "unknownCallNotification",
                    enable
                )).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(mainParent,response.errors)
                    // Restores the previous state. setChecked here is not a press, so the listener
                    // ignores it and no second mutation is sent.
                    binding.tbPersonalisetoggle.setChecked(!enable)
                    return@launch
                }
                // On success the toggle keeps the user's choice, and the profile is reloaded so
                // updateUI reads current data later.
                mainParent.readMyInformation()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception){
                e.printStackTrace()
                binding.tbPersonalisetoggle.setChecked(!enable)
                mainParent.displayException(e)
            }

        }
    }
    private fun setupLayout(){
        binding.tbPersonalisetoggle.setOnCheckedChangeListener(){ button, isChecked ->
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            setUserSetting(isChecked)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()
        setupLayout()
        updateUI()
    }
    fun updateUI(){
        val mainParent = (activity as MainActivity?) ?: return
        val myProfile = (mainParent.me)
        // If no child matches uid, a default XPChild is used, which leaves the toggle off when it
        // has no settings.
        val child = myProfile?.children?.find{ it.ward.id == uid }?: XPChild()
        val settings = child.ward.extra.getAsJsonArray("settings")
        var val_enable = false
        // For example, [{"actionKey":"unknownCallNotification","enabled":true}] gives true. If the
        // key appears twice, the last entry wins, and a missing "enabled" gives false.
        settings?.forEach { setting ->
            val thisKey = setting?.asJsonObject?.get("actionKey")?.asString
            when (thisKey)  {
                "unknownCallNotification" -> val_enable = setting.asJsonObject?.get("enabled")?.asBoolean ?: false
            }
        }
        binding.tbPersonalisetoggle.setChecked(val_enable)
        log.v(TAG, child.toString())

    }

}
