// Stand-in for the MPAndroidChart chart view (not served): keeps the data and settings, draws the entries as a plain line or bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private T data;
    private String noDataText = "No chart data available.";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private boolean drawGridBackground;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        paint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Zoom and drag flags are only stored; this view handles no touch, so the chart never pans or
     * zooms.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Only redraws; MPAndroidChart animates the entries in over the given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private IMarker marker;

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Drops the data; the chart shows its no-data text until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    protected boolean drawsBars() {
        return false;
    }

    /**
     * Draws only the optional background, border and raw points, scaled from 0 to the largest x
     * and y (at least 1) or a positive left-axis maximum; axes, labels, legend, description,
     * values and marker are never drawn, unlike MPAndroidChart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint frame = new Paint();
        if (drawGridBackground) {
            frame.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, 0, getWidth(), getHeight(), frame);
        }
        if (drawBorders) {
            frame.setColor(Color.BLACK);
            frame.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
        }
        // Empty data also shows the no-data text here, while MPAndroidChart shows it only when no
        // data is set.
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(32f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float maxX = 1f, maxY = 1f;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.getAxisMaximum() > 0) maxY = axisLeft.getAxisMaximum();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(4f);
        for (DataSet<?> set : data.getDataSets()) {
            line.setColor(set.getColor() != 0 ? set.getColor() : Color.DKGRAY);
            Entry previous = null;
            for (Entry e : set.getEntries()) {
                float x = getWidth() * e.getX() / maxX, y = getHeight() * (1 - e.getY() / maxY);
                if (drawsBars()) {
                    canvas.drawRect(x - 4, y, x + 4, getHeight(), line);
                } else if (previous != null) {
                    canvas.drawLine(getWidth() * previous.getX() / maxX, getHeight() * (1 - previous.getY() / maxY), x, y, line);
                }
                previous = e;
            }
        }
    }
}
