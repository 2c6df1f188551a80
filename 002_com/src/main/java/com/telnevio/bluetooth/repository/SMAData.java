package com.telnevio.bluetooth.repository;

/**
 * A record that SMADataRepository keeps in one of its date-keyed histories.
 */
public interface SMAData {
}
