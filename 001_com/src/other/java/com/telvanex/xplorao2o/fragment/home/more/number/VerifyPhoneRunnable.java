/*
 * Posts one of three VerifyPhoneFragment completions chosen by id: 0 after a code is issued by
 * call, 1 after one is issued by voice call, and any other id after a resend.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

public final class VerifyPhoneRunnable implements Runnable {
    public final int id;
    public final VerifyPhoneFragment fragment;

    public VerifyPhoneRunnable(VerifyPhoneFragment verifyPhoneFragment, int i) {
        this.id = i;
        this.fragment = verifyPhoneFragment;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                VerifyPhoneFragment$issueCodeByCall$1.onIssueCodeByCallDone(this.fragment);
                return;
            case 1:
                VerifyPhoneFragment$issueCodeByVoiceCall$1.onIssueCodeByVoiceCallDone(this.fragment);
                return;
            // Ids 2 and above, and any negative ids, all run the resend completion.
            default:
                VerifyPhoneFragment$resendIssueEmailOrPhoneCode$1.onResendCodeDone(this.fragment);
                return;
        }
    }
}
