/*
 * Detects VoIP calls from the audio mode. Ringtone mode while the phone itself is not ringing is
 * treated as an incoming VoIP call and sent to CallManager; any other mode removes the
 * notification. initVoiPCallReceiver must run first, otherwise checkCall does nothing.
 */
package com.reactlibrary.callmanager;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

public class VoiPCallReceiver  implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Static and shared by checkCall and every listener instance; null until initVoiPCallReceiver
     * runs.
     */
    static AudioManager audioManager;


    public static AudioManager getAudioManager(){
        return audioManager;
    }
    public static void initVoiPCallReceiver (Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void checkCall(String contactPerson, Context context){

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if(audioManager != null){
            switch (audioManager.getMode()){
                case AudioManager.MODE_RINGTONE:

                    // The telephony check keeps a cellular ring, which GSMCallReceiver handles,
                    // from also being sent as VoIP.
                    if(tm.getCallState() != TelephonyManager.CALL_STATE_RINGING){
                        CallManager.sendVoIPNotification(contactPerson);
                    }
                    break;
                default:
                    // The same telephony check guards removal, so a cellular ring is not cleared
                    // from here.
                    if(tm.getCallState() != TelephonyManager.CALL_STATE_RINGING){
                        CallManager.removeNotification();
                    }
                    break;
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        try {
            // Sleeps 200 ms on the thread that delivers focus changes before reading the mode, and
            // ignores the focusChange value. It needs initVoiPCallReceiver to have run, because
            // audioManager is used without a null check.
            Thread.sleep(200);
            if(audioManager.getMode() != AudioManager.MODE_RINGTONE){
                CallManager.removeNotification();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
