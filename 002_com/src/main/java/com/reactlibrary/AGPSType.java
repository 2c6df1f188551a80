package com.reactlibrary;

/** Where AGPS data for the watch comes from: a file downloaded beforehand or fetched online. */
public class AGPSType {
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
}
