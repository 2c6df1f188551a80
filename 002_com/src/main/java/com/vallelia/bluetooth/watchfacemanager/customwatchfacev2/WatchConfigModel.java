/*
 * Where a custom watch face is built on the phone (template, dial and temp folders, cropped
 * pictures) and the template's two JSON configs once read.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import java.util.Locale;

public class WatchConfigModel {
    public String customWatchFaceDir;
    public String customWatchFaceDialDir;
    public String customWatchFaceTempDir;
    public String customImagePathCropped;
    public String customPreviewPathCropped;
    public CwdAppBean appObjConfBean;
    public CwdIwfBean iwfObjConfBean;

    /**
     * The app names positions in words ("top-left", "bottom right"); the template's app.json
     * names them in camel case ("topLeft").
     */
    public static String convertUserPositionToWatchPosition(String userPosition) {
        if (userPosition == null) return null;
        String[] words = userPosition.trim().toLowerCase(Locale.ROOT).split("[-_\\s]+");
        StringBuilder sb = new StringBuilder(words[0]);
        for (int i = 1; i < words.length; i++) {
            if (words[i].isEmpty()) continue;
            sb.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }
        return sb.toString();
    }
}
