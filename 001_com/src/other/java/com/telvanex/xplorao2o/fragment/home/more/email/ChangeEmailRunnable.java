/*
 * Runs one of two ChangeEmailFragment callbacks, chosen by the id fixed at construction, so one
 * class can be posted for either outcome.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

public final class ChangeEmailRunnable implements Runnable {
    public final int id;
    public final ChangeEmailFragment fragment;

    public ChangeEmailRunnable(ChangeEmailFragment changeEmailFragment, int i) {
        this.id = i;
        this.fragment = changeEmailFragment;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ChangeEmailFragment.showResult(this.fragment);
                return;
            // Any id other than 0 shows the error.
            default:
                ChangeEmailFragment.showError(this.fragment);
                return;
        }
    }
}
