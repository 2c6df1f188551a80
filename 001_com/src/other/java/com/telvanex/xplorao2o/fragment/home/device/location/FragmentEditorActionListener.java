/*
 * Editor-action listener shared by the add-zone and edit-zone fragments; kind picks whose
 * onSearchEditorAction handles the event, and that method's boolean is returned unchanged as the
 * consumed flag.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Stored as the common base type and cast when an event arrives, so kind 0 needs an
     * AddSafetyZoneMapBoxFragment and any other kind an EditSafetyZoneFragment; a mismatch throws
     * ClassCastException on the first event.
     */
    public final RasBaseFragment fragment;

    public FragmentEditorActionListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return AddSafetyZoneMapBoxFragment.onSearchEditorAction((AddSafetyZoneMapBoxFragment) this.fragment, textView, i, keyEvent);
            default:
                return EditSafetyZoneFragment.onSearchEditorAction((EditSafetyZoneFragment) this.fragment, textView, i, keyEvent);
        }
    }
}
