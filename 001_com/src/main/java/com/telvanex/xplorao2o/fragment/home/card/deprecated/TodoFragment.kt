/*
 * Shows a vertical list of cards loaded in two network steps. A GraphQL call fetches the card
 * groups, and from them a single query string is built with one aliased field per group. That
 * query is posted through a Retrofit call, and the cards it returns are sorted into the activity's
 * mTodoCardList for the adapter. The card state lives on MainActivity and is shared with the
 * adapter made in setupLayout. Until a fetch is started by updateUI, a title and placeholder cards
 * are shown; onCreateView must run before onActivityCreated, and the adapter must exist before any
 * response arrives.
 */
package com.telvanex.xplorao2o.fragment.home.card.deprecated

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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentTodoBinding
import com.telvanex.xplorao2o.fragment.home.card.adapter.CardListVerticalAdapter
import com.telvanex.xplorao2o.fragment.home.card.adapter.CardViewManager
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.PermissionHelper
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

// 動態卡片版

class TodoFragment : RasBaseFragment() {

    val TAG = "TodoFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentTodoBinding

    /**
     * Read from MainActivity in setupLayout and again on login-success; setupLayout dereferences
     * it with !!, so the activity's user must already be set when the fragment's activity is
     * created.
     */
    private var mUser: MemberDB? = null

    /**
     * Built over the activity's mTodoCardList; because getCardInfo later swaps in a new list
     * object, the adapter is handed that list again through setItem.
     */
    private lateinit var mAdapter: CardListVerticalAdapter

    /**
     * First step of the fetch chain: requests the card groups and, on success, hands a combined
     * query to getCardInfo. Returns quietly when the fragment is detached.
     */
    private fun getCardGroupList() {

        if (activity == null) {
            return
        }

        // Casting the host to MainActivity throws ClassCastException if the fragment lives in any
        // other activity.
        PermissionHelper.attachActivity(activity!! as MainActivity).let { h ->
            AppNotifyData().let { data ->
                data.setParam("isCampaign", false)

                val apolloCallback = object : ApolloCall.Callback<CardGroupsQuery.Data>() {
                    override fun onResponse(response: Response<CardGroupsQuery.Data>) {

                        LogHelper.logVerboseBoolean("getCampaignList:onResponse:hasError=", response.hasErrors(), Log, TAG)
                        try {
                            if (!response.hasErrors()) {
                                // The typed response is serialized back to JSON and read as
                                // data.cardGroups; if any key in that chain is absent the call
                                // throws, and the catch below only prints the stack trace, leaving
                                // the old list in place.
                                val fromJsonBody = response.data?.serialize()
                                val jsonBody = JsonParser.parseString(fromJsonBody).asJsonObject 
                                val mJsonBody = jsonBody["data"].asJsonObject
                                val card = mJsonBody["cardGroups"].asJsonArray

                                // The group list is emptied before refilling so that repeated
                                // updateUI calls do not pile up duplicate groups.
                                if (activity != null) {
                                    (activity!! as MainActivity).mTodoCardGroupList.clear()
                                }

                                // The request body has the shape {operationName: "card",
                                // variables: {}, query: "..."}, with the query text added after
                                // the loop.
                                val variables = JsonObject()
                                val query = JsonObject()
                                query.addProperty("operationName", "card")
                                query.add("variables", variables)

                                // Each group adds an aliased field so several groups can call the
                                // same field in one request; the alias is the key getCardInfo
                                // reads back.
                                var queryString = "query card { "

                                for ((i, jsonElement) in card.withIndex()!!) {
                                    val jsonObject = jsonElement as JsonObject

                                    val xpCardGroup = XPCardGroup(jsonObject)
                                    val cardGroup = xpCardGroup.type
                                    var cardType = ""

                                    // The group type alone picks the field: a type starting with
                                    // the static prefix uses the static-cards field, every other
                                    // type uses the dynamic-card field.
                                    if (cardGroup.startsWith(CardViewManager.STATIC_CARD_PREFIX)) {
                                        // 靜態卡片
                                        cardType = CardViewManager.STATIC_CARDS
                                    } else {
                                        // 動態卡片
                                        cardType = CardViewManager.DYNAMIC_CARD
                                    }

                                    if (activity != null) {
                                        (activity!! as MainActivity).mTodoCardGroupList.add(xpCardGroup)
                                    }

                                    // For a group with id g1 and a dynamic type this appends
                                    // PREFIXg1: followed by the dynamic field name, (groupId:
                                    // "g1") and the card selection set, where PREFIX is
                                    // CARD_GROUP_PREFIX.
                                    queryString += "${CardViewManager.CARD_GROUP_PREFIX}${xpCardGroup.id}: ${cardType} (groupId: \"${xpCardGroup.id}\") ${XPCard.QueryHandler.getQueryString()}"
                                }

                                // With no groups the query becomes "query card { } ", which is
                                // still sent.
                                queryString += "} "
                                query.addProperty("query", queryString)
                                getCardInfo(query)
                            } else {
                                // GraphQL errors are only logged, one code and message pair per
                                // error; no list or UI change follows.
                                val errors = response.errors
                                if (errors != null) {
                                    for (error in errors) {
                                        val code = error.customAttributes["code"]
                                        val cause = error.message
                                        Log.w(TAG, "openLogin:onResponse:error:code=$code")
                                        Log.w(TAG, "openLogin:onResponse:error=$cause")
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure is only logged; the title and placeholders stay on
                    // screen.
                    override fun onFailure(e: ApolloException) {
                        Log.e(TAG, "openLogin:failure:${e.message}")
                        e.printStackTrace()
                    }
                }

                h.cardGroups(data, apolloCallback)
            }
        }
    }


    /**
     * Second step: posts the combined query and rebuilds mTodoCardList from the response, grouped
     * by each group's view type.
     */
    private fun getCardInfo(query: JsonObject) {
        Log.v(TAG, "getCardInfo()")

        // activity!! here throws if the fragment detached between the two requests.
        ApiHandler.mainActivity = activity!! as MainActivity

        ApiHolder.Settings2.let { h ->
            AppNotifyData().let { data ->
                data.setParam("body", query)

                h.sendCardInfo(data, object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        LogHelper.logVerboseConcat("getCardInfo:onFailure:", t.message, Log, TAG)
                    }

                    override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {

                        Log.v(TAG, "getCardInfo:onResponse=" + response.message() + ", statusCode=" + response.code())

                        try {

                            // A fresh list replaces the old one and gets the title item, even when
                            // the status check below fails; in that case setItem is never called,
                            // so the adapter keeps showing the previous list.
                            if (activity != null) {
                                (activity!! as MainActivity).mTodoCardList = ArrayList<XPCard>()
                            }

                            addTodoTitle()

                            val jsonBody = response.body()
                            // Only a 200 status with a parsed body is processed; anything else is
                            // logged with its code and message.
                            if (response.code() == 200 && jsonBody != null) {

                                if (activity != null) {

                                    val todoCardGroupList = (activity!! as MainActivity).mTodoCardGroupList
                                    for ((i, xpCardGroup) in todoCardGroupList.withIndex()) {
                                        val cardGroup = xpCardGroup as XPCardGroup

                                        // Groups with view type 0 are skipped, 0 being the type
                                        // used for the title item.
                                        if (cardGroup.viewType != 0) {

                                            val data = jsonBody["data"].asJsonObject
                                            val key = "${CardViewManager.CARD_GROUP_PREFIX}${cardGroup.id}"
                                            // A group whose alias key is missing from the data
                                            // gives a null array and adds no cards.
                                            val cardArray = data?.get(key)?.asJsonArray

                                            var xpCard : XPCard? = null
                                            val horizontalMultiCardList = ArrayList<XPCard>()

                                            // Each card carries its group's view type and group
                                            // reference; cards of types 4, 5 and 6 are held back
                                            // for one horizontal row, all others go straight into
                                            // the list.
                                            cardArray?.forEach {
                                                val jsonObject = it.getAsJsonObject()

                                                xpCard = XPCard(jsonObject)
                                                xpCard?.cardGroupViewType = cardGroup.viewType
                                                xpCard?.cardGroup = cardGroup

                                                when (xpCard?.cardGroupViewType) {
                                                    6, 5, 4 -> {
                                                            horizontalMultiCardList.add(xpCard!!)
                                                    }
                                                    else -> {
                                                        if(activity != null) {
                                                            (activity!! as MainActivity).mTodoCardList.add(xpCard!!)
                                                        }
                                                    }
                                                }
                                            }

                                            // For horizontal types the last parsed card becomes
                                            // the row: with cards c1, c2 and c3 in a type-5 group,
                                            // c3 gets the list [c1, c2, c3] and only c3 is added.
                                            // An empty array leaves xpCard null, so nothing is
                                            // added.
                                            when (cardGroup.viewType) {
                                                4, 5, 6 -> {
                                                    if(xpCard != null) {
                                                        xpCard?.horizontalMultiCardList = horizontalMultiCardList
                                                        if(horizontalMultiCardList.size > 0) {
                                                            if(activity != null) {
                                                                (activity!! as MainActivity).mTodoCardList.add(xpCard!!)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // This refresh sits inside the group loop, so it runs once
                                        // per group; with no groups at all the adapter is never
                                        // given the new list.
                                        if(activity != null) {
                                            mAdapter.setItem((activity!! as MainActivity).mTodoCardList)
                                            mAdapter.notifyDataSetChanged()
                                        }                                    }
                                }
                            } else {
                                Log.w(TAG, "error:" + response.code() + " / " + response.message())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }
    /**
     * Posts a menu-click message carrying the id and _must=Y, with code 9904 and 0 as the last
     * argument, through the host activity.
     */
    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        if(activity != null) {
            (activity!! as RasBaseFragmentActivity).postMessage(
                9904,
                notifyData,
                0
            )
        }
    }

    //===== [ handler ] ===========================================================================
    override fun notifyEvent(data: AppNotifyData?) {
        // login-success reloads the user and refetches; page-selected sets the side menu title and
        // refetches only when the activity reports a successful login.
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.type) {
            "menu-click" ->
                when (data!!.getString("id")) {
                    "login-success" -> {
                        if (activity != null) {
                            mUser = (activity!! as MainActivity).user
                        }
                        updateUI()
                    }
                }
            "page-selected" -> {
                // setActionBarOn dereferences activity!!, so it runs before the null check on the
                // next line.
                setActionBarOn()
                if (activity == null) return

                val activitySetKa = (activity!! as MainActivity)
                if (activitySetKa.isLoginSuccess) {
                    updateUI()
                }
            }
        }
    }

    //===== [ compenonent ] =======================================================================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The binding is already inflated here, so setupLayout can attach the adapter, and
        // startFragment then fills the placeholders.
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)

        setupLayout()
        startFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // mNum lives in the companion object, so it is shared by every instance and holds
        // whichever value newInstance or onCreate wrote last; it is 1 when no arguments were set.
        mNum = if (arguments != null) arguments!!.getInt("num") else 1
    }

    /**
     * The title is a blank card with view type 0, added at the end of the current list; callers
     * run it right after the list is created or emptied, so it comes first.
     */
    private fun addTodoTitle() {

        val xpCard = XPCard()
        xpCard.cardGroupViewType = 0
        (activity!! as MainActivity).mTodoCardList.add(xpCard)
    }

    /**
     * Adds one type-4 row holding four blank cards, then three blank cards with the default view
     * type; after startFragment the list holds five items counting the title.
     */
    private fun addTodoPlaceholder() {

        // 水平卡片
        val horizontalMultiCardList = ArrayList<XPCard>()

        horizontalMultiCardList.add(XPCard())
        horizontalMultiCardList.add(XPCard())
        horizontalMultiCardList.add(XPCard())
        horizontalMultiCardList.add(XPCard())

        val xpCard = XPCard()
        xpCard.cardGroupViewType = 4
        xpCard.horizontalMultiCardList = horizontalMultiCardList

        (activity!! as MainActivity).mTodoCardList.add(xpCard)
        (activity!! as MainActivity).mTodoCardList.add(XPCard())
        (activity!! as MainActivity).mTodoCardList.add(XPCard())
        (activity!! as MainActivity).mTodoCardList.add(XPCard())

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the side menu title from the pg_todo config string; the return value is always 0.
     */
    private fun setActionBarOn(): Int {


        (activity!! as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_todo"), null)
        return 0
    }

    /**
     * The adapter wraps the activity's current mTodoCardList, which at this point still holds the
     * list that startFragment fills next.
     */
    private fun setupLayout() {

        mUser = (activity!! as MainActivity).user

        mAdapter = CardViewManager.createCampaignListAdapter(activity!! as MainActivity, activity!!.applicationContext, mUser!!,(activity!! as MainActivity).mTodoCardList)

        binding.todoRecyclerView.adapter = mAdapter
        binding.todoRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Adds to the list the adapter already holds, so the placeholders show without calling
     * setItem.
     */
    private fun startFragment() {
        setActionBarOn()
        addTodoTitle()

        // 顯示placeholder
        addTodoPlaceholder()

        mAdapter.notifyDataSetChanged()
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentTodoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The keyboard is hidden before super.onDestroy, which needs the fragment still attached to
     * MainActivity.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        (activity!! as MainActivity).hideKeyboard()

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

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Starts only the first request; the list refreshes after both requests succeed.
     */
    fun updateUI() {
        getCardGroupList()
    }

    companion object {
        var mNum = 0
        /**
         * The number is stored both in the arguments, so onCreate can read it back, and in the
         * shared mNum.
         */
        fun newInstance(num: Int): TodoFragment {
            val f = TodoFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }
}
