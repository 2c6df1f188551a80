/*
 * Lets the user add a silent time range: two time pickers and seven day checkboxes produce a start
 * and end in minutes of the day and a seven-character repeat mask. setupLayout wires the views
 * once the view exists. Every picker or checkbox change reruns checkSaveEnable, so Save stays
 * enabled only while at least one day is checked and the end is later than the start. Saving reads
 * "uid" from the fragment parameter and enqueues AddSilentTimeMutation through GraphQLHandler.
 * Success posts a "cancel" menu click to the host activity, and failures show a message on the UI
 * thread.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatCheckBox

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDoNotDisturbUpdateBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.EventListener
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.queries.watch.silent.AddSilentTimeMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.Calendar

class DoNotDisturbAddFragment : RasBaseFragment() {
    /* UI */
    lateinit var binding: FragmentDoNotDisturbUpdateBinding

    val TAG: String = "DoNotDisturbAddFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Filled in setupLayout in the order Sun, Mon, Tue, Wed, Thu, Fri, Sat; character i of mRepeat
     * belongs to entry i.
     */
    private var mRepeatArr = ArrayList<AppCompatCheckBox>()
    private val WEEK_REPEAT_DEFAULT: String = "0000000"
    private val WEEK_REPEAT_SCHOOL: String = "0111110"
    /**
     * Mask characters are '1' for a checked day and '0' otherwise, Sunday first, so "0111110"
     * checks Monday through Friday and "0000000" means no day is selected.
     */
    private var mRepeat : String = WEEK_REPEAT_SCHOOL // Mon ~ Fri

    /**
     * add silent time
     */
    private fun addSilentTimes(uid:String, start:Long, end:Long, weekRepeat:String) {
        // The callback and GraphQLHandler need the hosting MainActivity, so nothing is sent once
        // the fragment is detached.
        if (activity == null) {
            return
        }
        // The arguments are stored in an AppNotifyData and read back below before the mutation is
        // built.
        val handler: GraphQLHandler = GraphQLHandler.attachActivity(activity as MainActivity)
        val param = AppNotifyData()
        param.setParam("uid", uid)
        param.setParam("start", start)
        param.setParam("end", end)
        param.setParam("weekRepeat", weekRepeat)
        // Apollo calls these methods off the UI thread, so any message display below goes through
        // runOnUiThread.
        val cb: ApolloCall.Callback<AddSilentTimeMutation.Data> = object : ApolloCall.Callback<AddSilentTimeMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                LogHelper.logErrorConcat("addAlarm:failure:", e.message, Log, TAG)
                showFailedMessage()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<AddSilentTimeMutation.Data>) {
                LogHelper.logVerboseBoolean("addSilentTimes:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    if (!response.hasErrors()) {
                        // The response data is serialized and parsed again only so it can be
                        // logged; nothing from it is used afterwards.
                        val result = JsonParser.parseString(response.data?.let { with(OperationDataJsonSerializer) { it.serialize() } }).asJsonObject
                        val json = result["data"].asJsonObject
                        Log.v(TAG, "addSilentTimes:onResponse:data=$result")
                        Log.v(TAG, "addSilentTimes:onResponse:json:data=$json")
                        Log.v(TAG, "GOOD JOB! addSilentTimes SUCCESS!")
                        // The "cancel" menu click goes to the host activity after a successful
                        // add.
                        sendMenuClick("cancel")
                        return
                    }

                    // handle error response
                    response.errors?.forEach { error ->
                        val code = error.customAttributes["code"]
                        // Each error is checked in turn; code "E100000" shows the maximum-entries
                        // message and still sends "cancel".
                        val text = error.message
                        Log.e(TAG, "addSilentTimes:onResponse:error:code=$code")
                        Log.e(TAG, "addSilentTimes:onResponse:error=$text")
                        if (code == "E100000") {
                            activity?.let {
                                it.runOnUiThread {
                                    (it as MainActivity).displayMessage("", getString(R.string.you_can_add_a_maximum_of_15_school_mode))
                                    sendMenuClick("cancel")
                                }
                            }
                        } else {
                            // Any other code shows the generic failure and returns, so later
                            // errors in the list are not examined.
                            showFailedMessage()
                            return
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    showFailedMessage()
                    ex.printStackTrace()
                }
            }
        }
        val tag = handler.tag
        val log = handler.log
        // Without an access token only an error is logged, and the user sees no message.
        if (!handler.hasAccessToken()) {
            log.e(tag, "addSilentTime: ACCESS_TOKEN is empty string!")
        } else {
            val paramUid = param.getString("uid")
            // Start and end are minutes of the day, at most 23*60+59 = 1439, so narrowing from
            // Long to Int keeps their value.
            val paramStart = param.getLong("start").toInt()
            val paramEnd = param.getLong("end").toInt()
            val paramWeekRepeat = param.getString("weekRepeat")
            log.v(tag, "addSilentTime:uid=$paramUid")
            log.v(tag, "addSilentTime:start=$paramStart")
            log.v(tag, "addSilentTime:end=$paramEnd")
            log.v(tag, "addSilentTime:weekRepeat=$paramWeekRepeat")
            // An empty uid only logs and sends nothing.
            if (paramUid!!.length == 0) {
                log.v(tag, "addSilentTime:uid is emptyString!")
            } else {
                val query = AddSilentTimeMutation(paramUid, paramStart, paramEnd, paramWeekRepeat!!)
                handler.getApolloClient(false).mutate(query).enqueue(cb)
            }
        }
    }

    private fun sendMenuClick(key: String) {
        // Builds a "menu-click" notification whose "id" is the key, with "_must" set to "Y", and
        // posts it as NOTI_BUTTON_CLICK.
        val data: AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", key, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    /**
     * Only "page-selected" is handled; it reapplies this page's action bar. Other types, and a
     * null data, are only logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        when (data?.getType()) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    fun updateUI() {
    }

    /**
     * Both pickers expose their time through mStartTimeHour and mStartTimeMin, including the end
     * picker.
     */
    private fun checkSaveEnable() {
        val startHour = binding.vwStartSchoolMode.mStartTimeHour
        val startMin = binding.vwStartSchoolMode.mStartTimeMin
        val endHour = binding.vwEndSchoolMode.mStartTimeHour
        val endMin = binding.vwEndSchoolMode.mStartTimeMin

        val isNoDaySelected = (mRepeat == WEEK_REPEAT_DEFAULT)
        // Compares minutes of the day, so 9:30 to 10:00 gives 570 against 600 and enables Save. An
        // end of 0:00 after a start of 23:00 gives 0 against 1380 and disables it, because
        // wrapping past midnight is not allowed.
        val isEnable = (((endHour*60)+endMin) > ((startHour*60)+startMin)) && !isNoDaySelected
        binding.btnSave.isEnabled = isEnable
    }

    /**
     * Repeats the start-before-end check from checkSaveEnable and shows a wrong-time message,
     * since save() does not rely on the button state.
     */
    private fun save() {
        val startHour = binding.vwStartSchoolMode.mStartTimeHour
        val startMin  = binding.vwStartSchoolMode.mStartTimeMin
        val endHour = binding.vwEndSchoolMode.mStartTimeHour
        val endMin = binding.vwEndSchoolMode.mStartTimeMin

        var start = startHour * 60 + startMin
        var end = endHour * 60 + endMin
        // Expects the fragment parameter to carry "uid"; a missing parameter throws here.
        val uid = parameter!!.getString("uid")
        val weekRepeat = mRepeat
        if (start >= end) {
            Log.v(TAG, "wrong date")
            (activity as MainActivity).displayMessage("", getString(R.string.common_wrong_time_selection))
            return
        }
        // An empty uid returns without any message.
        if (uid!!.length == 0) {
            return
        }
        addSilentTimes(uid, start.toLong(), end.toLong(), weekRepeat)
    }

    private fun setActionBarOn() : Int{
        val main : RasBaseFragmentActivity = activity as RasBaseFragmentActivity
        // The action bar title comes from the "pg_do_not_disturb_add" config entry, and the
        // parameter's "profileId" is passed along with it.
        val actionBarName = mMain.config.getString("pg_do_not_disturb_add")
        val data = AppNotifyData()
        data.setParam("profileId", parameter!!.getString("profileId"))
        main.setSideMenu(actionBarName, data)

        return 0
    }

    private fun setRepeatDateCheckedChangeLister(idx: Int, cb: AppCompatCheckBox) {
        // The mask is rebuilt from all seven boxes on every change, so idx is not needed.
        // Unticking the last box yields "0000000" and disables Save.
        cb.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { it, isChecked ->
            mRepeat = ""
            mRepeatArr.forEach { c ->
                mRepeat += if (c.isChecked) "1" else "0"
            }
            checkSaveEnable()
        })
    }

    private fun setupLayout(){
        binding.cvDayZone.apply {
            // The list order here defines the meaning of each mask position.
            mRepeatArr = arrayListOf(cbSun, cbMon, cbTue, cbWeb, cbThur, cbFri, cbSat)
        }

        val vwStartSchoolMode = binding.vwStartSchoolMode
        val vwEndSchoolMode = binding.vwEndSchoolMode

        // repeat week flag
        mRepeat.forEachIndexed { idx, es ->
            val isChecked = es == '1'
            // Boxes are checked before the listeners below are attached, so this initial state
            // neither rebuilds mRepeat nor calls checkSaveEnable.
            mRepeatArr[idx].isChecked = isChecked // check repeat day
        }
        // Attaching listeners only after the initial check state avoids rebuilding the mask during
        // setup.
        mRepeatArr.forEachIndexed { idx, cb ->
            setRepeatDateCheckedChangeLister(idx ,cb)
        }

        // delete button
        binding.btnDelete.visibility = View.GONE

        // start time button
        binding.cvStartTime.setOnClickListener {
            // Opening one picker closes the other, so at most one is expanded at a time.
            vwStartSchoolMode.visibility = if (vwStartSchoolMode.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            vwEndSchoolMode.visibility =  View.GONE
            binding.vwEndSeparatorSchool.visibility = View.GONE
        }

        // end time button
        binding.cvEndTime.setOnClickListener {
            vwEndSchoolMode.visibility = if (vwEndSchoolMode.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            vwStartSchoolMode.visibility =  View.GONE
            binding.vwSeparatorSchool.visibility = View.GONE
        }

        // save button
        binding.btnSave.setOnClickListener{
            save()
        }

        // init hour, min of the time pickers
        val startCal = Calendar.getInstance().apply {
            // Defaults to the next full hour for the start and the one after it for the end: at
            // 14:25 they become 15:00 and 16:00.
            add(Calendar.HOUR, 1)
            set(Calendar.MINUTE, 0)
        }
        val endCal = Calendar.getInstance().apply {
            add(Calendar.HOUR, 2)
            set(Calendar.MINUTE, 0)
        }
        binding.vwStartSchoolMode.setTime(startCal.time)
        binding.vwEndSchoolMode.setTime(endCal.time)

        vwStartSchoolMode.setScrollView(binding.scrollView)
        vwEndSchoolMode.setScrollView(binding.scrollView)

        // update time tv
        updateTimeUi()

        // Each picker change refreshes the labels and then the Save state, in that order.
        binding.vwStartSchoolMode.eventListener = object: EventListener {
            override fun onEvent(e: Any?) {
                updateTimeUi()
                checkSaveEnable()
            }
        }

        binding.vwEndSchoolMode.eventListener = object: EventListener {
            override fun onEvent(e: Any?) {
                updateTimeUi()
                checkSaveEnable()
            }
        }

        // Sets the initial Save state from the default times and mask, which are not reported
        // through the listeners.
        checkSaveEnable()
    }

    private fun startFragment() {
        setActionBarOn()
    }

    private fun updateTimeUi() {
        binding.tvStartTime.text = binding.vwStartSchoolMode.localFormatTime
        binding.tvEndTime.text = binding.vwEndSchoolMode.localFormatTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // Without arguments mNum becomes 1. With arguments it takes "num", and a missing key reads
        // as 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentDoNotDisturbUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all instances and the latest writer
         * wins.
         */
        var mNum : Int = 0


        /**
         * Stores num both in the arguments bundle and in the shared mNum.
         */
        fun newInstance(num: Int): DoNotDisturbAddFragment {
            return DoNotDisturbAddFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
                mNum = num
            }
        }
    }

    /**
     * Casts to MainActivity, so the fragment expects to be hosted by one when it is destroyed.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * The layout must be set up before the action bar is configured, and both need the binding
     * created in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    /**
     * error handling
     */
    fun showFailedMessage() {
        // Returns quietly when detached. Otherwise it posts to the UI thread, because this can be
        // called from Apollo callbacks.
        val main = (activity as MainActivity?) ?: return
        main.runOnUiThread {
            main.displayMessage("", getString(R.string.silent_add_label_add_failed))
        }
    }
}
