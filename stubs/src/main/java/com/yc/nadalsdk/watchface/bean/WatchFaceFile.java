// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

import java.io.File;


public class WatchFaceFile {
    private File file;
    private String watchFaceId;
    private String watchFaceVersion;

    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
    public String getWatchFaceId() { return watchFaceId; }
    public void setWatchFaceId(String watchFaceId) { this.watchFaceId = watchFaceId; }
    public String getWatchFaceVersion() { return watchFaceVersion; }
    public void setWatchFaceVersion(String watchFaceVersion) { this.watchFaceVersion = watchFaceVersion; }
}
