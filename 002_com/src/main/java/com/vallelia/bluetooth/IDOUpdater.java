/*
 * Firmware-update state shared with the connection callbacks: a link break while an update is
 * being attempted or running is reported as the DFU state (-2) instead of a disconnect.
 */
package com.vallelia.bluetooth;

public class IDOUpdater {
    public boolean attemptToStarted = false;
    public boolean updateStarted = false;
}
