/*
 * Click listener shared by the EditSafetyZoneFragment's buttons. The kind fixed at construction
 * selects one of six static handlers, each getting the fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.View;

public final class EditSafetyZoneClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases; any other value, such as 5 or -1, reaches
     * hideKeyboardOnClick.
     */
    public final int kind;
    public final EditSafetyZoneFragment fragment;

    public EditSafetyZoneClickListener(EditSafetyZoneFragment editSafetyZoneFragment, int i) {
        this.kind = i;
        this.fragment = editSafetyZoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Numbers differ from the add-zone listener because of the delete case at 1: kind 2 here
        // means flyToCurrentLocationOnClick, but in AddSafetyZoneClickListener it means
        // flyToDeviceLocationOnClick.
        switch (this.kind) {
            case 0:
                EditSafetyZoneFragment.onCancelClick(this.fragment, view);
                return;
            case 1:
                EditSafetyZoneFragment.deleteSelectedSafeZone(this.fragment, view);
                return;
            case 2:
                EditSafetyZoneFragment.flyToCurrentLocationOnClick(this.fragment, view);
                return;
            case 3:
                EditSafetyZoneFragment.flyToDeviceLocationOnClick(this.fragment, view);
                return;
            case 4:
                EditSafetyZoneFragment.onSaveClick(this.fragment, view);
                return;
            default:
                EditSafetyZoneFragment.hideKeyboardOnClick(this.fragment, view);
                return;
        }
    }
}
