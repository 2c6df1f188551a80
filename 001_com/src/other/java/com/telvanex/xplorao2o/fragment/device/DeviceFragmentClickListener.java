/*
 * Lets one click listener class serve eleven screens. The index fixed at construction selects a
 * static handler on one of the device enrollment classes, and the stored target is cast to that
 * class before the call. Index 5 differs from the rest: it casts the target to a Dialog and
 * dismisses it. The field type, View.OnCreateContextMenuListener, is one that both fragments and
 * dialogs implement.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.app.Dialog;
import android.view.View;

/**
 * Dispatches a view click to the handler selected by the index.
 */
public final class DeviceFragmentClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Nothing checks the target against the index when the listener is built. A mismatch only
     * shows up as a ClassCastException when the view is clicked.
     */
    public final View.OnCreateContextMenuListener target;

    public DeviceFragmentClickListener(View.OnCreateContextMenuListener target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AskPhysicalActivityFragment.handleClick((AskPhysicalActivityFragment) target, view);
                break;
            case 1:
                ESIMFactoryResetFragment.onScanQrClick((ESIMFactoryResetFragment) target, view);
                break;
            case 2:
                EnrollBLEActiviationCompleteFragment.handleClick((EnrollBLEActiviationCompleteFragment) target, view);
                break;
            case 3:
                EnrollBLEDeviceParingFragment.handleClick((EnrollBLEDeviceParingFragment) target, view);
                break;
            case 4:
                EnrollCompleteFragment.onCancelClick((EnrollCompleteFragment) target, view);
                break;
            // This is the only branch whose target is a Dialog rather than a fragment.
            case 5:
                EnrollNewSIMCardFragment.dismissDialog((Dialog) target, view);
                break;
            case 6:
                EnrollRequestESIMProfileFragment.onScanQrClick((EnrollRequestESIMProfileFragment) target, view);
                break;
            case 7:
                EnrollTutorial1Fragment.onNextClick((EnrollTutorial1Fragment) target, view);
                break;
            case 8:
                EnrollTutorial2Fragment.onScanButtonClick((EnrollTutorial2Fragment) target, view);
                break;
            case 9:
                NoDeviceYetFragment.onStartClick((NoDeviceYetFragment) target, view);
                break;
            // Index 10 and any other unmatched value, negatives included, go to
            // ReadAndAcceptFragment.
            default:
                ReadAndAcceptFragment.onNextButtonClick((ReadAndAcceptFragment) target, view);
                break;
        }
    }
}
