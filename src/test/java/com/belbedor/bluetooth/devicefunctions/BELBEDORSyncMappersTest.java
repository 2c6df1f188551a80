/*
 * Checks two BELBEDOR conversions on plain values without a host: heart-rate readings grouped into
 * hourly records and merged with stored ones, and an app alarm turned into the watch's alarm
 * record.
 */
package com.belbedor.bluetooth.devicefunctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belbedor.bluetooth.devicefunctions.alarm.mappers.BELBEDORAlarmMappers;
import com.belbedor.bluetooth.devicefunctions.sync.intermediateClasses.BELBEDORItemsInsertUpdate;
import com.belbedor.bluetooth.devicefunctions.sync.mappers.BELBEDORHeartRateMapper;
import com.reactlibrary.AlarmModel;
import com.reactlibrary.dataStorage.models.entities.heartRate.HeartRateHistory;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.HeartRateInfo;

import org.junit.Test;

import java.util.List;

/** BELBEDOR sync and alarm conversions between the watch's records and the app's. */
public class BELBEDORSyncMappersTest {
    @Test
    public void heartRatesAreSummedUpPerHourAndOnlyChangedHoursUpdated() {
        List<HeartRateHistory> hours = BELBEDORHeartRateMapper.INSTANCE.convertBelbeDorHeartRateItemsToTechnos(List.of(
                new HeartRateInfo("202603101005", 70), new HeartRateInfo("202603101040", 73),
                new HeartRateInfo("202603101041", 71), new HeartRateInfo("202603101100", 90)));

        HeartRateHistory ten = hours.stream().filter(h -> h.date.equals("2026-03-10T10:00:00")).findFirst().orElseThrow();
        // The three readings 70, 73 and 71 average 214 / 3 = 71.3, stored as 71, with 70 and 73 as
        // the hour's minimum and maximum.
        assertEquals(71, ten.value);
        assertEquals(70, ten.minValuePeriod);
        assertEquals(73, ten.maxValuePeriod);

        HeartRateHistory storedTen = new HeartRateHistory();
        storedTen.date = "2026-03-10T10:00:00";
        storedTen.value = 60;
        HeartRateHistory storedEleven = new HeartRateHistory();
        storedEleven.date = "2026-03-10T11:00:00";
        storedEleven.value = 90;
        storedEleven.minValuePeriod = 90;
        storedEleven.maxValuePeriod = 90;

        // Stored hour 10 holds 60 against the new 71 and needs an update; stored hour 11 matches
        // 90 in all three fields and is left alone.
        BELBEDORItemsInsertUpdate<HeartRateHistory> merge = BELBEDORHeartRateMapper.INSTANCE.updateWithExistingItems(hours, List.of(storedTen, storedEleven));

        assertEquals(0, merge.getItemsToInsert().size());
        assertEquals(1, merge.getItemsToUpdate().size());
        // The update is the stored object itself, now holding 71.
        assertSame(storedTen, merge.getItemsToUpdate().get(0));
        assertEquals(71, storedTen.value);
    }

    @Test
    public void alarmDaysMondayToSaturdayTakeBitsOneToSixAndSundayBitZero() {
        AlarmModel weekdaysAndSunday = new AlarmModel(true, 6, 45, "1111101", 0, 0, "", "1", 1, 1, 2026, 1);

        AlarmClockInfo sent = BELBEDORAlarmMappers.INSTANCE.convertAlarmModelToUTEAlarm(weekdaysAndSunday, 3);

        // "1111101" reads Monday to Sunday: Monday to Friday set bits 1 to 5, Saturday's 0 leaves
        // bit 6 clear, and Sunday sets bit 0, giving 63.
        assertEquals(2 + 4 + 8 + 16 + 32 + 1, sent.alarmCycle);
        // The second argument becomes the alarm id, and the enabled flag becomes status 1.
        assertEquals(3, sent.alarmId);
        assertEquals(1, sent.alarmStatus);
        assertEquals(6, sent.alarmHour);
        assertEquals(45, sent.alarmMinute);
    }
}
