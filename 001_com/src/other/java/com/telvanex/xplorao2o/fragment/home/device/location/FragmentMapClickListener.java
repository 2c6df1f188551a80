package com.telvanex.xplorao2o.fragment.home.device.location;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Mapbox map-click listener for three fragments: kind 0 routes to AddSafetyZoneMapBoxFragment, 1
 * to EditSafetyZoneFragment, and any other value, such as 2, to ReportIncorrectLocationFragment.
 */
public final class FragmentMapClickListener implements OnMapClickListener {
    public final int kind;
    /**
     * Cast on each click to the class that kind names, so a mismatched pair throws
     * ClassCastException on the first tap.
     */
    public final RasBaseFragment fragment;

    public FragmentMapClickListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.mapbox.maps.plugin.gestures.OnMapClickListener
    public final boolean onMapClick(Point point) {
        // The handler's boolean goes back to Mapbox, where true consumes the click.
        switch (this.kind) {
            case 0:
                return AddSafetyZoneMapBoxFragment.onMapPointClick((AddSafetyZoneMapBoxFragment) this.fragment, point);
            case 1:
                return EditSafetyZoneFragment.onMapPointClick((EditSafetyZoneFragment) this.fragment, point);
            default:
                return ReportIncorrectLocationFragment.onMapPointClick((ReportIncorrectLocationFragment) this.fragment, point);
        }
    }
}
