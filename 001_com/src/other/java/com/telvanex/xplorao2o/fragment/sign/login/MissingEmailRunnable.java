/*
 * Runnable that calls hideProgressWheel or showProgressWheel on a MissingEmailFragment, as picked
 * by an index fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

public final class MissingEmailRunnable implements Runnable {
    public final int index;
    public final MissingEmailFragment fragment;
    public MissingEmailRunnable(MissingEmailFragment missingEmailFragment, int i){
        this.index = i;
        this.fragment = missingEmailFragment;
    }
    @Override
    public final void run(){
        // Index 0 calls hideProgressWheel and every other value, such as 1, calls
        // showProgressWheel, the opposite of ChangePasswordTask's mapping.
        switch (this.index) {
            case 0:
                MissingEmailFragment.hideProgressWheel(this.fragment);
                return;
            default:
                MissingEmailFragment.showProgressWheel(this.fragment);
                return;
        }
    }
}
