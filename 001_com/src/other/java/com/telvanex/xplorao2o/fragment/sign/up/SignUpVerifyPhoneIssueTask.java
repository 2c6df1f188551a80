/*
 * When run, calls one of three static callbacks with the stored SignUpVerifyPhoneFragment to
 * report a finished code request.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

public final class SignUpVerifyPhoneIssueTask implements Runnable {
    public final int switching_field;
    public final SignUpVerifyPhoneFragment fragment;

    public SignUpVerifyPhoneIssueTask(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpVerifyPhoneFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 is the call-code result and 1 the voice-call result. Any other value is the resend
        // result.
        switch (this.switching_field) {
            case 0:
                SignUpVerifyPhoneFragment$issueCodeByCall$1.onCallCodeSent(this.fragment);
                return;
            case 1:
                SignUpVerifyPhoneFragment$issueCodeByVoiceCall$1.onVoiceCodeSent(this.fragment);
                return;
            default:
                SignUpVerifyPhoneFragment$resendIssueEmailOrPhoneCode$1.onResendSucceeded(this.fragment);
                return;
        }
    }
}
