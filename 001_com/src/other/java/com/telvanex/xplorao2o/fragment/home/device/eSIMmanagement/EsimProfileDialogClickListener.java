/*
 * Dispatches a dialog button press on the eSIM profile detail screen to one of ten static handlers
 * of EsimProfileDetailFragment, chosen by the selector stored at construction. Activating,
 * removing and disabling a profile each have a confirm and cancel pair. A failed connection, a BLE
 * disconnect, enabling and deleting each have a single handler. Every handler receives the
 * fragment, the dialog and the button index unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement;

import android.content.DialogInterface;

public final class EsimProfileDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 8 each name one handler, and the dialog's own button index does not affect which
     * handler runs.
     */
    public final int selector;

    public final EsimProfileDetailFragment fragment;

    public EsimProfileDialogClickListener(EsimProfileDetailFragment esimProfileDetailFragment, int i) {
        this.selector = i;
        this.fragment = esimProfileDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                EsimProfileDetailFragment.onConnectionFailedConfirmed(this.fragment, dialogInterface, i);
                return;
            case 1:
                EsimProfileDetailFragment.onBleDisconnectConfirmed(this.fragment, dialogInterface, i);
                return;
            case 2:
                EsimProfileDetailFragment.onActiveConfirmed(this.fragment, dialogInterface, i);
                return;
            case 3:
                EsimProfileDetailFragment.onActiveCanceled(this.fragment, dialogInterface, i);
                return;
            case 4:
                EsimProfileDetailFragment.onRemoveConfirmed(this.fragment, dialogInterface, i);
                return;
            case 5:
                EsimProfileDetailFragment.onRemoveCanceled(this.fragment, dialogInterface, i);
                return;
            case 6:
                EsimProfileDetailFragment.onDisableConfirmed(this.fragment, dialogInterface, i);
                return;
            case 7:
                EsimProfileDetailFragment.onDisableCanceled(this.fragment, dialogInterface, i);
                return;
            case 8:
                EsimProfileDetailFragment.onEnableConfirmed(this.fragment, dialogInterface, i);
                return;
            // Every selector outside 0 to 8, such as 9 or -1, reaches the delete confirmation
            // handler.
            default:
                EsimProfileDetailFragment.onDeleteConfirmed(this.fragment, dialogInterface, i);
                return;
        }
    }
}
