package com.telvanex.xplorao2o.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.api.OperationDataJsonSerializer.serialize
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.core.networkX.showNetworkXSnackBarFire
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xplorao2o.model.UIObjectManager
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var tickCount = 0

    private var actionBar: ActionBar? = null

    var me: XPUser? = null
    lateinit var children: ArrayList<XPChild>
    private lateinit var actionBarClickListener: View.OnClickListener

    private fun readMyInfoWithCampaignProfiles() {
        mainViewModel!!.readMyInfo {
            Log.v("MainActivity", "readMyInfoWithCampaignProfiles:onResponse =  " + it)
            try {
                when (it.hasErrors()) {
                    false -> {
                        // The data is serialized back to JSON and read field by field. A missing
                        // or wrong-typed field throws, the catch below logs it, and me and
                        // children keep their earlier values.
                        val response = JsonParser.parseString(it.data?.serialize()).asJsonObject
                        val data = response.get("data").asJsonObject
                        val campaignUserProfiles = data.get("campaignUserProfiles").asJsonArray
                        val readMyInfo = data.get("readMyInfo").asJsonObject
                        val followRequestWatchCount = data.get("followRequestWatchCount").asInt
                        val xpUser: XPUser = XPUser(readMyInfo)
                        Log.v("MainActivity", "readMyInfoWithCampaignProfiles:followRequestWatchCount=" + followRequestWatchCount)
                        // Each profile goes to the matching user. If its id is the signed-in
                        // user's, it goes on xpUser; otherwise it goes on whichever child's ward
                        // has that id. A profile that matches no one is only stored through
                        // setUIObjectCampaignUserProfile.
                        campaignUserProfiles.forEach {
                            val campaignUserProfile = XPCampaignUserProfile(it as JsonObject)

                            setUIObjectCampaignUserProfile(campaignUserProfile.user.id, campaignUserProfile.toString())
                            if (campaignUserProfile.user.id == xpUser.id) {
                                xpUser.campaignUserProfile = campaignUserProfile
                            } else {
                                xpUser.children.forEach { child ->

                                    setUIObjectUserInfo(child.ward.id, child.ward.toString())
                                    if (campaignUserProfile.user.id == child.ward.id) {
                                        child.ward.campaignUserProfile = campaignUserProfile
                                    }
                                }
                            }
                        }
                        me = xpUser
                        // children and me.children are the same list, so the waiting entries added
                        // below show up in both.
                        children = xpUser.children

                        // Add waiting XPChild objects to me.children, one per pending follow request
                        for (i in 0 until followRequestWatchCount) {
                            val xpChild = XPChild()
                            xpChild.setWaiting(true)
                            me?.children?.add(xpChild)
                        }
                        // Called only after the profiles and placeholders are attached, so the
                        // user passed on is complete.
                        updateUser(me)

                        setUIObjectUserInfo(xpUser.id, xpUser.toString())

                        notifyObjectChanged()
                    }
                    true -> {
                        // Only error code E000004 starts the token-expired flow. Any other error
                        // is just logged.
                        if (ErrorUtil.hasError(it.errors, "E000004")) {
                            tokenExpired("MainActivity:readMyInfoWithCampaignProfiles")
                        }
                        Log.v("MainActivity", "readMyInfoWithCampaignProfiles:onResponse:error=" + it.errors)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logErrorConcat("readMyInfoWithCampaignProfiles:error=", e.message, Log, "MainActivity")
            }
        }
    }

    private fun registerNetworkConnectivity() {
        // The callback receives the connectivity state as a Boolean, and it is logged.
        showNetworkXSnackBarFire(this) {
            LogHelper.logVerboseBoolean("showNetworkXSnackBarFire ", it, Log, "MainActivity")

            try {
                lifecycleScope.launch { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerNetworkConnectivityManager() {
        Log.v("MainActivity", "registerNetworkConnectivityManager()")

        try {
            // register network connectivity manager
            connectivityManager = this@MainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A default NetworkRequest.Builder puts no transport limit on the request.
            networkRequestBuilder = NetworkRequest.Builder()
            connectivityNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            }
            // Registered on the shared ConnectivityManager held in the companion object.
            connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), connectivityNetworkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every icon is hidden first so icons from the previous page do not stay on screen. Each case
     * then shows only what its page needs. An unknown page name, or an empty one, leaves just the
     * title visible.
     */
    private fun setActionBarStatus(subView: MainActionbarLayoutBinding, title: String, page: String) {
        mainActionBarView!!.run {

            tvTitle.text = title
            // Back and close share one listener, which tells them apart by the view that was
            // clicked.
            ivBack.setOnClickListener(actionBarClickListener!!)
            ivBack.visibility = View.GONE
            ivClose.setOnClickListener(actionBarClickListener!!)
            ivClose.visibility = View.GONE
            ivAdd.visibility = View.GONE
            ivProfileImage.visibility = View.GONE
            ivDownloadImage.visibility = View.GONE
            ivAddBlack.visibility = View.GONE

            if (page.isNotEmpty()) {
                when (page) {

                    "ACTION_BAR_TYPE_WITH_TITLE" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "ACTION_BAR_TYPE_BACK_ONLY" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_add_wifi" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_set_wifi" -> {
                        ivBack.visibility = View.VISIBLE
                        ivAddBlack.visibility = View.VISIBLE
                    }
                    "pg_more_email_update" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_user_steps" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_health_profile" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_health_weight" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_health_height" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_enroll_start" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_enroll_tutorial_1" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_enroll_ble_paring_device" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_enter_health_profile" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_start_tutorial" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_choose_avatar" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_developer" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_do_not_disturb_list" -> {
                        ivBack.visibility = View.VISIBLE
                        ivAddBlack.visibility = View.GONE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_do_not_disturb_add" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_do_not_disturb_update" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_xcoin" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_send_xcoin" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_step" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_campaign_join" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_joined_campaign_list" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_change_password" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_alert_add" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_alert_list" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_alert_update" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_setting_another_guardian" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_contact_list" -> {
                        ivBack.visibility = View.VISIBLE
                        ivProfileImage.visibility = View.VISIBLE
                    }
                    "pg_contact_detail" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_add_new_contact" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_change_watch_phone_number" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "WatchInformationFragment" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_select_country" -> {
                        ivClose.visibility = View.VISIBLE
                    }
                    "pg_chat" -> {
                        ivBack.visibility = View.VISIBLE
                    }
                    "pg_chat_image_detail" -> {
                        ivBack.visibility = View.VISIBLE
                        ivDownloadImage.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            } else {
                Log.v("MainActivity", "setActionBarStatus page is empty")
            }
        }
    }

    private fun setSelectedUserProfile(subView: MainActionbarLayoutBinding, profileId: String) {
        // imageUrl is either a URL string or a drawable resource id. Glide's load accepts both, so
        // an empty profileId shows the default picture.
        val imageUrl = when {
            profileId.isNotEmpty() -> {
                IMAGE_URL_FORMAT.replace(PROFILE_ID_KEY, profileId)
            }
            else -> {
                R.drawable.ic_default_profile1
            }
        }
        // Glide.with throws on a destroyed activity, so a late call after onDestroy is skipped.
        if (!isDestroyed) {
            Glide.with(this@MainActivity)
                    .load(imageUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile1)
                    .into(mainActionBarView!!.ivProfileImage)
        }
    }

    /**
     * The toolbar becomes the support action bar. Its built-in title, home and up items are turned
     * off so that only the custom layout inflated below is shown.
     */
    private fun setupActionbar(savedInstanceState: Bundle?) {
        Log.v("MainActivity", "setupActionbar:savedInstanceState="+savedInstanceState)

        setSupportActionBar(binding.myToolbar)
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar?.setDisplayShowCustomEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(false)
            actionBar?.setDisplayHomeAsUpEnabled(false)
            actionBar?.setDisplayShowTitleEnabled(false)
        }

        mainActionBarView = MainActionbarLayoutBinding.inflate(layoutInflater)
        // The custom view is set to fill the whole width and height of the action bar.
        val lp = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        actionBar?.setCustomView(mainActionBarView!!.root, lp)
    }

    private fun setupBlockDialog() {
    }

    private fun setupDialog() {
    }

    /**
     * The action bar is set up first; the pager and tabs are set up after it.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        // -- 1
        setupActionbar(savedInstanceState)

        // -- 2
        setupPagerLayout(savedInstanceState)
        setupTabLayout(savedInstanceState)
    }

    /**
     * Tab indices are fixed: 0 is events, 1 is device, 2 is settings.
     */
    private fun setupTabLayout(savedInstanceState: Bundle?) {
        with (tabBinding!!) {
            tabEvent.setOnClickListener { tabSelect(0) }
            tabDevice.setOnClickListener { tabSelect(1) }
            tabSetting.setOnClickListener { tabSelect(2) }
        }
    }

    private fun showFailedMessage(reason: String) {
        // May be called from a network callback thread, so the dialog is posted to the UI thread.
        runOnUiThread {
            when {
                // Compared against the whole failure text. Only an exact match shows the
                // no-internet message; every other reason shows the generic invalid-request
                // message.
                reason == "ChatFragmentUpdategit sendChatText:failure:Failed to execute http call for operation 'SendChatText'" -> {
                    displayMessage("", getString(R.string.chat_internet_not_connected))
                }
                else -> {
                    displayMessage("", getString(R.string.common_invalid_request))
                }
            }
        }
    }

    private fun showPermissionAlert() { // -- display OK and Cancel dialog
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        var message = getString(R.string.xmove_camera_permission_msg)
        alertDialogBuilder.setMessage(message)
        // The dialog cannot be dismissed by tapping outside it, so the user has to choose one of
        // the two buttons.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            val intent = Intent()
            // Opens this app's system settings page, where the camera permission can be granted by
            // hand.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            dialog.cancel()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            dialog.cancel()
        }
        alertDialogBuilder.show()
    }

    private fun showProgressDialog(show: Boolean) {
    }

    private fun startActivity(savedInstanceState: Bundle?) {
        Log.v("MainActivity", "startActivity")

        // retrieve Firebase Token
        fetchFirebaseToken()

        // Created before autoLoginOrCheckPending so that the login flow has a manager to write to.
        mUIObjectManager = UIObjectManager()

        var intent = this@MainActivity.intent
        // Uses the intent that launched the activity.
        autoLoginOrCheckPending(intent, false)

    }

    private fun startCameraIntent(requestCode: Int) {
        fileName = "pic_" + System.currentTimeMillis() + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws. The name is stamped with the current time, so each capture gets its own file.
        myUri = FileProvider.getUriForFile(applicationContext, "com.telvanex.xplorao2o.fileprovider", getPhotoFileUri(fileName))
        val cameraIntent = intent.putExtra(MediaStore.EXTRA_OUTPUT, myUri)
        // below API 30 only launch when a camera app can handle the intent
        if (Build.VERSION.SDK_INT < 30) {
            // Returns without starting anything when no app can take the picture.
            cameraIntent.resolveActivity(packageManager) ?: return
        }
        startActivityForResult(cameraIntent, requestCode)
    }

    /**
     * Counted in timer ticks of 5 seconds each, not in seconds.
     */
    private val LIMIT_TIME_IN_BACKGROUND = 10

    /**
     * Runs every 5 seconds, with the first tick at once. Each run adds one to tickCount, and the
     * activity finishes once tickCount passes LIMIT_TIME_IN_BACKGROUND. With a limit of 10 that is
     * the 11th tick, about 50 seconds after start.
     */
    private fun timerStart() {
        // Only builds a task when none is held. timerStop clears it, so every restart gets a new
        // TimerTask, because java.util.Timer will not schedule a task that was already scheduled.
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                // This runs on the Timer's own thread, not the main thread.
                override fun run() {
                    tickCount += 1
                    LogHelper.logVerboseInt("Timer =", tickCount, Log, "MainActivity")
                    if (tickCount > LIMIT_TIME_IN_BACKGROUND) {
                        timerStop()
                        finish()
                    }
                }
            }
        }
        // A second call while the timer is running does nothing, so ticks are never scheduled
        // twice.
        if (timer == null) {
            timer = Timer()
            val delay = 0L
            val period = 1L * 5000
            timer!!.schedule(timerTask, delay, period)
        }
    }

    /**
     * Resets the count so the next timerStart begins again from zero. A cancelled Timer cannot be
     * reused, so the field is cleared here and timerStart creates a new one.
     */
    private fun timerStop() {
        timerTask = null
        tickCount = 0
        if (timer != null) {
            if (timer != null) {
                timer!!.cancel()
            }
            timer = null
        }
    }

    companion object {
        private lateinit var IMAGE_URL_FORMAT: String

        private lateinit var PROFILE_ID_KEY: String

        private lateinit var connectivityManager: ConnectivityManager
        private lateinit var connectivityNetworkCallback: ConnectivityManager.NetworkCallback
        private lateinit var networkRequestBuilder: NetworkRequest.Builder

        internal lateinit var Log: AppLog
    }
}
