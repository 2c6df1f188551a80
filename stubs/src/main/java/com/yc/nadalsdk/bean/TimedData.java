// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

/** A record the watch keeps at a time (seconds since the epoch). */
public interface TimedData {
    int getTime();
}
