// Stand-in for the IDO watch SDK's ScheduleReminderV3 (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class ScheduleReminderV3 {
}
