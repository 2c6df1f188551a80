package com.vallelia.bluetooth;

/** The last IDO workout kept in Shared.lastActivity (nothing reads its fields). */
public class IDOActivityModel {
}
