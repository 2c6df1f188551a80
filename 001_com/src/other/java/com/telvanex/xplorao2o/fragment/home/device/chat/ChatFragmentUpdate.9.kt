package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.DialogInterface
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.WatchUtils
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatAdapterUpdate
import com.telvanex.xplorao2o.legacy.CircularSeekBar
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class ChatFragmentUpdate :
    Hilt_ChatFragmentUpdate(),
    ChatViewModel.ChatListner {
    val log: AppLog = AppLog()
    val TAG: String = "ChatFragmentUpdate"
    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var inputBinding: LayoutChatInputUpdateBinding
    private lateinit var mAdapter: ChatAdapterUpdate
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var fileSelectDialog: BottomSheetDialog
    private lateinit var recordVoiceDialog: BottomSheetDialog
    internal var uid = ""
    private lateinit var mChats: ArrayList<XPSimpleChat>
    private lateinit var mobilePhoneNumber: String
    private lateinit var countryPhoneCode: String

    /**
     * ON_NORMAL (0) and ON_STOP_RECORDING (2) are the states of voiceRecordStatus that this class
     * sets.
     */
    private var ON_NORMAL = 0
    internal var ON_STOP_RECORDING = 2
    internal var audioRecorder: MediaRecorder? = null
    internal var recordingLength = 0f
    internal var voiceRecordStatus = ON_NORMAL
    private var audioRecordingCountDown: CountDownTimer? = null
    private var audioPlayingCountDown: CountDownTimer? = null
    internal var voiceProgress: CircularSeekBar? = null
    internal var tvRecordVoiceTime: TextView? = null
    private var btnVoiceRecord: ImageButton? = null
    private var btnSendVoice: Button? = null

    private fun showFilePopup(isNeedToShowPopup: Boolean) {
        if (activity != null) {
            val activity = activity as MainActivity?
            activity!!.showBottomPopupDialog(isNeedToShowPopup, fileSelectDialog)
        }
    }

    private fun showEmojiL() {
        // The quick emoji row is visible only while the chat list is empty.
        val chatSize = mChats.size
        if (chatSize > 0) {
            binding.vwEmptyChatView.quickEmoRecyclerView.visibility = View.INVISIBLE
        } else {
            binding.vwEmptyChatView.quickEmoRecyclerView?.visibility = View.VISIBLE
        }
    }

    private fun showMp3ConfirmPopUp() {
        val activity = activity as MainActivity?
        if (activity != null) {
            val uid = this.getParameter().getString("uid")
            val xpWatch = activity.getUIObjectWatch(uid)
            // Only X6 watches whose OS version fails the MP3 check get the update prompt; every
            // other watch goes on to the file-size confirmation.
            if (xpWatch.groupName == "X6" &&
                !WatchUtils.checkX6WatchMp3Support(xpWatch.osVersion)
            ) {
                activity.displayMessage(
                    "",
                    getString(R.string.update_watch_to_use_feature),
                )
            } else {
                log.v(TAG, "MP3 FILE SELECTED")
                // The MP3 picker opens only when the user confirms the size notice.
                val listener =
                    DialogInterface.OnClickListener { _, _ ->
                        sendMenuClick("select-mp3-file")
                    }
                activity.displayMessage(
                    "",
                    this.getString(R.string.chat_label_mp3_file_size_over_text),
                    listener,
                )
            }
        }
    }

    private fun showRecordPopup(isNeedToShowPopup: Boolean) {
        // Every view here is nullable and checked with a safe call, so the popup can still open
        // before the dialog views are bound. Any exception is logged and the dialog is simply not
        // shown.
        try {
            tvRecordVoiceTime?.text = "00:00"
            tvRecordVoiceTime?.visibility = View.INVISIBLE
            voiceProgress?.setProgress(0)
            // Resetting to ON_NORMAL makes each opening of the dialog start a fresh recording
            // instead of reusing the stopped state.
            voiceRecordStatus = ON_NORMAL
            btnVoiceRecord?.setImageResource(R.drawable.btn_voice_record)
            btnSendVoice?.isEnabled = false
            if (activity != null) {
                val activity = activity as MainActivity?
                activity!!.showBottomPopupDialog(isNeedToShowPopup, recordVoiceDialog)
            }
        } catch (e: Exception) {
            log.e(TAG, "showRecordPopup:error:message=" + e.message)
            e.printStackTrace()
        }
    }

    private fun showSendButton(isShow: Boolean) {
        if (isShow) {
            inputBinding.btnSendText.visibility = View.VISIBLE
            inputBinding.btnRecord.visibility = View.INVISIBLE
            inputBinding.btnAddAudio.visibility = View.GONE
            inputBinding.btnAddCam.visibility = View.GONE
            inputBinding.btnAddImage.visibility = View.GONE
            inputBinding.btnAddFile.visibility = View.VISIBLE
        } else {
            inputBinding.btnSendText.visibility = View.INVISIBLE
            inputBinding.btnRecord.visibility = View.VISIBLE
            inputBinding.btnAddFile.visibility = View.GONE
            inputBinding.btnAddAudio.visibility = View.VISIBLE
            inputBinding.btnAddCam.visibility = View.VISIBLE
            inputBinding.btnAddImage.visibility = View.VISIBLE
        }
        // This check runs after both branches so the MP3 option stays hidden in either input mode
        // whenever needToHideMp3Option is true.
        if (needToHideMp3Option()) {
            inputBinding.btnAddAudio.visibility = View.GONE
        }
    }

    private fun startFragment() {
        val activity = activity as MainActivity?
        xpChildUser = activity!!.getUIObjectUserInfo(uid)
        val profileUriStr =
            if (xpChildUser.file.id.isNotEmpty()) {
                MainActivity.IMAGE_URL_FORMAT.replace(
                    MainActivity.PROFILE_ID_KEY,
                    xpChildUser.file.id,
                )
            } else {
                R.drawable.ic_default_profile1
            }
        mAdapter =
            createChatAdapter(
                activity!!,
                activity.applicationContext,
                mChats,
                profileUriStr.toString(),
            )

        binding.chatRecyclerView.adapter = mAdapter
        // The adapter gets the RecyclerView's own recycled pool so that it can set up the pool
        // used for this list.
        val viewPool = binding.chatRecyclerView.recycledViewPool
        mAdapter.initializePool(viewPool)
        binding.chatRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only fully visible positions count, so a row that is partly on screen
                    // neither starts the older-message fetch nor hides the scroll button.
                    val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // With no adapter the count is 0. The check below then compares against -1,
                    // which matches the NO_POSITION value returned for an empty list, so the fetch
                    // can still run.
                    var itemCount = recyclerView.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        binding.vwEmptyChatView.firstProgressWheel.visibility = View.GONE
                    }
                    // The scroll-to-bottom shortcut appears once the first fully visible position
                    // is 2 or higher, and it is also shown when that position is -1.
                    binding.tvScroll.visibility =
                        if (firstVisibleItemPosition < 2) View.GONE else View.VISIBLE
                    // Last item fully shown: try to load older messages
                    if (lastPosition == itemCount - 1) {
                        log.v(
                            TAG,
                            "ChatRecyclerView.onScrolled LAST ITEM SCROLLED",
                        )
                        val activity = this@ChatFragmentUpdate.activity as MainActivity?
                        chatViewModel.checkAndFetchOlderMessage(activity!!)
                    }
                }
            },
        )

        binding.tvScroll.setOnClickListener { scrollToBottomWithScroll() }
        // The phone fields are lateinit, so they must be set here before anything reads them.
        countryPhoneCode = xpChildUser.countryPhoneCode
        mobilePhoneNumber = xpChildUser.mobilePhoneNumber
        setActionBarOn()
        initializeChatDatabase()
        updateUI(false)
    }

    internal fun stopRecordAudio() {
        log.v(TAG, "stopRecordAudio")
        log.v(TAG, "stopRecordAudio:recordingLength=" + recordingLength)
        // Sending becomes possible only once recording has stopped; showRecordPopup disables the
        // button again when the dialog opens.
        btnSendVoice?.isEnabled = true
        try {
            tvRecordVoiceTime?.setTextColor(
                resources.getColor(
                    R.color.brown_grey,
                    null,
                ),
            )
            voiceRecordStatus = ON_STOP_RECORDING
            btnVoiceRecord?.setImageResource(R.drawable.ic_play)
            // Both countdowns are cancelled so neither can fire after recording ends and overwrite
            // the time label or progress.
            audioRecordingCountDown?.cancel()
            audioPlayingCountDown?.cancel()

            // MediaRecorder must be stopped before reset and release, and the field is nulled so a
            // later stop call skips the recorder through the safe calls. If stop throws, the catch
            // leaves the recorder unreleased and still assigned, while the status, icon and timers
            // above have already switched to the stopped state.
            audioRecorder?.stop()
            audioRecorder?.reset()
            audioRecorder?.release()
            audioRecorder = null
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        var mNum = 0

        fun newInstance(num: Int): ChatFragmentUpdate {
            val f = ChatFragmentUpdate()
            val args = Bundle()
            args.putInt("num", num)
            // mNum lives in the companion object, so every instance shares it and the latest
            // newInstance call overwrites it. The per-fragment value stays in the "num" argument.
            mNum = num
            f.arguments = args
            return f
        }
    }
}
