package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ChatFragmentUpdate :
    Fragment(),
    ChatViewModel.ChatListner {

    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var tvRecordVoiceTime: TextView? = null
    private var voiceProgress: CircularSeekBar? = null
    private lateinit var recordVoiceDialog: BottomSheetDialog

    private var uid: String = ""
    private lateinit var name: String

    private val TAG = LogHelper.makeLogTag(ChatFragmentUpdate::class.java.simpleName)

    private val appLog: AppLog = AppLog()



    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, appLog, TAG)
        if (data == null || data.type == null) {
            return
        }
        when (data.type) {
            "chat-message-arrive" -> try {
                val content = data.getString("content")
                // Any parse failure or a missing "msg_id" or "sender" field throws and is caught
                // below, so a malformed payload is dropped without refreshing.
                val jsonObject = JSON.parse(content, JsonObject::class.java)
                val msgId = jsonObject.get("msg_id").asString
                val sender = jsonObject.get("sender").asString
                appLog.v(TAG, "chat-message-arrive:content=" + jsonObject)
                appLog.v(TAG, "chat-message-arrive:sender = uid " + uid+ " "+ sender + " msgId = "+  msgId)
                // A message counts for this chat when the sender matches the stored uid, or else
                // the user id of the watch object looked up by that uid; any other sender is
                // ignored so another chat's messages do not trigger a refresh.
                if (uid != sender) {
                    if (getActivity() == null) {
                        return
                    }
                    val ui = (getActivity() as MainActivity).getUIObjectWatch(uid)
                    val uid2 = ui.getUser().userId
                    appLog.v(TAG, "chat-message-arrive:sender = userId "+ uid2 + " "+ sender + " msgId = "+  msgId)
                    // The watch user id is compared case-insensitively, unlike the exact uid match
                    // above.
                    if (!uid2.equals(sender, ignoreCase = true)) {
                        return
                    }
                }
                newChatMessage()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "notify-chat-voice-tick" -> {
                val tick = data.getInt("tick")
                val min = tick / 60
                // tick is whole seconds split into minutes and seconds, so 125 becomes "02:05"; a
                // tick of 3600 or more shows minutes past 59, such as "60:00".
                val sec = tick % 60
                val str = String.format("%02d", min) + ":" + String.format(
                    "%02d",
                    sec
                )
                // The seek bar takes the raw tick count, so its range has to be set in the same
                // seconds unit as the tick.
                voiceProgress?.setProgress(tick)
                tvRecordVoiceTime?.visibility = View.VISIBLE
                tvRecordVoiceTime?.text = str
                tvRecordVoiceTime?.setTextColor(resources.getColor(R.color.colorAccent, null))
            }

            "page-selected" -> setActionBarOn()
            "mp3-file-selected" -> {
                try {
                    val filePath = data.getString("filePath")
                    val fileRealPath = data.getString("fileRealPath")
                    appLog.v(TAG, "filePath=$filePath")
                    appLog.v(TAG, "fileRealPath=$fileRealPath")
                    val mp3File = File(fileRealPath)


                    // The file is sent only if it passes the size check; otherwise the user is
                    // told it is too large and nothing is sent.
                    if(checkMp3FileSize(mp3File)) {
                        val fileName: String = mp3File.name
                        sendChatMp3(mp3File, fileName)

                    }else{
                        if (activity != null) {
                            (activity as MainActivity).displayMessage(getString(R.string.chat_label_mp3_file_size_over_title), getString(R.string.chat_label_mp3_file_size_over_text))
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "page-reopen" -> updateUI(true)
            "image-selected-camera", "image-selected-gallery" -> {
                val filePath = data.getString("filePath")
                val fileRealPath = data.getString("fileRealPath")
                LogHelper.logVerboseConcat("filePath=", filePath, appLog, TAG)
                appLog.v(TAG, "fileRealPath=$fileRealPath")
                // The bitmap is decoded from filePath while the format comes from the extension of
                // fileRealPath, so both keys must refer to the same image.
                val bitmap = BitmapFactory.decodeFile(filePath)
                appLog.v(TAG, "sendChat:image:bitmap=" + bitmap.byteCount)
                val image = File(fileRealPath)
                val format = image.extension
                sendImage(bitmap, format)
            }
            "permission-result-noti" -> {
                val requestCode = data.getInt("requestCode")
                val isGranted = data.getBoolean("isGranted")
                appLog.v(TAG,"permission-result-noti:requestCode:" + requestCode + " / isGranted:" + isGranted)
                when (requestCode) {
                    // Storage for voice chat
                    10147 -> {
                        if (isGranted) {
                            appLog.v(TAG,"PERMISSION_REQUEST_STORAGE_VOICE_CHAT:granted")
                            return
                        } else {
                            if (getActivity() == null) {
                                return
                            }
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    // Camera; storage is requested as well on older Android versions
                    1012 -> {
                        if (isGranted) {
                            val activity: MainActivity
                            if (getActivity() != null) {
                                val activity2: MainActivity = (getActivity() as MainActivity?)!!
                                Log.v("PermissionHandler", "checkStorage")
                                // Below API 29 the camera flow also needs write access to external
                                // storage; if it is missing, storage is requested under the same
                                // code 1012, so the grant returns here and the camera opens on
                                // that second pass.
                                if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(
                                        activity2,
                                        "android.permission.WRITE_EXTERNAL_STORAGE"
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (getActivity() != null) {
                                        activity = (getActivity() as MainActivity?)!!
                                        Log.v("PermissionHandler", "requestStorage")
                                        ActivityCompat.requestPermissions(
                                            (activity),
                                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                            1012
                                        )
                                        (getActivity() as MainActivity).displayMessage(
                                            "",
                                            getString(
                                                R.string.permission_noti_file_storage_denied
                                            )
                                        )
                                        return
                                    }
                                }
                            }
                            // Reached when the activity is gone or storage is already satisfied,
                            // so the camera action is sent in both cases.
                            sendMenuClick("profile-image-camera")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_camera_denied)
                            )
                            return
                        }
                    }
                    // Voice recording: needs the microphone and, on older Android versions, storage
                    10145 -> {
                        // This branch ignores isGranted and checks the microphone and storage
                        // grants directly, so the record popup opens only when every needed
                        // permission is held.
                        if (getActivity() == null) {
                            return
                        }
                        val activity2 = getActivity() as MainActivity
                        if (ContextCompat.checkSelfPermission(
                                activity2,
                                "android.permission.RECORD_AUDIO"
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_mic_denied)
                            )
                            return
                        }
                        val activity = getActivity() as MainActivity
                        Log.v("PermissionHandler", "checkStorage")
                        // Storage is checked only below API 29; on newer versions the microphone
                        // grant alone is enough to record.
                        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(
                                activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                        showRecordPopup(true)
                        return
                    }
                    // Storage for picking a chat image from the gallery
                    10142 -> {
                        if (isGranted) {
                            sendMenuClick("chat-image-gallery")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    // Storage for picking an mp3 file
                    10143 -> {
                        if (isGranted) {
                            sendMenuClick("select-mp3-file")
                            return
                        } else if (getActivity() == null) {
                            return
                        } else {
                            (getActivity() as MainActivity).displayMessage(
                                "",
                                getString(R.string.permission_noti_file_storage_denied)
                            )
                            return
                        }
                    }
                    else -> return
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, appLog, TAG)
        super.onCreate(savedInstanceState)
        // The activity is force-unwrapped here, so this fragment must be attached to a
        // MainActivity when it is created, or onCreate throws.
        AppLogger.recordScreenView((getActivity() as MainActivity?)!!, this.TAG, "Chat Page")
        AppLogger.eventTracking((getActivity() as MainActivity?)!!, this.TAG)
        // With arguments present but no "num" key, getInt gives 0; with no arguments at all, mNum
        // is 1.
        if (arguments != null) {
            mNum = (arguments?.getInt("num") ?: 0)
        } else {
            mNum = 1
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logVerboseBundle("savedInstanceState:saved=", savedInstanceState, appLog, TAG)
        setupRecordVoiceDialog()
        setupFileSelectDialog()
        setupLayout()
        setupKeyboardListener()

        // A reversed vertical layout puts item 0 at the bottom, so the newest message sits next to
        // the input area.
        linearLayoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);

        // Item animations are turned off so list updates are drawn in place without change
        // animations.
        binding.chatRecyclerView.itemAnimator = null
        binding.chatRecyclerView.setHasFixedSize(false)
        binding.chatRecyclerView.setLayoutManager(linearLayoutManager)

        // The layout manager has to be attached before startFragment and the chat fetch, so loaded
        // items have a layout to bind into.
        startFragment()

        getChatViewModel().fetchChats(activity as MainActivity)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment stays alive; a null value would throw at the force-unwrap.
        getChatViewModel().isLoading().observe(viewLifecycleOwner, Observer {
            if (it!!) {
                prepareRequest()
            } else {
                finishRequest()
            }
        })

    }

    fun updateUI(isForAddNew: Boolean) {
        var url: Any
        appLog.v(TAG, "updateUI:uid=" + uid)
        // An empty profile file id means no uploaded picture, so the bundled default drawable is
        // loaded instead of a URL.
        url = if (getXpChildUser().getFile().id.length > 0) {
            MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, getXpChildUser().getFile().id)
        } else {
            R.drawable.ic_default_profile1
        }
        Glide.with(this).load(url).centerCrop().placeholder(R.drawable.ic_default_profile_2)
            .into(binding.vwEmptyChatView.ivEmptyProfile)
        binding.vwEmptyChatView.tvEmptyTitle.setText(getXpChildUser().getName())
        binding.vwEmptyChatView.tvDescription.text = String.format(getString(R.string.empty_chat), getXpChildUser().getName())
        var lastMsgId = getChatViewModel().lastMsgId

            // The runnable is captured with the last message id as it is now and runs two seconds
            // later on the main thread, whether or not isForAddNew is set.
            Handler(Looper.getMainLooper()).postDelayed(DeleteToastRunnable(lastMsgId, this), 2000)

    }

    /**
     * mNum lives in the companion object, so every instance of this fragment shares it and the
     * last onCreate overwrites it.
     */
    companion object {
        private var mNum: Int = 0
    }
}
