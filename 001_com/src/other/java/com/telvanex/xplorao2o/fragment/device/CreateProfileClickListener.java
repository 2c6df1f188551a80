/*
 * Drives the profile-creation screen's buttons through one listener class. Indices 0 to 3 open the
 * photo dialog, advance, pick the camera or pick the gallery, and any other index cancels the
 * photo choice. Every branch hands the fragment and the view to a static method on
 * EnrollCreateDeviceProfileFragment.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.view.View;

public final class CreateProfileClickListener implements View.OnClickListener {
    public final EnrollCreateDeviceProfileFragment fragment;
    public final int index;

    public CreateProfileClickListener(EnrollCreateDeviceProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EnrollCreateDeviceProfileFragment.openPhotoDialog(this.fragment, view);
                break;
            case 1:
                EnrollCreateDeviceProfileFragment.onNextClick(this.fragment, view);
                break;
            case 2:
                EnrollCreateDeviceProfileFragment.onCameraClick(this.fragment, view);
                break;
            case 3:
                EnrollCreateDeviceProfileFragment.onGalleryClick(this.fragment, view);
                break;
            // This covers index 4 and every unmatched value, so a mistyped index falls back to
            // cancelling the photo dialog.
            default:
                EnrollCreateDeviceProfileFragment.onPhotoCancelClick(this.fragment, view);
                break;
        }
    }
}
