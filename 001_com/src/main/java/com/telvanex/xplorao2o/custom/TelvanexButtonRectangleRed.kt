/*
 * Text button with red rectangle styling that restyles itself from its enabled flag. When enabled,
 * it gets a state list of focused, pressed and normal drawables with white text; when disabled, it
 * gets a flat disabled background colour and a disabled text colour. Each constructor and every
 * setEnabled change recompute both.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R

class TelvanexButtonRectangleRed : AppCompatButton {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        if (isEnabled) {
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                ContextCompat.getDrawable(context, R.drawable.btn_red_focused)
            )
            // Pressed matches only while the button is also enabled. A button that is both focused
            // and pressed shows the focused drawable, because that entry is checked first.
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                ContextCompat.getDrawable(context, R.drawable.btn_red_pressed)
            )
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_red_normal)
            )
            background = stateListDrawable
            // Background and text colour are set together in both branches, so toggling enabled
            // never leaves the old colour behind.
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.button_disabled_color))
            setTextColor(ContextCompat.getColor(context, R.color.button_disabled_text_color))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Restyles after super, so isEnabled holds the new value.
        initView()
    }
}
