/*
 * Shows the campaigns a user has joined, first from a list cached on MainActivity and then
 * refreshed from the server in two steps. After the view exists, setupLayout() binds the adapter
 * and startFragment() runs init() for the cached list, then subscribedCampaigns(), an Apollo query
 * for the subscriptions of the uid in the fragment's parameter. That callback rebuilds
 * mSubscribedCampaignList and sends one combined GraphQL request through ranks(), which attaches a
 * rank card to each entry, caches the result and refreshes the adapter. Tapping an entry asks the
 * hosting activity, through a 9904 message with the id campaign-web-view, to show that campaign's
 * page.
 */
package com.telvanex.xplorao2o.fragment.home.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentJoinedCampaignListBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.common.adapter.JoinedCampaignListAdapter
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.UIField
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPSimpleRankCard
import com.telvanex.xplorao2o.queries.campaign.SubscribedCampaignQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import retrofit2.Call
import retrofit2.Callback

/**
 * Several methods cast activity to MainActivity or RasBaseFragmentActivity without a type check,
 * so the fragment has to be hosted by MainActivity or those casts throw.
 */
class JoinedCampaignListFragment : RasBaseFragment() {
    // properties
    lateinit var binding: FragmentJoinedCampaignListBinding

    val TAG: String = "JoinedCampaignListFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private var mAPI: ApiHandler? = null

    /**
     * Supplies baseUrl for the campaign page address built in joinCampaign().
     */
    private val appConfig = AppConfig2()

    /**
     * Backs the adapter. init() and the subscription callback replace it with a different list
     * object, so each replacement needs a later mAdapter.setData() before the adapter shows it.
     */
    private var mSubscribedCampaignList = arrayListOf<XPCampaignSubscribed>()

    // adapter
    lateinit var mAdapter: JoinedCampaignListAdapter

    // parameters
    val SUB_CAMPAIGN_REQUEST_PREFIX = "campaignRank_"

    /**
     * Asks the hosting activity to open the menu target named by id; the data carries type
     * menu-click and _must=Y, and nothing is sent once the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    /**
     * Builds the campaign page address and hands it to the activity as a campaign-web-view menu
     * click with a url parameter. The slug is read from the rank card's campaign, which ranks()
     * attaches, not from the entry's own campaign field. For example slug spring with language
     * code en gives baseUrl followed by /campaigns/spring?lang=en.
     */
    fun joinCampaign(subscribedCampaign: XPCampaignSubscribed) {
        // join the campaign
        val card: XPCard = XPCard()
        card.campaign = subscribedCampaign.campaign
        val url = appConfig.baseUrl + "/campaigns/" + subscribedCampaign.rank.campaign.slug + "?lang=" + TelvanexUtil.currentLangCode
        Log.v(TAG, "joinCampaign url=" + url)
        if(url.isNotEmpty()) {
            // open webview
            val data = LogHelper.createNotifyDataWithType("menu-click", "id", "campaign-web-view", "_must", "Y")
            data.setParam("url", url)
            activity?.let { (activity as RasBaseFragmentActivity).postMessage(9904, data, 0) }
        }
    }

    /**
     * Re-applies the side menu when the host reports this page was selected; other event types are
     * only logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        AppLogger.recordScreenView(activity as MainActivity, TAG, "Adventures Page")
        // The fallback of 1 applies only when arguments is null; a bundle without num gives 0,
        // because getInt defaults to 0. The value lands in the companion's shared mNum.
        mNum = arguments?.getInt("num") ?: 1
    }

    /**
     * Posts the combined ranks query built by subscribedCampaigns() and, on HTTP 200, matches each
     * response alias back to the list entry with the same campaign id. Each entry needs its
     * campaignRank_<id> alias in data: a missing one makes asJsonObject throw, and the catch then
     * skips caching, the adapter refresh and the error logging.
     */
    fun ranks(query: JsonObject) {
        Log.v(TAG, "ranks()")
        Log.v(TAG, "ranks:request:queryOBJ=$query")
        Log.v(TAG, "ranks:request:query=" + query.get("query"))
        ApiHandler.mainActivity = activity as MainActivity

        // The query object travels as the body parameter; the callback runs later, after
        // subscribedCampaigns() has already returned.
        ApiHolder.settings.postQuery(AppNotifyData().also { it.setParam("body", query) }, object: Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                Log.v(TAG, "ranks:onResponse=" + response.message() + ", statusCode=" + response.code())
                try {
                    val obj: JsonObject? = response.body()
                    if (response.code() == 200 && obj != null) {
                        Log.v(TAG, "ranks:obj=$obj")
                        val dataObj:JsonObject = obj.get("data").asJsonObject

                        // i follows the loop position, so mSubscribedCampaignList[i] is the same
                        // entry as card.
                        var i = 0
                        for (card in mSubscribedCampaignList) {
                            val campaign = card.campaign
                            val rObj = dataObj.get(
                                SUB_CAMPAIGN_REQUEST_PREFIX + campaign.id
                            ).asJsonObject
                            val rankCard = XPSimpleRankCard(rObj)
                            Log.v(TAG, "rank[$i]=$rObj")
                            Log.v(TAG, "rank[$i]:topRank:size=" + rankCard.topRank.size)
                            Log.v(TAG, "rank[$i]:topRank:obj=" + rankCard.topRank)
                            Log.v(TAG, "rank[$i]:userRank:size=" + rankCard.userRank.size)
                            Log.v(TAG, "rank[$i]:userRank:obj=" + rankCard.userRank)
                            mSubscribedCampaignList[i].rank = rankCard
                            mSubscribedCampaignList[i].isLoading =
                                false  // first stop the icon if it was spinning
                            i++
                        }
                        // Overwrites the cached value for this uid with the list's toString()
                        // form, now with ranks, under the same key where subscribedCampaigns()
                        // stored the raw JSON array.
                        val uiManager = (activity as MainActivity).mUIObjectManager
                        val uiKey = "subscribedCampaigns:" + parameter.getString("uid")
                        uiManager.addUIObjectField(UIField(uiKey, mSubscribedCampaignList.toString(), "subscribedCampaigns"))
                        if (activity != null) {
                            // The fresh list replaces the cached one, and the list takes the place
                            // of the empty view that init() chose when the cache was empty.
                            mAdapter.setData(mSubscribedCampaignList)
                            mAdapter.notifyDataSetChanged()
                            (activity as MainActivity).runOnUiThread(Runnable() {
                                binding.emptyView.visibility = View.GONE
                                binding.joinedCampaignRecyclerView.visibility = View.VISIBLE
                            })
                        }

                        // Errors are checked only after the ranks have been applied. A missing or
                        // JSON null errors member skips this block, and the success line is logged
                        // only when errors is present but empty.
                        val errorsJson = obj["errors"]

                        if (errorsJson !is JsonNull && errorsJson != null) {
                            var errorsArr: JsonArray? = obj["errors"].asJsonArray
                            if (errorsArr == null) errorsArr = JsonArray()

                            if (errorsArr.size() > 0) {
                                for (el in errorsArr) {
                                    val e = el.asJsonObject
                                    val code = e["code"].asString
                                    val message = e["message"].asString
                                    Log.e(TAG, "ranks:error:code:" + code)
                                    Log.e(TAG, "ranks:error:message:" + message)
                                }
                            } else { // success
                                Log.v(TAG, "GOOD JOB! get campaign ranks SUCCESS!")
                            }
                        }
                    } else {
                        // Non-200 codes and empty bodies leave the list, the cache and the views
                        // unchanged.
                        Log.e(TAG, "error:" + response.code() + " / " + response.message())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Failures are only logged; the entries stay without rank cards from this request.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                LogHelper.logVerboseConcat("ranks:onFailure:", t.message, Log, TAG)
            }
        })
    }

    /**
     * Both adapter callbacks open the campaign page through joinCampaign(), and the second logs
     * the campaign id first; which adapter action fires which callback is decided inside
     * JoinedCampaignListAdapter.
     */
    private fun createJoinedCampaignListAdapter(
        context: Context,
        items: ArrayList<XPCampaignSubscribed>,
        uid: String,
        userId: String
    ): JoinedCampaignListAdapter {
        return JoinedCampaignListAdapter(context, items, uid, userId, { subscribedCampaign ->
            joinCampaign(subscribedCampaign)
        }, { subscribedCampaign ->
            LogHelper.logVerboseConcat("Clicked!subscribedCampaign.campaign.id=", subscribedCampaign.campaign.id, Log, TAG)
            joinCampaign(subscribedCampaign)
        })
    }

    /**
     * This fills the list from the cached subscriptions so something shows before the network
     * result arrives. It also decides between the empty view and the list from this cached count,
     * until ranks() shows the fresh list.
     */
    private fun init() {
        try {
            // Any exception here is printed and leaves the views and the adapter as they were.
            val uiSubscribedCampaigns = (activity as MainActivity).getUIObjectSubscribedCampaigns(parameter.getString("uid"))
            Log.v(TAG, "subscribedCampaigns=$uiSubscribedCampaigns")

            val list = ArrayList<XPCampaignSubscribed>()
            // Adopts the cached list object as the backing list before the adapter is pointed at
            // it.
            mSubscribedCampaignList = uiSubscribedCampaigns
            if (uiSubscribedCampaigns.size > 0) {
                binding.emptyView.visibility = View.GONE
                binding.joinedCampaignRecyclerView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.joinedCampaignRecyclerView.visibility = View.GONE
            }

            mAdapter.setData(mSubscribedCampaignList)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tells the host to show the side menu configured under pg_joined_campaign_list, passing this
     * fragment's profileId; the result is always 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_joined_campaign_list"), AppNotifyData().also {it.setParam(
            "profileId", parameter.getString("profileId"))
        })
        return 0
    }

    private fun setupLayout() {
        // The adapter gets the application context. The list given here is the initial empty one,
        // and init() and the network callbacks later pass other lists in through setData().
        mAdapter = createJoinedCampaignListAdapter(
            (activity as MainActivity).getApplicationContext(),
            mSubscribedCampaignList,
            uid = parameter.getString("uid"), // must have value!
            userId = parameter.getString("userId") // must have value!
        )

        binding.joinedCampaignRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.joinedCampaignRecyclerView.adapter = mAdapter

        // Set a click listener for the "Go To Campaign" button
        binding.btnGoToCampaign.setOnClickListener {
            // Sends the menu click go-to-campaign-fragment to the host.
            sendMenuClick("go-to-campaign-fragment")
        }

        // Set up the RecyclerView adapter
        mAdapter.setData(mSubscribedCampaignList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the progress wheel on the UI thread, so it can be called from network callbacks; it
     * does nothing once the fragment is detached.
     */
    fun finishRequest() {
        if (activity != null) {
            (activity as MainActivity).runOnUiThread(Runnable {
                binding.progressWheel.visibility = View.GONE
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) : View {

        // binding is first set here; setupLayout() and init() read it, so they may only run after
        // this, which onViewCreated() ensures.
        binding = FragmentJoinedCampaignListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupLayout() has to create mAdapter before startFragment() reaches
        // init(), which calls mAdapter.setData().
        setupLayout()
        startFragment(savedInstanceState)
    }

    fun prepareRequest(){
        // Sets visibility directly, so unlike finishRequest() this must be called on the main
        // thread.
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun updateUI() {
        // Refreshing means fetching the subscriptions again; the ranks follow from that callback.
        subscribedCampaigns()
    }

    /**
     * Applies the side menu, shows the cached list and then starts the network refresh; the cached
     * list stays on screen until the callbacks replace it.
     */
    private fun startFragment(savedInstance: Bundle?) {
        // Start fragment action
        setActionBarOn()

        ApiHandler.mainActivity
        activity
        mAPI = ApiHandler()

        LogHelper.logVerboseConcat("startFragment:profileId=", parameter.getString("profileId"), Log, TAG)
        LogHelper.logVerboseConcat("startFragment:uid=", parameter.getString("uid"), Log, TAG)
        LogHelper.logVerboseConcat("startFragment:userId=", parameter.getString("userId"), Log, TAG)
        init()
        // update UI
        updateUI()
    }

    /**
     * Sends the subscription query only when a host activity exists, an access token is present
     * and the uid parameter is non-empty; each failed check logs an error and stops. needDetail is
     * always true here.
     */
    private fun subscribedCampaigns() {
        Log.v(TAG, "subscribedCampaigns()")
        if(activity == null) return // need activity to proceed

        val handler = GraphQLHandler.instance
        val services = PermissionHelper.getInstance(activity as MainActivity)

        // get params
        val param = AppNotifyData()
        param.setParam("uid", parameter.getString("uid"))
        param.setParam("needDetail", true)
        if (services.hasAccessToken()) {
            val uid = param.getString("uid")
            val needDetails = param.getBoolean("needDetail")
            if (uid!!.isNotEmpty()) {
                services.log.v(services.tag, "subscribedCampaign:uid=$uid")
                services.log.v(services.tag, "subscribedCampaign:needDetail=$needDetails")
                val query: SubscribedCampaignQuery = SubscribedCampaignQuery(uid, needDetails)
                val call: ApolloCall<SubscribedCampaignQuery.Data> = services.createClient(false).query(query)
                call.enqueue(object : ApolloCall.Callback<SubscribedCampaignQuery.Data>() {
                    override fun onResponse(response: Response<SubscribedCampaignQuery.Data>) {
                        LogHelper.logVerboseBoolean("subscribedCampaigns:onResponse:hasErrors=", response.hasErrors(), Log, TAG)
                        try {
                            //Initialize the list
                            mSubscribedCampaignList = arrayListOf()
                            val responseData = response.data
                            // The typed response is serialized back to JSON, and the code below
                            // expects a top-level data object that holds the subscribedCampaign
                            // array.
                            val jsonString = responseData?.serialize()
                            val json = JsonParser.parseString(jsonString)
                            val obj: JsonObject = json.asJsonObject
                            Log.v(TAG, "subscribedCampaigns:onResponse:obj=$obj")

                            // data
                            val dataObj: JsonObject = obj["data"].asJsonObject
                            Log.v(TAG, "subscribedCampaigns:onResponse:obj:data=$dataObj")
                            val subscribedCampaign = dataObj["subscribedCampaign"].asJsonArray
                            Log.v(TAG, "subscribedCampaigns:onResponse:obj:data:subscribedCampaign=$subscribedCampaign")

                            Log.v(TAG, "subscribedCampaigns:onResponse:subScribedCount=" + subscribedCampaign.size())
                            // Caches the raw array under subscribedCampaigns:<uid>; ranks() later
                            // overwrites the same key with the ranked list.
                            if (activity != null) {
                                val uiManager = (activity as MainActivity).mUIObjectManager
                                val uiKey = "subscribedCampaigns:" + parameter.getString("uid")
                                uiManager.addUIObjectField(UIField(uiKey, subscribedCampaign.toString(), "subscribedCampaigns"))
                            }
                            // if some data, call ranks
                            if (subscribedCampaign.size() > 0) {
                                var query: String = "query ranks { "
                                val queryHandler = XPSimpleRankCard.QueryHandler
                                var i = 0
                                for (card in subscribedCampaign) {
                                    val campaignObj = card.asJsonObject
                                    val item = XPCampaignSubscribed(campaignObj)

                                    val campaign = item.campaign
                                    Log.v(TAG, "subscribedCampaigns[$i].id=" + campaign.id)

                                    // Each campaign becomes an aliased ranks field. For ids a1 and
                                    // b2 the text reads query ranks { campaignRank_a1: ranks
                                    // (campaignId: "a1") …campaignRank_b2: ranks (campaignId:
                                    // "b2") …} , with the selection from
                                    // XPSimpleRankCard.QueryHandler in place of each …; these
                                    // aliases are the keys ranks() looks up.
                                    query += (SUB_CAMPAIGN_REQUEST_PREFIX + campaign.id + // prefix
                                            ": " + "ranks (campaignId: \"" + campaign.id + "\") " + queryHandler.queryString())
                                    mSubscribedCampaignList.add(item)
                                    i++
                                }
                                query += "} "
                                // Wraps the text as a GraphQL POST body with operationName ranks,
                                // empty variables and the query.
                                val queryObj = JsonObject()
                                queryObj.addProperty("operationName", "ranks")
                                queryObj.add("variables", JsonObject()) // empty
                                queryObj.addProperty("query", query) // query
                                ranks(queryObj)
                            }
                            // GraphQL errors are logged only after the ranks request has been
                            // sent, so partial data still drives the rank lookup.
                            if (response.hasErrors()) {
                                // print errors
                                val errors = response.errors
                                if (errors != null) {
                                    for (error in errors) {
                                        val codeVal = error.customAttributes["code"]
                                        val messageVal = error.message
                                        Log.e(TAG, "subscribedCampaigns:onResponse:error:code=" + codeVal)
                                        Log.e(TAG, "subscribedCampaigns:onResponse:error=" + messageVal)
                                    }
                                }
                            } else {
                                Log.v(TAG, "subscribedCampaigns: GOOD JOB! SUCCESS!")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Apollo failures are only logged; the cached list stays on screen.
                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                        LogHelper.logErrorConcat("subscribedCampaigns:failure:", e.message, Log, TAG)
                    }
                })
            } else
                services.log.e(services.tag, "subscribedCampaign:uid is null or empty string")  // stop the call
        } else
            services.log.e(services.tag, "subscribedCampaign: ACCESS_TOKEN is empty string!")  // stop the call
    }

    companion object {
        var mNum = 0
        /**
         * num goes into the arguments bundle and also into the companion's mNum, which all
         * instances share, so the most recent newInstance() or onCreate() sets it.
         */
        fun newInstance(num: Int): JoinedCampaignListFragment {
            val f = JoinedCampaignListFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args

            return f
        }
    }
}
