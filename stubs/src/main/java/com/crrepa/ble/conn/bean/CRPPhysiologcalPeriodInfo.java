// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import java.util.Date;


public class CRPPhysiologcalPeriodInfo {
    private int physiologcalPeriod;
    private int menstrualPeriod;
    private Date startDate;
    private boolean menstrualReminder;
    private boolean ovulationReminder;
    private boolean ovulationDayReminder;
    private boolean ovulationEndReminder;
    private int reminderHour;
    private int reminderMinute;

    public int getPhysiologcalPeriod() { return physiologcalPeriod; }
    public void setPhysiologcalPeriod(int physiologcalPeriod) { this.physiologcalPeriod = physiologcalPeriod; }
    public int getMenstrualPeriod() { return menstrualPeriod; }
    public void setMenstrualPeriod(int menstrualPeriod) { this.menstrualPeriod = menstrualPeriod; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setMenstrualReminder(boolean value) { this.menstrualReminder = value; }
    public void setOvulationReminder(boolean value) { this.ovulationReminder = value; }
    public void setOvulationDayReminder(boolean value) { this.ovulationDayReminder = value; }
    public void setOvulationEndReminder(boolean value) { this.ovulationEndReminder = value; }
    public int getReminderHour() { return reminderHour; }
    public void setReminderHour(int reminderHour) { this.reminderHour = reminderHour; }
    public int getReminderMinute() { return reminderMinute; }
    public void setReminderMinute(int reminderMinute) { this.reminderMinute = reminderMinute; }
}
