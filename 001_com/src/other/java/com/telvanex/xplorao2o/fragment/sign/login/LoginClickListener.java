/*
 * Click listener shared by four LoginFragment actions. The final index set at construction decides
 * which static handler receives the fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int index;
    public final LoginFragment fragment;
    public LoginClickListener(LoginFragment loginFragment, int i){
        this.index = i;
        this.fragment = loginFragment;
    }
    @Override
    public final void onClick(View view){
        // Only 0, 1 and 2 are matched exactly; every other index, including 3 or a negative value,
        // falls through to onAppleSignInClick.
        switch (this.index) {
            case 0:
                LoginFragment.onSignInClick(this.fragment, view);
                return;
            case 1:
                LoginFragment.onForgotPasswordClick(this.fragment, view);
                return;
            case 2:
                LoginFragment.onMicrosoftSignInClick(this.fragment, view);
                return;
            default:
                LoginFragment.onAppleSignInClick(this.fragment, view);
                return;
        }
    }
}
