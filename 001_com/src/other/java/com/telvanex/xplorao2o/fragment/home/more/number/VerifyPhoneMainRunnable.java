/*
 * Runs one of two VerifyPhoneFragment actions that need both the main activity and the fragment:
 * showing the wrong code state, or finishing the update of the user's info.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import com.telvanex.xplorao2o.activity.MainActivity;

public final class VerifyPhoneMainRunnable implements Runnable {
    /**
     * The id is never passed in; each constructor hard-codes it as 0 or 1.
     */
    public final int id;
    public final MainActivity activity;
    public final VerifyPhoneFragment fragment;

    // The argument order selects the action: (activity, fragment) runs the update callback.
    public VerifyPhoneMainRunnable(MainActivity mainActivity, VerifyPhoneFragment verifyPhoneFragment) {
        this.id = 1;
        this.activity = mainActivity;
        this.fragment = verifyPhoneFragment;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are ever stored, so the default branch means 1.
        switch (this.id) {
            case 0:
                VerifyPhoneFragment.showWrongCodeState(this.activity, this.fragment);
                return;
            default:
                VerifyPhoneFragment$updateMyInfoV2$1.onUpdateMyInfoDone(this.activity, this.fragment);
                return;
        }
    }

    // (fragment, activity) runs the wrong code state.
    public VerifyPhoneMainRunnable(VerifyPhoneFragment verifyPhoneFragment, MainActivity mainActivity) {
        this.id = 0;
        this.fragment = verifyPhoneFragment;
        this.activity = mainActivity;
    }
}
