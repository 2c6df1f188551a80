/*
 * Routes a view click on the BLE install screen to a static handler on EnrollBLEInstallFragment.
 * The index fixed at construction chooses the handler, and the fragment and the clicked view are
 * passed through unchanged.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class BLEInstallClickListener implements View.OnClickListener {
    public final EnrollBLEInstallFragment fragment;
    public final int index;

    public BLEInstallClickListener(EnrollBLEInstallFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollBLEInstallFragment.continueClicked(this.fragment, view);
                break;
            // Every index other than 0, negatives included, triggers cancelEsimClicked.
            default:
                EnrollBLEInstallFragment.cancelEsimClicked(this.fragment, view);
                break;
        }
    }
}
