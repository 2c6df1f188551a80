/*
 * One generic completion listener for three Play services tasks started by MainActivity; the id
 * picks which handler receives the finished Task, which is passed on unchanged whether it
 * succeeded or failed.
 */
package com.telvanex.xplorao2o.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FcmTokenCompleteListener<T> implements OnCompleteListener<T> {
    public final int actionId;
    public final MainActivity activity;

    public FcmTokenCompleteListener(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<T> task) {
        // Id 1 goes through MainActivity's companion, the others through static methods; any id
        // other than 0 or 1 reaches onLogOutComplete.
        switch (this.actionId) {
            case 0:
                MainActivity.onFcmTokenComplete(this.activity, task);
                return;
            case 1:
                MainActivity.Companion.applyRemoteConfig(this.activity, task);
                return;
            default:
                MainActivity.onLogOutComplete(this.activity, task);
                return;
        }
    }
}
