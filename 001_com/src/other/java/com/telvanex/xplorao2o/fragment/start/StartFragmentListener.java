/*
 * Click listener for StartFragment. switching_field 0 calls the have-account handler and any other
 * value the start-tutorial handler, each with the stored fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.start;

import android.view.View;

public final class StartFragmentListener implements View.OnClickListener {
    public final int switching_field;
    public final StartFragment fragment;

    public StartFragmentListener(StartFragment startFragment, int i) {
        this.switching_field = i;
        this.fragment = startFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                StartFragment.onHaveAccountClick(this.fragment, view);
                return;
            default:
                StartFragment.onStartTutorialClick(this.fragment, view);
                return;
        }
    }
}
