/*
 * One click listener type serves several AddSafetyZoneMapBoxFragment buttons. The kind number
 * given at construction picks which static handler a click reaches, and the fragment and clicked
 * view are passed through unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.View;

public final class AddSafetyZoneClickListener implements View.OnClickListener {
    /**
     * Fixed once set; any value other than 0, 1 or 2, such as 3 or -1, reaches onSaveClick through
     * the default branch.
     */
    public final int kind;
    public final AddSafetyZoneMapBoxFragment fragment;

    public AddSafetyZoneClickListener(AddSafetyZoneMapBoxFragment addSafetyZoneMapBoxFragment, int i) {
        this.kind = i;
        this.fragment = addSafetyZoneMapBoxFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns at once, so a click calls exactly one handler.
        switch (this.kind) {
            case 0:
                AddSafetyZoneMapBoxFragment.onCancelClick(this.fragment, view);
                return;
            case 1:
                AddSafetyZoneMapBoxFragment.flyToCurrentLocationOnClick(this.fragment, view);
                return;
            case 2:
                AddSafetyZoneMapBoxFragment.flyToDeviceLocationOnClick(this.fragment, view);
                return;
            default:
                AddSafetyZoneMapBoxFragment.onSaveClick(this.fragment, view);
                return;
        }
    }
}
