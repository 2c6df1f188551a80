/*
 * Routes ProfileEditFragment clicks by switching_field: 0 goes to the avatar handler, 1 to the
 * cancel handler, and any other value to the OK handler.
 */
package com.telvanex.xplorao2o.fragment.web;

import android.view.View;

public final class ProfileEditListener implements View.OnClickListener {
    public final int switching_field;
    public final ProfileEditFragment fragment;

    public ProfileEditListener(ProfileEditFragment profileEditFragment, int i) {
        this.switching_field = i;
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switching_field;
        if (i == 0) {
            ProfileEditFragment.onAvatarClick(this.fragment, view);
        } else if (i != 1) {
            ProfileEditFragment.onOkClick(this.fragment, view);
        } else {
            ProfileEditFragment.onCancelClick(this.fragment, view);
        }
    }
}
