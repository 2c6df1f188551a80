package com.telvanex.xpushapi.imageproc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Image helpers of the frame: a blurred snapshot of a view used as a dialog background.
 */
public class AppImage {

	/**
	 * Draws the view into a bitmap, drops the top rows (status bar area) and blurs the rest.
	 */
	public static Bitmap getFullBackground(View view, float radius, int top) {
		int width = Math.max(1, view.getWidth());
		int height = Math.max(1, view.getHeight());
		Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(full));
		int cut = Math.max(0, Math.min(top, height - 1));
		Bitmap visible = Bitmap.createBitmap(full, 0, cut, width, height - cut);
		return Blur.fastblur(view.getContext(), visible, Math.round(radius));
	}
}
