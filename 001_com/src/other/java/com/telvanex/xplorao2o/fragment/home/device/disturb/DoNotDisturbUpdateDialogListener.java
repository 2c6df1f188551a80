/*
 * Handles a button press in a removal dialog of DoNotDisturbUpdateFragment. Selector 0 goes to the
 * confirm handler and any other value goes to the cancel handler; the dialog and the index of the
 * pressed button are passed through.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb;

import android.content.DialogInterface;

public final class DoNotDisturbUpdateDialogListener implements DialogInterface.OnClickListener {
    public final int selector;

    public final DoNotDisturbUpdateFragment fragment;

    public DoNotDisturbUpdateDialogListener(DoNotDisturbUpdateFragment doNotDisturbUpdateFragment, int i) {
        this.selector = i;
        this.fragment = doNotDisturbUpdateFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's button index plays no part in the choice. Only the selector fixed at
        // construction separates confirm from cancel, so each button needs its own instance.
        switch (this.selector) {
            case 0:
                DoNotDisturbUpdateFragment.onRemoveConfirmed(this.fragment, dialogInterface, i);
                return;
            default:
                DoNotDisturbUpdateFragment.onRemoveCancelled(this.fragment, dialogInterface, i);
                return;
        }
    }
}
