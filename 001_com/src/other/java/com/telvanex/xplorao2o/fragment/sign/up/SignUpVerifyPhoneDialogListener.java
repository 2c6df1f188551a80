/*
 * Click listener for buttons inside a dialog. It hands the dialog, the verify-phone fragment and
 * the clicked view to a static handler so the handler can act on both the dialog and the fragment.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.app.Dialog;
import android.view.View;

public final class SignUpVerifyPhoneDialogListener implements View.OnClickListener {
    public final int switching_field;
    public final Dialog dialog;
    public final SignUpVerifyPhoneFragment mcCompanyFragment;

    public SignUpVerifyPhoneDialogListener(Dialog dialog, SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, int i) {
        this.switching_field = i;
        this.dialog = dialog;
        this.mcCompanyFragment = signUpVerifyPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 confirms the back popup. 1 or any other value confirms the receive-call request.
        switch (this.switching_field) {
            case 0:
                SignUpVerifyPhoneFragment.onBackPopUpConfirmed(this.dialog, this.mcCompanyFragment, view);
                return;
            default:
                SignUpVerifyPhoneFragment.onReceiveCallConfirmed(this.dialog, this.mcCompanyFragment, view);
                return;
        }
    }
}
