/*
 * Service that lets the watch control media on the phone. In onCreate it registers a
 * device-control callback with BLEManager and turns watch events into media key presses or
 * music-stream volume changes through AudioManager. On start it subscribes to active media session
 * changes, picks one controller to follow, and keeps one IDOMusicMetadata callback per package in
 * mCallbackMap, moving the registration when the chosen player changes. Control events are ignored
 * while either watch-face transfer flag is set.
 */
package com.vallelia.bluetooth.music;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.bluetooth.IDOBaseDeviceControlAppCallBack;
import com.vallelia.bluetooth.watchfacemanager.customwatchfacev2.CustomWatchFaceV2;
import com.vallelia.bluetooth.watchfacemanager.gallerywatchface.GalleryWatchFace;
import com.reactlibrary.notificationmanager.NotificationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class IDOMusicControlService extends NotificationListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    private final String TAG = "IDOMusicControlService";
    private AudioManager audioManager;
    MediaSessionManager sessionManager;
    /**
     * The controller currently followed. Its package's IDOMusicMetadata is the callback registered
     * on it.
     */
    MediaController mActivedMediaController = null;
    List<MediaController> mMediaControllerList = new ArrayList<>();

    /**
     * Makes setup run only once. It is reset to false if setup throws, so the next start command
     * tries again.
     */
    boolean isAddActiveSessionsChangedListener = false;
    /**
     * Keyed by package name, so a player keeps the same callback object across controller changes
     * and that object can later be unregistered from it.
     */
    HashMap<String, IDOMusicMetadata> mCallbackMap = new HashMap<>();

    /**
     * When no music is active, a PLAY press is sent before NEXT.
     */
    private void nextMusic() {
        Log.d("MUSIC","PROXIMO");
        if (!audioManager.isMusicActive()) {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    /**
     * Toggles playback: PAUSE when music is active, PLAY otherwise. Both START and PAUSE events
     * from the watch end up here.
     */
    private void startMusic() {
        Log.d("music", "start");
        if (audioManager.isMusicActive()) {
            Log.d("MUSIC","STARTMUSIC-AUDIOMANAGER");
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        } else {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    /**
     * Uses the same toggle as startMusic, so STOP while nothing is playing starts playback.
     */
    private void stopMusic() {
        Log.d("music", "stop");
        if (audioManager.isMusicActive()) {
            Log.d("MUSIC","STOPMUSIC-AUDIOMANAGER");
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        } else {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    /**
     * When no music is active, a PLAY press is sent before PREVIOUS.
     */
    private void preMusic() {
        Log.d("MUSIC","Pre");
        if (!audioManager.isMusicActive()) {
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        Log.d("MUSIC", "android.os.Build.MANUFACTURER:" + Build.MANUFACTURER);
    }

    /**
     * The volume keys never become key events. dispatchMediaKeyToAudioService turns them into one
     * step of stream volume change.
     */
    private void volumeUp() {
        Log.d("MUSIC","volumeUp");
        sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_UP);
        Log.d("MUSIC", "android.os.Build.MANUFACTURER:" + Build.MANUFACTURER);
    }



    private void volumeDown() {
        Log.d("MUSIC","volumeDown");
        sendMusicKeyEvent(KeyEvent.KEYCODE_VOLUME_DOWN);
        Log.d("MUSIC", "android.os.Build.MANUFACTURER:" + Build.MANUFACTURER);
    }

    /**
     * Registered in onCreate, but every setting result is ignored, including MUSIC_SWITCH.
     */
    SettingCallBack.ICallBack settingCallBack = new SettingCallBack.ICallBack() {
        @Override
        public void onSuccess(SettingCallBack.SettingType enumSettingType, Object o) {
            switch (enumSettingType) {
                case MUSIC_SWITCH:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(SettingCallBack.SettingType enumSettingType) {

        }
    };

    IDOBaseDeviceControlAppCallBack callBack = new IDOBaseDeviceControlAppCallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType, int number) {
            Log.d("MUSIC", "onControlEvent:" + eventType.toString());

            // Ignore control events while a watch face transfer is in progress
            if (GalleryWatchFace.isTransferInProgress || CustomWatchFaceV2.isTransferInProgress) {
                return;
            }
            switch (eventType) {
                // The event's number argument is only used for VOLUME_PERCENTAGE, as a 0 to 100
                // value.
                case START:
                case PAUSE:
                    startMusic();
                    break;
                case STOP:
                    stopMusic();
                    break;
                case PREVIOUS:
                    preMusic();
                    break;
                case NEXT:
                    nextMusic();
                    break;
                case VOLUME_UP:
                    volumeUp();
                    break;
                case VOLUME_DOWN:
                    volumeDown();
                    break;
                case VOLUME_PERCENTAGE:
                    setVolumePercentage(number);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Obtained here so the key helpers have an AudioManager before any watch event arrives.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Log.d(TAG, "onCreate");
        BLEManager.registerSettingCallBack(settingCallBack);
        BLEManager.registerDeviceControlAppCallBack(callBack);
    }

    @Override
    public void onDestroy() {
        if (sessionManager != null) sessionManager.removeOnActiveSessionsChangedListener(this);
        if (mActivedMediaController != null) mActivedMediaController.unregisterCallback(mCallbackMap.get(mActivedMediaController.getPackageName()));
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command. After the first successful setup the flag makes it do
        // nothing.
        maySetupMediaSessionController();
        return super.onStartCommand(intent, flags, startId);

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean maySetupMediaSessionController() {
        try {
            if (!isAddActiveSessionsChangedListener) {
                sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
                // Access to active sessions is tied to an enabled notification listener component.
                // Without that access Android throws SecurityException, which the catch below
                // turns into a retry on the next start.
                ComponentName componentName = new ComponentName(this, NotificationListener.class);
                sessionManager.addOnActiveSessionsChangedListener(this, componentName);
                // The current sessions go through the same path as later changes, so a player that
                // is already running is picked up.
                onActiveSessionsChanged(sessionManager.getActiveSessions(componentName));
                isAddActiveSessionsChangedListener = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "maySetupMediaSessionController Exception " + e);
            isAddActiveSessionsChangedListener = false;
        }
        return isAddActiveSessionsChangedListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActiveSessionsChanged(@Nullable List<MediaController> controllers) {
        // This loop only logs each session's package and playback state.
        if (controllers != null && controllers.size() > 0) {
            for (MediaController mediaController : controllers) {
                try {
                    String state = "null";
                    if (mediaController.getPlaybackState() != null) {
                        state = "" + mediaController.getPlaybackState().getState();
                    }
                    Log.d(TAG, "music packageName= " + "onActiveSessionsChanged  " + mediaController.getPackageName() + "  state=" + state);
                } catch (Exception e) {
                    Log.d(TAG, " Exception " + e);
                }
            }
        }

        // When every session is gone, the followed controller is dropped from the list and
        // cleared, so the next session that appears is treated as a new player.
        if ((controllers == null || controllers.size() == 0) && !mMediaControllerList.isEmpty()) {
            if (mActivedMediaController != null) {
                if (mMediaControllerList.contains(mActivedMediaController)) {
                    mMediaControllerList.remove(mActivedMediaController);
                    mActivedMediaController = null;
                }
            }
        }
        mMediaControllerList.clear();
        if (controllers != null) {
            mMediaControllerList.addAll(controllers);
        }
        handleActiveSessionChanged(Objects.requireNonNull(controllers),false,false);

    }

    /**
     * Picks a controller and moves the registered callback to it. An empty list or a null pick
     * leaves the current controller and its callback unchanged.
     */
    private void handleActiveSessionChanged(@NonNull List<MediaController> controllers,
                                            boolean isTimeOut, boolean isSendUpdateCmd) {



        Log.d(TAG, "handleActiveSessionChanged ");
        if (controllers != null && controllers.size() > 0) {
            MediaController tmpMediaController = findActivedController(controllers);
            if (tmpMediaController == null) {
                return;
            }
            if (mActivedMediaController != null) {
                IDOMusicMetadata metadata = mCallbackMap.get(mActivedMediaController.getPackageName());
                // The old controller is unregistered first, so it stops feeding a metadata object
                // that may belong to the same package as the new one.
                mActivedMediaController.unregisterCallback(metadata);
            }
            IDOMusicMetadata metadata = mCallbackMap.get(tmpMediaController.getPackageName());
            if (metadata == null) {
                metadata = new IDOMusicMetadata();
                mCallbackMap.put(tmpMediaController.getPackageName(), metadata);
            }
            boolean isMeta = false;
            // The current track and state are pushed by hand only when the package changes, so a
            // newly followed player shows up at once instead of on its next change.
            if (mActivedMediaController == null || !mActivedMediaController.getPackageName().equals(tmpMediaController.getPackageName())
            ) {
                isMeta = true;
            }
            if (isMeta) {

                metadata.onMetadataChanged(tmpMediaController.getMetadata());
                metadata.onPlaybackStateChanged(tmpMediaController.getPlaybackState());
            }
            mActivedMediaController = tmpMediaController;
            metadata = mCallbackMap.get(tmpMediaController.getPackageName());


            tmpMediaController.registerCallback(metadata);
        }
    }

    /**
     * Starts from the first controller and keeps it if it is playing or buffering. Otherwise it
     * walks the list, preferring controllers that have a state or are playing. For example, with
     * [A no state, B paused, C playing], B replaces A and then C replaces B, so C is returned.
     */
    private MediaController findActivedController(@NonNull List<MediaController> mediaControllers) {
        if (mediaControllers == null || mediaControllers.isEmpty()) {
            return null;
        }
        MediaController lastActivedController = null;
        // 当只有一个播放器或播放器正在播放时，直接返回第一个，否则继续寻找
        lastActivedController = mediaControllers.get(0);
        if (lastActivedController == null) {
            return null;
        }
        PlaybackState lastPlaybackState = lastActivedController.getPlaybackState();
        // With no state on the first controller, the loop keeps going after a match, so a later
        // controller that is playing still wins.
        if (lastPlaybackState == null) {
            for (MediaController mediaController : mediaControllers) {
                // 当播放音与即将播放的都不是播放状态，且mediaController的PlaybackState更优先则更新
                if ((lastActivedController.getPlaybackState() == null && mediaController.getPlaybackState() != null)
                        || (lastActivedController != mediaController && isPlayStatus(mediaController))) {
                    lastActivedController = mediaController;
                }
            }
        } else {
            try {
                // A first controller that is playing or buffering is kept as it is.
                if (lastPlaybackState.getState() == PlaybackState.STATE_PLAYING || lastPlaybackState.getState() == PlaybackState.STATE_BUFFERING) {
                    // 播放器正在播放时，不做选择
                } else {
                    for (MediaController mediaController : mediaControllers) {
                        // 当播放音与即将播放的都不是播放状态，且mediaController的PlaybackState更优先则更新
                        if ((lastActivedController.getPlaybackState() == null && mediaController.getPlaybackState() != null)
                                || (lastActivedController != mediaController && isPlayStatus(mediaController))) {
                            lastActivedController = mediaController;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }

        // If the selected controller belongs to the already active player, prefer the first one that is playing
        if (mActivedMediaController != null && mActivedMediaController.getPackageName().equals(lastActivedController.getPackageName())) {
            // The condition inside the loop compares the same two packages as the outer if, so the
            // first playing controller in the list is taken, whatever its package.
            for (MediaController mediaController : mediaControllers) {
                if (isPlayStatus(mediaController) && mActivedMediaController.getPackageName().equals(lastActivedController.getPackageName())) {
                    lastActivedController = mediaController;
                    break;
                }
            }
        }
        return lastActivedController;
    }

    /**
     * Playing or buffering counts as playing. A null state or an exception counts as not playing.
     */
    private boolean isPlayStatus(MediaController mediaController) {
        try {
            PlaybackState playbackState = mediaController.getPlaybackState();
            if (playbackState == null) {
                return false;
            }
            return playbackState.getState() == PlaybackState.STATE_PLAYING
                    || playbackState.getState() == PlaybackState.STATE_BUFFERING;
        } catch (Exception ignore) {
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean sendMusicKeyEvent(int keyCode) {
        // Down and up share a timestamp one millisecond in the past. The up event is copied from
        // the down event so the two form a pair. The method always returns false.
        long eventtime = SystemClock.uptimeMillis() - 1;
        KeyEvent downEvent = new KeyEvent(eventtime, eventtime,
                KeyEvent.ACTION_DOWN, keyCode, 0);
        dispatchMediaKeyToAudioService(downEvent, keyCode);

        KeyEvent upEvent = KeyEvent.changeAction(downEvent,
                KeyEvent.ACTION_UP);
        dispatchMediaKeyToAudioService(upEvent, keyCode);

        Log.d("MUSIC","----AudioManager----");
        return false;
    }

    /**
     * audioManager is fetched here if it is still unset. Volume keys adjust STREAM_MUSIC by one
     * step with the system volume UI shown, and all other keys are dispatched as media key events.
     */
    private void dispatchMediaKeyToAudioService(KeyEvent event, int keyCode) {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } else {
            try {
                audioManager.dispatchMediaKeyEvent(event);
            } catch (Exception e) {
                Log.e(TAG, "Erro ao chamar dispatchMediaKeyEvent");
            }
        }
    }

    private void setVolumePercentage(int volume) {
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // The maximum is clamped to at least 1 before scaling.
        int maxVolume = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // For example, a volume of 50 with a maximum of 15 gives 7.5, which is truncated to 7,
        // while a volume of 100 gives 15.
        int targetVolume = (int) (volume * maxVolume / 100.0);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_SHOW_UI);

    }
}
