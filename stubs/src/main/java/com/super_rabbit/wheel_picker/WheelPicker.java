// Stand-in for the wheel-picker library's WheelPicker (not served): shows the selected value; selection moves by value or position.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class WheelPicker extends AppCompatTextView {
    private WheelAdapter adapter;
    private int minValue = 0;
    private int maxValue = 0;
    private int position;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener listener;

    public WheelPicker(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.picker = this;
        }
        if (adapter != null && adapter.getSize() > 0) {
            minValue = 0;
            maxValue = adapter.getSize() - 1;
        }
        position = Math.max(position, minValue);
        show();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getValue() {
        return getCurrentItem();
    }

    public void setMinValue(int value) {
        minValue = value;
        if (position < value) position = value;
        show();
    }

    public void setMaxValue(int value) {
        maxValue = value;
        if (position > value) position = value;
        show();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** The scroll view the real wheel locks while it turns; this one has no touch wheel, so there is nothing to lock. */
    public void setOnScrollListener(LockableNestedScrollView scrollView) {
    }

    /** Selects a value without telling the listener. */
    public void setValue(String value) {
        position = positionOf(value);
        show();
    }

    public String getCurrentItem() {
        return valueAt(position);
    }

    /** Turns the wheel to a position, as a user would, and tells the listener. */
    public void scrollTo(int newPosition) {
        String old = getCurrentItem();
        if (maxValue > minValue) {
            if (wrapSelectorWheel) {
                int span = maxValue - minValue + 1;
                newPosition = minValue + Math.floorMod(newPosition - minValue, span);
            } else {
                newPosition = Math.max(minValue, Math.min(maxValue, newPosition));
            }
        }
        position = newPosition;
        show();
        if (listener != null && !old.equals(getCurrentItem())) listener.onValueChange(this, old, getCurrentItem());
    }

    public void scrollToValue(String value) {
        scrollTo(positionOf(value));
    }

    /**
     * Without an adapter a value is read as its own position, so "7" selects 7; text that is not a
     * number leaves the position as it was.
     */
    private int positionOf(String value) {
        if (adapter != null) return adapter.getPosition(value);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return position;
        }
    }

    private String valueAt(int p) {
        return adapter != null ? adapter.getValue(p) : String.valueOf(p);
    }

    private void show() {
        setText(getCurrentItem());
    }
}
