/*
 * Holds custom-dial capabilities: a dial id, two support flags, the screen size and raw data, from
 * which the screen shape is read. getDataBase64 and toString render the raw bytes as URL-safe
 * Base64.
 */
package com.valbelia.bluetooth.bean;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomClockDialCompatInfo {

    public final boolean supportCustomDial;

    @Deprecated
    public final boolean supportChangeBackground;

    public final int dialId;

    public final int screenW;
    public final int screenH;

    public final byte[] data;  // 原始数据

    @Nullable
    public final Boolean isCircleScreen;

    @NonNull
    public String getDataBase64() {
        // Base64.URL_SAFE without NO_WRAP ends the text with a newline, which trim removes; null
        // or empty data gives "".
        return (data != null && data.length != 0) ? Base64.encodeToString(data, Base64.URL_SAFE).trim() : "";
    }


    public CustomClockDialCompatInfo() {
        // Defaults to dial id -1, no support flags, a 0x0 screen and no data, so isCircleScreen is
        // null.
        this(-1);
    }

    public CustomClockDialCompatInfo(int dialId) {
        this(dialId, false, false, 0, 0);
    }

    public CustomClockDialCompatInfo(int dialId, boolean supportCustomDial, boolean supportChangeBackground, int screenW, int screenH) {
        this(dialId, supportCustomDial, supportChangeBackground, screenW, screenH, null);
    }

    public CustomClockDialCompatInfo(int dialId, boolean supportCustomDial, boolean supportChangeBackground, int screenW, int screenH, byte[] data) {
        this.dialId = dialId;
        this.supportCustomDial = supportCustomDial;
        this.supportChangeBackground = supportChangeBackground;
        this.screenW = screenW;
        this.screenH = screenH;
        this.data = data;

        // Needs at least ten bytes. Bit 0 of byte 9 clear means a round screen, so 0x02 gives true
        // and 0x03 gives false; shorter or null data leaves the shape unknown (null).
        this.isCircleScreen = this.data != null && this.data.length > 9 ? ((this.data[9] & 0x01) == 0) : null;
    }

    @NonNull
    @Override
    public String toString() {
        return "supportCustomDial=" + supportCustomDial + " supportChangeBackground=" + supportChangeBackground +
                " screen=" + screenW + "x" + screenH + " " + getDataBase64();
    }

}
