package com.telvanex.xplorao2o.fragment.home.device.family

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.handler.JsonService
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPContactList
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.queries.myInfo.GetMyTotalInfoQuery
import com.telvanex.xplorao2o.queries.watch.chat.UnReadChatMsgCountQuery
import com.telvanex.xpushapi.common.AppLog

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

class FamilyRepository @Inject
constructor(private val apolloClient: ApolloClient,
            private val retrofitClient: JsonService
) {
    val Log: AppLog = AppLog.getInstance()

    private val TAG: String = "FamilyRepository"

    // Builds one GraphQL request with six aliased fields per child. For uid "42" the first entry
    // is: unReadChatMsgCount_42: unReadChatMsgCount (uid: "42").
    private fun childrenInformationQueryString(children: ArrayList<XPChild>): JsonObject {
        Log.v(TAG,"childrenInformationQueryString()")

        val timeZone = TimeZone.getDefault().id
        // Current time in epoch seconds, not midnight, and kept as a Long.
        val dateToday = ( Calendar.getInstance().timeInMillis / 1000L)
        // Window start is local midnight one month back; for example, 14:30 on the 15th gives
        // 00:00 on the 15th of the previous month. Milliseconds are not cleared, but the division
        // by 1000 drops them.
        val startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.MONTH, -1)
        }
        val start =  (startCal.timeInMillis / 1000L).toInt()
        val end =  (Calendar.getInstance().timeInMillis / 1000L).toInt()

        val jBody = JsonObject()
        // If building fails, the body still has operationName and variables but no "query"
        // property.
        try {
            jBody.addProperty("operationName", "totalChildrenInformation")

            val jVariables =JsonObject()

            jBody.add("variables", jVariables)

            val childQueryStr = StringBuilder("query totalChildrenInformation { ")

            children.forEachIndexed { _, xpChild ->

                Log.v(TAG,"childrenInformationQueryString:uid=${xpChild.ward.id}")

                childQueryStr.append("${FamilyAlias.UNREAD_CHAT_MSG_COUNT_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_UNREAD_CHAT_MSG_COUNT} (uid: \"${xpChild.ward.id}\") ")

                childQueryStr.append("${FamilyAlias.WATCH_LAST_LOCATION_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_WATCH_LAST_LOCATE} (uid: \"${xpChild.ward.id}\") ")
                    .append(XPWatchLocation.QueryHandler.queryString)

                childQueryStr.append("${FamilyAlias.SUB_CAMPAIGN_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_SUBSCRIBED_CAMPAIGN} (uid: \"${xpChild.ward.id}\") ")
                    .append(XPCampaignSubscribed.QueryHandler.queryString())

                childQueryStr.append("${FamilyAlias.WATCH_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_WATCHES} (uid: \"${xpChild.ward.id}\") ")
                    .append(XPWatch.QueryHandler.getQueryString())

                childQueryStr.append("${FamilyAlias.COIN_HISTORY_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_COIN_HISTORY} (uid: \"${xpChild.ward.id}\", tz: \"${timeZone}\", start: $start, end: $end) ")
                    .append("{ list ").append(XPHistoryCoin.QueryHandler.queryString()).append(" } ")

                childQueryStr.append("${FamilyAlias.CONTACTS_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_CONTACTS} (uid: \"${xpChild.ward.id}\") ")
                        .append(XPContactList.QueryHandler.getQueryString())

                childQueryStr.append("${FamilyAlias.USER_STEPS_ALIAS_PREFIX + xpChild.ward.id}: ${FamilyAlias.API_USER_STEPS} (uid: \"${xpChild.ward.id}\",tz: \"${timeZone}\", date: $dateToday ) ")
                        .append(XPUserStep.QueryHandler.queryString)
            }
            // With an empty children list the query is "query totalChildrenInformation { } ".
            childQueryStr.append("} ")
            jBody.addProperty("query", childQueryStr.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jBody
    }

    suspend fun childrenInformation(children: ArrayList<XPChild>): JsonObject {
        // The response is an untyped JsonObject, so callers must read each child's data by the
        // alias keys built above.
        return retrofitClient.postRequest( childrenInformationQueryString(children))
    }

    // Uses the same one-month coin window as childrenInformation, but dateToday here is the
    // current time in seconds as an Int.
    suspend fun getMyTotalInfo(uid: String): Response<GetMyTotalInfoQuery.Data> {

        val startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.MONTH, -1)
        }
        val dateStart =  (startCal.timeInMillis / 1000L).toInt()

        val dateEnd =  (Calendar.getInstance().timeInMillis / 1000L).toInt()
        val dateToday =  (Calendar.getInstance().timeInMillis / 1000L).toInt()
        val timeZone = TimeZone.getDefault().id

        val getMyInfoQuery  = GetMyTotalInfoQuery(uid,
            Input.optional(timeZone),
            dateToday,
            Input.optional(dateStart),
            Input.optional(dateEnd)
        )
        return apolloClient.query(getMyInfoQuery).await()
    }

    suspend fun unReadChatMsgCount(uid: String): Response<UnReadChatMsgCountQuery.Data> {

        val unReadChatMsgCountQuery  = UnReadChatMsgCountQuery(uid)
        return apolloClient.query(unReadChatMsgCountQuery).await()
    }





}
