/*
 * Plays a looping alarm beep from an app asset and vibrates in a repeating pattern, driven by
 * alert levels 0 to 2. Level 1 or 2 builds a new media player on the alarm stream, takes transient
 * audio focus and starts vibration, and level 0 tears both down. The focus and error listeners
 * call back into the package-private pause, replay and stop methods, which share the mediaPlayer
 * and vibrator fields; stopping sets both to null. The beep descriptor is opened once in the
 * constructor and closed by release.
 */
package com.mediatek.leprofiles.fmppxp;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The default alerter plays a beep and vibrates.
 */
class RingAndVibAlerter implements FmpServerAlerter {

    private static final String TAG = "DefaultAlerter";
    private static final boolean enableLogs = true;
    private static final boolean enableDebug = true;

    private static final int PLAY_TIMEOUT_MS = 3000;
    private static final int STOP_TIMEOUT_MS = 3000;
    // Alarm stream volume
    private static final int ALARM_VOLUME = 10;
    private static final String BEEP_ASSET_PATH = "music/Alarm_Beep_03.ogg";
    /**
     * With a repeat index of 0, vibrate reads this as 500 ms off then 500 ms on (3000 / 6 each),
     * looping until cancelled.
     */
    private static final long[] VIBRATE_PATTERN = { STOP_TIMEOUT_MS / 6, STOP_TIMEOUT_MS / 6 };
    private final Timer timer = new Timer();
    private TimerTask timerTask;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new FocusChangeListener(
            this);
    private final Context context;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    /**
     * Stays null if the asset cannot be opened, because the exception is only printed.
     */
    private AssetFileDescriptor beepFd;

    public RingAndVibAlerter(Context context) {
        if (enableDebug)
            Log.v(TAG, "DefaultAlerter");

        this.context = context;
        final AssetManager assets = context.getAssets();
        try {
            beepFd = assets.openFd(BEEP_ASSET_PATH);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean alert(int level) {
        if (enableLogs)
            Log.i(TAG, "alert: level = " + level);
        boolean result = false;
        // Levels 1 and 2 act the same, and any other value logs an error and returns false.
        switch (level) {
            case 0:
                result = stopAlert();
                break;
            case 1:
            case 2:
                applyRingAndVib();
                result = true;
                createTimerTask();
                break;
            default:
                Log.e(TAG, "Invalid level");
        }
        return result;
    }

    private void createTimerTask() {
        if (enableLogs)
            Log.v(TAG, "setTimerTask");
        timerTask = new AlertTimeoutTask(RingAndVibAlerter.this);
    }

    private boolean stopAlert() {
        if (enableLogs)
            Log.v(TAG, "stopAlert");

        // A missing task is only logged and does not prevent stopping.
        if (null == timerTask) {
            Log.e(TAG, "mTimerTask is null!");
        }

        // Stop media regardless of the timer task state.
        stopRingAndVib();

        return true;
    }

    void pauseRingAndVib() {
        if (enableDebug)
            Log.d(TAG, "pauseRingAndVib");
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }

        if (null != vibrator) {
            vibrator.cancel();
            // Cleared so that stopRingAndVib skips it and replayRingAndVib fetches a fresh service
            // handle.
            vibrator = null;
        }
    }

    void replayRingAndVib() {
        if (enableDebug)
            Log.d(TAG, "replayRingAndVib");
        if (null != mediaPlayer) {
            mediaPlayer.start();
        }

        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);
    }

    void stopRingAndVib() {
        if (enableDebug)
            Log.d(TAG, "stopRingAndVib");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            final AudioManager audioManager = (AudioManager)context
                    .getSystemService(Context.AUDIO_SERVICE);
            // Focus is given up before the player is released, and only on this path, when a
            // player exists.
            audioManager.abandonAudioFocus(focusListener);

            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (null != vibrator) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void applyRingAndVib() {
        if (enableDebug)
            Log.d(TAG, "applyRingAndVib: ");

        // Stopping first means a repeated alert replaces, rather than leaks, any earlier player
        // and vibration.
        stopRingAndVib();

        mediaPlayer = new MediaPlayer();
        try {
            {
                mediaPlayer.setDataSource(beepFd.getFileDescriptor(), beepFd.getStartOffset(),
                        beepFd.getLength());

                mediaPlayer.setLooping(true);

                final AudioManager audioManager = (AudioManager)context.
                        getSystemService(Context.AUDIO_SERVICE);
                // Forces the alarm stream to volume 10 with flags 0, so no volume panel is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, ALARM_VOLUME,
                    0);

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

                mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));

                // Prepared synchronously before focus is requested and playback starts, since
                // start needs a prepared player.
                mediaPlayer.prepare();
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "Media Player IllegalStateException");
            e.printStackTrace();
            // On failure the half-built player is released and nulled so later stop calls skip it,
            // and the vibration below still runs.
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (IOException e) {
            Log.e(TAG, "Media Player IOException");
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_PATTERN, 0);
    }

    /**
     * Stops any alert, cancels the timer thread and closes the beep descriptor; later alerts would
     * read the closed descriptor, so call this last.
     */
    public final boolean release() {
        stopAlert();
        timer.cancel();
        try {
            beepFd.close();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }

        return true;
    }
}
