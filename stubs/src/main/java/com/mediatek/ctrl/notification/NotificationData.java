// Stand-in for the MediaTek Wearable SDK's notification record (the fields the KCT SDK sets).
package com.mediatek.ctrl.notification;

public class NotificationData {

    private String[] textList;
    private String packageName;
    private String tickerText;
    private String groupKey;
    private String appID;
    private String tag;
    private long when;
    private int msgId;
    private String[] actionsList;

    public void setTextList(String[] textList) { this.textList = textList; }
    public String[] getTextList() { return textList; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPackageName() { return packageName; }
    public void setTickerText(String tickerText) { this.tickerText = tickerText; }
    public void setGroupKey(String groupKey) { this.groupKey = groupKey; }
    public void setAppID(String appID) { this.appID = appID; }
    public String getAppID() { return appID; }
    public void setTag(String tag) { this.tag = tag; }
    public void setWhen(long when) { this.when = when; }
    public void setMsgId(int msgId) { this.msgId = msgId; }
    public void setActionsList(String[] actionsList) { this.actionsList = actionsList; }
}
