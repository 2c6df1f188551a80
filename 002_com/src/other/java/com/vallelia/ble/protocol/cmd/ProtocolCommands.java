/*
 * Turns each settings object from the app into JSON text and forwards it to the device layer with
 * a fixed numeric code, one static method per kind of setting. Model objects go through a fresh
 * Gson with default settings. Plain switches and the city name are built by hand as a one-key
 * JSONObject. Every sender passes its JSON through cobalt_2.basilisk and hands the result, with
 * its code, to umbra.basilisk. Two methods skip JSON and call umbra.acorn or umbra.cobalt directly
 * with fixed numbers. The class keeps no state of its own and imposes no order between calls.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.AIRequest;
import com.vallelia.ble.protocol.model.AIText;
import com.vallelia.ble.protocol.model.AIVoiceInfo;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3CmdParaWrapper;
import com.vallelia.ble.protocol.model.AlexaSwitch;
import com.vallelia.ble.protocol.model.AntiLostMode;
import com.vallelia.ble.protocol.model.AntiLostPara;
import com.vallelia.ble.protocol.model.AppListStyle;
import com.vallelia.ble.protocol.model.BloodPressureAdjustPara;
import com.vallelia.ble.protocol.model.BloodPressureQueryAdjustResultPara;
import com.vallelia.ble.protocol.model.BodyPowerSwitch;
import com.vallelia.ble.protocol.model.BreatheTrain;
import com.vallelia.ble.protocol.model.CallQuickReplySwitch;
import com.vallelia.ble.protocol.model.DeviceChangedPara;
import com.vallelia.ble.protocol.model.DeviceUnreadReminder;
import com.vallelia.ble.protocol.model.DialPlate;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.DrinkPlan;
import com.vallelia.ble.protocol.model.DrinkWaterReminder;
import com.vallelia.ble.protocol.model.FamilyCareReminder;
import com.vallelia.ble.protocol.model.FitnessGuidance;
import com.vallelia.ble.protocol.model.GameSettingPara;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.HeartRateSmartMode;
import com.vallelia.ble.protocol.model.IconTransInformation;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MedicineReminder;
import com.vallelia.ble.protocol.model.MenstruationHistoricalData;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.MusicControlInfo;
import com.vallelia.ble.protocol.model.NightTemperatureMonitoringPara;
import com.vallelia.ble.protocol.model.NoisePara;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeDevicePermmsion;
import com.vallelia.ble.protocol.model.NoticeReminderSwitchStatus;
import com.vallelia.ble.protocol.model.NoticeSportActionToggle;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.PhoneSystemInfo;
import com.vallelia.ble.protocol.model.PhoneVoice;
import com.vallelia.ble.protocol.model.PressCalibration;
import com.vallelia.ble.protocol.model.QuickReplyInfo;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.RespiratoryRate;
import com.vallelia.ble.protocol.model.ScheduleReminderSwitch;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.ShortCut;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SleepPlan;
import com.vallelia.ble.protocol.model.SoAutomaticSyncConfigIfDeviceReboot;
import com.vallelia.ble.protocol.model.SosSwitch;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.SportPlan;
import com.vallelia.ble.protocol.model.StopFindPhone;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.VoiceAssistantSwitch;
import com.vallelia.ble.protocol.model.VoiceToText;
import com.vallelia.ble.protocol.model.WalkRealTimeReminder;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WashHandReminder;
import com.vallelia.ble.protocol.model.WatchDialOrder;
import com.vallelia.ble.protocol.model.WorldTime;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向固件发送设置指令：将参数序列化为 JSON 后按命令号下发。
 */

class ProtocolCommands {


    /**
     * 马上要连接设备
     */
    public static void acorn() {
        // 连接设备时，需要向固件发送的数据
        umbra.acorn(9216, 115, 0, 0);
    }

    /**
     * 用户信息，需要设置到固件
     *
     * @param userInfo 包含用户信息实体类
     */
    public static void acorn(UserInfo userInfo) {
        // A default Gson writes each field under its declared Java name and leaves out null
        // fields, so an unset field is missing from the JSON rather than sent as null. A null
        // userInfo becomes the text null, which is still passed on with code 107, because nothing
        // here checks the argument.
        String jsonString = new Gson().toJson(userInfo);
        // The JSON goes through cobalt_2.basilisk first, and umbra.basilisk receives that result
        // together with 107. Every model sender below repeats this two-step pattern with its own
        // literal code.
        umbra.basilisk(cobalt_2.basilisk(jsonString), 107);
    }

    /**
     * 设置目标
     *
     * @param goal 包含目标的实体类
     */
    public static void acorn(Goal goal) {
        // Each sender owns its code literal, so changing 105 here affects only the Goal overload
        // and no other method in this class.
        String jsonString = new Gson().toJson(goal);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 105);
    }


    /**
     * 设置设备系统时间
     *
     * @param systemTime 包含设置设备系统时间所需内容实体类
     */
    public static void acorn(SystemTime systemTime) {
        // Nothing here reads the phone clock; the time sent is whatever the caller put into the
        // SystemTime fields before the call.
        String jsonString = new Gson().toJson(systemTime);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 104);
    }

    /**
     * 设置设备单位
     *
     * @param units 包含设置单位数据的实体类
     */
    public static void acorn(Units units) {
        String jsonString = new Gson().toJson(units);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 108);
    }

    /**
     * 查找手机功能，此类可停止设备侧的查找
     *
     * @param stopFindPhone 包含停止查找设备所需内容
     */
    public static void acorn(StopFindPhone stopFindPhone) {
        // Only the stop request has a sender in this class, using code 129.
        String jsonString = new Gson().toJson(stopFindPhone);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 129);
    }

    /**
     * 设置开关状态
     *
     * @param open 是否开启
     */
    public static void acorn(boolean open) {
        // The JSON is built by hand instead of with Gson because the payload is a single key. For
        // open = true the text sent is {"onOff":true} with code 103.
        JSONObject object = new JSONObject();
        try {
            object.put("onOff", open);
        } catch (JSONException ignored) {
            // If put throws, the method returns at once, nothing is sent, and no error reaches the
            // caller.
            return;
        }
        umbra.basilisk(cobalt_2.basilisk(object.toString()),
                103);
    }

    /**
     * 久坐提醒功能
     *
     * @param longSit 久坐提醒所需内容
     */
    public static void acorn(LongSit longSit) {
        // As with every Gson-based sender, the whole LongSit object is written field by field, so
        // fields added to the model later are sent as well.
        String jsonString = new Gson().toJson(longSit);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 101);
    }

    /**
     * 佩戴手设置
     *
     * @param handWearMode 佩戴方式所需内容
     */
    public static void acorn(HandWearMode handWearMode) {
        // A new Gson is created on each call, so no serializer configuration is shared between
        // this and the other senders.
        String jsonString = new Gson().toJson(handWearMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 109);
    }

    /**
     * Calling this overload sends nothing, because the body is empty. The AntiLostMode overload
     * below is the one that reaches the device.
     */
    @Deprecated
    public static void acorn(AntiLostPara antiLostPara) {
        // 已经过期，查看 AntiLostMode
    }


    /**
     * 设置防丢提醒
     *
     * @param antiLostMode 防丢提醒所需内容
     */
    public static void acorn(AntiLostMode antiLostMode) {
        // This is the overload that actually sends anti-lost settings, using code 102. The
        // AntiLostPara overload above has an empty body.
        String jsonString = new Gson().toJson(antiLostMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 102);
    }

    /**
     * 设置要屏蔽的通知(已弃用，不再发送)
     *
     * @param noticeSwitchInfo 屏蔽通知所需内容的实体类
     */
    @Deprecated
    public static void acorn(NoticeSwitchInfo noticeSwitchInfo) {
    }

    /**
     * 设置手机系统信息
     *
     * @param phoneSystemInfo 手机系统信息的实体类
     */
    public static void acorn(PhoneSystemInfo phoneSystemInfo) {
        // Field names in the JSON follow the PhoneSystemInfo field declarations exactly, since no
        // naming policy is set on this Gson.
        String jsonString = new Gson().toJson(phoneSystemInfo);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 110);
    }

    /**
     * 手机语音设置
     *
     * @param phoneVoice 手机语音
     */
    public static void acorn(PhoneVoice phoneVoice) {
        String jsonString = new Gson().toJson(phoneVoice);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 174);
    }


    /**
     * 设置菜单列表
     *
     * @param menuList 当前设备支持的菜单列表
     */
    public static void acorn(MenuList menuList) {
        // The menu list is serialized whole, including any nested collections it holds, and sent
        // with code 171.
        String jsonString = new Gson().toJson(menuList);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 171);
    }

    /**
     * 快速运动模式设置
     *
     * @param quickSportMode 快速运动模式实体
     */
    public static void acorn(QuickSportMode quickSportMode) {
        String jsonString = new Gson().toJson(quickSportMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 151);
    }


    /**
     * 设置表盘顺序
     *
     * @param watchDialOrder 表盘顺序
     */
    public static void acorn(WatchDialOrder watchDialOrder) {
        // Four-digit codes such as 5053 are passed the same way as the three-digit ones.
        // umbra.basilisk gets no other marker telling the groups apart.
        String jsonString = new Gson().toJson(watchDialOrder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5053);
    }


    /**
     * 通知设备权限
     *
     * @param noticeDevicePermmsion 设备权限所需要的实体类
     */
    public static void acorn(NoticeDevicePermmsion noticeDevicePermmsion) {
        // Code 513 is another non-three-digit code, like 517, 511, 580 and 582 further down. It
        // uses the same serialize-then-send path.
        String jsonString = new Gson().toJson(noticeDevicePermmsion);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 513);
    }

    /**
     * 设置表盘
     *
     * @param dialPlate 表盘内容实体类
     */
    public static void acorn(DialPlate dialPlate) {
        // The dial plate model is sent as one JSON object with code 124. Any file transfer it may
        // describe is not started from this method.
        String jsonString = new Gson().toJson(dialPlate);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 124);
    }

    /**
     * 压力当前校准
     *
     * @param pressCalibration 压力校准所需内容实体类
     */
    public static void acorn(PressCalibration pressCalibration) {
        String jsonString = new Gson().toJson(pressCalibration);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 128);
    }

    /**
     * 血压校准
     */
    public static void acorn(BloodPressureAdjustPara bloodPressureAdjustPara) {
        // This shares code 126 with the blood pressure query below, so as passed here the two
        // calls differ only in the JSON fields each model carries.
        String jsonString = new Gson().toJson(bloodPressureAdjustPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 126);
    }

    /**
     * 查询血压校准结果
     */
    public static void acorn(BloodPressureQueryAdjustResultPara bloodPressureQueryAdjustResultPara) {
        // This uses the same code 126 as the calibration request above. Whatever separates query
        // from calibration has to come from the serialized fields of
        // BloodPressureQueryAdjustResultPara.
        String jsonString = new Gson().toJson(bloodPressureQueryAdjustResultPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 126);
    }

    /**
     * 设置显示模式
     */
    public static void acorn(DisplayMode displayMode) {
        String jsonString = new Gson().toJson(displayMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 118);
    }

    /**
     * 发送无参数的指令
     */
    public static void basilisk() {
        // No JSON is sent here. umbra.cobalt gets only the fixed numbers 9216 and 408. The
        // no-argument acorn also starts with 9216, passing 9216, 115, 0 and 0 to umbra.acorn.
        umbra.cobalt(9216, 408);
    }

    /**
     * 设置开关状态
     */
    public static void cobalt(boolean toQuery) {
        // This has the same one-key shape as acorn(boolean), but with code 117. The flag is
        // written as it is, so cobalt(false) sends {"onOff":false}.
        JSONObject object = new JSONObject();
        try {
            object.put("onOff", toQuery);
        } catch (JSONException ignored) {
            // On a failed put the method returns before umbra.basilisk, so nothing is sent for
            // this code.
            return;
        }
        umbra.basilisk(cobalt_2.basilisk(object.toString()),
                117);
    }

    /**
     * 设置开关状态
     *
     * @param enable 需要开启或关闭
     */
    public static void drizzle(boolean enable) {
        // Code 119 is also used by the SosSwitch overload. This method sends {"onOff":true} or
        // {"onOff":false}, while the SosSwitch overload sends whatever fields Gson writes for that
        // model.
        JSONObject object = new JSONObject();
        try {
            object.put("onOff", enable);
        } catch (JSONException ignored) {
            return;
        }
        umbra.basilisk(cobalt_2.basilisk(object.toString()),
                119);
    }

    /**
     * 设置开关状态
     *
     * @param isSupport 需要开启或关闭
     */
    public static void ember(boolean isSupport) {
        JSONObject object = new JSONObject();
        try {
            // The key is on_off with an underscore, unlike the onOff key of the other hand-built
            // switches. For example, ember(true) sends {"on_off":true} with code 150.
            object.put("on_off", isSupport);
        } catch (JSONException ignored) {
            return;
        }
        umbra.basilisk(cobalt_2.basilisk(object.toString()),
                150);
    }

    /**
     * 心率区间设置
     */
    public static void acorn(HeartRateInterval heartRateInterval) {
        // The heart rate interval model goes out with 112. The next two overloads cover
        // measurement mode with codes 113 and 5010.
        String jsonString = new Gson().toJson(heartRateInterval);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 112);
    }

    /**
     * 心率测量模式设置
     */
    public static void acorn(HeartRateMeasureMode heartRateMeasureMode) {
        String jsonString = new Gson().toJson(heartRateMeasureMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 113);
    }

    /**
     * 心率测量模式设置(V3)
     */
    public static void acorn(HeartRateMeasureModeV3 heartRateMeasureModeV3) {
        // The V3 model goes out with 5010 instead of the 113 used for HeartRateMeasureMode. Java
        // picks the overload by the argument's static type, so a variable declared as the older
        // type would send 113.
        String jsonString = new Gson().toJson(heartRateMeasureModeV3);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5010);
    }

    /**
     * 睡眠监测设置
     */
    public static void acorn(SleepMonitoringPara sleepMonitoringPara) {
        // Sleep monitoring (184), night temperature (185), noise (183) and respiratory rate (191)
        // all follow the same path, each with its own code.
        String jsonString = new Gson().toJson(sleepMonitoringPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 184);
    }

    /**
     * 夜间体温检测
     */
    public static void acorn(NightTemperatureMonitoringPara nightTemperatureMonitoringPara) {
        String jsonString = new Gson().toJson(nightTemperatureMonitoringPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 185);
    }

    /**
     * 噪音检测设置
     */
    public static void acorn(NoisePara noisePara) {
        String jsonString = new Gson().toJson(noisePara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 183);
    }

    /**
     * 呼吸率设置
     */
    public static void acorn(RespiratoryRate respiratoryRate) {
        String jsonString = new Gson().toJson(respiratoryRate);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 191);
    }


    /**
     * 喝水提醒
     */
    public static void acorn(DrinkWaterReminder drinkWaterReminder) {
        // A null reminder is not rejected; Gson turns it into the text null, which is still sent
        // with code 168.
        String jsonString = new Gson().toJson(drinkWaterReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 168);
    }

    /**
     * 洗手提醒
     */
    public static void acorn(WashHandReminder washHandReminder) {
        String jsonString = new Gson().toJson(washHandReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 175);
    }

    /**
     * AI 语音信息
     */
    public static void acorn(AIVoiceInfo aiVoiceInfo) {
        // Code 517 carries the AI voice info object as one JSON text. Any audio data it refers to
        // is not sent by this method.
        String jsonString = new Gson().toJson(aiVoiceInfo);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 517);
    }

    /**
     * 小图标传输
     */
    public static void acorn(IconTransInformation iconTransInformation) {
        // Code 511 is used only for the icon transfer model in this class.
        String jsonString = new Gson().toJson(iconTransInformation);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 511);
    }

    /**
     * 世界时钟
     */
    public static void acorn(WorldTime worldTime) {
        // Code 5046 is used only here. City names are sent separately by the String overload with
        // code 6500.
        String jsonString = new Gson().toJson(worldTime);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5046);
    }

    /**
     * 设置城市名称
     */
    public static void acorn(String city) {
        // For city = "Paris" the text is {"city_name":"Paris"}. With a null city, JSONObject.put
        // removes the key instead of storing it, so {} is sent with code 6500.
        JSONObject object = new JSONObject();
        try {
            object.put("city_name", city);
        } catch (JSONException ignored) {
            // If put throws, the method returns and no city command is sent.
            return;
        }
        umbra.basilisk(
                cobalt_2.basilisk(object.toString()), 6500);
    }

    /**
     * 闹钟提醒
     */
    public static void acorn(Alarm alarm) {
        // The older Alarm model is sent with 5000. The AlarmSet overload below uses 5017.
        String jsonString = new Gson().toJson(alarm);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5000);
    }

    /**
     * 闹钟提醒
     */
    public static void acorn(AlarmV3CmdParaWrapper.AlarmSet alarmSet) {
        // Only the nested AlarmSet is serialized, not a whole AlarmV3CmdParaWrapper. Its JSON
        // therefore holds just the AlarmSet fields and goes out with 5017.
        String jsonString = new Gson().toJson(alarmSet);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5017);
    }


    /**
     * 运动计划
     *
     * @param sportPlan 运动计划的内容
     */
    public static void acorn(SportPlan sportPlan) {
        // The sport plan is serialized in full, including nested lists, and sent with 5054.
        String jsonString = new Gson().toJson(sportPlan);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5054);
    }

    /**
     * 运动模式排序
     */
    public static void acorn(SportModeSortV3 sportModeSortV3) {
        // The order of entries in the model's collections is kept by Gson, so the sort order the
        // caller builds is the order in the JSON.
        String jsonString = new Gson().toJson(sportModeSortV3);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5013);
    }

    /**
     * 运动动作提醒开关
     */
    public static void acorn(NoticeSportActionToggle noticeSportActionToggle) {
        String jsonString = new Gson().toJson(noticeSportActionToggle);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5056);
    }


    /**
     * 多功能列表设置
     *
     * @param appListStyle 多功能列表设置具体数据
     */
    public static void acorn(AppListStyle appListStyle) {
        // Codes 5524 and 5525 (family care, further down) sit next to each other, but each sender
        // owns its own literal.
        String jsonString = new Gson().toJson(appListStyle);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5524);
    }

    /**
     * 喝水计划
     *
     * @param drinkPlan 设置喝水计划内容
     */
    public static void acorn(DrinkPlan drinkPlan) {
        // The drink plan goes out with 195. The separate drink water reminder above uses 168.
        String jsonString = new Gson().toJson(drinkPlan);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 195);
    }


    /**
     * 睡眠计划设置
     *
     * @param sleepPlan 设置
     */
    public static void acorn(SleepPlan sleepPlan) {
        // The sleep plan uses 5083. Sleep monitoring settings above use 184, so the two are
        // separate commands.
        String jsonString = new Gson().toJson(sleepPlan);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5083);
    }


    /**
     * 体能开关设置
     *
     * @param bodyPowerSwitch 体能数据开关
     */
    public static void acorn(BodyPowerSwitch bodyPowerSwitch) {
        String jsonString = new Gson().toJson(bodyPowerSwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 192);
    }


    /**
     * 吃药提醒设置
     *
     * @param medicineReminder 内容
     */
    public static void acorn(MedicineReminder medicineReminder) {
        // The medicine reminder is sent with 177. No check on times or counts happens here; the
        // model is written as the caller filled it.
        String jsonString = new Gson().toJson(medicineReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 177);
    }

    /**
     * 走路提醒
     */
    public static void acorn(WalkReminder walkReminder) {
        // Walk reminder (165), breathe training (166) and activity switch (167) use consecutive
        // codes, each in its own overload.
        String jsonString = new Gson().toJson(walkReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 165);
    }

    /**
     * 呼吸训练
     */
    public static void acorn(BreatheTrain breatheTrain) {
        String jsonString = new Gson().toJson(breatheTrain);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 166);
    }

    /**
     * 活动开关
     */
    public static void acorn(ActivitySwitch activitySwitch) {
        String jsonString = new Gson().toJson(activitySwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 167);
    }


    /**
     * 勿扰模式设置
     */
    public static void acorn(NotDisturbPara notDisturbPara) {
        // The do-not-disturb parameters are sent whole with code 116. Any time ranges inside are
        // written as the caller set them.
        String jsonString = new Gson().toJson(notDisturbPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 116);
    }


    /**
     * 屏幕亮度
     */
    public static void acorn(ScreenBrightness screenBrightness) {
        // The brightness value is passed through unchanged. No range is enforced before sending
        // with 154.
        String jsonString = new Gson().toJson(screenBrightness);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 154);
    }


    /**
     * 智能心率提示
     */
    public static void acorn(HeartRateSmartMode heartRateSmartMode) {
        String jsonString = new Gson().toJson(heartRateSmartMode);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 182);
    }


    /**
     * 快捷应用功能
     */
    public static void acorn(ShortCut shortCut) {
        // The shortcut model goes out with 125. A null argument still produces the text null and
        // is sent.
        String jsonString = new Gson().toJson(shortCut);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 125);
    }

    /**
     * 通知提醒开关状态
     */
    public static void acorn(NoticeReminderSwitchStatus noticeReminderSwitchStatus) {
        String jsonString = new Gson().toJson(noticeReminderSwitchStatus);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 111);
    }

    /**
     * 设备未读提醒
     */
    public static void acorn(DeviceUnreadReminder deviceUnreadReminder) {
        // The unread reminder uses 188, next to the schedule reminder (190) and voice assistant
        // switch (193) senders further down.
        String jsonString = new Gson().toJson(deviceUnreadReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 188);
    }

    /**
     * 设备变更参数
     */
    public static void acorn(DeviceChangedPara deviceChangedPara) {
        // Code 580 is used only for DeviceChangedPara in this class.
        String jsonString = new Gson().toJson(deviceChangedPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 580);
    }


    /**
     * 排程提醒开关
     */
    public static void acorn(ScheduleReminderSwitch scheduleReminderSwitch) {
        String jsonString = new Gson().toJson(scheduleReminderSwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 190);
    }

    /**
     * 语音助手开关
     */
    public static void acorn(VoiceAssistantSwitch voiceAssistantSwitch) {
        String jsonString = new Gson().toJson(voiceAssistantSwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 193);
    }

    /**
     * 通话时快捷回覆开关
     */
    public static void acorn(CallQuickReplySwitch callQuickReplySwitch) {
        // The switch for quick reply during calls uses 194. The reply texts themselves go out
        // through the QuickReplyInfo overload with 5020.
        String jsonString = new Gson().toJson(callQuickReplySwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 194);
    }

    /**
     * 快捷回复信息
     */
    public static void acorn(QuickReplyInfo quickReplyInfo) {
        String jsonString = new Gson().toJson(quickReplyInfo);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5020);
    }


    /**
     * 游戏设置
     */
    public static void acorn(GameSettingPara gameSettingPara) {
        // Game settings are serialized whole and sent with 197.
        String jsonString = new Gson().toJson(gameSettingPara);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 197);
    }

    /**
     * SOS开关
     */
    public static void acorn(SosSwitch sosSwitch) {
        // SosSwitch shares code 119 with drizzle. What differs in the call to umbra.basilisk is
        // only the JSON body.
        String jsonString = new Gson().toJson(sosSwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 119);
    }


    /**
     * 健身指引
     */
    public static void acorn(FitnessGuidance fitnessGuidance) {
        String jsonString = new Gson().toJson(fitnessGuidance);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 186);
    }


    /**
     * 抬腕手势设置
     */
    public static void acorn(UpHandGesture upHandGesture) {
        // The raise-wrist settings are sent as they are with code 114.
        String jsonString = new Gson().toJson(upHandGesture);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 114);
    }


    /**
     * 音乐控制
     */
    public static void acorn(MusicControlInfo musicControlInfo) {
        // Music control info goes out with 5011, a code that is not reused anywhere in this class.
        String jsonString = new Gson().toJson(musicControlInfo);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5011);
    }


    /**
     * 语音转文字
     */
    public static void acorn(VoiceToText voiceToText) {
        // Code 5025 carries the voice-to-text model as one JSON text.
        String jsonString = new Gson().toJson(voiceToText);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5025);
    }


    /**
     * 设备重启后是否自动同步配置
     */
    public static void basilisk(boolean toSync) {
        // Only to_sync is set on a fresh object. Its other fields keep their defaults, and Gson
        // writes those that are not null.
        SoAutomaticSyncConfigIfDeviceReboot device_reboot = new SoAutomaticSyncConfigIfDeviceReboot();
        device_reboot.to_sync = toSync;
        // For example, basilisk(true) sends JSON containing "to_sync":true under code 180.
        String jsonString = new Gson().toJson(device_reboot);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 180);
    }

    /**
     * 走路实时提醒
     */
    public static void acorn(WalkRealTimeReminder walkRealTimeReminder) {
        String jsonString = new Gson().toJson(walkRealTimeReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5047);
    }


    /**
     * Amazon Alexa功能的开关配置
     */
    public static void acorn(AlexaSwitch alexaSwitch) {
        // The Alexa switch model is sent with 7625, the highest code in this class.
        String jsonString = new Gson().toJson(alexaSwitch);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 7625);
    }


    /**
     * 设置家长关怀
     */
    public static void acorn(FamilyCareReminder familyCareReminder) {
        // Both this method and the basilisk overload with FamilyCareReminder send the same JSON
        // with the same code 5525. Either name gives identical output.
        String jsonString = new Gson().toJson(familyCareReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5525);
    }

    /**
     * 设置家长关怀
     */
    public static void basilisk(FamilyCareReminder familyCareReminder) {
        // This duplicates acorn(FamilyCareReminder) exactly, so changing the code in only one of
        // them would make the two callers diverge.
        String jsonString = new Gson().toJson(familyCareReminder);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5525);
    }

    /**
     * AI 请求
     */
    public static void acorn(AIRequest aiRequest) {
        // AI requests use 582. AI text replies go out through the AIText overload with 5082.
        String jsonString = new Gson().toJson(aiRequest);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 582);
    }


    /**
     * 发送 AI 文字给设备
     */
    public static void acorn(AIText aiText) {
        String jsonString = new Gson().toJson(aiText);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5082);
    }


    /**
     * 经期历史数据
     */
    public static void acorn(MenstruationHistoricalData menstruationHistoricalData) {
        // Both this method and the basilisk overload send menstruation history with code 5052, so
        // the two stay interchangeable only while they are kept identical.
        String jsonString = new Gson().toJson(menstruationHistoricalData);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5052);
    }

    /**
     * 经期历史数据
     */
    public static void basilisk(MenstruationHistoricalData menstruationHistoricalData) {
        // Same body as acorn(MenstruationHistoricalData): the same Gson output and the same 5052
        // code.
        String jsonString = new Gson().toJson(menstruationHistoricalData);
        umbra.basilisk(cobalt_2.basilisk(jsonString), 5052);
    }

}
