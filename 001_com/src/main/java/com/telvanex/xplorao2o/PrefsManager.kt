/*
 * Wraps one private SharedPreferences file in typed properties and helpers, each bound to a fixed
 * key with a default returned when the key is absent. Every setter writes through the single
 * shared editor and then either commits (synchronous) or applies (asynchronous); any earlier edits
 * still pending in that editor are written along with it. App-tile bookkeeping stores a shown
 * timestamp and a don't-show flag per tile id, which needToShowTile reads and
 * resetAppTileFlagAndTime deletes. getInstance returns a lazily created process-wide instance.
 */
package com.telvanex.xplorao2o

import android.content.Context
import android.content.SharedPreferences

import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.AppTileData
import com.telvanex.xplorao2o.model.XPLocalCard

class PrefsManager(context: Context) {
    private val mPrefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * One editor reused by all setters, so its pending changes are shared across properties and
     * threads.
     */
    private val mEditor = mPrefs.edit()

    companion object {
        private const val PREFERENCE_NAME = "telvanex_preferences"
        // Volatile so a thread reading outside the lock sees a fully built instance in the
        // double-checked getInstance.
        @Volatile private var instance: PrefsManager? = null

        // Only the first call's context builds the instance; contexts passed on later calls are
        // ignored.
        fun getInstance(context: Context): PrefsManager {
            return instance ?: synchronized(this) {
                instance ?: PrefsManager(context).also { instance = it }
            }
        }
    }

    init {
        mEditor.apply()
    }

    /**
     * Setters using commit block until the write is on disk; those using apply return at once and
     * write in the background.
     */
    var apiMode: Int
        get() = mPrefs.getInt("api_mode", 0)
        set(type) {
            mEditor.putInt("api_mode", type)
            mEditor.commit()
        }
    var countryCode: String
        get() = mPrefs.getString("countryCode", "") ?: ""
        set(value) {
            mEditor.putString("countryCode", value)
            mEditor.apply()
        }

    var tokenIssueDate: Long
        get() = mPrefs.getLong("tokenIssueDate", 0)
        set(date) {
            mEditor.putLong("tokenIssueDate", date)
            mEditor.apply()
        }


    /**
     * Returns null when no token has been stored.
     */
    fun getFitnessWatchToken() = mPrefs.getString("fitness_watch_fitbit", null)

    fun setFitnessWatchToken(value: String) {
        mEditor.putString("fitness_watch_fitbit", value)
        mEditor.commit()
    }
    var showMeCard : Boolean
    get() = mPrefs.getBoolean("me_card", true)
    set(show) {
        mEditor.putBoolean("me_card", show)
        mEditor.apply()
    }
    var phoneNumber: String
        get() = mPrefs.getString("phoneNumber", "") ?: ""
        set(value) {
            mEditor.putString("phoneNumber", value)
            mEditor.apply()
        }

    var pullRefreshCount : Int
    get() = mPrefs.getInt("pullRefreshCount", 0)
    set(counter) {
        mEditor.putInt("pullRefreshCount", counter)
        mEditor.apply()
    }


    /**
     * Reads "none" when never set.
     */
    var rememberType: String
        get() = mPrefs.getString("rememberType", "none") ?: "none"
        set(type) {
            mEditor.putString("rememberType", type)
            mEditor.apply()
        }

    var tokenExpireDate: Long
        get() = mPrefs.getLong("tokenIssueDate", 0)

        set(date) {
            mEditor.putLong("tokenIssueDate", date)
            mEditor.apply()
        }

    var lastStepUpdated: String?
        get() = mPrefs.getString("last_step_updated_time", null)
        set(date) {
            mEditor.putString("last_step_updated_time", date)
            mEditor.commit()
        }

    var hideToolTip: Boolean
    get() = mPrefs.getBoolean("hideToolTip", false)
    set(value) {
        mEditor.putBoolean("hideToolTip", value)
        mEditor.apply()
    }

    var waterTileFlag: Boolean
        get() = mPrefs.getBoolean("water_tile_flag", false)
        set(value) {
            mEditor.putBoolean("water_tile_flag", value)
            mEditor.commit()
        }
    /**
     * Kept as a string flag with "0" meaning unset.
     */
    var goPlayPopUpDontShow: String
        get() = mPrefs.getString("GoPlayPopUpDontShow", "0") ?: "0"
        set(type) {
            mEditor.putString("GoPlayPopUpDontShow", type)
            mEditor.commit()
        }
    var userSentChatMsg: Boolean
        get() = mPrefs.getBoolean("new_chat_sent", false)
        set(value) {
            mEditor.putBoolean("new_chat_sent", value)
            mEditor.commit()
        }

    var lastOpenGoPlayPopUp: Long
        get() = mPrefs.getLong("LastOpenGoPlayPopUp", 0)
        set(type) {
            mEditor.putLong("LastOpenGoPlayPopUp", type)
            mEditor.commit()
        }

    var waterTile: Boolean
        get() = mPrefs.getBoolean("water_tile", true)
        set(value) {
            mEditor.putBoolean("water_tile", value)
            mEditor.commit()
        }

    var x5PEWatchAdded: Boolean
        get() = mPrefs.getBoolean("is_x5pe", false)
        set(isAdd) {
            mEditor.putBoolean("is_x5pe", isAdd)
            mEditor.commit()
        }

    var email: String
        get() = mPrefs.getString("email", "") ?: ""
        set(value) {
            mEditor.putString("email", value)
            mEditor.apply()
        }

    var isShowAllMyLocation: Boolean
        get() = mPrefs.getBoolean("show_all_my_location", false)
        set(show) {
            mEditor.putBoolean("show_all_my_location", show)
            mEditor.commit()
        }

    var locationReportFlag: Boolean
        get() = mPrefs.getBoolean("location_report_flag", false)
        set(locationReportFlag) {
            mEditor.putBoolean("location_report_flag", locationReportFlag)
            mEditor.commit()
        }
    /**
     * The getter parses the stored string with JSON.parse and falls back to an empty XPLocalCard
     * when the key is missing; the setter stores whatever watch.toString() returns.
     */
    var localWatch: XPLocalCard
        get() = mPrefs.getString("local_watch_device", null)?.let { JSON.parse(it, XPLocalCard::class.java) } ?: XPLocalCard()
        set(watch) {
            mEditor.putString("local_watch_device", watch.toString())
            mEditor.commit()
        }
    var finalReviewStatus: Boolean
        get() = mPrefs.getBoolean("final_review_status", false)
        set(status) {
            mEditor.putBoolean("final_review_status", status)
            mEditor.commit()
        }
    var reviewStatus: Boolean
        get() = mPrefs.getBoolean("review_status", false)
        set(status) {
            mEditor.putBoolean("review_status", status)
            mEditor.commit()
        }

    var reviewStatusLocal: Boolean
        get() = mPrefs.getBoolean("review_status_local", false)
        set(status) {
            mEditor.putBoolean("review_status_local", status)
            mEditor.commit()
        }

    /**
     * Read-only: setHideRoamingMessage is the only way to set it true, and resetAppTileFlagAndTime
     * removes the key so it reads false again.
     */
    val hideRoamingMessage: Boolean
        get() = mPrefs.getBoolean("hide_roaming_message", false)

    fun setHideRoamingMessage() {
        mEditor.putBoolean("hide_roaming_message", true)
        mEditor.commit()
    }

    fun setXmovetUnitType(type: Int) {
        mEditor.putInt("xmove_type_unit", type)
        mEditor.commit()
    }

    fun getXmoveUnitType(): Int {
        return mPrefs.getInt("xmove_type_unit", 0)
    }
    var mapViewType: Int
        get() = mPrefs.getInt("map_view_type", 1)
        set(type) {
            mEditor.putInt("map_view_type", type)
            mEditor.commit()
        }

   /**
    * The id-suffixed key shares its prefix with needToShowTile and resetAppTileFlagAndTime;
    * changing the prefix breaks both.
    */
   fun setAppTileShownTime(id: String){
       mEditor.putLong("app_tile_shown_time_$id", System.currentTimeMillis())
       mEditor.commit()
    }

    fun getAppTileShownTime(id: String): Long{
        return mPrefs.getLong("app_tile_shown_time_$id", 0)
    }
    fun getDontShowTileFlag(id: String): Boolean{
        return mPrefs.getBoolean("dont_show_tile_$id", false)
    }
    fun setDontShowTileFlag(id: String){
        mEditor.putBoolean("dont_show_tile_$id", true)
        mEditor.commit()
    }

    /**
     * Clears only tile keys and the roaming flag; every other setting survives.
     */
    fun clearPrefs(){
        resetAppTileFlagAndTime()
    }

    /**
     * Writing null through putString removes the key, so lastStepUpdated reads null again; the
     * watch is replaced by a default card.
     */
    fun logOut() {
        lastStepUpdated = null
        localWatch = XPLocalCard()
    }

    /**
     * A tile never shown (stored 0) always shows. Otherwise the elapsed time must strictly exceed
     * the period: shown 25 h ago with "daily" gives 90,000,000 > 86,400,000, so true, while 23 h
     * gives false. An unknown period, or a clock set back so the difference is negative, returns
     * false.
     */
    fun needToShowTile(id: String, appTileData: AppTileData): Boolean {
        val lastShownTime = mPrefs.getLong("app_tile_shown_time_$id", 0)

        return when {
            lastShownTime == 0L -> true // Never shown before
            else -> {
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - lastShownTime

                when (appTileData.periodToShow){
                    "daily" -> timeDifference > 86_400_000 //24 hours
                    "weekly" -> timeDifference > 604_800_000 //7 days
                    "monthly" -> timeDifference > 2_592_000_000 //30 days
                    else -> false
                }
            }
        }
    }
    fun putInt(key: String?, value: Int) {
        mEditor.putInt(key, value)
        mEditor.apply()
    }

    /**
     * Returns an empty string, not null, for a missing key.
     */
    fun getString(key: String?): String? {
        return mPrefs.getString(key, "")
    }

    fun getInt(key: String?): Int {
        return mPrefs.getInt(key, 0)
    }

    fun putString(key: String?, value: String?) {
        mEditor.putString(key, value)
        mEditor.apply()
    }

    fun resetAppTileFlagAndTime() {
        // Keys are read as a snapshot before any removal, so deleting entries inside the loop does
        // not change the set being iterated.
        val keysRemove = mPrefs.all.keys
        mEditor.remove("hide_roaming_message").apply()
        for (key in keysRemove) {
            // Prefix match on the per-tile keys: "app_tile_shown_time_42" and "dont_show_tile_42"
            // are removed, other keys are kept.
            if (key.startsWith("app_tile_shown_time_") || key.startsWith("dont_show_tile_")) {
                mEditor.remove(key).apply()
            }
        }
    }
}
