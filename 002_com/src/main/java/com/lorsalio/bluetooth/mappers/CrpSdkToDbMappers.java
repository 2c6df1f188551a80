/*
 * Converts the CRP SDK's sleep records into the app's sleep rows. The watch gives each stretch of
 * sleep as minutes of the day; a stretch starting from 20:00 on belongs to the evening before the
 * night's date. Watch sleep types 0 awake, 1 light, 2 deep and 3 REM become the app's 1 to 4.
 */
package com.lorsalio.bluetooth.mappers;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistory;
import com.reactlibrary.dataStorage.models.entities.sleep.SleepHistoryItem;
import com.reactlibrary.helpers.DateHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrpSdkToDbMappers {
    private static final int EVENING_START_MINUTE = 20 * 60;

    public static List<SleepHistoryItem> convertListDetailBeanToSleepHistoryItem(long idSleepHistory, Date measuringDate, List<CRPSleepInfo.DetailBean> details) {
        List<SleepHistoryItem> items = new ArrayList<>();
        if (details == null) return items;

        Date dayStart = DateHelpers.getStartOfDay(measuringDate);
        Date eveningBefore = DateHelpers.addDateDays(dayStart, -1);
        for (CRPSleepInfo.DetailBean detail : details) {
            Date startDay = detail.getStartTime() >= EVENING_START_MINUTE ? eveningBefore : dayStart;
            Date endDay = detail.getEndTime() >= EVENING_START_MINUTE ? eveningBefore : dayStart;

            SleepHistoryItem item = new SleepHistoryItem();
            item.idSleepHistory = idSleepHistory;
            item.sleepType = detail.getType() + 1;
            item.sleepMinutes = detail.getTotalTime();
            item.startDate = DateHelpers.formatDate(DateHelpers.addDateMinutes(startDay, detail.getStartTime()), "yyyy-MM-dd HH:mm");
            item.endDate = DateHelpers.formatDate(DateHelpers.addDateMinutes(endDay, detail.getEndTime()), "yyyy-MM-dd HH:mm");
            items.add(item);
        }
        return items;
    }

    public static SleepHistory convertCRPSleepInfoToSleepHistory(CRPSleepInfo crpSleepInfo) {
        SleepHistory sleepHistory = new SleepHistory();
        sleepHistory.totalSleepMinutes = crpSleepInfo.getTotalTime();
        sleepHistory.awrrStatus = 0;
        sleepHistory.sleepScore = 0;
        sleepHistory.breathQuality = 0;
        return sleepHistory;
    }
}
