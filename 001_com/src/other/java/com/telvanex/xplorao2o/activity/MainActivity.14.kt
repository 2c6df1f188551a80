package com.telvanex.xplorao2o.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.ActionBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.databinding.ActivityMainBinding
import com.telvanex.xplorao2o.ext.AppUpdateHelper
import com.telvanex.xplorao2o.ext.AppUpdateManager
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.password.AccountVerifiedSuccessFragment
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment
import com.telvanex.xplorao2o.fragment.sign.password.PasswordUpdateCompleteFragment
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSilentMode
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
	lateinit var binding: ActivityMainBinding
	lateinit var firebaseAnalytics: FirebaseAnalytics  // 애널리틱스 로깅

	@Inject lateinit var appUserData: AppUserData
	@Inject lateinit var appCacheData: AppCacheData
	@Inject lateinit var cryptoPrefsManager: CryptoPrefsManager

	companion object {
		private lateinit var mMain: AppMain
		private var mBackPressed: Long = 0
		private lateinit var Log: AppLog

		val IMAGE_URL_FORMAT = "http://203.0.113.10/images/%1\$s/550/%2\$s.%3\$s"
		val FILE_LOAD_BASE_URL = "http://203.0.113.10/images"
		val PROFILE_ID_KEY = "_pf_id"
	}

	var actionBar: ActionBar? = null
	lateinit var xmoveDBHelper: XmoveDBHelper
	lateinit var xchatDBHelper: XchatDBHelper

	var children: ArrayList<XPChild> = ArrayList()
	val user: MemberDB?
		get() = mUser

	var isCountryLoaded = false
	var mCountryList: ArrayList<XPCountry> = ArrayList()
	var isForeground = false
	var mCampaignCardGroupList: ArrayList<XPCardGroup> = ArrayList()
	var mCampaignCardList: ArrayList<XPCard> = ArrayList()
	var fcmToken: String = ""
	var mAdapter: MyAdapter? = null

	fun getUIObjectSafeZones(uid: String): ArrayList<XPSafeZone> {
		val safeZoneList = appDataViewModel.getSafeZone(uid)
		// Callers always get a list, never null.
		return safeZoneList ?: ArrayList()
	}

	// 저장된 "silentTimes:<uid>" JSON 배열을 파싱한다.
	fun getUIObjectSilentTimes(uid: String): ArrayList<XPSilentMode> {
		val field = mUIObjectManager.findUIObjectField("silentTimes:$uid")
		val list = arrayListOf<XPSilentMode>()
		if (field != null) {
			val value = field.value
			// Parsing expects a JSON array of objects; a stored value of any other shape makes
			// asJsonArray or asJsonObject throw. No stored field yields an empty list.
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
			// Same parsing rules as the silent times: the stored value must be an array of
			// objects, and a missing field gives an empty list.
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
		val count = appDataViewModel.getUnReadChatMsgCount(uid)
		// A null count is reported as zero unread messages.
		return count ?: 0
	}

	fun getUIObjectUserInfo(uid: String): XPUser {
		val field = mUIObjectManager.findUIObjectField("userInfo:$uid")
		val user = XPUser()

		return if (field != null) {
			// A missing field yields a default XPUser; a stored value that is not a JSON object
			// throws.
			XPUser(JsonParser.parseString(field.value).asJsonObject)
		} else {
			user
		}
	}

	fun getUIObjectUserSteps(uid: String): XPUserStep {
		val field = mUIObjectManager.findUIObjectField("userStep:$uid")
		var step = XPUserStep()
		if (field != null) {
			// The default XPUserStep is kept only when no field is stored.
			step = XPUserStep(JsonParser.parseString(field.value).asJsonObject)
		}

		return step
	}

	fun getUIObjectWatch(uid: String): XPWatch {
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
			try {
				val info = applicationContext.packageManager.getPackageInfo(packageName, 0)
				return info.versionName
			} catch (e: PackageManager.NameNotFoundException) {
				e.printStackTrace()
			}
			// Reached only when package lookup fails; callers then get an empty string.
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

	var isMessageSend = false
		private set

	var version: String = ""
		private set

	var isRegisterMode = false
		// 회원가입 신청중
		private set
	var isLoginSuccess = false  // 로그인 성공 여부

	var updateManager: AppUpdateManager? = null

	override fun intentService(where: String, intent: Intent) {
		Log.d("MainActivity", "@savedInstanceState:intentService:$where::intent=$intent")
	}

	fun isPhoneNumber(mobile: String): Boolean {
		// Only "+" signs are removed, so "+8210" passes while "010-1234" fails on the dash. An
		// empty or blank string passes as well, because isDigitsOnly returns true for empty input.
		var execptString = mobile.replace("+", "")

		return TextUtils.isDigitsOnly(execptString.trim())
	}

	fun notifyDoWatchRemove() {
		val data = AppNotifyData("do-watch-remove")
		// All four notify methods use message code 9903 and differ only in the AppNotifyData name.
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

	override fun onBackPressed() {
		val fragment = activeFragment
		// Anything that is not a RasBaseFragment, including no fragment at all, makes the back key
		// do nothing.
		if (fragment !is RasBaseFragment) {
			Log.d("MainActivity", "NO active fragment:except main dashboard.")
			return
		}

		Log.v("MainActivity", "@active fragment name=" + fragment.cType + ", index=" + activePage)

		val pgBase = mMain.config.getString("pg_start")
		val cName = fragment.cType

		val isBaseFragment = pgBase == cName
		val isMapForceOpen = MapBoxFragment.TAG == cName
		val isPwrCompleteFragment = PasswordUpdateCompleteFragment.TAG == cName
		val isPwdVerifiedSuccess = AccountVerifiedSuccessFragment.TAG == cName
		val isEmailVerifiedSuccess = EmailVerifiedSuccessFragment.TAG == cName
		val isMissingEmail = "MissingEmailFragment" == cName
		val isPasswordReset = NewPasswordFragment.TAG == cName

		val isEsimProfileDetail = mMain.config.getString("pg_esim_profile_detail") == cName

		// Screens that claim the back key get a "backPressed" notification and nothing else runs,
		// so this check takes precedence over every rule below.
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
		Log.v("MainActivity", "isExtraOpened()=$extraOpened")
		// The base page named by pg_start is excluded, so on it the back key reaches the
		// double-press exit check instead of closing an extra page.
		if (isExtraOpened() && !isBaseFragment) {
			Log.v("MainActivity", "Extra page open!")
			try {
				// A page whose cTypeSimple is "http" first tries to go back within its own
				// history; the extra page closes only when tryGoBack returns false.
				if ("http" == fragment.cTypeSimple && fragment.tryGoBack()) return
				exitExtraPage()
			} catch (ex: Exception) {
				Log.e("MainActivity", "onBackPressed:Exception:$ex")
				super.onBackPressed()
			}
			return
		}

		// 2초 안에 백버튼을 두 번 누르면 종료
		if (mBackPressed + 2000 > System.currentTimeMillis()) {
			super.onBackPressed()
		}
		mBackPressed = System.currentTimeMillis()
	}

	override fun onDestroy() {
		Log.d("MainActivity", "onDestroy:clear callbacks.")
		super.onDestroy()
		// Pending handler callbacks and messages are dropped so none run against a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null)

		// Timer 정지
		timerStop()
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Log.v("MainActivity", "@@onKeyDown:TODO:KEYCODE_MENU")
			// The menu key is always consumed here. It sends "side-menu-open" only when
			// isScaleMode is exactly true; false or null both send "side-menu-close".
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
		Log.v("MainActivity", "onPause()")
		// isForeground follows onResume and onPause, so it is true only while the activity is
		// resumed.
		isForeground = false
		super.onPause()
	}

	override fun onResume() {
		Log.v("MainActivity", "onResume()")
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
		// On "open_camera", a closed camera triggers the permission check and open, while an open
		// camera only resets its stored state to closed.
		if (messageEvent?.message != null && messageEvent.message == "open_camera") { // 카메라 열기 
			if (PreferencesUtils.getCameraState(this) == false) { // 카메라가 닫혀 있는경우
				checkPermssionAndOpen()
			} else {
				PreferencesUtils.setCameraState(this, false)
			}
		}
	}

	override fun onStart() {
		Log.v("MainActivity", "onStart()")
		super.onStart()

		mMain.gv.setActivityStatus(this, "onStart")
	}


	override fun onStop() {
		Log.d("MainActivity", "onStop()")
		super.onStop()
		mMain.gv.setActivityStatus(this, "onStop")
	}

	fun readMyInformation() {
		// Campaign profiles are read only after a successful login; otherwise the call does
		// nothing.
		if (!isLoginSuccess) return   // 로그인 성공 했을때만 조건값이 true

		//---------------------------- 캠페인 프로파일 읽기  ----------------------------//
		readMyInfoWithCampaignProfiles()
		//---------------------------- 캠페인 프로파일 읽기  ----------------------------//
	}

	fun resetUser() {
		// The user is logged out before the start view is requested.
		logOut()
		sendMenuClick("start-view")
	}

	fun saveTelvanexAppStepCount(step: Int) {
		prefsManager.putInt("totalSteps", step)
	}

	fun setEventLog(id: String, url: String, reasonCode: String) {
		val params = Bundle()
		params.putString("item_id", id)
		params.putString("dpUrl", url)
		params.putString("reasonCode", reasonCode)
		// The event name is the id itself, and the same id is also stored as item_id.
		firebaseAnalytics.logEvent(id, params)
	}

	lateinit var fileName: String
}
