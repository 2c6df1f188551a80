/*
 * Bridges a remote device and the phone's music playback. Text commands arrive in onReceive, where
 * the fifth space-separated token picks an action. Most actions become media key presses
 * (AudioManager dispatch, then a targeted or a general MEDIA_BUTTON broadcast) or volume steps.
 * Music-info requests are answered from MusicReceiver's cached state. Outgoing payloads from both
 * paths go through sendMusicInfo, which prefixes a text header. Connection state changes register
 * and unregister the shared MusicReceiver.
 */
package com.mediatek.ctrl.music;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.mediatek.wearable.Controller;
import com.mediatek.wearable.WearableManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RemoteMusicController extends Controller {

    private static final String TAG = "AppManager/Music/Controller";

    /**
     * Created lazily by getInstance. The Context given on the first call is the one kept for the
     * life of the process.
     */
    private static RemoteMusicController instance;
    private Context mContext;
    private AudioManager mAudioManager;
    /**
     * Set through setMusicApp and read only when there is no AudioManager.
     */
    private String mMusicAppName = null;
    /**
     * One receiver instance is reused, so unregistering on disconnect removes exactly what was
     * registered on connect.
     */
    private final MusicReceiver musicReceiver;

    /**
     * The first three constants form the outgoing header: "mtk_msctrl msctrl_apk 0".
     */
    private static final String PROTOCOL_HEADER = "mtk_msctrl";
    private static final String RECEIVER_TAG = "msctrl_apk";
    private static final String CONTROLLER_NAME = "RemoteMusicController";
    private static final int ACTION_DOWN = 0;

    // music command
    private static final int COMMAND_1 = 1;
    private static final int COMMAND_2 = 2;
    private static final int COMMAND_3 = 3;
    private static final int COMMAND_4 = 4;
    private static final int COMMAND_5 = 5;
    private static final int COMMAND_6 = 6;
    private static final int COMMAND_7 = 7;
    private static final int COMMAND_8 = 8;
    private static final int COMMAND_9 = 9;
    private static final int COMMAND_13 = 13;

    /**
     * A null context leaves mAudioManager null, which sends key forwarding to the broadcast paths
     * and skips volume changes.
     */
    private RemoteMusicController(Context context) {
        super(CONTROLLER_NAME, 9);
        HashSet<String> tags = new HashSet<String>();
        tags.add(RECEIVER_TAG);
        setReceiverTags(tags);
        musicReceiver = new MusicReceiver();
        mContext = context;
        if (context != null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Later calls ignore their argument and return the first instance.
     */
    public static RemoteMusicController getInstance(Context mContext) {
        if (instance != null) {
            return instance;
        }
        instance = new RemoteMusicController(mContext);
        return instance;
    }

    @Override
    public void onReceive(byte[] data) {
        super.onReceive(data);

        // The bytes are read as text and split on single spaces. In "a b c d 9 5", cmdGroup[4] is
        // "9" and cmdGroup[5] is "5".
        String cmd = new String(data);
        Log.i(TAG, "onReceive, command = " + cmd);
        String[] cmdGroup = cmd.split(" ");

        int cmdId = 0;
        try {
            // Fewer than five tokens or a non-numeric fifth token ends up in the catch, and the
            // command is dropped.
            cmdId = Integer.valueOf(cmdGroup[4]);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Ids with no case here, including 2 and 13, fall to default and do nothing.
        switch (cmdId) {
        case COMMAND_1:
            forwardKeyCode(KeyEvent.KEYCODE_MUSIC);
            break;

        case COMMAND_3:
            Log.i(TAG, "onReceive, play");
            forwardKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY);
            break;

        case COMMAND_4:
            Log.i(TAG, "onReceive, pause");
            forwardKeyCode(KeyEvent.KEYCODE_MEDIA_PAUSE);
            break;

        case COMMAND_5:
            // Raises the music stream by one step and shows the volume UI without a sound or
            // vibration.
            if (mAudioManager != null) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
            break;

        case COMMAND_6:
            if (mAudioManager != null) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
            break;

        case COMMAND_7:
            forwardKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            break;

        case COMMAND_8:
            forwardKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT);
            break;

        case COMMAND_9:
            // request music info
            if (cmdGroup.length < 6) {
                Log.i(TAG, "onReceive, incomplete music info request");
                break;
            }
            String audioTrackCmdNum = cmdGroup[5];
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.songName = MusicReceiver.getTrackName();
            musicInfo.playStatus = MusicReceiver.isPlaying();
            if (mAudioManager != null) {
                musicInfo.volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            int playStatus = musicInfo.playStatus ? 1 : 0;
            // With track "abc", playing, volume 7 and token "5", this yields "9 5 00 31 3 abc 30 1
            // 1 32 1 7 FF". Unlike the receiver's update, it adds a volume group.
            String musicInfoData = "9 " + audioTrackCmdNum + " 00 31 "
                    + musicInfo.songName.getBytes().length + " "
                    + musicInfo.songName + " 30 1 " + playStatus + " 32 1 "
                    + musicInfo.volume + " FF";
            Log.i(TAG, "onReceive, musicinfo.songname = " + musicInfo.songName + " playstatus = " + playStatus);
            sendMusicInfo(musicInfoData.getBytes());
            break;

        default:
            break;
        }

    }

    /**
     * The header ends with the payload byte count. A 10-byte payload gives "mtk_msctrl msctrl_apk
     * 0 0 10 " followed by the data.
     */
    public void sendMusicInfo(byte[] musicInfoData) {
        Log.i(TAG, "sendMusicInfo, data = " + Arrays.toString(musicInfoData));
        String protocolHeader = PROTOCOL_HEADER + " " + RECEIVER_TAG + " " + ACTION_DOWN, protocolTail = " 0 "
                + musicInfoData.length + " ";
        send(protocolHeader + protocolTail, musicInfoData, true, false, 0);
    }

    @Override
    public void send(String head, byte[] data, boolean slave, boolean queuePrior, int channel) {
        try {
            super.send(head, data, slave, queuePrior, channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionStateChange(int newState) {
        super.onConnectionStateChange(newState);

        // Working modes other than 0 skip the music handling below, but the superclass has already
        // been notified.
        if (WearableManager.getInstance().getWorkingMode() != 0) {
            return;
        }

        // State 3 sends "E FF" and starts listening for player broadcasts. State 5 stops
        // listening. Other states do nothing here.
        if (newState == 3) {
            
            // retrieve playing state
            String musicState = "E FF";
            sendMusicInfo(musicState.getBytes());

            // register receiver
            IntentFilter receiverFilter = new IntentFilter();
            // Each action is a player-specific metadata or play-state broadcast, and all of them
            // go to the same MusicReceiver.
            receiverFilter.addAction("com.amazon.mp3.metachanged");
            receiverFilter.addAction("com.andrew.apollo.metachanged");
            receiverFilter.addAction("com.android.music.metachanged");
            receiverFilter.addAction("com.android.music.playstatechanged");
            receiverFilter.addAction("com.htc.music.metachanged");
            receiverFilter.addAction("com.miui.player.metachanged");
            receiverFilter.addAction("com.rdio.android.metachanged");
            receiverFilter.addAction("com.real.IMP.metachanged");
            receiverFilter.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
            receiverFilter.addAction("com.sec.android.app.music.metachanged");
            receiverFilter.addAction("com.sonyericsson.music.metachanged");
            receiverFilter.addAction("com.oppo.music.service.meta_changed");
            receiverFilter.addAction("com.oppo.music.service.playstate_changed");
            receiverFilter.addAction("com.lge.music.metachanged");

            if (mContext != null) {
                mContext.registerReceiver(musicReceiver, receiverFilter);
            }
        } else if (newState == 5) {
            // unregister receiver
            if (mContext != null) {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                // The catch logs it so a disconnect without a prior connect does not crash.
                try {
                    mContext.unregisterReceiver(musicReceiver);
                } catch (Exception e) {
                    Log.i(TAG, "unregisterReceiver failed, e = " + e);
                }
            }
        }
    }
    
    /**
     * Picks one of three delivery paths. With an AudioManager, it dispatches a key down and then a
     * key up. Without one, it sends a broadcast aimed at the chosen app if a name is set, and an
     * untargeted broadcast otherwise.
     */
    private void forwardKeyCode(int keyCode) {
        Log.i(TAG, "forwardKeyCode keycode=" + keyCode);
        if (mAudioManager != null) {
            Log.d(TAG, "forwardKeyCode AudioManager");
            long eventTime = SystemClock.uptimeMillis();
            KeyEvent keyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode,
                    0);
            mAudioManager.dispatchMediaKeyEvent(keyEvent);
            // changeAction copies the down event with ACTION_UP and keeps its timestamps, so both
            // events describe one press.
            keyEvent = KeyEvent.changeAction(keyEvent, KeyEvent.ACTION_UP);
            mAudioManager.dispatchMediaKeyEvent(keyEvent);
        } else {
            if (mMusicAppName != null && mMusicAppName != "") {
                Log.i(TAG, "forwardKeyCode mMusicAppName=" + mMusicAppName);
                forwardKeyToMusicApp(keyCode);
            } else {
                sendKeyEventBroadcast(keyCode);
            }
        }
    }

    /**
     * Looks through the MEDIA_BUTTON broadcast receivers for the first whose package equals
     * mMusicAppName. It sends the press to that component, or falls back to the general broadcast
     * when none matches.
     */
    private void forwardKeyToMusicApp(int keyCode) {
        Intent queryIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        PackageManager manager = mContext.getPackageManager();
        List<ResolveInfo> resolves = manager.queryBroadcastReceivers(queryIntent,
                PackageManager.GET_INTENT_FILTERS | PackageManager.GET_RESOLVED_FILTER);
        ResolveInfo info = null;
        boolean hasMusicApp = false;
        for (Iterator<ResolveInfo> iterator = resolves.iterator(); iterator.hasNext();) {
            info = iterator.next();
            if (info == null) {
                continue;
            }
            ComponentName component = new ComponentName(info.activityInfo.packageName,
                    info.activityInfo.name);
            // The loop breaks on a match, so info afterwards holds the matching receiver that both
            // intents target.
            if (mMusicAppName.equals(component.getPackageName())) {
                hasMusicApp = true;
                break;
            }
        }
        if (!hasMusicApp) {
            sendKeyEventBroadcast(keyCode);
            return;
        }
        // Down and up share one timestamp, as in the AudioManager path.
        long eventTime = SystemClock.uptimeMillis();

        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent downKeyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode,
                0);
        downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downKeyEvent);

        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent upKeyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0);
        upIntent.putExtra(Intent.EXTRA_KEY_EVENT, upKeyEvent);

        downIntent.setComponent(new ComponentName(info.activityInfo.packageName,
                info.activityInfo.name));
        upIntent.setComponent(new ComponentName(info.activityInfo.packageName,
                info.activityInfo.name));

        // The down intent goes out before the up intent. Neither has a permission or a result
        // receiver, and -1 is the initial result code.
        mContext.sendOrderedBroadcast(downIntent, null, null, null, -1, null, null);
        mContext.sendOrderedBroadcast(upIntent, null, null, null, -1, null, null);
    }

    /**
     * With no component set, every registered MEDIA_BUTTON receiver may get the down and up
     * events.
     */
    private void sendKeyEventBroadcast(int keyCode) {
        long eventTime = SystemClock.uptimeMillis();
        Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent downKeyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode,
                0);
        downIntent.putExtra(android.content.Intent.EXTRA_KEY_EVENT, downKeyEvent);

        Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        KeyEvent upKeyEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0);
        upIntent.putExtra(android.content.Intent.EXTRA_KEY_EVENT, upKeyEvent);

        mContext.sendOrderedBroadcast(downIntent, null, null, null, -1, null, null);
        mContext.sendOrderedBroadcast(upIntent, null, null, null, -1, null, null);
    }

    /**
     * Takes effect only on the path where mAudioManager is null.
     */
    public void setMusicApp(String name) {
        mMusicAppName = name;
    }

    @Override
    public void tearDown() {
        super.tearDown();
    }
}
