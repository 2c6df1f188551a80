/*
 * When run, shows one of two popups via SignUpVerifyPhoneFragment, given the activity and
 * fragment. Which popup appears depends only on which constructor built the task.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import com.telvanex.xplorao2o.activity.MainActivity;

public final class SignUpVerifyPhoneActivityTask implements Runnable {
    public final int switching_field;
    public final MainActivity activity;
    public final SignUpVerifyPhoneFragment mcCompanyFragment;

    /**
     * The activity-first argument order sets switching_field to 0, so run shows the temporary-code
     * popup.
     */
    public SignUpVerifyPhoneActivityTask(MainActivity mainActivity, SignUpVerifyPhoneFragment signUpVerifyPhoneFragment) {
        this.switching_field = 0;
        this.activity = mainActivity;
        this.mcCompanyFragment = signUpVerifyPhoneFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                SignUpVerifyPhoneFragment.showTempCodePopup(this.activity, this.mcCompanyFragment);
                return;
            default:
                SignUpVerifyPhoneFragment.showWrongVerifyCode(this.activity, this.mcCompanyFragment);
                return;
        }
    }

    /**
     * The fragment-first argument order sets 1, so run shows the wrong-code message. Swapping the
     * arguments at a call site changes which popup appears.
     */
    public SignUpVerifyPhoneActivityTask(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, MainActivity mainActivity) {
        this.switching_field = 1;
        this.mcCompanyFragment = signUpVerifyPhoneFragment;
        this.activity = mainActivity;
    }
}
