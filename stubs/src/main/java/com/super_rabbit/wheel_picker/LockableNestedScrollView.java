// Stand-in for the wheel-picker library's scroll view (not served): the NestedScrollView the pickers sit in.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {
    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
