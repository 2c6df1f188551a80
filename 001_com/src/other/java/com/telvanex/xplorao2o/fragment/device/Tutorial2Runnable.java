/*
 * Posts one of two notices from the second tutorial screen. Each goes to a static method on a
 * nested class of EnrollTutorial2Fragment and receives both the MainActivity and the fragment.
 * Index 0 reports a failed watch creation, and any other index shows the unsupported-model notice.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.telvanex.xplorao2o.activity.MainActivity;

public final class Tutorial2Runnable implements Runnable {
    public final MainActivity activity;
    public final EnrollTutorial2Fragment fragment;
    public final int index;

    public Tutorial2Runnable(MainActivity activity, EnrollTutorial2Fragment fragment, int index) {
        this.index = index;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                EnrollTutorial2Fragment$createWatch$2.showCreateWatchFailed(this.activity, this.fragment);
                break;
            // Every nonzero index shows the unsupported-model notice.
            default:
                EnrollTutorial2Fragment$watchState$2.showUnsupportedModelNotice(this.activity, this.fragment);
                break;
        }
    }
}
