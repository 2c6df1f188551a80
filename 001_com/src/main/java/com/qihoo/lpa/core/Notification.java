/*
 * Plain holder for one pending notification: its sequence number, type, ICCID, server FQDN and
 * encoded body. Every field can be changed after construction.
 */
package com.qihoo.lpa.core;

public class Notification {
    private int seqNum;
    private int type;
    private String iccid;
    private String fqdn;
    private String body;

    /**
     * Inserts the body between quotes exactly as it is, so body ABC gives {
     * "pendingNotification":"ABC"}, and a null body puts the text null inside the quotes.
     */
    public String getBodyJson() {
        return "{ \"pendingNotification\":" + "\"" + body + "\"" + "}";
    }

    public Notification(int seqNum, int type, String iccid, String fqdn, String body) {
        this.seqNum = seqNum;
        this.type = type;
        this.iccid = iccid;
        this.fqdn = fqdn;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getFqdn() {
        return fqdn;
    }

    public String getIccid() {
        return iccid;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public int getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFqdn(String fqdn) {
        this.fqdn = fqdn;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
