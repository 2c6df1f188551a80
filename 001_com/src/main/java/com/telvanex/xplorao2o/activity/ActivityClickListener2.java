/*
 * Routes a click on a view of QRCodeScanActivity to one of its two static handlers, chosen by the
 * id fixed at construction, so one listener class serves both buttons.
 */
package com.telvanex.xplorao2o.activity;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final QRCodeScanActivity activity;

    public ActivityClickListener2(QRCodeScanActivity qrCodeScanActivity, int actionId) {
        this.actionId = actionId;
        this.activity = qrCodeScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 goes to onHelpClicked; any other id, not only 1, falls to onCloseClicked.
        switch (this.actionId) {
            case 0:
                QRCodeScanActivity.onHelpClicked(this.activity, view);
                return;
            default:
                QRCodeScanActivity.onCloseClicked(this.activity, view);
                return;
        }
    }
}
