/*
 * Forwards a dialog button press in the BLE device search flow, chosen by a fixed index. Index 0
 * goes to a static handler on EnrollBLESearchDeviceFragment itself. Index 1 and every other value
 * go to static methods on EnrollBLESearchDeviceFragment$checkRDS$1, which take the fragment as
 * their first argument.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.content.DialogInterface;

public final class BLESearchDialogListener implements DialogInterface.OnClickListener {
    public final EnrollBLESearchDeviceFragment fragment;
    public final int index;

    public BLESearchDialogListener(EnrollBLESearchDeviceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                EnrollBLESearchDeviceFragment.onCancelAllClick(this.fragment, dialogInterface, i);
                break;
            case 1:
                EnrollBLESearchDeviceFragment$checkRDS$1.cancelAllClick(this.fragment, dialogInterface, i);
                break;
            // Every index other than 0 or 1 opens the activation-code scan path.
            default:
                EnrollBLESearchDeviceFragment$checkRDS$1.scanActivationCodeClick(this.fragment, dialogInterface, i);
                break;
        }
    }
}
