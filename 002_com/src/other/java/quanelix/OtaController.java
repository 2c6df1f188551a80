/*
 * Runs the firmware-upgrade exchange with a device and reads version text from upgrade package
 * files. Each request resets responseCode to 408, passes a frame to uteint.quanelix_2 and waits on
 * a latch list of its own. onReceive decodes the command in bytes 2 and 3 of each reply, sets
 * responseCode and signals that list, or sends device-initiated confirmations as Notify events.
 * OTA state arrives in several 0xaa01 frames, which onReceive gathers in e6_mDeviceConfigData
 * until a closing frame triggers parseStateInfo. One responseCode field serves every request, so a
 * reply to one request overwrites it for any other request that is waiting.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.JLOtaSecondModeNotify;
import com.yc.nadalsdk.bean.JLOtaStateInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 设备升级(OTA)协议
 */
public class OtaController {

    public static OtaController instance;
    /**
     * Set to 408 at the start of every request, and only a reply handled in onReceive replaces it.
     */
    public int responseCode = 408;
    /**
     * 456 is 0x1C8. Its low byte, 0xc8, is the second byte of the sendDownloadConfig frame, and
     * the full value is passed with the version transfer.
     */
    public final int deviceId = 456;
    public List<CountDownLatch> downloadLatches = new ArrayList<>();
    public List<CountDownLatch> upgradeLatches = new ArrayList<>();
    public List<CountDownLatch> configLatches = new ArrayList<>();
    public final int defaultFlag = 0x01;

    public OtaController() {
        initHandler();
    }

    public static synchronized OtaController getInstance() {
        if (instance == null) {
            instance = new OtaController();
        }
        return instance;
    }

    /**
     * 更新确认
     *
     * @param upgradeConfig 更新配置
     */
    public Response<?> sendUpgradeConfig(UpgradeConfig upgradeConfig) {
        responseCode = 408;
        StringBuffer sbInfo = new StringBuffer();
        String version = upgradeConfig.getVersion();
        // The length prefix is half the length of the text that stringToASCII returns, so 6
        // characters give 3.
        String langLength = GBUtils.getInstance().stringToASCII(version);
        sbInfo.append(String.format("", langLength.length() / 2)).append(langLength);

        // Passes the text itself rather than bytes. The 0xab03 reply sets responseCode through
        // mapResult and signals upgradeLatches.
        uteint.quanelix_2.utedo().uteif(sbInfo.toString());
        CountDownLatchUtil.getInstance().myWait(upgradeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(upgradeLatches);
        return new Response(responseCode);
    }

    /**
     * 下载确认
     *
     * @param config 下载配置信息
     */
    public Response<?> sendDownloadConfig(DownloadConfig config) {
        responseCode = 408;

        int confirm = config.getNetworkConfirm() ? 1 : 0;
        int appStatus = config.getAppUpgradeStatus();
        // Bytes 2 and 3 hold 0xab05, which onReceive matches in order to signal downloadLatches,
        // and byte 4 is 2, the count of bytes after it. The cast keeps only the low 8 bits of
        // appStatus, so 300 is sent as 44.
        byte[] values = {0x01, (byte) 0xc8, (byte) 0xab, 0x05, 0x02, (byte) confirm, (byte) appStatus};
        uteint.quanelix_2.utedo().uteif(values);
        CountDownLatchUtil.getInstance().myWait(downloadLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(downloadLatches);
        return new Response(responseCode);
    }

    /**
     * 发送新版本信息
     *
     * @param config 新版本配置信息
     */
    public Response<?> sendVersionConfig(VersionConfig config) {
        responseCode = 408;
        mAllSendData = buildVersionBytes(config);
        LogUtils.i("mAllSendData.length() =" + mAllSendData.length);
        itemCount = 0;
        sendCancel = false;
        // Completion is a 0xab04 frame with byte 4 equal to 0xFD, which signals notifyLatches.
        uteint.quanelix_2.utedo().utedo(deviceId, 0xab04, mAllSendData);

        CountDownLatchUtil.getInstance().myWait(notifyLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(notifyLatches);
        return new Response(responseCode);
    }

    /**
     * 查询固件配置
     */
    public Response<?> queryConfig() {
        responseCode = 408;
        byte[] values = {};
        uteint.quanelix_2.utedo().uteif(values);
        // Answered by 0xab01: a byte 5 of zero gives 100000, and any other value gives 400.
        CountDownLatchUtil.getInstance().myWait(configLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(configLatches);
        return new Response(responseCode);
    }

    /**
     * Translates the status byte of an 0xab03 reply: 0 through 4 map to 100000, 109002, -803, -802
     * and -1. Any other value also yields 100000, so a status of 9 reads the same as a status of
     * 0.
     */
    public final int mapResult(int result2x28) {
        switch (result2x28) {
            case 0:
                return 100000;
            case 1:
                return 109002;
            case 2:
                return -803;
            case 3:
                return -802;
            case 4:
                return -1;
        }
        return 100000;
    }

    public void onReceive(byte[] value) {
        if (value == null || value.length < 4) {
            return;
        }
        // Frames shorter than 4 bytes are dropped above, because the command is built from bytes 2
        // and 3 combined big-endian.
        int command = (value[2] << 8 & 0xFF00) | (value[3] & 0xFF);
        switch (command) {

            case 0xab04:
                // Bytes 4 and 5 must be present. A byte 4 other than 0xFD is ignored here, so
                // sendVersionConfig keeps waiting.
                if (value.length < 6) {
                    break;
                }
                int sendCommand = value[4] & 0xFF;
                if (0xFD == sendCommand) {
                    LogUtils.i("Send notifyNewVersion 完成 bleCrc =" + (value[5] & 0xFF));
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(notifyLatches);
                }
                break;


            case 0xab05:
                // This is the reply to sendDownloadConfig, and no status byte is read from it.
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(downloadLatches);
                break;

            case 0xab03:
                if (value.length < 6) {
                    break;
                }
                int result2x28 = value[5] & 0xFF;
                responseCode = mapResult(result2x28);
                CountDownLatchUtil.getInstance().mySignal(upgradeLatches);
                break;

            case 0xab01:
                if (value.length < 6) {
                    break;
                }
                int result6x2 = value[5] & 0xFF;
                if (result6x2 == 0) {
                    responseCode = 100000;
                } else {
                    responseCode = 400;
                }
                CountDownLatchUtil.getInstance().mySignal(configLatches);
                break;


            //OTA升级确认
            case 0xac01:
                DownloadConfig configInfo = new DownloadConfig();
                // Without byte 5, networkConfirm keeps its DownloadConfig default; only a value of
                // 1 sets it true. Notify 2321 is sent either way.
                if (value.length > 5) {
                    int c1 = value[5] & 0XFF;
                    configInfo.setNetworkConfirm(c1 == 1 ? true : false);
                }

                UteListenerManager.getInstance().onNotify(new Notify(2321, configInfo));
                break;

            //OTA升级确认(第二种方式)
            case 0xac02:
                JLOtaSecondModeNotify modeInfo = new JLOtaSecondModeNotify();
                // Follows the same rule as 0xac01 but for the success flag, and sends Notify 607.
                if (value.length > 5) {
                    int c1 = value[5] & 0XFF;
                    modeInfo.setSuccess(c1 == 1 ? true : false);
                }
                UteListenerManager.getInstance().onNotify(new Notify(607, modeInfo));
                break;
            // Byte 4 steers a multi-frame state reply. A value of 0 restarts e6_mDeviceConfigData
            // with the bytes from index 5 onward, 0xFD parses what has been collected, and any
            // other value appends. For example, a frame with byte 4 equal to 0 and 3 data bytes,
            // then a frame with byte 4 equal to 1 and 2 data bytes, leave 5 bytes for the closing
            // 0xFD frame.
            case 0xaa01:
                if (value.length < 5) {
                    break;
                }
                int stuCmd = value[4] & 0xFF;
                if (stuCmd == 0xFD) {
                    if (value.length < 6) {
                        break;
                    }
                    byte state = value[5];
                    LogUtils.i("mDefaultConfigurationData =" + GBUtils.getInstance().bytes2HexString(e6_mDeviceConfigData));
                    // Parsed with data type 1, request code 1 and lang 1. The result replaces
                    // e6_mDeviceInfo, which queryOtaState returns once stateLatches is signaled.
                    e6_mDeviceInfo = parseStateInfo(1, 1, 1, e6_mDeviceConfigData);

                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(stateLatches);
                } else {
                    // A frame of exactly 5 bytes adds an empty chunk.
                    int length = value.length - 5;
                    byte[] b2 = new byte[length];
                    System.arraycopy(value, 5, b2, 0, b2.length);
                    if (stuCmd == 0) {
                        e6_mDeviceConfigData = b2;
                    } else {
                        e6_mDeviceConfigData = ByteDataUtil.getInstance().copyTwoArrays(e6_mDeviceConfigData, b2);
                    }
                }
                break;

        }
    }

    public byte[] mAllSendData = null;
    public boolean sendCancel = false;
    public int itemCount = 0;
    public List<CountDownLatch> notifyLatches = new ArrayList<>();
    /**
     * Builds hex text of four fields, each led by a fixed prefix, and converts it to bytes at the
     * end. The version field adds, after its prefix, a byte count equal to half the length of its
     * ASCII text. The detected flag is written as 1 or 0.
     */
    public final byte[] buildVersionBytes(VersionConfig info) {
        StringBuffer sbInfo = new StringBuffer();
        //版本号
        String version = info.getVersionNumber();
        sbInfo.append("01");
        String langLength = GBUtils.getInstance().stringToASCII(version);
        sbInfo.append(String.format("", langLength.length() / 2)).append(langLength);
        //文件总大小
        sbInfo.append("0204").append(String.format("", info.getSize()));
        //检测次数
        sbInfo.append("0304").append(String.format("", info.getCheckTime()));
        //检测
        sbInfo.append("0401").append(String.format("", info.getDetected() ? 1 : 0));

        byte[] infoBytes = GBUtils.getInstance().hexStringToBytes(sbInfo.toString());

        return infoBytes;
    }

    /**
     * Joins lines without line breaks and stops after the first line that contains defaultText, so
     * later lines are not read. The finally block closes all three streams whether or not reading
     * throws.
     */
    public String readFileText(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str;
            while ((str = br.readLine()) != null) {
                sb.append(str);
                if (str.contains(defaultText)) {
                    break;
                }
            }

        } finally {
            if (fis != null) {
                fis.close();
            }
            if (br != null) {
                br.close();
            }
            if (isr != null) {
                isr.close();
            }
        }
        String text = sb.toString();
        return text;
    }

    /**
     * Collects the 0xaa01 chunks, and queryOtaState empties it before each query.
     */
    public byte[] e6_mDeviceConfigData = new byte[0];
    public JLOtaStateInfo e6_mDeviceInfo;
    public List<CountDownLatch> stateLatches = new ArrayList<>();

    /**
     * Reads each parsed entry by its flag. defaultFlag (0x01) sets otaState from the packet value,
     * 0x02 decodes the entry's bytes as ASCII into the version, and other flags are skipped. The
     * local e6_mDeviceInfo hides the field, and the caller assigns the returned result.
     */
    public final JLOtaStateInfo parseStateInfo(int dataType, int reqCode, int lang, byte[] value) {
        JLOtaStateInfo e6_mDeviceInfo = new JLOtaStateInfo();
        List<DevicePacketDataInfo> infos = uteif.utedo_2.utedo().utedo(dataType, reqCode, lang, value);
        for (int i = 0; i < infos.size(); i++) {
            int flag = infos.get(i).getFlag();
            int length = infos.get(i).getLength();
            byte[] flagValue = infos.get(i).getPacketData();
            int result = infos.get(i).getPacketValue();
            String content;
            switch (flag) {
                //检测状态
                case defaultFlag:
                    e6_mDeviceInfo.setOtaState(result);
                    break;

                //镜像版本号
                case 0x02:
                    content = GBUtils.getInstance().asciiByteToString(flagValue);
                    e6_mDeviceInfo.setVersion(content);
                    break;
            }
        }
        LogUtils.i("JLOtaStateInfo =" + new Gson().toJson(e6_mDeviceInfo));
        return e6_mDeviceInfo;
    }

    /**
     * 查询OTA状态
     */
    public Response<?> queryOtaState() {
        responseCode = 408;
        // Resetting the buffer and the state before sending means that a wait ending without a
        // closing 0xFD frame returns 408 with an empty JLOtaStateInfo, not an earlier result.
        e6_mDeviceConfigData = new byte[0];
        e6_mDeviceInfo = new JLOtaStateInfo();
        byte[] values = {};
        uteint.quanelix_2.utedo().uteif(values);
        CountDownLatchUtil.getInstance().myWait(stateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateLatches);
        return new Response(responseCode, e6_mDeviceInfo);
    }

    public final String defaultText = "";
    public final String versionTag = "<ute_version>";
    public PackageHeader packageHeader;

    /**
     * 获取文件版本
     */
    public PackageHeader readPackageHeader(File file) throws IOException {

        // A new PackageHeader replaces the field on each call. If the text lacks the tag, the
        // header is returned with no version name.
        packageHeader = new PackageHeader();
        String text = readFileText(file);
        if (text.contains(versionTag)) {
            // Takes the 12 characters right after the first tag, so "<ute_version>ABCDEFGHIJKLxyz"
            // gives "ABCDEFGHIJKL". With fewer than 12 characters after the tag, substring throws
            // StringIndexOutOfBoundsException.
            String text1 = text.substring(text.indexOf(versionTag) + versionTag.length(), text.indexOf(versionTag) + versionTag.length() + 12);
            LogUtils.i("versionName =" + text1);
            //版本名称
            packageHeader.setVersionName(text1);
        }

        return packageHeader;
    }

    /**
     * Each construction starts its own HandlerThread. Message 1 reposts itself every 20 ms with
     * the same arg1 while utedo.utedo_2.quanelix().utedo() returns true.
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
                            getHandler(OtaController.this).sendMessageDelayed(message, 20);
                        }
                        break;
                }
            }
        };
    }

    public static Handler getHandler(OtaController utei) {
        return utei.handler;
    }

    public Handler handler;
}
