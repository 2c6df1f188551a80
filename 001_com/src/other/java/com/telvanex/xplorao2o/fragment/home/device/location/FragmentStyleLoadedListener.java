package com.telvanex.xplorao2o.fragment.home.device.location;

import com.mapbox.maps.Style;
import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Style-loaded callback shared by the two safety-zone fragments; kind 0 forwards the loaded Style
 * to the add fragment and any other value to the edit fragment.
 */
public final class FragmentStyleLoadedListener implements Style.OnStyleLoaded {
    public final int kind;
    /**
     * Cast when the style finishes loading, so it must match kind.
     */
    public final RasBaseFragment fragment;

    public FragmentStyleLoadedListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.mapbox.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style style) {
        switch (this.kind) {
            case 0:
                AddSafetyZoneMapBoxFragment.onStyleLoaded((AddSafetyZoneMapBoxFragment) this.fragment, style);
                return;
            default:
                EditSafetyZoneFragment.onStyleLoaded((EditSafetyZoneFragment) this.fragment, style);
                return;
        }
    }
}
