/*
 * Each writeFile call opens logs/<fileName> under the app's internal files folder in append mode,
 * writes one line prefixed with the local time, and closes the file. Nothing is written while
 * Shared.context is null.
 */
package com.reactlibrary.utils;

import com.reactlibrary.Shared;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends dated lines to a text log under the app's files folder (logs/<fileName>). */
public class Logger {
    public static final String PAIRING_FILE_NAME = "pairing_log.txt";

    public void writeFile(String fileName, String text) {
        if (Shared.context == null) return;
        File folder = new File(Shared.context.getFilesDir(), "logs");
        folder.mkdirs();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // try-with-resources closes the writer even when the write fails. IO errors are only
        // printed and never reach the caller.
        try (FileWriter writer = new FileWriter(new File(folder, fileName), true)) {
            writer.write(date + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
