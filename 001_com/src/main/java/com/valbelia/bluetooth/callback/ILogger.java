package com.valbelia.bluetooth.callback;

/**
 * Receives each SDK log line (android.util.Log priority, "tag: message").
 */
public interface ILogger {

    void log(int priority, String message);
}
