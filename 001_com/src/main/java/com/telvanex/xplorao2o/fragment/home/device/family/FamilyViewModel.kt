package com.telvanex.xplorao2o.fragment.home.device.family

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.toJson
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xplorao2o.model.XPWard
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.UserDatabase
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt creates this ViewModel and supplies every constructor argument, so a new dependency must be
 * bindable by Hilt or the screen fails when it asks for the ViewModel.
 */
@HiltViewModel
class FamilyViewModel
@Inject
constructor(
    private val application: Application,
    private val appUserData: AppUserData,
    private val familyRepository: FamilyRepository,
    private val prefsManager: PrefsManager,
    private val userDatabase: UserDatabase
) : ViewModel() {
    private val Log = AppLog.getInstance()
    private val TAG = "FamilyViewModel"

    private val _unReadChatCount = MutableLiveData<Int>()
    val unReadChatCount: LiveData<Int> = _unReadChatCount

    private val _addressUpdate = MutableLiveData<String>()
    val addressUpdate: LiveData<String> = _addressUpdate

    private val _childrenList = MutableLiveData<List<XPChild>>()
    val childrenList: LiveData<List<XPChild>> = _childrenList

    private val _isLoading =  MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading


    // Clears the loading flag one second after the call, whatever the state of any request.
    // Launching in viewModelScope means the reset is dropped if the ViewModel is cleared first.
    fun autoDismissLoading() {
        viewModelScope.launch {
            delay(1000)
            _isLoading.value = false
        }
    }

    // Fetches the combined data for all given children in one request, then fills each child and
    // the activity caches. Every outcome, success, processing failure or request failure, sets
    // isLoading to false, so the spinner never stays up.
    fun childrenInformation(
        children: ArrayList<XPChild>, mainActivity: MainActivity

    ) {
        Log.d(TAG, "API_CALLING : childrenInformation")
        viewModelScope.launch {
            try {
                val response = familyRepository.childrenInformation(children)

                Log.d(TAG, "API_SUCCESS : childrenInformation")
                // This inner try keeps a malformed response apart from a network failure.
                // Processing errors go to Crashlytics, while request errors are only logged.
                try {
                    processChildrenData(children, mainActivity, response)
                    _isLoading.value = false

                } catch (e: Exception) {
                    _isLoading.value = false

                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                _isLoading.value = false

                Log.e(TAG, "API_FAILED : childrenInformation ${e.message}")
                e.printStackTrace()
            }

        }
    }

    // The response holds one entry per ward under keys built as "<field>_" + ward.id, for example
    // "contacts_42" for ward id 42. A key that is missing or of the wrong JSON type falls back to
    // an empty object or array, so each cache is always written, even with an empty value.
    private fun processChildrenData(children__: ArrayList<XPChild>, mainActivity: MainActivity, obj__: JsonObject?) {

        if (obj__ != null) {
            val data__ = obj__.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            Log.v(TAG, "childrenInformation:obj:data=$data__")
            for (child__ in children__) {
                // A reply without data leaves every cache as it is and goes on to the error check.
                if (data__ == null) break
                val ward = child__.ward
                val watchLocationKey = "watchLastLocate_" + ward.id
                // The empty XPWatchLocation in the else branch replaces any location cached for
                // this ward earlier, so a ward with no last location never shows a stale one.
                if (data__.has(watchLocationKey) && data__.get(watchLocationKey).isJsonObject) {
                    val child = data__.get(watchLocationKey).asJsonObject
                    mainActivity.setUIObjectWatchLastLocate(
                        ward.id,
                        child
                    )
                    // The raw location is stored first so the UI can show it at once. The address
                    // lookup then adds "fullAddress" later, on another thread.
                    fetchAddressToWatch(
                        child,
                        ward, mainActivity
                    )
                } else {
                    mainActivity.setUIObjectWatchLastLocate(
                        ward.id,
                        XPWatchLocation()
                    )
                }

                val subscribedCampaignsKey = "subscribedCampaign_" + ward.id
                var subscribedCampaigns__ = JsonArray()

                if (data__.has(subscribedCampaignsKey)
                    && data__.get(subscribedCampaignsKey).isJsonArray
                ) {
                    subscribedCampaigns__ =
                        data__.get("subscribedCampaign_" + ward.id).asJsonArray
                }
                mainActivity.setUIObjectSubscribedCampaigns(
                    ward.id,
                    subscribedCampaigns__.toString()
                )

                val contactsKey = "contacts_" + ward.id
                var contacts = JsonObject()
                if (data__.has(contactsKey) && data__.get(contactsKey).isJsonObject) {
                    contacts = data__.get(contactsKey).asJsonObject
                }
                mainActivity.setUIObjectContactList(
                    ward.id,
                    contacts.toString()
                )
                var contacts__ = JsonArray()
                // A present "contacts" field that is not an array still throws at asJsonArray.
                // Only absence and JSON null fall back to an empty array.
                val contacts___ = contacts["contacts"]
                if (contacts___ != null && !contacts___.isJsonNull) {
                    contacts__ = contacts___.asJsonArray
                }
                mainActivity.setUIObjectContacts(
                    ward.id,
                    contacts__.toString()
                )

                val userStepsKey = "userSteps_" + ward.id
                var userSteps = JsonObject()
                if (data__.has(userStepsKey) && data__.get(userStepsKey).isJsonObject) {
                    userSteps = data__[userStepsKey].asJsonObject
                }
                mainActivity.setUIObjectUserSteps(
                    child__.ward.id,
                    userSteps.toString()
                )

                // Retrieve coin history
                val getCoinHistoryKey = "coinHistory_" + ward.id
                var getCoinHistory = JsonObject()

                if (data__.has(getCoinHistoryKey) && data__.get(getCoinHistoryKey).isJsonObject) {
                    getCoinHistory = data__[getCoinHistoryKey].asJsonObject
                }

                var l_getCoinHistory = JsonArray()

                if (getCoinHistory.has("list") &&
                    getCoinHistory["list"] != null &&
                    !getCoinHistory["list"].isJsonNull
                ) {
                    l_getCoinHistory = getCoinHistory["list"].asJsonArray
                }

                mainActivity.setUIObjectCoinHistory(child__.ward.id, l_getCoinHistory)

                val watchKey = "watch_" + ward.id
                var watches = JsonArray()
                if (data__.has(watchKey) && data__[watchKey].isJsonArray) {
                    watches = data__[watchKey].asJsonArray
                }

                // Only the first watch of a ward is cached and checked for its unit setting. Any
                // further watches in the array are ignored.
                if (watches.size() > 0) {
                    mainActivity.setUIObjectWatch(
                        child__.ward.id,
                        watches.first().asJsonObject
                    )

                    // Check the movement unit setting and stored it to preference
                    checkAndUpdateXMoveUnitSetting(watches.first().asJsonObject)
                }

                var unReadChatMsgCount__ = 0
                // The listener fires whenever the key is present, even when its value is null. In
                // that case the count stays 0 and the activity cache is not updated.
                if (data__.has("unReadChatMsgCount_" + ward.id)) {
                    if (data__["unReadChatMsgCount_" + ward.id] != JsonNull.INSTANCE) {
                        unReadChatMsgCount__ =
                            data__["unReadChatMsgCount_" + ward.id].asInt
                        mainActivity.setUIObjectUnReadChatMsgCount(
                            ward.id,
                            unReadChatMsgCount__
                        )
                    }
                    FamilyFragment.listener?.invoke()
                }

                // This LiveData is a single value that each ward overwrites in turn, so after the
                // loop it holds the last ward's count. A ward without the key also writes 0.
                _unReadChatCount.value= unReadChatMsgCount__

                val subscribedCampaignArray = ArrayList<XPCampaignSubscribed>()
                val coinHistoryArray = ArrayList<XPHistoryCoin>()
                val contactArray = ArrayList<XPContact>()
                val step = XPUserStep(userSteps)
                Log.v(TAG, "----[${child__.ward.id}]----[${child__.ward.name}]----")
                Log.v(
                    TAG,
                    "childrenInformation:subscribedCampaigns:size=" + subscribedCampaigns__.size()
                )
                Log.v(TAG, "childrenInformation:subscribedCampaigns=$subscribedCampaigns__")
                Log.v(
                    TAG, "childrenInformation:coinHistories:size=" + l_getCoinHistory.size()
                )
                Log.v(TAG, "childrenInformation:coinHistories=$l_getCoinHistory")
                Log.v(TAG, "childrenInformation:userSteps=$userSteps")
                Log.v(TAG, "childrenInformation:contacts=$contacts__")
                Log.v(TAG, "childrenInformation:unReadChatMsgCount=$unReadChatMsgCount__")
                Log.v(TAG, "----------------------------")
                // A single element that is not an object throws here and aborts the whole loop.
                // The children already processed keep their new data, and those after it do not.
                for (a in subscribedCampaigns__) {
                    val cs = XPCampaignSubscribed(a.asJsonObject)
                    subscribedCampaignArray.add(cs)
                }
                for (a in l_getCoinHistory) {
                    val cs = XPHistoryCoin(a.asJsonObject)
                    coinHistoryArray.add(cs)
                }
                for (a in contacts__) {
                    val cs = XPContact(a.asJsonObject)
                    contactArray.add(cs)
                }
                child__.subscribedCampaigns = subscribedCampaignArray
                child__.coinHistory = coinHistoryArray
                child__.userSteps = step
                child__.contacts = contactArray
            }
            // This must run after the loop, because it reads the watch cached by setUIObjectWatch.
            // Children whose watch group is FUSION, A35 or COMPASS are left out of the published
            // list, but their caches are still filled.
            val l_children = ArrayList<XPChild>()
            for (c in children__) {
                val watch = mainActivity.getUIObjectWatch(c.ward.id)
                if (watch.groupName != "FUSION" &&
                    watch.groupName != "A35" && watch.groupName != "COMPASS"
                ) {
                    l_children.add(c)
                }
            }
            _childrenList.value = l_children


            // Errors are checked only after the data is applied, so a partial response still
            // updates the UI before any error handling.
            val errors = obj__.get("errors")
            if (errors is JsonNull || errors == null) {
                return
            }
            val errors__ = obj__["errors"].asJsonArray ?: JsonArray()
            if (errors__.size() > 0) {
                for (e in errors__) {
                    val errorCode = e.asJsonObject["code"].asString
                    val errorMessage = e.asJsonObject["message"].asString
                    LogHelper.logErrorConcat(
                        "childrenInformation:error:code:",
                        errorCode,
                        Log,
                        TAG
                    )
                    LogHelper.logErrorConcat(
                        "childrenInformation:error:message:",
                        errorMessage,
                        Log,
                        TAG
                    )
                    // E000004 hands off to the activity's token-expired path once, then stops
                    // scanning the remaining errors.
                    if (errorCode == "E000004") {
                        mainActivity.tokenExpired("FamilyFragment:childrenInformation")
                        break
                    }
                }
                return
            }
            Log.v(TAG, "GOOD JOB! get childrenInformation SUCCESS!")
        } else {
            Log.v(TAG, "childrenInformation:error= OBJECT NULL")
        }
    }

    private fun checkAndUpdateXMoveUnitSetting(data: JsonObject) {
        val xpWatch = XPWatch(data)
        if (xpWatch.groupName == "XMOVE") {
            // A missing unit_setting is stored as 0, so a stale value from an earlier watch is
            // overwritten.
            val unitType = xpWatch.extra["unit_setting"]?.asInt ?: 0 // Default to 0

            // Set the unit movement in preference
            prefsManager.setXmovetUnitType(unitType)
        }
    }

    // Resolves the address off the main thread, then publishes it on the UI thread
    private fun fetchAddressToWatch(child__: JsonObject, ward: XPWard, mainActivity: MainActivity) {
        // A raw thread is used here, not a coroutine, so it is not cancelled with the ViewModel
        // and can still post to the activity afterwards. The JSON object is changed on this thread
        // after it has already been handed to the activity.
        val thread = Thread {
            val watchLocation = XPWatchLocation(child__, mainActivity)
            val address = watchLocation.getAddressFromLocation(mainActivity)
            child__.addProperty("fullAddress", address)
            mainActivity.runOnUiThread {
                mainActivity.setUIObjectWatchLastLocate(
                    ward.id,
                    child__
                )
                // Emits the ward id, not the address, so observers know which ward's cached
                // location to re-read.
                _addressUpdate.value = ward.id
            }
        }
        thread.priority = Thread.MAX_PRIORITY
        thread.start()
    }

    // Unlike the children path, any missing field here throws and skips the remaining cache
    // writes. The exception is only logged, and isLoading is not touched.
    fun getMyTotalInformation(me: XPUser, mainActivity: MainActivity){
        viewModelScope.launch {
            try {
                val response = familyRepository.getMyTotalInfo(me.id)

                if (response.hasErrors()) {
                    if (ErrorUtil.hasError(response.errors, "E000004")) {
                        mainActivity.tokenExpired("FamilyFragment:guardianInformation")
                    }
                    Log.e(TAG, "getMyTotalInfo:onResponse:error:code=" + response.errors)
                    return@launch
                }

                Log.v(TAG, "getMyTotalInfo:onResponse: SUCCESS")
                val data__ = response.data
                // If the data is null, serialize is never called, and parseString(null) throws,
                // which the catch below reports.
                val obj__ =
                    JsonParser.parseString(data__?.let { it.toJson() }).asJsonObject
                Log.v(
                    TAG, "getMyTotalInfo:onResponse:obj=$obj__"
                )
                val data = obj__["data"].asJsonObject
                Log.v(
                    TAG, "getMyTotalInfo:onResponse:obj:data=$data"
                )
                val userSteps__ = data["userSteps"].asJsonObject
                mainActivity.setUIObjectUserSteps(me.id, userSteps__.toString())
                val coinHistory__ = data["coinHistory"].asJsonObject
                val coinHistoryList = coinHistory__["list"].asJsonArray
                mainActivity.setUIObjectCoinHistory(me.id, coinHistoryList)
                val campaignSubscribed__ = data["subscribedCampaign"].asJsonArray
                mainActivity.setUIObjectSubscribedCampaigns(
                    me.id,
                    campaignSubscribed__.toString()
                )
                me.userSteps = XPUserStep(userSteps__)
            }catch (e: Exception){
                e.printStackTrace()
                LogHelper.logErrorConcat("getMyTotalInfo:failure:", e.message, Log, TAG)
            }
        }
    }
    // Failures and error responses are ignored without any message. The cached count changes only
    // when the server returns a non-null value.
    fun updateUnreadMsgCount(uid: String,mainActivity: MainActivity){
        viewModelScope.launch {
            try {
                val response = familyRepository.unReadChatMsgCount(uid)
                if (!response.hasErrors()) {
                    response.data?.let{d->
                        d.unReadChatMsgCount?.let {  unReadChatMsgCount__ ->
                            mainActivity.setUIObjectUnReadChatMsgCount(
                                uid,
                                unReadChatMsgCount__
                            )
                        }
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
