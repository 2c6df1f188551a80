// Stand-in for the IndicatorSeekBar library (not served): a plain SeekBar.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class IndicatorSeekBar extends AppCompatSeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /** The plain SeekBar shows no indicator, so the format has nothing to show in. */
    public void setIndicatorTextFormat(String format) {
    }
}
