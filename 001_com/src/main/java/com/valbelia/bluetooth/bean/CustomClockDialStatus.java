/*
 * Immutable pair of a dial id and whether that dial allows changing its background.
 */
package com.valbelia.bluetooth.bean;

import androidx.annotation.NonNull;

public class CustomClockDialStatus {

    public final int dialId;

    public final boolean supportChangeBackground;


    /**
     * Defaults to dial id 0 with background change not allowed.
     */
    public CustomClockDialStatus() {
        this(0, false);
    }

    public CustomClockDialStatus(int dialId, boolean supportChangeBackground) {
        this.dialId = dialId;
        this.supportChangeBackground = supportChangeBackground;
    }

    @NonNull
    @Override
    public String toString() {
        return "dialId=" + dialId +
                " supportChangeBackground=" + supportChangeBackground;
    }

}
