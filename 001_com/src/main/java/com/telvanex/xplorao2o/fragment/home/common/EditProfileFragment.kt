/*
 * Lets the user edit a profile name, nickname, profile photo and avatar, then saves them with a
 * GraphQL mutation. When the view is created, it builds the photo bottom sheet, wires the click
 * handlers and input filters, and fills the fields and image ids from the base-class `parameter`
 * data before loading both images with Glide. Choosing the camera, the gallery or an avatar only
 * posts a "menu-click" message with code 9904 to the host activity. The results come back through
 * notifyEvent as "image-selected-*" or "avatar-selected" messages. A picked image is uploaded over
 * Retrofit, and its returned file id becomes profileId, which Save sends along with avatarId.
 */
package com.telvanex.xplorao2o.fragment.home.common

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentEditProfileBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {
    /**
     * mNum lives in the companion object, so every instance shares one value; the last fragment
     * created or started overwrites it.
     */
    companion object {
        val TAG = "EditProfileFragment"
        var mNum = 0

        fun newInstance(num: Int): EditProfileFragment {
            val fragment = EditProfileFragment()
            val args = Bundle()
            args.putInt("num", num)
            // The same number is also stored in the arguments under "num", so onCreate can restore
            // it from there.
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }

    val log: AppLog = AppLog.getInstance()

    @Inject
    lateinit var apolloClient: ApolloClient

    val mMain: AppMain = AppMain.getInstance()


    lateinit var binding: FragmentEditProfileBinding
    private lateinit var photoDialog: BottomSheetDialog

    /**
     * Paths of the last image picked through notifyEvent; a null real path is kept as "".
     */
    private var selectedFilePath = ""
    private var selectedRealFilePath = ""

    /**
     * Seeded from `parameter` in startFragment. profileId is cleared when an upload starts and is
     * set from the upload response. avatarId and avatarFileId are replaced by an "avatar-selected"
     * message.
     */
    private var name = ""
    private var profileId = ""
    private var nickname = ""
    private var avatarId = ""
    private var avatarFileId = ""

    /**
     * Runs the save mutation on the main thread. Because onDestroy cancels it, a mutation still
     * pending at that point stops, and its trailing finishRequest is skipped.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.recordScreenView(activity as MainActivity, TAG, "Edit Profile Page")

        // With arguments, mNum becomes the stored "num" (newInstance(3) gives 3, and a missing key
        // gives getInt's default of 0). Without arguments it falls back to 1.
        mNum = if (arguments != null) {
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Hides the keyboard and restores ADJUST_RESIZE, undoing the ADJUST_PAN that startFragment
        // set, before cancelling the coroutine scope.
        log.d(TAG, "onDestroy()")
        (activity as MainActivity?)!!.hideKeyboard()
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        coroutineScope.cancel()

        super.onDestroy()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here. The dialog must exist before any click reaches showPhotoDialog, and
        // startFragment fills the fields that its closing updateUI call reads.
        setupPhotoDialog()
        setupLayout()
        startFragment()
    }

    private fun onProfileImageClick(view: View) {
        showPhotoDialog(true)
    }

    /**
     * Sends the current avatar selection and uid to the host so it can open the avatar chooser.
     * The chosen avatar returns as an "avatar-selected" message in notifyEvent.
     */
    private fun onAvatarClick(view: View) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", "choose-avatar")
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("avatarId", avatarId)
        data.setParam("avatarFileId", avatarFileId)
        data.setParam("_must", "Y")

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    private fun onPhotoCameraClick(view: View?) {
        cameraSelected()
    }

    private fun onPhotoGalleryClick(view: View) {
        gallerySelected()
    }

    private fun onPhotoCancelClick(view: View) {
        showPhotoDialog(false)
    }

    /**
     * The name field's text goes to the userName parameter and the nickname field's text goes to
     * name. The current profileId and avatarId are sent with them.
     */
    private fun onSaveClick(view: View) {
        upsertCampaignUserProfile(
            binding.xpName.text,
            profileId,
            binding.xpNickname.text,
            avatarId
        )
    }

    /**
     * Camera and gallery only post a menu-click id to the host and close the sheet. The picked
     * image comes back later as an "image-selected-camera" or "image-selected-gallery" message.
     * notifyEvent also calls these after a permission is granted.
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
     * Nothing is posted while the fragment is detached. After a successful save, this also posts
     * the "cancel" id.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id,"_must", "Y")
        if (null != activity) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    /**
     * Always returns 0. When no activity is attached, it returns before changing anything;
     * otherwise it sets a title-style action bar.
     */
    private fun setActionBarOn(): Int {
        val activity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity? ?: return 0
        val actionBarData = AppNotifyData()
        actionBarData.setParam("title", getString(R.string.watch_settings))
        activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", actionBarData)
        return 0
    }

    private fun setupLayout() {
        binding.ivProfile.setOnClickListener { view -> onProfileImageClick(view)  }
        binding.ivAvatar.setOnClickListener { view -> onAvatarClick(view)  }
        binding.btnSave.setOnClickListener { view -> onSaveClick(view)  }
        // The name is limited to 32 characters and the nickname to 14, and both also pass through
        // EmojiExcludeFilter.
        binding.xpName.etText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(32), EmojiExcludeFilter()
        )
        binding.xpNickname.etText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(14), EmojiExcludeFilter()
        )

    }

    private fun setupPhotoDialog() {
        // The bottom sheet is built once per view creation. Its views are looked up null-safely,
        // so a missing id only leaves that click unbound.
        photoDialog = (activity as MainActivity?)!!.setBottomAlertDialog(R.layout.layout_select_image_file)

        val cameraLayout: ViewGroup? = photoDialog.findViewById(R.id.lvCamera)
        cameraLayout?.setOnClickListener { view -> onPhotoCameraClick(view) }

        val galleryLayout: ViewGroup? = photoDialog.findViewById(R.id.lvGallery)
        galleryLayout?.setOnClickListener { view -> onPhotoGalleryClick(view) }

        val cancelButton: CardView? = photoDialog.findViewById(R.id.btnCancel)
        cancelButton?.setOnClickListener { view -> onPhotoCancelClick(view) }
    }

    /**
     * Does nothing when the fragment is detached; otherwise the host shows or hides the shared
     * photoDialog.
     */
    private fun showPhotoDialog(show: Boolean) {
        if (activity == null)
            return

        (activity as MainActivity?)!!.showBottomPopupDialog(show, photoDialog)
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
        binding.btnSave.isEnabled = false
    }

    /**
     * Can be called from the Retrofit callback, so the UI changes are posted to the UI thread.
     * When detached, nothing runs.
     */
    fun finishRequest() {
        if (null != activity) {
            activity!!.runOnUiThread { runFinishRequest(this) }
        }
    }

    private fun runFinishRequest(fragment: EditProfileFragment) {
        fragment.binding.progressWheel.visibility = View.GONE
        fragment.binding.btnSave.isEnabled = true
    }

    /**
     * Posts the generic update-failure message to the UI thread, and only while an activity is
     * attached.
     */
    fun failMessage() {
        if (null != activity) {
            (activity as MainActivity?)!!.runOnUiThread { runFailMessage(this) }
        }
    }

    private fun runFailMessage(fragment: EditProfileFragment) {
        (fragment.activity as MainActivity?)!!.displayMessage("", fragment.getString(R.string.edit_profile_label_update_fail))
    }

    /**
     * Shows progress and clears profileId before uploading, so profileId stays empty unless a
     * response with a fileUpload id arrives.
     */
    private fun uploadImage(filePath: String, fileRealPath: String) {
        prepareRequest()
        profileId = ""

        ApiHandler.mainActivity = (activity as MainActivity?)!!
        val customParamData = LogHelper.createNotifyData("filePath", filePath, "fileRealPath", fileRealPath)
        ApiHolder.Settings2.uploadFile(false, customParamData, (activity as MainActivity?)!!.user, object :
            Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    log.v(TAG, "uploadImage:onResponse=" + response.message() + ", statusCode=" + response.code())
                    log.v(TAG, "-uploadFileCB OBJECT=" + response.body())
                    // Returns early when detached; the finally block still calls finishRequest,
                    // which then does nothing.
                    val activity = activity as MainActivity? ?: return

                    // Only an HTTP 200 with a non-null body is parsed; any other status is logged
                    // as a warning and shown as a failed update, and the progress state is still
                    // cleared in the finally block.
                    if (response.code() == 200 && null != response.body()) {
                        val responseObject = response.body()!!
                        val errors = responseObject.get("errors")
                        // An "errors" entry that is present and not JSON null takes the error
                        // branch. The first message is shown and every error is logged. Code
                        // "E000004" calls tokenExpired and returns, and finally still runs
                        // finishRequest.
                        if (errors !is JsonNull && null != errors) {
                            val errorArray = responseObject.get("errors").asJsonArray ?: JsonArray()
                            if (errorArray.size() > 0) {
                                val errorMessage = errorArray[0].asJsonObject.get("message").asString ?: ""
                                activity.displayMessage("", errorMessage)
                                errorArray.forEach{ errorElement ->
                                    val errorCode = errorElement.asJsonObject.get("code").asString
                                    val errorSubMessage = errorElement.asJsonObject.get("message").asString
                                    log.e(TAG, "watches:error:code:$errorCode")
                                    log.e(TAG, "watches:error:message:$errorSubMessage")
                                    if (errorCode == "E000004") {
                                        (this@EditProfileFragment.activity as MainActivity).tokenExpired("EditProfileFragment:uploadImage")
                                        return
                                    }
                                }

                            } else {
                                log.v(TAG, "GOOD JOB! get watches SUCCESS!")
                            }
                        } else {
                            // Without errors, the body must hold data.fileUpload.id. A missing
                            // field throws, and the catch below only prints the stack trace.
                            val dataObject = responseObject.get("data").asJsonObject
                            val profile = dataObject.get("fileUpload").asJsonObject
                            profileId = profile.get("id").asString
                            log.v(TAG, "uploadImage:profileId=$profileId")
                        }
                    } else {
                        log.w(TAG, "error:" + response.code() + " / " + response.message())
                        failMessage()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }

            // Reached when the request gets no HTTP response. The user sees the failure message
            // and the progress state is cleared.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                try {
                    log.v(TAG, "upLoadFile:onFailure:" + t.message)
                    log.v(TAG, "upLoadFile:onFailure:" + t.printStackTrace())
                    failMessage()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }
        })
    }

    /**
     * Runs in the main-thread scope, where await suspends until the Apollo response arrives
     * without blocking the UI.
     */
    private fun upsertCampaignUserProfile(userName: String, userProfileId: String, name: String, avatarId: String) {
        coroutineScope.launch {
            // Returns before prepareRequest when detached, so the Save button is never disabled in
            // that case.
            val activity = activity as MainActivity? ?: return@launch

            prepareRequest()
            try {
                val uid = parameter.getString("uid")
                val response = apolloClient
                    .mutate(
                        UpsertCampaignUserProfileMutation(
                            uid = uid,
                            name = Input.optional(name),
                            avatarId = Input.optional(avatarId),
                            userName = Input.optional(userName),
                            userProfileId = Input.optional(userProfileId)
                        )
                    )
                    .await()

                // GraphQL errors are shown through ErrorUtil. On success, the activity re-reads
                // the user's information and a "cancel" menu click is posted to the host.
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    (getActivity() as MainActivity?)?.readMyInformation() // profile, name, avatar is updated
                    sendMenuClick("cancel")
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from onDestroy ends the coroutine instead of being
                // reported as an error, which also skips finishRequest.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            // Runs after a success, GraphQL errors or a handled exception, and re-enables Save.
            finishRequest()
        }
    }

    override fun notifyEvent(msg: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", msg, log, TAG)
        // Null messages are only logged; every other type goes through the when below, and unknown
        // types are ignored.
        if (msg == null) return

        when (msg.type) {
            "permission-result-noti" -> {
                LogHelper.logVerboseInt("mNum=", mNum, log, TAG)
                LogHelper.logVerboseInt("activePageNum=", (activity as RasBaseFragmentActivity).activePage, log, TAG)

                // The request code arrives as a long and is narrowed to Int so it can match the
                // MainActivity constants.
                val requestCode = msg.getLong("requestCode").toInt()
                val isGranted = msg.getBoolean("isGranted")

                when (requestCode) {
                    MainActivity.PERMISSION_REQUEST_CAMERA -> if (isGranted) {
                        // Below Android 10 the camera flow also needs write access to external storage
                        Log.v("PermissionHandler", "checkStorage")
                        // From API 29 the storage check passes at once. Otherwise, a missing grant
                        // triggers a request under the camera request code. Its result re-enters
                        // this branch and is checked again before cameraSelected runs.
                        val hasStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                            activity as MainActivity,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ) == PackageManager.PERMISSION_GRANTED
                        if (!hasStorage) {
                            Log.v("PermissionHandler", "requestStorage")
                            ActivityCompat.requestPermissions(
                                activity as MainActivity,
                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                MainActivity.PERMISSION_REQUEST_CAMERA
                            )
                            (activity as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                        cameraSelected()
                    } else {
                        (activity as MainActivity).displayMessage(
                            "",
                            getString(R.string.permission_noti_camera_denied)
                        )

                    }

                    // A storage grant goes straight to the gallery flow; a denial only shows the
                    // storage message.
                    MainActivity.PERMISSION_REQUEST_STORAGE -> if (isGranted) {
                        gallerySelected()
                    } else {
                        (activity as MainActivity).displayMessage("",
                            getString(R.string.permission_noti_file_storage_denied))
                    }

                    else -> {}
                }
            }

            "page-selected" -> setActionBarOn()

            "image-selected-camera", "image-selected-gallery" -> {
                // The picked image is previewed on ivProfile right away and then uploaded.
                // profileId changes only when the upload response arrives.
                val filePath: String = msg.getString("filePath")
                val fileRealPath: String? = msg.getString("fileRealPath")
                selectedFilePath = filePath
                selectedRealFilePath = fileRealPath ?: ""

                LogHelper.logVerboseConcat("filePath=", filePath, log, TAG)
                LogHelper.logVerboseConcat("fileRealPath=", fileRealPath, log, TAG)
                TelvanexUtil.setProfileImage(
                    (activity as MainActivity?)!!.applicationContext,
                    binding.ivProfile,
                    filePath,
                    fileRealPath!!
                )
                uploadImage(filePath, fileRealPath)
            }

            "avatar-selected" -> {
                // Replaces both avatar fields and redraws both images; the new avatarId is sent on
                // the next Save.
                avatarId = msg.getString("avatarId")
                avatarFileId = msg.getString("avatarFileId")

                updateUI()
            }

            else -> {
            }
        }
    }

    /**
     * Each image uses ic_default_profile1 while its id is empty. Otherwise it uses
     * IMAGE_URL_FORMAT with PROFILE_ID_KEY replaced by the id, so a profileId of "abc" loads the
     * format with "abc" in place of the key. Both images are circle-cropped and use the same
     * placeholder.
     */
    fun updateUI() {
        var profileUrl: Any? = R.drawable.ic_default_profile1
        if (profileId.isNotEmpty()) {
            profileUrl = MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, profileId)
        }

        var avatarUrl: Any? = R.drawable.ic_default_profile1
        if (avatarFileId.isNotEmpty()) {
            avatarUrl = MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, avatarFileId)
        }

        Glide.with(activity as MainActivity)
            .load(profileUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile1)
            .into(binding.ivProfile)

        Glide.with(activity as MainActivity)
            .load(avatarUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile1)
            .into(binding.ivAvatar)
    }

    /**
     * Panning keeps the focused field visible while typing; onDestroy switches the window back to
     * ADJUST_RESIZE.
     */
    private fun startFragment() {
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setActionBarOn()

        // These values from the base-class `parameter` seed the text fields and the ids that
        // updateUI and Save read.
        name = parameter.getString("name")
        profileId = parameter.getString("profileId")
        nickname = parameter.getString("nickname")
        avatarId = parameter.getString("avatarId")
        avatarFileId = parameter.getString("avatarFileId")

        binding.xpName.text = name
        binding.xpNickname.text = nickname

        // Logs the raw parameter values again rather than the copied fields.
        LogHelper.logVerboseConcat("startFragment:profileId=", parameter.getString("profileId"), log, TAG)
        LogHelper.logVerboseConcat("startFragment:name=", parameter.getString("name"), log, TAG)
        LogHelper.logVerboseConcat("startFragment:avatarId=", parameter.getString("avatarId"), log, TAG)
        LogHelper.logVerboseConcat("startFragment:avatarFileId=", parameter.getString("avatarFileId"), log, TAG)
        LogHelper.logVerboseConcat("startFragment:nickname=", parameter.getString("nickname"), log, TAG)
        log.v(TAG,"startFragment:isMe=" + parameter.getBoolean("isMe"))

        updateUI()
    }
}
