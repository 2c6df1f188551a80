package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.KeyEvent;
import android.view.View;

import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Key listener shared by the two safety-zone fragments; kind 0 routes to the add fragment's
 * onBackKey, any other value to the edit fragment's.
 */
public final class FragmentKeyListener implements View.OnKeyListener {
    public final int kind;
    public final RasBaseFragment fragment;

    public FragmentKeyListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, and true marks the key event as consumed.
        switch (this.kind) {
            case 0:
                return AddSafetyZoneMapBoxFragment.onBackKey((AddSafetyZoneMapBoxFragment) this.fragment, view, i, keyEvent);
            default:
                return EditSafetyZoneFragment.onBackKey((EditSafetyZoneFragment) this.fragment, view, i, keyEvent);
        }
    }
}
