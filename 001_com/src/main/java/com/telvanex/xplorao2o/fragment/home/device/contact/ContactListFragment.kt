/*
 * Shows one device user's contacts in three lists: first guardians, other contacts and pending
 * follow requests. It also lets the user accept or reject follow requests. On start it renders the
 * lists that MainActivity holds for the uid passed in as a parameter, then sends a ContactsQuery
 * whose Apollo callback parses the JSON, hands it back to MainActivity and feeds setContactsItems,
 * which splits, sorts and posts the data to the adapters. Accepting or rejecting goes through a
 * confirmation dialog whose listeners call confirmWatch or denyWatch, and a successful mutation
 * reloads the contacts. Add, import and detail actions are posted to the host activity as
 * menu-click notifications rather than handled in this class.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentContactListBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.contact.adapter.XPContactsAdapter
import com.telvanex.xplorao2o.fragment.home.device.contact.adapter.XPFollowersAdapter
import com.telvanex.xplorao2o.fragment.home.device.contact.adapter.XPGuardiansAdapter
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPContactList
import com.telvanex.xplorao2o.model.XPFollowRequest
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.queries.watch.ConfirmWatchMutation
import com.telvanex.xplorao2o.queries.watch.DenyWatchMutation
import com.telvanex.xplorao2o.queries.watch.contact.ContactsQuery
import com.telvanex.xplorao2o.type.ContactGuardianType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ContactListFragment : RasBaseFragment() {

    /**
     * Set in onCreateView; setupLayout and the UI block in setContactsItems rely on it being
     * inflated first.
     */
    lateinit var binding: FragmentContactListBinding

    var mNum: Int = 0
    /**
     * TAG doubles as the screen name sent to AppLogger and is read by the nested click listeners
     * through the fragment reference.
     */
    val TAG = "ContactListFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private lateinit var mUser: XPUser
    private lateinit var mWatch: XPWatch
    private lateinit var mCampaignUserProfile: XPCampaignUserProfile
    private var mAPI: ApiHandler? = null
    private lateinit var mContactList: XPContactList

    /**
     * Contacts of type FIRST in server order; its size is sent as firstGuardianCount, and it
     * decides whether the current user is a first guardian.
     */
    private var mFirstGuardians = ArrayList<XPContact>()

    /**
     * Holds the same FIRST contacts as mFirstGuardians, but this list is sorted by name and given
     * to the guardian adapter.
     */
    private var mGuardians = ArrayList<XPContact>()
    private var mFollows = ArrayList<XPFollowRequest>()
    private var mContacts = ArrayList<XPContact>()
    /**
     * Recomputed on every setContactsItems call; controls whether the add-new-contact row is
     * shown.
     */
    private var isFirstGuardian : Boolean = false

    /**
     * Filled from parameter in startFragment; while it is empty, contacts() logs an error and
     * sends no query.
     */
    private var uid: String = ""

    private var watchId: String = ""
    private var profileId: String = ""
    private var name : String = ""

    /**
     * Created in setupLayout; setContactsItems calls setData on them, so they must exist before
     * any contact data arrives.
     */
    private lateinit var gAdapter : XPGuardiansAdapter
    private lateinit var fAdapter : XPFollowersAdapter
    private lateinit var cAdapter : XPContactsAdapter

    companion object {
        /**
         * The number is stored under "num" and read back into mNum in onCreate.
         */
        fun newInstance(num: Int): ContactListFragment {
            val contactListFragment = ContactListFragment()
            val args = Bundle()
            args.putInt("num", num)
            contactListFragment.arguments = args
            return contactListFragment
        }
    }

    override fun onCreate(saved: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", saved, Log, TAG)
        super.onCreate(saved)

        // The host activity must be a MainActivity; activity!! throws if the fragment is not
        // attached.
        AppLogger.recordScreenView(activity!! as MainActivity, TAG, "Contacts Page")
        AppLogger.eventTracking(activity!! as MainActivity, TAG)

        // Falls back to 1 when the fragment was created without arguments.
        mNum = if (arguments != null) arguments!!.getInt("num") else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactListBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * setupLayout runs before startFragment because startFragment calls setContactsItems, which
     * uses the lateinit adapters; reversing the order would throw
     * UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(saved: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", saved, Log, TAG)
        super.onActivityCreated(saved)

        setupLayout(saved)
        startFragment(saved)
    }

    /**
     * A null data gives a null type, so neither branch runs.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        val type = data?.type
        // Each time the page is selected again, the action bar is restored and the contacts are
        // fetched again from the server.
        if (type == "page-selected") {
            setActionBarOn()

            updateUI()
        } else if (type == "permission-result-noti") {
            // The request code arrives as a long and is narrowed to Int before comparing.
            val reqCode = data!!.getLong("requestCode").toInt()
            val granted = data.getBoolean("isGranted")

            // request code of the contacts permission
            if (reqCode == MainActivity.PERMISSION_REQUEST_CONTACTS) {
                if (granted) {
                    // Once permission is granted, the import action is posted again so the user
                    // does not have to tap twice.
                    sendMenuClick("import-contacts")
                } else {
                    (activity!! as MainActivity).displayMessage("", getString(R.string.permission_noti_contacts_denied))
                }
            }
        }
    }
    private fun setupLayout(saved: Bundle?) {
        binding.lvAddNewContact.setOnClickListener{
            sendMenuClick("add-new-contact")
        }

        binding.lvImportContacts.setOnClickListener{
            sendMenuClick("import-contacts")
        }

        // At this point the lists are the initial empty ones; setContactsItems later hands each
        // adapter its own list through setData.
        gAdapter = createGuardianAdapter(activity!!.applicationContext, mContacts)
        fAdapter = createFollowerAdapter(activity!!.applicationContext, mFollows)
        cAdapter = createContactAdapter(activity!!.applicationContext, mContacts)

        // All three lists use a vertical, non-reversed LinearLayoutManager.
        binding.guardiansRecyclerView.setLayoutManager(LinearLayoutManager(activity!!.applicationContext, RecyclerView.VERTICAL, false))
        binding.contactRecyclerView.setLayoutManager(LinearLayoutManager(activity!!.applicationContext, RecyclerView.VERTICAL, false))
        binding.followerRecyclerView.setLayoutManager(LinearLayoutManager(activity!!.applicationContext, RecyclerView.VERTICAL, false))

        binding.contactRecyclerView.adapter = cAdapter
        binding.guardiansRecyclerView.adapter = gAdapter
        binding.followerRecyclerView.adapter = fAdapter
    }

    private fun createGuardianAdapter(context: Context, contacts: ArrayList<XPContact>): XPGuardiansAdapter {   // onItemClick=contactDetail(xc)
        return XPGuardiansAdapter(context, contacts,{ xc -> contactDetail(xc.id) })
    }

    private fun createFollowerAdapter(context: Context, follows: ArrayList<XPFollowRequest>): XPFollowersAdapter {     // onAgreeClick=agreeConfirm(it.deviceId, it.qid), onDisagreeClick=disagreeConfirm(it.deviceId, it.qid)
        // The adapter's position argument is ignored; only the request's deviceId and qid are
        // forwarded to the confirmation dialog.
        return XPFollowersAdapter(context, follows,{ position, request -> agreeConfirm(request.deviceId, request.qid) },{ position, request -> disagreeConfirm(request.deviceId, request.qid)})
    }

    private fun createContactAdapter(context: Context, contacts: ArrayList<XPContact>): XPContactsAdapter {   // onItemClick=contactDetail(it.id)
        return object : XPContactsAdapter(context, contacts, { it -> contactDetail(it.id) })
        {

        }
    }

    /**
     * String.compareTo orders by UTF-16 code units and is case-sensitive, so "Zoe" sorts before
     * "adam" because 'Z' (90) is below 'a' (97).
     */
    private fun compareFollowRequestsByName(r1: XPFollowRequest, r2: XPFollowRequest): Int {
        return r1.name.compareTo(r2.name)
    }
    private fun compareGuardianContactsByName(c1: XPContact, c2: XPContact): Int {
        return c1.name.compareTo(c2.name)
    }
    private fun compareContactsByName(c1: XPContact, c2: XPContact): Int {
        return c1.name.compareTo(c2.name)
    }

    /**
     * Only starts a network reload; the lists are redrawn later, when the ContactsQuery callback
     * reaches setContactsItems.
     */
    fun updateUI() {
        contacts()
    }

    // ACTION BAR
    // call setActionBarOn() if need to turn on
    private fun setActionBarOn(): Int {
        (activity!! as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_contact_list"),
            AppNotifyData().setParam("title", name)
                .setParam("profileId", profileId)
        )

        // The return value is ignored by both callers.
        return 0
    }

    /**
     * Can be reached from the Apollo response callback as well as from startFragment, so it
     * rebuilds every list from scratch instead of merging.
     */
    private fun setContactsItems(allContacts : ArrayList<XPContact>, followRequests : ArrayList<XPFollowRequest>) {
        // Responses can arrive after the fragment has detached; returning here avoids the
        // activity!! casts below.
        if (activity == null)   return

        mGuardians = ArrayList<XPContact>()
        mFirstGuardians = ArrayList<XPContact>()
        mContacts = ArrayList<XPContact>()
        mFollows = ArrayList<XPFollowRequest>()
        val guardians : ArrayList<XPContact> = ArrayList()
        val contacts : ArrayList<XPContact> = ArrayList()

        // Every contact is also handed to MainActivity by id, whatever its guardian type.
        for (i in 0 until allContacts.size) {
            val contact = allContacts[i]
            (activity!! as MainActivity).setUIObjectContactInfo(contact.id, contact.toString())

            // FIRST goes to the guardian list, while SECOND and NONE go to the contact list; any
            // other type value is dropped from both. For example, types FIRST, SECOND, NONE give
            // one guardian and two contacts.
            if (contact.guardianType == ContactGuardianType.FIRST.toString()) {
                guardians.add(contact)
                mFirstGuardians.add(contact)
            } else if (contact.guardianType == ContactGuardianType.SECOND.toString() || contact.guardianType == ContactGuardianType.NONE.toString()) {
                contacts.add(contact)
            }
        }

        mGuardians = guardians
        mContacts = contacts
        // followRequests is kept by reference, so the sort below reorders the caller's followRequest
        // list in place.
        mFollows = followRequests

        // Sorting guardians also sorts mGuardians, since both names refer to the same list;
        // mFirstGuardians keeps server order.
        guardians.sortWith(kotlin.Comparator { lhs, rhs -> compareGuardianContactsByName(lhs, rhs) })
        mContacts.sortWith(kotlin.Comparator { lhs, rhs -> compareContactsByName(lhs, rhs) })
        mFollows.sortWith(kotlin.Comparator { lhs, rhs -> compareFollowRequestsByName(lhs, rhs) })

        // meId is null when MainActivity has no current user.
        val meId = (activity!! as MainActivity).me?.id
        isFirstGuardian = false
        for (firstGuardian in mFirstGuardians) {
            if (firstGuardian.contactUser.id == meId) {
                // This is worked out again on every refresh, so the add button follows the
                // current list.
                isFirstGuardian = true
                break
            }
        }

        // The view and adapter updates are posted with runOnUiThread because this method can run
        // inside the Apollo callback; if the activity has gone by then, the block is skipped.
        activity?.runOnUiThread {
            binding.lvAddNewContact.visibility = if (isFirstGuardian) View.VISIBLE else View.GONE
            // setData replaces each adapter's list before notifyDataSetChanged asks the
            // RecyclerViews to redraw.
            gAdapter.setData(mGuardians)
            cAdapter.setData(mContacts)
            fAdapter.setData(mFollows)
            gAdapter.notifyDataSetChanged()
            cAdapter.notifyDataSetChanged()
            fAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads uid from parameter and loads the user, campaign profile, watch and contact list that
     * MainActivity keeps for that uid; these calls must succeed for the lateinit fields to be set.
     */
    private fun startFragment(saved: Bundle?) {
        uid = parameter.getString("uid")
        mUser = (activity!! as MainActivity).getUIObjectUserInfo(uid)
        mCampaignUserProfile = (activity!! as MainActivity).getUIObjectCampaignUserProfile(uid)
        mWatch = (activity!! as MainActivity).getUIObjectWatch(uid)
        watchId = mWatch.id
        mContactList = (activity!! as MainActivity).getUIObjectContactList(uid)
        mContacts = mContactList.contacts

        name = mUser.name
        // name and profileId must be set before setActionBarOn, which passes them as the title and
        // profileId.
        profileId = mCampaignUserProfile.user.file.id

        // Draws the data MainActivity already holds at once; updateUI then asks the server for a
        // fresh list that replaces it.
        setContactsItems(mContacts, mContactList.followRequest)

        updateUI()

        setActionBarOn()

        mAPI = ApiHandler()
    }

    /**
     * Passes type 0 to ConfirmClickListener, which makes the OK button call confirmWatch.
     */
    private fun agreeConfirm(deviceId : String, qid : String) {
        val listenerOk = ConfirmClickListener(this, deviceId, qid, 0)
        val listenerCancel = CancelClickListener(this, 0)

        (activity!! as MainActivity).displayMessage("",  getString(R.string.contact_list_label_confirm_agree_follow), listenerOk, listenerCancel)
    }


    /**
     * Passes type 1 to ConfirmClickListener, which makes the OK button call denyWatch with the
     * request's qid.
     */
    private fun disagreeConfirm(deviceId : String, qid : String) {
        val listenerOk = ConfirmClickListener(this, deviceId, qid, 1)
        val listenerCancel = CancelClickListener(this, 1)

        (activity!! as MainActivity).displayMessage("", getString(R.string.contact_list_label_confirm_disagree_follow), listenerOk, listenerCancel)
    }

    /**
     * Posts a NOTI_BUTTON_CLICK message carrying the action id and uid; the host activity decides
     * what the id leads to.
     */
    private fun sendMenuClick(id : String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id).setParam("uid", uid).setParam("_must", "Y")

        (activity!! as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Besides the contact id, sends the user name and the number of first guardians from the last
     * setContactsItems call.
     */
    private fun contactDetail(cid : String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", "contact-detail").setParam("uid", uid).setParam("name", name).setParam("cid", cid)
            .setParam("firstGuardianCount", mFirstGuardians.size).setParam("_must", "Y")

        (activity!! as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }


    /**
     * A nested class, not inner, so it reaches the fragment only through the reference passed in
     * and can call its private request methods.
     */
    class ConfirmClickListener(fragment: ContactListFragment, deviceId: String, qid: String, typeAgreeDisagree: Int): DialogInterface.OnClickListener {
        val mF = fragment
        val mDeviceId = deviceId
        val mQid = qid
        val mTypeAgreeDisagree = typeAgreeDisagree

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // 0 means agree; any other value is treated as disagree.
            if (mTypeAgreeDisagree == 0) {
                mF.Log.v(mF.TAG, "confirmed")
                mF.confirmWatch(mDeviceId, mQid)
            } else {
                mF.Log.v(mF.TAG, "disagree")
                mF.denyWatch(mDeviceId, mQid)
            }
        }

    }

    /**
     * Only logs; cancelling sends no request and changes no list.
     */
    class CancelClickListener(fragment: ContactListFragment, typeAgreeDisagree: Int): DialogInterface.OnClickListener {
        val mF = fragment
        val mTypeAgreeDisagree = typeAgreeDisagree

        override fun onClick(dialog: DialogInterface?, which: Int) {
            mF.Log.v(mF.TAG, "canceled")
        }

    }

    /**
     * Sends ContactsQuery for uid and, on a good response, caches and redraws the lists; nothing
     * is sent when the fragment is detached, the access token is missing or uid is empty.
     */
    private fun contacts() {
        if (activity == null)
            return

        /*
        STEP.1 - prepare notification data
         */
        val notifyData = AppNotifyData()
        // The uid is put in notifyData here and read back out of it in STEP.3 before the query is
        // built.
        notifyData.setParam("uid", uid)


        /*
        STEP.2 - define callback for success or error responding
         */
        val apolloCallback = object: ApolloCall.Callback<ContactsQuery.Data>() {
            // A transport-level failure leaves the lists as they were last drawn.
            override fun onFailure(e: ApolloException) {
                // full failed case
                LogHelper.logErrorConcat("contacts:failure:", e.message, Log, TAG)
                finishRequest()

                e.printStackTrace()
            }

            override fun onResponse(response: Response<ContactsQuery.Data>) {
                // always successful, but might have error
                LogHelper.logVerboseBoolean("contacts:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    if (!response.hasErrors()) {
                        Log.v(TAG, "GOOD JOB! get contacts SUCCESS!")

                        val data = response.data
                        // Serializes the typed response back to JSON so that XPContactList can be
                        // built from a JsonObject.
                        val dataObj = if (data != null) OperationDataJsonSerializer.serialize(data) else null
                        val json = JsonParser.parseString(dataObj).asJsonObject
                        // A missing "data" or "contacts" key gives an empty JsonObject, so
                        // XPContactList is still built rather than skipped.
                        val dataJson = json["data"]?.asJsonObject ?: JsonObject()
                        val contactsJson = dataJson["contacts"]?.asJsonObject ?: JsonObject()
                        val contactList = XPContactList(contactsJson)
                        val contacts = contactList.contacts
                        val follows = contactList.followRequest
                        (activity as MainActivity?)?.let { it ->
                            it.setUIObjectContactList(uid, contactList.toString())
                            // Hands the whole list and the contacts alone, as strings, to
                            // MainActivity under uid; this step is skipped when the activity is
                            // gone.
                            it.setUIObjectContacts(uid, contacts.toString())
                        }

                        // setContactsItems returns early if the fragment has since detached.
                        setContactsItems(contacts, follows)
                    } else {
                        // to do something when got error response
                        val errors = response.errors
                        if (errors != null) {
                            for (error in errors) {
                                // Each error's code is read from its custom attributes and may be
                                // null.
                                val code = error.customAttributes["code"]

                                Log.e(TAG, "contacts:onResponse:error:code=$code")
                                Log.e(TAG, "contacts:onResponse:error=${error.message}")

                                // if access token expired or unavailable
                                if (code == "E000004") {
                                    (activity!! as MainActivity).tokenExpired("ContactListFragment:contacts")
                                    // Stops at the first token-expiry code, so tokenExpired is
                                    // called at most once per response.
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or cast exception is only printed, and the lists keep their
                    // previous content.
                    e.printStackTrace()
                } finally {
                    // Runs on every response path, including errors and exceptions.
                    finishRequest()
                }
            }
        }


        /*
        STEP.3 - check data is able to prepared to be useful
         */
        val gqlHandler = GraphQLHandler.attachActivity(activity!! as MainActivity)

        // Stays empty when the query is sent; otherwise it holds the reason and is logged at the
        // end.
        var statusMsg = ""
        val isAccessTokenEmpty = !gqlHandler.hasAccessToken()
        val tag = gqlHandler.getTag()
        val log = gqlHandler.getLog()
        if (isAccessTokenEmpty) {
            statusMsg = "contacts: ACCESS_TOKEN is empty string!"
        } else {
            // This local uid shadows the field and carries the same value.
            val uid = notifyData.getString("uid")
            log.v(tag, "contacts:uid=$uid")

            if (uid.isEmpty()) {
                statusMsg = "contacts: uid is emptyString!"
            } else {
                log.v(tag, "contacts:uid=$uid")
                // enqueue is asynchronous, so contacts() returns before the callback runs.
                gqlHandler.createClient(false)
                    .query(ContactsQuery(uid = Input.optional(uid))).enqueue(apolloCallback)
            }
        }

        if (statusMsg.isNotEmpty()) {
            log.e(tag, statusMsg)
        }
    }

    /**
     * Sends ConfirmWatchMutation for one follow request; on success it reloads the contacts
     * through updateUI, whose query callback ends with finishRequest.
     */
    private fun confirmWatch(deviceId: String, qid: String) {
        if (activity == null)   return

        /*
        STEP.1 - prepare notification data
         */
        prepareRequest()
        // Taken before STEP.3 checks the access token; with no token the method only logs an
        // error.
        val gqlHandler = GraphQLHandler.attachActivity(activity!! as MainActivity)
        val notifyData =
            LogHelper.createNotifyData( "deviceId", deviceId, "qid", qid)


        /*
        STEP.2 - define callback for success or error responding
         */
        val apolloCallback = object: ApolloCall.Callback<ConfirmWatchMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // full failed case
                LogHelper.logErrorConcat("confirmWatch:failure:", e.message, Log, TAG)
                finishRequest()

                e.printStackTrace()
            }

            override fun onResponse(response: Response<ConfirmWatchMutation.Data>) {
                // always successful, but might have error
                LogHelper.logVerboseBoolean("confirmWatch:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    if (!response.hasErrors()) {
                        val data = response.data
                        val dataObj = if (data != null) OperationDataJsonSerializer.serialize(data) else null
                        val dataJson = JsonParser.parseString(dataObj).asJsonObject
                        // The raw response JSON is logged at error level, as denyWatch also does.
                        Log.e(TAG, "confirmWatch:onResponse:obj=${dataJson}")

                        Log.v(TAG, "GOOD JOB! get contacts SUCCESS!")
                        // Reloads the list from the server so the screen reflects the mutation.
                        updateUI()
                    } else {
                        // to do something when got error response
                        finishRequest()
                        // Error responses are logged one by one, with the same token-expiry
                        // handling as in contacts().
                        val errors = response.errors
                        if (errors != null) {
                            for (error in errors) {
                                val code = error.customAttributes["code"]

                                Log.e(TAG, "confirmWatch:onResponse:error:code=$code")
                                Log.e(TAG, "confirmWatch:onResponse:error=${error.message}")

                                // if access token expired or unavailable
                                if (code == "E000004") {
                                    (activity!! as MainActivity).tokenExpired("ContactListFragment:confirmWatch")
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while reading the response are only printed; no reload
                    // happens.
                    finishRequest()
                    e.printStackTrace()
                }
            }
        }


        /*
        STEP.3 - check data is able to prepared to be useful
         */

        var statusMsg = ""
        val isAccessTokenEmpty = !gqlHandler.hasAccessToken()
        val tag = gqlHandler.getTag()
        val log = gqlHandler.getLog()
        if (isAccessTokenEmpty) {
            statusMsg = "confirmWatch: ACCESS_TOKEN is empty string!"
        } else {
            // Values are read back from notifyData; the !! below throws if either comes back null.
            val deviceId = notifyData.getString("deviceId")
            val qid = notifyData.getString("qid")

            log.v(tag, "confirmWatch:deviceId=$deviceId")
            log.v(tag, "confirmWatch:qid=$qid")
            gqlHandler.createClient(false).mutate(
                ConfirmWatchMutation(deviceId!!, qid!!)
            ).enqueue(apolloCallback)
        }

        if (statusMsg.isNotEmpty()) {
            log.e(tag, statusMsg)
        }
    }

    /**
     * requestId receives the qid of the follow request, forwarded through disagreeConfirm and
     * ConfirmClickListener.
     */
    private fun denyWatch(deviceId: String, requestId: String) {
        if (activity == null)   return

        /*
        STEP.1 - prepare notification data
         */
        prepareRequest()
        val gqlHandler = GraphQLHandler.attachActivity(activity!! as MainActivity)
        val notifyData =
            LogHelper.createNotifyData( "deviceId", deviceId, "requestId", requestId)


        /*
        STEP.2 - define callback for success or error responding
         */
        val apolloCallback = object: ApolloCall.Callback<DenyWatchMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // full failed case
                LogHelper.logErrorConcat("denyWatch:failure:", e.message, Log, TAG)
                finishRequest()

                e.printStackTrace()
            }

            override fun onResponse(response: Response<DenyWatchMutation.Data>) {
                // always successful, but might have error
                LogHelper.logVerboseBoolean("denyWatch:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try {
                    if (!response.hasErrors()) {
                        val data = response.data
                        val dataObj = if (data != null) OperationDataJsonSerializer.serialize(data) else null
                        val dataJson = JsonParser.parseString(dataObj).asJsonObject
                        Log.e(TAG, "denyWatch:onResponse:obj=${dataJson}")

                        Log.v(TAG, "GOOD JOB! denyWatch SUCCESS!")

                        // As in confirmWatch, the reload's callback runs finishRequest.
                        updateUI()
                    } else {
                        // to do something when got error response
                        finishRequest()
                        val errors = response.errors
                        if (errors != null) {
                            for (error in errors) {
                                val code = error.customAttributes["code"]

                                Log.e(TAG, "denyWatch:onResponse:error:code=$code")
                                Log.e(TAG, "denyWatch:onResponse:error=${error.message}")

                                // if access token expired or unavailable
                                if (code == "E000004") {
                                    (activity!! as MainActivity).tokenExpired("ContactListFragment:denyWatch")
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On an exception nothing is reloaded, so the request row stays as it was
                    // drawn.
                    finishRequest()
                    e.printStackTrace()
                }
            }
        }


        /*
        STEP.3 - check data is able to prepared to be useful
         */

        var statusMsg = ""
        val isAccessTokenEmpty = !gqlHandler.hasAccessToken()
        val tag = gqlHandler.getTag()
        val log = gqlHandler.getLog()
        if (isAccessTokenEmpty) {
            statusMsg = "denyWatch: ACCESS_TOKEN is empty string!"
        } else {
            val deviceId = notifyData.getString("deviceId")
            val requestId = notifyData.getString("requestId")

            // Logs the whole notifyData before logging each field on its own.
            log.v(tag, "denyWatch:parameter=$notifyData")
            log.v(tag, "denyWatch:deviceId=$deviceId")
            log.v(tag, "denyWatch:requestId=$requestId")
            gqlHandler.createClient(false).mutate(
                DenyWatchMutation(deviceId!!, requestId!!)
            ).enqueue(apolloCallback)
        }

        if (statusMsg.isNotEmpty()) {
            log.e(tag, statusMsg)
        }
    }

    /**
     * Called on the end paths of the three requests; the body is empty, so these calls change
     * nothing.
     */
    fun finishRequest() {

    }

    /**
     * Called at the start of confirmWatch and denyWatch; the body is empty.
     */
    fun prepareRequest() {

    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        (activity!! as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * This and the following lifecycle methods only log before deferring to the base class.
     */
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
}
