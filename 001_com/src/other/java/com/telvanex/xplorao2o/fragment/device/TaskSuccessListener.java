/*
 * Passes a successful Task result, untyped, together with the stored Kotlin callback to
 * ChooseFitnessTrackerFragment.onDataSetResult, so that method receives both.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public TaskSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object it) {
        ChooseFitnessTrackerFragment.onDataSetResult(it, callback);
    }
}
