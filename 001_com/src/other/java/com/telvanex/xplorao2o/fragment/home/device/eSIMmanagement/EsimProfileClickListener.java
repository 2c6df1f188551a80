/*
 * Sends a click on the eSIM profile detail screen to EsimProfileDetailFragment's switch handler
 * for selector 0, and to its delete handler for any other value.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement;

import android.view.View;

public final class EsimProfileClickListener implements View.OnClickListener {
    public final int selector;

    public final EsimProfileDetailFragment fragment;

    public EsimProfileClickListener(EsimProfileDetailFragment esimProfileDetailFragment, int i) {
        this.selector = i;
        this.fragment = esimProfileDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every other selector, not just 1, leads to the delete handler.
        switch (this.selector) {
            case 0:
                EsimProfileDetailFragment.onSwitchClicked(this.fragment, view);
                return;
            default:
                EsimProfileDetailFragment.onDeleteClicked(this.fragment, view);
                return;
        }
    }
}
