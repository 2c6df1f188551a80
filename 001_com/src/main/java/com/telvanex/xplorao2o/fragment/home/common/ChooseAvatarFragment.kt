/*
 * Shows a grid of avatars fetched over Apollo GraphQL, lets the user mark one as selected, and on
 * OK posts the chosen avatar and file ids to the hosting activity. After the view is created,
 * setupLayout wires the adapter and the OK button, then startFragment reads the preselected ids
 * from parameter and starts the request. The callback parses the response into XPAvatar items off
 * the UI thread and marks the one whose id equals avatarId. It then swaps mAvatars and hands the
 * list to the adapter on the UI thread. avatarId and avatarFileId are shared state: startFragment
 * and the tap handler write them, and the OK handler reads them.
 */
package com.telvanex.xplorao2o.fragment.home.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChooseAvatarBinding
import com.telvanex.xplorao2o.fragment.home.common.adapter.ChooseAvatarAdapter
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPAvatar
import com.telvanex.xplorao2o.queries.campaign.avatar.AvatarsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

//------ ChooseAvatarFragment ------------------------------------------------------------
class ChooseAvatarFragment : RasBaseFragment() {
    val TAG = "ChooseAvatarFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    companion object {
        // Shared by every instance through the companion, so the last newInstance call or onCreate
        // decides its value for all of them.
        var mNum = 0
        fun newInstance(num: Int): ChooseAvatarFragment {
            val f = ChooseAvatarFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    lateinit var binding: FragmentChooseAvatarBinding

    private lateinit var mAdapter: ChooseAvatarAdapter
    private var mAvatars = ArrayList<XPAvatar>()

    private var avatarId = ""
    private var avatarFileId = ""
    /**
     * Only the "page-selected" type does anything, by refreshing the action bar title. Every other
     * type, and null data, is just logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // With arguments present this takes "num", so newInstance(4) leaves mNum at 4. A fragment
        // created without arguments gets 1 instead.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment()
    }

    /**
     * Casts the host to MainActivity to hide the keyboard, so this fragment requires that host.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        // hide SoftKeyboard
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

    fun updateUI() {
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        val applicationContext = (activity as MainActivity).applicationContext
        // The adapter starts with the current mAvatars, which is empty here. The fetched list
        // reaches it later through setData in refreshAdapter, not through this reference.
        mAdapter = createAvatarsAdapter(applicationContext, mAvatars)
        // Three avatars per row.
        binding.avatarRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.avatarRecyclerView.adapter = mAdapter
        binding.btnOk.setOnClickListener({ onOkClick(this@ChooseAvatarFragment, it) })
    }

    private fun startFragment() {
        setActionBarOn()

        // ---- read Parameters ----
        avatarId = parameter.getString("avatarId")
        avatarFileId = parameter.getString("avatarFileId")
        LogHelper.logVerboseConcat("startFragment:avatarId=", avatarId, Log, TAG)
        LogHelper.logVerboseConcat("startFragment:avatarFileId=", avatarFileId, Log, TAG)

        // ---- check avatarId ----
        if (avatarId.isNotEmpty()) {
            // On a first view creation mAvatars is still empty, so this marks nothing. The match
            // against avatarId is applied again to each fetched item in the response callback.
            for (info in mAvatars) {
                info.isSelected = avatarId == info.id
            }
            mAdapter.notifyDataSetChanged()
        }

        // ---- start request ----
        getAvatars()
    }

    /**
     * Sets the side menu title from the config entry "pg_choose_avatar". The returned 0 is
     * constant.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_choose_avatar"), null)
        return 0
    }

    //------ ChooseAvatarAdapter -----------------------------------------------------------
    private fun createAvatarsAdapter(
        context: Context,
        items: ArrayList<XPAvatar>
    ): ChooseAvatarAdapter {
        // Tap handler that clears every item's flag and sets it only at the tapped position,
        // recording that item's id and file id. For example, tapping position 2 of 5 leaves only
        // item 2 selected and sets avatarId to its id. It walks mAvatars, which is the list last
        // handed to the adapter.
        return ChooseAvatarAdapter(context, items,
            { position, _ ->
                for ((i, info) in mAvatars.withIndex()) {
                    info.isSelected = false
                    if (i == position) {
                        info.isSelected = true
                        avatarId = info.id
                        avatarFileId = info.file.id
                    }
                }
                mAdapter.notifyDataSetChanged()
            })
    }

    //------ APOLLO GraphQL Transactions ---------------------------------------------------
    fun prepareRequest() {
        // --- show progress ----
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * May run on the Apollo callback thread, so hiding the wheel is posted to the UI thread. It is
     * skipped once the fragment has no activity, which leaves the wheel as it was.
     */
    fun finishRequest() {
        if (activity != null) {
            (activity as MainActivity).runOnUiThread { hideProgress(this) }
        }
    }

    private fun hideProgress(self: ChooseAvatarFragment) {
        self.binding.progressWheel.visibility = View.GONE
    }

    /**
     * Posts code 9903 with the ids as last set by startFragment or a tap, plus "_must" set to "Y".
     * It then sends a "cancel" menu click through sendMenuClick.
     */
    private fun onOkClick(self: ChooseAvatarFragment, v: View) {
        val data = AppNotifyData("avatar-selected")
        data.setParam("avatarId", self.avatarId)
        data.setParam("avatarFileId", self.avatarFileId)
        data.setParam("_must", "Y")
        (self.activity as RasBaseFragmentActivity).postMessage(9903, data, 0)
        self.sendMenuClick("cancel")
    }

    //------ getAvatars --------------------------------------------------------------------
    private fun getAvatars() {
        // A detached fragment starts no request and shows no progress.
        if (activity == null) return
        prepareRequest()
        val graphQLHandler = PermissionHelper.attachActivity(activity as MainActivity)
        // An empty notification object is passed with the query.
        val latestNotification = AppNotifyData()
        val callback = object : ApolloCall.Callback<AvatarsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("getAvatars:failure:", e.message, Log, TAG)
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<AvatarsQuery.Data>) {
                LogHelper.logVerboseBoolean("getAvatars:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    // Re-serializes the typed data to JSON and expects a "data" object holding an
                    // "avatars" array. A missing or mistyped piece throws, and the catch below
                    // still hides the progress wheel.
                    val jsonObject = JsonParser.parseString(response.data?.serialize()).asJsonObject
                    val jsonDataObject = jsonObject.get("data").asJsonObject
                    val jsonAvatars = jsonDataObject.get("avatars").asJsonArray
                    Log.v(TAG, "getAvatars:onResponse:data=${response.data}")
                    Log.v(TAG, "getAvatars:onResponse:json:data=${jsonObject}")
                    Log.v(TAG, "getAvatars:onResponse:avatars=${jsonAvatars}")

                    // ---- create avatars array ----
                    val avatars = ArrayList<XPAvatar>()
                    // The new list is built here and only replaces mAvatars on the UI thread. The
                    // adapter still holds the old list until refreshAdapter hands it the new one on
                    // the UI thread.
                    jsonAvatars.forEachIndexed { i, json ->
                        val info = XPAvatar(json.asJsonObject)
                        Log.v(TAG, "avatarId[$i]=${info.id}")
                        // Items keep their default selection flag when no avatarId was
                        // preselected.
                        if (avatarId.isNotEmpty()) {
                            info.isSelected = avatarId == info.id
                        }
                        avatars.add(info)
                    }

                    // ---- finish Request ----
                    finishRequest()
                    // If the fragment detached meanwhile, the parsed list is dropped and mAvatars
                    // stays unchanged.
                    if (activity != null) {
                        (activity as MainActivity).runOnUiThread {
                            mAvatars = avatars
                            refreshAdapter(this@ChooseAvatarFragment)
                        }
                    }

                    // ---- Dump any errors returned from the server ----
                    if (response.hasErrors()) {
                        // Errors are only logged, after the list has been applied. Avatars that
                        // arrive alongside errors are still shown.
                        val errors = response.errors
                        errors?.forEach {
                            val errCode = it.customAttributes["code"]
                            val errMsg = it.message
                            Log.w(TAG, "getAvatars:onResponse:error:code=$errCode")
                            Log.w(TAG, "getAvatars:onResponse:error=$errMsg")
                        }
                    } else {
                        Log.v(TAG, "getAvatars:GOOD JOB! NO ERRORS!")
                    }
                } catch (e: Exception) {
                    // Parsing failures end the request without touching mAvatars or the adapter.
                    finishRequest()
                    e.printStackTrace()
                }
            }

            // Runs inside the UI thread block, giving the adapter the new mAvatars and redrawing
            // every cell.
            private fun refreshAdapter(self: ChooseAvatarFragment) {
                self.mAdapter.apply {
                    setData(self.mAvatars)
                    notifyDataSetChanged()
                }
            }
        }
        // The result arrives asynchronously in the callback above.
        graphQLHandler.getAvatars(latestNotification, callback)
    }

    //------ sendMenuClick -----------------------------------------------------------------
    private fun sendMenuClick(menuId: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            menuId,
            "_must",
            "Y"
        )

        // --- send Notify ----
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            9904,
            data,
            0
        )
    }
}
