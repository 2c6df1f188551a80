/*
 * Reads a custom watch-face template's JSON configs: app.json from the dial folder, iwf.json from
 * its unpacked temp folder. A missing or unreadable file gives null.
 */
package com.vallelia.bluetooth.watchfacemanager.customwatchfacev2;

import com.reactlibrary.helpers.filehelper.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BeanHelper {

    public static CwdAppBean getCwdAppBean(String dialDir) {
        return read(new File(dialDir, "app.json"), CwdAppBean.class);
    }

    public static CwdIwfBean getCwdIwfBean(String tempDir) {
        return read(new File(tempDir, "iwf.json"), CwdIwfBean.class);
    }

    private static <T> T read(File file, Class<T> type) {
        if (!file.isFile()) return null;
        try {
            return GsonUtil.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
