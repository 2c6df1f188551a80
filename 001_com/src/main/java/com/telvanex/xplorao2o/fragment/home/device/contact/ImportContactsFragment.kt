/*
 * Reads phone numbers from the device contacts provider, drops any the app already holds for the
 * current uid, and shows the rest in a searchable list. When the view is created, setupLayout
 * builds the adapter over mItems and wires the search field and buttons. After that, startFragment
 * loads the app's contacts before reading the phone ones, because the duplicate check needs them.
 * Pressing add opens an SMS composer for the checked entries, then sends one GraphQL mutation with
 * an aliased addContact for each selected number. Results are reported through logs, a failure
 * message and a "cancel" menu-click notification to the host activity.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentImportContactsBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.adapter.ContactListAdapter
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.sample.Contact
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [RasBaseFragment] subclass.
 *
 */

class ImportContactsFragment : RasBaseFragment() {
    val TAG: String = "ImportContactsFragment" //  현재 Class의 이름
    val Log: AppLog = AppLog.getInstance()

    private lateinit var mAdapter: ContactListAdapter
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Set in onCreate from the "num" argument.
     */
    var mNum = 0

    /**
     * Contacts shown in the list. The adapter is built over this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    private val mItems: ArrayList<Contact> = arrayListOf()
    /**
     * Every phone contact not already in the app. It is only ever added to, never cleared, and
     * addContactsQueryString scans this list rather than mItems.
     */
    private val mTotalItems: ArrayList<Contact> = arrayListOf()

    /**
     * Contacts the app already has for the current uid. startFragment loads them before the phone
     * list so that duplicates can be skipped.
     */
    private var telvanexContactList: ArrayList<XPContact> = arrayListOf()
    /**
     * Phone numbers chosen for upload, matched against Contact.phoneNumber when the mutation is
     * built. A number therefore adds every listed contact that shares it. Nothing in this class
     * fills it.
     */
    internal val selectedNumbers: ArrayList<String> = arrayListOf()

    lateinit var binding: FragmentImportContactsBinding

    private val mTextWatcher: TextWatcher = SearchTextWatcher(this)

    companion object {
        // Stores num in the arguments bundle so it survives fragment recreation; onCreate reads it
        // back into mNum.
        fun newInstance(num: Int): ImportContactsFragment {
            return ImportContactsFragment().apply {

                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    /**
     * Posts a NOTI_BUTTON_CLICK message with a menu-click payload to the host activity, and does
     * nothing while the fragment is detached. "cancel" is sent after a failed add, on back and
     * after add.
     */
    private fun sendMenuClick(id: String) {
        if (activity != null) {
            val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
            if (activity != null) {
                (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
            }
        }
    }

    ////////////
    //Retrofit//
    ////////////
    fun addContact() {
        prepareRequest() // API 호출 전 처리
        // ApiHandler receives the host activity before the service is fetched and the request is
        // made.
        val activity: MainActivity = activity as MainActivity

        ApiHandler.activity = activity  // API 처리
        val apiService = ApiHolder.apiService

        // The whole GraphQL payload from addContactsQueryString travels as the "body" parameter of
        // an AppNotifyData.
        val requestBody = AppNotifyData()
        requestBody.setParam("body", addContactsQueryString())
        apiService.addContact(requestBody, object: Callback<JsonObject> {
            // On a transport failure the user sees the invalid-request message and the activity
            // gets a cancel notification.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                LogHelper.logVerboseConcat("addContact:onFailure:", t.message, Log, TAG)

                showFailedMessage()
                finishRequest() // API 호출 후 처리
                sendMenuClick("cancel")
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                Log.v(TAG, "addContact:onResponse=${response.message()}, statusCode=${response.code()}")
                try {
                    val jsonResponse = response.body()

                    finishRequest()
                    // A response only succeeds with HTTP 200 and a body, and even then the GraphQL
                    // errors array decides. Example: errors null or [] logs success, while errors
                    // with one entry shows the failure message and logs its code and message.
                    if ((response.code() == 200) && (jsonResponse != null)) {
                        Log.v(TAG, "addContact:obj=$jsonResponse")
                        // data is read as an object before errors are checked. A body whose data
                        // is missing or null therefore throws and ends in the catch block.
                        val data = jsonResponse["data"].asJsonObject
                        val errors = jsonResponse["errors"]

                        // Gson returns JsonNull for an explicit null and Kotlin null for a missing
                        // key; both count as no errors.
                        if (errors !is JsonNull && errors != null) {
                            val errorsArr = jsonResponse["errors"].asJsonArray ?: JsonArray()
                            if(errorsArr.size() > 0) {
                                showFailedMessage()
                                for (err in errorsArr) {
                                    // Each error entry must carry string code and message fields.
                                    // If one is missing, the exception is handled by the catch
                                    // below.
                                    val errorCode = err.asJsonObject["code"].asString
                                    val errorMessage = err.asJsonObject["message"].asString
                                    Log.e(TAG, "addContact:error:code:$errorCode")
                                    Log.e(TAG, "addContact:error:message:$errorMessage")
                                }
                            } else {
                                Log.v(TAG,"GOOD JOB! addContact SUCCESS!")
                            }
                        } else {
                            Log.v(TAG,"GOOD JOB! addContact SUCCESS!")
                        }
                    } else {
                        finishRequest()
                        sendMenuClick("cancel")
                        showFailedMessage()
                        Log.v(TAG, "addContact:error=${response.message()}")
                    }
                } catch (e: Exception) {
                    // Any parsing exception is handled like a failed response: failure message
                    // plus cancel notification.
                    e.printStackTrace()

                    finishRequest()
                    showFailedMessage()
                    sendMenuClick("cancel")
                }
            }
        })
        return
    }

    fun prepareRequest() {
        // Handle Loading
    }

    fun finishRequest() {
        // Handle Loaded
    }

    ////////////
    // Events //
    ////////////

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // Only "page-selected" is handled, and it reapplies the side-menu title. Other types and a
        // null data are only logged.
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)

        // Example: arguments with num=3 give 3, arguments without num give 0, and no arguments at
        // all give 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentImportContactsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        // Hides the soft keyboard the search field may have opened before the fragment goes away.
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


        // setupLayout must run first, because startFragment fills the list through mAdapter, which
        // is lateinit and assigned only in setupLayout.
        setupLayout()
        startFragment(savedInstanceState)
    }


    ////////////
    // LOCALS //
    ////////////

    private fun addContactsQueryString(): JsonObject {
      
      Log.v(TAG, "addContactsQueryString")
      // The request holds operationName, an empty variables object and query. If an exception
      // occurs, the partly filled object is still returned.
      val requestData = JsonObject()
        try {
            requestData.addProperty("operationName", "addContact")
            requestData.add("variables", JsonObject())

            // All selected contacts go into one mutation document, and each gets its own alias so
            // several addContact fields can coexist.
            var query = "mutation addContact { "

            // Example: index 2, phone 1012345678 and code 82 give the alias
            // addContact_2_1012345678 with countryPhoneNumber "+82".
            mTotalItems.forEachIndexed { index, item ->
                if (selectedNumbers.contains(item.phoneNumber)) {
                    // Adds a plus only when it is missing, so "82" and "+82" both become "+82".
                    val countryPhoneNumberCode = if (item.countryPhoneNumberCode.contains("+")) {
                        item.countryPhoneNumberCode
                    }
                    else {
                        "+" + item.countryPhoneNumberCode
                    }
                    Log.v(TAG, "addContact:requestInfo:contactName=${item.name}")
                    Log.v(TAG, "addContact:requestInfo:countryPhoneNumberCode=$countryPhoneNumberCode")
                    Log.v(TAG, "addContact:requestInfo:phoneNumber=${item.phoneNumber}")
                    // Escape the name so it stays a single GraphQL string literal
                    val contactName = item.name.replace("\\", "\\\\").replace("\"", "\\\"")
                    // The alias embeds the item index and the raw phone number, so every alias in
                    // one mutation is unique. Only the name is
                    // escaped; uid and the numbers go into the query literal as they are.
                    query += "addContact_${index}_${item.phoneNumber}: addContact (uid: \"${parameter.getString("uid")}\", contactName: \"$contactName\", countryPhoneNumber: \"$countryPhoneNumberCode\", phoneNumber: \"${item.phoneNumber}\") { id name phoneNumber countryPhoneNumber } "
                }
            }

            // With nothing selected the query is just "mutation addContact { } " with no fields.
            query += "} "
            requestData.addProperty("query", query)
            Log.v(TAG, "QUERY=$query")
            Log.v(TAG, "addContact:query=$requestData")
        }
        catch (e:Exception) {
            e.printStackTrace()
        }
        return requestData

    }

    private fun createContactAdapter(context: Context, items: ArrayList<Contact>): ContactListAdapter {
        val listener = ContactSelectionCallback(this)
        // The adapter is an ImportContactsAdapter whose ContactSelectionCallback is built with
        // this fragment.
        return ImportContactsAdapter(context, items, listener)
    }

    private fun getContactListFromPhone() {
        // Only mItems is cleared, so mTotalItems keeps rows from earlier loads.
        mItems.clear()

        // Run query
        val uri: Uri = Phone.CONTENT_URI
        // Column order matters because the loop reads by index: 0 number, 1 normalized number, 2
        // name, 3 photo id, 4 contact id, 5 photo file id.
        val projection: Array<String> = arrayOf(
            Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            Phone.DISPLAY_NAME,
            Phone.PHOTO_ID,
            Phone.CONTACT_ID,
            Phone.PHOTO_FILE_ID,
            Phone.PHOTO_URI
        )

        val selection: String? = null
        val selectionArgs: Array<String>? = null
        // No selection means every phone row, sorted by display name with localized collation.
        // managedQuery lets the activity manage the cursor's lifecycle.
        val cursor =
            (activity as MainActivity).managedQuery(
                uri,
                projection,
                selection,
                selectionArgs,
                Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
            )

        // If the cursor has rows, get the phone numbers
        if (cursor.moveToFirst()) {
            do {
                // An exception on one row, such as from a null number or name, is printed and only
                // that row is skipped.
                try {
                    // Dashes are removed first, so "010-1234-5678" is handled as "01012345678".
                    val number: String = cursor.getString(0).replace("-", "")
                    var NormalizedNumber: String? = cursor.getString(1)
                    if (NormalizedNumber == null) {
                        // When the provider has no normalized form, the dash-free raw number
                        // stands in for it.
                        NormalizedNumber = number.replace("-", " ")
                    }
                    val name: String? = cursor.getString(2)
                    val pidx: Long = cursor.getLong(3)
                    val cidx: Long = cursor.getLong(4)
                    val fidx: Long = cursor.getLong(5)

                    // Produces the local digits: the parts after the first space, or else the
                    // whole number with plus signs removed. Either is passed through
                    // normalizePhoneNumber first. An empty number stays empty.
                    val finalNumber: String = if (number.isNotEmpty()) {
                        if (number.contains(" ")) {
                            // For a number like "+82 1012345678", every part after the first
                            // space is kept as the local number. The two replace calls below
                            // return new strings that are not used.
                            val splitNumber = number.split(" ")
                            val countryPhoneNumberCode = splitNumber[0]
                            val phoneNumber = splitNumber.drop(1).joinToString("")
                            number.replace(countryPhoneNumberCode, "")
                            number.replace("+", "")
                            ValidationHelper.normalizePhoneNumber(phoneNumber)
                        } else {
                            ValidationHelper.normalizePhoneNumber(number).replace("+", "")
                        }
                    } else {
                        number
                    }

                    // The country code is whatever remains of the normalized number once
                    // finalNumber is removed. Example: "+821012345678" with finalNumber
                    // "1012345678" gives "82". If finalNumber does not occur in it, the whole
                    // normalized number without "+" becomes the code.
                    val countryPhoneNumberCode = NormalizedNumber.replace(finalNumber, "").replace("+", "")
                    // Only a leading country code is removed from the local number.
                    val phoneNumber = finalNumber.removePrefix(countryPhoneNumberCode).trim()

                    // name!! throws for a row without a display name, and the catch skips that
                    // row.
                    val contact = Contact(
                        cidx,
                        name!!,
                        countryPhoneNumberCode.trim(),
                        phoneNumber.trim()
                    )

                    // 이미 앱이랑 동기화된 디바이스는 연락처 리스트 안에서 보여주면 안된다
                    var existInApp = false
                    for (item in telvanexContactList) {
                        // Both the local number and the code must match. The code is compared with
                        // plus signs and outer spaces removed against the app's
                        // countryPhoneNumber.
                        if (item.phoneNumber == contact.phoneNumber && contact.countryPhoneNumberCode.replace("+", "").trim() == item.countryPhoneNumber) {
                            existInApp = true
                            break
                        }
                    }

                    if(!existInApp) {
                        mItems.add(contact)
                        mTotalItems.add(contact)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } while (cursor.moveToNext())
        }

        mAdapter.checkHeader(mItems)
        // Adapter의 필터 기능을 사용할 때는, 원본 아이템 리스트를 따로 만들어 두어야 한다.
        val searchList = ArrayList<Contact>()
        searchList.addAll(mItems)
        mAdapter.setSearchList(searchList)
        // Whole-list refresh because every row was rebuilt.
        mAdapter.notifyDataSetChanged()
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()

        // Must complete before getContactListFromPhone, which compares each phone row with this
        // list. The uid comes from parameter.
        telvanexContactList = (activity as MainActivity).getUIObjectContacts(
            parameter.getString("uid"))
        getContactListFromPhone()
    }

    // 검색
    internal fun searchContact(searchText: String) {
        // Filtering is delegated to the adapter; the fragment keeps no filter state of its own.
        mAdapter.filter(searchText)
    }

    private fun sendSMSWithAddContact() {
        // Builds one smsto URI from every checked visible contact, e.g.
        // "smsto:1012345678,1098765432," with a trailing comma.
        var smsto = "smsto:"

        mItems.forEach {
            if (it.isChecked) {
                smsto += "${it.phoneNumber},"
            }
        }

        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(smsto))
        intent.putExtra("sms_body", getString(R.string.import_contacts_sms_msg))
        // startActivity returns at once, so the upload below starts as soon as the composer is
        // launched, not after a message is sent.
        startActivity(intent)

        addContact()
        // cancel is posted immediately, without waiting for the addContact callbacks.
        sendMenuClick("cancel")
    }

    private fun setActionBarOn() : Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_import_contacts"), null)
        return 0
    }

    private fun setupLayout() {
        // The adapter gets the application context and the mItems list that
        // getContactListFromPhone refills.
        mAdapter = createContactAdapter((activity as MainActivity).applicationContext, mItems)
        binding.contactRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.contactRecyclerView.adapter = mAdapter
        binding.etSearchContact.addTextChangedListener(mTextWatcher)

        binding.btnAdd.setOnClickListener {
            sendSMSWithAddContact()
        }

        binding.btnBack.setOnClickListener{
            sendMenuClick("cancel")
        }
    }

    ////////////
    // SHOW/HIDE //
    ////////////
    fun updateUI() {
    }

    private fun showFailedMessage() {
        // Posts the invalid-request message via runOnUiThread, so Retrofit callbacks can call it
        // from any thread. Nothing happens once the fragment is detached.
        activity?.let {
            (it as MainActivity).apply {
                runOnUiThread {
                    (it as MainActivity).displayMessage("", this@ImportContactsFragment.getString(R.string.common_invalid_request))
                }
            }
        }
    }


}
