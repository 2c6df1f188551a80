/*
 * Posts one of three ChangeNumberFragment outcomes selected by id: 0 shows the result, 1 shows the
 * error, and any other id finishes the captcha check.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

public final class ChangeNumberRunnable implements Runnable {
    public final int id;
    public final ChangeNumberFragment fragment;

    public ChangeNumberRunnable(ChangeNumberFragment changeNumberFragment, int i) {
        this.id = i;
        this.fragment = changeNumberFragment;
    }

    @Override
    public final void run() {
        // Both fields are read into locals once. Since both fields are final, this behaves the
        // same as reading them in each branch.
        int i = this.id;
        ChangeNumberFragment changeNumberFragment = this.fragment;
        switch (i) {
            case 0:
                ChangeNumberFragment.showResult(changeNumberFragment);
                return;
            case 1:
                ChangeNumberFragment.showError(changeNumberFragment);
                return;
            default:
                ChangeNumberFragment$verifyCaptcha$1.onVerifyCaptchaDone(changeNumberFragment);
                return;
        }
    }
}
