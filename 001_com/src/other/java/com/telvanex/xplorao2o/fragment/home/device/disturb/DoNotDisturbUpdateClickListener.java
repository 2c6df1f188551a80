/*
 * Forwards a click on the do-not-disturb update screen to DoNotDisturbUpdateFragment's save
 * handler when the selector is 0, and to its remove handler otherwise.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb;

import android.view.View;

public final class DoNotDisturbUpdateClickListener implements View.OnClickListener {
    public final int selector;

    public final DoNotDisturbUpdateFragment fragment;

    public DoNotDisturbUpdateClickListener(DoNotDisturbUpdateFragment doNotDisturbUpdateFragment, int i) {
        this.selector = i;
        this.fragment = doNotDisturbUpdateFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so any nonzero selector, including a negative one, takes the remove
        // path instead of failing.
        switch (this.selector) {
            case 0:
                DoNotDisturbUpdateFragment.onSaveClicked(this.fragment, view);
                return;
            default:
                DoNotDisturbUpdateFragment.onRemoveClicked(this.fragment, view);
                return;
        }
    }
}
