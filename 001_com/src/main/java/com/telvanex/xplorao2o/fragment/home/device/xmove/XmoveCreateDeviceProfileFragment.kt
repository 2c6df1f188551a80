/*
 * Lets the user name a Bluetooth watch, optionally attach a profile photo, and register both with
 * the server. Picking a photo from the bottom sheet previews it and uploads it at once; camera and
 * storage permission results arrive through notifyEvent. The upload's returned file id is kept in
 * profileId. Pressing Next sends the CreateBTWatch mutation. On success, the returned user id and
 * watch name go to upsertCampaignUserProfile together with whatever profileId holds at that
 * moment, and that call's success posts a menu-click for the health-info step. isNextBtnClicked
 * records that watch creation succeeded; if the fragment is destroyed before that, the stored
 * watch is unpaired.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentEnrollCreateDeviceProfileBinding
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xplorao2o.queries.xmove.CreateBTWatchMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class XmoveCreateDeviceProfileFragment : RasBaseFragment() {
    /**
     * Paths from the last image-selected event; they are stored here but the upload itself
     * receives them as arguments.
     */
    private var selectedRealFilePath = ""
    private var selectedFilePath = ""
    /**
     * Set to true once the CreateBTWatch or upsert call succeeds. onDestroy reads it to decide
     * whether to unpair the watch, so it must be set before any navigation away.
     */
    var isNextBtnClicked = false
    private val appLog: AppLog = AppLog.getInstance()
    val log: AppLog
        get() = appLog
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var countryPhoneCode: String
    private lateinit var phoneNumber: String
    /**
     * Page number taken from the arguments Bundle in onCreate. It is 1 when there are no arguments
     * and 0 when the Bundle lacks the key.
     */
    var mNum = 0
    lateinit var binding: FragmentEnrollCreateDeviceProfileBinding
    /**
     * File id returned by uploadImage. It is cleared at the start of each upload and is still ""
     * if no upload has succeeded when createWatch completes, so the profile is then upserted with
     * an empty id.
     */
    var profileId = ""
    /**
     * Assigned only in setupPhotoDialog and only when the fragment is attached. showPhotoDialog
     * reads it, so it must not be called before onViewCreated.
     */
    private lateinit var photoDialog: BottomSheetDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = FragmentEnrollCreateDeviceProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        // let returns Unit, which is non-null, so the run branch only executes when arguments
        // itself is null.
        arguments?.let {
            mNum = it.getInt(ARG_PAGE_NUMBER)
        } ?: run {
            mNum = 1
        }
    }

    private fun cameraSelected() {
        sendMenuClick("profile-image-camera")
        showPhotoDialog(false)
    }
     /**
      * Undoes the pairing with the watch whose address is saved in preferences, and does nothing
      * when no address is stored. Reconnect is disabled and the manager closed first, so the link
      * is not re-established while unpairing. The stored address is cleared only if the adapter is
      * enabled and unPair reports success; any exception from the adapter is swallowed.
      */
     fun disConnectXmove() {
        val strAddress: String? =  PreferencesUtils.getAddress(activity)
        if (!TextUtils.isEmpty(strAddress)) {
            PreferencesUtils.putReconnectable(activity, false)
            KCTBluetoothManager.getInstance().close()
            try {
                val device =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(strAddress)
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    if (KCTBluetoothManager.getInstance().unPair(device)) {
                        PreferencesUtils.putAddress(activity, null)
                    }
                }
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * Registers the watch. From setupLayout, qr is the scanned code, qrt is the literal "XMOVE"
     * and qrc is the typed name. Nothing is sent if the fragment is detached or no access token
     * exists; in the token case only an error is logged. Every failure path posts a "cancel"
     * menu-click so the host can react.
     */
    private fun createWatch(qr: String, qrt: String, qrc: String) {
        if (activity == null) return
        prepareRequest()
        val graphQL = GraphQLHandler.attachActivity(activity as MainActivity)

        // The three values pass through an AppNotifyData and are read back from it below, before
        // the mutation is built.
        val param = LogHelper.createNotifyData("qrCode", qr, "qrt", qrt)
        param.setParam("qrc", qrc)
        val callback: ApolloCall.Callback<CreateBTWatchMutation.Data?> =
            object : ApolloCall.Callback<CreateBTWatchMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    sendMenuClick("cancel")
                    e.printStackTrace()
                    LogHelper.logErrorConcat("openLogin:failure:", e.message, log, TAG)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<CreateBTWatchMutation.Data?>) {
                    LogHelper.logVerboseObject(
                        "createBTWatch:onResponse:data=",
                        response.data, log, TAG
                    )
                    try {
                        // Success path: isNextBtnClicked is set before the follow-up call, so a
                        // later onDestroy will not unpair the watch even if the upsert fails.
                        if (!response.hasErrors()) {
                            isNextBtnClicked = true
                            PreferencesUtils.putConnectedForProfile(
                                (activity as MainActivity).applicationContext,
                                false
                            )
                            log.v(TAG, "createBTWatch:onResponse:data=" + response.data)

                            // The serializer's output has a top-level "data" object whose
                            // "createBTWatch" member becomes the XPWatch. A missing member throws
                            // and is handled by the catch below as a failure.
                            val body =
                                JsonParser.parseString(
                                    response.data?.let {
                                        OperationDataJsonSerializer.serialize(
                                            it
                                        )
                                    },
                                ).asJsonObject
                            val watch = XPWatch(body.get("data").asJsonObject.get("createBTWatch").asJsonObject)
                            log.v(TAG, "createBTWatch:onResponse:obj=$body")
                            // Chains to the profile upsert using the server's user id and watch
                            // name, plus the photo file id from a previous upload, if any.
                            upsertCampaignUserProfile(
                                watch.user.id,
                                watch.name,
                                profileId
                            )
                        } else {
                            finishRequest()
                            sendMenuClick("cancel")
                            // If the fragment is already detached, the method returns here. No
                            // message is shown and no unpairing happens on this path.
                            val mainActivity =
                                activity as MainActivity? ?: return
                            // Shows the first server error message, or the generic create-failed
                            // string when there are no errors or the first message is empty.
                            var errorMessage: String? = null
                            if (response.errors != null && !response.errors!!.isEmpty()) {
                                errorMessage = response.errors?.first()?.message
                            }
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                errorMessage =
                                    getString(R.string.new_sim_card_label_create_watch_failed)
                            }
                            mainActivity.runOnUiThread {
                                mainActivity.displayMessage("", errorMessage)
                            }
                            if (response.errors != null) {
                                // disConnectXmove runs once per error entry. An error whose custom
                                // "code" equals "E000004" also triggers tokenExpired on the
                                // activity.
                                for (error in response.errors!!) {
                                    val customAttributes = error.customAttributes
                                    val code = customAttributes["code"]
                                    val message = error.message
                                    log.v(TAG, "createWatch:onResponse:error:code=$code")
                                    log.v(TAG, "createWatch:onResponse:error=$message")
                                    disConnectXmove()
                                    if (code == "E000004") {
                                        log.v(TAG, "auth error")
                                        mainActivity.tokenExpired("EnrollCreateDeviceProfileFragment:createWatch")
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        finishRequest()
                        sendMenuClick("cancel")
                        ex.printStackTrace()
                        LogHelper.logErrorConcat("createWatch:error=", ex.message, log, TAG)
                    }
                }
            }

        if (!graphQL.hasAccessToken()) {
            graphQL.log.e(graphQL.tag, "createWatch: ACCESS_TOKEN is empty string!")
        } else {

            val qrCode = param.getString("qrCode")
            val qrT = param.getString("qrt")
            val qrC = param.getString("qrc")

            graphQL.log.v(graphQL.tag, "createWatch:qrCode=$qrCode")
            graphQL.log.v(graphQL.tag, "createWatch:qrt=$qrT")
            graphQL.log.v(graphQL.tag, "createWatch:qrc=$qrC")

            val mutation = CreateBTWatchMutation(qrCode, qrT, qrC)
            graphQL.createClient(false).mutate(mutation).enqueue(callback)
        }
    }

    /**
     * Asks the host activity to handle a menu click with the given id. "_must" is always "Y".
     * Nothing is posted while the fragment is detached.
     */
    fun sendMenuClick(id: String?) {
        val param = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, param, 0)
        }
    }

    /**
     * Uploads the chosen image through the REST handler and, on success, stores the returned file
     * id in profileId. finishRequest runs in finally on both the response and the failure path.
     */
    private fun uploadImage(filePath: String, fileRealPath: String) {
        prepareRequest()
        profileId = ""
        // ApiHandler is given the current activity before uploadFile is called.
        ApiHandler.activity = activity as MainActivity
        ApiHolder.apiHandler.uploadFile(
            false,
            LogHelper.createNotifyData("filePath", filePath, "fileRealPath", fileRealPath),
            (activity as MainActivity).user, object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>,
                ) {
                    try {
                        log.v(
                            TAG,
                            "uploadImage:onResponse=" + response.message() + ", statusCode=" + response.code()
                        )
                        log.v(TAG, "-uploadFileCB OBJECT=" + response.body())
                        val result = response.body()
                        // Only an HTTP 200 with a body is examined; any other status is only
                        // logged.
                        if (response.code() == 200 && result != null) {
                            // An "errors" member that is present and not JSON null takes this
                            // branch. A non-array value makes asJsonArray throw into the catch. An
                            // empty array logs success but leaves profileId empty.
                            if (result["errors"] !is JsonNull && result["errors"] != null) {
                                val errors = if (result["errors"].asJsonArray != null) result["errors"].asJsonArray else JsonArray()
                                if (errors.size() > 0) {
                                    for ((_, e) in errors.withIndex()) {
                                        val code = e.asJsonObject["code"].asString
                                        val message = e.asJsonObject["message"].asString
                                        log.e(TAG, "watches:error:code:$code")
                                        log.e(TAG, "watches:error:message:$message")
                                        // The loop stops at the first error with code "E000004"
                                        // after calling tokenExpired; earlier entries are only
                                        // logged.
                                        if (code == "E000004") {
                                            if (activity != null) {
                                                (activity as MainActivity)
                                                    .tokenExpired("EnrollCreateDeviceProfileFragment:uploadImage")
                                            }
                                            break
                                        }
                                    }
                                } else {
                                    log.v(TAG, "GOOD JOB! get watches SUCCESS!")
                                }
                            } else {
                                // Expected shape: {"data":{"fileUpload":{"id":"abc"}}}, which
                                // gives profileId "abc".
                                val data = result["data"].asJsonObject["fileUpload"].asJsonObject
                                profileId = data["id"].asString
                                log.v(TAG, "uploadImage:profileId=$profileId")
                            }
                        } else {
                            log.w(TAG, "error:" + response.code() + " / " + response.message())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        finishRequest()
                    }
                }

                override fun onFailure(call: Call<JsonObject?>?, t: Throwable?) {
                    try {
                        log.v(TAG, "upLoadFile:onFailure:" + t?.message)
                        log.v(TAG, "upLoadFile:onFailure:" + t?.printStackTrace())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        finishRequest()
                    }
                }
            })
    }

    /**
     * Saves the user's campaign profile (user id, name, photo file id) through GraphQLHandler. On
     * success it posts a menu-click whose id is XmoveEnterHealthInfoFragment.TAG with isFirstTime
     * true, asking the host to open that step.
     */
    fun upsertCampaignUserProfile(uid: String?, userName: String?, userProfileId: String?) {
        if (activity == null) return
        prepareRequest()
        val graphQL = GraphQLHandler.attachActivity(activity as MainActivity)

        val param = LogHelper.createNotifyData("uid", uid, "userName", userName)
        param.setParam("userProfileId", userProfileId)
        graphQL.upsertCampaignUserProfile(param,
            object : ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    finishRequest()
                    e.printStackTrace()
                    LogHelper.logErrorConcat("upsertCampaignUserProfile:fail:", e.message, log, TAG)
                }

                override fun onResponse(response: com.apollographql.apollo.api.Response<UpsertCampaignUserProfileMutation.Data>,) {
                    log.v(TAG, "upsertCampaignUserProfile:onResponse:hasErrors=" + response.hasErrors())

                    // The activity re-reads the user's information on every response, before
                    // errors are checked.
                    if (activity != null) {
                        (activity as MainActivity).readMyInformation()
                    }
                    try {
                        if (!response.hasErrors()) {
                            log.v(TAG, "upsertCampaignUserProfile:onResponse:data=" + response.data)
                            val body =
                                JsonParser.parseString(
                                    response.data?.let {
                                        OperationDataJsonSerializer.serialize(
                                            it
                                        )
                                    }
                                ).asJsonObject
                            val data = body["data"].asJsonObject
                            log.v(TAG, "upsertCampaignUserProfile:onResponse:data=$data")
                            val modifyCampaignProfile: JsonObject =
                                data["upsertCampaignUserProfile"].asJsonObject
                            log.v(
                                TAG,
                                "upsertCampaignUserProfile:onResponse:data:modifyCampaignProfile=$modifyCampaignProfile"
                            )
                            // Set again here so the watch stays paired once the flow moves on.
                            isNextBtnClicked = true
                            val param = AppNotifyData("menu-click")
                            param.setParam("id", XmoveEnterHealthInfoFragment.TAG)
                            param.setParam("_must", "Y")
                            param.setParam("isFirstTime", true)
                            (activity as RasBaseFragmentActivity).postMessage(
                                AppDefine.NOTI_BUTTON_CLICK,
                                param, 0
                            )
                        } else {
                            if (response.errors != null) {
                                for (error in response.errors!!) {
                                    val customAttributes = error.customAttributes
                                    val code = customAttributes["code"]
                                    val message = error.message
                                    // The check for code "E000004" comes before logging, so the
                                    // matching error triggers tokenExpired and breaks out without
                                    // being logged. Other errors are only logged.
                                    if (code == "E000004") {
                                        if (activity != null) {
                                            (activity as MainActivity)
                                                .tokenExpired(
                                                    "EnrollCreateDeviceProfileFragment:upsertCampaignUserProfile"
                                                )
                                        }
                                        break
                                    }
                                    log.v(TAG, "upsertCampaignUserProfile:onResponse:error:code=$code")
                                    log.v(TAG,"upsertCampaignUserProfile:onResponse:error=$message")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        finishRequest()
                        ex.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Dispatches host events by type. Image selection stores the paths, previews the image and
     * starts the upload. page-selected resets the action bar. Permission results continue the
     * camera or gallery flow, or show a denial message.
     */
    override fun notifyEvent(event: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", event, log, TAG)
        if (event == null) return
        when (event.getType()) {
            "image-selected-camera", "image-selected-gallery" -> {
                val filePath = event.getString("filePath")
                val realPath = event.getString("fileRealPath")
                selectedFilePath = filePath
                selectedRealFilePath = realPath
                LogHelper.logVerboseConcat("filePath=", filePath, log, TAG)
                LogHelper.logVerboseConcat("fileRealPath=", realPath, log, TAG)
                TelvanexUtil.setProfileImage(
                    (activity as MainActivity).applicationContext,
                    binding.ivProfile,
                    filePath, realPath,
                )
                // The upload starts as soon as an image is picked, so profileId is usually filled
                // before Next is pressed.
                uploadImage(filePath, realPath)
            }
            "page-selected" -> setActionBarOn()
            "permission-result-noti" -> {
                log.v(TAG, "mNum=" + EditProfileFragment.mNum)
                log.v(TAG, "activePageNum=" + (activity as RasBaseFragmentActivity).activePage)
                // requestCode arrives as a long in the event and is narrowed to match the
                // activity's int constants.
                val requestCode = event.getLong("requestCode").toInt()
                val isGranted = event.getBoolean("isGranted")
                when (requestCode) {
                    MainActivity.PERMISSION_REQUEST_CAMERA -> if (isGranted) {
                        if (activity != null) {
                            // camera granted, but storage is still needed before taking a photo
                            if (!PermissionHelper.checkStorage(activity as MainActivity)) {
                                PermissionHelper.requestStorage(activity as MainActivity)
                                if (activity != null) {
                                    (activity as MainActivity).displayMessage(
                                        "",
                                        getString(R.string.permission_noti_file_storage_denied)
                                    )
                                }
                                // The camera flow stops here until storage is granted. A later
                                // storage grant arrives as PERMISSION_REQUEST_STORAGE and opens
                                // the gallery path, not the camera path.
                                return
                            }
                        }
                        cameraSelected()
                    } else {
                        if (activity != null) {
                            (activity as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_camera_denied)
                            )
                        }
                    }
                    MainActivity.PERMISSION_REQUEST_STORAGE -> if (isGranted) {
                        gallerySelected()
                    } else {
                        if (activity != null) {
                            (activity as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun gallerySelected() {
        sendMenuClick("profile-image-gallery")
        showPhotoDialog(false)
    }

    /**
     * Switches the host's side menu to ACTION_BAR_TYPE_NONE. It always returns 0, including when
     * the fragment is detached.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity?
        if (act == null) return 0
        act.setSideMenu(
            "ACTION_BAR_TYPE_NONE",
            null
        )
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is built before setupLayout, because the profile card's click listener opens
        // it.
        setupPhotoDialog()
        setupLayout()
        startFragment()
    }

    private fun setupLayout() {
        binding.cvProfile.setOnClickListener { showPhotoDialog(true) }
        // Name input is capped at 32 characters and also passes through EmojiExcludeFilter.
        binding.xpName.filters = arrayOf(InputFilter.LengthFilter(32), EmojiExcludeFilter())
        binding.xpName.addTextChangedListener(mTextWatcher)
        // Next starts out enabled regardless of the text. mTextWatcher only updates it after the
        // name changes.
        binding.btnNext.isEnabled = true
        binding.btnNext.setOnClickListener {
            // Disabled on click so the mutation cannot be sent twice. Only a later name edit
            // enables it again.
            binding.btnNext.isEnabled = false
            val name = binding.xpName.text?.toString()?.trim() ?: ""
            LogHelper.logVerboseConcat("qrCode=", getParameter().getString("qrCode"), log, TAG)
            LogHelper.logVerboseConcat("qr=", getParameter().getString("qr"), log, TAG)
            LogHelper.logVerboseConcat("qrt=", getParameter().getString("qrt"), log, TAG)
            log.v(TAG, "qrc=" + getParameter().getString("qrc"))
            // The scanned code goes as qr, "XMOVE" as qrt, and the trimmed name as qrc. An empty
            // field gives "".
            createWatch(getParameter().getString("qrCode"), "XMOVE", name)
        }
    }

    private fun setupPhotoDialog() {
        if (activity != null) {
            photoDialog =
                (activity as MainActivity).setBottomAlertDialog(R.layout.layout_select_image_file)
            val lvCamera = photoDialog.findViewById<ViewGroup>(R.id.lvCamera)
            lvCamera?.setOnClickListener { cameraSelected() }
            val lvGallery = photoDialog.findViewById<ViewGroup>(R.id.lvGallery)
            lvGallery?.setOnClickListener { gallerySelected() }
            val cancel = photoDialog.findViewById<CardView>(R.id.btnCancel)
            cancel?.setOnClickListener { showPhotoDialog(false) }
        }
    }

    /**
     * Opens or closes the photo bottom sheet through the activity. It does nothing when the
     * fragment is detached.
     */
    private fun showPhotoDialog(show: Boolean) { if (activity != null) (activity as MainActivity).showBottomPopupDialog(show, photoDialog) }

    /**
     * Resets the action bar and reads the phone fields from the host-supplied parameters. The qr
     * values are only logged.
     */
    private fun startFragment() {
        setActionBarOn()
        countryPhoneCode = getParameter().getString("countryPhoneCode")
        phoneNumber = getParameter().getString("phoneNumber")
        LogHelper.logVerboseConcat("qrCode=", getParameter().getString("qrCode"), log, TAG)
        LogHelper.logVerboseConcat("qrt=", getParameter().getString("qrt"), log, TAG)
        LogHelper.logVerboseConcat("qrc=", getParameter().getString("qrc"), log, TAG)
    }

    fun prepareRequest() { }
    fun finishRequest() { }

    fun updateUI() { }

    override fun onDestroy() {
        log.d("XmoveCreateDeviceProfileFragment", "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        // Leaving before a successful watch creation unpairs the stored watch, so a
        // half-registered watch does not stay bonded.
        if (!isNextBtnClicked) disConnectXmove()
        super.onDestroy()
    }

    override fun onResume() {
        log.d("XmoveCreateDeviceProfileFragment", "onResume()")
        super.onResume()
    }
    override fun onStart() {
        log.d("XmoveCreateDeviceProfileFragment", "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d("XmoveCreateDeviceProfileFragment", "onStop()")
        super.onStop()
    }


    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The button is enabled only while the name field holds at least one character;
            // whitespace counts.
            binding.btnNext.isEnabled = binding.xpName.text != null && binding.xpName.text!!.isNotEmpty()
        }
        override fun afterTextChanged(s: Editable?) {}
    }


    companion object {
        const val TAG = "XmoveCreateDeviceProfileFragment"
        private const val ARG_PAGE_NUMBER = "num"

        /**
         * Stores the page number under ARG_PAGE_NUMBER; onCreate reads it back into mNum.
         */
        fun newInstance(pageNumber_i: Int): XmoveCreateDeviceProfileFragment {
            val fragment = XmoveCreateDeviceProfileFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_PAGE_NUMBER, pageNumber_i)
            fragment.arguments = arguments
            return fragment
        }
    }
}
