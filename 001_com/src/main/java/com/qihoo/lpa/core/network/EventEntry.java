package com.qihoo.lpa.core.network;

/** An event the SM-DS holds for this eUICC: where (rspServerAddress) a profile waits, under which id. */
public class EventEntry {
    private String eventId;
    private String rspServerAddress;

    public String getEventId() {
        return eventId;
    }

    public String getRspServerAddress() {
        return rspServerAddress;
    }
}
