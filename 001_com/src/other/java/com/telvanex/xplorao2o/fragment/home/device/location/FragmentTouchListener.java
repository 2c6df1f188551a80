package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.MotionEvent;
import android.view.View;

import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Touch listener shared by the two safety-zone fragments; kind 0 routes touches to the add
 * fragment's hideKeyboardOnTouch and any other value to the edit fragment's.
 */
public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RasBaseFragment fragment;

    public FragmentTouchListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean is passed back to the view system, where true consumes the touch
        // event.
        switch (this.kind) {
            case 0:
                return AddSafetyZoneMapBoxFragment.hideKeyboardOnTouch((AddSafetyZoneMapBoxFragment) this.fragment, view, motionEvent);
            default:
                return EditSafetyZoneFragment.hideKeyboardOnTouch((EditSafetyZoneFragment) this.fragment, view, motionEvent);
        }
    }
}
