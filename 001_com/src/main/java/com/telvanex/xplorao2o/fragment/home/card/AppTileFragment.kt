/*
 * Shows a vertical list of campaign cards, loaded through a view model, and opens a tapped card's
 * link in a web view. onViewCreated builds the adapter and the gradient title, then startFragment
 * collects the view model's uiState for the view's lifetime and switches between the progress
 * wheel, the list and a message view. Four blank placeholder cards fill the list until data
 * arrives. Loads start from notifyEvent, either through updateUI and its isWorking flag or, when
 * the network returns, directly. A card tap rewrites the link's token, account and language
 * placeholders and posts a "menu-click" message with code 9904 to the activity.
 */
package com.telvanex.xplorao2o.fragment.home.card

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAppTileBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.card.adapter.AppTileAdapter
import com.telvanex.xplorao2o.fragment.home.card.viewmodel.AppTileViewModel
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.network.apolllo.ApiResponse
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppTileFragment : Hilt_AppTileFragment() {

    /**
     * Used both as the log tag and as the screen name passed to recordScreenView in onCreate.
     */
    val TAG = "AppTileFragment"
    val Log = AppLog.getInstance()
    /**
     * Filled from the "num" argument in onCreate.
     */
    private var mNum = 0
    private val mMain = AppMain.getInstance()
    private val viewModel: AppTileViewModel by viewModels()
    /**
     * Refreshed from MainActivity in setupLayout and again when a login-success event arrives.
     */
    private var mUser :MemberDB? = null

    lateinit var binding: FragmentAppTileBinding
    /**
     * Set to true on the first updateUI call, and nothing shown here clears it, so later updateUI
     * calls only log and return.
     */
    var isWorking = false

    /**
     * Created in setupLayout, which must run before startFragment because startFragment calls
     * setItem on it.
     */
    lateinit var mAdapter : AppTileAdapter

    private fun sendMenuClick(id: String) {
        val n = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(9904, n, 0)
    }

    /**
     * The four empty XPCard items replace whatever the adapter holds and stay until a Success
     * state with data replaces them.
     */
    private fun addCampaignPlaceholder(){
        val cardList = ArrayList<XPCard>().apply {
            add(XPCard())
            add(XPCard())
            add(XPCard())
            add(XPCard())
        }
        mAdapter.setItem(cardList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The wheel is shown before the load starts, and the uiState collector in startFragment hides
     * it again on any non-Loading state.
     */
    private fun fetchCardList() {
        prepareRequest()
        viewModel.loadMyList()
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Sets the side menu title from the "pg_campaign" config string; callers ignore the returned
     * 0.
     */
    private fun setActionBarOn() : Int{
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_campaign"), null)
        return 0
    }

    private fun setupLayout() {
        textChanges()
        // If the activity is not a MainActivity, the method returns here and the adapter is never
        // created.
        val ac = (activity as MainActivity?) ?: return
        mUser = ac.user

        // The adapter starts with the activity's mCampaignCardList, and the lambda runs for each
        // tapped card.
        mAdapter = AppTileAdapter(ac, ac.mCampaignCardList) {
            var url = it.docLink.link
            val mainActivity = (activity as MainActivity?) ?: return@AppTileAdapter
            Log.v(
                TAG,
                "Blog clicked url=$url"
            )

            // Fill in the user's token and account id placeholders
            if (url.contains("?token")) {
                val user = mainActivity.user
                if (user != null) {
                    // Only runs when the link has "?token" and a user is present, so for example
                    // "?token=token" becomes "?token=" followed by the access token, and
                    // "=360accountId" takes the user's w360 qid.
                    url = url.replace("=token", "=${user.accessToken}").replace("=360accountId","=${user.w360.qid}")
                }
            }

            // Maps the device locale onto the link: en-US gives "us" and nb gives "no"; otherwise
            // the short code is used, so ".../langCode/x" becomes ".../de/x" for "de", while for
            // "en" outside the US the "/langCode" segment is dropped, giving ".../x".
            val currentLancode = Locale.getDefault().language
            val country = Locale.getDefault().country

            if (currentLancode == "en" && country == "US") {
                url = url.replace("langCode","us")
            }else if(currentLancode == "nb"){
                url = url.replace("langCode","no")
            }else{
                val shortLangCode = TelvanexUtil.currentShortLangCode
                if (shortLangCode == "en") {
                    url = url.replace("/langCode","")
                } else {
                    url = url.replace("langCode",shortLangCode)
                }
            }

            Log.v(TAG, "Blog clicked url=$url")
            // An empty link posts nothing, so the tap does nothing.
            if (url.isNotEmpty()) {
                val n = LogHelper.createNotifyDataWithType(
                    "menu-click",
                    "id",
                    "campaign-web-view",
                    "_must",
                    "Y"
                )
                // The rewritten link travels to the activity as the "url" param of the
                // "campaign-web-view" menu-click message.
                n.setParam("url", url)
                mainActivity.postMessage(9904, n, 0)
            }
        }
        binding.campaignRecyclerView.adapter = mAdapter


        binding.campaignRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun startFragment(){
        // Starting state: the list is hidden and the message view is shown until the first uiState
        // arrives.
        binding.lvContent.visibility = View.GONE
        binding.noContentView.visibility = View.VISIBLE

        // Collecting in the view lifecycle scope stops when the view is destroyed, so binding is
        // not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { response ->
                Log.v(TAG, "uiState " + response)

                when (response) {
                    is ApiResponse.Success -> {
                        finishRequest()
                        // A Success with an empty list shows the campaigns_not_avaible text
                        // instead of the list.
                        if (response.data.size > 0) {
                            binding.lvContent.visibility = View.VISIBLE
                            binding.noContentView.visibility = View.GONE
                            mAdapter.setItem(response.data)
                            mAdapter.notifyDataSetChanged()

                        } else {
                            binding.noContentView.text = getString(R.string.campaigns_not_avaible)
                            binding.noContentView.visibility = View.VISIBLE
                            binding.lvContent.visibility = View.GONE
                        }
                    }

                    is ApiResponse.Failure -> {
                        finishRequest()
                        binding.noContentView.visibility = View.VISIBLE
                        binding.lvContent.visibility = View.GONE
                        binding.noContentView.text = getString(R.string.common_invalid_request)
                    }

                    is ApiResponse.Loading -> {
                        binding.noContentView.visibility = View.GONE
                        binding.lvContent.visibility = View.GONE
                        prepareRequest()
                    }

                    else -> {
                        finishRequest()
                    }
                }
            }
        }

        setActionBarOn()
        addCampaignPlaceholder()

        mAdapter.notifyDataSetChanged()
    }

    private fun textChanges(){
        val tvTilte = binding.tvTitle
        val paint: TextPaint = tvTilte.paint
        // The gradient spans the measured width of the fun_learn_play text and the text size in
        // height, and CLAMP keeps the end colours past those bounds.
        val width: Float = paint.measureText(getString(R.string.fun_learn_play))

        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            tvTilte.textSize,
            intArrayOf(
                Color.parseColor("#359cd9"),
                Color.parseColor("#9c43e1")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        tvTilte.paint.shader = textShader
    }

    private fun updateUI() {
        if (!isWorking) {
            isWorking = true
        } else {
            Log.d(TAG, "already working this api!!!!!!")
            return
        }

        fetchCardList()

    }

    override fun notifyEvent(data: AppNotifyData) {
        Log.v(TAG, "notifyEvent:$data")

        // login-success refreshes the user and reloads, and page-selected reloads only when logged
        // in; network-available-notify calls fetchCardList directly, so it skips the isWorking
        // check.
        when (data.type) {
            "menu-click" -> {
                if (data.getString("id") == "login-success") {
                    mUser = (activity as MainActivity).user
                    setActionBarOn()
                    updateUI()
                }
            }

            "page-selected" -> {
                setActionBarOn()
                if ((activity as MainActivity).isLoginSuccess) {
                    updateUI()
                }
            }

            "network-available-notify" ->  fetchCardList()

        }
    }

    companion object {

        /**
         * Stores num in the arguments Bundle so it survives fragment re-creation and can be read
         * back in onCreate.
         */
        fun newInstance(num: Int): AppTileFragment {
            val f = AppTileFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.recordScreenView(activity as MainActivity, TAG, "Campaign Page")
        // If arguments are present, mNum takes "num" or 0 when that key is absent; with no
        // arguments at all, mNum is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other binding use happens after this point, from onViewCreated or later.
        binding = FragmentAppTileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "@onDestroy")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupLayout must come first because it creates mAdapter and styles the title, both of
        // which startFragment relies on.
        setupLayout()
        startFragment()

    }
}
