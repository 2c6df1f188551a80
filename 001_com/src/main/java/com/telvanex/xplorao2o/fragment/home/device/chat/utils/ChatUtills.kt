/*
 * Stateless chat-screen helpers that build emoji and quick-message lists from resources, filter
 * text input, and convert images between Bitmap, byte array and Base64 forms. They also style chat
 * bubbles for delete selection, show toasts, resolve a caller name, format call-log notification
 * text and gather .mp3 files from a folder tree. No state is kept between calls. copyToClipBoard
 * and customToast both end in showCustomToast, and bitmapToBase64 must be called from a coroutine
 * because it is a suspend function.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.valbelia.bluetooth.utils.Log
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.CustomToastBinding
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.type.ChatEmoticonType.*
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

object ChatUtills {

    /**
     * Puts the message on the primary clip as plain text under the fixed label "label", then shows
     * toastString, not the copied message, in the custom toast.
     */
    fun copyToClipBoard(toastString: String, context: Context, message: String) {
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("label", message))

        customToast(toastString, context)
    }

    /**
     * Returns three emoticons in the order M1008, M1003, M1001, with fresh Drawables on every
     * call; each `!!` throws if a drawable resource cannot be loaded.
     */
    fun getQuickEmojiIcons(context: Context): ArrayList<XPChatEmoticon> {
        return arrayListOf(
            XPChatEmoticon(M1008, ContextCompat.getDrawable(context, R.drawable.emoji_1008)!!),
            XPChatEmoticon(M1003, ContextCompat.getDrawable(context, R.drawable.emoji_1003)!!),
            XPChatEmoticon(M1001, ContextCompat.getDrawable(context, R.drawable.emoji_1001)!!)
        )
    }

    /**
     * The five strings are looked up at call time, so they follow the context's current locale.
     */
    fun getQuickMsgs(context: Context): ArrayList<String> {
        return arrayListOf(
            context.getString(R.string.quick_msg_1),
            context.getString(R.string.quick_msg_2),
            context.getString(R.string.quick_msg_3),
            context.getString(R.string.quick_msg_4),
            context.getString(R.string.quick_msg_5)
        )
    }

    // Rejects input containing non-spacing marks, surrogates (e.g. emoji) or other symbols
    fun getFilter(): Array<InputFilter>? {
        // Returning "" drops the whole inserted chunk, not just the offending characters, and
        // returning null keeps the input as typed. For example, pasting "hi" followed by an emoji
        // is rejected entirely, because the emoji's surrogate pair is inside the chunk.
        return arrayOf(InputFilter { source, start, end, _, _, _ ->
            for(i in start until end){
                // getType is applied to single UTF-16 chars, so characters outside the Basic
                // Multilingual Plane are seen as two SURROGATE units and are caught by that
                // branch.
                when(Character.getType(source[i])){
                    Character.NON_SPACING_MARK.toInt(),
                    Character.SURROGATE.toInt(),
                    Character.OTHER_SYMBOL.toInt()->return@InputFilter ""
                }
            }
            null
        })
    }

    /**
     * Holds all 24 emoticons in ascending order from M1001 to M1024; the quick list reuses three
     * of them.
     */
    fun getEmojiIcons(context: Context):ArrayList<XPChatEmoticon>{
        return arrayListOf(
            XPChatEmoticon(M1001, ContextCompat.getDrawable(context, R.drawable.emoji_1001)!!),
            XPChatEmoticon(M1002, ContextCompat.getDrawable(context, R.drawable.emoji_1002)!!),
            XPChatEmoticon(M1003, ContextCompat.getDrawable(context, R.drawable.emoji_1003)!!),
            XPChatEmoticon(M1004, ContextCompat.getDrawable(context, R.drawable.emoji_1004)!!),
            XPChatEmoticon(M1005, ContextCompat.getDrawable(context, R.drawable.emoji_1005)!!),
            XPChatEmoticon(M1006, ContextCompat.getDrawable(context, R.drawable.emoji_1006)!!),
            XPChatEmoticon(M1007, ContextCompat.getDrawable(context, R.drawable.emoji_1007)!!),
            XPChatEmoticon(M1008, ContextCompat.getDrawable(context, R.drawable.emoji_1008)!!),
            XPChatEmoticon(M1009, ContextCompat.getDrawable(context, R.drawable.emoji_1009)!!),
            XPChatEmoticon(M1010, ContextCompat.getDrawable(context, R.drawable.emoji_1010)!!),
            XPChatEmoticon(M1011, ContextCompat.getDrawable(context, R.drawable.emoji_1011)!!),
            XPChatEmoticon(M1012, ContextCompat.getDrawable(context, R.drawable.emoji_1012)!!),
            XPChatEmoticon(M1013, ContextCompat.getDrawable(context, R.drawable.emoji_1013)!!),
            XPChatEmoticon(M1014, ContextCompat.getDrawable(context, R.drawable.emoji_1014)!!),
            XPChatEmoticon(M1015, ContextCompat.getDrawable(context, R.drawable.emoji_1015)!!),
            XPChatEmoticon(M1016, ContextCompat.getDrawable(context, R.drawable.emoji_1016)!!),
            XPChatEmoticon(M1017, ContextCompat.getDrawable(context, R.drawable.emoji_1017)!!),
            XPChatEmoticon(M1018, ContextCompat.getDrawable(context, R.drawable.emoji_1018)!!),
            XPChatEmoticon(M1019, ContextCompat.getDrawable(context, R.drawable.emoji_1019)!!),
            XPChatEmoticon(M1020, ContextCompat.getDrawable(context, R.drawable.emoji_1020)!!),
            XPChatEmoticon(M1021, ContextCompat.getDrawable(context, R.drawable.emoji_1021)!!),
            XPChatEmoticon(M1022, ContextCompat.getDrawable(context, R.drawable.emoji_1022)!!),
            XPChatEmoticon(M1023, ContextCompat.getDrawable(context, R.drawable.emoji_1023)!!),
            XPChatEmoticon(M1024, ContextCompat.getDrawable(context, R.drawable.emoji_1024)!!),
        )
    }

    /**
     * Work moves to the IO dispatcher. The format string is first mapped through getCompressFormat
     * and then passed with 64000 to compressToJpeg. Base64.DEFAULT wraps the output into lines,
     * and convertString64ToImage decodes it with the same flag.
     */
    suspend fun bitmapToBase64(bitmap:Bitmap, format:String):String = withContext(Dispatchers.IO){
        val compressFormat = TelvanexImageUtil.getCompressFormat(format)
        val compressToJpeg = with(com.telvanex.xplorao2o.ext.TelvanexImageUtil) { bitmap.compressToJpeg(64000, compressFormat) }
        Log.d("bitmapToBase64", "compressToJpeg size ${compressToJpeg?.size}")
        return@withContext Base64.encodeToString(compressToJpeg, Base64.DEFAULT)
    }

    fun byteToBitmap(bytes: ByteArray):Bitmap?{
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size);
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 100, so the bytes are a new JPEG
     * rather than the file's own contents, even for PNG sources.
     */
    fun convertByteArray(filepath:String):ByteArray?{
        val myBitmap = BitmapFactory.decodeFile(filepath)
        val stream = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Reverse of bitmapToBase64; the DEFAULT decoder accepts the line breaks that the encoder
     * inserts.
     */
    fun convertString64ToImage(base64String:String):Bitmap{
        val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * 팝업 UI 처리
     * @param isSelected 선택 유무에 따른 백그라운드 UI 처리
     * @param chat 팝업 오픈된 chat
     * @param view 팝업 오픈된 view
     */
    fun setDeleteItemUI(isSelected: Boolean, chat: XPSimpleChat, view: View){
        // Picks one of four bubble backgrounds from two inputs: whether the chat is selected and
        // whether it was received (isRecv) or sent.
        val background = if(isSelected){
            if(chat.isRecv) R.drawable.shape_bg_incoming_bubble_delete else R.drawable.shape_bg_outgoing_bubble_delete
        }else{
            if(chat.isRecv) R.drawable.shape_bg_incoming_bubble else R.drawable.shape_bg_outgoing_bubble
        }

        view.setBackgroundResource(background)
        // Only a TextView bubble gets its text color changed; other views get only the background.
        if(view is TextView){
            val textView : TextView = view
            // Text starts white and turns black only for an unselected received bubble. So a
            // selected incoming bubble stays white, and an unselected outgoing one is also white.
            textView.setTextColor(AppMain.getInstance().getColor(R.color.white))
            if( !isSelected){
                if(chat.isRecv) {
                    textView.setTextColor(AppMain.getInstance().getColor(R.color.black))
                }
            }
        }
    }

    fun showDefaultToast(message:String?, context: Context?){
        // A Toast with a null context fails inside the framework, so callers must pass a live
        // context even though the parameter is nullable.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun customToast(message: String?, context: Context?){
        showCustomToast(message, context)
    }

    fun showCustomToast(message: String?, context: Context?){
        val toast = Toast(context)
        // Uses the CustomToastBinding layout, centered on screen with no offset, and shows it for
        // the short duration.
        val binding = CustomToastBinding.inflate(LayoutInflater.from(context))
        binding.toastText.text = message
        toast.view = binding.root
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Returns the contact name whose phoneNumber equals the chat's call_number on the given watch,
     * or the raw number if none matches.
     */
    fun findContactDetail(xpSimpleChat: XPSimpleChat, mainActivity: MainActivity, watchUid:String): String {
        //데이터에서 call_number 를 가져온다.
        val number = xpSimpleChat.data.get("call_number").asString
        //특정 워치의 전화번호부 가져오기
        val watchNumber = mainActivity.getUIObjectContactList(watchUid)
        AppLog.getInstance().v("findContactDetail", watchNumber.toString())

        var findContact : XPContact? = null

        // Runs a linear scan that stops at the first match, so duplicate numbers resolve to the
        // earliest contact. The comparison is exact string equality, so differently formatted
        // forms of the same number do not match.
        for(current in watchNumber.contacts){
            if(number.equals(current.phoneNumber)){
                findContact = current
                break
            }
        }
        return findContact?.name ?: number
    }

    fun getChatNotificationString(context: Context, jsonObject: JSONObject): String {
        // JSONObject getString/getLong throw JSONException if call_name, time or duration is
        // missing.
        val contactName = jsonObject.getString("call_name")
        val date = jsonObject.getLong("time")
        val duration = jsonObject.getLong("duration")

        val title = context.getString(R.string.common_telvanex_date_format_time)
        val time = AppUtil.getStringDate(date, title)

        // Hours are not reduced modulo 24, so long calls show their total hours.
        val hours = TimeUnit.SECONDS.toHours(duration)
        val minutes = TimeUnit.SECONDS.toMinutes(duration) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(duration) % 60

        // Hour and minute parts are left out when zero, but seconds always appear. For example,
        // 3725 s gives hours 1, minutes 62 % 60 = 2 and seconds 5, while 45 s gives only the
        // seconds part.
        val hoursText =
            if (hours != 0L) "%d %s ".format(hours, context.getString(R.string.common_hour)) else ""
        val minutesText =
            if (minutes != 0L) "%d %s ".format(minutes, context.getString(R.string.common_min)) else ""
        val secondsText = "%d %s".format(seconds, context.getString(R.string.common_sec))

        val format = context.getString(R.string.common_call_log_noti)
        // The resource format receives three arguments in this order: name, formatted time and
        // duration text.
        return format.format(contactName, time, hoursText + minutesText + secondsText)
    }

    /**
     * Walks the folder tree under rootPath and returns one map per .mp3 file, holding its absolute
     * path under file_path and its name under file_name.
     */
    fun getPlayList(rootPath: String?): ArrayList<HashMap<String, String>>? {
        val fileList = ArrayList<HashMap<String, String>>()
        try {
            val root = File(rootPath!!)
            val files = root.listFiles()
            // listFiles returns null for a missing or unreadable directory, so `!!` throws and the
            // catch returns null for the whole call. Entries follow listFiles order, which is not
            // sorted.
            for (file in files!!) {
                if (file.isDirectory) {
                    // A subdirectory is listed once for the null check and again for its results.
                    // If it yields null, the loop stops, keeping files already gathered but
                    // skipping the remaining siblings.
                    if (getPlayList(file.absolutePath) != null) {
                        val subFiles: ArrayList<HashMap<String, String>>? =
                            getPlayList(file.absolutePath)
                        fileList.addAll(subFiles!!)
                    } else {
                        break
                    }
                } else if (file.name.endsWith(".mp3")) {
                    val song: HashMap<String, String> = HashMap()
                    song["file_path"] = file.absolutePath
                    song["file_name"] = file.name
                    fileList.add(song)
                }
            }
            return fileList
        } catch (e: Exception) {
            return null
        }
    }

}
