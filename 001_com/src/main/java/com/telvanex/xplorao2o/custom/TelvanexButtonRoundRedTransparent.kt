/*
 * Rounded, transparent-style red button that restyles itself on creation and on each enabled
 * change. When enabled, it builds a new state list of focused, pressed and normal transparent
 * drawables with accent-coloured text; when disabled, it uses one disabled drawable with the
 * disabled text colour. Text colours are read through the view's Resources, while drawables come
 * from ContextCompat.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R

class TelvanexButtonRoundRedTransparent : AppCompatButton {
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
        // Local reference used only for the two text colour lookups below.
        val resources = this.resources

        // state list background
        val stateListDrawable = StateListDrawable()

        // enabled
        if (isEnabled) {
            // state when button is focused
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_transparent_focused)
            )

            //state when button is pressed
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_transparent_pressed)
            )

            // normal state background
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_transparent_normal)
            )

            this.background = stateListDrawable
            setTextColor(resources.getColor(R.color.colorAccent))
        } else {
            // This entry has no states, so it matches everything; focus and press therefore make
            // no visible difference while the button is disabled.
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_transparent_disabled)
            )

            this.background = stateListDrawable
            setTextColor(resources.getColor(R.color.button_disabled_text_color))
        }

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // super runs first, so the rebuilt style sees the new isEnabled.
        initView()
    }
}
