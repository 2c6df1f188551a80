/*
 * Handles the second tutorial screen's dialog buttons. Index 0 opens the GPS settings, and any
 * other index confirms the scan dialog. The fragment, the dialog and the button id are passed on
 * unchanged.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.content.DialogInterface;

public final class Tutorial2DialogListener implements DialogInterface.OnClickListener {
    public final EnrollTutorial2Fragment fragment;
    public final int index;

    public Tutorial2DialogListener(EnrollTutorial2Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                EnrollTutorial2Fragment.openGpsSettings(this.fragment, dialogInterface, i);
                break;
            // Every nonzero index confirms the scan dialog.
            default:
                EnrollTutorial2Fragment.onScanDialogConfirmed(this.fragment, dialogInterface, i);
                break;
        }
    }
}
