/*
 * Handles the enrollment start screen's buttons through static methods on EnrollStartFragment.
 * Index 0 adds a device, 1 cancels, and any other value takes the no-device-yet path.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {
    public final EnrollStartFragment fragment;
    public final int index;

    public StartClickListener(EnrollStartFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollStartFragment.onAddClick(this.fragment, view);
                break;
            case 1:
                EnrollStartFragment.onCancelClick(this.fragment, view);
                break;
            // Index 2 and every unmatched value go to the no-device-yet handler.
            default:
                EnrollStartFragment.onNoDeviceYetClick(this.fragment, view);
                break;
        }
    }
}
