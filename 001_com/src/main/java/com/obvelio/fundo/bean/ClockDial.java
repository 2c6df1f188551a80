package com.obvelio.fundo.bean;

import androidx.annotation.NonNull;

public class ClockDial {
    /**
     * The band's dial state: what it can do, the dial it shows and whether that one was pushed as
     * a custom dial.
     */
    public static class Status extends DialInfo.DialCapability {
        public final boolean customDial;
        public final int dialId;

        public Status(boolean supportCustom, boolean supportSwitchDial, boolean supportChangeBackground, boolean customDial, int dialId) {
            super(supportCustom, supportSwitchDial, supportChangeBackground, dialId);
            this.customDial = customDial;
            this.dialId = dialId;
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " customDial=" + customDial;
        }
    }
}
