/*
 * Routes clicks on ESIMQRCodeScanActivity's views to its help or cancel handler, chosen by the id
 * given at construction.
 */
package com.telvanex.xplorao2o.activity;

import android.view.View;

public final class ESIMQRCodeScanClickListener implements View.OnClickListener {
    public final int actionId;
    public final ESIMQRCodeScanActivity activity;

    public ESIMQRCodeScanClickListener(ESIMQRCodeScanActivity eSIMQRCodeScanActivity, int i) {
        this.actionId = i;
        this.activity = eSIMQRCodeScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 reaches onHelpClick; every other id goes to onCancelClick.
        switch (this.actionId) {
            case 0:
                ESIMQRCodeScanActivity.onHelpClick(this.activity, view);
                return;
            default:
                ESIMQRCodeScanActivity.onCancelClick(this.activity, view);
                return;
        }
    }
}
