/*
 * Thin static wrappers around newer Android platform APIs (MediaParser, ActivityManager, Os,
 * CloseGuard, resource loaders), each forwarding its arguments to a single platform call and
 * returning that call's result unchanged.
 */
package com.google.android.exoplayer2.source.hls;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class b {
    public static void q(MediaParser parser, MediaParser.SeekableInputReader reader) throws IOException {
        parser.advance(reader);
    }

    public static void r(MediaParser parser, Boolean value) {
        // Sets the MediaParser TS parameter that makes the parser skip AAC streams when value is
        // true.
        parser.setParameter("android.media.mediaparser.ts.ignoreAacStream", value);
    }

    public static void m() {
    }

    public static List l(ActivityManager manager) {
        // Passing null, 0 and 0 asks for exit records of the calling package, with no pid filter
        // and no limit on the count.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static FileDescriptor h() throws ErrnoException {
        return Os.memfd_create("temp.arsc", 0);
    }

    public static CloseGuard f() {
        return new CloseGuard();
    }

    public static ResourcesProvider e(ParcelFileDescriptor descriptor) throws IOException {
        return ResourcesProvider.loadFromTable(descriptor, null);
    }

    public static ResourcesLoader d() {
        return new ResourcesLoader();
    }
}
