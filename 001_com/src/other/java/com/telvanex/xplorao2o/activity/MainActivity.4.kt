package com.telvanex.xplorao2o.activity

import android.Manifest
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.webView.CampaignWebViewActivity
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmAddFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmListFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.BloodPressureOxygenFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.DoNotDistrubFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartRateMonitorFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartSleepRateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.NotificationFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.SedentaryReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.WaterReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBOInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBPInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveFirmwareUpdateFragment
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment
import com.telvanex.xplorao2o.fragment.home.more.password.PasswordChangedFragment
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xplorao2o.fragment.sign.password.AccountVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.PasswordUpdateCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterProfileFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppTimer
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class MainActivity : AppMainActivity() {

    companion object {
        lateinit var Log: AppLog
        private lateinit var mMain: AppMain
    }

    private var mButtonEvent: AppTimer? = null

    override fun notifyButtonClick(noti: AppNotifyData) {

        Log.d("MainActivity","notifyButtonClick:term=${mButtonEvent?.term}, noti=$noti")

        val termConst: Long = 250 // minimum term between two clicks

        // A click is dropped while the timer's elapsed term is 250 ms or less, e.g. term 180 is
        // ignored and term 300 passes. When mButtonEvent is null the term falls back to 0, so
        // every click is dropped unless the event carries "_must" = "Y", which always bypasses the
        // throttle.
        if (termConst >= (mButtonEvent?.term ?: 0L) && noti.getString("_must") != "Y") {
            Log.w("MainActivity", "notifyButtonClick, too fast click! ignored, noti=$noti")
            return
        }
        if (noti.type == "menu-click") {
            val fragmentTag = noti.getString("id")
            Log.d("MainActivity", "@@ notifyButtonClick menu click: $fragmentTag")
            when (fragmentTag) {
                "start-view" -> {
                    Log.v("MainActivity", "start view")
                    // Clears every extra page before opening the start page, so it becomes the
                    // only page on the stack.
                    exitExtraPageAll()
                    enterExtraPage(mMain.config.getString("pg_start"), noti)
                }
                "start-tutorial" -> {
                    enterExtraPage(mMain.config.getString("pg_start_tutorial"), noti)
                }
                "login-success" -> {
                    // Runs before the token refresh below, so setFCMToken runs once the login
                    // state is set.
                    loginSuccess(noti)
                    // Update token FCM
                    setFCMToken()
                }

                "disConnect_xmove" -> {
                    enterExtraPage(mMain.config.getString("pg_family"), noti)
                }
                "go-to-campaign-fragment" -> {
                    goToCampaignFragment()
                }
                "request-location-permission" -> {
                    // Coarse and fine location are requested together under code 1011.
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(
                            permission.ACCESS_COARSE_LOCATION,
                            permission.ACCESS_FINE_LOCATION
                        ),
                        1011
                    )
                }
                "request-bluetooth-permission" -> {
                    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from
                    // Android 12; the plain BLUETOOTH permission is requested alongside them under
                    // code 10155.
                    ActivityCompat.requestPermissions(
                        this@MainActivity, arrayOf(
                            permission.BLUETOOTH_SCAN,
                            permission.BLUETOOTH,
                            permission.BLUETOOTH_CONNECT
                        ),
                        10155
                    )
                }
                "select-country" -> {
                    enterExtraPage(mMain.config.getString("pg_select_country"), noti)
                }
                "profile-image-camera" -> {
                    when {
                        // With the camera granted, the capture starts at once under result code
                        // 49377; otherwise only the permission is requested, and the camera is not
                        // started here.
                        PermissionHelper.checkCamera(this@MainActivity) -> {
                            startCameraIntent(49377)
                        }
                        else -> {
                            PermissionHelper.requestCamera(this@MainActivity)
                        }
                    }
                }

                "chat-image-gallery" -> {

                    // Starts as denied so that only an actual grant returned by
                    // checkSelfPermission leads to the gallery.
                    var permissionCheck = PackageManager.PERMISSION_DENIED;
                    var requestCode = -1;
                    // From Android 13 (TIRAMISU) image access is granted through
                    // READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE instead. Both
                    // branches use request code 10142.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_IMAGES)
                        requestCode = 10142
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = 10142
                    }

                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    permission.READ_MEDIA_IMAGES
                                ),
                                requestCode
                            )
                        }else{
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    permission.WRITE_EXTERNAL_STORAGE
                                ),
                                requestCode
                            )
                        }

                    } else {
                        // The gallery result comes back under 49382 for chat images, apart from
                        // 49376 for profile images, so each result can be routed to its own
                        // screen.
                        requestCode = 49382
                        AppUtil.getImagesFromGallery(this@MainActivity, requestCode)
                    }
                }

                "profile-image-gallery" -> {
                    // Same permission flow as chat-image-gallery, with the same request code
                    // 10142; only the gallery result code differs.
                    var permissionCheck = PackageManager.PERMISSION_DENIED
                    var requestCode = -1
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_IMAGES)
                        requestCode = 10142
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = 10142
                    }
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES
                                ),
                                requestCode
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                requestCode
                            )
                        }

                    } else {
                        // Profile images come back under 49376, which keeps them apart from chat
                        // images (49382).
                        requestCode = 49376
                        AppUtil.getImagesFromGallery(this@MainActivity, requestCode)
                    }
                }

                "select-mp3-file" -> {

                    var permissionCheck = PackageManager.PERMISSION_DENIED
                    var requestCode: Int = -1
                    // Audio needs READ_MEDIA_AUDIO from Android 13 and WRITE_EXTERNAL_STORAGE
                    // before that; both use request code 10143.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_AUDIO)
                        requestCode = 10143
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = 10143
                    }

                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        Log.v("MainActivity", "Need Permission, request storage permission.")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    Manifest.permission.READ_MEDIA_AUDIO
                                ),
                                requestCode
                            )
                        } else {
                            ActivityCompat.requestPermissions(
                                this@MainActivity, arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                requestCode
                            )
                        }
                    } else {
                        Log.v("MainActivity", "PERMISSION OK")
                        val intent = Intent()
                        // This local shadows the permission request code; the audio picker result
                        // comes back under 49378.
                        val requestCode = 49378
                        intent.setAction(Intent.ACTION_GET_CONTENT)
                        intent.setType("audio/*")
                        startActivityForResult(intent, requestCode)
                    }
                }
                "choose-avatar" -> {
                    enterExtraPage(mMain.config.getString("pg_choose_avatar"), noti)
                }

                "xcoin-list" -> {
                    enterExtraPage(mMain.config.getString("pg_xcoin"), noti)
                }

                "send-xcoin" -> {
                    enterExtraPage(mMain.config.getString("pg_send_xcoin"), noti)
                }

                "joined-campaign-list" -> {
                    enterExtraPage(mMain.config.getString("pg_joined_campaign_list"), noti)
                }

                "enter-health-profile" -> {
                    enterExtraPage(mMain.config.getString("pg_enter_health_profile"), noti)
                }

                "health-profile" -> {
                    enterExtraPage(mMain.config.getString("pg_health_profile"), noti)
                }

                "health-weight" -> {
                    enterExtraPage(mMain.config.getString("pg_health_weight"), noti)
                }

                "health-height" -> {
                    enterExtraPage(mMain.config.getString("pg_health_height"), noti)
                }

                "step-rank-info" -> {
                    enterExtraPage(mMain.config.getString("pg_step_rank_info"), noti)
                }

                "step-info" -> {
                    enterExtraPage(mMain.config.getString("pg_step_info"), noti)
                }

                "review_star" -> {
                    enterExtraPage(mMain.config.getString("pg_review_star"), noti)
                }

                "water_tile" -> {
                    enterExtraPage(mMain.config.getString("pg_water_tile"), noti)
                }

                "review_feedback" -> {
                    enterExtraPage(mMain.config.getString("pg_review_feedback"), noti)
                }

                // These tags are passed straight to enterExtraPage as page names, without a config
                // lookup, so each string must match the name the page is registered under.
                SignUpFragment.TAG,
                SignUpEnterPhoneFragment.TAG,
                "SignUpEnterEmailFragment",
                "SignUpUpdateEmailFragment",
                SignUpUpdatePhoneFragment.TAG,
                "SignUpConfirmPhoneFragment",
                "FragmentSignUpConfirmEmailBinding",
                "SignUpVerifyEmailFragment",
                "SignUpVerifyPhoneFragment",

                SignUpEnterProfileFragment.TAG,
                "SignUpEnterPasswordFragment",
                LoginFragment.TAG,
                ChooseFitnessTrackerFragment.TAG,
                "AskPhysicalActivityFragment",
                ResetVerifyFragment.TAG,
                "ForgotPasswordFragment",
                PasswordUpdateCompleteFragment.TAG,
                AccountVerifiedSuccessFragment.TAG,
                EmailVerifiedSuccessFragment.TAG,
                "MissingEmailFragment",
                PasswordChangedFragment.TAG,
                NewPasswordFragment.TAG,

                ChangeNumberFragment.TAG,
                "ChangeEmailFragment",
                "EnrollCreateDeviceProfileFragment",
                ReportIncorrectLocationFragment.TAG,
                SignUpCompleteFragment.TAG,
                "VerifyEmailFragment",
                "VerifyPhoneFragment",
                GoPlayDialogFragment.TAG,
                "KotlinBasicFragment",
                "WatchSettingsFragment",
                "NotificationSettingsFragment",
                "DeleteAccountFragment",
                "AccountSettingsFragment",
                "AccountDeleteCompleteFragment",
                "QRCodeFragment",
                EditProfileFragment.TAG,
                "EnrollChoosePreference",
                "ReadAndAcceptFragment",
                "EnrollTutorial2Fragment",
                "EnrollBLESearchDeviceFragment",
                "EnrollRequestESIMProfileFragment",
                "EnrollBLEInstallFragment",
                "ESIMProcessNotificationFragment",
                "EnrollNewSIMCardFragment",
                "EsimManagementFragment",
                "EnrollBLEDeviceNotFoundFragment",
                "ESIMFactoryResetFragment" -> {
                    enterExtraPage(fragmentTag, noti)
                }

                "EnrollCompleteFragment"->{
                    // Clears the whole enrollment stack first, so Back from the complete page
                    // cannot return into enrollment.
                    exitExtraPageAll()
                    enterExtraPage(fragmentTag, noti)
                }

                "DeviceScanXmoveFragment",
                "XmoveCreateDeviceProfileFragment",
                AlarmAddFragment.TAG,
                AlarmListFragment.TAG,
                AlarmUpdateFragment.TAG,
                BloodPressureOxygenFragment.TAG,
                HeartSleepRateFragment.TAG,
                DoNotDistrubFragment.TAG,
                SedentaryReminderFragment.TAG,
                WaterReminderFragment.TAG,
                NotificationFragment.TAG,
                HeartRateMonitorFragment.TAG,
                XmoveBOInfoFragment.TAG,
                XmoveBPInfoFragment.TAG,
                XmoveEnterHealthInfoFragment.TAG,
                XmoveEnterUnitSettingFragment.TAG,
                XmoveFirmwareUpdateFragment.TAG,
                MapBoxFragment.TAG,
                SafetyZoneListFragment.TAG,
                AddSafetyZoneMapBoxFragment.TAG,
                EditSafetyZoneFragment.TAG,
                "ChangeSIMCardFragment"-> {
                    enterExtraPage(fragmentTag, noti)
                }
                "enroll-start" -> {
                    enterExtraPage(mMain.config.getString("pg_enroll_start"), noti)
                }
                "no-device-yet" -> {
                    // Login state is set before the no-device page opens, as in login-success, but
                    // without the FCM token update.
                    loginSuccess(noti)
                    enterExtraPage(mMain.config.getString("pg_no_device_yet"), noti)
                }
                "enroll-tutorial-1" -> {
                    enterExtraPage(mMain.config.getString("pg_enroll_tutorial_1"), noti)
                }
                "scan-qr-code" -> {
                    // The camera check happens before scanning; 1012 is the permission request
                    // code and 49374 the scan result code. The esim variant below uses 1013 and
                    // 49375.
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) { // Permission Granted
                        scanQRCode(
                            1012,
                            49374
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CAMERA),
                            1012
                        )
                    }
                }
                "scan-qr-code-esim" -> {
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) { // Permission Granted
                        scanESIMQRCode(
                            1013,
                            49375
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CAMERA),
                            1013
                        )
                    }
                }
                "enroll-ble-paring-device" -> {
                    // Replaces the current page instead of stacking on it, so Back skips the page
                    // being left.
                    exitExtraPage()
                    enterExtraPage(mMain.config.getString("pg_enroll_ble_paring_device"), noti)
                }
                "enroll-ble-activation-complete" -> {
                    exitExtraPage()
                    enterExtraPage(mMain.config.getString("pg_enroll_ble_activation_complete"), noti)
                }
                "enroll-more-device" -> {
                    exitExtraPage()
                    enterExtraPage(mMain.config.getString("pg_enroll_more_device"), noti)
                }
                "campaign-join" -> {
                    enterExtraPage(mMain.config.getString("pg_campaign_join"), noti)
                }
                "campaign-web-view" -> {
                    val intent = Intent(applicationContext, WebViewActivity::class.java)
                    intent.putExtra("url", noti.getString("url"))
                    // Only this web view receives the user's access token; the game web view and
                    // the other WebViewActivity launches get no token.
                    intent.putExtra("token", mUser.accessToken)
                    intent.putExtra("isFromMain", true)
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "campaign-game-web-view" -> {
                    val intent = Intent(applicationContext, CampaignWebViewActivity::class.java)
                    intent.putExtra("url", noti.getString("url"))
                    intent.putExtra("isFromMain", true)
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }

                "WatchInformationFragment" -> {
                    enterExtraPage(mMain.config.getString("WatchInformationFragment"), noti)
                }

                "chat-view" -> {
                    enterExtraPage(mMain.config.getString("pg_chat"), noti)
                }

                "chat-image-detail" -> {
                    enterExtraPage(mMain.config.getString("pg_chat_image_detail"), noti)
                }

                "chat-video" -> {
                    val intent = Intent(applicationContext, ChatVideoActivity::class.java)
                    intent.putExtra("uid", noti.getString("uid"))
                    intent.putExtra("msgId", noti.getString("msgId"))
                    intent.putExtra("videoData", noti.getString("videoData"))
                    startActivity(intent)
                }
                "auto-complete-request" -> {
                    Log.d("MainActivity", "@@ notifyButtonClick auto-complete-request")
                    val intent = Intent(this@MainActivity, PlaceSearchActivity::class.java)
                    val requestCode = 49379
                    startActivityForResult(intent, requestCode)
                }
                "step-data" -> {
                    enterExtraPage(mMain.config.getString("pg_step"), noti)
                }
                "user-steps" -> {
                    enterExtraPage(mMain.config.getString("pg_user_steps"), noti)
                }
                "set-wifi" -> {
                    enterExtraPage(mMain.config.getString("pg_set_wifi"), noti)
                }
                "add-wifi" -> {
                    enterExtraPage(mMain.config.getString("pg_add_wifi"), noti)
                }
                "alert-list" -> {
                    enterExtraPage(mMain.config.getString("pg_alert_list"), noti)
                }
                "alert-add" -> {
                    enterExtraPage(mMain.config.getString("pg_alert_add"), noti)
                }
                "alert-update" -> {
                    enterExtraPage(mMain.config.getString("pg_alert_update"), noti)
                }
                "do-not-disturb-list" -> {
                    enterExtraPage(mMain.config.getString("pg_do_not_disturb_list"), noti)
                }
                "do-not-disturb-add" -> {
                    enterExtraPage(mMain.config.getString("pg_do_not_disturb_add"), noti)
                }
                "do-not-disturb-update" -> {
                    enterExtraPage(mMain.config.getString("pg_do_not_disturb_update"), noti)
                }
                "contact-list" -> {
                    enterExtraPage(mMain.config.getString("pg_contact_list"), noti)
                }
                "contact-detail" -> {
                    enterExtraPage(mMain.config.getString("pg_contact_detail"), noti)
                }
                "add-new-contact" -> {
                    enterExtraPage(mMain.config.getString("pg_add_new_contact"), noti)
                }
                "import-contacts" -> {
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.READ_CONTACTS
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        enterExtraPage(mMain.config.getString("pg_import_contacts"), noti)
                    } else {
                        // Without READ_CONTACTS the import page is not opened; only the request
                        // under 10141 is sent.
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.READ_CONTACTS),
                            10141
                        )
                    }
                }
                "change-watch-phone-number" -> {
                    enterExtraPage(mMain.config.getString("pg_change_watch_phone_number"), noti)
                }

                "esim-profile-list" ->{
                    enterExtraPage(mMain.config.getString("pg_esim_profile_list"), noti)
                }

                "esim-profile-detail" ->{
                    enterExtraPage(mMain.config.getString("pg_esim_profile_detail"), noti)
                }

                "setting-another-guardian" ->{
                    enterExtraPage(mMain.config.getString("pg_setting_another_guardian"), noti)
                }

                "pg_developer" ->{
                    enterExtraPage(mMain.config.getString("pg_developer"), noti)
                }

                "more_email_update" ->{
                    enterExtraPage(mMain.config.getString("pg_more_email_update"), noti)
                }
                "change-password" ->{
                    enterExtraPage(mMain.config.getString("pg_change_password"), noti)
                }
                "web-view" ->{
                    enterExtraPage(mMain.config.getString("pg_web_view"), noti)
                }

                "select-join-member" ->{
                    enterExtraPage(mMain.config.getString("pg_select_join_member"), noti)
                }
                "profile-edit" ->{
                    enterExtraPage(mMain.config.getString("pg_profile_edit"), noti)
                }
                "profile-remind" ->{
                    enterExtraPage(mMain.config.getString("pg_profile_remind"), noti)
                }

                "product-x4"->{
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            putExtra("url", getString(R.string.common_url_xcoin_history_product_url))
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }

                "join-campaign"->{
                    // Four pages are popped before the campaign page opens, so the stack left
                    // behind must be at least that deep for the user to land where expected.
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            putExtra("url", "https://campaign.example/")
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "terms-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            // Only an exact Locale.US or Locale.CANADA match picks the regional
                            // terms; for example, es_US falls back to the general terms.
                            val url =
                                if (Locale.getDefault() == Locale.US) resources.getString(
                                    R.string.common_url_service_term_us
                                ) else if (Locale.getDefault() == Locale.CANADA) resources.getString(
                                    R.string.common_url_service_term_ca
                                ) else resources.getString(R.string.common_url_service_term)
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "campaign-terms-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            val url = noti.getString("url")
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }

                "privacy-policy-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            // Matches language "en" with country "US"; unlike the terms check,
                            // this ignores any variant of the locale.
                            val url = if (Locale.getDefault().getLanguage().equals("en") && Locale.getDefault().getCountry().equals("US")
                            ) {
                                resources.getString(R.string.common_url_privacy_policy_us)
                            } else {
                                resources.getString(R.string.common_url_privacy_policy)
                            }
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }

                "privacy-policy-watch" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            // The resource holds the host part only; the scheme is added here.
                            val url = "https://" +  resources.getString(R.string.privacy_url_watch)
                            putExtra("url", url )
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "faq_page-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            val url =
                                if (Locale.getDefault() == Locale.US) resources.getString(
                                    R.string.common_url_faq_us_url
                                ) else resources.getString(R.string.common_url_faq)
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "contact-customer-support-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            val url =
                                if (Locale.getDefault() == Locale.US) resources.getString(
                                    R.string.contact_customer_support_us_url
                                ) else resources.getString(R.string.contact_customer_support_url)
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }
                "customer-service-view" -> {
                    val intent =
                        Intent(applicationContext, WebViewActivity::class.java).apply {
                            val url =
                                if (Locale.getDefault() == Locale.US) resources.getString(
                                    R.string.common_url_customer_service_us
                                ) else resources.getString(R.string.common_url_customer_service)
                            putExtra("url", url)
                        }
                    startActivity(intent)
                    overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
                }

                "direct-phone-call" -> {
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.CALL_PHONE
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // checkPlus is applied to the country code, which is then joined directly
                        // with the number into the tel: URI. The call starts only after the user
                        // confirms the dialog, and the cancel handler does nothing.
                        val countryCode = AppUtil.checkPlus(noti.getString("countryCode"))
                        val phoneNumber = noti.getString("phoneNumber")
                        displayMessage("", getString(R.string.confirm_phone_call), { _, _ ->
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$countryCode$phoneNumber")))
                        }, { _, _ -> })
                    } else {
                        // Without CALL_PHONE only the permission is requested under 10146; no call
                        // is made in this pass.
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CALL_PHONE),
                            10146
                        )
                    }
                }
                "cancel" -> {
                    exitExtraPage()
                }

                "cancel-double" -> {
                    // Each cancel variant pops a fixed number of pages, so the caller must know
                    // the current stack depth.
                    exitExtraPage()
                    exitExtraPage()
                }
                "cancel-triple" -> {
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                }
                "cancel-four-times" -> {
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                }
                "cancel-five-times" -> {
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                    exitExtraPage()
                }

                "cancel-all" -> {
                    exitExtraPageAll()
                }
            }
        } else if (noti.type == "actionbar") {
            // The action bar only handles home-back, which pops one page; other action bar ids
            // reach the base class only.
            if ("home-back" == noti.getString("id")) {
                exitExtraPage()
            }
        }

        // Runs for every click that passes the throttle, whether or not an id matched above, so
        // the base class still sees menu-click ids that this method already handled.
        super.notifyButtonClick(noti)
        // Restarts the throttle window only after the click was handled; a dropped click returns
        // early and leaves the timer running from the last accepted one.
        mButtonEvent?.startTimer()
    }
}
