/*
 * Lists a ward's guardian contacts of type SECOND, leaving out the current user, and lets the user
 * pick one. It then sends a modifyContact mutation with isAdmin "true" for that contact.
 * onViewCreated runs setupLayout to build the adapter over mContacts, then startFragment fills
 * that same list, sorts it by name, flags group headers and refreshes the adapter. The adapter's
 * row callback keeps only the tapped row selected and enables the button. The button sends one
 * mutation per selected contact. On success the fragment posts a "cancel" menu click and calls the
 * activity's notifyDoWatchRemove.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSettingAnotherGuardianBinding
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.adapter.SettingAnotherGuardianAdapter
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.queries.watch.contact.ModifyContactMutation
import com.telvanex.xplorao2o.type.ContactGuardianType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Collections
import java.util.Comparator

class SettingAnotherGuardianFragment : RasBaseFragment() {
    val TAG = "SettingAnotherGuardianFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * uid and wardId are read from parameter in startFragment. uid picks out the current user's
     * own contact, and wardId chooses which contact list the activity returns.
     */
    private var uid = ""
    private var wardId = ""
    lateinit var mAdapter: SettingAnotherGuardianAdapter
    /**
     * The adapter receives this same list instance at construction and again through setData, so
     * selection and header flags set on its items show up in the adapter.
     */
    var mContacts = ArrayList<XPContact>()
    private var compareByName: Comparator<XPContact>? = null
    /**
     * Set in startFragment to the contact whose contactUser id equals uid, whatever its guardian
     * type.
     */
    private var myContact: XPContact? = null
    lateinit var binding: FragmentSettingAnotherGuardianBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // When arguments exist, mNum takes "num" and falls back to 0. When there are no arguments
        // it becomes 1. mNum lives in the companion object, so every instance shares it.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentSettingAnotherGuardianBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout must come first: startFragment calls mAdapter, which is lateinit and would
        // throw UninitializedPropertyAccessException if used before this assignment.
        setupLayout(savedInstanceState)

        startFragment()
    }

    fun updateUI() {}

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // Re-applies the action bar title each time the hosting pager reports this page as
        // selected.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Sets the side menu title from the config string "pg_setting_another_guardian" and always
     * returns 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_setting_another_guardian"),
            null
        )
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        val context = (activity as MainActivity).applicationContext
        mAdapter = createSettingAnotherGuardianAdapter(context, mContacts)
        binding.guardianRecyclerView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.guardianRecyclerView.adapter = mAdapter
        binding.btnSettingGuardian.setOnClickListener {
            // Scans every contact, but the adapter callback leaves only the tapped row selected,
            // so a click normally sends a single modifyContact call.
            for (i in mContacts.indices) {
                val item = mContacts[i]
                if (!item.isSelected) continue
                val contactId = item.id
                LogHelper.logVerboseConcat("selectedSecondGuardian:contactId=", contactId, Log, TAG)
                modifyContact(contactId)
            }
        }
    }

    private fun startFragment() {
        setActionBarOn()
        uid = parameter.getString("uid")
        wardId = parameter.getString("wardId")
        // Every contact goes through both checks below, so the user's own entry becomes myContact
        // but is never added to the list.
        var contacts =  (activity as MainActivity).getUIObjectContacts(wardId)
        for (contact in contacts) {
            if (contact.guardianType == ContactGuardianType.SECOND.toString()
                && contact.contactUser.id != uid
            ) {
                mContacts.add(contact)
            }
            if (contact.contactUser.id == uid) {
                myContact = contact
            }
        }
        // String.compareTo is case-sensitive, so upper-case names sort before lower-case ones:
        // "Zoe" comes before "adam".
        compareByName = Comparator { contact, contact1 ->
            contact.name.compareTo(contact1.name)
        }
        Collections.sort(mContacts, compareByName)
        // Must run after sorting, because a header flag goes on the first contact met for each
        // initial.
        checkHeader(mContacts)
        LogHelper.logVerboseConcat("startFragment:uid=", uid, Log, TAG)
        LogHelper.logVerboseConcat("startFragment:wardId=", wardId, Log, TAG)
        Log.v(TAG, "startFragment:mContacts=$mContacts")
        // Passes the same list the adapter already holds, then redraws every row.
        mAdapter.setData(mContacts)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Flags the first contact of each initial group as a header and stores its initial letter. For
     * example, if three sorted names yield the initials "A", "A", "B", only the first and third
     * get isHeader.
     */
    private fun checkHeader(item: ArrayList<XPContact>) {
        val header = ArrayList<Char>()
        try {
            for (i in item.indices) {
                val name = item[i].name.uppercase()
                val initial = TelvanexUtil.getInitial(name)
                // A contact with an empty initial is skipped, so later contacts still get header
                // flags.
                if (initial.isEmpty()) continue
                if (!header.contains(initial[0])) {
                    header.add(initial[0])
                    item[i].isHeader = true
                    item[i].initialLetter = initial[0].toString()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "checkHeader:error=${e.message}")
        }
    }

    private fun createSettingAnotherGuardianAdapter(
        context: Context,
        items: ArrayList<XPContact>
    ): SettingAnotherGuardianAdapter {
        val adapter: SettingAnotherGuardianAdapter =
            SettingAnotherGuardianAdapter(
                context,
                items,
                { position: Int, contact: XPContact ->
                    for (i in mContacts.indices) {
                        mContacts[i].isSelected = (position == i)
                    }
                    // The button is enabled only after the first tap on a row.
                    binding.btnSettingGuardian.isEnabled = true
                    // mAdapter refers to the field; it is already assigned by the time a row can
                    // be tapped.
                    mAdapter.notifyDataSetChanged()

                }
            )

        return adapter
    }

    private fun modifyContact(contactId: String) {
        prepareRequest()

        // Nothing is sent if the fragment has been detached from its activity.
        if (activity == null) return
        val v: GraphQLHandler = PermissionHelper.attachActivity((activity as MainActivity)!!)
        v.modifyContact(
            LogHelper.createNotifyData(
                "contactId",
                contactId,
                "isAdmin",
                "true"
            ),
            object : ApolloCall.Callback<ModifyContactMutation.Data>() {
                // Network or transport failure: the user sees the exception message, prefixed with
                // TAG.
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    if (activity != null) {
                        (activity as MainActivity).showFailedMessage(TAG + "settingAnotherGuardian:failure:" + e.message)
                    }
                    e.printStackTrace()
                    LogHelper.logErrorConcat("settingAnotherGuardian:failure:", e.message, Log, TAG)
                }

                override fun onResponse(response: Response<ModifyContactMutation.Data>) {
                    LogHelper.logVerboseBoolean("modifyContact:onResponse:hasErrors=", response.hasErrors(), Log, TAG)
                    try {
                        // Success path: the response data is serialized back to JSON, and
                        // data.modifyContact is read as an int, where 1 means the change was
                        // applied.
                        if (!response.hasErrors()) {
                            Log.v(TAG, "GOOD JOB! modifyContact SUCCESS!")
                            val responseJson = JsonParser.parseString(
                                response.data?.serialize()
                            ).asJsonObject
                            Log.v(TAG, "modifyContact:onResponse:obj=$responseJson")
                            val data: JsonObject = responseJson.get("data").asJsonObject
                            Log.v(TAG, "modifyContact:onResponse:obj:data=$data")
                            // If the field is missing or not numeric, an exception is thrown here
                            // and handled by the catch at the end of onResponse.
                            val result = (data.get("modifyContact").asInt == 1)
                            if (result) {
                                // The "cancel" menu click is posted before the activity is told to
                                // remove the watch.
                                sendMenuClick("cancel")
                                (activity as MainActivity).notifyDoWatchRemove()
                            } else {
                                // For a result other than 1, the message shown is TAG followed by
                                // "false".
                                if (activity != null) {
                                    (activity as MainActivity).showFailedMessage(TAG + result.toString())
                                }
                            }
                        } else {
                            finishRequest()
                            if (activity != null) {
                                (activity as MainActivity).showFailedMessage(TAG + "modifyContact:onResponse:hasErrors=" + response.hasErrors())
                            }
                            // Each GraphQL error is logged with its "code" custom attribute.
                            if (response.errors != null) {
                                for (e in response.errors!!) {
                                    val code = e.customAttributes["code"]
                                    val error = e.message
                                    // token expired
                                    if (code == "E000004") {
                                        (activity as MainActivity).tokenExpired("SettingAnotherGuardianFragment:modifyContact")
                                        // Returning here skips logging for any errors that follow
                                        // the expired-token one.
                                        return
                                    }
                                    Log.e(TAG, "settingAnotherGuardian:onResponse:error:code=$code")
                                    Log.e(TAG, "settingAnotherGuardian:onResponse:error=$error")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Covers JSON parsing failures, a missing "data" object, and the
                        // activity-cast failures inside this callback.
                        finishRequest()
                        if (activity != null) {
                            (activity as MainActivity).showFailedMessage(TAG + e.message)
                        }
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun prepareRequest() {

    }

    fun finishRequest() {

    }

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification carrying the given id and "_must" set to "Y".
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id, "_must", "Y"
        )

        // The post is skipped once the fragment is detached, because there is no activity to
        // receive it.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    companion object {
        /**
         * Shared by all instances; both newInstance and onCreate overwrite it.
         */
        var mNum = 0

        /**
         * Stores num twice: in the fragment's arguments, which onCreate reads back, and directly
         * in the shared mNum.
         */
        fun newInstance(num: Int): SettingAnotherGuardianFragment {
            val fragment = SettingAnotherGuardianFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }
}
