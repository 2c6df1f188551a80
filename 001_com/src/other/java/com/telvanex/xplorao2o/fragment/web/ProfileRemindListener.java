/*
 * Click listener for ProfileRemindFragment. It calls the back handler when switching_field is 0
 * and the OK handler for any other value, passing the stored fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.web;

import android.view.View;

public final class ProfileRemindListener implements View.OnClickListener {
    public final int switching_field;
    public final ProfileRemindFragment fragment;

    public ProfileRemindListener(ProfileRemindFragment profileRemindFragment, int i) {
        this.switching_field = i;
        this.fragment = profileRemindFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        if (i == 0) {
            ProfileRemindFragment.onBackClick(this.fragment, view);
        } else {
            ProfileRemindFragment.onOkClick(this.fragment, view);
        }
    }
}
