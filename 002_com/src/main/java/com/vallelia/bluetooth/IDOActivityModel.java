package com.vallelia.bluetooth;

/** The last IDO workout kept in Shared.lastActivity: its type and status (2 running, 4 paused). */
public class IDOActivityModel {
    public int type;
    public int status;
}
