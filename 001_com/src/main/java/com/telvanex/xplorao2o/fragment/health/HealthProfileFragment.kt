/*
 * Edits a campaign user's health profile (gender, weight, height and birthday) and saves it
 * through a GraphQL upsert. When the view is created, setupLayout creates mCalendar and wires the
 * listeners, then startFragment loads the stored profile for the "uid" parameter from
 * MainActivity, splits each "value-unit" string and refreshes the widgets. Weight and height
 * screens are opened by posting menu-click messages, and new values come back through notifyEvent.
 * Submitting joins each value and unit with the delimiter and calls upsertCampaignUserProfile. On
 * success the returned JSON is stored back in MainActivity under the same uid and a "cancel"
 * menu-click is posted; on failure a message is shown on the UI thread.
 */
package com.telvanex.xplorao2o.fragment.health

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentHealthProfileBinding
import com.telvanex.xplorao2o.databinding.LayoutSpinnerDatePickerBinding
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar

class HealthProfileFragment : RasBaseFragment() {
    lateinit var binding: FragmentHealthProfileBinding
    val TAG = "HealthProfileFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Read from the fragment parameter in startFragment; it is the key both for loading the stored
     * campaign profile and for saving the upsert result.
     */
    private var uid = ""

    /**
     * Holds the birthday being edited. setupLayout creates it, startFragment moves it to the
     * stored birth, and the date picker reads and writes it, so setupLayout must run first.
     */
    private lateinit var mCalendar: Calendar
    private var mUser: MemberDB? = null
    private lateinit var me: XPUser
    /**
     * Holds the toString of Gender.MALE or Gender.FEMALE once chosen, and otherwise whatever the
     * stored profile held.
     */
    private var gender = ""
    /**
     * Weight and height are kept as plain number text with separate unit strings; "" and "0" both
     * count as unset in checkInput and in the setters.
     */
    private var weight = ""
    private var weightUnit = ""
    private var height = ""
    private var heightUnit = ""
    /**
     * Seconds since the epoch (timeInMillis / 1000), and 0 when no birthday is set.
     */
    private var birthday: Long = 0
    /**
     * Joins a value and its unit for the server and splits them again on load, e.g. weight "70"
     * with unit "kg" becomes "70-kg".
     */
    val delimeter = "-"


    companion object {
        /**
         * Companion state, so one value is shared by all instances; newInstance sets it and
         * onCreate sets it again from the arguments.
         */
        var mNum: Int = 0

        fun newInstance(num: Int): HealthProfileFragment {
            val f: HealthProfileFragment = HealthProfileFragment()
            val args: Bundle = Bundle()
            args.putInt("num", num)
            mNum = num
            f.setArguments(args)
            return f
        }
    }

    /**
     * Empty hooks, called when a request starts and when it ends.
     */
    fun finishRequest() {}

    fun prepareRequest() {}

    /**
     * Builds a "menu-click" notify with the given id and "_must" = "Y" and posts it to the host
     * activity as message 9904; nothing is posted while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType(
            "menu-click", "id", id, "_must", "Y"
        )
        if (activity != null) {
            val activity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity
            activity.postMessage(9904, notifyData, 0)
        }
    }

    /**
     * Both joined strings are always built, but a weight or height that is empty is sent as ""
     * instead of a bare "-unit". Example: weight "" with unit "kg" gives "-kg", and "" is sent;
     * height "170" with "cm" sends "170-cm".
     */
    private fun onSubmitClick(view: View) {
        val heightData = "${height}${delimeter}${heightUnit}"
        val weightData = "${weight}${delimeter}${weightUnit}"

        upsertCampaignUserProfile(
            uid,
            gender,
            if (weight.isNotEmpty()) weightData else "",
            if (height.isNotEmpty()) heightData else "",
            birthday
        )
    }

    /**
     * Sends UpdateMyInfoMutation with the given values. On success it copies the returned gender,
     * weight, height and birth into the activity's stored user and hands an XPUser built from it
     * to updateUser.
     */
    private fun updateMyInfo(
        gender: String,
        weight: String,
        height: String,
        birthday: Long
    ) {
        // Returns before the cast below, which needs an attached MainActivity.
        if (activity == null) {
            return;
        }

        val activity: MainActivity = activity as MainActivity
        // Taken now and used later inside the response callback.
        val mUserObject = activity.user
        prepareRequest()
        val mClient: ApolloCall.Callback<UpdateMyInfoMutation.Data> = object : ApolloCall.Callback<UpdateMyInfoMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                finishRequest()

                showFailedMessage()

                e.printStackTrace()
                LogHelper.logErrorConcat(
                    "updateMyInfo:failure:",
                    e.message,
                    Log,
                    TAG
                )
            }

            override fun onResponse(response: Response<UpdateMyInfoMutation.Data>) {
                LogHelper.logVerboseBoolean(
                    "updateMyInfo:onResponse:hasErrors=",
                    response.hasErrors(),
                    Log,
                    TAG
                )

                try {
                    // Expects the serialized data to hold a "data" object with an "updateMyInfo"
                    // object inside it; a missing key throws, and the catch below then shows the
                    // failure message.
                    if (!response.hasErrors()) {
                        //Create JsonParser to parse this response.data to JsonObject
                        val obj: JsonObject = JsonParser.parseString(
                            response.data?.serialize()
                        ).getAsJsonObject()
                        Log.v(TAG, "updateMyInfo:onResponse:obj=" + obj)

                        val dataObj: JsonObject = obj.get("data").getAsJsonObject()
                        Log.v(TAG, "updateMyInfo:onResponse:obj:data=" + dataObj)

                        val updateMyInfoObj = dataObj.get("updateMyInfo").getAsJsonObject()
                        Log.v(TAG, "updateMyInfo:onResponse:obj:updateMyInfo=" + updateMyInfoObj)
                        Log.v(TAG, "GOOD JOB! GET USER TOTAL INFO SUCCESS!")

                        //Save the user Object
                        if (mUserObject != null) {
                            val theUser = mUserObject.user
                            if (theUser != null) {
                                val uUser = theUser.getObject()
                                if (uUser != null) {
                                    // Each returned field replaces the matching property, with
                                    // "birth" read as an int.
                                    uUser.addProperty("gender",updateMyInfoObj.get("gender").asString)
                                    uUser.addProperty("weight",updateMyInfoObj.get("weight").asString)
                                    uUser.addProperty("height",updateMyInfoObj.get("height").asString)
                                    uUser.addProperty("birth",updateMyInfoObj.get("birth").asInt)
                                    val activity: MainActivity =
                                        getActivity() as MainActivity
                                    activity.updateUser(XPUser(uUser))
                                }
                            }
                        }
                        // Runs after a successful response whether or not a stored user was found
                        // to update.
                        sendMenuClick("cancel")
                    } else {
                        showFailedMessage()

                        // The failure message is shown first, then each error is logged with its
                        // "code" attribute.
                        val errors = response.errors
                        if (errors != null) {
                            for (iErr in errors) {
                                val errorCode = iErr.customAttributes.get("code")
                                val errorMsg = iErr.message

                                Log.e(TAG, "updateMyInfo:onResponse:error:code=" + errorCode)
                                Log.e(TAG, "updateMyInfo:onResponse:error=" + errorMsg)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A parsing error also shows the failure message, and the finally block makes
                    // sure finishRequest runs once for every response.
                    showFailedMessage()
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        }
        val graphQLHandler: GraphQLHandler = PermissionHelper.attachActivity(activity)
        // Without an access token the request is only logged and never sent, so neither callback
        // runs and finishRequest is not called.
        if (!graphQLHandler.hasAccessToken()) {
            graphQLHandler.log.e(graphQLHandler.tag, "updateMyInfo: ACCESS_TOKEN is empty string!")
        } else {
            // Every value is packed into jParam and read back, so each mutation argument below
            // follows the same rule: an empty string means "not given".
            val jParam = LogHelper.createNotifyData(
                "gender", gender,
                "weight", weight
            )
            jParam.setParam("height", height)
            jParam.setParam("birthday", birthday)

            val tmpName = jParam.getString("name")
            val name = if ((tmpName.length) > 0) tmpName else null
            val tmpEmail = jParam.getString("emailAddress")
            val email = if ((tmpEmail.length) > 0) tmpEmail else null
            val tmpBirthLong = jParam.getLong("birthday")
            // The seconds value is narrowed to Int, e.g. 946684800 stays 946684800. A zero leaves
            // both the int birth and the "yyyyMMdd" string empty.
            val birthInt = tmpBirthLong.toInt()
            val tmpBirthString =
                if (birthInt != 0) AppUtil.getStringDate(birthInt.toLong(), "yyyyMMdd") else ""

            val tmpGender = jParam.getString("gender")
            // The text is compared with each enum's toString; any other non-empty text maps to
            // Gender.UNKNOWN, and empty text gives null, which is sent as absent.
            val genderEnum =
                if (tmpGender == Gender.MALE.toString()) Gender.MALE else if (tmpGender == Gender.FEMALE.toString()) Gender.FEMALE else Gender.UNKNOWN
            val gender = if (tmpGender.length > 0) genderEnum else null
            val tmpHeight = jParam.getString("height")
            val height = if (tmpHeight.length > 0) tmpHeight else null
            val tmpWeight = jParam.getString("weight")
            val weight = if (tmpWeight.length > 0) tmpWeight else null

            val tmpPid = jParam.getString("profileId")
            val pid = if (tmpPid.length > 0) tmpPid else null
            val tmpOldPwd = jParam.getString("oldPassword")
            // Both passwords go through AppUtil.getMD5. The old one is kept when its hash is
            // non-empty, and the new one when its raw text is non-empty.
            val tmpOldPwdHashed = AppUtil.getMD5(tmpOldPwd)
            val oldPwd = if (tmpOldPwdHashed.length > 0) tmpOldPwdHashed else null
            val tmpNewPwd = jParam.getString("newPassword")
            val tmpNewPwdHashed = AppUtil.getMD5(tmpNewPwd)
            val newPwd = if (tmpNewPwd.length > 0) tmpNewPwdHashed else null


            // Input.absent() leaves an argument out of the mutation and Input.optional sends it,
            // so only non-empty values are sent.
            val mutation: UpdateMyInfoMutation = UpdateMyInfoMutation(
                if (name == null) Input.absent() else Input.optional(name),
                if (email == null) Input.absent() else Input.optional(email),
                if (birthInt == 0) Input.absent() else Input.optional(birthInt),
                if (tmpBirthString.length <= 0) Input.absent() else Input.optional(tmpBirthString),
                if (gender == null) Input.absent() else Input.optional(gender),
                if (height == null) Input.absent() else Input.optional(height),
                if (weight == null) Input.absent() else Input.optional(weight),
                if (pid == null) Input.absent() else Input.optional(pid),
                if (oldPwd == null) Input.absent() else Input.optional(oldPwd),
                if (newPwd == null) Input.absent() else Input.optional(newPwd)
            )

            val mClientTyped = graphQLHandler.createClient(false)
            mClientTyped.mutate(mutation).enqueue(mClient)
        }
    }

    /**
     * Packs the fields into jParam and passes them to GraphQLHandler.upsertCampaignUserProfile,
     * which builds and sends the mutation. prepareRequest runs before the detached check, so it
     * runs even when the method then returns.
     */
    private fun upsertCampaignUserProfile(
        userId: String, gender: String, weight: String, height: String, birthday: Long
    ) {
        prepareRequest()
        if (activity == null) {
            return;
        }

        val activity: MainActivity = activity as MainActivity
        val graphQLHandler: GraphQLHandler = PermissionHelper.attachActivity(activity)
        val jParam = LogHelper.createNotifyData(
            "uid", userId,
            "gender", gender
        )
        jParam.setParam("weight", weight)
        jParam.setParam("height", height)
        jParam.setParam("birthday", birthday)
        graphQLHandler.upsertCampaignUserProfile(
            jParam, object : ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    finishRequest()

                    showFailedMessage()

                    e.printStackTrace()
                    LogHelper.logErrorConcat("upsertCampaignUserProfile:failure:",e.message,Log,TAG)
                }

                override fun onResponse(response: Response<UpsertCampaignUserProfileMutation.Data>) {
                    LogHelper.logVerboseBoolean(
                        "upsertCampaignUserProfile:onResponse:hasErrors=",
                        response.hasErrors(),
                        Log,
                        TAG
                    )

                    try {
                        // Called at the start of the response, before parsing, so it runs on both
                        // the success and the error path.
                        finishRequest()
                        if (!response.hasErrors()) {
                            //Create JsonParser to parse this response.data to JsonObject
                            val obj: JsonObject = JsonParser.parseString(
                                response.data?.serialize()
                            ).getAsJsonObject()
                            Log.v(TAG, "upsertCampaignUserProfile:onResponse:obj=" + obj)

                            val dataObj: JsonObject = obj.get("data").getAsJsonObject()
                            Log.v(TAG, "upsertCampaignUserProfile:onResponse:obj:data=" + dataObj)

                            // The returned profile object is stored as a JSON string under userId,
                            // the same place startFragment reads from when the screen opens.
                            val upsertCampaignUserProfileObj: JsonElement =
                                dataObj.get("upsertCampaignUserProfile").getAsJsonObject()
                            Log.v(
                                TAG,
                                "upsertCampaignUserProfile:onResponse:obj:upsertCampaignUserProfile=" + upsertCampaignUserProfileObj
                            )

                            //Save the user Object
                            (getActivity() as MainActivity).setUIObjectCampaignUserProfile(userId,upsertCampaignUserProfileObj.toString())
                            Log.v(TAG, "GOOD JOB! upsertCampaignUserProfile SUCCESS!")

                            // Posted only after the profile has been stored.
                            sendMenuClick("cancel")
                        } else {
                            val errors = response.errors
                            if (errors != null) {
                                for (iErr in errors) {
                                    val errorCode = iErr.customAttributes.get("code")
                                    val errorMsg = iErr.message
                                    // This code calls tokenExpired and returns at once, so later
                                    // errors are not logged and no failure message is shown.
                                    if ("E000004" == errorCode) {
                                        if (getActivity()!=null){
                                            (getActivity() as MainActivity).tokenExpired("HealthProfileFragment:upsertCampaignUserProfile")
                                        }
                                        return
                                    }
                                    Log.e(TAG, "upsertCampaignUserProfile:onResponse:error:code=" + errorCode)
                                    Log.e(TAG, "upsertCampaignUserProfile:onResponse:error=" + errorMsg)
                                }
                            }
                            // Shown once after all errors have been logged, and also when the
                            // error list is null.
                            showFailedMessage()
                        }
                    } catch (e: java.lang.Exception) {
                        showFailedMessage()
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * A weight or height event replaces both the value and its unit and then refreshes every
     * field. "page-selected" restores the side menu title; null data and other types are ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data == null) return

        when(data.type){
            "weight-selected" -> {
                weight = data.getString("weight")
                weightUnit = data.getString("weightUnit")
                updateUI()
            }

            "height-selected" -> {
                height = data.getString("height")
                heightUnit = data.getString("heightUnit")
                updateUI()
            }

            "page-selected" -> setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // With arguments, the "num" value is used (0 if the read gives null); with no arguments at
        // all, it is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    /**
     * Sets the side menu title from the config key "pg_health_profile"; it returns 0 in every
     * case.
     */
    private fun setActionBarOn(): Int {
        val activity = getActivity() as RasBaseFragmentActivity

        activity.setSideMenu(mMain.config.getString("pg_health_profile"),null)
        return 0
    }

    /**
     * Checking a radio button fires onGenderChecked through the listener from setupLayout, which
     * stores the gender again and runs checkInput. Any other value leaves the group as it is.
     */
    private fun setGender() {
        if(this.gender == Gender.MALE.toString()) binding.genderGroup.check(R.id.rbMale)
        else if(this.gender == Gender.FEMALE.toString()) binding.genderGroup.check(R.id.rbFemale)
        else Log.v(TAG, "gender not decided yet")
    }

    private fun setHeight() {
        // The string resource gets the value and the unit as its two arguments; an unset height
        // ("" or "0") clears the field.
        val heightText = if (height.isNotEmpty() && height != "0") String.format(getString(R.string.health_profile_label_height_data), height, heightUnit) else ""
        binding.etHeight.setText(heightText)

        checkInput()
    }

    private fun setWeight() {
        // A formatting error is only printed, and checkInput still runs afterwards.
        try {

            val weightText = if (weight.isNotEmpty() && weight != "0") String.format(getString(R.string.health_profile_label_weight_data), weight, weightUnit) else ""
            binding.etWeight.setText(weightText)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        checkInput()
    }

    /**
     * Starts from the current time with the hour and minute zeroed; startFragment or the date
     * picker later set the real birthday. The listeners must be wired before startFragment so that
     * restoring the gender reaches onGenderChecked.
     */
    private fun setupLayout() {
        mCalendar = Calendar.getInstance()
        mCalendar.set(Calendar.HOUR, 0)
        mCalendar.set(Calendar.MINUTE, 0)

        binding.etWeight.setOnClickListener { onWeightClick(it) }
        binding.etHeight.setOnClickListener { onHeightClick(it) }
        binding.etBirth.setOnClickListener { onBirthClick(it) }
        binding.genderGroup.setOnCheckedChangeListener { group, id -> onGenderChecked(group, id) }
        binding.btnGetStarted.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Sends the current weight and unit along with the "health-weight" id; notifyEvent handles the
     * "weight-selected" event that carries a new weight and unit.
     */
    private fun onWeightClick(view: View) {
        val data = AppNotifyData("menu-click");
        data.setParam("id","health-weight");
        data.setParam("weight", weight);
        data.setParam("weightUnit", weightUnit);
        data.setParam("_must","Y");

        val activity = getActivity() as RasBaseFragmentActivity
        activity.postMessage(9904, data,0)
    }

    /**
     * Same as onWeightClick, with the "health-height" id; the new values come back through the
     * "height-selected" event.
     */
    private fun onHeightClick(view: View) {
        val data = AppNotifyData("menu-click");
        data.setParam("id","health-height");
        data.setParam("height", height);
        data.setParam("heightUnit", heightUnit);
        data.setParam("_must","Y");

        val activity = getActivity() as RasBaseFragmentActivity
        activity.postMessage(9904, data,0)
    }

    private fun onBirthClick(view: View) {
        showDatePicker()
    }

    /**
     * Any id other than the two buttons leaves gender unchanged, but checkInput runs in every
     * case.
     */
    private fun onGenderChecked(group: RadioGroup, id: Int) {
        when (id) {
            R.id.rbMale -> {
                Log.v(TAG, "MALE SELECTED");
                this.gender = Gender.MALE.toString()
            }
            R.id.rbFemale -> {
                Log.v(TAG, "FEMALE SELECTED");
                this.gender = Gender.FEMALE.toString()
            }
        }
        checkInput()
    }

    /**
     * The submit button is enabled only when a gender button is checked and both height and weight
     * are set. Example: height "170" with weight "0" keeps it disabled. Birthday is not required.
     */
    private fun checkInput() {
        val isGenderExist = binding.genderGroup.checkedRadioButtonId == R.id.rbMale || binding.genderGroup.checkedRadioButtonId == R.id.rbFemale
        val isHeightExist = height != "" && height != "0"
        val isWeightExist = weight != "" && weight != "0"

        binding.btnGetStarted.setEnabled(isGenderExist && isHeightExist && isWeightExist)
    }

    /**
     * The picker cannot go past today and starts at mCalendar's date, which is today or the stored
     * birthday. The dialog is only built while a context is attached.
     */
    private fun showDatePicker() {
        val spinnerDatePicker = LayoutSpinnerDatePickerBinding.inflate(layoutInflater)
        val today = Calendar.getInstance()
        spinnerDatePicker.datePicker.setMaxDate(today.timeInMillis)
        spinnerDatePicker.datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE), null)

        val dialogClickListener = DialogInterface.OnClickListener { dialog, id -> onDatePickerButtonClick(spinnerDatePicker, dialog, id) }

        var dialog: Dialog? = null
        val context = context
        if (context != null) {

            dialog = MaterialAlertDialogBuilder(context)
                .setView(spinnerDatePicker.root)
                .setPositiveButton(getString(R.string.ok), dialogClickListener)
                .setNegativeButton(getString(R.string.cancel), dialogClickListener)
                .create()
        }

        if (dialog != null) {
            dialog.show()
        }
    }

    /**
     * OK copies the picked date into mCalendar and birthday and shows it in etBirth; Cancel only
     * logs, so nothing changes.
     */
    private fun onDatePickerButtonClick(
        spinnerDatePicker: LayoutSpinnerDatePickerBinding,
        dialog: DialogInterface,
        id: Int
    ) {
        when (id) {
            DialogInterface.BUTTON_POSITIVE -> {
                Log.v(TAG, "BUTTON_POSITIVE clicked")

                spinnerDatePicker?.let {
                    val year = it.datePicker.year
                    val month = it.datePicker.month
                    val day = it.datePicker.dayOfMonth
                    // Months are zero-based, so 20 May 1990 arrives as (1990, 4, 20). The time is
                    // set to 00:00:00, and the milliseconds it keeps are dropped by the division
                    // by 1000.
                    mCalendar.set(year, month, day, 0, 0, 0)
                    birthday = mCalendar.timeInMillis / 1000

                    binding.etBirth.setText(AppUtil.getStringDate(mCalendar.timeInMillis / 1000, getString(R.string.common_telvanex_date_format)))
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> Log.v(TAG, "BUTTON_NEGATIVE clicked")
        }
    }

    /**
     * Shows the dialog through runOnUiThread, so it can be called from request callbacks. Nothing
     * is shown while the fragment is detached.
     */
    private fun showFailedMessage() {
        if (activity!=null){
            val activity: MainActivity = getActivity() as MainActivity
            activity.runOnUiThread { displayFailedMessage() }
        }
    }
    /**
     * Shows the update-failed text with an empty title through MainActivity.displayMessage.
     */
    private fun displayFailedMessage() {
        val activity: MainActivity = getActivity() as MainActivity
        activity.displayMessage("",getString(R.string.health_profile_label_update_fail))
        return
    }

    /**
     * Loads the stored profile for uid. A weight of "70-kg" splits into "70" and "kg", while "70"
     * alone gives "70" and an empty unit. If anything throws, the fields not yet set keep their
     * defaults, and updateUI still runs.
     */
    private fun startFragment() {
        setActionBarOn()
        mUser = (getActivity() as MainActivity).user
        // Falls back to an empty XPUser when the activity has no user.
        me = if (mUser?.user != null) (mUser?.user as XPUser) else XPUser()

        uid = parameter.getString("uid")
        Log.v(TAG,"startFragment:uid="+uid)
        val theUIObjectCampaignUserProfile: XPCampaignUserProfile = (getActivity() as MainActivity).getUIObjectCampaignUserProfile(uid)
        try {
            this.gender = theUIObjectCampaignUserProfile.user.gender
            // The guards and the values both come from the campaign profile.
            // A stored value without the delimiter leaves the unit empty.
            if (theUIObjectCampaignUserProfile.user.weight.length>0){
                this.weight = theUIObjectCampaignUserProfile.user.weight.split("${delimeter}")[0]
                this.weightUnit = theUIObjectCampaignUserProfile.user.weight.split("${delimeter}").getOrElse(1) { "" }
            }
            if (theUIObjectCampaignUserProfile.user.height.length>0){
                this.height = theUIObjectCampaignUserProfile.user.height.split("${delimeter}")[0]
                this.heightUnit = theUIObjectCampaignUserProfile.user.height.split("${delimeter}").getOrElse(1) { "" }
            }
            // A stored birth of 0 means none, so mCalendar stays at today. Otherwise the seconds
            // are turned into milliseconds, e.g. 946684800 becomes 946684800000.
            if (0L != theUIObjectCampaignUserProfile.user.birth) {
                this.birthday = theUIObjectCampaignUserProfile.user.birth
                mCalendar.timeInMillis = birthday*1000

                binding.etBirth?.let{
                    binding.etBirth.setText(AppUtil.getStringDate(birthday, getString(R.string.common_telvanex_date_format)))
                }
            }
            Log.v(TAG,"startFragment:gender="+gender)
            Log.v(TAG,"startFragment:weight==$weight")
            Log.v(TAG,"startFragment:weight==$weightUnit")
            Log.v(TAG,"startFragment:height="+height)
            Log.v(TAG,"startFragment:heightUnit="+heightUnit)
            Log.v(TAG,"startFragment:birthday="+birthday)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        updateUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here; setupLayout and startFragment use it after
        // this in onViewCreated.
        binding = FragmentHealthProfileBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**
     * Hides the keyboard through MainActivity before the base teardown, so the host must be a
     * MainActivity at this point.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        val activity: MainActivity = getActivity() as MainActivity
        activity.hideKeyboard()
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

    /**
     * setupLayout must come before startFragment, because startFragment writes mCalendar and
     * relies on the listeners being in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        startFragment()
    }

    /**
     * Each setter ends in checkInput (setGender through the radio listener), so the submit button
     * matches the fields after every refresh.
     */
    fun updateUI() {
        setGender()
        setWeight()
        setHeight()
    }
}
