/*
 * Runs one of three activity-level notices, each through a static method on a nested class of a
 * device fragment that receives only the MainActivity. Index 0 shows the Fitbit step-fetch error.
 * Index 1 shows the SIM activation message from the new-SIM-card flow. Any other index shows the
 * SIM activation message from the second tutorial screen.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.telvanex.xplorao2o.activity.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int index;

    public MainActivityRunnable(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                ChooseFitnessTrackerFragment$fetchFitbitSteps$1.showFetchError(activity);
                break;
            case 1:
                EnrollNewSIMCardFragment$watchState$2.showSimActivationMessage(activity);
                break;
            // Index 2 and every unmatched value take the tutorial path.
            default:
                EnrollTutorial2Fragment$watchState$2.showSimActivationMessage(activity);
                break;
        }
    }
}
