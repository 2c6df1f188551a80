/*
 * Shows the signed-in user's own dashboard: name, nickname, profile and avatar images, coin
 * balance, subscribed-campaign count, a lifetime step rank gauge, an hourly bar chart for today,
 * and a weekly or monthly step line chart with four circular gauges measured against averages.
 * updateUI runs when a login-success menu-click event arrives. It draws the profile and rank at
 * once from data cached in MainActivity and starts a GraphQL query. The query's response is
 * written back into that cache and into this fragment's fields, and setUserSteps then redraws the
 * charts on the UI thread. Taps on the profile, coin, campaign, rank and health areas become
 * menu-click AppNotifyData messages posted to the hosting activity. The binding is inflated in
 * onCreateView and configured in onActivityCreated, so every method that touches binding depends
 * on that order.
 */
package com.telvanex.xplorao2o.fragment.home.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.CustomMarkerView
import com.telvanex.xplorao2o.databinding.FragmentMineBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.StepRankHelper
import com.telvanex.xplorao2o.model.UIField
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPSimpleRankCard
import com.telvanex.xplorao2o.model.XPStepItem
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xplorao2o.queries.myInfo.GetMyTotalInfoQuery
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives AppNotifyData events through the notifyEvent hook of RasBaseFragment. Its state lives
 * partly in the fields below and partly in MainActivity's UI object cache, which is keyed by
 * strings such as userInfo:<id>.
 */
class MineFragment : RasBaseFragment() {
    /**
     * Assigned only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding //lateinit = 프로퍼티를 나중에 초기화할 수 있다. (entity 같은 경우에)

    val TAG = "MineFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private var mAPI: ApiHandler? = null

    /**
     * Holds the subscribed-campaign array from the last successful getMyTotalInfo response. ranks
     * adds a rank member to each element of this same array, then caches the whole array as a
     * string.
     */
    internal var mySubscribedCampaign = JsonArray()
    /**
     * Starts as an empty array and is replaced by the coinHistory list on each successful
     * getMyTotalInfo response.
     */
    internal var mCoinHistory = JsonArray()
    /**
     * ranks looks up each campaign's rank under this prefix plus the campaign id, so a campaign
     * with id 42 is read from the key campaignRank_42.
     */
    private val SUB_CAMPAIGN_REQUEST_PREFIX = "campaignRank_"
    /**
     * Set in onCreate. It takes the num argument stored by newInstance, 0 when arguments exist
     * without num, and 1 when there are no arguments at all.
     */
    var mNum: Int = 0

    /**
     * Puts the comma-grouped value into the common_avg_data format string, so 12345 appears as
     * 12,345 inside that text. setupLayout seeds all four average labels with 0 this way.
     */
    private fun getAvgText(data: Long): String{
        return String.format(getString(R.string.common_avg_data), AppUtil.getNumberWithCommas(data))
    }
    /**
     * Fetches steps, coin history and subscribed campaigns for the user in one GraphQL query and
     * returns at once; the results arrive later in the callback. No request is sent when the
     * activity is gone, when the client has no access token, or when the uid is empty.
     */
    private fun getMyTotalInfo(me: XPUser) {
        Log.v(TAG, "getMyTotalInfo()")

        if (activity == null) return

        // The Apollo client is attached to the activity cast to MainActivity; the cast throws if
        // the host is any other activity.
        val client = GraphQLHandler.attachActivity(activity as MainActivity)
        // uid is stored here and read back with getString before the empty-uid check below.
        val data = AppNotifyData()
        data.setParam("uid", me.id)
        data.setParam("date", Calendar.getInstance().timeInMillis / 1000L) // in seconds

        // Everything in onResponse sits inside one try block. A missing or wrongly typed JSON
        // member stops processing at that point, only prints the stack trace, and leaves any
        // earlier cache writes in place.
        val userActivityTotalCallback = object : ApolloCall.Callback<GetMyTotalInfoQuery.Data>() {
            override fun onResponse(dataResponse: com.apollographql.apollo.api.Response<GetMyTotalInfoQuery.Data>) {
                Log.v(TAG, "getMyTotalInfo:onResponse:hasErrors=" + dataResponse.hasErrors())
                try {
                    if (!dataResponse.hasErrors()) {
                        // The typed response is serialized to JSON and parsed again so its members
                        // can be read generically. The parsed tree holds the payload under a
                        // top-level data object.
                        val nodeTree = JsonParser.parseString(
                            dataResponse.data?.serialize()
                        ).asJsonObject

                        val objData = nodeTree.get("data").asJsonObject

                        // userSteps is cached as a string under the user id. Each cache write is
                        // guarded by an activity null check, because the fragment can lose its
                        // activity while the request is running.
                        val userSteps: JsonObject = objData.get("userSteps").asJsonObject
                        if (activity != null) {
                            (activity as MainActivity).setUIObjectUserSteps(
                                me.id,
                                userSteps.toString()
                            )
                        }

                        // coinHistory is an object whose list member holds the array. The array
                        // itself, not its string form, is passed to the cache.
                        val coinHistory: JsonArray =
                            objData.get("coinHistory").asJsonObject.get("list").asJsonArray
                        if (activity != null) {
                            (activity as MainActivity).setUIObjectCoinHistory(
                                me.id,
                                coinHistory
                            )
                        }
                        mCoinHistory = coinHistory

                        //NOTE:subscribedCampaign은 리스트 형식의 객체로 저장
                        val subscribedCampaigns: JsonArray =
                            objData.get("subscribedCampaign").asJsonArray
                        if (activity != null) {
                            (activity as MainActivity).setUIObjectSubscribedCampaigns(
                                me.id,
                                subscribedCampaigns.toString()
                            )
                        }
                        // ranks iterates over this field, so it sees the campaigns only after this
                        // response has arrived.
                        mySubscribedCampaign = subscribedCampaigns

                        // Stored on the shared XPUser. setUserSteps, including the redraws
                        // triggered later by the week/month radio buttons, reads the new step
                        // lists from here.
                        me.userSteps = XPUserStep(userSteps)


                        Log.v(
                            TAG,
                            "GOOD JOB! GET USER TOTAL INFO SUCCESS!"
                        )

                        // Views are changed only inside runOnUiThread, because the Apollo callback
                        // is not relied on to run on the main thread. The campaign count is the
                        // array size with comma grouping, so 1200 shows as 1,200.
                        if (activity != null) {
                            (activity as MainActivity).runOnUiThread {
                                // campaign count and step UI update
                                binding.tvCampaigns?.text =
                                    AppUtil.getNumberWithCommas(subscribedCampaigns.size().toLong())
                                setUserSteps(me)
                            }
                        }


                    } else {
                        // When errors are present, each GraphQL error's code custom attribute is
                        // checked. E000004 hands off to MainActivity.tokenExpired and returns,
                        // which skips any remaining errors; every other code is only logged.
                        val errors = dataResponse.errors
                        if (errors != null && errors.isNotEmpty()) {
                            for (error in errors) {
                                val errorCode =
                                    error.customAttributes["code"]
                                val message = error.message

                                if (errorCode == "E000004") {
                                    (activity as MainActivity).tokenExpired("MineFragment:getMyTotalInfo")
                                    return
                                }
                                Log.e(
                                    TAG,
                                    "getMyTotalInfo:onResponse:error:code=" + errorCode
                                )
                                Log.e(
                                    TAG,
                                    "getMyTotalInfo:onResponse:error=$message"
                                )
                            }
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }

            // Transport or parse failures are only logged. No view changes, and the cached values
            // and fields keep their previous contents.
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
                Log.e(TAG, "getMyTotalInfo:failure:" + e.message)
            }
        }

        val apiTag = client.tag
        val apiLog = client.log

        // The access-token and uid checks run after the callback is built but before any request,
        // so a failed check sends nothing.
        if (!client.hasAccessToken()) {
            apiLog.e(apiTag, "getMyTotalInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = data.getString("uid") //NOTE: data:AppNotifyData에서 uid값을 get함수로 호출, (map에 uid값이 들어있음)
        val tz = TimeZone.getDefault().id
        // The query's date is recomputed here as the current Unix time in whole seconds, stored as
        // an Int.
        val currentDateInSeconds =
            (Calendar.getInstance().timeInMillis / 1000L).toInt() // in seconds
        apiLog.v(apiTag, "getMyTotalInfo:uid=$uid")
        apiLog.v(apiTag, "getMyTotalInfo:tz=$tz")
        apiLog.v(
            apiTag,
            "getMyTotalInfo:date=$currentDateInSeconds"
        )

        if (uid.isEmpty()) {
            apiLog.v(apiTag, "getMyTotalInfo:uid is emptyString!")
            return
        }

        // Builds fromDate: the hour, minute and second are zeroed, and the milliseconds are
        // dropped later by the division by 1000. One month is then subtracted, giving midnight of
        // the same day one month earlier. Calendar pins a day that does not exist, so the 31st
        // becomes the last day of a 30-day month.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        calendar.add(Calendar.MONTH, -1)
        val fromDate =
            (calendar.timeInMillis / 1000L).toInt() // one month ago at 00:00:00, in seconds
        val toDate =
            (Calendar.getInstance().timeInMillis / 1000L).toInt() // now, in seconds

        // tz, fromDate and toDate are wrapped in Input.optional; uid and the current date are
        // passed as required values.
        val userActivityTotalQuery = GetMyTotalInfoQuery(
            uid,
            Input.optional(tz),
            currentDateInSeconds,
            Input.optional(fromDate),
            Input.optional(toDate)
        )

        // enqueue returns immediately, and the callback above runs when the query completes or
        // fails.
        client.createClient(false).query(userActivityTotalQuery).enqueue(userActivityTotalCallback)
    }
    /**
     * Posts a menu-click with id joined-campaign-list and the user's ids to the host activity. A
     * null user or an empty uid posts nothing. me.file.id is read before the uid check, so it runs
     * even when the uid is empty.
     */
    private fun moveToJoinedCampaign(me: XPUser?) {
        if (me == null)
            return

        val uid = me.id
        val userId = me.userId
        val profileId = me.file.id

        if (uid.isEmpty()) {
            Log.e(TAG, "subscribedCampaigns:uid is emptyString!")
            return
        }

        // Like every navigation message in this class, it carries _must=Y and is posted as message
        // 9904 with 0 as the last argument.
        val data = AppNotifyData("menu-click")
        data.setParam("id", "joined-campaign-list")
        data.setParam("_must", "Y")
        data.setParam("profileId", profileId)
        data.setParam("uid", uid)
        data.setParam("userId", userId)

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }
    /**
     * Reads the user info cached in MainActivity rather than the fields of the passed user, and
     * sends the cached id. Nothing is posted when the cached id is empty or when any exception
     * occurs, such as the host not being MainActivity.
     */
    private fun moveToHealthProfile(me: XPUser?) {
        if (me == null) return

        try {
            val obj = (activity as MainActivity).getUIObjectUserInfo(me.id)
            if (obj.id.isEmpty()) {
                Log.e(TAG, "user rid is emptyString!")
                return
            }

            val data = AppNotifyData("menu-click")
            data.setParam("id", "health-profile")
            data.setParam("uid", obj.id)
            data.setParam("_must", "Y")

            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Collects the user's name and profile file id, plus the nickname and avatar ids from the
     * cached campaign user profile, and posts them with isMe=true under EditProfileFragment.TAG.
     * The cache lookup runs before the uid check, so it executes even when the uid is empty.
     */
    private fun moveToEditProfile(me: XPUser?) {
        if (me == null) return

        val uid = me.id
        val userId = me.userId
        val name = me.name
        val profileId = me.file.id

        // campaign user profile
        val cup = (activity as MainActivity).getUIObjectCampaignUserProfile(uid)
        val nickname = cup.name
        val avatarId = cup.avatar.id
        val avatarFileId = cup.avatar.file.id

        if (uid.isEmpty()) {
            Log.e(TAG, "moveToEditProfile:uid is emptyString!")
            return
        }

        val data = AppNotifyData("menu-click")
        data.setParam("id", EditProfileFragment.TAG)
        data.setParam("_must", "Y")
        data.setParam("uid", uid)
        data.setParam("userId", userId)
        data.setParam("name", name)
        data.setParam("nickname", nickname)
        data.setParam("profileId", profileId)
        data.setParam("avatarId", avatarId)
        data.setParam("avatarFileId", avatarFileId)
        data.setParam("isMe", true)

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }
    /**
     * Uses the same guard as moveToHealthProfile and posts xcoin-list with the cached coin balance
     * and isMe=true.
     */
    private fun xcoins(me: XPUser?) {
        if (me == null) return

        try {
            val obj = (activity as MainActivity).getUIObjectUserInfo(me.id)
            if (obj.id.isEmpty()) {
                Log.e(TAG, "user rid is emptyString!")
                return
            }

            val data = AppNotifyData("menu-click")
            data.setParam("id", "xcoin-list")
            data.setParam("_must", "Y")
            data.setParam("uid", obj.id)
            data.setParam("xcoin", obj.xcoin)
            data.setParam("isMe", true)

            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Uses the same guard as moveToHealthProfile and posts step-rank-info with the cached
     * totalStep.
     */
    private fun stepRankInfo(me: XPUser?) {
        if (me == null) return

        try {
            val obj = (activity as MainActivity).getUIObjectUserInfo(me.id)
            if (obj.id.isEmpty()) {
                Log.e(TAG, "user rid is emptyString!")
                return
            }

            val data = AppNotifyData("menu-click")
            data.setParam("id", "step-rank-info")
            data.setParam("_must", "Y")
            data.setParam("uid", obj.id)
            data.setParam("totalStep", obj.totalStep)

            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fills the four circular gauges. Each gauge's max is the average over stepList of steps,
     * calories, minutes or distance. Each progress is the value computed from the cached user
     * steps' day count, capped at that max. Body values come from the cached campaign user
     * profile, with defaults when the profile is incomplete. Any exception is logged and leaves
     * the gauges as they were.
     */
    private fun setCircleGraphs(week: Boolean, stepList: ArrayList<XPStepItem>) {
        try {
            if (activity == null) return

            val me = (activity as MainActivity).me
            if (me == null) return

            val cup = (activity as MainActivity).getUIObjectCampaignUserProfile(me.id)
            val us = (activity as MainActivity).getUIObjectUserSteps(me.id)

            val gender = cup.user.gender
            val height = cup.user.height
            val weight = cup.user.weight
            // isMale holds only for the exact Gender.MALE string; any other value, including an
            // empty one, counts as not male.
            val isMale = (gender == Gender.MALE.toString())

            var validProfile = false
            // A profile is valid only with a known gender and non-empty height and weight.
            // Splitting each string on the hyphen must give the number at index 0 and the unit
            // string at index 1.
            if (gender.isNotEmpty() && gender != Gender.UNKNOWN.toString() && height.isNotEmpty() && weight.isNotEmpty()) {
                validProfile = true
            }

            binding.lvNoHealthDataHelp?.visibility =
                if (validProfile) View.GONE else View.VISIBLE
            val tStep = us.day.toDouble()

            // default height = 172cm
            var defaultHeight =
                if (validProfile) height.split("-")[0].toDouble() else 172.0
            val heightUnit =
                if (validProfile) height.split("-")[1] else getString(
                    R.string.common_cm
                )
            // A height in any unit other than the common_cm string is multiplied by 30.48 before
            // the cm-to-inch step. With the default of 172 the final value is 172 × 0.393 ≈ 67.6.
            if (heightUnit != getString(R.string.common_cm))
                defaultHeight = defaultHeight * 30.48

            // cm to inch
            defaultHeight = defaultHeight * 0.393

            // default weight = 71.0kg
            var defaultWeight =
                if (validProfile) weight.split("-")[0].toDouble() else 71.0
            val weightUnit =
                if (validProfile) weight.split("-")[1] else getString(
                    R.string.common_kg
                )

            // user weight from kg to lb
            defaultWeight = if (weightUnit == getString(R.string.common_lbs)) defaultWeight else {
                // Any unit other than the common_lbs string is multiplied by 2.2, so the default
                // 71 becomes 156.2. calculateCalories therefore always receives weight in the same
                // unit.
                defaultWeight * 2.2
            }

            var avgSteps = 0.0
            var avgCals = 0.0
            var avgMins = 0.0
            var avgDists = 0.0
            // calculateCalories is called once per item. Index 0 of its result is read as
            // calories, index 1 as distance and index 2 as minutes, and each is summed before
            // being divided by the item count.
            for (item in stepList) {
                val step = item.step.toDouble()
                avgSteps += step

                val calorie = TelvanexUtil.calculateCalories(
                    step,
                    defaultHeight,
                    defaultWeight,
                    isMale,
                    validProfile
                )
                avgCals += calorie[0]
                avgDists += calorie[1]
                avgMins += calorie[2]
            }
            // An empty stepList makes each division 0.0 / 0, which is NaN. Kotlin's toInt turns
            // NaN into 0, so all four averages show 0.
            avgSteps = (avgSteps / stepList.size)
            val numAvgSteps = avgSteps.toInt()
            // The same calculation runs once on the cached day count to give the current values
            // used as text and as gauge progress.
            val calorie = TelvanexUtil.calculateCalories(
                tStep,
                defaultHeight,
                defaultWeight,
                isMale,
                validProfile
            )
            val numStep = tStep.toInt()
            val numCal = calorie[0].toInt()
            val numMin = calorie[2].toInt()
            val numDist = calorie[1].toInt()
            avgCals = (avgCals / stepList.size)
            val numAvgCals = avgCals.toInt()
            avgMins = (avgMins / stepList.size)
            val numAvgMins = avgMins.toInt()
            avgDists = (avgDists / stepList.size)
            val numAvgDists = avgDists.toInt()

            binding.tvAvgStep.text = getAvgText(numAvgSteps.toLong())
            binding.tvAvgCal.text = getAvgText(numAvgCals.toLong())
            binding.tvAvgMin.text = getAvgText(numAvgMins.toLong())
            binding.tvAvgKm.text = getAvgText(numAvgDists.toLong())
            // A zero average becomes a max of 1 so each gauge keeps a positive range. Progress is
            // then capped at max: an average of 8000 and a current count of 10000 give a full
            // gauge, while the text still shows 10000.
            val stepMax = if (numAvgSteps == 0) 1 else numAvgSteps
            val calMax = if (numAvgCals == 0) 1 else numAvgCals
            val minMax = if (numAvgMins == 0) 1 else numAvgMins
            val distMax = if (numAvgDists == 0) 1 else numAvgDists
            binding.stepGage.max = stepMax
            binding.calGage.max = calMax
            binding.minGage.max = minMax
            binding.kmGage.max = distMax
            binding.stepGage.progress =
                if (numStep > binding.stepGage.max) binding.stepGage.max else numStep
            binding.calGage.progress =
                if (numCal > binding.calGage.max) binding.calGage.max else numCal
            binding.minGage.progress =
                if (numMin > binding.minGage.max) binding.minGage.max else numMin
            binding.kmGage.progress =
                if (numDist > binding.kmGage.max) binding.kmGage.max else numDist
            binding.tvStepCount.text = numStep.toString()
            binding.tvCal.text = numCal.toString()
            binding.tvMin.text = numMin.toString()
            binding.tvKm.text = numDist.toString()
        } catch (ex: java.lang.Exception) {
            Log.e(TAG, "setCircleGraph:error=" + ex.message)
            ex.printStackTrace()
        }
    }

    /**
     * Redraws the line chart with one point per item at x = index and writes one label per item
     * into the weekly or monthly text views. Because the index goes straight into the label lists,
     * week mode allows at most 7 items and month mode at most 6. Each key is split on hyphens into
     * year, month and day.
     */
    private fun setStepChartGraph(week: Boolean, stepList: ArrayList<XPStepItem>) {
        // Clearing first drops the previous data set, so switching between week and month leaves
        // no old points behind.
        binding.stepChart.invalidate()
        binding.stepChart.clear()

        val entries = ArrayList<Entry>()

        // weekly label
        val tvWeeklyLabelList = arrayListOf(
            binding.tvWeek1,
            binding.tvWeek2,
            binding.tvWeek3,
            binding.tvWeek4,
            binding.tvWeek5,
            binding.tvWeek6,
            binding.tvWeek7
        )

        // monthly label
        val tvMonthlyLabelList = arrayListOf(
            binding.tvMonth1,
            binding.tvMonth2,
            binding.tvMonth3,
            binding.tvMonth4,
            binding.tvMonth5,
            binding.tvMonth6
        )
        for ((ordinal, item) in stepList.withIndex()) {
            val key = item.key
            if (week) {
                val date = key.split("-")
                val year = date[0].toInt()
                val month = date[1].toInt()
                val day = date[2].toInt()
                val calendar = Calendar.getInstance()
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month - 1
                calendar[Calendar.DAY_OF_MONTH] = day
                // The seventh item, at index 6, is always labelled with the common_today string
                // instead of a weekday.
                if (ordinal == 6) {
                    tvWeeklyLabelList[ordinal].text =
                        getString(R.string.common_today).uppercase(Locale.getDefault())
                } else {
                    // The parsed date is formatted with the EEE pattern and uppercased in the
                    // default locale.
                    tvWeeklyLabelList[ordinal].text =
                        AppUtil.getStringDate(calendar.timeInMillis / 1000L, "EEE")
                            .uppercase(Locale.getDefault())
                }
            } else {
                val date = key.split("-")
                val month = date[1].toInt()
                val calendar = Calendar.getInstance()
                // Only the month is set, so the year is that of now. The day is set to the 1st
                // first, so a short month does not roll into the next month.
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.MONTH] = month - 1
                tvMonthlyLabelList[ordinal].text =
                    AppUtil.getStringDate(calendar.timeInMillis / 1000L, "MMM")
                        .uppercase(Locale.getDefault())
            }
            entries.add(Entry(ordinal.toFloat(), item.step.toFloat()))
        }
        val onDataSet = LineDataSet(entries, "steps")
        onDataSet.color = resources.getColor(R.color.yellow_orange, null)
        onDataSet.setCircleColor(resources.getColor(R.color.yellow_orange, null))
        onDataSet.setCircleHoleColor(resources.getColor(R.color.yellow_orange, null))
        val chartData = LineData()
        chartData.addDataSet(onDataSet)
        // 0 as a color int is fully transparent, so the point values are not visibly drawn.
        chartData.setValueTextColor(0)
        binding.stepChart.data = chartData
        binding.stepChart.invalidate()
        binding.stepChart.animateXY(1000, 1000)
    }
    /**
     * Builds one bar per timeSteps item at x = index. The bar whose index equals the current hour
     * of day (0 to 23) is colored colorAccent and the others white, so at 14:05 bar 14 is
     * highlighted. With fewer items than the current hour needs, no bar is highlighted.
     */
    private fun setTodayStep(timeSteps: ArrayList<XPStepItem>) {
        val barEntryList = ArrayList<BarEntry>()
        val entryColor = ArrayList<Int>()
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val count = timeSteps.size
        for (i in 0 until count) {
            val step = timeSteps[i].step
            barEntryList.add(BarEntry(i.toFloat(), step.toFloat()))
            entryColor.add(
                resources.getColor(
                    if (i == currentHour) R.color.colorAccent else R.color.white
                )
            )
        }
        // Colors are applied per entry in the same order as the bars, and value text above the
        // bars is turned off.
        val todayStepBarDataSet = BarDataSet(barEntryList, "BarDataSet")
        todayStepBarDataSet.colors = entryColor
        todayStepBarDataSet.setDrawValues(false)
        val data = BarData(todayStepBarDataSet)
        binding.todayChart.data = data

        // Draw grid and remove XYAxis values
        binding.todayChart.xAxis.setDrawLabels(false)
        binding.todayChart.xAxis.setDrawGridLines(true)
        binding.todayChart.axisLeft.setDrawLabels(false)
        binding.todayChart.axisLeft.setDrawGridLines(true)
        binding.todayChart.axisRight.setDrawLabels(false)
        binding.todayChart.axisRight.setDrawGridLines(true)
        binding.todayChart.xAxis.gridColor = resources.getColor(R.color.under_line_color_10)


        // remove Legend
        binding.todayChart.legend.isEnabled = false

        // remove the internal padding
        binding.todayChart.setPadding(0, 0, 0, 0)
        binding.todayChart.invalidate()
        binding.todayChart.animateXY(1000, 1000)
    }
    /**
     * Chooses the period from the radio group, draws today's hourly bars, shows only the matching
     * period card, and feeds the line chart and the gauges. Week mode charts items 24 to 30 of
     * daySteps but averages the gauges over the whole list; month mode uses items 1 to 6 of
     * monthSteps for both. A non-empty list too short for those indices throws, and the catch only
     * prints it.
     */
    private fun setUserSteps(me: XPUser?) {
        if(me != null) {
            val userSteps = me.userSteps
            val week = binding.stepUnitGroup.checkedRadioButtonId == R.id.rbWeek

            setTodayStep(userSteps.timeSteps)

            try {
                // Both cards are hidden first so that exactly one is visible after the branch.
                binding.cvMonthlyUnit.visibility = View.GONE
                binding.cvWeeklyUnit.visibility = View.GONE

                if (week) {
                    binding.cvWeeklyUnit.visibility = View.VISIBLE
                    binding.tvActivityHelp.text =
                        getString(R.string.mine_label_activity_weekly_help_text)
                    val daySteps = userSteps.daySteps
                    val weekList = ArrayList<XPStepItem>()
                    // An empty daySteps gives an empty weekList, so the chart is cleared and the
                    // gauges show averages of 0.
                    if (daySteps.size > 0) {
                        for (i in 24..30) {
                            weekList.add(daySteps[i])
                        }
                    }

                    setStepChartGraph(week, weekList)
                    setCircleGraphs(week, daySteps)
                } else {
                    binding.cvMonthlyUnit.visibility = View.VISIBLE
                    binding.tvActivityHelp.text =
                        getString(R.string.mine_label_activity_monthly_help_text)
                    val weekList = ArrayList<XPStepItem>()
                    if (me.userSteps.monthSteps.size > 0) {
                        // Index 0 of monthSteps is skipped, and the six items fill the six monthly
                        // label slots.
                        for (i in 1..6) {
                            weekList.add(me.userSteps.monthSteps[i])
                        }
                    }
                    setStepChartGraph(week, weekList)
                    setCircleGraphs(week, weekList)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    /**
     * Posts a bare menu-click with the given id; nothing is sent when the fragment has no
     * activity.
     */
    private fun sendMenuClick(menuId: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", menuId)
        data.setParam("_must", "Y")
        if(activity != null){
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    /**
     * page-selected turns the full-screen side menu on and scrolls to the top. A menu-click whose
     * id is login-success reloads everything through updateUI. list-object-changed and unknown
     * types do nothing, and null data yields a null type that matches no branch.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        Log.v(TAG, "notifyEvent:" + data)

        val type: String? = data?.getType()
        when(type){
            "list-object-changed" -> {}
            "page-selected" -> {
                setActionBarOn()
                binding.scrollView.smoothScrollTo(0,0)
                (activity as MainActivity).isLoginSuccess
            }
            "menu-click" -> {
                val mid = data?.getString("id")
                if(mid == "login-success"){
                    updateUI()
                }
            }
        }
    }

    /**
     * onActivityCreated runs after onCreateView, so binding is set before setupLayout uses it;
     * startFragment then runs after the layout is wired.
     */
    override fun onActivityCreated(saved: Bundle?) {
        Log.v(TAG, "@onActivityCreated:saved=" + saved)

        super.onActivityCreated(saved)
        setupLayout(saved)
        startFragment(saved)
    }
    /**
     * Event tracking casts the activity to MainActivity, which throws if the fragment is hosted
     * elsewhere.
     */
    override fun onCreate(savedInstance: Bundle?) {
        Log.v(TAG, "@onCreate:saved=" + savedInstance)

        super.onCreate(savedInstance)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        mNum = if(arguments != null) {
            arguments?.getInt("num") ?: 0
        }else{
            1
        }
    }
    /**
     * Sends the given query JSON as the request body through ApiHolder.Settings2, merges the
     * answer into mySubscribedCampaign, and caches the array as subscribedCampaigns:<uid>. With an
     * empty mySubscribedCampaign the loop does nothing and an empty array is cached.
     */
    fun ranks(uid : String, query: JsonObject) {
        Log.v(TAG, "ranks()")
        Log.v(TAG, "ranks:request:queryOBJ=$query")
        Log.v(TAG, "ranks:request:query=" + query["query"])

        // Points ApiHandler at the current MainActivity before the request is made.
        ApiHandler.setMainActivity(activity as MainActivity)
        val api = ApiHolder.Settings2
        val data = AppNotifyData()
        data.setParam("body", query)
        api.getRanks(data, object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Log.v(TAG, "ranks:onFailure:" + t.message)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                Log.v(TAG, "ranks:onResponse=" + response.message() + ", statusCode=" + response.code())

                try {
                    val obj = response.body()
                    // Only HTTP 200 with a parsed body is processed; any other response is logged
                    // with its code and message.
                    if (response.code() == 200 && obj != null) {
                        Log.v(TAG, "ranks:obj=$obj")

                        val data = obj.get("data").asJsonObject

                        // Each campaign's rank object is found under the prefix plus the campaign
                        // id and attached as rank to the same JsonObject in the array. If a key is
                        // absent, get returns null and asJsonObject throws, so the catch skips the
                        // remaining campaigns and the cache write.
                        for ((idx, subCampaign) in mySubscribedCampaign.withIndex()) {
                            val c = XPCampaignSubscribed(subCampaign.asJsonObject).campaign
                            val rank = data.get(SUB_CAMPAIGN_REQUEST_PREFIX + c.id).asJsonObject
                            // rCard is built here to log the sizes of the top and user rank lists.
                            val rCard = XPSimpleRankCard(rank)

                            Log.v(TAG, "rank[$idx]=$rank")
                            Log.v(TAG, "rank[$idx]:topRank:size=" + rCard.topRank.size)
                            Log.v(TAG, "rank[$idx]:topRank:obj=" + rCard.topRank)
                            Log.v(
                                TAG,
                                "rank[$idx]:userRank:size=" + rCard.userRank.size
                            )
                            Log.v(TAG, "rank[$idx]:userRank:obj=" + rCard.userRank)
                            mySubscribedCampaign[idx].asJsonObject.add("rank", rank)
                        }

                        (activity as MainActivity).mUIObjectManager.addUIObjectField(
                            UIField(
                                "subscribedCampaigns:" + uid,
                                mySubscribedCampaign.toString(),
                                "subscribedCampaigns"
                            )
                        )

                        // Errors are checked only after the cache write. The success message is
                        // logged only when errors is present, non-null and an empty array.
                        val err = obj["errors"]
                        if (err !is JsonNull && err != null) {
                            var errors = obj.get("errors").asJsonArray
                            if (errors == null) errors = JsonArray()
                            if (errors.size() > 0) {
                                for (errorItem in errors) {
                                    val ecode = errorItem.asJsonObject["code"].asString
                                    val emsg = errorItem.asJsonObject["message"].asString

                                    Log.e(TAG, "ranks:error:code:$ecode")
                                    Log.e(TAG, "ranks:error:message:$emsg")
                                }
                            } else {
                                Log.v(TAG, "GOOD JOB! get campaign ranks SUCCESS!")
                            }
                        }
                    } else {
                        Log.e(TAG, "error:" + response.code() + " / " + response.message())
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }
    /**
     * Calls setLockEnabled(false) and setIsTouchEnabled(false) on each of the eight gauges, so
     * their progress changes only through code.
     */
    private fun disableGageTouch() {
        binding.rankRedGage.setLockEnabled(false)
        binding.rankRedGage.setIsTouchEnabled(false)
        binding.rankYellowGage.setLockEnabled(false)
        binding.rankYellowGage.setIsTouchEnabled(false)
        binding.rankGreenGage.setLockEnabled(false)
        binding.rankGreenGage.setIsTouchEnabled(false)
        binding.stepRankGage.setLockEnabled(false)
        binding.stepRankGage.setIsTouchEnabled(false)
        binding.stepGage.setLockEnabled(false)
        binding.stepGage.setIsTouchEnabled(false)
        binding.calGage.setLockEnabled(false)
        binding.calGage.setIsTouchEnabled(false)
        binding.minGage.setLockEnabled(false)
        binding.minGage.setIsTouchEnabled(false)
        binding.kmGage.setLockEnabled(false)
        binding.kmGage.setIsTouchEnabled(false)
    }
    /**
     * Configures gauges and charts, then wires click listeners. Each listener reads
     * MainActivity.me at tap time, so a tap before login passes null and the target method returns
     * early. The radio group listener redraws from the steps already on the user object without a
     * new request.
     */
    private fun setupLayout(savedInstance: Bundle?) {
        Log.v(TAG, "setupLayout:" + savedInstance)
        view

        disableGageTouch()
        setupChart()

        binding.lvXcoins.setOnClickListener {
            xcoins((activity as MainActivity).me)
        }
        binding.lvCampaigns.setOnClickListener {
            moveToJoinedCampaign((activity as MainActivity).me)
        }
        binding.tvName.setOnClickListener {
            moveToEditProfile((activity as MainActivity).me)
        }
        binding.tvNickName.setOnClickListener {
            moveToEditProfile((activity as MainActivity).me)
        }
        binding.btnEdit.setOnClickListener {
            moveToEditProfile((activity as MainActivity).me)
        }
        binding.stepUnitGroup.setOnCheckedChangeListener { _, _ ->
            setUserSteps((activity as MainActivity).me)
        }

        binding.lvAnnualStepZone?.setOnClickListener {
            stepRankInfo((activity as MainActivity).me)
        }
        binding.tvRankGrade?.setOnClickListener { }
        binding.lvNoHealthDataHelp?.setOnClickListener {
            moveToHealthProfile((activity as MainActivity).me)
        }

        // The average labels show 0 until setCircleGraphs runs.
        binding.tvAvgStep.text = getAvgText(0)
        binding.tvAvgCal.text = getAvgText(0)
        binding.tvAvgMin.text = getAvgText(0)
        binding.tvAvgKm.text = getAvgText(0)
    }

    /**
     * Passes the pg_mine config string and fullScreen=true to the activity's side menu. It is
     * called from startFragment and on every page-selected event.
     */
    private fun setActionBarOn(): Int {
        val data = AppNotifyData()
        data.setParam("fullScreen", true)
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_mine"), data)
        return 0 // NOTE: 의미없음
    }
    /**
     * Requires MainActivity.me. Profile and rank appear at once from cached data, while steps and
     * the campaign count update only when the asynchronous GraphQL response arrives.
     */
    private fun updateUI() {
        val me = (activity as MainActivity).me
        if (me == null)
            return

        getMyTotalInfo(me)
        updateProfileUI(me)
        updateStepRank(me.totalStep)
    }
    /**
     * Locks the line chart against zoom and drag, hides its axes with a floor of 0, and attaches
     * marker views to both charts. Called once from setupLayout; setStepChartGraph and
     * setTodayStep keep these settings and only replace data.
     */
    private fun setupChart() {
        binding.stepChart?.setScaleEnabled(false)
        binding.stepChart?.setPinchZoom(false)
        binding.stepChart?.setDragEnabled(false)
        binding.stepChart?.setScaleXEnabled(false)
        binding.stepChart?.setScaleYEnabled(false)
        binding.stepChart.legend.isEnabled = false

        val rightAxis = binding.stepChart.axisRight
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f

        val leftAxis = binding.stepChart.axisLeft
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.axisMinimum = 0f

        binding.stepChart.xAxis.setEnabled(false)
        binding.stepChart.description = null
        binding.stepChart.axisLeft.setGranularity(1f)
        binding.stepChart.axisRight.setGranularity(1f)

        val stepMark = CustomMarkerView(context, R.layout.chart_custom_marker_1)
        stepMark.chartView = binding.stepChart
        binding.stepChart.marker = stepMark

        binding.stepChart.setScaleEnabled(false)
        binding.stepChart.setPinchZoom(false)
        binding.todayChart.setFitBars(true)
        binding.stepChart.setDragEnabled(false)
        binding.stepChart.setScaleXEnabled(false)
        binding.stepChart.setScaleYEnabled(false)
        binding.stepChart.setDrawBorders(false)
        binding.stepChart.setDrawGridBackground(false)
        // todayChart's description is set to null and then to an empty-text Description, so the
        // chart keeps the latter.
        binding.todayChart.description = null
        binding.todayChart.description = Description().apply {
            text = ""
        }

        // Custom MarkerView
        val todayStepMark = CustomMarkerView(context, R.layout.chart_custom_marker_2)
        todayStepMark.chartView = binding.todayChart
        binding.todayChart.marker = todayStepMark
    }
    /**
     * Reads the cached userInfo:<id> and campaignUserProfile:<id> JSON strings from MainActivity's
     * UI object manager and falls back to empty model objects when a key is missing. It then fills
     * the name, nickname, profile image, avatar and coin count; any exception is only printed.
     */
    private fun updateProfileUI(me: XPUser) {
        try {
            val userInfo = (activity as MainActivity).mUIObjectManager
                .findUIObjectField("userInfo:" + me.id)
            val userObj: XPUser
            if (userInfo != null) {
                userObj = XPUser(JsonParser.parseString(userInfo.value).getAsJsonObject())
            } else {
                userObj = XPUser()
                Log.v(TAG, "updateUI:userInfo is null")
            }

            val cup = (activity as MainActivity).mUIObjectManager
                .findUIObjectField("campaignUserProfile:" + me.id)
            val cupObj: XPCampaignUserProfile
            if (cup != null) {
                cupObj =
                    XPCampaignUserProfile(JsonParser.parseString(cup.value).getAsJsonObject())
            } else {
                cupObj = XPCampaignUserProfile()
                Log.v(TAG, "updateUI:campaignUserProfile is null")
            }

            Log.v(TAG, "updateUI:campaignUserProfile=$cupObj")

            val name: String = userObj.name
            Log.v(TAG, "updateUI:campaignUserProfile:name=$name")
            binding.tvName.text = name

            val profileId: String = userObj.file.id
            Log.v(TAG, "updateUI:campaignUserProfile:profileId=$profileId")
            // A non-empty file id replaces PROFILE_ID_KEY in IMAGE_URL_FORMAT to form the image
            // URL, while an empty id loads the default drawable. The variable is typed Any so
            // Glide can receive either a String or a resource Int.
            var profileUri: Any = if (profileId.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(
                MainActivity.PROFILE_ID_KEY,
                profileId
            ) else R.drawable.ic_default_profile1

            Glide.with((activity as MainActivity))
                .load(profileUri)
                .circleCrop().placeholder(R.drawable.ic_default_profile1).into(binding.ivProfile)

            val nickname: String = cupObj.name
            Log.v(TAG, "updateUI:campaignUserProfile:nickname=$nickname")
            binding.tvNickName.text = nickname

            val avatarId: String = cupObj.avatar.id
            val avatarFileId: String = cupObj.avatar.file.id
            Log.v(TAG, "updateUI:campaignUserProfile:avatarId=$avatarId")
            Log.v(TAG, "updateUI:campaignUserProfile:avatarFileId=$avatarFileId")
            // The same variable is reused for the avatar image, built from the avatar's file id
            // rather than the avatar id.
            profileUri =
                if (avatarFileId.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(
                    MainActivity.PROFILE_ID_KEY,
                    avatarFileId
                ) else R.drawable.ic_default_profile1
            Glide.with((activity as MainActivity)).load(profileUri).circleCrop()
                .placeholder(R.drawable.ic_default_profile1).into(binding.ivAvatar)

            // The coin count comes from the cached user info, not from the passed user, and is
            // shown with comma grouping.
            binding.tvXcoins.text = AppUtil.getNumberWithCommas(userObj.xcoin)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    /**
     * Badge, icon, title and gauge bound all come from StepRankHelper for the same total. The
     * gauge max is the helper's upper bound, and progress is the total converted with toInt.
     */
    private fun updateStepRank(totalSteps: Long) {
        binding.ivRank.setImageResource(StepRankHelper.getRankBadge(totalSteps))
        binding.ivGoalRank.setImageResource(StepRankHelper.getRankIcon(totalSteps))
        binding.tvRankGrade.text =
            StepRankHelper.getRankTitle((activity as MainActivity).applicationContext, totalSteps)
        binding.tvTotalStep.text = totalSteps.toString()
        binding.stepRankGage.max = StepRankHelper.getRankUpperBound(totalSteps)
        binding.stepRankGage.progress = totalSteps.toInt()
    }
    /**
     * Turns on the full-screen side menu and creates the ApiHandler held in mAPI.
     */
    private fun startFragment(savedInstance: Bundle?) {
        Log.v(TAG, "$TAG:startFragment()")

        setActionBarOn()

        mAPI = ApiHandler()
    }
    /**
     * Inflates without attaching to the container; the returned root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Stores num in the arguments bundle, which onCreate reads into mNum.
     */
    companion object {
        fun newInstance(num: Int) = MineFragment().apply {
            arguments = Bundle().apply { putInt("num", num) }
        }
    }
    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }
    /**
     * Hides the keyboard through MainActivity before the base class tears the fragment down; the
     * cast needs the activity to still be attached.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }
    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }
    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }
}
