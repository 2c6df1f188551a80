/*
 * Adapts a Kotlin no-argument function to Android's View.OnClickListener, choosing by sourceType
 * which edit-text class's static dispatchClick receives the function and the clicked view.
 */
package com.telvanex.xplorao2o.custom;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewClickDispatcher implements View.OnClickListener {
    // 0 dispatches to TelvanexPhoneEditText, any other value to TelvanexPhoneNumberEditText
    public final int sourceType;
    public final Function0 onClickListener;

    public ViewClickDispatcher(Function0 onClickListener, int sourceType) {
        this.sourceType = sourceType;
        this.onClickListener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // sourceType is fixed at construction, so every click on one dispatcher goes to the same
        // class.
        switch (this.sourceType) {
            case 0:
                TelvanexPhoneEditText.dispatchClick(this.onClickListener, view);
                return;
            default:
                TelvanexPhoneNumberEditText.dispatchClick(this.onClickListener, view);
                return;
        }
    }
}
