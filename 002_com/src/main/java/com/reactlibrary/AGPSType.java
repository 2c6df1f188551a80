package com.reactlibrary;

/** Where AGPS data for the watch comes from: a file downloaded beforehand or fetched online. */
public enum AGPSType {
    OFFLINE,
    ONLINE
}
