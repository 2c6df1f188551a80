/*
 * Shows a form that adds a contact to the watch of the user whose id arrives as the "uid" page
 * parameter, with OK enabled only while both the name and the number hold non-blank text. Camera
 * and gallery choices only post menu-click notifications to the activity. The chosen image comes
 * back as an "image-selected-camera" or "image-selected-gallery" notification; notifyEvent
 * previews it and uploads it, keeping the returned file id in profileId. OK sends the uid, the
 * trimmed name, the country code, the trimmed number and profileId through PermissionHelper's
 * addContact; on success a "cancel" menu click leaves the page. Each request shows the progress
 * wheel until its callback runs.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentContactAddNewBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.queries.watch.contact.AddContactMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import retrofit2.Call
import retrofit2.Callback

/**
 * Adds a contact (name, phone number, optional photo) to the watch of the user given by "uid".
 */
class AddNewContactFragment : RasBaseFragment() {
    lateinit var binding: FragmentContactAddNewBinding
    val TAG = "AddNewContactFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var photoDialog: BottomSheetDialog
    /**
     * File id from the last successful upload; it is reset to empty when a new upload starts, so a
     * contact added before the upload answers, or after it fails, carries an empty fileId.
     */
    private var profileId = ""
    /**
     * Target user id, read from the page parameters in onViewCreated.
     */
    private var uid = ""

    companion object {
        /**
         * Page number of this form, compared with the activity's active page before a country pick
         * is applied; it lives in the companion, so all instances share one value.
         */
        var mNum: Int = 0
        fun newInstance(num: Int): AddNewContactFragment {
            val fragment = AddNewContactFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            // Stored at once as well as in the arguments; onCreate reads it back from the
            // arguments.
            mNum = num
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification with the given id and "_must" set to "Y", then posts
        // it to the activity under NOTI_BUTTON_CLICK.
        val notiData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.also { ac ->
            (ac as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notiData, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // The fallback to 1 applies only when there are no arguments; Bundle.getInt gives 0 for a
        // missing "num" key.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactAddNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comes from the page parameters, not the fragment arguments, and must be set before
        // addContact can send a valid request.
        uid = getParameter().getString("uid")
        setupPhotoDialog()
        setupLayout()
        setActionBarOn()
    }

    /**
     * Closes the keyboard that the text fields may have left open; the cast expects a MainActivity
     * host.
     */
    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Titles the side menu with the configured "pg_add_new_contact" string; it is run again on
     * "page-selected" so the title comes back when this page is shown.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_add_new_contact"), null)
        return 0
    }

    private fun setupPhotoDialog() {
        // The sheet is built once per view and reused, and every choice in it closes the sheet.
        photoDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_select_image_file)
        with(photoDialog) {
            findViewById<ViewGroup>(R.id.lvCamera)?.setOnClickListener {
                // The camera and gallery rows only report the choice; the picked image arrives
                // later through notifyEvent.
                sendMenuClick("profile-image-camera")
                showPhotoDialog(false)
            }
            findViewById<ViewGroup>(R.id.lvGallery)?.setOnClickListener {
                sendMenuClick("profile-image-gallery")
                showPhotoDialog(false)
            }
            findViewById<CardView>(R.id.btnCancel)?.setOnClickListener {
                showPhotoDialog(false)
            }
        }
    }

    private fun showPhotoDialog(show: Boolean) {
        (activity as MainActivity?)?.showBottomPopupDialog(show, photoDialog)
    }

    private fun setupLayout() {
        with(binding) {
            // The name is capped at 15 characters.
            xpName.setMaxLength(15)
            // Prefills the country code from the device's phone code, formatted through
            // common_country_code_format.
            xpContactPhoneNumber.country = String.format(getString(R.string.common_country_code_format),
                AppUtil.getCountryPhoneCode((activity as MainActivity).applicationContext))
            xpContactPhoneNumber.setCountryCodeClickListener { sendMenuClick("select-country") }
            cvProfile.setOnClickListener { showPhotoDialog(true) }
            ivProfile.setOnClickListener { showPhotoDialog(true) }
            // Stays disabled until the text watcher sees both fields filled.
            btnOk.isEnabled = false
            btnOk.setOnClickListener { addContact() }
            // One watcher serves both fields, so editing either one re-evaluates the button.
            xpName.addTextWatcher(mTextWatcher)
            xpContactPhoneNumber.addTextWatcher(mTextWatcher)
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Example: a name of "  " and a number of "123" gives false, because the name trims to
        // empty.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A contact needs both a name and a number.
            binding.btnOk.isEnabled = binding.xpName.text.trim().isNotEmpty() &&
                    binding.xpContactPhoneNumber.phoneNum.trim().isNotEmpty()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun notifyEvent(noti: AppNotifyData?) {
        if (noti == null) return
        LogHelper.logDebugData("notifyEvent:", noti, log, TAG)
        when (noti.type) {
            "image-selected-camera", "image-selected-gallery" -> {
                val filePath = noti.getString("filePath")
                val fileRealPath = noti.getString("fileRealPath")
                // The preview is shown first, and the upload follows; profileId stays empty until
                // the upload answers.
                TelvanexUtil.setProfileImage(
                    (activity as MainActivity).applicationContext, binding.ivProfile, filePath, fileRealPath
                )
                uploadImage(filePath, fileRealPath)
            }
            "country-selected" -> {
                // The picked code is applied only when this form's page number is the active page.
                if (mNum == (activity as RasBaseFragmentActivity).getActivePage()) {
                    binding.xpContactPhoneNumber.country =
                        String.format(getString(R.string.common_country_code_format), noti.getString("countryCode"))
                }
            }
            "page-selected" -> setActionBarOn()
        }
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        // Posted to the UI thread so that callbacks on any thread can hide the wheel.
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    private fun uploadImage(filePath: String, fileRealPath: String) {
        prepareRequest()
        profileId = ""
        ApiHandler.activity = activity as MainActivity
        ApiHolder.apiHandler.uploadFile(
            false,
            LogHelper.createNotifyData("filePath", filePath, "fileRealPath", fileRealPath),
            (activity as MainActivity).user,
            object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    finishRequest()
                    val body = response.body()
                    // Success needs HTTP 200, a body, and an "errors" member that is absent or
                    // JSON null; anything else shows the invalid-request message and leaves
                    // profileId empty.
                    if (response.code() == 200 && body != null &&
                        (body["errors"] == null || body["errors"] is JsonNull)) {
                        // The id is read from data.fileUpload.id in the response body.
                        profileId = body["data"].asJsonObject["fileUpload"].asJsonObject["id"].asString
                        log.v(TAG, "uploadImage:profileId=$profileId")
                    } else {
                        log.w(TAG, "uploadImage:error:" + response.code() + " / " + body)
                        showFailedMessage()
                    }
                }

                override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                    finishRequest()
                    log.v(TAG, "uploadImage:onFailure:" + t?.message)
                    showFailedMessage()
                }
            }
        )
    }

    fun addContact() {
        // Nothing is sent once the fragment has left its activity.
        val activity = activity as MainActivity? ?: return
        val parameter = AppNotifyData()
        parameter.setParam("uid", uid)
        parameter.setParam("contactName", binding.xpName.text.trim())
        parameter.setParam("countryPhoneNumber", binding.xpContactPhoneNumber.country)
        parameter.setParam("phoneNumber", binding.xpContactPhoneNumber.phoneNum.trim())
        // Empty when no photo was uploaded, or when the upload is still running or has failed.
        parameter.setParam("fileId", profileId)
        prepareRequest()
        PermissionHelper.attachActivity(activity)
            .addContact(parameter, object : ApolloCall.Callback<AddContactMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    LogHelper.logErrorConcat("addContact:fail:", e.message, log, TAG)
                    (this@AddNewContactFragment.activity as MainActivity?)?.displayApolloException(e)
                }

                override fun onResponse(response: Response<AddContactMutation.Data>) {
                    finishRequest()
                    val errors = response.errors
                    // An error with code "E000004" ends the session through tokenExpired and
                    // returns at once; otherwise the first error's message is shown. Example:
                    // errors [A, E000004] logs both, then expires the token and shows no message.
                    if (response.hasErrors() && errors != null) {
                        for (e in errors) {
                            val code = e.customAttributes["code"]
                            log.v(TAG, "addContact:onResponse:error:code=$code / ${e.message}")
                            if (code == "E000004") {
                                (this@AddNewContactFragment.activity as MainActivity?)?.tokenExpired("AddNewContactFragment:addContact")
                                return
                            }
                        }
                        val ac = this@AddNewContactFragment.activity as MainActivity? ?: return
                        // Only the first error's message is displayed, even when several errors
                        // came back.
                        ac.runOnUiThread { ac.displayMessage("", errors.first().message) }
                    } else {
                        log.v(TAG, "addContact:onResponse:data=${response.data}")
                        // Back to the contact list, which reloads the contacts.
                        activity.runOnUiThread { sendMenuClick("cancel") }
                    }
                }
            })
    }

    /**
     * Posted to the UI thread so it can be called from the upload's callbacks on any thread.
     */
    private fun showFailedMessage() {
        activity?.also { ac ->
            ac.runOnUiThread {
                (ac as MainActivity).displayMessage("", getString(R.string.common_invalid_request))
            }
        }
    }
}
