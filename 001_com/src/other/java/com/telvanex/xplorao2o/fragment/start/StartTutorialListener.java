/*
 * Click listener for StartTutorialFragment. switching_field 0 calls the next handler and any other
 * value, negatives included, the skip handler, each with the stored fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.start;

import android.view.View;

public final class StartTutorialListener implements View.OnClickListener {
    public final int switching_field;
    public final StartTutorialFragment fragment;

    public StartTutorialListener(StartTutorialFragment startTutorialFragment, int i) {
        this.switching_field = i;
        this.fragment = startTutorialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                StartTutorialFragment.onNextClick(this.fragment, view);
                return;
            default:
                StartTutorialFragment.onSkipClick(this.fragment, view);
                return;
        }
    }
}
