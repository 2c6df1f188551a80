package com.telvanex.xplorao2o.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaPlayer
import androidx.appcompat.app.ActionBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ImplBaseActivity() {
    private var actionBar: ActionBar? = null
    private var isLoginSuccess = false
    private var fcmToken: String = ""

    private fun issueLocalToken(
        isPending: Boolean,
        msgType: String,
        qid: String,
        deviceId: String
    ) {
        try {
            // User data is updated before navigation so the home page sees the current user.
            updateXpUserData(mUser.user)
            moveToHomePage()
            // The conversion only runs when the login was pending and both ids are present; an
            // empty qid or deviceId skips it without error.
            if (isPending && deviceId.isNotEmpty() && qid.isNotEmpty()) {
                conv360IDToO2OID(msgType, qid, deviceId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fcmMessageDisplay(intent: Intent) {
        Log.v("MainActivity", "fcmMessageDisplay")
        try {
            intent.extras?.getString("content")
            Log.v("MainActivity", "Content=" + intent.extras?.getString("content"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call closes one extra page, so at most eight stacked pages are closed; a deeper stack
     * leaves pages open.
     */
    private fun exitExtraPageAll() {
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
        exitExtraPage()
    }

    private fun goToCampaignFragment() {
        // Selects the first tab and shows the action bar before closing the extra pages layered
        // over it.
        tabSelect(0)
        if (this.actionBar != null) this.actionBar!!.show()
        exitExtraPageAll()
        return
    }

    /**
     * Compares the fragment tag by exact string; a fragment renamed without updating this list
     * loses the overridden back behaviour.
     */
    private fun isOverideBackButton(cType: String?): Boolean {
        return "SignUpVerifyEmailFragment" == cType ||
                "SignUpConfirmPhoneFragment" == cType ||
                "SignUpVerifyPhoneFragment" == cType ||
                ResetVerifyFragment.TAG == cType ||
                GoPlayDialogFragment.TAG == cType ||
                "AccountDeleteCompleteFragment" == cType ||
                SignUpCompleteFragment.TAG == cType ||
                "EnrollBLESearchDeviceFragment" == cType ||
                "EnrollBLEInstallFragment" == cType
    }

    private fun notifyChatMessageArrived(intent: Intent) {
        Log.v("MainActivity", "notifyChatMessageArrived")
        // Pushes that arrive before login succeeds are dropped, not queued.
        if (!isLoginSuccess) return
        try {
            var message: String? = ""
            val msgType = intent.extras?.getString("type")
            if (msgType == "TELVANEX-FCM") {
                Log.v(
                    "MainActivity",
                    "TELVANEX-FCM: =" + intent.extras
                        .toString()
                )
                Log.v(
                    "MainActivity",
                    "TELVANEX-FCM: content=" + intent.extras
                        ?.getString("content")
                )
                message = intent.extras?.getString("content")
                // Throws if the content extra is missing or is not a JSON object; the catch below
                // only logs, so such a push is ignored.
                val jsonObject = JsonParser.parseString(message).asJsonObject
                when (jsonObject["msg_type"]?.asString) {
                    "follow_req" -> {
                        this.conv360IDToO2OID(
                            "follow_req",
                            jsonObject["receiver"]?.asString ?: "",
                            jsonObject["device_id"]?.asString ?: ""
                        )
                    }
                    "watch_bind" -> {
                        displayMessage("", getString(R.string.common_watch_bind_noti))
                        readMyInformation()
                    }
                    "sos" -> {
                        val senderId = jsonObject["sender"]?.asString ?: ""
                        val receiverId = jsonObject["receiver"]?.asString ?: ""
                        val senderName = jsonObject["sender_name"]?.asString ?: ""
                        val callListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos_call", receiverId, senderId)

                            // stop sound
                            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                                if (mMediaPlayer != null) mMediaPlayer!!.stop()
                            }
                        }
                        val messageListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos_text", receiverId, senderId)

                            // stop sound
                            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                                if (mMediaPlayer != null) mMediaPlayer!!.stop()
                            }
                        }
                        var title = getString(R.string.common_sos_alert_title)
                        var message = getString(R.string.common_sos_alert_message)
                        message = String.format(message, senderName)
                        // The dialog is not cancelable, so the siren only stops through the call
                        // or text button, or through a later SOS replacing the player.
                        displaySOSAlertMessage(title, message, callListener, messageListener)

                        // stop existing sound
                        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying == true) {
                            if (mMediaPlayer != null) mMediaPlayer!!.stop()
                        }

                        // play new sound
                        mMediaPlayer = MediaPlayer.create(this.applicationContext, R.raw.siren)
                        if (mMediaPlayer != null) mMediaPlayer!!.start()
                    }
                    "location_update" -> {
                        val data = AppNotifyData("watch-location-arrived")
                        notifyActiveFragment(data)
                    }
                    "system" -> {
                        val senderId = jsonObject["device_id"]?.asString ?: ""
                        // For system messages the device_id field is passed in the sender
                        // position, matching how the SOS branch passes the sender id.
                        val receiverId = jsonObject["receiver"]?.asString ?: ""
                        this.conv360IDToO2OID("system", receiverId, senderId)
                    }
                    else -> {
                        val notifyData = AppNotifyData("chat-message-arrive")
                        notifyData.setParam("content", message)
                        // Both FCM types post the same event id 9901 with delay 0, but TELVANEX-FCM
                        // sets the "content" param while CK-FCM sets "message"; the receiver must
                        // read the key that matches the source.
                        postMessage(9901, notifyData, 0)
                    }
                }
            } else if (msgType == "CK-FCM") {
                Log.v(
                    "MainActivity",
                    "CK-FCM: =" + intent.extras
                        .toString()
                )
                Log.v(
                    "MainActivity",
                    "CK-FCM: message=" + intent.extras
                        ?.getString("message")
                )

                message = intent.extras?.getString("message")
                Log.v("MainActivity", "notifyChatMessageArrived:message=" + message)
                val notifyData = AppNotifyData("chat-message-arrive")
                notifyData.setParam("message", message)
                postMessage(9901, notifyData, 0)
            }
        } catch (e: Exception) {
            e.stackTrace
            Log.e("MainActivity", "fcmMessageDisplay ERROR")
        }
    }

    private fun displaySOSAlertMessage(
        title: String?,
        message: String,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?
    ) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)

        val PBTN = getString(R.string.common_sos_call_button)
        if (posListener == null) {
            builder.setPositiveButton(PBTN) { _, _ -> }
        } else {
            builder.setPositiveButton(PBTN, posListener)
        }

        val NBTN = getString(R.string.common_sos_text_button)

        if (negListener == null) {
            builder.setNegativeButton(NBTN) { _, _ -> }
        } else {
            builder.setNegativeButton(NBTN, negListener)
        }
        builder.show()
    }

    private fun fetchFirebaseToken() {
        // The token is fetched asynchronously; fcmToken stays empty until the task succeeds, and a
        // failed task leaves it unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get new Instance ID token
            fcmToken = task.result!!
        }
    }

    private fun finishRequest() {}

    private fun prepareRequest() {}

    /**
     * Scales by newWidth / width and newHeight / height; for example 200x100 to 100x100 gives
     * scales 0.5 and 1.0. A null bitmap still throws at the createBitmap call.
     */
    private fun getResizedBitmap(bm: Bitmap?, newWidth: Int, newHeight: Int, isNecessaryToKeepOrig: Boolean): Bitmap {
        val width = bm?.width ?: 0
        val height = bm?.height ?: 0
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()

        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm!!, 0, 0, width, height, matrix,
            false
        )
        // The source bitmap is recycled unless the caller keeps it, after which the caller must
        // not draw it.
        if (!isNecessaryToKeepOrig) bm.recycle()
        return resizedBitmap
    }

    private val statusBarHeight: Int
        get() {
            val resourceId = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            // Returns 0 when the platform has no status_bar_height dimension, so callers get no
            // offset rather than an error.
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    companion object {
        /**
         * Kept in the companion object, so one player is shared across all instances of this
         * activity; the SOS branch and its dialog buttons all stop this same player.
         */
        private var mMediaPlayer: MediaPlayer? = null
        private val Log = AppLog
    }
}
