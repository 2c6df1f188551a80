package com.telvanex.xplorao2o.custom

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.telvanex.xplorao2o.R
import com.telvanex.xpushapi.common.AppUtil

/**
 * The step charts' marker: shows the highlighted day's step count (e.g. "12,345") above its bar,
 * centred on it.
 */
class CustomMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent.text = AppUtil.getNumberWithCommas(e.y.toLong())
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())
}
