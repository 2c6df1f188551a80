/*
 * Groups the watch face state read from a device: capability flags with the active face id, the
 * preset and custom face id lists, the size and format limits a face file must meet, and a face
 * file header with its raw bytes. Only capability is marked non-null; the other three parts are
 * nullable and may be absent. Each part is immutable once built, and each renders itself as one
 * log line through toString.
 */
package com.obvelio.fundo.bean;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialInfo {
    public static class DialCapability {
        public final boolean supportCustom;
        public final boolean supportSwitchDial;
        public final boolean supportChangeBackground;
        public final int currentDialId;

        public DialCapability(boolean supportCustom, boolean supportSwitchDial, boolean supportChangeBackground, int currentDialId) {
            this.supportCustom = supportCustom;
            this.supportSwitchDial = supportSwitchDial;
            this.supportChangeBackground = supportChangeBackground;
            this.currentDialId = currentDialId;
        }

        @NonNull
        @Override
        public String toString() {
            return "supportCustom=" + supportCustom +
                    " supportSwitchDial=" + supportSwitchDial +
                    " supportChangeBackground=" + supportChangeBackground +
                    " currentDialId=" + currentDialId;
        }
    }

    public static class DialIdList {
        @NonNull
        public final int[] presetIds;
        @NonNull
        public final int[] customIds;

        /**
         * Keeps the passed arrays by reference with no copy, so a caller that edits them later
         * changes what this list reports.
         */
        public DialIdList(@NonNull int[] presetIds, @NonNull int[] customIds) {
            this.presetIds = presetIds;
            this.customIds = customIds;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("preset=[");
            // split starts empty and becomes a comma after the first id, so presetIds {1,2} with
            // no custom ids prints as preset=[1,2] custom=[].
            String split = "";
            for (int id : presetIds) {
                builder.append(split).append(id);
                split = ",";
            }
            builder.append("] custom=[");
            split = "";
            for (int id : customIds) {
                builder.append(split).append(id);
                split = ",";
            }
            builder.append("]");
            return builder.toString();
        }
    }

    public static class DialSpec {
        public final int supportVersion;
        public final int width;
        public final int height;
        public final int colorMode;
        public final long maxSize;

        public DialSpec(int supportVersion, int width, int height, int colorMode, long maxSize) {
            this.supportVersion = supportVersion;
            this.width = width;
            this.height = height;
            this.colorMode = colorMode;
            this.maxSize = maxSize;
        }

        @NonNull
        @Override
        public String toString() {
            return "supportVersion=" + supportVersion + " " + width + "x" + height + " colorMode=" + colorMode + " maxSize=" + maxSize;
        }
    }

    public static class DialFileHeader {
        public final int magic;
        public final int supportVersion;
        public final int width;
        public final int height;
        public final int colorMode;
        public final long freeSpace;
        @NonNull
        public final byte[] data;

        public DialFileHeader(int magic, int supportVersion, int width, int height, int colorMode, long freeSpace, @NonNull byte[] data) {
            this.magic = magic;
            this.supportVersion = supportVersion;
            this.width = width;
            this.height = height;
            this.colorMode = colorMode;
            this.freeSpace = freeSpace;
            this.data = data;
        }

        /**
         * Empty data returns the empty string without calling the encoder; otherwise '=' padding
         * is kept because NO_PADDING is not set, so a single byte encodes to four characters
         * ending in ==.
         */
        @NonNull
        public String toBase64() {
            if (data.length == 0) {
                return "";
            }
            // URL_SAFE swaps '+' and '/' for '-' and '_'. NO_WRAP keeps the whole output on one
            // line with no trailing newline.
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP).trim();
        }

        @NonNull
        @Override
        public String toString() {
            // Appends the full Base64 of data, so the line grows with the byte count, about four
            // characters for every three bytes.
            return "magic=" + magic +
                    " supportVersion=" + supportVersion +
                    " " + width + "x" + height +
                    " colorMode=" + colorMode +
                    " freeSpace=" + freeSpace +
                    " " + toBase64();
        }
    }

    /**
     * Has no constructor to fill it, so the code that builds a DialInfo must assign it to keep the
     * non-null contract.
     */
    @NonNull
    public DialCapability capability;
    @Nullable
    public DialIdList dialIds;
    @Nullable
    public DialSpec spec;
    @Nullable
    public DialFileHeader header;
}
