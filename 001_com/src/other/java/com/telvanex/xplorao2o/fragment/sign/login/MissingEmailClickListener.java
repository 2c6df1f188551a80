/*
 * Click listener that forwards to one of three static MissingEmailFragment handlers, chosen by the
 * final index.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import android.app.Dialog;
import android.view.View;

public final class MissingEmailClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Typed as View.OnCreateContextMenuListener so that it can hold either a MissingEmailFragment,
     * for indices 0 and 1, or a Dialog, for any other index. A mismatched pair makes onClick throw
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener listener;
    public MissingEmailClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i){
        this.index = i;
        this.listener = onCreateContextMenuListener;
    }
    @Override
    public final void onClick(View view){
        switch (this.index) {
            case 0:
                MissingEmailFragment.onNextClick((MissingEmailFragment) this.listener, view);
                return;
            case 1:
                MissingEmailFragment.onLogoutClick((MissingEmailFragment) this.listener, view);
                return;
            default:
                MissingEmailFragment.dismissDialog((Dialog) this.listener, view);
                return;
        }
    }
}
