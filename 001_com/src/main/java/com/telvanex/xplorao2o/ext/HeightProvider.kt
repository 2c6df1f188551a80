/*
 * A zero-width, full-height popup is shown over the activity's decor view. Its adjust-resize input
 * mode makes its window shrink when the keyboard opens. Each global layout of its root view
 * reports how far the visible bottom has dropped below the largest bottom seen. Callers chain init
 * and setHeightListener; reports reach a listener only once one is set.
 */
package com.telvanex.xplorao2o.ext

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Reports the soft keyboard's height: an invisible full-height popup over the activity's window
 * sees its visible frame shrink when the keyboard shows (0 when it hides).
 */
class HeightProvider(private val activity: Activity) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    fun interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private val rootView: View = View(activity)
    private var listener: HeightListener? = null
    private var heightMax = 0

    init {
        contentView = rootView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun init(): HeightProvider {
        if (!isShowing) {
            val view = activity.window.decorView
            // Posting defers the show until the decor view has been laid out and attached; the
            // finishing check skips activities that are already closing.
            view.post { if (!activity.isFinishing) showAtLocation(view, Gravity.NO_GRAVITY, 0, 0) }
        }
        return this
    }

    fun setHeightListener(listener: HeightListener): HeightProvider {
        this.listener = listener
        return this
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // heightMax keeps the tallest visible bottom seen, which is taken as the keyboard-free
        // frame; for example, bottoms of 2000 then 1200 report 800, and a return to 2000 reports
        // 0.
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom
        }
        listener?.onHeightChanged(heightMax - rect.bottom)
    }
}
