/*
 * Rounded red button that styles itself from its enabled flag. Each call builds a fresh
 * StateListDrawable: when enabled, it holds focused, pressed and normal round drawables with white
 * text; when disabled, it holds only a disabled round drawable with the disabled text colour.
 * Constructors and setEnabled both run this, so the look tracks the flag.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R

class TelvanexButtonRoundRed : AppCompatButton {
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
        // state list background
        val stateListDrawable = StateListDrawable()

        // The drawable is new on each call, so entries from the previous enabled state never carry
        // over.
        if (isEnabled) {
            // state when button is focused
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_focused)
            )

            //state when button is pressed
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_pressed)
            )

            // normal state background
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_round_red_normal)
            )

            this.background = stateListDrawable
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // A single empty-state entry matches every state, so a disabled button looks the same
            // whether it is focused or pressed.
            stateListDrawable.addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.drawable.btn_round_disabled)
            )

            this.background = stateListDrawable
            setTextColor(ContextCompat.getColor(context, R.color.button_disabled_text_color))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Called after super, so the rebuilt style reads the new isEnabled.
        initView()
    }
}
