/*
 * Collects a user's gender, weight, height and birth date for a campaign health profile and
 * submits them as a GraphQL upsert. When the view is created, setupLayout wires the listeners and
 * initialises mCalendar, and startFragment then reads uid and cid, loads the stored user info and
 * splits its "<value>-<unit>" strings into the fragment's fields. Weight and height are picked
 * outside this fragment: clicks post menu-click messages to the host activity, and the chosen
 * values come back through notifyEvent, which stores them and calls updateUI. checkInput keeps the
 * submit button in step with the fields, and submit joins each value and unit again before sending
 * the upsert.
 */
package com.telvanex.xplorao2o.fragment.health

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentEnterHealthProfileBinding
import com.telvanex.xplorao2o.databinding.LayoutSpinnerDatePickerBinding
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar

class EnterHealthProfileFragment : RasBaseFragment() {
    /**
     * Used as the prefix of every log line and in the caller string passed to tokenExpired.
     */
    val TAG = EnterHealthProfileFragment::class.java.simpleName
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private val appConfig = AppConfig2()
    /**
     * Holds the birth date shown in the date picker; setupLayout must assign it before
     * startFragment, showDatePicker or onDatePickerButton read it, or the lateinit access throws.
     */
    private lateinit var mCalendar: Calendar
    /**
     * Holds Gender.MALE or Gender.FEMALE as a string, or stays empty until a radio button is
     * checked or a stored value is loaded.
     */
    private var gender: String = ""
    /**
     * Values and units are kept apart; an empty or "0" value counts as not entered for checkInput
     * and is shown as a blank field.
     */
    private var weight: String = ""
    private var weightUnit: String = ""
    private var height: String = ""
    private var heightUnit: String = ""
    /**
     * Seconds since the epoch; 0 means no birth date, which checkInput does not require.
     */
    private var birthday: Long = 0

    /**
     * Joins and splits stored values: value 70 with unit U is sent as "70-U", and startFragment
     * takes pieces [0] and [1] back out.
     */
    val delimeter: String = "-"

    /**
     * Both are read from the fragment parameter in startFragment; cid also selects the branch
     * taken in gameStart.
     */
    private var uid: String = ""
    private var cid: String = ""
    private var mAPI: ApiHandler? = null
    /**
     * Snapshot of the stored user info for uid, taken once in startFragment.
     */
    private lateinit var me: XPUser

    lateinit var binding: FragmentEnterHealthProfileBinding

    /**
     * Birthday is not checked. For example, gender checked, height "170" and weight "0" leave the
     * button disabled, and weight "65" enables it.
     */
    private fun checkInput() {
        val checkGender = binding.genderGroup.checkedRadioButtonId == R.id.rbMale
                || binding.genderGroup.checkedRadioButtonId == R.id.rbFemale
        val checkHeight = height != "" && height != "0"
        val checkWeight = weight != "" && weight != "0"
        binding.btnGetStarted.isEnabled = checkGender && checkHeight && checkWeight
    }

    /**
     * For three fixed cid values, shows the matching joined message on the UI thread, posts a
     * cancel menu click and returns without starting anything. Any other cid builds the campaign
     * start URL and asks the host to open the game web view.
     */
    private fun gameStart() {
        Log.v(TAG, "gameStart:cid=$cid")
        val bCancelTriple = cid == "158f7a2707e3211eab723a17dd4952d56"
        val bCancelTripleDDD = cid == "11da23b2059c611eb8febdf5da6257f61"
        val bCancelDouble = cid == "103047ea0b9ca11eaaa66c56a873b91c0"

        if (bCancelTriple) {
            activity?.runOnUiThread {
                displayPeterRabbitJoined(
                    this
                )
            }
            sendMenuClick("cancel-tripple")
            return
        }
        if (bCancelTripleDDD) {
            activity?.runOnUiThread {
                displaySpyRacersJoined(
                    this
                )
            }
            sendMenuClick("cancel-tripple")
            return
        }
        if (bCancelDouble) {
            activity?.runOnUiThread {
                displayFlamingoJoined(
                    this
                )
            }
            sendMenuClick("cancel-double")
            return
        }

        // Requires the fragment to be attached to a MainActivity; a null activity makes this cast
        // throw.
        val mMain = activity as MainActivity
        val user = mMain.user

        // With no user or no token, the token path segment is empty.
        val accessToken = user?.accessToken ?: ""
        // Path order is serverUrl/campaign/start/cid/uid/accessToken/langCode.
        val url =
            String.format("%s/campaign/start/%s/%s/%s/%s", appConfig.serverUrl, cid, uid, accessToken, TelvanexUtil.currentLangCode)

        val data = LogHelper.createNotifyDataWithType(
            type = "menu-click",
            key1 = "id",
            value1 = "campaign-game-web-view",
            key2 = "_must",
            value2 = "Y"
        )
        Log.v(TAG, "게임 접속 URL=$url")
        // The URL travels as a message parameter, so the receiver of the menu-click opens it with
        // the id "campaign-game-web-view".
        data.setParam("url", url)

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        // Posted after the web view request, so both messages reach the host in that order.
        sendMenuClick("cancel-double")
    }

    /**
     * Posts a menu-click with the given id and _must=Y to the host activity; does nothing when the
     * fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            type = "menu-click",
            key1 = "id",
            value1 = id,
            key2 = "_must",
            value2 = "Y"
        )
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            9904,
            data,
            0
        )
    }

    /**
     * Sends the profile fields as parameters of the GraphQL mutation. The callback reports success
     * by caching the result and notifying MainActivity, and reports every failure with the
     * update-failed message.
     */
    private fun upsertCampaignUserProfile(
        uid: String,
        gender: String,
        weight: String,
        height: String,
        birthday: Long
    ) {
        prepareRequest()
        // A detached fragment sends no request.
        if (activity == null) return

        GraphQLHandler.attachActivity(activity as MainActivity)
            .upsertCampaignUserProfile(
                LogHelper.createNotifyData(
                    "uid",
                    uid,
                    "gender",
                    gender
                ).apply {
                    setParam("weight", weight)
                    setParam("height", height)
                    // Birthday is sent as seconds, as stored in the field.
                    setParam("birthday", birthday)
                },
                object : ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>() {
                    // Transport-level failure: no response was received, so the failure message is
                    // shown.
                    override fun onFailure(e: ApolloException) {
                        finishRequest()
                        showFailedMessage()
                        e.printStackTrace()
                        Log.e(TAG, "upsertCampaignUserProfile:failure:" + e.message)
                    }

                    override fun onResponse(response: Response<UpsertCampaignUserProfileMutation.Data>) {
                        Log.v(TAG, "upsertCampaignUserProfile:onResponse:hasErrors=" + response.hasErrors())
                        // Any exception thrown while reading the response falls through to the
                        // catch below and shows the failure message.
                        try {
                            if (!response.hasErrors()) {
                                // The serialized data must contain a top-level "data" object
                                // holding "upsertCampaignUserProfile"; a missing key yields null,
                                // and asJsonObject on it throws into the catch.
                                val obj: JsonObject = JsonParser.parseString(
                                    if (response.data != null) OperationDataJsonSerializer.serialize(response.data!!) else null
                                ).asJsonObject
                                Log.v(TAG, "upsertCampaignUserProfile:onResponse:obj=$obj")
                                val dataObj: JsonObject = obj["data"].asJsonObject
                                Log.v(TAG, "upsertCampaignUserProfile:onResponse:obj:data=$dataObj")
                                val upsertCampaignUserProfileObj: JsonObject = dataObj["upsertCampaignUserProfile"].asJsonObject
                                Log.v(TAG, "upsertCampaignUserProfile:onResponse:obj:upsertCampaignUserProfile=$upsertCampaignUserProfileObj")

                                val mMain = activity as MainActivity
                                // Caches the returned profile JSON for uid in MainActivity before
                                // the activity is notified, so the cache already holds the new
                                // values.
                                mMain.setUIObjectCampaignUserProfile(uid, upsertCampaignUserProfileObj.toString())
                                Log.v(TAG, "GOOD JOB! upsertCampaignUserProfile SUCCESS!")

                                if (activity != null) {
                                    (activity as MainActivity).notifyHealthProfileEnter()
                                    // After a successful upsert, posts a plain "cancel" menu click
                                    // instead of the "cancel-double" used in gameStart.
                                    sendMenuClick("cancel")
                                }
                            } else {
                                finishRequest()
                                // The failure message is shown once, before the error list is
                                // examined.
                                showFailedMessage()
                                response.errors?.let {
                                    for (_err: Error in it) {
                                        // The server error code is read from the custom attributes
                                        // of each GraphQL error.
                                        val code = _err.customAttributes["code"]
                                        val msg = _err.message

                                        // expired access token
                                        if (code == "E000004") {
                                            if (activity != null) (activity as MainActivity).tokenExpired(
                                                "$TAG:upsertCampaignUserProfile"
                                            )
                                            // Exits onResponse at the first expired-token error,
                                            // so later errors in the list are not logged.
                                            return
                                        }
                                        Log.e(
                                            TAG,
                                            "upsertCampaignUserProfile:onResponse:error:code=$code"
                                        )
                                        Log.e(
                                            TAG,
                                            "upsertCampaignUserProfile:onResponse:error=$msg"
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            finishRequest()
                            showFailedMessage()
                            e.printStackTrace()
                        }
                    }
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)

        // mNum lives in the companion object and is shared by all instances; with arguments it
        // takes "num" (0 if missing), and without arguments it becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding must exist before onViewCreated
        // runs setupLayout.
        binding = FragmentEnterHealthProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        Log.v(TAG, "notifyEvent:" + data)
        // "weight-selected" and "height-selected" carry the results of the pickers opened by
        // onWeightClick and onHeightClick; updateUI then re-runs checkInput.
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
            "weight-selected" -> {
                // Non-null here because data?.type matched a non-null string.
                weight = data!!.getString("weight")
                weightUnit = data.getString("weightUnit")
                updateUI()
            }
            "height-selected" -> {
                height = data!!.getString("height")
                heightUnit = data.getString("heightUnit")
                updateUI()
            }
            else -> {}
        }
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: setupLayout creates mCalendar, which startFragment overwrites with a
        // stored birth date.
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    @Suppress("SameReturnValue")
    private fun setActionBarOn(): Int {
        val mMain = activity as RasBaseFragmentActivity
        mMain.setSideMenu(this.mMain.config.getString("pg_health_profile"), null)

        return 0
    }

    /**
     * Checking a radio button fires onGenderChecked, which sets the same gender again and runs
     * checkInput; an unknown or empty gender leaves the group unchecked.
     */
    private fun setGender() {
        when (gender) {
            Gender.MALE.toString() -> {
                binding.genderGroup.check(R.id.rbMale)
            }
            Gender.FEMALE.toString() -> {
                binding.genderGroup.check(R.id.rbFemale)
            }
            else -> {
                Log.v(TAG, "gender not decided yet")
            }
        }

    }

    private fun setHeight() {
        // Shows the value and unit through the height format resource, or a blank field when the
        // height is empty or "0".
        binding.etHeight.setText(
            if (height.isNotEmpty() && height != "0") String.format(
                getString(R.string.health_profile_label_height_data),
                height,
                heightUnit
            ) else "")
        checkInput()
    }

    private fun setWeight() {
        // A format error is only printed, and checkInput still runs afterwards.
        try {

            binding.etWeight.setText(
                if (weight.isNotEmpty() && weight != "0") String.format(
                    getString(R.string.health_profile_label_weight_data),
                    weight,
                    weightUnit
                ) else "")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkInput()
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")

        // Starts at the current date, which the picker shows when no birth date is stored.
        mCalendar = Calendar.getInstance()
        mCalendar.set(Calendar.HOUR, 0);
        mCalendar.set(Calendar.MINUTE, 0)

        // Each listener forwards to a static companion helper, passing this fragment so the helper
        // can reach its fields.
        binding.etWeight.setOnClickListener { onWeightClick(this, it) }
        binding.etHeight.setOnClickListener { onHeightClick(this, it) }

        binding.etBirth.setOnClickListener { onBirthClick(this, it) }
        binding.genderGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onGenderChecked(this, group, checkedId)
        }

        binding.btnGetStarted.setOnClickListener {
            onSubmitProfileClick(
                this,
                it
            )
        }
    }

    /**
     * The picker's maximum date is now, so a future date cannot be picked; it opens on mCalendar's
     * date, and both buttons share one listener that tells them apart by which.
     */
    private fun showDatePicker() {
        val spinnerDatePicker = LayoutSpinnerDatePickerBinding.inflate(layoutInflater)

        val calendar = Calendar.getInstance()
        spinnerDatePicker.datePicker.maxDate = calendar.timeInMillis

        spinnerDatePicker.datePicker.init(
            mCalendar.get(Calendar.YEAR),
            mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH),
            null
        )

        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which: Int ->
                onDatePickerButton(
                    this,
                    spinnerDatePicker,
                    dialog,
                    which
                )
            }

        // The dialog is not shown when the fragment has no context.
        if (context != null) {
            val dialog =
                MaterialAlertDialogBuilder(requireContext()).setView(spinnerDatePicker.root)
                    .setPositiveButton(getString(R.string.ok), dialogClickListener)
                    .setNegativeButton(getString(R.string.cancel), dialogClickListener)
                    .create()
            dialog.show()
        }
    }

    fun finishRequest() {
    }

    fun prepareRequest() {
    }

    /**
     * Each setter re-runs checkInput, so the button state follows the last field refreshed.
     */
    fun updateUI() {

        setGender()
        setWeight()
        setHeight()

    }

    private fun showFailedMessage() {
        // Marshals to the UI thread because the Apollo callbacks call this; nothing is shown when
        // the fragment is detached.
        if (activity != null) (activity as MainActivity).runOnUiThread {
            displayUpdateFailed(
                this
            )
        }
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()

        mAPI = ApiHandler()
        // parameter is provided by RasBaseFragment.
        uid = parameter.getString("uid")
        cid = parameter.getString("cid")

        val mMain = activity as MainActivity
        // Requires attachment to a MainActivity; the result supplies every stored value below.
        me = mMain.getUIObjectUserInfo(uid)

        // An exception stops loading part way: a weight of "70" with no delimiter sets weight to
        // "70", then index [1] throws, so weightUnit stays empty and height and birthday are not
        // loaded. updateUI still runs.
        try {

            gender = me.gender

            // weight and height are stored as "<value>-<unit>"
            if (me.weight.isNotEmpty()) {
                weight = me.weight.split(delimeter)[0]
                weightUnit = me.weight.split(delimeter)[1]
            }

            if (me.height.isNotEmpty()) {
                height = me.height.split(delimeter)[0]
                heightUnit = me.height.split(delimeter)[1]
            }

            // The stored birth is in seconds, with 0 meaning none; the calendar needs
            // milliseconds, hence the multiplication by 1000.
            if (me.birth != 0L) {
                birthday = me.birth

                mCalendar.timeInMillis = birthday * 1000L

                // Passes the seconds value to getStringDate, the same unit used after a date is
                // picked.
                binding.etBirth.setText(AppUtil.getStringDate(birthday, getString(R.string.common_telvanex_date_format)))
            }

            Log.v(TAG, "startFragment:me:gender=" + me.gender)
            Log.v(TAG, "startFragment:me:weight=" + me.weight)
            Log.v(TAG, "startFragment:me:height=" + me.height)
            Log.v(TAG, "startFragment:me:birthday=" + me.birth)

            Log.v(TAG, "startFragment:gender=$gender")

            Log.v(TAG, "startFragment:weight==$weight")
            Log.v(TAG, "startFragment:weight==$weightUnit")

            Log.v(TAG, "startFragment:height=$height")
            Log.v(TAG, "startFragment:heightUnit=$heightUnit")

            Log.v(TAG, "startFragment:birthday=$birthday")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateUI()
    }

    companion object {
        /**
         * Shared across every instance of this fragment; both newInstance and onCreate overwrite
         * it.
         */
        var mNum = 0

        /**
         * Stores num in the arguments so onCreate reads the same value back after recreation.
         */
        fun newInstance(num: Int): EnterHealthProfileFragment {
            return EnterHealthProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt("num", num)
                }
                mNum = num
            }
        }

        /**
         * An empty weight or height is sent as "", otherwise as value-unit; a value with an empty
         * unit is sent as "70-". The gender string and birthday are sent as stored, and birthday
         * is 0 if never set.
         */
        @JvmStatic
        private fun onSubmitProfileClick(fragment: EnterHealthProfileFragment, view: View) {
            with (fragment) {
                val wh = "$height-$heightUnit"
                val ww = "$weight-$weightUnit"
                upsertCampaignUserProfile(
                    fragment.uid,
                    gender,
                    if (fragment.weight.isNotEmpty()) ww else "",
                    if (fragment.height.isNotEmpty()) wh else "",
                    fragment.birthday
                )
            }
        }

        /**
         * Passes the current weight and unit so the picker can start from them; its answer returns
         * through notifyEvent as "weight-selected".
         */
        @JvmStatic
        private fun onWeightClick(fragment: EnterHealthProfileFragment, view: View) {
            with (fragment) {
                val data = AppNotifyData("menu-click")
                data.setParam("id", "health-weight")
                data.setParam("weight", weight)
                data.setParam("weightUnit", weightUnit)
                data.setParam("_must", "Y")
                (fragment.activity as RasBaseFragmentActivity).postMessage(
                    9904,
                    data,
                    0
                )

            }
        }

        /**
         * Same flow as onWeightClick, answered through "height-selected".
         */
        @JvmStatic
        private fun onHeightClick(fragment: EnterHealthProfileFragment, view: View) {
            with (fragment) {
                val data = AppNotifyData("menu-click")
                data.setParam("id", "health-height")
                data.setParam("height", height)
                data.setParam("heightUnit", heightUnit)
                data.setParam("_must", "Y")
                (activity as RasBaseFragmentActivity).postMessage(
                    9904,
                    data,
                    0
                )

            }
        }

        @JvmStatic
        private fun onBirthClick(fragment: EnterHealthProfileFragment, view: View) {
            with (fragment) {
                showDatePicker()
            }
        }

        @JvmStatic
        private fun onGenderChecked(fragment: EnterHealthProfileFragment, group: RadioGroup, checkedId: Int) {
            with (fragment) {
                when (checkedId) {
                    R.id.rbMale -> {
                        Log.v(TAG, "MALE SELECTED")
                        gender = Gender.MALE.toString()
                    }
                    R.id.rbFemale -> {
                        Log.v(TAG, "FEMALE SELECTED")
                        gender = Gender.FEMALE.toString()
                    }
                }

                fragment.checkInput()
            }
        }

        /**
         * Positive stores the chosen date at local midnight as whole seconds, and integer division
         * drops leftover milliseconds; negative only logs and keeps the previous birthday.
         */
        @JvmStatic
        private fun onDatePickerButton(fragment: EnterHealthProfileFragment, spinnerDatePicker: LayoutSpinnerDatePickerBinding, di: DialogInterface, which: Int) {
            with (fragment) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        Log.v(TAG, "BUTTON_POSITIVE clicked")

                        val year = spinnerDatePicker.datePicker.year
                        val month = spinnerDatePicker.datePicker.month
                        val day = spinnerDatePicker.datePicker.dayOfMonth

                        // Month is zero-based, as both the DatePicker and Calendar use it.
                        mCalendar.set(year, month, day, 0, 0, 0)

                        birthday = mCalendar.timeInMillis / 1000L

                        binding.etBirth.setText(AppUtil.getStringDate(mCalendar.timeInMillis / 1000L, getString(R.string.common_telvanex_date_format)))
                    }

                    DialogInterface.BUTTON_NEGATIVE -> Log.v(TAG, "BUTTON_NEGATIVE clicked")
                }
            }
        }

        /**
         * The three joined-message helpers are run through runOnUiThread from gameStart and show a
         * message with an empty title through MainActivity.
         */
        @JvmStatic
        private fun displayPeterRabbitJoined(fragment: EnterHealthProfileFragment) {
            with (fragment) {
                val mMain = activity as MainActivity
                mMain.displayMessage("", getString(R.string.select_join_member_peter_rabbit_joined))
            }
        }

        @JvmStatic
        private fun displayFlamingoJoined(fragment: EnterHealthProfileFragment) {
            with (fragment) {
                val mMain = activity as MainActivity
                mMain.displayMessage("", getString(R.string.select_join_member_flamingo_joined))
            }
        }

        @JvmStatic
        private fun displaySpyRacersJoined(fragment: EnterHealthProfileFragment) {
            with (fragment) {
                val mMain = activity as MainActivity
                mMain.displayMessage("", getString(R.string.select_join_member_spy_racers_joined))
            }
        }

        /**
         * Called from showFailedMessage on the UI thread; shows the update-failed text with an
         * empty title.
         */
        @JvmStatic
        private fun displayUpdateFailed(enterHealthProfileFragment: EnterHealthProfileFragment) {
            with(enterHealthProfileFragment) {
                (activity as MainActivity).displayMessage(
                    "",
                    getString(R.string.health_profile_label_update_fail)
                )
            }
        }
    }


}
