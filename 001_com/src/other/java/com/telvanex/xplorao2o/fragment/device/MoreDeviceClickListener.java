/*
 * Routes the two buttons of the more-devices screen to static handlers on
 * EnrollMoreDeviceFragment. Index 0 cancels, and any other index continues after a successful
 * login.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class MoreDeviceClickListener implements View.OnClickListener {
    public final EnrollMoreDeviceFragment fragment;
    public final int index;

    public MoreDeviceClickListener(EnrollMoreDeviceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollMoreDeviceFragment.onCancelClick(this.fragment, view);
                break;
            // Every nonzero index treats the click as a login success.
            default:
                EnrollMoreDeviceFragment.onLoginSuccessClick(this.fragment, view);
                break;
        }
    }
}
