/*
 * Routes log calls to the Android log and, after getInstance has created the shared instance, also
 * to a rolling daily log file, any extra files opened with openWriter, and registered ILogger
 * callbacks. The static shortcuts forward to the private dispatcher sink, which formats each
 * message once and writes it outside the locks to a snapshot of writers and sinks. File logging
 * starts only through switchFileLogging(true), which calls createLogFile. That method writes a
 * device-info header, sets the next roll time and starts a background pruning pass over older
 * files. compressCurrentLog and cleanOldFiles zip finished logs on their own threads, so they
 * never block the logging caller.
 */
package com.valbelia.bluetooth.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.util.Consumer;

import com.obvelio.utils.ResourceUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Log {
    public static final int VERBOSE = android.util.Log.VERBOSE;

    public static final int DEBUG = android.util.Log.DEBUG;

    public static final int INFO = android.util.Log.INFO;

    public static final int WARN = android.util.Log.WARN;

    public static final int ERROR = android.util.Log.ERROR;

    public static final int ASSERT = android.util.Log.ASSERT;

    private static final String TAG = "Log";

    private static final String LOG_PREFIX = "[FunDoSDK]";

    /**
     * Stays null until getInstance runs; every static shortcut checks it so that early calls still
     * reach the platform log.
     */
    private static volatile Log instance;

    /**
     * Double-checked locking on the volatile field, so only the first call's context is used;
     * later calls ignore their argument.
     */
    public static Log getInstance(Context context) {
        if(instance == null) {
            synchronized(Log.class) {
                if(instance == null) {
                    instance = new Log(context);
                }
            }
        }
        return instance;
    }

    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /**
     * Until getInstance has run, messages go only to the platform log, with no file or ILogger
     * output.
     */
    public static void println(int priority, String tag, String msg) {
        if(instance != null) {
            instance.log(priority, tag, msg);
        } else {
            android.util.Log.println(priority, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if(instance != null) {
            instance.log(VERBOSE, tag, msg, null);
        } else {
            android.util.Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(VERBOSE, tag, msg, tr);
        } else {
            android.util.Log.v(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if(instance != null) {
            instance.log(DEBUG, tag, msg, null);
        } else {
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(DEBUG, tag, msg, tr);
        } else {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if(instance != null) {
            instance.log(INFO, tag, msg, null);
        } else {
            android.util.Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(INFO, tag, msg, tr);
        } else {
            android.util.Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if(instance != null) {
            instance.log(Log.WARN, tag, msg, null);
        } else {
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(Log.WARN, tag, msg, tr);
        } else {
            android.util.Log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if(instance != null) {
            instance.log(Log.WARN, tag, "", tr);
        } else {
            android.util.Log.w(tag, tr);
        }
    }

    public static void e(String tag, String msg) {
        if(instance != null) {
            instance.log(Log.ERROR, tag, msg, null);
        } else {
            android.util.Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(Log.ERROR, tag, msg, tr);
        } else {
            android.util.Log.e(tag, msg, tr);
        }
    }

    /**
     * Unlike the other shortcuts, the wtf variants always call the platform wtf, even when the
     * instance also logged the message at ERROR level.
     */
    public static void wtf(String tag, String msg) {
        if(instance != null) {
            instance.log(Log.ERROR, tag, msg, null);
        }
        android.util.Log.wtf(tag, msg);
    }

    public static void wtf(String tag, String msg, Throwable tr) {
        if(instance != null) {
            instance.log(Log.ERROR, tag, msg, tr);
        }
        android.util.Log.wtf(tag, msg, tr);
    }

    public static void wtf(String tag, Throwable tr) {
        if(instance != null) {
            // The message is taken from the throwable, so tr must not be null here.
            instance.log(Log.ERROR, tag, tr.getMessage(), tr);
        }
        android.util.Log.wtf(tag, tr);
    }

    private final Context appContext;

    private final String packageName;

    private final int pid;

    /**
     * Ordered name/value pairs gathered once in the constructor; they are written as the header of
     * every new log file.
     */
    private final Map<String, String> deviceInfo;

    private final File logDir;

    /**
     * Set only by createLogFile and kept after switchFileLogging(false), so compressCurrentLog can
     * still zip the last file.
     */
    private File currentFile;

    private OutputStreamWriter currentWriter;

    /**
     * Epoch milliseconds at or after which the next dispatched message opens a fresh file; set by
     * createLogFile.
     */
    private long rollTime;

    /**
     * Shared by all logging threads, so the dispatcher formats with it only while holding the
     * object itself as a lock, because SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

    private static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

    private boolean enabled = true;

    /**
     * Guards currentFile, currentWriter and rollTime. fileWriters and loggers are guarded by their
     * own monitors instead.
     */
    private final Object lock = new Object();

    /**
     * Extra files opened through openWriter, keyed by File equality; every dispatched line is
     * written to each of them as well.
     */
    private final ConcurrentHashMap<File, OutputStreamWriter> fileWriters = new ConcurrentHashMap<>();

    public interface LogSink {

        void write(int level, String tag, String msg);

    }

    /**
     * Maps each registered ILogger to the sink that wraps it, so the same logger can later be
     * removed by identity.
     */
    private final ConcurrentHashMap<com.valbelia.bluetooth.callback.ILogger, LogSink> loggers = new ConcurrentHashMap<>();

    public Log(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.packageName = this.appContext.getPackageName();
        this.pid = android.os.Process.myPid();
        this.deviceInfo = collectDeviceInfo(this.appContext);
        // getExternalFilesDir can return null when external storage is unavailable; file logging
        // then stays off, because createLogFile returns false.
        this.logDir = this.appContext.getExternalFilesDir("logs/FunDoSDK");
        if((this.logDir != null) && !this.logDir.exists()) {
            this.logDir.mkdirs();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Registering the same logger again keeps the existing sink and still returns true; only null
     * returns false.
     */
    public boolean addLogger(com.valbelia.bluetooth.callback.ILogger logger) {
        if(logger == null) {
            return false;
        }
        synchronized(this.loggers) {
            if(!this.loggers.containsKey(logger)) {
                LogSink sink = new LogSink() {
                    @Override
                    public void write(int level, String tag, String msg) {
                        // Extra loggers get the tag folded into the text as "tag: msg", along with
                        // the raw priority level.
                        logger.log(level, tag+": "+msg);
                    }
                };
                this.loggers.put(logger, sink);
            }
        }
        return true;
    }

    /**
     * Always returns true, whether or not the logger was registered.
     */
    public boolean removeLogger(com.valbelia.bluetooth.callback.ILogger logger) {
        if(logger == null) {
            return true;
        }
        synchronized(this.loggers) {
            this.loggers.remove(logger);
        }
        return true;
    }

    public void clearLoggers() {
        synchronized(this.loggers) {
            this.loggers.clear();
        }
    }

    public File getCurrentFile() {
        synchronized(this.lock) {
            return this.currentFile;
        }
    }

    public File getLogDir() {
        return this.logDir;
    }

    /**
     * Opens the file with truncation, not append. A file already present in the map keeps its
     * existing writer. The file must have a parent path, because getParentFile is used without a
     * null check.
     */
    public boolean openWriter(File file) throws FileNotFoundException {
        if(file == null) {
            return false;
        }
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        synchronized(this.fileWriters) {
            if(!this.fileWriters.containsKey(file)) {
                this.fileWriters.put(file, new OutputStreamWriter(new FileOutputStream(file)));
            }
        }
        return true;
    }

    public boolean closeWriter(File file) {
        if(file == null) {
            return true;
        }
        synchronized(this.fileWriters) {
            OutputStreamWriter writer = this.fileWriters.remove(file);
            StreamUtils.closeQuietly(writer);
        }
        return true;
    }

    /**
     * Collects the candidates under the map lock and closes them afterwards through closeWriter.
     * The comparison is by reference, so only the very File object held as currentFile is spared.
     */
    public void closeInactiveWriters() {
        ArrayList<File> toClose = new ArrayList<>();
        synchronized(this.fileWriters) {
            for(File f : this.fileWriters.keySet()) {
                if(f != this.currentFile) {
                    toClose.add(f);
                }
            }
        }
        for(File f : toClose) {
            closeWriter(f);
        }
    }

    /**
     * Enabling while a writer is already open returns true without starting a new file. Disabling
     * closes the writer but leaves currentFile set.
     */
    public boolean switchFileLogging(boolean enable) {
        synchronized(this.lock) {
            if(!enable) {
                if(this.currentWriter != null) {
                    StreamUtils.closeQuietly(this.currentWriter);
                    this.currentWriter = null;
                }
                return true;
            }
            if(this.currentWriter == null) {
                // Returns false when there is no log directory or the file cannot be created, and
                // file logging then stays off.
                return createLogFile();
            }
        }
        return true;
    }

    /**
     * Zips a snapshot of the current log to "<current path>.copy.zip" on a new thread. The result
     * goes to cbk, or any failure goes to ecbk, on that thread.
     */
    public void compressCurrentLog(Consumer<File> cbk, Consumer<Throwable> ecbk) {
        Throwable error = null;
        InputStream in = null;
        File orifile = null;
        File outfile = null;
        synchronized(this.lock) {
            if(this.currentFile != null) {
                try {
                    in = new FileInputStream(this.currentFile);
                    orifile = this.currentFile;
                    outfile = new File(this.currentFile.getAbsolutePath()+".copy.zip");
                } catch(Throwable err) {
                    error = err;
                }
            }
        }
        // Reached when there is no current file or it could not be opened. In the first case ecbk
        // receives null rather than an exception.
        if(in == null) {
            if(ecbk != null) {
                ecbk.accept(error);
            }
            return;
        }
        final File fin = orifile;
        final File fout = outfile;
        final InputStream fis = in;
        Thread t = new Thread() {
            @Override
            public void run() {
                ZipOutputStream out = null;
                try {
                    out = new ZipOutputStream(new FileOutputStream(fout));
                    ZipEntry e = new ZipEntry(fin.getName());
                    out.putNextEntry(e);
                    long totalWrite = StreamUtils.copy(fis, out, false);
                    e.setSize(totalWrite);
                    e.setTime(System.currentTimeMillis());
                    out.closeEntry();
                } catch(Throwable err) {
                    // A partial archive is removed on failure, so cbk only ever sees a complete
                    // zip.
                    fout.delete();
                    if(ecbk != null) {
                        ecbk.accept(err);
                    }
                    return;
                } finally {
                    StreamUtils.closeQuietly(out);
                    StreamUtils.closeQuietly(fis);
                }
                if(cbk != null) {
                    cbk.accept(fout);
                }
            }
        };
        t.start();
    }

    public void log(int priority, String tag, String msg) {
        log(priority, tag, msg, null);
    }

    /**
     * A throwable is appended after a CRLF as its full stack-trace text, so file output stays one
     * record per call with embedded lines.
     */
    public void log(int priority, String tag, String msg, Throwable tr) {
        if(tr == null) {
            this.dispatcher.write(priority, tag, msg);
        } else {
            this.dispatcher.write(priority, tag, msg+"\r\n"+android.util.Log.getStackTraceString(tr));
        }
    }

    /**
     * Does the actual fan-out: platform log (if enabled), rolling file, extra writers, then extra
     * loggers. Each target is snapshotted under its lock and written after the lock is released.
     */
    private final LogSink dispatcher = new LogSink() {
        @Override
        public void write(int level, String tag, String msg) {
            // One timestamp per message, used both for the roll check and for the stamp, so a line
            // always lands in the file that its time belongs to.
            Date now = new Date();
            char levelChar;
            switch(level) {
                case Log.VERBOSE: {
                    levelChar = 'V';
                    break;
                }
                case Log.DEBUG: {
                    levelChar = 'D';
                    break;
                }
                case Log.INFO: {
                    levelChar = 'I';
                    break;
                }
                case Log.WARN: {
                    levelChar = 'W';
                    break;
                }
                case Log.ERROR: {
                    levelChar = 'E';
                    break;
                }
                case Log.ASSERT: {
                    levelChar = 'A';
                    break;
                }
                default: {
                    levelChar = '?';
                }
            }
            // The enabled flag gates only the platform log. File writers and extra loggers still
            // receive every message.
            if(enabled) {
                android.util.Log.println(level, LOG_PREFIX, tag+": "+msg);
            }
            ArrayList<OutputStreamWriter> writers = new ArrayList<>();
            synchronized(lock) {
                //current file logging
                if((currentWriter != null) && (now.getTime() >= rollTime)) {
                    createLogFile();
                }
                if(currentWriter != null) {
                    writers.add(currentWriter);
                }
            }
            synchronized(fileWriters) {
                writers.addAll(fileWriters.values());
            }
            if(!writers.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                String stamp;
                // Builds a line such as "<stamp> 1234-5678 D/<LOG_PREFIX>: Tag: text" followed by
                // CRLF, where 1234 is the process id and 5678 the calling thread id.
                synchronized(dateFormat) {
                    stamp = dateFormat.format(now);
                }
                sb.append(stamp).append(" ").append(pid).append("-").append(android.os.Process.myTid()).append(" ");
                sb.append(levelChar).append("/").append(LOG_PREFIX).append(": ").append(tag).append(": ");
                sb.append(msg).append("\r\n");
                String line = sb.toString();
                // Each write is flushed at once so a crash loses little. A failing writer is
                // skipped silently so it cannot stop the others or the caller.
                for(OutputStreamWriter writer : writers) {
                    try {
                        writer.write(line);
                        writer.flush();
                    } catch(Throwable e) {}
                }
            }
            ArrayList<LogSink> loggers = new ArrayList<>();
            //extra loggers
            synchronized(Log.this.loggers) {
                loggers.addAll(Log.this.loggers.values());
            }
            for(LogSink log : loggers) {
                log.write(level, tag, msg);
            }
        }
    };

    /**
     * Must be called while holding lock. It closes the previous writer first, so at most one
     * rolling file is open at a time.
     */
    private boolean createLogFile() {
        if(this.logDir == null) {
            return false;
        }
        StreamUtils.closeQuietly(this.currentWriter);
        this.currentWriter = null;
        this.currentFile = null;
        Calendar now = Calendar.getInstance();
        // The name embeds the package name and the creation time to the second. Two files created
        // within the same second would share a name, and the second would truncate the first.
        String filename = "FunDoSDK_"+this.packageName+"_"+FILE_NAME_FORMAT.format(now.getTime())+".log";
        File file = new File(this.logDir, filename);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Next roll is the coming midnight, unless that is under 12 hours away. Created at 09:00,
        // midnight is 15 hours off, so the roll is at midnight. Created at 15:00, midnight is only
        // 9 hours off, so it moves to the following midnight, 33 hours later.
        Calendar delta = (Calendar) now.clone();
        delta.set(Calendar.HOUR_OF_DAY, 0);
        delta.set(Calendar.MINUTE, 0);
        delta.set(Calendar.SECOND, 0);
        delta.set(Calendar.MILLISECOND, 0);
        delta.add(Calendar.DAY_OF_MONTH, 1);
        if((delta.getTimeInMillis() - now.getTimeInMillis()) < (12*1000*60*60L)) {
            delta.add(Calendar.DAY_OF_MONTH, 1);
        }
        this.rollTime = delta.getTimeInMillis();
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file));
            for(Map.Entry<String, String> en : this.deviceInfo.entrySet()) {
                String name = en.getKey();
                String value = en.getValue();
                writer.write(name);
                writer.write(": ");
                writer.write((value != null) ? value : "null");
                writer.write("\r\n");
            }
            writer.write("\r\n\r\n\r\n");
            // Fields are set only after the header is written, so a failure leaves currentFile and
            // currentWriter null.
            this.currentFile = file;
            this.currentWriter = writer;
        } catch(Throwable e) {
            // If the shared instance exists, this warning re-enters the dispatcher. The lock is
            // reentrant, and currentWriter is already null, so no second roll is attempted.
            w(TAG, "Can not write log to file "+file, e);
            StreamUtils.closeQuietly(writer);
            file.delete();
            return false;
        }
        final Calendar ffnow = now;
        final File ffcurrent = file;
        // Pruning runs on its own thread with errors swallowed, so a slow or failing cleanup never
        // delays the logging call that triggered the roll.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    cleanOldFiles(ffcurrent, ffnow.getTimeInMillis());
                } catch(Throwable e) {}
            }
        };
        t.start();
        return true;
    }

    private static long WEEK_DURATION = 1000*60*60*24*7L;

    private static final long FILE_COUNT_LIMIT = 7L;

    /**
     * Works only on files in the log directory whose names start with the log-file prefix, never
     * on the new current file. Within the past week, each .log is zipped and every such file
     * counts toward acc.
     */
    private void cleanOldFiles(final File current, long now) {
        File parent = current.getParentFile();
        File[] files = parent.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String name = pathname.getName();
                // The current file is excluded here, so it is never zipped or deleted while it is
                // being written.
                if(!name.startsWith("FunDoSDK_") || pathname.equals(current)) {
                    return false;
                }
                return name.endsWith(".log") || name.endsWith(".log.zip") || name.endsWith(".log.copy.zip");
            }
        });
        if(files.length == 0) {
            return;
        }
        // newest first
        Arrays.sort(files, new Comparator<File>() {

            @Override
            public int compare(File f1, File f2) {
                // Sorted by modification time, newest first, so every file within the week is
                // counted before the older ones are judged.
                long diff = f2.lastModified() - f1.lastModified();
                return (diff < 0) ? -1 : ((diff == 0) ? 0 : 1);
            }

        });
        long oldthreshold = now-WEEK_DURATION;
        long acc = 0;
        for(File file : files) {
            // Files ending in .log.copy.zip skip this branch and are always deleted by the final
            // step.
            if(!file.getName().endsWith(".log.copy.zip")) {
                if(file.lastModified() >= oldthreshold) {
                    ++acc;
                    if(file.getName().endsWith(".log")) {
                        long lastModified = file.lastModified();
                        try {
                            File zipfile = zipFile(file);
                            // The zip takes the original's modification time, so later passes
                            // still judge its age by when the log was last written.
                            zipfile.setLastModified(lastModified);
                            file.delete();
                        } catch(Throwable e) {
                            w(TAG, "zipFile("+file+") error", e);
                        }
                    }
                    continue;
                }
                // old files are kept while the count of recent ones is within the limit
                if(acc <= FILE_COUNT_LIMIT) {
                    continue;
                }
            }
            file.delete();
        }
    }

    /**
     * Writes "<name>.zip" next to the file with one entry of the same name. On any error the
     * partial zip is deleted and the error is rethrown, so the caller keeps the original .log.
     */
    private File zipFile(File file) throws IOException {
        File zipfile = new File(file.getAbsolutePath()+".zip");
        ZipOutputStream zout = null;
        FileInputStream fin = null;
        try {
            zout = new ZipOutputStream(new FileOutputStream(zipfile));
            ZipEntry ze = new ZipEntry(file.getName());
            ze.setTime(file.lastModified());
            ze.setSize(file.length());
            zout.putNextEntry(ze);
            fin = new FileInputStream(file);
            StreamUtils.copy(fin, zout);
            zout.closeEntry();
        } catch(Throwable e) {
            zipfile.delete();
            throw e;
        } finally {
            StreamUtils.closeQuietly(zout);
            StreamUtils.closeQuietly(fin);
        }
        return zipfile;
    }

    /**
     * Returns entries in insertion order: app identity, locale, version details, then the listed
     * Build values, then any remaining Build field not already named. Failures are logged through
     * w. While getInstance is still constructing, instance is null, so w goes straight to the
     * platform log.
     */
    public Map<String, String> collectDeviceInfo(Context appContext) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("packageName", appContext.getPackageName());
        info.put("appName", ResourceUtils.getTextString(appContext, "app_name"));
        Locale locale = appContext.getResources().getConfiguration().getLocales().get(0);
        info.put("language", locale.getLanguage()+"_"+locale.getCountry());
        PackageInfo pi = null;
        try {
            // A failed lookup only logs a warning; both version entries then fall back to empty
            // strings.
            pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch(Exception e) {
            w(TAG, "getPackageInfo", e);
        }
        String versionCode;
        String versionName;
        if(pi != null) {
            long longVersionCode;
            // The long version code is only available from API 28; older releases use the int
            // field.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersionCode = pi.getLongVersionCode();
            } else {
                longVersionCode = pi.versionCode;
            }
            versionCode = Long.toString(longVersionCode);
            versionName = pi.versionName;
        } else {
            versionCode = "";
            versionName = "";
        }
        info.put("versionCode", versionCode);
        info.put("versionName", versionName);
        info.put("FunDoSDK_versionCode", Integer.toString(35));
        info.put("FunDoSDK_versionName", "1.8.15");
        info.put("VERSION.INCREMENTAL", Build.VERSION.INCREMENTAL);
        info.put("VERSION.RELEASE", Build.VERSION.RELEASE);
        int sdkInt = Build.VERSION.SDK_INT;
        info.put("VERSION.BASE_OS", Build.VERSION.BASE_OS);
        info.put("VERSION.SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
        info.put("VERSION.SDK_INT", Integer.toString(sdkInt));
        info.put("VERSION.PREVIEW_SDK_INT", Integer.toString(Build.VERSION.PREVIEW_SDK_INT));
        info.put("VERSION.CODENAME", Build.VERSION.CODENAME);
        info.put("ID", Build.ID);
        info.put("DISPLAY", Build.DISPLAY);
        info.put("PRODUCT", Build.PRODUCT);
        info.put("DEVICE", Build.DEVICE);
        info.put("BOARD", Build.BOARD);
        info.put("MANUFACTURER", Build.MANUFACTURER);
        info.put("BRAND", Build.BRAND);
        info.put("MODEL", Build.MODEL);
        info.put("BOOTLOADER", Build.BOOTLOADER);
        info.put("RADIO", Build.getRadioVersion());
        info.put("HARDWARE", Build.HARDWARE);
        info.put("SUPPORTED_ABIS", Arrays.toString(Build.SUPPORTED_ABIS));
        info.put("SUPPORTED_32_BIT_ABIS", Arrays.toString(Build.SUPPORTED_32_BIT_ABIS));
        info.put("SUPPORTED_64_BIT_ABIS", Arrays.toString(Build.SUPPORTED_64_BIT_ABIS));
        info.put("TYPE", Build.TYPE);
        info.put("TAGS", Build.TAGS);
        info.put("FINGERPRINT", Build.FINGERPRINT);
        info.put("TIME", Long.toString(Build.TIME));
        info.put("USER", Build.USER);
        info.put("HOST", Build.HOST);
        // Reflection picks up every other static Build field. A name already added above is
        // skipped so the explicit values win. Each failure is logged and does not stop the loop.
        for(Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                String name = field.getName();
                if(!info.containsKey(name)) {
                    Object obj = field.get(null);
                    String value;
                    // Arrays are printed element by element. Casting to Object[] only works for
                    // arrays of references, and any exception here is caught by the loop's
                    // handler.
                    if((obj != null) && obj.getClass().isArray()) {
                        value = Arrays.toString((Object[]) obj);
                    } else {
                        value = (obj != null) ? obj.toString() : "null";
                    }
                    info.put(name, value);
                }
            } catch(Exception e) {
                w(TAG, "collectPhoneInfo: collect field: "+field, e);
            }
        }
        // Echoes the collected info at verbose level with the class tag, before it is used as the
        // header of each log file.
        for(Map.Entry<String, String> en : info.entrySet()) {
            android.util.Log.v(TAG, "collectPhoneInfo: "+en.getKey()+": "+en.getValue());
        }
        return info;
    }

}
