/*
 * Binds one of three tracker-choice buttons to ChooseFitnessTrackerFragment. The index and the
 * fragment are stored in final fields, and each click forwards the fragment and the view to a
 * static handler.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

/**
 * Picks a tracker button handler by index: 0 Google Fit, 1 Telvanex, anything else Fitbit.
 */
public final class ChooseTrackerClickListener implements View.OnClickListener {
    public final ChooseFitnessTrackerFragment fragment;
    public final int index;

    public ChooseTrackerClickListener(ChooseFitnessTrackerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ChooseFitnessTrackerFragment.onGoogleFitButtonClick(this.fragment, view);
                break;
            case 1:
                ChooseFitnessTrackerFragment.onTelvanexButtonClick(this.fragment, view);
                break;
            // Because the default branch catches every unmatched index, an out-of-range index
            // opens the Fitbit flow instead of failing.
            default:
                ChooseFitnessTrackerFragment.onFitbitButtonClick(this.fragment, view);
                break;
        }
    }
}
