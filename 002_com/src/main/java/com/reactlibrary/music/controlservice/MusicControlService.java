/*
 * Follows the device's active media sessions and keeps one MusicMetadata callback attached to the
 * controller judged to be playing, so its track and playback changes are reported. It also watches
 * system settings to report volume changes. onStartCommand registers this service with
 * MediaSessionManager once and processes the current sessions right away. Each later change
 * arrives in onActiveSessionsChanged, which passes the list to handleActiveSessionChanged, and
 * there findActiveController picks the controller. MusicMetadata objects are cached by package
 * name and move between controllers as the active one changes.
 */
package com.reactlibrary.music.controlservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.reactlibrary.Shared;
import com.reactlibrary.music.MusicMetadata;
import com.reactlibrary.music.MusicMetadataCallback;
import com.reactlibrary.notificationmanager.NotificationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MusicControlService extends NotificationListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    MediaSessionManager sessionManager;
    /**
     * The controller that currently has a MusicMetadata callback registered;
     * handleActiveSessionChanged detaches from it before attaching to a new one.
     */
    MediaController mActivedMediaController = null;
    List<MediaController> mMediaControllerList = new ArrayList<MediaController>();
    /**
     * Stops the session listener from being registered twice; it is set only after registration
     * and the first session query both succeed.
     */
    boolean isAddActiveSessionsChangedListener = false;
    /**
     * One MusicMetadata per package name, reused whenever that package's controller becomes active
     * again, so the same callback object serves the package across switches.
     */
    HashMap<String, MusicMetadata> mCallbackMap = new HashMap<String, MusicMetadata>();

    private final static String TAG = "MusicControlService";

    VolumeListener volumeListener;
    /**
     * Static and shared by every instance; setMusicMetadataCallback must have been called before a
     * volume change arrives, since the volume callback invokes it directly.
     */
    private static MusicMetadataCallback musicMetadataCallback;

    public MusicControlService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        if (sessionManager != null) {
            sessionManager.removeOnActiveSessionsChangedListener(this);
        }
        isAddActiveSessionsChangedListener = false;
        if (mActivedMediaController != null) {
            MusicMetadata musicMetadata = mCallbackMap.get(mActivedMediaController.getPackageName());
            if (musicMetadata != null) {
                mActivedMediaController.unregisterCallback(musicMetadata);
            }
            mActivedMediaController = null;
        }
        if (volumeListener != null && Shared.context != null) {
            Shared.context.getContentResolver().unregisterContentObserver(volumeListener);
            volumeListener = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both setup steps run on every start command, but the session listener is registered only
        // once because of the flag.
        maySetupMediaSessionController();
        setupVolumeListener();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        if (controllers != null && controllers.size() > 0) {
            for (MediaController controller : controllers) {
                try {
                    // Only logs each controller's package and state; an exception while reading
                    // one controller is logged and the update goes on.
                    String state = controller.getPlaybackState() == null ? "null" : controller.getPlaybackState().getState() + "";
                    Log.d(TAG, "music " + "packageName= onActiveSessionsChanged  " + controller.getPackageName() + "  state=" + state);
                } catch (Exception e) {
                    Log.d(TAG, " Exception " + e);
                }
            }
        }
        if ((controllers == null || controllers.size() == 0) && !mMediaControllerList.isEmpty()) {
            if (mActivedMediaController != null && mMediaControllerList.contains(mActivedMediaController)) {
                mMediaControllerList.remove(mActivedMediaController);
                mActivedMediaController = null;
            }
        }
        mMediaControllerList.clear();
        if (controllers != null) {
            mMediaControllerList.addAll(controllers);
        }

        handleActiveSessionChanged(Objects.requireNonNull(controllers), false, false);
    }

    private void maySetupMediaSessionController() {
        try {
            if (!isAddActiveSessionsChangedListener) {
                // The ComponentName names the notification listener; Android hands active sessions
                // and change events only to an app whose notification listener is enabled and
                // otherwise throws a SecurityException, which the catch below handles.
                sessionManager = (MediaSessionManager) this.getSystemService(Context.MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(this, NotificationListener.class);
                sessionManager.addOnActiveSessionsChangedListener(this, componentName);
                // The listener reports only later changes, so the current sessions go through the
                // same handler once right away.
                onActiveSessionsChanged(sessionManager.getActiveSessions(componentName));
                isAddActiveSessionsChangedListener = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "maySetupMediaSessionController Exception " + e);
            // Left false so the next onStartCommand tries again, for example after notification
            // access is granted.
            isAddActiveSessionsChangedListener = false;
        }
    }

    private void setupVolumeListener() {
        if (Shared.context != null) {
            // VolumeListener is registered as a content observer on all of Settings.System,
            // including descendants, and reports the maximum and current volume through this
            // callback.
            if (volumeListener != null) {
                Shared.context.getContentResolver().unregisterContentObserver(volumeListener);
            }
            volumeListener = new VolumeListener(Shared.context, new Handler(), new VolumeListenerCallback() {
                @Override
                public void onVolumeChanged(int maxVolume, int currentVolume) {
                    musicMetadataCallback.handleVolumeChanged(maxVolume, currentVolume);
                }
            });
            Shared.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeListener);
        }
    }

    private void handleActiveSessionChanged(List<MediaController> controllers, boolean isip, boolean isSendUpdateCmd) {
        MusicMetadata musicMetadata;
        if (controllers != null && controllers.size() > 0) {
            // An empty list, or one where no controller can be chosen, changes nothing; the
            // previous controller keeps its callback.
            MediaController activeController = findActiveController((controllers));
            if (activeController == null) {
                return;
            }
            // The old controller's callback is detached first, so only one controller feeds a
            // MusicMetadata at a time.
            if (mActivedMediaController != null) {
                musicMetadata = mCallbackMap.get(mActivedMediaController.getPackageName());
                mActivedMediaController.unregisterCallback(musicMetadata);
            }

            musicMetadata = mCallbackMap.get(activeController.getPackageName());
            if (musicMetadata == null) {
                musicMetadata = new MusicMetadata();
                mCallbackMap.put(activeController.getPackageName(), musicMetadata);
            }

            // Registering a callback reports only later changes, so when the active package
            // changes, the new controller's current metadata and playback state are pushed in by
            // hand; for the same package this is skipped.
            if (mActivedMediaController == null || !mActivedMediaController.getPackageName().equals(activeController.getPackageName())) {
                musicMetadata.onMetadataChanged(activeController.getMetadata());
                musicMetadata.onPlaybackStateChanged(activeController.getPlaybackState());
            }
            this.mActivedMediaController = activeController;
            activeController.registerCallback(musicMetadata);
        }
    }

    /**
     * Starts from the first controller and keeps it if it is playing or buffering. Otherwise it
     * scans the list, switching to a controller that has a playback state when the current pick
     * has none, or to any other controller that is playing or buffering, so the last such one
     * wins. Example: with A paused, B playing and C playing, the scan ends on C.
     */
    private MediaController findActiveController(List<MediaController> controllerList) {
        MediaController result = null;
        if (controllerList == null || controllerList.isEmpty()) {
            return null;
        }

        result = controllerList.get(0);
        if (result == null) {
            return null;
        }

        PlaybackState playbackState = result.getPlaybackState();
        if (playbackState == null) {
            for (MediaController controller : controllerList) {
                if (result.getPlaybackState() == null && controller.getPlaybackState() != null) {
                    result = controller;
                } else if (result != controller) {
                    if (isPlayStatus(controller)) {
                        result = controller;
                    }
                }
            }
        } else {
            try {
                if (playbackState.getState() == PlaybackState.STATE_PLAYING || playbackState.getState() == PlaybackState.STATE_BUFFERING) {

                } else {
                    for (MediaController controller : controllerList) {
                        if (result.getPlaybackState() == null && controller.getPlaybackState() != null) {
                            result = controller;
                        } else if (result != controller) {
                            if (isPlayStatus(controller)) {
                                result = controller;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // When the pick belongs to the package that is already active, the first playing or
        // buffering controller in the list is taken instead; if none is playing, the pick stays.
        if (mActivedMediaController != null && mActivedMediaController.getPackageName().equals(result.getPackageName())) {
            for (MediaController controller : controllerList) {
                if (isPlayStatus(controller) && mActivedMediaController.getPackageName().equals(result.getPackageName())) {
                    result = controller;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * An exception while reading the state counts as not playing.
     */
    private boolean isPlayStatus(MediaController controller) {
        try {
            PlaybackState playbackState = controller.getPlaybackState();
            if (playbackState != null) {
                return playbackState.getState() == PlaybackState.STATE_PLAYING || playbackState.getState() == PlaybackState.STATE_BUFFERING;
            }
        } catch (Exception e) {
        }

        return false;
    }

    // Music Metadata Callback methods.
    public static MusicMetadataCallback getMusicMetadataCallback() {
        return musicMetadataCallback;
    }

    public static void setMusicMetadataCallback(MusicMetadataCallback newMusicMetadataCallback) {
        musicMetadataCallback = newMusicMetadataCallback;
    }
}
