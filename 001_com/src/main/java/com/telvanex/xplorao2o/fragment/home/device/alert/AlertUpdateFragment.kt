/*
 * Edits one existing watch alarm. init reads the alarm JSON from the fragment parameters into the
 * title field, the seven weekday check boxes and the start-time view, and the mRepeat pattern then
 * follows the boxes as they change. Save packs the title, minutes since midnight, start and end in
 * epoch seconds, and the pattern. It passes the schedule through AlertListFragment.checkPastAlarm
 * and sends a modify-alarm GraphQL mutation. Delete asks for confirmation first and then sends a
 * remove-alarm mutation. Both mutations post a cancel menu-click to the activity on success, and
 * setupLayout must run before init so the boxes and their listeners exist when init ticks them.
 */
package com.telvanex.xplorao2o.fragment.home.device.alert

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatCheckBox
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentAlertAddBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.queries.watch.alarm.ModifyAlarmMutation
import com.telvanex.xplorao2o.queries.watch.alarm.RemoveAlarmMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar

class AlertUpdateFragment : RasBaseFragment()
{
    val TAG : String = "AlertUpdateFragment"
    val Log : AppLog = AppLog.getInstance()
    val mMain : AppMain = AppMain.getInstance()

    lateinit var binding: FragmentAlertAddBinding
    private var isTitle = false

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: newInstance writes it, and
         * each onCreate overwrites it from that instance's arguments.
         */
        var mNum : Int = 0

        /**
         * The number goes both into the argument bundle under "num" and into the shared mNum.
         */
        fun newInstance(num : Int) : AlertUpdateFragment {
            val f : AlertUpdateFragment = AlertUpdateFragment()
            val args : Bundle = Bundle()
            args.putInt("num", num)
            mNum = num

            f.arguments = args

            return f
        }
    }

    private val WEEK_REPEAT_DEFAULT : String = "0000000"
    private var mRepeat : String = WEEK_REPEAT_DEFAULT
    private var mRepeatArr : ArrayList<AppCompatCheckBox> = ArrayList()

    ///////////////////////////////////////////////////////////////////////
    /// notifyEvent
    ///////////////////////////////////////////////////////////////////////
    override fun notifyEvent( data : AppNotifyData? )
    {
        // Only page-selected notifications are handled, and they re-apply this page's side menu.
        // Other types are ignored, and a null notification fails the safe-call comparison.
        if( data?.type == "page-selected" )
            setActionBarOn()
    }
    ///////////////////////////////////////////////////////////////////////
    /// OnCreate
    ///////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Casts the host to MainActivity, which throws ClassCastException if the fragment sits in
        // any other activity.
        AppLogger.eventTracking(this@AlertUpdateFragment.activity as MainActivity, TAG)

        // With arguments, the stored "num" is used, and Bundle.getInt gives 0 when the key is
        // absent. Without arguments the value is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }
    ///////////////////////////////////////////////////////////////////////
    /// onCreateView
    ///////////////////////////////////////////////////////////////////////
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View
    {
        // Every later method reads binding, so none of them may run before this assignment.
        binding = FragmentAlertAddBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
    ///////////////////////////////////////////////////////////////////////
    /// onDestroy
    ///////////////////////////////////////////////////////////////////////
    override fun onDestroy()
    {
        (this@AlertUpdateFragment.activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }
    ///////////////////////////////////////////////////////////////////////
    /// onViewCreated
    ///////////////////////////////////////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated( view, savedInstanceState )
        (activity as MainActivity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The order matters because init ticks boxes in mRepeatArr and checks the repeat switch.
        // Those calls only rebuild mRepeat and enable the boxes after setupLayout has filled the
        // list and installed the listeners.
        setupLayout()
        startFragment()
    }
    ///////////////////////////////////////////////////////////////////////
    /// setupLayout
    ///////////////////////////////////////////////////////////////////////
    private fun setupLayout()
    {
        // The switch listener is installed before mRepeatArr is filled, but it reads the property
        // when it fires, so it sees the list built just below.
        setRepeatCheck()
        // The list runs Sunday to Saturday, and its positions are the character positions of
        // mRepeat. For example, only Monday and Friday ticked gives "0100010".
        mRepeatArr = arrayListOf(
            binding.cvDayZone.cbSun,
            binding.cvDayZone.cbMon,
            binding.cvDayZone.cbTue,
            binding.cvDayZone.cbWeb,
            binding.cvDayZone.cbThur,
            binding.cvDayZone.cbFri,
            binding.cvDayZone.cbSat
        )

        var i : Int = 0
        for (cb : AppCompatCheckBox in mRepeatArr)
        {
            setRepeatDateCheckedChangeLister(i, cb)
            i++
        }
        // All boxes start disabled, and only the repeat switch listener enables them. init
        // triggers that listener by checking the switch.
        for (cb : AppCompatCheckBox in mRepeatArr)
            cb.setEnabled(false)

        binding.btnSave.setOnClickListener { v: View ->
            save()
        }
        binding.btnDelete.setVisibility(android.view.View.VISIBLE)
        // The delete button only opens a confirmation dialog; the removal request is sent from the
        // dialog's confirm handler.
        binding.btnDelete.setOnClickListener { v: View ->
            removeConfirm()
        }
        binding.xpTitle.addTextWatcher(mTextWatcher)
        // Titles are capped at 20 characters, and EmojiExcludeFilter is applied as a second input
        // filter.
        binding.xpTitle.etText.setFilters( arrayOf<InputFilter>(InputFilter.LengthFilter(20), EmojiExcludeFilter()) )
    }

    private val mTextWatcher: TextWatcher = object :TextWatcher
    {
        override fun afterTextChanged(s: Editable?)
        {

        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        {
            // Runs on every keystroke, so the Save button tracks the title length as it is typed.
            isTitle = (binding.xpTitle.text.length > 0)

            checkSaveEnable()
        }

    }

    private fun checkSaveEnable()
    {
        // Save needs a non-empty title and at least one ticked day. For example, title "Math" with
        // only Monday gives "0100000", which is not "0000000", so Save is enabled.
        val isEnabled = (binding.xpTitle.text.length > 0) && (mRepeat != WEEK_REPEAT_DEFAULT)

        binding.btnSave.setEnabled(isEnabled)
    }
    ///////////////////////////////////////////////////////////////////////
    /// startFragment
    ///////////////////////////////////////////////////////////////////////
    private fun startFragment()
    {
        setActionBarOn()
        init()
    }

    /**
     * Shows the side menu configured under "pg_alert_update" and passes the current profileId with
     * it. The result is always 0.
     */
    private fun setActionBarOn() : Int
    {
        val activity : RasBaseFragmentActivity = activity as RasBaseFragmentActivity
        val cfg : String? = mMain.config.getString( "pg_alert_update" )
        val data : AppNotifyData = AppNotifyData()
        data.setParam("profileId", parameter.getString("profileId"))

        activity.setSideMenu(cfg, data)

        return 0
    }

    private fun removeConfirm()
    {
        // The alarm id is read from the parameters when the user confirms, not when the dialog
        // opens.
        val onConfirmed = DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
            Log.v(TAG, "confirmed")

            val alarmId : String = parameter.getString("alarmId")
            removeAlarm(alarmId)
        }
        val onCanceled = DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
            Log.v(TAG, "canceled")
        }

        // No dialog is shown while the fragment is detached, so the delete request is never sent.
        if( this@AlertUpdateFragment.activity != null )
        {
            val activity : MainActivity = this@AlertUpdateFragment.activity as MainActivity
            activity.displayMessage("", getString(R.string.common_delete_confirmation_phrase), onConfirmed, onCanceled)
        }
    }

    private fun save()
    {
        val title = binding.xpTitle.text
        // Time of day becomes minutes since midnight; for example, 07:30 gives 7 * 60 + 30 = 450.
        val startTime = (binding.vwStart.mStartTimeHour * 60 + binding.vwStart.mStartTimeMin).toLong()
        // init forces the switch on, so in practice this is the pattern from the check boxes.
        // "0000000" is only sent if the switch is off.
        val repeat = if (binding.swRepeatOnOff.isChecked) mRepeat else WEEK_REPEAT_DEFAULT

        // Truncates the current local time to midnight today, and that midnight becomes the start
        // date.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val start = calendar.timeInMillis / 1000
        // Moves the same calendar ten years ahead to give the end date for repeating alarms.
        calendar.add(Calendar.YEAR, 10)
        // A non-repeating alarm gets end equal to start. A repeating one gets midnight ten years
        // ahead, in seconds.
        val end = if (repeat == WEEK_REPEAT_DEFAULT) start else calendar.timeInMillis / 1000

        Log.v(TAG, "title=" + title)
        Log.v(TAG, "startDate=" + start + "/" + AppUtil.getStringDate(start))
        Log.v(TAG, "startTime(occurMin)=$startTime")
        Log.v(TAG, "endDate=" + end + "/" + AppUtil.getStringDate(end))
        Log.v(TAG, "weekRepeat=$repeat")
        Log.v(TAG, "occurMin=$startTime")

        // Only the schedule fields are filled; the title is not stored on this object and goes to
        // modifyAlarm separately.
        val alarm = XPWatchAlarm()
        alarm.start = start
        alarm.end = end
        alarm.occurMin = startTime.toInt()
        alarm.weekRepeat = repeat

        val instance = AlertListFragment
        // start, end and weekRepeat are taken from checkPastAlarm's result, while alarmId, title
        // and occurMin come straight from the form and parameters.
        val checkPastAlarm = instance.checkPastAlarm(alarm)

        val alarmId : String = parameter.getString("alarmId")
        modifyAlarm(alarmId, title, startTime, checkPastAlarm.start, checkPastAlarm.end, checkPastAlarm.weekRepeat)
    }

    private fun setRepeatCheck()
    {
        // Turning the switch on or off enables or disables all seven boxes without changing
        // whether they are ticked.
        binding.swRepeatOnOff.setOnCheckedChangeListener { button, isChecked ->
            for (cb: AppCompatCheckBox in mRepeatArr)
            {
                cb.setEnabled( isChecked )
            }
        }
    }

    private fun setRepeatDateCheckedChangeLister(index : Int, cb: AppCompatCheckBox)
    {
        // Any tick rebuilds the whole pattern from all seven boxes in list order, so mRepeat
        // always mirrors the box states. setChecked calls made by init fire this listener too.
        cb.setOnCheckedChangeListener { button, isChecked ->
            // rebuild the week pattern, one digit per day starting with Sunday
            mRepeat = ""
            for (box : AppCompatCheckBox in mRepeatArr)
            {
                mRepeat = mRepeat + (if (box.isChecked) "1" else "0")
            }
            checkSaveEnable()
        }
    }

    ///////////////////////////////////////////////////////////////////////
    /// init
    ///////////////////////////////////////////////////////////////////////
    private fun init()
    {
        try {
            // Reads the alarm as a JSON string from the parameters. A missing key or unparsable
            // JSON ends in the catch below, leaving the form blank and Save disabled.
            val pStr : String? = parameter.getString("alarm")
            val ele : JsonElement = JsonParser.parseString(pStr)
            val jObj : JsonObject = ele.asJsonObject

            val alarm : XPWatchAlarm = XPWatchAlarm(jObj)

            binding.xpTitle.text = alarm.name
            mRepeat = alarm.weekRepeat
            // On this page repeat is always on: the switch is hidden and checked, and checking it
            // fires its listener, which enables the day boxes.
            binding.swRepeatOnOff.setVisibility( android.view.View.GONE )
            binding.swRepeatOnOff.setChecked( true )

            var i : Int = 0
            // Each '1' ticks the box at the same index. Each state change fires that box's
            // listener, so mRepeat is rebuilt from the boxes as they are set.
            for ( c in mRepeat.toCharArray() )
            {
                val chk : Boolean = ( c == '1' )
                mRepeatArr[i++].setChecked( chk )
            }
            // Re-checked after both title and days are loaded, because the title's text watcher
            // ran before mRepeat was filled.
            checkSaveEnable()

            val startTime : Int = alarm.occurMin
            // Restores the start time from the stored minutes since midnight, the same unit save()
            // sends as occurMin.
            binding.vwStart.setTime( startTime )
        }
        catch( e: Exception)
        {
            e.printStackTrace()
        }
    }

    private fun modifyAlarm(
        alarmId : String,
        name : String?,
        occurMin : Long,
        start : Long,
        end : Long,
        weekRepeat : String?
    )
    {
        // An empty id is only logged: no request is sent and no message is shown.
        if (alarmId.length == 0)
        {
            Log.e(TAG, "modifyAlarm:alarmId is emptyString!");
            return;
        }
        if (this@AlertUpdateFragment.activity == null)
        {
            return;
        }

        val handler : GraphQLHandler = PermissionHelper.attachActivity(this@AlertUpdateFragment.activity as MainActivity)
        // Starts the request parameters with alarmId and name, and the schedule fields are added
        // after it.
        val params : AppNotifyData = LogHelper.createNotifyData("alarmId", alarmId, "name", name)
        params.setParam("occurMin", occurMin)
        params.setParam("start", start)
        params.setParam("end", end)
        params.setParam("weekRepeat", weekRepeat)

        // The callback below handles both GraphQL errors and transport failures, and only the
        // error-free path posts the cancel menu-click.
        handler.modifyAlarm(
            params,
            object : ApolloCall.Callback<ModifyAlarmMutation.Data>()
            {
                ///////////////////////////////////////////////////////////////////////
                /// onResponse
                ///////////////////////////////////////////////////////////////////////
                override fun onResponse(response: Response<ModifyAlarmMutation.Data>)
                {
                    LogHelper.logVerboseBoolean(
                        "modifyAlarm:onResponse:hasError=",
                        response.hasErrors(),
                        Log,
                        TAG
                    )
                    try
                    {
                        if (!response.hasErrors())
                        {
                            val data: ModifyAlarmMutation.Data? = response.data
                            // The result is serialized and re-parsed only for logging. If "data"
                            // is missing, the parse throws into the catch below and the page stays
                            // open with no message.
                            val dataStr : String? = data?.serialize()

                            val ele: JsonElement = JsonParser.parseString( dataStr )
                            var jObj: JsonObject = ele.getAsJsonObject()
                            val jDt: JsonElement = jObj.get("data")
                            val jDtObj: JsonObject = jDt.getAsJsonObject()

                            Log.v(TAG, "modifyAlarm:onResponse:data=" + jObj)
                            Log.v(TAG, "modifyAlarm:onResponse:json:data=" + jDtObj)
                            Log.v(TAG, "GOOD JOB! modify alarm SUCCESS!")

                            // Success is reported to the host activity as a cancel menu-click,
                            // using sendMenuClick.
                            sendMenuClick("cancel")
                        } else {
                            val errors = response.errors
                            if (errors != null) {
                                // Every returned error is logged with its "code" custom attribute
                                // and message. No error code gets special handling here.
                                for (e in errors) {
                                    val code = e.customAttributes.get("code")
                                    val msg = e.message
                                    Log.e(TAG, "modifyAlarm:onResponse:error:code=" + code)
                                    Log.e(TAG, "modifyAlarm:onResponse:error=" + msg)
                                }
                            }

                            if (this@AlertUpdateFragment.activity != null) {
                                val activity: MainActivity =
                                    this@AlertUpdateFragment.activity as MainActivity
                                // displayMessage is wrapped in runOnUiThread because the Apollo
                                // callback can arrive off the main thread.
                                activity.runOnUiThread {
                                    (this@AlertUpdateFragment.activity as MainActivity).displayMessage(
                                        "",
                                        getString(R.string.alert_add_label_update_failed)
                                    )
                                }
                            }
                        }
                    }
                    catch( e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
                // Transport failures are printed and the update-failed message is shown. The page
                // stays open.
                override fun onFailure(e: ApolloException)
                {
                    e.printStackTrace()
                    // The activity is captured once, so the null check and the later use refer to
                    // the same object.
                    val activity = this@AlertUpdateFragment.activity
                    if (activity != null) {
                        activity.runOnUiThread {
                            (activity as MainActivity).displayMessage(
                                "",
                                activity.getString(R.string.alert_add_label_update_failed)
                            )
                        }
                    }
                }
            }
        )
    }

    private fun removeAlarm(alarmId: String)
    {
        // An empty id is logged and dropped without a request.
        if (alarmId.length == 0)
        {
            Log.e(TAG, "removeAlarm:alarmId is emptyString!");

            return;
        }
        if (this@AlertUpdateFragment.activity == null)
        {
            return;
        }
        // Only alarmId is sent. The callback below shows no message for a failed delete.
        val handler : GraphQLHandler = PermissionHelper.attachActivity(this@AlertUpdateFragment.activity as MainActivity)
        val params : AppNotifyData = AppNotifyData()
        params.setParam("alarmId", alarmId)
        handler.removeAlarm(
            params,
            object : ApolloCall.Callback<RemoveAlarmMutation.Data>()
            {
                override fun onResponse(response: Response<RemoveAlarmMutation.Data>)
                {
                    LogHelper.logVerboseBoolean("removeAlarm:onResponse:hasError=", response.hasErrors(), Log, TAG);
                    try
                    {
                        if ( !response.hasErrors())
                        {
                            val data : RemoveAlarmMutation.Data? = response.data;
                            val dataStr : String? = data?.serialize();

                            val ele : JsonElement = JsonParser.parseString( dataStr );
                            var jObj : JsonObject = ele.getAsJsonObject();
                            val jDt : JsonElement = jObj.get("data");
                            val jDtObj : JsonObject = jDt.getAsJsonObject();
                            // Reads the integer under "removeAlarm". A value of 1 is only logged
                            // as success, and the cancel menu-click below is posted whatever the
                            // value.
                            val res = jDtObj.get("removeAlarm").asInt

                            Log.v(TAG, "removeAlarm:onResponse:data=" + jObj);
                            Log.v(TAG, "removeAlarm:onResponse:json:data=" + jDtObj);
                            if (res == 1)
                            {
                                Log.v(TAG, "GOOD JOB! remove alarm SUCCESS!");
                            }
                            sendMenuClick("cancel")
                        } else {

                            val errors : List<Error>? = response.errors
                            if( errors != null )
                            {
                                for( error : Error in errors )
                                {
                                    val code : Any? = error.customAttributes.get("code")
                                    val msg : String = error.message

                                    // Error code "E000004" hands over to the activity's
                                    // tokenExpired with this method as the source tag. Every
                                    // error, including that one, is then logged.
                                    if (code == "E000004")
                                    {
                                        if (this@AlertUpdateFragment.activity != null)
                                        {
                                            val activity : MainActivity = this@AlertUpdateFragment.activity as MainActivity
                                            activity.tokenExpired("AlertUpdateFragment:removeAlarm")
                                        }
                                    }
                                    Log.e(TAG, "removeAlarm:onResponse:error:code=" + code);
                                    Log.e(TAG, "removeAlarm:onResponse:error=" + msg);
                                }
                            }
                        }
                    }
                    catch(e: java.lang.Exception )
                    {
                        e.printStackTrace()
                    }
                }
                override fun onFailure(e: ApolloException)
                {
                    // A transport failure is only logged, and the page stays open without a
                    // message.
                    Log.e(TAG, "removeAlarm:failure:" + e.message)
                    e.printStackTrace()
                }
            }
        );
    }

    fun sendMenuClick(id : String?)
    {
        // The notification has type "menu-click", the given id, and "_must" set to "Y".
        val data : AppNotifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if( getActivity() != null )
        {
            val activity : RasBaseFragmentActivity = getActivity() as RasBaseFragmentActivity
            val msg : Int = AppDefine.NOTI_BUTTON_CLICK

            // Posted under NOTI_BUTTON_CLICK. Nothing is sent if the fragment is no longer
            // attached to an activity.
            activity.postMessage(msg, data, 0)
        }
    }

}
