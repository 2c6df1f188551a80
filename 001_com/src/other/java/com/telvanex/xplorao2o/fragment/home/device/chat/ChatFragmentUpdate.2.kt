package com.telvanex.xplorao2o.fragment.home.device.chat

import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.ChatActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding
import com.telvanex.xplorao2o.databinding.LayoutChatInputUpdateBinding
import com.telvanex.xplorao2o.ext.GridSpacingItemDecoration
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatEmoticonAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.ChatQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.adapter.EmoQuickSuggestionAdapter
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatFragmentUpdate : BaseFragment(), ChatViewModel.ChatListner {
    private val mTextWatcher: TextWatcher
    lateinit var uid: String
    private lateinit var name: String
    private var audioPermissionGranted = false
    private var storagePermissionGranted = false
    private var outputFile: String? = null

    private var unReadChatMsgCount = 0

    private lateinit var binding: FragmentChatUpdateBinding
    private lateinit var inputBinding: LayoutChatInputUpdateBinding
    private lateinit var mChatEmoticonAdapter: ChatEmoticonAdapter
    private lateinit var mChatQuickAdapter: ChatQuickSuggestionAdapter
    private lateinit var mEmoQuickAdapter: EmoQuickSuggestionAdapter
    private lateinit var chatActionBar: ChatActionbarLayoutBinding

    private fun setupLayout() {
        // uid and name must be read before the unread count lookup, which is keyed by uid.
        uid = getParameter().getString("uid")
        name = getParameter().getString("name")

        chatActionBar.ivLocation.isVisible = isGuarding()

        // Without an attached activity the rest of setup is skipped, leaving the adapters
        // uninitialised; any later access to those lateinit fields would throw.
        val cActivity = activity ?: return
        // This cast assumes the host is always MainActivity; any other host throws
        // ClassCastException here.
        unReadChatMsgCount = (cActivity as MainActivity).getUIObjectUnReadChatMsgCount(uid)

        // If getExternalFilesDir returns null, string concatenation yields "null/recording.amr"
        // rather than a null path, so outputFile is never null after this line.
        outputFile =
            cActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/recording.amr"

        val emojis = ChatUtills.getEmojiIcons(cActivity)
        val quickEmojis = ChatUtills.getQuickEmojiIcons(cActivity)
        val quickMsgs = ChatUtills.getQuickMsgs(cActivity)

        /** Message recycleViews */
        mChatEmoticonAdapter =
            createChatEmoticonAdapter(cActivity.applicationContext, emojis)
        mChatQuickAdapter = createQuickChatAdapter(
            cActivity.applicationContext,
            quickMsgs
        )

        /** Quick Emoji recycleViews */
        mEmoQuickAdapter = createQuickChatEmoticonAdapter(
            cActivity.applicationContext,
            quickEmojis
        )
        // The span of 4 here must match the span passed to the spacing decoration, or item spacing
        // is computed for the wrong column count.
        binding.icvEmo.emoRecyclerView.layoutManager = GridLayoutManager(context, 4)
        // The decoration is added on every call, so running setupLayout twice on the same
        // RecyclerView would stack the spacing.
        binding.icvEmo.emoRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                resources.getDimensionPixelOffset(R.dimen.chat_emoticon_space),
                true
            )
        )
        binding.icvEmo.emoRecyclerView.adapter = mChatEmoticonAdapter
        binding.quickMessageRecyclerView.adapter = mChatQuickAdapter
        binding.vwEmptyChatView.quickEmoRecyclerView.adapter = mEmoQuickAdapter

        // A full refresh after attaching the adapters makes the lists draw the data they were
        // built with.
        mChatEmoticonAdapter.notifyDataSetChanged()
        mChatQuickAdapter.notifyDataSetChanged()
        mEmoQuickAdapter.notifyDataSetChanged()
        inputBinding.cbEmo.setOnCheckedChangeListener { buttonView, isChecked ->
            emoCheckedChanged(this, buttonView, isChecked)
        }


        // The audio attachment button is hidden when needToHideMp3Option() is true and shown
        // otherwise.
        if(needToHideMp3Option()){
            inputBinding.btnAddAudio.isVisible = false
        }else{
            inputBinding.btnAddAudio.isVisible = true
        }
        inputBinding.btnRecord.setOnClickListener {
            clearInputFocus()
            closeEmo()
            val recordActivity = activity
            if (recordActivity != null) {
                val act = recordActivity as MainActivity
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value counts
                // as not granted.
                audioPermissionGranted =
                    ContextCompat.checkSelfPermission(act, "android.permission.RECORD_AUDIO") == 0
                Log.v("PermissionHandler", "checkStorage")
                // Storage permission is only needed below Android 10
                storagePermissionGranted = Build.VERSION.SDK_INT >= 29 ||
                        ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                // The record popup opens only when both flags hold; otherwise permissions are
                // requested with code 10145 and this click does nothing more, so the popup waits
                // for the permission result.
                if (audioPermissionGranted && storagePermissionGranted) {
                    showRecordPopup(true)
                } else {
                    Log.v("PermissionHandler", "requestRecordVoice")
                    // WRITE_EXTERNAL_STORAGE is requested only below API 29, matching the check
                    // above; on 29+ only RECORD_AUDIO is asked for, so the storage flag is already
                    // true there.
                    if (Build.VERSION.SDK_INT < 29) {
                        ActivityCompat.requestPermissions(
                            act,
                            arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"),
                            10145
                        )
                    } else {
                        ActivityCompat.requestPermissions(act, arrayOf("android.permission.RECORD_AUDIO"), 10145)
                    }
                }
            }
        }
        inputBinding.btnAddFile.setOnClickListener { view -> addFileClick(this, view) }

        binding.chatRecyclerView.setOnTouchListener{ v,  event -> layoutTouch(v, event)}


        // Assigning filters replaces any existing ones, leaving EmojiExcludeFilter as the only
        // filter on the input field.
        inputBinding.etChat.filters = arrayOf(EmojiExcludeFilter())
        inputBinding.etChat.setTypeface(Typeface.DEFAULT)
        inputBinding.etChat.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> chatFocusChange(this, view, hasFocus) }
        // mTextWatcher is added rather than set, so each call to setupLayout registers it once
        // more.
        inputBinding.etChat.addTextChangedListener(mTextWatcher)
        inputBinding.btnSendText.setOnClickListener { view -> sendTextClick(this, view) }
        inputBinding.btnAddAudio.setOnClickListener { view -> addAudioClick(this, view) }
        inputBinding.btnAddCam.setOnClickListener { view -> addCamClick(this, view) }
        inputBinding.btnAddImage.setOnClickListener { view -> layoutClick(this, view) }

    }


    /**
     * These static wrappers expose the extension-style helpers to Java callers, passing the
     * fragment in explicitly.
     */
    companion object{


        @JvmStatic
        fun onUiUpdate(
            s: String,
            update: ChatFragmentUpdate
        ) = updateUI(
            s,
            update
        )

   @JvmStatic
   fun      onPrepareRequested(update: ChatFragmentUpdate) = prepareRequest(update)

    @JvmStatic
    fun     scrollChatToBottom(update: ChatFragmentUpdate) = scrollToBottom(update)

    @JvmStatic
    fun     onAlertMessage(activity: MainActivity, s: String) = alertMessage(
            activity,
            s
        )

        @JvmStatic
        fun    onLayoutClick(update: ChatFragmentUpdate, view: View) = layoutClick(
            update,
            view
        )

        @JvmStatic
        fun   onActionBarClick(update: ChatFragmentUpdate, view: View) = actionBarClick(
            update,
            view
        )

        @JvmStatic
        fun   onEmoCheckedChanged(update: ChatFragmentUpdate, buttonView: CompoundButton?, isChecked: Boolean) = emoCheckedChanged(update, buttonView, isChecked)

    }
}
