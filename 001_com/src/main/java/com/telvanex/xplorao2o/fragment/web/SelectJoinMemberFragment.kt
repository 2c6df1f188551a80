/*
 * Lets the user pick one family member, either the signed-in user or a child that is not waiting
 * and has role 1, and enrolls that member in a campaign before opening the campaign game.
 * setupLayout builds the member list from MainActivity and wires the buttons and adapter, and
 * startFragment reads the campaign id from the fragment parameters. A row tap stores the member's
 * uid, and the start button then runs start, isSubscribedCampaign, either the health-profile
 * screen or subscribeCampaign, and finally gameStart. A "list-object-changed" event runs
 * checkSubscription, which sends one batched GraphQL query to mark which members have already
 * joined. All navigation is posted to the host activity as "menu-click" notify data.
 */
package com.telvanex.xplorao2o.fragment.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSelectJoinMemberBinding
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.web.adapter.SelectMemberAdapter
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.campaign.IsSubscribedCampaignQuery
import com.telvanex.xplorao2o.queries.campaign.SubscribeCampaignMutation
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Assumes its host activity is a MainActivity, which is also a RasBaseFragmentActivity, and casts
 * to both wherever it needs member data, dialogs or navigation. The state that matters is cid from
 * startFragment, uid from the last row tap, and doneCount from checkSubscription.
 */
class SelectJoinMemberFragment : RasBaseFragment() {
    val TAG = "SelectJoinMemberFragment"

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Supplies baseUrl, which gameStart uses as the first part of the campaign web URL.
     */
    private val appConfig: AppConfig2 = AppConfig2()
    private var mAPI: ApiHandler? = null

    lateinit var binding: FragmentSelectJoinMemberBinding
    /**
     * This same list instance is handed to the adapter, so changes to isSelected and isDone appear
     * on screen after notifyDataSetChanged. setupLayout clears and refills it.
     */
    private val mMembers = ArrayList<XPUser>()
    private lateinit var mAdapter: SelectMemberAdapter
    /**
     * Empty until startFragment runs. start() does nothing while it is empty.
     */
    private var cid = ""
    /**
     * Set only by a row tap in the adapter callback. While it is empty, the start button's start()
     * call returns without a request.
     */
    private var uid = ""
    private var selectedUser = XPUser()
    /**
     * Read from the "xcoin" parameter as a Long and narrowed with toInt, so values outside the Int
     * range wrap around.
     */
    private var xcoin = 0
    /**
     * At most one of these three flags is true, since each compares cid with a different fixed id.
     * When one is true, gameStart shows a "joined" dialog instead of opening the web game, and
     * checkSubscription counts no member as done.
     */
    private var isPeterRabbit = false
    private var isFlamingo = false
    private var isSR3 = false
    /**
     * The number of members that checkSubscription found already subscribed. The start button
     * compares it with mMembers.size: when they are equal it closes the page, otherwise it starts
     * enrollment. With an empty member list, 0 equals 0 and the button closes the page.
     */
    private var doneCount = 0

    companion object {
        /**
         * Companion state, so every instance shares it and the last write by newInstance or
         * onCreate wins.
         */
        var mNum = 0
        /**
         * checkSubscriptionQueryString uses this prefix to build each field alias, and
         * checkSubscription reads results back by the same prefix plus the user id, so the two
         * must stay identical.
         */
        const val IS_SUBSCRIBED_CAMPAIGN_ALIAS_PREFIX = "isSubscribedCampaign_"

        /**
         * Stores num both in the arguments bundle, where it survives recreation, and in the shared
         * companion field.
         */
        fun newInstance(num: Int): SelectJoinMemberFragment {
            val myFragment = SelectJoinMemberFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)

        super.onCreate(savedInstanceState)
        // Falls back to 1 only when there is no arguments bundle. A bundle without "num" yields
        // getInt's default of 0.
        mNum = arguments?.getInt("num") ?: 1
    }

    /**
     * binding is assigned here, and every later use of the lateinit binding depends on this having
     * run first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectJoinMemberBinding.inflate(inflater, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout runs before startFragment, so the member list and adapter exist before cid
        // and the campaign flags are set. Neither one sends a request by itself.
        setupLayout()

        startFragment()
    }

    /**
     * Hides the keyboard through MainActivity before calling super.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }


    /**
     * These lifecycle overrides only log and then defer to the base class.
     */
    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    /**
     * Builds a raw GraphQL request body with one aliased isSubscribedCampaign field per member and
     * an empty variables object. For example, with cid "c1" and members "a" and "b", the query
     * reads "query isSubscribedCampaign { isSubscribedCampaign_a: isSubscribedCampaign (id:
     * \"c1\", uid: \"a\")isSubscribedCampaign_b: isSubscribedCampaign (id: \"c1\", uid: \"b\")} ".
     * With no members, the braces hold no fields.
     */
    private fun checkSubscriptionQueryString(): JsonObject {
        val body = JsonObject()
        try {
            body.addProperty("operationName", "isSubscribedCampaign")

            val variables = JsonObject()
            body.add("variables", variables)

            var query = "query isSubscribedCampaign { "
            for (user in mMembers) {
                query += "$IS_SUBSCRIBED_CAMPAIGN_ALIAS_PREFIX${user.id}: "
                query += "isSubscribedCampaign (id: \"${cid}\", uid: \"${user.id}\")"
            }
            query += "} "

            body.addProperty("query", query)
        } catch (e: Exception) {
            // On any exception it still returns the body built so far rather than throwing.
            Log.e(TAG, "checkSubscriptionQueryString:errorMessage=${e.message}")
            e.printStackTrace()
        }
        return body
    }

    /**
     * Posts a "menu-click" notify data with the given id and _must=Y to the host through
     * postMessage code 9904. It returns silently when the fragment is detached, so late network
     * callbacks do not crash here.
     */
    private fun sendMenuClick(id: String) {
        if (activity == null) {
            return
        }

        val data: AppNotifyData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id,
            "_must", "Y"
        )

        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    /**
     * Finishes the flow once the selected member is enrolled. For a flagged campaign, it checks
     * the flags in the order shown, shows the matching dialog mode 0, 1 or 2, and sends
     * "cancel-double". For any other campaign, it opens the campaign web view and sends "cancel".
     */
    private fun gameStart() {
        Log.v(TAG, "gameStart:cid=$cid")
        if (isPeterRabbit) {
            // Wrapping the dialog in runOnUiThread keeps it on the UI thread whichever thread
            // calls gameStart, including the Apollo response callbacks.
            activity?.runOnUiThread(SelectJoinMemberTask((0)))
            sendMenuClick("cancel-double")
        } else if (isSR3){
            activity?.runOnUiThread(SelectJoinMemberTask((1)))
            sendMenuClick("cancel-double")
        } else if (isFlamingo){
            activity?.runOnUiThread(SelectJoinMemberTask((2)))
            sendMenuClick("cancel-double")
        } else {
            // A missing user or token becomes an empty path segment, not an exception.
            val accessToken = (activity as MainActivity).user?.accessToken ?: ""
            // With base B, cid "c1", uid "u1", token "t" and language "en", the result is
            // "B/campaign/start/c1/u1/t/en".
            val gameWebURL: String = java.lang.String.format(
                "%s/campaign/start/%s/%s/%s/%s",
                appConfig.baseUrl, cid, uid, accessToken, TelvanexUtil.currentLangCode
            )

            val data: AppNotifyData = LogHelper.createNotifyDataWithType(
                "menu-click",
                "id", "campaign-game-web-view",
                "_must", "Y"
            )
            // The web-view page reads the address from this "url" parameter.
            data.setParam("url", gameWebURL)

            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)

            // Closes this selection page after the web view has been requested.
            sendMenuClick("cancel")
        }
    }

    /**
     * Merges MainActivity's campaign profile for uid into that user's info object. The merged
     * object becomes the list row, and the adapter can read both parts from it.
     */
    private fun getUserInfo(uid: String): XPUser {
        val uiObjectCampaignUserProfile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid)
        val uiObjectUserInfo = (activity as MainActivity).getUIObjectUserInfo(uid)

        uiObjectUserInfo.campaignUserProfile = uiObjectCampaignUserProfile

        return uiObjectUserInfo
    }

    /**
     * Sends the batched per-member query through the Retrofit-based ApiHolder.Settings2 instead of
     * Apollo. ApiHandler.mainActivity is a static field set just before the call. Retrofit on
     * Android delivers this callback on the main thread, which lets it touch the binding directly.
     */
    private fun checkSubscription() {
        prepareRequest()

        ApiHandler.mainActivity = activity as MainActivity
        ApiHolder.Settings2.queryGraphQL(AppNotifyData().also { data ->
            data.setParam("body", checkSubscriptionQueryString())
        }, object: Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                Log.v(TAG, "checkSubscription:onResponse=${response.message()}, statusCode=${response.code()}")
                finishRequest()

                try {
                    val responseBody = response.body()
                    val responseStatusCode = response.code()
                    // A non-200 status or an empty body only logs, so the marks and the button
                    // state stay as they were.
                    if (responseStatusCode == 200 && responseBody != null) {
                        val data = responseBody.get("data").asJsonObject
                        Log.v(TAG, "checkSubscription:data=$data")

                        // Per-member results are counted only when none of the three campaign
                        // flags is set.
                        val isString = !isPeterRabbit && !isFlamingo && !isSR3
                        doneCount = 0
                        if (isString) {
                            for (user in mMembers) {
                                // If a member's alias is missing, get returns null and asBoolean
                                // throws. The catch below then stops the update before the button
                                // and list are refreshed.
                                val isSubscribed = data.get("$IS_SUBSCRIBED_CAMPAIGN_ALIAS_PREFIX${user.id}").asBoolean
                                user.isDone = isSubscribed
                                if (isSubscribed) doneCount += 1
                            }
                        } else {
                            for (user in mMembers) {
                                // For flagged campaigns every member is shown as not done and
                                // doneCount stays 0. Each alias is still read, so a missing one
                                // aborts the update in the same way.
                                val ignored = data.get("$IS_SUBSCRIBED_CAMPAIGN_ALIAS_PREFIX${user.id}").asBoolean
                                user.isDone = false
                            }
                        }
                        // For example, with 3 members all subscribed, the banner shows and the
                        // button becomes an enabled OK that closes the page. With 2 of 3, the
                        // banner hides and the button stays disabled until a row tap enables it.
                        if (doneCount == mMembers.size) {
                            binding.tvAllSubscribed.visibility = View.VISIBLE
                            binding.btnStart.text = getString(R.string.common_ok_upper)
                            binding.btnStart.isEnabled = true
                        } else {
                            binding.tvAllSubscribed.visibility = View.GONE
                            binding.btnStart.text = getString(R.string.common_start)
                            binding.btnStart.isEnabled = false
                        }

                        mAdapter.notifyDataSetChanged()
                    } else {
                        Log.v(TAG, "checkSubscription:error=${response.message()}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A transport failure only logs. Member marks and the button keep their previous
            // state.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                finishRequest()
                Log.v(TAG, "checkSubscription:onFailure:${t.message}")
            }
        })
    }

    /**
     * Rebuilds the member list: the signed-in user first, when present, then each qualifying
     * child, all merged with campaign profiles by getUserInfo. It then attaches the back and start
     * listeners and the adapter. Clearing the list first keeps repeated calls from adding
     * duplicates.
     */
    private fun setupLayout() {
        Log.v(TAG, "setupLayout:")

        view.also {
            mMembers.clear()

            (activity as MainActivity).me?.also { user ->
                mMembers.add(getUserInfo(user.id))
            }
            for (child in (activity as MainActivity).children) {
                // Skips children still waiting and any child whose myRoleInFamily is not 1.
                if (!child.isWaiting && child.myRoleInFamily == 1) {
                    mMembers.add(getUserInfo(child.ward.id))
                }
            }

            // Listener mode 0 is back and mode 1 is start; see SelectJoinMemberListener.
            binding.btnBack.setOnClickListener(SelectJoinMemberListener(0))
            binding.btnStart.setOnClickListener(SelectJoinMemberListener(1))

            // The adapter gets the application context, while the layout manager below uses the
            // fragment's own context.
            mAdapter = createSelectMemberAdapter(
                (activity as MainActivity).applicationContext,
                mMembers
            )

            binding.joinMemberRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@SelectJoinMemberFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the side-menu title from the "pg_select_join_member" config string. notifyEvent calls
     * it again on "page-selected" so the title is restored when the page comes back into view.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_select_join_member"), null)
        return 0
    }

    /**
     * Reads the campaign id and coin value from the base fragment's parameters and derives the
     * three campaign flags. It must run before start(), which refuses an empty cid.
     */
    private fun startFragment() {
        setActionBarOn()

        mAPI = ApiHandler()

        cid = getParameter().getString("cid")
        xcoin = getParameter().getLong("xcoin").toInt()

        // Plain string equality against fixed ids, so any other cid leaves all three flags false
        // and takes the web-game path.
        isPeterRabbit = (cid == "158f7a2707e3211eab723a17dd4952d56")
        isSR3 = (cid == "11da23b2059c611eb8febdf5da6257f61")
        isFlamingo = (cid == "103047ea0b9ca11eaaa66c56a873b91c0")
    }

    /**
     * Asks the server through Apollo whether uid has joined campaign cid. If so, it starts the
     * game. If not, it either sends the user to enter a health profile when weight, height or
     * gender is missing, or subscribes the member with the stored profile.
     */
    private fun isSubscribedCampaign(cid: String, uid: String) {
        prepareRequest()

        if (activity == null) {
            return
        }

        // Returns before querying when the helper reports no access token. The shown code then
        // displays nothing to the user.
        PermissionHelper.attachActivity(activity as MainActivity).also {
            // check access token
            if (!it.hasAccessToken()) { // check current access token
                it.log.e(it.tag, "isSubscribedCampaign: ACCESS_TOKEN is empty string!")
                return
            }

            // cid and uid are copied into notify data and read back. Either one being empty stops
            // the request with a log.
            val data = LogHelper.createNotifyData(
                "id", cid,
                "uid", uid
            )

            val id: String = data.getString("id")
            val uid: String = data.getString("uid")
            if (id.isEmpty() || uid.isEmpty()) {
                it.log.e(it.tag, "userSteps:id or uid is empty string")
                return
            }
            it.log.v(it.tag, "isSubscribedCampaign:id=$id")
            it.log.v(it.tag, "isSubscribedCampaign:uid=$uid")

            val query = IsSubscribedCampaignQuery(
                id = id,
                uid = uid
            )

            val client = it.createClient(false)

            val callback: ApolloCall.Callback<IsSubscribedCampaignQuery.Data> = object : ApolloCall.Callback<IsSubscribedCampaignQuery.Data>() {
                override fun onResponse(response: com.apollographql.apollo.api.Response<IsSubscribedCampaignQuery.Data>) {
                    Log.v(TAG, "isSubscribedCampaign:onResponse:hasErrors=${response.hasErrors()}")

                    try {
                        if (!response.hasErrors()) {
                            Log.v(TAG, "GOOD JOB! isSubscribedCampaign SUCCESS!")

                            // Round-trips the Apollo data through JSON and expects a "data" object
                            // holding the boolean "isSubscribedCampaign". Any other shape throws
                            // into the catch below.
                            val obj: JsonObject = JsonParser.parseString(response.data?.serialize()).asJsonObject
                            Log.v(TAG, "isSubscribedCampaign:onResponse:obj=$obj")
                            val objData: JsonObject = obj.get("data").asJsonObject
                            Log.v(TAG, "isSubscribedCampaign:onResponse:obj:data=$objData")

                            val isSubscribedCampaign: Boolean = objData.get("isSubscribedCampaign").asBoolean

                            if (isSubscribedCampaign) {
                                gameStart()
                            } else {
                                // Profile data comes from MainActivity's cached object for this
                                // uid, not from the server response.
                                val campaignUserProfile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid)
                                Log.v(TAG, "isSubscribedCampaign:campaignUserProfile=$campaignUserProfile")

                                // All four checks must pass. For example, weight "60", height ""
                                // and gender "MALE" give false, because height is empty.
                                val isEntered = campaignUserProfile.user.weight.isNotEmpty() &&
                                        campaignUserProfile.user.height.isNotEmpty() &&
                                        campaignUserProfile.user.gender.isNotEmpty() &&
                                        campaignUserProfile.user.gender != Gender.UNKNOWN.toString()

                                Log.v(TAG, "isSubscribedCampaign:isEntered=$isEntered")

                                // The health-profile screen gets uid and cid. Its
                                // "health-profile-enter" event later resumes enrollment in
                                // notifyEvent.
                                if (!isEntered) {
                                    // Move to enter health informations
                                    Log.v(TAG, "isSubscribedCampaign:MOVE TO ENTER CAMPAIGN PROFILE!")

                                    val data = AppNotifyData("menu-click")
                                    data.setParam("id", "enter-health-profile")
                                    data.setParam("uid", uid)
                                    data.setParam("cid", cid)
                                    data.setParam("_must", "Y")

                                    (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
                                } else {
                                    Log.v(TAG, "isSubscribedCampaign:START TO SUBSCRIBE CAMPAIGN!")

                                    if (!isSubscribedCampaign) {
                                        Log.v(TAG, "isSubscribedCampaign:didn't joined this campaign before")

                                        // Sends the cached profile fields so the server can enroll
                                        // the member. Success then leads to gameStart.
                                        subscribeCampaign(
                                            cid = cid, uid = uid,
                                            avatarId = campaignUserProfile.avatar.id,
                                            fileId = campaignUserProfile.user.file.id,
                                            name = campaignUserProfile.name,
                                            gender = campaignUserProfile.user.gender,
                                            weight = campaignUserProfile.user.weight,
                                            height = campaignUserProfile.user.height,
                                            birth = campaignUserProfile.user.birth
                                        )
                                    } else {
                                        Log.v(TAG, "isSubscribedCampaign:already joined this campaign before")

                                        finishRequest()

                                        gameStart()
                                    }
                                }
                            }
                            finishRequest()
                        } else {
                            finishRequest()

                            if (null != response.errors) {
                                for (error in response.errors!!) {
                                    // Only the first error is acted on while attached: code
                                    // "E000004" goes to tokenExpired, and any other code shows a
                                    // failure message. When detached, every error is only logged.
                                    val errorCode = error.customAttributes["code"]
                                    val errorMessage = error.message

                                    if (null != activity) {
                                        if (errorCode == "E000004") {
                                            (activity as MainActivity?)!!.tokenExpired("SelectionJoinMemberFragment:isSubscribedCampaign")
                                            break
                                        } else {
                                            (activity as MainActivity?)!!.showFailedMessage(TAG + "isSubscribedCampaign:onResponse:error:code=" + " message=" + " " + errorCode + errorMessage)
                                            break
                                        }
                                    } else {
                                        Log.e(TAG, "isSubscribedCampaign:onResponse:error:code=$errorCode")
                                        Log.e(TAG, "isSubscribedCampaign:onResponse:error=$errorMessage")
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any parsing or cast failure is reported through showFailedMessage when
                        // the activity is still there.
                        finishRequest()

                        (activity as MainActivity?)?.showFailedMessage("${TAG}isSubscribedCampaign:onResponse:hasErrors= ${e.message}")
                        e.printStackTrace()
                    }
                }

                // Network or Apollo-level failure is reported the same way as a parse failure.
                override fun onFailure(e: ApolloException) {
                    finishRequest()

                    (activity as MainActivity?)?.showFailedMessage("${TAG}isSubscribedCampaign:failure:${e.message}")
                    e.printStackTrace()
                    Log.e(TAG, "isSubscribedCampaign:failure:${e.message}")
                }
            }

            // enqueue is asynchronous, so this method returns before any of the branches above
            // run.
            client.query(query).enqueue(callback)
        }
    }

    /**
     * Enrolls uid in campaign cid with the given profile fields through an Apollo mutation and
     * calls gameStart when the server returns a subscribeCampaign object. It is called from
     * isSubscribedCampaign and from the "health-profile-enter" event.
     */
    private fun subscribeCampaign(
        cid: String, uid: String,
        avatarId: String,  fileId: String, name: String,
        gender: String, weight: String, height: String, birth: Long
    ) {
        prepareRequest()

        if (activity == null) {
            return
        }

        PermissionHelper.attachActivity(activity as MainActivity).also {
            // check access token
            if (!it.hasAccessToken()) { // check current access token
                it.log.e(it.tag, "isSubscribedCampaign: ACCESS_TOKEN is empty string!")
                return
            }

            // The arguments go through notify data like isSubscribedCampaign's do, and are read
            // back below in their typed forms.
            val data = LogHelper.createNotifyData(
                "id", cid,
                "uid", uid
            )

            data.setParam("avatarId", avatarId)
            data.setParam("fileId", fileId)
            data.setParam("name", name)
            data.setParam("gender", gender)
            data.setParam("weight", weight)
            data.setParam("height", height)
            data.setParam("birth", birth)

            val id: String = data.getString("id")
            val uid: String = data.getString("uid")

            val avatarIdParam: String = data.getString("avatarId")
            val fileIdParam: String = data.getString("fileId")
            val nameParam: String = data.getString("name")

            val genderParam = data.getString("gender")
            // Any gender string that is not equal to Gender.MALE.toString() or
            // Gender.FEMALE.toString(), including an empty one, becomes Gender.UNKNOWN.
            val genderStringType: Gender =
                if (genderParam == Gender.MALE.toString()) {
                    Gender.MALE
                } else if (genderParam == Gender.FEMALE.toString()) {
                    Gender.FEMALE
                } else {
                    Gender.UNKNOWN
                }

            val weightParam: String = data.getString("weight")
            val heightParam: String = data.getString("height")
            // birth is narrowed from Long to Int with toInt, and this same Int is sent as birth. A
            // value of 0 leaves birthStringType empty; any other value is formatted as yyyyMMdd by
            // AppUtil.getStringDate.
            val birthLongType: Int = data.getLong("birth").toInt()
            var birthStringType = ""

            if (0 != birthLongType) {
                birthStringType = AppUtil.getStringDate(birthLongType.toLong(), "yyyyMMdd")
            }

            // The check happens only after all fields are prepared. An empty id or uid still stops
            // before any request.
            if (id.isEmpty() || uid.isEmpty()) {
                it.log.e(it.tag, "subscribeCampaign:id or uid is empty string")
                return
            }

            it.log.v(it.tag, "subscribeCampaign:id=$id")
            it.log.v(it.tag, "subscribeCampaign:uid=$uid")
            it.log.v(it.tag, "subscribeCampaign:avatarId=$avatarIdParam")
            it.log.v(it.tag, "subscribeCampaign:fileId=$fileIdParam")
            it.log.v(it.tag, "subscribeCampaign:name=$nameParam")
            it.log.v(it.tag, "subscribeCampaign:gender=$genderStringType")
            it.log.v(it.tag, "subscribeCampaign:weight=$weightParam")
            it.log.v(it.tag, "subscribeCampaign:height=$heightParam")
            it.log.v(it.tag, "subscribeCampaign:birth=$birthLongType")

            // Every optional input is sent with Input.optional, so empty strings are passed as
            // values rather than left out.
            val mutation = SubscribeCampaignMutation(
                id = id,
                uid = uid,
                avatarId = Input.optional(avatarIdParam),
                fileId = Input.optional(fileIdParam),
                name = Input.optional(nameParam),
                gender = Input.optional(genderStringType),
                weight = Input.optional(weightParam),
                height = Input.optional(heightParam),
                birth = Input.optional(birthLongType),
                birthStr = Input.optional(birthStringType)
            )

            val client = it.createClient(false)
            val callback: ApolloCall.Callback<SubscribeCampaignMutation.Data> = object : ApolloCall.Callback<SubscribeCampaignMutation.Data>() {
                override fun onResponse(response: com.apollographql.apollo.api.Response<SubscribeCampaignMutation.Data>) {
                    Log.v(TAG, "subscribeCampaign:onResponse:hasErrors=${response.hasErrors()}")

                    try {
                        if (!response.hasErrors()) {
                            Log.v(TAG, "GOOD JOB! subscribeCampaign SUCCESS!")

                            val obj: JsonObject = JsonParser.parseString(response.data?.serialize()).asJsonObject
                            Log.v(TAG, "subscribeCampaign:onResponse:obj=$obj")
                            val objData: JsonObject = obj.get("data").asJsonObject
                            Log.v(TAG, "subscribeCampaign:onResponse:obj:data=$objData")
                            // A response without a subscribeCampaign object logs it but neither
                            // starts the game nor shows anything.
                            val subscribeCampaign : JsonObject? = objData.get("subscribeCampaign")?.asJsonObject
                            Log.v(TAG, "subscribeCampaign:onResponse:obj:subscribeCampaign=$subscribeCampaign")

                            if (subscribeCampaign != null) {
                                gameStart()
                            }
                        } else {
                            if (null != response.errors) {
                                // Same error handling as isSubscribedCampaign: "E000004" goes to
                                // tokenExpired, and any other code shows a message, for the first
                                // error only while attached.
                                for (error in response.errors!!) {
                                    val errorCode = error.customAttributes["code"]
                                    val errorMessage = error.message

                                    if (null != activity) {
                                        if (errorCode == "E000004") {
                                            (activity as MainActivity?)!!.tokenExpired("SelectionJoinMemberFragment:subscribeCampaign")
                                            break
                                        } else {
                                            (activity as MainActivity?)!!.showFailedMessage(TAG + "subscribeCampaign:onResponse:error:code=" + " message=" + errorCode + errorMessage)
                                            break
                                        }
                                    } else {
                                        Log.e(TAG, "subscribeCampaign:onResponse:error:code=$errorCode")
                                        Log.e(TAG, "subscribeCampaign:onResponse:error=$errorMessage")
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (null != activity) {
                            (activity as MainActivity?)!!.showFailedMessage("${TAG}subscribeCampaign:onResponse:hasErrors " + e.message)
                        }
                        e.printStackTrace()
                    } finally {
                        // The finally block makes finishRequest run on every path through
                        // onResponse.
                        finishRequest()
                    }
                }

                // Transport or Apollo failure: reported, with no retry.
                override fun onFailure(e: ApolloException) {
                    finishRequest()

                    (activity as MainActivity?)?.showFailedMessage("${TAG}subscribeCampaign:failure:${e.message}")
                    e.printStackTrace()
                    Log.e(TAG, "subscribeCampaign:failure:${e.message}")
                }
            }

            // Asynchronous; the result arrives in the callback above.
            client.mutate(mutation).enqueue(callback)
        }
    }

    // Event handler begin.
    internal inner class SelectJoinMemberTask(private val mMode: Int) : Runnable {
        /**
         * Modes 0, 1 and 2 each show a different campaign-joined message with an empty title. Any
         * other mode does nothing. Being inner, it reads activity at the moment it runs.
         */
        override fun run() {
            when (mMode) {
                0 -> {
                    (activity as MainActivity).displayMessage(
                        "",
                        getString(R.string.select_join_member_peter_rabbit_joined)
                    )
                }
                1 -> {
                    (activity as MainActivity).displayMessage(
                        "",
                        getString(R.string.select_join_member_spy_racers_joined)
                    )
                }
                2 -> {
                    (activity as MainActivity).displayMessage(
                        "",
                        getString(R.string.select_join_member_flamingo_joined)
                    )
                }
            }
        }
    }

    inner class SelectJoinMemberListener(
        private val mMode: Int) : View.OnClickListener {
        /**
         * Mode 0 (back) always closes the page. Mode 1 (start) closes it when every member is
         * already done, otherwise it starts enrollment for the tapped member.
         */
        override fun onClick(v: View) {
            when (mMode) {
                0 -> {
                    sendMenuClick("cancel")
                }
                1 -> {
                    if (doneCount == mMembers.size) {
                        sendMenuClick("cancel")
                    } else {
                        start()
                    }
                }
            }
        }
    }

    /**
     * The click callback keeps at most one member selected by setting isSelected true only at the
     * tapped position. It also records the user and uid used by start() and the health-profile
     * event, and enables the start button.
     */
    private fun createSelectMemberAdapter(context: Context, items: ArrayList<XPUser>): SelectMemberAdapter {
        return object : SelectMemberAdapter(
            (activity as MainActivity?)!!,
            context, items,
            funItemClick = { position, user ->
                for ((index, user) in mMembers.withIndex()) {
                    user.isSelected = (position == index)
                }

                selectedUser = user
                uid = user.id

                binding.btnStart.isEnabled = true

                mAdapter.notifyDataSetChanged()
            },
        ) {
        }
    }

    /**
     * Both ids must be set: uid by a row tap and cid by startFragment. Otherwise the tap is
     * ignored.
     */
    private fun start() {
        if (uid.isEmpty()) {
            return
        }
        if (cid.isEmpty()) {
            return
        }

        isSubscribedCampaign(cid, uid)
    }

    // Event handler end.

    // implements RasBaseFragment
    override fun notifyEvent(data: AppNotifyData?) {
        // A null data gives a null type, which falls into the empty else branch.
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        when (data?.getType()) {
            "page-selected" -> {
                setActionBarOn()
            }
            "list-object-changed" -> {
                // Redraws the list and then re-queries every member's subscription, which updates
                // the done marks and the start button.
                mAdapter.notifyDataSetChanged()
                checkSubscription()
            }
            "health-profile-enter" -> {
                // Resumes after the health-profile screen with the uid from the last row tap. It
                // subscribes directly with the refreshed cached profile, without checking
                // subscription again.
                val campaignUserProfile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid)
                Log.v(TAG, "health-profile-enter:campaignUserProfile=$campaignUserProfile")

                subscribeCampaign(
                    cid = cid, uid = uid,
                    avatarId = campaignUserProfile.avatar.id,
                    fileId = campaignUserProfile.user.file.id,
                    name = campaignUserProfile.name,
                    gender = campaignUserProfile.user.gender,
                    weight = campaignUserProfile.user.weight,
                    height = campaignUserProfile.user.height,
                    birth = campaignUserProfile.user.birth
                )
            }
            else -> {}
        }
    }

    fun prepareRequest() {
    }

    fun finishRequest() {
    }

    fun updateUI() {
    }
}
