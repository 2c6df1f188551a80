// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

public interface WatchFaceOnlineListener {
    void onDeleteWatchFaceOnline(int whichWatchFace);

    void onWatchFaceOnlineMaxCount(int maxCount);

    <T> void onWatchFaceParams(int which, T data);

    void onWatchFaceOnlineProgress(int progress);

    void onWatchFaceOnlineStatus(int status);
}
