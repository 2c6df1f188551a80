/*
 * Drives the music-control exchange with a device. Each request method resets responseCode to 408,
 * hands a frame to uteint.quanelix_2 and then waits on its own latch list. onReceive reads the
 * two-byte command in bytes 2 and 3 of each incoming frame. For a reply it stores 100000 in
 * responseCode and signals the matching list; for a device-initiated frame it raises a Notify
 * through UteListenerManager. Packed packet data under 0xacac goes through onPacketData, which
 * raises the same notifications as the direct frames. All requests share one responseCode field,
 * so a reply to one request overwrites it for whichever request is waiting.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.MusicAppStatus;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 音乐控制协议
 */
public class MusicController {

    public static MusicController instance;
    public List<CountDownLatch> dataLatches = new ArrayList<>();
    /**
     * Set to 408 at the start of every request, and only a reply handled in onReceive replaces it.
     * A request whose wait ends without a reply therefore returns 408.
     */
    public int responseCode = 408;
    /**
     * 482 is 0x1E2. Its low byte, 0xe2, is the second byte of the frame built in setCommand, and
     * the full value is passed with the play-info transfer.
     */
    public final int deviceId = 482;

    public MusicController() {
        initHandler();
    }

    /**
     * Synchronized so that concurrent first calls share a single instance.
     */
    public static synchronized MusicController getInstance() {
        if (instance == null) {
            instance = new MusicController();
        }
        return instance;
    }

    /**
     * 查询状态
     */
    public Response<?> queryState() {
        responseCode = 408;
        byte[] cmd = {};
        uteint.quanelix_2.utedo().uteif(cmd);
        // responseLatches is signaled only when onReceive sees a 0xab07 reply.
        // removeCountDownLatch is then called on the same list.
        CountDownLatchUtil.getInstance().myWait(responseLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(responseLatches);
        return new Response(responseCode);
    }

    public List<CountDownLatch> responseLatches = new ArrayList<>();

    /**
     * 发送当前播放信息
     *
     * @param info 当前播放信息
     */
    public Response<?> sendPlayInfo(MusicAppPlayInfo info) {
        byte[] infoBytes = buildPlayInfoBytes(info);
        // A null payload ends the call with 701, before anything is sent and before responseCode
        // is reset.
        if (infoBytes == null) {
            return new Response(701);
        }

        responseCode = 408;
        // The payload is stored, and itemCount and sendCancel are reset, before each transfer.
        mAllSendData = infoBytes;
        LogUtils.i("mAllSendData.length() =" + mAllSendData.length);
        itemCount = 0;
        sendCancel = false;
        // Completion arrives as a 0xabab frame whose byte 4 is 0xFD, and onReceive answers it by
        // signaling dataLatches.
        uteint.quanelix_2.utedo().utedo(deviceId, 0xabab, mAllSendData);
        CountDownLatchUtil.getInstance().myWait(dataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(dataLatches);
        return new Response(responseCode);
    }

    public static Handler getHandler(MusicController utei) {
        return utei.handler;
    }

    public Handler handler;

    /**
     * Each construction starts its own HandlerThread. Message 1 reposts itself every 20 ms,
     * keeping arg1, while utedo.utedo_2.quanelix().utedo() returns true, and the loop stops once
     * it returns false.
     */
    public final void initHandler() {
        HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 1:
                        if (utedo.utedo_2.quanelix().utedo()) {
                            LogUtils.i("");
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = msg.arg1;
                            getHandler(MusicController.this).sendMessageDelayed(message, 20);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 构建播放信息
     *
     * @param info 当前播放信息
     */
    public final byte[] buildPlayInfoBytes(MusicAppPlayInfo info) {
        // Builds the payload as hex text and converts it to bytes at the end, so info must not be
        // null. Singer and song are each added only when they are non-empty. Play state, maximum
        // volume and current volume are always appended.
        StringBuffer sbInfo = new StringBuffer();
        String singerName = info.getSingerName();
        String musicName = info.getSongName();
        int playState = info.getPlayState();
        int maxVolume = info.getMaxVolume();
        int volume = info.getCurrentVolume();
        //歌手名
        if (!TextUtils.isEmpty(singerName)) {
            singerName = GBUtils.getInstance().string2unicode(singerName);
            // Halving the text length gives the number of bytes it encodes, so 8 hex characters
            // count as 4.
            int singerLeng = singerName.length() / 2;
            sbInfo.append(String.format("", singerLeng)).append(singerName);
        }
        //歌曲名
        if (!TextUtils.isEmpty(musicName)) {
            musicName = GBUtils.getInstance().string2unicode(musicName);
            int musicLen = musicName.length() / 2;
            sbInfo.append(String.format("", musicLen)).append(musicName);
        }

        //播放状态
        sbInfo.append(String.format("", playState));
        //最大音量
        sbInfo.append(String.format("", maxVolume));
        //当前音量
        sbInfo.append(String.format("", volume));

        byte[] infoBytes = GBUtils.getInstance().hexStringToBytes(sbInfo.toString());

        return infoBytes;
    }

    public byte[] mAllSendData = null;
    public boolean sendCancel = false;
    public int itemCount = 0;

    public void onReceive(byte[] value) {
        if (value == null || value.length < 4) {
            return;
        }
        // Combines bytes 2 and 3 big-endian, with masks that stop sign extension. For example,
        // bytes 0xab and 0x06 give 0xab06.
        int command = (value[2] << 8 & 0xFF00) | (value[3] & 0xFF);
        switch (command) {
            //播放控制下发回复
            case 0xab06:
                // This is the reply that setCommand waits for. It sets responseCode without
                // reading any status byte.
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(ackLatches);
                break;

            //查询状态回复
            case 0xab07:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(responseLatches);
                break;

            //发送当前播放信息回复
            case 0xabab:
                // Bytes 4 and 5 must be present. Only a byte 4 of 0xFD completes the transfer; any
                // other value leaves sendPlayInfo waiting.
                if (value.length < 6) {
                    break;
                }
                int sendCommand = value[4] & 0xFF;
                if (0xFD == sendCommand) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (value[5] & 0xFF));
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(dataLatches);
                }
                break;

            //APP状态通知
            case 0xac03:
                if (value.length < 6) {
                    break;
                }
                MusicAppStatus playInfo = new MusicAppStatus();
                playInfo.setStatus(value[5] & 0xFF);
                UteListenerManager.getInstance().onNotify(new Notify(9473, playInfo));
                break;


            case 0xacac:
                // Packed data is parsed with data type 0x04, request code 0x02 and lang 1.
                onPacketData(0x04, 0x02, 1, value);
                break;

            //设备音乐控制
            case 0xac01:
                if (value.length < 5) {
                    break;
                }
                // Byte 4 gives the count of values that follow: 1 carries the control byte, and 2
                // adds the volume byte. Any other count, or a frame too short for its count, still
                // sends Notify 9475 with an unset MusicDeviceControl.
                int length = value[4] & 0xFF;
                MusicDeviceControl playStatus = new MusicDeviceControl();
                if (length == 0x01 && value.length > 5) {
                    int c1 = value[5] & 0xFF;
                    playStatus.setControl(c1);
                } else if (length == 0x02 && value.length > 6) {
                    int c1 = value[5] & 0xFF;
                    int volume = value[6] & 0xFF;
                    playStatus.setControl(c1);
                    playStatus.setVolume(volume);
                }

                UteListenerManager.getInstance().onNotify(new Notify(9475, playStatus));
                break;
        }

    }

    /**
     * Maps 100000, 136001 and 136002 to control bytes 1, 2 and 3. Any other value keeps the
     * default of 1, so setCommand(5) sends the same frame as setCommand(100000).
     */
    public Response<?> setCommand(int command) {
        responseCode = 408;
        byte cmd = 01;
        switch (command) {
            case 100000:
                cmd = 0x01;
                break;
            case 136001:
                cmd = 0x02;
                break;
            case 136002:
                cmd = 0x03;
                break;
        }
        // Bytes 2 and 3 hold 0xab06, which onReceive matches in order to signal ackLatches. Byte 4
        // is 0x01, the count of the single control byte after it.
        byte[] value = {0x01, (byte) 0xe2, (byte) 0xab, 0x06, 0x01, cmd};
        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait(ackLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(ackLatches);
        return new Response(responseCode);
    }

    public List<CountDownLatch> ackLatches = new ArrayList<>();

    public final int defaultFlag = 0x01;

    /**
     * Dispatches each parsed entry on its flag. For 0xac01 it reads the control byte and an
     * optional volume byte, checking both the declared length and the array size. For 0xac03 it
     * takes the entry's packet value as the status, and it ignores other flags. The notification
     * codes match those of the direct 0xac01 and 0xac03 frames.
     */
    public final void onPacketData(int dataType, int reqCode, int lang, byte[] value) {
        List<DevicePacketDataInfo> infos = uteif.utedo_2.utedo().utedo(dataType, reqCode, lang, value);
        for (int i = 0; i < infos.size(); i++) {
            int flag = infos.get(i).getFlag();
            int length = infos.get(i).getLength();
            byte[] flagValue = infos.get(i).getPacketData();
            int result = infos.get(i).getPacketValue();
            switch (flag) {
                //音乐控制
                case 0xac01:
                    MusicDeviceControl musicController = new MusicDeviceControl();
                    if (length == 1 && flagValue != null && flagValue.length >= 1) {
                        int c1 = flagValue[0] & 0xFF;
                        musicController.setControl(c1);
                    } else if (length == 2 && flagValue != null && flagValue.length >= 2) {
                        int c1 = flagValue[0] & 0xFF;
                        int volume = flagValue[1] & 0xFF;
                        musicController.setControl(c1);
                        musicController.setVolume(volume);
                    }
                    UteListenerManager.getInstance().onNotify(new Notify(9475, musicController));
                    break;

                //状态
                case 0xac03:
                    MusicAppStatus musicStatus = new MusicAppStatus();
                    musicStatus.setStatus(result);
                    UteListenerManager.getInstance().onNotify(new Notify(9473, musicStatus));

                    break;
            }
        }
    }
}
