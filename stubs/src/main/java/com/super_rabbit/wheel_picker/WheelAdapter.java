// Stand-in for the wheel-picker library's adapter (not served): the values a WheelPicker shows.
package com.super_rabbit.wheel_picker;

public abstract class WheelAdapter {
    WheelPicker picker;

    /** The values changed: the picker showing them takes them again. */
    public void notifyDataSetChanged() {
        if (picker != null) {
            picker.setAdapter(this);
        }
    }

    /** The number of values, or -1 for a wheel bounded only by the picker's min and max values. */
    public int getSize() {
        return -1;
    }

    public abstract String getValue(int position);

    public abstract int getPosition(String vale);

    public abstract String getTextWithMaximumLength();
}
