/*
 * Sends clicks on the preference screen to one of three static handlers on EnrollChoosePreference,
 * selected by the index stored at construction.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class ChoosePreferenceClickListener implements View.OnClickListener {
    public final EnrollChoosePreference fragment;
    public final int index;

    public ChoosePreferenceClickListener(EnrollChoosePreference fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollChoosePreference.openTutorial(this.fragment, view);
                break;
            case 1:
                EnrollChoosePreference.navigateToFitnessTracker(this.fragment, view);
                break;
            // Index 2 and any unmatched value open the physical activity question.
            default:
                EnrollChoosePreference.openPhysicalActivityQuestion(this.fragment, view);
                break;
        }
    }
}
