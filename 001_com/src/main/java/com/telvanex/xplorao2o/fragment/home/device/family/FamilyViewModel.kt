/*
 * Loads per-child and per-user data from FamilyRepository and spreads it into MainActivity's
 * cached UI objects, into the XPChild and XPUser models, and into LiveData that the screen
 * observes. childrenInformation launches a coroutine that calls the repository and hands the Gson
 * reply to processChildrenData. processChildrenData reads sections keyed as prefix plus ward id,
 * caches each one, and fills each child's lists. It then publishes the children whose watches pass
 * a group filter, and last scans the errors for a token-expiry code. Address lookups run on their
 * own threads and report back through addressUpdate, while getMyTotalInformation and
 * updateUnreadMsgCount refresh the signed-in user's data and a single unread count.
 */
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

    // Written once for each child inside the processing loop, so after a refresh it holds the last
    // child's count, or 0 if that child had no count.
    private val _unReadChatCount = MutableLiveData<Int>()
    val unReadChatCount: LiveData<Int> = _unReadChatCount

    // Emits the ward id, not the address, once that ward's cached last-location object has gained
    // its fullAddress property.
    private val _addressUpdate = MutableLiveData<String>()
    val addressUpdate: LiveData<String> = _addressUpdate

    // Holds only children whose cached watch group is not one of the excluded groups, so it can be
    // shorter than the list passed in.
    private val _childrenList = MutableLiveData<List<XPChild>>()
    val childrenList: LiveData<List<XPChild>> = _childrenList

    // The code shown only ever sets this to false, either after a request ends or from
    // autoDismissLoading.
    private val _isLoading =  MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading


    // Fallback that clears the loading flag after 1000 ms; running on viewModelScope, it is
    // cancelled if the ViewModel is cleared first.
    fun autoDismissLoading() {
        viewModelScope.launch {
            delay(1000)
            _isLoading.value = false
        }
    }

    // The try blocks are nested so that repository failures are only logged, while failures while
    // parsing the reply also go to Crashlytics; both paths clear isLoading.
    fun childrenInformation(
        children: ArrayList<XPChild>, mainActivity: MainActivity

    ) {
        Log.d(TAG, "API_CALLING : childrenInformation")
        viewModelScope.launch {
            try {
                val response = familyRepository.childrenInformation(children)

                Log.d(TAG, "API_SUCCESS : childrenInformation")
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

    // A null reply only logs, leaving childrenList and every cache unchanged; a parsing exception
    // midway leaves earlier children already updated.
    private fun processChildrenData(children: ArrayList<XPChild>, mainActivity: MainActivity, responseJson: JsonObject?) {

        if (responseJson != null) {
            // A "data" value that is missing or not an object becomes null, which makes the loop
            // below stop before its first child.
            val data = responseJson.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            Log.v(TAG, "childrenInformation:obj:data=$data")
            for (xpChild in children) {
                // A reply without data leaves every cache as it is and goes on to the error check.
                if (data == null) break
                val ward = xpChild.ward
                // Every per-child section uses a key of prefix plus ward id; for ward id "42" this
                // one is "watchLastLocate_42".
                val watchLocationKey = "watchLastLocate_" + ward.id
                // The raw location is cached at once without an address, and fetchAddressToWatch
                // later stores it again with fullAddress. With no location, an empty
                // XPWatchLocation replaces any older cached one.
                if (data.has(watchLocationKey) && data.get(watchLocationKey).isJsonObject) {
                    val child = data.get(watchLocationKey).asJsonObject
                    mainActivity.setUIObjectWatchLastLocate(
                        ward.id,
                        child
                    )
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
                // Each section defaults to an empty value, so a missing section overwrites the
                // cache with "[]" or "{}" instead of keeping older data.
                var subscribedCampaigns = JsonArray()

                if (data.has(subscribedCampaignsKey)
                    && data.get(subscribedCampaignsKey).isJsonArray
                ) {
                    subscribedCampaigns =
                        data.get("subscribedCampaign_" + ward.id).asJsonArray
                }
                mainActivity.setUIObjectSubscribedCampaigns(
                    ward.id,
                    subscribedCampaigns.toString()
                )

                // Contacts are cached twice: the whole section object through
                // setUIObjectContactList, and its inner "contacts" array through
                // setUIObjectContacts.
                val contactsKey = "contacts_" + ward.id
                var contacts = JsonObject()
                if (data.has(contactsKey) && data.get(contactsKey).isJsonObject) {
                    contacts = data.get(contactsKey).asJsonObject
                }
                mainActivity.setUIObjectContactList(
                    ward.id,
                    contacts.toString()
                )
                var contactList = JsonArray()
                val contactsElement = contacts["contacts"]
                // asJsonArray throws if "contacts" is present but not an array; the inner catch in
                // childrenInformation handles that.
                if (contactsElement != null && !contactsElement.isJsonNull) {
                    contactList = contactsElement.asJsonArray
                }
                mainActivity.setUIObjectContacts(
                    ward.id,
                    contactList.toString()
                )

                val userStepsKey = "userSteps_" + ward.id
                var userSteps = JsonObject()
                if (data.has(userStepsKey) && data.get(userStepsKey).isJsonObject) {
                    userSteps = data[userStepsKey].asJsonObject
                }
                mainActivity.setUIObjectUserSteps(
                    xpChild.ward.id,
                    userSteps.toString()
                )

                // Retrieve coin history
                val getCoinHistoryKey = "coinHistory_" + ward.id
                var getCoinHistory = JsonObject()

                if (data.has(getCoinHistoryKey) && data.get(getCoinHistoryKey).isJsonObject) {
                    getCoinHistory = data[getCoinHistoryKey].asJsonObject
                }

                var coinHistoryList = JsonArray()

                // A coin-history section with no "list" key or a null list gives an empty array,
                // and that empty array is still passed to setUIObjectCoinHistory.
                if (getCoinHistory.has("list") &&
                    getCoinHistory["list"] != null &&
                    !getCoinHistory["list"].isJsonNull
                ) {
                    coinHistoryList = getCoinHistory["list"].asJsonArray
                }

                mainActivity.setUIObjectCoinHistory(xpChild.ward.id, coinHistoryList)

                val watchKey = "watch_" + ward.id
                var watches = JsonArray()
                if (data.has(watchKey) && data[watchKey].isJsonArray) {
                    watches = data[watchKey].asJsonArray
                }

                // Only the first watch is cached and checked for units. An empty or missing watch
                // list leaves the cached watch as it was, and the group filter below still reads
                // that cached watch.
                if (watches.size() > 0) {
                    mainActivity.setUIObjectWatch(
                        xpChild.ward.id,
                        watches.first().asJsonObject
                    )

                    // Check the movement unit setting and stored it to preference
                    checkAndUpdateXMoveUnitSetting(watches.first().asJsonObject)
                }

                // A key holding null skips the cache update but still calls the listener; a
                // missing key does neither. In both cases the count published below stays 0.
                var unReadChatMsgCount = 0
                if (data.has("unReadChatMsgCount_" + ward.id)) {
                    if (data["unReadChatMsgCount_" + ward.id] != JsonNull.INSTANCE) {
                        unReadChatMsgCount =
                            data["unReadChatMsgCount_" + ward.id].asInt
                        mainActivity.setUIObjectUnReadChatMsgCount(
                            ward.id,
                            unReadChatMsgCount
                        )
                    }
                    // Called once for each child whose reply carries the unread-count key, not
                    // once per refresh.
                    FamilyFragment.listener?.invoke()
                }

                _unReadChatCount.value= unReadChatMsgCount

                // Each array element must be a JSON object, or asJsonObject throws and ends
                // processing for the remaining children.
                val subscribedCampaignArray = ArrayList<XPCampaignSubscribed>()
                val coinHistoryArray = ArrayList<XPHistoryCoin>()
                val contactArray = ArrayList<XPContact>()
                val step = XPUserStep(userSteps)
                Log.v(TAG, "----[${xpChild.ward.id}]----[${xpChild.ward.name}]----")
                Log.v(
                    TAG,
                    "childrenInformation:subscribedCampaigns:size=" + subscribedCampaigns.size()
                )
                Log.v(TAG, "childrenInformation:subscribedCampaigns=$subscribedCampaigns")
                Log.v(
                    TAG, "childrenInformation:coinHistories:size=" + coinHistoryList.size()
                )
                Log.v(TAG, "childrenInformation:coinHistories=$coinHistoryList")
                Log.v(TAG, "childrenInformation:userSteps=$userSteps")
                Log.v(TAG, "childrenInformation:contacts=$contactList")
                Log.v(TAG, "childrenInformation:unReadChatMsgCount=$unReadChatMsgCount")
                Log.v(TAG, "----------------------------")
                for (a in subscribedCampaigns) {
                    val cs = XPCampaignSubscribed(a.asJsonObject)
                    subscribedCampaignArray.add(cs)
                }
                for (a in coinHistoryList) {
                    val cs = XPHistoryCoin(a.asJsonObject)
                    coinHistoryArray.add(cs)
                }
                for (a in contactList) {
                    val cs = XPContact(a.asJsonObject)
                    contactArray.add(cs)
                }
                // These writes change the XPChild objects the caller passed in, so the caller's
                // list sees the new data.
                xpChild.subscribedCampaigns = subscribedCampaignArray
                xpChild.coinHistory = coinHistoryArray
                xpChild.userSteps = step
                xpChild.contacts = contactArray
            }
            // Runs even when "data" was absent, filtering on whatever watch each ward has cached.
            // A child whose watch group is FUSION, A35 or COMPASS is left out.
            val shownChildren = ArrayList<XPChild>()
            for (c in children) {
                val watch = mainActivity.getUIObjectWatch(c.ward.id)
                if (watch.groupName != "FUSION" &&
                    watch.groupName != "A35" && watch.groupName != "COMPASS"
                ) {
                    shownChildren.add(c)
                }
            }
            _childrenList.value = shownChildren


            // Errors are checked only after the children are published, so a reply carrying both
            // data and errors still updates the screen.
            val errors = responseJson.get("errors")
            if (errors is JsonNull || errors == null) {
                return
            }
            val errorArray = responseJson["errors"].asJsonArray ?: JsonArray()
            if (errorArray.size() > 0) {
                for (e in errorArray) {
                    // Each error object must hold string "code" and "message" fields, or this
                    // throws into the inner catch.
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
                    // The first E000004 code calls tokenExpired once and stops the scan, so later
                    // errors are not logged.
                    if (errorCode == "E000004") {
                        mainActivity.tokenExpired("FamilyFragment:childrenInformation")
                        break
                    }
                }
                // Any non-empty error list skips the success log; an empty "errors" array falls
                // through to it.
                return
            }
            Log.v(TAG, "GOOD JOB! get childrenInformation SUCCESS!")
        } else {
            Log.v(TAG, "childrenInformation:error= OBJECT NULL")
        }
    }

    // Only XMOVE watches change the preference, and a missing unit_setting stores 0. All children
    // share one preference, so the last XMOVE child processed wins.
    private fun checkAndUpdateXMoveUnitSetting(data: JsonObject) {
        val xpWatch = XPWatch(data)
        if (xpWatch.groupName == "XMOVE") {
            val unitType = xpWatch.extra["unit_setting"]?.asInt ?: 0 // Default to 0

            // Set the unit movement in preference
            prefsManager.setXmovetUnitType(unitType)
        }
    }

    // Resolves the address off the main thread, then publishes it on the UI thread
    private fun fetchAddressToWatch(location: JsonObject, ward: XPWard, mainActivity: MainActivity) {
        // The address is looked up off the main thread, and fullAddress is added to the same
        // JsonObject that was cached a moment earlier.
        val thread = Thread {
            val watchLocation = XPWatchLocation(location, mainActivity)
            val address = watchLocation.getAddressFromLocation(mainActivity)
            location.addProperty("fullAddress", address)
            mainActivity.runOnUiThread {
                mainActivity.setUIObjectWatchLastLocate(
                    ward.id,
                    location
                )
                // LiveData.value may only be set on the main thread, which is why this runs inside
                // runOnUiThread along with the cache update.
                _addressUpdate.value = ward.id
            }
        }
        thread.priority = Thread.MAX_PRIORITY
        thread.start()
    }

    // Any error in the response stops processing, and the E000004 code also calls tokenExpired.
    // Data is serialized with toJson and parsed back into Gson so it can be read the same way as
    // the children reply.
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
                val responseData = response.data
                val responseJson =
                    JsonParser.parseString(responseData?.let { it.toJson() }).asJsonObject
                Log.v(
                    TAG, "getMyTotalInfo:onResponse:obj=$responseJson"
                )
                // Missing or wrongly typed fields throw and reach the catch below. Caches written
                // before the failing field stay updated, because the steps, coin history and
                // campaigns are stored one after another.
                val data = responseJson["data"].asJsonObject
                Log.v(
                    TAG, "getMyTotalInfo:onResponse:obj:data=$data"
                )
                val userSteps = data["userSteps"].asJsonObject
                mainActivity.setUIObjectUserSteps(me.id, userSteps.toString())
                val coinHistory = data["coinHistory"].asJsonObject
                val coinHistoryList = coinHistory["list"].asJsonArray
                mainActivity.setUIObjectCoinHistory(me.id, coinHistoryList)
                val campaignSubscribed = data["subscribedCampaign"].asJsonArray
                mainActivity.setUIObjectSubscribedCampaigns(
                    me.id,
                    campaignSubscribed.toString()
                )
                // The model is updated last, only after all three caches were written without
                // throwing.
                me.userSteps = XPUserStep(userSteps)
            }catch (e: Exception){
                e.printStackTrace()
                LogHelper.logErrorConcat("getMyTotalInfo:failure:", e.message, Log, TAG)
            }
        }
    }
    // Updates only MainActivity's cache for one uid, and only when the reply has no errors and a
    // non-null count. Unlike childrenInformation, it neither sets unReadChatCount nor calls the
    // fragment listener.
    fun updateUnreadMsgCount(uid: String,mainActivity: MainActivity){
        viewModelScope.launch {
            try {
                val response = familyRepository.unReadChatMsgCount(uid)
                if (!response.hasErrors()) {
                    response.data?.let{d->
                        d.unReadChatMsgCount?.let {  unReadChatMsgCount ->
                            mainActivity.setUIObjectUnReadChatMsgCount(
                                uid,
                                unReadChatMsgCount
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
