/*
 * Immutable description of one custom dial: its id, name, file path, pixel width and height, file
 * size, and whether it is circular.
 */
package com.valbelia.bluetooth.bean;

import androidx.annotation.NonNull;

public class CustomClockDialItem {

    public final int dialId;
    public final String name;
    public final String filePath;
    public final int width;
    public final int height;
    public final long dialFileSize;
    public final boolean isCircle;

    public CustomClockDialItem(int dialId, String name, String filePath, int width, int height, long dialFileSize, boolean isCircle) {
        this.dialId = dialId;
        this.name = name;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        this.dialFileSize = dialFileSize;
        this.isCircle = isCircle;
    }

    @NonNull
    @Override
    public String toString() {
        // filePath is printed last, after the labelled fields, and without a label of its own.
        return "dialId=" + dialId + " name=" + name + " WxH=" + width + "x" + height + " dialFileSize=" + dialFileSize + " isCircle=" + isCircle + " " + filePath;
    }

}
