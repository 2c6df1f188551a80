/*
 * Shows one chat conversation as a RecyclerView list, with a different row layout and view holder
 * for each message kind: text, SMS, emoticon, image, voice, MP3, short video, call log, SOS, safe
 * zone, battery, power and date-change rows. getItemViewType reads each message's viewType,
 * onCreateViewHolder maps that number to a layout and holder class, and onBindViewHolder passes
 * the message, its position and the unread count from MainActivity to that holder's set method.
 * Rows that load files in the background (image, short video, voice, SOS) record the bound msgId
 * and drop results for a message the row no longer shows. Long-press selection is kept in
 * selectedList and shown as a row background colour on every bind. The shared ChatUtil helpers
 * format times, load profile pictures and place the unread marker.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.LocationUtils
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatViewModel
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mItems is the only data source for counts, view types and binds; every public mutator below
 * changes it and then notifies the adapter. mActivity is cast to MainActivity during binding, so
 * binding only fills rows when the host is a MainActivity; otherwise the cast throws and
 * onBindViewHolder's catch leaves the row unfilled. image is handed to every holder as its profile
 * picture source, and chatViewModel is reached by the inner holders to download media.
 */
class ChatAdapterUpdate(
    private val mActivity: Activity,
    private val mContext: Context,
    private var mItems: ArrayList<XPSimpleChat>,
    private val funImageClick: (XPSimpleChat) -> Unit,
    private val funItemLongClick: (XPSimpleChat, Int) -> Unit,
    private val funPlayPauseVoiceMessage: (Int, XPSimpleChat, Boolean, CheckBox, SeekBar) -> Unit,
    private val funShortVideoClick: (XPSimpleChat) -> Unit,
    private val funDownloadShortVideo: (XPSimpleChat) -> Unit,
    private val funShareShortVideo: (XPSimpleChat) -> Unit,
    private val uid: String,
    private val image: String,
    private val chatViewModel: ChatViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "ChatAdapter"
    private val appLog = AppLog.getInstance()
    /**
     * Holds the chats picked by long press. itemLongClick adds to it through addToSelect and
     * redraws rows from it, and unSelectAll empties it. Each bind recolours the row from
     * selectedList.contains, so changing this list only shows on screen after the affected rows
     * are notified.
     */
    var selectedList: ArrayList<XPSimpleChat> = arrayListOf()


    /**
     * Called when a voice message finishes or stops. The message is found by msgId, so a stale
     * position cannot mark the wrong row. When no message matches (index -1), nothing changes and
     * no row is notified.
     */
    fun updatePlayingFlag(msgId: String) {
        LogHelper.logDebug("VOICE.LOG updatePlayingFlag.msgId ", msgId, appLog, TAG)
        val index = mItems.indexOfFirst { it.msgId == msgId }
        LogHelper.logVerboseInt("VOICE.LOG updatePlayingFlag.index ", index, appLog, TAG)
        if (index >= 0) {
            // isVoiceChecked tells the VoiceViewHolder check listener that the next check change
            // comes from this rebind and not from a tap. Without it, unchecking cbPlay on the
            // rebind would call funPlayPauseVoiceMessage again.
            mItems[index].isVoiceChecked = true
            mItems[index].isPlaying = false
            // The rebind runs setVoiceMessage, which sets cbPlay from isPlaying, now false.
            notifyItemChanged(index)
        }
    }

    /**
     * The contains check keeps a chat from being listed twice. The host callback runs even when
     * the chat was already in the list.
     */
    private fun addToSelect(chat: XPSimpleChat, position: Int) {
        if (!selectedList.contains(chat)) selectedList.add(chat)
        // position is the holder's adapterPosition read when the row is pressed. It can be -1 if
        // the row is being removed at that moment.
        funItemLongClick(chat, position)
    }

    /**
     * Sets the row background to the current selection state, then installs long-press listeners
     * that start selection. Every listener returns true, which consumes the long press so no click
     * fires after it. A long press only selects while selectedList is empty; once anything is
     * selected, a further long press changes nothing here.
     */
    private fun itemLongClick(
        vh: RecyclerView.ViewHolder,
        view: View,
        chat: XPSimpleChat,
        position: Int
    ) {
        // Listeners are set again on every bind, so a recycled row always refers to the chat it
        // was last bound with; the position is read when the row is pressed.
        itemSelected(view, selectedList.contains(chat))
        // Image rows need a listener on the card, because the card takes the long press before the
        // row view.
        if (vh is ImageViewHolder)
            vh.cardChatImage.setOnLongClickListener {
                // Only the first selection starts from a long press; a non-empty list makes the
                // press a no-op, though it is still consumed.
                if (selectedList.isEmpty()) {
                    addToSelect(chat, vh.adapterPosition)
                    itemSelected(view, true)
                }
                true
            }

        // Short video rows get the same card listener as image rows.
        if (vh is ShortVideoViewHolder)
            vh.cardChatImage.setOnLongClickListener {
                if (selectedList.isEmpty()) {
                    addToSelect(chat, vh.adapterPosition)
                    itemSelected(view, true)
                }
                true
            }

        // The else belongs only to this if, so image and short video rows also get the row view
        // listener besides their card listener.
        if (vh is VoiceViewHolder)
            // Voice rows take the long press on the iddeletevoice container instead of the whole
            // row view.
            vh.iddeletevoice.setOnLongClickListener {
                if (selectedList.isEmpty()) {
                    addToSelect(chat, vh.adapterPosition)
                    itemSelected(view, true)
                }
                true
            }
        else
            view.setOnLongClickListener {
                if (selectedList.isEmpty()) {
                    addToSelect(chat, vh.adapterPosition)
                    itemSelected(view, true)
                }
                true
            }
    }

    /**
     * Both states are always set, because a recycled row view may still carry the selected colour
     * from the message it showed before.
     */
    private fun itemSelected(view: View, selected: Boolean) {
        view.setBackgroundColor(
            view.resources.getColor(
                if (selected) R.color.blue_text_color
                else R.color.transparents
            )
        )
    }

    /**
     * Removes only the first message with that msgId and animates its removal; an unknown msgId
     * does nothing. selectedList is not changed, so a deleted chat that was selected stays in it.
     */
    fun deleteMessage(msgId: String) {
        val index = mItems.indexOfFirst { it.msgId == msgId }
        if (index != -1) {
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the adapter's
     * notify calls.
     */
    fun getData() = mItems

    /**
     * Only swaps the list reference. No notify call is made here, so the caller has to refresh the
     * RecyclerView before the new data can show.
     */
    fun setData(newItem: ArrayList<XPSimpleChat>) {
        this.mItems = newItem
    }


    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * A position outside mItems throws, and the catch returns 1. No branch in onCreateViewHolder
     * handles 1, so such a row gets UndefinedViewHolder.
     */
    override fun getItemViewType(position: Int): Int = try {
        mItems[position].viewType
    } catch (e: Exception) {
        1
    }

    /**
     * Raises the recycled-view limit for the busier row types, following onCreateViewHolder's
     * numbers: 4 and 5 text, 6 and 7 image, 8 voice receive, 12 call log, 14 and 15 safe zone, 16
     * low power, 19 date change, 20 short video. Other types keep the pool's default limit. This
     * only helps if the caller passes the pool that the RecyclerView uses.
     */
    fun initializePool(pool: RecyclerView.RecycledViewPool) {
        pool.setMaxRecycledViews(5, 10)
        pool.setMaxRecycledViews(4, 10)
        pool.setMaxRecycledViews(12, 5)
        pool.setMaxRecycledViews(19, 10)
        pool.setMaxRecycledViews(6, 8)
        pool.setMaxRecycledViews(7, 8)
        pool.setMaxRecycledViews(20, 8)
        pool.setMaxRecycledViews(8, 8)
        pool.setMaxRecycledViews(15, 10)
        pool.setMaxRecycledViews(14, 10)
        pool.setMaxRecycledViews(16, 5)
    }

    /**
     * New messages go to index 0, so index 0 always holds the newest message. setUnRead's position
     * check depends on this order.
     */
    fun newMessage(chat: XPSimpleChat) {
        mItems.add(0, chat)
        notifyItemInserted(0)
    }

    /**
     * Binds by type. First the selection and long-press listeners are set, except on date rows,
     * then the holder-specific set method fills the row.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, po: Int) {

        // The holder's adapterPosition is used to index mItems instead of po. If it is -1,
        // mItems[-1] throws, and the catch below leaves the row showing its old content.
        var index = vh.getAdapterPosition()

        try {
            val chat = mItems[index]
            // Read again on every bind, so the unread marker follows the count MainActivity holds
            // right now. A non-MainActivity host throws here and nothing in the row is bound.
            val unReadChatMsgCount =
                ((mActivity as MainActivity).getUIObjectUnReadChatMsgCount(uid))

            appLog.e("unReadChatMsgCount", "unReadChatMsgCount==>$unReadChatMsgCount")

            // Date-change rows are never selectable and keep whatever background the layout gives
            // them.
            if (vh !is DateChangeViewHolder) {
                itemLongClick(vh, vh.itemView, chat, index)
            }

            // Each branch hands over the index as the position, except the emoticon branch, which
            // passes po.
            when (vh) {
                is UndefinedViewHolder -> appLog.e(TAG, "undefined message!")
                is EmoticonViewHolder -> vh.setEmoticon(mContext, chat, po, unReadChatMsgCount)
                is TextViewHolder -> vh.setMessageView(
                    mContext,
                    chat,
                    index,
                    unReadChatMsgCount
                )

                is SmsHolder -> vh.setMessageView(
                    mActivity,
                    chat,
                    index,
                    unReadChatMsgCount
                )

                is ImageViewHolder -> vh.setImageMessage(
                    mContext, mActivity, chat, funImageClick,
                    index, unReadChatMsgCount
                )

                is VoiceViewHolder -> vh.setVoiceMessage(
                    mActivity, mContext, index, chat, funPlayPauseVoiceMessage,
                    unReadChatMsgCount
                )

                is MP3ViewHolder -> vh.setMp3Message(mContext, chat)
                is CallLogViewHolder -> vh.setCallLogMessage(
                    mActivity,
                    mContext,
                    chat,
                    index,
                    unReadChatMsgCount,
                    uid
                )

                is SOSViewHolder -> vh.setSOSMessage(
                    mContext,
                    chat,
                    index,
                    unReadChatMsgCount
                )

                is LeaveSafeZoneViewHolder -> vh.setLeaveSafeZone(mContext, chat)
                is ArriveSafeZoneViewHolder -> vh.setArriveSafeZone(mContext, chat)
                is LowPowerViewHolder -> vh.setBatteryLowMessage(
                    mContext,
                    chat,
                    index,
                    unReadChatMsgCount
                )

                is PowerOnViewHolder -> vh.setPowerOn(mActivity, chat, index, unReadChatMsgCount, uid)
                is PowerOffViewHolder -> vh.setPowerOff(mActivity, chat, index, unReadChatMsgCount, uid)
                is ShortVideoViewHolder -> {
                    // Click listeners are set again on every bind so they capture the chat this
                    // row now shows. The card's long-press listener was already set by
                    // itemLongClick.
                    vh.setShortVideo(mContext, index, chat, unReadChatMsgCount)
                    vh.ivDownload.setOnClickListener { funDownloadShortVideo(chat) }
                    vh.ivShare.setOnClickListener { funShareShortVideo(chat) }
                    vh.cardChatImage.setOnClickListener { funShortVideoClick(chat) }
                }

                is DateChangeViewHolder -> vh.setDate(mContext, chat)
                else -> appLog.e(TAG, "chat adapter wrong viewHolder")
            }
        } catch (e: Exception) {
            // Any failure while binding ends up here. The row keeps whatever part was set before
            // the exception.
            e.printStackTrace()
        }
    }

    /**
     * Inflates one layout per view type with attachToRoot false, because RecyclerView attaches the
     * view itself. Received and sent variants share a holder class and differ only by layout; for
     * text and image, viewType is passed on to the holder too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from mContext, so layouts are themed by that context and not by the
        // parent's.
        val inflater = mContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            // 2 is the received emoticon layout and 3 the sent one.
            2 -> {
                viewHolder = EmoticonViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_emoticon_recv_update,
                        parent,
                        false
                    ), image
                )
            }

            3 -> {
                viewHolder = EmoticonViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_emoticon_send_update,
                        parent,
                        false
                    ),
                    image
                )
            }

            4 -> {
                viewHolder = TextViewHolder(
                    inflater.inflate(R.layout.item_chat_bubble_recv_update, parent, false),
                    viewType, image
                )
            }

            5 -> {
                viewHolder = TextViewHolder(
                    inflater.inflate(R.layout.item_chat_bubble_send_update, parent, false),
                    viewType, image
                )
            }

            6 -> {
                viewHolder = ImageViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_image_recv_update,
                        parent, false
                    ), viewType, image, mActivity
                )
            }

            7 -> {
                viewHolder = ImageViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_image_send_update,
                        parent, false
                    ), viewType, image, mActivity
                )
            }

            // 8 and 9 use the received and sent voice layouts. Only received rows wire up share
            // and download, in setVoiceMessage.
            8 -> {
                viewHolder =
                    VoiceViewHolder(
                        inflater.inflate(R.layout.item_chat_voice_recv_update, parent, false),
                        image, mActivity
                    )
            }

            9 -> {
                viewHolder =
                    VoiceViewHolder(
                        inflater.inflate(R.layout.item_chat_voice_send_update, parent, false),
                        image, mActivity
                    )
            }

            10 -> {
                viewHolder =
                    MP3ViewHolder(
                        inflater.inflate(R.layout.item_chat_mp3_recv, parent, false),
                        image
                    )
            }

            11 -> {
                viewHolder =
                    MP3ViewHolder(
                        inflater.inflate(R.layout.item_chat_mp3_send, parent, false),
                        image
                    )
            }

            12 -> {
                viewHolder = CallLogViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_call_log_update,
                        parent,
                        false
                    ), image
                )
            }

            13 -> {
                viewHolder = SOSViewHolder(
                    inflater.inflate(R.layout.item_chat_sos_update, parent, false),
                    image
                )
            }

            14 -> {
                viewHolder = LeaveSafeZoneViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_leave_safe_zone_update,
                        parent, false
                    ), image
                )
            }

            15 -> {
                viewHolder = ArriveSafeZoneViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_arrive_safe_zone_update,
                        parent, false
                    ), image
                )
            }

            16 -> {
                viewHolder = LowPowerViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_low_power_update,
                        parent, false
                    ), image
                )
            }

            17 -> {
                viewHolder = PowerOnViewHolder(
                    inflater.inflate(R.layout.item_chat_power_on_update, parent, false),
                    image
                )
            }

            18 -> {
                viewHolder = PowerOffViewHolder(
                    inflater.inflate(R.layout.item_chat_power_off_update, parent, false),
                    image
                )
            }

            // 19 is the date-change row. onBindViewHolder gives it no long-press listener.
            19 -> {
                viewHolder =
                    DateChangeViewHolder(
                        inflater.inflate(R.layout.item_chat_date_change_noti, parent, false),
                        image
                    )
            }

            // 20 has only a received layout, and ShortVideoViewHolder looks up ivProfile eagerly,
            // so any layout used here must contain that view.
            20 -> {
                viewHolder = ShortVideoViewHolder(
                    inflater.inflate(R.layout.item_chat_short_video_recv, parent, false),
                    image
                )
            }

            // 22 is the SMS row. No type 21 or 1 exists, so those numbers fall to the else branch.
            22 -> {
                viewHolder =
                    SmsHolder(
                        inflater.inflate(R.layout.item_chat_sms, parent, false), viewType, image
                    )
            }

            else -> {
                // Any unknown type, including the 1 that getItemViewType returns on error, gets
                // the undefined layout, which onBindViewHolder only logs.
                viewHolder =
                    UndefinedViewHolder(
                        inflater.inflate(R.layout.item_chat_undefined, parent, false),
                        image
                    )
            }
        }
        return viewHolder
    }

    companion object {
        /**
         * Shows a delivery line only for messages that carry a tempMsgId; a message without one
         * hides tvSent. Every layout that calls this must contain tvSent, or the cast fails and
         * the caller's catch, or onBindViewHolder's, skips the rest of that bind.
         */
        fun setMessageStatus(view: View, chat: XPSimpleChat, context: Context) {
            val tvSent = view.findViewById<View>(R.id.tvSent) as TextView
            if (chat.tempMsgId.isNotEmpty()) {
                tvSent.visibility = View.VISIBLE
                // Exactly "FAILED" and "ERROR" show the red failed label. Any other status, an
                // empty one included, shows the grey sent label.
                if (chat.updateStatus == "FAILED" || chat.updateStatus == "ERROR") {
                    tvSent.setTextColor(ContextCompat.getColor(context, R.color.red))
                    tvSent.text = context.getString(R.string.common_failed)
                } else {
                    tvSent.setTextColor(ContextCompat.getColor(context, R.color.grayText))
                    tvSent.text = context.getString(R.string.Sent)
                }
            } else {
                tvSent.visibility = View.GONE
            }
        }
    }

    /**
     * Stateless helpers shared by all holders, plus one global flag.
     */
    object ChatUtil {
        /**
         * While true, setUnRead hides the unread marker on every row. No code in this adapter
         * writes it; it is only read in setUnRead.
         */
        var isMessageSend = false

        /**
         * Returns the first geocoder result's address lines joined with no separator. No result or
         * any exception gives "", never null, even though the return type allows null. The lookup
         * is synchronous.
         */
        fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): String? {
            var addressText = ""
            try {
                val addresses: List<Address>? =
                    Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses[0]
                    // For an address with no lines, maxAddressLineIndex is -1, so the range is
                    // empty and nothing is added.
                    for (i in 0..address.maxAddressLineIndex) {
                        addressText += address.getAddressLine(i)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return addressText
        }

        /**
         * The tm entry is read without a null check and passed to Date as milliseconds. The
         * device's 24-hour setting picks "HH:mm" (for example 14:05) or "hh:mm a" (02:05 plus the
         * locale's AM/PM marker).
         */
        fun getChatTimeString(context: Context, chat: XPSimpleChat): String {
            val tm = chat.data["tm"].asLong
            val format = if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat("HH:mm", Locale.getDefault())
            } else {
                SimpleDateFormat("hh:mm a", Locale.getDefault())
            }
            return format.format(Date(tm))
        }

        /**
         * An empty image falls back to the default profile drawable; otherwise Glide loads the
         * string, cropped to a circle, with the same drawable as a placeholder while it loads.
         * Glide errors, such as a view whose activity is gone, are swallowed, so the row just
         * keeps its previous picture.
         */
        fun setProfileImage(v: View, imageView: ImageView, chat: XPSimpleChat, image: String) {
            val source: Any = if (image.isEmpty()) R.drawable.ic_default_profile1 else image
            try {
                Glide.with(v)
                    .load(source)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile1)
                    .into(imageView)
            } catch (e: Exception) {
            }
        }

        /**
         * Writes the formatted chat time into tvTime. The text always comes from
         * getChatTimeString.
         */
        fun setTimeStatus(
            chat: XPSimpleChat,
            position: Int,
            context: Context,
            tvTime: TextView,
            time: String = ""
        ) {
            tvTime.text = getChatTimeString(context, chat)
        }

        /**
         * Shows the unread banner on at most one row: the one whose position equals unReadCount -
         * 1. With 3 unread, only the row at position 2 shows it; with 0 unread, no row does. The
         * layout must contain both tvUnReadCount and vwUnRead.
         */
        fun setUnRead(context: Context, view: View, position: Int, unReadCount: Int) {
            val tvUnReadCount = view.findViewById<View>(R.id.tvUnReadCount) as TextView
            val vwUnRead = view.findViewById<View>(R.id.vwUnRead) as ConstraintLayout
            // Hidden first so a recycled row never keeps a banner from the message it showed
            // before.
            vwUnRead.visibility = View.GONE
            // the marker sits on the oldest unread message
            if (!isMessageSend && unReadCount > 0 && position == unReadCount - 1) {
                vwUnRead.visibility = View.VISIBLE
                tvUnReadCount.text = context.getString(R.string.chat_label_unread_message)
            }
        }
    }


    class UndefinedViewHolder(v: View, val image: String) : RecyclerView.ViewHolder(v)

    /**
     * The profile, unread count and banner views exist only in the received layout. That is why
     * they are lateinit and looked up inside the received branch instead of at construction.
     */
    class EmoticonViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        lateinit var vwUnread: ConstraintLayout
        lateinit var tvUnReadCount: TextView
        lateinit var ivProfile: ImageView
        var ivEmoticon: ImageView = v.findViewById(R.id.ivEmoticon)
        var tvTime: TextView = v.findViewById(R.id.tvTime)

        fun setEmoticon(
            context: Context,
            chat: XPSimpleChat,
            position: Int,
            unReadCount: Int,
        ) {
            try {
                Log.d("EmoticonViewHolder", "ChatData ${chat.data}")
                // Reading one of these lateinit fields on a sent row would throw, because they are
                // only assigned here.
                if (chat.isRecv) {
                    tvUnReadCount = v.findViewById(R.id.tvUnReadCount)
                    vwUnread = v.findViewById(R.id.vwUnRead)
                    ivProfile = v.findViewById(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                    ChatUtil.setUnRead(
                        context,
                        v,
                        position,
                        unReadCount
                    )
                }

                tvTime.text = ChatUtil.getChatTimeString(context, chat)

                ChatUtil.setTimeStatus(
                    chat,
                    position,
                    context,
                    tvTime,
                    ChatUtil.getChatTimeString(context, chat)
                )

                // A missing emoticon_id falls back to the holder's image value. The drawable is
                // looked up by XPChatEmoticon.
                val emoticonID = chat.data["emoticon_id"]?.asString ?: image

                ivEmoticon.setImageDrawable(XPChatEmoticon.getEmoticonDrawable(context, emoticonID))

                setMessageStatus(
                    v,
                    chat,
                    context,
                )

            } catch (e: Exception) {
                Log.e("EmoticonViewHolder", "Exception setEmoticon")
                e.printStackTrace()
            }
        }// end of setEmoticon()
    }// end of class EmoticonViewHolder


    /**
     * The profile picture and the time show together, both driven by isShowTime. Because the
     * profile uses INVISIBLE and not GONE, hidden pictures still take their space and bubbles stay
     * aligned.
     */
    inner class TextViewHolder(val v: View, val type: Int, val image: String) :
        RecyclerView.ViewHolder(v) {
        var tvMessage: TextView = v.findViewById(R.id.tvMessage)
        var tvTime: TextView = v.findViewById(R.id.tvTime)


        fun setMessageView(
            context: Context,
            chat: XPSimpleChat,
            position: Int,
            unReadCount: Int,
        ) {
            if (chat.isRecv) {
                val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
                if (chat.isShowTime) {
                    ivProfile.visibility = View.VISIBLE
                } else {
                    ivProfile.visibility = View.INVISIBLE
                }

                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }

            setMessageStatus(
                v,
                chat,
                context,
            )

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )

            // A message without a text entry shows an empty bubble instead of the recycled row's
            // old text.
            tvMessage.text = chat.data["text"]?.asString ?: ""
            // Cleared on every bind so a recycled view never starts in the selected state.
            tvMessage.isSelected = false
            if (chat.isShowTime) {
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        }//end of setMessageView()

    }// end of class TextViewHolder

    /**
     * Same layout rules as TextViewHolder, plus a sender line. No profile picture is loaded; only
     * its visibility is set.
     */
    inner class SmsHolder(val v: View, val type: Int, val image: String) :
        RecyclerView.ViewHolder(v) {
        var tvMessage: TextView = v.findViewById(R.id.tvMessage)
        var tvTime: TextView = v.findViewById(R.id.tvTime)
        var tvFrom: TextView = v.findViewById(R.id.tvFrom)

        fun setMessageView(
            context: Context,
            chat: XPSimpleChat,
            position: Int,
            unReadCount: Int,
        ) {
            if (chat.isRecv) {
                val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)

                if (chat.isShowTime) {
                    ivProfile.visibility = View.VISIBLE
                } else {
                    ivProfile.visibility = View.INVISIBLE
                }

                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }

            val sender = chat.data["sms_sender_name"]?.asString ?: ""
            // A missing sms_sender_name still fills the from_name pattern, with an empty string.
            tvFrom.text = context.getString(R.string.from_name).format(sender)

            setMessageStatus(
                v,
                chat,
                context,
            )

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )

            tvMessage.text = chat.data["text"]?.asString ?: ""
            tvMessage.isSelected = false
            if (chat.isShowTime) {
                tvTime.visibility = View.VISIBLE
            } else {
                tvTime.visibility = View.GONE
            }
        }//end of setMessageView()

    }// end of class SmsHolder

    /**
     * Only the delivery status and time are bound; the layout's other views keep their defaults.
     */
    class MP3ViewHolder(val v: View, image: String) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        fun setMp3Message(context: Context, chat: XPSimpleChat) {

            setMessageStatus(
                v,
                chat,
                context,
            )
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }// end of class MP3ViewHolder

    /**
     * Date separator row. It is excluded from long-press selection in onBindViewHolder.
     */
    class DateChangeViewHolder(v: View, image: String) : RecyclerView.ViewHolder(v) {
        val tvDate: TextView = v.findViewById(R.id.tvDate)

        fun setDate(context: Context, chat: XPSimpleChat) {
            // Without a tm entry, 0 is formatted with the resource pattern.
            val tm = if (chat.data["tm"] != null) chat.data["tm"].asLong else 0L
            tvDate.text = AppUtil.getStringDate(
                tm,
                context.getString(R.string.chat_label_date_change_format)
            )
        }
    }// end of DateChangeViewHolder

    /**
     * Builds one text line describing a call. Wording, argument order, colour and icon depend on
     * call_mode_detail, call_type and the device region.
     */
    class CallLogViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val log = AppLog.getInstance()
        val TAG = "CallLogViewHolder"
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        val ivIcon: ImageView = v.findViewById(R.id.ivIcon)
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)

        fun setCallLogMessage(
            activity: Activity,
            context: Context,
            chat: XPSimpleChat,
            position: Int,
            unReadCount: Int,
            watchUid: String
        ) {
            // Cleared first, so if any later step throws, the row shows an empty message instead
            // of the previous call's text.
            tvMessage.text = ""
            try {
                // The cast throws for a non-MainActivity host; the catch below then leaves the row
                // with the empty message.
                val ctx = activity as MainActivity
                if (chat.isRecv) {
                    val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                }
                // Missing duration, call_mode_detail or call_type entries default to 0; tm has no
                // default.
                val callDuration = if (chat.data["duration"] != null) chat.data["duration"].asLong else 0L
                val callDetail = if (chat.data["call_mode_detail"] != null) chat.data["call_mode_detail"].asInt else 0
                val callType = if (chat.data["call_type"] != null) chat.data["call_type"].asInt else 0
                val tm = chat.data["tm"].asLong
                // In 12-hour mode the result is lowercased with Locale.ROOT, so a time reads like
                // "02:05 pm".
                val time = if (DateFormat.is24HourFormat(context)) {
                    AppUtil.getStringDate(
                        tm,
                        context.getString(R.string.common_telvanex_date_format_time)
                    )
                } else {
                    AppUtil.getStringDate(tm, "hh:mm a").lowercase(
                        Locale.ROOT
                    )
                }

                // duration is in seconds. For 3725 s: hours = 1, minutes = 62 % 60 = 2, seconds =
                // 3725 % 60 = 5, so the text is "1 h 2 min 5 sec" using the app's unit strings.
                val hours = TimeUnit.SECONDS.toHours(callDuration)
                val minutes = TimeUnit.SECONDS.toMinutes(callDuration) % 60
                val seconds = TimeUnit.SECONDS.toSeconds(callDuration) % 60
                val strHours = if (hours != 0L) String.format(
                    "%d %s ",
                    hours,
                    context.getString(R.string.common_hour)
                ) else ""
                val strMinutes = if (minutes != 0L) String.format(
                    "%d %s ",
                    minutes,
                    context.getString(R.string.common_min)
                ) else ""
                // Zero hours and zero minutes are left out, but seconds always appear. A 0-second
                // call reads "0 sec".
                val strSeconds = String.format(
                    "%d %s", seconds, context.getString(R.string.common_sec)
                )
                val callLogDuration = "$strHours$strMinutes$strSeconds"

                val telName = chat.data["call_name"]?.asString
                val telNumber = chat.data["call_number"]?.asString

                ChatUtil.setTimeStatus(
                    chat,
                    position,
                    context,
                    tvTime,
                )

                val senderName = chat.data["sender_name"]?.asString ?: ""

                // Hidden by default; the branch below shows it only for the unknown-number modes,
                // so a recycled row doesn't keep it.
                tvTitle.visibility = View.GONE
                // call modes 41 and 42 are calls from an unknown number
                val smsMessage = if (
                    callDetail == 41 ||
                    callDetail == 42
                ) {
                    tvTitle.visibility = View.VISIBLE

                    String.format(
                        context.getString(R.string.unknown_number_chat_message),
                        telNumber,
                        senderName,
                        senderName
                    )
                } else {
                    // Resolves the other party from the chat and the watch uid through ChatUtills,
                    // using the MainActivity cast above.
                    val contactDetail =
                        ChatUtills.findContactDetail(
                            chat,
                            ctx,
                            watchUid
                        )

                    // All four branches use the same string resource; only the argument order
                    // changes. The German-region order puts time second and the contact or sender
                    // third. The other regions put time third. Within each region, call_type 1
                    // puts the sender first and the contact second, and any other call_type swaps
                    // those two.
                    if (TelvanexUtil.isGermanRegion()) {
                        if (callType == 1) {
                            context.getString(R.string.chat_call_log_message).format(
                                senderName,
                                time,
                                contactDetail,
                                callLogDuration
                            )
                        } else {
                            context.getString(R.string.chat_call_log_message).format(
                                contactDetail,
                                time,
                                senderName,
                                callLogDuration
                            )
                        }
                    } else {
                        if (callType == 1) {
                            context.getString(R.string.chat_call_log_message).format(
                                senderName,
                                contactDetail,
                                time,
                                callLogDuration
                            )
                        } else {
                            context.getString(R.string.chat_call_log_message).format(
                                contactDetail,
                                senderName,
                                time,
                                callLogDuration
                            )
                        }
                    }
                }

                tvMessage.text = smsMessage


                // Checked again so text colour and icon follow the same rule as the wording. Both
                // branches set both values, because recycled rows keep the old ones.
                if (
                    callDetail == 41 ||
                    callDetail == 42
                ) {
                    tvMessage.setTextColor(ContextCompat.getColor(context, R.color.red))
                    ivIcon.setImageResource(R.drawable.ic_call_missed)
                } else {
                    tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black))
                    ivIcon.setImageResource(R.drawable.ic_call_plain_red)
                }

                // Runs only after the whole message was built. An exception above skips the unread
                // banner for this row.
                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }// end of setCallLogMessage()


    }// end of class CallLogViewHolder

    /**
     * An inner class, so it can reach chatViewModel and mContext from the adapter. The card's long
     * press is set by itemLongClick; its tap and the share button are set in setImageMessage.
     */
    inner class ImageViewHolder(
        val v: View, val type: Int, val image: String, val activity: Activity
    ) : RecyclerView.ViewHolder(v) {
        val TAG = ImageViewHolder::class.java.simpleName
        val log = AppLog.getInstance()
        val ivChatImage: ImageView = v.findViewById(R.id.ivChatImage)
        val ivShare: ImageButton = v.findViewById(R.id.ivShare)
        lateinit var ivProfile: ImageView
        val cardChatImage: CardView = v.findViewById(R.id.cardChatImage)
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val imagelayout: ConstraintLayout = v.findViewById(R.id.imagelayout)
        /**
         * The msgId of the message this row shows now. Download callbacks compare against it and
         * drop images meant for a message the row no longer displays.
         */
        private var boundMsgId: String? = null

        /**
         * Posts a "menu-click" notification carrying the id and a "_must" flag to the host
         * activity. The cast throws if the activity is not a RasBaseFragmentActivity.
         */
        private fun sendMenuClick(id: String) {
            val msg = LogHelper.createNotifyDataWithType(
                "menu-click", "id", id, "_must", "Y"
            )
            activity?.let {
                (it as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, msg, 0)
            }
        }

        /**
         * Shares only when a stored file path exists for this msgId; otherwise the tap does
         * nothing.
         */
        private fun shareImage(chat: XPSimpleChat) {
            val imageFilePath = ChatFileUtil.getImageFilePath(activity, chat.msgId)
            if (imageFilePath != null) {
                ChatFileUtil.shareImage(activity, imageFilePath)
            }
        }

        /**
         * Sets the header and status first, then shows the picture from two sources: the local
         * file path right away, and the view model's download result when it arrives, if the row
         * still shows the same message.
         */
        fun setImageMessage(
            context: Context,
            activity: Activity,
            chat: XPSimpleChat,
            funImageClick: (XPSimpleChat) -> Unit,
            position: Int,
            unReadCount: Int,
        ) {
            log.v(TAG, "ImageViewHolder.position $position")
            if (chat.isRecv) {
                ivProfile = v.findViewById(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }
            setMessageStatus(
                v, chat, context
            )
            val fileKey = chat.data["file_key"]?.asString

            // Clears the old bitmap so a recycled row does not show the previous message's image
            // while loading.
            ivChatImage.setImageResource(0)
            boundMsgId = chat.msgId
            // The callback can run after the holder was rebound; the boundMsgId check stops it
            // from drawing over a different message.
            chatViewModel.downloadImage(mContext, chat) { result ->
                if (boundMsgId == chat.msgId) {
                    Glide
                        .with(v)
                        .load(result)
                        .into(ivChatImage)
                }
            }

            // Glide's into() replaces any request it still has pending on ivChatImage, so of the
            // Glide loads started on this view, the last one started is the one shown.
            Glide
                .with(v)
                .load(
                    ChatFileUtil.getImageFilePath(
                        context,
                        chat.msgId
                    )
                )
                .into(ivChatImage)

            // Set again on every bind so the tap and the share button act on the current chat.
            cardChatImage.setOnClickListener { funImageClick(chat) }
            ivShare.setOnClickListener { shareImage(chat) }

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )

        }//end of setImageMessage()

    }// end of class ImageViewHolder

    /**
     * Shows an SOS line with the sender and a reverse-geocoded address, looked up on a background
     * thread.
     */
    inner class SOSViewHolder(val v: View, val image: String) : RecyclerView.ViewHolder(v) {
        private var boundMsgId: String? = null
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)

        fun setSOSMessage(
            context: Context, chat: XPSimpleChat, position: Int, unReadCount: Int
        ) {
            val senderName = chat.data["sender_name"]?.asString ?: ""
            try {

                if (chat.isRecv) {
                    val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                    ChatUtil.setUnRead(
                        context,
                        v,
                        position,
                        unReadCount
                    )
                }

                // lat and lng are read without fallbacks; a missing one throws, and the catch
                // skips both the address text and the time.
                val lat = chat.data["lat"].asDouble
                val lon = chat.data["lng"].asDouble

                // address lookup runs off the UI thread
                boundMsgId = chat.msgId
                // A new thread per bind. The address is applied through mActivity on the UI thread
                // because views may only be changed there.
                Thread {
                    val address = LocationUtils.getAddress(lat, lon)
                    // The result may arrive after this holder has been recycled for another row;
                    // it is then dropped.
                    mActivity.runOnUiThread {
                        if (boundMsgId == chat.msgId) {
                            tvMessage.text =
                                context.getString(R.string.chat_label_sos_message).format(senderName, address)
                        }
                    }

                }.start()

                ChatUtil.setTimeStatus(
                    chat,
                    position,
                    context,
                    tvTime,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } //end of setSOSMessage()
    } //end of SOSViewHolder

    /**
     * No unread banner here. The message and time are set after the try, so they are filled even
     * when the profile lookup fails.
     */
    class LeaveSafeZoneViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        fun setLeaveSafeZone(context: Context, chat: XPSimpleChat) {
            var senderName = ""
            try {
                if (chat.isRecv) {
                    val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                }
                senderName = chat.data["sender_name"]?.asString ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // senderName stays "" if the try failed before reading it, and the text is still
            // formatted.
            tvMessage.text =
                context.getString(R.string.chat_label_leave_safe_zone).format(senderName)
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }//end of LeaveSafeZoneViewHolder

    /**
     * Same flow as LeaveSafeZoneViewHolder, with the arrive wording.
     */
    class ArriveSafeZoneViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        fun setArriveSafeZone(context: Context, chat: XPSimpleChat) {
            var senderName = ""
            try {
                if (chat.isRecv) {
                    val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                }
                senderName = chat.data["sender_name"]?.asString ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvMessage.text =
                context.getString(R.string.chat_label_arrive_safe_zone).format(senderName)
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        } //end of setArriveSafeZone
    }//end of ArriveSafeZoneViewHolder

    /**
     * Profile and unread banner are set for received rows inside the try, and the message and time
     * are set after it, so a failure in the first part still leaves text and time filled.
     */
    class LowPowerViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        fun setBatteryLowMessage(
            context: Context, chat: XPSimpleChat, position: Int, unReadCount: Int
        ) {
            var senderName = ""
            try {

                if (chat.isRecv) {
                    val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat, image)
                    ChatUtil.setUnRead(
                        context,
                        v,
                        position,
                        unReadCount
                    )
                }

                senderName = chat.data["sender_name"]?.asString ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tvMessage.text =
                context.getString(R.string.chat_label_low_watch_battery).format(senderName)

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )
        }
    } //end of LowPowerViewHolder

    /**
     * The name comes from MainActivity's user info for uid, not from the message data.
     * onBindViewHolder passes mActivity as context so this cast can work.
     */
    class PowerOffViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        fun setPowerOff(
            context: Context, chat: XPSimpleChat, position: Int, unReadCount: Int, uid: String
        ) {
            // A failed cast or lookup is not caught here; onBindViewHolder's catch leaves time,
            // profile and banner unset for this row.
            val overalltasks = (context as MainActivity).getUIObjectUserInfo(uid)

            tvMessage.text =
                context.getResources().getString(R.string.chat_watch_power_off).format(overalltasks.name)
            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )
            if (chat.isRecv) {
                val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }
        } //end of setPowerOff
    }// end of PowerOffViewHolder

    /**
     * Same flow as PowerOffViewHolder, with the power-on wording.
     */
    class PowerOnViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        fun setPowerOn(
            context: Context, chat: XPSimpleChat, position: Int, unReadCount: Int, uid: String
        ) {
            val overalltasks = (context as MainActivity).getUIObjectUserInfo(uid)
            tvMessage.text =
                context.getResources().getString(R.string.chat_watch_power_on).format(overalltasks.name)
            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )
            if (chat.isRecv) {
                val ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }
        }

    }// end of PowerOnViewHolder


    /**
     * Shows a video cover image. The tap, share and download listeners are attached in
     * onBindViewHolder, and the card's long press in itemLongClick.
     */
    inner class ShortVideoViewHolder(val v: View, val image: String) :
        RecyclerView.ViewHolder(v) {
        /**
         * Looked up at construction, unlike the lateinit profile views in other holders, so the
         * layout must always contain ivProfile.
         */
        private val ivProfile: ImageView = v.findViewById(R.id.ivProfile)
        private val tvTime: TextView = v.findViewById(R.id.tvTime)
        val ivChatImage: ImageView = v.findViewById(R.id.ivChatImage)
        val cardChatImage: CardView = v.findViewById(R.id.cardChatImage)
        private val ivPlayButton: ImageView = v.findViewById(R.id.ivPlayButton)
        val ivShare: ImageButton = v.findViewById(R.id.ivShare)
        val ivDownload: ImageButton = v.findViewById(R.id.ivDownload)
        private var boundMsgId: String? = null


        fun setShortVideo(context: Context, position: Int, chat: XPSimpleChat, unReadCount: Int) {
            if (chat.isRecv) {
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }

            val coverKey = chat.data["cover_key"]?.asString

            boundMsgId = chat.msgId
            // The cover download reports back asynchronously; the msgId check drops covers for a
            // message this row no longer shows.
            chatViewModel.downloadVideoCover(mContext, chat) { result ->
                if (boundMsgId == chat.msgId) {
                    Glide
                        .with(v)
                        .load(result)
                        .into(ivChatImage)
                }
            }

            // Loads the locally stored file for this message right away, found by msgId and type.
            Glide
                .with(v)
                .load(
                    ChatFileUtil.getFilePath(
                        context,
                        chat.msgId,
                        chat.type
                    )
                )
                .into(ivChatImage)

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )
        }
    }// end of class ShortVideoViewHolder

    /**
     * Plays, shares and downloads voice messages. The play state lives on the chat object
     * (isPlaying, isVoiceChecked), so it survives recycling and is shown again on each bind.
     */
    inner class VoiceViewHolder(
        val v: View, val image: String, val activity: Activity
    ) : RecyclerView.ViewHolder(v) {
        val TAG = VoiceViewHolder::class.java.simpleName
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvPlayTime: TextView = v.findViewById(R.id.tvPlayTime)
        val cbPlay: CheckBox = v.findViewById(R.id.cbPlay)
        lateinit var ivProfile: ImageView
        val chatVoiceProgress: SeekBar = v.findViewById(R.id.chatVoiceProgress)
        val iddeletevoice: ConstraintLayout = v.findViewById(R.id.id_delete_voice)
        /**
         * Set before cbPlay is checked or unchecked, so the check listener left from an earlier
         * bind sees a different msgId and returns without acting.
         */
        private var boundMsgId: String? = null

        init {
            // the progress bar only shows playback; it ignores touches
            chatVoiceProgress.setOnTouchListener { _, _ -> true }
        }

        /**
         * Saves the file to the download folder, first asking for storage permission where needed.
         */
        private fun downloadVoiceFile(filePath: String) {
            Log.v("PermissionHandler", "checkStorage")
            // From Android Q on, WRITE_EXTERNAL_STORAGE is not needed for this, so the save runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ChatFileUtil.saveVoiceToDownloadFolder(this.activity, filePath)
            } else {
                Log.v("PermissionHandler", "requestStorage")
                // Only asks for permission; the save is not retried here. The answer goes to the
                // activity's permission callback under the given request code.
                ActivityCompat.requestPermissions(activity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MainActivity.PERMISSION_REQUEST_CHAT_WRITE_STORAGE)
            }
        }

        private fun shareVoiceFile(filePath: String) {
            AppUtil.shareAudio(activity, filePath)
        }

        /**
         * Binds status, sender-only controls, play state, duration text and file availability. It
         * also installs the check listener that forwards real taps to funPlayPauseVoiceMessage.
         */
        fun setVoiceMessage(
            activity: Activity,
            context: Context,
            position: Int,
            chat: XPSimpleChat,
            funPlayPauseVoiceMessage: (Int, XPSimpleChat, Boolean, CheckBox, SeekBar) -> Unit,
            unReadCount: Int,
        ) {
            setMessageStatus(
                v,
                chat,
                context,
            )

            // Share and download exist only in the received layout. Both look up the file path at
            // tap time, so a file that has finished downloading since the bind can still be used.
            if (chat.isRecv) {
                val ivShare = v.findViewById<ImageButton>(R.id.ivShare)
                ivShare.setOnClickListener {
                    val filePath = ChatFileUtil.getFilePath(context, chat.msgId, chat.type)
                    if (filePath != null) {
                        shareVoiceFile(filePath)
                    }
                }
                val ivDownload = v.findViewById<ImageButton>(R.id.ivDownload)
                ivDownload.setOnClickListener {
                    val filePath = ChatFileUtil.getFilePath(context, chat.msgId, chat.type)
                    if (filePath != null) {
                        downloadVoiceFile(filePath)
                    }
                }

                ChatUtil.setUnRead(
                    context,
                    v,
                    position,
                    unReadCount
                )
            }

            // Play state is restored from the chat so a recycled row doesn't show another
            // message's state.
            boundMsgId = chat.msgId
            if (chat.isPlaying) {
                LogHelper.logVerboseInt("RECYCLERVIEW:: playing, position=", position, appLog, TAG)
                cbPlay.isChecked = true
            } else {
                LogHelper.logVerboseInt("RECYCLERVIEW:: not playing, position=", position, appLog, TAG)
                cbPlay.isChecked = false
            }

            // Set on every bind because a recycled row may have had its drawable changed while it
            // was playing.
            chatVoiceProgress.progressDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.seekbar_drawable_progress
            )

            if (chat.isRecv) {
                ivProfile = v.findViewById(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat, image)
            }

            // duration is in seconds. For 75: min = 1 and sec = "15"; for 65: sec = "05", thanks
            // to the %02d padding. No entry gives 0 and "00".
            val duration = if (chat.data["duration"] != null) chat.data["duration"].asInt else 0
            val min = duration / 60
            val sec = String.format("%02d", duration % 60)

            ChatUtil.setTimeStatus(
                chat,
                position,
                context,
                tvTime,
                ChatUtil.getChatTimeString(context, chat)
            )
            tvPlayTime.text =
                context.getString(R.string.chat_label_voice_progress_time).format(min.toString(), sec)
            LogHelper.logDebug("VOICE.LOG setVoiceMessage ", chat.msgId, appLog, TAG)

            // Replaces the previous bind's listener, but only after isChecked was set above. Any
            // change caused by that call reaches the old listener, which the boundMsgId and
            // isVoiceChecked checks keep from acting.
            cbPlay.setOnCheckedChangeListener { button, isChecked ->
                if (boundMsgId != chat.msgId) return@setOnCheckedChangeListener
                // a programmatic check from updatePlayingFlag must not toggle playback
                if (!chat.isVoiceChecked) {
                    appLog.v(TAG, "VOICE.LOG ButtonClicked")
                    if (isChecked) {
                        chatVoiceProgress.progressDrawable =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.seekbar_drawable_progress
                            )
                    }
                    // position is the value captured at this bind.
                    funPlayPauseVoiceMessage(position, chat, isChecked, cbPlay, chatVoiceProgress)
                }
                // Reset after every change, so the flag set by updatePlayingFlag suppresses only
                // one callback.
                chat.isVoiceChecked = false
            }

            // When the voice file download reports back, the play-time text is enabled. This
            // callback has no boundMsgId check.
            chatViewModel.downloadVoice(context, chat) { _ ->
                tvPlayTime.isEnabled = true
            }

            // Checks for a local file off the main thread and sets the enabled state on Main. This
            // and the download callback write the same flag, and the one that finishes last
            // decides it.
            CoroutineScope(Dispatchers.IO).launch {
                val filePath = ChatFileUtil.getFilePath(context, chat.msgId, chat.type)
                withContext(Dispatchers.Main) {
                    tvPlayTime.isEnabled = filePath != null
                }
            }

        }// end of setVoiceMessage()

    }// end of class VoiceViewHolder




    /**
     * Clears the selection and redraws each selected row still in mItems. The rebind calls
     * itemLongClick, which repaints the row from selectedList.contains, already false by then.
     */
    fun unSelectAll() {
        val iterator = selectedList.iterator()
        while (iterator.hasNext()) {
            val selected = iterator.next()
            val index = mItems.indexOfFirst { chat -> chat.msgId == selected.msgId }
            if (index != -1) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the same list.
                iterator.remove()
                notifyItemChanged(index)
            }
        }
        // Also drops selected chats that are no longer in mItems, which the loop left in place.
        selectedList.clear()
    }

    /**
     * Empties the old list object before switching to newList, so a list obtained earlier through
     * getData is empty afterwards.
     */
    fun updateList(newList: ArrayList<XPSimpleChat>) {
        mItems.clear()
        mItems = newList

        // A full refresh without animations, since positions and view types may all have changed.
        notifyDataSetChanged()

    }

}
