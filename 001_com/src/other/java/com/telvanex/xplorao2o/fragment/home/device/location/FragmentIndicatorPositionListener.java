package com.telvanex.xplorao2o.fragment.home.device.location;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;
import com.telvanex.xpushapi.frame.RasBaseFragment;

/**
 * Listener for position changes of the Mapbox location indicator; each new Point is handed to
 * storeDeviceLocation of the add-zone fragment for kind 0 or the edit-zone fragment for any other
 * kind.
 */
public final class FragmentIndicatorPositionListener implements OnIndicatorPositionChangedListener {
    public final int kind;
    /**
     * Cast when each update arrives; a kind that does not match the fragment's class fails with
     * ClassCastException on the first position update.
     */
    public final RasBaseFragment fragment;

    public FragmentIndicatorPositionListener(RasBaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
    public final void onIndicatorPositionChanged(Point point) {
        switch (this.kind) {
            case 0:
                AddSafetyZoneMapBoxFragment.storeDeviceLocation((AddSafetyZoneMapBoxFragment) this.fragment, point);
                return;
            default:
                EditSafetyZoneFragment.storeDeviceLocation((EditSafetyZoneFragment) this.fragment, point);
                return;
        }
    }
}
