/*
 * Shows a scrollable, indexed list of countries and reports the user's pick to the hosting
 * MainActivity. When the view is created, setupLayout reads the bundled country JSON asset into a
 * local list and binds an adapter to the activity's shared country list. startFragment then asks
 * the server for its countries unless the activity already marks them as loaded. The server
 * entries are placed ahead of the local ones and swapped in on the UI thread. Picking a row
 * broadcasts a "country-selected" notification carrying the country code and posts a "cancel" menu
 * click.
 */
package com.telvanex.xplorao2o.fragment.common

import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSelectCountryBinding
import com.telvanex.xplorao2o.fragment.common.adapter.CountryListAdapter
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.queries.utils.CountriesQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.exception.ApolloException


class SelectCountryFragment : RasBaseFragment()
{
    /**
     * Set in onCreate: the "num" argument when arguments exist (0 if that key is absent),
     * otherwise 1.
     */
    var mNum = 0;

    val TAG                    = "SelectCountryFragment"
    val Log: AppLog            = AppLog.getInstance()
    val mMain: AppMain         = AppMain.getInstance()


    /* Defines...
    ----------------------------------
     */
    lateinit var binding: FragmentSelectCountryBinding
    private lateinit var mAdapter: CountryListAdapter
    /**
     * Filled only by setupLayout from the asset, with isCommonCountry false; getCountryList shows
     * it at once and appends it after the server countries.
     */
    private var localCountryList: ArrayList<XPCountry> = ArrayList<XPCountry>()

    /**
     * Needs setupLayout to have run first, since it uses mAdapter and localCountryList.
     */
    private fun getCountryList() {
        val activity = activity as MainActivity? ?: return
        // The activity's list is replaced with the asset countries, so the list can
        // show entries before the server answers.
        activity.mCountryList.clear()
        activity.mCountryList.addAll(localCountryList)
        // The adapter was built on this same activity list object, so only a refresh is needed
        // here.
        mAdapter!!.notifyDataSetChanged()

        // - GraphQL - Get Countries.
        val graphQLHandler = PermissionHelper.attachActivity(activity)!!
        val callback: ApolloCall.Callback<CountriesQuery.Data?> =
            object : ApolloCall.Callback<CountriesQuery.Data?>() {
                override fun onResponse(response: Response<CountriesQuery.Data?>) {
                    // The callback can arrive after the fragment has left its activity; it then
                    // returns without touching anything.
                    val activity = this@SelectCountryFragment.activity as MainActivity? ?: return
                    try
                    {
                        // When the response has errors, nothing changes and isCountryLoaded stays
                        // false, so the next startFragment queries again.
                        if (!response.hasErrors())
                        {
                            //-- Get result
                            activity.isCountryLoaded = true
                            // The data is serialized back to JSON and read as
                            // {"data":{"countries":[...]}}. A missing key or a wrong type throws
                            // and is only logged by the catch below.
                            val dataJsonElement = JsonParser.parseString(response.data?.serialize())
                                .asJsonObject
                            val resultObj = dataJsonElement["data"].asJsonObject
                            val jsonCallOutList = resultObj["countries"].asJsonArray

                            //--Inputs
                            val mCountryList = ArrayList<XPCountry>()
                            // Example: three server countries give header flags true, false,
                            // false, all marked common. The asset countries then follow with
                            // neither flag set by this loop.
                            var isFirst = true

                            // Add the common countries from the server first, the first one carries the header
                            for (element in jsonCallOutList)
                            {
                                val countryObj: JsonObject = element.asJsonObject
                                val country = XPCountry(countryObj)
                                country.isCommonCountry = true
                                country.isCommonCountryHeader = isFirst
                                mCountryList.add(country)
                                isFirst = false
                            }
                            mCountryList.addAll(localCountryList)

                            // Show...
                            activity.runOnUiThread({
                                // The activity's list is replaced rather than cleared, so setItems
                                // must hand the new list to the adapter before the refresh.
                                activity.mCountryList = mCountryList
                                mAdapter!!.setItems(activity.mCountryList)
                                mAdapter!!.notifyDataSetChanged()
                            })
                        }
                    } catch (ex: Exception)
                    {
                        ex.printStackTrace()
                        LogHelper.logErrorConcat("getCountryList:error=", ex.message,Log,TAG)
                    }

                }

                // Transport failures are only logged, and isCountryLoaded is left false, so a
                // later start retries.
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    LogHelper.logErrorConcat("getCountryList:failure:", e.message,Log,TAG)
                }
            }

        // - Query
        val countriesQuery = CountriesQuery()

        // - Enqueue Call
        graphQLHandler.getApolloClient(true).query(countriesQuery).enqueue(callback)
    }

    /**
     * Posts message 9904 with "menu-click" data whose "id" is the given value and "_must" is "Y";
     * nothing is posted when the fragment has no activity.
     */
    private fun sendMenuClick(id: String) {
        // - Notify Menu Click ...
        var cmdData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            val activity = activity as RasBaseFragmentActivity
            activity.postMessage(9904, cmdData, 0)
        }
    }

    private val countryListJson: String
        /**
         * Re-reads the asset on each access; the !! throws if the read returns null.
         */
        private get() = AppMain.getInstance().config.readFromAsset(context, "config/country.json")!!

    private fun setActionBarOn():Int
    {
        val activity = activity as RasBaseFragmentActivity
        activity.setSideMenu("pg_select_country", null)
        // Always returns 0.
        return 0
    }

    /**
     * Each asset entry is parsed in its own try, so a malformed entry is skipped and the rest
     * still load.
     */
    private fun setupLayout()
    {
        // - Setup Layout...
        val countryJsonArr = AppUtil.toJsonArray(countryListJson)!!
        for (element in countryJsonArr)
        {
            try
            {
                //--Read str
                val countryObj: JsonObject = element.asJsonObject
                val country = XPCountry(countryObj)
                country.isCommonCountry = false
                localCountryList.add(country)

            }catch (ex:Exception){ex.printStackTrace()}
        }

        //--Send List...
        val mCountryList = (activity as MainActivity).mCountryList
        // Runs when a row is chosen; it notifies every fragment of the activity and then closes
        // this page via the cancel click.
        val mCountrySelListener = { countryIdx: Int, country: XPCountry ->
            val data = AppNotifyData("country-selected")
            data.setParam("countryCode", country.code)
            if (activity != null) {
                val activity = activity as MainActivity
                activity.notifyAllFragment(data)
            }

            // - Notify Menu Click ...
            sendMenuClick("cancel")
        }
        // The adapter is given the activity's current list object, which getCountryList later
        // refills or replaces.
        mAdapter = CountryListAdapter(
            (activity as MainActivity).applicationContext,
            mCountryList,
            mCountrySelListener!!
        )
        val llm = LinearLayoutManager(
            (activity as MainActivity).applicationContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.countryRecyclerView.setLayoutManager(llm)
        binding.countryRecyclerView.setPreviewVisibility(false)
        val dm = DisplayMetrics()
        (activity as MainActivity).windowManager.defaultDisplay.getMetrics(dm)
        // Scales 10 by the font scaling density, e.g. a scaledDensity of 3 gives a 30 px index
        // text size.
        val textSize = 10 * dm.scaledDensity
        binding.countryRecyclerView.setIndexTextSize = textSize.toInt()
        binding.countryRecyclerView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        binding.countryRecyclerView.mIndexbarMargin = 1f
        binding.countryRecyclerView.setAdapter(mAdapter)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called from onViewCreated after setupLayout, so the adapter and local list already exist.
     */
    private fun startFragment()
    {
        //--Action Bar
        setActionBarOn()

        // - Load the countries from the server only once.
        if ((activity as MainActivity).isCountryLoaded == false)
        {
            // Only runs while the activity has not stored a successful server reply, so reopening
            // the page reuses the loaded list.
            getCountryList()
        }
    }

    fun prepareRequest()
    {
        //--Update
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest()
    {
        //--Update
        binding.progressWheel.visibility = View.GONE
    }

    fun updateUI()
    {
    }

    /* Define...
    ----------------------------------
     */
    override fun notifyEvent(data: AppNotifyData?) {
        // Re-applies this page's side menu whenever a "page-selected" event arrives.
        if (data?.getType() == "page-selected") {
            setActionBarOn()
        }
    }

    /* Overrides...
    -----------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the keyboard before teardown; the cast assumes a MainActivity is still attached at
     * this point.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout must come before startFragment, because the server query refreshes mAdapter.
        setupLayout()
        startFragment()
    }

    companion object {
        /**
         * Stores num in the arguments bundle, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int): SelectCountryFragment {
            val f = SelectCountryFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.setArguments(args)
            return f
        }
    }
}
