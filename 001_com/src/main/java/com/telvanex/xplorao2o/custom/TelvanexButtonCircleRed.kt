/*
 * Image button that builds its own background in code instead of using an XML selector. When
 * enabled, a state list chooses between focused, pressed and normal red circle drawables; when
 * disabled, a flat disabled colour is used instead. Every constructor and every setEnabled call
 * rebuilds the background, so its look follows the enabled flag.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R

class TelvanexButtonCircleRed : AppCompatImageButton {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        if (isEnabled) {
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                ContextCompat.getDrawable(context, R.drawable.btn_circle_red_focused)
            )
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                ContextCompat.getDrawable(context, R.drawable.btn_circle_red_focused)
            )
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                ContextCompat.getDrawable(context, R.drawable.btn_circle_red_pressed)
            )
            // StateListDrawable uses the first entry whose states all match, so this empty set
            // must stay last as the catch-all; placed earlier, it would hide the focused and
            // pressed looks.
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_circle_red_normal)
            )
            background = stateListDrawable
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.button_disabled_color))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // super runs first, so initView already sees the new isEnabled value.
        initView()
    }
}
