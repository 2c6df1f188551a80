/*
 * Gives a button a transparent background that changes with focus and press, and swaps in the
 * round disabled background and disabled text color when the button is off. Every constructor and
 * each setEnabled call rebuild the state drawable from the current isEnabled value.
 */
package com.telvanex.xplorao2o.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.telvanex.xplorao2o.R

class TelvanexButtonRoundTransparent : AppCompatButton {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Builds a new StateListDrawable on each call, so nothing from an earlier enabled or disabled
     * setup carries over. States match in the order added and the first match wins. Focus
     * therefore beats press, and EMPTY_STATE_SET must stay last because it matches any state.
     */
    private fun initView() {
        val drawable = StateListDrawable()
        if (isEnabled) {
            drawable.addState(
                View.FOCUSED_STATE_SET,
                ContextCompat.getDrawable(context, R.drawable.btn_transparent_focused)
            )
            drawable.addState(
                View.PRESSED_ENABLED_STATE_SET,
                ContextCompat.getDrawable(context, R.drawable.btn_transparent_pressed)
            )
            drawable.addState(
                View.EMPTY_STATE_SET,
                ContextCompat.getDrawable(context, R.drawable.btn_transparent_normal)
            )
            setBackgroundDrawable(drawable)
            setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            drawable.addState(
                View.EMPTY_STATE_SET,
                ContextCompat.getDrawable(context, R.drawable.btn_round_disabled)
            )
            setBackgroundDrawable(drawable)
            setTextColor(ContextCompat.getColor(context, R.color.button_disabled_text_color))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that initView reads the new isEnabled value.
        super.setEnabled(enabled)
        initView()
    }

}
