/*
 * Exposes a text view to React Native as the TechnosActionTimer component, styled through string
 * props. Its text is pushed from native code through a static entry point, not through a prop.
 * Creating a view stores it in the companion, so updateActionTimerText always writes to the most
 * recently created instance. It does nothing before one exists.
 */
package com.reactlibrary.nativeviews.actionTimer

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.reactlibrary.R
import com.reactlibrary.helpers.StyleHelpers

class TechnosActionTimerViewManager(mCallerContext: ReactApplicationContext) :
    SimpleViewManager<TextView>() {

    private var mCallerContext: ReactApplicationContext = mCallerContext

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): TextView {
        val newTextView: TextView = TextView(reactContext);
        newTextView.text = "00:00";
        // Replaces any earlier reference, so with several timers on screen only the last one
        // created receives text updates.
        staticViewRef = newTextView;

        return newTextView;
    }

    @ReactProp(name = "chronometerStyle")
    fun setChronometerStyle(textView: TextView, chronometerStyle: String?) {
        if (chronometerStyle == null) return;

        // Unknown style names such as "touch" leave the view's default color, alignment and font
        // unchanged.
        when(chronometerStyle) {
            "technos" -> {
                textView.setTextColor(mCallerContext.getColor(R.color.white))
                textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER)
                textView.setTypeface(
                    ResourcesCompat.getFont(mCallerContext, R.font.gotham_bold)
                )
            }
            "touch" -> {
                // We're using the standard font for Touch
            }
            "mormaii" -> {
                textView.setTextColor(mCallerContext.getColor(R.color.base_text_mormaii))
                textView.setTypeface(Typeface.create("Roboto", Typeface.BOLD))
            }
        }
    }

    @ReactProp(name = "fontSize")
    fun setFontSize(textView: TextView, size: String?) {
        if (size == null) return;

        // Each size maps to a text size in sp and a line height in pixels. Unknown names fall back
        // to the "big" pair, 24/28.
        when (size) {
            "extraBig" -> setTypography(textView, 32, 38);
            "big" -> setTypography(textView, 24, 28);
            "normal" -> setTypography(textView, 18, 27);
            "small" -> setTypography(textView, 14, 21);
            "extraLarge" -> setTypography(textView, 48, 57);
            else -> setTypography(textView, 24, 28);
        };
    }

    @ReactProp(name = "color")
    fun setColor(textView: TextView, hex: String?) {
        if (hex == null || hex.isEmpty()) {
            return;
        }

        // Color.parseColor throws on strings it can't read, so a bad value is logged and the
        // previous color is kept.
        try {
            var parsedHex: String = hex;

            // Values matching the StyleHelpers pattern are first passed through formatColorHex.
            // Others go to parseColor as given, so named colors like "red" also work.
            if (StyleHelpers.checkIsValidRegex(hex)) {
                parsedHex = StyleHelpers.formatColorHex(hex);
            }

            textView.setTextColor(Color.parseColor(parsedHex));
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTypography(textView: TextView, textSize: Int, lineHeight: Int) {
        textView.textSize = textSize.toFloat();

        // setLineHeight needs API 28, so older devices get only the text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setLineHeight(lineHeight)
        }
    }

    companion object {
        private const val REACT_CLASS = "TechnosActionTimer";
        private var staticViewRef: TextView? = null;

        fun updateActionTimerText(newText: String?) {
            if (staticViewRef == null) {
                return;
            }

            staticViewRef?.text = newText;
        }
    }
}
