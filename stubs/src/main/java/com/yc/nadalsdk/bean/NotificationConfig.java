// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class NotificationConfig {
    private boolean incomingEnable;
    private boolean notificationEnable;

    public boolean isIncomingEnable() { return incomingEnable; }
    public void setIncomingEnable(boolean incomingEnable) { this.incomingEnable = incomingEnable; }
    public boolean isNotificationEnable() { return notificationEnable; }
    public void setNotificationEnable(boolean notificationEnable) { this.notificationEnable = notificationEnable; }
}
