/*
 * Runs workout exchanges with a connected wearable and turns its binary replies into SDK beans.
 * Each request method resets its state, sends a command through CommandSender and blocks on a
 * latch list. One of the three packet entry points, onDataPacket, onDeviceOperatorPacket or
 * onWorkOutManagePacket, then joins the frames of the matching protocol type, decodes them with a
 * parse method, stores the result and a code, and signals the list. Device-initiated reports use
 * the same framing but go to UteListenerManager as Notify objects. getWorkoutDataList chains
 * several requests into WorkoutData, and buildGpsBytes writes GPS points as a delta-encoded file.
 */
package branofen;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.GPSData;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.GpsUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.utils.open.SportUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public class WorkoutDataManager {
    /**
     * Created lazily by getInstance. The constructor is public and starts a handler thread, so
     * every instance built, whether through getInstance or directly, owns its own background
     * thread and its own copy of all the request state below.
     */
    public static WorkoutDataManager instance;
    /**
     * Target values handed to CommandSender.sendPackets: realTimeTarget goes out through sendData
     * from setRealTimeData, configTarget through sendData from setDeviceOperatorConfig, and
     * manageTarget directly from setWorkOutManageInfo.
     */
    public final int realTimeTarget = 0x01e8;
    public final int configTarget = 0x01e5;
    public final int manageTarget = 0x01ec;
    /**
     * Command and target of the most recent sendData call. setWorkOutManageInfo calls sendPackets
     * itself and leaves both unchanged.
     */
    public int sendCommand = 0;
    public int sendTarget = 0x01e5;
    /**
     * Result code shared by every request. Each request method sets it to 408 before sending and
     * returns whatever it holds once its wait ends; the packet handlers overwrite it with 100000
     * on an end marker or acknowledgement, or 701 in the GPS failure paths. A handler that fires
     * while no request waits still changes it, and the next request resets it.
     */
    public int responseCode = 408;
    public DeviceOperator deviceOperator;
    /**
     * Byte buffers that collect multi-frame payloads. deviceOperatorData, recordData,
     * recordSummaryData, recordDetailData, workoutPaceData, gpsFileData and workOutManageData hold
     * replies and are emptied by the request method before it sends; autoDeviceOperatorData,
     * workOutManageAutoData, recordSummaryReportData and workoutRealTimeReportData hold
     * device-initiated reports that no caller waits for.
     */
    public byte[] deviceOperatorData = new byte[0];
    public byte[] autoDeviceOperatorData = new byte[0];
    public Record record;
    public byte[] recordData = new byte[0];
    public RecordSummary recordSummary;
    public byte[] recordSummaryData = new byte[0];
    public RecordDetail recordDetail;
    public byte[] recordDetailData = new byte[0];
    public byte[] recordSummaryReportData = new byte[0];
    public WorkoutPace workoutPace;
    public byte[] workoutPaceData = new byte[0];
    public WorkoutAbility workoutAbility;
    public byte[] workoutRealTimeReportData = new byte[0];
    /**
     * State of one GPS download. downloadGpsFile sets the callback and clears the rest; the 0xAA09
     * branch of onDataPacket sets gpsFile, gpsFileSize and totalProgress from the first frame,
     * fills gpsFileData, and sets gpsInfo from the end frame.
     */
    public FileService.MultiCallback callback;
    public byte[] gpsFileData = new byte[0];
    public int gpsFileSize = 0;
    public File gpsFile;
    public RecordGpsInfo gpsInfo;
    public int totalProgress = 0;
    public FutureImpl future;
    public byte[] workOutManageData = new byte[0];
    public byte[] workOutManageAutoData = new byte[0];
    public WorkOutManageInfo workOutManageInfo;
    /**
     * Message code that the handler built in initHandler acts on; messages with any other what
     * value are ignored.
     */
    public final int sendFlag = 1;
    /**
     * One latch list per request kind. A request method waits on its list with
     * CountDownLatchUtil.myWait and then calls removeCountDownLatch on it; the packet branch for
     * the matching reply calls mySignal on the same list. Using the right list on both sides is
     * what connects a reply to its caller.
     */
    public List<CountDownLatch> configLatches = new ArrayList<>();
    public List<CountDownLatch> deviceOperatorLatches = new ArrayList<>();
    public List<CountDownLatch> recordLatches = new ArrayList<>();
    public List<CountDownLatch> recordSummaryLatches = new ArrayList<>();
    public List<CountDownLatch> recordDetailLatches = new ArrayList<>();
    public List<CountDownLatch> realTimeLatches = new ArrayList<>();
    public List<CountDownLatch> workoutPaceLatches = new ArrayList<>();
    public List<CountDownLatch> abilityLatches = new ArrayList<>();
    public List<CountDownLatch> flagLatches = new ArrayList<>();
    public List<CountDownLatch> abilityConfigLatches = new ArrayList<>();
    public List<CountDownLatch> gpsDownloadLatches = new ArrayList<>();
    public List<CountDownLatch> workOutManageLatches = new ArrayList<>();
    public List<CountDownLatch> setManageLatches = new ArrayList<>();
    /**
     * Payload given to sendPackets by the last sendData call. sentCount and sendDone are reset to
     * 0 and false by both sendData and setWorkOutManageInfo before every send.
     */
    public byte[] allSendData = null;
    /**
     * Bound to the looper of the HandlerThread started in initHandler, so messages posted to it
     * run on that background thread.
     */
    public Handler handler;
    public boolean sendDone = false;
    public int sentCount = 0;

    /**
     * Synchronized so two threads calling at the same moment cannot both see null, build two
     * managers and start two handler threads.
     */
    public static synchronized WorkoutDataManager getInstance() {
        if (instance == null) {
            instance = new WorkoutDataManager();
        }
        return instance;
    }

    /**
     * Starts the handler thread at once, so building a manager always creates one running
     * background thread.
     */
    public WorkoutDataManager() {
        initHandler();
    }

    /**
     * Decodes the flagged 0xacac report handled in onWorkOutManagePacket. PacketParser splits the
     * data into entries and flags 0xAC01 to 0xAC04 set the fields; unknown flags are ignored and a
     * repeated flag keeps its last value. For the two list flags the first byte of packetData is
     * skipped and each later byte up to packetLength becomes one unsigned sport type, so
     * packetLength 4 with data 03 0A 0B 0C gives [10, 11, 12].
     */
    public final WorkOutManageInfo parseManageInfo(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        WorkOutManageInfo workoutManageInfo = new WorkOutManageInfo();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetLength = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0xAC01:
                    workoutManageInfo.setMaxCount(packetValue);
                    break;
                case 0xAC02:
                    workoutManageInfo.setMinCount(packetValue);
                    break;
                case 0xAC03: {
                    List<Integer> supportType = new ArrayList<>();
                    for (int j = 1; j < packetLength; j++) {
                        int type16 = packetData[j] & 0xff;
                        supportType.add(type16);
                    }
                    workoutManageInfo.setSupportsSportsList(supportType);
                }
                break;
                case 0xAC04: {
                    List<Integer> addType = new ArrayList<>();
                    for (int j = 1; j < packetLength; j++) {
                        int type17 = packetData[j] & 0xff;
                        addType.add(type17);
                    }
                    workoutManageInfo.setAddedSportsList(addType);
                }
                break;
            }
        }
        return workoutManageInfo;
    }

    // A head of 0 starts a new buffer, other heads append, 0xfd ends the transfer.
    public void onWorkOutManagePacket(byte[] data) {
        // Bytes 2 and 3 form the protocol type big-endian, so 0xAA then 0xAA gives 0xaaaa. In
        // every branch here byte 4 is the head and the payload begins at byte 5.
        int protocolType = ((data[2] << 8) & 0xff00) | (data[3] & 0xff);
        byte[] bArr2;
        switch (protocolType) {
            case 0xaaaa:
                int head = data[4] & 0xff;
                if (0xfd == head) {
                    int bleCrc = data[5] & 0xff;
                    LogUtils.i("mWorkOutManageData =" + GBUtils.getInstance().bytes2HexString(workOutManageData));
                    // The reply to getWorkOutManageInfo uses the 0xAA-prefixed flags, so it goes
                    // through parseManageInfoV2. The result is stored before the latch is
                    // signalled so the waiting caller reads the new value once its wait returns.
                    workOutManageInfo = parseManageInfoV2(0x00, 0x02, 0x01, workOutManageData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(workOutManageLatches);
                } else {
                    // The payload is the frame minus its five leading bytes: a 20-byte frame adds
                    // 15 bytes.
                    int bArrLength = data.length - 5;
                    if (0 == head) {
                        byte[] safeBytes = new byte[bArrLength];
                        System.arraycopy(data, 5, safeBytes, 0, bArrLength);
                        workOutManageData = safeBytes;
                    } else {
                        byte[] safeBytes = new byte[bArrLength];
                        System.arraycopy(data, 5, safeBytes, 0, bArrLength);
                        // copyTwoArrays puts this frame's bytes after the existing buffer, so
                        // frames are joined in arrival order. A continuation that arrives without
                        // a preceding start frame is appended to whatever the buffer already
                        // holds.
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(workOutManageData, safeBytes);
                        workOutManageData = bArr2;
                    }
                }
                break;
            // Both protocol types acknowledge setWorkOutManageInfo. Only the end marker in byte 4
            // releases setManageLatches; byte 5 is logged but does not change the result code.
            case 0xab04:
            case 0xabab:
                int bleCrc = data[4] & 0xff;
                if (0xfd == bleCrc) {
                    int state = data[5] & 0xff;
                    LogUtils.i("setWorkOutManageInfo 完成 bleCrc =" + state);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(setManageLatches);
                }
                break;
            // Device-initiated reports of the added sports, which no caller waits for. On the end
            // marker the decoded info goes to UteListenerManager tagged 5898. The 0xac04 form is a
            // plain byte list read by parseAddedSports, while the 0xacac form below is flagged and
            // read by parseManageInfo.
            case 0xac04:
                int bleCrcAuto = data[4] & 0xff;
                if (0xfd == bleCrcAuto) {
                    int reason = data[5];
                    LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(workOutManageAutoData));
                    WorkOutManageInfo autoManageInfo = parseAddedSports(workOutManageAutoData);
                    UteListenerManager.getInstance().onNotify(new Notify(5898, autoManageInfo));
                } else {
                    if (0 == bleCrcAuto) {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        // The report buffer is not cleared after a notification, so the next
                        // report has to begin with a head-0 frame, which replaces the old content
                        // instead of appending to it.
                        workOutManageAutoData = safeBytes;
                    } else {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        workOutManageAutoData = ByteDataUtil.getInstance().copyTwoArrays(workOutManageAutoData, safeBytes);
                    }
                }
                break;
            case 0xacac:
                int bleCrcAutoV2 = data[4] & 0xff;
                if (0xfd == bleCrcAutoV2) {
                    int reason = data[5];
                    LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(workOutManageAutoData));
                    WorkOutManageInfo workOutManageInfoV2 = parseManageInfo(0x00, 0x02, 0x01, workOutManageAutoData);
                    UteListenerManager.getInstance().onNotify(new Notify(5898, workOutManageInfoV2));
                } else {
                    int allLen = data.length - 5;
                    if (0 == bleCrcAutoV2) {
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        workOutManageAutoData = safeBytes;
                    } else {
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        workOutManageAutoData = ByteDataUtil.getInstance().copyTwoArrays(workOutManageAutoData, safeBytes);
                    }
                }
                break;
        }
    }

    /**
     * Turns the flagged entries from PacketParser into a WorkoutRealTimeDataReport. Each flag from
     * 0x01 to 0x26 sets exactly one field from the entry's value, other flags are ignored, and a
     * repeated flag overwrites the earlier value. Fields without an entry keep the defaults of a
     * new report object.
     */
    public final WorkoutRealTimeDataReport parseRealTimeReport(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        WorkoutRealTimeDataReport workoutRealTimeDataReport = new WorkoutRealTimeDataReport();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0x01:
                    workoutRealTimeDataReport.setDuration(packetValue);
                    break;
                case 0x02:
                    workoutRealTimeDataReport.setHeartRate(packetValue);
                    break;
                case 0x03:
                    workoutRealTimeDataReport.setHeartRateZone(packetValue);
                    break;
                case 0x04:
                    workoutRealTimeDataReport.setStep(packetValue);
                    break;
                case 0x05:
                    workoutRealTimeDataReport.setCadence(packetValue);
                    break;
                case 0x06:
                    workoutRealTimeDataReport.setPace(packetValue);
                    break;
                case 0x07:
                    workoutRealTimeDataReport.setDistance(packetValue);
                    break;
                case 0x08:
                    workoutRealTimeDataReport.setCalorie(packetValue);
                    break;
                case 0x09:
                    workoutRealTimeDataReport.setTotalRise(packetValue);
                    break;
                case 0x0A:
                    workoutRealTimeDataReport.setTotalAltitude(packetValue);
                    break;
                case 0x0B:
                    workoutRealTimeDataReport.setAerobicEffect(packetValue);
                    break;
                case 0x0C:
                    workoutRealTimeDataReport.setAnaerobicEffect(packetValue);
                    break;
                case 0x0D:
                    workoutRealTimeDataReport.setPerformanceCondition(packetValue);
                    break;
                case 0x0E:
                    workoutRealTimeDataReport.setTimeInfo(packetValue);
                    break;
                case 0x0F:
                    workoutRealTimeDataReport.setAvgPace(packetValue);
                    break;
                case 0x10:
                    workoutRealTimeDataReport.setOperatorType(packetValue);
                    break;
                case 0x11:
                    workoutRealTimeDataReport.setRecoveryTime(packetValue);
                    break;
                case 0x12:
                    workoutRealTimeDataReport.setOxygenUptake(packetValue);
                    break;
                case 0x13:
                    workoutRealTimeDataReport.setEteType(packetValue);
                    break;
                case 0x14:
                    workoutRealTimeDataReport.setJumpRopeFrequency(packetValue);
                    break;
                case 0x15:
                    workoutRealTimeDataReport.setFatBurnRate(packetValue);
                    break;
                case 0x16:
                    workoutRealTimeDataReport.setFatGlycogen(packetValue);
                    break;
                case 0x17:
                    workoutRealTimeDataReport.setFatPercent(packetValue);
                    break;
                case 0x18:
                    workoutRealTimeDataReport.setFatCalorie(packetValue);
                    break;
                case 0x19:
                    workoutRealTimeDataReport.setTotalDescend(packetValue);
                    break;
                case 0x1A:
                    workoutRealTimeDataReport.setStride(packetValue);
                    break;
                case 0x1B:
                    workoutRealTimeDataReport.setTripTimes(packetValue);
                    break;
                case 0x1C:
                    workoutRealTimeDataReport.setSwimPullTimes(packetValue);
                    break;
                case 0x1D:
                    workoutRealTimeDataReport.setSwimPullRate(packetValue);
                    break;
                case 0x1E:
                    workoutRealTimeDataReport.setSwimType(packetValue);
                    break;
                case 0x1F:
                    workoutRealTimeDataReport.setSwimSwolf(packetValue);
                    break;
                case 0x20:
                    workoutRealTimeDataReport.setPullTime(packetValue);
                    break;
                case 0x21:
                    workoutRealTimeDataReport.setFreeTime(packetValue);
                    break;
                case 0x22:
                    workoutRealTimeDataReport.setTripped(packetValue);
                    break;
                case 0x23:
                    workoutRealTimeDataReport.setMaxRopeCombo(packetValue);
                    break;
                case 0x24:
                    workoutRealTimeDataReport.setCurrRopeCombo(packetValue);
                    break;
                case 0x25:
                    workoutRealTimeDataReport.setFloorsUp(packetValue);
                    break;
                case 0x26:
                    workoutRealTimeDataReport.setFloorsDown(packetValue);
                    break;
            }
        }
        LogUtils.i("analyWorkoutRealTimeDataReport WorkoutRealTimeDataReport =" + new Gson().toJson(workoutRealTimeDataReport));
        return workoutRealTimeDataReport;
    }

    /**
     * Decodes the reply to getDeviceOperator, mapping flags 0xAB01 to 0xAB05.
     * parseDeviceOperatorReport reads the device-initiated form with flags 0xAB02 to 0xAB06, so
     * the two flag sets differ at both ends; unknown flags are ignored and repeats keep the last
     * value.
     */
    public final DeviceOperator parseDeviceOperator(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        DeviceOperator deviceOperator = new DeviceOperator();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetLength = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0xAB01:
                    deviceOperator.setMonitorState(packetValue);
                    break;
                case 0xAB02:
                    deviceOperator.setOperatorType(packetValue);
                    break;
                case 0xAB03:
                    deviceOperator.setSportType(packetValue);
                    break;
                case 0xAB04:
                    deviceOperator.setStartDate(packetValue);
                    break;
                case 0xAB05:
                    deviceOperator.setWorkoutType(packetValue);
                    break;
            }
        }
        LogUtils.i("analyDeviceOperatorData DeviceOperator =" + new Gson().toJson(deviceOperator));
        return deviceOperator;
    }


    /**
     * Decodes the record list: a big-endian 16-bit count in bytes 0 and 1, followed by 8-byte
     * items. Null data, or data shorter than two bytes, returns a Record whose count and item list
     * were never set.
     */
    public final Record parseRecord(byte[] data) {
        Record record = new Record();
        if (data == null || data.length < 2) {
            return record;
        }
        // Masking the shifted high byte with 0xff00 removes the sign extension a negative Java
        // byte would carry, so 0x81 0x02 gives 0x8102, which is 33026, rather than a negative
        // number.
        int count = (data[0] << 8 & 0xff00) | (data[1] & 0xff);
        record.setCount(count);

        int allLen = data.length - 2;
        byte[] safeBytes = new byte[allLen];
        System.arraycopy(data, 2, safeBytes, 0, allLen);

        // Each record item takes 8 bytes.
        List<Record.RecordItem> recordItemList = new ArrayList<>();
        // Trailing bytes that do not fill a whole item are dropped: a count header plus 19 bytes
        // gives two items and ignores the last 3. The count stored above comes from the header
        // alone and can differ from the number of items built here.
        for (int i = 0; i + 8 <= allLen; i += 8) {
            // Within an item the first two fields are big-endian 16-bit values and the other four
            // are single unsigned bytes. They are passed to the RecordItem constructor in byte
            // order.
            int id = (safeBytes[0 + i] << 8 & 0xff00) | (safeBytes[1 + i] & 0xff);
            int start = (safeBytes[2 + i] << 8 & 0xff00) | (safeBytes[3 + i] & 0xff);
            int type = (safeBytes[4 + i] & 0xff);
            int endTime = (safeBytes[5 + i] & 0xff);
            int status = (safeBytes[6 + i] & 0xff);
            int sport = (safeBytes[7 + i] & 0xff);
            Record.RecordItem recordItem = new Record.RecordItem(id, start, type, endTime, status, sport);
            recordItemList.add(recordItem);
        }

        record.setRecordItemList(recordItemList);
        LogUtils.i("record  =" + new Gson().toJson(record));
        return record;
    }


    /**
     * Replaces the previous operator and clears its buffer before sending, so the 0xaaaa branch of
     * onDeviceOperatorPacket builds the result from this reply alone. If the wait returns without
     * an end frame, the fresh empty operator and code 408 are returned.
     */
    public Response<DeviceOperator> getDeviceOperator() {

        deviceOperator = new DeviceOperator();
        deviceOperatorData = new byte[0];
        responseCode = 408;
        byte[] allData = new byte[]{};
        CommandSender.Companion.getInstance().send(allData);

        CountDownLatchUtil.getInstance().myWait(deviceOperatorLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(deviceOperatorLatches);
        return new Response<>(responseCode, deviceOperator);
    }


    /**
     * Returns the summary stored by the 0xAA02 branch of onDataPacket, which decodes it with
     * parseRecordSummary. Clearing recordSummaryData first means bytes of an earlier summary
     * cannot end up in front of this one.
     */
    public Response<RecordSummary> getRecordSummary(int id) {
        responseCode = 408;
        recordSummary = new RecordSummary();
        recordSummaryData = new byte[0];
        byte[] sendValue = new byte[]{};
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(recordSummaryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordSummaryLatches);
        return new Response<>(responseCode, recordSummary);
    }

    /**
     * Builds complete workouts from several blocking requests: getRecord for the list, then for
     * each item getRecordSummary, loadGpsData when the sport uses GPS, and fillRecordDetails for
     * the sample pages. Each request waits for its reply before the next is sent, so the time
     * grows with the number of records and pages. The returned code is responseCode after the last
     * request made, not a combination of all of them.
     */
    public Response<List<WorkoutData>> getWorkoutDataList(int startTime, int endTime) {
        responseCode = 408;
        List<WorkoutData> workoutDataList = new ArrayList<>();
        RecordRequest recordRequest = new RecordRequest();
        LogUtils.i("" + startTime + "," + CalendarUtils.timesStampToDate((startTime)) + ",endTime=" + endTime + "," + CalendarUtils.timesStampToDate(endTime));
        recordRequest.setStartTime(startTime);
        recordRequest.setEndTime(endTime);

        Response<Record> recordResponse = getRecord(recordRequest);
        LogUtils.i("" + new Gson().toJson(recordResponse));
        // A failed list request or a header count of 0 returns an empty list. The count check uses
        // the header, while the loop below walks the items that were actually parsed.
        if (recordResponse.isSuccess() && recordResponse.getData().getCount() > 0) {
            List<Record.RecordItem> recordItemList = recordResponse.getData().getRecordItemList();
            if (recordItemList != null && recordItemList.size() > 0) {
                for (int i = 0; i < recordItemList.size(); i++) {
                    Record.RecordItem recordItem = recordItemList.get(i);
                    int id = recordItem.getId();
                    // getIndex is the value handed to fillRecordDetails as the number of detail
                    // pages to request for this record.
                    int count = recordItem.getIndex();
                    int paceIndex = recordItem.getPaceIndex();
                    int heartRateIndex = recordItem.getNumber();
                    int sportStatus = recordItem.getSectionIndex();
                    WorkoutData workoutData = new WorkoutData();
                    ArrayList<List<GPSData>> gpsDataList = new ArrayList<>();
                    ArrayList<RecordDetailData> tmpGpsData = new ArrayList<>();
                    Response<RecordSummary> summaryResponse = getRecordSummary(id);
                    LogUtils.i("" + new Gson().toJson(summaryResponse));
                    // When the summary request fails, workoutData keeps its defaults and no GPS
                    // download is tried, but the detail pages are still fetched and the entry is
                    // still added to the list.
                    if (summaryResponse.isSuccess()) {
                        RecordSummary summary = summaryResponse.getData();
                        LogUtils.i("summary =" + new Gson().toJson(summary));
                        int distance = summary.getDistance();
                        int time = summary.getTotalTime();
                        int sportType = summary.getType();
                        // The start time is multiplied by 1000L so the product is a long. As an
                        // int product, any start time above 2147483 would overflow, because
                        // 2147483 times 1000 is already close to the int limit of 2147483647.
                        workoutData.setCalendar(CalendarUtils.formatDateTime(summary.getStartTime() * 1000L, 15));
                        workoutData.setSportsType(summary.getType());
                        workoutData.setStartTime(CalendarUtils.formatDate(summary.getStartTime()));
                        workoutData.setEndTime(CalendarUtils.formatDate(summary.getEndTime()));
                        workoutData.setDuration(time);
                        workoutData.setStep(summary.getStep());
                        workoutData.setDistance(distance);
                        workoutData.setCalories(summary.getCalorie());
                        workoutData.setMaxHeart(summary.getHrAbsMaxPeak());
                        workoutData.setMinHeart(summary.getHrAbsMinPeak());
                        // Count and frequency depend on the sport type. Swimming uses pull times
                        // and pull rate, jump rope uses steps as the count and sets no frequency,
                        // rowing uses steps and step frequency, and every other type only gets
                        // step frequency.
                        if (SportUtil.isSwimSport(sportType)) {
                            workoutData.setCount(summary.getSwimPullTimes());
                            workoutData.setFrequency(summary.getSwimPullRate());
                        } else if (SportUtil.isJumpRopeSport(sportType)) {
                            workoutData.setCount(summary.getStep());
                        } else if (SportUtil.isRowingMachingSport(sportType)) {
                            workoutData.setCount(summary.getStep());
                            workoutData.setFrequency(summary.getStepFrequency());
                        } else {
                            workoutData.setFrequency(summary.getStepFrequency());
                        }
                        workoutData.setStride(summary.getAvgStride());
                        workoutData.setPullTime(summary.getPullTime());
                        workoutData.setFreeTime(summary.getFreeTime());
                        workoutData.setFloorsUp(summary.getFloorsUp());
                        workoutData.setFloorsDown(summary.getFloorsDown());
                        workoutData.setSwimType(summary.getSwimType());
                        workoutData.setSwimAverageSwolf(summary.getSwimAverageSwolf());
                        workoutData.setTripTimes(summary.getTripTimes());
                        workoutData.setTripped(summary.getTripped());
                        workoutData.setPace(summary.getAvgPace());
                        workoutData.setVerSpeed(summary.getSpeed());
                        workoutData.setLongestStreak(summary.getLongestStreak());
                        workoutData.setHighestAltitude(summary.getHighestAltitude());
                        workoutData.setLowestAltitude(summary.getLowestAltitude());
                        // loadGpsData only returns after downloadGpsFile has finished waiting. The
                        // callback appends the decoded points before the end frame releases that
                        // wait, so gpsDataList is already filled when it is serialized below.
                        if (SportUtil.isGpsSport(sportType)) {
                            loadGpsData(id, gpsDataList);
                            LogUtils.i("gpsListData =" + new Gson().toJson(gpsDataList));
                        }
                    }

                    LogUtils.i("tmpGpsData 1=" + new Gson().toJson(tmpGpsData));
                    // Detail samples are appended to tmpGpsData and the mean heart rate is set on
                    // workoutData. Both lists are then stored on workoutData as JSON strings, not
                    // as object lists.
                    fillRecordDetails(id, count, tmpGpsData, workoutData);
                    LogUtils.i("tmpGpsData 2=" + new Gson().toJson(tmpGpsData));
                    String gpsListData = new Gson().toJson(gpsDataList);
                    workoutData.setGpsDataList(gpsListData);

                    String recordDetailData = new Gson().toJson(tmpGpsData);
                    workoutData.setRecordDetailDataList(recordDetailData);
                    workoutDataList.add(workoutData);
                }
            }


            LogUtils.i("workoutDataList=" + new Gson().toJson(workoutDataList));
        }

        return new Response<>(responseCode, workoutDataList);
    }

    /**
     * Sends the configuration through sendData with configTarget and command 0xabab, then waits on
     * configLatches. The 0xabab branch of onDeviceOperatorPacket releases that list on its end
     * marker, and onWorkOutManagePacket handles its own 0xabab frames with setManageLatches.
     */
    public Response<?> setDeviceOperatorConfig(DeviceOperatorConfig deviceOperatorConfig) {
        String sendData = "";
        responseCode = 408;

        String cmdStatus = String.format("", deviceOperatorConfig.getOperatorType());
        sendData += cmdStatus;

        String cmdSportType = "" + String.format("", deviceOperatorConfig.getSportType());
        sendData += cmdSportType;

        String cmdDate = "" + String.format("", deviceOperatorConfig.getPlanStartDate());
        sendData += cmdDate;

        String cmdWorkoutType = "" + String.format("", deviceOperatorConfig.getWorkoutType());
        sendData += cmdWorkoutType;

        String cmdOperatorConfig = "" + String.format("", deviceOperatorConfig.getOperationTime());
        sendData += cmdOperatorConfig;

        String cmdWorkoutTarget = "" + String.format("", deviceOperatorConfig.getDistance()) + "02" + "03" + String.format("", deviceOperatorConfig.getCalorie()) + "03" + "03" + String.format("", deviceOperatorConfig.getDuration());
        sendData += cmdWorkoutTarget;

        String cmdDeviceType = "" + String.format("", deviceOperatorConfig.getVersion());
        sendData += cmdDeviceType;

        String cmdStartTime = "" + String.format("", deviceOperatorConfig.getStartTime());
        sendData += cmdStartTime;

        String cmdRunPlanID = "" + String.format("", deviceOperatorConfig.getRunCourseVersion());
        sendData += cmdRunPlanID;

        String cmdForbidPause = "" + String.format("", deviceOperatorConfig.getForbidPause() ? 1 : 0);
        sendData += cmdForbidPause;

        byte[] sendValue = GBUtils.getInstance().hexStringToBytes(sendData);
        sendData(sendValue, configTarget, 0xabab);

        CountDownLatchUtil.getInstance().myWait(configLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(configLatches);
        return new Response<>(responseCode);
    }

    /**
     * Requests one page of samples of a record and returns the RecordDetail that the 0xAA03 branch
     * of onDataPacket decodes with parseRecordDetail.
     */
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest recordDetailRequest) {
        recordDetail = new RecordDetail();
        recordDetailData = new byte[0];
        responseCode = 408;

        int recordId = recordDetailRequest.getId();
        int index = recordDetailRequest.getIndex();
        boolean newAlgorithm = recordDetailRequest.getNewAlgorithm();

        // Command layout: bytes 0 to 4 are a fixed prefix, bytes 5 and 6 hold the record id
        // big-endian, bytes 7 and 8 the page index big-endian, and byte 9 is 1 for the new
        // algorithm and stays 0 otherwise. Only the low 16 bits of id and index are sent, so id
        // 0x0102 with index 3 ends in 01 02 00 03 00.
        byte[] sendValue = new byte[10];
        sendValue[0] = 0x01;
        sendValue[1] = (byte) 0xe8;
        sendValue[2] = (byte) 0xaa;
        sendValue[3] = 0x03;
        sendValue[4] = 0x05;
        sendValue[5] = (byte) ((recordId >> 8) & 0xff);
        sendValue[6] = (byte) (recordId & 0xff);
        sendValue[7] = (byte) ((index >> 8) & 0xff);
        sendValue[8] = (byte) (index & 0xff);
        if (newAlgorithm) {
            sendValue[9] = 0x01;
        }
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(recordDetailLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordDetailLatches);
        return new Response<>(responseCode, recordDetail);
    }

    /**
     * Replaces record and clears recordData so the 0xAA01 branch of onDataPacket builds the list
     * from this reply alone; parseRecord then supplies the Record returned here.
     */
    public Response<Record> getRecord(RecordRequest recordRequest) {
        record = new Record();
        recordData = new byte[0];
        responseCode = 408;

        int startTime = recordRequest.getStartTime();
        int endTime = recordRequest.getEndTime();
        byte[] sendValue = new byte[]{};
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(recordLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordLatches);
        return new Response<>(responseCode, record);
    }


    /**
     * Seven-byte command: a fixed five-byte prefix, the low byte of the ability at index 5, and 1
     * at index 6 when enabled, 0 otherwise. The 0xab03 branch of onDataPacket releases
     * abilityConfigLatches on any frame of that type, whatever it contains.
     */
    public Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig workoutAbilityConfig) {
        responseCode = 408;
        byte[] sendValue = new byte[7];
        sendValue[0] = 0x01;
        sendValue[1] = (byte) 0xe8;
        sendValue[2] = (byte) 0xab;
        sendValue[3] = 0x03;
        sendValue[4] = 0x02;
        sendValue[5] = (byte) workoutAbilityConfig.getAbility();
        if (workoutAbilityConfig.getEnable()) {
            sendValue[6] = 0x01;
        }
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(abilityConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(abilityConfigLatches);
        return new Response<>(responseCode);
    }


    /**
     * The parameter supplies the record id and pace index, while the field of the same name is
     * reset here and later replaced by the 0xAA04 branch of onDataPacket; this.workoutPace keeps
     * the two apart. The id goes big-endian into bytes 5 and 6, and only the low byte of the pace
     * index goes into byte 7.
     */
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace workoutPace) {
        this.workoutPace = new WorkoutPace();
        workoutPaceData = new byte[0];
        responseCode = 408;

        byte[] sendValue = new byte[8];
        sendValue[0] = 0x01;
        sendValue[1] = (byte) 0xe8;
        sendValue[2] = (byte) 0xaa;
        sendValue[3] = 0x04;
        sendValue[4] = 0x03;
        int recordId = workoutPace.getRecordId();
        sendValue[5] = (byte) ((recordId >> 8) & 0xff);
        sendValue[6] = (byte) (recordId & 0xff);
        sendValue[7] = (byte) workoutPace.getPaceIndex();
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(workoutPaceLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutPaceLatches);
        return new Response<>(responseCode, this.workoutPace);
    }


    /**
     * Six-byte command with 1 at index 5 when enabling and 0 otherwise. Any frame handled by the
     * 0xab02 branch of onDataPacket sets code 100000 and releases flagLatches.
     */
    public Response<?> setFeatureEnabled(boolean enable) {
        responseCode = 408;
        byte[] sendValue = new byte[6];
        sendValue[0] = 0x01;
        sendValue[1] = (byte) 0xe8;
        sendValue[2] = (byte) 0xab;
        sendValue[3] = 0x02;
        sendValue[4] = 0x01;
        if (enable) {
            sendValue[5] = 0x01;
        }
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWait(flagLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(flagLatches);
        return new Response<>(responseCode);
    }

    /**
     * Clears the file, buffer and parsed info of any earlier download and keeps the callback for
     * onDataPacket. From the 0xAA09 frames it calls onFound, onStart and onProgress, then
     * onCompleted or onFail. myWaitGps blocks until the end frame signals gpsDownloadLatches, so
     * the Future returned is already marked done.
     */
    public Future<?> downloadGpsFile(int id, FileService.MultiCallback callback) {
        this.callback = callback;
        gpsFile = null;
        gpsFileData = new byte[0];
        gpsInfo = null;
        future = new FutureImpl();
        byte[] sendValue = new byte[]{};
        CommandSender.Companion.getInstance().send(sendValue);
        CountDownLatchUtil.getInstance().myWaitGps(gpsDownloadLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(gpsDownloadLatches);
        future.setDone(true);
        return future;
    }

    /**
     * Requests detail pages 0 to count minus 1 one after another, each blocking on its reply, and
     * turns every sample into a RecordDetailData. A count of 0 or less sends nothing, adds nothing
     * to tmpGpsData and sets no heart rate. Pages whose request fails are skipped.
     */
    public final void fillRecordDetails(int id, int count, List<RecordDetailData> tmpGpsData, WorkoutData workoutData) {
        int sumHeart = 0;
        int heartCount = 0;
        int dataCount = 0;
        if (count > 0) {
            for (int j = 0; j < count; j++) {
                RecordDetailRequest recordDetailRequest = new RecordDetailRequest();
                recordDetailRequest.setId(id);
                recordDetailRequest.setIndex(j);
                recordDetailRequest.setNewAlgorithm(false);
                Response<RecordDetail> recordDetailResponse = getRecordDetail(recordDetailRequest);
                LogUtils.i("" + j + " = " + new Gson().toJson(recordDetailResponse));
                if (recordDetailResponse.isSuccess()) {
                    RecordDetail recordDetail = recordDetailResponse.getData();
                    int id1 = recordDetail.getId();
                    int index = recordDetail.getIndex();
                    int startTime = recordDetail.getStartTime();
                    int interval = recordDetail.getInterval();
                    List<RecordDetail.Data> dataList = recordDetail.getDataList();
                    LogUtils.i("23.10 dataList size= " + dataList.size());
                    for (int i = 0; i < dataList.size(); i++) {
                        // dataCount counts samples over all pages and is increased before the
                        // timestamp is computed. With interval 5, the first sample is stamped with
                        // the page start plus 5 and the second with the page start plus 10.
                        dataCount++;
                        RecordDetail.Data data = dataList.get(i);
                        int speed = data.getSpeed();
                        int heartRate = data.getHeartRate();
                        int stepFrequency = data.getStepFrequency();
                        int trashFrequency = data.getTrashFrequency();
                        int pace = data.getPace();

                        RecordDetailData recordDetailData = new RecordDetailData();
                        recordDetailData.setTime(CalendarUtils.formatDate(startTime + (interval * dataCount)));
                        recordDetailData.setHeartRate(heartRate);
                        recordDetailData.setSpeed(speed);
                        recordDetailData.setStepFrequency(stepFrequency);
                        recordDetailData.setTrashFrequency(trashFrequency);
                        recordDetailData.setPace(pace);

                        tmpGpsData.add(recordDetailData);
                        // Only positive heart rates enter the average, so readings stored as 0 do
                        // not pull it down.
                        if (heartRate > 0) {
                            heartCount++;
                            sumHeart += heartRate;
                        }
                    }
                }
            }
        }
        // Integer division truncates: readings 60, 0 and 71 give 131 divided by 2, which is 65.
        // With no positive reading the heart field on workoutData is left untouched.
        if (sumHeart > 0 && heartCount > 0) {
            workoutData.setHeart(sumHeart / heartCount);
        }
    }

    /**
     * Downloads the record's GPS file into FileTemp under the app's external cache directory and
     * adds the decoded points to gpsList through the callback. Both onCompleted and onFail
     * collect: a failed file write still yields points, because gpsInfo was parsed before writing,
     * while a download with no data adds nothing, because downloadGpsFile had cleared gpsInfo.
     */
    public final void loadGpsData(int recordId, List<List<GPSData>> gpsList) {
        File outDir = new File(UteBleClient.getContext().getExternalCacheDir() + "/FileTemp");

        downloadGpsFile(recordId, new FileService.MultiCallback() {

            @Override
            public void onFound(String[] fileNames) {
                LogUtils.i("下载GPS文件 MultiCallback onFound  fileNames =" + new Gson().toJson(fileNames));
            }

            @Override
            public void onProgress(String filename, int progress, int total) {
                LogUtils.i("下载GPS文件 MultiCallback onProgress  fileName =" + filename + ",progress =" + progress + ",total =" + total);
            }

            // Called by onDataPacket on the first GPS frame. The directory is created here if it
            // is missing, and the File returned becomes gpsFile, which writeFile fills when the
            // end frame arrives.
            @Override
            public File onStart(String filename) {
                LogUtils.i("下载GPS文件 MultiCallback onStart  fileName =" + filename);
                File dir = outDir;
                File file = new File(outDir, filename);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                LogUtils.i("下载GPS文件 MultiCallback onStart  file =" + file);
                return file;
            }

            @Override
            public void onCompleted(String filename) {
                LogUtils.i("下载GPS文件 MultiCallback onCompleted  fileName =" + filename);
                collectGpsData(gpsList);
            }

            @Override
            public void onFail(int code, Throwable throwable) {
                LogUtils.i("下载GPS文件 MultiCallback onFail  code =" + code + ",throwable =" + throwable);
                collectGpsData(gpsList);
            }
        });
    }

    /**
     * Reads gpsInfo as left by the last GPS end frame and converts every point. Coordinates arrive
     * as integers scaled by ten million, so 225431234 becomes 22.5431234. Each call adds at most
     * one sublist, and only when it has at least one point.
     */
    public final void collectGpsData(List<List<GPSData>> gpsList) {
        List<GPSData> tempGspDataList = new ArrayList<>();
        RecordGpsInfo recordGpsInfo = getGpsInfo();
        LogUtils.i("下载GPS文件 下载完成 recordGpsInfo =" + new Gson().toJson(recordGpsInfo));
        if (recordGpsInfo != null) {
            List<RecordGpsInfo.DataItem> gpsDataList = recordGpsInfo.getDataItemList();
            if (gpsDataList != null && gpsDataList.size() > 0) {
                LogUtils.i("下载GPS文件 下载完成 gpsDataList size=" + gpsDataList.size());
                for (RecordGpsInfo.DataItem di : gpsDataList) {
                    GPSData gpsData = new GPSData();
                    gpsData.setStartTime(CalendarUtils.formatDate(di.getStartTime()));
                    gpsData.setGpsLatitude(di.getGpsLatitude() / 1E7);
                    gpsData.setGpsLongitude(di.getGpsLongitude() / 1E7);
                    gpsData.setAccuracy(di.getAccuracy());
                    gpsData.setBearing(di.getBearing());
                    gpsData.setSpeed(di.getSpeed());
                    tempGspDataList.add(gpsData);
                }
                gpsList.add(tempGspDataList);
            }
        }
        LogUtils.i("下载GPS文件 下载完成 gpsDataList =" + new Gson().toJson(gpsList));
        LogUtils.i("下载GPS文件 下载完成 tempGspDataList size=" + tempGspDataList.size());
    }


    /**
     * Records target, command and payload and resets the send counters before handing the payload
     * to sendPackets. A null payload returns before anything is recorded or sent.
     */
    public final void sendData(byte[] value, int target, int sendCommand) {
        if (value == null) return;
        this.sendTarget = target;
        this.sendCommand = sendCommand;
        this.allSendData = value;
        LogUtils.i("mAllSendData.length() =" + allSendData.length);
        sentCount = 0;
        sendDone = false;
        CommandSender.Companion.getInstance().sendPackets(sendTarget, sendCommand, allSendData);
    }

    /**
     * Returns false without creating the file when data is null or empty. FileOutputStream is
     * opened without append, so an existing file of the same name is truncated and replaced by the
     * new content.
     */
    public final boolean writeFile(File file, byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        LogUtils.i("writeFile eists=" + file.exists() + ",outFile=" + file);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
            bos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Builds the GPS file: a 32-byte header, a 30-byte first point, then 15-byte increments.
    public final byte[] buildGpsBytes(RecordGpsInfo recordGpsInfo) {
        // allData starts as the 32-byte header. Bytes 16 to 31 are never written and stay zero.
        byte[] allData = new byte[32];
        int startTime = recordGpsInfo.getStartTime();
        int endTime = recordGpsInfo.getEndTime();
        LogUtils.i("startTimeA=" + (startTime) + "," + CalendarUtils.timesStampToDate((startTime)) + ",endTimeA=" + endTime + "," + CalendarUtils.timesStampToDate(endTime));
        List<RecordGpsInfo.DataItem> dataItemList = recordGpsInfo.getDataItemList();
        int count = dataItemList.size();
        byte[] header = new byte[30];
        // Length of the body after the header. The first point takes 30 bytes and each later one
        // 15, so n points need 30 + 15(n - 1) = 15(n + 1) bytes; 3 points give 60. The value is
        // written little-endian into header bytes 0 to 7.
        long length = (long) ((count + 1) * 15);

        LogUtils.i("count=" + count + ",length=" + length);
        allData[0] = (byte) (length & 0xff);
        allData[1] = (byte) ((length >> 8) & 0xff);
        allData[2] = (byte) ((length >> 16) & 0xff);
        allData[3] = (byte) ((length >> 24) & 0xff);
        allData[4] = (byte) ((length >> 32) & 0xff);
        allData[5] = (byte) ((length >> 40) & 0xff);
        allData[6] = (byte) ((length >> 48) & 0xff);
        allData[7] = (byte) ((length >> 56) & 0xff);

        // Bytes 8 to 13 hold three fixed 16-bit little-endian values and bytes 14 and 15 are zero,
        // so none of these depend on the record.
        int version = 0x05;
        allData[8] = (byte) (version & 0xff);
        allData[9] = (byte) ((version >> 8) & 0xff);

        int sportType = 0x3f;
        allData[10] = (byte) (sportType & 0xff);
        allData[11] = (byte) ((sportType >> 8) & 0xff);

        int deviceType = 0x01;
        allData[12] = (byte) (deviceType & 0xff);
        allData[13] = (byte) ((deviceType >> 8) & 0xff);

        allData[14] = 0x00;
        allData[15] = 0x00;

        int lastGpsLatitude = 0;
        int lastGpsLongitude = 0;
        int lastAccuracy = 0;
        int lastSpeed = 0;

        int gpsLatitude = 0;
        int gpsLongitude = 0;

        int increaseBearing = 0;
        int increaseAccuracy = 0;
        int increaseSpeed = 0;

        for (int i = 0; i < count; i++) {
            RecordGpsInfo.DataItem dataItem = dataItemList.get(i);
            int speed = dataItem.getSpeed();
            int distance = dataItem.getDistance();
            int altitude = dataItem.getAltitude();
            int totalDistance = dataItem.getTotalDistance();
            dataItem.getEndTime();
            gpsLatitude = dataItem.getGpsLatitude();
            gpsLongitude = dataItem.getGpsLongitude();
            int gcj02Latitude = dataItem.getGcj02Latitude();
            int gcj02Longitude = dataItem.getGcj02Longitude();
            int bearing = dataItem.getBearing();
            int accuracy = dataItem.getAccuracy();
            int timeStamp = dataItem.getTimeStamp();

            // startTime advances by each point's timeStamp, so the time written for the first
            // point is the record start plus that point's own timeStamp.
            startTime += timeStamp;
            double longitude = gpsLongitude / 1E7;
            double latitude = gpsLatitude / 1E7;
            double lastLongitude = lastGpsLongitude / 1E7;
            double lastLatitude = lastGpsLatitude / 1E7;

            LogUtils.debug("" + i + ",speed =" + speed + ",gpsLatitude =" + gpsLatitude + ",gpsLongitude =" + gpsLongitude + ",bearing =" + bearing + ",accuracy =" + accuracy + ",timeStamp =" + timeStamp + ",startTime=" + startTime);
            // The first point is written in absolute form as a 30-byte block. Byte 0 is zero and
            // the time goes little-endian into bytes 1 to 4. Longitude and latitude go in as
            // doubles in bytes 5 to 12 and 13 to 20, with the bytes from double2byte in reverse
            // order, and bytes 21 to 29 stay zero.
            if (i == 0) {
                header[4] = (byte) ((startTime >> 24) & 0xff);
                header[3] = (byte) ((startTime >> 16) & 0xff);
                header[2] = (byte) ((startTime >> 8) & 0xff);
                header[1] = (byte) ((startTime) & 0xff);

                byte[] longtBytes = GBUtils.getInstance().double2byte(gpsLongitude / 1E7);
                header[12] = longtBytes[0];
                header[11] = longtBytes[1];
                header[10] = longtBytes[2];
                header[9] = longtBytes[3];
                header[8] = longtBytes[4];
                header[7] = longtBytes[5];
                header[6] = longtBytes[6];
                header[5] = longtBytes[7];

                byte[] latByte = GBUtils.getInstance().double2byte(gpsLatitude / 1E7);
                header[20] = latByte[0];
                header[19] = latByte[1];
                header[18] = latByte[2];
                header[17] = latByte[3];
                header[16] = latByte[4];
                header[15] = latByte[5];
                header[14] = latByte[6];
                header[13] = latByte[7];
                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, header);
            } else {
                // Every later point stores differences to the previous one. The bearing increment
                // is computed by GpsUtils from the two positions, not taken from the item's
                // bearing field.
                increaseBearing = GpsUtils.getBearingIncrement(lastLatitude, lastLongitude, latitude, longitude);
                increaseAccuracy = accuracy - lastAccuracy;
                increaseSpeed = speed - lastSpeed;
                float latDistance = GpsUtils.getLatDistances(latitude, longitude, lastLatitude, lastLongitude);

                float longDistance = GpsUtils.getLongDistances(latitude, longitude, lastLatitude, lastLongitude);
                LogUtils.debug(" increaseGpsLatitude =" + (gpsLatitude - lastGpsLatitude) + ",increaseGpsLongitude =" + (gpsLongitude - lastGpsLongitude) + ",increaseBearing =" + increaseBearing + ",increaseAccuracy =" + increaseAccuracy + ",increaseSpeed =" + increaseSpeed + ",increaseLatDis=" + latDistance + ",increaseLonDis=" + longDistance);
                // Delta block layout: timeStamp in bytes 0 and 1 and the bearing increment in
                // bytes 2 and 3, both little-endian. Longitude and latitude distances are floats
                // in bytes 4 to 7 and 8 to 11, with float2byte's order reversed. The speed delta
                // is in byte 12, the accuracy delta in byte 13, and byte 14 stays zero.
                byte[] bytes = new byte[15];
                bytes[1] = (byte) ((timeStamp >> 8) & 0xff);
                bytes[0] = (byte) (timeStamp & 0xff);

                bytes[3] = (byte) ((increaseBearing >> 8) & 0xff);
                bytes[2] = (byte) (increaseBearing & 0xff);

                byte[] longtBytes = GBUtils.getInstance().float2byte(longDistance);
                bytes[7] = longtBytes[0];
                bytes[6] = longtBytes[1];
                bytes[5] = longtBytes[2];
                bytes[4] = longtBytes[3];


                byte[] latByte = GBUtils.getInstance().float2byte(latDistance);
                bytes[11] = latByte[0];
                bytes[10] = latByte[1];
                bytes[9] = latByte[2];
                bytes[8] = latByte[3];



                // Each delta keeps only its low byte as a two's-complement value, so an accuracy
                // falling from 10 to 7 stores -3 as 0xFD.
                bytes[13] = (byte) (increaseAccuracy & 0xff);

                bytes[12] = (byte) (increaseSpeed & 0xff);
                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, bytes);
                LogUtils.debug(" 增量 longt =" + GBUtils.getInstance().bytes2HexString(longtBytes) + ",lat=" + GBUtils.getInstance().bytes2HexString(latByte) + ",increaseBearing=" + GBUtils.getInstance().bytes2HexString(bytes));
            }

            // The previous values are updated after every point, the first one included, which
            // makes the second point's deltas relative to the first.
            lastGpsLatitude = gpsLatitude;
            lastGpsLongitude = gpsLongitude;
            lastAccuracy = accuracy;
            lastSpeed = speed;
        }
        LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(allData));
        return allData;
    }

    /**
     * Builds the payload for setWorkOutManageInfo: 0xab, 0x04, the length of what follows, the
     * number of sports, then one byte per sport type. Sports [3, 7] give ab 04 03 02 03 07. A null
     * info, or a null or empty list, gives a single zero byte.
     */
    public final byte[] buildManageBytes(WorkOutManageInfo workoutManageInfo) {
        if (workoutManageInfo == null) return new byte[1];
        byte[] allData = new byte[1];
        List<Integer> addedSportsList = workoutManageInfo.getAddedSportsList();
        if (addedSportsList != null && addedSportsList.size() > 0) {
            byte[] cmd = new byte[addedSportsList.size()];
            for (int i = 0; i < addedSportsList.size(); i++) {
                // Sport types above 255 keep only their low byte.
                cmd[i] = (byte) (addedSportsList.get(i) & 0xff);
            }

            byte[] count = new byte[1];
            count[0] = (byte) (addedSportsList.size() & 0xff);
            cmd = ByteDataUtil.getInstance().copyTwoArrays(count, cmd);

            byte[] header = new byte[3];
            header[0] = (byte) 0xab;
            header[1] = (byte) 0x04;
            header[2] = (byte) (cmd.length & 0xff);

            allData = ByteDataUtil.getInstance().copyTwoArrays(header, cmd);
        }
        return allData;
    }

    /**
     * Concatenates hex text in field order and converts it with hexStringToBytes. setRealTimeData
     * treats a null result as failure 701 and sends nothing.
     */
    public final byte[] buildRealTimeCmd(WorkoutRealTimeData workoutRealTimeData) {
        String sendData = "";

        String duration = "0104" + String.format("", workoutRealTimeData.getWorkoutDuration());
        sendData += duration;

        String distance = "0204" + String.format("", workoutRealTimeData.getDistance());
        sendData += distance;

        String calories = "0304" + String.format("", workoutRealTimeData.getCalorie());
        sendData += calories;

        String speed = "0401" + String.format("", workoutRealTimeData.getSpeed());
        sendData += speed;

        String pace = "0502" + String.format("", workoutRealTimeData.getPace());
        sendData += pace;

        String rate = "0601" + String.format("", workoutRealTimeData.getRealTimeHeartRate());
        sendData += rate;

        String avgSpeed = "0701" + String.format("", workoutRealTimeData.getAvgSpeed());
        sendData += avgSpeed;

        String avgPace = "0802" + String.format("", workoutRealTimeData.getAvgPace());
        sendData += avgPace;

        String totalRise = "0902" + String.format("", workoutRealTimeData.getTotalRise());
        sendData += totalRise;

        String totalDescend = "" + String.format("", workoutRealTimeData.getTotalDescend());
        sendData += totalDescend;

        String altitude = "" + String.format("", workoutRealTimeData.getAltitude());
        sendData += altitude;

        String aerobicEffect = "" + String.format("", workoutRealTimeData.getAerobicEffect());
        sendData += aerobicEffect;

        String anaerobicEffect = "" + String.format("", workoutRealTimeData.getAnaerobicEffect());
        sendData += anaerobicEffect;

        String benefitIndex = "" + String.format("", workoutRealTimeData.getBenefitIndex());
        sendData += benefitIndex;

        String operator = "" + String.format("", workoutRealTimeData.getOperator());
        sendData += operator;

        String runCourseNumber = "1002" + String.format("", workoutRealTimeData.getRunCourseNumber());
        sendData += runCourseNumber;

        String runCourseActionCount = "1102" + String.format("", workoutRealTimeData.getRunCourseActionCount());
        sendData += runCourseActionCount;

        String runCourseLeftType = "1301" + String.format("", workoutRealTimeData.getRunCourseLeftType());
        sendData += runCourseLeftType;

        String runCourseContent = "1402" + String.format("", workoutRealTimeData.getRunCourseContent());
        sendData += runCourseContent;

        String stepCadence = "1501" + String.format("", workoutRealTimeData.getStepCadence());
        sendData += stepCadence;

        String steps = "1602" + String.format("", workoutRealTimeData.getSteps());
        sendData += steps;

        String speedNew = "1702" + String.format("", workoutRealTimeData.getSpeedNew());
        sendData += speedNew;

        String avgSpeedNew = "1802" + String.format("", workoutRealTimeData.getAvgSpeedNew());
        sendData += avgSpeedNew;

        String linkageCadence = "1901" + String.format("", workoutRealTimeData.getLinkageCadence());
        sendData += linkageCadence;

        String linkagePulpFrequency = "" + String.format("", workoutRealTimeData.getLinkagePulpFrequency());
        sendData += linkagePulpFrequency;

        String linkageSlurry = "" + String.format("", workoutRealTimeData.getLinkageSlurry());
        sendData += linkageSlurry;

        String linkagePower = "" + String.format("", workoutRealTimeData.getLinkagePower());
        sendData += linkagePower;

        String linkageResistanceLevel = "" + String.format("", workoutRealTimeData.getLinkageResistanceLevel());
        sendData += linkageResistanceLevel;

        String linkageResistanceRange = "" + String.format("", workoutRealTimeData.getLinkageResistanceRange());
        sendData += linkageResistanceRange;


        String fatBurnRate = "" + String.format("", workoutRealTimeData.getFatBurnRate());
        sendData += fatBurnRate;

        String fatGlycogen = "2001" + String.format("", workoutRealTimeData.getFatGlycogen());
        sendData += fatGlycogen;

        String fatPercent = "2101" + String.format("", workoutRealTimeData.getFatPercent());
        sendData += fatPercent;

        String fatCalorie = "2201" + String.format("", workoutRealTimeData.getFatCalorie());
        sendData += fatCalorie;



        LogUtils.i("getWorkoutRealTimeDataCmd =" + sendData);
        byte[] data = GBUtils.getInstance().hexStringToBytes(sendData);
        return data;
    }

    /**
     * Last GPS info parsed by onDataPacket. downloadGpsFile sets it to null, so after a download
     * that ended with no data this returns null.
     */
    public RecordGpsInfo getGpsInfo() {
        return gpsInfo;
    }


    /**
     * Parses a GPS file. The first 12 bytes are read directly as big-endian start time, end time
     * and file size, while PacketParser's flagged entries build the points. A point collects
     * fields until flag 0x0D, so fields after the last 0x0D are dropped and a field repeated
     * before it keeps the later value. Data shorter than 12 bytes returns an info with none of
     * these set.
     */
    public final RecordGpsInfo parseGpsInfo(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        RecordGpsInfo recordGpsInfo = new RecordGpsInfo();
        if (data == null || data.length < 12) {
            return recordGpsInfo;
        }
        List<RecordGpsInfo.DataItem> gpsDataList = new ArrayList<>();
        RecordGpsInfo.DataItem dataItem = new RecordGpsInfo.DataItem();

        // Each value comes from four unsigned bytes, most significant first, so 00 00 01 00 gives
        // 256.
        int startTime = ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int endTime = ((data[4] & 0xff) << 24) | ((data[5] & 0xff) << 16) | ((data[6] & 0xff) << 8) | (data[7] & 0xff);
        int fileSize = ((data[8] & 0xff) << 24) | ((data[9] & 0xff) << 16) | ((data[10] & 0xff) << 8) | (data[11] & 0xff);
        recordGpsInfo.setStartTime(startTime);
        recordGpsInfo.setEndTime(endTime);
        recordGpsInfo.setFileSize(fileSize);

        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetLength = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0x01:
                    dataItem.setSpeed(packetValue);
                    break;
                case 0x02:
                    dataItem.setDistance(packetValue);
                    break;
                case 0x03:
                    dataItem.setAltitude(packetValue);
                    break;
                case 0x04:
                    dataItem.setTotalDistance(packetValue);
                    break;
                case 0x05:
                    dataItem.setStartTime(packetValue);
                    break;
                case 0x06:
                    dataItem.setEndTime(packetValue);
                    break;
                case 0x07:
                    dataItem.setGpsLatitude(packetValue);
                    break;
                case 0x08:
                    dataItem.setGpsLongitude(packetValue);
                    break;
                case 0x09:
                    dataItem.setGcj02Latitude(packetValue);
                    break;
                case 0x0A:
                    dataItem.setGcj02Longitude(packetValue);
                    break;
                case 0x0B:
                    dataItem.setBearing(packetValue);
                    break;
                case 0x0C:
                    dataItem.setAccuracy(packetValue);
                    break;
                case 0x0D:
                    // The timestamp closes one GPS point.
                    dataItem.setTimeStamp(packetValue);
                    gpsDataList.add(dataItem);
                    dataItem = new RecordGpsInfo.DataItem();
                    break;
            }
        }
        recordGpsInfo.setDataItemList(gpsDataList);
        LogUtils.i("analyDownloadRecordGpsFileData2 RecordGpsInfo =" + new Gson().toJson(recordGpsInfo));
        return recordGpsInfo;
    }

    /**
     * Decodes the pace reply: a big-endian record id in bytes 0 and 1, the pace index in byte 2,
     * then 7-byte entries. Each entry holds km, minutes and seconds as single bytes, followed by
     * heart rate and distance as big-endian 16-bit values. A 3-byte header plus 15 bytes gives two
     * entries and drops one byte; data shorter than 3 bytes returns an unset WorkoutPace.
     */
    public final WorkoutPace parseWorkoutPace(byte[] data) {
        WorkoutPace workoutPace = new WorkoutPace();
        if (data == null || data.length < 3) {
            return workoutPace;
        }
        int recordId = (data[0] << 8 & 0xff00) | (data[1] & 0xff);
        int paceIndex = (data[2] & 0xff);
        workoutPace.setRecordId(recordId);
        workoutPace.setPaceIndex(paceIndex);

        int allLen = data.length - 3;
        byte[] safeBytes = new byte[allLen];
        System.arraycopy(data, 3, safeBytes, 0, allLen);

        List<WorkoutPace.PaceData> paceDataList = new ArrayList<>();
        for (int i = 0; i + 7 <= allLen; i += 7) {
            int km = (safeBytes[0 + i] & 0xff);
            int min = (safeBytes[1 + i] & 0xff);
            int sec = (safeBytes[2 + i] & 0xff);
            int heartRate = (safeBytes[3 + i] << 8 & 0xff00) | (safeBytes[4 + i] & 0xff);
            int distance = (safeBytes[5 + i] << 8 & 0xff00) | (safeBytes[6 + i] & 0xff);
            WorkoutPace.PaceData paceData = new WorkoutPace.PaceData(km, min, sec, heartRate, distance);
            paceDataList.add(paceData);
        }

        workoutPace.setPaceDataList(paceDataList);
        LogUtils.i("WorkoutPace  =" + new Gson().toJson(workoutPace));
        return workoutPace;
    }

    /**
     * Decodes the device-initiated operator report from the 0xacac branch of
     * onDeviceOperatorPacket, mapping flags 0xAB02 to 0xAB06. Unknown flags are ignored and
     * repeats keep the last value.
     */
    public final DeviceOperatorReport parseDeviceOperatorReport(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        DeviceOperatorReport deviceOperatorReport = new DeviceOperatorReport();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetLength = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0xAB02:
                    deviceOperatorReport.setOperatorType(packetValue);
                    break;
                case 0xAB03:
                    deviceOperatorReport.setSportType(packetValue);
                    break;
                case 0xAB04:
                    deviceOperatorReport.setRunPlanStartDate(packetValue);
                    break;
                case 0xAB05:
                    deviceOperatorReport.setWorkoutType(packetValue);
                    break;
                case 0xAB06:
                    deviceOperatorReport.setOperationTime(packetValue);
                    break;
            }
        }
        LogUtils.i("analyDeviceOperatorData DeviceOperatorReport =" + new Gson().toJson(deviceOperatorReport));
        return deviceOperatorReport;
    }

    /**
     * Sends through sendPackets directly rather than through sendData, so sendTarget, sendCommand
     * and allSendData keep their earlier values. The wait ends when onWorkOutManagePacket sees the
     * end marker of an 0xab04 or 0xabab frame.
     */
    public Response<?> setWorkOutManageInfo(WorkOutManageInfo workoutManageInfo) {
        byte[] sendValue = buildManageBytes(workoutManageInfo);
        responseCode = 408;
        sentCount = 0;
        sendDone = false;
        CommandSender.Companion.getInstance().sendPackets(manageTarget, 0xabab, sendValue);

        CountDownLatchUtil.getInstance().myWait(setManageLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setManageLatches);
        return new Response<>(responseCode);
    }

    /**
     * The command is built before responseCode is touched, so a null command returns 701 without
     * sending or waiting. Otherwise it goes out with realTimeTarget and command 0xab01, and the
     * 0xab01 branch of onDataPacket releases realTimeLatches on its end marker.
     */
    public Response<?> setRealTimeData(WorkoutRealTimeData workoutRealTimeData) {

        byte[] sendValue = buildRealTimeCmd(workoutRealTimeData);
        if (sendValue == null) {
            return new Response<>(701);
        }
        responseCode = 408;

        sendData(sendValue, realTimeTarget, 0xab01);

        CountDownLatchUtil.getInstance().myWait(realTimeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(realTimeLatches);
        return new Response<>(responseCode);
    }

    /**
     * Reads the 0xac04 report. The first two buffer bytes are skipped and each remaining byte
     * becomes one unsigned sport type, so 02 00 05 09 gives [5, 9]. A buffer of two bytes or fewer
     * gives an empty list, and the counts and supported list stay unset.
     */
    public final WorkOutManageInfo parseAddedSports(byte[] data) {
        WorkOutManageInfo workoutManageInfo = new WorkOutManageInfo();
        List<Integer> workoutModeList = new ArrayList<>();
        for (int i = 2; i < data.length; i++) {
            int type = data[i] & 0xff;
            workoutModeList.add(type);
        }
        workoutManageInfo.setAddedSportsList(workoutModeList);
        return workoutManageInfo;
    }

    /**
     * Decodes one page of samples. A 9-byte big-endian header holds id and index (16 bits each),
     * interval (8 bits) and start time (32 bits), followed by variable-length entries. Data
     * shorter than 9 bytes returns an unset RecordDetail with no data list.
     */
    public final RecordDetail parseRecordDetail(byte[] data) {
        RecordDetail recordDetail = new RecordDetail();
        if (data == null || data.length < 9) {
            return recordDetail;
        }
        List<RecordDetail.Data> dataList = new ArrayList<>();
        RecordDetail.Data tempData = new RecordDetail.Data();
        RecordDetail.RunningPosture posture = new RecordDetail.RunningPosture();
        int id = ((data[0] & 0xff) << 8) | (data[1] & 0xff);
        int index = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int interval = (data[4] & 0xff);
        int startTime = ((data[5] & 0xff) << 24) | ((data[6] & 0xff) << 16) | ((data[7] & 0xff) << 8) | (data[8] & 0xff);
        recordDetail.setId(id);
        recordDetail.setIndex(index);
        recordDetail.setInterval(interval);
        recordDetail.setStartTime(startTime);
        int start = 9;
        while (start < data.length) {
            // Each entry starts with a field mask; values >= 0x80 use a second mask byte.
            int increment = 1;
            int fieldMask = data[start] & 0xff;
            if (fieldMask >= 0x80) {
                if (start + 1 >= data.length) {
                    break;
                }
                // The two-byte mask is little-endian: 0x81 then 0x10 gives 0x1081.
                fieldMask = ((data[start] & 0xff) | (data[start + 1] & 0xff) << 8);
                increment = 2;
            }
            List<Integer> flags = new ArrayList<>();
            // Bits 0 to 12 select fields 1 to 13, which are then read in ascending order. Field 8
            // is skipped because bit 7 of the first byte is the marker for a two-byte mask. Mask
            // 0x09 selects fields 1 and 4, and 0x1081 selects fields 1 and 13.
            int maxFlag = 13;
            for (int i = 1; i <= maxFlag; i++) {
                if (i == 8) continue;
                int flag = (int) Math.pow(2, ((i - 1) % 24));
                boolean isFlag = ((fieldMask & flag) == flag);
                if (isFlag) {
                    flags.add(i);
                }
            }
            // The entry size is added up before anything is read: fields 5 and 13 take two bytes,
            // the others one, plus the mask bytes. 0x09 needs 3 bytes and 0x1081 needs 2 + 1 + 2 =
            // 5. An entry that would run past the end stops parsing and keeps the entries already
            // read.
            int needed = increment;
            for (int f : flags) {
                needed += (f == 0x05 || f == 0x0D) ? 2 : 1;
            }
            if (start + needed > data.length) {
                break;
            }
            tempData = new RecordDetail.Data();
            for (int i = 0; i < flags.size(); i++) {
                switch (flags.get(i)) {
                    case 0x01:
                        tempData.setSpeed(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x02:
                        tempData.setCalorie(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x03:
                        tempData.setStepFrequency(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x04:
                        tempData.setHeartRate(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x05:
                        int value = data[start + increment] << 8;
                        value = value | data[start + increment + 1];
                        tempData.setElevation(value);
                        increment += 2;
                        break;
                    case 0x06:
                        tempData.setTrashFrequency(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x07:
                        tempData.setSwimEfficiency(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x09:
                        tempData.setJumpSpeed(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x0A:
                        tempData.setFatBurnRate(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x0B:
                        tempData.setSugarBurnRate(data[start + increment] & 0xff);
                        increment += 1;
                        break;
                    case 0x0C:
                        // Field 12 consumes a byte without storing it, which keeps the following
                        // fields aligned.
                        increment += 1;
                        break;
                    case 0x0D:
                        // Pace is big-endian 16-bit with both bytes masked, so 0x01 0x2C gives
                        // 300.
                        int paceValue = ((data[start + increment] << 8) & 0xFF00) | (data[start + increment + 1] & 0xFF);
                        tempData.setPace(paceValue);
                        increment += 2;
                        break;
                }
            }
            dataList.add(tempData);
            // start moves past the mask bytes and every field byte, so the next entry begins right
            // after this one.
            start += increment;
        }
        recordDetail.setDataList(dataList);
        LogUtils.d("mRecordDetail =" + new Gson().toJson(recordDetail));
        return recordDetail;
    }

    /**
     * Maps flags 0x01 to 0x51 onto a RecordSummary. Flags without a case are ignored and a
     * repeated flag keeps its last value. The course id is stored as the decimal text of its
     * value, so 42 becomes "42".
     */
    public final RecordSummary parseRecordSummary(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        RecordSummary recordSummary = new RecordSummary();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0x01:
                    recordSummary.setId(packetValue);
                    break;
                case 0x02:
                    recordSummary.setStatus(packetValue);
                    break;
                case 0x03:
                    recordSummary.setStartTime(packetValue);
                    break;
                case 0x04:
                    recordSummary.setEndTime(packetValue);
                    break;
                case 0x05:
                    recordSummary.setCalorie(packetValue);
                    break;
                case 0x06:
                    recordSummary.setDistance(packetValue);
                    break;
                case 0x07:
                    recordSummary.setStep(packetValue);
                    break;
                case 0x08:
                    recordSummary.setTotalTime(packetValue);
                    break;
                case 0x09:
                    recordSummary.setSpeed(packetValue);
                    break;
                case 0x0A:
                    recordSummary.setTotalRiseHeight(packetValue);
                    break;
                case 0x0B:
                    recordSummary.setHrAbsMinPeak(packetValue);
                    break;
                case 0x0C:
                    recordSummary.setHrAbsMaxPeak(packetValue);
                    break;
                case 0x0D:
                    recordSummary.setSportsLoad(packetValue);
                    break;
                case 0x0E:
                    recordSummary.setSportsEffect(packetValue);
                    break;
                case 0x0F:
                    recordSummary.setEpoc(packetValue);
                    break;
                case 0x10:
                    recordSummary.setMaxMet(packetValue);
                    break;
                case 0x11:
                    recordSummary.setRecoveryTime(packetValue);
                    break;
                case 0x12:
                    recordSummary.setSportsTime(packetValue);
                    break;
                case 0x13:
                    recordSummary.setType(packetValue);
                    break;
                case 0x14:
                    recordSummary.setSwimType(packetValue);
                    break;
                case 0x15:
                    recordSummary.setSwimPullTimes(packetValue);
                    break;
                case 0x16:
                    recordSummary.setSwimPullRate(packetValue);
                    break;
                case 0x17:
                    recordSummary.setSwimPoolLength(packetValue);
                    break;
                case 0x18:
                    recordSummary.setTripTimes(packetValue);
                    break;
                case 0x19:
                    recordSummary.setSwimAverageSwolf(packetValue);
                    break;
                case 0x1A:
                    recordSummary.setTotalDropHeight(packetValue);
                    break;
                case 0x1B:
                    recordSummary.setHighestAltitude(packetValue);
                    break;
                case 0x1C:
                    recordSummary.setLowestAltitude(packetValue);
                    break;
                case 0x1D:
                    recordSummary.setSwolfBaseKilometer(packetValue);
                    break;
                case 0x1E:
                    recordSummary.setSwolfBaseMile(packetValue);
                    break;
                case 0x1F:
                    recordSummary.setAnaerobicSportsEffect(packetValue);
                    break;
                case 0x20:
                    recordSummary.setHalfMarathonTime(packetValue);
                    break;
                case 0x21:
                    recordSummary.setTotalMarathonTime(packetValue);
                    break;
                case 0x22:
                    recordSummary.setRecordFlag(packetValue);
                    break;
                case 0x23:
                    recordSummary.setHeartRateType(packetValue);
                    break;
                case 0x24:
                    recordSummary.setCourseId(String.valueOf(packetValue));
                    break;
                case 0x25:
                    recordSummary.setActiveTime(packetValue);
                    break;
                case 0x26:
                    recordSummary.setJumpTimes(packetValue);
                    break;
                case 0x27:
                    recordSummary.setJumpHeight(packetValue);
                    break;
                case 0x28:
                    recordSummary.setMaxJumpTime(packetValue);
                    break;
                case 0x29:
                    recordSummary.setMaxRunSpeed(packetValue);
                    break;
                case 0x2A:
                    recordSummary.setRunScore(packetValue);
                    break;
                case 0x2B:
                    recordSummary.setMoveScore(packetValue);
                    break;
                case 0x2C:
                    recordSummary.setJumpScore(packetValue);
                    break;
                case 0x2D:
                    recordSummary.setTotalScore(packetValue);
                    break;
                case 0x2E:
                    recordSummary.setMaxAccelerationScore(packetValue);
                    break;
                case 0x2F:
                    recordSummary.setLowerExtremityStrengthScore(packetValue);
                    break;
                case 0x30:
                    recordSummary.setHighestBloodOxygen(packetValue);
                    break;
                case 0x31:
                    recordSummary.setLowestBloodOxygen(packetValue);
                    break;
                case 0x32:
                    recordSummary.setGolfSwingCount(packetValue);
                    break;
                case 0x33:
                    recordSummary.setGolfAvgBackSwingTime(packetValue);
                    break;
                case 0x34:
                    recordSummary.setGolfAvgDownSwingTime(packetValue);
                    break;
                case 0x35:
                    recordSummary.setGolfAvgSwingSpeed(packetValue);
                    break;
                case 0x36:
                    recordSummary.setGolfMaxSwingSpeed(packetValue);
                    break;
                case 0x37:
                    recordSummary.setGolfTempo(packetValue);
                    break;
                case 0x38:
                    recordSummary.setSkiMaxSlopeDegree(packetValue);
                    break;
                case 0x39:
                    recordSummary.setSkiMaxSlopePercent(packetValue);
                    break;
                case 0x3A:
                    recordSummary.setSkiTotalTime(packetValue);
                    break;
                case 0x3B:
                    recordSummary.setSkiTotalDistance(packetValue);
                    break;
                case 0x3C:
                    recordSummary.setTemperature(packetValue);
                    break;
                case 0x3D:
                    recordSummary.setWeather(packetValue);
                    break;
                case 0x3E:
                    recordSummary.setCircleNumber(packetValue);
                    break;
                case 0x3F:
                    recordSummary.setMaxCadence(packetValue);
                    break;
                case 0x40:
                    recordSummary.setAvgCadence(packetValue);
                    break;
                case 0x41:
                    recordSummary.setTargetPercent(packetValue);
                    break;
                case 0x42:
                    recordSummary.setTargetPercentType(packetValue);
                    break;
                case 0x43:
                    recordSummary.setLongestStreak(packetValue);
                    break;
                case 0x44:
                    recordSummary.setTripped(packetValue);
                    break;
                case 0x45:
                    recordSummary.setAlgType(packetValue);
                    break;
                case 0x46:
                    recordSummary.setFatConsumption(packetValue);
                    break;
                case 0x47:
                    recordSummary.setFatPercentage(packetValue);
                    break;
                case 0x48:
                    recordSummary.setFatWeight(packetValue);
                    break;
                case 0x49:
                    recordSummary.setFitnessAge(packetValue);
                    break;
                case 0x4B:
                    recordSummary.setAvgPace(packetValue);
                    break;
                case 0x4C:
                    recordSummary.setStepFrequency(packetValue);
                    break;
                case 0x4D:
                    recordSummary.setAvgStride(packetValue);
                    break;
                case 0x4E:
                    recordSummary.setPullTime(packetValue);
                    break;
                case 0x4F:
                    recordSummary.setFreeTime(packetValue);
                    break;
                case 0x50:
                    recordSummary.setFloorsUp(packetValue);
                    break;
                case 0x51:
                    recordSummary.setFloorsDown(packetValue);
                    break;
            }
        }
        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(recordSummary));
        return recordSummary;
    }

    /**
     * Returns the ability set by the 0xAA07 branch of onDataPacket, which reads it from byte 5 of
     * a single frame without any joining of frames.
     */
    public Response<WorkoutAbility> getWorkoutAbility() {

        workoutAbility = new WorkoutAbility();
        responseCode = 408;

        byte[] allData = new byte[]{};
        CommandSender.Companion.getInstance().send(allData);

        CountDownLatchUtil.getInstance().myWait(abilityLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(abilityLatches);
        return new Response<>(responseCode, workoutAbility);
    }


    /**
     * Decodes the device-initiated summary report from the 0xAC01 branch. It shares flags 0x01 to
     * 0x13 and 0x43 to 0x49 with parseRecordSummary but fills a RecordSummaryReport; all other
     * flags are ignored.
     */
    public final RecordSummaryReport parseRecordSummaryReport(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        RecordSummaryReport recordSummaryData = new RecordSummaryReport();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0x01:
                    recordSummaryData.setRecordId(packetValue);
                    break;
                case 0x02:
                    recordSummaryData.setStatus(packetValue);
                    break;
                case 0x03:
                    recordSummaryData.setStartTime(packetValue);
                    break;
                case 0x04:
                    recordSummaryData.setEndTime(packetValue);
                    break;
                case 0x05:
                    recordSummaryData.setCalorie(packetValue);
                    break;
                case 0x06:
                    recordSummaryData.setDistance(packetValue);
                    break;
                case 0x07:
                    recordSummaryData.setStep(packetValue);
                    break;
                case 0x08:
                    recordSummaryData.setTotalTime(packetValue);
                    break;
                case 0x09:
                    recordSummaryData.setSpeed(packetValue);
                    break;
                case 0x0A:
                    recordSummaryData.setClimb(packetValue);
                    break;
                case 0x0B:
                    recordSummaryData.setHrAbsMinPeak(packetValue);
                    break;
                case 0x0C:
                    recordSummaryData.setHrAbsMaxPeak(packetValue);
                    break;
                case 0x0D:
                    recordSummaryData.setLoadPeak(packetValue);
                    break;
                case 0x0E:
                    recordSummaryData.setTrainingEffect(packetValue);
                    break;
                case 0x0F:
                    recordSummaryData.setOxygenConsumption(packetValue);
                    break;
                case 0x10:
                    recordSummaryData.setOxygenUptake(packetValue);
                    break;
                case 0x11:
                    recordSummaryData.setRecoveryTime(packetValue);
                    break;
                case 0x12:
                    recordSummaryData.setDuration(packetValue);
                    break;
                case 0x13:
                    recordSummaryData.setWorkoutType(packetValue);
                    break;
                case 0x43:
                    recordSummaryData.setLongestStreak(packetValue);
                    break;
                case 0x44:
                    recordSummaryData.setTrippedCount(packetValue);
                    break;
                case 0x45:
                    recordSummaryData.setAlgType(packetValue);
                    break;
                case 0x46:
                    recordSummaryData.setFatConsumption(packetValue);
                    break;
                case 0x47:
                    recordSummaryData.setFatPercentage(packetValue);
                    break;
                case 0x48:
                    recordSummaryData.setFatWeight(packetValue);
                    break;
                case 0x49:
                    recordSummaryData.setFitnessAge(packetValue);
                    break;
            }
        }
        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(recordSummaryData));
        return recordSummaryData;
    }


    /**
     * Starts a dedicated HandlerThread, so handleMessage runs on that thread's looper rather than
     * on the thread that posts the message.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only messages whose what equals sendFlag are handled. Each re-post copies arg1
                // so the value travels with the retries, and once the connection is no longer busy
                // nothing is posted again.
                if (msg.what == sendFlag) {
                    // Polls again every 20 ms while the connection is busy.
                    if (BleConnection.Companion.getInstance().isBusy()) {
                        LogUtils.i("");
                        Message nextMsg = new Message();
                        nextMsg.what = sendFlag;
                        nextMsg.arg1 = msg.arg1;
                        handler.sendMessageDelayed(nextMsg, 0x14);
                    }
                }
            }
        };
    }

    /**
     * Handles the operator protocol types. 0xaaaa carries the reply to getDeviceOperator, 0xabab
     * acknowledges setDeviceOperatorConfig, and 0xacac carries a device-initiated report delivered
     * to listeners tagged 5890. As in onWorkOutManagePacket, byte 4 is the head and the payload
     * starts at byte 5.
     */
    public void onDeviceOperatorPacket(byte[] data) {
        int protocolType = ((data[2] << 8) & 0xff00) | (data[3] & 0xff);
        byte[] bArr2;
        switch (protocolType) {
            case 0xaaaa:
                int head = data[4] & 0xff;
                if (0xfd == head) {
                    int bleCrc = data[5] & 0xff;
                    LogUtils.i("mDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(deviceOperatorData));
                    // The parser receives the fixed arguments 0x00, 0x02 and 0x01 as device id,
                    // type and protocol type, the same three values used for both manage parsers.
                    deviceOperator = parseDeviceOperator(0x00, 0x02, 0x01, deviceOperatorData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(deviceOperatorLatches);
                } else {
                    int bArrLength = data.length - 5;
                    if (0 == head) {
                        byte[] bArr3 = new byte[bArrLength];
                        System.arraycopy(data, 5, bArr3, 0, bArrLength);
                        deviceOperatorData = bArr3;
                    } else {
                        byte[] bArr4 = new byte[bArrLength];
                        System.arraycopy(data, 5, bArr4, 0, bArrLength);
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(deviceOperatorData, bArr4);
                        deviceOperatorData = bArr2;
                    }
                }
                break;
            case 0xabab:
                int bleCrcConfig = data[4] & 0xff;
                if (0xfd == bleCrcConfig) {
                    LogUtils.i("Send setDeviceOperator 完成 bleCrc =" + (data[5] & 0xff));
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(configLatches);
                }
                break;
            case 0xacac:
                int bleCrcAuto = data[4] & 0xff;
                if (0xfd == bleCrcAuto) {
                    int reason = data[5];
                    LogUtils.i("mAutoDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(autoDeviceOperatorData));
                    DeviceOperatorReport deviceOperatorReport = parseDeviceOperatorReport(0x00, 0x02, 0x01, autoDeviceOperatorData);
                    UteListenerManager.getInstance().onNotify(new Notify(5890, deviceOperatorReport));
                    // The report buffer is cleared after notifying, so a stray continuation frame
                    // cannot extend a report that was already delivered.
                    autoDeviceOperatorData = new byte[0];
                } else {
                    if (0 == bleCrcAuto) {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        autoDeviceOperatorData = safeBytes;
                    } else {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        autoDeviceOperatorData = ByteDataUtil.getInstance().copyTwoArrays(autoDeviceOperatorData, safeBytes);
                    }
                }
                break;
        }
    }

    /**
     * Returns the info stored by the 0xaaaa branch of onWorkOutManagePacket, which decodes it with
     * parseManageInfoV2 after clearing of workOutManageData here.
     */
    public Response<WorkOutManageInfo> getWorkOutManageInfo() {
        workOutManageInfo = new WorkOutManageInfo();
        workOutManageData = new byte[0];
        responseCode = 408;

        byte[] allData = new byte[]{};
        CommandSender.Companion.getInstance().send(allData);

        CountDownLatchUtil.getInstance().myWait(workOutManageLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workOutManageLatches);
        return new Response<>(responseCode, workOutManageInfo);
    }

    /**
     * Same decoding as parseManageInfo but for flags 0xAA01 to 0xAA04, used for the reply to
     * getWorkOutManageInfo. The first byte of each list entry is skipped in the same way.
     */
    public final WorkOutManageInfo parseManageInfoV2(int deviceId, int type, int protocolType, byte[] data) {
        List<DevicePacketDataInfo> list = PacketParser.Companion.getInstance().parsePackets(deviceId, type, protocolType, data);
        WorkOutManageInfo workoutManageInfo = new WorkOutManageInfo();
        for (int i = 0; i < list.size(); i++) {
            int packetFlag = list.get(i).getFlag();
            int packetLength = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();
            switch (packetFlag) {
                case 0xAA01:
                    workoutManageInfo.setMaxCount(packetValue);
                    break;
                case 0xAA02:
                    workoutManageInfo.setMinCount(packetValue);
                    break;
                case 0xAA03: {
                    List<Integer> supportType = new ArrayList<>();
                    for (int j = 1; j < packetLength; j++) {
                        int type16 = packetData[j] & 0xff;
                        supportType.add(type16);
                    }
                    workoutManageInfo.setSupportsSportsList(supportType);
                }
                break;
                case 0xAA04: {
                    List<Integer> addType = new ArrayList<>();
                    for (int j = 1; j < packetLength; j++) {
                        int type17 = packetData[j] & 0xff;
                        addType.add(type17);
                    }
                    workoutManageInfo.setAddedSportsList(addType);
                }
                break;
            }
        }
        return workoutManageInfo;
    }

    /**
     * Handles record, summary, detail, pace, ability, GPS, report and acknowledgement frames. The
     * 0xAA0x replies carry a two-byte big-endian head in bytes 4 and 5, use 0xfdfd as the end
     * marker and start their payload at byte 6. The 0xAC0x reports use a one-byte head with 0xfd
     * and start their payload at byte 5. In both forms a head of 0 replaces the buffer and any
     * other head appends to it.
     */
    public void onDataPacket(byte[] data) {

        int protocolType = ((data[2] << 8) & 0xff00) | (data[3] & 0xff);
        byte[] bArr2;
        switch (protocolType) {
            case 0xAA01:
                // The two-byte head lets continuation frames go beyond 255: 0x01 0x02 gives 258,
                // which appends like any other nonzero head.
                int head = (((data[4] << 8) & 0xff00) | (data[5] & 0xff));
                if (0xfdfd == head) {
                    int xor = data[6];
                    LogUtils.i("mRecordData =" + GBUtils.getInstance().bytes2HexString(recordData));
                    record = parseRecord(recordData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(recordLatches);
                } else {
                    int bArrLength = data.length - 6;
                    if (0 == head) {
                        byte[] bArr3 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr3, 0, bArrLength);
                        recordData = bArr3;
                    } else {
                        byte[] bArr4 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr4, 0, bArrLength);
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(recordData, bArr4);
                        recordData = bArr2;
                    }
                }
                break;
            case 0xAA02:
                int head2 = (((data[4] << 8) & 0xff00) | (data[5] & 0xff));
                if (0xfdfd == head2) {
                    int xor = data[6];
                    LogUtils.i("mRecordSummarydData =" + GBUtils.getInstance().bytes2HexString(recordSummaryData));
                    // Summaries go to PacketParser with type 0x01, unlike the 0x02 used for
                    // operator and manage replies.
                    recordSummary = parseRecordSummary(0x00, 0x01, 0x01, recordSummaryData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(recordSummaryLatches);
                } else {
                    int bArrLength = data.length - 6;
                    if (0 == head2) {
                        byte[] bArr3 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr3, 0, bArrLength);
                        recordSummaryData = bArr3;
                    } else {
                        byte[] bArr4 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr4, 0, bArrLength);
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(recordSummaryData, bArr4);
                        recordSummaryData = bArr2;
                    }
                }
                break;
            case 0xAA03:
                int head3 = (((data[4] << 8) & 0xff00) | (data[5] & 0xff));
                if (0xfdfd == head3) {
                    int xor = data[6];
                    LogUtils.i("mRecordDetailData =" + GBUtils.getInstance().bytes2HexString(recordDetailData));
                    recordDetail = parseRecordDetail(recordDetailData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(recordDetailLatches);
                } else {
                    int bArrLength = data.length - 6;
                    if (0 == head3) {
                        byte[] bArr3 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr3, 0, bArrLength);
                        recordDetailData = bArr3;
                    } else {
                        byte[] bArr4 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr4, 0, bArrLength);
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(recordDetailData, bArr4);
                        recordDetailData = bArr2;
                    }
                }
                break;
            case 0xAA04:
                int head4 = (((data[4] << 8) & 0xff00) | (data[5] & 0xff));
                if (0xfdfd == head4) {
                    int xor = data[6];
                    LogUtils.i("mWorkoutPaceData =" + GBUtils.getInstance().bytes2HexString(workoutPaceData));
                    workoutPace = parseWorkoutPace(workoutPaceData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(workoutPaceLatches);
                } else {
                    int bArrLength = data.length - 6;
                    if (0 == head4) {
                        byte[] bArr3 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr3, 0, bArrLength);
                        workoutPaceData = bArr3;
                    } else {
                        byte[] bArr4 = new byte[bArrLength];
                        System.arraycopy(data, 6, bArr4, 0, bArrLength);
                        bArr2 = ByteDataUtil.getInstance().copyTwoArrays(workoutPaceData, bArr4);
                        workoutPaceData = bArr2;
                    }
                }
                break;
            case 0xAA07:
                int ability = data[5] & 0xff;
                LogUtils.i("ability =" + ability);
                workoutAbility = new WorkoutAbility();
                workoutAbility.setAbility(ability);
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(abilityLatches);
                break;
            case 0xAA09:
                int head6 = (((data[4] << 8) & 0xff00) | (data[5] & 0xff));
                byte[] allData;
                if (0xfdfd == head6) {
                    int xor = data[6];
                    LogUtils.i("mDownloadRecordGpsFileData =" + GBUtils.getInstance().bytes2HexString(gpsFileData));
                    // A buffer of 4 bytes or fewer is not parsed: onFail receives 701, gpsInfo
                    // stays null, and the latch is still signalled below so downloadGpsFile
                    // returns.
                    if (gpsFileData != null && gpsFileData.length > 4) {
                        // gpsInfo is stored before onCompleted runs, because the callback from
                        // loadGpsData reads it back through getGpsInfo.
                        gpsInfo = parseGpsInfo(0x0c, 0x01, 0x01, gpsFileData);
                        allData = buildGpsBytes(gpsInfo);
                        boolean done = writeFile(gpsFile, allData);
                        if (done) {
                            if (callback != null) {
                                callback.onCompleted(gpsFile.getName());
                            }
                            responseCode = 100000;
                        } else {
                            // A failed write reports 701 both to the callback and as the result
                            // code, although gpsInfo already holds the parsed points at this
                            // point.
                            if (callback != null) {
                                callback.onFail(701, new Throwable("数据写入文件失败"));
                            }
                            responseCode = 701;
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(701, new Throwable("no data"));
                        }
                        responseCode = 701;
                    }
                    CountDownLatchUtil.getInstance().mySignal(gpsDownloadLatches);
                } else {
                    if (0 == head6) {

                        // Frame bytes 14 to 17 are payload bytes 8 to 11, the file size field that
                        // parseGpsInfo reads; adding 12 counts the start, end and size fields in
                        // front of it. totalProgress divides by the MTU minus the 6 frame bytes
                        // stripped here, so size 988 with MTU 206 gives 1000 divided by 200, which
                        // is 5.
                        int h1 = (data[14] & 0xff) << 24;
                        int h2 = (data[15] & 0xff) << 16;
                        int h3 = (data[16] & 0xff) << 8;
                        int h4 = data[17] & 0xff;
                        gpsFileSize = (h1 | h2 | h3 | h4) + 12;

                        totalProgress = gpsFileSize / (SPUtil.getInstance().getPhoneMtu() - 6);
                        LogUtils.i("gpsFileSize =" + gpsFileSize + ",totalProgress =" + totalProgress + "" + SPUtil.getInstance().getPhoneMtu());
                        int allLen = data.length - 6;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 6, safeBytes, 0, allLen);
                        gpsFileData = safeBytes;

                        String[] fileNames = new String[1];
                        fileNames[0] = "recordGpsFile.bin";
                        if (callback != null) {
                            callback.onFound(fileNames);
                            String fileName = fileNames[0];
                            // The File returned by onStart becomes gpsFile, the destination
                            // writeFile uses at the end frame.
                            File file = callback.onStart(fileName);
                            LogUtils.i("onstart file=" + file + ",exists=" + file.exists());
                            gpsFile = file;
                            // Progress is reported as head plus 1, so the first frame reports 1
                            // out of totalProgress.
                            callback.onProgress(file.getName(), head6 + 1, totalProgress);
                        }
                    } else {
                        int allLen = data.length - 6;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 6, safeBytes, 0, allLen);
                        gpsFileData = ByteDataUtil.getInstance().copyTwoArrays(gpsFileData, safeBytes);
                        if (callback != null) {
                            callback.onProgress(gpsFile.getName(), head6 + 1, totalProgress);
                        }
                    }
                }
                break;
            case 0xAC02:
                int head9 = data[4] & 0xff;
                if (0xfd == head9) {
                    int xor = data[5];
                    LogUtils.i("mWorkoutRealTimeDataReport =" + GBUtils.getInstance().bytes2HexString(workoutRealTimeReportData));
                    // An end marker with an empty buffer sends no notification. The buffer is
                    // cleared either way, so the next report starts empty.
                    if (workoutRealTimeReportData != null && workoutRealTimeReportData.length > 0) {
                        WorkoutRealTimeDataReport workoutRealTimeDataReport = parseRealTimeReport(0x00, 0x01, 0x01, workoutRealTimeReportData);
                        LogUtils.i("设备上报实时数据 =" + new Gson().toJson(workoutRealTimeDataReport));
                        UteListenerManager.getInstance().onNotify(new Notify(5905, workoutRealTimeDataReport));
                    }
                    workoutRealTimeReportData = new byte[0];
                } else {
                    if (0 == head9) {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        workoutRealTimeReportData = safeBytes;
                    } else {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        workoutRealTimeReportData = ByteDataUtil.getInstance().copyTwoArrays(workoutRealTimeReportData, safeBytes);
                    }
                }
                break;
            // Summary reports are always decoded and sent to listeners tagged 5897, even when the
            // buffer is empty, and the buffer is cleared afterwards.
            case 0xAC01:
                int head10 = data[4] & 0xff;
                if (0xfd == head10) {
                    int xor = data[5];
                    LogUtils.i("mRecordSummaryReportData =" + GBUtils.getInstance().bytes2HexString(recordSummaryReportData));
                    RecordSummaryReport summary = parseRecordSummaryReport(0x00, 0x01, 0x01, recordSummaryReportData);
                    UteListenerManager.getInstance().onNotify(new Notify(5897, summary));
                    recordSummaryReportData = new byte[0];
                } else {
                    if (0 == head10) {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        recordSummaryReportData = safeBytes;
                    } else {
                        int allLen = data.length - 5;
                        byte[] safeBytes = new byte[allLen];
                        System.arraycopy(data, 5, safeBytes, 0, allLen);
                        recordSummaryReportData = ByteDataUtil.getInstance().copyTwoArrays(recordSummaryReportData, safeBytes);
                    }
                }
                break;
            // Only the end marker in byte 4 releases setRealTimeData; byte 5 is logged and does
            // not change the result code.
            case 0xab01:
                int bleCrc = data[4] & 0xff;
                if (0xfd == bleCrc) {
                    int state = data[5] & 0xff;
                    LogUtils.i("setWorkoutRealTimeData 完成 bleCrc =" + state);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(realTimeLatches);
                }
                break;
            // These acknowledgements need no joining of frames: any frame of the type sets the
            // code and releases the waiting caller.
            case 0xab02:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(flagLatches);
                break;
            case 0xab03:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(abilityConfigLatches);
                break;
        }
    }
}
