package com.telvanex.xplorao2o.custom;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Contract for a chart marker: content is refreshed for an entry before it is drawn, and offsets
 * shift the drawing position away from the raw point.
 */
public interface IMarker {

    /**
     * @return The general offset of the marker on the x- and y-axis.
     */
    MPPointF getOffset();

    /**
     * @return The offset to use when drawing the marker at the given position.
     *
     * @param posX The X position at which the marker is drawn.
     * @param posY The Y position at which the marker is drawn.
     */
    MPPointF getOffsetForDrawingAtPos(float posX, float posY);

    /**
     * Updates the marker's content for the given entry.
     *
     * @param entry The Entry the marker belongs to.
     * @param highlight The highlight for the entry.
     */
    void refreshContent(Entry entry, Highlight highlight);

    /**
     * Draws the marker at the given position on the given Canvas.
     *
     * @param canvas The canvas to draw on.
     * @param posX The X position.
     * @param posY The Y position.
     */
    void draw(Canvas canvas, float posX, float posY);

}
