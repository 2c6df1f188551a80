/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into an AppNotifyData
 * holding content, title, message text, sender, message type and subtype. onMessageReceived parses
 * the JSON inside the "content" field and picks a localized text for each msg_type. It then passes
 * the data to notificationFCM, to notifyFCMMessage, or to both, depending on whether the shared
 * state in mMain.gv reports a running activity. mMain is assigned from the application in
 * onMessageReceived and read by notificationFCM, so notificationFCM depends on that assignment
 * having happened first.
 */
package com.telvanex.xplorao2o.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;

import org.json.JSONObject;

public class CKFirebaseMessagingService extends FirebaseMessagingService {
    String TAG="CKFirebaseMessagingService";
    AppLog Log = AppLog.getInstance();
    /**
     * Assigned by casting getApplication() inside onMessageReceived. Its gv holds the shared
     * notification preference and the activity-running flag that the notification logic reads.
     */
    AppMain mMain;

    /**
     * Posts a system notification whose tap opens cls. The title and expanded text come from the
     * "title" and "message" params, and the opened activity gets the payload JSON plus the msgType
     * and content extras. For "sos" it also plays a siren through a MediaPlayer, whatever the
     * sound preference says.
     */
    public void notificationFCM(Context baseContext, Class<?> cls, AppNotifyData data){
        Bitmap icon = BitmapFactory.decodeResource(baseContext.getResources(), R.mipmap.ic_launcher);
        Intent resultIntent = new Intent(baseContext,cls);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole payload JSON goes along as an extra so the opened activity can read every
        // field. isPending is fixed to true on this path, while notifyFCMMessage copies it from
        // the data.
        resultIntent.putExtra("_telvanex_fcm_", data.getJSON());

        resultIntent.putExtra("isPending", true);
        resultIntent.putExtra("msgType", data.getString("msgType"));
        resultIntent.putExtra("content", data.getString("content"));

        // A per-notification request code keeps each notification's PendingIntent and extras
        // separate.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(baseContext, (int) System.currentTimeMillis(), resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The expanded view shows the app name as its summary line and the title and message as
        // heading and body.
        bigTextStyle.setSummaryText(getString(R.string.app_name));
        bigTextStyle.setBigContentTitle(data.getString("title"));
        bigTextStyle.bigText(data.getString("message"));

        String NOTIFICATION_CHANNEL_ID = "TELVANEX_020_NOTIFICATION_";
        // Milliseconds since epoch as the id, so notifications arriving close together do not
        // replace each other.
        int notificationId = (int) System.currentTimeMillis();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(baseContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentTitle(data.getString("title"))
                .setContentText(data.getString("message"))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setStyle(bigTextStyle);

        // Only the exact value "sound" adds the default notification tone. Vibration is set as the
        // default in both branches, so "sound" adds the tone on top of vibration rather than
        // replacing it.
        String notiType = mMain.gv.getSharedMem("notification");
        LogHelper.INSTANCE.logVerboseConcat("NOTIFICATION TYPE=",notiType,Log,TAG);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);

        if (data.getString("msgType").equals("sos")) {
            MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.siren);
            // The player lives only in this local variable, so releasing it when playback
            // completes is what frees it once the siren ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }

        if(notiType.equals("sound")){
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }else{
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        NotificationManager mNotificationManager = (NotificationManager) baseContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // If posting fails, the exception is logged and swallowed so the caller carries on.
        try{
            mNotificationManager.notify(notificationId, mBuilder.build());
        }catch(Exception e){
            e.printStackTrace();
            Log.e(TAG,"Exception:"+e);
        }
    }

    /**
     * Starts cls directly, with no notification, copying the payload JSON and the type, content,
     * isPending and msgType values into extras. FLAG_ACTIVITY_NEW_TASK is needed because the
     * activity is started from a service context rather than from an activity.
     */
    public void notifyFCMMessage(Context baseContext, Class<?> cls, AppNotifyData data) {
        Intent intent = new Intent(baseContext,cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_telvanex_fcm_", data.getJSON());
        intent.putExtra("type", data.getString("type"));
        String content = data.getString("content");
        intent.putExtra("content", content);
        intent.putExtra("isPending", data.getBoolean("isPending"));
        intent.putExtra("msgType", data.getString("msgType"));
        LogHelper.INSTANCE.logVerboseConcat("notifyFCMMessage:content=",content,Log,TAG);
        Log.v(TAG,"Called start activity");
        startActivity(intent);
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only logged here; this method does not store it or send it anywhere.
        super.onNewToken(token);
        LogHelper.INSTANCE.logVerboseConcat("CKFirebaseMessagingService NEW TOKEN=",token,Log,TAG);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // This block only logs the payload; the handling happens in the branch below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "CKFirebaseMessagingService::Message data payload: " + remoteMessage.getData());
            Log.d(TAG,"CKFirebaseMessagingService:: Check if message contains a data payload.");
        }

        if (remoteMessage.getData() != null) {
            Log.d(TAG, "CKFirebaseMessagingService:Message Data Body: " + remoteMessage.getData());
            try {
                mMain = (AppMain) getApplication();
                JsonObject json = new JsonObject();
                // A payload with no "content" key is dropped: no notification is shown and no
                // activity is started.
                if(remoteMessage.getData().get("content") == null) return;
                // The raw content string is kept unparsed in json and later copied into the
                // "content" param, so receivers get the original text.
                json.addProperty("content", remoteMessage.getData().get("content"));
                Log.d(TAG, "CKFirebaseMessagingService:JsonObject: " + json);
                // content must itself be a JSON object holding msg_type, sender_name and sender.
                // If any of them is missing, getString throws, the generic catch below takes it,
                // and the message is dropped.
                JSONObject contentObj = new JSONObject(remoteMessage.getData().get("content"));
                String msg_type = contentObj.getString("msg_type");
                String sender_name = contentObj.getString("sender_name");

                String sender = contentObj.getString("sender");
                // message starts empty. Types that only log leave it empty, and an empty message
                // later suppresses the background notification.
                String message = "";
                String subType = "";

                AppNotifyData data = new AppNotifyData("TELVANEX-FCM", json);

                // Picks the user-visible text for each type. Types such as add_watch_friend, sos,
                // low_power and the power events fill a localized template with sender_name. Types
                // that only log, and unknown types, leave message empty.
                switch(msg_type){
                    case "chat_text":
                        message = mMain.getApplicationContext().getString(R.string.common_chat_text_noti);
                        break;
                    case "chat_emoticon":
                        message = mMain.getApplicationContext().getString(R.string.common_chat_emoticon_noti);
                        break;
                    case "chat_image":
                        message = mMain.getApplicationContext().getString(R.string.common_chat_image_noti);
                        break;
                    case "chat_voice":
                        message = mMain.getApplicationContext().getString(R.string.common_chat_voice_noti);
                        break;
                    case "chat_video":
                        message = mMain.getApplicationContext().getString(R.string.common_chat_video_noti);
                        break;
                    case "chat_sms":
                        // A missing "text" key is caught here, so an SMS with no text keeps an
                        // empty message instead of aborting the whole push.
                        try{
                            message = contentObj.getString("text");
                            Log.v(TAG,"SMS text "+message);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case "call_log":
                        message =ChatUtills.INSTANCE.getChatNotificationString(mMain.getApplicationContext(), contentObj);
                        break;
                    case "permission_change":
                        Log.v(TAG,"permission_change");
                        break;
                    case "watch_bind":
                        Log.v(TAG,"watch_bind");
                        message = mMain.getApplicationContext().getString(R.string.common_watch_bind_noti1);
                        break;
                    case "add_watch_friend":
                        message = String.format(mMain.getApplicationContext().getString(R.string.fcm_add_friend_text), sender_name);
                        break;
                    case "watch_unbind":
                        Log.v(TAG,"watch_unbind");
                        break;
                    case "change_mode_req":
                        Log.v(TAG,"change_mode_req");
                        break;
                    case "confirm_mode_req":
                        Log.v(TAG,"confirm_mode_req");
                        break;
                    case "reject_mode_req":
                        Log.v(TAG,"reject_mode_req");
                        break;
                    case "sos":
                        message = String.format(mMain.getApplicationContext().getString(R.string.common_sos_noti), sender_name);
                        break;
                    case "leave":
                        // The server-supplied message is used when present and non-empty. If it is
                        // empty or missing, the localized leave template is filled with
                        // sender_name. For example, message "" for sender "Ann" gives that
                        // template formatted with "Ann".
                        try{
                            message = contentObj.getString("message");
                            if(message.isEmpty()){
                                message = String.format(mMain.getApplicationContext().getString(R.string.common_szone_leave), sender_name);
                            }
                        }catch(Exception e){
                            message = String.format(mMain.getApplicationContext().getString(R.string.common_szone_leave), sender_name);
                        }
                        break;
                    case "arrive":
                        // Same fallback as leave: a non-empty server message wins, otherwise the
                        // arrive template is filled with sender_name.
                        try{
                            message = contentObj.getString("message");
                            if(message.isEmpty()){
                                message = String.format(mMain.getApplicationContext().getString(R.string.common_szone_arrive), sender_name);
                            }
                        }catch(Exception e){
                            message = String.format(mMain.getApplicationContext().getString(R.string.common_szone_arrive), sender_name);
                        }
                        break;
                    case "system":
                        // sub_type is required for system messages. A missing key throws and drops
                        // the push. Only the subtype "text" produces a message; any other subtype
                        // stays silent in the background.
                        subType = contentObj.getString("sub_type");
                        if(subType.equals("text")) {
                            message = mMain.getApplicationContext().getString(R.string.common_watch_add_request_noti_1);
                        }
                        break;
                    case "follow_req":
                        message = mMain.getApplicationContext().getString(R.string.common_watch_add_request_noti_1);
                        break;
                    case "low_power":
                        message = String.format(mMain.getApplicationContext().getString(R.string.common_low_battery_noti), sender_name);
                        break;
                    case "location_update":
                        message = String.format(mMain.getApplicationContext().getString(R.string.common_location_update_noti), sender_name);
                        break;
                    case "power_on":
                        message = String.format(mMain.getApplicationContext().getString(R.string.common_watch_power_on_noti), sender_name);
                        break;
                    case "power_off":
                        message = String.format(mMain.getApplicationContext().getString(R.string.common_watch_power_off_noti), sender_name);
                        break;
                    case "undefined":
                        Log.e(TAG,"\"undefined\" type fcm message COMING @@@@");
                        break;
                    default:
                        break;
                }

                // These params are what notificationFCM and notifyFCMMessage read, so the keys
                // must match the names those methods look up.
                data.setParam("content", json.get("content").getAsString());
                data.setParam("title", sender_name);
                data.setParam("message", message);
                data.setParam("sender", sender);
                data.setParam("msgType", msg_type);
                data.setParam("subType", subType);
                Log.i(TAG, "   +content=" + json.get("content").getAsString());
                Log.i(TAG, "   +title=" + sender_name);
                Log.i(TAG, "   +message=" + message);
                Log.i(TAG, "   +sender=" + sender);
                Log.i(TAG, "   +msgType=" + msg_type);
                Log.i(TAG, "   +subType=" + subType);
                // With no activity running, a notification is shown only when text was produced
                // and the type is not location_update, and the method then returns without
                // starting an activity. For example, a background permission_change has an empty
                // message, so nothing is shown at all.
                if(!mMain.gv.isActivityRunning()) {
                    if(!message.isEmpty() &&
                            !msg_type.equals("location_update")) {
                        notificationFCM(mMain.getApplicationContext(), MainActivity.class, data);
                    }
                    return;
                }
                // With an activity running, leave, arrive and chat_sms still get a system
                // notification. After that, every type is handed to MainActivity through
                // notifyFCMMessage.
                if(msg_type.equals("leave") ||
                        msg_type.equals("arrive") ||
                        msg_type.equals("chat_sms")){
                    Log.i(TAG,"foreground-notification==>"+sender_name);
                    notificationFCM(mMain.getApplicationContext(), MainActivity.class, data);
                }
                notifyFCMMessage(mMain.getApplicationContext(), MainActivity.class, data);
            } catch (JsonIOException e) {
                e.printStackTrace();
                Log.w(TAG, "JSONException:" + e);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "CKFirebaseMessagingService:Message Notification Body: " + remoteMessage.getNotification().getBody());
            AppNotifyData data = new AppNotifyData("CK-FCM");
            data.setParam("message", remoteMessage.getNotification().getBody());
            mMain = (AppMain) getApplication();
            notifyFCMMessage(mMain.getApplicationContext(), MainActivity.class, data);
            notificationFCM(mMain.getApplicationContext(), MainActivity.class, data);
        }
    }
}
