/*
 * Runnable that, when run, calls either the fragment's showProgress or hideProgress helper, picked
 * by an index fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.more.password;

public final class ChangePasswordTask implements Runnable {
    public final int index;
    public final ChangePasswordFragment fragment;
    public ChangePasswordTask(ChangePasswordFragment changePasswordFragment, int i){
        this.index = i;
        this.fragment = changePasswordFragment;
    }
    @Override
    public final void run(){
        // Only 0 calls showProgress; every other value, for example 1 or -1, calls hideProgress.
        switch (this.index) {
            case 0:
                ChangePasswordFragment.showProgress(this.fragment);
                return;
            default:
                ChangePasswordFragment.hideProgress(this.fragment);
                return;
        }
    }
}
