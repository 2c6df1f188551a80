/*
 * When run, calls one of three static callbacks with the stored SignUpVerifyEmailFragment.
 * switching_field picks the callback, so the same class carries work for both the resend and
 * verify flows.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

public final class SignUpVerifyEmailTask implements Runnable {
    public final int switching_field;
    public final SignUpVerifyEmailFragment fragment;

    public SignUpVerifyEmailTask(SignUpVerifyEmailFragment signUpVerifyEmailFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpVerifyEmailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 runs the resend-success step and 1 schedules confirm-phone navigation. Any other value
        // navigates to confirm phone directly.
        switch (this.switching_field) {
            case 0:
                SignUpVerifyEmailFragment$resendIssueEmailOrPhoneCode$1.onResendSuccess(this.fragment);
                return;
            case 1:
                SignUpVerifyEmailFragment$verifyEmailOrPhoneCode$1.scheduleConfirmPhoneNavigation(this.fragment);
                return;
            default:
                SignUpVerifyEmailFragment$verifyEmailOrPhoneCode$1.navigateToConfirmPhone(this.fragment);
                return;
        }
    }
}
