// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

import java.util.List;


public class MenstrualCycleData {
    private int modifyTime;
    private int historyCycleSize;
    private int futureCycleSize;
    private int manualCycleDays;
    private int manualMenstrualDays;
    private List<MenstrualData> menstrualDataList;

    public int getModifyTime() { return modifyTime; }
    public void setModifyTime(int modifyTime) { this.modifyTime = modifyTime; }
    public int getHistoryCycleSize() { return historyCycleSize; }
    public void setHistoryCycleSize(int historyCycleSize) { this.historyCycleSize = historyCycleSize; }
    public int getFutureCycleSize() { return futureCycleSize; }
    public void setFutureCycleSize(int futureCycleSize) { this.futureCycleSize = futureCycleSize; }
    public int getManualCycleDays() { return manualCycleDays; }
    public void setManualCycleDays(int manualCycleDays) { this.manualCycleDays = manualCycleDays; }
    public int getManualMenstrualDays() { return manualMenstrualDays; }
    public void setManualMenstrualDays(int manualMenstrualDays) { this.manualMenstrualDays = manualMenstrualDays; }
    public List<MenstrualData> getMenstrualDataList() { return menstrualDataList; }
    public void setMenstrualDataList(List<MenstrualData> menstrualDataList) { this.menstrualDataList = menstrualDataList; }

    public static class MenstrualData {
        private int menstrualStartTime;
        private int menstrualEndTime;
        private int easyToPregnantStartTime;
        private int easyToPregnantEndTime;
        private int cycleDays;
        private boolean isManual;

        public int getMenstrualStartTime() { return menstrualStartTime; }
        public void setMenstrualStartTime(int menstrualStartTime) { this.menstrualStartTime = menstrualStartTime; }
        public int getMenstrualEndTime() { return menstrualEndTime; }
        public void setMenstrualEndTime(int menstrualEndTime) { this.menstrualEndTime = menstrualEndTime; }
        public int getEasyToPregnantStartTime() { return easyToPregnantStartTime; }
        public void setEasyToPregnantStartTime(int easyToPregnantStartTime) { this.easyToPregnantStartTime = easyToPregnantStartTime; }
        public int getEasyToPregnantEndTime() { return easyToPregnantEndTime; }
        public void setEasyToPregnantEndTime(int easyToPregnantEndTime) { this.easyToPregnantEndTime = easyToPregnantEndTime; }
        public int getCycleDays() { return cycleDays; }
        public void setCycleDays(int cycleDays) { this.cycleDays = cycleDays; }
        public boolean isIsManual() { return isManual; }
        public void setIsManual(boolean isManual) { this.isManual = isManual; }
    }
}
