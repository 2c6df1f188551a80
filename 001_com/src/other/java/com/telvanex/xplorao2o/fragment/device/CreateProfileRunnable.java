/*
 * Wraps a progress toggle for EnrollCreateDeviceProfileFragment in a Runnable so that it can be
 * posted: index 0 hides the progress and any other index shows it.
 */
package com.telvanex.xplorao2o.fragment.device;

public final class CreateProfileRunnable implements Runnable {
    public final EnrollCreateDeviceProfileFragment fragment;
    public final int index;

    public CreateProfileRunnable(EnrollCreateDeviceProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                EnrollCreateDeviceProfileFragment.hideProgress(this.fragment);
                break;
            // Any nonzero index, negatives included, shows the progress.
            default:
                EnrollCreateDeviceProfileFragment.showProgress(this.fragment);
                break;
        }
    }
}
