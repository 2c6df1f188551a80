/*
 * Bridges a Google Play services Task to ChooseFitnessTrackerFragment. Completion, whether
 * successful or not, goes to onSubscribeComplete, and failure goes to onReadDataFailure.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class ChooseTrackerTaskListener implements OnCompleteListener, OnFailureListener {
    public final ChooseFitnessTrackerFragment fragment;

    public ChooseTrackerTaskListener(ChooseFitnessTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        ChooseFitnessTrackerFragment.onSubscribeComplete(this.fragment, task);
    }

    /**
     * A Task calls completion listeners on failure as well. If this one instance is registered
     * both ways on the same task, a failed task therefore reaches both handlers.
     */
    @Override
    public void onFailure(Exception e) {
        ChooseFitnessTrackerFragment.onReadDataFailure(this.fragment, e);
    }
}
