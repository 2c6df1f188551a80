/*
 * Closes the given bottom sheet dialog when the animation it listens to ends, so an exit animation
 * plays out first; start and repeat events are ignored.
 */
package com.telvanex.xplorao2o.activity

import android.view.animation.Animation
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomPopupAnimationListener constructor(
    private val dialog: BottomSheetDialog
): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
