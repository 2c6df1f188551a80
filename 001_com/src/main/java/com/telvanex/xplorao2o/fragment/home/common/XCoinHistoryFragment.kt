/*
 * Shows a user's X-coin balance and coin history list, and lets the user start a coin transfer.
 * When the view is created, setupLayout builds the adapter and startFragment reads uid, isMe and
 * xcoin from getParameter(). init then fills the list from MainActivity's cached history, and
 * updateUI issues a CoinHistoryQuery. The query response is written back into MainActivity's
 * cache, and init runs again on the UI thread to show it. A "page-selected" event refreshes the
 * balance from cached user info and queries again.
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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXcoinListBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.common.adapter.XCoinUsageListAdapter
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.queries.xcoin.CoinHistoryQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class XCoinHistoryFragment : RasBaseFragment() {
    val TAG = "XCoinHistoryFragment"
    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    lateinit var binding: FragmentXcoinListBinding

    /**
     * Replaced wholesale in init by the list MainActivity returns for uid; the adapter receives
     * each new list through setData.
     */
    private var mCoinHistory = ArrayList<XPHistoryCoin>()
    var mNum : Int = 0
    private var isMe: Boolean = false
    private lateinit var mAdapter : XCoinUsageListAdapter

    companion object {
        fun newInstance(num: Int) : XCoinHistoryFragment {
            val fragment = XCoinHistoryFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Posts a "menu-click" notify record with the given id to the hosting activity as message
     * 9904; it does nothing while the fragment is detached.
     */
    private fun sendMenuClick(type: String) {
        val param = LogHelper.createNotifyDataWithType("menu-click"
            , "id", type
            , "_must", "Y")

        if(activity != null ) {
            val view = activity as RasBaseFragmentActivity
            view.postMessage(9904, param, 0)
        }
    }

    /**
     * uid is set in startFragment; ownCoins starts from the xcoin parameter and is later replaced
     * by the cached user info's xcoin.
     */
    var uid = ""
    var ownCoins: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // The host activity must be a MainActivity, because this cast and later ones fail for any
        // other host.
        AppLogger.recordScreenView(activity as MainActivity, TAG, "Xcoin History Page")

        // newInstance(3) gives mNum 3, and arguments without "num" give 0. A fragment created
        // without any arguments gets 1.
        mNum = if(arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentXcoinListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout must run first, because init (called from startFragment) uses the lateinit
        // mAdapter and would throw if it were not yet assigned.
        setupLayout(savedInstanceState)
        startFragment()
    }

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

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Sets the side menu to the config string "pg_xcoin"; callers ignore the returned 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_xcoin"), null)
        return 0
    }
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        var type = data?.type

        // Only "page-selected" is handled. It redraws the balance from MainActivity's cached
        // account for uid, then refetches the history.
        if (type == "page-selected") {
            setActionBarOn()
            if(activity != null) {
                val main = activity as MainActivity
                val account = main.getUIObjectUserInfo(uid)
                ownCoins = account.xcoin

                binding.tvXcoins?.let {
                    it.text = AppUtil.getNumberWithCommas(ownCoins)
                }
            }

            updateUI()
        }

    }

    // -------------------------------------------
    // X-Coin related
    // -------------------------------------------
    private fun checkEmpty() {
        // Shows either the empty-history text or the list, never both, depending on whether
        // mCoinHistory has any entries.
        if (mCoinHistory.size > 0) {
            binding.tvEmptyCoinHistory.visibility = View.GONE
            binding.xCoinUsageRecyclerView.visibility = View.VISIBLE
        } else {
            binding.tvEmptyCoinHistory.visibility = View.VISIBLE
            binding.xCoinUsageRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Item clicks are given an empty handler, so rows react to nothing.
     */
    private fun createXcoinListAdapter(ctx: Context
                                       , coinList: ArrayList<XPHistoryCoin>
    ): XCoinUsageListAdapter = XCoinUsageListAdapter(ctx, coinList,
        { })

    /**
     * Posts a "send-xcoin" menu-click only if the logged-in user has at least one child. An empty
     * children list shows the "no one to send" alert, and a null user or children list does
     * nothing. The message carries uid and isMe from the parameters, plus the currently shown
     * ownCoins.
     */
    private fun sendXcoin() {
        if (activity != null) {
            val main = activity as MainActivity
            val myUser = main.user
            if(myUser != null) {
                val user = myUser.user
                if (user != null) {
                    val children = user.children
                    if (children != null) {
                        if (children.size > 0) {
                            val param = LogHelper.createNotifyDataWithType("menu-click"
                                , "id", "send-xcoin"
                                , "_must", "Y")

                            param.setParam("uid", getParameter().getString("uid"))
                            param.setParam("xcoin", ownCoins)
                            param.setParam("isMe", getParameter().getBoolean("isMe"))

                            val view = activity as RasBaseFragmentActivity
                            view.postMessage(9904, param, 0)
                        } else {
                            main.displayMessage("", getString(R.string.xcoin_alert_no_one_to_send))
                        }
                    }
                }
            }
        }
    }

    private fun setupLayout(bundle: Bundle?) {
        Log.v(TAG, "setupLayout:$bundle")

        // The adapter gets the application context, while the layout manager below uses the
        // fragment's context.
        val ctx = (activity as MainActivity).applicationContext
        mAdapter = createXcoinListAdapter(ctx, mCoinHistory)

        binding.xCoinUsageRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.xCoinUsageRecyclerView.adapter = mAdapter
        // At this point mCoinHistory is still the initial empty list; init supplies real data.
        mAdapter.notifyDataSetChanged()

        binding.btnSendXcoin.setOnClickListener { sendXcoin() }
    }

    private fun startFragment() {
        setActionBarOn()

        // These keys come from getParameter(), not from the "num" argument bundle.
        uid = getParameter().getString("uid")
        isMe = getParameter().getBoolean("isMe")
        Log.v(TAG, "startFragment:uid=$uid")

        ownCoins = getParameter().getLong("xcoin")
        // init shows whatever history is already cached, and updateUI then replaces it with fresh
        // server data.
        init()
        updateUI()
    }

    fun prepareRequest() {

    }

    fun updateUI() {
        coinHistory()
    }

    /**
     * Skipped while detached. Otherwise it rewrites the balance text, swaps in the cached history
     * for uid, refreshes the adapter and updates the empty state.
     */
    fun init() {
        val main = activity
        if (main != null) {
            binding.tvXcoins.let {
                it.text = AppUtil.getNumberWithCommas(ownCoins)
            }
            mCoinHistory = (main as MainActivity).getUIObjectCoinHistory(uid)
            mAdapter.setData(mCoinHistory)
            mAdapter.notifyDataSetChanged()
            checkEmpty()
        }
    }

    fun finishRequest() {

    }

    /**
     * Stops early while detached, when there is no access token, or when the uid parameter is
     * empty. In each of these cases the query is not sent and the view keeps its cached data.
     */
    private fun coinHistory() {
        if (activity == null) return

        val graphQLHandler = PermissionHelper.attachActivity(activity as MainActivity)

        val param = AppNotifyData()
        param.setParam("uid", getParameter().getString("uid"))

        var TAG2 = graphQLHandler.TAG
        val log = graphQLHandler.getLog()

        if (!graphQLHandler.hasAccessToken()) {
            log.e(TAG2, "coinHistory: ACCESS_TOKEN is empty string!")
            return
        }

        // This uid is read again from getParameter() through param, and it shadows the field for
        // the query itself; the callback below uses the field.
        val uid = param.getString("uid")
        if (uid.isEmpty()) {
            log.e(TAG2, "coinHistory:uid is null or empty string")
            return
        }

        log.v(TAG2, "coinHistory:uid=$uid")
        // Builds the Apollo client and a query call for this uid; the call runs only once enqueue
        // is invoked.
        val callback: ApolloCall<CoinHistoryQuery.Data> = graphQLHandler.createClient(false).query(
            CoinHistoryQuery(uid)
        )

        callback.enqueue(object : ApolloCall.Callback<CoinHistoryQuery.Data>() {
            // A transport failure only logs. The list and balance keep their current values.
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("coinHistory:failure:", e.message, Log, TAG)
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<CoinHistoryQuery.Data>) {
                LogHelper.logVerboseBoolean("coinHistory:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    // GraphQL errors are logged with their "code" attribute, but processing still
                    // goes on to read whatever data came back.
                    if (response.hasErrors()) {
                        val errors = response.errors
                        if (errors != null) {
                            for (error in errors) {
                                val code = error.customAttributes["code"]
                                val message = error.message

                                Log.e(TAG, "coinHistory:onResponse:error:code=$code")
                                Log.e(TAG, "coinHistory:onResponse:error=$message")
                            }
                        }
                    } else {
                        Log.v(TAG, "GOOD JOB! coinHistory SUCCESS!")
                    }
                    // Data is serialized to JSON and parsed again to reach data.coinHistory.list.
                    // If coinHistory is absent, list is null and that null is stored in the cache.
                    // Any parse exception lands in the catch below.
                    val json = response.data?.serialize()
                    val root = JsonParser.parseString(json).asJsonObject.get("data").asJsonObject
                    val query = root.get("coinHistory") as JsonObject?
                    val list = query?.let { it.get("list").asJsonArray }

                    val main = activity
                    if (main != null) {
                        (main as MainActivity).setUIObjectCoinHistory(this@XCoinHistoryFragment.uid, list)
                        // The balance is taken from MainActivity's cached user info, not from this
                        // response.
                        ownCoins = main.getUIObjectUserInfo(this@XCoinHistoryFragment.uid).xcoin
                        // The view is touched only through runOnUiThread, so init runs on the main
                        // thread whatever thread delivers this callback.
                        main.runOnUiThread { init() }
                    }
                } catch (e: Exception) {
                    LogHelper.logErrorConcat("coinHistory:onResponse:exception:", e.message, Log, TAG)
                    e.printStackTrace()
                } finally {
                    // Runs on both the success and exception paths, matching the call in
                    // onFailure.
                    finishRequest()
                }
            }
        })
    }
}
