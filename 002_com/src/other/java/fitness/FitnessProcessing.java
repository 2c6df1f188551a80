/*
 * Drives request–reply traffic with a wearable for motion summaries, motion, status and state
 * frames, reminders and sleep files, and turns the replies into SDK beans. Each request method
 * presets resultCode to 408, sends bytes through CommandSender and then blocks in
 * CountDownLatchUtil.myWait on its own waiter list. One of the handle* methods, fed incoming
 * packets, then parses the reply, sets resultCode to 100000 and calls mySignal on that same list.
 * Multi-packet replies are put together in per-type byte buffers keyed on a start/continue/end
 * flag, and are parsed only on the end packet. Because resultCode, the buffers and the result
 * objects are single shared fields on the singleton, requests are expected to run one at a time.
 */
package fitness;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.FitnessUpdateNotify;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.PaceZoneConfig;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SleepUtils;

import java.io.BufferedOutputStream;
import java.io.File;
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

public class FitnessProcessing {

    /**
     * Lazily created by getInstance; the constructor is public too, and each constructed instance
     * starts its own HandlerThread.
     */
    public static FitnessProcessing sInstance;
    public final int code449 = 449;
    public final int code450 = 450;
    public final int code451 = 451;
    public final int code452 = 452;
    public final int code453 = 453;
    public final int code454 = 454;
    public final int firstValue = 0x01;
    public final int secondValue = 0x02;

    /**
     * Set to firstValue by setMotionGoal and to secondValue by setUserInfo, so it records which
     * segmented send was started last.
     */
    public int requestType = firstValue;

    /**
     * Shared outcome of the current request: request methods set it to 408 before sending, and
     * reply handlers overwrite it with 100000 on a matching reply, so a request that gets no reply
     * returns the preset 408.
     */
    public int resultCode = 408;
    /**
     * Reassembly buffers for multi-packet replies: a start packet replaces the buffer,
     * continuation packets append to it, and the end packet parses it.
     */
    public byte[] summaryBuffer = new byte[]{};
    public byte[] motionFrameBuffer = new byte[]{};
    public byte[] statusFrameBuffer = new byte[]{};
    public byte[] stateFrameBuffer = new byte[]{};
    public byte[] sleepBuffer = new byte[]{};
    public final int defaultFlag = 1;

    /**
     * Reset before each segmented send in setMotionGoal and setUserInfo; only setMotionGoal stores
     * its payload in sendData.
     */
    public byte[] sendData = null;
    public boolean sendPending = false;
    public int sendRetry = 0;

    /**
     * Each list is the rendezvous between one request method (myWait, then removeCountDownLatch)
     * and the reply branch that calls mySignal on the same list; pairing the wrong list would
     * leave a request waiting.
     */
    public List<CountDownLatch> goalWaiters = new ArrayList<>();
    public List<CountDownLatch> userInfoWaiters = new ArrayList<>();
    public List<CountDownLatch> summaryWaiters = new ArrayList<>();
    public List<CountDownLatch> activityRemindWaiters = new ArrayList<>();
    public List<CountDownLatch> remindWaiters = new ArrayList<>();
    public List<CountDownLatch> toggleTwoWaiters = new ArrayList<>();
    public List<CountDownLatch> toggleThreeWaiters = new ArrayList<>();
    public List<CountDownLatch> bloodOxygenWaiters = new ArrayList<>();
    public List<CountDownLatch> paceZoneWaiters = new ArrayList<>();
    public List<CountDownLatch> phoneStateWaiters = new ArrayList<>();
    public List<CountDownLatch> motionFrameIndexWaiters = new ArrayList<>();
    public List<CountDownLatch> statusFrameCountWaiters = new ArrayList<>();

    /**
     * Waiter lists for the frame index/count replies (handleCountNotify) and for the frame data
     * transfers (handleDataPacket).
     */
    public List<CountDownLatch> stateFrameIndexWaiters = new ArrayList<>();
    public List<CountDownLatch> motionFrameWaiters = new ArrayList<>();
    public List<CountDownLatch> statusFrameWaiters = new ArrayList<>();
    public List<CountDownLatch> stateFrameWaiters = new ArrayList<>();

    public final int modeOne = 0x01;
    public final int modeTwo = 0x02;
    public final int modeThree = 0x03;
    public final int modeFour = 0x04;
    public final int stepFlag = 0x05;
    public final int calorieFlag = 0x06;
    public final int distanceFlag = 0x07;
    public final int heartRateFlag = 0x09;
    public final int sleepFlag = 0x0A;
    public final int elevationFlag = 0x0B;
    public final int oxygenFlag = 0x0C;
    public final int restingFlag = 0x0D;
    public final int notifyFlag = 0x11;
    public final int emotionFlag = 0x12;

    /**
     * Progress counters for the sleep file transfer: sleepTotal comes from bytes 6-7 of the first
     * packet, and sleepReceived is the running payload count passed to callback.onProgress.
     */
    public int sleepTotal = 0;
    public int sleepReceived = 0;

    /**
     * Result objects filled by the reply handlers; each is replaced with a fresh instance by its
     * request method before sending, so a request with no reply returns default fields.
     */
    public ActivityRemind activityRemind;
    public MotionSummary motionSummary;
    public MotionFrame motionFrame;
    public StatusFrame statusFrame;
    public StateFrameData stateFrameData;
    public MotionFrameIndex motionFrameIndex;
    public StatusFrameCount statusFrameCount;
    public StateFrameIndex stateFrameIndex;
    /**
     * Callback for the sleep file transfer, stored by requestSleepFile and driven from the 0xAA04
     * branch of handleDataPacket.
     */
    public FileService.MultiCallback callback;
    /**
     * File supplied by callback.onStart for the current sleep transfer; it is reset to null at
     * each requestSleepFile and stays null if onStart returns null.
     */
    public File sleepFile;
    public SciSleepData sciSleepData;
    public List<CountDownLatch> sleepWaiters = new ArrayList<>();
    /**
     * Handler on the background thread created in initHandler.
     */
    public Handler handler;

    /**
     * Synchronized lazy singleton, so concurrent first calls still share one instance and one
     * handler thread.
     */
    public static synchronized FitnessProcessing getInstance() {
        if (sInstance == null) {
            sInstance = new FitnessProcessing();
        }
        return sInstance;
    }

    /**
     * Starts the background handler thread as part of construction.
     */
    public FitnessProcessing() {
        initHandler();
    }
    /**
     * Handles replies whose bytes 0-1 are a sub key and bytes 2-3 a command (both big-endian):
     * 0xAAAA carries the motion summary in chunks, and 0xABAB acknowledges the segmented sends of
     * setMotionGoal and setUserInfo.
     */
    public void handleFitnessPacket(byte[] packet) {
        // Big-endian 16-bit decode; for example, bytes 0xAA,0xAA give 0xAAAA. The & 0xff00 mask
        // removes the sign extension of packet[2].
        int command = (packet[2] << 8 & 0xff00) | (packet[3] & 0xff);
        int subKey = (packet[0] << 8 & 0xff00) | (packet[1] & 0xff);
        switch (command) {
            // Byte 4 is the transfer flag: 0 starts a new summary, 253 ends it, and any other
            // value appends the payload from byte 5 onward.
            case 0xAAAA: {
                int flag = packet[4] & 0xff;
                // End of transfer: the whole buffer is parsed into motionSummary before the
                // waiters of getMotionSummary are released, so the caller sees the parsed result.
                if (flag == 253) {
                    byte endFlag = packet[5];
                    LogUtils.i("numbercontactData =" + GBUtils.getInstance().bytes2HexString(summaryBuffer));
                    motionSummary = parseMotionSummary(0, 2, 1, summaryBuffer);
                    resultCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(summaryWaiters);
                } else
                if (flag == 0) {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    summaryBuffer = chunk;
                } else {
                    // Continuation packet: its bytes from offset 5 are appended behind what has
                    // arrived so far.
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    summaryBuffer = ByteDataUtil.getInstance().copyTwoArrays(summaryBuffer, chunk);
                }
                break;
            }
            // Acknowledgement for a segmented send; the sub key tells which request to wake. Bytes
            // 0x01,0xC1 decode to 449 (code449, setMotionGoal), and 0x01,0xC2 to 450 (code450,
            // setUserInfo).
            case 0xABAB: {
                int flag = packet[4] & 0xff;
                if (flag == 253) {
                    byte endFlag = packet[5];
                    resultCode = 100000;
                    // Any other sub key still sets resultCode to 100000 but wakes nobody.
                    switch (subKey) {
                        case code449:
                            CountDownLatchUtil.getInstance().mySignal(goalWaiters);
                            break;
                        case code450:
                            CountDownLatchUtil.getInstance().mySignal(userInfoWaiters);
                            break;
                    }
                }
                break;
            }
        }
    }
    /**
     * Reads a big-endian unsigned value whose width in bytes is given by byte 4; for example, {..,
     * .., .., .., 0x02, 0x01, 0x2C} gives 0x012C = 300.
     */
    public final int parseIntValue(byte[] packet) {
        if (packet == null || packet.length < 5) return 0;
        int type = packet[4] & 0xff;
        // Width 0, a null packet or a packet shorter than five bytes all give 0.
        if (type == 0) return 0;
        // Needs the header plus the declared width, capped at four bytes, otherwise it gives 0;
        // widths above 4 are read as 4 bytes.
        if (packet.length < 5 + Math.min(type, 4)) return 0;
        if (type == 1) return packet[5] & 0xff;
        if (type == 2) return ((packet[5] & 0xff) << 8) | (packet[6] & 0xff);
        if (type == 3) return ((packet[5] & 0xff) << 16) | ((packet[6] & 0xff) << 8) | (packet[7] & 0xff);
        // Four-byte values with the top bit set come out negative, because the result is a Java
        // int.
        return ((packet[5] & 0xff) << 24) | ((packet[6] & 0xff) << 16) | ((packet[7] & 0xff) << 8) | (packet[8] & 0xff);
    }
    /**
     * Handles frame and sleep data transfers keyed by bytes 2-3: 0xAA01 motion frame, 0xAA02
     * status frame, 0xAA03 state frame and 0xAA04 sleep file, each reassembled from start,
     * continuation and end packets.
     */
    public void handleDataPacket(byte[] packet) {
        int command = (packet[2] << 8 & 0xff00) | (packet[3] & 0xff);
        switch (command) {
            case 0xAA01:
                // Same 0 / 253 / other flag scheme as the summary transfer, with the payload
                // starting at byte 5.
                int motionFlag = packet[4] & 0xff;
                if (motionFlag == 253) {
                    byte endFlag = packet[5];
                    LogUtils.i("MotionFrameData =" + GBUtils.getInstance().bytes2HexString(motionFrameBuffer));
                    // parseMotionFrame indexes ahead of its bounds checks, so a truncated buffer
                    // throws; the catch keeps resultCode at 408 but still signals, so
                    // getMotionFrame returns rather than waiting.
                    try {
                        motionFrame = parseMotionFrame(motionFrameBuffer);
                        resultCode = 100000;
                    } catch (Exception e) {
                        LogUtils.e("dealWithMotionFrame e =" + e);
                    }
                    // Cleared after parsing so the next transfer starts empty even if its first
                    // packet were missed.
                    motionFrameBuffer = new byte[]{};
                    CountDownLatchUtil.getInstance().mySignal(motionFrameWaiters);
                } else
                if (motionFlag == 0) {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    motionFrameBuffer = chunk;
                } else {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    motionFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(motionFrameBuffer, chunk);
                }
                break;
            // Status frame transfer; the buffer is cleared by getStatusFrame before sending, not
            // here.
            case 0xAA02:
                int statusFlag = packet[4] & 0xff;
                if (statusFlag == 253) {
                    byte endFlag = packet[5];
                    LogUtils.i("statusFrameData =" + GBUtils.getInstance().bytes2HexString(statusFrameBuffer));
                    statusFrame = parseStatusFrame(statusFrameBuffer);
                    resultCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(statusFrameWaiters);
                } else
                if (statusFlag == 0) {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    statusFrameBuffer = chunk;
                } else {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    statusFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(statusFrameBuffer, chunk);
                }
                break;
            // State frame transfer; the buffer is cleared by getStateFrameData before sending.
            case 0xAA03:
                int stateFlag = packet[4] & 0xff;
                if (stateFlag == 253) {
                    byte endFlag = packet[5];
                    LogUtils.i("stateFrameData =" + GBUtils.getInstance().bytes2HexString(stateFrameBuffer));
                    stateFrameData = parseStateFrameData(stateFrameBuffer);
                    resultCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(stateFrameWaiters);
                } else
                if (stateFlag == 0) {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    stateFrameBuffer = chunk;
                } else {
                    int length = packet.length - 5;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 5, chunk, 0, length);
                    stateFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(stateFrameBuffer, chunk);
                }
                break;
            // Sleep file transfer: here the flag takes two bytes (4-5), with 0 marking the first
            // packet and 0xFDFD the last, and the payload starts at byte 6.
            case 0xAA04:
                int sleepFlagValue = (packet[4] << 8 & 0xff00) | (packet[5] & 0xff);
                // End of transfer: the file is parsed and written, then the callback hears
                // onCompleted (file known) or onFail(701) (no file). These calls run before
                // sleepWaiters is signalled, so getSleepData's callback has filled its list by the
                // time requestSleepFile returns.
                if (sleepFlagValue == 0xFDFD) {
                    byte endFlag = packet[6];
                    LogUtils.debug("sciSleepData =" + GBUtils.getInstance().bytes2HexString(sleepBuffer));
                    sciSleepData = parseSciSleepData(sleepFile, sleepBuffer);
                    LogUtils.i("mSciSleepData =" + new Gson().toJson(sciSleepData));
                    if (this.callback != null) {
                        if (sleepFile != null) {
                            this.callback.onCompleted(sleepFile.getName());
                        } else {
                            this.callback.onFail(701, new Throwable("no data"));
                        }
                    }
                    CountDownLatchUtil.getInstance().mySignal(sleepWaiters);
                } else if (sleepFlagValue == 0) {
                    sleepTotal = (packet[6] << 8 & 0xff00) | (packet[7] & 0xff);
                    LogUtils.i("sleep data total=" + sleepTotal);
                    // For example, a 20-byte first packet gives sleepTotal from bytes 6-7, a
                    // 14-byte chunk, and sleepReceived 12 (20 - 6 - 2), since the two total bytes
                    // are not counted as progress.
                    int length = packet.length - 6;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 6, chunk, 0, length);
                    sleepBuffer = chunk;
                    LogUtils.i("sciSleepData 1=" + GBUtils.getInstance().bytes2HexString(sleepBuffer));

                    // fire onFound + onProgress
                    final String[] names = new String[]{"sciSleepData.bin"};
                    // The callback is told of a single fixed file name, and the File returned by
                    // onStart becomes the target that parseSciSleepData writes to.
                    if (callback != null) {
                        callback.onFound(names);
                        String fileName = names[0];
                        File save = callback.onStart(fileName);
                        LogUtils.i("onstart file=" + save);
                        if (save != null) {
                            sleepFile = save;
                        }
                    }
                    // onProgress reads sleepFile.getName(), so the callback's onStart has to
                    // return a file whenever a callback is set.
                    if (callback != null) {
                        sleepReceived = packet.length - 6 - 2;
                        callback.onProgress(sleepFile.getName(), sleepReceived, sleepTotal);
                    }
                } else {
                    // Continuation packet: every byte from offset 6 is appended and counted toward
                    // progress.
                    int length = packet.length - 6;
                    byte[] chunk = new byte[length];
                    System.arraycopy(packet, 6, chunk, 0, length);
                    sleepBuffer = ByteDataUtil.getInstance().copyTwoArrays(sleepBuffer, chunk);
                    LogUtils.debug("sciSleepData 2=" + GBUtils.getInstance().bytes2HexString(sleepBuffer));
                    if (callback != null) {
                        sleepReceived += packet.length - 6;
                        callback.onProgress(sleepFile.getName(), sleepReceived, sleepTotal);
                    }
                }
                break;
        }
    }
    /**
     * Handles replies to the reminder, toggle and settings requests. The code in bytes 2-3 matches
     * bytes 2-3 of the request that was sent, such as 0xAB01 for setActivityRemind and 0xAB04 for
     * setBloodOxygenRemind.
     */
    public void handleRemindNotify(byte[] packet) {
        int code = (packet[2] << 8 & 0xff00) | (packet[3] & 0xff);
        switch (code) {
            // Reply to getActivityRemind: only the enable flag is read from byte 5 (1 means
            // enabled); the other fields of the new ActivityRemind keep their defaults.
            case 0xAA01:
                activityRemind = new ActivityRemind();
                activityRemind.setEnable((packet[5] & 0xff) == 1);
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(activityRemindWaiters);
                break;
            // Plain acknowledgements: each marks success and wakes the matching setter without
            // reading any payload.
            case 0xAB05:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(paceZoneWaiters);
                break;
            case 0xAB06:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(phoneStateWaiters);
                break;
            case 0xAB01:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(remindWaiters);
                break;
            case 0xAB02:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(toggleTwoWaiters);
                break;
            case 0xAB03:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(toggleThreeWaiters);
                break;
            case 0xAB04:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(bloodOxygenWaiters);
                break;
        }
    }
    /**
     * Handles count and index replies plus unsolicited update notifications; each value is decoded
     * with parseIntValue.
     */
    public void handleCountNotify(byte[] packet) {
        int code = (packet[2] << 8 & 0xff00) | (packet[3] & 0xff);
        switch (code) {
            // Sent by the device on its own, with no waiter: the decoded type is wrapped in a
            // Notify with code 1807 and passed to UteListenerManager.
            case 0xACAC:
                FitnessUpdateNotify fitnessUpdateNotify = new FitnessUpdateNotify();
                fitnessUpdateNotify.setType(parseIntValue(packet));
                UteListenerManager.getInstance().onNotify(new Notify(1807, fitnessUpdateNotify));
                break;
            // getMotionFrameIndex sends 0xAA04 or 0xAA01 depending on a device capability bit, so
            // both reply codes land here. They write into the MotionFrameIndex that the request
            // created, which therefore has to exist before the reply.
            case 0xAA01:
            case 0xAA04:
                int pregnancyEvent = parseIntValue(packet);
                resultCode = 100000;
                motionFrameIndex.setLastIndex(pregnancyEvent);
                CountDownLatchUtil.getInstance().mySignal(motionFrameIndexWaiters);
                break;
            // Fills the StatusFrameCount created by getStatusFrameCount.
            case 0xAA02:
                int activity = parseIntValue(packet);
                resultCode = 100000;
                statusFrameCount.setCount(activity);
                CountDownLatchUtil.getInstance().mySignal(statusFrameCountWaiters);
                break;
            // Fills the StateFrameIndex created by getStateFrameIndex.
            case 0xAA03:
                int sedentaryIndex = parseIntValue(packet);
                resultCode = 100000;
                stateFrameIndex.setFrameCount(sedentaryIndex);
                CountDownLatchUtil.getInstance().mySignal(stateFrameIndexWaiters);
                break;
        }
    }
    /**
     * Creates a dedicated looper thread and a handler for a self-repeating busy check.
     */
    public final void initHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        // The anonymous Handler refers to the outer handler field, which is assigned by the time
        // the first message is handled.
        handler = new Handler(thread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // A what == 1 message re-posts a copy of itself (keeping arg1) every 20 ms while
                // BleState reports busy; the first time it finds the link not busy it returns,
                // which ends the loop.
                if (msg.what == 1) {
                    if (!BleState.Holder.getInstance().isBusy()) {
                        return;
                    }
                    LogUtils.i("");
                    // A new Message is needed because the one being handled is recycled by the
                    // Looper after handleMessage returns.
                    Message timeoutMessage = new Message();
                    timeoutMessage.what = 1;
                    timeoutMessage.arg1 = msg.arg1;
                    handler.sendMessageDelayed(timeoutMessage, 20L);
                }
            }
        };
    }
    /**
     * Waits for the 0xAA01 reply in handleRemindNotify; with no reply the result is 408 plus a
     * default ActivityRemind.
     */
    public Response<ActivityRemind> getActivityRemind() {
        resultCode = 408;
        activityRemind = new ActivityRemind();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(activityRemindWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(activityRemindWaiters);
        return new Response<>(resultCode, activityRemind);
    }
    /**
     * Clears summaryBuffer before sending so that chunks of an earlier or aborted transfer cannot
     * mix into this one; the summary is parsed on the end packet in handleFitnessPacket.
     */
    public Response<MotionSummary> getMotionSummary() {
        resultCode = 408;
        summaryBuffer = new byte[]{};
        motionSummary = new MotionSummary();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(summaryWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(summaryWaiters);
        return new Response<>(resultCode, motionSummary);
    }
    /**
     * Two-step sync: it asks for the frame count in the time range, fetches each frame by index,
     * and merges the per-minute samples into step, heart rate and oxygen lists.
     */
    public Response<FitnessData> getFitnessData(int startTime, int endTime) {
        resultCode = 408;
        FitnessData fitnessData = new FitnessData();
        ArrayList<FitnessOxygenData> oxygenDataList = new ArrayList<>();
        ArrayList<FitnessHeartRateData> heartRateDataList = new ArrayList<>();
        ArrayList<FitnessStepData> stepDataList = new ArrayList<>();
        MotionFrameIndexRequest request = new MotionFrameIndexRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // If the index request fails, no frames are fetched; the lists stay empty and the returned
        // code is the index request's 408.
        Response<MotionFrameIndex> indexResponse = getMotionFrameIndex(request);
        if (indexResponse.isSuccess()) {
            MotionFrameIndex frameIndex = indexResponse.getData();
            LogUtils.d("同步--血氧心率 index值为 = " + frameIndex.getLastIndex());
            // Frames are fetched with indices from 0 up to lastIndex - 1; for example, lastIndex 3
            // fetches frames 0, 1 and 2.
            for (int i = 0; i < frameIndex.getLastIndex(); i++) {
                Response<MotionFrame> frameResponse = getMotionFrame(startTime, endTime, i);
                // A failed frame is skipped; collected data from other frames is kept.
                if (frameResponse.isSuccess()) {
                    LogUtils.d("同步--血氧心率 getData = " + new Gson().toJson(frameResponse.getData()));
                    collectFitnessData(frameResponse.getData(), oxygenDataList, heartRateDataList, stepDataList);
                }
            }
        }
        // The returned code is the shared resultCode left by the last request made, so one failed
        // frame in the middle does not change it if a later frame succeeds.
        fitnessData.setStepData(stepDataList);
        fitnessData.setHeartRateData(heartRateDataList);
        fitnessData.setOxygenData(oxygenDataList);
        LogUtils.d("同步--fitnessData = " + new Gson().toJson(fitnessData));
        return new Response<>(resultCode, fitnessData);
    }
    /**
     * Sends the goal config as a segmented transfer with sub key 449 and command 0xABAB; the
     * 0xABAB branch of handleFitnessPacket acknowledges it.
     */
    public Response<?> setMotionGoal(final MotionGoalConfig config) {
        requestType = firstValue;
        byte[] goalBytes = buildMotionGoalBytes(config);
        // A null byte result from the builder gives 701 at once, without sending or waiting.
        if (goalBytes == null) return new Response<>(701);
        resultCode = 408;
        sendData = goalBytes;
        LogUtils.i("mAllSendData.length() =" + sendData.length);
        sendRetry = 0;
        sendPending = false;
        CommandSender.Holder.getInstance().sendSegmented(code449, 0xABAB, sendData);
        CountDownLatchUtil.getInstance().myWait(goalWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(goalWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Same flow as setMotionGoal, but with sub key 450, so the acknowledgement wakes
     * userInfoWaiters.
     */
    public Response<?> setUserInfo(final UserPhysicalInfo info) {
        requestType = secondValue;
        byte[] infoBytes = buildUserInfoBytes(info);
        if (infoBytes == null) return new Response<>(701);
        resultCode = 408;
        LogUtils.i("mAllSendData.length() =" + infoBytes.length);
        sendRetry = 0;
        sendPending = false;
        CommandSender.Holder.getInstance().sendSegmented(code450, 0xABAB, infoBytes);
        CountDownLatchUtil.getInstance().myWait(userInfoWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(userInfoWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Builds a 13-byte command: bytes 0-1 are 0x01,0xC4 (452, equal to code452), bytes 2-3 are
     * 0xAB01 and byte 4 is fixed, followed by the settings.
     */
    public Response<?> setActivityRemind(ActivityRemind remind) {
        resultCode = 408;
        boolean enable = remind.getEnable();
        byte[] packet = new byte[13];
        packet[0] = 0x01;
        packet[1] = (byte) 0xC4;
        packet[2] = (byte) 0xAB;
        packet[3] = (byte) 0x01;
        packet[4] = (byte) 0x0C;
        packet[5] = enable ? (byte) 0x01 : (byte) 0x00;
        // The interval is written big-endian in two bytes; for example, 90 becomes 0x00,0x5A. The
        // hours, minutes and cycle period that follow keep only their low byte.
        packet[6] = (byte) (remind.getRemindInterval() >> 8 & 0xFF);
        packet[7] = (byte) (remind.getRemindInterval() & 0xFF);
        packet[8] = (byte) (remind.getFromTimeHour() & 0xFF);
        packet[9] = (byte) (remind.getFromTimeMinute() & 0xFF);
        packet[10] = (byte) (remind.getToTimeHour() & 0xFF);
        packet[11] = (byte) (remind.getToTimeMinute() & 0xFF);
        packet[12] = (byte) (remind.getCyclePeriod() & 0xFF);
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(remindWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(remindWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Six-byte on/off command 0xAB02; byte 4 is 0x01 and one flag byte follows.
     */
    public Response<?> setToggleTwo(boolean enable) {
        resultCode = 408;
        byte[] packet = new byte[6];
        packet[0] = 0x01;
        packet[1] = (byte) 0xC4;
        packet[2] = (byte) 0xAB;
        packet[3] = 0x02;
        packet[4] = 0x01;
        packet[5] = enable ? (byte) 0x01 : (byte) 0x00;
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(toggleTwoWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(toggleTwoWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Same layout as setToggleTwo but with command 0xAB03, acknowledged through
     * toggleThreeWaiters.
     */
    public Response<?> setToggleThree(boolean enable) {
        resultCode = 408;
        byte[] packet = new byte[6];
        packet[0] = 0x01;
        packet[1] = (byte) 0xC4;
        packet[2] = (byte) 0xAB;
        packet[3] = 0x03;
        packet[4] = 0x01;
        packet[5] = enable ? (byte) 0x01 : (byte) 0x00;
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(toggleThreeWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(toggleThreeWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Seven-byte command 0xAB04 carrying the enable flag and the limit.
     */
    public Response<?> setBloodOxygenRemind(BloodOxygenRemind remind) {
        resultCode = 408;
        boolean enable = remind.getEnable();
        int limit = remind.getLimit();
        byte[] packet = new byte[7];
        packet[0] = 0x01;
        packet[1] = (byte) 0xC4;
        packet[2] = (byte) 0xAB;
        packet[3] = 0x04;
        packet[4] = 0x02;
        packet[5] = enable ? (byte) 0x01 : (byte) 0x00;
        // The cast keeps only the low 8 bits of the limit; for example, 90 becomes 0x5A, while 300
        // would wrap to 0x2C.
        packet[6] = (byte) limit;
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(bloodOxygenWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bloodOxygenWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Each pace is halved with integer division before formatting (for example, 301 becomes 150),
     * and the pieces are joined in a fixed order and sent as text; the 0xAB05 acknowledgement
     * wakes paceZoneWaiters.
     */
    public Response<?> setPaceZone(PaceZoneConfig config) {
        resultCode = 408;
        String prefix = "";
        String easyRun = String.format("", config.getEasyRunPace() / 2);
        String marathon = String.format("", config.getMarathonPace() / 2);
        String lacticAcid = String.format("", config.getLacticAcidPace() / 2);
        String anaerobic = String.format("", config.getAnaerobicEndurancePace() / 2);
        String highIntensity = String.format("", config.getHighIntensityPace() / 2);
        String upperHighIntensity = String.format("", config.getUpperHighIntensityPace() / 2);
        String payload = prefix + easyRun + marathon + lacticAcid + anaerobic + highIntensity + upperHighIntensity;
        CommandSender.Holder.getInstance().sendCommandText(payload);
        CountDownLatchUtil.getInstance().myWait(paceZoneWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(paceZoneWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Waits for the 0xAB06 acknowledgement in handleRemindNotify.
     */
    public Response<?> setPhoneState(PhoneState state) {
        resultCode = 408;
        byte[] packet = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(phoneStateWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(phoneStateWaiters);
        return new Response<>(resultCode);
    }
    /**
     * Asks for the number of motion frames between two timestamps; handleCountNotify stores the
     * answer in motionFrameIndex.lastIndex.
     */
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest request) {
        resultCode = 408;
        motionFrameIndex = new MotionFrameIndex();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] packet = new byte[13];
        packet[0] = 0x01;
        packet[1] = (byte) 0xC5;
        packet[2] = (byte) 0xAA;
        // The command's second byte depends on whether the device reports capability bit
        // 0x00020000, which is why handleCountNotify accepts both 0xAA01 and 0xAA04.
        if (DeviceModeJX.isHasFunction_2(0x00020000)) {
            packet[3] = 0x04;
        } else {
            packet[3] = 0x01;
        }
        packet[4] = 0x08;
        // Both times are packed big-endian in four bytes each; for example, 1000 becomes
        // 0x00,0x00,0x03,0xE8.
        packet[5] = (byte) (startTime >> 24 & 0xFF);
        packet[6] = (byte) (startTime >> 16 & 0xFF);
        packet[7] = (byte) (startTime >> 8 & 0xFF);
        packet[8] = (byte) (startTime & 0xFF);
        packet[9] = (byte) (endTime >> 24 & 0xFF);
        packet[10] = (byte) (endTime >> 16 & 0xFF);
        packet[11] = (byte) (endTime >> 8 & 0xFF);
        packet[12] = (byte) (endTime & 0xFF);
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(motionFrameIndexWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionFrameIndexWaiters);
        return new Response<>(resultCode, motionFrameIndex);
    }
    /**
     * Clears the frame buffer and result before sending; the reply is reassembled in the 0xAA01
     * branch of handleDataPacket and parsed by parseMotionFrame.
     */
    public Response<MotionFrame> getMotionFrame(int startTime, int endTime, int frameIndex) {
        LogUtils.e("这个startTime 和endTime用7.10传入的时间戳");
        resultCode = 408;
        motionFrameBuffer = new byte[]{};
        motionFrame = new MotionFrame();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(motionFrameWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionFrameWaiters);
        return new Response<>(resultCode, motionFrame);
    }
    /**
     * The count arrives in the 0xAA02 branch of handleCountNotify, written into the fresh
     * StatusFrameCount created here.
     */
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest request) {
        resultCode = 408;
        statusFrameCount = new StatusFrameCount();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(statusFrameCountWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(statusFrameCountWaiters);
        return new Response<>(resultCode, statusFrameCount);
    }
    /**
     * Reassembled in the 0xAA02 branch of handleDataPacket and parsed by parseStatusFrame.
     */
    public Response<StatusFrame> getStatusFrame(int startTime, int endTime, int frameIndex) {
        LogUtils.e("这个startTime 和endTime用7.12传入的时间戳");
        resultCode = 408;
        statusFrameBuffer = new byte[]{};
        statusFrame = new StatusFrame();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(statusFrameWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(statusFrameWaiters);
        return new Response<>(resultCode, statusFrame);
    }
    /**
     * The frame count arrives in the 0xAA03 branch of handleCountNotify.
     */
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex request) {
        resultCode = 408;
        stateFrameIndex = new StateFrameIndex();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(stateFrameIndexWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateFrameIndexWaiters);
        return new Response<>(resultCode, stateFrameIndex);
    }
    /**
     * Reassembled in the 0xAA03 branch of handleDataPacket and parsed by parseStateFrameData.
     */
    public Response<StateFrameData> getStateFrameData(int startTime, int endTime, int frameIndex) {
        LogUtils.e("这个startTime 和endTime用7.31传入的时间戳");
        resultCode = 408;
        stateFrameBuffer = new byte[]{};
        stateFrameData = new StateFrameData();
        byte[] data = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(data);
        CountDownLatchUtil.getInstance().myWait(stateFrameWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateFrameWaiters);
        return new Response<>(resultCode, stateFrameData);
    }
    /**
     * Downloads the sleep file synchronously: requestSleepFile blocks until the transfer ends, and
     * the callback, run from handleDataPacket, sets resultCode and fills sleepData before the wait
     * is released.
     */
    public Response<List<SleepData>> getSleepData(int startTime, int endTime) {
        resultCode = 408;
        final List<SleepData> sleepData = new ArrayList<>();
        SciSleepFileRequest request = new SciSleepFileRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // Downloads go to a FileTemp folder under the app's external cache directory.
        final String cacheDir = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        // The callback's methods run on whichever thread calls handleDataPacket, not on the thread
        // waiting here.
        requestSleepFile(request, new FileService.MultiCallback() {
            @Override
            public void onFound(String[] fileNames) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFound" + new Gson().toJson(fileNames));
            }
            @Override
            public File onStart(String fileName) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onStart fileName " + fileName);
                File dir = new File(cacheDir);
                File file = new File(cacheDir, fileName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 2 MultiCallback file hn=" + file + "," + file.exists());
                return file;
            }
            @Override
            public void onCompleted(String fileName) {
                resultCode = 100000;
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onCompleted " + fileName);
                collectSleepData(sleepData);
            }
            @Override
            public void onFail(int errorCode, Throwable throwable) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFail " + errorCode);
                if (errorCode == 701) {
                    resultCode = 100000;
                } else {
                    resultCode = 408;
                }
            }
            @Override
            public void onProgress(String fileName, int progress, int total) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onProgress " + progress + "," + total);
            }
        });
        return new Response<>(resultCode, sleepData);
    }
    /**
     * Layout: a two-byte big-endian index, then 7-byte records of status (1 byte), start time (4
     * bytes) and duration (2 bytes). Null or under two bytes gives an empty frame.
     */
    public final StatusFrame parseStatusFrame(byte[] data) {
        StatusFrame statusFrame = new StatusFrame();
        if (data == null || data.length < 2) return statusFrame;
        int sum = (data[0] << 8 & 0xFF00) | (data[1] & 0xFF);
        statusFrame.setIndex(sum);
        List<StatusFrame.FrameItem> frameItems = new ArrayList<>();
        // Only whole records are read and trailing bytes are ignored; for example, 16 or 17 bytes
        // both give two records (2 + 7 + 7).
        for (int i = 2; i + 7 <= data.length; i += 7) {
            StatusFrame.FrameItem frameItem = new StatusFrame.FrameItem();
            int status = data[i + 0] & 0xFF;
            int startTimeTemp = (data[i + 1] & 0xFF) << 24 | (data[i + 2] & 0xFF) << 16
                    | (data[i + 3] & 0xFF) << 8 | (data[i + 4] & 0xFF);
            int durationTemp = ((data[i + 5] & 0xFF) << 8) | (data[i + 6] & 0xFF);

            frameItem.setStatus(status);
            frameItem.setStartTime(startTimeTemp);
            frameItem.setDuration(durationTemp);
            frameItems.add(frameItem);
        }
        statusFrame.setFrameItems(frameItems);
        LogUtils.i("analystatusFrame StatusFrame =" + new Gson().toJson(statusFrame));
        return statusFrame;
    }
    /**
     * PacketParser splits the data into flagged entries: 0xAA01 is the calorie sum, 0xAA02 and
     * 0xAA03 fill the heart rate object, and 0xAA04 to 0xAA0D each hold a nested block parsed by
     * parseMotionDetail.
     */
    public final MotionSummary parseMotionSummary(int first, int second, int third, byte[] data) {
        List<DevicePacketDataInfo> packetList = PacketParser.Holder.getInstance().parse(first, second, third, data);
        MotionSummary motionSummary = new MotionSummary();
        MotionSummary.HeartRate heartRate = new MotionSummary.HeartRate();
        List<MotionSummary.MotionDetail> motionDetailList = new ArrayList<>();
        for (int i = 0; i < packetList.size(); i++) {
            int flag = packetList.get(i).getFlag();
            packetList.get(i).getLength();
            byte[] packetData = packetList.get(i).getPacketData();
            int packetValue = packetList.get(i).getPacketValue();
            // Unknown flags are skipped, and a flag that repeats overwrites the earlier scalar
            // value.
            switch (flag) {
                case 0xAA01:
                    motionSummary.setCalorieSum(packetValue);
                    break;
                case 0xAA02:
                    heartRate.setRate(packetValue);
                    break;
                case 0xAA03:
                    heartRate.setTimestamp(packetValue);
                    break;
                // Each nested block is tagged with a type number set here: 0xAA04 to 0xAA0D map to
                // 8, 3, 7, 6, 4, 2, 5, 9, 1 and 0 in that order.
                case 0xAA04:
                    MotionSummary.MotionDetail motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail.setType(8);
                    motionDetailList.add(motionDetail);
                    break;
                case 0xAA05:
                    MotionSummary.MotionDetail motionDetail_1 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_1.setType(3);
                    motionDetailList.add(motionDetail_1);
                    break;
                case 0xAA06:
                    MotionSummary.MotionDetail motionDetail_2 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_2.setType(7);
                    motionDetailList.add(motionDetail_2);
                    break;
                case 0xAA07:
                    MotionSummary.MotionDetail motionDetail_3 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_3.setType(6);
                    motionDetailList.add(motionDetail_3);
                    break;
                case 0xAA08:
                    MotionSummary.MotionDetail motionDetail_4 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_4.setType(4);
                    motionDetailList.add(motionDetail_4);
                    break;
                case 0xAA09:
                    MotionSummary.MotionDetail motionDetail_5 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_5.setType(2);
                    motionDetailList.add(motionDetail_5);
                    break;
                case 0xAA0A:
                    MotionSummary.MotionDetail motionDetail_6 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_6.setType(5);
                    motionDetailList.add(motionDetail_6);
                    break;
                case 0xAA0B:
                    MotionSummary.MotionDetail motionDetail_7 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_7.setType(9);
                    motionDetailList.add(motionDetail_7);
                    break;
                case 0xAA0C:
                    MotionSummary.MotionDetail motionDetail_8 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_8.setType(1);
                    motionDetailList.add(motionDetail_8);
                    break;
                case 0xAA0D:
                    MotionSummary.MotionDetail motionDetail_9 = parseMotionDetail(0, 1, 1, packetData);
                    motionDetail_9.setType(0);
                    motionDetailList.add(motionDetail_9);
                    break;
                default:
                    break;
            }
        }
        motionSummary.setHeartRate(heartRate);
        motionSummary.setMotionDetailList(motionDetailList);
        return motionSummary;
    }
    /**
     * Parses one nested block with PacketParser and maps inner flags 1 to 5 onto calorie,
     * distance, elevation, sleep time and step; other flags are ignored.
     */
    public final MotionSummary.MotionDetail parseMotionDetail(int first, int second,
                                                              int third, byte[] data) {
        List<DevicePacketDataInfo> packetList =
                PacketParser.Holder.getInstance().parse(
                        first, second, third, data
                );
        MotionSummary.MotionDetail motionDetail = new MotionSummary.MotionDetail();
        for (int i = 0; i < packetList.size(); i++) {
            int flag = packetList.get(i).getFlag();
            packetList.get(i).getLength();
            packetList.get(i).getPacketData();
            int packetValue = packetList.get(i).getPacketValue();
            switch (flag) {
                case 1:
                    motionDetail.setCalorie(packetValue);
                    break;
                case 2:
                    motionDetail.setDistance(packetValue);
                    break;
                case 3:
                    motionDetail.setElevation(packetValue);
                    break;
                case 4:
                    motionDetail.setSleepTime(packetValue);
                    break;
                case 5:
                    motionDetail.setStep(packetValue);
                    break;
                default:
                    break;
            }
        }
        return motionDetail;
    }
    /**
     * Same record layout as parseStatusFrame, but the last two bytes of each record are a duration
     * in minutes that is turned into an absolute end time.
     */
    public final StateFrameData parseStateFrameData(byte[] data) {
        StateFrameData stateFrameData = new StateFrameData();
        if (data == null || data.length < 2) {
            return stateFrameData;
        }
        int frameIndex = (data[0] << 8 & 0xFF00) | (data[1] & 0xFF);
        stateFrameData.setFrameIndex(frameIndex);
        List<StateFrameData.StateDataItem> itemList = new ArrayList<>();
        for (int i = 2; i + 7 <= data.length; i += 7) {
            StateFrameData.StateDataItem item = new StateFrameData.StateDataItem();
            int motionType = data[i + 0] & 0xFF;
            int startTime = (data[i + 1] & 0xFF) << 24 | (data[i + 2] & 0xFF) << 16
                    | (data[i + 3] & 0xFF) << 8 | (data[i + 4] & 0xFF);
            // Duration minutes are converted to seconds and added to the start; for example, start
            // 1000 with 30 minutes gives end 1000 + 1800 = 2800.
            int endTime = (((data[i + 5] & 0xFF) << 8) | (data[i + 6] & 0xFF));
            endTime = endTime * 60 + startTime;
            item.setMotionType(motionType);
            item.setStartTime(startTime);
            item.setEndTime(endTime);
            itemList.add(item);
        }
        stateFrameData.setStateDataList(itemList);
        LogUtils.i("analyStateFrameData StateFrameData =" + new Gson().toJson(stateFrameData));
        return stateFrameData;
    }
    /**
     * Decodes a motion frame: a two-byte index and a four-byte start time, then variable-length
     * records. Each record is a two-byte minute offset, a bitmap of the value types present, and
     * one value per set bit in ascending order.
     */
    public MotionFrame parseMotionFrame(byte[] data) {
        List<MotionFrame.FrameItem> motionFrameItemList = new ArrayList<>();
        MotionFrame motionFrame = new MotionFrame();
        if (data == null || data.length == 0) return motionFrame;
        // Only an empty array returns early; the six-byte header is read without a length check,
        // so shorter input throws, which handleDataPacket catches.
        int sum = (data[0] & 0xFF) << 8 | data[1] & 0xFF;
        int startTime = (data[2] & 0xFF) << 24 | (data[3] & 0xFF) << 16 | (data[4] & 0xFF) << 8 | data[5] & 0xFF;
        motionFrame.setIndex(sum);
        motionFrame.setStartTime(startTime);
        int position = 6;
        // Records are read back to back; a record cut short at the end throws
        // ArrayIndexOutOfBoundsException.
        while (position < data.length) {
            int history = (data[position] & 0xFF) << 8 | data[position + 1] & 0xFF;
            // The offset is in minutes from the frame start; values over 1440 are only logged, not
            // rejected.
            if (history > 1440) {
                LogUtils.e("offset error = " + history);
            }
            // Function bits use 1 to 4 bytes; a byte >= 128 means another byte follows
            int index;
            int function;
            boolean hasHistory;
            // index counts the bytes this record has used so far, including the two offset bytes,
            // so a one-byte bitmap leaves index at 3.
            int byte1 = data[position + 2] & 0xFF;
            if (byte1 >= 128) {
                int byte2 = data[position + 3] & 0xFF;
                if (byte2 >= 128) {
                    int byte3 = data[position + 4] & 0xFF;
                    if (byte3 >= 128) {
                        int byte4 = data[position + 5] & 0xFF;
                        // Bytes are combined with their top bit included, so bits 7, 15, 23 and 31
                        // of the bitmap are continuation markers, not value types.
                        function = byte4 << 24 | byte3 << 16 | byte2 << 8 | byte1;
                        if (byte4 >= 128) {
                            LogUtils.e("功能位占 4 个字节以上");
                            hasHistory = true;
                        } else {
                            LogUtils.e("功能位占 4 个字节");
                            hasHistory = false;
                        }
                        index = 6;
                    } else {
                        function = byte1 | (byte3 << 16 | byte2 << 8);
                        LogUtils.e("功能位占 3 个字节");
                        index = 5;
                        hasHistory = false;
                    }
                } else {
                    function = byte1 | byte2 << 8;
                    LogUtils.e("功能位占 2 个字节");
                    index = 4;
                    hasHistory = false;
                }
            } else {
                function = byte1;
                LogUtils.e("功能位占 1 个字节");
                index = 3;
                hasHistory = false;
            }
            // When the fourth bitmap byte also has its top bit set, a second bitmap of one to four
            // bytes follows, covering types 33 to 64.
            int historyFunction;
            if (hasHistory) {
                int start = index + position;
                int extByte1 = data[start] & 0xFF;
                String message;
                if (extByte1 >= 128) {
                    int extByte2 = data[start + 1] & 0xFF;
                    if (extByte2 >= 128) {
                        int extByte3 = data[start + 2] & 0xFF;
                        if (extByte3 >= 128) {
                            historyFunction = extByte2 << 8 | (extByte3 << 16 | (data[start + 3] & 0xFF) << 24) | extByte1;
                            index += 4;
                            message = "功能位占 8 个字节";
                        } else {
                            historyFunction = extByte2 << 8 | extByte3 << 16 | extByte1;
                            index += 3;
                            message = "功能位占 7 个字节";
                        }
                    } else {
                        historyFunction = extByte2 << 8 | extByte1;
                        index += 2;
                        message = "功能位占 6 个字节";
                    }
                } else {
                    historyFunction = extByte1;
                    index++;
                    message = "功能位占 5 个字节";
                }
                LogUtils.e(message);
            } else {
                historyFunction = 0;
            }
            List<Integer> functionTypes = new ArrayList<>();
            // Types 8, 16, 24 and 32 are skipped because their bits are the continuation markers;
            // type n tests bit n - 1, so 0x03 selects types 1 and 2.
            for (int function_index = 1; function_index <= 32; function_index++) {
                if (function_index % 8 != 0) {
                    int value = (int) Math.pow(2, function_index - 1);
                    if ((function & value) == value) {
                        functionTypes.add(function_index);
                    }
                }
            }
            if (hasHistory) {
                for (int function_index = 33; function_index <= 64; function_index++) {
                    if (function_index % 8 != 0) {
                        // Types 33 to 64 reuse bit positions 0 to 31 of the second bitmap, again
                        // skipping each byte's top bit.
                        int value = (int) Math.pow(2, (function_index - 1) % 32);
                        if ((historyFunction & value) == value) {
                            functionTypes.add(function_index);
                        }
                    }
                }
            }
            MotionFrame.FrameItem frameItem = new MotionFrame.FrameItem();
            MotionFrame.Content content = new MotionFrame.Content();
            frameItem.setOffset(history);
            // Values are read in ascending type order, so the order of the types has to match the
            // device's byte order. For example, record 00 0A 03 05 20 gives offset 10, step 5 and
            // calorie 32, and advances position by 5.
            for (int typeIndex = 0; typeIndex < functionTypes.size(); typeIndex++) {
                int functionType = functionTypes.get(typeIndex);
                int value = 0;
                switch (functionType) {
                    case 1:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setStep(byte1);
                        break;
                    case 2:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setCalorie(byte1);
                        break;
                    // Distance is a two-byte big-endian value; values over 1000 are logged but
                    // kept.
                    case 3:
                        int distance = (data[position + index] & 0xFF);
                        distance = (distance << 8) | (data[position + index + 1] & 0xFF);
                        index += 2;
                        content.setDistance(distance);
                        if (distance > 1000) {
                            LogUtils.e("distance data error = " + distance);
                        }
                        break;
                    case 4:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setRestingHeartRate(byte1);
                        break;
                    case 5:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setHeartRateMax(byte1);
                        break;
                    case 6:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setHeartRateMin(byte1);
                        break;
                    case 7:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setDynamicHeartRate(byte1);
                        break;
                    case 9:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setBloodOxygen(byte1);
                        break;
                    case 10:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setRestingHeartRateV2(byte1);
                        break;
                    case 11:
                        int height = (data[position + index] & 0xFF);
                        height = (height << 8) | ((data[position + index + 1]) & 0xFF);
                        index += 2;
                        content.setHeight(height);
                        break;
                    case 12:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setHeartRateAvg(byte1);
                        break;
                    case 13:
                        byte1 = data[position + index] & 0xFF;
                        index++;
                        content.setRestingHeartRateV3(byte1);
                        break;
                    // Type 17 packs two single-byte pressures, systolic first.
                    case 17:
                        int systolic = (data[position + index] & 0xFF);
                        int diastolic = (data[position + index + 1] & 0xFF);
                        index += 2;
                        content.setSystolicPressure(systolic);
                        content.setDiastolicPressure(diastolic);
                        break;
                    case 18:
                        value = (data[position + index] & 0xFF);
                        value = (value << 8) | ((data[position + index + 1]) & 0xFF);
                        index += 2;
                        content.setEmotionStatus(value);
                        break;
                    // Types with no case of their own, including 8's neighbours such as 14 to 16
                    // and anything above 18, are taken to be two bytes wide. The bytes are
                    // consumed and logged but not stored, which keeps later values aligned.
                    default:
                        value = (data[position + index] & 0xFF);
                        value = (value << 8) | ((data[position + index + 1]) & 0xFF);
                        LogUtils.d("进入 + 2  functionType = " + functionType + ",值是 value = " + value);
                        index += 2;
                        break;
                }
            }
            LogUtils.d("FrameItem content =" + new Gson().toJson(content));
            frameItem.setContent(content);
            motionFrameItemList.add(frameItem);
            // Moves to the next record by the total bytes this record used.
            position = position + index;
        }
        motionFrame.setFrameItemList(motionFrameItemList);
        LogUtils.d("mMotionFrame =" + new Gson().toJson(motionFrame));
        return motionFrame;
    }
    /**
     * Resets the sleep transfer state, stores the callback, sends the request and blocks until the
     * 0xAA04 end packet signals sleepWaiters. The returned Future is already marked done, so the
     * call is synchronous.
     */
    public Future<?> requestSleepFile(SciSleepFileRequest request, FileService.MultiCallback multiCallback) {
        // Stored before sending because the first reply packet calls onFound and onStart on this
        // callback.
        this.callback = multiCallback;
        sleepFile = null;
        this.sleepBuffer = new byte[]{};
        sciSleepData = new SciSleepData();
        FutureImpl future = new FutureImpl();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] packet = new byte[]{};
        CommandSender.Holder.getInstance().sendCommand(packet);
        CountDownLatchUtil.getInstance().myWait(sleepWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sleepWaiters);
        future.setDone(true);
        return future;
    }
    /**
     * The first two bytes are the header, which carries the transfer total from the first packet;
     * the rest is 7-byte records of start (4 bytes), minutes (2 bytes) and sleep type (1 byte).
     * Under two bytes gives an empty result and writes nothing.
     */
    public final SciSleepData parseSciSleepData(File file, byte[] data) {
        SciSleepData result = new SciSleepData();
        if (data == null || data.length < 2) {
            return result;
        }
        byte[] header = new byte[2];
        header[0] = data[0];
        header[1] = data[1];
        byte[] body = new byte[data.length - 2];
        System.arraycopy(data, 2, body, 0, body.length);
        List<SciSleepData.SleepDetailData> detailList = new ArrayList<>();
        int totalStart = 0;
        int totalEnd = 0;
        int totalTime = 0;
        for (int i = 0; i + 7 <= body.length; i += 7) {
            SciSleepData.SleepDetailData detail = new SciSleepData.SleepDetailData();
            int startTime = (body[i + 0] & 0xFF) << 24;
            startTime |= (body[i + 1] & 0xFF) << 16;
            startTime |= (body[i + 2] & 0xFF) << 8;
            startTime |= (body[i + 3] & 0xFF);
            int sleepTime = (body[i + 4] & 0xFF) << 8;
            sleepTime |= (body[i + 5] & 0xFF);
            int sleepType = body[i + 6] & 0xFF;
            // For example, start 5000 with 90 minutes gives end 5000 + 5400 = 10400.
            int endTime = startTime + sleepTime * 60;
            detail.setStartTime(startTime);
            detail.setEndTime(endTime);
            detail.setSleepTime(sleepTime);
            detail.setSleepType(sleepType);
            detailList.add(detail);
            // The overall start comes from the first record and the overall end from the last
            // whole record; the total is the sum of all records' minutes.
            if (i == 0) {
                totalStart = startTime;
            }
            // True only for the last whole record: with a 14-byte body, i = 0 gives 14 > 14
            // (false) and i = 7 gives 21 > 14 (true).
            if (i + 14 > body.length) {
                totalEnd = endTime;
            }
            totalTime += sleepTime;
        }
        result.setStartTime(totalStart);
        result.setEndTime(totalEnd);
        result.setSleepTotalTime(totalTime);
        result.setSleepDetailList(detailList);
        // The saved file starts with a 48-byte prefix: fixed bytes at positions 0-1 and 4-7, the
        // two header bytes at positions 2-3, and zeros for the rest. The unsplit record body
        // follows it.
        byte[] fileCheckBuffer = new byte[48];
        fileCheckBuffer[0] = 0x00;
        fileCheckBuffer[1] = 0x00;
        fileCheckBuffer[2] = data[0];
        fileCheckBuffer[3] = data[1];
        fileCheckBuffer[4] = 0x00;
        fileCheckBuffer[5] = 0x07;
        fileCheckBuffer[6] = 0x00;
        fileCheckBuffer[7] = 0x02;
        // If body is empty, writeFile still receives the 48-byte prefix, so a file is written
        // whenever the header was present.
        byte[] buffer1 = ByteDataUtil.getInstance().copyTwoArrays(fileCheckBuffer, body);
        writeFile(file, buffer1);
        return result;
    }
    /**
     * Writes the whole array, replacing any earlier contents, since FileOutputStream opens without
     * append. Empty data is skipped, and I/O errors are only printed, never thrown to the caller.
     */
    public final void writeFile(File file, byte[] data) {
        if (data == null || data.length == 0) return;
        LogUtils.i("writeFile eists=" + file.exists() + ",outFile=" + file);
        // The file is created first if missing; opening the stream would create it anyway, so a
        // failure here is only logged.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
            stream.write(data);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.i("outFile.length() =" + file.length());
    }
    public SciSleepData getSciSleepData() {
        return sciSleepData;
    }
    /**
     * Turns each per-minute item of a frame into oxygen, step and heart rate entries and appends
     * them to the caller's lists, which accumulate across frames in getFitnessData.
     */
    public final void collectFitnessData(MotionFrame frame,
             List<FitnessOxygenData> oxygenDataList,
             List<FitnessHeartRateData> heartRateDataList,
             List<FitnessStepData> stepDataList) {
        // A frame without items adds nothing.
        if (frame == null || frame.getFrameItemList() == null) return;
        List<FitnessOxygenData> bloodOxygenDataTemp = new ArrayList<>();
        List<FitnessHeartRateData> heartRateDataTemp = new ArrayList<>();
        List<FitnessStepData> stepDataTemp = new ArrayList<>();
        int startTime = frame.getStartTime();
        for (MotionFrame.FrameItem motionFrameItem : frame.getFrameItemList()) {
            int offset = motionFrameItem.getOffset();
            // Offsets are minutes from the frame start; for example, start 1000 with offset 10
            // gives a one-minute window from 1600 to 1660 seconds.
            int startTime_1 = startTime + offset * 60;
            int endTime = startTime_1 + 60;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // Times are Unix seconds, and multiplying by 1000L in long avoids int overflow when
            // converting to milliseconds for Date.
            String calendarTime = format.format(new Date(startTime_1 * 1000L));
            // The date part of the local-time text with hyphens removed, giving a yyyyMMdd string.
            String calendar = calendarTime.split(" ")[0].replace("-", "");
            MotionFrame.Content content = motionFrameItem.getContent();
            // A zero value means the minute had no reading, so each list only gets minutes with
            // data in its own fields.
            if (content.getBloodOxygen() != 0) {
                FitnessOxygenData oxygenData = new FitnessOxygenData();
                oxygenData.setCalendarTime(calendarTime);
                oxygenData.setCalendar(calendar);
                oxygenData.setTime(offset);
                oxygenData.setOxygenValue(content.getBloodOxygen());
                bloodOxygenDataTemp.add(oxygenData);
            }
            if (content.getCalorie() != 0 || content.getDistance() != 0 || content.getStep() != 0) {
                FitnessStepData stepData = new FitnessStepData();
                stepData.setCalendarTime(calendarTime);
                stepData.setCalendar(calendar);
                stepData.setTime(offset);
                stepData.setStartTime(startTime_1);
                stepData.setEndTime(endTime);
                stepData.setCalories(content.getCalorie());
                stepData.setStep(content.getStep());
                stepData.setDistance(content.getDistance());
                stepData.setOffset(offset);
                stepDataTemp.add(stepData);
            }
            // A heart rate entry is made only when the average is non-zero, even if other heart
            // rate fields are set.
            if (content.getHeartRateAvg() != 0) {
                FitnessHeartRateData heartRateData = new FitnessHeartRateData();
                heartRateData.setCalendarTime(calendarTime);
                heartRateData.setCalendar(calendar);
                heartRateData.setTime(offset);
                heartRateData.setStartTime(startTime_1);
                // The reported rate is the dynamic value, or the resting value when the dynamic
                // one is zero.
                int dynamicHeartRate = content.getDynamicHeartRate();
                if (dynamicHeartRate == 0) {
                    dynamicHeartRate = content.getRestingHeartRate();
                }
                heartRateData.setRate(dynamicHeartRate);
                heartRateData.setHeartRateMax(content.getHeartRateMax());
                heartRateData.setHeartRateMin(content.getHeartRateMin());
                heartRateData.setRestingHeartRate(content.getRestingHeartRate());
                heartRateData.setDynamicHeartRate(content.getDynamicHeartRate());
                heartRateData.setHeartRateAvg(content.getHeartRateAvg());
                heartRateData.setRestingHeartRateV2(content.getRestingHeartRateV2());
                heartRateData.setRestingHeartRateV3(content.getRestingHeartRateV3());
                LogUtils.d("" + new Gson().toJson(heartRateData));
                heartRateDataTemp.add(heartRateData);
            }
        }
        // Entries are gathered per frame first and then appended to the caller's lists in bulk.
        if (bloodOxygenDataTemp.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 血氧数据 ==  " + bloodOxygenDataTemp.size() + "," + new Gson().toJson(bloodOxygenDataTemp));
            oxygenDataList.addAll(bloodOxygenDataTemp);
        }
        if (heartRateDataTemp.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 心率数据 ==  " + heartRateDataTemp.size() + "," + new Gson().toJson(heartRateDataTemp));
            heartRateDataList.addAll(heartRateDataTemp);
        }
        if (stepDataTemp.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 日常步数数据 ==  " + stepDataTemp.size() + "," + new Gson().toJson(stepDataTemp));
            stepDataList.addAll(stepDataTemp);
        }
    }
    /**
     * Groups the downloaded sleep records into sessions: type 0x07 opens a session and type 0x08
     * closes it, and on close every record of the session gets one calendar day and a snooze flag
     * and is added to resultList.
     */
    public final void collectSleepData(List<SleepData> resultList) {
        SciSleepData sciSleepData = this.getSciSleepData();
        LogUtils.i("FitnessProcessing--", "下载科学睡眠 睡眠原始数据 = " + new Gson().toJson(sciSleepData));
        List<SleepData> processingSleepData = new ArrayList<>();
        // Returns before adding anything when no sleep data was parsed.
        if (sciSleepData == null || sciSleepData.getSleepDetailList() == null) return;
        // The detail list is handed to SleepUtils for its integrity check and merge before it is
        // read here.
        SleepUtils.checkSleepIntegrity(sciSleepData);
        SleepUtils.sleepHandleMerge(sciSleepData);
        int unit = 60;
        for (SciSleepData.SleepDetailData sleepDetailData : sciSleepData.getSleepDetailList()) {
            int startTime = sleepDetailData.getStartTime();
            // For a 0x07 record, the time used for the calendar fields is one second earlier than
            // its real start; the stored start time keeps the original value.
            if (sleepDetailData.getSleepType() == 0x07) {
                startTime -= 1;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            String calendarTime = format.format(new Date(startTime * 1000L));
            // After format(), the SimpleDateFormat's calendar holds the formatted time, so hour
            // and minute come in the default time zone.
            int calendarHour = format.getCalendar().get(Calendar.HOUR_OF_DAY);
            int calendarMinute = format.getCalendar().get(Calendar.MINUTE);
            String calendar = calendarTime.split(" ")[0].replace("-", "");
            SleepData sleepData = new SleepData();
            sleepData.setCalendarTime(calendarTime);
            // Minute of the day; for example, 22:30 gives 22 * 60 + 30 = 1350.
            sleepData.setTime(calendarHour * unit + calendarMinute);
            sleepData.setStartTime(sleepDetailData.getStartTime());
            sleepData.setEndTime(sleepDetailData.getEndTime());
            sleepData.setSleepType(sleepDetailData.getSleepType());
            sleepData.setSleepTime(sleepDetailData.getSleepTime());
            processingSleepData.add(sleepData);
            // A 0x07 record discards anything gathered so far and starts the session list with
            // itself.
            if (sleepDetailData.getSleepType() == 0x07) {
                processingSleepData.clear();
                processingSleepData.add(sleepData);
            } else if (sleepDetailData.getSleepType() == 0x08) {
                // The closing 0x08 record has already been added to the list, so its minutes count
                // toward the session total.
                if (processingSleepData.size() <= 0) {
                    continue;
                }
                int sleepTime = 0;
                for (SleepData sleepData1 : processingSleepData) {
                    sleepTime += sleepData1.getSleepTime();
                }
                // Sessions under 180 minutes are flagged as snooze; for example, 150 minutes gives
                // true and 200 gives false.
                boolean isSleepAssist = sleepTime < 180;
                // If the closing record falls at 20:00 or later, the session's date is moved one
                // day ahead via CalendarUtils; for example, a close at 21:15 is dated the next
                // day.
                if (calendarHour >= 20) {
                    calendar = CalendarUtils.getDateStr(calendar, 1);
                }
                // Every record in the session takes the date of the closing record, not its own.
                for (SleepData sleepData1 : processingSleepData) {
                    sleepData1.setCalendar(calendar);
                    sleepData1.setSnooze(isSleepAssist);
                    resultList.add(sleepData1);
                }
            }
        }
        LogUtils.i("FitnessProcessing--", "下载科学睡眠文件  完成后 拿到睡眠数据  " + new Gson().toJson(resultList));
    }

    /**
     * Joins the goal fields in a fixed order into one hex string and converts it with GBUtils;
     * setMotionGoal treats a null result as failure 701.
     */
    public final byte[] buildMotionGoalBytes(MotionGoalConfig config) {
        StringBuilder builder = new StringBuilder("");
        builder.append(String.format("", config.getMotionType()));
        builder.append("").append(String.format("", config.getGoalType()));
        builder.append("").append(String.format("", config.getGoalStep()));
        builder.append("").append(String.format("", config.getGoalCalorie()));
        builder.append("").append(String.format("", config.getGoalDistance()));
        builder.append("").append(String.format("", config.getGoalDuration()));
        return GBUtils.getInstance().hexStringToBytes(builder.toString());
    }

    /**
     * Joins age, birth date, gender, height, oxygen uptake values, step lengths and weight in that
     * order into one hex string; setUserInfo treats a null conversion result as failure 701.
     */
    public final byte[] buildUserInfoBytes(UserPhysicalInfo info) {
        StringBuilder builder = new StringBuilder("");
        builder.append(String.format("", info.getAge()));
        builder.append("").append(String.format("", info.getYear())).append(String.format("", info.getMonth())).append(String.format("", info.getDay()));
        builder.append("").append(String.format("", info.getGender()));
        builder.append("").append(String.format("", info.getHeight()));
        builder.append("").append(String.format("", info.getMaximalOxygenUptake()));
        builder.append("").append(String.format("", info.getMaximalOxygenUptakeTime()));
        builder.append("").append(String.format("", info.getRunStepLength()));
        builder.append("").append(String.format("", info.getWalkStepLength()));
        builder.append("").append(String.format("", info.getWeight()));
        return GBUtils.getInstance().hexStringToBytes(builder.toString());
    }

}
