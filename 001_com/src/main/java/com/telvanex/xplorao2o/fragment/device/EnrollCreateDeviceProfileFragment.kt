/*
 * Collects a name and an optional photo for a new device, then finishes enrollment in one of two
 * ways. For the smart_phone, fitbit and google_fit types it only saves a local card. For other
 * types it chains three GraphQL mutations in order: setWatchInfo, then createWatch on success,
 * then upsertCampaignUserProfile, and that last step posts the "EnrollCompleteFragment" menu
 * click. The photo path is asynchronous: the bottom sheet posts a menu click to the host activity,
 * the picked file comes back through notifyEvent, and uploadImage stores the returned id in
 * profileId, which is later forwarded to upsertCampaignUserProfile. Every request step shows the
 * shared progressWheel through prepareRequest and hides it through finishRequest.
 */
package com.telvanex.xplorao2o.fragment.device

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper.createNotifyData
import com.telvanex.xplorao2o.activity.LogHelper.createNotifyDataWithType
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentEnrollCreateDeviceProfileBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPLocalCard
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xplorao2o.queries.watch.CreateWatchMutation
import com.telvanex.xplorao2o.queries.watch.SetWatchInfoMutation
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback

/**
 * Hilt entry point: prefsManager and appCacheData are injected when the fragment attaches, so they
 * are ready before any view callback below reads them.
 */
@AndroidEntryPoint
class EnrollCreateDeviceProfileFragment : Hilt_EnrollCreateDeviceProfileFragment() {
    // logger
    val log : AppLog = AppLog.getInstance()

    /**
     * Receives the XPLocalCard built by onNextClicked for the types that skip the server.
     */
    @Inject
    lateinit var prefsManager: PrefsManager
    /**
     * Its watchCreateData map is keyed by watch id and holds the creation time in milliseconds,
     * written when createWatch succeeds.
     */
    @Inject
    lateinit var appCacheData: AppCacheData

    /**
     * Set in onCreateView. prepareRequest, finishRequest and the text watcher all reach the view
     * through it, so touching it before inflation throws.
     */
    private lateinit var binding : FragmentEnrollCreateDeviceProfileBinding

    /**
     * Both are filled by startFragment from the navigation parameters and later passed to
     * setWatchInfo and createWatch.
     */
    private lateinit var phoneNumber: String
    private lateinit var countryPhoneCode: String

    val mMain : AppMain = AppMain.getInstance()

    private var mAPI : ApiHandler? = null
    /**
     * Assigned only when setupPhotoDialog finds an attached activity. showPhotoDialog requires it
     * to be initialized.
     */
    private lateinit var photoDialog : BottomSheetDialog

    /**
     * Last file paths delivered by an image-selected event, kept alongside the upload that uses
     * them.
     */
    private var selectedFilePath : String = ""
    private var selectedRealFilePath : String = ""
    /**
     * Cleared at the start of each upload and set to the server's fileUpload id on success. The
     * value it holds at the moment setWatchInfo succeeds is the one forwarded down the mutation
     * chain, so "" is sent if no photo was picked or the upload has not finished.
     */
    private var profileId: String = ""

    var mNum = 0

    companion object {
        const val TAG = "EnrollCreateDeviceProfileFragment"

        /**
         * Stores num under the "num" key, which onCreate reads back into mNum.
         */
        fun newInstance(num: Int): EnrollCreateDeviceProfileFragment {
            val fragment = EnrollCreateDeviceProfileFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log.v(TAG, "@onCreate:saved=${savedInstanceState}")
        super.onCreate(savedInstanceState)
        // The cast requires the host to be MainActivity; any other host throws here.
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // With arguments present, getInt returns the stored value or 0 when "num" is missing. With
        // no arguments at all the value is 1. Example: newInstance(3) gives 3, and a fragment
        // built with the bare constructor gives 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEnrollCreateDeviceProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the dialog must exist before setupLayout wires cvProfile to
        // showPhotoDialog, and startFragment then loads the phone values that onNextClicked needs.
        setupPhotoDialog()

        setupLayout()

        startFragment()
    }

    fun updateUI() {

    }

    /**
     * Builds the image-source bottom sheet from the host's layout. The camera and gallery rows do
     * not pick a file themselves: they post a menu click to the host and close the sheet, and the
     * chosen file arrives later as an image-selected event in notifyEvent.
     */
    private fun setupPhotoDialog() {
        activity?.run {
            photoDialog = (this as MainActivity).setBottomAlertDialog(R.layout.layout_select_image_file);

            val lvCamera = photoDialog.findViewById<ViewGroup>(R.id.lvCamera)
            lvCamera?.setOnClickListener {
                cameraSelected()
            }
            val lvGallery = photoDialog.findViewById<ViewGroup>(R.id.lvGallery)
            lvGallery?.setOnClickListener {
                gallerySelected()
            }
            val btnCancel = photoDialog.findViewById<CardView>(R.id.btnCancel)
            btnCancel?.setOnClickListener {
                showPhotoDialog(false)
            }
        }
    }

    /**
     * These may be called from network callbacks, so the visibility change is posted to the UI
     * thread. They do nothing when the fragment is detached. Repeated calls are harmless because
     * each one only sets a visibility.
     */
    fun prepareRequest() {
        (activity as MainActivity?)?.run {
            runOnUiThread(
                {
                    val pb = this@EnrollCreateDeviceProfileFragment.binding.progressWheel
                    pb.visibility = View.VISIBLE
                }
            )
        }
    }

    fun finishRequest() {
        (activity as MainActivity?)?.run {
            runOnUiThread(
                {
                    val pb = this@EnrollCreateDeviceProfileFragment.binding.progressWheel
                    pb.visibility = View.GONE
                }
            )

        }
    }

    /**
     * Asks the host to show no action bar or side menu. It runs at start and on every
     * "page-selected" event. The return value is always 0.
     */
    private fun setActionBarOn() : Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_NONE", null)

        return 0
    }

    /**
     * Both handlers post their own id so the host can tell camera from gallery, then close the
     * sheet.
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
     * Every navigation or action request from this screen goes through here: the host receives a
     * "menu-click" notify with the id and "_must"="Y" under code 9904. The ids used are the two
     * image sources, "EnrollCompleteFragment" and "cancel".
     */
    private fun sendMenuClick(id : String) {
        val data = createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.run {
            (this as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    private fun startFragment() {
        setActionBarOn()

        mAPI = ApiHandler()

        // Only the two phone values are kept. The QR values are logged here and read again from
        // parameter when Next is pressed.
        countryPhoneCode = parameter.getString("countryPhoneCode")
        phoneNumber = parameter.getString("phoneNumber")
        log.v(TAG, "countryPhoneCode=$countryPhoneCode")
        log.v(TAG, "phoneNumber=$phoneNumber")
        log.v(TAG, "qrCode=${parameter.getString("qrCode")}")
        log.v(TAG, "qrt=${parameter.getString("qrt")}")
        log.v(TAG, "qrc=${parameter.getString("qrc")}")
    }

    /**
     * Decides between local-only enrollment and the server mutation chain, based on the watchType
     * parameter.
     */
    private fun onNextClicked(view: View) {
        log.v(TAG, "parameter=${getParameter()}")

        val watchType = parameter.getString("watchType")

        // The trimmed name is what the server chain receives. The local branch below stores the
        // untrimmed field text.
        val name = binding.xpName.text.toString().trim()

        // Example: watchType "fitbit" saves a local card and jumps straight to the completion
        // screen. An empty or any other type, such as a QR-enrolled watch, goes to setWatchInfo.
        if(watchType.isNotEmpty() &&
            (watchType.equals("smart_phone") ||
            watchType.equals("fitbit") ||
            watchType.equals("google_fit"))){

            val xpLocalCard = XPLocalCard()
            xpLocalCard.name = binding.xpName.text.toString()
            xpLocalCard.watchType = watchType

            prefsManager.localWatch = xpLocalCard

            sendMenuClick("EnrollCompleteFragment")
        } else {
            val qr = parameter.getString("qr")
            val qrt = parameter.getString("qrt")
            val qrc = parameter.getString("qrc")
            setWatchInfo(name, qr, qrt, qrc, phoneNumber, countryPhoneCode)
        }
    }

    /**
     * Uploads the picked image and records its server id in profileId. The progress wheel is
     * hidden in every path through finally, including the early return on an expired token.
     */
    private fun uploadImage(fileName: String, filePath: String) {
        prepareRequest()
        profileId = ""

        // ApiHandler keeps the activity in a shared static field, so it is set before the upload
        // call that may rely on it.
        ApiHandler.activity = activity as MainActivity
        ApiHolder.api.uploadFile(false, createNotifyData("filePath", fileName, "fileRealPath", filePath), (activity as MainActivity).user, object :
            Callback<JsonObject> {

            // On transport failure only logging happens, so profileId stays "" from the reset
            // above.
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                try {
                    log.v(TAG, "upLoadFile:onFailure:${t?.message}")
                    log.v(TAG, "upLoadFile:onFailure:${t?.printStackTrace()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: retrofit2.Response<JsonObject>) {
                try {
                    log.v(TAG, "uploadImage:onResponse=${response.message()}, statusCode=${response.code()}")
                    log.v(TAG, "-uploadFileCB OBJECT=${response.body().toString()}")
                    val obj = response.body()
                    // Success needs HTTP 200, a body, and an "errors" field that is absent or JSON
                    // null. Example: {"data":{"fileUpload":{"id":"p1"}},"errors":null} sets
                    // profileId to "p1".
                    if (response.code() == 200 && obj != null) {
                        if(obj.get("errors") is JsonNull || obj.get("errors") == null) {
                            val data = obj.get("data").asJsonObject["fileUpload"].asJsonObject
                            profileId = data["id"].asString
                            log.v(TAG, "uploadImage:profileId=${profileId}")
                        } else {
                            // E000004 means the session token expired: the host is told and the
                            // loop stops. An empty errors array is logged as success but leaves
                            // profileId "".
                            val errors = obj.get("errors").asJsonArray ?: JsonArray()
                            if (errors.size() > 0) {
                                for(error in errors) {
                                    val code = error.asJsonObject["code"].asString
                                    val message = error.asJsonObject["message"].asString
                                    log.e(TAG, "watches:error:code:$code")
                                    log.e(TAG, "watches:error:message:$message")
                                    if (code == "E000004") {
                                        if(activity != null) (activity as MainActivity).tokenExpired("EnrollCreateDeviceProfileFragment:uploadImage")
                                        return
                                    }
                                }
                            } else {
                                log.v(TAG, "GOOD JOB! get watches SUCCESS!")
                            }
                        }
                    } else {
                        log.w(TAG, "error:${response.code()} / ${response.message()}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        })
    }

    /** GraphQL Handler Code Start */

    private fun setWatchInfo(name: String, qr: String, qrt: String, qrc: String, phoneNumber: String, countryPhoneCode: String) {
        // When detached it returns before prepareRequest, so no spinner is left showing.
        if(activity == null) return

        prepareRequest()
        // Sends name, qr, phoneNumber and a countryCode with every "+" removed, e.g. "+1" becomes
        // "1".
        PermissionHelper.attachActivity(activity as MainActivity).setWatchInfo(createNotifyData("name", name, "qr", qr).apply {
            setParam("phoneNumber", phoneNumber)
            setParam("countryCode", countryPhoneCode.replace("+", ""))
        },  object : ApolloCall.Callback<SetWatchInfoMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                showLogToast("setWatchInfo:onFailure" + e)
                finishRequest()
                e.printStackTrace()
                log.e(TAG, "watchState:failure:${e.message}")
            }

            // Only a response without errors whose setWatchInfo field is true moves on to
            // createWatch. The spinner is left visible in that case because createWatch shows it
            // again. Every other outcome hides it.
            override fun onResponse(response: Response<SetWatchInfoMutation.Data>) {
                log.v(TAG, "setWatchInfo:onResponse:hasErrors=${response.hasErrors()}")
                try {
                     if (!response.hasErrors()) {
                         showLogToast("setWatchInfo:error${response.data.toString()}")
                        log.v(TAG, "setWatchInfo:onResponse:data=${response.data.toString()}")

                        // The typed response is serialized and reparsed, so fields are read from
                        // the resulting "data" wrapper object.
                        val dataResponse = JsonParser.parseString(response.data?.let {
                            it.serialize()
                        }).asJsonObject
                        log.v(TAG, "setWatchInfo:onResponse:data=${dataResponse}")
                        val data = dataResponse["data"].asJsonObject
                        log.v(TAG, "setWatchInfo:onResponse:data=${data}")

                        val watches = data["setWatchInfo"].asBoolean

                        if(watches) {
                            // name updated
                            log.v(TAG, "setWatchInfo:SUCCESS")
                            createWatch(name = name,
                                profileId = profileId,
                                countryCode = countryPhoneCode,
                                phoneNumber = phoneNumber,
                                qr = qr,
                                qrt = qrt,
                                qrc = qrc)
                        } else {
                             showLogToast("setWatchInfo:Failed VALUE : FALSE")
                            finishRequest()

                            // showAlert displays only the message; the title text built here is
                            // not shown.
                            showAlert(EnrollCreateDeviceProfileFragment.TAG + "setWatchInfo:FAILED!!", getString(R.string.common_invalid_request))
                            log.e(TAG, "setWatchInfo:FAILED!!")
                        }
                    } else {
                         showLogToast("setWatchInfo:error${response.errors}")
                        finishRequest()

                        showAlert(EnrollCreateDeviceProfileFragment.TAG + "setWatchInfo:onResponse:data=${response.data.toString()}", getString(R.string.common_invalid_request))

                        // E000004 triggers the host's token-expired handling. E100000, which means
                        // the number did not change, is only logged.
                        response.errors?.let {
                            for(error in it) {
                                val code = error.customAttributes["code"]
                                val message = error.message
                                log.v(TAG, "setWatchInfo:onResponse:error:code=$code")
                                log.v(TAG, "setWatchInfo:onResponse:error=$message")
                                when (code) {
                                    "E000004" -> {
                                        if(activity != null) (activity as MainActivity).tokenExpired("EnrollCreateDeviceProfileFragment:setWatchInfo")
                                    }
                                    "E100000" -> {
                                        log.v(TAG, "The phone number is the same as the one you want to change")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                     showLogToast("setWatchInfo:Exception${e}")
                    finishRequest()
                    e.printStackTrace()
                    log.e(TAG, "watchState:error=${e.message}")
                }
            }
        })
    }

    /**
     * profileId is not part of this request; it is only carried through to
     * upsertCampaignUserProfile together with the trimmed name.
     */
    private fun createWatch(name: String, profileId: String, countryCode: String, phoneNumber: String, qr: String, qrt: String, qrc: String) {
        if(activity == null) return

        prepareRequest()
        PermissionHelper.attachActivity(activity as MainActivity).createWatch(createNotifyData("countryCode", countryCode, "phoneNumber", phoneNumber).apply {
            setParam("qrCode", qr)
            setParam("qrt", qrt)
            setParam("qrc", qrc)
        },  object : ApolloCall.Callback<CreateWatchMutation.Data>() {
            // Runs only while the fragment is still attached. When detached it returns without
            // touching the progress wheel.
            override fun onFailure(e: ApolloException) {
                (activity as MainActivity?)?.let {
                    it.displayApolloException(e)
                    showLogToast("createWatch:onFailure" + e)
                    finishRequest()
                    e.printStackTrace()
                    log.e(TAG, "openLogin:failure:${e.message}")
                } ?: return
            }
            override fun onResponse(response: Response<CreateWatchMutation.Data>) {
                // The spinner is hidden first. upsertCampaignUserProfile shows it again on the
                // success path.
                finishRequest()
                (activity as MainActivity?)?.run {
                    log.v(TAG, "createWatch:onResponse:hasErrors=${response.hasErrors()}")
                     showLogToast("createWatch:onResponse:hasErrors=${response.hasErrors()}")
                    try
                    {
                        if (!response.hasErrors()) {
                            log.v(TAG, "createWatch:onResponse:data=${response.data.toString()}")
                             showLogToast("createWatch:onResponse:data=${response.data.toString()}")
                            val data = JsonParser.parseString(response.data?.let { it.serialize() }).asJsonObject

                            val obj = data["data"].asJsonObject["createWatch"].asJsonObject

                            val watch = XPWatch(obj)

                            log.v(TAG, "createWatch:onResponse:obj=${data}")

                            // Records when this watch was created, keyed by its id, before the
                            // host starts its watch-added notification timer.
                            appCacheData.watchCreateData[watch.id] = System.currentTimeMillis()

                            (activity as MainActivity).addTimerForWatchAddedNotification()

                            // The owner id taken from the created watch becomes the uid for the
                            // profile mutation.
                            val uid = watch.user.id

                            upsertCampaignUserProfile(uid = uid, userName = name, userProfileId = profileId)

                        } else {
                             // On failure the host receives "cancel" and a creation-failed message
                             // is shown. An expired token (E000004) is also reported to the host.
                             showLogToast("createWatch:fail=${response.errors}")
                            sendMenuClick("cancel")

                            runOnUiThread {
                                displayMessage("", this@EnrollCreateDeviceProfileFragment.getString(R.string.new_sim_card_label_create_watch_failed))
                            }

                            response.errors?.let {
                                for(error in it) {
                                    val code = error.customAttributes["code"]
                                    val message = error.message
                                    log.v(TAG, "createWatch:onResponse:error:code=$code")
                                    log.v(TAG, "createWatch:onResponse:error=$message")
                                    if(code == "E000004") {
                                        log.v(TAG, "auth error")
                                        if(activity != null) (activity as MainActivity).tokenExpired("EnrollCreateDeviceProfileFragment:createWatch")
                                    }
                                }
                            }
                        }
                    } catch (e : Exception) {
                         showLogToast("createWatch:Exception${e}")
                        sendMenuClick("cancel")

                        e.printStackTrace()
                        log.e(TAG, "createWatch:error=${e.message}")
                    }
                } ?: return
            }
        })
    }

    /**
     * Final step of the chain: it sets the watch owner's name and photo id.
     */
    private fun upsertCampaignUserProfile(uid: String, userName: String, userProfileId: String) {
        if(activity == null) return

        prepareRequest()
        PermissionHelper.attachActivity(activity as MainActivity).upsertCampaignUserProfile(createNotifyData("uid", uid, "userName", userName).apply {
            setParam("userProfileId", userProfileId)
        },  object : ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                finishRequest()

                e.printStackTrace()
                log.e(TAG, "upsertCampaignUserProfile:fail:${e.message}")
            }

            override fun onResponse(response: Response<UpsertCampaignUserProfileMutation.Data>) {
                // Any response, even one with errors, completes enrollment and refreshes the
                // user's info before errors are inspected. Only a transport failure in onFailure
                // stops navigation.
                finishRequest()
                log.v(TAG, "upsertCampaignUserProfile:onResponse:hasErrors=${response.hasErrors()}")
                sendMenuClick("EnrollCompleteFragment")

                if (activity != null) {
                    (activity as MainActivity).readMyInformation()
                }

                try
                {
                    if (!response.hasErrors()) {
                        log.v(TAG, "upsertCampaignUserProfile:onResponse:data=${response.data.toString()}")
                        val obj = JsonParser.parseString(response.data?.let { it.serialize() }).asJsonObject
                        val data = obj["data"].asJsonObject

                        log.v(TAG, "upsertCampaignUserProfile:onResponse:data=${data}")

                        val resp = data["upsertCampaignUserProfile"].asJsonObject
                        log.v(TAG, "upsertCampaignUserProfile:onResponse:data:modifyCampaignProfile=$resp")
                    } else {
                        response.errors?.let {
                            for(error in it) {
                                val code = error.customAttributes["code"]
                                val message = error.message
                                // On an expired token the host is told, and the remaining errors
                                // are not logged.
                                if(code == "E000004") {
                                    activity?.run {
                                        (this as MainActivity).tokenExpired("EnrollCreateDeviceProfileFragment:upsertCampaignUserProfile")
                                    }
                                    return
                                }
                                log.v(TAG, "upsertCampaignUserProfile:onResponse:error:code=$code")
                                log.v(TAG, "upsertCampaignUserProfile:onResponse:error=$message")
                            }
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Delegates showing or hiding to the host. photoDialog must already have been set by
     * setupPhotoDialog.
     */
    private fun showPhotoDialog(show: Boolean) {
        if(activity != null) {
            (activity as MainActivity).showBottomPopupDialog(show, photoDialog)
        }
    }

    /* NotifyHandler code */

    override fun notifyEvent(data: AppNotifyData?) {
        log.v(TAG, "notifyEvent:${data}")
        when (data?.getType()) {
            "image-selected-gallery", "image-selected-camera" -> {
                val filePath : String = data.getString("filePath")
                val fileRealPath : String = data.getString("fileRealPath")

                selectedFilePath = filePath
                selectedRealFilePath = fileRealPath

                log.v(TAG, "filePath=$filePath")
                log.v(TAG, "fileRealPath=$fileRealPath")

                TelvanexUtil.setProfileImage((activity as MainActivity).applicationContext, binding.ivProfile, filePath, fileRealPath)

                uploadImage(filePath, fileRealPath)
            }

            "page-selected" -> {
                setActionBarOn()
            }

            "permission-result-noti" -> {
                log.v(TAG, "mNum=${EditProfileFragment.mNum}")
                log.v(TAG, "activePageNum=${(activity as RasBaseFragmentActivity).activePage}")
                // The request code is delivered as a long and narrowed to match the MainActivity
                // constants.
                val requestCode = data.getLong("requestCode").toInt()
                val mPermissionGranted = data.getBoolean("isGranted")

                when(requestCode) {
                    // Below Android 10 the camera flow also needs write storage. That permission
                    // is requested under the camera request code, so granting it produces another
                    // camera result that passes this check and opens the camera. Example: on API
                    // 28 with storage missing, the request is made, the storage-denied notice is
                    // shown right away, and the method returns.
                    MainActivity.PERMISSION_REQUEST_CAMERA -> {
                        if (mPermissionGranted) {
                            // the camera also needs storage access below Android 10
                            if (activity != null) {
                                Log.v("PermissionHandler", "checkStorage")
                                val hasStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                                    ContextCompat.checkSelfPermission(activity as MainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                                if (!hasStorage) {
                                    Log.v("PermissionHandler", "requestStorage")
                                    ActivityCompat.requestPermissions(activity as MainActivity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), MainActivity.PERMISSION_REQUEST_CAMERA)
                                    if (activity != null) (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_file_storage_denied))
                                    return
                                }
                            }
                            cameraSelected()
                        } else {
                            if(activity == null) return
                            (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_camera_denied))
                        }
                    }

                    // A granted storage result goes straight to the gallery; a denial shows the
                    // storage message.
                    MainActivity.PERMISSION_REQUEST_STORAGE -> {
                        if (mPermissionGranted) {
                            gallerySelected()
                        } else {
                            if(activity == null) return
                            (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_file_storage_denied))
                        }
                    }
                }
            }
        }
    }

    /**
     * The title parameter is ignored: only the message is posted to the UI thread, and only while
     * attached.
     */
    private fun showAlert(title: String, message: String) {
        activity?.run {
            (this as MainActivity).runOnUiThread {
                if (activity != null) (activity as MainActivity).displayMessage("", message)
            }
        }
    }

    private fun setupLayout() {
        binding.cvProfile.setOnClickListener {
            showPhotoDialog(true)
        }

        // Limits the name to 32 characters and adds EmojiExcludeFilter to the field's input.
        binding.xpName.filters =  arrayOf<InputFilter>(InputFilter.LengthFilter(32), EmojiExcludeFilter())
        binding.xpName.addTextChangedListener(mTextWatcher)

        // Next starts disabled; mTextWatcher enables it once the field has any text.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when setupLayout
     * registers it. A name of only spaces enables Next, and onNextClicked then trims it to an
     * empty string.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s : CharSequence?, start: Int, count : Int, after : Int) {

        }

        override fun onTextChanged(s : CharSequence?, start: Int, before : Int, count : Int) {
            binding.btnNext.isEnabled = binding.xpName.text.toString().isNotEmpty()
        }

        override fun afterTextChanged(s : Editable?) {

        }
    }
}
