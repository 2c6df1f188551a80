/*
 * Posts one of three follow-up actions for a device fragment held as RasBaseFragment. Indices 0
 * and 1 show an exception dialog or cancel and request a profile on the BLE search screen. Any
 * other index reports a failed watch creation on the new-SIM-card screen.
 */
package com.telvanex.xplorao2o.fragment.device;

import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class RasFragmentRunnable implements Runnable {
    /**
     * The fragment is held as the common RasBaseFragment type, and each branch downcasts it. The
     * index must therefore match the concrete fragment, or run throws ClassCastException.
     */
    public final RasBaseFragment fragment;
    public final int index;

    public RasFragmentRunnable(RasBaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                EnrollBLESearchDeviceFragment$checkRDS$1.showExceptionDialog((EnrollBLESearchDeviceFragment) this.fragment);
                break;
            case 1:
                EnrollBLESearchDeviceFragment$checkRDS$1.cancelAndRequestProfile((EnrollBLESearchDeviceFragment) this.fragment);
                break;
            default:
                EnrollNewSIMCardFragment$createWatch$2.showCreateWatchFailed((EnrollNewSIMCardFragment) this.fragment);
                break;
        }
    }
}
