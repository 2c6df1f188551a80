/*
 * Runnable holding a RasBaseFragment and a final index that selects one of three static actions,
 * two on LoginFragment and one on EmailVerifiedSuccessFragment.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class LoginRunnable implements Runnable {
    public final int index;
    public final RasBaseFragment fragment;
    public LoginRunnable(RasBaseFragment rasBaseFragment, int i){
        this.index = i;
        this.fragment = rasBaseFragment;
    }
    @Override
    public final void run(){
        // The field is cast per case. Indices 0 and 1 need a LoginFragment and any other index
        // needs an EmailVerifiedSuccessFragment; otherwise run() throws ClassCastException.
        switch (this.index) {
            case 0:
                LoginFragment.onFinishRequest((LoginFragment) this.fragment);
                return;
            case 1:
                LoginFragment.onPrepareRequest((LoginFragment) this.fragment);
                return;
            default:
                EmailVerifiedSuccessFragment.runDelayedLoginSuccess((EmailVerifiedSuccessFragment) this.fragment);
                return;
        }
    }
}
