package com.qihoo.lpa.core.network;

import java.util.List;

/** The SM-DS answer to ES11 AuthenticateClient: the events pending for this eUICC. */
public class Es11AuthenticateClientResponse extends Es9Response {
    private String transactionId;
    private List<EventEntry> eventEntries;

    public List<EventEntry> getEventEntries() {
        return eventEntries;
    }
}
