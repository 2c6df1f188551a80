/*
 * Toggles one of the two time pickers on the do-not-disturb update screen when a view is clicked.
 * Selector 0 calls DoNotDisturbUpdateFragment's start toggle, and any other value calls its end
 * toggle.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb;

import android.view.View;

import com.telvanex.xplorao2o.custom.XpTimePickerView;

public final class DoNotDisturbUpdateTimeClickListener implements View.OnClickListener {
    public final int selector;

    public final XpTimePickerView startTimePicker;

    public final XpTimePickerView endTimePicker;

    public final DoNotDisturbUpdateFragment fragment;

    public DoNotDisturbUpdateTimeClickListener(XpTimePickerView startTimePicker, XpTimePickerView endTimePicker, DoNotDisturbUpdateFragment doNotDisturbUpdateFragment, int i) {
        this.selector = i;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.fragment = doNotDisturbUpdateFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both toggles receive both pickers and the fragment, so the start and end listener
        // instances must be given the same pair of XpTimePickerView objects in the same order.
        switch (this.selector) {
            case 0:
                DoNotDisturbUpdateFragment.toggleStartTimePicker(this.startTimePicker, this.endTimePicker, this.fragment, view);
                return;
            default:
                DoNotDisturbUpdateFragment.toggleEndTimePicker(this.startTimePicker, this.endTimePicker, this.fragment, view);
                return;
        }
    }
}
