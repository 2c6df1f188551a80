/*
 * Shows campaign cards in a vertical RecyclerView and reloads them through a chain of three
 * network requests. After the activity is created, setupLayout binds an adapter to MainActivity's
 * mCampaignCardList, and startFragment seeds that list with a profile card and four placeholders.
 * Events from the activity (login success, network available, or page selected while logged in)
 * call updateUI. Guarded by isWorking, it fetches campaign card groups, then appends the other
 * groups, builds one aliased GraphQL query for all of them and posts it over HTTP. From the reply,
 * getCardInfo rebuilds the card list, filtering cards by the current language and nesting
 * horizontal groups inside a holder card. The card and group lists live on MainActivity and are
 * shared with it; each step starts the next one from its own callback.
 */
package com.telvanex.xplorao2o.fragment.home.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.card.adapter.CardListVerticalAdapter
import com.telvanex.xplorao2o.fragment.home.card.adapter.CardViewManager
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.queries.card.CardGroupsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import retrofit2.Call
import retrofit2.Callback

/**
 * Most methods cast activity to MainActivity, and many use !!, so the fragment must be hosted by
 * MainActivity. A call made while it is detached throws, because activity as MainActivity? yields
 * null and !! then throws.
 */
class CampaignFragment : RasBaseFragment() {
    private val TAG = "CampaignFragment"
    private val Log = AppLog.getInstance()
    private val mMain = AppMain.getInstance()
    private lateinit var mAdapter: CardListVerticalAdapter
    /**
     * Holds the "num" argument. It is 1 when the fragment has no arguments at all, and 0 when
     * arguments exist but hold no "num", since Bundle.getInt defaults to 0.
     */
    private var mNum = 0
    /**
     * Assigned in startFragment with this fragment as the second argument; getCardInfo instead
     * obtains its handler from HTTPHandler.getInstance.
     */
    private var mAPI: HTTPHandler? = null
    /**
     * Set in setupLayout and refreshed on a login-success menu click; setupLayout passes it with
     * !!, so the activity's user must be non-null when the layout is built.
     */
    private var mUser: MemberDB? = null
    var isWorking = false
    /**
     * requireView throws IllegalStateException if called before onCreateView returns or after the
     * view is destroyed; the same holds for finishRequest.
     */
    private fun prepareRequest() {
        val wheel = requireView().findViewById<ProgressBar>(R.id.progress_wheel)
        wheel.visibility = View.VISIBLE
    }

    private fun finishRequest() {
        val wheel =  requireView().findViewById<ProgressBar>(R.id.progress_wheel)
        wheel.visibility = View.GONE
    }

    /**
     * isWorking guards against running two load chains at once. It is set here and cleared on the
     * error branches and failures of the GQL callbacks, and when getCardInfo handles a response,
     * throws or fails.
     */
    private fun updateUI() {
        if (!isWorking) {
            isWorking = true
            // Only the first request is started here; every later step is started from the
            // previous step's success callback, so the flag stays set across the whole chain.
            getCardGroupList()
        } else {
            Log.d(TAG, "already working this api!!!!!!")
        }
    }

    /**
     * Sets the side-menu title from the config string "pg_campaign" and returns 0 every time; the
     * cast throws if the host is not a RasBaseFragmentActivity.
     */
    private fun setActionBarOn(): Int {
        val id = 0
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_campaign"), null)
        return id
    }

    /**
     * Must run after setupLayout, because mAdapter is lateinit and notifyDataSetChanged on it
     * would throw UninitializedPropertyAccessException otherwise.
     */
    private fun startFragment(savedInstance: Bundle?) {
        if (savedInstance == null) {
            Log.d(TAG, "startFragment:savedInstance:$savedInstance")
        } else {
            Log.d(TAG, "startFragment:savedInstance:null")
        }
        setActionBarOn()
        mAPI = HTTPHandler(activity, this)
        // Cards are appended, not replaced, so the list holds exactly one profile card followed by
        // four placeholders only when it was empty beforehand.
        addCampaignProfile()
        addCampaignPlaceholder()
        // The adapter was built from this same mCampaignCardList in setupLayout, and the five
        // cards were added just before this refresh.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Posts a "menu-click" note carrying the id and "_must"="Y" to the host activity as message
     * 9904 with a final argument of 0.
     */
    private fun sendMenuClick(id: String) {
        val note = AppNotifyData("menu-click")
        note.setParam("id", id)
        note.setParam("_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(9904, note, 0)
    }

    private fun setupLayout(savedInstance: Bundle?) {
        Log.i(TAG, "setupLayout:$savedInstance")
        val v = view
        Log.d(TAG, "setupLayout:view:id=$v.id")
        if (savedInstance == null) {
            Log.d(TAG, "setupLayout:savedInstance:$savedInstance")
        } else {
            Log.d(TAG, "setupLayout:savedInstance:null")
        }
        // The user must already be set on MainActivity; the !! below throws NullPointerException
        // if it is null.
        mUser = (activity as MainActivity).user

        // setup list
        mAdapter =
            CardViewManager.createCampaignListAdapter(
                activity as MainActivity,
                (activity as MainActivity).applicationContext, mUser!!,
                (activity as MainActivity).mCampaignCardList
            )
        val rv = requireView().findViewById<View>(R.id.campaignRecyclerView) as RecyclerView
        rv.adapter = mAdapter
        (requireView().findViewById<View>(R.id.campaignRecyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * viewType 0 marks this card. getCardInfo skips groups whose viewType is 0, so no card built
     * from a response carries type 0.
     */
    private fun addCampaignProfile() {
        val profileCard = XPCard()
        profileCard.cardGroupViewType = 0
        (activity as MainActivity).mCampaignCardList.add(profileCard)
    }

    /**
     * Used both at start-up and when a reload leaves only the profile card; in both cases the list
     * then shows five items.
     */
    private fun addCampaignPlaceholder() {
        (activity as MainActivity).mCampaignCardList.add(XPCard())
        (activity as MainActivity).mCampaignCardList.add(XPCard())
        (activity as MainActivity).mCampaignCardList.add(XPCard())
        (activity as MainActivity).mCampaignCardList.add(XPCard())
    }

    /**
     * First step of the chain: asks GQLHandler for card groups with isCampaign=true and, on
     * success, calls getTodoCardGroupList.
     */
    private fun getCardGroupList() {
        if (activity == null)return
        val handler: GQLHandler? = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("isCampaign", true)
        // GQLHandler.getInstance is declared nullable, and !! throws if it returns null.
        handler!!.cardGroups(data,
            object : ApolloCall.Callback<CardGroupsQuery.Data>() {
                override fun onResponse(response: Response<CardGroupsQuery.Data>) {
                    Log.v(TAG, "getCardGroupList:onResponse:hasError=" + response.hasErrors())
                    try {
                        if (!response.hasErrors()) {
                            val json =JsonParser.parseString(
                                response.data?.toJson()
                            ).asJsonObject
                            // Looks up data.cardGroups through the JSON form of response.data. If
                            // the key is missing, the call throws and the catch below logs it
                            // and resets isWorking.
                            val groupList = json["data"].asJsonObject["cardGroups"].asJsonArray
                            Log.d("cardGroups ", "VAUE$groupList")
                            (activity as MainActivity?)!!.mCampaignCardGroupList.clear()
                            var idx = 0
                            for (ele in groupList) {
                                // A non-object element makes this cast throw ClassCastException.
                                // The catch below logs it and resets isWorking, and the chain
                                // stops.
                                val obj = ele as JsonObject
                                val cardGroup = XPCardGroup(obj)
                                (activity as MainActivity?)!!.mCampaignCardGroupList.add(cardGroup)
                                idx++
                            }
                            // The chain continues only when the first query succeeded and every
                            // element parsed.
                            getTodoCardGroupList()
                        } else {
                            // On GraphQL errors the chain ends here. Each error's "code" custom
                            // attribute and message are logged, and the group list keeps whatever
                            // it held, which may be empty after the clear above.
                            isWorking = false
                            for (error in response.errors.orEmpty()) {
                                val code = error.customAttributes["code"]
                                val errMsg = error.message
                                Log.w(TAG, "openLogin:onResponse:error:code=$code")
                                Log.w(TAG, "openLogin:onResponse:error=$errMsg")
                            }
                        }
                    } catch (err: Exception) {
                        isWorking = false
                        Log.e(TAG, "getCardGroupList:error=" + err.message)
                        err.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    isWorking = false
                    Log.e(TAG, "openLogin:failure:" + e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Second step: requests groups with isCampaign=false and appends them after the campaign
     * groups without clearing. For example, 3 campaign groups and 2 others give 5 groups in that
     * order.
     */
    private fun getTodoCardGroupList() {
        if (activity == null)return
        val handler: GQLHandler? = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("isCampaign", false)
        handler!!.cardGroups(data,
            object : ApolloCall.Callback<CardGroupsQuery.Data>() {
                override fun onResponse(response: Response<CardGroupsQuery.Data>) {
                    Log.v(TAG, "getTodoCardGroupList:onResponse:hasError=" + response.hasErrors())
                    try {
                        if (!response.hasErrors()) {
                            val json: JsonObject = JsonParser.parseString(
                                response.data?.toJson()
                            ).asJsonObject
                            val groupList = json["data"].asJsonObject["cardGroups"].asJsonArray
                            var idx = 0
                            for (ele in groupList) {
                                val obj = ele as JsonObject
                                val cardGroup = XPCardGroup(obj)
                                (activity as MainActivity?)!!.mCampaignCardGroupList.add(cardGroup)
                                idx++
                            }
                            // Reached only after both group queries succeeded; the combined list
                            // is turned into one card query.
                            createCardListQuery()
                        } else {
                            isWorking = false
                            for (error in response.errors.orEmpty()) {
                                val code = error.customAttributes["code"]
                                val errMsg = error.message
                                Log.w(TAG, "openLogin:onResponse:error:code=$code")
                                Log.w(TAG, "openLogin:onResponse:error=$errMsg")
                            }
                        }
                    } catch (err: Exception) {
                        // Unlike the first step, this catch prints only the stack trace and does
                        // not log the message.
                        isWorking = false
                        err.printStackTrace()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    isWorking = false
                    Log.e(TAG, "openLogin:failure:" + e.message)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Builds a request body with operationName "card", empty variables and a query with one
     * aliased field per group. The response then returns every group's cards under separate keys.
     */
    private fun createCardListQuery() {
        val cardCount: Int = (activity as MainActivity?)!!.mCampaignCardGroupList.size
        // The distinct count uses XPCardGroup equality and is only logged, next to the full count.
        val distinctCardCount: Int =
            (activity as MainActivity?)!!.mCampaignCardGroupList.distinct().toList().size
        Log.v(TAG, "createCardListQuery=$cardCount, $distinctCardCount")
        val mapObj = JsonObject()
        mapObj.addProperty("operationName", "card")
        mapObj.add("variables", JsonObject())
        var queryString = "query card { "
        for (card in (activity as MainActivity?)!!.mCampaignCardGroupList) {
            Log.v(TAG, "createCardListQuery Group ID:" + card.id)
            // Groups whose type contains STATIC_CARD_PREFIX query the STATIC_CARDS field; all
            // others query DYNAMIC_CARD.
            val staticEndpoint: String =
                if (card.type
                        .contains(CardViewManager.STATIC_CARD_PREFIX)
                ) CardViewManager.STATIC_CARDS else CardViewManager.DYNAMIC_CARD
            // The alias is CARD_GROUP_PREFIX + id, which is the same key getCardInfo looks up.
            // Group "g1" contributes the alias, a colon, the chosen field and (groupId: "g1"),
            // followed by the selection set from XPCard.QueryHandler.
            queryString += (CardViewManager.CARD_GROUP_PREFIX + card.id
                    + ": " + staticEndpoint
                    + " (groupId: \"" + card.id + "\") ")
            queryString += XPCard.QueryHandler.getQueryString()
        }
        queryString += "} "
        Log.v(TAG, "createCardListQuery queryString=$queryString")
        mapObj.addProperty("query", queryString)
        getCardInfo(mapObj)
    }

    /**
     * Final step: posts the built body through requestDynamicGQL and, on a 200 reply with a body,
     * rebuilds the activity's card list from it.
     */
    private fun getCardInfo(query: JsonObject) {
        val handler: HTTPHandler? = HTTPHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("body", query)
        handler!!.requestDynamicGQL(data, object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: retrofit2.Response<JsonObject?>
            ) {
                Log.v(
                    TAG,
                    "getCardInfo:onResponse=" + response.message() + ", statusCode=" + response.code()
                )
                try {
                    val obj = response.body()
                    if (response.code() == 200 && obj != null) {
                        Log.v(TAG, "getCardInfo=$obj")
                        (activity as MainActivity?)!!.mCampaignCardList = ArrayList()
                        addCampaignProfile()
                        var idx = 0
                        for (cg in (activity as MainActivity?)!!.mCampaignCardGroupList) {
                            // Groups with viewType 0 are skipped entirely and add nothing to the
                            // list.
                            if (cg.viewType != 0) {
                                Log.v(TAG, "getCardInfo:cardGroup: cardGroupcardGroup=$cg")
                                val searchKey: String =
                                    (CardViewManager.CARD_GROUP_PREFIX
                                            + cg.id)
                                val cardList: JsonArray =
                                    if (obj["data"]?.asJsonObject?.get(searchKey) != null) obj["data"].asJsonObject.get(
                                        searchKey
                                    ).asJsonArray else JsonArray()
                                Log.v(
                                    TAG, "getCardInfo:cardGroup:cardGroupType["
                                            + cg.type
                                            + "]:size="
                                            + cardList.size()
                                )
                                // idx is incremented here before continue and otherwise at the end
                                // of the loop, so it counts each group once; it is only logged.
                                if (cardList.size() == 0) {
                                    Log.v(TAG, "count is 0 index = $idx")
                                    Log.v(TAG, "count is 0 searchKey = $searchKey")
                                    idx++
                                    continue
                                }
                                val cardList_sub: ArrayList<XPCard> = ArrayList()
                                var eleIdx: Int = 0
                                // Declared outside the inner loop, so once the loop ends it holds
                                // the last card parsed from this group. The horizontal-group
                                // branch below uses that card as the holder.
                                var card = XPCard()
                                Log.v(TAG, "cardList=" + cardList.size())
                                Log.d(
                                    TAG,
                                    "FILTER SYS LANGUAGE " + TelvanexUtil.currentLangCode
                                )
                                for (ele in cardList) {
                                    // keep cards without a title or with a title in the current language
                                    val cardObj = ele.asJsonObject
                                    card = XPCard(cardObj)
                                    Log.v(TAG, "getCardInfo card.toString=" + card.toString())
                                    Log.v(TAG, "getCardInfo card.id=" + card.id)
                                    card.cardGroupViewType = cg.viewType
                                    card.cardGroup = cg
                                    var valid = true
                                    // A card with no titles is kept. A card with titles is kept
                                    // only if one langKey equals the current language code: titles
                                    // "en" and "ko" pass when the code is "ko", and are dropped
                                    // when it is "ja".
                                    valid = if (card.title.size > 0) {
                                        false
                                    } else {
                                        true
                                    }
                                    Log.d(TAG, "SIZE " + TelvanexUtil.currentLangCode)
                                    for (data in card.title) {
                                        Log.d(TAG, "CAMPAIGN LANGUAGE " + data.langKey)
                                        if (data.langKey
                                                .equals(TelvanexUtil.currentLangCode)
                                        ) {
                                            valid = true
                                        }
                                    }
                                    if (valid) {
                                        // Types 2, and every type other than 4, 5 and 6, add the
                                        // card to the main list on its own. Types 4, 5 and 6
                                        // collect cards into the sub-list instead.
                                        when (card.cardGroupViewType) {
                                            2 -> (activity as MainActivity?)!!.mCampaignCardList.add(
                                                card
                                            )
                                            4, 5, 6 -> cardList_sub.add(
                                                card
                                            )
                                            else -> (activity as MainActivity?)!!.mCampaignCardList.add(
                                                card
                                            )
                                        }
                                    }

                                    eleIdx++
                                }

                                // ---------------------------------------------------------
                                // if this group is horizontal list view we add it inside the
                                // card that will draw the group
                                // Also checking if there any element in this group or not
                                // ---------------------------------------------------------
                                if (cg.viewType == 4 || cg.viewType == 5 || cg.viewType == 6) {
                                    for (printCard in cardList_sub) {
                                        Log.v(TAG, "------------------------")
                                        Log.v(TAG, "cardINFO=" + printCard.getJSON())
                                        Log.v(TAG, "------------------------")
                                    }
                                    card.horizontalMultiCardList = cardList_sub
                                    if (cardList_sub.size > 0) (activity as MainActivity?)!!.mCampaignCardList.add(
                                        card
                                    )
                                }
                            }
                            idx++
                        }
                        Log.v(
                            TAG,
                            "final size = " + (activity as MainActivity?)!!.mCampaignCardList.size
                        )
                        // A size of 1 means only the profile card survived, so four placeholders
                        // are added back, giving five items.
                        if ((activity as MainActivity?)!!.mCampaignCardList.size == 1) {
                            addCampaignPlaceholder()
                        }
                        // Hands the rebuilt list to the adapter before the refresh, since the list
                        // object was replaced above.
                        mAdapter.setItem((activity as MainActivity?)!!.mCampaignCardList)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        Log.w(
                            TAG,
                            "error:" + response.code() + " / " + response.message()
                        )
                    }
                    // isWorking is reset on a non-200 status as well as on success. If an
                    // exception is thrown before this line, the catch below resets it, and so
                    // does onFailure.
                    isWorking = false
                } catch (e: Exception) {
                    isWorking = false
                    e.printStackTrace()
                }
            }

            // On a transport failure only the flag is reset; the previously shown list stays as it
            // was.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                isWorking = false
                Log.v(TAG, "getCardInfo:onFailure:" + t.message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.arguments
        // A fragment built by newInstance always has "num" set; the fallback 1 applies only when
        // there are no arguments.
        mNum = args?.getInt("num") ?: 1
        Log.i(TAG, "@onCreate:saved=$savedInstanceState")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(layout_fragment, container, false)
        Log.i(TAG, "@onCreateView:v=$v, saved=$savedInstanceState")
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(TAG, "@onActivityCreated:saved=$savedInstanceState")
        // setupLayout must come first: it creates mAdapter, which startFragment then uses.
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    ///////////////////////////////////////
    // Notification from Activity for this Fragment
    ///////////////////////////////////////
    override fun notifyEvent(data: AppNotifyData) {
        // Activity events drive reloads. Every reload goes through updateUI, so events that arrive
        // during a running chain are only logged.
        Log.v(TAG, "notifyEvent:$data")
        when (data.type) {
            "menu-click" -> {
                val id: String? = data.getString("id")
                // id is nullable, and Kotlin's String?.equals returns false for null, so a note
                // without an id is ignored.
                if (id.equals("login-success")) {
                    mUser = (activity as MainActivity?)!!.user
                    // -----------------------------
                    // Transfer the top side menu
                    // -----------------------------
                    setActionBarOn()
                    updateUI()
                }
            }
            "network-available-notify" -> updateUI()
            "page-selected" -> {
                // -----------------------------
                // Refresh the side menu and load the cards once logged in
                // -----------------------------
                setActionBarOn()
                // On page selection the cards reload only after a successful login; the side-menu
                // title is refreshed either way.
                if ((activity as MainActivity?)!!.isLoginSuccess) updateUI()
            }
            else -> {
            }
        }
    }

    ///////////////////////////////////////
    // Life Cycle of Fragment
    ///////////////////////////////////////
    override fun onPause() {
        Log.d(TAG, "@onPause")
        super.onPause()
    }

    override fun onStart() {
        Log.d(TAG, "@onStart")
        super.onStart()
    }

    override fun onLowMemory() {
        Log.d(TAG, "@onLowMemory")
        super.onLowMemory()
    }

    override fun onResume() {
        Log.d(TAG, "@onResume")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "@onStop")
        super.onStop()
    }

    override fun onDestroy() {
        // Hides the keyboard through the host activity before destruction; !! throws if the
        // fragment is already detached.
        Log.d(TAG, "@onDestroy")
        (activity as MainActivity?)!!.hideKeyboard()
        super.onDestroy()
    }

    companion object {
        @JvmField
        @LayoutRes
        val layout_fragment = R.layout.fragment_campaign

        /**
         * Storing num in the arguments Bundle lets onCreate read it back, including after the
         * framework recreates the fragment.
         */
        fun newInstance(num: Int): CampaignFragment {
            val f = CampaignFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            return f
        }
    }
}
