package com.telvanex.xplorao2o.fragment.home.device.location.markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Marker images for the map: a drawable resource or a laid-out view drawn into a bitmap.
 */
object BitmapUtils {

    /** Null when the resource is no drawable. */
    fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap? =
        AppCompatResources.getDrawable(context, resourceId)?.toBitmap()

    /** The view is measured at its wanted size (at least one pixel each way), laid out and drawn. */
    fun convertViewToBitmap(context: Context, view: View): Bitmap? {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
