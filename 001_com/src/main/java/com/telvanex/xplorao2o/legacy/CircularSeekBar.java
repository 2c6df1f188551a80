/*
 * Setters keep max at 1 or more and progress within 0..max, and each calls invalidate so onDraw
 * repaints the track and the progress arc. A touch turns the finger's angle around the view's
 * center into a progress value and passes it through setProgress, so the same clamping and redraw
 * apply.
 */
package com.telvanex.xplorao2o.legacy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round gauge: a grey track with the progress drawn as an arc from the top, clockwise. Touching
 * it moves the progress unless touch is disabled or the bar is locked.
 */
public class CircularSeekBar extends View {
	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcRect = new RectF();
	private int max = 100;
	private int progress = 0;
	private boolean touchEnabled = true;
	private boolean lockEnabled = false;

	public CircularSeekBar(Context context) {
		this(context, null);
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The android:max attribute is read by its namespace; clamping it to at least 1 keeps the
		// division in onDraw from dividing by zero.
		if (attrs != null) max = Math.max(1, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", max));
		float stroke = 8 * getResources().getDisplayMetrics().density;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(stroke);
		trackPaint.setColor(Color.LTGRAY);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setColor(Color.rgb(0x00, 0x79, 0x6B));
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = Math.max(1, max);
		// Lowering max pulls progress down with it, e.g. progress 80 becomes 50 when max is set to
		// 50.
		if (progress > this.max) progress = this.max;
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, max));
		invalidate();
	}

	public void setIsTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	public void setLockEnabled(boolean locked) {
		this.lockEnabled = locked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Insetting by half the stroke width keeps the whole stroke inside the padded area.
		float half = trackPaint.getStrokeWidth() / 2;
		arcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
				getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
		canvas.drawArc(arcRect, 0, 360, false, trackPaint);
		// Start angle -90 is the top; progress 25 of max 100 sweeps 90 degrees clockwise.
		canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed, so the gauge does not track the gesture.
		if (!touchEnabled || lockEnabled) {
			return false;
		}
		float dx = event.getX() - getWidth() / 2f;
		float dy = event.getY() - getHeight() / 2f;
		// Passing dx first and -dy second measures the angle clockwise from the top: a touch right
		// of center gives 90, so progress 25 of 100, and one left of center gives -90, moved to
		// 270 below, so progress 75.
		double angle = Math.toDegrees(Math.atan2(dx, -dy));
		if (angle < 0) angle += 360;
		setProgress((int) Math.round(angle / 360 * max));
		return true;
	}
}
