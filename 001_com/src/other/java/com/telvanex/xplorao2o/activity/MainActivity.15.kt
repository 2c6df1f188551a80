package com.telvanex.xplorao2o.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.FragmentTabBinding
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.AppUpdateManager
import com.telvanex.xplorao2o.fragment.home.card.AppTileFragment
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.UIObjectManager
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.service.StepService
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppTimer
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : RasBaseFragmentActivity() {

    /**
     * Member variables
     */
    lateinit var mUIObjectManager: UIObjectManager
    lateinit var xmoveDBHelper: XmoveDBHelper
    lateinit var xchatDBHelper: XchatDBHelper
    lateinit var version: String

    var mTodoCardGroupList = ArrayList<XPCardGroup>()
    var mTodoCardList = ArrayList<XPCard>()

    @Inject
    lateinit var prefsManager: PrefsManager
    var isMessageSend = false
    var isRegisterMode = false
    var noInternetDialog: AlertDialog? = null
    var updateManager: AppUpdateManager? = null
    var me: XPUser? = null
    lateinit var myUri: Uri
    private  lateinit  var children: ArrayList<XPChild>

    @Inject
    lateinit var mUser: MemberDB

    private var mButtonEvent: AppTimer? = null

    lateinit var mainActionBarView: MainActionbarLayoutBinding
    lateinit var tabBinding: FragmentTabBinding

    fun setUIObjectAlarms(uid: String, value: JsonArray) {
        val alarms = ArrayList<XPWatchAlarm>()
        // Every element must be a JSON object, or asJsonObject throws and nothing is stored for
        // this uid.
        for (jValue in value) {
            val jObj = jValue.asJsonObject
            val alarm = XPWatchAlarm(jObj)
            alarms.add(alarm)
        }
        appDataViewModel.setAlarms(uid, alarms)
    }

    fun setUIObjectCoinHistory(uid: String, value: JsonArray?) {
        val coinHistories = ArrayList<XPHistoryCoin>()
        // A null array is stored as an empty history, so the coin list for this uid is cleared
        // rather than left as it was.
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
        // The same rule applies here: a non-object element throws before any safe zone is stored.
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

    fun setUser(user: MemberDB) {
        mUser = user
    }

    @SuppressLint("HandlerLeak")
    fun setupHandler(savedInstanceState: Bundle?) {
        mButtonEvent = AppTimer()
        setHandler(object : Handler() {
            override fun handleMessage(msg: Message) {
                try {
                    val bdl = msg.data
                    // The request code and the JSON body travel in the message's Bundle under
                    // "what" and "data".
                    val reqCode = bdl.getInt("what")
                    val res = bdl.getString("data")
                    val jParser = JsonParser()
                    // The payload must be a JSON object string. A null or malformed "data" throws
                    // here, and the catch below logs the error and drops the message.
                    val jArr = jParser.parse(res).asJsonObject
                    val data = AppNotifyData(jArr)
                    // Routing depends only on the "what" code. Any code not listed is logged and
                    // ignored.
                    when (reqCode) {
                        9901 ->
                            notifyAllFragment(data)
                        9904 ->
                            notifyButtonClick(data)
                        // An "event-list" payload goes only to the fragment now on screen. Every
                        // other type under this code is broadcast to all fragments.
                        9903 ->
                            if (data.type == "event-list") {
                                notifyActiveFragment(data)
                            } else {
                                notifyAllFragment(data)
                            }
                        else -> Log.w(TAG, "unknown message type:what=" + reqCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "handler:Exception:" + e)
                }
            }
        })
    }

    fun setupStepService() {
        val showMyCard = prefsManager.showMeCard
        // If the card is hidden in preferences, the step service is stopped rather than started.
        if (!showMyCard) {
            Log.v(TAG, "Need to change value showMyCard")
            stopStepService()
        } else {
            val intent = Intent(this, StepService::class.java)
            // The service must receive this action string to start in the foreground.
            intent.action = "ACTION_START_FOREGROUND_STEP_SERVICE"
            startService(intent)
        }
    }

    fun showBlockProgressDialog(isShow: Boolean) {}

    fun showBottomPopupDialog(isShow: Boolean, dialog: BottomSheetDialog) {
        try {
            val contentView: ViewGroup? = dialog.findViewById(R.id.bottomPopup)

            val animation: Animation
            if (isShow) { //Open Popup
                // The dialog is shown before its content is animated, so the enter animation runs
                // on a visible view.
                dialog.show()
                animation = AnimationUtils.loadAnimation(applicationContext, R.anim.ras_bottom_top_enter)
            } else { //Close Popup
                animation = AnimationUtils.loadAnimation(applicationContext, R.anim.ras_bottom_top_exit)
                // When closing, dismissal waits for the exit animation to finish, or the slide-out
                // would never be seen.
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(anim: Animation?) {}

                    override fun onAnimationRepeat(anim: Animation?) {}

                    // Close the dialog once the exit animation has finished
                    override fun onAnimationEnd(anim: Animation?) {
                        dialog.dismiss()
                    }
                })
            }
            // If the dialog has no bottomPopup view, nothing is animated. In that case a closing
            // dialog is never dismissed by this call.
            contentView?.startAnimation(animation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFailedMessage(reason: String) {
        // This posts to the UI thread, so it can be called from a background thread.
        runOnUiThread(DisplayMessageRunnable(this, reason))
    }



    fun stopStepService() {
        val intent = Intent(this, StepService::class.java)
        // This action string matches the start action used in setupStepService.
        intent.action = "ACTION_STOP_FOREGROUND_STEP_SERVICE"
        stopService(intent)
    }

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

    fun tabSelect(position: Int) {
        // All three tabs are cleared before one is set, so exactly one tab shows as selected. A
        // position outside 0 to 2 leaves none selected and the pager unchanged.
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
                // Opening the device tab also adds the guardian step count. The other tabs do not.
                addGuardianStepCount()
            }

            2 -> {
                tabBinding.pager.setCurrentItem(2, true)
                tabImage(2, true)
            }
        }
    }

    fun updateEventLog(id: String, reasonCode: String) {
        val firebaseAnalytics = firebaseAnalytics
        val params = Bundle()
        params.putString("item_id", id)
        params.putString("reasonCode", reasonCode)
        // The id is used both as the event name and as the item_id parameter.
        firebaseAnalytics.logEvent(id, params)
    }

    fun updateUser(xpUser: XPUser?) {
        // The access token is copied from mUser before the user record is saved, so appUserData
        // matches the stored member.
        appUserData.accesstoken = mUser.accessToken
        mUser.userDatabase.updateUserData(xpUser)
        // The logging identity is set only for a non-null user. A null user is still passed to
        // updateUserData.
        xpUser?.let {
            AppLogger.setUserIdentity(it)
        }
    }

    fun updateXpUserData(user: XPUser) {
        Log.v(TAG, "updateXpUserData")
        me = user
        updateUser(user)
        // A user with no children list is treated as having none, so the loop below simply does
        // nothing.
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

    class MyAdapter(private var mFM: FragmentManager, private var mPageCount: Int) : FragmentPagerAdapter(mFM) {
        var mMain = AppMain.getInstance()
        var Log = AppLog.getInstance()
        var TAG = "Home:Adapter"

        fun addPage(url: String?) {
            Log.v(TAG, "addPage:url=$url")
            // The url is only logged. Adding a page just raises the count, and getItem decides
            // what that page shows.
            mPageCount++
            notifyDataSetChanged()
        }

        fun delPage() {
            Log.v(TAG, "delPage:the last page is deleted")
            // Only the last page is removed. Nothing checks that the count stays above zero.
            mPageCount--
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mPageCount
        }

        override fun getItemPosition(`object`: Any): Int {
            val page = `object` as Fragment
            val tag = page.tag
            // A page is dropped only when its tag names the index equal to the current page count,
            // which after delPage is the old last page. For example, with 4 pages delPage makes
            // the count 3, so the fragment tagged ":3" returns POSITION_NONE and the pager removes
            // it, while the rest keep their positions.
            return if (tag == "android:switcher:" + R.id.pager + ":" + mPageCount) POSITION_NONE else super.getItemPosition(`object`)
        }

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
            // Only positions 0 to 2 have a fragment. Any other position leaves fragment null, and
            // the !! throws NullPointerException, so the page count must stay at 3 or below.
            return fragment!!
        }
    }

    companion object {
        /**
         * static attribute definition
         */
        internal lateinit var Log: AppLog
        const val TAG = "MainActivity"
        private lateinit var mMain: AppMain
        lateinit var FILE_LOAD_BASE_URL: String
            private set
        lateinit var PROFILE_ID_KEY: String
            private set
        lateinit var IMAGE_URL_FORMAT: String
            private set
    }
}
