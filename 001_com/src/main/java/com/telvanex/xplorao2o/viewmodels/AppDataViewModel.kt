/*
 * Keeps eight kinds of per-user data in memory for the life of this view model, each in its own
 * HashMap keyed by a uid string. A getter returns null for a uid that was never set or was wiped
 * by clear(). A setter replaces any earlier value for that uid and never merges with it. Nothing
 * here writes to storage, so the data lasts only as long as the view model.
 */
package com.telvanex.xplorao2o.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.UserDatabase
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppDataViewModel @Inject constructor(
    private val application: Application,
    private val appUserData: AppUserData,
    private val prefsManager: PrefsManager,
    private val userDatabase: UserDatabase
) : ViewModel() {
    private val Log = AppLog.getInstance()

    /**
     * Every map uses the same uid key, so one uid can be looked up across all of them; storing
     * again under a uid overwrites the old entry.
     */
    private val watchLastLocate = HashMap<String, XPWatchLocation>()
    private val watch = HashMap<String, XPWatch>()
    private val unReadChatMsgCount = HashMap<String, Int>()
    private val safeZoneList = HashMap<String, ArrayList<XPSafeZone>>()
    private val alarmList = HashMap<String, ArrayList<XPWatchAlarm>>()
    private val historyCoins = HashMap<String, ArrayList<XPHistoryCoin>>()
    private val contacts = HashMap<String, ArrayList<XPContact>>()
    private val otherModelData = HashMap<String, String>()

    /**
     * 최근 자식 위치 정보
     * @see watch
     */
    fun getWatchLastLocate(uid: String): XPWatchLocation? {
        // Null means no location was stored for this uid since the view model was created or since
        // the last clear().
        return watchLastLocate[uid]
    }

    fun setWatchLastLocate(uid: String, value: XPWatchLocation) {
        this.watchLastLocate[uid] = value
    }

    /**
     * 자식 정보
     * @see watchLastLocate
     */
    fun getWatch(uid: String): XPWatch? {
        return watch[uid]
    }

    fun setWatch(uid: String, value: XPWatch) {
        this.watch[uid] = value
    }

    /**
     * 미확인 채팅 메시지 개수
     */
    fun getUnReadChatMsgCount(uid: String): Int? {
        // Gives null, not 0, when no count was stored, so callers have to pick their own default.
        return unReadChatMsgCount[uid]
    }

    fun setUnReadChatMsgCount(uid: String, value: Int) {
        this.unReadChatMsgCount[uid] = value
    }

    /**
     * 안전 영역
     */
    fun getSafeZone(uid: String): ArrayList<XPSafeZone>? {
        return safeZoneList[uid]
    }

    fun setSafeZone(uid: String, value: ArrayList<XPSafeZone>) {
        // The caller's list object is stored as is, not copied, so later changes the caller makes
        // to it show up in getSafeZone; the other list setters behave the same way.
        safeZoneList[uid] = value
    }

    /**
     * 히스토리 코인
     */
    fun getHistoryCoins(uid: String): ArrayList<XPHistoryCoin>? {
        return historyCoins[uid]
    }

    fun setHistoryCoins(uid: String, value: ArrayList<XPHistoryCoin>) {
        this.historyCoins[uid] = value
    }

    /**
     * 부모 연락처 정보
     */
    fun getContacts(uid: String): ArrayList<XPContact>? {
        return contacts[uid]
    }

    fun setContacts(uid: String, value: ArrayList<XPContact>) {
        this.contacts[uid] = value
    }

    /**
     * 알람 정보
     */
    fun getAlarms(uid: String): ArrayList<XPWatchAlarm>? {
        return alarmList[uid]
    }

    fun setAlarms(uid: String, value: ArrayList<XPWatchAlarm>) {
        this.alarmList[uid] = value
    }

    /**
     * 기타 정보
     */
    fun getData(uid: String): String? {
        return otherModelData[uid]
    }

    fun setData(uid: String, value: String) {
        this.otherModelData[uid] = value
    }

    /**
     * 기타 유저 정보 초기화
     */
    fun clear() {
        // Empties every map together, so after this call each getter returns null for any uid
        // until it is set again.
        watchLastLocate.clear()
        watch.clear()
        unReadChatMsgCount.clear()
        safeZoneList.clear()
        alarmList.clear()
        historyCoins.clear()
        contacts.clear()
        otherModelData.clear()
    }
}
