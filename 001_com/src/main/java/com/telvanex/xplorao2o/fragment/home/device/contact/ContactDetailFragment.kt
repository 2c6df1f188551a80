/*
 * Shows one contact's details (name, phone number, profile photo) and lets the user rename it,
 * replace its photo, switch its guardian role, or delete it. onActivityCreated builds the photo
 * bottom sheet, wires the listeners in setupLayout, then startFragment reads uid, cid and
 * firstGuardianCount from getParameter, loads mContact from the activity and fills the views.
 * Choosing a photo posts a menu-click message to the host activity; the picked file comes back
 * through notifyEvent, is uploaded, and the returned id is kept in profileId for the save path of
 * modifyContact. Saving, role changes and removal are GraphQL mutations sent through
 * PermissionHelper, and each success posts a "cancel" menu click to the activity.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentContactDetailBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.DialogUtil
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.queries.watch.contact.ModifyContactMutation
import com.telvanex.xplorao2o.queries.watch.contact.RemoveContactMutation
import com.telvanex.xplorao2o.type.ContactGuardianType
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
 * Extends RasBaseFragment, so the host activity delivers broadcast events to it through
 * notifyEvent. Most members cast activity to MainActivity, which throws if the fragment is hosted
 * by any other activity.
 */
class ContactDetailFragment : RasBaseFragment() {
    lateinit var binding: FragmentContactDetailBinding
    val TAG = "ContactDetailFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Set together with selectedRealFilePath whenever an image-selected notification arrives.
     */
    private var selectedFilePath = ""
    private var selectedRealFilePath = ""
    private lateinit var photoDialog: BottomSheetDialog
    /**
     * Server-side id of the last uploaded photo. uploadImage clears it before each upload, and it
     * stays empty when the upload fails, so saving then sends an empty fileId.
     */
    private var profileId = ""
    private var uid = ""
    private var cid = ""
    /**
     * Read from the fragment parameters and checked by checkGuardianMaxCount against a limit of 2.
     */
    private var firstGuardianCount = 0
    /**
     * lateinit and set only in startFragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContact: XPContact

    companion object {
        /**
         * Companion state is shared by every instance, so newInstance and onCreate overwrite it
         * and the most recent value wins. In this class it is read only for logging; per-instance
         * checks use the "num" argument instead.
         */
        var mNum: Int = 0
        /**
         * Stores num in the arguments under "num", which notifyEvent compares with the active page
         * before it applies a country selection.
         */
        fun newInstance(num: Int): ContactDetailFragment {
            val fragment = ContactDetailFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            mNum = num
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds a "menu-click" notification carrying the given id and _must=Y, then posts it to the
     * host activity as NOTI_BUTTON_CLICK. The activity acts on it (for example "select-country",
     * "profile-image-camera" or "cancel"). Does nothing when the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val notiData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.also { ac ->
            (ac as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notiData, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        // Falls back to page number 1 when the fragment was created without arguments.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, log, TAG)
        super.onActivityCreated(savedInstanceState)

        // Order matters here. The photo dialog must exist before setupLayout wires ivProfile to
        // show it, and the listeners are in place before startFragment fills the views.
        setupPhotoDialog()
        setupLayout()
        startFragment(savedInstanceState)
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        // Restores ADJUST_RESIZE, which startFragment replaced with ADJUST_PAN while this screen
        // was shown, and closes the keyboard.
        with((activity as MainActivity)) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            hideKeyboard()
        }
        super.onDestroy()
    }

    /**
     * Inflates the image-source bottom sheet once. Each of the three buttons is looked up with a
     * safe call, so an id missing from the layout is simply left unwired.
     */
    private fun setupPhotoDialog() {
        photoDialog = (activity as MainActivity).setBottomAlertDialog(R.layout.layout_select_image_file)
        with(photoDialog) {
            findViewById<ViewGroup>(R.id.lvCamera)?.setOnClickListener {
                cameraSelected()
            }

            findViewById<ViewGroup>(R.id.lvGallery)?.setOnClickListener {
                gallerySelected()
            }

            findViewById<CardView>(R.id.btnCancel)?.setOnClickListener {
                showPhotoDialog(false)
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached, because photoDialog is shown through the
     * activity.
     */
    private fun showPhotoDialog(show: Boolean) {
        activity?.let {
            (activity as MainActivity).showBottomPopupDialog(show, photoDialog)
        }
    }

    /**
     * Puts the side menu title from the config key pg_contact_detail. The returned 0 is constant,
     * and the shown callers ignore it.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_contact_detail"), null)
        return 0
    }

    /**
     * Blocks a promotion to guardian when two guardians already exist. isAdmin "true" means the
     * request would make this contact a guardian. Example: firstGuardianCount 2 with isAdmin
     * "true" shows the full-count message formatted with the parameter "name" and returns true, so
     * modifyContact aborts. A count of 1, or isAdmin "false", returns false.
     */
    private fun checkGuardianMaxCount(isAdmin: String): Boolean {
        if (isAdmin == "true" && firstGuardianCount >= 2) {
            with(activity as MainActivity) {
                val message =
                    this@ContactDetailFragment.getString(R.string.contact_detail_label_full_guardian_count_noti).format(
                        this@ContactDetailFragment.getParameter().getString("name")
                    )
                displayMessage("", message)
            }
            return true
        }
        return false
    }

    /**
     * Switches to ADJUST_PAN so the keyboard pans the layout instead of resizing it; onDestroy
     * switches back.
     */
    private fun startFragment(savedInstance: Bundle?) {
        (activity as MainActivity).window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        uid = getParameter().getString("uid")
        cid = getParameter().getString("cid")
        firstGuardianCount = getParameter().getInt("firstGuardianCount")

        // The contact comes from the activity's cached UI object for this cid, not from a fresh
        // request.
        mContact = (activity as MainActivity).getUIObjectContactInfo(cid)
        log.v(TAG, "startFragment:mContact=$mContact")
        LogHelper.logVerboseConcat("startFragment:mContact:guardianType=", mContact.guardianType, log, TAG)
        log.v(TAG, "startFragment:firstGuardianCount=$firstGuardianCount")

        // All view setup below runs only while attached. The signed-in user's id defaults to an
        // empty string when no user is loaded.
        activity?.also {
            val id = (it as MainActivity).user?.user?.id ?: ""
            // The role toggle is only offered for contacts whose guardianType is FIRST or SECOND;
            // any other type hides it.
            if (mContact.guardianType != ContactGuardianType.FIRST.toString()
                && mContact.guardianType != ContactGuardianType.SECOND.toString()) {
                binding.tvSetAsContact.visibility = View.GONE
            }
            // A contact that is the signed-in user can be neither deleted nor have its role
            // changed, so both buttons are hidden.
            if (mContact.contactUser.id == id) {
                binding.btnDelete.visibility = View.GONE
                binding.tvSetAsContact.visibility = View.GONE
            }

            // The label names the target role. A FIRST contact is offered "as contact" (demotion),
            // any other type "as guardian". The text is set even when the button was hidden above.
            binding.tvSetAsContact.text = if (mContact.guardianType == ContactGuardianType.FIRST.toString()) {
                getString(R.string.contact_detail_label_as_contact)
            } else {
                getString(R.string.contact_detail_label_as_guardian)
            }

            init()
        }

        setActionBarOn()
    }

    /**
     * Copies mContact into the views. The phone number is read-only, and the name is capped at 15
     * characters.
     */
    private fun init() {
        with (binding) {
            xpName.text = mContact.name
            xpPhoneNumber.phoneNum = mContact.phoneNumber
            xpPhoneNumber.country = AppUtil.checkPlus(mContact.countryPhoneNumber).toString()
            xpPhoneNumber.isEnable = false
            xpName.setMaxLength(15)

            val fileId = mContact.file.id
            // A non-empty file id is substituted for PROFILE_ID_KEY in IMAGE_URL_FORMAT to form
            // the image URL; otherwise the default drawable resource is loaded. Glide accepts
            // either a String or a resource id, and the image is circle-cropped.
            val source = if (fileId.isNotEmpty()) {
                MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, fileId)
            } else {
                R.drawable.ic_default_profile1
            }

            // The image is loaded only when the fragment view exists; otherwise ivProfile keeps
            // its current drawable.
            view?.let { nonNullView ->
                Glide.with(nonNullView)
                    .load(source)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile1)
                    .into(ivProfile)
            }
        }
    }

    /**
     * Taps on the background containers drop focus from both input fields. The role toggle and
     * Save share modifyContact, distinguished by the boolean flag.
     */
    private fun setupLayout() {
        with (binding) {
            xpName.etText.imeOptions = EditorInfo.IME_ACTION_DONE
            xpPhoneNumber.setCountryCodeClickListener { sendMenuClick("select-country") }

            layoutBase.setOnClickListener { clearEditText() }
            scrollView.setOnClickListener { clearEditText() }
            cvContents.setOnClickListener { clearEditText() }

            btnDelete.setOnClickListener { deleteContact() }
            tvSetAsContact.setOnClickListener { modifyContact(true) }
            btnSave.setOnClickListener { modifyContact(false) }
            ivProfile.setOnClickListener { showPhotoDialog(true) }
            xpName.etText.addTextChangedListener(mTextWatcher)
        }
    }

    /**
     * Enables Save only while the name field is non-empty. The watcher is a property initializer,
     * so it already exists when setupLayout attaches it.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnSave.isEnabled = binding.xpName.text.isNotEmpty()
        }
        override fun afterTextChanged(s: Editable?) { }
    }

    private fun clearEditText() {
        with (binding) {
            xpName.clearTextFocus(activity as MainActivity)
            xpPhoneNumber.clearPhoneNumberFocus(activity as MainActivity)
        }
    }

    /**
     * Dispatches host-activity events by type. A null notification or a null type is ignored.
     */
    override fun notifyEvent(noti: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", noti, log, TAG)

        val notiType = noti?.type

        if (noti == null || notiType == null) {
            return
        }

        when (notiType) {
            "image-selected-camera", "image-selected-gallery" -> {

                // Both paths are force-unwrapped, so a notification missing either one throws
                // NullPointerException. The preview is updated first, then the file is uploaded at
                // once, so profileId always follows the latest pick.
                val filePath = noti.getString("filePath")
                val fileRealPath = noti.getString("fileRealPath")

                selectedFilePath = filePath!!
                selectedRealFilePath = fileRealPath!!

                LogHelper.logVerboseConcat("filePath=", filePath, log, TAG)
                LogHelper.logVerboseConcat("fileRealPath=", fileRealPath, log, TAG)

                TelvanexUtil.setProfileImage(
                    (activity as MainActivity).applicationContext,
                    binding.ivProfile,
                    filePath,
                    fileRealPath!!
                )

                uploadImage(filePath, fileRealPath)
            }

            "country-selected" -> {
                // Several pages may receive the same broadcast. Only the fragment whose "num"
                // argument (default 1) equals the active page applies the country code, formatted
                // with common_country_code_format.
                if ((arguments?.getInt("num") ?: 1) == (activity as RasBaseFragmentActivity).getActivePage()) {
                    binding.xpPhoneNumber.country = (
                        String.format(
                            getString(R.string.common_country_code_format), noti.getString("countryCode")
                        )
                    )
                }
            }

            "page-selected" -> {
                setActionBarOn()
            }

            "permission-result-noti" -> {
                LogHelper.logVerboseInt("mNum=", mNum, log, TAG)
                LogHelper.logVerboseInt("activePageNum=",
                    (activity as RasBaseFragmentActivity).getActivePage(), log, TAG)

                // The request code arrives as a Long and is narrowed to Int so it can be matched
                // against the MainActivity constants.
                var reqCode = noti.getLong("requestCode").toInt()
                val isGranted = noti.getBoolean("isGranted")

                when (reqCode) {
                    MainActivity.PERMISSION_REQUEST_CAMERA -> {
                        if (isGranted) {
                            // Storage access is granted implicitly from API 29 on
                            val checkActivity = activity as MainActivity
                            Log.v("PermissionHandler", "checkStorage")
                            // The value 0 is PackageManager.PERMISSION_GRANTED.
                            val hasStorage = Build.VERSION.SDK_INT >= 29 ||
                                ContextCompat.checkSelfPermission(
                                    checkActivity,
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                ) == 0

                            if (!hasStorage) {
                                val requestActivity = activity as MainActivity
                                Log.v("PermissionHandler", "requestStorage")
                                // Storage is requested under the camera request code, so its
                                // result returns to the camera branch above, which checks storage
                                // again before it opens the camera. The denial message is shown
                                // meanwhile, and the method returns without selecting the camera.
                                ActivityCompat.requestPermissions(
                                    requestActivity,
                                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                    MainActivity.PERMISSION_REQUEST_CAMERA
                                )
                                (activity as MainActivity).displayMessage(
                                    "", getString(R.string.permission_noti_file_storage_denied)
                                )
                                return
                            }

                            cameraSelected()
                        } else {
                            (activity as MainActivity).displayMessage(
                                "", getString(R.string.permission_noti_camera_denied)
                            )
                        }
                    }

                    // A storage grant goes straight to the gallery path; a denial only shows a
                    // message.
                    MainActivity.PERMISSION_REQUEST_STORAGE -> {
                        if (isGranted) {
                            gallerySelected()
                        } else {
                            (activity as MainActivity).displayMessage(
                                "", getString(R.string.permission_noti_file_storage_denied)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only posts the menu click to the activity and closes the sheet. A picked file is handled by
     * the image-selected-camera branch of notifyEvent. The gallery path below works the same way.
     */
    private fun cameraSelected() {
        sendMenuClick("profile-image-camera")
        showPhotoDialog(false)
    }

    private fun gallerySelected() {
        sendMenuClick("profile-image-gallery")
        showPhotoDialog(false)
    }

    /**
     * These three hooks are called around every request, but their bodies are empty, so the calls
     * currently have no effect.
     */
    fun prepareRequest() {}

    fun updateUI() {}

    fun finishRequest() {}

    /**
     * Uploads the picked image through the Retrofit API handler with a blocking progress dialog.
     * The shared ApiHandler.activity is pointed at this fragment's activity before the call.
     */
    private fun uploadImage(filePath: String, fileRealPath: String) {
        prepareRequest()

        val progressDialog = DialogUtil.showProgressDialog(requireContext())
        profileId = ""
        ApiHandler.activity = activity as MainActivity

        ApiHolder.apiHandler.uploadFile(
            false,
            LogHelper.createNotifyData("filePath", filePath, "fileRealPath", fileRealPath),
            (activity as MainActivity).user,
            object : Callback<JsonObject>{

                override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                    try {
                        // The dialog is cancelled first, so it closes even if parsing below
                        // throws.
                        progressDialog.cancel()

                        log.v(TAG, "uploadImage:onResponse=" + response.message() + ", statusCode=" + response.code())
                        log.v(TAG, "-uploadFileCB OBJECT=" + response.body())

                        (activity as MainActivity?)?.also { activity ->
                            val jsonBody = response.body()
                            // Only an HTTP 200 response with a body is parsed; any other status is
                            // only logged.
                            if (response.code() == 200 && jsonBody != null) {
                                // Success means "errors" is absent or JSON null. The id is read
                                // from data.fileUpload.id, and a missing field throws into the
                                // catch below, which leaves profileId empty.
                                if ((jsonBody["errors"] is JsonNull) || (jsonBody["errors"] == null)) {
                                    //success
                                    val jsonData = jsonBody["data"].asJsonObject
                                    val jsonUploadFile = jsonData["fileUpload"].asJsonObject
                                    val id = jsonUploadFile["id"].asString

                                    profileId = id
                                    log.v(TAG, "uploadImage:profileId=$profileId")
                                } else {
                                    // The first error's message is shown to the user. The loop
                                    // then logs each error and stops at the first one with code
                                    // E000004, after handing off to tokenExpired.
                                    val errors = jsonBody["errors"].asJsonArray ?: JsonArray()
                                    if (errors.size() > 0) {
                                        val message = errors.first().asJsonObject["message"].asString
                                        activity.displayMessage("", message ?: "")

                                        for (e in errors) {
                                            val code = e.asJsonObject["code"].asString
                                            val message = e.asJsonObject["message"].asString
                                            log.e(TAG, "watches:error:code:$code")
                                            log.e(TAG, "watches:error:message:$message")

                                            if (code == "E000004") {
                                                // expired token
                                                (this@ContactDetailFragment.activity as MainActivity).tokenExpired("ContactDetailFragment:uploadImage")
                                                break
                                            }
                                        }
                                    } else {
                                        log.v(TAG, "GOOD JOB! get watches SUCCESS!")
                                    }
                                }
                            } else {
                                log.w(TAG, "error:" + response.code() + " / " + response.message())
                            }
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                    } finally {
                        finishRequest()
                    }
                }

                // Transport failure. The dialog is closed, and profileId stays empty from the
                // reset above.
                override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                    try {
                        progressDialog.cancel()

                        log.v(TAG, "upLoadFile:onFailure:" + t?.message)
                        log.v(TAG, "upLoadFile:onFailure:${t?.printStackTrace()}")
                    } catch (e : Exception) {
                        e.printStackTrace()
                    } finally {
                        finishRequest()
                    }
                }
            }
        )
    }

    /**
     * Two modes. With setAsGuardian it flips the role: isAdmin is "false" when the contact is
     * FIRST and "true" otherwise (for example SECOND gives "true", which is checked against the
     * guardian limit). Without it, it saves the edited name and profileId as fileId.
     */
    fun modifyContact(setAsGuardian: Boolean) {
        if (activity == null) {
            return
        }

        var updateData = AppNotifyData()
        var isAdmin = if (mContact.guardianType == ContactGuardianType.FIRST.toString()) {
            "false"
        } else {
            "true"
        }

        if (setAsGuardian) {
            if (checkGuardianMaxCount(isAdmin)) {
                return
            }

            updateData.setParam("contactId", cid)
            updateData.setParam("isAdmin", isAdmin)
        } else {
            updateData.setParam("contactId", cid)
            updateData.setParam("contactName", binding.xpName.text)
            updateData.setParam("fileId", profileId)
        }

        prepareRequest()

        // Sends the modification through PermissionHelper attached to the current activity.
        // Success posts a "cancel" menu click to the activity. Failures show the generic
        // invalid-request message.
        PermissionHelper.attachActivity((activity as MainActivity))
            .modifyContact(updateData, object : ApolloCall.Callback<ModifyContactMutation.Data>() {
                override fun onFailure(ex: ApolloException) {
                    finishRequest()
                    showFailedMessage()
                    ex.printStackTrace()
                    LogHelper.logErrorConcat("modifyContact:fail:", ex.message, log, TAG)
                }

                override fun onResponse(response: Response<ModifyContactMutation.Data>) {
                    LogHelper.logVerboseBoolean("modifyContact:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                    try {
                        if (!response.hasErrors()) {
                            log.v(TAG, "modifyContact:onResponse:data=${response.data}")
                            // The response data is serialized to JSON and reparsed only to log its
                            // "data" object. A missing "data" throws into the catch, which reports
                            // failure.
                            val jsonObject = JsonParser.parseString(response.data?.serialize()).asJsonObject
                            val body = jsonObject["data"].asJsonObject
                            log.v(TAG, "modifyContact:onResponse:data=$body")
                            sendMenuClick("cancel")
                        } else {
                            // Each GraphQL error's code is read from its customAttributes and
                            // logged. The user sees only the generic message.
                            finishRequest()
                            showFailedMessage()
                            val errors = response.errors
                            if (null != errors) {
                                for (e in errors) {
                                    val code = e.customAttributes["code"]
                                    val message = e.message
                                    log.v(TAG, "modifyContact:onResponse:error:code=$code")
                                    log.v(TAG, "modifyContact:onResponse:error=$message")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        finishRequest()
                        showFailedMessage()
                        ex.printStackTrace()
                        LogHelper.logErrorConcat("modifyContact:fail:", ex.message, log, TAG)
                    }
                }
            })
    }

    /**
     * Nothing happens without a contact id. The mutation is sent only from the positive button of
     * the confirmation dialog; cancelling just logs.
     */
    private fun deleteContact() {
        if (cid.isEmpty()) {
            return
        }
        val message = getString(R.string.contact_detail_label_delete_confirm)

        (activity as MainActivity).displayMessage("", message, DialogInterface.OnClickListener { _, _ ->
            log.v(TAG, "confirmed")
            removeContact()
        }, DialogInterface.OnClickListener { _, _ ->
            log.v(TAG, "canceled")
        })
    }

    /**
     * Builds the callback first, then sends RemoveContactMutation directly through the Apollo
     * client obtained from PermissionHelper.
     */
    fun removeContact() {
        prepareRequest()

        if (activity == null) {
            return
        }

        val reqCallback : ApolloCall.Callback<RemoveContactMutation.Data> =
            object : ApolloCall.Callback<RemoveContactMutation.Data>() {
                override fun onFailure(ex: ApolloException) {
                    finishRequest()
                    showFailedMessage()
                    ex.printStackTrace()
                    LogHelper.logErrorConcat("removeContact:fail:", ex.message, log, TAG)
                }

                override fun onResponse(response: Response<RemoveContactMutation.Data>) {
                    LogHelper.logVerboseBoolean("removeContact:onResponse:hasErrors=", response.hasErrors(), log, TAG)
                    try {
                        if (!response.hasErrors()) {
                            log.v(TAG, "removeContact:onResponse:data=${response.data}")
                            val jsonObject = JsonParser.parseString(response.data?.serialize()).asJsonObject
                            val body = jsonObject["data"].asJsonObject
                            log.v(TAG, "removeContact:onResponse:data=$body")

                            sendMenuClick("cancel")
                        } else {
                            finishRequest()
                            val errors = response.errors
                            if (null != errors) {
                                for (e in errors) {
                                    val code = e.customAttributes["code"]
                                    val message = e.message

                                    // The local val takes a snapshot of the fragment's activity
                                    // for this error. Each error message is shown through
                                    // runOnUiThread, so several errors produce several dialogs,
                                    // and the generic failure message is not shown here.
                                    val activity = activity
                                    if (activity != null) {
                                        val runnable = Runnable {
                                            (activity as MainActivity).displayMessage("", message)
                                        }

                                        activity.runOnUiThread(runnable)
                                    }

                                    log.v(TAG, "removeContact:onResponse:error:code=$code")
                                    log.v(TAG, "removeContact:onResponse:error=$message")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        finishRequest()
                        showFailedMessage()
                        ex.printStackTrace()
                        LogHelper.logErrorConcat("removeContact:fail:", ex.message, log, TAG)
                    }
                }
            }

        // Holds the reason a request is skipped; it is only written to the log.
        var errMsg = ""
        with(PermissionHelper.attachActivity((activity as MainActivity))) {
            val parameter = AppNotifyData()
            parameter.setParam("contactId", cid)

            // No request is sent without an access token.
            if (!hasAccessToken()) {
                errMsg = "removeContact: ACCESS_TOKEN is empty string!"
                log.e(tag, errMsg)
                return
            }

            // The id is read back from the parameter object built above, and the force-unwrap
            // throws if that lookup returns null.
            val contactId = parameter.getString("contactId")!!

            if (contactId.isEmpty()) {
                errMsg = "removeContact:contactId is emptyString!"
                log.e(tag, errMsg)
                return
            }

            val mutation = RemoveContactMutation(contactId)
            getApolloClient(false).mutate(mutation).enqueue(reqCallback)
        }
    }

    /**
     * Shows the generic invalid-request message through runOnUiThread so the network callbacks can
     * call it. Does nothing once the fragment is detached.
     */
    private fun showFailedMessage() {
        activity?.also { ac ->
            (ac as MainActivity).runOnUiThread {
                (ac as MainActivity).displayMessage("", getString(R.string.common_invalid_request))
            }
        }
    }
}
