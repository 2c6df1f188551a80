package com.telvanex.xplorao2o.activity;

import android.content.DialogInterface;

/**
 * Carries watchId into the dialog callback: 0 selects the watch-id click handler, and any other
 * value selects notification processing.
 */
public final class WatchIdTask implements DialogInterface.OnClickListener {
    public final int actionId;
    public final MainActivity activity;
    public final String watchId;

    public WatchIdTask(MainActivity mainActivity, String str, int i) {
        this.actionId = i;
        this.activity = mainActivity;
        this.watchId = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.watchId;
        MainActivity mainActivity = this.activity;
        switch (this.actionId) {
            case 0:
                MainActivity.onWatchIdDialogClick(mainActivity, str, dialogInterface, i);
                return;
            default:
                MainActivity.onProcessNotificationWatch(mainActivity, str, dialogInterface, i);
                return;
        }
    }
}
