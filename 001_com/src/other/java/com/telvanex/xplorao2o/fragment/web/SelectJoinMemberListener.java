/*
 * Click listener for SelectJoinMemberFragment. switching_field 0 runs the back-button handler and
 * any other value the start-button handler, each receiving the stored fragment and the clicked
 * view.
 */
package com.telvanex.xplorao2o.fragment.web;

import android.view.View;

public final class SelectJoinMemberListener implements View.OnClickListener {
    public final int switching_field;
    public final SelectJoinMemberFragment fragment;

    public SelectJoinMemberListener(SelectJoinMemberFragment selectJoinMemberFragment, int i) {
        this.fragment = selectJoinMemberFragment;
        this.switching_field = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        if (i == 0) {
            SelectJoinMemberFragment.onBackButtonClick(this.fragment, view);
        } else {
            SelectJoinMemberFragment.onStartButtonClick(this.fragment, view);
        }
    }
}
