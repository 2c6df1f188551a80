package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.View;

import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Focus listener shared by the add-zone and edit-zone fragments; kind 0 sends focus changes to the
 * add fragment, and any other value to the edit fragment.
 */
public final class FragmentFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Cast to the concrete type on each call, so the instance must match kind or the first focus
     * change throws ClassCastException.
     */
    public final RasBaseFragment fragment;

    public FragmentFocusChangeListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                AddSafetyZoneMapBoxFragment.onSearchFocusChanged((AddSafetyZoneMapBoxFragment) this.fragment, view, z);
                return;
            default:
                EditSafetyZoneFragment.onSearchFocusChanged((EditSafetyZoneFragment) this.fragment, view, z);
                return;
        }
    }
}
