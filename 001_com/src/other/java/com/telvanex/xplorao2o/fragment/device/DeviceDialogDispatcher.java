/*
 * Sends a dialog button press to one of three handlers chosen by a fixed index. Indices 0 and 1
 * treat the target as a WithoutLeakHandler nested in EnrollBLESearchDeviceFragment's companion and
 * report a cancel after a scan failure or an RDS failure. Every other index treats the target as
 * an ESIMProcessNotificationFragment that is confirming a BLE error.
 */
package com.telvanex.xplorao2o.fragment.device;

import android.content.DialogInterface;

/**
 * Dispatches a dialog button click to the handler selected by the index.
 */
public final class DeviceDialogDispatcher implements DialogInterface.OnClickListener {

    /**
     * The target is typed as Object so that two unrelated owner types fit one class. Each branch
     * casts it, so a target that does not match its index throws ClassCastException at click time.
     */
    public final Object target;
    public final int index;

    public DeviceDialogDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                ((EnrollBLESearchDeviceFragment.Companion.WithoutLeakHandler) null)
                        .onScanFailureCancelClick((EnrollBLESearchDeviceFragment.Companion.WithoutLeakHandler) target, dialogInterface, i);
                break;
            case 1:
                ((EnrollBLESearchDeviceFragment.Companion.WithoutLeakHandler) null)
                        .onRdsFailureCancelClick((EnrollBLESearchDeviceFragment.Companion.WithoutLeakHandler) target, dialogInterface, i);
                break;
            // Index 2 and any other unmatched value take this branch.
            default:
                ESIMProcessNotificationFragment.onBleErrorConfirmed((ESIMProcessNotificationFragment) target, dialogInterface, i);
                break;
        }
    }
}
