/*
 * Routes the two buttons of the new-SIM-card screen to EnrollNewSIMCardFragment. Index 0
 * acknowledges the SIM info, and any other index moves to the next step.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class NewSIMCardClickListener implements View.OnClickListener {
    public final EnrollNewSIMCardFragment fragment;
    public final int index;

    public NewSIMCardClickListener(EnrollNewSIMCardFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollNewSIMCardFragment.onSimInfoOkClicked(this.fragment, view);
                break;
            // Every nonzero index advances to the next step.
            default:
                EnrollNewSIMCardFragment.onNextClicked(this.fragment, view);
                break;
        }
    }
}
