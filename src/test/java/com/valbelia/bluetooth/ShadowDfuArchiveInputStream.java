package com.valbelia.bluetooth;

import java.io.File;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's part for Nordic's DFU library: an app's process runs with "/" as its working directory, and the library
 * names each file of a firmware ZIP by its canonical path from there (without the leading "/"). This JVM runs in the
 * project's folder, so the names are resolved against "/" here as they are on a phone.
 */
@Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
public class ShadowDfuArchiveInputStream {
    @Implementation
    protected String validateFilename(String filename, String intendedDir) throws IOException {
        String path = new File("/", filename).getCanonicalPath();
        if (!path.startsWith(new File("/", intendedDir).getCanonicalPath())) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
        return path.substring(1);
    }
}
