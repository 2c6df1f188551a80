/*
 * Renders a chat conversation in a RecyclerView, picking a row layout for each message from the
 * integer view type that each XPSimpleChat reports. onCreateViewHolder maps codes 1 through 20 to
 * a layout and one of the nested holder classes, and any other code gets the undefined row.
 * onBindViewHolder checks the holder's class and passes the message at the holder's adapter
 * position to that holder's setter. Holders read their fields by key from the message's data map,
 * such as "tm", "text", "duration" and "sender_name", and share the ChatUtil helpers for profile
 * images, timestamps and reverse geocoding. Taps on images, voice play toggles and short video
 * taps go back out through the three constructor callbacks.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.handler.PermissionHandler
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * mActivity is used only to check and request storage permission in voice rows. mContext inflates
 * layouts and is passed to every setter. mItems is read by position on each bind, so it must match
 * what the RecyclerView was last told about the item count.
 */
class ChatAdapter(
    private val mActivity: Activity
    , private val mContext: Context
    , private var mItems: ArrayList<XPSimpleChat>
    , private val funImageClick: (chatData: XPSimpleChat) -> Unit
    , private val funPlayPauseVoiceMessage : (pos:Int , chat:XPSimpleChat ,pause: Boolean , vPlay : CheckBox, vProgress : SeekBar) -> Unit
    , private val funShortVideoClick: (Int, XPSimpleChat) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "ChatAdapter"
    private val appLog = AppLog.getInstance()

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to issue a
     * notify call afterwards to keep counts and positions in step. The list is kept as given, so
     * later changes the caller makes to it show up on the next bind.
     */
    fun setData(newItem: ArrayList<XPSimpleChat>) {
        mItems = newItem
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Any exception while reading the item, such as a position outside the list, makes the row
     * fall back to type 1, which is the undefined layout.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return mItems[position].getViewType()
        } catch (e: Exception) {
            return 1
        }
    }

    /**
     * Each numeric type chooses both a layout and a holder class. The received and sent pairs 2/3,
     * 4/5, 6/7, 8/9 and 10/11 each share one holder class and differ only in layout. Type 20 uses
     * the received short video layout, and codes outside 1 to 20 get the same undefined row as
     * type 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the constructor context rather than from parent, so rows are
        // inflated against that context.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var vh: RecyclerView.ViewHolder

        when (viewType) {
            1 -> {
                vh = UndefinedViewHolder(inflater.inflate(R.layout.item_chat_undefined, parent, false))
            }
            2 -> {
                vh = EmoticonViewHolder(inflater.inflate(R.layout.item_chat_emoticon_recv, parent, false))
            }
            3 -> {
                vh = EmoticonViewHolder(inflater.inflate(R.layout.item_chat_emoticon_send, parent, false))
            }
            4 -> {
                vh = TextViewHolder(inflater.inflate(R.layout.item_chat_bubble_recv, parent, false))
            }
            5 -> {
                vh = TextViewHolder(inflater.inflate(R.layout.item_chat_bubble_send, parent, false))
            }
            6 -> {
                vh = ImageViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_image_recv,
                        parent,
                        false
                    )
                )
            }
            7 -> {
                vh = ImageViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_image_send,
                        parent,
                        false
                    )
                )
            }
            8 -> {
                vh = VoiceViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_voice_recv,
                        parent,
                        false
                    )
                )
            }
            9 -> {
                vh = VoiceViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_voice_send, parent, false
                    )
                )
            }
            10 -> {
                vh = MP3ViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_mp3_recv,
                        parent,
                        false
                    )
                )
            }
            11 -> {
                vh = MP3ViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_mp3_send,
                        parent,
                        false
                    )
                )
            }
            12 -> {
                vh = CallLogViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_call_log,
                        parent,
                        false
                    )
                )
            }
            13 -> {
                vh = SOSViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_sos,
                        parent,
                        false
                    )
                )
            }
            14 -> {
                vh = LeaveSafeZoneViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_leave_safe_zone,
                        parent,
                        false
                    )
                )
            }
            15 -> {
                vh = ArriveSafeZoneViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_arrive_safe_zone,
                        parent,
                        false
                    )
                )
            }
            16 -> {
                vh = LowPowerViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_low_power,
                        parent,
                        false
                    )
                )
            }
            17 -> {
                vh = PowerOnViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_power_on,
                        parent,
                        false
                    )
                )
            }
            18 -> {
                vh = PowerOffViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_power_off,
                        parent,
                        false
                    )
                )
            }
            19 -> {
                vh = DateChangeViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_date_change_noti,
                        parent,
                        false
                    )
                )
            }
            20 -> {
                vh = ShortVideoViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_short_video_recv,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // This is the same layout as type 1, so an unknown type code shows as an undefined
                // row instead of failing.
                vh = UndefinedViewHolder(
                    inflater.inflate(
                        R.layout.item_chat_undefined,
                        parent, false
                    )
                )
            }
        }

        return vh
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, po: Int) {
        // The item is read at vh.adapterPosition rather than at the po argument. The same value is
        // what voice and short video rows keep for their callbacks.
        val position = vh.adapterPosition
        // Exceptions from the lookup, or from setters that do not catch their own errors, stop
        // here. The row then keeps whatever view state it had before this bind.
        try {
            val simpleData = mItems[position]
            // Dispatch goes by holder class, not by view type. A type code can therefore be given
            // another layout in onCreateViewHolder without any change here, as long as its holder
            // class stays the same.
            if (vh is UndefinedViewHolder) {
                appLog.e(TAG, "undefined message!")
            } else if (vh is EmoticonViewHolder) {
                vh.setEmoticon(mContext, simpleData)
            } else if (vh is TextViewHolder) {
                vh.setMessageView(mContext, simpleData)
            } else if (vh is ImageViewHolder) {
                vh.setImageMessage(mContext, simpleData, funImageClick)
            } else if (vh is VoiceViewHolder) {
                vh.setVoiceMessage(mActivity, mContext, position, simpleData, funPlayPauseVoiceMessage)
            } else if (vh is MP3ViewHolder) {
                vh.setMp3Message(mContext, simpleData)
            } else if (vh is CallLogViewHolder) {
                vh.setCallLogMessage(mContext, simpleData)
            } else if (vh is SOSViewHolder) {
                vh.setSOSMessage(mContext, simpleData)
            } else if (vh is LeaveSafeZoneViewHolder) {
                vh.setLeaveSafeZone(mContext, simpleData)
            } else if (vh is ArriveSafeZoneViewHolder) {
                vh.setArriveSafeZone(mContext, simpleData)
            } else if (vh is LowPowerViewHolder) {
                vh.setBatteryLowMessage(mContext, simpleData)
            } else if (vh is PowerOnViewHolder) {
                vh.setPowerOn(mContext, simpleData)
            } else if (vh is PowerOffViewHolder) {
                vh.setPowerOff(mContext, simpleData)
            } else if ( vh is ShortVideoViewHolder) {
                vh.setShortVideo(mContext, position, simpleData, funShortVideoClick)
            } else if ( vh is DateChangeViewHolder ) {
                vh.setDate(mContext, simpleData)
            }
            else {
                appLog.e(TAG, "chat adapter wrong viewHolder")
            }
        } catch (e: Exception) {

        }
    }


    /**
     * This holder has no setter, so binding such a row only logs an error.
     */
    class UndefinedViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    }


    /**
     * ivProfile is looked up only for received messages, and sent rows never touch it.
     */
    class EmoticonViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        lateinit var ivProfile: ImageView
        var ivEmoticon = v.findViewById(R.id.ivEmoticon) as ImageView
        var tvTime = v.findViewById(R.id.tvTime) as TextView

        /**
         * The emoticon is resolved from the name stored under "emoticon_id". A missing key passes
         * an empty name to XPChatEmoticon.getEmoticonDrawable. Every exception in here is
         * swallowed locally, so the adapter's catch never sees a failure from this row.
         */
        fun setEmoticon(context: Context, chat: XPSimpleChat) {
            try {
                if (chat.isRecv()) {
                    ivProfile = v.findViewById(R.id.ivProfile)
                    ChatUtil.setProfileImage(v, ivProfile, chat)
                }
                tvTime.text = ChatUtil.getChatTimeString(context, chat)

                val emoticonName = chat.getData().get("emoticon_id")?.asString ?: ""
                val emoticonDrawable = XPChatEmoticon.getEmoticonDrawable(context, emoticonName)
                ivEmoticon.setImageDrawable(emoticonDrawable)

            } catch (e: Exception) {
            }
        }
    }


    class TextViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

        var tvMessage = v.findViewById(R.id.tvMessage) as TextView
        var tvTime = v.findViewById(R.id.tvTime) as TextView


        /**
         * This setter has no catch of its own. A failure, for example from getChatTimeString when
         * "tm" is missing, propagates to the catch in onBindViewHolder. The profile view is found
         * again on every received bind, and a missing "text" shows an empty message.
         */
        fun setMessageView(context: Context, chat: XPSimpleChat) {
            if (chat.isRecv()) {
                ChatUtil.setProfileImage(v, v.findViewById(R.id.ivProfile) as ImageView, chat)
            }
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
            tvMessage.text = chat.getData().get("text")?.asString ?: ""
        }
    }

    /**
     * Shows a bitmap that has already been fetched into the message. This holder does not load the
     * image itself.
     */
    class ImageViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        val TAG = "ImageViewHolder"
        val Log: AppLog = AppLog.getInstance()

        val ivChatImage = v.findViewById(R.id.ivChatImage) as ImageView
        val cardChatImage = v.findViewById(R.id.cardChatImage) as CardView
        val tvTime = v.findViewById(R.id.tvTime) as TextView
        lateinit var ivProfile: ImageView

        fun setImageMessage(
            context: Context,
            chat: XPSimpleChat,
            funImageClick: (chatData: XPSimpleChat) -> Unit
        ) {
            if (chat.isRecv()) {
                ivProfile = v.findViewById(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat)
            }

            // Setting resource 0 clears the drawable, so a recycled row does not keep an earlier
            // message's picture while this message's image is still unfetched.
            if (chat.getFetchImage() != null) {
                ivChatImage.setImageBitmap(chat.getFetchImage())
            } else {
                ivChatImage.setImageResource(0)
            }
            // The listener is replaced on every bind, so a recycled card reports the chat it
            // currently shows.
            cardChatImage.setOnClickListener { funImageClick(chat) }
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }

    }

    class VoiceViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvPlayTime: TextView = v.findViewById(R.id.tvPlayTime)
        val cbPlay: CheckBox = v.findViewById(R.id.cbPlay)
        val chatVoiceProgress: SeekBar = v.findViewById(R.id.chatVoiceProgress)

        lateinit var ivProfile: ImageView
        val TAG = "VoiceViewHolder"

        init {
            // the progress bar only shows playback; user touches are swallowed
            chatVoiceProgress.setOnTouchListener { v, event -> true }
        }

        /**
         * chat.isPlaying decides the checkbox state and the progress drawable on every bind. A row
         * that scrolls out and back in is redrawn from that flag rather than from the holder's
         * previous state.
         */
        fun setVoiceMessage(        activity: Activity,
                                    context: Context, position: Int,
                                    chat: XPSimpleChat,
                                    funPlayPauseVoiceMessage: (pos:Int , chat:XPSimpleChat ,pause: Boolean , vPlay : CheckBox, vProgress : SeekBar) -> Unit) {
            if (chat.isPlaying) {
                Log.v(TAG, "RECYCLERVIEW:: playing, position=" + position)
                cbPlay.isChecked = true
                chatVoiceProgress.progressDrawable =
                    context.getDrawable(R.drawable.seekbar_drawable_progress)

            } else {
                Log.v(TAG, "RECYCLERVIEW:: not playing, position=" + position)
                cbPlay.isChecked = false
                chatVoiceProgress.progressDrawable = context.getDrawable(R.drawable.seekbar_progress_bg)
            }

            if (chat.isRecv()) {
                ivProfile = v.findViewById(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat)
            }
            // The duration is in seconds and is split into whole minutes and two-digit seconds.
            // For example, 75 gives "1" and "15", 5 gives "0" and "05", and a missing key gives
            // "0" and "00". These values fill the two slots of the voice progress label.
            val duration = chat.getData().get("duration")?.asInt ?: 0
            val minutes = duration / 60
            val seconds = duration % 60
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
            tvPlayTime.text =
                String.format(
                    context.getString(R.string.chat_label_voice_progress_time),
                    minutes.toString(),
                    String.format("%02d", seconds)
                )
            // The play control appears only after the voice data has been fetched.
            if (chat.getFetchVoice() != null) {
                cbPlay.visibility = View.VISIBLE
                cbPlay.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (PermissionHandler.checkStorage(activity)) {
                        // The isPressed check limits the callback to user taps. The isChecked
                        // assignments above run while a listener from an earlier bind may still be
                        // attached, and without this check that listener would fire with the
                        // earlier bind's chat and position.
                        if (cbPlay.isPressed) {
                            chat.isPlaying = true
                            if (isChecked) {
                                // Only a switch to checked changes the drawable here. The idle
                                // drawable is applied on a later bind, from isPlaying.
                                chatVoiceProgress.progressDrawable =
                                    context.getDrawable(R.drawable.seekbar_drawable_progress)
                            }
                            // The checkbox and seek bar are passed out so the callback can drive
                            // this row's controls during playback.
                            funPlayPauseVoiceMessage(position, chat, isChecked, cbPlay, chatVoiceProgress)
                        }
                    } else {
                        // Without storage permission, the tap is undone by unchecking the box
                        // while the permission request is made through the activity.
                        PermissionHandler.requestStorage(activity, 10147)
                        cbPlay.isChecked = false

                    }
                }
            } else {
                // GONE rather than INVISIBLE, so the control takes no space until the voice has
                // been fetched.
                cbPlay.visibility = View.GONE
            }

        }

    }

    /**
     * Binds only the timestamp; nothing else from the message is shown.
     */
    class MP3ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val tvTime: TextView = v.findViewById(R.id.tvTime)

        fun setMp3Message(context: Context, chat: XPSimpleChat) {

            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }

    }

    class CallLogViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val TAG = "CallLogViewHolder"
        val Log: AppLog = AppLog.getInstance()

        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)

        fun setCallLogMessage(context: Context, chat: XPSimpleChat) {
            // Cleared first, so that if anything below throws, a recycled row shows an empty
            // message instead of a previous call's text.
            tvMessage.text = ""
            try {
                val duration = chat.getData().get("duration")?.asLong ?: 0
                val sender = chat.getSender()
                val recv = chat.getReceiver()

                // A missing "tm" makes this throw; the catch below then leaves tvMessage empty.
                val datetime = chat.getData().get("tm").asLong
                val callTime = AppUtil.getStringDate(
                    datetime,
                    context.getString(R.string.common_telvanex_date_format_time)
                )

                // The call length in seconds is split into hours, minutes and seconds. For
                // example, 3725 gives 1, 2 and 5. The hour and minute parts are dropped when zero,
                // but seconds always appear, so 45 shows only seconds and 3600 shows hours plus 0
                // seconds.
                val hour = TimeUnit.SECONDS.toHours(duration)
                val min = TimeUnit.SECONDS.toMinutes(duration) % 60
                val sec = TimeUnit.SECONDS.toSeconds(duration) % 60

                var stringDuration = ""
                var hourString = ""
                var minutesString = ""
                var secondsString = ""
                if (hour != 0L) {
                    hourString = String.format("%d %s ", hour, context.getString(R.string.common_hour))
                }
                if (min != 0L) {
                    minutesString = String.format("%d %s ", min, context.getString(R.string.common_min))
                }
                secondsString = String.format("%d %s", sec, context.getString(R.string.common_sec))
                stringDuration = hourString + minutesString + secondsString
                // A missing name or number is inserted by the string template as the text null, in
                // the form name(number).
                val name = chat.getData().get("call_name")?.asString
                val phoneNo = chat.getData().get("call_number")?.asString
                tvMessage.text = String.format(
                    context.getString(R.string.chat_label_call_log)
                    , "${name}(${phoneNo})"
                    , callTime
                    , stringDuration
                )
            }catch(e: Exception) { e.printStackTrace()}
            // This is set outside the try, so the time still updates when the message text could
            // not be built. getChatTimeString can still throw, and the adapter catches that.
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }

    }

    class SOSViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)

        fun setSOSMessage(context: Context, chat: XPSimpleChat) {
            // Sender and coordinates are read before the try. A missing "lat" or "lng" therefore
            // reaches the adapter's catch, and both views keep their previous text.
            val senderName = chat.getSender().getName()
            val lat = chat.getData()["lat"].asDouble
            val lng = chat.getData()["lng"].asDouble
            try {
                tvMessage.text = String.format(
                    context.getString(R.string.chat_label_sos_message),
                    senderName,
                    ChatUtil.getAddressFromLocation(context, lat, lng)
                )
                // The time is set only if the message text was formatted without an exception.
                tvTime.text = ChatUtil.getChatTimeString(context, chat)
            } catch (e: Exception) {
            }
        }
    }

    class LeaveSafeZoneViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)

        /**
         * The name comes from "sender_name" in the message data, not from getSender() as in the
         * SOS row. A missing or unreadable value leaves an empty name in the label.
         */
        fun setLeaveSafeZone(context: Context, chat: XPSimpleChat) {
            var senderName = ""
            try {
                senderName = chat.getData().get("sender_name")?.asString ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tvMessage.text = String.format(
                context.getString(R.string.chat_label_leave_safe_zone),
                senderName
            )
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class ArriveSafeZoneViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)
        /**
         * Same lookup and empty-name fallback as the leave-zone row, formatted into the arrive
         * label.
         */
        fun setArriveSafeZone(context: Context, chat: XPSimpleChat) {
            var senderName = ""
            try {
            senderName = chat.getData().get("sender_name")?.asString ?: ""
            }catch(e: Exception) { e.printStackTrace()}
            tvMessage.text = String.format(
                context.getString(R.string.chat_label_arrive_safe_zone),
                senderName
            )
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class LowPowerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)
        val tvMessage: TextView = v.findViewById(R.id.tvMessage)

        /**
         * Same "sender_name" lookup and fallback, formatted into the low watch battery label.
         */
        fun setBatteryLowMessage(context: Context, chat: XPSimpleChat) {
            var senderName = ""
            try {
                senderName = chat.getData().get("sender_name")?.asString ?: ""
                }catch(e: Exception) { e.printStackTrace()}
            tvMessage.text = String.format(
                context.getString(R.string.chat_label_low_watch_battery),
                senderName
            )
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class PowerOnViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)

        /**
         * Only the timestamp is bound; the layout supplies the rest.
         */
        fun setPowerOn(context: Context, chat: XPSimpleChat) {
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class PowerOffViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTime: TextView = v.findViewById(R.id.tvTime)

        /**
         * Only the timestamp is bound; the layout supplies the rest.
         */
        fun setPowerOff(context: Context, chat: XPSimpleChat) {
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class ShortVideoViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        private val tvTime: TextView = v.findViewById(R.id.tvTime)
        private lateinit var ivProfile: ImageView
        private val ivChatImage = v.findViewById(R.id.ivChatImage) as ImageView
        private val cardChatImage = v.findViewById(R.id.cardChatImage) as CardView
        private val ivPlayButton = v.findViewById(R.id.ivPlayButton) as ImageView

        /**
         * Works like the image row but shows the fetched cover bitmap. The play overlay is visible
         * only when that cover exists, and otherwise the image is cleared and the overlay removed.
         */
        fun setShortVideo(context: Context, position: Int, chat: XPSimpleChat, funShortVideoClick: (Int, XPSimpleChat) -> Unit) {
            if (chat.isRecv()) {
                ivProfile = v.findViewById(R.id.ivProfile)
                ChatUtil.setProfileImage(v, ivProfile, chat)
            }

            if (chat.getFetchChatShortVideoCover() != null) {
                ivChatImage.setImageBitmap(chat.getFetchChatShortVideoCover())
                ivPlayButton.visibility = View.VISIBLE
            } else {
                ivChatImage.setImageResource(0)
                ivPlayButton.visibility = View.GONE

            }
            // The position captured here is the adapterPosition from this bind. It is passed back
            // with the chat and is not refreshed if rows move without a rebind.
            cardChatImage.setOnClickListener {
                funShortVideoClick(position, chat) }
            tvTime.text = ChatUtil.getChatTimeString(context, chat)
        }
    }

    class DateChangeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvDate = v.findViewById(R.id.tvDate) as TextView

        fun setDate(context: Context, chat: XPSimpleChat) {
            // A missing "tm" gives 0, which is still passed to AppUtil.getStringDate.
            // getChatTimeString, by contrast, turns a zero time into an empty string.
            val tm = chat.getData().get("tm")?.asLong ?: 0
            tvDate.text = AppUtil.getStringDate(tm, context.getString(R.string.chat_label_date_change_format))
        }
    }

    /**
     * Holds no state; these helpers are shared by the holder classes.
     */
    object ChatUtil {
        /**
         * A non-empty "icon_direct" string is used as the Glide load model, and otherwise the
         * default profile drawable resource is used. The same drawable serves as placeholder while
         * loading. Glide.with(v) ties the request to the view, and any exception while starting
         * the load is swallowed.
         */
        fun setProfileImage(v: View, imageView: ImageView, chat: XPSimpleChat) {
            var resource: Any = ""
            val directPhotoImage = chat.getData().get("icon_direct")?.asString ?: ""
            resource =
                if (directPhotoImage.length > 0) directPhotoImage else R.drawable.ic_default_profile1
            try {
                Glide.with(v).load(resource)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_profile1)
                    .into(imageView)
            } catch (e: Exception) {
            }
        }

        fun getChatTimeString(context: Context, chat: XPSimpleChat): String {
            // A missing "tm" makes asLong throw, so callers receive an exception. A value of
            // exactly 0 returns an empty string instead of a formatted date.
            val datetime = chat.getData().get("tm").asLong
            val chatTime = if (datetime == 0.toLong()) "" else AppUtil.getStringDate(
                datetime,
                context.getString(R.string.common_telvanex_date_format_time)
            )
            return chatTime
        }

        /**
         * Only the first geocoder result is used. Its address lines from index 0 through
         * maxAddressLineIndex are joined with no separator, so a result whose maxAddressLineIndex
         * is -1 adds nothing. No result, or any exception during the lookup, returns the empty
         * string.
         */
        fun getAddressFromLocation(context: Context, latitude: Double, longitude: Double): String {
            var address = ""
            try {
                // The default locale is passed to the geocoder, which uses it for the language of
                // the returned address lines.
                val geocoder = Geocoder(context, Locale.getDefault())
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                if (addresses == null || addresses.isEmpty()) {
                } else {
                    val a = addresses[0]
                    var i = 0
                    while (i <= a.maxAddressLineIndex) {
                        address += a.getAddressLine(i)
                        i++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return address
        }

    }
}
