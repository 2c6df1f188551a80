/*
 * Routes a click on the do-not-disturb add screen to the start-time or end-time handler of
 * DoNotDisturbAddFragment. Both pickers, the fragment and the clicked view are passed through
 * unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb;

import android.view.View;

import com.telvanex.xplorao2o.custom.XpTimePickerView;

public final class DoNotDisturbAddTimeClickListener implements View.OnClickListener {
    /**
     * 0 selects the start-time handler, and any other value, not just 1, selects the end-time
     * handler.
     */
    public final int selector;

    public final XpTimePickerView startTimePicker;

    public final XpTimePickerView endTimePicker;

    public final DoNotDisturbAddFragment fragment;

    /**
     * The start picker must come first and the end picker second, because both handlers receive
     * them in that fixed order.
     */
    public DoNotDisturbAddTimeClickListener(XpTimePickerView startTimePicker, XpTimePickerView endTimePicker, DoNotDisturbAddFragment doNotDisturbAddFragment, int i) {
        this.selector = i;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.fragment = doNotDisturbAddFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DoNotDisturbAddFragment.onStartTimeClick(this.startTimePicker, this.endTimePicker, this.fragment, view);
                return;
            default:
                DoNotDisturbAddFragment.onEndTimeClick(this.startTimePicker, this.endTimePicker, this.fragment, view);
                return;
        }
    }
}
