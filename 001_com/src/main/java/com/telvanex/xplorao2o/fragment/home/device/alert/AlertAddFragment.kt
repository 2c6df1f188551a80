/*
 * Lets the user create a repeating alarm for a device, using a title field and seven day check
 * boxes that together decide whether the save button is enabled. On save, the chosen hour and
 * minute and the day mask become an XPWatchAlarm that runs from today's local midnight to ten
 * years later; that alarm passes through AlertListFragment.checkPastAlarm, and addAlarm then sends
 * an AddAlarmMutation through GraphQLHandler's client. The isLoading flag stops a second request
 * from starting until the callback or the missing-token exit clears it. A progress wheel is shown
 * and hidden on the UI thread around each request. On success a "cancel" menu-click message goes
 * to the host activity; error code E000004 goes to the activity's token-expiry handling, and any
 * other error or failure shows an 'add failed' dialog.
 */
package com.telvanex.xplorao2o.fragment.home.device.alert

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentAlertAddBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.queries.watch.alarm.AddAlarmMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar
import java.util.TimeZone

class AlertAddFragment : RasBaseFragment() {

    /**
     * Set in onCreateView, and the companion helpers read it through the fragment, so none of them
     * may run before the view is inflated.
     */
    lateinit var binding: FragmentAlertAddBinding

    /**
     * Set when a request starts and read by addAlarm so that overlapping taps on save send only
     * one mutation.
     */
    internal var isLoading = false
    private var isTitle = false

    val TAG = AlertAddFragment::class.java.simpleName
    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    /**
     * Seven characters, one per day, Sunday first, in the same order as mRepeatArr; all zeros
     * means no day is selected.
     */
    private val WEEK_REPEAT_DEFAULT = "0000000"
    /**
     * Rebuilt from the check boxes on every change; for example, with only Monday and Friday
     * checked it becomes "0100010".
     */
    private var mRepeat = WEEK_REPEAT_DEFAULT
    private var mRepeatArr = arrayListOf<AppCompatCheckBox>()

    /**
     * Add an alarm
     */
    @SuppressLint("CheckResult")private fun addAlarm(uid: String, name: String, occurMin: Long, start: Long, end: Long, weekRepeat: String) {
        // Returns silently when the fragment is detached or a request is already in flight, before
        // the loading flag is touched.
        if (activity == null || isLoading) return
        isLoading = true
            prepareRequest()

            val graphQLHandler = GraphQLHandler
            val handler = graphQLHandler.attachActivity(activity as MainActivity)

            // Parameters are collected into an AppNotifyData and read back below, which is where
            // the values that go into the mutation come from.
            val data = AppNotifyData().apply {
                setParam("uid", uid)
                setParam("name", name)
                setParam("occurMin", occurMin)
                setParam("start", start)
                setParam("end", end)
                setParam("weekRepeat", weekRepeat)
                setParam("timeZone", "Europe/London")
            }

            val callback = object : ApolloCall.Callback<AddAlarmMutation.Data>() {

                override fun onResponse(response: Response<AddAlarmMutation.Data>) {

                    isLoading = false
                    finishRequest()

                    Log.v(TAG, "addAlarm:onResponse:hasError=" + response.hasErrors())

                    Log.v(TAG, "addAlarm:onResponse:hasError=" + response)
                    try {
                        // A null response counts as an error and takes the else branch.
                        if (!(response?.hasErrors() ?: true)) {

                            // Serializes the typed response to JSON and reparses it with Gson; the
                            // parsing expects a top-level "data" object that holds an "addAlarm"
                            // object.
                            val data = JsonParser.parseString(response?.data?.toJson()).asJsonObject
                            val json = data.get("data").asJsonObject
                            val alarm = XPWatchAlarm(json.get("addAlarm").asJsonObject)

                            Log.v(TAG, "addAlarm:onResponse:data=" + data)
                            Log.v(TAG, "addAlarm:onResponse:json:data=" + json)
                            Log.v(TAG, "GOOD JOB! add alarm SUCCESS!")

                            AppLogger.logEvent(requireActivity(), "addAlarm")

                            // Posts the same menu-click message that a "cancel" button would send
                            // to the host activity.
                            sendMenuClick("cancel")

                        } else {
                            // E000004 leaves the loop and the callback at the first match, so the
                            // failure dialog is not shown in that case.
                            response.errors?.also { errors ->
                                for (error in errors) {
                                    val code = error.customAttributes["code"]
                                    val message = error.message

                                    Log.e(TAG, "addAlarm:onResponse:error:code=" + code)
                                    Log.e(TAG, "addAlarm:onResponse:error=" + message)

                                    if(code == "E000004") {
                                        // expired access_token or jwt
                                        (activity as MainActivity).tokenExpired("AlertAddFragment:addAlarm")
                                        return
                                    }
                                }
                            }

                            // The dialog is posted to the activity's UI thread because it touches
                            // views, and it is skipped if the fragment has already been detached.
                            if(activity != null ) {
                                (activity as MainActivity).runOnUiThread { displayAddFailed(this@AlertAddFragment) }
                            }
                        }

                    } catch (e: Exception) {
                        // Parsing or cast exceptions end up here, so they are only printed and no
                        // dialog appears.
                        e.printStackTrace()
                    }
                }

                // Called for transport or parse failures, where no GraphQL response is available.
                override fun onFailure(e: ApolloException) {

                    isLoading = false
                    finishRequest()

                    Log.e(TAG, "addAlarm:failure:" + e.message)
                    e.printStackTrace()

                    if(activity != null ) {
                        (activity as MainActivity).runOnUiThread { displayAddFailed(this@AlertAddFragment) }
                    }
                }
            }

            // Without an access token no request is sent, and the loading state is reset so that
            // save can be tried again.
            val hasToken = handler.hasAccessToken()
            val tag = handler.tag
            val log = handler.log

            if (!hasToken) { // check sharedPreference if emptyString
                log.e(tag, "addAlarm: ACCESS_TOKEN is empty string!")
                isLoading = false
                finishRequest()
                return
            }

            val uid = data.getString("uid")
            val name = data.getString("name")
            // The Long values are narrowed with toInt, because the mutation takes Int for these
            // fields.
            val occurMin = data.getLong("occurMin").toInt()
            val start = data.getLong("start").toInt()
            val end = data.getLong("end").toInt()
            val weekRepeat = data.getString("weekRepeat")
            // The mutation carries the device's default time zone id.
            val timeZone = TimeZone.getDefault().id

            log.v(tag, "addAlarm:uid=" + uid)
            log.v(tag, "addAlarm:name=" + name)
            log.v(tag, "addAlarm:occurMin=" + occurMin)
            log.v(tag, "addAlarm:start=" + start)
            log.v(tag, "addAlarm:end=" + end)
            log.v(tag, "addAlarm:weekRepeat=" + weekRepeat)
            log.v(tag, "addAlarm:timeZone=" + timeZone)

            if (uid.isEmpty()) {
                log.v(tag, "addAlarm:uid is emptyString!")
                return
            }

            // Input.optional wraps name, end and the time zone, and the two Input.absent arguments
            // leave those fields out of the request variables.
            val mutate = AddAlarmMutation(uid, Input.optional(name), occurMin, start, Input.optional(end), weekRepeat, Input.absent(), Input.absent(), Input.optional(timeZone))

            // Asynchronous; the callback above fires later and clears the loading state.
            handler.createClient(false).mutate(mutate).enqueue(callback)
    }

    private fun save() {
        val title = binding.xpTitle.text
        // Minutes since midnight; for example, 7:30 gives 7 * 60 + 30 = 450.
        val startTime = binding.vwStart.mStartTimeHour * 60 + binding.vwStart.mStartTimeMin // to time
        val weekRepeat = mRepeat

        // Truncated to local midnight today, so the start date carries no time of day.
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Converted from milliseconds to seconds.
        val startDate = calendar.timeInMillis / 1000
        calendar.add(Calendar.YEAR, 10)
        // With no day selected, end equals start; otherwise it is midnight ten years later, for
        // example start S gives end S plus ten calendar years in seconds.
        val endDate = if (weekRepeat == WEEK_REPEAT_DEFAULT) startDate else (calendar.timeInMillis / 1000) // UTC sec

        Log.v(TAG, "title=" + title)
        Log.v(TAG, "startDate=" + startDate + "/" + AppUtil.getStringDate(startDate))
        Log.v(TAG, "startTime(occurMin)=" + startTime)
        Log.v(TAG, "endDate=" + endDate + "/" + AppUtil.getStringDate(endDate))
        Log.v(TAG, "weekRepeat=" + weekRepeat)

        val occurMin = startTime
        Log.v(TAG, "occurMin=" + occurMin)
        // StartTime needs to check if time is past to create a alarm.
        val sAlarm = XPWatchAlarm().apply {
            start = startDate
            end = endDate
            this.weekRepeat = weekRepeat
            this.occurMin = occurMin
        }

        // checkPastAlarm may return an alarm with different start, end or repeat values, and those
        // returned values are what get sent.
        val alarm = AlertListFragment.checkPastAlarm(sAlarm)
        // The device uid comes from the fragment's parameter bundle.
        val uid = parameter.getString("uid")

        val name = title
        val start = alarm.start
        val end = alarm.end
        val weekRepeatString = alarm.weekRepeat

        addAlarm(uid, name, occurMin.toLong(), start, end, weekRepeatString)
    }

    /**
     * Send menu click event
     */
    internal fun sendMenuClick(id: String) {
        // The "_must" flag is sent along with the menu id to the activity's message handler.
        val data = AppNotifyData("menu-click").apply {
            setParam("id", id)
            setParam("_must", "Y")
        }

        if(activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    /**
     * Finish current request
     */
    internal fun finishRequest() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.runOnUiThread { hideProgressWheel(this) }
    }

    /**
     * Prepare current request
     */
    private fun prepareRequest() {
        activity?.runOnUiThread { showProgressWheel(this) }
    }

    /* Sets the side menu of this page */
    private fun setActionBarOn(): Int {
        // The side menu key comes from the app config entry "pg_alert_add", and the current
        // profileId is passed along with it; the returned 0 is not used by callers.
        val replyData = AppNotifyData()
        val userKey =  mMain.config.getString("pg_alert_add")
        replyData.setParam("profileId", parameter.getString("profileId"))
        (activity as RasBaseFragmentActivity).setSideMenu(userKey, replyData)

        return 0
    }

    /**
     * Repeat switch check changed: enables or disables the day check boxes
     */
    @SuppressLint("WrongConstant")
    private fun setRepeatCheck() {
        // Enables or disables all seven day boxes together, depending on the switch state.
        binding.swRepeatOnOff.setOnCheckedChangeListener { _, isChecked -> setRepeatDaysEnabled(this, isChecked) }
    }

    /**
     * CheckBox checked Change
     * param position check position
     * param view checkbox widget
     */
    @SuppressLint("WrongConstant")
    private fun setRepeatDateCheckedChangeLister(position: Int, view: AppCompatCheckBox) {
        // Each box change rebuilds the whole mask from every box, rather than flipping one
        // character.
        view.setOnCheckedChangeListener { button, isChecked -> updateRepeatString(this, button, isChecked) }
    }

    private fun setupLayout() {
        // The switch is hidden and forced on, so the day boxes stay enabled.
        binding.swRepeatOnOff.visibility = View.GONE
        binding.swRepeatOnOff.isChecked = true
        setRepeatCheck()
        // The order here, Sunday to Saturday, sets the character positions in mRepeat.
        mRepeatArr = arrayListOf(
            binding.cvDayZone.cbSun,
            binding.cvDayZone.cbMon,
            binding.cvDayZone.cbTue,
            binding.cvDayZone.cbWeb,
            binding.cvDayZone.cbThur,
            binding.cvDayZone.cbFri,
            binding.cvDayZone.cbSat)

        mRepeatArr.forEachIndexed { index, view ->
            setRepeatDateCheckedChangeLister(index, view)
        }

        mRepeatArr.forEach {
            it.isEnabled = true
        }

        binding.btnSave.setOnClickListener { saveOnClick(this, it) }
        binding.xpTitle.addTextWatcher(mTextWatcher)
        // Titles are limited to 20 characters, and emoji are excluded.
        binding.xpTitle.etText.filters = arrayOf<InputFilter>( InputFilter.LengthFilter(20), EmojiExcludeFilter())
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Check save enable
     */
    private fun checkSaveEnable() {
        // Save is enabled only with a non-empty title and at least one day checked; for example,
        // the title "Pill" with "0000000" leaves it disabled.
        val isDefaultWeek = mRepeat == WEEK_REPEAT_DEFAULT
        binding.btnSave.isEnabled = binding.xpTitle.text.isNotEmpty() && !isDefaultWeek
    }

    override fun notifyEvent(data: AppNotifyData?) {
        // Reapplies the side menu whenever this page becomes the selected one.
        if(data?.type == "page-selected") {
            setActionBarOn()
            return
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setupLayout()
        startFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)
        // Falls back to 1 when no arguments were given; mNum lives in the companion object, so it
        // is shared by all instances.
        mNum = if (arguments != null)
            requireArguments().getInt("num")
        else
            1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertAddBinding.inflate(inflater, container, false)

        return binding.root
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        // Every title edit re-evaluates whether save is enabled.
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            isTitle = binding.xpTitle.text.isNotEmpty()
            checkSaveEnable()
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }


    companion object {
        /**
         * Written both by newInstance and by onCreate, so it holds whatever the most recent of
         * those set.
         */
        var mNum = 0

        fun newInstance(num: Int): AlertAddFragment {
            // Stores num both in the arguments bundle and in the shared mNum.
            val f = AlertAddFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        /**
         * Save on click event
         */
        @JvmStatic
        private fun saveOnClick(fragment: AlertAddFragment,view: View) {
            // Static bridge from the save button's click listener to the instance's save method.
            fragment.save()
        }

        /**
         * Show progress
         */
        @JvmStatic
        private fun showProgressWheel(fragment: AlertAddFragment) {
            fragment.binding.progressWheel.visibility = View.VISIBLE
        }

        /**
         * Hide progress
         */
        @JvmStatic
         private fun hideProgressWheel(fragment: AlertAddFragment) {
            fragment.binding.progressWheel.visibility = View.GONE
        }

        /**
         * Set repeat days enabled
         */
        @JvmStatic
        private fun setRepeatDaysEnabled(fragment: AlertAddFragment, isChecked: Boolean) {
            // Applies the same enabled state to every day box in mRepeatArr.
            fragment.mRepeatArr.forEach { checkBox ->
                checkBox.isEnabled = isChecked
            }
        }

        /**
         * Update repeat date status
         */
        @JvmStatic
        private fun updateRepeatString(fragment: AlertAddFragment, view: CompoundButton, isChecked: Boolean) {
            // Builds the mask from scratch, one character per box in list order, and then updates
            // the save button state.
            fragment.mRepeat = ""
            fragment.mRepeatArr.forEach { checkBox ->
                val checked = checkBox.isChecked
                fragment.mRepeat += if (checked) "1" else "0"
            }
            fragment.checkSaveEnable()
        }

        /**
         * Show 'Add Failed' message dialog
         */
        @JvmStatic
        private fun displayAddFailed(fragment: AlertAddFragment) {
            (fragment.activity as MainActivity).displayMessage("", fragment.getString(R.string.alert_add_label_add_failed))
        }
    }
}
