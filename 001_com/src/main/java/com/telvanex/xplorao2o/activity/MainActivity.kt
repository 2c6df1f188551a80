/*
 * Hosts the app in one activity: three home tabs in a non-swipeable ViewPager plus a stack of
 * extra pages, each a fragment placed in the stack_frame container chosen by extraIndex. Messages
 * drive navigation. The handler from setupHandler sends code 9904 to notifyButtonClick, whose
 * menu-click ids open or close pages through enterExtraPage and exitExtraPage, while setSideMenu
 * shapes the action bar. onCreate builds the layout, then the handler, then the private
 * startActivity, which creates mUIObjectManager before autoLoginOrCheckPending shows the start
 * view or restores the stored login. After login, user JSON is cached under kind:id keys, and push
 * intents resolve their ids through conv360IDToO2OID.
 */
package com.telvanex.xplorao2o.activity

import android.Manifest
import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.core.networkX.isConnectedToInternet
import com.telvanex.core.networkX.showNetworkXSnackBarFire
import com.telvanex.xplorao2o.MainApplication
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.webView.CampaignWebViewActivity
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.ActivityMainBinding
import com.telvanex.xplorao2o.databinding.FragmentTabBinding
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.AppUpdateHelper
import com.telvanex.xplorao2o.ext.AppUpdateManager
import com.telvanex.xplorao2o.ext.DialogUtil
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment
import com.telvanex.xplorao2o.fragment.common.SelectCountryFragment
import com.telvanex.xplorao2o.fragment.device.AskPhysicalActivityFragment
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.fragment.device.ESIMFactoryResetFragment
import com.telvanex.xplorao2o.fragment.device.ESIMProcessNotificationFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEActiviationCompleteFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEDeviceNotFoundFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEDeviceParingFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEInstallFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLESearchDeviceFragment
import com.telvanex.xplorao2o.fragment.device.EnrollChoosePreference
import com.telvanex.xplorao2o.fragment.device.EnrollCompleteFragment
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment
import com.telvanex.xplorao2o.fragment.device.EnrollMoreDeviceFragment
import com.telvanex.xplorao2o.fragment.device.EnrollNewSIMCardFragment
import com.telvanex.xplorao2o.fragment.device.EnrollRequestESIMProfileFragment
import com.telvanex.xplorao2o.fragment.device.EnrollStartFragment
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial1Fragment
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial2Fragment
import com.telvanex.xplorao2o.fragment.device.NoDeviceYetFragment
import com.telvanex.xplorao2o.fragment.device.ReadAndAcceptFragment
import com.telvanex.xplorao2o.fragment.health.EnterHealthProfileFragment
import com.telvanex.xplorao2o.fragment.health.HealthHeightFragment
import com.telvanex.xplorao2o.fragment.health.HealthProfileFragment
import com.telvanex.xplorao2o.fragment.health.HealthWeightFragment
import com.telvanex.xplorao2o.fragment.home.card.AppTileFragment
import com.telvanex.xplorao2o.fragment.home.card.CampaignJoinFragment
import com.telvanex.xplorao2o.fragment.home.common.ChooseAvatarFragment
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.fragment.home.common.JoinedCampaignListFragment
import com.telvanex.xplorao2o.fragment.home.common.SendXCoinFragment
import com.telvanex.xplorao2o.fragment.home.common.StepInfoFragment
import com.telvanex.xplorao2o.fragment.home.common.StepRankInfoFragment
import com.telvanex.xplorao2o.fragment.home.common.XCoinHistoryFragment
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment
import com.telvanex.xplorao2o.fragment.home.device.SettingAnotherGuardianFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertAddFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertListFragment
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.changeWatchPhoneNumber.ChangeWatchPNFragment
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatImageDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper
import com.telvanex.xplorao2o.fragment.home.device.contact.AddNewContactFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment
import com.telvanex.xplorao2o.fragment.home.device.contact.ImportContactsFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbAddFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbListFragment
import com.telvanex.xplorao2o.fragment.home.device.disturb.DoNotDisturbUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimManagementFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimProfileDetailFragment
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimProfileListFragment
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment
import com.telvanex.xplorao2o.fragment.home.device.qrcode.QRCodeFragment
import com.telvanex.xplorao2o.fragment.home.device.qrcode.WatchInformationFragment
import com.telvanex.xplorao2o.fragment.home.device.sim_card.ChangeSIMCardFragment
import com.telvanex.xplorao2o.fragment.home.device.step.StepFragment
import com.telvanex.xplorao2o.fragment.home.device.step.UserStepsFragment
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment
import com.telvanex.xplorao2o.fragment.home.device.wifi.AddWifiFragment
import com.telvanex.xplorao2o.fragment.home.device.wifi.SetWifiFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmAddFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmListFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmUpdateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.BloodPressureOxygenFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.CameraViewActivity
import com.telvanex.xplorao2o.fragment.home.device.xmove.DeviceScanXmoveFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.DoNotDistrubFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartRateMonitorFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartSleepRateFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.fragment.home.device.xmove.NotificationFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.fragment.home.device.xmove.SedentaryReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.WaterReminderFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBOInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveBPInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveCreateDeviceProfileFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterUnitSettingFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveFirmwareUpdateFragment
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment
import com.telvanex.xplorao2o.fragment.home.more.account.AccountDeleteCompleteFragment
import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment
import com.telvanex.xplorao2o.fragment.home.more.developer.DeveloperFragment
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment
import com.telvanex.xplorao2o.fragment.home.more.number.ChangeNumberFragment
import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment
import com.telvanex.xplorao2o.fragment.home.more.password.PasswordChangedFragment
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment
import com.telvanex.xplorao2o.fragment.review.ReviewFeedbackFragment
import com.telvanex.xplorao2o.fragment.review.ReviewStarFragment
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment
import com.telvanex.xplorao2o.fragment.sign.password.AccountVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.password.ForgotPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.PasswordUpdateCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterProfileFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment
import com.telvanex.xplorao2o.fragment.start.StartFragment
import com.telvanex.xplorao2o.fragment.start.StartTutorialFragment
import com.telvanex.xplorao2o.fragment.watertile.WaterTileFragment
import com.telvanex.xplorao2o.fragment.web.ProfileEditFragment
import com.telvanex.xplorao2o.fragment.web.ProfileRemindFragment
import com.telvanex.xplorao2o.fragment.web.SelectJoinMemberFragment
import com.telvanex.xplorao2o.fragment.web.WebViewFragment
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.UIField
import com.telvanex.xplorao2o.model.UIObjectManager
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPContactList
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSilentMode
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.Conv360IDToO2OIDQuery
import com.telvanex.xplorao2o.queries.fcm.SetFCMTokenMutation
import com.telvanex.xplorao2o.queries.step.AddStepMutation
import com.telvanex.xplorao2o.service.StepService
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel
import com.telvanex.xplorao2o.viewmodels.MainViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppTimer
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Set once in setupActionbar from supportActionBar, which may be null, so every use goes
     * through a null check or a safe call. setSideMenu hides it first and shows it again only for
     * pages that need it.
     */
    var actionBar: ActionBar? = null
        private set

    /**
     * Pager adapter built in setupPagerLayout with three pages. Its own page count starts equal to
     * pageCount but changes only through addPage and delPage, not when pageCount changes.
     */
    var mAdapter: MyAdapter? = null
        private set

    /**
     * Kept so that displayNoInternetDialog builds the offline dialog only while this is null,
     * which keeps repeated offline reports from stacking several dialogs on screen.
     */
    var noInternetDialog: AlertDialog? = null

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var mUser: MemberDB

    /**
     * True between onResume and onPause; onPause clears it before calling super.
     */
    var isForeground: Boolean = false

    var isMessageSend: Boolean = false

    var isCountryLoaded = false

    /**
     * Login gate. loginSuccess sets it true, and so does the missing-email path of moveToHomePage;
     * logOut clears it first. setFCMToken, readMyInformation, notifyChatMessageArrived and both
     * tokenExpired dialogs do nothing while it is false. autoLoginOrCheckPending uses it to choose
     * between routing a push at once and restoring the stored token.
     */
    var isLoginSuccess: Boolean = false

	var isRegisterMode = false
		// 회원가입 신청중
		private set

    /**
     * Read and set under synchronized(this) in tokenExpired, so expiry reports arriving from
     * several callbacks start at most one refresh.
     */
    var isRefreshingToken: Boolean = false

    /**
     * The signed-in user, replaced as a whole by readMyInfoWithCampaignProfiles and
     * updateXpUserData. conv360IDToO2OID searches its children so that a push sender can be
     * resolved without a server call.
     */
    var me : XPUser? = null
        private set

    /**
     * Children of the signed-in user, assigned from the user's children list whenever me is
     * replaced. updateXpUserData walks it to cache each child that is not a waiting entry.
     */
    var children : ArrayList<XPChild> = ArrayList()
        private set

    /**
     * FileProvider URI handed to the camera app as EXTRA_OUTPUT in startCameraIntent. The result
     * handler finds the photo through fileName instead of this URI.
     */
    lateinit var myUri : Uri

    /**
     * Push token, empty until fetchFirebaseToken or onFcmTokenComplete finishes. setFCMToken sends
     * whatever value this holds at the moment it runs.
     */
    var fcmToken : String = ""
        private set

	var version: String = ""
		private set

    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager

    @Inject
    lateinit var appUserData: AppUserData

    @Inject
    lateinit var appCacheData: AppCacheData

    var mCountryList : ArrayList<XPCountry> = ArrayList()

    var mCampaignCardGroupList : ArrayList<XPCardGroup> = ArrayList()
        private set

    var mCampaignCardList : ArrayList<XPCard> = ArrayList()

    var mTodoCardGroupList : ArrayList<XPCardGroup> = ArrayList()
        private set

    var mTodoCardList : ArrayList<XPCard> = ArrayList()

    val esimProfileList : ArrayList<EuiccProfile> = ArrayList()

    /**
     * Inflated in onCreate before setContentView. tabBinding is its lvTab include, and
     * applyRemoteConfig writes the maintenance banner through it.
     */
    lateinit var binding : ActivityMainBinding

    lateinit var tabBinding: FragmentTabBinding

    /**
     * Custom action bar view inflated in setupActionbar. setActionBarStatus and
     * setSelectedUserProfile change its icons, title and profile image, so setupActionbar must run
     * before any page is entered.
     */
    lateinit var mainActionBarView: MainActionbarLayoutBinding;

    /**
     * Cache of JSON strings keyed as kind:id, for example userInfo:<uid> or silentTimes:<uid>. It
     * is created in the private startActivity, so any setUIObject or getUIObject call made before
     * that runs throws UninitializedPropertyAccessException.
     */
    lateinit var mUIObjectManager: UIObjectManager

    /**
     * Uploads the locally counted guardian steps when the family tab is selected. Nothing is sent
     * while the showMeCard preference is off, or while the stored totalSteps count is zero or
     * negative. addStep later subtracts what it sent from the stored count.
     */
    private fun addGuardianStepCount() {
        if (!prefsManager.showMeCard) {
            MainActivity.Log.v(TAG, "Need to change value showMyCard")
            return
        }
        val stepCount: Int = telvanexAppStepCount
        if (stepCount > 0) {
            LogHelper.logVerboseInt("addGuardianStepCount:addGuardianStepCount:step count is ", stepCount, Log, TAG)
            addStep(stepCount)
        }
    }

    /**
     * Handles the launch intent or a re-delivered one. A push marked isPending has its content
     * parsed for sender, receiver and sender name. If the user is already logged in, the push is
     * routed at once through conv360IDToO2OID. Otherwise a stored token restores the session
     * through issueLocalToken, which routes the push afterwards, and a missing token posts
     * start-view.
     */
    private fun autoLoginOrCheckPending(intent: Intent, isFromNewIntent: Boolean) {
        var sender = ""
        var receiver = ""
        var msgType = ""
        // isPending is the switch for the whole method: when it is false, parsing is skipped and
        // only the login or token branch below runs.
        var isPending: Boolean = intent.getBooleanExtra("isPending", false)
        MainActivity.Log.v(TAG, "autoLoginOrCheckPending:isPending=" + isPending)
        LogHelper.logVerboseConcat("autoLoginOrCheckPending:data=", intent.extras?.getString("_telvanex_fcm_", ""), Log, TAG)
        if (isPending) {
            try {
                msgType = intent.getStringExtra("msgType") ?: ""
                val content: String = intent.getStringExtra("content") ?: ""
                // This return leaves the whole method, so for a pending intent with no msgType or
                // no content, neither the push routing nor the token check below runs.
                if (msgType.isEmpty() || content.isEmpty()) {
                    return
                }
                // content must be a JSON object with keys such as sender, receiver, sender_name
                // and device_id. Text that is not a JSON object throws; the catch below then keeps
                // isPending as read from the intent, with sender and receiver still empty.
                val jsonObject: JsonObject = JsonParser.parseString(content).asJsonObject
                sender = jsonObject.get("sender")?.asString ?: ""
                receiver = jsonObject.get("receiver")?.asString ?: ""
                val senderName: String = jsonObject.get("sender_name")?.asString ?: ""
                MainActivity.Log.v(TAG, "contentStr=$content")
                // The message type decides what stays pending. follow_req, system and watch_bind
                // take the watch from device_id. add_watch_friend and the chat or watch-status
                // types keep isPending. sos is answered here at once. Any other type clears
                // isPending, so nothing is routed after login.
                when (msgType) {
                    "follow_req", "system", "watch_bind" -> {
                        // For these types the sender becomes device_id. If that key is missing,
                        // asString on the null result throws, and the catch leaves sender as the
                        // value read from the sender key.
                        sender = jsonObject.get("device_id").asString
                        isPending = true
                    }
                    "add_watch_friend" -> {
                        isPending = true
                    }
                    "sos" -> {
                        // SOS is handled on the spot with a confirm dialog and a siren, so
                        // isPending is cleared and nothing is routed again after login. The call
                        // button routes it as a call and the text button as a text.
                        val oYesListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos_call", receiver, sender)
                            mMediaPlayer?.stop()
                        }
                        val oNoListener = DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            conv360IDToO2OID("sos_text", receiver, sender)
                            mMediaPlayer?.stop()
                        }
                        val alertTitle: String = getString(R.string.common_sos_alert_title)
                        val messageString: String = getString(R.string.common_sos_alert_message)
                        val alertMessage: String = String.format(messageString, senderName)
                        displaySOSAlertMessage(alertTitle, alertMessage, oYesListener, oNoListener)
                        // Any earlier siren player is released before the new one starts; only the
                        // two button listeners stop it.
                        mMediaPlayer?.release()
                        mMediaPlayer = MediaPlayer.create(applicationContext, R.raw.siren)
                        mMediaPlayer?.start()
                        isPending = false
                    }
                    "arrive", "chat_image", "chat_video", "chat_voice", "chat_emoticon", "low_power",
                    "leave", "power_off", "power_on", "chat_sms", "chat_text" -> {
                        // Chat and watch-status types stay pending, so the code below routes them
                        // by type to processNotification, which opens the chat page for the watch.
                        MainActivity.Log.v(TAG, "PENDING MESSAGE")
                    }
                    else -> {
                        // Unknown types are not routed after login.
                        isPending = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Logged in: a pending push is routed now. When not logged in, the stored token decides
        // between restoring the session and showing the start page.
        if (isLoginSuccess) {
            if (isPending) {
                conv360IDToO2OID(msgType, receiver, sender)
            }
        } else {
            // A missing or empty stored token means there is no saved session. The start view is
            // posted with _must set to Y, which lets it pass the click throttle in
            // notifyButtonClick.
            val token = cryptoPrefsManager.getToken()
            if (token == null || token.length <= 0) {
                postMessage(9904, LogHelper.createNotifyDataWithType("menu-click", "id", "start-view", "_must", "Y"), 0)
                return
            }
            appUserData.accesstoken = cryptoPrefsManager.getToken()
            // Restores the session from the cached user instead of calling a login API, and passes
            // the parsed push along so it can be routed once the home page has been chosen.
            issueLocalToken(isPending, msgType, receiver, sender)
        }
    }

    /**
     * Click throttle timer, created in setupHandler and restarted at the end of each handled
     * click. While it is null its term counts as 0, so notifyButtonClick drops every message that
     * does not carry _must=Y.
     */
    private var mButtonEvent: AppTimer? = null

    /**
     * Background scope on the IO dispatcher, used for image resizing, chat gallery handling and
     * token refresh. Work that touches views hops back to the UI thread with runOnUiThread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Tick limit for timerStart. With a tick every 5000 ms, the activity finishes on the first
     * tick whose count is greater than this value.
     */
    private var LIMIT_TIME_IN_BACKGROUND: Int = 0

    /**
     * timer, timerTask and tickCount are owned by timerStart and timerStop, and timerStop resets
     * all three together.
     */
    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    private var tickCount: Int = 0

    private var updateManager: AppUpdateManager? = null

    /**
     * Names the app's subdirectory in the external Pictures folder used for camera photos, and
     * tags the log line written when that folder cannot be created.
     */
    val APP_TAG : String = "MainActivity"

    /**
     * Activity-scoped view models, created lazily on first access. readMyInfoWithCampaignProfiles
     * goes through mainViewModel, while the watch, alarm, location, safe zone, coin and
     * unread-count caches live in appDataViewModel.
     */
    val mainViewModel: MainViewModel by viewModels()

    val appDataViewModel : AppDataViewModel by viewModels()

    /**
     * Containers for extra pages, indexed by extraIndex in enterExtraPage. The array holds twelve
     * entries, so the page stack must stay within indices 0 to 11, or enterExtraPage throws
     * ArrayIndexOutOfBoundsException.
     */
    private val mExtraIds = arrayOf(
        R.id.stack_frame0,
        R.id.stack_frame1, R.id.stack_frame2, R.id.stack_frame3, R.id.stack_frame4,
        R.id.stack_frame5, R.id.stack_frame6, R.id.stack_frame7, R.id.stack_frame8,
        R.id.stack_frame9, R.id.stack_frame9, R.id.stack_frame10
    )

    /**
     * Shared by the back and close icons. setActionBarStatus attaches it again every time it
     * redraws the bar.
     */
    private var actionBarClickListener: View.OnClickListener =
        View.OnClickListener { actionBarClick(it) }

    // Forwards the result of a Wi-Fi scan to the message handler.
    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // resultsUpdated is the standard Wi-Fi scan extra; false means the scan failed and the
            // results are the cached older ones.
            val updated = intent.getBooleanExtra("resultsUpdated", false)
            val data = AppNotifyData("wifi-scan-result")
            data.setParam("_must", "Y")
            if (updated) {
                data.setParam("id", true)
            } else {
                data.setParam("id", false)
            }
            // Posted as code 9904 after one second, with _must=Y so the throttle cannot drop it.
            // Its type is neither menu-click nor actionbar, so notifyButtonClick passes it
            // straight to the base class handling.
            this@MainActivity.postMessage(9904, data, 1000)
        }
    }

    /**
     * Singleton helpers fetched in onCreate. logOut wipes both stores through clearXmoveDB and
     * clearXchatDB.
     */
    lateinit var xmoveDBHelper: XmoveDBHelper

    lateinit var xchatDBHelper: XchatDBHelper

    /**
     * Photo file name set by startCameraIntent and read back when the camera result arrives. If
     * the activity was recreated in between, the lateinit read throws inside the resize coroutine,
     * where the exception is caught and printed.
     */
    lateinit var fileName : String

	/**
	 * Assigned in onCreate; updateEventLog and setEventLog throw if they are called before that.
	 */
	lateinit var firebaseAnalytics: FirebaseAnalytics  // 애널리틱스 로깅

    /**
     * Resolves a push sender to a watch id, then hands it to processNotification. A child of me
     * whose ward id or ward userId equals the given id is used directly, and the last match wins.
     * Otherwise the Conv360IDToO2OID query is sent with qid and deviceId, and the o2oId in its
     * reply is used. A reply with errors stops the flow, and error code E000004 starts
     * tokenExpired.
     */
    private fun conv360IDToO2OID(msgType: String, qid: String, deviceIdArg: String) {
        var deviceId: String = deviceIdArg
        var ward: XPChild? = null
        for (child in me?.children ?: emptyList()) {
            if (child.ward.id == deviceId || child.ward.userId.equals(deviceId)) {
                ward = child
            }
        }
        // On a local match the ward id is passed on even when the match was on userId, so
        // processNotification always receives the id form.
        if (ward != null) {
            deviceId = ward.ward?.id ?: deviceId
            processNotification(msgType, deviceId)
            return
        }

        prepareRequest()
        val token: GraphQLHandler = GraphQLHandler.attachActivity(this)
        var data: AppNotifyData = LogHelper.createNotifyData("qid", qid, "deviceId", deviceId)

        val callback: ApolloCall.Callback<Conv360IDToO2OIDQuery.Data> =
            object : ApolloCall.Callback<Conv360IDToO2OIDQuery.Data>() {
                override fun onResponse(response: Response<Conv360IDToO2OIDQuery.Data>) {
                    MainActivity.Log.v("MainActivity", "conv360IDToO2OID:onResponse:hasError=" + response.hasErrors())
                    try {

                        // Any error list ends the request without routing. The return inside try
                        // still runs finally, so finishRequest is always reached.
                        if (response.hasErrors()) {
                            response.errors?.let {
                                for (error in it) {
                                    val code = error.customAttributes["code"]
                                    val mesg = error.message

                                    when (code) {
                                        "E000004" -> {
                                            tokenExpired("MainActivity:conv360IDToO2OID")
                                            return
                                        }
                                    }
                                }
                            }
                            return
                        } else {
                            MainActivity.Log.v("MainActivity", "GOOD JOB! conv360IDToO2OID SUCCESS!")
                        }
                        // Reply path read below: data.conv360IDToO2OID.deviceId.o2oId. If any
                        // level is missing, asJsonObject or asString throws, and the catch prints
                        // it without routing anything.
                        val responseJson =
                            JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val data: JsonObject =
                            responseJson.get("data")?.asJsonObject ?: JsonObject()
                        val conv360IDToO2OID = data.get("conv360IDToO2OID").asJsonObject
                        MainActivity.Log.v("MainActivity", "conv360IDToO2OID:onResponse:data=$data")
                        MainActivity.Log.v(
                            "MainActivity",
                            "conv360IDToO2OID:onResponse:conv360IDToO2OID=" + conv360IDToO2OID
                        )
                        val deviceObj = conv360IDToO2OID.get("deviceId").asJsonObject
                        val realDeviceId = deviceObj.get("o2oId").asString
                        processNotification(msgType, realDeviceId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        finishRequest()
                    }
                }

                // Network or parse failure: nothing is routed and no dialog is shown.
                override fun onFailure(e: ApolloException) {
                    MainActivity.Log.v("MainActivity", "fetchChatVoice:failure:" + e.message)
                    finishRequest()
                    e.printStackTrace()
                }
            }
        token.conv360IDToO2OID(data, callback)
    }

    /**
     * Chooses the first screen after a restored login. When the remote flag
     * show_email_missing_popup_android is on and the email is unconfirmed or empty, login is
     * marked and the missing email page opens. Otherwise login-success runs the normal
     * loginSuccess path. Example: emailConfirm NO with the flag on opens the missing email page;
     * emailConfirm YES with an address posts login-success. A null me counts as unconfirmed.
     */
    private fun moveToHomePage() {
        MainActivity.Log.v("MainActivity", "emailConfirm: " + me?.emailConfirm)
        if ((me?.emailConfirm != "YES" || me?.emailAddress.isNullOrEmpty()) && appCacheData.showEmailMissingPopup) {
            // Set here because the missing-email path skips loginSuccess, and readMyInformation
            // returns early while the flag is false.
            isLoginSuccess = true
            readMyInformation()
            sendMenuClick("MissingEmailFragment")
        } else {
            sendMenuClick("login-success")
        }
    }

    /**
     * Completes login. It starts the step service when activity recognition is allowed, marks
     * login, selects the family tab and shows the action bar. It then closes any extra pages such
     * as the start view, tells every fragment, and reloads the user data.
     */
    private fun loginSuccess(noti: AppNotifyData) {

        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q), so earlier
        // versions count as granted. When the permission is missing, its result arrives under
        // PERMISSION_REQUEST_SENSOR, and onRequestPermissionsResult starts the service from there.
        val hasPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            setupStepService()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ),
                    PERMISSION_REQUEST_SENSOR
                )
            }
        }
        MainActivity.Log.v("MainActivity", "loginSuccess")
        // Set before readMyInformation, which returns at once while this is false.
        isLoginSuccess = true
        // Selecting tab 1 also uploads pending guardian steps through addGuardianStepCount.
        tabSelect(1)
        if (actionBar != null) actionBar!!.show()

        exitExtraPageAll()
        notifyAllFragment(noti)
        readMyInformation()
    }

    /**
     * Acts on a resolved push. userInfo comes from the userInfo cache and is an empty XPUser when
     * the watch is not cached, so names in dialogs can be blank. Friend and follow requests show a
     * dialog whose OK runs WatchIdTask. Chat and status types open the chat page, and sos_call
     * posts a direct phone call. Unlisted types do nothing.
     */
    private fun processNotification(msgType: String, watchId: String) {
        val userInfo = getUIObjectUserInfo(watchId)
        when (msgType) {
            "add_watch_friend" -> {
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 0)
                runOnUiThread { showAddFriendDialog(this, userInfo, request) }
            }

            "chat_voice", "chat_text", "chat_emoticon", "chat_image", "chat_video", "chat_sms", "sos_text", "leave", "arrive", "low_power", "power_on", "power_off" -> {
                // If a chat page is already on the stack, canEnterExtraPage returns false and the
                // top extra page is closed first, so the chat-view message posted next can open
                // the chat for this watch.
                val chatURL = MainActivity.mMain.config.getString("pg_chat")
                if (!canEnterExtraPage(chatURL)) {
                    sendMenuClick("cancel")
                }
                // Posts chat-view for this watch as a 9904 message; the page itself opens only
                // when the handler delivers it.
                notifyChatMessagePending(watchId)
                val runnable = ActivityUiRunnable(this, 6)
                runOnUiThread(runnable)
            }

            "watch_bind" -> {
                val runnable = ActivityUiRunnable(this, 7)
                runOnUiThread(runnable)
            }

            "follow_req" -> {
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 1)
                runOnUiThread { showAddRequestDialog(this, userInfo, request) }
            }

            "system" -> {
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 1)
                runOnUiThread { showAddRequestDialog(this, userInfo, request) }
            }

            "sos_call" -> {
                // let is inline, so the return in the else branch leaves processNotification:
                // without both a country code and a number, nothing is posted.
                val message = userInfo.let {
                    val countryPhoneCode = userInfo.countryPhoneCode
                    val phoneNumber = userInfo.mobilePhoneNumber
                    MainActivity.Log.v("MainActivity", "ward:phoneNumber=+$countryPhoneCode$phoneNumber")
                    if (countryPhoneCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
                        LogHelper.createNotifyDataWithType(
                            "menu-click",
                            "_must",
                            "Y",
                            "id",
                            "direct-phone-call"
                        ).also {
                            it.setParam("countryCode", countryPhoneCode)
                            it.setParam("phoneNumber", phoneNumber)
                        }
                    } else {
                        MainActivity.Log.e("MainActivity", "no phoneNumber")
                        return
                    }
                }
                // direct-phone-call then asks for CALL_PHONE or shows the call confirmation,
                // depending on whether the permission is held.
                postMessage(9904, message, 0)
            }

            else -> {
            }
        }
    }

    /**
     * Opens the activation QR scanner for a result under requestCode when the camera permission is
     * held; otherwise it asks for the camera permission.
     */
    private fun scanQRCode(permissionCode:Int, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(Intent(this, QRCodeScanActivity::class.java), requestCode)
            overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode);
        }
    }

    /**
     * Same flow for the eSIM profile scanner, whose text returns as scan-esim-qr-result.
     */
    private fun scanESIMQRCode(permissionCode:Int, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(Intent(this, ESIMQRCodeScanActivity::class.java), requestCode)
            overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode);
        }
    }


    /**
     * Writes the count under totalSteps, the same key telvanexAppStepCount reads.
     */
    fun saveTelvanexAppStepCount(step: Int) {
        prefsManager.putInt("totalSteps", step)
    }

    /**
     * Builds the three home tabs: campaign tiles, family and more. The pager keeps every tab alive
     * and ignores swipes, so only tab taps switch pages. It sends page-selected to the tab that
     * becomes current.
     */
    private fun setupPagerLayout(savedInstanceState: Bundle?) {
        MainActivity.Log.v(TAG, "setupPagerLayout:savedInstanceState=$savedInstanceState")
        // Create an adapter with the fragments we show on the ViewPager

        pageCount = 3
        // pageCount, assigned 3 just above, belongs to the base class. It also offsets extra page
        // tags and indices, so it must be set before any extra page opens.
        mAdapter = MyAdapter(this.supportFragmentManager, pageCount)
        tabBinding.pager.adapter = mAdapter
        // A limit of 6 with 3 pages keeps all tab fragments created, so each keeps its state while
        // it is not shown.
        tabBinding.pager.offscreenPageLimit = pageCount + 3
        // With swiping off, tabSelect is the only way the current tab changes.
        tabBinding.pager.setSwipe(false)

        // Visual settings for the pager
        tabBinding.pager.pageMargin = 50
        tabBinding.pager.setPageMarginDrawable(
            resources.getDrawable(R.color.hi_color_pager_margin, null)
        )

        // Animation
        tabBinding.pager.pivotX = 0.0f
        tabBinding.pager.pivotY = 0.0f

        tabBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // nop
            }

            override fun onPageScrollStateChanged(state: Int) {
                // nop
            }

            override fun onPageSelected(position: Int) {
                MainActivity.Log.v(TAG, "onPageSelected() - position : $position")

                val data = AppNotifyData("page-selected")

                // getFragment may return null before the adapter has created the page, and the
                // event is skipped in that case.
                if (getFragment(position) != null) {
                    (getFragment(position) as RasBaseFragment).notifyEvent(data)
                }
            }
        })
    }

    /**
     * Only logs the extras; push handling runs through onNewIntent and autoLoginOrCheckPending.
     */
    fun processNotification(extras: Bundle) {
        MainActivity.Log.d(TAG, "processNotification: extras = $extras")
    }

    /**
     * Sends stepCount with the AddStep mutation. On success the amount sent is subtracted from the
     * count stored now, so steps counted during the call are kept. Example: 1000 sent while the
     * store reached 1200 keeps 200; if the store dropped to 800, the negative difference stores 0.
     * Errors are only logged.
     */
    fun addStep(stepCount: Int) {
        val apolloCallback: ApolloCall.Callback<AddStepMutation.Data> =
            object : ApolloCall.Callback<AddStepMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    MainActivity.Log.e(TAG, "addStep:fail:" + e.message)
                }

                override fun onResponse(response: Response<AddStepMutation.Data>) {
                    MainActivity.Log.v(TAG, "addStep:onResponse:hasErrors=" + response.hasErrors())
                    try {
                        if (!response.hasErrors()) {
                            val loginResponseData = response.data
                            MainActivity.Log.v(
                                TAG,
                                "addStep:onResponse:data=" + loginResponseData.toString()
                            )
                            val messageResp = JsonParser.parseString(
                                loginResponseData?.let {
                                    it.toJson()
                                }
                            ).asJsonObject
                            // Reply shape read below: data.addStep as a boolean. A missing key
                            // throws and is printed, and the stored count stays as it was.
                            val dataJson = messageResp["data"].asJsonObject
                            val isStepAdded = dataJson["addStep"].asBoolean

                            if (isStepAdded) {
                                val stepDiff = telvanexAppStepCount - stepCount
                                if (stepDiff < 0) saveTelvanexAppStepCount(0)
                                else saveTelvanexAppStepCount(stepDiff)
                            }
                        } else {
                            val listError = response.errors
                            if (listError != null) {
                                for (messageError in listError) {
                                    val codeError = messageError.customAttributes["code"]
                                    val msgError = messageError.message
                                    MainActivity.Log.v(TAG, "addStep:onResponse:error:code=$codeError")
                                    MainActivity.Log.v(TAG, "addStep:onResponse:error=$msgError")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        GraphQLHandler.attachActivity(this).addStep(stepCount, apolloCallback);
    }

    /**
     * Fixed home-tab adapter: position 0 is campaign tiles, 1 is family and 2 is more. mPageCount
     * starts from the count given and changes only through addPage and delPage.
     */
    class MyAdapter(private var mFM: FragmentManager, private var mPageCount: Int) : FragmentPagerAdapter(mFM) {
        var mMain = AppMain.getInstance()
        var Log = AppLog.getInstance()
        var TAG = "Home:Adapter"

        /**
         * Grows the count and refreshes. getItem has no branch past position 2, so any new page
         * needs a branch there before this is called.
         */
        fun addPage(url: String?) {
            Log.v(TAG, "addPage:url=$url")
            mPageCount++
            notifyDataSetChanged()
        }

        /**
         * Shrinks the count. getItemPosition then reports the fragment at the old last position as
         * gone, so the pager removes it.
         */
        fun delPage() {
            Log.v(TAG, "delPage:the last page is deleted")
            mPageCount--
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mPageCount
        }

        /**
         * FragmentPagerAdapter tags its fragments android:switcher:<pagerId>:<position>. The
         * fragment whose position equals the current count is reported as POSITION_NONE, so the
         * pager drops it. Example: after delPage from 4 to 3, the page tagged :3 is removed and
         * positions 0 to 2 stay.
         */
        override fun getItemPosition(`object`: Any): Int {
            val page = `object` as Fragment
            val tag = page.tag
            return if (tag == "android:switcher:" + R.id.pager + ":" + mPageCount) POSITION_NONE else super.getItemPosition(`object`)
        }

        /**
         * Each tab's cType is set to its configured page name so that canEnterExtraPage and
         * setSideMenu can compare against it. Positions above 2 produce null, and the !! below
         * then throws.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: RasBaseFragment?

            fragment =  when (position) {
                0 -> { // Welcome
                    val welcome = AppTileFragment.newInstance(position) as RasBaseFragment
                    welcome.cType = mMain.config.getString("pg_campaign")
                    welcome
                }
                1 -> { // First Page
                    val first = FamilyFragment.newInstance(position) as RasBaseFragment
                    first.cType = mMain.config.getString("pg_family")
                    first
                }
                2 -> { // Second Page
                    val first = MoreFragment.newInstance(position) as RasBaseFragment
                    first.cType = mMain.config.getString("pg_more")
                    first
                }
                else -> {
                    null
                }
            }
            return fragment!!
        }
    }

    /**
     * Returns false when an open extra page already has a cType equal to url, which keeps the same
     * page from opening twice. Only indices from pageCount up to totalPage are checked. An index
     * whose fragment is missing throws on the cast and is logged and skipped.
     */
    override fun canEnterExtraPage(url: String): Boolean {
        MainActivity.Log.d(TAG, "canEnterExtraPage:start=$pageCount, total=$totalPage")
        var everythingGood = true
        // scan through existing pages to see if url has already been open
        for (index in pageCount until totalPage) {
            try {
                val f = getFragment(index)
                if ((f as RasBaseFragment).cType == url) {
                    everythingGood = false
                    break
                }
            } catch (ex: Exception) {
                MainActivity.Log.e(TAG, "canEnterExtraPage:index=$index, Exception:$ex")
            }
        }

        return everythingGood
    }

    /**
     * Plain dialog with only an OK button, which cannot be dismissed by back or by tapping
     * outside. Any failure while building or showing it is printed and ignored.
     */
    fun displayMessage(title: String?, message: String?) {
        try {
            val adb = MaterialAlertDialogBuilder(this)
            adb.setTitle(title)
            adb.setTitle(title)
            adb.setMessage(message)
            adb.setCancelable(false)
            adb.setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> }
            adb.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the file for fileName in the app-specific Pictures folder, inside the APP_TAG
     * subdirectory. A failed mkdirs is only logged, so the returned path can point into a
     * directory that does not exist.
     */
    fun getPhotoFileUri(fileName: String): File {
        val mediaStorageDir = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            MainActivity.Log.d(APP_TAG, "failed to create directory")
        }

        return File(mediaStorageDir.path + File.separator + fileName)
    }

    /**
     * Ends the session locally. It clears the login flag, preferences, stored user and secure
     * tokens, and blanks the tokens held by the request handlers. It then clears the caches,
     * disconnects the Bluetooth watch, deletes the push token and wipes both local databases.
     */
    fun logOut() {
        isLoginSuccess = false
        prefsManager.clearPrefs()
        // updateUser copies mUser.accessToken into appUserData, so appUserData.accesstoken is set
        // to null only afterwards, further down.
        updateUser(null)

        cryptoPrefsManager.setToken(null)
        cryptoPrefsManager.setW360(null)
        ApiHandler(this)
        ApiHolder.identifierToken = "" // clear the current token
        GraphQLHandler.attachActivity(this).accessToken = ""
        appUserData.accesstoken = null // the handler refills its token from here (MemberDB.accessToken)


        // disConnectXmove clears the same caches again and posts disConnect_xmove to all
        // fragments.
        clearUIObjectsDataList()
        disConnectXmove()
        /// ///xmove////////////////
        PreferencesUtils.logout(applicationContext)
        //////////////xmove end///////
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener { _ -> }
        clearXmoveDB()
        clearXchatDB()
    }

    /**
     * Central click dispatcher. Messages without _must=Y are dropped while mButtonEvent's term is
     * 250 or less. menu-click ids open pages, request permissions or start other activities, and
     * actionbar home-back closes the top page. Every message that passes reaches the base class,
     * and then the throttle timer restarts.
     */
    override fun notifyButtonClick(noti: AppNotifyData) {

        MainActivity.Log.d("MainActivity","notifyButtonClick:term=${mButtonEvent?.term}, noti=$noti")

        val termConst: Long = 250 // minimum term between two clicks

        // Example: a term of 120 with no _must drops the message; a term of 400, or _must=Y with
        // any term, lets it through.
        if (termConst >= (mButtonEvent?.term ?: 0L) && noti.getString("_must") != "Y") {
            MainActivity.Log.w("MainActivity", "notifyButtonClick, too fast click! ignored, noti=$noti")
            return
        }
        if (noti.type == "menu-click") {
            val fragmentTag = noti.getString("id")
            MainActivity.Log.d("MainActivity", "@@ notifyButtonClick menu click: $fragmentTag")
            when (fragmentTag) {
                "start-view" -> {
                    // start-view closes every extra page first, so the start page is the only one
                    // on the stack.
                    MainActivity.Log.v("MainActivity", "start view")
                    exitExtraPageAll()
                    enterExtraPage(MainActivity.mMain.config.getString("pg_start"), noti)
                }
                "start-tutorial" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_start_tutorial"), noti)
                }
                "login-success" -> {
                    // Order matters here: setFCMToken returns without sending while isLoginSuccess
                    // is false, and loginSuccess is what sets it.
                    loginSuccess(noti)
                    // Update token FCM
                    setFCMToken()
                }

                "disConnect_xmove" -> {
                    // Opens the family page as an extra page on top of the tabs.
                    enterExtraPage(MainActivity.mMain.config.getString("pg_family"), noti)
                }
                "go-to-campaign-fragment" -> {
                    goToCampaignFragment()
                }
                "request-location-permission" -> {
                    // Results arrive in onRequestPermissionsResult and reach the active fragment
                    // as permission-result-noti with this request code.
                    ActivityCompat.requestPermissions(
                        this@MainActivity,
                        arrayOf(
                            permission.ACCESS_COARSE_LOCATION,
                            permission.ACCESS_FINE_LOCATION
                        ),
                        PERMISSION_REQUEST_LOCATION
                    )
                }
                "request-bluetooth-permission" -> {
                    ActivityCompat.requestPermissions(
                        this@MainActivity, arrayOf(
                            permission.BLUETOOTH_SCAN,
                            permission.BLUETOOTH,
                            permission.BLUETOOTH_CONNECT
                        ),
                        PERMISSION_REQUEST_BLUETOOTH
                    )
                }
                "select-country" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_select_country"), noti)
                }
                "profile-image-camera" -> {
                    // With the camera permission the camera opens at once. Otherwise
                    // PermissionHelper asks for it, and the user has to start the action again
                    // after granting.
                    when {
                        PermissionHelper.checkCamera(this@MainActivity) -> {
                            startCameraIntent(REQUEST_IMAGE_FROM_CAMERA)
                        }
                        else -> {
                            PermissionHelper.requestCamera(this@MainActivity)
                        }
                    }
                }

                "chat-image-gallery" -> {

                    // Android 13 (Tiramisu) replaced broad storage access with READ_MEDIA_IMAGES,
                    // so the permission checked depends on the version; both paths use
                    // PERMISSION_REQUEST_STORAGE. A denial without rationale shows the settings
                    // dialog in onRequestPermissionsResult. When granted, the gallery opens under
                    // REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT, whose result is handled in a coroutine.
                    var permissionCheck = PackageManager.PERMISSION_DENIED;
                    var requestCode = -1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_IMAGES)
                        requestCode = PERMISSION_REQUEST_STORAGE
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = PERMISSION_REQUEST_STORAGE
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
                        requestCode = REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT
                        AppUtil.getImagesFromGallery(this@MainActivity, requestCode)
                    }
                }

                "profile-image-gallery" -> {
                    // Same permission check as the chat gallery. Here the picked image returns
                    // under REQUEST_IMAGE_FROM_GALLERY and is resized on the main thread before
                    // the active fragment gets image-selected-gallery.
                    var permissionCheck = PackageManager.PERMISSION_DENIED
                    var requestCode = -1
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_IMAGES)
                        requestCode = PERMISSION_REQUEST_STORAGE
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = PERMISSION_REQUEST_STORAGE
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
                        requestCode = REQUEST_IMAGE_FROM_GALLERY
                        AppUtil.getImagesFromGallery(this@MainActivity, requestCode)
                    }
                }

                "select-mp3-file" -> {

                    // Audio needs READ_MEDIA_AUDIO from Android 13 and storage access before that.
                    // Denials use PERMISSION_REQUEST_STORAGE_MP3. With the permission, a
                    // GET_CONTENT picker for audio opens under REQUEST_MP3_FILE, and its result
                    // handler copies the chosen file into app storage.
                    var permissionCheck = PackageManager.PERMISSION_DENIED
                    var requestCode: Int = -1
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.READ_MEDIA_AUDIO)
                        requestCode = PERMISSION_REQUEST_STORAGE_MP3
                    } else {
                        permissionCheck = ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        requestCode = PERMISSION_REQUEST_STORAGE_MP3
                    }

                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        MainActivity.Log.v("MainActivity", "Need Permission, request storage permission.")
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
                        MainActivity.Log.v("MainActivity", "PERMISSION OK")
                        val intent = Intent()
                        val requestCode = REQUEST_MP3_FILE
                        intent.setAction(Intent.ACTION_GET_CONTENT)
                        intent.setType("audio/*")
                        startActivityForResult(intent, requestCode)
                    }
                }
                "choose-avatar" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_choose_avatar"), noti)
                }

                "xcoin-list" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_xcoin"), noti)
                }

                "send-xcoin" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_send_xcoin"), noti)
                }

                "joined-campaign-list" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_joined_campaign_list"), noti)
                }

                "enter-health-profile" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enter_health_profile"), noti)
                }

                "health-profile" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_health_profile"), noti)
                }

                "health-weight" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_health_weight"), noti)
                }

                "health-height" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_health_height"), noti)
                }

                "step-rank-info" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_step_rank_info"), noti)
                }

                "step-info" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_step_info"), noti)
                }

                "review_star" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_review_star"), noti)
                }

                "water_tile" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_water_tile"), noti)
                }

                "review_feedback" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_review_feedback"), noti)
                }

                // These ids are fragment names passed to enterExtraPage unchanged, so each needs a
                // branch there with exactly the same string. An id without one still raises
                // extraIndex and commits an empty transaction. FragmentSignUpConfirmEmailBinding
                // is the key that opens SignUpConfirmEmailFragment.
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
                    // EnrollCompleteFragment closes every open extra page first, which leaves it
                    // alone above the tabs.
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
                    // Watch feature and map pages open under their own names, like the list above,
                    // and need matching branches in enterExtraPage.
                    enterExtraPage(fragmentTag, noti)
                }
                "enroll-start" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enroll_start"), noti)
                }
                "no-device-yet" -> {
                    // loginSuccess closes every extra page and selects the family tab, then the
                    // no-device page opens on top. setFCMToken is not called on this path.
                    loginSuccess(noti)
                    enterExtraPage(MainActivity.mMain.config.getString("pg_no_device_yet"), noti)
                }
                "enroll-tutorial-1" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enroll_tutorial_1"), noti)
                }
                "scan-qr-code" -> {
                    // The permission is checked here and again inside scanQRCode. The result of a
                    // denied request comes back as PERMISSION_REQUEST_CAMERA and reaches the
                    // active fragment.
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) { // Permission Granted
                        scanQRCode(
                            PERMISSION_REQUEST_CAMERA,
                            REQUEST_SCAN_QR_CODE
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CAMERA),
                            PERMISSION_REQUEST_CAMERA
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
                            PERMISSION_REQUEST_CAMERA_ESIM_PROFILE,
                            REQUEST_SCAN_QR_CODE_ESIM
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CAMERA),
                            PERMISSION_REQUEST_CAMERA_ESIM_PROFILE
                        )
                    }
                }
                "enroll-ble-paring-device" -> {
                    // These enrollment steps replace the top page: the current step closes before
                    // the next one opens, so the stack depth stays the same.
                    exitExtraPage()
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enroll_ble_paring_device"), noti)
                }
                "enroll-ble-activation-complete" -> {
                    exitExtraPage()
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enroll_ble_activation_complete"), noti)
                }
                "enroll-more-device" -> {
                    exitExtraPage()
                    enterExtraPage(MainActivity.mMain.config.getString("pg_enroll_more_device"), noti)
                }
                "campaign-join" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_campaign_join"), noti)
                }
                "campaign-web-view" -> {
                    // The campaign web view receives the member access token;
                    // campaign-game-web-view below does not.
                    val intent = Intent(applicationContext, WebViewActivity::class.java)
                    intent.putExtra("url", noti.getString("url"))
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
                    // Here the config key is the fragment name itself, and setSideMenu and
                    // enterExtraPage look it up the same way.
                    enterExtraPage(MainActivity.mMain.config.getString("WatchInformationFragment"), noti)
                }

                "chat-view" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_chat"), noti)
                }

                "chat-image-detail" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_chat_image_detail"), noti)
                }

                "chat-video" -> {
                    val intent = Intent(applicationContext, ChatVideoActivity::class.java)
                    intent.putExtra("uid", noti.getString("uid"))
                    intent.putExtra("msgId", noti.getString("msgId"))
                    intent.putExtra("videoData", noti.getString("videoData"))
                    startActivity(intent)
                }
                "auto-complete-request" -> {
                    MainActivity.Log.d("MainActivity", "@@ notifyButtonClick auto-complete-request")
                    // The picked place returns under AUTOCOMPLETE_REQUEST_CODE and reaches the
                    // active fragment as auto-complete-result.
                    val intent = Intent(this@MainActivity, PlaceSearchActivity::class.java)
                    val requestCode = AUTOCOMPLETE_REQUEST_CODE
                    startActivityForResult(intent, requestCode)
                }
                "step-data" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_step"), noti)
                }
                "user-steps" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_user_steps"), noti)
                }
                "set-wifi" -> {
                    // These ids open the configured page of the same name. setSideMenu then adds
                    // the back icon and, for the per-watch pages, the profile image taken from the
                    // parameter's profileId.
                    enterExtraPage(MainActivity.mMain.config.getString("pg_set_wifi"), noti)
                }
                "add-wifi" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_add_wifi"), noti)
                }
                "alert-list" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_alert_list"), noti)
                }
                "alert-add" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_alert_add"), noti)
                }
                "alert-update" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_alert_update"), noti)
                }
                "do-not-disturb-list" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_do_not_disturb_list"), noti)
                }
                "do-not-disturb-add" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_do_not_disturb_add"), noti)
                }
                "do-not-disturb-update" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_do_not_disturb_update"), noti)
                }
                "contact-list" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_contact_list"), noti)
                }
                "contact-detail" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_contact_detail"), noti)
                }
                "add-new-contact" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_add_new_contact"), noti)
                }
                "import-contacts" -> {
                    // Without READ_CONTACTS only the permission is requested; the import page
                    // opens on a later tap, once the permission has been granted.
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.READ_CONTACTS
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        enterExtraPage(MainActivity.mMain.config.getString("pg_import_contacts"), noti)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.READ_CONTACTS),
                            PERMISSION_REQUEST_CONTACTS
                        )
                    }
                }
                "change-watch-phone-number" -> {
                    enterExtraPage(MainActivity.mMain.config.getString("pg_change_watch_phone_number"), noti)
                }

                "esim-profile-list" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_esim_profile_list"), noti)
                }

                "esim-profile-detail" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_esim_profile_detail"), noti)
                }

                "setting-another-guardian" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_setting_another_guardian"), noti)
                }

                "pg_developer" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_developer"), noti)
                }

                "more_email_update" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_more_email_update"), noti)
                }
                "change-password" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_change_password"), noti)
                }
                "web-view" ->{
                    // The in-app web page opens as an extra page, and onBackPressed steps back
                    // through its history before closing it.
                    enterExtraPage(MainActivity.mMain.config.getString("pg_web_view"), noti)
                }

                "select-join-member" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_select_join_member"), noti)
                }
                "profile-edit" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_profile_edit"), noti)
                }
                "profile-remind" ->{
                    enterExtraPage(MainActivity.mMain.config.getString("pg_profile_remind"), noti)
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
                    // Closes up to four extra pages, then opens the campaign site in a web view
                    // activity.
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
                            // Locale.US equals en_US and Locale.CANADA equals en_CA, so locales
                            // such as fr_CA or en_GB fall back to the general terms page.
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
                            // Unlike the terms check, language and country are compared
                            // separately, so en_US with a variant or extension also gets the US
                            // policy.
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
                        // The number is confirmed in a dialog before ACTION_CALL dials
                        // tel:<countryCode><phoneNumber>. Without CALL_PHONE only the permission
                        // is requested and nothing is dialed.
                        val countryCode = AppUtil.checkPlus(noti.getString("countryCode"))
                        val phoneNumber = noti.getString("phoneNumber")
                        displayMessage("", getString(R.string.confirm_phone_call), { _, _ ->
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$countryCode$phoneNumber")))
                        }, { _, _ -> })
                    } else {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(permission.CALL_PHONE),
                            PERMISSION_REQUEST_PHONE_CALL
                        )
                    }
                }
                "cancel" -> {
                    // Each cancel variant closes that many top pages. Once the stack is empty,
                    // exitExtraPage only resets extraIndex, so extra calls do no harm.
                    exitExtraPage()
                }

                "cancel-double" -> {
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
            if ("home-back" == noti.getString("id")) {
                exitExtraPage()
            }
        }

        // Runs only for messages that passed the throttle. Restarting the timer here makes the
        // next message's term count from this click.
        super.notifyButtonClick(noti)
        mButtonEvent?.startTimer()
    }

    // Activity for Chat
    fun notifyChatMessagePending(uid: String) {
        // An empty uid returns before anything is posted. Otherwise the chat-view message carries
        // the watch id and the cached name, with _must=Y so the throttle cannot drop it.
        val userInfo: XPUser = getUIObjectUserInfo(uid)
        if (uid.isEmpty()) {
            return
        }
        val notifyData = AppNotifyData("menu-click")
        notifyData.setParam("id", "chat-view")
        notifyData.setParam("_must", "Y")
        notifyData.setParam("uid", uid)
        notifyData.setParam("name", userInfo.name)
        postMessage(9904, notifyData, 0)
    }

     /**
      * Turns the results of started activities into AppNotifyData for the active fragment. Most
      * branches set notifyData and let the final check deliver it. Branches that deliver on their
      * own return early, so the fragment is not told twice. Any request code not listed here is
      * reported as ble-request-result with the result code.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        MainActivity.Log.d("MainActivity","@onActivityResult:WRITE_REQUEST_CODE:(TODO):requestCode=$requestCode, resultCode=$resultCode")

        var notifyData: AppNotifyData? = null
        // BLE on/off request result
        if (requestCode == REQUEST_BLE_ENABLE) {
            // Bluetooth enable result: the fragment receives the raw result code.
            MainActivity.Log.v("MainActivity","UNKNOWN REQUEST or BLE ON/OFF REQUEST RESULT@")
            notifyData = AppNotifyData("ble-request-result")
            notifyData.setParam("resultCode", resultCode)
            notifyData.setParam("_must", "Y")
            notifyActiveFragment(notifyData)
            return
        }

        when (requestCode) {
            // permission request result
            PERMISSION_REQUEST_BLUETOOTH -> {
                // This branch reports the Bluetooth code as granted whatever value resultCode
                // holds.
                notifyData = AppNotifyData("permission-result-noti")
                notifyData.setParam("requestCode", requestCode.toLong())
                notifyData.setParam("isGranted", true)
            }

            // MP3 file selection
            REQUEST_MP3_FILE -> {
                MainActivity.Log.v("MainActivity","@onActivityResult:REQUEST_MP3_FILE")
                when (resultCode) {
                    Activity.RESULT_CANCELED -> MainActivity.Log.v("MainActivity","SELECT MP3 FILE CANCELED")

                    // The chosen audio is copied into the app's Music folder as audio-<time>.mp3,
                    // with the time formatted by the yyyy-MM-dd-HHmmss pattern, and the copy's
                    // path is sent as mp3-file-selected. readBytes loads the whole file into
                    // memory first.
                    Activity.RESULT_OK -> try {
                        if (resultData == null || resultData.data == null) {
                            MainActivity.Log.e("MainActivity","SELECT MP3 SUCCESS but, has a problem with file.")
                            displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                        } else {
                            MainActivity.Log.v("MainActivity","SELECT MP3 FILE SUCCESS")
                            val originalUri = resultData.data ?: return

                            MainActivity.Log.v("MainActivity","SELECT MP3 FILE path is ${originalUri.path}")
                            MainActivity.Log.v("MainActivity","SELECT MP3 FILE path is $originalUri")

                            // try - use a "try block" to make sure the file still closes.

                            // opening a file descriptor for some unspecified data.
                            val parcelFileDescriptor: ParcelFileDescriptor =
                                contentResolver.openFileDescriptor(originalUri, "r") ?: return

                            // use closes the descriptor even when the copy throws; the catch below
                            // then shows the failure message.
                            parcelFileDescriptor.use { fd ->
                                MainActivity.Log.v("SDK29", fd.fileDescriptor.toString())
                                //read all source
                                val inputStream = FileInputStream(fd.fileDescriptor)
                                val date = SimpleDateFormat("yyyy-MM-dd-HHmmss").format(Date())
                                val dirPath =
                                    getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
                                MainActivity.Log.d("SDK29","dirPath:$dirPath")
                                val filename = "$dirPath/audio-$date.mp3"

                                MainActivity.Log.v("SDK29","filename =$filename")
                                val file = File(filename)
                                val fos = FileOutputStream(file)
                                fos.use { it.write(inputStream.readBytes()) }
                                MainActivity.Log.v("SDK29","absolutePath=" + file.absolutePath)
                                MainActivity.Log.v("SDK29","path=" + file.path)

                                notifyData = AppNotifyData("mp3-file-selected")
                                notifyData?.apply {
                                    setParam("filePath", file.path)
                                    setParam("fileRealPath", file.path)
                                    setParam("_must", "Y")
                                }
                                notifyActiveFragment(notifyData)
                            }
                            // Returns after delivering, so the final check does not send
                            // mp3-file-selected a second time.
                            return
                        }
                    } catch (e: Exception) {
                        MainActivity.Log.v("MainActivity","SELECT MP3 FILE EXCEPTION @")
                        e.printStackTrace()
                        displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                    }

                    else -> {
                        MainActivity.Log.e("MainActivity","SELECT MP3 FILE FAIL @")
                        displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                    }
                }
            }

            // QR code scan
            REQUEST_SCAN_QR_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A non-empty scan text becomes scan-qr-result for the active fragment; an
                        // empty or missing one shows the scan-failed dialog.
                        val qrCode = resultData?.getStringExtra("data")
                        MainActivity.Log.v("MainActivity", "@onActivityResult:REQUEST_SCAN_QR_CODE:qrCode:data=$qrCode")
                        if (qrCode != null && qrCode.isNotEmpty()) {
                            notifyData = AppNotifyData("scan-qr-result")
                            notifyData.setParam("qrCode", qrCode)
                        } else {
                            MainActivity.Log.e("MainActivity", "wrong scan data")
                            displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
                        }
                    }
                    RESULT_CANCELED -> MainActivity.Log.v("MainActivity", "SCAN QR CANCELED")
                    else -> MainActivity.Log.v("MainActivity", "SCAN QR CODE:RESULT_CODE=$resultCode")
                }
            }

            // eSIM QR code scan
            REQUEST_SCAN_QR_CODE_ESIM -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val qrCode = resultData?.getStringExtra("data")
                        MainActivity.Log.v("MainActivity", "@onActivityResult:REQUEST_SCAN_QR_CODE:qrCode:data=$qrCode")
                        if (qrCode != null && qrCode.isNotEmpty()) {
                            notifyData = AppNotifyData("scan-esim-qr-result")
                            notifyData.setParam("qrCode", qrCode)
                        } else {
                            MainActivity.Log.e("MainActivity", "wrong scan data")
                            displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
                        }
                    }
                    RESULT_CANCELED -> MainActivity.Log.v("MainActivity", "SCAN eSIM QR CANCELED")
                    else -> MainActivity.Log.v("MainActivity", "SCAN eSIM QR CODE:RESULT_CODE=$resultCode")
                }
            }

            // place search
            AUTOCOMPLETE_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    if (resultData != null) {
                        // The place's address fills both name and address; the coordinates go as
                        // latitude and longitude.
                        val place = PlaceSearchActivity.getPlace(resultData)
                        notifyData = AppNotifyData("auto-complete-result")
                        notifyData.apply {
                            setParam("name", place.address)
                            setParam("address", place.address)
                            setParam("latitude", place.lat)
                            setParam("longitude", place.lng)
                        }
                    }
                }

                3 ->
                    MainActivity.Log.v("MainActivity", "Activity.RESULT_CANCELED")
            }

            // image taken with the camera
            REQUEST_IMAGE_FROM_CAMERA -> {
                // Only RESULT_OK is processed; other results return without telling the fragment.
                if (resultCode == Activity.RESULT_OK) {
                    // The resize runs on the IO dispatcher; the page is notified on the main
                    // thread (it shows the picture). Exceptions inside the coroutine are caught
                    // and logged.
                    coroutineScope.launch {
                        try {
                            val originalFile = getPhotoFileUri(fileName)
                            MainActivity.Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA :: originalFile - ${originalFile.path}")
                            val resizedFile = TelvanexImageUtil.resizeImage(
                                originalFile,
                                this@MainActivity
                            )
                            MainActivity.Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA :: resizedFile - ${resizedFile?.path}")
                            MainActivity.Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA resizedFile - ${resizedFile?.length()}")
                            if (resizedFile != null) {
                                val cameraData = AppNotifyData("image-selected-camera")
                                cameraData.setParam("filePath", resizedFile.path)
                                cameraData.setParam("fileRealPath", resizedFile.absolutePath)
                                cameraData.setParam("_must", "Y")
                                runOnUiThread { notifyActiveFragment(cameraData) }
                            } else {
                                MainActivity.Log.e("MainActivity", "file is null")

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Result was a failure
                    MainActivity.Log.e(
                        "MainActivity",
                        "REQUEST_IMAGE_FROM_CAMERA result code is $resultCode"
                    )
                    return
                }

            }

            // image selected from the gallery
            REQUEST_IMAGE_FROM_GALLERY -> {
                if (resultData != null) {
                    try {
                        // Either ?: return leaves onActivityResult, because use is inline. The
                        // fragment hears nothing when the picker returned no data or the file
                        // cannot be opened.
                        val originalUri = resultData.data ?: return
                        val parcelFileDescriptor: ParcelFileDescriptor =
                            contentResolver.openFileDescriptor(originalUri, "r") ?: return

                        parcelFileDescriptor.use { fd ->
                            val fileDescriptor = fd.fileDescriptor
                            if (fileDescriptor != null) {
                                // getBitmap rotates the decoded image by its EXIF orientation and
                                // returns null when the EXIF data cannot be read. The resized file
                                // is then sent as image-selected-gallery.
                                val resizedImage =
                                    AppUtil.resizedBitmap2File(
                                        this@MainActivity,
                                        getBitmap(fileDescriptor),
                                        0
                                    )
                                if (resizedImage != null) {
                                    val notifyData =
                                        AppNotifyData("image-selected-gallery")
                                    notifyData.setParam("filePath", resizedImage.path)
                                    notifyData.setParam(
                                        "fileRealPath",
                                        resizedImage.absolutePath
                                    )
                                    notifyData.setParam("_must", "Y")
                                    notifyActiveFragment(notifyData)
                                } else {
                                    MainActivity.Log.e(
                                        "MainActivity",
                                        "file is null"
                                    )
                                }
                                fd.close()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // app chooser for sharing a video
            REQUEST_CODE_MY_PICK -> {
                // doSocialShare uses ACTION_PICK_ACTIVITY, which returns the chosen target instead
                // of starting it, so this branch starts it. A target whose component name contains
                // facebook is only logged and is not started.
                MainActivity.Log.v("MainActivity","How to tell which app is selected????")
                resultData?.let { data ->
                    if (data.component == null) {
                        return
                    }
                    val appName = if (data.component != null) {
                        data.component!!.flattenToShortString() ?: ""
                    } else {
                        ""
                    }
                    if (TextUtils.isEmpty(appName)) {
                        return
                    }

                    val name = data.component?.flattenToShortString() ?: ""
                    MainActivity.Log.v("MainActivity","App Name =$name")

                    if (name.contains("facebook")) {
                        MainActivity.Log.v("MainActivity","Facebook is selected.")
                    } else {
                        MainActivity.Log.v("MainActivity","Other App is selected.")
                        startActivity(data)
                    }
                }
            }

            // device camera state
            XMOVE_OPEN_CAMERA_RESULT -> {
                MainActivity.Log.v("MainActivity",
                    "Result code " + resultCode
                )
                // A cancelled camera view sets the camera state to true, so the next open_camera
                // event resets it instead of opening the camera. A take-photo packet is sent only
                // when connectState is 3. The packet is built only for deviceType 1, so other
                // types send a null command.
                if (resultCode == Activity.RESULT_CANCELED) {
                    PreferencesUtils.setCameraState(this, true)

                    if (KCTBluetoothManager.getInstance().connectState == 3) {
                        var cmd: ByteArray? = null
                        if (KCTBluetoothManager.getInstance().deviceType == 1) {
                            cmd = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(2)
                        }
                        KCTBluetoothManager.getInstance().sendCommand_a2d(cmd)
                    }
                }
            }

            // result handled in a coroutine
            REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT -> {
                try {
                    // handleGalleryResult runs on the IO scope; the try here covers only the
                    // launching of the coroutine.
                    coroutineScope.launch {
                            handleGalleryResult(resultData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // document write request
            -1, WRITE_REQUEST_CODE -> {
                // Only logs the URI returned for a document write.
                if (resultData != null) {
                    val uri = resultData.data
                    if (uri != null) {
                        MainActivity.Log.i("MainActivity","@onActivityResult:WRITE_REQUEST_CODE:Uri: $uri")
                    }
                }
            }

            else -> {
                // Every code not listed above ends here. It is delivered at once, and the return
                // skips the final check.
                MainActivity.Log.v("MainActivity","UNKNOWN REQUEST or BLE ON/OFF REQUEST RESULT@")
                notifyData = AppNotifyData("ble-request-result")
                notifyData?.setParam("resultCode", resultCode)
                notifyData?.setParam("_must", "Y")
                notifyActiveFragment(notifyData)
                return
            }
        }

        if (notifyData != null) {
            notifyActiveFragment(notifyData)
        }
    }


    /**
     * Start-up order matters. The layout comes before the handler, and the handler before the
     * private startActivity, whose session restore posts messages and fills mUIObjectManager. The
     * initial permission batch is answered under PERMISSION_REQUEST_INITIAL, which initializes the
     * Bluetooth watch manager whether or not anything was granted. The push channel, EventBus
     * registration and network watcher are set up last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize View Binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        tabBinding = binding.lvTab
        xmoveDBHelper = XmoveDBHelper.getInstance(this)
        xchatDBHelper = XchatDBHelper.getInstance(this)

        setContentView(binding.root)

        // Super Log
        AppLogger.eventTracking(this, "MainActivity")
        AppLogger.recordScreenView(this, "MainActivity", "MainActivity")

        // ActivityUiRunnable with id 4 runs on a new plain thread, not on the UI thread.
        val tHandler = Thread(
            ActivityUiRunnable(
                this, 4
            )
        )
        tHandler.start()

        // Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Reads the cached email popup flag at once and starts a remote config fetch whose
        // completion listener applies the remaining flags.
        checkMaintenanceMessage() // Invoke checkMaintenanceMessage

        // Light status bar (and light navigation bar from Android O), layout behind the status bar
        window.decorView.systemUiVisibility =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
             else  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Resize screen when keyboard appears
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Recreate activity case
        if (savedInstanceState != null) {
            MainActivity.Log.i("MainActivity",
                "onCreate:savedInstanceState=$savedInstanceState")
        }

        //Update
        updateManager = AppUpdateManager(this)
        // checkForUpdate starts here; onResume later calls checkResumeCase on the same manager.
        updateManager!!.checkForUpdate()

        // Permission Check
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_NUMBERS
            ),
            PERMISSION_REQUEST_INITIAL)

        // Hide Screen Cover
        MainActivity.mMain.gv.hideSplash()

        // Pre-load user info
        MainActivity.mMain.gv.getMemInfo()

        // Initialize the Content View
        setupLayout(savedInstanceState)

        // Set Handler
        setupHandler(savedInstanceState)

        // Initial Screen
        startActivity(savedInstanceState)

        // Notification Channel
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist from Android 8 (O). The chat channel has high importance and
        // private lock screen visibility, and creating it again on each start leaves an existing
        // channel's user settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                NotificationChannels.CHATTING.name,
                NotificationChannels.CHATTING.title,
                NotificationManager.IMPORTANCE_HIGH
            )

            // Light color and vibration pattern, in milliseconds of alternating silence and buzz,
            // apply to new notifications on this channel.
            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.vibrationPattern = longArrayOf(100, 200, 100, 200)

            mNotificationManager.createNotificationChannel(channel)
        }

        // Registers for MessageEvent on the main thread, and onDestroy unregisters. When the watch
        // may reconnect, the current connection state is fed through the same handler.
        EventBus.getDefault().register(this)
        if (PreferencesUtils.reconnectable(this)) {
            onServiceEventMainThread(
                MessageEvent(
                    "connect_state",
                    KCTBluetoothManager.getInstance().connectState
                )
            )
        }

        PreferencesUtils.getConnectedForProfile(applicationContext)
        // Starts the connectivity watcher, which only logs changes.
        registerNetworkConnectivity()
    }

    /**
     * A new push while the activity exists. Non-pending intents go to notifyChatMessageArrived,
     * which acts only after login; pending ones take the same path as a cold start.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        MainActivity.Log.i("MainActivity", "onNewIntent:$intent")

        fcmMessageDisplay(intent) // Display Push Notification message

        // 각 서비스에서 메세지를 전달한 경우
        intentService("onNewIntent", intent)

        MainActivity.mMain.gv.hideSplash()

        val isPending = intent.getBooleanExtra("isPending", false)
        MainActivity.Log.v("MainActivity", "onNewIntent:isPending=$isPending")

        // Intent Log View
        val data = intent.extras?.getString("_telvanex_fcm_", "")
        MainActivity.Log.v("MainActivity", "onNewIntent:data=$data")

        // Check Notification Message
        if (!isPending) {
            notifyChatMessageArrived(intent) // Decide move the chatting room or not
        }else {
            // If Not Login Case
            autoLoginOrCheckPending(intent, true)
        }
    }

    /**
     * Handles permission results. The Xmove camera request is checked first and opens the camera
     * view only when both permissions are granted. For the other codes, a permanent denial shows a
     * settings dialog and stops there. Otherwise the active fragment gets permission-result-noti
     * with the code and the first result, and the sensor and initial requests then start their
     * services.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        // Intent for CameraView
        when (requestCode) {
            // Reads two results, matching the two permissions checkPermssionAndOpen asks for:
            // camera first, storage second. A denial without a rationale shows showPermissionAlert
            // with a link to the settings page.
            PERMISSION_XMOVE_OPEN_CAMERA -> if (grantResults.isNotEmpty() && permissions.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(this@MainActivity, CameraViewActivity::class.java)
                    startActivityForResult(intent, XMOVE_OPEN_CAMERA_RESULT)
                } else if ((grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity, Manifest.permission.CAMERA
                    )) || (grantResults[1] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                ) {
                    showPermissionAlert()
                }
            }
        }

        // An empty permissions array means the request was interrupted, so nothing is reported to
        // fragments.
        if (permissions.isEmpty()) {
            MainActivity.Log.d("MainActivity", "PERMISSION_GRANTED permissions is EMPTY")
            return
        }

        // Only the first result counts, so a request for several permissions is judged by its
        // first entry. Example: the Bluetooth request with BLUETOOTH_SCAN denied and the rest
        // granted reports isGranted false.
        val isGranted =
            if (grantResults.isNotEmpty()) grantResults[0] == PackageManager.PERMISSION_GRANTED else false
        MainActivity.Log.d("MainActivity", "PERMISSION_GRANTED $isGranted")

        // A denied permission that can no longer be requested shows the settings dialog and stops here
        when (requestCode) {
            // shouldShowRequestPermissionRationale is false after a denial with don't ask again.
            // That case gets a dialog that opens the app's settings page, and the fragment is not
            // told.
            PERMISSION_REQUEST_STORAGE, PERMISSION_REQUEST_STORAGE_VOICE_CHAT, PERMISSION_REQUEST_STORAGE_VIDEO_CHAT, PERMISSION_REQUEST_READ_STORAGE -> if (!isGranted) {
                val noRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (noRationale) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            // The MP3 request checks the audio permission from Android 13, and storage before
            // that.
            PERMISSION_REQUEST_STORAGE_MP3 -> if (!isGranted) {
                val noRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (noRationale) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            // Location denial uses the same settings dialog with its own message.
            PERMISSION_REQUEST_CURRENT_LOCATION -> if (!isGranted) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_location_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            // Chat storage denial, judged by WRITE_EXTERNAL_STORAGE only.
            PERMISSION_REQUEST_CHAT_WRITE_STORAGE -> if (!isGranted) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }
        }

        // notify
        notifyActiveFragment(AppNotifyData("permission-result-noti").apply {
            setParam("requestCode", requestCode.toLong())
            setParam("isGranted", isGranted)
        })

        when (requestCode) {
            // setupStepService still honours showMeCard, so a grant alone does not start counting
            // while the card is hidden.
            PERMISSION_REQUEST_SENSOR ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setupStepService()
                }

            PERMISSION_REQUEST_INITIAL -> MainApplication.instance.initKCTBluetoothManager()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Posts a menu-click for id as a 9904 message with no delay; _must=Y makes it pass the click
     * throttle.
     */
    fun sendMenuClick(id: String?) {
        postMessage(9904, AppNotifyData("menu-click").apply {
            setParam("id", id)
            setParam("_must", "Y")
        }, 0)
    }

    /**
     * Builds, without showing it, a cancelable bottom sheet from a layout; showBottomPopupDialog
     * shows and hides it with the slide animation.
     */
    fun setBottomAlertDialog(layoutRid: Int): BottomSheetDialog {
        val mView = BottomSheetDialog(this@MainActivity, R.style.TelvanexBottomPopupTheme)
        mView.setContentView(layoutRid)
        mView.setCancelable(true)

        return mView
    }

    /**
     * Same as setBottomAlertDialog but builds a plain Dialog with the same theme.
     */
    fun setDialog(layoutRid: Int): Dialog {
        val mView = Dialog(this@MainActivity, R.style.TelvanexBottomPopupTheme)
        mView.setContentView(layoutRid)
        mView.setCancelable(true)

        return mView
    }

    /**
     * Registers the push token with the server. Nothing is sent before login, or when the GraphQL
     * handler has no access token. The mutation carries the device id, the current fcmToken, the
     * device maker, brand and model, the OS release, a locale such as en_US and a time zone id
     * such as UTC. It is called on login-success and on every resume.
     */
    fun setFCMToken() {

        var callback: ApolloCall.Callback<SetFCMTokenMutation.Data?> = object : ApolloCall.Callback<SetFCMTokenMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    val tag_ = "MainActivity"
                    e.printStackTrace()
                    MainActivity.Log.e(tag_, "setFCMToken:fail:" + e.message)
                }

                override fun onResponse(response: Response<SetFCMTokenMutation.Data?>) {
                    val tag_ = "MainActivity"

                    MainActivity.Log.v(tag_, "setFCMToken:onResponse:hasErrors=" + response.hasErrors())
                    try {
                        if (response.hasErrors() == false) {
                            MainActivity.Log.v(tag_, "setFCMToken:onResponse:data=" + response.data)
                            val _data: SetFCMTokenMutation.Data? = response.data
                            val jsonObject = JsonParser.parseString(
                                _data?.toJson()
                            ).asJsonObject
                            val jsonData = jsonObject["data"].asJsonObject
                            MainActivity.Log.v(tag_, "setFCMToken:onResponse:data=$jsonData")
                        } else {
                            val errors = response.errors

                            if (errors != null) {
                                for (error in errors) {
                                    val code: Any? = error.customAttributes["code"]
                                    val msg = error.message
                                    MainActivity.Log.v(tag_,
                                        "setFCMToken:onResponse:error:code=$code")
                                    MainActivity.Log.v(tag_, "setFCMToken:onResponse:error=$msg")
                                    // Only E000004 is acted on, by starting tokenExpired; other
                                    // errors are logged.
                                    if (code == "E000004") {
                                        tokenExpired("MainActivity:guardianInformation")
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        if (!isLoginSuccess) {
            MainActivity.Log.v("MainActivity", "setFCMToken: No LOGIN")
        } else {
            val map = GraphQLHandler.attachActivity(this@MainActivity)

            // getDeviceID returns an empty string without READ_PHONE_STATE or when the platform
            // refuses the id, so clientId can be empty.
            val clientId = getDeviceID() ?: ""
            val token = fcmToken
            user

            val tag_ = map.tag

            if (!map.hasAccessToken()) {
                map.log.e(tag_, "setFCMToken: ACCESS_TOKEN is empty string!")
            } else {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                val model = Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val userLang = Locale.getDefault().toString()
                val timeZone = TimeZone.getDefault().id

                map.log.v(tag_,"setFCMToken :: clientId=$clientId" + ", manufacturer=" + manufacturer + ", brand=" + brand + " model=" + model + ", osVer=" + osVersion + ", userLang=" + userLang + ", timeZone=" + timeZone + ", isAndroid=" + true)
                map.log.v(tag_, "setFCMToken :: fcmToken=$token")

                val mutate = SetFCMTokenMutation(
                    clientId, token,
                    Input.optional(manufacturer), Input.optional(brand), Input.optional(model), Input.optional(osVersion), userLang, Input.optional(timeZone)
                )
                val calls = map.createClient(false).mutate(mutate)
                calls.enqueue(callback)
            }
        }
    }

    /**
     * Maps a page identifier to the action bar's visibility, title and selected profile. url is
     * either one of the ACTION_BAR_TYPE_* literals or a page name resolved from MainActivity.mMain.config.
     * Optional values come from parameter: "title", "profileId" and "name".
     */
    override fun setSideMenu(url: String, parameter: AppNotifyData?) {
        MainActivity.Log.v("MainActivity", "setSideMenu::url::" + url)
        // The bar is hidden first, so branches that return without showing it, and unknown pages,
        // leave it hidden.
        if (actionBar != null) {
            actionBar!!.hide()
        }

        when(url) {
            "ACTION_BAR_TYPE_NONE" -> {
            }
            "ACTION_BAR_TYPE_BACK_ONLY" -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // setActionBarStatus receives a page key, not the resolved page name. Its when
                // matches keys such as pg_select_country as well as the ACTION_BAR_TYPE literals.
                setActionBarStatus(mainActionBarView, "", url);
                return;
            }
            "ACTION_BAR_TYPE_WITH_TITLE" -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), url);
                return;
            }
            // Every branch condition from here calls MainActivity.mMain.config.getString on each call, so page
            // names follow the current config rather than fixed constants. mMain is a lateinit
            // companion property. Reading it before it is assigned throws
            // UninitializedPropertyAccessException.
            MainActivity.mMain.config.getString("pg_start") -> {
                // The start page branch does not return, so it falls out of the when to the final
                // hide, like ACTION_BAR_TYPE_NONE.
                MainActivity.Log.v("MainActivity","Login view setSideMenu @@")
            }
            MainActivity.mMain.config.getString("pg_start_tutorial")  -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, "", "pg_start_tutorial")
                return;
            }
            MainActivity.mMain.config.getString("pg_select_country") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_select_country), "pg_select_country")
                return;
            }
            MainActivity.mMain.config.getString("pg_choose_avatar") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_choose_avatar), "pg_choose_avatar")
                return;
            }
            MainActivity.mMain.config.getString("pg_xcoin") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_xcoin), "pg_xcoin")
                return;
            }
            MainActivity.mMain.config.getString("pg_send_xcoin") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_send_xcoin), "pg_send_xcoin")
                return;
            }
            MainActivity.mMain.config.getString("pg_joined_campaign_list") -> {
                if (actionBar != null) {
                    actionBar!!.show()
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_joined_campaign), "pg_joined_campaign_list")
                return;
            }
            MainActivity.mMain.config.getString("pg_enter_health_profile") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enter_health_profile");
                return;
            }
            MainActivity.mMain.config.getString("pg_health_profile") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_profile");
                return;
            }
            MainActivity.mMain.config.getString("pg_health_weight") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_weight");
                return;

            }
            MainActivity.mMain.config.getString("pg_health_height") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_health_height");
                return;
            }
            // Pages that draw their own header keep the bar hidden.
            MainActivity.mMain.config.getString("pg_step_rank_info") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_step_info") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_start") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_no_device_yet") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_tutorial_1") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enroll_tutorial_1");
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_ble_paring_device") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_enroll_ble_paring_device");
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_ble_activation_complete") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_request_esim_profile") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_enroll_more_device") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_campaign") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_campaign_join") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_campaign_join");
                return;

            }
            MainActivity.mMain.config.getString("pg_todo") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_mine") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_step") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_step");
                // The profile id selects the round avatar shown in the bar; a missing id shows the
                // default image.
                setSelectedUserProfile(mainActionBarView,(if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;

            }
            MainActivity.mMain.config.getString("pg_user_steps") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // The title comes from the parameter's title value; a null parameter gives a null
                // title, which shows as empty text.
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_user_steps");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("WatchInformationFragment") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, getString(R.string.watch_information), "WatchInformationFragment");
                return;
            }
            MainActivity.mMain.config.getString("pg_chat") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_chat_image_detail") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_set_wifi") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_set_wifi), "pg_set_wifi");
                return;
            }
            MainActivity.mMain.config.getString("pg_alert_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_alert_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_alert_add") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_alert_add");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_alert_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_alert_update");
                setSelectedUserProfile(mainActionBarView,  (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_do_not_disturb_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_add") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_do_not_disturb_add");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_do_not_disturb_update");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_add_wifi") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_add_wifi), "pg_add_wifi");
                return;
            }
            MainActivity.mMain.config.getString("pg_setting_another_guardian") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_select_another_guardian), "pg_setting_another_guardian");
                return;
            }
            MainActivity.mMain.config.getString("pg_contact_list") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("title") else null), "pg_contact_list");
                setSelectedUserProfile(mainActionBarView, (if (parameter != null) parameter.getString("profileId") else null) ?: "");
                return;
            }
            MainActivity.mMain.config.getString("pg_contact_detail") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "", "pg_contact_detail");
                return;
            }
            MainActivity.mMain.config.getString("pg_add_new_contact") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.actionbar_title_label_new_contact), "pg_add_new_contact");
                return;
            }
            MainActivity.mMain.config.getString("pg_import_contacts") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_change_watch_phone_number") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.change_phone_number_1), "pg_change_watch_phone_number");
                return;
            }
            MainActivity.mMain.config.getString("pg_esim_profile_list") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_esim_profile_detail") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                // The eSIM detail title uses the parameter's name value instead of title.
                setActionBarStatus(mainActionBarView, (if (parameter != null) parameter.getString("name") else null), "pg_esim_profile_detail");
                return;
            }
            MainActivity.mMain.config.getString("pg_family") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_more") -> {
                if (actionBar != null) {
                    actionBar!!.hide();
                }
                return;
            }
            MainActivity.mMain.config.getString("pg_more_email_update") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.common_password), "pg_more_email_update");
                return;
            }
            MainActivity.mMain.config.getString("pg_change_password") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, resources.getString(R.string.common_password), "pg_change_password");
                return;
            }
            MainActivity.mMain.config.getString("pg_developer") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "Developer", "pg_developer");
                return;
            }
            MainActivity.mMain.config.getString("pg_setting") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }
                setActionBarStatus(mainActionBarView, "Setting", "pg_setting");
                return;
            }
            // Returns with the bar still hidden from the first step.
            MainActivity.mMain.config.getString("pg_section_indexer") -> {
                return;
            }
            MainActivity.mMain.config.getString("pg_extension") -> {
                if (actionBar != null) {
                    actionBar!!.show();
                }

                setActionBarStatus(mainActionBarView, "Extension", "pg_extension");
                return;
            }
            else -> {
                // Unknown page names return with the bar hidden.
                MainActivity.Log.d("MainActivity", "setSideMenu:default:url=" + url);
                return;
            }
        }

        // Reached only from ACTION_BAR_TYPE_NONE and the start page; every other branch returns
        // before this.
        actionBar?.hide();

    }

    /**
     * Stores the profile JSON under campaignUserProfile:<uid>; getUIObjectCampaignUserProfile
     * parses it back.
     */
    fun setUIObjectCampaignUserProfile(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "campaignUserProfile:" + uid,
                value,
                "campaignUserProfile"
            )
        )
    }

    /**
     * Child entry under childInfo:<uid>, read by getUIObjectChildInfo as one JSON object.
     */
    fun setUIObjectChildInfo(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("childInfo:" + uid, value, "childInfo"))
    }

    /**
     * Contact entry under contactInfo:<cid>, a single JSON object.
     */
    fun setUIObjectContactInfo(cid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "contactInfo:" + cid,
                value,
                "contactInfo"
            )
        )
    }

    /**
     * contactList:<uid> holds one JSON object, parsed into XPContactList.
     */
    fun setUIObjectContactList(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "contactList:" + uid,
                value,
                "contactList"
            )
        )
    }

    /**
     * contacts:<uid> must hold a JSON array of objects, since getUIObjectContacts parses it as
     * one.
     */
    fun setUIObjectContacts(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("contacts:" + uid, value, "contacts"))
    }

    /**
     * silentTimes:<uid> must hold a JSON array of objects.
     */
    fun setUIObjectSilentTimes(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("silentTimes:" + uid, value, "silentTimes"))
    }

    fun setUIObjectSubscribedCampaigns(
        uid: String,
        value: String
    ) {
        // subscribedCampaigns:<uid> must hold a JSON array of objects.
        mUIObjectManager.addUIObjectField(
            UIField(
                "subscribedCampaigns:" + uid,
                value,
                "subscribedCampaigns"
            )
        )
    }

    /**
     * userInfo:<uid> holds one user object; processNotification and notifyChatMessagePending read
     * names from it.
     */
    fun setUIObjectUserInfo(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("userInfo:" + uid, value, "userInfo"))
    }

    /**
     * userStep:<uid> holds one step object.
     */
    fun setUIObjectUserSteps(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("userStep:" + uid, value, "userStep"))
    }

    /**
     * Builds the location from JSON and stores it in the view model, not in the UIObjectManager.
     */
    fun setUIObjectWatchLastLocate(uid: String, value: JsonObject) {
        setUIObjectWatchLastLocate(uid, XPWatchLocation(value, this))
    }

    fun setUIObjectWatchLastLocate(uid: String, xpWatchLocation: XPWatchLocation) {
        appDataViewModel.setWatchLastLocate(uid, xpWatchLocation)
    }

    /**
     * Handles an expired-token error. If the saved expiry time has passed and remember-me is on,
     * one background refresh starts; with remember type none, ActivityUiRunnable 8 runs on the UI
     * thread. If the expiry has not passed, the token was rejected early: the event
     * tokenExpired_another_device is logged and ActivityUiRunnable 9 runs.
     */
    fun tokenExpired(reasonCode: String) {
        MainActivity.Log.w(TAG, "logout-tokenExpired " + reasonCode)
        updateEventLog("tokenExpired", reasonCode)
        val CT =
            "MainViewModel"
        MainActivity.Log.v(CT, "tokenExpired")
        val gmtTime = TelvanexUtil.gMTTime
        val expireTime = prefsManager.tokenExpireDate
        MainActivity.Log.v(CT, "GMT TIME :" + gmtTime + "  EXPIRE TIME : " + expireTime)
        // gMTTime divided by 1000 is compared with tokenExpireDate. Example: 5,000,000 gives
        // 5,000, which is above an expiry of 4,000, so the expired branch runs; an expiry of 6,000
        // takes the other branch.
        if (TelvanexUtil.gMTTime / 1000 > prefsManager.tokenExpireDate) {
            val rm = prefsManager.rememberType
            if (rm != "none") {
                // Guards against starting a second refresh while one is running. The flag is set
                // before the coroutine launches, so repeated expiry reports in a row start only
                // one refreshTokenAndRestore call. Nothing in this method clears the flag.
                synchronized(this) {
                    if (isRefreshingToken) return
                    isRefreshingToken = true
                }
                MainActivity.Log.v(CT, "isRefreshingToken")
                // refreshTokenAndRestore runs on the IO scope.
                coroutineScope.launch {
                    refreshTokenAndRestore()
                }
            } else {
                AppLogger.logEvent(this, "tokenExpired_rm_none")
                runOnUiThread(ActivityUiRunnable(this, 8))
            }
        } else {
            AppLogger.logEvent(this, "tokenExpired_another_device")
            runOnUiThread(ActivityUiRunnable(this, 9))
        }
    }

    /**
     * Shows a non-cancelable popup with a single OK button.
     */
    fun displayMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            // A null listener gets a do-nothing OK button, so the dialog can always be closed.
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                builder.setPositiveButton(getString(R.string.ok), posListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps a ready view in a cancelable bottom sheet without showing it.
     */
    fun setBottomAlertDialog(contentView: View): BottomSheetDialog {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.TelvanexBottomPopupTheme)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(true)
        return bottomSheetDialog
    }

    fun setDialog(contentView: View): Dialog {
        val dialog = Dialog(this, R.style.TelvanexBottomPopupTheme)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        return dialog
    }

    /**
     * Shows a non-cancelable popup with OK and Cancel buttons.
     */
    fun displayMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(
                this
            )
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                builder.setPositiveButton(getString(R.string.ok), posListener)
            }
            if (negListener == null) {
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ -> }
            } else {
                builder.setNegativeButton(getString(R.string.cancel), negListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun displayMessage(
        title: String?,
        message: String?,
        posTitle: String?,
        posListener: DialogInterface.OnClickListener?,
        negTitle: String?,
        negListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(
                this
            )
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            // A custom button title applies only when its listener is also given. Example:
            // posTitle Retry with a null posListener still shows OK.
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                if (posTitle == null) builder.setPositiveButton(
                    getString(R.string.ok),
                    posListener
                ) else builder.setPositiveButton(posTitle, posListener)
            }
            if (negListener == null) {
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ -> }
            } else {
                if (negTitle == null) builder.setNegativeButton(
                    getString(R.string.cancel),
                    negListener
                ) else builder.setNegativeButton(negTitle, negListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the back and close buttons of the action bar.
     */
    private fun actionBarClick(v: View) {
        when (v.id) {
            R.id.ivClose, R.id.ivBack -> {
                // Nothing happens unless the active fragment is a RasBaseFragment. Pages listed in
                // isOverideBackButton receive backPressed and handle it themselves; any other page
                // is closed.
                val vo: Any? = activeFragment
                val fragment: RasBaseFragment? = if (vo is RasBaseFragment) {
                    vo
                } else {
                    return
                }
                val cType = fragment!!.cType
                if (isOverideBackButton(cType)) {
                    notifyActiveFragment(AppNotifyData("backPressed"))
                } else {
                    exitExtraPage()
                }
            }
        }
    }

    /**
     * Called when the watch-added timer ends; it only posts list-object-changed.
     */
    fun onWatchAddedTimer() {
        notifyObjectChanged()
    }

    /**
     * The Ref.ObjectRef holders are read when the button is pressed, so the ids used are the
     * values held at click time.
     */
    private fun onSosCallClick(
        receiver: Ref.ObjectRef<String>,
        sender: Ref.ObjectRef<String>,
        dialog: DialogInterface?,
        which: Int
    ) {
        conv360IDToO2OID("sos_call", receiver.element, sender.element)
    }

    private fun onSosTextClick(
        receiver: Ref.ObjectRef<String>,
        sender: Ref.ObjectRef<String>,
        dialog: DialogInterface?,
        which: Int
    ) {
        conv360IDToO2OID("sos_text", receiver.element, sender.element)
    }

    /**
     * The first read uses remote config values that are already active, before the fetch
     * completes. fetch(5) accepts cached values up to five seconds old and only downloads.
     * FcmTokenCompleteListener with id 1 handles the completion.
     */
    private fun checkMaintenanceMessage() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            appCacheData.showEmailMissingPopup =
                remoteConfig.getBoolean("show_email_missing_popup_android")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val cacheExpiration: Long = 5
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(
            FcmTokenCompleteListener(
                this,
                1
            )
        )
    }

    fun hideMaintenanceView() {
        binding.lvMaintenance.visibility = View.GONE
    }

    /**
     * Opens the Xmove camera view only with both the camera and the storage permission. Otherwise
     * both are requested under PERMISSION_XMOVE_OPEN_CAMERA, whose handler reads the two results
     * in this order.
     */
    private fun checkPermssionAndOpen() {
        val cameraPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        val storagePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        if (cameraPermission && storagePermission) {
            startActivityForResult(
                Intent(this, CameraViewActivity::class.java),
                XMOVE_OPEN_CAMERA_RESULT
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), PERMISSION_XMOVE_OPEN_CAMERA
            )
        }
    }

    /**
     * A network exception while the device has no connection shows the offline message; every
     * other Apollo failure shows the generic invalid request message.
     */
    private fun showApolloError(e: ApolloException) {
        val title: String
        val message: String
        if (e is ApolloNetworkException && !isConnectedToInternet()) {
            title = getString(R.string.network_unavailable)
            message = getString(R.string.internet_connection_error)
        } else {
            title = getString(R.string.internal_error)
            message = getString(R.string.common_invalid_request)
        }

        displayMessage(title, message)
    }

    /**
     * Same choice for any exception; only an ApolloNetworkException can produce the offline
     * message.
     */
    private fun showError(e: Exception) {
        val title: String
        val message: String
        if (e is ApolloNetworkException && !isConnectedToInternet()) {
            title = getString(R.string.network_unavailable)
            message = getString(R.string.internet_connection_error)
        } else {
            title = getString(R.string.internal_error)
            message = getString(R.string.common_invalid_request)
        }

        displayMessage(title, message)
    }

    /**
     * Restores a session without a login call. The cached user from mUser becomes me and fills the
     * UI caches, then the home page is chosen, then a pending push is routed if both ids are
     * present. updateXpUserData must come first because moveToHomePage reads me.
     */
    private fun issueLocalToken(
        isPending: Boolean,
        msgType: String,
        qid: String,
        deviceId: String
    ) {
        try {
            updateXpUserData(mUser.user)
            moveToHomePage()
            if (isPending && deviceId.isNotEmpty() && qid.isNotEmpty()) {
                conv360IDToO2OID(msgType, qid, deviceId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs the push content.
     */
    private fun fcmMessageDisplay(intent: Intent) {
        MainActivity.Log.v("MainActivity", "fcmMessageDisplay")
        try {
            intent.extras?.getString("content")
            MainActivity.Log.v("MainActivity", "Content=" + intent.extras?.getString("content"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Eight exitExtraPage calls close up to eight extra pages. Calls past the bottom return early,
     * and a deeper stack keeps its lower pages.
     */
    private fun exitExtraPageAll() {
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
    }

    /**
     * Shows the campaign tab and the action bar, then closes all extra pages.
     */
    private fun goToCampaignFragment() {
        tabSelect(0)
        if (this.actionBar != null) this.actionBar!!.show()
        exitExtraPageAll()
        return
    }

    /**
     * Pages that handle back themselves. Both the action bar icons and the hardware back key send
     * them backPressed instead of closing them.
     */
    private fun isOverideBackButton(cType: String?): Boolean {
        return "SignUpVerifyEmailFragment" == cType ||
                "SignUpConfirmPhoneFragment" == cType ||
                "SignUpVerifyPhoneFragment" == cType ||
                ResetVerifyFragment.TAG == cType ||
                GoPlayDialogFragment.TAG == cType ||
                "AccountDeleteCompleteFragment" == cType ||
                SignUpCompleteFragment.TAG == cType ||
                "EnrollBLESearchDeviceFragment" == cType ||
                "EnrollBLEInstallFragment" == cType
    }

    /**
     * Routes a push delivered while logged in. The type extra chooses the format: TELVANEX-FCM
     * carries JSON with msg_type in content, and CK-FCM carries plain text in message. Example:
     * {msg_type: system, device_id: w1, receiver: q1} calls conv360IDToO2OID(system, q1, w1). Any
     * exception, such as content that is not JSON, is caught and logs a fixed error line.
     */
    private fun notifyChatMessageArrived(intent: Intent) {
        MainActivity.Log.v("MainActivity", "notifyChatMessageArrived")
        if (!isLoginSuccess) return
        try {
            var message: String? = ""
            val msgType = intent.extras?.getString("type")
            if (msgType == "TELVANEX-FCM") {
                MainActivity.Log.v(
                    "MainActivity",
                    "TELVANEX-FCM: =" + intent.extras
                        .toString()
                )
                MainActivity.Log.v(
                    "MainActivity",
                    "TELVANEX-FCM: content=" + intent.extras
                        ?.getString("content")
                )
                message = intent.extras?.getString("content")
                // A null content makes parseString throw, and the outer catch handles it.
                val jsonObject = JsonParser.parseString(message).asJsonObject
                when (jsonObject["msg_type"]?.asString) {
                    "follow_req" -> {
                        this.conv360IDToO2OID(
                            "follow_req",
                            jsonObject["receiver"]?.asString ?: "",
                            jsonObject["device_id"]?.asString ?: ""
                        )
                    }
                    "watch_bind" -> {
                        // watch_bind shows a notice and refreshes the user data, so the new watch
                        // appears.
                        displayMessage("", getString(R.string.common_watch_bind_noti))
                        readMyInformation()
                    }
                    "sos" -> {
                        // An SOS received while running opens the confirm dialog with call and
                        // text buttons. Any playing siren stops and is released, then a new one
                        // starts. The player is a companion field, so only one siren plays at a
                        // time.
                        val senderId = jsonObject["sender"]?.asString ?: ""
                        val receiverId = jsonObject["receiver"]?.asString ?: ""
                        val senderName = jsonObject["sender_name"]?.asString ?: ""
                        val callListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos_call", receiverId, senderId)

                            // stop sound
                            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                                if (mMediaPlayer != null) mMediaPlayer!!.stop()
                            }
                        }
                        val messageListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos_text", receiverId, senderId)

                            // stop sound
                            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                                if (mMediaPlayer != null) mMediaPlayer!!.stop()
                            }
                        }
                        var title = getString(R.string.common_sos_alert_title)
                        var message = getString(R.string.common_sos_alert_message)
                        message = String.format(message, senderName)
                        displaySOSAlertMessage(title, message, callListener, messageListener)

                        // stop existing sound
                        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                            if (mMediaPlayer != null) mMediaPlayer!!.stop()
                        }

                        mMediaPlayer?.release()

                        // play new sound
                        mMediaPlayer = MediaPlayer.create(this.applicationContext, R.raw.siren)
                        if (mMediaPlayer != null) mMediaPlayer!!.start()
                    }
                    "location_update" -> {
                        // Only the active fragment is told that a new watch location arrived.
                        val data = AppNotifyData("watch-location-arrived")
                        notifyActiveFragment(data)
                    }
                    "system" -> {
                        val senderId = jsonObject["device_id"]?.asString ?: ""
                        // system pushes use device_id as the sender, like follow_req.
                        val receiverId = jsonObject["receiver"]?.asString ?: ""
                        this.conv360IDToO2OID("system", receiverId, senderId)
                    }
                    else -> {
                        // message here is the outer content string, because the message declared
                        // in the sos branch is local to that branch.
                        val notifyData = AppNotifyData("chat-message-arrive")
                        notifyData.setParam("content", message)
                        // Both FCM types post the same event id 9901 with delay 0, but TELVANEX-FCM
                        // sets the "content" param while CK-FCM sets "message"; the receiver must
                        // read the key that matches the source.
                        postMessage(9901, notifyData, 0)
                    }
                }
            } else if (msgType == "CK-FCM") {
                MainActivity.Log.v(
                    "MainActivity",
                    "CK-FCM: =" + intent.extras
                        .toString()
                )
                MainActivity.Log.v(
                    "MainActivity",
                    "CK-FCM: message=" + intent.extras
                        ?.getString("message")
                )

                message = intent.extras?.getString("message")
                MainActivity.Log.v("MainActivity", "notifyChatMessageArrived:message=" + message)
                val notifyData = AppNotifyData("chat-message-arrive")
                notifyData.setParam("message", message)
                postMessage(9901, notifyData, 0)
            }
        } catch (e: Exception) {
            e.stackTrace
            MainActivity.Log.e("MainActivity", "fcmMessageDisplay ERROR")
        }
    }

    /**
     * Non-cancelable SOS dialog with call and text buttons; null listeners give buttons that only
     * close it. The siren keeps playing until a listener stops it.
     */
    private fun displaySOSAlertMessage(
        title: String?,
        message: String,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?
    ) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)

        val PBTN = getString(R.string.common_sos_call_button)
        if (posListener == null) {
            builder.setPositiveButton(PBTN) { _, _ -> }
        } else {
            builder.setPositiveButton(PBTN, posListener)
        }

        val NBTN = getString(R.string.common_sos_text_button)

        if (negListener == null) {
            builder.setNegativeButton(NBTN) { _, _ -> }
        } else {
            builder.setNegativeButton(NBTN, negListener)
        }
        builder.show()
    }

    /**
     * Fetches the push token asynchronously; a failed task leaves fcmToken as it was.
     */
    private fun fetchFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get new Instance ID token
            fcmToken = task.result!!
        }
    }

    private fun finishRequest() {}

    private fun prepareRequest() {}

    /**
     * Scales bm to exactly newWidth by newHeight. Example: 4000 by 3000 to 1600 by 1200 gives a
     * scale of 0.4 on both axes. The source is recycled unless isNecessaryToKeepOrig is true, so
     * callers must not use it afterwards. A null bm reaches bm!! and throws; the Float divisions
     * before it do not.
     */
    private fun getResizedBitmap(bm: Bitmap?, newWidth: Int, newHeight: Int, isNecessaryToKeepOrig: Boolean): Bitmap {
        val width = bm?.width ?: 0
        val height = bm?.height ?: 0
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()

        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm!!, 0, 0, width, height, matrix,
            false
        )
        if (!isNecessaryToKeepOrig) bm.recycle()
        return resizedBitmap
    }

    /**
     * Reads the platform status_bar_height dimension, or 0 when the resource is missing.
     */
    private val statusBarHeight: Int
        get() {
            val resourceId = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * Reloads the signed-in user with campaign profiles and the pending follow request count. Each
     * profile is attached to the user or to the matching child, and cached. me and children are
     * replaced, one waiting XPChild is added per pending request, the user is stored and cached,
     * and list-object-changed tells all fragments. E000004 starts tokenExpired.
     */
    private fun readMyInfoWithCampaignProfiles() {
        mainViewModel!!.readMyInfo {
            MainActivity.Log.v("MainActivity", "readMyInfoWithCampaignProfiles:onResponse =  " + it)
            try {
                when (it.hasErrors()) {
                    false -> {
                        // Reply shape: data.campaignUserProfiles as an array, data.readMyInfo as
                        // an object and data.followRequestWatchCount as a number. A missing key
                        // throws into the catch and leaves me unchanged.
                        val response = JsonParser.parseString(it.data?.toJson()).asJsonObject
                        val data = response.get("data").asJsonObject
                        val campaignUserProfiles = data.get("campaignUserProfiles").asJsonArray
                        val readMyInfo = data.get("readMyInfo").asJsonObject
                        val followRequestWatchCount = data.get("followRequestWatchCount").asInt
                        val xpUser: XPUser = XPUser(readMyInfo)
                        MainActivity.Log.v("MainActivity", "readMyInfoWithCampaignProfiles:followRequestWatchCount=" + followRequestWatchCount)
                        campaignUserProfiles.forEach {
                            val campaignUserProfile = XPCampaignUserProfile(it as JsonObject)

                            setUIObjectCampaignUserProfile(campaignUserProfile.user.id, campaignUserProfile.toString())
                            if (campaignUserProfile.user.id == xpUser.id) {
                                xpUser.campaignUserProfile = campaignUserProfile
                            } else {
                                // For a profile that is not the user's own, every child's userInfo
                                // is cached again and the profile is attached to the child with
                                // the same id.
                                xpUser.children.forEach { child ->

                                    setUIObjectUserInfo(child.ward.id, child.ward.toString())
                                    if (campaignUserProfile.user.id == child.ward.id) {
                                        child.ward.campaignUserProfile = campaignUserProfile
                                    }
                                }
                            }
                        }
                        me = xpUser
                        children = xpUser.children

                        // Add waiting XPChild objects to me.children, one per pending follow request
                        for (i in 0 until followRequestWatchCount) {
                            // Example: a count of 2 appends two entries, and a count of 0 appends
                            // none.
                            val xpChild = XPChild()
                            xpChild.isWaiting = true
                            me?.children?.add(xpChild)
                        }
                        // Stored after the waiting entries are added, so the saved user includes
                        // them.
                        updateUser(me)

                        setUIObjectUserInfo(xpUser.id, xpUser.toString())

                        notifyObjectChanged()
                    }
                    true -> {
                        if (ErrorUtil.hasError(it.errors, "E000004")) {
                            tokenExpired("MainActivity:readMyInfoWithCampaignProfiles")
                        }
                        MainActivity.Log.v("MainActivity", "readMyInfoWithCampaignProfiles:onResponse:error=" + it.errors)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogHelper.logErrorConcat("readMyInfoWithCampaignProfiles:error=", e.message, Log, "MainActivity")
            }
        }
    }

    /**
     * Subscribes to the network snackbar helper; its callback receives the connection state and
     * only logs it.
     */
    private fun registerNetworkConnectivity() {
        showNetworkXSnackBarFire(this) {
            LogHelper.logVerboseBoolean("showNetworkXSnackBarFire ", it, Log, "MainActivity")

            try {
                lifecycleScope.launch { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers MainActivityNetworkCallback for every network. The manager and the callback are
     * kept in companion fields so unRegisterNetworkConnectivityManager can remove the callback
     * later.
     */
    private fun registerNetworkConnectivityManager() {
        MainActivity.Log.v("MainActivity", "registerNetworkConnectivityManager()")

        try {
            // register network connectivity manager
            connectivityManager = this@MainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkRequestBuilder = NetworkRequest.Builder()
            connectivityNetworkCallback = MainActivityNetworkCallback(this@MainActivity)
            connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), connectivityNetworkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws the custom bar for a page key. It sets the title, reattaches the click listener,
     * hides every icon, then shows the ones the key needs. Back is the usual icon, close appears
     * only for country selection, the profile image for per-watch pages, and add or download icons
     * for Wi-Fi and chat images. Unknown keys keep only the title.
     */
    private fun setActionBarStatus(subView: MainActionbarLayoutBinding, title: String?, page: String) {
        mainActionBarView!!.run {

            tvTitle.text = title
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
                MainActivity.Log.v("MainActivity", "setActionBarStatus page is empty")
            }
        }
    }

    /**
     * Loads the selected profile picture into the bar. A non-empty id fills IMAGE_URL_FORMAT, and
     * an empty id loads the default drawable. Glide refuses loads for a destroyed activity, hence
     * the isDestroyed check.
     */
    private fun setSelectedUserProfile(subView: MainActionbarLayoutBinding, profileId: String) {
        val imageUrl = when {
            profileId.isNotEmpty() -> {
                IMAGE_URL_FORMAT.replace(PROFILE_ID_KEY, profileId)
            }
            else -> {
                R.drawable.ic_default_profile1
            }
        }
        if (!isDestroyed) {
            Glide.with(this@MainActivity)
                    .load(imageUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile1)
                    .into(mainActionBarView!!.ivProfileImage)
        }
    }

    /**
     * Installs the toolbar as the support action bar with only the custom view shown, then fills
     * it with the inflated MainActionbarLayoutBinding at full width and height.
     */
    private fun setupActionbar(savedInstanceState: Bundle?) {
        MainActivity.Log.v("MainActivity", "setupActionbar:savedInstanceState="+savedInstanceState)

        setSupportActionBar(binding.myToolbar)
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar?.setDisplayShowCustomEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(false)
            actionBar?.setDisplayHomeAsUpEnabled(false)
            actionBar?.setDisplayShowTitleEnabled(false)
        }

        mainActionBarView = MainActionbarLayoutBinding.inflate(layoutInflater)
        val lp = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        actionBar?.setCustomView(mainActionBarView!!.root, lp)
    }

    private fun setupBlockDialog() {
    }

    private fun setupDialog() {
    }

    /**
     * Action bar first, then the pager, then the tab buttons, whose clicks drive the pager through
     * tabSelect.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        // -- 1
        setupActionbar(savedInstanceState)

        // -- 2
        setupPagerLayout(savedInstanceState)
        setupTabLayout(savedInstanceState)
    }

    /**
     * The tab buttons map to pager positions 0, 1 and 2.
     */
    private fun setupTabLayout(savedInstanceState: Bundle?) {
        with (tabBinding!!) {
            tabEvent.setOnClickListener { tabSelect(0) }
            tabDevice.setOnClickListener { tabSelect(1) }
            tabSetting.setOnClickListener { tabSelect(2) }
        }
    }

    /**
     * Can be called off the UI thread; the message is shown through runOnUiThread.
     */
    fun showFailedMessage(reason: String) {
        runOnUiThread(DisplayMessageRunnable(this, reason))
    }

    /**
     * OK opens this app's settings page so the user can grant the camera permission; Cancel only
     * closes the dialog.
     */
    private fun showPermissionAlert() { // -- display OK and Cancel dialog
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        var message = getString(R.string.xmove_camera_permission_msg)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            val intent = Intent()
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

    /**
     * Private start-up step, not the framework startActivity. It starts the push token fetch,
     * creates mUIObjectManager, then handles the launch intent. The manager must exist first
     * because the session restore caches user data in it.
     */
    private fun startActivity(savedInstanceState: Bundle?) {
        MainActivity.Log.v("MainActivity", "startActivity")

        // retrieve Firebase Token
        fetchFirebaseToken()

        mUIObjectManager = UIObjectManager()

        var intent = this@MainActivity.intent
        autoLoginOrCheckPending(intent, false)

    }

    /**
     * Creates pic_<millis>.jpg in the photo folder and asks the camera app to write there through
     * a FileProvider URI, whose authority must match the provider declared for the app. Below
     * Android 11 (R) the intent starts only when a camera app resolves it. From R on, package
     * visibility rules can hide handlers from resolveActivity, so that check is skipped.
     */
    private fun startCameraIntent(requestCode: Int) {
        fileName = "pic_" + System.currentTimeMillis() + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        myUri = FileProvider.getUriForFile(applicationContext, "com.telvanex.xplorao2o.fileprovider", getPhotoFileUri(fileName))
        val cameraIntent = intent.putExtra(MediaStore.EXTRA_OUTPUT, myUri)
        // below API 30 only launch when a camera app can handle the intent
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            cameraIntent.resolveActivity(packageManager) ?: return
        }
        startActivityForResult(cameraIntent, requestCode)
    }

    /**
     * Starts a timer that ticks at once and then every 5000 ms. Once the tick count exceeds
     * LIMIT_TIME_IN_BACKGROUND, the timer stops and the activity finishes. Example: a limit of 12
     * finishes on the 13th tick, about 60 seconds after the start, and the limit of 0 finishes on
     * the first tick.
     */
    private fun timerStart() {
        if (timerTask == null) {
            timerTask = object : TimerTask() {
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
        if (timer == null) {
            timer = Timer()
            val delay = 0L
            val period = 1L * 5000
            timer!!.schedule(timerTask, delay, period)
        }
    }

    /**
     * A cancelled Timer cannot be reused and a TimerTask cannot be scheduled twice, so both are
     * dropped here and timerStart builds new ones.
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

    /**
     * Only for a logged-in session: shows the remember-me expiry dialog unless the activity is
     * finishing, then logs out and returns to the start page.
     */
    fun tokenExpiredWithRememberMe() {
        if(isLoginSuccess){
            if (!isFinishing) {
                DialogUtil.showTokenExpiredWithRememberMeDialog(this)
            }
            resetUser()
        }
    }

    /**
     * Same as above, but with the logged-in-elsewhere dialog.
     */
    fun tokenExpiredLoginAnother() {
        if(isLoginSuccess){
            if (!isFinishing) {
                DialogUtil.showLoginAnotherDialog(this)
            }
            resetUser()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException, which is caught and printed, when
     * registerNetworkConnectivityManager never ran.
     */
    private fun unRegisterNetworkConnectivityManager() {
        MainActivity.Log.v(TAG, "unRegisterNetworkConnectivityManager()")
        try {
            connectivityManager.unregisterNetworkCallback(connectivityNetworkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves a selection value for the user; success is ignored and errors are only logged.
     */
    private fun updateUserSelection(me: XPUser, selection: Int) {
        MainActivity.Log.v(TAG, "updateUserSelection()")

        PermissionHelper.attachActivity(this).updateUserSelection(
            me.id, selection,
            object : GraphQLHandler.DataReturnOneCallback<Boolean> {
                override fun onFinish(`object`: Boolean?) {
                }

                override fun onError(e: Exception) {
                    MainActivity.Log.v(TAG, "updateUserSelection.onError: " + e.message)
                }
            })
    }

    /**
     * Runs ActivityUiRunnable id 1 on the main looper after 600000 ms, which is ten minutes.
     */
    fun addTimerForWatchAddedNotification() {
        val handler = Handler(Looper.getMainLooper())

        val timeForAddWatch = 600000L

        handler.postDelayed(ActivityUiRunnable(this, 1)

            , timeForAddWatch)
    }

    /**
     * Asks AppUpdateHelper about the first version entry in the token's app data. No entries, or
     * any exception, return false.
     */
    fun checkAppVersion(token: XPToken): Boolean {
        var inCompatible = false
        try {
            if (token.app.versions.size > 0) {
                val versions = token.app.versions.first().version
                inCompatible = AppUpdateHelper.checkAppVersion(this, versions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return inCompatible
    }

    /**
     * Empties both caches: the JSON strings and the view model data.
     */
    fun clearUIObjectsDataList() {
        mUIObjectManager.clear()
        appDataViewModel.clear()
    }

    fun clearXchatDB() {
        xchatDBHelper.clearData()
    }

    fun clearXmoveDB() {
        xmoveDBHelper.clearData()
    }

    /**
     * Crops the centered square and scales it to scale by scale pixels. Example: 1200 by 800 gives
     * factor 800, x = (1200 - 800) / 2 = 200 and y = 0, so the 800 by 800 square starting at (200,
     * 0) is scaled.
     */
    fun cropAndScale(source: Bitmap, scale:Int): Bitmap? {
        val factor = if (source.height <= source.width) source.height else source.width
        val longer = if (source.height >= source.width) source.height else source.width
        val x = if (source.height >= source.width) 0 else (longer - factor)/2
        val y = if (source.height <= source.width) 0 else (longer - factor)/2
        val result = Bitmap.createBitmap(source, x, y, factor, factor)
        return Bitmap.createScaledBitmap(result, scale, scale, false);
    }

    /**
     * Disconnects the Bluetooth watch. The caches are cleared and the HID link is dropped. When an
     * address is saved, reconnecting is turned off, the manager closes, and the device is unpaired
     * if the adapter is on. The saved address is cleared only after a successful unpair, and any
     * error, including a missing adapter, is ignored.
     */
    fun disConnectXmove() {
        MainActivity.Log.v(TAG, "disConnectXmove called")
        clearUIObjectsDataList()
        // Posted as 9901, so it goes to every fragment rather than to notifyButtonClick's
        // disConnect_xmove branch, which handles 9904 messages.
        postMessage(9901, AppNotifyData("disConnect_xmove"), 0)
        KCTBluetoothManager.getInstance().connectDevice?.let { KCTBluetoothManager.getInstance().hidDisConnect(it) }

        val address = PreferencesUtils.getAddress(this)

        if (!TextUtils.isEmpty(address)) {
            PreferencesUtils.putReconnectable(this, false)
            KCTBluetoothManager.getInstance().close()

            try {
                val nowBlueDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    val isSuccess = KCTBluetoothManager.getInstance().unPair(nowBlueDevice)
                    if (isSuccess) {
                        PreferencesUtils.putAddress(this, null)
                    }
                }

            } catch (e: Throwable) {}// unpair failures are ignored
        }
    }

    /**
     * Null is ignored. The dialog is shown through runOnUiThread, so callbacks on other threads
     * can call this.
     */
    fun displayApolloException(exception: ApolloException?) {
        if (exception == null) {
            return
        }
        runOnUiThread(Runnable { showApolloError(exception) })
    }

    fun displayException(exception: Exception?) {
        if (exception == null) { return }
        runOnUiThread(Runnable { showError(exception) })
    }

    /**
     * Yes/No dialog that returns the shown dialog, or null if building or showing it failed.
     * Missing listeners fall back to the DialogClickListener actions YesToCloseUI and Cancel.
     */
    fun displayMessageYesNo(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?): AlertDialog? {
        try
        {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(getString(R.string.yes), DialogClickListener(DialogClickListener.Action.YesToCloseUI))
            } else {
                builder.setPositiveButton(getString(R.string.yes), posListener)
            }

            if (negListener == null) {
                builder.setNegativeButton(getString(R.string.no), DialogClickListener(DialogClickListener.Action.Cancel))
            } else {
                builder.setNegativeButton(getString(R.string.no), negListener)
            }

            return builder.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Shows at most one offline dialog while noInternetDialog holds it; the OK button uses the
     * NoInternet action.
     */
    fun displayNoInternetDialog() {

        try {
            if (noInternetDialog == null) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setTitle("")
                builder.setMessage(getString(R.string.network_disconnect_message))
                builder.setCancelable(false)

                builder.setPositiveButton(getString(R.string.ok),
                        DialogClickListener(DialogClickListener.Action.NoInternet))
                noInternetDialog = builder.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Like displayMessageYesNo but with a scan button; a null positive listener uses the
     * OpenQRCodeToActivate action.
     */
    fun displayScanQRMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?): AlertDialog? {
        try
        {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(getString(R.string.scan_active_code), DialogClickListener(DialogClickListener.Action.OpenQRCodeToActivate))
            } else {
                builder.setPositiveButton(getString(R.string.scan_active_code), posListener)
            }

            if (negListener == null) {
                builder.setNegativeButton(getString(R.string.cancel), DialogClickListener(DialogClickListener.Action.Cancel))
            } else {
                builder.setNegativeButton(getString(R.string.cancel), negListener)
            }

            return builder.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Offers sharing through a picker. Every activity that accepts text/plain sends becomes an
     * initial choice, and ACTION_PICK_ACTIVITY returns the chosen intent under
     * REQUEST_CODE_MY_PICK, where it is started. Nothing happens when no app can handle the share.
     */
    @SuppressLint("DefaultLocale")
    fun doSocialShare(title: String?, text: String?, bitmapUri: Uri?) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TITLE, title)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)

            val pkManager = this.packageManager
            val activityList = pkManager.queryIntentActivities(sendIntent, 0)
            if (activityList.size > 0) {
                val lpi = ArrayList<Intent>()

                for (app in activityList) {
                    val newIntent = Intent(Intent.ACTION_SEND)
                    newIntent.type = "text/plain"
                    newIntent.setPackage(app.activityInfo.packageName.lowercase())

                    lpi.add(newIntent)
                }

                val chooserIntent = Intent()
                chooserIntent.action = Intent.ACTION_PICK_ACTIVITY
                chooserIntent.putExtra(Intent.EXTRA_TITLE, title)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, sendIntent)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, lpi.toTypedArray<Parcelable>())

                // The result comes back under REQUEST_CODE_MY_PICK.
                startActivityForResult(chooserIntent, REQUEST_CODE_MY_PICK)
                return
            }
    }

	@Synchronized
    override fun enterExtraPage(url : String, parameter : AppNotifyData?) {

        if (!canEnterExtraPage(url)) {
            MainActivity.Log.e("MainActivity", "Can not enter ExtraPage:" + url)
            if (url == MainActivity.mMain.config.getString("pg_chat")) {
                exitExtraPage()
                postMessage(9901, AppNotifyData("page-reopen"), 0)
            }
            else if (url == MapBoxFragment.TAG) {
                exitExtraPage()
            }

            return
        }

        // Last state
        isExtraOpened = true
        incExtraIndex()

        // Active extra container
        MainActivity.Log.d("MainActivity", "enterExtraPage:extraOpened=" + isExtraOpened + ", extraIndex=" + extraIndex + ", url=" + url)

        // Example: with pageCount 3 and extraIndex 0 after incExtraIndex, the page goes into
        // mExtraIds[0] with the tag for index 3.
        val nextIndex = extraIndex

        MainActivity.Log.d("MainActivity", "enterExtraPage:before:extraOpened=" + isExtraOpened + ", nextIndex=" + nextIndex + ", url=" + url)

        val transaction = supportFragmentManager.beginTransaction()
        val fragmentTag = getFragmentTag(extraIndex + pageCount)
        // New fragment
        when (url) {
            // Common
            MainActivity.mMain.config.getString("pg_start") -> {
                // Every branch below follows one pattern: build the fragment with totalPage, copy
                // url into cType along with the parameter, choose the enter animation, and replace
                // the container at nextIndex.
                val fragment   = StartFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_start_tutorial") -> {
                val fragment   = StartTutorialFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_select_country") -> {
                val fragment   = SelectCountryFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_choose_avatar") -> {
                val fragment   = ChooseAvatarFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            MainActivity.mMain.config.getString("pg_xcoin") -> {
                val fragment   = XCoinHistoryFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_send_xcoin") -> {
                val fragment   = SendXCoinFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_joined_campaign_list") -> {
                val fragment   = JoinedCampaignListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enter_health_profile") -> {
                val fragment   = EnterHealthProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_health_profile") -> {
                val fragment   = HealthProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_health_weight") -> {
                // The weight, height, step info, join member and profile pages open without a
                // custom animation, and exitExtraPage skips its exit animation for them too.
                val fragment   = HealthWeightFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_health_height") -> {
                val fragment   = HealthHeightFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_step_rank_info") -> {
                val fragment   = StepRankInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_step_info") -> {
                val fragment   = StepInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_review_star") -> {
                // The review and water tile pages get neither cType nor parameter here.
                val fragment   = ReviewStarFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_water_tile") -> {
                val fragment   = WaterTileFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_review_feedback") -> {
                val fragment   = ReviewFeedbackFragment.newInstance(totalPage)
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            // Signup
            LoginFragment.TAG -> {
                // Sign-up and login pages are keyed by fragment tags or literal names, not by
                // config keys.
                val fragment   = LoginFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpFragment.TAG -> {
                val fragment   = SignUpFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpVerifyEmailFragment" -> {
                val fragment   = SignUpVerifyEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpVerifyPhoneFragment" -> {
                val fragment   = SignUpVerifyPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ChooseFitnessTrackerFragment.TAG -> {
                val fragment   = ChooseFitnessTrackerFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AskPhysicalActivityFragment" -> {
                val fragment   = AskPhysicalActivityFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpEnterPhoneFragment.TAG -> {
                val fragment   = SignUpEnterPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpEnterEmailFragment" -> {
                val fragment   = SignUpEnterEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpUpdateEmailFragment" -> {
                val fragment = SignUpUpdateEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpUpdatePhoneFragment.TAG -> {
                val fragment = SignUpUpdatePhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "FragmentSignUpConfirmEmailBinding" -> {
                // The key for this page is the literal FragmentSignUpConfirmEmailBinding, which
                // notifyButtonClick passes through unchanged.
                val fragment = SignUpConfirmEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpConfirmPhoneFragment" -> {
                val fragment = SignUpConfirmPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ForgotPasswordFragment" -> {
                val fragment   = ForgotPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            NewPasswordFragment.TAG -> {
                val fragment   = NewPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ResetVerifyFragment.TAG -> {
                val fragment   = ResetVerifyFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            PasswordUpdateCompleteFragment.TAG -> {
                val fragment   = PasswordUpdateCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AccountVerifiedSuccessFragment.TAG -> {
                val fragment   = AccountVerifiedSuccessFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EmailVerifiedSuccessFragment.TAG -> {
                val fragment   = EmailVerifiedSuccessFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "MissingEmailFragment" -> {
                val fragment   = MissingEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AccountSettingsFragment" -> {
                // AccountSettingsFragment is built without totalPage.
                val fragment   = AccountSettingsFragment.newInstance()
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpEnterProfileFragment.TAG -> {
                val fragment   = SignUpEnterProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "SignUpEnterPasswordFragment" -> {
                val fragment   = SignUpEnterPasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ChangeNumberFragment.TAG -> {
                val fragment   = ChangeNumberFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ChangeEmailFragment" -> {
                val fragment   = ChangeEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollCreateDeviceProfileFragment" -> {
                val fragment   = EnrollCreateDeviceProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            ReportIncorrectLocationFragment.TAG -> {
                val fragment   = ReportIncorrectLocationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SignUpCompleteFragment.TAG -> {
                val fragment   = SignUpCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "VerifyEmailFragment" -> {
                val fragment   = VerifyEmailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "VerifyPhoneFragment" -> {
                val fragment   = VerifyPhoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            GoPlayDialogFragment.TAG -> {
                val fragment   = GoPlayDialogFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "KotlinBasicFragment" -> {
                val fragment   = KotlinBasicFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "DeleteAccountFragment" -> {
                val fragment   = DeleteAccountFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "AccountDeleteCompleteFragment" -> {
                val fragment   = AccountDeleteCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "WatchSettingsFragment" -> {
                val fragment   = WatchSettingsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "NotificationSettingsFragment" -> {
                val fragment   = NotificationSettingsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollChoosePreference" -> {
                val fragment   = EnrollChoosePreference.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ReadAndAcceptFragment" -> {
                val fragment   = ReadAndAcceptFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollTutorial2Fragment" -> {
                val fragment   = EnrollTutorial2Fragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLESearchDeviceFragment" -> {
                val fragment   = EnrollBLESearchDeviceFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollRequestESIMProfileFragment" -> {
                val fragment   = EnrollRequestESIMProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLEInstallFragment" -> {
                val fragment   = EnrollBLEInstallFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ESIMProcessNotificationFragment" -> {
                val fragment   = ESIMProcessNotificationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollNewSIMCardFragment" -> {
                val fragment   = EnrollNewSIMCardFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollBLEDeviceNotFoundFragment" -> {
                val fragment   = EnrollBLEDeviceNotFoundFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EsimManagementFragment" -> {
                val fragment   = EsimManagementFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "EnrollCompleteFragment" -> {
                val fragment   = EnrollCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ESIMFactoryResetFragment" -> {
                // The factory reset page slides up from the bottom, and exitExtraPage slides it
                // back down.
                val fragment   = ESIMFactoryResetFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_bottom_top_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "QRCodeFragment" -> {
                val fragment   = QRCodeFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EditProfileFragment.TAG -> {
                val fragment   = EditProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MapBoxFragment.TAG -> {
                val fragment   = MapBoxFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AddSafetyZoneMapBoxFragment.TAG -> {
                val fragment   = AddSafetyZoneMapBoxFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            EditSafetyZoneFragment.TAG -> {
                val fragment   = EditSafetyZoneFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SafetyZoneListFragment.TAG -> {
                val fragment   = SafetyZoneListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_start") -> {
                val fragment   = EnrollStartFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_no_device_yet") -> {
                val fragment   = NoDeviceYetFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_tutorial_1") -> {
                val fragment   = EnrollTutorial1Fragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_ble_paring_device") -> {
                val fragment   = EnrollBLEDeviceParingFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_ble_activation_complete") -> {
                val fragment   = EnrollBLEActiviationCompleteFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_request_esim_profile") -> {
                // This config key opens the same fragment as the literal
                // EnrollRequestESIMProfileFragment branch, with the config name as its cType.
                val fragment   = EnrollRequestESIMProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_enroll_more_device") -> {
                val fragment   = EnrollMoreDeviceFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_campaign_join") -> {
                val fragment   = CampaignJoinFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("WatchInformationFragment") -> {
                val fragment   = WatchInformationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            // Device
            MainActivity.mMain.config.getString("pg_chat") -> {
                // Only one chat page can be open; a second request for it takes the refusal path
                // at the top of this method.
                val fragment = ChatFragmentUpdate.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_chat_image_detail") -> {
                val fragment   = ChatImageDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_step") -> {
                val fragment   = StepFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_user_steps") -> {
                val fragment   = UserStepsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_set_wifi") -> {
                val fragment   = SetWifiFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "XmoveCreateDeviceProfileFragment" -> {
                val fragment   = XmoveCreateDeviceProfileFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "DeviceScanXmoveFragment" -> {
                val fragment   = DeviceScanXmoveFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            DoNotDistrubFragment.TAG -> {
                val fragment   = DoNotDistrubFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            WaterReminderFragment.TAG -> {
                val fragment   = WaterReminderFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            HeartRateMonitorFragment.TAG -> {
                val fragment   = HeartRateMonitorFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            SedentaryReminderFragment.TAG -> {
                val fragment   = SedentaryReminderFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            HeartSleepRateFragment.TAG -> {
                val fragment   = HeartSleepRateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            BloodPressureOxygenFragment.TAG -> {
                val fragment   = BloodPressureOxygenFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmListFragment.TAG -> {
                val fragment   = AlarmListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmAddFragment.TAG -> {
                val fragment   = AlarmAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            AlarmUpdateFragment.TAG -> {
                val fragment   = AlarmUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveFirmwareUpdateFragment.TAG -> {
                val fragment   = XmoveFirmwareUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            NotificationFragment.TAG -> {
                val fragment   = NotificationFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveBPInfoFragment.TAG -> {
                val fragment   = XmoveBPInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveBOInfoFragment.TAG -> {
                val fragment   = XmoveBOInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveEnterHealthInfoFragment.TAG -> {
                val fragment   = XmoveEnterHealthInfoFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            XmoveEnterUnitSettingFragment.TAG -> {
                val fragment   = XmoveEnterUnitSettingFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_alert_list") -> {
                // Alert, do-not-disturb and contact pages use config keys, and setSideMenu shows
                // the watch avatar for most of them.
                val fragment   = AlertListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_alert_add") ->{
                val fragment   = AlertAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_alert_update") ->{
                val fragment   = AlertUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_list") ->{
                val fragment   = DoNotDisturbListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_add") ->{
                val fragment   = DoNotDisturbAddFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_do_not_disturb_update") ->{
                val fragment   = DoNotDisturbUpdateFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_contact_list") ->{
                val fragment   = ContactListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_contact_detail") ->{
                val fragment   = ContactDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_import_contacts") ->{
                val fragment   = ImportContactsFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_add_new_contact") ->{
                val fragment   = AddNewContactFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            "ChangeSIMCardFragment" -> {
                val fragment   = ChangeSIMCardFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_change_watch_phone_number") -> {
                val fragment   = ChangeWatchPNFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_esim_profile_list") -> {
                val fragment   = EsimProfileListFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_esim_profile_detail") -> {
                val fragment = EsimProfileDetailFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_add_wifi") -> {
                val fragment   = AddWifiFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            MainActivity.mMain.config.getString("pg_setting_another_guardian") -> {
                val fragment   = SettingAnotherGuardianFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
                MainActivity.mMain.config.getString("pg_change_password") -> {
                val   fragment   = ChangePasswordFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }
            PasswordChangedFragment.TAG -> {
                val fragment = PasswordChangedFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            MainActivity.mMain.config.getString("pg_web_view") -> {
                val   fragment = WebViewFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            MainActivity.mMain.config.getString("pg_select_join_member") -> {
                // These three pages open without animation, and exitExtraPage removes them without
                // one.
                val fragment = SelectJoinMemberFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            MainActivity.mMain.config.getString("pg_profile_edit") -> {
                val fragment = ProfileEditFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            MainActivity.mMain.config.getString("pg_profile_remind") -> {
                val fragment   = ProfileRemindFragment.newInstance(totalPage)
                fragment.cType = url
                fragment.parameter = parameter
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

                MainActivity.mMain.config.getString("pg_developer") -> {
                // The developer page is built without totalPage, cType or parameter.
                val  fragment = DeveloperFragment.newInstance()
                transaction.setCustomAnimations(
                    R.anim.ras_right_left_enter,
                    0
                )
                transaction.replace(mExtraIds[nextIndex], fragment, fragmentTag)
            }

            else -> {
                // Push scheme links open no page, so nothing is committed for them
                if (url.startsWith("xpush://")) {
                    // Returning here skips the commit, so the index and opened flag set above are
                    // rolled back first.
                    decExtraIndex()
                    if (extraIndex < 0) {
                        isExtraOpened = false
                        extraIndex = -1
                    }
                    return
                }
            }
        }

        // commitAllowingStateLoss lets a page open even after the activity has saved its state,
        // for example when a push arrives in the background. Such a change is lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss()
    }

    // Nothing to do when the home page is entered.
    override fun enterHomePage(is_init: Int) {}

    /**
     * Closes the top extra page. With no page open, it only resets extraIndex to -1. Otherwise the
     * active fragment is removed with a fade-in and an exit slide, and the index drops. The opened
     * flag clears when the bottom is reached, and the new top page receives page-selected.
     */
    override fun exitExtraPage() {
        if (!isExtraOpened) {
            MainActivity.Log.i("MainActivity", "-no more extraPages")
            extraIndex = -1
            return
        }
        MainActivity.Log.v("MainActivity", "exitExtraPage():extraIndex=$extraIndex")
        if (activeFragment != null) {
            val fragment = activeFragment as RasBaseFragment
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val cType = fragment.cType
            // These pages are removed without a custom exit animation
            if (cType != MainActivity.mMain.config.getString("pg_profile_edit")
                && cType != MainActivity.mMain.config.getString("pg_profile_remind")
                && cType != MainActivity.mMain.config.getString("pg_select_join_member")
                && cType != "EnrollBLESearchDeviceFragment"
                && cType != "EnrollBLEInstallFragment"
                && cType != "ESIMProcessNotificationFragment"
                && cType != "EnrollRequestESIMProfileFragment"
                && cType != MainActivity.mMain.config.getString("pg_health_height")
                && cType != MainActivity.mMain.config.getString("pg_step_info")
                && cType != MainActivity.mMain.config.getString("pg_health_weight")
            ) {
                // Pages that entered from the bottom leave downwards; all others slide out to the
                // right.
                transaction.setCustomAnimations(
                    R.anim.ras_fadein,
                    if (cType == "ESIMFactoryResetFragment"
                        || cType == MainActivity.mMain.config.getString("pg_step_rank_info")
                    ) R.anim.ras_bottom_top_exit else R.anim.ras_left_right_exit
                )
            }
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            // At -1 the stack is empty and the tabs show again.
            decExtraIndex()
            if (extraIndex < 0) {
                isExtraOpened = false
                extraIndex = -1
            }
            setFragmentSaved(null)
            notifyTicker("remove-back-image", 30, 20)
            notifyActiveFragment(AppNotifyData("page-selected"))
        }
    }

    /**
     * Extra pages sit after the tabs. Example: pageCount 3 and extraIndex 1 give 4; with no extra
     * page open, the pager's current tab is returned.
     */
    override fun getActivePage(): Int {
        return if (isExtraOpened) {
            pageCount + extraIndex
        } else {
            tabBinding.pager.currentItem
        }
    }

    /**
     * Maps a content URI to a file path through the media DATA column; if the query or the column
     * fails, the URI's own path is returned.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = managedQuery(contentUri, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: Exception) {
            contentUri.path
        }
    }

    /**
     * Only the 90, 180 and 270 rotations map to degrees; flips and unknown values give 0.
     */
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Decodes the whole image and rotates it upright by its EXIF orientation; an orientation of 0
     * still returns a new bitmap. It returns null when the EXIF data cannot be read. If decoding
     * fails, the null result is assigned to a non-null Bitmap and throws.
     */
    fun getBitmap(fileDescriptor: FileDescriptor): Bitmap? {
        val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        var exif : ExifInterface? = null
        try {
            exif = ExifInterface(fileDescriptor)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (exif != null) {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val rotationInDegrees = exifOrientationToDegrees(orientation)
            val matrix = Matrix()
            matrix.postRotate(rotationInDegrees.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * Shrinks the longer side to threshold and keeps the aspect ratio. Examples with threshold
     * 1600: 4000 by 3000 gives 1600 by 1200, 1000 by 3000 gives 533 by 1600, and 800 by 600 is
     * returned unchanged. A null bitmap is also returned unchanged.
     */
    fun getScaledDownBitmap(bitmap: Bitmap?, threshold: Int, isNecessaryToKeepOrig: Boolean): Bitmap? {
        val width = bitmap?.width?:0
        val height = bitmap?.height?:0
        var newWidth = width
        var newHeight = height
        if (width > height && width > threshold) {
            newWidth = threshold
            newHeight = (height.toFloat() * threshold / width).toInt()
        } else if (width < height && height > threshold) {
            newWidth = (width.toFloat() * threshold / height).toInt()
            newHeight = threshold
        } else if (width == height && width > threshold) {
            newWidth = threshold
            newHeight = threshold
        } else {
            //for origin, do nothing
            return bitmap
        }
        return getResizedBitmap(bitmap, newWidth, newHeight, isNecessaryToKeepOrig)
    }

    /**
     * Returns the IMEI or device id when READ_PHONE_STATE is granted, checked against 0, which is
     * PERMISSION_GRANTED. Android 10 and later refuse these ids to ordinary apps with a
     * SecurityException, and a null id throws when stored. Both are caught and leave an empty
     * string.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceID(): String? {
        var mDeviceID = ""
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == 0
        ) {
            try {
                val tm = (this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                mDeviceID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.imei
                } else {
                    tm.deviceId
                }
                MainActivity.Log.v("MainActivity", "device uuid=$mDeviceID")
            } catch (ex: Exception) {
                MainActivity.Log.w("MainActivity", "getDeviceUUID ERROR " + ex.message)
            }
        } else {
            MainActivity.Log.e("MainActivity", "Need to get permission first")
        }
        return mDeviceID
    }

    fun getDevicePhoneNumber() : String {
        var phone_number = ""
        try {
            val tm = (this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != 0 &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != 0 &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != 0) {
                return ""
            }
            phone_number = tm.line1Number
            try {
                MainActivity.Log.v("MainActivity", "my phone number=" + phone_number)
            } catch (ex: Exception) {
                ex.stackTrace
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }
        return phone_number
    }

    /**
     * Returns a new object parsed from the cache on each call, or an empty XPChild when the key is
     * absent. Malformed JSON throws to the caller.
     */
    fun getUIObjectChildInfo(uid : String) : XPChild {
        var default_value = XPChild()
        val uiField = mUIObjectManager.findUIObjectField("childInfo:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPChild(json)
        return default_value
    }

    /**
     * Parses the cached array into new contacts; an absent key gives an empty list.
     */
    fun getUIObjectContacts(uid : String) : ArrayList<XPContact> {
        var contactList = ArrayList<XPContact>()
        val uiField = mUIObjectManager.findUIObjectField("contacts:$uid")?:return contactList
        val jsonArray = JsonParser.parseString(uiField.value).asJsonArray
        for (jsonElement  in jsonArray) {
            val json = jsonElement.asJsonObject
            contactList.add(XPContact(json))
        }
        return contactList
    }

    fun getUIObjectContactList(uid : String) : XPContactList {
        var default_value = XPContactList()
        val uiField = mUIObjectManager.findUIObjectField("contactList:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPContactList(json)
        return default_value
    }

    fun getUIObjectContactInfo(cid : String) : XPContact {
        var default_value = XPContact()
        val uiField = mUIObjectManager.findUIObjectField("contactInfo:$cid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPContact(json)
        return default_value
    }

    fun getUIObjectCampaignUserProfile(uid : String) : XPCampaignUserProfile {
        var default_value = XPCampaignUserProfile()
        val uiField = mUIObjectManager.findUIObjectField("campaignUserProfile:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPCampaignUserProfile(json)
        return default_value
    }

    fun getUIObjectAlarms(uid : String) : ArrayList<XPWatchAlarm> {
        // View model lookups, with empty defaults when nothing is stored.
        val alarms = appDataViewModel.getAlarms(uid)
        return alarms?: return ArrayList()
    }

    fun getUIObjectCoinHistory(uid : String) : ArrayList<XPHistoryCoin> {
        val coinHistory = appDataViewModel.getHistoryCoins(uid)
        return coinHistory?: return ArrayList()
    }

	/**
	 * The same injected MemberDB as mUser.
	 */
	val user: MemberDB?
		get() = mUser

	fun getUIObjectSafeZones(uid: String): ArrayList<XPSafeZone> {
		val safeZoneList = appDataViewModel.getSafeZone(uid)
		return safeZoneList ?: ArrayList()
	}

	// 저장된 "silentTimes:<uid>" JSON 배열을 파싱한다.
	fun getUIObjectSilentTimes(uid: String): ArrayList<XPSilentMode> {
		// An absent key gives an empty list, and every element must be a JSON object or
		// asJsonObject throws.
		val field = mUIObjectManager.findUIObjectField("silentTimes:$uid")
		val list = arrayListOf<XPSilentMode>()
		if (field != null) {
			val value = field.value
			val jsonArray = JsonParser.parseString(value).asJsonArray
			for (json in jsonArray) {
				val jsonObject = json.asJsonObject
				val silentMode = XPSilentMode(jsonObject)

				list.add(silentMode)
			}
		}
		return list
	}

	// 저장된 "subscribedCampaigns:<uid>" JSON 배열을 파싱한다.
	fun getUIObjectSubscribedCampaigns(uid: String): ArrayList<XPCampaignSubscribed> {
		val field = mUIObjectManager.findUIObjectField("subscribedCampaigns:$uid")
		val list = arrayListOf<XPCampaignSubscribed>()
		if (field != null) {
			val value = field.value
			val jsonArray = JsonParser.parseString(value).asJsonArray
			for (json in jsonArray) {
				val jsonObject = json.asJsonObject
				val XPCampaignSubscribed = XPCampaignSubscribed(jsonObject)

				list.add(XPCampaignSubscribed)
			}
		}
		return list
	}

	fun getUIObjectUnReadChatMsgCount(uid: String): Int {
		// Unread count from the view model, or 0 when unknown.
		val count = appDataViewModel.getUnReadChatMsgCount(uid)
		return count ?: 0
	}

	/**
	 * A new XPUser is parsed on every call, so changes to the returned object stay local until
	 * they are written back with setUIObjectUserInfo.
	 */
	fun getUIObjectUserInfo(uid: String): XPUser {
		val field = mUIObjectManager.findUIObjectField("userInfo:$uid")
		val user = XPUser()

		return if (field != null) {
			XPUser(JsonParser.parseString(field.value).asJsonObject)
		} else {
			user
		}
	}

	fun getUIObjectUserSteps(uid: String): XPUserStep {
		val field = mUIObjectManager.findUIObjectField("userStep:$uid")
		var step = XPUserStep()
		if (field != null) {
			step = XPUserStep(JsonParser.parseString(field.value).asJsonObject)
		}

		return step
	}

	fun getUIObjectWatch(uid: String): XPWatch {
		// Empty watch and location objects stand in when the view model has none.
		var watch = appDataViewModel.getWatch(uid)
		if (watch == null) watch = XPWatch()
		return watch
	}

	fun getUIObjectWatchLastLocate(uid: String): XPWatchLocation {
		var watchLocation = appDataViewModel.getWatchLastLocate(uid)
		if (watchLocation == null) watchLocation = XPWatchLocation()
		return watchLocation
	}

	/**
	 * @return String
	 */
	val versionCode: String
		get() {
			// Returns the installed versionName, or an empty string when the package lookup fails.
			try {
				val info = applicationContext.packageManager.getPackageInfo(packageName, 0)
				return info.versionName
			} catch (e: PackageManager.NameNotFoundException) {
				e.printStackTrace()
			}
			return ""
		}

	/**
	 * @return WifiManager
	 */
	val wifiManager: WifiManager
		get() {
			return applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
		}

	/**
	 * @return Int
	 */
	val telvanexAppStepCount: Int
		get() = prefsManager.getInt("totalSteps")

	/**
	 * Only logs which caller delivered the intent.
	 */
	override fun intentService(where: String, intent: Intent) {
		MainActivity.Log.d("MainActivity", "@savedInstanceState:intentService:$where::intent=$intent")
	}

	/**
	 * Drops every plus sign, trims, and accepts only digits. Examples: +12345 passes, and 12 345
	 * fails on the inner space. An empty string passes, because isDigitsOnly finds no non-digit.
	 */
	fun isPhoneNumber(mobile: String): Boolean {
		var execptString = mobile.replace("+", "")

		return TextUtils.isDigitsOnly(execptString.trim())
	}

	/**
	 * These notify calls post code 9903, which the handler delivers to all fragments because their
	 * type is not event-list.
	 */
	fun notifyDoWatchRemove() {
		val data = AppNotifyData("do-watch-remove")
		postMessage(9903, data, 0)
	}

	fun notifyDoWatchReset() {
		val data = AppNotifyData("do-watch-reset")
		postMessage(9903, data, 0)
	}

	fun notifyHealthProfileEnter() {
		val data = AppNotifyData("health-profile-enter")
		postMessage(9903, data, 0)
	}

	fun notifyObjectChanged() {
		val data = AppNotifyData("list-object-changed")
		postMessage(9903, data, 0)
	}

	/**
	 * Back key rules, in order. Pages that are not a RasBaseFragment ignore it, and self-handling
	 * pages get backPressed. Completion and password reset pages block it, and eSIM detail closes
	 * all pages. The map gets backPressed. Any other extra page closes, web pages first going back
	 * in their own history. On the tabs, two presses within two seconds leave the app.
	 */
	override fun onBackPressed() {
		val fragment = activeFragment
		if (fragment !is RasBaseFragment) {
			MainActivity.Log.d("MainActivity", "NO active fragment:except main dashboard.")
			return
		}

		MainActivity.Log.v("MainActivity", "@active fragment name=" + fragment.cType + ", index=" + activePage)

		val pgBase = MainActivity.mMain.config.getString("pg_start")
		val cName = fragment.cType

		val isBaseFragment = pgBase == cName
		val isMapForceOpen = MapBoxFragment.TAG == cName
		val isPwrCompleteFragment = PasswordUpdateCompleteFragment.TAG == cName
		val isPwdVerifiedSuccess = AccountVerifiedSuccessFragment.TAG == cName
		val isEmailVerifiedSuccess = EmailVerifiedSuccessFragment.TAG == cName
		val isMissingEmail = "MissingEmailFragment" == cName
		val isPasswordReset = NewPasswordFragment.TAG == cName

		val isEsimProfileDetail = MainActivity.mMain.config.getString("pg_esim_profile_detail") == cName

		if (isOverideBackButton(cName)) {
			notifyActiveFragment(AppNotifyData("backPressed"))
			return
		}

		// 회원가입 중 인증 완료 페이지 또는 비번리셋 화면은 백버튼을 무시한다
		// ESIM Profile Detail 화면은 backPressed 시 "cancel-all" 메뉴 클릭을 보낸다
		if (isPwrCompleteFragment ||
			isPwdVerifiedSuccess ||
			isPasswordReset ||
			isMissingEmail ||
			isEmailVerifiedSuccess) {
			return
		}

		if(isEsimProfileDetail) {
			sendMenuClick("cancel-all")
			return
		}

		// 지도 화면 강제 고정
		if (isMapForceOpen) {
			notifyActiveFragment(AppNotifyData("backPressed"))
			return
		}

		// Extra 페이지가 열려있는 상태이면, 사용자의 백버튼 입력은 Extra 페이지 닫기로 동작한다.
		// -- 단, pg_start 인 경우는 제외한다. --
		val extraOpened = isExtraOpened()
		MainActivity.Log.v("MainActivity", "isExtraOpened()=$extraOpened")
		if (isExtraOpened() && !isBaseFragment) {
			MainActivity.Log.v("MainActivity", "Extra page open!")
			try {
				// Web pages with cTypeSimple http go back in their own history while tryGoBack
				// succeeds, and close only when no history is left.
				if ("http" == fragment.cTypeSimple && fragment.tryGoBack()) return
				exitExtraPage()
			} catch (ex: Exception) {
				MainActivity.Log.e("MainActivity", "onBackPressed:Exception:$ex")
				// If closing fails, the default back handling runs instead.
				super.onBackPressed()
			}
			return
		}

		// 2초 안에 백버튼을 두 번 누르면 종료
		if (mBackPressed + 2000 > System.currentTimeMillis()) {
			super.onBackPressed()
		}
		// Every press records its time, so the second press must come within 2000 ms of the first.
		// mBackPressed is a companion field, so it survives recreation of the activity.
		mBackPressed = System.currentTimeMillis()
	}

	/**
	 * Clears pending handler messages and the EventBus registration made in onCreate, then stops
	 * the background timer.
	 */
	override fun onDestroy() {
		MainActivity.Log.d("MainActivity", "onDestroy:clear callbacks.")
		super.onDestroy()
		handler.removeCallbacksAndMessages(null)
		EventBus.getDefault().unregister(this)

		// Timer 정지
		timerStop()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			MainActivity.Log.v("MainActivity", "@@onKeyDown:TODO:KEYCODE_MENU")
			// The menu key calls notifyButtonClick directly, without going through the handler;
			// with no _must, the message is still subject to the click throttle.
			val data: AppNotifyData = when {
				isScaleMode == true -> AppNotifyData("side-menu-open")
				else -> AppNotifyData("side-menu-close")
			}
			notifyButtonClick(data)
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onPause() {
		MainActivity.Log.v("MainActivity", "onPause()")
		isForeground = false
		super.onPause()
	}

	/**
	 * Each resume retries the token upload, which sends only when logged in, and repeats the
	 * update checks.
	 */
	override fun onResume() {
		MainActivity.Log.v("MainActivity", "onResume()")
		isForeground = true
		setFCMToken()
		updateManager?.checkResumeCase()

		//---------------------------- 강제 업데이트 버전 체크 ----------------------------//
		AppUpdateHelper.checkUpdate(this)
		//---------------------------- 강제 업데이트 버전 체크 ----------------------------//

		super.onResume()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onServiceEventMainThread(messageEvent: MessageEvent?) {
		// open_camera opens the camera view only when the stored camera state is false; when it is
		// true, the event only resets it to false. A cancelled camera view sets it to true, so the
		// first open_camera after that is absorbed.
		if (messageEvent?.message != null && messageEvent.message == "open_camera") { // 카메라 열기 
			if (PreferencesUtils.getCameraState(this) == false) { // 카메라가 닫혀 있는경우
				checkPermssionAndOpen()
			} else {
				PreferencesUtils.setCameraState(this, false)
			}
		}
	}

	override fun onStart() {
		MainActivity.Log.v("MainActivity", "onStart()")
		super.onStart()

		// Reports start and stop to the shared app state in mMain.gv.
		MainActivity.mMain.gv.setActivityStatus(this, "onStart")
	}

	override fun onStop() {
		MainActivity.Log.d("MainActivity", "onStop()")
		super.onStop()
		MainActivity.mMain.gv.setActivityStatus(this, "onStop")
	}

	fun readMyInformation() {
		if (!isLoginSuccess) return   // 로그인 성공 했을때만 조건값이 true

		//---------------------------- 캠페인 프로파일 읽기  ----------------------------//
		readMyInfoWithCampaignProfiles()
		//---------------------------- 캠페인 프로파일 읽기  ----------------------------//
	}

	/**
	 * Clears the session, then posts start-view.
	 */
	fun resetUser() {
		logOut()
		sendMenuClick("start-view")
	}

	/**
	 * Logs an analytics event named id, with item_id, dpUrl and reasonCode parameters.
	 */
	fun setEventLog(id: String, url: String, reasonCode: String) {
		val params = Bundle()
		params.putString("item_id", id)
		params.putString("dpUrl", url)
		params.putString("reasonCode", reasonCode)
		firebaseAnalytics.logEvent(id, params)
	}

    /**
     * Each element must be a JSON object; the list replaces the watch's alarms in the view model.
     */
    fun setUIObjectAlarms(uid: String, value: JsonArray) {
        val alarms = ArrayList<XPWatchAlarm>()
        for (jValue in value) {
            val jObj = jValue.asJsonObject
            val alarm = XPWatchAlarm(jObj)
            alarms.add(alarm)
        }
        appDataViewModel.setAlarms(uid, alarms)
    }

    fun setUIObjectCoinHistory(uid: String, value: JsonArray?) {
        val coinHistories = ArrayList<XPHistoryCoin>()
        // A null array stores an empty list, which clears the history.
        if (value != null) {
            for (jValue in value) {
                val jObj = jValue.asJsonObject
                val coinHistory = XPHistoryCoin(jObj)
                coinHistories.add(coinHistory)
            }
        }

        appDataViewModel.setHistoryCoins(uid, coinHistories)
    }

    fun setUIObjectSafeZones(uid: String, value: JsonArray) {
        val safeZones = ArrayList<XPSafeZone>()
        for (jValue in value) {
            val jObj = jValue.asJsonObject
            val safeZone = XPSafeZone(jObj)
            safeZones.add(safeZone)
        }
        appDataViewModel.setSafeZone(uid, safeZones)
    }

    fun setUIObjectUnReadChatMsgCount(uid: String, value: Int) {
        appDataViewModel.setUnReadChatMsgCount(uid, value)
    }

    fun setUIObjectWatch(uid: String, value: JsonObject) {
        val watch = XPWatch(value)
        appDataViewModel.setWatch(uid, watch)
    }

    /**
     * Replaces the injected member store; user and updateUser use the new one afterwards.
     */
    fun setUser(user: MemberDB) {
        mUser = user
    }

    /**
     * Creates the click throttle timer and installs the handler for posted messages. Each message
     * carries what and data in its bundle, data being AppNotifyData JSON. 9901 goes to all
     * fragments, 9904 to notifyButtonClick, and 9903 to the active fragment for event-list or to
     * all fragments otherwise. Unknown codes are logged, and parse errors are printed per message.
     */
    @SuppressLint("HandlerLeak")
    fun setupHandler(savedInstanceState: Bundle?) {
        mButtonEvent = AppTimer()
        // Handler() with no looper binds to the current thread's looper, so this must run on the
        // main thread, as it does from onCreate.
        setHandler(object : Handler() {
            override fun handleMessage(msg: Message) {
                try {
                    val bdl = msg.data
                    val reqCode = bdl.getInt("what")
                    val res = bdl.getString("data")
                    val jParser = JsonParser()
                    val payload = jParser.parse(res).asJsonObject
                    val data = AppNotifyData(payload)
                    when (reqCode) {
                        9901 ->
                            notifyAllFragment(data)
                        9904 ->
                            notifyButtonClick(data)
                        9903 ->
                            if (data.type == "event-list") {
                                notifyActiveFragment(data)
                            } else {
                                notifyAllFragment(data)
                            }
                        else -> MainActivity.Log.w(TAG, "unknown message type:what=" + reqCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MainActivity.Log.e(TAG, "handler:Exception:" + e)
                }
            }
        })
    }

    /**
     * Starts the foreground step service when showMeCard is on and stops it otherwise; the action
     * string tells the service which of the two to do.
     */
    fun setupStepService() {
        val showMyCard = prefsManager.showMeCard
        if (!showMyCard) {
            MainActivity.Log.v(TAG, "Need to change value showMyCard")
            stopStepService()
        } else {
            val intent = Intent(this, StepService::class.java)
            intent.action = "ACTION_START_FOREGROUND_STEP_SERVICE"
            startService(intent)
        }
    }

    fun showBlockProgressDialog(isShow: Boolean) {}

    /**
     * Opening shows the dialog and slides R.id.bottomPopup up; closing slides it down and
     * dismisses when the animation ends. The layout must contain that view, because without it no
     * animation runs and closing never dismisses the dialog.
     */
    fun showBottomPopupDialog(isShow: Boolean, dialog: BottomSheetDialog) {
        try {
            val contentView: ViewGroup? = dialog.findViewById(R.id.bottomPopup)

            val animation: Animation
            if (isShow) { //Open Popup
                dialog.show()
                animation = AnimationUtils.loadAnimation(applicationContext, R.anim.ras_bottom_top_enter)
            } else { //Close Popup
                animation = AnimationUtils.loadAnimation(applicationContext, R.anim.ras_bottom_top_exit)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation?) {}

                    override fun onAnimationRepeat(anim: Animation?) {}

                    // Close the dialog once the exit animation has finished
                    override fun onAnimationEnd(anim: Animation?) {
                        dialog.dismiss()
                    }
                })
            }
            contentView?.startAnimation(animation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopStepService() {
        val intent = Intent(this, StepService::class.java)
        intent.action = "ACTION_STOP_FOREGROUND_STEP_SERVICE"
        stopService(intent)
    }

    /**
     * Sets one tab's icon and label to the on or off look; positions outside 0 to 2 do nothing.
     */
    fun tabImage(position: Int, isSelect: Boolean) {
        when (position) {
            0 -> {
                tabBinding.ivEvent.isSelected = isSelect
                if (isSelect) {
                    tabBinding.tvEvent.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    tabBinding.ivEvent.setImageResource(R.drawable.event_on)
                } else {
                    tabBinding.tvEvent.setTextColor(ContextCompat.getColor(this, R.color.brown_grey))
                    tabBinding.ivEvent.setImageResource(R.drawable.event_off)
                }
            }

            1 -> {
                tabBinding.ivDevice.isSelected = isSelect
                if (isSelect) {
                    tabBinding.tvDevice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    tabBinding.ivDevice.setImageResource(R.drawable.device_on)
                } else {
                    tabBinding.tvDevice.setTextColor(ContextCompat.getColor(this, R.color.brown_grey))
                    tabBinding.ivDevice.setImageResource(R.drawable.device_off)
                }
            }

            2 -> {
                tabBinding.ivSetting.isSelected = isSelect
                if (isSelect) {
                    tabBinding.tvSetting.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    tabBinding.ivSetting.setImageResource(R.drawable.setting_on)
                } else {
                    tabBinding.tvSetting.setTextColor(ContextCompat.getColor(this, R.color.brown_grey))
                    tabBinding.ivSetting.setImageResource(R.drawable.setting_off)
                }
            }
        }
    }

    /**
     * Clears all tabs, then selects one and moves the pager. Any other position leaves all tabs
     * unselected and the pager where it was. Tab 1 also uploads pending steps.
     */
    fun tabSelect(position: Int) {
        tabImage(0, false)
        tabImage(1, false)
        tabImage(2, false)

        when (position) {
            0 -> {
                tabBinding.pager.setCurrentItem(0, true)
                tabImage(0, true)
            }

            1 -> {
                tabBinding.pager.setCurrentItem(1,true)
                tabImage(1, true)
                addGuardianStepCount()
            }

            2 -> {
                tabBinding.pager.setCurrentItem(2, true)
                tabImage(2, true)
            }
        }
    }

    /**
     * Logs an analytics event named id, with item_id and reasonCode parameters.
     */
    fun updateEventLog(id: String, reasonCode: String) {
        val firebaseAnalytics = firebaseAnalytics
        val params = Bundle()
        params.putString("item_id", id)
        params.putString("reasonCode", reasonCode)
        firebaseAnalytics.logEvent(id, params)
    }

    /**
     * Refreshes appUserData's token from mUser, writes the user to the member database, null on
     * logout, and sets the crash log identity for a non-null user.
     */
    fun updateUser(xpUser: XPUser?) {
        appUserData.accesstoken = mUser.accessToken
        mUser.userDatabase.updateUserData(xpUser)
        xpUser?.let {
            AppLogger.setUserIdentity(it)
        }
    }

    /**
     * Makes user the signed-in user: stores it, replaces children, and caches the user and each
     * child that is not a waiting entry.
     */
    fun updateXpUserData(user: XPUser) {
        MainActivity.Log.v(TAG, "updateXpUserData")
        me = user
        updateUser(user)
        children = me?.children ?: ArrayList()
        setUIObjectUserInfo(user.id, user.toString())

        for (child in children) {
            // 초대 대기록 child는 무시한다.
            if (child.isWaiting)
                continue;
            setUIObjectChildInfo(child.ward.id, child.toString())
            setUIObjectUserInfo(child.ward.id, child.ward.toString())
        }
    }

    companion object {
        // The handlers ActivityUiRunnable, FcmTokenCompleteListener, WatchIdTask and DialogClickListener pick by id.
        @JvmStatic fun runPendingUiUpdate(activity: MainActivity) = activity.notifyObjectChanged()
        @JvmStatic fun runDeferredUiUpdate(activity: MainActivity) = activity.notifyObjectChanged()
        @JvmStatic fun runScheduledUiUpdate(activity: MainActivity) = activity.readMyInformation()
        @JvmStatic fun runProcessNotification(activity: MainActivity) = activity.notifyObjectChanged()
        @JvmStatic fun onCreateDelayed(activity: MainActivity) = activity.notifyObjectChanged()
        /**
         * Stores the token on success; a failed task leaves fcmToken as it was.
         */
        @JvmStatic fun onFcmTokenComplete(activity: MainActivity, task: Task<*>) {
            if (task.isSuccessful) activity.fcmToken = task.result as String
        }
        @JvmStatic fun onLogOutComplete(activity: MainActivity, task: Task<*>) {}
        /**
         * Both watch dialog handlers close the dialog and reload the user data.
         */
        @JvmStatic fun onWatchIdDialogClick(activity: MainActivity, watchId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.readMyInformation()
        }
        @JvmStatic fun onProcessNotificationWatch(activity: MainActivity, watchId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.readMyInformation()
        }
        @JvmStatic fun onMessageYesNoClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDisplayYesNoClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onPermissionAlertClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onSosAlertClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onSosAlertClickY(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onMessageDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDisplayMessageClickH(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDialogButtonClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onAlertButtonClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onNoticeButtonClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDisplayMessageClickK(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onNoInternetDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onNotifyButtonClickX(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDisplayMessageClickS(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun onDisplayMessageClickC(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Activity request codes stay below 65536 because FragmentActivity accepts only the lower
         * 16 bits of a startActivityForResult code. All codes must also differ from one another,
         * since the result handlers switch on them.
         */
        const val AUTOCOMPLETE_REQUEST_CODE = 49379

        const val CHANNEL_ID = "TELVANEX_020_NOTIFICATION_"

        const val FACEBOOK_RESULT = 64206

        const val PERMISSION_REQUEST_AUDIO = 10144

        const val PERMISSION_REQUEST_BLUETOOTH = 10155

        const val PERMISSION_REQUEST_BT_LOCATION = 1015

        const val PERMISSION_REQUEST_CAMERA = 1012

        const val PERMISSION_REQUEST_CAMERA_ESIM_PROFILE = 1013

        const val PERMISSION_REQUEST_CAMERA_PROFILE_IMAGE = 1014

        const val PERMISSION_REQUEST_CHAT_WRITE_STORAGE = 10157

        const val PERMISSION_REQUEST_CONTACTS = 10141

        const val PERMISSION_REQUEST_CURRENT_LOCATION = 10156

        const val PERMISSION_REQUEST_INITIAL = 10153

        const val PERMISSION_REQUEST_LOCATION = 1011

        const val PERMISSION_REQUEST_PHONE_CALL = 10146

        const val PERMISSION_REQUEST_READ_STORAGE = 10150

        const val PERMISSION_REQUEST_RECORD_VOICE = 10145

        const val PERMISSION_REQUEST_SENSOR = 10151

        const val PERMISSION_REQUEST_SENSOR_FRAGMENT = 10154

        const val PERMISSION_REQUEST_STORAGE = 10142

        const val PERMISSION_REQUEST_STORAGE_MP3 = 10143

        const val PERMISSION_REQUEST_STORAGE_VIDEO_CHAT = 10148

        const val PERMISSION_REQUEST_STORAGE_VOICE_CHAT = 10147

        const val PERMISSION_XMOVE_OPEN_CAMERA = 10152

        const val REQUEST_BLE_ENABLE = 49373

        const val REQUEST_CODE_MY_PICK: Int = 64200

        const val REQUEST_FITBIT_TOKEN = 49381

        const val REQUEST_GPS_STATUS = 10001

        const val REQUEST_IMAGE_FROM_CAMERA = 49377

        const val REQUEST_IMAGE_FROM_GALLERY = 49376

        const val REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT = 49382

        const val REQUEST_MP3_FILE = 49378

        const val REQUEST_SCAN_QR_CODE = 49374

        const val REQUEST_SCAN_QR_CODE_ESIM = 49375

        private val TAG: String = MainActivity::class.java.simpleName

        const val TAG1 = "XMOVEData"

        const val WRITE_REQUEST_CODE = 43

        const val XMOVE_OPEN_CAMERA_RESULT = 49380

        /**
         * Held in the companion so that unRegisterNetworkConnectivityManager can reach what
         * registerNetworkConnectivityManager stored.
         */
        private lateinit var connectivityManager: ConnectivityManager

        private lateinit var connectivityNetworkCallback: ConnectivityManager.NetworkCallback

        /**
         * Time of the last back press in milliseconds; 0 means there has been none yet.
         */
        private var mBackPressed: Long = 0

        /**
         * The siren player, shared by both SOS paths; each new alert releases the previous player
         * before creating another.
         */
        private var mMediaPlayer: MediaPlayer? = null

        private lateinit var networkRequestBuilder: NetworkRequest.Builder

        internal val Log: AppLog = AppLog.getInstance()

        /**
         * Assigned once when the companion loads; config.getString on it supplies the page names
         * compared throughout navigation.
         */
        private val mMain: AppMain = AppMain.getInstance()

        private val appConfig: AppConfig2 = AppConfig2()

        val FILE_LOAD_BASE_URL: String = appConfig.baseUrl + "/file"

        /**
         * Placeholder that setSelectedUserProfile replaces with a profile id. Example: id abc
         * turns the format below into <base>/file?id=abc&thumb=false&download=false.
         */
        val PROFILE_ID_KEY: String = ":ID"

        val IMAGE_URL_FORMAT: String = "$FILE_LOAD_BASE_URL?id=$PROFILE_ID_KEY&thumb=false&download=false"


        /**
         * Notification dialog whose text names the requesting user; OK runs the given listener.
         */
        private fun showAddFriendDialog(
            activity: MainActivity,
            userInfo: XPUser,
            pos: DialogInterface.OnClickListener
        ) {
            activity.displayMessage(
                activity.getString(R.string.notification),
                String.format(
                    activity.getString(R.string.fcm_add_friend_text),
                    userInfo.name
                ),
                pos
            )
        }

        private fun showAddRequestDialog(activity: MainActivity, userInfo: XPUser, pos: DialogInterface.OnClickListener) {
            val strMessage = activity.getString(R.string.common_watch_add_request_noti_2)
            activity.displayMessage(
                "",
                String.format(strMessage, userInfo.name),
                pos
            )
        }

        /**
         * Dials with a space between the country code and the number in the tel URI.
         */
        private fun notifyButtonClick(
            countryCode: String,
            phoneNumber: String,
            activity: MainActivity,
            di: DialogInterface,
            i: Int
        ) {
            Log.v("MainActivity", "OK Button Click! countryCode=$countryCode, phoneNumber=$phoneNumber")
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$countryCode $phoneNumber")))
        }

        // Copies the fetched remote config flags into the app cache and shows maintenance notices.
        fun applyRemoteConfig(activity: MainActivity, task: Task<*>) {


            try {
                // Each flag is copied into appCacheData. A key missing from remote config reads as
                // false, empty text or 0.
                val mFirebaseRemoteConfig: FirebaseRemoteConfig =
                    FirebaseRemoteConfig.getInstance()
                val receiveCodeViaCall: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_twilio_call_android")
                activity.appCacheData.receiveCodeViaCall = receiveCodeViaCall
                val receiveCodeViaCallForgotPassword: Boolean =
                    mFirebaseRemoteConfig.getBoolean("forgot_twilio_call_android")
                activity.appCacheData.receiveCodeViaCallForgotPassword = receiveCodeViaCallForgotPassword
                val showPlayStoreReview: Boolean =
                    mFirebaseRemoteConfig.getBoolean("open_review_for_public_android")
                activity.appCacheData.showPlayStoreReview = showPlayStoreReview
                val showRecommanded: Boolean =
                    mFirebaseRemoteConfig.getBoolean("hide_request_guardian_card")
                activity.appCacheData.hideRequestGuardianCard = showRecommanded

                val mShowMp3: Boolean =
                    mFirebaseRemoteConfig.getBoolean("x6_show_mp3")
                activity.appCacheData.x6ShowMp3 = mShowMp3

                val muzikMp3: Boolean =
                    mFirebaseRemoteConfig.getBoolean("xgo2_show_mp3")
                activity.appCacheData.xgo2ShowMp3 = muzikMp3

                val smsPhoneCode: Boolean =
                    mFirebaseRemoteConfig.getBoolean("temp_sms_phone_code")
                activity.appCacheData.tempSmsPhoneCode = smsPhoneCode

                val smsPhoneCodePopup: Boolean =
                    mFirebaseRemoteConfig.getBoolean("temp_sms_phone_code_popup")
                activity.appCacheData.tempSmsPhoneCodePopup = smsPhoneCodePopup

                val popupStr: String =
                    mFirebaseRemoteConfig.getString("temp_sms_phone_code_popup_str")
                activity.appCacheData.tempSmsPhoneCodePopupString = popupStr

                val smsPhoneCodeStr: String =
                    mFirebaseRemoteConfig.getString("temp_sms_phone_code_str")
                activity.appCacheData.tempSmsPhoneCodeStr = smsPhoneCodeStr

                val mShowRoamingMessage: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_roaming_message")
                activity.appCacheData.showRoamingMessage = mShowRoamingMessage




                val mShowEmailMissingPopup: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_email_missing_popup_android")
                activity.appCacheData.showEmailMissingPopup = mShowEmailMissingPopup

                val mShowPullToolTip: Boolean =
                    mFirebaseRemoteConfig.getBoolean("pull_to_refresh_tooltip")
                activity.appCacheData.pull_tooltip = mShowPullToolTip


                val mShowPullLayout: Boolean =
                    mFirebaseRemoteConfig.getBoolean("pull_to_refresh_layout")
                activity.appCacheData.pull_layout = mShowPullLayout

                val mShowChatHelp: Boolean =
                    mFirebaseRemoteConfig.getBoolean("chat_bot_help")
                activity.appCacheData.chat_bot_help = mShowChatHelp





                // The timer is configured in seconds and stored in milliseconds. Values above 10
                // ms apply, so 60 becomes 60000, while 0 keeps the current timer.
                val milliSec: Long =
                    mFirebaseRemoteConfig.getLong("otp_resend_timer_android")*1000
                if (milliSec > 10L) AppConfig2.otpResendTimer = milliSec
                activity.appCacheData.parsePremiumUpgradeTile()

                Log.d("MainActivity", activity.appCacheData.showRoamingMessage.toString())

                val maintenance: Boolean =
                    mFirebaseRemoteConfig.getBoolean("server_maintenance")
                // Maintenance mode replaces this activity with ServerMaintenanceActivity, which
                // shows the remote title and message.
                if (maintenance) {
                    val title: String =
                        mFirebaseRemoteConfig.getString("server_maintenance_message_title")
                    val message: String =
                        mFirebaseRemoteConfig.getString("server_maintenance_message")
                    val intent = Intent(activity.applicationContext, ServerMaintenanceActivity::class.java)
                    intent.putExtra("server_maintenance_title", title)
                    intent.putExtra("server_maintenance_message", message)
                    activity.startActivity(intent)
                    activity.finish()
                }else {
                    val remoteMaintenance: Boolean =
                        mFirebaseRemoteConfig.getBoolean("general_message")
                    // A general message shows the banner with the remote text and background
                    // color, then runs ActivityUiRunnable id 5 after the remote timeout converted
                    // from seconds. A color that Color.parseColor cannot read throws into the
                    // catch, which records it in Crashlytics.
                    if (remoteMaintenance) {
                        val message =  mFirebaseRemoteConfig.getString("general_message_text")
                        activity.binding.tvRemoteConfigMsg.setText(message)
                        val color: String =  mFirebaseRemoteConfig.getString("color")
                        activity.binding.lvMaintenance.setBackgroundColor(Color.parseColor(color))
                        activity.binding.lvMaintenance.visibility = View.VISIBLE
                      val  timeout = mFirebaseRemoteConfig.getLong("general_message_timeout")*1000
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActivityUiRunnable(activity, 5),
                            timeout
                        )


                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e("MainActivity", "checkMaintenanceMessage " + e.message)
                e.printStackTrace()
            }
        }


    }
}
