/*
 * Shows the safety zones of one device, identified by uid, and lets the user open, add or delete
 * them. The zone list is stored on MainActivity, keyed by uid. Fetch and delete both write to that
 * store, and updateUI reads it back before choosing between the list and the empty view. Moving to
 * the edit or add screen is done by posting "menu-click" notifications to the host activity.
 * Requests run on the main dispatcher, show a progress wheel, and are cancelled in onDestroy.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSafetyZoneListBinding
import com.telvanex.xplorao2o.fragment.home.device.adapter.SafetyZoneListAdapter
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.sZone.RemoveSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZonesQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SafetyZoneListFragment : Hilt_SafetyZoneListFragment() {

    @Inject lateinit var apolloClient: ApolloClient

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Coroutines here are cancelled in onDestroy; each launched block checks for a
     * null activity before touching it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    var mNum = 0
    /**
     * Set in startFragment from the "uid" parameter; every store read, store write and query below
     * is keyed by it.
     */
    private var uid = ""

    lateinit var binding: FragmentSafetyZoneListBinding

    /**
     * Replaced with a fresh list from MainActivity's store on each reload rather than edited in
     * place, except in removeSafeZone; the adapter gets the current list through setData in
     * updateUI.
     */
    private var mSafeZones: ArrayList<XPSafeZone> = arrayListOf()
    private lateinit var mAdapter: SafetyZoneListAdapter

    /**
     * On "page-selected" it redraws at once from the store and also starts a refetch, which calls
     * updateUI again once the response is stored; the size check only logs.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:$data")
        data?.let { nd ->
            if (nd.type == "page-selected") {
                setActionBarOn()
                safeZones()
                if (mSafeZones.size > 0) {
                    Log.v(TAG, "already exists. Shows the old value.")
                } else {
                    Log.v(TAG, "Value does not exist. api request")
                }
                updateUI()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        // With no arguments mNum is 1; a bundle without "num" gives 0 from getInt.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    /**
     * Tapping an item opens EditSafetyZoneFragment with that zone's data; tapping delete asks for
     * confirmation before anything is removed.
     */
    private fun createSafetyZoneAdapter(
        context: Context,
        data: ArrayList<XPSafeZone>
    ) = SafetyZoneListAdapter(
        mContext = context,
        mItems = data,
        funItemClick = { safeZone ->
            with(AppNotifyData("menu-click")) {
                setParam("id", EditSafetyZoneFragment.TAG)
                setParam("uid", uid)
                setParam("selected_safe_zone_data", safeZone.`object`)
                setParam("_must", "Y")
                (activity as RasBaseFragmentActivity?)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, this, 0)
                Log.v(TAG, "createSafetyZoneAdapter")
            }
        },
        funItemDeleteClick = { safeZone ->
            Log.v(TAG, "createSafetyZoneAdapter")
            removeSafeZoneAlertPopup(safeZone.id)
        }
    )

    /**
     * After a successful mutation the zone is dropped from the stored list locally instead of
     * refetching, and the shortened list is written back to MainActivity.
     */
    private fun removeSafeZone(id: String) {
        coroutineScope.launch {
            // If the fragment is detached, it returns before prepareRequest, so the wheel is never
            // shown for this call.
            val activity = (activity as MainActivity?) ?: return@launch
            try {
                prepareRequest()

                val query = RemoveSafeZoneMutation(id)
                val response = apolloClient.mutate(query).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    Log.v(TAG, "GOOD JOB! removeSafeZone SUCCESS!")

                    mSafeZones = (this@SafetyZoneListFragment.activity as MainActivity).getUIObjectSafeZones(uid)
                    Log.v(TAG, "Before delete: count =" + mSafeZones.size)
                    // Only the first zone with a matching id is removed; breaking right after
                    // remove stops the loop before the list, now changed, is iterated again.
                    for (e in mSafeZones) {
                        if (e.id == id) {
                            mSafeZones.remove(e)
                            break
                        }
                    }

                    // setUIObjectSafeZones takes a JsonArray, so the edited list is turned into
                    // one by parsing its toString text.
                    val js = JsonParser.parseString(mSafeZones.toString()).asJsonArray

                    (this@SafetyZoneListFragment.activity as MainActivity).setUIObjectSafeZones(uid, js)

                    // For example, deleting the only zone leaves a size of 0, which sends a fresh
                    // query instead of just showing the empty view.
                    if (mSafeZones.size > 0) {
                        Log.v(TAG, "already exists. Shows the old value.")
                        updateUI()
                    } else {
                        Log.v(TAG, "Value does not exist. api request")
                        safeZones()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            // Reached after a success, a GraphQL error or a caught exception, but it is not in a
            // finally block.
            finishRequest()
        }
    }

    /**
     * OK starts removeSafeZone with the given id; Cancel only logs.
     */
    private fun removeSafeZoneAlertPopup(id: String) {
        val okOnClickListener = DialogInterface.OnClickListener { _, _ ->
            Log.v(TAG, "OK Button Click!")
            removeSafeZone(id)
        }

        val cancelOnClickListener = DialogInterface.OnClickListener { _, _ ->
            Log.v(TAG, "Cancel Button Click!")
        }

        val message = getString(R.string.safe_zone_list_delete_message)
        val activity = activity as MainActivity
        activity.displayMessage("", message, okOnClickListener, cancelOnClickListener)
    }

    /**
     * Fetches the zones for uid, turns the response data back into JSON, takes data.safeZones,
     * stores it on MainActivity, then reloads mSafeZones from the store.
     */
    private fun safeZones() {
        coroutineScope.launch {
            val activity = (activity as MainActivity?) ?: return@launch
            try {
                prepareRequest()

                val query = SafeZonesQuery(uid)
                val response = apolloClient.query(query).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    val responseJson = JsonParser.parseString(
                        response.data?.serialize()
                    ).asJsonObject

                    val dataObject = responseJson["data"]?.asJsonObject
                    // A missing "data" or "safeZones" gives an empty array, so the store is
                    // cleared and updateUI shows the empty view.
                    val safeZoneArray = (dataObject ?: JsonObject())["safeZones"]?.asJsonArray ?: JsonArray()

                    (this@SafetyZoneListFragment.activity as MainActivity?)?.apply {
                        setUIObjectSafeZones(uid, safeZoneArray)
                        mSafeZones = getUIObjectSafeZones(uid)
                    } ?: return@launch
                    updateUI()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            finishRequest()
        }
    }

    /**
     * Asks the host activity to open the screen named by id for the current uid; if the fragment
     * is detached, nothing is posted.
     */
    private fun sendMenuClick(id: String) {
        with(AppNotifyData("menu-click")) {
            setParam("id", id)
            setParam("uid", uid)
            setParam("_must", "Y")
            activity?.let { (it as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, this, 0) }
        }
    }

    /**
     * Puts the action bar into its titled mode with the safety-zones title; it does nothing when
     * the fragment is detached.
     */
    private fun setActionBarOn() =
        (activity as RasBaseFragmentActivity?)?.let {
            it.setSideMenu(
                "ACTION_BAR_TYPE_WITH_TITLE",
                AppNotifyData().apply {
                    setParam("title", getString(R.string.actionbar_title_label_safety_zones))
                }
            )
        }

    private fun setupLayout() {
        val context = (activity as MainActivity).applicationContext
        // mAdapter is created here and is lateinit, so setupLayout must run before any updateUI;
        // onViewCreated calls it before startFragment.
        mAdapter = createSafetyZoneAdapter(context, mSafeZones)
        binding.safetyZoneRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.safetyZoneRecyclerView.adapter = mAdapter

        binding.lvAddSafeZone.setOnClickListener {
            sendMenuClick(AddSafetyZoneMapBoxFragment.TAG)
        }
    }

    /**
     * Shows stored zones if there are any; with none it only logs and does not send a query, which
     * only a "page-selected" event or a delete starts.
     */
    private fun startFragment() {
        setActionBarOn()

        uid = parameter.getString("uid")
        Log.v(TAG, "startFragment:uid=$uid")

        mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)

        if (mSafeZones.size > 0) {
            Log.v(TAG, "already exists. Shows the old value.")
            updateUI()
        } else {
            Log.v(TAG, "Value does not exist. api request")
        }
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    /**
     * Posted to the UI thread; it rereads the store so it reflects what the latest fetch or delete
     * wrote, then shows either the list or the empty view.
     */
    fun updateUI() {
        activity?.runOnUiThread(Runnable {
            if (activity != null) { // Search the Safe Zone Data.
                mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
            }

            // Do we have data for the Safe Zone?
            if (mSafeZones.size > 0) {
                binding.lvSafetyEmpty.visibility = View.GONE
                binding.safetyZoneRecyclerView.visibility = View.VISIBLE

                mAdapter.setData(mSafeZones)
                // Rebinds every row, since setData replaces the whole list.
                mAdapter.notifyDataSetChanged()
            } else {
                binding.lvSafetyEmpty.visibility = View.VISIBLE
                binding.safetyZoneRecyclerView.visibility = View.GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSafetyZoneListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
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
        // Cancels requests still in flight; the scope cannot start new work after this.
        coroutineScope.cancel()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    companion object {
        val TAG = "SafetyZoneListFragment"

        /**
         * Stores num in the arguments, where onCreate reads it into mNum.
         */
        fun newInstance(num: Int): SafetyZoneListFragment {
            val f = SafetyZoneListFragment()
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            return f
        }
    }
}
