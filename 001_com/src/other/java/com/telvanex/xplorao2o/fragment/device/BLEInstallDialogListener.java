/*
 * Forwards a dialog button press to one of five static handlers on EnrollBLEInstallFragment. The
 * fragment, the dialog and the button id are passed along unchanged. The index set at construction
 * picks the handler, so one class serves the cancel, keep, error and connection-failure dialogs,
 * with each instance tied to one fragment.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.content.DialogInterface;

public final class BLEInstallDialogListener implements DialogInterface.OnClickListener {
    public final EnrollBLEInstallFragment fragment;
    public final int index;

    public BLEInstallDialogListener(EnrollBLEInstallFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                EnrollBLEInstallFragment.confirmCancelClicked(this.fragment, dialogInterface, i);
                break;
            case 1:
                EnrollBLEInstallFragment.keepEsimClicked(this.fragment, dialogInterface, i);
                break;
            case 2:
                EnrollBLEInstallFragment.errorOkClicked(this.fragment, dialogInterface, i);
                break;
            case 3:
                EnrollBLEInstallFragment.errorCancelClicked(this.fragment, dialogInterface, i);
                break;
            // Index 4, any higher value and any negative value all reach the connection-failed
            // handler.
            default:
                EnrollBLEInstallFragment.connectionFailedOkClicked(this.fragment, dialogInterface, i);
                break;
        }
    }
}
