/*
 * Defers showing a text message until the runnable runs, choosing among
 * MainActivity.displayMessage and two fragment helpers by action id; the text and activity are
 * fixed at construction.
 */
package com.telvanex.xplorao2o.activity;

import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial2Fragment;

public final class DisplayMessageRunnable implements Runnable {
    public final int actionId;
    public final MainActivity activity;
    public final String text;

    /**
     * The two-argument form always uses id 0, the displayMessage path.
     */
    public DisplayMessageRunnable(MainActivity mainActivity, String text) {
        this.actionId = 0;
        this.text = text;
        this.activity = mainActivity;
    }

    public DisplayMessageRunnable(MainActivity mainActivity, String text, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.activity.displayMessage("", this.text);
                return;
            case 1:
                ChooseFitnessTrackerFragment.showStepsToast(this.activity, this.text);
                return;
            // Id 2 and any other id outside 0 and 1 go to EnrollTutorial2Fragment.showMessage.
            default:
                EnrollTutorial2Fragment.showMessage(this.activity, this.text);
                return;
        }
    }
}
