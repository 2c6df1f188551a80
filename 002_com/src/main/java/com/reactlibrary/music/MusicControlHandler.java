/*
 * Controls whichever app is playing music, and reads the music stream volume, through the system
 * AudioManager. One lazily created instance holds the AudioManager. Every control method goes
 * through sendMusicKeyEvent, which builds a key-down and key-up pair.
 * dispatchMediaKeyToAudioService then turns volume keys into direct changes to the music stream
 * and hands every other key to the system as a media button event.
 */
package com.reactlibrary.music;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.reactlibrary.Shared;

public class MusicControlHandler {

    private static MusicControlHandler instance = null;
    private AudioManager audioManager;

    /**
     * Creates the instance on the first call; Shared.context must be non-null by then, because the
     * constructor uses it to fetch the audio service.
     */
    public static MusicControlHandler getInstance() {
        if (instance == null) {
            instance = new MusicControlHandler();
        }
        return instance;
    }

    private MusicControlHandler() {
        audioManager = (AudioManager) Shared.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isMusicPlaying() {
        return audioManager.isMusicActive();
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Toggles on whether any music is active system-wide, not on a state kept here.
     */
    public void startStopMusic(){
        if(audioManager.isMusicActive()){
            Log.d("MUSIC","STARTMUSIC-AUDIOMANAGER");
            this.pauseMusic();
        }else{
            this.playMusic();
        }
    }

    public void playMusic() {
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public void pauseMusic() {
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    /**
     * A PLAY key goes out first when nothing is playing, so a paused player is started before NEXT
     * reaches it.
     */
    public void goToNextMusic() {
        if (!audioManager.isMusicActive()) {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public void goToPreviousMusic() {
        if (!audioManager.isMusicActive()) {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    public void volumeUp() {
        sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_UP);
    }

    public void volumeDown() {
        sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN);
    }

    private void sendMusicKeyEvent(int keyCode) {
        // The down and up events share one timestamp taken from the uptime clock, the time base
        // KeyEvent uses.
        long eventtime = SystemClock.uptimeMillis() - 1;

        KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, keyCode, 0);

        this.dispatchMediaKeyToAudioService(downEvent, keyCode);

        // changeAction copies the down event with only the action switched, so both events carry
        // the same key code and times.
        KeyEvent upEvent = KeyEvent.changeAction(downEvent,
                KeyEvent.ACTION_UP);

        this.dispatchMediaKeyToAudioService(upEvent, keyCode);
        Log.d("MUSIC","----AudioManager----");
    }

    private void dispatchMediaKeyToAudioService(KeyEvent event, int keyCode) {
        // Volume keys never reach the media dispatcher; the music stream is adjusted directly with
        // the volume panel shown, and only the down event of a press adjusts it.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        } else {
            // Dispatch failures are printed and swallowed, so control calls never throw to their
            // caller.
            try {
                audioManager.dispatchMediaKeyEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
