/*
 * Sets and reads a connected device's stress, heart-rate, mood and blood-pressure options over a
 * byte protocol, and turns its replies into results. Each request method resets the shared status
 * to 408 and builds a frame whose first two bytes 0x01 0xe1 match moduleId. It passes the frame to
 * uteint.quanelix_2.utedo(), then waits on a latch list kept for that request. handleResponse
 * reads the reply code from bytes 2 and 3, stores any parsed value, sets status to 100000 and
 * signals the matching list. Chunked replies for warning events and the stress file build up in
 * warningFrameData and stressBuffer until an end marker arrives; the stress data is rebuilt as a
 * 48-byte head plus 66-byte records, written to outFile and read back by parseStressData.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateReport;
import com.yc.nadalsdk.bean.HeartRateRriReport;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.ByteUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * One shared instance normally comes from getInstance. status, the parsed values and the chunk
 * buffers are single fields, so each holds whatever the latest reply handled by handleResponse put
 * there, whichever request that reply answers.
 */
public class StressManager {

    /**
     * Equals the 0x01, 0xe1 pair that opens the hand-built frames, and is passed whole to the
     * utedo calls that take a module id.
     */
    public final int moduleId = 0x01e1;
    /**
     * Set by requestStressFile and used when the 0xAA02 end frame arrives: outFile receives the
     * rebuilt file and fileCallback gets progress and completion.
     */
    public File outFile;
    public FileService.Callback fileCallback;
    /**
     * 408 is the value every request starts with and returns if no reply changes it;
     * handleResponse writes 100000 when an acknowledgement or parsed reply arrives.
     */
    public int status = 408;
    /**
     * Collects the warning-event payload across 0xAA01 chunks; getWarningEvent empties it before
     * each request so old chunks are not mixed in.
     */
    public byte[] warningFrameData = new byte[]{};
    public WarningEvent warningEvent;
    /**
     * Created fresh by getBpInterval and getMoodInterval. The 0xAA0F and 0xAA0E branches write
     * into whichever object is current, so the matching getter has to run before its reply
     * arrives.
     */
    public AutoBpIntervalInfo bpIntervalInfo;
    public AutoMoodIntervalInfo moodIntervalInfo;
    /**
     * Raw stress-file bytes from 0xAA02 chunks; requestStressFile clears it and the header chunk
     * replaces it.
     */
    public byte[] stressBuffer = new byte[]{};
    public Handler handler;
    /**
     * expectedLength comes from the stress-file header chunk, and receivedLength counts payload
     * bytes so far; both go to fileCallback.onProgress.
     */
    public int receivedLength = 0, expectedLength = 0;
    /**
     * Each latch list is the wait point of one request type: a method waits on its list, and
     * handleResponse signals that same list when the matching reply code comes in.
     */
    public final List<CountDownLatch> disableLatches = new ArrayList<>();
    public final List<CountDownLatch> moodIntervalLatches = new ArrayList<>();
    public final List<CountDownLatch> moodIntervalGetLatches = new ArrayList<>();
    public final List<CountDownLatch> boolSwitchLatches = new ArrayList<>();
    public final List<CountDownLatch> bpIntervalLatches = new ArrayList<>();
    public final List<CountDownLatch> bpIntervalGetLatches = new ArrayList<>();
    public final int maxSendSize = 1;
    public byte[] pendingBytes = null;
    public boolean sendFinished = false;  // 是否已经全部推送完
    public int sendIndex = 0;  // 记录发送的位置

    /**
     * Starts the response HandlerThread at construction, so each instance has its own looper
     * thread.
     */
    public StressManager() {
        initHandler();
    }

    /**
     * Lazily creates the shared instance; synchronized so two first callers cannot each build one
     * and each start a thread.
     */
    public static synchronized StressManager getInstance() {
        if (instance == null) {
            instance = new StressManager();
        }
        return instance;
    }

    public static StressManager instance;

    /**
     * Signalled by handleResponse for reply code 0xAB01.
     */
    public List<CountDownLatch> stressEnableLatches = new ArrayList<>();

    /**
     * 设置压力开关
     */
    public Response<?> setStressEnable(boolean enable) {
        // Reset before sending, so if no matching reply comes back the returned Response carries
        // 408.
        status = 408;
        // Frame layout: bytes 0-1 are the module pair, bytes 2-3 the code (0xab, 0x01 read back as
        // 0xAB01), byte 4 the count of payload bytes that follow (1 here), byte 5 the on/off flag.
        // The reply carries the same code in the same positions.
        byte[] buffer = new byte[6];
        buffer[0] = (byte) 0x01;
        buffer[1] = (byte) 0xe1;
        buffer[2] = (byte) 0xab;

        buffer[3] = (byte) 0x01;
        buffer[4] = (byte) 0x01;

        if (enable) {
            buffer[5] = (byte) 0x01;
        } else {
            buffer[5] = (byte) 0x00;
        }
        uteint.quanelix_2.utedo().uteif(buffer);
        // Pairs with mySignal on the same list in the 0xAB01 branch of handleResponse;
        // removeCountDownLatch is then called on the list before status is read.
        CountDownLatchUtil.getInstance().myWait(stressEnableLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressEnableLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> stressModeLatches = new ArrayList<>();

    /**
     * 设置压力模式开关
     */
    public Response<?> setStressMode(boolean enable) {
        // Same layout as setStressEnable with code 0xAB02; the 0xAB02 reply releases
        // stressModeLatches.
        status = 408;
        byte[] buffer = new byte[6];
        buffer[0] = (byte) 0x01;
        buffer[1] = (byte) 0xe1;
        buffer[2] = (byte) 0xab;
        buffer[3] = (byte) 0x02;
        buffer[4] = (byte) 0x01;
        if (enable) {
            buffer[5] = (byte) 0x01;
        } else {
            buffer[5] = (byte) 0x00;
        }
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(stressModeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressModeLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> remindLatches = new ArrayList<>();

    /**
     * 设置压力阈值提醒开关，低压力提醒由APP实现
     */
    public Response<?> setRemindConfig(RemindConfig remindConfig) {
        status = 408;
        boolean enable = remindConfig.getEnable();
        int limit = remindConfig.getWarningLimit();
        // Seven bytes: code 0xAB03, count byte 2, then the enable flag and the limit. The (byte)
        // cast keeps only the low 8 bits, so a limit of 300 is sent as 44.
        byte[] buffer = new byte[7];
        buffer[0] = (byte) 0x01;
        buffer[1] = (byte) 0xe1;
        buffer[2] = (byte) 0xab;
        buffer[3] = (byte) 0x03;
        buffer[4] = (byte) 0x02;
        if (enable) {
            buffer[5] = (byte) 0x01;
        } else {
            buffer[5] = (byte) 0x00;
        }
        buffer[6] = (byte) limit;
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(remindLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(remindLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> warningRemindLatches = new ArrayList<>();

    /**
     * 设置压力预警阈值提醒开关
     */
    public Response<?> setWarningRemind(RemindConfig remindConfig) {
        // Built exactly like setRemindConfig except for code byte 0x04, so the reply is 0xAB04 and
        // releases warningRemindLatches.
        status = 408;
        boolean enable = remindConfig.getEnable();
        int limit = remindConfig.getWarningLimit();
        byte[] buffer = new byte[7];
        buffer[0] = (byte) 0x01;
        buffer[1] = (byte) 0xe1;
        buffer[2] = (byte) 0xab;
        buffer[3] = (byte) 0x04;
        buffer[4] = (byte) 0x02;
        if (enable) {
            buffer[5] = (byte) 0x01;
        } else {
            buffer[5] = (byte) 0x00;
        }
        buffer[6] = (byte) limit;
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(warningRemindLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(warningRemindLatches);
        return new Response<>(status);
    }


    public List<CountDownLatch> heartRateEnableLatches = new ArrayList<>();

    /**
     * 设置心率开关
     */
    public Response<?> setHeartRateEnable(boolean enable) {
        // Code 0xAB07. setStressConfig and setHeartRateInterval also fall back to this method when
        // their interval is zero or negative.
        status = 408;
        byte[] buffer = new byte[6];
        buffer[0] = (byte) 0x01;
        buffer[1] = (byte) 0xe1;
        buffer[2] = (byte) 0xab;
        buffer[3] = (byte) 0x07;
        buffer[4] = (byte) 0x01;
        if (enable) {
            buffer[5] = (byte) 0x01;
        } else {
            buffer[5] = (byte) 0x00;
        }
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(heartRateEnableLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateEnableLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> intValueLatches = new ArrayList<>();
    public int intValue = 0;

    /**
     * 获取最新压力值
     */
    public Response<Integer> getIntValue() {
        // The value comes from the 0xAA0B reply, which handleResponse decodes with parseValue into
        // intValue before signalling. When no reply arrives, intValue still holds whatever an
        // earlier reply left.
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(intValueLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(intValueLatches);
        return new Response<>(status, intValue);
    }

    public List<CountDownLatch> nativeLatches = new ArrayList<>();
    public int nativeValue = 0;


    /**
     * 获取本地压力值
     */
    public Response<Integer> getNative() {
        // Same flow as getIntValue, but answered by reply code 0xAA0C into nativeValue.
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(nativeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(nativeLatches);
        return new Response<>(status, nativeValue);
    }

    /**
     * 设置压力，心率的时间间隔
     */
    public Response<?> setStressConfig(AutoStressConfig stressConfig) {
        // A non-positive interval skips the interval frame and only sends the on/off frame through
        // setHeartRateEnable, so the status then comes from the 0xAB07 reply.
        if (stressConfig.getInterval() <= 0) {
            return setHeartRateEnable(stressConfig.getEnable());
        }
        status = 408;
        StringBuilder dataStr = new StringBuilder("");
        dataStr.append(String.format("", stressConfig.getEnable() ? 0x01 : 0x00));
        dataStr.append("").append(String.format("", stressConfig.getInterval()));
        byte[] buffer = GBUtils.getInstance().hexStringToBytes(dataStr.toString());
        // Sent through the module-id form with code 0xABAB; handleResponse signals
        // intervalConfigLatches only when the 0xABAB reply has 253 (0xFD) in byte 4.
        uteint.quanelix_2.utedo().utedo(moduleId, 0xABAB, buffer);
        CountDownLatchUtil.getInstance().myWait(intervalConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(intervalConfigLatches);
        return new Response<>(status);
    }

    /**
     * Shared by setStressConfig and setHeartRateInterval, so both wait for the same 0xABAB
     * completion reply.
     */
    public List<CountDownLatch> intervalConfigLatches = new ArrayList<>();

    /**
     * 设置压力，心率的时间间隔
     */
    public Response<?> setHeartRateInterval(HeartRateIntervalConfig hearRateIntervalConfig) {
        // Same flow as setStressConfig, reading its flag and interval from a
        // HeartRateIntervalConfig.
        if (hearRateIntervalConfig.getInterval() <= 0) {
            return setHeartRateEnable(hearRateIntervalConfig.getEnable());
        }
        status = 408;
        StringBuilder dataStr = new StringBuilder("");
        dataStr.append(String.format("", hearRateIntervalConfig.getEnable() ? 0x01 : 0x00));
        dataStr.append("").append(String.format("", hearRateIntervalConfig.getInterval()));
        byte[] buffer = GBUtils.getInstance().hexStringToBytes(dataStr.toString());
        uteint.quanelix_2.utedo().utedo(moduleId, 0xABAB, buffer);
        CountDownLatchUtil.getInstance().myWait(intervalConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(intervalConfigLatches);
        return new Response<>(status);
    }

    /**
     * 设置心率提醒
     */
    public Response<?> setBoolSwitch(boolean swith) {
        // Waits on boolSwitchLatches, which handleResponse signals for reply code 0xAB10.
        status = 408;
        byte[] buffer = new byte[]{};
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(boolSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(boolSwitchLatches);
        return new Response<>(status);
    }

    public Response<?> setDisableSwitch(boolean enable) {
        // Released by reply code 0xAB0E through disableLatches.
        status = 408;
        byte[] buffer = new byte[]{};
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(disableLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(disableLatches);
        return new Response<>(status);
    }

    /**
     * 获取心率提醒
     */
    public List<CountDownLatch> switchLatches = new ArrayList<>();

    /**
     * Released by reply code 0xAB0C through switchLatches.
     */
    public Response<?> querySwitch(int type) {
        status = 408;
        byte[] value = new byte[]{};
        uteint.quanelix_2.utedo().uteif(value);
        CountDownLatchUtil.getInstance().myWait(switchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(switchLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> modeLatches = new ArrayList<>();
    public int modeValue = 0;

    /**
     * 获取自动测量时间间隔
     *
     * @return Integer 0=Disable, non-zero value : interval in minutes
     */
    public Response<Integer> getMode() {
        // The value comes from the 0xAA0D reply, decoded by parseValue into modeValue before the
        // signal.
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(modeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(modeLatches);
        return new Response<>(status, modeValue);
    }

    public List<CountDownLatch> pairLatches = new ArrayList<>();

    /**
     * 查询状态推送
     */
    public Response<?> queryPair(int type, int value) {
        // Released by reply code 0xAB0A through pairLatches.
        status = 408;
        byte[] buffer = new byte[]{};
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(pairLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(pairLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> queryLatches = new ArrayList<>();

    /**
     * 查询状态推送
     */
    public Response<?> queryStatus(int type) {
        // Released by reply code 0xAB09 through queryLatches.
        status = 408;
        byte[] buffer = new byte[]{};
        uteint.quanelix_2.utedo().uteif(buffer);
        CountDownLatchUtil.getInstance().myWait(queryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(queryLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> heartRateZoneLatches = new ArrayList<>();

    /**
     * The zone bytes get one leading byte holding their count: 20 zone bytes give a 21-byte
     * payload starting with 0x14. The cast keeps only the low 8 bits of the count. Completion is
     * the 0xAB08 reply with 253 in byte 4.
     */
    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        status = 408;
        byte[] buffer = buildZoneBytes(heartRateZonConfig);
        int b = buffer.length;
        byte[] byteFirst = {(byte) b};
        byte[] data = ByteDataUtil.getInstance().copyTwoArrays(byteFirst, buffer);
        LogUtils.i("mAllSendData.length() =" + data.length);
        sendIndex = 0;
        sendFinished = false;
        uteint.quanelix_2.utedo().utedo(moduleId, 0xAB08, data);
        CountDownLatchUtil.getInstance().myWait(heartRateZoneLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateZoneLatches);
        return new Response<>(status);
    }

    /**
     * Appends hex text pieces for each field in a fixed order and converts the whole string with
     * GBUtils.hexStringToBytes, so the append order is the byte order of the result.
     */
    public final byte[] buildZoneBytes(HeartRateZonConfig heartRateZonConfig) {
        StringBuilder dataStr = new StringBuilder("");
        dataStr.append("0101").append(String.format("", heartRateZonConfig.getWarmUpRate()));
        dataStr.append("0201").append(String.format("", heartRateZonConfig.getFatBurnRate()));
        dataStr.append("0301").append(String.format("", heartRateZonConfig.getAerobicRate()));
        dataStr.append("0401").append(String.format("", heartRateZonConfig.getAnaerobicAdvance()));
        dataStr.append("0501").append(String.format("", heartRateZonConfig.getLowerLimitRate()));
        dataStr.append("0601").append(String.format("", heartRateZonConfig.getUpperLimitRate()));
        dataStr.append("0701").append(String.format("", heartRateZonConfig.getRateWarnSwitch() ? 0x01 : 0x00));
        dataStr.append("0801").append(String.format("", heartRateZonConfig.getRateWarnMaxRate()));
        dataStr.append("0901").append(String.format("", heartRateZonConfig.getHeartRateType()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getMaxHeartRate()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getRestHeartRate()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getAerobicBase()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getAerobicAdvance()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getLacticAcid()));
        dataStr.append("").append(String.format("", heartRateZonConfig.getAnaerobicBase()));
        dataStr.append("1001").append(String.format("", heartRateZonConfig.getAnaerobicAdvance()));
        return GBUtils.getInstance().hexStringToBytes(dataStr.toString());
    }

    public List<CountDownLatch> warningEventLatches = new ArrayList<>();

    /**
     * 获取心率报警事件
     */
    public Response<WarningEvent> getWarningEvent(WarningEventRequest warningEventRequest) {
        // Starts from a new WarningEvent and an empty frame buffer; if no 0xFDFD end frame
        // arrives, the empty event is returned with status 408.
        warningEvent = new WarningEvent();
        status = 408;
        warningFrameData = new byte[]{};
        int startTime = warningEventRequest.getStartTime();
        int endTime = warningEventRequest.getEndTime();
        int type = warningEventRequest.getType();
        // Fourteen bytes: code 0xAA01, count byte 9 (4 + 4 + 1), start and end time each as 32-bit
        // big-endian, then a type flag. For a startTime of 0x01020304, bytes 5-8 are 01 02 03 04.
        byte[] data = new byte[14];
        data[0] = (byte) 0x01;
        data[1] = (byte) 0xe1;
        data[2] = (byte) 0xaa;
        data[3] = (byte) 0x01;
        data[4] = (byte) 0x09;
        data[5] = (byte) (startTime >> 24 & 0xFF);
        data[6] = (byte) (startTime >> 16 & 0xFF);
        data[7] = (byte) (startTime >> 8 & 0xFF);
        data[8] = (byte) (startTime & 0xFF);

        data[9] = (byte) (endTime >> 24 & 0xFF);
        data[10] = (byte) (endTime >> 16 & 0xFF);
        data[11] = (byte) (endTime >> 8 & 0xFF);
        data[12] = (byte) (endTime & 0xFF);

        // Any non-zero type is sent as 1, so only 0 and 1 are ever written to byte 13.
        if (type == 0) {
            data[13] = (byte) (0x00);
        } else {
            data[13] = (byte) (0x01);
        }
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait(warningEventLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(warningEventLatches);
        return new Response<>(status, warningEvent);
    }

    /**
     * Dispatches on the big-endian 16-bit code in bytes 2 and 3, so bytes 0xAB, 0x01 give 0xAB01.
     * Replies shorter than 4 bytes are dropped and unknown codes are ignored. Most branches set
     * status to 100000 and signal one latch list, while 0xAC03 and 0xAC04 raise notifications
     * through UteListenerManager instead.
     */
    public void handleResponse(byte[] data) {
        if (data == null || data.length < 4) return;
        // This local shadows the moduleId field: it holds the reply code, not 0x01e1.
        int moduleId = (data[2] << 8 & 0xFF00) | (data[3] & 0xFF);
        int dataFuncId;
        switch (moduleId) {
            case 0xAB01:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(stressEnableLatches);
                break;
            case 0xAB02:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(stressModeLatches);
                break;
            case 0xAC03:
                // Unsolicited report: parsed and passed on as a Notify with type 6403, with no
                // latch signal and no status change.
                HeartRateReport heartRateReport = parseHeartRateReport(data);
                Notify notifyHeartRate = new Notify(6403, heartRateReport);
                UteListenerManager.getInstance().onNotify(notifyHeartRate);
                break;
            case 0xAC04:
                // The notification carries a new HeartRateRriReport under type 6405; no latch or
                // status changes.
                HeartRateRriReport heartRateRriReport = new HeartRateRriReport();
                Notify nodifyHrvNotification = new Notify(6405, heartRateRriReport);
                UteListenerManager.getInstance().onNotify(nodifyHrvNotification);
                break;
            case 0xAB03:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(remindLatches);
                break;
            case 0xAB04:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(warningRemindLatches);
                break;
            case 0xAB07:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(heartRateEnableLatches);
                break;
            case 0xAA0B:
                // parseValue runs before the signal, so getIntValue sees the new value as soon as
                // it wakes.
                intValue = parseValue(data);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(intValueLatches);
                break;
            case 0xAA0C:
                nativeValue = parseValue(data);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(nativeLatches);
                break;
            case 0xAA0D:
                modeValue = parseValue(data);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(modeLatches);
                break;
            case 0xAA01:
                // Warning chunks carry a two-byte marker in bytes 4-5, and their payload starts at
                // byte 6; frames shorter than 6 bytes are skipped.
                if (data.length < 6) break;
                int dataFuncId1 = ((data[4] << 8 & 0xFF00) | (data[5] & 0xFF));
                switch (dataFuncId1) {
                    // Marker 0xFDFD ends the transfer: everything gathered is parsed, and only
                    // then is getWarningEvent released.
                    case 0xfdfd: //结束
                        LogUtils.i("mWarningEventstatusFrameData =" + GBUtils.getInstance().bytes2HexString(warningFrameData));
                        warningEvent = parseWarningEvent(warningFrameData);
                        status = 100000;
                        CountDownLatchUtil.getInstance().mySignal(warningEventLatches);
                        break;
                    // Marker 0 is the first chunk, and its payload replaces any leftover buffer.
                    case 0: //包头
                        byte[] frameData = new byte[data.length - 6];
                        System.arraycopy(data, 6, frameData, 0, frameData.length);
                        warningFrameData = frameData;
                        break;
                    // Any other marker is a continuation, added after what was gathered; a
                    // continuation that comes before any marker-0 chunk lands after whatever the
                    // buffer already holds.
                    default: //正文
                        int allDataLength = data.length - 6;
                        byte[] frameData2 = new byte[allDataLength];
                        System.arraycopy(data, 6, frameData2, 0, frameData2.length);
                        warningFrameData = ByteDataUtil.getInstance().copyTwoArrays(warningFrameData, frameData2);
                        break;
                }
                break;
            case 0xAA0F:
                int flagMeasureAutoValue = parseValue(data);
                // Writes into bpIntervalInfo, which getBpInterval creates before sending.
                bpIntervalInfo.setInterval(flagMeasureAutoValue);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(bpIntervalGetLatches);
                break;
            case 0xAB11:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(bpIntervalLatches);
                break;
            case 0xAA0E:
                int flagMeasureAuto3Value = parseValue(data);
                // Writes into moodIntervalInfo, which getMoodInterval creates before sending.
                moodIntervalInfo.setInterval(flagMeasureAuto3Value);
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(moodIntervalGetLatches);
                break;
            case 0xAB0F:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(moodIntervalLatches);
                break;
            case 0xABAB:
                // Only the frame with 253 in byte 4 releases the waiter; other 0xABAB frames and
                // frames shorter than 5 bytes change nothing.
                if (data.length < 5) break;
                dataFuncId = data[4] & 0xFF;
                if (dataFuncId == 253) {
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(intervalConfigLatches);
                }
                break;
            case 0xAB0C:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(switchLatches);
                break;
            case 0xAB09:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(queryLatches);
                break;
            case 0xAB0A:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(pairLatches);
                break;
            case 0xAB0E:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(disableLatches);
                break;
            case 0xAB10:
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(boolSwitchLatches);
                break;
            case 0xAB08:
                if (data.length < 5) break;
                int dataFuncId2 = data[4] & 0xFF;
                if (dataFuncId2 == 253) {
                    // Byte 5 is logged when present (0 otherwise) and does not affect status.
                    int crc = data.length > 5 ? data[5] & 0xFF : 0;
                    LogUtils.i("setFutureWeather 完成 bleCrc =" + crc);
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(heartRateZoneLatches);
                }
                break;
            case 0xAA02:
                // Stress-file chunks carry a one-byte marker in byte 4, unlike the two-byte marker
                // of 0xAA01.
                if (data.length < 5) break;
                dataFuncId = data[4] & 0xFF; //包头
                switch (dataFuncId) {
                    // 0xFD ends the transfer. The gathered bytes are rebuilt, written to outFile,
                    // and fileCallback.onCompleted runs before stressFileLatches is signalled, so
                    // anything the callback fills is ready when requestStressFile returns. status
                    // is not set here; getStressData's callback sets it.
                    case 0xFD: //结束
                        int result = data.length > 5 ? data[5] & 0xFF : 0;
                        LogUtils.debug("mStressData =" + GBUtils.getInstance().bytes2HexString(stressBuffer));
                        byte[] allData = buildStressAllData(stressBuffer);
                        File file = writeFile(outFile, allData);
                        LogUtils.i("mStressData outFile.length() =" + file.length() + "" + outFile);
                        fileCallback.onCompleted();
                        CountDownLatchUtil.getInstance().mySignal(stressFileLatches);
                        break;
                    case 0: //包头
                        // Header chunk: bytes 5-6 hold the expected total as 16-bit big-endian,
                        // and the payload starts at byte 7. A 27-byte header frame with 0x01, 0x2C
                        // gives expectedLength 300 and receivedLength 20.
                        if (data.length < 7) break;
                        int dataLength = ((data[5] << 8 & 0xFF00) | (data[6] & 0xFF));
                        this.expectedLength = dataLength;
                        byte[] frameData2 = new byte[data.length - 7];
                        System.arraycopy(data, 7, frameData2, 0, frameData2.length);
                        stressBuffer = frameData2;
                        receivedLength = data.length - 7;
                        fileCallback.onProgress(receivedLength, expectedLength);
                        break;
                    default: //正文
                        // Continuation: the payload starts at byte 5, so a 105-byte frame adds 100
                        // to receivedLength.
                        int allDataLength = data.length - 5;
                        byte[] frameData = new byte[allDataLength];
                        System.arraycopy(data, 5, frameData, 0, frameData.length);
                        stressBuffer = ByteDataUtil.getInstance().copyTwoArrays(stressBuffer, frameData);
                        receivedLength = receivedLength + data.length - 5;
                        fileCallback.onProgress(receivedLength, expectedLength);
                        break;
                }
                break;
        }
    }

    /**
     * Synchronous wrapper: requestStressFile blocks until the 0xFD end frame, and onCompleted runs
     * before that release, so stressList and status are already filled when the Response is built.
     * If onCompleted never runs, the list stays empty and status keeps 408.
     */
    public Response<List<StressData>> getStressData(int startTime, int endTime) {
        this.status = 408;//响应默认失败，由响应回调中赋值
        List<StressData> stressList = new ArrayList<>();
        StressFileRequest stressFileRequest = new StressFileRequest();
        stressFileRequest.setStartTime(startTime);
        stressFileRequest.setEndTime(endTime);
        // The temp file lives in a FileTemp folder under the app's external cache dir, and the
        // folder is created when it is missing.
        String cachePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        File file = new File(cachePath);
        File stressFile = new File(cachePath, "StressDataTemp.bin");
        if (!file.exists()) {
            file.mkdirs();
        }
        //调用周期压力文件传输方法，所有响应数据放在回调中
        requestStressFile(stressFile, stressFileRequest, new FileService.Callback() {

            @Override
            public void onProgress(int total, int progress) {
            }

            @Override
            public void onCompleted() {
                /**
                 * 1. 读取压力数据缓存的bin文件内容
                 * 2. 把bin文件的压力数据转换成class数据 stressList
                 */
                try {
                    if (!stressFile.exists()) {
                        LogUtils.i("周期压力 文件不存在 ");
                    }
                    // Reads the whole file that writeFile produced. A missing file is only logged
                    // above; the FileInputStream then throws into the catch, which leaves
                    // stressList empty and status at 408.
                    FileInputStream fis = new FileInputStream(stressFile);
                    int length = fis.available();
                    byte[] buffer = new byte[length];
                    fis.read(buffer);
                    fis.close();
                    LogUtils.i("" + length);
                    // Status becomes 100000 before parsing, so a file that fails parseStressData's
                    // size checks still reports 100000 with an empty list.
                    StressManager.setStatus(StressManager.this, 100000);
                    StressManager.parseStressData(StressManager.this, buffer, stressList);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i("周期压力 readDataFile Error!" + e.getMessage());
                }
                LogUtils.i("周期压力 onProgress onCompleted = ");
            }

            @Override
            public void onFail(int type, Throwable t) {
                LogUtils.e("" + type);
                StressManager.setStatus(StressManager.this, 408);
            }
        });
        return new Response<>(status, stressList);
    }

    /**
     * Static helper the anonymous callback uses to write status; it returns the value written.
     */
    public static int setStatus(StressManager stressManager, int status) {
        stressManager.status = status;
        return status;
    }

    /**
     * Signalled only by the 0xAA02 end frame, after the file is written and onCompleted has run.
     */
    public List<CountDownLatch> stressFileLatches = new ArrayList<>();

    /**
     * Stores outFile and the callback for handleResponse, clears stressBuffer, sends the request
     * and blocks on stressFileLatches until the end frame. The returned FutureImpl is already
     * marked done, because the work has finished by the time it is made.
     */
    public Future<?> requestStressFile(File outFile, StressFileRequest stressFileRequest, FileService.Callback callback) {
        this.outFile = outFile;
        this.fileCallback = callback;
        status = 408;
        stressBuffer = new byte[]{};
        int startTime = stressFileRequest.getStartTime();
        int endTime = stressFileRequest.getEndTime();
        sendFileRequest(startTime, endTime);
        CountDownLatchUtil.getInstance().myWait(stressFileLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressFileLatches);
        FutureImpl future = new FutureImpl();
        future.setDone(true);
        return future;
    }

    /**
     * Static entry used by the callback; the raw List goes on to the typed overload.
     */
    public static void parseStressData(StressManager stressManager, byte[] filedata, List pressureList) {
        stressManager.parseStressData(filedata, pressureList);
    }

    /**
     * Reads the layout buildStressAllData writes: a 48-byte head whose bytes 4-7 hold the
     * record-area length, then 66-byte records holding a 32-bit big-endian time in Unix seconds at
     * bytes 0-3 and the stress value at byte 12. Input shorter than the head, or than head plus
     * the stated length, adds nothing; a length of 198 gives 3 records, and any remainder under 66
     * bytes is ignored.
     */
    public final void parseStressData(byte[] filedata, List<StressData> pressureList) {
        if (filedata == null) return;
        if (filedata.length < 48) return;
        int byteOffset = 0;
        byte[] fileHead = new byte[48];
        System.arraycopy(filedata, 0, fileHead, 0, 48);
        // 索引 4~7（4 bytes）：低32位 → data_length  (无符号 32-bit)
        int dataLength = (fileHead[7] & 0xFF) + ((fileHead[6] & 0xFF) << 8) + ((fileHead[5] & 0xFF) << 16) + ((fileHead[4] & 0xFF) << 24);
        LogUtils.i("解析压力文件数据 dataLength = " + dataLength);
        // 48L makes the sum a long, so a length near Integer.MAX_VALUE cannot wrap around in the
        // comparison.
        if (filedata.length < (48L + dataLength)) {
            LogUtils.e("解析压力文件数据 数据有问题 ");
            return;
        }
        LogUtils.i("");
        byteOffset += 48;
        int dayCount = dataLength / 66;
        for (int i = 0; i < dayCount; i++) {
            StressData stress = new StressData();
            int startTime = (filedata[byteOffset] & 0xff) << 24 | (filedata[byteOffset + 1] & 0xff) << 16 | (filedata[byteOffset + 2] & 0xff) << 8 | (filedata[byteOffset + 3] & 0xff);
            // The formatter uses the default locale and time zone, so date, calendar and time are
            // all local.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            String date = formatter.format(new Date(startTime * 1000L));
            String calendar = (date.split(" ")[0]).replace("-", "");
            // format() sets the formatter's Calendar to this instant, which is why hour and minute
            // can be read from it right after. A local time of 08:30 gives time 510, and the date
            // part with its dashes removed gives eight yyyyMMdd digits.
            int hour = formatter.getCalendar().get(Calendar.HOUR_OF_DAY);
            int minute = formatter.getCalendar().get(Calendar.MINUTE);
            int minuteMin = hour * 60 + minute;
            int stressValue = (filedata[byteOffset + 12] & 0xFF);
            stress.setCalendarTime(date);
            stress.setCalendar(calendar);
            stress.setTime(minuteMin);
            stress.setPressureValue(stressValue);
            pressureList.add(stress);
            byteOffset += 66;
        }
        LogUtils.i("解析压力文件数据   pressureList = " + new Gson().toJson(pressureList));
    }

    /**
     * Runs a dedicated looper thread. A message with what 0x01 posts a copy of itself with the
     * same arg1 every 20 ms for as long as utedo.utedo_2.quanelix().utedo() returns true; the
     * chain stops at the first false.
     */
    public final void initHandler() {
        HandlerThread mResponseHandlerThread = new HandlerThread("HandlerThread");
        mResponseHandlerThread.start();
        handler = new Handler(mResponseHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x01) {
                    if (utedo.utedo_2.quanelix().utedo()) {
                        LogUtils.i("");
                        Message message = new Message();
                        message.what = 0x01;
                        message.arg1 = msg.arg1;
                        StressManager.getHandler(StressManager.this).sendMessageDelayed(message, 20);
                    }
                }
            }
        };
    }

    /**
     * Static accessor that the handler's anonymous subclass uses to reach the outer instance's
     * handler.
     */
    public static Handler getHandler(StressManager stressManager) {
        return stressManager.handler;
    }

    /**
     * Turns device records into the layout parseStressData reads. Each device record is a 4-byte
     * start time, a 2-byte interval in minutes and one stress byte per slot of a day: interval 5
     * gives 1440 / 5 = 288 slots, so the record spans 6 + 288 = 294 bytes. Null or empty input
     * yields only a head declaring length 0.
     */
    public final byte[] buildStressAllData(byte[] buffer) {
        if (buffer == null) return buildFileHead(0);
        if (buffer.length == 0) return buildFileHead(0);
        byte[] allData = new byte[0];
        for (int i = 0; i < buffer.length; ) {
            // Stops when fewer than 6 bytes remain for a record header; a zero or negative
            // interval also stops the scan, since it would divide by zero or fail to move the scan
            // forward.
            if (i + 6 > buffer.length) break;
            // 前4字节时间戳: big-endian
            int baseStartTime = ByteUtil.byteArrayToInt(buffer, i + 0, 4);
            // 第5–6字节interval = 压力间隔
            int interval = ByteUtil.byteArrayToInt(buffer, i + 4, 2);
            if (interval <= 0) break;
            // 当前缓冲区一天的数据点数量
            int oneDayCount = 24 * 60 / interval;
            LogUtils.i("我是第一个时间 baseStartTime  =" + baseStartTime + ",date =" + CalendarUtils.timesStampToDate(baseStartTime) + "，interval  =" + interval + "，oneDayCount  =" + oneDayCount);
            // 解析oneDayCount个点
            for (int j = 0; j < oneDayCount; j++) {
                int offset = i + 6 + j;
                // A truncated last record yields only the slots that are present.
                if (offset >= buffer.length) break;
                int stress = buffer[offset] & 0xFF;
                // Zero slots are skipped, so the output holds only points with a value.
                if (stress == 0) continue;
                // Slot j lies j intervals after the base, in seconds: slot 3 at interval 5 is 900
                // s after baseStartTime.
                int startTime = baseStartTime + (j * 60 * interval);
                LogUtils.debug("" + j + ",date =" + CalendarUtils.timesStampToDate(startTime) + ",stress =" + stress + ",startTime =" + startTime);

                byte[] item = new byte[66];
                item[0] = (byte) ((startTime >> 24) & 0xFF);
                item[1] = (byte) ((startTime >> 16) & 0xFF);
                item[2] = (byte) ((startTime >> 8) & 0xFF);
                item[3] = (byte) (startTime & 0xFF);

                // The time is written a second time at bytes 4-7; parseStressData reads only bytes
                // 0-3 and 12, and the other bytes of the 66 stay zero.
                item[4] = item[0];
                item[5] = item[1];
                item[6] = item[2];
                item[7] = item[3];
                item[12] = (byte) (stress & 0xFF);
                LogUtils.debug("" + GBUtils.getInstance().bytes2HexString(item));
                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, item);
            }
            // 移动扫描指针：6 + oneDayCount
            i += 6 + oneDayCount;
        }
        // The head's length counts only the items, not its own 48 bytes, so three kept points give
        // 198.
        byte[] fileHead = buildFileHead(allData.length);
        byte[] mAllSendData = ByteDataUtil.getInstance().copyTwoArrays(fileHead, allData);
        LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(mAllSendData));
        return mAllSendData;
    }

    /**
     * Writes length as a 64-bit big-endian value in bytes 0-7, then the fixed bytes 8 and 9; bytes
     * 10-47 stay zero. parseStressData reads only bytes 4-7, the low 32 bits.
     */
    public final byte[] buildFileHead(long length) {
        byte[] item = new byte[48];
        item[0] = (byte) ((length >> 56) & 0xFF);
        item[1] = (byte) ((length >> 48) & 0xFF);
        item[2] = (byte) ((length >> 40) & 0xFF);
        item[3] = (byte) ((length >> 32) & 0xFF);

        item[4] = (byte) ((length >> 24) & 0xFF);
        item[5] = (byte) ((length >> 16) & 0xFF);
        item[6] = (byte) ((length >> 8) & 0xFF);
        item[7] = (byte) (length & 0xFF);

        //data_type
        item[8] = (byte) (0x03);
        //history_interval
        item[9] = (byte) (0x40);

        LogUtils.i("fileHead =" + GBUtils.getInstance().bytes2HexString(item));
        return item;
    }

    /**
     * Byte 0 is the event type, and the rest is a sequence of blocks. Each block is a 13-byte
     * summary (start and end as 32-bit big-endian, three single bytes, a 16-bit count a) followed
     * by a detail items of five bytes each, so a = 2 makes a 23-byte block. Parsing stops at the
     * first block whose summary or details run past the end, keeping the blocks already read.
     */
    public final WarningEvent parseWarningEvent(byte[] data) {
        WarningEvent warningEvent = new WarningEvent();
        if (data == null) return warningEvent;
        if (data.length == 0) return warningEvent;
        int event_type = data[0] & 0xFF;
        warningEvent.setEventType(event_type);
        int dataLength = data.length - 1;
        byte[] data2 = new byte[dataLength];
        System.arraycopy(data, 1, data2, 0, dataLength);
        List<WarningEvent.DetailSummary> summaryList = new ArrayList<>();
        for (int i = 0; i < data2.length; ) {
            if (i + 13 > data2.length) break;
            int startTime = (data2[i + 0] & 0xFF) << 24 | (data2[i + 1] & 0xFF) << 16 | (data2[i + 2] & 0xFF) << 8 | (data2[i + 3] & 0xFF);
            int endTime = (data2[i + 4] & 0xFF) << 24 | (data2[i + 5] & 0xFF) << 16 | (data2[i + 6] & 0xFF) << 8 | (data2[i + 7] & 0xFF);
            int referenceType = data2[i + 8] & 0xFF;
            int referenceValue = data2[i + 9] & 0xFF;
            int warningLimit = data2[i + 10] & 0xFF;
            // Count of five-byte detail items; the next check makes sure all of them are present
            // before any is read.
            int a = (data2[i + 11] << 8 & 0xFF00) | (data2[i + 12] & 0xFF);
            if (13 + i + a * 5 > data2.length) break;
            //summary info
            WarningEvent.DetailSummary summary = new WarningEvent.DetailSummary();
            summary.setStartTime(startTime);
            summary.setEndTime(endTime);
            summary.setMinHeartRate(referenceType);
            summary.setMaxHeartRate(referenceValue);
            summary.setWarningLimit(warningLimit);

            //detail info
            int detailLength = a * 5;
            byte[] dataXXX = new byte[detailLength];
            System.arraycopy(data2, 13 + i, dataXXX, 0, detailLength);
            List<WarningEvent.DetailItem> itemList = new ArrayList<>();
            // Each item is a 32-bit big-endian time plus one byte. The array length is a multiple
            // of 5, so the loop never reads past its end.
            for (int i2 = 0; i2 < dataXXX.length; ) {
                int begin2 = (dataXXX[i2 + 0] & 0xFF) << 24 | (dataXXX[i2 + 1] & 0xFF) << 16 | (dataXXX[i2 + 2] & 0xFF) << 8 | (dataXXX[i2 + 3] & 0xFF);
                int l = dataXXX[i2 + 4] & 0xFF;
                WarningEvent.DetailItem detailItem = new WarningEvent.DetailItem(begin2, l);
                itemList.add(detailItem);
                i2 += 5;
            }
            summary.setItemList(itemList);
            summaryList.add(summary);
            i += (13 + detailLength);
        }
        warningEvent.setSummaryList(summaryList);
        LogUtils.i("warningEvent  =" + new Gson().toJson(warningEvent));
        return warningEvent;
    }

    /**
     * 通知爱POC ，压力模块的文件可以推送了
     */
    public final void sendFileRequest(int startTime, int endTime) {
        byte[] data = new byte[]{};
        uteint.quanelix_2.utedo().uteif(data);
    }

    /**
     * 解析自动测试心率的数据
     */
    public final int parseValue(byte[] byteValues) {
        // Byte 4 gives the value's byte count, and the value starts at byte 5 in big-endian order.
        // Counts 1-3 read that many bytes, and any count of 4 or more reads exactly four; count 2
        // with bytes 0x01, 0x2C returns 300. Null, empty-count or truncated input returns 0, which
        // looks the same as a real 0.
        if (byteValues == null) return 0;
        if (byteValues.length < 5) return 0;
        int byteLength = byteValues[4] & 0xFF;
        if (byteLength == 0) return 0;
        // Only the bytes that will actually be read need to be present: with a count of 6, nine
        // bytes are enough.
        if (byteValues.length < 5 + Math.min(byteLength, 4)) return 0;
        if (byteLength == 1) {
            return byteValues[5] & 0xFF;
        }
        if (byteLength == 2) {
            return (byteValues[5] & 0xFF) << 8 | (byteValues[6] & 0xFF);
        }
        if (byteLength == 3) {
            return (byteValues[5] & 0xFF) << 16 | (byteValues[6] & 0xFF) << 8 | (byteValues[7] & 0xFF);
        }
        return (byteValues[5] & 0xFF) << 24 | (byteValues[6] & 0xFF) << 16 | (byteValues[7] & 0xFF) << 8 | (byteValues[8] & 0xFF);
    }

    /**
     * Byte 4 gives the payload length, and items are 5 bytes each (a type byte, then a 32-bit
     * big-endian value). The count is capped by the bytes actually present, so a length byte of 10
     * in a 13-byte frame gives min(10, 8) / 5 = 1 item; partial trailing items are dropped by the
     * division.
     */
    public final HeartRateReport parseHeartRateReport(byte[] data) {
        List<HeartRateReport.HeartRate> heartRateList = new ArrayList<>();
        int allLengthData = data.length > 4 ? data[4] & 0xFF : 0;
        int count = Math.min(allLengthData, Math.max(data.length - 5, 0)) / 5;
        for (int i = 0; i < count; i++) {
            int itemIndex = 5 + (i * 5);
            byte type = data[itemIndex];
            int value = (data[itemIndex + 1] & 0xFF) << 24 | (data[itemIndex + 2] & 0xFF) << 16 | (data[itemIndex + 3] & 0xFF) << 8 | (data[itemIndex + 4] & 0xFF);
            HeartRateReport.HeartRate heartRate = new HeartRateReport.HeartRate(type, value);
            heartRateList.add(heartRate);
        }
        LogUtils.i("doHeartRateReport  =" + new Gson().toJson(heartRateList));
        HeartRateReport heartRateReport = new HeartRateReport();
        heartRateReport.setHeartRateList(heartRateList);
        return heartRateReport;
    }

    /**
     * The interval goes into bytes 5-6 as 16-bit big-endian with code 0xAB0F, so 90 becomes 0x00,
     * 0x5A; values above 65535 keep only their low 16 bits.
     */
    public Response<?> setMoodInterval(AutoMoodIntervalInfo info) {
        status = 408;
        byte[] data = new byte[7];
        data[0] = (byte) 0x01;
        data[1] = (byte) 0xe1;
        data[2] = (byte) 0xab;
        data[3] = (byte) 0x0f;
        data[4] = (byte) 0x02;
        data[5] = (byte) (info.getInterval() >> 8 & 0xFF);
        data[6] = (byte) (info.getInterval() & 0xFF);
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait(moodIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(moodIntervalLatches);
        return new Response<>(status);
    }

    /**
     * Same layout as setMoodInterval with code 0xAB11, released by the 0xAB11 reply.
     */
    public Response<?> setBpInterval(AutoBpIntervalInfo info) {
        status = 408;
        byte[] data = new byte[7];
        data[0] = (byte) 0x01;
        data[1] = (byte) 0xe1;
        data[2] = (byte) 0xab;
        data[3] = (byte) 0x11;
        data[4] = (byte) 0x02;
        data[5] = (byte) (info.getInterval() >> 8 & 0xFF);
        data[6] = (byte) (info.getInterval() & 0xFF);
        uteint.quanelix_2.utedo().uteif(data);
        CountDownLatchUtil.getInstance().myWait(bpIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bpIntervalLatches);
        return new Response<>(status);
    }


    /**
     * A new AutoBpIntervalInfo is set before sending because the 0xAA0F branch writes into it; the
     * same object is returned, holding the parsed interval if the reply came.
     */
    public Response<AutoBpIntervalInfo> getBpInterval() {
        bpIntervalInfo = new AutoBpIntervalInfo();
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(bpIntervalGetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bpIntervalGetLatches);
        return new Response<>(status, bpIntervalInfo);
    }

    /**
     * Same as getBpInterval, using moodIntervalInfo and the 0xAA0E reply.
     */
    public Response<AutoMoodIntervalInfo> getMoodInterval() {
        moodIntervalInfo = new AutoMoodIntervalInfo();
        status = 408;
        uteint.quanelix_2.utedo().uteif(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(moodIntervalGetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(moodIntervalGetLatches);
        return new Response<>(status, moodIntervalInfo);
    }

    /**
     * Null or empty bytes leave the file untouched. Otherwise FileOutputStream opens without
     * append, so any earlier content is replaced. An IOException is only printed, and the same
     * File is returned either way; buildStressAllData always returns at least 48 bytes, so the
     * 0xAA02 end path always writes.
     */
    public final File writeFile(File file, byte[] bytes) {
        if (bytes == null) return file;
        if (bytes.length == 0) return file;
        LogUtils.i("outFile.length()1 =" + file.length());
        try {
            // 1.写文件
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bytes);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.i("outFile.length()2 =" + file.length());
        return file;
    }
}
