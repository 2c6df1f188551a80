/*
 * Handles the factory-reset screen's dialog buttons. Index 0 confirms cancelling everything, and
 * any other index confirms opening the GPS settings. The handler receives the fragment, the dialog
 * and the button id.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.content.DialogInterface;

public final class ESIMResetDialogListener implements DialogInterface.OnClickListener {
    public final ESIMFactoryResetFragment fragment;
    public final int index;

    public ESIMResetDialogListener(ESIMFactoryResetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                ESIMFactoryResetFragment.onCancelAllConfirm(this.fragment, dialogInterface, i);
                break;
            // Every nonzero index reaches the GPS settings handler.
            default:
                ESIMFactoryResetFragment.onGpsSettingsConfirm(this.fragment, dialogInterface, i);
                break;
        }
    }
}
