/*
 * Dispatches clicks on VerifyEmailFragment's views to one of five handlers, chosen by the id set
 * when the listener is created. One listener class therefore serves the layout, resend, verify,
 * code view and underline.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

import android.view.View;

public final class VerifyEmailClickListener implements View.OnClickListener {
    public final int id;
    public final VerifyEmailFragment fragment;

    public VerifyEmailClickListener(VerifyEmailFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                VerifyEmailFragment.onLayoutClickRequestEnter(this.fragment, view);
                return;
            case 1:
                VerifyEmailFragment.onResendClick(this.fragment, view);
                return;
            case 2:
                VerifyEmailFragment.onVerifyButtonClick(this.fragment, view);
                return;
            case 3:
                VerifyEmailFragment.onCodeViewClickRequestEnter(this.fragment, view);
                return;
            // Ids 4 and up, and any negative ids, all reach the underline handler.
            default:
                VerifyEmailFragment.onUnderLineClickRequestEnter(this.fragment, view);
                return;
        }
    }
}
