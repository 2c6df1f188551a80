/*
 * Runs the settings screen of the home area. It shows the signed-in user's email, phone number,
 * verification state and email-consent switch. Each row tap becomes a "menu-click" notification
 * posted to the host activity, which then does the navigation. updateUI reads the user from the
 * host MainActivity and caches it in me; it runs after view creation and again when notifyEvent
 * receives login, network, list or page-change events. Flipping the consent switch updates the
 * cached user and sends UpdateMyInfoMutation, while logging out shows a bottom sheet whose buttons
 * run ExpireTokenMutation in a Main-thread coroutine scope that onDestroy cancels. The host must
 * be a MainActivity and a RasBaseFragmentActivity, since several methods cast activity to these
 * types directly.
 */
package com.telvanex.xplorao2o.fragment.home.more

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentMoreBinding
import com.telvanex.xplorao2o.databinding.LayoutLogOutBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation
import com.telvanex.xplorao2o.queries.review.UpdateUserSelectionMutation
import com.telvanex.xplorao2o.queries.sign.ExpireTokenMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {
    /**
     * Supplied by Hilt and used for the token-expiry and email-consent mutations.
     */
    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * Set in onCreateView, so any method that touches it earlier, such as prepareRequest or
     * finishRequest, throws because the property is lateinit.
     */
    lateinit var binding: FragmentMoreBinding
    
    val TAG: String = "MoreFragment"
    val Log: AppLog = AppLog.getInstance()

    /**
     * Set in onCreate from the "num" argument: the value given to newInstance, 0 if the arguments
     * lack that key, or 1 when there are no arguments at all.
     */
    var mNum = 0
    private var groups: ArrayList<String>? = null

    /**
     * Counts taps on spaceView toward revealing the developer row, and each tap also schedules a
     * reset to zero three seconds later.
     */
    private var touchCount = 0

    // Coroutine Scope
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    
    // User
    private var me: MemberDB? = null

    /**
     * Read only by setActionBarOn, for the "pg_more" title in the shared config.
     */
    val mMain: AppMain = AppMain.getInstance()

    private fun ignoreClick(view: View) {

    }

    /**
     * Runs the logout request and moves the dialog from its loading state to either the error
     * state or completion. The error layout holds the retry button, so a failed call lets the user
     * run this again. On success the steps run in this order: event log, clearing the user in the
     * activity, clearing stored login preferences, then onComplete, which callers use to close the
     * sheet. If the host is no longer a MainActivity by then, it returns before any of them.
     */
    private fun expireToken(viewBinding: LayoutLogOutBinding, onComplete: () -> Unit = {}) {
        viewBinding.lvErrorLayout.visibility = View.GONE
        viewBinding.lvLoadingLayout.visibility = View.VISIBLE
        
        coroutineScope.launch {
            try {
                // await suspends without blocking the main thread, so the view changes after it
                // still run on the UI thread.
                val response = apolloClient.mutate(ExpireTokenMutation()).await()
                response.let { response ->
                    if (response.hasErrors()) {
                        viewBinding.lvErrorLayout.visibility = View.VISIBLE
                    } else {
                        val act = (activity as? MainActivity) ?: return@launch
                        act.updateEventLog("expireToken", "")
                        act.resetUser()
                        PreferencesUtils.logout(act.applicationContext)
                        onComplete()
                    }
                }
            } catch (exception: Exception) {
                // Reached when await throws, such as on a network failure, as opposed to GraphQL
                // errors returned in the response and handled above.
                viewBinding.lvErrorLayout.visibility = View.VISIBLE
                exception.printStackTrace()
            }
        }
    }

    // 1.View Initialize
    @SuppressLint("SetTextI18n")
     private fun setupLayout() {
         binding.tvVersion.text = "1.4.0(632)"
         binding.lvMyProfile.setOnClickListener(this::openEditProfile)
         binding.lvChangePassword.setOnClickListener(this::onChangePasswordClick)
         binding.lvEmail.setOnClickListener(this::onChangeEmailButtonClick)
         binding.btnVerify.setOnClickListener(this::onVerifyEmailClick)
         binding.icEmail.visibility = View.VISIBLE
         binding.lvMobileNumber.setOnClickListener(this::ignoreClick)
         binding.lvCustomerService.setOnClickListener(this::onCustomerServiceClick)
         binding.lvDeveloper.setOnClickListener{ this.onDeveloperClick(it) }
         binding.lvAccountSettings.setOnClickListener { this.onAccountSettingsClick(it) }
         binding.lvLogOut.setOnClickListener { this.openLogOutDialog(it) }
         binding.spaceView.setOnClickListener { this.onDeveloperTouch(it) }
         binding.tbPersonalisetoggle.setOnCheckedChangeListener{ buttonView, isChecked -> this.onEmailConsentChanged(buttonView, isChecked) }
         groups = ArrayList(listOf("My health information"))
         binding.lvNotification.setOnClickListener { this.openNotificationSettings(it) }
    }

    /**
     * Opens the system's per-app notification settings screen. The extras differ by platform
     * level: Android 8 and later take the package under the APP_PACKAGE extra, while older
     * releases get app_package plus app_uid.
     */
    private fun openNotificationSettings(view: View) {
         val act = (activity as? MainActivity) ?: return
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // for Android 8 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                putExtra("android.provider.extra.APP_PACKAGE", act.packageName)
            } else {  // for older versions
                putExtra("app_package", act.packageName)
                putExtra("app_uid", act.applicationInfo.uid)
            }
        }
        startActivity(intent)

    }

    private fun openLogOutDialog(view: View) {
        showLogOutDialog()
    }

    private fun onVerifyEmailClick(view: View) {
        sendMenuClick("ChangeEmailFragment")
    }

    /**
     * Needs more than four taps inside the reset window. Taps one to five raise the count to 5;
     * the sixth finds 5 > 4, shows lvDeveloper, resets to 0 and then counts itself as 1. Every tap
     * starts its own Timer, so the count returns to zero three seconds after any tap, which means
     * six taps within three seconds of the first.
     */
    private fun onDeveloperTouch(view: View) {
        if (touchCount > 4) {
            binding.lvDeveloper.visibility = View.VISIBLE;
            touchCount = 0;
        }
        touchCount++
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on a background thread, so the reset is posted to the view's
                // UI thread, where the click handler also changes touchCount.
                view.post { touchCount = 0 }
            }
        }, 3000)
    }

    private fun onDeveloperClick(view: View) {
        sendMenuClick("pg_developer")
    }

    private fun onAccountSettingsClick(view: View) {
        sendMenuClick("AccountSettingsFragment")
    }

    private fun onChangeEmailButtonClick(view: View) {
        sendMenuClick("ChangeEmailFragment")
    }

    private fun onEmailConsentChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Only react when the user changed the switch, not when it was set programmatically
        if (!compoundButton.isPressed) return
        // Updates the cached user at once, before the server replies; the cache holds "YES" or
        // "NO" while the mutation is sent 1 or 0.
        me?.user?.emailConsent = if (isChecked) "YES" else "NO"
        updateEmailConsent(if(isChecked) 1 else 0)
    }

    private fun onCustomerServiceClick(view: View) {
        sendMenuClick("customer-service-view")
    }

    private fun onChangePasswordClick(view: View) {
        sendMenuClick("change-password")
    }

    private fun openEditProfile(view: View) {
        // Uses the XPUser held by the activity rather than the cached MemberDB, and casts activity
        // directly.
        moveToEditProfile((activity as MainActivity).me)
    }

    /**
     * Does nothing when me is null. Otherwise it gathers the ids and names the edit screen needs,
     * takes the nickname and avatar from the activity's campaign profile for this id, and posts a
     * "menu-click" for EditProfileFragment with isMe set.
     */
    private fun moveToEditProfile(me: XPUser?) {
        if (me != null) {
            val uId = me.id
            val userId = me.userId
            val name = me.name
            val profileId = me.file.id

            val nick = (activity as MainActivity).getUIObjectCampaignUserProfile(uId)
            val nickname = nick.name
            val avatarId = nick.avatar.id
            val avatarFileId = nick.avatar.file.id

            if(uId.isEmpty()) {
                Log.e(TAG, "moveToEditProfile:uid is emptyString!")
                return
            }
            val data = AppNotifyData("menu-click")
            data.setParam("id", EditProfileFragment.TAG)
            data.setParam("_must", "Y")
            data.setParam("uid", uId)
            data.setParam("userId", userId)
            data.setParam("name", name)
            data.setParam("nickname", nickname)
            data.setParam("profileId", profileId)
            data.setParam("avatarId", avatarId)
            data.setParam("avatarFileId", avatarFileId)
            data.setParam("isMe", true)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    // 2.View Setting
    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Each call sets the host's side menu to this page's title with fullScreen on. notifyEvent
     * repeats it on "page-selected", so the menu returns to these values whenever this page is
     * selected again.
     */
    private fun setActionBarOn(): Int {
        val dt = AppNotifyData()
        dt.setParam("fullScreen", true)
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_more"), dt)
        return 0
    }

    /**
     * Builds a "menu-click" notification whose id names the target screen, with _must set to "Y",
     * and posts it to the host. When the fragment is detached, activity is null and nothing is
     * sent.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.let { (it as RasBaseFragmentActivity).postMessage(9904, data, 0) }
    }

    /**
     * Shows the logout bottom sheet in its initial state. lvInitialLayout, lvLoadingLayout and
     * lvErrorLayout act as its states, and expireToken switches between loading and error through
     * the dialog binding passed to it. Log out and retry both call expireToken and close the sheet
     * on success, while cancel and the close button only close it.
     */
    private fun showLogOutDialog() {
        val act = (activity as? MainActivity) ?: return
        val dialogBinding = LayoutLogOutBinding.inflate(layoutInflater)
        val dialog = act.setBottomAlertDialog(dialogBinding.root)


        dialogBinding.apply {
            lvInitialLayout.visibility = View.VISIBLE
            lvLoadingLayout.visibility = View.GONE
            lvErrorLayout.visibility = View.GONE
        }
        act.showBottomPopupDialog(true, dialog)
        dialogBinding.btnCancel.setOnClickListener { this.cancelLogOutDialog(dialog, it) }
        dialogBinding.closeButton.setOnClickListener { this.dismissLogOutDialog(dialog, it) }
        dialogBinding.btnLogOut.setOnClickListener{ this.logOut( dialogBinding,act, dialog,it) }
        dialogBinding.btnRetryLogOut.setOnClickListener{ this.retryLogOut(dialogBinding,act, dialog,it) }
    }

    private fun retryLogOut(binding: LayoutLogOutBinding, act: MainActivity, dialog: BottomSheetDialog, view: View) {
        expireToken(binding) { act.showBottomPopupDialog(false, dialog) }
    }

    private fun logOut(binding: LayoutLogOutBinding, act: MainActivity, dialog: BottomSheetDialog, view: View) {
        expireToken(binding) { act.showBottomPopupDialog(false, dialog) }
    }

    private fun dismissLogOutDialog(dialog: BottomSheetDialog, view: View) {
        val act = (activity as? MainActivity) ?: return
        act.showBottomPopupDialog(false, dialog)
    }

    private fun cancelLogOutDialog(dialog: BottomSheetDialog, view: View) {
        val act = (activity as? MainActivity) ?: return
        act.showBottomPopupDialog(false, dialog)
    }

    private fun updateUserSelection(me: XPUser, notificationConsent: Int) {
        val activity = activity as MainActivity
        val graphQLHandler = PermissionHelper.attachActivity(activity) 
        val callback = object : ApolloCall.Callback<UpdateUserSelectionMutation.Data>() {
            override fun onResponse(response: Response<UpdateUserSelectionMutation.Data>) {
            }

            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }
        }

        graphQLHandler.updateUserSelection(me.id, notificationConsent, callback)
    }

    /**
     * Hides the progress wheel that prepareRequest shows.
     */
    fun finishRequest() {
        binding.apply {
            progressWheel.visibility = View.GONE
        }
    }

    fun prepareRequest() {
        binding.apply {
            progressWheel.visibility = View.VISIBLE
        }
    }

    // 3.Event Entry-point
    override fun notifyEvent(pm: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", pm, Log, TAG)
        // A null pm matches no branch, so nothing happens. Within "menu-click", only an id of
        // "login-success" refreshes the view.
        when (pm?.type) {
            "menu-click" -> when (pm.getString("id")) {
                "login-success" -> updateUI()
            }

            "network-available-notify", "list-object-changed" -> updateUI()
            "page-selected" -> {
                setActionBarOn()
                updateUI()
            }
        }
    }

    // 4. Lifecycle Events
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both logger calls cast activity to MainActivity directly and run before super.onCreate,
        // so the host must already be a MainActivity here.
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        AppLogger.eventTracking((activity as MainActivity), TAG)
        AppLogger.recordScreenView((activity as MainActivity), TAG, "Settings Page")
        super.onCreate(savedInstanceState)
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are wired first, then the action bar, and then updateUI fills the fields. The
     * switch listener is therefore already attached when updateUI sets isChecked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
        updateUI()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        // Cancelling stops any pending expireToken coroutine, and the scope cannot launch again
        // afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Stores num under the "num" key that onCreate reads into mNum.
         */
        fun newInstance(num: Int): MoreFragment {
            val f = MoreFragment()

            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    /**
     * Wraps the flag with Input.optional and enqueues the mutation, so the callbacks run later.
     * Success or failure is only logged; the switch and the cached user keep the value the user
     * chose.
     */
    fun updateEmailConsent(emailconsent: Int) {
        val updateMyInfoMutation = UpdateMyInfoMutation(
            emailConsent = Input.optional(emailconsent)

        )

        apolloClient.mutate(updateMyInfoMutation).enqueue(
            object : ApolloCall.Callback<UpdateMyInfoMutation.Data>() {
                override fun onResponse(response: Response<UpdateMyInfoMutation.Data>) {
                    if (response.hasErrors()) {
                        Log.v(TAG, "emailConsent failed")
                    } else {
                        Log.v(TAG, "emailConsent Success")
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // Handle network errors or other exceptions
                    Log.v(TAG, "emailConsent failed 1")
                }
            }
        )
    }

    fun updateUI() {
        // Any exception is caught and ignored, so fields set before the failure keep their new
        // values.
        try {
            // Returns quietly when the host is not a MainActivity; a null user also leaves the
            // view and the cache unchanged.
            val act = (activity as? MainActivity) ?: return
            val me = act.user

            me?.let { me ->
                this.me = me

                // Email
                binding.tvEmail.text = me.user?.emailAddress

                // Mobile Number
                binding.tvMobileNumber.text = "+" + me.user?.countryPhoneCode + " " + me.user?.phoneNumber

                // A confirmed address shows the email text. Otherwise the verify button takes its
                // place, and tapping it opens ChangeEmailFragment just as the email row does.
                if (me.user?.emailConfirm == "YES") {
                    binding.btnVerify.visibility = View.GONE
                    binding.tvEmail.visibility = View.VISIBLE
                } else {
                    binding.btnVerify.visibility = View.VISIBLE
                    binding.tvEmail.visibility = View.GONE
                }

                // Toggle Switch
                val emailConsent = me.user?.emailConsent
                // Setting isChecked here fires the switch listener, which ignores the change
                // because the switch is not pressed.
                binding.tbPersonalisetoggle.isChecked = emailConsent == "YES"
            }
        } catch (exception: Exception) {

        }
    }
}
