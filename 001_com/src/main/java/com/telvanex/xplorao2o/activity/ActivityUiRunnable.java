/*
 * Wraps one of twelve MainActivity actions as a Runnable so it can be posted or scheduled, with
 * the action id chosen at construction picking the call in run(). Ids 0 to 10 each map to one
 * action, reached through static helpers, instance methods or the companion of
 * MainActivityNetworkCallback, and all other ids fall to the default.
 */
package com.telvanex.xplorao2o.activity;

public final class ActivityUiRunnable implements Runnable {
    public final int actionId;
    public final MainActivity activity;

    public ActivityUiRunnable(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The id is final, so one instance runs the same action every time it is posted; for
        // example id 10 calls displayNoInternetDialog, while id 11, like any id above 10 or below
        // 0, calls hideNoInternetDialog.
        switch (this.actionId) {
            case 0:
                MainActivityTokenExpiredKt.handleTokenExpired(this.activity);
                return;
            case 1:
                this.activity.onWatchAddedTimer();
                return;
            case 2:
                MainActivity.runPendingUiUpdate(this.activity);
                return;
            case 3:
                MainActivity.runDeferredUiUpdate(this.activity);
                return;
            case 4:
                MainActivity.onCreateDelayed(this.activity);
                return;
            case 5:
                this.activity.hideMaintenanceView();
                return;
            case 6:
                MainActivity.runProcessNotification(this.activity);
                return;
            case 7:
                MainActivity.runScheduledUiUpdate(this.activity);
                return;
            case 8:
                this.activity.tokenExpiredWithRememberMe();
                return;
            case 9:
                this.activity.tokenExpiredLoginAnother();
                return;
            case 10:
                MainActivityNetworkCallback.Companion.displayNoInternetDialog(this.activity);
                return;
            default:
                MainActivityNetworkCallback.Companion.hideNoInternetDialog(this.activity);
                return;
        }
    }
}
