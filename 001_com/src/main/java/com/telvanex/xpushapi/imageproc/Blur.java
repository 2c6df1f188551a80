package com.telvanex.xpushapi.imageproc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Box blur of bitmaps, and view snapshots scaled down before blurring.
 */
public class Blur {

	/**
	 * Draws the view into a bitmap scaled down by the given factor.
	 */
	public static Bitmap getBitmapFromView(View view, int scale) {
		int factor = Math.max(1, scale);
		int width = Math.max(1, view.getWidth() / factor);
		int height = Math.max(1, view.getHeight() / factor);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.scale(1f / factor, 1f / factor);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Blurs the (mutable) bitmap in place with a box of the given radius, rows then columns.
	 */
	public static Bitmap fastblur(Context context, Bitmap bitmap, int radius) {
		if (radius < 1) {
			return bitmap;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		boxPass(pix, tmp, w, h, radius, true);
		boxPass(tmp, pix, w, h, radius, false);
		Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
		out.setPixels(pix, 0, w, 0, 0, w, h);
		return out;
	}

	private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
		int lines = horizontal ? h : w;
		int len = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < len; i++) {
				int a = 0, red = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
					int p = horizontal ? in[line * w + k] : in[k * w + line];
					a += p >>> 24;
					red += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				int idx = horizontal ? line * w + i : i * w + line;
				out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
